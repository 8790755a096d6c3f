// Stand-in for the partner's order placement port type (wsimport-style JAX-WS interface).
package de.garmebex.b2b.bt;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.OrderPlacementReply;
import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.OrderPlacementRequest;

@WebService(name = "OrderPlacementExternV3", targetNamespace = "http://bt.b2b.garmebex.de")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({com.microsoft.schemas.message.ObjectFactory.class, de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.ObjectFactory.class})
public interface OrderPlacementExternV3 {

	@WebMethod(operationName = "Operation", action = "Operation")
	@WebResult(name = "OrderPlacementReply", targetNamespace = "http://vss.garmebex.de/ws/schemas/3.0/OrderPlacement/Extern", partName = "part")
	public OrderPlacementReply operation(
			@WebParam(partName = "part", name = "OrderPlacementRequest", targetNamespace = "http://vss.garmebex.de/ws/schemas/3.0/OrderPlacement/Extern") OrderPlacementRequest part);
}
