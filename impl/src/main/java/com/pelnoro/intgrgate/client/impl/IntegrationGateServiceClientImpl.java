/*
 * Validates a wrapped request and posts it as JSON to the integration gate, returning either one
 * typed response or a list of typed responses. process checks the request and then delegates to
 * doRemoteCall, which picks between the list and single-object paths using the wrapper's
 * expecting-list flag.
 */
package com.pelnoro.intgrgate.client.impl;

import com.pelnoro.commons.support.dto.RequestWrapperDto;
import com.pelnoro.intgrgate.common.client.AbstractIntegrationGateServiceClient;
import com.pelnoro.intgrgate.common.exception.IntegrationGateClientException;

import java.util.List;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class IntegrationGateServiceClientImpl extends AbstractIntegrationGateServiceClient {

	/**
	 * Key handed to the inherited createBuilderClient on every remote call, so both response paths
	 * post to the same target.
	 */
	private static final String INTGRGATE_POST_URL = "intgrgate.post.url";
	
	public IntegrationGateServiceClientImpl() {
	}

	/**
	 * An empty third-party id list or a null service id throws with code 0 before any call; an
	 * empty service id string still passes.
	 */
	public Object process(RequestWrapperDto requestWrapper) {
		List<String> thirdPartyIds = requestWrapper.getThirdPartyIds();
		if (thirdPartyIds == null || thirdPartyIds.isEmpty()) {
			throw new IntegrationGateClientException(0, "Cannot make remote-call! ThirdpartyID(s) not provided.");
		}
		
		String serviceId = requestWrapper.getServiceId();
		if(serviceId == null) {
			throw new IntegrationGateClientException(0, "Cannot make remote-call! Service not provided.");
		}
		return doRemoteCall(requestWrapper);
	}

	public Object doRemoteCall(RequestWrapperDto requestWrapper) {
		Invocation.Builder builder = createBuilderClient(INTGRGATE_POST_URL);
		List<Object> lstResultMap = null;
		if (requestWrapper.isExpectingListType()) {
			lstResultMap = builder.post(Entity.entity(requestWrapper, MediaType.APPLICATION_JSON),
					new GenericType<List<Object>>() {
					});
			// each element arrives as generic JSON and is converted to the requested response type
			Class<?> type = requestWrapper.getResponseType();
			// Elements are replaced in place, so the returned list keeps the server's order and
			// size.
			for (int idx = 0; idx < lstResultMap.size(); idx++) {
				lstResultMap.set(idx, this.convertJsonToPojo(lstResultMap.get(idx), type, false));
			}
			return lstResultMap;
		} else {
			// Single-object path reads the body straight into the requested response type.
			Response response = builder.post(Entity.entity(requestWrapper, MediaType.APPLICATION_JSON));
			return response.readEntity(requestWrapper.getResponseType());
		}
	}
	
}
