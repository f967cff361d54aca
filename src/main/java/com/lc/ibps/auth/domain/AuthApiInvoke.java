/*
 * Domain object for API invocation records; it gives its DAOs to the AbstractDomain base and adds
 * no behavior of its own.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.auth.persistence.dao.AuthApiInvokeDao;
import com.lc.ibps.auth.persistence.dao.AuthApiInvokeQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import org.springframework.stereotype.Service;

@Service
public class AuthApiInvoke extends AbstractDomain<String, AuthApiInvokePo> {
	@Override
	protected void init() {
	}

	@Override
	protected IQueryDao<String, AuthApiInvokePo> getInternalQueryDao() {
		// Looks the bean up on every call instead of caching it in a field, as AuthApiGrant and
		// AuthApp do.
		return AppUtil.getBean(AuthApiInvokeQueryDao.class);
	}

	@Override
	protected IDao<String, AuthApiInvokePo> getInternalDao() {
		return AppUtil.getBean(AuthApiInvokeDao.class);
	}
}
