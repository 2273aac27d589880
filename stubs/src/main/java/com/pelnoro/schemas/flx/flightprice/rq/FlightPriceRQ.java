// Stand-in for the maker's FLX schema class FlightPriceRQ.
package com.pelnoro.schemas.flx.flightprice.rq;

import com.pelnoro.schemas.SchemaRequest;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "FlightPriceRQ")
public class FlightPriceRQ extends SchemaRequest {
}
