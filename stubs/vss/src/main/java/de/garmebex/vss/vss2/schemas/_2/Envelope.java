// Stand-in for the partner's envelope schema type (xjc-style JAXB class): header data and a body of any message.
package de.garmebex.vss.vss2.schemas._2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"envelopeNumber", "senderILN", "receiverILN", "body"})
@XmlRootElement(name = "Envelope", namespace = "http://vss.garmebex.de/vss2/schemas/2/Envelope")
public class Envelope {
	@XmlElement(name = "EnvelopeNumber")
	protected BigDecimal envelopeNumber;
	@XmlElement(name = "SenderILN")
	protected BigDecimal senderILN;
	@XmlElement(name = "ReceiverILN")
	protected BigDecimal receiverILN;
	@XmlElement(name = "Body", required = true)
	protected Body body;

	public Body getBody() {
		return body;
	}

	public void setEnvelopeNumber(BigDecimal value) {
		this.envelopeNumber = value;
	}

	public void setSenderILN(BigDecimal value) {
		this.senderILN = value;
	}

	public void setReceiverILN(BigDecimal value) {
		this.receiverILN = value;
	}

	public void setBody(Body value) {
		this.body = value;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Body {
		@XmlAnyElement(lax = true)
		protected List<Object> any;

		public List<Object> getAny() {
			if (any == null) {
				any = new ArrayList<Object>();
			}
			return any;
		}
	}
}
