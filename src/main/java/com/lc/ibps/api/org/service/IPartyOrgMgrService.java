/*
 * Write-side contract for orgs: it saves, creates, updates, deletes and moves them, and attaches
 * or detaches employees, roles, positions and managers, mostly passing the ids as one string.
 */
package com.lc.ibps.api.org.service;

public interface IPartyOrgMgrService {
	void save(String json);

	void deleteByIds(String[] ids);

	void modifyRoleIds(String data);

	void addRoleIds(String data);

	void move(String id, String destinationId);

	void createOrg(String json);

	void updateOrg(String json);

	void deleteOrg(String orgIds);

	void addEmployee2Org(String orgId, String users);

	void addRole2Org(String orgId, String roles);

	void addPosition2Org(String orgId, String posIds);

	void addManager4Org(String orgId, String users);

	void removeEmployee4Org(String orgId, String users);

	void removeRole4Org(String orgId, String roles);

	/**
	 * Unlike the other remove calls, it takes no org id, only the positions.
	 */
	void removePosition4Org(String positions);

	void removeManager4Org(String orgId, String users);

	void moveAndMoveAsc(String id, String destinationId);
}
