/*
 * MyBatis read DAO for IdentityPo that names its mapper namespace and adds one count query for
 * alias clashes.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.IdentityQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

import org.springframework.stereotype.Repository;

@Repository
public class IdentityQueryDaoImpl extends MyBatisQueryDaoImpl<String, IdentityPo> implements IdentityQueryDao {
	@Override
	public String getNamespace() {
		// Same fully qualified class name as IdentityDaoImpl, so reads and writes share one
		// mapper.
		return IdentityPo.class.getName();
	}

	@Override
	public Integer isAliasExist(String alias, String id) {
		// The map keys alias and id must match the isAliasExist statement; a result of 0 means the
		// alias is free, for example when saving a rule under its own id.
		return countByKey("isAliasExist", new MapBuilder().a("alias", alias).a("id", id).p());
	}
}
