package com.lc.ibps.common.serv.strategy.impl;

import java.util.Map;

/**
 * ibps 格式：基础路径为 info.apiPrefix
 */
public class IbpsSwaggerStrategy extends AbstractSwaggerStrategy {
	@Override
	@SuppressWarnings("unchecked")
	protected Object getBasePath(Map<String, Object> doc) {
		Map<String, Object> info = (Map<String, Object>) doc.get("info");
		return info == null ? null : info.get("apiPrefix");
	}
}
