/*
 * Write-side DAO for role rights rows, keyed by String ids through IDao, with no methods of its
 * own.
 */
package com.lc.ibps.org.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;

public interface PartyRoleRightsDao extends IDao<String, PartyRoleRightsPo> {
}
