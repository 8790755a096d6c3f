/*
 * Carries one GTIN string, the date it occurred and an exported flag, as a bean built on the UUID
 * base DTO. Each setter first calls checkDisposed, then keeps the old value, assigns the field and
 * fires a property-change event with the old and new values through the inherited support. Getters
 * do not throw after disposal; they only write a debug line and return the field.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto


public class UnknownGtinDto extends  BaseUUIDDto
	implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(UnknownGtinDto.class);

// -------- members --------
	

	private String gtin;

	@Valid
	private Date occurred;

	private boolean exported;

	// -------- constructors --------
	@SuppressWarnings("unchecked")
	public UnknownGtinDto() {
		installLazyCollections();
		

	}

	/**
	 * Adds no lazy collections of its own, so the base class still installs its collections when
	 * the constructor calls this method.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
		
	}

	/**
	 * Throws a RuntimeException naming this object once it is disposed; all three setters call it
	 * before changing anything.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose() {
		// A second call returns here instead of running the base disposal again.
		if(this.isDisposed()) {
			return;
		}

		super.dispose();
	}

// -------- getter/setter --------
	public String getGtin() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return gtin;
	}


	public void setGtin(String gtin) {
		checkDisposed();
		// The debug line is written only when debug is enabled and the new string is a different
		// object from the current one.
		if (log.isDebugEnabled() && this.gtin != gtin) {
			log.debug("firePropertyChange(\"gtin\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.gtin, gtin, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldgtin = this.gtin;
		this.gtin = gtin;
		firePropertyChange("gtin", oldgtin, gtin);
	}

	
	public Date getOccurred() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return occurred;
	}


	public void setOccurred(Date occurred) {
		checkDisposed();
		if (log.isDebugEnabled() && this.occurred != occurred) {
			log.debug("firePropertyChange(\"occurred\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.occurred, occurred, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldoccurred = this.occurred;
		this.occurred = occurred;
		firePropertyChange("occurred", oldoccurred, occurred);
	}

	
	public boolean getExported() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return exported;
	}


	public void setExported(boolean exported) {
		checkDisposed();
		if (log.isDebugEnabled() && this.exported != exported) {
			log.debug("firePropertyChange(\"exported\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.exported, exported, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed before the field is overwritten, so the event gets false and true
		// as objects when the flag turns on.
		Boolean oldexported = this.exported;
		this.exported = exported;
		firePropertyChange("exported", oldexported, exported);
	}

	
		
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Passes each change event it receives as a listener straight to the base class.
		Object _source = event.getSource();
	super.propertyChange(event);
	}

}
