/*
 * Persists a named selection that CashDrawerSumInOut rows point to through their description
 * attribute. Both fields are read and written through _persistence_ accessors that check fetch
 * state and report changes to the change listener. The sums list is read-only to callers and
 * changes only by setting or clearing each row's description. Every row is detached before the
 * selection is removed.
 */
package net.pelnono.app.pos.backoffice.entities;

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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity(name = "DescriptionSelection")
@Table(name = "DESCRIPTION_SELECTION")
public class DescriptionSelection extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	/**
	 * Plain text column; the TextArea property is passed to the framework as given.
	 */
	@Column(name = "NAME")@Properties(properties={@Property(key="TextArea", value="5")})
	private String name;

	/**
	 * The rows' description attribute owns this link; the list is persisted and merged with this
	 * record, and rows dropped from it are not deleted.
	 */
	@OneToMany(mappedBy = "description", fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false)
	@JoinColumn(name = "SUMS_ID")
	@Noncacheable
	private java.util.List<CashDrawerSumInOut> sums;


	static final long serialVersionUID = 8588519695343853559L;

	public DescriptionSelection() {
		super();
	}

	/**
	 * Makes every public get or set after dispose throw RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Only the first call reaches super.dispose; later calls return early.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getName() {
		checkDisposed();
		return this._persistence_get_name();
	}

	public void setName(final String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}
	
	/**
	 * Read-only view; use addToSums and removeFromSums to change membership.
	 */
	public java.util.List<CashDrawerSumInOut> getSums() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSums());
	}

	/**
	 * Clears the description on a copy of the current rows, then sets it on each given row; a null
	 * list throws NullPointerException after the old rows are detached.
	 */
	public void setSums(final List<CashDrawerSumInOut> sums) {

		for(CashDrawerSumInOut oldElement: new java.util.ArrayList<CashDrawerSumInOut>(this.internalGetSums())) {
			removeFromSums(oldElement);
		}
		for(CashDrawerSumInOut newElement: sums) {
			addToSums(newElement);
		}
	}

	/**
	 * Creates the list on first use through the setter, so the listener sees null change to an
	 * empty list.
	 */
	public java.util.List<CashDrawerSumInOut> internalGetSums() {
		if (this._persistence_get_sums() == null) {
			this._persistence_set_sums(new java.util.ArrayList<CashDrawerSumInOut>());
		}
		return this._persistence_get_sums();
	}

	/**
	 * Sets the row's description, since that side owns the mapping; a null row throws
	 * NullPointerException.
	 */
	public void addToSums(final CashDrawerSumInOut  cashDrawerSumInOut) {
		checkDisposed();
		cashDrawerSumInOut.setDescription(this);
	}

	public void removeFromSums(final CashDrawerSumInOut  cashDrawerSumInOut) {
		checkDisposed();
		cashDrawerSumInOut.setDescription(null);
	}

	/**
	 * Skips null; does not check for duplicates.
	 */
	public void internalAddToSums(final CashDrawerSumInOut  cashDrawerSumInOut) {
		if (cashDrawerSumInOut == null) {
			return;
		}
		this.internalGetSums().add(cashDrawerSumInOut);
	}
	/**
	 * Removes only the first matching entry.
	 */
	public void internalRemoveFromSums(final CashDrawerSumInOut  cashDrawerSumInOut) {
		this.internalGetSums().remove(cashDrawerSumInOut);
	}

	/**
	 * Before deletion every row's description is cleared so none keeps referring to this record; a
	 * copy is iterated as in setSums.
	 */
	@PreRemove
	protected void preRemove() {
		for(CashDrawerSumInOut oldElement: new java.util.ArrayList<CashDrawerSumInOut>(this.internalGetSums())) {
			removeFromSums(oldElement);
		}
	}

/**
 * The copy starts with no listener, fetch group, session or primary key; there is no value holder
 * to clone.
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
 	
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject clone) {
		return new DescriptionSelection(clone);
	}

	public DescriptionSelection(org.eclipse.persistence.internal.descriptors.PersistenceObject clone) {
		super(clone);
	}

	/**
	 * Raw field read with no fetch check; unmatched names go to the superclass.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "name") {
			return this.name;
		}
		if (attributeName == "sums") {
			return this.sums;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * Raw field write with no change notification; unmatched names go to the superclass.
	 */
	public void _persistence_set(String attributeName, Object attributeValue) {

		if (attributeName == "name") {
			this.name = (String)attributeValue;
			return;
		}
		if (attributeName == "sums") {
			this.sums = (java.util.List)attributeValue;
			return;
		}
		super._persistence_set(attributeName, attributeValue);
	}
 	
	
	
	public String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return this.name;
	}
	
	public void _persistence_set_name(final String name) {
		this._persistence_checkFetchedForSet("name");
		this._persistence_propertyChange("name", this.name, name);
		this.name = name;
	}
	
	public java.util.List _persistence_get_sums() {
		this._persistence_checkFetched("sums");
		return this.sums;
	}
	
	/**
	 * Checks fetch state and reports the old and new list to the listener before replacing it.
	 */
	public void _persistence_set_sums(final java.util.List sums) {
		this._persistence_checkFetchedForSet("sums");
		this._persistence_propertyChange("sums", this.sums, sums);
		this.sums = sums;
	}
	
}
