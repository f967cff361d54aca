/*
 * Repository for subsystem nodes on AbstractRepository. It supplies the Po class, query DAO and
 * cache name, wraps rows in SubSystem domain objects and forwards its finders to named queries on
 * SubSystemQueryDao.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class SubSystemRepositoryImpl extends AbstractRepository<String, SubSystemPo, SubSystem> implements SubSystemRepository {
	@Resource
	private SubSystemQueryDao subSystemQueryDao;

	@Override
	protected Class<SubSystemPo> getPoClass() {
		return SubSystemPo.class;
	}

	@Override
	protected IQueryDao<String, SubSystemPo> getQueryDao() {
		return subSystemQueryDao;
	}

	@Override
	public SubSystem newInstance() {
		return newInstance(new SubSystemPo());
	}

	@Override
	public SubSystem newInstance(SubSystemPo po) {
		SubSystem domain = new SubSystem();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		// Shares the cache name used by AppresRepositoryImpl.
		return "ibps.res";
	}

	@Override
	public int isAliasExist(String alias, String id) {
		// The count comes from the isAliasExist query, given both the alias and the id to leave
		// out.
		return subSystemQueryDao.countByKey("isAliasExist", b().a("alias", alias).a("id", id).p());
	}

	@Override
	public List<SubSystemPo> findByPath(String path) {
		// Prefix match: path "1.4" returns rows whose path starts with "1.4", such as "1.4" itself
		// and "1.4.9".
		return findByKey("findByPath", null, b().a("path", path + "%").p());
	}
}
