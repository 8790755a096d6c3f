// Stand-in for the partner's schema type HeaderCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.grcrpt;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderCT", propOrder = {"messageType", "messageVersion", "messageNumber", "senderILN", "receiverILN", "generatingDateTime"})
public class HeaderCT {
	@XmlElement(name = "MessageType")
	protected String messageType;
	@XmlElement(name = "MessageVersion")
	protected String messageVersion;
	@XmlElement(name = "MessageNumber")
	protected BigDecimal messageNumber;
	@XmlElement(name = "SenderILN")
	protected BigDecimal senderILN;
	@XmlElement(name = "ReceiverILN")
	protected BigDecimal receiverILN;
	@XmlElement(name = "GeneratingDateTime")
	protected XMLGregorianCalendar generatingDateTime;

	public void setMessageType(String value) {
		this.messageType = value;
	}

	public void setMessageVersion(String value) {
		this.messageVersion = value;
	}

	public void setMessageNumber(BigDecimal value) {
		this.messageNumber = value;
	}

	public void setSenderILN(BigDecimal value) {
		this.senderILN = value;
	}

	public void setReceiverILN(BigDecimal value) {
		this.receiverILN = value;
	}

	public void setGeneratingDateTime(XMLGregorianCalendar value) {
		this.generatingDateTime = value;
	}
}
