/*
 * Holds one entrance's record as a bindable object: text fields, boolean flags, and two references
 * (store and order print) that are loaded lazily from a detached entity. Every setter first
 * rejects use after disposal, keeps the old value, assigns the new one and fires a property change
 * with both values. Getters of plain fields only log when the object is disposed and still return
 * the value. The reference setters also keep the other side linked: they load the current target
 * if needed, call its remove method, set the field through the internal setter, then call the new
 * target's add method.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class EntranceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * One static logger serves all instances and is used only for debug output, so disabling debug
   * removes all logging cost except the isDebugEnabled checks.
   */
  private static Logger log = LoggerFactory.getLogger(EntranceDto.class);
  
  @DomainDescription
  @UIGroup(name = "Entrance")
  private String num;
  
  @Filter
  @UIGroup(name = "Entrance")
  private String location;
  
  @Filter
  @UIGroup(name = "Entrance")
  private String ip;
  
  @DomainReference
  @FilterDepth(depth = 0)
  @UIGroup(name = "AssignedStore")
  private MstoreDto store;
  
  /**
   * Becomes true once a lazy lookup of store has run or store was set explicitly, so the resolver
   * runs at most once even when it returns null.
   */
  @Hidden
  private boolean $$storeResolved;
  
  @Properties(properties = { @Property(key = "Blob", value = "2") })
  @UIGroup(name = "EntranceSettings")
  private String companylogo;
  
  @Properties(properties = { @Property(key = "Blob", value = "2") })
  @UIGroup(name = "EntranceSettings")
  private String welcomeImage;
  
  @Properties(properties = { @Property(key = "Blob", value = "2") })
  @UIGroup(name = "EntranceSettings")
  private String pelnonoImage;
  
  /**
   * Hidden from the UI, but its setter still fires change events like every other field.
   */
  @Hidden
  @UIGroup(name = "EntranceSettings")
  private boolean protocol;
  
  @UIGroup(name = "EntranceSettings")
  private boolean openDrawer;
  
  @UIGroup(name = "EntranceSettings")
  private boolean waitForClosing;
  
  @UIGroup(name = "EntranceSettings")
  private String configuration;
  
  @DomainReference
  @FilterDepth(depth = 0)
  @UIGroup(name = "EntranceSettings")
  private CashSlipParameterDto orderPrint;
  
  /**
   * Same role as $$storeResolved, but for orderPrint.
   */
  @Hidden
  private boolean $$orderPrintResolved;
  
  /**
   * Framework only!
   */
  public EntranceDto() {
    super();
    // This class adds no lazy collections of its own, so the call only runs the base class setup.
    installLazyCollections();
  }
  
  /**
   * Framework only!
   * 
   * Installs the lazy collections of the dto.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Internal. Checks if the dto is disposed.
   */
  private void checkDisposed() {
    // Setters and reference getters call this method, so for them use after dispose fails fast
    // with a RuntimeException whose message includes this object's toString.
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Disposes the dto unless it is already disposed.
   */
  @Dispose
  @Override
  public void dispose() {
    // A second dispose returns here, so the base dispose runs only once per instance.
    if (isDisposed()) {
    	return;
    }
    super.dispose();
  }
  
  public String getNum() {
    // Unlike checkDisposed, plain getters never throw: after dispose they log at debug level and
    // return the last stored value.
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.num;
  }
  
  public void setNum(final String num) {
    checkDisposed();
    if (log.isDebugEnabled()) {
    	// This compares references, not contents, so equal but distinct strings are still logged;
    	// firePropertyChange below runs in every case.
    	if(this.num != num)
    		log.debug("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", hashCode(), this.num, num, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is kept before the assignment so that listeners receive both the previous and
    // the new value.
    String oldNum = this.num;
    this.num = num;
    firePropertyChange("num", oldNum, num);
  }
  
  public String getLocation() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.location;
  }
  
  public void setLocation(final String location) {
    checkDisposed();
    if (log.isDebugEnabled()) {
    	if(this.location != location)
    		log.debug("firePropertyChange(\"location\", {}, {}, {} ) to {} listeners", hashCode(), this.location, location, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldLocation = this.location;
    this.location = location;
    firePropertyChange("location", oldLocation, location);
  }
  
  public String getIp() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.ip;
  }
  
  public void setIp(final String ip) {
    checkDisposed();
    if (log.isDebugEnabled()) {
    	if(this.ip != ip)
    		log.debug("firePropertyChange(\"ip\", {}, {}, {} ) to {} listeners", hashCode(), this.ip, ip, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldIp = this.ip;
    this.ip = ip;
    firePropertyChange("ip", oldIp, ip);
  }
  
  public MstoreDto getStore() {
    checkDisposed();
    // A lookup happens only if the reference is unresolved and still null, a detached entity
    // exists, and the mapping context is not mapping toward the entity. For example, the first
    // call with an entity present loads the store; a second call skips the lookup even if the
    // first one returned null.
    if (!$$storeResolved && store == null) {
    	// If entityDetached is null, the flag stays false, so a later call can still resolve once
    	// an entity is present.
    	if (!$$storeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        	// The flag is set before resolving, so a null result or a re-entrant call does not
        	// start another lookup.
        	$$storeResolved = true;
		    LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), MstoreDto.class, "store");
		    this.store = (MstoreDto) resolver.resolve();
        }
    }
    return this.store;
  }
  
  public void setStore(final MstoreDto store) {
    checkDisposed();
    // resolve the current store so it can be unlinked from the opposite side
    if(store == null && !$$storeResolved) {
    	getStore();
    }
    if(this.store != null) {
    	// The old store is unlinked before the field changes, because after internalSetStore
    	// this.store already points to the new value.
    	this.store.internalRemoveFromEntrances(this);
    }
    // The store change event fires here, between the unlink from the old store and the link to the
    // new one.
    internalSetStore(store);
    if(this.store != null) {
    	this.store.internalAddToEntrances(this);
    }
    
  }
  
  /**
   * Sets the field and fires the event without calling any method on the store, unlike setStore.
   * It also marks the reference as resolved.
   */
  public void internalSetStore(final MstoreDto store) {
    // Marking the reference resolved means a later getStore keeps an explicitly set null instead
    // of replacing it with a lazy lookup.
    this.$$storeResolved = true;
    if (log.isDebugEnabled()) {
    	if(this.store != store)
    		log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", hashCode(), this.store, store, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    MstoreDto oldStore = this.store;
    this.store = store;
    firePropertyChange("store", oldStore, store);
  }
  
  public boolean is$$storeResolved() {
    return this.$$storeResolved;
  }
  
  public String getCompanylogo() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.companylogo;
  }
  
  public void setCompanylogo(final String companylogo) {
    checkDisposed();
    if (log.isDebugEnabled()) {
    	if(this.companylogo != companylogo)
    		log.debug("firePropertyChange(\"companylogo\", {}, {}, {} ) to {} listeners", hashCode(), this.companylogo, companylogo, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldCompanylogo = this.companylogo;
    this.companylogo = companylogo;
    firePropertyChange("companylogo", oldCompanylogo, companylogo);
  }
  
  public String getWelcomeImage() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.welcomeImage;
  }
  
  public void setWelcomeImage(final String welcomeImage) {
    checkDisposed();
    if (log.isDebugEnabled()) {
    	if(this.welcomeImage != welcomeImage)
    		log.debug("firePropertyChange(\"welcomeImage\", {}, {}, {} ) to {} listeners", hashCode(), this.welcomeImage, welcomeImage, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldWelcomeImage = this.welcomeImage;
    this.welcomeImage = welcomeImage;
    firePropertyChange("welcomeImage", oldWelcomeImage, welcomeImage);
  }
  
  public String getPelnonoImage() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.pelnonoImage;
  }
  
  public void setPelnonoImage(final String pelnonoImage) {
    checkDisposed();
    if (log.isDebugEnabled()) {
    	if(this.pelnonoImage != pelnonoImage)
    		log.debug("firePropertyChange(\"pelnonoImage\", {}, {}, {} ) to {} listeners", hashCode(), this.pelnonoImage, pelnonoImage, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldPelnonoImage = this.pelnonoImage;
    this.pelnonoImage = pelnonoImage;
    firePropertyChange("pelnonoImage", oldPelnonoImage, pelnonoImage);
  }
  
  public boolean getProtocol() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.protocol;
  }
  
  public void setProtocol(final boolean protocol) {
    checkDisposed();
    if (log.isDebugEnabled()) {
    	if(this.protocol != protocol)
    		log.debug("firePropertyChange(\"protocol\", {}, {}, {} ) to {} listeners", hashCode(), this.protocol, protocol, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The primitive is boxed to Boolean so it can be passed as an object value to
    // firePropertyChange. The same pattern is used for openDrawer and waitForClosing.
    Boolean oldProtocol = this.protocol;
    this.protocol = protocol;
    firePropertyChange("protocol", oldProtocol, protocol);
  }
  
  public boolean getOpenDrawer() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.openDrawer;
  }
  
  public void setOpenDrawer(final boolean openDrawer) {
    checkDisposed();
    if (log.isDebugEnabled()) {
    	if(this.openDrawer != openDrawer)
    		log.debug("firePropertyChange(\"openDrawer\", {}, {}, {} ) to {} listeners", hashCode(), this.openDrawer, openDrawer, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldOpenDrawer = this.openDrawer;
    this.openDrawer = openDrawer;
    firePropertyChange("openDrawer", oldOpenDrawer, openDrawer);
  }
  
  public boolean getWaitForClosing() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.waitForClosing;
  }
  
  public void setWaitForClosing(final boolean waitForClosing) {
    checkDisposed();
    if (log.isDebugEnabled()) {
    	if(this.waitForClosing != waitForClosing)
    		log.debug("firePropertyChange(\"waitForClosing\", {}, {}, {} ) to {} listeners", hashCode(), this.waitForClosing, waitForClosing, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldWaitForClosing = this.waitForClosing;
    this.waitForClosing = waitForClosing;
    firePropertyChange("waitForClosing", oldWaitForClosing, waitForClosing);
  }
  
  public String getConfiguration() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.configuration;
  }
  
  public void setConfiguration(final String configuration) {
    checkDisposed();
    if (log.isDebugEnabled()) {
    	if(this.configuration != configuration)
    		log.debug("firePropertyChange(\"configuration\", {}, {}, {} ) to {} listeners", hashCode(), this.configuration, configuration, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldConfiguration = this.configuration;
    this.configuration = configuration;
    firePropertyChange("configuration", oldConfiguration, configuration);
  }
  
  public CashSlipParameterDto getOrderPrint() {
    checkDisposed();
    // Same lazy-resolution rule as getStore: the lookup runs once, only with a detached entity,
    // and only when not mapping toward the entity.
    if (!$$orderPrintResolved && orderPrint == null) {
    	if (!$$orderPrintResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        	$$orderPrintResolved = true;
		    LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CashSlipParameterDto.class, "orderPrint");
		    this.orderPrint = (CashSlipParameterDto) resolver.resolve();
        }
    }
    return this.orderPrint;
  }
  
  public void setOrderPrint(final CashSlipParameterDto orderPrint) {
    checkDisposed();
    // resolve the current order print so it can be unlinked from the opposite side
    if(orderPrint == null && !$$orderPrintResolved) {
    	getOrderPrint();
    }
    if(this.orderPrint != null) {
    	// The unlink must happen before internalSetOrderPrint overwrites this.orderPrint.
    	this.orderPrint.internalRemoveFromEntrance(this);
    }
    internalSetOrderPrint(orderPrint);
    if(this.orderPrint != null) {
    	// The new target is linked only after the field is set and the change event has fired.
    	this.orderPrint.internalAddToEntrance(this);
    }
    
  }
  
  /**
   * Assigns the field and fires orderPrint without calling back into the CashSlipParameterDto. It
   * also sets the resolved flag so later getters do not run a lookup.
   */
  public void internalSetOrderPrint(final CashSlipParameterDto orderPrint) {
    this.$$orderPrintResolved = true;
    if (log.isDebugEnabled()) {
    	if(this.orderPrint != orderPrint)
    		log.debug("firePropertyChange(\"orderPrint\", {}, {}, {} ) to {} listeners", hashCode(), this.orderPrint, orderPrint, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashSlipParameterDto oldOrderPrint = this.orderPrint;
    this.orderPrint = orderPrint;
    firePropertyChange("orderPrint", oldOrderPrint, orderPrint);
  }
  
  public boolean is$$orderPrintResolved() {
    return this.$$orderPrintResolved;
  }
  
  /**
   * Dispatch method for change listener for the attribute values and for opposite references
   * handling
   */
  public void propertyChange(final PropertyChangeEvent event) {
    // All event handling is delegated to the base class implementation.
    event.getSource();
    super.propertyChange(event);
  }
}
