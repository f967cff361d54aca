/*
 * Domain object for applications: it gives the AbstractDomain base its lazily fetched DAOs and a
 * cache name, and it deletes an application together with its API grants by app key. The DAO
 * fields are filled from the Spring context the first time they are needed.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.persistence.dao.AuthAppDao;
import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.Collections;

import org.springframework.stereotype.Service;

@Service
public class AuthApp extends AbstractDomain<String, AuthAppPo> {
	private AuthAppDao authAppDao;
	private AuthAppQueryDao authAppQueryDao;

	private AuthAppDao authAppDao() {
		if (authAppDao == null) {
			authAppDao = AppUtil.getBean(AuthAppDao.class);
		}
		return authAppDao;
	}

	private AuthAppQueryDao authAppQueryDao() {
		if (authAppQueryDao == null) {
			authAppQueryDao = AppUtil.getBean(AuthAppQueryDao.class);
		}
		return authAppQueryDao;
	}

	@Override
	protected void init() {
	}

	@Override
	protected IQueryDao<String, AuthAppPo> getInternalQueryDao() {
		return authAppQueryDao();
	}

	@Override
	protected IDao<String, AuthAppPo> getInternalDao() {
		return authAppDao();
	}

	@Override
	public String getInternalCacheName() {
		// A fixed cache name that the base class uses for this domain.
		return "ibps.client";
	}

	/**
	 * 删除应用及该应用的接口授权
	 */
	public void deleteByAppKey(String appKey) {
		// The grants are deleted first, whether or not the app exists, so a key with no app row
		// still has its grants cleared.
		AppUtil.getBean(AuthApiGrant.class).delete("deleteByAppKey", Collections.emptyList(), appKey);
		AuthAppPo po = AppUtil.getBean(AuthAppRepository.class).getByAppKey(appKey);
		// When no app has this key, nothing more happens and no error is raised; when an app is
		// found, it is deleted by its id.
		if (po != null) {
			delete(po.getId());
		}
	}
}
