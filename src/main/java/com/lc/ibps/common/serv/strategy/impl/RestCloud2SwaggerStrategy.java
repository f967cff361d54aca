package com.lc.ibps.common.serv.strategy.impl;

import java.util.List;
import java.util.Map;

/**
 * restCloud2 格式（OpenAPI 3）：基础路径为 servers[0].url
 */
public class RestCloud2SwaggerStrategy extends AbstractSwaggerStrategy {
	@Override
	@SuppressWarnings("unchecked")
	protected Object getBasePath(Map<String, Object> doc) {
		List<Map<String, Object>> servers = (List<Map<String, Object>>) doc.get("servers");
		return servers == null || servers.isEmpty() ? null : servers.get(0).get("url");
	}
}
