/*
 * Write DAO used by PartyOrgAuth for auth rows, keyed by id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

public interface PartyOrgAuthDao extends IDao<String, PartyOrgAuthPo> {
}
