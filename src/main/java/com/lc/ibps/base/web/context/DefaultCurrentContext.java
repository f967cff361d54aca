/*
 * Spring bean that exposes the thread's user id from ContextUtil through the CurrentContext
 * interface.
 */
package com.lc.ibps.base.web.context;

import com.lc.ibps.api.base.context.CurrentContext;

import org.springframework.stereotype.Component;

@Component
public class DefaultCurrentContext implements CurrentContext {
	@Override
	public String getCurrentUserId() {
		return ContextUtil.getCurrentUserId();
	}
}
