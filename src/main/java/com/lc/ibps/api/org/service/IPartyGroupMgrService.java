/*
 * Contract for user groups: it saves, creates, updates and deletes them, has a separate
 * deleteByIdsCascade that takes an id array, and adds or removes employees.
 */
package com.lc.ibps.api.org.service;

public interface IPartyGroupMgrService {
	void save(String json);

	void createGroup(String json);

	void updateGroup(String json);

	void deleteGroup(String ids);

	void deleteByIdsCascade(String[] ids);

	void addEmployee2Group(String id, String users);

	void removeEmployee4Group(String id, String users);
}
