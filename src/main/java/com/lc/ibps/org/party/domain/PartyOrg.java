/*
 * Manages organizations. Each organization row is mirrored by a PartyEntity row of type ORG, and
 * that row holds the hierarchy path: create writes both, update copies the name and alias across,
 * and delete removes both along with the organization's graded admin records once the repository
 * check has passed. Role ids are kept as one comma-separated string and changed through
 * PartyEmployee.merge. A move rewrites paths with a single "move" statement and then evicts every
 * cached organization that sat under the old path.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgAuthRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Service;

@Service
public class PartyOrg extends AbstractDomain<String, PartyOrgPo> {
	protected void init() {
	}

	protected IDao<String, PartyOrgPo> getInternalDao() {
		return AppUtil.getBean(PartyOrgDao.class);
	}

	protected IQueryDao<String, PartyOrgPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyOrgQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 写入组织行和它的实体行
	 */
	@Override
	public void create(PartyOrgPo p) {
		// The organization row is written first; the parent and tenant are passed on so that the
		// entity path is built from the parent's path.
		super.create(p);
		AppUtil.getBean(PartyEntity.class).create(p.getId(), p.getName(), p.getOrgAlias(), PartyType.ORG, p.getParentId(), p.getTenantId());
	}

	/**
	 * 写入组织行和它的实体行（名称、别名）
	 */
	@Override
	public void update(PartyOrgPo p) {
		super.update(p);
		// Only the name and alias are copied to the entity row; parent and path change only
		// through move.
		AppUtil.getBean(PartyEntity.class).update("update", p.getId(), b().a("id", p.getId()).a("name", p.getName()).a("alias", p.getOrgAlias()).p());
	}

	/**
	 * 没有下级、员工和岗位时连同实体行和分级管理员删除
	 */
	@Override
	protected void deleteInternal(String id) {
		// This check comes before any delete, so an exception it throws leaves the organization,
		// entity and auth rows intact.
		AppUtil.getBean(PartyOrgRepository.class).canDelete(new String[] { id });
		super.deleteInternal(id);
		AppUtil.getBean(PartyEntity.class).delete(id);
		// Auth records are deleted one by one through PartyOrgAuth, so each one goes through that
		// domain's delete.
		AppUtil.getBean(PartyOrgAuthRepository.class).findByOrgId(id).forEach(a -> AppUtil.getBean(PartyOrgAuth.class).delete(a.getId()));
	}

	/**
	 * 把 po 中逗号分隔的角色加入组织的角色
	 */
	public void addRoleIds(PartyOrgPo po) {
		changeRoleIds(po, true);
	}

	/**
	 * 从组织的角色中去掉 po 中逗号分隔的角色
	 */
	public void modifyRoleIds(PartyOrgPo po) {
		changeRoleIds(po, false);
	}

	private void changeRoleIds(PartyOrgPo po, boolean add) {
		// This reads straight from the query DAO, and a missing organization raises OrgException
		// before anything is written.
		PartyOrgPo org = getInternalQueryDao().get(po.getId());
		if (org == null) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.service.DefaultOrgMgrService.ex.org"));
		}
		// When merge returns null, the stored role string becomes "" rather than null.
		org.setRoleIDs(Objects.toString(PartyEmployee.merge(org.getRoleIDs(), po.getRoleIDs(), add), ""));
		update(org);
	}

	/**
	 * 把组织移到 destinationId 之下，改写它和其下各参与者的路径
	 */
	public void move(String destinationId, PartyOrgPo po) {
		PartyEntityPo dest = AppUtil.getBean(PartyEntityRepository.class).get(destinationId);
		// Both paths get a trailing "." so that only the org itself and its descendants are
		// refused. Example: for "a.b", the target "a.b.c" is rejected, but "a.bc" is allowed even
		// though it begins with "a.b".
		if (dest != null && (dest.getPath() + ".").startsWith(po.getPath() + ".")) {
			throw new OrgException("不能移到自身或下级组织之下");
		}
		// With no destination row found, the organization becomes a root and its path is just its
		// id.
		String path = dest == null ? po.getId() : dest.getPath() + "." + po.getId();
		// The ids under the old path are collected before the move, because the stored paths
		// change once the statement runs.
		List<PartyOrgPo> below = getInternalQueryDao().findByKey("findIdsByPath", po.getPath());
		update("move", po.getId(), b().a("id", po.getId()).a("parentId", destinationId).a("oldPath", po.getPath()).a("path", path).p());
		// The moved rows change in bulk without going through update, so each affected cached
		// entry is evicted by hand.
		below.forEach(o -> evict(o.getId()));
	}

	/**
	 * 升一级：移到上级的上级之下，上级为根时不动
	 */
	public void moveAsc(String id) {
		PartyOrgPo po = getInternalQueryDao().get(id);
		// The parent is looked up among entity rows, and its parentId becomes the destination,
		// i.e. the grandparent.
		PartyEntityPo parent = AppUtil.getBean(PartyEntityRepository.class).get(po.getParentId());
		// When no parent row is found, the organization stays where it is.
		if (parent != null) {
			move(parent.getParentId(), po);
		}
	}
}
