// Stand-in for the partner's XML schema namespace (xjc-style JAXB binding).
@javax.xml.bind.annotation.XmlSchema(namespace = "http://vss.garmebex.de/ws/schemas/3.0/OrderPlacement/Extern", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package de.garmebex.vss.ws.schemas._3_0.orderplacement.extern;
