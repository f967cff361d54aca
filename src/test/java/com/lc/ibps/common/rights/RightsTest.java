/*
 * Tests permission definitions and the permission-matching helper against a live database. The
 * first test stores and removes grant rows for an entity through RightsDef. The second builds an
 * org tree and an employee with positions, a role and a group, computes that user's permission
 * map, and checks it against grant lists in JSON-lib and Jackson form. It then runs the SQL that
 * RightsUtil builds against desktop layout rows that carry employee grants.
 */
package com.lc.ibps.common.rights;

import static org.junit.Assert.*;

import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.common.rights.entity.RightsContext;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.common.desktop.domain.DesktopManage;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;
import com.lc.ibps.common.rights.helper.RightsUtil;
import com.lc.ibps.common.rights.domain.RightsDef;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.rights.vo.RightsVo;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.sql.DataSource;

import net.sf.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class RightsTest {
	@Resource
	private RightsDef rightsDef;
	@Resource
	private RightsDefRepository rightsDefRepository;
	@Resource
	private PartyOrg partyOrg;
	@Resource
	private PartyEmployee partyEmployee;
	@Resource
	private PartyEntity partyEntity;
	@Resource
	private DesktopManage desktopManage;
	@Resource
	private DataSource dataSource;

	@Test
	public void grantAndRemove() {
		// A grant entry with comma-separated ids and names becomes one row per id, paired by
		// position. An "all" entry stores a single row with null id and name.
		rightsDef.save("rdDoc", "d1", "[{\"type\":\"employee\",\"rightsId\":\"u1,u2\",\"rightsName\":\"张三,李四\"},{\"type\":\"all\"}]");
		assertEquals("[all:null:null, employee:u1:张三, employee:u2:李四]", rows("d1"));
		// Saving again for the same entity replaces all of its earlier rows.
		rightsDef.save("rdDoc", "d1", "[{\"type\":\"role\",\"rightsId\":\"r1,r2\",\"rightsName\":\"R1,R2\"}]");
		assertEquals("[role:r1:R1, role:r2:R2]", rows("d1"));

		RightsVo vo = new RightsVo();
		vo.setEntityType("rdDoc");
		vo.setEntityId("d1");
		vo.setRightsType("role");
		vo.setRightsIds(new String[] { "r1" });
		// Only the listed ids of the given type are removed.
		rightsDef.removeRights(vo);
		assertEquals("[role:r2:R2]", rows("d1"));
		// An empty grant string clears the entity's rows.
		rightsDef.save("rdDoc", "d1", "");
		assertEquals("[]", rows("d1"));

		rightsDef.save("rdDoc", "d2", "[{\"type\":\"org\",\"rightsId\":\"o1\",\"rightsName\":\"O\"}]");
		rightsDef.save("rdDoc", "d3", "[{\"type\":\"org\",\"rightsId\":\"o1\",\"rightsName\":\"O\"}]");
		rightsDef.delByIdType("rdDoc");
		// The call with only the type is made first, and afterwards the ids form removes the d2
		// and d3 rows.
		rightsDef.delByIdType("rdDoc", "d2", "d3");
		assertEquals("[][]", rows("d2") + rows("d3"));
	}

	@Test
	@SuppressWarnings("rawtypes")
	public void checkRights() {
		// orgA is the parent of orgB, and the user sits in orgB.
		String orgA = org("rtA", null);
		String orgB = org("rtB", orgA);
		PartyEmployeePo emp = new PartyEmployeePo();
		emp.setName("rtUser");
		emp.setAccount("rtUser");
		emp.setGroupID(orgB);
		emp.setPositions("rtP1,rtP2");
		partyEmployee.create(emp);
		String uid = emp.getId();
		partyEntity.addRel(PartyRelType.USER_ROLE, uid, "rtR1");
		partyEntity.addRel(PartyRelType.USER_GROUP, uid, "rtG1");

		Map<RightsType, List<String>> map = RightsUtil.getPermissionsMap(uid);
		// ORG holds only the user's own org, while ORG_SUB also lists its ancestor orgA. Wrapping
		// the map in an EnumMap fixes the key order for the string comparison.
		assertEquals("{EMPLOYEE=[" + uid + "], ORG=[" + orgB + "], ORG_SUB=[" + orgA + ", " + orgB + "], POSITION=[rtP1, rtP2], ROLE=[rtR1], GROUP=[rtG1]}",
				new EnumMap<>(map).toString());
		// One matching id in any entry is enough: rtR1 is in the role list even though the org
		// entry does not match.
		assertTrue(RightsUtil.hasRight(JSONArray.fromObject("[{type:'org',rightsId:'x'},{type:'role',rightsId:'x,rtR1'}]"), map));
		assertTrue(RightsUtil.hasRight(JSONArray.fromObject("[{type:'orgSub',rightsId:'" + orgA + "'}]"), map));
		// orgA is not the user's direct org, and a position entry with no ids matches nothing, so
		// the result is false. An empty list is false as well.
		assertFalse(RightsUtil.hasRight(JSONArray.fromObject("[{type:'org',rightsId:'" + orgA + "'},{type:'position'}]"), map));
		assertFalse(RightsUtil.hasRight(new JSONArray(), map));
		List<Map> perms = JacksonUtil.getDTOList("[{\"type\":\"group\",\"rightsId\":\"rtG1\"}]", Map.class);
		assertTrue(RightsUtil.hasRightByJackson(perms, map));
		// An "all" entry grants access without any ids.
		assertTrue(RightsUtil.hasRightByJackson(JacksonUtil.getDTOList("[{\"type\":\"all\"}]", Map.class), map));
		assertFalse(RightsUtil.hasRightByJackson(JacksonUtil.getDTOList("[{\"type\":\"employee\",\"rightsId\":\"u9\"}]", Map.class), map));

		// Names that are not rights types are dropped, and the order of the input is kept.
		assertEquals(List.of(RightsType.ORG, RightsType.ROLE), RightsUtil.getOweRights("org,bogus,role"));
		// A null input yields every one of the seven types.
		assertEquals(7, RightsUtil.getOweRights(null).size());
		assertEquals(7, RightsUtil.getRightsTypeList().size());
		// Index 3 of the type JSON is orgSub, so the order of that list matters to callers.
		assertEquals("orgSub", RightsUtil.getRightsTypeJSON().getJSONObject(3).getString("key"));

		String granted = layout(), marked = layout();
		rightsDef.save("rtLayout", granted, "[{\"type\":\"employee\",\"rightsId\":\"" + uid + "\",\"rightsName\":\"U\"}]");
		// The second layout is granted only to the marker id "noemployee", so it stands apart from
		// the real grant.
		rightsDef.save("rtLayout", marked, "[{\"type\":\"employee\",\"rightsId\":\"noemployee\",\"rightsName\":\"-\"}]");
		RightsContext ctx = new RightsContext("id_", "rtLayout", "ibps_common_desktop_manage");
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The id with a quote shows that the generated SQL still runs when an object id contains
		// one.
		List<String> objIds = List.of(uid, "o'x");
		for (String sql : new String[] { RightsUtil.builder(ctx, RightsType.EMPLOYEE, objIds, false),
				RightsUtil.buildCross(ctx, RightsType.EMPLOYEE, objIds, true) }) {
			// Both builders, given the user's id, select only the layout granted to that user.
			assertEquals(List.of(granted), jdbc.queryForList(sql, String.class));
		}
		for (String sql : new String[] { RightsUtil.builder(ctx, RightsType.EMPLOYEE, List.of(), true),
				RightsUtil.buildCross(ctx, RightsType.EMPLOYEE, null, true) }) {
			// With no object ids and the flag true, both builders select only the layout carrying
			// the noemployee marker.
			assertEquals(List.of(marked), jdbc.queryForList(sql, String.class));
		}
	}

	private String org(String name, String parentId) {
		PartyOrgPo po = new PartyOrgPo();
		po.setName(name);
		po.setOrgAlias(name);
		po.setParentId(parentId);
		partyOrg.create(po);
		return po.getId();
	}

	private String layout() {
		DesktopManagePo po = new DesktopManagePo();
		po.setIsDef("N");
		desktopManage.save(po);
		return po.getId();
	}

	/**
	 * The rows are sorted so that the string compare does not depend on the order the database
	 * returns them in.
	 */
	private String rows(String entityId) {
		List<RightsDefPo> list = rightsDefRepository.getByTypeId("rdDoc", entityId);
		return list.stream().map(p -> p.getType() + ":" + p.getRightsId() + ":" + p.getRightsName()).sorted()
				.collect(Collectors.toList()).toString();
	}
}
