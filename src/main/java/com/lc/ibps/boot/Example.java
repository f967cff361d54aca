/*
 * Demo entry point: it starts the Spring context from AppConfig and creates an org, then an
 * employee in that org, through the org services from JSON strings. It prints both back, then
 * saves a serial-number rule and prints two numbers drawn from it. The try-with-resources closes
 * the context when done.
 */
package com.lc.ibps.boot;

import com.lc.ibps.api.org.service.IPartyEmployeeMgrService;
import com.lc.ibps.api.org.service.IPartyEmployeeService;
import com.lc.ibps.api.org.service.IPartyOrgMgrService;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 示例：启动程序，经组织服务建一个组织和其中的员工，以JSON读回员工，再新建一个流水号并取其下一个号。
 */
public class Example {
	public static void main(String[] args) {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AppConfig.class)) {
			// Generates the id here and embeds it in the JSON, so the record can be read back by
			// that same id.
			String orgId = UniqueIdUtil.getId();
			context.getBean(IPartyOrgMgrService.class)
					.createOrg("{\"id\":\"" + orgId + "\",\"name\":\"研发部\",\"orgAlias\":\"rd\"}");
			System.out.println("org: " + context.getBean(PartyOrgRepository.class).get(orgId));

			String userId = UniqueIdUtil.getId();
			// groupID links the employee to the org created above, so the org must be created
			// first.
			context.getBean(IPartyEmployeeMgrService.class).createEmployee("{\"id\":\"" + userId
					+ "\",\"name\":\"张三\",\"account\":\"zhangsan\",\"password\":\"123456\",\"groupID\":\"" + orgId + "\"}");
			System.out.println("employee: " + context.getBean(IPartyEmployeeService.class).getByIdJson(userId));

			IdentityPo identity = new IdentityPo();
			identity.setName("订单号");
			identity.setAlias("order");
			identity.setRegulation("DD{yyyyMMdd}{NO}");
			identity.setGenType(1);
			identity.setNoLength(4);
			identity.setInitValue(1);
			identity.setStep(1);
			IdentityRepository identities = context.getBean(IdentityRepository.class);
			// Saves through a fresh domain instance from the repository; nextNo then finds the
			// rule by its alias, order.
			identities.newInstance().save(identity);
			System.out.println("serial numbers: " + identities.nextNo("order") + ", " + identities.nextNo("order"));
		}
	}
}
