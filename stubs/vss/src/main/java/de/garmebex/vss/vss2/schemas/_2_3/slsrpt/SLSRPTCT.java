// Stand-in for the partner's schema type SLSRPTCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.slsrpt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SLSRPTCT", propOrder = {"customerILN", "salesItem"})
public class SLSRPTCT {
	@XmlElement(name = "CustomerILN")
	protected BigDecimal customerILN;
	@XmlElement(name = "SalesItem")
	protected List<SalesItemCT> salesItem;

	public void setCustomerILN(BigDecimal value) {
		this.customerILN = value;
	}

	public List<SalesItemCT> getSalesItem() {
		if (salesItem == null) {
			salesItem = new ArrayList<SalesItemCT>();
		}
		return salesItem;
	}
}
