/*
 * Stores org-level admin grants, each linking a manager to an org, under the shared "ibps.party"
 * cache name. getInternal adds display names for the manager and the org. The employee
 * repository's canDelete uses findByUserId to block removing a user who still holds a grant.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyOrgAuth;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyOrgAuthRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgAuthRepositoryImpl extends AbstractRepository<String, PartyOrgAuthPo,PartyOrgAuth> implements PartyOrgAuthRepository {
	@Resource
	private PartyOrgAuthQueryDao partyOrgAuthQueryDao;
	/**
	 * Lazy proxies break the injection cycle with the employee repository, which injects this one
	 * as well.
	 */
	@Resource
	@Lazy
	private PartyOrgRepository partyOrgRepository;
	@Resource
	@Lazy
	private PartyEmployeeRepository partyEmployeeRepository;

	@Override
	protected Class<PartyOrgAuthPo> getPoClass() {
		return PartyOrgAuthPo.class;
	}
	
	@Override
	public PartyOrgAuth newInstance() {
		PartyOrgAuthPo partyOrgAuthPo = new PartyOrgAuthPo();
		PartyOrgAuth partyOrgAuth = new PartyOrgAuth();
		partyOrgAuth.setData(partyOrgAuthPo);
		return partyOrgAuth;
	}

	@Override
	public PartyOrgAuth newInstance(PartyOrgAuthPo po) {
		PartyOrgAuth partyOrgAuth  = new PartyOrgAuth();
		partyOrgAuth.setData(po);
		return partyOrgAuth;
	}
	
	@Override
	protected IQueryDao<String, PartyOrgAuthPo> getQueryDao() {
		return partyOrgAuthQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
	
	@Override
	public void getInternal(PartyOrgAuthPo p) {
		PartyEmployeePo employeePo = partyEmployeeRepository.get(p.getManagerID());
		if(BeanUtils.isEmpty(employeePo)) {
			p.setManagerName(p.getManagerID());
		} else {
			p.setManagerName(employeePo.getName());
		}
		PartyOrgPo orgPo = partyOrgRepository.get(p.getOrgID());
		if(BeanUtils.isEmpty(orgPo)) {
			p.setOrgName(p.getOrgID());
		} else {
			p.setOrgName(orgPo.getName());
		}
	}

	@Override
	public boolean isGrade(String userId) {
		// Delegates straight to the DAO. isExist returns nothing, so its caller learns of a
		// conflict only through an exception the DAO call raises.
		return partyOrgAuthQueryDao.isGrade(userId);
	}
	
	@Override
	public void isExist(String id, String userId, String orgId) {
		partyOrgAuthQueryDao.isExist(id, userId, orgId);
	}

	@Override
	public List<PartyOrgAuthPo> findByUserId(String userId) {
		return findByKey("findByUserId", "findIdsByUserId", b().a("userId", userId).p());
	}

	@Override
	public PartyOrgAuthPo getByUserIdAndOrgId(String userId, String orgId) {
		// The row found by user and org together goes through transferPo, just like the list
		// lookups.
		PartyOrgAuthPo partyOrgAuthPo = partyOrgAuthQueryDao.getByKey("getIdByUserIdAndOrgId", b().a("userId", userId).a("orgId", orgId).p());
		return transferPo(partyOrgAuthPo);
	}

	@Override
	public List<PartyOrgAuthPo> findByOrgId(String orgId) {
		return findByKey("findByOrgId", "findIdsByOrgId", b().a("orgId", orgId).p());
	}
}
