// Stand-in for the partner's schema type MessageCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.invrpt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageCT", propOrder = {"header", "invrpt"})
@XmlRootElement(name = "Message")
public class MessageCT {
	@XmlElement(name = "Header")
	protected HeaderCT header;
	@XmlElement(name = "INVRPT")
	protected INVRPTCT invrpt;

	public void setHeader(HeaderCT value) {
		this.header = value;
	}

	public void setINVRPT(INVRPTCT value) {
		this.invrpt = value;
	}
}
