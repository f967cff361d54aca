package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import org.springframework.stereotype.Service;

@Service
public class PartyUser extends AbstractDomain<String, PartyUserPo> {
	protected void init() {
	}

	protected IDao<String, PartyUserPo> getInternalDao() {
		return AppUtil.getBean(PartyUserDao.class);
	}

	protected IQueryDao<String, PartyUserPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyUserQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}
}
