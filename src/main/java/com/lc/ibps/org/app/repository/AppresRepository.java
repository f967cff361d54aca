/*
 * Repository for resource nodes, adding a lookup by system and alias, a sibling order clash check,
 * the largest order under a parent, and a subtree query by path.
 */
package com.lc.ibps.org.app.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import java.util.List;

public interface AppresRepository extends IRepository<String, AppresPo, Appres> {
	AppresPo findBySystemIdAlias(String systemId, String alias);

	/**
	 * 同一父节点下另一资源已用此序号时大于0
	 */
	int isSnExists(AppresPo po);

	/**
	 * 父节点下最大的序号，没有时为0
	 */
	Integer getMaxSn(String type, String parentId);

	/**
	 * 路径含此id的资源，含其自身
	 */
	List<AppresPo> findByPath(String id);
}
