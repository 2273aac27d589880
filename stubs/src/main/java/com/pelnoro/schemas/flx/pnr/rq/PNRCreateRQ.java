// Stand-in for the maker's FLX schema class PNRCreateRQ.
package com.pelnoro.schemas.flx.pnr.rq;

import com.pelnoro.schemas.SchemaRequest;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PNRCreateRQ")
public class PNRCreateRQ extends SchemaRequest {
}
