/*
 * Registers, once at class load, one RightsStrategy per rights type in an EnumMap and hands them
 * out by type. Each strategy pairs a function that lists a user's held ids for its type with one
 * shared test: the user passes if any required id is among the ids stored under that same type in
 * a permissions map. Held ids are read at call time from Spring beans found through AppUtil, so
 * the strategies keep no user state and can be shared.
 */
package com.lc.ibps.common.rights.strategy;

import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 每种授权类型一个策略：用户持有的id取自其员工信息（组织、组织路径、岗位）或参与者关系（角色、用户组）
 */
public class RightsStrategyFactory {
	/**
	 * Filled only in the static block and read only through get, so it does not change after class
	 * load.
	 */
	private static final Map<RightsType, RightsStrategy> STRATEGIES = new EnumMap<>(RightsType.class);

	static {
		// ALL needs no held ids, because hasRights returns true for it before looking at the map.
		put(RightsType.ALL, userId -> Collections.emptyList());
		// EMPLOYEE: the user's own id is the only held id.
		put(RightsType.EMPLOYEE, Collections::singletonList);
		// ORG: the employee's group id; ids() drops it when empty, so a user without an employee
		// record holds nothing.
		put(RightsType.ORG, userId -> ids(employee(userId).getGroupID()));
		put(RightsType.ORG_SUB, userId -> {
			// ORG_SUB looks up the employee's org to read its path.
			PartyOrgPo org = AppUtil.getBean(PartyOrgRepository.class).get(employee(userId).getGroupID());
			// A path such as a.b.c yields [a, b, c], so a right granted to any org on the path
			// matches; a missing org yields an empty list.
			return org == null ? Collections.emptyList() : ids(org.getPath().split("\\."));
		});
		// POSITION: a value such as p1,p2 yields [p1, p2], with empty parts removed by ids().
		put(RightsType.POSITION, userId -> ids(StringUtil.split(employee(userId).getPositions(), ",")));
		// ROLE and GROUP differ only in the relation type passed to relIds.
		put(RightsType.ROLE, userId -> relIds(PartyRelType.USER_ROLE, userId));
		put(RightsType.GROUP, userId -> relIds(PartyRelType.USER_GROUP, userId));
	}

	/**
	 * Returns null for a type not put in the static block.
	 */
	public static RightsStrategy get(RightsType type) {
		return STRATEGIES.get(type);
	}

	/**
	 * Each strategy captures type, so hasRights reads only the map entry for its own type.
	 */
	private static void put(RightsType type, Function<String, List<String>> values) {
		STRATEGIES.put(type, new RightsStrategy() {
			@Override
			public List<String> getRightsValue(String userId) {
				return values.apply(userId);
			}

			@Override
			public boolean hasRights(Map<RightsType, List<String>> permissionsMap, String[] rightsIds) {
				// ALL grants access whatever the map or the required ids hold.
				if (type == RightsType.ALL) {
					return true;
				}
				List<String> held = permissionsMap.get(type);
				// False when the map has no entry for this type, when rightsIds is null or when it
				// is empty; held [o1, o2] with rightsIds [o3, o2] gives true through o2.
				return held != null && rightsIds != null && Arrays.stream(rightsIds).anyMatch(held::contains);
			}
		});
	}

	private static PartyEmployeePo employee(String userId) {
		// A user with no employee record gets a blank PO, so the lambdas above can call its
		// getters without a null check.
		PartyEmployeePo employee = AppUtil.getBean(PartyEmployeeRepository.class).get(userId);
		return employee == null ? new PartyEmployeePo() : employee;
	}

	private static List<String> ids(String... ids) {
		// Drops values BeanUtils.isNotEmpty rejects, such as the empty first part that a path
		// starting with a dot gives after split.
		return Arrays.stream(ids).filter(BeanUtils::isNotEmpty).collect(Collectors.toList());
	}

	/** 用户作为主方的该类关系的从方id */
	private static List<String> relIds(PartyRelType type, String userId) {
		// Runs findSuperiorsOrUndersIds with the relation type's key as biz and the user as
		// mainId, and keeps each returned PO's id; a user with no such relations gets an empty
		// list.
		return AppUtil.getBean(PartyEmployeeQueryDao.class).findByKey("findSuperiorsOrUndersIds",
				new MapBuilder().a("biz", type.key()).a("mainId", userId).p())
				.stream().map(PartyEmployeePo::getId).collect(Collectors.toList());
	}
}
