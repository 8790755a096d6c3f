/*
 * Holds the state of one selection as a bean-style DTO: a lazily loaded many-to-one register link,
 * two owned collections of slip and claim selections, and a quantity. Public setters reject a
 * disposed object, and the quantity and register changes fire property changes with old and new
 * values. The register link is kept consistent on both sides by setRegister, which unlinks this
 * object from the old register's selections before linking it to the new one. The slips and claims
 * lists are containment lists keyed by this object's id; their public add and remove methods set
 * the child's back-reference, while the internal methods change the list and fire events outside
 * mapping mode.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class CashSelectionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(CashSelectionDto.class);

	/**
	 * Stays null until it is assigned or resolved on first read; $$registerResolved tells the two
	 * cases apart from a register that is simply absent.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private CashRegisterDto register;

	@Hidden
	private boolean $$registerResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashSlipSelectionDto> slips;
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<ClaimSelectionDto> claims;
	
	private double quantity;

	public CashSelectionDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Unlike the register link, slips and claims use OppositeContainmentDtoList, which also
		// receives this object, along with the selection.id path and a serializable supplier that
		// reads getId() on every use, so an id set after construction is still found.
		this.slips = new org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList<CashSlipSelectionDto>(this.getMappingContext(), CashSlipSelectionDto.class, this, "selection.id", (java.io.Serializable & java.util.function.Supplier<Object>)(() -> { return getId();}), this);
		this.claims = new org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList<ClaimSelectionDto>(this.getMappingContext(), ClaimSelectionDto.class, this, "selection.id", (java.io.Serializable & java.util.function.Supplier<Object>)(() -> { return getId();}), this);
	}
	
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		if(isDisposed()){
			return;
		}
		super.dispose();
	}

	/**
	 * Performs the lazy lookup only while the flag is false, a detached entity exists and the
	 * context is not mapping toward the entity; otherwise it returns the field, which may be null.
	 */
	public CashRegisterDto getRegister() {
		checkDisposed();
		if(!this.$$registerResolved && register ==null ) {
			if(!this.$$registerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// Setting the flag first means a lookup that yields null is not repeated.
				this.$$registerResolved = true;
				LazyManyToOneResolver lazyResolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),CashRegisterDto.class, "register");
				this.register= (net.pelnono.app.pos.common.dtos.CashRegisterDto) lazyResolver.resolve();
			}
			return register;
		} else {
			return register;
		}
	}

	public void setRegister(net.pelnono.app.pos.common.dtos.CashRegisterDto register) {
		checkDisposed();
		if (register == null && !this.$$registerResolved) {
			// this enforces the lazy loading of the current register
			getRegister();
		}
		

		// The lazy load just before this point ensures that an old register which was never read
		// still has internalRemoveFromSelections called on it.
		if (this.register != null) {
			this.register.internalRemoveFromSelections(this);
		}
		this.internalSetRegister(register);
		if (this.register != null) {
			this.register.internalAddToSelections(this);
		}
	}

	/**
	 * Updates only this side and marks the link resolved, so getRegister will not replace the
	 * value with a lookup afterwards.
	 */
	public void internalSetRegister(CashRegisterDto register){
		this.$$registerResolved=true;
		if(log.isDebugEnabled() && !(this.register == register)) {
			log.debug("firePropertyChange(\"register\", {}, {}, {} ) to {} listeners", hashCode(), this.register, register, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		net.pelnono.app.pos.common.dtos.CashRegisterDto oldRegister = this.register;
		this.register = register;
		firePropertyChange("register", oldRegister, register);
	}
	
	public boolean is$$registerResolved() {
		return this.$$registerResolved;
	}

	/**
	 * Returns an unmodifiable view, so callers cannot change the list directly.
	 */
	public List<CashSlipSelectionDto> getSlips() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(this.internalGetSlips());
	}
	
	public List<CashSlipSelectionDto> internalGetSlips() {
		if(this.slips == null) {
			this.slips = new ArrayList<>();
		}
		return slips;
	}
	
	/**
	 * Sets the child's back-reference only; this method does not change slips itself.
	 */
	public void addToSlips(net.pelnono.app.pos.common.dtos.CashSlipSelectionDto cashSlipSelectionDto) {
		checkDisposed();
		
				cashSlipSelectionDto.setSelection(this);
	}

	public void removeFromSlips(net.pelnono.app.pos.common.dtos.CashSlipSelectionDto cashSlipSelectionDto) {
		checkDisposed();
		
			cashSlipSelectionDto.setSelection(null);
	}

	/**
	 * The copy taken before the add gives listeners a separate old value: slips [s1] becoming [s1,
	 * s2] fires [s1] as the old value and the live list as the new one. In mapping mode the method
	 * does nothing.
	 */
	public void internalAddToSlips(CashSlipSelectionDto cashSlipSelectionDto){
		if(!MappingContext.isMappingMode()) {
			List<CashSlipSelectionDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetSlips() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>)this.internalGetSlips()).copy();
			} else {
				oldValue = new ArrayList<CashSlipSelectionDto>(this.internalGetSlips());		 
			}
			this.internalGetSlips().add(cashSlipSelectionDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetSlips(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("slips", oldValue, this.internalGetSlips());
		}
	}
	
	/**
	 * In mapping mode the element is still removed, but no copy is made and no event fires.
	 */
	public void internalRemoveFromSlips(CashSlipSelectionDto cashSlipSelectionDto){
		if(!MappingContext.isMappingMode()) {
			List<CashSlipSelectionDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetSlips() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>)this.internalGetSlips()).copy();
			} else {
				oldValue = new ArrayList<CashSlipSelectionDto>(this.internalGetSlips());		 
			}
			this.internalGetSlips().remove(cashSlipSelectionDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetSlips(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("slips", oldValue, this.internalGetSlips());
		} else {
			this.internalGetSlips().remove(cashSlipSelectionDto);
		}
	}
	
	/**
	 * Iterates over an array snapshot while detaching, then attaches each element of the given
	 * list; passing null leaves only the detaching step.
	 */
	public void setSlips(List<CashSlipSelectionDto> slips){
		checkDisposed();
		for(CashSlipSelectionDto dto : this.internalGetSlips().toArray(new net.pelnono.app.pos.common.dtos.CashSlipSelectionDto[this.slips.size()])) {
			removeFromSlips(dto);
		}
		if(slips == null) {
			return;
		}
		for (CashSlipSelectionDto dto:slips) {
			addToSlips(dto);
		}
	}

	/**
	 * Claims follow the same rules as slips: a read-only view here, back-reference changes in
	 * addToClaims and removeFromClaims, and copy-then-change events in the internal methods.
	 */
	public List<ClaimSelectionDto> getClaims() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(this.internalGetClaims());
	}
	
	public List<ClaimSelectionDto> internalGetClaims() {
		if(this.claims == null) {
			this.claims = new ArrayList<>();
		}
		return claims;
	}
	
	public void addToClaims(net.pelnono.app.pos.common.dtos.ClaimSelectionDto claimSelectionDto) {
		checkDisposed();
		
				claimSelectionDto.setSelection(this);
	}

	public void removeFromClaims(net.pelnono.app.pos.common.dtos.ClaimSelectionDto claimSelectionDto) {
		checkDisposed();
		
			claimSelectionDto.setSelection(null);
	}

	/**
	 * The before-copy uses AbstractOppositeDtoList.copy when the list is a lazy opposite list, and
	 * an ArrayList copy otherwise.
	 */
	public void internalAddToClaims(ClaimSelectionDto claimSelectionDto){
		if(!MappingContext.isMappingMode()) {
			List<ClaimSelectionDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetClaims() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>)this.internalGetClaims()).copy();
			} else {
				oldValue = new ArrayList<ClaimSelectionDto>(this.internalGetClaims());		 
			}
			this.internalGetClaims().add(claimSelectionDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetClaims(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("claims", oldValue, this.internalGetClaims());
		}
	}
	
	public void internalRemoveFromClaims(ClaimSelectionDto claimSelectionDto){
		if(!MappingContext.isMappingMode()) {
			List<ClaimSelectionDto> oldList = null;
			Object oldValue = null;
			if(this.internalGetClaims() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>)this.internalGetClaims()).copy();
			} else {
				oldValue = new ArrayList<ClaimSelectionDto>(this.internalGetClaims());		 
			}
			this.internalGetClaims().remove(claimSelectionDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetClaims(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("claims", oldValue, this.internalGetClaims());
		} else {
			this.internalGetClaims().remove(claimSelectionDto);
		}
	}
	
	public void setClaims(List<ClaimSelectionDto> claims){
		checkDisposed();
		// The snapshot array is sized after internalGetClaims has made claims non-null.
		for(ClaimSelectionDto dto : this.internalGetClaims().toArray(new net.pelnono.app.pos.common.dtos.ClaimSelectionDto[this.claims.size()])) {
			removeFromClaims(dto);
		}
		if(claims == null) {
			return;
		}
		for (ClaimSelectionDto dto:claims) {
			addToClaims(dto);
		}
	}

	/**
	 * Reading after dispose returns the stored value and only logs a debug message.
	 */
	public double getQuantity() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return quantity;
	}

	public void setQuantity(double quantity){
		checkDisposed();
		if(log.isDebugEnabled() && !(this.quantity == quantity)) {
			log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", hashCode(), this.quantity, quantity, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Double for the event; a change from 1.0 to 2.5 fires quantity with Double 1.0
		// and Double 2.5.
		java.lang.Double oldQuantity = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", oldQuantity, quantity);
	}

	/**
	 * Passes every event straight to the base class without extra handling.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		Object sourceObject = propertyChangeEvent.getSource();

		super.propertyChange(propertyChangeEvent);
	}

}
