/*
 * Holds a named weight supplement with an ordering number, a target string, an inAdvance flag and
 * a link to a position supplement type. Each setter fires a property change event. The type link
 * loads lazily from the detached entity on first read. It is two-way: setPsType moves this object
 * from the old type's weights list to the new one's. After dispose, setters and getPsType throw,
 * while the other getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class WeightSupplementDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(WeightSupplementDto.class);

	/**
	 * Rank 0 makes name the first domain key field.
	 */
	@DomainKey(rank = 0)
	private String name;

	@DomainReference
	@FilterDepth(depth = 0)
	private PositionSupplementTypeDto psType;

	/**
	 * Records that psType was looked up or assigned, so a null result is not looked up again.
	 */
	@Hidden
	private boolean $$psTypeResolved;

	private int ordering;

	private String target;

	private boolean inAdvance;

	/**
	 * Calls installLazyCollections, which here only runs the superclass setup, since this DTO has
	 * no collections.
	 */
	public WeightSupplementDto() {
		super();
		installLazyCollections();
	}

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
		// Repeated dispose calls return early, so super.dispose runs at most once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getName() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		if (log.isDebugEnabled() && this.name !=name ) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.name, name, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String old = this.name;
		this.name = name;
		firePropertyChange("name", old, name);
	}

	public PositionSupplementTypeDto getPsType() {
		checkDisposed();
		if (!$$psTypeResolved && psType == null) {
			// Resolves only with a detached entity and a context that is not mapping toward
			// entities. The flag is set before resolving, so a null answer is not retried.
			if (!$$psTypeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$psTypeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),
						PositionSupplementTypeDto.class, "psType");
				this.psType = (PositionSupplementTypeDto) resolver.resolve();
			}
			return psType;
		} else {
			// already resolved
			return psType;
		}
	}

	public void setPsType(PositionSupplementTypeDto psType) {
		checkDisposed();
		// Clearing before the old type was loaded would leave this object in its weights list, so
		// the old type is fetched first.
		if(psType == null && !$$psTypeResolved) {
			// resolve the old value to remove from opposite
			getPsType();
		}
		// remove from the current psType
		if(this.psType != null) {
			// Removes this object from the old type's weights without calling back into setPsType.
			this.psType.internalRemoveFromWeights(this);
		}
		// install the new value
		internalSetPsType(psType);
		// install as opposite at new psType, if any
		if(this.psType != null) {
			// Joins the new type's weights after the field update, so the link is consistent on
			// both sides.
			this.psType.internalAddToWeights(this);
		}
	}

	/**
	 * One-sided setter for the opposite side: it sets the field and fires the event but leaves the
	 * type's list alone. It marks the link resolved so a later read keeps this value.
	 */
	public void internalSetPsType(PositionSupplementTypeDto psType) {
		$$psTypeResolved = true;
		if (log.isDebugEnabled() && this.psType !=psType ) {
			log.debug("firePropertyChange(\"psType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.psType, psType, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		PositionSupplementTypeDto old = this.psType;
		this.psType = psType;
		firePropertyChange("psType", old, psType);
	}

	public boolean is$$psTypeResolved() {
		return $$psTypeResolved;
	}

	public int getOrdering() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		if (log.isDebugEnabled() && this.ordering !=ordering ) {
			log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ordering, ordering, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer old = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", old, ordering);
	}

	public String getTarget() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return target;
	}

	public void setTarget(String target) {
		checkDisposed();
		if (log.isDebugEnabled() && this.target !=target ) {
			log.debug("firePropertyChange(\"target\", {}, {}, {} ) to {} listeners", this.hashCode(), this.target, target, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String old = this.target;
		this.target = target;
		firePropertyChange("target", old, target);
	}

	/**
	 * Uses a get prefix for a boolean. It returns the value after disposal and only logs.
	 */
	public boolean getInAdvance() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return inAdvance;
	}

	public void setInAdvance(boolean inAdvance) {
		checkDisposed();
		if (log.isDebugEnabled() && this.inAdvance !=inAdvance ) {
			log.debug("firePropertyChange(\"inAdvance\", {}, {}, {} ) to {} listeners", this.hashCode(), this.inAdvance, inAdvance, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed for the event. Setting the same value again, for example true over true, fires
		// nothing.
		Boolean old = this.inAdvance;
		this.inAdvance = inAdvance;
		firePropertyChange("inAdvance", old, inAdvance);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);
	}
}
