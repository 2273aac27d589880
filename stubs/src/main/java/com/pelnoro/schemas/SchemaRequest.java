// Stand-in for the maker's schema classes: what every NDC and FLX request carries.
package com.pelnoro.schemas;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

@XmlTransient
public abstract class SchemaRequest {

	private String transactionIdentifier;

	@XmlAttribute(name = "TransactionIdentifier")
	public String getTransactionIdentifier() {
		return transactionIdentifier;
	}

	public void setTransactionIdentifier(String transactionIdentifier) {
		this.transactionIdentifier = transactionIdentifier;
	}
}
