/*
 * Handles party levels by giving AbstractDomain's generic create, update, delete and query logic
 * the level DAO pair. It uses its own cache name "ibps.level" instead of the "ibps.party" cache
 * shared by the other party domain objects.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyLevelDao;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import org.springframework.stereotype.Service;

@Service
public class PartyLevel extends AbstractDomain<String, PartyLevelPo> {
	protected void init() {
	}

	protected IDao<String, PartyLevelPo> getInternalDao() {
		return AppUtil.getBean(PartyLevelDao.class);
	}

	protected IQueryDao<String, PartyLevelPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyLevelQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.level";
	}
}
