package com.lc.ibps.common.serv.strategy.impl;

import cn.hutool.core.text.StrSpliter;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.strategy.SwaggerStrategy;
import com.lc.ibps.common.serv.vo.SwaggerVo;
import com.lc.ibps.components.httpclient.http.ApacheHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 各格式只在基础路径的位置上不同
 */
@SuppressWarnings("unchecked")
public abstract class AbstractSwaggerStrategy implements SwaggerStrategy {
	/**
	 * 文档中的基础路径，没有时为 null
	 */
	protected abstract Object getBasePath(Map<String, Object> doc);

	@Override
	public List<ServicePo> loadFromSwagger(SwaggerVo swaggerVo) {
		Map<String, Object> doc;
		try {
			doc = JacksonUtil.getDTO(ApacheHttpClient.doGet(swaggerVo.getUrl(), null, null, null), Map.class);
		} catch (Exception e) {
			throw new BaseException(StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getCode(), StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getText(), e);
		}
		List<ServicePo> services = new ArrayList<>();
		Map<String, Object> paths = (Map<String, Object>) doc.get("paths");
		if (paths == null) {
			return services;
		}
		Object base = getBasePath(doc);
		String basePath = base == null ? "/" : base.toString().startsWith("/") ? base.toString() : "/" + base;
		paths.forEach((path, methods) -> ((Map<String, Object>) methods).forEach((method, operation) -> {
			// 与 AuthAppApi.importApi 的API标识相同：方法、基础路径、路径按 / 拆开后以 _ 连接，去掉花括号
			String key = StringUtil.join(StrSpliter.splitPathToArray(method + basePath + path), "_").replaceAll("[{}]", "");
			ServicePo po = new ServicePo();
			po.setKey(key);
			po.setName((String) ((Map<String, Object>) operation).get("summary"));
			po.setBasePath(basePath);
			po.setUrl(path);
			po.setMethod(method);
			services.add(po);
		}));
		return services;
	}
}
