/*
 * Domain service for employees that keeps several stores in step around one employee id: the
 * employee row, the party entity row (name, with the account as alias), the user row, and
 * relations for roles, groups, subordinates, main post, principal and org manager. Positions are
 * kept as a comma list on the employee row, edited through merge, and org membership as its
 * groupID. The cascade methods create or update all of these from one PartyEmployeeVo. Helper
 * beans are fetched from the context on each call.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.persistence.vo.PartyPositionVo;
import com.lc.ibps.org.party.persistence.vo.PartyRoleVo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class PartyEmployee extends AbstractDomain<String, PartyEmployeePo> {
	protected void init() {
	}

	protected IDao<String, PartyEmployeePo> getInternalDao() {
		return AppUtil.getBean(PartyEmployeeDao.class);
	}

	protected IQueryDao<String, PartyEmployeePo> getInternalQueryDao() {
		return AppUtil.getBean(PartyEmployeeQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 写入员工行和它的实体行（别名为账号）
	 */
	@Override
	public void create(PartyEmployeePo p) {
		super.create(p);
		// The entity row reuses the employee's id, read after super.create, and stores the account
		// as its alias, so the two rows must be created in this order.
		AppUtil.getBean(PartyEntity.class).create(p.getId(), p.getName(), p.getAccount(), PartyType.EMPLOYEE, p.getParentId(), p.getTenantId());
	}

	/**
	 * 写员工行和实体行的名称、别名
	 */
	@Override
	public void update(PartyEmployeePo p) {
		super.update(p);
		// Only id, name and the account as alias are passed to the entity row's update statement.
		entity().update("update", p.getId(), b().a("id", p.getId()).a("name", p.getName()).a("alias", p.getAccount()).p());
	}

	/**
	 * 连同用户、实体行、关系和属性值删除
	 */
	@Override
	protected void deleteInternal(String id) {
		super.deleteInternal(id);
		// User and entity rows share the employee id, so the same id deletes them.
		user().delete(id);
		entity().delete(id);
	}

	private PartyEntity entity() {
		return AppUtil.getBean(PartyEntity.class);
	}

	private PartyUser user() {
		return AppUtil.getBean(PartyUser.class);
	}

	private PartyUserRepository users() {
		return AppUtil.getBean(PartyUserRepository.class);
	}

	/**
	 * 改已有员工的员工行
	 */
	private void change(String id, Consumer<PartyEmployeePo> c) {
		PartyEmployeePo po = AppUtil.getBean(PartyEmployeeRepository.class).get(id);
		if (po != null) {
			c.accept(po);
			// super.update writes only the employee row and leaves the entity row alone; an
			// unknown id is skipped silently.
			super.update(po);
		}
	}

	private void rel(PartyRelType type, String mainId, String subId, boolean add) {
		// Every call first removes the relation for this type, main id and sub id; an add then
		// writes it again, a remove stops there.
		entity().removeRel(type, mainId, subId);
		if (add) {
			entity().addRel(type, mainId, subId);
		}
	}

	private void rels(PartyRelType type, String mainId, String[] subIds, boolean add) {
		for (String subId : subIds) {
			rel(type, mainId, subId, add);
		}
	}

	private static <T> String join(List<T> list, Function<T, String> f) {
		return list.stream().map(f).collect(Collectors.joining(","));
	}

	/**
	 * 逗号列表 csv 加上或去掉 ids 中的各项，空时为null
	 */
	static String merge(String csv, String ids, boolean add) {
		// LinkedHashSet keeps first-seen order and drops duplicates: csv "a,b" with ids "b,c"
		// gives "a,b,c" when adding and "a" when removing; removing everything gives null.
		Set<String> set = new LinkedHashSet<>();
		if (StringUtil.isNotEmpty(csv)) {
			set.addAll(Arrays.asList(csv.split(",")));
		}
		List<String> items = Arrays.asList(ids.split(","));
		if (add) {
			set.addAll(items);
		} else {
			set.removeAll(items);
		}
		return set.isEmpty() ? null : String.join(",", set);
	}

	/**
	 * 新建员工连同用户（存密码的 SHA-256）、岗位、角色、属性值和用户组
	 */
	public void createByCascade(PartyEmployeeVo vo, PartyEmployeePo po) {
		create(po);
		PartyUserPo u = vo.getUser();
		// The user row takes the employee id, so create(po) must run first; only a non-null
		// password is hashed.
		u.setId(po.getId());
		if (u.getPassword() != null) {
			u.setPassword(EncryptUtil.encryptSha256(u.getPassword()));
		}
		user().create(u);
		cascade(vo, po.getId());
	}

	/**
	 * 更新员工和用户账号；给出的岗位、角色、用户组替换原有的（去掉的岗位连同主岗位关系），未给出的不变
	 */
	public void updateByCascade(PartyEmployeeVo vo, PartyEmployeePo po) {
		String stored = AppUtil.getBean(PartyEmployeeRepository.class).get(po.getId()).getPositions();
		// The stored positions overwrite whatever the incoming po carries, so update cannot change
		// them; the list changes only through removePosInfo and cascade below.
		po.setPositions(stored);
		update(po);
		// Dropped is stored minus the new list: stored "p1,p2" with new p2 and p3 gives "p1". That
		// position loses its main post relation too, and cascade then adds p2 and p3. An empty or
		// missing new list leaves positions untouched.
		String dropped = BeanUtils.isEmpty(vo.getPositionVoList()) ? null : merge(stored, join(vo.getPositionVoList(), PartyPositionVo::getId), false);
		if (dropped != null) {
			removePosInfo(po.getId(), dropped);
		}
		user().update("updateAccount", po.getId(), b().a("id", po.getId()).a("account", vo.getUser().getAccount()).p());
		cascade(vo, po.getId());
	}

	private void cascade(PartyEmployeeVo vo, String id) {
		List<PartyPositionVo> positions = vo.getPositionVoList();
		if (BeanUtils.isNotEmpty(positions)) {
			// Main post is the first position flagged isMainPost; if none is flagged, the main
			// post relation is not touched.
			addPosition(id, join(positions, PartyPositionVo::getId), positions.stream()
					.filter(p -> Boolean.TRUE.equals(p.getIsMainPost())).map(PartyPositionVo::getId).findFirst().orElse(null));
		}
		if (BeanUtils.isNotEmpty(vo.getRoleVoList())) {
			// Roles and groups are cleared with a null sub id before the given ones are added, so
			// they replace the old set; attribute values below are only added.
			entity().removeRel(PartyRelType.USER_ROLE, id, null);
			addRole(id, join(vo.getRoleVoList(), PartyRoleVo::getId));
		}
		if (BeanUtils.isNotEmpty(vo.getUserGroupPoList())) {
			entity().removeRel(PartyRelType.USER_GROUP, id, null);
			addGroup(id, join(vo.getUserGroupPoList(), PartyUserGroupPo::getGroupId));
		}
		if (BeanUtils.isNotEmpty(vo.getAttrValueVoList())) {
			entity().addAttr(id, vo.getAttrValueVoList());
		}
	}

	public void addRole(String id, String roles) {
		rels(PartyRelType.USER_ROLE, id, roles.split(","), true);
	}

	public void removeRole(String id, String roles) {
		rels(PartyRelType.USER_ROLE, id, roles.split(","), false);
	}

	public void addGroup(String id, String groups) {
		rels(PartyRelType.USER_GROUP, id, groups.split(","), true);
	}

	public void removeGroup(String id, String groups) {
		rels(PartyRelType.USER_GROUP, id, groups.split(","), false);
	}

	public void addUnder(String id, String[] relIds) {
		rels(PartyRelType.UNDER, id, relIds, true);
	}

	public void removeUnder(String id, String[] relIds) {
		rels(PartyRelType.UNDER, id, relIds, false);
	}

	/**
	 * 员工加入岗位 posIds；mainPosId 不为空时并设为主岗位
	 */
	public void addPosition(String id, String posIds, String mainPosId) {
		// merge drops duplicates, so adding a position already held leaves the list unchanged.
		change(id, p -> p.setPositions(merge(p.getPositions(), posIds, true)));
		if (StringUtil.isNotEmpty(mainPosId)) {
			// assignMainPost calls addPosition again with no main post, which ends the recursion.
			assignMainPost(mainPosId, id);
		}
	}

	public void removePosInfo(String id, String posIds) {
		change(id, p -> p.setPositions(merge(p.getPositions(), posIds, false)));
		for (String posId : posIds.split(",")) {
			entity().removeRel(PartyRelType.MAIN_POST, posId, id);
		}
	}

	public void addUsertoPos(String posId, String[] userIds) {
		for (String userId : userIds) {
			addPosition(userId, posId, null);
		}
	}

	public void removePositionInfo(String posId, String[] userIds) {
		for (String userId : userIds) {
			removePosInfo(userId, posId);
		}
	}

	public void assignMainPost(String posId, String userId) {
		addPosition(userId, posId, null);
		// Clears the employee's main post with a null position id before adding, so the new
		// position replaces the old main post.
		entity().removeRel(PartyRelType.MAIN_POST, null, userId);
		entity().addRel(PartyRelType.MAIN_POST, posId, userId);
	}

	public void removeMainPost(String posId, String userId) {
		rel(PartyRelType.MAIN_POST, posId, userId, false);
	}

	public void assignPrincipal(String posId, String userId) {
		rel(PartyRelType.POS_PRINCIPAL, posId, userId, true);
	}

	public void removePrincipal(String posId, String userId) {
		rel(PartyRelType.POS_PRINCIPAL, posId, userId, false);
	}

	public void addOrgInfo(String orgId, String[] userIds) {
		for (String id : userIds) {
			// groupID holds one organization, so adding moves the employee out of any previous
			// one.
			change(id, p -> p.setGroupID(orgId));
		}
	}

	public void removeOrgInfo(String orgId, String[] userIds) {
		for (String id : userIds) {
			// Cleared only when the employee is currently in orgId; an employee in another
			// organization keeps it.
			change(id, p -> p.setGroupID(orgId.equals(p.getGroupID()) ? null : p.getGroupID()));
		}
	}

	/**
	 * 员工 id 离开组织 orgId
	 */
	public void removeOrgInfo(String id, String orgId) {
		// The argument order is employee then organization, the reverse of the array overload.
		removeOrgInfo(orgId, new String[] { id });
	}

	public void addOrg(String id, String orgId) {
		addOrgInfo(orgId, new String[] { id });
	}

	public void addManager(String orgId, String[] userIds) {
		rels(PartyRelType.ORG_MANAGER, orgId, userIds, true);
	}

	public void removeManager(String orgId, String[] userIds) {
		rels(PartyRelType.ORG_MANAGER, orgId, userIds, false);
	}

	public void removeCascadeByIds(String[] ids) {
		deleteByIds(ids);
	}

	public void disable(String ids) {
		for (String id : ids.split(",")) {
			// Only the employee row's status changes; the user row, entity row and relations are
			// untouched.
			change(id, p -> p.setStatus("disabled"));
		}
	}

	/**
	 * 锁定用户；lockTime 为分钟数，模式与时长为null即解锁
	 */
	public void lock(String ids, String lockMode, Integer time) {
		for (String id : ids.split(",")) {
			// Ids are user ids; a null lookup result is skipped in lockUser.
			lockUser(users().get(id), lockMode, time);
		}
	}

	public void unlock(String ids) {
		lock(ids, null, null);
	}

	public void lockByAccount(String account, String lockMode, Integer time) {
		lockUser(users().getByAccount(account), lockMode, time);
	}

	public void unlockByAccount(String account) {
		lockByAccount(account, null, null);
	}

	private void lockUser(PartyUserPo u, String lockMode, Integer time) {
		if (u != null) {
			u.setLockMode(lockMode);
			// Writes both values to the user row; unlock passes null for both.
			u.setLockTime(time);
			user().update(u);
		}
	}
}
