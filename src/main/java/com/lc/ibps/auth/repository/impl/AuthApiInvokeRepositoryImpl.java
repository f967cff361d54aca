/*
 * Repository for API invocation records. It gives the inherited AbstractRepository its hooks: the
 * query DAO, the persistence class, and newInstance, which wraps a persistence object in an
 * AuthApiInvoke domain object through setData. getInternalElasticsearchIndex returns the fixed
 * index name ibps_auth_api_invoke.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthApiInvoke;
import com.lc.ibps.auth.persistence.dao.AuthApiInvokeQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.auth.repository.AuthApiInvokeRepository;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AuthApiInvokeRepositoryImpl extends AbstractRepository<String, AuthApiInvokePo, AuthApiInvoke> implements AuthApiInvokeRepository {
	@Resource
	private AuthApiInvokeQueryDao authApiInvokeQueryDao;
	
	protected Class<AuthApiInvokePo> getPoClass() {
		return AuthApiInvokePo.class;
	}

	/**
	 * The no-argument form creates an empty persistence object first, so the returned domain
	 * object always carries data; the other form wraps the caller's object as given.
	 */
	@Override
	public AuthApiInvoke newInstance() {
		AuthApiInvokePo po = new AuthApiInvokePo();
		AuthApiInvoke authApiInvoke = new AuthApiInvoke();
		authApiInvoke.setData(po);
		return authApiInvoke;
	}

	@Override
	public AuthApiInvoke newInstance(AuthApiInvokePo po) {
		AuthApiInvoke authApiInvoke = new AuthApiInvoke();
		authApiInvoke.setData(po);
		return authApiInvoke;
	}

	protected IQueryDao<String, AuthApiInvokePo> getQueryDao() {
		return authApiInvokeQueryDao;
	}

	public String getInternalElasticsearchIndex() {
		return "ibps_auth_api_invoke";
	}
}
