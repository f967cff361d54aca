/*
 * Turns org-structure requests, given as JSON text or comma-separated id strings, into calls on
 * the PartyOrg, PartyEmployee and PartyPosition domain beans. Most methods check their input
 * first, through JacksonUtil, BeanUtils or PartyParamsValidator, then either parse the JSON into a
 * PartyOrgPo or split the ids on commas, and hand the result to one domain call. Methods that
 * attach or detach employees, positions or managers first look the org up in PartyOrgRepository
 * and throw OrgException when it is not found. Reads and pre-checks go through the repositories,
 * while every write goes through a lazily injected domain bean.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyOrgMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 *
 * <pre>
 * 描述：组织结构管理
 * </pre>
 */
@Service("orgMgrService")
public class DefaultOrgMgrService implements IPartyOrgMgrService {
	/**
	 * Used here only for the org alias check in createOrg and updateOrg.
	 */
	@Resource
	private PartyEntityRepository partyEntityRepository;
	/**
	 * Supplies the fetch-by-id, existence and can-delete lookups that run before the domain calls.
	 */
	@Resource
	private PartyOrgRepository partyOrgRepository;
	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource
	private PartyPositionRepository partyPositionRepository;
	@Resource
	@Lazy
	private PartyEmployee employee;
	@Resource
	@Lazy
	private PartyOrg partyOrg;
	@Resource
	@Lazy
	private PartyPosition position;

	@Override
	public void save(String json) {
		// Proceeds only when JacksonUtil.isNotJsonObject returns false for the text; any other
		// input throws BaseException with the party-data-incomplete state, and nothing is saved.
		if (!JacksonUtil.isNotJsonObject(json)) {
			PartyOrgPo po = PartyOrgPo.fromJsonString(json);
			this.partyOrg.save(po);
		} else {
			throw new BaseException(StateEnum.ERROR_PARTY_DATA_INCOMPLETE.getCode(), StateEnum.ERROR_PARTY_DATA_INCOMPLETE.getText());
		}
	}

	@Override
	public void deleteByIds(String[] ids) {
		// A null or empty array is refused with the party-id-incomplete state rather than passed
		// on.
		if (!BeanUtils.isEmpty(ids)) {
			this.partyOrg.deleteByIds(ids);
		} else {
			throw new BaseException(StateEnum.ERROR_PARTY_ID_DATA_INCOMPLETE.getCode(), StateEnum.ERROR_PARTY_ID_DATA_INCOMPLETE.getText());
		}
	}

	@Override
	public void modifyRoleIds(String data) {
		// Same JSON guard as save, but a rejected input reports the party-id-incomplete state.
		if (!JacksonUtil.isNotJsonObject(data)) {
			PartyOrgPo po = PartyOrgPo.fromJsonString(data);
			this.partyOrg.modifyRoleIds(po);
		} else {
			throw new BaseException(StateEnum.ERROR_PARTY_ID_DATA_INCOMPLETE.getCode(), StateEnum.ERROR_PARTY_ID_DATA_INCOMPLETE.getText());
		}
	}

	@Override
	public void addRoleIds(String data) {
		if (!JacksonUtil.isNotJsonObject(data)) {
			PartyOrgPo po = PartyOrgPo.fromJsonString(data);
			this.partyOrg.addRoleIds(po);
		} else {
			throw new BaseException(StateEnum.ERROR_PARTY_ID_DATA_INCOMPLETE.getCode(), StateEnum.ERROR_PARTY_ID_DATA_INCOMPLETE.getText());
		}
	}

	@Override
	public void move(String id, String destinationId) {
		// The domain move receives the loaded record rather than the id, so the org is read before
		// it is moved.
		PartyOrgPo partyOrgPo = this.partyOrgRepository.get(id);
		this.partyOrg.move(destinationId, partyOrgPo);
	}

	@Override
	public void createOrg(String json) {
		// The text is parsed with net.sf.json and written back to a string before JsonUtil maps it
		// onto PartyOrgPo.
		JSONObject obj = JSONObject.fromObject(json);
		PartyOrgPo po = JsonUtil.getDTO(obj.toString(), PartyOrgPo.class);
		// The alias check uses the id and alias as received, under the ORG party type, and runs
		// before the parent id is defaulted and before create.
		this.partyEntityRepository.isAliasExist(po.getId(), po.getOrgAlias(), PartyType.ORG.getValue());
		// An empty or null parent id becomes the string "0" before create; for example,
		// {"name":"HR"} is created with parentId "0".
		if (StringUtil.isEmpty(po.getParentId())) {
			po.setParentId("0");
		}
		this.partyOrg.create(po);
	}

	@Override
	public void updateOrg(String json) {
		JSONObject obj = JSONObject.fromObject(json);
		PartyOrgPo po = JsonUtil.getDTO(obj.toString(), PartyOrgPo.class);
		// Unlike createOrg, no parent default is applied, so the parent id is passed on exactly as
		// received.
		this.partyEntityRepository.isAliasExist(po.getId(), po.getOrgAlias(), PartyType.ORG.getValue());
		this.partyOrg.update(po);
	}

	@Override
	public void deleteOrg(String orgIds) {
		// orgIds is validated before it is split on commas; for example, "a1,b2" becomes the two
		// ids a1 and b2.
		PartyParamsValidator.paramValidateObject(orgIds, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.deleteOrg"));
		String[] ids = orgIds.split(",");
		// canDelete receives the whole id set before the domain delete starts, so its check
		// precedes the removal of every listed org.
		this.partyOrgRepository.canDelete(ids);
		this.partyOrg.deleteByIds(ids);
	}

	@Override
	public void addEmployee2Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.deleteOrg"));
		PartyParamsValidator.paramValidateObject(users, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.users"));
		// The org must exist, and an empty lookup throws OrgException before any employee is
		// touched.
		if (BeanUtils.isEmpty(this.partyOrgRepository.get(orgId))) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.org"));
		}
		// Each comma-separated user id becomes one array entry, so "u1,u2" gives two ids;
		// String.split drops trailing empty strings, so "u1,u2," gives the same two.
		String[] aryIds = users.split(",");
		this.employee.addOrgInfo(orgId, aryIds);
	}

	@Override
	public void addRole2Org(String orgId, String roles) {
		PartyParamsValidator.paramValidateObject(orgId, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.deleteOrg"));
		PartyParamsValidator.paramValidateObject(roles, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.roles"));
		// No org lookup is made here: a bare PartyOrgPo that holds only the org id and the raw
		// comma-separated role string goes to the domain.
		PartyOrgPo po = new PartyOrgPo();
		po.setId(orgId);
		po.setRoleIDs(roles);
		this.partyOrg.addRoleIds(po);
	}

	@Override
	public void addPosition2Org(String orgId, String posIds) {
		PartyParamsValidator.paramValidateObject(orgId, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.deleteOrg"));
		PartyParamsValidator.paramValidateObject(posIds, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.posIds"));
		if (BeanUtils.isEmpty(this.partyOrgRepository.get(orgId))) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.org"));
		}
		// The position ids are split on commas and attached to orgId through the position domain
		// bean.
		String[] positions = posIds.split(",");
		this.position.addOrgInfo(orgId, positions);;
	}

	@Override
	public void addManager4Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.deleteOrg"));
		PartyParamsValidator.paramValidateObject(users, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.users"));
		if (BeanUtils.isEmpty(this.partyOrgRepository.get(orgId))) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.org"));
		}
		// Manager user ids are registered for the org through the employee domain bean, not
		// through PartyOrg.
		String[] userIdArr = users.split(",");
		this.employee.addManager(orgId, userIdArr);
	}

	@Override
	public void removeEmployee4Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.deleteOrg"));
		PartyParamsValidator.paramValidateObject(users, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.users"));
		if (BeanUtils.isEmpty(this.partyOrgRepository.get(orgId))) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.org"));
		}
		String[] aryIds = users.split(",");
		// Both the org id and the user ids are passed, so the users are detached from this org
		// only.
		this.employee.removeOrgInfo(orgId, aryIds);
	}

	@Override
	public void removeRole4Org(String orgId, String roles) {
		PartyParamsValidator.paramValidateObject(orgId, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.deleteOrg"));
		PartyParamsValidator.paramValidateObject(roles, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.roles"));
		// Removal reuses modifyRoleIds with a PartyOrgPo holding the org id and the given role
		// string, the same shape addRole2Org builds for addRoleIds.
		PartyOrgPo po = new PartyOrgPo();
		po.setId(orgId);
		po.setRoleIDs(roles);
		this.partyOrg.modifyRoleIds(po);
	}

	@Override
	public void removePosition4Org(String positions) {
		// Takes no org id: only the comma-separated position ids are validated, split and passed
		// to removeOrgInfo.
		PartyParamsValidator.paramValidateObject(positions, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.posIds"));
		String[] posIds = positions.split(",");
		this.position.removeOrgInfo(posIds);
	}

	@Override
	public void removeManager4Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.deleteOrg"));
		PartyParamsValidator.paramValidateObject(users, I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.users"));
		if (BeanUtils.isEmpty(this.partyOrgRepository.get(orgId))) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.org"));
		}
		String[] aryIds = users.split(",");
		this.employee.removeManager(orgId, aryIds);
	}

	@Override
	public void moveAndMoveAsc(String id, String destinationId) {
		// Same steps as move, after which moveAsc is called with the moved org's id, once move has
		// returned.
		PartyOrgPo partyOrgPo = this.partyOrgRepository.get(id);
		this.partyOrg.move(destinationId, partyOrgPo);
		this.partyOrg.moveAsc(id);
	}
}
