/*
 * Static lookup of the IdentifyStrategy bean from the application context, for callers that are
 * not injected; each call does a fresh lookup.
 */
package com.lc.ibps.common.system.strategy;

import com.lc.ibps.base.core.util.AppUtil;

public class IdentifyStrategyFactory {
	/**
	 * 容器中的流水号策略（计数保存在流水号表中）
	 */
	public static IdentifyStrategy get() {
		return AppUtil.getBean(IdentifyStrategy.class);
	}
}
