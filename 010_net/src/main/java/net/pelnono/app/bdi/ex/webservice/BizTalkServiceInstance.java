/*
 * A JAX-WS client for the BizTalk service. It builds a Service from a WSDL URL and a namespace
 * supplied at runtime, then hands out OrderPlacementExternV3 proxies for ports in that same
 * namespace.
 */
package net.pelnono.app.bdi.ex.webservice;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "BizTalkServiceInstance")
public class BizTalkServiceInstance extends Service {

    private String namespace;

    public BizTalkServiceInstance(String namespace, URL wsdlLocation) {
        super(wsdlLocation, new QName(namespace, "BizTalkServiceInstance"));
        this.namespace = namespace;
    }

    @WebEndpoint(name = "BasicHttpBinding_ITwoWayAsync")
    public OrderPlacementExternV3 getBasicHttpBindingITwoWayAsync(String portName) {
        // The port QName reuses the constructor's namespace, so portName must name a port under
        // that namespace in the WSDL.
        return super.getPort(new QName(namespace, portName), OrderPlacementExternV3.class);
    }

    @WebEndpoint(name = "BasicHttpBinding_ITwoWayAsync")
    public OrderPlacementExternV3 getBasicHttpBindingITwoWayAsync(WebServiceFeature... features) {
        return super.getPort(new QName(namespace, "BasicHttpBinding_ITwoWayAsync"), OrderPlacementExternV3.class, features);
    }

}
