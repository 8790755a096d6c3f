/*
 * Declares the JPA static metamodel for the BID_XRechnung entity. It holds one public static
 * attribute per persistent property, which the persistence provider fills in when the persistence
 * unit starts and which Criteria API queries use to build type-checked paths. SingularAttribute
 * fields describe single values or single entity references reached with get. ListAttribute fields
 * describe list-valued associations reached with join. Attributes of the entity's base class come
 * through BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * Abstract and never instantiated; only the static fields matter. Each field name has to equal a
 * persistent attribute name of BID_XRechnung for the provider to assign it, so renaming an entity
 * property needs the same rename here.
 */
@StaticMetamodel(BID_XRechnung.class)
public abstract class BID_XRechnung_ extends BaseSEQ_ {

	/**
	 * The fields are volatile so that the provider's assignment at startup is visible to every
	 * thread that later builds queries; reading them before the persistence unit starts gives
	 * null.
	 */
	public static volatile SingularAttribute<BID_XRechnung, String> documentCode;
	public static volatile SingularAttribute<BID_XRechnung, Date> ddeliveryPeriodTo;
	/**
	 * This is a list-valued association, so a query joins it, e.g.
	 * root.join(BID_XRechnung_.notesWithSubjectCode). That gives one result row per note unless
	 * distinct is applied.
	 */
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungIncludedNote> notesWithSubjectCode;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungNote> notes;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungExportableItem> exportableItems;
	public static volatile SingularAttribute<BID_XRechnung, String> ownLocation;
	/**
	 * Amounts are typed BigDecimal, so comparisons such as
	 * cb.greaterThan(root.get(BID_XRechnung_.prepaidAmount), BigDecimal.ZERO) are type-checked at
	 * compile time.
	 */
	public static volatile SingularAttribute<BID_XRechnung, BigDecimal> prepaidAmount;
	/**
	 * Date attributes use java.util.Date, so predicates must pass Date values, e.g.
	 * cb.lessThan(root.get(BID_XRechnung_.dueDate), someDate).
	 */
	public static volatile SingularAttribute<BID_XRechnung, Date> dueDate;
	public static volatile SingularAttribute<BID_XRechnung, String> ownCountry;
	public static volatile SingularAttribute<BID_XRechnung, BigDecimal> taxExclusiveAmount;
	public static volatile SingularAttribute<BID_XRechnung, Date> invoicePeriodEnd;
	public static volatile SingularAttribute<BID_XRechnung, String> ownVATId;
	public static volatile SingularAttribute<BID_XRechnung, String> deliveryPartyName;
	public static volatile SingularAttribute<BID_XRechnung, String> trPartyTaxSchemeId;
	public static volatile SingularAttribute<BID_XRechnung, String> ireferencedDocumentId;
	public static volatile SingularAttribute<BID_XRechnung, String> shipToStreet;
	public static volatile SingularAttribute<BID_XRechnung, String> daStreet;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungFileAttachment> arDocuments;
	public static volatile SingularAttribute<BID_XRechnung, String> ownZIP;
	public static volatile SingularAttribute<BID_XRechnung, String> daCity;
	public static volatile SingularAttribute<BID_XRechnung, String> filenameExport;
	public static volatile SingularAttribute<BID_XRechnung, Date> paymentTermsDueDate;
	public static volatile SingularAttribute<BID_XRechnung, String> trCountryId;
	public static volatile SingularAttribute<BID_XRechnung, String> referenceNumber;
	public static volatile SingularAttribute<BID_XRechnung, String> profileID;
	public static volatile SingularAttribute<BID_XRechnung, String> daAdditionalStreet;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungTradeSettlement> tradeSettlements;
	public static volatile SingularAttribute<BID_XRechnung, String> odReferenceId;
	public static volatile SingularAttribute<BID_XRechnung, String> shipToLocation;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungCashDiscount> cashDiscounts;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungPersistedInvoice> persistedInvoices;
	public static volatile SingularAttribute<BID_XRechnung, BigDecimal> taxInclusiveAmount;
	public static volatile SingularAttribute<BID_XRechnung, String> ooName;
	public static volatile SingularAttribute<BID_XRechnung, String> shipToOrganisationId;
	public static volatile SingularAttribute<BID_XRechnung, String> customizationID;
	public static volatile SingularAttribute<BID_XRechnung, String> deliveryLocationId;
	/**
	 * boReferencedDocumentIDT and boReferencedDocumentId are two distinct attributes that differ
	 * only in letter case; a criteria path binds to exactly the one it names.
	 */
	public static volatile SingularAttribute<BID_XRechnung, String> boReferencedDocumentIDT;
	public static volatile SingularAttribute<BID_XRechnung, String> soReferencedDocumentId;
	public static volatile SingularAttribute<BID_XRechnung, BigDecimal> lineExtensionAmount;
	public static volatile SingularAttribute<BID_XRechnung, String> xrNumber;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungCharge> charges;
	public static volatile SingularAttribute<BID_XRechnung, String> paymentTermsNote;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungPaymentMeans> paymentMeans;
	public static volatile SingularAttribute<BID_XRechnung, String> paymentTermDescription;
	/**
	 * sender and receipient are single references to BID_XRechnungTradeParty. Navigating with
	 * root.get(BID_XRechnung_.sender).get(...) implies an inner join, so records whose sender is
	 * null drop out unless an explicit left join is used.
	 */
	public static volatile SingularAttribute<BID_XRechnung, BID_XRechnungTradeParty> sender;
	public static volatile SingularAttribute<BID_XRechnung, String> subjectNote;
	public static volatile SingularAttribute<BID_XRechnung, String> biDocumentReference;
	public static volatile SingularAttribute<BID_XRechnung, BID_XRechnungTradeParty> receipient;
	public static volatile SingularAttribute<BID_XRechnung, String> boReferencedDocumentId;
	public static volatile SingularAttribute<BID_XRechnung, String> daPostalZone;
	public static volatile SingularAttribute<BID_XRechnung, Date> ireferencedIssueDate;
	/**
	 * paymentTermsDescription and paymentTermDescription are separate attributes, as are
	 * invoicePeriodStart and invoicePeriodStartDate; a query must name the property the entity
	 * actually fills.
	 */
	public static volatile SingularAttribute<BID_XRechnung, String> paymentTermsDescription;
	public static volatile SingularAttribute<BID_XRechnung, Date> invoicePeriodStartDate;
	public static volatile SingularAttribute<BID_XRechnung, String> orderReferenceSalesOrderId;
	public static volatile SingularAttribute<BID_XRechnung, String> projectReferenceId;
	public static volatile SingularAttribute<BID_XRechnung, Date> invoicePeriodStart;
	public static volatile SingularAttribute<BID_XRechnung, String> ddocumentReferenceId;
	public static volatile SingularAttribute<BID_XRechnung, Date> invoicePeriodEndDate;
	public static volatile SingularAttribute<BID_XRechnung, Date> taxPointDate;
	public static volatile SingularAttribute<BID_XRechnung, String> filenameImport;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungTradeSettlementPayment> tradeSettlementPayments;
	public static volatile SingularAttribute<BID_XRechnung, String> spProjectId;
	public static volatile SingularAttribute<BID_XRechnung, String> orderReferenceId;
	public static volatile SingularAttribute<BID_XRechnung, BigDecimal> payableAmount;
	public static volatile SingularAttribute<BID_XRechnung, String> shipToZIP;
	public static volatile SingularAttribute<BID_XRechnung, String> spProjectName;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungTaxTotal> taxTotals;
	public static volatile SingularAttribute<BID_XRechnung, Long> ccid;
	public static volatile SingularAttribute<BID_XRechnung, String> ownStreet;
	public static volatile SingularAttribute<BID_XRechnung, BigDecimal> allowanceTotalAmount;
	public static volatile SingularAttribute<BID_XRechnung, String> currency;
	public static volatile SingularAttribute<BID_XRechnung, String> payeePartyId;
	public static volatile SingularAttribute<BID_XRechnung, Date> deliveryDate;
	public static volatile SingularAttribute<BID_XRechnung, Date> issueDate;
	public static volatile SingularAttribute<BID_XRechnung, Integer> seq;
	public static volatile SingularAttribute<BID_XRechnung, String> shipToCountry;
	public static volatile SingularAttribute<BID_XRechnung, String> trPartyName;
	public static volatile SingularAttribute<BID_XRechnung, String> taxCurrencyCode;
	public static volatile SingularAttribute<BID_XRechnung, Date> ddeliveryPeriodFrom;
	public static volatile SingularAttribute<BID_XRechnung, String> contractDocumentReferenceId;
	public static volatile SingularAttribute<BID_XRechnung, String> ownTaxId;
	public static volatile SingularAttribute<BID_XRechnung, String> documentName;
	public static volatile SingularAttribute<BID_XRechnung, String> contactReferencedDocument;
	public static volatile SingularAttribute<BID_XRechnung, String> ownForeignOID;
	public static volatile SingularAttribute<BID_XRechnung, String> vatDueDateTypeCode;
	public static volatile SingularAttribute<BID_XRechnung, String> ooFullPlaintextInfo;
	public static volatile SingularAttribute<BID_XRechnung, String> daCountryId;
	public static volatile SingularAttribute<BID_XRechnung, String> daCountrySubentity;
	/**
	 * processed is a Boolean, so cb.isTrue(root.get(BID_XRechnung_.processed)) selects processed
	 * records. A null value matches neither isTrue nor isFalse and needs cb.isNull.
	 */
	public static volatile SingularAttribute<BID_XRechnung, Boolean> processed;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungLogisticsServiceCharge> logisticServiceCharges;
	public static volatile SingularAttribute<BID_XRechnung, String> trPartyTaxSchemeCompanyId;
	/**
	 * headEntry is the single reference to an OSInterchangeHead. It lets a query filter these
	 * records by head attributes, e.g.
	 * root.get(BID_XRechnung_.headEntry).get(OSInterchangeHead_.status).
	 */
	public static volatile SingularAttribute<BID_XRechnung, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_XRechnung, BigDecimal> chargeTotalAmount;
	public static volatile SingularAttribute<BID_XRechnung, String> invoiceTypeCode;
	public static volatile ListAttribute<BID_XRechnung, BID_XRechnungAllowance> allowances;
	public static volatile SingularAttribute<BID_XRechnung, String> payeePartyName;

}
