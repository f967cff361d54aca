/*
 * Repository for resource nodes built on AbstractRepository. It supplies the Po class, the query
 * DAO and a cache name, wraps rows in Appres domain objects, and forwards its own finders to named
 * queries on AppresQueryDao.
 */
package com.lc.ibps.org.app.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppresRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AppresRepositoryImpl extends AbstractRepository<String, AppresPo, Appres> implements AppresRepository {
	@Resource
	private AppresQueryDao appresQueryDao;

	@Override
	protected Class<AppresPo> getPoClass() {
		return AppresPo.class;
	}

	@Override
	protected IQueryDao<String, AppresPo> getQueryDao() {
		return appresQueryDao;
	}

	@Override
	public Appres newInstance() {
		return newInstance(new AppresPo());
	}

	@Override
	public Appres newInstance(AppresPo po) {
		// A new Appres is created per call with the row set as its data; newInstance() passes an
		// empty row.
		Appres domain = new Appres();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		// Same cache name as SubSystemRepositoryImpl uses.
		return "ibps.res";
	}

	@Override
	public AppresPo findBySystemIdAlias(String systemId, String alias) {
		return appresQueryDao.getByKey("findBySystemIdAlias", b().a("systemId", systemId).a("alias", alias).p());
	}

	@Override
	public int isSnExists(AppresPo po) {
		return appresQueryDao.countByKey("isSnExists", po);
	}

	@Override
	public Integer getMaxSn(String type, String parentId) {
		return appresQueryDao.countByKey("getMaxSn", parentId);
	}

	@Override
	public List<AppresPo> findByPath(String id) {
		// The id is wrapped in % on both sides, so any row whose path text contains it matches.
		return findByKey("findByPath", null, b().a("path", "%" + id + "%").p());
	}
}
