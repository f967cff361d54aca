/*
 * MyBatis write DAO for desktop layouts; its mapping namespace is the full class name of
 * DesktopManagePo, shared with the query DAO.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;

import org.springframework.stereotype.Repository;

@Repository
public class DesktopManageDaoImpl extends MyBatisDaoImpl<String, DesktopManagePo> implements DesktopManageDao {
	@Override
	public String getNamespace() {
		return DesktopManagePo.class.getName();
	}
}
