/*
 * Domain object for serial-number identifiers. It saves them as a create or an update, hands
 * number recovery to the strategy from IdentifyStrategyFactory, and refuses deletion while a
 * form's auto-number still uses the alias. Its fields carry no injection annotations, and
 * IdentityRepositoryImpl builds instances with new. So each DAO, the repository and the form
 * service is fetched from the container on first use and cached in its field.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.dao.IdentityDao;
import com.lc.ibps.common.system.persistence.dao.IdentityQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.common.system.strategy.IdentifyStrategy;
import com.lc.ibps.common.system.strategy.IdentifyStrategyFactory;
import com.lc.ibps.form.api.IFormDefService;

import java.util.Date;

import org.springframework.stereotype.Service;

/**
 * 流程流水号识别码管理实体类
 * 
 *
 */
@Service
public class Identity extends AbstractDomain<String, IdentityPo> { 
	
	private IdentityDao identityDao;
	
	private IdentityQueryDao identityQueryDao;
	
	private IdentityRepository identityRepository;
	
	private IFormDefService formDefService;
	
	/**
	 * Each accessor below looks up its bean only while the field is null and reuses it afterwards.
	 * Code in this class calls these accessors, never the raw fields, which start out null.
	 */
	private IdentityDao identityDao() {
		if (identityDao == null) {
			identityDao = AppUtil.getBean(IdentityDao.class);
		}
		return identityDao;
	}
	
	private IdentityQueryDao identityQueryDao() {
		if (identityQueryDao == null) {
			identityQueryDao = AppUtil.getBean(IdentityQueryDao.class);
		}
		return identityQueryDao;
	}
	
	private IdentityRepository identityRepository() {
		if (identityRepository == null) {
			identityRepository = AppUtil.getBean(IdentityRepository.class);
		}
		return identityRepository;
	}
	
	private IFormDefService formDefService() {
		if (formDefService == null) {
			formDefService = AppUtil.getBean(IFormDefService.class);
		}
		return formDefService;
	}
	
	@Override
	protected void init() {

	}
	
	@Override
	protected IDao<String, IdentityPo> getInternalDao() {
		return identityDao();
	}
	
	protected IQueryDao<String, IdentityPo> getInternalQueryDao() {
		return identityQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		// Shared with IdentityRepositoryImpl, which returns the same cache name.
		return "ibps.sys";
	}
	
	@Override
	@Deprecated
	public void save(){
		IdentityPo identity = this.getData();
		String id = identity.getId();
		// An empty id means a new record. It gets a generated id and the current date as curData
		// before create.
		if(StringUtil.isEmpty(id)){
			identity.setId(UniqueIdUtil.getId());
			identity.setCurData(new Date());
			this.create();
		}else{
			// With an id, the stored row is loaded first. If no row is found, nothing is created
			// or updated and the call returns silently.
			IdentityPo oldidentity = identityRepository().get(id);
			if(oldidentity!=null){
				// An update keeps the stored row's curData, the date of its last number.
				identity.setCurData(oldidentity.getCurData());
				this.update();
			}
		}
	}
	
	@Override
	public void save(IdentityPo identity){
		String id = identity.getId();
		if(StringUtil.isEmpty(id)){
			identity.setId(UniqueIdUtil.getId());
			identity.setCurData(new Date());
			this.create(identity);
		}else{
			IdentityPo oldidentity = identityRepository().get(id);
			if(oldidentity!=null){
				identity.setCurData(oldidentity.getCurData());
				this.update(identity);
			}
		}
	}
	
	@Deprecated
	public void recover(){
		IdentityPo identity = this.getData();
		IdentifyStrategy identifyStrategy = IdentifyStrategyFactory.get();
		identifyStrategy.recover(identity);
	}
	
	/**
	 * Recovery is fully delegated to the strategy that the factory returns on this call.
	 */
	public void recover(IdentityPo identity){
		IdentifyStrategy identifyStrategy = IdentifyStrategyFactory.get();
		identifyStrategy.recover(identity);
	}
	
	@Override
	protected void deleteInternal(String id) {
		IdentityPo identity = identityQueryDao().get(id);
		if (BeanUtils.isNotEmpty(identity)) {
			String alias = identity.getAlias();
			// 检查表单是否仍引用该流水号
			APIResult<Boolean> isUseResult = formDefService().aliasIsUseByAutoNumber(alias);
			if ( isUseResult.isSuccess() ) {
				if (isUseResult.getData()) {
					throw new BaseException(StateEnum.ERROR_IDENTITIFIER_FORM_REFERENCED_DELETED.getCode()
							, StateEnum.ERROR_IDENTITIFIER_FORM_REFERENCED_DELETED.getText());
				}
				super.deleteInternal(id);
			} else {
				// A failed service call passes its own state and cause into the exception, so
				// nothing is deleted.
				throw new BaseException(isUseResult.getState(), isUseResult.getCause());
			}
		}
	}

}
