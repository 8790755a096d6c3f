/*
 * Records the outcome data for one TSE protocol entry and links it many-to-one to a DSFin_SlipDto.
 * The data covers the tse number and serial, the finishing process type, the finishing signature
 * counter and error text. The slip reference is loaded lazily from the detached entity the first
 * time it is read, and the $$slipResolved flag makes that load happen at most once. setSlip keeps
 * both sides of the link consistent by removing this object from the old slip's tse data and
 * adding it to the new one. internalSetSlip changes only this side, which gives the slip a way to
 * update the link without calling back into setSlip.
 */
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("restriction")
@IsDto
public class DSFin_TSEProtocolDataDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener
{
	private static Logger log = LoggerFactory.getLogger(DSFin_TSEProtocolDataDto.class);
	/**
	 * Null either because no slip is linked or because it has not been loaded yet; $$slipResolved
	 * tells the two cases apart.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private DSFin_SlipDto slip;
	
	/**
	 * Becomes true after the first lazy load attempt or any internalSetSlip call and is never
	 * reset, so later reads return the field as it is, even when it is null.
	 */
	@Hidden
	private boolean $$slipResolved = false;
	private int tseNumber;
	private String tseSerialNumber;
	private TSEProcessType processTypeFinish;
	private long signatureCounterFinish;
	private String errors;
	

	
	public DSFin_TSEProtocolDataDto()
	{
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
	super.installLazyCollections();
		}

	private void checkDisposed()
	{
		if (isDisposed())
		{
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose()
	{
		if (isDisposed())
		{
			return;
		}
		super.dispose();
	}
	
	/**
	 * slip
	 */
	public DSFin_SlipDto getSlip()
	{
		// Unlike the scalar getters, reading the slip of a disposed object throws.
		checkDisposed();
		if (!$$slipResolved)
		{
			if (slip == null)
			{
				// Loads only when a detached entity exists and the mapping context is not mapping
				// toward the entity, so DTO-to-entity mapping does not trigger a load.
				if (!$$slipResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) // to-be-loaded slip
				{
					// The flag is set before resolve runs, so if resolve returns null or fails, no
					// second load is attempted.
					$$slipResolved = true;
					LazyManyToOneResolver<?, DSFin_SlipDto> manyToOneResolver = new LazyManyToOneResolver<>(getMappingContext(), entityDetached, getClass(), DSFin_SlipDto.class, "slip");
					slip = manyToOneResolver.resolve();
				}
			}
			
		}
		return slip;
	}
	
	public void setSlip(DSFin_SlipDto slip)
	{
		checkDisposed();
		// When clearing a link that was never loaded, the current slip is loaded first so the step
		// below can detach this object from it; without this, the old slip would keep this entry
		// in its tse data.
		if (slip == null && !$$slipResolved)
		{
			getSlip();
		}
		
		// Order matters: the old slip is unlinked before the field changes, then the new one is
		// linked; passing the same slip removes and then re-adds this object.
		if (this.slip != null)
		{
			/*****************
			* unset old slip *
			*****************/
			this.slip.internalRemoveFromTseData(this);
		}
		/******
		* call self *
		*******/
		internalSetSlip(slip);
		
		if (this.slip != null)
		{
			/*****************
			* set new slip *
			*****************/
			this.slip.internalAddToTseData(this);
		}
		
	}
	
	/****
	* Sets the slip field and fires the property change, without updating the
	* tse data of the slip.
	*/
	public void internalSetSlip(DSFin_SlipDto slip)
	{
		// Marks the link resolved so a later getSlip never replaces an explicitly set value,
		// including an explicit null, with a lazy load.
		$$slipResolved = true;
		/********
		* set new slip *
		*********/
		if(log.isDebugEnabled() && this.slip!=slip) {
				log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners", hashCode(),this.slip,slip, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DSFin_SlipDto oldSlip = this.slip;
		this.slip=slip;
		firePropertyChange("slip", oldSlip ,slip);
	}
	
	/**
	 * Lets callers check whether reading the slip could still trigger a load.
	 */
	public boolean is$$slipResolved()
	{
		return $$slipResolved;
	}
	/**
	 * tseNumber
	 */
	public int getTseNumber()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.tseNumber;
	}
	public void setTseNumber(int tseNumber)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.tseNumber!=tseNumber) {
				log.debug("firePropertyChange(\"tseNumber\", {}, {}, {} ) to {} listeners", hashCode(),this.tseNumber,tseNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed so the event carries objects; for example, going from 2 to 4 fires "tseNumber"
		// with 2 and 4.
		Integer oldTseNumber = this.tseNumber;
		this.tseNumber=tseNumber;
		firePropertyChange("tseNumber", oldTseNumber ,tseNumber);
	}
	/**
	 * tseSerialNumber
	 */
	public String getTseSerialNumber()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.tseSerialNumber;
	}
	public void setTseSerialNumber(String tseSerialNumber)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.tseSerialNumber!=tseSerialNumber) {
				log.debug("firePropertyChange(\"tseSerialNumber\", {}, {}, {} ) to {} listeners", hashCode(),this.tseSerialNumber,tseSerialNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldTseSerialNumber = this.tseSerialNumber;
		this.tseSerialNumber=tseSerialNumber;
		firePropertyChange("tseSerialNumber", oldTseSerialNumber ,tseSerialNumber);
	}
	/**
	 * processTypeFinish
	 */
	public TSEProcessType getProcessTypeFinish()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processTypeFinish;
	}
	public void setProcessTypeFinish(TSEProcessType processTypeFinish)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.processTypeFinish!=processTypeFinish) {
				log.debug("firePropertyChange(\"processTypeFinish\", {}, {}, {} ) to {} listeners", hashCode(),this.processTypeFinish,processTypeFinish, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		TSEProcessType oldProcessTypeFinish = this.processTypeFinish;
		this.processTypeFinish=processTypeFinish;
		firePropertyChange("processTypeFinish", oldProcessTypeFinish ,processTypeFinish);
	}
	/**
	 * signatureCounterFinish
	 */
	public long getSignatureCounterFinish()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.signatureCounterFinish;
	}
	public void setSignatureCounterFinish(long signatureCounterFinish)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.signatureCounterFinish!=signatureCounterFinish) {
				log.debug("firePropertyChange(\"signatureCounterFinish\", {}, {}, {} ) to {} listeners", hashCode(),this.signatureCounterFinish,signatureCounterFinish, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The primitive long is boxed to Long for the event; a fresh DTO reports 0 until a counter
		// is set.
		Long oldSignatureCounterFinish = this.signatureCounterFinish;
		this.signatureCounterFinish=signatureCounterFinish;
		firePropertyChange("signatureCounterFinish", oldSignatureCounterFinish ,signatureCounterFinish);
	}
	/**
	 * errors
	 */
	public String getErrors()
	{
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.errors;
	}
	public void setErrors(String errors)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.errors!=errors) {
				log.debug("firePropertyChange(\"errors\", {}, {}, {} ) to {} listeners", hashCode(),this.errors,errors, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldErrors = this.errors;
		this.errors=errors;
		firePropertyChange("errors", oldErrors ,errors);
	}
	

	
	/**
	 * Forwards every event to the superclass without handling of its own.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		Object source = evt.getSource();
		super.propertyChange(evt);
	}
	
	
	
}
