/*
 * MyBatis write DAO for String-keyed PartyUserRightsPo records; its only own logic is the
 * statement namespace.
 */
package com.lc.ibps.org.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.persistence.dao.PartyUserRightsDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;

import org.springframework.stereotype.Repository;

/**
 * 流程授权持久层接口实现类。
 *
 */
@Repository
public class PartyUserRightsDaoImpl extends MyBatisDaoImpl<String, PartyUserRightsPo> implements PartyUserRightsDao {

    /**
     * The PO's fully qualified class name, matching the namespace of the user rights query DAO.
     */
    @Override
    public String getNamespace() {
        return PartyUserRightsPo.class.getName();
    }
}
