/*
 * MyBatis read DAO for custom-table advanced query records. It returns the same namespace as the
 * write DAO, the PO class's fully qualified name, so reads and writes share one statement
 * namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.CustomDataAdvancedQueryQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：自定义表格高级查询 DAO接口实现
 * </pre>
 */
@Repository
public class CustomDataAdvancedQueryQueryDaoImpl extends MyBatisQueryDaoImpl<String, CustomDataAdvancedQueryPo> implements CustomDataAdvancedQueryQueryDao {
	@Override
	public String getNamespace() {
		return CustomDataAdvancedQueryPo.class.getName();
	}

}
