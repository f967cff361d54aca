/*
 * Loads, queries and enriches employee records on top of AbstractRepository, using the
 * "ibps.party" cache name that the org-auth and unique repositories in this package also use. Each
 * row that reaches getInternal gets the account and super flag of the user with the same id, plus
 * an org name. That org name is the plain name, or the full path name while the per-thread path
 * flag is on. The named lookups only pair a row statement with an id statement and hand both to
 * the base class. loadEmployees reads another tenant's data by forcing that tenant and its data
 * source for the call, then restoring the caller's.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyOrgAuthRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeRepositoryImpl extends AbstractRepository<String, PartyEmployeePo, PartyEmployee> implements
		PartyEmployeeRepository {
	@Resource
	private PartyEmployeeQueryDao partyEmployeeQueryDao;
	@Resource
	@Lazy(true)
	private PartyOrgAuthRepository partyOrgAuthRepository;
	@Resource
	@Lazy(true)
	private PartyOrgRepository partyOrgRepository;
	@Resource
	@Lazy
	private PartyUserRepository partyUserRepository;

	@Override
	protected Class<PartyEmployeePo> getPoClass() {
		return PartyEmployeePo.class;
	}

	@Override
	public String getInternalElasticsearchIndex() {
		return "ibps_party_employee";
	}

	@Override
	public PartyEmployee newInstance() {
		PartyEmployeePo partyEmployeePo = new PartyEmployeePo();
		PartyEmployee partyEmployee = new PartyEmployee();
		partyEmployee.setData(partyEmployeePo);
		return partyEmployee;
	}

	@Override
	public PartyEmployee newInstance(PartyEmployeePo po) {
		PartyEmployee partyEmployee = new PartyEmployee();
		partyEmployee.setData(po);
		return partyEmployee;
	}

	@Override
	protected IQueryDao<String, PartyEmployeePo> getQueryDao() {
		return partyEmployeeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * Per-thread switch: while set, getInternal builds the full org path name instead of the plain
	 * org name, and reads bypass the cache. Any non-blank value turns it on; callers must pair
	 * setQueryOrgPath with removeQueryOrgPath, or a pooled thread keeps the flag.
	 */
	private ThreadLocal<String> queryOrgPath = new ThreadLocal<>();

	private boolean isQueryOrgPath() {
		return StringUtil.isNotBlank(queryOrgPath.get());
	}

	public void setQueryOrgPath() {
		// The stored text is only a marker; isQueryOrgPath looks at nothing but whether it is
		// non-blank.
		queryOrgPath.set("0");
		setSkipCache();
	}

	public void removeQueryOrgPath() {
		queryOrgPath.remove();
		removeSkipCache();
	}

	@Override
	public void getInternal(PartyEmployeePo p) {
		if (BeanUtils.isEmpty(p)) {
			return;
		}
		// The user skip flag is set for this one lookup and removed as soon as it returns, so
		// other user-repository calls on the thread do not see it.
		partyUserRepository.setSkipInternal();
		// Employee and user rows share the same id, so the employee's id doubles as the user key;
		// loadEmployees relies on the same link in the other direction.
		PartyUserPo userPo = partyUserRepository.get(p.getId());
		partyUserRepository.removeSkipInternal();
		if (BeanUtils.isNotEmpty(userPo)) {
			p.setAccount(userPo.getAccount());
			p.setIsSuper(userPo.getIsSuper() + "");
		}
		// With no group ID the org name is left untouched; in the plain branch, a group ID whose
		// org is not found also leaves it untouched.
		if (StringUtil.isNotBlank(p.getGroupID())) {
			if (isQueryOrgPath()) {
				// Path mode builds the name from the group ID through PartyEntityBuilder instead
				// of reading the single org row.
				p.setOrgName(PartyEntityBuilder.buildPathName(p.getGroupID()));
			} else {
				PartyOrgPo orgPo = partyOrgRepository.get(p.getGroupID());
				if (BeanUtils.isNotEmpty(orgPo)) {
					p.setOrgName(orgPo.getName());
				}
			}
		}

	}

	@Override
	public List<PartyEmployeePo> query(QueryFilter queryFilter) {
		// Rows from the base query pass through transferPoList before being returned; findAll
		// reaches here with a null filter.
		return transferPoList(super.query(queryFilter));
	}

	@Override
	public List<PartyEmployeePo> findAll() {
		return query(null);
	}

	@Override
	public PartyEmployeePo getWithOrg(String id) {
		// Returns null when the keyed statement finds nothing, so transferPo is only handed a real
		// row.
		PartyEmployeePo partyEmployeePo = partyEmployeeQueryDao.getByKey("getIdWithOrg", id);
		return BeanUtils.isEmpty(partyEmployeePo) ? null:transferPo(partyEmployeePo);
	}

	@Override
	public List<PartyEmployeePo> queryWithOrg(QueryFilter queryFilter) {
		// Each query and find helper names two statements, one returning full rows and one
		// returning ids only, and leaves the choice between them to the base class.
		return queryByKey("queryWithOrg", "queryIdsWithOrg", queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryWoutOrg(QueryFilter queryFilter) {
		return queryByKey("queryWoutOrg", "queryIdsWoutOrg", queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryOrgManager(QueryFilter queryFilter) {
		return queryByKey("queryOrgManager", "queryIdsOrgManager", queryFilter);
	}

	@Override
	public List<PartyEmployeePo> querySuperior(QueryFilter queryFilter) {
		return queryByKey("querySuperior", "queryIdsSuperior", queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryUnder(QueryFilter queryFilter) {
		return queryByKey("queryUnder", "queryIdsUnder", queryFilter);
	}

	@Override
	public void canDelete(String[] aryIds) {
		// 存在分级管理员关联的用户不能删除。
		for (String id : aryIds) {
			PartyEmployeePo po = get(id);
			if (BeanUtils.isEmpty(po)) {
				continue;
			} else {
				List<PartyOrgAuthPo> orgAuths = this.partyOrgAuthRepository.findByUserId(id);
				if (BeanUtils.isNotEmpty(orgAuths)) {
					throw new OrgException("用户【" + po.getName() + "】下存在分级管理员关联不能删除");
				}
			}
		}
	}

	@Override
	public List<PartyEmployeePo> findByOrgId(String orgId) {
		return findByKey("findByOrgId", "findIdsByOrgId", b().a("orgId", orgId).p());
	}

	@Override
	public List<PartyEmployeePo> findWoutOrg() {
		return findByKey("findWoutOrg", "findIdsWoutOrg", null);
	}

	@Override
	public List<PartyEmployeePo> queryWithOrgForPos(QueryFilter queryFilter) {
		return queryByKey("queryWithOrgForPos", "queryIdsWithOrgForPos", queryFilter);
	}

	@Override
	public List<PartyEmployeePo> findUserByAccs(String accounts, String status) {
		List<String> strs = new ArrayList<String>();
		// Splits on commas with no trimming: "u1,u2" gives [u1, u2], but "u1, u2" keeps a leading
		// space on the second account. A null string throws before any query runs.
		String arrays[] = accounts.split(",");
		for (String str : arrays) {
			strs.add(str);
		}
		return findByKey("findUserByAccs", "findUserIdsByAccs", b().a("accounts", strs).a("status", status).p());
	}

	@Override
	public List<PartyEmployeePo> findUnders(String userId) {
		// findUnders and findSuperiors share one statement and one relation type. The user goes in
		// as mainId to get subordinates and as subId to get superiors.
		return findByKey("findSuperiorsOrUnders", "findSuperiorsOrUndersIds",
				b().a("mainId", userId).a("biz", PartyRelType.UNDER.key()).p());
	}

	@Override
	public List<PartyEmployeePo> findSuperiors(String userId) {
		return findByKey("findSuperiorsOrUnders", "findSuperiorsOrUndersIds",
				b().a("subId", userId).a("biz", PartyRelType.UNDER.key()).p());
	}

	@Override
	public List<PartyEmployeePo> findByPosId(String posId) {
		// The id is wrapped in SQL % wildcards, "p1" becoming "%p1%", so a LIKE comparison finds
		// it anywhere inside a stored value and would also match "p10".
		return findByKey("findByPosId", "findIdsByPosId", b().a("posId", "%" + posId + "%").p());
	}

    /**
     * Returns one entry per account that has both a user row and an employee row, in account
     * order; accounts missing either are skipped, and an empty list gives an empty result. Any
     * failure is rethrown as BaseException.
     */
    public List<PartyEmployeeVo> loadEmployees(String sourceTenantId, List<String> accounts) {
        List<PartyEmployeeVo> employees = new ArrayList<>();
        try {
            // The tenant is forced, and the data source switched, before any lookup, so the user
            // and employee reads below hit the source tenant. A blank alias leaves the current
            // data source in place.
            TenantContext.forceTenantObject(TenantQueryUtil.get(sourceTenantId));
            String dsAlias = TenantUtil.TenantSchemaUtil.getRealDsAlias(sourceTenantId, TenantUtil.getProviderId());
            if (StringUtil.isNotBlank(dsAlias)) {
                DbContextHolder.setDataSource(dsAlias, DbUtil.getCurDBtype());
            }
            for (String account : accounts) {
                PartyUserPo user = this.partyUserRepository.getByAccount(account);
                if (BeanUtils.isEmpty(user)) {
                    continue;
                }

                PartyEmployeePo employee = get(user.getId());
                if (BeanUtils.isEmpty(employee)) {
                    continue;
                }
                PartyEmployeeVo employeeVo = new PartyEmployeeVo();
                employeeVo.setUser(user);
                employee.setAccount(user.getAccount());
                employeeVo.setPartyEmployeePo(employee);
                employees.add(employeeVo);
            }
            return employees;
        } catch (Exception e) {
            throw new BaseException(e);
        } finally {
            // Always clears the forced tenant, then restores the caller's tenant data source, even
            // when the lookup throws.
            TenantContext.clearForceTenantObject();
            DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
        }
    }
	@Override
	public void evict(String pk) {
		super.evict(pk);
		super.evict(pk, true, null);
	}
}
