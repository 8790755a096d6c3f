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
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class ReasonSelectionDto.
 */
@IsDto
@SuppressWarnings("all")
public class ReasonSelectionDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	private static Logger LOGGER = LoggerFactory.getLogger(ReasonSelectionDto.class);

	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String name;

	@DomainReference
	@FilterDepth(depth=0)
	private List<CashDrawerSumInOutDto> sums;

	public ReasonSelectionDto() {
		// The constructor sets sums to an OppositeDtoList, so the lazy ArrayList in
		// internalGetSums serves only a null field.
		installLazyCollections();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The list holds sums whose "reasons.id" equals this DTO's id. The supplier reads the id
		// on demand, and the intersection cast keeps the lambda serializable with the DTO.
		sums = new OppositeDtoList<CashDrawerSumInOutDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto.class, "reasons.id", (Supplier<Object> & Serializable) () -> getId(), this);

	}

	/**
	 * Check disposed.
	 */
	private void checkDisposed() {
		// Setters and getSums throw after dispose, while getName only logs and still returns the
		// value.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose call is a no-op.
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
		if (LOGGER.isDebugEnabled() && (this.name != name)) {
		    LOGGER.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName = this.name;
		this.name = name;

		firePropertyChange("name", oldName, name);

	}

	/**
	 * Returns an unmodifiable List of sums.
	 * For Bean-Binding the add and remove methods should be used.
	 *
	 * @return sums
	 */
	public List<CashDrawerSumInOutDto> getSums() {
		checkDisposed();
		// This is an unmodifiable view of the live list. Use addToSums and removeFromSums to
		// change it.
		return Collections.unmodifiableList(internalGetSums());
	}

	/**
	 * Internal Getter for sums with lazy initialization.
	 *
	 * @return internal sums
	 */
	public List<CashDrawerSumInOutDto> internalGetSums() {
		if(sums == null)
			sums = new ArrayList<CashDrawerSumInOutDto>();
		return sums;
	}

	/**
	 * Adds the given CashDrawerSumInOutDto to this DTO's sums.
	 *
	 * @param cashDrawerSumInOutDto
	 *            the new CashDrawerSumInOutDto.
	 */
	public void addToSums(CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();
		// This sets only the child's reasons reference; the sums list is not touched here. A null
		// argument throws NullPointerException.
		cashDrawerSumInOutDto.setReasons(this);
	}

	/**
	 * Removes the given CashDrawerSumInOutDto from this DTO's sums.
	 *
	 * @param cashDrawerSumInOutDto
	 *            the old removed CashDrawerSumInOutDto.
	 */
	public void removeFromSums(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		checkDisposed();
		cashDrawerSumInOutDto.setReasons(null);
	}

	/**
	 * Internal add to sums without setting the parent in the child.
	 *
	 * @param cashDrawerSumInOutDto the cash drawer sum in out dto
	 */
	public void internalAddToSums(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		// In mapping mode the add is skipped and nothing is fired.
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumInOutDto> oldList = null;
			Object oldValue;
			if (internalGetSums() instanceof AbstractOppositeDtoList) {
			  // The old value is copied before the add so the event compares two separate lists.
			  oldValue = ((AbstractOppositeDtoList<CashDrawerSumInOutDto>)internalGetSums()).copy();
			} else {
			  oldValue = new ArrayList<CashDrawerSumInOutDto>(internalGetSums());
			}
			internalGetSums().add(cashDrawerSumInOutDto);
			if (LOGGER.isDebugEnabled()) {
			    LOGGER.debug("firePropertyChange(\"sums\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetSums(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("sums", oldValue, internalGetSums());
		}
	}

	/**
	 * Internal remove from sums without unsetting the parent in the child.
	 *
	 * @param cashDrawerSumInOutDto the cash drawer sum in out dto
	 */
	public void internalRemoveFromSums(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashDrawerSumInOutDto> oldList = null;
			Object oldValue;
			if (internalGetSums() instanceof AbstractOppositeDtoList) {
			  oldValue = ((AbstractOppositeDtoList<CashDrawerSumInOutDto>)internalGetSums()).copy();
			} else {
			  oldValue = new ArrayList<CashDrawerSumInOutDto>(internalGetSums());
			}
			internalGetSums().remove(cashDrawerSumInOutDto);
			if (LOGGER.isDebugEnabled()) {
			    LOGGER.debug("firePropertyChange(\"sums\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetSums(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("sums", oldValue, internalGetSums());
		} else {
			// In mapping mode the element is still removed, but listeners are not notified.
			internalGetSums().remove( cashDrawerSumInOutDto );
		}
	}

	/**
	 * Sets the sums.
	 *
	 * @param sums
	 *            the new sums
	 */
	public void setSums(final List<CashDrawerSumInOutDto> sums) {
		checkDisposed();
		// remove the old sums
		for (CashDrawerSumInOutDto cashDrawerSumInOutDto : internalGetSums().toArray(new CashDrawerSumInOutDto[this.sums.size()])) {
			this.removeFromSums( cashDrawerSumInOutDto );
		}
		// Passing null clears all sums and adds nothing.
		if (sums == null) {
			return;
		}
		// add the new childList:
		for (net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto cashDrawerSumInOutDto : sums) {
			this.addToSums(cashDrawerSumInOutDto);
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
