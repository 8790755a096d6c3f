/*
 * Holds a cash recycler's data for transfer: a name, a recycler type, connection settings and a
 * one-to-many link to cash drawer DTOs. Each setter first rejects a disposed object, then stores
 * the new value and fires a property change carrying the old and new value. The drawer list is
 * created at construction as an OppositeDtoList tied to this recycler's id. The public add and
 * remove methods only set the drawer's back-reference, while the internal variants change the list
 * itself and fire a "drawers" event outside mapping mode.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.constraints.NotNull;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.validation.ErrorSeverity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class CashRecyclerDto extends net.pelnono.app.pos.common.dtos.BaseUUIDDto  implements IDto,Serializable,PropertyChangeListener{

	private static Logger log = LoggerFactory.getLogger(CashRecyclerDto.class);

		/**
		 * Rank 0 among the domain keys, so name is the first key of a recycler.
		 */
		@DomainKey(rank = 0)
	@UIGroup(name="Identification")
	private String name;
	@UIGroup(name="Identification")
	private EnumCashRecyclerType recyclerType;
	/**
	 * Validation reports a null url with ErrorSeverity attached as the payload.
	 */
	@UIGroup(name="Configuration")
	@NotNull(payload = ErrorSeverity.class)
	private String url;
	@UIGroup(name="Configuration")
	private String loginname;
	/**
	 * Attaches the key/value property type=password, so consumers of the annotation can treat this
	 * field as a password.
	 */
	@Properties(properties = @Property(key = "type", value = "password"))
	@UIGroup(name="Configuration")
	private String password;
	/**
	 * The drawers are a domain reference with filter depth 0.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashDrawerDto> drawers;

	
	/**
	 * Installing the lazy collections here means drawers is already a list before any accessor
	 * runs.
	 */
	public CashRecyclerDto() {
		super();
		// allocate lazy collections
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	
		// The intersection cast makes the id supplier Serializable along with the DTO. Because it
		// calls getId() when used, an id assigned after construction is still the one the list
		// follows.
		drawers = new OppositeDtoList<>(getMappingContext(), CashDrawerDto.class, "cashRecycler.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}
	
	/**
	 * Guard used by every setter and by the drawer accessors. Plain getters only log on a disposed
	 * object, but these calls throw.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	@Override
	@Dispose
	public void dispose() {
		// Repeated dispose calls return early, so the base dispose runs only once.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getName() {
	    if(isDisposed()){
	   		log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}
	
	public void setName(String name) {
		checkDisposed();
	    // The != test compares references, so it only controls the debug log. Two equal strings
	    // held in separate instances still produce the log line.
	    if(log.isDebugEnabled() && this.name != name){
	    	log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(),  this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is kept before the field is overwritten so that the event can report both
		// values.
		java.lang.String oldName = this.name;
			
		this.name = name;
        firePropertyChange("name", oldName, name);
	}
	
	public EnumCashRecyclerType getRecyclerType() {
	    if(isDisposed()){
	   		log.debug("!!!!{} isDisposed!!!", this);
		}
		return recyclerType;
	}
	
	public void setRecyclerType(EnumCashRecyclerType recyclerType) {
		checkDisposed();
	    if(log.isDebugEnabled() && this.recyclerType != recyclerType){
	    	log.debug("firePropertyChange(\"recyclerType\", {}, {}, {} ) to {} listeners", hashCode(),  this.recyclerType, recyclerType, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EnumCashRecyclerType oldRecyclerType = this.recyclerType;
			
		this.recyclerType = recyclerType;
        firePropertyChange("recyclerType", oldRecyclerType, recyclerType);
	}
	
	public String getUrl() {
	    if(isDisposed()){
	   		log.debug("!!!!{} isDisposed!!!", this);
		}
		return url;
	}
	
	public void setUrl(String url) {
		checkDisposed();
	    if(log.isDebugEnabled() && this.url != url){
	    	log.debug("firePropertyChange(\"url\", {}, {}, {} ) to {} listeners", hashCode(),  this.url, url, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldUrl = this.url;
			
		this.url = url;
        firePropertyChange("url", oldUrl, url);
	}
	
	public String getLoginname() {
	    if(isDisposed()){
	   		log.debug("!!!!{} isDisposed!!!", this);
		}
		return loginname;
	}
	
	public void setLoginname(String loginname) {
		checkDisposed();
	    if(log.isDebugEnabled() && this.loginname != loginname){
	    	log.debug("firePropertyChange(\"loginname\", {}, {}, {} ) to {} listeners", hashCode(),  this.loginname, loginname, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldLoginname = this.loginname;
			
		this.loginname = loginname;
        firePropertyChange("loginname", oldLoginname, loginname);
	}
	
	public String getPassword() {
	    if(isDisposed()){
	   		log.debug("!!!!{} isDisposed!!!", this);
		}
		return password;
	}
	
	public void setPassword(String password) {
		checkDisposed();
	    if(log.isDebugEnabled() && this.password != password){
	    	// password values are masked in the log
	    	log.debug("firePropertyChange(\"password\", {}, {}, {} ) to {} listeners", hashCode(),  "***", "***", propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldPassword = this.password;
			
		this.password = password;
        firePropertyChange("password", oldPassword, password);
	}
	
	public List<CashDrawerDto> getDrawers() {
		checkDisposed();
		// Callers get a read-only view, so changes must go through addToDrawers or
		// removeFromDrawers.
		return Collections.unmodifiableList(internalGetDrawers());
	}
	
	public List<CashDrawerDto> internalGetDrawers() {
		// Falls back to a plain ArrayList if no list was ever installed, so callers never receive
		// null.
		if(drawers == null) {
			drawers = new java.util.ArrayList<CashDrawerDto>();
		}
		return drawers;
	}
	
	public void addToDrawers(CashDrawerDto cashDrawerDto) {
		checkDisposed();
		// Only the drawer's back-reference is set here. This method never touches the drawers list
		// itself.
		cashDrawerDto.setCashRecycler(this);
	}
	
	public void removeFromDrawers(CashDrawerDto cashDrawerDto) {
		checkDisposed();
		cashDrawerDto.setCashRecycler(null);
	}
	
	public void internalAddToDrawers(CashDrawerDto cashDrawerDto) {
	    // In mapping mode this method does nothing at all: the drawer is not added and no event is
	    // fired.
	    if(!MappingContext.isMappingMode()){
	    	java.util.List<CashDrawerDto> oldList = null;
			Object oldDrawers;
			// The snapshot is taken before the change, so the event's old value is a separate list
			// and not the list being changed.
			if(internalGetDrawers() instanceof AbstractOppositeDtoList){
				oldDrawers= ((AbstractOppositeDtoList<CashDrawerDto>)internalGetDrawers()).copy();
			}else{
				oldDrawers= new java.util.ArrayList<>(internalGetDrawers());
			}
			internalGetDrawers().add(cashDrawerDto);
	    	if(log.isDebugEnabled()){
	    		log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", hashCode(),  oldDrawers, internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
	    	}
	        firePropertyChange("drawers", oldDrawers, internalGetDrawers());
	    }
	}
	
	public void internalRemoveFromDrawers(CashDrawerDto cashDrawerDto) {
	    if(!MappingContext.isMappingMode()){
	    	java.util.List<CashDrawerDto> oldList = null;
			Object oldDrawers;
			if(internalGetDrawers() instanceof AbstractOppositeDtoList){
				oldDrawers= ((AbstractOppositeDtoList<CashDrawerDto>)internalGetDrawers()).copy();
			}else{
				oldDrawers= new java.util.ArrayList<>(internalGetDrawers());
			}
			internalGetDrawers().remove(cashDrawerDto);
	    	if(log.isDebugEnabled()){
	    		log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", hashCode(),  oldDrawers, internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
	    	}
	        firePropertyChange("drawers", oldDrawers, internalGetDrawers());
	    } else {
	        internalGetDrawers().remove(cashDrawerDto);
	    }
	}
	
	public void setDrawers(List<CashDrawerDto> drawers) {
		checkDisposed();
		// Looping over an array copy keeps the iteration independent of any change the removals
		// make to the list.
		for(CashDrawerDto dto:internalGetDrawers().toArray(new CashDrawerDto[this.drawers.size()])) {
			removeFromDrawers(dto);
		}
		// A null argument just leaves the recycler with no drawers after the clearing loop.
		if(drawers == null) {
			return;
		}
		for(CashDrawerDto dto:drawers) {
			addToDrawers(dto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if(evt.getSource() instanceof CashDrawerDto) {
		}
		// Every event, whatever its source, is passed on to the base class's handler.
		super.propertyChange(evt);
	}

}
