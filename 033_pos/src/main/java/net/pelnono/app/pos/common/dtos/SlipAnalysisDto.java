/*
 * Holds one slip analysis as a detached, listenable DTO: a business day, a many-to-one reference
 * to an MstoreDto store, and a contained one-to-many list of AnalizedSlipDto slips. Public setters
 * and add/remove methods pair both sides of each relation through the other side's methods, while
 * the internal* methods change only local state and fire property changes. The store is loaded
 * lazily from the detached entity on first read, guarded by the $$storeResolved flag so that
 * lookup runs at most once. Public setters and add/remove methods throw once the object is
 * disposed.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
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
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class SlipAnalysisDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(SlipAnalysisDto.class);
	
	@DomainReference
	@FilterDepth(depth=0)
	private MstoreDto store;
	
	/**
	 * Set before the first lazy load and by every internalSetStore call and never reset here, so a
	 * store set explicitly, even to null, is never replaced by a later lazy load.
	 */
	@Hidden
	private boolean $$storeResolved;
	
	@Valid
	private Date businessDay;
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<AnalizedSlipDto> slips;
	
	public SlipAnalysisDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		// Unlike a plain opposite list, the OppositeContainmentDtoList also receives this DTO as
		// its container; it is keyed by slipAnalysis.id, with the id read lazily through a
		// serializable lambda.
		super.installLazyCollections();
		
		// initialize contained lazy collections
		
		this.slips = new OppositeContainmentDtoList<net.pelnono.app.pos.common.dtos.AnalizedSlipDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.AnalizedSlipDto.class, this, "slipAnalysis.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}
	
	/**
	 * Throws an unchecked exception naming the object when used after dispose.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: "+toString());
		}
	}
	@Dispose
	@Override
	public void dispose(){
		// A second dispose returns at once, so the base cleanup runs only once.
		if(this.isDisposed()){
			return;
		}
		super.dispose();
	}
	
	
	public MstoreDto getStore() {
		checkDisposed();
		// Loading happens only if the store is still null and unresolved, a detached entity exists
		// and the context is not mapping toward entities. Example: after a first call returns
		// null, the flag is true, so a second call returns null without asking the resolver again.
		if (!$$storeResolved && store == null) {
			// lazily resolve the many-to-one reference from the detached entity
			if(!$$storeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$storeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
						entityDetached,
						this.getClass(),
						MstoreDto.class,
						"store");
				store = (MstoreDto)resolver.resolve();
			}
		}
		return store;
	}

	@SuppressWarnings("unchecked")
	public void setStore(MstoreDto store) {
		checkDisposed();
		// Loads the current store before clearing, so the store that still lists this analysis is
		// found and detached instead of being skipped as null.
		if (store == null && !$$storeResolved) {
			// ensure that getStore is called to load lazy reference
			getStore();
		}
		// The previous store drops this analysis before the field changes, and the new one adds it
		// afterwards, keeping the order both sides rely on.
		if(this.store != null) {
			this.store.internalRemoveFromSlipanalysises(this);
		}
		internalSetStore(store);
		if (store != null) {
			(store).internalAddToSlipanalysises(this);
		}
	}
	
		
	/**
	 * Updates only this side of the relation; setStore is the entry point that also informs the
	 * stores.
	 */
	public void internalSetStore(MstoreDto store) {
		$$storeResolved = true; // prevent the triggering of fill-up in any case
		if(log.isDebugEnabled()) {
			if(this.store != store){
				log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners",
						hashCode(), this.store, store, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		MstoreDto oldStore = this.store;
		this.store = store;
		firePropertyChange("store", oldStore, store);
	}
	
	public boolean is$$storeResolved() {
		return $$storeResolved;
	}
	
	public Date getBusinessDay() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return businessDay;
	}
	
	public void setBusinessDay(Date businessDay) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			// Dates are compared by reference, so an equal Date held in a new instance still
			// produces the debug line.
			if(this.businessDay != businessDay){
				log.debug("firePropertyChange(\"businessDay\", {}, {}, {} ) to {} listeners",
						hashCode(), this.businessDay, businessDay, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Date oldBusinessDay = this.businessDay;
		this.businessDay = businessDay;
		firePropertyChange("businessDay", oldBusinessDay, businessDay);
	}
	
	public List<AnalizedSlipDto> getSlips() {
		checkDisposed();
		// Returns a read-only view; slips are changed only through addToSlips and removeFromSlips.
		return Collections.unmodifiableList(internalGetSlips());
	}

	public List<AnalizedSlipDto> internalGetSlips() {
		if (slips == null) {
			slips = new ArrayList<>();
		}
		return slips;
	}

	@SuppressWarnings("unchecked")
	public void addToSlips(AnalizedSlipDto analizedSlipDto) {
		// Delegates to the slip's setSlipAnalysis rather than touching the list; a null slip
		// throws a NullPointerException.
		checkDisposed();
		(analizedSlipDto).setSlipAnalysis(this);
	}

	@SuppressWarnings("unchecked")
	public void removeFromSlips(net.pelnono.app.pos.common.dtos.AnalizedSlipDto analizedSlipDto) {
		checkDisposed();
		(analizedSlipDto).setSlipAnalysis(null);
	}
	
	@SuppressWarnings("unchecked")
	public void internalAddToSlips(AnalizedSlipDto analizedSlipDto) {
		// While mapping, additions are ignored, but removals below still take effect without an
		// event.
		if (!MappingContext.isMappingMode()) {
			List<AnalizedSlipDto> oldList = null;
			
			// A snapshot taken before the add gives listeners an old value distinct from the live
			// list passed as the new value.
			if (internalGetSlips() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<AnalizedSlipDto>) internalGetSlips()).copy();
			} else {
				oldList = new ArrayList<>(internalGetSlips());
			}

			internalGetSlips().add(analizedSlipDto);
			
		    if(log.isDebugEnabled()) {
		        log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners",
		                                hashCode(), oldList, internalGetSlips(), propertyChangeSupport.getPropertyChangeListeners().length);
		    }				

			firePropertyChange("slips", oldList, internalGetSlips());
		}
	}
	
 	public void internalRemoveFromSlips(AnalizedSlipDto analizedSlipDto) {
		if (!MappingContext.isMappingMode()) {
			List<AnalizedSlipDto> oldList = null;
			
			if (internalGetSlips() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<AnalizedSlipDto>) internalGetSlips()).copy();
			} else {
				oldList = new ArrayList<>(internalGetSlips());
			}
	
			internalGetSlips().remove(analizedSlipDto);
	
		    if(log.isDebugEnabled()) {
		        log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners",
		                                hashCode(), oldList, internalGetSlips(), propertyChangeSupport.getPropertyChangeListeners().length);
		    }	   				
		    firePropertyChange("slips", oldList, internalGetSlips());
		} else { 
			internalGetSlips().remove(analizedSlipDto);
		}
	}

	public void setSlips(List<AnalizedSlipDto> slips) {
		// Existing slips are detached from an array snapshot, so the loop is independent of the
		// list during removal.
		checkDisposed();
		// quick and safe way to ensure all pairings are set correct
		for (AnalizedSlipDto dto : internalGetSlips().toArray(new AnalizedSlipDto[this.slips.size()])) {
			removeFromSlips(dto);
		}

		// A null argument leaves the slips empty; otherwise every element is added in order.
		if (slips == null)
			return;
		for (AnalizedSlipDto dto : slips) {
			addToSlips(dto);
		}		
	}			

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		// Event handling is left to the base class.
		super.propertyChange(event);
	}
}
