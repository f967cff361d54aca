/*
 * Reads application API authorization records and checks that an apiKey is unique. Single lookups
 * run a named query on AuthAppApiQueryDao. Some then reload the matching row by id through the
 * inherited get, others pass it to transferPo. List lookups go through the inherited findByKey
 * with a pair of query names. getInternalCacheName returns ibps.client, the same name the
 * application and client repositories return.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class AuthAppApiRepositoryImpl extends AbstractRepository<String, AuthAppApiPo, AuthAppApi> implements AuthAppApiRepository {
	@Resource
	private AuthAppApiQueryDao authAppApiQueryDao;
	@Resource
	@Lazy
	private AuthApiGrantRepository authApiGrantRepository;
	
	protected Class<AuthAppApiPo> getPoClass() {
		return AuthAppApiPo.class;
	}

	@Override
	public AuthAppApi newInstance() {
		AuthAppApiPo po = new AuthAppApiPo();
		AuthAppApi authAppApi = new AuthAppApi();
		authAppApi.setData(po);
		return authAppApi;
	}

	@Override
	public AuthAppApi newInstance(AuthAppApiPo po) {
		AuthAppApi authAppApi = new AuthAppApi();
		authAppApi.setData(po);
		return authAppApi;
	}

	protected IQueryDao<String, AuthAppApiPo> getQueryDao() {
		return authAppApiQueryDao;
	}

	public String getInternalCacheName() {
		return "ibps.client";
	}

	@Override
	public List<AuthAppApiPo> findByAppKey(String appKey) {
		// 此处需要注意应用授权的id取值
		return findByKey("findByAppKey", "findIdsByAppKey", appKey);
	}

	/**
	 * Two-step lookup: the getIdByApiKey row is used only for its id, and the full record is then
	 * fetched by get. An empty result returns null without calling get.
	 */
	@Override
	public AuthAppApiPo getByApiKey(String apiKey) {
		AuthAppApiPo po = authAppApiQueryDao.getByKey("getIdByApiKey", b().a("apiKey", apiKey).p());
		if(BeanUtils.isEmpty(po)) {
			return null;
		}
		return this.get(po.getId());
	}

	@Override
	public AuthAppApiPo getByApiUri(String uri) {
		AuthAppApiPo po = authAppApiQueryDao.getByKey("getIdByApiUri", b().a("uri", uri).p());
		if(BeanUtils.isEmpty(po)) {
			return null;
		}
		return this.get(po.getId());
	}

	/**
	 * Uses the same getIdByApiUri query as getByApiUri but asks for a list and keeps only element
	 * 0. An empty list gives null.
	 */
	@Override
	public AuthAppApiPo getFirstByApiUri(String uri) {
		List<AuthAppApiPo> pos = findByKey("getIdByApiUri", "getByApiUri", b().a("uri", uri).p());
		if(BeanUtils.isNotEmpty(pos)) {
			return this.transferPo(pos.get(0));
		}
		return null;
	}

	/**
	 * Passes when no record has this apiKey, or when the record that has it carries the given id.
	 * Example: record a1 saving its own key k1 passes, but any other id, including null for a new
	 * record, finds a1 and throws ILLEGAL_AUTH_API_ALREADY_EXISTS.
	 */
	@Override
	public void exist(String id, String apiKey) {
		AuthAppApiPo po = this.getByApiKey(apiKey);
		if(BeanUtils.isEmpty(po)) {
			return;
		}
		if (po.getId().equals(id)) {
			return;
		}
		throw new BaseException(StateEnum.ILLEGAL_AUTH_API_ALREADY_EXISTS.getCode(), StateEnum.ILLEGAL_AUTH_API_ALREADY_EXISTS.getText());
	}

	/**
	 * Both overloads and getByAppKeyApiUri reuse the getIdByApiUri query with different bound
	 * parameters. They hand the row to transferPo instead of reloading it by id.
	 */
	@Override
	public AuthAppApiPo getByApiMethodPrefixUri(String httpMethod, String apiPrefix, String uri) {
		AuthAppApiPo po = authAppApiQueryDao.getByKey("getIdByApiUri", b().a("httpMethod", httpMethod).a("apiPrefix", apiPrefix).a("uri", uri).p());
		return this.transferPo(po);
	}

	@Override
	public AuthAppApiPo getByApiMethodPrefixUri(String appKey, String httpMethod, String apiPrefix, String uri) {
		AuthAppApiPo po = authAppApiQueryDao.getByKey("getIdByApiUri", b().a("appKey", appKey).a("httpMethod", httpMethod).a("apiPrefix", apiPrefix).a("uri", uri).p());
		return this.transferPo(po);
	}
	
	@Override
	public AuthAppApiPo getByAppKeyApiUri(String appKey, String uri) {
		AuthAppApiPo po = authAppApiQueryDao.getByKey("getIdByApiUri", b().a("appKey", appKey).a("uri", uri).p());
		return this.transferPo(po);
	}

	/**
	 * An empty list returns null rather than an empty list, so callers must check for null.
	 */
	@Override
	public List<AuthAppApiPo> findByApiKeys(List<String> apiKeys) {
		if(apiKeys.isEmpty()) {
			return null;
		}
		return findByKey("findByApiKeys", "", b().a("apiKeys", apiKeys).p());
	}
	
}
