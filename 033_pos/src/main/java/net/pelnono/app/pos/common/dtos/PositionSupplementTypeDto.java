package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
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
 * DTO for a position supplement type. Plain properties fire change events, and the many-to-one
 * references are resolved lazily from the detached entity. Each one-to-many list is kept in step
 * through the child's back reference.
 */
@IsDto
public class PositionSupplementTypeDto extends BaseUUIDDto implements
		IDto,Serializable, PropertyChangeListener{

	
	private static Logger log = LoggerFactory.getLogger(PositionSupplementTypeDto.class);

	/**
	 * The name is the domain key of rank 0 for this DTO.
	 */
	@DomainKey(rank = 0)
    @UIGroup(name = "features")
	private String name;

	@UIGroup(name = "features")
	private String prefix;

	@UIGroup(name = "features")
	private  TypePosSupp mode;

	@UIGroup(name = "features")
	private String ecode;

	@UIGroup(name = "features")
	private String target;

	@DomainReference
	@FilterDepth(
		depth = 0
	)
	@UIGroup(name = "features")
	private  SelectionTypeDto selType;
	/**
	 * Hidden flag: true once selType was loaded or assigned, which stops further lazy lookups.
	 */
	@Hidden
	private boolean $$selTypeResolved;

	@DomainReference
	@FilterDepth(
		depth = 0
	)
	@UIGroup(name = "features")
	private  ProductSupplementTypeDto product;
	/**
	 * Hidden flag: true once product was loaded or assigned.
	 */
	@Hidden
	private boolean $$productResolved;

	@DomainReference
	@FilterDepth(
		depth = 0
	)
	@UIGroup(name = "WebService")
	private  WebServiceDto ws;
	/**
	 * Hidden flag: true once ws was loaded or assigned.
	 */
	@Hidden
	private boolean $$wsResolved;

	@UIGroup(name = "WebService")
	private WsResultReaction reactionOnResult;

	@UIGroup(name = "WebService")
	private String source;

	@UIGroup(name = "WebService")
	private String restrictedColumns;

	@UIGroup(name = "WebService")
	private String restrictedToValues;

	@DomainReference
	@FilterDepth(
		depth = 0
	)
	private  List<CashPositionSupplDto> supplements;

	@DomainReference
	@FilterDepth(
		depth = 0
	)
	private  List<SystemproductDto> systemproducts;

	@DomainReference
	@FilterDepth(
		depth = 0
	)
	private  List<MandatorySupplementDto> groups;

	@DomainReference
	@FilterDepth(
		depth = 0
	)
	private  List<WeightSupplementDto> weights;

	@DomainReference
	@FilterDepth(
		depth = 0
	)
	private  List<ChangeReasonDto> reasons;

	private String abreviation;

	private boolean addToPosview;

	private int alternativeValueset;

	private int announcable;

	private boolean isReference;

	private int printAffixForSku;


	

	/**
	 * The constructor of PositionSupplementTypeDto
	 */
	public PositionSupplementTypeDto() {
		// The base constructor runs first, so getMappingContext() is available when the lazy lists
		// are built.
		super();
		installLazyCollections();
	}

	/**
	 * Overrides must call super first, so base lazy collections exist before these are built.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The lists are lazy views filtered by the child's back-reference path against this id.
		// The id is read through a supplier at query time, so an id assigned after construction is
		// still used. The intersection cast makes the lambda serializable along with the DTO.
		supplements = new OppositeDtoList<>(this.getMappingContext(),
			CashPositionSupplDto.class, "pType.id", (Supplier<Object> & Serializable) () -> getId(),
		this);
		// Systemproducts are matched by their "possuppl.id" path against this id.
		systemproducts = new OppositeDtoList<>(this.getMappingContext(),
			SystemproductDto.class, "possuppl.id", (Supplier<Object> & Serializable) () -> getId(),
		this);
		// Groups are matched by the "supplement.id" path of MandatorySupplementDto.
		groups = new OppositeDtoList<>(this.getMappingContext(),
			MandatorySupplementDto.class, "supplement.id", (Supplier<Object> & Serializable) () -> getId(),
		this);
		// Weights are matched by the "psType.id" path of WeightSupplementDto.
		weights = new OppositeDtoList<>(this.getMappingContext(),
			WeightSupplementDto.class, "psType.id", (Supplier<Object> & Serializable) () -> getId(),
		this);
		// Reasons use "possuppl.id", the same path name as systemproducts, but on ChangeReasonDto.
		reasons = new OppositeDtoList<>(this.getMappingContext(),
			ChangeReasonDto.class, "possuppl.id", (Supplier<Object> & Serializable) () -> getId(),
		this);
	}

	/**
	 * Guards mutators and reference getters. Plain getters only log after disposal and still
	 * return the stale value.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		// Disposal is idempotent: a second call returns without reaching the base dispose.
		if (isDisposed())
			return;
		super.dispose();
	}

		/**
	 * Returns the name
	 * 
	 	 * 
	 * @return name
	 */
	public String getName(){
		// Reading after disposal is tolerated and only logged at debug level.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return name;
	}

	/**
	 * Sets the <code>name</code> property to this instance.
	 * 
	
		 	
	
	 * @param name - the name to set
	 */
	public void setName(String name){
		checkDisposed();

		// Reference inequality only decides whether to log. The event below is fired either way.
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.name, name, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		// The old value is captured before assignment, so the event carries the previous and the
		// new value.
		final String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

		/**
	 * Returns the prefix
	 * 
	 	 * 
	 * @return prefix
	 */
	public String getPrefix(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return prefix;
	}

	/**
	 * Sets the <code>prefix</code> property to this instance.
	 * 
	
		 	
	
	 * @param prefix - the prefix to set
	 */
	public void setPrefix(String prefix){
		checkDisposed();

		if (log.isDebugEnabled() && this.prefix != prefix) {
			log.debug("firePropertyChange(\"prefix\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.prefix, prefix, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final String oldPrefix = this.prefix;
		this.prefix = prefix;
		firePropertyChange("prefix", oldPrefix, prefix);
	}

		/**
	 * Returns the mode
	 * 
	 	 * 
	 * @return mode
	 */
	public  TypePosSupp getMode(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return mode;
	}

	/**
	 * Sets the <code>mode</code> property to this instance.
	 * 
	
		 	
	
	 * @param mode - the mode to set
	 */
	public void setMode( TypePosSupp mode){
		checkDisposed();

		if (log.isDebugEnabled() && this.mode != mode) {
			log.debug("firePropertyChange(\"mode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.mode, mode, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final  TypePosSupp oldMode = this.mode;
		this.mode = mode;
		firePropertyChange("mode", oldMode, mode);
	}

		/**
	 * Returns the ecode
	 * 
	 	 * 
	 * @return ecode
	 */
	public String getEcode(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return ecode;
	}

	/**
	 * Sets the <code>ecode</code> property to this instance.
	 * 
	
		 	
	
	 * @param ecode - the ecode to set
	 */
	public void setEcode(String ecode){
		checkDisposed();

		if (log.isDebugEnabled() && this.ecode != ecode) {
			log.debug("firePropertyChange(\"ecode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.ecode, ecode, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final String oldEcode = this.ecode;
		this.ecode = ecode;
		firePropertyChange("ecode", oldEcode, ecode);
	}

		/**
	 * Returns the target
	 * 
	 	 * 
	 * @return target
	 */
	public String getTarget(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return target;
	}

	/**
	 * Sets the <code>target</code> property to this instance.
	 * 
	 * @param target - the target to set
	 */
	public void setTarget(String target){
		checkDisposed();

		if (log.isDebugEnabled() && this.target != target) {
			log.debug("firePropertyChange(\"target\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.target, target, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final String oldTarget = this.target;
		this.target = target;
		firePropertyChange("target", oldTarget, target);
	}

	/**
	 * Returns the SelectionTypeDto of selType
	 
	
	ATTENTION: the getter is lazy initialized!
	
	 * @return value or related entity instance
	 */
	public SelectionTypeDto getSelType(){
		checkDisposed();

		// Once resolved, or once a value is present, the stored reference is returned as is,
		// including an explicit null set through the setter.
		if($$selTypeResolved || this.selType != null)
			return this.selType;

		// No lazy load happens without a detached entity, or while mapping toward the entity, so
		// the field is returned as it stands, possibly null.
		if ($$selTypeResolved || entityDetached == null
				|| getMappingContext().isToEntityMapping()) {
			return this.selType;
		}

		// The flag is set before resolving, so a null result is kept and the resolver is not
		// queried again on later calls.
		$$selTypeResolved = true;
		LazyManyToOneResolver resolver = new LazyManyToOneResolver(
				getMappingContext(), entityDetached, this.getClass(),
				SelectionTypeDto.class, "selType");
		this.selType = (SelectionTypeDto) resolver.resolve();

		return selType;
	}

	/**
	 * Sets the SelectionTypeDto <code>selType</code> for this instance.
	 * 
	
		 	
	
	 * @param selType - the selType to set
	 */
	public void setSelType(SelectionTypeDto selType){
		checkDisposed();

		// With a null argument the old reference must be loaded first, so it can be detached from
		// its opposite list below. Otherwise an unloaded parent would still list this instance.
		if(selType == null && ! $$selTypeResolved) {
			getSelType();
		}
		// The old parent drops this instance before the new value is stored, so both sides never
		// point to different parents.
		if (this.selType != null) {
			this.selType.internalRemoveFromSupplements(this);
		}
		internalSetSelType(selType);
		// Only a non-null new parent gains this instance. Setting null just unlinks.
		if (this.selType != null) {
			this.selType.internalAddToSupplements(this);
		}
		
	}

	/**
	 * Sets only this side of the link and fires "selType". The opposite list is left to the
	 * caller, which setSelType does itself.
	 */
	public void internalSetSelType(SelectionTypeDto selType){ 
		// Marks the reference resolved, so a later getSelType cannot overwrite this value,
		// including null, with the lazily loaded one.
		$$selTypeResolved=true;
		if (log.isDebugEnabled() && this.selType != selType) {
			log.debug("firePropertyChange(\"selType\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.selType, selType, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final SelectionTypeDto oldSelType = this.selType;
		this.selType = selType;
		firePropertyChange("selType", oldSelType, selType);
	}

	/**
	 * Returns true, if the selType is resolved, otherwise false.
	 *
	 * @return true, if the selType is resolved
	 */
	public boolean is$$selTypeResolved(){
		// Exposes whether selType holds a loaded or assigned value, as opposed to one never
		// fetched.
		return $$selTypeResolved;
	}

	/**
	 * Returns the ProductSupplementTypeDto of product
	 
	
	ATTENTION: the getter is lazy initialized!
	
	 * @return value or related entity instance
	 */
	public ProductSupplementTypeDto getProduct(){
		checkDisposed();

		if($$productResolved || this.product != null)
			return this.product;

		if ($$productResolved || entityDetached == null
				|| getMappingContext().isToEntityMapping()) {
			return this.product;
		}

		$$productResolved = true;
		LazyManyToOneResolver resolver = new LazyManyToOneResolver(
				getMappingContext(), entityDetached, this.getClass(),
				ProductSupplementTypeDto.class, "product");
		this.product = (ProductSupplementTypeDto) resolver.resolve();

		return product;
	}

	/**
	 * Sets the ProductSupplementTypeDto <code>product</code> for this instance.
	 * 
	
		 	
	
	 * @param product - the product to set
	 */
	public void setProduct(ProductSupplementTypeDto product){
		checkDisposed();

		// Same rule as for selType: a null assignment first loads the old product, so it can be
		// removed from that product's positions.
		if(product == null && ! $$productResolved) {
			getProduct();
		}
		// Unlink from the old product before storing, then link to the new one, so the product's
		// positions list follows this reference.
		if (this.product != null) {
			this.product.internalRemoveFromPositions(this);
		}
		internalSetProduct(product);
		if (this.product != null) {
			this.product.internalAddToPositions(this);
		}
		
	}

	/**
	 * Sets this side only and marks it resolved. setProduct maintains the product's positions
	 * list.
	 */
	public void internalSetProduct(ProductSupplementTypeDto product){ 
		$$productResolved=true;
		if (log.isDebugEnabled() && this.product != product) {
			log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.product, product, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final ProductSupplementTypeDto oldProduct = this.product;
		this.product = product;
		firePropertyChange("product", oldProduct, product);
	}

	/**
	 * Returns true, if the product is resolved, otherwise false.
	 *
	 * @return true, if the product is resolved
	 */
	public boolean is$$productResolved(){
		return $$productResolved;
	}

	/**
	 * Returns the WebServiceDto of ws
	 
	
	ATTENTION: the getter is lazy initialized!
	
	 * @return value or related entity instance
	 */
	public WebServiceDto getWs(){
		checkDisposed();

		if($$wsResolved || this.ws != null)
			return this.ws;

		// Same lazy-resolution rules as selType: no detached entity or entity-direction mapping
		// means no load.
		if ($$wsResolved || entityDetached == null
				|| getMappingContext().isToEntityMapping()) {
			return this.ws;
		}

		$$wsResolved = true;
		LazyManyToOneResolver resolver = new LazyManyToOneResolver(
				getMappingContext(), entityDetached, this.getClass(),
				WebServiceDto.class, "ws");
		this.ws = (WebServiceDto) resolver.resolve();

		return ws;
	}

	/**
	 * Sets the WebServiceDto <code>ws</code> for this instance.
	 
	 
	
	 * @param ws - the ws to set
	 */
	public void setWs(WebServiceDto ws){
		checkDisposed();

		// ws has no opposite list, so assigning only marks it resolved and fires the change. A
		// later getWs then never replaces the assigned value.
		$$wsResolved=true;
		if (log.isDebugEnabled() && this.ws != ws) {
			log.debug("firePropertyChange(\"ws\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.ws, ws, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final WebServiceDto oldWs = this.ws;
		this.ws = ws;
		firePropertyChange("ws", oldWs, ws);
	}

	/**
	 * Returns true, if the ws is resolved, otherwise false.
	 *
	 * @return true, if the ws is resolved
	 */
	public boolean is$$wsResolved(){
		return $$wsResolved;
	}

		/**
	 * Returns the reactionOnResult
	 * 
	 	 * 
	 * @return reactionOnResult
	 */
	public WsResultReaction getReactionOnResult(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return reactionOnResult;
	}

	/**
	 * Sets the <code>reactionOnResult</code> property to this instance.
	 * 
	
		 	
	
	 * @param reactionOnResult - the reactionOnResult to set
	 */
	public void setReactionOnResult( WsResultReaction reactionOnResult){
		checkDisposed();

		if (log.isDebugEnabled() && this.reactionOnResult != reactionOnResult) {
			log.debug("firePropertyChange(\"reactionOnResult\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.reactionOnResult, reactionOnResult, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final  WsResultReaction oldReactionOnResult = this.reactionOnResult;
		this.reactionOnResult = reactionOnResult;
		firePropertyChange("reactionOnResult", oldReactionOnResult, reactionOnResult);
	}

		/**
	 * Returns the source
	 * 
	 	 * 
	 * @return source
	 */
	public String getSource(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return source;
	}

	/**
	 * Sets the <code>source</code> property to this instance.
	 * 
	
		 	
	
	 * @param source - the source to set
	 */
	public void setSource(String source){
		checkDisposed();

		if (log.isDebugEnabled() && this.source != source) {
			log.debug("firePropertyChange(\"source\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.source, source, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final String oldSource = this.source;
		this.source = source;
		firePropertyChange("source", oldSource, source);
	}

		/**
	 * Returns the restrictedColumns
	 * 
	 	 * 
	 * @return restrictedColumns
	 */
	public String getRestrictedColumns(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return restrictedColumns;
	}

	/**
	 * Sets the <code>restrictedColumns</code> property to this instance.
	 * 
	
		 	
	
	 * @param restrictedColumns - the restrictedColumns to set
	 */
	public void setRestrictedColumns(String restrictedColumns){
		checkDisposed();

		if (log.isDebugEnabled() && this.restrictedColumns != restrictedColumns) {
			log.debug("firePropertyChange(\"restrictedColumns\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.restrictedColumns, restrictedColumns, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final String oldRestrictedColumns = this.restrictedColumns;
		this.restrictedColumns = restrictedColumns;
		firePropertyChange("restrictedColumns", oldRestrictedColumns, restrictedColumns);
	}

		/**
	 * Returns the restrictedToValues
	 * 
	 	 * 
	 * @return restrictedToValues
	 */
	public String getRestrictedToValues(){
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return restrictedToValues;
	}

	/**
	 * Sets the <code>restrictedToValues</code> property to this instance.
	 * 
	
		 	
	
	 * @param restrictedToValues - the restrictedToValues to set
	 */
	public void setRestrictedToValues(String restrictedToValues){
		checkDisposed();

		if (log.isDebugEnabled() && this.restrictedToValues != restrictedToValues) {
			log.debug("firePropertyChange(\"restrictedToValues\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.restrictedToValues, restrictedToValues, 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
		}
		final String oldRestrictedToValues = this.restrictedToValues;
		this.restrictedToValues = restrictedToValues;
		firePropertyChange("restrictedToValues", oldRestrictedToValues, restrictedToValues);
	}

	/**
	 * Returns an unmodifiable view of the list supplements. 
	 * It is not possible to alter the relation by altering the returned list.
	 * Use {@link #setSupplements(List)} instead.
	 * 
	 * @return the list of CashPositionSupplDto objects.
	 */
	public List<CashPositionSupplDto> getSupplements(){
		checkDisposed();

		// Read-only view of the live list, so later changes to the relation show through it.
		// Writes throw UnsupportedOperationException.
		return Collections.unmodifiableList(internalGetSupplements());
	}

	/**
	 * Returns the list of supplements without a copy. 
	 * ATTENTION: do not alter the list. It is intended for mapping purposes only!
	 * Use {@link #getSupplements()}, {@link #addToSupplements(CashPositionSupplDto)} or {@link #removeFromSupplements(CashPositionSupplDto)} instead.
	 * 
	 * @return the list of CashPositionSupplDto objects.
	 */
	public List<CashPositionSupplDto> internalGetSupplements(){
		// If the field is null, a plain ArrayList is installed. It holds only what is added in
		// memory and does no lazy loading.
		if (supplements == null) {
			supplements = new java.util.ArrayList<>();
		}
		return supplements;
	}

	/**
	 * Adds the CashPositionSupplDto <code>CashPositionSupplDto</code> to the list <code>supplements</code>
	 * Generated from reference property 'supplements'
	 * @param cashPositionSupplDto - the cashPositionSupplDto to add
	 */
	public void addToSupplements(CashPositionSupplDto cashPositionSupplDto){
		checkDisposed();

		// The list is not touched here. The child's back-reference setter owns the link, so both
		// sides change together. A null argument throws NullPointerException.
		cashPositionSupplDto.setPType(this);
	}

	/**
	 * Removes the CashPositionSupplDto <code>CashPositionSupplDto</code> from the list <code>supplements</code>
	 * Generated from reference property 'supplements'
	 * @param cashPositionSupplDto - the cashPositionSupplDto to remove
	 */
	public void removeFromSupplements(CashPositionSupplDto cashPositionSupplDto){
		checkDisposed();

		// Removal clears the child's back reference, which detaches it from whatever parent it
		// had.
		cashPositionSupplDto.setPType(null);
	}

	/**
	 * Adds the CashPositionSupplDto <code>cashPositionSupplDto</code> to the list <code>supplements</code>
	 * Generated from reference property 'supplements'
	 * @param cashPositionSupplDto - the cashPositionSupplDto to add
	 */
	public void internalAddToSupplements(CashPositionSupplDto cashPositionSupplDto) {
		// In mapping mode nothing is added and no event fires. Only the non-mapping path adds.
		if (!MappingContext.isMappingMode()) {
			List<CashPositionSupplDto> oldList = null;
			// A snapshot is taken before the change, so listeners receive an old list distinct
			// from the live new one. Opposite lists supply their own copy.
			if(internalGetSupplements() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<CashPositionSupplDto>)internalGetSupplements()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetSupplements());
			}
			// Duplicates are not filtered: adding an element already present appends it again on a
			// plain list.
			internalGetSupplements().add(cashPositionSupplDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetSupplements(), 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
			}
			// The new value passed is the live list itself, not a copy, so a listener that holds
			// it sees later changes.
			firePropertyChange("supplements", oldList, internalGetSupplements());
		}
	}

	/**
	 * Removes the CashPositionSupplDto <code>cashPositionSupplDto</code> from the list <code>supplements</code>
	 * Generated from reference property 'supplements'
	 * @param cashPositionSupplDto - the cashPositionSupplDto to remove
	 */
	public void internalRemoveFromSupplements(CashPositionSupplDto cashPositionSupplDto) {
		// In mapping mode the element is removed silently. Otherwise removal fires an event with a
		// pre-change snapshot.
		if (!MappingContext.isMappingMode()) {
			List<CashPositionSupplDto> oldList = null;
			if(internalGetSupplements() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<CashPositionSupplDto>)internalGetSupplements()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetSupplements());
			}
			// List.remove(Object) drops only the first equal element.
			internalGetSupplements().remove(cashPositionSupplDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"supplements\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetSupplements(), 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
			}
			firePropertyChange("supplements", oldList, internalGetSupplements());
		} else {
			internalGetSupplements().remove(cashPositionSupplDto);
		}	}

	/**
	 * Sets the list of CashPositionSupplDto for the property <code>supplements</code>.
	 * 
	 * 
	 	 * 
	 * @param supplements - the supplements to set
	 */
	public void setSupplements(List<CashPositionSupplDto> supplements){
		checkDisposed();

		// internalGetSupplements() is evaluated before the array size, so this.supplements is
		// non-null by then. Iterating a snapshot array keeps removals from disturbing the loop.
		for (CashPositionSupplDto dto : internalGetSupplements().toArray(
				new CashPositionSupplDto[this.supplements.size()])) {
			removeFromSupplements(dto);
		}
		// A null argument leaves the relation empty. Clearing happens before this check, so null
		// always clears.
		if (supplements == null) {
			return;
		}
		// Each element is linked through its own back reference, so elements already owned by
		// another parent are moved here.
		for (CashPositionSupplDto dto : supplements) {
			addToSupplements(dto);
		}
	}

	/**
	 * Returns an unmodifiable view of the list systemproducts. 
	 * It is not possible to alter the relation by altering the returned list.
	 * Use {@link #setSystemproducts(List)} instead.
	 * 
	 * @return the list of SystemproductDto objects.
	 */
	public List<SystemproductDto> getSystemproducts(){
		checkDisposed();

		return Collections.unmodifiableList(internalGetSystemproducts());
	}

	/**
	 * Returns the list of systemproducts without a copy. 
	 * ATTENTION: do not alter the list. It is intended for mapping purposes only!
	 * Use {@link #getSystemproducts()}, {@link #addToSystemproducts(SystemproductDto)} or {@link #removeFromSystemproducts(SystemproductDto)} instead.
	 * 
	 * @return the list of SystemproductDto objects.
	 */
	public List<SystemproductDto> internalGetSystemproducts(){
		if (systemproducts == null) {
			systemproducts = new java.util.ArrayList<>();
		}
		return systemproducts;
	}

	/**
	 * Adds the SystemproductDto <code>SystemproductDto</code> to the list <code>systemproducts</code>
	 * Generated from reference property 'systemproducts'
	 * @param systemproductDto - the systemproductDto to add
	 */
	public void addToSystemproducts(SystemproductDto systemproductDto){
		checkDisposed();

		// The link is made through the child's possuppl reference. The list here is not changed
		// directly.
		systemproductDto.setPossuppl(this);
	}

	/**
	 * Removes the SystemproductDto <code>SystemproductDto</code> from the list <code>systemproducts</code>
	 * Generated from reference property 'systemproducts'
	 * @param systemproductDto - the systemproductDto to remove
	 */
	public void removeFromSystemproducts(SystemproductDto systemproductDto){
		checkDisposed();

		systemproductDto.setPossuppl(null);
	}

	/**
	 * Adds the SystemproductDto <code>systemproductDto</code> to the list <code>systemproducts</code>
	 * Generated from reference property 'systemproducts'
	 * @param systemproductDto - the systemproductDto to add
	 */
	public void internalAddToSystemproducts(SystemproductDto systemproductDto) {
		// As with supplements, mapping mode adds nothing and fires nothing.
		if (!MappingContext.isMappingMode()) {
			List<SystemproductDto> oldList = null;
			if(internalGetSystemproducts() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<SystemproductDto>)internalGetSystemproducts()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetSystemproducts());
			}
			internalGetSystemproducts().add(systemproductDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"systemproducts\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetSystemproducts(), 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
			}
			firePropertyChange("systemproducts", oldList, internalGetSystemproducts());
		}
	}

	/**
	 * Removes the SystemproductDto <code>systemproductDto</code> from the list <code>systemproducts</code>
	 * Generated from reference property 'systemproducts'
	 * @param systemproductDto - the systemproductDto to remove
	 */
	public void internalRemoveFromSystemproducts(SystemproductDto systemproductDto) {
		// Mapping mode removes without an event. Otherwise a snapshot taken before the removal is
		// fired as the old value.
		if (!MappingContext.isMappingMode()) {
			List<SystemproductDto> oldList = null;
			if(internalGetSystemproducts() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<SystemproductDto>)internalGetSystemproducts()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetSystemproducts());
			}
			internalGetSystemproducts().remove(systemproductDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"systemproducts\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetSystemproducts(), 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
			}
			firePropertyChange("systemproducts", oldList, internalGetSystemproducts());
		} else {
			internalGetSystemproducts().remove(systemproductDto);
		}	}

	/**
	 * Sets the list of SystemproductDto for the property <code>systemproducts</code>.
	 * 
	 * 
	 	 * 
	 * @param systemproducts - the systemproducts to set
	 */
	public void setSystemproducts(List<SystemproductDto> systemproducts){
		checkDisposed();

		// The array snapshot and the size read after internalGetSystemproducts() let removals
		// change the list safely during iteration.
		for (SystemproductDto dto : internalGetSystemproducts().toArray(
				new SystemproductDto[this.systemproducts.size()])) {
			removeFromSystemproducts(dto);
		}
		if (systemproducts == null) {
			return;
		}
		for (SystemproductDto dto : systemproducts) {
			addToSystemproducts(dto);
		}
	}

	/**
	 * Returns an unmodifiable view of the list groups. 
	 * It is not possible to alter the relation by altering the returned list.
	 * Use {@link #setGroups(List)} instead.
	 * 
	 * @return the list of MandatorySupplementDto objects.
	 */
	public List<MandatorySupplementDto> getGroups(){
		checkDisposed();

		return Collections.unmodifiableList(internalGetGroups());
	}

	/**
	 * Returns the list of groups without a copy. 
	 * ATTENTION: do not alter the list. It is intended for mapping purposes only!
	 * Use {@link #getGroups()}, {@link #addToGroups(MandatorySupplementDto)} or {@link #removeFromGroups(MandatorySupplementDto)} instead.
	 * 
	 * @return the list of MandatorySupplementDto objects.
	 */
	public List<MandatorySupplementDto> internalGetGroups(){
		if (groups == null) {
			groups = new java.util.ArrayList<>();
		}
		return groups;
	}

	/**
	 * Adds the MandatorySupplementDto <code>MandatorySupplementDto</code> to the list <code>groups</code>
	 * Generated from reference property 'groups'
	 * @param mandatorySupplementDto - the mandatorySupplementDto to add
	 */
	public void addToGroups(MandatorySupplementDto mandatorySupplementDto){
		checkDisposed();

		// Group membership is set through the child's supplement reference.
		mandatorySupplementDto.setSupplement(this);
	}

	/**
	 * Removes the MandatorySupplementDto <code>MandatorySupplementDto</code> from the list <code>groups</code>
	 * Generated from reference property 'groups'
	 * @param mandatorySupplementDto - the mandatorySupplementDto to remove
	 */
	public void removeFromGroups(MandatorySupplementDto mandatorySupplementDto){
		checkDisposed();

		mandatorySupplementDto.setSupplement(null);
	}

	/**
	 * Adds the MandatorySupplementDto <code>mandatorySupplementDto</code> to the list <code>groups</code>
	 * Generated from reference property 'groups'
	 * @param mandatorySupplementDto - the mandatorySupplementDto to add
	 */
	public void internalAddToGroups(MandatorySupplementDto mandatorySupplementDto) {
		// Mapping mode skips both the add and the event.
		if (!MappingContext.isMappingMode()) {
			List<MandatorySupplementDto> oldList = null;
			if(internalGetGroups() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<MandatorySupplementDto>)internalGetGroups()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetGroups());
			}
			internalGetGroups().add(mandatorySupplementDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"groups\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetGroups(), 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
			}
			firePropertyChange("groups", oldList, internalGetGroups());
		}
	}

	/**
	 * Removes the MandatorySupplementDto <code>mandatorySupplementDto</code> from the list <code>groups</code>
	 * Generated from reference property 'groups'
	 * @param mandatorySupplementDto - the mandatorySupplementDto to remove
	 */
	public void internalRemoveFromGroups(MandatorySupplementDto mandatorySupplementDto) {
		// The old list is copied before removal, so the event's old and new values differ.
		if (!MappingContext.isMappingMode()) {
			List<MandatorySupplementDto> oldList = null;
			if(internalGetGroups() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<MandatorySupplementDto>)internalGetGroups()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetGroups());
			}
			internalGetGroups().remove(mandatorySupplementDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"groups\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetGroups(), 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
			}
			firePropertyChange("groups", oldList, internalGetGroups());
		} else {
			internalGetGroups().remove(mandatorySupplementDto);
		}	}

	/**
	 * Sets the list of MandatorySupplementDto for the property <code>groups</code>.
	 * 
	 * 
	 	 * 
	 * @param groups - the groups to set
	 */
	public void setGroups(List<MandatorySupplementDto> groups){
		checkDisposed();

		// The loop iterates a snapshot, because each removal can shrink the live list.
		for (MandatorySupplementDto dto : internalGetGroups().toArray(
				new MandatorySupplementDto[this.groups.size()])) {
			removeFromGroups(dto);
		}
		if (groups == null) {
			return;
		}
		for (MandatorySupplementDto dto : groups) {
			addToGroups(dto);
		}
	}

	/**
	 * Returns an unmodifiable view of the list weights. 
	 * It is not possible to alter the relation by altering the returned list.
	 * Use {@link #setWeights(List)} instead.
	 * 
	 * @return the list of WeightSupplementDto objects.
	 */
	public List<WeightSupplementDto> getWeights(){
		checkDisposed();

		return Collections.unmodifiableList(internalGetWeights());
	}

	/**
	 * Returns the list of weights without a copy. 
	 * ATTENTION: do not alter the list. It is intended for mapping purposes only!
	 * Use {@link #getWeights()}, {@link #addToWeights(WeightSupplementDto)} or {@link #removeFromWeights(WeightSupplementDto)} instead.
	 * 
	 * @return the list of WeightSupplementDto objects.
	 */
	public List<WeightSupplementDto> internalGetWeights(){
		if (weights == null) {
			weights = new java.util.ArrayList<>();
		}
		return weights;
	}

	/**
	 * Adds the WeightSupplementDto <code>WeightSupplementDto</code> to the list <code>weights</code>
	 * Generated from reference property 'weights'
	 * @param weightSupplementDto - the weightSupplementDto to add
	 */
	public void addToWeights(WeightSupplementDto weightSupplementDto){
		checkDisposed();

		// Weight membership follows the child's psType reference.
		weightSupplementDto.setPsType(this);
	}

	/**
	 * Removes the WeightSupplementDto <code>WeightSupplementDto</code> from the list <code>weights</code>
	 * Generated from reference property 'weights'
	 * @param weightSupplementDto - the weightSupplementDto to remove
	 */
	public void removeFromWeights(WeightSupplementDto weightSupplementDto){
		checkDisposed();

		weightSupplementDto.setPsType(null);
	}

	/**
	 * Adds the WeightSupplementDto <code>weightSupplementDto</code> to the list <code>weights</code>
	 * Generated from reference property 'weights'
	 * @param weightSupplementDto - the weightSupplementDto to add
	 */
	public void internalAddToWeights(WeightSupplementDto weightSupplementDto) {
		// In mapping mode this add is a no-op.
		if (!MappingContext.isMappingMode()) {
			List<WeightSupplementDto> oldList = null;
			if(internalGetWeights() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<WeightSupplementDto>)internalGetWeights()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetWeights());
			}
			internalGetWeights().add(weightSupplementDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"weights\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetWeights(), 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
			}
			firePropertyChange("weights", oldList, internalGetWeights());
		}
	}

	/**
	 * Removes the WeightSupplementDto <code>weightSupplementDto</code> from the list <code>weights</code>
	 * Generated from reference property 'weights'
	 * @param weightSupplementDto - the weightSupplementDto to remove
	 */
	public void internalRemoveFromWeights(WeightSupplementDto weightSupplementDto) {
		// Mapping mode removes silently. The normal path fires "weights" with a snapshot as the
		// old value.
		if (!MappingContext.isMappingMode()) {
			List<WeightSupplementDto> oldList = null;
			if(internalGetWeights() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<WeightSupplementDto>)internalGetWeights()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetWeights());
			}
			internalGetWeights().remove(weightSupplementDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"weights\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetWeights(), 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
			}
			firePropertyChange("weights", oldList, internalGetWeights());
		} else {
			internalGetWeights().remove(weightSupplementDto);
		}	}

	/**
	 * Sets the list of WeightSupplementDto for the property <code>weights</code>.
	 * 
	 * 
	 	 * 
	 * @param weights - the weights to set
	 */
	public void setWeights(List<WeightSupplementDto> weights){
		checkDisposed();

		// The snapshot keeps removal of weights from invalidating the iteration.
		for (WeightSupplementDto dto : internalGetWeights().toArray(
				new WeightSupplementDto[this.weights.size()])) {
			removeFromWeights(dto);
		}
		if (weights == null) {
			return;
		}
		for (WeightSupplementDto dto : weights) {
			addToWeights(dto);
		}
	}

	/**
	 * Returns an unmodifiable view of the list reasons. 
	 * It is not possible to alter the relation by altering the returned list.
	 * Use {@link #setReasons(List)} instead.
	 * 
	 * @return the list of ChangeReasonDto objects.
	 */
	public List<ChangeReasonDto> getReasons(){
		checkDisposed();

		return Collections.unmodifiableList(internalGetReasons());
	}

	/**
	 * Returns the list of reasons without a copy. 
	 * ATTENTION: do not alter the list. It is intended for mapping purposes only!
	 * Use {@link #getReasons()}, {@link #addToReasons(ChangeReasonDto)} or {@link #removeFromReasons(ChangeReasonDto)} instead.
	 * 
	 * @return the list of ChangeReasonDto objects.
	 */
	public List<ChangeReasonDto> internalGetReasons(){
		if (reasons == null) {
			reasons = new java.util.ArrayList<>();
		}
		return reasons;
	}

	/**
	 * Adds the ChangeReasonDto <code>ChangeReasonDto</code> to the list <code>reasons</code>
	 * Generated from reference property 'reasons'
	 * @param changeReasonDto - the changeReasonDto to add
	 */
	public void addToReasons(ChangeReasonDto changeReasonDto){
		checkDisposed();

		// Reason membership follows the child's possuppl reference.
		changeReasonDto.setPossuppl(this);
	}

	/**
	 * Removes the ChangeReasonDto <code>ChangeReasonDto</code> from the list <code>reasons</code>
	 * Generated from reference property 'reasons'
	 * @param changeReasonDto - the changeReasonDto to remove
	 */
	public void removeFromReasons(ChangeReasonDto changeReasonDto){
		checkDisposed();

		changeReasonDto.setPossuppl(null);
	}

	/**
	 * Adds the ChangeReasonDto <code>changeReasonDto</code> to the list <code>reasons</code>
	 * Generated from reference property 'reasons'
	 * @param changeReasonDto - the changeReasonDto to add
	 */
	public void internalAddToReasons(ChangeReasonDto changeReasonDto) {
		// In mapping mode the reason is not added and no event fires.
		if (!MappingContext.isMappingMode()) {
			List<ChangeReasonDto> oldList = null;
			if(internalGetReasons() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<ChangeReasonDto>)internalGetReasons()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetReasons());
			}
			internalGetReasons().add(changeReasonDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"reasons\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetReasons(), 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
			}
			firePropertyChange("reasons", oldList, internalGetReasons());
		}
	}

	/**
	 * Removes the ChangeReasonDto <code>changeReasonDto</code> from the list <code>reasons</code>
	 * Generated from reference property 'reasons'
	 * @param changeReasonDto - the changeReasonDto to remove
	 */
	public void internalRemoveFromReasons(ChangeReasonDto changeReasonDto) {
		// Removal always happens. Only the non-mapping path fires "reasons".
		if (!MappingContext.isMappingMode()) {
			List<ChangeReasonDto> oldList = null;
			if(internalGetReasons() instanceof AbstractOppositeDtoList){
				oldList = ((AbstractOppositeDtoList<ChangeReasonDto>)internalGetReasons()).copy();
			} else {
				oldList = new java.util.ArrayList<>(internalGetReasons());
			}
			internalGetReasons().remove(changeReasonDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"reasons\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), oldList, internalGetReasons(), 
					propertyChangeSupport.getPropertyChangeListeners().length}); 
			}
			firePropertyChange("reasons", oldList, internalGetReasons());
		} else {
			internalGetReasons().remove(changeReasonDto);
		}	}

	/**
	 * Sets the list of ChangeReasonDto for the property <code>reasons</code>.
	 * 
	 * 
	 	 * 
	 * @param reasons - the reasons to set
	 */
	public void setReasons(List<ChangeReasonDto> reasons){
		checkDisposed();

		// The array copy protects the loop from the list shrinking as reasons are detached.
		for (ChangeReasonDto dto : internalGetReasons().toArray(
				new ChangeReasonDto[this.reasons.size()])) {
			removeFromReasons(dto);
		}
		// A null list leaves reasons empty after the clearing loop.
		if (reasons == null) {
			return;
		}
		for (ChangeReasonDto dto : reasons) {
			addToReasons(dto);
		}
	}

	public String getAbreviation() {
		return abreviation;
	}

	public void setAbreviation(String abreviation) {
		checkDisposed();
		String oldAbreviation = this.abreviation;
		this.abreviation = abreviation;
		firePropertyChange("abreviation", oldAbreviation, abreviation);
	}

	public boolean getAddToPosview() {
		return addToPosview;
	}

	public void setAddToPosview(boolean addToPosview) {
		checkDisposed();
		Boolean oldAddToPosview = this.addToPosview;
		this.addToPosview = addToPosview;
		firePropertyChange("addToPosview", oldAddToPosview, addToPosview);
	}

	public int getAlternativeValueset() {
		return alternativeValueset;
	}

	public void setAlternativeValueset(int alternativeValueset) {
		checkDisposed();
		Integer oldAlternativeValueset = this.alternativeValueset;
		this.alternativeValueset = alternativeValueset;
		firePropertyChange("alternativeValueset", oldAlternativeValueset, alternativeValueset);
	}

	public int getAnnouncable() {
		return announcable;
	}

	public void setAnnouncable(int announcable) {
		checkDisposed();
		Integer oldAnnouncable = this.announcable;
		this.announcable = announcable;
		firePropertyChange("announcable", oldAnnouncable, announcable);
	}

	public boolean getIsReference() {
		return isReference;
	}

	public void setIsReference(boolean isReference) {
		checkDisposed();
		Boolean oldIsReference = this.isReference;
		this.isReference = isReference;
		firePropertyChange("isReference", oldIsReference, isReference);
	}

	public int getPrintAffixForSku() {
		return printAffixForSku;
	}

	public void setPrintAffixForSku(int printAffixForSku) {
		checkDisposed();
		Integer oldPrintAffixForSku = this.printAffixForSku;
		this.printAffixForSku = printAffixForSku;
		firePropertyChange("printAffixForSku", oldPrintAffixForSku, printAffixForSku);
	}

    @Override
    public void propertyChange(PropertyChangeEvent event) {
    	event.getSource();

    	// Events from observed objects are passed to the base class handling unchanged.
    	super.propertyChange(event);
    }
}
