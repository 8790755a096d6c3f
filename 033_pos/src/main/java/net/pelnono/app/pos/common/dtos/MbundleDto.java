/*
 * Holds one bundle's data as a change-notifying DTO: plain scalar properties, three single
 * references that load lazily, and nine child collections, each bound to the other side through a
 * 'bundle.id' or 'constituent.id' path. Each public setX rejects a disposed instance through
 * checkDisposed, and the scalar and reference setters then store the value and fire a property
 * change with old and new values. References load on first read from entityDetached through a
 * LazyManyToOneResolver and are then marked resolved. Collections change from the child side:
 * addToX and removeFromX only call the child's setter, while internalAddToX and
 * internalRemoveFromX edit the list and fire the event.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens for property changes as well as firing them. The collections are built by
 * installLazyCollections from the constructor, so an override in a subclass that skips the super
 * call leaves these nine fields null until the internalGetX accessors fill them with plain
 * ArrayLists.
 */
@IsDto
@SuppressWarnings("all")
public class MbundleDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances; every message goes out at debug level, and most call sites check
   * isDebugEnabled first so the argument list is only built when it will be logged.
   */
  private static Logger log = LoggerFactory.getLogger(MbundleDto.class);

	/**
	 * Kept outside the pattern of the other properties: its getter neither checks nor logs
	 * disposal, and its setter writes no debug line. The setter still calls checkDisposed and
	 * fires a 'suffix' change.
	 */
	private String suffix;

  
  
  /**
   * The collections must exist before any accessor runs, so the constructor installs them at once;
   * field initializers such as the $$...Resolved flags have already run by this point.
   */
  public MbundleDto() { installLazyCollections(); }
  
  /**
   * Replaces each collection field with an OppositeDtoList that takes the mapping context, the
   * child type, the child's back-reference path and a supplier of this DTO's id. Because the id is
   * read through a supplier, the list gets whatever getId returns when it asks, not a value fixed
   * at construction time. The intersection cast makes each lambda Serializable, so it can be
   * serialized together with the DTO, which implements Serializable and keeps these lists as
   * fields.
   */
  protected void installLazyCollections() {
    // The base class sets up its own collections first; the fields below then belong to this
    // class.
    super.installLazyCollections();
    plupages = new OppositeDtoList(getMappingContext(), MpluDto.class, "bundle.id", (Supplier<Object> & Serializable) ()->getId(), this);
    
    dependents = new OppositeDtoList(getMappingContext(), MdependentDto.class, "bundle.id", (Supplier<Object> & Serializable) ()->getId(), this);
    
    cashpositions = new OppositeDtoList(getMappingContext(), CashPositionDto.class, "bundle.id", (Supplier<Object> & Serializable) ()->getId(), this);
    
    prices = new OppositeDtoList(getMappingContext(), McustomerPriceDto.class, "bundle.id", (Supplier<Object> & Serializable) ()->getId(), this);
    
    groupprices = new OppositeDtoList(getMappingContext(), MgroupPriceDto.class, "bundle.id", (Supplier<Object> & Serializable) ()->getId(), this);
    
    rebates = new OppositeDtoList(getMappingContext(), MgroupRebateDto.class, "bundle.id", (Supplier<Object> & Serializable) ()->getId(), this);
    
    bprices = new OppositeDtoList(getMappingContext(), MbundlePriceDto.class, "bundle.id", (Supplier<Object> & Serializable) ()->getId(), this);
    
    gtins = new OppositeDtoList(getMappingContext(), MgtinDto.class, "bundle.id", (Supplier<Object> & Serializable) ()->getId(), this);
    
    // This relation points back at the same class through the constituent reference, so it is
    // keyed by 'constituent.id' rather than 'bundle.id'.
    containers = new OppositeDtoList(getMappingContext(), MbundleDto.class, "constituent.id", (Supplier<Object> & Serializable) ()->getId(), this);
  }

  @Dispose
  public void dispose() {
    // A second dispose call returns here, so the superclass disposal runs only once for as long as
    // isDisposed reports true after the first call.
    if(isDisposed()) {
    	return;
    }
    	super.dispose();
  }
  
  	/**
  	 * Filled either by the lazy load in getProduct or by internalSetProduct; always read it
  	 * through getProduct, since null here may only mean the value has not been looked up yet.
  	 */
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private MproductDto product;
  
  	/**
  	 * False until a lookup has been tried or a value has been set; once true, a null product
  	 * counts as a real null and is no longer reloaded.
  	 */
  	@Hidden
    private boolean $$productResolved = false;
  	private String name;
  	
  	private double content;
  	
  	private double grossWeight;
  	
  	/**
  	 * Reference to another bundle; unlike product and constituent, setting it updates no list on
  	 * the referenced side.
  	 */
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private MbundleDto pricelead;
  
  	@Hidden
    private boolean $$priceleadResolved = false;
  	private double taxUnit;
  	
  	private boolean userFlag;
  	
  	/**
  	 * Replaced by an OppositeDtoList in installLazyCollections; the ArrayList fallback in
  	 * internalGetPlupages only applies when the field is null.
  	 */
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private List<MpluDto> plupages;
  	
  	@DomainReference
  	@Properties(properties = {
  		@Property(key = "table", value = "")
  	})
  	@FilterDepth(depth = 0)
  	private List<MdependentDto> dependents;
  	
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private List<CashPositionDto> cashpositions;
  	
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private List<McustomerPriceDto> prices;
  	
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private List<MgroupPriceDto> groupprices;
  	
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private List<MgroupRebateDto> rebates;
  	
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private List<MbundlePriceDto> bprices;
  	
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private List<MgtinDto> gtins;
  	
  	/**
  	 * Marked as the domain key with rank 0 and hidden; here it is an ordinary string with its own
  	 * setter and change event, not derived from name.
  	 */
  	@DomainKey(rank = 0)	
  	@Hidden
    private String dkname;
  	
  	private String unit;
  	private String base;
  	
  	/**
  	 * The bundle this one refers to as its constituent; the reverse side is the containers list of
  	 * that referenced bundle.
  	 */
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private MbundleDto constituent;
  
  	@Hidden
    private boolean $$constituentResolved = false;
  
  	/**
  	 * Bundles whose constituent is this bundle; it changes through their setConstituent calls,
  	 * which call internalAddToContainers or internalRemoveFromContainers here.
  	 */
  	@DomainReference
  	@FilterDepth(depth = 0)
  	private List<MbundleDto> containers;
	
  
  
  /**
   * Guard used by every setter, every collection accessor and every lazy reference getter: once
   * disposed they throw a RuntimeException that names this instance. The plain scalar getters only
   * log instead, so they still return their stored values after disposal.
   */
  private void checkDisposed() {
	    if (isDisposed()) {
	        throw new RuntimeException("Object already disposed: " + this);
	    }
  }
  
    /**
     * Loads product on first read. The lookup runs only when no attempt has been made, the field
     * is null, a detached entity is present and the mapping context is not mapping toward
     * entities. The flag is set before resolving, so a resolver that returns null is not asked
     * again. If entityDetached is null the flag stays false and a later call may still try.
     */
    public MproductDto getProduct() {
  		checkDisposed();
      if(!$$productResolved && product == null) {
      		if(!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
              	$$productResolved = true;
              	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MproductDto.class, "product");
              	product = (MproductDto)resolver.resolve();
      		}
  		}
      return this.product;
    }
    

    /**
     * Keeps both sides in step: the old product drops this bundle from its bundles, the field
     * changes, then the new product adds it. Moving from product A to B calls
     * A.internalRemoveFromBundles(this), fires 'product' from A to B, then calls
     * B.internalAddToBundles(this). Passing the current product again removes and re-adds this
     * bundle on that product.
     */
    public void setProduct(MproductDto product) {
  		checkDisposed();
    	// Clearing a reference that was never resolved first loads it, so the product that is
    	// really linked can be unlinked below; without the load the null field would skip that
    	// removal.
    	if(product == null && !$$productResolved) {
        	getProduct();
        }
        if(this.product != null) {
        	this.product.internalRemoveFromBundles(this);
        }
        internalSetProduct(product);
        if(this.product != null) {
        	this.product.internalAddToBundles(this);
        }
    }
    
    /**
     * Changes only this side and does not touch the product's bundles; setProduct calls it between
     * the two list updates. It marks the reference resolved, so even an explicit null is kept and
     * a later getProduct will not overwrite it.
     */
    public void internalSetProduct(MproductDto product) {
    	$$productResolved = true;
      	      	// The condition compares references and only decides whether to log; the event
      	      	// below is fired whether or not the value changed.
      	      	if (log.isDebugEnabled() && this.product != product) {
          	    log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.product,
                                product,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    MproductDto oldproduct = this.product;
            this.product = product;
 	    	firePropertyChange("product", oldproduct, product);
    }
    
    /**
     * Lets callers tell a loaded or explicitly set product from one not yet looked up, without
     * starting a load the way getProduct would.
     */
    public boolean is$$productResolved() {
    	return $$productResolved;
    }  
  
    /**
     * Logs rather than throws when disposed, so the stored value is still returned.
     */
    public String getName() {
      if(isDisposed()) {
      		log.debug("!!!!{} isDisposed!!!", this);
        }
      return this.name;
    }
    

    public void setName(String name) {
  		checkDisposed();
      	      	if (log.isDebugEnabled() && this.name != name) {
          	    log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.name,
                                name,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    // The old value is captured before the assignment so listeners receive both the
		    // previous and the new name.
		    String oldname = this.name;
            this.name = name;
 	    	firePropertyChange("name", oldname, name);
    }
      
    public double getContent() {
      if(isDisposed()) {
      		log.debug("!!!!{} isDisposed!!!", this);
        }
      return this.content;
    }
    

    public void setContent(double content) {
  		checkDisposed();
      	      	if (log.isDebugEnabled() && this.content != content) {
          	    log.debug("firePropertyChange(\"content\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.content,
                                content,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    // Boxing the primitive into Double lets old and new values go to firePropertyChange as
		    // objects; the new value is autoboxed in the call itself.
		    Double oldcontent = this.content;
            this.content = content;
 	    	firePropertyChange("content", oldcontent, content);
    }
      
  
    public double getGrossWeight() {
      if(isDisposed()) {
      		log.debug("!!!!{} isDisposed!!!", this);
        }
      return this.grossWeight;
    }
    

    /**
     * Same pattern as setContent: disposal check, optional debug line, boxed old value, then the
     * 'grossWeight' event.
     */
    public void setGrossWeight(double grossWeight) {
  		checkDisposed();
      	      	if (log.isDebugEnabled() && this.grossWeight != grossWeight) {
          	    log.debug("firePropertyChange(\"grossWeight\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.grossWeight,
                                grossWeight,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    Double oldgrossWeight = this.grossWeight;
            this.grossWeight = grossWeight;
 	    	firePropertyChange("grossWeight", oldgrossWeight, grossWeight);
    }
      
    /**
     * Same lazy load as getProduct, resolving the 'pricelead' property to another MbundleDto
     * through the detached entity.
     */
    public MbundleDto getPricelead() {
  		checkDisposed();
      if(!$$priceleadResolved && pricelead == null) {
      		if(!$$priceleadResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
              	$$priceleadResolved = true;
              	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MbundleDto.class, "pricelead");
              	pricelead = (MbundleDto)resolver.resolve();
      		}
  		}
      return this.pricelead;
    }
    

    /**
     * Sets the resolved flag before anything else, so a later getPricelead returns exactly what is
     * given here, null included. No method of the referenced bundle is called, so no list on that
     * side changes.
     */
    public void setPricelead(MbundleDto pricelead) {
  		checkDisposed();
  
      $$priceleadResolved = true;
  
      	      	if (log.isDebugEnabled() && this.pricelead != pricelead) {
          	    log.debug("firePropertyChange(\"pricelead\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.pricelead,
                                pricelead,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    MbundleDto oldpricelead = this.pricelead;
            this.pricelead = pricelead;
 	    	firePropertyChange("pricelead", oldpricelead, pricelead);
    }
    
    public boolean is$$priceleadResolved() {
    	return $$priceleadResolved;
    }  
  
  
  
    /**
     * Logs when disposed but still returns the stored value, like the other scalar getters.
     */
    public double getTaxUnit() {
      if(isDisposed()) {
      		log.debug("!!!!{} isDisposed!!!", this);
        }
      return this.taxUnit;
    }
    

    /**
     * Same flow as the other double setters; the event carries the old and new taxUnit boxed as
     * Double.
     */
    public void setTaxUnit(double taxUnit) {
  		checkDisposed();
      	      	if (log.isDebugEnabled() && this.taxUnit != taxUnit) {
          	    log.debug("firePropertyChange(\"taxUnit\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.taxUnit,
                                taxUnit,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    Double oldtaxUnit = this.taxUnit;
            this.taxUnit = taxUnit;
 	    	firePropertyChange("taxUnit", oldtaxUnit, taxUnit);
    }
      
    /**
     * Named getUserFlag rather than isUserFlag; like the other scalar getters it only logs when
     * disposed.
     */
    public boolean getUserFlag() {
      if(isDisposed()) {
      		log.debug("!!!!{} isDisposed!!!", this);
        }
      return this.userFlag;
    }
    

    public void setUserFlag(boolean userFlag) {
  		checkDisposed();
      	      	if (log.isDebugEnabled() && this.userFlag != userFlag) {
          	    log.debug("firePropertyChange(\"userFlag\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.userFlag,
                                userFlag,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    // Boxed to Boolean so the old primitive value can be passed to firePropertyChange.
		    Boolean olduserFlag = this.userFlag;
            this.userFlag = userFlag;
 	    	firePropertyChange("userFlag", olduserFlag, userFlag);
    }
      
  
    /**
     * Returns a read-only view over the live list, so later changes show through it but callers
     * cannot add or remove; changes go through addToPlupages, removeFromPlupages or setPlupages.
     */
    public List<MpluDto> getPlupages() {
  		checkDisposed();
      return Collections.unmodifiableList(internalGetPlupages());
    }
    
    /**
     * Returns the mutable list itself, creating an empty ArrayList if the field is null, so
     * callers of this method never receive null.
     */
    public List<MpluDto> internalGetPlupages() {
      if (this.plupages == null) {
          this.plupages = new ArrayList<MpluDto>();
      }
      return this.plupages;
    }
     
    

    /**
     * Does not edit plupages here; the link is handed to the child's setBundle with this bundle as
     * the new owner. A null argument fails on that call with a NullPointerException.
     */
    public void addToPlupages(MpluDto mpluDto) {
  		checkDisposed();
      mpluDto.setBundle(this);
    }
    

    /**
     * Passes null to the child's setBundle to clear its owner; the list itself is not edited here.
     */
    public void removeFromPlupages(MpluDto mpluDto) {
  		checkDisposed();
      mpluDto.setBundle(null);
    }
    
    /**
     * Adds without calling back into the child, so it does not recurse into setBundle. In mapping
     * mode nothing is added at all and no event fires; otherwise the list is copied, the element
     * appended and 'plupages' fired with the copy as old value and the live list as new.
     */
    public void internalAddToPlupages(MpluDto mpluDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MpluDto> oldList = null;
	      final List<MpluDto> oldValue;
		  // A copy is needed because the live list itself is passed as the new value. An
		  // OppositeDtoList supplies its own copy; any other list is copied into a new ArrayList.
		  // With [a] before adding b, listeners receive old [a] and new [a, b].
		  if (this.internalGetPlupages() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetPlupages()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetPlupages());
		  }
	      // No duplicate check is made here; whether a repeated child is kept twice depends on the
	      // list's own add.
	      this.internalGetPlupages().add(mpluDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"plupages\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetPlupages(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("plupages", oldValue, this.internalGetPlupages());
      }
    }
     
    /**
     * Unlike the add path, mapping mode still removes the element, only without taking a copy or
     * firing an event.
     */
    public void internalRemoveFromPlupages(MpluDto mpluDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MpluDto> oldList = null;
	      final List<MpluDto> oldValue;
		  if (this.internalGetPlupages() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetPlupages()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetPlupages());
		  }
	      // Removing a child that is not in the list leaves it unchanged, but the event below
	      // still fires with equal old and new contents.
	      this.internalGetPlupages().remove(mpluDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"plupages\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetPlupages(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("plupages", oldValue, this.internalGetPlupages());
      } else {
      	// Mapping mode: the element is removed silently.
      	this.internalGetPlupages().remove(mpluDto);
      }
    }
     
    /**
     * Replaces all children: every current child is released through removeFromPlupages, then each
     * given child is attached through addToPlupages. With [a, b] and new [c], a and b get
     * setBundle(null), then c gets setBundle(this). A null argument only clears.
     */
    public void setPlupages(List<MpluDto> plupages) {
  		checkDisposed();
         // internalGetPlupages is evaluated before the array size is read, so plupages is non-null
         // when size() is called. Looping over an array copy keeps the loop valid while the calls
         // shrink the list.
         for (MpluDto dto : this.internalGetPlupages().toArray(new MpluDto[this.plupages.size()])) {
            removeFromPlupages(dto);
        }
        if(plupages == null) {
        	return;
        }
        for (final MpluDto dto : plupages) {
          addToPlupages(dto);
        }
    }
     
  
    /**
     * Same read-only view and lazy-create pattern as getPlupages, over MdependentDto children
     * linked through their setBundle.
     */
    public List<MdependentDto> getDependents() {
  		checkDisposed();
      return Collections.unmodifiableList(internalGetDependents());
    }
    
    public List<MdependentDto> internalGetDependents() {
      if (this.dependents == null) {
          this.dependents = new ArrayList<MdependentDto>();
      }
      return this.dependents;
    }
     
    

    /**
     * Hands the link to the child's setBundle; the dependents list is not edited here.
     */
    public void addToDependents(MdependentDto mdependentDto) {
  		checkDisposed();
      mdependentDto.setBundle(this);
    }
    

    public void removeFromDependents(MdependentDto mdependentDto) {
  		checkDisposed();
      mdependentDto.setBundle(null);
    }
    
    /**
     * Skipped entirely in mapping mode; otherwise copies the list, appends and fires 'dependents'
     * with the copy and the live list.
     */
    public void internalAddToDependents(MdependentDto mdependentDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MdependentDto> oldList = null;
	      final List<MdependentDto> oldValue;
		  if (this.internalGetDependents() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetDependents()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetDependents());
		  }
	      this.internalGetDependents().add(mdependentDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"dependents\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetDependents(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("dependents", oldValue, this.internalGetDependents());
      }
    }
     
    /**
     * Removes in both modes, but fires 'dependents' only outside mapping mode.
     */
    public void internalRemoveFromDependents(MdependentDto mdependentDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MdependentDto> oldList = null;
	      final List<MdependentDto> oldValue;
		  if (this.internalGetDependents() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetDependents()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetDependents());
		  }
	      this.internalGetDependents().remove(mdependentDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"dependents\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetDependents(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("dependents", oldValue, this.internalGetDependents());
      } else {
      	this.internalGetDependents().remove(mdependentDto);
      }
    }
     
    /**
     * Releases every current dependent through setBundle(null), then attaches each given one; a
     * null argument only clears.
     */
    public void setDependents(List<MdependentDto> dependents) {
  		checkDisposed();
         for (MdependentDto dto : this.internalGetDependents().toArray(new MdependentDto[this.dependents.size()])) {
            removeFromDependents(dto);
        }
        if(dependents == null) {
        	return;
        }
        for (final MdependentDto dto : dependents) {
          addToDependents(dto);
        }
    }
     
  
    /**
     * Read-only view over the cash position children; edits go through addToCashpositions,
     * removeFromCashpositions or setCashpositions.
     */
    public List<CashPositionDto> getCashpositions() {
  		checkDisposed();
      return Collections.unmodifiableList(internalGetCashpositions());
    }
    
    public List<CashPositionDto> internalGetCashpositions() {
      if (this.cashpositions == null) {
          this.cashpositions = new ArrayList<CashPositionDto>();
      }
      return this.cashpositions;
    }
     
    

    /**
     * The child's setBundle receives this bundle; the list is not edited here.
     */
    public void addToCashpositions(CashPositionDto cashPositionDto) {
  		checkDisposed();
      cashPositionDto.setBundle(this);
    }
    

    public void removeFromCashpositions(CashPositionDto cashPositionDto) {
  		checkDisposed();
      cashPositionDto.setBundle(null);
    }
    
    /**
     * No change in mapping mode; otherwise copy, append, then the 'cashpositions' event.
     */
    public void internalAddToCashpositions(CashPositionDto cashPositionDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<CashPositionDto> oldList = null;
	      final List<CashPositionDto> oldValue;
		  if (this.internalGetCashpositions() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetCashpositions()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetCashpositions());
		  }
	      this.internalGetCashpositions().add(cashPositionDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"cashpositions\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetCashpositions(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("cashpositions", oldValue, this.internalGetCashpositions());
      }
    }
     
    /**
     * Removal happens in both modes; the copy and the event only outside mapping mode.
     */
    public void internalRemoveFromCashpositions(CashPositionDto cashPositionDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<CashPositionDto> oldList = null;
	      final List<CashPositionDto> oldValue;
		  if (this.internalGetCashpositions() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetCashpositions()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetCashpositions());
		  }
	      this.internalGetCashpositions().remove(cashPositionDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"cashpositions\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetCashpositions(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("cashpositions", oldValue, this.internalGetCashpositions());
      } else {
      	this.internalGetCashpositions().remove(cashPositionDto);
      }
    }
     
    /**
     * Clears through removeFromCashpositions on an array copy, then adds the given entries; null
     * leaves the list cleared.
     */
    public void setCashpositions(List<CashPositionDto> cashpositions) {
  		checkDisposed();
         for (CashPositionDto dto : this.internalGetCashpositions().toArray(new CashPositionDto[this.cashpositions.size()])) {
            removeFromCashpositions(dto);
        }
        if(cashpositions == null) {
        	return;
        }
        for (final CashPositionDto dto : cashpositions) {
          addToCashpositions(dto);
        }
    }
     
  
    /**
     * Read-only view over the McustomerPriceDto children held in the prices field.
     */
    public List<McustomerPriceDto> getPrices() {
  		checkDisposed();
      return Collections.unmodifiableList(internalGetPrices());
    }
    
    public List<McustomerPriceDto> internalGetPrices() {
      if (this.prices == null) {
          this.prices = new ArrayList<McustomerPriceDto>();
      }
      return this.prices;
    }
     
    

    /**
     * Delegates to the child's setBundle with this bundle; nothing is added here directly.
     */
    public void addToPrices(McustomerPriceDto mcustomerPriceDto) {
  		checkDisposed();
      mcustomerPriceDto.setBundle(this);
    }
    

    public void removeFromPrices(McustomerPriceDto mcustomerPriceDto) {
  		checkDisposed();
      mcustomerPriceDto.setBundle(null);
    }
    
    /**
     * Outside mapping mode appends and fires 'prices' with the old copy; in mapping mode does
     * nothing.
     */
    public void internalAddToPrices(McustomerPriceDto mcustomerPriceDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<McustomerPriceDto> oldList = null;
	      final List<McustomerPriceDto> oldValue;
		  if (this.internalGetPrices() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetPrices()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetPrices());
		  }
	      this.internalGetPrices().add(mcustomerPriceDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"prices\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetPrices(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("prices", oldValue, this.internalGetPrices());
      }
    }
     
    /**
     * Same removal rule as the other collections: always removes, fires 'prices' only outside
     * mapping mode.
     */
    public void internalRemoveFromPrices(McustomerPriceDto mcustomerPriceDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<McustomerPriceDto> oldList = null;
	      final List<McustomerPriceDto> oldValue;
		  if (this.internalGetPrices() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetPrices()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetPrices());
		  }
	      this.internalGetPrices().remove(mcustomerPriceDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"prices\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetPrices(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("prices", oldValue, this.internalGetPrices());
      } else {
      	this.internalGetPrices().remove(mcustomerPriceDto);
      }
    }
     
    /**
     * Full replacement: every current price child is released, then each given one attached; null
     * stops after the clear.
     */
    public void setPrices(List<McustomerPriceDto> prices) {
  		checkDisposed();
         for (McustomerPriceDto dto : this.internalGetPrices().toArray(new McustomerPriceDto[this.prices.size()])) {
            removeFromPrices(dto);
        }
        if(prices == null) {
        	return;
        }
        for (final McustomerPriceDto dto : prices) {
          addToPrices(dto);
        }
    }
     
  
    /**
     * Read-only view over the MgroupPriceDto children.
     */
    public List<MgroupPriceDto> getGroupprices() {
  		checkDisposed();
      return Collections.unmodifiableList(internalGetGroupprices());
    }
    
    public List<MgroupPriceDto> internalGetGroupprices() {
      if (this.groupprices == null) {
          this.groupprices = new ArrayList<MgroupPriceDto>();
      }
      return this.groupprices;
    }
     
    

    /**
     * Passes this bundle to the child's setBundle; the list is left to the internal methods.
     */
    public void addToGroupprices(MgroupPriceDto mgroupPriceDto) {
  		checkDisposed();
      mgroupPriceDto.setBundle(this);
    }
    

    public void removeFromGroupprices(MgroupPriceDto mgroupPriceDto) {
  		checkDisposed();
      mgroupPriceDto.setBundle(null);
    }
    
    /**
     * Copies, appends and fires 'groupprices' only when not in mapping mode.
     */
    public void internalAddToGroupprices(MgroupPriceDto mgroupPriceDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MgroupPriceDto> oldList = null;
	      final List<MgroupPriceDto> oldValue;
		  if (this.internalGetGroupprices() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetGroupprices()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetGroupprices());
		  }
	      this.internalGetGroupprices().add(mgroupPriceDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"groupprices\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetGroupprices(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("groupprices", oldValue, this.internalGetGroupprices());
      }
    }
     
    /**
     * Removes in both modes; the 'groupprices' event fires only outside mapping mode.
     */
    public void internalRemoveFromGroupprices(MgroupPriceDto mgroupPriceDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MgroupPriceDto> oldList = null;
	      final List<MgroupPriceDto> oldValue;
		  if (this.internalGetGroupprices() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetGroupprices()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetGroupprices());
		  }
	      this.internalGetGroupprices().remove(mgroupPriceDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"groupprices\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetGroupprices(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("groupprices", oldValue, this.internalGetGroupprices());
      } else {
      	this.internalGetGroupprices().remove(mgroupPriceDto);
      }
    }
     
    /**
     * Releases each current entry, then attaches each given one; a null list leaves it empty.
     */
    public void setGroupprices(List<MgroupPriceDto> groupprices) {
  		checkDisposed();
         for (MgroupPriceDto dto : this.internalGetGroupprices().toArray(new MgroupPriceDto[this.groupprices.size()])) {
            removeFromGroupprices(dto);
        }
        if(groupprices == null) {
        	return;
        }
        for (final MgroupPriceDto dto : groupprices) {
          addToGroupprices(dto);
        }
    }
     
  
    /**
     * Read-only view over the MgroupRebateDto children.
     */
    public List<MgroupRebateDto> getRebates() {
  		checkDisposed();
      return Collections.unmodifiableList(internalGetRebates());
    }
    
    public List<MgroupRebateDto> internalGetRebates() {
      if (this.rebates == null) {
          this.rebates = new ArrayList<MgroupRebateDto>();
      }
      return this.rebates;
    }
     
    

    /**
     * The child's setBundle receives this bundle; this method does not touch the rebates list.
     */
    public void addToRebates(MgroupRebateDto mgroupRebateDto) {
  		checkDisposed();
      mgroupRebateDto.setBundle(this);
    }
    

    public void removeFromRebates(MgroupRebateDto mgroupRebateDto) {
  		checkDisposed();
      mgroupRebateDto.setBundle(null);
    }
    
    /**
     * No-op in mapping mode; otherwise appends and fires 'rebates' with the earlier copy.
     */
    public void internalAddToRebates(MgroupRebateDto mgroupRebateDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MgroupRebateDto> oldList = null;
	      final List<MgroupRebateDto> oldValue;
		  if (this.internalGetRebates() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetRebates()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetRebates());
		  }
	      this.internalGetRebates().add(mgroupRebateDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"rebates\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetRebates(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("rebates", oldValue, this.internalGetRebates());
      }
    }
     
    /**
     * Always removes; the copy and the 'rebates' event only happen outside mapping mode.
     */
    public void internalRemoveFromRebates(MgroupRebateDto mgroupRebateDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MgroupRebateDto> oldList = null;
	      final List<MgroupRebateDto> oldValue;
		  if (this.internalGetRebates() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetRebates()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetRebates());
		  }
	      this.internalGetRebates().remove(mgroupRebateDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"rebates\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetRebates(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("rebates", oldValue, this.internalGetRebates());
      } else {
      	this.internalGetRebates().remove(mgroupRebateDto);
      }
    }
     
    /**
     * Clears then refills through the child setters; null ends after clearing.
     */
    public void setRebates(List<MgroupRebateDto> rebates) {
  		checkDisposed();
         for (MgroupRebateDto dto : this.internalGetRebates().toArray(new MgroupRebateDto[this.rebates.size()])) {
            removeFromRebates(dto);
        }
        if(rebates == null) {
        	return;
        }
        for (final MgroupRebateDto dto : rebates) {
          addToRebates(dto);
        }
    }
     
  
    /**
     * Read-only view over the MbundlePriceDto children.
     */
    public List<MbundlePriceDto> getBprices() {
  		checkDisposed();
      return Collections.unmodifiableList(internalGetBprices());
    }
    
    public List<MbundlePriceDto> internalGetBprices() {
      if (this.bprices == null) {
          this.bprices = new ArrayList<MbundlePriceDto>();
      }
      return this.bprices;
    }
     
    

    /**
     * Delegates to the child's setBundle; the bprices list is not edited here.
     */
    public void addToBprices(MbundlePriceDto mbundlePriceDto) {
  		checkDisposed();
      mbundlePriceDto.setBundle(this);
    }
    

    public void removeFromBprices(MbundlePriceDto mbundlePriceDto) {
  		checkDisposed();
      mbundlePriceDto.setBundle(null);
    }
    
    /**
     * Skipped in mapping mode; otherwise appends and fires 'bprices'.
     */
    public void internalAddToBprices(MbundlePriceDto mbundlePriceDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MbundlePriceDto> oldList = null;
	      final List<MbundlePriceDto> oldValue;
		  if (this.internalGetBprices() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetBprices()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetBprices());
		  }
	      this.internalGetBprices().add(mbundlePriceDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"bprices\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetBprices(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("bprices", oldValue, this.internalGetBprices());
      }
    }
     
    /**
     * Removal applies in both modes; the event only outside mapping mode.
     */
    public void internalRemoveFromBprices(MbundlePriceDto mbundlePriceDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MbundlePriceDto> oldList = null;
	      final List<MbundlePriceDto> oldValue;
		  if (this.internalGetBprices() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetBprices()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetBprices());
		  }
	      this.internalGetBprices().remove(mbundlePriceDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"bprices\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetBprices(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("bprices", oldValue, this.internalGetBprices());
      } else {
      	this.internalGetBprices().remove(mbundlePriceDto);
      }
    }
     
    /**
     * Releases each current bundle price, then attaches the given ones; null leaves the list
     * empty.
     */
    public void setBprices(List<MbundlePriceDto> bprices) {
  		checkDisposed();
         for (MbundlePriceDto dto : this.internalGetBprices().toArray(new MbundlePriceDto[this.bprices.size()])) {
            removeFromBprices(dto);
        }
        if(bprices == null) {
        	return;
        }
        for (final MbundlePriceDto dto : bprices) {
          addToBprices(dto);
        }
    }
     
  
    /**
     * Read-only view over the MgtinDto children.
     */
    public List<MgtinDto> getGtins() {
  		checkDisposed();
      return Collections.unmodifiableList(internalGetGtins());
    }
    
    public List<MgtinDto> internalGetGtins() {
      if (this.gtins == null) {
          this.gtins = new ArrayList<MgtinDto>();
      }
      return this.gtins;
    }
     
    

    /**
     * Passes this bundle to the child's setBundle; the gtins list is not edited here.
     */
    public void addToGtins(MgtinDto mgtinDto) {
  		checkDisposed();
      mgtinDto.setBundle(this);
    }
    

    public void removeFromGtins(MgtinDto mgtinDto) {
  		checkDisposed();
      mgtinDto.setBundle(null);
    }
    
    /**
     * Does nothing in mapping mode; otherwise copies, appends and fires 'gtins'.
     */
    public void internalAddToGtins(MgtinDto mgtinDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MgtinDto> oldList = null;
	      final List<MgtinDto> oldValue;
		  if (this.internalGetGtins() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetGtins()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetGtins());
		  }
	      this.internalGetGtins().add(mgtinDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"gtins\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetGtins(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("gtins", oldValue, this.internalGetGtins());
      }
    }
     
    /**
     * Always removes the element; fires 'gtins' only outside mapping mode.
     */
    public void internalRemoveFromGtins(MgtinDto mgtinDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MgtinDto> oldList = null;
	      final List<MgtinDto> oldValue;
		  if (this.internalGetGtins() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetGtins()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetGtins());
		  }
	      this.internalGetGtins().remove(mgtinDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"gtins\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetGtins(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("gtins", oldValue, this.internalGetGtins());
      } else {
      	this.internalGetGtins().remove(mgtinDto);
      }
    }
     
    /**
     * Releases every current entry through setBundle(null), then attaches each given one; null
     * only clears.
     */
    public void setGtins(List<MgtinDto> gtins) {
  		checkDisposed();
         for (MgtinDto dto : this.internalGetGtins().toArray(new MgtinDto[this.gtins.size()])) {
            removeFromGtins(dto);
        }
        if(gtins == null) {
        	return;
        }
        for (final MgtinDto dto : gtins) {
          addToGtins(dto);
        }
    }
     
  
    /**
     * Only logs when disposed and still returns the stored key.
     */
    public String getDkname() {
      if(isDisposed()) {
      		log.debug("!!!!{} isDisposed!!!", this);
        }
      return this.dkname;
    }
    

    /**
     * Sets the key with the usual disposal check and 'dkname' event; nothing here keeps it in step
     * with name.
     */
    public void setDkname(String dkname) {
  		checkDisposed();
      	      	if (log.isDebugEnabled() && this.dkname != dkname) {
          	    log.debug("firePropertyChange(\"dkname\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.dkname,
                                dkname,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    String oldDkname = this.dkname;
            this.dkname = dkname;
 	    	firePropertyChange("dkname", oldDkname, dkname);
    }
      
    /**
     * Same disposal-tolerant read as the other string getters.
     */
    public String getUnit() {
      if(isDisposed()) {
      		log.debug("!!!!{} isDisposed!!!", this);
        }
      return this.unit;
    }
    

    /**
     * Stores the unit string and fires 'unit' with old and new values.
     */
    public void setUnit(String unit) {
  		checkDisposed();
      	      	if (log.isDebugEnabled() && this.unit != unit) {
          	    log.debug("firePropertyChange(\"unit\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.unit,
                                unit,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    String oldUnit = this.unit;
            this.unit = unit;
 	    	firePropertyChange("unit", oldUnit, unit);
    }
      
    public String getBase() {
      if(isDisposed()) {
      		log.debug("!!!!{} isDisposed!!!", this);
        }
      return this.base;
    }
    

    /**
     * Stores the base string and fires 'base' with old and new values.
     */
    public void setBase(String base) {
  		checkDisposed();
      	      	if (log.isDebugEnabled() && this.base != base) {
          	    log.debug("firePropertyChange(\"base\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.base,
                                base,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    String oldBase = this.base;
            this.base = base;
 	    	firePropertyChange("base", oldBase, base);
    }
      
    /**
     * Same lazy load as getProduct, resolving the 'constituent' property to another MbundleDto.
     */
    public MbundleDto getConstituent() {
  		checkDisposed();
      if(!$$constituentResolved && constituent == null) {
      		if(!$$constituentResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
              	$$constituentResolved = true;
              	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MbundleDto.class, "constituent");
              	constituent = (MbundleDto)resolver.resolve();
      		}
  		}
      return this.constituent;
    }
    

    /**
     * Keeps both bundle sides in step. For bundle X moving from constituent A to B:
     * A.internalRemoveFromContainers(X) drops X and fires 'containers' on A, X fires 'constituent'
     * from A to B, then B.internalAddToContainers(X) appends X and fires on B. In mapping mode A
     * still loses X but B does not gain it.
     */
    public void setConstituent(MbundleDto constituent) {
  		checkDisposed();
    	// Clearing a link that was never resolved first loads it, so the real previous constituent
    	// loses this bundle from its containers.
    	if(constituent == null && !$$constituentResolved) {
        	getConstituent();
        }
        if(this.constituent != null) {
        	this.constituent.internalRemoveFromContainers(this);
        }
        internalSetConstituent(constituent);
        if(this.constituent != null) {
        	this.constituent.internalAddToContainers(this);
        }
    }
    
    /**
     * Changes only this side and marks it resolved, so an explicit null survives later reads;
     * setConstituent does the containers updates around this call.
     */
    public void internalSetConstituent(MbundleDto constituent) {
    	$$constituentResolved = true;
      	      	if (log.isDebugEnabled() && this.constituent != constituent) {
          	    log.debug("firePropertyChange(\"constituent\", {}, {}, {} ) to {} listeners",
                     			this.hashCode(),
                				this.constituent,
                                constituent,
                                propertyChangeSupport.getPropertyChangeListeners().length);
	        }
		    MbundleDto oldconstituent = this.constituent;
            this.constituent = constituent;
 	    	firePropertyChange("constituent", oldconstituent, constituent);
    }
    
    /**
     * Reports whether the constituent has been looked up or set, without starting a load.
     */
    public boolean is$$constituentResolved() {
    	return $$constituentResolved;
    }  
  
    /**
     * Read-only view over the bundles whose constituent is this one.
     */
    public List<MbundleDto> getContainers() {
  		checkDisposed();
      return Collections.unmodifiableList(internalGetContainers());
    }
    
    public List<MbundleDto> internalGetContainers() {
      if (this.containers == null) {
          this.containers = new ArrayList<MbundleDto>();
      }
      return this.containers;
    }
     
    

    /**
     * Calls setConstituent on the given bundle, which first removes it from its previous
     * constituent's containers and then adds it here, so through this path a bundle moves rather
     * than appearing in two containers lists.
     */
    public void addToContainers(MbundleDto mbundleDto) {
  		checkDisposed();
      mbundleDto.setConstituent(this);
    }
    

    /**
     * Sets the given bundle's constituent to null; the removal happens on whatever bundle it
     * currently points to after a lazy load, so if it points to a different bundle, that one loses
     * it and this list is unchanged.
     */
    public void removeFromContainers(MbundleDto mbundleDto) {
  		checkDisposed();
      mbundleDto.setConstituent(null);
    }
    
    /**
     * Called by setConstituent on the target bundle; appends and fires 'containers' outside
     * mapping mode, and does nothing in mapping mode.
     */
    public void internalAddToContainers(MbundleDto mbundleDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MbundleDto> oldList = null;
	      final List<MbundleDto> oldValue;
		  if (this.internalGetContainers() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetContainers()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetContainers());
		  }
	      this.internalGetContainers().add(mbundleDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"containers\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetContainers(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("containers", oldValue, this.internalGetContainers());
      }
    }
     
    /**
     * Called by setConstituent on the previous constituent; removes in both modes and fires
     * 'containers' only outside mapping mode.
     */
    public void internalRemoveFromContainers(MbundleDto mbundleDto) {
      if(!MappingContext.isMappingMode()) {
	      final List<MbundleDto> oldList = null;
	      final List<MbundleDto> oldValue;
		  if (this.internalGetContainers() instanceof AbstractOppositeDtoList) {
		     	oldValue = ((AbstractOppositeDtoList)this.internalGetContainers()).copy();
		  } else {
		     	oldValue = new ArrayList(this.internalGetContainers());
		  }
	      this.internalGetContainers().remove(mbundleDto);
          
          if (log.isDebugEnabled()) {
	              log.debug("firePropertyChange(\"containers\", {}, {}, {} ) to {} listeners",
	                      this.hashCode(),
	                      oldValue,
	                      this.internalGetContainers(),
	                      propertyChangeSupport.getPropertyChangeListeners().length);
          }
	        
	      firePropertyChange("containers", oldValue, this.internalGetContainers());
      } else {
      	this.internalGetContainers().remove(mbundleDto);
      }
    }
     
    /**
     * Each current container gets setConstituent(null), then each given bundle gets
     * setConstituent(this); a given bundle still linked elsewhere is first removed from that other
     * bundle's containers.
     */
    public void setContainers(List<MbundleDto> containers) {
  		checkDisposed();
         for (MbundleDto dto : this.internalGetContainers().toArray(new MbundleDto[this.containers.size()])) {
            removeFromContainers(dto);
        }
        if(containers == null) {
        	return;
        }
        for (final MbundleDto dto : containers) {
          addToContainers(dto);
        }
    }
     
	/**
	 * No disposal check or log here, unlike every other getter in this class.
	 */
	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		checkDisposed();
		String oldSuffix = this.suffix;
		this.suffix = suffix;
		firePropertyChange("suffix", oldSuffix, suffix);
	}

  	/**
  	 * Forwards each received event to the superclass handler; no bundle-specific handling happens
  	 * here.
  	 */
  	@Override
  	public void propertyChange(PropertyChangeEvent event) {
  		event.getSource();
       super.propertyChange(event);
    }
    
}
