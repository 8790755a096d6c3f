/*
 * Holds one selection type item as a detached, listenable DTO: a description, a dkname string, a
 * many-to-one reference to an owning SelectionTypeDto, and a one-to-many list of
 * ProductSupplementDto children. Public setters and add/remove methods keep both sides of each
 * relation paired by calling the other side's methods, while the internal* methods change only
 * local state and fire a property change. The owner reference is loaded lazily from the detached
 * entity on first read, and the $$selTypeResolved flag shared by the getter and setters makes that
 * load run at most once. Public setters and add/remove methods throw once the object is disposed.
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
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class SelectionTypeItemDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(SelectionTypeItemDto.class);
	
	@DomainReference
	@FilterDepth(depth=0)
	private SelectionTypeDto selType;
	
	/**
	 * Raised before the first lazy load and by every internalSetSelType call, and never cleared
	 * here, so getSelType asks the resolver at most once per instance and never overwrites an
	 * explicitly set value, null included.
	 */
	@Hidden
	private boolean $$selTypeResolved;
	
	
	private String description;
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<ProductSupplementDto> products;

	private String dkname;

	
	public SelectionTypeItemDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		// Base collections go first; then products becomes a lazy list keyed by the child property
		// path paramItem.id. The id comes from a lambda, so getId() is read when the list needs it
		// rather than now, and the intersection cast makes that lambda Serializable to match this
		// Serializable DTO.
		super.installLazyCollections();
		
		// initialize lazy collections
		
		this.products = new OppositeDtoList<net.pelnono.app.pos.common.dtos.ProductSupplementDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.ProductSupplementDto.class, "paramItem.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}
	
	/**
	 * Guard for methods that must not touch a disposed instance; it throws an unchecked exception
	 * naming the object.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: "+toString());
		}
	}
	@Dispose
	@Override
	public void dispose(){
		// Repeated dispose calls return early, so super.dispose runs only once per instance.
		if(this.isDisposed()){
			return;
		}
		super.dispose();
	}
	
	
	public SelectionTypeDto getSelType() {
		checkDisposed();
		// A lookup is tried only when nothing has been set or loaded yet, and inside only with a
		// detached entity present and a mapping context not mapping toward entities. Example: a
		// fresh DTO built from an entity has selType null and the flag false, so the first call
		// loads the owner; if that yields null, the flag is already true and later calls return
		// null with no second lookup.
		if (!$$selTypeResolved && selType == null) {
			// lazily resolve the many-to-one reference from the detached entity
			if(!$$selTypeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is raised before resolving so a null result or a re-entrant call cannot
				// start another lookup.
				$$selTypeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
						entityDetached,
						this.getClass(),
						SelectionTypeDto.class,
						"selType");
				selType = (SelectionTypeDto)resolver.resolve();
			}
		}
		return selType;
	}

	@SuppressWarnings("unchecked")
	public void setSelType(SelectionTypeDto selType) {
		checkDisposed();
		// Clearing with null before any lazy load would see this.selType as null and skip
		// detaching the previous owner, so the current owner is loaded first.
		if (selType == null && !$$selTypeResolved) {
			// ensure that getSelType is called to load lazy reference
			getSelType();
		}
		// The old owner is told to drop this item before the reference moves, and the new owner is
		// told to add it only after internalSetSelType has stored it.
		if(this.selType != null) {
			this.selType.internalRemoveFromItems(this);
		}
		internalSetSelType(selType);
		if (selType != null) {
			(selType).internalAddToItems(this);
		}
	}
	
		
	/**
	 * Changes only this side of the relation and fires selType; callers that need the owner
	 * updated go through setSelType.
	 */
	public void internalSetSelType(SelectionTypeDto selType) {
		$$selTypeResolved = true; // prevent the triggering of fill-up in any case
		if(log.isDebugEnabled()) {
			// The debug check compares by identity and logs only when the reference really
			// changes; firePropertyChange is called either way.
			if(this.selType != selType){
				log.debug("firePropertyChange(\"selType\", {}, {}, {} ) to {} listeners",
						hashCode(), this.selType, selType, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		SelectionTypeDto oldSelType = this.selType;
		this.selType = selType;
		firePropertyChange("selType", oldSelType, selType);
	}
	
	public boolean is$$selTypeResolved() {
		return $$selTypeResolved;
	}
	
	public String getDescription() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return description;
	}
	
	public void setDescription(String description) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.description != description){
				log.debug("firePropertyChange(\"description\", {}, {}, {} ) to {} listeners",
						hashCode(), this.description, description, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldDescription = this.description;
		this.description = description;
		firePropertyChange("description", oldDescription, description);
	}
	
	public List<ProductSupplementDto> getProducts() {
		checkDisposed();
		// Callers get a read-only view, so membership changes must go through addToProducts and
		// removeFromProducts.
		return Collections.unmodifiableList(internalGetProducts());
	}

	public List<ProductSupplementDto> internalGetProducts() {
		if (products == null) {
			products = new ArrayList<>();
		}
		return products;
	}

	@SuppressWarnings("unchecked")
	public void addToProducts(ProductSupplementDto productSupplementDto) {
		// Membership is driven through the child's setParamItem; this method never edits the list
		// itself, and a null argument fails with a NullPointerException.
		checkDisposed();
		(productSupplementDto).setParamItem(this);
	}

	@SuppressWarnings("unchecked")
	public void removeFromProducts(net.pelnono.app.pos.common.dtos.ProductSupplementDto productSupplementDto) {
		checkDisposed();
		(productSupplementDto).setParamItem(null);
	}
	
	@SuppressWarnings("unchecked")
	public void internalAddToProducts(ProductSupplementDto productSupplementDto) {
		// In mapping mode an addition is skipped entirely, whereas internalRemoveFromProducts
		// still removes silently in that mode.
		if (!MappingContext.isMappingMode()) {
			List<ProductSupplementDto> oldList = null;
			
			// The old value must be a separate list because the new value passed to the event is
			// the live list itself; an AbstractOppositeDtoList supplies its own copy, any other
			// list is copied into an ArrayList.
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<ProductSupplementDto>) internalGetProducts()).copy();
			} else {
				oldList = new ArrayList<>(internalGetProducts());
			}

			internalGetProducts().add(productSupplementDto);
			
		    if(log.isDebugEnabled()) {
		        log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners",
		                                hashCode(), oldList, internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
		    }				

			firePropertyChange("products", oldList, internalGetProducts());
		}
	}
	
 	public void internalRemoveFromProducts(ProductSupplementDto productSupplementDto) {
		if (!MappingContext.isMappingMode()) {
			List<ProductSupplementDto> oldList = null;
			
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<ProductSupplementDto>) internalGetProducts()).copy();
			} else {
				oldList = new ArrayList<>(internalGetProducts());
			}
	
			internalGetProducts().remove(productSupplementDto);
	
		    if(log.isDebugEnabled()) {
		        log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners",
		                                hashCode(), oldList, internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
		    }	   				
		    firePropertyChange("products", oldList, internalGetProducts());
		} else { 
			// Mapping mode removes without a snapshot or an event.
			internalGetProducts().remove(productSupplementDto);
		}
	}

	public void setProducts(List<ProductSupplementDto> products) {
		// Current children are detached from an array snapshot, so the loop does not depend on the
		// list while each removeFromProducts goes through the child's setter.
		checkDisposed();
		// quick and safe way to ensure all pairings are set correct
		for (ProductSupplementDto dto : internalGetProducts().toArray(new ProductSupplementDto[this.products.size()])) {
			removeFromProducts(dto);
		}

		// A null argument therefore just clears the list; otherwise each element is added in
		// order, duplicates included.
		if (products == null)
			return;
		for (ProductSupplementDto dto : products) {
			addToProducts(dto);
		}		
	}			

	public String getDkname() {
		return dkname;
	}

	public void setDkname(String dkname) {
		checkDisposed();
		String oldDkname = this.dkname;
		this.dkname = dkname;
		firePropertyChange("dkname", oldDkname, dkname);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		// Events are handled entirely by the base class.
		super.propertyChange(event);
	}
}
