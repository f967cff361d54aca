/*
 * Base write DAO that runs MyBatis statements named namespace.key; create and update first pass
 * the object through a per-DAO unique-property validator.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.validation.UniquePropertyValidator;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;

public abstract class MyBatisDaoImpl<PK, P> implements IDao<PK, P> {
	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;
	/**
	 * One validator per DAO instance, also exposed through uniquePropertyValidator().
	 */
	private final UniquePropertyValidator uniquePropertyValidator = new UniquePropertyValidator();

	protected String statement(String key) {
		// E.g. namespace "a.B" with key "create" gives "a.B.create".
		return getNamespace() + "." + key;
	}

	@Override
	public void create(P p) {
		// If validate throws, no SQL is sent.
		uniquePropertyValidator.validate(p);
		sqlSessionTemplate.insert(statement("create"), p);
	}

	@Override
	public void update(P p) {
		uniquePropertyValidator.validate(p);
		sqlSessionTemplate.update(statement("update"), p);
	}

	@Override
	public void delete(PK id) {
		// The delete statement id is "remove", not "delete".
		sqlSessionTemplate.delete(statement("remove"), id);
	}

	@Override
	public void updateByKey(String key, Object params) {
		sqlSessionTemplate.update(statement(key), params);
	}

	@Override
	public void deleteByKey(String key, Object params) {
		sqlSessionTemplate.delete(statement(key), params);
	}

	@Override
	public UniquePropertyValidator uniquePropertyValidator() {
		return uniquePropertyValidator;
	}
}
