/*
 * Read-query DAO contract for form definition rows; DefaultFormDefService uses it to search the
 * fields text.
 */
package com.lc.ibps.form.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.form.persistence.entity.FormDefPo;

public interface FormDefQueryDao extends IQueryDao<String, FormDefPo> {
}
