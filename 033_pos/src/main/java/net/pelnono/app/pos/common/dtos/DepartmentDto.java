/*
 * Holds a department's name, its store and two lists, products and registers, and fires a
 * property-change event for each change. The store is loaded on first read from the detached
 * entity and cached behind a resolved flag. setStore also keeps the old and new store's department
 * lists in step. The public add and remove methods only call setDepartment on the product or
 * register, while the internalAddTo and internalRemoveFrom methods edit the list and notify
 * listeners. Setters and list reads throw once the DTO is disposed; plain getters only log.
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class DepartmentDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(DepartmentDto.class);

	@DomainKey(rank = 0)
	private String name;

	@DomainReference
	@FilterDepth(depth = 0)
	private MstoreDto store;

	/**
	 * True once the store has been loaded or set; from then on getStore returns the field as is,
	 * even when it is null.
	 */
	@Hidden
	private boolean $$storeResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<MproductDto> products;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashRegisterDto> registers;

	/**
	 * Sets up products and registers right away, so a new DTO never starts with null lists.
	 */
	public DepartmentDto() {
		super();
		installLazyCollections();
	}

	protected void installLazyCollections() {
		super.installLazyCollections();

		// Each list gets this DTO's mapping context, the element class, the "department.id" path
		// and a supplier that reads getId() only when called, so an id set after construction is
		// still used; the intersection cast makes the lambda Serializable like the DTO.
		products = new OppositeDtoList(getMappingContext(), MproductDto.class, "department.id", (Serializable & Supplier<Object>) () -> this.getId(), this);
		registers = new OppositeDtoList(getMappingContext(), CashRegisterDto.class, "department.id", (Serializable & Supplier<Object>) () -> this.getId(),
				this);
	}

	/**
	 * Guard used by setters and list accessors: throws a RuntimeException naming the DTO once it
	 * is disposed.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// The early return keeps a second dispose from reaching super.dispose again.
		if (this.isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getName() {
		// A read after disposal is only logged, not refused, unlike the setters.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		// The != test compares String references, so the debug line can appear for equal text held
		// in a different object; the event is fired either way.
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}

		String oldname = this.name;
		this.name = name;

		firePropertyChange("name", oldname, name);
	}

	public MstoreDto getStore() {
		checkDisposed();

		// Loads at most once, and only when the field is null, a detached entity exists and the
		// context is not mapping toward the entity. The flag is set before resolve(), so a null
		// result is cached and not retried. For example, a DTO mapped from an entity whose store
		// is S returns S on the first call and the cached S after that.
		if (!$$storeResolved && store == null) {
			// resolve entity
			if (!$$storeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$storeResolved = true;
				LazyManyToOneResolver<?, MstoreDto> resolver = new LazyManyToOneResolver<>(getMappingContext(), entityDetached, this.getClass(),
						MstoreDto.class, "store");
				store = resolver.resolve();
			}
			return store;
		}

		return store;
	}

	public void setStore(MstoreDto store) {
		checkDisposed();

		// resolve the current store before replacing it
		if (store == null && !$$storeResolved) {
			// Without this load, this.store could still be null below, and the old store would
			// keep this department in its list.
			getStore();
		}

		if (this.store != null) {
			// keep the opposite list of the old store in sync
			this.store.internalRemoveFromDepartments(this);
		}

		// For example, setStore(T) while the store is S removes this from S's list, sets T and
		// fires "store", then adds this to T's list.
		internalSetStore(store);

		if (this.store != null) {
			// keep the opposite list of the new store in sync
			this.store.internalAddToDepartments(this);
		}

	}

	/**
	 * Sets the flag so a later getStore never loads over a value set here, including null. No
	 * store's department list is touched.
	 */
	public void internalSetStore(MstoreDto store) {
		$$storeResolved = true;
		if (log.isDebugEnabled() && this.store != store) {
			log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store, store,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}

		MstoreDto oldStore = this.store;
		this.store = store;

		firePropertyChange("store", oldStore, store);
	}

	public boolean is$$storeResolved() {
		return $$storeResolved;
	}

	public List<MproductDto> getProducts() {
		checkDisposed();
		// Callers get a read-only view; changes go through addToProducts, removeFromProducts or
		// setProducts.
		return Collections.unmodifiableList(internalGetProducts());
	}

	public List<MproductDto> internalGetProducts() {
		// Falls back to a plain ArrayList if no list was installed.
		if (products == null) {
			products = new ArrayList<MproductDto>();
		}
		return products;
	}

	public void addToProducts(MproductDto mproductDto) {
		checkDisposed();
		// Adding works by setting the product's department, so the product side drives any change
		// to this list.
		mproductDto.setDepartment(this);
	}

	public void removeFromProducts(MproductDto mproductDto) {
		checkDisposed();
		mproductDto.setDepartment(null);
	}

	public void internalAddToProducts(MproductDto mproductDto) {
		// In mapping mode nothing is added at all. Otherwise the old contents are copied first,
		// using copy() for an opposite list and a new ArrayList for anything else, because the new
		// value handed to listeners is the live list itself.
		if (!MappingContext.isMappingMode()) {

			List<MproductDto> oldproducts = null;
			Object oldValue;
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetProducts()).copy();
			} else {
				oldValue = new ArrayList<MproductDto>(internalGetProducts());
			}
			internalGetProducts().add(mproductDto);
			if (log.isDebugEnabled()) {

				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetProducts(),
						this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			firePropertyChange("products", oldValue, internalGetProducts());
		}
	}

	public void internalRemoveFromProducts(MproductDto mproductDto) {
		// Unlike the add, a remove in mapping mode still changes the list, only without an event.
		if (!MappingContext.isMappingMode()) {

			List<MproductDto> oldproducts = null;
			Object oldValue;
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetProducts()).copy();
			} else {
				oldValue = new ArrayList<MproductDto>(internalGetProducts());
			}
			internalGetProducts().remove(mproductDto);
			if (log.isDebugEnabled()) {

				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetProducts(),
						this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			firePropertyChange("products", oldValue, internalGetProducts());
		} else {
			internalGetProducts().remove(mproductDto);
		}
	}

	public void setProducts(List<MproductDto> products) {
		checkDisposed();
		// Loops over an array snapshot, so removals made through the product side do not disturb
		// the iteration. The receiver is called before the size is read, so products is non-null
		// by then.
		for (MproductDto dto : internalGetProducts().toArray(new MproductDto[this.products.size()])) {
			removeFromProducts(dto);
		}

		// A null argument leaves the list cleared.
		if (products == null) {
			return;
		}

		for (MproductDto dto : products) {
			addToProducts(dto);
		}
	}

	public List<CashRegisterDto> getRegisters() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRegisters());
	}

	/**
	 * Same null fallback as internalGetProducts.
	 */
	public List<CashRegisterDto> internalGetRegisters() {
		if (registers == null) {
			registers = new ArrayList<CashRegisterDto>();
		}
		return registers;
	}

	public void addToRegisters(CashRegisterDto cashRegisterDto) {
		checkDisposed();
		cashRegisterDto.setDepartment(this);
	}

	public void removeFromRegisters(CashRegisterDto cashRegisterDto) {
		checkDisposed();
		cashRegisterDto.setDepartment(null);
	}

	public void internalAddToRegisters(CashRegisterDto cashRegisterDto) {
		// Same rules as internalAddToProducts: mapping mode skips the add, otherwise the old
		// contents are copied before the change.
		if (!MappingContext.isMappingMode()) {

			List<CashRegisterDto> oldregisters = null;
			Object oldValue;
			if (internalGetRegisters() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetRegisters()).copy();
			} else {
				oldValue = new ArrayList<CashRegisterDto>(internalGetRegisters());
			}
			internalGetRegisters().add(cashRegisterDto);
			if (log.isDebugEnabled()) {

				log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetRegisters(),
						this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			firePropertyChange("registers", oldValue, internalGetRegisters());
		}
	}

	public void internalRemoveFromRegisters(CashRegisterDto cashRegisterDto) {
		// As with products, mapping mode removes the register without firing an event.
		if (!MappingContext.isMappingMode()) {

			List<CashRegisterDto> oldregisters = null;
			Object oldValue;
			if (internalGetRegisters() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList) internalGetRegisters()).copy();
			} else {
				oldValue = new ArrayList<CashRegisterDto>(internalGetRegisters());
			}
			internalGetRegisters().remove(cashRegisterDto);
			if (log.isDebugEnabled()) {

				log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetRegisters(),
						this.propertyChangeSupport.getPropertyChangeListeners().length);
			}

			firePropertyChange("registers", oldValue, internalGetRegisters());
		} else {
			internalGetRegisters().remove(cashRegisterDto);
		}
	}

	public void setRegisters(List<CashRegisterDto> registers) {
		checkDisposed();
		// Snapshot array for the same reason as in setProducts.
		for (CashRegisterDto dto : internalGetRegisters().toArray(new CashRegisterDto[this.registers.size()])) {
			removeFromRegisters(dto);
		}

		if (registers == null) {
			return;
		}

		for (CashRegisterDto dto : registers) {
			addToRegisters(dto);
		}
	}

	/**
	 * Forwards each received event to the superclass.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		Object o = event.getSource();
		super.propertyChange(event);

	}

}
