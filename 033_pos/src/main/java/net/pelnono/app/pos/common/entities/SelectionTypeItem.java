/*
 * Defines the child side of SelectionType.items: a JPA entity whose lazily loaded selType
 * reference is the owning end of that link, plus a description, a dkname string and an inverse
 * list of ProductSupplement rows that point back through paramItem. setSelType keeps both ends in
 * step by taking the item out of the old owner's list and adding it to the new owner's, while
 * products is edited the same way through ProductSupplement.setParamItem. selType is held both as
 * a plain field and in an EclipseLink value holder, and the _persistence_ methods keep the two
 * consistent; public getters refuse to run after dispose.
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
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "SELECTION_TYPE_ITEM")
public class SelectionTypeItem extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * Owning side: SEL_TYPE_ID stores the link, and with LAZY fetch the object is read through
	 * _persistence_selType_vh rather than this field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SEL_TYPE_ID")
	private SelectionType selType;
	
	@Column(name = "DESCRIPTION")
	private String description;
	
	@OneToMany(mappedBy="paramItem")
	@JoinColumn(name = "PRODUCTS_ID")
	private List<ProductSupplement> products;
	
	@Column(name = "DKNAME")
	private String dkname;

	static final long serialVersionUID = -6633495274365477818L;
	
	// value holder for lazy loading of selType
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_selType_vh;
	
	/**
	 * The constructor of SelectionTypeItem
	 */
	public SelectionTypeItem() {
		super();
	}
	/**
	 * Throws an unchecked RuntimeException naming this object once dispose has run.
	 */
	private void checkDisposed() {
		 if (this.isDisposed()) {
			 throw new RuntimeException("Object already disposed: " + this);
		 }
	 }
	@Override
	@Dispose
	public void dispose() {
		// Makes a repeated dispose a no-op.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public SelectionType getSelType() {
		checkDisposed();
		return _persistence_get_selType();
	}
	
	/**
	 * Moves the item between owners: with old owner A and new owner B, A.internalRemoveFromItems
	 * drops it, the field is set, and B.internalAddToItems appends it. Passing null only detaches;
	 * passing the current owner removes and re-appends it, so it moves to the end of that list and
	 * never appears twice.
	 */
	public void setSelType(SelectionType selType) {
		
		checkDisposed();
		if (_persistence_get_selType() != null) {
			_persistence_get_selType().internalRemoveFromItems(this);
		}
		 internalSetSelType(selType);
		 if (_persistence_get_selType() != null) {
			 _persistence_get_selType().internalAddToItems(this);
		 }
		
	}
	
	/**
	 * Sets the reference alone, leaving every owner's items list as it was.
	 */
	public void internalSetSelType(SelectionType selType) {
		_persistence_set_selType(selType);
		
	}
	
	public String getDescription() {
		
		checkDisposed();
		return _persistence_get_description();
		
	}
	
	public void setDescription(String description) {
		
		checkDisposed();
		_persistence_set_description(description);
		
	}
	
	public List<ProductSupplement> getProducts() {
		
		checkDisposed();
		return Collections.unmodifiableList(internalGetProducts());
		
	}
	
	/**
	 * Detaches each current product over a copy through setParamItem(null), then attaches each
	 * given one; a null list throws NullPointerException.
	 */
	public void setProducts(List<ProductSupplement> products) {
		for (ProductSupplement element : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(element );
		}
		for (ProductSupplement element : products) {
			addToProducts(element );
		}
	}
	
	/**
	 * Creates an empty list through the tracked setter when none exists, so the first call records
	 * a property change.
	 */
	public List<ProductSupplement> internalGetProducts() {
		
		if (_persistence_get_products() == null) {
			_persistence_set_products(new java.util.ArrayList<ProductSupplement>());
			
		}
		return _persistence_get_products();
		
	}
	
	/**
	 * Only sets the back-reference on ProductSupplement; this list changes only if that setter
	 * calls internalAddToProducts.
	 */
	public void addToProducts(ProductSupplement productSupplement) {

		checkDisposed();
		productSupplement.setParamItem( this);		
		
	}

	public void removeFromProducts(ProductSupplement productSupplement) {

		checkDisposed();
		productSupplement.setParamItem( null);
		
	}
	
	public void internalAddToProducts(ProductSupplement productSupplement) {
		if (productSupplement == null) {
			return;
		}
		this.internalGetProducts().add(productSupplement);
	}

	public void internalRemoveFromProducts(ProductSupplement productSupplement) {
		this.internalGetProducts().remove(productSupplement);
	}
	public String getDkname() {
		checkDisposed();
		return _persistence_get_dkname();
	}

	public void setDkname(final String dkname) {
		checkDisposed();
		_persistence_set_dkname(dkname);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Before deletion, unlinks every ProductSupplement; walks a copy so callbacks may edit the
		// list.
		for (ProductSupplement element : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(element );
		}
	}
	
	// EclipseLink weaving support: cloning, attribute access, lazy loading and change tracking
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Gives the clone its own value holder so loading or setting selType on the copy leaves
		// the original's holder alone.
		if (_persistence_selType_vh != null) {
			_persistence_selType_vh = (WeavedAttributeValueHolderInterface) _persistence_selType_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new SelectionTypeItem(object);
	}
	
	public SelectionTypeItem(PersistenceObject object) {
		super(object);
	}
	
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "selType") {
			return selType;
		}
		if (attribute == "description") {
			return description;
		}
		if (attribute == "products") {
			return products;
		}
		if (attribute == "dkname") {
			return dkname;
		}
		return super._persistence_get(attribute);
	}
	
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "selType") {
			selType = (SelectionType) value;
			return;
		}
		if (attribute == "description") {
			description = (String) value;
			return;
		}
		if (attribute == "products") {
			products = (List) value;
			return;
		}
		if (attribute == "dkname") {
			dkname = (String) value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	/**
	 * Creates the holder on first use from whatever the field holds, flagged as newly created so
	 * _persistence_get_selType_vh will sync it.
	 */
	protected void _persistence_initialize_selType_vh() {
		if (_persistence_selType_vh == null) {
			_persistence_selType_vh = new ValueHolder(selType);
			_persistence_selType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_selType_vh() {
		_persistence_initialize_selType_vh();
		// For a holder that mirrors the property or was just created, re-applies the current
		// reference through the tracked setter whenever the holder's value differs.
		if (_persistence_selType_vh.isCoordinatedWithProperty() || _persistence_selType_vh.isNewlyWeavedValueHolder()) {
			SelectionType type = _persistence_get_selType();
			if (type != _persistence_selType_vh.getValue()) {
				_persistence_set_selType(type);
			}
		}
		return _persistence_selType_vh;
	}
	
	/**
	 * Installs a holder supplied by EclipseLink. A loaded holder's value is pushed through the
	 * tracked setter if it differs; an unloaded one clears the field so the next read goes through
	 * the holder and triggers the lazy load.
	 */
	public void _persistence_set_selType_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_selType_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			SelectionType type = _persistence_get_selType();
			Object value = valueHolder.getValue();
			if (type != value) {
				_persistence_set_selType((SelectionType) value);
			}
		} else {
			selType = null;
		}
	}
	
	public SelectionType _persistence_get_selType() {
		_persistence_checkFetched("selType");
		_persistence_initialize_selType_vh();
		// Always takes the value from the holder, which may load it, and refreshes the plain field
		// to match.
		selType = (SelectionType) _persistence_selType_vh.getValue();
		return selType;
	}
	
	public void _persistence_set_selType(SelectionType selType) {
		_persistence_checkFetchedForSet("selType");
		_persistence_initialize_selType_vh();
		// Reads the old value from the holder first so the change event reports the real previous
		// owner even when the field was not yet loaded; then field and holder both get the new
		// value.
		this.selType = (SelectionType) _persistence_selType_vh.getValue();
		_persistence_propertyChange("selType", this.selType, selType);
		this.selType = selType;
		_persistence_selType_vh.setValue(selType);
	}
	
	public String _persistence_get_description() {
		_persistence_checkFetched("description");
		return description;
	}
	
	public void _persistence_set_description(String description) {
		_persistence_checkFetchedForSet("description");
		_persistence_propertyChange("description", this.description, description);
		this.description = description;
	}
	
	public List _persistence_get_products() {
		_persistence_checkFetched("products");
		return products;
	}
	
	/**
	 * Reports old and new list to the change listener before storing the replacement.
	 */
	public void _persistence_set_products(List products) {
		_persistence_checkFetchedForSet("products");
		_persistence_propertyChange("products", this.products, products);
		this.products = products;
	}

	public String _persistence_get_dkname() {
		_persistence_checkFetched("dkname");
		return dkname;
	}

	public void _persistence_set_dkname(String dkname) {
		_persistence_checkFetchedForSet("dkname");
		_persistence_propertyChange("dkname", this.dkname, dkname);
		this.dkname = dkname;
	}
}
