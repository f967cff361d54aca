/*
 * Repository for subsystem nodes, adding an alias usage count that leaves out one id and a subtree
 * lookup by path prefix.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import java.util.List;

public interface SubSystemRepository extends IRepository<String, SubSystemPo, SubSystem> {
	/**
	 * 除此id外使用该别名的子系统个数
	 */
	int isAliasExist(String alias, String id);

	/**
	 * 路径以 path 开头的子系统，含其自身
	 */
	List<SubSystemPo> findByPath(String path);
}
