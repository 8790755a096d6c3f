/*
 * Holds one shop slip (serial, card, register, tax date, total) and its list of position DTOs as a
 * bean whose setters pass the old and new value of each field to a shared PropertyChangeSupport.
 * Setters, setDirty, getPositions and the position add and remove calls go through checkDisposed,
 * so they throw after dispose(), while scalar getters still return values and only log. Position
 * changes take a snapshot of the list before changing it, so listeners get an old value distinct
 * from the new one. setPositions swaps the contents by removing each current entry and then adding
 * each given one, one event per step. The constructor and getMappingContext tie the instance to
 * the MappingContext that is current when it is built or first asked for.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class WSShopSlipDto implements IDto, Serializable, PropertyChangeListener {
	
	/**
	 * Static and shared by all slips; the isDebugEnabled guards below avoid building log arguments
	 * such as the listener count unless debug output is on.
	 */
	private static Logger log = LoggerFactory.getLogger(WSShopSlipDto.class);
	/**
	 * Event hub for this bean with this object as event source; every setter, setDirty, dispose
	 * and each position change publish through it.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /* start dispose */
    
    @Dispose
    private boolean disposed;
    
    /* start dirty */
    
    @Dirty
    private transient boolean dirty;
    
    /* start mapping context */
    @Hidden
    protected MappingContext $$mappingContext;
    /**
     * Set only by initialize.
     */
    @Hidden
    protected Object entityDetached;

    /* start bean members */
    private long serial;
    private String card;
    private int register;
    private String taxDate;
    private double total;
    /**
     * Left null until internalGetPositions first creates it on demand.
     */
    @DomainReference
    private List<WSShopPositionDto> positions;

    
    /* start constructors */
    public WSShopSlipDto(){
		super();
        // Runs on construction, so a slip cannot be created while the current context maps toward
        // entities.
        installLazyCollections();
    }
    /* start lazy mgmt */
	protected void installLazyCollections() {
		// May store null; getMappingContext falls back to the current or a new context in that
		// case.
		$$mappingContext = MappingContext.getCurrent();
		if (($$mappingContext != null)
				&& $$mappingContext.isToEntityMapping()) {
			// Fails construction outright instead of leaving a DTO built in a to-entity mapping.
			throw new RuntimeException("Wrong context");
		}
	}
    
    /* start disposable */
    public boolean isDisposed(){
        return disposed;
    }
    
    public void addPropertyChangeListener(PropertyChangeListener listener){
        log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
        propertyChangeSupport.addPropertyChangeListener(listener);
    }
    
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener){
        log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener){
        log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener){
        log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
    
    /* start dirty mgmt */
    public boolean isDirty() {
        return dirty;
    }
    
    public void setDirty(boolean dirty) {
        checkDisposed();
		// Setting the same state returns before logging or firing, so no dirty event appears.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isDebugEnabled()) {
			log.debug(
							"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.dirty, dirty,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed before the field is overwritten so the event carries the prior state.
		Boolean oldDirty = this.dirty;
        this.dirty = dirty;
        firePropertyChange("dirty", oldDirty, dirty);
    }
    /* start callback mgmt */
	public void initialize (Object entity) {
        this.entityDetached = entity;
    }
	public MappingContext getMappingContext(){
		// Preference order: the context stored on this slip, then the current one (used but not
		// stored), then a new context that is stored so later calls return that same instance.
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
    
    /* dispose */
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }
    
    @Dispose
    public void dispose(){
        // A second dispose returns here, so the disposed event fires at most once, going from
        // false to true.
        if(isDisposed()){
            return;
        }
        Boolean oldDisposed = disposed;
        disposed = true;
        firePropertyChange("disposed", oldDisposed, true);
    }

	/* start attribute members serial*/
    public long getSerial() {
        // Reads stay allowed after dispose and only leave a debug trace, while setters throw
        // through checkDisposed.
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return serial;
    }
    public void setSerial(long serial) {
        checkDisposed();
		if (log.isDebugEnabled() && this.serial != serial) {
			log.debug(
							"firePropertyChange(\"serial\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.serial, serial,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxing lets PropertyChangeSupport compare old and new with equals and skip the event
		// when they match, e.g. setSerial(7) on serial 7 fires nothing.
		Long oldSerial = this.serial;
        this.serial = serial;
        firePropertyChange("serial", oldSerial, serial);
    }


	/* start attribute members card*/
    public String getCard() {
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return card;
    }
    public void setCard(String card) {
        checkDisposed();
		// Here != compares references, so an equal but distinct string is logged, while
		// PropertyChangeSupport uses equals and fires nothing for it; a change to or from null is
		// both logged and fired.
		if (log.isDebugEnabled() && this.card != card) {
			log.debug(
							"firePropertyChange(\"card\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.card, card,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCard = this.card;
        this.card = card;
        firePropertyChange("card", oldCard, card);
    }


	/* start attribute members register*/
    public int getRegister() {
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return register;
    }
    public void setRegister(int register) {
        checkDisposed();
		if (log.isDebugEnabled() && this.register != register) {
			log.debug(
							"firePropertyChange(\"register\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.register, register,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldRegister = this.register;
        this.register = register;
        firePropertyChange("register", oldRegister, register);
    }


	/* start attribute members taxDate*/
    public String getTaxDate() {
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return taxDate;
    }
    public void setTaxDate(String taxDate) {
        checkDisposed();
		if (log.isDebugEnabled() && this.taxDate != taxDate) {
			log.debug(
							"firePropertyChange(\"taxDate\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.taxDate, taxDate,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldTaxDate = this.taxDate;
        this.taxDate = taxDate;
        firePropertyChange("taxDate", oldTaxDate, taxDate);
    }


	/* start attribute members total*/
    public double getTotal() {
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return total;
    }
    public void setTotal(double total) {
        checkDisposed();
		if (log.isDebugEnabled() && this.total != total) {
			log.debug(
							"firePropertyChange(\"total\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.total, total,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Double.equals tells 0.0 from -0.0 and treats NaN as equal to itself, so setTotal(-0.0)
		// on 0.0 fires without the != check logging it, and NaN to NaN is logged but not fired.
		Double oldTotal = this.total;
        this.total = total;
        firePropertyChange("total", oldTotal, total);
    }


	/* start bean members positions */
    public List<WSShopPositionDto> getPositions(){
		// The returned view rejects changes, so callers must use addToPositions or
		// removeFromPositions, which do announce them.
		checkDisposed();
        return Collections.unmodifiableList(internalGetPositions());
    }
    
    /**
     * Returns the live backing list with no disposed check and no event; changes made through it
     * reach no listener.
     */
    public List<WSShopPositionDto> internalGetPositions(){
        if(positions == null){
            positions = new ArrayList<>();
        }
        return positions;
    }

	public void addToPositions(WSShopPositionDto positionDto){
		checkDisposed();
        internalAddToPositions(positionDto);
	}

	public void removeFromPositions(WSShopPositionDto positionDto) {
		checkDisposed();
       internalRemoveFromPositions(positionDto);
	}

	 public void internalAddToPositions(WSShopPositionDto positionDto){
	     // The snapshot taken before the add gives listeners an old value distinct from the live
	     // list; if both were the same object they would be equal and no event would fire.
	     if(!MappingContext.isMappingMode()){
	        List<WSShopPositionDto> oldList = null;
	        Object oldValue;
	        if (this.internalGetPositions() instanceof AbstractOppositeDtoList<?>) {
	            @SuppressWarnings("rawtypes")
                AbstractOppositeDtoList<?> oppositeList = (AbstractOppositeDtoList)this.internalGetPositions();
	            oldValue = oppositeList.copy();
	        } else {
	            oldList = new ArrayList<>(internalGetPositions());
	            oldValue = oldList;
	        }
        	// An add always alters the list, so the snapshot differs from it and the event is
        	// sent.
        	internalGetPositions().add(positionDto);
			if (log.isDebugEnabled()) {
				log.debug(
					"firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners",
					hashCode(),
					oldValue, internalGetPositions(),
					propertyChangeSupport.getPropertyChangeListeners().length);
			}
       		// The new value is the live list itself, so a listener that keeps it also sees later
       		// changes.
       		firePropertyChange("positions", oldValue, this.internalGetPositions());
		}
	}

	public void internalRemoveFromPositions(WSShopPositionDto positionDto){
     	if(!MappingContext.isMappingMode()){
	        List<WSShopPositionDto> oldList = null;
	        Object oldValue;
	        if (this.internalGetPositions() instanceof AbstractOppositeDtoList<?>) {
	            @SuppressWarnings("rawtypes")
                AbstractOppositeDtoList<?> oppositeList = (AbstractOppositeDtoList)this.internalGetPositions();
	            oldValue = oppositeList.copy();
	        } else {
	            oldList = new ArrayList<>(internalGetPositions());
	            oldValue = oldList;
	        }
       		// remove drops the first equal element; if positionDto is absent, the snapshot equals
       		// the live list and PropertyChangeSupport sends no event.
       		internalGetPositions().remove(positionDto);
			if (log.isDebugEnabled()) {
				log.debug(
					"firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners",
					hashCode(),
					oldValue, internalGetPositions(),
					propertyChangeSupport.getPropertyChangeListeners().length);
			}
    		firePropertyChange("positions", oldValue, this.internalGetPositions());
		} else {
	        // in mapping mode the position is removed without a property change
			this.internalGetPositions().remove(positionDto);
		}
	}
	
	public void setPositions(List<WSShopPositionDto> positions){
        checkDisposed();
		// Iterates an array copy so removals don't disturb the loop; internalGetPositions runs
		// before this.positions.size(), so the field is non-null by then. Each step fires its own
		// event, e.g. 3 old and 2 new positions give 5 events.
		for(WSShopPositionDto dto : internalGetPositions().toArray(new WSShopPositionDto[this.positions.size()])){
			removeFromPositions(dto);
		}
		
		// A null argument leaves the list empty; an empty list ends the same way through the loop
		// below.
		if(positions == null){
			return;
		}
			
		for(WSShopPositionDto entity : positions){
			addToPositions(entity);
		}
	}


	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Received events have no effect; the source lookup's result is discarded.
		evt.getSource();

	}



}
