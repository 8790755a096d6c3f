/*
 * Maps the MWAREHOUSE_CLASS table as a JPA entity with a single description column, which is also
 * its domain key. Public accessors reject disposed instances and then go through the _persistence_
 * accessors, which check the fetch group and report changes to EclipseLink change tracking. The
 * attribute dispatch methods match names by reference and pass unknown names to BaseID.
 */
package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name="MWAREHOUSE_CLASS")
public class Mwarehouse_class extends BaseID implements IEntity , PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	
	public Mwarehouse_class() {
		super();
	}
	
	
	/**
	 * The only column declared here, which also serves as the domain key; no unique constraint is
	 * declared on it in this mapping.
	 */
	@DomainKey
	@Column(name="DESCRIPTION")
	private String description;
	
	static final long serialVersionUID = -151767200390606550L;
	

	/**
	 * Returns at once when already disposed, so super.dispose runs only once.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()){
			return;
		}
		super.dispose();
	}

	/**
	 * Throws a RuntimeException naming the instance once it is disposed; both public accessors
	 * call it first.
	 */
	private void checkDisposed(){
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	public String getDescription() {
		checkDisposed();
		return this._persistence_get_description();
	}
		
	public void setDescription(String description) {
		checkDisposed();
		this._persistence_set_description(description);
	}
	

	/**
	 * Empty removal callback, since this entity declares no relationships to detach.
	 */
	@PreRemove
	protected void preRemove(){
	}

	/**
	 * Resets the persistence state of a cloned instance.
	 */
	@Override
	public Object _persistence_post_clone() {
		// After the parent reset, the clone drops the copied listener, fetch group, session and
		// primary key.
		super._persistence_post_clone();
		
		
		this._persistence_listener=null; 

		this._persistence_fetchGroup=null; 
		this._persistence_session=null; 
		this._persistence_primaryKey=null;
		return this;
	}
	/**
	 * Creates a new instance for the given persistence object.
	 */
	@Override
	public Object _persistence_new(PersistenceObject targetObject) {
	return new Mwarehouse_class(targetObject);
	}
	/**
	 * Creates an instance from the given persistence object.
	 */
	public Mwarehouse_class(PersistenceObject targetObject) {
	super(targetObject);
	}

	/**
	 * Supports getting all persistent attributes
	 */
	@Override
	public Object _persistence_get(String attribute) {
		// Compares by reference against the interned literal; any other name goes to the
		// superclass.
		if (attribute == "description"  ) {
			return this.description;
		}
		
	return super._persistence_get(attribute);
	}
	/**
	 * Supports setting all persistent attributes
	 */
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "description"  ) {
			this.description = (String) value;
			return;
		}
		
	super._persistence_set(attribute, value);
	}
	/**
	 * Supports primitive get method
	 */
	public String _persistence_get_description() {
		this._persistence_checkFetched("description");
		return this.description ;
	}
	/**
	 * Supports primitive set method
	 */
	public void _persistence_set_description(String description) {
		// The old value is passed to propertyChange before the assignment replaces it.
		this._persistence_checkFetchedForSet("description");
		this._persistence_propertyChange("description", this.description, description);
		this.description = description;
	}
}
