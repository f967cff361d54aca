/*
 * Repository for employees offering QueryFilter queries and find methods by organization,
 * position, accounts and reporting line, plus a deletion guard. setQueryOrgPath and
 * removeQueryOrgPath switch, per thread, how organization names are read, so they are called as a
 * pair around the reads.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;

import java.util.List;

public interface PartyEmployeeRepository extends IRepository<String, PartyEmployeePo, PartyEmployee> {
	/**
	 * Returns one employee together with organization data, matching the queryWithOrg form.
	 */
	PartyEmployeePo getWithOrg(String id);

	List<PartyEmployeePo> queryWithOrg(QueryFilter queryFilter);

	List<PartyEmployeePo> queryWoutOrg(QueryFilter queryFilter);

	/**
	 * 组织负责人，可按参数 orgId
	 */
	List<PartyEmployeePo> queryOrgManager(QueryFilter queryFilter);

	/**
	 * 参数 userId 的上级
	 */
	List<PartyEmployeePo> querySuperior(QueryFilter queryFilter);

	/**
	 * 参数 userId 的下级
	 */
	List<PartyEmployeePo> queryUnder(QueryFilter queryFilter);

	/**
	 * 有组织且（按参数 posId）属于该岗位的员工
	 */
	List<PartyEmployeePo> queryWithOrgForPos(QueryFilter queryFilter);

	/**
	 * 任一员工为分级管理员时抛出异常
	 */
	void canDelete(String[] aryIds);

	List<PartyEmployeePo> findByOrgId(String orgId);

	List<PartyEmployeePo> findWoutOrg();

	/**
	 * Takes the accounts as one string, not a list, together with a status to filter on.
	 */
	List<PartyEmployeePo> findUserByAccs(String accounts, String status);

	List<PartyEmployeePo> findUnders(String userId);

	List<PartyEmployeePo> findSuperiors(String userId);

	List<PartyEmployeePo> findByPosId(String posId);

	/**
	 * 本线程此后读取时组织名称为组织的路径名称，直到 removeQueryOrgPath
	 */
	void setQueryOrgPath();

	/**
	 * Ends the per-thread mode set by setQueryOrgPath; calling it in a finally block keeps a
	 * failing read from leaving that mode on for the thread.
	 */
	void removeQueryOrgPath();

	/**
	 * 从另一租户的数据源读取这些账号的员工
	 */
	List<PartyEmployeeVo> loadEmployees(String sourceTenantId, List<String> accounts);
}
