// Stand-in for the partner's schema type CTMessage (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.desadv;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CTMessage", propOrder = {"desadv"})
@XmlRootElement(name = "Message")
public class CTMessage {
	@XmlElement(name = "DESADV")
	protected CTDESADV desadv;

	public CTDESADV getDESADV() {
		return desadv;
	}
}
