/*
 * MyBatis query DAO for String-keyed PartyRoleRightsPo records; the base class runs the queries
 * and this class only names the namespace.
 */
package com.lc.ibps.org.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;

import org.springframework.stereotype.Repository;

/**
 * 流程授权查询持久层接口实现类。
 *
 */
@Repository
public class PartyRoleRightsQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyRoleRightsPo> implements PartyRoleRightsQueryDao {

    /**
     * Same value as the write DAO, so both DAOs share one namespace.
     */
    @Override
    public String getNamespace() {
        return PartyRoleRightsPo.class.getName();
    }
}
