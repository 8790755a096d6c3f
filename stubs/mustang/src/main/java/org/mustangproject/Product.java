// Stand-in for the e-invoice library class Product, written from its callers.
package org.mustangproject;

import java.math.BigDecimal;
import org.mustangproject.ZUGFeRD.IZUGFeRDExportableProduct;

public class Product implements IZUGFeRDExportableProduct {
	private String unit;
	private String name;
	private String description;
	private String sellerAssignedID;
	private String buyerAssignedID;
	private BigDecimal vATPercent;
	private String sellersItemIdentificationID;
	private String classifiedTaxCategoryID;
	private String classifiedTaxCategoryTaxSchemeID;
	private String commodityClassificationCode;
	private String commodityClassificationListID;
	private String taxCategoryCode;
	private String taxExemptionReason;
	private final SchemedID globalID = new SchemedID();
	private boolean intraCommunitySupply;
	private boolean reverseCharge;

	public SchemedID getGlobalID() {
		return globalID;
	}

	public void setIntraCommunitySupply() {
		intraCommunitySupply = true;
	}

	public boolean isIntraCommunitySupply() {
		return intraCommunitySupply;
	}

	/**
	 * This stub only raises a flag and leaves taxCategoryCode, vATPercent and taxExemptionReason
	 * as they were, while the library's Product also sets its tax category and a zero VAT percent
	 * here; setIntraCommunitySupply differs in the same way.
	 */
	public void setReverseCharge() {
		reverseCharge = true;
	}

	public boolean isReverseCharge() {
		return reverseCharge;
	}

	public String getUnit() {
		return unit;
	}

	/**
	 * This stub's setters return void, while the library's Product returns the product itself from
	 * them so that calls can be chained.
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSellerAssignedID() {
		return sellerAssignedID;
	}

	public void setSellerAssignedID(String sellerAssignedID) {
		this.sellerAssignedID = sellerAssignedID;
	}

	public String getBuyerAssignedID() {
		return buyerAssignedID;
	}

	public void setBuyerAssignedID(String buyerAssignedID) {
		this.buyerAssignedID = buyerAssignedID;
	}

	public BigDecimal getVATPercent() {
		return vATPercent;
	}

	public void setVATPercent(BigDecimal vATPercent) {
		this.vATPercent = vATPercent;
	}

	public String getSellersItemIdentificationID() {
		return sellersItemIdentificationID;
	}

	public void setSellersItemIdentificationID(String sellersItemIdentificationID) {
		this.sellersItemIdentificationID = sellersItemIdentificationID;
	}

	public String getClassifiedTaxCategoryID() {
		return classifiedTaxCategoryID;
	}

	public void setClassifiedTaxCategoryID(String classifiedTaxCategoryID) {
		this.classifiedTaxCategoryID = classifiedTaxCategoryID;
	}

	public String getClassifiedTaxCategoryTaxSchemeID() {
		return classifiedTaxCategoryTaxSchemeID;
	}

	public void setClassifiedTaxCategoryTaxSchemeID(String classifiedTaxCategoryTaxSchemeID) {
		this.classifiedTaxCategoryTaxSchemeID = classifiedTaxCategoryTaxSchemeID;
	}

	public String getCommodityClassificationCode() {
		return commodityClassificationCode;
	}

	public void setCommodityClassificationCode(String commodityClassificationCode) {
		this.commodityClassificationCode = commodityClassificationCode;
	}

	public String getCommodityClassificationListID() {
		return commodityClassificationListID;
	}

	public void setCommodityClassificationListID(String commodityClassificationListID) {
		this.commodityClassificationListID = commodityClassificationListID;
	}

	public String getTaxCategoryCode() {
		return taxCategoryCode;
	}

	public void setTaxCategoryCode(String taxCategoryCode) {
		this.taxCategoryCode = taxCategoryCode;
	}

	public String getTaxExemptionReason() {
		return taxExemptionReason;
	}

	public void setTaxExemptionReason(String taxExemptionReason) {
		this.taxExemptionReason = taxExemptionReason;
	}
}
