/*
 * Repository for desktop columns that adds a lookup by alias and a total count to the generic
 * contract.
 */
package com.lc.ibps.common.desktop.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

public interface DesktopColumnRepository extends IRepository<String, DesktopColumnPo, DesktopColumn> {
	DesktopColumnPo getByAlias(String alias);

	int getCounts();
}
