/*
 * Maps one row of CASH_REGISTER to a JPA entity and keeps both ends of its relations in step.
 * Public getters and setters first reject a disposed object, then go through the
 * _persistence_get_/_persistence_set_ accessors; those check the fetch group, and the setters
 * report the old and new value before writing the field. The two lazy many-to-one references,
 * terminal and store, are read and written through EclipseLink value holders, and the plain fields
 * are refreshed from those holders on every access. The five one-to-many lists are owned by each
 * child's register reference: the public add and remove helpers call the child's setRegister,
 * while the internal add and remove methods change only the local list, which is created on first
 * use. Before the entity is removed, every child is detached.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Cacheable;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_REGISTER", indexes = { @Index(name = "CASH_IP_INDEX", columnList = "IP", unique = true), @Index(name = "CASH_NUM_INDEX", columnList = "NUM", unique = true) })
@Cacheable
public class CashRegister extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	// Domain key of the register; the unique CASH_NUM_INDEX covers this column.
	@DomainKey
	@Column(name = "NUM")
	private String num;

	// Marked for filtering and unique across all registers through CASH_IP_INDEX.
	@Column(name = "IP")
	@Filter
	private String ip;
	
	@Column(name = "LOCATION")
	@Filter
	private String location;

	// Stored as free text in its own column, unlike taxDate, which is mapped as a date.
	@Column(name = "CURRENT_DAY")
	private String currentDay;

	// Lazy reference through TERMINAL_ID. The value actually read and written lives in
	// _persistence_terminal_vh, and this field is overwritten from that holder on each access
	// through _persistence_get_terminal.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TERMINAL_ID")
	private CashTerminal terminal;
	
	@Column(name = "PAYMENT_IP")
	private String payment_ip;

	// Primitive, so a port that was never set reads as 0 and can never be null.
	@Column(name = "PAYMENT_PORT")
	private int payment_port;

	@Column(name = "PAYMENT_PASSWORD")
	private String payment_password;

	@Column(name = "SYSTEM_OPERATION")
	private String systemOperation;

	@Column(name = "EC_TERMINAL")
	private String ecTerminal;

	@Column(name = "SLIP_PRINT")
	private String slipPrint;

	// Inverse side of the link: the child's register reference owns it (mappedBy). Cascades cover
	// only persist and merge, and orphanRemoval is off, so a slip that is detached from this
	// register stays in the database with no register.
	@JoinColumn(name = "SLIPS_ID")
	@OneToMany(mappedBy="register", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<CashSlip> slips;

	// Lazy reference through STORE_ID, handled through _persistence_store_vh in the same way as
	// terminal.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private Mstore store;

	// Mapped as DATE, so only the calendar day is stored and the time of day is dropped on the
	// round trip.
	@Column(name = "TAX_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private java.util.Date taxDate;

	// Same ownership, cascade and orphan rules as slips: children are persisted and merged with
	// the register but never deleted through this list.
	@JoinColumn(name = "DRAWERS_ID")
	@OneToMany(mappedBy="register", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
    private List<CashRegisterDrawers> drawers;

	// Slip parameters, owned through their register reference just like slips.
	@JoinColumn(name = "TEXTS_ID")
	@OneToMany(mappedBy="register", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<CashSlipParameter> texts;

	// Payment methods, owned through their register reference; detaching one leaves its row in
	// place.
	@JoinColumn(name = "PAYMENT_METHODS_ID")
	@OneToMany(mappedBy="register", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
 	private List<CashPaymentMethod> paymentMethods;
	
	// Primitive flags such as this one start as false on a new instance and can never be null.
	@Column(name = "BACKOFFICE")
	private boolean backoffice;
	
	@Column(name = "SHOPINSHOP")
	private boolean shopinshop;
	
	@Column(name = "WHOLESALE")
	private boolean wholesale;
	
	// Selections, owned through their register reference; cascades and orphan handling match the
	// other lists.
	@JoinColumn(name = "SELECTIONS_ID")
	@OneToMany(mappedBy="register", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
    private List<CashSelection> selections;

	@Column(name = "CLEANRECEIPT")
	private boolean cleanreceipt;

	@Column(name = "CLEANRECEIPTDELAYED")
	private boolean cleanreceiptdelayed;

	@Column(name = "OPEN_DRAWER_ON_EXIT")
	private boolean openDrawerOnExit;

	@Column(name = "DELETE_OF_POSITIONS")
	private boolean deleteOfPositions;

	@Column(name = "NEGATE_OF_POSITIONS")
	private boolean negateOfPositions;

	@Column(name = "PLU_ALPHABETIC")
	private boolean pluAlphabetic;

	@Column(name = "SHOPS_FIRST")
	private boolean shopsFirst;
	
	@Column(name = "REMIND_OPEN_SHOPS")
	private boolean remindOpenShops;

	static final long serialVersionUID = 6386988943868746606L;

	// lazy value holders of the many-to-one references
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_terminal_vh;

	// Transient and excluded from XML binding, so neither holder is persisted or marshalled. Each
	// holder is created on demand by its _persistence_initialize_*_vh method.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;
	
	// bean methods
	public CashRegister() {
		// No-argument constructor; field values come from the setters or from the persistence
		// layer afterwards.
		super();
	}

	// dispose
	
	private void checkDisposed() {
		// Public getters and setters and the add/remove helpers all start here. The internal*
		// methods and the _persistence_ accessors skip this check, so they still work on a
		// disposed object. The exception message includes this object's toString.
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// Makes dispose idempotent: a second call returns at once and never reaches super.dispose
		// again.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}	
	
	// property num

	public String getNum() {
		// Reads through the fetch-group-aware accessor instead of the field, so an attribute that
		// was not fetched is checked before its value is returned. The other simple getters follow
		// the same path.
		checkDisposed();
		return this._persistence_get_num();
	}

	// Writes through _persistence_set_num, so a change listener sees the old and new number before
	// the field is overwritten.
	public void setNum(String num) {
		checkDisposed();
		this._persistence_set_num(num);
	}

	// property ip

	public String getIp() {
		checkDisposed();
		return this._persistence_get_ip();
	}

	public void setIp(String ip) {
		checkDisposed();
		this._persistence_set_ip(ip);
	}

	// property location

	public String getLocation() {
		checkDisposed();
		return this._persistence_get_location();
	}

	public void setLocation(String location) {
		checkDisposed();
		this._persistence_set_location(location);
	}

	// property currentDay

	public String getCurrentDay() {
		checkDisposed();
		return this._persistence_get_currentDay();
	}

	public void setCurrentDay(String currentDay) {
		checkDisposed();
		this._persistence_set_currentDay(currentDay);
	}

	// property terminal

	public CashTerminal getTerminal() {
		checkDisposed();
		return this._persistence_get_terminal();
	}

	public void setTerminal(CashTerminal terminal) {
		checkDisposed();
		// The old terminal has to be read and unlinked before internalSetTerminal replaces it,
		// because afterwards the old reference is gone. Passing null only unlinks. Passing the
		// current terminal removes this register from its registers and then adds it back.
		if(this._persistence_get_terminal() != null) {
			this._persistence_get_terminal().internalRemoveFromRegisters(this);
		}
		this.internalSetTerminal(terminal);
		if(this._persistence_get_terminal() != null) {
			this._persistence_get_terminal().internalAddToRegisters(this);
		}
	}

	// Sets only this side. It skips both the dispose check and the terminal's registers
	// collection, so calling it directly leaves the terminal's list unchanged.
	public void internalSetTerminal(CashTerminal terminal) {
		this._persistence_set_terminal(terminal);
	}
	
	// property payment_ip

	public String getPayment_ip() {
		checkDisposed();
		return this._persistence_get_payment_ip();
	}

	public void setPayment_ip(String payment_ip) {
		checkDisposed();
		this._persistence_set_payment_ip(payment_ip);
	}

	// property payment_port

	public int getPayment_port() {
		// Delegates to the fetch-checked accessor, which returns the primitive value directly.
		checkDisposed();
		return this._persistence_get_payment_port();
	}

	public void setPayment_port(int payment_port) {
		checkDisposed();
		this._persistence_set_payment_port(payment_port);
	}

	// property payment_password

	public String getPayment_password() {
		checkDisposed();
		return this._persistence_get_payment_password();
	}

	public void setPayment_password(String payment_password) {
		checkDisposed();
		this._persistence_set_payment_password(payment_password);
	}

	// property systemOperation

	public String getSystemOperation() {
		checkDisposed();
		return this._persistence_get_systemOperation();
	}

	public void setSystemOperation(String systemOperation) {
		checkDisposed();
		this._persistence_set_systemOperation(systemOperation);
	}

	// property ecTerminal

	public String getEcTerminal() {
		checkDisposed();
		return this._persistence_get_ecTerminal();
	}

	public void setEcTerminal(String ecTerminal) {
		checkDisposed();
		this._persistence_set_ecTerminal(ecTerminal);
	}

	// property slipPrint

	public String getSlipPrint() {
		checkDisposed();
		return this._persistence_get_slipPrint();
	}

	public void setSlipPrint(String slipPrint) {
		checkDisposed();
		this._persistence_set_slipPrint(slipPrint);
	}

	// property slips

	public List<CashSlip> getSlips() {
		// The returned view reflects later changes but throws UnsupportedOperationException on add
		// or remove; changes go through addToSlips and removeFromSlips. On an object whose list is
		// still null, this call first creates an empty one.
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetSlips());
	}
	
	public void setSlips(List<CashSlip> slips) {
		// Iterates a copy so the loop stays valid even if detaching a child changes the live list
		// through internalRemoveFromSlips. All old children are detached before the argument is
		// read, so a null argument throws NullPointerException only after the old slips have
		// already been detached.
		for(CashSlip oldElement : new ArrayList<CashSlip>(this.internalGetSlips())) {
			this.removeFromSlips(oldElement);
		}
		for(CashSlip newElement : slips) {
			this.addToSlips(newElement);
		}
	}
	
	public List<CashSlip> internalGetSlips() {
		// Lazy creation goes through _persistence_set_slips. The first call on a fresh object
		// therefore reports a change from null to the new empty list.
		if(this._persistence_get_slips() == null) {
			this._persistence_set_slips(new ArrayList<CashSlip>());
		}
		return this._persistence_get_slips();
	}
	
	// Changes nothing here directly: in this class, only internalAddToSlips and
	// internalRemoveFromSlips add elements to or remove them from the slips list.
	public void addToSlips(CashSlip cashSlip) {
		checkDisposed();
		cashSlip.setRegister(this);
	}
	
	// Sets the child's register to null; the slip itself is not deleted, because the mapping has
	// no orphan removal.
	public void removeFromSlips(CashSlip cashSlip) {
		checkDisposed();
		cashSlip.setRegister(null);
    }
	
	public void internalAddToSlips(CashSlip cashSlip) {
		// A null slip is ignored. Duplicates are not checked, so adding the same slip twice puts
		// it in the list twice.
		if(cashSlip == null) {
			return;
		}
		this.internalGetSlips().add(cashSlip);
	}
	
	public void internalRemoveFromSlips(CashSlip cashSlip) {
		// List.remove(Object) drops only the first entry equal to the slip and does nothing if it
		// is absent.
		this.internalGetSlips().remove(cashSlip);
	}

	// property store

	public Mstore getStore() {
		checkDisposed();
		return this._persistence_get_store();
	}

	public void setStore(Mstore store) {
		checkDisposed();
		// Same order as setTerminal: unlink this register from the old store first, then replace
		// the reference, then link it into the new store's registers.
		if(this._persistence_get_store() != null) {
			this._persistence_get_store().internalRemoveFromRegisters(this);
		}
		this.internalSetStore(store);
		if(this._persistence_get_store() != null) {
			this._persistence_get_store().internalAddToRegisters(this);
		}
	}

	// Sets only this side, without the dispose check and without touching the store's registers
	// collection.
	public void internalSetStore(Mstore store) {
		this._persistence_set_store(store);
	}
	
	// property taxDate

	public java.util.Date getTaxDate() {
		checkDisposed();
		return this._persistence_get_taxDate();
	}

	// The Date is stored as given, not copied, so a later change to the caller's Date object
	// changes this value without a change event.
	public void setTaxDate(java.util.Date taxDate) {
		checkDisposed();
		this._persistence_set_taxDate(taxDate);
	}

	// property drawers

	public List<CashRegisterDrawers> getDrawers() {
		checkDisposed();
        // Unmodifiable view of the live drawers list, created empty on first use.
        return Collections.unmodifiableList(this.internalGetDrawers());
	}

	public void setDrawers(List<CashRegisterDrawers> drawers) {
		// Same replace pattern as setSlips: detach every current drawer using a copy of the list,
		// then attach each drawer in the argument.
		for(CashRegisterDrawers oldElement : new ArrayList<CashRegisterDrawers>(
				this.internalGetDrawers())) {
			this.removeFromDrawers(oldElement);
		}
		for(CashRegisterDrawers newElement : drawers) {
			this.addToDrawers(newElement);
		}
	}
	
	public List<CashRegisterDrawers> internalGetDrawers() {
		// Creates the list through the setter accessor, so the first call on a fresh object
		// reports a change from null.
		if(this._persistence_get_drawers() == null) {
			this._persistence_set_drawers(new ArrayList<CashRegisterDrawers>());
		}
		return this._persistence_get_drawers();
	}

	public void addToDrawers(CashRegisterDrawers cashRegisterDrawers) {
		checkDisposed();
		// The child's setRegister is the only thing called; this method never touches the drawers
		// list itself.
		cashRegisterDrawers.setRegister(this);
	}

	public void removeFromDrawers(CashRegisterDrawers cashRegisterDrawers) {
		checkDisposed();
		cashRegisterDrawers.setRegister(null);
    }
	
	public void internalAddToDrawers(CashRegisterDrawers cashRegisterDrawers) {
		// A null drawer is ignored, and a duplicate is added again.
		if(cashRegisterDrawers == null) {
			return;
		}
		this.internalGetDrawers().add(cashRegisterDrawers);
	}
	
	public void internalRemoveFromDrawers(CashRegisterDrawers cashRegisterDrawers) {
		// Removes the first equal entry only; an absent drawer is a no-op.
		this.internalGetDrawers().remove(cashRegisterDrawers);
	}
	
	// property texts

	public List<CashSlipParameter> getTexts() {
		checkDisposed();
        return Collections.unmodifiableList(this.internalGetTexts());
	}

	public void setTexts(List<CashSlipParameter> texts) {
		// Detaches all current texts before attaching the new ones, so a null argument fails only
		// after the old texts are unlinked.
		for(CashSlipParameter oldElement : new ArrayList<CashSlipParameter>(
				this.internalGetTexts())) {
			this.removeFromTexts(oldElement);
		}
		for(CashSlipParameter newElement : texts) {
			this.addToTexts(newElement);
		}
	}
	
	public List<CashSlipParameter> internalGetTexts() {
		if(this._persistence_get_texts() == null) {
			this._persistence_set_texts(new ArrayList<CashSlipParameter>());
		}
		return this._persistence_get_texts();
	}

	public void addToTexts(CashSlipParameter cashSlipParameter) {
		checkDisposed();
		// Links the parameter to this register through its own setter; the local list is changed
		// only by internalAddToTexts.
		cashSlipParameter.setRegister(this);
	}

	public void removeFromTexts(CashSlipParameter cashSlipParameter) {
		checkDisposed();
		cashSlipParameter.setRegister(null);
    }
	
	public void internalAddToTexts(CashSlipParameter cashSlipParameter) {
		// Null is ignored and duplicates are kept.
		if(cashSlipParameter == null) {
			return;
		}
		this.internalGetTexts().add(cashSlipParameter);
	}
	
	public void internalRemoveFromTexts(CashSlipParameter cashSlipParameter) {
		this.internalGetTexts().remove(cashSlipParameter);
	}
	
	// property paymentMethods

	public List<CashPaymentMethod> getPaymentMethods() {
		checkDisposed();
        // Read-only view; use addToPaymentMethods and removeFromPaymentMethods to change it.
        return Collections.unmodifiableList(this.internalGetPaymentMethods());
	}
	
	public void setPaymentMethods(List<CashPaymentMethod> paymentMethods) {
		// Iterates a copy so that changes to the live list during detaching don't break the loop.
		for(CashPaymentMethod oldElement : new ArrayList<CashPaymentMethod>(
				this.internalGetPaymentMethods())) {
			this.removeFromPaymentMethods(oldElement);
		}
		for(CashPaymentMethod newElement : paymentMethods) {
			this.addToPaymentMethods(newElement);
		}
	}

	public List<CashPaymentMethod> internalGetPaymentMethods() {
		if(this._persistence_get_paymentMethods() == null) {
			this._persistence_set_paymentMethods(new ArrayList<CashPaymentMethod>());
		}
		return this._persistence_get_paymentMethods();
	}

	public void addToPaymentMethods(CashPaymentMethod cashPaymentMethod) {
		checkDisposed();
		// Links the payment method to this register through its own setter, leaving the local list
		// alone.
		cashPaymentMethod.setRegister(this);
	}
		
	public void removeFromPaymentMethods(CashPaymentMethod cashPaymentMethod) {
		checkDisposed();
		cashPaymentMethod.setRegister(null);
    }

	public void internalAddToPaymentMethods(CashPaymentMethod cashPaymentMethod) {
		// A null payment method is ignored; duplicates are not filtered.
		if(cashPaymentMethod == null) {
			return;
		}
		this.internalGetPaymentMethods().add(cashPaymentMethod);
	}
	
	public void internalRemoveFromPaymentMethods(CashPaymentMethod cashPaymentMethod) {
		this.internalGetPaymentMethods().remove(cashPaymentMethod);
	}
	
	// property backoffice

	public boolean getBackoffice() {
		checkDisposed();
		return this._persistence_get_backoffice();
	}

	public void setBackoffice(boolean backoffice) {
		checkDisposed();
		this._persistence_set_backoffice(backoffice);
	}

	// property shopinshop

	public boolean getShopinshop() {
		checkDisposed();
		return this._persistence_get_shopinshop();
	}

	public void setShopinshop(boolean shopinshop) {
		checkDisposed();
		this._persistence_set_shopinshop(shopinshop);
	}

	// property wholesale

	public boolean getWholesale() {
		checkDisposed();
		return this._persistence_get_wholesale();
	}

	public void setWholesale(boolean wholesale) {
		checkDisposed();
		this._persistence_set_wholesale(wholesale);
	}

	// property selections

	public List<CashSelection> getSelections() {
		checkDisposed();
        return Collections.unmodifiableList(this.internalGetSelections());
	}

	public void setSelections(List<CashSelection> selections) {
		// Same two-step replacement as the other lists: detach everything first, then attach the
		// new selections in order.
		for(CashSelection oldElement : new ArrayList<CashSelection>(
				this.internalGetSelections())) {
			this.removeFromSelections(oldElement);
		}
		for(CashSelection newElement : selections) {
			this.addToSelections(newElement);
		}
	}
	
	public List<CashSelection> internalGetSelections() {
		if(this._persistence_get_selections() == null) {
			this._persistence_set_selections(new ArrayList<CashSelection>());
		}
		return this._persistence_get_selections();
	}

	public void addToSelections(CashSelection cashSelection) {
		checkDisposed();
		// Links the selection through its own setter; only internalAddToSelections adds to the
		// local list.
		cashSelection.setRegister(this);
	}

	public void removeFromSelections(CashSelection cashSelection) {
		checkDisposed();
		cashSelection.setRegister(null);
    }
	
	public void internalAddToSelections(CashSelection cashSelection) {
		// A null selection is ignored; the same selection can appear more than once.
		if(cashSelection == null) {
			return;
		}
		this.internalGetSelections().add(cashSelection);
	}
	
	public void internalRemoveFromSelections(CashSelection cashSelection) {
		this.internalGetSelections().remove(cashSelection);
	}

	// property cleanreceipt

	public boolean getCleanreceipt() {
		checkDisposed();
		return this._persistence_get_cleanreceipt();
	}

	public void setCleanreceipt(boolean cleanreceipt) {
		checkDisposed();
		this._persistence_set_cleanreceipt(cleanreceipt);
	}

	// property cleanreceiptdelayed

	public boolean getCleanreceiptdelayed() {
		checkDisposed();
		return this._persistence_get_cleanreceiptdelayed();
	}

	public void setCleanreceiptdelayed(boolean cleanreceiptdelayed) {
		checkDisposed();
		this._persistence_set_cleanreceiptdelayed(cleanreceiptdelayed);
	}

	// property openDrawerOnExit

	public boolean getOpenDrawerOnExit() {
		checkDisposed();
		return this._persistence_get_openDrawerOnExit();
	}

	public void setOpenDrawerOnExit(boolean openDrawerOnExit) {
		checkDisposed();
		this._persistence_set_openDrawerOnExit(openDrawerOnExit);
	}

	// property deleteOfPositions

	public boolean getDeleteOfPositions() {
		checkDisposed();
		return this._persistence_get_deleteOfPositions();
	}

	public void setDeleteOfPositions(boolean deleteOfPositions) {
		checkDisposed();
		this._persistence_set_deleteOfPositions(deleteOfPositions);
	}

	// property negateOfPositions

	public boolean getNegateOfPositions() {
		checkDisposed();
		return this._persistence_get_negateOfPositions();
	}

	public void setNegateOfPositions(boolean negateOfPositions) {
		checkDisposed();
		this._persistence_set_negateOfPositions(negateOfPositions);
	}

	// property pluAlphabetic

	public boolean getPluAlphabetic() {
		checkDisposed();
		return this._persistence_get_pluAlphabetic();
	}

	public void setPluAlphabetic(boolean pluAlphabetic) {
		checkDisposed();
		this._persistence_set_pluAlphabetic(pluAlphabetic);
	}

	// property shopsFirst

	public boolean getShopsFirst() {
		checkDisposed();
		return this._persistence_get_shopsFirst();
	}

	public void setShopsFirst(boolean shopsFirst) {
		checkDisposed();
		this._persistence_set_shopsFirst(shopsFirst);
	}

	// property remindOpenShops

	public boolean getRemindOpenShops() {
		checkDisposed();
		return this._persistence_get_remindOpenShops();
	}

	public void setRemindOpenShops(boolean remindOpenShops) {
		checkDisposed();
		this._persistence_set_remindOpenShops(remindOpenShops);
	}

	// detach all one-to-many children before removal

	@Override
	@PreRemove
	protected void preRemove() {
		// Runs as the JPA pre-remove callback and detaches the children of all five lists, each
		// loop working on a copy. Because the cascades exclude remove, the children keep their
		// rows with a null register. Each removeFrom* call runs checkDisposed, so calling this on
		// a disposed register throws before any child is detached.
		for(CashSlip oldElement : new ArrayList<CashSlip>(this.internalGetSlips())) {
			this.removeFromSlips(oldElement);
		}
		for(CashRegisterDrawers oldElement : new ArrayList<CashRegisterDrawers>(
				this.internalGetDrawers())) {
			this.removeFromDrawers(oldElement);
		}
		for(CashSlipParameter oldElement : new ArrayList<CashSlipParameter>(
				this.internalGetTexts())) {
			this.removeFromTexts(oldElement);
		}
		for(CashPaymentMethod oldElement : new ArrayList<CashPaymentMethod>(
				this.internalGetPaymentMethods())) {
			this.removeFromPaymentMethods(oldElement);
		}
		for(CashSelection oldElement : new ArrayList<CashSelection>(
				this.internalGetSelections())) {
			this.removeFromSelections(oldElement);
		}
	}

	// persistence weaving support

	@Override
	public Object _persistence_post_clone() {
		// Gives the clone its own value holders for terminal and store, so that setting a
		// reference on the clone doesn't change the original's holder.
		super._persistence_post_clone();
		if(_persistence_terminal_vh != null) {
			_persistence_terminal_vh = (WeavedAttributeValueHolderInterface) _persistence_terminal_vh.clone();
		}
		if(_persistence_store_vh != null) {
			_persistence_store_vh = (WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
		}
		// The clone starts with no change listener, fetch group, session or primary key, so it is
		// not tied to the original's tracking state.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Factory used through the PersistenceObject interface; it hands the given object to the
		// matching constructor.
		return new CashRegister(object);
	}

	// Passes the PersistenceObject on to the BaseUUID constructor and sets nothing here.
	public CashRegister(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String s) {
		// Raw attribute lookup by name: it returns fields directly, with no fetch check, no
		// dispose check and no value-holder sync, and boxes the primitives. Keys are compared with
		// ==, so a match needs the identical String instance, such as an interned literal; an
		// equal but distinct string falls through to the superclass.
		if(s == "shopsFirst") {
			return shopsFirst;
		}
		if(s == "payment_port") {
			return payment_port;
		}
		if(s == "num") {
			return num;
		}
		if(s == "shopinshop") {
			return shopinshop;
		}
		if(s == "openDrawerOnExit") {
			return openDrawerOnExit;
		}
		if(s == "remindOpenShops") {
			return remindOpenShops;
		}
		if(s == "wholesale") {
			return wholesale;
		}
		if(s == "pluAlphabetic") {
			return pluAlphabetic;
		}
		if(s == "cleanreceipt") {
			return cleanreceipt;
		}
		if(s == "payment_password") {
			return payment_password;
		}
		if(s == "cleanreceiptdelayed") {
			return cleanreceiptdelayed;
		}
		if(s == "paymentMethods") {
			return paymentMethods;
		}
		if(s == "ecTerminal") {
			return ecTerminal;
		}
		if(s == "deleteOfPositions") {
			return deleteOfPositions;
		}
		if(s == "payment_ip") {
			return payment_ip;
		}
		if(s == "drawers") {
			return drawers;
		}
		if(s == "ip") {
			return ip;
		}
		if(s == "negateOfPositions") {
			return negateOfPositions;
		}
		if(s == "slipPrint") {
			return slipPrint;
		}
		if(s == "terminal") {
			// Returns the plain field, which can differ from the value holder until
			// _persistence_get_terminal has refreshed it.
			return terminal;
		}
		if(s == "store") {
			return store;
		}
		if(s == "taxDate") {
			return taxDate;
		}
		if(s == "backoffice") {
			return backoffice;
		}
		if(s == "selections") {
			return selections;
		}
		if(s == "currentDay") {
			return currentDay;
		}
		if(s == "systemOperation") {
			return systemOperation;
		}
		if(s == "slips") {
			return slips;
		}
		if(s == "texts") {
			return texts;
		}
		if(s == "location") {
			return location;
		}
		// Any name not matched above, including inherited attributes, is handled by the
		// superclass.
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		// Raw write by attribute name: it fires no property change and doesn't touch the value
		// holders. The same == matching as _persistence_get applies.
		if(s == "shopsFirst") {
			// Unboxing a null into a primitive flag throws NullPointerException; a value of the
			// wrong type throws ClassCastException.
			shopsFirst = (Boolean) o;
			return;
		}
		if(s == "payment_port") {
			payment_port = (Integer) o;
			return;
		}
		if(s == "num") {
			num = (String) o;
			return;
		}
		if(s == "shopinshop") {
			shopinshop = (Boolean) o;
			return;
		}
		if(s == "openDrawerOnExit") {
			openDrawerOnExit = (Boolean) o;
			return;
		}
		if(s == "remindOpenShops") {
			remindOpenShops = (Boolean) o;
			return;
		}
		if(s == "wholesale") {
			wholesale = (Boolean) o;
			return;
		}
		if(s == "pluAlphabetic") {
			pluAlphabetic = (Boolean) o;
			return;
		}
		if(s == "cleanreceipt") {
			cleanreceipt = (Boolean) o;
			return;
		}
		if(s == "payment_password") {
			payment_password = (String) o;
			return;
		}
		if(s == "cleanreceiptdelayed") {
			cleanreceiptdelayed = (Boolean) o;
			return;
		}
		if(s == "paymentMethods") {
			// Unchecked cast of a raw List; the element type is not verified here.
			paymentMethods = (List) o;
			return;
		}
		if(s == "ecTerminal") {
			ecTerminal = (String) o;
			return;
		}
		if(s == "deleteOfPositions") {
			deleteOfPositions = (Boolean) o;
			return;
		}
		if(s == "payment_ip") {
			payment_ip = (String) o;
			return;
		}
		if(s == "drawers") {
			drawers = (List) o;
			return;
		}
		if(s == "ip") {
			ip = (String) o;
			return;
		}
		if(s == "negateOfPositions") {
			negateOfPositions = (Boolean) o;
			return;
		}
		if(s == "slipPrint") {
			slipPrint = (String) o;
			return;
		}
		if(s == "terminal") {
			// Writes only the plain field. _persistence_terminal_vh keeps its old value, and the
			// next _persistence_get_terminal overwrites this field from the holder.
			terminal = (CashTerminal) o;
			return;
		}
		if(s == "store") {
			store = (Mstore) o;
			return;
		}
		if(s == "taxDate") {
			taxDate = (Date) o;
			return;
		}
		if(s == "backoffice") {
			backoffice = (Boolean) o;
			return;
		}
		if(s == "selections") {
			selections = (List) o;
			return;
		}
		if(s == "currentDay") {
			currentDay = (String) o;
			return;
		}
		if(s == "systemOperation") {
			systemOperation = (String) o;
			return;
		}
		if(s == "slips") {
			slips = (List) o;
			return;
		}
		if(s == "texts") {
			texts = (List) o;
			return;
		}
		if(s == "location") {
			location = (String) o;
			return;
		}
		// Names not matched above go to the superclass setter.
		super._persistence_set(s, o);
	}

	public boolean _persistence_get_shopsFirst() {
		// Checks that the attribute is part of the fetched data before returning it; every
		// _persistence_get_ accessor begins this way.
		_persistence_checkFetched("shopsFirst");
		return shopsFirst;
	}

	public void _persistence_set_shopsFirst(boolean shopsFirst) {
		// Checks the fetch group before writing, then reports the change, then assigns. The
		// assignment must come last, or the event would carry the new value as the old one.
		_persistence_checkFetchedForSet("shopsFirst");
		// Old and new values are boxed into Boolean objects because the change event takes
		// objects. For example, switching from false to true reports Boolean.FALSE to
		// Boolean.TRUE.
		_persistence_propertyChange("shopsFirst", new Boolean(this.shopsFirst), new Boolean(shopsFirst));
		this.shopsFirst = shopsFirst;
	}

	public int _persistence_get_payment_port() {
		_persistence_checkFetched("payment_port");
		return payment_port;
	}

	public void _persistence_set_payment_port(int payment_port) {
		_persistence_checkFetchedForSet("payment_port");
		// Same boxing for the int port, e.g. a change from 0 to 8080 is reported as two Integer
		// objects.
		_persistence_propertyChange("payment_port", new Integer(this.payment_port), new Integer(payment_port));
		this.payment_port = payment_port;
	}

	public String _persistence_get_num() {
		_persistence_checkFetched("num");
		return num;
	}

	public void _persistence_set_num(String num) {
		_persistence_checkFetchedForSet("num");
		// String values go into the event unchanged, null included, with the current field as the
		// old value.
		_persistence_propertyChange("num", this.num, num);
		this.num = num;
	}

	public boolean _persistence_get_shopinshop() {
		_persistence_checkFetched("shopinshop");
		return shopinshop;
	}

	public void _persistence_set_shopinshop(boolean shopinshop) {
		_persistence_checkFetchedForSet("shopinshop");
		_persistence_propertyChange("shopinshop", new Boolean(this.shopinshop), new Boolean(shopinshop));
		this.shopinshop = shopinshop;
	}

	public boolean _persistence_get_openDrawerOnExit() {
		_persistence_checkFetched("openDrawerOnExit");
		return openDrawerOnExit;
	}

	public void _persistence_set_openDrawerOnExit(boolean openDrawerOnExit) {
		_persistence_checkFetchedForSet("openDrawerOnExit");
		_persistence_propertyChange("openDrawerOnExit", new Boolean(this.openDrawerOnExit),
				new Boolean(openDrawerOnExit));
		this.openDrawerOnExit = openDrawerOnExit;
	}

	public boolean _persistence_get_remindOpenShops() {
		_persistence_checkFetched("remindOpenShops");
		return remindOpenShops;
	}

	public void _persistence_set_remindOpenShops(boolean remindOpenShops) {
		_persistence_checkFetchedForSet("remindOpenShops");
		_persistence_propertyChange("remindOpenShops", new Boolean(this.remindOpenShops), new Boolean(remindOpenShops));
		this.remindOpenShops = remindOpenShops;
	}

	public boolean _persistence_get_wholesale() {
		_persistence_checkFetched("wholesale");
		return wholesale;
	}

	public void _persistence_set_wholesale(boolean wholesale) {
		_persistence_checkFetchedForSet("wholesale");
		_persistence_propertyChange("wholesale", new Boolean(this.wholesale), new Boolean(wholesale));
		this.wholesale = wholesale;
	}

	public boolean _persistence_get_pluAlphabetic() {
		_persistence_checkFetched("pluAlphabetic");
		return pluAlphabetic;
	}

	public void _persistence_set_pluAlphabetic(boolean pluAlphabetic) {
		_persistence_checkFetchedForSet("pluAlphabetic");
		_persistence_propertyChange("pluAlphabetic", new Boolean(this.pluAlphabetic), new Boolean(pluAlphabetic));
		this.pluAlphabetic = pluAlphabetic;
	}

	public boolean _persistence_get_cleanreceipt() {
		_persistence_checkFetched("cleanreceipt");
		return cleanreceipt;
	}

	public void _persistence_set_cleanreceipt(boolean cleanreceipt) {
		_persistence_checkFetchedForSet("cleanreceipt");
		_persistence_propertyChange("cleanreceipt", new Boolean(this.cleanreceipt), new Boolean(cleanreceipt));
		this.cleanreceipt = cleanreceipt;
	}

	public String _persistence_get_payment_password() {
		_persistence_checkFetched("payment_password");
		return payment_password;
	}

	public void _persistence_set_payment_password(String payment_password) {
		_persistence_checkFetchedForSet("payment_password");
		_persistence_propertyChange("payment_password", this.payment_password, payment_password);
		this.payment_password = payment_password;
	}

	public boolean _persistence_get_cleanreceiptdelayed() {
		_persistence_checkFetched("cleanreceiptdelayed");
		return cleanreceiptdelayed;
	}

	public void _persistence_set_cleanreceiptdelayed(boolean cleanreceiptdelayed) {
		_persistence_checkFetchedForSet("cleanreceiptdelayed");
		_persistence_propertyChange("cleanreceiptdelayed", new Boolean(this.cleanreceiptdelayed),
				new Boolean(cleanreceiptdelayed));
		this.cleanreceiptdelayed = cleanreceiptdelayed;
	}

	// Returns the live list, or null if internalGetPaymentMethods has never created one.
	public List _persistence_get_paymentMethods() {
		_persistence_checkFetched("paymentMethods");
		return paymentMethods;
	}

	public void _persistence_set_paymentMethods(List paymentMethods) {
		_persistence_checkFetchedForSet("paymentMethods");
		_persistence_propertyChange("paymentMethods", this.paymentMethods, paymentMethods);
		// Replaces the whole list reference. The previous list is reported as the old value and is
		// not emptied.
		this.paymentMethods = paymentMethods;
	}

	public String _persistence_get_ecTerminal() {
		_persistence_checkFetched("ecTerminal");
		return ecTerminal;
	}

	public void _persistence_set_ecTerminal(String ecTerminal) {
		_persistence_checkFetchedForSet("ecTerminal");
		_persistence_propertyChange("ecTerminal", this.ecTerminal, ecTerminal);
		this.ecTerminal = ecTerminal;
	}

	public boolean _persistence_get_deleteOfPositions() {
		_persistence_checkFetched("deleteOfPositions");
		return deleteOfPositions;
	}

	public void _persistence_set_deleteOfPositions(boolean deleteOfPositions) {
		_persistence_checkFetchedForSet("deleteOfPositions");
		_persistence_propertyChange("deleteOfPositions", new Boolean(this.deleteOfPositions),
				new Boolean(deleteOfPositions));
		this.deleteOfPositions = deleteOfPositions;
	}

	public String _persistence_get_payment_ip() {
		_persistence_checkFetched("payment_ip");
		return payment_ip;
	}

	public void _persistence_set_payment_ip(String payment_ip) {
		_persistence_checkFetchedForSet("payment_ip");
		_persistence_propertyChange("payment_ip", this.payment_ip, payment_ip);
		this.payment_ip = payment_ip;
	}

	public List _persistence_get_drawers() {
		// Returns the raw list, which can still be null; the public getter creates it through
		// internalGetDrawers.
		_persistence_checkFetched("drawers");
		return drawers;
	}

	public void _persistence_set_drawers(List drawers) {
		_persistence_checkFetchedForSet("drawers");
		_persistence_propertyChange("drawers", this.drawers, drawers);
		this.drawers = drawers;
	}

	public String _persistence_get_ip() {
		_persistence_checkFetched("ip");
		return ip;
	}

	public void _persistence_set_ip(String ip) {
		_persistence_checkFetchedForSet("ip");
		_persistence_propertyChange("ip", this.ip, ip);
		this.ip = ip;
	}

	public boolean _persistence_get_negateOfPositions() {
		_persistence_checkFetched("negateOfPositions");
		return negateOfPositions;
	}

	public void _persistence_set_negateOfPositions(boolean negateOfPositions) {
		_persistence_checkFetchedForSet("negateOfPositions");
		_persistence_propertyChange("negateOfPositions", new Boolean(this.negateOfPositions),
				new Boolean(negateOfPositions));
		this.negateOfPositions = negateOfPositions;
	}

	public String _persistence_get_slipPrint() {
		_persistence_checkFetched("slipPrint");
		return slipPrint;
	}

	public void _persistence_set_slipPrint(String slipPrint) {
		_persistence_checkFetchedForSet("slipPrint");
		_persistence_propertyChange("slipPrint", this.slipPrint, slipPrint);
		this.slipPrint = slipPrint;
	}

	protected void _persistence_initialize_terminal_vh() {
		// Wraps the current field in a plain ValueHolder the first time a holder is needed, and
		// marks it as newly created so that _persistence_get_terminal_vh syncs it once.
		if(_persistence_terminal_vh == null) {
			_persistence_terminal_vh = new ValueHolder(terminal);
			_persistence_terminal_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_terminal_vh() {
		_persistence_initialize_terminal_vh();
		// A holder that is coordinated with the property or newly created is brought in line with
		// the current terminal. A mismatch goes through the setter, so it also raises a change
		// event.
		if(_persistence_terminal_vh.isCoordinatedWithProperty() || _persistence_terminal_vh.isNewlyWeavedValueHolder()) {
			CashTerminal terminal = _persistence_get_terminal();
			if(terminal != _persistence_terminal_vh.getValue()) {
				_persistence_set_terminal(terminal);
			}
		}
		return _persistence_terminal_vh;
	}

	// Installs a holder supplied from outside. If the holder is already instantiated, its value is
	// copied into the property through the setter. If not, the field is cleared and the terminal
	// is taken from the holder on the next read.
	public void _persistence_set_terminal_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_terminal_vh = valueHolder;
		if(valueHolder.isInstantiated()) {
			CashTerminal terminal = _persistence_get_terminal();
			Object value = valueHolder.getValue();
			if(terminal != value) {
				_persistence_set_terminal((CashTerminal) value);
			}
		} else {
			this.terminal = null;
		}
	}

	public CashTerminal _persistence_get_terminal() {
		_persistence_checkFetched("terminal");
		_persistence_initialize_terminal_vh();
		// The holder is the source of truth: every read overwrites the field with the holder's
		// value.
		terminal = (CashTerminal) _persistence_terminal_vh.getValue();
		return terminal;
	}

	public void _persistence_set_terminal(CashTerminal terminal) {
		_persistence_checkFetchedForSet("terminal");
		_persistence_initialize_terminal_vh();
		// The field is refreshed from the holder before the event, so the old value reported is
		// the holder's value. Example: after _persistence_set_terminal_vh with an uninstantiated
		// holder the field is null while the holder may hold T1; setting T2 then reports T1 to T2,
		// not null to T2.
		this.terminal = (CashTerminal) _persistence_terminal_vh.getValue();
		_persistence_propertyChange("terminal", this.terminal, terminal);
		this.terminal = terminal;
		// Puts the new terminal into the holder as well, so the next read through
		// _persistence_get_terminal returns it.
		_persistence_terminal_vh.setValue(terminal);
	}

	protected void _persistence_initialize_store_vh() {
		// Creates a holder around the current store only once and marks it as newly created for
		// the first sync.
		if(_persistence_store_vh == null) {
			_persistence_store_vh = new ValueHolder(store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		// Same sync rule as for terminal: when the holder is coordinated with the property or
		// newly created, a differing value is pushed through the setter.
		if(_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			Mstore mstore = _persistence_get_store();
			if(mstore != _persistence_store_vh.getValue()) {
				_persistence_set_store(mstore);
			}
		}
		return _persistence_store_vh;
	}

	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_store_vh = valueHolder;
		// An instantiated holder supplies the store value; otherwise the field is cleared and the
		// holder is read on the next access.
		if(valueHolder.isInstantiated()) {
			Mstore mstore = _persistence_get_store();
			Object value = valueHolder.getValue();
			if(mstore != value) {
				_persistence_set_store((Mstore) value);
			}
		} else {
			store = null;
		}
	}

	public Mstore _persistence_get_store() {
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		// Every read copies the holder's store into the field, so code that reads the field
		// directly sees the last synced value.
		store = (Mstore) _persistence_store_vh.getValue();
		return store;
	}

	public void _persistence_set_store(Mstore store) {
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		// Refreshes the field from the holder first, so the change event carries the holder's
		// current store as the old value.
		this.store = (Mstore) _persistence_store_vh.getValue();
		_persistence_propertyChange("store", this.store, store);
		this.store = store;
		// Keeps the holder in step with the field after the write.
		_persistence_store_vh.setValue(store);
	}

	public Date _persistence_get_taxDate() {
		_persistence_checkFetched("taxDate");
		return taxDate;
	}

	public void _persistence_set_taxDate(Date taxDate) {
		_persistence_checkFetchedForSet("taxDate");
		// Stores the caller's Date reference itself; the event reports the previous reference as
		// the old value.
		_persistence_propertyChange("taxDate", this.taxDate, taxDate);
		this.taxDate = taxDate;
	}

	public boolean _persistence_get_backoffice() {
		_persistence_checkFetched("backoffice");
		return backoffice;
	}

	public void _persistence_set_backoffice(boolean backoffice) {
		_persistence_checkFetchedForSet("backoffice");
		_persistence_propertyChange("backoffice", new Boolean(this.backoffice), new Boolean(backoffice));
		this.backoffice = backoffice;
	}

	public List _persistence_get_selections() {
		_persistence_checkFetched("selections");
		return selections;
	}

	public void _persistence_set_selections(List selections) {
		_persistence_checkFetchedForSet("selections");
		// Replacing the selections list reference does not detach the children of the old list;
		// only the removeFrom* helpers reset a child's register.
		_persistence_propertyChange("selections", this.selections, selections);
		this.selections = selections;
	}

	public String _persistence_get_currentDay() {
		_persistence_checkFetched("currentDay");
		return currentDay;
	}

	public void _persistence_set_currentDay(String currentDay) {
		_persistence_checkFetchedForSet("currentDay");
		_persistence_propertyChange("currentDay", this.currentDay, currentDay);
		this.currentDay = currentDay;
	}

	public String _persistence_get_systemOperation() {
		_persistence_checkFetched("systemOperation");
		return systemOperation;
	}

	public void _persistence_set_systemOperation(String systemOperation) {
		_persistence_checkFetchedForSet("systemOperation");
		_persistence_propertyChange("systemOperation", this.systemOperation, systemOperation);
		this.systemOperation = systemOperation;
	}

	public List _persistence_get_slips() {
		_persistence_checkFetched("slips");
		return slips;
	}

	public void _persistence_set_slips(List slips) {
		_persistence_checkFetchedForSet("slips");
		_persistence_propertyChange("slips", this.slips, slips);
		// Used by internalGetSlips to install the empty list, which is why that first call raises
		// a change event with null as the old value.
		this.slips = slips;
	}

	public List _persistence_get_texts() {
		_persistence_checkFetched("texts");
		return texts;
	}

	public void _persistence_set_texts(List texts) {
		_persistence_checkFetchedForSet("texts");
		_persistence_propertyChange("texts", this.texts, texts);
		this.texts = texts;
	}

	public String _persistence_get_location() {
		_persistence_checkFetched("location");
		return location;
	}

	// Last of the simple accessors: fetch check, change event with old and new location, then the
	// assignment.
	public void _persistence_set_location(String location) {
		_persistence_checkFetchedForSet("location");
		_persistence_propertyChange("location", this.location, location);
		this.location = location;
	}
}
