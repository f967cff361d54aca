/*
 * Read-side DAO for user rights rows, keyed by String ids through IQueryDao, adding no methods.
 */
package com.lc.ibps.org.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;

public interface PartyUserRightsQueryDao extends IQueryDao<String, PartyUserRightsPo> {
}
