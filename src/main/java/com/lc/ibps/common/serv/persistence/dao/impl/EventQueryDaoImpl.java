/*
 * MyBatis read DAO for EventPo, whose only task is to name its mapper namespace.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

import org.springframework.stereotype.Repository;

@Repository
public class EventQueryDaoImpl extends MyBatisQueryDaoImpl<String, EventPo> implements EventQueryDao {
    @Override
    public String getNamespace() {
        // Same fully qualified class name as EventDaoImpl, so reads and writes share one mapper.
        return EventPo.class.getName();
    }
}
