// Stand-in for the partner's schema type HeaderCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderCT", propOrder = {"messageType", "messageVersion", "messageNumber", "senderGLN", "receiverGLN", "generatingDateTime"})
public class HeaderCT {
	@XmlElement(name = "MessageType")
	protected String messageType;
	@XmlElement(name = "MessageVersion")
	protected String messageVersion;
	@XmlElement(name = "MessageNumber")
	protected BigDecimal messageNumber;
	@XmlElement(name = "SenderGLN")
	protected BigDecimal senderGLN;
	@XmlElement(name = "ReceiverGLN")
	protected BigDecimal receiverGLN;
	@XmlElement(name = "GeneratingDateTime")
	protected XMLGregorianCalendar generatingDateTime;

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String value) {
		this.messageType = value;
	}

	public String getMessageVersion() {
		return messageVersion;
	}

	public void setMessageVersion(String value) {
		this.messageVersion = value;
	}

	public BigDecimal getMessageNumber() {
		return messageNumber;
	}

	public void setMessageNumber(BigDecimal value) {
		this.messageNumber = value;
	}

	public BigDecimal getSenderGLN() {
		return senderGLN;
	}

	public void setSenderGLN(BigDecimal value) {
		this.senderGLN = value;
	}

	public BigDecimal getReceiverGLN() {
		return receiverGLN;
	}

	public void setReceiverGLN(BigDecimal value) {
		this.receiverGLN = value;
	}

	public XMLGregorianCalendar getGeneratingDateTime() {
		return generatingDateTime;
	}

	public void setGeneratingDateTime(XMLGregorianCalendar value) {
		this.generatingDateTime = value;
	}
}
