/*
 * Repository for serial number definitions. It adds alias lookups, alias duplicate checks that
 * either return a value or throw, and calls that issue or only preview the next number for an
 * alias.
 */
package com.lc.ibps.common.system.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.Identity;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

public interface IdentityRepository extends IRepository<String, IdentityPo, Identity> {
	Integer isAliasExist(String alias);

	Integer isAliasExist(String alias, String id);

	void isExistByAlias(String alias);

	/**
	 * 别名已被 id 之外的流水号使用时抛出 ERROR_IDENTITIFIER_EXIST
	 */
	void isExistByIdAndAlias(String alias, String id);

	IdentityPo getPoByAlias(String alias);

	/**
	 * 取下一个流水号并保存计数
	 */
	String getByAlias(String alias);

	/**
	 * 预览下一个流水号，不保存计数
	 */
	String testGetByAlias(String alias);

	String testAlways(IdentityPo identity);

	String nextNo(String alias);

	String testNextNo(String alias);
}
