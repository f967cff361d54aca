/*
 * Write operations on one persistent type, each naming a statement within getNamespace();
 * updateByKey and deleteByKey run any named statement.
 */
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.base.framework.validation.UniquePropertyValidator;

/**
 * 写DAO，语句为 命名空间.key
 */
public interface IDao<PK, P> {
	String getNamespace();

	void create(P p);

	void update(P p);

	void delete(PK id);

	void updateByKey(String key, Object params);

	void deleteByKey(String key, Object params);

	UniquePropertyValidator uniquePropertyValidator();
}
