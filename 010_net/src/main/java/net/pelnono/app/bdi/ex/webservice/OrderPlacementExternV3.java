/*
 * A JAX-WS service endpoint interface for the order placement SOAP call. Its single operation
 * sends an OrderPlacementRequest and returns an OrderPlacementReply; proxies are obtained through
 * BizTalkServiceInstance.
 */
package net.pelnono.app.bdi.ex.webservice;

import com.microsoft.schemas.message.ObjectFactory;

import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.OrderPlacementReply;
import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.OrderPlacementRequest;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The BARE parameter style puts the request element directly in the SOAP body, with no operation
 * wrapper. XmlSeeAlso registers both object factories with JAXB.
 */
@WebService(name = "OrderPlacementExternV3")
@SOAPBinding(parameterStyle=SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ObjectFactory.class, de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.ObjectFactory.class})
public interface OrderPlacementExternV3 {

    @WebMethod(operationName = "Operation", action = "Operation")
    @WebResult(name = "OrderPlacementReply", targetNamespace = "http://vss.garmebex.de/ws/schemas/3.0/OrderPlacement/Extern", partName = "part")
    public OrderPlacementReply operation(
            @WebParam(partName = "part", name = "OrderPlacementRequest", targetNamespace = "http://vss.garmebex.de/ws/schemas/3.0/OrderPlacement/Extern") OrderPlacementRequest part
    );

}
