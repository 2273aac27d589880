/*
 * Calls IntegrationGateServiceClientImpl.process against a local HTTP server that is started once
 * for the class and stopped after it. The server echoes a single request and splits a list request
 * into one wrapper per third party, so the tests can compare the returned fields with what was
 * sent. startGate sets intgrgate.post.url from the port the server bound to, before any test calls
 * process.
 */
package com.pelnoro.intgrgate.client.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pelnoro.commons.support.dto.RequestWrapperDto;
import com.pelnoro.intgrgate.common.exception.IntegrationGateClientException;
import com.pelnoro.intgrgate.stub.IntegrationGateStubServer;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class IntegrationGateServiceClientImplTest {

	private static HttpServer server;

	private final IntegrationGateServiceClientImpl client = new IntegrationGateServiceClientImpl();

	@BeforeClass
	public static void startGate() {
		server = IntegrationGateStubServer.start("http://localhost:0/");
		System.setProperty("intgrgate.post.url", "http://localhost:" + server.getAddress().getPort() + "/");
	}

	@AfterClass
	public static void stopGate() {
		server.stop(0);
	}

	/**
	 * The response type is RequestWrapperDto so that the results can be cast back to it.
	 */
	private static RequestWrapperDto request(boolean list, String serviceId, List<String> thirdPartyIds) {
		RequestWrapperDto request = new RequestWrapperDto();
		request.setThirdPartyIds(thirdPartyIds);
		request.setServiceId(serviceId);
		request.setExpectingListType(list);
		request.setResponseType(RequestWrapperDto.class);
		return request;
	}

	@Test
	public void listRequestComesBackAsOneResponseOfTheTypePerThirdParty() {
		// TP1 and TP2 must come back in the order they were sent, each in its own wrapper holding
		// a one-element id list.
		List<?> results = (List<?>) client.process(request(true, "AirShopping", Arrays.asList("TP1", "TP2")));

		assertEquals(2, results.size());
		for (int idx = 0; idx < 2; idx++) {
			RequestWrapperDto result = (RequestWrapperDto) results.get(idx);
			assertEquals(Collections.singletonList("TP" + (idx + 1)), result.getThirdPartyIds());
			assertEquals("AirShopping", result.getServiceId());
		}
	}

	@Test
	public void singleRequestComesBackAsOneResponseOfTheType() {
		RequestWrapperDto result = (RequestWrapperDto) client.process(request(false, "OrderCreate", Arrays.asList("TP1", "TP2")));

		assertEquals(Arrays.asList("TP1", "TP2"), result.getThirdPartyIds());
		assertEquals("OrderCreate", result.getServiceId());
	}

	@Test
	public void requestWithoutThirdPartyOrServiceIsRefused() {
		// A null id list, an empty id list and a null service must each throw
		// IntegrationGateClientException.
		List<RequestWrapperDto> refused = Arrays.asList(request(false, "AirShopping", null),
				request(false, "AirShopping", Collections.<String>emptyList()),
				request(false, null, Collections.singletonList("TP1")));
		for (RequestWrapperDto request : refused) {
			try {
				client.process(request);
				fail("no refusal for third parties " + request.getThirdPartyIds() + " and service " + request.getServiceId());
			} catch (IntegrationGateClientException expected) {
				// refused before any call
			}
		}
	}
}
