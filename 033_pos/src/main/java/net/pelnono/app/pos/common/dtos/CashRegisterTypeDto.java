/*
 * Holds the cash register type settings that map to the CashRegisterType entity: a name used as
 * the domain key, a set of boolean and int options, and one reference to a CashSlipParameterDto.
 * Every setter first calls checkDisposed, which throws on a disposed instance, then keeps the old
 * value, stores the new one and passes both to the inherited firePropertyChange. Plain getters
 * only log at debug level when disposed and still return the field, while getPrinting throws like
 * a setter. The printing reference is loaded lazily from the detached entity at most once, with
 * the $$printingResolved flag shared between getPrinting and setPrinting deciding whether a load
 * is still needed.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import net.pelnono.app.pos.common.entities.CashRegisterType;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends BaseUUIDDto, which supplies the disposal state, the mapping context, the detached
 * entity, propertyChangeSupport and firePropertyChange used throughout this class; it also listens
 * for property changes itself.
 */
@SuppressWarnings("all")
@IsDto
public class CashRegisterTypeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	
	/**
	 * One static logger is shared by all instances; getters use its debug level for disposed reads
	 * and setters use its trace level for change logging.
	 */
	private static Logger log = LoggerFactory.getLogger(CashRegisterTypeDto.class);
	
	/**
	 * Builds a new list on each call holding only this class's own fully qualified name, so a
	 * caller may change the returned list without affecting later calls.
	 */
	public ArrayList<java.lang.String> getSubtypes() {
		ArrayList<java.lang.String> result = new ArrayList<java.lang.String>();
		result.add("net.pelnono.app.pos.common.dtos.CashRegisterTypeDto");
		return result;
	}
	

	/**
	 * The constructor installs lazy collections at once, so the base class's collections exist
	 * before any setter or listener touches them.
	 */
	public CashRegisterTypeDto() {
		installLazyCollections();
	}

	/**
	 * This class declares no collection fields of its own, so it only delegates to the base class;
	 * a new to-many field would be set up here after the super call.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();

	}

	/**
	 * The guard used by every setter and by getPrinting: once isDisposed reports true, these calls
	 * fail with a RuntimeException whose message includes this instance's toString, instead of
	 * changing or loading state.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
		throw new java.lang.RuntimeException(
				new StringBuilder().append("Object already disposed: ").append( this ).toString());
		}
	}
	
	/**
	 * Calling dispose a second time returns early, so the base class disposal is not repeated on
	 * an instance already marked disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			// IS ALREADY DISPOSED
			return;
		}
		super.dispose();
	}

	/**
	 * Names the entity type this DTO maps to; the mapping code can use it to pair the DTO with
	 * CashRegisterType.
	 */
	@Override
	public java.lang.Class<?> getEntityClass() {
		return CashRegisterType.class;
	}
		

	/**
	 * The name is the only field marked as a domain key, with rank 0, and it is the single field
	 * in the CashRegisterType UI group.
	 */
	@UIGroup(name ="CashRegisterType")
	@DomainKey(rank = 0)
	private java.lang.String name;
	
	/**
	 * The UIGroup annotations only sort the fields into display groups; most options below belong
	 * to CashRegisterSetting.
	 */
	@UIGroup(name ="CashRegisterSetting")
	private java.lang.String slipReport;
	
	@UIGroup(name ="CashRegisterSetting")
	private boolean voucherToposPrinter;
	
	/**
	 * The single reference field: it is marked as a domain reference with a filter depth of 0 and
	 * is filled lazily by getPrinting unless a caller sets it.
	 */
	@UIGroup(name ="CashAssignments")
	@FilterDepth(depth = 0)
	@DomainReference
	private CashSlipParameterDto printing;
	/**
	 * Hidden from the UI; true means the printing reference no longer needs loading, even if its
	 * value is null, and getPrinting then returns the field as is.
	 */
	@Hidden
	private boolean $$printingResolved = false;
	
	@UIGroup(name ="CashRegisterSetting")
	private boolean captionForBackspace;
	
	@UIGroup(name ="CashRegisterSetting")
	private int customerChangeMode;
	
	@UIGroup(name ="CashRegisterSetting")
	private boolean noCutBeforeTerminalReceipt;
	
	@UIGroup(name ="CashRegisterSetting")
	private boolean noCheckForClaims;
	
	@UIGroup(name ="CashRegisterSetting")
	private boolean manuelClaimReduction;
	
	@UIGroup(name ="CashRegisterSetting")
	private boolean printCanBeDeferred;
	
	@UIGroup(name ="CashRegisterSetting")
	private boolean reverseTerminalReceipt;
	
	@UIGroup(name ="CashRegisterSetting")
	private int cashMenuLayout;
	
	@UIGroup(name ="CashRegisterSetting")
	private boolean mixOfPaymentTypes;
	
	@UIGroup(name ="CashRegisterSetting")
	private boolean addressInPosview;
	
	/**
	 * parkedFirst is the only field placed in the SequenceControl group.
	 */
	@UIGroup(name ="SequenceControl")
	private boolean parkedFirst;
	
	@UIGroup(name ="CashRegisterSetting")
	private int lenOfRep;
	
	@UIGroup(name ="CashRegisterSetting")
	private int delayInClose;
	
	@UIGroup(name ="CashRegisterSetting")
	private boolean noDeliveryNoteInClaims;
	

	/**
	 * Reading a disposed instance is allowed here; it only writes a debug line and returns
	 * whatever value the field still holds.
	 */
	public java.lang.String getName() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}

	public void setName(java.lang.String name) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		// For this String field the test compares references, not text, so an equal but distinct
		// string still produces a trace line; the test affects only logging, never whether the
		// event fires.
		if (log.isTraceEnabled() && this.name != name) {
			log.trace(
				"firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.name, name, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The old value must be kept before assignment so the event can carry both the old and the
		// new value.
		java.lang.String oldName = this.name;
		this.name = name;
		// Listeners are told about the change only after the field already holds the new value, so
		// a listener reading getName sees the updated name.
		firePropertyChange("name", oldName, name);
	}

	public java.lang.String getSlipReport() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return slipReport;
	}

	public void setSlipReport(java.lang.String slipReport) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.slipReport != slipReport) {
			log.trace(
				"firePropertyChange(\"slipReport\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.slipReport, slipReport, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.String oldSlipReport = this.slipReport;
		this.slipReport = slipReport;
		firePropertyChange("slipReport", oldSlipReport, slipReport);
	}

	public boolean getVoucherToposPrinter() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return voucherToposPrinter;
	}

	public void setVoucherToposPrinter(boolean voucherToposPrinter) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.voucherToposPrinter != voucherToposPrinter) {
			log.trace(
				"firePropertyChange(\"voucherToposPrinter\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.voucherToposPrinter, voucherToposPrinter, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The primitive is boxed into a Boolean so the old value can be passed as an object to the
		// inherited firePropertyChange.
		java.lang.Boolean oldVoucherToposPrinter = this.voucherToposPrinter;
		this.voucherToposPrinter = voucherToposPrinter;
		firePropertyChange("voucherToposPrinter", oldVoucherToposPrinter, voucherToposPrinter);
	}

	/**
	 * Unlike the plain getters, this one throws on a disposed instance, because it may need the
	 * mapping context to load the reference.
	 */
	public CashSlipParameterDto getPrinting() {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		// A value already present, or a finished load, ends the method here, so the resolver runs
		// at most once per instance unless the field is later cleared another way.
		if ($$printingResolved || printing != null) {
			return printing;
		}

		// Loading happens only when a detached entity is attached and the mapping context is not
		// mapping toward the entity; otherwise the method falls through and returns the null field
		// without setting the flag, so a later call can try again. For example, a DTO filled from
		// an entity with printing still null resolves here on the first call and returns at the
		// early exit on the second.
		if (!$$printingResolved && this.entityDetached != null
				&& !getMappingContext().isToEntityMapping()) {

			// this instance has a detached entity attached. so try to reload
			// the referenced object from this entity
			LazyManyToOneResolver<?, CashSlipParameterDto> resolver = new LazyManyToOneResolver<>(
					getMappingContext(), this.entityDetached,
					this.getClass(), net.pelnono.app.pos.common.dtos.CashSlipParameterDto.class, "printing");
			// RESOLVE THE REFERENCED OBJECT
			this.printing = (CashSlipParameterDto)resolver.resolve();
			// The flag is set even if the resolver returns null, so a missing reference does not
			// trigger a new lookup on every call.
			$$printingResolved = true;
		}
		return printing;
	}

	/**
	 * A value set here is never replaced by lazy loading afterwards, because the flag is set at
	 * the end of the method.
	 */
	public void setPrinting(CashSlipParameterDto printing) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.printing != printing) {
			log.trace(
				"firePropertyChange(\"printing\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.printing, printing, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		CashSlipParameterDto oldPrinting = this.printing;
		this.printing = printing;
		firePropertyChange("printing", oldPrinting, printing);
		// Set after the event fires, so that setPrinting(null) counts as a deliberate empty value:
		// a following getPrinting returns null at the early exit without consulting the detached
		// entity.
		$$printingResolved = true;
	}
	
	/**
	 * Lets callers tell whether printing is final, either loaded or set, without calling
	 * getPrinting and so without starting a load.
	 */
	public boolean is$$printingResolved() {
		return $$printingResolved;
	}
	
	public boolean getCaptionForBackspace() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return captionForBackspace;
	}

	public void setCaptionForBackspace(boolean captionForBackspace) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.captionForBackspace != captionForBackspace) {
			log.trace(
				"firePropertyChange(\"captionForBackspace\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.captionForBackspace, captionForBackspace, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Boolean oldCaptionForBackspace = this.captionForBackspace;
		this.captionForBackspace = captionForBackspace;
		firePropertyChange("captionForBackspace", oldCaptionForBackspace, captionForBackspace);
	}

	/**
	 * The int options default to 0 until set, as do the boolean options to false, since the fields
	 * have no initializers.
	 */
	public int getCustomerChangeMode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerChangeMode;
	}

	public void setCustomerChangeMode(int customerChangeMode) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.customerChangeMode != customerChangeMode) {
			log.trace(
				"firePropertyChange(\"customerChangeMode\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.customerChangeMode, customerChangeMode, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The int value is boxed into an Integer so it can be handed to firePropertyChange as an
		// object, like the boolean options are boxed into Boolean.
		java.lang.Integer oldCustomerChangeMode = this.customerChangeMode;
		this.customerChangeMode = customerChangeMode;
		firePropertyChange("customerChangeMode", oldCustomerChangeMode, customerChangeMode);
	}

	public boolean getNoCutBeforeTerminalReceipt() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return noCutBeforeTerminalReceipt;
	}

	public void setNoCutBeforeTerminalReceipt(boolean noCutBeforeTerminalReceipt) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.noCutBeforeTerminalReceipt != noCutBeforeTerminalReceipt) {
			log.trace(
				"firePropertyChange(\"noCutBeforeTerminalReceipt\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.noCutBeforeTerminalReceipt, noCutBeforeTerminalReceipt, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Boolean oldNoCutBeforeTerminalReceipt = this.noCutBeforeTerminalReceipt;
		this.noCutBeforeTerminalReceipt = noCutBeforeTerminalReceipt;
		firePropertyChange("noCutBeforeTerminalReceipt", oldNoCutBeforeTerminalReceipt, noCutBeforeTerminalReceipt);
	}

	public boolean getNoCheckForClaims() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return noCheckForClaims;
	}

	public void setNoCheckForClaims(boolean noCheckForClaims) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.noCheckForClaims != noCheckForClaims) {
			log.trace(
				"firePropertyChange(\"noCheckForClaims\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.noCheckForClaims, noCheckForClaims, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Boolean oldNoCheckForClaims = this.noCheckForClaims;
		this.noCheckForClaims = noCheckForClaims;
		firePropertyChange("noCheckForClaims", oldNoCheckForClaims, noCheckForClaims);
	}

	public boolean getManuelClaimReduction() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return manuelClaimReduction;
	}

	public void setManuelClaimReduction(boolean manuelClaimReduction) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.manuelClaimReduction != manuelClaimReduction) {
			log.trace(
				"firePropertyChange(\"manuelClaimReduction\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.manuelClaimReduction, manuelClaimReduction, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Boolean oldManuelClaimReduction = this.manuelClaimReduction;
		this.manuelClaimReduction = manuelClaimReduction;
		firePropertyChange("manuelClaimReduction", oldManuelClaimReduction, manuelClaimReduction);
	}

	public boolean getPrintCanBeDeferred() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return printCanBeDeferred;
	}

	public void setPrintCanBeDeferred(boolean printCanBeDeferred) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.printCanBeDeferred != printCanBeDeferred) {
			log.trace(
				"firePropertyChange(\"printCanBeDeferred\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.printCanBeDeferred, printCanBeDeferred, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Boolean oldPrintCanBeDeferred = this.printCanBeDeferred;
		this.printCanBeDeferred = printCanBeDeferred;
		firePropertyChange("printCanBeDeferred", oldPrintCanBeDeferred, printCanBeDeferred);
	}

	public boolean getReverseTerminalReceipt() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return reverseTerminalReceipt;
	}

	public void setReverseTerminalReceipt(boolean reverseTerminalReceipt) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.reverseTerminalReceipt != reverseTerminalReceipt) {
			log.trace(
				"firePropertyChange(\"reverseTerminalReceipt\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.reverseTerminalReceipt, reverseTerminalReceipt, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Boolean oldReverseTerminalReceipt = this.reverseTerminalReceipt;
		this.reverseTerminalReceipt = reverseTerminalReceipt;
		firePropertyChange("reverseTerminalReceipt", oldReverseTerminalReceipt, reverseTerminalReceipt);
	}

	public int getCashMenuLayout() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cashMenuLayout;
	}

	public void setCashMenuLayout(int cashMenuLayout) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.cashMenuLayout != cashMenuLayout) {
			log.trace(
				"firePropertyChange(\"cashMenuLayout\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.cashMenuLayout, cashMenuLayout, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Integer oldCashMenuLayout = this.cashMenuLayout;
		this.cashMenuLayout = cashMenuLayout;
		firePropertyChange("cashMenuLayout", oldCashMenuLayout, cashMenuLayout);
	}

	public boolean getMixOfPaymentTypes() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return mixOfPaymentTypes;
	}

	public void setMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.mixOfPaymentTypes != mixOfPaymentTypes) {
			log.trace(
				"firePropertyChange(\"mixOfPaymentTypes\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.mixOfPaymentTypes, mixOfPaymentTypes, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Boolean oldMixOfPaymentTypes = this.mixOfPaymentTypes;
		this.mixOfPaymentTypes = mixOfPaymentTypes;
		firePropertyChange("mixOfPaymentTypes", oldMixOfPaymentTypes, mixOfPaymentTypes);
	}

	public boolean getAddressInPosview() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return addressInPosview;
	}

	public void setAddressInPosview(boolean addressInPosview) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.addressInPosview != addressInPosview) {
			log.trace(
				"firePropertyChange(\"addressInPosview\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.addressInPosview, addressInPosview, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Boolean oldAddressInPosview = this.addressInPosview;
		this.addressInPosview = addressInPosview;
		firePropertyChange("addressInPosview", oldAddressInPosview, addressInPosview);
	}

	public boolean getParkedFirst() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return parkedFirst;
	}

	public void setParkedFirst(boolean parkedFirst) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.parkedFirst != parkedFirst) {
			log.trace(
				"firePropertyChange(\"parkedFirst\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.parkedFirst, parkedFirst, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Boolean oldParkedFirst = this.parkedFirst;
		this.parkedFirst = parkedFirst;
		firePropertyChange("parkedFirst", oldParkedFirst, parkedFirst);
	}

	public int getLenOfRep() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return lenOfRep;
	}

	public void setLenOfRep(int lenOfRep) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.lenOfRep != lenOfRep) {
			log.trace(
				"firePropertyChange(\"lenOfRep\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.lenOfRep, lenOfRep, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Integer oldLenOfRep = this.lenOfRep;
		this.lenOfRep = lenOfRep;
		firePropertyChange("lenOfRep", oldLenOfRep, lenOfRep);
	}

	public int getDelayInClose() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return delayInClose;
	}

	public void setDelayInClose(int delayInClose) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.delayInClose != delayInClose) {
			log.trace(
				"firePropertyChange(\"delayInClose\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.delayInClose, delayInClose, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Integer oldDelayInClose = this.delayInClose;
		this.delayInClose = delayInClose;
		firePropertyChange("delayInClose", oldDelayInClose, delayInClose);
	}

	public boolean getNoDeliveryNoteInClaims() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return noDeliveryNoteInClaims;
	}

	public void setNoDeliveryNoteInClaims(boolean noDeliveryNoteInClaims) {
		// HANDLE INSTANCE DISPOSED
		checkDisposed();

		if (log.isTraceEnabled() && this.noDeliveryNoteInClaims != noDeliveryNoteInClaims) {
			log.trace(
				"firePropertyChange(\"noDeliveryNoteInClaims\", {}, {}, {} ) to {} listeners", 
				new Object[] {this.hashCode(),this.noDeliveryNoteInClaims, noDeliveryNoteInClaims, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		java.lang.Boolean oldNoDeliveryNoteInClaims = this.noDeliveryNoteInClaims;
		this.noDeliveryNoteInClaims = noDeliveryNoteInClaims;
		firePropertyChange("noDeliveryNoteInClaims", oldNoDeliveryNoteInClaims, noDeliveryNoteInClaims);
	}

	/**
	 * Because this DTO is itself a PropertyChangeListener, events it receives are passed on
	 * unchanged to the base class handling.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		// call the super implementation
		super.propertyChange(event);
	}
}
