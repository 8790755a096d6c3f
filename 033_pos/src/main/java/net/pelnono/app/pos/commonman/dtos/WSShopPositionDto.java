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

/**
 * Serializable DTO for a shop position. Every setter fires a property change named after its
 * field. Once disposed, the setters and collection methods throw, while the getters still return
 * the last values.
 */
@IsDto
public class WSShopPositionDto implements IDto, Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(WSShopPositionDto.class);
	
	/**
	 * Support for property change handling.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/**
	 * Helper flag for disposed objects. Will be set if the object was
	 * disposed.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Helper field for dirty objects.
	 */
	@Dirty
	transient private boolean dirty;
	
	/**
	 * The mapping context.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	
	/**
	 * Reference to the entity this DTO is detached from.
	 */
	@Hidden
	protected Object entityDetached;
	private String product;
	private double quantity;
	private double price;
	private double rebate;
	private double amount;
	private double bundle;
	private String taxcode;
	private int taxIncluded;
	private int priceType;
	private double priceBase;
	
	/**
	 * Stays null until internalGetSupplements first runs, so every access inside this class goes
	 * through that method.
	 */
	@DomainReference
	private List<WSPositionSupplmentsDto> supplements;


	/**
	 * Constructs a new and empty DTO.
	 */
	public WSShopPositionDto() {
		installLazyCollections();
	}
	
	/*
	 * Takes over the current mapping context; fails if it maps to entities.
	 */
	protected void installLazyCollections() {
		// Takes the context that is bound at construction time. A DTO created while mapping to
		// entities fails here and not later.
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			throw new RuntimeException("Wrong context");
		}
	}
	
	/**
	 * Returns whether the DTO was already disposed.
	 *
	 * @return true, if the DTO was already disposed.
	 */
	public boolean isDisposed() {
		return disposed;
	}

 	/**
 	 * Listeners live in propertyChangeSupport, which is serialized with the DTO. On serialization
 	 * it keeps only the listeners that are themselves Serializable.
 	 */
 	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Public so other code can fire events for this DTO. All setters and list changes route
	 * through here.
	 */
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue){
		this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	/**
	 * Returns true if the DTO is dirty.
	 *
	 * @return true, if is dirty
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Sets the dirty flag for this DTO. If the value changes, all the listeners
	 * will be notified.
	 *
	 * @param dirty the new dirty
	 */
	public void setDirty(boolean dirty) {
		// A disposed DTO cannot change its dirty state, so no dirty event follows a dispose.
		checkDisposed();
		// only if changed
		if (this.dirty == dirty) {
			// Unlike the field setters, this returns before firing when the flag is unchanged.
			return;
		}

		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.dirty, dirty,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the new value
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;

		// fire the changes
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	/**
	 * Method to initialize an DTO with the given entity.
	 *
	 * @param entity the entity
	 */
	public void initialize(Object entity) {
		// Only keeps the reference. No field is copied from the entity.
		this.entityDetached = entity;
	}
	
	/**
	* Returns the mapping context.
	*
	* @return the mapping context the DTO will be added the following order:
	*  protected field $$mappingContext,
	*  MappingContext#getCurrent(),
	*  create a new one
	*/
	public MappingContext getMappingContext(){
		MappingContext temp = null;
		
		// The stored context wins. A current context is returned without being stored, while a
		// newly created one is stored so that later calls return the same instance.
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else {
			if (MappingContext.getCurrent() != null) {
				temp = MappingContext.getCurrent();
			} else {
				// create
				$$mappingContext =  new MappingContext();
				temp = $$mappingContext;
			}
		}
		
		return temp;
	}
	
	/**
	 * Helper method to check the disposed flag.
	 *
	 * @throws RuntimeException if the dto is already disposed
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Dispose. After this call, this object will be no longer usable! Fires a
	 * change of the "disposed" property.
	 */
	@Dispose
	public void dispose() {
		// Repeated calls return here, so "disposed" is fired at most once, from false to true.
		if (isDisposed()) {
			return;
		}

		// mark as disposed
		Boolean oldDisposed = this.disposed;
		this.disposed = true;

		// fire the changes
		firePropertyChange("disposed", oldDisposed, true);
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public String getProduct() {
		// A read after dispose only logs and still returns the field, while the setters throw.
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.product;
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public void setProduct(String product) {
		// The disposed check comes before any change, so a failed call leaves the field untouched
		// and notifies no listener.
		checkDisposed();
		
		
		// only log if changed
		if(log.isDebugEnabled() && this.product != product) {
			log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.product, product,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the value
		String oldProduct = this.product;
		// The event is fired even when the value is unchanged. PropertyChangeSupport drops it only
		// when old and new are equal and non-null, so setting null over null still notifies
		// listeners.
		this.product = product;
		
		// fire the changes
		firePropertyChange("product", oldProduct, product);
	}
	
	/**
	 * Checks if the object is disposed.
	 *
	 */
	public double getQuantity() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.quantity;
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public void setQuantity(double quantity) {
		checkDisposed();
		
		
		// only log if changed
		if(log.isDebugEnabled() && this.quantity != quantity) {
			log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.quantity, quantity,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the value
		Double oldQuantity = this.quantity;
		// The old value is boxed so the support can compare it with equals, and setting the same
		// quantity again fires nothing. Under Double.equals, 0.0 and -0.0 count as different,
		// while NaN matches NaN.
		this.quantity = quantity;
		
		// fire the changes
		firePropertyChange("quantity", oldQuantity, quantity);
	}
	
	/**
	 * Checks if the object is disposed.
	 *
	 */
	public double getPrice() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.price;
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public void setPrice(double price) {
		checkDisposed();
		
		
		// only log if changed
		if(log.isDebugEnabled() && this.price != price) {
			log.debug("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.price, price,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the value
		Double oldPrice = this.price;
		this.price = price;
		
		// fire the changes
		firePropertyChange("price", oldPrice, price);
	}
	
	/**
	 * Checks if the object is disposed.
	 *
	 */
	public double getRebate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.rebate;
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public void setRebate(double rebate) {
		checkDisposed();
		
		
		// only log if changed
		if(log.isDebugEnabled() && this.rebate != rebate) {
			log.debug("firePropertyChange(\"rebate\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.rebate, rebate,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the value
		Double oldRebate = this.rebate;
		this.rebate = rebate;
		
		// fire the changes
		firePropertyChange("rebate", oldRebate, rebate);
	}
	
	/**
	 * Checks if the object is disposed.
	 *
	 */
	public double getAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.amount;
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public void setAmount(double amount) {
		checkDisposed();
		
		
		// only log if changed
		if(log.isDebugEnabled() && this.amount != amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.amount, amount,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the value
		Double oldAmount = this.amount;
		this.amount = amount;
		
		// fire the changes
		firePropertyChange("amount", oldAmount, amount);
	}
	
	/**
	 * Checks if the object is disposed.
	 *
	 */
	public double getBundle() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.bundle;
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public void setBundle(double bundle) {
		checkDisposed();
		
		
		// only log if changed
		if(log.isDebugEnabled() && this.bundle != bundle) {
			log.debug("firePropertyChange(\"bundle\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.bundle, bundle,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the value
		Double oldBundle = this.bundle;
		this.bundle = bundle;
		
		// fire the changes
		firePropertyChange("bundle", oldBundle, bundle);
	}
	
	/**
	 * Checks if the object is disposed.
	 *
	 */
	public String getTaxcode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.taxcode;
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public void setTaxcode(String taxcode) {
		checkDisposed();
		
		
		// only log if changed
		if(log.isDebugEnabled() && this.taxcode != taxcode) {
			log.debug("firePropertyChange(\"taxcode\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.taxcode, taxcode,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the value
		String oldTaxcode = this.taxcode;
		this.taxcode = taxcode;
		
		// fire the changes
		firePropertyChange("taxcode", oldTaxcode, taxcode);
	}
	
	/**
	 * Checks if the object is disposed.
	 *
	 */
	public int getTaxIncluded() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.taxIncluded;
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public void setTaxIncluded(int taxIncluded) {
		checkDisposed();
		
		
		// only log if changed
		if(log.isDebugEnabled() && this.taxIncluded != taxIncluded) {
			log.debug("firePropertyChange(\"taxIncluded\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.taxIncluded, taxIncluded,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the value
		Integer oldTaxIncluded = this.taxIncluded;
		this.taxIncluded = taxIncluded;
		
		// fire the changes
		firePropertyChange("taxIncluded", oldTaxIncluded, taxIncluded);
	}
	
	/**
	 * Checks if the object is disposed.
	 *
	 */
	public int getPriceType() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.priceType;
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public void setPriceType(int priceType) {
		checkDisposed();
		
		
		// only log if changed
		if(log.isDebugEnabled() && this.priceType != priceType) {
			log.debug("firePropertyChange(\"priceType\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.priceType, priceType,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the value
		Integer oldPriceType = this.priceType;
		this.priceType = priceType;
		
		// fire the changes
		firePropertyChange("priceType", oldPriceType, priceType);
	}
	
	/**
	 * Checks if the object is disposed.
	 *
	 */
	public double getPriceBase() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.priceBase;
	}

	/**
	 * Checks if the object is disposed.
	 *
	 */
	public void setPriceBase(double priceBase) {
		checkDisposed();
		
		
		// only log if changed
		if(log.isDebugEnabled() && this.priceBase != priceBase) {
			log.debug("firePropertyChange(\"priceBase\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), this.priceBase, priceBase,this.propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// set the value
		Double oldPriceBase = this.priceBase;
		this.priceBase = priceBase;
		
		// fire the changes
		firePropertyChange("priceBase", oldPriceBase, priceBase);
	}
	
	
	public List<WSPositionSupplmentsDto> getSupplements() {
		checkDisposed();
		
		 // Callers get a read-only view. Changes must go through addToSupplements,
		 // removeFromSupplements or setSupplements so that events are fired.
		 return Collections.unmodifiableList(internalGetSupplements());
	}
	
	/**
	 * Creates the list on the first call, so it never returns null. The returned list is the live
	 * field and not a copy.
	 */
	public List<WSPositionSupplmentsDto> internalGetSupplements() {
		if(supplements == null) {
			supplements = new ArrayList<>();
		}
		return this.supplements;
	}
	
	public void addToSupplements(WSPositionSupplmentsDto supplement) {
		checkDisposed();
		
		internalAddToSupplements(supplement);
	}
	
	public void removeFromSupplements(WSPositionSupplmentsDto supplement) {
		checkDisposed();
		
		internalRemoveFromSupplements(supplement);
	}
	
	public void internalAddToSupplements(WSPositionSupplmentsDto supplement) {
		if(MappingContext.isMappingMode() == false) {
			List<WSPositionSupplmentsDto> oldList = null;
			Object oldSupplements;
			if(internalGetSupplements() instanceof AbstractOppositeDtoList) {
				// The snapshot must be taken before the change. The support fires nothing when old
				// and new are equal and non-null, and the live list would equal itself.
				oldSupplements = ((AbstractOppositeDtoList) internalGetSupplements()).copy();
			} else {
				oldSupplements = new ArrayList(internalGetSupplements());
			}
			internalGetSupplements().add(supplement);
			
			if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), oldSupplements, internalGetSupplements(),this.propertyChangeSupport.getPropertyChangeListeners().length});	
			}
			
			
			// fire the changes for the list
			firePropertyChange("supplements", oldSupplements, internalGetSupplements());
		}
		
	}
	
	public void internalRemoveFromSupplements(WSPositionSupplmentsDto supplement) {
		if(MappingContext.isMappingMode() == false) {
			List<WSPositionSupplmentsDto> oldList = null;
			Object oldSupplements;
			if(internalGetSupplements() instanceof AbstractOppositeDtoList) {
				oldSupplements = ((AbstractOppositeDtoList) internalGetSupplements()).copy();
			} else {
				oldSupplements = new ArrayList(internalGetSupplements());
			}
			// Removing an element that is not in the list leaves it equal to the snapshot, so no
			// event is fired.
			internalGetSupplements().remove(supplement);
			
			
			if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners",new Object[]{this.hashCode(), oldSupplements, internalGetSupplements(),this.propertyChangeSupport.getPropertyChangeListeners().length});		
			}
			// fire the changes for the list
			firePropertyChange("supplements", oldSupplements, internalGetSupplements());
		} else {
			// In mapping mode the element is removed without a snapshot and without an event.
			internalGetSupplements().remove(supplement);
		}
		
	}
	
	public void setSupplements(List<WSPositionSupplmentsDto> supplements) {
		checkDisposed();
		
		// Iterates over an array copy because each removal changes the list.
		// internalGetSupplements runs before the array size is read, so this.supplements is no
		// longer null there. Each removal fires its own event.
		for(WSPositionSupplmentsDto dto : internalGetSupplements().toArray(new WSPositionSupplmentsDto[this.supplements.size()])) {
			removeFromSupplements(dto);
		}
		
		// A null argument only clears the list.
		if(supplements == null) {
			return;
		}
		
		// Elements are added one by one, each firing its own event. Nothing here filters out
		// duplicates.
		for(WSPositionSupplmentsDto dto : supplements) {
			addToSupplements(dto);
		}
	}
	
	
	
	@Override
	public void propertyChange(PropertyChangeEvent event)	{
		// The event is read but ignored, so changes in observed objects do not affect this DTO.
		Object source = event.getSource();
	}
}
