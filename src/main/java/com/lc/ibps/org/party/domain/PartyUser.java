package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import org.springframework.stereotype.Service;

/**
 * 用户 领域对象
 */
@Service
public class PartyUser extends AbstractDomain<String, PartyUserPo> {
	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyUserPo> getInternalDao() {
		return AppUtil.getBean(PartyUserDao.class);
	}

	@Override
	protected IQueryDao<String, PartyUserPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyUserQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
