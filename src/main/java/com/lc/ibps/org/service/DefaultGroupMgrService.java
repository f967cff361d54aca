/*
 * Turns user-group requests, given as JSON or comma-separated ids, into calls on the lazily
 * injected PartyGroup domain bean, which performs the writes. save and createGroup behave
 * identically: the alias is checked through the repository before saving. updateGroup skips that
 * check.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IPartyGroupMgrService;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.repository.PartyGroupRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 操作用户组服务子类，实现业务方法
 */
@Service("groupMgrService")
public class DefaultGroupMgrService implements IPartyGroupMgrService {
	@Resource
	private PartyGroupRepository partyGroupRepository;
	
	/**
	 * Lazy proxy, resolved on first use; all group writes go through it.
	 */
	@Resource
	@Lazy(value=true)
	private PartyGroup partyGroup;

	@Override
	public void save(String json) {
		PartyGroupPo partyGroupPo = getGroup(json);
		// The alias check runs before the save, so a new group is checked against existing
		// aliases.
		partyGroupRepository.isAliasExist(partyGroupPo);
		partyGroup.save(partyGroupPo);
	}

	@Override
	public void createGroup(String json) {
		PartyGroupPo partyGroupPo = getGroup(json);
		partyGroupRepository.isAliasExist(partyGroupPo);
		partyGroup.save(partyGroupPo);
	}

	@Override
	public void updateGroup(String json) {
		PartyGroupPo partyGroupPo = getGroup(json);
		// No alias check here, unlike save and createGroup.
		partyGroup.update(partyGroupPo);
	}

	@Override
	public void deleteGroup(String ids) {
		PartyParamsValidator.paramValidateObject(ids, "用户组ID为空");
		// For example "g1,g2" becomes two ids, which are removed through the same cascade path as
		// deleteByIdsCascade.
		String[] groupIds = ids.split(",");
		deleteByIdsCascade(groupIds);
	}

	@Override
	public void deleteByIdsCascade(String[] ids) {
		partyGroup.deleteByIdsCascade(ids);
	}

	@Override
	public void addEmployee2Group(String id, String users) {
		PartyParamsValidator.paramValidateObject(id, "用户组ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户ID为空");
		partyGroup.addUser(id, users);
	}

	@Override
	public void removeEmployee4Group(String id, String users) {
		PartyParamsValidator.paramValidateObject(id, "用户组ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户ID为空");
		partyGroup.removeUser(id, users);
	}

	private PartyGroupPo getGroup(String json) {
		return PartyGroupPo.fromJsonString(json);
	}
}
