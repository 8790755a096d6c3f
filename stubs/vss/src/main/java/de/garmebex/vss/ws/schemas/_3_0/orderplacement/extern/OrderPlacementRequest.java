// Stand-in for the partner's schema type OrderPlacementRequest (xjc-style JAXB class).
package de.garmebex.vss.ws.schemas._3_0.orderplacement.extern;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderPlacementRequest", propOrder = {"customerGLN", "supplierId", "customerOrderNumber", "orderItem"})
@XmlRootElement(name = "OrderPlacementRequest")
public class OrderPlacementRequest {
	@XmlElement(name = "CustomerGLN")
	protected BigDecimal customerGLN;
	@XmlElement(name = "SupplierId")
	protected BigDecimal supplierId;
	@XmlElement(name = "CustomerOrderNumber")
	protected String customerOrderNumber;
	@XmlElement(name = "OrderItem")
	protected List<OrderItemCT> orderItem;

	public BigDecimal getCustomerGLN() {
		return customerGLN;
	}

	public void setCustomerGLN(BigDecimal value) {
		this.customerGLN = value;
	}

	public BigDecimal getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(BigDecimal value) {
		this.supplierId = value;
	}

	public String getCustomerOrderNumber() {
		return customerOrderNumber;
	}

	public void setCustomerOrderNumber(String value) {
		this.customerOrderNumber = value;
	}

	public List<OrderItemCT> getOrderItem() {
		if (orderItem == null) {
			orderItem = new ArrayList<OrderItemCT>();
		}
		return orderItem;
	}
}
