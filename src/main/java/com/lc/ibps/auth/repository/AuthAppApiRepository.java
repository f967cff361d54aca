package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

/**
 * Repository for application API grants keyed by String id. Several lookups are kept deprecated
 * beside newer variants that add an appKey or return only the first match.
 */
public interface AuthAppApiRepository extends IRepository<String, AuthAppApiPo,AuthAppApi> {
	/**
	 * 根据应用Key，获取该应用授权的接口列表
	 * @param appKey
	 */
	List<AuthAppApiPo> findByAppKey(String appKey);

	/**
	 * 根据apiKey获取应用授权的接口
	 * @param apiKey
	 * @return
	 */
	AuthAppApiPo getByApiKey(String apiKey);

	/**
	 * 根据apiUri获取应用授权的接口
	 * @param apiUri
	 * @return
	 */
	@Deprecated
	AuthAppApiPo getByApiUri(String apiUri);

	/**
	 * 根据apiUri获取应用授权的接口,第一个
	 * @param apiUri
	 * @return
	 */
	AuthAppApiPo getFirstByApiUri(String apiUri);

	/**
	 * 检测apiKey是否存在
	 * @param id
	 * @param apiKey
	 */
	void exist(String id, String apiKey);

	/**
	 * 根据httpMethod、接口前缀和接口URI，获取应用接口授权信息
	 * @param httpMethod
	 * @param apiPrefix
	 * @param uri
	 * @return
	 */
	@Deprecated
	AuthAppApiPo getByApiMethodPrefixUri(String httpMethod, String apiPrefix, String uri);

	/**
	 * 根据应用Key、httpMethod、接口前缀和接口URI，获取应用接口授权信息
	 * @param appKey
	 * @param httpMethod
	 * @param apiPrefix
	 * @param uri
	 * @return
	 */
	AuthAppApiPo getByApiMethodPrefixUri(String appKey, String httpMethod, String apiPrefix, String uri);

	/**
	 * 根据应用Key和接口URI，获取该应用接口授权信息
	 * @param appKey
	 * @param uri
	 * @return
	 */
	@Deprecated
	AuthAppApiPo getByAppKeyApiUri(String appKey, String uri);

	/**
	 * 根据API key批量获取应用接口授权信息
	 * @param apiKeys
	 * @return
	 */
	List<AuthAppApiPo> findByApiKeys(List<String> apiKeys);
}
