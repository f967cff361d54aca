/*
 * Handles user groups, which have no row of their own here: create writes only a PartyEntity row
 * of type GROUP with no parent and no tenant, so a group is always a root path. Membership is
 * changed user by user through PartyEmployee, and deletion is passed on to PartyEntity.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Service;

@Service
public class PartyGroup extends AbstractDomain<String, PartyGroupPo> {
	protected void init() {
	}

	protected IDao<String, PartyGroupPo> getInternalDao() {
		return AppUtil.getBean(PartyGroupDao.class);
	}

	protected IQueryDao<String, PartyGroupPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyGroupQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 用户组只有实体行
	 */
	@Override
	public void create(PartyGroupPo p) {
		// The id is fixed here so that the caller's po carries the same id as the entity row.
		if (StringUtil.isBlank(p.getId())) {
			p.setId(UniqueIdUtil.getId());
		}
		entity().create(p.getId(), p.getName(), p.getGroupAlias(), PartyType.GROUP, null, null);
	}

	/**
	 * 连同成员关系删除
	 */
	public void deleteByIdsCascade(String[] ids) {
		// Only PartyEntity rows are deleted by id; this domain's own DAO is not touched.
		entity().deleteByIds(ids);
	}

	/**
	 * 把逗号分隔的用户加入用户组
	 */
	public void addUser(String groupId, String users) {
		// Entries are not trimmed: "u1, u2" passes " u2" with its leading space, and an empty
		// string yields a single empty id.
		for (String userId : users.split(",")) {
			AppUtil.getBean(PartyEmployee.class).addGroup(userId, groupId);
		}
	}

	public void removeUser(String groupId, String users) {
		// Splits users the same way as addUser, so the same spacing and empty-string cases apply.
		for (String userId : users.split(",")) {
			AppUtil.getBean(PartyEmployee.class).removeGroup(userId, groupId);
		}
	}

	private PartyEntity entity() {
		return AppUtil.getBean(PartyEntity.class);
	}
}
