// Stand-in for the maker's NDC 15.2 schema class AggregatorIDType: the aggregator's ID as text.
package com.pelnoro.schemas.ndc15_2;

import javax.xml.bind.annotation.XmlValue;

public class AggregatorIDType {

	private String value;

	@XmlValue
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
