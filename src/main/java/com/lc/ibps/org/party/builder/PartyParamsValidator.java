/*
 * Single static guard for party parameters; what counts as empty is left entirely to
 * BeanUtils.isEmpty.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;

public class PartyParamsValidator {
	/**
	 * 值为空时抛出带该提示的 OrgException
	 */
	public static void paramValidateObject(Object value, String message) {
		if (BeanUtils.isEmpty(value)) {
			throw new OrgException(message);
		}
	}
}
