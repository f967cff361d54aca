/*
 * Repository for auth applications, looked up by appKey. It supplies the DAO, the persistence
 * class and the domain wrapping hooks to AbstractRepository. Both custom methods use the
 * getIdByAppKey query. exist rejects an appKey already held by another record. getByAppKey finds
 * the id and then loads the full record through the inherited get.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AuthAppRepositoryImpl extends AbstractRepository<String, AuthAppPo, AuthApp> implements AuthAppRepository {
	@Resource
	private AuthAppQueryDao authAppQueryDao;
	
	protected Class<AuthAppPo> getPoClass() {
		return AuthAppPo.class;
	}

	@Override
	public AuthApp newInstance() {
		AuthAppPo po = new AuthAppPo();
		AuthApp authApp = new AuthApp();
		authApp.setData(po);
		return authApp;
	}

	@Override
	public AuthApp newInstance(AuthAppPo po) {
		AuthApp authApp = new AuthApp();
		authApp.setData(po);
		return authApp;
	}

	protected IQueryDao<String, AuthAppPo> getQueryDao() {
		return authAppQueryDao;
	}

	public String getInternalCacheName() {
		return "ibps.client";
	}
	
	/**
	 * Returns quietly when the key is unused or belongs to the record with this id. Otherwise it
	 * throws ILLEGAL_AUTH_APPLICATION_ALREADY_EXISTS, and that includes a new record whose id is
	 * null.
	 */
	@Override
	public void exist(String id, String appKey) {
		AuthAppPo po = authAppQueryDao.getByKey("getIdByAppKey", appKey);
		if(BeanUtils.isEmpty(po)) {
			return;
		}
		if (po.getId().equals(id)) {
			return;
		}
		throw new BaseException(StateEnum.ILLEGAL_AUTH_APPLICATION_ALREADY_EXISTS.getCode(), StateEnum.ILLEGAL_AUTH_APPLICATION_ALREADY_EXISTS.getText());
	}

	/**
	 * Returns null when no id is found, so get is only called with an id the query actually
	 * produced.
	 */
	@Override
	public AuthAppPo getByAppKey(String appKey) {
		AuthAppPo po = authAppQueryDao.getByKey("getIdByAppKey", appKey);
		if(BeanUtils.isEmpty(po)) {
			return null;
		}
		return this.get(po.getId());
	}
}
