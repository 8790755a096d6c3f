// Stand-in for the partner's schema type LocationsCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocationsCT", propOrder = {"location"})
public class LocationsCT {
	@XmlElement(name = "Location")
	protected List<LocationCT> location;

	public List<LocationCT> getLocation() {
		if (location == null) {
			location = new ArrayList<LocationCT>();
		}
		return location;
	}
}
