package com.lc.ibps.common.desktop.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

public interface DesktopColumnRepository extends IRepository<String, DesktopColumnPo, DesktopColumn> {
	/** 别名对应的栏目，没有时为null */
	DesktopColumnPo getByAlias(String alias);

	/** 栏目总数 */
	int getCounts();
}
