/*
 * Repository for desktop layouts that adds a query by group ids and default marker to the generic
 * contract.
 */
package com.lc.ibps.common.desktop.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.desktop.domain.DesktopManage;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;

import java.util.List;

public interface DesktopManageRepository extends IRepository<String, DesktopManagePo, DesktopManage> {
	/** 组列表为空时查全局范围（没有组）的布局 */
	List<DesktopManagePo> getManageLayout(List<String> groupIds, String isDef);
}
