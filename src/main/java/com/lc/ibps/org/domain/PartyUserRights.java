package com.lc.ibps.org.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.persistence.dao.PartyUserRightsDao;
import com.lc.ibps.org.persistence.dao.PartyUserRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;

import org.springframework.stereotype.Service;

/**
 * 用户授权 领域对象
 */
@Service
public class PartyUserRights extends AbstractDomain<String, PartyUserRightsPo> {
	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyUserRightsPo> getInternalDao() {
		return AppUtil.getBean(PartyUserRightsDao.class);
	}

	@Override
	protected IQueryDao<String, PartyUserRightsPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyUserRightsQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "partyUserRights";
	}
}
