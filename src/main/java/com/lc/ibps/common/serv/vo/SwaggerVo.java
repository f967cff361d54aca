/*
 * Carries a document address and an import mode; only the address is read by
 * DefaultSwaggerStrategy.
 */
package com.lc.ibps.common.serv.vo;

/**
 * Swagger 文档地址与导入方式（cover 时覆盖已有的服务）
 */
public class SwaggerVo {
    private String url;
    /**
     * Free text here; nothing in this class checks it for cover or any other value.
     */
    private String mode;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
}
