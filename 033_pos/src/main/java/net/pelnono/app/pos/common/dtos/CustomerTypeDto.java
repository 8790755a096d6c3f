package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CustomerTypeDto extends BaseUUIDDto implements  IDto, Serializable, PropertyChangeListener {
	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger(CustomerTypeDto.class);
	
	
	@DomainKey(rank = 0)
	private String description;
	
	private boolean cardRestrictsShopSelection;
	
	private boolean printAsBon;
	
	private boolean staff;

	private boolean bonAddressNameOnly;

	private boolean printDepOnPayMethod;

	
	
	/** 
	 * Public default constructor initializing the lazy fields 
	 */
	public CustomerTypeDto() {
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
	 * Returns the description, or <code>null</code>, if unset.
	 * @return the description
	 */
	public String getDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.description;
	}
	
	/**
	 * Sets the given String <code>description</code>.
	 * 
	 * @param description
	 * @generated
	 */
	public void setDescription(final String description) {
		checkDisposed();
		if (log.isDebugEnabled() ) {
			if (this.description != description)
				log.debug("firePropertyChange(\"description\", {}, {}, {} ) to {} listeners", this.hashCode(), this.description, description, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final String oldDescription = this.description;
		this.description = description;
		firePropertyChange("description", oldDescription, description);
	}
	
	
	
	
		
	/**
	 * Returns the cardRestrictsShopSelection.
	 * @return the cardRestrictsShopSelection
	 */
	public boolean getCardRestrictsShopSelection() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cardRestrictsShopSelection;
	}
	
	/**
	 * Sets the given boolean <code>cardRestrictsShopSelection</code>.
	 * 
	 * @param cardRestrictsShopSelection
	 * @generated
	 */
	public void setCardRestrictsShopSelection(final boolean cardRestrictsShopSelection) {
		checkDisposed();
		if (log.isDebugEnabled() ) {
			if (this.cardRestrictsShopSelection != cardRestrictsShopSelection)
				log.debug("firePropertyChange(\"cardRestrictsShopSelection\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cardRestrictsShopSelection, cardRestrictsShopSelection, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Boolean oldCardRestrictsShopSelection = this.cardRestrictsShopSelection;
		this.cardRestrictsShopSelection = cardRestrictsShopSelection;
		firePropertyChange("cardRestrictsShopSelection", oldCardRestrictsShopSelection, cardRestrictsShopSelection);
	}
	
	
	
	
		
	/**
	 * Returns the printAsBon.
	 * @return the printAsBon
	 */
	public boolean getPrintAsBon() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.printAsBon;
	}
	
	/**
	 * Sets the given boolean <code>printAsBon</code>.
	 * 
	 * @param printAsBon
	 * @generated
	 */
	public void setPrintAsBon(final boolean printAsBon) {
		checkDisposed();
		if (log.isDebugEnabled() ) {
			if (this.printAsBon != printAsBon)
				log.debug("firePropertyChange(\"printAsBon\", {}, {}, {} ) to {} listeners", this.hashCode(), this.printAsBon, printAsBon, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Boolean oldPrintAsBon = this.printAsBon;
		this.printAsBon = printAsBon;
		firePropertyChange("printAsBon", oldPrintAsBon, printAsBon);
	}
	
	
	
	
		
	/**
	 * Returns the staff.
	 * @return the staff
	 */
	public boolean getStaff() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.staff;
	}
	
	/**
	 * Sets the given boolean <code>staff</code>.
	 * 
	 * @param staff
	 * @generated
	 */
	public void setStaff(final boolean staff) {
		checkDisposed();
		if (log.isDebugEnabled() ) {
			if (this.staff != staff)
				log.debug("firePropertyChange(\"staff\", {}, {}, {} ) to {} listeners", this.hashCode(), this.staff, staff, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Boolean oldStaff = this.staff;
		this.staff = staff;
		firePropertyChange("staff", oldStaff, staff);
	}
	
	
	
	/* Passes a PropertyChangeEvent on to the super class */
	public boolean getBonAddressNameOnly() {
		return bonAddressNameOnly;
	}

	public void setBonAddressNameOnly(boolean bonAddressNameOnly) {
		checkDisposed();
		Boolean oldBonAddressNameOnly = this.bonAddressNameOnly;
		this.bonAddressNameOnly = bonAddressNameOnly;
		firePropertyChange("bonAddressNameOnly", oldBonAddressNameOnly, bonAddressNameOnly);
	}

	public boolean getPrintDepOnPayMethod() {
		return printDepOnPayMethod;
	}

	public void setPrintDepOnPayMethod(boolean printDepOnPayMethod) {
		checkDisposed();
		Boolean oldPrintDepOnPayMethod = this.printDepOnPayMethod;
		this.printDepOnPayMethod = printDepOnPayMethod;
		firePropertyChange("printDepOnPayMethod", oldPrintDepOnPayMethod, printDepOnPayMethod);
	}

	public void propertyChange(final PropertyChangeEvent event) {
		final Object source = event.getSource();
		
		
		super.propertyChange(event);
	}
	
	
}
