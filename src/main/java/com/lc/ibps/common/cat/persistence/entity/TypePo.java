/*
 * Persistence record for one node of a category's type tree, extending TreeType. TypeBuilder fills
 * it from a category or from a view object, and the type repository stores and queries it.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.TreeType;

/**
 * 分类类型。path 为从分类起向下的各级id，每级以点结尾，如 "catId.typeId."
 */
public class TypePo extends TreeType {
    private String name;
    private String typeKey;
    private String categoryKey;
    /**
     * On the root, this is copied from the category's type field.
     */
    private String struType;
    private String path;
    /** 私有类型的所有人，"0" 为公共 */
    private String ownerId;
    /**
     * Order among siblings; TypeQueryDao checks it for clashes and finds the highest value under a
     * parent.
     */
    private Integer sn;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTypeKey() { return typeKey; }
    public void setTypeKey(String typeKey) { this.typeKey = typeKey; }
    public String getCategoryKey() { return categoryKey; }
    public void setCategoryKey(String categoryKey) { this.categoryKey = categoryKey; }
    public String getStruType() { return struType; }
    public void setStruType(String struType) { this.struType = struType; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public Integer getSn() { return sn; }
    public void setSn(Integer sn) { this.sn = sn; }
}
