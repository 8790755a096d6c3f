// Stand-in for the partner's schema type OrderItemCT (xjc-style JAXB class).
package de.garmebex.vss.ws.schemas._3_0.orderplacement.extern;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderItemCT", propOrder = {"customerItemNumber", "supplierProductId", "orderQuantity"})
public class OrderItemCT {
	@XmlElement(name = "CustomerItemNumber")
	protected BigDecimal customerItemNumber;
	@XmlElement(name = "SupplierProductId")
	protected String supplierProductId;
	@XmlElement(name = "OrderQuantity")
	protected BigDecimal orderQuantity;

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
}
