package com.lc.ibps.org.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsDao;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;

import org.springframework.stereotype.Service;

/**
 * 角色授权 领域对象
 */
@Service
public class PartyRoleRights extends AbstractDomain<String, PartyRoleRightsPo> {
	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyRoleRightsPo> getInternalDao() {
		return AppUtil.getBean(PartyRoleRightsDao.class);
	}

	@Override
	protected IQueryDao<String, PartyRoleRightsPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyRoleRightsQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "partyRoleRights";
	}
}
