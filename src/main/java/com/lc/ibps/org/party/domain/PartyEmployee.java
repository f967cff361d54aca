package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import org.springframework.stereotype.Service;

@Service
public class PartyEmployee extends AbstractDomain<String, PartyEmployeePo> {
	protected void init() {
	}

	protected IDao<String, PartyEmployeePo> getInternalDao() {
		return AppUtil.getBean(PartyEmployeeDao.class);
	}

	protected IQueryDao<String, PartyEmployeePo> getInternalQueryDao() {
		return AppUtil.getBean(PartyEmployeeQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 写入员工行和它的实体行（别名为账号）
	 */
	@Override
	public void create(PartyEmployeePo p) {
		super.create(p);
		AppUtil.getBean(PartyEntity.class).create(p.getId(), p.getName(), p.getAccount(), PartyType.EMPLOYEE, p.getParentId(), p.getTenantId());
	}
}
