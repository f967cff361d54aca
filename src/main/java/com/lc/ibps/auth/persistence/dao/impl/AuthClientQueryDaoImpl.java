/*
 * MyBatis read DAO for clients; it shares the AuthClientPo class-name namespace with the write
 * DAO, so both resolve statements from one mapper.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthClientPo> implements AuthClientQueryDao {
	@Override
	public String getNamespace() {
		return AuthClientPo.class.getName();
	}
}
