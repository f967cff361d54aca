/*
 * Repository for clients: it checks that a client id is unique while skipping the current record,
 * looks clients up by client id with or without the secret, and checks a scope only for effective
 * clients.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.repository.IRepository;

public interface AuthClientRepository extends IRepository<String, AuthClientPo, AuthClient> {
	/**
	 * 检测客户端ID是否已被其他客户端使用
	 */
	void exist(String currentId, String key);

	AuthClientPo getByClientId(String clientId);

	AuthClientPo getByClientIdSecret(String clientId, String clientSecret);

	/**
	 * 生效的客户端是否持有该scope
	 */
	boolean isValidScope(String clientId, String scope);
}
