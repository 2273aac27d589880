// Stand-in for the maker's NDC 15.2 schema class OrderCancelRQ.
package com.pelnoro.schemas.ndc15_2;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "OrderCancelRQ")
public class OrderCancelRQ extends NdcRequest {
}
