/*
 * Query DAO used by PartyPosition for position rows, keyed by String id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

public interface PartyPositionQueryDao extends IQueryDao<String, PartyPositionPo> {
}
