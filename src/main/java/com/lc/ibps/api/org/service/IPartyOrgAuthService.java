/*
 * Saves org authorizations from JSON and deletes them by an id string or an id array.
 */
package com.lc.ibps.api.org.service;

public interface IPartyOrgAuthService {
	void save(String jsonData);

	void deleteByIds(String ids);

	void deleteByIds(String[] ids);
}
