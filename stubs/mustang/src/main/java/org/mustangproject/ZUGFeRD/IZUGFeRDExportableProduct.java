// Stand-in for the e-invoice library interface IZUGFeRDExportableProduct, written from its callers.
package org.mustangproject.ZUGFeRD;

import java.math.BigDecimal;

import org.mustangproject.SchemedID;

public interface IZUGFeRDExportableProduct {
	String getUnit();

	String getName();

	String getDescription();

	String getSellerAssignedID();

	String getBuyerAssignedID();

	BigDecimal getVATPercent();

	boolean isIntraCommunitySupply();

	boolean isReverseCharge();

	String getTaxCategoryCode();

	SchemedID getGlobalID();

	String getTaxExemptionReason();

	String getSellersItemIdentificationID();

	String getClassifiedTaxCategoryID();

	String getClassifiedTaxCategoryTaxSchemeID();

	String getCommodityClassificationCode();

	String getCommodityClassificationListID();
}
