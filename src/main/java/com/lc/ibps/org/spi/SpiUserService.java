/*
 * Declares the user and tenant operations that a pluggable user service must provide: tenant
 * membership and admin checks, password updates, cache clearing and user lookups. Most methods end
 * in OperatorParamter varargs, so callers may pass no extra options, or pass some, such as the
 * clientKey that getByAccount reads.
 */
package com.lc.ibps.org.spi;

import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;
import java.util.Map;

/**
 * 用户服务的标准接口，实现经 META-INF/services 登记
 */
public interface SpiUserService {
	boolean isDefault();

	boolean isTenantAdmin(String account, OperatorParamter... paramters);

	boolean isTenantUser(String mobile, OperatorParamter... paramters);

	/**
	 * The two overloads differ in how the user is found: one by mobile alone, the other by tenant
	 * id plus account.
	 */
	void updateTenantPassword(String mobile, String password, OperatorParamter... paramters);

	void updateTenantPassword(String tenantId, String account, String password, OperatorParamter... paramters);

	void updateTenantAdminPassword(String id, OperatorParamter... paramters);

	void cleanTenantAdminCache(String id);

	void cleanTenantCache(String id);

	void updateEmployeeForTenant(String tenantId, String id, OperatorParamter... paramters);

	List<Map> findAllPassed();

	/**
	 * 按手机、邮箱或账号（给出参数 clientKey 时也按客户端账号）找登录的用户
	 */
	PartyUserPo getByAccount(String account, OperatorParamter... paramters);

	PartyUserPo get(String id, OperatorParamter... paramters);

	Map<String, Object> getMainTenantByAccount(String account);

	List<Map> findTenantByAccount(String account);

	void saveTenantUserRelation(String tenantId, String account, OperatorParamter... paramters);

	void removeTenantUserRelation(String tenantId, String id, OperatorParamter... paramters);
}
