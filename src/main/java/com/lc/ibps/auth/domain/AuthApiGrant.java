/*
 * Domain object for API grants: it gives its DAOs to the AbstractDomain base and adds a bulk
 * delete of grants whose API no longer exists. The DAOs come from the Spring context through
 * AppUtil on first use instead of being injected. AuthApiGrantRepositoryImpl builds instances with
 * new, and such instances get no injection.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.persistence.dao.AuthApiGrantDao;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.Collections;

import org.springframework.stereotype.Service;

@Service
public class AuthApiGrant extends AbstractDomain<String, AuthApiGrantPo> {
	/**
	 * Both DAO fields stay null until their accessor first runs; later calls reuse the cached
	 * bean.
	 */
	private AuthApiGrantDao authApiGrantDao;
	private AuthApiGrantQueryDao authApiGrantQueryDao;

	private AuthApiGrantDao authApiGrantDao() {
		if (authApiGrantDao == null) {
			authApiGrantDao = AppUtil.getBean(AuthApiGrantDao.class);
		}
		return authApiGrantDao;
	}

	private AuthApiGrantQueryDao authApiGrantQueryDao() {
		if (authApiGrantQueryDao == null) {
			authApiGrantQueryDao = AppUtil.getBean(AuthApiGrantQueryDao.class);
		}
		return authApiGrantQueryDao;
	}

	@Override
	protected void init() {
	}

	@Override
	protected IQueryDao<String, AuthApiGrantPo> getInternalQueryDao() {
		return authApiGrantQueryDao();
	}

	@Override
	protected IDao<String, AuthApiGrantPo> getInternalDao() {
		return authApiGrantDao();
	}

	/**
	 * 删除接口已不存在的授权
	 */
	public void deleteNoLinkData() {
		// Runs the named statement deleteNoLinkData with an empty id list and no parameter object,
		// so the statement itself must decide which rows go.
		delete("deleteNoLinkData", Collections.emptyList(), null);
	}
}
