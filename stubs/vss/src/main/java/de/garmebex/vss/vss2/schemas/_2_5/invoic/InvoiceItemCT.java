// Stand-in for the partner's schema type InvoiceItemCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.invoic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvoiceItemCT", propOrder = {"itemNumber", "subLineIndicator", "cpc", "eanCode", "supplierProductId", "productDescription1", "productDescription2", "invoiceQuantity", "grossPrice", "netPrice", "grossAmount", "netAmount", "taxRate", "taxFreeType", "discountableFlag", "bonusCode", "deliveryParty", "allowanceOrCharge", "referenceList", "freeText", "objectIdentity"})
public class InvoiceItemCT {
	@XmlElement(name = "ItemNumber")
	protected BigDecimal itemNumber;
	@XmlElement(name = "SubLineIndicator")
	protected String subLineIndicator;
	@XmlElement(name = "CPC")
	protected BigDecimal cpc;
	@XmlElement(name = "EANCode")
	protected String eanCode;
	@XmlElement(name = "SupplierProductId")
	protected String supplierProductId;
	@XmlElement(name = "ProductDescription1")
	protected String productDescription1;
	@XmlElement(name = "ProductDescription2")
	protected String productDescription2;
	@XmlElement(name = "InvoiceQuantity")
	protected BigDecimal invoiceQuantity;
	@XmlElement(name = "GrossPrice")
	protected BigDecimal grossPrice;
	@XmlElement(name = "NetPrice")
	protected BigDecimal netPrice;
	@XmlElement(name = "GrossAmount")
	protected BigDecimal grossAmount;
	@XmlElement(name = "NetAmount")
	protected BigDecimal netAmount;
	@XmlElement(name = "TaxRate")
	protected BigDecimal taxRate;
	@XmlElement(name = "TaxFreeType")
	protected String taxFreeType;
	@XmlElement(name = "DiscountableFlag")
	protected String discountableFlag;
	@XmlElement(name = "BonusCode")
	protected String bonusCode;
	@XmlElement(name = "DeliveryParty")
	protected CTDeliveryParty deliveryParty;
	@XmlElement(name = "AllowanceOrCharge")
	protected List<AllowanceOrChargeCT> allowanceOrCharge;
	@XmlElement(name = "ReferenceList")
	protected List<ReferenceListCT> referenceList;
	@XmlElement(name = "FreeText")
	protected List<String> freeText;
	@XmlElement(name = "ObjectIdentity")
	protected List<ObjectIdentityCT> objectIdentity;

	public BigDecimal getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(BigDecimal value) {
		this.itemNumber = value;
	}

	public String getSubLineIndicator() {
		return subLineIndicator;
	}

	public void setSubLineIndicator(String value) {
		this.subLineIndicator = value;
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

	public String getSupplierProductId() {
		return supplierProductId;
	}

	public void setSupplierProductId(String value) {
		this.supplierProductId = value;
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

	public BigDecimal getInvoiceQuantity() {
		return invoiceQuantity;
	}

	public void setInvoiceQuantity(BigDecimal value) {
		this.invoiceQuantity = value;
	}

	public BigDecimal getGrossPrice() {
		return grossPrice;
	}

	public void setGrossPrice(BigDecimal value) {
		this.grossPrice = value;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal value) {
		this.netPrice = value;
	}

	public BigDecimal getGrossAmount() {
		return grossAmount;
	}

	public void setGrossAmount(BigDecimal value) {
		this.grossAmount = value;
	}

	public BigDecimal getNetAmount() {
		return netAmount;
	}

	public void setNetAmount(BigDecimal value) {
		this.netAmount = value;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal value) {
		this.taxRate = value;
	}

	public String getTaxFreeType() {
		return taxFreeType;
	}

	public void setTaxFreeType(String value) {
		this.taxFreeType = value;
	}

	public String getDiscountableFlag() {
		return discountableFlag;
	}

	public void setDiscountableFlag(String value) {
		this.discountableFlag = value;
	}

	public String getBonusCode() {
		return bonusCode;
	}

	public void setBonusCode(String value) {
		this.bonusCode = value;
	}

	public CTDeliveryParty getDeliveryParty() {
		return deliveryParty;
	}

	public void setDeliveryParty(CTDeliveryParty value) {
		this.deliveryParty = value;
	}

	public List<AllowanceOrChargeCT> getAllowanceOrCharge() {
		if (allowanceOrCharge == null) {
			allowanceOrCharge = new ArrayList<AllowanceOrChargeCT>();
		}
		return allowanceOrCharge;
	}

	public List<ReferenceListCT> getReferenceList() {
		if (referenceList == null) {
			referenceList = new ArrayList<ReferenceListCT>();
		}
		return referenceList;
	}

	public List<String> getFreeText() {
		if (freeText == null) {
			freeText = new ArrayList<String>();
		}
		return freeText;
	}

	public List<ObjectIdentityCT> getObjectIdentity() {
		if (objectIdentity == null) {
			objectIdentity = new ArrayList<ObjectIdentityCT>();
		}
		return objectIdentity;
	}
}
