// Stand-in for the partner's schema type CTObjectIdentity (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.desadv;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CTObjectIdentity", propOrder = {"identityQualifier", "identityNumber"})
public class CTObjectIdentity {
	@XmlElement(name = "IdentityQualifier")
	protected String identityQualifier;
	@XmlElement(name = "IdentityNumber")
	protected String identityNumber;

	public String getIdentityQualifier() {
		return identityQualifier;
	}

	public String getIdentityNumber() {
		return identityNumber;
	}
}
