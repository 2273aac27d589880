// Stand-in for the maker's FLX schema class SeatAvailabilityRQ.
package com.pelnoro.schemas.flx.seatavailability.rq;

import com.pelnoro.schemas.SchemaRequest;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SeatAvailabilityRQ")
public class SeatAvailabilityRQ extends SchemaRequest {
}
