package com.lc.ibps.common.cat.repository;

import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

public interface CategoryRepository {
	CategoryPo get(String id);

	/** key 对应的分类，没有时为null */
	CategoryPo getByCateKey(String categoryKey);
}
