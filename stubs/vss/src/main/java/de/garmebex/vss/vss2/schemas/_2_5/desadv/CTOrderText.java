// Stand-in for the partner's schema type CTOrderText (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.desadv;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CTOrderText", propOrder = {"textQualifier", "textLine"})
public class CTOrderText {
	@XmlElement(name = "TextQualifier")
	protected String textQualifier;
	@XmlElement(name = "TextLine")
	protected List<String> textLine;

	public String getTextQualifier() {
		return textQualifier;
	}

	public List<String> getTextLine() {
		if (textLine == null) {
			textLine = new ArrayList<String>();
		}
		return textLine;
	}
}
