/*
 * Bean-style DTO for a cash pay-method pad entry: it holds a cash payment method, an index, an
 * excluded-pay-methods condition and a button string. Every setter announces its change through
 * PropertyChangeSupport. The two references are resolved lazily on first read from the detached
 * entity passed to initialize, using a LazyManyToOneResolver in the mapping context. Each
 * $$...Resolved flag limits this to one attempt, and the setters set the flag so that an explicit
 * value is never replaced by a later resolve. After dispose, the setters and the reference getters
 * throw, while getIdx and getButton only log.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.ExcludedPayMethodsDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class CashPayMethodPadDto implements IDto, Serializable, PropertyChangeListener  {

	private static Logger log = LoggerFactory.getLogger(CashPayMethodPadDto.class);
	/**
	 * Events carry this DTO as their source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so a deserialized copy starts out not dirty.
	 */
	@Dirty
	private transient boolean dirty;
	
	/**
	 * Captured at construction from the current context; getMappingContext falls back to other
	 * sources when this is null.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	
	/**
	 * The entity that lazy resolution reads from. While it is null the reference getters simply
	 * return their fields.
	 */
	@Hidden
	protected Object entityDetached;

	@DomainReference
	private CashPaymentMethodDto method;

	@Hidden
	private boolean $$methodResolved;

	private int idx;

	@DomainReference
	private ExcludedPayMethodsDto condition;

	@Hidden
	private boolean $$conditionResolved;

	private String button;

	/**
	 * Throws when constructed during DTO-to-entity mapping, since installLazyCollections rejects
	 * that context.
	 */
	public CashPayMethodPadDto() {

		installLazyCollections();
	}
	

	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext!=null && $$mappingContext.isToEntityMapping()) {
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

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Does nothing when the value is unchanged. Otherwise it stores the new flag and fires "dirty"
	 * with the boxed old and new values.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if(this.dirty == dirty) {
			return;
		}
		Boolean oldDirty = this.dirty;
		if(log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}		
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Only stores the entity; nothing is resolved until getMethod or getCondition runs.
	 */
	public void initialize(final Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Prefers this DTO's own context, then the current one. Only when neither exists does it
	 * create a context and cache it, so later calls reuse that same object.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if(this.$$mappingContext != null) {
			temp = this.$$mappingContext;
		} else if(MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			this.$$mappingContext = new MappingContext();
			temp = this.$$mappingContext;
		}		
		return temp;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: a second call returns early and fires no second "disposed" event.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}


	
	public CashPaymentMethodDto getMethod() {
		checkDisposed();
		// Resolution runs only while the flag is false and the field is null. The flag is set
		// before the resolver runs, so a resolve that returns null is not retried: later calls
		// just return null. If entityDetached is still null, the flag stays false, so a later
		// initialize can still enable resolution.
		if(!this.$$methodResolved && this.method == null) {
			if (!this.$$methodResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				this.$$methodResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),this.entityDetached,this.getClass(),net.pelnono.app.pos.common.dtos.CashPaymentMethodDto.class,"method");
				this.method = (net.pelnono.app.pos.common.dtos.CashPaymentMethodDto) resolver.resolve();
			}
			return this.method;
		}
		return method;
	}
	
	/**
	 * Internally no resolve is triggered
	 */
	public void setMethod(CashPaymentMethodDto method) {
		// Marks the reference as resolved first, so a later getMethod never overwrites this value
		// with one resolved from the entity, even when null is set here.
		checkDisposed();
		this.$$methodResolved = true;
		if(log.isDebugEnabled() && this.method != method) {
			log.debug("firePropertyChange(\"method\", {}, {}, {} ) to {} listeners", hashCode(), this.method, method, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashPaymentMethodDto oldMethod = this.method;
		this.method = method;
		firePropertyChange("method", oldMethod, method);
	}


	public boolean is$$methodResolved() {
		return $$methodResolved;
	}

	/**
	 * Unlike getMethod, a disposed object here only logs a debug line and still returns the index.
	 */
	public int getIdx() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return idx;
	}

	
	/**
	 * Internally no resolve is triggered
	 */
	public void setIdx(int idx) {
		checkDisposed();
		if(log.isDebugEnabled() && this.idx != idx) {
			log.debug("firePropertyChange(\"idx\", {}, {}, {} ) to {} listeners", hashCode(), this.idx, idx, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed for the event; PropertyChangeSupport suppresses the event when
		// the old and new Integer are equal.
		Integer oldIdx = this.idx;
		this.idx = idx;
		firePropertyChange("idx", oldIdx, idx);
	}

	/**
	 * Same one-shot lazy resolution as getMethod, targeting the "condition" attribute as an
	 * ExcludedPayMethodsDto.
	 */
	public ExcludedPayMethodsDto getCondition() {
		checkDisposed();
		if(!this.$$conditionResolved && this.condition == null) {
			if (!this.$$conditionResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
				this.$$conditionResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),this.entityDetached,this.getClass(),net.pelnono.app.pos.common.dtos.ExcludedPayMethodsDto.class,"condition");
				this.condition = (net.pelnono.app.pos.common.dtos.ExcludedPayMethodsDto) resolver.resolve();
			}
			return this.condition;
		}
		return condition;
	}
	
	/**
	 * Internally no resolve is triggered
	 */
	public void setCondition(ExcludedPayMethodsDto condition) {
		// Setting the flag here stops any later lazy resolve from replacing the condition, null
		// included.
		checkDisposed();
		this.$$conditionResolved = true;
		if(log.isDebugEnabled() && this.condition != condition) {
			log.debug("firePropertyChange(\"condition\", {}, {}, {} ) to {} listeners", hashCode(), this.condition, condition, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ExcludedPayMethodsDto oldCondition = this.condition;
		this.condition = condition;
		firePropertyChange("condition", oldCondition, condition);
	}


	public boolean is$$conditionResolved() {
		return $$conditionResolved;
	}

	/**
	 * Logs instead of throwing when disposed, like getIdx.
	 */
	public String getButton() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return button;
	}

	
	/**
	 * Internally no resolve is triggered
	 */
	public void setButton(String button) {
		checkDisposed();
		if(log.isDebugEnabled() && this.button != button) {
			log.debug("firePropertyChange(\"button\", {}, {}, {} ) to {} listeners", hashCode(), this.button, button, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldButton = this.button;
		this.button = button;
		firePropertyChange("button", oldButton, button);
	}


	public void propertyChange(PropertyChangeEvent event) {
	 	event.getSource();
	}


}
