/*
 * MyBatis write DAO for API invocations; its namespace is the fully qualified AuthApiInvokePo
 * class name, so mapper statements must be declared under that name.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthApiInvokeDao;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthApiInvokeDaoImpl extends MyBatisDaoImpl<String, AuthApiInvokePo> implements AuthApiInvokeDao {
	@Override
	public String getNamespace() {
		return AuthApiInvokePo.class.getName();
	}
}
