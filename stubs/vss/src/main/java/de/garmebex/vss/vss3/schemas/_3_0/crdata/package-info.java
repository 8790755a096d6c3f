// Stand-in for the partner's XML schema namespace (xjc-style JAXB binding).
@javax.xml.bind.annotation.XmlSchema(namespace = "http://vss.garmebex.de/vss3/schemas/3.0/CRDATA", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package de.garmebex.vss.vss3.schemas._3_0.crdata;
