/*
 * MyBatis query DAO for categories; its mapping namespace is the full class name of CategoryPo,
 * which its named statements are scoped to.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

import org.springframework.stereotype.Repository;

@Repository
public class CategoryQueryDaoImpl extends MyBatisQueryDaoImpl<String, CategoryPo> implements CategoryQueryDao {
    @Override
    public String getNamespace() {
        return CategoryPo.class.getName();
    }
}
