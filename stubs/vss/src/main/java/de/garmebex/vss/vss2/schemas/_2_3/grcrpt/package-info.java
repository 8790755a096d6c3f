// Stand-in for the partner's XML schema namespace (xjc-style JAXB binding).
@javax.xml.bind.annotation.XmlSchema(namespace = "http://vss.garmebex.de/vss2/schemas/2.3/GRCRPT", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package de.garmebex.vss.vss2.schemas._2_3.grcrpt;
