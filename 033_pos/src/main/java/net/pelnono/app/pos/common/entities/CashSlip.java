/*
 * Maps one row of the CASH_SLIP table to a JPA entity. It holds scalar columns for totals, five
 * numbered tax slots, three payment slots and device data, lazy many-to-one references such as
 * register, customer and deposit, and one-to-many lists of positions, payments, taxes, claims,
 * selections, vouchers and analysed slips. Most public accessors first call checkDisposed and then
 * delegate to a matching _persistence_get_ or _persistence_set_ method, which runs the inherited
 * fetch check and property-change hook before the field is returned or overwritten. Each lazy
 * reference is kept in an EclipseLink ValueHolder that its accessor copies back into the field on
 * every read. The JPA callbacks rebuild the barcode before each insert or update and detach the
 * uncascaded children before removal, while dispose releases the cascaded children.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The table declares five indexes. A composite index such as REGISTER_ID, SERIAL, STATUS can serve
 * queries that constrain its leading columns in that order, while a lookup on SERIAL alone matches
 * CASH_SLIPSERIAL_INDEX. Renaming a column means updating the columnList strings by hand, since
 * they are plain text. The EclipseLink interfaces after BaseUUID are implemented by the
 * _persistence_ methods further down, which address attributes by their exact field names.
 */
@Entity
@Table(name = "CASH_SLIP", indexes = {
		@Index(name = "CASH_SLIPCURRENT_DAY_INDEX", columnList = "CURRENT_DAY"),
		@Index(name = "CASH_SLIPSERIAL_INDEX", columnList = "SERIAL"),
		@Index(name = "CASH_SLIPREGISTER_INDEX", columnList = "REGISTER_ID, SERIAL, STATUS"),
		@Index(name = "CASH_SLIPCUSTOMER_INDEX", columnList = "CUSTOMER_ID, STATUS"),
		@Index(name = "CASH_SLIPTOEXPORT_INDEX", columnList = "PAYED, EXPORTED, TRANSFER_STATE, RECEIPT, STATUS") })
public class CashSlip extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	// The fields accounting through updcnt are declared ahead of the rest, and their accessors sit
	// near the end of the class. Like every persistent field, each must also appear in both
	// _persistence_get and _persistence_set, or access by name falls through to the superclass.
	@Column(name = "ACCOUNTING")
	private boolean accounting;

	// Lazy many-to-one to ExportAccounting. Reads go through _persistence_export_vh, so this field
	// is only a copy that _persistence_get_export refreshes. Unlike setCustomer or setRegister,
	// setExport updates no list on the other side.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EXPORT_ID")
	private ExportAccounting export;

	@Column(name = "EXT_CLASS")
	private String extClass;

	// Boxed, so it can be null, unlike the primitive score and updcnt next to it.
	@Column(name = "POSTPONED")
	private Double postponed;

	@Column(name = "SCORE")
	private int score;

	@Column(name = "SD_QR")
	private String sdQr;

	// A plain int column with no version semantics. Nothing in this class changes it except
	// setUpdcnt and _persistence_set("updcnt", ...).
	@Column(name = "UPDCNT")
	private int updcnt;

	// Holds the lazy export reference. @Transient keeps it out of the table and @XmlTransient
	// keeps it out of JAXB binding. It starts as null and is created on first use by
	// _persistence_initialize_export_vh.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_export_vh;

	// Fixed serialization id. Changing it makes streams written with the old value fail to
	// deserialize with InvalidClassException.
	static final long serialVersionUID = -7157770534643242105L;

	// New slips start in CashSlipState.NORMAL. The constructor that takes a PersistenceObject
	// skips this, and getStatusIndex maps a null status to UNDEFINED.
	public CashSlip() {
		// Assigns the field directly and bypasses _persistence_set_status, so no property-change
		// notification is raised for this first value.
		status = CashSlipState.NORMAL;
	}

	// Guard used by almost every public accessor. Once the inherited isDisposed reports true, any
	// further getter or setter call throws a RuntimeException whose message includes this slip's
	// toString. The internal* list methods, getStatusIndex, prePersistUpdate and the _persistence_
	// methods do not call it.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(
					"Object already disposed: " + this);
		}
	}

	// Releases the graph reachable through the seven cascaded collections: positions, payments,
	// taxes, bills, targets, source and vouchers. For each non-null list it disposes every child
	// and then sets the list to null. passedon and slips, which have no cascade, and all single
	// references are left untouched. A second call returns at once because of the isDisposed
	// check.
	@Dispose
	@Override
	public void dispose() {
		if (isDisposed())
			return;
		// The finally block marks this slip disposed through super.dispose even when a child's
		// dispose throws. In that case the lists not yet reached are skipped, and the exception
		// still propagates to the caller.
		try {
			// Reads the raw list through _persistence_get_positions rather than
			// internalGetPositions, so a null list is skipped instead of being created only to be
			// thrown away.
			if (_persistence_get_positions() != null) {
				// The unchecked cast is needed because the _persistence_ accessors use the raw
				// List type.
				for (CashPosition cashPosition : (List<CashPosition>) _persistence_get_positions()) {
					cashPosition.dispose();
				}
				// Replaces the list instead of emptying it, and the write goes through the
				// property-change hook. A caller still holding the list from an earlier
				// internalGetPositions call keeps the old list object with the disposed children
				// in it.
				_persistence_set_positions(null);
			}
			// Payments, taxes, bills, targets, source and vouchers below follow the same test,
			// dispose and null sequence as positions.
			if (_persistence_get_payments() != null) {
				for (CashPayment cashPayment : (List<CashPayment>) _persistence_get_payments()) {
					cashPayment.dispose();
				}
				_persistence_set_payments(null);
			}
			if (_persistence_get_taxes() != null) {
				for (CashSlipTax cashSlipTax : (List<CashSlipTax>) _persistence_get_taxes()) {
					cashSlipTax.dispose();
				}
				_persistence_set_taxes(null);
			}
			if (_persistence_get_bills() != null) {
				for (Claim claim : (List<Claim>) _persistence_get_bills()) {
					claim.dispose();
				}
				_persistence_set_bills(null);
			}
			if (_persistence_get_targets() != null) {
				for (CashSlipSelection cashSlipSelection : (List<CashSlipSelection>) _persistence_get_targets()) {
					cashSlipSelection.dispose();
				}
				_persistence_set_targets(null);
			}
			// source holds the selections whose target is this slip, while targets holds those
			// whose cashslip is this slip. The same CashSlipSelection type is therefore disposed
			// through two different lists.
			if (_persistence_get_source() != null) {
				for (CashSlipSelection cashSlipSelection : (List<CashSlipSelection>) _persistence_get_source()) {
					cashSlipSelection.dispose();
				}
				_persistence_set_source(null);
			}
			if (_persistence_get_vouchers() != null) {
				for (Voucher voucher : (List<Voucher>) _persistence_get_vouchers()) {
					voucher.dispose();
				}
				_persistence_set_vouchers(null);
			}

		} finally {
			super.dispose();
		}
	}

	// Stored as free text and indexed on its own by CASH_SLIPCURRENT_DAY_INDEX. No code here
	// checks its format.
	@Column(name = "CURRENT_DAY")
	private String currentDay;

	// TIMESTAMP keeps both date and time. taxDate, by contrast, is mapped as DATE and keeps only
	// the calendar day.
	@Column(name = "NOW")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date now;

	// Plain text column. Nothing in this class ties it to any user or register entity.
	@Column(name = "CASHIER")
	private String cashier;

	// Boxed Double columns like this one may be null, while primitive columns such as weight read
	// back as 0.0 when never set. The decimalformat property is metadata on the field, and no code
	// in this class applies it.
	@Column(name = "TOTAL")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double total;

	@Column(name = "WEIGHT")
	private double weight;

	// A nonzero serial is what makes prePersistUpdate build a barcode; while it is 0 the barcode
	// column keeps whatever it held. It leads CASH_SLIPSERIAL_INDEX and is the second column of
	// CASH_SLIPREGISTER_INDEX.
	@Column(name = "SERIAL")
	@Filter
	private long serial;

	// Leading column of CASH_SLIPTOEXPORT_INDEX, followed by exported, transferState, receipt and
	// status.
	@Column(name = "PAYED")
	@Filter
	private boolean payed;

	@Column(name = "PRINTED")
	private boolean printed;

	@Column(name = "EXPORTED")
	private boolean exported;

	@Column(name = "TAX_INCLUDED")
	private boolean taxIncluded;

	@Column(name = "REBATE")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double rebate;

	// Inverse side of CashPosition.shop, with no cascade. Positions listed here are not persisted,
	// merged or disposed together with this slip, and preRemove clears their shop reference before
	// the slip is removed.
	@JoinColumn(name = "PASSEDON_ID")
	@OneToMany(mappedBy = "shop")
	private List<CashPosition> passedon;

	// Inverse side of CashPosition.slip. Persist and merge cascade to the positions, and the list
	// loads lazily. Because orphanRemoval is false, a position detached from the slip stays in the
	// database.
	@JoinColumn(name = "POSITIONS_ID")
	@OneToMany(mappedBy = "slip", cascade = { CascadeType.MERGE,
			CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<CashPosition> positions;

	// Lazy reference. The Grid property with an empty value is metadata only. setCustomer keeps
	// the customer's slip list in step, and CUSTOMER_ID leads CASH_SLIPCUSTOMER_INDEX.
	@JoinColumn(name = "CUSTOMER_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	@Properties(properties = {
			@Property(key = "Grid", value = "") })
	private Mcustomer customer;

	// Lazy reference whose setter also edits the CustomerID's own slip list through its internal
	// add and remove methods.
	@JoinColumn(name = "CID_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private CustomerID cid;

	// Lazy reference kept in step with the address's slip list by setAddress.
	@JoinColumn(name = "ADDRESS_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private Maddress address;

	// Lazy reference. setDeposit records this slip in the deposit's withdrawals list, not in a
	// list named slips.
	@JoinColumn(name = "DEPOSIT_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private CustomerDeposit deposit;

	// prePersistUpdate needs this whenever serial is nonzero. The register's num must parse as an
	// int and its store must be non-null, or the flush fails with NumberFormatException or
	// NullPointerException.
	@JoinColumn(name = "REGISTER_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private CashRegister register;

	@JoinColumn(name = "DRAWER_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private CashRegisterDrawers drawer;

	// Same cascade and lazy loading as positions. With orphanRemoval false, removing a payment
	// from the slip does not delete its row.
	@JoinColumn(name = "PAYMENTS_ID")
	@OneToMany(mappedBy = "slip", cascade = { CascadeType.MERGE,
			CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<CashPayment> payments;

	// Per-slip tax rows. They are a separate collection from the numbered tax columns, and no code
	// here keeps the two consistent.
	@JoinColumn(name = "TAXES_ID")
	@OneToMany(mappedBy = "slip", cascade = { CascadeType.MERGE,
			CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<CashSlipTax> taxes;

	// Claim rows whose slip is this one. The Double field claims further down is a separate column
	// and is not derived from this list.
	@JoinColumn(name = "BILLS_ID")
	@OneToMany(mappedBy = "slip", cascade = { CascadeType.MERGE,
			CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<Claim> bills;

	// The DATE mapping stores only the day, so a time of day set here is lost after a round trip
	// through the database.
	@Column(name = "TAX_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date taxDate;

	// There is no @Enumerated annotation, so JPA stores this enum by ordinal. Reordering or
	// inserting CashSlipState constants changes how existing rows are read back. getStatusIndex
	// exposes the same ordinal.
	@Column(name = "STATUS")
	private CashSlipState status;

	// Plain int. Together with transferState it sits in the middle of CASH_SLIPTOEXPORT_INDEX.
	@Column(name = "RECEIPT")
	private int receipt;

	@Column(name = "TRANSFER_STATE")
	private int transferState;

	// Primitive flag, false until set.
	@Column(name = "CHARGE_LICENCES")
	private boolean chargeLicences;

	// Selections whose cashslip is this slip. Because source below holds those whose target is
	// this slip, one selection can appear in the targets of one slip and the source of another.
	@JoinColumn(name = "TARGETS_ID")
	@OneToMany(mappedBy = "cashslip", cascade = { CascadeType.MERGE,
			CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<CashSlipSelection> targets;

	// Persist and merge cascade here as well, so a new selection reached from either list is saved
	// with the slip.
	@JoinColumn(name = "SOURCE_ID")
	@OneToMany(mappedBy = "target", cascade = { CascadeType.MERGE,
			CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<CashSlipSelection> source;

	// Voucher rows whose slip is this one. They cascade and are disposed like positions.
	@JoinColumn(name = "VOUCHERS_ID")
	@OneToMany(mappedBy = "slip", cascade = { CascadeType.MERGE,
			CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<Voucher> vouchers;

	// First of five tax slots. Each slot has a primitive rate plus boxed tax, sum, net and tot
	// values. The class only stores them and does no arithmetic across them.
	@Column(name = "TAX_RATE_1")
	private double taxRate_1;

	// The boxed members of each slot may be null, while the primitive rate defaults to 0.0.
	@Column(name = "TAX_TAX_1")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTax_1;

	@Column(name = "TAX_SUM_1")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxSum_1;

	@Column(name = "TAX_NET_1")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxNet_1;
	@Column(name = "TAX_TOT_1")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTot_1;
	// Second slot. From here on the sum column is declared before the tax column, which does not
	// affect the mapping.
	@Column(name = "TAX_RATE_2")
	private double taxRate_2;

	@Column(name = "TAX_SUM_2")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxSum_2;

	@Column(name = "TAX_TAX_2")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTax_2;

	@Column(name = "TAX_NET_2")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxNet_2;

	@Column(name = "TAX_TOT_2")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTot_2;
	// Third slot, with the same layout as the second.
	@Column(name = "TAX_RATE_3")
	private double taxRate_3;

	@Column(name = "TAX_SUM_3")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxSum_3;

	@Column(name = "TAX_TAX_3")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTax_3;

	@Column(name = "TAX_NET_3")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxNet_3;

	@Column(name = "TAX_TOT_3")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTot_3;
	// Fourth slot, with the same layout.
	@Column(name = "TAX_RATE_4")
	private double taxRate_4;

	@Column(name = "TAX_SUM_4")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxSum_4;

	@Column(name = "TAX_TAX_4")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTax_4;

	@Column(name = "TAX_NET_4")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxNet_4;

	@Column(name = "TAX_TOT_4")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTot_4;
	// Fifth and last slot. A sixth rate would need new fields, accessors, and branches in
	// _persistence_get and _persistence_set.
	@Column(name = "TAX_RATE_5")
	private double taxRate_5;

	@Column(name = "TAX_SUM_5")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxSum_5;

	@Column(name = "TAX_TAX_5")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTax_5;

	@Column(name = "TAX_NET_5")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxNet_5;

	@Column(name = "TAX_TOT_5")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTot_5;

	// Slot-independent tax and net columns. No code in this class links them to the numbered
	// slots.
	@Column(name = "TAX_TAX")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxTax;

	@Column(name = "TAX_NET")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double taxNet;

	// netSum, sales and claims are stored as given. No code here derives them from positions,
	// payments or bills.
	@Column(name = "NET_SUM")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double netSum;

	@Column(name = "SALES")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double sales;

	@Column(name = "CLAIMS")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double claims;

	// First of three fixed payment slots. Each slot is a method name with column length 32 and a
	// boxed total. The setters do not check the length.
	@Column(name = "PAY_METH_1", length = 32)
	private String payMeth_1;

	@Column(name = "PAY_TOT_1")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double payTot_1;

	@Column(name = "PAY_METH_2", length = 32)
	private String payMeth_2;

	@Column(name = "PAY_TOT_2")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double payTot_2;

	@Column(name = "PAY_METH_3", length = 32)
	private String payMeth_3;

	@Column(name = "PAY_TOT_3")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double payTot_3;

	// Boxed column stored next to the payment slots and set only through setPayRet or by name.
	@Column(name = "PAY_RET")
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.00") })
	private Double payRet;

	// The Blob property value is metadata kept as given. To this class the signature is a plain
	// String column.
	@Column(name = "SIGNATURE")
	@Properties(properties = {
			@Property(key = "Blob", value = "2") })
	private String signature;

	// Column length 32, not checked by setArchiveId.
	@Column(name = "ARCHIVE_ID", length = 32)
	private String archiveId;

	// Carries @ReadOnly, yet setBarcode can write it, and prePersistUpdate rewrites it on every
	// insert and update while serial is nonzero.
	@ReadOnly
	@Column(name = "BARCODE")
	@Properties(properties = {
			@Property(key = "Blob", value = "BarCode-Code128") })
	private String barcode;

	// Optional lazy reference. When its getFormatForBarcode is non-null, that format replaces the
	// default barcode pattern in prePersistUpdate. setPaymentType updates no list on the other
	// side.
	@JoinColumn(name = "PAYMENT_TYPE_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private SlipPaymentType paymentType;

	// sdId, sdCode, sdCounter, sdData and sdQr are plain strings that no code here reads or
	// checks.
	@Column(name = "SD_ID")
	private String sdId;

	@Column(name = "SD_CODE")
	private String sdCode;

	@Column(name = "SD_COUNTER")
	private String sdCounter;

	@Column(name = "SD_DATA")
	private String sdData;

	// Primitive longs that read as 0 until set. Nothing in this class compares start with end.
	@Column(name = "TIMESTAMP_START_UNIX_TIME")
	private long timestampStartUnixTime;

	@Column(name = "TIMESTAMP_END_UNIX_TIME")
	private long timestampEndUnixTime;

	// Lazy reference with no back-link maintenance in its setter.
	@JoinColumn(name = "SECURITY_DEVICE_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	private SecurityDeviceInternals securityDevice;

	// Inverse side of AnalizedSlip.slip, without cascade. Like passedon it is not disposed with
	// the slip, and preRemove clears the reference on each element.
	@JoinColumn(name = "SLIPS_ID")
	@OneToMany(mappedBy = "slip")
	private List<AnalizedSlip> slips;

	// One holder per lazy many-to-one: deposit, cid, securityDevice, paymentType, address, drawer,
	// customer and register, plus export above. Each starts as null, is created by its
	// _persistence_initialize_*_vh method, and is cloned separately in _persistence_post_clone.
	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_deposit_vh;

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_cid_vh;

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_securityDevice_vh;

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_paymentType_vh;

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_address_vh;

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_register_vh;

	// Pattern of every scalar accessor below. checkDisposed runs first, so a disposed slip throws
	// before any field access. The call then goes to the matching _persistence_ method, which runs
	// the fetch check and the change notification.
	public String getCurrentDay() {
		checkDisposed();

		return this._persistence_get_currentDay();
	}

	// Accepts null. The value goes through _persistence_set_currentDay, so the change hook sees
	// both the old and the new string.
	public void setCurrentDay(String currentDay) {
		checkDisposed();

		this._persistence_set_currentDay(currentDay);
	}

	// Returns the stored Date object itself, not a copy.
	public Date getNow() {
		checkDisposed();

		return this._persistence_get_now();
	}

	public void setNow(Date now) {
		checkDisposed();

		this._persistence_set_now(now);
	}

	public String getCashier() {
		checkDisposed();

		return this._persistence_get_cashier();
	}

	public void setCashier(String cashier) {
		checkDisposed();

		this._persistence_set_cashier(cashier);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTotal() {
		// Returns null when no total has been set, since the field is boxed.
		checkDisposed();

		return this._persistence_get_total();
	}

	// A null total is stored as given. There is no rounding to the two decimals of the format
	// property.
	public void setTotal(Double total) {
		checkDisposed();

		this._persistence_set_total(total);
	}

	// Primitive, so a slip without a weight reads 0.0 rather than null.
	public double getWeight() {
		checkDisposed();

		return this._persistence_get_weight();
	}

	public void setWeight(double weight) {
		checkDisposed();

		this._persistence_set_weight(weight);
	}

	// Returns 0 for a new slip, which is also the value that stops prePersistUpdate from building
	// a barcode.
	public long getSerial() {
		checkDisposed();

		return this._persistence_get_serial();
	}

	// Setting a nonzero serial takes effect on the barcode only at the next persist or update, not
	// here.
	public void setSerial(long serial) {
		checkDisposed();

		this._persistence_set_serial(serial);
	}

	// Boolean getters here use the get prefix rather than is, which matches the setter names.
	public boolean getPayed() {
		checkDisposed();

		return this._persistence_get_payed();
	}

	// The primitive value is boxed inside _persistence_set_payed before reaching the change hook.
	public void setPayed(boolean payed) {
		checkDisposed();

		this._persistence_set_payed(payed);
	}

	public boolean getPrinted() {
		checkDisposed();

		return this._persistence_get_printed();
	}

	public void setPrinted(boolean printed) {
		checkDisposed();

		this._persistence_set_printed(printed);
	}

	// Part of CASH_SLIPTOEXPORT_INDEX, like payed.
	public boolean getExported() {
		checkDisposed();

		return this._persistence_get_exported();
	}

	public void setExported(boolean exported) {
		checkDisposed();

		this._persistence_set_exported(exported);
	}

	// Primitive flag. Nothing in this class uses it to interpret the tax columns.
	public boolean getTaxIncluded() {
		checkDisposed();

		return this._persistence_get_taxIncluded();
	}

	public void setTaxIncluded(boolean taxIncluded) {
		checkDisposed();

		this._persistence_set_taxIncluded(taxIncluded);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getRebate() {
		// Returns null when no rebate has been set.
		checkDisposed();

		return this._persistence_get_rebate();
	}

	public void setRebate(Double rebate) {
		checkDisposed();

		this._persistence_set_rebate(rebate);
	}

	// Returns a read-only live view of the list. Later changes made through internalAddToPassedon
	// show through it, but calling add or remove on the view throws UnsupportedOperationException.
	// Reading it creates an empty list on first use.
	public List<CashPosition> getPassedon() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetPassedon());
	}

	// Replaces membership by detaching each current element and attaching each new one through the
	// child's setShop. There is no checkDisposed here, but the add and remove calls make it, so an
	// empty old list and an empty new list skip the check.
	public void setPassedon(List<CashPosition> passedon) {
		// Iterates over a copy because detaching can reach back into internalRemoveFromPassedon
		// and shrink the live list during the loop, which would otherwise throw
		// ConcurrentModificationException.
		for (CashPosition oldValue : new ArrayList<CashPosition>(
				this.internalGetPassedon())) {
			this.removeFromPassedon(oldValue);
		}
		// A null argument throws NullPointerException here, after the old elements have already
		// been detached.
		for (CashPosition newValue : passedon) {
			this.addToPassedon(newValue);
		}
	}

	// Replaces a null list with an empty ArrayList through _persistence_set_passedon, so the first
	// read of a null list also fires the change hook with null as the old value. Callers receive
	// the live, modifiable list.
	public List<CashPosition> internalGetPassedon() {
		if (this._persistence_get_passedon() == null) {
			this._persistence_set_passedon(new ArrayList<CashPosition>());
		}
		return this._persistence_get_passedon();
	}

	// Only sets the shop reference on the position, and a null position throws
	// NullPointerException. The position appears in this list only if CashPosition.setShop calls
	// back internalAddToPassedon.
	public void addToPassedon(CashPosition cashPosition) {
		checkDisposed();

		// setting both sides of the bidirectional relation
		cashPosition.setShop(this);
	}

	// Clears the position's shop. Removal from this list likewise depends on setShop reaching
	// internalRemoveFromPassedon.
	public void removeFromPassedon(CashPosition cashPosition) {
		checkDisposed();

		// resetting both sides of the bidirectional relation
		cashPosition.setShop(null);
	}

	// Ignores null, skips checkDisposed and does not test for duplicates, so adding the same
	// position twice lists it twice.
	public void internalAddToPassedon(CashPosition cashPosition) {
		if (cashPosition == null) {
			return;
		}
		this.internalGetPassedon().add(cashPosition);
	}

	// List.remove drops only the first element equal to the argument, and a missing element is
	// ignored.
	public void internalRemoveFromPassedon(CashPosition cashPosition) {
		this.internalGetPassedon().remove(cashPosition);
	}

	// Same view and lazy-creation rules as getPassedon, applied to the positions whose slip is
	// this one.
	public List<CashPosition> getPositions() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetPositions());
	}

	// Same detach-then-attach sequence as setPassedon, here through CashPosition.setSlip. For
	// example, old positions p1 and p2 each get setSlip(null) before new position p3 gets
	// setSlip(this).
	public void setPositions(List<CashPosition> positions) {
		for (CashPosition oldValue : new ArrayList<CashPosition>(
				this.internalGetPositions())) {
			this.removeFromPositions(oldValue);
		}
		for (CashPosition newValue : positions) {
			this.addToPositions(newValue);
		}
	}

	// Also used by dispose indirectly: once dispose has set the list to null, this method hands
	// out a fresh empty list again.
	public List<CashPosition> internalGetPositions() {
		if (this._persistence_get_positions() == null) {
			this._persistence_set_positions(new ArrayList<CashPosition>());
		}
		return this._persistence_get_positions();
	}

	// Delegates to CashPosition.setSlip. The only code in this class that adds to the list is
	// internalAddToPositions, which ignores null.
	public void addToPositions(CashPosition cashPosition) {
		checkDisposed();

		// setting both sides of the bidirectional relation
		cashPosition.setSlip(this);
	}

	// A position removed this way keeps its row because orphanRemoval is false. Only its slip
	// reference becomes null.
	public void removeFromPositions(CashPosition cashPosition) {
		checkDisposed();

		// resetting both sides of the bidirectional relation
		cashPosition.setSlip(null);
	}

	// Public and unguarded. Calling it directly changes only this side, leaving the position's
	// slip reference as it was.
	public void internalAddToPositions(CashPosition cashPosition) {
		if (cashPosition == null) {
			return;
		}
		this.internalGetPositions().add(cashPosition);
	}

	// Matches by equals. The slip reference on the removed position is not touched.
	public void internalRemoveFromPositions(CashPosition cashPosition) {
		this.internalGetPositions().remove(cashPosition);
	}

	// Reads through the customer value holder, and the field is refreshed from that holder on each
	// call.
	public Mcustomer getCustomer() {
		checkDisposed();

		return this._persistence_get_customer();
	}

	// Keeps both sides in step in a fixed order: the old customer drops this slip from its list
	// before the reference changes, then the new customer adds it. Passing null only detaches.
	public void setCustomer(Mcustomer customer) {
		checkDisposed();

		// Runs before the assignment, because afterwards the old customer is no longer reachable
		// from this slip and would keep a stale entry.
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalRemoveFromSlips(this);
		}
		// The reference is written through the value holder, so the next getCustomer returns the
		// new customer even before any flush.
		this.internalSetCustomer(customer);
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalAddToSlips(this);
		}
	}

	// Public and changes only this side, so no list on Mcustomer is touched.
	public void internalSetCustomer(Mcustomer customer) {
		this._persistence_set_customer(customer);
	}

	public CustomerID getCid() {
		checkDisposed();

		return this._persistence_get_cid();
	}

	// Same remove, assign, add order as setCustomer, applied to CustomerID's slip list.
	public void setCid(CustomerID cid) {
		checkDisposed();

		if (this._persistence_get_cid() != null) {
			this._persistence_get_cid().internalRemoveFromSlips(this);
		}
		this.internalSetCid(cid);
		if (this._persistence_get_cid() != null) {
			this._persistence_get_cid().internalAddToSlips(this);
		}
	}

	// Writes this side only, without checkDisposed.
	public void internalSetCid(CustomerID cid) {
		this._persistence_set_cid(cid);
	}

	public Maddress getAddress() {
		checkDisposed();

		return this._persistence_get_address();
	}

	// Same remove, assign, add order, applied to the address's slip list.
	public void setAddress(Maddress address) {
		checkDisposed();

		if (this._persistence_get_address() != null) {
			this._persistence_get_address().internalRemoveFromSlips(this);
		}
		this.internalSetAddress(address);
		if (this._persistence_get_address() != null) {
			this._persistence_get_address().internalAddToSlips(this);
		}
	}

	public void internalSetAddress(Maddress address) {
		this._persistence_set_address(address);
	}

	public CustomerDeposit getDeposit() {
		checkDisposed();

		return this._persistence_get_deposit();
	}

	// Same order as setCustomer, but the deposit's list is maintained through
	// internalRemoveFromWithdrawals and internalAddToWithdrawals.
	public void setDeposit(CustomerDeposit deposit) {
		checkDisposed();

		if (this._persistence_get_deposit() != null) {
			// Must run while the old deposit is still referenced, for the same reason as in
			// setCustomer.
			this._persistence_get_deposit().internalRemoveFromWithdrawals(this);
		}
		this.internalSetDeposit(deposit);
		if (this._persistence_get_deposit() != null) {
			this._persistence_get_deposit().internalAddToWithdrawals(this);
		}
	}

	// Sets the reference only, leaving both withdrawals lists unchanged.
	public void internalSetDeposit(CustomerDeposit deposit) {
		this._persistence_set_deposit(deposit);
	}

	public CashRegister getRegister() {
		checkDisposed();

		return this._persistence_get_register();
	}

	// Same remove, assign, add order for the register's slip list. The register chosen here is the
	// one prePersistUpdate later uses for the barcode.
	public void setRegister(CashRegister register) {
		checkDisposed();

		if (this._persistence_get_register() != null) {
			this._persistence_get_register().internalRemoveFromSlips(this);
		}
		this.internalSetRegister(register);
		if (this._persistence_get_register() != null) {
			this._persistence_get_register().internalAddToSlips(this);
		}
	}

	// Writes the register reference without touching the register's list.
	public void internalSetRegister(CashRegister register) {
		this._persistence_set_register(register);
	}

	public CashRegisterDrawers getDrawer() {
		checkDisposed();

		return this._persistence_get_drawer();
	}

	// Same order, applied to the drawer's slip list.
	public void setDrawer(CashRegisterDrawers drawer) {
		checkDisposed();

		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalRemoveFromSlips(this);
		}
		this.internalSetDrawer(drawer);
		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalAddToSlips(this);
		}
	}

	public void internalSetDrawer(CashRegisterDrawers drawer) {
		this._persistence_set_drawer(drawer);
	}

	// Read-only live view of the payments whose slip is this one.
	public List<CashPayment> getPayments() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetPayments());
	}

	// Detaches the current payments through setSlip(null), then attaches the new ones. It iterates
	// over a copy for the same reason as setPassedon.
	public void setPayments(List<CashPayment> payments) {
		for (CashPayment oldValue : new ArrayList<CashPayment>(
				this.internalGetPayments())) {
			this.removeFromPayments(oldValue);
		}
		for (CashPayment newValue : payments) {
			this.addToPayments(newValue);
		}
	}

	// Lazily creates the list, as internalGetPassedon does.
	public List<CashPayment> internalGetPayments() {
		if (this._persistence_get_payments() == null) {
			this._persistence_set_payments(new ArrayList<CashPayment>());
		}
		return this._persistence_get_payments();
	}

	// Only sets the payment's slip. The list changes only through internalAddToPayments.
	public void addToPayments(CashPayment cashPayment) {
		checkDisposed();

		// setting both sides of the bidirectional relation
		cashPayment.setSlip(this);
	}

	// The payment's row stays in the database, since orphanRemoval is false.
	public void removeFromPayments(CashPayment cashPayment) {
		checkDisposed();

		// resetting both sides of the bidirectional relation
		cashPayment.setSlip(null);
	}

	// Null is ignored and duplicates are kept.
	public void internalAddToPayments(CashPayment cashPayment) {
		if (cashPayment == null) {
			return;
		}
		this.internalGetPayments().add(cashPayment);
	}

	public void internalRemoveFromPayments(CashPayment cashPayment) {
		this.internalGetPayments().remove(cashPayment);
	}

	// Read-only live view of the CashSlipTax rows attached to this slip.
	public List<CashSlipTax> getTaxes() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetTaxes());
	}

	// Same detach-then-attach sequence through CashSlipTax.setSlip.
	public void setTaxes(List<CashSlipTax> taxes) {
		for (CashSlipTax oldValue : new ArrayList<CashSlipTax>(
				this.internalGetTaxes())) {
			this.removeFromTaxes(oldValue);
		}
		for (CashSlipTax newValue : taxes) {
			this.addToTaxes(newValue);
		}
	}

	public List<CashSlipTax> internalGetTaxes() {
		if (this._persistence_get_taxes() == null) {
			this._persistence_set_taxes(new ArrayList<CashSlipTax>());
		}
		return this._persistence_get_taxes();
	}

	// Membership in this list depends on CashSlipTax.setSlip calling internalAddToTaxes.
	public void addToTaxes(CashSlipTax cashSlipTax) {
		checkDisposed();

		// setting both sides of the bidirectional relation
		cashSlipTax.setSlip(this);
	}

	// Clears only the tax row's slip reference.
	public void removeFromTaxes(CashSlipTax cashSlipTax) {
		checkDisposed();

		// resetting both sides of the bidirectional relation
		cashSlipTax.setSlip(null);
	}

	// Null is ignored and duplicates are kept.
	public void internalAddToTaxes(CashSlipTax cashSlipTax) {
		if (cashSlipTax == null) {
			return;
		}
		this.internalGetTaxes().add(cashSlipTax);
	}

	public void internalRemoveFromTaxes(CashSlipTax cashSlipTax) {
		this.internalGetTaxes().remove(cashSlipTax);
	}

	// Read-only live view of the Claim rows whose slip is this one.
	public List<Claim> getBills() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetBills());
	}

	// Detaches and reattaches through Claim.setSlip, iterating over a copy of the current list.
	public void setBills(List<Claim> bills) {
		for (Claim oldValue : new ArrayList<Claim>(this.internalGetBills())) {
			this.removeFromBills(oldValue);
		}
		for (Claim newValue : bills) {
			this.addToBills(newValue);
		}
	}

	public List<Claim> internalGetBills() {
		if (this._persistence_get_bills() == null) {
			this._persistence_set_bills(new ArrayList<Claim>());
		}
		return this._persistence_get_bills();
	}

	// Sets the claim's slip, and a null claim throws NullPointerException.
	public void addToBills(Claim claim) {
		checkDisposed();

		// setting both sides of the bidirectional relation
		claim.setSlip(this);
	}

	public void removeFromBills(Claim claim) {
		checkDisposed();

		// resetting both sides of the bidirectional relation
		claim.setSlip(null);
	}

	public void internalAddToBills(Claim claim) {
		if (claim == null) {
			return;
		}
		this.internalGetBills().add(claim);
	}

	public void internalRemoveFromBills(Claim claim) {
		this.internalGetBills().remove(claim);
	}

	// Returns the stored Date, which only keeps the day after a database round trip.
	public Date getTaxDate() {
		checkDisposed();

		return this._persistence_get_taxDate();
	}

	public void setTaxDate(Date taxDate) {
		checkDisposed();

		this._persistence_set_taxDate(taxDate);
	}

	// May return null if status was set to null or read as null. getStatusIndex handles that case.
	public CashSlipState getStatus() {
		checkDisposed();

		return this._persistence_get_status();
	}

	// Accepts null, which the constructor's NORMAL default does not prevent.
	public void setStatus(CashSlipState status) {
		checkDisposed();

		this._persistence_set_status(status);
	}

	// Plain int that is part of CASH_SLIPTOEXPORT_INDEX. This class gives it no fixed range.
	public int getReceipt() {
		checkDisposed();

		return this._persistence_get_receipt();
	}

	public void setReceipt(int receipt) {
		checkDisposed();

		this._persistence_set_receipt(receipt);
	}

	// Plain int. No code here assigns meanings to its values.
	public int getTransferState() {
		checkDisposed();

		return this._persistence_get_transferState();
	}

	public void setTransferState(int transferState) {
		checkDisposed();

		this._persistence_set_transferState(transferState);
	}

	// Primitive flag that reads false until set.
	public boolean getChargeLicences() {
		checkDisposed();

		return this._persistence_get_chargeLicences();
	}

	public void setChargeLicences(boolean chargeLicences) {
		checkDisposed();

		this._persistence_set_chargeLicences(chargeLicences);
	}

	// Read-only live view of the selections whose cashslip is this slip.
	public List<CashSlipSelection> getTargets() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetTargets());
	}

	// Detaches each current selection through setCashslip(null) before attaching the new ones.
	public void setTargets(List<CashSlipSelection> targets) {
		for (CashSlipSelection oldValue : new ArrayList<CashSlipSelection>(
				this.internalGetTargets())) {
			this.removeFromTargets(oldValue);
		}
		for (CashSlipSelection newValue : targets) {
			this.addToTargets(newValue);
		}
	}

	public List<CashSlipSelection> internalGetTargets() {
		if (this._persistence_get_targets() == null) {
			this._persistence_set_targets(new ArrayList<CashSlipSelection>());
		}
		return this._persistence_get_targets();
	}

	// Uses setCashslip, not setTarget; the target side of the same selection is managed by
	// addToSource.
	public void addToTargets(CashSlipSelection cashSlipSelection) {
		checkDisposed();

		// setting both sides of the bidirectional relation
		cashSlipSelection.setCashslip(this);
	}

	// Clears the selection's cashslip while leaving its target untouched.
	public void removeFromTargets(CashSlipSelection cashSlipSelection) {
		checkDisposed();

		// resetting both sides of the bidirectional relation
		cashSlipSelection.setCashslip(null);
	}

	public void internalAddToTargets(CashSlipSelection cashSlipSelection) {
		if (cashSlipSelection == null) {
			return;
		}
		this.internalGetTargets().add(cashSlipSelection);
	}

	public void internalRemoveFromTargets(CashSlipSelection cashSlipSelection) {
		this.internalGetTargets().remove(cashSlipSelection);
	}

	// Read-only live view of the selections whose target is this slip.
	public List<CashSlipSelection> getSource() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetSource());
	}

	// Same copy, detach and attach sequence, through CashSlipSelection.setTarget.
	public void setSource(List<CashSlipSelection> source) {
		for (CashSlipSelection oldValue : new ArrayList<CashSlipSelection>(
				this.internalGetSource())) {
			this.removeFromSource(oldValue);
		}
		for (CashSlipSelection newValue : source) {
			this.addToSource(newValue);
		}
	}

	public List<CashSlipSelection> internalGetSource() {
		if (this._persistence_get_source() == null) {
			this._persistence_set_source(new ArrayList<CashSlipSelection>());
		}
		return this._persistence_get_source();
	}

	// Sets the selection's target to this slip, which is how it can join this source list.
	public void addToSource(CashSlipSelection cashSlipSelection) {
		checkDisposed();

		// setting both sides of the bidirectional relation
		cashSlipSelection.setTarget(this);
	}

	// Clears only the selection's target. Its cashslip stays as it was.
	public void removeFromSource(CashSlipSelection cashSlipSelection) {
		checkDisposed();

		// resetting both sides of the bidirectional relation
		cashSlipSelection.setTarget(null);
	}

	public void internalAddToSource(CashSlipSelection cashSlipSelection) {
		if (cashSlipSelection == null) {
			return;
		}
		this.internalGetSource().add(cashSlipSelection);
	}

	public void internalRemoveFromSource(CashSlipSelection cashSlipSelection) {
		this.internalGetSource().remove(cashSlipSelection);
	}

	// Read-only live view of the vouchers whose slip is this one.
	public List<Voucher> getVouchers() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetVouchers());
	}

	// Detaches the current vouchers through setSlip(null), then attaches the new ones.
	public void setVouchers(List<Voucher> vouchers) {
		for (Voucher oldValue : new ArrayList<Voucher>(
				this.internalGetVouchers())) {
			this.removeFromVouchers(oldValue);
		}
		for (Voucher newValue : vouchers) {
			this.addToVouchers(newValue);
		}
	}

	public List<Voucher> internalGetVouchers() {
		if (this._persistence_get_vouchers() == null) {
			this._persistence_set_vouchers(new ArrayList<Voucher>());
		}
		return this._persistence_get_vouchers();
	}

	// Only sets the voucher's slip. The list is edited by internalAddToVouchers.
	public void addToVouchers(Voucher voucher) {
		checkDisposed();

		// setting both sides of the bidirectional relation
		voucher.setSlip(this);
	}

	public void removeFromVouchers(Voucher voucher) {
		checkDisposed();

		// resetting both sides of the bidirectional relation
		voucher.setSlip(null);
	}

	public void internalAddToVouchers(Voucher voucher) {
		if (voucher == null) {
			return;
		}
		this.internalGetVouchers().add(voucher);
	}

	public void internalRemoveFromVouchers(Voucher voucher) {
		this.internalGetVouchers().remove(voucher);
	}

	// Primitive rate getters return 0.0 for a slot that was never set, while the boxed tax, sum,
	// net and tot getters return null instead.
	public double getTaxRate_1() {
		checkDisposed();

		return this._persistence_get_taxRate_1();
	}

	// No range check, so negative or very large rates are stored as given.
	public void setTaxRate_1(double taxRate_1) {
		checkDisposed();

		this._persistence_set_taxRate_1(taxRate_1);
	}

	// Boxed, so the value is null until set.
	public Double getTaxTax_1() {
		checkDisposed();

		return this._persistence_get_taxTax_1();
	}

	public void setTaxTax_1(Double taxTax_1) {
		checkDisposed();

		this._persistence_set_taxTax_1(taxTax_1);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxSum_1() {
		checkDisposed();

		return this._persistence_get_taxSum_1();
	}

	// Stored as given. Nothing checks it against rate, tax or net of the same slot.
	public void setTaxSum_1(Double taxSum_1) {
		checkDisposed();

		this._persistence_set_taxSum_1(taxSum_1);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxNet_1() {
		checkDisposed();

		return this._persistence_get_taxNet_1();
	}

	public void setTaxNet_1(Double taxNet_1) {
		checkDisposed();

		this._persistence_set_taxNet_1(taxNet_1);
	}
	/**
	 * @return the taxTot_1
	 */
	public Double getTaxTot_1() {
		checkDisposed();

		return this._persistence_get_taxTot_1();
	}

	/**
	 * @param taxTot_1 the taxTot_1 to set
	 */
	public void setTaxTot_1(Double taxTot_1) {
		checkDisposed();

		this._persistence_set_taxTot_1(taxTot_1);
	}

	// The accessors of slots 2 to 5 repeat those of slot 1 exactly, apart from the field they
	// reach.
	public double getTaxRate_2() {
		checkDisposed();

		return this._persistence_get_taxRate_2();
	}

	public void setTaxRate_2(double taxRate_2) {
		checkDisposed();

		this._persistence_set_taxRate_2(taxRate_2);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxSum_2() {
		checkDisposed();

		return this._persistence_get_taxSum_2();
	}

	public void setTaxSum_2(Double taxSum_2) {
		checkDisposed();

		this._persistence_set_taxSum_2(taxSum_2);
	}

	public Double getTaxTax_2() {
		checkDisposed();

		return this._persistence_get_taxTax_2();
	}

	public void setTaxTax_2(Double taxTax_2) {
		checkDisposed();

		this._persistence_set_taxTax_2(taxTax_2);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxNet_2() {
		checkDisposed();

		return this._persistence_get_taxNet_2();
	}

	public void setTaxNet_2(Double taxNet_2) {
		checkDisposed();

		this._persistence_set_taxNet_2(taxNet_2);
	}
	/**
	 * @return the taxTot_2
	 */
	public Double getTaxTot_2() {
		checkDisposed();

		return this._persistence_get_taxTot_2();
	}

	/**
	 * @param taxTot_2 the taxTot_2 to set
	 */
	public void setTaxTot_2(Double taxTot_2) {
		checkDisposed();

		this._persistence_set_taxTot_2(taxTot_2);
	}
	// Slot 3 rate, 0.0 when unset.
	public double getTaxRate_3() {
		checkDisposed();

		return this._persistence_get_taxRate_3();
	}

	public void setTaxRate_3(double taxRate_3) {
		checkDisposed();

		this._persistence_set_taxRate_3(taxRate_3);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxSum_3() {
		checkDisposed();

		return this._persistence_get_taxSum_3();
	}

	public void setTaxSum_3(Double taxSum_3) {
		checkDisposed();

		this._persistence_set_taxSum_3(taxSum_3);
	}

	public Double getTaxTax_3() {
		checkDisposed();

		return this._persistence_get_taxTax_3();
	}

	public void setTaxTax_3(Double taxTax_3) {
		checkDisposed();

		this._persistence_set_taxTax_3(taxTax_3);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxNet_3() {
		checkDisposed();

		return this._persistence_get_taxNet_3();
	}

	public void setTaxNet_3(Double taxNet_3) {
		checkDisposed();

		this._persistence_set_taxNet_3(taxNet_3);
	}
	/**
	 * @return the taxTot_3
	 */
	public Double getTaxTot_3() {
		checkDisposed();

		return this._persistence_get_taxTot_3();
	}

	/**
	 * @param taxTot_3 the taxTot_3 to set
	 */
	public void setTaxTot_3(Double taxTot_3) {
		checkDisposed();

		this._persistence_set_taxTot_3(taxTot_3);
	}

	// Slot 4 rate, 0.0 when unset.
	public double getTaxRate_4() {
		checkDisposed();

		return this._persistence_get_taxRate_4();
	}

	public void setTaxRate_4(double taxRate_4) {
		checkDisposed();

		this._persistence_set_taxRate_4(taxRate_4);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxSum_4() {
		checkDisposed();

		return this._persistence_get_taxSum_4();
	}

	public void setTaxSum_4(Double taxSum_4) {
		checkDisposed();

		this._persistence_set_taxSum_4(taxSum_4);
	}

	public Double getTaxTax_4() {
		checkDisposed();

		return this._persistence_get_taxTax_4();
	}

	public void setTaxTax_4(Double taxTax_4) {
		checkDisposed();

		this._persistence_set_taxTax_4(taxTax_4);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxNet_4() {
		checkDisposed();

		return this._persistence_get_taxNet_4();
	}

	public void setTaxNet_4(Double taxNet_4) {
		checkDisposed();

		this._persistence_set_taxNet_4(taxNet_4);
	}
	/**
	 * @return the taxTot_4
	 */
	public Double getTaxTot_4() {
		checkDisposed();

		return this._persistence_get_taxTot_4();
	}

	/**
	 * @param taxTot_4 the taxTot_4 to set
	 */
	public void setTaxTot_4(Double taxTot_4) {
		checkDisposed();

		this._persistence_set_taxTot_4(taxTot_4);
	}
	// Slot 5 rate, 0.0 when unset.
	public double getTaxRate_5() {
		checkDisposed();

		return this._persistence_get_taxRate_5();
	}

	public void setTaxRate_5(double taxRate_5) {
		checkDisposed();

		this._persistence_set_taxRate_5(taxRate_5);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxSum_5() {
		checkDisposed();

		return this._persistence_get_taxSum_5();
	}

	public void setTaxSum_5(Double taxSum_5) {
		checkDisposed();

		this._persistence_set_taxSum_5(taxSum_5);
	}

	public Double getTaxTax_5() {
		checkDisposed();

		return this._persistence_get_taxTax_5();
	}

	public void setTaxTax_5(Double taxTax_5) {
		checkDisposed();

		this._persistence_set_taxTax_5(taxTax_5);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxNet_5() {
		checkDisposed();

		return this._persistence_get_taxNet_5();
	}

	public void setTaxNet_5(Double taxNet_5) {
		checkDisposed();

		this._persistence_set_taxNet_5(taxNet_5);
	}

	/**
	 * @return the taxTot_5
	 */
	public Double getTaxTot_5() {
		checkDisposed();

		return this._persistence_get_taxTot_5();
	}

	/**
	 * @param taxTot_5 the taxTot_5 to set
	 */
	public void setTaxTot_5(Double taxTot_5) {
		checkDisposed();

		this._persistence_set_taxTot_5(taxTot_5);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxTax() {
		checkDisposed();

		return this._persistence_get_taxTax();
	}

	// Accepts null. The value is independent of the five slot tax fields.
	public void setTaxTax(Double taxTax) {
		checkDisposed();

		this._persistence_set_taxTax(taxTax);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getTaxNet() {
		checkDisposed();

		return this._persistence_get_taxNet();
	}

	// Accepts null, with no link to the slot net fields.
	public void setTaxNet(Double taxNet) {
		checkDisposed();

		this._persistence_set_taxNet(taxNet);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getNetSum() {
		checkDisposed();

		return this._persistence_get_netSum();
	}

	// Stored as given. It is not recomputed from positions.
	public void setNetSum(Double netSum) {
		checkDisposed();

		this._persistence_set_netSum(netSum);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getSales() {
		checkDisposed();

		return this._persistence_get_sales();
	}

	// Stored as given, with no link to the sum of payments.
	public void setSales(Double sales) {
		checkDisposed();

		this._persistence_set_sales(sales);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getClaims() {
		checkDisposed();

		return this._persistence_get_claims();
	}

	// Stored as given. It is not derived from the bills list.
	public void setClaims(Double claims) {
		checkDisposed();

		this._persistence_set_claims(claims);
	}

	// Returns the first payment method name, or null.
	public String getPayMeth_1() {
		checkDisposed();

		return this._persistence_get_payMeth_1();
	}

	// No length check here, although the column is declared with length 32.
	public void setPayMeth_1(String payMeth_1) {
		checkDisposed();

		this._persistence_set_payMeth_1(payMeth_1);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getPayTot_1() {
		checkDisposed();

		return this._persistence_get_payTot_1();
	}

	// Boxed total for slot 1, and may be null.
	public void setPayTot_1(Double payTot_1) {
		checkDisposed();

		this._persistence_set_payTot_1(payTot_1);
	}

	public String getPayMeth_2() {
		checkDisposed();

		return this._persistence_get_payMeth_2();
	}

	public void setPayMeth_2(String payMeth_2) {
		checkDisposed();

		this._persistence_set_payMeth_2(payMeth_2);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getPayTot_2() {
		checkDisposed();

		return this._persistence_get_payTot_2();
	}

	public void setPayTot_2(Double payTot_2) {
		checkDisposed();

		this._persistence_set_payTot_2(payTot_2);
	}

	public String getPayMeth_3() {
		checkDisposed();

		return this._persistence_get_payMeth_3();
	}

	public void setPayMeth_3(String payMeth_3) {
		checkDisposed();

		this._persistence_set_payMeth_3(payMeth_3);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getPayTot_3() {
		checkDisposed();

		return this._persistence_get_payTot_3();
	}

	public void setPayTot_3(Double payTot_3) {
		checkDisposed();

		this._persistence_set_payTot_3(payTot_3);
	}

	/**
	 * 
	 * @return Double decimalformat
	 */
	public Double getPayRet() {
		checkDisposed();

		return this._persistence_get_payRet();
	}

	// Stored as given, like the payment totals.
	public void setPayRet(Double payRet) {
		checkDisposed();

		this._persistence_set_payRet(payRet);
	}

	/**
	 * 
	 * @return String blob
	 */
	public String getSignature() {
		checkDisposed();

		return this._persistence_get_signature();
	}

	// Stored as a plain String. The Blob property only tags the field.
	public void setSignature(String signature) {
		checkDisposed();

		this._persistence_set_signature(signature);
	}

	public String getArchiveId() {
		checkDisposed();

		return this._persistence_get_archiveId();
	}

	// The column is declared with length 32, but this setter does not enforce it.
	public void setArchiveId(String archiveId) {
		checkDisposed();

		this._persistence_set_archiveId(archiveId);
	}

	/**
	 * 
	 * @return String blob
	 */
	public String getBarcode() {
		checkDisposed();

		return this._persistence_get_barcode();
	}

	// The value set here lasts only until the next persist or update with a nonzero serial, when
	// prePersistUpdate replaces it.
	public void setBarcode(String barcode) {
		checkDisposed();

		this._persistence_set_barcode(barcode);
	}

	public SlipPaymentType getPaymentType() {
		checkDisposed();

		return this._persistence_get_paymentType();
	}

	// Updates no list on SlipPaymentType. It also changes which barcode format prePersistUpdate
	// uses at the next flush.
	public void setPaymentType(SlipPaymentType paymentType) {
		checkDisposed();

		this._persistence_set_paymentType(paymentType);
	}

	// Plain string getter, like the other sd fields.
	public String getSdId() {
		checkDisposed();

		return this._persistence_get_sdId();
	}

	public void setSdId(String sdId) {
		checkDisposed();

		this._persistence_set_sdId(sdId);
	}

	public String getSdCode() {
		checkDisposed();

		return this._persistence_get_sdCode();
	}

	public void setSdCode(String sdCode) {
		checkDisposed();

		this._persistence_set_sdCode(sdCode);
	}

	// Held as a String, so no numeric ordering is applied to it here.
	public String getSdCounter() {
		checkDisposed();

		return this._persistence_get_sdCounter();
	}

	public void setSdCounter(String sdCounter) {
		checkDisposed();

		this._persistence_set_sdCounter(sdCounter);
	}

	public String getSdData() {
		checkDisposed();

		return this._persistence_get_sdData();
	}

	public void setSdData(String sdData) {
		checkDisposed();

		this._persistence_set_sdData(sdData);
	}

	// Primitive long, 0 until set.
	public long getTimestampStartUnixTime() {
		checkDisposed();

		return this._persistence_get_timestampStartUnixTime();
	}

	// Stored as given. There is no check against timestampEndUnixTime.
	public void setTimestampStartUnixTime(long timestampStartUnixTime) {
		checkDisposed();

		this._persistence_set_timestampStartUnixTime(timestampStartUnixTime);
	}

	public long getTimestampEndUnixTime() {
		checkDisposed();

		return this._persistence_get_timestampEndUnixTime();
	}

	// Stored as given.
	public void setTimestampEndUnixTime(long timestampEndUnixTime) {
		checkDisposed();

		this._persistence_set_timestampEndUnixTime(timestampEndUnixTime);
	}

	public SecurityDeviceInternals getSecurityDevice() {
		checkDisposed();

		return this._persistence_get_securityDevice();
	}

	// Reference set without any back-link update on the device.
	public void setSecurityDevice(SecurityDeviceInternals securityDevice) {
		checkDisposed();

		this._persistence_set_securityDevice(securityDevice);
	}

	// Read-only live view of the analysed slips that point to this slip.
	public List<AnalizedSlip> getSlips() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetSlips());
	}

	// Same copy, detach and attach sequence as setPassedon, through AnalizedSlip.setSlip.
	public void setSlips(List<AnalizedSlip> slips) {
		for (AnalizedSlip oldValue : new ArrayList<AnalizedSlip>(
				this.internalGetSlips())) {
			this.removeFromSlips(oldValue);
		}
		for (AnalizedSlip newValue : slips) {
			this.addToSlips(newValue);
		}
	}

	public List<AnalizedSlip> internalGetSlips() {
		if (this._persistence_get_slips() == null) {
			this._persistence_set_slips(new ArrayList<AnalizedSlip>());
		}
		return this._persistence_get_slips();
	}

	// Sets the analysed slip's reference. The list changes only through internalAddToSlips.
	public void addToSlips(AnalizedSlip analizedSlip) {
		checkDisposed();

		analizedSlip.setSlip(this);
	}

	// Clears the reference on the analysed slip. preRemove calls this for every element.
	public void removeFromSlips(AnalizedSlip analizedSlip) {
		checkDisposed();

		analizedSlip.setSlip(null);
	}

	// Null is ignored and duplicates are kept.
	public void internalAddToSlips(AnalizedSlip analizedSlip) {
		if (analizedSlip == null) {
			return;
		}
		this.internalGetSlips().add(analizedSlip);
	}

	// Removes the first equal element and ignores an absent one.
	public void internalRemoveFromSlips(AnalizedSlip analizedSlip) {
		this.internalGetSlips().remove(analizedSlip);
	}

	// Returns the status ordinal, or the ordinal of UNDEFINED when status is null, so every slip
	// yields an int. It skips checkDisposed, so it does not throw for a disposed slip on that
	// account.
	public int getStatusIndex() {
		int idx = 0;
		// Goes through _persistence_get_status, so the fetch check still applies.
		if (this._persistence_get_status() != null) {
			idx = this._persistence_get_status().ordinal();
		} else {
			// The fallback stands for a null status. It does not mean the stored value was
			// UNDEFINED.
			idx = CashSlipState.UNDEFINED.ordinal();
		}
		return idx;
	}

	// JPA calls this before insert and before update. With a nonzero serial it formats the barcode
	// from the serial, the register number and the store number; with serial 0 the barcode is left
	// as it is. Example with the default pattern: serial 42, register num "7" and store number 15
	// give 00000000042, 007 and 000015, so the barcode is 00000000042007000015.
	@PreUpdate
	@PrePersist
	public void prePersistUpdate() {
		// The widths in %011d%03d%06d are minimums. A twelve-digit serial or a four-digit register
		// number makes the barcode longer instead of being cut. A negative serial keeps its minus
		// sign inside the eleven characters.
		if (this._persistence_get_serial() != 0) {
			// The payment type is read through its value holder, so a lazy reference is resolved
			// here during the flush.
			if (this._persistence_get_paymentType() != null) {
				// A payment type's own format receives the same three arguments in the same order.
				// A conversion that does not fit its argument, or one more conversion than there
				// are arguments, makes String.format throw an IllegalFormatException and aborts
				// the flush.
				if (this._persistence_get_paymentType().getFormatForBarcode() != null) {
					// Integer.parseInt requires the register num to be a decimal integer string. A
					// null register or store fails here with NullPointerException.
					this._persistence_set_barcode(String.format(
							this._persistence_get_paymentType().getFormatForBarcode(),
							this._persistence_get_serial(),
							Integer.parseInt(this._persistence_get_register().getNum()),
							this._persistence_get_register().getStore().getStore_number()));
				} else {
					// A payment type without its own format falls back to the default pattern,
					// which gives the same result as a slip with no payment type.
					this._persistence_set_barcode(String.format("%011d%03d%06d",
							this._persistence_get_serial(),
							Integer.parseInt(this._persistence_get_register().getNum()),
							this._persistence_get_register().getStore().getStore_number()));
				}
			} else {
				// Same default pattern and argument order as the branch above.
				this._persistence_set_barcode(String.format("%011d%03d%06d", this._persistence_get_serial(),
						Integer.parseInt(this._persistence_get_register().getNum()),
						this._persistence_get_register().getStore().getStore_number()));
			}
		}
	}

	// The accessors from here to setUpdcnt follow the same checkDisposed-then-delegate sequence as
	// the ones above.
	public boolean getAccounting() {
		checkDisposed();
		return _persistence_get_accounting();
	}

	public void setAccounting(final boolean accounting) {
		checkDisposed();
		_persistence_set_accounting(accounting);
	}

	// Reads through the export value holder, refreshing the field.
	public ExportAccounting getExport() {
		checkDisposed();
		return _persistence_get_export();
	}

	// Writes only this side. Unlike setRegister, it updates no list on ExportAccounting.
	public void setExport(final ExportAccounting export) {
		checkDisposed();
		_persistence_set_export(export);
	}

	// Plain string with no format rules in this class.
	public String getExtClass() {
		checkDisposed();
		return _persistence_get_extClass();
	}

	public void setExtClass(final String extClass) {
		checkDisposed();
		_persistence_set_extClass(extClass);
	}

	// Boxed, so it returns null when unset.
	public Double getPostponed() {
		checkDisposed();
		return _persistence_get_postponed();
	}

	public void setPostponed(final Double postponed) {
		checkDisposed();
		_persistence_set_postponed(postponed);
	}

	// Primitive, so it returns 0 when unset.
	public int getScore() {
		checkDisposed();
		return _persistence_get_score();
	}

	public void setScore(final int score) {
		checkDisposed();
		_persistence_set_score(score);
	}

	// Plain string, like the other sd fields.
	public String getSdQr() {
		checkDisposed();
		return _persistence_get_sdQr();
	}

	public void setSdQr(final String sdQr) {
		checkDisposed();
		_persistence_set_sdQr(sdQr);
	}

	// Returns the stored counter. No code here increments it.
	public int getUpdcnt() {
		checkDisposed();
		return _persistence_get_updcnt();
	}

	public void setUpdcnt(final int updcnt) {
		checkDisposed();
		_persistence_set_updcnt(updcnt);
	}

	// JPA calls this before the slip is removed. It detaches the two uncascaded collections,
	// passedon and slips, by clearing each child's reference to this slip, while the cascaded
	// collections are not touched here. Because removeFromPassedon and removeFromSlips call
	// checkDisposed, a disposed slip with any element in either list throws instead.
	@PreRemove
	protected void preRemove() {
		// Iterates over a copy because clearing a position's shop can shrink the live passedon
		// list.
		for (CashPosition oldValue : new ArrayList<CashPosition>(
				this.internalGetPassedon())) {
			this.removeFromPassedon(oldValue);
		}
		// Analysed slips are detached the same way, also over a copy.
		for (AnalizedSlip oldValue : new ArrayList<AnalizedSlip>(
				this.internalGetSlips())) {
			this.removeFromSlips(oldValue);
		}
	}

	// Finishes a clone. After the superclass step, each non-null value holder is replaced by its
	// own clone, so copy and source do not share holders, and setting a reference on one no longer
	// changes the other's holder. It then clears the inherited listener, fetch group, session and
	// primary key fields, so the copy carries none of the source's.
	public Object _persistence_post_clone() {
		// The superclass step runs first, so the holder cloning below works on the state it
		// leaves.
		super._persistence_post_clone();
		// A holder that was never created stays null and is created lazily on the copy.
		if (_persistence_export_vh != null) {
			_persistence_export_vh = (WeavedAttributeValueHolderInterface) _persistence_export_vh.clone();
		}

		if (this._persistence_deposit_vh != null) {
			this._persistence_deposit_vh = (WeavedAttributeValueHolderInterface) this._persistence_deposit_vh
					.clone();
		}

		if (this._persistence_cid_vh != null) {
			this._persistence_cid_vh = (WeavedAttributeValueHolderInterface) this._persistence_cid_vh
					.clone();
		}

		if (this._persistence_securityDevice_vh != null) {
			this._persistence_securityDevice_vh = (WeavedAttributeValueHolderInterface) this._persistence_securityDevice_vh
					.clone();
		}

		if (this._persistence_paymentType_vh != null) {
			this._persistence_paymentType_vh = (WeavedAttributeValueHolderInterface) this._persistence_paymentType_vh
					.clone();
		}

		if (this._persistence_address_vh != null) {
			this._persistence_address_vh = (WeavedAttributeValueHolderInterface) this._persistence_address_vh
					.clone();
		}

		if (this._persistence_drawer_vh != null) {
			this._persistence_drawer_vh = (WeavedAttributeValueHolderInterface) this._persistence_drawer_vh
					.clone();
		}

		if (this._persistence_customer_vh != null) {
			this._persistence_customer_vh = (WeavedAttributeValueHolderInterface) this._persistence_customer_vh
					.clone();
		}

		if (this._persistence_register_vh != null) {
			this._persistence_register_vh = (WeavedAttributeValueHolderInterface) this._persistence_register_vh
					.clone();
		}

		// These four inherited fields are cleared only after all holders are cloned. The method
		// then returns this same instance rather than a new object.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;

		return this;
	}

	// Creates a new CashSlip through the constructor below, which, unlike the no-argument
	// constructor, does not set status to NORMAL.
	public Object _persistence_new(PersistenceObject original) {
		return new CashSlip(original);
	}

	// Passes the given object to the superclass constructor only. No field of this class is copied
	// here, so every field keeps its Java default, including a null status.
	public CashSlip(PersistenceObject original) {
		super(original);
	}

	// Looks up a field by name and returns its raw value, without the fetch check and without
	// refreshing a lazy reference from its holder. Primitives come back boxed, for example serial
	// as a Long. Names are matched with ==, so the argument must be the same interned String as
	// the literal, as any string literal or String.intern() result is; an equal string built at
	// runtime, or an unknown name, falls through to super._persistence_get.
	public Object _persistence_get(String attribute) {
		// The order of the tests only affects speed, since each name appears once. A new field
		// needs its own branch here and in _persistence_set.
		if (attribute == "taxSum_1") {
			return taxSum_1;
		}

		if (attribute == "taxTax") {
			return taxTax;
		}

		if (attribute == "sdCode") {
			return sdCode;
		}

		if (attribute == "taxSum_2") {
			return taxSum_2;
		}

		if (attribute == "taxSum_5") {
			return taxSum_5;
		}

		if (attribute == "taxSum_3") {
			return taxSum_3;
		}

		if (attribute == "taxSum_4") {
			return taxSum_4;
		}

		if (attribute == "taxes") {
			return taxes;
		}

		if (attribute == "payTot_2") {
			return payTot_2;
		}

		if (attribute == "payTot_3") {
			return payTot_3;
		}

		if (attribute == "source") {
			return source;
		}

		if (attribute == "payTot_1") {
			return payTot_1;
		}

		if (attribute == "sales") {
			return sales;
		}

		if (attribute == "netSum") {
			return netSum;
		}

		if (attribute == "taxRate_4") {
			return taxRate_4;
		}

		if (attribute == "taxRate_5") {
			return taxRate_5;
		}

		// Primitive fields such as this long are autoboxed on return, so callers receive a Long,
		// never null.
		if (attribute == "timestampEndUnixTime") {
			return timestampEndUnixTime;
		}

		if (attribute == "barcode") {
			return barcode;
		}

		if (attribute == "payed") {
			return payed;
		}

		if (attribute == "taxNet_2") {
			return taxNet_2;
		}

		if (attribute == "taxNet_1") {
			return taxNet_1;
		}

		if (attribute == "taxNet_4") {
			return taxNet_4;
		}

		if (attribute == "taxNet_3") {
			return taxNet_3;
		}

		if (attribute == "taxRate_2") {
			return taxRate_2;
		}

		if (attribute == "taxRate_3") {
			return taxRate_3;
		}

		if (attribute == "taxRate_1") {
			return taxRate_1;
		}

		if (attribute == "weight") {
			return weight;
		}

		if (attribute == "transferState") {
			return transferState;
		}

		if (attribute == "positions") {
			return positions;
		}

		if (attribute == "timestampStartUnixTime") {
			return timestampStartUnixTime;
		}

		if (attribute == "taxNet_5") {
			return taxNet_5;
		}

		if (attribute == "printed") {
			return printed;
		}

		if (attribute == "slips") {
			return slips;
		}

		if (attribute == "payMeth_3") {
			return payMeth_3;
		}

		if (attribute == "claims") {
			return claims;
		}

		if (attribute == "payMeth_2") {
			return payMeth_2;
		}

		if (attribute == "payMeth_1") {
			return payMeth_1;
		}

		if (attribute == "deposit") {
			return deposit;
		}

		if (attribute == "receipt") {
			return receipt;
		}

		if (attribute == "taxTot_5") {
			return taxTot_5;
		}

		if (attribute == "chargeLicences") {
			return chargeLicences;
		}

		if (attribute == "taxTot_3") {
			return taxTot_3;
		}

		if (attribute == "taxTot_4") {
			return taxTot_4;
		}

		if (attribute == "taxTot_1") {
			return taxTot_1;
		}

		if (attribute == "status") {
			return status;
		}

		if (attribute == "taxTot_2") {
			return taxTot_2;
		}

		if (attribute == "cid") {
			return cid;
		}

		if (attribute == "taxIncluded") {
			return taxIncluded;
		}

		if (attribute == "signature") {
			return signature;
		}

		if (attribute == "sdData") {
			return sdData;
		}

		if (attribute == "payments") {
			return payments;
		}

		if (attribute == "securityDevice") {
			return securityDevice;
		}

		if (attribute == "targets") {
			return targets;
		}

		if (attribute == "archiveId") {
			return archiveId;
		}

		if (attribute == "passedon") {
			return passedon;
		}

		if (attribute == "paymentType") {
			return paymentType;
		}

		if (attribute == "total") {
			return total;
		}

		if (attribute == "now") {
			return now;
		}

		if (attribute == "cashier") {
			return cashier;
		}

		if (attribute == "bills") {
			return bills;
		}

		if (attribute == "exported") {
			return exported;
		}

		if (attribute == "taxTax_5") {
			return taxTax_5;
		}

		if (attribute == "taxTax_4") {
			return taxTax_4;
		}

		if (attribute == "taxTax_3") {
			return taxTax_3;
		}

		if (attribute == "address") {
			return address;
		}

		if (attribute == "taxTax_2") {
			return taxTax_2;
		}

		if (attribute == "taxTax_1") {
			return taxTax_1;
		}

		if (attribute == "rebate") {
			return rebate;
		}

		if (attribute == "sdCounter") {
			return sdCounter;
		}

		if (attribute == "drawer") {
			return drawer;
		}

		if (attribute == "vouchers") {
			return vouchers;
		}

		if (attribute == "taxDate") {
			return taxDate;
		}

		if (attribute == "taxNet") {
			return taxNet;
		}

		if (attribute == "currentDay") {
			return currentDay;
		}

		if (attribute == "payRet") {
			return payRet;
		}

		if (attribute == "serial") {
			return serial;
		}

		if (attribute == "sdId") {
			return sdId;
		}

		if (attribute == "customer") {
			return customer;
		}

		if (attribute == "register") {
			return register;
		}

		// The branches from accounting to updcnt read the fields without the this. prefix, which
		// gives the same result.
		if (attribute == "accounting") {
			return accounting;
		}
		if (attribute == "export") {
			return export;
		}
		if (attribute == "extClass") {
			return extClass;
		}
		if (attribute == "postponed") {
			return postponed;
		}
		if (attribute == "score") {
			return score;
		}
		if (attribute == "sdQr") {
			return sdQr;
		}
		if (attribute == "updcnt") {
			return updcnt;
		}
		// Names not listed above, such as fields of BaseUUID, are resolved by the superclass.
		return super._persistence_get(attribute);
	}

	// Assigns a field by name, with no fetch check, no property-change notification and no
	// disposed check. The value is cast to the field's type, so a wrong type throws
	// ClassCastException, and null for a primitive field such as serial or weight throws
	// NullPointerException while unboxing. The same == name matching as in _persistence_get
	// applies.
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "taxSum_1") {
			this.taxSum_1 = (Double) value;
			return;
		}

		if (attribute == "taxTax") {
			this.taxTax = (Double) value;
			return;
		}

		if (attribute == "sdCode") {
			this.sdCode = (String) value;
			return;
		}

		if (attribute == "taxSum_2") {
			this.taxSum_2 = (Double) value;
			return;
		}

		if (attribute == "taxSum_5") {
			this.taxSum_5 = (Double) value;
			return;
		}

		if (attribute == "taxSum_3") {
			this.taxSum_3 = (Double) value;
			return;
		}

		if (attribute == "taxSum_4") {
			this.taxSum_4 = (Double) value;
			return;
		}

		// Collection fields take a raw List, so element types are not checked at this point.
		if (attribute == "taxes") {
			this.taxes = (List) value;
			return;
		}

		if (attribute == "payTot_2") {
			this.payTot_2 = (Double) value;
			return;
		}

		if (attribute == "payTot_3") {
			this.payTot_3 = (Double) value;
			return;
		}

		if (attribute == "source") {
			this.source = (List) value;
			return;
		}

		if (attribute == "payTot_1") {
			this.payTot_1 = (Double) value;
			return;
		}

		if (attribute == "sales") {
			this.sales = (Double) value;
			return;
		}

		if (attribute == "netSum") {
			this.netSum = (Double) value;
			return;
		}

		// Primitive double fields need a Double here; passing an Integer throws ClassCastException
		// rather than being widened.
		if (attribute == "taxRate_4") {
			this.taxRate_4 = (Double) value;
			return;
		}

		if (attribute == "taxRate_5") {
			this.taxRate_5 = (Double) value;
			return;
		}

		if (attribute == "timestampEndUnixTime") {
			this.timestampEndUnixTime = (Long) value;
			return;
		}

		if (attribute == "barcode") {
			this.barcode = (String) value;
			return;
		}

		if (attribute == "payed") {
			this.payed = (Boolean) value;
			return;
		}

		if (attribute == "taxNet_2") {
			this.taxNet_2 = (Double) value;
			return;
		}

		if (attribute == "taxNet_1") {
			this.taxNet_1 = (Double) value;
			return;
		}

		if (attribute == "taxNet_4") {
			this.taxNet_4 = (Double) value;
			return;
		}

		if (attribute == "taxNet_3") {
			this.taxNet_3 = (Double) value;
			return;
		}

		if (attribute == "taxRate_2") {
			this.taxRate_2 = (Double) value;
			return;
		}

		if (attribute == "taxRate_3") {
			this.taxRate_3 = (Double) value;
			return;
		}

		if (attribute == "taxRate_1") {
			this.taxRate_1 = (Double) value;
			return;
		}

		if (attribute == "weight") {
			this.weight = (Double) value;
			return;
		}

		if (attribute == "transferState") {
			this.transferState = (Integer) value;
			return;
		}

		if (attribute == "positions") {
			this.positions = (List) value;
			return;
		}

		if (attribute == "timestampStartUnixTime") {
			this.timestampStartUnixTime = (Long) value;
			return;
		}

		if (attribute == "taxNet_5") {
			this.taxNet_5 = (Double) value;
			return;
		}

		if (attribute == "printed") {
			this.printed = (Boolean) value;
			return;
		}

		if (attribute == "slips") {
			this.slips = (List) value;
			return;
		}

		if (attribute == "payMeth_3") {
			this.payMeth_3 = (String) value;
			return;
		}

		if (attribute == "claims") {
			this.claims = (Double) value;
			return;
		}

		if (attribute == "payMeth_2") {
			this.payMeth_2 = (String) value;
			return;
		}

		if (attribute == "payMeth_1") {
			this.payMeth_1 = (String) value;
			return;
		}

		// For deposit and the other holder-backed references, this writes only the plain field.
		// Once a holder exists, the next _persistence_get_deposit replaces the field with the
		// holder's value.
		if (attribute == "deposit") {
			this.deposit = (CustomerDeposit) value;
			return;
		}

		if (attribute == "receipt") {
			this.receipt = (Integer) value;
			return;
		}

		if (attribute == "taxTot_5") {
			this.taxTot_5 = (Double) value;
			return;
		}

		if (attribute == "chargeLicences") {
			this.chargeLicences = (Boolean) value;
			return;
		}

		if (attribute == "taxTot_3") {
			this.taxTot_3 = (Double) value;
			return;
		}

		if (attribute == "taxTot_4") {
			this.taxTot_4 = (Double) value;
			return;
		}

		if (attribute == "taxTot_1") {
			this.taxTot_1 = (Double) value;
			return;
		}

		// The enum is stored as given. A null status is allowed here and becomes UNDEFINED in
		// getStatusIndex.
		if (attribute == "status") {
			this.status = (CashSlipState) value;
			return;
		}

		if (attribute == "taxTot_2") {
			this.taxTot_2 = (Double) value;
			return;
		}

		if (attribute == "cid") {
			this.cid = (CustomerID) value;
			return;
		}

		if (attribute == "taxIncluded") {
			this.taxIncluded = (Boolean) value;
			return;
		}

		if (attribute == "signature") {
			this.signature = (String) value;
			return;
		}

		if (attribute == "sdData") {
			this.sdData = (String) value;
			return;
		}

		if (attribute == "payments") {
			this.payments = (List) value;
			return;
		}

		if (attribute == "securityDevice") {
			this.securityDevice = (SecurityDeviceInternals) value;
			return;
		}

		if (attribute == "targets") {
			this.targets = (List) value;
			return;
		}

		if (attribute == "archiveId") {
			this.archiveId = (String) value;
			return;
		}

		if (attribute == "passedon") {
			this.passedon = (List) value;
			return;
		}

		if (attribute == "paymentType") {
			this.paymentType = (SlipPaymentType) value;
			return;
		}

		if (attribute == "total") {
			this.total = (Double) value;
			return;
		}

		if (attribute == "now") {
			this.now = (Date) value;
			return;
		}

		if (attribute == "cashier") {
			this.cashier = (String) value;
			return;
		}

		if (attribute == "bills") {
			this.bills = (List) value;
			return;
		}

		if (attribute == "exported") {
			this.exported = (Boolean) value;
			return;
		}

		if (attribute == "taxTax_5") {
			this.taxTax_5 = (Double) value;
			return;
		}

		if (attribute == "taxTax_4") {
			this.taxTax_4 = (Double) value;
			return;
		}

		if (attribute == "taxTax_3") {
			this.taxTax_3 = (Double) value;
			return;
		}

		if (attribute == "address") {
			this.address = (Maddress) value;
			return;
		}

		if (attribute == "taxTax_2") {
			this.taxTax_2 = (Double) value;
			return;
		}

		if (attribute == "taxTax_1") {
			this.taxTax_1 = (Double) value;
			return;
		}

		if (attribute == "rebate") {
			this.rebate = (Double) value;
			return;
		}

		if (attribute == "sdCounter") {
			this.sdCounter = (String) value;
			return;
		}

		if (attribute == "drawer") {
			this.drawer = (CashRegisterDrawers) value;
			return;
		}

		if (attribute == "vouchers") {
			this.vouchers = (List) value;
			return;
		}

		if (attribute == "taxDate") {
			this.taxDate = (Date) value;
			return;
		}

		if (attribute == "taxNet") {
			this.taxNet = (Double) value;
			return;
		}

		if (attribute == "currentDay") {
			this.currentDay = (String) value;
			return;
		}

		if (attribute == "payRet") {
			this.payRet = (Double) value;
			return;
		}

		// Requires a Long. An Integer such as 42 throws ClassCastException, because the cast does
		// not widen.
		if (attribute == "serial") {
			this.serial = (Long) value;
			return;
		}

		if (attribute == "sdId") {
			this.sdId = (String) value;
			return;
		}

		if (attribute == "customer") {
			this.customer = (Mcustomer) value;
			return;
		}

		if (attribute == "register") {
			this.register = (CashRegister) value;
			return;
		}

		if (attribute == "accounting") {
			accounting = (Boolean) value;
			return;
		}
		if (attribute == "export") {
			export = (ExportAccounting) value;
			return;
		}
		if (attribute == "extClass") {
			extClass = (String) value;
			return;
		}
		if (attribute == "postponed") {
			postponed = (Double) value;
			return;
		}
		if (attribute == "score") {
			score = (Integer) value;
			return;
		}
		if (attribute == "sdQr") {
			sdQr = (String) value;
			return;
		}
		if (attribute == "updcnt") {
			updcnt = (Integer) value;
			return;
		}
		// Unknown names are delegated to the superclass, which decides how to handle them.
		super._persistence_set(attribute, value);
	}

	// Pattern for plain fields: the inherited fetch check runs with the attribute name, and then
	// the field is returned as it stands.
	public Double _persistence_get_taxSum_1() {
		this._persistence_checkFetched("taxSum_1");
		return taxSum_1;
	}

	// Pattern for plain setters: the fetch check for writes runs first, then
	// _persistence_propertyChange receives the old and new values, and only then is the field
	// overwritten. Swapping the last two steps would report the new value as the old one.
	public void _persistence_set_taxSum_1(Double taxSum_1) {
		this._persistence_checkFetchedForSet("taxSum_1");
		this._persistence_propertyChange("taxSum_1", this.taxSum_1, taxSum_1);
		this.taxSum_1 = taxSum_1;
	}

	public Double _persistence_get_taxTax() {
		this._persistence_checkFetched("taxTax");
		return taxTax;
	}

	public void _persistence_set_taxTax(Double taxTax) {
		this._persistence_checkFetchedForSet("taxTax");
		this._persistence_propertyChange("taxTax", this.taxTax, taxTax);
		this.taxTax = taxTax;
	}

	public String _persistence_get_sdCode() {
		this._persistence_checkFetched("sdCode");
		return sdCode;
	}

	public void _persistence_set_sdCode(String sdCode) {
		this._persistence_checkFetchedForSet("sdCode");
		this._persistence_propertyChange("sdCode", this.sdCode, sdCode);
		this.sdCode = sdCode;
	}

	public Double _persistence_get_taxSum_2() {
		this._persistence_checkFetched("taxSum_2");
		return taxSum_2;
	}

	public void _persistence_set_taxSum_2(Double taxSum_2) {
		this._persistence_checkFetchedForSet("taxSum_2");
		this._persistence_propertyChange("taxSum_2", this.taxSum_2, taxSum_2);
		this.taxSum_2 = taxSum_2;
	}

	public Double _persistence_get_taxSum_5() {
		this._persistence_checkFetched("taxSum_5");
		return taxSum_5;
	}

	public void _persistence_set_taxSum_5(Double taxSum_5) {
		this._persistence_checkFetchedForSet("taxSum_5");
		this._persistence_propertyChange("taxSum_5", this.taxSum_5, taxSum_5);
		this.taxSum_5 = taxSum_5;
	}

	public Double _persistence_get_taxSum_3() {
		this._persistence_checkFetched("taxSum_3");
		return taxSum_3;
	}

	public void _persistence_set_taxSum_3(Double taxSum_3) {
		this._persistence_checkFetchedForSet("taxSum_3");
		this._persistence_propertyChange("taxSum_3", this.taxSum_3, taxSum_3);
		this.taxSum_3 = taxSum_3;
	}

	public Double _persistence_get_taxSum_4() {
		this._persistence_checkFetched("taxSum_4");
		return taxSum_4;
	}

	public void _persistence_set_taxSum_4(Double taxSum_4) {
		this._persistence_checkFetchedForSet("taxSum_4");
		this._persistence_propertyChange("taxSum_4", this.taxSum_4, taxSum_4);
		this.taxSum_4 = taxSum_4;
	}

	// Collection accessors return the raw field, which may be null. internalGetTaxes is the method
	// that replaces null with an empty list.
	public List _persistence_get_taxes() {
		this._persistence_checkFetched("taxes");
		return taxes;
	}

	// Replaces the whole list reference, as dispose does when it passes null.
	public void _persistence_set_taxes(List taxes) {
		this._persistence_checkFetchedForSet("taxes");
		this._persistence_propertyChange("taxes", this.taxes, taxes);
		this.taxes = taxes;
	}

	public Double _persistence_get_payTot_2() {
		this._persistence_checkFetched("payTot_2");
		return payTot_2;
	}

	public void _persistence_set_payTot_2(Double payTot_2) {
		this._persistence_checkFetchedForSet("payTot_2");
		this._persistence_propertyChange("payTot_2", this.payTot_2, payTot_2);
		this.payTot_2 = payTot_2;
	}

	public Double _persistence_get_payTot_3() {
		this._persistence_checkFetched("payTot_3");
		return payTot_3;
	}

	public void _persistence_set_payTot_3(Double payTot_3) {
		this._persistence_checkFetchedForSet("payTot_3");
		this._persistence_propertyChange("payTot_3", this.payTot_3, payTot_3);
		this.payTot_3 = payTot_3;
	}

	public List _persistence_get_source() {
		this._persistence_checkFetched("source");
		return source;
	}

	public void _persistence_set_source(List source) {
		this._persistence_checkFetchedForSet("source");
		this._persistence_propertyChange("source", this.source, source);
		this.source = source;
	}

	public Double _persistence_get_payTot_1() {
		this._persistence_checkFetched("payTot_1");
		return payTot_1;
	}

	public void _persistence_set_payTot_1(Double payTot_1) {
		this._persistence_checkFetchedForSet("payTot_1");
		this._persistence_propertyChange("payTot_1", this.payTot_1, payTot_1);
		this.payTot_1 = payTot_1;
	}

	public Double _persistence_get_sales() {
		this._persistence_checkFetched("sales");
		return sales;
	}

	public void _persistence_set_sales(Double sales) {
		this._persistence_checkFetchedForSet("sales");
		this._persistence_propertyChange("sales", this.sales, sales);
		this.sales = sales;
	}

	public Double _persistence_get_netSum() {
		this._persistence_checkFetched("netSum");
		return netSum;
	}

	public void _persistence_set_netSum(Double netSum) {
		this._persistence_checkFetchedForSet("netSum");
		this._persistence_propertyChange("netSum", this.netSum, netSum);
		this.netSum = netSum;
	}

	// Returns the primitive directly, so it is never null.
	public double _persistence_get_taxRate_4() {
		this._persistence_checkFetched("taxRate_4");
		return taxRate_4;
	}

	// Primitive values are boxed with new Double so the change hook receives objects for both old
	// and new values.
	public void _persistence_set_taxRate_4(double taxRate_4) {
		this._persistence_checkFetchedForSet("taxRate_4");
		this._persistence_propertyChange("taxRate_4", new Double(this.taxRate_4), new Double(taxRate_4));
		this.taxRate_4 = taxRate_4;
	}

	public double _persistence_get_taxRate_5() {
		this._persistence_checkFetched("taxRate_5");
		return taxRate_5;
	}

	public void _persistence_set_taxRate_5(double taxRate_5) {
		this._persistence_checkFetchedForSet("taxRate_5");
		this._persistence_propertyChange("taxRate_5", new Double(this.taxRate_5), new Double(taxRate_5));
		this.taxRate_5 = taxRate_5;
	}

	public long _persistence_get_timestampEndUnixTime() {
		this._persistence_checkFetched("timestampEndUnixTime");
		return timestampEndUnixTime;
	}

	// The long values are boxed as Long objects for the change hook.
	public void _persistence_set_timestampEndUnixTime(long timestampEndUnixTime) {
		this._persistence_checkFetchedForSet("timestampEndUnixTime");
		this._persistence_propertyChange("timestampEndUnixTime", new Long(this.timestampEndUnixTime),
				new Long(timestampEndUnixTime));
		this.timestampEndUnixTime = timestampEndUnixTime;
	}

	public String _persistence_get_barcode() {
		this._persistence_checkFetched("barcode");
		return barcode;
	}

	public void _persistence_set_barcode(String barcode) {
		this._persistence_checkFetchedForSet("barcode");
		this._persistence_propertyChange("barcode", this.barcode, barcode);
		this.barcode = barcode;
	}

	public boolean _persistence_get_payed() {
		this._persistence_checkFetched("payed");
		return payed;
	}

	// Booleans are boxed as Boolean objects for the change hook.
	public void _persistence_set_payed(boolean payed) {
		this._persistence_checkFetchedForSet("payed");
		this._persistence_propertyChange("payed", new Boolean(this.payed), new Boolean(payed));
		this.payed = payed;
	}

	public Double _persistence_get_taxNet_2() {
		this._persistence_checkFetched("taxNet_2");
		return taxNet_2;
	}

	public void _persistence_set_taxNet_2(Double taxNet_2) {
		this._persistence_checkFetchedForSet("taxNet_2");
		this._persistence_propertyChange("taxNet_2", this.taxNet_2, taxNet_2);
		this.taxNet_2 = taxNet_2;
	}

	public Double _persistence_get_taxNet_1() {
		this._persistence_checkFetched("taxNet_1");
		return taxNet_1;
	}

	public void _persistence_set_taxNet_1(Double taxNet_1) {
		this._persistence_checkFetchedForSet("taxNet_1");
		this._persistence_propertyChange("taxNet_1", this.taxNet_1, taxNet_1);
		this.taxNet_1 = taxNet_1;
	}

	public Double _persistence_get_taxNet_4() {
		this._persistence_checkFetched("taxNet_4");
		return taxNet_4;
	}

	public void _persistence_set_taxNet_4(Double taxNet_4) {
		this._persistence_checkFetchedForSet("taxNet_4");
		this._persistence_propertyChange("taxNet_4", this.taxNet_4, taxNet_4);
		this.taxNet_4 = taxNet_4;
	}

	public Double _persistence_get_taxNet_3() {
		this._persistence_checkFetched("taxNet_3");
		return taxNet_3;
	}

	public void _persistence_set_taxNet_3(Double taxNet_3) {
		this._persistence_checkFetchedForSet("taxNet_3");
		this._persistence_propertyChange("taxNet_3", this.taxNet_3, taxNet_3);
		this.taxNet_3 = taxNet_3;
	}

	public double _persistence_get_taxRate_2() {
		this._persistence_checkFetched("taxRate_2");
		return taxRate_2;
	}

	public void _persistence_set_taxRate_2(double taxRate_2) {
		this._persistence_checkFetchedForSet("taxRate_2");
		this._persistence_propertyChange("taxRate_2", new Double(this.taxRate_2), new Double(taxRate_2));
		this.taxRate_2 = taxRate_2;
	}

	public double _persistence_get_taxRate_3() {
		this._persistence_checkFetched("taxRate_3");
		return taxRate_3;
	}

	public void _persistence_set_taxRate_3(double taxRate_3) {
		this._persistence_checkFetchedForSet("taxRate_3");
		this._persistence_propertyChange("taxRate_3", new Double(this.taxRate_3), new Double(taxRate_3));
		this.taxRate_3 = taxRate_3;
	}

	public double _persistence_get_taxRate_1() {
		this._persistence_checkFetched("taxRate_1");
		return taxRate_1;
	}

	public void _persistence_set_taxRate_1(double taxRate_1) {
		this._persistence_checkFetchedForSet("taxRate_1");
		this._persistence_propertyChange("taxRate_1", new Double(this.taxRate_1), new Double(taxRate_1));
		this.taxRate_1 = taxRate_1;
	}

	public double _persistence_get_weight() {
		this._persistence_checkFetched("weight");
		return weight;
	}

	public void _persistence_set_weight(double weight) {
		this._persistence_checkFetchedForSet("weight");
		this._persistence_propertyChange("weight", new Double(this.weight), new Double(weight));
		this.weight = weight;
	}

	public int _persistence_get_transferState() {
		this._persistence_checkFetched("transferState");
		return transferState;
	}

	// Ints are boxed as Integer objects for the change hook.
	public void _persistence_set_transferState(int transferState) {
		this._persistence_checkFetchedForSet("transferState");
		this._persistence_propertyChange("transferState", new Integer(this.transferState),
				new Integer(transferState));
		this.transferState = transferState;
	}

	// dispose reads this accessor to decide whether there are positions to release.
	public List _persistence_get_positions() {
		this._persistence_checkFetched("positions");
		return positions;
	}

	public void _persistence_set_positions(List positions) {
		this._persistence_checkFetchedForSet("positions");
		this._persistence_propertyChange("positions", this.positions, positions);
		this.positions = positions;
	}

	public long _persistence_get_timestampStartUnixTime() {
		this._persistence_checkFetched("timestampStartUnixTime");
		return timestampStartUnixTime;
	}

	public void _persistence_set_timestampStartUnixTime(long timestampStartUnixTime) {
		this._persistence_checkFetchedForSet("timestampStartUnixTime");
		this._persistence_propertyChange("timestampStartUnixTime", new Long(this.timestampStartUnixTime),
				new Long(timestampStartUnixTime));
		this.timestampStartUnixTime = timestampStartUnixTime;
	}

	public Double _persistence_get_taxNet_5() {
		this._persistence_checkFetched("taxNet_5");
		return taxNet_5;
	}

	public void _persistence_set_taxNet_5(Double taxNet_5) {
		this._persistence_checkFetchedForSet("taxNet_5");
		this._persistence_propertyChange("taxNet_5", this.taxNet_5, taxNet_5);
		this.taxNet_5 = taxNet_5;
	}

	public boolean _persistence_get_printed() {
		this._persistence_checkFetched("printed");
		return printed;
	}

	public void _persistence_set_printed(boolean printed) {
		this._persistence_checkFetchedForSet("printed");
		this._persistence_propertyChange("printed", new Boolean(this.printed), new Boolean(printed));
		this.printed = printed;
	}

	public List _persistence_get_slips() {
		this._persistence_checkFetched("slips");
		return slips;
	}

	public void _persistence_set_slips(List slips) {
		this._persistence_checkFetchedForSet("slips");
		this._persistence_propertyChange("slips", this.slips, slips);
		this.slips = slips;
	}

	public String _persistence_get_payMeth_3() {
		this._persistence_checkFetched("payMeth_3");
		return payMeth_3;
	}

	public void _persistence_set_payMeth_3(String payMeth_3) {
		this._persistence_checkFetchedForSet("payMeth_3");
		this._persistence_propertyChange("payMeth_3", this.payMeth_3, payMeth_3);
		this.payMeth_3 = payMeth_3;
	}

	public Double _persistence_get_claims() {
		this._persistence_checkFetched("claims");
		return claims;
	}

	public void _persistence_set_claims(Double claims) {
		this._persistence_checkFetchedForSet("claims");
		this._persistence_propertyChange("claims", this.claims, claims);
		this.claims = claims;
	}

	public String _persistence_get_payMeth_2() {
		this._persistence_checkFetched("payMeth_2");
		return payMeth_2;
	}

	public void _persistence_set_payMeth_2(String payMeth_2) {
		this._persistence_checkFetchedForSet("payMeth_2");
		this._persistence_propertyChange("payMeth_2", this.payMeth_2, payMeth_2);
		this.payMeth_2 = payMeth_2;
	}

	public String _persistence_get_payMeth_1() {
		this._persistence_checkFetched("payMeth_1");
		return payMeth_1;
	}

	public void _persistence_set_payMeth_1(String payMeth_1) {
		this._persistence_checkFetchedForSet("payMeth_1");
		this._persistence_propertyChange("payMeth_1", this.payMeth_1, payMeth_1);
		this.payMeth_1 = payMeth_1;
	}

	// Creates the holder on first need, wrapping whatever the deposit field holds at that moment,
	// and flags it with setIsNewlyWeavedValueHolder(true). That flag is what makes
	// _persistence_get_deposit_vh resynchronise the holder on its next call. An existing holder is
	// never replaced here.
	protected void _persistence_initialize_deposit_vh() {
		if (_persistence_deposit_vh == null) {
			_persistence_deposit_vh = new ValueHolder(deposit);
			_persistence_deposit_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Ensures the holder exists. When the holder is coordinated with the property or carries the
	// new-holder flag, it reads deposit through _persistence_get_deposit and calls the setter if
	// that object differs by reference from the holder's value; the setter writes both the field
	// and the holder. The holder itself is returned, not its value.
	public WeavedAttributeValueHolderInterface _persistence_get_deposit_vh() {
		_persistence_initialize_deposit_vh();
		if ((_persistence_deposit_vh.isCoordinatedWithProperty() || _persistence_deposit_vh
				.isNewlyWeavedValueHolder())) {
			CustomerDeposit deposit = _persistence_get_deposit();
			if (deposit != _persistence_deposit_vh.getValue()) {
				_persistence_set_deposit(deposit);
			}
		}
		return _persistence_deposit_vh;
	}

	// Installs a holder supplied from outside. If the holder is instantiated, its value is copied
	// into the field through the setter when different; otherwise the field is cleared to null, so
	// no stale object remains, and the next _persistence_get_deposit reads from the new holder.
	public void _persistence_set_deposit_vh(WeavedAttributeValueHolderInterface deposit_vh) {
		// Assigned before the comparison, so _persistence_get_deposit below already reads from the
		// new holder.
		this._persistence_deposit_vh = deposit_vh;
		if (deposit_vh.isInstantiated()) {
			CustomerDeposit deposit = _persistence_get_deposit();
			Object value = deposit_vh.getValue();
			if (deposit != value) {
				_persistence_set_deposit((CustomerDeposit) value);
			}
		} else {
			// Writes the field directly, without the change hook, because the holder still carries
			// the real value.
			this.deposit = null;
		}
	}

	// The holder is the source of truth: each call overwrites the field with the holder's value,
	// so the field only caches it. With a holder created by _persistence_initialize_deposit_vh,
	// that value is the field's own earlier content.
	public CustomerDeposit _persistence_get_deposit() {
		this._persistence_checkFetched("deposit");
		_persistence_initialize_deposit_vh();
		// The cast assumes the holder contains a CustomerDeposit or null. Anything else throws
		// ClassCastException here.
		this.deposit = (CustomerDeposit) this._persistence_deposit_vh.getValue();
		return this.deposit;
	}

	// Refreshes the field from the holder before reporting the change, so the old value passed to
	// the hook is the holder's current one even if the field was stale. It then stores the new
	// deposit in both the field and the holder.
	public void _persistence_set_deposit(CustomerDeposit deposit) {
		this._persistence_checkFetchedForSet("deposit");
		_persistence_initialize_deposit_vh();
		// Without this refresh, a value assigned through _persistence_set("deposit", ...) would be
		// reported as the old value instead of the holder's.
		this.deposit = (CustomerDeposit) this._persistence_deposit_vh.getValue();
		this._persistence_propertyChange("deposit", this.deposit, deposit);
		this.deposit = deposit;
		// Keeping the holder in step is what makes the next getter, which reads from the holder,
		// return this deposit.
		this._persistence_deposit_vh.setValue(deposit);
	}

	public int _persistence_get_receipt() {
		this._persistence_checkFetched("receipt");
		return receipt;
	}

	public void _persistence_set_receipt(int receipt) {
		this._persistence_checkFetchedForSet("receipt");
		this._persistence_propertyChange("receipt", new Integer(this.receipt), new Integer(receipt));
		this.receipt = receipt;
	}

	public Double _persistence_get_taxTot_5() {
		this._persistence_checkFetched("taxTot_5");
		return taxTot_5;
	}

	public void _persistence_set_taxTot_5(Double taxTot_5) {
		this._persistence_checkFetchedForSet("taxTot_5");
		this._persistence_propertyChange("taxTot_5", this.taxTot_5, taxTot_5);
		this.taxTot_5 = taxTot_5;
	}

	public boolean _persistence_get_chargeLicences() {
		this._persistence_checkFetched("chargeLicences");
		return chargeLicences;
	}

	public void _persistence_set_chargeLicences(boolean chargeLicences) {
		this._persistence_checkFetchedForSet("chargeLicences");
		this._persistence_propertyChange("chargeLicences", new Boolean(this.chargeLicences),
				new Boolean(chargeLicences));
		this.chargeLicences = chargeLicences;
	}

	public Double _persistence_get_taxTot_3() {
		this._persistence_checkFetched("taxTot_3");
		return taxTot_3;
	}

	public void _persistence_set_taxTot_3(Double taxTot_3) {
		this._persistence_checkFetchedForSet("taxTot_3");
		this._persistence_propertyChange("taxTot_3", this.taxTot_3, taxTot_3);
		this.taxTot_3 = taxTot_3;
	}

	public Double _persistence_get_taxTot_4() {
		this._persistence_checkFetched("taxTot_4");
		return taxTot_4;
	}

	public void _persistence_set_taxTot_4(Double taxTot_4) {
		this._persistence_checkFetchedForSet("taxTot_4");
		this._persistence_propertyChange("taxTot_4", this.taxTot_4, taxTot_4);
		this.taxTot_4 = taxTot_4;
	}

	public Double _persistence_get_taxTot_1() {
		this._persistence_checkFetched("taxTot_1");
		return taxTot_1;
	}

	public void _persistence_set_taxTot_1(Double taxTot_1) {
		this._persistence_checkFetchedForSet("taxTot_1");
		this._persistence_propertyChange("taxTot_1", this.taxTot_1, taxTot_1);
		this.taxTot_1 = taxTot_1;
	}

	// Plain field access. There is no holder because status is a column, not a reference.
	public CashSlipState _persistence_get_status() {
		this._persistence_checkFetched("status");
		return status;
	}

	// Passes the old and new enum constants to the hook before overwriting the field.
	public void _persistence_set_status(CashSlipState status) {
		this._persistence_checkFetchedForSet("status");
		this._persistence_propertyChange("status", this.status, status);
		this.status = status;
	}

	public Double _persistence_get_taxTot_2() {
		this._persistence_checkFetched("taxTot_2");
		return taxTot_2;
	}

	public void _persistence_set_taxTot_2(Double taxTot_2) {
		this._persistence_checkFetchedForSet("taxTot_2");
		this._persistence_propertyChange("taxTot_2", this.taxTot_2, taxTot_2);
		this.taxTot_2 = taxTot_2;
	}

	// Same holder scheme as deposit, applied to the CustomerID reference.
	protected void _persistence_initialize_cid_vh() {
		if (_persistence_cid_vh == null) {
			_persistence_cid_vh = new ValueHolder(cid);
			_persistence_cid_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Resynchronises the cid holder under the same coordination or new-holder conditions as the
	// deposit version.
	public WeavedAttributeValueHolderInterface _persistence_get_cid_vh() {
		_persistence_initialize_cid_vh();
		if ((_persistence_cid_vh.isCoordinatedWithProperty() || _persistence_cid_vh.isNewlyWeavedValueHolder())) {
			CustomerID cid = _persistence_get_cid();
			if (cid != _persistence_cid_vh.getValue()) {
				_persistence_set_cid(cid);
			}
		}
		return _persistence_cid_vh;
	}

	// If the incoming holder is not instantiated, the field is cleared, and the next read goes to
	// that holder.
	public void _persistence_set_cid_vh(WeavedAttributeValueHolderInterface cid_vh) {
		this._persistence_cid_vh = cid_vh;
		if (cid_vh.isInstantiated()) {
			CustomerID cid = _persistence_get_cid();
			Object value = cid_vh.getValue();
			if (cid != value) {
				_persistence_set_cid((CustomerID) value);
			}
		} else {
			this.cid = null;
		}
	}

	// Overwrites the cid field from its holder on every read.
	public CustomerID _persistence_get_cid() {
		this._persistence_checkFetched("cid");
		_persistence_initialize_cid_vh();
		this.cid = (CustomerID) this._persistence_cid_vh.getValue();
		return this.cid;
	}

	// Refreshes from the holder, reports the change, then writes both the field and the holder, in
	// that order.
	public void _persistence_set_cid(CustomerID cid) {
		this._persistence_checkFetchedForSet("cid");
		_persistence_initialize_cid_vh();
		this.cid = (CustomerID) this._persistence_cid_vh.getValue();
		this._persistence_propertyChange("cid", this.cid, cid);
		this.cid = cid;
		this._persistence_cid_vh.setValue(cid);
	}

	public boolean _persistence_get_taxIncluded() {
		this._persistence_checkFetched("taxIncluded");
		return taxIncluded;
	}

	public void _persistence_set_taxIncluded(boolean taxIncluded) {
		this._persistence_checkFetchedForSet("taxIncluded");
		this._persistence_propertyChange("taxIncluded", new Boolean(this.taxIncluded),
				new Boolean(taxIncluded));
		this.taxIncluded = taxIncluded;
	}

	public String _persistence_get_signature() {
		this._persistence_checkFetched("signature");
		return signature;
	}

	public void _persistence_set_signature(String signature) {
		this._persistence_checkFetchedForSet("signature");
		this._persistence_propertyChange("signature", this.signature, signature);
		this.signature = signature;
	}

	public String _persistence_get_sdData() {
		this._persistence_checkFetched("sdData");
		return sdData;
	}

	public void _persistence_set_sdData(String sdData) {
		this._persistence_checkFetchedForSet("sdData");
		this._persistence_propertyChange("sdData", this.sdData, sdData);
		this.sdData = sdData;
	}

	public List _persistence_get_payments() {
		this._persistence_checkFetched("payments");
		return payments;
	}

	public void _persistence_set_payments(List payments) {
		this._persistence_checkFetchedForSet("payments");
		this._persistence_propertyChange("payments", this.payments, payments);
		this.payments = payments;
	}

	// Same holder scheme for the security device reference.
	protected void _persistence_initialize_securityDevice_vh() {
		if (_persistence_securityDevice_vh == null) {
			_persistence_securityDevice_vh = new ValueHolder(securityDevice);
			_persistence_securityDevice_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_securityDevice_vh() {
		_persistence_initialize_securityDevice_vh();
		if ((_persistence_securityDevice_vh.isCoordinatedWithProperty() || _persistence_securityDevice_vh
				.isNewlyWeavedValueHolder())) {
			SecurityDeviceInternals securityDevice = _persistence_get_securityDevice();
			if (securityDevice != _persistence_securityDevice_vh.getValue()) {
				_persistence_set_securityDevice(securityDevice);
			}
		}
		return _persistence_securityDevice_vh;
	}

	// Installs the security-device holder and then copies or clears the field, exactly as
	// _persistence_set_deposit_vh does.
	public void _persistence_set_securityDevice_vh(WeavedAttributeValueHolderInterface securityDevice_vh) {
		this._persistence_securityDevice_vh = securityDevice_vh;
		if (securityDevice_vh.isInstantiated()) {
			SecurityDeviceInternals securityDevice = _persistence_get_securityDevice();
			Object value = securityDevice_vh.getValue();
			if (securityDevice != value) {
				_persistence_set_securityDevice(
						(SecurityDeviceInternals) value);
			}
		} else {
			this.securityDevice = null;
		}
	}

	// Reads through the holder, replacing the field each time.
	public SecurityDeviceInternals _persistence_get_securityDevice() {
		this._persistence_checkFetched("securityDevice");
		_persistence_initialize_securityDevice_vh();
		this.securityDevice = (SecurityDeviceInternals) this._persistence_securityDevice_vh
				.getValue();
		return this.securityDevice;
	}

	// Same refresh, report, write sequence as the other references.
	public void _persistence_set_securityDevice(SecurityDeviceInternals securityDevice) {
		this._persistence_checkFetchedForSet("securityDevice");
		_persistence_initialize_securityDevice_vh();
		this.securityDevice = (SecurityDeviceInternals) this._persistence_securityDevice_vh.getValue();
		this._persistence_propertyChange("securityDevice", this.securityDevice, securityDevice);
		this.securityDevice = securityDevice;
		this._persistence_securityDevice_vh.setValue(securityDevice);
	}

	public List _persistence_get_targets() {
		this._persistence_checkFetched("targets");
		return targets;
	}

	public void _persistence_set_targets(List targets) {
		this._persistence_checkFetchedForSet("targets");
		this._persistence_propertyChange("targets", this.targets, targets);
		this.targets = targets;
	}

	public String _persistence_get_archiveId() {
		this._persistence_checkFetched("archiveId");
		return archiveId;
	}

	public void _persistence_set_archiveId(String archiveId) {
		this._persistence_checkFetchedForSet("archiveId");
		this._persistence_propertyChange("archiveId", this.archiveId, archiveId);
		this.archiveId = archiveId;
	}

	public List _persistence_get_passedon() {
		this._persistence_checkFetched("passedon");
		return passedon;
	}

	public void _persistence_set_passedon(List passedon) {
		this._persistence_checkFetchedForSet("passedon");
		this._persistence_propertyChange("passedon", this.passedon, passedon);
		this.passedon = passedon;
	}

	// Same holder scheme for paymentType. prePersistUpdate reads it through
	// _persistence_get_paymentType, so the barcode format comes from the holder's value.
	protected void _persistence_initialize_paymentType_vh() {
		if (_persistence_paymentType_vh == null) {
			_persistence_paymentType_vh = new ValueHolder(paymentType);
			_persistence_paymentType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_paymentType_vh() {
		_persistence_initialize_paymentType_vh();
		if ((_persistence_paymentType_vh.isCoordinatedWithProperty() || _persistence_paymentType_vh
				.isNewlyWeavedValueHolder())) {
			SlipPaymentType paymentType = _persistence_get_paymentType();
			if (paymentType != _persistence_paymentType_vh.getValue()) {
				_persistence_set_paymentType(paymentType);
			}
		}
		return _persistence_paymentType_vh;
	}

	public void _persistence_set_paymentType_vh(WeavedAttributeValueHolderInterface paymentType_vh) {
		this._persistence_paymentType_vh = paymentType_vh;
		if (paymentType_vh.isInstantiated()) {
			SlipPaymentType paymentType = _persistence_get_paymentType();
			Object value = paymentType_vh.getValue();
			if (paymentType != value) {
				_persistence_set_paymentType((SlipPaymentType) value);
			}
		} else {
			this.paymentType = null;
		}
	}

	// The field is refreshed from the holder here, and that is the value prePersistUpdate checks
	// for a barcode format.
	public SlipPaymentType _persistence_get_paymentType() {
		this._persistence_checkFetched("paymentType");
		_persistence_initialize_paymentType_vh();
		this.paymentType = (SlipPaymentType) this._persistence_paymentType_vh.getValue();
		return this.paymentType;
	}

	// Writes both the field and the holder, so the next flush sees the new format at once.
	public void _persistence_set_paymentType(SlipPaymentType paymentType) {
		this._persistence_checkFetchedForSet("paymentType");
		_persistence_initialize_paymentType_vh();
		this.paymentType = (SlipPaymentType) this._persistence_paymentType_vh.getValue();
		this._persistence_propertyChange("paymentType", this.paymentType, paymentType);
		this.paymentType = paymentType;
		this._persistence_paymentType_vh.setValue(paymentType);
	}

	// Plain boxed field with the standard fetch check.
	public Double _persistence_get_total() {
		this._persistence_checkFetched("total");
		return total;
	}

	public void _persistence_set_total(Double total) {
		this._persistence_checkFetchedForSet("total");
		this._persistence_propertyChange("total", this.total, total);
		this.total = total;
	}

	public Date _persistence_get_now() {
		this._persistence_checkFetched("now");
		return now;
	}

	public void _persistence_set_now(Date now) {
		this._persistence_checkFetchedForSet("now");
		this._persistence_propertyChange("now", this.now, now);
		this.now = now;
	}

	public String _persistence_get_cashier() {
		this._persistence_checkFetched("cashier");
		return cashier;
	}

	public void _persistence_set_cashier(String cashier) {
		this._persistence_checkFetchedForSet("cashier");
		this._persistence_propertyChange("cashier", this.cashier, cashier);
		this.cashier = cashier;
	}

	public List _persistence_get_bills() {
		this._persistence_checkFetched("bills");
		return bills;
	}

	public void _persistence_set_bills(List bills) {
		this._persistence_checkFetchedForSet("bills");
		this._persistence_propertyChange("bills", this.bills, bills);
		this.bills = bills;
	}

	public boolean _persistence_get_exported() {
		this._persistence_checkFetched("exported");
		return exported;
	}

	public void _persistence_set_exported(boolean exported) {
		this._persistence_checkFetchedForSet("exported");
		this._persistence_propertyChange("exported", new Boolean(this.exported), new Boolean(exported));
		this.exported = exported;
	}

	public Double _persistence_get_taxTax_5() {
		this._persistence_checkFetched("taxTax_5");
		return taxTax_5;
	}

	public void _persistence_set_taxTax_5(Double taxTax_5) {
		this._persistence_checkFetchedForSet("taxTax_5");
		this._persistence_propertyChange("taxTax_5", this.taxTax_5, taxTax_5);
		this.taxTax_5 = taxTax_5;
	}

	public Double _persistence_get_taxTax_4() {
		this._persistence_checkFetched("taxTax_4");
		return taxTax_4;
	}

	public void _persistence_set_taxTax_4(Double taxTax_4) {
		this._persistence_checkFetchedForSet("taxTax_4");
		this._persistence_propertyChange("taxTax_4", this.taxTax_4, taxTax_4);
		this.taxTax_4 = taxTax_4;
	}

	public Double _persistence_get_taxTax_3() {
		this._persistence_checkFetched("taxTax_3");
		return taxTax_3;
	}

	public void _persistence_set_taxTax_3(Double taxTax_3) {
		this._persistence_checkFetchedForSet("taxTax_3");
		this._persistence_propertyChange("taxTax_3", this.taxTax_3, taxTax_3);
		this.taxTax_3 = taxTax_3;
	}

	// Same holder scheme for the address reference.
	protected void _persistence_initialize_address_vh() {
		if (_persistence_address_vh == null) {
			_persistence_address_vh = new ValueHolder(address);
			_persistence_address_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_address_vh() {
		_persistence_initialize_address_vh();
		if ((_persistence_address_vh.isCoordinatedWithProperty() || _persistence_address_vh
				.isNewlyWeavedValueHolder())) {
			Maddress address = _persistence_get_address();
			if (address != _persistence_address_vh.getValue()) {
				_persistence_set_address(address);
			}
		}
		return _persistence_address_vh;
	}

	public void _persistence_set_address_vh(WeavedAttributeValueHolderInterface address_vh) {
		this._persistence_address_vh = address_vh;
		if (address_vh.isInstantiated()) {
			Maddress address = _persistence_get_address();
			Object value = address_vh.getValue();
			if (address != value) {
				_persistence_set_address((Maddress) value);
			}
		} else {
			this.address = null;
		}
	}

	public Maddress _persistence_get_address() {
		this._persistence_checkFetched("address");
		_persistence_initialize_address_vh();
		this.address = (Maddress) this._persistence_address_vh.getValue();
		return this.address;
	}

	// Same refresh, report, write sequence as the other references.
	public void _persistence_set_address(Maddress address) {
		this._persistence_checkFetchedForSet("address");
		_persistence_initialize_address_vh();
		this.address = (Maddress) this._persistence_address_vh.getValue();
		this._persistence_propertyChange("address", this.address, address);
		this.address = address;
		this._persistence_address_vh.setValue(address);
	}

	public Double _persistence_get_taxTax_2() {
		this._persistence_checkFetched("taxTax_2");
		return taxTax_2;
	}

	public void _persistence_set_taxTax_2(Double taxTax_2) {
		this._persistence_checkFetchedForSet("taxTax_2");
		this._persistence_propertyChange("taxTax_2", this.taxTax_2, taxTax_2);
		this.taxTax_2 = taxTax_2;
	}

	public Double _persistence_get_taxTax_1() {
		this._persistence_checkFetched("taxTax_1");
		return taxTax_1;
	}

	public void _persistence_set_taxTax_1(Double taxTax_1) {
		this._persistence_checkFetchedForSet("taxTax_1");
		this._persistence_propertyChange("taxTax_1", this.taxTax_1, taxTax_1);
		this.taxTax_1 = taxTax_1;
	}

	public Double _persistence_get_rebate() {
		this._persistence_checkFetched("rebate");
		return rebate;
	}

	public void _persistence_set_rebate(Double rebate) {
		this._persistence_checkFetchedForSet("rebate");
		this._persistence_propertyChange("rebate", this.rebate, rebate);
		this.rebate = rebate;
	}

	public String _persistence_get_sdCounter() {
		this._persistence_checkFetched("sdCounter");
		return sdCounter;
	}

	public void _persistence_set_sdCounter(String sdCounter) {
		this._persistence_checkFetchedForSet("sdCounter");
		this._persistence_propertyChange("sdCounter", this.sdCounter, sdCounter);
		this.sdCounter = sdCounter;
	}

	// Same holder scheme for the drawer reference.
	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		if ((_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh
				.isNewlyWeavedValueHolder())) {
			CashRegisterDrawers drawer = _persistence_get_drawer();
			if (drawer != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(drawer);
			}
		}
		return _persistence_drawer_vh;
	}

	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface drawer_vh) {
		this._persistence_drawer_vh = drawer_vh;
		if (drawer_vh.isInstantiated()) {
			CashRegisterDrawers drawer = _persistence_get_drawer();
			Object value = drawer_vh.getValue();
			if (drawer != value) {
				_persistence_set_drawer((CashRegisterDrawers) value);
			}
		} else {
			this.drawer = null;
		}
	}

	public CashRegisterDrawers _persistence_get_drawer() {
		this._persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashRegisterDrawers) this._persistence_drawer_vh.getValue();
		return this.drawer;
	}

	// Same refresh, report, write sequence as the other references.
	public void _persistence_set_drawer(CashRegisterDrawers drawer) {
		this._persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashRegisterDrawers) this._persistence_drawer_vh.getValue();
		this._persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		this._persistence_drawer_vh.setValue(drawer);
	}

	public List _persistence_get_vouchers() {
		this._persistence_checkFetched("vouchers");
		return vouchers;
	}

	public void _persistence_set_vouchers(List vouchers) {
		this._persistence_checkFetchedForSet("vouchers");
		this._persistence_propertyChange("vouchers", this.vouchers, vouchers);
		this.vouchers = vouchers;
	}

	public Date _persistence_get_taxDate() {
		this._persistence_checkFetched("taxDate");
		return taxDate;
	}

	public void _persistence_set_taxDate(Date taxDate) {
		this._persistence_checkFetchedForSet("taxDate");
		this._persistence_propertyChange("taxDate", this.taxDate, taxDate);
		this.taxDate = taxDate;
	}

	public Double _persistence_get_taxNet() {
		this._persistence_checkFetched("taxNet");
		return taxNet;
	}

	public void _persistence_set_taxNet(Double taxNet) {
		this._persistence_checkFetchedForSet("taxNet");
		this._persistence_propertyChange("taxNet", this.taxNet, taxNet);
		this.taxNet = taxNet;
	}

	public String _persistence_get_currentDay() {
		this._persistence_checkFetched("currentDay");
		return currentDay;
	}

	public void _persistence_set_currentDay(String currentDay) {
		this._persistence_checkFetchedForSet("currentDay");
		this._persistence_propertyChange("currentDay", this.currentDay, currentDay);
		this.currentDay = currentDay;
	}

	public Double _persistence_get_payRet() {
		this._persistence_checkFetched("payRet");
		return payRet;
	}

	public void _persistence_set_payRet(Double payRet) {
		this._persistence_checkFetchedForSet("payRet");
		this._persistence_propertyChange("payRet", this.payRet, payRet);
		this.payRet = payRet;
	}

	// prePersistUpdate tests this value against 0 before building a barcode.
	public long _persistence_get_serial() {
		this._persistence_checkFetched("serial");
		return serial;
	}

	// Boxes both serials as Long objects for the change hook.
	public void _persistence_set_serial(long serial) {
		this._persistence_checkFetchedForSet("serial");
		this._persistence_propertyChange("serial", new Long(this.serial), new Long(serial));
		this.serial = serial;
	}

	public String _persistence_get_sdId() {
		this._persistence_checkFetched("sdId");
		return sdId;
	}

	public void _persistence_set_sdId(String sdId) {
		this._persistence_checkFetchedForSet("sdId");
		this._persistence_propertyChange("sdId", this.sdId, sdId);
		this.sdId = sdId;
	}

	// Same holder scheme for the customer reference that setCustomer keeps in step with the
	// customer's slip list.
	protected void _persistence_initialize_customer_vh() {
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		if ((_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh
				.isNewlyWeavedValueHolder())) {
			Mcustomer customer = _persistence_get_customer();
			if (customer != _persistence_customer_vh.getValue()) {
				_persistence_set_customer(customer);
			}
		}
		return _persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface customer_vh) {
		this._persistence_customer_vh = customer_vh;
		if (customer_vh.isInstantiated()) {
			Mcustomer customer = _persistence_get_customer();
			Object value = customer_vh.getValue();
			if (customer != value) {
				_persistence_set_customer((Mcustomer) value);
			}
		} else {
			this.customer = null;
		}
	}

	// getCustomer and setCustomer both read through here, so the customer whose list is edited is
	// always the holder's current value.
	public Mcustomer _persistence_get_customer() {
		this._persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		return this.customer;
	}

	// Changes only this side; the list maintenance lives in setCustomer.
	public void _persistence_set_customer(Mcustomer customer) {
		this._persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		this.customer = (Mcustomer) this._persistence_customer_vh.getValue();
		this._persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		this._persistence_customer_vh.setValue(customer);
	}

	// Same holder scheme for register. prePersistUpdate reads the register through the getter
	// below, so its num and store come from the holder's value.
	protected void _persistence_initialize_register_vh() {
		if (_persistence_register_vh == null) {
			_persistence_register_vh = new ValueHolder(register);
			_persistence_register_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_register_vh() {
		_persistence_initialize_register_vh();
		if ((_persistence_register_vh.isCoordinatedWithProperty() || _persistence_register_vh
				.isNewlyWeavedValueHolder())) {
			CashRegister register = _persistence_get_register();
			if (register != _persistence_register_vh.getValue()) {
				_persistence_set_register(register);
			}
		}
		return _persistence_register_vh;
	}

	public void _persistence_set_register_vh(WeavedAttributeValueHolderInterface register_vh) {
		this._persistence_register_vh = register_vh;
		if (register_vh.isInstantiated()) {
			CashRegister register = _persistence_get_register();
			Object value = register_vh.getValue();
			if (register != value) {
				_persistence_set_register((CashRegister) value);
			}
		} else {
			this.register = null;
		}
	}

	// Each call replaces the register field with the holder's value before returning it.
	public CashRegister _persistence_get_register() {
		this._persistence_checkFetched("register");
		_persistence_initialize_register_vh();
		this.register = (CashRegister) this._persistence_register_vh.getValue();
		return this.register;
	}

	// Same refresh, report, write sequence as the other references.
	public void _persistence_set_register(CashRegister register) {
		this._persistence_checkFetchedForSet("register");
		_persistence_initialize_register_vh();
		this.register = (CashRegister) this._persistence_register_vh.getValue();
		this._persistence_propertyChange("register", this.register, register);
		this.register = register;
		this._persistence_register_vh.setValue(register);
	}

	// The accessors from here on omit the this. prefix but keep the same sequence of steps as the
	// ones above.
	public boolean _persistence_get_accounting() {
		_persistence_checkFetched("accounting");
		return accounting;
	}

	public void _persistence_set_accounting(boolean accounting) {
		_persistence_checkFetchedForSet("accounting");
		_persistence_propertyChange("accounting", new Boolean(this.accounting), new Boolean(accounting));
		this.accounting = accounting;
	}

	// Same holder scheme as the other references, created lazily from the export field.
	protected void _persistence_initialize_export_vh() {
		if (_persistence_export_vh == null) {
			_persistence_export_vh = new ValueHolder(export);
			_persistence_export_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Resynchronises the export holder under the same conditions as the deposit version.
	public WeavedAttributeValueHolderInterface _persistence_get_export_vh() {
		_persistence_initialize_export_vh();
		if (_persistence_export_vh.isCoordinatedWithProperty() || _persistence_export_vh.isNewlyWeavedValueHolder()) {
			ExportAccounting export = _persistence_get_export();
			if (export != _persistence_export_vh.getValue()) {
				_persistence_set_export(export);
			}
		}
		return _persistence_export_vh;
	}

	// The parameter is named valueHolder, but the method behaves like _persistence_set_deposit_vh,
	// including clearing the field when the holder is not instantiated.
	public void _persistence_set_export_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_export_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			ExportAccounting export = _persistence_get_export();
			Object value = valueHolder.getValue();
			if (export != value) {
				_persistence_set_export((ExportAccounting) value);
			}
		} else {
			this.export = null;
		}
	}

	// Refreshes the export field from its holder on every read.
	public ExportAccounting _persistence_get_export() {
		_persistence_checkFetched("export");
		_persistence_initialize_export_vh();
		this.export = (ExportAccounting) _persistence_export_vh.getValue();
		return this.export;
	}

	// Refreshes from the holder, reports the change, then writes both the field and the holder.
	public void _persistence_set_export(ExportAccounting export) {
		_persistence_checkFetchedForSet("export");
		_persistence_initialize_export_vh();
		this.export = (ExportAccounting) _persistence_export_vh.getValue();
		_persistence_propertyChange("export", this.export, export);
		this.export = export;
		_persistence_export_vh.setValue(export);
	}

	public String _persistence_get_extClass() {
		_persistence_checkFetched("extClass");
		return extClass;
	}

	public void _persistence_set_extClass(String extClass) {
		_persistence_checkFetchedForSet("extClass");
		_persistence_propertyChange("extClass", this.extClass, extClass);
		this.extClass = extClass;
	}

	public Double _persistence_get_postponed() {
		_persistence_checkFetched("postponed");
		return postponed;
	}

	public void _persistence_set_postponed(Double postponed) {
		_persistence_checkFetchedForSet("postponed");
		_persistence_propertyChange("postponed", this.postponed, postponed);
		this.postponed = postponed;
	}

	public int _persistence_get_score() {
		_persistence_checkFetched("score");
		return score;
	}

	// Boxes both ints as Integer objects for the change hook.
	public void _persistence_set_score(int score) {
		_persistence_checkFetchedForSet("score");
		_persistence_propertyChange("score", new Integer(this.score), new Integer(score));
		this.score = score;
	}

	public String _persistence_get_sdQr() {
		_persistence_checkFetched("sdQr");
		return sdQr;
	}

	public void _persistence_set_sdQr(String sdQr) {
		_persistence_checkFetchedForSet("sdQr");
		_persistence_propertyChange("sdQr", this.sdQr, sdQr);
		this.sdQr = sdQr;
	}

	public int _persistence_get_updcnt() {
		_persistence_checkFetched("updcnt");
		return updcnt;
	}

	// Last accessor pair. Any field added after it needs its own pair here, plus branches in
	// _persistence_get and _persistence_set.
	public void _persistence_set_updcnt(int updcnt) {
		_persistence_checkFetchedForSet("updcnt");
		_persistence_propertyChange("updcnt", new Integer(this.updcnt), new Integer(updcnt));
		this.updcnt = updcnt;
	}
}
