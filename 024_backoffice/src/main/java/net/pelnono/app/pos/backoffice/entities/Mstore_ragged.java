/*
 * Maps one row of the MSTORE_RAGGED table to a JPA entity holding a store's type, name, number,
 * address, contact data, opening and remodel dates, floor areas and service flags. Each public
 * getter and setter first calls checkDisposed, then delegates to a matching _persistence_get_ or
 * _persistence_set_ method. Those methods pass the attribute name to the inherited
 * _persistence_checkFetched or _persistence_checkFetchedForSet. Setters also report the old and
 * new value through _persistence_propertyChange before writing the field. The generic
 * _persistence_get and _persistence_set resolve an attribute by its name and fall back to BaseID
 * for names not declared here, while _persistence_new and _persistence_post_clone let EclipseLink
 * create and copy instances.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The entity extends BaseID, which supplies isDisposed, dispose, preRemove and the _persistence_
 * fields cleared in _persistence_post_clone. The four EclipseLink weaving interfaces are met by
 * the _persistence_ methods below together with inherited ones.
 */
@Entity
@Table(name="MSTORE_RAGGED")
public class Mstore_ragged extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	@Column(name="STORE_TYPE")
	private String store_type;
	@DomainKey
	@Column(name="STORE_NAME")
	private String store_name;
	/**
	 * As a primitive, store_number is 0 on a new instance, never null. _persistence_set casts its
	 * value to Integer, so a null value there fails when it is unboxed.
	 */
	@Column(name="STORE_NUMBER")
	private int store_number;
	@Column(name="STORE_STREET_ADDRESS")
	private String store_street_address;
	@Column(name="STORE_CITY")
	private String store_city;
	@Column(name="STORE_STATE")
	private String store_state;
	@Column(name="STORE_POSTAL_CODE")
	private String store_postal_code;
	@Column(name="STORE_COUNTRY")
	private String store_country;
	
	@Column(name="STORE_MANAGER")
	private String store_manager;
	@Column(name="STORE_PHONE")
	private String store_phone;
	@Column(name="STORE_FAX")
	private String store_fax;
	/**
	 * TemporalType.DATE maps this field to an SQL DATE column, so only the calendar day is stored
	 * and any time of day on the Date is not kept.
	 */
	@Column(name="FIRST_OPENED_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date first_opened_date;
	@Column(name="LAST_REMODEL_DATE")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date last_remodel_date;
	/**
	 * The area fields are primitive doubles that start at 0.0. _persistence_set expects a Double
	 * for each of them.
	 */
	@Column(name="STORE_SQFT")
	private double store_sqft;
	@Column(name="GROCERY_SQFT")
	private double grocery_sqft;
	@Column(name="FROZEN_SQFT")
	private double frozen_sqft;
	@Column(name="MEAT_SQFT")
	private double meat_sqft;
	/**
	 * The flag fields are primitive booleans that start as false. _persistence_set expects a
	 * Boolean for each one, and a null fails on unboxing.
	 */
	@Column(name="COFFEE_BAR")
	private boolean coffee_bar;
	@Column(name="VIDEO_STORE")
	private boolean video_store;
	@Column(name="SALAD_BAR")
	private boolean salad_bar;
	@Column(name="PREPARED_FOOD")
	private boolean prepared_food;
	@Column(name="FLORIST")
	private boolean florist;
	
	/**
	 * This is the serialization version for the class; changing it makes previously serialized
	 * instances unreadable.
	 */
	static final long serialVersionUID = -537163018869826925L;

	/**
	 * The no-argument constructor lets JPA instantiate the entity. It leaves every field at its
	 * Java default.
	 */
	public Mstore_ragged() {

	}
	
	/**
	 * This guard is called at the start of every public accessor, so any get or set after dispose
	 * throws a RuntimeException whose message includes this object's toString.
	 */
	private void checkDisposed() {
		if(this.isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		// The early return makes a second dispose call a no-op here, so super.dispose runs at most
		// once through this path.
		if(this.isDisposed()) {
			return;
		}
		// if composite parts shall be disposed, please call their dispose
		// methods here

		super.dispose();
	}

	/**
	 * The getter reads through _persistence_get_store_type rather than the field, so the fetch
	 * check runs before the value is returned. Every other public getter below follows the same
	 * two steps.
	 */
	public String getStore_type() {
		checkDisposed();
		return _persistence_get_store_type();
	}

	/**
	 * The setter writes through _persistence_set_store_type, so the fetch check and the change
	 * notification run. Assigning the field directly would skip both.
	 */
	public void setStore_type(String store_type) {
		checkDisposed();
		_persistence_set_store_type(store_type);
	}

	public String getStore_name() {
		checkDisposed();
		return _persistence_get_store_name();
	}

	public void setStore_name(String store_name) {
		checkDisposed();
		_persistence_set_store_name(store_name);
	}

	public int getStore_number() {
		checkDisposed();
		return _persistence_get_store_number();
	}

	/**
	 * For example, setStore_number(7) on a store holding 5 passes checkDisposed, then reports 5 to
	 * 7 as a change, and only then stores 7.
	 */
	public void setStore_number(int store_number) {
		checkDisposed();
		_persistence_set_store_number(store_number);
	}

	public String getStore_street_address() {
		checkDisposed();
		return _persistence_get_store_street_address();
	}

	public void setStore_street_address(String store_street_address) {
		checkDisposed();
		_persistence_set_store_street_address(store_street_address);
	}

	public String getStore_city() {
		checkDisposed();
		return _persistence_get_store_city();
	}

	public void setStore_city(String store_city) {
		checkDisposed();
		_persistence_set_store_city(store_city);
	}

	public String getStore_state() {
		checkDisposed();
		return _persistence_get_store_state();
	}

	public void setStore_state(String store_state) {
		checkDisposed();
		_persistence_set_store_state(store_state);
	}

	public String getStore_postal_code() {
		checkDisposed();
		return _persistence_get_store_postal_code();
	}

	public void setStore_postal_code(String store_postal_code) {
		checkDisposed();
		_persistence_set_store_postal_code(store_postal_code);
	}

	public String getStore_country() {
		checkDisposed();
		return _persistence_get_store_country();
	}

	public void setStore_country(String store_country) {
		checkDisposed();
		_persistence_set_store_country(store_country);
	}

	public String getStore_manager() {
		checkDisposed();
		return _persistence_get_store_manager();
	}

	public void setStore_manager(String store_manager) {
		checkDisposed();
		_persistence_set_store_manager(store_manager);
	}

	public String getStore_phone() {
		checkDisposed();
		return _persistence_get_store_phone();
	}

	public void setStore_phone(String store_phone) {
		checkDisposed();
		_persistence_set_store_phone(store_phone);
	}

	public String getStore_fax() {
		checkDisposed();
		return _persistence_get_store_fax();
	}

	public void setStore_fax(String store_fax) {
		checkDisposed();
		_persistence_set_store_fax(store_fax);
	}

	/**
	 * The Date getters and setters use java.util.Date, the same type as the fields, and keep only
	 * day precision once persisted because of the DATE mapping.
	 */
	public java.util.Date getFirst_opened_date() {
		checkDisposed();
		return _persistence_get_first_opened_date();
	}

	public void setFirst_opened_date(java.util.Date first_opened_date) {
		checkDisposed();
		_persistence_set_first_opened_date(first_opened_date);
	}

	public java.util.Date getLast_remodel_date() {
		checkDisposed();
		return _persistence_get_last_remodel_date();
	}

	public void setLast_remodel_date(java.util.Date last_remodel_date) {
		checkDisposed();
		_persistence_set_last_remodel_date(last_remodel_date);
	}

	public double getStore_sqft() {
		checkDisposed();
		return _persistence_get_store_sqft();
	}

	public void setStore_sqft(double store_sqft) {
		checkDisposed();
		_persistence_set_store_sqft(store_sqft);
	}

	public double getGrocery_sqft() {
		checkDisposed();
		return _persistence_get_grocery_sqft();
	}

	public void setGrocery_sqft(double grocery_sqft) {
		checkDisposed();
		_persistence_set_grocery_sqft(grocery_sqft);
	}

	public double getFrozen_sqft() {
		checkDisposed();
		return _persistence_get_frozen_sqft();
	}

	public void setFrozen_sqft(double frozen_sqft) {
		checkDisposed();
		_persistence_set_frozen_sqft(frozen_sqft);
	}

	public double getMeat_sqft() {
		checkDisposed();
		return _persistence_get_meat_sqft();
	}

	public void setMeat_sqft(double meat_sqft) {
		checkDisposed();
		_persistence_set_meat_sqft(meat_sqft);
	}

	/**
	 * The boolean accessors use the get prefix, not is, so code that looks for isCoffee_bar-style
	 * names will not find them.
	 */
	public boolean getCoffee_bar() {
		checkDisposed();
		return _persistence_get_coffee_bar();
	}

	public void setCoffee_bar(boolean coffee_bar) {
		checkDisposed();
		_persistence_set_coffee_bar(coffee_bar);
	}

	public boolean getVideo_store() {
		checkDisposed();
		return _persistence_get_video_store();
	}

	public void setVideo_store(boolean video_store) {
		checkDisposed();
		_persistence_set_video_store(video_store);
	}

	public boolean getSalad_bar() {
		checkDisposed();
		return _persistence_get_salad_bar();
	}

	public void setSalad_bar(boolean salad_bar) {
		checkDisposed();
		_persistence_set_salad_bar(salad_bar);
	}

	public boolean getPrepared_food() {
		checkDisposed();
		return _persistence_get_prepared_food();
	}

	public void setPrepared_food(boolean prepared_food) {
		checkDisposed();
		_persistence_set_prepared_food(prepared_food);
	}

	public boolean getFlorist() {
		checkDisposed();
		return _persistence_get_florist();
	}

	public void setFlorist(boolean florist) {
		checkDisposed();
		_persistence_set_florist(florist);
	}

	/**
	 * JPA calls this callback before the entity is removed. The override is empty, so removal runs
	 * no extra work from this class.
	 */
	@PreRemove
	@Override
	protected void preRemove() {
	}
	/**
	 * After the inherited post-clone step, the copy drops the listener, fetch group, session and
	 * primary key references. Without this, the copy would keep the source's values for these four
	 * fields, and the method returns the same clone.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	/**
	 * This is the factory the persistence layer uses to get a fresh instance. It routes through
	 * the PersistenceObject constructor rather than the public no-argument one.
	 */
	public Object _persistence_new(PersistenceObject newPersistenceObject){
		return new Mstore_ragged(newPersistenceObject);
	}
	/**
	 * This constructor only forwards the given PersistenceObject to BaseID and sets no fields of
	 * its own.
	 */
	public Mstore_ragged(PersistenceObject newPersistenceObject) {
		super(newPersistenceObject);
	}
	/**
	 * The method returns the raw field for a known attribute name and does not call
	 * _persistence_checkFetched. Names are compared with ==, that is by reference, so it relies on
	 * callers passing the same interned constants as the literals here.
	 */
	public Object _persistence_get(String attributeName){
		if (attributeName == "store_state")return store_state;
		 if (attributeName == "store_fax")return store_fax;
		 if (attributeName == "first_opened_date")return first_opened_date;
		 // Primitive fields come back boxed. For example, a frozen_sqft of 120.5 is returned as a
		 // Double, and a prepared_food flag is returned as a Boolean.
		 if (attributeName == "frozen_sqft")return frozen_sqft;
		 if (attributeName == "store_city")return store_city;
		 if (attributeName == "prepared_food")return prepared_food;
		 if (attributeName == "last_remodel_date")return last_remodel_date;
		 if (attributeName == "store_country")return store_country;
		 if (attributeName == "store_postal_code")return store_postal_code;
		 if (attributeName == "store_type")return store_type;
		 if (attributeName == "video_store")return video_store;
		 if (attributeName == "salad_bar")return salad_bar;
		 if (attributeName == "store_phone")return store_phone;
		 if (attributeName == "store_street_address")return store_street_address;
		 if (attributeName == "grocery_sqft")return grocery_sqft;
		 if (attributeName == "store_number")return store_number;
		 if (attributeName == "store_name")return store_name;
		 if (attributeName == "store_sqft")return store_sqft;
		 if (attributeName == "meat_sqft")return meat_sqft;
		 if (attributeName == "florist")return florist;
		 if (attributeName == "coffee_bar")return coffee_bar;
		 if (attributeName == "store_manager")return store_manager;
		// Any name not matched above, including attributes declared in BaseID, is resolved by the
		// superclass.
		return super._persistence_get(attributeName);
	}
	/**
	 * The method writes the field directly by name, with no fetch check and no
	 * _persistence_propertyChange. Each branch returns right after its assignment, so at most one
	 * field changes per call.
	 */
	public void _persistence_set(String attributeName, Object attributeValue){
		if (attributeName == "store_state"){
			this.store_state = (String)attributeValue;
			return;
		}
		if (attributeName == "store_fax"){
			this.store_fax = (String)attributeValue;
			return;
		}
		if (attributeName == "first_opened_date"){
			this.first_opened_date = (Date)attributeValue;
			return;
		}
		// The cast unboxes the value. A value of another type, such as an Integer, throws
		// ClassCastException, and a null throws NullPointerException.
		if (attributeName == "frozen_sqft"){
			this.frozen_sqft = (Double)attributeValue;
			return;
		}
		if (attributeName == "store_city"){
			this.store_city = (String)attributeValue;
			return;
		}
		if (attributeName == "prepared_food"){
			this.prepared_food = (Boolean)attributeValue;
			return;
		}
		if (attributeName == "last_remodel_date"){
			this.last_remodel_date = (Date)attributeValue;
			return;
		}
		if (attributeName == "store_country"){
			this.store_country = (String)attributeValue;
			return;
		}
		if (attributeName == "store_postal_code"){
			this.store_postal_code = (String)attributeValue;
			return;
		}
		if (attributeName == "store_type"){
			this.store_type = (String)attributeValue;
			return;
		}
		if (attributeName == "video_store"){
			this.video_store = (Boolean)attributeValue;
			return;
		}
		if (attributeName == "salad_bar"){
			this.salad_bar = (Boolean)attributeValue;
			return;
		}
		if (attributeName == "store_phone"){
			this.store_phone = (String)attributeValue;
			return;
		}
		if (attributeName == "store_street_address"){
			this.store_street_address = (String)attributeValue;
			return;
		}
		if (attributeName == "grocery_sqft"){
			this.grocery_sqft = (Double)attributeValue;
			return;
		}
		// store_number needs an Integer. For example, a Long 5 would fail the cast even though the
		// number fits.
		if (attributeName == "store_number"){
			this.store_number = (Integer)attributeValue;
			return;
		}
		if (attributeName == "store_name"){
			this.store_name = (String)attributeValue;
			return;
		}
		if (attributeName == "store_sqft"){
			this.store_sqft = (Double)attributeValue;
			return;
		}
		if (attributeName == "meat_sqft"){
			this.meat_sqft = (Double)attributeValue;
			return;
		}
		if (attributeName == "florist"){
			this.florist = (Boolean)attributeValue;
			return;
		}
		if (attributeName == "coffee_bar"){
			this.coffee_bar = (Boolean)attributeValue;
			return;
		}
		if (attributeName == "store_manager"){
			this.store_manager = (String)attributeValue;
			return;
		}
		// Names not declared in this class are handed to BaseID, which owns the inherited
		// attributes.
		super._persistence_set(attributeName,attributeValue);
	}

    	/**
    	 * The typed getter pairs a fetch check on "store_state" with a plain field read. The
    	 * public getStore_state adds only the disposal guard on top.
    	 */
    	public String _persistence_get_store_state() {
		_persistence_checkFetched("store_state");
		return store_state;
	}
    /**
     * The order is fixed: the fetch check first, then _persistence_propertyChange with
     * this.store_state still holding the old value, then the assignment. Assigning first would
     * report the new value as both old and new.
     */
    public void _persistence_set_store_state(String store_state) {
        _persistence_checkFetchedForSet("store_state");
    	_persistence_propertyChange("store_state", this.store_state, store_state);
		this.store_state = store_state;
    }
    	public String _persistence_get_store_fax() {
		_persistence_checkFetched("store_fax");
		return store_fax;
	}
    public void _persistence_set_store_fax(String store_fax) {
        _persistence_checkFetchedForSet("store_fax");
    	_persistence_propertyChange("store_fax", this.store_fax, store_fax);
		this.store_fax = store_fax;
    }
    	public Date _persistence_get_first_opened_date() {
		_persistence_checkFetched("first_opened_date");
		return first_opened_date;
	}
    public void _persistence_set_first_opened_date(Date first_opened_date) {
        _persistence_checkFetchedForSet("first_opened_date");
    	_persistence_propertyChange("first_opened_date", this.first_opened_date, first_opened_date);
		this.first_opened_date = first_opened_date;
    }
    	public double _persistence_get_frozen_sqft() {
		_persistence_checkFetched("frozen_sqft");
		return frozen_sqft;
	}
    public void _persistence_set_frozen_sqft(double frozen_sqft) {
        _persistence_checkFetchedForSet("frozen_sqft");
    	// Both primitive values are boxed, because _persistence_propertyChange receives objects.
    	// For example, going from 0.0 to 80.0 reports Double 0.0 and Double 80.0.
    	_persistence_propertyChange("frozen_sqft", new Double(this.frozen_sqft), new Double(frozen_sqft));
		this.frozen_sqft = frozen_sqft;
    }
    	public String _persistence_get_store_city() {
		_persistence_checkFetched("store_city");
		return store_city;
	}
    public void _persistence_set_store_city(String store_city) {
        _persistence_checkFetchedForSet("store_city");
    	_persistence_propertyChange("store_city", this.store_city, store_city);
		this.store_city = store_city;
    }
    	public boolean _persistence_get_prepared_food() {
		_persistence_checkFetched("prepared_food");
		return prepared_food;
	}
    public void _persistence_set_prepared_food(boolean prepared_food) {
        _persistence_checkFetchedForSet("prepared_food");
    	_persistence_propertyChange("prepared_food", new Boolean(this.prepared_food), new Boolean(prepared_food));
		this.prepared_food = prepared_food;
    }
    	public Date _persistence_get_last_remodel_date() {
		_persistence_checkFetched("last_remodel_date");
		return last_remodel_date;
	}
    public void _persistence_set_last_remodel_date(Date last_remodel_date) {
        _persistence_checkFetchedForSet("last_remodel_date");
    	_persistence_propertyChange("last_remodel_date", this.last_remodel_date, last_remodel_date);
		this.last_remodel_date = last_remodel_date;
    }
    	public String _persistence_get_store_country() {
		_persistence_checkFetched("store_country");
		return store_country;
	}
    public void _persistence_set_store_country(String store_country) {
        _persistence_checkFetchedForSet("store_country");
    	_persistence_propertyChange("store_country", this.store_country, store_country);
		this.store_country = store_country;
    }
    	public String _persistence_get_store_postal_code() {
		_persistence_checkFetched("store_postal_code");
		return store_postal_code;
	}
    public void _persistence_set_store_postal_code(String store_postal_code) {
        _persistence_checkFetchedForSet("store_postal_code");
    	_persistence_propertyChange("store_postal_code", this.store_postal_code, store_postal_code);
		this.store_postal_code = store_postal_code;
    }
    	public String _persistence_get_store_type() {
		_persistence_checkFetched("store_type");
		return store_type;
	}
    public void _persistence_set_store_type(String store_type) {
        _persistence_checkFetchedForSet("store_type");
    	_persistence_propertyChange("store_type", this.store_type, store_type);
		this.store_type = store_type;
    }
    	public boolean _persistence_get_video_store() {
		_persistence_checkFetched("video_store");
		return video_store;
	}
    public void _persistence_set_video_store(boolean video_store) {
        _persistence_checkFetchedForSet("video_store");
    	_persistence_propertyChange("video_store", new Boolean(this.video_store), new Boolean(video_store));
		this.video_store = video_store;
    }
    	public boolean _persistence_get_salad_bar() {
		_persistence_checkFetched("salad_bar");
		return salad_bar;
	}
    public void _persistence_set_salad_bar(boolean salad_bar) {
        _persistence_checkFetchedForSet("salad_bar");
    	_persistence_propertyChange("salad_bar", new Boolean(this.salad_bar), new Boolean(salad_bar));
		this.salad_bar = salad_bar;
    }
    	public String _persistence_get_store_phone() {
		_persistence_checkFetched("store_phone");
		return store_phone;
	}
    public void _persistence_set_store_phone(String store_phone) {
        _persistence_checkFetchedForSet("store_phone");
    	_persistence_propertyChange("store_phone", this.store_phone, store_phone);
		this.store_phone = store_phone;
    }
    	public String _persistence_get_store_street_address() {
		_persistence_checkFetched("store_street_address");
		return store_street_address;
	}
    public void _persistence_set_store_street_address(String store_street_address) {
        _persistence_checkFetchedForSet("store_street_address");
    	_persistence_propertyChange("store_street_address", this.store_street_address, store_street_address);
		this.store_street_address = store_street_address;
    }
    	public double _persistence_get_grocery_sqft() {
		_persistence_checkFetched("grocery_sqft");
		return grocery_sqft;
	}
    public void _persistence_set_grocery_sqft(double grocery_sqft) {
        _persistence_checkFetchedForSet("grocery_sqft");
    	_persistence_propertyChange("grocery_sqft", new Double(this.grocery_sqft), new Double(grocery_sqft));
		this.grocery_sqft = grocery_sqft;
    }
    	public int _persistence_get_store_number() {
		_persistence_checkFetched("store_number");
		return store_number;
	}
    public void _persistence_set_store_number(int store_number) {
        _persistence_checkFetchedForSet("store_number");
    	// For example, replacing 5 with 7 passes Integer 5 as the old value and Integer 7 as the
    	// new value before the field takes 7.
    	_persistence_propertyChange("store_number", new Integer(this.store_number), new Integer(store_number));
		this.store_number = store_number;
    }
    	public String _persistence_get_store_name() {
		_persistence_checkFetched("store_name");
		return store_name;
	}
    public void _persistence_set_store_name(String store_name) {
        _persistence_checkFetchedForSet("store_name");
    	_persistence_propertyChange("store_name", this.store_name, store_name);
		this.store_name = store_name;
    }
    	public double _persistence_get_store_sqft() {
		_persistence_checkFetched("store_sqft");
		return store_sqft;
	}
    public void _persistence_set_store_sqft(double store_sqft) {
        _persistence_checkFetchedForSet("store_sqft");
    	_persistence_propertyChange("store_sqft", new Double(this.store_sqft), new Double(store_sqft));
		this.store_sqft = store_sqft;
    }
    	public double _persistence_get_meat_sqft() {
		_persistence_checkFetched("meat_sqft");
		return meat_sqft;
	}
    public void _persistence_set_meat_sqft(double meat_sqft) {
        _persistence_checkFetchedForSet("meat_sqft");
    	_persistence_propertyChange("meat_sqft", new Double(this.meat_sqft), new Double(meat_sqft));
		this.meat_sqft = meat_sqft;
    }
    	public boolean _persistence_get_florist() {
		_persistence_checkFetched("florist");
		return florist;
	}
    public void _persistence_set_florist(boolean florist) {
        _persistence_checkFetchedForSet("florist");
    	_persistence_propertyChange("florist", new Boolean(this.florist), new Boolean(florist));
		this.florist = florist;
    }
    	public boolean _persistence_get_coffee_bar() {
		_persistence_checkFetched("coffee_bar");
		return coffee_bar;
	}
    public void _persistence_set_coffee_bar(boolean coffee_bar) {
        _persistence_checkFetchedForSet("coffee_bar");
    	_persistence_propertyChange("coffee_bar", new Boolean(this.coffee_bar), new Boolean(coffee_bar));
		this.coffee_bar = coffee_bar;
    }
    	public String _persistence_get_store_manager() {
		_persistence_checkFetched("store_manager");
		return store_manager;
	}
    /**
     * This is the last typed setter and follows the same check, notify and assign order. It is
     * reached from setStore_manager after the disposal guard.
     */
    public void _persistence_set_store_manager(String store_manager) {
        _persistence_checkFetchedForSet("store_manager");
    	_persistence_propertyChange("store_manager", this.store_manager, store_manager);
		this.store_manager = store_manager;
    }
}
