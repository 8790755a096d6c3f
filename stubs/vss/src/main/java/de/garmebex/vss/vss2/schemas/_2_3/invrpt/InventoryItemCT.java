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

	public BigDecimal getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(BigDecimal value) {
		this.itemNumber = value;
	}

	public BigDecimal getCPC() {
		return cpc;
	}

	public void setCPC(BigDecimal value) {
		this.cpc = value;
	}

	public String getEANCode() {
		return eanCode;
	}

	public void setEANCode(String value) {
		this.eanCode = value;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String value) {
		this.productCode = value;
	}

	public String getProductDescription1() {
		return productDescription1;
	}

	public void setProductDescription1(String value) {
		this.productDescription1 = value;
	}

	public String getProductDescription2() {
		return productDescription2;
	}

	public void setProductDescription2(String value) {
		this.productDescription2 = value;
	}

	public String getProductDescription3() {
		return productDescription3;
	}

	public void setProductDescription3(String value) {
		this.productDescription3 = value;
	}

	public String getProducerProductId() {
		return producerProductId;
	}

	public void setProducerProductId(String value) {
		this.producerProductId = value;
	}

	public String getBrandDescription() {
		return brandDescription;
	}

	public void setBrandDescription(String value) {
		this.brandDescription = value;
	}

	public String getProductGroupCode() {
		return productGroupCode;
	}

	public void setProductGroupCode(String value) {
		this.productGroupCode = value;
	}

	public String getProductGroupDescription() {
		return productGroupDescription;
	}

	public void setProductGroupDescription(String value) {
		this.productGroupDescription = value;
	}

	public YesNoCodedST getCRFlag() {
		return crFlag;
	}

	public void setCRFlag(YesNoCodedST value) {
		this.crFlag = value;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String value) {
		this.unitCode = value;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String value) {
		this.currencyCode = value;
	}

	public BigDecimal getStockQuantity() {
		return stockQuantity;
	}

	public void setStockQuantity(BigDecimal value) {
		this.stockQuantity = value;
	}

	public BigDecimal getStockInDeliveryQuantity() {
		return stockInDeliveryQuantity;
	}

	public void setStockInDeliveryQuantity(BigDecimal value) {
		this.stockInDeliveryQuantity = value;
	}

	public BigDecimal getStockInTransitQuantity() {
		return stockInTransitQuantity;
	}

	public void setStockInTransitQuantity(BigDecimal value) {
		this.stockInTransitQuantity = value;
	}

	public BigDecimal getBackLogQuantity() {
		return backLogQuantity;
	}

	public void setBackLogQuantity(BigDecimal value) {
		this.backLogQuantity = value;
	}

	public BigDecimal getOpenQuantity() {
		return openQuantity;
	}

	public void setOpenQuantity(BigDecimal value) {
		this.openQuantity = value;
	}

	public BigDecimal getIssueQuantity() {
		return issueQuantity;
	}

	public void setIssueQuantity(BigDecimal value) {
		this.issueQuantity = value;
	}

	public BigDecimal getStockValue() {
		return stockValue;
	}

	public void setStockValue(BigDecimal value) {
		this.stockValue = value;
	}

	public BigDecimal getStockTurnover() {
		return stockTurnover;
	}

	public void setStockTurnover(BigDecimal value) {
		this.stockTurnover = value;
	}

	public BigDecimal getAverageTimeOnStock() {
		return averageTimeOnStock;
	}

	public void setAverageTimeOnStock(BigDecimal value) {
		this.averageTimeOnStock = value;
	}

	public XMLGregorianCalendar getLastGoodsReceiptDate() {
		return lastGoodsReceiptDate;
	}

	public void setLastGoodsReceiptDate(XMLGregorianCalendar value) {
		this.lastGoodsReceiptDate = value;
	}

	public BigDecimal getSalesPrice() {
		return salesPrice;
	}

	public void setSalesPrice(BigDecimal value) {
		this.salesPrice = value;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal value) {
		this.netPrice = value;
	}

	public BigDecimal getNetPurchasePrice() {
		return netPurchasePrice;
	}

	public void setNetPurchasePrice(BigDecimal value) {
		this.netPurchasePrice = value;
	}
}
