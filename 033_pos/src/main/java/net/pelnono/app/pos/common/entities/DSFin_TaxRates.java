/*
 * Persists a tax rate entry as a JPA entity in table DS_FIN__TAX_RATES, stored under discriminator
 * DS_FIN__TAX_RATES within the DSFin_Base hierarchy. It holds an integer tax id, a rate as a
 * double and a description. Each public getX/setX accessor throws once the object is disposed,
 * then delegates to a _persistence_ pair that checks the attribute is fetched and, on write,
 * reports old and new values for change tracking. The name-based
 * _persistence_get/_persistence_set, _persistence_new and _persistence_post_clone let EclipseLink
 * read, write, create and copy instances.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name="DS_FIN__TAX_RATES")
@DiscriminatorValue("DS_FIN__TAX_RATES")
public  class DSFin_TaxRates extends net.pelnono.app.pos.common.entities.DSFin_Base implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	
	@Column(name="TAXID")
	
	private int taxID;
	
	@Column(name="TAX_RATE")
	
	private double taxRate;
	
	@Column(name="TAX_DESCRIPTION")
	
	private String taxDescription;
	
	static final long serialVersionUID = 36156652608217462L;

	public DSFin_TaxRates() {
		super();
	}

	/**
	 * Every public accessor calls this first, so a disposed entry rejects reads as well as writes.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// Repeated calls return early, so super.dispose() runs once.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}


	public int getTaxID() {
		checkDisposed();
		return this._persistence_get_taxID();
	}
	
	
	public void setTaxID(final int taxID) {
		checkDisposed();
		this._persistence_set_taxID(taxID);
	}
	
	
	public double getTaxRate() {
		checkDisposed();
		return this._persistence_get_taxRate();
	}
	
	
	public void setTaxRate(final double taxRate) {
		checkDisposed();
		this._persistence_set_taxRate(taxRate);
	}
	
	
	public String getTaxDescription() {
		checkDisposed();
		return this._persistence_get_taxDescription();
	}
	
	
	public void setTaxDescription(final String taxDescription) {
		checkDisposed();
		this._persistence_set_taxDescription(taxDescription);
	}
	
	
	
	
	
	@Override
	@javax.persistence.PreRemove
	protected void preRemove() {
	}
	
	
	/**
	 * Clears the listener, fetch group, session and primary key so the copy is neither tracked nor
	 * keyed as the original. This entity has no lazy holder to clone.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
		return new net.pelnono.app.pos.common.entities.DSFin_TaxRates(obj);
	}
	
	public DSFin_TaxRates(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) { 
		super(obj);
	}
	
	
	/**
	 * Raw field access by attribute name with no fetch check. Names other than the three declared
	 * here go to the superclass.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "taxRate") {
			return taxRate;
		}
		if (name == "taxID") {
			return taxID;
		}
		if (name == "taxDescription") {
			return taxDescription;
		}
		return super._persistence_get(name);
	}

	/**
	 * No change event is raised. Null for taxRate or taxID throws NullPointerException when
	 * unboxed, and a different boxed type, such as an Integer passed for taxRate, throws
	 * ClassCastException.
	 */
	@Override
	public void _persistence_set(String name,Object value) {
		if (name == "taxRate") {
			this.taxRate = (double) value;
			return;
		}
		if (name == "taxID") {
			this.taxID = (int) value;
			return;
		}
		if (name == "taxDescription") {
			this.taxDescription = (String) value;
			return;
		}
		super._persistence_set(name, value);
	}
	
	
	
	
	public double _persistence_get_taxRate() {
		this._persistence_checkFetched("taxRate");
		return taxRate;
	}

	public void _persistence_set_taxRate(double taxRate) {
		this._persistence_checkFetchedForSet("taxRate");
		// The old rate is reported before the field is replaced. Example: changing from 7.0 to
		// 19.0 reports old 7.0 and new 19.0.
		this._persistence_propertyChange("taxRate", new Double(this.taxRate), new Double(taxRate));
		this.taxRate = taxRate;
	}

	public int _persistence_get_taxID() {
		this._persistence_checkFetched("taxID");
		return taxID;
	}

	public void _persistence_set_taxID(int taxID) {
		this._persistence_checkFetchedForSet("taxID");
		this._persistence_propertyChange("taxID", new Integer(this.taxID), new Integer(taxID));
		this.taxID = taxID;
	}

	public String _persistence_get_taxDescription() {
		this._persistence_checkFetched("taxDescription");
		return taxDescription;
	}

	public void _persistence_set_taxDescription(String taxDescription) {
		this._persistence_checkFetchedForSet("taxDescription");
		this._persistence_propertyChange("taxDescription", this.taxDescription, taxDescription);
		this.taxDescription = taxDescription;
	}
}
