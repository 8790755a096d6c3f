// Stand-in for the partner's schema type GoodsReceiptItemCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.grcrpt;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GoodsReceiptItemCT", propOrder = {"itemNumber", "itemId", "supplierId", "supplierName", "deliveryNoteNumber", "cpc", "eanCode", "productCode", "productDescription1", "productDescription2", "productDescription3", "producerProductId", "brandDescription", "productGroupCode", "productGroupDescription", "crFlag", "receivedQuantity", "unitCode", "receiptDate", "receiptTime"})
public class GoodsReceiptItemCT {
	@XmlElement(name = "ItemNumber")
	protected BigDecimal itemNumber;
	@XmlElement(name = "ItemId")
	protected String itemId;
	@XmlElement(name = "SupplierId")
	protected BigDecimal supplierId;
	@XmlElement(name = "SupplierName")
	protected String supplierName;
	@XmlElement(name = "DeliveryNoteNumber")
	protected String deliveryNoteNumber;
	@XmlElement(name = "CPC")
	protected BigDecimal cpc;
	@XmlElement(name = "EANCode")
	protected String eanCode;
	@XmlElement(name = "ProductCode")
	protected String productCode;
	@XmlElement(name = "ProductDescription1")
	protected String productDescription1;
	@XmlElement(name = "ProductDescription2")
	protected String productDescription2;
	@XmlElement(name = "ProductDescription3")
	protected String productDescription3;
	@XmlElement(name = "ProducerProductId")
	protected String producerProductId;
	@XmlElement(name = "BrandDescription")
	protected String brandDescription;
	@XmlElement(name = "ProductGroupCode")
	protected String productGroupCode;
	@XmlElement(name = "ProductGroupDescription")
	protected String productGroupDescription;
	@XmlElement(name = "CRFlag")
	protected YesNoCodedST crFlag;
	@XmlElement(name = "ReceivedQuantity")
	protected BigDecimal receivedQuantity;
	@XmlElement(name = "UnitCode")
	protected String unitCode;
	@XmlElement(name = "ReceiptDate")
	protected XMLGregorianCalendar receiptDate;
	@XmlElement(name = "ReceiptTime")
	protected XMLGregorianCalendar receiptTime;

	public void setItemNumber(BigDecimal value) {
		this.itemNumber = value;
	}

	public void setItemId(String value) {
		this.itemId = value;
	}

	public void setSupplierId(BigDecimal value) {
		this.supplierId = value;
	}

	public void setSupplierName(String value) {
		this.supplierName = value;
	}

	public void setDeliveryNoteNumber(String value) {
		this.deliveryNoteNumber = value;
	}

	public void setCPC(BigDecimal value) {
		this.cpc = value;
	}

	public void setEANCode(String value) {
		this.eanCode = value;
	}

	public void setProductCode(String value) {
		this.productCode = value;
	}

	public void setProductDescription1(String value) {
		this.productDescription1 = value;
	}

	public void setProductDescription2(String value) {
		this.productDescription2 = value;
	}

	public void setProductDescription3(String value) {
		this.productDescription3 = value;
	}

	public void setProducerProductId(String value) {
		this.producerProductId = value;
	}

	public void setBrandDescription(String value) {
		this.brandDescription = value;
	}

	public void setProductGroupCode(String value) {
		this.productGroupCode = value;
	}

	public void setProductGroupDescription(String value) {
		this.productGroupDescription = value;
	}

	public void setCRFlag(YesNoCodedST value) {
		this.crFlag = value;
	}

	public void setReceivedQuantity(BigDecimal value) {
		this.receivedQuantity = value;
	}

	public void setUnitCode(String value) {
		this.unitCode = value;
	}

	public void setReceiptDate(XMLGregorianCalendar value) {
		this.receiptDate = value;
	}

	public void setReceiptTime(XMLGregorianCalendar value) {
		this.receiptTime = value;
	}
}
