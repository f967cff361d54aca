/*
 * Stores party levels, keyed by type and level number, under the "ibps.level" cache name.
 * canDelete refuses to remove a level that positions or orgs still reference. isLevelTypeExits
 * uses getByTypeAndLevel to keep each type-and-level pair unique across creates and updates.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyLevel;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyLevelRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class PartyLevelRepositoryImpl extends AbstractRepository<String, PartyLevelPo, PartyLevel> implements PartyLevelRepository {
	@Resource
	private PartyLevelQueryDao partyLevelQueryDao;
	@Resource
	@Lazy
	private PartyPositionRepository partyPositionRepository;
	@Resource
	@Lazy
	private PartyOrgRepository partyOrgRepository;

	@Override
	protected Class<PartyLevelPo> getPoClass() {
		return PartyLevelPo.class;
	}

	@Override
	public PartyLevel newInstance() {
		PartyLevelPo partyLevelPo = new PartyLevelPo();
		PartyLevel partyLevel = new PartyLevel();
		partyLevel.setData(partyLevelPo);
		return partyLevel;
	}

	@Override
	public PartyLevel newInstance(PartyLevelPo po) {
		PartyLevel partyLevel = new PartyLevel();
		partyLevel.setData(po);
		return partyLevel;
	}

	@Override
	protected IQueryDao<String, PartyLevelPo> getQueryDao() {
		return partyLevelQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.level" ;
	}

	@Override
	public List<PartyLevelPo> findByType(String type) {
		return findByKey("findByType", "findIdsByType", b().a("type", type).p());
	}

	@Override
	public void canDelete(String[] aryIds) {
		// One list is reused: it is cleared and refilled with a single id on each pass, so each
		// lookup checks just that level and the error can name it.
		List<String> levelIds = new ArrayList<String>();
		for (String id : aryIds) {
			PartyLevelPo po = get(id);
			if (BeanUtils.isEmpty(po)) {
				continue;
			} else {
				levelIds.clear();
				levelIds.add(id);

				// Positions are checked before orgs and the first hit throws, so a level linked to
				// both reports only its positions; ids with no level row are skipped.
				List<PartyPositionPo> positions = partyPositionRepository.findByLevelIds(levelIds);

				if (BeanUtils.isNotEmpty(positions)) {
					throw new OrgException("等级【" + po.getName() + "】下存在岗位关联不能删除");
				}
				List<PartyOrgPo> orgs = partyOrgRepository.findByLevelIds(levelIds);
				if (BeanUtils.isNotEmpty(orgs)) {
					throw new OrgException("等级【" + po.getName() + "】下存在组织关联不能删除");
				}
			}
		}
	}
	
	@Override
	public PartyLevelPo getByTypeAndLevel(String partyType, Integer level) {
		PartyLevelPo idPo = partyLevelQueryDao.getByKey("getIdByLevelAndType", b().a("level", level).a("type", partyType).p());
		return transferPo(idPo);
	}

	/**
	 * Throws the same already-exists error in both cases and returns normally otherwise. For a
	 * stored row (type "T", level 2, id "x"): creating with an empty id throws, updating "x"
	 * passes, and updating "y" throws.
	 */
	@Override
	public void isLevelTypeExits(String id, Integer level, String type) {
		PartyLevelPo oldLevel = this.getByTypeAndLevel( type, level);
        // 不为空,新增情况下用户需要校验唯一性
        if (StringUtil.isEmpty(id) && BeanUtils.isNotEmpty(oldLevel)) {
            throw new BaseException(StateEnum.ILLEGAL_ACCOUNT_LEVEL_DATA_ALREADY_EXISTS.getCode(), StateEnum.ILLEGAL_ACCOUNT_LEVEL_DATA_ALREADY_EXISTS.getText());
        }
        // 修改情况下校验是否是当前ID进行过修改
        if (StringUtil.isNotEmpty(id) && BeanUtils.isNotEmpty(oldLevel) && !id.equals(oldLevel.getId())) {
			throw new BaseException(StateEnum.ILLEGAL_ACCOUNT_LEVEL_DATA_ALREADY_EXISTS.getCode(), StateEnum.ILLEGAL_ACCOUNT_LEVEL_DATA_ALREADY_EXISTS.getText());
		}
	}
}
