/*
 * Hands out string ids from one shared Snowflake generator, which orders them by time.
 */
package com.lc.ibps.base.framework.id;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;

/**
 * 全局唯一ID
 */
public class UniqueIdUtil {
	private static final Snowflake SNOWFLAKE = IdUtil.getSnowflake(1, 1);

	public static String getId() {
		return SNOWFLAKE.nextIdStr();
	}
}
