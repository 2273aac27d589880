/*
 * Tests the helper methods of AbstractIntgrGateRemoteClient through an anonymous subclass, backed
 * by an in-memory ConfiguratorServiceClient that each test fills through configuration(). JUnit
 * builds a new instance for each test, so the configurator starts empty every time, and setUp
 * wires it into the client before the test body runs. The tests cover header merging, URL
 * configuration lookup with fallback, NDC party setup with its XML output, and transaction
 * identifier stamping.
 */
package com.pelnoro.intgrgate.common.web.remoteclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelnoro.commons.support.dto.RequestWrapperDto;
import com.pelnoro.configurator.common.client.ConfiguratorServiceClient;
import com.pelnoro.configurator.common.dto.VtConfigurationDto;
import com.pelnoro.intgrgate.common.dto.IntegrationGateConfigDto;
import com.pelnoro.intgrgate.common.exception.IntegrationGateException;
import com.pelnoro.schemas.flx.pnr.rq.PNRCreateRQ;
import com.pelnoro.schemas.ndc15_2.AirShoppingRQ;
import com.pelnoro.schemas.ndc15_2.MsgPartiesType;
import com.pelnoro.schemas.ndc15_2.OrderCreateRQ;

import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.util.JAXBSource;

import org.apache.http.client.methods.HttpPost;
import org.junit.Before;
import org.junit.Test;

public class AbstractIntgrGateRemoteClientTest {

	/**
	 * An instance field, so configurations added in one test never reach another.
	 */
	private final ConfiguratorServiceClient configurator = new ConfiguratorServiceClient();

	/**
	 * Subclassed only to make the abstract client constructible; these tests never call
	 * doRemoteCall.
	 */
	private final AbstractIntgrGateRemoteClient client = new AbstractIntgrGateRemoteClient() {
		@Override
		public Object doRemoteCall(VtConfigurationDto vtConfigurationDto, IntegrationGateConfigDto configDto,
				RequestWrapperDto wrapperDto) {
			return null;
		}
	};

	@Before
	public void setUp() {
		client.setConfiguratorServiceClient(configurator);
	}

	/**
	 * keyValues are read as key, value pairs: ("a", "x", "b", "y") stores a→x and b→y, and an odd
	 * count throws ArrayIndexOutOfBoundsException at keyValues[idx + 1]. The channel is always TP,
	 * and the configuration is registered as well as returned, so tests can check identity with
	 * assertSame.
	 */
	private VtConfigurationDto configuration(String category, String group, String... keyValues) {
		VtConfigurationDto configuration = new VtConfigurationDto();
		configuration.setChannel("TP");
		configuration.setCategory(category);
		configuration.setConfigGroup(group);
		for (int idx = 0; idx < keyValues.length; idx += 2) {
			configuration.getKeyValues().put(keyValues[idx], keyValues[idx + 1]);
		}
		configurator.addConfiguration(configuration);
		return configuration;
	}

	@Test
	public void httpHeadersOfChannelAndServiceAreMergedWithTheServiceWinning() {
		// The channel-wide header group is the empty string, and entries use either ": " or "=" as
		// their separator.
		configuration("HTTP_HEADER", "", "a", "X-Channel: one", "b", "X-Shared=channel", "c", "malformed");
		configuration("HTTP_HEADER", "AirShopping", "d", "X-Shared: service");
		HttpPost post = new HttpPost("http://localhost/");

		client.setHttpHeaders(post, "TP", "AirShopping");

		// Three channel entries plus one service entry must give two headers: "malformed" has no
		// separator and is dropped, and the service's X-Shared replaces the channel's instead of
		// being added beside it.
		assertEquals(2, post.getAllHeaders().length);
		assertEquals("one", post.getFirstHeader("X-Channel").getValue());
		assertEquals("service", post.getFirstHeader("X-Shared").getValue());
	}

	@Test
	public void urlConfigurationIsTheServicesElseTheChannelsFirstElseAnError() {
		// Registered first, so it is the first URL configuration of channel TP in list order.
		VtConfigurationDto channelFirst = configuration("URL", "Other");
		VtConfigurationDto service = configuration("URL", "AirShopping");

		assertSame(service, client.fetchUrlConfiguration("TP", "AirShopping"));
		// OrderCreate has no group of its own, so the expected fallback is the channel's first URL
		// configuration, the one with group Other.
		assertSame(channelFirst, client.fetchUrlConfiguration("TP", "OrderCreate"));
		try {
			// A channel with no URL configuration at all must throw an IntegrationGateException
			// whose message names that channel.
			client.fetchUrlConfiguration("UNKNOWN", "AirShopping");
			fail("no error for a channel without URL");
		} catch (IntegrationGateException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("UNKNOWN"));
		}
	}

	@Test
	public void aggregatorIsNamedOnceInTheNdcPartyAndWrittenToXml() throws Exception {
		VtConfigurationDto url = configuration("URL", "OrderCreate", AbstractIntgrGateRemoteClient.AGGREGATOR_ID, "AGG-7");
		OrderCreateRQ request = new OrderCreateRQ();

		// Called twice on purpose: the second call must not add a second participant, and the
		// party it returns must be the one set on the request.
		client.initMsgParties(request, url);
		MsgPartiesType party = client.initMsgParties(request, url);

		List<MsgPartiesType.Participants.Participant> participants = party.getParticipants().getValue().getParticipant();
		assertSame(party, request.getParty());
		assertEquals(1, participants.size());
		assertEquals("AGG-7", participants.get(0).getAggregatorParticipant().getAggregatorID().getValue());
		// Marshals the request through a JAXBSource to show that the aggregator id reaches the XML
		// as an AggregatorID element.
		String xml = client.extractXmlFromSource(new JAXBSource(JAXBContext.newInstance(OrderCreateRQ.class), request));
		assertTrue(xml, xml.contains("<AggregatorID>AGG-7</AggregatorID>"));
	}

	@Test
	public void transactionIdentifierIsStampedOnNdcAndFlxRequestsOnly() {
		AirShoppingRQ ndc = new AirShoppingRQ();
		PNRCreateRQ flx = new PNRCreateRQ();
		// OrderCreateRQ is an NdcRequest like AirShoppingRQ, yet it must stay without an
		// identifier, so stamping depends on the concrete request type and not on the base class.
		OrderCreateRQ other = new OrderCreateRQ();

		client.createAndSetTransactionIdentifier(ndc);
		client.createAndSetTransactionIdentifier(flx);
		client.createAndSetTransactionIdentifier(other);

		assertEquals(32, ndc.getTransactionIdentifier().length());
		assertEquals(32, flx.getTransactionIdentifier().length());
		assertNull(other.getTransactionIdentifier());
	}
}
