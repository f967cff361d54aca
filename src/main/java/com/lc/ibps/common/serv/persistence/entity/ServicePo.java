/*
 * Persistent service with String ids from AbstractPo; DefaultSwaggerStrategy fills the key, name,
 * basePath, url and method of new rows from a Swagger document.
 */
package com.lc.ibps.common.serv.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 服务，key 唯一；parentId 为上级服务
 */
public class ServicePo extends AbstractPo<String> {
    /**
     * Built by DefaultSwaggerStrategy from method, base path and path; ServiceRepository.getByKey
     * looks a service up by it.
     */
    private String key;
    /**
     * Taken from the operation's summary, so it may be null.
     */
    private String name;
    private String parentId;
    /**
     * Normalised to start with one slash and have no trailing slash, except the root "/".
     */
    private String basePath;
    /**
     * The path as written in the document, relative to basePath and possibly holding
     * {placeholders}.
     */
    private String url;
    /**
     * The lower-case HTTP method name as written in the document.
     */
    private String method;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getBasePath() { return basePath; }
    public void setBasePath(String basePath) { this.basePath = basePath; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
}
