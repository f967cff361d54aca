/*
 * Read-only employee lookups through PartyEmployeeRepository, each returning either the record
 * itself or a string form of it. Single records are rendered with the PartyEmployeePo's own
 * toJsonString. The find methods serialize their lists with JacksonUtil.toJsonString, while the
 * QueryFilter-based methods return List.toString, so their text depends on each element's
 * toString.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.model.PartyEmployee;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyEmployeeService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DefaultPartyEmployeeService implements IPartyEmployeeService {

	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;

	@Override
	public PartyEmployee getById(String id) {
		// getById and getByIdJson validate the id first; the other lookups pass their argument
		// straight to the repository.
		PartyParamsValidator.paramValidateObject(id, "员工ID为空");
		return this.partyEmployeeRepository.get(id);
	}

	@Override
	public String getByIdJson(String id) {
		PartyParamsValidator.paramValidateObject(id, "员工ID为空");
		PartyEmployeePo po = this.partyEmployeeRepository.get(id);
		// The record loaded by the repository is returned as its own JSON string.
		return po.toJsonString();
	}

	@Override
	public String getWithOrgJson(String id) {
		// getWithOrg loads the employee together with its org data, with no id check beforehand.
		PartyEmployeePo po = this.partyEmployeeRepository.getWithOrg(id);
		return po.toJsonString();
	}

	@Override
	public String queryWithOrgJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.queryWithOrg(queryFilter);
		// List.toString joins each element's toString with ", " inside square brackets, so two
		// records a and b give "[a, b]".
		return list.toString();
	}

	@Override
	public String queryWoutOrgJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.queryWoutOrg(queryFilter);
		return list.toString();
	}

	@Override
	public String queryOrgManagerJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.queryOrgManager(queryFilter);
		return list.toString();
	}

	@Override
	public String querySuperiorJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.querySuperior(queryFilter);
		return list.toString();
	}

	@Override
	public String queryUnderJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.queryUnder(queryFilter);
		return list.toString();
	}

	@Override
	public String findByOrgIdJson(String orgId) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.findByOrgId(orgId);
		// findByOrgId results are serialized with JacksonUtil, unlike the QueryFilter-based
		// methods.
		return JacksonUtil.toJsonString(list);
	}

	@Override
	public String queryWithOrgForPosJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.queryWithOrgForPos(queryFilter);
		return list.toString();
	}

	@Override
	public String queryJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.query(queryFilter);
		return list.toString();
	}

	@Override
	public String findAllJson() {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.findAll();
		return JacksonUtil.toJsonString(list);
	}

	@Override
	public String findUndersJson(String userId) {
		// Subordinates and superiors are looked up by user id and serialized the same way as
		// findByOrgIdJson.
		List<PartyEmployeePo> list = this.partyEmployeeRepository.findUnders(userId);
		return JacksonUtil.toJsonString(list);
	}

	@Override
	public String findSuperiorsJson(String userId) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.findSuperiors(userId);
		return JacksonUtil.toJsonString(list);
	}

}
