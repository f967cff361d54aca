/*
 * MyBatis write DAO for EventPo, whose only task is to name its mapper namespace.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.EventDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

import org.springframework.stereotype.Repository;

@Repository
public class EventDaoImpl extends MyBatisDaoImpl<String, EventPo> implements EventDao {
    @Override
    public String getNamespace() {
        // Same fully qualified class name as EventQueryDaoImpl, so reads and writes share one
        // mapper.
        return EventPo.class.getName();
    }
}
