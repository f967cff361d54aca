/*
 * Spring-registered MyBatis query DAO for NewsRightsPo rows; getNamespace returns the Po's fully
 * qualified class name, so its mapper statements must sit under that namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.NewsRightsQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;

import org.springframework.stereotype.Repository;

@Repository
public class NewsRightsQueryDaoImpl extends MyBatisQueryDaoImpl<String, NewsRightsPo> implements NewsRightsQueryDao {
	@Override
	public String getNamespace() {
		return NewsRightsPo.class.getName();
	}
}
