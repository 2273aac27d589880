// Stand-in for the maker's commons-support library: base of the JSON REST clients.
package com.pelnoro.commons.support.web.client;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelnoro.commons.support.exception.SupportException;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.MediaType;

public abstract class AbstractRestClient {

	private static final Client CLIENT = ClientBuilder.newClient();

	protected Invocation.Builder createBuilderClient(String urlKey) {
		String url = System.getProperty(urlKey);
		if (url == null) {
			throw new SupportException(0, "No URL set under " + urlKey);
		}
		return CLIENT.target(url).request(MediaType.APPLICATION_JSON);
	}

	protected Object convertJsonToPojo(Object json, Class<?> type, boolean failOnUnknownProperties) {
		return new ObjectMapper()
				.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, failOnUnknownProperties)
				.convertValue(json, type);
	}
}
