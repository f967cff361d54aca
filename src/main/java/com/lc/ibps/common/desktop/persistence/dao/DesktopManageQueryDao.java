/*
 * Read-only DAO contract for desktop layout records keyed by string id.
 */
package com.lc.ibps.common.desktop.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;

public interface DesktopManageQueryDao extends IQueryDao<String, DesktopManagePo> {
}
