/*
 * Spring repository for API grants: it reads through the injected query DAO and builds
 * AuthApiGrant domain objects by wrapping a row, either a given one or a fresh empty one.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AuthApiGrantRepositoryImpl extends AbstractRepository<String, AuthApiGrantPo, AuthApiGrant> implements AuthApiGrantRepository {
	@Resource
	private AuthApiGrantQueryDao authApiGrantQueryDao;

	protected Class<AuthApiGrantPo> getPoClass() {
		return AuthApiGrantPo.class;
	}

	@Override
	public AuthApiGrant newInstance() {
		// Starts from an empty AuthApiGrantPo in which every field is null.
		return newInstance(new AuthApiGrantPo());
	}

	@Override
	public AuthApiGrant newInstance(AuthApiGrantPo po) {
		// Created with new rather than taken from the container, so the instance has no injected
		// DAOs and AuthApiGrant must fetch them itself on first use.
		AuthApiGrant authApiGrant = new AuthApiGrant();
		authApiGrant.setData(po);
		return authApiGrant;
	}

	protected IQueryDao<String, AuthApiGrantPo> getQueryDao() {
		return authApiGrantQueryDao;
	}
}
