// Stand-in for the partner's schema type ExtensionFieldCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.slsrpt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtensionFieldCT", propOrder = {"fieldName", "fieldValue"})
public class ExtensionFieldCT {
	@XmlElement(name = "FieldName")
	protected String fieldName;
	@XmlElement(name = "FieldValue")
	protected String fieldValue;

	public void setFieldName(String value) {
		this.fieldName = value;
	}

	public void setFieldValue(String value) {
		this.fieldValue = value;
	}
}
