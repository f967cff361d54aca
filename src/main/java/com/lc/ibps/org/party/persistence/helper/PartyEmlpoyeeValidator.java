/*
 * Rejects an employee with OrgException before it is stored, checking rules in a fixed order so
 * only the first failure is reported.
 */
package com.lc.ibps.org.party.persistence.helper;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

public class PartyEmlpoyeeValidator {
	/**
	 * 员工须有姓名和账号，填了的邮箱和手机须合格式
	 */
	public static void checkNullAndIllegal(PartyEmployeePo po) {
		// A null po fails here with NullPointerException, before any rule is checked.
		if (StringUtil.isBlank(po.getName())) {
			throw new OrgException("员工姓名不能为空");
		}
		if (StringUtil.isBlank(po.getAccount())) {
			throw new OrgException("员工账号不能为空");
		}
		// Email and mobile are optional: an empty value skips the format check, while a non-empty
		// one must pass StringValidator.
		if (StringUtil.isNotEmpty(po.getEmail()) && !StringValidator.isEmail(po.getEmail())) {
			throw new OrgException("邮箱格式不正确");
		}
		if (StringUtil.isNotEmpty(po.getMobile()) && !StringValidator.isMobile(po.getMobile())) {
			throw new OrgException("手机号码格式不正确");
		}
	}
}
