/*
 * Holds one cash drawer bill entry as a property-change-aware DTO, with a name, a double factor,
 * integer ordering, amount and nof, and a reference to a CashDrawerCurrencyDto drawer. Setters
 * throw on a disposed DTO and fire a property change with old and new values, while scalar getters
 * only log in that state. The drawer is loaded once on first access from the detached entity, and
 * setDrawer also updates the drawer's bills list on both the old and the new drawer.
 */
package net.pelnono.app.pos.common.dtos;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;

@IsDto
public class CashDrawerBillDto extends BaseUUIDDto implements IDto, java.io.Serializable, java.beans.PropertyChangeListener {
    
    	@SuppressWarnings("unused")
	    private static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(CashDrawerBillDto.class);
	    
    	
    				@DomainReference
    			    @FilterDepth(depth = 0)
    				private net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto drawer;
    	/**
    	 * Becomes true after the drawer is lazily loaded or explicitly set; from then on getDrawer
    	 * returns the field as it is.
    	 */
    	@Hidden
    	    	private boolean $$drawerResolved;
    			
    	
    	private String name;
    	
    	private double factor;
    	
    	private int ordering;
    	
    	private int amount;
    	
    	private int nof;
    	
    
    
    /**
     * The constructor.
     * Will be invoked from the according to Dto derived instances.
     */
    public CashDrawerBillDto() {
    	super();
    	// Only the inherited lazy collections are installed, since this DTO has no collection of
    	// its own.
    	installLazyCollections();
    }
    
    protected void installLazyCollections() {
        super.installLazyCollections();
    }
    
    
    
    /**
     * Method to check for a disposed dto.
     */
    private void checkDisposed() {
    	if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
    }
       
	/**
	 * The dispose method for the according Dto.
	 */
	@Dispose
	@Override
	public void dispose() {
		// Repeat calls return early, so super.dispose() runs only once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
					
	}
	    
    
    
    	    	
    public net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto getDrawer() {
		checkDisposed();
    
		if (drawer == null && !$$drawerResolved) {
			// Resolution needs a detached entity and must not happen while mapping toward the
			// entity. The flag is set before resolving, so a null result is not retried on later
			// calls.
			if (!$$drawerResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$drawerResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto.class, "drawer");
				drawer = (net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto) resolver.resolve();
			}
		}
		return drawer;
		
    }
    
    public void setDrawer(net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto drawer) {
    	checkDisposed();
		
		// in dsl we have opposite references signaled, this should also get
		// reflected in dto so we do not want to support setting only one side
		// of the reference!
		if (drawer == null) {
			// Before clearing, an unresolved drawer is loaded so that the old drawer can still
			// drop this bill from its bills list.
			if (!$$drawerResolved) {
				getDrawer();
			}
		}

		// update only on changed bills reference
		if (this.drawer != null) {
			// remove from old bills
			this.drawer.internalRemoveFromBills(this);
		}
		// The old drawer drops this bill, then the field is set and the change fired, then the new
		// drawer adds it; with null only the removal happens.
		internalSetDrawer(drawer);
		if (this.drawer != null) {
			// add to new bills
			this.drawer.internalAddToBills(this);
		}
		
    }
    
    /**
     * One-sided assignment that marks the reference resolved and fires the change without touching
     * any bills list.
     */
    public void internalSetDrawer(net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto drawer) {
    	$$drawerResolved = true;
        if (log.isDebugEnabled() && this.drawer != drawer) { 
			log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.drawer, drawer, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto oldDrawer = this.drawer;
        this.drawer = drawer;
        firePropertyChange("drawer", oldDrawer, drawer);
    }
    
    public boolean is$$drawerResolved() {
		return $$drawerResolved;
    }
    	
    public String getName() {
	if (isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
	}
    	return this.name;
    }
    
    public void setName(String name) {
    	checkDisposed();
        if (log.isDebugEnabled() && this.name != name) { 
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	String oldName = this.name;
        this.name = name;
        firePropertyChange("name", oldName, name);
    }
    
    public double getFactor() {
	if (isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
	}
    	return this.factor;
    }
    
    public void setFactor(double factor) {
    	checkDisposed();
        if (log.isDebugEnabled() && this.factor != factor) { 
			log.debug("firePropertyChange(\"factor\", {}, {}, {} ) to {} listeners", this.hashCode(), (Double)this.factor, (Double)factor, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	// The double is boxed so that old and new reach firePropertyChange as objects; the debug
    	// line is written only when the value changes.
    	Double oldFactor = this.factor;
        this.factor = factor;
        firePropertyChange("factor", oldFactor, factor);
    }
    
    public int getOrdering() {
	if (isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
	}
    	return this.ordering;
    }
    
    public void setOrdering(int ordering) {
    	checkDisposed();
        if (log.isDebugEnabled() && this.ordering != ordering) { 
			log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", this.hashCode(), (Integer)this.ordering, (Integer)ordering, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	Integer oldOrdering = this.ordering;
        this.ordering = ordering;
        firePropertyChange("ordering", oldOrdering, ordering);
    }
    
    public int getAmount() {
	if (isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
	}
    	return this.amount;
    }
    
    public void setAmount(int amount) {
    	checkDisposed();
        if (log.isDebugEnabled() && this.amount != amount) { 
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", this.hashCode(), (Integer)this.amount, (Integer)amount, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	Integer oldAmount = this.amount;
        this.amount = amount;
        firePropertyChange("amount", oldAmount, amount);
    }
    
    public int getNof() {
	if (isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
	}
    	return this.nof;
    }
    
    public void setNof(int nof) {
    	checkDisposed();
        if (log.isDebugEnabled() && this.nof != nof) { 
			log.debug("firePropertyChange(\"nof\", {}, {}, {} ) to {} listeners", this.hashCode(), (Integer)this.nof, (Integer)nof, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	// Boxed like the other integer setters; nof is stored and reported without any range
    	// check.
    	Integer oldNof = this.nof;
        this.nof = nof;
        firePropertyChange("nof", oldNof, nof);
    }
    
	
    @Override
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
    	@SuppressWarnings("unused")
		Object source = evt.getSource();
		// Passes every event to the superclass unchanged.
		super.propertyChange(evt);
    }
}
