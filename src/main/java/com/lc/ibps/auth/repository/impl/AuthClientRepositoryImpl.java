/*
 * Repository for auth clients, which have a clientId, a secret, a status and a scope. Lookups
 * query AuthClientQueryDao for a matching row and then reload it by id through the inherited get.
 * isValidScope builds on getByClientId to decide whether a client may use a requested scope, and
 * exist rejects a client key already used by another record.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.constants.Scope;
import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientRepositoryImpl extends AbstractRepository<String, AuthClientPo, AuthClient> implements AuthClientRepository {
	@Resource
	private AuthClientQueryDao authClientQueryDao;
	
	protected Class<AuthClientPo> getPoClass() {
		return AuthClientPo.class;
	}

	@Override
	public AuthClient newInstance() {
		AuthClientPo po = new AuthClientPo();
		AuthClient authClient = new AuthClient();
		authClient.setData(po);
		return authClient;
	}

	@Override
	public AuthClient newInstance(AuthClientPo po) {
		AuthClient authClient = new AuthClient();
		authClient.setData(po);
		return authClient;
	}

	protected IQueryDao<String, AuthClientPo> getQueryDao() {
		return authClientQueryDao;
	}

	public String getInternalCacheName() {
		return "ibps.client";
	}
	
	/**
	 * Same rule as the other exist methods: no match, or a match whose id equals currentId,
	 * passes. Any other match throws ILLEGAL_AUTH_APPLICATION_ACCESS_EXISTS.
	 */
	@Override
	public void exist(String currentId, String key) {
		AuthClientPo po = authClientQueryDao.getByKey("getIdByClientKey", key);
		if(BeanUtils.isEmpty(po)) {
			return;
		}
		if (po.getId().equals(currentId)) {
			return;
		}
		throw new BaseException(StateEnum.ILLEGAL_AUTH_APPLICATION_ACCESS_EXISTS.getCode(), StateEnum.ILLEGAL_AUTH_APPLICATION_ACCESS_EXISTS.getText());
	}
	
	/**
	 * Reuses the getIdByClientIdSecret query but binds only clientId; getByClientIdSecret below
	 * adds clientSecret to the same query.
	 */
	@Override
	public AuthClientPo getByClientId(String clientId) {
		AuthClientPo po = authClientQueryDao.getByKey("getIdByClientIdSecret", b().a("clientId", clientId).p());
		if(BeanUtils.isEmpty(po)) {
			return null;
		}
		return this.get(po.getId());
	}

	@Override
	public AuthClientPo getByClientIdSecret(String clientId, String clientSecret) {
		AuthClientPo po = authClientQueryDao.getByKey("getIdByClientIdSecret", b().a("clientId", clientId).a("clientSecret", clientSecret).p());
		if(BeanUtils.isEmpty(po)) {
			return null;
		}
		return this.get(po.getId());
	}
	
	/**
	 * 是否为有效的scope
	 */
	@Override
	public boolean isValidScope(String clientId, String scope){
		// The cheap checks run first, so a blank clientId or a scope rejected by Scope.isValid
		// returns false without a database lookup.
		if(StringUtil.isBlank(clientId) || !Scope.isValid(scope)) return false;
		AuthClientPo po = getByClientId(clientId);
		// A missing client, or one whose status differs from the value of ClientStatus.EFFECT, is
		// refused before its scope is read. getScope is therefore only reached for an existing,
		// effective client.
		if(BeanUtils.isEmpty(po)  || !ClientStatus.EFFECT.getValue().equals(po.getStatus()))
			return false;
		if(po.getScope().contains(scope))
			return true;
		return false;
	}
}
