/*
 * Manages client records: approval, rejection, secret reset and a yearly renewal of the system
 * client's expiry. Each batch method reads each row by id between setForUpdate and removeForUpdate
 * on the repository. It then hands the row to a single-record variant that requires pending
 * status, stamps the auditor, time and cause, saves the row and returns its creator id. The
 * deprecated variants work on the domain's held data through setData, getData and update(), while
 * the newer ones take the record explicitly and call update(po). Renewal runs for the current data
 * source and then for every passed tenant, switching tenant and data source for each one and
 * restoring them afterwards.
 */
package com.lc.ibps.auth.domain;

import cn.hutool.core.date.DateUtil;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.dao.AuthClientDao;
import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.LogUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.saas.context.TenantContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AuthClient extends AbstractDomain<String,AuthClientPo>{
	private final static Logger LOGGER = LoggerFactory.getLogger(AuthClient.class);
	/**
	 * Fixed reason stored on every approved client; rejections take their reason from the caller.
	 */
	private final static String cause="审核通过！";
	/**
	 * Filled on first use by the accessor methods below through AppUtil.getBean, then reused.
	 */
	private AuthClientDao authClientDao;
	private AuthClientQueryDao authClientQueryDao;
	private AuthClientRepository authClientRepository;
	
	private AuthClientDao authClientDao(){
		if(authClientDao == null){
			authClientDao = AppUtil.getBean(AuthClientDao.class);
		}
		
		return authClientDao;
	}
	
	private AuthClientQueryDao authClientQueryDao(){
		if(authClientQueryDao == null){
			authClientQueryDao = AppUtil.getBean(AuthClientQueryDao.class);
		}
		
		return authClientQueryDao;
	}
	
	private AuthClientRepository authClientRepository(){
		if(authClientRepository == null){
			authClientRepository = AppUtil.getBean(AuthClientRepository.class);
		}
		
		return authClientRepository;
	}
	
	@Override
	protected void init() {
		
	}
	
	@Override
	protected IQueryDao<String, AuthClientPo> getInternalQueryDao() {
		return authClientQueryDao();
	}

	@Override
	protected IDao<String, AuthClientPo> getInternalDao() {
		return authClientDao();
	}

	@Override
	public String getInternalCacheName() {
		// Same cache name as AuthAppApi, so the two domains share one cache.
		return "ibps.client";
	}
	
	/**
	 * 审核
	 * @param currentUserId 当前用户ID
	 * @return 用户ID
	 */
	@Deprecated
	public String audit(String currentUserId) {
		// Works on the record placed earlier with setData, which is how the deprecated batch audit
		// feeds it; with no held record it returns null and saves nothing.
		AuthClientPo po = getData();
		if(BeanUtils.isEmpty(po)) {
			return null;
		}
		//必须处于待审核状态
		if(!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getCode(), StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getText());
		}
		po.setStatus(ClientStatus.EFFECT.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		//审核通过
		po.setCause(cause);
		update();
		// Returns the creator's id, which the batch variants collect.
		return po.getCreateBy();
	}
	

	/**
	 * 审核
	 * @param currentUserId 当前用户ID
	 * @param po 客户端信息
	 * @return 用户ID
	 */
	public String audit(String currentUserId,AuthClientPo po) {
		// Same rules as the held-data variant, but the passed record is changed in place and saved
		// with update(po).
		if(BeanUtils.isEmpty(po)) {
			return null;
		}
		//必须处于待审核状态
		if(!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getCode(), StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getText());
		}
		po.setStatus(ClientStatus.EFFECT.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		//审核通过
		po.setCause(cause);
		update(po);
		return po.getCreateBy();
	}
	
	/**
	 * 审核
	 * @param currentUserId 当前用户ID
	 * @param ids 待审核ID集合
	 * @param expireTime 待审核的参数有效期，可为空
	 * @return 用户ID集合
	 */
	@Deprecated
	public List<String> audit(String currentUserId,String[] ids, Date expireTime) {
		if(BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<>();
		String uid=null;
		AuthClientPo po=null;
		for(String id:ids) {
			// 检查为上锁状态，否则上锁 
			authClientRepository().setForUpdate();
			try {
				po = authClientRepository().get(id);
			} finally {
				// 释放行锁
				authClientRepository().removeForUpdate();
			}
			// A given expiry overrides the stored one before approval; a null expiry keeps it.
			if(BeanUtils.isNotEmpty(po) && BeanUtils.isNotEmpty(expireTime)) {
				po.setExpireTime(expireTime);
			}
			// Hands the record to the held-data audit; an unknown id gives an empty record, so
			// audit returns null and the id is skipped.
			this.setData(po);
			uid=audit(currentUserId);
			// Ids with no record or no creator add nothing, so the result can be shorter than ids.
			// A non-pending id throws and ends the loop.
			if(StringUtil.isNotEmpty(uid)) {
				uids.add(uid);
			}
		}
		return uids;
	}
	
	/**
	 * 审核
	 * @param currentUserId 当前用户ID
	 * @param ids 待审核ID集合
	 * @param expireTime 待审核的参数有效期，可为空
	 * @param po 客户端信息
	 * @return 用户ID集合
	 */
	public List<String> audit(String currentUserId,String[] ids, Date expireTime,AuthClientPo po) {
		if(BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<>();
		String uid=null;
		for(String id:ids) {
			// 检查为上锁状态，否则上锁 
			authClientRepository().setForUpdate();
			try {
				po = authClientRepository().get(id);
			} finally {
				// 释放行锁
				authClientRepository().removeForUpdate();
			}
			if(BeanUtils.isNotEmpty(po) && BeanUtils.isNotEmpty(expireTime)) {
				po.setExpireTime(expireTime);
			}
			uid=audit(currentUserId,po);
			if(StringUtil.isNotEmpty(uid)) {
				uids.add(uid);
			}
		}
		return uids;
	}
	
	/**
	 * 审核
	 * @param currentUserId 当前用户
	 * @param cause 理由
	 * @return 用户ID
	 */
	@Deprecated
	public String reject(String currentUserId,String cause, Date expireTime) {
		AuthClientPo po = getData();
		if(BeanUtils.isEmpty(po)) {
			return null;
		}
		//必须处于待审核状态
		if(!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getCode(), StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getText());
		}
		// Rejection sets NOPASS, uses the caller's reason, and changes the expiry only when one is
		// given.
		po.setStatus(ClientStatus.NOPASS.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		po.setCause(cause);
		if(BeanUtils.isNotEmpty(expireTime)) {
			po.setExpireTime(expireTime);
		}
		update();
		return po.getCreateBy();
	}
	
	/**
	 * 审核
	 * @param currentUserId 当前用户
	 * @param cause 理由
	 * @return 用户ID
	 */
	public String reject(String currentUserId,String cause, Date expireTime,AuthClientPo po) {
		// Same as the held-data reject, but it changes and saves the record passed in.
		if(BeanUtils.isEmpty(po)) {
			return null;
		}
		//必须处于待审核状态
		if(!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getCode(), StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getText());
		}
		po.setStatus(ClientStatus.NOPASS.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		po.setCause(cause);
		if(BeanUtils.isNotEmpty(expireTime)) {
			po.setExpireTime(expireTime);
		}
		update(po);
		return po.getCreateBy();
	}
	
	/**
	 * 审批
	 * @param currentUserId 当前用户
	 * @param ids 待审核ID集合
	 * @param cause 理由
	 * @return 用户ID
	 */
	@Deprecated
	public List<String> reject(String currentUserId,String[] ids, String cause, Date expireTime) {
		if(BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<>();
		String uid=null;
		AuthClientPo po=null;
		for(String id:ids) {
			// 检查为上锁状态，否则上锁 
			authClientRepository().setForUpdate();
			try {
				po = authClientRepository().get(id);
			} finally {
				// 释放行锁
				authClientRepository().removeForUpdate();
			}
			// Unlike the batch audit, the expiry is applied inside reject rather than in this
			// loop.
			setData(po);
			uid=reject(currentUserId,cause, expireTime);
			if(StringUtil.isNotEmpty(uid)) {
				uids.add(uid);
			}
		}
		return uids;
	}
	
	/**
	 * 审批
	 * @param currentUserId 当前用户
	 * @param ids 待审核ID集合
	 * @param cause 理由
	 * @return 用户ID
	 */
	public List<String> reject(String currentUserId,String[] ids, String cause, Date expireTime,AuthClientPo po) {
		if(BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}
		List<String> uids = new ArrayList<>();
		String uid=null;
		for(String id:ids) {
			// 检查为上锁状态，否则上锁 
			authClientRepository().setForUpdate();
			try {
				po = authClientRepository().get(id);
			} finally {
				// 释放行锁
				authClientRepository().removeForUpdate();
			}
			uid=reject(currentUserId,cause,expireTime,po);
			if(StringUtil.isNotEmpty(uid)) {
				uids.add(uid);
			}
		}
		return uids;
	}
	
	/**
	 * 重置密钥
	 * @param id 重置ID
	 * @param clientSecret 新密钥
	 */
	public void reset(String id,String clientSecret) {
		// Reads under the same lock flag as the audit loops; an unknown id is ignored without
		// error.
		authClientRepository().setForUpdate();
		AuthClientPo po;
		try {
			po = authClientRepository().get(id);
		} finally {
			authClientRepository().removeForUpdate();
		}
		if(BeanUtils.isEmpty(po)) {
			return ;
		}
		po.setClientSecret(clientSecret);
		update(po);
	}
	
	/**
	 * 顺延客户端信息
	 */
	public void renewalSystemExpriedTime() {
		// Always renews in the current context first; the tenant loop below runs only when
		// multi-tenancy is enabled.
		renewalSystemExpriedTimeInner();
		//如果开启了多租户
		if(TenantUtil.isTenantEnabled()) {
			List<Map> allPassed = TenantQueryUtil.findAllPassed(AppUtil.getApplicationName());	
			if(BeanUtils.isEmpty(allPassed)) {
				return;
			}
			for(Map passed:allPassed) {
				try {
					// A tenant entry without an id falls back to "".
					String id=Optional.ofNullable(passed.get("id")).orElse("").toString();
					//强制切换租户
					TenantContext.forceTenantObject(TenantQueryUtil.get(id));
					//realDsAlias不为空，即需切换
					String dsAlias = TenantUtil.TenantSchemaUtil.getRealDsAlias(id,TenantUtil.getProviderId());
					// A blank alias means the tenant uses the current data source, so no switch is
					// made.
					if(StringUtil.isNotBlank(dsAlias)) {
						DbContextHolder.setDataSource(dsAlias,DbUtil.getCurDBtype());
					}
					renewalSystemExpriedTimeInner();
				}catch(Exception ignore) {
					LogUtil.error(LOGGER, ignore, "Renewal System Expried Time error");
				}finally {
					//执行完成之后，恢复原始租户
					TenantContext.clearForceTenantObject();
					//租户执行完成之后切回原始数据源
					DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(),DbUtil.getCurDBtype());
				}
			}
		}
		
	}

	/**
	 * 顺延客户端信息
	 */
	private void renewalSystemExpriedTimeInner() {
		// The system client is found by the property auth.client.system.identify, which defaults
		// to "ibps".
		String clientKey=AppUtil.getProperty("auth.client.system.identify","ibps");
		authClientRepository().setForUpdate();
		AuthClientPo po;
		try {
			po = authClientRepository().getByClientId(clientKey);
		} finally {
			authClientRepository().removeForUpdate();
		}
		Date now = new Date();
		// A positive comparison means now is past the expiry; with no record the result is 0 and
		// nothing is updated.
		int compareResult=BeanUtils.isNotEmpty(po) ? DateUtil.compare(now, po.getExpireTime()) : 0;
		if(BeanUtils.isNotEmpty(po)&&compareResult>0) {
			// Adds one year to the old expiry rather than to now. For example, a client that
			// expired eighteen months ago is still expired after one call, and each call renews it
			// only once.
			po.setExpireTime(com.lc.ibps.base.core.util.time.DateUtil.addYears(po.getExpireTime(), 1));
			update(po);
		}
	}
}
