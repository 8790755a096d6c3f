/*
 * Maps a row of the CASHIER table as a JPA entity. It holds identification text, a set of
 * authorization flags, two numeric values, and links to cash drawers, register drawer records,
 * drawer-cashier links and analyzed slips. Every public accessor first calls checkDisposed, so
 * once the inherited disposal state is set, any read or write throws. One-to-many links are kept
 * in step from both ends: public add/remove methods only set the back-reference on the child,
 * internal methods change the local list, and getters hand out read-only views. JPA lifecycle
 * callbacks rebuild the name before each save and detach children before a delete.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.List;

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

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;

/**
 * The PASSWORD index is declared unique, so the database rejects a second cashier with the same
 * password value. NAME gets a plain, non-unique index.
 */
@Entity
@Table(name = "CASHIER", indexes = { 
		@Index(name="CASHIERPSW",columnList = "PASSWORD", unique= true) , 	@Index(name="CASHIERI1",columnList = "NAME")  })
public class Cashier extends BaseUUID implements IEntity {

	// Marked as the domain key, but fullNameFunction always overwrites this value before an insert
	// or update. Anything set through setName is therefore replaced once the entity is saved.
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	@UIGroup(name = "identification")
	private String name;

	@Column(name ="FIRST_NAME")
	@UIGroup(name = "identification")
	private String firstName;
	
	@Column(name ="LAST_NAME")
	@UIGroup(name = "identification")
	private String lastName;
	
	// The "type"="password" property is metadata for the UI layer. This class stores and returns
	// the value exactly as given.
	@Column(name = "PASSWORD")
	@UIGroup(name = "identification")
	@Properties(properties = {
			@Property(key="type", value = "password")
			})
	private String password;

	@Column(name = "RETURN_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean return_authorized;

	@Column(name = "NEGATE_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean negate_authorized;

	@Column(name = "REVERT_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean revert_authorized;

	@Column(name = "DRAWER_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean drawer_authorized;

	@Column(name = "PRICING_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean pricing_authorized;

	@Column(name = "PRICE_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean price_authorized;

	// Unlike the neighbouring flags, this field is a double and holds a number rather than a
	// yes/no permission. It is 0.0 on a new instance.
	@Column(name = "PRICELIM_AUTHORIZED")
	@UIGroup(name = "authorization")
	private double pricelim_authorized;

	@Column(name = "REBATE_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean rebate_authorized;

	@Column(name = "AUTHORIZING_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean authorizing_authorized;

	@Column(name = "X_TOTAL_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean x_total_authorized;

	@Column(name = "X_SINGLE_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean x_single_authorized;

	@Column(name = "MULTICLOSE_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean multiclose_authorized;

	@Column(name = "DEPOSIT_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean deposit_authorized;

	@Column(name = "WITHDRAWAL_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean withdrawal_authorized;

	@Column(name = "CLAIMS_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean claims_authorized;

	@Column(name = "REFUND_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean refund_authorized;

	@Column(name = "INVERT_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean invert_authorized;

	@Column(name = "CLOSE_AT_POS")
	@UIGroup(name = "authorization")
	private boolean closeAtPos;

	// Also a double rather than a boolean, and 0.0 until set.
	@Column(name = "METHOD_AUTHORIZED")
	@UIGroup(name = "authorization")
	private double method_authorized;

	@Column(name = "CREDIT_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean credit_authorized;

	@Column(name = "UNDEPOSIT_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean undeposit_authorized;
	
	@Column(name = "CANCEL_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean cancel_authorized;

	@Column(name = "RESUME_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean resume_authorized;

	@Column(name = "ORIGINAL_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean original_authorized;

	@Column(name = "ENDSHIFT_AUTHORIZED")
	@UIGroup(name = "authorization")
	private boolean endshift_authorized;
	
	
	// This is the inverse side of the relation: mappedBy names the casheer field on CashDrawer, so
	// that field, not this list, decides what is written to the database.
	@OneToMany(mappedBy="casheer" , orphanRemoval=false)
	@JoinColumn(name="DRAWERS_ID")
	private List<CashDrawer> drawers;
	
	
	@OneToMany(mappedBy="cashier" , orphanRemoval=false)
	@JoinColumn(name="REGISTERDRAWERS_ID")
	private List<CashRegisterDrawers> registerdrawers;
	
	
	@OneToMany(mappedBy="cashier" , orphanRemoval=false)
	@JoinColumn(name="CASHIERDRAWERS_ID")
	private List<CashDrawerCashier> cashierdrawers;
	
	
	// A lazily fetched single drawer, separate from the drawers list above. setDrawer keeps that
	// drawer's owners collection in step with this field.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="DRAWER_ID")
	private CashDrawer drawer;
	
	@OneToMany(mappedBy="cashier" , orphanRemoval=false)
	@JoinColumn(name="ANALIZED_SLIPS_ID")
	private List<AnalizedSlip> analizedSlips;

	// Unlike the other flags, this field has no UIGroup. It is reached only through its own
	// accessor pair.
	@Column(name = "CONVERT_UNAUTHORIZED")
	private boolean convert_unauthorized;

	@Column(name = "EXTERNAL_ID")
	private String externalId;

	static final long serialVersionUID = -1545340292813492377L;

	// Leaves every collection field null. The internalGet methods create each list on first use.
	public Cashier() {
		super();
	}
	
	// Guard called by every public accessor. Once isDisposed reports true, it throws a
	// RuntimeException whose message includes this object's toString.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	// Returns at once if already disposed, so the inherited dispose runs only while isDisposed is
	// still false.
	@Dispose
	public void dispose() {
		if (isDisposed()) return;
	
		super.dispose();
	}



	public String getName() {
		
		checkDisposed();
	
		return this.name;
	}

	// A value set here lasts only until the next persist or update, when fullNameFunction replaces
	// it with the first and last name.
	public void setName(String name) {
		
		checkDisposed();

		this.name = name;

	}
	public String getFirstName() {
		
		checkDisposed();
	
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		
		checkDisposed();

		this.firstName = firstName;

	}
	public String getLastName() {
		
		checkDisposed();
	
		return this.lastName;
	}

	public void setLastName(String lastName) {
		
		checkDisposed();

		this.lastName = lastName;

	}
	public String getPassword() {
		
		checkDisposed();
	
		return this.password;
	}

	public void setPassword(String password) {
		
		checkDisposed();

		this.password = password;

	}
	public boolean getReturn_authorized() {
		
		checkDisposed();
	
		return this.return_authorized;
	}

	public void setReturn_authorized(boolean return_authorized) {
		
		checkDisposed();

		this.return_authorized = return_authorized;

	}
	public boolean getNegate_authorized() {
		
		checkDisposed();
	
		return this.negate_authorized;
	}

	public void setNegate_authorized(boolean negate_authorized) {
		
		checkDisposed();

		this.negate_authorized = negate_authorized;

	}
	public boolean getRevert_authorized() {
		
		checkDisposed();
	
		return this.revert_authorized;
	}

	public void setRevert_authorized(boolean revert_authorized) {
		
		checkDisposed();

		this.revert_authorized = revert_authorized;

	}
	public boolean getDrawer_authorized() {
		
		checkDisposed();
	
		return this.drawer_authorized;
	}

	public void setDrawer_authorized(boolean drawer_authorized) {
		
		checkDisposed();

		this.drawer_authorized = drawer_authorized;

	}
	public boolean getPricing_authorized() {
		
		checkDisposed();
	
		return this.pricing_authorized;
	}

	public void setPricing_authorized(boolean pricing_authorized) {
		
		checkDisposed();

		this.pricing_authorized = pricing_authorized;

	}
	public boolean getPrice_authorized() {
		
		checkDisposed();
	
		return this.price_authorized;
	}

	public void setPrice_authorized(boolean price_authorized) {
		
		checkDisposed();

		this.price_authorized = price_authorized;

	}
	// Returns the stored double unchanged. Neither this getter nor the setter checks any range.
	public double getPricelim_authorized() {
		
		checkDisposed();
	
		return this.pricelim_authorized;
	}

	public void setPricelim_authorized(double pricelim_authorized) {
		
		checkDisposed();

		this.pricelim_authorized = pricelim_authorized;

	}
	public boolean getRebate_authorized() {
		
		checkDisposed();
	
		return this.rebate_authorized;
	}

	public void setRebate_authorized(boolean rebate_authorized) {
		
		checkDisposed();

		this.rebate_authorized = rebate_authorized;

	}
	public boolean getAuthorizing_authorized() {
		
		checkDisposed();
	
		return this.authorizing_authorized;
	}

	public void setAuthorizing_authorized(boolean authorizing_authorized) {
		
		checkDisposed();

		this.authorizing_authorized = authorizing_authorized;

	}
	public boolean getX_total_authorized() {
		
		checkDisposed();
	
		return this.x_total_authorized;
	}

	public void setX_total_authorized(boolean x_total_authorized) {
		
		checkDisposed();

		this.x_total_authorized = x_total_authorized;

	}
	public boolean getX_single_authorized() {
		
		checkDisposed();
	
		return this.x_single_authorized;
	}

	public void setX_single_authorized(boolean x_single_authorized) {
		
		checkDisposed();

		this.x_single_authorized = x_single_authorized;

	}
	public boolean getMulticlose_authorized() {
		
		checkDisposed();
	
		return this.multiclose_authorized;
	}

	public void setMulticlose_authorized(boolean multiclose_authorized) {
		
		checkDisposed();

		this.multiclose_authorized = multiclose_authorized;

	}
	public boolean getDeposit_authorized() {
		
		checkDisposed();
	
		return this.deposit_authorized;
	}

	public void setDeposit_authorized(boolean deposit_authorized) {
		
		checkDisposed();

		this.deposit_authorized = deposit_authorized;

	}
	public boolean getWithdrawal_authorized() {
		
		checkDisposed();
	
		return this.withdrawal_authorized;
	}

	public void setWithdrawal_authorized(boolean withdrawal_authorized) {
		
		checkDisposed();

		this.withdrawal_authorized = withdrawal_authorized;

	}
	public boolean getClaims_authorized() {
		
		checkDisposed();
	
		return this.claims_authorized;
	}

	public void setClaims_authorized(boolean claims_authorized) {
		
		checkDisposed();

		this.claims_authorized = claims_authorized;

	}
	public boolean getRefund_authorized() {
		
		checkDisposed();
	
		return this.refund_authorized;
	}

	public void setRefund_authorized(boolean refund_authorized) {
		
		checkDisposed();

		this.refund_authorized = refund_authorized;

	}
	public boolean getInvert_authorized() {
		
		checkDisposed();
	
		return this.invert_authorized;
	}

	public void setInvert_authorized(boolean invert_authorized) {
		
		checkDisposed();

		this.invert_authorized = invert_authorized;

	}
	public boolean getCloseAtPos() {
		
		checkDisposed();
	
		return this.closeAtPos;
	}

	public void setCloseAtPos(boolean closeAtPos) {
		
		checkDisposed();

		this.closeAtPos = closeAtPos;

	}
	public double getMethod_authorized() {
		
		checkDisposed();
	
		return this.method_authorized;
	}

	public void setMethod_authorized(double method_authorized) {
		
		checkDisposed();

		this.method_authorized = method_authorized;

	}
	public boolean getCredit_authorized() {
		
		checkDisposed();
	
		return this.credit_authorized;
	}

	public void setCredit_authorized(boolean credit_authorized) {
		
		checkDisposed();

		this.credit_authorized = credit_authorized;

	}
	public boolean getUndeposit_authorized() {
		
		checkDisposed();
	
		return this.undeposit_authorized;
	}

	public void setUndeposit_authorized(boolean undeposit_authorized) {
		
		checkDisposed();

		this.undeposit_authorized = undeposit_authorized;

	}
	public boolean getCancel_authorized() {
		
		checkDisposed();
	
		return this.cancel_authorized;
	}

	public void setCancel_authorized(boolean cancel_authorized) {
		
		checkDisposed();

		this.cancel_authorized = cancel_authorized;

	}
	public boolean getResume_authorized() {
		
		checkDisposed();
	
		return this.resume_authorized;
	}

	public void setResume_authorized(boolean resume_authorized) {
		
		checkDisposed();

		this.resume_authorized = resume_authorized;

	}
	public boolean getOriginal_authorized() {
		
		checkDisposed();
	
		return this.original_authorized;
	}

	public void setOriginal_authorized(boolean original_authorized) {
		
		checkDisposed();

		this.original_authorized = original_authorized;

	}
	public boolean getEndshift_authorized() {
		
		checkDisposed();
	
		return this.endshift_authorized;
	}

	public void setEndshift_authorized(boolean endshift_authorized) {
		
		checkDisposed();

		this.endshift_authorized = endshift_authorized;

	}

	// Returns an unmodifiable view backed by the live list. Later internal additions or removals
	// show through it, while add or remove calls on the view throw UnsupportedOperationException.
	public List<CashDrawer> getDrawers() {

		checkDisposed();

		return java.util.Collections.unmodifiableList(internalGetDrawers());

	}

	// Detaches every current drawer, then attaches each new one. A null argument throws
	// NullPointerException in the second loop, after the old drawers have already been detached.
	public void setDrawers(List<CashDrawer> drawers) {

		// clone the list
		for (CashDrawer oldElement : new ArrayList<CashDrawer>(
				internalGetDrawers())) {
			this.removeFromDrawers(oldElement);
		}
		for (CashDrawer newElement : drawers) {
			this.addToDrawers(newElement);
		}

	}

	// Creates the backing list on first use so callers never receive null. Like the other internal
	// methods, it skips checkDisposed, so it also works on a disposed object.
	public List<CashDrawer> internalGetDrawers() {
		if (this.drawers == null) {
			this.drawers = new java.util.ArrayList<CashDrawer>();
		}
		return this.drawers;
	}

	// Does not touch the drawers list itself. It only sets the back-reference through setCasheer,
	// so whether this list grows depends on that setter. A null argument throws
	// NullPointerException.
	public void addToDrawers(CashDrawer cashDrawer) {
		checkDisposed();

		cashDrawer.setCasheer(this);

	}

	public void removeFromDrawers(CashDrawer cashDrawer) {
		checkDisposed();

		cashDrawer.setCasheer(null);

	}

	// Ignores null so that no null entry enters the list. Duplicates are not checked: adding the
	// same drawer twice stores it twice.
	public void internalAddToDrawers(CashDrawer cashDrawer) {
		if (cashDrawer == null) {
			return;
		}

		internalGetDrawers().add(cashDrawer);

	}

	// Removes only the first equal entry, as List.remove does. A drawer that is absent, or null,
	// leaves the list unchanged.
	public void internalRemoveFromDrawers(CashDrawer cashDrawer) {
		internalGetDrawers().remove(cashDrawer);
	}

	public List<CashRegisterDrawers> getRegisterdrawers() {

		checkDisposed();

		return java.util.Collections.unmodifiableList(internalGetRegisterdrawers());

	}

	// Same pattern as setDrawers: old entries are detached through removeFromRegisterdrawers
	// before new ones are attached. A null argument fails only after that detaching is done.
	public void setRegisterdrawers(List<CashRegisterDrawers> registerdrawers) {

		// clone the list
		for (CashRegisterDrawers oldElement : new ArrayList<CashRegisterDrawers>(
				internalGetRegisterdrawers())) {
			this.removeFromRegisterdrawers(oldElement);
		}
		for (CashRegisterDrawers newElement : registerdrawers) {
			this.addToRegisterdrawers(newElement);
		}

	}

	public List<CashRegisterDrawers> internalGetRegisterdrawers() {
		if (this.registerdrawers == null) {
			this.registerdrawers = new java.util.ArrayList<CashRegisterDrawers>();
		}
		return this.registerdrawers;
	}

	// Sets the back-reference via setCashier and leaves the local list unchanged. A null argument
	// throws NullPointerException.
	public void addToRegisterdrawers(CashRegisterDrawers cashRegisterDrawers) {
		checkDisposed();

		cashRegisterDrawers.setCashier(this);

	}

	public void removeFromRegisterdrawers(CashRegisterDrawers cashRegisterDrawers) {
		checkDisposed();

		cashRegisterDrawers.setCashier(null);

	}

	// Null is skipped and duplicates are kept, matching internalAddToDrawers.
	public void internalAddToRegisterdrawers(CashRegisterDrawers cashRegisterDrawers) {
		if (cashRegisterDrawers == null) {
			return;
		}

		internalGetRegisterdrawers().add(cashRegisterDrawers);

	}

	public void internalRemoveFromRegisterdrawers(CashRegisterDrawers cashRegisterDrawers) {
		internalGetRegisterdrawers().remove(cashRegisterDrawers);
	}

	public List<CashDrawerCashier> getCashierdrawers() {

		checkDisposed();

		return java.util.Collections.unmodifiableList(internalGetCashierdrawers());

	}

	// Detach-then-attach replacement, as for drawers. Copying before the first loop lets it
	// iterate even if the live list changes while entries are detached.
	public void setCashierdrawers(List<CashDrawerCashier> cashierdrawers) {

		// clone the list
		for (CashDrawerCashier oldElement : new ArrayList<CashDrawerCashier>(
				internalGetCashierdrawers())) {
			this.removeFromCashierdrawers(oldElement);
		}
		for (CashDrawerCashier newElement : cashierdrawers) {
			this.addToCashierdrawers(newElement);
		}

	}

	public List<CashDrawerCashier> internalGetCashierdrawers() {
		if (this.cashierdrawers == null) {
			this.cashierdrawers = new java.util.ArrayList<CashDrawerCashier>();
		}
		return this.cashierdrawers;
	}

	// Delegates to setCashier on the link object and leaves the local list to the internal
	// methods.
	public void addToCashierdrawers(CashDrawerCashier cashDrawerCashier) {
		checkDisposed();

		cashDrawerCashier.setCashier(this);

	}

	public void removeFromCashierdrawers(CashDrawerCashier cashDrawerCashier) {
		checkDisposed();

		cashDrawerCashier.setCashier(null);

	}

	// Null is ignored, so clearing a link never stores a null entry.
	public void internalAddToCashierdrawers(CashDrawerCashier cashDrawerCashier) {
		if (cashDrawerCashier == null) {
			return;
		}

		internalGetCashierdrawers().add(cashDrawerCashier);

	}

	public void internalRemoveFromCashierdrawers(CashDrawerCashier cashDrawerCashier) {
		internalGetCashierdrawers().remove(cashDrawerCashier);
	}

	public CashDrawer getDrawer() {
		
		checkDisposed();
	
		return this.drawer;
	}

	// Order matters here: the old drawer must drop this cashier from its owners before the field
	// is overwritten, because after internalSetDrawer the old reference is gone. Example: moving
	// from drawer A to drawer B calls A.internalRemoveFromOwners(this), sets the field to B, then
	// calls B.internalAddToOwners(this). Passing null performs only the first step.
	public void setDrawer(CashDrawer drawer) {
		
		checkDisposed();
		
		if (this.drawer != null) {
			this.drawer.internalRemoveFromOwners(this);
		}


		this.internalSetDrawer(drawer);
		
		if (this.drawer != null) {
			this.drawer.internalAddToOwners(this);
		}
	

	}
	
	// Sets only this field, with no disposal check. The drawer's owners collection is left as it
	// is.
	public void internalSetDrawer(CashDrawer drawer) {
		this.drawer = drawer;
	}
	public List<AnalizedSlip> getAnalizedSlips() {

		checkDisposed();

		return java.util.Collections.unmodifiableList(internalGetAnalizedSlips());

	}

	// Replaces all slips by detaching each current one through removeFromAnalizedSlips, then
	// attaching every entry of the argument.
	public void setAnalizedSlips(List<AnalizedSlip> analizedSlips) {

		// clone the list
		for (AnalizedSlip oldElement : new ArrayList<AnalizedSlip>(
				internalGetAnalizedSlips())) {
			this.removeFromAnalizedSlips(oldElement);
		}
		for (AnalizedSlip newElement : analizedSlips) {
			this.addToAnalizedSlips(newElement);
		}

	}

	public List<AnalizedSlip> internalGetAnalizedSlips() {
		if (this.analizedSlips == null) {
			this.analizedSlips = new java.util.ArrayList<AnalizedSlip>();
		}
		return this.analizedSlips;
	}

	// Only sets the slip's cashier reference; the list is changed by the internal methods. A null
	// slip throws NullPointerException.
	public void addToAnalizedSlips(AnalizedSlip analizedSlip) {
		checkDisposed();

		analizedSlip.setCashier(this);

	}

	public void removeFromAnalizedSlips(AnalizedSlip analizedSlip) {
		checkDisposed();

		analizedSlip.setCashier(null);

	}

	// Null is skipped, so the list never holds a null slip.
	public void internalAddToAnalizedSlips(AnalizedSlip analizedSlip) {
		if (analizedSlip == null) {
			return;
		}

		internalGetAnalizedSlips().add(analizedSlip);

	}

	public void internalRemoveFromAnalizedSlips(AnalizedSlip analizedSlip) {
		internalGetAnalizedSlips().remove(analizedSlip);
	}

	
	// Registered as both a PrePersist and a PreUpdate callback, so JPA runs it before every insert
	// and update. It joins firstName and lastName with one space and stores the result in name:
	// "Ann" and "Lee" give "Ann Lee". StringBuilder.append writes "null" for a null String, so a
	// missing first name gives "null Lee". Unlike the accessors, it does not call checkDisposed.
	@PrePersist
	@PreUpdate
	public String fullNameFunction() {
		StringBuilder fullName = new StringBuilder().append(this.firstName).append(" ").append(this.lastName);
		this.name = fullName.toString();	
		return this.name;
	} 

	// A plain accessor with the same disposal check as the others.
	public boolean getConvert_unauthorized() {
		checkDisposed();
		return this.convert_unauthorized;
	}

	public void setConvert_unauthorized(final boolean convert_unauthorized) {
		checkDisposed();
		this.convert_unauthorized = convert_unauthorized;
	}

	// Returned exactly as stored; no format is enforced here.
	public String getExternalId() {
		checkDisposed();
		return this.externalId;
	}

	public void setExternalId(final String externalId) {
		checkDisposed();
		this.externalId = externalId;
	}

	// JPA calls this before the row is deleted. Each collection is copied first because the
	// removeFrom methods go through the child's setter, which may change the live list during the
	// loop. Iterating the copy keeps each loop stable.
	@PreRemove
	protected void preRemove() {
		
		for (CashDrawer oldElement : new ArrayList<CashDrawer>(
				internalGetDrawers())) {
			this.removeFromDrawers(oldElement);
		}
		
		
		// Register drawer records are detached after the cash drawers, each pass working on its
		// own snapshot.
		for (CashRegisterDrawers oldElement : new ArrayList<CashRegisterDrawers>(
				internalGetRegisterdrawers())) {
			this.removeFromRegisterdrawers(oldElement);
		}
		
		
		for (CashDrawerCashier oldElement : new ArrayList<CashDrawerCashier>(
				internalGetCashierdrawers())) {
			this.removeFromCashierdrawers(oldElement);
		}
		
		
		
		
		// Analyzed slips are detached last, in the same snapshot-then-remove way.
		for (AnalizedSlip oldElement : new ArrayList<AnalizedSlip>(
				internalGetAnalizedSlips())) {
			this.removeFromAnalizedSlips(oldElement);
		}
		
		
	}



}
