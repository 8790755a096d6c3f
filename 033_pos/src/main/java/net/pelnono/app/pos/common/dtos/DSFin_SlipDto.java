/*
 * Holds one slip as a bean-style data transfer object: scalar fields such as customer data,
 * cashier and transaction type, two many-to-one references and three child lists. Each scalar
 * setter stores the value and fires a property change event named after the field; public setters
 * throw once the object is disposed, while the scalar getters only log. The closing and
 * originalSlipRef references are loaded from the detached entity on first read through
 * LazyManyToOneResolver, each guarded by its own resolved flag. The child lists are
 * OppositeDtoList instances keyed by this slip's id. Public add and remove calls only set the
 * child's back reference, and the list itself changes through the internal add and remove methods,
 * which snapshot the list and fire list events.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DTO for DSFin_Slip Base Type
 * 
 */

@IsDto
public class DSFin_SlipDto extends BaseUUIDDto implements org.eclipse.osbp.dsl.common.datatypes.IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances. The setters test isDebugEnabled before logging, so the listener
	 * count and message arguments are only computed when debug output is on.
	 */
	private static Logger log = LoggerFactory.getLogger(DSFin_SlipDto.class);
								
 	 


 	/**
	 * DTO for DSFin_Close Base Type
	 * <p>
	 * 
	 */
	@DomainReference
	@FilterDepth(depth = 0)
 	private DSFin_CloseDto closing;	
	
	/**
	 * Becomes true once closing has been loaded or assigned. getClosing then never asks the
	 * resolver again, even when the loaded or assigned value is null.
	 */
	@Hidden
	private boolean $$closingResolved;
							
 	
		

					
	
 	/**
 	 * Plain string stored next to originalSlipRef; nothing in this class keeps the two in step.
 	 */
 	private String originalSlipId;
 
 	 


 	/**
	 * DTO for CashSlip 
	 * <p>
	 * 
	 */
	@DomainReference
	@FilterDepth(depth = 0)
 	private CashSlipDto originalSlipRef;	
	
	/**
	 * Plays the same role for originalSlipRef as the closing flag does for closing, but only the
	 * getter's lazy load and setOriginalSlipRef set it.
	 */
	@Hidden
	private boolean $$originalSlipRefResolved;
							
 	
		

					
	
 	/**
 	 * Primitive long, so an unset value reads as 0 rather than null.
 	 */
 	private long timestampEndUnixTime;
 
 	 

	/**
	 * DTO for enumeration TSETransactionType 
	 */
 	private TSETransactionType transactionType;
 
 	 
	
 	private String transactionSubtype;
 
 	 
	
 	private String cashierID;
 
 	 
	
 	private String customerName;
 
 	 
	
 	private String customerID;
 
 	 
	
 	private String customerType;
 
 	 
	
 	private String customerStreet;
 
 	 
	
 	private String customerZipCode;
 
 	 
	
 	private String customerCity;
 
 	 
	
 	private String customerCountry;
 
 	 
	
 	private String customerUst;
 
 	 
	
 	private String remarks;
 
 	 
	
 	private String slipGroup;
 
 	 

	/**
	 * DSFin_Reference DTO
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<DSFin_ReferenceDto> referencedData;

	/**
	 * DSFin_Position DTO
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<DSFin_PositionDto> positions;

	/**
	 * DSFin_TSEProtocolData DTO
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<DSFin_TSEProtocolDataDto> tseData;

		

	/**
 	 * The constructor.
 	 */
 	public DSFin_SlipDto() {	
 		// lists
 		installLazyCollections();
 		 
 	}

	/* 
	 * Lists will be replaced with OppositeDtoLists
	 * to get lazy loading and property change events
	 */	
	@Override
	protected void installLazyCollections() {
 		// Runs from the constructor; the base class sets up its own collections before the three
 		// lists below are created.
 		super.installLazyCollections();
		
 		// Each OppositeDtoList gets the mapping context, the child type, the child's property path
 		// back to this slip and a supplier of this slip's id. The intersection cast makes the
 		// lambda Serializable like the DTO, and getId() is read only when the supplier is called,
 		// so an id assigned after construction is still used.
 		referencedData = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList(getMappingContext(), DSFin_ReferenceDto.class, "referencingSlip.id", (Supplier<Object> & Serializable) () -> getId(), this);
 		// Positions point back through head.id, matching addToPositions, which calls setHead.
 		positions = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList(getMappingContext(), DSFin_PositionDto.class, "head.id", (Supplier<Object> & Serializable) () -> getId(), this);
 		// TSE protocol entries point back through slip.id, matching addToTseData, which calls
 		// setSlip.
 		tseData = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList(getMappingContext(), DSFin_TSEProtocolDataDto.class, "slip.id", (Supplier<Object> & Serializable) () -> getId(), this);
 		

	}

	/**
	 * Guard used by the public setters, both reference getters and the list accessors. A disposed
	 * DTO throws here instead of firing events or loading data.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this instance. Afterwards, this instance is not usable anymore, 
	 * a RuntimeException will be thrown when accessing.
 	 */
 	@Override
 	@Dispose
    public void dispose() {
		// A second call returns here, so the base class disposal runs at most once through this
		// method.
		if (isDisposed()) {
			return;
		}
  		super.dispose();
 	}

 
	
	
	
  
    
	/**
	 * getter for the DSFin_CloseDto (closing)
	 * 
* 
	 */
	public DSFin_CloseDto getClosing() {
		checkDisposed();
		// Resolves only on the first read of an unset reference, only when a detached entity is
		// present, and only when the mapping context is not mapping toward an entity. For example,
		// a DTO built from an entity with closing still null loads it here once, while a DTO being
		// mapped back to an entity keeps null.
		if (!$$closingResolved && closing == null && !this.$$closingResolved && entityDetached != null
				&& !getMappingContext().isToEntityMapping()) {

			// The flag is set before resolving, so a resolver that returns null or throws is not
			// retried on the next read.
			this.$$closingResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), this.entityDetached, getClass(), DSFin_CloseDto.class, "closing");
			// The resolver is built from the mapping context, the detached entity, this class and
			// the property name, and its result is cast to the closing DTO type.
			this.closing = (DSFin_CloseDto) resolver.resolve();
		}

		return closing;
	}

	/**
	 * setter for the DSFin_CloseDto (closing)
	 * 
* 
	 */
	public void setClosing(DSFin_CloseDto  newClosing) {
		checkDisposed();
		// Only a null argument triggers this load. A non-null argument uses whatever the field
		// holds now as the old closing.
		if ( newClosing==null && !this.$$closingResolved ) {
			// ensure that the original value has been resolved before it will be replaced
			getClosing();
		}
		// The old closing loses this slip from its side before the field changes, because after
		// internalSetClosing the old value is no longer reachable from here.
		if(this.closing != null) {
			this.closing.internalRemoveFromSlips(this);
		}
		
		internalSetClosing(newClosing);
		// Reads the field just set; when newClosing is null, no closing is told to add this slip.
		if(closing != null) {
			closing.internalAddToSlips(this);
		}
	}

	/**
	 * Sets the closing reference and marks it as resolved,
	 * without updating the opposite side.
	 */
	public void internalSetClosing(DSFin_CloseDto newValue) {
		// Marks the reference resolved even for null, so a later getClosing does not reload a
		// value this call has cleared.
		this.$$closingResolved = true;
		if(log.isDebugEnabled()) {
			// Compares references, not equals, so the log line appears whenever a different object
			// is passed; firePropertyChange below is called regardless of this check.
			if(this.closing != newValue) {
				log.debug("firePropertyChange(\"closing\", {}, {}, {} ) to {} listeners", hashCode(), this.closing, newValue, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The old value is captured before assignment so the event carries both states.
		DSFin_CloseDto oldClosing = this.closing;
		this.closing = newValue;
		firePropertyChange("closing", oldClosing, newValue);
	}

	/**
	 * returns the resolved state. If resolved is false, getter and setter of the closing 
	 * will resolve the references if they will be called.
	 */
	public boolean is$$closingResolved(){
		return $$closingResolved;
	}
	
	/**
	 * getter for the String (originalSlipId)
	 * 
* 
	 */
	public String getOriginalSlipId() {
		// Reading a disposed DTO only logs at debug level and still returns the stored value,
		// unlike the setters, which throw.
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return originalSlipId;
	}

	/**
	 * setter for the String (originalSlipId)
	 * 
* 
	 */
	public void setOriginalSlipId(String  newOriginalSlipId) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			// Identity comparison: two equal but distinct strings still produce the debug line.
			if(this.originalSlipId != newOriginalSlipId) {
				log.debug("firePropertyChange(\"originalSlipId\", {}, {}, {} ) to {} listeners", hashCode(), this.originalSlipId, newOriginalSlipId, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldOriginalSlipId = this.originalSlipId;
		this.originalSlipId = newOriginalSlipId;
		firePropertyChange("originalSlipId", oldOriginalSlipId, newOriginalSlipId);
	}

		
  
    
	/**
	 * getter for the CashSlipDto (originalSlipRef)
	 * 
* 
	 */
	public CashSlipDto getOriginalSlipRef() {
		checkDisposed();
		// Same lazy rule as getClosing, resolving the originalSlipRef property to a CashSlipDto.
		if (!$$originalSlipRefResolved && originalSlipRef == null && !this.$$originalSlipRefResolved && entityDetached != null
				&& !getMappingContext().isToEntityMapping()) {

			this.$$originalSlipRefResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), this.entityDetached, getClass(), CashSlipDto.class, "originalSlipRef");
			this.originalSlipRef = (CashSlipDto) resolver.resolve();
		}

		return originalSlipRef;
	}

	/**
	 * setter for the CashSlipDto (originalSlipRef)
	 * 
* 
	 */
	public void setOriginalSlipRef(CashSlipDto  newOriginalSlipRef) {
		checkDisposed();
		// Marked resolved before the assignment, so the lazy load in getOriginalSlipRef never
		// replaces a value set here, null included. Unlike setClosing, no opposite side is updated
		// for this reference.
		this.$$originalSlipRefResolved = true;
		if(log.isDebugEnabled()) {
			if(this.originalSlipRef != newOriginalSlipRef) {
				log.debug("firePropertyChange(\"originalSlipRef\", {}, {}, {} ) to {} listeners", hashCode(), this.originalSlipRef, newOriginalSlipRef, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		CashSlipDto oldOriginalSlipRef = this.originalSlipRef;
		this.originalSlipRef = newOriginalSlipRef;
		firePropertyChange("originalSlipRef", oldOriginalSlipRef, newOriginalSlipRef);
	}

	/**
	 * returns the resolved state. If resolved is false, getter and setter of the originalSlipRef 
	 * will resolve the references if they will be called.
	 */
	public boolean is$$originalSlipRefResolved(){
		return $$originalSlipRefResolved;
	}
	
		
  	
	/**
	 * getter for the long (timestampEndUnixTime)
	 * 
* 
	 */
	public long getTimestampEndUnixTime() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return timestampEndUnixTime;
	}

	/**
	 * setter for the long (timestampEndUnixTime)
	 * 
* 
	 */
	public void setTimestampEndUnixTime(long  newTimestampEndUnixTime) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			// Primitive comparison, so the debug line appears only when the number actually
			// changes.
			if(this.timestampEndUnixTime != newTimestampEndUnixTime) {
				log.debug("firePropertyChange(\"timestampEndUnixTime\", {}, {}, {} ) to {} listeners", hashCode(), this.timestampEndUnixTime, newTimestampEndUnixTime, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// Boxed to Long because the property change event takes objects; the new value is
		// autoboxed in the call below.
		Long oldTimestampEndUnixTime = this.timestampEndUnixTime;
		this.timestampEndUnixTime = newTimestampEndUnixTime;
		firePropertyChange("timestampEndUnixTime", oldTimestampEndUnixTime, newTimestampEndUnixTime);
	}

		
  	
	/**
	 * getter for the TSETransactionType (transactionType)
	 * 
* 
	 */
	public TSETransactionType getTransactionType() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return transactionType;
	}

	/**
	 * setter for the TSETransactionType (transactionType)
	 * 
* 
	 */
	public void setTransactionType(TSETransactionType  newTransactionType) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			// Enum constants are singletons, so this identity check matches an equality check.
			if(this.transactionType != newTransactionType) {
				log.debug("firePropertyChange(\"transactionType\", {}, {}, {} ) to {} listeners", hashCode(), this.transactionType, newTransactionType, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		TSETransactionType oldTransactionType = this.transactionType;
		this.transactionType = newTransactionType;
		firePropertyChange("transactionType", oldTransactionType, newTransactionType);
	}

		
  	
	/**
	 * getter for the String (transactionSubtype)
	 * 
* 
	 */
	public String getTransactionSubtype() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return transactionSubtype;
	}

	/**
	 * setter for the String (transactionSubtype)
	 * 
* 
	 */
	public void setTransactionSubtype(String  newTransactionSubtype) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.transactionSubtype != newTransactionSubtype) {
				log.debug("firePropertyChange(\"transactionSubtype\", {}, {}, {} ) to {} listeners", hashCode(), this.transactionSubtype, newTransactionSubtype, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldTransactionSubtype = this.transactionSubtype;
		this.transactionSubtype = newTransactionSubtype;
		firePropertyChange("transactionSubtype", oldTransactionSubtype, newTransactionSubtype);
	}

		
  	
	/**
	 * getter for the String (cashierID)
	 * 
* 
	 */
	public String getCashierID() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return cashierID;
	}

	/**
	 * setter for the String (cashierID)
	 * 
* 
	 */
	public void setCashierID(String  newCashierID) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.cashierID != newCashierID) {
				log.debug("firePropertyChange(\"cashierID\", {}, {}, {} ) to {} listeners", hashCode(), this.cashierID, newCashierID, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCashierID = this.cashierID;
		this.cashierID = newCashierID;
		firePropertyChange("cashierID", oldCashierID, newCashierID);
	}

		
  	
	/**
	 * getter for the String (customerName)
	 * 
* 
	 */
	public String getCustomerName() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return customerName;
	}

	/**
	 * setter for the String (customerName)
	 * 
* 
	 */
	public void setCustomerName(String  newCustomerName) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.customerName != newCustomerName) {
				log.debug("firePropertyChange(\"customerName\", {}, {}, {} ) to {} listeners", hashCode(), this.customerName, newCustomerName, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCustomerName = this.customerName;
		this.customerName = newCustomerName;
		firePropertyChange("customerName", oldCustomerName, newCustomerName);
	}

		
  	
	/**
	 * getter for the String (customerID)
	 * 
* 
	 */
	public String getCustomerID() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return customerID;
	}

	/**
	 * setter for the String (customerID)
	 * 
* 
	 */
	public void setCustomerID(String  newCustomerID) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.customerID != newCustomerID) {
				log.debug("firePropertyChange(\"customerID\", {}, {}, {} ) to {} listeners", hashCode(), this.customerID, newCustomerID, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCustomerID = this.customerID;
		this.customerID = newCustomerID;
		firePropertyChange("customerID", oldCustomerID, newCustomerID);
	}

		
  	
	/**
	 * getter for the String (customerType)
	 * 
* 
	 */
	public String getCustomerType() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return customerType;
	}

	/**
	 * setter for the String (customerType)
	 * 
* 
	 */
	public void setCustomerType(String  newCustomerType) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.customerType != newCustomerType) {
				log.debug("firePropertyChange(\"customerType\", {}, {}, {} ) to {} listeners", hashCode(), this.customerType, newCustomerType, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCustomerType = this.customerType;
		this.customerType = newCustomerType;
		firePropertyChange("customerType", oldCustomerType, newCustomerType);
	}

		
  	
	/**
	 * getter for the String (customerStreet)
	 * 
* 
	 */
	public String getCustomerStreet() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return customerStreet;
	}

	/**
	 * setter for the String (customerStreet)
	 * 
* 
	 */
	public void setCustomerStreet(String  newCustomerStreet) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.customerStreet != newCustomerStreet) {
				log.debug("firePropertyChange(\"customerStreet\", {}, {}, {} ) to {} listeners", hashCode(), this.customerStreet, newCustomerStreet, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCustomerStreet = this.customerStreet;
		this.customerStreet = newCustomerStreet;
		firePropertyChange("customerStreet", oldCustomerStreet, newCustomerStreet);
	}

		
  	
	/**
	 * getter for the String (customerZipCode)
	 * 
* 
	 */
	public String getCustomerZipCode() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return customerZipCode;
	}

	/**
	 * setter for the String (customerZipCode)
	 * 
* 
	 */
	public void setCustomerZipCode(String  newCustomerZipCode) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.customerZipCode != newCustomerZipCode) {
				log.debug("firePropertyChange(\"customerZipCode\", {}, {}, {} ) to {} listeners", hashCode(), this.customerZipCode, newCustomerZipCode, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCustomerZipCode = this.customerZipCode;
		this.customerZipCode = newCustomerZipCode;
		firePropertyChange("customerZipCode", oldCustomerZipCode, newCustomerZipCode);
	}

		
  	
	/**
	 * getter for the String (customerCity)
	 * 
* 
	 */
	public String getCustomerCity() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return customerCity;
	}

	/**
	 * setter for the String (customerCity)
	 * 
* 
	 */
	public void setCustomerCity(String  newCustomerCity) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.customerCity != newCustomerCity) {
				log.debug("firePropertyChange(\"customerCity\", {}, {}, {} ) to {} listeners", hashCode(), this.customerCity, newCustomerCity, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCustomerCity = this.customerCity;
		this.customerCity = newCustomerCity;
		firePropertyChange("customerCity", oldCustomerCity, newCustomerCity);
	}

		
  	
	/**
	 * getter for the String (customerCountry)
	 * 
* 
	 */
	public String getCustomerCountry() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return customerCountry;
	}

	/**
	 * setter for the String (customerCountry)
	 * 
* 
	 */
	public void setCustomerCountry(String  newCustomerCountry) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.customerCountry != newCustomerCountry) {
				log.debug("firePropertyChange(\"customerCountry\", {}, {}, {} ) to {} listeners", hashCode(), this.customerCountry, newCustomerCountry, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCustomerCountry = this.customerCountry;
		this.customerCountry = newCustomerCountry;
		firePropertyChange("customerCountry", oldCustomerCountry, newCustomerCountry);
	}

		
  	
	/**
	 * getter for the String (customerUst)
	 * 
* 
	 */
	public String getCustomerUst() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return customerUst;
	}

	/**
	 * setter for the String (customerUst)
	 * 
* 
	 */
	public void setCustomerUst(String  newCustomerUst) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.customerUst != newCustomerUst) {
				log.debug("firePropertyChange(\"customerUst\", {}, {}, {} ) to {} listeners", hashCode(), this.customerUst, newCustomerUst, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldCustomerUst = this.customerUst;
		this.customerUst = newCustomerUst;
		firePropertyChange("customerUst", oldCustomerUst, newCustomerUst);
	}

		
  	
	/**
	 * getter for the String (remarks)
	 * 
* 
	 */
	public String getRemarks() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return remarks;
	}

	/**
	 * setter for the String (remarks)
	 * 
* 
	 */
	public void setRemarks(String  newRemarks) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.remarks != newRemarks) {
				log.debug("firePropertyChange(\"remarks\", {}, {}, {} ) to {} listeners", hashCode(), this.remarks, newRemarks, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldRemarks = this.remarks;
		this.remarks = newRemarks;
		firePropertyChange("remarks", oldRemarks, newRemarks);
	}

		
  	
	/**
	 * getter for the String (slipGroup)
	 * 
* 
	 */
	public String getSlipGroup() {
		if(isDisposed()) {log.debug("!!!!{} isDisposed!!!", this);}
		return slipGroup;
	}

	/**
	 * setter for the String (slipGroup)
	 * 
* 
	 */
	public void setSlipGroup(String  newSlipGroup) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.slipGroup != newSlipGroup) {
				log.debug("firePropertyChange(\"slipGroup\", {}, {}, {} ) to {} listeners", hashCode(), this.slipGroup, newSlipGroup, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldSlipGroup = this.slipGroup;
		this.slipGroup = newSlipGroup;
		firePropertyChange("slipGroup", oldSlipGroup, newSlipGroup);
	}

			
	/**
	 * getter for the DSFin_ReferenceDto (referencedData)
	 * 
	 */
	public List<DSFin_ReferenceDto> getReferencedData() {
		checkDisposed();
		// Callers get a read-only view that reflects later changes to the underlying list but
		// rejects modification. Changes go through addToReferencedData and
		// removeFromReferencedData so the child's back reference stays in step.
		return Collections.unmodifiableList(internalGetReferencedData());
	}

	public List<DSFin_ReferenceDto> internalGetReferencedData() {
		// Falls back to an empty ArrayList when the field is null, so internal callers never see
		// null; such a list has no lazy loading.
		if (this.referencedData == null) {
			this.referencedData = new java.util.ArrayList<DSFin_ReferenceDto>();
		}
		return referencedData;
	}

	/**
	 * add to the referencedData (DSFin_ReferenceDto)
	 */
	public void addToReferencedData(DSFin_ReferenceDto dSFin_ReferenceDto) {
		checkDisposed();
		// Only the child's referencingSlip is set here. This slip's list changes only if that
		// setter calls internalAddToReferencedData, and a null argument throws a
		// NullPointerException.
		dSFin_ReferenceDto.setReferencingSlip(this);
	}

	/**
	 * remove from the referencedData (DSFin_ReferenceDto)
	 */
	public void removeFromReferencedData(DSFin_ReferenceDto dSFin_ReferenceDto) {
		checkDisposed();
		// Clears the child's back reference. The list entry itself is removed only through
		// internalRemoveFromReferencedData.
		dSFin_ReferenceDto.setReferencingSlip(null);
	}

	public void internalAddToReferencedData(DSFin_ReferenceDto dSFin_ReferenceDto) {
		// In mapping mode the add is skipped entirely, with no list change and no event, while the
		// remove method below still removes in that mode.
		if (!MappingContext.isMappingMode()) {
			List<DSFin_ReferenceDto> oldList = null;
			// The list is snapshotted before it changes, because the event's old value must not be
			// the live list that is about to change. An OppositeDtoList supplies its own copy; any
			// other list is copied into a new ArrayList.
			if (internalGetReferencedData() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<DSFin_ReferenceDto>) internalGetReferencedData()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetReferencedData());
			}
			// Nothing here checks for an existing entry, so adding the same child twice adds it
			// twice to a plain ArrayList.
			internalGetReferencedData().add(dSFin_ReferenceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"referencedData\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetReferencedData(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The new value is the live list itself, so a listener that keeps it sees any later
			// changes too.
			firePropertyChange("referencedData", oldList, internalGetReferencedData());
		}
	}

	public void internalRemoveFromReferencedData(DSFin_ReferenceDto dSFin_ReferenceDto) {
		if (!MappingContext.isMappingMode()) {
			List<DSFin_ReferenceDto> oldList = null;
			if (internalGetReferencedData() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<DSFin_ReferenceDto>) internalGetReferencedData()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetReferencedData());
			}
			// List.remove removes at most one matching entry. A child not in the list leaves it
			// unchanged, yet the event is still fired with the snapshot.
			internalGetReferencedData().remove(dSFin_ReferenceDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"referencedData\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetReferencedData(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("referencedData", oldList, internalGetReferencedData());
		} else {
			// Mapping mode removes silently, without a snapshot or an event.
			internalGetReferencedData().remove(dSFin_ReferenceDto);
		}
	}

	/**
	 * setter for the DSFin_ReferenceDto (referencedData)
	 * 
	 */
	// removes all current entries, then adds the given ones
	public void setReferencedData(List<DSFin_ReferenceDto> referencedData) {
		checkDisposed();
		// Iterates over an array copy because each removal may call back and shrink the list
		// during the loop. The parameter shadows the field, hence this.referencedData for the
		// size, which internalGetReferencedData has just made non-null.
		for(DSFin_ReferenceDto dto:internalGetReferencedData().toArray(new DSFin_ReferenceDto[this.referencedData.size()])){
			removeFromReferencedData(dto);
		}
		// A null list therefore just clears. For example, current [a, b] with argument [c] removes
		// a and b, then adds c.
		if(referencedData == null) {
			return;
		}
		// Each new child goes through addToReferencedData, so each one gets this slip as its
		// referencingSlip.
		for(DSFin_ReferenceDto dto:referencedData){
			addToReferencedData(dto);
		}
	}

			
	/**
	 * getter for the DSFin_PositionDto (positions)
	 * 
	 */
	public List<DSFin_PositionDto> getPositions() {
		checkDisposed();
		// Read-only live view, as for referencedData; use addToPositions and removeFromPositions
		// to change it.
		return Collections.unmodifiableList(internalGetPositions());
	}

	public List<DSFin_PositionDto> internalGetPositions() {
		if (this.positions == null) {
			// Same null fallback as internalGetReferencedData.
			this.positions = new java.util.ArrayList<DSFin_PositionDto>();
		}
		return positions;
	}

	/**
	 * add to the positions (DSFin_PositionDto)
	 */
	public void addToPositions(DSFin_PositionDto dSFin_PositionDto) {
		checkDisposed();
		// Sets the child's head; the list changes only if setHead calls internalAddToPositions.
		dSFin_PositionDto.setHead(this);
	}

	/**
	 * remove from the positions (DSFin_PositionDto)
	 */
	public void removeFromPositions(DSFin_PositionDto dSFin_PositionDto) {
		checkDisposed();
		dSFin_PositionDto.setHead(null);
	}

	public void internalAddToPositions(DSFin_PositionDto dSFin_PositionDto) {
		// Same mapping-mode rule as internalAddToReferencedData: no add and no event while
		// mapping.
		if (!MappingContext.isMappingMode()) {
			List<DSFin_PositionDto> oldList = null;
			// Snapshot before the add so the event's old and new values differ.
			if (internalGetPositions() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<DSFin_PositionDto>) internalGetPositions()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetPositions());
			}
			internalGetPositions().add(dSFin_PositionDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPositions(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("positions", oldList, internalGetPositions());
		}
	}

	public void internalRemoveFromPositions(DSFin_PositionDto dSFin_PositionDto) {
		if (!MappingContext.isMappingMode()) {
			List<DSFin_PositionDto> oldList = null;
			if (internalGetPositions() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<DSFin_PositionDto>) internalGetPositions()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetPositions());
			}
			// In mapping mode the else branch below removes without an event.
			internalGetPositions().remove(dSFin_PositionDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPositions(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("positions", oldList, internalGetPositions());
		} else {
			internalGetPositions().remove(dSFin_PositionDto);
		}
	}

	/**
	 * setter for the DSFin_PositionDto (positions)
	 * 
	 */
	// removes all current entries, then adds the given ones
	public void setPositions(List<DSFin_PositionDto> positions) {
		checkDisposed();
		// Array copy so that removals calling back into internalRemoveFromPositions do not disturb
		// the loop.
		for(DSFin_PositionDto dto:internalGetPositions().toArray(new DSFin_PositionDto[this.positions.size()])){
			removeFromPositions(dto);
		}
		// A null argument leaves the slip with no positions.
		if(positions == null) {
			return;
		}
		for(DSFin_PositionDto dto:positions){
			addToPositions(dto);
		}
	}

			
	/**
	 * getter for the DSFin_TSEProtocolDataDto (tseData)
	 * 
	 */
	public List<DSFin_TSEProtocolDataDto> getTseData() {
		checkDisposed();
		// Read-only live view; changes go through addToTseData and removeFromTseData.
		return Collections.unmodifiableList(internalGetTseData());
	}

	public List<DSFin_TSEProtocolDataDto> internalGetTseData() {
		if (this.tseData == null) {
			this.tseData = new java.util.ArrayList<DSFin_TSEProtocolDataDto>();
		}
		return tseData;
	}

	/**
	 * add to the tseData (DSFin_TSEProtocolDataDto)
	 */
	public void addToTseData(DSFin_TSEProtocolDataDto dSFin_TSEProtocolDataDto) {
		checkDisposed();
		// Sets the child's slip; the list changes only if setSlip calls internalAddToTseData.
		dSFin_TSEProtocolDataDto.setSlip(this);
	}

	/**
	 * remove from the tseData (DSFin_TSEProtocolDataDto)
	 */
	public void removeFromTseData(DSFin_TSEProtocolDataDto dSFin_TSEProtocolDataDto) {
		checkDisposed();
		dSFin_TSEProtocolDataDto.setSlip(null);
	}

	public void internalAddToTseData(DSFin_TSEProtocolDataDto dSFin_TSEProtocolDataDto) {
		// No add and no event in mapping mode, as for the other two lists.
		if (!MappingContext.isMappingMode()) {
			List<DSFin_TSEProtocolDataDto> oldList = null;
			if (internalGetTseData() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<DSFin_TSEProtocolDataDto>) internalGetTseData()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetTseData());
			}
			internalGetTseData().add(dSFin_TSEProtocolDataDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"tseData\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetTseData(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("tseData", oldList, internalGetTseData());
		}
	}

	public void internalRemoveFromTseData(DSFin_TSEProtocolDataDto dSFin_TSEProtocolDataDto) {
		if (!MappingContext.isMappingMode()) {
			List<DSFin_TSEProtocolDataDto> oldList = null;
			// Snapshot before the removal so listeners receive the list as it was.
			if (internalGetTseData() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<DSFin_TSEProtocolDataDto>) internalGetTseData()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetTseData());
			}
			internalGetTseData().remove(dSFin_TSEProtocolDataDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"tseData\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetTseData(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("tseData", oldList, internalGetTseData());
		} else {
			internalGetTseData().remove(dSFin_TSEProtocolDataDto);
		}
	}

	/**
	 * setter for the DSFin_TSEProtocolDataDto (tseData)
	 * 
	 */
	// removes all current entries, then adds the given ones
	public void setTseData(List<DSFin_TSEProtocolDataDto> tseData) {
		checkDisposed();
		// Same remove-all-then-add order as setReferencedData, iterating over an array copy.
		for(DSFin_TSEProtocolDataDto dto:internalGetTseData().toArray(new DSFin_TSEProtocolDataDto[this.tseData.size()])){
			removeFromTseData(dto);
		}
		if(tseData == null) {
			return;
		}
		// Each element is attached through addToTseData, which sets its slip to this DTO.
		for(DSFin_TSEProtocolDataDto dto:tseData){
			addToTseData(dto);
		}
	}

		

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		// Events delivered to this DTO are handed to the base class, which does all the handling.
		super.propertyChange(evt);
	}
}
