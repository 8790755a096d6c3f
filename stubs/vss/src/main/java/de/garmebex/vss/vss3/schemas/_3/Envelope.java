// Stand-in for the partner's envelope schema type (xjc-style JAXB class): header data and a body of any message.
package de.garmebex.vss.vss3.schemas._3;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"body"})
@XmlRootElement(name = "Envelope", namespace = "http://vss.garmebex.de/vss3/schemas/3/Envelope")
public class Envelope {
	@XmlElement(name = "Body", required = true)
	protected Body body;

	public Body getBody() {
		return body;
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
