/*
 * Holds the state of one scales record as a bean-style DTO. Each public setter first rejects a
 * disposed object, and each scalar setter stores the value and fires a property change with the
 * old and new values; plain getters only log a debug message when disposed. The register link is
 * loaded lazily from the detached entity on first read, and setRegister also unlinks this object
 * from the old register and links it to the new one. The weightinput collection is an
 * opposite-side list keyed by this object's id, and its internal add and remove methods publish a
 * before-copy and the live list as the change.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class CashScalesDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(CashScalesDto.class);

	@DomainKey(rank=0)
	private String name;
	
	private String ip;
	
	private int port;
	
	private String password;
	
	private String configuration;
	
	/**
	 * Many-to-one link that stays null until it is assigned or lazily resolved by getRegister;
	 * $$registerResolved records which of those has happened.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private CashRegisterDto register;

	/**
	 * True once the register has been resolved from the detached entity or assigned through
	 * internalSetRegister; from then on getRegister returns the field as it is, even when it is
	 * null.
	 */
	@Hidden
	private boolean $$registerResolved;
	
	private int ordering;
	
	private String jposEntry;
	
	private int status;
	
	/**
	 * Replaced in installLazyCollections by an opposite-side list that finds its elements through
	 * the scales.id path; internalGetWeightinput falls back to a plain ArrayList only if the field
	 * is null.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashWeightInputDto> weightinput;
	
	private String externalId;

	public CashScalesDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The id is passed as a supplier rather than a value, so each call reads getId() afresh
		// and an id assigned after construction is still used; the intersection cast makes the
		// lambda serializable along with the DTO.
		this.weightinput = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<CashWeightInputDto>(this.getMappingContext(), CashWeightInputDto.class, "scales.id", (java.io.Serializable & java.util.function.Supplier<Object>)(() -> { return getId();}), this);
	}
	
	/**
	 * Called by every public setter and by the register and list accessors, so a disposed object
	 * rejects them with a RuntimeException, whereas the plain getters only log.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		if(isDisposed()){
			return;
		}
		super.dispose();
	}

	/**
	 * Reading after dispose is allowed: the value is returned with only a debug message, and the
	 * other simple getters behave the same way.
	 */
	public String getName() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(String name){
		checkDisposed();
		if(log.isDebugEnabled() && !(this.name == name)) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	public String getIp() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ip;
	}

	public void setIp(String ip){
		checkDisposed();
		if(log.isDebugEnabled() && !(this.ip == ip)) {
			log.debug("firePropertyChange(\"ip\", {}, {}, {} ) to {} listeners", hashCode(), this.ip, ip, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldIp = this.ip;
		this.ip = ip;
		firePropertyChange("ip", oldIp, ip);
	}

	public int getPort() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return port;
	}

	public void setPort(int port){
		checkDisposed();
		if(log.isDebugEnabled() && !(this.port == port)) {
			log.debug("firePropertyChange(\"port\", {}, {}, {} ) to {} listeners", hashCode(), this.port, port, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The int is boxed for the change event; for example, changing from 0 to 8080 fires port
		// with Integer 0 and Integer 8080.
		java.lang.Integer oldPort = this.port;
		this.port = port;
		firePropertyChange("port", oldPort, port);
	}

	public String getPassword() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return password;
	}

	public void setPassword(String password){
		checkDisposed();
		if(log.isDebugEnabled() && !(this.password == password)) {
			// password values are masked in the log
			log.debug("firePropertyChange(\"password\", {}, {}, {} ) to {} listeners", hashCode(), "***", "***", propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPassword = this.password;
		this.password = password;
		firePropertyChange("password", oldPassword, password);
	}

	public String getConfiguration() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return configuration;
	}

	public void setConfiguration(String configuration){
		checkDisposed();
		if(log.isDebugEnabled() && !(this.configuration == configuration)) {
			log.debug("firePropertyChange(\"configuration\", {}, {}, {} ) to {} listeners", hashCode(), this.configuration, configuration, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldConfiguration = this.configuration;
		this.configuration = configuration;
		firePropertyChange("configuration", oldConfiguration, configuration);
	}

	/**
	 * Resolves the register at most once, and only when nothing has been resolved or assigned yet,
	 * a detached entity exists and the mapping context is not mapping toward the entity. In every
	 * other case the current field, possibly null, is returned unchanged.
	 */
	public CashRegisterDto getRegister() {
		checkDisposed();
		if(!this.$$registerResolved && register ==null ) {
			if(!this.$$registerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so a null result from the resolver is kept and
				// not retried on the next call.
				this.$$registerResolved = true;
				LazyManyToOneResolver lazyResolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),CashRegisterDto.class, "register");
				this.register= (net.pelnono.app.pos.common.dtos.CashRegisterDto) lazyResolver.resolve();
			}
			return register;
		} else {
			return register;
		}
	}

	public void setRegister(net.pelnono.app.pos.common.dtos.CashRegisterDto register) {
		checkDisposed();
		if (register == null && !this.$$registerResolved) {
			// this enforces the lazy loading of the current register
			getRegister();
		}
		

		// Because of that lazy load, an old register that was never read is known here, so
		// internalRemoveFromScales is still called on it when the link is cleared.
		if (this.register != null) {
			this.register.internalRemoveFromScales(this);
		}
		// The order is to detach from the old register, switch the field, then attach to the new
		// one, so each register is called once by this method.
		this.internalSetRegister(register);
		if (this.register != null) {
			this.register.internalAddToScales(this);
		}
	}

	/**
	 * Changes only this side of the link and calls neither register. It also marks the link as
	 * resolved, so a later getRegister cannot overwrite the assigned value with a lazy lookup.
	 */
	public void internalSetRegister(CashRegisterDto register){
		this.$$registerResolved=true;
		if(log.isDebugEnabled() && !(this.register == register)) {
			log.debug("firePropertyChange(\"register\", {}, {}, {} ) to {} listeners", hashCode(), this.register, register, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.pos.common.dtos.CashRegisterDto oldRegister = this.register;
		this.register = register;
		firePropertyChange("register", oldRegister, register);
	}
	
	public boolean is$$registerResolved() {
		return this.$$registerResolved;
	}

	public int getOrdering() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ordering;
	}

	public void setOrdering(int ordering){
		checkDisposed();
		if(log.isDebugEnabled() && !(this.ordering == ordering)) {
			log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", hashCode(), this.ordering, ordering, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}

	public String getJposEntry() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return jposEntry;
	}

	public void setJposEntry(String jposEntry){
		checkDisposed();
		if(log.isDebugEnabled() && !(this.jposEntry == jposEntry)) {
			log.debug("firePropertyChange(\"jposEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.jposEntry, jposEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldJposEntry = this.jposEntry;
		this.jposEntry = jposEntry;
		firePropertyChange("jposEntry", oldJposEntry, jposEntry);
	}

	public int getStatus() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return status;
	}

	public void setStatus(int status){
		checkDisposed();
		if(log.isDebugEnabled() && !(this.status == status)) {
			log.debug("firePropertyChange(\"status\", {}, {}, {} ) to {} listeners", hashCode(), this.status, status, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.Integer oldStatus = this.status;
		this.status = status;
		firePropertyChange("status", oldStatus, status);
	}

	/**
	 * Callers get a read-only view; changes must go through addToWeightinput,
	 * removeFromWeightinput or setWeightinput.
	 */
	public List<CashWeightInputDto> getWeightinput() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(this.internalGetWeightinput());
	}
	
	/**
	 * Returns the live, modifiable list, creating an empty ArrayList if the field is null.
	 */
	public List<CashWeightInputDto> internalGetWeightinput() {
		if(this.weightinput == null) {
			this.weightinput = new ArrayList<>();
		}
		return weightinput;
	}
	
	/**
	 * Does not touch weightinput itself; it only sets the child's back-reference to this object.
	 */
	public void addToWeightinput(net.pelnono.app.pos.common.dtos.CashWeightInputDto cashWeightInputDto) {
		checkDisposed();
		
				cashWeightInputDto.setScales(this);
	}

	public void removeFromWeightinput(net.pelnono.app.pos.common.dtos.CashWeightInputDto cashWeightInputDto) {
		checkDisposed();
		
			cashWeightInputDto.setScales(null);
	}

	/**
	 * Copies the list before adding, so listeners receive the earlier contents as the old value
	 * and the live list as the new value: a list growing from [a] to [a, b] fires [a] then [a, b].
	 * In mapping mode nothing is added and no event fires.
	 */
	public void internalAddToWeightinput(CashWeightInputDto cashWeightInputDto){
		if(!MappingContext.isMappingMode()) {
			List<CashWeightInputDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetWeightinput() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>)this.internalGetWeightinput()).copy();
			} else {
				oldValue = new ArrayList<CashWeightInputDto>(this.internalGetWeightinput());		 
			}
			this.internalGetWeightinput().add(cashWeightInputDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"weightinput\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetWeightinput(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("weightinput", oldValue, this.internalGetWeightinput());
		}
	}
	
	/**
	 * Follows the same copy-then-change sequence as internalAddToWeightinput, except that in
	 * mapping mode the element is still removed, only without an event.
	 */
	public void internalRemoveFromWeightinput(CashWeightInputDto cashWeightInputDto){
		if(!MappingContext.isMappingMode()) {
			List<CashWeightInputDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetWeightinput() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>)this.internalGetWeightinput()).copy();
			} else {
				oldValue = new ArrayList<CashWeightInputDto>(this.internalGetWeightinput());		 
			}
			this.internalGetWeightinput().remove(cashWeightInputDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"weightinput\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetWeightinput(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("weightinput", oldValue, this.internalGetWeightinput());
		} else {
			this.internalGetWeightinput().remove(cashWeightInputDto);
		}
	}
	
	/**
	 * Detaches every current element through removeFromWeightinput, then attaches each given one
	 * through addToWeightinput; a null argument stops after detaching.
	 */
	public void setWeightinput(List<CashWeightInputDto> weightinput){
		checkDisposed();
		// Iterates over an array copy so that changes reaching the list from removeFromWeightinput
		// cannot disturb the loop; internalGetWeightinput has already made weightinput non-null
		// before size() is read.
		for(CashWeightInputDto dto : this.internalGetWeightinput().toArray(new net.pelnono.app.pos.common.dtos.CashWeightInputDto[this.weightinput.size()])) {
			removeFromWeightinput(dto);
		}
		if(weightinput == null) {
			return;
		}
		for (CashWeightInputDto dto:weightinput) {
			addToWeightinput(dto);
		}
	}

	public String getExternalId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return externalId;
	}

	public void setExternalId(String externalId){
		checkDisposed();
		if(log.isDebugEnabled() && !(this.externalId == externalId)) {
			log.debug("firePropertyChange(\"externalId\", {}, {}, {} ) to {} listeners", hashCode(), this.externalId, externalId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldExternalId = this.externalId;
		this.externalId = externalId;
		firePropertyChange("externalId", oldExternalId, externalId);
	}

	/**
	 * Adds no handling of its own and passes each event to the base class.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		Object sourceObject = propertyChangeEvent.getSource();

		super.propertyChange(propertyChangeEvent);
	}

}
