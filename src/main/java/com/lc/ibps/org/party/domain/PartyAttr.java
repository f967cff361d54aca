package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import org.springframework.stereotype.Service;

/**
 * 参与者属性 领域对象
 */
@Service
public class PartyAttr extends AbstractDomain<String, PartyAttrPo> {
	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyAttrPo> getInternalDao() {
		return AppUtil.getBean(PartyAttrDao.class);
	}

	@Override
	protected IQueryDao<String, PartyAttrPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyAttrQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
