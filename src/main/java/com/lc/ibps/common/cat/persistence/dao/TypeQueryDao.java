package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

public interface TypeQueryDao extends IQueryDao<String, TypePo> {
	/** 分类中除 id 外持有该 typeKey 的类型数 */
	Integer isKeyExist(String id, String typeKey, String categoryKey);

	/** 同一上级下除 id 外序号为 sn 的类型数 */
	Integer isSnExist(String parentId, Integer sn, String id);

	/** 上级下的最大序号，没有下级时为null */
	Integer getMaxSn(String parentId);
}
