/*
 * Query DAO contract for DefaultPartyUserPo records, keyed by String id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

public interface DefaultPartyUserQueryDao extends IQueryDao<String, DefaultPartyUserPo> {
}
