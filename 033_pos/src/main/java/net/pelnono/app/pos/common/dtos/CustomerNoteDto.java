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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CustomerNoteDto extends BaseUUIDDto implements  IDto, Serializable, PropertyChangeListener {
	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger(CustomerNoteDto.class);
	
	
	 
	@DomainReference		
	@FilterDepth(depth = 0)	
	private McustomerDto customer;
	
	/**
	 * Flag indicating that customer has been resolved, so that further get calls on customer return the
	 * same instance without resolving it again. See also {@link #setCustomer(McustomerDto)}
	 * and {@link #getCustomer()}.
	 */
	@Hidden
	private boolean $$customerResolved;
	
	@Properties(
		properties = @Property(
			key = "TextArea",
			value = "5"))
	private String note;
	
	private int displayOrder;

	private boolean popup;

	
	
	/** 
	 * Public default constructor initializing the lazy fields 
	 */
	public CustomerNoteDto() {
		installLazyCollections();

	}
	
	/* create instances of lazy collections */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		
		
	}
	
	/* Checks, if this DTO is already disposed, and aborts further processing */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this DTO, unless it is already disposed.
	 */
	@Dispose
	@Override
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
		
	/**
	 * Returns the customer, or <code>null</code>, if unset.
	 * @return the customer
	 */
	public McustomerDto getCustomer() {
		checkDisposed();
		if (!$$customerResolved && customer == null) {
			LazyManyToOneResolver resolver;
			// If the resolver (detached entity) is set, this instance is considered to be a sealed fragment. Thus
			// we fetch the associated object using the resolver.
			// Unless we are mapping the associated Object to an opposite Entity.
			if (!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// resolve the value
				$$customerResolved = true;
				resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), McustomerDto.class, "customer");
				customer = (McustomerDto) resolver.resolve();
		    }
		}
		return this.customer;
	}
	
	/**
	 * Sets the given McustomerDto <code>customer</code>.
	* 
	 * @param customer
	 * @generated
	 */
	public void setCustomer(final McustomerDto customer) {
		checkDisposed();
		// verify, that the lazy getter is called unless this is the opposite side of  
		// of a dual reference.
		if (customer == null && !$$customerResolved) {
				getCustomer();
		}		
		if (this.customer != null) {
			this.customer.internalRemoveFromNotes(this);
		}		
		internalSetCustomer(customer);
		if (this.customer != null) {
			this.customer.internalAddToNotes(this);
		}
	}
	
	/**
	 * Sets the given McustomerDto <code>customer</code>
	 * without updating the opposite side.
	 *
	 * @param customer
	 * @generated
	 */
	public void internalSetCustomer(final McustomerDto customer) {
		// this will prevent lazy loading / resolving requests 
		this.$$customerResolved = true;
		if (log.isDebugEnabled()) {
			if (this.customer != customer)
				log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customer, customer, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final McustomerDto oldCustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldCustomer, customer);
	}
	
	/**
	 * Returns true, if the lazy feature customer has been resolved.
	 *
	 * @generated
	 */
	public boolean is$$customerResolved() {
		return this.$$customerResolved;
	}
	
	
	
	
		
	/**
	 * Returns the note, or <code>null</code>, if unset.
	 * @return the note
	 */
	public String getNote() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.note;
	}
	
	/**
	 * Sets the given String <code>note</code>.
	 * 
	 * @param note
	 * @generated
	 */
	public void setNote(final String note) {
		checkDisposed();
		if (log.isDebugEnabled() ) {
			if (this.note != note)
				log.debug("firePropertyChange(\"note\", {}, {}, {} ) to {} listeners", this.hashCode(), this.note, note, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final String oldNote = this.note;
		this.note = note;
		firePropertyChange("note", oldNote, note);
	}
	
	
	
	
		
	/**
	 * Returns the displayOrder.
	 * @return the displayOrder
	 */
	public int getDisplayOrder() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.displayOrder;
	}
	
	/**
	 * Sets the given int <code>displayOrder</code>.
	 * 
	 * @param displayOrder
	 * @generated
	 */
	public void setDisplayOrder(final int displayOrder) {
		checkDisposed();
		if (log.isDebugEnabled() ) {
			if (this.displayOrder != displayOrder)
				log.debug("firePropertyChange(\"displayOrder\", {}, {}, {} ) to {} listeners", this.hashCode(), this.displayOrder, displayOrder, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Integer oldDisplayOrder = this.displayOrder;
		this.displayOrder = displayOrder;
		firePropertyChange("displayOrder", oldDisplayOrder, displayOrder);
	}
	
	
	
	/* Passes a PropertyChangeEvent on to the super class */
	public boolean getPopup() {
		return popup;
	}

	public void setPopup(boolean popup) {
		checkDisposed();
		Boolean oldPopup = this.popup;
		this.popup = popup;
		firePropertyChange("popup", oldPopup, popup);
	}

	public void propertyChange(final PropertyChangeEvent event) {
		final Object source = event.getSource();
		
		
		super.propertyChange(event);
	}
	
	
}
