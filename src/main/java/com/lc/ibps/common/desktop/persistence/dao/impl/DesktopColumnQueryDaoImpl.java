/*
 * MyBatis query DAO for desktop columns; its mapping namespace is the full class name of
 * DesktopColumnPo, shared with the write DAO.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

import org.springframework.stereotype.Repository;

@Repository
public class DesktopColumnQueryDaoImpl extends MyBatisQueryDaoImpl<String, DesktopColumnPo> implements DesktopColumnQueryDao {
	@Override
	public String getNamespace() {
		return DesktopColumnPo.class.getName();
	}
}
