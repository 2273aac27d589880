// Stand-in for the integration gate server: it answers from the posted request and calls no third party.
package com.pelnoro.intgrgate.stub;

import com.pelnoro.commons.support.dto.RequestWrapperDto;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

@Path("/")
public class IntegrationGateStubServer {

	public static HttpServer start(String uri) {
		HttpServer server = JdkHttpServerFactory.createHttpServer(URI.create(uri),
				new ResourceConfig(IntegrationGateStubServer.class), false);
		// requests are served on the server's own thread, so that stop() leaves no thread behind
		server.setExecutor(null);
		server.start();
		return server;
	}

	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Object answer(RequestWrapperDto request) {
		if (!request.isExpectingListType()) {
			return request;
		}
		List<RequestWrapperDto> answers = new ArrayList<RequestWrapperDto>();
		for (String thirdPartyId : request.getThirdPartyIds()) {
			RequestWrapperDto answer = new RequestWrapperDto();
			answer.setThirdPartyIds(Collections.singletonList(thirdPartyId));
			answer.setServiceId(request.getServiceId());
			answer.setExpectingListType(true);
			answer.setResponseType(request.getResponseType());
			answers.add(answer);
		}
		return answers;
	}
}
