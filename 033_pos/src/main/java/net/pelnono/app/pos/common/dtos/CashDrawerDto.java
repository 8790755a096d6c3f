/*
 * Holds the state of one cash drawer as a bindable transfer object: plain text, date and flag
 * properties, three single references resolved lazily on first read, and four child lists. Every
 * setter stores the new value and then fires a property change event, while setters and most
 * getters refuse to work once the object is disposed. Single references and lists are kept
 * two-sided: this object's setters call internalAddToDrawers and internalRemoveFromDrawers on the
 * referenced store, cashier and cash recycler, and list changes go through each child's setDrawer.
 * The matching internalAddTo and internalRemoveFrom methods here only edit the local list and fire
 * an event.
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
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Is a listener on other objects' property changes as well as a source of its own, through the
 * change support it inherits.
 */
@IsDto
@SuppressWarnings("all")
public class CashDrawerDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	/**
	 * One static logger for all instances, used only for debug traces of property changes and of
	 * reads after dispose.
	 */
	private static Logger log = LoggerFactory.getLogger(CashDrawerDto.class); 

	/**
	 * The drawer number carries the domain description annotation, so it is the value marked for
	 * display of the drawer.
	 */
	@DomainDescription
	private String drawerNumber;
	
	private String drawerDescription;
	
	private String barcode;
	
	@DomainReference
	@FilterDepth(depth=0)
	private MstoreDto store;
	
	/**
	 * Set to true once the store has been loaded or set explicitly, so getStore never tries the
	 * lazy resolve again, even when the result was null.
	 */
	@Hidden
	private boolean $$storeResolved;
	@DomainReference
	@FilterDepth(depth=0)
	private CashierDto casheer;
	
	@Hidden
	private boolean $$casheerResolved;
	
	/**
	 * Read-only is only an annotation here; setCurrentRegister below still writes the value and
	 * fires an event.
	 */
	@ReadOnly
	private String currentRegister;
	
	@ReadOnly
	@Valid
	private Date currentBusinessDay;
	
	private boolean safe;
	
	private boolean unrelatable;
	
	private boolean autoAdaptionDay;
	
	private boolean deviationInClose;
	
	/**
	 * The four lists below are replaced by opposite lists in installLazyCollections, so they hold
	 * no plain ArrayList unless internalGet finds a null field.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashDrawerDayDto> days;
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashRegisterDrawersDto> registers;
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashierDto> owners;
	
	@DomainReference
	@FilterDepth(depth=0)
	private CashRecyclerDto cashRecycler;
	
	@Hidden
	private boolean $$cashRecyclerResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<AnalizedDrawerDto> analyses;
	
	/**
	 * Hidden domain key of rank zero; it has an ordinary setter and is changed like any text
	 * property.
	 */
	@DomainKey(rank=0)
	@Hidden
	private String dkname;
	/**
	 * The constructor of the CashDrawerDto.
	 */
	public CashDrawerDto(){
		installLazyCollections();
	}
	/**
	 * Runs from the constructor after the base class has set up its own collections, because
	 * getMappingContext and getId used below are inherited.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Only days gets the containment list, which also receives this object itself; each list
		// filters its elements by the child's "drawer.id" path against this drawer's id.
		days = new OppositeContainmentDtoList<CashDrawerDayDto>(getMappingContext(), CashDrawerDayDto.class, this, "drawer.id", (Supplier<Object> & Serializable)() -> getId(), this);
		// The id is handed over as a supplier, not a value, so it is read when the list loads
		// rather than now, while it may still be unset; the intersection cast keeps the lambda
		// serializable like the DTO.
		registers = new OppositeDtoList<CashRegisterDrawersDto>(getMappingContext(), CashRegisterDrawersDto.class, "drawer.id", (Supplier<Object> & Serializable)() -> getId() , this);
		owners = new OppositeDtoList<CashierDto>(getMappingContext(), CashierDto.class, "drawer.id", (Supplier<Object> & Serializable)() -> getId() , this);
		analyses = new OppositeDtoList<AnalizedDrawerDto>(getMappingContext(), AnalizedDrawerDto.class, "drawer.id", (Supplier<Object> & Serializable)() -> getId() , this);
	}
	
	/*
	 * check if this dto was disposed. We don't allow write operation on a disposed dto
	 */
	private void checkDisposed() {
		// Every setter and every reference or list getter calls this first, so any write after
		// dispose fails with a RuntimeException that names the object.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Dispose will call all necessary close methods and unregister listeners.

	 */
	@Dispose
	public void dispose() {
		// A second call returns here without doing anything, so the base class dispose runs only
		// once.
		if(isDisposed()) {
			// prevent from multiple disposing
			return;
		}
		super.dispose();
	}
	
	/**
	 * Plain getters after dispose only log at debug level and still return the stored value,
	 * unlike the reference getters, which throw.
	 */
	public String getDrawerNumber() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.drawerNumber;
	}
	public void setDrawerNumber(String drawerNumber) {
		checkDisposed();
		// The != is a reference comparison that only decides whether to log; the event below is
		// fired whether or not the value changed.
		if(log.isDebugEnabled() && this.drawerNumber != drawerNumber) {
			log.debug("firePropertyChange(\"drawerNumber\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.drawerNumber, drawerNumber, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldDrawerNumber = this.drawerNumber;
		this.drawerNumber = drawerNumber;
		// The old value is taken before the field is written so the event carries both, for
		// example null then "D1" on the first set.
		firePropertyChange("drawerNumber", oldDrawerNumber, drawerNumber);
	}
	
	public String getDrawerDescription() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.drawerDescription;
	}
	public void setDrawerDescription(String drawerDescription) {
		checkDisposed();
		if(log.isDebugEnabled() && this.drawerDescription != drawerDescription) {
			log.debug("firePropertyChange(\"drawerDescription\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.drawerDescription, drawerDescription, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldDrawerDescription = this.drawerDescription;
		this.drawerDescription = drawerDescription;
		firePropertyChange("drawerDescription", oldDrawerDescription, drawerDescription);
	}
	
	public String getBarcode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.barcode;
	}
	public void setBarcode(String barcode) {
		checkDisposed();
		if(log.isDebugEnabled() && this.barcode != barcode) {
			log.debug("firePropertyChange(\"barcode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.barcode, barcode, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldBarcode = this.barcode;
		this.barcode = barcode;
		firePropertyChange("barcode", oldBarcode, barcode);
	}
	
	/**
	 * Loads the store lazily: the resolve runs only when the flag is unset, the field is null, a
	 * detached entity is present and the mapping context is not mapping to an entity.
	 */
	public MstoreDto getStore() {
		checkDisposed();
		if(!$$storeResolved && store == null) {
			if(!$$storeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so if resolve returns null a later call
				// returns null at once instead of resolving again.
				$$storeResolved = true;
				org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), MstoreDto.class, "store");
				store = (net.pelnono.app.pos.common.dtos.MstoreDto) resolver.resolve();
			}
			// Both branches return the field; without a detached entity it stays null and the flag
			// stays false, so a later call can still resolve.
			return store;
		}
		return store;
	}
	/**
	 * Moves this drawer from the old store's drawer collection to the new one's and fires a
	 * "store" event in between.
	 */
	public void setStore(MstoreDto store) {
		checkDisposed();
		//bidirectional one-to-many
		if(store == null && !$$storeResolved) {
			// Clearing an unresolved store first loads it, so the store this drawer currently
			// belongs to is known and can be told to drop it.
			getStore();
		}
		if(this.store != null) {
			// The old store is told first, then the field changes, then the new store is told, so
			// neither store ever lists this drawer while it points elsewhere.
			this.store.internalRemoveFromDrawers(this);
		}
		internalSetStore(store);
		if(this.store != null) {
			this.store.internalAddToDrawers(this);
		}
	}
	/**
	 * Sets the field without telling any store; it marks the reference resolved so an explicit
	 * value, null included, is never overwritten by a later lazy load.
	 */
	public void internalSetStore(MstoreDto store){
		$$storeResolved = true;
		if(log.isDebugEnabled() && this.store != store) {
			log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.store, store, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		MstoreDto oldStore = this.store;
		this.store = store;
		firePropertyChange("store", oldStore, store);
	}
	public boolean is$$storeResolved() {
		return this.$$storeResolved;
	}
	
	/**
	 * Same lazy pattern as getStore, keyed by the casheer flag and the "casheer" attribute name.
	 */
	public CashierDto getCasheer() {
		checkDisposed();
		if(!$$casheerResolved && casheer == null) {
			if(!$$casheerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$casheerResolved = true;
				org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CashierDto.class, "casheer");
				casheer = (net.pelnono.app.pos.common.dtos.CashierDto) resolver.resolve();
			}
			return casheer;
		}
		return casheer;
	}
	/**
	 * Same two-sided update as setStore, applied to the cashier's drawer collection.
	 */
	public void setCasheer(CashierDto casheer) {
		checkDisposed();
		//bidirectional one-to-many
		if(casheer == null && !$$casheerResolved) {
			getCasheer();
		}
		if(this.casheer != null) {
			this.casheer.internalRemoveFromDrawers(this);
		}
		internalSetCasheer(casheer);
		if(this.casheer != null) {
			this.casheer.internalAddToDrawers(this);
		}
	}
	public void internalSetCasheer(CashierDto casheer){
		$$casheerResolved = true;
		if(log.isDebugEnabled() && this.casheer != casheer) {
			log.debug("firePropertyChange(\"casheer\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.casheer, casheer, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		CashierDto oldCasheer = this.casheer;
		this.casheer = casheer;
		firePropertyChange("casheer", oldCasheer, casheer);
	}
	public boolean is$$casheerResolved() {
		return this.$$casheerResolved;
	}
	
	public String getCurrentRegister() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.currentRegister;
	}
	public void setCurrentRegister(String currentRegister) {
		checkDisposed();
		if(log.isDebugEnabled() && this.currentRegister != currentRegister) {
			log.debug("firePropertyChange(\"currentRegister\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.currentRegister, currentRegister, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldCurrentRegister = this.currentRegister;
		this.currentRegister = currentRegister;
		firePropertyChange("currentRegister", oldCurrentRegister, currentRegister);
	}
	
	public Date getCurrentBusinessDay() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.currentBusinessDay;
	}
	public void setCurrentBusinessDay(Date currentBusinessDay) {
		checkDisposed();
		if(log.isDebugEnabled() && this.currentBusinessDay != currentBusinessDay) {
			log.debug("firePropertyChange(\"currentBusinessDay\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.currentBusinessDay, currentBusinessDay, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldCurrentBusinessDay = this.currentBusinessDay;
		this.currentBusinessDay = currentBusinessDay;
		firePropertyChange("currentBusinessDay", oldCurrentBusinessDay, currentBusinessDay);
	}
	
	/**
	 * Boolean getters follow the plain getter rule: after dispose they log and still return the
	 * stored flag.
	 */
	public boolean getSafe() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.safe;
	}
	public void setSafe(boolean safe) {
		checkDisposed();
		if(log.isDebugEnabled() && this.safe != safe) {
			log.debug("firePropertyChange(\"safe\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.safe, safe, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The old flag is boxed so it can travel in the event; e.g. false to true fires "safe"
		// with Boolean.FALSE and Boolean.TRUE.
		Boolean oldSafe = this.safe;
		this.safe = safe;
		firePropertyChange("safe", oldSafe, safe);
	}
	
	public boolean getUnrelatable() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.unrelatable;
	}
	public void setUnrelatable(boolean unrelatable) {
		checkDisposed();
		if(log.isDebugEnabled() && this.unrelatable != unrelatable) {
			log.debug("firePropertyChange(\"unrelatable\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.unrelatable, unrelatable, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Boolean oldUnrelatable = this.unrelatable;
		this.unrelatable = unrelatable;
		firePropertyChange("unrelatable", oldUnrelatable, unrelatable);
	}
	
	public boolean getAutoAdaptionDay() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.autoAdaptionDay;
	}
	public void setAutoAdaptionDay(boolean autoAdaptionDay) {
		checkDisposed();
		if(log.isDebugEnabled() && this.autoAdaptionDay != autoAdaptionDay) {
			log.debug("firePropertyChange(\"autoAdaptionDay\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.autoAdaptionDay, autoAdaptionDay, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Boolean oldAutoAdaptionDay = this.autoAdaptionDay;
		this.autoAdaptionDay = autoAdaptionDay;
		firePropertyChange("autoAdaptionDay", oldAutoAdaptionDay, autoAdaptionDay);
	}
	
	public boolean getDeviationInClose() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.deviationInClose;
	}
	public void setDeviationInClose(boolean deviationInClose) {
		checkDisposed();
		if(log.isDebugEnabled() && this.deviationInClose != deviationInClose) {
			log.debug("firePropertyChange(\"deviationInClose\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.deviationInClose, deviationInClose, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Boolean oldDeviationInClose = this.deviationInClose;
		this.deviationInClose = deviationInClose;
		firePropertyChange("deviationInClose", oldDeviationInClose, deviationInClose);
	}
	
	/**
	 * Returns a read-only view over the live list, so callers see later changes but must use
	 * addToDays, removeFromDays or setDays to make them.
	 */
	public List<CashDrawerDayDto> getDays() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetDays());
	}
	
	/**
	 * Creates an empty ArrayList only if the field is null; in the usual case it returns the
	 * opposite list installed by the constructor.
	 */
	public List<CashDrawerDayDto> internalGetDays() {
		if(this.days == null) {
			this.days = new ArrayList<CashDrawerDayDto>();
		}
		return this.days;
	}
	
	/**
	 * Does not touch the list here; it sets this drawer on the child and leaves any list change to
	 * the child's setDrawer.
	 */
	public void addToDays(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		//bidirectional one-to-many
		cashDrawerDayDto.setDrawer(this);
	}
	
	public void removeFromDays(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		//bidirectional one-to-many
		cashDrawerDayDto.setDrawer(null);
	}
	
	/**
	 * Changes the list only outside mapping mode; in mapping mode the add is skipped completely
	 * and no event is fired.
	 */
	public void internalAddToDays(CashDrawerDayDto cashDrawerDayDto) {

		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			List<CashDrawerDayDto> oldList = null;
	
			Object oldValue;
			
			// Takes a snapshot before the add so the event's old value differs from the live list
			// passed as the new value; opposite lists are snapshotted with their own copy method.
			if(internalGetDays() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetDays()).copy();
			} else {
				oldValue = new ArrayList<CashDrawerDayDto>(internalGetDays());
			}
	
			internalGetDays().add(cashDrawerDayDto);
			
			if(log.isDebugEnabled()){
				log.debug("firePropertyChange(\"days\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldValue, internalGetDays(), propertyChangeSupport.getPropertyChangeListeners().length});
			}
			// Listeners receive the live list as the new value, so a list with entries a and b
			// gets old [a] and new [a, b] after adding b.
			firePropertyChange("days", oldValue, internalGetDays());
			
		}
	}

	/**
	 * Same snapshot and event as internalAddToDays when not in mapping mode.
	 */
	public void internalRemoveFromDays(CashDrawerDayDto cashDrawerDayDto) {

		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		
			List<CashDrawerDayDto> oldList = null;
	
			Object oldValue;
			
			if(internalGetDays() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetDays()).copy();
			} else {
				oldValue = new ArrayList<CashDrawerDayDto>(internalGetDays());
			}
	
			internalGetDays().remove(cashDrawerDayDto);
			
			if(log.isDebugEnabled()){
				log.debug("firePropertyChange(\"days\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldValue, internalGetDays(), propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("days", oldValue, internalGetDays());
			
		} else {

			// In mapping mode the element is still removed, only silently, which differs from
			// internalAddToDays, where mapping mode skips the add.
			internalGetDays().remove(cashDrawerDayDto);

		}
	}
	
	/**
	 * Replaces all days: every current child is detached through removeFromDays, then each given
	 * child is attached through addToDays; a null argument only detaches.
	 */
	public void setDays(List<CashDrawerDayDto> days) {
		checkDisposed();
		// internalGetDays runs before this.days.size(), so the field is never null there;
		// iterating over the array copy keeps the loop stable while detaching changes the list.
		for(CashDrawerDayDto dto : internalGetDays().toArray(new CashDrawerDayDto[this.days.size()])) {
			removeFromDays(dto);
		}
		if(days == null) {
			return;
		}
		// Attaches in the given order; a child listed twice gets setDrawer(this) twice, and what
		// that does is up to setDrawer.
		for(CashDrawerDayDto dto : days) {
			addToDays(dto);
		}
	}
	
	/**
	 * Registers, owners and analyses below repeat the days pattern with their own property names
	 * and child types.
	 */
	public List<CashRegisterDrawersDto> getRegisters() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRegisters());
	}
	
	public List<CashRegisterDrawersDto> internalGetRegisters() {
		if(this.registers == null) {
			this.registers = new ArrayList<CashRegisterDrawersDto>();
		}
		return this.registers;
	}
	
	public void addToRegisters(CashRegisterDrawersDto cashRegisterDrawersDto) {
		checkDisposed();
		//bidirectional one-to-many
		cashRegisterDrawersDto.setDrawer(this);
	}
	
	public void removeFromRegisters(CashRegisterDrawersDto cashRegisterDrawersDto) {
		checkDisposed();
		//bidirectional one-to-many
		cashRegisterDrawersDto.setDrawer(null);
	}
	
	/**
	 * Like internalAddToDays: snapshot, add and "registers" event outside mapping mode, nothing at
	 * all inside it.
	 */
	public void internalAddToRegisters(CashRegisterDrawersDto cashRegisterDrawersDto) {

		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			List<CashRegisterDrawersDto> oldList = null;
	
			Object oldValue;
			
			if(internalGetRegisters() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetRegisters()).copy();
			} else {
				oldValue = new ArrayList<CashRegisterDrawersDto>(internalGetRegisters());
			}
	
			internalGetRegisters().add(cashRegisterDrawersDto);
			
			if(log.isDebugEnabled()){
				log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldValue, internalGetRegisters(), propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("registers", oldValue, internalGetRegisters());
			
		}
	}

	public void internalRemoveFromRegisters(CashRegisterDrawersDto cashRegisterDrawersDto) {

		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		
			List<CashRegisterDrawersDto> oldList = null;
	
			Object oldValue;
			
			if(internalGetRegisters() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetRegisters()).copy();
			} else {
				oldValue = new ArrayList<CashRegisterDrawersDto>(internalGetRegisters());
			}
	
			internalGetRegisters().remove(cashRegisterDrawersDto);
			
			if(log.isDebugEnabled()){
				log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldValue, internalGetRegisters(), propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("registers", oldValue, internalGetRegisters());
			
		} else {

			internalGetRegisters().remove(cashRegisterDrawersDto);

		}
	}
	
	/**
	 * Like setDays: detach every current register link through a copied array, then attach the
	 * given ones unless the argument is null.
	 */
	public void setRegisters(List<CashRegisterDrawersDto> registers) {
		checkDisposed();
		for(CashRegisterDrawersDto dto : internalGetRegisters().toArray(new CashRegisterDrawersDto[this.registers.size()])) {
			removeFromRegisters(dto);
		}
		if(registers == null) {
			return;
		}
		for(CashRegisterDrawersDto dto : registers) {
			addToRegisters(dto);
		}
	}
	
	/**
	 * Owners are cashier objects whose setDrawer points them at this drawer, separate from the
	 * single casheer reference above.
	 */
	public List<CashierDto> getOwners() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetOwners());
	}
	
	public List<CashierDto> internalGetOwners() {
		if(this.owners == null) {
			this.owners = new ArrayList<CashierDto>();
		}
		return this.owners;
	}
	
	/**
	 * Hands ownership to the cashier's setDrawer; the owners list is changed only by
	 * internalAddToOwners and internalRemoveFromOwners.
	 */
	public void addToOwners(CashierDto cashierDto) {
		checkDisposed();
		//bidirectional one-to-many
		cashierDto.setDrawer(this);
	}
	
	public void removeFromOwners(CashierDto cashierDto) {
		checkDisposed();
		//bidirectional one-to-many
		cashierDto.setDrawer(null);
	}
	
	public void internalAddToOwners(CashierDto cashierDto) {

		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			List<CashierDto> oldList = null;
	
			Object oldValue;
			
			if(internalGetOwners() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetOwners()).copy();
			} else {
				oldValue = new ArrayList<CashierDto>(internalGetOwners());
			}
	
			internalGetOwners().add(cashierDto);
			
			if(log.isDebugEnabled()){
				log.debug("firePropertyChange(\"owners\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldValue, internalGetOwners(), propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("owners", oldValue, internalGetOwners());
			
		}
	}

	public void internalRemoveFromOwners(CashierDto cashierDto) {

		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		
			List<CashierDto> oldList = null;
	
			Object oldValue;
			
			if(internalGetOwners() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetOwners()).copy();
			} else {
				oldValue = new ArrayList<CashierDto>(internalGetOwners());
			}
	
			internalGetOwners().remove(cashierDto);
			
			if(log.isDebugEnabled()){
				log.debug("firePropertyChange(\"owners\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldValue, internalGetOwners(), propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("owners", oldValue, internalGetOwners());
			
		} else {

			internalGetOwners().remove(cashierDto);

		}
	}
	
	/**
	 * Detaches every current owner, then attaches the given ones; passing an empty list or null
	 * leaves the drawer with no owners.
	 */
	public void setOwners(List<CashierDto> owners) {
		checkDisposed();
		for(CashierDto dto : internalGetOwners().toArray(new CashierDto[this.owners.size()])) {
			removeFromOwners(dto);
		}
		if(owners == null) {
			return;
		}
		for(CashierDto dto : owners) {
			addToOwners(dto);
		}
	}
	
	/**
	 * Same lazy resolve rule as getStore, keyed by the cashRecycler flag and attribute name.
	 */
	public CashRecyclerDto getCashRecycler() {
		checkDisposed();
		if(!$$cashRecyclerResolved && cashRecycler == null) {
			if(!$$cashRecyclerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$cashRecyclerResolved = true;
				org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CashRecyclerDto.class, "cashRecycler");
				cashRecycler = (net.pelnono.app.pos.common.dtos.CashRecyclerDto) resolver.resolve();
			}
			return cashRecycler;
		}
		return cashRecycler;
	}
	/**
	 * Same ordering as setStore: old recycler drops this drawer, field changes and fires, new
	 * recycler adds it.
	 */
	public void setCashRecycler(CashRecyclerDto cashRecycler) {
		checkDisposed();
		//bidirectional one-to-many
		if(cashRecycler == null && !$$cashRecyclerResolved) {
			getCashRecycler();
		}
		if(this.cashRecycler != null) {
			this.cashRecycler.internalRemoveFromDrawers(this);
		}
		internalSetCashRecycler(cashRecycler);
		if(this.cashRecycler != null) {
			this.cashRecycler.internalAddToDrawers(this);
		}
	}
	public void internalSetCashRecycler(CashRecyclerDto cashRecycler){
		$$cashRecyclerResolved = true;
		if(log.isDebugEnabled() && this.cashRecycler != cashRecycler) {
			log.debug("firePropertyChange(\"cashRecycler\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.cashRecycler, cashRecycler, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		CashRecyclerDto oldCashRecycler = this.cashRecycler;
		this.cashRecycler = cashRecycler;
		firePropertyChange("cashRecycler", oldCashRecycler, cashRecycler);
	}
	public boolean is$$cashRecyclerResolved() {
		return this.$$cashRecyclerResolved;
	}
	
	/**
	 * Analyses follow the days pattern; elements are attached and detached only through each
	 * analysis's setDrawer.
	 */
	public List<AnalizedDrawerDto> getAnalyses() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetAnalyses());
	}
	
	public List<AnalizedDrawerDto> internalGetAnalyses() {
		if(this.analyses == null) {
			this.analyses = new ArrayList<AnalizedDrawerDto>();
		}
		return this.analyses;
	}
	
	public void addToAnalyses(AnalizedDrawerDto analizedDrawerDto) {
		checkDisposed();
		//bidirectional one-to-many
		analizedDrawerDto.setDrawer(this);
	}
	
	public void removeFromAnalyses(AnalizedDrawerDto analizedDrawerDto) {
		checkDisposed();
		//bidirectional one-to-many
		analizedDrawerDto.setDrawer(null);
	}
	
	public void internalAddToAnalyses(AnalizedDrawerDto analizedDrawerDto) {

		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			List<AnalizedDrawerDto> oldList = null;
	
			Object oldValue;
			
			if(internalGetAnalyses() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetAnalyses()).copy();
			} else {
				oldValue = new ArrayList<AnalizedDrawerDto>(internalGetAnalyses());
			}
	
			internalGetAnalyses().add(analizedDrawerDto);
			
			if(log.isDebugEnabled()){
				log.debug("firePropertyChange(\"analyses\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldValue, internalGetAnalyses(), propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("analyses", oldValue, internalGetAnalyses());
			
		}
	}

	public void internalRemoveFromAnalyses(AnalizedDrawerDto analizedDrawerDto) {

		if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		
			List<AnalizedDrawerDto> oldList = null;
	
			Object oldValue;
			
			if(internalGetAnalyses() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetAnalyses()).copy();
			} else {
				oldValue = new ArrayList<AnalizedDrawerDto>(internalGetAnalyses());
			}
	
			internalGetAnalyses().remove(analizedDrawerDto);
			
			if(log.isDebugEnabled()){
				log.debug("firePropertyChange(\"analyses\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldValue, internalGetAnalyses(), propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("analyses", oldValue, internalGetAnalyses());
			
		} else {

			internalGetAnalyses().remove(analizedDrawerDto);

		}
	}
	
	/**
	 * Detaches current analyses through a copied array before attaching the given ones, so the
	 * list being read is not the one being changed.
	 */
	public void setAnalyses(List<AnalizedDrawerDto> analyses) {
		checkDisposed();
		for(AnalizedDrawerDto dto : internalGetAnalyses().toArray(new AnalizedDrawerDto[this.analyses.size()])) {
			removeFromAnalyses(dto);
		}
		if(analyses == null) {
			return;
		}
		for(AnalizedDrawerDto dto : analyses) {
			addToAnalyses(dto);
		}
	}
	
	/**
	 * Read like the other plain getters: after dispose it logs and returns the stored key.
	 */
	public String getDkname() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.dkname;
	}
	public void setDkname(String dkname) {
		checkDisposed();
		if(log.isDebugEnabled() && this.dkname != dkname) {
			log.debug("firePropertyChange(\"dkname\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.dkname, dkname, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldDkname = this.dkname;
		this.dkname = dkname;
		firePropertyChange("dkname", oldDkname, dkname);
	}

	/**
	 * Handles change events from objects this drawer listens to by passing each event on to the
	 * base class handler.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
