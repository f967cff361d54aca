/*
 * MyBatis implementation of FormDefQueryDao; statements such as findByFieldsLike are looked up
 * under the FormDefPo class name returned by getNamespace.
 */
package com.lc.ibps.form.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.form.persistence.dao.FormDefQueryDao;
import com.lc.ibps.form.persistence.entity.FormDefPo;

import org.springframework.stereotype.Repository;

@Repository
public class FormDefQueryDaoImpl extends MyBatisQueryDaoImpl<String, FormDefPo> implements FormDefQueryDao {
	@Override
	public String getNamespace() {
		return FormDefPo.class.getName();
	}
}
