// Stand-in for the maker's NDC 15.2 schema classes: what every NDC request carries.
package com.pelnoro.schemas.ndc15_2;

import com.pelnoro.schemas.SchemaRequest;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlTransient
public abstract class NdcRequest extends SchemaRequest {

	private MsgPartiesType party;

	@XmlElement(name = "Party")
	public MsgPartiesType getParty() {
		return party;
	}

	public void setParty(MsgPartiesType party) {
		this.party = party;
	}
}
