package com.lc.ibps.form.api;

import com.lc.ibps.cloud.entity.APIResult;

/**
 * 表单定义服务
 */
public interface IFormDefService {
	/**
	 * 是否有表单定义的自动编号字段绑定该流水号别名
	 */
	APIResult<Boolean> aliasIsUseByAutoNumber(String alias);
}
