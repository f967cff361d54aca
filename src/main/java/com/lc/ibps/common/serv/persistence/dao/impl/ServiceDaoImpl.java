/*
 * MyBatis write DAO for ServicePo, whose only task is to name its mapper namespace.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.ServiceDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import org.springframework.stereotype.Repository;

@Repository
public class ServiceDaoImpl extends MyBatisDaoImpl<String, ServicePo> implements ServiceDao {
    @Override
    public String getNamespace() {
        // Same fully qualified class name as ServiceQueryDaoImpl, so reads and writes share one
        // mapper.
        return ServicePo.class.getName();
    }
}
