package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;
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

@IsDto
public class CashDrawerCloseDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(CashDrawerCloseDto.class);

	
	public CashDrawerCloseDto() {
		// Replaces the lists set up by the superclass with the opposite lists of this class;
		// installLazyCollections calls super first, so both sets of lazy collections are in place
		// once the constructor returns.
		installLazyCollections();
	} 

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Each opposite list takes the id through a supplier rather than a value, because the id
		// is read only when the list needs it and may not be assigned yet at construction. The
		// supplier is cast to Serializable as well so the list, and with it this dto, can still be
		// serialized. The string names the property on the element that points back here.
		currencies = new OppositeContainmentDtoList<CashDrawerCurrencyDto>(getMappingContext(), CashDrawerCurrencyDto.class, this, "drawer.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
		drawers = new OppositeDtoList<CashDrawerDayDto>(getMappingContext(), CashDrawerDayDto.class, "finalClose.id",(Supplier<Object> & Serializable) () -> this.getId(), this);
		cashiers = new OppositeDtoList<CashDrawerCashierDto>(getMappingContext(), CashDrawerCashierDto.class, "close.id",(Supplier<Object> & Serializable) () -> this.getId(), this);
		followers = new OppositeDtoList<CashDrawerDayDto>(getMappingContext(), CashDrawerDayDto.class, "previousFinal.id",(Supplier<Object> & Serializable) () -> this.getId(), this);
		reports = new OppositeContainmentDtoList<CashDrawerCreportDto>(getMappingContext(), CashDrawerCreportDto.class, this, "drawer.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
	}

	
	/**
	 * checkDisposed throws a runtime exception, if the dto is already disposed.
	 */
	private void checkDisposed() {
		// Guards every setter, the reference getters and the list accessors. Any use after dispose
		// fails with the dto's string form in the message.
		if(isDisposed()) {
			throw new java.lang.RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Disposes the dto, unless it is already disposed.<br>
	 * A disposed dto is considered as garbage and must not be used anymore!
	 */
	@Override
	@Dispose
	public void dispose() {
		// Disposing twice is a no-op, so the superclass dispose runs at most once.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerDayDto drawer;

	/**
	 * Records whether drawer has been loaded or explicitly set; while false, a null drawer means
	 * not yet loaded rather than absent.
	 */
	@Hidden
	private boolean $$drawerResolved;

	@Valid ()
	private Date closingtime;

	private boolean finished;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerCurrencyDto> currencies;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerDayDto> drawers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerCashierDto> cashiers;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerDayDto> followers;

	private String username;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashierDto cashier;

	@Hidden
	private boolean $$cashierResolved;

	private boolean dumy;

	@DomainReference
	@FilterDepth(depth = 0)
	private DrawerCurrencyColumnsDto columns;

	@Hidden
	private boolean $$columnsResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerCreportDto> reports;

	
		
	/**
	 * Returns the property drawer.
	 * 
	 * @return CashDrawerDayDto
	 */
	public CashDrawerDayDto getDrawer() {
		checkDisposed();
		
		if (!$$drawerResolved) {
			// Lazy loading happens only when the field is still null, a detached entity is present
			// and the context is not mapping towards the entity. In every other case the current
			// field value is returned unchanged.
			if (drawer == null && !$$drawerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolve() runs, so the lookup happens at most once even
				// when it yields null, and a nested call to this getter during resolution returns
				// right away.
				$$drawerResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CashDrawerDayDto.class, "drawer");
				drawer = (CashDrawerDayDto) resolver.resolve();			
			}			
		}
		
		return drawer;			
	}	
		
	/**
	 * Sets the property drawer.
	 * 
	 * @param CashDrawerDayDto drawer
	 */
	public void setDrawer(CashDrawerDayDto drawer) {
		checkDisposed();
		
		// With null and an unresolved reference, the old drawer is loaded first, so that its back
		// reference can be removed below. Otherwise the old value would stay null and the old
		// drawer would keep listing this close.
		if(drawer == null && !$$drawerResolved) {
			// set lazy mode, if the object was unresolved
			getDrawer();
		}
		
		// Order matters: detach from the old drawer, store the new value, then register with the
		// new one, so neither side keeps a stale entry.
		if (this.drawer != null) {
			this.drawer.internalRemoveFromClosings(this);
		}
		
		internalSetDrawer(drawer);
		
		if (this.drawer != null) {
			this.drawer.internalAddToClosings(this);
		}
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Sets the property drawer without back reference handling.<br>
	 * <br>
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerDayDto drawer
	 */
	public void internalSetDrawer(CashDrawerDayDto drawer) {
		// Marking the reference as resolved keeps a later getDrawer() from replacing an explicitly
		// set value, including null, with the lazily loaded one.
		$$drawerResolved = true;
		if(log.isDebugEnabled() && this.drawer != drawer) {
			log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners", hashCode(), this.drawer, drawer, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashDrawerDayDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}
	
	/**
	 * Returns the internal resolved status of the property drawer.
	 * 
	 * @return true if resolved, false if not
	 */
	public boolean is$$drawerResolved() {
		return $$drawerResolved;
	}

	/**
	 * Returns the property closingtime.
	 * 
	 * @return java.util.Date
	 */
	public java.util.Date getClosingtime() {
		// Reading a simple property of a disposed dto only logs at debug level and still returns
		// the value, whereas the setters throw.
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return closingtime;			
	}	
		
	/**
	 * Sets the property closingtime.
	 * 
	 * @param java.util.Date closingtime
	 */
	public void setClosingtime(java.util.Date closingtime) {
		checkDisposed();
		
		// The comparison is by reference, so an equal but distinct Date is still logged as a
		// change. The event itself is always fired.
		if(log.isDebugEnabled() && this.closingtime != closingtime) {
			log.debug("firePropertyChange(\"closingtime\", {}, {}, {} ) to {} listeners", hashCode(), this.closingtime, closingtime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldClosingtime = this.closingtime;
		this.closingtime = closingtime;
		firePropertyChange("closingtime", oldClosingtime, closingtime);
	}
	
	/**
	 * Returns the property finished.
	 * 
	 * @return boolean
	 */
	public boolean getFinished() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return finished;			
	}	
		
	/**
	 * Sets the property finished.
	 * 
	 * @param boolean finished
	 */
	public void setFinished(boolean finished) {
		checkDisposed();
		
		if(log.isDebugEnabled() && this.finished != finished) {
			log.debug("firePropertyChange(\"finished\", {}, {}, {} ) to {} listeners", hashCode(), this.finished, finished, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The primitive is boxed so it can be passed as the old value of the property change
		// event.
		Boolean oldFinished = this.finished;
		this.finished = finished;
		firePropertyChange("finished", oldFinished, finished);
	}
	
	/**
	 * Returns an unmodifiable list of currencies.<br>
	 * To modify, use the corresponding addTo or removeFrom methods.<br>
	 * <br>
	 * The list will be of type {@link java.util.List}.
	 * 
	 * @return java.util.List<CashDrawerCurrencyDto>
	 */
	public List<CashDrawerCurrencyDto> getCurrencies() {
		checkDisposed();
			
		// The returned view is unmodifiable but live, so later changes made through the addTo and
		// removeFrom methods show through it.
		return Collections.unmodifiableList(internalGetCurrencies());		
	}

	public List<CashDrawerCurrencyDto> internalGetCurrencies() {
		// Falls back to a plain ArrayList when the field is null, so callers never see null. A
		// list created here is not an opposite list, and the copy path in the internal add and
		// remove methods then uses the ArrayList branch.
		if(currencies == null) {
			currencies = new java.util.ArrayList<CashDrawerCurrencyDto>();
		}
		return currencies;
	}
	
	/**
	 * Adds an element to currencies.<br>
	 * Use this method to modify the list.
	 * 
	 * @param CashDrawerCurrencyDto cashDrawerCurrencyDto
	 */
	public void addToCurrencies(CashDrawerCurrencyDto cashDrawerCurrencyDto) {
		checkDisposed();
		
		// The list is not changed here. Membership follows from the element's drawer reference
		// being set to this dto.
		cashDrawerCurrencyDto.setDrawer(this);		
		
	}
	
	/**
	 * Removes a prior added value from currencies.<br>
	 *
	 * Use this method to modify the list.
	 * 
	 * @param CashDrawerCurrencyDto cashDrawerCurrencyDto
	 */
	public void removeFromCurrencies(CashDrawerCurrencyDto cashDrawerCurrencyDto) {
		checkDisposed();
		
		// Detaches by clearing the element's drawer reference. The list itself is not touched
		// here.
		cashDrawerCurrencyDto.setDrawer(null);
						
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Adds an element to currencies without back reference handling.
	 * 
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerCurrencyDto cashDrawerCurrencyDto
	 */
	public void internalAddToCurrencies(CashDrawerCurrencyDto cashDrawerCurrencyDto) {
		// In mapping mode the add is skipped entirely and no event is fired, while the matching
		// remove still takes the element out of the list.
		if(!MappingContext.isMappingMode()) {
			java.util.List<CashDrawerCurrencyDto> oldList = null;
			Object oldValue;
			// The old value is copied before the change, so listeners receive a distinct old and
			// new list. An opposite list makes its own copy, and a plain list is copied into a new
			// ArrayList.
			if(internalGetCurrencies() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetCurrencies()).copy();
			} else {
				oldValue = new java.util.ArrayList<CashDrawerCurrencyDto>(internalGetCurrencies());
			}
			internalGetCurrencies().add(cashDrawerCurrencyDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"currencies\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetCurrencies(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("currencies", oldValue, internalGetCurrencies());
		}
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Removes an element from currencies without back reference handling.
	 * 
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerCurrencyDto cashDrawerCurrencyDto
	 */
	public void internalRemoveFromCurrencies(CashDrawerCurrencyDto cashDrawerCurrencyDto) {
		if(!MappingContext.isMappingMode()) {
			java.util.List<CashDrawerCurrencyDto> oldList = null;
			Object oldValue;
			if(internalGetCurrencies() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetCurrencies()).copy();
			} else {
				oldValue = new java.util.ArrayList<CashDrawerCurrencyDto>(internalGetCurrencies());
			}
			internalGetCurrencies().remove(cashDrawerCurrencyDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"currencies\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetCurrencies(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("currencies", oldValue, internalGetCurrencies());
		} else {
			internalGetCurrencies().remove(cashDrawerCurrencyDto);
		}
	}

	/**
	 * Sets the given java.util.List<CashDrawerCurrencyDto> currencies.<br>
	 * Use this method to <b>replace</b> the list with its given elements.
	 * 
	 * @param java.util.List<CashDrawerCurrencyDto> currencies
	 */
	public void setCurrencies(java.util.List<CashDrawerCurrencyDto> currencies) {
		checkDisposed();
		
		// internalGetCurrencies() is evaluated before this.currencies.size(), so the field is
		// non-null when it is read. The loop walks an array copy, so the list may change while
		// each element is detached.
		for (CashDrawerCurrencyDto dto : internalGetCurrencies().toArray(new CashDrawerCurrencyDto[this.currencies.size()])) {
			removeFromCurrencies(dto);
		}
		
		// A null argument only clears the current elements. Otherwise each new element is attached
		// through addToCurrencies, which sets the element's drawer reference to this dto.
		if (currencies == null) {
			return;
		}
		
		for (CashDrawerCurrencyDto dto : currencies) {
			addToCurrencies(dto);
		}
	}
	
	/**
	 * Returns an unmodifiable list of drawers.<br>
	 * To modify, use the corresponding addTo or removeFrom methods.<br>
	 * <br>
	 * The list will be of type {@link java.util.List}.
	 * 
	 * @return java.util.List<CashDrawerDayDto>
	 */
	public List<CashDrawerDayDto> getDrawers() {
		checkDisposed();
			
		return Collections.unmodifiableList(internalGetDrawers());		
	}

	public List<CashDrawerDayDto> internalGetDrawers() {
		if(drawers == null) {
			drawers = new java.util.ArrayList<CashDrawerDayDto>();
		}
		return drawers;
	}
	
	/**
	 * Adds an element to drawers.<br>
	 * Use this method to modify the list.
	 * 
	 * @param CashDrawerDayDto cashDrawerDayDto
	 */
	public void addToDrawers(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		
		// Membership in drawers follows from the day's finalClose reference, not from this list
		// directly.
		cashDrawerDayDto.setFinalClose(this);		
		
	}
	
	/**
	 * Removes a prior added value from drawers.<br>
	 *
	 * Use this method to modify the list.
	 * 
	 * @param CashDrawerDayDto cashDrawerDayDto
	 */
	public void removeFromDrawers(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		
		cashDrawerDayDto.setFinalClose(null);
						
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Adds an element to drawers without back reference handling.
	 * 
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerDayDto cashDrawerDayDto
	 */
	public void internalAddToDrawers(CashDrawerDayDto cashDrawerDayDto) {
		if(!MappingContext.isMappingMode()) {
			java.util.List<CashDrawerDayDto> oldList = null;
			Object oldValue;
			if(internalGetDrawers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetDrawers()).copy();
			} else {
				oldValue = new java.util.ArrayList<CashDrawerDayDto>(internalGetDrawers());
			}
			internalGetDrawers().add(cashDrawerDayDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("drawers", oldValue, internalGetDrawers());
		}
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Removes an element from drawers without back reference handling.
	 * 
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerDayDto cashDrawerDayDto
	 */
	public void internalRemoveFromDrawers(CashDrawerDayDto cashDrawerDayDto) {
		if(!MappingContext.isMappingMode()) {
			java.util.List<CashDrawerDayDto> oldList = null;
			Object oldValue;
			if(internalGetDrawers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetDrawers()).copy();
			} else {
				oldValue = new java.util.ArrayList<CashDrawerDayDto>(internalGetDrawers());
			}
			internalGetDrawers().remove(cashDrawerDayDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("drawers", oldValue, internalGetDrawers());
		} else {
			internalGetDrawers().remove(cashDrawerDayDto);
		}
	}

	/**
	 * Sets the given java.util.List<CashDrawerDayDto> drawers.<br>
	 * Use this method to <b>replace</b> the list with its given elements.
	 * 
	 * @param java.util.List<CashDrawerDayDto> drawers
	 */
	public void setDrawers(java.util.List<CashDrawerDayDto> drawers) {
		checkDisposed();
		
		// Same evaluation order as in setCurrencies: the field is initialised before its size is
		// read, and the array copy lets removal change the list during the loop.
		for (CashDrawerDayDto dto : internalGetDrawers().toArray(new CashDrawerDayDto[this.drawers.size()])) {
			removeFromDrawers(dto);
		}
		
		if (drawers == null) {
			return;
		}
		
		for (CashDrawerDayDto dto : drawers) {
			addToDrawers(dto);
		}
	}
	
	/**
	 * Returns an unmodifiable list of cashiers.<br>
	 * To modify, use the corresponding addTo or removeFrom methods.<br>
	 * <br>
	 * The list will be of type {@link java.util.List}.
	 * 
	 * @return java.util.List<CashDrawerCashierDto>
	 */
	public List<CashDrawerCashierDto> getCashiers() {
		checkDisposed();
			
		return Collections.unmodifiableList(internalGetCashiers());		
	}

	public List<CashDrawerCashierDto> internalGetCashiers() {
		if(cashiers == null) {
			cashiers = new java.util.ArrayList<CashDrawerCashierDto>();
		}
		return cashiers;
	}
	
	/**
	 * Adds an element to cashiers.<br>
	 * Use this method to modify the list.
	 * 
	 * @param CashDrawerCashierDto cashDrawerCashierDto
	 */
	public void addToCashiers(CashDrawerCashierDto cashDrawerCashierDto) {
		checkDisposed();
		
		// Membership in cashiers follows from the element's close reference.
		cashDrawerCashierDto.setClose(this);		
		
	}
	
	/**
	 * Removes a prior added value from cashiers.<br>
	 *
	 * Use this method to modify the list.
	 * 
	 * @param CashDrawerCashierDto cashDrawerCashierDto
	 */
	public void removeFromCashiers(CashDrawerCashierDto cashDrawerCashierDto) {
		checkDisposed();
		
		cashDrawerCashierDto.setClose(null);
						
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Adds an element to cashiers without back reference handling.
	 * 
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerCashierDto cashDrawerCashierDto
	 */
	public void internalAddToCashiers(CashDrawerCashierDto cashDrawerCashierDto) {
		if(!MappingContext.isMappingMode()) {
			java.util.List<CashDrawerCashierDto> oldList = null;
			Object oldValue;
			if(internalGetCashiers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetCashiers()).copy();
			} else {
				oldValue = new java.util.ArrayList<CashDrawerCashierDto>(internalGetCashiers());
			}
			internalGetCashiers().add(cashDrawerCashierDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"cashiers\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetCashiers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("cashiers", oldValue, internalGetCashiers());
		}
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Removes an element from cashiers without back reference handling.
	 * 
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerCashierDto cashDrawerCashierDto
	 */
	public void internalRemoveFromCashiers(CashDrawerCashierDto cashDrawerCashierDto) {
		if(!MappingContext.isMappingMode()) {
			java.util.List<CashDrawerCashierDto> oldList = null;
			Object oldValue;
			if(internalGetCashiers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetCashiers()).copy();
			} else {
				oldValue = new java.util.ArrayList<CashDrawerCashierDto>(internalGetCashiers());
			}
			internalGetCashiers().remove(cashDrawerCashierDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"cashiers\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetCashiers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("cashiers", oldValue, internalGetCashiers());
		} else {
			internalGetCashiers().remove(cashDrawerCashierDto);
		}
	}

	/**
	 * Sets the given java.util.List<CashDrawerCashierDto> cashiers.<br>
	 * Use this method to <b>replace</b> the list with its given elements.
	 * 
	 * @param java.util.List<CashDrawerCashierDto> cashiers
	 */
	public void setCashiers(java.util.List<CashDrawerCashierDto> cashiers) {
		checkDisposed();
		
		// Detaches every current cashier from an array copy, then attaches the new ones. A null
		// argument leaves the list empty.
		for (CashDrawerCashierDto dto : internalGetCashiers().toArray(new CashDrawerCashierDto[this.cashiers.size()])) {
			removeFromCashiers(dto);
		}
		
		if (cashiers == null) {
			return;
		}
		
		for (CashDrawerCashierDto dto : cashiers) {
			addToCashiers(dto);
		}
	}
	
	/**
	 * Returns an unmodifiable list of followers.<br>
	 * To modify, use the corresponding addTo or removeFrom methods.<br>
	 * <br>
	 * The list will be of type {@link java.util.List}.
	 * 
	 * @return java.util.List<CashDrawerDayDto>
	 */
	public List<CashDrawerDayDto> getFollowers() {
		checkDisposed();
			
		return Collections.unmodifiableList(internalGetFollowers());		
	}

	public List<CashDrawerDayDto> internalGetFollowers() {
		if(followers == null) {
			followers = new java.util.ArrayList<CashDrawerDayDto>();
		}
		return followers;
	}
	
	/**
	 * Adds an element to followers.<br>
	 * Use this method to modify the list.
	 * 
	 * @param CashDrawerDayDto cashDrawerDayDto
	 */
	public void addToFollowers(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		
		// Membership in followers follows from the day's previousFinal reference.
		cashDrawerDayDto.setPreviousFinal(this);		
		
	}
	
	/**
	 * Removes a prior added value from followers.<br>
	 *
	 * Use this method to modify the list.
	 * 
	 * @param CashDrawerDayDto cashDrawerDayDto
	 */
	public void removeFromFollowers(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		
		cashDrawerDayDto.setPreviousFinal(null);
						
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Adds an element to followers without back reference handling.
	 * 
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerDayDto cashDrawerDayDto
	 */
	public void internalAddToFollowers(CashDrawerDayDto cashDrawerDayDto) {
		if(!MappingContext.isMappingMode()) {
			java.util.List<CashDrawerDayDto> oldList = null;
			Object oldValue;
			if(internalGetFollowers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetFollowers()).copy();
			} else {
				oldValue = new java.util.ArrayList<CashDrawerDayDto>(internalGetFollowers());
			}
			internalGetFollowers().add(cashDrawerDayDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"followers\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetFollowers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("followers", oldValue, internalGetFollowers());
		}
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Removes an element from followers without back reference handling.
	 * 
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerDayDto cashDrawerDayDto
	 */
	public void internalRemoveFromFollowers(CashDrawerDayDto cashDrawerDayDto) {
		if(!MappingContext.isMappingMode()) {
			java.util.List<CashDrawerDayDto> oldList = null;
			Object oldValue;
			if(internalGetFollowers() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetFollowers()).copy();
			} else {
				oldValue = new java.util.ArrayList<CashDrawerDayDto>(internalGetFollowers());
			}
			internalGetFollowers().remove(cashDrawerDayDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"followers\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetFollowers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("followers", oldValue, internalGetFollowers());
		} else {
			internalGetFollowers().remove(cashDrawerDayDto);
		}
	}

	/**
	 * Sets the given java.util.List<CashDrawerDayDto> followers.<br>
	 * Use this method to <b>replace</b> the list with its given elements.
	 * 
	 * @param java.util.List<CashDrawerDayDto> followers
	 */
	public void setFollowers(java.util.List<CashDrawerDayDto> followers) {
		checkDisposed();
		
		// Detaches every current follower from an array copy, then attaches the new ones. A null
		// argument leaves the list empty.
		for (CashDrawerDayDto dto : internalGetFollowers().toArray(new CashDrawerDayDto[this.followers.size()])) {
			removeFromFollowers(dto);
		}
		
		if (followers == null) {
			return;
		}
		
		for (CashDrawerDayDto dto : followers) {
			addToFollowers(dto);
		}
	}
	
	/**
	 * Returns the property username.
	 * 
	 * @return String
	 */
	public String getUsername() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return username;			
	}	
		
	/**
	 * Sets the property username.
	 * 
	 * @param String username
	 */
	public void setUsername(String username) {
		checkDisposed();
		
		if(log.isDebugEnabled() && this.username != username) {
			log.debug("firePropertyChange(\"username\", {}, {}, {} ) to {} listeners", hashCode(), this.username, username, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldUsername = this.username;
		this.username = username;
		firePropertyChange("username", oldUsername, username);
	}
	
	/**
	 * Returns the property cashier.
	 * 
	 * @return CashierDto
	 */
	public CashierDto getCashier() {
		checkDisposed();
		
		if (!$$cashierResolved) {
			if (cashier == null && !$$cashierResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$cashierResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CashierDto.class, "cashier");
				cashier = (CashierDto) resolver.resolve();			
			}			
		}
		
		return cashier;			
	}	
		
	/**
	 * Sets the property cashier.
	 * 
	 * @param CashierDto cashier
	 */
	public void setCashier(CashierDto cashier) {
		checkDisposed();
		
		// cashier has no back reference to maintain, so the setter marks it resolved and assigns
		// the value directly.
		$$cashierResolved = true;
		if(log.isDebugEnabled() && this.cashier != cashier) {
			log.debug("firePropertyChange(\"cashier\", {}, {}, {} ) to {} listeners", hashCode(), this.cashier, cashier, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashierDto oldCashier = this.cashier;
		this.cashier = cashier;
		firePropertyChange("cashier", oldCashier, cashier);
	}
	
	/**
	 * Returns the internal resolved status of the property cashier.
	 * 
	 * @return true if resolved, false if not
	 */
	public boolean is$$cashierResolved() {
		return $$cashierResolved;
	}

	/**
	 * Returns the property dumy.
	 * 
	 * @return boolean
	 */
	public boolean getDumy() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return dumy;			
	}	
		
	/**
	 * Sets the property dumy.
	 * 
	 * @param boolean dumy
	 */
	public void setDumy(boolean dumy) {
		checkDisposed();
		
		if(log.isDebugEnabled() && this.dumy != dumy) {
			log.debug("firePropertyChange(\"dumy\", {}, {}, {} ) to {} listeners", hashCode(), this.dumy, dumy, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDumy = this.dumy;
		this.dumy = dumy;
		firePropertyChange("dumy", oldDumy, dumy);
	}
	
	/**
	 * Returns the property columns.
	 * 
	 * @return DrawerCurrencyColumnsDto
	 */
	public DrawerCurrencyColumnsDto getColumns() {
		checkDisposed();
		
		if (!$$columnsResolved) {
			if (columns == null && !$$columnsResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$columnsResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), DrawerCurrencyColumnsDto.class, "columns");
				columns = (DrawerCurrencyColumnsDto) resolver.resolve();			
			}			
		}
		
		return columns;			
	}	
		
	/**
	 * Sets the property columns.
	 * 
	 * @param DrawerCurrencyColumnsDto columns
	 */
	public void setColumns(DrawerCurrencyColumnsDto columns) {
		checkDisposed();
		
		// As with drawer, an unresolved reference is loaded before clearing, so the old columns
		// object can drop this close from its own collection.
		if(columns == null && !$$columnsResolved) {
			// set lazy mode, if the object was unresolved
			getColumns();
		}
		
		if (this.columns != null) {
			this.columns.internalRemoveFromClose(this);
		}
		
		internalSetColumns(columns);
		
		if (this.columns != null) {
			this.columns.internalAddToClose(this);
		}
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Sets the property columns without back reference handling.<br>
	 * <br>
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param DrawerCurrencyColumnsDto columns
	 */
	public void internalSetColumns(DrawerCurrencyColumnsDto columns) {
		$$columnsResolved = true;
		if(log.isDebugEnabled() && this.columns != columns) {
			log.debug("firePropertyChange(\"columns\", {}, {}, {} ) to {} listeners", hashCode(), this.columns, columns, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DrawerCurrencyColumnsDto oldColumns = this.columns;
		this.columns = columns;
		firePropertyChange("columns", oldColumns, columns);
	}
	
	/**
	 * Returns the internal resolved status of the property columns.
	 * 
	 * @return true if resolved, false if not
	 */
	public boolean is$$columnsResolved() {
		return $$columnsResolved;
	}

	/**
	 * Returns an unmodifiable list of reports.<br>
	 * To modify, use the corresponding addTo or removeFrom methods.<br>
	 * <br>
	 * The list will be of type {@link java.util.List}.
	 * 
	 * @return java.util.List<CashDrawerCreportDto>
	 */
	public List<CashDrawerCreportDto> getReports() {
		checkDisposed();
			
		return Collections.unmodifiableList(internalGetReports());		
	}

	public List<CashDrawerCreportDto> internalGetReports() {
		if(reports == null) {
			reports = new java.util.ArrayList<CashDrawerCreportDto>();
		}
		return reports;
	}
	
	/**
	 * Adds an element to reports.<br>
	 * Use this method to modify the list.
	 * 
	 * @param CashDrawerCreportDto cashDrawerCreportDto
	 */
	public void addToReports(CashDrawerCreportDto cashDrawerCreportDto) {
		checkDisposed();
		
		// Membership in reports follows from the report's drawer reference.
		cashDrawerCreportDto.setDrawer(this);		
		
	}
	
	/**
	 * Removes a prior added value from reports.<br>
	 *
	 * Use this method to modify the list.
	 * 
	 * @param CashDrawerCreportDto cashDrawerCreportDto
	 */
	public void removeFromReports(CashDrawerCreportDto cashDrawerCreportDto) {
		checkDisposed();
		
		cashDrawerCreportDto.setDrawer(null);
						
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Adds an element to reports without back reference handling.
	 * 
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerCreportDto cashDrawerCreportDto
	 */
	public void internalAddToReports(CashDrawerCreportDto cashDrawerCreportDto) {
		if(!MappingContext.isMappingMode()) {
			java.util.List<CashDrawerCreportDto> oldList = null;
			Object oldValue;
			if(internalGetReports() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetReports()).copy();
			} else {
				oldValue = new java.util.ArrayList<CashDrawerCreportDto>(internalGetReports());
			}
			internalGetReports().add(cashDrawerCreportDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"reports\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetReports(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("reports", oldValue, internalGetReports());
		}
	}
	
	/**
	 * This method is for internal use only.<br>
	 * Removes an element from reports without back reference handling.
	 * 
	 * <b>Do not use this method for regular operations. It's going to mess the dto model.</b>
	 * 
	 * @param CashDrawerCreportDto cashDrawerCreportDto
	 */
	public void internalRemoveFromReports(CashDrawerCreportDto cashDrawerCreportDto) {
		if(!MappingContext.isMappingMode()) {
			java.util.List<CashDrawerCreportDto> oldList = null;
			Object oldValue;
			if(internalGetReports() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList)internalGetReports()).copy();
			} else {
				oldValue = new java.util.ArrayList<CashDrawerCreportDto>(internalGetReports());
			}
			internalGetReports().remove(cashDrawerCreportDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"reports\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetReports(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("reports", oldValue, internalGetReports());
		} else {
			internalGetReports().remove(cashDrawerCreportDto);
		}
	}

	/**
	 * Sets the given java.util.List<CashDrawerCreportDto> reports.<br>
	 * Use this method to <b>replace</b> the list with its given elements.
	 * 
	 * @param java.util.List<CashDrawerCreportDto> reports
	 */
	public void setReports(java.util.List<CashDrawerCreportDto> reports) {
		checkDisposed();
		
		// Detaches every current report from an array copy, then attaches the new ones. A null
		// argument leaves the list empty.
		for (CashDrawerCreportDto dto : internalGetReports().toArray(new CashDrawerCreportDto[this.reports.size()])) {
			removeFromReports(dto);
		}
		
		if (reports == null) {
			return;
		}
		
		for (CashDrawerCreportDto dto : reports) {
			addToReports(dto);
		}
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Hands the event on to the superclass handling unchanged.
		event.getSource();
		super.propertyChange(event);
	}
}
