/*
 * Supplies shared helpers for remote-call clients that send XML flight requests: it looks up
 * endpoint URLs and HTTP headers through the configurator client, turns XML sources into strings,
 * and stamps outgoing requests with a transaction identifier and aggregator party data. Every
 * lookup goes through the configurator client, so it must be injected through the setter before
 * any lookup runs. A single Transformer, built once in the constructor, serves all serialization
 * calls. Headers are resolved in two passes, channel-wide then per service, and the second pass
 * overrides keys from the first.
 */
package com.pelnoro.intgrgate.common.web.remoteclient;

import com.pelnoro.commons.support.AbstractBaseService;
import com.pelnoro.commons.support.utils.CommonsSupportUtils;
import com.pelnoro.configurator.common.client.ConfiguratorServiceClient;
import com.pelnoro.configurator.common.dto.ConfiguratorConfigIdDto;
import com.pelnoro.configurator.common.dto.VtConfigurationDto;
import com.pelnoro.intgrgate.common.exception.IntegrationGateException;
import com.pelnoro.schemas.flx.flightprice.rq.FlightPriceRQ;
import com.pelnoro.schemas.flx.pnr.rq.PNRCreateRQ;
import com.pelnoro.schemas.flx.seatavailability.rq.SeatAvailabilityRQ;
import com.pelnoro.schemas.flx.ticketemd.rq.TicketEMDIssueRQ;
import com.pelnoro.schemas.flx.ticketissue.rq.TicketIssueRQ;
import com.pelnoro.schemas.ndc15_2.AggregatorIDType;
import com.pelnoro.schemas.ndc15_2.AggregatorParticipantType;
import com.pelnoro.schemas.ndc15_2.AirShoppingRQ;
import com.pelnoro.schemas.ndc15_2.MsgPartiesType;
import com.pelnoro.schemas.ndc15_2.ObjectFactory;
import com.pelnoro.schemas.ndc15_2.OrderCancelRQ;
import com.pelnoro.schemas.ndc15_2.OrderChangeRQ;
import com.pelnoro.schemas.ndc15_2.OrderCreateRQ;
import com.pelnoro.schemas.ndc15_2.OrderRetrieveRQ;
import com.pelnoro.schemas.ndc15_2.ServiceListRQ;
import com.pelnoro.schemas.ndc15_2.ServicePriceRQ;

import java.io.StringWriter;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBElement;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.client.methods.HttpPost;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractIntgrGateRemoteClient extends AbstractBaseService
		implements IntgrGateRemoteClient {
	
	private static final Logger LOGGER = LoggerFactory
			.getLogger(AbstractIntgrGateRemoteClient.class);

	/**
	 * Key read from the URL configuration in initMsgParties to fill the aggregator ID value.
	 */
	public static final String AGGREGATOR_ID = "AggregatorId";

	/**
	 * Built once by the constructor and reused by every extractXmlFromSource call.
	 */
	protected Transformer transformer;

	/**
	 * Injected through setConfiguratorServiceClient; every URL and header lookup dereferences it,
	 * so it must be set first.
	 */
	protected ConfiguratorServiceClient configuratorServiceClient;

	/**
	 * Any factory or transformer configuration failure surfaces as an IntegrationGateException
	 * with code 0, so a subclass cannot be constructed without a working transformer.
	 */
	public AbstractIntgrGateRemoteClient() {
		try {
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			try {
				// Block external DTDs and stylesheets while transforming
				transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
				transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
			} catch (IllegalArgumentException e) {
				// Factories that reject these attributes throw IllegalArgumentException;
				// construction then logs a warning and goes on with the factory's default external
				// access.
				LOGGER.warn("Transformer factory does not support external access restrictions");
			}
			// A transformer created without a stylesheet is an identity transform, copying the
			// source unchanged into the output.
			transformer = transformerFactory.newTransformer();
		} catch (TransformerConfigurationException
				| TransformerFactoryConfigurationError e) {
			throw new IntegrationGateException(0, e);
		}
	}

	/**
	 * @return the ConfiguratorServiceClient
	 */
	public ConfiguratorServiceClient getConfiguratorServiceClient() {
		return configuratorServiceClient;
	}

	/**
	 * @param configuratorServiceClient
	 *            the ConfiguratorServiceClient to set
	 */
	public void setConfiguratorServiceClient(
			ConfiguratorServiceClient configuratorServiceClient) {
		this.configuratorServiceClient = configuratorServiceClient;
	}

	/**
	 * Mutates the caller's dto: a null category becomes HTTP_HEADER, while a category already set
	 * is kept.
	 */
	protected List<VtConfigurationDto> fetchHeaderConfigurations(
			ConfiguratorConfigIdDto configIdDto) {
		if (configIdDto.getCategory() == null) {
			configIdDto.setCategory("HTTP_HEADER");
		}
		return this.configuratorServiceClient.fetchConfigurations(configIdDto);
	}

	/**
	 * Serializes the source into an in-memory string through the shared transformer; on
	 * TransformerException the stack trace is printed and null is returned, so callers must handle
	 * a null result.
	 */
	protected String extractXmlFromSource(final Source source) {
		StreamResult xmlOutput = new StreamResult(new StringWriter());
		String xml = null;
		try {
			transformer.transform(source, xmlOutput);
			xml = xmlOutput.getWriter().toString();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		return xml;
	}

	/**
	 * Returns the first of the channel's URL configurations; a null or empty list raises
	 * IntegrationGateException with code 0, and the message carries the channel name.
	 */
	protected VtConfigurationDto fetchUrlConfiguration(final String channel) {
		List<VtConfigurationDto> vtConfigurationDtos = this.configuratorServiceClient
				.fetchUrlConfigurations(channel);
		if (vtConfigurationDtos == null || vtConfigurationDtos.isEmpty()) {
			StringBuilder msg = new StringBuilder(
					"Cannot make remote-call! URL Not found for - ")
					.append(channel).append(", and ServiceId - ");
			throw new IntegrationGateException(0, msg.toString());
		}
		return vtConfigurationDtos.get(0);
	}

	/**
	 * Prefers the URL configured for the exact channel and service pair; when none exists it falls
	 * back to the first channel-wide entry, as the one-argument overload does, and throws only
	 * when that list is also null or empty.
	 */
	protected VtConfigurationDto fetchUrlConfiguration(final String channel,
			final String serviceId) {
		VtConfigurationDto vtConfigurationDto = this.configuratorServiceClient
				.fetchUrlConfiguration(channel, serviceId);
		if (vtConfigurationDto == null) {
			List<VtConfigurationDto> vtConfigurationDtos = this.configuratorServiceClient
					.fetchUrlConfigurations(channel);
			if (vtConfigurationDtos == null || vtConfigurationDtos.isEmpty()) {
				StringBuilder msg = new StringBuilder(
						"Cannot make remote-call! URL Not found for - ")
						.append(channel).append(", and ServiceId - ")
						.append(serviceId);
				throw new IntegrationGateException(0, msg.toString());
			}
			vtConfigurationDto = vtConfigurationDtos.get(0);
		}
		return vtConfigurationDto;
	}

	/**
	 * Applies headers from two lookups on the same dto, first with an empty config group for
	 * channel-wide values, then with the service ID. The order matters because putAll lets service
	 * values win: channel Accept: a and service Accept: b leave Accept: b on the request.
	 */
	protected void setHttpHeaders(final HttpPost httpost,
			final String thirdPartyId, final String serviceId) {
		ConfiguratorConfigIdDto httpHeaderconfigIdDto = new ConfiguratorConfigIdDto();
		httpHeaderconfigIdDto.setChannel(thirdPartyId);
		httpHeaderconfigIdDto.setCategory("HTTP_HEADER");
		httpHeaderconfigIdDto.setConfigGroup("");
		Map<String, String> httpHeaders = fetchHeaders(httpHeaderconfigIdDto);

		// The dto is reused, so only the config group changes between the two lookups; channel and
		// category stay as set above.
		httpHeaderconfigIdDto.setConfigGroup(serviceId);
		Map<String, String> httpHeadersForConfigGroup = fetchHeaders(httpHeaderconfigIdDto);
		if (httpHeadersForConfigGroup != null
				&& !httpHeadersForConfigGroup.isEmpty()) {
			// The channel lookup returns null when it found no configurations, so a map is created
			// before merging.
			if (httpHeaders == null) {
				httpHeaders = new HashMap<String, String>();
			}
			httpHeaders.putAll(httpHeadersForConfigGroup);
		}
		// HttpPost.setHeader replaces a header of the same name already on the request rather than
		// adding a second one.
		if (httpHeaders != null && !httpHeaders.isEmpty()) {
			for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
				httpost.setHeader(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Builds a header map from the key-value entries of every returned configuration, where each
	 * entry's value holds a whole header as name and value joined by ':' or '='. Returns null when
	 * the lookup found nothing, otherwise a map that may be empty; later entries overwrite earlier
	 * ones with the same header name.
	 */
	protected Map<String, String> fetchHeaders(
			final ConfiguratorConfigIdDto configIdDto) {
		List<VtConfigurationDto> vtConfigDtos = fetchHeaderConfigurations(configIdDto);
		Map<String, String> headers = null;
		if (vtConfigDtos != null && !vtConfigDtos.isEmpty()) {
			if (headers == null) {
				headers = new HashMap<String, String>();
			}
			for (VtConfigurationDto configDto : vtConfigDtos) {
				// Null configurations in the list are skipped.
				if (configDto != null) {
					for (Map.Entry<String, String> entry : (configDto
							.getKeyValues()).entrySet()) {
						String[] keyValue = null;
						String value = entry.getValue();
						// A colon is checked before an equals sign, so "a=b:c" splits on ':' into
						// name "a=b" and value "c", while "X-Id = 7" splits on '=' and trims to
						// X-Id and 7; only the first two pieces of a split are used.
						if (value.contains(":")) {
							keyValue = value.split(":");
						} else if (value.contains("=")) {
							keyValue = value.split("=");
						}
						// A value with neither separator leaves keyValue null; the resulting
						// NullPointerException is caught and logged with the entry's key, and that
						// entry is skipped.
						try {
							headers.put(keyValue[0].trim(), keyValue[1].trim());
						} catch (NullPointerException ex) {
							LOGGER.warn(new StringBuilder(String.valueOf(ex.getMessage())).append(" Key: ").append(entry.getKey()).toString());
						}
					}
				}
			}
			return headers;
		}
		return headers;
	}

	/**
	 * Generates one identifier via CommonsSupportUtils with argument 32 and sets it on the request
	 * when it is the ndc15_2 AirShoppingRQ or one of the five flx request types checked here; any
	 * other object is left unchanged.
	 */
	protected void createAndSetTransactionIdentifier(final Object request) {
		String transactionIdentifier = CommonsSupportUtils
				.createUniqueIdWithNanoTime(32);
		if (request instanceof AirShoppingRQ) {
			AirShoppingRQ airShoppingRq = (AirShoppingRQ) request;
			airShoppingRq.setTransactionIdentifier(transactionIdentifier);
		} else if (request instanceof FlightPriceRQ) {
			FlightPriceRQ flightPriceRq = (FlightPriceRQ) request;
			flightPriceRq.setTransactionIdentifier(transactionIdentifier);
		} else if (request instanceof PNRCreateRQ) {
			PNRCreateRQ pnrCreateRQ = (PNRCreateRQ) request;
			pnrCreateRQ.setTransactionIdentifier(transactionIdentifier);
		} else if (request instanceof SeatAvailabilityRQ) {
			SeatAvailabilityRQ seatAvailabilityRQ = (SeatAvailabilityRQ) request;
			seatAvailabilityRQ.setTransactionIdentifier(transactionIdentifier);
		} else if (request instanceof TicketIssueRQ) {
			TicketIssueRQ ticketIssueRQ = (TicketIssueRQ) request;
			ticketIssueRQ.setTransactionIdentifier(transactionIdentifier);
		} else if (request instanceof TicketEMDIssueRQ) {
			TicketEMDIssueRQ ticketEMDIssueRQ = (TicketEMDIssueRQ) request;
			ticketEMDIssueRQ.setTransactionIdentifier(transactionIdentifier);
		}
	}

	/**
	 * Makes sure the request carries a party block down to its first participant's aggregator
	 * data, creating each missing level, and returns that party. The request must be one of the
	 * nine ndc15_2 types checked here; for any other object msgPartiesType stays null and the
	 * getParticipants call throws NullPointerException. Existing objects are reused, so repeated
	 * calls edit the same structure.
	 */
	protected MsgPartiesType initMsgParties(final Object request,
			final VtConfigurationDto vtConfigDto) {
		MsgPartiesType msgPartiesType = null;
		if (request instanceof AirShoppingRQ) {
			AirShoppingRQ airShoppingRQ = (AirShoppingRQ) request;
			msgPartiesType = airShoppingRQ.getParty();
			if (msgPartiesType == null) {
				msgPartiesType = new MsgPartiesType();
				airShoppingRQ.setParty(msgPartiesType);
			}
		} else if (request instanceof com.pelnoro.schemas.ndc15_2.FlightPriceRQ) {
			com.pelnoro.schemas.ndc15_2.FlightPriceRQ flightPriceRQ = (com.pelnoro.schemas.ndc15_2.FlightPriceRQ) request;
			msgPartiesType = flightPriceRQ.getParty();
			if (msgPartiesType == null) {
				msgPartiesType = new MsgPartiesType();
				flightPriceRQ.setParty(msgPartiesType);
			}
		} else if (request instanceof com.pelnoro.schemas.ndc15_2.SeatAvailabilityRQ) {
			com.pelnoro.schemas.ndc15_2.SeatAvailabilityRQ seatAvailabilityRQ = (com.pelnoro.schemas.ndc15_2.SeatAvailabilityRQ) request;
			msgPartiesType = seatAvailabilityRQ.getParty();
			if (msgPartiesType == null) {
				msgPartiesType = new MsgPartiesType();
				seatAvailabilityRQ.setParty(msgPartiesType);
			}
		} else if (request instanceof OrderCreateRQ) {
			OrderCreateRQ orderCreateRQ = (OrderCreateRQ) request;
			msgPartiesType = orderCreateRQ.getParty();
			if (msgPartiesType == null) {
				msgPartiesType = new MsgPartiesType();
				orderCreateRQ.setParty(msgPartiesType);
			}
		} else if (request instanceof OrderRetrieveRQ) {
			OrderRetrieveRQ orderRetrieveRQ = (OrderRetrieveRQ) request;
			msgPartiesType = orderRetrieveRQ.getParty();
			if (msgPartiesType == null) {
				msgPartiesType = new MsgPartiesType();
				orderRetrieveRQ.setParty(msgPartiesType);
			}
		} else if (request instanceof OrderCancelRQ) {
			OrderCancelRQ orderCancelRQ = (OrderCancelRQ) request;
			msgPartiesType = orderCancelRQ.getParty();
			if (msgPartiesType == null) {
				msgPartiesType = new MsgPartiesType();
				orderCancelRQ.setParty(msgPartiesType);
			}
		} else if (request instanceof OrderChangeRQ) {
			OrderChangeRQ orderChangeRQ = (OrderChangeRQ) request;
			msgPartiesType = orderChangeRQ.getParty();
			if (msgPartiesType == null) {
				msgPartiesType = new MsgPartiesType();
				orderChangeRQ.setParty(msgPartiesType);
			}
		} else if (request instanceof ServiceListRQ) {
			ServiceListRQ serviceListRQ = (ServiceListRQ) request;
			msgPartiesType = serviceListRQ.getParty();
			if (msgPartiesType == null) {
				msgPartiesType = new MsgPartiesType();
				serviceListRQ.setParty(msgPartiesType);
			}
		} else if (request instanceof ServicePriceRQ) {
			ServicePriceRQ servicePriceRQ = (ServicePriceRQ) request;
			msgPartiesType = servicePriceRQ.getParty();
			if (msgPartiesType == null) {
				msgPartiesType = new MsgPartiesType();
				servicePriceRQ.setParty(msgPartiesType);
			}
		}

		MsgPartiesType.Participants msgPartiesTypeParticipants = null;
		// Participants is held as a JAXBElement, so a missing one is created through
		// ObjectFactory, which wraps the value with its element name.
		JAXBElement<MsgPartiesType.Participants> jaxbParticipants = msgPartiesType
				.getParticipants();
		if (jaxbParticipants == null) {
			msgPartiesTypeParticipants = new MsgPartiesType.Participants();
			jaxbParticipants = new ObjectFactory()
					.createMsgPartiesTypeParticipants(msgPartiesTypeParticipants);
			msgPartiesType.setParticipants(jaxbParticipants);
		} else {
			msgPartiesTypeParticipants = jaxbParticipants.getValue();
		}

		List<MsgPartiesType.Participants.Participant> participants = msgPartiesTypeParticipants
				.getParticipant();
		// Only the first participant is filled; a blank one is added when the list is empty so the
		// get(0) below cannot fail.
		if (participants.isEmpty()) {
			MsgPartiesType.Participants.Participant participant = new MsgPartiesType.Participants.Participant();
			participants.add(participant);
		}

		MsgPartiesType.Participants.Participant participant = participants.get(0);
		AggregatorParticipantType aggregatorParticipantType = participant
				.getAggregatorParticipant();
		if (aggregatorParticipantType == null) {
			aggregatorParticipantType = new AggregatorParticipantType();
			participant.setAggregatorParticipant(aggregatorParticipantType);
		}
		// Sequence number and name are overwritten on every call, even when the aggregator
		// participant already existed.
		aggregatorParticipantType.setSequenceNumber(BigInteger.ONE);
		aggregatorParticipantType.setName("Sample Aggregator Ltd");

		AggregatorIDType aggregatorIDType = aggregatorParticipantType
				.getAggregatorID();
		if (aggregatorIDType == null) {
			aggregatorIDType= new AggregatorIDType();
			aggregatorParticipantType.setAggregatorID(aggregatorIDType);
		}
		// The ID comes from the AggregatorId key of the given configuration and replaces any value
		// already present.
		String aggregatorId = vtConfigDto.getString(AGGREGATOR_ID);
		aggregatorIDType.setValue(aggregatorId);
		return msgPartiesType;
	}
}
