/*
 * Saves party attributes from a data string and deletes them by ids, given as an array or as one
 * string.
 */
package com.lc.ibps.api.org.service;

public interface IPartyAttrService {
	void save(String data);

	void deleteByIds(String[] ids);

	void deleteByIds(String ids);
}
