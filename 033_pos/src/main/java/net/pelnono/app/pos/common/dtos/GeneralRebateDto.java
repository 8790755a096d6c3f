/*
 * Holds one rebate record as a bindable data transfer object: a product group reference, a
 * validity date range, a rebate amount and two integers, startt and endt. Each setter throws on a
 * disposed object, replaces the field and fires a property change event named after the field,
 * logging the old value, the new value and the listener count at debug level. The product
 * reference is loaded on first read through LazyManyToOneResolver from the detached entity. A
 * resolved flag limits that load to one attempt, or skips it once a value has been set.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Disposal state, mapping context, detached entity and change support used below are inherited,
 * since none is declared in this class.
 */
@SuppressWarnings("all")
@IsDto
public class GeneralRebateDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(GeneralRebateDto.class);

	/**
	 * Product group the rebate points to; it is null until set or lazily resolved by getProduct.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private ProductGroupDto product;

	/**
	 * True once product has been set or a lazy load has been attempted; getProduct then returns
	 * the field as it is, even null, without asking the resolver again.
	 */
	@Hidden
	private boolean $$productResolved;

	@Properties(properties = { @Property(key = "Date", value = "Day") })
	@Valid
	private Date valid_from;

	@Properties(properties = { @Property(key = "Date", value = "Day") })
	@Valid
	private Date valid_to;

	private double rebate;

	private int startt;

	private int endt;

	/**
	 * Constructor of GeneralRebateDto
	 */
	public GeneralRebateDto() {
		super();
		// install lazy collections
		installLazyCollections();

	}

	/**
	 * This class adds no lazy collections, so the hook only delegates to the base class.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Throws a RuntimeException if this object is already disposed.
	 */
	private void checkDisposed() {
		// Guards every setter and getProduct; the plain getters only log a disposed object instead
		// of throwing.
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
		// Returning early makes repeated dispose calls harmless; only the first call reaches the
		// base class.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the Object product
	 * 
	 * @return product
	 */
	public ProductGroupDto getProduct() {
		checkDisposed();
		// A set flag or a non-null field short-circuits. Example: after setProduct(null) the flag
		// is true, so this returns null without touching the resolver.
		if ($$productResolved || (product != null)) {
			return product;
		}
		// Loads only when a detached entity exists and the mapping context is not mapping toward
		// the entity. If either check fails, the flag stays false and a later call can still load.
		// Example: a new DTO with no detached entity returns null here and retries on the next
		// read.
		if (!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			// The flag is set before resolving, so a null result is not retried on every read.
			$$productResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), ProductGroupDto.class, "product");
			product = (ProductGroupDto) resolver.resolve();
		}
		return product;
	}

	/**
	 * Returns whether product has already been resolved or set.
	 * 
	 * @return true, if product has been resolved or set
	 */
	public boolean is$$productResolved() {
		return $$productResolved;
	}

	/**
	 * Sets the product Object
	 */
	public void setProduct(ProductGroupDto product) {
		checkDisposed();
		// Marking the reference resolved before assigning stops a later getProduct from replacing
		// an explicitly set value, including null, with a lazily loaded one.
		$$productResolved = true;
		if (log.isDebugEnabled()) {
			if (this.product != product) {
				log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), this.product,
						product, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The previous value is captured before the assignment, so the event carries both the old
		// and the new value.
		final ProductGroupDto old$product = this.product;
		this.product = product;
		firePropertyChange("product", old$product, this.product);
	}

	/**
	 * Returns the Object valid_from
	 * 
	 * @return valid_from
	 */
	public Date getValid_from() {
		// A read on a disposed object only logs at debug level and still returns the field.
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_from;
	}

	/**
	 * Sets the valid_from Object
	 */
	public void setValid_from(Date valid_from) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.valid_from != valid_from) {
				log.debug("firePropertyChange(\"valid_from\", {}, {}, {} ) to {} listeners", hashCode(), this.valid_from,
						valid_from, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final Date old$validFrom = this.valid_from;
		this.valid_from = valid_from;
		firePropertyChange("valid_from", old$validFrom, this.valid_from);
	}

	/**
	 * Returns the Object valid_to
	 * 
	 * @return valid_to
	 */
	public Date getValid_to() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_to;
	}

	/**
	 * Sets the valid_to Object
	 */
	public void setValid_to(Date valid_to) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.valid_to != valid_to) {
				log.debug("firePropertyChange(\"valid_to\", {}, {}, {} ) to {} listeners", hashCode(), this.valid_to,
						valid_to, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final Date old$validTo = this.valid_to;
		this.valid_to = valid_to;
		firePropertyChange("valid_to", old$validTo, this.valid_to);
	}

	/**
	 * Returns the Object rebate
	 * 
	 * @return rebate
	 */
	public double getRebate() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rebate;
	}

	/**
	 * Sets the rebate Object
	 */
	public void setRebate(double rebate) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.rebate != rebate) {
				log.debug("firePropertyChange(\"rebate\", {}, {}, {} ) to {} listeners", hashCode(), this.rebate, rebate,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The primitive old value is boxed into a Double, and the new value is boxed on the call,
		// so both can be passed to firePropertyChange.
		final Double old$rebate = this.rebate;
		this.rebate = rebate;
		firePropertyChange("rebate", old$rebate, this.rebate);
	}

	/**
	 * Returns the Object startt
	 * 
	 * @return startt
	 */
	public int getStartt() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return startt;
	}

	/**
	 * Sets the startt Object
	 */
	public void setStartt(int startt) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.startt != startt) {
				log.debug("firePropertyChange(\"startt\", {}, {}, {} ) to {} listeners", hashCode(), this.startt, startt,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The int is boxed into an Integer for the same reason as in setRebate.
		final Integer old$start = this.startt;
		this.startt = startt;
		firePropertyChange("startt", old$start, this.startt);
	}

	/**
	 * Returns the Object endt
	 * 
	 * @return endt
	 */
	public int getEndt() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return endt;
	}

	/**
	 * Sets the endt Object
	 */
	public void setEndt(int endt) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.endt != endt) {
				log.debug("firePropertyChange(\"endt\", {}, {}, {} ) to {} listeners", hashCode(), this.endt, endt,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final Integer old$end = this.endt;
		this.endt = endt;
		firePropertyChange("endt", old$end, this.endt);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Handling of incoming events is left entirely to the base class.
		event.getSource();
		super.propertyChange(event);

	}

}
