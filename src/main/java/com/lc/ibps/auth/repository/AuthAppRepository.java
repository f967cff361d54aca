/*
 * Repository for applications; it adds a uniqueness check on appKey, which leaves out the given
 * id, and a lookup by appKey.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.repository.IRepository;

public interface AuthAppRepository extends IRepository<String, AuthAppPo, AuthApp> {
	/**
	 * 检测应用Key是否已被其他应用使用
	 */
	void exist(String id, String appKey);

	/**
	 * AuthApp.deleteByAppKey calls this and treats a null result as meaning no app exists.
	 */
	AuthAppPo getByAppKey(String appKey);
}
