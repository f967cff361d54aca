/*
 * Write DAO used by PartyOrg for organization rows.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

public interface PartyOrgDao extends IDao<String, PartyOrgPo> {
}
