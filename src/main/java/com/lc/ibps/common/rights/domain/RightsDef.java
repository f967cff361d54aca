/*
 * Domain object for object authorization rows, each tying an entity (type and id) to a rights
 * type, rights id and rights name. save replaces all rows of an entity with rows parsed from a
 * JSON list, while removeRights and delByIdType delete the rows that match their filters. Lookups
 * go through the repository, and deletes and inserts go through the inherited delete and
 * createBatch. The DAOs and the repository are fetched lazily from the application context and
 * cached in fields.
 */
package com.lc.ibps.common.rights.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.rights.persistence.dao.RightsDefDao;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.rights.vo.RightsVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 
 * <pre> 
 * 描述：对象授权 领域对象。
 * </pre>
 */
@Service
public class RightsDef extends AbstractDomain<String, RightsDefPo> {

	private RightsDefDao rightsDefDao;
	private RightsDefQueryDao rightsDefQueryDao;
	private RightsDefRepository rightsDefRepository;
	private RightsDefDao rightsDefDao() {
		if(rightsDefDao==null){
			rightsDefDao=AppUtil.getBean(RightsDefDao.class);
		}
		return rightsDefDao;
	}
	private RightsDefQueryDao rightsDefQueryDao() {
		if(rightsDefQueryDao==null){
			rightsDefQueryDao=AppUtil.getBean(RightsDefQueryDao.class);
		}
		return rightsDefQueryDao;
	}
	private RightsDefRepository rightsDefRepository() {
		if(rightsDefRepository==null){
			rightsDefRepository=AppUtil.getBean(RightsDefRepository.class);
		}
		return rightsDefRepository;
	}

	@Override
	protected void init() {

	}
	
	@Override
	protected IDao<String, RightsDefPo> getInternalDao() {
		return rightsDefDao();
	}
	@Override
	protected IQueryDao<String, RightsDefPo> getInternalQueryDao() {
		return rightsDefQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		// Name handed to the base class as the cache region for these records.
		return "ibps.sys";
	}
	
	/**
	 * 根据分类、应用对象和具体的分配权限信息，保存分配权限的详细信息。
	 * 
	 * @param entityType
	 * @param entityId
	 * @param rights
	 */
	public void save(String entityType,String entityId,String rights){
		// The old rows are deleted before the JSON is parsed, so a call fully replaces the
		// entity's rights. If the new list is empty, the entity is left with no rows.
		List<RightsDefPo> rightsDefPos = rightsDefRepository().getByTypeId(entityType, entityId);
		
		for(RightsDefPo p : rightsDefPos){
			this.delete(p.getId());
		}
		List<RightsDefPo> rightsDefPoList = JacksonUtil.getDTOList(rights,RightsDefPo.class);
		if(BeanUtils.isEmpty(rightsDefPoList)) return;
		
		List<RightsDefPo> createList = new ArrayList<RightsDefPo>();
		for(RightsDefPo rightsDefPo : rightsDefPoList){
			String rightsIds = rightsDefPo.getRightsId();
			// An entry with no rights ids is kept as it is and only gets a new id and the entity
			// keys. Unlike the split rows below, it gets no create time here.
			if(StringUtil.isEmpty(rightsIds)){
				rightsDefPo.setId(UniqueIdUtil.getId());
				rightsDefPo.setEntityType(entityType);
				rightsDefPo.setEntityId(entityId);
				createList.add(rightsDefPo);
				continue;
			}
			// Ids and names are paired by position, so the name list needs at least as many items
			// as the id list. For example, rightsId "a,b" with rightsName "A,B" gives two rows,
			// (a, A) and (b, B).
			String[] rightsIdAry = StringUtil.split(rightsIds, ",");
			String[] rightsNameAry = StringUtil.split(rightsDefPo.getRightsName(), ",");
			for (int i = 0; i < rightsIdAry.length; i++) {
				RightsDefPo def = new RightsDefPo();
				def.setId(UniqueIdUtil.getId());
				def.setEntityType(entityType);
				def.setEntityId(entityId);
				def.setType(rightsDefPo.getType());
				def.setRightsId(rightsIdAry[i]);
				def.setRightsName(rightsNameAry[i]);
				def.setCreateTime(new Date());
				createList.add(def);
			}
		}
		this.createBatch(createList);
	}

	public void removeRights(RightsVo vo) {
		// Runs one repository lookup per rights id, matching on entity id, entity type and vo's
		// rights type, and deletes each row it finds.
		String[] rightsIds = vo.getRightsIds();
		for (String rightsId : rightsIds) {
			List<RightsDefPo> rightsDefPos = rightsDefRepository().getByParams(vo.getEntityId(), vo.getEntityType(), rightsId,vo.getRightsType());
			for(RightsDefPo p : rightsDefPos){
				this.delete(p.getId());
			}
		}
	}
	
	/**
	 * For each entity id under the one entity type, every rights row is deleted. Returns at once
	 * when BeanUtils reports the ids empty.
	 */
	public void delByIdType(String entityType, String...entityIds){
		if(BeanUtils.isEmpty(entityIds)) return ;
		for(String entityId : entityIds){
			List<RightsDefPo> rightsDefPos = rightsDefRepository().getByTypeId(entityType, entityId);
			for(RightsDefPo p : rightsDefPos){
				delete(p.getId());
			}
		}
	}
}
