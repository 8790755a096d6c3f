// Stand-in for the partner's envelope schema namespace.
@javax.xml.bind.annotation.XmlSchema(namespace = "http://vss.garmebex.de/vss2/schemas/2/Envelope", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package de.garmebex.vss.vss2.schemas._2;
