/*
 * MyBatis read DAO for API invocations; it shares the AuthApiInvokePo class-name namespace with
 * the write DAO, so both resolve statements from one mapper.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthApiInvokeQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthApiInvokeQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthApiInvokePo> implements AuthApiInvokeQueryDao {
	@Override
	public String getNamespace() {
		return AuthApiInvokePo.class.getName();
	}
}
