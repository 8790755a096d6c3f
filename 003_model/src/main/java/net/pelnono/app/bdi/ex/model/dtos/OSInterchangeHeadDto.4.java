package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Head DTO holding five child collections. Each collection change outside mapping mode is reported
 * as a property change named after the field ("productunits", "customers", and so on).
 */
@IsDto
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);	
	/**
	 * This object is the event source, so listeners receive the head DTO, not the changed child.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);

	@DomainReference
	@FilterDepth(depth=0)
	private List<BID_ProductFlagDto> productflags;

	@DomainReference
	@FilterDepth(depth=0)
	private List<BID_ProductUnitDto> productunits;

	@DomainReference
	@FilterDepth(depth=0)
	private List<BID_ProductUnitEANDto> productuniteans;

	@DomainReference
	@FilterDepth(depth=0)
	private List<BID_ProductAgeRatingDto> productageratings;

	@DomainReference
	@FilterDepth(depth=0)
	private List<BID_CustomerDto> customers;

	public void internalRemoveFromProductflags(BID_ProductFlagDto bID_ProductFlagDto) {
		if(!MappingContext.isMappingMode()) {	
			long t1=System.currentTimeMillis();
			List<BID_ProductFlagDto> oldList = null;
			if(internalGetProductflags() instanceof AbstractOppositeDtoList) {
				// The snapshot is taken before the list changes, so the event carries the contents
				// before and after. Passing the live list as both values would give listeners
				// nothing to compare.
				oldList = ((AbstractOppositeDtoList)internalGetProductflags()).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductFlagDto>(internalGetProductflags());
			}
			// Removing an element that is not present leaves the list unchanged. The event below
			// is still fired, with equal old and new contents.
			internalGetProductflags().remove(bID_ProductFlagDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",(t2-t1));
				t1=t2;
			}			
			/* dtoService may not be set. Thats allowed. */
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductFlagDto.getClass());
			// Events are skipped only when a service is registered for the element's class and has
			// notifications switched off. With no service they are always sent.
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productflags\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductflags(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				firePropertyChange("productflags", oldList, internalGetProductflags());
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove productflags (after remove) -> end) time {}ms",(t2-t1));
			}						
		} else {
			// In mapping mode the element is removed silently, with no snapshot, no timing and no
			// event.
			internalGetProductflags().remove(bID_ProductFlagDto);
		}
	}	

	public void setProductflags(List<BID_ProductFlagDto> productflags) {
		checkDisposed();
		for (BID_ProductFlagDto dto : internalGetProductflags().toArray(new BID_ProductFlagDto[this.productflags.size()])) {
			removeFromProductflags(dto);
		}
		if (productflags == null) {
			return;
		}
		for(BID_ProductFlagDto dto: productflags) {
			addToProductflags(dto);
		}
	}

	public List<BID_ProductUnitDto> getProductunits() {
		checkDisposed();
		// Callers get a read-only view. Changes must go through addToProductunits and
		// removeFromProductunits so the child's head reference stays in step with this list.
		return Collections.unmodifiableList(internalGetProductunits());
	}

	/**
	 * The list is created on first access, so this never returns null. The returned list is the
	 * live, mutable field, not a copy.
	 */
	public List<BID_ProductUnitDto> internalGetProductunits() {
		if (productunits == null){
			this.productunits = new ArrayList<BID_ProductUnitDto>();
		}
		return productunits;
	}	

	public void addToProductunits(BID_ProductUnitDto bID_ProductUnitDto) {
		checkDisposed();
		// The list is not touched here. Only the child's head reference is set to this object.
		bID_ProductUnitDto.setHeadEntry(this);
	}

	public void removeFromProductunits(BID_ProductUnitDto bID_ProductUnitDto) {
		checkDisposed();
		// Only the child's head reference is cleared here. This method does not change the list.
		bID_ProductUnitDto.setHeadEntry(null);
	}
	
	public void internalAddToProductunits(BID_ProductUnitDto bID_ProductUnitDto) {
		// The element is added and announced only outside mapping mode. In mapping mode this
		// method leaves the list unchanged.
		if(!MappingContext.isMappingMode()) {						
			// Timings reach the log only at debug level. t1 moves forward after each stage, so
			// each logged value covers one stage: with a start at 100 ms, the copy done at 105 and
			// the add done at 112, the logs show 5 ms and then 7 ms.
			long t1=System.currentTimeMillis();
			List<BID_ProductUnitDto> oldList=null;
			List<BID_ProductUnitDto> currentList = internalGetProductunits();				
			// Lists of this type supply their own copy. Any other list is copied into a new
			// ArrayList, so the snapshot never shares storage with the live list.
			if(currentList instanceof AbstractOppositeDtoList) {
				oldList= ((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productunits time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductUnitDto>(currentList);	
			}	
			// The add happens after the snapshot so that oldList holds the contents without the
			// new element.
			currentList.add(bID_ProductUnitDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",(t2-t1));
				t1=t2;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productunits\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
			}
			// The element must not be null: it is already in the list when getClass() is called on
			// it here.
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductUnitDto.getClass());
			/* dtoService may not be set. Thats allowed. */
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productunits\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductunits(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				// currentList is the live list, so listeners see its contents as they are when the
				// event is handled.
				firePropertyChange("productunits", oldList, currentList);				
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productunits time {}ms",(t2-t1));
			}
		}
	}	
	
	public void internalRemoveFromProductunits(BID_ProductUnitDto bID_ProductUnitDto) {
		if(!MappingContext.isMappingMode()) {	
			long t1=System.currentTimeMillis();
			List<BID_ProductUnitDto> oldList = null;
			if(internalGetProductunits() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList)internalGetProductunits()).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductUnitDto>(internalGetProductunits());
			}
			// The removal happens after the snapshot, so oldList still contains the element.
			internalGetProductunits().remove(bID_ProductUnitDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",(t2-t1));
				t1=t2;
			}			
			/* dtoService may not be set. Thats allowed. */
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductUnitDto.getClass());
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productunits\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductunits(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				// The new value is the live list, not a copy.
				firePropertyChange("productunits", oldList, internalGetProductunits());
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove productunits (after remove) -> end) time {}ms",(t2-t1));
			}						
		} else {
			// In mapping mode the element is removed without a snapshot or an event.
			internalGetProductunits().remove(bID_ProductUnitDto);
		}
	}	

	public void setProductunits(List<BID_ProductUnitDto> productunits) {
		checkDisposed();
		// internalGetProductunits() is evaluated before the array size argument, so the field
		// already exists when this.productunits.size() is read. The loop runs over an array
		// snapshot, so the list may shrink during removal without disturbing the iteration.
		for (BID_ProductUnitDto dto : internalGetProductunits().toArray(new BID_ProductUnitDto[this.productunits.size()])) {
			removeFromProductunits(dto);
		}
		// Existing children have already been detached, so a null argument leaves the collection
		// empty.
		if (productunits == null) {
			return;
		}
		// Each element is linked through addToProductunits, so the given list itself is never
		// stored and later changes to it are not seen.
		for(BID_ProductUnitDto dto: productunits) {
			addToProductunits(dto);
		}
	}

	public List<BID_ProductUnitEANDto> getProductuniteans() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProductuniteans());
	}

	public List<BID_ProductUnitEANDto> internalGetProductuniteans() {
		if (productuniteans == null){
			this.productuniteans = new ArrayList<BID_ProductUnitEANDto>();
		}
		return productuniteans;
	}	

	public void addToProductuniteans(BID_ProductUnitEANDto bID_ProductUnitEANDto) {
		checkDisposed();
		bID_ProductUnitEANDto.setHeadEntry(this);
	}

	public void removeFromProductuniteans(BID_ProductUnitEANDto bID_ProductUnitEANDto) {
		checkDisposed();
		bID_ProductUnitEANDto.setHeadEntry(null);
	}
	
	public void internalAddToProductuniteans(BID_ProductUnitEANDto bID_ProductUnitEANDto) {
		if(!MappingContext.isMappingMode()) {						
			// Timings are logged only at debug level, and each logged value covers a single stage.
			long t1=System.currentTimeMillis();
			List<BID_ProductUnitEANDto> oldList=null;
			List<BID_ProductUnitEANDto> currentList = internalGetProductuniteans();				
			// Lists of this type copy themselves. Any other list is copied into a new ArrayList.
			if(currentList instanceof AbstractOppositeDtoList) {
				oldList= ((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productuniteans time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductUnitEANDto>(currentList);	
			}	
			currentList.add(bID_ProductUnitEANDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",(t2-t1));
				t1=t2;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productuniteans\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
			}
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductUnitEANDto.getClass());
			/* dtoService may not be set. Thats allowed. */
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productuniteans\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductuniteans(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				// Events are suppressed only when a registered service has notifications switched
				// off.
				firePropertyChange("productuniteans", oldList, currentList);				
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productuniteans time {}ms",(t2-t1));
			}
		}
	}	
	
	public void internalRemoveFromProductuniteans(BID_ProductUnitEANDto bID_ProductUnitEANDto) {
		if(!MappingContext.isMappingMode()) {	
			long t1=System.currentTimeMillis();
			List<BID_ProductUnitEANDto> oldList = null;
			if(internalGetProductuniteans() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList)internalGetProductuniteans()).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductUnitEANDto>(internalGetProductuniteans());
			}
			// The element is removed after the snapshot, so the event shows it in the old contents
			// only.
			internalGetProductuniteans().remove(bID_ProductUnitEANDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",(t2-t1));
				t1=t2;
			}			
			/* dtoService may not be set. Thats allowed. */
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductUnitEANDto.getClass());
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productuniteans\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductuniteans(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				firePropertyChange("productuniteans", oldList, internalGetProductuniteans());
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove productuniteans (after remove) -> end) time {}ms",(t2-t1));
			}						
		} else {
			internalGetProductuniteans().remove(bID_ProductUnitEANDto);
		}
	}	

	public void setProductuniteans(List<BID_ProductUnitEANDto> productuniteans) {
		checkDisposed();
		// The getter call runs before the size argument, so the lazily created field is never null
		// here. Iterating over an array snapshot keeps the loop independent of removals from the
		// live list.
		for (BID_ProductUnitEANDto dto : internalGetProductuniteans().toArray(new BID_ProductUnitEANDto[this.productuniteans.size()])) {
			removeFromProductuniteans(dto);
		}
		// A null argument leaves the collection empty, because all previous children were detached
		// above.
		if (productuniteans == null) {
			return;
		}
		for(BID_ProductUnitEANDto dto: productuniteans) {
			addToProductuniteans(dto);
		}
	}

	public List<BID_ProductAgeRatingDto> getProductageratings() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProductageratings());
	}

	public List<BID_ProductAgeRatingDto> internalGetProductageratings() {
		if (productageratings == null){
			this.productageratings = new ArrayList<BID_ProductAgeRatingDto>();
		}
		return productageratings;
	}	

	public void addToProductageratings(BID_ProductAgeRatingDto bID_ProductAgeRatingDto) {
		checkDisposed();
		bID_ProductAgeRatingDto.setHeadEntry(this);
	}

	public void removeFromProductageratings(BID_ProductAgeRatingDto bID_ProductAgeRatingDto) {
		checkDisposed();
		bID_ProductAgeRatingDto.setHeadEntry(null);
	}
	
	/**
	 * Outside mapping mode only. In mapping mode the list stays unchanged.
	 */
	public void internalAddToProductageratings(BID_ProductAgeRatingDto bID_ProductAgeRatingDto) {
		if(!MappingContext.isMappingMode()) {						
			long t1=System.currentTimeMillis();
			List<BID_ProductAgeRatingDto> oldList=null;
			List<BID_ProductAgeRatingDto> currentList = internalGetProductageratings();				
			if(currentList instanceof AbstractOppositeDtoList) {
				oldList= ((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productageratings time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductAgeRatingDto>(currentList);	
			}	
			// The element must not be null: getClass() is called on it after this add.
			currentList.add(bID_ProductAgeRatingDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",(t2-t1));
				t1=t2;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productageratings\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
			}
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductAgeRatingDto.getClass());
			/* dtoService may not be set. Thats allowed. */
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productageratings\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductageratings(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				firePropertyChange("productageratings", oldList, currentList);				
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productageratings time {}ms",(t2-t1));
			}
		}
	}	
	
	public void internalRemoveFromProductageratings(BID_ProductAgeRatingDto bID_ProductAgeRatingDto) {
		if(!MappingContext.isMappingMode()) {	
			long t1=System.currentTimeMillis();
			List<BID_ProductAgeRatingDto> oldList = null;
			if(internalGetProductageratings() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList)internalGetProductageratings()).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_ProductAgeRatingDto>(internalGetProductageratings());
			}
			// Removing an absent element changes nothing, yet the event is still sent.
			internalGetProductageratings().remove(bID_ProductAgeRatingDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",(t2-t1));
				t1=t2;
			}			
			/* dtoService may not be set. Thats allowed. */
			IDTOService dtoService=DtoServiceAccess.getService(bID_ProductAgeRatingDto.getClass());
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productageratings\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetProductageratings(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				firePropertyChange("productageratings", oldList, internalGetProductageratings());
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalRemove productageratings (after remove) -> end) time {}ms",(t2-t1));
			}						
		} else {
			// In mapping mode the element is removed silently.
			internalGetProductageratings().remove(bID_ProductAgeRatingDto);
		}
	}	

	public void setProductageratings(List<BID_ProductAgeRatingDto> productageratings) {
		checkDisposed();
		// As above, the getter creates the field before its size is read, and the loop walks a
		// snapshot rather than the live list.
		for (BID_ProductAgeRatingDto dto : internalGetProductageratings().toArray(new BID_ProductAgeRatingDto[this.productageratings.size()])) {
			removeFromProductageratings(dto);
		}
		if (productageratings == null) {
			return;
		}
		for(BID_ProductAgeRatingDto dto: productageratings) {
			addToProductageratings(dto);
		}
	}

	public List<BID_CustomerDto> getCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}

	public List<BID_CustomerDto> internalGetCustomers() {
		if (customers == null){
			this.customers = new ArrayList<BID_CustomerDto>();
		}
		return customers;
	}	

	public void addToCustomers(BID_CustomerDto bID_CustomerDto) {
		checkDisposed();
		bID_CustomerDto.setHeadEntry(this);
	}

	public void removeFromCustomers(BID_CustomerDto bID_CustomerDto) {
		checkDisposed();
		bID_CustomerDto.setHeadEntry(null);
	}
	
	public void internalAddToCustomers(BID_CustomerDto bID_CustomerDto) {
		// Outside mapping mode only. In mapping mode the list stays unchanged.
		if(!MappingContext.isMappingMode()) {						
			long t1=System.currentTimeMillis();
			List<BID_CustomerDto> oldList=null;
			List<BID_CustomerDto> currentList = internalGetCustomers();				
			if(currentList instanceof AbstractOppositeDtoList) {
				oldList= ((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()) {
					long t2=System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) customers time {}ms",(t2-t1));
					t1=t2;
				}
			} else {
				oldList = new ArrayList<BID_CustomerDto>(currentList);	
			}	
			currentList.add(bID_CustomerDto);
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",(t2-t1));
				t1=t2;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
			}
			// The element must not be null: its class selects the service, and it has already been
			// added by now.
			IDTOService dtoService=DtoServiceAccess.getService(bID_CustomerDto.getClass());
			/* dtoService may not be set. Thats allowed. */
			if(dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",  new Object[] {this.hashCode(), oldList, internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length});
				}
				firePropertyChange("customers", oldList, currentList);				
			}
			if(log.isDebugEnabled()) {
				long t2=System.currentTimeMillis();
				log.debug("internalAdd (add -> end) customers time {}ms",(t2-t1));
			}
		}
	}	
	
}
