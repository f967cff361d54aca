/*
 * Looks up the main account behind a client key and a client-side account.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;

public interface AuthClientUserRepository {
	/**
	 * 客户端中的账号对应的主账号信息，没有时为null
	 */
	AuthClientUserPo getByClientKeyAccount(String clientKey, String account);
}
