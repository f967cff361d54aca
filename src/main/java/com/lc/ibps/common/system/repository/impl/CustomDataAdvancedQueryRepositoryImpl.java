/*
 * Repository for custom-table advanced query records. It reads through the query DAO and gets its
 * domain objects from the Spring container. It also finds one user's saved queries for one
 * template.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.CustomDataAdvancedQuery;
import com.lc.ibps.common.system.persistence.dao.CustomDataAdvancedQueryQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;
import com.lc.ibps.common.system.repository.CustomDataAdvancedQueryRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：自定义表格高级查询 处理实现类
 * </pre>
 */
@Repository
public class CustomDataAdvancedQueryRepositoryImpl extends AbstractRepository<String, CustomDataAdvancedQueryPo, CustomDataAdvancedQuery> implements CustomDataAdvancedQueryRepository{
	@Resource
	private CustomDataAdvancedQueryQueryDao customDataAdvancedQueryQueryDao;

	@Override
	public String getInternalElasticsearchIndex() {
		return "ibps_cust_data_adva";
	}
	
	@Override
	public CustomDataAdvancedQuery newInstance() {
		// Taking the instance from the container gets its @Resource DAOs injected, unlike
		// constructing it with new.
		return AppUtil.getBean(CustomDataAdvancedQuery.class);
	}
	
	@Override
	public CustomDataAdvancedQuery newInstance(CustomDataAdvancedQueryPo po) {
		// The po argument is not used, so the returned domain object holds none of its data.
		return newInstance();
	}
	
	@Override
	protected IQueryDao<String, CustomDataAdvancedQueryPo> getQueryDao() {
		return customDataAdvancedQueryQueryDao;
	}
	
	@Override
	public String getInternalCacheName() {
		// Must match the cache name returned by the CustomDataAdvancedQuery domain class.
		return "customDataAdvancedQuery";
	}

	@Override
	protected Class<CustomDataAdvancedQueryPo> getPoClass() {
		return CustomDataAdvancedQueryPo.class;
	}

	@Override
	public List<CustomDataAdvancedQueryPo> findByUserIdTemplateKey(
			String userId, String templateKey) {
		// The parameter map is built with b().a(...).p() from userId and templateKey, and
		// findByKey receives it together with two statement names.
		return findByKey("findByUserIdTemplateKey", "findIdsByUserIdTemplateKey", b().a("userId", userId).a("templateKey", templateKey).p());
	}
	
	
}
