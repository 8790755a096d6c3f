/*
 * Invoice is a persistent entity for the INVOICE table, carrying customer, account, store and
 * document fields, several amounts and two flags, plus one-to-many lists of Claim and
 * InvoicePosition. Each public getter and setter first rejects use after dispose, then goes
 * through a matching _persistence_get_ or _persistence_set_ method. Those methods ask the
 * persistence layer to check that the attribute was fetched, and setters report old and new values
 * before writing the field. The two lists are changed only through internalAddTo and
 * internalRemoveFrom methods, while the public addTo and removeFrom methods only set or clear the
 * child's invoice reference. Before removal, every child is detached.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The table index covers IMPORTED, STORE and ACCOUNT in that column order, so queries filtering on
 * IMPORTED, or IMPORTED plus STORE, can use its leading columns.
 */
@SuppressWarnings("all")
@Entity
@Table(name = "INVOICE", indexes = { @javax.persistence.Index(name = "INVOICETODOINDEX", columnList = "IMPORTED, STORE, ACCOUNT") })
public class Invoice extends BaseUUID implements org.eclipse.osbp.dsl.common.datatypes.IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	public Invoice() {
		super();
	}
	
	// Every public accessor and list mutator except setClaims and setPositions calls this first,
	// so any use after dispose fails fast with a RuntimeException whose message includes this
	// object.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	
	/** 
	 * Is called whenever an object gets disposed (with dispose() of IDisposable). 
	 */
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// Returning early makes a second dispose call a no-op here, so super.dispose runs at most
		// once per call chain that starts from a live object.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	@Column(name = "CUSTOMER")
	private String customer;
	
	public String getCustomer() {
		checkDisposed();
		// Reads go through the _persistence_ accessor rather than the field, so the
		// fetched-attribute check runs on every public read; the other getters follow the same
		// path.
		return _persistence_get_customer();
	}
	
	
	public void setCustomer(String customer) {
		checkDisposed();
		this._persistence_set_customer(customer);
	}
	@Column(name = "ACCOUNT")
	private String account;
	
	public String getAccount() {
		checkDisposed();
		return _persistence_get_account();
	}
	
	
	public void setAccount(String account) {
		checkDisposed();
		this._persistence_set_account(account);
	}
	@Column(name = "TOTAL")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties={@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00")})
	private Double total;
	
	public Double getTotal() {
		checkDisposed();
		return _persistence_get_total();
	}
	
	
	public void setTotal(Double total) {
		checkDisposed();
		this._persistence_set_total(total);
	}
	@Column(name = "TAX")
	private double tax;
	
	public double getTax() {
		checkDisposed();
		return _persistence_get_tax();
	}
	
	
	public void setTax(double tax) {
		checkDisposed();
		this._persistence_set_tax(tax);
	}
	@Column(name = "TAX_DATE")
	private String taxDate;
	
	public String getTaxDate() {
		checkDisposed();
		return _persistence_get_taxDate();
	}
	
	
	public void setTaxDate(String taxDate) {
		checkDisposed();
		this._persistence_set_taxDate(taxDate);
	}
	@Column(name = "VAT_AMOUNT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties={@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00")})
	private Double vatAmount;
	
	public Double getVatAmount() {
		checkDisposed();
		return _persistence_get_vatAmount();
	}
	
	
	public void setVatAmount(Double vatAmount) {
		checkDisposed();
		this._persistence_set_vatAmount(vatAmount);
	}
	@Column(name = "NET_AMOUNT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties={@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00")})
	private Double netAmount;
	
	public Double getNetAmount() {
		checkDisposed();
		return _persistence_get_netAmount();
	}
	
	
	public void setNetAmount(Double netAmount) {
		checkDisposed();
		this._persistence_set_netAmount(netAmount);
	}
	@Column(name = "PAYMENT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties={@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00")})
	private Double payment;
	
	public Double getPayment() {
		checkDisposed();
		return _persistence_get_payment();
	}
	
	
	public void setPayment(Double payment) {
		checkDisposed();
		this._persistence_set_payment(payment);
	}
	@Column(name = "INVOICE_NUMBER")
	private String invoiceNumber;
	
	public String getInvoiceNumber() {
		checkDisposed();
		return _persistence_get_invoiceNumber();
	}
	
	
	public void setInvoiceNumber(String invoiceNumber) {
		checkDisposed();
		this._persistence_set_invoiceNumber(invoiceNumber);
	}
	@Column(name = "DISCOUNT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties={@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00")})
	private Double discount;
	
	public Double getDiscount() {
		checkDisposed();
		return _persistence_get_discount();
	}
	
	
	public void setDiscount(Double discount) {
		checkDisposed();
		this._persistence_set_discount(discount);
	}
	@Column(name = "STORE")
	private String store;
	
	public String getStore() {
		checkDisposed();
		return _persistence_get_store();
	}
	
	
	public void setStore(String store) {
		checkDisposed();
		this._persistence_set_store(store);
	}
	@Column(name = "PAYMENT_ON_ACCOUNT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties={@org.eclipse.osbp.runtime.common.annotations.Property(key="decimalformat",value="###,##0.00")})
	private Double paymentOnAccount;
	
	public Double getPaymentOnAccount() {
		checkDisposed();
		return _persistence_get_paymentOnAccount();
	}
	
	
	public void setPaymentOnAccount(Double paymentOnAccount) {
		checkDisposed();
		this._persistence_set_paymentOnAccount(paymentOnAccount);
	}
	@Column(name = "DOC_TYPE")
	private String docType;
	
	public String getDocType() {
		checkDisposed();
		return _persistence_get_docType();
	}
	
	
	public void setDocType(String docType) {
		checkDisposed();
		this._persistence_set_docType(docType);
	}
	@Column(name = "STAFF")
	private boolean staff;
	
	public boolean getStaff() {
		checkDisposed();
		return _persistence_get_staff();
	}
	
	
	public void setStaff(boolean staff) {
		checkDisposed();
		this._persistence_set_staff(staff);
	}
	@Column(name = "IMPORTED")
	private boolean imported;
	
	public boolean getImported() {
		checkDisposed();
		return _persistence_get_imported();
	}
	
	
	public void setImported(boolean imported) {
		checkDisposed();
		this._persistence_set_imported(imported);
	}
	
	@javax.persistence.JoinColumn(name = "CLAIMS_ID")
	@javax.persistence.OneToMany(mappedBy = "invoice")
	private java.util.List<Claim> claims;
	
	// Returns a read-only view of the lazily created list, so adding or removing through it throws
	// UnsupportedOperationException; callers must use addToClaims or removeFromClaims.
	public java.util.List<Claim> getClaims() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetClaims());
	}
	
	
	public void setClaims(java.util.List<Claim> claims) {
		// The loop walks a copy so it is not disturbed if the live list changes while each old
		// claim has its invoice cleared.
		for (Claim oldElement : new java.util.ArrayList<Claim>(this.internalGetClaims())) {
			this.removeFromClaims(oldElement);
		}
		// A null argument throws NullPointerException here, after the old claims have already been
		// detached.
		for (Claim newElement : claims) {
			this.addToClaims(newElement);
		}
	}
	
	// Creates an empty ArrayList on first access, so callers never see null, and stores it through
	// the setter so the change is reported like any other.
	public java.util.List<Claim> internalGetClaims(){
		if (this._persistence_get_claims() == null){
			this._persistence_set_claims(new java.util.ArrayList<Claim>());
		}
		return this._persistence_get_claims();
	}
	
	// Only the claim's invoice reference is set here; this method never touches the local list,
	// which changes only through internalAddToClaims. A null claim throws NullPointerException.
	public void addToClaims(Claim claim) {
		checkDisposed();
		claim.setInvoice(this);
	}
	
	
	
	public void removeFromClaims(Claim claim) {
		checkDisposed();
		claim.setInvoice(null);
	}
	
	
	// A null claim is ignored. A claim that is already present is appended again, because List.add
	// does not check for duplicates.
	public void internalAddToClaims(Claim claim) {
		if(claim == null){
			return;
		}
		internalGetClaims().add(claim);
	}
		
	// Removes only the first equal element. An absent claim or null leaves the list unchanged.
	public void internalRemoveFromClaims(Claim claim) {
		internalGetClaims().remove(claim);
	}
	
	@javax.persistence.JoinColumn(name = "POSITIONS_ID")
	@javax.persistence.OneToMany(mappedBy = "invoice")
	private java.util.List<InvoicePosition> positions;
	
	// Positions mirror claims exactly: a read-only view from getPositions, lazy creation, and link
	// management through invoicePosition.setInvoice.
	public java.util.List<InvoicePosition> getPositions() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetPositions());
	}
	
	
	public void setPositions(java.util.List<InvoicePosition> positions) {
		for (InvoicePosition oldElement : new java.util.ArrayList<InvoicePosition>(this.internalGetPositions())) {
			this.removeFromPositions(oldElement);
		}
		for (InvoicePosition newElement : positions) {
			this.addToPositions(newElement);
		}
	}
	
	public java.util.List<InvoicePosition> internalGetPositions(){
		if (this._persistence_get_positions() == null){
			this._persistence_set_positions(new java.util.ArrayList<InvoicePosition>());
		}
		return this._persistence_get_positions();
	}
	
	public void addToPositions(InvoicePosition invoicePosition) {
		checkDisposed();
		invoicePosition.setInvoice(this);
	}
	
	
	
	public void removeFromPositions(InvoicePosition invoicePosition) {
		checkDisposed();
		invoicePosition.setInvoice(null);
	}
	
	
	public void internalAddToPositions(InvoicePosition invoicePosition) {
		if(invoicePosition == null){
			return;
		}
		internalGetPositions().add(invoicePosition);
	}
		
	public void internalRemoveFromPositions(InvoicePosition invoicePosition) {
		internalGetPositions().remove(invoicePosition);
	}
	
	// As the JPA pre-remove callback, this detaches every claim and then every position by
	// clearing their invoice reference. It iterates over copies so the live lists may change
	// during the loop.
	@Override
	@javax.persistence.PreRemove
	protected void preRemove() {
		for (Claim oldElement : new java.util.ArrayList<>(this.internalGetClaims())) {
		    this.removeFromClaims(oldElement);
		}
		for (InvoicePosition oldElement : new java.util.ArrayList<>(this.internalGetPositions())) {
		    this.removeFromPositions(oldElement);
		}
	}
	
	
	// A fixed serialVersionUID keeps serialized Invoice instances readable as long as this value
	// stays unchanged.
	static final long serialVersionUID = -5914233694736043676L;
	// Used by _persistence_new to build a fresh instance from a PersistenceObject.
	public Invoice(PersistenceObject object) {
		super(object);
	}
	
	// Generic read by attribute name. A name that matches none of the fields falls through to the
	// superclass, so inherited attributes resolve there. The primitive tax, staff and imported
	// values come back autoboxed.
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "customer") {
			return this.customer;
		}
		if (attribute == "account") {
			return this.account;
		}
		if (attribute == "total") {
			return this.total;
		}
		if (attribute == "tax") {
			return this.tax;
		}
		if (attribute == "taxDate") {
			return this.taxDate;
		}
		if (attribute == "vatAmount") {
			return this.vatAmount;
		}
		if (attribute == "netAmount") {
			return this.netAmount;
		}
		if (attribute == "payment") {
			return this.payment;
		}
		if (attribute == "invoiceNumber") {
			return this.invoiceNumber;
		}
		if (attribute == "discount") {
			return this.discount;
		}
		if (attribute == "store") {
			return this.store;
		}
		if (attribute == "paymentOnAccount") {
			return this.paymentOnAccount;
		}
		if (attribute == "docType") {
			return this.docType;
		}
		if (attribute == "staff") {
			return this.staff;
		}
		if (attribute == "imported") {
			return this.imported;
		}
		if (attribute == "claims") {
			return this.claims;
		}
		if (attribute == "positions") {
			return this.positions;
		}
		// Names not declared in this class, such as those of BaseUUID, are left for the superclass
		// to resolve.
		return super._persistence_get(attribute);
	}
	
	// Generic write by attribute name, casting value to the field's type. A value of the wrong
	// type throws ClassCastException. Unlike the typed setters, this path writes the field
	// directly, with no fetch check and no change report.
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "customer") {
			this.customer = (java.lang.String)value;
			return;
		}
		if (attribute == "account") {
			this.account = (java.lang.String)value;
			return;
		}
		if (attribute == "total") {
			this.total = (java.lang.Double)value;
			return;
		}
		if (attribute == "tax") {
			// The value is cast to Double and then unboxed into the primitive field, so a null
			// value throws NullPointerException; staff and imported behave the same way with
			// Boolean.
			this.tax = (java.lang.Double)value;
			return;
		}
		if (attribute == "taxDate") {
			this.taxDate = (java.lang.String)value;
			return;
		}
		if (attribute == "vatAmount") {
			this.vatAmount = (java.lang.Double)value;
			return;
		}
		if (attribute == "netAmount") {
			this.netAmount = (java.lang.Double)value;
			return;
		}
		if (attribute == "payment") {
			this.payment = (java.lang.Double)value;
			return;
		}
		if (attribute == "invoiceNumber") {
			this.invoiceNumber = (java.lang.String)value;
			return;
		}
		if (attribute == "discount") {
			this.discount = (java.lang.Double)value;
			return;
		}
		if (attribute == "store") {
			this.store = (java.lang.String)value;
			return;
		}
		if (attribute == "paymentOnAccount") {
			this.paymentOnAccount = (java.lang.Double)value;
			return;
		}
		if (attribute == "docType") {
			this.docType = (java.lang.String)value;
			return;
		}
		if (attribute == "staff") {
			this.staff = (java.lang.Boolean)value;
			return;
		}
		if (attribute == "imported") {
			this.imported = (java.lang.Boolean)value;
			return;
		}
		if (attribute == "claims") {
			this.claims = (java.util.List)value;
			return;
		}
		if (attribute == "positions") {
			this.positions = (java.util.List)value;
			return;
		}
		// An unmatched name is passed to the superclass, which handles inherited attributes.
		super._persistence_set(attribute, value);
	}
	
	// Each typed getter first ensures that the named attribute is fetched, then returns the raw
	// field. The name string must equal the attribute name used in _persistence_get and
	// _persistence_set.
	public java.lang.String _persistence_get_customer() {
		_persistence_checkFetched("customer");
		return this.customer;
	}
	
	// The order matters. The fetch check runs first, and the change is reported while the field
	// still holds the old value, so the listener sees both values before the assignment.
	public void _persistence_set_customer(java.lang.String customer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
	}
	
	public java.lang.String _persistence_get_account() {
		_persistence_checkFetched("account");
		return this.account;
	}
	
	public void _persistence_set_account(java.lang.String account) {
		_persistence_checkFetchedForSet("account");
		_persistence_propertyChange("account", this.account, account);
		this.account = account;
	}
	
	public java.lang.Double _persistence_get_total() {
		_persistence_checkFetched("total");
		return this.total;
	}
	
	public void _persistence_set_total(java.lang.Double total) {
		_persistence_checkFetchedForSet("total");
		_persistence_propertyChange("total", this.total, total);
		this.total = total;
	}
	
	public double _persistence_get_tax() {
		_persistence_checkFetched("tax");
		return this.tax;
	}
	
	public void _persistence_set_tax(double tax) {
		_persistence_checkFetchedForSet("tax");
		// Primitive values are boxed so that the change report receives objects; staff and
		// imported do the same with Boolean.
		_persistence_propertyChange("tax", new java.lang.Double(this.tax), new java.lang.Double(tax));
		this.tax = tax;
	}
	
	public java.lang.String _persistence_get_taxDate() {
		_persistence_checkFetched("taxDate");
		return this.taxDate;
	}
	
	public void _persistence_set_taxDate(java.lang.String taxDate) {
		_persistence_checkFetchedForSet("taxDate");
		_persistence_propertyChange("taxDate", this.taxDate, taxDate);
		this.taxDate = taxDate;
	}
	
	public java.lang.Double _persistence_get_vatAmount() {
		_persistence_checkFetched("vatAmount");
		return this.vatAmount;
	}
	
	public void _persistence_set_vatAmount(java.lang.Double vatAmount) {
		_persistence_checkFetchedForSet("vatAmount");
		_persistence_propertyChange("vatAmount", this.vatAmount, vatAmount);
		this.vatAmount = vatAmount;
	}
	
	public java.lang.Double _persistence_get_netAmount() {
		_persistence_checkFetched("netAmount");
		return this.netAmount;
	}
	
	public void _persistence_set_netAmount(java.lang.Double netAmount) {
		_persistence_checkFetchedForSet("netAmount");
		_persistence_propertyChange("netAmount", this.netAmount, netAmount);
		this.netAmount = netAmount;
	}
	
	public java.lang.Double _persistence_get_payment() {
		_persistence_checkFetched("payment");
		return this.payment;
	}
	
	public void _persistence_set_payment(java.lang.Double payment) {
		_persistence_checkFetchedForSet("payment");
		_persistence_propertyChange("payment", this.payment, payment);
		this.payment = payment;
	}
	
	public java.lang.String _persistence_get_invoiceNumber() {
		_persistence_checkFetched("invoiceNumber");
		return this.invoiceNumber;
	}
	
	public void _persistence_set_invoiceNumber(java.lang.String invoiceNumber) {
		_persistence_checkFetchedForSet("invoiceNumber");
		_persistence_propertyChange("invoiceNumber", this.invoiceNumber, invoiceNumber);
		this.invoiceNumber = invoiceNumber;
	}
	
	public java.lang.Double _persistence_get_discount() {
		_persistence_checkFetched("discount");
		return this.discount;
	}
	
	public void _persistence_set_discount(java.lang.Double discount) {
		_persistence_checkFetchedForSet("discount");
		_persistence_propertyChange("discount", this.discount, discount);
		this.discount = discount;
	}
	
	public java.lang.String _persistence_get_store() {
		_persistence_checkFetched("store");
		return this.store;
	}
	
	public void _persistence_set_store(java.lang.String store) {
		_persistence_checkFetchedForSet("store");
		_persistence_propertyChange("store", this.store, store);
		this.store = store;
	}
	
	public java.lang.Double _persistence_get_paymentOnAccount() {
		_persistence_checkFetched("paymentOnAccount");
		return this.paymentOnAccount;
	}
	
	public void _persistence_set_paymentOnAccount(java.lang.Double paymentOnAccount) {
		_persistence_checkFetchedForSet("paymentOnAccount");
		_persistence_propertyChange("paymentOnAccount", this.paymentOnAccount, paymentOnAccount);
		this.paymentOnAccount = paymentOnAccount;
	}
	
	public java.lang.String _persistence_get_docType() {
		_persistence_checkFetched("docType");
		return this.docType;
	}
	
	public void _persistence_set_docType(java.lang.String docType) {
		_persistence_checkFetchedForSet("docType");
		_persistence_propertyChange("docType", this.docType, docType);
		this.docType = docType;
	}
	
	public boolean _persistence_get_staff() {
		_persistence_checkFetched("staff");
		return this.staff;
	}
	
	public void _persistence_set_staff(boolean staff) {
		_persistence_checkFetchedForSet("staff");
		_persistence_propertyChange("staff", new java.lang.Boolean(this.staff), new java.lang.Boolean(staff));
		this.staff = staff;
	}
	
	public boolean _persistence_get_imported() {
		_persistence_checkFetched("imported");
		return this.imported;
	}
	
	public void _persistence_set_imported(boolean imported) {
		_persistence_checkFetchedForSet("imported");
		_persistence_propertyChange("imported", new java.lang.Boolean(this.imported), new java.lang.Boolean(imported));
		this.imported = imported;
	}
	
	// Can return null before the list is first created; internalGetClaims handles this by creating
	// the list on demand.
	public java.util.List _persistence_get_claims() {
		_persistence_checkFetched("claims");
		return this.claims;
	}
	
	public void _persistence_set_claims(java.util.List claims) {
		_persistence_checkFetchedForSet("claims");
		_persistence_propertyChange("claims", this.claims, claims);
		this.claims = claims;
	}
	
	public java.util.List _persistence_get_positions() {
		_persistence_checkFetched("positions");
		return this.positions;
	}
	
	public void _persistence_set_positions(java.util.List positions) {
		_persistence_checkFetchedForSet("positions");
		_persistence_propertyChange("positions", this.positions, positions);
		this.positions = positions;
	}
	
	// Creates a new Invoice through the PersistenceObject constructor instead of the public
	// no-argument one.
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new Invoice(object);
	}
	
	// After the superclass finishes, the clone's listener, fetch group, session and primary key
	// are cleared, so the copy carries none of these from its source. The method returns the same
	// instance.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
}
