/*
 * Stores one named group in table PLU_GROUP with an ordering value and an integer grp, plus a lazy
 * reference to the PluGroupSet that holds it. Public accessors reject use after dispose, then
 * delegate to _persistence_ accessors that check the attribute is fetched and report old and new
 * values before writing. The c_set reference lives both in a field and in a value holder that
 * reads go through and writes update together. setC_set also moves this group between the groups
 * collections of the old and new set.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The PLU_GROUPI1 index on C_NAME lets queries that filter by group name use an index.
 */
@Entity
@Table(name = "PLU_GROUP", indexes = { @Index(name = "PLU_GROUPI1", columnList = "C_NAME") })
public class PluGroup extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
    // Every public accessor calls this first, so a disposed group throws a RuntimeException on any
    // get or set.
    private void checkDisposed()
    {
    	if (this.isDisposed())
    		throw new RuntimeException("Object already disposed: "+ this);
    }

    // Returns early once disposed, so repeated calls run the base cleanup at most once.
    @Override
    @Dispose
		public void dispose() {
			if (this.isDisposed())
				return;
			super.dispose();
		}


	public PluGroupSet getC_set(){
		checkDisposed();
		return this._persistence_get_c_set();
	}
	// Detaches this group from the current set's groups, stores the new set, then attaches it
	// there; null only detaches. Reassigning the same set removes and re-adds the group.
	public void setC_set(PluGroupSet c_set){
		checkDisposed();

		if (this._persistence_get_c_set() != null) {
			this._persistence_get_c_set().internalRemoveFromGroups(this);
		}
		this.internalSetC_set(c_set);
		// Read again after the write so the add targets the new set.
		if (this._persistence_get_c_set() != null) {
			this._persistence_get_c_set().internalAddToGroups(this);
		}
	}
	// Writes only this side and never calls into PluGroupSet, so it cannot re-enter the
	// bookkeeping that setC_set does.
	public void internalSetC_set(PluGroupSet c_set){
		_persistence_set_c_set(c_set);
	}


	public String getC_name(){
		checkDisposed();
		return this._persistence_get_c_name();
	}
	public void setC_name(String c_name){
		checkDisposed();
		this._persistence_set_c_name(c_name);

	}
	public int getC_ordering(){
		checkDisposed();
		return this._persistence_get_c_ordering();
	}
	// Primitive int, so ordering defaults to 0 and cannot be null.
	public void setC_ordering(int c_ordering){
		checkDisposed();
		this._persistence_set_c_ordering(c_ordering);
	}


	public int getGrp(){
		checkDisposed();
		return this._persistence_get_grp();
	}
	public void setGrp(int grp){
		checkDisposed();
		this._persistence_set_grp(grp);
	}




    // Overrides the base removal hook without calling super, so nothing extra runs before removal.
    @Override
    @PreRemove
    protected void preRemove() {
    }

// Transient holder for the lazy c_set reference, excluded from mapping and XML; created on first
// need.
@Transient
@XmlTransient
protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_c_set_vh;
public PluGroup(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
super(obj);
}

// Clones the c_set holder so the copy does not share it with the source, then drops listener,
// fetch group, session and cached key.
@Override
public Object _persistence_post_clone() {
super._persistence_post_clone();
if (this._persistence_c_set_vh != null) {
    this._persistence_c_set_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_c_set_vh.clone();
}
this._persistence_listener = null; 
this._persistence_fetchGroup = null;
this._persistence_session = null;
this._persistence_primaryKey = null;
return this;
}

@Override
public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
return new PluGroup(obj);
}

// Generic read by name returning the raw field without fetch checks; c_set may still be null while
// its holder is unresolved. Other names go to BaseUUID.
@Override
public Object _persistence_get(String fieldName) {
if (fieldName == "grp") {
return this.grp;
}
if (fieldName == "c_set") {
return this.c_set;
}
if (fieldName == "c_name") {
return this.c_name;
}
if (fieldName == "c_ordering") {
return this.c_ordering;
}
return super._persistence_get(fieldName);
}

// Generic write by name that skips change events and the holder; a null value for grp or
// c_ordering throws NullPointerException when unboxed.
@Override
public void _persistence_set(String fieldName, Object value) {
if (fieldName == "grp") {
this.grp = (java.lang.Integer) value;
return;
}
if (fieldName == "c_set") {
this.c_set = (PluGroupSet) value;
return;
}
if (fieldName == "c_name") {
this.c_name = (java.lang.String) value;
return;
}
if (fieldName == "c_ordering") {
this.c_ordering = (java.lang.Integer) value;
return;
}
super._persistence_set(fieldName, value);
}

public int _persistence_get_grp() {
_persistence_checkFetched("grp");
return this.grp;
}

// Boxes old and new ints for the change event, then assigns.
public void _persistence_set_grp(int newGrp) {
_persistence_checkFetchedForSet("grp");
_persistence_propertyChange("grp", new Integer(this.grp), new Integer(newGrp));
this.grp = newGrp;
}

// Creates the holder once, seeded with the current field, and flags it as new so
// _persistence_get_c_set_vh reconciles it.
protected void _persistence_initialize_c_set_vh() {
if (this._persistence_c_set_vh == null) {
    this._persistence_c_set_vh = new org.eclipse.persistence.indirection.ValueHolder(this.c_set);
    this._persistence_c_set_vh.setIsNewlyWeavedValueHolder(true);
}
}

// When the holder is coordinated or newly created, any difference between the getter's value and
// the holder's is written back through the setter before returning.
public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_c_set_vh() {
_persistence_initialize_c_set_vh();
if (this._persistence_c_set_vh.isCoordinatedWithProperty() || this._persistence_c_set_vh.isNewlyWeavedValueHolder()) {
    PluGroupSet newC_set = this._persistence_get_c_set();
    if(newC_set != this._persistence_c_set_vh.getValue()) {
        this._persistence_set_c_set(newC_set);
    }
}
return this._persistence_c_set_vh;
}

// An instantiated holder pushes its set through the setter, firing a change event if it differs.
public void _persistence_set_c_set_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
this._persistence_c_set_vh = valueHolder;
if (valueHolder.isInstantiated()) {
    PluGroupSet newC_set = this._persistence_get_c_set();
    Object orginalC_set = valueHolder.getValue();
    if (newC_set != orginalC_set) {
        this._persistence_set_c_set((PluGroupSet)orginalC_set);
    }
}  else {
    // An unresolved holder clears the field so the next read goes through the holder.
    this.c_set = null;
}
}

// Overwrites the field from the holder on each read, which may resolve a lazy reference.
public PluGroupSet _persistence_get_c_set() {
_persistence_checkFetched("c_set");
_persistence_initialize_c_set_vh();
this.c_set = (PluGroupSet) this._persistence_c_set_vh.getValue();
return this.c_set;
}

public void _persistence_set_c_set(PluGroupSet newC_set) {
_persistence_checkFetchedForSet("c_set");
_persistence_initialize_c_set_vh();
// Reads the old value from the holder so the change event reports it rather than a stale field.
this.c_set = (PluGroupSet) this._persistence_c_set_vh.getValue();
_persistence_propertyChange("c_set", this.c_set, newC_set);
this.c_set = newC_set;
this._persistence_c_set_vh.setValue(newC_set);
}

public String _persistence_get_c_name() {
_persistence_checkFetched("c_name");
return this.c_name;
}

public void _persistence_set_c_name(String newC_name) {
_persistence_checkFetchedForSet("c_name");
_persistence_propertyChange("c_name", this.c_name, newC_name);
this.c_name = newC_name;
}

public int _persistence_get_c_ordering() {
_persistence_checkFetched("c_ordering");
return this.c_ordering;
}

public void _persistence_set_c_ordering(int newC_ordering) {
_persistence_checkFetchedForSet("c_ordering");
_persistence_propertyChange("c_ordering", new Integer(this.c_ordering), new Integer(newC_ordering));
this.c_ordering = newC_ordering;
}

	static final long serialVersionUID = -1927578702315529903L;

	/**
	 * Reference to his {@link PluGroupSet}. 
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "C_SET_ID")
	private PluGroupSet c_set;	
	// Nullable name; the column carries the PLU_GROUPI1 index.
	@Column(name = "C_NAME")
	private String c_name;
	@Column(name = "C_ORDERING")
	private int c_ordering;
	// Primitive, so it defaults to 0.
	@Column(name = "GRP")
	private int grp;

	// Starts with no set, a null name and zero ordering and grp.
	public PluGroup(){
		super();
	}
}
