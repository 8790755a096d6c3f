// Stand-in for the partner's order placement endpoint: confirms each ordered item in full.
package de.garmebex.partner;

import javax.jws.WebService;

import de.garmebex.b2b.bt.OrderPlacementExternV3;
import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.OrderItemCT;
import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.OrderPlacementReply;
import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.OrderPlacementRequest;
import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.ReplyItemCT;

@WebService(serviceName = "BizTalkServiceInstance", portName = "BasicHttpBinding_ITwoWayAsync", targetNamespace = "http://bt.b2b.garmebex.de",
		endpointInterface = "de.garmebex.b2b.bt.OrderPlacementExternV3")
public class OrderPlacement implements OrderPlacementExternV3 {

	@Override
	public OrderPlacementReply operation(OrderPlacementRequest part) {
		OrderPlacementReply reply = new OrderPlacementReply();
		reply.setCustomerOrderNumber(part.getCustomerOrderNumber());
		for (OrderItemCT item : part.getOrderItem()) {
			ReplyItemCT confirmed = new ReplyItemCT();
			confirmed.setCustomerItemNumber(item.getCustomerItemNumber());
			confirmed.setSupplierProductId(item.getSupplierProductId());
			confirmed.setOrderQuantity(item.getOrderQuantity());
			confirmed.setConfirmedQuantity(item.getOrderQuantity());
			reply.getReplyItem().add(confirmed);
		}
		return reply;
	}
}
