package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import org.springframework.stereotype.Service;

@Service
public class PartyOrg extends AbstractDomain<String, PartyOrgPo> {
	protected void init() {
	}

	protected IDao<String, PartyOrgPo> getInternalDao() {
		return AppUtil.getBean(PartyOrgDao.class);
	}

	protected IQueryDao<String, PartyOrgPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyOrgQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 写入组织行和它的实体行
	 */
	@Override
	public void create(PartyOrgPo p) {
		super.create(p);
		p.setPath(AppUtil.getBean(PartyEntity.class).create(p.getId(), p.getName(), p.getOrgAlias(), PartyType.ORG, p.getParentId(), p.getTenantId()));
	}
}
