// Runs the library's jobs against the stand-in gate server and the in-memory configurator; sends nothing to a third party.
package com.pelnoro.intgrgate.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelnoro.commons.support.dto.RequestWrapperDto;
import com.pelnoro.configurator.common.client.ConfiguratorServiceClient;
import com.pelnoro.configurator.common.dto.VtConfigurationDto;
import com.pelnoro.intgrgate.client.impl.IntegrationGateServiceClientImpl;
import com.pelnoro.intgrgate.common.dto.IntegrationGateConfigDto;
import com.pelnoro.intgrgate.common.exception.IntegrationGateClientException;
import com.pelnoro.intgrgate.common.exception.IntegrationGateException;
import com.pelnoro.intgrgate.common.web.remoteclient.AbstractIntgrGateRemoteClient;
import com.pelnoro.intgrgate.stub.IntegrationGateStubServer;
import com.pelnoro.schemas.ndc15_2.AirShoppingRQ;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.util.JAXBSource;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

/**
 * Runs two demos in turn: it posts three requests through IntegrationGateServiceClientImpl to a
 * local gate server, then builds, without sending, the HTTP request that AirShoppingRemoteClient
 * prepares from in-memory configurations.
 */
public class IntegrationGateExample {

	private static final String SERVICE = "AirShopping";

	/**
	 * Used both as the third party id of the requests and as the channel of every configuration,
	 * which is how doRemoteCall finds its configurations.
	 */
	private static final String AIRLINE = "AIRLINE-X";

	public static void main(String[] args) throws Exception {
		// Port 0 lets the system choose a free port. The real port is read back from the server's
		// address and set as intgrgate.post.url before the first process() call, which this demo
		// expects to post there.
		HttpServer server = IntegrationGateStubServer.start("http://localhost:0/");
		System.setProperty("intgrgate.post.url", "http://localhost:" + server.getAddress().getPort() + "/");
		ObjectMapper json = new ObjectMapper();
		IntegrationGateServiceClientImpl client = new IntegrationGateServiceClientImpl();
		try {
			// For a list request the server answers with one wrapper per third party, here two:
			// one each for AIRLINE-X and AIRLINE-Y.
			System.out.println("List result:   " + json.writeValueAsString(client.process(request(true, SERVICE, AIRLINE, "AIRLINE-Y"))));
			// For a single request the server returns the posted wrapper unchanged.
			System.out.println("Single result: " + json.writeValueAsString(client.process(request(false, SERVICE, AIRLINE))));
			try {
				// A null service id is expected to be refused with IntegrationGateClientException;
				// no other exception is caught here.
				client.process(request(false, null, AIRLINE));
			} catch (IntegrationGateClientException e) {
				System.out.println("Refused:       " + e.getMessage());
			}
		} finally {
			// Stopped in finally so that a failure above does not leave the port bound.
			server.stop(0);
		}

		ConfiguratorServiceClient configurator = new ConfiguratorServiceClient();
		configurator.addConfiguration(configuration("URL", SERVICE, "Url", "https://airline-x.example/ndc/AirShopping", AbstractIntgrGateRemoteClient.AGGREGATOR_ID, "AGG-0042"));
		// The channel-wide group is "". The "broken" entry has neither ":" nor "=", and the
		// service's own Accept header on the next line is expected to win over this one.
		configurator.addConfiguration(configuration("HTTP_HEADER", "", "accept", "Accept: application/xml", "auth", "Authorization=Bearer demo", "broken", "no separator"));
		configurator.addConfiguration(configuration("HTTP_HEADER", SERVICE, "accept", "Accept: text/xml"));
		AirShoppingRemoteClient remoteClient = new AirShoppingRemoteClient();
		remoteClient.setConfiguratorServiceClient(configurator);
		IntegrationGateConfigDto configDto = new IntegrationGateConfigDto();
		configDto.setRemoteClient(remoteClient);
		// Passes null as the VtConfigurationDto because AirShoppingRemoteClient ignores that
		// argument. The cast holds because this client returns the HttpPost it built.
		HttpPost post = (HttpPost) configDto.getRemoteClient().doRemoteCall(null, configDto, request(false, SERVICE, AIRLINE));
		System.out.println("Prepared call: POST " + post.getURI());
		for (Header header : post.getAllHeaders()) {
			System.out.println("  " + header);
		}
		System.out.println(EntityUtils.toString(post.getEntity()));
	}

	/**
	 * Arrays.asList gives a fixed-size list. The response type is RequestWrapperDto because that
	 * is what the local server sends back.
	 */
	private static RequestWrapperDto request(boolean list, String serviceId, String... thirdPartyIds) {
		RequestWrapperDto request = new RequestWrapperDto();
		request.setThirdPartyIds(Arrays.asList(thirdPartyIds));
		request.setServiceId(serviceId);
		request.setExpectingListType(list);
		request.setResponseType(RequestWrapperDto.class);
		return request;
	}

	/**
	 * Takes key, value pairs the same way the test helper does, but does not register the result,
	 * so the caller must add it to the configurator.
	 */
	private static VtConfigurationDto configuration(String category, String group, String... keyValues) {
		VtConfigurationDto configuration = new VtConfigurationDto();
		configuration.setChannel(AIRLINE);
		configuration.setCategory(category);
		configuration.setConfigGroup(group);
		for (int idx = 0; idx < keyValues.length; idx += 2) {
			configuration.getKeyValues().put(keyValues[idx], keyValues[idx + 1]);
		}
		return configuration;
	}

	/** Prepares, and does not send, an NDC AirShopping call to the third party. */
	static class AirShoppingRemoteClient extends AbstractIntgrGateRemoteClient {

		/**
		 * Uses only the first third party id. It looks up that party's URL configuration for the
		 * service, sets the merged headers, stamps a transaction id and the aggregator party on a
		 * new AirShoppingRQ, and marshals it as the XML body. The post is returned without being
		 * executed.
		 */
		@Override
		public Object doRemoteCall(VtConfigurationDto vtConfigurationDto, IntegrationGateConfigDto configDto,
				RequestWrapperDto wrapperDto) {
			// get(0) throws IndexOutOfBoundsException when the id list is empty.
			String thirdPartyId = wrapperDto.getThirdPartyIds().get(0);
			VtConfigurationDto urlConfiguration = fetchUrlConfiguration(thirdPartyId, wrapperDto.getServiceId());
			HttpPost post = new HttpPost(urlConfiguration.getString("Url"));
			setHttpHeaders(post, thirdPartyId, wrapperDto.getServiceId());
			AirShoppingRQ request = new AirShoppingRQ();
			// Both must be set before marshalling, or the XML below would lack them.
			createAndSetTransactionIdentifier(request);
			initMsgParties(request, urlConfiguration);
			try {
				String xml = extractXmlFromSource(new JAXBSource(JAXBContext.newInstance(AirShoppingRQ.class), request));
				post.setEntity(new StringEntity(xml, ContentType.APPLICATION_XML));
			} catch (JAXBException e) {
				// IntegrationGateException must be unchecked, since doRemoteCall declares no
				// throws; the checked JAXBException is wrapped with error code 0.
				throw new IntegrationGateException(0, e);
			}
			return post;
		}
	}
}
