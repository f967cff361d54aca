/*
 * Checks a scope string against the ApiScope values by exact, case-sensitive match: "auth" passes,
 * and "AUTH" or null fail.
 */
package com.lc.ibps.auth.constants;

/**
 * 客户端可持有的scope，即接口的scope
 */
public class Scope {
	public static boolean isValid(String scope) {
		for (ApiScope s : ApiScope.values()) {
			if (s.getValue().equals(scope)) {
				return true;
			}
		}
		return false;
	}
}
