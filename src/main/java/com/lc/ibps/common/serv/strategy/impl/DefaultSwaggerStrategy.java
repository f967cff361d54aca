/*
 * Fetches a Swagger or OpenAPI document over HTTP, reads its base path at a JSON Pointer and turns
 * every HTTP operation under paths into a ServicePo. The base path is cut down to a URL path and
 * normalised once; each operation then gets a key made from its method, base path and path. One
 * instance serves one format, and it keeps only the pointer, so it can be reused for many
 * documents.
 */
package com.lc.ibps.common.serv.strategy.impl;

import cn.hutool.core.text.StrSpliter;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.strategy.SwaggerStrategy;
import com.lc.ibps.common.serv.vo.SwaggerVo;
import com.lc.ibps.components.httpclient.http.ApacheHttpClient;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * 各格式只在基础路径所在的位置上不同，由 JSON Pointer 指定
 */
public class DefaultSwaggerStrategy implements SwaggerStrategy {
    /**
     * One mapper for all instances, never reconfigured here, used only to read trees.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * A JSON Pointer such as /servers/0/url, fixed for the instance's lifetime.
     */
    private final String basePathPointer;

    public DefaultSwaggerStrategy(String basePathPointer) {
        this.basePathPointer = basePathPointer;
    }

    @Override
    public List<ServicePo> loadFromSwagger(SwaggerVo swaggerVo) {
        JsonNode doc;
        // Fetching and parsing share one try block, so a bad address, an HTTP failure and a
        // non-JSON body all end in the same BaseException.
        try {
            doc = MAPPER.readTree(ApacheHttpClient.doGet(swaggerVo.getUrl(), null, null, null));
        } catch (Exception e) {
            // The cause is kept so the underlying failure stays visible.
            throw new BaseException(StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getCode(), StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getText(), e);
        }
        // asText falls back to "/" when the pointer finds no node or a null node.
        String base = doc.at(basePathPointer).asText("/");
        if (base.contains("://")) {
            base = URI.create(base).getPath();
        }
        // 同 AuthAppApi.compliePrefix
        String basePath = ("/" + base).replaceAll("/+", "/").replaceAll("(?<=.)/$", "");
        List<ServicePo> services = new ArrayList<>();
        // Walks every path and, within it, every member; a document without paths gives an empty
        // list.
        doc.path("paths").fields().forEachRemaining(path -> path.getValue().fields().forEachRemaining(operation -> {
            String method = operation.getKey();
            // Skips members that are not objects or are not HTTP method names, such as parameters
            // shared at path level.
            if (!operation.getValue().isObject() || !method.matches("get|put|post|delete|options|head|patch|trace")) {
                return;
            }
            // 与 AuthAppApi.importApi 的API标识相同：方法、基础路径、路径按 / 拆开后以 _ 连接，去掉花括号
            String key = StringUtil.join(StrSpliter.splitPathToArray(method + basePath + path.getKey()), "_").replaceAll("[{}]", "");
            ServicePo po = new ServicePo();
            po.setKey(key);
            // A missing summary leaves the name null rather than empty.
            po.setName(operation.getValue().path("summary").asText(null));
            po.setBasePath(basePath);
            // Stores the path without the base path, which is kept in its own field.
            po.setUrl(path.getKey());
            po.setMethod(method);
            services.add(po);
        }));
        return services;
    }
}
