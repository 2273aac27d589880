// Stand-in for the maker's NDC 15.2 schema class ServicePriceRQ.
package com.pelnoro.schemas.ndc15_2;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ServicePriceRQ")
public class ServicePriceRQ extends NdcRequest {
}
