/*
 * View object that carries a type between callers and the type repository, with flags the stored
 * record lacks. TypeBuilder sets its category key and path from a category or a parent, then
 * copies its non-null fields into a new TypePo.
 */
package com.lc.ibps.common.cat.persistence.model;

public class TypeVo {
    private String id;
    private String name;
    private String typeKey;
    private String categoryKey;
    private String struType;
    /** 上级类型id；根类型为分类id */
    private String parentId;
    /** 已有类型为自己的path，新类型为上级的path */
    private String path;
    /**
     * Owner of a private type, carried over to TypePo.ownerId.
     */
    private String ownerId;
    private Integer sn;
    /**
     * The flag getters are named getIsX rather than isX, so bean tools see properties named
     * isPrivate, isRoot and isDict.
     */
    private boolean isPrivate;
    /** 是否分类下的第一级 */
    private boolean isRoot;
    private boolean isDict;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTypeKey() { return typeKey; }
    public void setTypeKey(String typeKey) { this.typeKey = typeKey; }
    public String getCategoryKey() { return categoryKey; }
    public void setCategoryKey(String categoryKey) { this.categoryKey = categoryKey; }
    public String getStruType() { return struType; }
    public void setStruType(String struType) { this.struType = struType; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public Integer getSn() { return sn; }
    public void setSn(Integer sn) { this.sn = sn; }
    public boolean getIsPrivate() { return isPrivate; }
    public void setIsPrivate(boolean isPrivate) { this.isPrivate = isPrivate; }
    public boolean getIsRoot() { return isRoot; }
    public void setIsRoot(boolean isRoot) { this.isRoot = isRoot; }
    public boolean getIsDict() { return isDict; }
    public void setIsDict(boolean isDict) { this.isDict = isDict; }
}
