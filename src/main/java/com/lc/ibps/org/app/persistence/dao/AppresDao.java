/*
 * Write-side DAO contract for AppresPo resource rows, implemented by AppresDaoImpl.
 */
package com.lc.ibps.org.app.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

public interface AppresDao extends IDao<String, AppresPo> {
}
