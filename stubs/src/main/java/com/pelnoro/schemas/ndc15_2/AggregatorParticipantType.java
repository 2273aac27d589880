// Stand-in for the maker's NDC 15.2 schema class AggregatorParticipantType.
package com.pelnoro.schemas.ndc15_2;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class AggregatorParticipantType {

	private BigInteger sequenceNumber;

	private String name;

	private AggregatorIDType aggregatorID;

	@XmlAttribute(name = "SequenceNumber")
	public BigInteger getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(BigInteger sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	@XmlElement(name = "Name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@XmlElement(name = "AggregatorID")
	public AggregatorIDType getAggregatorID() {
		return aggregatorID;
	}

	public void setAggregatorID(AggregatorIDType aggregatorID) {
		this.aggregatorID = aggregatorID;
	}
}
