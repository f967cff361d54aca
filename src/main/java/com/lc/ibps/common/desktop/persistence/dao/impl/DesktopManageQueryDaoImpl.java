/*
 * MyBatis query DAO for desktop layouts; its mapping namespace is the full class name of
 * DesktopManagePo, shared with the write DAO.
 */
package com.lc.ibps.common.desktop.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;

import org.springframework.stereotype.Repository;

@Repository
public class DesktopManageQueryDaoImpl extends MyBatisQueryDaoImpl<String, DesktopManagePo> implements DesktopManageQueryDao {
	@Override
	public String getNamespace() {
		return DesktopManagePo.class.getName();
	}
}
