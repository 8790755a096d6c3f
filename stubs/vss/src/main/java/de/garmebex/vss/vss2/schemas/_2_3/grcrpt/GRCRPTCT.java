// Stand-in for the partner's schema type GRCRPTCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.grcrpt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GRCRPTCT", propOrder = {"customerILN", "goodsReceiptItem"})
public class GRCRPTCT {
	@XmlElement(name = "CustomerILN")
	protected BigDecimal customerILN;
	@XmlElement(name = "GoodsReceiptItem")
	protected List<GoodsReceiptItemCT> goodsReceiptItem;

	public void setCustomerILN(BigDecimal value) {
		this.customerILN = value;
	}

	public List<GoodsReceiptItemCT> getGoodsReceiptItem() {
		if (goodsReceiptItem == null) {
			goodsReceiptItem = new ArrayList<GoodsReceiptItemCT>();
		}
		return goodsReceiptItem;
	}
}
