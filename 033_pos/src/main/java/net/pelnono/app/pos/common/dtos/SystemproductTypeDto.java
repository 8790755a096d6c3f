/*
 * Data-transfer object for a system product type. It holds a name, a description, two single
 * references (price type and selection type) and a list of system products that point back to it.
 * Each setter keeps the old value, assigns the new one, then fires a property-change event for
 * bound listeners. The two references load on first read from the detached entity through a
 * resolver, and a per-reference flag stops repeated loading and stops a load from replacing a
 * value already set. List membership is driven from the child side: adding or removing a product
 * calls that product's setType, and the internal add and remove methods update the list and fire
 * events.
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
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dto for SystemproductType
 */
@IsDto
public class SystemproductTypeDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	
	
 /**
  * Shared logger, used for debug traces of property changes and of reads after disposal.
  */
 @SuppressWarnings("unused")
 private static Logger log = LoggerFactory.getLogger(SystemproductTypeDto.class);
 
	

				private String name;
			
			@DomainDescription
				private String description;
			@DomainReference
@FilterDepth(depth = 0)
			private PriceTypeDto priceType;
			
			 /**
			  * Set after a load attempt or any set, so a null priceType is not resolved again;
			  * exposed through is$$priceTypeResolved.
			  */
			 @Hidden
			 private boolean $$priceTypeResolved;
			 
			
			@DomainReference
@FilterDepth(depth = 0)
			private SelectionTypeDto selType;
			
			 /**
			  * Same role as the price type flag, for selType.
			  */
			 @Hidden
			 private boolean $$selTypeResolved;
			 
			
			/**
			 * Filled in installLazyCollections with a list that finds products whose type.id
			 * equals this DTO's id.
			 */
			@DomainReference
@FilterDepth(depth = 0)
			private List<SystemproductDto> systemproduct;


	/**
	 * Default constructor of 'SystemproductType'
	 */
	public SystemproductTypeDto() {
		// Runs the override below, so the product list exists before any caller can read it.
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	
			// The intersection cast makes the id supplier serializable along with the DTO; the
			// lambda calls getId() on each use, so a later id change is seen.
			this.systemproduct = new OppositeDtoList<SystemproductDto>(getMappingContext(), SystemproductDto.class, "type.id",
			 (Supplier<Object> & Serializable) () -> getId(), this);
		
	}
	
	/**
	 * Guard used by the public setters and by the reference and list getters; plain getters such
	 * as getName only log instead.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	@Override
	public void dispose() {
		// Repeated dispose calls return here, so this class runs the base cleanup at most once.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	
	
	/**
	 * Getter of feature 'name'
	 */
	public String getName() {
		// A disposed object is still read here; only a debug line notes it.
		if(isDisposed()) {
 			log.debug("!!!!{} isDisposed!!!", this);
 		}

	
		return name;		
	}

	public void setName(String name) {
		checkDisposed();
		// Compares references, so the trace is skipped only when the same instance is passed
		// again; firePropertyChange is called either way.
		if(log.isDebugEnabled() && (this.name != name)) {
		 	log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}
	
	/**
	 * Getter of feature 'description'
	 */
	public String getDescription() {
		if(isDisposed()) {
 			log.debug("!!!!{} isDisposed!!!", this);
 		}

	
		return description;		
	}

	public void setDescription(String description) {
		checkDisposed();
		if(log.isDebugEnabled() && (this.description != description)) {
		 	log.debug("firePropertyChange(\"description\", {}, {}, {} ) to {} listeners", hashCode(), this.description, description, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldDescription = this.description;
		this.description = description;
		firePropertyChange("description", oldDescription, description);
	}
	
	/**
	 * Getter of feature 'priceType'
	 */
	public PriceTypeDto getPriceType() {
		checkDisposed();
		
 		// Loads only when nothing was tried or set and the field is null; example:
 		// setPriceType(null) raises the flag, so a later read returns null without consulting the
 		// entity.
 		if(!$$priceTypeResolved && (priceType == null)) {
	 		// Needs a detached entity to read from and is skipped while mapping toward an entity.
	 		if(!$$priceTypeResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				// The flag is raised before resolving, so a null result is not retried on the next
				// read.
				$$priceTypeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), PriceTypeDto.class, "priceType");
		 		priceType = (PriceTypeDto) resolver.resolve();
	 		} 	
	 		return priceType;
 		} else {
	 		return priceType;
 		}
	}

	public void setPriceType(PriceTypeDto priceType) {
		checkDisposed();
		
 		// Marking resolved first keeps a later get from replacing this explicit value, even null,
 		// with the stored one.
 		$$priceTypeResolved = true;
 		if(log.isDebugEnabled() && (this.priceType != priceType)) {
 		 	log.debug("firePropertyChange(\"priceType\", {}, {}, {} ) to {} listeners", hashCode(), this.priceType, priceType, propertyChangeSupport.getPropertyChangeListeners().length);
 		}
 		PriceTypeDto oldPriceType = this.priceType;

		this.priceType = priceType;
		
		firePropertyChange("priceType", oldPriceType, priceType);
	}
	
	public boolean is$$priceTypeResolved() {
		return $$priceTypeResolved;
	}
	
	/**
	 * Getter of feature 'selType'
	 */
	public SelectionTypeDto getSelType() {
		checkDisposed();
		
 		// Same lazy rule as getPriceType, applied to selType.
 		if(!$$selTypeResolved && (selType == null)) {
	 		if(!$$selTypeResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				$$selTypeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), SelectionTypeDto.class, "selType");
		 		selType = (SelectionTypeDto) resolver.resolve();
	 		} 	
	 		return selType;
 		} else {
	 		return selType;
 		}
	}

	public void setSelType(SelectionTypeDto selType) {
		checkDisposed();
		
 		// Blocks later lazy loading, as in setPriceType.
 		$$selTypeResolved = true;
 		if(log.isDebugEnabled() && (this.selType != selType)) {
 		 	log.debug("firePropertyChange(\"selType\", {}, {}, {} ) to {} listeners", hashCode(), this.selType, selType, propertyChangeSupport.getPropertyChangeListeners().length);
 		}
 		SelectionTypeDto oldSelType = this.selType;

		this.selType = selType;
		
		firePropertyChange("selType", oldSelType, selType);
	}
	
	public boolean is$$selTypeResolved() {
		return $$selTypeResolved;
	}
	
	
	/**
	 * Getter of the opposite list feature 'systemproduct'
	 */
	public List<SystemproductDto> getSystemproduct() {
		checkDisposed();
		
 		// Read-only view, so callers change membership through addToSystemproduct or
 		// removeFromSystemproduct, which go through the child.
 		return Collections.unmodifiableList(internalGetSystemproduct());
	}
	
	
	
	
	
	public List<SystemproductDto> internalGetSystemproduct() {
		// Fallback for a null field; the add and remove methods then snapshot it with a plain
		// ArrayList copy.
		if(this.systemproduct == null) {
			this.systemproduct = new ArrayList<SystemproductDto>();
		}
		return this.systemproduct;
	}

	public void addToSystemproduct(SystemproductDto systemproductDto) {
		checkDisposed();
		// Membership follows the child's type reference; this list is not touched directly here.
		systemproductDto.setType(this);
	}

	public void removeFromSystemproduct(SystemproductDto systemproductDto) {
		checkDisposed();
		// Clearing the child's type is how a product leaves this type.
		systemproductDto.setType(null);
	
	}

	
	public void internalAddToSystemproduct(SystemproductDto systemproductDto) {
		// In mapping mode the add is skipped entirely and no event fires.
		if (!MappingContext.isMappingMode()){
			List<SystemproductDto> oldList = null;
			Object oldValue;
			// Snapshots the list before changing it, so listeners receive distinct old and new
			// values.
			if (internalGetSystemproduct() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<SystemproductDto>) internalGetSystemproduct()).copy();
			} else {
				oldValue = new ArrayList<SystemproductDto>(internalGetSystemproduct());
			}
			internalGetSystemproduct().add(systemproductDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"systemproduct\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetSystemproduct(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("systemproduct", oldValue, internalGetSystemproduct());			
		}
	
	}
	public void internalRemoveFromSystemproduct(SystemproductDto systemproductDto) {
		
		if (!MappingContext.isMappingMode()){
			List<SystemproductDto> oldList = null;
			Object oldValue;
			if (internalGetSystemproduct() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<SystemproductDto>) internalGetSystemproduct()).copy();
			} else {
				oldValue = new ArrayList<SystemproductDto>(internalGetSystemproduct());
			}
			internalGetSystemproduct().remove(systemproductDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"systemproduct\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetSystemproduct(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("systemproduct", oldValue, internalGetSystemproduct());
		} else {
			// In mapping mode the element is still removed, but no event fires.
			internalGetSystemproduct().remove(systemproductDto);
		}
		
	}
	public void setSystemproduct(List<SystemproductDto> systemproduct) {
		checkDisposed();
		
		
		
 		// Loops over an array copy, so the loop is unaffected if the removals shrink the live
 		// list; internalGetSystemproduct runs first, so the size read never sees a null field.
 		for(SystemproductDto dto : internalGetSystemproduct().toArray(new SystemproductDto[this.systemproduct.size()])) {
			removeFromSystemproduct(dto);
 		}
 		// A null argument just leaves the product list cleared.
 		if(systemproduct == null) {
			return;
 		}
 		for(SystemproductDto dto : systemproduct) {
 			addToSystemproduct(dto);
 		}
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		
		// Event handling is left to the base class.
		super.propertyChange(evt);
	}
}
