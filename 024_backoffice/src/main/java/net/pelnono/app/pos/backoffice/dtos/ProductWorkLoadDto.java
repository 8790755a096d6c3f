/*
 * Holds a list of MproductDto references with its own listener support, disposed and dirty flags,
 * as it has no base class. Products form a one-sided list: addToProducts and removeFromProducts
 * check disposal and then call the internal methods, which change the list and fire a "products"
 * event whose old value is a snapshot taken before the change. Outside mapping mode, setProducts
 * clears the list element by element and then adds the new ones, so listeners receive one event
 * per removal and per addition.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;

public class ProductWorkLoadDto implements IDto, Serializable, PropertyChangeListener {

	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	@Dispose
	private boolean disposed;
	@Dirty
	private transient boolean dirty;
	@DomainReference
	private List<MproductDto> products;

	public ProductWorkLoadDto() {
		installLazyCollections();
	}

	/**
	 * Empty hook; products stays null until internalGetProducts creates it.
	 */
	protected void installLazyCollections() {
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, this.dirty);
	}

	private void checkDisposed() {
		if (this.isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, this.disposed);
	}

	public List<MproductDto> getProducts() {
		return Collections.unmodifiableList(internalGetProducts());
	}

	/**
	 * Returns the internal list of products without unmodifiableList wrapper.<br/>
	 * Using this method doesn't trigger property listeners.
	 *
	 * @return
	 */
	public List<MproductDto> internalGetProducts() {
		// First access creates the ArrayList, since the field starts as null because
		// installLazyCollections does nothing here.
		if (products == null) {
			products = new ArrayList<MproductDto>();
		}
		return products;
	}

	public void addToProducts(MproductDto mproductDto) {
		checkDisposed();
		internalAddToProducts(mproductDto);
	}

	public void removeFromProducts(MproductDto mproductDto) {
		checkDisposed();
		internalRemoveFromProducts(mproductDto);
	}

	/**
	 * Adds a MproductDto to the products without the disposed check. <br/>
	 * Please use the regular addTo... and removeFrom... accessors for normal use-cases.
	 *
	 * @param mproductDto
	 */
	public void internalAddToProducts(MproductDto mproductDto) {
		// In mapping mode the element is not added and no event fires.
		if (!MappingContext.isMappingMode()) {
			List<MproductDto> oldList = null;
			// Snapshot taken before adding, since the live list is the new value; an opposite list
			// keeps its type through copy(), others become an ArrayList.
			Object oldValue = this.internalGetProducts() instanceof AbstractOppositeDtoList
					? ((AbstractOppositeDtoList) this.internalGetProducts()).copy()
					: new ArrayList<MproductDto>(this.internalGetProducts());
			this.internalGetProducts().add(mproductDto);
			firePropertyChange("products", oldValue, this.internalGetProducts());
		}
	}

	/**
	 * Removes a MproductDto from the products without the disposed check. <br/>
	 * Please use the regular addTo... and removeFrom... accessors for normal use-cases.
	 *
	 * @param mproductDto
	 */
	public void internalRemoveFromProducts(MproductDto mproductDto) {
		if (!MappingContext.isMappingMode()) {
			List<MproductDto> oldList = null;
			Object oldValue = this.internalGetProducts() instanceof AbstractOppositeDtoList
					? ((AbstractOppositeDtoList) this.internalGetProducts()).copy()
					: new ArrayList<MproductDto>(this.internalGetProducts());
			// Removing an absent element leaves the list equal to the snapshot, so
			// PropertyChangeSupport sends no event.
			this.internalGetProducts().remove(mproductDto);
			firePropertyChange("products", oldValue, this.internalGetProducts());
		} else {
			// In mapping mode the removal still happens, but silently.
			this.internalGetProducts().remove(mproductDto);
		}
	}

	public void setProducts(List<MproductDto> products) {
		checkDisposed();
		// Copying to an array first avoids changing the list while iterating it;
		// internalGetProducts has already made the field non-null for the size call.
		for (MproductDto mproductDto : this.internalGetProducts()
				.toArray(new MproductDto[this.products.size()])) {
			removeFromProducts(mproductDto);
		}
		// A null argument leaves the list empty; for example, two products and null give two
		// removal events and nothing else.
		if (products == null) {
			return;
		}
		for (MproductDto mproductDto : products) {
			addToProducts(mproductDto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Discards the source; incoming events have no effect.
		event.getSource();
	}

}
