/*
 * Stores one row of SYSTEMPRODUCT. Each row links to a product, a type, a position supplement type
 * and a sales tax, and holds a list of reasons, a selectable flag, a button caption and index, and
 * a declaration text. Public getters and setters first reject a disposed object, then go through
 * the _persistence_ accessors, which run EclipseLink fetch-group checks and report changes before
 * a field is written. The four to-one links live in value holders, and each field is refreshed
 * from its holder on every read. Link setters update the back-references on both the old and the
 * new target, while the reason list is changed only from the reason side. After each load, dkname
 * is rebuilt from the type, product and sales tax.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "SYSTEMPRODUCT")
@SuppressWarnings("all")
public class Systemproduct extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PRODUCT_ID")
  private Mproduct product;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "TYPE_ID")
  private SystemproductType type;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "POSSUPPL_ID")
  private PositionSupplementType possuppl;
  
  @Column(name = "SELECTABLE")
  private boolean selectable;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "SALESTAX_ID")
  private SalesTax salestax;
  
  /**
   * SystemproductReason owns this relation through its systemproduct attribute. The list here is
   * filled by internalAddToReasons and emptied by internalRemoveFromReasons, never directly by
   * addToReasons or removeFromReasons.
   */
  @JoinColumn(name = "REASONS_ID")
  @OneToMany(mappedBy = "systemproduct")
  private List<SystemproductReason> reasons;
  
  /**
   * Hidden domain key of rank 0. fullname_function overwrites it after every load, so a value set
   * through setDkname lasts only until the entity is loaded again.
   */
  @Hidden
  @DomainKey(rank = 0)
  @Column(name = "DKNAME")
  private String dkname;
  
	@Column(name = "BUTTON_CAPTION")
	private String buttonCaption;

	/**
	 * A primitive int, so a new entity starts with index 0 until setButtonIndex is called.
	 */
	@Column(name = "BUTTON_INDEX")
	private int buttonIndex;

	@Column(name = "DECLARATION")
	private String declaration;

  static final long serialVersionUID = -6200140337251619522L;
  
  public Systemproduct() {
    super();
  }
  
  /**
   * Every public getter and setter that reads or changes state calls this first. It throws a
   * RuntimeException whenever isDisposed() reports true. The internal* and _persistence_ methods
   * skip this check.
   */
  private void checkDisposed() {
    if (this.isDisposed()){
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Returns at once when isDisposed() already reports true, so super.dispose() is not reached in
    // that case.
    if (this.isDisposed()) return;
    super.dispose();
  }
  
  public Mproduct getProduct() {
    checkDisposed();
    return this._persistence_get_product();
  }
  
  /**
   * The order matters. The old product has to be told to drop this entity before
   * internalSetProduct replaces the reference, because afterwards it can no longer be reached.
   * Passing null only detaches. Passing the current product removes it and then adds it back.
   */
  public void setProduct(final Mproduct product) {
    checkDisposed();
    if (this._persistence_get_product()!=null){
      this._persistence_get_product().internalRemoveFromSystemproduct(this);
    }
    this.internalSetProduct(product);
    if (this._persistence_get_product()!=null){
      this._persistence_get_product().internalAddToSystemproduct(this);
    }
  }
  
  /**
   * Writes only this side of the link and makes no call on the product. The other entity uses it
   * while it keeps its own collection in step.
   */
  public void internalSetProduct(final Mproduct product) {
    this._persistence_set_product(product);
  }
  
  public SystemproductType getType() {
    checkDisposed();
    return this._persistence_get_type();
  }
  
  /**
   * Works in the same remove, set, add order as setProduct, using SystemproductType's
   * internalRemoveFromSystemproduct and internalAddToSystemproduct.
   */
  public void setType(final SystemproductType type) {
    checkDisposed();
    if (this._persistence_get_type()!=null){
      this._persistence_get_type().internalRemoveFromSystemproduct(this);
    }
    this.internalSetType(type);
    if (this._persistence_get_type()!=null){
      this._persistence_get_type().internalAddToSystemproduct(this);
    }
  }
  
  public void internalSetType(final SystemproductType type) {
    this._persistence_set_type(type);
  }
  
  public PositionSupplementType getPossuppl() {
    checkDisposed();
    return this._persistence_get_possuppl();
  }
  
  /**
   * Works in the same remove, set, add order as setProduct, but calls the plural
   * internalRemoveFromSystemproducts and internalAddToSystemproducts on PositionSupplementType.
   */
  public void setPossuppl(final PositionSupplementType possuppl) {
    checkDisposed();
    if (this._persistence_get_possuppl()!=null){
      this._persistence_get_possuppl().internalRemoveFromSystemproducts(this);
    }
    this.internalSetPossuppl(possuppl);
    if (this._persistence_get_possuppl()!=null){
      this._persistence_get_possuppl().internalAddToSystemproducts(this);
    }
  }
  
  public void internalSetPossuppl(final PositionSupplementType possuppl) {
    this._persistence_set_possuppl(possuppl);
  }
  
  public boolean getSelectable() {
    checkDisposed();
    return this._persistence_get_selectable();
  }
  
  public void setSelectable(final boolean selectable) {
    checkDisposed();
    this._persistence_set_selectable(selectable);
  }
  
  public SalesTax getSalestax() {
    checkDisposed();
    return this._persistence_get_salestax();
  }
  
  /**
   * Works in the same remove, set, add order as setProduct, calling
   * internalRemoveFromSystemproducts and internalAddToSystemproducts on the old and new SalesTax.
   */
  public void setSalestax(final SalesTax salestax) {
    checkDisposed();
    if (this._persistence_get_salestax()!=null){
      this._persistence_get_salestax().internalRemoveFromSystemproducts(this);
    }
    this.internalSetSalestax(salestax);
    if (this._persistence_get_salestax()!=null){
      this._persistence_get_salestax().internalAddToSystemproducts(this);
    }
  }
  
  public void internalSetSalestax(final SalesTax salestax) {
    this._persistence_set_salestax(salestax);
  }
  
  /**
   * Returns a read-only view of the live list, so later additions show up in it, but calling add
   * or remove on it throws UnsupportedOperationException. Changes must go through addToReasons and
   * removeFromReasons.
   */
  public List<SystemproductReason> getReasons() {
    checkDisposed();
    return Collections.unmodifiableList(this.internalGetReasons());
  }
  
  /**
   * Detaches every current reason and then attaches each given one. A null argument throws a
   * NullPointerException only after the old reasons are already detached. There is no disposal
   * check here, but addToReasons and removeFromReasons each run one.
   */
  public void setReasons(final List<SystemproductReason> reasons) {
    // Iterates over a copy because removeFromReasons can shrink the live list while the loop is
    // running.
    for (SystemproductReason _r : new ArrayList<SystemproductReason>(this.internalGetReasons())){
      this.removeFromReasons(_r);
    }
    for (SystemproductReason _r_ : reasons){
      this.addToReasons(_r_);
    }
  }
  
  /**
   * Creates an empty list the first time it is needed. It does this through
   * _persistence_set_reasons, so even this first read fires a change notification for reasons.
   */
  public List<SystemproductReason> internalGetReasons() {
    if (this._persistence_get_reasons()==null){
      this._persistence_set_reasons(new ArrayList<SystemproductReason>());
    }
    return this._persistence_get_reasons();
  }
  
  /**
   * Only sets the reason's systemproduct to this entity and never touches the list here. The list
   * changes only through internalAddToReasons.
   */
  public void addToReasons(final SystemproductReason systemproductReason) {
    checkDisposed();
    systemproductReason.setSystemproduct(this);
  }
  
  public void removeFromReasons(final SystemproductReason systemproductReason) {
    checkDisposed();
    systemproductReason.setSystemproduct(null);
  }
  
  /**
   * Ignores null. It does not check for duplicates, so adding the same reason twice stores it
   * twice.
   */
  public void internalAddToReasons(final SystemproductReason systemproductReason) {
    if (systemproductReason==null){
      return;
    }
    this.internalGetReasons().add(systemproductReason);
  }
  
  /**
   * List.remove(Object) drops only the first equal element, and an element that is not in the list
   * leaves the list unchanged.
   */
  public void internalRemoveFromReasons(final SystemproductReason systemproductReason) {
    this.internalGetReasons().remove(systemproductReason);
  }
  
  public String getDkname() {
    checkDisposed();
    return this._persistence_get_dkname();
  }
  
  public void setDkname(final String dkname) {
    checkDisposed();
    this._persistence_set_dkname(dkname);
  }
  
  /**
   * Runs after every load and rebuilds dkname from the type description, then the product name and
   * the sales tax description, each joined by one space. For example, "Deposit", "Bottle" and
   * "19%" give "Deposit Bottle 19%". An empty type counts as an empty description. It returns the new name only
   * when a sales tax is set and returns null otherwise, though dkname is still updated.
   */
  @PostLoad
  public String fullname_function() {
    String _xblockexpression = null;
    {
      SystemproductType _type = this._persistence_get_type();
      // With no type, dkname starts as an empty string. A null type, product "Bottle" and sales
      // tax "7%" therefore give " Bottle 7%", with a leading space.
      this._persistence_set_dkname(_type != null ? _type.getDescription() : "");
      // Without a product, dkname stays at the type description alone, for example "Deposit", and
      // the sales tax part is appended directly after it.
      if ((this._persistence_get_product() != null)) {
        String _dkname = this._persistence_get_dkname();
        String _product_name = this._persistence_get_product().getProduct_name();
        String _plus = (" " + _product_name);
        this._persistence_set_dkname((_dkname + _plus));
      }
      String _xifexpression = null;
      // Reads the sales tax through the value holder accessor, not through getSalestax, so no
      // disposal check runs during load.
      SalesTax _salestax = this._persistence_get_salestax();
      boolean _tripleNotEquals = (_salestax != null);
      if (_tripleNotEquals) {
        String _dkname_1 = this._persistence_get_dkname();
        String _descriptn = this._persistence_get_salestax().getDescriptn();
        String _plus_1 = (" " + _descriptn);
        String _plus_2 = (_dkname_1 + _plus_1);
        this._persistence_set_dkname(_plus_2);
        _xifexpression = _plus_2;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
	public String getButtonCaption() {
		checkDisposed();
		return _persistence_get_buttonCaption();
	}

	public void setButtonCaption(final String buttonCaption) {
		checkDisposed();
		_persistence_set_buttonCaption(buttonCaption);
	}

	public int getButtonIndex() {
		checkDisposed();
		return _persistence_get_buttonIndex();
	}

	public void setButtonIndex(final int buttonIndex) {
		checkDisposed();
		_persistence_set_buttonIndex(buttonIndex);
	}

	public String getDeclaration() {
		checkDisposed();
		return _persistence_get_declaration();
	}

	public void setDeclaration(final String declaration) {
		checkDisposed();
		_persistence_set_declaration(declaration);
	}

  @PreRemove
  protected void preRemove() {
    // Copies the list first because each removeFromReasons call can change the live list during
    // iteration.
    for (SystemproductReason _r : new ArrayList<SystemproductReason>(this.internalGetReasons())){
      this.removeFromReasons(_r);
    }
  }
  
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (_persistence_product_vh != null) {
      _persistence_product_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_product_vh.clone();
    }
    if (_persistence_possuppl_vh != null) {
      _persistence_possuppl_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_possuppl_vh.clone();
    }
    if (_persistence_salestax_vh != null) {
      _persistence_salestax_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_salestax_vh.clone();
    }
    if (_persistence_type_vh != null) {
      _persistence_type_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_type_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject object) {
    return new Systemproduct(object);
  }
  
  /**
   * Hands source to the superclass constructor and copies none of this class's fields itself.
   */
  public Systemproduct(final PersistenceObject source) {
    super(source);
  }
  
  @Override
  public Object _persistence_get(final String attributeName) {
    if (attributeName=="product"){
    	return product;
    } else 
    if (attributeName=="reasons"){
    	return reasons;
    } else 
    if (attributeName=="possuppl"){
    	return possuppl;
    } else 
    if (attributeName=="selectable"){
    	return selectable;
    } else 
    if (attributeName=="dkname"){
    	return dkname;
    } else 
    if (attributeName=="salestax"){
    	return salestax;
    } else 
    if (attributeName=="type"){
    	return type;
    }
		if (attributeName == "buttonCaption") {
			return buttonCaption;
		}
		if (attributeName == "buttonIndex") {
			return buttonIndex;
		}
		if (attributeName == "declaration") {
			return declaration;
		}
    return super._persistence_get(attributeName);
  }
  
  @Override
  public void _persistence_set(final String attributeName, final Object value) {
    if (attributeName=="product"){
    	product = (Mproduct)value; return;
    } else 
  	if (attributeName=="reasons"){
    	reasons = (List<SystemproductReason>)value; return;
    } else 
  	if (attributeName=="possuppl"){
    	possuppl = (PositionSupplementType)value; return;
    } else 
  	if (attributeName=="selectable"){
    	// The value is unboxed as Boolean, so a null value throws a NullPointerException. The same
    	// holds for the Integer unboxing of buttonIndex below.
    	selectable = (Boolean)value; return;
    } else 
  	if (attributeName=="dkname"){
    	dkname = (String)value; return;
    } else 
  	if (attributeName=="salestax"){
    	salestax = (SalesTax)value; return;
    } else 
  	if (attributeName=="type"){
    	type = (SystemproductType)value; return;
    }
		if (attributeName == "buttonCaption") {
			buttonCaption = (String) value;
			return;
		}
		if (attributeName == "buttonIndex") {
			buttonIndex = (Integer) value;
			return;
		}
		if (attributeName == "declaration") {
			declaration = (String) value;
			return;
		}
    super._persistence_set(attributeName, value);
  }
  
  /**
   * Holds the lazily loaded product. The product field is only a cache of this holder's value.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_product_vh;
  
  /**
   * Builds a holder around the current field value the first time it is needed, and marks it as
   * newly created so _persistence_get_product_vh syncs it.
   */
  protected void _persistence_initialize_product_vh() {
    if (this._persistence_product_vh == null) {
        this._persistence_product_vh = new ValueHolder(product);
        this._persistence_product_vh.setIsNewlyWeavedValueHolder(true);
    }
    // ValueHolder is already initialized.
  }
   
  /**
   * For a holder that is coordinated with the field or newly created, this reads through the
   * getter and writes the value back only when it differs from the holder's value, then returns
   * the holder itself.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
    _persistence_initialize_product_vh();
    if(this._persistence_product_vh.isCoordinatedWithProperty() || this._persistence_product_vh.isNewlyWeavedValueHolder()) {
        Mproduct local = _persistence_get_product();
        if(local != this._persistence_product_vh.getValue()) {
            _persistence_set_product(local);
        }
    }
    return this._persistence_product_vh;
  }
   
  /**
   * Installs a holder supplied from outside. If it is already instantiated, its value is copied
   * into the field through the setter, which reports the change. If not, the field is cleared so
   * the next read goes through the holder.
   */
  public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface vh) {
    this._persistence_product_vh = vh;
    if (vh.isInstantiated()) {
        Mproduct local = _persistence_get_product();
        Object owned = this._persistence_product_vh.getValue();
        if(local != owned) {
     	    _persistence_set_product((Mproduct) owned);
        }
    } else {
        this.product = null;
    }
  }
  
  /**
   * The fetch check comes first. The field is then overwritten from the holder on every read, so
   * the holder, not the field, is the source of truth.
   */
  public Mproduct _persistence_get_product() {
      _persistence_checkFetched("product");
      _persistence_initialize_product_vh();
      this.product = (Mproduct) this._persistence_product_vh.getValue();
      return this.product;
  }
   
  /**
   * The old value is read back from the holder before propertyChange, so the change event reports
   * what the holder held as the old value. Then both the field and the holder receive the new
   * value.
   */
  public void _persistence_set_product(Mproduct obj) {
      _persistence_checkFetchedForSet("product");
      _persistence_initialize_product_vh();
      this.product = (Mproduct) this._persistence_product_vh.getValue();
      _persistence_propertyChange("product", this.product, obj);
      this.product = obj;
      this._persistence_product_vh.setValue(obj);
  }
  
  /**
   * The reasons list has no value holder. The field itself is returned after the fetch check.
   */
  public List _persistence_get_reasons() {
      _persistence_checkFetched("reasons");
      return this.reasons;
  }
  
  public void _persistence_set_reasons(List obj) {
      _persistence_checkFetchedForSet("reasons");
      _persistence_propertyChange("reasons", this.reasons, obj);
      this.reasons = obj;
  }
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_possuppl_vh;
  
  /**
   * Works like _persistence_initialize_product_vh, for the position supplement type link.
   */
  protected void _persistence_initialize_possuppl_vh() {
    if (this._persistence_possuppl_vh == null) {
        this._persistence_possuppl_vh = new ValueHolder(possuppl);
        this._persistence_possuppl_vh.setIsNewlyWeavedValueHolder(true);
    }
    // ValueHolder is already initialized.
  }
   
  /**
   * Same sync as _persistence_get_product_vh, applied to the possuppl holder.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_possuppl_vh() {
    _persistence_initialize_possuppl_vh();
    if(this._persistence_possuppl_vh.isCoordinatedWithProperty() || this._persistence_possuppl_vh.isNewlyWeavedValueHolder()) {
        PositionSupplementType local = _persistence_get_possuppl();
        if(local != this._persistence_possuppl_vh.getValue()) {
            _persistence_set_possuppl(local);
        }
    }
    return this._persistence_possuppl_vh;
  }
   
  /**
   * Same as _persistence_set_product_vh: an instantiated holder's value is copied into the field,
   * and otherwise the field is cleared.
   */
  public void _persistence_set_possuppl_vh(WeavedAttributeValueHolderInterface vh) {
    this._persistence_possuppl_vh = vh;
    if (vh.isInstantiated()) {
        PositionSupplementType local = _persistence_get_possuppl();
        Object owned = this._persistence_possuppl_vh.getValue();
        if(local != owned) {
     	    _persistence_set_possuppl((PositionSupplementType) owned);
        }
    } else {
        this.possuppl = null;
    }
  }
  
  /**
   * Refreshes possuppl from its holder on every read, after the fetch check.
   */
  public PositionSupplementType _persistence_get_possuppl() {
      _persistence_checkFetched("possuppl");
      _persistence_initialize_possuppl_vh();
      this.possuppl = (PositionSupplementType) this._persistence_possuppl_vh.getValue();
      return this.possuppl;
  }
   
  /**
   * Same order as _persistence_set_product: take the old value from the holder, report the change,
   * then update the field and the holder.
   */
  public void _persistence_set_possuppl(PositionSupplementType obj) {
      _persistence_checkFetchedForSet("possuppl");
      _persistence_initialize_possuppl_vh();
      this.possuppl = (PositionSupplementType) this._persistence_possuppl_vh.getValue();
      _persistence_propertyChange("possuppl", this.possuppl, obj);
      this.possuppl = obj;
      this._persistence_possuppl_vh.setValue(obj);
  }
  
  public boolean _persistence_get_selectable() {
      _persistence_checkFetched("selectable");
      return this.selectable;
  }
  
  /**
   * The old and new flag values are boxed for propertyChange, and the event fires before the field
   * changes.
   */
  public void _persistence_set_selectable(boolean obj) {
      _persistence_checkFetchedForSet("selectable");
      _persistence_propertyChange("selectable", new Boolean(this.selectable), new Boolean(obj));
      this.selectable = obj;
  }
  
  public String _persistence_get_dkname() {
      _persistence_checkFetched("dkname");
      return this.dkname;
  }
  
  /**
   * Reports the old and new name before writing. When fullname_function builds a name, this fires
   * up to three times per load.
   */
  public void _persistence_set_dkname(String obj) {
      _persistence_checkFetchedForSet("dkname");
      _persistence_propertyChange("dkname", this.dkname, obj);
      this.dkname = obj;
  }
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_salestax_vh;
  
  /**
   * Works like _persistence_initialize_product_vh, for the sales tax link.
   */
  protected void _persistence_initialize_salestax_vh() {
    if (this._persistence_salestax_vh == null) {
        this._persistence_salestax_vh = new ValueHolder(salestax);
        this._persistence_salestax_vh.setIsNewlyWeavedValueHolder(true);
    }
    // ValueHolder is already initialized.
  }
   
  /**
   * Same sync as _persistence_get_product_vh, applied to the salestax holder.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_salestax_vh() {
    _persistence_initialize_salestax_vh();
    if(this._persistence_salestax_vh.isCoordinatedWithProperty() || this._persistence_salestax_vh.isNewlyWeavedValueHolder()) {
        SalesTax local = _persistence_get_salestax();
        if(local != this._persistence_salestax_vh.getValue()) {
            _persistence_set_salestax(local);
        }
    }
    return this._persistence_salestax_vh;
  }
   
  /**
   * Same as _persistence_set_product_vh: an instantiated holder's value is copied into the field,
   * and otherwise the field is cleared.
   */
  public void _persistence_set_salestax_vh(WeavedAttributeValueHolderInterface vh) {
    this._persistence_salestax_vh = vh;
    if (vh.isInstantiated()) {
        SalesTax local = _persistence_get_salestax();
        Object owned = this._persistence_salestax_vh.getValue();
        if(local != owned) {
     	    _persistence_set_salestax((SalesTax) owned);
        }
    } else {
        this.salestax = null;
    }
  }
  
  /**
   * Refreshes salestax from its holder on every read, after the fetch check.
   */
  public SalesTax _persistence_get_salestax() {
      _persistence_checkFetched("salestax");
      _persistence_initialize_salestax_vh();
      this.salestax = (SalesTax) this._persistence_salestax_vh.getValue();
      return this.salestax;
  }
   
  /**
   * Same order as _persistence_set_product: take the old value from the holder, report the change,
   * then update the field and the holder.
   */
  public void _persistence_set_salestax(SalesTax obj) {
      _persistence_checkFetchedForSet("salestax");
      _persistence_initialize_salestax_vh();
      this.salestax = (SalesTax) this._persistence_salestax_vh.getValue();
      _persistence_propertyChange("salestax", this.salestax, obj);
      this.salestax = obj;
      this._persistence_salestax_vh.setValue(obj);
  }
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_type_vh;
  
  /**
   * Works like _persistence_initialize_product_vh, for the type link.
   */
  protected void _persistence_initialize_type_vh() {
    if (this._persistence_type_vh == null) {
        this._persistence_type_vh = new ValueHolder(type);
        this._persistence_type_vh.setIsNewlyWeavedValueHolder(true);
    }
    // ValueHolder is already initialized.
  }
   
  /**
   * Same sync as _persistence_get_product_vh, applied to the type holder.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_type_vh() {
    _persistence_initialize_type_vh();
    if(this._persistence_type_vh.isCoordinatedWithProperty() || this._persistence_type_vh.isNewlyWeavedValueHolder()) {
        SystemproductType local = _persistence_get_type();
        if(local != this._persistence_type_vh.getValue()) {
            _persistence_set_type(local);
        }
    }
    return this._persistence_type_vh;
  }
   
  /**
   * Same as _persistence_set_product_vh: an instantiated holder's value is copied into the field,
   * and otherwise the field is cleared.
   */
  public void _persistence_set_type_vh(WeavedAttributeValueHolderInterface vh) {
    this._persistence_type_vh = vh;
    if (vh.isInstantiated()) {
        SystemproductType local = _persistence_get_type();
        Object owned = this._persistence_type_vh.getValue();
        if(local != owned) {
     	    _persistence_set_type((SystemproductType) owned);
        }
    } else {
        this.type = null;
    }
  }
  
  /**
   * Refreshes type from its holder on every read, after the fetch check. fullname_function reads
   * the type through this method.
   */
  public SystemproductType _persistence_get_type() {
      _persistence_checkFetched("type");
      _persistence_initialize_type_vh();
      this.type = (SystemproductType) this._persistence_type_vh.getValue();
      return this.type;
  }
   
  /**
   * Same order as _persistence_set_product: take the old value from the holder, report the change,
   * then update the field and the holder.
   */
  public void _persistence_set_type(SystemproductType obj) {
      _persistence_checkFetchedForSet("type");
      _persistence_initialize_type_vh();
      this.type = (SystemproductType) this._persistence_type_vh.getValue();
      _persistence_propertyChange("type", this.type, obj);
      this.type = obj;
      this._persistence_type_vh.setValue(obj);
  }

	public String _persistence_get_buttonCaption() {
		_persistence_checkFetched("buttonCaption");
		return buttonCaption;
	}

	/**
	 * A plain column, so propertyChange reports the old and new caption and then the field is
	 * written directly.
	 */
	public void _persistence_set_buttonCaption(String buttonCaption) {
		_persistence_checkFetchedForSet("buttonCaption");
		_persistence_propertyChange("buttonCaption", this.buttonCaption, buttonCaption);
		this.buttonCaption = buttonCaption;
	}

	public int _persistence_get_buttonIndex() {
		_persistence_checkFetched("buttonIndex");
		return buttonIndex;
	}

	/**
	 * Boxes both indexes for propertyChange and fires the event before the field changes. For
	 * example, going from 0 to 3 reports 0 as the old value and 3 as the new one.
	 */
	public void _persistence_set_buttonIndex(int buttonIndex) {
		_persistence_checkFetchedForSet("buttonIndex");
		_persistence_propertyChange("buttonIndex", new Integer(this.buttonIndex), new Integer(buttonIndex));
		this.buttonIndex = buttonIndex;
	}

	public String _persistence_get_declaration() {
		_persistence_checkFetched("declaration");
		return declaration;
	}

	/**
	 * Reports the old and new declaration text, then writes the field directly.
	 */
	public void _persistence_set_declaration(String declaration) {
		_persistence_checkFetchedForSet("declaration");
		_persistence_propertyChange("declaration", this.declaration, declaration);
		this.declaration = declaration;
	}
}
