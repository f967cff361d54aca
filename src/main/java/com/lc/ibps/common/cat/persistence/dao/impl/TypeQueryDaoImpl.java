/*
 * MyBatis query DAO for types, sharing the TypePo namespace. Each custom query packs its arguments
 * into a map keyed by parameter name, then runs the named statement through countByKey, which
 * returns one integer.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

import org.springframework.stereotype.Repository;

@Repository
public class TypeQueryDaoImpl extends MyBatisQueryDaoImpl<String, TypePo> implements TypeQueryDao {
    @Override
    public String getNamespace() {
        return TypePo.class.getName();
    }

    @Override
    public Integer isKeyExist(String id, String typeKey, String categoryKey) {
        return countByKey("isKeyExist", new MapBuilder().a("id", id).a("typeKey", typeKey).a("categoryKey", categoryKey).p());
    }

    @Override
    public Integer isSnExist(String parentId, Integer sn, String id) {
        return countByKey("isSnExist", new MapBuilder().a("parentId", parentId).a("sn", sn).a("id", id).p());
    }

    @Override
    public Integer getMaxSn(String parentId) {
        // Passes the bare parent id instead of a map, so the statement receives it as its only
        // parameter.
        return countByKey("getMaxSn", parentId);
    }
}
