/*
 * Repository for saved advanced-query rows; beyond the inherited operations it lists every row a
 * user saved for one data template, matched on both userId and templateKey.
 */
package com.lc.ibps.common.system.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.CustomDataAdvancedQuery;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;

import java.util.List;

public interface CustomDataAdvancedQueryRepository extends IRepository<String, CustomDataAdvancedQueryPo, CustomDataAdvancedQuery> {
	List<CustomDataAdvancedQueryPo> findByUserIdTemplateKey(String userId, String templateKey);
}
