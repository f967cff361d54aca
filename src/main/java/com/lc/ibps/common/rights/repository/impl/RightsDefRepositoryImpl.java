/*
 * Repository for rights grants: it gives AbstractRepository the PO class, the injected query DAO
 * and a cache name, and wraps POs in RightsDef domain objects. Both finders pass a parameter map
 * built by b() to the base class's findByKey, each under its own statement name.
 */
package com.lc.ibps.common.rights.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.rights.domain.RightsDef;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsDefRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class RightsDefRepositoryImpl extends AbstractRepository<String, RightsDefPo, RightsDef> implements RightsDefRepository {
	/**
	 * getQueryDao returns this bean, so the base class's findByKey runs through it.
	 */
	@Resource
	private RightsDefQueryDao rightsDefQueryDao;

	@Override
	protected Class<RightsDefPo> getPoClass() {
		return RightsDefPo.class;
	}

	@Override
	public RightsDef newInstance() {
		return newInstance(new RightsDefPo());
	}

	@Override
	public RightsDef newInstance(RightsDefPo po) {
		// The domain object only wraps the given PO; nothing is copied or checked.
		RightsDef domain = new RightsDef();
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, RightsDefPo> getQueryDao() {
		return rightsDefQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Uses ibps.sys, as ServiceRepositoryImpl does, not the desktop repositories'
		// ibps.desktop.
		return "ibps.sys";
	}

	@Override
	public List<RightsDefPo> getByTypeId(String entityType, String entityId) {
		// The map keys entityType and entityId must match the names the getByTypeId statement
		// reads.
		return findByKey("getByTypeId", null, b().a("entityType", entityType).a("entityId", entityId).p());
	}

	@Override
	public List<RightsDefPo> getByParams(String entityId, String entityType, String rightsId, String rightsType) {
		// rightsType is stored under the key type, the PO's field name, not under rightsType.
		return findByKey("getByParams", null, b().a("entityId", entityId).a("entityType", entityType)
				.a("rightsId", rightsId).a("type", rightsType).p());
	}
}
