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
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class RatingDto.
 */
@IsDto
@SuppressWarnings("all")
public class RatingDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	private static Logger LOGGER = LoggerFactory.getLogger(RatingDto.class);

	@DomainKey(rank = 0)
	private String name;

	private String symbol;

	@DomainReference
	@FilterDepth(depth=0)
	private List<McustomerDto> customers;

	/**
	 * The constructor installs the collections, so customers is an OppositeDtoList from the start
	 * and the ArrayList fallback in internalGetCustomers is reached only if the field is null
	 * again.
	 */
	public RatingDto() {
		installLazyCollections();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The list holds customers whose "rating.id" matches this DTO. The id is read through the
		// supplier when needed, not copied here. The intersection cast makes the lambda
		// Serializable, so it serializes along with this DTO.
		customers = new OppositeDtoList<McustomerDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.McustomerDto.class, "rating.id", (Supplier<Object> & Serializable) () -> getId(), this);

	}

	/**
	 * Check disposed.
	 */
	private void checkDisposed() {
		// Setters and collection accessors throw once the object is disposed, while plain getters
		// only log.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeated dispose calls return early, so super.dispose runs at most once from here.
		if (isDisposed()) {
			return;
		}
		super.dispose();

	}

	/**
	 * Gets the name.
	 *
	 * @return name
	 */
	public String getName() {
		if(isDisposed()) {
			LOGGER.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name;
	}

	/**
	 * Sets the name.
	 *
	 * @param name
	 *			the new name
	 */
	public void setName(final String name) {
		checkDisposed();
		// The reference comparison only decides whether to log; the event below fires either way.
		if (LOGGER.isDebugEnabled() && (this.name != name)) {
		    LOGGER.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName = this.name;
		this.name = name;

		firePropertyChange("name", oldName, name);

	}

	/**
	 * Gets the symbol.
	 *
	 * @return symbol
	 */
	public String getSymbol() {
		if(isDisposed()) {
			LOGGER.debug("!!!!{} isDisposed!!!", this);
		}
		return this.symbol;
	}

	/**
	 * Sets the symbol.
	 *
	 * @param symbol
	 *			the new symbol
	 */
	public void setSymbol(final String symbol) {
		checkDisposed();
		if (LOGGER.isDebugEnabled() && (this.symbol != symbol)) {
		    LOGGER.debug("firePropertyChange(\"symbol\", {}, {}, {} ) to {} listeners", this.hashCode(), this.symbol, symbol, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSymbol = this.symbol;
		this.symbol = symbol;

		firePropertyChange("symbol", oldSymbol, symbol);

	}

	/**
	 * Returns an unmodifiable List of customers.
	 * For Bean-Binding the add and remove methods should be used.
	 *
	 * @return customers
	 */
	public List<McustomerDto> getCustomers() {
		checkDisposed();
		// This is a read-only view over the live list. Changes go through addToCustomers and
		// removeFromCustomers.
		return Collections.unmodifiableList(internalGetCustomers());
	}

	/**
	 * Internal Getter for customers with lazy initialization.
	 *
	 * @return internal customers
	 */
	public List<McustomerDto> internalGetCustomers() {
		if(customers == null)
			customers = new ArrayList<McustomerDto>();
		return customers;
	}

	/**
	 * Adds the given McustomerDto to this DTO's customers.
	 *
	 * @param mcustomerDto
	 *            the new McustomerDto.
	 */
	public void addToCustomers(McustomerDto mcustomerDto) {
		checkDisposed();
		// This only sets the back reference on the child and never touches customers directly. A
		// null argument throws NullPointerException.
		mcustomerDto.setRating(this);
	}

	/**
	 * Removes the given McustomerDto from this DTO's customers.
	 *
	 * @param mcustomerDto
	 *            the old removed McustomerDto.
	 */
	public void removeFromCustomers(final McustomerDto mcustomerDto) {
		checkDisposed();
		mcustomerDto.setRating(null);
	}

	/**
	 * Internal add to customers without setting the parent in the child.
	 *
	 * @param mcustomerDto the mcustomer dto
	 */
	public void internalAddToCustomers(final McustomerDto mcustomerDto) {
		// In mapping mode the add is skipped entirely and no event fires.
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			Object oldValue;
			if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
			  // The snapshot is taken before the add so listeners get a separate old value. An
			  // opposite list is copied with its own copy().
			  oldValue = ((AbstractOppositeDtoList<McustomerDto>)internalGetCustomers()).copy();
			} else {
			  oldValue = new ArrayList<McustomerDto>(internalGetCustomers());
			}
			internalGetCustomers().add(mcustomerDto);
			if (LOGGER.isDebugEnabled()) {
			    LOGGER.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("customers", oldValue, internalGetCustomers());
		}
	}

	/**
	 * Internal remove from customers without unsetting the parent in the child.
	 *
	 * @param mcustomerDto the mcustomer dto
	 */
	public void internalRemoveFromCustomers(final McustomerDto mcustomerDto) {
		if (!MappingContext.isMappingMode()) {
			List<McustomerDto> oldList = null;
			Object oldValue;
			if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
			  oldValue = ((AbstractOppositeDtoList<McustomerDto>)internalGetCustomers()).copy();
			} else {
			  oldValue = new ArrayList<McustomerDto>(internalGetCustomers());
			}
			internalGetCustomers().remove(mcustomerDto);
			if (LOGGER.isDebugEnabled()) {
			    LOGGER.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("customers", oldValue, internalGetCustomers());
		} else {
			// In mapping mode the element is still removed, but no event is fired.
			internalGetCustomers().remove( mcustomerDto );
		}
	}

	/**
	 * Sets the customers.
	 *
	 * @param customers
	 *            the new customers
	 */
	public void setCustomers(final List<McustomerDto> customers) {
		checkDisposed();
		// remove the old customers
		for (McustomerDto mcustomerDto : internalGetCustomers().toArray(new McustomerDto[this.customers.size()])) {
			this.removeFromCustomers( mcustomerDto );
		}
		// A null argument only clears the relation; nothing is added.
		if (customers == null) {
			return;
		}
		// add the new childList:
		for (net.pelnono.app.pos.common.dtos.McustomerDto mcustomerDto : customers) {
			this.addToCustomers(mcustomerDto);
		}
	}

	/**
	 * Property change.
	 *
	 * @param event the event
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		final Object newValue = event.getSource();
		super.propertyChange(event);
	}
}
