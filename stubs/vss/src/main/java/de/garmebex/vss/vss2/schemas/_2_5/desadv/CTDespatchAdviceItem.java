// Stand-in for the partner's schema type CTDespatchAdviceItem (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.desadv;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CTDespatchAdviceItem", propOrder = {"itemNumber", "superiorItemNumber", "cpc", "eanCode", "sellerProductId", "manufacturerProductCode", "productDescription1", "productDescription2", "deliveryQuantity", "unitCode", "netPrice", "priceRSP", "bonusCode", "objectIdentity", "orderText", "referenceList"})
public class CTDespatchAdviceItem {
	@XmlElement(name = "ItemNumber")
	protected BigDecimal itemNumber;
	@XmlElement(name = "SuperiorItemNumber")
	protected BigDecimal superiorItemNumber;
	@XmlElement(name = "CPC")
	protected BigDecimal cpc;
	@XmlElement(name = "EANCode")
	protected String eanCode;
	@XmlElement(name = "SellerProductId")
	protected String sellerProductId;
	@XmlElement(name = "ManufacturerProductCode")
	protected String manufacturerProductCode;
	@XmlElement(name = "ProductDescription1")
	protected String productDescription1;
	@XmlElement(name = "ProductDescription2")
	protected String productDescription2;
	@XmlElement(name = "DeliveryQuantity")
	protected BigDecimal deliveryQuantity;
	@XmlElement(name = "UnitCode")
	protected String unitCode;
	@XmlElement(name = "NetPrice")
	protected BigDecimal netPrice;
	@XmlElement(name = "PriceRSP")
	protected BigDecimal priceRSP;
	@XmlElement(name = "BonusCode")
	protected String bonusCode;
	@XmlElement(name = "ObjectIdentity")
	protected List<CTObjectIdentity> objectIdentity;
	@XmlElement(name = "OrderText")
	protected List<CTOrderText> orderText;
	@XmlElement(name = "ReferenceList")
	protected List<CTReferenceList> referenceList;

	public BigDecimal getItemNumber() {
		return itemNumber;
	}

	public BigDecimal getSuperiorItemNumber() {
		return superiorItemNumber;
	}

	public BigDecimal getCPC() {
		return cpc;
	}

	public String getEANCode() {
		return eanCode;
	}

	public String getSellerProductId() {
		return sellerProductId;
	}

	public String getManufacturerProductCode() {
		return manufacturerProductCode;
	}

	public String getProductDescription1() {
		return productDescription1;
	}

	public String getProductDescription2() {
		return productDescription2;
	}

	public BigDecimal getDeliveryQuantity() {
		return deliveryQuantity;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public BigDecimal getPriceRSP() {
		return priceRSP;
	}

	public String getBonusCode() {
		return bonusCode;
	}

	public List<CTObjectIdentity> getObjectIdentity() {
		if (objectIdentity == null) {
			objectIdentity = new ArrayList<CTObjectIdentity>();
		}
		return objectIdentity;
	}

	public List<CTOrderText> getOrderText() {
		if (orderText == null) {
			orderText = new ArrayList<CTOrderText>();
		}
		return orderText;
	}

	public List<CTReferenceList> getReferenceList() {
		if (referenceList == null) {
			referenceList = new ArrayList<CTReferenceList>();
		}
		return referenceList;
	}
}
