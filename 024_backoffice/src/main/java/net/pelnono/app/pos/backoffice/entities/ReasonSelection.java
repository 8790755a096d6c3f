/*
 * ReasonSelection is a JPA entity in table REASON_SELECTION holding a name and the inverse side of
 * a one-to-many link to CashDrawerSumInOut, mapped by that class's reasons field. addToSums and
 * removeFromSums do not touch the list. They call setReasons on the element, while
 * internalAddToSums and internalRemoveFromSums change the list itself. getSums returns a read-only
 * view, and the public accessors throw once the entity is disposed. Each persistence setter passes
 * the old and new values to _persistence_propertyChange before assigning.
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "REASON_SELECTION")
public class ReasonSelection extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	@Column(name="NAME")
	@Properties(properties=@Property(key="TextArea", value="5"))
	private String name;
	
	/**
	 * Persist and merge cascade to the sums, while orphanRemoval=false means an element dropped
	 * from the list is not deleted.
	 */
	@JoinColumn(name="SUMS_ID")
	@OneToMany(mappedBy="reasons", cascade={CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval=false, fetch=FetchType.LAZY)
	@Noncacheable
	private List<CashDrawerSumInOut> sums;
	
	static final long serialVersionUID = -973538602167117546L;

	public ReasonSelection() {
		super();		
	}
	
	/**
	 * Throws an exception if this object is already disposed.
	 * 
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Will be called on dispose of this object 
	 * 
	 */
	@Dispose
	@Override
	public void dispose() {
		if(this.isDisposed()) {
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
	
	public List<CashDrawerSumInOut> getSums() {
		checkDisposed();
		// Unmodifiable view over the live list, created empty on first access by internalGetSums.
		// Changes must go through addToSums or removeFromSums.
		return Collections.<CashDrawerSumInOut>unmodifiableList(internalGetSums());
	}
	
	public void setSums(final List<CashDrawerSumInOut> sums) {
		// Iterates over a copy so the loop is unaffected if setReasons changes the live list. A
		// null sums argument throws NullPointerException only after all old elements are already
		// detached.
		for(CashDrawerSumInOut oldElement:new ArrayList<CashDrawerSumInOut>(internalGetSums())) {
			removeFromSums(oldElement);
		}
		for (CashDrawerSumInOut ele : sums) {
			addToSums(ele);
		}
	}
	
	public List<CashDrawerSumInOut> internalGetSums() {
		// Creates an empty list on first use so callers never see null. The assignment also goes
		// through change tracking.
		if(this._persistence_get_sums() == null) {
			this._persistence_set_sums(new ArrayList<CashDrawerSumInOut>());
		}
		return this._persistence_get_sums();
	}
	
	public void addToSums(final CashDrawerSumInOut cashDrawerSumInOut) {
		checkDisposed();
		cashDrawerSumInOut.setReasons(this);
	}
	
	public void removeFromSums(final CashDrawerSumInOut cashDrawerSumInOut) {
		checkDisposed();
		cashDrawerSumInOut.setReasons(null);
	}
	
	public void internalAddToSums(final CashDrawerSumInOut cashDrawerSumInOut) {
		// Null is ignored, but duplicates are not checked, so adding the same element twice lists
		// it twice.
		if(cashDrawerSumInOut == null) {
			return;
		}
		internalGetSums().add(cashDrawerSumInOut);
	}
	
	public void internalRemoveFromSums(final CashDrawerSumInOut cashDrawerSumInOut) {
		// Removes the first equal occurrence. An absent element leaves the list unchanged.
		internalGetSums().remove(cashDrawerSumInOut);
	}
	@Override
	@PreRemove
	protected void preRemove() {
		// Before deletion, every element is detached by setting its reasons to null.
		for(CashDrawerSumInOut oldElement:new ArrayList<CashDrawerSumInOut>(internalGetSums())) {
			removeFromSums(oldElement);
		}
	}
	/**
	 * Only clears tracking context, because no value holders are kept for this entity.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	@Override
	public Object _persistence_new(PersistenceObject obj) {
		return new ReasonSelection(obj);
	}
	public ReasonSelection(PersistenceObject obj) {
		super(obj);
	}
	@Override
	public Object _persistence_get(String property) {
		// Uses == on strings, so only the identical String instance matches; other names fall
		// through to the superclass.
		if(property == "name") {
			return name;
		}
		if(property == "sums") {
			return sums;
		}
		return super._persistence_get(property);
	}
	@Override
	public void _persistence_set(String property, Object value) {
		if(property == "name") {
			name = (String)value;
			return;
		}
		if(property == "sums") {
			sums = (List)value;
			return;
		}
		super._persistence_set(property, value);
	}
	public String _persistence_get_name() {
		// Checks the name attribute is fetched before returning the field.
		_persistence_checkFetched("name");
		return name;
	}
	public void _persistence_set_name(String _persistence_value) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, _persistence_value);
		this.name = _persistence_value;
	}
	public List _persistence_get_sums() {
		_persistence_checkFetched("sums");
		return sums;
	}
	public void _persistence_set_sums(List _persistence_value) {
		// Passes the old and new list to _persistence_propertyChange before replacing the
		// reference.
		_persistence_checkFetchedForSet("sums");
		_persistence_propertyChange("sums", this.sums, _persistence_value);
		this.sums = _persistence_value;
	}
}
