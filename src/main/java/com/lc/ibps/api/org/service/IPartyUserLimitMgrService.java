/*
 * Saves a user limit from JSON and deletes limits by account.
 */
package com.lc.ibps.api.org.service;

public interface IPartyUserLimitMgrService {
	void deleteByAccount(String account);

	void save(String jsonData);
}
