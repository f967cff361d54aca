/*
 * MyBatis read DAO for API grants; it uses the same AuthApiGrantPo class-name namespace as the
 * write DAO, so reads and writes come from one mapper.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthApiGrantQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthApiGrantPo> implements AuthApiGrantQueryDao {
	@Override
	public String getNamespace() {
		return AuthApiGrantPo.class.getName();
	}
}
