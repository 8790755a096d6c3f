package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;

@Entity
@Table(name = "DEPARTMENT", indexes = { @Index(name = "DEPARTMENTI1", columnList = "NAME") })
public class Department extends BaseUUID implements IEntity {

	static final long serialVersionUID = 1945879498721144356L;
	// Rank 0 makes the name the first part of this entity's domain key.
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private Mstore store;
	
	// The product side owns this link (mappedBy "department"), so the persisted link follows
	// Mproduct.department, not this list.
	@OneToMany(mappedBy = "department")
	@JoinColumn(name = "PRODUCTS_ID")
	private List<Mproduct> products = null;
	
	@OneToMany(mappedBy = "department")
	@JoinColumn(name = "REGISTERS_ID")
	private List<CashRegister> registers = null;
	
	/**
	 * The constructor of Department
	 */
	public Department() {
		super();
	}

	/**
	 * Throws a {@link RuntimeException} if this object has already been disposed.
	 */
	private void checkDisposed() {
		// Every public accessor and mutator checks this first, so any use after dispose() fails
		// fast.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this object unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returns early so a second call does not run the parent's dispose again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * <p>
	 * Getter for getName.
	 * </p>
	 * 
	 * @return a {@link java.lang.String} object.
	 */
	public String getName() {
		checkDisposed();
		return this.name;
	}

	/**
	 * <p>
	 * Setter for the field <code>name</code>.
	 * </p>
	 * 
	 * @param name
	 *            a {@link java.lang.String} object.
	 */
	public void setName(final String name) {
		checkDisposed();
		this.name = name;
	}
	
	/**
	 * <p>
	 * Getter for getStore.
	 * </p>
	 *
	 * @return a {@link net.pelnono.app.pos.common.entities.Mstore} object.
	 */
	public Mstore getStore() {
		checkDisposed();
		return this.store;
	}

	/**
	 * <p>
	 * Setter for the field <code>store</code>.
	 * </p>
	 *
	 * @param store a {@link net.pelnono.app.pos.common.entities.Mstore} object.
	 */
	public void setStore(final Mstore store) {
		checkDisposed();
		// Detach from the old store's list before switching, so the department is never listed
		// under two stores.
		if(this.store!=null)
			this.store.internalRemoveFromDepartments(this);
		// Assign before re-attaching, so the new store sees the updated reference.
		internalSetStore(store);
		if(this.store!=null)
			this.store.internalAddToDepartments(this);
	}

	/**
	 * <p>
	 * internalSetStore.
	 * </p>
	 *
	 * @param store a {@link net.pelnono.app.pos.common.entities.Mstore} object.
	 */
	public void internalSetStore(final Mstore store) {
		// Sets only this field with no back-reference update or disposed check; the store side
		// uses it to avoid calling back into setStore.
		this.store = store;
	}
		
	/**
	 * <p>
	 * Getter for getProducts.
	 * </p>
	 * 
	 * @return an unmodifiable list of
	 * 		{@link net.pelnono.app.pos.common.entities.Mproduct} objects
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.Mproduct> getProducts() {
		checkDisposed();
		// Read-only view over the live list; change membership through addToProducts and
		// removeFromProducts instead.
		return Collections.unmodifiableList(internalGetProducts());
	}

	/**
	 * <p>
	 * Setter for the field <code>products</code>.
	 * </p>
	 * 
	 * @param products
	 *            a list of {@link net.pelnono.app.pos.common.entities.Mproduct}
	 *            objects.
	 */
	public void setProducts(
			final java.util.List<net.pelnono.app.pos.common.entities.Mproduct> products) {
		// Iterates over a copy, since each removal goes through the product and may shrink the
		// live list while the loop runs.
		List<net.pelnono.app.pos.common.entities.Mproduct> needToRemove = new ArrayList<net.pelnono.app.pos.common.entities.Mproduct>(
				internalGetProducts());
		for (net.pelnono.app.pos.common.entities.Mproduct oldProduct : needToRemove) {
			removeFromProducts(oldProduct);
		}
		// A null argument throws here, only after every current product has already been detached.
		for (net.pelnono.app.pos.common.entities.Mproduct newProduct : products) {
			addToProducts(newProduct);
		}
	}

	/**
	 * <p>
	 * internalGetProducts.
	 * </p>
	 * 
	 * @return the modifiable list of
	 *         {@link net.pelnono.app.pos.common.entities.Mproduct} objects.
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.Mproduct> internalGetProducts() {
		// Created on first access so callers never see null, even before any product was added.
		if (this.products == null) {
			this.products = new java.util.ArrayList<net.pelnono.app.pos.common.entities.Mproduct>();
		}
		return this.products;
	}

	/**
	 * <p>
	 * addToProducts.
	 * </p>
	 * 
	 * @param mproduct
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.Mproduct} object.
	 */
	public void addToProducts(
			final net.pelnono.app.pos.common.entities.Mproduct mproduct) {
		checkDisposed();
		// Membership is set from the product side, which owns the relation; this list is expected
		// to follow through internalAddToProducts.
		mproduct.setDepartment(this);
	}


	/**
	 * <p>
	 * removeFromProducts.
	 * </p>
	 * 
	 * @param mproduct
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.Mproduct} object.
	 */
	public void removeFromProducts(
			final net.pelnono.app.pos.common.entities.Mproduct mproduct) {
		checkDisposed();
		// Clears the product's department rather than editing this list directly.
		mproduct.setDepartment(null);
	}

	/**
	 * <p>
	 * internalAddToProducts.
	 * </p>
	 * 
	 * @param mproduct
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.Mproduct} object.
	 */
	public void internalAddToProducts(
			final net.pelnono.app.pos.common.entities.Mproduct mproduct) {
		// Null is ignored so a cleared back-reference never adds a null entry.
		if(mproduct==null){
			return;
		}
		internalGetProducts().add(mproduct);
	}

	/**
	 * <p>
	 * internalRemoveFromProducts.
	 * </p>
	 * 
	 * @param mproduct
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.Mproduct} object.
	 */
	public void internalRemoveFromProducts(
			final net.pelnono.app.pos.common.entities.Mproduct mproduct) {
		// Removing an absent product leaves the list unchanged.
		internalGetProducts().remove(mproduct);
	}

		
	/**
	 * <p>
	 * Getter for getRegisters.
	 * </p>
	 * 
	 * @return an unmodifiable list of
	 * 		{@link net.pelnono.app.pos.common.entities.CashRegister} objects
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.CashRegister> getRegisters() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRegisters());
	}

	/**
	 * <p>
	 * Setter for the field <code>registers</code>.
	 * </p>
	 * 
	 * @param registers
	 *            a list of {@link net.pelnono.app.pos.common.entities.CashRegister}
	 *            objects.
	 */
	public void setRegisters(
			final java.util.List<net.pelnono.app.pos.common.entities.CashRegister> registers) {
		// Same copy-then-detach order as setProducts, for the same reason.
		List<net.pelnono.app.pos.common.entities.CashRegister> needToRemove = new ArrayList<net.pelnono.app.pos.common.entities.CashRegister>(
				internalGetRegisters());
		for (net.pelnono.app.pos.common.entities.CashRegister oldRegister : needToRemove) {
			removeFromRegisters(oldRegister);
		}
		// A null argument throws here, after all current registers have been detached.
		for (net.pelnono.app.pos.common.entities.CashRegister newRegister : registers) {
			addToRegisters(newRegister);
		}
	}

	/**
	 * <p>
	 * internalGetRegisters.
	 * </p>
	 * 
	 * @return the modifiable list of
	 *         {@link net.pelnono.app.pos.common.entities.CashRegister} objects.
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.CashRegister> internalGetRegisters() {
		if (this.registers == null) {
			this.registers = new java.util.ArrayList<net.pelnono.app.pos.common.entities.CashRegister>();
		}
		return this.registers;
	}

	/**
	 * <p>
	 * addToRegisters.
	 * </p>
	 * 
	 * @param cashRegister
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.CashRegister} object.
	 */
	public void addToRegisters(
			final net.pelnono.app.pos.common.entities.CashRegister cashRegister) {
		checkDisposed();
		cashRegister.setDepartment(this);
	}


	/**
	 * <p>
	 * removeFromRegisters.
	 * </p>
	 * 
	 * @param cashRegister
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.CashRegister} object.
	 */
	public void removeFromRegisters(
			final net.pelnono.app.pos.common.entities.CashRegister cashRegister) {
		checkDisposed();
		cashRegister.setDepartment(null);
	}

	/**
	 * <p>
	 * internalAddToRegisters.
	 * </p>
	 * 
	 * @param cashRegister
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.CashRegister} object.
	 */
	public void internalAddToRegisters(
			final net.pelnono.app.pos.common.entities.CashRegister cashRegister) {
		// Null is ignored, as in internalAddToProducts.
		if(cashRegister==null){
			return;
		}
		internalGetRegisters().add(cashRegister);
	}

	/**
	 * <p>
	 * internalRemoveFromRegisters.
	 * </p>
	 * 
	 * @param cashRegister
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.CashRegister} object.
	 */
	public void internalRemoveFromRegisters(
			final net.pelnono.app.pos.common.entities.CashRegister cashRegister) {
		internalGetRegisters().remove(cashRegister);
	}

	
	@Override
	@PreRemove
	protected void preRemove() {
		// Before deletion, every product and register is detached through its own side, so none
		// still points at a removed department. Copies keep the loops valid while the live lists
		// change.
		List<net.pelnono.app.pos.common.entities.Mproduct> needToRemoveProducts = new ArrayList<>(internalGetProducts());
		for (net.pelnono.app.pos.common.entities.Mproduct mproduct : needToRemoveProducts) {
			removeFromProducts(mproduct);
		}
		
		List<net.pelnono.app.pos.common.entities.CashRegister> needToRemoveRegisters = new ArrayList<>(internalGetRegisters());
		for (net.pelnono.app.pos.common.entities.CashRegister cashRegister : needToRemoveRegisters) {
			removeFromRegisters(cashRegister);
		}
	}

}
