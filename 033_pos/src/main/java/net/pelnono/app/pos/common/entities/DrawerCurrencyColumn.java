/*
 * Persists a column record with an ordering number, a title, a description, and lazily loaded
 * links to a DrawerCurrencyColumns head and to a store. Public accessors reject a disposed object,
 * then route through the _persistence_ accessors, which check fetch groups and report property
 * changes. For the two many-to-one links these accessors also keep each field in step with an
 * EclipseLink value holder. The sethead and store setters keep both sides linked: they remove this
 * column from the old owner's collection and add it to the new one's through the owner's internal
 * methods.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * No unique constraint is declared, so several columns may share the same head, store and
 * ordering.
 */
@Entity
@Table(name="DRAWER_CURRENCY_COLUMN")
public class DrawerCurrencyColumn extends BaseUUID implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking {	

	/**
	 * Stored as a primitive int, so a new column reads 0 until an ordering is set.
	 */
	@Column(name="ORDERING")
	private int ordering;
	
	@Column(name="TITLE")
	private String title;
	
	@Column(name="DESCRIPTION")
	private String description;
	
	/**
	 * Both links are lazy; their fields are kept in step with value holders by the accessors
	 * below.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SETHEAD_ID")
	private DrawerCurrencyColumns sethead;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="STORE_ID")
	private Mstore store;
	

	/**
	 * Used by every public accessor so any call after dispose throws a RuntimeException.
	 */
	private void checkDisposed() {
		if(isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}
	
	@Override
	@Dispose
	public void dispose(){
		// A repeated dispose does nothing; this column owns no children, so it disposes only the
		// base object and stays in its sethead and store collections.
		if(isDisposed())  return;
		super.dispose();
	}
	
	/**
	 * Returns the ordering.
	 * 
	 * @return int
	 */
	 
	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}
	
	/**
	 * Sets the ordering.
	 * @param int ordering
	 */
	public void setOrdering(int ordering) {
		checkDisposed();
		_persistence_set_ordering(ordering);
	}
	
	/**
	 * Returns the title.
	 * 
	 * @return String
	 */
	 
	public String getTitle() {
		checkDisposed();
		return _persistence_get_title();
	}
	
	/**
	 * Sets the title.
	 * @param String title
	 */
	public void setTitle(String title) {
		checkDisposed();
		_persistence_set_title(title);
	}
	
	/**
	 * Returns the description.
	 * 
	 * @return String
	 */
	 
	public String getDescription() {
		checkDisposed();
		return _persistence_get_description();
	}
	
	/**
	 * Sets the description.
	 * @param String description
	 */
	public void setDescription(String description) {
		checkDisposed();
		_persistence_set_description(description);
	}
	
	/**
	 * Returns the sethead.
	 * 
	 * @return DrawerCurrencyColumns
	 */
	 
	public DrawerCurrencyColumns getSethead() {
		checkDisposed();
		return _persistence_get_sethead();
	}
	
	/**
	 * Sets the sethead.
	 * @param DrawerCurrencyColumns sethead
	 */
	public void setSethead(DrawerCurrencyColumns sethead) {
		checkDisposed();
		// Detaches from the old head's columns before switching, so moving from head A to head B
		// leaves it only in B; passing the current head removes and re-adds it, and null just
		// detaches.
		if(_persistence_get_sethead() != null) {
			_persistence_get_sethead().internalRemoveFromColumns(this); // removeFrom if sethead is not null!
		}
		internalSetSethead(sethead);
		if(_persistence_get_sethead() != null) {
			_persistence_get_sethead().internalAddToColumns(this); // addTo if sethead is not null!
		}
	}
	
	/**
	 * Internal sets the given sethead without cycle check.
	 * @param DrawerCurrencyColumns sethead
	 */
	public void internalSetSethead(DrawerCurrencyColumns sethead) {
		// Sets only this side, with no disposed check and no change to the head's columns
		// collection.
		_persistence_set_sethead(sethead);
	}
	
	/**
	 * Returns the store.
	 * 
	 * @return Mstore
	 */
	 
	public Mstore getStore() {
		checkDisposed();
		return _persistence_get_store();
	}
	
	/**
	 * Sets the store.
	 * @param Mstore store
	 */
	public void setStore(Mstore store) {
		checkDisposed();
		// Uses the store's closeColumns collection, removing from the old store before adding to
		// the new one, the same way as setSethead.
		if(_persistence_get_store() != null) {
			_persistence_get_store().internalRemoveFromCloseColumns(this); // removeFrom if store is not null!
		}
		internalSetStore(store);
		if(_persistence_get_store() != null) {
			_persistence_get_store().internalAddToCloseColumns(this); // addTo if store is not null!
		}
	}
	
	/**
	 * Internal sets the given store without cycle check.
	 * @param Mstore store
	 */
	public void internalSetStore(Mstore store) {
		// Sets only this side, with no disposed check and no change to the store's closeColumns
		// collection.
		_persistence_set_store(store);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	static final long serialVersionUID = 5076041796656671510L;

	public DrawerCurrencyColumn() {
		super();
	}
	// weaved method
	@Override
	public Object _persistence_post_clone() {
		// Clones both value holders so the copy shares neither with the source, then clears
		// listener, fetch group, session and primary key so the copy is not tied to the source's
		// tracking.
		super._persistence_post_clone();
		if (_persistence_sethead_vh != null) {
			_persistence_sethead_vh = (WeavedAttributeValueHolderInterface) _persistence_sethead_vh.clone();
		}
		if (_persistence_store_vh != null) {
			_persistence_store_vh = (WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	// weaved method
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new DrawerCurrencyColumn(parent);
	}
	
	// weaved method
	public DrawerCurrencyColumn(PersistenceObject parent) {
		super(parent);
	}

	// weaved method
	@Override
	public Object _persistence_get(String attribute) {
		// Reads raw fields by name with no fetch check or holder sync; ordering is returned boxed
		// as an Integer, and unmatched names go to the superclass.
		if (attribute=="ordering") {
			return this.ordering;
		}
		if (attribute=="description") {
			return this.description;
		}
		if (attribute=="sethead") {
			return this.sethead;
		}
if (attribute=="store") {
			return this.store;
		}
		if (attribute=="title") {
			return this.title;
		}
		return super._persistence_get(attribute);
	}
	
	// weaved method
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute=="ordering") {
			// Unboxes the value, so a null ordering throws NullPointerException; writes skip
			// change notification.
			this.ordering=(Integer)value;
			return;
		}
		if (attribute=="description") {
			this.description=(String)value;
			return;
		}
		if (attribute=="sethead") {
			this.sethead=(DrawerCurrencyColumns)value;
			return;
		}
if (attribute=="store") {
			this.store=(Mstore)value;
			return;
		}
		if (attribute=="title") {
			this.title=(String)value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	// weaved method
	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return  this.ordering;
	}

	// weaved method
	public void _persistence_set_ordering(int value) {
		_persistence_checkFetchedForSet("ordering");
		// The int values are boxed because the change event carries objects.
		_persistence_propertyChange("ordering",new Integer(this.ordering),new Integer(value));
		this.ordering = value;
	}
	
	// weaved method
	public String _persistence_get_description() {
		_persistence_checkFetched("description");
		return  this.description;
	}

	// weaved method
	public void _persistence_set_description(String value) {
		_persistence_checkFetchedForSet("description");
		_persistence_propertyChange("description",this.description,value);
		this.description = value;
	}
	
	protected void _persistence_initialize_sethead_vh() {
		if (_persistence_sethead_vh == null) {
			// Wraps the current sethead field in a new holder marked newly created, so the holder
			// starts out equal to the field.
			_persistence_sethead_vh = new ValueHolder(sethead);
			_persistence_sethead_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	// weaved method
	public WeavedAttributeValueHolderInterface _persistence_get_sethead_vh() {
		_persistence_initialize_sethead_vh();
		// For a coordinated or newly created holder, reads the head and writes it back through the
		// setter when it differs from the holder's value, then returns the holder.
		if (_persistence_sethead_vh.isCoordinatedWithProperty() || _persistence_sethead_vh.isNewlyWeavedValueHolder()) {
			DrawerCurrencyColumns valueFromObject = _persistence_get_sethead();
			   if (valueFromObject != _persistence_sethead_vh.getValue()) {
				   _persistence_set_sethead(valueFromObject);
			   }
		}
		return _persistence_sethead_vh;
	}
	
	// weaved method
	public void _persistence_set_sethead_vh(WeavedAttributeValueHolderInterface valueHolder) {
		// If the incoming holder is instantiated, its head replaces the field through the setter,
		// so a change is reported; if it is not, the field is cleared and the head is left for the
		// holder to supply on the next read.
		_persistence_sethead_vh = valueHolder;
		   if (valueHolder.isInstantiated()) {
			   DrawerCurrencyColumns valueFromObject = _persistence_get_sethead();
			   DrawerCurrencyColumns valueFromValueHolder = (DrawerCurrencyColumns)_persistence_sethead_vh.getValue();
			   if (valueFromObject != valueFromValueHolder ) {
				   _persistence_set_sethead(valueFromValueHolder);
			   }
		   } else {
    		    sethead = null;
		     }
	   }
	
	// weaved method
	public DrawerCurrencyColumns _persistence_get_sethead() {
		_persistence_checkFetched("sethead");
		_persistence_initialize_sethead_vh();
		// The field is overwritten from the holder on every read, so the holder is the authority.
		sethead = (DrawerCurrencyColumns)_persistence_sethead_vh.getValue();
		return  this.sethead;
	}

	// weaved method
	public void _persistence_set_sethead(DrawerCurrencyColumns value) {
		_persistence_checkFetchedForSet("sethead");
		_persistence_initialize_sethead_vh();
		// Loads the holder's value first so the change event reports the holder's previous head,
		// not a stale field; the new head then goes to both field and holder.
		this.sethead = (DrawerCurrencyColumns)_persistence_sethead_vh.getValue();
		_persistence_propertyChange("sethead",this.sethead,value);
		this.sethead = value;
		_persistence_sethead_vh.setValue(value);
	}
	
	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			_persistence_store_vh = new ValueHolder(store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	// weaved method
	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		// Same steps as the sethead holder accessor, applied to the store link.
		_persistence_initialize_store_vh();
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			Mstore valueFromObject = _persistence_get_store();
			   if (valueFromObject != _persistence_store_vh.getValue()) {
				   _persistence_set_store(valueFromObject);
			   }
		}
		return _persistence_store_vh;
	}
	
	// weaved method
	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface valueHolder) {
		// An instantiated holder's store replaces the field via the setter; otherwise the field is
		// cleared.
		_persistence_store_vh = valueHolder;
		   if (valueHolder.isInstantiated()) {
			   Mstore valueFromObject = _persistence_get_store();
			   Mstore valueFromValueHolder = (Mstore)_persistence_store_vh.getValue();
			   if (valueFromObject != valueFromValueHolder ) {
				   _persistence_set_store(valueFromValueHolder);
			   }
		   } else {
    		    store = null;
		     }
	   }
	
	// weaved method
	public Mstore _persistence_get_store() {
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		// The store field is refreshed from the holder on every read.
		store = (Mstore)_persistence_store_vh.getValue();
		return  this.store;
	}

	// weaved method
	public void _persistence_set_store(Mstore value) {
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		// The old value comes from the holder so the change event is accurate; the new store then
		// goes to both field and holder.
		this.store = (Mstore)_persistence_store_vh.getValue();
		_persistence_propertyChange("store",this.store,value);
		this.store = value;
		_persistence_store_vh.setValue(value);
	}
	
	// weaved method
	public String _persistence_get_title() {
		// Plain attribute with no value holder: only the fetch check runs before the field is
		// returned.
		_persistence_checkFetched("title");
		return  this.title;
	}

	// weaved method
	public void _persistence_set_title(String value) {
		_persistence_checkFetchedForSet("title");
		// The old and new titles are reported before the assignment so change tracking records the
		// edit.
		_persistence_propertyChange("title",this.title,value);
		this.title = value;
	}
	
	// weaved transient field
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_sethead_vh;
	
	// weaved transient field
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;
	

	
}
