/*
 * Holds the text settings for a cash slip as a change-notifying data transfer object: plain string
 * fields grouped by UIGroup annotations, a lazily resolved many-to-one link to a CashRegisterDto,
 * and a one-to-many list of EntranceDto entries. Each setter first calls checkDisposed, then
 * stores the value and fires a property change event with the old and new value. The register link
 * is loaded on first read through a LazyManyToOneResolver and is kept in step with the register's
 * side through internalRemoveFromTexts and internalAddToTexts. Within this class the entrance list
 * is changed by internalAddToEntrance and internalRemoveFromEntrance, while the public add and
 * remove methods call setOrderPrint on the entrance instead.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DTO that also acts as a PropertyChangeListener. Its string fields carry UIGroup names
 * (IdReceipt, ReceiptPre, ReceiptHeader, ReceiptBottom, ReceiptDetail, Sums, ReceiptSub,
 * ControlSequences) that sort them into groups, and the last three fields carry no annotations at
 * all.
 */
@SuppressWarnings("all")
@IsDto
public class CashSlipParameterDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
  
/**
 * Shared by all instances. Each setter consults it only at debug level, so the listener count and
 * old and new values are logged only when debug logging is on.
 */
private static Logger log = LoggerFactory.getLogger(CashSlipParameterDto.class);
  
  /**
   * Many-to-one link, read through getRegister. It stays null until it is set or lazily resolved,
   * so reading the field directly can miss a value that has not been loaded yet.
   */
  @DomainReference	@FilterDepth(depth = 0)	@UIGroup(name="IdReceipt" )
  private CashRegisterDto register;
  
  /**
   * Records that the register link is final for this object, either because lazy resolution ran
   * once or because internalSetRegister stored a value. Once true, getRegister returns the field
   * as it stands, even when that is null.
   */
  @Hidden
  private boolean $$registerResolved;
  
  /**
   * Backed by the list built in installLazyCollections, not by a plain list. Client code should
   * read it through getEntrance, which returns a read-only view.
   */
  @DomainReference	@FilterDepth(depth = 0)	@UIGroup(name="IdReceipt" )
  private List<EntranceDto> entrance;
  
  @UIGroup(name="ReceiptPre" )
  private String logo;
  
  /**
   * The five header fields and the five footer fields below share one pattern: a TextArea property
   * key plus a group name, and otherwise the same getter and setter code as logo.
   */
  @Properties(properties = { @Property(key="TextArea", value="5") })	@UIGroup(name="ReceiptHeader" )
  private String head1;
  
  @Properties(properties = { @Property(key="TextArea", value="5") })	@UIGroup(name="ReceiptHeader" )
  private String head2;
  
  @Properties(properties = { @Property(key="TextArea", value="5") })	@UIGroup(name="ReceiptHeader" )
  private String head3;
  
  @Properties(properties = { @Property(key="TextArea", value="5") })	@UIGroup(name="ReceiptHeader" )
  private String head4;
  
  @Properties(properties = { @Property(key="TextArea", value="5") })	@UIGroup(name="ReceiptHeader" )
  private String head5;
  
  @Properties(properties = { @Property(key="TextArea", value="5") })	@UIGroup(name="ReceiptBottom" )
  private String footer1;
  
  @Properties(properties = { @Property(key="TextArea", value="5") })	@UIGroup(name="ReceiptBottom" )
  private String footer2;
  
  @Properties(properties = { @Property(key="TextArea", value="5") })	@UIGroup(name="ReceiptBottom" )
  private String footer3;
  
  @Properties(properties = { @Property(key="TextArea", value="5") })	@UIGroup(name="ReceiptBottom" )
  private String footer4;
  
  @Properties(properties = { @Property(key="TextArea", value="5") })	@UIGroup(name="ReceiptBottom" )
  private String footer5;
  
  /**
   * The six ReceiptDetail strings, the six Sums strings and subtotal are plain text holders with
   * no checks on content; null is accepted and stored as is.
   */
  @UIGroup(name="ReceiptDetail" )
  private String productarea1;
  
  @UIGroup(name="ReceiptDetail" )
  private String productpre;
  
  @UIGroup(name="ReceiptDetail" )
  private String productarea2;
  
  @UIGroup(name="ReceiptDetail" )
  private String productpost;
  
  @UIGroup(name="ReceiptDetail" )
  private String producttrailer;
  
  @UIGroup(name="ReceiptDetail" )
  private String pps;
  
  @UIGroup(name="Sums" )
  private String taxheader;
  
  @UIGroup(name="Sums" )
  private String taxes;
  
  @UIGroup(name="Sums" )
  private String payments;
  
  @UIGroup(name="Sums" )
  private String remaining;
  
  @UIGroup(name="Sums" )
  private String total;
  
  @UIGroup(name="Sums" )
  private String sliprebate;
  
  @UIGroup(name="ReceiptSub" )
  private String subtotal;
  
  /**
   * The two barcode trailer strings and rksvCodeType form the ControlSequences group; rksvCodeType
   * holds an enum value rather than text.
   */
  @UIGroup(name="ControlSequences" )
  private String barcode1Trailer;
  
  @UIGroup(name="ControlSequences" )
  private String barcode2Trailer;
  
  @UIGroup(name="ControlSequences" )
  private RKSVCodeType rksvCodeType;

	/**
	 * Primitive int, so it starts at 0 rather than null. Like name and receiptPrefix it has no UI
	 * annotation, and its getter skips the disposed check and the debug log.
	 */
	private int barcodePosition;

	private String name;

	private String receiptPrefix;

  
  /**
   * The super constructor runs first, so the mapping context and id support of the base class
   * exist before the entrance list is built on top of them.
   */
  public CashSlipParameterDto() {
    super();
    installLazyCollections();
  }
  
  /**
   * Replaces the entrance field with an OppositeDtoList tied to the mapping context, the
   * EntranceDto class and the path "orderPrint.id". The id is passed as a supplier, so the list
   * reads getId() when it needs it rather than now; an id set later is still seen. The lambda is
   * cast to Serializable together with Supplier so that it can be serialized along with the DTO.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    this.entrance = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<EntranceDto>(getMappingContext(), EntranceDto.class, "orderPrint.id", (java.io.Serializable & java.util.function.Supplier<Object>) () -> getId(), this);
  }
  
  /**
   * Throws a RuntimeException if this object is already disposed.
   */
  private void checkDisposed() {
    // Used by every setter and by the register and entrance methods before they change state. Most
    // string getters only log a debug line when disposed and still return the stored value.
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // Makes dispose idempotent: a second call returns here and does not reach super.dispose again.
    if(isDisposed()) {
    	return;
    }
      
    super.dispose();
  }
  
  /**
   * Returns a cached value first: if the link is already resolved or the field is non-null, no
   * lookup happens.
   */
  public CashRegisterDto getRegister() {
  	checkDisposed();
  	if(this.$$registerResolved || this.register != null) {
  		return this.register;
  	}
  	// With no detached entity, or while the mapping context is mapping toward entities, there is
  	// nothing to load from. This path returns the field without setting the resolved flag, so a
  	// later call can still try to resolve.
  	if (this.entityDetached == null || this.getMappingContext().isToEntityMapping()) {
  		return this.register;
  	}
  	// The flag is set before resolving, so resolution runs at most once. For example, if the
  	// resolver returns null, the field stays null, and the next call returns null at the first
  	// check without querying again.
  	this.$$registerResolved = true;
  	org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(
  			this.getMappingContext(), this.entityDetached, this.getClass(), CashRegisterDto.class, "register");
  	this.register = (CashRegisterDto) resolver.resolve();
  	return this.register;
  }
  
  /** 
   * Sets the {@link CashRegisterDto} register to the given entity. 
   * 
   * @param register
   */
  public void setRegister(CashRegisterDto register){
  	// Passing null before the link was resolved first forces getRegister. Otherwise a register
  	// that exists but was not yet loaded would never get internalRemoveFromTexts, and its side
  	// would still list this object.
  	checkDisposed();
  	if(register == null && !$$registerResolved) { 
  		getRegister(); 
  	}
    // The order matters: detach from the old register, store the new one, then attach to it. Both
    // sides then agree, and the event fired in between carries the real old value.
    if (this.register != null){
      this.register.internalRemoveFromTexts(this);
    }
    internalSetRegister(register);
    if (this.register != null){
      this.register.internalAddToTexts(this);
    }
  }
  
  /**
   * CAUTION: Do not call this method. (Internal for reference management)
   * 
   * Internal setter that does only set the object. It is not intended for client code.
   * 
   */
  public void internalSetRegister(CashRegisterDto register){
  	// Marks the link as resolved, so a later getRegister keeps this value, including null, instead
  	// of loading the stored one over it.
  	this.$$registerResolved = true;
  	if(log.isDebugEnabled() && this.register != register){
    	log.debug("firePropertyChange(\"register\", {}, {}, {} ) to {} listeners", hashCode(), this.register, register, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	CashRegisterDto oldRegister = this.register;
    this.register = register;
    firePropertyChange("register", oldRegister, register);
  	
  }
  public boolean is$$registerResolved(){
  	return this.$$registerResolved;
  }
  
  /**
   * Wraps the list in an unmodifiable view. Callers that try to add or remove through it get an
   * UnsupportedOperationException and must use addToEntrance or removeFromEntrance instead.
   */
  public List<EntranceDto> getEntrance() {
    checkDisposed();
    return java.util.Collections.unmodifiableList(internalGetEntrance());
  }
  
  public List<EntranceDto> internalGetEntrance() {
    // Falls back to a plain ArrayList when the field is null, so callers never receive null.
    // installLazyCollections normally has set the field already.
    if (this.entrance == null) {
      this.entrance = new java.util.ArrayList<EntranceDto>();
    }
    return this.entrance;
  }
  
  /**
   * Adds the given {@link EntranceDto} to this {@link CashSlipParameterDto}'s entrance field
   * 
   * @param entranceDto
   * 
   */
  @SuppressWarnings("unchecked")
  public void addToEntrance(EntranceDto entranceDto){
    checkDisposed();
    // Does not touch the list here. The link is set on the entrance side through setOrderPrint,
    // with this DTO as the new owner.
    entranceDto.setOrderPrint(this);
    
  }
  
  /**
   * Removes the given {@link EntranceDto} from this {@link CashSlipParameterDto}'s entrance field
   * 
   * @param entranceDto
   * 
   */
  public void removeFromEntrance(EntranceDto entranceDto){
    checkDisposed();
    
    // Clears the entrance's owner by passing null to setOrderPrint; the list itself is not changed
    // in this method.
    entranceDto.setOrderPrint(null);
  }
  
  /**
   * CAUTION: Do not call this method. (Internal for reference management)
   * 
   * Internal method that does only add the objects to this lists content. It is not intended for client code.
   * 
   */
  public void internalAddToEntrance(EntranceDto entranceDto){
    // Outside mapping mode the change is made and announced. In mapping mode nothing is added
    // here.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
    	List<EntranceDto> oldList = null;
      Object oldValue = null;
      // Takes a snapshot before the change, so the event's old value is a separate object from the
      // live list. For example, with [a] and adding b, listeners get old [a] and new [a, b]. An
      // OppositeDtoList is copied through its own copy method, and any other list through an
      // ArrayList copy.
      if(internalGetEntrance() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
      	oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) internalGetEntrance()).copy();
      } else {
      	oldValue = new java.util.ArrayList<EntranceDto>(internalGetEntrance());
      }
      
      internalGetEntrance().add(entranceDto);
      
      if(log.isDebugEnabled()){
      	log.debug("firePropertyChange(\"entrance\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.entrance, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("entrance", oldValue, internalGetEntrance());
    }
  	
  	
  }
  
  /**
   * CAUTION: Do not call this method. (Internal for reference management)
   * 
   * Internal method that does only remove the objects from this lists content.  It is not intended for client code.
   * 
   */
  public void internalRemoveFromEntrance(EntranceDto entranceDto){
    // Mirrors internalAddToEntrance, with one difference: in mapping mode the entry is still
    // removed, just without a snapshot or event.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
    	List<EntranceDto> oldList = null;
      Object oldValue = null;
      if(internalGetEntrance() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
      	oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) internalGetEntrance()).copy();
      } else {
      	oldValue = new java.util.ArrayList<EntranceDto>(internalGetEntrance());
      }
      
      // List.remove removes only the first equal element and does nothing if the element is
      // absent, but the event below fires in either case.
      internalGetEntrance().remove(entranceDto);
      
      if(log.isDebugEnabled()){
      	log.debug("firePropertyChange(\"entrance\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.entrance, this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("entrance", oldValue, internalGetEntrance());
    } else {
    	internalGetEntrance().remove(entranceDto);
    }
  	
  }
  
  /**
   * Sets the List so this {@link entrance} in this cashSlipParameter
   * 
   * @param entrance
   */
  public void setEntrance(List<EntranceDto> entrance){
  	checkDisposed();
  	// Walks an array snapshot of the current entries, so the loop is not disturbed if the list
  	// changes while each entry is detached. internalGetEntrance runs before this.entrance.size(),
  	// so the field is non-null when it is sized.
  	for (EntranceDto dto : internalGetEntrance().toArray(new EntranceDto[this.entrance.size()])) {
  		removeFromEntrance(dto);
  	}
    // A null argument therefore works as "clear all": every existing entry has already been
    // detached above.
    if (entrance == null){
    	return;
    }
    // Each new entry goes through addToEntrance, so every one gets setOrderPrint(this) and its
    // disposal check, as in a single add.
    for (EntranceDto dto : entrance) {
  		addToEntrance(dto);
  	}
  }
  
  
    
  /**
   * Unlike the setters, reading after dispose does not throw; it logs at debug level and returns
   * the last stored value.
   */
  public String getLogo(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.logo;
  }
  public void setLogo(String logo){
  	checkDisposed();
    // The check uses reference inequality, so two equal but distinct strings still produce a debug
    // line. Only the log depends on this; the store and the event below always happen.
    if(log.isDebugEnabled() && this.logo != logo){
    	log.debug("firePropertyChange(\"logo\", {}, {}, {} ) to {} listeners", hashCode(), this.logo, logo, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	// The old value is read before the field is overwritten, so the event reports the previous
  	// value, not the new one twice.
  	String oldLogo = this.logo;
    this.logo = logo;
    firePropertyChange("logo", oldLogo, logo);
  	
  }
  
  public String getHead1(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.head1;
  }
  public void setHead1(String head1){
  	checkDisposed();
    if(log.isDebugEnabled() && this.head1 != head1){
    	log.debug("firePropertyChange(\"head1\", {}, {}, {} ) to {} listeners", hashCode(), this.head1, head1, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldHead1 = this.head1;
    this.head1 = head1;
    firePropertyChange("head1", oldHead1, head1);
  	
  }
  
  public String getHead2(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.head2;
  }
  public void setHead2(String head2){
  	checkDisposed();
    if(log.isDebugEnabled() && this.head2 != head2){
    	log.debug("firePropertyChange(\"head2\", {}, {}, {} ) to {} listeners", hashCode(), this.head2, head2, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldHead2 = this.head2;
    this.head2 = head2;
    firePropertyChange("head2", oldHead2, head2);
  	
  }
  
  public String getHead3(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.head3;
  }
  public void setHead3(String head3){
  	checkDisposed();
    if(log.isDebugEnabled() && this.head3 != head3){
    	log.debug("firePropertyChange(\"head3\", {}, {}, {} ) to {} listeners", hashCode(), this.head3, head3, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldHead3 = this.head3;
    this.head3 = head3;
    firePropertyChange("head3", oldHead3, head3);
  	
  }
  
  public String getHead4(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.head4;
  }
  public void setHead4(String head4){
  	checkDisposed();
    if(log.isDebugEnabled() && this.head4 != head4){
    	log.debug("firePropertyChange(\"head4\", {}, {}, {} ) to {} listeners", hashCode(), this.head4, head4, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldHead4 = this.head4;
    this.head4 = head4;
    firePropertyChange("head4", oldHead4, head4);
  	
  }
  
  public String getHead5(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.head5;
  }
  public void setHead5(String head5){
  	checkDisposed();
    if(log.isDebugEnabled() && this.head5 != head5){
    	log.debug("firePropertyChange(\"head5\", {}, {}, {} ) to {} listeners", hashCode(), this.head5, head5, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldHead5 = this.head5;
    this.head5 = head5;
    firePropertyChange("head5", oldHead5, head5);
  	
  }
  
  public String getFooter1(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.footer1;
  }
  public void setFooter1(String footer1){
  	checkDisposed();
    if(log.isDebugEnabled() && this.footer1 != footer1){
    	log.debug("firePropertyChange(\"footer1\", {}, {}, {} ) to {} listeners", hashCode(), this.footer1, footer1, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldFooter1 = this.footer1;
    this.footer1 = footer1;
    firePropertyChange("footer1", oldFooter1, footer1);
  	
  }
  
  public String getFooter2(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.footer2;
  }
  public void setFooter2(String footer2){
  	checkDisposed();
    if(log.isDebugEnabled() && this.footer2 != footer2){
    	log.debug("firePropertyChange(\"footer2\", {}, {}, {} ) to {} listeners", hashCode(), this.footer2, footer2, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldFooter2 = this.footer2;
    this.footer2 = footer2;
    firePropertyChange("footer2", oldFooter2, footer2);
  	
  }
  
  public String getFooter3(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.footer3;
  }
  public void setFooter3(String footer3){
  	checkDisposed();
    if(log.isDebugEnabled() && this.footer3 != footer3){
    	log.debug("firePropertyChange(\"footer3\", {}, {}, {} ) to {} listeners", hashCode(), this.footer3, footer3, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldFooter3 = this.footer3;
    this.footer3 = footer3;
    firePropertyChange("footer3", oldFooter3, footer3);
  	
  }
  
  public String getFooter4(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.footer4;
  }
  public void setFooter4(String footer4){
  	checkDisposed();
    if(log.isDebugEnabled() && this.footer4 != footer4){
    	log.debug("firePropertyChange(\"footer4\", {}, {}, {} ) to {} listeners", hashCode(), this.footer4, footer4, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldFooter4 = this.footer4;
    this.footer4 = footer4;
    firePropertyChange("footer4", oldFooter4, footer4);
  	
  }
  
  public String getFooter5(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.footer5;
  }
  public void setFooter5(String footer5){
  	checkDisposed();
    if(log.isDebugEnabled() && this.footer5 != footer5){
    	log.debug("firePropertyChange(\"footer5\", {}, {}, {} ) to {} listeners", hashCode(), this.footer5, footer5, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldFooter5 = this.footer5;
    this.footer5 = footer5;
    firePropertyChange("footer5", oldFooter5, footer5);
  	
  }
  
  public String getProductarea1(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.productarea1;
  }
  public void setProductarea1(String productarea1){
  	checkDisposed();
    if(log.isDebugEnabled() && this.productarea1 != productarea1){
    	log.debug("firePropertyChange(\"productarea1\", {}, {}, {} ) to {} listeners", hashCode(), this.productarea1, productarea1, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldProductarea1 = this.productarea1;
    this.productarea1 = productarea1;
    firePropertyChange("productarea1", oldProductarea1, productarea1);
  	
  }
  
  public String getProductpre(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.productpre;
  }
  public void setProductpre(String productpre){
  	checkDisposed();
    if(log.isDebugEnabled() && this.productpre != productpre){
    	log.debug("firePropertyChange(\"productpre\", {}, {}, {} ) to {} listeners", hashCode(), this.productpre, productpre, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldProductpre = this.productpre;
    this.productpre = productpre;
    firePropertyChange("productpre", oldProductpre, productpre);
  	
  }
  
  public String getProductarea2(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.productarea2;
  }
  public void setProductarea2(String productarea2){
  	checkDisposed();
    if(log.isDebugEnabled() && this.productarea2 != productarea2){
    	log.debug("firePropertyChange(\"productarea2\", {}, {}, {} ) to {} listeners", hashCode(), this.productarea2, productarea2, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldProductarea2 = this.productarea2;
    this.productarea2 = productarea2;
    firePropertyChange("productarea2", oldProductarea2, productarea2);
  	
  }
  
  public String getProductpost(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.productpost;
  }
  public void setProductpost(String productpost){
  	checkDisposed();
    if(log.isDebugEnabled() && this.productpost != productpost){
    	log.debug("firePropertyChange(\"productpost\", {}, {}, {} ) to {} listeners", hashCode(), this.productpost, productpost, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldProductpost = this.productpost;
    this.productpost = productpost;
    firePropertyChange("productpost", oldProductpost, productpost);
  	
  }
  
  public String getProducttrailer(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.producttrailer;
  }
  public void setProducttrailer(String producttrailer){
  	checkDisposed();
    if(log.isDebugEnabled() && this.producttrailer != producttrailer){
    	log.debug("firePropertyChange(\"producttrailer\", {}, {}, {} ) to {} listeners", hashCode(), this.producttrailer, producttrailer, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldProducttrailer = this.producttrailer;
    this.producttrailer = producttrailer;
    firePropertyChange("producttrailer", oldProducttrailer, producttrailer);
  	
  }
  
  public String getPps(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.pps;
  }
  public void setPps(String pps){
  	checkDisposed();
    if(log.isDebugEnabled() && this.pps != pps){
    	log.debug("firePropertyChange(\"pps\", {}, {}, {} ) to {} listeners", hashCode(), this.pps, pps, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldPps = this.pps;
    this.pps = pps;
    firePropertyChange("pps", oldPps, pps);
  	
  }
  
  public String getTaxheader(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.taxheader;
  }
  public void setTaxheader(String taxheader){
  	checkDisposed();
    if(log.isDebugEnabled() && this.taxheader != taxheader){
    	log.debug("firePropertyChange(\"taxheader\", {}, {}, {} ) to {} listeners", hashCode(), this.taxheader, taxheader, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldTaxheader = this.taxheader;
    this.taxheader = taxheader;
    firePropertyChange("taxheader", oldTaxheader, taxheader);
  	
  }
  
  public String getTaxes(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.taxes;
  }
  public void setTaxes(String taxes){
  	checkDisposed();
    if(log.isDebugEnabled() && this.taxes != taxes){
    	log.debug("firePropertyChange(\"taxes\", {}, {}, {} ) to {} listeners", hashCode(), this.taxes, taxes, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldTaxes = this.taxes;
    this.taxes = taxes;
    firePropertyChange("taxes", oldTaxes, taxes);
  	
  }
  
  public String getPayments(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.payments;
  }
  public void setPayments(String payments){
  	checkDisposed();
    if(log.isDebugEnabled() && this.payments != payments){
    	log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners", hashCode(), this.payments, payments, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldPayments = this.payments;
    this.payments = payments;
    firePropertyChange("payments", oldPayments, payments);
  	
  }
  
  public String getRemaining(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.remaining;
  }
  public void setRemaining(String remaining){
  	checkDisposed();
    if(log.isDebugEnabled() && this.remaining != remaining){
    	log.debug("firePropertyChange(\"remaining\", {}, {}, {} ) to {} listeners", hashCode(), this.remaining, remaining, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldRemaining = this.remaining;
    this.remaining = remaining;
    firePropertyChange("remaining", oldRemaining, remaining);
  	
  }
  
  public String getTotal(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.total;
  }
  public void setTotal(String total){
  	checkDisposed();
    if(log.isDebugEnabled() && this.total != total){
    	log.debug("firePropertyChange(\"total\", {}, {}, {} ) to {} listeners", hashCode(), this.total, total, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldTotal = this.total;
    this.total = total;
    firePropertyChange("total", oldTotal, total);
  	
  }
  
  public String getSliprebate(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.sliprebate;
  }
  public void setSliprebate(String sliprebate){
  	checkDisposed();
    if(log.isDebugEnabled() && this.sliprebate != sliprebate){
    	log.debug("firePropertyChange(\"sliprebate\", {}, {}, {} ) to {} listeners", hashCode(), this.sliprebate, sliprebate, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldSliprebate = this.sliprebate;
    this.sliprebate = sliprebate;
    firePropertyChange("sliprebate", oldSliprebate, sliprebate);
  	
  }
  
  public String getSubtotal(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.subtotal;
  }
  public void setSubtotal(String subtotal){
  	checkDisposed();
    if(log.isDebugEnabled() && this.subtotal != subtotal){
    	log.debug("firePropertyChange(\"subtotal\", {}, {}, {} ) to {} listeners", hashCode(), this.subtotal, subtotal, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldSubtotal = this.subtotal;
    this.subtotal = subtotal;
    firePropertyChange("subtotal", oldSubtotal, subtotal);
  	
  }
  
  public String getBarcode1Trailer(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.barcode1Trailer;
  }
  public void setBarcode1Trailer(String barcode1Trailer){
  	checkDisposed();
    if(log.isDebugEnabled() && this.barcode1Trailer != barcode1Trailer){
    	log.debug("firePropertyChange(\"barcode1Trailer\", {}, {}, {} ) to {} listeners", hashCode(), this.barcode1Trailer, barcode1Trailer, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldBarcode1Trailer = this.barcode1Trailer;
    this.barcode1Trailer = barcode1Trailer;
    firePropertyChange("barcode1Trailer", oldBarcode1Trailer, barcode1Trailer);
  	
  }
  
  public String getBarcode2Trailer(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.barcode2Trailer;
  }
  public void setBarcode2Trailer(String barcode2Trailer){
  	checkDisposed();
    if(log.isDebugEnabled() && this.barcode2Trailer != barcode2Trailer){
    	log.debug("firePropertyChange(\"barcode2Trailer\", {}, {}, {} ) to {} listeners", hashCode(), this.barcode2Trailer, barcode2Trailer, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	String oldBarcode2Trailer = this.barcode2Trailer;
    this.barcode2Trailer = barcode2Trailer;
    firePropertyChange("barcode2Trailer", oldBarcode2Trailer, barcode2Trailer);
  	
  }
  
  /**
   * The same read pattern as the string getters, applied to the enum field; it returns null if no
   * code type was ever set.
   */
  public RKSVCodeType getRksvCodeType(){
  	if(isDisposed()){
  		log.debug("!!!!{} isDisposed!!!",this);
  	}
  	return this.rksvCodeType;
  }
  public void setRksvCodeType(RKSVCodeType rksvCodeType){
  	checkDisposed();
    // For the enum, reference comparison is also value comparison, so this debug line appears only
    // when the constant really changes.
    if(log.isDebugEnabled() && this.rksvCodeType != rksvCodeType){
    	log.debug("firePropertyChange(\"rksvCodeType\", {}, {}, {} ) to {} listeners", hashCode(), this.rksvCodeType, rksvCodeType, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
  	RKSVCodeType oldRksvCodeType = this.rksvCodeType;
    this.rksvCodeType = rksvCodeType;
    firePropertyChange("rksvCodeType", oldRksvCodeType, rksvCodeType);
  	
  }
  
  
	/**
	 * Returns the primitive directly, with no disposed check or log, so it still answers after
	 * dispose.
	 */
	public int getBarcodePosition() {
		return barcodePosition;
	}

	public void setBarcodePosition(int barcodePosition) {
		checkDisposed();
		// The old int is boxed to an Integer so it can travel as an Object in the event, next to
		// the new value, which is autoboxed at the call.
		Integer oldBarcodePosition = this.barcodePosition;
		this.barcodePosition = barcodePosition;
		firePropertyChange("barcodePosition", oldBarcodePosition, barcodePosition);
	}

	/**
	 * Returns the field without any disposed check, unlike the annotated string getters.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Fires the event without the debug log the annotated setters write, but still throws if the
	 * object was disposed.
	 */
	public void setName(String name) {
		checkDisposed();
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	/**
	 * Reads the field directly; null until setReceiptPrefix is called.
	 */
	public String getReceiptPrefix() {
		return receiptPrefix;
	}

	/**
	 * Same pattern as setName: checks disposal, swaps the value and then fires an event with the
	 * old and new prefix.
	 */
	public void setReceiptPrefix(String receiptPrefix) {
		checkDisposed();
		String oldReceiptPrefix = this.receiptPrefix;
		this.receiptPrefix = receiptPrefix;
		firePropertyChange("receiptPrefix", oldReceiptPrefix, receiptPrefix);
	}

  /**
   * Needed because the class implements PropertyChangeListener; this DTO is also passed as the
   * last argument when the entrance list is built.
   */
  @Override
  public void propertyChange(PropertyChangeEvent event) {
  	Object source = event.getSource();
  	// All handling is delegated to the base class, so any reaction to an incoming event is defined
  	// there, not here.
  	super.propertyChange(event);
  }
}
