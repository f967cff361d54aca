/*
 * Read operations on one persistent type; single, list, count and filter queries each resolve a
 * statement key within getNamespace().
 */
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;

import java.util.List;

/**
 * 查询DAO，语句为 命名空间.key
 */
public interface IQueryDao<PK, P> {
	String getNamespace();

	P get(PK id);

	/**
	 * 第一行，没有时为null
	 */
	P getByKey(String key, Object params);

	List<P> findByKey(String key, Object params);

	Integer countByKey(String key, Object params);

	List<P> query(QueryFilter filter);

	List<P> queryByKey(String key, QueryFilter filter);
}
