/*
 * Read DAO for serial number rules, adding a count of other rules that share an alias, used to
 * keep aliases unique.
 */
package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

public interface IdentityQueryDao extends IQueryDao<String, IdentityPo> {
	/**
	 * 别名相同的其他流水号个数；id 为空时不排除任何行
	 */
	Integer isAliasExist(String alias, String id);
}
