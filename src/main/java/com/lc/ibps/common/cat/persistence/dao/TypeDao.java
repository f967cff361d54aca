/*
 * Write DAO contract for type records keyed by string id.
 */
package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

public interface TypeDao extends IDao<String, TypePo> {
}
