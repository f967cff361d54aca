/*
 * Persistence object for a category, the top of a type tree; TypeBuilder.buildRoot copies its id,
 * name, key and type into a root type record.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

public class CategoryPo extends AbstractPo<String> {
    private String name;
    private String categoryKey;
    /** 结构类型 */
    private String type;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCategoryKey() { return categoryKey; }
    public void setCategoryKey(String categoryKey) { this.categoryKey = categoryKey; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
