// Stand-in for the function library DSL's HTTP helper: a GET of a CGI service whose parameters follow the service
// path, each after the separator, as "key" or "key=value".
package org.eclipse.osbp.xtext.functionlibrary.common.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HttpClient {
	private static final Logger LOGGER = LoggerFactory.getLogger(HttpClient.class);

	private HttpClient() {
	}

	/** The body of the answer, or null when the service can't be reached or answers with an error status. */
	public static String httpGet(String host, int port, String service, LinkedHashMap<String, String> parameters, char separator) {
		StringBuilder url = new StringBuilder("http://").append(host).append(':').append(port).append(service);
		for (Map.Entry<String, String> parameter : parameters.entrySet()) {
			url.append(separator).append(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8));
			if (parameter.getValue() != null) {
				url.append('=').append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
			}
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) URI.create(url.toString()).toURL().openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() >= 400) {
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException | IllegalArgumentException e) {
			LOGGER.warn("GET {} failed: {}", url, e.toString());
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
