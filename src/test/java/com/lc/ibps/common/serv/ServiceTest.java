/*
 * Tests the service catalogue: uniqueness of keys, batch save, subtree delete, and loading or
 * importing API definitions from three styles of Swagger document. A local HTTP server hands out
 * one of three documents chosen by the request path, so each loader sees its own format. The
 * import part checks that plain imports keep edited rows, while the "cover" mode overwrites them.
 */
package com.lc.ibps.common.serv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.common.serv.domain.Service;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.ServiceRepository;
import com.lc.ibps.common.serv.vo.SwaggerVo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class ServiceTest {
    @Resource
    private ServiceRepository repository;

    private static ServicePo po(String key, String name, String parentId) {
        ServicePo po = new ServicePo();
        po.setKey(key);
        po.setName(name);
        po.setParentId(parentId);
        return po;
    }

    @Test
    public void uniqueKeySaveListAndSubtreeDelete() {
        // Every key carries this run's unique suffix, so rows left by earlier runs cannot collide.
        String k = UniqueIdUtil.getId();
        Service service = repository.newInstance();
        ServicePo root = po("root" + k, "root", null);
        service.create(root);
        try {
            // A second create with the same key fails with the alias-exists code.
            service.create(po("root" + k, "again", null));
            fail();
        } catch (BaseException e) {
            assertEquals(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(), e.getCode());
        }
        ServicePo child = po("child" + k, "child", root.getId());
        // The list mixes a child of root with an unparented leaf, and both are new, so both are
        // created.
        service.save(Arrays.asList(child, po("leaf" + k, "leaf", null)));
        ServicePo leaf = repository.getByKey("leaf" + k);
        leaf.setParentId(child.getId());
        root.setName("root2");
        // Items with ids are updated: root is renamed, and leaf is moved under child.
        service.save(Arrays.asList(root, leaf));
        assertEquals("root2", repository.getByKey("root" + k).getName());
        // With the flag true, two rows come back for child even though it has only one direct
        // child.
        assertEquals(2, repository.findChildrens(child.getId(), true).size());

        // Deleting root removes its whole subtree, child and leaf included.
        service.delete(root.getId());
        assertNull(repository.getByKey("root" + k));
        assertNull(repository.get(child.getId()));
        assertNull(repository.getByKey("leaf" + k));
    }

    private static SwaggerVo vo(HttpServer server, String path, String mode) {
        SwaggerVo vo = new SwaggerVo();
        // The path picks the document, because the handler indexes docs by the request path length
        // less one: "" gives /, so docs[0]; "x" gives /x, so docs[1]; "xx" gives docs[2].
        vo.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/" + path);
        vo.setMode(mode);
        return vo;
    }

    @Test
    public void loadAndImportSwagger() throws Exception {
        String k = UniqueIdUtil.getId();
        // One path with two operations, so each loader returns two services, one per method.
        String paths = "\"paths\":{\"/" + k + "/{id}\":{\"parameters\":[],\"get\":{\"summary\":\"read\"},\"delete\":{\"summary\":\"remove\"}}}";
        String[] docs = { "{\"info\":{\"apiPrefix\":\"/ibps/\"}," + paths + "}", "{\"basePath\":\"/rc\"," + paths + "}",
                "{\"servers\":[{\"url\":\"http://h:8080/rc2\"}]," + paths + "}" };
        // Port 0 lets the system choose a free port, which vo reads back from the server address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = docs[ex.getRequestURI().getPath().length() - 1].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            Service service = repository.newInstance();
            List<ServicePo> ibps = service.loadFromSwagger(vo(server, "", null));
            assertEquals(2, ibps.size());
            ServicePo get = ibps.get(0);
            // The key joins the method, the apiPrefix without slashes and the path with braces and
            // slashes folded to underscores. The name is the summary, and the base path is the
            // prefix without its trailing slash.
            assertEquals("get_ibps_" + k + "_id read /ibps", get.getKey() + " " + get.getName() + " " + get.getBasePath());
            assertEquals("get_rc_" + k + "_id", service.loadFromRestCloudSwagger(vo(server, "x", null)).get(0).getKey());
            // In the third format the base path is the path part of the first server URL.
            assertEquals("/rc2", service.loadFromRestCloud2Swagger(vo(server, "xx", null)).get(0).getBasePath());

            service.importFromSwagger(vo(server, "", null));
            ServicePo stored = repository.getByKey(get.getKey());
            stored.setName("renamed");
            service.update(stored);
            // A plain import skips keys that already exist, so the manual rename survives.
            service.importFromSwagger(vo(server, "", null));
            assertEquals("renamed", repository.getByKey(get.getKey()).getName());
            // The "cover" mode overwrites existing rows with the document's values.
            service.importFromSwagger(vo(server, "", "cover"));
            assertEquals("read", repository.getByKey(get.getKey()).getName());
            service.importFromRestCloudSwagger(vo(server, "x", null));
            service.importFromRestCloud2Swagger(vo(server, "xx", null));
            assertEquals("remove", repository.getByKey("delete_rc2_" + k + "_id").getName());
            assertEquals("read", repository.getByKey("get_rc_" + k + "_id").getName());
        } finally {
            server.stop(0);
        }
    }
}
