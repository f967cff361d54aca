/*
 * Sends one GET and returns the body as text. It builds the URI with query parameters, sets
 * timeouts and headers, and opens a new default client per call, closing client and response when
 * done.
 */
package com.lc.ibps.components.httpclient.http;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class ApacheHttpClient {
	/**
	 * GET 请求，返回响应体；超时为毫秒，null 用默认值
	 */
	public static String doGet(String url, Map<String, String> params, Integer connectTimeout, Integer socketTimeout,
			Header... headers) throws Exception {
		URIBuilder uri = new URIBuilder(url);
		if (params != null) {
			params.forEach(uri::addParameter);
		}
		HttpGet get = new HttpGet(uri.build());
		// Defaults are 10000 ms to connect and 30000 ms waiting for data.
		get.setConfig(RequestConfig.custom().setConnectTimeout(connectTimeout == null ? 10000 : connectTimeout)
				.setSocketTimeout(socketTimeout == null ? 30000 : socketTimeout).build());
		if (headers != null) {
			// setHeaders replaces any headers already on the request.
			get.setHeaders(headers);
		}
		try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse response = client.execute(get)) {
			// A status of 300 or more becomes an IOException naming the status and URL.
			if (response.getStatusLine().getStatusCode() >= 300) {
				throw new IOException("HTTP " + response.getStatusLine().getStatusCode() + " from " + url);
			}
			// UTF-8 applies only when the response declares no charset.
			return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
		}
	}
}
