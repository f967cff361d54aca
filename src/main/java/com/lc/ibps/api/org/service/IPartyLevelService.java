/*
 * Saves and deletes party levels, and offers two checks, one by level and type and one by
 * reference, that return nothing.
 */
package com.lc.ibps.api.org.service;

public interface IPartyLevelService {
	void save(String jsonData);

	void deleteByIds(String ids);

	void deleteByIds(String[] ids);

	void isLevelTypeExits(String id, Integer level, String type);

	void isCited(String id, String type);
}
