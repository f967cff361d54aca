/*
 * MyBatis read DAO for ServicePo, whose only task is to name its mapper namespace.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import org.springframework.stereotype.Repository;

@Repository
public class ServiceQueryDaoImpl extends MyBatisQueryDaoImpl<String, ServicePo> implements ServiceQueryDao {
    @Override
    public String getNamespace() {
        // Same fully qualified class name as ServiceDaoImpl, so reads and writes share one mapper.
        return ServicePo.class.getName();
    }
}
