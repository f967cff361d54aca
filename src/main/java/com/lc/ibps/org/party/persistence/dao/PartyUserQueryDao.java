/*
 * Query DAO used by PartyUser for user rows, keyed by id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

public interface PartyUserQueryDao extends IQueryDao<String, PartyUserPo> {
}
