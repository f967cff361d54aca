/*
 * Repository for desktop layouts: it gives AbstractRepository the PO class, the injected query DAO
 * and a cache name, and wraps each DesktopManagePo in a DesktopManage domain object.
 * getManageLayout uses the base class's findByKey with a parameter map built by b().
 */
package com.lc.ibps.common.desktop.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.desktop.domain.DesktopManage;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;
import com.lc.ibps.common.desktop.repository.DesktopManageRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class DesktopManageRepositoryImpl extends AbstractRepository<String, DesktopManagePo, DesktopManage> implements DesktopManageRepository {
	/**
	 * getQueryDao returns this bean, so findByKey in getManageLayout runs its statement through
	 * it.
	 */
	@Resource
	private DesktopManageQueryDao desktopManageQueryDao;

	@Override
	protected Class<DesktopManagePo> getPoClass() {
		return DesktopManagePo.class;
	}

	@Override
	public DesktopManage newInstance() {
		return newInstance(new DesktopManagePo());
	}

	@Override
	public DesktopManage newInstance(DesktopManagePo po) {
		DesktopManage domain = new DesktopManage();
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, DesktopManagePo> getQueryDao() {
		return desktopManageQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Same cache name as DesktopColumnRepositoryImpl.
		return "ibps.desktop";
	}

	@Override
	public List<DesktopManagePo> getManageLayout(List<String> groupIds, String isDef) {
		// groupIds and isDef go into the map under these exact names, which the getManageLayout
		// statement reads.
		return findByKey("getManageLayout", null, b().a("groupIds", groupIds).a("isDef", isDef).p());
	}
}
