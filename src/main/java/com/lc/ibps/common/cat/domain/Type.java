/*
 * Domain object for category types, built on AbstractDomain. It supplies the write DAO and the
 * query DAO, fetched from the Spring context on every call, and names its cache ibps.category.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.dao.TypeDao;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

public class Type extends AbstractDomain<String, TypePo> {
    /**
     * init does no setup; the type needs nothing beyond the DAOs and the cache name below.
     */
    @Override
    protected void init() {
    }

    @Override
    protected IDao<String, TypePo> getInternalDao() {
        return AppUtil.getBean(TypeDao.class);
    }

    @Override
    protected IQueryDao<String, TypePo> getInternalQueryDao() {
        return AppUtil.getBean(TypeQueryDao.class);
    }

    @Override
    public String getInternalCacheName() {
        return "ibps.category";
    }
}
