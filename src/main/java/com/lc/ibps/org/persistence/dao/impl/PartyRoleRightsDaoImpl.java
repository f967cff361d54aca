/*
 * MyBatis write DAO for String-keyed PartyRoleRightsPo records; its only own logic is the
 * statement namespace.
 */
package com.lc.ibps.org.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsDao;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;

import org.springframework.stereotype.Repository;

/**
 * 流程授权持久层接口实现类。
 *
 */
@Repository
public class PartyRoleRightsDaoImpl extends MyBatisDaoImpl<String, PartyRoleRightsPo> implements PartyRoleRightsDao {

    /**
     * The PO's fully qualified class name, matching the namespace of the role rights query DAO.
     */
    @Override
    public String getNamespace() {
        return PartyRoleRightsPo.class.getName();
    }
}
