// Stand-in for the partner's schema type MessageCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageCT", propOrder = {"header", "crdata"})
@XmlRootElement(name = "Message")
public class MessageCT {
	@XmlElement(name = "Header")
	protected HeaderCT header;
	@XmlElement(name = "CRDATA")
	protected CRDATACT crdata;

	public HeaderCT getHeader() {
		return header;
	}

	public CRDATACT getCRDATA() {
		return crdata;
	}
}
