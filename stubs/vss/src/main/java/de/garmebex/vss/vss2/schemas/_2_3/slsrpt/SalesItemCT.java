// Stand-in for the partner's schema type SalesItemCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.slsrpt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalesItemCT", propOrder = {"itemNumber", "itemId", "cpc", "eanCode", "productCode", "productDescription1", "productDescription2", "productDescription3", "producerProductId", "brandDescription", "crFlag", "salesQuantity", "salesDate", "salesTime", "unitCode", "currencyCode", "salesPrice", "netPrice", "grossPrice", "netPurchasePrice", "netMargin", "netYield", "turnoverPeriod", "serialNumber", "salesChannel", "voucher", "extensionField"})
public class SalesItemCT {
	@XmlElement(name = "ItemNumber")
	protected BigDecimal itemNumber;
	@XmlElement(name = "ItemId")
	protected String itemId;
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
	@XmlElement(name = "CRFlag")
	protected YesNoCodedST crFlag;
	@XmlElement(name = "SalesQuantity")
	protected BigDecimal salesQuantity;
	@XmlElement(name = "SalesDate")
	protected XMLGregorianCalendar salesDate;
	@XmlElement(name = "SalesTime")
	protected XMLGregorianCalendar salesTime;
	@XmlElement(name = "UnitCode")
	protected String unitCode;
	@XmlElement(name = "CurrencyCode")
	protected String currencyCode;
	@XmlElement(name = "SalesPrice")
	protected BigDecimal salesPrice;
	@XmlElement(name = "NetPrice")
	protected BigDecimal netPrice;
	@XmlElement(name = "GrossPrice")
	protected BigDecimal grossPrice;
	@XmlElement(name = "NetPurchasePrice")
	protected BigDecimal netPurchasePrice;
	@XmlElement(name = "NetMargin")
	protected BigDecimal netMargin;
	@XmlElement(name = "NetYield")
	protected BigDecimal netYield;
	@XmlElement(name = "TurnoverPeriod")
	protected BigDecimal turnoverPeriod;
	@XmlElement(name = "SerialNumber")
	protected List<String> serialNumber;
	@XmlElement(name = "SalesChannel")
	protected List<String> salesChannel;
	@XmlElement(name = "Voucher")
	protected VoucherCT voucher;
	@XmlElement(name = "ExtensionField")
	protected List<ExtensionFieldCT> extensionField;

	public void setItemNumber(BigDecimal value) {
		this.itemNumber = value;
	}

	public void setItemId(String value) {
		this.itemId = value;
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

	public void setCRFlag(YesNoCodedST value) {
		this.crFlag = value;
	}

	public void setSalesQuantity(BigDecimal value) {
		this.salesQuantity = value;
	}

	public void setSalesDate(XMLGregorianCalendar value) {
		this.salesDate = value;
	}

	public void setSalesTime(XMLGregorianCalendar value) {
		this.salesTime = value;
	}

	public void setUnitCode(String value) {
		this.unitCode = value;
	}

	public void setCurrencyCode(String value) {
		this.currencyCode = value;
	}

	public void setSalesPrice(BigDecimal value) {
		this.salesPrice = value;
	}

	public void setNetPrice(BigDecimal value) {
		this.netPrice = value;
	}

	public void setGrossPrice(BigDecimal value) {
		this.grossPrice = value;
	}

	public void setNetPurchasePrice(BigDecimal value) {
		this.netPurchasePrice = value;
	}

	public void setNetMargin(BigDecimal value) {
		this.netMargin = value;
	}

	public void setNetYield(BigDecimal value) {
		this.netYield = value;
	}

	public void setTurnoverPeriod(BigDecimal value) {
		this.turnoverPeriod = value;
	}

	public List<String> getSerialNumber() {
		if (serialNumber == null) {
			serialNumber = new ArrayList<String>();
		}
		return serialNumber;
	}

	public List<String> getSalesChannel() {
		if (salesChannel == null) {
			salesChannel = new ArrayList<String>();
		}
		return salesChannel;
	}

	public void setVoucher(VoucherCT value) {
		this.voucher = value;
	}

	public List<ExtensionFieldCT> getExtensionField() {
		if (extensionField == null) {
			extensionField = new ArrayList<ExtensionFieldCT>();
		}
		return extensionField;
	}
}
