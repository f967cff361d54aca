package com.lc.ibps.common.cat.repository;

import com.lc.ibps.base.framework.persistence.entity.TreeType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;

import java.util.List;

/**
 * 分类类型仓库
 */
public interface TypeRepository extends IRepository<String, TypePo, Type> {
	/** 由分类构建的根节点，分类不存在时为null */
	TypePo getRootByCategoryKey(String categoryKey);

	boolean isKeyExist(String id, String typeKey, String categoryKey);

	boolean isKeyExistByVo(TypeVo typeVo);

	/** 上级下属于当前用户的类型 */
	List<TypePo> getOwnerByParentId(String parentId);

	List<TypePo> findByCategoryKey(String categoryKey);

	/** 分类下的公共类型和该用户的私有类型 */
	List<TypePo> findByCategoryKey(String categoryKey, String userId);

	TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey);

	/** path 开头的类型：该节点及其全部下级 */
	List<TypePo> getByPath(String path);

	/** 由VO生成类型：私有的归当前用户，公共的所有人为 "0" */
	TypePo initFromTypeVo(TypeVo typeVo);

	List<TreeType> findTree(String categoryKey);

	/** 分类或类型及其下级导出为XML */
	String exportXml(String id) throws Exception;

	/** 更新时用库中的值补全VO的空字段，新建时从上级取分类和path */
	void dealTypeVo(TypeVo typeVo);

	List<TypePo> findByCategoryKeyPid(String categoryKey, String parentId);

	boolean isSnExist(String parentId, Integer sn, String id);

	Integer getMaxSn(String parentId);
}
