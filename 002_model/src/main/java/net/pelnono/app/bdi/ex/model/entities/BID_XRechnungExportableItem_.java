/*
 * Static JPA metamodel for the exportable invoice item, filled by the provider when the
 * persistence unit starts and read by criteria queries to refer to attributes with checked types.
 * Singular attributes cover scalar columns and the reference to the owning BID_XRechnung. List
 * attributes describe the notes, allowances, total allowances, charges and referenced documents
 * attached to one item. Attributes inherited from BaseSEQ_ are reached through the superclass.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungExportableItem.class)
public abstract class BID_XRechnungExportableItem_ extends BaseSEQ_ {

	/**
	 * Declared as a ListAttribute rather than a SingularAttribute, so criteria code joins over it
	 * instead of comparing it to a single value; the same holds for the other list attributes
	 * below.
	 */
	public static volatile ListAttribute<BID_XRechnungExportableItem, BID_XRechnungExportableItemNote> itemNotes;

	/**
	 * Date-typed start of the invoice period, paired with invoicePeriodEnd as the matching upper
	 * bound.
	 */
	public static volatile SingularAttribute<BID_XRechnungExportableItem, Date> invoicePeriodStart;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> boReferencedDocumentLineId;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, Date> invoicePeriodEnd;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> cClassificationListID;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> productTaxCategoryCode;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> orderLineReference;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> productUnit;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> productName;

	/**
	 * Its element type is the total-allowance entity, whose own exportableItem attribute points
	 * back to this item, so queries can follow that link from either side.
	 */
	public static volatile ListAttribute<BID_XRechnungExportableItem, BID_XRechnungExportableItemTotalAllowance> itemTotalAllowances;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> productSellerAssignedId;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, Long> ccid;

	/**
	 * Price, quantity and the other amounts are typed BigDecimal, so criteria comparisons on them
	 * take BigDecimal parameters.
	 */
	public static volatile SingularAttribute<BID_XRechnungExportableItem, BigDecimal> price;

	public static volatile ListAttribute<BID_XRechnungExportableItem, BID_XRechnungExportableItemCharge> itemCharges;

	/**
	 * Reference to the parent BID_XRechnung, typed as an entity so it can serve as a join path
	 * from the item up to its invoice.
	 */
	public static volatile SingularAttribute<BID_XRechnungExportableItem, BID_XRechnung> xRechnung;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, BigDecimal> productVATPercent;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> productGlobalId;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, Integer> seq;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> productDescription;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> cClassificationCode;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, Boolean> productIntraCommunitySupply;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> aReferencedDocumentId;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, BigDecimal> quantity;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> pcTaxCategoryID;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, BigDecimal> lineExtensionAmount;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, Boolean> processed;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> itemId;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> psItemIdentificationID;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> quantityUnitCode;

	public static volatile ListAttribute<BID_XRechnungExportableItem, BID_XRechnungExportableItemAllowance> itemAllowances;

	public static volatile ListAttribute<BID_XRechnungExportableItem, BID_XRechnungExportableItemReferencedDocument> itemReferencedDocuments;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, Boolean> productReverseCharge;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> productGlobalIdScheme;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> pcTaxCategoryTaxSchemeID;

	/**
	 * Integer-typed, so ordering by this attribute in a criteria query sorts numerically rather
	 * than as text.
	 */
	public static volatile SingularAttribute<BID_XRechnungExportableItem, Integer> entryNumber;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, BigDecimal> basisQuantity;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> productBuyerAssignedId;

	public static volatile SingularAttribute<BID_XRechnungExportableItem, String> productTaxExemptionReason;
}
