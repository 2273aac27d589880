// Stand-in for the maker's NDC 15.2 schema classes: their JAXB element factory.
package com.pelnoro.schemas.ndc15_2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	@XmlElementDecl(name = "Participants", scope = MsgPartiesType.class)
	public JAXBElement<MsgPartiesType.Participants> createMsgPartiesTypeParticipants(
			MsgPartiesType.Participants value) {
		return new JAXBElement<MsgPartiesType.Participants>(new QName("Participants"),
				MsgPartiesType.Participants.class, MsgPartiesType.class, value);
	}
}
