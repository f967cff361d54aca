/*
 * Checks the desktop column and desktop layout services in a live Spring context. The column test
 * shows that initialisation with false leaves existing rows alone, while true removes and
 * recreates them with new ids. Aliases must be unique when a column is saved. The layout test
 * shows that each group, including no group, may hold only one default layout.
 */
package com.lc.ibps.common.desktop;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.domain.DesktopManage;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;
import com.lc.ibps.common.desktop.repository.DesktopManageRepository;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class DesktopTest {
	@Resource
	private DesktopColumn desktopColumn;
	@Resource
	private DesktopColumnRepository desktopColumnRepository;
	@Resource
	private DesktopManage desktopManage;
	@Resource
	private DesktopManageRepository desktopManageRepository;

	@Test
	public void columns() throws Exception {
		// Called twice with false, the row count stays the same, so this mode adds nothing that is
		// already present.
		desktopColumn.initDesktopColumn(false);
		int count = desktopColumnRepository.getCounts();
		DesktopColumnPo news = desktopColumnRepository.getByAlias("news");
		assertEquals("Y", news.getIsEnabled());
		// Built-in columns are stored under tenant "-999".
		assertEquals("-999", news.getTenantId());
		assertTrue(news.getTemplateHtml().contains("desktop-column news"));
		desktopColumn.initDesktopColumn(false);
		assertEquals(count, desktopColumnRepository.getCounts());

		desktopColumn.setEnable(news.getId(), "N");
		assertEquals("N", desktopColumnRepository.get(news.getId()).getIsEnabled());
		// With true the columns are rebuilt. The count stays the same, but "news" gets a new id,
		// its old row is gone and the disabled flag is lost.
		desktopColumn.initDesktopColumn(true);
		assertEquals(count, desktopColumnRepository.getCounts());
		DesktopColumnPo renewed = desktopColumnRepository.getByAlias("news");
		assertNotEquals(news.getId(), renewed.getId());
		assertNull(desktopColumnRepository.get(news.getId()));
		assertEquals("Y", renewed.getIsEnabled());

		DesktopColumnPo other = new DesktopColumnPo();
		other.setAlias("news");
		try {
			// A new column reusing an existing alias is rejected with the alias-exists code.
			desktopColumn.save(other);
			fail();
		} catch (BaseException e) {
			assertEquals(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(), e.getCode());
		}
		renewed.setName("公告");
		// Saving the existing column under its own alias counts as an update, not a clash.
		desktopColumn.save(renewed);
		assertEquals("公告", desktopColumnRepository.get(renewed.getId()).getName());
	}

	@Test
	public void layouts() {
		DesktopManagePo def = layout("grpA", "Y");
		desktopManage.save(def);
		// Saving the same object again after it has an id updates it, so it does not count as a
		// second default.
		desktopManage.save(def);
		// A non-default layout in the same group is always allowed.
		desktopManage.save(layout("grpA", "N"));
		desktopManage.save(layout("grpB", "Y"));
		desktopManage.save(layout(null, "Y"));
		// A second default is refused for grpA, and also where the group is null, so null counts
		// as a group of its own.
		for (String group : new String[] { "grpA", null }) {
			try {
				desktopManage.save(layout(group, "Y"));
				fail();
			} catch (BaseException e) {
				assertEquals(StateEnum.ERROR_SYSTEM_ORG_ALREADY_DEFAULT_LAYOUT.getCode(), e.getCode());
			}
		}
		desktopManage.delete(def.getId());
		assertNull(desktopManageRepository.get(def.getId()));
	}

	private DesktopManagePo layout(String groupId, String isDef) {
		DesktopManagePo po = new DesktopManagePo();
		po.setGroupId(groupId);
		po.setIsDef(isDef);
		return po;
	}
}
