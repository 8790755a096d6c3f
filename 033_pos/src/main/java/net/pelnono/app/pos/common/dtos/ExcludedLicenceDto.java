/*
 * Records that one licence type is excluded for one customer, holding both as references to other
 * DTOs. Each reference is loaded lazily from the detached entity on first read, then marked
 * resolved so it is not loaded again. Setting a reference keeps both sides linked. The object is
 * removed from the old target's collection, the field is replaced and a change event is fired, and
 * then the object is added to the new target's collection. Unlike in EpayTransactionDto, getters
 * here throw once the object is disposed.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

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
public class ExcludedLicenceDto extends BaseUUIDDto implements IDto, java.io.Serializable, PropertyChangeListener {

	// Members
	private static Logger log = LoggerFactory.getLogger(ExcludedLicenceDto.class);
	/**
	 * <p>
	 * Licence Type that was excluded
	 * </p>
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private LicenceTypeDto licence;
	/**
	 * <p>
	 * Customer for whom the licence type is excluded
	 * </p>
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private McustomerDto customer;

	// Constructors
	public ExcludedLicenceDto() {
		installLazyCollections();
	}

	/**
	 * This method initializes the lazy collections
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	// bean methods
	@Hidden
	private boolean $$licenceResolved;
	/**
	 * <p>
	 * Licence Type that was excluded
	 * </p>
	 * 
	 */
	public LicenceTypeDto getLicence() {
		checkDisposed();
		// Loads lazily only while the reference is unresolved and still null. The flag is set
		// before resolving, so a null result is not retried on later reads.
		if(!$$licenceResolved && licence == null) {
			// Needs a detached entity to read from and is skipped while mapping towards the
			// entity. In that case the field stays null and unresolved, so a later read can try
			// again.
			if(!$$licenceResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$licenceResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), LicenceTypeDto.class, "licence");
				this.licence = (LicenceTypeDto)resolver.resolve();
			}
			return this.licence;
		}
		return this.licence;
	}

	public void setLicence(LicenceTypeDto licence) {
		checkDisposed();
		// Clearing an unloaded reference first loads it, so the licence currently linked is known
		// and can drop this object from its exclusions below.
		if (licence == null && !$$licenceResolved) {
			getLicence();
		}

		if (this.licence != null) {
			// Unlinks from the previous licence before replacing it, so the old licence no longer
			// lists this object.
			this.licence.internalRemoveFromExclusions(this);
		}

		internalSetLicence(licence);
	
		// Reads the field after the assignment, so this links to the new licence; a null argument
		// links nothing.
		if (this.licence != null) {
			this.licence.internalAddToExclusions(this);
		}
	}

	public void internalSetLicence(LicenceTypeDto licence) {
		// Marking the reference resolved stops a later getLicence from replacing an explicitly set
		// value, including null, with a lazy load. This method changes neither licence's
		// exclusions.
		this.$$licenceResolved = true;
		// fire property change
		if (log.isDebugEnabled() && this.licence != licence) {
			log.debug("firePropertyChange(\"licence\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.licence, licence, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		LicenceTypeDto oldLicence = this.licence;
		this.licence = licence;

		firePropertyChange("licence", oldLicence, licence);
	}
	public boolean is$$licenceResolved() {
		return $$licenceResolved;
	};
	@Hidden
	private boolean $$customerResolved;
	/**
	 * <p>
	 * Customer for whom the licence type is excluded
	 * </p>
	 * 
	 */
	public McustomerDto getCustomer() {
		checkDisposed();
		if(!$$customerResolved && customer == null) {
			if(!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$customerResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), McustomerDto.class, "customer");
				this.customer = (McustomerDto)resolver.resolve();
			}
			return this.customer;
		}
		return this.customer;
	}

	/**
	 * Follows the same lazy-load and linking steps as setLicence, against the customer's excluded
	 * licences.
	 */
	public void setCustomer(McustomerDto customer) {
		checkDisposed();
		if (customer == null && !$$customerResolved) {
			getCustomer();
		}

		if (this.customer != null) {
			this.customer.internalRemoveFromExcludedLicences(this);
		}

		internalSetCustomer(customer);
	
		if (this.customer != null) {
			this.customer.internalAddToExcludedLicences(this);
		}
	}

	public void internalSetCustomer(McustomerDto customer) {
		// Sets the resolved flag for the same reason as internalSetLicence and likewise leaves the
		// customer's collection untouched.
		this.$$customerResolved = true;
		// fire property change
		if (log.isDebugEnabled() && this.customer != customer) {
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", 
				hashCode(), this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		McustomerDto oldCustomer = this.customer;
		this.customer = customer;

		firePropertyChange("customer", oldCustomer, customer);
	}
	public boolean is$$customerResolved() {
		return $$customerResolved;
	};

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
