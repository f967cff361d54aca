/*
 * MyBatis write DAO for clients; its namespace is the fully qualified AuthClientPo class name, so
 * mapper statements must be declared under that name.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientDaoImpl extends MyBatisDaoImpl<String, AuthClientPo> implements AuthClientDao {
	@Override
	public String getNamespace() {
		return AuthClientPo.class.getName();
	}
}
