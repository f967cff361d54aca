package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import java.util.Arrays;
import java.util.List;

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
	 * 连同成员关系删除
	 */
	public void deleteByIdsCascade(String[] ids) {
		AppUtil.getBean(PartyEntity.class).deleteByIds(ids);
	}

	/**
	 * 把逗号分隔的用户加入用户组
	 */
	public void addUser(String groupId, String users) {
		removeUser(groupId, users);
		PartyEntity entity = AppUtil.getBean(PartyEntity.class);
		for (String userId : users.split(",")) {
			entity.addRel(PartyRelType.USER_GROUP, userId, groupId);
		}
	}

	public void removeUser(String groupId, String users) {
		List<String> userIds = Arrays.asList(users.split(","));
		delete("removeUsers", userIds, b().a("groupId", groupId).a("userIds", userIds).p());
	}
}
