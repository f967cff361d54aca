/*
 * MyBatis write DAO for applications; its namespace is the fully qualified AuthAppPo class name,
 * so mapper statements must be declared under it.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthAppDaoImpl extends MyBatisDaoImpl<String, AuthAppPo> implements AuthAppDao {
	@Override
	public String getNamespace() {
		return AuthAppPo.class.getName();
	}
}
