/*
 * Persists a named SYSTEMPRODUCT_TYPE row with a description and the list of Systemproduct rows
 * that point to it. The list follows the type field on each Systemproduct. addToSystemproduct and
 * removeFromSystemproduct only call setType on the child, and Systemproduct.setType calls back
 * into internalAddToSystemproduct or internalRemoveFromSystemproduct here. Readers get an
 * unmodifiable view, and every listed child is detached before this type is removed.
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
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Each type's NAME must be unique at the database level.
 */
@Entity
@Table(name = "SYSTEMPRODUCT_TYPE" , indexes={
		@Index(name = "T_NAME", unique = true, columnList = "NAME")
})

public class SystemproductType extends BaseUUID 
		 implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	
	@Column(name = "NAME")
	private String name;
  	

	@DomainDescription
	@Column(name = "DESCRIPTION")
	private String description;
  	

	// Inverse side: the foreign key is Systemproduct's TYPE_ID, so only a child's type reference
	// is written. Persist and merge cascade to children; removal does not.
	@OneToMany(mappedBy="type", cascade={CascadeType.PERSIST, CascadeType.MERGE},fetch=FetchType.LAZY)
	@Noncacheable
	 @SuppressWarnings("all")
	 	@JoinColumn(name = "SYSTEMPRODUCT_ID")
	 private List<Systemproduct> systemproduct;
    	
	
	static final long serialVersionUID = 1669091412882158807L;
	
	public SystemproductType() {
		
	}
	
	/**
	 * Throws an exception if the current object is already disposed.
	 * Should be called at the beginning of every setter and getter of this object.
	 * */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Disposes the current object unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
		  	
  	public String getName() {
 		checkDisposed();
		return this._persistence_get_name();
	}
	
	public void setName(String name) {
 		checkDisposed();
		this._persistence_set_name(name);
	}
  	
  	public String getDescription() {
 		checkDisposed();
		return this._persistence_get_description();
	}
	
	public void setDescription(String description) {
 		checkDisposed();
		this._persistence_set_description(description);
	}
  	
  	public List<Systemproduct> getSystemproduct() {
 		checkDisposed();
		// A read-only view of the live list: it reflects later changes, but adding or removing
		// through it throws UnsupportedOperationException.
		return Collections.unmodifiableList(internalGetSystemproduct());
	}
	
	public void setSystemproduct(List<Systemproduct> systemproduct)
	{ 
		// Iterates a copy because each removal calls back into internalRemoveFromSystemproduct and
		// shrinks the live list, which would break a loop over it. A null argument fails in the
		// second loop, after all current children are already detached.
		List <Systemproduct> temp = new ArrayList<Systemproduct>(internalGetSystemproduct());
		for (Systemproduct e : temp) {
			removeFromSystemproduct(e);
		}	
		for (Systemproduct e : systemproduct) {
			addToSystemproduct(e);
		}
			
	}
	
	// Creates the list on first use through the tracked setter, so callers never get null and the
	// new list is recorded as a change.
	public List<Systemproduct> internalGetSystemproduct(){
		if (this._persistence_get_systemproduct() == null) {
			this._persistence_set_systemproduct(new ArrayList<Systemproduct>());
		}
		return _persistence_get_systemproduct();
	}

	// Delegates to the child so its old type drops it first. Re-adding a child that already
	// belongs here removes it and appends it again, leaving one entry rather than two.
	public void addToSystemproduct(Systemproduct systemproduct) {
		checkDisposed();
		systemproduct.setType((SystemproductType) this);
		
	}
	
	// Clears the child's type whatever it pointed to, so a child of another type is taken out of
	// that other type's list.
	public void removeFromSystemproduct(Systemproduct systemproduct) {
		checkDisposed();
			systemproduct.setType(null);
	}
	
	// There is no duplicate check here; duplicates are avoided only because setType removes before
	// it adds.
	public void internalAddToSystemproduct(Systemproduct systemproduct) {
		if (systemproduct == null) {
			return;
		}
		internalGetSystemproduct().add(systemproduct);
	}
	
	// List.remove matches with equals and drops the first match; a child that is not in the list
	// is ignored.
	public void internalRemoveFromSystemproduct(Systemproduct systemproduct) {
		internalGetSystemproduct().remove(systemproduct);
	}
   	
   	  	 	@Override
	@PreRemove
	@SuppressWarnings("all")
	protected void preRemove() {
		
		
		// Copied for the same reason as in setSystemproduct; afterwards every child that was
		// listed has its type cleared.
		List<Systemproduct> tempSystemproducts= new ArrayList<Systemproduct>(internalGetSystemproduct()) ;
		for (Systemproduct e : tempSystemproducts) {
			removeFromSystemproduct(e);
		}
		
	}


 /***************** EclipseLink customization implementation ****************/

	
		
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		
				
		
		
		// The copy keeps none of the original's listener, fetch group, session or cached primary
		// key.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	 
	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new SystemproductType(original);
	}
	
	public SystemproductType(PersistenceObject original) {
		super(original);
	}
	
	@Override
	public Object _persistence_get(java.lang.String attribute) {
		if (attribute == "systemproduct"){
            return systemproduct;
        	}else 		if (attribute == "name"){
            return name;
        	}else 		if (attribute == "description"){
            return description;
        }	else {
			return super._persistence_get(attribute);
		}
	}

	@Override
	public void _persistence_set(java.lang.String attribute, Object value) {
		// Assigns the raw field with no change event, unlike _persistence_set_systemproduct; names
		// are matched by reference with ==.
		if (attribute == "systemproduct") {
			this.systemproduct = (java.util.List)value;
			return;
		}else 		if (attribute == "name") {
			this.name = (String)value;
			return;
		}else 		if (attribute == "description") {
			this.description = (String)value;
			return;
		}else {
			super._persistence_set(attribute, value);
		}
	}

	
	public java.util.List _persistence_get_systemproduct(){
        this._persistence_checkFetched("systemproduct");
 		return systemproduct;
    }

	public void _persistence_set_systemproduct(java.util.List  systemproduct){
        this._persistence_checkFetchedForSet("systemproduct");
		this._persistence_propertyChange("systemproduct", this.systemproduct, systemproduct);
		this.systemproduct = systemproduct;
    }
			  
 		
	public String _persistence_get_name(){
        this._persistence_checkFetched("name");
 		return name;
    }

	public void _persistence_set_name(String  name){
        this._persistence_checkFetchedForSet("name");
		this._persistence_propertyChange("name", this.name, name);
		this.name = name;
    }
			  
 		
	public String _persistence_get_description(){
        this._persistence_checkFetched("description");
 		return description;
    }

	public void _persistence_set_description(String  description){
        this._persistence_checkFetchedForSet("description");
		this._persistence_propertyChange("description", this.description, description);
		this.description = description;
    }
			  
 				}
