/*
 * Query DAO for user limit rows, also used to look up ids by account.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

public interface PartyUserLimitQueryDao extends IQueryDao<String, PartyUserLimitPo> {
}
