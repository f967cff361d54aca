/*
 * Repository for cross-tenant identifiers; isExists reports a clash as a boolean, unlike the
 * throwing guards in the other repositories.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUnique;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

public interface PartyUniqueRepository extends IRepository<String, PartyUniquePo, PartyUnique> {
	/**
	 * 员工的账号、邮箱、微信账号或手机已被别人占用
	 */
	boolean isExists(PartyEmployeePo employeePo);
}
