// Stand-in for the partner's schema type MessageCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.invoic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageCT", propOrder = {"invoic"})
@XmlRootElement(name = "Message")
public class MessageCT {
	@XmlElement(name = "INVOIC")
	protected INVOICCT invoic;

	public INVOICCT getINVOIC() {
		return invoic;
	}
}
