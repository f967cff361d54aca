/*
 * MyBatis read DAO for application APIs; it shares the AuthAppApiPo class-name namespace with the
 * write DAO, so both resolve statements from one mapper.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthAppApiQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthAppApiPo> implements AuthAppApiQueryDao {
	@Override
	public String getNamespace() {
		return AuthAppApiPo.class.getName();
	}
}
