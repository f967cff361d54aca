package com.lc.ibps.org.service;

import static org.junit.Assert.*;

import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class EmployeeServiceTest {
	@Resource
	private PartyEmployee partyEmployee;
	@Resource
	private PartyUser partyUser;
	@Resource
	private PartyEmployeeRepository repo;

	private String emp() {
		String id = UniqueIdUtil.getId();
		PartyEmployeePo po = new PartyEmployeePo();
		po.setName("e" + id);
		po.setAccount("a" + id);
		partyEmployee.create(po);
		PartyUserPo user = new PartyUserPo();
		user.setId(po.getId());
		user.setAccount(po.getAccount());
		partyUser.create(user);
		return po.getId();
	}

	private static List<String> ids(List<PartyEmployeePo> list) {
		return list.stream().map(PartyEmployeePo::getId).sorted().collect(Collectors.toList());
	}

	@Test
	public void orgMembers() {
		String org = "o" + UniqueIdUtil.getId(), a = emp(), b = emp();
		partyEmployee.addOrgInfo(org, new String[] { a, b });
		assertEquals(2, repo.findByOrgId(org).size());
		partyEmployee.removeOrgInfo(org, new String[] { a });
		assertEquals(List.of(b), ids(repo.findByOrgId(org)));
		partyEmployee.removeOrgInfo("other", new String[] { b });
		assertEquals(org, repo.get(b).getGroupID());
		partyEmployee.addManager(org, new String[] { a, b });
		partyEmployee.addManager(org, new String[] { a });
		partyEmployee.removeManager(org, new String[] { b });
		com.lc.ibps.base.db.model.DefaultQueryFilter f = new com.lc.ibps.base.db.model.DefaultQueryFilter();
		f.addParamsFilter("orgId", org);
		assertEquals(List.of(a), ids(repo.queryOrgManager(f)));
	}
}
