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
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * This is a cash drawer row. The unique index on DRAWER_NUMBER rejects two drawers with the same
 * number, and DKNAME is indexed for lookups by the display key. Every public getter and setter of
 * a single value throws once the drawer is disposed.
 */
@Entity
@Table(name = "CASH_DRAWER", indexes = { @Index(name = "CASH_DRAWERDRAWER_NUM_INDEX", unique = true, columnList = "DRAWER_NUMBER"), @Index(name = "CASH_DRAWERI1", columnList = "DKNAME") })
public class CashDrawer extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	@DomainDescription
	@Column(name = "DRAWER_NUMBER")
	private java.lang.String drawerNumber;

	@Column(name = "DRAWER_DESCRIPTION")
	private java.lang.String drawerDescription;

	@Column(name = "BARCODE")
	private java.lang.String barcode;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private Mstore store;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CASHEER_ID")
	private Cashier casheer;

	@ReadOnly
	@Column(name = "CURRENT_REGISTER")
	private java.lang.String currentRegister;

	@ReadOnly
	@Column(name = "CURRENT_BUSINESS_DAY")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date currentBusinessDay;

	@Column(name = "SAFE")
	private boolean safe;

	@Column(name = "UNRELATABLE")
	private boolean unrelatable;

	@Column(name = "AUTO_ADAPTION_DAY")
	private boolean autoAdaptionDay;

	@Column(name = "DEVIATION_IN_CLOSE")
	private boolean deviationInClose;

	// Persist and merge cascade to days but remove does not. Since orphanRemoval is false,
	// unlinking a day leaves its row in place.
	@JoinColumn(name = "DAYS_ID")
	@OneToMany(mappedBy = "drawer", cascade = {CascadeType.MERGE, CascadeType.PERSIST}, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<CashDrawerDay> days;

	@JoinColumn(name = "REGISTERS_ID")
	@OneToMany(mappedBy = "drawer")
	private List<CashRegisterDrawers> registers;

	@JoinColumn(name = "OWNERS_ID")
	@OneToMany(mappedBy = "drawer")
	private List<Cashier> owners;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CASH_RECYCLER_ID")
	private CashRecycler cashRecycler;

	@JoinColumn(name = "ANALYSES_ID")
	@OneToMany(mappedBy = "drawer")
	private List<AnalizedDrawer> analyses;

	// This is hidden from display and rebuilt on every load by computeAttributes, so a value set
	// by hand lasts only until the next load.
	@Hidden
	@DomainKey(rank = 0)
	@Column(name = "DKNAME")
	private java.lang.String dkname;

	static final long serialVersionUID = -244490300737622461L;

	public CashDrawer() {
	}

	/**
	 * checks if the object was already disposed
	 * 
	 */
	private void checkDisposed() {
		// This guards every public accessor: once dispose has run, any read or write throws with
		// the drawer in the message.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Calling dispose twice is a no-op. Only the days list is disposed along with the drawer;
		// registers, owners and analyses are not touched.
		if (isDisposed()) {
			return;
		}
		try {
			// The weaved getter is used instead of internalGetDays so that a missing list stays
			// null rather than being created just to be dropped.
			if (_persistence_get_days() != null) {
				for (CashDrawerDay element : (List<CashDrawerDay>) _persistence_get_days()) {
					element.dispose();
				}
				_persistence_set_days(null);
			}
		} finally {
			// The finally block makes the superclass dispose run even when a day's dispose throws
			// partway through the list.
			super.dispose();
		}
	}

	/**
	 * returns the value of the 'drawerNumber'<br>
	 * <b>Description:</b><br>
	 * 
	 * 
	 * @return the value of field 'drawerNumber'
	 * 
	 */
	public java.lang.String getDrawerNumber() {
		checkDisposed();
		return _persistence_get_drawerNumber();
	}

	/**
	 * sets a new value for the field 'drawerNumber'
	 * 
	 */
	public void setDrawerNumber(java.lang.String drawerNumber) {
		checkDisposed();
		this._persistence_set_drawerNumber(drawerNumber);
	}

	/**
	 * returns the value of the 'drawerDescription'<br>
	 * <b>Description:</b><br>
	 * 
	 * 
	 * @return the value of field 'drawerDescription'
	 * 
	 */
	public java.lang.String getDrawerDescription() {
		checkDisposed();
		return _persistence_get_drawerDescription();
	}

	/**
	 * sets a new value for the field 'drawerDescription'
	 * 
	 */
	public void setDrawerDescription(java.lang.String drawerDescription) {
		checkDisposed();
		this._persistence_set_drawerDescription(drawerDescription);
	}

	/**
	 * returns the value of the 'barcode'<br>
	 * <b>Description:</b><br>
	 * 
	 * 
	 * @return the value of field 'barcode'
	 * 
	 */
	public java.lang.String getBarcode() {
		checkDisposed();
		return _persistence_get_barcode();
	}

	/**
	 * sets a new value for the field 'barcode'
	 * 
	 */
	public void setBarcode(java.lang.String barcode) {
		checkDisposed();
		this._persistence_set_barcode(barcode);
	}

	/**
	 * returns the value of the 'store'<br>
	 * <b>Description:</b><br>
	 * manyToOne association to Mstore
	 * 
	 * @return the value of field 'store'
	 * 
	 */
	public Mstore getStore() {
		checkDisposed();
		return _persistence_get_store();
	}

	/**
	 * sets a new value for the field 'store'
	 * 
	 */
	public void setStore(Mstore store) {
		// The old store must be unlinked before internalSetStore overwrites it; otherwise the
		// previous store keeps this drawer in its drawers list. Passing null only unlinks.
		checkDisposed();
		if (this._persistence_get_store() != null)
			this._persistence_get_store().internalRemoveFromDrawers(this);
		this.internalSetStore(store);
		if (this._persistence_get_store() != null)
			this._persistence_get_store().internalAddToDrawers(this);
	}

	/**
	 * This is an internal set method, it does not update the opposite side of the association.
	 * 
	 */
	public void internalSetStore(Mstore store) {
		this._persistence_set_store(store);
	}

	/**
	 * returns the value of the 'casheer'<br>
	 * <b>Description:</b><br>
	 * manyToOne association to Cashier
	 * 
	 * @return the value of field 'casheer'
	 * 
	 */
	public Cashier getCasheer() {
		checkDisposed();
		return _persistence_get_casheer();
	}

	/**
	 * sets a new value for the field 'casheer'
	 * 
	 */
	public void setCasheer(Cashier casheer) {
		// The same ordering rule as setStore applies: unlink from the old cashier before replacing
		// it, then link to the new one.
		checkDisposed();
		if (this._persistence_get_casheer() != null)
			this._persistence_get_casheer().internalRemoveFromDrawers(this);
		this.internalSetCasheer(casheer);
		if (this._persistence_get_casheer() != null)
			this._persistence_get_casheer().internalAddToDrawers(this);
	}

	/**
	 * This is an internal set method, it does not update the opposite side of the association.
	 * 
	 */
	public void internalSetCasheer(Cashier casheer) {
		this._persistence_set_casheer(casheer);
	}

	/**
	 * returns the value of the 'currentRegister'<br>
	 * <b>Description:</b><br>
	 * 
	 * 
	 * @return the value of field 'currentRegister'
	 * 
	 */
	public java.lang.String getCurrentRegister() {
		checkDisposed();
		return _persistence_get_currentRegister();
	}

	/**
	 * sets a new value for the field 'currentRegister'
	 * 
	 */
	public void setCurrentRegister(java.lang.String currentRegister) {
		checkDisposed();
		this._persistence_set_currentRegister(currentRegister);
	}

	/**
	 * returns the value of the 'currentBusinessDay'<br>
	 * <b>Description:</b><br>
	 * 
	 * 
	 * @return the value of field 'currentBusinessDay'
	 * 
	 */
	public Date getCurrentBusinessDay() {
		checkDisposed();
		return _persistence_get_currentBusinessDay();
	}

	/**
	 * sets a new value for the field 'currentBusinessDay'
	 * 
	 */
	public void setCurrentBusinessDay(Date currentBusinessDay) {
		checkDisposed();
		this._persistence_set_currentBusinessDay(currentBusinessDay);
	}

	/**
	 * returns the value of the 'safe'<br>
	 * <b>Description:</b><br>
	 * 
	 * 
	 * @return the value of field 'safe'
	 * 
	 */
	public boolean getSafe() {
		checkDisposed();
		return _persistence_get_safe();
	}

	/**
	 * sets a new value for the field 'safe'
	 * 
	 */
	public void setSafe(boolean safe) {
		checkDisposed();
		this._persistence_set_safe(safe);
	}

	/**
	 * returns the value of the 'unrelatable'<br>
	 * <b>Description:</b><br>
	 * 
	 * 
	 * @return the value of field 'unrelatable'
	 * 
	 */
	public boolean getUnrelatable() {
		checkDisposed();
		return _persistence_get_unrelatable();
	}

	/**
	 * sets a new value for the field 'unrelatable'
	 * 
	 */
	public void setUnrelatable(boolean unrelatable) {
		checkDisposed();
		this._persistence_set_unrelatable(unrelatable);
	}

	/**
	 * returns the value of the 'autoAdaptionDay'<br>
	 * <b>Description:</b><br>
	 * 
	 * 
	 * @return the value of field 'autoAdaptionDay'
	 * 
	 */
	public boolean getAutoAdaptionDay() {
		checkDisposed();
		return _persistence_get_autoAdaptionDay();
	}

	/**
	 * sets a new value for the field 'autoAdaptionDay'
	 * 
	 */
	public void setAutoAdaptionDay(boolean autoAdaptionDay) {
		checkDisposed();
		this._persistence_set_autoAdaptionDay(autoAdaptionDay);
	}

	/**
	 * returns the value of the 'deviationInClose'<br>
	 * <b>Description:</b><br>
	 * 
	 * 
	 * @return the value of field 'deviationInClose'
	 * 
	 */
	public boolean getDeviationInClose() {
		checkDisposed();
		return _persistence_get_deviationInClose();
	}

	/**
	 * sets a new value for the field 'deviationInClose'
	 * 
	 */
	public void setDeviationInClose(boolean deviationInClose) {
		checkDisposed();
		this._persistence_set_deviationInClose(deviationInClose);
	}

	/**
	 * returns an unmodifiable list of 'days'<br>
	 * <b>Description:</b><br>
	 * oneToMany mappedBy drawer
	 * 
	 * @return the value of field 'days'
	 * 
	 */
	public List<CashDrawerDay> getDays() {
		checkDisposed();
		// The result is a read-only view over the live list: later additions show through, and add
		// or remove on it throws UnsupportedOperationException. Use addToDays and removeFromDays
		// instead.
		return Collections.<CashDrawerDay>unmodifiableList(internalGetDays());
	}

	/**
	 * sets a new list of 'days'
	 * 
	 */
	public void setDays(List<CashDrawerDay> days) {
		// The current days are copied before removal so the loop stays valid if removing a day
		// shrinks the list being walked. A null argument throws NullPointerException, but only
		// after every existing day has already been unlinked.
		for (CashDrawerDay element : new ArrayList<CashDrawerDay>(internalGetDays()))
			this.removeFromDays(element);
		for (CashDrawerDay element : days)
			this.addToDays(element);

	}

	/**
	 * This is an internal get method, use it only if you need internal access to the List, <br>
	 * for example to use the list in a Binding.
	 * 
	 * @return the value of field 'days'
	 * 
	 */
	public List<CashDrawerDay> internalGetDays() {
		// The list is created on first access so callers never receive null. Because it is created
		// through the weaved setter, the creation is reported as a property change.
		if (_persistence_get_days() == null) {
			_persistence_set_days(new java.util.ArrayList<CashDrawerDay>());
		}
		return _persistence_get_days();
	}

	/**
	 * adds a new 'cashDrawerDay' to the list of days
	 * 
	 */
	public void addToDays(CashDrawerDay cashDrawerDay) {
		checkDisposed();
		// The day side owns the relation (mappedBy "drawer"), so the link is made through the
		// day's setDrawer rather than by changing this list directly. A null day throws
		// NullPointerException.
		cashDrawerDay.setDrawer(this);
	}

	/**
	 * removes the given 'cashDrawerDay' from the list of days
	 * 
	 */
	public void removeFromDays(CashDrawerDay cashDrawerDay) {
		checkDisposed();
		cashDrawerDay.setDrawer(null);
	}

	/**
	 * This is an internal add method, if you need add a object to this list, use in your code the add method on the list it self.
	 * 
	 */
	public void internalAddToDays(CashDrawerDay cashDrawerDay) {
		// Null is ignored. Duplicates are not checked, so adding the same day twice lists it
		// twice.
		if (cashDrawerDay == null) {
			return;
		}
		this.internalGetDays().add(cashDrawerDay);
	}

	/**
	 * This is an internal remove method, if you need remove a object from this list, use it the remove method on the list it self.
	 * 
	 */
	public void internalRemoveFromDays(CashDrawerDay cashDrawerDay) {
		// Only the first equal element is removed; an element that is absent is a no-op.
		this.internalGetDays().remove(cashDrawerDay);
	}

	/**
	 * returns an unmodifiable list of 'registers'<br>
	 * <b>Description:</b><br>
	 * oneToMany mappedBy drawer
	 * 
	 * @return the value of field 'registers'
	 * 
	 */
	public List<CashRegisterDrawers> getRegisters() {
		checkDisposed();
		return Collections.<CashRegisterDrawers>unmodifiableList(internalGetRegisters());
	}

	/**
	 * sets a new list of 'registers'
	 * 
	 */
	public void setRegisters(List<CashRegisterDrawers> registers) {
		// The same copy-then-relink pattern as setDays applies. A null argument throws only after
		// all current registers have been unlinked.
		for (CashRegisterDrawers element : new ArrayList<CashRegisterDrawers>(internalGetRegisters()))
			this.removeFromRegisters(element);
		for (CashRegisterDrawers element : registers)
			this.addToRegisters(element);

	}

	/**
	 * This is an internal get method, use it only if you need internal access to the List, <br>
	 * for example to use the list in a Binding.
	 * 
	 * @return the value of field 'registers'
	 * 
	 */
	public List<CashRegisterDrawers> internalGetRegisters() {
		if (_persistence_get_registers() == null) {
			_persistence_set_registers(new java.util.ArrayList<CashRegisterDrawers>());
		}
		return _persistence_get_registers();
	}

	/**
	 * adds a new 'cashRegisterDrawers' to the list of registers
	 * 
	 */
	public void addToRegisters(CashRegisterDrawers cashRegisterDrawers) {
		checkDisposed();
		// The link is made on the CashRegisterDrawers side through setDrawer; a null argument
		// throws NullPointerException.
		cashRegisterDrawers.setDrawer(this);
	}

	/**
	 * removes the given 'cashRegisterDrawers' from the list of registers
	 * 
	 */
	public void removeFromRegisters(CashRegisterDrawers cashRegisterDrawers) {
		checkDisposed();
		cashRegisterDrawers.setDrawer(null);
	}

	/**
	 * This is an internal add method, if you need add a object to this list, use in your code the add method on the list it self.
	 * 
	 */
	public void internalAddToRegisters(CashRegisterDrawers cashRegisterDrawers) {
		// Null is ignored and duplicates are not checked.
		if (cashRegisterDrawers == null) {
			return;
		}
		this.internalGetRegisters().add(cashRegisterDrawers);
	}

	/**
	 * This is an internal remove method, if you need remove a object from this list, use it the remove method on the list it self.
	 * 
	 */
	public void internalRemoveFromRegisters(CashRegisterDrawers cashRegisterDrawers) {
		this.internalGetRegisters().remove(cashRegisterDrawers);
	}

	/**
	 * returns an unmodifiable list of 'owners'<br>
	 * <b>Description:</b><br>
	 * oneToMany mappedBy drawer
	 * 
	 * @return the value of field 'owners'
	 * 
	 */
	public List<Cashier> getOwners() {
		checkDisposed();
		return Collections.<Cashier>unmodifiableList(internalGetOwners());
	}

	/**
	 * sets a new list of 'owners'
	 * 
	 */
	public void setOwners(List<Cashier> owners) {
		// The same copy-then-relink pattern as setDays applies. A null argument throws only after
		// all current owners have been unlinked.
		for (Cashier element : new ArrayList<Cashier>(internalGetOwners()))
			this.removeFromOwners(element);
		for (Cashier element : owners)
			this.addToOwners(element);

	}

	/**
	 * This is an internal get method, use it only if you need internal access to the List, <br>
	 * for example to use the list in a Binding.
	 * 
	 * @return the value of field 'owners'
	 * 
	 */
	public List<Cashier> internalGetOwners() {
		if (_persistence_get_owners() == null) {
			_persistence_set_owners(new java.util.ArrayList<Cashier>());
		}
		return _persistence_get_owners();
	}

	/**
	 * adds a new 'cashier' to the list of owners
	 * 
	 */
	public void addToOwners(Cashier cashier) {
		checkDisposed();
		// The link is made on the Cashier side through setDrawer; a null argument throws
		// NullPointerException.
		cashier.setDrawer(this);
	}

	/**
	 * removes the given 'cashier' from the list of owners
	 * 
	 */
	public void removeFromOwners(Cashier cashier) {
		checkDisposed();
		cashier.setDrawer(null);
	}

	/**
	 * This is an internal add method, if you need add a object to this list, use in your code the add method on the list it self.
	 * 
	 */
	public void internalAddToOwners(Cashier cashier) {
		// Null is ignored and duplicates are not checked.
		if (cashier == null) {
			return;
		}
		this.internalGetOwners().add(cashier);
	}

	/**
	 * This is an internal remove method, if you need remove a object from this list, use it the remove method on the list it self.
	 * 
	 */
	public void internalRemoveFromOwners(Cashier cashier) {
		this.internalGetOwners().remove(cashier);
	}

	/**
	 * returns the value of the 'cashRecycler'<br>
	 * <b>Description:</b><br>
	 * manyToOne association to CashRecycler
	 * 
	 * @return the value of field 'cashRecycler'
	 * 
	 */
	public CashRecycler getCashRecycler() {
		checkDisposed();
		return _persistence_get_cashRecycler();
	}

	/**
	 * sets a new value for the field 'cashRecycler'
	 * 
	 */
	public void setCashRecycler(CashRecycler cashRecycler) {
		// The same ordering rule as setStore applies: unlink from the old recycler before
		// replacing it, then link to the new one.
		checkDisposed();
		if (this._persistence_get_cashRecycler() != null)
			this._persistence_get_cashRecycler().internalRemoveFromDrawers(this);
		this.internalSetCashRecycler(cashRecycler);
		if (this._persistence_get_cashRecycler() != null)
			this._persistence_get_cashRecycler().internalAddToDrawers(this);
	}

	/**
	 * This is an internal set method, it does not update the opposite side of the association.
	 * 
	 */
	public void internalSetCashRecycler(CashRecycler cashRecycler) {
		this._persistence_set_cashRecycler(cashRecycler);
	}

	/**
	 * returns an unmodifiable list of 'analyses'<br>
	 * <b>Description:</b><br>
	 * oneToMany mappedBy drawer
	 * 
	 * @return the value of field 'analyses'
	 * 
	 */
	public List<AnalizedDrawer> getAnalyses() {
		checkDisposed();
		return Collections.<AnalizedDrawer>unmodifiableList(internalGetAnalyses());
	}

	/**
	 * sets a new list of 'analyses'
	 * 
	 */
	public void setAnalyses(List<AnalizedDrawer> analyses) {
		// The same copy-then-relink pattern as setDays applies. A null argument throws only after
		// all current analyses have been unlinked.
		for (AnalizedDrawer element : new ArrayList<AnalizedDrawer>(internalGetAnalyses()))
			this.removeFromAnalyses(element);
		for (AnalizedDrawer element : analyses)
			this.addToAnalyses(element);

	}

	/**
	 * This is an internal get method, use it only if you need internal access to the List, <br>
	 * for example to use the list in a Binding.
	 * 
	 * @return the value of field 'analyses'
	 * 
	 */
	public List<AnalizedDrawer> internalGetAnalyses() {
		if (_persistence_get_analyses() == null) {
			_persistence_set_analyses(new java.util.ArrayList<AnalizedDrawer>());
		}
		return _persistence_get_analyses();
	}

	/**
	 * adds a new 'analizedDrawer' to the list of analyses
	 * 
	 */
	public void addToAnalyses(AnalizedDrawer analizedDrawer) {
		checkDisposed();
		// The link is made on the AnalizedDrawer side through setDrawer; a null argument throws
		// NullPointerException.
		analizedDrawer.setDrawer(this);
	}

	/**
	 * removes the given 'analizedDrawer' from the list of analyses
	 * 
	 */
	public void removeFromAnalyses(AnalizedDrawer analizedDrawer) {
		checkDisposed();
		analizedDrawer.setDrawer(null);
	}

	/**
	 * This is an internal add method, if you need add a object to this list, use in your code the add method on the list it self.
	 * 
	 */
	public void internalAddToAnalyses(AnalizedDrawer analizedDrawer) {
		// Null is ignored and duplicates are not checked.
		if (analizedDrawer == null) {
			return;
		}
		this.internalGetAnalyses().add(analizedDrawer);
	}

	/**
	 * This is an internal remove method, if you need remove a object from this list, use it the remove method on the list it self.
	 * 
	 */
	public void internalRemoveFromAnalyses(AnalizedDrawer analizedDrawer) {
		this.internalGetAnalyses().remove(analizedDrawer);
	}

	/**
	 * returns the value of the 'dkname'<br>
	 * <b>Description:</b><br>
	 * 
	 * 
	 * @return the value of field 'dkname'
	 * 
	 */
	public java.lang.String getDkname() {
		checkDisposed();
		return _persistence_get_dkname();
	}

	/**
	 * sets a new value for the field 'dkname'
	 * 
	 */
	public void setDkname(java.lang.String dkname) {
		checkDisposed();
		this._persistence_set_dkname(dkname);
	}

	@PostLoad
	public void computeAttributes() {
		// dkname is derived only when the entity is loaded. Drawer number "3" with description
		// "Front" gives "3 / Front". A null description gives just "3". A null number gives null
		// even when a description is set. Changing the number or description in memory does not
		// refresh dkname until the next load.
		if (_persistence_get_drawerNumber() != null && _persistence_get_drawerDescription() != null) {
			this._persistence_set_dkname(_persistence_get_drawerNumber() + " / " + _persistence_get_drawerDescription());
		} else {
			this._persistence_set_dkname(_persistence_get_drawerNumber());
		}

	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Registers, owners and analyses are detached by clearing their drawer before this row is
		// removed. Days are not detached here. Each list is copied first so the loop stays valid
		// if the removal shrinks the list being walked.
		for (CashRegisterDrawers element : new ArrayList<CashRegisterDrawers>(internalGetRegisters())) {
			this.removeFromRegisters(element);
		}
		for (Cashier element : new ArrayList<Cashier>(internalGetOwners())) {
			this.removeFromOwners(element);
		}
		for (AnalizedDrawer element : new ArrayList<AnalizedDrawer>(internalGetAnalyses())) {
			this.removeFromAnalyses(element);
		}
	}

    /**
     * PersistenceWeaved interface method for EJB3 dynamic weaving.
     * Will be called after the clone will be instanced. < br >
     * Disconnect the vaues and the entity from the origin entity. 
     */
    @Override
    public Object _persistence_post_clone() {
        // The superclass is cloned first. Each lazy reference holder is then cloned so the copy
        // and the original do not share lazy state.
        super._persistence_post_clone();
        
        if(_persistence_store_vh!=null){
			_persistence_store_vh=(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
        }
        if(_persistence_casheer_vh!=null){
			_persistence_casheer_vh=(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_casheer_vh.clone();
        }
        if(_persistence_cashRecycler_vh!=null){
			_persistence_cashRecycler_vh=(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_cashRecycler_vh.clone();
        }
        // Disconnected from the PersistenceEntityManager.
        _persistence_listener = null;
        // Disconnected from the FetchGroup.
        _persistence_fetchGroup = null;
        // Disconnected from the Session.
        _persistence_session = null;
        // Disconnected from the primary key.
        _persistence_primaryKey = null;
        
        return this;
    }

    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
        // This creates a blank instance tied to the given parent.
        return new CashDrawer(parent);
    }

    /**
     * PersistenceWeaved constructor to set the parent for persistence.
     * 
     * @param parent must be a PersistenceObject to set the parent.
     * 
     */
    public CashDrawer(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
        // The parent is passed straight to the superclass; nothing else is set here.
        super(parent);
        
    }

    /**
     * PersistenceWeaved interface method for EJB3 dynamic weaving.
     */
    @Override
    public Object _persistence_get(String attributeName) {
        // Attribute names are compared by reference, so the caller must pass the same interned
        // literal. An equal string built at runtime falls through to the superclass.
        if (attributeName == "drawerNumber") {
            return (java.lang.String) this.drawerNumber;
        }
        if (attributeName == "dkname") {
            return (java.lang.String) this.dkname;
        }
        if (attributeName == "owners") {
            return (List<Cashier>) this.owners;
        }
        if (attributeName == "store") {
            return (Mstore) this.store;
        }
        if (attributeName == "casheer") {
            return (Cashier) this.casheer;
        }
        if (attributeName == "autoAdaptionDay") {
            return (boolean) this.autoAdaptionDay;
        }
        if (attributeName == "cashRecycler") {
            return (CashRecycler) this.cashRecycler;
        }
        if (attributeName == "analyses") {
            return (List<AnalizedDrawer>) this.analyses;
        }
        if (attributeName == "currentRegister") {
            return (java.lang.String) this.currentRegister;
        }
        if (attributeName == "deviationInClose") {
            return (boolean) this.deviationInClose;
        }
        if (attributeName == "unrelatable") {
            return (boolean) this.unrelatable;
        }
        if (attributeName == "currentBusinessDay") {
            return (Date) this.currentBusinessDay;
        }
        if (attributeName == "safe") {
            return (boolean) this.safe;
        }
        if (attributeName == "days") {
            return (List<CashDrawerDay>) this.days;
        }
        if (attributeName == "registers") {
            return (List<CashRegisterDrawers>) this.registers;
        }
        if (attributeName == "drawerDescription") {
            return (java.lang.String) this.drawerDescription;
        }
        if (attributeName == "barcode") {
            return (java.lang.String) this.barcode;
        }
        // Any name not matched above belongs to the superclass attributes.
        return super._persistence_get(attributeName);
    }

    /**
     * PersistenceWeaved interface method for EJB3 dynamic weaving.
     */
    @Override
    public void _persistence_set(String attributeName, Object attributeValue) {
        // Boolean attributes are unboxed from attributeValue, so passing null for autoAdaptionDay,
        // deviationInClose, unrelatable or safe throws NullPointerException.
        if (attributeName == "drawerNumber") {
            this.drawerNumber = (java.lang.String) attributeValue;
            return;
        }
        if (attributeName == "dkname") {
            this.dkname = (java.lang.String) attributeValue;
            return;
        }
        if (attributeName == "owners") {
            this.owners = (List<Cashier>) attributeValue;
            return;
        }
        if (attributeName == "store") {
            this.store = (Mstore) attributeValue;
            return;
        }
        if (attributeName == "casheer") {
            this.casheer = (Cashier) attributeValue;
            return;
        }
        if (attributeName == "autoAdaptionDay") {
            this.autoAdaptionDay = (boolean) attributeValue;
            return;
        }
        if (attributeName == "cashRecycler") {
            this.cashRecycler = (CashRecycler) attributeValue;
            return;
        }
        if (attributeName == "analyses") {
            this.analyses = (List<AnalizedDrawer>) attributeValue;
            return;
        }
        if (attributeName == "currentRegister") {
            this.currentRegister = (java.lang.String) attributeValue;
            return;
        }
        if (attributeName == "deviationInClose") {
            this.deviationInClose = (boolean) attributeValue;
            return;
        }
        if (attributeName == "unrelatable") {
            this.unrelatable = (boolean) attributeValue;
            return;
        }
        if (attributeName == "currentBusinessDay") {
            this.currentBusinessDay = (Date) attributeValue;
            return;
        }
        if (attributeName == "safe") {
            this.safe = (boolean) attributeValue;
            return;
        }
        if (attributeName == "days") {
            this.days = (List<CashDrawerDay>) attributeValue;
            return;
        }
        if (attributeName == "registers") {
            this.registers = (List<CashRegisterDrawers>) attributeValue;
            return;
        }
        if (attributeName == "drawerDescription") {
            this.drawerDescription = (java.lang.String) attributeValue;
            return;
        }
        if (attributeName == "barcode") {
            this.barcode = (java.lang.String) attributeValue;
            return;
        }
        // Any name not matched above belongs to the superclass attributes.
        super._persistence_set(attributeName, attributeValue);
    }

    /**
     * This attribute used to refer a value holder for attribute
     * store. It will be used only if the attribute is declared
     * to use indirection.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_store_vh;
    /**
     * This attribute used to refer a value holder for attribute
     * casheer. It will be used only if the attribute is declared
     * to use indirection.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_casheer_vh;
    /**
     * This attribute used to refer a value holder for attribute
     * cashRecycler. It will be used only if the attribute is declared
     * to use indirection.
     */
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_cashRecycler_vh;
    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to initialize the value holders. 
     */
    protected void _persistence_initialize_store_vh() {
        // The holder is created lazily around whatever the field holds. It is flagged as newly
        // weaved, so the getter for the holder resyncs it with the field.
        if (_persistence_store_vh == null) {
            _persistence_store_vh = new ValueHolder(this.store);
            ((ValueHolder) _persistence_store_vh).setIsNewlyWeavedValueHolder(true);// Specific for weaved
        // property!
        }
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
        _persistence_initialize_store_vh();
        // When the holder is new or coordinated with the property, it is resynced with the current
        // field value before being handed out. This lets a value set directly on the field reach
        // the persistence layer.
        if((this._persistence_store_vh.isCoordinatedWithProperty())||(this._persistence_store_vh.isNewlyWeavedValueHolder())){
            Mstore store_vhtemp = (Mstore) this._persistence_get_store();
            if(store_vhtemp != _persistence_store_vh.getValue()) {
                _persistence_set_store(store_vhtemp);
            }
        }
        return _persistence_store_vh;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the value holder reference below the entity. 
     */
    public void _persistence_set_store_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value_vh) {
        this._persistence_store_vh = value_vh;
        // A holder that is not yet instantiated clears the field so nothing reads a stale store.
        // The next getter call resolves it through the holder.
        if(_persistence_store_vh.isInstantiated()) {
            if(this._persistence_get_store() != _persistence_store_vh.getValue())
                this._persistence_set_store((Mstore) _persistence_store_vh.getValue());
        }else {
            this.store = null;
        }
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public Mstore _persistence_get_store() {
        // The fetch check runs before the read, so an attribute outside the loaded fetch group is
        // fetched first. The field is refreshed from the holder, which may resolve the lazy
        // reference.
        this._persistence_checkFetched("store");// Now get attribute.
        _persistence_initialize_store_vh();
        store = (Mstore) this._persistence_store_vh.getValue();
        return store;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_store(Mstore store) {
        this._persistence_checkFetchedForSet("store");// Now set attribute.
        _persistence_initialize_store_vh();
        // The old value is read from the value holder, not the field, because the field can still
        // be null before the lazy load. The change event then carries the real previous store.
        this.store = (Mstore) this._persistence_store_vh.getValue();
        _persistence_propertyChange("store", this.store, store);
        this.store = store;
        _persistence_store_vh.setValue(store);
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to initialize the value holders. 
     */
    protected void _persistence_initialize_casheer_vh() {
        if (_persistence_casheer_vh == null) {
            _persistence_casheer_vh = new ValueHolder(this.casheer);
            ((ValueHolder) _persistence_casheer_vh).setIsNewlyWeavedValueHolder(true);// Specific for weaved
        // property!
        }
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_casheer_vh() {
        _persistence_initialize_casheer_vh();
        if((this._persistence_casheer_vh.isCoordinatedWithProperty())||(this._persistence_casheer_vh.isNewlyWeavedValueHolder())){
            Cashier casheer_vhtemp = (Cashier) this._persistence_get_casheer();
            if(casheer_vhtemp != _persistence_casheer_vh.getValue()) {
                _persistence_set_casheer(casheer_vhtemp);
            }
        }
        return _persistence_casheer_vh;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the value holder reference below the entity. 
     */
    public void _persistence_set_casheer_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value_vh) {
        // A holder that is not yet instantiated clears the field; an instantiated one copies its
        // value into the field only when it differs.
        this._persistence_casheer_vh = value_vh;
        if(_persistence_casheer_vh.isInstantiated()) {
            if(this._persistence_get_casheer() != _persistence_casheer_vh.getValue())
                this._persistence_set_casheer((Cashier) _persistence_casheer_vh.getValue());
        }else {
            this.casheer = null;
        }
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public Cashier _persistence_get_casheer() {
        this._persistence_checkFetched("casheer");// Now get attribute.
        _persistence_initialize_casheer_vh();
        casheer = (Cashier) this._persistence_casheer_vh.getValue();
        return casheer;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_casheer(Cashier casheer) {
        this._persistence_checkFetchedForSet("casheer");// Now set attribute.
        _persistence_initialize_casheer_vh();
        // The previous cashier is taken from the holder so the change event carries the real old
        // value even before a lazy load.
        this.casheer = (Cashier) this._persistence_casheer_vh.getValue();
        _persistence_propertyChange("casheer", this.casheer, casheer);
        this.casheer = casheer;
        _persistence_casheer_vh.setValue(casheer);
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public boolean _persistence_get_autoAdaptionDay() {
        this._persistence_checkFetched("autoAdaptionDay");// Now get attribute.
        return autoAdaptionDay;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_autoAdaptionDay(boolean autoAdaptionDay) {
        this._persistence_checkFetchedForSet("autoAdaptionDay");// Now set attribute.
        // The booleans are boxed because the change event carries objects. The old value is taken
        // before the field is overwritten.
        _persistence_propertyChange("autoAdaptionDay", new java.lang.Boolean(this.autoAdaptionDay), new java.lang.Boolean(autoAdaptionDay));
        this.autoAdaptionDay = autoAdaptionDay;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to initialize the value holders. 
     */
    protected void _persistence_initialize_cashRecycler_vh() {
        if (_persistence_cashRecycler_vh == null) {
            _persistence_cashRecycler_vh = new ValueHolder(this.cashRecycler);
            ((ValueHolder) _persistence_cashRecycler_vh).setIsNewlyWeavedValueHolder(true);// Specific for weaved
        // property!
        }
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_cashRecycler_vh() {
        _persistence_initialize_cashRecycler_vh();
        if((this._persistence_cashRecycler_vh.isCoordinatedWithProperty())||(this._persistence_cashRecycler_vh.isNewlyWeavedValueHolder())){
            CashRecycler cashRecycler_vhtemp = (CashRecycler) this._persistence_get_cashRecycler();
            if(cashRecycler_vhtemp != _persistence_cashRecycler_vh.getValue()) {
                _persistence_set_cashRecycler(cashRecycler_vhtemp);
            }
        }
        return _persistence_cashRecycler_vh;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the value holder reference below the entity. 
     */
    public void _persistence_set_cashRecycler_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value_vh) {
        this._persistence_cashRecycler_vh = value_vh;
        // A holder that is not yet instantiated clears the field; an instantiated one copies its
        // value into the field only when it differs.
        if(_persistence_cashRecycler_vh.isInstantiated()) {
            if(this._persistence_get_cashRecycler() != _persistence_cashRecycler_vh.getValue())
                this._persistence_set_cashRecycler((CashRecycler) _persistence_cashRecycler_vh.getValue());
        }else {
            this.cashRecycler = null;
        }
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public CashRecycler _persistence_get_cashRecycler() {
        this._persistence_checkFetched("cashRecycler");// Now get attribute.
        _persistence_initialize_cashRecycler_vh();
        cashRecycler = (CashRecycler) this._persistence_cashRecycler_vh.getValue();
        return cashRecycler;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_cashRecycler(CashRecycler cashRecycler) {
        this._persistence_checkFetchedForSet("cashRecycler");// Now set attribute.
        _persistence_initialize_cashRecycler_vh();
        // The previous recycler is taken from the holder so the change event carries the real old
        // value even before a lazy load.
        this.cashRecycler = (CashRecycler) this._persistence_cashRecycler_vh.getValue();
        _persistence_propertyChange("cashRecycler", this.cashRecycler, cashRecycler);
        this.cashRecycler = cashRecycler;
        _persistence_cashRecycler_vh.setValue(cashRecycler);
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public java.util.List _persistence_get_analyses() {
        this._persistence_checkFetched("analyses");// Now get attribute.
        return analyses;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_analyses(java.util.List analyses) {
        this._persistence_checkFetchedForSet("analyses");// Now set attribute.
        // The change event is fired before the field is replaced, so listeners receive both the
        // old and the new list.
        _persistence_propertyChange("analyses", this.analyses, analyses);
        this.analyses = analyses;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public java.lang.String _persistence_get_currentRegister() {
        this._persistence_checkFetched("currentRegister");// Now get attribute.
        return currentRegister;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_currentRegister(java.lang.String currentRegister) {
        this._persistence_checkFetchedForSet("currentRegister");// Now set attribute.
        _persistence_propertyChange("currentRegister", this.currentRegister, currentRegister);
        this.currentRegister = currentRegister;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public boolean _persistence_get_deviationInClose() {
        this._persistence_checkFetched("deviationInClose");// Now get attribute.
        return deviationInClose;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_deviationInClose(boolean deviationInClose) {
        this._persistence_checkFetchedForSet("deviationInClose");// Now set attribute.
        _persistence_propertyChange("deviationInClose", new java.lang.Boolean(this.deviationInClose), new java.lang.Boolean(deviationInClose));
        this.deviationInClose = deviationInClose;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public boolean _persistence_get_unrelatable() {
        this._persistence_checkFetched("unrelatable");// Now get attribute.
        return unrelatable;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_unrelatable(boolean unrelatable) {
        this._persistence_checkFetchedForSet("unrelatable");// Now set attribute.
        _persistence_propertyChange("unrelatable", new java.lang.Boolean(this.unrelatable), new java.lang.Boolean(unrelatable));
        this.unrelatable = unrelatable;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public Date _persistence_get_currentBusinessDay() {
        this._persistence_checkFetched("currentBusinessDay");// Now get attribute.
        return currentBusinessDay;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_currentBusinessDay(Date currentBusinessDay) {
        this._persistence_checkFetchedForSet("currentBusinessDay");// Now set attribute.
        _persistence_propertyChange("currentBusinessDay", this.currentBusinessDay, currentBusinessDay);
        this.currentBusinessDay = currentBusinessDay;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public boolean _persistence_get_safe() {
        this._persistence_checkFetched("safe");// Now get attribute.
        return safe;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_safe(boolean safe) {
        this._persistence_checkFetchedForSet("safe");// Now set attribute.
        _persistence_propertyChange("safe", new java.lang.Boolean(this.safe), new java.lang.Boolean(safe));
        this.safe = safe;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public java.util.List _persistence_get_days() {
        // This returns the raw field, which may be null; internalGetDays is the accessor that
        // guarantees a list.
        this._persistence_checkFetched("days");// Now get attribute.
        return days;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_days(java.util.List days) {
        this._persistence_checkFetchedForSet("days");// Now set attribute.
        // The change event is fired before the field is replaced. Setting null here, as dispose
        // does, is also reported as a change.
        _persistence_propertyChange("days", this.days, days);
        this.days = days;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public java.util.List _persistence_get_registers() {
        this._persistence_checkFetched("registers");// Now get attribute.
        return registers;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_registers(java.util.List registers) {
        this._persistence_checkFetchedForSet("registers");// Now set attribute.
        _persistence_propertyChange("registers", this.registers, registers);
        this.registers = registers;
    }

    public java.lang.String _persistence_get_dkname() {
        this._persistence_checkFetched("dkname");
        return dkname;
    }

    public void _persistence_set_dkname(java.lang.String dkname) {
        this._persistence_checkFetchedForSet("dkname");
        _persistence_propertyChange("dkname", this.dkname, dkname);
        this.dkname = dkname;
    }

    public List _persistence_get_owners() {
        this._persistence_checkFetched("owners");
        return owners;
    }

    public void _persistence_set_owners(List owners) {
        this._persistence_checkFetchedForSet("owners");
        _persistence_propertyChange("owners", this.owners, owners);
        this.owners = owners;
    }

    public java.lang.String _persistence_get_drawerNumber() {
        this._persistence_checkFetched("drawerNumber");
        return drawerNumber;
    }

    public void _persistence_set_drawerNumber(java.lang.String drawerNumber) {
        this._persistence_checkFetchedForSet("drawerNumber");
        _persistence_propertyChange("drawerNumber", this.drawerNumber, drawerNumber);
        this.drawerNumber = drawerNumber;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public java.lang.String _persistence_get_drawerDescription() {
        this._persistence_checkFetched("drawerDescription");// Now get attribute.
        return drawerDescription;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_drawerDescription(java.lang.String drawerDescription) {
        this._persistence_checkFetchedForSet("drawerDescription");// Now set attribute.
        _persistence_propertyChange("drawerDescription", this.drawerDescription, drawerDescription);
        this.drawerDescription = drawerDescription;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     */
    public java.lang.String _persistence_get_barcode() {
        this._persistence_checkFetched("barcode");// Now get attribute.
        return barcode;
    }

    /**
     * PersistenceWeavedLazy interface method for dynamic weaving. 
     * Will be called to set the attribute below the entity.
     */
    public void _persistence_set_barcode(java.lang.String barcode) {
        this._persistence_checkFetchedForSet("barcode");// Now set attribute.
        _persistence_propertyChange("barcode", this.barcode, barcode);
        this.barcode = barcode;
    }
	

}
