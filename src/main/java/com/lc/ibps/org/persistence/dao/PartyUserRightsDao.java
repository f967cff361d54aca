/*
 * Write-side DAO for user rights rows, keyed by String ids through IDao, with no methods of its
 * own.
 */
package com.lc.ibps.org.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;

public interface PartyUserRightsDao extends IDao<String, PartyUserRightsPo> {
}
