/*
 * Maps a document format name to a DefaultSwaggerStrategy set up with the JSON Pointer where that
 * format keeps its base path. The map is filled once at class load and only read afterwards.
 */
package com.lc.ibps.common.serv.strategy;

import com.lc.ibps.common.serv.strategy.impl.DefaultSwaggerStrategy;

import java.util.HashMap;
import java.util.Map;

public class SwaggerStrategyFactory {
    /**
     * Filled only in the static block; get never changes it.
     */
    private static final Map<String, SwaggerStrategy> STRATEGIES = new HashMap<>();

    static {
        // Each entry differs only in the pointer, so a new format needs one more put with its
        // pointer.
        STRATEGIES.put("ibps", new DefaultSwaggerStrategy("/info/apiPrefix"));
        STRATEGIES.put("restCloud", new DefaultSwaggerStrategy("/basePath"));
        STRATEGIES.put("restCloud2", new DefaultSwaggerStrategy("/servers/0/url"));
    }

    /**
     * @param name 文档格式：ibps（Swagger 2，基础路径 info.apiPrefix）、restCloud（Swagger 2，basePath）、
     *            restCloud2（OpenAPI 3，servers[0].url）
     */
    public static SwaggerStrategy get(String name) {
        // Returns null for a name not registered above.
        return STRATEGIES.get(name);
    }
}
