/*
 * Reads the main account for a client user through one named query on the injected query DAO.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientUserQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.auth.repository.AuthClientUserRepository;
import com.lc.ibps.base.core.util.MapBuilder;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientUserRepositoryImpl implements AuthClientUserRepository {
	@Resource
	private AuthClientUserQueryDao authClientUserQueryDao;

	@Override
	public AuthClientUserPo getByClientKeyAccount(String clientKey, String account) {
		// Runs getByClientKeyAccount with both values passed under the keys clientKey and account,
		// so the mapped statement must refer to them by those exact names; a missing row comes
		// back as null.
		return authClientUserQueryDao.getByKey("getByClientKeyAccount", new MapBuilder().a("clientKey", clientKey).a("account", account).p());
	}
}
