/*
 * Saves and deletes party entity instances and attaches attribute values to one of them, turning
 * JSON into a PartyEntityPo or a PartyAttrValueVo list before calling the lazily injected
 * PartyEntity domain bean.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.service.IPartyEntityMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 
 * <pre> 
 * 描述：组织实例管理
 * </pre>
 */
@Service
public class DefaultPartyEntityMgrService implements IPartyEntityMgrService {
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Resource
	@Lazy
	private PartyEntity partyEntity;
	
	@Override
	public void save(String data) {
		// Only text for which isNotJsonObject returns false is mapped; any other input throws the
		// entity-data-incomplete state.
		if(!JacksonUtil.isNotJsonObject(data)){
			PartyEntityPo po = JacksonUtil.getDTO(data, PartyEntityPo.class);
			this.partyEntity.save(po);
		}else{
			throw new BaseException(StateEnum.ERROR_ENTITY_DATA_INCOMPLETE.getCode(), StateEnum.ERROR_ENTITY_DATA_INCOMPLETE.getText());
		}
	}

	@Override
	public void deleteByIds(String[] ids) {
		// The ids go to the domain with no null, empty or can-delete check at this level.
		this.partyEntity.deleteByIds(ids);
	}
	@Override
	public void addAttr(String id,String data) {
		// data is read as a JSON array of attribute values, all of which are attached to the
		// entity with the given id.
		List<PartyAttrValueVo> attrValueVoList = JacksonUtil.getDTOList(data, PartyAttrValueVo.class);
		this.partyEntity.addAttr(id,attrValueVoList);
	}
}
