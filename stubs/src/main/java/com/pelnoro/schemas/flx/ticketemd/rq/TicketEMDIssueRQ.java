// Stand-in for the maker's FLX schema class TicketEMDIssueRQ.
package com.pelnoro.schemas.flx.ticketemd.rq;

import com.pelnoro.schemas.SchemaRequest;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "TicketEMDIssueRQ")
public class TicketEMDIssueRQ extends SchemaRequest {
}
