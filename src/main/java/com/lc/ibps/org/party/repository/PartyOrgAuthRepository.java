/*
 * Repository for grade-admin links, readable by user, by organization or by both, with isGrade and
 * isExist over the same link data that PartyOrgAuthQueryDaoImpl counts.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyOrgAuth;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import java.util.List;

public interface PartyOrgAuthRepository extends IRepository<String, PartyOrgAuthPo, PartyOrgAuth> {
	boolean isGrade(String userId);

	/**
	 * 该用户已以其他id管理该组织时抛出异常
	 */
	void isExist(String id, String userId, String orgId);

	List<PartyOrgAuthPo> findByUserId(String userId);

	/**
	 * Returns a single link for one user-organization pair.
	 */
	PartyOrgAuthPo getByUserIdAndOrgId(String userId, String orgId);

	List<PartyOrgAuthPo> findByOrgId(String orgId);
}
