/*
 * Stores category type nodes (TypePo) and wraps them in Type domain objects, on top of
 * AbstractRepository with TypeQueryDao as the query source. A category's root node is not read
 * from the type table: it is built from the CategoryPo by TypeBuilder. List lookups pass a row
 * query name and an id query name to the inherited findByKey. exportXml loads a subtree by path,
 * groups it by parentId, and turns it into nested TypeXml through dealSubTypeXml before
 * marshalling it with JAXB. dealTypeVo and initFromTypeVo prepare incoming TypeVo data using the
 * current user from CurrentContext, where owner id "0" stands for a public (not private) node.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.helper.TreeUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.TreeType;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.helper.TypeBuilder;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.entity.TypeXml;
import com.lc.ibps.common.cat.persistence.model.TypeVo;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class TypeRepositoryImpl extends AbstractRepository<String, TypePo, Type> implements TypeRepository {
    private static final Logger logger = LoggerFactory.getLogger(TypeRepositoryImpl.class);
    @Resource
    private TypeQueryDao typeQueryDao;
    /**
     * Spring injects a lazy proxy here, so the CategoryRepository bean is only resolved on first
     * use.
     */
    @Resource
    @Lazy
    private CategoryRepository categoryRepository;
    @Resource
    private CurrentContext currentContext;

    @Override
    protected Class<TypePo> getPoClass() {
        return TypePo.class;
    }

    @Override
    public Type newInstance() {
        TypePo typePo = new TypePo();
        Type type = new Type();
        type.setData(typePo);
        return type;
    }

    @Override
    public Type newInstance(TypePo po) {
        Type type = new Type();
        type.setData(po);
        return type;
    }

    @Override
    protected IQueryDao<String, TypePo> getQueryDao() {
        return typeQueryDao;
    }

    @Override
    public String getInternalCacheName() {
        return "ibps.category";
    }

    @Override
    public TypePo getRootByCategoryKey(String categoryKey) {
        if (logger.isDebugEnabled()) {
            logger.debug("enter getRootByCategoryKey categoryKey=" + categoryKey);
        }
        // 1. 获取分类
        CategoryPo category = categoryRepository.getByCateKey(categoryKey);
        // An unknown category key yields null instead of a root node.
        if (BeanUtils.isEmpty(category)) {
            return null;
        }
        // The root is built from the category itself, so it exists even when the category has no
        // stored types.
        TypePo type = TypeBuilder.buildRoot(category);
        if (logger.isDebugEnabled()) {
            logger.debug("type=" + type.toString());
        }
        return type;
    }

    @Override
    public boolean isKeyExist(String id, String typeKey, String categoryKey) {
        if (logger.isDebugEnabled()) {
            logger.debug("enter isKeyExist id =" + id + ",typeKey=" + typeKey + ",categoryKey=" + categoryKey);
        }
        int count = typeQueryDao.isKeyExist(id, typeKey, categoryKey);
        // Any positive row count means the key is already taken; zero means free.
        boolean result = count > 0;
        if (logger.isDebugEnabled()) {
            logger.debug("result=" + result);
        }
        return result;
    }

    @Override
    public List<TypePo> getOwnerByParentId(String id) {
        // Child nodes are filtered to those visible to the signed-in user, whose id is taken from
        // CurrentContext on each call.
        String currentUserId = currentContext.getCurrentUserId();
        return this.findByKey("getOwnerByParentIdAndUserId", "getIdsOwnerByParentIdAndUserId",
                b().a("parentId", id).a("userId", currentUserId).p());
    }

    @Override
    public List<TypePo> findByCategoryKey(String categoryKey) {
        return this.findByKey("findByCategoryKey", "findIdsByCategoryKey",
                b().a("categoryKey", categoryKey).p());
    }

    @Override
    public List<TypePo> findByCategoryKey(String categoryKey, String userId) {
        // The owner filter is passed as "ownerId".
        return this.findByKey("findByCategoryKey", "findIdsByCategoryKey",
                b().a("categoryKey", categoryKey).a("ownerId", userId).p());
    }

    @Override
    public TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey) {
        // The key query is used only to obtain the id. The node is then reloaded through the
        // inherited get, so the returned object comes from the repository's normal id lookup.
        TypePo po = typeQueryDao.getByKey("getByCategoryKeyAndTypeKey",
                b().a("categoryKey", categoryKey).a("typeKey", typeKey).p());
        if (BeanUtils.isEmpty(po)) {
            return null;
        }
        return get(po.getId());
    }

    @Override
    public List<TypePo> getByPath(String path) {
        if (logger.isDebugEnabled()) {
            logger.debug("enter getByPath , path= " + path);
        }
        // An empty or null path returns null, not an empty list.
        if (StringUtil.isEmpty(path)) {
            return null;
        }
        // A trailing % is added as a wildcard so the query matches by prefix. For path P, the node
        // whose path is P and every row whose path starts with P are returned.
        return this.findByKey("getByPath", "getIdsByPath", path + "%");
    }

    @Override
    public TypePo initFromTypeVo(TypeVo typeVo) {
        if (logger.isDebugEnabled()) {
            logger.debug("enter initFromTypeVo,the typeVo = " + typeVo.toString());
        }
        String curUserId = currentContext.getCurrentUserId();
        // A private node is owned by the current user, and a public one gets owner "0". The later
        // checks that treat "0" as "no owner" rely on this rule.
        if (typeVo.getIsPrivate()) {
            typeVo.setOwnerId(curUserId);
        } else {
            typeVo.setOwnerId("0");
        }
        TypePo type = TypeBuilder.buildType(typeVo, curUserId);
        if (logger.isDebugEnabled()) {
            logger.debug("exit initFromTypeVo,the type = " + typeVo.toString());
        }
        return type;
    }

    @Override
    public List<TreeType> findTree(String categoryKey) {
        List<TypePo> types = findByCategoryKey(categoryKey);
        // TreeUtil nests the flat list of the category's types into TreeType nodes.
        return TreeUtil.toTree(types);
    }

    @Override
    public String exportXml(String id) throws Exception {
        // An empty id exports as an empty string.
        if (StringUtil.isEmpty(id)) {
            return "";
        }
        // The id may name either a type or a category. If no type has it, the category is tried,
        // and the XML root is then marked as a category (IS_CATE_YES) with the category id used as
        // the path prefix.
        TypePo type = typeQueryDao.get(id);
        TypeXml typeXml = null;
        String path = null;
        if (BeanUtils.isEmpty(type)) {
            CategoryPo category = categoryRepository.get(id);
            if (BeanUtils.isEmpty(category)) {
                return "";
            }
            path = category.getId();
            typeXml = new TypeXml(category.getName(), category.getCategoryKey(), category.getType(),
                    TypeXml.IS_CATE_YES);
        } else {
            path = type.getPath();
        }
        // All nodes under the prefix are loaded in one query. The tree is then rebuilt in memory
        // instead of querying each level.
        List<TypePo> typeList = this.getByPath(path);
        Map<String, List<TypePo>> typeMap = new HashMap<String, List<TypePo>>();
        for (TypePo typeTemp : typeList) {
            // The exported node itself matches its own path prefix, so it is skipped to keep it
            // out of its own children.
            if (id.equals(typeTemp.getId())) {
                continue;
            }
            // 获得父分类
            List<TypePo> pList = typeMap.get(typeTemp.getParentId());
            if (BeanUtils.isEmpty(pList)) {
                pList = new ArrayList<TypePo>();
                typeMap.put(typeTemp.getParentId(), pList);
            }
            pList.add(typeTemp);
        }

        // typeXml is still null only in the type branch, because the category branch already built
        // the root element.
        if (BeanUtils.isEmpty(typeXml)) {
            typeXml = new TypeXml(type.getName(), type.getTypeKey(), type.getStruType());
            // Only a real owner is written. An empty owner or the public marker "0" leaves ownerId
            // unset in the XML.
            if (!(StringUtil.isEmpty(type.getOwnerId())) && !("0".equals(type.getOwnerId()))) {
                typeXml.setOwnerId(type.getOwnerId());
            }
        }
        // If no descendants were found, the root is exported without a child list.
        if (BeanUtils.isNotEmpty(typeMap)) {
            List<TypeXml> typeXmls = dealSubTypeXml(typeMap, id);
            typeXml.setTypes(typeXmls);
        }

        return JAXBUtil.marshall(typeXml, TypeXml.class);
    }

    /**
     * 获取子分类
     */
    private List<TypeXml> dealSubTypeXml(Map<String, List<TypePo>> typeMap, String typeId) {
        // Depth-first recursion: the children of typeId are taken from the map, each child's own
        // children are attached by recursing on its id, and null is returned when a node has no
        // entry, so leaves carry a null child list.
        if (logger.isDebugEnabled()) {
            logger.debug("exit dealSubTypeXml,typeId = " + typeId + ",this size of typeMap is"
                    + (typeMap == null ? 0 : typeMap.size()));
        }
        if (BeanUtils.isEmpty(typeMap)) {
            return null;
        }
        List<TypePo> list = typeMap.get(typeId);
        if (BeanUtils.isEmpty(list)) {
            return null;
        }
        List<TypeXml> typeXmls = new ArrayList<TypeXml>();
        TypeXml typeXml = null;
        List<TypeXml> subTypeXml = null;
        for (TypePo type : list) {
            typeXml = new TypeXml(type.getName(), type.getTypeKey(), type.getStruType());
            subTypeXml = dealSubTypeXml(typeMap, type.getId());
            typeXml.setTypes(subTypeXml);
            typeXmls.add(typeXml);
            // This sets the owner on the element that was already added to the list, so the change
            // still shows up in the result.
            if (!(StringUtil.isEmpty(type.getOwnerId())) && !("0".equals(type.getOwnerId()))) {
                typeXml.setOwnerId(type.getOwnerId());
            }
        }
        return typeXmls;
    }

    @Override
    public boolean isKeyExistByVo(TypeVo typeVo) {
        String id = typeVo.getId();
        String typeKey = typeVo.getTypeKey();
        String categoryKey = typeVo.getCategoryKey();
        // 判断typeKey在数据库中是否存在
        return isKeyExist(id, typeKey, categoryKey);
    }

    @Override
    public void dealTypeVo(TypeVo typeVo) {
        // 处理TypeVo中的一些为null的字段，以及从parent中初始化公共字段
        if (BeanUtils.isEmpty(typeVo)) {
            return;
        }
        // 更新以及新建
        if (StringUtil.isNotEmpty(typeVo.getId())) {
            // For an existing id, the stored record is loaded and its non-null properties are
            // copied into typeVo. The first argument is the target, as in the other
            // copyNotNullProperties calls here.
            TypePo type = this.get(typeVo.getId());
            BeanUtils.copyNotNullProperties(typeVo, type);
        } else if (typeVo.getIsRoot()) {
            // For a new root node, parentId holds the id of the category, and shared fields are
            // taken from it.
            CategoryPo category = categoryRepository.get(typeVo.getParentId());
            typeVo = TypeBuilder.buildTypeVo(category, typeVo);
        } else {
            // For a new child node, shared fields are inherited from the parent type's record.
            TypePo type = typeQueryDao.get(typeVo.getParentId());
            typeVo = TypeBuilder.buildTypeVo(type, typeVo);
        }
        // A node counts as a dictionary entry only when its category key equals the dictionary
        // category constant.
        boolean isDict = CategoryConstants.CAT_DIC.key().equals(typeVo.getCategoryKey());
        typeVo.setIsDict(isDict);
        // 私有化
        if (StringUtil.isNotEmpty(typeVo.getOwnerId()) && !("0".equals(typeVo.getOwnerId()))) {
            typeVo.setIsPrivate(true);
        }
    }

    @Override
    public List<TypePo> findByCategoryKeyPid(String catKey, String pid) {
        return this.findByKey("findByCategoryKeyPid", "findIdsByCategoryKeyPid",
                b().a("categoryKey", catKey).a("pid", pid).p());
    }

    @Override
    public boolean isSnExist(String parentId, Integer sn, String id) {
        // The sn is in use when any matching row is counted under the same parent. The id is
        // passed along with it.
        int snExist = typeQueryDao.isSnExist(parentId, sn, id);
        return snExist > 0;
    }

    @Override
    public Integer getMaxSn(String parentId) {
        return typeQueryDao.getMaxSn(parentId);
    }
}
