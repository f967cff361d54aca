/*
 * MyBatis query DAO for String-keyed PartyUserRightsPo records; the base class runs the queries
 * and this class only names the namespace.
 */
package com.lc.ibps.org.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.persistence.dao.PartyUserRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;

import org.springframework.stereotype.Repository;

/**
 * 流程授权查询持久层接口实现类。
 *
 */
@Repository
public class PartyUserRightsQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserRightsPo> implements PartyUserRightsQueryDao {

    /**
     * Same value as the write DAO, so both DAOs share one namespace.
     */
    @Override
    public String getNamespace() {
        return PartyUserRightsPo.class.getName();
    }
}
