/*
 * MyBatis read DAO for applications; it shares the AuthAppPo class-name namespace with the write
 * DAO, so both resolve statements from one mapper.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthAppQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthAppPo> implements AuthAppQueryDao {
	@Override
	public String getNamespace() {
		return AuthAppPo.class.getName();
	}
}
