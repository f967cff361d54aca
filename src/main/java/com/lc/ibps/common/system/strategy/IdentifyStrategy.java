package com.lc.ibps.common.system.strategy;

import com.lc.ibps.common.system.persistence.entity.IdentityPo;

/**
 * 流水号生成策略
 */
public interface IdentifyStrategy {
	/**
	 * 取该别名的下一个流水号并保存计数；别名不存在时为 null
	 */
	String nextByAlias(String alias);

	/**
	 * 该别名的下一个流水号，不保存计数
	 */
	String testNextByAlias(String alias);

	/**
	 * 按给定流水号定义得出的下一个流水号，不保存计数
	 */
	String testNextMulti(IdentityPo identity);

	/**
	 * 计数回到初始值
	 */
	void recover(IdentityPo identity);
}
