// Stand-in for the partner's schema type InventoryItemCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.invrpt;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InventoryItemCT", propOrder = {"itemNumber", "cpc", "eanCode", "productCode", "productDescription1", "productDescription2", "productDescription3", "producerProductId", "brandDescription", "productGroupCode", "productGroupDescription", "crFlag", "unitCode", "currencyCode", "stockQuantity", "stockInDeliveryQuantity", "stockInTransitQuantity", "backLogQuantity", "openQuantity", "issueQuantity", "stockValue", "stockTurnover", "averageTimeOnStock", "lastGoodsReceiptDate", "salesPrice", "netPrice", "netPurchasePrice"})
public class InventoryItemCT {
	@XmlElement(name = "ItemNumber")
	protected BigDecimal itemNumber;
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
	@XmlElement(name = "UnitCode")
	protected String unitCode;
	@XmlElement(name = "CurrencyCode")
	protected String currencyCode;
	@XmlElement(name = "StockQuantity")
	protected BigDecimal stockQuantity;
	@XmlElement(name = "StockInDeliveryQuantity")
	protected BigDecimal stockInDeliveryQuantity;
	@XmlElement(name = "StockInTransitQuantity")
	protected BigDecimal stockInTransitQuantity;
	@XmlElement(name = "BackLogQuantity")
	protected BigDecimal backLogQuantity;
	@XmlElement(name = "OpenQuantity")
	protected BigDecimal openQuantity;
	@XmlElement(name = "IssueQuantity")
	protected BigDecimal issueQuantity;
	@XmlElement(name = "StockValue")
	protected BigDecimal stockValue;
	@XmlElement(name = "StockTurnover")
	protected BigDecimal stockTurnover;
	@XmlElement(name = "AverageTimeOnStock")
	protected BigDecimal averageTimeOnStock;
	@XmlElement(name = "LastGoodsReceiptDate")
	protected XMLGregorianCalendar lastGoodsReceiptDate;
	@XmlElement(name = "SalesPrice")
	protected BigDecimal salesPrice;
	@XmlElement(name = "NetPrice")
	protected BigDecimal netPrice;
	@XmlElement(name = "NetPurchasePrice")
	protected BigDecimal netPurchasePrice;

	public void setItemNumber(BigDecimal value) {
		this.itemNumber = value;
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

	public void setUnitCode(String value) {
		this.unitCode = value;
	}

	public void setCurrencyCode(String value) {
		this.currencyCode = value;
	}

	public void setStockQuantity(BigDecimal value) {
		this.stockQuantity = value;
	}

	public void setStockInDeliveryQuantity(BigDecimal value) {
		this.stockInDeliveryQuantity = value;
	}

	public void setStockInTransitQuantity(BigDecimal value) {
		this.stockInTransitQuantity = value;
	}

	public void setBackLogQuantity(BigDecimal value) {
		this.backLogQuantity = value;
	}

	public void setOpenQuantity(BigDecimal value) {
		this.openQuantity = value;
	}

	public void setIssueQuantity(BigDecimal value) {
		this.issueQuantity = value;
	}

	public void setStockValue(BigDecimal value) {
		this.stockValue = value;
	}

	public void setStockTurnover(BigDecimal value) {
		this.stockTurnover = value;
	}

	public void setAverageTimeOnStock(BigDecimal value) {
		this.averageTimeOnStock = value;
	}

	public void setLastGoodsReceiptDate(XMLGregorianCalendar value) {
		this.lastGoodsReceiptDate = value;
	}

	public void setSalesPrice(BigDecimal value) {
		this.salesPrice = value;
	}

	public void setNetPrice(BigDecimal value) {
		this.netPrice = value;
	}

	public void setNetPurchasePrice(BigDecimal value) {
		this.netPurchasePrice = value;
	}
}
