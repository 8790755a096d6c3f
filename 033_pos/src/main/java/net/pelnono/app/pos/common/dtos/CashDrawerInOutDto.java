/*
 * A serializable DTO for one cash-in or cash-out record of a cash drawer day. It holds a time, a
 * finished flag, an integer amount, a lazily resolved many-to-one link to its CashDrawerDayDto,
 * and a list of CashDrawerInOutCurrencyDto children. Each setter fires a property change so bound
 * listeners see updates. The drawer link is kept on both sides: setDrawer detaches this record
 * from the old day and attaches it to the new one through internal methods that change only one
 * side. Children are added or removed by setting their drawer, while the list itself changes only
 * through internalAddToCurrencies and internalRemoveFromCurrencies.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;

@IsDto
public class CashDrawerInOutDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = org.slf4j.LoggerFactory.getLogger(CashDrawerInOutDto.class);

	@DomainReference
	@FilterDepth(depth=0)
	private CashDrawerDayDto drawer;

	/**
	 * Set to true once lazy resolution has been tried or a drawer was set explicitly, so getDrawer
	 * never runs the resolver again, even if it returned null.
	 */
	@Hidden
	private boolean $$drawerResolved;


	@javax.validation.Valid
	private Date inouttime;


	private boolean finished;


	private int amount;

	@DomainReference
	@FilterDepth(depth=0)
	private List<CashDrawerInOutCurrencyDto> currencies;


	public CashDrawerInOutDto() {
		super();
		// installs the lazy collections
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The supplier calls getId() each time it is invoked rather than capturing the id now, and
		// children are matched through the "drawer.id" path.
		this.currencies = new org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList(
		        this.getMappingContext(),
				// the dto class to control in the list
				net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto.class,
				// the parent dto
				this, 
				// the path expression to the opposite reference
				"drawer.id",
				// lambda supplier of the value to set
				(Supplier<Object> & Serializable) () -> this.getId(),
				this
		);
		
	}
	
	private void checkDisposed() {
	    if(isDisposed()) {
	        throw new RuntimeException("Object already disposed: " + this);
	    }
	}

	@Override
	@Dispose
	public void dispose() {
	    // The early return makes repeated dispose calls do nothing instead of reaching the base
	    // class again.
	    if(isDisposed()) {
	        return;
	    }

		super.dispose();
	}

	public CashDrawerDayDto getDrawer() {
	    checkDisposed();
		// Resolution runs only when the link is unresolved and null, a detached entity exists, and
		// the mapping does not go toward the entity. The flag is set before the resolver runs.
		if(!$$drawerResolved && drawer == null) {
			if(!$$drawerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$drawerResolved = true;
				org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver =  new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(
				this.getMappingContext(),
				this.entityDetached, getClass(), CashDrawerDayDto.class, "drawer");
				drawer = (CashDrawerDayDto) resolver.resolve();
		
		}
		}
		return drawer;
	}

	public void setDrawer(final CashDrawerDayDto drawer) {
	    checkDisposed();
	    // Clearing first forces the lazy resolve, so the old drawer is known and can be told to
	    // drop this record; otherwise an unresolved link would remain listed on the old day.
	    if(drawer == null) {
	        if(!$$drawerResolved) {
	            this.getDrawer();
	        }
	    }
		if (this.drawer != null) {
			this.drawer.internalRemoveFromInout(this);
		}
		internalSetDrawer(drawer);
		if (this.drawer != null) {
			this.drawer.internalAddToInout(this);
		}
	}

	/**
	 * Changes only this side of the link and marks it resolved; the opposite day's list is left to
	 * the caller.
	 */
	public void internalSetDrawer(final CashDrawerDayDto drawer) {
		$$drawerResolved = true;
		if(log.isDebugEnabled() && this.drawer != drawer) {
			log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners", hashCode(), this.drawer, drawer, propertyChangeSupport.getPropertyChangeListeners().length );
		}
		CashDrawerDayDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange(
			"drawer", oldDrawer, drawer);
	}

	public boolean is$$drawerResolved() {
		return this.$$drawerResolved;
	}

	/**
	 * Plain-value getters only log when the object is disposed, while setters and the collection
	 * accessor throw.
	 */
	public Date getInouttime() {
	    if(isDisposed()) {
	        log.debug("!!!!{} isDisposed!!!", this);
	   }
		return inouttime;
	}

	public void setInouttime(final Date inouttime) {
	    checkDisposed();
		if(log.isDebugEnabled() && this.inouttime != inouttime) {
			log.debug("firePropertyChange(\"inouttime\", {}, {}, {} ) to {} listeners", hashCode(), this.inouttime, inouttime, propertyChangeSupport.getPropertyChangeListeners().length );
		}
		Date oldInouttime = this.inouttime;
		this.inouttime = inouttime;
		firePropertyChange(
			"inouttime", oldInouttime, inouttime);
	}

	public boolean getFinished() {
	    if(isDisposed()) {
	        log.debug("!!!!{} isDisposed!!!", this);
	   }
		return finished;
	}

	public void setFinished(final boolean finished) {
	    checkDisposed();
		if(log.isDebugEnabled() && this.finished != finished) {
			log.debug("firePropertyChange(\"finished\", {}, {}, {} ) to {} listeners", hashCode(), this.finished, finished, propertyChangeSupport.getPropertyChangeListeners().length );
		}
		// The old value is boxed because firePropertyChange takes objects; for example,
		// setAmount(5) with amount 3 fires "amount" with 3 and 5.
		Boolean oldFinished = this.finished;
		this.finished = finished;
		firePropertyChange(
			"finished", oldFinished, finished);
	}

	public int getAmount() {
	    if(isDisposed()) {
	        log.debug("!!!!{} isDisposed!!!", this);
	   }
		return amount;
	}

	public void setAmount(final int amount) {
	    checkDisposed();
		if(log.isDebugEnabled() && this.amount != amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", hashCode(), this.amount, amount, propertyChangeSupport.getPropertyChangeListeners().length );
		}
		Integer oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange(
			"amount", oldAmount, amount);
	}

	public java.util.List<CashDrawerInOutCurrencyDto> getCurrencies(){
	    checkDisposed();
		// The read-only view forces callers to go through addToCurrencies and removeFromCurrencies
		// so the child's drawer stays in step with this list.
		return java.util.Collections.unmodifiableList(internalGetCurrencies());
	}

	public java.util.List<CashDrawerInOutCurrencyDto> internalGetCurrencies(){
		// Falls back to a plain ArrayList if the field was left null, so callers never see null.
		if(this.currencies == null){
			this.currencies = new java.util.ArrayList<net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto>();
		}
		return this.currencies;
	}
	
	public void addToCurrencies(final CashDrawerInOutCurrencyDto cashDrawerInOutCurrencyDto) {
	    checkDisposed();
		cashDrawerInOutCurrencyDto.setDrawer(this);
	}
	
	public void removeFromCurrencies(final CashDrawerInOutCurrencyDto cashDrawerInOutCurrencyDto) {
	    checkDisposed();
		cashDrawerInOutCurrencyDto.setDrawer(null);
	}

	public void internalAddToCurrencies(final CashDrawerInOutCurrencyDto cashDrawerInOutCurrencyDto) {
	    // In mapping mode the add is skipped entirely. Otherwise the old contents are copied
	    // before the add, so listeners receive a separate old value and the live new list.
	    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		List<CashDrawerInOutCurrencyDto> oldList = null;
		Object oldValue;
		if(internalGetCurrencies() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
			oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetCurrencies()).copy();
		} else {
			oldValue = new java.util.ArrayList<CashDrawerInOutCurrencyDto>(internalGetCurrencies());
		}
		internalGetCurrencies().add(cashDrawerInOutCurrencyDto);
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"currencies\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetCurrencies(), propertyChangeSupport.getPropertyChangeListeners().length );
		}
		firePropertyChange(
			"currencies",
			oldValue,
			internalGetCurrencies()
		);
	    }
	}
	
	public void internalRemoveFromCurrencies(final CashDrawerInOutCurrencyDto cashDrawerInOutCurrencyDto) {
	    // Unlike the add, removal still happens in mapping mode, just without an event.
	    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		List<CashDrawerInOutCurrencyDto> oldList = null;
		Object oldValue;
		if(internalGetCurrencies() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
			oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetCurrencies()).copy();
		} else {
			oldValue = new java.util.ArrayList<CashDrawerInOutCurrencyDto>(internalGetCurrencies());
		}
		internalGetCurrencies().remove(cashDrawerInOutCurrencyDto);
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"currencies\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetCurrencies(), propertyChangeSupport.getPropertyChangeListeners().length );
		}
		firePropertyChange(
			"currencies", 
			oldValue,
			internalGetCurrencies());
	    } else {
	    	internalGetCurrencies().remove(cashDrawerInOutCurrencyDto);
	    }
	    
	    
	}
	
	/**
	 * The array copy is iterated because each removal changes the live list.
	 * internalGetCurrencies() runs before the array size is read, so currencies is non-null there.
	 * A null argument just clears the list.
	 */
	public void setCurrencies(final java.util.List<CashDrawerInOutCurrencyDto> cashDrawerInOutCurrencyDtos){
	    checkDisposed();
		// first remove all old entries
		for(final CashDrawerInOutCurrencyDto cashDrawerInOutCurrencyDto : internalGetCurrencies().toArray(new CashDrawerInOutCurrencyDto[this.currencies.size()])) {
			removeFromCurrencies(cashDrawerInOutCurrencyDto);
		}
		if(cashDrawerInOutCurrencyDtos == null) {
			return;
		}
		for(final CashDrawerInOutCurrencyDto cashDrawerInOutCurrencyDto : cashDrawerInOutCurrencyDtos) {
			addToCurrencies(cashDrawerInOutCurrencyDto);
		}
	}

	/**
	 * Events are handed to the base class unchanged.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		Object oSource = event.getSource();
		super.propertyChange(event);
	}


}
