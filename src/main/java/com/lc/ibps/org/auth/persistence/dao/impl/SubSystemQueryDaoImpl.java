/*
 * MyBatis query DAO for SubSystemPo; it uses the same Po class name namespace as SubSystemDaoImpl,
 * so read and write statements live in one mapper.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import org.springframework.stereotype.Repository;

@Repository
public class SubSystemQueryDaoImpl extends MyBatisQueryDaoImpl<String, SubSystemPo> implements SubSystemQueryDao {
	@Override
	public String getNamespace() {
		return SubSystemPo.class.getName();
	}
}
