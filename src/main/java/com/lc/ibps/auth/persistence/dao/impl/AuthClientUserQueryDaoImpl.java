/*
 * MyBatis read DAO for client users; its namespace is the fully qualified AuthClientUserPo class
 * name, which is where getByClientKeyAccount must be declared for the repository to find it.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientUserQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientUserQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthClientUserPo> implements AuthClientUserQueryDao {
	@Override
	public String getNamespace() {
		return AuthClientUserPo.class.getName();
	}
}
