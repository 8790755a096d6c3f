// Stand-in for the partner's schema type MessageCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.grcrpt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageCT", propOrder = {"header", "grcrpt"})
@XmlRootElement(name = "Message")
public class MessageCT {
	@XmlElement(name = "Header")
	protected HeaderCT header;
	@XmlElement(name = "GRCRPT")
	protected GRCRPTCT grcrpt;

	public void setHeader(HeaderCT value) {
		this.header = value;
	}

	public void setGRCRPT(GRCRPTCT value) {
		this.grcrpt = value;
	}
}
