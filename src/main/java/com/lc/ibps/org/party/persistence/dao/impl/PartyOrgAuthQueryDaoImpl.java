/*
 * Query DAO for grade-admin links that adds two checks over one count statement,
 * countByUserIdAndOrgId. isGrade passes only userId and returns a boolean, while isExist passes
 * id, userId and orgId and throws instead of returning.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgAuthQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyOrgAuthPo> implements PartyOrgAuthQueryDao {
	@Override
	public String getNamespace() {
		// Shared with PartyOrgAuthDaoImpl, so the count statement is looked up under
		// PartyOrgAuthPo's class name.
		return PartyOrgAuthPo.class.getName();
	}

	@Override
	public boolean isGrade(String userId) {
		// Any count above zero answers true, so one matching row or several give the same result.
		return countByKey("countByUserIdAndOrgId", new MapBuilder().a("userId", userId).p()) > 0;
	}

	@Override
	public void isExist(String id, String userId, String orgId) {
		// A match aborts with OrgException saying the user is already a grade admin of this
		// organization; no match returns normally, so silence means the check passed.
		if (countByKey("countByUserIdAndOrgId", new MapBuilder().a("id", id).a("userId", userId).a("orgId", orgId).p()) > 0) {
			throw new OrgException("该用户已是此组织的分级管理员");
		}
	}
}
