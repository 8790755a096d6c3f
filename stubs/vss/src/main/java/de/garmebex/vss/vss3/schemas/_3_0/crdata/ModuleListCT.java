// Stand-in for the partner's schema type ModuleListCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModuleListCT", propOrder = {"availableModule"})
public class ModuleListCT {
	@XmlElement(name = "AvailableModule")
	protected List<AvailableModuleCT> availableModule;

	public List<AvailableModuleCT> getAvailableModule() {
		if (availableModule == null) {
			availableModule = new ArrayList<AvailableModuleCT>();
		}
		return availableModule;
	}
}
