/*
 * MyBatis write DAO for application APIs; its namespace is the fully qualified AuthAppApiPo class
 * name, so mapper statements must be declared under it.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppApiDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthAppApiDaoImpl extends MyBatisDaoImpl<String, AuthAppApiPo> implements AuthAppApiDao {
	@Override
	public String getNamespace() {
		return AuthAppApiPo.class.getName();
	}
}
