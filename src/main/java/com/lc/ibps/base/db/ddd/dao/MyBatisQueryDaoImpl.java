/*
 * Base read DAO that runs MyBatis select statements named namespace.key; single-row reads take the
 * first row of a list query.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.List;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;

public abstract class MyBatisQueryDaoImpl<PK, P> implements IQueryDao<PK, P> {
	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	protected String statement(String key) {
		return getNamespace() + "." + key;
	}

	@Override
	public P get(PK id) {
		return getByKey("get", id);
	}

	@Override
	public P getByKey(String key, Object params) {
		List<P> list = findByKey(key, params);
		// All matching rows are fetched and the first is kept, so a statement returning several
		// rows does not fail here.
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<P> findByKey(String key, Object params) {
		return sqlSessionTemplate.selectList(statement(key), params);
	}

	@Override
	public Integer countByKey(String key, Object params) {
		// Uses selectOne, so a statement yielding more than one row makes MyBatis throw.
		return sqlSessionTemplate.selectOne(statement(key), params);
	}

	@Override
	public List<P> query(QueryFilter filter) {
		return queryByKey("query", filter);
	}

	@Override
	public List<P> queryByKey(String key, QueryFilter filter) {
		// A null filter passes null parameters.
		return findByKey(key, filter == null ? null : filter.getParams());
	}
}
