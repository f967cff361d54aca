/*
 * MyBatis write DAO for custom-table advanced query records. Its namespace is the PO class's fully
 * qualified name, the same one the query DAO returns.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.CustomDataAdvancedQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：自定义表格高级查询 DAO接口实现
 * </pre>
 */
@Repository
public class CustomDataAdvancedQueryDaoImpl extends MyBatisDaoImpl<String, CustomDataAdvancedQueryPo> implements CustomDataAdvancedQueryDao {
	@Override
	public String getNamespace() {
		return CustomDataAdvancedQueryPo.class.getName();
	}

}
