/*
 * Maps one scales device row of CASH_SCALES: its connection data (ip, port, password,
 * configuration, jposEntry), an ordering and a status number, an optional external id, the owning
 * CashRegister and the CashWeightInput rows that point back to it. The public getters and setters
 * first reject a disposed instance through checkDisposed. They then go through the
 * _persistence_get_ and _persistence_set_ accessors, which check the fetch group and report each
 * change before writing the field. setRegister keeps both sides of the register link in step,
 * while the weightinput list is changed by having each CashWeightInput set its scales. The
 * register reference itself lives in a lazily loaded value holder, and the field is refreshed from
 * that holder on each read.
 */
package net.pelnono.app.pos.common.entities;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * NAME carries a unique index, so the database rejects a second scales row with the same name.
 */
@Entity
@Table(name = "CASH_SCALES", indexes = { @Index(name = "CASH_SCALESI1", columnList = "NAME", unique=true) })
public class CashScales extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {


	@DomainKey(rank = 0)
	@Column(name = "NAME")
 	
	private java.lang.String name;

	@Column(name = "IP")
 	
	private java.lang.String ip;

	@Column(name = "PORT")
 	
	private int port;

	@Column(name = "PASSWORD")
 	
	private java.lang.String password;

	@Column(name = "CONFIGURATION")
 	
	private java.lang.String configuration;

	// Owning side of the register link: REGISTER_ID is stored in this table. With LAZY fetch the
	// value is reached through _persistence_register_vh rather than read straight from this field.
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "REGISTER_ID")
 	
	private net.pelnono.app.pos.common.entities.CashRegister register;

	@Column(name = "ORDERING")
 	
	private int ordering;

	@Column(name = "JPOS_ENTRY")
 	
	private java.lang.String jposEntry;

	@Column(name = "STATUS")
 	
	private int status;

	// Inverse side mapped by CashWeightInput.scales, so the foreign key lives on the weight input
	// rows. No cascade is set, so persisting or removing a scales does not persist or remove its
	// weight inputs.
	@JoinColumn(name = "WEIGHTINPUT_ID")
	@OneToMany(mappedBy = "scales")
 	
	private java.util.List<net.pelnono.app.pos.common.entities.CashWeightInput> weightinput;

	@Column(name = "EXTERNAL_ID")
 	
	private java.lang.String externalId;

	static final long serialVersionUID =-2830744566110599456L;

	public CashScales() {
		super();
	}

	// Called first by the public property getters and setters; setWeightinput reaches it only
	// through removeFromWeightinput and addToWeightinput. A disposed instance fails fast with a
	// RuntimeException that names it.
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/** 
	 * Disposes this entity. Calls on an already disposed instance are ignored.
	 */
	@Dispose
	public void dispose() {
		// Makes dispose idempotent: a second call returns before reaching BaseUUID.dispose. The
		// weight inputs are left untouched by disposal.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * returns the name-property
	 * 
 	 */
	public java.lang.String getName() {
		checkDisposed();
		return _persistence_get_name();
	}
	
	/**
	 * sets the name-property to the passed value
	 * 
	 */
	public void setName(java.lang.String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}

	/**
	 * returns the ip-property
	 * 
 	 */
	public java.lang.String getIp() {
		checkDisposed();
		return _persistence_get_ip();
	}
	
	/**
	 * sets the ip-property to the passed value
	 * 
	 */
	public void setIp(java.lang.String ip) {
		checkDisposed();
		this._persistence_set_ip(ip);
	}

	/**
	 * returns the port-property
	 * 
 	 */
	public int getPort() {
		checkDisposed();
		return _persistence_get_port();
	}
	
	/**
	 * sets the port-property to the passed value
	 * 
	 */
	public void setPort(int port) {
		checkDisposed();
		this._persistence_set_port(port);
	}

	/**
	 * returns the password-property
	 * 
 	 */
	public java.lang.String getPassword() {
		checkDisposed();
		return _persistence_get_password();
	}
	
	/**
	 * sets the password-property to the passed value
	 * 
	 */
	public void setPassword(java.lang.String password) {
		checkDisposed();
		this._persistence_set_password(password);
	}

	/**
	 * returns the configuration-property
	 * 
 	 */
	public java.lang.String getConfiguration() {
		checkDisposed();
		return _persistence_get_configuration();
	}
	
	/**
	 * sets the configuration-property to the passed value
	 * 
	 */
	public void setConfiguration(java.lang.String configuration) {
		checkDisposed();
		this._persistence_set_configuration(configuration);
	}

	/**
	 * returns the register-property
	 * 
 	 */
	public net.pelnono.app.pos.common.entities.CashRegister getRegister() {
		checkDisposed();
		return _persistence_get_register();
	}
	
	/**
	 * sets the register-property to the passed value
	 * 
	 */
	public void setRegister(net.pelnono.app.pos.common.entities.CashRegister register) {
		checkDisposed();
		// Order matters: the old register has to be told to drop this scales before the reference
		// is overwritten, otherwise its scales list would keep a stale entry. Example: moving from
		// register A to B removes this scales from A's list, sets B, then adds it to B's list.
		// Passing null only removes it from A. Passing A again removes it and then re-adds it to
		// A.
		if(this._persistence_get_register()!=null)
			 _persistence_get_register().internalRemoveFromScales(this);
		
		internalSetRegister(register);
		if(this._persistence_get_register()!=null)
			_persistence_get_register().internalAddToScales(this);
	}
	
 	// Sets only this side of the link, with no disposed check and no update of the register's
 	// scales list; setRegister wraps it with that bookkeeping.
 	public void internalSetRegister(net.pelnono.app.pos.common.entities.CashRegister register) {
		this._persistence_set_register(register);
	}

	/**
	 * returns the ordering-property
	 * 
 	 */
	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}
	
	/**
	 * sets the ordering-property to the passed value
	 * 
	 */
	public void setOrdering(int ordering) {
		checkDisposed();
		this._persistence_set_ordering(ordering);
	}

	/**
	 * returns the jposEntry-property
	 * 
 	 */
	public java.lang.String getJposEntry() {
		checkDisposed();
		return _persistence_get_jposEntry();
	}
	
	/**
	 * sets the jposEntry-property to the passed value
	 * 
	 */
	public void setJposEntry(java.lang.String jposEntry) {
		checkDisposed();
		this._persistence_set_jposEntry(jposEntry);
	}

	/**
	 * returns the status-property
	 * 
 	 */
	public int getStatus() {
		checkDisposed();
		return _persistence_get_status();
	}
	
	/**
	 * sets the status-property to the passed value
	 * 
	 */
	public void setStatus(int status) {
		checkDisposed();
		this._persistence_set_status(status);
	}

	/**
	 * returns the unmodifiable weightinput-property
	 * 
	 * @return the unmodifiable weightinput-property
 	 */
	public java.util.List<net.pelnono.app.pos.common.entities.CashWeightInput> getWeightinput() {
		checkDisposed();
		// Callers get a read-only view backed by the live list, so later changes show through, but
		// add and remove throw UnsupportedOperationException. Use addToWeightinput or
		// removeFromWeightinput instead.
		return java.util.Collections.unmodifiableList(internalGetWeightinput());
	}
	
	/**
	 * sets the weightinput-property to the passed value
	 * 
	 */
	public void setWeightinput(java.util.List<net.pelnono.app.pos.common.entities.CashWeightInput> weightinput) {
		// Iterates over a copy because detaching an element may shrink the live list during the
		// loop. All old elements are detached before any new one is attached, so a null argument
		// throws NullPointerException only after the old ones are already gone.
		for (CashWeightInput oldElement : new java.util.ArrayList<CashWeightInput>(internalGetWeightinput())) {
			removeFromWeightinput(oldElement);
		}
		for (CashWeightInput newElement : weightinput) {
			addToWeightinput(newElement);
		}
	}

	
	/**
	 * internal returns the weightinput-property
	 * 
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.CashWeightInput> internalGetWeightinput() {
        // Creates an empty list on first use so callers never see null. Because this goes through
        // the persistence setter, the new list is reported as a change to weightinput.
        if (_persistence_get_weightinput() == null) {
			_persistence_set_weightinput(new java.util.ArrayList<net.pelnono.app.pos.common.entities.CashWeightInput>());
		}
		return this._persistence_get_weightinput();
	}
	
	/**
	 * adds the passed weightinput to the internal list.
	 * 
	 */
	public void addToWeightinput(net.pelnono.app.pos.common.entities.CashWeightInput cashWeightInput) {
		checkDisposed();
		// Delegates to the owning side: the element's setScales records the link, and in this
		// class the list itself only grows through internalAddToWeightinput. A null argument
		// throws NullPointerException.
		cashWeightInput.setScales(this);
	}

	/**
	 * removes the passed weightinput from the internal list
	 * 
	 */
	public void removeFromWeightinput(net.pelnono.app.pos.common.entities.CashWeightInput cashWeightInput) {
		checkDisposed();
		// Detaches the element by clearing its scales reference; removal from this list is
		// likewise left to that call.
		cashWeightInput.setScales(null);
	}

	/**
	 * adds the passed weightinput to the internal list
	 * 
	 */
	public void internalAddToWeightinput(net.pelnono.app.pos.common.entities.CashWeightInput cashWeightInput) {
		// Null is ignored rather than stored. Duplicates are not checked, so adding the same
		// element twice lists it twice.
		if(cashWeightInput==null)
			return;
		internalGetWeightinput().add(cashWeightInput);
	}
	
	/**
	 * removes the passed weightinput from the internal list
	 * 
	 */
	public void internalRemoveFromWeightinput(net.pelnono.app.pos.common.entities.CashWeightInput cashWeightInput) {
		// List.remove drops the first equal entry; an element that is absent leaves the list
		// unchanged.
		this.internalGetWeightinput().remove(cashWeightInput);
	}

	
	/**
	 * returns the externalId-property
	 * 
 	 */
	public java.lang.String getExternalId() {
		checkDisposed();
		return _persistence_get_externalId();
	}
	
	/**
	 * sets the externalId-property to the passed value
	 * 
	 */
	public void setExternalId(java.lang.String externalId) {
		checkDisposed();
		this._persistence_set_externalId(externalId);
	}

    /** 
     * This method is called on removal of an object.
     * All weightinput elements are detached from this instance.
     */
    @PreRemove
    protected void preRemove() {
        // Runs before the entity manager deletes this scales: each weight input is detached by
        // setting its scales to null, iterating over a copy as setWeightinput does. On a disposed
        // instance that still has weight inputs this throws, since removeFromWeightinput checks
        // disposal.
        for (CashWeightInput oldElement : new java.util.ArrayList<CashWeightInput>(internalGetWeightinput())) {
            removeFromWeightinput(oldElement);
        }
    }

	// Holds the lazily loaded register and is the source the register field is refreshed from.
	// Transient and XmlTransient keep it out of both the database mapping and XML binding.
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_register_vh;


	// Adjusts a fresh clone. The register holder is cloned so the copy does not share it with the
	// original, and the listener, fetch group, session and primary key are cleared so the clone
	// starts unattached.
	@Override
	public Object _persistence_post_clone() {
		 super._persistence_post_clone();
		 if(_persistence_register_vh!=null){
				_persistence_register_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_register_vh.clone();
			}
			_persistence_listener = null;
			_persistence_fetchGroup = null;
			_persistence_session = null;
			_persistence_primaryKey = null;
		return this;
		
	}
	// Lets EclipseLink build a new instance from an existing persistence object through the
	// copying constructor below.
	@Override
	public Object _persistence_new(PersistenceObject clone) {
		return new CashScales(clone);
	}

	public CashScales(PersistenceObject clone) {
		super(clone);
	}
	// Reads a field by attribute name, with no fetch check, lazy loading or change event. For
	// register this returns the raw field, which may lag behind the value holder. Names not listed
	// here fall through to BaseUUID.
	@Override
	public Object _persistence_get(String attributeName) {
		if(attributeName=="jposEntry"){
			return this.jposEntry;
		}
		if(attributeName=="configuration"){
			return this.configuration;
		}
		if(attributeName=="ordering"){
			return this.ordering;
		}
		if(attributeName=="ip"){
			return this.ip;
		}
		if(attributeName=="externalId"){
			return this.externalId;
		}
		if(attributeName=="password"){
			return this.password;
		}
		if(attributeName=="port"){
			return this.port;
		}
		if(attributeName=="name"){
			return this.name;
		}
		if(attributeName=="weightinput"){
			return this.weightinput;
		}
		if(attributeName=="status"){
			return this.status;
		}
		if(attributeName=="register"){
			return this.register;
		}
		return super._persistence_get(attributeName);
	}
	// Writes a field by name with no change event. Numeric values arrive boxed, so a null for
	// ordering, port or status throws NullPointerException on unboxing. Unknown names are passed
	// to BaseUUID.
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if(attributeName=="jposEntry"){
			this.jposEntry = (String)value;
			return;
		}
		if(attributeName=="configuration"){
			this.configuration = (String)value;
			return;
		}
		if(attributeName=="ordering"){
			this.ordering = (Integer)value;
			return;
		}
		if(attributeName=="ip"){
			this.ip = (String)value;
			return;
		}
		if(attributeName=="externalId"){
			this.externalId = (String)value;
			return;
		}
		if(attributeName=="password"){
			this.password = (String)value;
			return;
		}
		if(attributeName=="port"){
			this.port = (Integer)value;
			return;
		}
		if(attributeName=="name"){
			this.name = (String)value;
			return;
		}
		if(attributeName=="weightinput"){
			this.weightinput = (List)value;
			return;
		}
		if(attributeName=="status"){
			this.status = (Integer)value;
			return;
		}
		if(attributeName=="register"){
			this.register = (CashRegister)value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	public String _persistence_get_jposEntry() {
		this._persistence_checkFetched("jposEntry");
		return this.jposEntry;
	}
	// Each _persistence_set_ accessor keeps the same order: check that the attribute may be set
	// under the current fetch group, report the old and new values, then assign. Swapping the last
	// two steps would report the new value as the old one.
	public void _persistence_set_jposEntry(String value) {
		this._persistence_checkFetchedForSet("jposEntry");
		this._persistence_propertyChange("jposEntry", this.jposEntry, value);
		this.jposEntry = value;
	}
	public String _persistence_get_configuration() {
		this._persistence_checkFetched("configuration");
		return this.configuration;
	}
	public void _persistence_set_configuration(String value) {
		this._persistence_checkFetchedForSet("configuration");
		this._persistence_propertyChange("configuration", this.configuration, value);
		this.configuration = value;
	}
	public int _persistence_get_ordering() {
		this._persistence_checkFetched("ordering");
		return this.ordering;
	}
	public void _persistence_set_ordering(int value) {
		this._persistence_checkFetchedForSet("ordering");
		// Ints are boxed for the change event; for example, ordering 2 to 5 is reported as Integer
		// 2 and Integer 5.
		this._persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(value));
		this.ordering = value;
	}
	public String _persistence_get_ip() {
		this._persistence_checkFetched("ip");
		return this.ip;
	}
	public void _persistence_set_ip(String value) {
		this._persistence_checkFetchedForSet("ip");
		this._persistence_propertyChange("ip", this.ip, value);
		this.ip = value;
	}
	public String _persistence_get_externalId() {
		this._persistence_checkFetched("externalId");
		return this.externalId;
	}
	public void _persistence_set_externalId(String value) {
		this._persistence_checkFetchedForSet("externalId");
		this._persistence_propertyChange("externalId", this.externalId, value);
		this.externalId = value;
	}
	public String _persistence_get_password() {
		this._persistence_checkFetched("password");
		return this.password;
	}
	public void _persistence_set_password(String value) {
		this._persistence_checkFetchedForSet("password");
		this._persistence_propertyChange("password", this.password, value);
		this.password = value;
	}
	public int _persistence_get_port() {
		this._persistence_checkFetched("port");
		return this.port;
	}
	public void _persistence_set_port(int value) {
		this._persistence_checkFetchedForSet("port");
		this._persistence_propertyChange("port", new Integer(this.port), new Integer(value));
		this.port = value;
	}
	public String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return this.name;
	}
	public void _persistence_set_name(String value) {
		this._persistence_checkFetchedForSet("name");
		this._persistence_propertyChange("name", this.name, value);
		this.name = value;
	}
	public List _persistence_get_weightinput() {
		this._persistence_checkFetched("weightinput");
		return this.weightinput;
	}
	public void _persistence_set_weightinput(List value) {
		this._persistence_checkFetchedForSet("weightinput");
		this._persistence_propertyChange("weightinput", this.weightinput, value);
		this.weightinput = value;
	}
	public int _persistence_get_status() {
		this._persistence_checkFetched("status");
		return this.status;
	}
	public void _persistence_set_status(int value) {
		this._persistence_checkFetchedForSet("status");
		this._persistence_propertyChange("status", new Integer(this.status), new Integer(value));
		this.status = value;
	}

	// Creates the holder on first need, wrapping whatever the register field holds now (null on a
	// new instance). It is marked newly created so that _persistence_get_register_vh syncs it with
	// the property.
	protected void _persistence_initialize_register_vh() {
		if (_persistence_register_vh == null) {
			_persistence_register_vh = new org.eclipse.persistence.indirection.ValueHolder(register);
			_persistence_register_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	// Returns the register holder. When the holder is coordinated with the property or newly
	// created, it first re-reads the register and writes it back through _persistence_set_register
	// if the reference differs from the holder's value.
	public  org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_register_vh() {
		_persistence_initialize_register_vh();
		if (_persistence_register_vh.isCoordinatedWithProperty() || _persistence_register_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.CashRegister new_register = (net.pelnono.app.pos.common.entities.CashRegister)_persistence_get_register();
			if (new_register != _persistence_register_vh.getValue()) {
        		_persistence_set_register(new_register);
        	}
		}
		return _persistence_register_vh;
	}

	// Installs a holder supplied from outside. If the holder is instantiated and its value
	// differs, that value is pushed into the field through the setter, so a change event fires. A
	// holder that is not yet loaded clears the field to null, so no earlier register stays behind.
	public void _persistence_set_register_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface  register_vh) {
		_persistence_register_vh = register_vh;
		if(_persistence_register_vh.isInstantiated()){
			CashRegister new_register = (CashRegister)_persistence_get_register();
			Object new_register_vh_value = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_register_vh).getValue();
			if (new_register != new_register_vh_value) {
	    		_persistence_set_register((CashRegister)new_register_vh_value);
	    	}
		} else {
			this.register = null;
		}
	}

	// The holder, not the field, is the source of truth: each read copies the holder's value into
	// the field, and getValue is where a not-yet-loaded LAZY register gets resolved.
	public net.pelnono.app.pos.common.entities.CashRegister _persistence_get_register() {
		_persistence_checkFetched("register");
		_persistence_initialize_register_vh();
		this.register = (net.pelnono.app.pos.common.entities.CashRegister)_persistence_register_vh.getValue();
		return this.register;
	}
	
	// Refreshes the field from the holder first so the change event reports the actual previous
	// register, then sets both the field and the holder so the two agree.
	public void _persistence_set_register(net.pelnono.app.pos.common.entities.CashRegister value) {
		_persistence_checkFetchedForSet("register");
		_persistence_initialize_register_vh();
		this.register = (net.pelnono.app.pos.common.entities.CashRegister)_persistence_register_vh.getValue();
		_persistence_propertyChange("register", this.register, value);
		this.register = value;
		_persistence_register_vh.setValue(value);
	}

}
