/*
 * Persists a named processing type with an integer ordering and the processors assigned to it, as
 * a JPA entity in PROCESSING_TYPE. Public accessors first reject disposed instances, then use
 * _persistence_ methods that check the attribute is fetched and report changes. The processor list
 * is the inverse side of Processor.processingType. addToProcessors and removeFromProcessors only
 * set that reference, while the internal methods edit the local list, which is created empty on
 * first access.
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "PROCESSING_TYPE", indexes = {
		@Index(name = "PROCESSING_TYPEI1", columnList = "NAME") })
public class ProcessingType extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

    @DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;

	@Column(name = "ORDERING")
	private int ordering;

	// Inverse side mapped by Processor.processingType, so the relation is persisted from the
	// processor's field, not from this list.
	@OneToMany(mappedBy = "processingType")
	@JoinColumn(name = "PROCESSORS_ID")
	private List<Processor> processors;

	public ProcessingType() {
		super();
	}

	static final long serialVersionUID = 254725676562820201L;

	// Guard run by the named getters and setters and by the add/remove methods; setProcessors
	// reaches it only through each removal or addition.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Idempotent: a second call returns before reaching the superclass disposal.
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getName() {
		checkDisposed();
        
		return _persistence_get_name();
	}
	
	public void setName(String name) {
		checkDisposed();
		
		_persistence_set_name(name);
	}

	
	public int getOrdering() {
		checkDisposed();
        
		return _persistence_get_ordering();
	}
	
	public void setOrdering(int ordering) {
		checkDisposed();
		
		_persistence_set_ordering(ordering);
	}

	

	// Read-only view of the lazily created list; membership changes go through the add/remove
	// methods.
	public List<Processor> getProcessors() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProcessors());
	}

	// Detaches each current processor and attaches each new one. For example, old [P1] and new
	// [P1, P2] clears P1, then sets P1 and P2. It iterates a copy of the live list, and a null
	// argument throws once detaching is done.
	public void setProcessors(List<Processor> processors) {
		for (Processor oldElement : new ArrayList<>(internalGetProcessors())) {
			removeFromProcessors(oldElement);
		}
		for (Processor newElement : processors) {
			addToProcessors(newElement);
		}
	}

	// Stores an empty list through the tracked setter when none is loaded, so callers never
	// receive null.
	public List<Processor> internalGetProcessors() {
		if (this._persistence_get_processors() == null) {
			this._persistence_set_processors(new ArrayList<Processor>());
		}
		return this._persistence_get_processors();
	}

	public void addToProcessors(Processor processor) {
		checkDisposed();
		processor.setProcessingType(this);
	}

	public void removeFromProcessors(Processor processor) {
		checkDisposed();
		processor.setProcessingType(null);
	}

	// Null is ignored; duplicates are not filtered, so the same processor can appear twice.
	public void internalAddToProcessors(Processor processor) {
		if (processor == null) {
			return;
		}
		internalGetProcessors().add(processor);
	}

	// Removes only the first matching entry; an absent processor leaves the list unchanged.
	public void internalRemoveFromProcessors(Processor processor) {
		internalGetProcessors().remove(processor);
	}

	// Before deletion, clears each processor's reference to this type, iterating a copy of the
	// list.
	@PreRemove
	protected void preRemove() {
		for (Processor oldElement : new ArrayList<>(internalGetProcessors())) {
			removeFromProcessors(oldElement);
		}
	}

    // After the superclass copies state, drops listener, fetch group, session and primary key so
    // the clone is not bound to the original's tracking or identity.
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
    public Object _persistence_new(PersistenceObject original) {
        return new ProcessingType(original);
    }
    
    public ProcessingType(PersistenceObject original) {
        super(original);
    }
    
    public Object _persistence_get(String attributeName) {
        if (attributeName == "ordering"){
            return this.ordering;
        } else if (attributeName == "name"){
            return this.name;
        } else if (attributeName == "processors"){
            return this.processors;
        } else {
            return super._persistence_get(attributeName);
		}
	}
    // ordering is unboxed from Integer, so a null value throws NullPointerException; other values
    // are cast to the field type.
    public void _persistence_set(String attributeName, Object value) {
        if (attributeName == "ordering"){
            this.ordering = (Integer)value;
        } else if (attributeName == "name"){
            this.name = (String)value;
        } else if (attributeName == "processors"){
            this.processors = (List)value;
        } else {
            super._persistence_set(attributeName, value);
        }
    }
    public int _persistence_get_ordering() {
        _persistence_checkFetched("ordering");
        return this.ordering;
    }
    // The int values are boxed because the change event takes objects.
    public void _persistence_set_ordering(int ordering) {
        _persistence_checkFetchedForSet("ordering");
        _persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
        this.ordering = ordering;
    }
    public String _persistence_get_name() {
        _persistence_checkFetched("name");
        return this.name;
    }
    public void _persistence_set_name(String name) {
        _persistence_checkFetchedForSet("name");
        _persistence_propertyChange("name", this.name, name);
        this.name = name;
    }
    // Returns the raw field after the fetch check; it stays null until internalGetProcessors
    // creates the list.
    public List _persistence_get_processors() {
        _persistence_checkFetched("processors");
        return this.processors;
    }
    public void _persistence_set_processors(List processors) {
        _persistence_checkFetchedForSet("processors");
        _persistence_propertyChange("processors", this.processors, processors);
        this.processors = processors;
    }
}
