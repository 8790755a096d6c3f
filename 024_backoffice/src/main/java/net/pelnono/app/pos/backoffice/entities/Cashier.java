/*
 * Maps a cashier to the CASHIER table: a name, first and last name, a password, a set of boolean
 * permission flags, a numeric pricelim_authorized value, three lazily loaded one-to-many lists and
 * one many-to-one drawer link. Every public getter and setter first rejects a disposed instance
 * through checkDisposed. It then goes through a matching _persistence_get_ or _persistence_set_
 * accessor, which runs the inherited fetch check and change notification before touching the
 * field. List links are changed from the child side: addTo and removeFrom call the child's setter,
 * while internalAddTo and internalRemoveFrom edit the list itself. Before insert or update,
 * fullNameFunction rebuilds name from firstName and lastName, and before removal preRemove
 * detaches every child in the three lists.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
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
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The PASSWORD column has a unique index, so no two stored cashiers can share a password value.
 * Name is the domain key, but any value given through setName is replaced by fullNameFunction on
 * the next insert or update. Because the class implements the persistence interfaces itself, the
 * string-keyed _persistence_get and _persistence_set and the per-field accessors at the end must
 * match the mapped fields. A new column needs a branch in both methods and its own accessor pair.
 */
@Entity
@Table(name="CASHIER", indexes=@Index(name="PSW", columnList="PASSWORD", unique=true))
public  class Cashier extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * the member variable name.
	 * 
	 */
	@Column(name="NAME")
	@DomainKey
	private String name;
	
	/**
	 * the member variable firstName.
	 * 
	 */
	@Column(name="FIRST_NAME")
	private String firstName;
	
	/**
	 * the member variable lastName.
	 * 
	 */
	@Column(name="LAST_NAME")
	private String lastName;
	
	/**
	 * the member variable password.
	 * 
	 */
	@Column(name="PASSWORD")
	@Properties( properties = {
			@Property( key = "type", value = "password")
	})
	private String password;
	
	/**
	 * the member variable return_authorized.
	 * 
	 */
	@Column(name="RETURN_AUTHORIZED")
	private boolean return_authorized;
	
	/**
	 * the member variable negate_authorized.
	 * 
	 */
	@Column(name="NEGATE_AUTHORIZED")
	private boolean negate_authorized;
	
	/**
	 * the member variable revert_authorized.
	 * 
	 */
	@Column(name="REVERT_AUTHORIZED")
	private boolean revert_authorized;
	
	/**
	 * the member variable drawer_authorized.
	 * 
	 */
	@Column(name="DRAWER_AUTHORIZED")
	private boolean drawer_authorized;

	/**
	 * the member variable price_authorized.
	 * 
	 */
	@Column(name="PRICE_AUTHORIZED")
	private boolean price_authorized;
	
	/**
	 * the member variable pricelim_authorized.
	 * 
	 */
	@Column(name="PRICELIM_AUTHORIZED")
	private double pricelim_authorized;
	
	/**
	 * the member variable rebate_authorized.
	 * 
	 */
	@Column(name="REBATE_AUTHORIZED")
	private boolean rebate_authorized;
	
	/**
	 * the member variable authorizing_authorized.
	 * 
	 */
	@Column(name="AUTHORIZING_AUTHORIZED")
	private boolean authorizing_authorized;
	
	/**
	 * the member variable x_total_authorized.
	 * 
	 */
	@Column(name="X_TOTAL_AUTHORIZED")
	private boolean x_total_authorized;
	
	/**
	 * the member variable x_single_authorized.
	 * 
	 */
	@Column(name="X_SINGLE_AUTHORIZED")
	private boolean x_single_authorized;
	
	/**
	 * the member variable multiclose_authorized.
	 * 
	 */
	@Column(name="MULTICLOSE_AUTHORIZED")
	private boolean multiclose_authorized;
	
	/**
	 * the member variable deposit_authorized.
	 * 
	 */
	@Column(name="DEPOSIT_AUTHORIZED")
	private boolean deposit_authorized;
	
	/**
	 * the member variable withdrawal_authorized.
	 * 
	 */
	@Column(name="WITHDRAWAL_AUTHORIZED")
	private boolean withdrawal_authorized;
	
	/**
	 * the member variable credit_authorized.
	 * 
	 */
	@Column(name="CREDIT_AUTHORIZED")
	private boolean credit_authorized;
	
	/**
	 * the member variable refund_authorized.
	 * 
	 */
	@Column(name="REFUND_AUTHORIZED")
	private boolean refund_authorized;
	
	/**
	 * the member variable invert_authorized.
	 * 
	 */
	@Column(name="INVERT_AUTHORIZED")
	private boolean invert_authorized;
	
	/**
	 * the member variable bill_authorized.
	 * 
	 */
	@Column(name="BILL_AUTHORIZED")
	private boolean bill_authorized;
	
	/**
	 * the member variable drawers.
	 * 
	 */
	@JoinColumn(name="DRAWERS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="casheer")
	@Noncacheable
	private List<CashDrawer> drawers;
	
	/**
	 * the member variable cashierdrawers.
	 * 
	 */
	@JoinColumn(name="CASHIERDRAWERS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="cashier")
	@Noncacheable
	private List<CashDrawerCashier> cashierdrawers;
	
	/**
	 * the member variable registerdrawers.
	 * 
	 */
	@JoinColumn(name="REGISTERDRAWERS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="cashier")
	@Noncacheable
	private List<CashRegisterDrawers> registerdrawers;
	
	/**
	 * the member variable drawer.
	 * 
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="DRAWER_ID")
	private CashDrawer drawer;
	//generated serialVersionUID
	static final long serialVersionUID = -9036340689002765254L;
	
	/**
	 * No-argument constructor for new instances. All fields start at Java defaults: null strings
	 * and lists, false flags and 0.0 for pricelim_authorized. The lists stay null until an
	 * internalGet method creates them.
	 */
	public Cashier() {
		super();
	}
	// *****************************************************************************
	// disposal
	// *****************************************************************************
	
	private void checkDisposed() {
		// isDisposed comes from BaseUUID. Once dispose has run, every guarded getter, setter,
		// addTo and removeFrom call fails here.
		if (isDisposed()) {
	    	// The message includes this object's toString so the failing instance can be
	    	// identified. The exception is unchecked, so the accessors need no throws clause.
	    	throw new RuntimeException("Object already disposed: "+this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// The early return keeps a second dispose from calling super.dispose again.
		if (isDisposed())
			return;
		// The disposal itself, and the state that isDisposed reports, are left to
		// BaseUUID.dispose.
		super.dispose();
		
	}
	
	// *****************************************************************************
	// features
	// *****************************************************************************
	
	
	/**
	 * This method gets the name.
	 * 
	 * @return the name
	 */
	public String getName() {
		// The guard runs before the read, so a disposed cashier throws instead of returning a
		// value.
		checkDisposed();
		// Reads through the accessor rather than the field so that the fetch check in
		// _persistence_get_name runs first.
		return _persistence_get_name();
	}
	
	/**
	 * This method sets the name.
	 * 
	 * @param name the new name
	 */
	public void setName(String name) {
		checkDisposed();
		// The value stored here does not survive persistence: fullNameFunction replaces name with
		// firstName, a space and lastName before every insert or update.
		_persistence_set_name(name);
	}
	
	/**
	 * This method gets the firstName.
	 * 
	 * @return the firstName
	 */
	public String getFirstName() {
		checkDisposed();
		return _persistence_get_firstName();
	}
	
	/**
	 * This method sets the firstName.
	 * 
	 * @param firstName the new firstName
	 */
	public void setFirstName(String firstName) {
		checkDisposed();
		// Changing firstName also changes the stored name on the next insert or update, through
		// fullNameFunction.
		_persistence_set_firstName(firstName);
	}
	
	/**
	 * This method gets the lastName.
	 * 
	 * @return the lastName
	 */
	public String getLastName() {
		checkDisposed();
		return _persistence_get_lastName();
	}
	
	/**
	 * This method sets the lastName.
	 * 
	 * @param lastName the new lastName
	 */
	public void setLastName(String lastName) {
		checkDisposed();
		// The same applies to lastName, which forms the second half of the rebuilt name.
		_persistence_set_lastName(lastName);
	}
	
	/**
	 * This method gets the password.
	 * 
	 * @return the password
	 */
	public String getPassword() {
		checkDisposed();
		// Returns the string exactly as it was stored; nothing in this class transforms it.
		return _persistence_get_password();
	}
	
	/**
	 * This method sets the password.
	 * 
	 * @param password the new password
	 */
	public void setPassword(String password) {
		checkDisposed();
		// Because of the unique index on PASSWORD, storing a value already used by another cashier
		// fails when the change is written to the database.
		_persistence_set_password(password);
	}
	
	/**
	 * This method gets the return_authorized.
	 * 
	 * @return the return_authorized
	 */
	public boolean getReturn_authorized() {
		checkDisposed();
		return _persistence_get_return_authorized();
	}
	
	/**
	 * This method sets the return_authorized.
	 * 
	 * @param return_authorized the new return_authorized
	 */
	public void setReturn_authorized(boolean return_authorized) {
		checkDisposed();
		// Every permission setter follows this pattern: the guard, then an accessor that reports
		// the old and new value before storing the new one.
		_persistence_set_return_authorized(return_authorized);
	}
	
	/**
	 * This method gets the negate_authorized.
	 * 
	 * @return the negate_authorized
	 */
	public boolean getNegate_authorized() {
		checkDisposed();
		return _persistence_get_negate_authorized();
	}
	
	/**
	 * This method sets the negate_authorized.
	 * 
	 * @param negate_authorized the new negate_authorized
	 */
	public void setNegate_authorized(boolean negate_authorized) {
		checkDisposed();
		_persistence_set_negate_authorized(negate_authorized);
	}
	
	/**
	 * This method gets the revert_authorized.
	 * 
	 * @return the revert_authorized
	 */
	public boolean getRevert_authorized() {
		checkDisposed();
		return _persistence_get_revert_authorized();
	}
	
	/**
	 * This method sets the revert_authorized.
	 * 
	 * @param revert_authorized the new revert_authorized
	 */
	public void setRevert_authorized(boolean revert_authorized) {
		checkDisposed();
		_persistence_set_revert_authorized(revert_authorized);
	}
	
	/**
	 * This method gets the drawer_authorized.
	 * 
	 * @return the drawer_authorized
	 */
	public boolean getDrawer_authorized() {
		checkDisposed();
		return _persistence_get_drawer_authorized();
	}
	
	/**
	 * This method sets the drawer_authorized.
	 * 
	 * @param drawer_authorized the new drawer_authorized
	 */
	public void setDrawer_authorized(boolean drawer_authorized) {
		checkDisposed();
		_persistence_set_drawer_authorized(drawer_authorized);
	}
	
	/**
	 * This method gets the price_authorized.
	 * 
	 * @return the price_authorized
	 */
	public boolean getPrice_authorized() {
		checkDisposed();
		return _persistence_get_price_authorized();
	}
	
	/**
	 * This method sets the price_authorized.
	 * 
	 * @param price_authorized the new price_authorized
	 */
	public void setPrice_authorized(boolean price_authorized) {
		checkDisposed();
		_persistence_set_price_authorized(price_authorized);
	}
	
	/**
	 * This method gets the pricelim_authorized.
	 * 
	 * @return the pricelim_authorized
	 */
	public double getPricelim_authorized() {
		checkDisposed();
		// Unlike the other permission fields this one is a primitive double, so an unset value
		// reads as 0.0, never null.
		return _persistence_get_pricelim_authorized();
	}
	
	/**
	 * This method sets the pricelim_authorized.
	 * 
	 * @param pricelim_authorized the new pricelim_authorized
	 */
	public void setPricelim_authorized(double pricelim_authorized) {
		checkDisposed();
		// Any double is accepted, including negatives and NaN. No range is enforced in this class.
		_persistence_set_pricelim_authorized(pricelim_authorized);
	}
	
	/**
	 * This method gets the rebate_authorized.
	 * 
	 * @return the rebate_authorized
	 */
	public boolean getRebate_authorized() {
		checkDisposed();
		return _persistence_get_rebate_authorized();
	}
	
	/**
	 * This method sets the rebate_authorized.
	 * 
	 * @param rebate_authorized the new rebate_authorized
	 */
	public void setRebate_authorized(boolean rebate_authorized) {
		checkDisposed();
		_persistence_set_rebate_authorized(rebate_authorized);
	}
	
	/**
	 * This method gets the authorizing_authorized.
	 * 
	 * @return the authorizing_authorized
	 */
	public boolean getAuthorizing_authorized() {
		checkDisposed();
		return _persistence_get_authorizing_authorized();
	}
	
	/**
	 * This method sets the authorizing_authorized.
	 * 
	 * @param authorizing_authorized the new authorizing_authorized
	 */
	public void setAuthorizing_authorized(boolean authorizing_authorized) {
		checkDisposed();
		_persistence_set_authorizing_authorized(authorizing_authorized);
	}
	
	/**
	 * This method gets the x_total_authorized.
	 * 
	 * @return the x_total_authorized
	 */
	public boolean getX_total_authorized() {
		checkDisposed();
		return _persistence_get_x_total_authorized();
	}
	
	/**
	 * This method sets the x_total_authorized.
	 * 
	 * @param x_total_authorized the new x_total_authorized
	 */
	public void setX_total_authorized(boolean x_total_authorized) {
		checkDisposed();
		_persistence_set_x_total_authorized(x_total_authorized);
	}
	
	/**
	 * This method gets the x_single_authorized.
	 * 
	 * @return the x_single_authorized
	 */
	public boolean getX_single_authorized() {
		checkDisposed();
		return _persistence_get_x_single_authorized();
	}
	
	/**
	 * This method sets the x_single_authorized.
	 * 
	 * @param x_single_authorized the new x_single_authorized
	 */
	public void setX_single_authorized(boolean x_single_authorized) {
		checkDisposed();
		_persistence_set_x_single_authorized(x_single_authorized);
	}
	
	/**
	 * This method gets the multiclose_authorized.
	 * 
	 * @return the multiclose_authorized
	 */
	public boolean getMulticlose_authorized() {
		checkDisposed();
		return _persistence_get_multiclose_authorized();
	}
	
	/**
	 * This method sets the multiclose_authorized.
	 * 
	 * @param multiclose_authorized the new multiclose_authorized
	 */
	public void setMulticlose_authorized(boolean multiclose_authorized) {
		checkDisposed();
		_persistence_set_multiclose_authorized(multiclose_authorized);
	}
	
	/**
	 * This method gets the deposit_authorized.
	 * 
	 * @return the deposit_authorized
	 */
	public boolean getDeposit_authorized() {
		checkDisposed();
		return _persistence_get_deposit_authorized();
	}
	
	/**
	 * This method sets the deposit_authorized.
	 * 
	 * @param deposit_authorized the new deposit_authorized
	 */
	public void setDeposit_authorized(boolean deposit_authorized) {
		checkDisposed();
		_persistence_set_deposit_authorized(deposit_authorized);
	}
	
	/**
	 * This method gets the withdrawal_authorized.
	 * 
	 * @return the withdrawal_authorized
	 */
	public boolean getWithdrawal_authorized() {
		checkDisposed();
		return _persistence_get_withdrawal_authorized();
	}
	
	/**
	 * This method sets the withdrawal_authorized.
	 * 
	 * @param withdrawal_authorized the new withdrawal_authorized
	 */
	public void setWithdrawal_authorized(boolean withdrawal_authorized) {
		checkDisposed();
		_persistence_set_withdrawal_authorized(withdrawal_authorized);
	}
	
	/**
	 * This method gets the credit_authorized.
	 * 
	 * @return the credit_authorized
	 */
	public boolean getCredit_authorized() {
		checkDisposed();
		return _persistence_get_credit_authorized();
	}
	
	/**
	 * This method sets the credit_authorized.
	 * 
	 * @param credit_authorized the new credit_authorized
	 */
	public void setCredit_authorized(boolean credit_authorized) {
		checkDisposed();
		_persistence_set_credit_authorized(credit_authorized);
	}
	
	/**
	 * This method gets the refund_authorized.
	 * 
	 * @return the refund_authorized
	 */
	public boolean getRefund_authorized() {
		checkDisposed();
		return _persistence_get_refund_authorized();
	}
	
	/**
	 * This method sets the refund_authorized.
	 * 
	 * @param refund_authorized the new refund_authorized
	 */
	public void setRefund_authorized(boolean refund_authorized) {
		checkDisposed();
		_persistence_set_refund_authorized(refund_authorized);
	}
	
	/**
	 * This method gets the invert_authorized.
	 * 
	 * @return the invert_authorized
	 */
	public boolean getInvert_authorized() {
		checkDisposed();
		return _persistence_get_invert_authorized();
	}
	
	/**
	 * This method sets the invert_authorized.
	 * 
	 * @param invert_authorized the new invert_authorized
	 */
	public void setInvert_authorized(boolean invert_authorized) {
		checkDisposed();
		_persistence_set_invert_authorized(invert_authorized);
	}
	
	/**
	 * This method gets the bill_authorized.
	 * 
	 * @return the bill_authorized
	 */
	public boolean getBill_authorized() {
		checkDisposed();
		return _persistence_get_bill_authorized();
	}
	
	/**
	 * This method sets the bill_authorized.
	 * 
	 * @param bill_authorized the new bill_authorized
	 */
	public void setBill_authorized(boolean bill_authorized) {
		checkDisposed();
		_persistence_set_bill_authorized(bill_authorized);
	}
	
	/**
	 * This method gets the drawers.
	 * 
	 * @return the drawers
	 */
	public List<CashDrawer> getDrawers() {
		checkDisposed();
		// Returns a read-only view, not a copy. Adding or removing through it throws
		// UnsupportedOperationException, while changes made through internalAddToDrawers or
		// internalRemoveFromDrawers show up in it. On a new cashier this call also creates the
		// empty backing list.
		return Collections.<CashDrawer>unmodifiableList(this.internalGetDrawers());
	}
	
	/**
	 * This method sets the drawers.
	 * 
	 * @param drawers the new drawers
	 */
	public void setDrawers(List<CashDrawer> drawers) {
    	// Loops over a copy so that changes to the live list during each removal cannot disturb
    	// the loop. There is no checkDisposed here; the guard is reached through removeFromDrawers
    	// and addToDrawers, so a disposed cashier with an empty list and an empty argument does
    	// not throw.
    	for(CashDrawer _drawers : new java.util.ArrayList<CashDrawer>(this.internalGetDrawers())) {
    		this.removeFromDrawers(_drawers);
    	}
		// All existing drawers are detached before the given ones are attached, so passing the
		// current contents re-links the same elements. A null argument throws
		// NullPointerException, but only after the detach step has already run.
		for(CashDrawer _drawers : drawers) {
			this.addToDrawers(_drawers);
		}
	}
	
	/**
	 * This method is to used only by the framework.
	 * 
	 * @return the internalGetDrawers
	 */
	public List<CashDrawer> internalGetDrawers() {
		// Creates the list on first access so callers never receive null. On a new cashier, this
		// first call goes through _persistence_set_drawers and reports a change from null to the
		// empty list.
		if ( _persistence_get_drawers() == null) {
			_persistence_set_drawers(new ArrayList<CashDrawer>());
		}
		// Reads back through the accessor so the list the setter stored is returned.
		return _persistence_get_drawers();
	}
	
	/**
	 * This method adds a single drawers.
	 * 
	 * @param cashDrawer the cashDrawer
	 */
	public void addToDrawers(CashDrawer cashDrawer) {
		checkDisposed();
		// Only the CashDrawer's casheer reference is set here; this method does not touch the
		// drawers list. In this class the list only grows through internalAddToDrawers. A null
		// argument throws NullPointerException.
		cashDrawer.setCasheer(this);
	}
	
	/**
	 * This method removes a single drawers.
	 * 
	 * @param cashDrawer the cashDrawer
	 */
	public void removeFromDrawers(CashDrawer cashDrawer) {
		checkDisposed();
		// Passes null to the drawer's setter to clear its back reference. Like addToDrawers, it
		// leaves the list to internalRemoveFromDrawers.
		cashDrawer.setCasheer(null);
	}
	
	/**
	 * This method is to used only by the framework.
	 * 
	 * @param cashDrawer the cashDrawer
	 */
	public void internalAddToDrawers(CashDrawer cashDrawer) {
		// Null is ignored, so this path never adds a null entry. Duplicates are not checked:
		// adding the same drawer twice stores it twice.
		if(cashDrawer==null){
			return;
		}
		this.internalGetDrawers().add(cashDrawer);
	}
	
	/**
	 * This method removes a single non dispose aware drawers.
	 * 
	 * @param cashDrawer the cashDrawer
	 */
	public void internalRemoveFromDrawers(CashDrawer cashDrawer) {
		// List.remove drops only the first entry that equals the argument, and does nothing if
		// there is none.
		this.internalGetDrawers().remove(cashDrawer);
	}
	
	/**
	 * This method gets the cashierdrawers.
	 * 
	 * @return the cashierdrawers
	 */
	public List<CashDrawerCashier> getCashierdrawers() {
		checkDisposed();
		// The same read-only view rule as getDrawers. The elements are CashDrawerCashier entries
		// whose cashier field is the owning side of this list.
		return Collections.<CashDrawerCashier>unmodifiableList(this.internalGetCashierdrawers());
	}
	
	/**
	 * This method sets the cashierdrawers.
	 * 
	 * @param cashierdrawers the new cashierdrawers
	 */
	public void setCashierdrawers(List<CashDrawerCashier> cashierdrawers) {
    	// Loops over a copy, detaches everything, then attaches the given entries. Each step calls
    	// CashDrawerCashier.setCashier, and a null argument fails after the detach step.
    	for(CashDrawerCashier _cashierdrawers : new java.util.ArrayList<CashDrawerCashier>(this.internalGetCashierdrawers())) {
    		this.removeFromCashierdrawers(_cashierdrawers);
    	}
		for(CashDrawerCashier _cashierdrawers : cashierdrawers) {
			this.addToCashierdrawers(_cashierdrawers);
		}
	}
	
	/**
	 * This method is to used only by the framework.
	 * 
	 * @return the internalGetCashierdrawers
	 */
	public List<CashDrawerCashier> internalGetCashierdrawers() {
		// Lazy creation, as in internalGetDrawers, so getCashierdrawers and the setter loops
		// always see a list.
		if ( _persistence_get_cashierdrawers() == null) {
			_persistence_set_cashierdrawers(new ArrayList<CashDrawerCashier>());
		}
		return _persistence_get_cashierdrawers();
	}
	
	/**
	 * This method adds a single cashierdrawers.
	 * 
	 * @param cashDrawerCashier the cashDrawerCashier
	 */
	public void addToCashierdrawers(CashDrawerCashier cashDrawerCashier) {
		checkDisposed();
		// The link is made from the child: the CashDrawerCashier receives this cashier, and this
		// list is not edited here.
		cashDrawerCashier.setCashier(this);
	}
	
	/**
	 * This method removes a single cashierdrawers.
	 * 
	 * @param cashDrawerCashier the cashDrawerCashier
	 */
	public void removeFromCashierdrawers(CashDrawerCashier cashDrawerCashier) {
		checkDisposed();
		// Detaching passes null to the child's setter. A null argument throws
		// NullPointerException.
		cashDrawerCashier.setCashier(null);
	}
	
	/**
	 * This method is to used only by the framework.
	 * 
	 * @param cashDrawerCashier the cashDrawerCashier
	 */
	public void internalAddToCashierdrawers(CashDrawerCashier cashDrawerCashier) {
		// A null entry is skipped. The same entry added twice is kept twice.
		if(cashDrawerCashier==null){
			return;
		}
		this.internalGetCashierdrawers().add(cashDrawerCashier);
	}
	
	/**
	 * This method removes a single non dispose aware cashierdrawers.
	 * 
	 * @param cashDrawerCashier the cashDrawerCashier
	 */
	public void internalRemoveFromCashierdrawers(CashDrawerCashier cashDrawerCashier) {
		// Removes the first equal entry only. A missing entry leaves the list unchanged.
		this.internalGetCashierdrawers().remove(cashDrawerCashier);
	}
	
	/**
	 * This method gets the registerdrawers.
	 * 
	 * @return the registerdrawers
	 */
	public List<CashRegisterDrawers> getRegisterdrawers() {
		checkDisposed();
		// Read-only view over the registerdrawers list, whose owning side is the cashier field of
		// CashRegisterDrawers.
		return Collections.<CashRegisterDrawers>unmodifiableList(this.internalGetRegisterdrawers());
	}
	
	/**
	 * This method sets the registerdrawers.
	 * 
	 * @param registerdrawers the new registerdrawers
	 */
	public void setRegisterdrawers(List<CashRegisterDrawers> registerdrawers) {
    	// The same copy, detach-all, attach-all order as setDrawers. The copy is taken before any
    	// removal starts.
    	for(CashRegisterDrawers _registerdrawers : new java.util.ArrayList<CashRegisterDrawers>(this.internalGetRegisterdrawers())) {
    		this.removeFromRegisterdrawers(_registerdrawers);
    	}
		for(CashRegisterDrawers _registerdrawers : registerdrawers) {
			this.addToRegisterdrawers(_registerdrawers);
		}
	}
	
	/**
	 * This method is to used only by the framework.
	 * 
	 * @return the internalGetRegisterdrawers
	 */
	public List<CashRegisterDrawers> internalGetRegisterdrawers() {
		// Creates the list lazily, so that preRemove and the setter can loop without a null check.
		if ( _persistence_get_registerdrawers() == null) {
			_persistence_set_registerdrawers(new ArrayList<CashRegisterDrawers>());
		}
		return _persistence_get_registerdrawers();
	}
	
	/**
	 * This method adds a single registerdrawers.
	 * 
	 * @param cashRegisterDrawers the cashRegisterDrawers
	 */
	public void addToRegisterdrawers(CashRegisterDrawers cashRegisterDrawers) {
		checkDisposed();
		// Sets the child's cashier reference only. The list itself is filled through
		// internalAddToRegisterdrawers.
		cashRegisterDrawers.setCashier(this);
	}
	
	/**
	 * This method removes a single registerdrawers.
	 * 
	 * @param cashRegisterDrawers the cashRegisterDrawers
	 */
	public void removeFromRegisterdrawers(CashRegisterDrawers cashRegisterDrawers) {
		checkDisposed();
		// Clears the child's reference to this cashier by passing null.
		cashRegisterDrawers.setCashier(null);
	}
	
	/**
	 * This method is to used only by the framework.
	 * 
	 * @param cashRegisterDrawers the cashRegisterDrawers
	 */
	public void internalAddToRegisterdrawers(CashRegisterDrawers cashRegisterDrawers) {
		// A null argument returns early, so the list gets no null entries from this method.
		if(cashRegisterDrawers==null){
			return;
		}
		this.internalGetRegisterdrawers().add(cashRegisterDrawers);
	}
	
	/**
	 * This method removes a single non dispose aware registerdrawers.
	 * 
	 * @param cashRegisterDrawers the cashRegisterDrawers
	 */
	public void internalRemoveFromRegisterdrawers(CashRegisterDrawers cashRegisterDrawers) {
		// Removes the first matching entry by equals. There is no dispose guard on this path.
		this.internalGetRegisterdrawers().remove(cashRegisterDrawers);
	}
	
	/**
	 * This method gets the drawer.
	 * 
	 * @return the drawer
	 */
	public CashDrawer getDrawer() {
		checkDisposed();
		// The drawer comes through _persistence_get_drawer, which takes its value from the value
		// holder rather than the plain field.
		return _persistence_get_drawer();
	}
	
	/**
	 * This method sets the drawer.
	 * 
	 * @param drawer the new drawer
	 */
	public void setDrawer(CashDrawer drawer) {
		checkDisposed();
		// use the weak helper methods
		if (_persistence_get_drawer() != null) {
			// The cashier is removed from the previous drawer's owners first, so a cashier moved
			// between drawers is not listed under both.
			_persistence_get_drawer().internalRemoveFromOwners(this);
		}
		// Stores the new reference without any bookkeeping. Passing null just detaches the cashier
		// from the old drawer.
		this.internalSetDrawer(drawer);
		if (_persistence_get_drawer() != null) {
			// Registers the cashier with the new drawer only once the reference is stored, so the
			// drawer's owners and this field agree afterwards.
			_persistence_get_drawer().internalAddToOwners(this);
		}
	}
	
	/**
	 * This method is to used only by the framework.
	 * 
	 * @param drawer the drawer
	 */
	public void internalSetDrawer(CashDrawer drawer) {
		// Sets the reference only. The old and new drawers' owner lists are left untouched, which
		// is why setDrawer wraps this call.
		this._persistence_set_drawer(drawer);
	}

	/**
	 * Registered for both pre-persist and pre-update, so name is recomputed on every insert and
	 * update. For example, firstName "A" and lastName "B" give the name "A B". With a null
	 * lastName the name becomes "A null", because string concatenation turns null into the text
	 * null.
	 */
	@PrePersist
	@PreUpdate
	public String fullNameFunction () {
		// Unlike the public accessors there is no checkDisposed call here. Both parts are read
		// through accessors, so the fetch checks still run.
		String fullname = _persistence_get_firstName() + " " + _persistence_get_lastName();
		// Stored through the accessor so the new name is reported to change tracking like any
		// other update.
		_persistence_set_name(fullname);
		// Returns the same string that was just stored in name.
		return fullname;
	}
	// *****************************************************************************
	// events
	// *****************************************************************************
	
	@Override
	@PreRemove
	protected void preRemove() {
		// remove this element from the 0..n drawers
		for(CashDrawer _drawers : new java.util.ArrayList<CashDrawer>(this.internalGetDrawers())) {
			// Each loop works on a copy, because detaching a child may alter the live list.
			// Detaching calls the child's setter with null, so the drawers that pointed here
			// through casheer no longer reference this cashier.
			this.removeFromDrawers(_drawers);
		}
		// remove this element from the 0..n cashierdrawers
		for(CashDrawerCashier _cashierdrawers : new java.util.ArrayList<CashDrawerCashier>(this.internalGetCashierdrawers())) {
			// The CashDrawerCashier entries are detached the same way, through setCashier(null).
			this.removeFromCashierdrawers(_cashierdrawers);
		}
		// remove this element from the 0..n registerdrawers
		for(CashRegisterDrawers _registerdrawers : new java.util.ArrayList<CashRegisterDrawers>(this.internalGetRegisterdrawers())) {
			// The CashRegisterDrawers entries are handled last, in the same way.
			this.removeFromRegisterdrawers(_registerdrawers);
		}
	}

	/**
	 * Holds the value holder for drawer. It is transient for JPA and excluded from XML binding, so
	 * only the drawer field itself is mapped.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	/**
	 * Adjusts an instance after cloning. The drawer holder is cloned so the copy and the original
	 * do not share one. The inherited listener, fetch group, session and primary key are set to
	 * null so the copy carries none of the original's.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The null check covers a cashier whose holder was never created.
		if (_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (WeavedAttributeValueHolderInterface) _persistence_drawer_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		// Returns this same instance, now adjusted; no new object is made.
		return this;
	}

	/**
	 * Creates a new Cashier from an existing persistence object by passing it to the constructor
	 * below.
	 */
	public Object _persistence_new(PersistenceObject original) {
		return new net.pelnono.app.pos.backoffice.entities.Cashier(original);
	}

	/**
	 * Hands the source object to BaseUUID's matching constructor. No fields of this class are
	 * copied here.
	 */
	public Cashier(PersistenceObject original) {
		super(original);
	}

	/**
	 * Reads a field by property name without reflection. Primitives come back boxed as Boolean or
	 * Double; list and drawer fields are returned raw, with no fetch check and no lazy list
	 * creation. Names are compared with ==, so a name only matches when it is the same String
	 * instance, such as the same literal or an interned string.
	 */
	public Object _persistence_get(String propertyName) {
		if (propertyName == "authorizing_authorized") {
			return authorizing_authorized;
		}
		if (propertyName == "lastName") {
			return lastName;
		}
		if (propertyName == "negate_authorized") {
			return negate_authorized;
		}
		if (propertyName == "x_single_authorized") {
			return x_single_authorized;
		}
		if (propertyName == "registerdrawers") {
			return registerdrawers;
		}
		if (propertyName == "bill_authorized") {
			return bill_authorized;
		}
		if (propertyName == "revert_authorized") {
			return revert_authorized;
		}
		if (propertyName == "password") {
			return password;
		}
		if (propertyName == "refund_authorized") {
			return refund_authorized;
		}
		if (propertyName == "return_authorized") {
			return return_authorized;
		}
		if (propertyName == "credit_authorized") {
			return credit_authorized;
		}
		if (propertyName == "deposit_authorized") {
			return deposit_authorized;
		}
		if (propertyName == "withdrawal_authorized") {
			return withdrawal_authorized;
		}
		if (propertyName == "invert_authorized") {
			return invert_authorized;
		}
		if (propertyName == "drawers") {
			return drawers;
		}
		if (propertyName == "drawer") {
			// Returns the plain field, which can differ from the value holder until
			// _persistence_get_drawer copies the holder's value into it.
			return drawer;
		}
		if (propertyName == "drawer_authorized") {
			return drawer_authorized;
		}
		if (propertyName == "rebate_authorized") {
			return rebate_authorized;
		}
		if (propertyName == "firstName") {
			return firstName;
		}
		if (propertyName == "cashierdrawers") {
			return cashierdrawers;
		}
		if (propertyName == "x_total_authorized") {
			return x_total_authorized;
		}
		if (propertyName == "pricelim_authorized") {
			return pricelim_authorized;
		}
		if (propertyName == "name") {
			return name;
		}
		if (propertyName == "price_authorized") {
			return price_authorized;
		}
		if (propertyName == "multiclose_authorized") {
			return multiclose_authorized;
		}
		// Names not handled above are passed on to BaseUUID.
		return super._persistence_get(propertyName);
	}

	/**
	 * Writes a field by property name, with no change notification and no fetch check. The casts
	 * follow each field's type: a null value for a boolean or double field throws
	 * NullPointerException on unboxing, and a value of another type throws ClassCastException.
	 */
	public void _persistence_set(String propertyName, Object value) {
		if (propertyName == "authorizing_authorized") {
			this.authorizing_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "lastName") {
			this.lastName = (String)value;
			return;
		}
		if (propertyName == "negate_authorized") {
			this.negate_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "x_single_authorized") {
			this.x_single_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "registerdrawers") {
			this.registerdrawers = (List)value;
			return;
		}
		if (propertyName == "bill_authorized") {
			this.bill_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "revert_authorized") {
			this.revert_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "password") {
			this.password = (String)value;
			return;
		}
		if (propertyName == "refund_authorized") {
			this.refund_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "return_authorized") {
			this.return_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "credit_authorized") {
			this.credit_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "deposit_authorized") {
			this.deposit_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "withdrawal_authorized") {
			this.withdrawal_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "invert_authorized") {
			this.invert_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "drawers") {
			this.drawers = (List)value;
			return;
		}
		if (propertyName == "drawer") {
			// Sets only the field and leaves the value holder as it was. The next
			// _persistence_get_drawer reads the holder and overwrites this field.
			this.drawer = (CashDrawer)value;
			return;
		}
		if (propertyName == "drawer_authorized") {
			this.drawer_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "rebate_authorized") {
			this.rebate_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "firstName") {
			this.firstName = (String)value;
			return;
		}
		if (propertyName == "cashierdrawers") {
			this.cashierdrawers = (List)value;
			return;
		}
		if (propertyName == "x_total_authorized") {
			this.x_total_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "pricelim_authorized") {
			// The cast needs a Double: an Integer 5 fails with ClassCastException, while a Double
			// 5.0 is stored.
			this.pricelim_authorized = (Double)value;
			return;
		}
		if (propertyName == "name") {
			this.name = (String)value;
			return;
		}
		if (propertyName == "price_authorized") {
			this.price_authorized = (Boolean)value;
			return;
		}
		if (propertyName == "multiclose_authorized") {
			this.multiclose_authorized = (Boolean)value;
			return;
		}
		// Unmatched names go to BaseUUID, which handles the inherited fields.
		super._persistence_set(propertyName, value);
	}

	public boolean _persistence_get_authorizing_authorized() {
		// Every field read calls _persistence_checkFetched with the field's name first, then
		// returns the field.
		_persistence_checkFetched("authorizing_authorized");
		return authorizing_authorized;
	}

	public void _persistence_set_authorizing_authorized(boolean value) {
		_persistence_checkFetchedForSet("authorizing_authorized");
		// Old and new values are boxed because the notification takes objects. The old value has
		// to be captured before the assignment below, so this order must be kept.
		_persistence_propertyChange("authorizing_authorized", new Boolean(this.authorizing_authorized), new Boolean(value));
		this.authorizing_authorized = value;
	}

	public String _persistence_get_lastName() {
		_persistence_checkFetched("lastName");
		return lastName;
	}

	public void _persistence_set_lastName(String value) {
		_persistence_checkFetchedForSet("lastName");
		// The notification runs before the assignment, so this.lastName still holds the old value
		// when it is reported.
		_persistence_propertyChange("lastName", this.lastName, value);
		this.lastName = value;
	}

	public boolean _persistence_get_negate_authorized() {
		_persistence_checkFetched("negate_authorized");
		return negate_authorized;
	}

	public void _persistence_set_negate_authorized(boolean value) {
		_persistence_checkFetchedForSet("negate_authorized");
		_persistence_propertyChange("negate_authorized", new Boolean(this.negate_authorized), new Boolean(value));
		this.negate_authorized = value;
	}

	public boolean _persistence_get_x_single_authorized() {
		_persistence_checkFetched("x_single_authorized");
		return x_single_authorized;
	}

	public void _persistence_set_x_single_authorized(boolean value) {
		_persistence_checkFetchedForSet("x_single_authorized");
		_persistence_propertyChange("x_single_authorized", new Boolean(this.x_single_authorized), new Boolean(value));
		this.x_single_authorized = value;
	}

	public List _persistence_get_registerdrawers() {
		_persistence_checkFetched("registerdrawers");
		// Returns the raw list, which can be null. internalGetRegisterdrawers is what replaces
		// null with an empty list.
		return registerdrawers;
	}

	public void _persistence_set_registerdrawers(List value) {
		_persistence_checkFetchedForSet("registerdrawers");
		// Reports the old and new list references. Changes to elements inside the list are not
		// reported by this setter.
		_persistence_propertyChange("registerdrawers", this.registerdrawers, value);
		this.registerdrawers = value;
	}

	public boolean _persistence_get_bill_authorized() {
		_persistence_checkFetched("bill_authorized");
		return bill_authorized;
	}

	public void _persistence_set_bill_authorized(boolean value) {
		_persistence_checkFetchedForSet("bill_authorized");
		_persistence_propertyChange("bill_authorized", new Boolean(this.bill_authorized), new Boolean(value));
		this.bill_authorized = value;
	}

	public boolean _persistence_get_revert_authorized() {
		_persistence_checkFetched("revert_authorized");
		return revert_authorized;
	}

	public void _persistence_set_revert_authorized(boolean value) {
		_persistence_checkFetchedForSet("revert_authorized");
		_persistence_propertyChange("revert_authorized", new Boolean(this.revert_authorized), new Boolean(value));
		this.revert_authorized = value;
	}

	public String _persistence_get_password() {
		_persistence_checkFetched("password");
		return password;
	}

	public void _persistence_set_password(String value) {
		_persistence_checkFetchedForSet("password");
		// The old password is passed to the notification before it is overwritten.
		_persistence_propertyChange("password", this.password, value);
		this.password = value;
	}

	public boolean _persistence_get_refund_authorized() {
		_persistence_checkFetched("refund_authorized");
		return refund_authorized;
	}

	public void _persistence_set_refund_authorized(boolean value) {
		_persistence_checkFetchedForSet("refund_authorized");
		_persistence_propertyChange("refund_authorized", new Boolean(this.refund_authorized), new Boolean(value));
		this.refund_authorized = value;
	}

	public boolean _persistence_get_return_authorized() {
		_persistence_checkFetched("return_authorized");
		return return_authorized;
	}

	public void _persistence_set_return_authorized(boolean value) {
		_persistence_checkFetchedForSet("return_authorized");
		_persistence_propertyChange("return_authorized", new Boolean(this.return_authorized), new Boolean(value));
		this.return_authorized = value;
	}

	public boolean _persistence_get_credit_authorized() {
		_persistence_checkFetched("credit_authorized");
		return credit_authorized;
	}

	public void _persistence_set_credit_authorized(boolean value) {
		_persistence_checkFetchedForSet("credit_authorized");
		_persistence_propertyChange("credit_authorized", new Boolean(this.credit_authorized), new Boolean(value));
		this.credit_authorized = value;
	}

	public boolean _persistence_get_deposit_authorized() {
		_persistence_checkFetched("deposit_authorized");
		return deposit_authorized;
	}

	public void _persistence_set_deposit_authorized(boolean value) {
		_persistence_checkFetchedForSet("deposit_authorized");
		_persistence_propertyChange("deposit_authorized", new Boolean(this.deposit_authorized), new Boolean(value));
		this.deposit_authorized = value;
	}

	public boolean _persistence_get_withdrawal_authorized() {
		_persistence_checkFetched("withdrawal_authorized");
		return withdrawal_authorized;
	}

	public void _persistence_set_withdrawal_authorized(boolean value) {
		_persistence_checkFetchedForSet("withdrawal_authorized");
		_persistence_propertyChange("withdrawal_authorized", new Boolean(this.withdrawal_authorized), new Boolean(value));
		this.withdrawal_authorized = value;
	}

	public boolean _persistence_get_invert_authorized() {
		_persistence_checkFetched("invert_authorized");
		return invert_authorized;
	}

	public void _persistence_set_invert_authorized(boolean value) {
		_persistence_checkFetchedForSet("invert_authorized");
		_persistence_propertyChange("invert_authorized", new Boolean(this.invert_authorized), new Boolean(value));
		this.invert_authorized = value;
	}

	public List _persistence_get_drawers() {
		_persistence_checkFetched("drawers");
		return drawers;
	}

	public void _persistence_set_drawers(List value) {
		_persistence_checkFetchedForSet("drawers");
		// Called by internalGetDrawers when the list is first created, so a new cashier reports a
		// drawers change on its first list access.
		_persistence_propertyChange("drawers", this.drawers, value);
		this.drawers = value;
	}

	protected void _persistence_initialize_drawer_vh() {
		// Creates the holder at most once, seeded with the current drawer field. The newly-made
		// flag lets _persistence_get_drawer_vh bring the holder in line with the field on first
		// use.
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		// Makes sure a holder exists before its flags are read.
		_persistence_initialize_drawer_vh();
		// When the holder is new or tied to the property, the drawer read through
		// _persistence_get_drawer is written back through the setter if it is a different instance
		// from the holder's value.
		if ((_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder())) {
			net.pelnono.app.pos.backoffice.entities.CashDrawer drawer = this._persistence_get_drawer();
			if (drawer != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(drawer);
			}
		}
		return _persistence_drawer_vh;
	}

	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface drawer_vh) {
		// Replaces the holder outright. A null argument throws NullPointerException on the next
		// line.
		_persistence_drawer_vh = drawer_vh;
		// If the new holder already has its value, that value is copied into the field through the
		// setter whenever it is a different instance.
		if (_persistence_drawer_vh.isInstantiated()) {
			net.pelnono.app.pos.backoffice.entities.CashDrawer drawer = this._persistence_get_drawer();
			Object vhValue = drawer_vh.getValue();
			if (drawer != vhValue) {
				_persistence_set_drawer((net.pelnono.app.pos.backoffice.entities.CashDrawer)vhValue);
			}
		} else {
			// Otherwise the field is cleared, so an old drawer is not kept next to a holder that
			// has not been instantiated.
			drawer = null;
		}
	}

	public CashDrawer _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		// The holder is the source of truth: its value overwrites the field on every read, so a
		// field written directly through _persistence_set is replaced here.
		drawer = (net.pelnono.app.pos.backoffice.entities.CashDrawer)_persistence_drawer_vh.getValue();
		return drawer;
	}

	public void _persistence_set_drawer(CashDrawer value) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		// Refreshes the field from the holder first, so the notification receives the holder's
		// current drawer as the old value.
		drawer = (net.pelnono.app.pos.backoffice.entities.CashDrawer)_persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, value);
		this.drawer = value;
		// The field and the holder are updated together, so later reads through the holder return
		// the new drawer.
		_persistence_drawer_vh.setValue(value);
	}

	public boolean _persistence_get_drawer_authorized() {
		_persistence_checkFetched("drawer_authorized");
		return drawer_authorized;
	}

	public void _persistence_set_drawer_authorized(boolean value) {
		_persistence_checkFetchedForSet("drawer_authorized");
		// This is a plain boolean flag, separate from the drawer reference and the drawers list.
		_persistence_propertyChange("drawer_authorized", new Boolean(this.drawer_authorized), new Boolean(value));
		this.drawer_authorized = value;
	}

	public boolean _persistence_get_rebate_authorized() {
		_persistence_checkFetched("rebate_authorized");
		return rebate_authorized;
	}

	public void _persistence_set_rebate_authorized(boolean value) {
		_persistence_checkFetchedForSet("rebate_authorized");
		_persistence_propertyChange("rebate_authorized", new Boolean(this.rebate_authorized), new Boolean(value));
		this.rebate_authorized = value;
	}

	public String _persistence_get_firstName() {
		_persistence_checkFetched("firstName");
		return firstName;
	}

	public void _persistence_set_firstName(String value) {
		_persistence_checkFetchedForSet("firstName");
		// The old firstName is passed to the notification before it is overwritten, as in the
		// other setters.
		_persistence_propertyChange("firstName", this.firstName, value);
		this.firstName = value;
	}

	public List _persistence_get_cashierdrawers() {
		_persistence_checkFetched("cashierdrawers");
		return cashierdrawers;
	}

	public void _persistence_set_cashierdrawers(List value) {
		_persistence_checkFetchedForSet("cashierdrawers");
		// Receives the fresh empty list from internalGetCashierdrawers as well as whole
		// replacement lists.
		_persistence_propertyChange("cashierdrawers", this.cashierdrawers, value);
		this.cashierdrawers = value;
	}

	public boolean _persistence_get_x_total_authorized() {
		_persistence_checkFetched("x_total_authorized");
		return x_total_authorized;
	}

	public void _persistence_set_x_total_authorized(boolean value) {
		_persistence_checkFetchedForSet("x_total_authorized");
		_persistence_propertyChange("x_total_authorized", new Boolean(this.x_total_authorized), new Boolean(value));
		this.x_total_authorized = value;
	}

	public double _persistence_get_pricelim_authorized() {
		_persistence_checkFetched("pricelim_authorized");
		return pricelim_authorized;
	}

	public void _persistence_set_pricelim_authorized(double value) {
		_persistence_checkFetchedForSet("pricelim_authorized");
		// Boxed as Double: a change from 0.0 to 50.0 is reported as those two Double objects, then
		// the primitive field is assigned.
		_persistence_propertyChange("pricelim_authorized", new Double(this.pricelim_authorized), new Double(value));
		this.pricelim_authorized = value;
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String value) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, value);
		// fullNameFunction writes name through this accessor, so it is called on every insert and
		// update.
		this.name = value;
	}

	public boolean _persistence_get_price_authorized() {
		_persistence_checkFetched("price_authorized");
		return price_authorized;
	}

	public void _persistence_set_price_authorized(boolean value) {
		_persistence_checkFetchedForSet("price_authorized");
		_persistence_propertyChange("price_authorized", new Boolean(this.price_authorized), new Boolean(value));
		// The price flag is stored separately from pricelim_authorized; this class sets no rule
		// linking the two.
		this.price_authorized = value;
	}

	public boolean _persistence_get_multiclose_authorized() {
		_persistence_checkFetched("multiclose_authorized");
		return multiclose_authorized;
	}

	public void _persistence_set_multiclose_authorized(boolean value) {
		_persistence_checkFetchedForSet("multiclose_authorized");
		_persistence_propertyChange("multiclose_authorized", new Boolean(this.multiclose_authorized), new Boolean(value));
		// As in every other setter, the field is assigned only after the notification.
		this.multiclose_authorized = value;
	}

}
