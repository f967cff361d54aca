/*
 * Integration tests for tree-shaped subsystems and app resources, where each node stores a path of
 * dot-joined ids from the root. subSystems checks save on create and on update, alias uniqueness,
 * and deletion with or without descendants. resources imports an XML tree, re-imports it with and
 * without overwrite, then reorders, creates, re-parents, moves and deletes nodes, checking paths
 * after each step.
 */
package com.lc.ibps.org;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppresRepository;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import java.util.Arrays;
import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class SubSystemAppresTest {
	@Resource
	private SubSystem subSystem;
	@Resource
	private SubSystemRepository subSystemRepository;
	@Resource
	private Appres appres;
	@Resource
	private AppresRepository appresRepository;

	/**
	 * Saves a new subsystem with a generated alias. save fills the id, path and create time on the
	 * passed object, and later assertions read them from it.
	 */
	private SubSystemPo subSystem(String parentId) {
		SubSystemPo po = new SubSystemPo();
		po.setName("sys");
		po.setAlias("sys" + UniqueIdUtil.getId());
		po.setParentId(parentId);
		subSystem.save(po);
		return po;
	}

	@Test
	public void subSystems() {
		// The current user id set here becomes creatorId on save. It is cleared right after, so
		// later saves run with no user.
		ContextUtil.setCurrentUserId("creator");
		SubSystemPo root = subSystem(null), child = subSystem(root.getId()), grandchild = subSystem(child.getId());
		ContextUtil.setCurrentUserId(null);
		SubSystemPo stored = subSystemRepository.get(root.getId());
		// A root saved with a null parent is stored with parent 0.
		assertEquals("0", stored.getParentId());
		assertEquals("creator", stored.getCreatorId());
		assertEquals(root.getId() + "." + child.getId(), subSystemRepository.get(child.getId()).getPath());
		assertEquals(child.getPath() + "." + grandchild.getId(), subSystemRepository.get(grandchild.getId()).getPath());

		// An update must keep the stored creator and create time, even when the object carries
		// other values.
		long created = child.getCreateTime().getTime();
		child.setName("renamed");
		child.setCreatorId("intruder");
		child.setCreateTime(new Date(0));
		subSystem.save(child);
		stored = subSystemRepository.get(child.getId());
		assertEquals("renamed", stored.getName());
		assertEquals("creator", stored.getCreatorId());
		assertEquals(created, stored.getCreateTime().getTime());

		// A new subsystem reusing root's alias must fail with the alias-exists code.
		SubSystemPo clash = new SubSystemPo();
		clash.setAlias(root.getAlias());
		try {
			subSystem.save(clash);
			fail();
		} catch (BaseException e) {
			assertEquals(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(), e.getCode());
		}

		// With true, deleting child also removes grandchild while root stays. The false call then
		// deletes root alone, whose child is already gone.
		subSystem.deleteByIds(new String[] { child.getId() }, true);
		assertNull(subSystemRepository.get(child.getId()));
		assertNull(subSystemRepository.get(grandchild.getId()));
		assertNotNull(subSystemRepository.get(root.getId()));
		subSystem.deleteByIds(new String[] { root.getId() }, false);
		assertNull(subSystemRepository.get(root.getId()));
		// A fresh pair confirms that a cascading delete of a top-level node also removes its
		// child.
		SubSystemPo top = subSystem(null), under = subSystem(top.getId());
		subSystem.deleteByIds(new String[] { top.getId() }, true);
		assertNull(subSystemRepository.get(top.getId()));
		assertNull(subSystemRepository.get(under.getId()));
	}

	/**
	 * The tree is root with children a and b, and c under b. a and b both declare sn 1, and c
	 * declares none. rootName lets the imports be told apart.
	 */
	private static String xml(String rootName) {
		return "<appres><alias>root</alias><name>" + rootName + "</name><sn>1</sn>"
				+ "<appres><alias>a</alias><name>A</name><sn>1</sn></appres>"
				+ "<appres><alias>b</alias><name>B</name><sn>1</sn><appres><alias>c</alias><name>C</name></appres></appres></appres>";
	}

	@Test
	public void resources() throws Exception {
		String sys = UniqueIdUtil.getId();
		// Imports under parent 0 for system sys. The last flag decides whether existing aliases
		// are overwritten, as the re-imports below show.
		appres.importRes(xml("Root"), sys, "0", false);
		AppresPo root = appresRepository.findBySystemIdAlias(sys, "root"), a = appresRepository.findBySystemIdAlias(sys, "a"),
				b = appresRepository.findBySystemIdAlias(sys, "b"), c = appresRepository.findBySystemIdAlias(sys, "c");
		assertEquals(root.getId() + "." + a.getId(), a.getPath());
		assertEquals(b.getPath() + "." + c.getId(), c.getPath());
		assertEquals(Integer.valueOf(1), a.getSn());
		// Though a and b both give sn 1, b is stored with 2, so siblings are numbered in order.
		assertEquals(Integer.valueOf(2), b.getSn());
		// Re-importing with false keeps the existing root's name; with true the same root row
		// takes the new name.
		appres.importRes(xml("Kept"), sys, "0", false);
		assertEquals("Root", appresRepository.get(root.getId()).getName());
		appres.importRes(xml("Covered"), sys, "0", true);
		assertEquals("Covered", appresRepository.get(root.getId()).getName());

		// saveSort numbers the ids by their place in the array, starting at 1.
		appres.saveSort(new String[] { b.getId(), a.getId() });
		assertEquals(Integer.valueOf(1), appresRepository.get(b.getId()).getSn());
		assertEquals(Integer.valueOf(2), appresRepository.get(a.getId()).getSn());

		AppresPo target = new AppresPo();
		target.setParentId("0");
		appres.create(target);
		// A node created under parent 0 has a path equal to its own id.
		assertEquals(target.getId(), target.getPath());
		AppresPo d = new AppresPo();
		d.setParentId(a.getId());
		appres.create(d);
		assertEquals(a.getPath() + "." + d.getId(), appresRepository.get(d.getId()).getPath());
		// Saving d with a new parent rebuilds its path under target.
		d.setParentId(target.getId());
		appres.save(d);
		assertEquals(target.getId() + "." + d.getId(), appresRepository.get(d.getId()).getPath());

		// move re-parents b under target and rewrites the paths of b's descendants, here c.
		appres.move(target.getId(), appresRepository.get(b.getId()));
		String moved = target.getId() + "." + b.getId();
		assertEquals(moved, appresRepository.get(b.getId()).getPath());
		assertEquals(moved + "." + c.getId(), appresRepository.get(c.getId()).getPath());

		// Deleting b without cascade lifts its child c to b's parent, target, with a matching
		// path.
		appres.deleteById(b.getId(), false);
		assertNull(appresRepository.get(b.getId()));
		c = appresRepository.get(c.getId());
		assertEquals(target.getId(), c.getParentId());
		assertEquals(target.getId() + "." + c.getId(), c.getPath());
		// A cascading delete of target removes c and d below it. removeByIds then deletes the
		// listed nodes directly.
		appres.deleteById(target.getId(), true);
		assertNull(appresRepository.get(c.getId()));
		assertNull(appresRepository.get(d.getId()));
		appres.removeByIds(Arrays.asList(root.getId(), a.getId()));
		assertNull(appresRepository.get(root.getId()));
		assertNull(appresRepository.get(a.getId()));
	}
}
