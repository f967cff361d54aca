/*
 * Write DAO contract for desktop column records keyed by string id.
 */
package com.lc.ibps.common.desktop.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

public interface DesktopColumnDao extends IDao<String, DesktopColumnPo> {
}
