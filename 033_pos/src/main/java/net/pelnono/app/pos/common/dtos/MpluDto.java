/*
 * Holds one entry with two int values, grp and plu, and two many-to-one references, one to a
 * MproductDto and one to a MbundleDto, as a bindable data transfer object. Scalar setters box the
 * old value and fire a change through the inherited firePropertyChange. Each reference is read
 * lazily from the detached entity when first needed, guarded by a $$…Resolved flag. Setting a
 * reference calls internalRemoveFromPlupages on the old target and internalAddToPlupages on the
 * new one. After dispose, setters and reference getters throw, while the int getters only log.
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

@IsDto
public class MpluDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {


	private static Logger log = LoggerFactory.getLogger(MpluDto.class);

	private int grp;


	private int plu;


	@DomainReference
	@FilterDepth(depth = 0)
	private MproductDto product;

	/**
	 * Once true, getProduct returns the field as is, null included, and never resolves again.
	 */
	@Hidden
	private boolean $$productResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private MbundleDto bundle;

	/**
	 * Same role as $$productResolved, for bundle.
	 */
	@Hidden
	private boolean $$bundleResolved;

	
	public MpluDto() {
	
		// lazy collections
		installLazyCollections();
		
	}

	@Override
	protected void installLazyCollections() {
	// lazy collections
	super.installLazyCollections();
	
	}

	/** 
	 * Throws if this object is already disposed.
	 */
	private void checkDisposed() {
	// Shared guard for setters and reference getters; throws a RuntimeException once the object is
	// disposed.
	if(isDisposed()) {
	throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * explicit dispose this object
	 */
	@Override
	@Dispose
	public void dispose() {
	
		// Only the first call reaches super.dispose.
		if(isDisposed()) {
		return;
		}
	
		super.dispose();
	}

	

	public int getGrp()
	{
	// The int getters do not throw after dispose; they log and return the last value.
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.grp;
	}
	public void setGrp(int grp)
	{
		checkDisposed();
		// Logged only when grp really changes; the event below is fired even for an equal value.
		if(log.isDebugEnabled() && this.grp != grp) {
				log.debug("firePropertyChange(\"grp\", {}, {}, {} ) to {} listeners", hashCode(), this.grp, grp, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		Integer oldValue = this.grp;
		
		this.grp = grp;
		
		firePropertyChange("grp", oldValue, grp);
	
	}

	public int getPlu()
	{
	if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
	
		return this.plu;
	}
	public void setPlu(int plu)
	{
		checkDisposed();
		if(log.isDebugEnabled() && this.plu != plu) {
				log.debug("firePropertyChange(\"plu\", {}, {}, {} ) to {} listeners", hashCode(), this.plu, plu, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		Integer oldValue = this.plu;
		
		this.plu = plu;
		
		firePropertyChange("plu", oldValue, plu);
	
	}


	public MproductDto getProduct()
	{
	checkDisposed();
	
		// A lazy load needs all of: no value yet, no earlier load or set, a detached entity, and a
		// context not mapping to an entity. Without a detached entity the flag stays false and the
		// next call tries again; with one, the flag is set first so a null result is not reloaded.
		if( !$$productResolved && this.product == null){
		if(!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			$$productResolved = true;
			LazyManyToOneResolver  resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), MproductDto.class,"product");
			product = (MproductDto)resolver.resolve();
		}
		return product;
		}
		return this.product;
		
	}
	
	public void setProduct(MproductDto product)
	{
		checkDisposed();
		
		// Passing null to an unread reference loads it first, so the product currently on the
		// entity gets its internalRemoveFromPlupages call; a non-null argument skips the load.
		if(product == null && !$$productResolved) {
			getProduct();
		}
		// The old target is called while the field still points at it, the new one only after
		// internalSetProduct has stored it.
		if(this.product != null) {
			this.product.internalRemoveFromPlupages(this);
		}
		internalSetProduct(product);
		if(this.product != null) {
			this.product.internalAddToPlupages(this);
		}
	}
	
	/**
	 * Sets the field, marks it resolved and fires the event without calling any target, so a later
	 * getProduct keeps this value instead of loading one.
	 */
	public void internalSetProduct(MproductDto product)
	{
		this.$$productResolved = true;
		if(log.isDebugEnabled() && this.product != product) {
				log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		MproductDto oldProduct = this.product;
		
		this.product = product;

		firePropertyChange("product", oldProduct, product);
		
	
	}

	/**
	 * Lets callers tell an unread reference from one that was loaded or set, even to null.
	 */
	public boolean is$$productResolved(){
		return $$productResolved;
	}
	

	public MbundleDto getBundle()
	{
	checkDisposed();
	
		// Same lazy rule as getProduct, applied to the bundle property.
		if( !$$bundleResolved && this.bundle == null){
		if(!$$bundleResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			$$bundleResolved = true;
			LazyManyToOneResolver  resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), MbundleDto.class,"bundle");
			bundle = (MbundleDto)resolver.resolve();
		}
		return bundle;
		}
		return this.bundle;
		
	}
	
	public void setBundle(MbundleDto bundle)
	{
		checkDisposed();
		
		// As in setProduct, a null argument first loads the stored bundle so it gets its
		// internalRemoveFromPlupages call.
		if(bundle == null && !$$bundleResolved) {
			getBundle();
		}
		if(this.bundle != null) {
			this.bundle.internalRemoveFromPlupages(this);
		}
		internalSetBundle(bundle);
		if(this.bundle != null) {
			this.bundle.internalAddToPlupages(this);
		}
	}
	
	public void internalSetBundle(MbundleDto bundle)
	{
		// Marked before the event fires, so a listener calling getBundle sees this value rather
		// than a lazy load.
		this.$$bundleResolved = true;
		if(log.isDebugEnabled() && this.bundle != bundle) {
				log.debug("firePropertyChange(\"bundle\", {}, {}, {} ) to {} listeners", hashCode(), this.bundle, bundle, propertyChangeSupport.getPropertyChangeListeners().length);
			
		}
		MbundleDto oldBundle = this.bundle;
		
		this.bundle = bundle;

		firePropertyChange("bundle", oldBundle, bundle);
		
	
	}

	public boolean is$$bundleResolved(){
		return $$bundleResolved;
	}
	

	/**
	 * Delegates property change events to the super class.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
	event.getSource();
	
		super.propertyChange(event);
	}

}
