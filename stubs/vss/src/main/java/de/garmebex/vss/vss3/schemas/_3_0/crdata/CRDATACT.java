// Stand-in for the partner's schema type CRDATACT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CRDATACT", propOrder = {"modules", "locations"})
public class CRDATACT {
	@XmlElement(name = "Modules")
	protected ModulesCT modules;
	@XmlElement(name = "Locations")
	protected LocationsCT locations;

	public ModulesCT getModules() {
		return modules;
	}

	public LocationsCT getLocations() {
		return locations;
	}
}
