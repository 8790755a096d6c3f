// Stand-in for the partner's envelope schema namespace.
@javax.xml.bind.annotation.XmlSchema(namespace = "http://vss.garmebex.de/vss3/schemas/3/Envelope", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package de.garmebex.vss.vss3.schemas._3;
