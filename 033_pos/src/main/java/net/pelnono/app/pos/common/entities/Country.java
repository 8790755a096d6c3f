/*
 * Maps a country row with a name and ISO code, plus two inverse one-to-many lists of sales tax
 * rates and addresses. Public add and remove calls only change the child's reference through its
 * setCountry. The internal add and remove methods change this side's list without touching the
 * child. Getters, plain setters and add/remove calls first reject a disposed object.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@Entity
@Table(name = "COUNTRY", indexes = { @Index(columnList = "NAME", name = "COUNTRYI1") })
public class Country extends BaseUUID implements IEntity {

	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;
	
	@Column(name = "ISO_CODE")
	private String isoCode;
	
	// Inverse side, owned by the country field of SalesTax; the field may be null until
	// internalGetRates creates it.
	@OneToMany(mappedBy = "country")
	@JoinColumn(name = "RATES_ID")
	@Properties(properties = {@Property(key="table",value="")})
	private List<SalesTax> rates;
	
	@OneToMany(mappedBy = "country")
	@JoinColumn(name = "ADDRESSES_ID")
	private List<Maddress> addresses;
	
	static final long serialVersionUID = 542498458393200262L;

	/**
	 * The constructor.
	 */
	public Country() {
		super();
	}
	
	/**
	 * Checks, if this object is already disposed or not.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			// Fails fast with a RuntimeException naming this object, so no field is read or
			// written after dispose.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	/**
	 * Disposes this object, unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// if already disposed, just return
		if (isDisposed()) {
			// A second dispose is a no-op, so super.dispose runs at most once through this method.
			return;
		}
		
		super.dispose();
	}

	public String getName() {
		checkDisposed();
		return this.name;
	}
	
	public void setName(final String name) {
		checkDisposed();
		
		this.name = name;
	}

	public String getIsoCode() {
		checkDisposed();
		return this.isoCode;
	}
	
	public void setIsoCode(final String isoCode) {
		checkDisposed();
		
		this.isoCode = isoCode;
	}

	public List<SalesTax> getRates() {
		checkDisposed();
		// Read-only view of the live list; changes must go through addToRates or removeFromRates.
		return Collections.unmodifiableList(internalGetRates());
	}

	public void setRates(final List<SalesTax> rates) {
		// Walks a copy because detaching a rate may change the list being iterated. A null
		// argument throws NullPointerException at the second loop, after the old rates are already
		// detached; an empty list just clears the relation.
		for (SalesTax oldElement : new ArrayList<SalesTax>(internalGetRates())) {
			removeFromRates(oldElement);
		}
		for (SalesTax newElement : rates) {
			addToRates(newElement);
		}
	}
	
	public List<SalesTax> internalGetRates() {
		if (this.rates == null) {
			// Created lazily, so callers of this method always get a non-null list.
			this.rates = new ArrayList<net.pelnono.app.pos.common.entities.SalesTax>();
		}
		return this.rates;
	}
	
	public void addToRates(final SalesTax salesTax) {
		checkDisposed();
		// Only the tax's country reference is set here; this method does not touch the rates list
		// itself.
		salesTax.setCountry(this);
	}
	
	public void removeFromRates(final SalesTax salesTax) {
		checkDisposed();
		salesTax.setCountry(null);
	}
	
	public void internalAddToRates(final SalesTax salesTax) {
		// Null is ignored, but duplicates are not checked, so adding the same tax twice lists it
		// twice.
		if (salesTax == null) {
			return;
		}
		this.internalGetRates().add(salesTax);
	}
	
	public void internalRemoveFromRates(final SalesTax salesTax) {
		this.internalGetRates().remove(salesTax);
	}
	
	public List<Maddress> getAddresses() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetAddresses());
	}

	public void setAddresses(final List<Maddress> addresses) {
		// Same replace rule as setRates: old addresses are detached over a copy, then each new one
		// is attached.
		for (Maddress oldElement : new ArrayList<Maddress>(internalGetAddresses())) {
			removeFromAddresses(oldElement);
		}
		for (Maddress newElement : addresses) {
			addToAddresses(newElement);
		}
	}
	
	public List<Maddress> internalGetAddresses() {
		if (this.addresses == null) {
			this.addresses = new ArrayList<net.pelnono.app.pos.common.entities.Maddress>();
		}
		return this.addresses;
	}
	
	public void addToAddresses(final Maddress maddress) {
		checkDisposed();
		maddress.setCountry(this);
	}
	
	public void removeFromAddresses(final Maddress maddress) {
		checkDisposed();
		maddress.setCountry(null);
	}
	
	public void internalAddToAddresses(final Maddress maddress) {
		if (maddress == null) {
			return;
		}
		this.internalGetAddresses().add(maddress);
	}
	
	public void internalRemoveFromAddresses(final Maddress maddress) {
		this.internalGetAddresses().remove(maddress);
	}
	
	
	@Override
	@PreRemove
	protected void preRemove() {
		// JPA callback before deletion that calls setCountry(null) on every rate and address,
		// walking copies of both lists. Because the remove methods call checkDisposed, this throws
		// on a disposed country that still has children.
		for (SalesTax oldElement : new ArrayList<SalesTax>(internalGetRates())) {
			removeFromRates(oldElement);
		}
		for (Maddress oldElement : new ArrayList<Maddress>(internalGetAddresses())) {
			removeFromAddresses(oldElement);
		}
	}

}
