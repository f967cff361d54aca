/*
 * Finds a category by id or by its category key.
 */
package com.lc.ibps.common.cat.repository;

import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

public interface CategoryRepository {
    CategoryPo get(String id);

    CategoryPo getByCateKey(String categoryKey);
}
