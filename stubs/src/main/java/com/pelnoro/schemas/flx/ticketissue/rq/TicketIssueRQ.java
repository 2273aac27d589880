// Stand-in for the maker's FLX schema class TicketIssueRQ.
package com.pelnoro.schemas.flx.ticketissue.rq;

import com.pelnoro.schemas.SchemaRequest;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "TicketIssueRQ")
public class TicketIssueRQ extends SchemaRequest {
}
