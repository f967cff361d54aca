package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import org.springframework.stereotype.Service;

@Service
public class PartyUserLimit extends AbstractDomain<String, PartyUserLimitPo> {
	protected void init() {
	}

	protected IDao<String, PartyUserLimitPo> getInternalDao() {
		return AppUtil.getBean(PartyUserLimitDao.class);
	}

	protected IQueryDao<String, PartyUserLimitPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyUserLimitQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}
}
