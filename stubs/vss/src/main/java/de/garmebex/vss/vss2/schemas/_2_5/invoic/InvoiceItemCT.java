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

	public String getSubLineIndicator() {
		return subLineIndicator;
	}

	public BigDecimal getCPC() {
		return cpc;
	}

	public String getEANCode() {
		return eanCode;
	}

	public String getSupplierProductId() {
		return supplierProductId;
	}

	public String getProductDescription1() {
		return productDescription1;
	}

	public String getProductDescription2() {
		return productDescription2;
	}

	public BigDecimal getInvoiceQuantity() {
		return invoiceQuantity;
	}

	public BigDecimal getGrossPrice() {
		return grossPrice;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public BigDecimal getGrossAmount() {
		return grossAmount;
	}

	public BigDecimal getNetAmount() {
		return netAmount;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public String getTaxFreeType() {
		return taxFreeType;
	}

	public String getDiscountableFlag() {
		return discountableFlag;
	}

	public String getBonusCode() {
		return bonusCode;
	}

	public CTDeliveryParty getDeliveryParty() {
		return deliveryParty;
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
