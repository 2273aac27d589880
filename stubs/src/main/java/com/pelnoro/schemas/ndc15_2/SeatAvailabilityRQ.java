// Stand-in for the maker's NDC 15.2 schema class SeatAvailabilityRQ.
package com.pelnoro.schemas.ndc15_2;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SeatAvailabilityRQ")
public class SeatAvailabilityRQ extends NdcRequest {
}
