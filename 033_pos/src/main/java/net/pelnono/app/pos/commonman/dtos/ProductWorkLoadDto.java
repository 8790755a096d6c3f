package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.pelnono.app.pos.common.dtos.MproductDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("restriction, unchecked")
public class ProductWorkLoadDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(ProductWorkLoadDto.class);

	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	@Dispose
	private boolean disposed;
	/**
	 * The dirty.
	 * 
	 * @generated
	 */
	@Dirty
	private transient boolean dirty;
	@Hidden
	protected MappingContext $$mappingContext;
	@Hidden
	protected Object entityDetached;
	/**
	 * The products.
	 * 
	 */
	@DomainReference
	private List<MproductDto> products;

	/**
	 * ProductWorkLoadDto
	 * 
	 * @generated
	 */
	public ProductWorkLoadDto() {
		installLazyCollections();

	}

	/**
	 * Installs lazy collections.
	 * 
	 * @generated
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if (($$mappingContext != null) && $$mappingContext.isToEntityMapping()) {
			throw new RuntimeException("Wrong context");
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * firePropertyChange
	 * 
	 * @generated
	 */
	public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * Returns the dirty.
	 * 
	 * @return dirty
	 * 
	 * @generated
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Sets the dirty
	 * 
	 * @param dirty
	 *            dirty
	 * 
	 * @generated
	 */
	public void setDirty(boolean dirty) {

		checkDisposed();
		if (this.dirty == dirty)
			return;
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", // 
					Integer.valueOf(hashCode()), this.dirty, // 
					dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Boolean old_dirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", old_dirty, dirty);
	}

	/**
	 * Stores the detached entity this dto was created from.
	 * 
	 * @param entity
	 *            the detached entity
	 * 
	 * @generated
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Returns the mapping context.
	 * 
	 * @generated
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;

		if (this.$$mappingContext != null) {

			temp = this.$$mappingContext;

		} else if (MappingContext.getCurrent() != null) {

			temp = MappingContext.getCurrent();

		} else {

			this.$$mappingContext = new MappingContext();
			temp = this.$$mappingContext;

		}

		return temp;
	}

	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		final Boolean old_disposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", old_disposed, true);
	}

	/**
	 * Gets the products.
	 * 
	 * @return the products
	 * 
	 * @generated
	 */
	public List<MproductDto> getProducts() {
		checkDisposed();
		return Collections.unmodifiableList((List<MproductDto>) internalGetProducts());
	}

	/**
	 * Gets the products.
	 * 
	 * @return the products
	 * 
	 * @generated
	 */
	public List<MproductDto> internalGetProducts() {
		if (this.products == null) {
			this.products = new ArrayList<MproductDto>();

		}
		return this.products;

	}

	/**
	 * Adds the given MproductDto to the products.
	 * 
	 * @param mproductDto
	 *            the MproductDto to add
	 * 
	 * @generated
	 */
	public void addToProducts(final MproductDto mproductDto) {
		checkDisposed();
		internalAddToProducts(mproductDto);

	}

	/**
	 * Removes the given MproductDto from the products.
	 * 
	 * @param mproductDto
	 *            the MproductDto to remove
	 * 
	 * @generated
	 */
	public void removeFromProducts(final MproductDto mproductDto) {
		checkDisposed();
		internalRemoveFromProducts(mproductDto);

	}

	/**
	 * Adds the given MproductDto to the products.
	 * 
	 * @param mproductDto
	 *            the MproductDto to add
	 * 
	 * @generated
	 */
	public void internalAddToProducts(final MproductDto mproductDto) {
		if (!MappingContext.isMappingMode()) {

			List<MproductDto> old_value = null;
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				old_value = ((AbstractOppositeDtoList<MproductDto>) internalGetProducts()).copy();
			} else {
				old_value = new ArrayList<>(internalGetProducts());
			}
			internalGetProducts().add(mproductDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", // 
						Integer.valueOf(hashCode()), old_value, internalGetProducts(), // 
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("products", old_value, internalGetProducts());

		}

	}

	/**
	 * Removes the given MproductDto from the products.
	 * 
	 * @param mproductDto
	 *            the MproductDto to remove
	 * 
	 * @generated
	 */
	public void internalRemoveFromProducts(final MproductDto mproductDto) {
		if (!MappingContext.isMappingMode()) {

			List<MproductDto> old_value = null;
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				old_value = ((AbstractOppositeDtoList<MproductDto>) internalGetProducts()).copy();
			} else {
				old_value = new ArrayList<>(internalGetProducts());
			}
			internalGetProducts().remove(mproductDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", // 
						Integer.valueOf(hashCode()), old_value, internalGetProducts(), // 
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("products", old_value, internalGetProducts());
		} else {
			internalGetProducts().remove(mproductDto);
		}

	}

	/**
	 * Sets the products.
	 * 
	 * @param products
	 *            the new products
	 * 
	 * @generated
	 */
	public void setProducts(final List<MproductDto> products) {
		checkDisposed();
		// remove current list
		for (MproductDto proxy : internalGetProducts().toArray(new MproductDto[this.products.size()])) {
			removeFromProducts(proxy);
		}

		if (products == null)
			return;

		for (MproductDto dto : products) {
			addToProducts(dto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {

		final Object source = event.getSource();

	}

}
