/*
 * Builds a parent-child tree from a flat list of tree nodes, working on copies.
 */
package com.lc.ibps.base.framework.helper;

import com.lc.ibps.base.framework.persistence.entity.TreeType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;

public class TreeUtil {
	/**
	 * 把平铺的节点按 parentId 连成树，返回父节点不在列表中的节点。节点先复制，不改动传入（可能是缓存中）的对象。
	 */
	public static List<TreeType> toTree(List<? extends TreeType> list) {
		// Insertion order keeps roots and children in list order; a later node with a duplicate id
		// replaces the earlier one.
		Map<String, TreeType> nodes = new LinkedHashMap<>();
		for (TreeType t : list) {
			TreeType node = BeanUtils.instantiateClass(t.getClass());
			BeanUtils.copyProperties(t, node);
			node.setChildren(new ArrayList<>());
			nodes.put(node.getId(), node);
		}
		List<TreeType> roots = new ArrayList<>();
		for (TreeType node : nodes.values()) {
			TreeType parent = nodes.get(node.getParentId());
			// A null or unknown parentId makes the node a root.
			if (parent == null) {
				roots.add(node);
			} else {
				parent.getChildren().add(node);
			}
		}
		return roots;
	}
}
