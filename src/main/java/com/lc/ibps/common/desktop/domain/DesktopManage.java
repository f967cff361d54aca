/*
 * Domain service for desktop layouts. It resolves its DAOs and repository from the application
 * context the first time each is needed. Its save hook enforces that a group (or, without a group
 * id, the unfiltered set) holds only one default layout, where "Y" in isDef marks the default.
 */
package com.lc.ibps.common.desktop.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.constants.Bool;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;
import com.lc.ibps.common.desktop.repository.DesktopManageRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 桌面管理
 */
@Service
public class DesktopManage extends AbstractDomain<String,DesktopManagePo>{

	private DesktopManageDao desktopManageDao;
	private DesktopManageQueryDao desktopManageQueryDao;

	private DesktopManageRepository desktopManageRepository;

	private DesktopManageDao desktopManageDao(){
		if(this.desktopManageDao == null) {
			this.desktopManageDao =AppUtil.getBean(DesktopManageDao.class);
		}
		return this.desktopManageDao;
	}

	private DesktopManageQueryDao desktopManageQueryDao(){
		if(this.desktopManageQueryDao == null) {
			this.desktopManageQueryDao =AppUtil.getBean(DesktopManageQueryDao.class);
		}
		return this.desktopManageQueryDao;
	}

	private DesktopManageRepository desktopManageRepository(){
		if(this.desktopManageRepository == null) {
			this.desktopManageRepository =AppUtil.getBean(DesktopManageRepository.class);
		}
		return this.desktopManageRepository;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, DesktopManagePo> getInternalDao() {

		return desktopManageDao();
	}

	@Override
	protected IQueryDao<String, DesktopManagePo> getInternalQueryDao() {

		return desktopManageQueryDao();
	}

	@Override
	public String getInternalCacheName() {

		return "ibps.desktop";
	}

	@Override
	@Deprecated
	protected void onSave() {
		super.onSave();
		DesktopManagePo data = getData();
		// The default-layout check runs only when the saved layout is being marked as default.
		if("Y".equals(data.getIsDef())){
			List<String> list = new ArrayList<>();
			// The group filter holds at most one id and stays empty when the layout has no group.
			if(BeanUtils.isNotEmpty(data.getGroupId())){
				list.add(data.getGroupId());
			}
			// This fetches the layouts already flagged as default for that group.
			List<DesktopManagePo> defaultList = desktopManageRepository().getManageLayout(list,Bool.TRUE.value());
			if(BeanUtils.isNotEmpty(defaultList)){
				// With a blank id the layout is new, so any existing default conflicts. On an
				// update, it conflicts if any existing default has another id. For example,
				// defaults [self] pass, while [self, other] throw
				// ERROR_SYSTEM_ORG_ALREADY_DEFAULT_LAYOUT.
				boolean ex = false;
				//新增
				if(StringUtil.isBlank(getId())){
					ex = true;
				}else{
					//更新
					for(DesktopManagePo po:defaultList){
						if(!getId().equals(po.getId())){
							ex = true;
						}
					}
				}
				if(ex){
					throw new BaseException(
							StateEnum.ERROR_SYSTEM_ORG_ALREADY_DEFAULT_LAYOUT.getCode(), StateEnum.ERROR_SYSTEM_ORG_ALREADY_DEFAULT_LAYOUT.getText());
				}
			}
		}
	}
}
