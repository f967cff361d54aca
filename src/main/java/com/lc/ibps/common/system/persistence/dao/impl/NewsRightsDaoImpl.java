/*
 * MyBatis write DAO for NewsRightsPo, whose only task is to name its mapper namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.NewsRightsDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;

import org.springframework.stereotype.Repository;

@Repository
public class NewsRightsDaoImpl extends MyBatisDaoImpl<String, NewsRightsPo> implements NewsRightsDao {
	@Override
	public String getNamespace() {
		// Returns the PO's fully qualified class name as the namespace under which its write
		// statements are grouped.
		return NewsRightsPo.class.getName();
	}
}
