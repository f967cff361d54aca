/*
 * Write-side contract for employees: it creates, updates and deletes them from JSON strings;
 * attaches and detaches roles, positions, orgs and groups; and manages passwords, locking and
 * superior–subordinate links. It also covers the org and position side of the same memberships.
 * Most members take ids as one string and return nothing, and add and remove calls come in
 * matching pairs.
 */
package com.lc.ibps.api.org.service;

/**
 * 员工的增删改、成员关系、密码与锁定
 */
public interface IPartyEmployeeMgrService {
	void createEmployee(String json);
	void updateEmployee(String json);
	void addRole4Employee(String id, String roles);
	void addPosition4Employee(String id, String posIds);
	void addOrg4Employee(String id, String orgId);
	void addGroup4Employee(String id, String groups);
	void removeRole4Employee(String id, String roles);
	void removePosition4Employee(String id, String posIds);
	void removeOrg4Employee(String id);
	void removeGroup4Employee(String id, String groups);
	void updatePasswd4Employee(String json);
	void deleteEmployee(String ids);
	void lock(String ids, String lockMode, Integer time);
	void unlock(String ids);
	void lockByAccount(String account, String lockMode, Integer time);
	void unlockByAccount(String account);
	void addUnder(String id, String[] relIds);
	void removeUnder(String id, String[] relIds);
	void disable(String ids);
	/**
	 * Unlike the other members, it returns a String and declares a checked Exception, so callers
	 * must handle it or rethrow it.
	 */
	String save(String json, String parentId) throws Exception;
	void addOrgInfo(String orgId, String[] userIds);
	void removeOrgInfo(String orgId, String[] userIds);
	void addManager(String orgId, String[] userIdArr);
	void removeManager(String orgId, String[] aryIds);
	void assignMainPost(String posId, String userId);
	void assignPrincipal(String posId, String userId);
	void removeMainPost(String posId, String userId);
	void removePrincipal(String posId, String userId);
	void addUsertoPos(String posId, String[] userIds);
	void removePositionInfo(String posId, String[] userIds);
}
