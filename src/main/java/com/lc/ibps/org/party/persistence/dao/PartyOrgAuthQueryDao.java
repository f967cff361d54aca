/*
 * Query DAO for organization auth records, adding a check for graded admins and a duplicate check
 * per user and organization.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

public interface PartyOrgAuthQueryDao extends IQueryDao<String, PartyOrgAuthPo> {
	/**
	 * 用户是否为分级管理员
	 */
	boolean isGrade(String userId);

	/**
	 * 该用户已以其他id管理该组织时抛出异常
	 */
	void isExist(String id, String userId, String orgId);
}
