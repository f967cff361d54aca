/*
 * Imports API definitions from a Swagger-style JSON document fetched over HTTP, storing them as
 * app and API records, and copies resource-level API grants onto a role. importApi downloads the
 * document and reads info (title, appId, apiPrefix) and paths. In cover mode it first deletes the
 * app's APIs and the app itself. It then makes sure the app exists, builds one API record for each
 * path and HTTP method not already stored, saves them in one batch, and removes orphaned grant
 * data. DAOs and repositories are looked up from the application context on first use and cached
 * in fields.
 */
package com.lc.ibps.auth.domain;

import cn.hutool.core.text.StrSpliter;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.auth.constants.ApiImportType;
import com.lc.ibps.auth.constants.ApiScope;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.dao.AuthAppApiDao;
import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.components.httpclient.http.ApacheHttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.http.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AuthAppApi extends AbstractDomain<String,AuthAppApiPo>{
	private static final Logger LOGGER = LoggerFactory.getLogger(AuthAppApi.class);
	
	/**
	 * These fields start null and are filled on first use by the matching accessor methods below,
	 * so always reach them through those accessors.
	 */
	private AuthAppApiDao authAppApiDao;
	private AuthAppApiQueryDao authAppApiQueryDao;
	private AuthApiGrantRepository authApiGrantRepository;
	private AuthAppRepository authAppRepository;
	private AuthAppApiRepository authAppApiRepository;
	
	/**
	 * Self-reference injected by the container; createBatch is called through it instead of
	 * through this, so the call goes through the container-managed bean.
	 */
	@Resource
	private AuthAppApi authAppApi;
	@Resource
	private AuthApiGrant authApiGrant;
	@Resource
	private AuthApp authApp;

	/**
	 * Returns the cached DAO, fetching it with AppUtil.getBean only on the first call; the other
	 * accessors follow the same pattern.
	 */
	private AuthAppApiDao authAppApiDao(){
		if(authAppApiDao == null){
			authAppApiDao = AppUtil.getBean(AuthAppApiDao.class);
		}
		
		return authAppApiDao;
	}
	
	private AuthAppApiQueryDao authAppApiQueryDao(){
		if(authAppApiQueryDao == null){
			authAppApiQueryDao = AppUtil.getBean(AuthAppApiQueryDao.class);
		}
		
		return authAppApiQueryDao;
	}
	
	private AuthApiGrantRepository authApiGrantRepository(){
		if(authApiGrantRepository == null){
			authApiGrantRepository = AppUtil.getBean(AuthApiGrantRepository.class);
		}
		
		return authApiGrantRepository;
	}
	
	private AuthAppRepository authAppRepository(){
		if(authAppRepository == null){
			authAppRepository = AppUtil.getBean(AuthAppRepository.class);
		}
		
		return authAppRepository;
	}
	
	private AuthAppApiRepository authAppApiRepository(){
		if(authAppApiRepository == null){
			authAppApiRepository = AppUtil.getBean(AuthAppApiRepository.class);
		}
		
		return authAppApiRepository;
	}
	
	
	@Override
	protected void init() {
		
	}
	
	@Override
	protected IQueryDao<String, AuthAppApiPo> getInternalQueryDao() {
		return authAppApiQueryDao();
	}

	@Override
	protected IDao<String, AuthAppApiPo> getInternalDao() {
		return authAppApiDao();
	}

	@Override
	public String getInternalCacheName() {
		// Same cache name as AuthClient, so both domains share one cache.
		return "ibps.client";
	}

	/**
	 * 导入API
	 * @param url
	 */
	public void importApi(String url,String mode,Header ... headers){
		String data="{}";
		try {
			 // Any failure of the GET, whatever its cause, is rethrown as a BaseException carrying
			 // the illegal-swagger-address state.
			 data=ApacheHttpClient.doGet(url, null, null, null,headers);
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug("Swagger data ==> {}",data);
			}
		} catch (Exception e) {
			throw new BaseException(StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getCode(),StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getText(), e);
		}
		//解析API数据
		Map<String,Object> apiData = JacksonUtil.getDTO(data, Map.class);
		
		// An empty document, or one without paths, imports nothing and returns before the
		// cover-mode deletion can run.
		if(BeanUtils.isEmpty(apiData)) return;
		
		if(!apiData.containsKey("paths")) return;
		
		// The document must carry an info object; if it is missing, the title lookup below throws
		// a NullPointerException.
		Map<String,Object> infoData =(Map<String, Object>) apiData.get("info");
		
		String title = (String) infoData.get("title");
		
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("App name ==> {}",title);
		}
		
		String appId = (String) infoData.get("appId");
		
		// Falls back to "/" when the document declares no apiPrefix, then normalizes it so stored
		// prefixes have one consistent form.
		String apiPrefix=Optional.ofNullable(infoData.get("apiPrefix")).orElse("/").toString();
		
		apiPrefix=compliePrefix(apiPrefix);
		
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("App key {} api prefix {}",appId,apiPrefix);
		}
		
		// Cover mode deletes the APIs and the app before the lookup below, so the lookup finds
		// nothing and the app is rebuilt from the title. Any other mode keeps existing records and
		// only adds the missing APIs.
		if(ApiImportType.COVER.getValue().equals(mode)){
			//先删除原关联的权限数据
			deleteByAppKey(appId);
			//删除相关应用, 后面会重建该应用
			authApp.deleteByAppKey(appId);
		}
		
		//API所属应用
		AuthAppPo appPo = authAppRepository().getByAppKey(appId);
		
		if(BeanUtils.isEmpty(appPo)) {
			appPo = new AuthAppPo();
			appPo.setAppKey(appId);
			appPo.setAppName(title);
			appPo.setAppDesc(title);
			// When no user is logged in, the creator is recorded as "-1".
			if(StringUtil.isBlank(ContextUtil.getCurrentUserId())) {
				appPo.setCreateBy("-1");
			}
			authApp.create(appPo);
			
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug("Create app {} name {}",appId, title);
			}
		}
		
		//API默认限制
		String limit = AppUtil.getProperty("auth.app.api.limit", "120");
		//最大测试次数
		String testLimit = AppUtil.getProperty("auth.app.api.test.limit", "60");
		
		//解析API
		Map<String,Object> pathsData =(Map<String, Object>) apiData.get("paths");
		Set<String> pathSet = pathsData.keySet();
		List<AuthAppApiPo> newApis = new ArrayList<>();
		// Each path maps to an object keyed by HTTP method, and each method entry becomes its own
		// API record.
		for(String path : pathSet){
			String apiName = path;
			Map<String,Object> pathMap = (Map<String, Object>) pathsData.get(path);
			Set<String> pathKeySet = pathMap.keySet();
			String submitCtrl="N";
			for(String pathKey : pathKeySet){
				Map<String,Object> methodMap = (Map<String, Object>) pathMap.get(pathKey);
				// The name and submit flag come from the current method's entry, so two methods on
				// one path get their own names; submitCtrl defaults to "N".
				apiName=(String) methodMap.get("summary");
				submitCtrl=(String) methodMap.getOrDefault("submitCtrl", "N");
				// Example: pathKey "get", prefix "/demo", path "/user/{id}" gives
				// "get/demo/user/{id}", which is split into get, demo, user, {id}, joined to
				// "get_demo_user_{id}" and stripped of braces to "get_demo_user_id".
				String[] pathArray = StrSpliter.splitPathToArray(pathKey+apiPrefix + path);
				String apiKey = StringUtil.join(pathArray, "_");
				apiKey=apiKey.replaceAll("\\{", "").replaceAll("\\}", "");
				//根据appId,method, prefix,uri检查API记录是否已导入
				AuthAppApiPo apiPo = authAppApiRepository().getByApiMethodPrefixUri(appId, pathKey, apiPrefix, path);
				if(BeanUtils.isEmpty(apiPo)) {
					apiPo = new AuthAppApiPo();
					apiPo.setAppKey(appId);
					apiPo.setApiKey(apiKey);
					apiPo.setApiPrefix(apiPrefix);
					apiPo.setHttpMethod(pathKey);
					apiPo.setApiUri(path);
					apiPo.setApiName(apiName);
					apiPo.setScope(ApiScope.AUTH.getValue());
					apiPo.setLimit(Long.valueOf(limit));
					apiPo.setTestLimit(Long.valueOf(testLimit));
					apiPo.setApiDesc(apiName);
					apiPo.setSubmitCtrl(submitCtrl);
					if(StringUtil.isBlank(ContextUtil.getCurrentUserId())) {
						apiPo.setCreateBy("-1");
					}
					newApis.add(apiPo);
					if(LOGGER.isDebugEnabled()){
						LOGGER.debug("Create app {} api {} name {} path {}", appId, apiKey, apiName, path);
					}
				}
			}
		}
		// Saved in a single batch, and only when at least one API is new.
		if(BeanUtils.isNotEmpty(newApis)) {
			authAppApi.createBatch(newApis);
			if(LOGGER.isInfoEnabled()){
				LOGGER.info("Created app {} api of {} ", appId, newApis.size());
			}
		}
		//清除废数据
		authApiGrant.deleteNoLinkData();
	}
	
	
	/**
	 * 根据应用Key删除API，级联删除权限
	 * @param appKey
	 */
	private void deleteByAppKey(String appKey){
		// Collects the ids of every API under the app and passes them, together with appKey, to
		// the inherited delete under the "deleteByAppKey" key; an app with no APIs triggers no
		// delete.
		List<AuthAppApiPo> authAppApis = authAppApiRepository().findByAppKey(appKey);
		if(BeanUtils.isNotEmpty(authAppApis)){
			List<String> ids=new ArrayList<>();
			for(AuthAppApiPo po:authAppApis){
				ids.add(po.getId());
			}
			delete("deleteByAppKey", ids, appKey);
		}
	}
	
	
	/**
	 *  将资源权限同步至角色权限
	 * @param roleAlias
	 * @param grantKeys
	 */
	public void resSynToRole(String roleAlias,List<String> grantKeys) {
		//将资源权限同步至角色权限
		Set<String> apiKeysByRes = new HashSet<>();
		Set<String> apiKeysByRole = new HashSet<>();
		// API keys granted to any of the given resource keys with grant type RES, queried with the
		// current time as nowTime.
		List<AuthApiGrantPo> apiGrantPosByRes=authApiGrantRepository().findByKey("findByGrantTypeGrantKeys","",b().a("grantKeys", grantKeys).a("grantType", ApiGrantType.RES.getValue()).a("nowTime", new Date()).p());
		apiGrantPosByRes.forEach(authApiGrantPo->{
			apiKeysByRes.add(authApiGrantPo.getApiKey());
		});
		// API keys the role already holds through ROLE grants, queried the same way.
		List<AuthApiGrantPo> apiGrantPosByRole=authApiGrantRepository().findByKey("findByGrantTypeGrantKey","",b().a("grantKey", roleAlias).a("grantType", ApiGrantType.ROLE.getValue()).a("nowTime", new Date()).p());
		apiGrantPosByRole.forEach(authApiGrantPo->{
			apiKeysByRole.add(authApiGrantPo.getApiKey());
		});
		// Set difference, so only grants the role lacks are created. Example: resources give
		// {a,b,c} and the role has {b}, which leaves {a,c}.
		apiKeysByRes.removeAll(apiKeysByRole);
		// The parameter is reassigned to a new list of API keys, so the caller's list is not
		// changed.
		grantKeys=new ArrayList<String>(apiKeysByRes);
		// Returns early when the role already covers every key, so no lookup or batch insert runs.
		if(grantKeys.isEmpty()) {
			return;
		}
		List<AuthAppApiPo> pos = authAppApiRepository().findByApiKeys(grantKeys);
		// The expiry offset defaults to 3; new grants expire that many years from now.
		int expriePlus=AppUtil.getProperty("auth.app.api.exprie",Integer.class,3);
		Date exprie=DateUtil.addYears(new Date(), expriePlus);
		List<AuthApiGrantPo> datas = new ArrayList<AuthApiGrantPo>();
		pos.forEach(authAppApiPo->{
			AuthApiGrantPo po = new AuthApiGrantPo();
			po.setAppKey(authAppApiPo.getAppKey());
			po.setApiKey(authAppApiPo.getApiKey());
			po.setApiUrl(authAppApiPo.getApiUri());
			po.setLimit(authAppApiPo.getLimit());
			po.setTestLimit(authAppApiPo.getTestLimit());
			po.setGrantKey(roleAlias);
			po.setGrantType(ApiGrantType.ROLE.getValue());
			po.setStatus(ClientStatus.EFFECT.getValue());
			if(BeanUtils.isEmpty(po.getExpireTime())) {
				po.setExpireTime(exprie);
			}
			datas.add(po);
		});
		// Every new grant is saved in one batch as type ROLE with status EFFECT, bound to
		// roleAlias.
		authApiGrant.createBatch(datas);
	}
	
	/**
	 * 接口前缀规范化：确保接口前缀不包含//，并且/结尾的都不要/，且都是/开始的
	 * @param apiPrefix
	 * @return
	 */
	private static String compliePrefix(String apiPrefix) {
		// Repeats until no double slash remains, because one pass over "///" still leaves "//".
		// Example: "demo//api/" becomes "demo/api/", then "demo/api", then "/demo/api".
		while(apiPrefix.contains("//")) {
			apiPrefix=apiPrefix.replaceAll("//","/");
		}
		//结尾的一定不要/，但是/除外，因为/去掉就变成了空。空在找接口的时候是有问题的
		if(!apiPrefix.equals("/")&&apiPrefix.endsWith("/")) {
			apiPrefix=apiPrefix.substring(0,apiPrefix.length()-1);
		}
		if(!apiPrefix.startsWith("/")) {
			apiPrefix="/"+apiPrefix;
		}
		return apiPrefix;
	}
	
}
