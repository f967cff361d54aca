package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import java.util.function.Consumer;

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

	/**
	 * 写员工行和实体行的名称、别名
	 */
	@Override
	public void update(PartyEmployeePo p) {
		super.update(p);
		update("updateEntity", p.getId(), p);
	}

	private PartyEntity entity() {
		return AppUtil.getBean(PartyEntity.class);
	}

	/**
	 * 改已有员工的员工行
	 */
	private void change(String id, Consumer<PartyEmployeePo> c) {
		PartyEmployeePo po = AppUtil.getBean(PartyEmployeeRepository.class).get(id);
		if (po != null) {
			c.accept(po);
			super.update(po);
		}
	}

	private void rel(PartyRelType type, String mainId, String subId, boolean add) {
		entity().removeRel(type, mainId, subId);
		if (add) {
			entity().addRel(type, mainId, subId);
		}
	}

	public void addOrgInfo(String orgId, String[] userIds) {
		for (String id : userIds) {
			change(id, p -> p.setGroupID(orgId));
		}
	}

	public void removeOrgInfo(String orgId, String[] userIds) {
		for (String id : userIds) {
			change(id, p -> p.setGroupID(orgId.equals(p.getGroupID()) ? null : p.getGroupID()));
		}
	}

	/**
	 * 员工 id 离开组织 orgId
	 */
	public void removeOrgInfo(String id, String orgId) {
		removeOrgInfo(orgId, new String[] { id });
	}

	public void addOrg(String id, String orgId) {
		addOrgInfo(orgId, new String[] { id });
	}

	public void addManager(String orgId, String[] userIds) {
		for (String id : userIds) {
			rel(PartyRelType.ORG_MANAGER, orgId, id, true);
		}
	}

	public void removeManager(String orgId, String[] userIds) {
		for (String id : userIds) {
			rel(PartyRelType.ORG_MANAGER, orgId, id, false);
		}
	}
}
