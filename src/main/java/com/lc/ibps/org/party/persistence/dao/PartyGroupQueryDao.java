/*
 * Query DAO used by PartyGroup for group rows, keyed by id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

public interface PartyGroupQueryDao extends IQueryDao<String, PartyGroupPo> {
}
