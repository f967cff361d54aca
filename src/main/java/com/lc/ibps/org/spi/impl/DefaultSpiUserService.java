/*
 * Default SPI for user data, which reports itself as the default through isDefault. The tenant
 * methods do nothing, return false or return null. Only the two user lookups do real work. Each
 * lookup first stops tenant filtering and switches to the default data source. It then queries
 * DefaultPartyUserRepository with row locking turned on. In a finally block it switches back to
 * the tenant's data source and ends the tenant bypass, so the thread's data source context is
 * restored even when the query fails.
 */
package com.lc.ibps.org.spi.impl;

import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.auth.repository.AuthClientUserRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.spi.SpiUserService;

import java.util.List;
import java.util.Map;

/**
 * spi标准接口默认实现
 *  
 */
public class DefaultSpiUserService implements SpiUserService {

    @Override
    public boolean isDefault() {
        return true;
    }

    @Override
    public boolean isTenantAdmin(String account, OperatorParamter... paramters) {
        return false;
    }
    
    @Override
    public boolean isTenantUser(String mobile, OperatorParamter... paramters) {
    	return false;
    }
    
    @Override
    public void updateTenantPassword(String mobile, String password, OperatorParamter... paramters) {}

    @Override
    public void updateTenantPassword(String tenantId, String account, String password, OperatorParamter... paramters) {}

    @Override
    public void updateTenantAdminPassword(String id, OperatorParamter... paramters) {}

    @Override
    public void cleanTenantAdminCache(String id) {}

    @Override
    public void cleanTenantCache(String id) {}

    @Override
    public void updateEmployeeForTenant(String tenantId, String id, OperatorParamter... paramters) {}

    @Override
    public List<Map> findAllPassed() {
        // Returns null, not an empty list, so callers need a null check.
        return null;
    }

    @Override
    public PartyUserPo getByAccount(String account, OperatorParamter... paramters) {
        // Tenant filtering is turned off before the data source switch, and both are undone in
        // finally. Any exception from the lookup comes back wrapped in BaseException.
        try {
            TenantContext.ignore();
            DbContextHolder.setDefaultDataSource();
            return getByAccountInner(account, paramters);
        } catch (Exception e) {
            throw new BaseException(e);
        } finally {
            // Restores the data source from the current tenant's alias and the current database
            // type, whatever the outcome of the query.
            DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
            TenantContext.clearIgnore();
        }
    }

    /**
     * Resolves the user in this order. A mobile-number account is tried by mobile, and an email
     * account by email. Any account still unmatched is tried by account name. If nothing has
     * matched and a clientKey parameter is given, the account is looked up as a client account,
     * and its main account's user is returned. For example, a plain name like "alice" is neither
     * mobile nor email, so it goes straight to getByAccount. Returns null if every step finds
     * nothing.
     */
    private PartyUserPo getByAccountInner(String account, OperatorParamter... paramters) {
        DefaultPartyUserPo po = null;
        DefaultPartyUserRepository defaultPartyUserRepository = AppUtil.getBean(DefaultPartyUserRepository.class);
        try {
            // Skip-cache and for-update flags are set on the repository for these queries and
            // cleared in finally, so they stay set only for this lookup, even when a query throws.
            defaultPartyUserRepository.setSkipCache();
            defaultPartyUserRepository.setForUpdate();
            if (StringValidator.isMobile(account)) {// 移动电话
                po = defaultPartyUserRepository.getByMobile(account);
            } else if (StringValidator.isEmail(account)) {// 电子邮件
                po = defaultPartyUserRepository.getByEmail(account);
            }
            // Also runs when a mobile or email lookup found no user, so an account name that looks
            // like a mobile number or email still gets a match by name.
            if (BeanUtils.isEmpty(po)) {
                po = defaultPartyUserRepository.getByAccount(account);
            }

            // Read from the varargs parameters. A missing or blank value skips the client-account
            // step.
            String clientkey = OperatorParamter.Builder.create().get("clientKey", paramters);
            if (BeanUtils.isEmpty(po) && StringUtil.isNotBlank(clientkey)) {
                //根据用户信息返回主账号信息
                AuthClientUserRepository authClientUserRepository = AppUtil.getBean(AuthClientUserRepository.class);
                AuthClientUserPo authClientUserPo = authClientUserRepository.getByClientKeyAccount(clientkey, account);
                if (BeanUtils.isNotEmpty(authClientUserPo)) {
                    // Looks up by the main account stored on the client mapping, not by the
                    // account that was passed in.
                    po = defaultPartyUserRepository.getByAccount(authClientUserPo.getAccount());
                }
            }
        } finally {
            defaultPartyUserRepository.removeForUpdate();
            defaultPartyUserRepository.removeSkipCache();
        }
        return po;
    }

    @Override
    public PartyUserPo get(String id, OperatorParamter... paramters) {
        try {
            TenantContext.ignore();
            DbContextHolder.setDefaultDataSource();
            return getInner(id);
        } catch (Exception e) {
            throw new BaseException(e);
        } finally {
            DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
            TenantContext.clearIgnore();
        }
    }

    /**
     * Sets only the for-update flag, not skip-cache, unlike the by-account lookup.
     */
    private PartyUserPo getInner(String id) {
        PartyUserPo user = null;
        DefaultPartyUserRepository defaultPartyUserRepository = AppUtil.getBean(DefaultPartyUserRepository.class);
        defaultPartyUserRepository.setForUpdate();
        try {
            user = defaultPartyUserRepository.get(id);
        } finally {
            defaultPartyUserRepository.removeForUpdate();
        }
        return user;
    }

    @Override
    public Map<String, Object> getMainTenantByAccount(String account) {
        return null;
    }

    @Override
    public List<Map> findTenantByAccount(String account) {
        return null;
    }

    @Override
    public void saveTenantUserRelation(String tenantId, String account, OperatorParamter... paramters) {}

    @Override
    public void removeTenantUserRelation(String tenantId, String id, OperatorParamter... paramters) {}
}
