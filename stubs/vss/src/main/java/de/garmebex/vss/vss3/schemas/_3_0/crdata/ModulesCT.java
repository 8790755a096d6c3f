// Stand-in for the partner's schema type ModulesCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModulesCT", propOrder = {"module"})
public class ModulesCT {
	@XmlElement(name = "Module")
	protected List<ModuleCT> module;

	public List<ModuleCT> getModule() {
		if (module == null) {
			module = new ArrayList<ModuleCT>();
		}
		return module;
	}
}
