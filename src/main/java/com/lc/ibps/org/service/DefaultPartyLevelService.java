/*
 * Manages user-defined levels: saving them, deleting them after a repository can-delete check,
 * testing for a clashing level and type, and refusing a type change on a level that orgs or
 * positions still cite. The org and position repositories are used only by isCited, to find
 * records whose level_id_ column equals the level id.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyLevelService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.party.domain.PartyLevel;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.repository.PartyLevelRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 
 * <pre> 
 * 描述：自定义级别Service
 * </pre>
 */
@Service
public class DefaultPartyLevelService implements IPartyLevelService {
	@Resource
	private PartyLevelRepository partyLevelRepository;
	@Resource
	private PartyOrgRepository partyOrgRepository;
	@Resource
	private PartyPositionRepository partyPositionRepository;
	
	@Resource
	@Lazy
	private PartyLevel domain;

	@Override
	public void save(String jsonData) {
		PartyLevelPo po = PartyLevelPo.fromJsonString(jsonData);
		this.domain.save(po);
	}

	@Override
	public void deleteByIds(String ids) {
		// Blank input, including whitespace only, throws OrgException; otherwise the ids are split
		// on commas and go through the array overload.
		if (StringUtil.isBlank(ids)) {
			throw new OrgException("ID为空");
		}
		deleteByIds(ids.split(","));
	}

	@Override
	public void deleteByIds(String[] ids) {
		// canDelete checks the ids before the domain delete runs.
		this.partyLevelRepository.canDelete(ids);
		this.domain.deleteByIds(ids);
	}
	
	@Override
	public void isLevelTypeExits(String id, Integer level, String type) {
		// Hands the check for an existing level and type to the repository, along with the
		// record's own id.
		this.partyLevelRepository.isLevelTypeExits(id, level, type);
	}
	
	@Override
	public void isCited(String id, String type) {
		// 类型是否发生了变化
		if (StringUtil.isNotEmpty(id)) {
			PartyLevelPo oldLevel = this.partyLevelRepository.get(id);
			if (BeanUtils.isNotEmpty(oldLevel)) {
				// Reference checks run only when the new type is empty or differs from the stored
				// one; a stored "org" with a new "org" skips every query.
				if (StringUtil.isEmpty(type) || !type.equals(oldLevel.getType())) {
					DefaultQueryFilter queryFilter = null;
					List<?> list = null;
					// 查询该级别是否已经被引用
					switch (String.valueOf(oldLevel.getType())) {
					case "org":
						queryFilter = new DefaultQueryFilter();
						// Filters on level_id_ equal to the level id, passing the id as both the
						// value and the real value.
						queryFilter.addFilterWithRealValue("level_id_", id, id, QueryOP.EQUAL);
						list = this.partyOrgRepository.query(queryFilter);
						// Any referencing org throws the referenced-org state; for example,
						// changing a stored "org" level to "position" while one org uses it fails
						// here.
						if (BeanUtils.isNotEmpty(list) && list.size() > 0) {
							throw new BaseException(StateEnum.ERROR_DATA_REFERENCED_ORG.getCode(), String.format(StateEnum.ERROR_DATA_REFERENCED_ORG.getText()));
						}
						break;
					case "position":
						queryFilter = new DefaultQueryFilter();
						queryFilter.addFilterWithRealValue("level_id_", id, id, QueryOP.EQUAL);
						list = this.partyPositionRepository.query(queryFilter);
						if (BeanUtils.isNotEmpty(list) && list.size() > 0) {
							throw new BaseException(StateEnum.ERROR_DATA_REFERENCED_POSITION.getCode(), String.format(StateEnum.ERROR_DATA_REFERENCED_POSITION.getText()));
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}
}
