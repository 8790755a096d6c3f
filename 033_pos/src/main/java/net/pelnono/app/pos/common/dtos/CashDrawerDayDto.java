/*
 * Holds one business day of a cash drawer as a serializable DTO that reports changes: a business
 * date, a close-call timestamp, a numeric final id, three single references (drawer, finalClose,
 * previousFinal) and four child lists (closings, inout, cashiers, finalReport). Single references
 * are loaded lazily from the detached entity on first get. A per-reference resolved flag stops
 * that load from running twice or from overwriting a value set by hand. Reference setters keep the
 * opposite side in step by removing this day from the old target and adding it to the new one.
 * Child lists are changed through each child's setDrawer, while the internalAddTo and
 * internalRemoveFrom methods edit the list itself and fire the event.
 */
package net.pelnono.app.pos.common.dtos;

import java.io.Serializable;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Relies on inherited members that are not declared here: getId, getMappingContext,
 * entityDetached, propertyChangeSupport, firePropertyChange, isDisposed and the base
 * installLazyCollections and dispose.
 */
@IsDto
public class CashDrawerDayDto extends net.pelnono.app.pos.common.dtos.BaseUUIDDto implements IDto, java.io.Serializable, java.beans.PropertyChangeListener {
	
	// logger
	private static Logger log = LoggerFactory.getLogger(CashDrawerDayDto.class);

	// Declarations for CashDrawerDayDto.drawer
	
	@DomainReference
	@FilterDepth(depth=0)
	private net.pelnono.app.pos.common.dtos.CashDrawerDto drawer;
	
	
 	
 	/**
 	 * Becomes true once drawer has been loaded lazily or assigned through internalSetDrawer; while
 	 * it is false and drawer is null, getDrawer may still try to load the value.
 	 */
 	@Hidden
 	private boolean $$drawerResolved;
	
	public CashDrawerDayDto() {
		// Runs at construction, so the four list fields hold opposite lists instead of null from
		// the start.
		installLazyCollections();
	}

	/**
	 * Calls the base class first so its own lists are in place, then builds each child list around
	 * this day with the mapping context, the child class, the path drawer.id and a supplier of
	 * this day's id.
	 */
	@Override
	protected void installLazyCollections() {
		// the available lazy collections are installed here
		super.installLazyCollections();
		// The lambda reads getId only when the list calls it, so an id assigned after construction
		// is still seen; the intersection cast with Serializable makes the lambda serializable
		// along with the DTO. Unlike cashiers, this containment list also receives this right
		// after the class argument.
		this.closings = new OppositeContainmentDtoList<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>(
						getMappingContext(),
						net.pelnono.app.pos.common.dtos.CashDrawerCloseDto.class, this,
						"drawer.id", 
							(Supplier<Object> & Serializable) () -> this.getId()
						, this
						);
		this.inout = new OppositeContainmentDtoList<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto>(
						getMappingContext(),
						net.pelnono.app.pos.common.dtos.CashDrawerInOutDto.class, this,
						"drawer.id", 
							(Supplier<Object> & Serializable) () -> this.getId()
						, this
						);
		// cashiers uses the plain OppositeDtoList, whose constructor here takes no owner argument
		// after the class.
		this.cashiers = new OppositeDtoList<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto>(
						getMappingContext(),
						net.pelnono.app.pos.common.dtos.CashDrawerCashierDto.class,
						"drawer.id", 
							(Supplier<Object> & Serializable) () -> this.getId()
						, this
						);
		this.finalReport = new OppositeContainmentDtoList<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto>(
						getMappingContext(),
						net.pelnono.app.pos.common.dtos.CashDrawerZreportDto.class, this,
						"drawer.id", 
							(Supplier<Object> & Serializable) () -> this.getId()
						, this
						);
	}
     
	
	/**
	 * Guard used by the setters and by the reference and list getters; the exception message
	 * carries toString of this.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new java.lang.RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
	
	/**
	 * Disposes the dto; does nothing if it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns here and never reaches super.dispose again.
		if(isDisposed()){
			return;
		}
		
		super.dispose();
	}
	
	
	/**
	 * Loads the drawer at most once, and only when no value is held, the flag is false, a detached
	 * entity exists and the mapping context is not mapping toward the entity. The flag is set
	 * before resolve runs, so a null result is remembered and not retried. During to-entity
	 * mapping, or without a detached entity, the flag stays false and a later call may still load.
	 */
	public net.pelnono.app.pos.common.dtos.CashDrawerDto getDrawer(){
		checkDisposed();
		if (!$$drawerResolved && drawer == null) {
			boolean proxyMappingMode = getMappingContext().isToEntityMapping();
			if(!$$drawerResolved && entityDetached != null && !proxyMappingMode) {
				$$drawerResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
					entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.CashDrawerDto.class, "drawer");
				drawer = (net.pelnono.app.pos.common.dtos.CashDrawerDto) resolver.resolve();
			}
			return drawer;
		}
		return drawer;
	}

	/**
	 * Keeps both sides in step. The old drawer drops this day, the field changes with an event,
	 * and then the new drawer adds this day. The removal has to run before internalSetDrawer,
	 * because it must see the old value.
	 */
	public void setDrawer(net.pelnono.app.pos.common.dtos.CashDrawerDto drawer) {
		checkDisposed();
		// When an unloaded reference is cleared, getDrawer runs first so the stored drawer is
		// known and can drop this day. Without this step this.drawer would still be null and the
		// old drawer would keep the day in its days.
		if (drawer == null && !$$drawerResolved) {
			// resolve lazy many to one proxy to null
			getDrawer();
		
		}	
		if (this.drawer != null ) {
			this.drawer.internalRemoveFromDays(this);
		}
		internalSetDrawer(drawer);
		if (this.drawer != null ) {
			this.drawer.internalAddToDays(this);
		}
	}
	/**
	 * Assigns the field without touching the opposite side; setDrawer calls it between the remove
	 * and the add, and calling it alone leaves the drawer's days unchanged. Setting the flag first
	 * means a later getDrawer never replaces an explicit value, including null, with a loaded one.
	 */
	public void internalSetDrawer(net.pelnono.app.pos.common.dtos.CashDrawerDto drawer) {
		$$drawerResolved = true;
		// The debug check compares by reference only; firePropertyChange is called whether or not
		// the value changed.
		if(log.isDebugEnabled() && this.drawer != drawer) {
			log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners",
				this.hashCode(),
				this.drawer,
				drawer,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.pos.common.dtos.CashDrawerDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}

	/**
	 * Lets callers tell an explicit or loaded null from a drawer that has not been loaded yet.
	 */
	public boolean is$$drawerResolved(){
		return $$drawerResolved;
	}
	
	// Declarations for CashDrawerDayDto.businessDay
	
	@Valid
	 private java.util.Date businessDay;
	




	/**
	 * Unlike the reference getters, this getter does not throw after dispose: it logs at debug
	 * level and still returns the stored date.
	 */
	public java.util.Date getBusinessDay(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return businessDay;
	}

	/**
	 * Stores the given Date object as is and fires businessDay with the old and new values.
	 */
	public void setBusinessDay(java.util.Date businessDay) {
		checkDisposed();
		if(log.isDebugEnabled() && this.businessDay != businessDay) {
			log.debug("firePropertyChange(\"businessDay\", {}, {}, {} ) to {} listeners",
				this.hashCode(),
				this.businessDay,
				businessDay,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldBusinessDay = this.businessDay;
		this.businessDay = businessDay;
		firePropertyChange("businessDay", oldBusinessDay, businessDay);
	}

	// Declarations for CashDrawerDayDto.closings
	
	@DomainReference
	
	@FilterDepth(depth=0)
		private java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto> closings;

	/**
	 * Read-only view over the live list, so callers see later changes but must make them through
	 * addToClosings or removeFromClosings.
	 */
	public java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto> getClosings() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetClosings());
	}

	/**
	 * The ArrayList branch runs only when the field is null, which installLazyCollections prevents
	 * at construction. Unlike getClosings, this method skips checkDisposed and returns the mutable
	 * list.
	 */
	public java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto> internalGetClosings() {
		if (this.closings == null) {
			this.closings = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>();
		}
		return this.closings;
	}

	/**
	 * Does not edit the list here; it passes this day to the child's setDrawer and leaves any list
	 * update to that call.
	 */
	public void addToClosings(net.pelnono.app.pos.common.dtos.CashDrawerCloseDto cashDrawerCloseDto) {
		checkDisposed();
		cashDrawerCloseDto.setDrawer(this);
	}

	/**
	 * Clears the child's drawer by passing null; no check is made that the child is in this list.
	 */
	public void removeFromClosings(net.pelnono.app.pos.common.dtos.CashDrawerCloseDto cashDrawerCloseDto) {
		checkDisposed();
		cashDrawerCloseDto.setDrawer(null);
	}

	/**
	 * Adds one child and fires closings with a snapshot of the old contents and the live list. The
	 * snapshot is needed because the list changes in place, so without it old and new would be the
	 * same object. In mapping mode nothing is added and no event fires. No duplicate check is done
	 * here.
	 */
	public void internalAddToClosings(net.pelnono.app.pos.common.dtos.CashDrawerCloseDto cashDrawerCloseDto) {
		if (!MappingContext.isMappingMode()) {
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto> oldList = null;
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto> oldItems = null;
		 // Opposite lists are copied with their own copy method, and any other list is copied into
		 // a new ArrayList.
		 if(internalGetClosings() instanceof AbstractOppositeDtoList) {
			 oldItems = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>) internalGetClosings()).copy();
		 } else {
			 oldItems = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>(internalGetClosings());
		 }
			internalGetClosings().add(cashDrawerCloseDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"closings\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					oldItems,
					internalGetClosings(),
					propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("closings", oldItems, internalGetClosings());
		}
	}

	/**
	 * Outside mapping mode it removes the child and fires closings with the before snapshot. In
	 * mapping mode the child is still removed, but no event fires. Presence is not checked, so
	 * outside mapping mode the event fires even for a child that was never held.
	 */
	public void internalRemoveFromClosings(net.pelnono.app.pos.common.dtos.CashDrawerCloseDto cashDrawerCloseDto) {
		if (!MappingContext.isMappingMode()) {
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto> oldList = null;
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto> oldItems = null;
		 if(internalGetClosings() instanceof AbstractOppositeDtoList) {
			 oldItems = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>) internalGetClosings()).copy();
		 } else {
			 oldItems = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>(internalGetClosings());
		 }
			internalGetClosings().remove(cashDrawerCloseDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"closings\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					oldItems,
					internalGetClosings(),
					propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("closings", oldItems, internalGetClosings());
		}
		else { 
			internalGetClosings().remove(cashDrawerCloseDto);
		}
	}

	/**
	 * Replaces all children: each current child is detached through removeFromClosings, then each
	 * new one is attached through addToClosings. Example: with [a, b] held and [b, c] passed, a
	 * and b are detached and then b and c attached, so b goes out and back in rather than staying.
	 * A null argument just empties the list.
	 */
	public void setClosings(java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto> closings) {
		checkDisposed();
		// internalGetClosings runs before this.closings.size() is read, so the field is not null
		// there. Looping over an array copy keeps the loop unaffected by removals from the live
		// list.
		for (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto dto : internalGetClosings().toArray(new net.pelnono.app.pos.common.dtos.CashDrawerCloseDto[this.closings.size()])) {
			removeFromClosings(dto);
		}
		if (closings == null) {
			return;
		}
		for (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto dto : closings) {
			addToClosings(dto);
		}
	}

	// Declarations for CashDrawerDayDto.inout
	
	@DomainReference
	
	@FilterDepth(depth=0)
		private java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto> inout;

	/**
	 * Same read-only view as getClosings, over the inout list.
	 */
	public java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto> getInout() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetInout());
	}

	public java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto> internalGetInout() {
		if (this.inout == null) {
			this.inout = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto>();
		}
		return this.inout;
	}

	/**
	 * Attaches a child by setting its drawer to this day rather than by editing inout directly.
	 */
	public void addToInout(net.pelnono.app.pos.common.dtos.CashDrawerInOutDto cashDrawerInOutDto) {
		checkDisposed();
		cashDrawerInOutDto.setDrawer(this);
	}

	public void removeFromInout(net.pelnono.app.pos.common.dtos.CashDrawerInOutDto cashDrawerInOutDto) {
		checkDisposed();
		cashDrawerInOutDto.setDrawer(null);
	}

	/**
	 * Same snapshot-add-fire steps as internalAddToClosings, for inout; nothing happens in mapping
	 * mode.
	 */
	public void internalAddToInout(net.pelnono.app.pos.common.dtos.CashDrawerInOutDto cashDrawerInOutDto) {
		if (!MappingContext.isMappingMode()) {
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto> oldList = null;
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto> oldItems = null;
		 if(internalGetInout() instanceof AbstractOppositeDtoList) {
			 oldItems = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto>) internalGetInout()).copy();
		 } else {
			 oldItems = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto>(internalGetInout());
		 }
			internalGetInout().add(cashDrawerInOutDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"inout\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					oldItems,
					internalGetInout(),
					propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("inout", oldItems, internalGetInout());
		}
	}

	/**
	 * Removes in both modes, but fires inout only outside mapping mode.
	 */
	public void internalRemoveFromInout(net.pelnono.app.pos.common.dtos.CashDrawerInOutDto cashDrawerInOutDto) {
		if (!MappingContext.isMappingMode()) {
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto> oldList = null;
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto> oldItems = null;
		 if(internalGetInout() instanceof AbstractOppositeDtoList) {
			 oldItems = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto>) internalGetInout()).copy();
		 } else {
			 oldItems = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto>(internalGetInout());
		 }
			internalGetInout().remove(cashDrawerInOutDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"inout\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					oldItems,
					internalGetInout(),
					propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("inout", oldItems, internalGetInout());
		}
		else { 
			internalGetInout().remove(cashDrawerInOutDto);
		}
	}

	/**
	 * Detaches every current child, then attaches each child of the argument; a null argument
	 * leaves inout empty.
	 */
	public void setInout(java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerInOutDto> inout) {
		checkDisposed();
		for (net.pelnono.app.pos.common.dtos.CashDrawerInOutDto dto : internalGetInout().toArray(new net.pelnono.app.pos.common.dtos.CashDrawerInOutDto[this.inout.size()])) {
			removeFromInout(dto);
		}
		if (inout == null) {
			return;
		}
		for (net.pelnono.app.pos.common.dtos.CashDrawerInOutDto dto : inout) {
			addToInout(dto);
		}
	}

	// Declarations for CashDrawerDayDto.closeCalled
	
	@Valid
	 private java.util.Date closeCalled;
	




	/**
	 * Like getBusinessDay, this getter does not throw after dispose; it only logs and returns the
	 * stored value.
	 */
	public java.util.Date getCloseCalled(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return closeCalled;
	}

	/**
	 * Stores the given Date object as is and fires closeCalled with the old and new values.
	 */
	public void setCloseCalled(java.util.Date closeCalled) {
		checkDisposed();
		if(log.isDebugEnabled() && this.closeCalled != closeCalled) {
			log.debug("firePropertyChange(\"closeCalled\", {}, {}, {} ) to {} listeners",
				this.hashCode(),
				this.closeCalled,
				closeCalled,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldCloseCalled = this.closeCalled;
		this.closeCalled = closeCalled;
		firePropertyChange("closeCalled", oldCloseCalled, closeCalled);
	}

	// Declarations for CashDrawerDayDto.finalClose
	
	@DomainReference
	@FilterDepth(depth=0)
	private net.pelnono.app.pos.common.dtos.CashDrawerCloseDto finalClose;
	
	
 	
 	/**
 	 * Same role as the drawer flag, for finalClose.
 	 */
 	@Hidden
 	private boolean $$finalCloseResolved;
	


	//bidirectional many to one association to Many-Side
	//many to one assoc
	public net.pelnono.app.pos.common.dtos.CashDrawerCloseDto getFinalClose(){
		// Loads finalClose from the detached entity through the path finalClose under the same
		// rules as getDrawer: at most once, never during to-entity mapping, and the flag is set
		// before resolving so a null result is kept.
		checkDisposed();
		if (!$$finalCloseResolved && finalClose == null) {
			boolean proxyMappingMode = getMappingContext().isToEntityMapping();
			if(!$$finalCloseResolved && entityDetached != null && !proxyMappingMode) {
				$$finalCloseResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
					entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.CashDrawerCloseDto.class, "finalClose");
				finalClose = (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) resolver.resolve();
			}
			return finalClose;
		}
		return finalClose;
	}

	//bidirectional many to one association to Many-Side
	public void setFinalClose(net.pelnono.app.pos.common.dtos.CashDrawerCloseDto finalClose) {
		checkDisposed();
		// Loading first lets a stored finalClose drop this day before the field is cleared.
		if (finalClose == null && !$$finalCloseResolved) {
			// resolve lazy many to one proxy to null
			getFinalClose();
		
		}	
		// On the opposite side this day is kept through internalRemoveFromDrawers and
		// internalAddToDrawers, not through a days list.
		if (this.finalClose != null ) {
			this.finalClose.internalRemoveFromDrawers(this);
		}
		internalSetFinalClose(finalClose);
		if (this.finalClose != null ) {
			this.finalClose.internalAddToDrawers(this);
		}
	}
	/**
	 * Assigns without updating the opposite side and marks the reference as resolved, so later
	 * gets do not load over it.
	 */
	public void internalSetFinalClose(net.pelnono.app.pos.common.dtos.CashDrawerCloseDto finalClose) {
		$$finalCloseResolved = true;
		if(log.isDebugEnabled() && this.finalClose != finalClose) {
			log.debug("firePropertyChange(\"finalClose\", {}, {}, {} ) to {} listeners",
				this.hashCode(),
				this.finalClose,
				finalClose,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.pos.common.dtos.CashDrawerCloseDto oldFinalClose = this.finalClose;
		this.finalClose = finalClose;
		firePropertyChange("finalClose", oldFinalClose, finalClose);
	}

	/**
	 * Tells an explicit or loaded null apart from a finalClose that has not been loaded yet.
	 */
	public boolean is$$finalCloseResolved(){
		return $$finalCloseResolved;
	}
	
	// Declarations for CashDrawerDayDto.finalId
	
	 private long finalId;
	




	/**
	 * Returns 0 until set, because the field is a primitive; after dispose it only logs.
	 */
	public long getFinalId(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return finalId;
	}

	public void setFinalId(long finalId) {
		checkDisposed();
		if(log.isDebugEnabled() && this.finalId != finalId) {
			log.debug("firePropertyChange(\"finalId\", {}, {}, {} ) to {} listeners",
				this.hashCode(),
				this.finalId,
				finalId,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed into a Long so it can be passed as an object, while the debug
		// check above compares the primitive values.
		java.lang.Long oldFinalId = this.finalId;
		this.finalId = finalId;
		firePropertyChange("finalId", oldFinalId, finalId);
	}

	// Declarations for CashDrawerDayDto.previousFinal
	
	@DomainReference
	@FilterDepth(depth=0)
	private net.pelnono.app.pos.common.dtos.CashDrawerCloseDto previousFinal;
	
	
 	
 	/**
 	 * Same role as the other resolved flags, for previousFinal.
 	 */
 	@Hidden
 	private boolean $$previousFinalResolved;
	


	//bidirectional many to one association to Many-Side
	//many to one assoc
	public net.pelnono.app.pos.common.dtos.CashDrawerCloseDto getPreviousFinal(){
		// Loads previousFinal from the detached entity through the path previousFinal, at most
		// once and never during to-entity mapping.
		checkDisposed();
		if (!$$previousFinalResolved && previousFinal == null) {
			boolean proxyMappingMode = getMappingContext().isToEntityMapping();
			if(!$$previousFinalResolved && entityDetached != null && !proxyMappingMode) {
				$$previousFinalResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
					entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.CashDrawerCloseDto.class, "previousFinal");
				previousFinal = (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) resolver.resolve();
			}
			return previousFinal;
		}
		return previousFinal;
	}

	//bidirectional many to one association to Many-Side
	public void setPreviousFinal(net.pelnono.app.pos.common.dtos.CashDrawerCloseDto previousFinal) {
		checkDisposed();
		// Loading first lets a stored previousFinal drop this day before the field is cleared.
		if (previousFinal == null && !$$previousFinalResolved) {
			// resolve lazy many to one proxy to null
			getPreviousFinal();
		
		}	
		if (this.previousFinal != null ) {
			// The opposite side tracks this day through internalRemoveFromFollowers and
			// internalAddToFollowers.
			this.previousFinal.internalRemoveFromFollowers(this);
		}
		internalSetPreviousFinal(previousFinal);
		if (this.previousFinal != null ) {
			this.previousFinal.internalAddToFollowers(this);
		}
	}
	/**
	 * Assigns without touching the opposite side and sets the flag, so getPreviousFinal keeps this
	 * value.
	 */
	public void internalSetPreviousFinal(net.pelnono.app.pos.common.dtos.CashDrawerCloseDto previousFinal) {
		$$previousFinalResolved = true;
		if(log.isDebugEnabled() && this.previousFinal != previousFinal) {
			log.debug("firePropertyChange(\"previousFinal\", {}, {}, {} ) to {} listeners",
				this.hashCode(),
				this.previousFinal,
				previousFinal,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.pos.common.dtos.CashDrawerCloseDto oldPreviousFinal = this.previousFinal;
		this.previousFinal = previousFinal;
		firePropertyChange("previousFinal", oldPreviousFinal, previousFinal);
	}

	public boolean is$$previousFinalResolved(){
		return $$previousFinalResolved;
	}
	
	// Declarations for CashDrawerDayDto.cashiers
	
	@DomainReference
	
	@FilterDepth(depth=0)
		private java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto> cashiers;

	/**
	 * Read-only view over the live cashiers list.
	 */
	public java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto> getCashiers() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetCashiers());
	}

	public java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto> internalGetCashiers() {
		if (this.cashiers == null) {
			this.cashiers = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto>();
		}
		return this.cashiers;
	}

	/**
	 * Attaches a cashier entry by setting its drawer to this day.
	 */
	public void addToCashiers(net.pelnono.app.pos.common.dtos.CashDrawerCashierDto cashDrawerCashierDto) {
		checkDisposed();
		cashDrawerCashierDto.setDrawer(this);
	}

	public void removeFromCashiers(net.pelnono.app.pos.common.dtos.CashDrawerCashierDto cashDrawerCashierDto) {
		checkDisposed();
		cashDrawerCashierDto.setDrawer(null);
	}

	/**
	 * Takes the copy path only if the list is an AbstractOppositeDtoList and otherwise copies into
	 * an ArrayList. It then adds the entry and fires cashiers, and does nothing in mapping mode.
	 */
	public void internalAddToCashiers(net.pelnono.app.pos.common.dtos.CashDrawerCashierDto cashDrawerCashierDto) {
		if (!MappingContext.isMappingMode()) {
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto> oldList = null;
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto> oldItems = null;
		 if(internalGetCashiers() instanceof AbstractOppositeDtoList) {
			 oldItems = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto>) internalGetCashiers()).copy();
		 } else {
			 oldItems = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto>(internalGetCashiers());
		 }
			internalGetCashiers().add(cashDrawerCashierDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"cashiers\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					oldItems,
					internalGetCashiers(),
					propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("cashiers", oldItems, internalGetCashiers());
		}
	}

	/**
	 * Removes in both modes, but fires cashiers only outside mapping mode.
	 */
	public void internalRemoveFromCashiers(net.pelnono.app.pos.common.dtos.CashDrawerCashierDto cashDrawerCashierDto) {
		if (!MappingContext.isMappingMode()) {
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto> oldList = null;
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto> oldItems = null;
		 if(internalGetCashiers() instanceof AbstractOppositeDtoList) {
			 oldItems = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto>) internalGetCashiers()).copy();
		 } else {
			 oldItems = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto>(internalGetCashiers());
		 }
			internalGetCashiers().remove(cashDrawerCashierDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"cashiers\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					oldItems,
					internalGetCashiers(),
					propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("cashiers", oldItems, internalGetCashiers());
		}
		else { 
			internalGetCashiers().remove(cashDrawerCashierDto);
		}
	}

	/**
	 * Detaches all current entries, then attaches those passed; for example, passing an empty list
	 * just detaches everything.
	 */
	public void setCashiers(java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerCashierDto> cashiers) {
		checkDisposed();
		for (net.pelnono.app.pos.common.dtos.CashDrawerCashierDto dto : internalGetCashiers().toArray(new net.pelnono.app.pos.common.dtos.CashDrawerCashierDto[this.cashiers.size()])) {
			removeFromCashiers(dto);
		}
		if (cashiers == null) {
			return;
		}
		for (net.pelnono.app.pos.common.dtos.CashDrawerCashierDto dto : cashiers) {
			addToCashiers(dto);
		}
	}

	// Declarations for CashDrawerDayDto.finalReport
	
	@DomainReference
	
	@FilterDepth(depth=0)
		private java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto> finalReport;

	/**
	 * Read-only view over the live finalReport list.
	 */
	public java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto> getFinalReport() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetFinalReport());
	}

	public java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto> internalGetFinalReport() {
		if (this.finalReport == null) {
			this.finalReport = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto>();
		}
		return this.finalReport;
	}

	/**
	 * Attaches a report by setting its drawer to this day rather than by adding it to the list
	 * here.
	 */
	public void addToFinalReport(net.pelnono.app.pos.common.dtos.CashDrawerZreportDto cashDrawerZreportDto) {
		checkDisposed();
		cashDrawerZreportDto.setDrawer(this);
	}

	public void removeFromFinalReport(net.pelnono.app.pos.common.dtos.CashDrawerZreportDto cashDrawerZreportDto) {
		checkDisposed();
		cashDrawerZreportDto.setDrawer(null);
	}

	/**
	 * Adds the report and fires finalReport with the before snapshot; mapping mode skips both.
	 */
	public void internalAddToFinalReport(net.pelnono.app.pos.common.dtos.CashDrawerZreportDto cashDrawerZreportDto) {
		if (!MappingContext.isMappingMode()) {
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto> oldList = null;
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto> oldItems = null;
		 if(internalGetFinalReport() instanceof AbstractOppositeDtoList) {
			 oldItems = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto>) internalGetFinalReport()).copy();
		 } else {
			 oldItems = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto>(internalGetFinalReport());
		 }
			internalGetFinalReport().add(cashDrawerZreportDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"finalReport\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					oldItems,
					internalGetFinalReport(),
					propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("finalReport", oldItems, internalGetFinalReport());
		}
	}

	/**
	 * Removes in both modes, but fires finalReport only outside mapping mode.
	 */
	public void internalRemoveFromFinalReport(net.pelnono.app.pos.common.dtos.CashDrawerZreportDto cashDrawerZreportDto) {
		if (!MappingContext.isMappingMode()) {
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto> oldList = null;
		 java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto> oldItems = null;
		 if(internalGetFinalReport() instanceof AbstractOppositeDtoList) {
			 oldItems = ((AbstractOppositeDtoList<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto>) internalGetFinalReport()).copy();
		 } else {
			 oldItems = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto>(internalGetFinalReport());
		 }
			internalGetFinalReport().remove(cashDrawerZreportDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"finalReport\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					oldItems,
					internalGetFinalReport(),
					propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("finalReport", oldItems, internalGetFinalReport());
		}
		else { 
			internalGetFinalReport().remove(cashDrawerZreportDto);
		}
	}

	/**
	 * Replaces all reports by detaching each held one through its setDrawer and then attaching
	 * each one passed; a null argument leaves the list empty.
	 */
	public void setFinalReport(java.util.List<net.pelnono.app.pos.common.dtos.CashDrawerZreportDto> finalReport) {
		checkDisposed();
		for (net.pelnono.app.pos.common.dtos.CashDrawerZreportDto dto : internalGetFinalReport().toArray(new net.pelnono.app.pos.common.dtos.CashDrawerZreportDto[this.finalReport.size()])) {
			removeFromFinalReport(dto);
		}
		if (finalReport == null) {
			return;
		}
		for (net.pelnono.app.pos.common.dtos.CashDrawerZreportDto dto : finalReport) {
			addToFinalReport(dto);
		}
	}


	/**
	 * Events received as a listener go straight to the base class handler, and this class adds no
	 * handling of its own.
	 */
	@Override
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
