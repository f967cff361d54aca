package com.lc.ibps.common.serv.strategy;

import com.lc.ibps.common.serv.strategy.impl.IbpsSwaggerStrategy;
import com.lc.ibps.common.serv.strategy.impl.RestCloud2SwaggerStrategy;
import com.lc.ibps.common.serv.strategy.impl.RestCloudSwaggerStrategy;

import java.util.HashMap;
import java.util.Map;

public class SwaggerStrategyFactory {
	private static final Map<String, SwaggerStrategy> STRATEGIES = new HashMap<>();

	static {
		STRATEGIES.put("ibps", new IbpsSwaggerStrategy());
		STRATEGIES.put("restCloud", new RestCloudSwaggerStrategy());
		STRATEGIES.put("restCloud2", new RestCloud2SwaggerStrategy());
	}

	/**
	 * @param name 文档格式：ibps、restCloud 或 restCloud2
	 */
	public static SwaggerStrategy get(String name) {
		return STRATEGIES.get(name);
	}
}
