/*
 * Writes the shared entity row behind every kind of party, keeps its dotted hierarchy path, and
 * stores party relations and extension attribute values keyed by party id. The organization,
 * position and group domains call create with their PartyType after or instead of writing their
 * own row, so the path and relation logic lives only here. Deleting an entity also clears every
 * relation that names it on either side and all of its attribute values. The DAOs are fetched from
 * the Spring context on each call rather than held in fields.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 参与者实体 领域对象；各类参与者的领域对象经它写实体行和参与者关系
 */
@Service
public class PartyEntity extends AbstractDomain<String, PartyEntityPo> {
	protected void init() {
	}

	protected IDao<String, PartyEntityPo> getInternalDao() {
		return AppUtil.getBean(PartyEntityDao.class);
	}

	protected IQueryDao<String, PartyEntityPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyEntityQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 写入某类参与者的实体行
	 */
	public void create(String id, String name, String alias, PartyType type, String parentId, String tenantId) {
		// type must not be null, because its value is read here to fill the party type column.
		PartyEntityPo po = new PartyEntityPo();
		po.setId(id);
		po.setName(name);
		po.setAlias(alias);
		po.setPartyType(type.getValue());
		po.setParentId(parentId);
		po.setTenantId(tenantId);
		create(po);
	}

	/**
	 * 路径为父实体的路径加自身id，没有父实体时为自身id
	 */
	@Override
	public void create(PartyEntityPo p) {
		// The id must exist before the path is built, because the path ends with the party's own
		// id.
		if (StringUtil.isBlank(p.getId())) {
			p.setId(UniqueIdUtil.getId());
		}
		// Example: a parent path "a.b" and id "c" give the path "a.b.c"; when the lookup finds no
		// parent row, the path is just "c".
		PartyEntityPo parent = AppUtil.getBean(PartyEntityRepository.class).get(p.getParentId());
		p.setPath(parent == null ? p.getId() : parent.getPath() + "." + p.getId());
		super.create(p);
	}

	public void addRel(PartyRelType type, String mainId, String subId) {
		// Each relation row gets its own fresh id, so calling this twice with the same pair stores
		// two rows.
		update("createRel", mainId, b().a("id", UniqueIdUtil.getId()).a("biz", type.key()).a("mainId", mainId).a("subId", subId).p());
	}

	/**
	 * 删除参与者关系；为null的条件不限，mainId 与 subId 都为null时不删
	 */
	public void removeRel(PartyRelType type, String mainId, String subId) {
		// With both sides null the statement would match every relation of the type, or every
		// relation at all, so that call does nothing.
		if (mainId != null || subId != null) {
			update("removeRel", mainId, b().a("biz", type == null ? null : type.key()).a("mainId", mainId).a("subId", subId).p());
		}
	}

	/**
	 * 连同其参与者关系和扩展属性值删除
	 */
	@Override
	protected void deleteInternal(String id) {
		// Passing a null type removes relations of every kind: first those where this party is the
		// main side, then those where it is the sub side.
		removeRel(null, id, null);
		removeRel(null, null, id);
		// Attribute values go before the entity row itself, so nothing is left that refers to the
		// removed id.
		delete("removeAttrValues", List.of(id), b().a("partyId", id).p());
		super.deleteInternal(id);
	}

	/**
	 * 存入参与者的扩展属性值，替换这些属性原有的值
	 */
	public void addAttr(String id, List<PartyAttrValueVo> values) {
		for (PartyAttrValueVo v : values) {
			// The old value of each attribute is deleted before the new one is inserted; if the
			// list repeats an attrId, the last entry is the one kept.
			delete("removeAttrValues", List.of(id), b().a("partyId", id).a("attrId", v.getAttrId()).p());
			update("createAttrValue", id, b().a("id", UniqueIdUtil.getId()).a("partyId", id).a("attrId", v.getAttrId()).a("value", v.getValue()).p());
		}
	}
}
