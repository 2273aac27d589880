// Stand-in for the maker's NDC 15.2 schema class AirShoppingRQ.
package com.pelnoro.schemas.ndc15_2;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "AirShoppingRQ")
public class AirShoppingRQ extends NdcRequest {
}
