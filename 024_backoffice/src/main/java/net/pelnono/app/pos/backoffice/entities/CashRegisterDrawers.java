/*
 * Holds one CASH_REGISTER_DRAWERS row, which ties a business day and a timestamp to a cashier, a
 * register and a drawer, with a closed flag and lazily loaded lists of payments and journal
 * entries. The public getters and setters first check that the object is not disposed. They then
 * go through the _persistence_get_/_persistence_set_ accessors, which call the fetch checks and
 * pass old and new values to _persistence_propertyChange before writing the field. The three
 * single references are read and written through value holders, and the field and its holder are
 * kept in step. Setters for these references call internal remove/add methods on the old and new
 * related object. List members are attached through the child's own setter, while the internal*
 * list methods touch only this side's list.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_REGISTER_DRAWERS")
public class CashRegisterDrawers extends BaseUUID implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * TemporalType.DATE maps to a SQL DATE column, so only the calendar day is stored, not the
	 * time of day.
	 */
	@Column(name = "BUSINESS_DAY")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date businessDay;

	/**
	 * TemporalType.TIMESTAMP keeps both date and time, unlike businessDay.
	 */
	@Column(name = "NOW")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date now;

	/**
	 * Loaded lazily; the field is only a mirror, and reads and writes go through
	 * _persistence_cashier_vh.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CASHIER_ID")
	private Cashier cashier;

	@Column(name = "CLOSED")
	private boolean closed;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REGISTER_ID")
	private CashRegister register;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawer drawer;

	/**
	 * mappedBy means the CashPayment side's drawer attribute holds the link. Cascade covers only
	 * PERSIST and MERGE and orphanRemoval is false, so deleting this row never deletes payments;
	 * preRemove unlinks them instead.
	 */
	@JoinColumn(name = "PAYMENTS_ID")
	@OneToMany(mappedBy = "drawer", cascade =  { CascadeType.PERSIST,
			CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<CashPayment> payments;

	/**
	 * Same mapping as payments, owned by CashJournal's regdrawer attribute.
	 */
	@JoinColumn(name = "JOURNAL_ID")
	@OneToMany(mappedBy = "regdrawer", cascade =  { CascadeType.PERSIST,
			CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<CashJournal> journal;

	static final long serialVersionUID = 7814463458612480505L;
	/**
	 * Transient and XML-transient, so it is neither stored nor serialized; it stays null until the
	 * matching _persistence_initialize_ method runs.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_cashier_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_register_vh;

	/**
	 * No-argument constructor that JPA needs to create instances when loading rows.
	 */
	public CashRegisterDrawers() {

	}

	/**
	 * Guard used by every public accessor below; any use after disposal fails with a
	 * RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(
					"Object already disposed: " + this.toString());
		}
	}

	/**
	 * Returns early when already disposed, so repeated calls reach super.dispose only while the
	 * object is not yet disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public Date getBusinessDay() {
		checkDisposed();
		return _persistence_get_businessDay();
	}

	public void setBusinessDay(Date businessDay) {
		checkDisposed();
		_persistence_set_businessDay(businessDay);
	}

	public Date getNow() {
		checkDisposed();
		return _persistence_get_now();
	}

	public void setNow(Date now) {
		checkDisposed();
		_persistence_set_now(now);
	}

	public Cashier getCashier() {
		checkDisposed();
		return _persistence_get_cashier();
	}

	/**
	 * The previous cashier must be read before internalSetCashier overwrites it. Example: moving
	 * from cashier a to b calls internalRemoveFromRegisterdrawers on a, stores b, then calls
	 * internalAddToRegisterdrawers on b. With null, only the removal runs.
	 */
	public void setCashier(Cashier cashier) {
		checkDisposed();
		if (_persistence_get_cashier() != null) {
			_persistence_get_cashier().internalRemoveFromRegisterdrawers(this);
		}
		internalSetCashier(cashier);
		if (_persistence_get_cashier() != null) {
			_persistence_get_cashier().internalAddToRegisterdrawers(this);
		}
	}

	/**
	 * Sets only this side, with no disposal check and no call to the cashier; the cashier side can
	 * call it without looping back into setCashier.
	 */
	public void internalSetCashier(Cashier cashier) {
		_persistence_set_cashier(cashier);
	}

	public boolean getClosed() {
		checkDisposed();
		return _persistence_get_closed();
	}

	public void setClosed(boolean closed) {
		checkDisposed();
		_persistence_set_closed(closed);
	}

	public CashRegister getRegister() {
		checkDisposed();
		return _persistence_get_register();
	}

	/**
	 * Same order as setCashier: the old register is detached before the new value is stored, and
	 * the new one is told afterwards.
	 */
	public void setRegister(CashRegister register) {
		checkDisposed();
		if (_persistence_get_register() != null) {
			_persistence_get_register().internalRemoveFromDrawers(this);
		}
		internalSetRegister(register);
		if (_persistence_get_register() != null) {
			_persistence_get_register().internalAddToDrawers(this);
		}
	}

	public void internalSetRegister(CashRegister register) {
		_persistence_set_register(register);
	}

	public CashDrawer getDrawer() {
		checkDisposed();
		return _persistence_get_drawer();
	}

	/**
	 * Same pattern for the drawer, using internalRemoveFromRegisters and internalAddToRegisters.
	 */
	public void setDrawer(CashDrawer drawer) {
		checkDisposed();
		if (_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalRemoveFromRegisters(this);
		}
		internalSetDrawer(drawer);
		if (_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalAddToRegisters(this);
		}
	}

	public void internalSetDrawer(CashDrawer drawer) {
		_persistence_set_drawer(drawer);
	}

	/**
	 * Returns a read-only view of the live list, so callers cannot bypass
	 * addToPayments/removeFromPayments; later changes still show through the view.
	 */
	public List<CashPayment> getPayments() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPayments());
	}

	/**
	 * Iterates over a copy so that removals reaching the backing list during the loop cannot
	 * disturb iteration. An empty argument just clears the list, and a null argument throws
	 * NullPointerException after the old entries are already removed.
	 */
	public void setPayments(List<CashPayment> payments) {
		for (CashPayment oldElement : new ArrayList<>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}
		for (CashPayment newElement : payments) {
			addToPayments(newElement);
		}
	}

	/**
	 * Creates the list on first use through the setter, so callers never get null.
	 */
	public List<CashPayment> internalGetPayments() {
		if (_persistence_get_payments() == null) {
			_persistence_set_payments(new ArrayList<CashPayment>());
		}
		return _persistence_get_payments();
	}

	/**
	 * Links from the payment's side by calling its setDrawer; this list is not touched here
	 * directly.
	 */
	public void addToPayments(CashPayment cashPayment) {
		checkDisposed();
		cashPayment.setDrawer(this);
	}

	public void removeFromPayments(CashPayment cashPayment) {
		checkDisposed();
		cashPayment.setDrawer(null);
	}

	/**
	 * Null is ignored, but duplicates are not checked: adding the same payment twice stores it
	 * twice.
	 */
	public void internalAddToPayments(CashPayment cashPayment) {
		if (cashPayment == null) {
			return;
		}
		internalGetPayments().add(cashPayment);
	}

	/**
	 * ArrayList.remove drops only the first equal entry; a missing element leaves the list
	 * unchanged.
	 */
	public void internalRemoveFromPayments(CashPayment cashPayment) {
		internalGetPayments().remove(cashPayment);
	}

	public List<CashJournal> getJournal() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetJournal());
	}

	/**
	 * Same replace logic as setPayments, with the same copy-before-remove reason and the same null
	 * behaviour.
	 */
	public void setJournal(List<CashJournal> journal) {
		for (CashJournal oldElement : new ArrayList<>(internalGetJournal())) {
			removeFromJournal(oldElement);
		}
		for (CashJournal newElement : journal) {
			addToJournal(newElement);
		}
	}

	public List<CashJournal> internalGetJournal() {
		if (_persistence_get_journal() == null) {
			_persistence_set_journal(new ArrayList<CashJournal>());
		}
		return _persistence_get_journal();
	}

	/**
	 * Links through the journal entry's setRegdrawer, mirroring addToPayments.
	 */
	public void addToJournal(CashJournal cashJournal) {
		checkDisposed();
		cashJournal.setRegdrawer(this);
	}

	public void removeFromJournal(CashJournal cashJournal) {
		checkDisposed();
		cashJournal.setRegdrawer(null);
	}

	/**
	 * Ignores null; duplicates are kept, as in internalAddToPayments.
	 */
	public void internalAddToJournal(CashJournal cashJournal) {
		if (cashJournal == null) {
			return;
		}
		internalGetJournal().add(cashJournal);
	}

	public void internalRemoveFromJournal(CashJournal cashJournal) {
		internalGetJournal().remove(cashJournal);
	}

	/**
	 * JPA lifecycle callback run before deletion. It unlinks every payment and journal entry,
	 * because the cascade settings do not cover removal. Each step calls checkDisposed, so a
	 * disposed object throws here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		for (CashPayment oldElement : new ArrayList<>(internalGetPayments())) {
			removeFromPayments(oldElement);
		}

		for (CashJournal oldElement : new ArrayList<>(internalGetJournal())) {
			removeFromJournal(oldElement);
		}

	}

	/**
	 * Gives the copy its own value holders so that lazy references are not shared with the source
	 * object. It also clears listener, fetch group, session and primary key, so the copy starts
	 * detached.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();

		if (_persistence_cashier_vh != null) {
			_persistence_cashier_vh = (WeavedAttributeValueHolderInterface)_persistence_cashier_vh
					.clone();
		}

		if (_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (WeavedAttributeValueHolderInterface)_persistence_drawer_vh
					.clone();
		}

		if (_persistence_register_vh != null) {
			_persistence_register_vh = (WeavedAttributeValueHolderInterface)_persistence_register_vh
					.clone();
		}

		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;

		return this;
	}

	/**
	 * Factory hook that builds a new instance through the PersistenceObject constructor below.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashRegisterDrawers(object);
	}

	public CashRegisterDrawers(PersistenceObject object) {
		super(object);
	}

	/**
	 * Returns the raw field without fetch checks or value-holder sync; names not listed fall
	 * through to the superclass.
	 */
	@Override
	public Object _persistence_get(String attributeName) {

		if (attributeName == "journal") {
			return journal;
		}
		if (attributeName == "now") {
			return now;

		}
		if (attributeName == "cashier") {
			return cashier;

		}
		if (attributeName == "payments") {
			return payments;

		}
		// The primitive is autoboxed to a Boolean here.
		if (attributeName == "closed") {
			return closed;

		}
		if (attributeName == "drawer") {
			return drawer;

		}
		if (attributeName == "businessDay") {
			return businessDay;

		}
		if (attributeName == "register") {
			return register;

		}

		return super._persistence_get(attributeName);
	}

	/**
	 * Raw write by attribute name with no property-change call; values are cast to the field type.
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {

		if (attributeName == "journal") {
			this.journal = (List) value;
			return;
		}

		if (attributeName == "now") {
			this.now = (Date) value;
			return;
		}

		if (attributeName == "cashier") {
			this.cashier = (Cashier) value;
			return;
		}

		if (attributeName == "payments") {
			this.payments = (List) value;
			return;
		}

		// The value must be a non-null Boolean, since unboxing null throws NullPointerException.
		if (attributeName == "closed") {
			this.closed = (Boolean) value;
			return;
		}

		if (attributeName == "drawer") {
			this.drawer = (CashDrawer) value;
			return;
		}

		if (attributeName == "businessDay") {
			this.businessDay = (Date) value;
			return;
		}

		if (attributeName == "register") {
			this.register = (CashRegister) value;
			return;
		}

		super._persistence_set(attributeName, value);
	}

	public List _persistence_get_journal() {
		_persistence_checkFetched("journal");
		return journal;
	}

	/**
	 * The old value is passed to _persistence_propertyChange before the field is overwritten;
	 * reversing the order would report the new value as the old one.
	 */
	public void _persistence_set_journal(List journal) {
		_persistence_checkFetchedForSet("journal");

		_persistence_propertyChange("journal", this.journal, journal);

		this.journal = journal;
	}

	public Date _persistence_get_now() {
		_persistence_checkFetched("now");
		return now;
	}

	public void _persistence_set_now(Date now) {
		_persistence_checkFetchedForSet("now");

		_persistence_propertyChange("now", this.now, now);

		this.now = now;
	}

	/**
	 * Wraps the current field value in a new ValueHolder only when none exists, and flags it as
	 * newly created.
	 */
	protected void _persistence_initialize_cashier_vh() {
		if (_persistence_cashier_vh == null) {
			_persistence_cashier_vh = new ValueHolder(cashier);
			_persistence_cashier_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is new or coordinated with the property, it re-reads the property and pushes
	 * it back through the setter if the two differ.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_cashier_vh() {
		_persistence_initialize_cashier_vh();
		if (_persistence_cashier_vh.isCoordinatedWithProperty()
				|| _persistence_cashier_vh.isNewlyWeavedValueHolder()) {
			Cashier cashier = _persistence_get_cashier();
			if (cashier != _persistence_cashier_vh.getValue()) {
				_persistence_set_cashier(cashier);
			}
		}
		return _persistence_cashier_vh;
	}

	/**
	 * Installs the given holder. If it is instantiated, a differing value is copied into the field
	 * through the setter, which reports the change. Otherwise the field is cleared so that the
	 * next getter reads from the holder.
	 */
	public void _persistence_set_cashier_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_cashier_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Cashier cashier = _persistence_get_cashier();
			Object value = valueHolder.getValue();
			if (cashier != value) {
				_persistence_set_cashier((Cashier)value);
			}
		}
		else{
			this.cashier = null;
		}
	}

	/**
	 * The holder is the source of truth: each read refreshes the field from it.
	 */
	public Cashier _persistence_get_cashier() {
		_persistence_checkFetched("cashier");
		_persistence_initialize_cashier_vh();
		cashier = (Cashier) _persistence_cashier_vh.getValue();
		return cashier;
	}

	/**
	 * The old value is reloaded from the holder first, so the change report uses the holder's
	 * value and not a stale field. The new value is then written to both field and holder.
	 */
	public void _persistence_set_cashier(Cashier cashier) {
		_persistence_checkFetchedForSet("cashier");
		_persistence_initialize_cashier_vh();
		this.cashier = (Cashier) _persistence_cashier_vh.getValue();

		_persistence_propertyChange("cashier", this.cashier, cashier);

		this.cashier = cashier;
		_persistence_cashier_vh.setValue(cashier);
	}

	public List _persistence_get_payments() {
		_persistence_checkFetched("payments");
		return payments;
	}

	public void _persistence_set_payments(List payments) {
		_persistence_checkFetchedForSet("payments");

		_persistence_propertyChange("payments", this.payments, payments);

		this.payments = payments;
	}

	public boolean _persistence_get_closed() {
		_persistence_checkFetched("closed");
		return closed;
	}

	/**
	 * Example: changing false to true passes Boolean.FALSE and Boolean.TRUE to
	 * _persistence_propertyChange, then stores true.
	 */
	public void _persistence_set_closed(boolean closed) {
		_persistence_checkFetchedForSet("closed");

		_persistence_propertyChange("closed", new Boolean(this.closed), new Boolean(closed));

		this.closed = closed;
	}

	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		if (_persistence_drawer_vh.isCoordinatedWithProperty()
				|| _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawer drawer = _persistence_get_drawer();
			if (drawer != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(drawer);
			}
		}
		return _persistence_drawer_vh;
	}

	public void _persistence_set_drawer_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_drawer_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashDrawer drawer = _persistence_get_drawer();
			Object value = valueHolder.getValue();
			if (drawer != value) {
				_persistence_set_drawer((CashDrawer)value);
			}
		}
		else{
			this.drawer = null;
		}
	}

	/**
	 * Same holder-first read as _persistence_get_cashier.
	 */
	public CashDrawer _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		drawer = (CashDrawer) _persistence_drawer_vh.getValue();
		return drawer;
	}

	/**
	 * Same sequence as _persistence_set_cashier: reload old value, report the change, then update
	 * field and holder.
	 */
	public void _persistence_set_drawer(CashDrawer drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashDrawer) _persistence_drawer_vh.getValue();

		_persistence_propertyChange("drawer", this.drawer, drawer);

		this.drawer = drawer;
		_persistence_drawer_vh.setValue(drawer);
	}

	public Date _persistence_get_businessDay() {
		_persistence_checkFetched("businessDay");
		return businessDay;
	}

	public void _persistence_set_businessDay(Date businessDay) {
		_persistence_checkFetchedForSet("businessDay");

		_persistence_propertyChange("businessDay", this.businessDay, businessDay);

		this.businessDay = businessDay;
	}

	/**
	 * Same lazy holder creation as for cashier, seeded from the current register field.
	 */
	protected void _persistence_initialize_register_vh() {
		if (_persistence_register_vh == null) {
			_persistence_register_vh = new ValueHolder(register);
			_persistence_register_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_register_vh() {
		_persistence_initialize_register_vh();
		if (_persistence_register_vh.isCoordinatedWithProperty()
				|| _persistence_register_vh.isNewlyWeavedValueHolder()) {
			CashRegister register = _persistence_get_register();
			if (register != _persistence_register_vh.getValue()) {
				_persistence_set_register(register);
			}
		}
		return _persistence_register_vh;
	}

	/**
	 * Mirrors _persistence_set_cashier_vh: sync when instantiated, otherwise clear the field.
	 */
	public void _persistence_set_register_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_register_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashRegister register = _persistence_get_register();
			Object value = valueHolder.getValue();
			if (register != value) {
				_persistence_set_register((CashRegister)value);
			}
		}
		else{
			this.register = null;
		}
	}

	/**
	 * The register field is refreshed from its holder on every read.
	 */
	public CashRegister _persistence_get_register() {
		_persistence_checkFetched("register");
		_persistence_initialize_register_vh();
		register = (CashRegister) _persistence_register_vh.getValue();
		return register;
	}

	/**
	 * The old value comes from the holder, so the change report stays correct even before the
	 * field was loaded.
	 */
	public void _persistence_set_register(CashRegister register) {
		_persistence_checkFetchedForSet("register");
		_persistence_initialize_register_vh();
		this.register = (CashRegister) _persistence_register_vh.getValue();

		_persistence_propertyChange("register", this.register, register);

		this.register = register;
		_persistence_register_vh.setValue(register);
	}
}
