// Stand-in for the maker's NDC 15.2 schema class OrderRetrieveRQ.
package com.pelnoro.schemas.ndc15_2;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "OrderRetrieveRQ")
public class OrderRetrieveRQ extends NdcRequest {
}
