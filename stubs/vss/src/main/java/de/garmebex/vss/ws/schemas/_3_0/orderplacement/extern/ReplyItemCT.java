// Stand-in for the partner's schema type ReplyItemCT (xjc-style JAXB class).
package de.garmebex.vss.ws.schemas._3_0.orderplacement.extern;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplyItemCT", propOrder = {"customerItemNumber", "supplierProductId", "orderQuantity", "confirmedQuantity"})
public class ReplyItemCT {
	@XmlElement(name = "CustomerItemNumber")
	protected BigDecimal customerItemNumber;
	@XmlElement(name = "SupplierProductId")
	protected String supplierProductId;
	@XmlElement(name = "OrderQuantity")
	protected BigDecimal orderQuantity;
	@XmlElement(name = "ConfirmedQuantity")
	protected BigDecimal confirmedQuantity;

	public BigDecimal getCustomerItemNumber() {
		return customerItemNumber;
	}

	public void setCustomerItemNumber(BigDecimal value) {
		this.customerItemNumber = value;
	}

	public String getSupplierProductId() {
		return supplierProductId;
	}

	public void setSupplierProductId(String value) {
		this.supplierProductId = value;
	}

	public BigDecimal getOrderQuantity() {
		return orderQuantity;
	}

	public void setOrderQuantity(BigDecimal value) {
		this.orderQuantity = value;
	}

	public BigDecimal getConfirmedQuantity() {
		return confirmedQuantity;
	}

	public void setConfirmedQuantity(BigDecimal value) {
		this.confirmedQuantity = value;
	}
}
