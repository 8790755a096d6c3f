/*
 * Holds a price type as a bean-style DTO with four plain properties (name, symbol, origin,
 * forZero) and a lazily loaded many-to-one link to a SelectionTypeDto. Every setter first refuses
 * to run on a disposed object. It then stores the value and fires a property change carrying the
 * old and new values through the inherited support. Plain getters still answer after disposal and
 * only log it, while the reference getter throws. The reference is fetched on first read from the
 * detached entity, and a hidden flag records that loading or an explicit set has happened so
 * neither is repeated.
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
public class PriceTypeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(PriceTypeDto.class);

	@DomainKey(rank = 0)
	private String name;
	private String symbol;

	private String origin;

	private boolean forZero;

	@DomainReference
	@FilterDepth(depth = 0)
	private SelectionTypeDto reasons;
	/**
	 * True once reasons has been loaded or assigned, which stops getReasons from looking it up
	 * again; readable through is$$reasonsResolved.
	 */
	@Hidden
	private boolean $$reasonsResolved;


	public PriceTypeDto() {
		super();
		// Called from the constructor so the base class can set up its lazy collections; this type
		// adds none of its own.
		installLazyCollections();
	}

	@SuppressWarnings("unchecked")
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Guard used by every setter and by the reference getter: any write to a disposed DTO fails
	 * with a RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Later calls return early, so the base dispose runs only once per object.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}


	// PROPERTY name


	public String getName() {
		// Reading after disposal is allowed and only noted at debug level.
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		// The debug message is built only when debug logging is on; the event below is fired
		// either way.
		if(log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, this.name
				, name
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured before assignment so listeners receive both old and new.
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);


	}


	// PROPERTY symbol


	public String getSymbol() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return symbol;
	}

	public void setSymbol(String symbol) {
		checkDisposed();
		if(log.isDebugEnabled() && this.symbol != symbol) {
			log.debug("firePropertyChange(\"symbol\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, this.symbol
				, symbol
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSymbol = this.symbol;
		this.symbol = symbol;
		firePropertyChange("symbol", oldSymbol, symbol);


	}


	// PROPERTY origin


	public String getOrigin() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return origin;
	}

	public void setOrigin(String origin) {
		checkDisposed();
		if(log.isDebugEnabled() && this.origin != origin) {
			log.debug("firePropertyChange(\"origin\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, this.origin
				, origin
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldOrigin = this.origin;
		this.origin = origin;
		firePropertyChange("origin", oldOrigin, origin);


	}


	// PROPERTY forZero


	public boolean getForZero() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return forZero;
	}

	public void setForZero(boolean forZero) {
		checkDisposed();
		if(log.isDebugEnabled() && this.forZero != forZero) {
			log.debug("firePropertyChange(\"forZero\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, this.forZero
				, forZero
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The primitive old and new values are boxed to Boolean to be passed as event values.
		Boolean oldForZero = this.forZero;
		this.forZero = forZero;
		firePropertyChange("forZero", oldForZero, forZero);


	}

	public SelectionTypeDto getReasons() {
		checkDisposed();
		// Loading is attempted only while the flag is clear and nothing is held yet.
		if(!$$reasonsResolved && reasons==null) {
			// Without a detached entity, or while mapping DTO to entity, the current null is
			// returned and the flag stays clear, so a later call may try again.
			if($$reasonsResolved || entityDetached == null || getMappingContext().isToEntityMapping()) {
				return reasons;
			}
			// The flag is set before resolving, so even a null result is final and no second
			// lookup runs.
			$$reasonsResolved = true;
			// The resolver is asked for the reasons property of the detached entity as a
			// SelectionTypeDto, using the current mapping context.
			LazyManyToOneResolver resolver = 
				new LazyManyToOneResolver(
					getMappingContext(),
					entityDetached,
					this.getClass(),
					SelectionTypeDto.class,
					"reasons"
				);
			reasons = (SelectionTypeDto) resolver.resolve();

		}
		return reasons;
	}

	public void setReasons(SelectionTypeDto reasons) {
		checkDisposed();
		// Marking resolved keeps a later getReasons from replacing an explicitly set value,
		// including null, with the stored one.
		this.$$reasonsResolved = true;
		if(log.isDebugEnabled() && this.reasons != reasons) {
			log.debug("firePropertyChange(\"reasons\", {}, {}, {} ) to {} listeners"
				, hashCode()
				, this.reasons
				, reasons
				, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		SelectionTypeDto oldReasons = this.reasons;
		this.reasons = reasons;
		firePropertyChange("reasons", oldReasons, reasons);


	}

	public boolean is$$reasonsResolved() {
		return $$reasonsResolved;
	}

	/**
	 * Forwards every received event to the base implementation.
	 */
	public void propertyChange(final PropertyChangeEvent event) {
		Object source = event.getSource();

		super.propertyChange(event);
	}

}
