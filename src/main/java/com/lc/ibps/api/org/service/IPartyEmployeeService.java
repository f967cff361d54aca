/*
 * Read-side contract for employees: getById returns the model, and every other member returns a
 * JSON string. That string is built either from one id or from a QueryFilter whose parameters
 * select the rows, with variants for data with or without the org, org managers, superiors and
 * subordinates.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.PartyEmployee;
import com.lc.ibps.api.base.query.QueryFilter;

/**
 * 员工读取，多以JSON返回
 */
public interface IPartyEmployeeService {
	PartyEmployee getById(String id);
	String getByIdJson(String id);
	String getWithOrgJson(String id);
	String queryWithOrgJson(QueryFilter queryFilter);
	String queryWoutOrgJson(QueryFilter queryFilter);
	String queryOrgManagerJson(QueryFilter queryFilter);
	String querySuperiorJson(QueryFilter queryFilter);
	String queryUnderJson(QueryFilter queryFilter);
	String findByOrgIdJson(String orgId);
	String queryWithOrgForPosJson(QueryFilter queryFilter);
	String queryJson(QueryFilter queryFilter);
	String findAllJson();
	String findUndersJson(String userId);
	String findSuperiorsJson(String userId);
}
