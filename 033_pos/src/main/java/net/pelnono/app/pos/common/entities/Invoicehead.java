package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Index;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "INVOICEHEAD", indexes = {
		@Index(name = "INVOICEHEADTODOINDEX", columnList = "IMPORTED, ERROR_CODE, STORE, CASHCUSTOMER") })
public class Invoicehead extends BaseUUID implements org.eclipse.osbp.dsl.common.datatypes.IEntity, PersistenceWeaved,
		PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static Logger logger = LoggerFactory.getLogger(Invoicehead.class);

	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;

	@Column(name = "CUSTOMER")
	private String customer;

	@Column(name = "CASHCUSTOMER")
	private String cashcustomer;

	// The amount may be null. The decimalformat property shows two decimals with grouping, for
	// example 1234.5 as 1,234.50.
	@Column(name = "TOTAL")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
	@org.eclipse.osbp.runtime.common.annotations.Property(
		key = "decimalformat",
		value = "###,##0.00"
	)
})
	private Double total;

	// Unlike the Double amounts, tax is a primitive, so it defaults to 0.0 and can never be null.
	@Column(name = "TAX")
	private double tax;

	@Column(name = "TAX_DATE")
	private String taxDate;

	@Column(name = "VAT_AMOUNT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
	@org.eclipse.osbp.runtime.common.annotations.Property(
		key = "decimalformat",
		value = "###,##0.00"
	)
})
	private Double vatAmount;

	@Column(name = "NET_AMOUNT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
	@org.eclipse.osbp.runtime.common.annotations.Property(
		key = "decimalformat",
		value = "###,##0.00"
	)
})
	private Double netAmount;

	@Column(name = "PAYMENT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
	@org.eclipse.osbp.runtime.common.annotations.Property(
		key = "decimalformat",
		value = "###,##0.00"
	)
})
	private Double payment;

	@Column(name = "SERIAL")
	private int serial;

	@Column(name = "INVOICE_NUMBER")
	private String invoiceNumber;

	@Column(name = "CANCELLED")
	private String cancelled;

	@Column(name = "DISCOUNT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
	@org.eclipse.osbp.runtime.common.annotations.Property(
		key = "decimalformat",
		value = "###,##0.00"
	)
})
	private Double discount;

	@Column(name = "STORE")
	private String store;

	@Column(name = "PAYMENT_ON_ACCOUNT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
	@org.eclipse.osbp.runtime.common.annotations.Property(
		key = "decimalformat",
		value = "###,##0.00"
	)
})
	private Double paymentOnAccount;

	@Column(name = "DOC_TYPE")
	private String docType;

	// Primitive flags default to false, and errorCode defaults to 0, on a new instance.
	@Column(name = "STAFF")
	private boolean staff;

	@Column(name = "IMPORTED")
	private boolean imported;

	@Column(name = "ERROR_CODE")
	private int errorCode;

	@Column(name = "IMPORTED_AT")
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@javax.validation.Valid
	private java.util.Date importedAt;

	// The ImportInvoice is loaded lazily, on first read through the value holder further down.
	@javax.persistence.ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "REPORTED_ID")
	private ImportInvoice reported;

	@javax.persistence.JoinColumn(name = "CLAIMS_ID")
	@OneToMany(mappedBy = "invoice")
	private java.util.List<Claim> claims;

	@javax.persistence.JoinColumn(name = "POSITIONS_ID")
	@OneToMany(mappedBy = "invoice", cascade = {
	javax.persistence.CascadeType.MERGE,
	javax.persistence.CascadeType.PERSIST
}, orphanRemoval = false, fetch = javax.persistence.FetchType.LAZY)
	private java.util.List<InvoicePosition> positions;

	// Changing this value breaks deserialization of instances that were serialized with the
	// current value.
	static final long serialVersionUID = 2361062522922525521L;

	public static String getPersistenceUnit() {
		return "businessdata";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	private void checkDisposed() {
		if (this.isDisposed()) {
			// The public getters and setters call this first, so any use after dispose throws. The
			// object's string form is included in the message.
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {

		// dispose guard
		if (this.isDisposed()) {
			// A second call to dispose returns here and does not touch the positions again.
			return;
		}
		// The finally block makes sure the superclass dispose runs even if disposing a position
		// throws.
		try {
			// outgoing containment lists
			// dispose contained objects
			if (this._persistence_get_positions() != null) {
				// Only positions are disposed together with the head; claims are left as they are.
				for (Object containee : this._persistence_get_positions()) {
					((InvoicePosition) containee).dispose();
				}
				// The list is set to null through the tracked setter, so the change is recorded.
				this._persistence_set_positions(null);
			}
		} finally {
			// dispose base class
			super.dispose();
		}
	}

	public String getCustomer() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_customer();
	}

	public void setCustomer(String 	customer) {
		// dispose guard
		checkDisposed();
		this._persistence_set_customer(	customer);
	}

	public String getCashcustomer() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_cashcustomer();
	}

	public void setCashcustomer(String 	cashcustomer) {
		// dispose guard
		checkDisposed();
		this._persistence_set_cashcustomer(	cashcustomer);
	}

	public Double getTotal() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_total();
	}

	public void setTotal(Double 	total) {
		// dispose guard
		checkDisposed();
		this._persistence_set_total(	total);
	}

	public double getTax() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_tax();
	}

	public void setTax(double 	tax) {
		// dispose guard
		checkDisposed();
		this._persistence_set_tax(	tax);
	}

	public String getTaxDate() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_taxDate();
	}

	public void setTaxDate(String 	taxDate) {
		// dispose guard
		checkDisposed();
		this._persistence_set_taxDate(	taxDate);
	}

	public Double getVatAmount() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_vatAmount();
	}

	public void setVatAmount(Double 	vatAmount) {
		// dispose guard
		checkDisposed();
		this._persistence_set_vatAmount(	vatAmount);
	}

	public Double getNetAmount() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_netAmount();
	}

	public void setNetAmount(Double 	netAmount) {
		// dispose guard
		checkDisposed();
		this._persistence_set_netAmount(	netAmount);
	}

	public Double getPayment() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_payment();
	}

	public void setPayment(Double 	payment) {
		// dispose guard
		checkDisposed();
		this._persistence_set_payment(	payment);
	}

	public int getSerial() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_serial();
	}

	public void setSerial(int 	serial) {
		// dispose guard
		checkDisposed();
		this._persistence_set_serial(	serial);
	}

	public String getInvoiceNumber() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_invoiceNumber();
	}

	public void setInvoiceNumber(String 	invoiceNumber) {
		// dispose guard
		checkDisposed();
		this._persistence_set_invoiceNumber(	invoiceNumber);
	}

	public String getCancelled() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_cancelled();
	}

	public void setCancelled(String 	cancelled) {
		// dispose guard
		checkDisposed();
		this._persistence_set_cancelled(	cancelled);
	}

	public Double getDiscount() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_discount();
	}

	public void setDiscount(Double 	discount) {
		// dispose guard
		checkDisposed();
		this._persistence_set_discount(	discount);
	}

	public String getStore() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_store();
	}

	public void setStore(String 	store) {
		// dispose guard
		checkDisposed();
		this._persistence_set_store(	store);
	}

	public Double getPaymentOnAccount() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_paymentOnAccount();
	}

	public void setPaymentOnAccount(Double 	paymentOnAccount) {
		// dispose guard
		checkDisposed();
		this._persistence_set_paymentOnAccount(	paymentOnAccount);
	}

	public String getDocType() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_docType();
	}

	public void setDocType(String 	docType) {
		// dispose guard
		checkDisposed();
		this._persistence_set_docType(	docType);
	}

	public boolean getStaff() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_staff();
	}

	public void setStaff(boolean 	staff) {
		// dispose guard
		checkDisposed();
		this._persistence_set_staff(	staff);
	}

	public boolean getImported() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_imported();
	}

	public void setImported(boolean 	imported) {
		// dispose guard
		checkDisposed();
		this._persistence_set_imported(	imported);
	}

	public int getErrorCode() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_errorCode();
	}

	public void setErrorCode(int 	errorCode) {
		// dispose guard
		checkDisposed();
		this._persistence_set_errorCode(	errorCode);
	}

	public java.util.Date getImportedAt() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_importedAt();
	}

	public void setImportedAt(java.util.Date 	importedAt) {
		// dispose guard
		checkDisposed();
		this._persistence_set_importedAt(	importedAt);
	}

	public ImportInvoice getReported() {

		// dispose guard
		checkDisposed();
		return this._persistence_get_reported();
	}

	public void setReported(ImportInvoice 	reported) {
		// dispose guard
		checkDisposed();
		this._persistence_set_reported(	reported);
	}

	public java.util.List<Claim> getClaims() {

		// dispose guard
		checkDisposed();
		// The returned view is read-only. Membership changes go through addToClaims and
		// removeFromClaims, which set the invoice on the claim itself.
		return Collections.unmodifiableList(this.internalGetClaims());
	}

	public void setClaims(java.util.List<Claim> 	claims) {
		// we need to take a copy because we will delete items from the list
		java.util.List<Claim> claimsCopy = new ArrayList<Claim>(this.internalGetClaims());
		// Iterating the live list while entries are removed from it would throw
		// ConcurrentModificationException, so the loop walks the copy.
		for (Claim oldContainee : claimsCopy) {
			this.removeFromClaims(oldContainee);
		}

		// now add new
		for (Claim containee : claims) {
			this.addToClaims(containee);
		}
	}

	public java.util.List<Claim> internalGetClaims() {
		// The list is created on first access through the tracked setter, so callers never receive
		// null.
		if (this._persistence_get_claims() == null) {
			this._persistence_set_claims(new java.util.ArrayList<Claim>());
		}
		return this._persistence_get_claims();
	}

	public void addToClaims(Claim 	containee) {
		// dispose guard
		checkDisposed();
		// The list is not touched here; the link is made on the Claim side through setInvoice. A
		// null containee throws NullPointerException.
		containee.setInvoice(this);
	}

	public void removeFromClaims(Claim 	containee) {
		// dispose guard
		checkDisposed();
		containee.setInvoice(null);
	}

	public void internalAddToClaims(Claim 	containee) {
		// A null containee is ignored and never stored in the list.
		if (containee == null) {
			return;
		}
		this.internalGetClaims().add(containee);
	}

	public void internalRemoveFromClaims(Claim 	containee) {
		// Removing a claim that is not in the list leaves the list unchanged.
		this.internalGetClaims().remove(containee);
	}

	public java.util.List<InvoicePosition> getPositions() {

		// dispose guard
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetPositions());
	}

	public void setPositions(java.util.List<InvoicePosition> 	positions) {
		// we need to take a copy because we will delete items from the list
		java.util.List<InvoicePosition> positionsCopy = new ArrayList<InvoicePosition>(this.internalGetPositions());
		for (InvoicePosition oldContainee : positionsCopy) {
			this.removeFromPositions(oldContainee);
		}

		// now add new
		for (InvoicePosition containee : positions) {
			this.addToPositions(containee);
		}
	}

	public java.util.List<InvoicePosition> internalGetPositions() {
		if (this._persistence_get_positions() == null) {
			this._persistence_set_positions(new java.util.ArrayList<InvoicePosition>());
		}
		return this._persistence_get_positions();
	}

	public void addToPositions(InvoicePosition 	containee) {
		// dispose guard
		checkDisposed();
		// The list is not touched here; the link is made on the InvoicePosition side through
		// setInvoice. A null containee throws NullPointerException.
		containee.setInvoice(this);
	}

	public void removeFromPositions(InvoicePosition 	containee) {
		// dispose guard
		checkDisposed();
		containee.setInvoice(null);
	}

	public void internalAddToPositions(InvoicePosition 	containee) {
		if (containee == null) {
			return;
		}
		this.internalGetPositions().add(containee);
	}

	public void internalRemoveFromPositions(InvoicePosition 	containee) {
		this.internalGetPositions().remove(containee);
	}

	@javax.persistence.PreRemove
	protected void preRemove() {

		try {

			// we need to take a copy because we will delete items from the list
			java.util.List<Claim> claimsCopy = new ArrayList<Claim>(this.internalGetClaims());
			// Claims are detached before the head is removed, so none of them keep pointing at it.
			// Positions are not detached here.
			for (Claim oldContainee : claimsCopy) {
				this.removeFromClaims(oldContainee);
			}

		} catch (RuntimeException e) {
			// The exception is logged and then rethrown, so the removal still fails.
			logger.error("exception in preRemove: ", e);
			throw e;
		}
	}

	@SuppressWarnings("unchecked")
	public java.util.List<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> getSuperindexEntities() {

		// A new empty list is returned on every call; this entity names no superindex entities.
		java.util.ArrayList<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> result = new java.util.ArrayList<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>>();
		return result;
	}

	@Override
	public void updateSuperindexes(EntityManager em, PersistenceMode mode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager em) {
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	@javax.persistence.PostPersist
	protected void postPersistHook() {
	}

	@javax.persistence.PostUpdate
	protected void postUpdateHook() {
	}


	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_reported_vh;

	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The holder is cloned so the copy and the original do not share one lazy reference.
		// Setting the reference on one leaves the other as it was.
		if (this._persistence_reported_vh != null) {
			this._persistence_reported_vh = (WeavedAttributeValueHolderInterface)this._persistence_reported_vh.clone();
		}
		// These are cleared so the clone keeps none of the original's change listener, fetch
		// group, session or primary key.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	public Object _persistence_new(PersistenceObject original) {
		// This returns a blank instance; nothing is copied from the original.
		return new Invoicehead();
	}

	public Object _persistence_get(String attribute) {
		// Names are compared with ==, so only the identical String instance matches. String
		// literals and interned names match; a name built at runtime falls through to the
		// superclass.
		if (attribute == "importedAt") {
			return importedAt;
		}
		if (attribute == "netAmount") {
			return netAmount;
		}
		if (attribute == "docType") {
			return docType;
		}
		if (attribute == "paymentOnAccount") {
			return paymentOnAccount;
		}
		if (attribute == "discount") {
			return discount;
		}
		if (attribute == "errorCode") {
			// Primitive fields come back boxed, so these branches never return null.
			return errorCode;
		}
		if (attribute == "tax") {
			return tax;
		}
		if (attribute == "staff") {
			return staff;
		}
		if (attribute == "positions") {
			return positions;
		}
		if (attribute == "store") {
			return store;
		}
		if (attribute == "taxDate") {
			return taxDate;
		}
		if (attribute == "vatAmount") {
			return vatAmount;
		}
		if (attribute == "total") {
			return total;
		}
		if (attribute == "serial") {
			return serial;
		}
		if (attribute == "cashcustomer") {
			return cashcustomer;
		}
		if (attribute == "imported") {
			return imported;
		}
		if (attribute == "invoiceNumber") {
			return invoiceNumber;
		}
		if (attribute == "reported") {
			return reported;
		}
		if (attribute == "claims") {
			return claims;
		}
		if (attribute == "cancelled") {
			return cancelled;
		}
		if (attribute == "payment") {
			return payment;
		}
		if (attribute == "customer") {
			return customer;
		}
		return super._persistence_get(attribute);
	}

	public void _persistence_set(String attribute, Object value) {
		if (attribute == "importedAt") {
			this.importedAt = (java.util.Date)value;
			return;
		}
		if (attribute == "netAmount") {
			this.netAmount = (Double)value;
			return;
		}
		if (attribute == "docType") {
			this.docType = (String)value;
			return;
		}
		if (attribute == "paymentOnAccount") {
			this.paymentOnAccount = (Double)value;
			return;
		}
		if (attribute == "discount") {
			this.discount = (Double)value;
			return;
		}
		if (attribute == "errorCode") {
			// A null value for errorCode, tax, staff, serial or imported fails unboxing with a
			// NullPointerException. A value of the wrong type fails the cast. Assignments in this
			// method skip the fetch check and send no change event.
			this.errorCode = (int)value;
			return;
		}
		if (attribute == "tax") {
			this.tax = (double)value;
			return;
		}
		if (attribute == "staff") {
			this.staff = (boolean)value;
			return;
		}
		if (attribute == "positions") {
			this.positions = (java.util.List)value;
			return;
		}
		if (attribute == "store") {
			this.store = (String)value;
			return;
		}
		if (attribute == "taxDate") {
			this.taxDate = (String)value;
			return;
		}
		if (attribute == "vatAmount") {
			this.vatAmount = (Double)value;
			return;
		}
		if (attribute == "total") {
			this.total = (Double)value;
			return;
		}
		if (attribute == "serial") {
			this.serial = (int)value;
			return;
		}
		if (attribute == "cashcustomer") {
			this.cashcustomer = (String)value;
			return;
		}
		if (attribute == "imported") {
			this.imported = (boolean)value;
			return;
		}
		if (attribute == "invoiceNumber") {
			this.invoiceNumber = (String)value;
			return;
		}
		if (attribute == "reported") {
			this.reported = (ImportInvoice)value;
			return;
		}
		if (attribute == "claims") {
			this.claims = (java.util.List)value;
			return;
		}
		if (attribute == "cancelled") {
			this.cancelled = (String)value;
			return;
		}
		if (attribute == "payment") {
			this.payment = (Double)value;
			return;
		}
		if (attribute == "customer") {
			this.customer = (String)value;
			return;
		}
		super._persistence_set(attribute, value);
	}


	/**
	* This method is a generated getter for the importedAt attribute.
	*/
	public java.util.Date _persistence_get_importedAt() {
		// If the instance was read with a fetch group that left this attribute out, the attribute
		// is loaded first, so a partially read field is never returned.
		this._persistence_checkFetched("importedAt");
		return this.importedAt;
	}

	/**
	* This method is a generated setter for the importedAt attribute.
	*/
	public void _persistence_set_importedAt(java.util.Date importedAt) {
		this._persistence_checkFetchedForSet("importedAt");
		// Change tracking is given the old and the new value before the field changes. Assigning
		// the field directly would leave the change unrecorded.
		this._persistence_propertyChange("importedAt", this.importedAt, importedAt);
		this.importedAt = importedAt;
	}

	/**
	* This method is a generated getter for the netAmount attribute.
	*/
	public Double _persistence_get_netAmount() {
		this._persistence_checkFetched("netAmount");
		return this.netAmount;
	}

	/**
	* This method is a generated setter for the netAmount attribute.
	*/
	public void _persistence_set_netAmount(Double netAmount) {
		this._persistence_checkFetchedForSet("netAmount");
		this._persistence_propertyChange("netAmount", this.netAmount, netAmount);
		this.netAmount = netAmount;
	}

	/**
	* This method is a generated getter for the docType attribute.
	*/
	public String _persistence_get_docType() {
		this._persistence_checkFetched("docType");
		return this.docType;
	}

	/**
	* This method is a generated setter for the docType attribute.
	*/
	public void _persistence_set_docType(String docType) {
		this._persistence_checkFetchedForSet("docType");
		this._persistence_propertyChange("docType", this.docType, docType);
		this.docType = docType;
	}

	/**
	* This method is a generated getter for the paymentOnAccount attribute.
	*/
	public Double _persistence_get_paymentOnAccount() {
		this._persistence_checkFetched("paymentOnAccount");
		return this.paymentOnAccount;
	}

	/**
	* This method is a generated setter for the paymentOnAccount attribute.
	*/
	public void _persistence_set_paymentOnAccount(Double paymentOnAccount) {
		this._persistence_checkFetchedForSet("paymentOnAccount");
		this._persistence_propertyChange("paymentOnAccount", this.paymentOnAccount, paymentOnAccount);
		this.paymentOnAccount = paymentOnAccount;
	}

	/**
	* This method is a generated getter for the discount attribute.
	*/
	public Double _persistence_get_discount() {
		this._persistence_checkFetched("discount");
		return this.discount;
	}

	/**
	* This method is a generated setter for the discount attribute.
	*/
	public void _persistence_set_discount(Double discount) {
		this._persistence_checkFetchedForSet("discount");
		this._persistence_propertyChange("discount", this.discount, discount);
		this.discount = discount;
	}

	/**
	* This method is a generated getter for the errorCode attribute.
	*/
	public int _persistence_get_errorCode() {
		this._persistence_checkFetched("errorCode");
		return this.errorCode;
	}

	/**
	* This method is a generated setter for the errorCode attribute.
	*/
	public void _persistence_set_errorCode(int errorCode) {
		this._persistence_checkFetchedForSet("errorCode");
		// The primitives are boxed because the change event takes objects.
		this._persistence_propertyChange("errorCode", new Integer(this.errorCode), new Integer(errorCode));
		this.errorCode = errorCode;
	}

	/**
	* This method is a generated getter for the tax attribute.
	*/
	public double _persistence_get_tax() {
		this._persistence_checkFetched("tax");
		return this.tax;
	}

	/**
	* This method is a generated setter for the tax attribute.
	*/
	public void _persistence_set_tax(double tax) {
		this._persistence_checkFetchedForSet("tax");
		this._persistence_propertyChange("tax", new Double(this.tax), new Double(tax));
		this.tax = tax;
	}

	/**
	* This method is a generated getter for the staff attribute.
	*/
	public boolean _persistence_get_staff() {
		this._persistence_checkFetched("staff");
		return this.staff;
	}

	/**
	* This method is a generated setter for the staff attribute.
	*/
	public void _persistence_set_staff(boolean staff) {
		this._persistence_checkFetchedForSet("staff");
		this._persistence_propertyChange("staff", new Boolean(this.staff), new Boolean(staff));
		this.staff = staff;
	}

	/**
	* This method is a generated getter for the positions attribute.
	*/
	public java.util.List _persistence_get_positions() {
		this._persistence_checkFetched("positions");
		return this.positions;
	}

	/**
	* This method is a generated setter for the positions attribute.
	*/
	public void _persistence_set_positions(java.util.List positions) {
		this._persistence_checkFetchedForSet("positions");
		this._persistence_propertyChange("positions", this.positions, positions);
		this.positions = positions;
	}

	/**
	* This method is a generated getter for the store attribute.
	*/
	public String _persistence_get_store() {
		this._persistence_checkFetched("store");
		return this.store;
	}

	/**
	* This method is a generated setter for the store attribute.
	*/
	public void _persistence_set_store(String store) {
		this._persistence_checkFetchedForSet("store");
		this._persistence_propertyChange("store", this.store, store);
		this.store = store;
	}

	/**
	* This method is a generated getter for the taxDate attribute.
	*/
	public String _persistence_get_taxDate() {
		this._persistence_checkFetched("taxDate");
		return this.taxDate;
	}

	/**
	* This method is a generated setter for the taxDate attribute.
	*/
	public void _persistence_set_taxDate(String taxDate) {
		this._persistence_checkFetchedForSet("taxDate");
		this._persistence_propertyChange("taxDate", this.taxDate, taxDate);
		this.taxDate = taxDate;
	}

	/**
	* This method is a generated getter for the vatAmount attribute.
	*/
	public Double _persistence_get_vatAmount() {
		this._persistence_checkFetched("vatAmount");
		return this.vatAmount;
	}

	/**
	* This method is a generated setter for the vatAmount attribute.
	*/
	public void _persistence_set_vatAmount(Double vatAmount) {
		this._persistence_checkFetchedForSet("vatAmount");
		this._persistence_propertyChange("vatAmount", this.vatAmount, vatAmount);
		this.vatAmount = vatAmount;
	}

	/**
	* This method is a generated getter for the total attribute.
	*/
	public Double _persistence_get_total() {
		this._persistence_checkFetched("total");
		return this.total;
	}

	/**
	* This method is a generated setter for the total attribute.
	*/
	public void _persistence_set_total(Double total) {
		this._persistence_checkFetchedForSet("total");
		this._persistence_propertyChange("total", this.total, total);
		this.total = total;
	}

	/**
	* This method is a generated getter for the serial attribute.
	*/
	public int _persistence_get_serial() {
		this._persistence_checkFetched("serial");
		return this.serial;
	}

	/**
	* This method is a generated setter for the serial attribute.
	*/
	public void _persistence_set_serial(int serial) {
		this._persistence_checkFetchedForSet("serial");
		this._persistence_propertyChange("serial", new Integer(this.serial), new Integer(serial));
		this.serial = serial;
	}

	/**
	* This method is a generated getter for the cashcustomer attribute.
	*/
	public String _persistence_get_cashcustomer() {
		this._persistence_checkFetched("cashcustomer");
		return this.cashcustomer;
	}

	/**
	* This method is a generated setter for the cashcustomer attribute.
	*/
	public void _persistence_set_cashcustomer(String cashcustomer) {
		this._persistence_checkFetchedForSet("cashcustomer");
		this._persistence_propertyChange("cashcustomer", this.cashcustomer, cashcustomer);
		this.cashcustomer = cashcustomer;
	}

	/**
	* This method is a generated getter for the imported attribute.
	*/
	public boolean _persistence_get_imported() {
		this._persistence_checkFetched("imported");
		return this.imported;
	}

	/**
	* This method is a generated setter for the imported attribute.
	*/
	public void _persistence_set_imported(boolean imported) {
		this._persistence_checkFetchedForSet("imported");
		this._persistence_propertyChange("imported", new Boolean(this.imported), new Boolean(imported));
		this.imported = imported;
	}

	/**
	* This method is a generated getter for the invoiceNumber attribute.
	*/
	public String _persistence_get_invoiceNumber() {
		this._persistence_checkFetched("invoiceNumber");
		return this.invoiceNumber;
	}

	/**
	* This method is a generated setter for the invoiceNumber attribute.
	*/
	public void _persistence_set_invoiceNumber(String invoiceNumber) {
		this._persistence_checkFetchedForSet("invoiceNumber");
		this._persistence_propertyChange("invoiceNumber", this.invoiceNumber, invoiceNumber);
		this.invoiceNumber = invoiceNumber;
	}

	/**
	* This method is used by weaved code to initialize the value holder.
	*/
	protected void _persistence_initialize_reported_vh() {
		// The holder is created only once and wraps whatever the field holds at that moment. Later
		// calls reuse it, so field and holder start out equal.
		if (_persistence_reported_vh == null) {
			this._persistence_reported_vh = new ValueHolder(this.reported);
			this._persistence_reported_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	* This method is a generated getter for the value holder of the reported attribute.
	*/
	public WeavedAttributeValueHolderInterface _persistence_get_reported_vh() {
		this._persistence_initialize_reported_vh();
		// If the holder mirrors the field, or was only just created, a reference assigned straight
		// to the field is pushed into the holder before the holder is returned.
		if (this._persistence_reported_vh.isCoordinatedWithProperty() || this._persistence_reported_vh.isNewlyWeavedValueHolder()) {
			ImportInvoice newReported = this._persistence_get_reported();
			if (newReported != this._persistence_reported_vh.getValue()) {
				this._persistence_set_reported(newReported);
			}
		}
		return this._persistence_reported_vh;
	}

	/**
	* This method is a generated setter for the value holder of the reported attribute.
	*/
	public void _persistence_set_reported_vh(WeavedAttributeValueHolderInterface reported_vh) {
		// An uninstantiated holder means the reference has not been loaded. The field is cleared
		// so it does not keep a value that disagrees with the holder.
		this._persistence_reported_vh = reported_vh;
		if (this._persistence_reported_vh.isInstantiated()) {
			ImportInvoice newReported = this._persistence_get_reported();
			Object oldReported = this._persistence_reported_vh.getValue();
			if (newReported != oldReported) {
				this._persistence_set_reported((ImportInvoice)oldReported);
			}
		} else {
			this.reported = null;
		}
	}

	/**
	* This method is a generated getter for the reported attribute.
	*/
	public ImportInvoice _persistence_get_reported() {
		this._persistence_checkFetched("reported");
		this._persistence_initialize_reported_vh();
		// Reading through the value holder loads the lazy ImportInvoice. The plain field stays
		// stale until this line copies the holder's value back into it.
		this.reported = (ImportInvoice)this._persistence_reported_vh.getValue();
		return this.reported;
	}

	/**
	* This method is a generated setter for the reported attribute.
	*/
	public void _persistence_set_reported(ImportInvoice reported) {
		this._persistence_checkFetchedForSet("reported");
		this._persistence_initialize_reported_vh();
		// The current value is read from the value holder before the change event is sent. This
		// gives listeners the ImportInvoice that was really there, not a field that has not been
		// loaded yet.
		this.reported = (ImportInvoice)this._persistence_reported_vh.getValue();
		this._persistence_propertyChange("reported", this.reported, reported);
		this.reported = reported;
		// The holder is set last, so the field and the holder end up with the same reference.
		this._persistence_reported_vh.setValue(reported);
	}

	/**
	* This method is a generated getter for the claims attribute.
	*/
	public java.util.List _persistence_get_claims() {
		this._persistence_checkFetched("claims");
		return this.claims;
	}

	/**
	* This method is a generated setter for the claims attribute.
	*/
	public void _persistence_set_claims(java.util.List claims) {
		this._persistence_checkFetchedForSet("claims");
		this._persistence_propertyChange("claims", this.claims, claims);
		this.claims = claims;
	}

	/**
	* This method is a generated getter for the cancelled attribute.
	*/
	public String _persistence_get_cancelled() {
		this._persistence_checkFetched("cancelled");
		return this.cancelled;
	}

	/**
	* This method is a generated setter for the cancelled attribute.
	*/
	public void _persistence_set_cancelled(String cancelled) {
		this._persistence_checkFetchedForSet("cancelled");
		this._persistence_propertyChange("cancelled", this.cancelled, cancelled);
		this.cancelled = cancelled;
	}

	/**
	* This method is a generated getter for the payment attribute.
	*/
	public Double _persistence_get_payment() {
		this._persistence_checkFetched("payment");
		return this.payment;
	}

	/**
	* This method is a generated setter for the payment attribute.
	*/
	public void _persistence_set_payment(Double payment) {
		this._persistence_checkFetchedForSet("payment");
		this._persistence_propertyChange("payment", this.payment, payment);
		this.payment = payment;
	}

	/**
	* This method is a generated getter for the customer attribute.
	*/
	public String _persistence_get_customer() {
		this._persistence_checkFetched("customer");
		return this.customer;
	}

	/**
	* This method is a generated setter for the customer attribute.
	*/
	public void _persistence_set_customer(String customer) {
		this._persistence_checkFetchedForSet("customer");
		this._persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
	}

}
