/*
 * Carries card fields as a bean whose setters report each change through a PropertyChangeSupport,
 * with the same construction check, dirty and disposed lifecycle and context fallback as
 * WSAddressDto. Its one reference, the address, can be resolved lazily. After initialize stores a
 * detached entity, the first getAddress call outside DTO-to-entity mapping asks a
 * LazyManyToOneResolver for the address and keeps the outcome. setAddress marks the reference as
 * resolved, so an explicit value is never replaced. Unlike the scalar getters, getAddress throws
 * on a disposed object.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class WSCardDataDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(WSCardDataDto.class);
	/**
	 * Event source is this DTO. Named listeners added below receive only their own property,
	 * unnamed ones receive all of them.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	@Dispose
	private boolean disposed;
	/**
	 * Transient, so it reads false after deserialization; disposed is serialized.
	 */
	@Dirty
	private transient boolean dirty;
	@Hidden
	protected MappingContext $$mappingContext;
	@Hidden
	protected Object entityDetached;
	
	public WSCardDataDto() {
		installLazyCollections();
	}

	/**
	 * Constructor guard: it throws a RuntimeException when the current context is mapping DTOs to
	 * entities. Otherwise it keeps that context, possibly null.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()){
			throw new java.lang.RuntimeException("Wrong context");
		}
	}
	
	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * The int and long setters arrive here boxed, so equal numbers compare equal. For example,
	 * setResponse(0) on a new instance fires nothing, because the field already defaults to 0.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Throws once disposed. It returns early when the flag would not change, so a dirty event
	 * always reports a true flip.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty){
			return;
		}
		if(log.isDebugEnabled()){
	        log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);
	}

	/**
	 * The stored entity is what getAddress later passes to the resolver; while it is null, lazy
	 * resolution stays off.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Returns the captured context if present, else the current one without storing it, else a new
	 * context that is stored for reuse.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if($$mappingContext != null){
			temp = $$mappingContext;
		}else if(MappingContext.getCurrent() != null){
			temp = MappingContext.getCurrent();
		}else{
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new java.lang.RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Only the first call fires disposed, from false to true; afterwards setters and getAddress
	 * throw.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean b = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", b, this.disposed);
	}

	/**
	 * Like customer and blocked, it defaults to 0 until set, and the getter cannot tell an unset
	 * value from a real zero.
	 */
	private int response; 

	public int getResponse() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.response;
	}

	/**
	 * Each setter checks disposal, logs on debug when the value differs, stores it, then fires
	 * with the old value boxed.
	 */
	public void setResponse(int response) {
		checkDisposed();
		if(log.isDebugEnabled() && this.response != response){
			log.debug("firePropertyChange(\"response\", {}, {}, {} ) to {} listeners", hashCode(), this.response, response, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		int response1 = this.response;
		this.response = response; 
		firePropertyChange("response", response1, response);
	}
	
	
	private String card_id; 

	public String getCard_id() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.card_id;
	}

	public void setCard_id(String card_id) {
		checkDisposed();
		if(log.isDebugEnabled() && this.card_id != card_id){
			log.debug("firePropertyChange(\"card_id\", {}, {}, {} ) to {} listeners", hashCode(), this.card_id, card_id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String card_id1 = this.card_id;
		this.card_id = card_id; 
		firePropertyChange("card_id", card_id1, card_id);
	}
	
	
	private long customer; 

	public long getCustomer() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.customer;
	}

	/**
	 * A long widens into a Long for the event, so equal customer numbers fire nothing.
	 */
	public void setCustomer(long customer) {
		checkDisposed();
		if(log.isDebugEnabled() && this.customer != customer){
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", hashCode(), this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		long customer1 = this.customer;
		this.customer = customer; 
		firePropertyChange("customer", customer1, customer);
	}
	
	
	private int blocked; 

	public int getBlocked() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.blocked;
	}

	public void setBlocked(int blocked) {
		checkDisposed();
		if(log.isDebugEnabled() && this.blocked != blocked){
			log.debug("firePropertyChange(\"blocked\", {}, {}, {} ) to {} listeners", hashCode(), this.blocked, blocked, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		int blocked1 = this.blocked;
		this.blocked = blocked; 
		firePropertyChange("blocked", blocked1, blocked);
	}
	
	
	private String owner; 

	public String getOwner() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.owner;
	}

	public void setOwner(String owner) {
		checkDisposed();
		if(log.isDebugEnabled() && this.owner != owner){
			log.debug("firePropertyChange(\"owner\", {}, {}, {} ) to {} listeners", hashCode(), this.owner, owner, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String owner1 = this.owner;
		this.owner = owner; 
		firePropertyChange("owner", owner1, owner);
	}
	
	
	private String valid_through; 

	public String getValid_through() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.valid_through;
	}

	public void setValid_through(String valid_through) {
		checkDisposed();
		if(log.isDebugEnabled() && this.valid_through != valid_through){
			log.debug("firePropertyChange(\"valid_through\", {}, {}, {} ) to {} listeners", hashCode(), this.valid_through, valid_through, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String valid_through1 = this.valid_through;
		this.valid_through = valid_through; 
		firePropertyChange("valid_through", valid_through1, valid_through);
	}
	
	
	/**
	 * Filled either explicitly by setAddress or lazily by getAddress; the resolved flag records
	 * that one of these has run.
	 */
	@DomainReference
	private WSAddressDto address; 
	@Hidden
	private boolean $$addressResolved;

	/**
	 * The lookup runs only while the flag is false, address is null, an entity was given to
	 * initialize, and the context is not mapping toward entities. The flag is set before resolve,
	 * so a null result or an exception is never retried. With no entity, the call returns null and
	 * leaves the flag false, so a later initialize followed by getAddress still resolves.
	 */
	public WSAddressDto getAddress() {
		checkDisposed();
		if(!$$addressResolved && this.address == null){
	
			if(!$$addressResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()){
				this.$$addressResolved = true;
				// The resolver receives the context, the detached entity, this class, the target
				// DTO class and the field name address, and its result is cast to WSAddressDto.
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), WSAddressDto.class, "address");
				this.address = (WSAddressDto) resolver.resolve();
			}		
			return this.address;
		
		} else {
			return this.address;
		}
	}

	/**
	 * Marking the reference resolved first makes an explicit value stick. For example, after
	 * setAddress(null), getAddress returns null without consulting the resolver.
	 */
	public void setAddress(WSAddressDto address) {
		checkDisposed();
		$$addressResolved = true;
		if(log.isDebugEnabled() && this.address != address){
			log.debug("firePropertyChange(\"address\", {}, {}, {} ) to {} listeners", hashCode(), this.address, address, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		WSAddressDto address1 = this.address;
		this.address = address; 
		firePropertyChange("address", address1, address);
	}
	
	/**
	 * True once address holds a settled value, either assigned or looked up.
	 */
	public boolean is$$addressResolved(){
		return this.$$addressResolved;
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
	}
	
	
}
