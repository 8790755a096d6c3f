/*
 * Holds one weighing record for a point-of-sale position: scalar fields such as counter, quantity,
 * tare and gross, references to a cash position, a weight input, a cashier and two processors, and
 * a list of tare contributions. Each setter fires a property change event with the old and new
 * value. Each reference loads lazily on first read from the detached entity, and a $$...Resolved
 * flag records that the lookup happened. Position and input are two-way links: their setters also
 * move this object between the parents' weighings lists. Tares are changed from the child side
 * through TareContributionDto.setWeighing.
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
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class WeighingPositionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(WeighingPositionDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private CashPositionDto position;

	/**
	 * Becomes true once position has been looked up or assigned, so that a null result is not
	 * looked up again on the next read.
	 */
	@Hidden
	private boolean $$positionResolved;

	private int counter;

	@Valid
	private Date bbd;

	private String batch;

	private String animalId;

	@DomainReference
	@FilterDepth(depth = 0)
	private ProcessorDto starting;

	@Hidden
	private boolean $$startingResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private ProcessorDto proceeding;

	@Hidden
	private boolean $$proceedingResolved;

	private int quantity;

	/**
	 * The decimalformat pattern keeps three decimals and groups thousands, so 1234.5 is shown as
	 * 1,234.500 under an English locale.
	 */
	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.000") })
	private Double tare;

	@Properties(properties = {
			@Property(key = "decimalformat", value = "###,##0.000") })
	private Double gross;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashWeightInputDto input;

	@Hidden
	private boolean $$inputResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashierDto cashier;

	@Hidden
	private boolean $$cashierResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<TareContributionDto> tares;

	public WeighingPositionDto() {
		super();
		// Must run in the constructor so tares is an opposite list from the start instead of the
		// plain ArrayList fallback in internalGetTares.
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The list filters tare contributions by "weighing.id". It gets the id through a lambda
		// cast to Serializable, so the list can be serialized with this DTO and reads the id when
		// it is used, not at construction.
		tares = new OppositeContainmentDtoList<TareContributionDto>(getMappingContext(), TareContributionDto.class, this, "weighing.id", (Supplier<Object> & Serializable) () -> getId(),  this);

	}

	/**
	 * Guards setters and reference getters, which throw after dispose; plain scalar getters only
	 * log a debug message instead.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose call returns early, so super.dispose runs at most once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CashPositionDto getPosition() {
		checkDisposed();
		if (!$$positionResolved && position == null) {
			// Lookup needs a detached entity and a context that is not mapping toward entities.
			// The flag is set before resolving, so a null answer stays final. If these conditions
			// fail, the flag stays false and a later call tries again.
			if (!$$positionResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$positionResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),
						CashPositionDto.class, "position");
				this.position = (CashPositionDto) resolver.resolve();
			}
			return position;
		} else {
			// already resolved
			return position;
		}
	}

	public void setPosition(CashPositionDto position) {
		checkDisposed();
		// Clearing the link before the old parent was ever loaded would skip removal from its
		// weighings list, so the old value is fetched first.
		if(position == null && !$$positionResolved) {
			// resolve the old value to remove from opposite
			getPosition();
		}
		// remove from the current position
		if(this.position != null) {
			// Takes this object out of the old parent's weighings without calling back into
			// setPosition.
			this.position.internalRemoveFromWeighings(this);
		}
		// install the new value
		internalSetPosition(position);
		// install as opposite at new position, if any
		if(this.position != null) {
			// Runs after the field update, so the new parent sees the current position when this
			// object joins its weighings.
			this.position.internalAddToWeighings(this);
		}
	}

	/**
	 * One-sided setter used by the opposite side: it updates the field and fires the event but
	 * leaves the parent's weighings list alone. Marking the link resolved keeps a later
	 * getPosition from replacing the value with the stored one.
	 */
	public void internalSetPosition(CashPositionDto position) {
		$$positionResolved = true;
		if (log.isDebugEnabled() && this.position !=position ) {
			log.debug("firePropertyChange(\"position\", {}, {}, {} ) to {} listeners", this.hashCode(), this.position, position, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashPositionDto old = this.position;
		this.position = position;
		firePropertyChange("position", old, position);
	}

	public boolean is$$positionResolved() {
		return $$positionResolved;
	}

	/**
	 * Unlike reference getters, scalar getters still return the value after disposal and only log.
	 */
	public int getCounter() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return counter;
	}

	public void setCounter(int counter) {
		checkDisposed();
		if (log.isDebugEnabled() && this.counter !=counter ) {
			log.debug("firePropertyChange(\"counter\", {}, {}, {} ) to {} listeners", this.hashCode(), this.counter, counter, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed so firePropertyChange gets objects. Equal old and new values, such as 3 and 3,
		// produce no event.
		Integer old = this.counter;
		this.counter = counter;
		firePropertyChange("counter", old, counter);
	}

	public Date getBbd() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return bbd;
	}

	public void setBbd(Date bbd) {
		checkDisposed();
		if (log.isDebugEnabled() && this.bbd !=bbd ) {
			log.debug("firePropertyChange(\"bbd\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bbd, bbd, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date old = this.bbd;
		this.bbd = bbd;
		firePropertyChange("bbd", old, bbd);
	}

	public String getBatch() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return batch;
	}

	public void setBatch(String batch) {
		checkDisposed();
		if (log.isDebugEnabled() && this.batch !=batch ) {
			log.debug("firePropertyChange(\"batch\", {}, {}, {} ) to {} listeners", this.hashCode(), this.batch, batch, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String old = this.batch;
		this.batch = batch;
		firePropertyChange("batch", old, batch);
	}

	public String getAnimalId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return animalId;
	}

	public void setAnimalId(String animalId) {
		checkDisposed();
		if (log.isDebugEnabled() && this.animalId !=animalId ) {
			log.debug("firePropertyChange(\"animalId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.animalId, animalId, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String old = this.animalId;
		this.animalId = animalId;
		firePropertyChange("animalId", old, animalId);
	}

	public ProcessorDto getStarting() {
		checkDisposed();
		if (!$$startingResolved && starting == null) {
			if (!$$startingResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$startingResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),
						ProcessorDto.class, "starting");
				this.starting = (ProcessorDto) resolver.resolve();
			}
			return starting;
		} else {
			// already resolved
			return starting;
		}
	}

	/**
	 * One-way link: no list on the processor is updated, unlike setPosition.
	 */
	public void setStarting(ProcessorDto starting) {
		checkDisposed();
		// Set first so a later getStarting keeps the assigned value, even null, and never loads
		// the stored one.
		$$startingResolved = true;
		if (log.isDebugEnabled() && this.starting !=starting ) {
			log.debug("firePropertyChange(\"starting\", {}, {}, {} ) to {} listeners", this.hashCode(), this.starting, starting, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ProcessorDto old = this.starting;
		this.starting = starting;
		firePropertyChange("starting", old, starting);
	}

	public boolean is$$startingResolved() {
		return $$startingResolved;
	}

	public ProcessorDto getProceeding() {
		checkDisposed();
		if (!$$proceedingResolved && proceeding == null) {
			if (!$$proceedingResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$proceedingResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),
						ProcessorDto.class, "proceeding");
				this.proceeding = (ProcessorDto) resolver.resolve();
			}
			return proceeding;
		} else {
			// already resolved
			return proceeding;
		}
	}

	/**
	 * Same one-way pattern as setStarting, for the proceeding processor.
	 */
	public void setProceeding(ProcessorDto proceeding) {
		checkDisposed();
		$$proceedingResolved = true;
		if (log.isDebugEnabled() && this.proceeding !=proceeding ) {
			log.debug("firePropertyChange(\"proceeding\", {}, {}, {} ) to {} listeners", this.hashCode(), this.proceeding, proceeding, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ProcessorDto old = this.proceeding;
		this.proceeding = proceeding;
		firePropertyChange("proceeding", old, proceeding);
	}

	public boolean is$$proceedingResolved() {
		return $$proceedingResolved;
	}

	public int getQuantity() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return quantity;
	}

	public void setQuantity(int quantity) {
		checkDisposed();
		if (log.isDebugEnabled() && this.quantity !=quantity ) {
			log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", this.hashCode(), this.quantity, quantity, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer old = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", old, quantity);
	}

	public Double getTare() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return tare;
	}

	public void setTare(Double tare) {
		checkDisposed();
		if (log.isDebugEnabled() && this.tare !=tare ) {
			log.debug("firePropertyChange(\"tare\", {}, {}, {} ) to {} listeners", this.hashCode(), this.tare, tare, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double old = this.tare;
		this.tare = tare;
		firePropertyChange("tare", old, tare);
	}

	public Double getGross() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return gross;
	}

	public void setGross(Double gross) {
		checkDisposed();
		if (log.isDebugEnabled() && this.gross !=gross ) {
			log.debug("firePropertyChange(\"gross\", {}, {}, {} ) to {} listeners", this.hashCode(), this.gross, gross, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double old = this.gross;
		this.gross = gross;
		firePropertyChange("gross", old, gross);
	}

	public CashWeightInputDto getInput() {
		checkDisposed();
		if (!$$inputResolved && input == null) {
			if (!$$inputResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$inputResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),
						CashWeightInputDto.class, "input");
				this.input = (CashWeightInputDto) resolver.resolve();
			}
			return input;
		} else {
			// already resolved
			return input;
		}
	}

	/**
	 * Same order as setPosition: load the old input if clearing, leave the old input's weighings,
	 * assign, then join the new input's weighings.
	 */
	public void setInput(CashWeightInputDto input) {
		checkDisposed();
		if(input == null && !$$inputResolved) {
			// resolve the old value to remove from opposite
			getInput();
		}
		// remove from the current input
		if(this.input != null) {
			this.input.internalRemoveFromWeighings(this);
		}
		// install the new value
		internalSetInput(input);
		// install as opposite at new input, if any
		if(this.input != null) {
			this.input.internalAddToWeighings(this);
		}
	}

	public void internalSetInput(CashWeightInputDto input) {
		$$inputResolved = true;
		if (log.isDebugEnabled() && this.input !=input ) {
			log.debug("firePropertyChange(\"input\", {}, {}, {} ) to {} listeners", this.hashCode(), this.input, input, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashWeightInputDto old = this.input;
		this.input = input;
		firePropertyChange("input", old, input);
	}

	public boolean is$$inputResolved() {
		return $$inputResolved;
	}

	public CashierDto getCashier() {
		checkDisposed();
		if (!$$cashierResolved && cashier == null) {
			if (!$$cashierResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$cashierResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),
						CashierDto.class, "cashier");
				this.cashier = (CashierDto) resolver.resolve();
			}
			return cashier;
		} else {
			// already resolved
			return cashier;
		}
	}

	/**
	 * One-way assignment; the flag stops a later lazy lookup from overwriting it.
	 */
	public void setCashier(CashierDto cashier) {
		checkDisposed();
		$$cashierResolved = true;
		if (log.isDebugEnabled() && this.cashier !=cashier ) {
			log.debug("firePropertyChange(\"cashier\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cashier, cashier, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashierDto old = this.cashier;
		this.cashier = cashier;
		firePropertyChange("cashier", old, cashier);
	}

	public boolean is$$cashierResolved() {
		return $$cashierResolved;
	}

	/**
	 * Read-only view; changes must go through addToTares, removeFromTares or setTares so both
	 * sides stay in step.
	 */
	public List<TareContributionDto> getTares() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTares());
	}

	/**
	 * Falls back to an empty ArrayList only if tares is null. Normally the constructor has already
	 * installed the opposite list.
	 */
	public List<TareContributionDto> internalGetTares() {
		if (tares == null) {
			tares = new ArrayList<TareContributionDto>();
		}
		return tares;
	}

	/**
	 * Does not touch the list itself; the contribution's setWeighing owns the link.
	 */
	public void addToTares(TareContributionDto tareContributionDto) {
		checkDisposed();
		tareContributionDto.setWeighing(this);
	}

	public void removeFromTares(TareContributionDto tareContributionDto) {
		checkDisposed();
		tareContributionDto.setWeighing(null);
	}

	/**
	 * While MappingContext is in mapping mode, nothing is added and no event fires.
	 */
	public void internalAddToTares(TareContributionDto tareContributionDto) {
		if(!MappingContext.isMappingMode()) {
			List<TareContributionDto> old = null;
			// Snapshot taken before the change so the event carries a distinct old list. Because
			// the contents differ, the event is not suppressed as equal.
			if(internalGetTares() instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<TareContributionDto>)internalGetTares()).copy();
			} else {
				old = new ArrayList<TareContributionDto>(internalGetTares());
			}
			internalGetTares().add(tareContributionDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"tares\", {}, {}, {} ) to {} listeners", this.hashCode(), old, internalGetTares(), this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("tares", old, internalGetTares());
		}
	}

	/**
	 * Unlike adding, removal happens in both modes; only the event is skipped during mapping.
	 */
	public void internalRemoveFromTares(TareContributionDto tareContributionDto) {
		if(!MappingContext.isMappingMode()) {
			List<TareContributionDto> old = null;
			if(internalGetTares() instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<TareContributionDto>)internalGetTares()).copy();
			} else {
				old = new ArrayList<TareContributionDto>(internalGetTares());
			}
			internalGetTares().remove(tareContributionDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"tares\", {}, {}, {} ) to {} listeners", this.hashCode(), old, internalGetTares(), this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("tares", old, internalGetTares());
		} else {
			internalGetTares().remove(tareContributionDto);
		}
	}

	/**
	 * Replaces every contribution: each current one is unlinked through removeFromTares, then each
	 * given one is linked. Null just clears.
	 */
	public void setTares(List<TareContributionDto> tares) {
		checkDisposed();
		// Iterates over an array copy, because removal may shrink the live list during the loop.
		for (TareContributionDto dto : internalGetTares().toArray(new TareContributionDto[this.tares.size()])) {
			removeFromTares(dto);
		}
		if(tares == null) {
			return;
		}
		for (TareContributionDto dto : tares) {
			addToTares(dto);
		}
	}

	/**
	 * Passes each event to the superclass; the result of getSource is not used.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);
	}
}
