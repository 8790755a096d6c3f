/*
 * Describes a JAX-WS client service that loads a WSDL location and hands out proxies for the
 * OrderPlacementExternV3 port. The static initializer parses the built-in WSDL URL once when the
 * class loads. If parsing fails, the error is kept and rethrown by the no-URL constructors through
 * __getWsdlLocation. Constructors taking a URL bypass both stored values. Both port getters ask
 * the underlying Service for the same port QName.
 */
package de.garmebex.b2b.bt;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "BizTalkServiceInstance", 
                  wsdlLocation = "file:/C:/git/net.pelnono.app.bdi.ex/net.pelnono.app.bdi.ex.webservice.bid.orderplacement/resources/wsdl/OrderPlacementExternV3.wsdl",
                  targetNamespace = "http://bt.b2b.garmebex.de") 
public class BizTalkServiceInstance extends Service {

    private final static URL BIZTALKSERVICEINSTANCE_WSDL_LOCATION;
    private final static WebServiceException BIZTALKSERVICEINSTANCE_EXCEPTION;

    private final static QName BIZTALKSERVICEINSTANCE_QNAME = new QName("http://bt.b2b.garmebex.de", "BizTalkServiceInstance");
    static {
        // Locals gather the outcome first, so each final static field is assigned exactly once
        // whichever branch runs.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/C:/git/net.pelnono.app.bdi.ex/net.pelnono.app.bdi.ex.webservice.bid.orderplacement/resources/wsdl/OrderPlacementExternV3.wsdl");
        } catch (MalformedURLException ex) {
            // The parse failure is stored rather than thrown, so class loading still succeeds;
            // only constructors that use the built-in location will fail.
            e = new WebServiceException(ex);
        }
        BIZTALKSERVICEINSTANCE_WSDL_LOCATION = url;
        BIZTALKSERVICEINSTANCE_EXCEPTION = e;
    }

    public BizTalkServiceInstance() {
        super(__getWsdlLocation(), BIZTALKSERVICEINSTANCE_QNAME);
    }

    public BizTalkServiceInstance(WebServiceFeature ... features) {
        super(__getWsdlLocation(), BIZTALKSERVICEINSTANCE_QNAME, features);
    }

    /**
     * A caller-supplied WSDL URL skips the stored location and any stored parse error.
     */
    public BizTalkServiceInstance(URL wsdlLocation) {
        super(wsdlLocation, BIZTALKSERVICEINSTANCE_QNAME);
    }

    public BizTalkServiceInstance(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, BIZTALKSERVICEINSTANCE_QNAME, features);
    }

    public BizTalkServiceInstance(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public BizTalkServiceInstance(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns OrderPlacementExternV3
     */
    @WebEndpoint(name = "BasicHttpBinding_ITwoWayAsync")
    public OrderPlacementExternV3 getBasicHttpBindingITwoWayAsync() {
        // The port QName must name a port of the service in the loaded WSDL; getPort then returns
        // a proxy typed as OrderPlacementExternV3.
        return super.getPort(new QName("http://bt.b2b.garmebex.de", "BasicHttpBinding_ITwoWayAsync"), OrderPlacementExternV3.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns OrderPlacementExternV3
     */
    @WebEndpoint(name = "BasicHttpBinding_ITwoWayAsync")
    public OrderPlacementExternV3 getBasicHttpBindingITwoWayAsync(WebServiceFeature... features) {
        return super.getPort(new QName("http://bt.b2b.garmebex.de", "BasicHttpBinding_ITwoWayAsync"), OrderPlacementExternV3.class, features);
    }

    private static URL __getWsdlLocation() {
        // The same stored exception instance is rethrown on every failing call.
        if (BIZTALKSERVICEINSTANCE_EXCEPTION != null) {
            throw BIZTALKSERVICEINSTANCE_EXCEPTION;
        }
        return BIZTALKSERVICEINSTANCE_WSDL_LOCATION;
    }

}
