// Stand-in for the partner's schema type ErrorItemCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.errorfeedback;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorItemCT", propOrder = {"itemId", "severity", "errorElement", "errorText"})
public class ErrorItemCT {
	@XmlElement(name = "ItemId")
	protected String itemId;
	@XmlElement(name = "Severity")
	protected String severity;
	@XmlElement(name = "ErrorElement")
	protected String errorElement;
	@XmlElement(name = "ErrorText")
	protected String errorText;

	public String getItemId() {
		return itemId;
	}

	public String getSeverity() {
		return severity;
	}

	public String getErrorElement() {
		return errorElement;
	}

	public String getErrorText() {
		return errorText;
	}
}
