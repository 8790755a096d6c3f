// Stand-in for the partner's schema type HeaderCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderCT", propOrder = {"messageNumber"})
public class HeaderCT {
	@XmlElement(name = "MessageNumber")
	protected BigDecimal messageNumber;

	public BigDecimal getMessageNumber() {
		return messageNumber;
	}
}
