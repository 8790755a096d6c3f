package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Both columns are plain ints with no relationships, so this entity has no value holders and is
 * not lazy-loaded.
 */
@Entity
@Table(name="MEMPLOYEE_CLOSURE")
public class Memployee_closure extends BaseUUID implements IEntity,PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 8988327395507038258L;
	
	
    @Column(name="SUPERVISOR_ID")
	private int supervisor_id;
	
    @Column(name="DISTANCE")
	private int distance;
	

/**
 * 
 * The constructor of the Memployee_closure entity
 * 
 */
	public Memployee_closure() {
	   super();
	}

    /**
	 * 
	 * This method throws an exception, if the object isDisposed.
	 * 
	 */
	private void checkDisposed() {
		// Every public accessor calls this. Using the entity after dispose throws a
		// RuntimeException.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * 
	 * This method disposes the Memployee_closure entity, and should be called whenever this entity is not used anymore.
	 * 
	 */
	@Override
	@Dispose
	public void dispose() {
		// Test, if dispose has been called already.
		if (this.isDisposed()) {
			// Repeated dispose calls do nothing.
			return;
		}

		
				
		super.dispose();
	}

		
				
    /**
	 * 
	 * This method gets the supervisor_id feature.
	 * 
	 * @return the value of the feature
	 */
	public int getSupervisor_id(){
        this.checkDisposed();
        return _persistence_get_supervisor_id();
	}
	
	/**
	 * 
	 * This method sets the supervisor_id feature.
	 * 
	 * @param supervisor_id The value of the feature.
	 */
	public void setSupervisor_id(final int supervisor_id){
	    this.checkDisposed();
	    this._persistence_set_supervisor_id(supervisor_id);
	}
     
		
		
    /**
	 * 
	 * This method gets the distance feature.
	 * 
	 * @return the value of the feature
	 */
	public int getDistance(){
        this.checkDisposed();
        return _persistence_get_distance();
	}
	
	/**
	 * 
	 * This method sets the distance feature.
	 * 
	 * @param distance The value of the feature.
	 */
	public void setDistance(final int distance){
	    this.checkDisposed();
	    this._persistence_set_distance(distance);
	}
     
		
    /**
	 * 
	 * This method is called from the JPA Persistence implementation, before an instance is REMOVED from the database.
	 * 
	 */
	@PreRemove
	protected void preRemove(){
		
	
	}
		
	
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
 	  // Only the tracking state is reset, because there are no relation holders to copy. The clone
 	  // is not linked to the original's listener or session.
 	  this._persistence_listener = null;
	  this._persistence_fetchGroup = null;
	  this._persistence_session = null;
	  this._persistence_primaryKey = null;
	  return this;
    }
    
    @Override
    public Object _persistence_new(PersistenceObject object) {
        return new Memployee_closure(object);
    }
    
    public Memployee_closure(PersistenceObject object) {
        super(object);
    }
	
	public Object _persistence_get(String attribute) {
		// Unknown attribute names are passed to the superclass.
		if (attribute  == "distance") {
			return this.distance;
		} else 
		if (attribute  == "supervisor_id") {
			return this.supervisor_id;
		}
		return super._persistence_get(attribute);
	}

	public void _persistence_set(String attribute, Object value) {
		if (attribute  == "distance") {
			// The value must be an Integer. A null value throws NullPointerException on unboxing,
			// and any other type throws ClassCastException.
			this.distance = (int)value;
		} else 
		if (attribute  == "supervisor_id") {
			this.supervisor_id = (int)value;
		} else {
			super._persistence_set(attribute, value);
		}
	}
	
    public int _persistence_get_distance(){
	    _persistence_checkFetched("distance");
		return distance;
	}
    
    public void _persistence_set_distance(int distance) {
		 _persistence_checkFetchedForSet("distance");
		// The old value is boxed before the assignment, so the change event carries both the
		// previous and the new distance.
		_persistence_propertyChange("distance", new Integer(this.distance), new Integer(distance));
		this.distance = distance;
	}
	
    public int _persistence_get_supervisor_id(){
	    _persistence_checkFetched("supervisor_id");
		return supervisor_id;
	}
    
    public void _persistence_set_supervisor_id(int supervisor_id) {
		 _persistence_checkFetchedForSet("supervisor_id");
		_persistence_propertyChange("supervisor_id", new Integer(this.supervisor_id), new Integer(supervisor_id));
		this.supervisor_id = supervisor_id;
	}
}
