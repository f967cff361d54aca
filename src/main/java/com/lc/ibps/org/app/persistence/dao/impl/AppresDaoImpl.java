/*
 * MyBatis write DAO for AppresPo; getNamespace returns the Po class name, under which its mapper
 * statements are looked up.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppresDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import org.springframework.stereotype.Repository;

@Repository
public class AppresDaoImpl extends MyBatisDaoImpl<String, AppresPo> implements AppresDao {
	@Override
	public String getNamespace() {
		return AppresPo.class.getName();
	}
}
