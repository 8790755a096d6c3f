/*
 * Records one weight input from a scales device: its response text, calibration id and timestamp,
 * plus two child lists of weighing positions and tare contributions. The scales reference is
 * loaded lazily from the detached entity on first read, guarded by the $$scalesResolved flag.
 * internalSetScales also sets that flag, so an explicitly set value is never replaced by a later
 * lookup. setScales keeps both sides in step by deregistering from the old scales, storing the new
 * one and registering with it. The weighings and tares lists are OppositeDtoList instances matched
 * on "input.id". Children join or leave them through their own setInput, while the internal add
 * and remove methods edit the lists and fire events outside mapping mode.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generated DTO implementation for type <code>CashWeightInput</code>.
 */
@IsDto
public class CashWeightInputDto extends BaseUUIDDto implements IDto , Serializable , PropertyChangeListener {

    private static Logger log = LoggerFactory.getLogger(CashWeightInputDto.class);

    /**
     * Installs both lazy child lists once the base constructor has run.
     */
    public CashWeightInputDto() {
        super();
        installLazyCollections();
    }

    /**
     * Both lists look up children whose input.id equals this DTO's id. The id is read through a
     * serializable supplier each time, so an id assigned later is still honoured.
     */
    protected void installLazyCollections() {
        super.installLazyCollections();
        weighings = new OppositeDtoList(getMappingContext(), WeighingPositionDto.class, "input.id", (Supplier<String>)(Serializable & Supplier<String>)()->getId(), this); 
        tares = new OppositeDtoList(getMappingContext(), TareContributionDto.class, "input.id", (Supplier<String>)(Serializable & Supplier<String>)()->getId(), this); 
    }

    /**
     * Guards every setter and list operation: once disposed, each of them throws a
     * RuntimeException naming the object.
     */
    private void checkDisposed() {
        if (isDisposed()){
            throw new RuntimeException("Object already disposed: " + this);
        }
    }

    /**
     * Second and later calls return without reaching the base disposal.
     */
    @Dispose
    public void dispose() {
        if (isDisposed()) {
            return;
        }
        super.dispose();
    }
    
    /**
     * Many-to-one reference; a null here means either no scales or not yet loaded, and
     * $$scalesResolved tells the two apart.
     */
    @DomainReference
@FilterDepth(depth=0)
    private CashScalesDto scales;

    /**
     * Becomes true once a lazy load is attempted or a value is stored through internalSetScales.
     * While it is false, a null scales may still be loaded from the detached entity.
     */
    @Hidden
private boolean $$scalesResolved;
    
	private String scalesResponse;

    
	private String calibrationId;

    @Valid
    private Date now;

    @DomainReference
@FilterDepth(depth=0)
    private List<WeighingPositionDto> weighings;

    @DomainReference
@FilterDepth(depth=0)
    private List<TareContributionDto> tares;

    
	/**
	 * Returns the value of <code>scales</code>
	 */
    public CashScalesDto getScales() {
        // Unlike the scalar getters, this one throws on a disposed object instead of only logging.
        checkDisposed();
        // The lookup runs only when nothing is stored yet, a detached entity exists and the
        // mapping context is not mapping towards the entity. The flag is set before resolve() is
        // called, so a failing or null-yielding lookup is not repeated. When entityDetached is
        // null, the flag stays false and a later call tries again.
        if(!$$scalesResolved && scales == null) {
        	if(!$$scalesResolved && entityDetached != null && !getMappingContext().isToEntityMapping()){
		    	$$scalesResolved = true;
	        	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashScalesDto.class, "scales");
	        	scales = (CashScalesDto) resolver.resolve();
	        }
	        return scales;
        }
        return scales;
    }

    /**
     * Sets <code>value</code> to <code>scales</code>
     */
    public void setScales(final CashScalesDto scales) {
        checkDisposed();
        // Clearing a reference that was never resolved first loads it, so the previous scales is
        // known and receives internalRemoveFromWeightinput below.
        if(scales == null && !$$scalesResolved) {
        	getScales();
        }
        // The order matters: detach from the previous scales, store the new value, then register
        // with the new scales. Setting the same scales again removes this input and then re-adds
        // it.
        if(this.scales != null) {
            this.scales.internalRemoveFromWeightinput(this);
        }
        internalSetScales(scales);
        if(this.scales != null) {
            this.scales.internalAddToWeightinput(this);
        }
    }

	/**
	 * internal method for setting the value of CashWeightInput.scales, don't call this manually!
	 */
	public void internalSetScales(final CashScalesDto scales) {
		// Marks the reference as resolved, so a later getScales never replaces an explicitly set
		// value, including null, with a lazy lookup. This method has no disposal check and does
		// not touch the opposite side.
		this.$$scalesResolved = true;
        if(log.isDebugEnabled()) {
        	if(this.scales != scales){
				log.debug("firePropertyChange(\"scales\", {}, {}, {} ) to {} listeners",this.hashCode(),this.scales,scales,propertyChangeSupport.getPropertyChangeListeners().length);
        	}
        }
        final CashScalesDto oldValue = this.scales;
        this.scales = scales;
        firePropertyChange("scales", oldValue, scales);
	}
	
	/**
	 * Exposes the flag, for example to tell a loaded null scales from one that has not been looked
	 * up yet.
	 */
	public boolean is$$scalesResolved() {
		return this.$$scalesResolved;
	}

    
	/**
	 * Returns the value of <code>scalesResponse</code>
	 */
    public String getScalesResponse() {
		// A disposed read is only logged; the stored text is still returned.
		if (isDisposed()) { // if property of disposed object is accessed
			log.debug("!!!!{} isDisposed!!!",this);
		}
        return this.scalesResponse;
    }

    /**
     * Sets <code>value</code> to <code>scalesResponse</code>
     */
    public void setScalesResponse(final String scalesResponse) {
        checkDisposed();
        if(log.isDebugEnabled()) {
        	// References are compared, so setting the same String instance again skips the log,
        	// while the event below always fires.
        	if(this.scalesResponse != scalesResponse){
				log.debug("firePropertyChange(\"scalesResponse\", {}, {}, {} ) to {} listeners",this.hashCode(),this.scalesResponse,scalesResponse,propertyChangeSupport.getPropertyChangeListeners().length);
        	}
        }
        final String oldValue = this.scalesResponse;
        this.scalesResponse = scalesResponse;
        firePropertyChange("scalesResponse", oldValue, scalesResponse);
    }

    
	/**
	 * Returns the value of <code>calibrationId</code>
	 */
    public String getCalibrationId() {
		if (isDisposed()) { // if property of disposed object is accessed
			log.debug("!!!!{} isDisposed!!!",this);
		}
        return this.calibrationId;
    }

    /**
     * Sets <code>value</code> to <code>calibrationId</code>
     */
    public void setCalibrationId(final String calibrationId) {
        checkDisposed();
        if(log.isDebugEnabled()) {
        	if(this.calibrationId != calibrationId){
				log.debug("firePropertyChange(\"calibrationId\", {}, {}, {} ) to {} listeners",this.hashCode(),this.calibrationId,calibrationId,propertyChangeSupport.getPropertyChangeListeners().length);
        	}
        }
        final String oldValue = this.calibrationId;
        this.calibrationId = calibrationId;
        firePropertyChange("calibrationId", oldValue, calibrationId);
    }

    
	/**
	 * Returns the value of <code>now</code>
	 */
    public Date getNow() {
		if (isDisposed()) { // if property of disposed object is accessed
			log.debug("!!!!{} isDisposed!!!",this);
		}
        return this.now;
    }

    /**
     * Sets <code>value</code> to <code>now</code>
     */
    public void setNow(final Date now) {
        checkDisposed();
        if(log.isDebugEnabled()) {
        	// Date instances are compared by reference, so an equal but distinct Date is still
        	// logged as a change.
        	if(this.now != now){
				log.debug("firePropertyChange(\"now\", {}, {}, {} ) to {} listeners",this.hashCode(),this.now,now,propertyChangeSupport.getPropertyChangeListeners().length);
        	}
        }
        final Date oldValue = this.now;
        this.now = now;
        firePropertyChange("now", oldValue, now);
    }

    /**
     * Returns the <em>unmodifiable</em> list for <em>weighings</em>.
     */
    public List<WeighingPositionDto> getWeighings() {
        // Returns an unmodifiable view, so callers must change membership through the add, remove
        // and set methods.
        checkDisposed();
        return Collections.<WeighingPositionDto>unmodifiableList(internalGetWeighings());
    }

    /**
     * Never returns null: a missing list becomes an empty ArrayList. This method has no disposal
     * check.
     */
    public List<WeighingPositionDto> internalGetWeighings() {
        if(weighings == null) {
            weighings = new ArrayList<WeighingPositionDto>();
        }
        return weighings;
    }

    /**
     * Adds <code>value</code> to <code>weighings</code>.
     */
    public void addToWeighings(final WeighingPositionDto value) {
        // Delegates to the weighing position's setInput and leaves this list unedited here; a null
        // value throws NullPointerException.
        checkDisposed();
        value.setInput(this);
    }

    /**
     * Removes <code>value</code> from <code>weighings</code>.
     */
    public void removeFromWeighings(final WeighingPositionDto value) {
        checkDisposed();
        value.setInput(null);
    }

    public void internalAddToWeighings(final WeighingPositionDto value) {
        // Mapping mode skips both the add and its event.
        if(MappingContext.isMappingMode()){
            //do nothing
        } else{
            // property-change-notification
            List<WeighingPositionDto> oldList = null;
            Object oldValue;
            // The pre-change contents are copied because the live list is mutated in place: an
            // AbstractOppositeDtoList through copy(), any other list into a new ArrayList.
            if(internalGetWeighings() instanceof AbstractOppositeDtoList) {
                oldValue = ((AbstractOppositeDtoList)internalGetWeighings()).copy();
            } else {
                oldValue = new ArrayList<WeighingPositionDto>(internalGetWeighings());
            }
            internalGetWeighings().add(value);
            if(log.isDebugEnabled()) {
            	log.debug("firePropertyChange(\"weighings\", {}, {}, {} ) to {} listeners",this.hashCode(),oldValue,internalGetWeighings(),propertyChangeSupport.getPropertyChangeListeners().length);
            }
            firePropertyChange("weighings", oldValue, internalGetWeighings());
        }
    }

    public void internalRemoveFromWeighings(final WeighingPositionDto value) {
        // Outside mapping mode the removal fires an event; inside it, the element is still
        // removed, only silently.
        if(!MappingContext.isMappingMode()) {

            // property-change-notification
            List<WeighingPositionDto> oldList = null;
            Object oldValue;
            if(internalGetWeighings() instanceof AbstractOppositeDtoList) {
                oldValue = ((AbstractOppositeDtoList)internalGetWeighings()).copy();
            } else {
                oldValue = new ArrayList<WeighingPositionDto>(internalGetWeighings());
            }
            internalGetWeighings().remove(value);
            if(log.isDebugEnabled()) {
            	log.debug("firePropertyChange(\"weighings\", {}, {}, {} ) to {} listeners",this.hashCode(),oldValue,internalGetWeighings(),propertyChangeSupport.getPropertyChangeListeners().length);
            }
            firePropertyChange("weighings", oldValue, internalGetWeighings());
        } else{
            internalGetWeighings().remove(value);
        }
    }

    /**
     * Sets <code>values</code> to the list <code>weighings</code>.
     */
    public void setWeighings(final List<WeighingPositionDto> values) {
        // In the loop header, internalGetWeighings() runs before this.weighings.size(), so a null
        // field is filled first. Iterating a snapshot array keeps the loop stable while children
        // are detached. A null argument leaves every current weighing detached.
        checkDisposed();
        // this will only remove registations of given dto objects
        for(WeighingPositionDto dto:internalGetWeighings().toArray(new WeighingPositionDto[this.weighings.size()])) {
            removeFromWeighings(dto);
        }
        if(values == null) {
            return;
        }
        for(WeighingPositionDto dto:values) {
            addToWeighings(dto);
        }
    }

    /**
     * Returns the <em>unmodifiable</em> list for <em>tares</em>.
     */
    public List<TareContributionDto> getTares() {
        checkDisposed();
        return Collections.<TareContributionDto>unmodifiableList(internalGetTares());
    }

    public List<TareContributionDto> internalGetTares() {
        if(tares == null) {
            tares = new ArrayList<TareContributionDto>();
        }
        return tares;
    }

    /**
     * Adds <code>value</code> to <code>tares</code>.
     */
    public void addToTares(final TareContributionDto value) {
        // Same delegation as addToWeighings, through the tare contribution's setInput; a null
        // value throws NullPointerException.
        checkDisposed();
        value.setInput(this);
    }

    /**
     * Removes <code>value</code> from <code>tares</code>.
     */
    public void removeFromTares(final TareContributionDto value) {
        // Clears the contribution's input reference rather than editing the list here.
        checkDisposed();
        value.setInput(null);
    }

    public void internalAddToTares(final TareContributionDto value) {
        // Mapping mode skips both the add and its event.
        if(MappingContext.isMappingMode()){
            //do nothing
        } else{
            // property-change-notification
            List<TareContributionDto> oldList = null;
            Object oldValue;
            // Snapshot of the tares before the in-place add, taken with copy() for an
            // AbstractOppositeDtoList and otherwise into a new ArrayList.
            if(internalGetTares() instanceof AbstractOppositeDtoList) {
                oldValue = ((AbstractOppositeDtoList)internalGetTares()).copy();
            } else {
                oldValue = new ArrayList<TareContributionDto>(internalGetTares());
            }
            internalGetTares().add(value);
            if(log.isDebugEnabled()) {
            	log.debug("firePropertyChange(\"tares\", {}, {}, {} ) to {} listeners",this.hashCode(),oldValue,internalGetTares(),propertyChangeSupport.getPropertyChangeListeners().length);
            }
            firePropertyChange("tares", oldValue, internalGetTares());
        }
    }

    public void internalRemoveFromTares(final TareContributionDto value) {
        // Removal outside mapping mode fires "tares"; inside mapping mode it removes the element
        // without notifying.
        if(!MappingContext.isMappingMode()) {

            // property-change-notification
            List<TareContributionDto> oldList = null;
            Object oldValue;
            if(internalGetTares() instanceof AbstractOppositeDtoList) {
                oldValue = ((AbstractOppositeDtoList)internalGetTares()).copy();
            } else {
                oldValue = new ArrayList<TareContributionDto>(internalGetTares());
            }
            internalGetTares().remove(value);
            if(log.isDebugEnabled()) {
            	log.debug("firePropertyChange(\"tares\", {}, {}, {} ) to {} listeners",this.hashCode(),oldValue,internalGetTares(),propertyChangeSupport.getPropertyChangeListeners().length);
            }
            firePropertyChange("tares", oldValue, internalGetTares());
        } else{
            internalGetTares().remove(value);
        }
    }

    /**
     * Sets <code>values</code> to the list <code>tares</code>.
     */
    public void setTares(final List<TareContributionDto> values) {
        // The receiver is evaluated before this.tares.size(), so a null field is filled first, and
        // detaching iterates a snapshot array. A null argument ends with every current
        // contribution detached.
        checkDisposed();
        // this will only remove registations of given dto objects
        for(TareContributionDto dto:internalGetTares().toArray(new TareContributionDto[this.tares.size()])) {
            removeFromTares(dto);
        }
        if(values == null) {
            return;
        }
        for(TareContributionDto dto:values) {
            addToTares(dto);
        }
    }
    /**
     * Forwards every event to the base handler; the source read here is not used for any decision.
     */
    public void propertyChange(PropertyChangeEvent event) {
    	Object _source = event.getSource();
        super.propertyChange(event);
    }
}
