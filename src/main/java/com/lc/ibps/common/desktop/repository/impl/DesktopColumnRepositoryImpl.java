/*
 * Repository for desktop columns: it gives AbstractRepository the PO class, the injected query DAO
 * and a cache name, and wraps each DesktopColumnPo in a DesktopColumn domain object. Two extra
 * lookups call named statements on the query DAO directly, one by alias and one counting every
 * row.
 */
package com.lc.ibps.common.desktop.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class DesktopColumnRepositoryImpl extends AbstractRepository<String, DesktopColumnPo, DesktopColumn> implements DesktopColumnRepository {
	/**
	 * getQueryDao returns this same bean, so the base class and the alias and count lookups share
	 * one DAO.
	 */
	@Resource
	private DesktopColumnQueryDao desktopColumnQueryDao;

	@Override
	protected Class<DesktopColumnPo> getPoClass() {
		return DesktopColumnPo.class;
	}

	@Override
	public DesktopColumn newInstance() {
		// Builds an empty PO and delegates, so both forms hand back a domain object that already
		// holds a PO.
		return newInstance(new DesktopColumnPo());
	}

	@Override
	public DesktopColumn newInstance(DesktopColumnPo po) {
		DesktopColumn domain = new DesktopColumn();
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, DesktopColumnPo> getQueryDao() {
		return desktopColumnQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// DesktopManageRepositoryImpl returns the same name, so both desktop repositories share
		// one cache.
		return "ibps.desktop";
	}

	@Override
	public DesktopColumnPo getByAlias(String alias) {
		// Returns the PO from the getByAlias statement, not a domain object.
		return desktopColumnQueryDao.getByKey("getByAlias", alias);
	}

	@Override
	public int getCounts() {
		// The null parameter runs the getCounts statement with no filter.
		return desktopColumnQueryDao.countByKey("getCounts", null);
	}
}
