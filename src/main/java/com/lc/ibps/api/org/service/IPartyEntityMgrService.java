/*
 * Saves and deletes party entities, and adds attributes to one entity by its id.
 */
package com.lc.ibps.api.org.service;

public interface IPartyEntityMgrService {
	void save(String data);

	void deleteByIds(String[] ids);

	void addAttr(String id, String data);
}
