/*
 * Read queries for type records: clash counts for key and sequence number, and the highest
 * sequence number under a parent.
 */
package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

public interface TypeQueryDao extends IQueryDao<String, TypePo> {
    /** 除 id 外的个数 */
    Integer isKeyExist(String id, String typeKey, String categoryKey);

    /** 除 id 外的个数 */
    Integer isSnExist(String parentId, Integer sn, String id);

    Integer getMaxSn(String parentId);
}
