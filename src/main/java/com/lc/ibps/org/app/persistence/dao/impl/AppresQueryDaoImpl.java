/*
 * MyBatis query DAO for AppresPo, using the same Po class name namespace as AppresDaoImpl, so read
 * and write statements sit in one mapper namespace.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import org.springframework.stereotype.Repository;

@Repository
public class AppresQueryDaoImpl extends MyBatisQueryDaoImpl<String, AppresPo> implements AppresQueryDao {
	@Override
	public String getNamespace() {
		return AppresPo.class.getName();
	}
}
