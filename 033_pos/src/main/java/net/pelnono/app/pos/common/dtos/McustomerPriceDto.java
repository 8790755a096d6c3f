/*
 * Holds one customer price record as a bindable DTO: scalar fields for quantity, validity dates,
 * price and flags, plus lazily resolved references to a customer, product, bundle and store group,
 * and a list of bundle prices. Each scalar setter rejects a disposed object, stores the value and
 * fires a property change carrying the old and new values so bound listeners see the update.
 * Reference getters fetch their target once from the detached entity through
 * LazyManyToOneResolver, guarded by a per-reference resolved flag that the setters also raise.
 * Reference setters keep both sides linked by taking this DTO out of the old target's prices and
 * adding it to the new target's.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class McustomerPriceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Static and shared by every instance; it writes only debug messages and logs access to
	 * disposed objects.
	 */
	private static Logger log = LoggerFactory.getLogger(McustomerPriceDto.class);
	
	@DomainReference
	@FilterDepth(depth = 0)
	private McustomerDto customer;
	
	/**
	 * Becomes true after the first lazy lookup or any explicit set, so the customer getter never
	 * queries the resolver again, even when the lookup returned null.
	 */
	@Hidden
	private boolean $$customerResolved;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private MproductDto product;
	
	@Hidden
	private boolean $$productResolved;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private MbundleDto bundle;
	
	@Hidden
	private boolean $$bundleResolved;
	
	/**
	 * Primitive, so an unset quantity reads as 0 rather than null.
	 */
	private double quantity;
	
	@Valid
	private Date valid_from;
	
	@Valid
	private Date valid_to;
	
	/**
	 * Nullable, unlike quantity; the property asks bound views to format it with three decimals,
	 * so 1234.5 is shown as 1,234.500.
	 */
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.000") })
	private Double price;
	
	private boolean tax;
	
	/**
	 * Replaced in the constructor by a lazy list of bundle prices that refer back to this object's
	 * id.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<MbundlePriceDto> bundles;
	
	private boolean check_dep;
	
	private boolean promotion;
	
	private int rebateControl;
	
	private boolean excluding;
	
	private String source;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private StoreGroupDto store;
	
	@Hidden
	private boolean $$storeResolved;
	
	public McustomerPriceDto() {
		super();
		// Runs after super() so that bundles is never null once construction finishes.
		installLazyCollections();
	}
	
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The intersection cast makes the id supplier serializable along with the DTO, and the
		// lambda reads getId() when it is called rather than at construction time.
		bundles = new OppositeDtoList<MbundlePriceDto>(getMappingContext(), MbundlePriceDto.class, "customer.id", (Supplier<Object> & Serializable) (() -> this.getId()), this);
	}
	
	private void checkDisposed() {
		// Public setters and reference getters call this and fail hard, while plain getters only
		// log a debug line and still return the stale value.
		if(this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose() {
		// Makes dispose idempotent, so super.dispose runs at most once however many times this is
		// called.
		if(this.isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public McustomerDto getCustomer() {
		checkDisposed();
		// Lookup happens only when nothing has been set or resolved yet; a non-null field or a
		// raised flag returns the cached value as is.
		if(!$$customerResolved && customer == null) {
				// Needs a detached entity to read from, and is skipped while mapping toward an
				// entity so that the mapping does not trigger its own lazy loads.
				if(!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
					// The flag is raised before resolving, so a lookup that yields null is not
					// retried on the next call.
					$$customerResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(), McustomerDto.class, "customer");
					customer = (McustomerDto)resolver.resolve();
				}
			return customer;
		} else {
			return customer;
		}
	}
	
	public void setCustomer(McustomerDto customer) {
		//workaround:if a customer dto = null was set
		checkDisposed();
		// A null argument first forces the lazy lookup, so the stored reference is loaded and can
		// be unlinked below; without it the field would still be null and the old customer would
		// keep this price in its list.
		if(customer == null && !$$customerResolved) {
			//resolve first
			getCustomer();
		}
		// Unlinking from the old customer before the swap and linking to the new one after keeps
		// both sides of the association consistent.
		if(this.customer != null) {
			this.customer.internalRemoveFromPrices(this);
		}
		internalSetCustomer(customer);
		if(this.customer != null) {
			this.customer.internalAddToPrices(this);
		}
	}
			
	public void internalSetCustomer(McustomerDto customer) {
		// Sets the flag even when customer is null, so a later getCustomer returns the explicit
		// null instead of reloading from the entity.
		$$customerResolved = true;
    	if(log.isDebugEnabled() && this.customer!=customer){
    		log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", hashCode(), this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		McustomerDto oldCustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldCustomer, customer);
	}
			
	public boolean is$$customerResolved() {
		return $$customerResolved;
	}
	
	/**
	 * Same one-time lazy lookup as getCustomer, driven by the product flag.
	 */
	public MproductDto getProduct() {
		checkDisposed();
		if(!$$productResolved && product == null) {
				if(!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
					$$productResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(), MproductDto.class, "product");
					product = (MproductDto)resolver.resolve();
				}
			return product;
		} else {
			return product;
		}
	}
	
	public void setProduct(MproductDto product) {
		//workaround:if a product dto = null was set
		checkDisposed();
		// Forces the lazy lookup for a null argument so the current product can be unlinked.
		if(product == null && !$$productResolved) {
			//resolve first
			getProduct();
		}
		if(this.product != null) {
			this.product.internalRemoveFromPrices(this);
		}
		internalSetProduct(product);
		if(this.product != null) {
			this.product.internalAddToPrices(this);
		}
	}
			
	public void internalSetProduct(MproductDto product) {
		$$productResolved = true;
    	if(log.isDebugEnabled() && this.product!=product){
    		log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		MproductDto oldProduct = this.product;
		this.product = product;
		firePropertyChange("product", oldProduct, product);
	}
			
	public boolean is$$productResolved() {
		return $$productResolved;
	}
	
	/**
	 * Same one-time lazy lookup as getCustomer, driven by the bundle flag.
	 */
	public MbundleDto getBundle() {
		checkDisposed();
		if(!$$bundleResolved && bundle == null) {
				if(!$$bundleResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
					$$bundleResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(), MbundleDto.class, "bundle");
					bundle = (MbundleDto)resolver.resolve();
				}
			return bundle;
		} else {
			return bundle;
		}
	}
	
	public void setBundle(MbundleDto bundle) {
		//workaround:if a bundle dto = null was set
		checkDisposed();
		// Forces the lazy lookup for a null argument so the current bundle can be unlinked.
		if(bundle == null && !$$bundleResolved) {
			//resolve first
			getBundle();
		}
		if(this.bundle != null) {
			this.bundle.internalRemoveFromPrices(this);
		}
		internalSetBundle(bundle);
		if(this.bundle != null) {
			this.bundle.internalAddToPrices(this);
		}
	}
			
	public void internalSetBundle(MbundleDto bundle) {
		$$bundleResolved = true;
    	if(log.isDebugEnabled() && this.bundle!=bundle){
    		log.debug("firePropertyChange(\"bundle\", {}, {}, {} ) to {} listeners", hashCode(), this.bundle, bundle, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		MbundleDto oldBundle = this.bundle;
		this.bundle = bundle;
		firePropertyChange("bundle", oldBundle, bundle);
	}
			
	public boolean is$$bundleResolved() {
		return $$bundleResolved;
	}
	
	public double getQuantity() {
		// A disposed instance only produces a debug message here; the value is still returned.
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return quantity;
	}
	
	public void setQuantity(double quantity) {
		checkDisposed();
    	if(log.isDebugEnabled() && this.quantity!=quantity){
    		log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", hashCode(), this.quantity, quantity, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		// Boxing the old primitive lets firePropertyChange carry it as an object next to the new
		// value.
		Double oldQuantity = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", oldQuantity, quantity);
	}
	
	public Date getValid_from() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_from;
	}
	
	public void setValid_from(Date valid_from) {
		checkDisposed();
    	if(log.isDebugEnabled() && this.valid_from!=valid_from){
    		log.debug("firePropertyChange(\"valid_from\", {}, {}, {} ) to {} listeners", hashCode(), this.valid_from, valid_from, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		Date oldValid_from = this.valid_from;
		this.valid_from = valid_from;
		firePropertyChange("valid_from", oldValid_from, valid_from);
	}
	
	public Date getValid_to() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return valid_to;
	}
	
	public void setValid_to(Date valid_to) {
		checkDisposed();
    	if(log.isDebugEnabled() && this.valid_to!=valid_to){
    		log.debug("firePropertyChange(\"valid_to\", {}, {}, {} ) to {} listeners", hashCode(), this.valid_to, valid_to, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		Date oldValid_to = this.valid_to;
		this.valid_to = valid_to;
		firePropertyChange("valid_to", oldValid_to, valid_to);
	}
	
	public Double getPrice() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return price;
	}
	
	public void setPrice(Double price) {
		checkDisposed();
    	if(log.isDebugEnabled() && this.price!=price){
    		log.debug("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", hashCode(), this.price, price, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		Double oldPrice = this.price;
		this.price = price;
		firePropertyChange("price", oldPrice, price);
	}
	
	public boolean getTax() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return tax;
	}
	
	public void setTax(boolean tax) {
		checkDisposed();
    	if(log.isDebugEnabled() && this.tax!=tax){
    		log.debug("firePropertyChange(\"tax\", {}, {}, {} ) to {} listeners", hashCode(), this.tax, tax, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		Boolean oldTax = this.tax;
		this.tax = tax;
		firePropertyChange("tax", oldTax, tax);
	}
			
	public List<MbundlePriceDto> getBundles() {
		checkDisposed();
		// Callers get a read-only view, so membership changes have to go through the add and
		// remove methods, which keep the other side of each link in step.
		return Collections.unmodifiableList(internalGetBundles());
	}
	
	public List<MbundlePriceDto> internalGetBundles() {
		// Fallback that creates a plain list when the lazy one is absent, for example after
		// installLazyCollections has not run.
		if (bundles  == null) {
			bundles = new ArrayList<MbundlePriceDto>();
		}
		return bundles;
	}
	
	public void addToBundles(MbundlePriceDto mbundlePriceDto) {
		checkDisposed();
		// Membership is driven from the element's side: it is handed this object through its
		// setCustomer and is expected to call back into the internal add method.
		mbundlePriceDto.setCustomer(this);
	}
		
	public void removeFromBundles(MbundlePriceDto mbundlePriceDto) {
		checkDisposed();
		// Passing null detaches the element through its own setter rather than editing the list
		// here.
		mbundlePriceDto.setCustomer(null);	
	}
			
	public void internalAddToBundles(MbundlePriceDto mbundlePriceDto) {
		// Outside mapping mode the change is published to listeners, and the list is copied first
		// so the event's old value differs from the mutated list.
		if(!MappingContext.isMappingMode()) {
			List<MbundlePriceDto> oldList = null;
				// A lazy opposite list is copied through its own copy method; any other list is
				// copied into a new ArrayList.
				oldList = internalGetBundles() instanceof AbstractOppositeDtoList
					? ((AbstractOppositeDtoList<MbundlePriceDto>)internalGetBundles()).copy()
					: new ArrayList<MbundlePriceDto>(internalGetBundles());
					internalGetBundles().add(mbundlePriceDto);
        	if(log.isDebugEnabled()){
        		log.debug("firePropertyChange(\"bundles\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetBundles(), propertyChangeSupport.getPropertyChangeListeners().length);
        	}
			firePropertyChange("bundles", oldList, internalGetBundles());
		}
	}
	
	public void internalRemoveFromBundles(MbundlePriceDto mbundlePriceDto) {
		// Publishes a change event with a snapshot of the list taken before removal, in the same
		// way as internalAddToBundles.
		if(!MappingContext.isMappingMode()) {
			List<MbundlePriceDto> oldList = null;
				oldList = internalGetBundles() instanceof AbstractOppositeDtoList
					? ((AbstractOppositeDtoList<MbundlePriceDto>)internalGetBundles()).copy()
					: new ArrayList<MbundlePriceDto>(internalGetBundles());
					internalGetBundles().remove(mbundlePriceDto);
        	if(log.isDebugEnabled()){
        		log.debug("firePropertyChange(\"bundles\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetBundles(), propertyChangeSupport.getPropertyChangeListeners().length);
        	}
			firePropertyChange("bundles", oldList, internalGetBundles());
		} else {
			// During mapping the element is removed without firing any event.
			internalGetBundles().remove(mbundlePriceDto);
		}
	}
	
	public void setBundles(List<MbundlePriceDto> bundles) {
		checkDisposed();
			// The receiver call runs before the array argument, so bundles is already non-null
			// when its size is read; iterating a copied array keeps the loop off the list that
			// each removal may change.
			MbundlePriceDto[] dtos = internalGetBundles().toArray(new MbundlePriceDto[this.bundles.size()]);
			for (MbundlePriceDto dto : dtos) {
				removeFromBundles(dto);
			}
		// A null argument only clears the current bundle prices.
		if(bundles == null) {
			return;
		}
		// Each element is added through addToBundles, so it is linked from its own side just as a
		// single add would be.
		for (MbundlePriceDto dto : bundles) {
				addToBundles(dto);
		}
	}
	
	public boolean getCheck_dep() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return check_dep;
	}
	
	public void setCheck_dep(boolean check_dep) {
		checkDisposed();
    	if(log.isDebugEnabled() && this.check_dep!=check_dep){
    		log.debug("firePropertyChange(\"check_dep\", {}, {}, {} ) to {} listeners", hashCode(), this.check_dep, check_dep, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		Boolean oldCheck_dep = this.check_dep;
		this.check_dep = check_dep;
		firePropertyChange("check_dep", oldCheck_dep, check_dep);
	}
	
	public boolean getPromotion() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return promotion;
	}
	
	public void setPromotion(boolean promotion) {
		checkDisposed();
    	if(log.isDebugEnabled() && this.promotion!=promotion){
    		log.debug("firePropertyChange(\"promotion\", {}, {}, {} ) to {} listeners", hashCode(), this.promotion, promotion, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		Boolean oldPromotion = this.promotion;
		this.promotion = promotion;
		firePropertyChange("promotion", oldPromotion, promotion);
	}
	
	public int getRebateControl() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return rebateControl;
	}
	
	public void setRebateControl(int rebateControl) {
		checkDisposed();
    	if(log.isDebugEnabled() && this.rebateControl!=rebateControl){
    		log.debug("firePropertyChange(\"rebateControl\", {}, {}, {} ) to {} listeners", hashCode(), this.rebateControl, rebateControl, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		Integer oldRebateControl = this.rebateControl;
		this.rebateControl = rebateControl;
		firePropertyChange("rebateControl", oldRebateControl, rebateControl);
	}
	
	public boolean getExcluding() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return excluding;
	}
	
	public void setExcluding(boolean excluding) {
		checkDisposed();
    	if(log.isDebugEnabled() && this.excluding!=excluding){
    		log.debug("firePropertyChange(\"excluding\", {}, {}, {} ) to {} listeners", hashCode(), this.excluding, excluding, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		Boolean oldExcluding = this.excluding;
		this.excluding = excluding;
		firePropertyChange("excluding", oldExcluding, excluding);
	}
	
	public String getSource() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return source;
	}
	
	public void setSource(String source) {
		checkDisposed();
    	if(log.isDebugEnabled() && this.source!=source){
    		log.debug("firePropertyChange(\"source\", {}, {}, {} ) to {} listeners", hashCode(), this.source, source, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		String oldSource = this.source;
		this.source = source;
		firePropertyChange("source", oldSource, source);
	}
	
	public StoreGroupDto getStore() {
		checkDisposed();
		// Same one-time lazy lookup as getCustomer, driven by the store flag.
		if(!$$storeResolved && store == null) {
				if(!$$storeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
					$$storeResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(), StoreGroupDto.class, "store");
					store = (StoreGroupDto)resolver.resolve();
				}
			return store;
		} else {
			return store;
		}
	}
	
	public void setStore(StoreGroupDto store) {
		//workaround:if a store dto = null was set
		checkDisposed();
		// Forces the lazy lookup for a null argument so the current store group can be unlinked.
		if(store == null && !$$storeResolved) {
			//resolve first
			getStore();
		}
		// Unlinking from the old store group before the swap and linking to the new one after
		// keeps both sides in step.
		if(this.store != null) {
			this.store.internalRemoveFromPrices(this);
		}
		internalSetStore(store);
		if(this.store != null) {
			this.store.internalAddToPrices(this);
		}
	}
			
	public void internalSetStore(StoreGroupDto store) {
		// Raising the flag here means an explicit null store stays null instead of being reloaded
		// by getStore.
		$$storeResolved = true;
    	if(log.isDebugEnabled() && this.store!=store){
    		log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", hashCode(), this.store, store, propertyChangeSupport.getPropertyChangeListeners().length);
    	}
		StoreGroupDto oldStore = this.store;
		this.store = store;
		firePropertyChange("store", oldStore, store);
	}
			
	public boolean is$$storeResolved() {
		return $$storeResolved;
	}
	
	/**
	 * Listener callback that passes each received event on to the superclass handler.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);
	}
}
