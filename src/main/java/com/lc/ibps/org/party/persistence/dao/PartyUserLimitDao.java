/*
 * Write DAO used by PartyUserLimit for limit rows, keyed by id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

public interface PartyUserLimitDao extends IDao<String, PartyUserLimitPo> {
}
