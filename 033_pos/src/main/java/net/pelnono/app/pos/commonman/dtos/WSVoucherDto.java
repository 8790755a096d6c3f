/*
 * Holds one voucher (response, reference, amount, deductions, advance, source, owner) as a bean
 * whose setters pass the old and new value to a shared PropertyChangeSupport, so registered
 * listeners see each real change. Setters and setDirty call checkDisposed and throw once dispose()
 * has run, while getters keep returning the last values and only log. The constructor records the
 * MappingContext current at creation and refuses one that maps toward entities; getMappingContext
 * later returns that context, the current one, or a newly created and stored one.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class WSVoucherDto implements IDto, Serializable, PropertyChangeListener {
	
	/**
	 * One logger for all vouchers; debug calls are guarded so the listener count is only read when
	 * debug is on.
	 */
	private static Logger log = LoggerFactory.getLogger(WSVoucherDto.class);
	/**
	 * Listeners added through the methods below are notified from here with this voucher as
	 * source.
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
     * Filled only by initialize.
     */
    @Hidden
    protected Object entityDetached;

    /* start bean members */
    private int response;
    private String reference;
    private double amount;
    private double deductions;
    private int advance;
    private String source;
  
  private String owner;

    
    /* start constructors */
    public WSVoucherDto(){
		super();
        // Checking the context on construction stops vouchers from being built during a to-entity
        // mapping.
        installLazyCollections();
    }
    /* start lazy mgmt */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if (($$mappingContext != null)
				&& $$mappingContext.isToEntityMapping()) {
			// Throws from the constructor, so no half-built voucher reaches the caller.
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
		// Equal state returns early, so listeners never get a dirty event without a change.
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
		// Captured as a Boolean before assignment so listeners receive the previous flag.
		Boolean oldDirty = this.dirty;
        this.dirty = dirty;
        firePropertyChange("dirty", oldDirty, dirty);
    }
    /* start callback mgmt */
	public void initialize (Object entity) {
        // Stores the given object by reference.
        this.entityDetached = entity;
    }
	public MappingContext getMappingContext(){
		// Falls back in order: stored context, current context without storing it, then a fresh
		// one kept in the field for later calls.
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
        // Repeated calls return here; only the first sends a disposed event.
        if(isDisposed()){
            return;
        }
        Boolean oldDisposed = disposed;
        disposed = true;
        firePropertyChange("disposed", oldDisposed, true);
    }

	/* start attribute members response*/
    public int getResponse() {
        // A disposed voucher is still readable; the access is only logged.
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return response;
    }
    public void setResponse(int response) {
        checkDisposed();
		if (log.isDebugEnabled() && this.response != response) {
			log.debug(
							"firePropertyChange(\"response\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.response, response,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// PropertyChangeSupport compares the boxed values with equals, so setResponse(3) when
		// response is 3 sends no event.
		Integer oldResponse = this.response;
        this.response = response;
        firePropertyChange("response", oldResponse, response);
    }


	/* start attribute members reference*/
    public String getReference() {
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return reference;
    }
    public void setReference(String reference) {
        checkDisposed();
		// A distinct String with the same text passes the != check and is logged, but equals makes
		// it count as unchanged and no event is fired.
		if (log.isDebugEnabled() && this.reference != reference) {
			log.debug(
							"firePropertyChange(\"reference\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.reference, reference,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldReference = this.reference;
        this.reference = reference;
        firePropertyChange("reference", oldReference, reference);
    }


	/* start attribute members amount*/
    public double getAmount() {
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return amount;
    }
    public void setAmount(double amount) {
        checkDisposed();
		if (log.isDebugEnabled() && this.amount != amount) {
			log.debug(
							"firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.amount, amount,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// For doubles, moving between 0.0 and -0.0 fires an event unseen by the != log check, and
		// NaN replaced by NaN is logged but fires nothing, since Double.equals decides.
		Double oldAmount = this.amount;
        this.amount = amount;
        firePropertyChange("amount", oldAmount, amount);
    }


	/* start attribute members deductions*/
    public double getDeductions() {
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return deductions;
    }
    public void setDeductions(double deductions) {
        checkDisposed();
		// Deductions behave like amount: the log line depends on != and the event depends on
		// Double.equals.
		if (log.isDebugEnabled() && this.deductions != deductions) {
			log.debug(
							"firePropertyChange(\"deductions\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.deductions, deductions,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldDeductions = this.deductions;
        this.deductions = deductions;
        firePropertyChange("deductions", oldDeductions, deductions);
    }


	/* start attribute members advance*/
    public int getAdvance() {
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return advance;
    }
    public void setAdvance(int advance) {
        checkDisposed();
		// Boxed as Integer before the assignment, so equal ints fire no event.
		if (log.isDebugEnabled() && this.advance != advance) {
			log.debug(
							"firePropertyChange(\"advance\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.advance, advance,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldAdvance = this.advance;
        this.advance = advance;
        firePropertyChange("advance", oldAdvance, advance);
    }


	/* start attribute members source*/
    public String getSource() {
        if(isDisposed()){
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return source;
    }
    public void setSource(String source) {
        checkDisposed();
		// Null to a value and back both log and fire; two different String objects with the same
		// text only log.
		if (log.isDebugEnabled() && this.source != source) {
			log.debug(
							"firePropertyChange(\"source\", {}, {}, {} ) to {} listeners",
						hashCode(),
							this.source, source,
						propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSource = this.source;
        this.source = source;
        firePropertyChange("source", oldSource, source);
    }


  public String getOwner() {
    // Like the other getters, this works after dispose and only writes a debug line.
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return owner;
  }
  
  public void setOwner(final String owner) {
    checkDisposed();
    // The explicit Object array feeds the same four placeholders that the varargs form fills in
    // the other setters.
    if (log.isDebugEnabled()) if (this.owner != owner) log.debug("firePropertyChange(\"owner\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.owner, owner, propertyChangeSupport.getPropertyChangeListeners().length});
    String oldOwner = this.owner;
    this.owner = owner;
    // Fires only when the old and new owner differ by equals or exactly one of them is null.
    firePropertyChange("owner", oldOwner, owner);
  }
  
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Events delivered to this voucher are not acted on; getSource is read and dropped.
		evt.getSource();

	}



}
