package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class GroupLicenceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(GroupLicenceDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private ProductGroupDto productGroup;

	/**
	 * True once productGroup has been loaded or assigned, which stops the resolver from
	 * overwriting an assigned value, including null.
	 */
	@Hidden
	private boolean $$productGroupResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private LicenceTypeDto licence;

	@Hidden
	private boolean $$licenceResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private FeeGroupDto fee;

	@Hidden
	private boolean $$feeResolved;

	/**
	 * Constructor of GroupLicenceDto
	 */
	public GroupLicenceDto() {
		super();
		// install lazy collections
		installLazyCollections();

	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Throws a RuntimeException if this object is already disposed.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}

	}

	/**
	 * Disposes the object unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the Object productGroup
	 * 
	 * @return productGroup
	 */
	public ProductGroupDto getProductGroup() {
		checkDisposed();
		if ($$productGroupResolved || (productGroup != null)) {
			return productGroup;
		}
		// Loads only from a detached entity and not while mapping to the entity. The flag is set
		// first so that a null result is not retried.
		if (!$$productGroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			$$productGroupResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), ProductGroupDto.class, "productGroup");
			productGroup = (ProductGroupDto) resolver.resolve();
		}
		return productGroup;
	}

	/**
	 * Returns whether productGroup has already been resolved or set.
	 * 
	 * @return true, if productGroup has been resolved or set
	 */
	public boolean is$$productGroupResolved() {
		return $$productGroupResolved;
	}

	/**
	 * Sets the productGroup Object
	 */
	public void setProductGroup(ProductGroupDto productGroup) {
		checkDisposed();
		// resolve for backward navigation if a forward-navigation is set
		if ((productGroup == null) && !$$productGroupResolved) {
			getProductGroup();
		}
		// remove from the opposite side if necessary
		if (this.productGroup != null) {
			// Detach from the old group before the field changes, because afterwards the reference
			// to it is gone.
			this.productGroup.internalRemoveFromLicences(this);
		}
		// set field
		internalSetProductGroup(productGroup);
		// add to the opposite side if necessary
		if (this.productGroup != null) {
			// Register with the new group only after the field holds it. A null group leaves no
			// opposite side to update.
			this.productGroup.internalAddToLicences(this);
		}
	}

	/**
	 * Sets the productGroup Object
	 */
	public void internalSetProductGroup(ProductGroupDto productGroup) {
		// Marks the reference resolved, so an assigned null is not later replaced by lazy loading.
		$$productGroupResolved = true;
		if (log.isDebugEnabled()) {
			if (this.productGroup != productGroup) {
				log.debug("firePropertyChange(\"productGroup\", {}, {}, {} ) to {} listeners", hashCode(),
						this.productGroup, productGroup,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final ProductGroupDto old$productGroup = this.productGroup;
		this.productGroup = productGroup;
		firePropertyChange("productGroup", old$productGroup, this.productGroup);
	}

	/**
	 * Returns the Object licence
	 * 
	 * @return licence
	 */
	public LicenceTypeDto getLicence() {
		checkDisposed();
		if ($$licenceResolved || (licence != null)) {
			return licence;
		}
		if (!$$licenceResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			$$licenceResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), LicenceTypeDto.class, "licence");
			licence = (LicenceTypeDto) resolver.resolve();
		}
		return licence;
	}

	/**
	 * Returns whether licence has already been resolved or set.
	 * 
	 * @return true, if licence has been resolved or set
	 */
	public boolean is$$licenceResolved() {
		return $$licenceResolved;
	}

	/**
	 * Sets the licence Object
	 */
	public void setLicence(LicenceTypeDto licence) {
		checkDisposed();
		// resolve for backward navigation if a forward-navigation is set
		if ((licence == null) && !$$licenceResolved) {
			getLicence();
		}
		// remove from the opposite side if necessary
		if (this.licence != null) {
			this.licence.internalRemoveFromGroups(this);
		}
		// set field
		internalSetLicence(licence);
		// add to the opposite side if necessary
		if (this.licence != null) {
			this.licence.internalAddToGroups(this);
		}
	}

	/**
	 * Sets the licence Object
	 */
	public void internalSetLicence(LicenceTypeDto licence) {
		$$licenceResolved = true;
		if (log.isDebugEnabled()) {
			if (this.licence != licence) {
				log.debug("firePropertyChange(\"licence\", {}, {}, {} ) to {} listeners", hashCode(), this.licence,
						licence, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final LicenceTypeDto old$licence = this.licence;
		this.licence = licence;
		firePropertyChange("licence", old$licence, this.licence);
	}

	/**
	 * Returns the Object fee
	 * 
	 * @return fee
	 */
	public FeeGroupDto getFee() {
		checkDisposed();
		if ($$feeResolved || (fee != null)) {
			return fee;
		}
		if (!$$feeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			$$feeResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), FeeGroupDto.class, "fee");
			fee = (FeeGroupDto) resolver.resolve();
		}
		return fee;
	}

	/**
	 * Returns whether fee has already been resolved or set.
	 * 
	 * @return true, if fee has been resolved or set
	 */
	public boolean is$$feeResolved() {
		return $$feeResolved;
	}

	/**
	 * Sets the fee Object
	 */
	public void setFee(FeeGroupDto fee) {
		checkDisposed();
		// resolve for backward navigation if a forward-navigation is set
		if ((fee == null) && !$$feeResolved) {
			getFee();
		}
		// remove from the opposite side if necessary
		if (this.fee != null) {
			this.fee.internalRemoveFromGroups(this);
		}
		// set field
		internalSetFee(fee);
		// add to the opposite side if necessary
		if (this.fee != null) {
			this.fee.internalAddToGroups(this);
		}
	}

	/**
	 * Sets the fee Object
	 */
	public void internalSetFee(FeeGroupDto fee) {
		$$feeResolved = true;
		if (log.isDebugEnabled()) {
			if (this.fee != fee) {
				log.debug("firePropertyChange(\"fee\", {}, {}, {} ) to {} listeners", hashCode(), this.fee, fee,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final FeeGroupDto old$fee = this.fee;
		this.fee = fee;
		firePropertyChange("fee", old$fee, this.fee);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);

	}

}
