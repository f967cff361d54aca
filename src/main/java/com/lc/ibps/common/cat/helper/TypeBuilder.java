/*
 * Static helpers that build type records for a category's type tree while keeping the path rule: a
 * path lists the ids from the category down, each followed by a dot. buildTypeVo gives a new
 * child's view object the category key and the path of its category or parent. buildType then
 * appends the new id.
 */
package com.lc.ibps.common.cat.helper;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;

public class TypeBuilder {
    /** 分类本身作为类型树的根 */
    public static TypePo buildRoot(CategoryPo category) {
        TypePo root = new TypePo();
        root.setId(category.getId());
        root.setName(category.getName());
        root.setTypeKey(category.getCategoryKey());
        root.setCategoryKey(category.getCategoryKey());
        root.setStruType(category.getType());
        // The root reuses the category id, so its path is just that id and a dot, for example
        // "c1.".
        root.setPath(category.getId() + ".");
        return root;
    }

    /** 新类型得到新id，path 为上级的path加上自己的id */
    public static TypePo buildType(TypeVo typeVo, String userId) {
        TypePo type = new TypePo();
        BeanUtils.copyNotNullProperties(type, typeVo);
        // Only a type without an id gets a new id and path; an existing id keeps the path copied
        // from the view object. For example, parent path "c1.t1." and new id t2 give "c1.t1.t2.".
        if (StringUtil.isEmpty(type.getId())) {
            type.setId(UniqueIdUtil.getId());
            type.setPath((typeVo.getPath() == null ? "" : typeVo.getPath()) + type.getId() + ".");
        }
        type.setCreateBy(userId);
        return type;
    }

    public static TypeVo buildTypeVo(CategoryPo category, TypeVo typeVo) {
        typeVo.setCategoryKey(category.getCategoryKey());
        typeVo.setPath(category.getId() + ".");
        return typeVo;
    }

    public static TypeVo buildTypeVo(TypePo parent, TypeVo typeVo) {
        typeVo.setCategoryKey(parent.getCategoryKey());
        typeVo.setPath(parent.getPath());
        return typeVo;
    }
}
