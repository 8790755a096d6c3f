/*
 * Persists one invoice line: SKU, description, quantity, money amounts, tax, dates, discount and
 * posid, plus lazy links to an Invoicehead and a SalesTax. Every public getter and setter first
 * rejects a disposed instance and then delegates to a matching _persistence_get_/_persistence_set_
 * accessor. Those accessors run the inherited fetch checks, and the setters report the old and new
 * value to _persistence_propertyChange before writing the field. Each of the two references is
 * held both in a plain field and in an EclipseLink ValueHolder, and the accessors keep the two
 * equal. _persistence_get and _persistence_set give access by field name, bypassing those checks,
 * and pass any unknown name to the superclass.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Invoicehead line entity mapped to INVOICE_POSITION. Every public accessor first calls checkDisposed
 * and then the _persistence_ accessor, so change tracking and lazy loading see each read and
 * write.
 */
@Entity
@Table(name = "INVOICE_POSITION")
public class InvoicePosition extends BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	/**
	 * Mirrors the value of _persistence_invoice_vh; _persistence_get_invoice copies the holder's
	 * value back into this field on every read, so read it through that accessor rather than
	 * directly.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "INVOICE_ID")
	private Invoicehead invoice;

	@Column(name = "SKU")
	private String sku;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * A primitive, so it defaults to 0.0 and can never be null, unlike the Double amount columns
	 * below.
	 */
	@Column(name = "QUANTITY")
	private double quantity;

	/**
	 * The decimalformat property carries a display pattern with two decimals and grouping; it does
	 * not round the stored value.
	 */
	@Column(name = "VAT_AMOUNT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double vatAmount;

	@Column(name = "NET_AMOUNT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double netAmount;

	@Column(name = "AMOUNT")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double amount;

	@Column(name = "TAX")
	private double tax;

	/**
	 * Kept as free text; this class enforces no date format.
	 */
	@Column(name = "TAX_DATE")
	private String taxDate;

	public InvoicePosition() {
		super();
	}

	/**
	 * check whether the object has been disposed. A RuntimeException is thrown
	 * in case that this instance has already been disposed.
	 *
	 */
	private void checkDisposed() {
		// isDisposed is inherited; once it returns true, every public accessor of this class fails
		// through this check.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Dispose the current instance unless it has already been disposed.
	 *
	 */
	@Override
	@Dispose
	public void dispose() {
		// The early return makes a second dispose call a no-op instead of reaching super.dispose
		// again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Getter-Method for invoice
	 */
	public Invoicehead getInvoice() {
		checkDisposed();
		return this._persistence_get_invoice();
	}

	/**
	 * Setter-Method for invoice
	 */
	public void setInvoice(final Invoicehead invoice) {
		checkDisposed();
		// The old invoice must be detached before internalSetInvoice replaces it, because
		// afterwards it can no longer be reached. Moving from invoice A to invoice B runs
		// A.internalRemoveFromPositions(this), stores B, then B.internalAddToPositions(this);
		// passing null only detaches.
		if (this._persistence_get_invoice() != null) {
			this._persistence_get_invoice().internalRemoveFromPositions(this);
		}
		internalSetInvoice(invoice);
		if (this._persistence_get_invoice() != null) {
			this._persistence_get_invoice().internalAddToPositions(this);
		}
	}

	/**
	 * Internal Setter-Method for invoice
	 */
	public void internalSetInvoice(final Invoicehead invoice) {
		// Changes only this side of the link: there is no disposal check and no update of the
		// invoice's position collection.
		this._persistence_set_invoice(invoice);
	}

	/**
	 * Getter-Method for sku
	 */
	public String getSku() {
		checkDisposed();
		return _persistence_get_sku();
	}

	/**
	 * Setter-Method for sku
	 */
	public void setSku(final String sku) {
		checkDisposed();
		this._persistence_set_sku(sku);
	}

	/**
	 * Getter-Method for description
	 */
	public String getDescription() {
		checkDisposed();
		return _persistence_get_description();
	}

	/**
	 * Setter-Method for description
	 */
	public void setDescription(final String description) {
		checkDisposed();
		this._persistence_set_description(description);
	}

	/**
	 * Getter-Method for quantity
	 */
	public double getQuantity() {
		checkDisposed();
		return _persistence_get_quantity();
	}

	/**
	 * Setter-Method for quantity
	 */
	public void setQuantity(final double quantity) {
		checkDisposed();
		this._persistence_set_quantity(quantity);
	}

	/**
	 * Getter-Method for vatAmount
	 */
	public Double getVatAmount() {
		checkDisposed();
		return _persistence_get_vatAmount();
	}

	/**
	 * Setter-Method for vatAmount
	 */
	public void setVatAmount(final Double vatAmount) {
		checkDisposed();
		this._persistence_set_vatAmount(vatAmount);
	}

	/**
	 * Getter-Method for netAmount
	 */
	public Double getNetAmount() {
		checkDisposed();
		return _persistence_get_netAmount();
	}

	/**
	 * Setter-Method for netAmount
	 */
	public void setNetAmount(final Double netAmount) {
		checkDisposed();
		this._persistence_set_netAmount(netAmount);
	}

	/**
	 * Getter-Method for amount
	 */
	public Double getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}

	/**
	 * Setter-Method for amount
	 */
	public void setAmount(final Double amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	/**
	 * Getter-Method for tax
	 */
	public double getTax() {
		checkDisposed();
		return _persistence_get_tax();
	}

	/**
	 * Setter-Method for tax
	 */
	public void setTax(final double tax) {
		checkDisposed();
		this._persistence_set_tax(tax);
	}

	/**
	 * Getter-Method for taxDate
	 */
	public String getTaxDate() {
		checkDisposed();
		return _persistence_get_taxDate();
	}

	/**
	 * Setter-Method for taxDate
	 */
	public void setTaxDate(final String taxDate) {
		checkDisposed();
		this._persistence_set_taxDate(taxDate);
	}

	public String getDate() {
		checkDisposed();
		return _persistence_get_date();
	}

	public void setDate(final String date) {
		checkDisposed();
		_persistence_set_date(date);
	}

	public Double getDiscount() {
		checkDisposed();
		return _persistence_get_discount();
	}

	public void setDiscount(final Double discount) {
		checkDisposed();
		_persistence_set_discount(discount);
	}

	public String getPosid() {
		checkDisposed();
		return _persistence_get_posid();
	}

	public void setPosid(final String posid) {
		checkDisposed();
		_persistence_set_posid(posid);
	}

	public SalesTax getSalestax() {
		checkDisposed();
		return _persistence_get_salestax();
	}

	/**
	 * Unlike setInvoice, this updates no collection on the SalesTax side.
	 */
	public void setSalestax(final SalesTax salestax) {
		checkDisposed();
		_persistence_set_salestax(salestax);
	}

	/**
	 * JPA calls this before the entity is removed; it is empty here, so removal triggers no extra
	 * work from this class.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Value holder for the lazily loaded invoice.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_invoice_vh;

	/**
	 * Copies the value holder and resets the persistence state after cloning.
	 */
	@Override
	public Object _persistence_post_clone() {
		// Each value holder is cloned so that a later setValue on the copy cannot change the
		// reference held by the source object. The listener, fetch group, session and primary key
		// are then cleared, so the copy starts detached from the source's persistence state.
		super._persistence_post_clone();
		if (_persistence_salestax_vh != null) {
			_persistence_salestax_vh = (WeavedAttributeValueHolderInterface) _persistence_salestax_vh.clone();
		}
		if (_persistence_invoice_vh != null){
			_persistence_invoice_vh = (WeavedAttributeValueHolderInterface) _persistence_invoice_vh.clone();
		}
		 _persistence_listener = null;
		 _persistence_fetchGroup = null;
		 _persistence_session = null;
		 _persistence_primaryKey = null;
		return this ;		
	}


	 @Override
	 public Object _persistence_new(PersistenceObject cloned) {
	 	// Builds the copy through the constructor below, handing it the object being cloned.
	 	return new InvoicePosition(cloned  );
	}

	public InvoicePosition(PersistenceObject cloned) {
		super(cloned);
	}
	@Override
	public Object _persistence_get(final String name) {
		// Names are compared with ==, so a name matches only when it is the same String instance
		// as the literal here, for example another literal or an interned string. The primitive
		// fields quantity and tax come back boxed as Double. Fields are read directly, so invoice
		// and salestax return whatever the field holds, without consulting the value holder.
		if (name == "amount") {
			return this.amount;
		}
		if (name == "quantity") {
			return this.quantity;
		}
		if (name == "netAmount") {
			return this.netAmount;
		}
		if (name == "description") {
			return this.description;
		}
		if (name == "tax") {
			return this.tax;
		}
		if (name == "invoice") {
			return this.invoice;
		}
		if (name == "sku") {
			return this.sku;
		}
		if (name == "taxDate") {
			return this.taxDate;
		}
		if (name == "vatAmount") {
			return this.vatAmount;
		}
		if (name == "date") {
			return date;
		}
		if (name == "discount") {
			return discount;
		}
		if (name == "posid") {
			return posid;
		}
		if (name == "salestax") {
			return salestax;
		}
		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(final String name, final Object value) {
		// Writes fields directly, with no fetch check, no change event and no value-holder update.
		// quantity and tax take a Double that is unboxed into the primitive field.
		if (name == "amount") {
			this.amount = (Double) value;
		} else if (name == "quantity") {
			this.quantity = (Double) value;
		} else if (name == "netAmount") {
			this.netAmount = (Double) value;
		} else if (name == "description") {
			this.description = (String) value;
		} else if (name == "tax") {
			this.tax = (Double) value;
		} else if (name == "invoice") {
			this.invoice = (Invoicehead) value;
		} else if (name == "sku") {
			this.sku = (String) value;
		} else if (name == "taxDate") {
			this.taxDate = (String) value;
		} else if (name == "vatAmount") {
			this.vatAmount = (Double) value;
		} else {
		// The remaining four names each return after assigning, so only a name matched by none of
		// the branches reaches the superclass.
		if (name == "date") {
			date = (String) value;
			return;
		}
		if (name == "discount") {
			discount = (Double) value;
			return;
		}
		if (name == "posid") {
			posid = (String) value;
			return;
		}
		if (name == "salestax") {
			salestax = (SalesTax) value;
			return;
		}
			super._persistence_set(name, value);
		}
	}

	/**
	 * Getter-Method for amount
	 */
	public Double _persistence_get_amount() {
	    _persistence_checkFetched("amount");
		return amount;
	}

	/**
	 * Setter-Method for amount
	 */
	public void _persistence_set_amount(Double _persistence_amount) {
		// The old value is handed to _persistence_propertyChange before the field is overwritten;
		// in the reverse order the listener would be given the new value as the old one.
		_persistence_checkFetchedForSet("amount");
		_persistence_propertyChange("amount", this.amount , _persistence_amount);
		this.amount = _persistence_amount;
	}

	/**
	 * Getter-Method for quantity
	 */
	public double _persistence_get_quantity() {
	    _persistence_checkFetched("quantity");
		return quantity;
	}

	/**
	 * Setter-Method for quantity
	 */
	public void _persistence_set_quantity(double _persistence_quantity) {
		_persistence_checkFetchedForSet("quantity");
		_persistence_propertyChange("quantity", this.quantity , _persistence_quantity);
		this.quantity = _persistence_quantity;
	}

	/**
	 * Getter-Method for netAmount
	 */
	public Double _persistence_get_netAmount() {
	    _persistence_checkFetched("netAmount");
		return netAmount;
	}

	/**
	 * Setter-Method for netAmount
	 */
	public void _persistence_set_netAmount(Double _persistence_netAmount) {
		_persistence_checkFetchedForSet("netAmount");
		_persistence_propertyChange("netAmount", this.netAmount , _persistence_netAmount);
		this.netAmount = _persistence_netAmount;
	}

	/**
	 * Getter-Method for description
	 */
	public String _persistence_get_description() {
	    _persistence_checkFetched("description");
		return description;
	}

	/**
	 * Setter-Method for description
	 */
	public void _persistence_set_description(String _persistence_description) {
		_persistence_checkFetchedForSet("description");
		_persistence_propertyChange("description", this.description , _persistence_description);
		this.description = _persistence_description;
	}

	/**
	 * Getter-Method for tax
	 */
	public double _persistence_get_tax() {
	    _persistence_checkFetched("tax");
		return tax;
	}

	/**
	 * Setter-Method for tax
	 */
	public void _persistence_set_tax(double _persistence_tax) {
		_persistence_checkFetchedForSet("tax");
		_persistence_propertyChange("tax", this.tax , _persistence_tax);
		this.tax = _persistence_tax;
	}

	/**
	 * INTERNAL:
	 * Used for lazy initialization.
	 */
	protected void _persistence_initialize_invoice_vh() {
		// Creates a holder only when none exists yet, wrapping the current field value and marking
		// it as newly created; a holder installed through _persistence_set_invoice_vh is kept as
		// is.
		if (_persistence_invoice_vh == null) {
			_persistence_invoice_vh = new ValueHolder(invoice);
			_persistence_invoice_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Used to lazy initialize the _persistence_invoice_vh variable.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_invoice_vh() {
		_persistence_initialize_invoice_vh();
		// For a holder that is coordinated with the field or newly created, this reads the
		// reference through _persistence_get_invoice and stores it again only when it is not the
		// same object as the holder's value.
		if((_persistence_invoice_vh.isCoordinatedWithProperty() || _persistence_invoice_vh.isNewlyWeavedValueHolder())) {
			Invoicehead initInvoice = (Invoicehead)_persistence_get_invoice();
    		if (initInvoice != _persistence_invoice_vh.getValue()) {
			    _persistence_set_invoice(initInvoice);
    		}
		}
		return _persistence_invoice_vh;
	}

	/**
	 * Used to initialize the _persistence_invoice_vh variable
	 * with a given value holder
	 */
	public void _persistence_set_invoice_vh(WeavedAttributeValueHolderInterface _persistence_invoice_vh) {
		// An instantiated holder's value is pushed into the field through
		// _persistence_set_invoice, which fires a change event, but only when it differs from the
		// current reference. Otherwise the field is cleared, so the next _persistence_get_invoice
		// takes its value from the new holder.
		this._persistence_invoice_vh = _persistence_invoice_vh;
		if (_persistence_invoice_vh.isInstantiated()) {
			Invoicehead new_invoice = (Invoicehead)_persistence_get_invoice();
    		Object new_invoice_vh = _persistence_invoice_vh.getValue();
    		if (new_invoice != new_invoice_vh) {
			    _persistence_set_invoice((Invoicehead)new_invoice_vh);
    		}
		} else{
		    this.invoice = null;
		}
	}

	/**
	 * Getter-Method for invoice
	 */
	public Invoicehead _persistence_get_invoice() {
	    // Every read refreshes the field from the holder, so after this call the field and the
	    // holder agree.
	    _persistence_checkFetched("invoice");
		_persistence_initialize_invoice_vh();
		invoice = (Invoicehead)_persistence_invoice_vh.getValue();
		return invoice;
	}

	/**
	 * Setter-Method for invoice
	 */
	public void _persistence_set_invoice(Invoicehead _persistence_invoice) {
		_persistence_checkFetchedForSet("invoice");
		_persistence_initialize_invoice_vh();
		// The old value is reloaded from the holder first, so the change event reports the
		// holder's current reference as the old one. Both the field and the holder then receive
		// the new reference.
		invoice = (Invoicehead)_persistence_invoice_vh.getValue();
		_persistence_propertyChange("invoice", this.invoice , _persistence_invoice);
		this.invoice = _persistence_invoice;
		_persistence_invoice_vh.setValue(_persistence_invoice);
	}

	/**
	 * Getter-Method for sku
	 */
	public String _persistence_get_sku() {
	    _persistence_checkFetched("sku");
		return sku;
	}

	/**
	 * Setter-Method for sku
	 */
	public void _persistence_set_sku(String _persistence_sku) {
		_persistence_checkFetchedForSet("sku");
		_persistence_propertyChange("sku", this.sku , _persistence_sku);
		this.sku = _persistence_sku;
	}

	/**
	 * Getter-Method for taxDate
	 */
	public String _persistence_get_taxDate() {
	    _persistence_checkFetched("taxDate");
		return taxDate;
	}

	/**
	 * Setter-Method for taxDate
	 */
	public void _persistence_set_taxDate(String _persistence_taxDate) {
		_persistence_checkFetchedForSet("taxDate");
		_persistence_propertyChange("taxDate", this.taxDate , _persistence_taxDate);
		this.taxDate = _persistence_taxDate;
	}

	/**
	 * Getter-Method for vatAmount
	 */
	public Double _persistence_get_vatAmount() {
	    _persistence_checkFetched("vatAmount");
		return vatAmount;
	}

	/**
	 * Setter-Method for vatAmount
	 */
	public void _persistence_set_vatAmount(Double _persistence_vatAmount) {
		_persistence_checkFetchedForSet("vatAmount");
		_persistence_propertyChange("vatAmount", this.vatAmount , _persistence_vatAmount);
		this.vatAmount = _persistence_vatAmount;
	}

	/**
	 * These four columns follow the same accessor pattern as the fields at the top of the class.
	 */
	@Column(name = "DATE")
	private String date;

	@Column(name = "DISCOUNT")
	private Double discount;

	@Column(name = "POSID")
	private String posid;

	/**
	 * A lazy link through SALESTAX_ID, kept in step with _persistence_salestax_vh exactly as
	 * invoice is with its holder.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SALESTAX_ID")
	private SalesTax salestax;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_salestax_vh;

	static final long serialVersionUID = 7397562513544971547L;

	public String _persistence_get_date() {
		_persistence_checkFetched("date");
		return date;
	}

	public void _persistence_set_date(String date) {
		_persistence_checkFetchedForSet("date");
		_persistence_propertyChange("date", this.date, date);
		this.date = date;
	}

	public Double _persistence_get_discount() {
		_persistence_checkFetched("discount");
		return discount;
	}

	public void _persistence_set_discount(Double discount) {
		_persistence_checkFetchedForSet("discount");
		_persistence_propertyChange("discount", this.discount, discount);
		this.discount = discount;
	}

	public String _persistence_get_posid() {
		_persistence_checkFetched("posid");
		return posid;
	}

	public void _persistence_set_posid(String posid) {
		_persistence_checkFetchedForSet("posid");
		_persistence_propertyChange("posid", this.posid, posid);
		this.posid = posid;
	}

	/**
	 * Same rule as _persistence_initialize_invoice_vh: a holder is created only when none is
	 * present.
	 */
	protected void _persistence_initialize_salestax_vh() {
		if (_persistence_salestax_vh == null) {
			_persistence_salestax_vh = new ValueHolder(salestax);
			_persistence_salestax_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Re-stores the reference only when the value read differs from the holder's value, as for
	 * invoice.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_salestax_vh() {
		_persistence_initialize_salestax_vh();
		if (_persistence_salestax_vh.isCoordinatedWithProperty() || _persistence_salestax_vh.isNewlyWeavedValueHolder()) {
			SalesTax salestax = _persistence_get_salestax();
			if (salestax != _persistence_salestax_vh.getValue()) {
				_persistence_set_salestax(salestax);
			}
		}
		return _persistence_salestax_vh;
	}

	/**
	 * An uninstantiated holder leaves the field null until _persistence_get_salestax reads from
	 * the holder.
	 */
	public void _persistence_set_salestax_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_salestax_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			SalesTax salestax = _persistence_get_salestax();
			Object value = valueHolder.getValue();
			if (salestax != value) {
				_persistence_set_salestax((SalesTax) value);
			}
		} else {
			this.salestax = null;
		}
	}

	public SalesTax _persistence_get_salestax() {
		_persistence_checkFetched("salestax");
		_persistence_initialize_salestax_vh();
		this.salestax = (SalesTax) _persistence_salestax_vh.getValue();
		return this.salestax;
	}

	/**
	 * Reads the old value from the holder before firing the change event, then writes the new
	 * value to both the field and the holder.
	 */
	public void _persistence_set_salestax(SalesTax salestax) {
		_persistence_checkFetchedForSet("salestax");
		_persistence_initialize_salestax_vh();
		this.salestax = (SalesTax) _persistence_salestax_vh.getValue();
		_persistence_propertyChange("salestax", this.salestax, salestax);
		this.salestax = salestax;
		_persistence_salestax_vh.setValue(salestax);
	}
}
