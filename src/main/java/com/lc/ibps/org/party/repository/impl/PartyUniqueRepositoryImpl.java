/*
 * Checks whether an employee's account, email, wc account or mobile is already taken. It queries
 * the ibps_party_unique table directly with JdbcTemplate rather than going through the query DAO.
 * The other members are the usual repository wiring, sharing the "ibps.party" cache name.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;
import com.lc.ibps.base.db.jdbc.JdbcTemplateProvider;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUnique;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;
import com.lc.ibps.org.party.repository.PartyUniqueRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class PartyUniqueRepositoryImpl extends AbstractRepository<String, PartyUniquePo,PartyUnique> implements PartyUniqueRepository {

    private static final Logger logger = LoggerFactory.getLogger(PartyUniqueRepositoryImpl.class);

    @Resource
    private PartyUniqueQueryDao partyUniqueQueryDao;

	@Override
	protected Class<PartyUniquePo> getPoClass() {
		return PartyUniquePo.class;
	}
	
	@Override
	public PartyUnique newInstance() {
		PartyUniquePo partyUniquePo = new PartyUniquePo();
		PartyUnique partyUnique = new PartyUnique();
		partyUnique.setData(partyUniquePo);
		return partyUnique;
	}

	@Override
	public PartyUnique newInstance(PartyUniquePo po) {
		PartyUnique partyUnique  = new PartyUnique();
		partyUnique.setData(po);
		return partyUnique;
	}
	
	@Override
	protected IQueryDao<String, PartyUniquePo> getQueryDao() {
		return partyUniqueQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

    @Override
    public boolean isExists(PartyEmployeePo employeePo) {
        // The template is looked up for the default data source alias on every call.
        JdbcTemplateProvider jdbcTemplateProvider = AppUtil.getBean(JdbcTemplateProvider.class);
        String defaultDsAlias = DataSourceUtil.getDefaultDsAlias();
        if(logger.isDebugEnabled()) {
            logger.debug("defaultDsAlias ==> {}", defaultDsAlias);
        }
        JdbcTemplate jdbcTemplate = jdbcTemplateProvider.getJdbcTemplate(defaultDsAlias);

        StringBuilder sqlBuilder = new StringBuilder();
        List<Object> params = new ArrayList<>();
        sqlBuilder.append("select ");
        sqlBuilder.append("id_,account_,email_,mobile_,wc_account_ ");
        sqlBuilder.append("from ibps_party_unique ");
        sqlBuilder.append("where ");

        // Account is always a condition, even when null, and SQL's "= NULL" matches no row. Each
        // other field is OR-ed in only when it is non-blank. Example: account "a1", mobile "m1",
        // email and wc account blank give "where account_ = ? or mobile_ = ?" with [a1, m1].
        sqlBuilder.append("account_ = ? ");
        params.add(employeePo.getAccount());

        if(StringUtil.isNotBlank(employeePo.getEmail())) {
            sqlBuilder.append("or ").append("email_ = ? ");
            params.add(employeePo.getEmail());
        }

        if(StringUtil.isNotBlank(employeePo.getWcAccount())) {
            sqlBuilder.append("or ").append("wc_account_ = ? ");
            params.add(employeePo.getWcAccount());
        }

        if(StringUtil.isNotBlank(employeePo.getMobile())) {
            sqlBuilder.append("or ").append("mobile_ = ? ");
            params.add(employeePo.getMobile());
        }

        // Values are bound as ? parameters in the order they were appended, never concatenated
        // into the SQL text.
        List<Map<String, Object>> datas = jdbcTemplate.queryForList(sqlBuilder.toString(), params.toArray());

        if(BeanUtils.isNotEmpty(datas)) {
            // Two or more matching rows count as a clash without looking at ids.
            if(datas.size() > 1) {
                return true;
            }

            // With exactly one row, the loop checks only that row. If its id equals the employee's
            // id, the row is the employee's own entry and there is no clash. Any other id,
            // including any row when the employee's id is null on a new record, is a clash. A
            // missing id_ becomes "", which equals neither a null nor a non-empty id.
            String newId = employeePo.getId();
            for(Map<String, Object> data:datas) {
                String id = Optional.ofNullable(data.get("id_")).orElse("").toString();
                if(id.equals(newId)) {
                    return false;
                }
                return true;
            }
        }
        // No rows means none of the given values is in use.
        return false;
    }
}
