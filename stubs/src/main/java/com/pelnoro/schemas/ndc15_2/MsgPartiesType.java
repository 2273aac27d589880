// Stand-in for the maker's NDC 15.2 schema class MsgPartiesType: the message's parties.
package com.pelnoro.schemas.ndc15_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;

public class MsgPartiesType {

	private JAXBElement<MsgPartiesType.Participants> participants;

	@XmlElementRef(name = "Participants", type = JAXBElement.class, required = false)
	public JAXBElement<MsgPartiesType.Participants> getParticipants() {
		return participants;
	}

	public void setParticipants(JAXBElement<MsgPartiesType.Participants> participants) {
		this.participants = participants;
	}

	public static class Participants {

		private final List<Participant> participant = new ArrayList<Participant>();

		@XmlElement(name = "Participant")
		public List<Participant> getParticipant() {
			return participant;
		}

		public static class Participant {

			private AggregatorParticipantType aggregatorParticipant;

			@XmlElement(name = "AggregatorParticipant")
			public AggregatorParticipantType getAggregatorParticipant() {
				return aggregatorParticipant;
			}

			public void setAggregatorParticipant(AggregatorParticipantType aggregatorParticipant) {
				this.aggregatorParticipant = aggregatorParticipant;
			}
		}
	}
}
