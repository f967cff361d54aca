/*
 * Manages positions. Each position row is mirrored by a PartyEntity row of type POSITION under the
 * position's own parent, with no tenant. A position is linked to an organization by setting its
 * orgId column with the "updateOrg" statement, and removal uses the same statement with a null
 * orgId.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import org.springframework.stereotype.Service;

@Service
public class PartyPosition extends AbstractDomain<String, PartyPositionPo> {
	protected void init() {
	}

	protected IDao<String, PartyPositionPo> getInternalDao() {
		return AppUtil.getBean(PartyPositionDao.class);
	}

	protected IQueryDao<String, PartyPositionPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyPositionQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 写入岗位行和它的实体行
	 */
	@Override
	public void create(PartyPositionPo p) {
		super.create(p);
		// The tenant is always null here, unlike organization entities, which carry one.
		AppUtil.getBean(PartyEntity.class).create(p.getId(), p.getName(), p.getPosAlias(), PartyType.POSITION, p.getParentId(), null);
	}

	/**
	 * 把这些岗位归入该组织，orgId 为null时移出组织
	 */
	public void addOrgInfo(String orgId, String[] posIds) {
		for (String id : posIds) {
			// One statement runs per position; an empty array writes nothing.
			update("updateOrg", id, b().a("id", id).a("orgId", orgId).p());
		}
	}

	public void removeOrgInfo(String[] posIds) {
		addOrgInfo(null, posIds);
	}
}
