/*
 * Turns JSON employee requests into validated persistence objects and hands them to the
 * PartyEmployee domain bean, which performs the cascading writes. The repositories here are used
 * only for lookups and checks before that hand-off. createEmployee, updateEmployee and save parse
 * one JSON object into a PartyEmployeeVo and a PartyEmployeePo. The PartyEmployeeVo carries
 * positions, roles, attribute values, user groups and the user, and the PartyEmployeePo holds the
 * employee row. Most other methods reject empty arguments through PartyParamsValidator and then
 * delegate unchanged. Comma-separated id strings are either split here or passed on whole.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyEmployeeMgrService;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.persistence.helper.PartyEmlpoyeeValidator;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.persistence.vo.PartyPositionVo;
import com.lc.ibps.org.party.persistence.vo.PartyRoleVo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyTenantRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 操作员工信息服务子类，实现业务方法
 */
@Service("employeeMgrService")
public class DefaultEmployeeMgrService implements IPartyEmployeeMgrService {
	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource
	private PartyUserRepository partyUserRepository;
	@Resource
	private DefaultPartyUserRepository defaultpartyUserRepository;
	
	@Resource
	private PartyPositionRepository partyPositionRepository;
	
	@Resource
	private PartyEntityRepository partyEntityRepository;
	
	@Resource
	private PartyTenantRepository partyTenantRepository;

	/**
	 * Injected lazily as a proxy, so the domain bean is resolved on first call rather than when
	 * this service is built; every employee write goes through it.
	 */
	@Resource
	@Lazy(value=true)
	private PartyEmployee partyEmployee;
	/**
	 * Also a lazy proxy; used only to store passwords in updatePasswd4Employee.
	 */
	@Resource
	@Lazy(value=true)
	private PartyUser user;
	
	
	@Override
	public void createEmployee(String json) {
		JSONObject obj = JSONObject.fromObject(json);
		// getVo must run before getEmployeeFromJson, because building the user discards the
		// item-list keys from obj itself; reading the employee first would leave getVo no lists to
		// parse.
		PartyEmployeeVo vo = getVo(obj);
		PartyEmployeePo employeePo;
		try {
			employeePo = getEmployeeFromJson(obj);
		} catch (Exception e) {
			throw new OrgException(e.getMessage());
		}
		// A missing parent id is stored as "0" before validation, so the validator sees a parent
		// on create.
		if (StringUtil.isEmpty(employeePo.getParentId())) {
			employeePo.setParentId("0");
		}
		PartyEmlpoyeeValidator.checkNullAndIllegal(employeePo);
		// On create, any existing holder of the WeChat account is a conflict.
		if(StringUtil.isNotEmpty(employeePo.getWcAccount())){
			if(BeanUtils.isNotEmpty(defaultpartyUserRepository.getByWcAccount(employeePo.getWcAccount()))){
				throw new OrgException("微信账号已存在");
			}
		}
		partyEmployee.createByCascade(vo,employeePo);
	}

	@Override
	public void updateEmployee(String json) {
		JSONObject obj = JSONObject.fromObject(json);
		PartyEmployeeVo vo = getVo(obj);
		PartyEmployeePo employeePo;
		try {
			employeePo = getEmployeeFromJson(obj);
		} catch (Exception e) {
			throw new OrgException(e.getMessage());
		}
		PartyEmlpoyeeValidator.checkNullAndIllegal(employeePo);
		if(StringUtil.isNotEmpty(employeePo.getWcAccount())){
			DefaultPartyUserPo dfUserPo=defaultpartyUserRepository.getByWcAccount(employeePo.getWcAccount());
			// On update the account may already be held, but only by this same employee: the
			// holder's user id must equal the employee id.
			if(BeanUtils.isNotEmpty(dfUserPo)&& !employeePo.getId().equals(dfUserPo.getUserId())){
				throw new OrgException("微信账号已存在");
			}
		}
		partyEmployee.updateByCascade(vo,employeePo);
	}

	@Override
	public void addRole4Employee(String id, String roles) {
		PartyParamsValidator.paramValidateObject(id, "用户ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色ID为空");
		partyEmployee.addRole(id, roles);

	}

	@Override
	public void addPosition4Employee(String id, String posIds) {
		PartyParamsValidator.paramValidateObject(id, "用户ID为空");
		PartyParamsValidator.paramValidateObject(posIds, "岗位为空");
		partyEmployee.addPosition(id, posIds,null);

	}

	@Override
	public void addOrg4Employee(String id, String orgId) {
		PartyParamsValidator.paramValidateObject(id, "用户ID为空");
		PartyParamsValidator.paramValidateObject(orgId, "组织为空");
		partyEmployee.addOrg(id, orgId);
	}

	@Override
	public void addGroup4Employee(String id, String groups) {
		PartyParamsValidator.paramValidateObject(id, "用户ID为空");
		PartyParamsValidator.paramValidateObject(groups, "用户组为空");
		partyEmployee.addGroup(id, groups);		
	}

	@Override
	public void removeRole4Employee(String id, String roles) {
		PartyParamsValidator.paramValidateObject(id, "用户ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色ID为空");
		partyEmployee.removeRole(id, roles);
		
	}

	@Override
	public void removePosition4Employee(String id, String posIds) {
		PartyParamsValidator.paramValidateObject(id, "用户ID为空");
		PartyParamsValidator.paramValidateObject(posIds, "岗位为空");
		partyEmployee.removePosInfo(id, posIds);
	}

	@Override
	public void removeOrg4Employee(String id) {
		PartyParamsValidator.paramValidateObject(id, "用户ID为空");		
		PartyEmployeePo po = partyEmployeeRepository.get(id);
		// The organisation to leave is taken from the stored employee record, not from the caller,
		// so an employee with no group is rejected here.
		PartyParamsValidator.paramValidateObject(po.getGroupID(), "组织为空");
		partyEmployee.removeOrgInfo(id, po.getGroupID());
		
	}

	@Override
	public void removeGroup4Employee(String id, String groups) {
		PartyParamsValidator.paramValidateObject(id, "用户ID为空");
		PartyParamsValidator.paramValidateObject(groups, "用户组为空");
		partyEmployee.removeGroup(id, groups);
	}

	@Override
	public void updatePasswd4Employee(String json) {
			
		JSONObject obj = JSONObject.fromObject(json);
		// isReset 0 means a user changing their own password, which requires the original one; any
		// other value sets the new password without checking it.
		int isReset = obj.getInt("isReset");
		//修改初始密码和新密码
		String primitivePassword = obj.getString("primitivePassword");
		// The stored password is compared against the SHA-256 of the decrypted original password,
		// so enPassword is put into the same form here.
		String enPassword = EncryptUtil.encryptSha256(EncryptUtil.decryptPassword(primitivePassword));
		String newPassword = EncryptUtil.decryptPassword(obj.getString("newPassword"));
		
		String userIds = obj.getString("id");
		PartyParamsValidator.paramValidateObject(userIds, "用户ID为空");		
		// Each comma-separated id is handled in turn, e.g. "u1,u2" updates u1 then u2. A failed
		// check throws and stops the loop, so later ids are skipped after earlier ones were
		// already passed to updatePassword.
		String[] userIdArr = userIds.split(",");
		for(String userId : userIdArr){	
			PartyUserPo po = partyUserRepository.get(userId);
			if(isReset == 0){
				if(StringUtil.isEmpty(newPassword) || StringUtil.isEmpty(primitivePassword)){
					throw new OrgException("输入的密码不能为空");
				}
				if(!enPassword.equals(po.getPassword())){
					throw new OrgException("您输入的原始密码不正确");
				}
				// Both inputs are compared after decryption, since they arrive in the form
				// decryptPassword expects.
				if(EncryptUtil.decryptPassword(primitivePassword).equals(newPassword)){
					throw new OrgException("您修改的密码和原始密码相同");
				}
				po.setPassword(newPassword);
				user.updatePassword(po);
			}else{
				po.setPassword(newPassword);
				user.updatePassword(po);
			}
		}
	
	}
	@Override
	public void deleteEmployee(String ids) {
		PartyParamsValidator.paramValidateObject(ids, "用户ID为空");
		
		String[] userIds = ids.split(",");
		// canDelete is called for all ids before removeCascadeByIds touches any of them.
		partyEmployeeRepository.canDelete(userIds);
		partyEmployee.removeCascadeByIds(userIds);
	}


	@Override
	public void lock(String ids, String lockMode, Integer time) {
		PartyParamsValidator.paramValidateObject(ids, "用户ID为空");
		PartyParamsValidator.paramValidateObject(lockMode, "解锁模式为空");
		PartyParamsValidator.paramValidateObject(time, "锁定时长为空");
		partyEmployee.lock(ids, lockMode, time);
		
	}

	@Override
	public void unlock(String ids) {
		PartyParamsValidator.paramValidateObject(ids, "用户ID为空");
		partyEmployee.unlock(ids);
	}

	@Override
	public void lockByAccount(String account, String lockMode, Integer time) {
		PartyParamsValidator.paramValidateObject(account, "用户账号为空");
		PartyParamsValidator.paramValidateObject(lockMode, "解锁模式为空");
		PartyParamsValidator.paramValidateObject(time, "锁定时长为空");
		partyEmployee.lockByAccount(account, lockMode, time);
	}

	@Override
	public void unlockByAccount(String account) {
		PartyParamsValidator.paramValidateObject(account, "用户账号为空");
		partyEmployee.unlockByAccount(account);
	}

	/**
	 * Only the lists whose keys are present are set, and absent keys leave those lists at the vo's
	 * defaults. Any parse failure is rethrown as OrgException carrying the original message.
	 */
	private PartyEmployeeVo getVo(JSONObject obj) {
		try {
			PartyEmployeeVo vo = new PartyEmployeeVo();
			if(obj.containsKey("posItemList")){
				List<PartyPositionVo> positionList = parsePositionList(obj);
				vo.setPositionVoList(positionList);
			}
			if(obj.containsKey("roleItemList")){
				List<PartyRoleVo> roleList = parseRoleList(obj);
				vo.setRoleVoList(roleList);
			}
			if(obj.containsKey("attrItemList")){
				List<PartyAttrValueVo> attrValueList = parseAttrValueList(obj);
				vo.setAttrValueVoList(attrValueList);
			}
			if(obj.containsKey("userGroupItemList")){
				List<PartyUserGroupPo> userGroupList = parseUserGroupList(obj);
				vo.setUserGroupPoList(userGroupList);
			}
			// Called last, because getUserFromJson removes the item-list keys from obj in place.
			PartyUserPo user = getUserFromJson(obj);
			vo.setUser(user);
			return vo;
		} catch (Exception e) {
			throw new OrgException(e.getMessage());
		}
	}
	private List<PartyPositionVo> parsePositionList(JSONObject jsonObj) throws Exception {
		return JsonUtil.getDTOList(jsonObj.getJSONArray("posItemList").toString(), PartyPositionVo.class);
	}
	private List<PartyRoleVo> parseRoleList(JSONObject jsonObj) throws Exception {
		return JsonUtil.getDTOList(jsonObj.getJSONArray("roleItemList").toString(), PartyRoleVo.class);
	}
	private List<PartyAttrValueVo> parseAttrValueList(JSONObject jsonObj) throws Exception {
		return JsonUtil.getDTOList(jsonObj.getJSONArray("attrItemList").toString(),PartyAttrValueVo.class);
	}
	private List<PartyUserGroupPo> parseUserGroupList(JSONObject jsonObj) throws Exception {
		return JsonUtil.getDTOList(jsonObj.getJSONArray("userGroupItemList").toString(),PartyUserGroupPo.class);
	}
	
	private PartyUserPo getUserFromJson(JSONObject obj) throws Exception {
		// discard removes the nested arrays from the caller's object in place, so the remaining
		// flat fields map onto the user bean.
		obj.discard("attrItemList").discard("posItemList").discard("roleItemList").discard("orgItemList").discard("userGroupItemList");
		return JsonUtil.getDTO(obj.toString(), PartyUserPo.class);
	}
	private PartyEmployeePo getEmployeeFromJson(JSONObject obj) throws Exception {
		// This strips the same keys as getUserFromJson; on an already-stripped object the removals
		// find nothing.
		obj.discard("attrItemList").discard("posItemList").discard("roleItemList").discard("orgItemList").discard("userGroupItemList");
		return JsonUtil.getDTO(obj.toString(), PartyEmployeePo.class);
	}

	@Override
	public void addUnder(String id, String[] relIds) {
		// A null or empty relIds is a silent no-op rather than an error.
		if(BeanUtils.isNotEmpty(relIds)){
			partyEmployee.addUnder(id, relIds);
		}
		
	}

	@Override
	public void removeUnder(String id, String[] relIds) {
		// Same no-op rule as addUnder for empty relIds.
		if(BeanUtils.isNotEmpty(relIds)){
			partyEmployee.removeUnder(id, relIds);
		}
	}

	@Override
	public void disable(String ids) {
		// An empty ids string is ignored instead of being rejected.
		if(BeanUtils.isNotEmpty(ids)){
			partyEmployee.disable(ids);
		}
	}

	@Override
	public String save(String json,String parentId) throws Exception {
		String resultMsg = "操作成功";
		int resultCode=0;
		// Each item list is read from its own key in the raw JSON, and the same JSON is then
		// mapped whole onto both the employee and the user bean.
		List<PartyPositionVo> positionList = JacksonUtil.getDTOList(JacksonUtil.getString(json, "posItemList"),PartyPositionVo.class);
		List<PartyRoleVo> roleList = JacksonUtil.getDTOList(JacksonUtil.getString(json, "roleItemList"),PartyRoleVo.class);
		List<PartyAttrValueVo> attrValueList = JacksonUtil.getDTOList(JacksonUtil.getString(json, "attrItemList"),PartyAttrValueVo.class);
		List<PartyUserGroupPo> userGroupList = JacksonUtil.getDTOList(JacksonUtil.getString(json, "userGroupItemList"),PartyUserGroupPo.class);
		PartyEmployeePo employee = JacksonUtil.getDTO(json, PartyEmployeePo.class);
		PartyUserPo user = JacksonUtil.getDTO(json, PartyUserPo.class);
		String id = employee.getId();
		// The alias check runs before the parent and tenant are set and before any write.
		partyEntityRepository.isAliasExist(id,user.getAccount(),PartyType.EMPLOYEE.getValue());
		// The parentId argument replaces whatever parent the JSON carried, and a blank value
		// becomes "0".
		if (StringUtil.isEmpty(parentId)) {
			employee.setParentId("0");
		}else{
			employee.setParentId(parentId);
		}
		String orgId=employee.getGroupID();
		// When the employee's organisation has a known tenant, both employee and user take that
		// tenant id; otherwise the values from the JSON stand.
		if (StringUtil.isNotBlank(orgId)) {
			String tenantId=partyTenantRepository.getTenantIdByOrgId(orgId);
			if (StringUtil.isNotBlank(tenantId)) {
				employee.setTenantId(tenantId);
				user.setTenantId(tenantId);
			}
		}
		PartyEmployeeVo vo = new PartyEmployeeVo();
		vo.setUser(user);
		vo.setPositionVoList(positionList);
		vo.setRoleVoList(roleList);
		vo.setAttrValueVoList(attrValueList);
		vo.setUserGroupPoList(userGroupList);
		// Validation runs in both branches before the WeChat check, so an invalid employee never
		// reaches a write.
		if(StringUtil.isEmpty(id)){
			PartyEmlpoyeeValidator.checkNullAndIllegal(employee);
			if(StringUtil.isNotEmpty(employee.getWcAccount())){
				if(BeanUtils.isNotEmpty(defaultpartyUserRepository.getByWcAccount(employee.getWcAccount()))){
					resultMsg="微信账号已存在";
					resultCode=-1;
				}else{
					partyEmployee.createByCascade(vo,employee);
					resultMsg="添加员工信息成功";
					resultCode=1;
				}
			}else{
				partyEmployee.createByCascade(vo,employee);
				resultMsg="添加员工信息成功";
				resultCode=1;
			}
			
		}else{
			PartyEmlpoyeeValidator.checkNullAndIllegal(employee);
			if(StringUtil.isNotEmpty(employee.getWcAccount())){
				DefaultPartyUserPo dfUserPo=defaultpartyUserRepository.getByWcAccount(employee.getWcAccount());
				// Same ownership rule as updateEmployee: a holder is a conflict only when it is a
				// different user.
				if(BeanUtils.isNotEmpty(dfUserPo)&& !id.equals(dfUserPo.getUserId())){
					resultMsg="微信账号已存在";
					resultCode=-1;
				}else{
					partyEmployee.updateByCascade(vo,employee);
					resultMsg="更新员工信息成功";
					resultCode=1;
				}
			}else{
				partyEmployee.updateByCascade(vo,employee);
				resultMsg="更新员工信息成功";
				resultCode=1;
			}
		}
		return resultMsg+","+resultCode;
	}

	
	@Override
	public void addOrgInfo(String orgId, String[] userIds) {
		partyEmployee.addOrgInfo(orgId, userIds);
	}

	
	@Override
	public void removeOrgInfo(String orgId, String[] userIds) {
		partyEmployee.removeOrgInfo(orgId, userIds);
		
	}

	@Override
	public void addManager(String orgId, String[] userIdArr) {
		partyEmployee.addManager(orgId, userIdArr);
	}

	@Override
	public void removeManager(String orgId, String[] aryIds) {
		partyEmployee.removeManager(orgId, aryIds);
	}

	@Override
	public void assignMainPost(String posId, String userId) {
		partyEmployee.assignMainPost(posId, userId);
	}

	@Override
	public void assignPrincipal(String posId, String userId) {
		partyEmployee.assignPrincipal(posId, userId);
	}

	@Override
	public void removeMainPost(String posId, String userId) {
		partyEmployee.removeMainPost(posId, userId);
	}

	@Override
	public void removePrincipal(String posId, String userId) {
		partyEmployee.removePrincipal(posId, userId);
	}

	@Override
	public void addUsertoPos(String posId, String[] userIds) {
		partyEmployee.addUsertoPos(posId, userIds);
	}

	@Override
	public void removePositionInfo(String posId, String[] userIds) {
		partyEmployee.removePositionInfo(posId, userIds);
	}


}
