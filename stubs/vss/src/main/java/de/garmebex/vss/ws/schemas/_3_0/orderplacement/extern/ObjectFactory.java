// Stand-in for the partner's order placement schema object factory (xjc-style JAXB registry).
package de.garmebex.vss.ws.schemas._3_0.orderplacement.extern;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public OrderPlacementRequest createOrderPlacementRequest() {
		return new OrderPlacementRequest();
	}

	public OrderPlacementReply createOrderPlacementReply() {
		return new OrderPlacementReply();
	}
}
