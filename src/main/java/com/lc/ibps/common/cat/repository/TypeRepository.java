/*
 * Repository contract for each category's type tree: lookups by category key, parent, path and
 * type key, and uniqueness checks for key and sequence number. It also converts view objects to
 * records and exports the types as a tree or as XML.
 */
package com.lc.ibps.common.cat.repository;

import com.lc.ibps.base.framework.persistence.entity.TreeType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;

import java.util.List;

public interface TypeRepository extends IRepository<String, TypePo, Type> {
    TypePo getRootByCategoryKey(String categoryKey);

    /**
     * Boolean form of the key check in TypeQueryDao.
     */
    boolean isKeyExist(String id, String typeKey, String categoryKey);

    boolean isKeyExistByVo(TypeVo typeVo);

    /** 上级下属于当前用户的类型 */
    List<TypePo> getOwnerByParentId(String parentId);

    List<TypePo> findByCategoryKey(String categoryKey);

    /** 公共类型和该用户的私有类型 */
    List<TypePo> findByCategoryKey(String categoryKey, String userId);

    TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey);

    /** 该path的节点及其全部下级 */
    List<TypePo> getByPath(String path);

    TypePo initFromTypeVo(TypeVo typeVo);

    List<TreeType> findTree(String categoryKey);

    /**
     * Declared to throw Exception, so every caller of the export must handle or pass on a failure.
     */
    String exportXml(String id) throws Exception;

    void dealTypeVo(TypeVo typeVo);

    List<TypePo> findByCategoryKeyPid(String categoryKey, String parentId);

    boolean isSnExist(String parentId, Integer sn, String id);

    Integer getMaxSn(String parentId);
}
