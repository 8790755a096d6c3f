/*
 * Holds one persisted sales tax rate and its start date, linked to a country and a tax code, and
 * lists the cash slip taxes and cash positions that point to it. Each link is kept on both ends:
 * relationship setters and add/remove methods go through the owning side's setter, which calls the
 * other entity's internal add/remove methods, while internal methods touch only this object's
 * field or list. Most public methods first reject a disposed object, and a pre-remove hook
 * detaches every child before deletion.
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
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@Table(name = "SALES_TAX")
public class SalesTax extends BaseUUID implements IEntity {


	/**
	 * Loaded lazily; changing it through setCountry also updates the country's own rate list.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COUNTRY_ID")
	private Country country;	

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODE_ID")
	private SalesTaxCode code;	

	/**
	 * Only the date part is stored in the column.
	 */
	@Temporal(TemporalType.DATE)
	@Valid
	@Column(name = "VALID_FROM")
	private Date valid_from;
	
	/**
	 * Stored as given; no range is enforced here.
	 */
	@Column(name = "RATE")
	private double rate;
	
	/**
	 * The child's salestax field owns this link, so this list only mirrors it; persist and merge
	 * cascade to children, but removing one from the list does not delete it.
	 */
	@JoinColumn(name = "CASHSLIPTAXES_ID")
	@OneToMany(mappedBy="salestax", cascade={CascadeType.PERSIST,CascadeType.MERGE}, orphanRemoval=false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<CashSlipTax> cashsliptaxes;	

	@JoinColumn(name = "CASHPOSITIONS_ID")
	@OneToMany(mappedBy="salestax", cascade={CascadeType.PERSIST,CascadeType.MERGE}, orphanRemoval=false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<CashPosition> cashpositions;	

	/**
	 * Guard used by most accessors, so a disposed instance fails fast with a RuntimeException.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * The early return makes repeated calls no-ops, so super.dispose runs only once.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	public Country getCountry() {
		checkDisposed();
	
		return this.country;
	}

	/**
	 * The order matters: the old country drops this rate before the field changes, then the new
	 * one adds it, so a null argument just detaches.
	 */
	public void setCountry(Country country) {
		checkDisposed();
	
		if(this.country != null) {
			this.country.internalRemoveFromRates(this);
		}
		
		internalSetCountry(country);
		
		if(this.country != null) {
			this.country.internalAddToRates(this);
		}
		
	}

	
	/**
	 * Assigns only this side, with no bookkeeping on the country.
	 */
	public void internalSetCountry(Country country) {
		this.country = country;
	}
	public SalesTaxCode getCode() {
		checkDisposed();
	
		return this.code;
	}

	/**
	 * Moving rate T from code A to code B removes T from A's rates, sets code to B, then appends T
	 * to B's rates; setting the same code again removes and re-appends it, so it appears once.
	 */
	public void setCode(SalesTaxCode code) {
		checkDisposed();
	
		if(this.code != null) {
			this.code.internalRemoveFromRates(this);
		}
		
		internalSetCode(code);
		
		if(this.code != null) {
			this.code.internalAddToRates(this);
		}
		
	}

	
	public void internalSetCode(SalesTaxCode code) {
		this.code = code;
	}
	public Date getValid_from() {
		checkDisposed();
	
		return this.valid_from;
	}

	public void setValid_from(Date valid_from) {
		checkDisposed();
	
		this.valid_from = valid_from;
	}
	public double getRate() {
		checkDisposed();
	
		return this.rate;
	}

	public void setRate(double rate) {
		checkDisposed();
	
		this.rate = rate;
	}


	/**
	 * Read-only view; the list changes only through the add and remove methods.
	 */
	public List<CashSlipTax> getCashsliptaxes() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCashsliptaxes());
	}
	
	/**
	 * Detaches every current child before attaching the new ones, iterating a copy because
	 * detaching may change the live list.
	 */
	public void setCashsliptaxes(List<CashSlipTax> cashsliptaxes) {
		for(CashSlipTax oldElement: new ArrayList<CashSlipTax>(internalGetCashsliptaxes())) {
				removeFromCashsliptaxes(oldElement);
			}
			for(CashSlipTax newElement: cashsliptaxes) {
				addToCashsliptaxes(newElement);
			}
	}
	
	/**
	 * Creates the list on first use so callers never get null.
	 */
	public List<CashSlipTax> internalGetCashsliptaxes() {
		if (this.cashsliptaxes == null) {
			this.cashsliptaxes = new ArrayList<CashSlipTax>();
		}
			return this.cashsliptaxes;
	}
	
	/**
	 * Adds nothing to the list itself; it passes the link to the child's setSalestax.
	 */
	public void addToCashsliptaxes(CashSlipTax cashSlipTax) {
		checkDisposed();
			cashSlipTax.setSalestax(this);
	}
	
	public void removeFromCashsliptaxes(CashSlipTax cashSlipTax) {
		checkDisposed();
			cashSlipTax.setSalestax(null);
	}
	
	/**
	 * Ignores null and appends without a duplicate check.
	 */
	public void internalAddToCashsliptaxes(CashSlipTax cashSlipTax) {
		if (cashSlipTax == null) {
			return;
		}
		internalGetCashsliptaxes().add(cashSlipTax);
	}
	
	public void internalRemoveFromCashsliptaxes(CashSlipTax cashSlipTax) {
		internalGetCashsliptaxes().remove(cashSlipTax);
	}
	
	
	
	public List<CashPosition> getCashpositions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCashpositions());
	}
	
	/**
	 * Same replace-all order as setCashsliptaxes: detach each old position, then attach each new
	 * one.
	 */
	public void setCashpositions(List<CashPosition> cashpositions) {
		for(CashPosition oldElement: new ArrayList<CashPosition>(internalGetCashpositions())) {
				removeFromCashpositions(oldElement);
			}
			for(CashPosition newElement: cashpositions) {
				addToCashpositions(newElement);
			}
	}
	
	public List<CashPosition> internalGetCashpositions() {
		if (this.cashpositions == null) {
			this.cashpositions = new ArrayList<CashPosition>();
		}
			return this.cashpositions;
	}
	
	public void addToCashpositions(CashPosition cashPosition) {
		checkDisposed();
			cashPosition.setSalestax(this);
	}
	
	public void removeFromCashpositions(CashPosition cashPosition) {
		checkDisposed();
			cashPosition.setSalestax(null);
	}
	
	public void internalAddToCashpositions(CashPosition cashPosition) {
		if (cashPosition == null) {
			return;
		}
		internalGetCashpositions().add(cashPosition);
	}
	
	public void internalRemoveFromCashpositions(CashPosition cashPosition) {
		internalGetCashpositions().remove(cashPosition);
	}
	
	
	
	/**
	 * Runs before the entity is deleted, clearing the back-reference on each child so none still
	 * points at this rate.
	 */
	@PreRemove
	protected void preRemove() {
		// Copies are iterated because each removal may shrink the live list.
		for(CashSlipTax oldElement: new ArrayList<CashSlipTax>(internalGetCashsliptaxes())) {
				removeFromCashsliptaxes(oldElement);
		}
		for(CashPosition oldElement: new ArrayList<CashPosition>(internalGetCashpositions())) {
				removeFromCashpositions(oldElement);
		}
		
	}	
	
}
