package com.lc.ibps.common.serv.strategy.impl;

import java.util.Map;

/**
 * restCloud 格式（Swagger 2）：基础路径为 basePath
 */
public class RestCloudSwaggerStrategy extends AbstractSwaggerStrategy {
	@Override
	protected Object getBasePath(Map<String, Object> doc) {
		return doc.get("basePath");
	}
}
