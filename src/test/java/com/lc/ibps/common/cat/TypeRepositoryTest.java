/*
 * Exercises the category-type repository against a real Spring context and database. Two category
 * rows are inserted with plain JDBC, then a root type and a private child type are built through
 * the same dealTypeVo, initFromTypeVo and create steps the application uses. The test then checks
 * the lookups by category key, path, parent and sort number, the tree and XML exports, and how
 * dealTypeVo fills an update or a dictionary type. The current user id is shared state: it is set
 * before any type is made, because private types take it as their owner, and it is cleared in the
 * finally block.
 */
package com.lc.ibps.common.cat;

import static org.junit.Assert.*;

import com.lc.ibps.base.framework.persistence.entity.TreeType;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class TypeRepositoryTest {
    @Resource
    private TypeRepository typeRepository;
    @Resource
    private DataSource dataSource;

    @Test
    public void categoryTypes() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // The type rows point at these category rows by id, and the category key is what the
        // key-based lookups below search on.
        jdbc.update("insert into ibps_common_category (id_, name_, category_key_, type_) values ('catT', '测试分类', 'CAT_T', 'tree')");
        jdbc.update("insert into ibps_common_category (id_, name_, category_key_, type_) values ('catDic', '字典', 'DIC_TYPE', 'tree')");
        // Must come before create, since the private child copies this id into its owner field.
        ContextUtil.setCurrentUserId("catU1");
        try {
            TypePo t1 = create("t1", "catT", true, false);
            TypePo t2 = create("t2", t1.getId(), false, true);
            // The path is the category id followed by each ancestor id, each part ending in a dot,
            // for example catT.<t1>.<t2>.
            assertEquals("catT." + t1.getId() + "." + t2.getId() + ".", t2.getPath());
            // A non-private type gets owner "0", while the private one gets the current user.
            assertEquals("0", t1.getOwnerId());
            assertEquals("catU1", t2.getOwnerId());

            assertEquals("catT.", typeRepository.getRootByCategoryKey("CAT_T").getPath());
            assertNull(typeRepository.getRootByCategoryKey("CAT_NONE"));
            assertTrue(typeRepository.isKeyExist(null, "t2", "CAT_T"));
            // Passing the type's own id leaves it out of the check, so an unchanged key does not
            // clash with itself when the type is edited.
            assertFalse(typeRepository.isKeyExist(t2.getId(), "t2", "CAT_T"));
            assertEquals(ids(t2), ids(typeRepository.getOwnerByParentId(t1.getId())));
            assertEquals(ids(t1, t2), ids(typeRepository.findByCategoryKey("CAT_T")));
            // With user catU2 only t1 comes back, because t2 is private and belongs to catU1.
            assertEquals(ids(t1), ids(typeRepository.findByCategoryKey("CAT_T", "catU2")));
            assertEquals(t2.getId(), typeRepository.getByCategoryKeyAndTypeKey("CAT_T", "t2").getId());
            assertEquals(ids(t2), ids(typeRepository.getByPath(t2.getPath())));
            // A path works as a prefix, so the category path returns every type beneath it.
            assertEquals(ids(t1, t2), ids(typeRepository.getByPath("catT.")));
            assertEquals(ids(t2), ids(typeRepository.findByCategoryKeyPid("CAT_T", t1.getId())));
            List<TreeType> tree = typeRepository.findTree("CAT_T");
            assertEquals(1, tree.size());
            assertEquals(t2.getId(), tree.get(0).getChildren().get(0).getId());
            // A single get does not fill children; only findTree nests them.
            assertNull(typeRepository.get(t1.getId()).getChildren());
            assertTrue(typeRepository.isSnExist(t1.getId(), 1, null));
            // As with the key check, excluding t2's own id means no other child of t1 has sn 1.
            assertFalse(typeRepository.isSnExist(t1.getId(), 1, t2.getId()));
            assertEquals(Integer.valueOf(1), typeRepository.getMaxSn(t1.getId()));
            // With no children under t2 the result is null, not zero.
            assertNull(typeRepository.getMaxSn(t2.getId()));

            // All whitespace is collapsed to single spaces so the regex does not depend on the
            // indentation of the XML.
            String xml = typeRepository.exportXml("catT").replaceAll("\\s+", " ");
            assertTrue(xml, xml.matches(".*<type name=\"测试分类\" key=\"CAT_T\" type=\"tree\" isCate=\"Y\"> <type name=\"t1\" key=\"t1\"> "
                    + "<type name=\"t2\" key=\"t2\" ownerId=\"catU1\"/> </type> </type>.*"));
            xml = typeRepository.exportXml(t1.getId()).replaceAll("\\s+", " ");
            assertTrue(xml, xml.matches(".*<type name=\"t1\" key=\"t1\"> <type name=\"t2\" key=\"t2\" ownerId=\"catU1\"/> </type>.*"));

            TypeVo update = new TypeVo();
            update.setId(t2.getId());
            update.setName("t2new");
            // The VO holds only an id and a name, and dealTypeVo fills path, privacy and
            // dictionary flags from the stored row while keeping the new name.
            typeRepository.dealTypeVo(update);
            assertEquals("t2new", update.getName());
            assertEquals(t2.getPath(), update.getPath());
            assertTrue(update.getIsPrivate());
            assertFalse(update.getIsDict());
            typeRepository.newInstance(typeRepository.initFromTypeVo(update)).update();
            assertEquals("t2new", typeRepository.get(t2.getId()).getName());
            TypeVo dict = vo("d1", "catDic", true, false);
            typeRepository.dealTypeVo(dict);
            // A parent under the DIC_TYPE category makes the type a dictionary type, and its path
            // starts from that category.
            assertTrue(dict.getIsDict());
            assertEquals("catDic.", dict.getPath());
        } finally {
            ContextUtil.setCurrentUserId(null);
        }
    }

    private TypeVo vo(String key, String parentId, boolean root, boolean isPrivate) {
        TypeVo vo = new TypeVo();
        vo.setName(key);
        vo.setTypeKey(key);
        vo.setParentId(parentId);
        vo.setIsRoot(root);
        vo.setIsPrivate(isPrivate);
        vo.setSn(1);
        return vo;
    }

    /**
     * The steps must run in this order: dealTypeVo derives path and flags, initFromTypeVo turns
     * the VO into a persistence object, and only then is it inserted. The returned object carries
     * the generated id and path.
     */
    private TypePo create(String key, String parentId, boolean root, boolean isPrivate) {
        TypeVo vo = vo(key, parentId, root, isPrivate);
        typeRepository.dealTypeVo(vo);
        TypePo type = typeRepository.initFromTypeVo(vo);
        typeRepository.newInstance(type).create();
        return type;
    }

    private List<String> ids(TypePo... types) {
        return ids(List.of(types));
    }

    /**
     * Lists of ids keep the assertions readable and ordered as the repository returned them.
     */
    private List<String> ids(List<TypePo> types) {
        return types.stream().map(TypePo::getId).collect(Collectors.toList());
    }
}
