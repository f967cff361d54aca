/*
 * Generic repository contract keyed by PK: it returns persistence objects P and builds domain
 * objects D. Each set call that changes how reads behave has a matching remove call.
 */
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;

import java.util.List;

public interface IRepository<PK, P, D> {
	D newInstance();

	D newInstance(P po);

	P get(PK id);

	List<P> findAll();

	List<P> query(QueryFilter filter);

	List<P> findByKey(String statement, String idStatement, Object params);

	/**
	 * 下一次读取不走缓存
	 */
	void setForUpdate();

	void removeForUpdate();

	void setSkipCache();

	void removeSkipCache();

	/**
	 * 读取时不执行 getInternal 填充
	 */
	void setSkipInternal();

	void removeSkipInternal();

	void evict(PK id);
}
