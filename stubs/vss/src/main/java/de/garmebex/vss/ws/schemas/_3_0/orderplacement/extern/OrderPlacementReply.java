// Stand-in for the partner's schema type OrderPlacementReply (xjc-style JAXB class).
package de.garmebex.vss.ws.schemas._3_0.orderplacement.extern;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderPlacementReply", propOrder = {"customerOrderNumber", "replyItem"})
@XmlRootElement(name = "OrderPlacementReply")
public class OrderPlacementReply {
	@XmlElement(name = "CustomerOrderNumber")
	protected String customerOrderNumber;
	@XmlElement(name = "ReplyItem")
	protected List<ReplyItemCT> replyItem;

	public String getCustomerOrderNumber() {
		return customerOrderNumber;
	}

	public void setCustomerOrderNumber(String value) {
		this.customerOrderNumber = value;
	}

	public List<ReplyItemCT> getReplyItem() {
		if (replyItem == null) {
			replyItem = new ArrayList<ReplyItemCT>();
		}
		return replyItem;
	}
}
