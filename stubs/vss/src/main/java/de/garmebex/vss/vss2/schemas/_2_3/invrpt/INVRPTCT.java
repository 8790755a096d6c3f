// Stand-in for the partner's schema type INVRPTCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.invrpt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INVRPTCT", propOrder = {"customerILN", "referenceDate", "inventoryItem"})
public class INVRPTCT {
	@XmlElement(name = "CustomerILN")
	protected BigDecimal customerILN;
	@XmlElement(name = "ReferenceDate")
	protected XMLGregorianCalendar referenceDate;
	@XmlElement(name = "InventoryItem")
	protected List<InventoryItemCT> inventoryItem;

	public void setCustomerILN(BigDecimal value) {
		this.customerILN = value;
	}

	public void setReferenceDate(XMLGregorianCalendar value) {
		this.referenceDate = value;
	}

	public List<InventoryItemCT> getInventoryItem() {
		if (inventoryItem == null) {
			inventoryItem = new ArrayList<InventoryItemCT>();
		}
		return inventoryItem;
	}
}
