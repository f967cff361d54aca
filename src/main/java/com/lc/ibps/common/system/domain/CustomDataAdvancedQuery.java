/*
 * Spring-managed, transactional domain object for custom-table advanced query records keyed by
 * String. It gives its base class the write DAO and the read DAO and names the cache they use.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.dao.CustomDataAdvancedQueryDao;
import com.lc.ibps.common.system.persistence.dao.CustomDataAdvancedQueryQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;
import com.lc.ibps.common.system.repository.CustomDataAdvancedQueryRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CustomDataAdvancedQuery extends AbstractDomain<String, CustomDataAdvancedQueryPo> {

	@Resource
	private CustomDataAdvancedQueryDao customDataAdvancedQueryDao;
	
	@Resource
	private CustomDataAdvancedQueryQueryDao customDataAdvancedQueryQueryDao;
	
	@Resource
    @Lazy
	private CustomDataAdvancedQueryRepository customDataAdvancedQueryRepository;
	
	@Override
	protected void init() {

	}
	
	@Override
	protected IQueryDao<String, CustomDataAdvancedQueryPo> getInternalQueryDao() {
		return customDataAdvancedQueryQueryDao;
	}
	
	@Override
	protected IDao<String, CustomDataAdvancedQueryPo> getInternalDao() {
		return customDataAdvancedQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Must stay equal to the cache name returned by CustomDataAdvancedQueryRepositoryImpl,
		// which uses the same string.
		return "customDataAdvancedQuery";
	}
	
	
}
