/*
 * Maps a named rebate group to MREBATE_GROUP with two inverse one-to-many links, to Mcustomer
 * through rebate_group and to MgroupRebate through rgroup. Each link follows the same scheme:
 * addTo and removeFrom only set or clear the other entity's group reference, and the group's own
 * list is changed only by the matching internalAdd and internalRemove methods. Getters, setters
 * and add/remove methods throw after dispose. Before deletion, preRemove clears the group
 * reference on every customer, then on every rebate.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@Table(name = "MREBATE_GROUP")
public class MrebateGroup extends BaseID implements IEntity {

	@Column(name = "NAME")
	@DomainKey
	private String name;
	/**
	 * The customer side owns this link; loading is lazy, and persist and merge cascade but remove
	 * does not.
	 */
	@OneToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "rebate_group")
	@JoinColumn(name = "CUSTOMERS_ID")
	@Noncacheable
	private List<Mcustomer> customers;
	/**
	 * Owned by MgroupRebate through its rgroup field, with the same lazy loading and cascades as
	 * customers.
	 */
	@OneToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "rgroup")
	@JoinColumn(name = "REBATES_ID")
	@Noncacheable
	private List<MgroupRebate> rebates;

	/**
	 * checks the disposed state
	 * 
	 * 
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * disposes the current instance
	 * 
	 * 
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returns early when already disposed, so repeated calls do not reach the parent dispose
		// again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/* GENERATED GETTER SETTER CODE SECTION STARTS */
	public String getName() {
		checkDisposed();
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		this.name = name;
	}

	public java.util.List<Mcustomer> getCustomers() {
		checkDisposed();
		// Unmodifiable view of the live list; changes must go through addToCustomers or
		// removeFromCustomers.
		return Collections.unmodifiableList(internalGetCustomers());
	}

	public void setCustomers(java.util.List<Mcustomer> customers) {
		// A copy is iterated because detaching a customer may remove it from this list during the
		// loop; passing null fails after the old customers are already detached.
		for (Mcustomer _oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(_oldElement);
		}
		for (Mcustomer _newElement : customers) {
			addToCustomers(_newElement);
		}
	}

	public java.util.List<Mcustomer> internalGetCustomers() {
		if (this.customers == null) {
			this.customers = new java.util.ArrayList<Mcustomer>();
		}
		return this.customers;
	}

	public void addToCustomers(Mcustomer mcustomer) {
		checkDisposed();
		// Sets only the customer's reference; a null customer throws NullPointerException.
		mcustomer.setRebate_group(this);
	}

	public void removeFromCustomers(Mcustomer mcustomer) {
		checkDisposed();
		mcustomer.setRebate_group(null);
	}

	public void internalAddToCustomers(Mcustomer mcustomer) {
		if (mcustomer == null) {
			return;
		}
		// Null is skipped; no duplicate check is made.
		this.internalGetCustomers().add(mcustomer);
	}

	public void internalRemoveFromCustomers(Mcustomer mcustomer) {
		this.internalGetCustomers().remove(mcustomer);
	}

	public java.util.List<MgroupRebate> getRebates() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRebates());
	}

	public void setRebates(java.util.List<MgroupRebate> rebates) {
		// Same replace order as setCustomers: detach every old rebate from a copy, then attach
		// each new one.
		for (MgroupRebate _oldElement : new ArrayList<>(internalGetRebates())) {
			removeFromRebates(_oldElement);
		}
		for (MgroupRebate _newElement : rebates) {
			addToRebates(_newElement);
		}
	}

	/**
	 * Created on first access so callers never get null.
	 */
	public java.util.List<MgroupRebate> internalGetRebates() {
		if (this.rebates == null) {
			this.rebates = new java.util.ArrayList<MgroupRebate>();
		}
		return this.rebates;
	}

	public void addToRebates(MgroupRebate mgroupRebate) {
		checkDisposed();
		mgroupRebate.setRgroup(this);
	}

	public void removeFromRebates(MgroupRebate mgroupRebate) {
		checkDisposed();
		mgroupRebate.setRgroup(null);
	}

	public void internalAddToRebates(MgroupRebate mgroupRebate) {
		if (mgroupRebate == null) {
			return;
		}
		this.internalGetRebates().add(mgroupRebate);
	}

	/**
	 * Removes the first equal element; an absent rebate leaves the list unchanged.
	 */
	public void internalRemoveFromRebates(MgroupRebate mgroupRebate) {
		this.internalGetRebates().remove(mgroupRebate);
	}
	/* GENERATED GETTER SETTER CODE SECTION ENDS *** DO NOT CHANGE *** */
	
	/**
	 * invoked before removing an instance
	 * 
	 * 
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		// Detaches customers first, then rebates, each from a copy so the loops survive list edits
		// made by the other side's setters.
		for (Mcustomer _oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(_oldElement);
		}
		for (MgroupRebate _oldElement : new ArrayList<>(internalGetRebates())) {
			removeFromRebates(_oldElement);
		}
	}

}
