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
import javax.validation.constraints.NotNull;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.validation.ErrorSeverity;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/*
 * The persistent class for the 'CASH_RECYCLER' table.
 * 
 */
@SuppressWarnings("all")
@Entity
@Table(name = "CASH_RECYCLER", indexes = { @Index(name = "CASH_RECYCLERI1", unique = true, columnList = "NAME") })
public class CashRecycler extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	
	// Unique index on NAME, so a duplicate name fails when it is written.
	@Column(name = "NAME")
	@DomainKey(rank = 0)
	@UIGroup(name = "Identification")
	private String name;
	// Only PERFECTMONEY and DEMO have stored forms, written as "PerfectMoney" and "Demo" in
	// RECYCLER_TYPE; any other constant has no mapping here.
	@Convert(value="recyclerTypeConverter")
	@ObjectTypeConverter(
	name="recyclerTypeConverter",
	objectType=net.pelnono.app.pos.common.entities.EnumCashRecyclerType.class,
	dataType=String.class,
	conversionValues = {@ConversionValue(objectValue="PERFECTMONEY",dataValue="PerfectMoney"),@ConversionValue(objectValue="DEMO",dataValue="Demo")}
	)
	@Column(name = "RECYCLER_TYPE")
	@UIGroup(name = "Identification")
	private EnumCashRecyclerType recyclerType;
	// Required; the ErrorSeverity payload marks a missing url as an error during validation.
	@Column(name = "URL")
	@NotNull(payload=ErrorSeverity.class)
	@UIGroup(name = "Configuration")
	private String url;
	@Column(name = "LOGINNAME")
	@UIGroup(name = "Configuration")
	private String loginname;
	// Tagged with type=password for consumers that read these properties.
	@Column(name = "PASSWORD")
	@Properties(properties = { @Property(key = "type", value = "password")})
	@UIGroup(name = "Configuration")
	private String password;
	// The drawer side owns this relation through CashDrawer.cashRecycler; change it only via
	// addToDrawers or removeFromDrawers.
	@OneToMany(mappedBy = "cashRecycler")
	@JoinColumn(name="DRAWERS_ID")
	private java.util.List<CashDrawer> drawers;
	
	
	public CashRecycler() {
		super();
	}
	
	/**
	 * Throws a RuntimeException if this object is already disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose() {
		// Disposing twice does nothing; only the first call reaches the superclass.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	
	
	/** 
	 * Gets the name
	 */ 
	public String getName() {
		checkDisposed();
		 
	return _persistence_get_name(); 
	 	}
	
	/**
	 * Sets name
	 */
	public void setName(String name) {
		checkDisposed();
		
		_persistence_set_name(name); 
	}
	
	 
	/** 
	 * Gets the recyclerType
	 */ 
	public EnumCashRecyclerType getRecyclerType() {
		checkDisposed();
		 
	return _persistence_get_recyclerType(); 
	 	}
	
	/**
	 * Sets recyclerType
	 */
	public void setRecyclerType(EnumCashRecyclerType recyclerType) {
		checkDisposed();
		
		_persistence_set_recyclerType(recyclerType); 
	}
	
	 
	/** 
	 * Gets the url
	 */ 
	public String getUrl() {
		checkDisposed();
		 
	return _persistence_get_url(); 
	 	}
	
	/**
	 * Sets url
	 */
	public void setUrl(String url) {
		checkDisposed();
		
		_persistence_set_url(url); 
	}
	
	 
	/** 
	 * Gets the loginname
	 */ 
	public String getLoginname() {
		checkDisposed();
		 
	return _persistence_get_loginname(); 
	 	}
	
	/**
	 * Sets loginname
	 */
	public void setLoginname(String loginname) {
		checkDisposed();
		
		_persistence_set_loginname(loginname); 
	}
	
	 
	/** 
	 * Gets the password
	 */ 
	public String getPassword() {
		checkDisposed();
		 
	return _persistence_get_password(); 
	 	}
	
	/**
	 * Sets password
	 */
	public void setPassword(String password) {
		checkDisposed();
		
		_persistence_set_password(password); 
	}
	
	 

	/**
	 * Returns an unmodifiable list referencing all elements of the internal drawers-collection.
	 * Invoke addToDrawers or removeFromDrawers to change it!
	 * 
	 * @return the list of all drawers
	 */	
	public List<net.pelnono.app.pos.common.entities.CashDrawer> getDrawers() {
		checkDisposed();
		// The view is backed by the internal list, so it reflects later adds and removes. If no
		// list exists yet, one is created, and that records a property change.
		return Collections.unmodifiableList(internalGetDrawers());
	}
	
	/**
	 * Replaces elements from internal drawers with content of a source-list. Due to the fact that bidirectional
	 * references must be maintained, it is the <b>only</b> possibility to initialize the internal drawers-collection. 
	 * Each element which is removed will get its reference to this CashRecycler reset and each element which
	 * is added gets its reference to this CashRecycler updated.
	 * 
	 * Note: The very same instance of the internal drawers-list will be used to support lazy loading
	 * of values.
	 * 
	 * @param source the list of net.pelnono.app.pos.common.entities.CashDrawer which serves as source for initializing the internal drawers
	 */	
	public void setDrawers(List<CashDrawer> source) {
		// Iterates over a copy because removing a drawer may change the internal list during the
		// loop. A null source throws NullPointerException after the old drawers have already been
		// detached.
		for(CashDrawer old: new ArrayList<CashDrawer>(internalGetDrawers())){
			this.removeFromDrawers(old);
		}
		// The source list is only read and never kept; the internal list instance stays the same.
		for(CashDrawer neu: source){
			this.addToDrawers(neu);
		}
	}
	
	/** 
	 * Gets the internal collection of net.pelnono.app.pos.common.entities.CashDrawer elements.
	 * The collection must not be returned directly.
	 * Changing the content of the collection would bypass all necessary back-references.
	 * Automatically initializes the internal collection if it is null.
	 *
	 * @return a reference to the internal drawers-collection
	 */
	public List<net.pelnono.app.pos.common.entities.CashDrawer> internalGetDrawers() {
		// Created on first access so callers never get null; the creation goes through the setter
		// and so raises a change event.
		if (_persistence_get_drawers() == null) {
			_persistence_set_drawers(new java.util.ArrayList<net.pelnono.app.pos.common.entities.CashDrawer>());
		}
		return _persistence_get_drawers();
	}
	
	/**
	 * Adds an net.pelnono.app.pos.common.entities.CashDrawer instance to the collection drawers of this
	 * CashRecycler. Method ensures that all necessary back-references are set.
	 *
	 * @param model the net.pelnono.app.pos.common.entities.CashDrawer instance to be added
	 */
	public void addToDrawers(net.pelnono.app.pos.common.entities.CashDrawer model) {
		checkDisposed();
		// The drawer's setter maintains both sides; a null model throws NullPointerException.
		model.setCashRecycler(this);
	}
	
	/**
	 * Removes the given net.pelnono.app.pos.common.entities.CashDrawer from the internal storage
	 * drawers. If the given instance is part of the collection, all back-references will be reset.
	 *
	 * @param model the net.pelnono.app.pos.common.entities.CashDrawer instance to be removed
	 */
	public void removeFromDrawers(net.pelnono.app.pos.common.entities.CashDrawer model){
		checkDisposed();
		// Clears the drawer's recycler whatever recycler it currently points to.
		model.setCashRecycler(null);
	}
	
	/**
	 * Adds a net.pelnono.app.pos.common.entities.CashDrawer instance to the internal collection drawers
	 * of this CashRecycler. This method will not establish any bidirectional relations!
	 *
	 * @param model the net.pelnono.app.pos.common.entities.CashDrawer instance to be added
	 */
	public void internalAddToDrawers(net.pelnono.app.pos.common.entities.CashDrawer model){
		// Nulls are ignored. Duplicates are not checked, so adding the same drawer twice leaves
		// two entries.
		if(model == null){
			return;
 		}
		internalGetDrawers().add(model);
	}
		
	/**
	 * Removes the given net.pelnono.app.pos.common.entities.CashDrawer from the internal storage drawers.
	 * This method will not reset any bidirectional relations!
	 *
	 * @param model the net.pelnono.app.pos.common.entities.CashDrawer instance to be removed
	 */
	public void internalRemoveFromDrawers(net.pelnono.app.pos.common.entities.CashDrawer model){
		// Removes only the first matching entry and does not check the disposed state.
		internalGetDrawers().remove(model);
	}
	
	@PreRemove
	protected void preRemove() {
		// Detaches every drawer before this recycler is removed, so none keeps a reference to it.
		// A copy is iterated for the same reason as in setDrawers.
		for (CashDrawer model : new ArrayList<CashDrawer>(internalGetDrawers())) {
			removeFromDrawers(model);
		}
	}
	
	static final long serialVersionUID = -4289944833431413560l;
	
	public CashRecycler(PersistenceObject obj) {
		super(obj);
	}
	
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The clone starts without session, listener, fetch group or primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	public Object _persistence_new(
				PersistenceObject obj) {
		return new CashRecycler(obj);
	}
	
	public Object _persistence_get(String attribute) {
		// Names are compared by reference; a string that is not the same instance falls through to
		// the superclass.
		if ((attribute) == "password") {
			return this.password;
		}
		if ((attribute) == "drawers") {
			return this.drawers;
		}
		if ((attribute) == "loginname") {
			return this.loginname;
		}
		if ((attribute) == "name") {
			return this.name;
		}
		if ((attribute) == "recyclerType") {
			return this.recyclerType;
		}
		if ((attribute) == "url") {
			return this.url;
		}
		return super._persistence_get(attribute);
	}
	
	public void _persistence_set(String attribute, Object value) {
		if ((attribute) == "password") {
			this.password = (String) value;
			return;
		}
		if ((attribute) == "drawers") {
			// The raw list is stored as is; the element type is not checked here.
			this.drawers = (java.util.List) value;
			return;
		}
		if ((attribute) == "loginname") {
			this.loginname = (String) value;
			return;
		}
		if ((attribute) == "name") {
			this.name = (String) value;
			return;
		}
		if ((attribute) == "recyclerType") {
			this.recyclerType = (EnumCashRecyclerType) value;
			return;
		}
		if ((attribute) == "url") {
			this.url = (String) value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	public String _persistence_get_password() {
		_persistence_checkFetched("password");
		return this.password;
	}
	public void _persistence_set_password(String password) {
		_persistence_checkFetchedForSet("password");
		_persistence_propertyChange("password", this.password, password);
		this.password = password;
	}
	
	public java.util.List _persistence_get_drawers() {
		_persistence_checkFetched("drawers");
		return this.drawers;
	}
	public void _persistence_set_drawers(java.util.List drawers) {
		_persistence_checkFetchedForSet("drawers");
		// The change event gets the old and new list references, not their contents.
		_persistence_propertyChange("drawers", this.drawers, drawers);
		this.drawers = drawers;
	}
	
	public String _persistence_get_loginname() {
		_persistence_checkFetched("loginname");
		return this.loginname;
	}
	public void _persistence_set_loginname(String loginname) {
		_persistence_checkFetchedForSet("loginname");
		_persistence_propertyChange("loginname", this.loginname, loginname);
		this.loginname = loginname;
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
	
	public EnumCashRecyclerType _persistence_get_recyclerType() {
		_persistence_checkFetched("recyclerType");
		return this.recyclerType;
	}
	public void _persistence_set_recyclerType(EnumCashRecyclerType recyclerType) {
		_persistence_checkFetchedForSet("recyclerType");
		_persistence_propertyChange("recyclerType", this.recyclerType, recyclerType);
		this.recyclerType = recyclerType;
	}
	
	public String _persistence_get_url() {
		_persistence_checkFetched("url");
		return this.url;
	}
	public void _persistence_set_url(String url) {
		_persistence_checkFetchedForSet("url");
		_persistence_propertyChange("url", this.url, url);
		this.url = url;
	}
	
}
