/*
 * Category repository that delegates to the query DAO: get by id, and getByCateKey through the
 * mapped statement of that name.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.repository.CategoryRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class CategoryRepositoryImpl implements CategoryRepository {
    @Resource
    private CategoryQueryDao categoryQueryDao;

    @Override
    public CategoryPo get(String id) {
        return categoryQueryDao.get(id);
    }

    @Override
    public CategoryPo getByCateKey(String categoryKey) {
        // Runs the getByCateKey statement with the bare key as its parameter.
        return categoryQueryDao.getByKey("getByCateKey", categoryKey);
    }
}
