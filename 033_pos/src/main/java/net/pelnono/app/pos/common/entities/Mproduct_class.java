package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * This entity is used to categorize products by classes
 * 
 */
@Entity
@Table(name="MPRODUCT_CLASS", indexes = {
	@Index(name="MPRODUCT_CLASSPLUIDX", columnList="PLU"),
	@Index(name="MPRODUCT_CLASSI1", columnList="PRODUCT_CATEGORY"),
	@Index(name="MPRODUCT_CLASSI2", columnList="PRODUCT_DEPARTMENT"),
	@Index(name="MPRODUCT_CLASSI3", columnList="ABREVIATION_DEPARTMENT"),
	@Index(name="MPRODUCT_CLASSI4", columnList="PRODUCT_FAMILY"),
	@Index(name="MPRODUCT_CLASSI5", columnList="PRODUCT_SUBCATEGORY"),
	@Index(name="MPRODUCT_CLASSI6", columnList="PLU_LABEL"),
	@Index(name="MPRODUCT_CLASSI7", columnList="SNAME")	
})
public class Mproduct_class extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	// Primitive int columns such as ordering and plu read and store 0 when never set, never null.
	static final long serialVersionUID = 2681205944959539360L;

	public Mproduct_class() {
		super();
	}
	
	// The subcategory is the rank 0 domain key and also feeds the lower-cased SNAME search column
	// written by fillSearchCols.
	@DomainKey(rank = 0)
	@Column(name="PRODUCT_SUBCATEGORY")
	private String product_subcategory;

	@Column(name="PRODUCT_CATEGORY")
	private String product_category;

	@Column(name="PRODUCT_DEPARTMENT")
	private String product_department;

	@Column(name="ABREVIATION_DEPARTMENT")
	private String abreviation_department;

	@Column(name="PRODUCT_FAMILY")
	private String product_family;
	
	// This is the inverse side, owned by the product's product_class attribute, so the stored link
	// only changes through the product; editing this list alone is not persisted.
	@JoinColumn(name="PRODUCTS_ID")
	@OneToMany(mappedBy="product_class")
	private List<Mproduct> products;
	@Column(name="PLU_LABEL")
	private String pluLabel;

	@Column(name="ORDERING")
	private int ordering;
	
	@Column(name="PLU")
	private int plu;
	
	// search columns
	@Hidden
	@Column(name = "SNAME")
	private String sname;

	// Guards every public accessor; the message embeds this object's toString().
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Makes dispose idempotent: a second call returns without reaching the superclass.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the value of the 'product family' attribute.
	 * <!-- begin-user-doc -->
	 *  The product_family.
	 *   * @return   the value of the 'product family' attribute.
	 * <!-- end-user-doc -->
	 */
	public String getProduct_family() {
		checkDisposed();
		return _persistence_get_product_family();
	}

	/**
	 * Sets the 'product_family' attribute.
	 * <!-- begin-user-doc -->
	 *  The product_family.
	 * <!-- end-user-doc -->
	 */
	public void setProduct_family(String product_family) {
		checkDisposed();
		_persistence_set_product_family(product_family);
	}

	/**
	 * Returns the value of the 'product department' attribute.
	 * <!-- begin-user-doc -->
	 *  The product_department.
	 *   * @return   the value of the 'product department' attribute.
	 * <!-- end-user-doc -->
	 */
	public String getProduct_department() {
		checkDisposed();
		return _persistence_get_product_department();
	}

	/**
	 * Sets the 'product_department' attribute.
	 * <!-- begin-user-doc -->
	 *  The product_department.
	 * <!-- end-user-doc -->
	 */
	public void setProduct_department(String product_department) {
		checkDisposed();
		_persistence_set_product_department(product_department);
	}

	/**
	 * Returns the value of the 'product subcategory' attribute.
	 * <!-- begin-user-doc -->
	 *  The product_subcategory.
	 *   * @return   the value of the 'product subcategory' attribute.
	 * <!-- end-user-doc -->
	 */
	public String getProduct_subcategory() {
		checkDisposed();
		return _persistence_get_product_subcategory();
	}

	/**
	 * Sets the 'product_subcategory' attribute.
	 * <!-- begin-user-doc -->
	 *  The product_subcategory.
	 * <!-- end-user-doc -->
	 */
	public void setProduct_subcategory(String product_subcategory) {
		checkDisposed();
		_persistence_set_product_subcategory(product_subcategory);
	}

	/**
	 * Returns the value of the 'product category' attribute.
	 * <!-- begin-user-doc -->
	 *  The product_category.
	 *   * @return   the value of the 'product category' attribute.
	 * <!-- end-user-doc -->
	 */
	public String getProduct_category() {
		checkDisposed();
		return _persistence_get_product_category();
	}

	/**
	 * Sets the 'product_category' attribute.
	 * <!-- begin-user-doc -->
	 *  The product_category.
	 * <!-- end-user-doc -->
	 */
	public void setProduct_category(String product_category) {
		checkDisposed();
		_persistence_set_product_category(product_category);
	}

	/**
	 * Returns the value of the 'products' containment reference list.
	 * <!-- begin-user-doc -->
	 *  
	 *   * @return   the value of the 'products' containment reference list.
	 * <!-- end-user-doc -->
	 */
	public List<Mproduct> getProducts() {
		checkDisposed();
		// Read-only view over the live list, so later adds show up in it, but writing through it
		// throws UnsupportedOperationException.
		return Collections.<Mproduct>unmodifiableList(internalGetProducts());
	}

	/**
	 * Sets the containment reference list 'products' to the specified
	 * <code>List<Mproduct></code>. Note that the existing list is cleared first.
	 * <!-- begin-user-doc -->
	 *  
	 * <!-- end-user-doc -->
	 */
	public void setProducts(List<Mproduct> products) {
		// clear the existing list
		for (Mproduct oldElement : new ArrayList<>(internalGetProducts())) {
			// Iterates a copy so that removals which reach back into the live list cannot disturb
			// the loop. The disposal check only runs per element, so a disposed object with both
			// lists empty passes without error.
			removeFromProducts(oldElement);
		}
		// A null argument throws NullPointerException here, after the old products have already
		// been detached.
		for (Mproduct newElement : products) {
			addToProducts(newElement);
		}
	}

	// No disposal check; a null list is replaced by an empty one through the tracked setter, so
	// this never returns null.
	public List<Mproduct> internalGetProducts() {
		if (_persistence_get_products() == null) {
			_persistence_set_products(new ArrayList<>());
		}
		return _persistence_get_products();
	}
	/**
	 * Adds the specified 'mproduct' to the 'products' containment
	 * reference list.
	 * <!-- begin-user-doc -->
	 *  
	 * <!-- end-user-doc -->
	 */
	public void addToProducts(Mproduct mproduct) {
		checkDisposed();
		// The list is not touched here; membership is recorded on the product, the owning side. A
		// null product throws NullPointerException.
		mproduct.setProduct_class(this);
	}
	/**
	 * Removes the specified 'mproduct' from the 'products'
	 * containment reference list.
	 * <!-- begin-user-doc -->
	 *  
	 * <!-- end-user-doc -->
	 */
	public void removeFromProducts(Mproduct mproduct) {
		checkDisposed();
		// Only the product's reference is cleared; this list changes only through
		// internalRemoveFromProducts.
		mproduct.setProduct_class(null);
	}

	/**
	 * Adds the specified 'mproduct' to the 'products' containment
	 * reference list. Only to be used in catch implementations by the opposite reference.
	 * <!-- begin-user-doc -->
	 *  
	 * <!-- end-user-doc -->
	 */
	public void internalAddToProducts(Mproduct mproduct) {
		// Null is ignored rather than stored; duplicates are not filtered, so adding the same
		// product twice lists it twice.
		if(mproduct == null) {
			return;
		}
		
		internalGetProducts().add(mproduct);
	}

	/**
	 * Removes the specified 'mproduct' from the 'products'
	 * containment reference list.Only to be used in catch implementations by the opposite reference.
	 * <!-- begin-user-doc -->
	 *  
	 * <!-- end-user-doc -->
	 */
	public void internalRemoveFromProducts(Mproduct mproduct) {
		// List.remove drops only the first equal entry and does nothing when the product is
		// absent.
		internalGetProducts().remove(mproduct);
	}

	/**
	 * Returns the value of the 'plu label' attribute.
	 * <!-- begin-user-doc -->
	 *  
	 *   * @return   the value of the 'plu label' attribute.
	 * <!-- end-user-doc -->
	 */
	public String getPluLabel() {
		checkDisposed();
		return _persistence_get_pluLabel();
	}

	/**
	 * Sets the 'pluLabel' attribute.
	 * <!-- begin-user-doc -->
	 *  
	 * <!-- end-user-doc -->
	 */
	public void setPluLabel(String pluLabel) {
		checkDisposed();
		_persistence_set_pluLabel(pluLabel);
	}

	
	/**
	 * Returns the value of the 'abreviation department' attribute.
	 * <!-- begin-user-doc -->
	 *   * @return   the value of the 'abreviation department' attribute.
	 * <!-- end-user-doc -->
	 */
	public String getAbreviation_department() {
		checkDisposed();
		return _persistence_get_abreviation_department();
	}

	/**
	 * Sets the 'abreviation_department' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void setAbreviation_department(String abreviation_department) {
		checkDisposed();
		_persistence_set_abreviation_department(abreviation_department);
	}

	/**
	 * Returns the value of the 'ordering' attribute.
	 * <!-- begin-user-doc -->
	 *  
	 *   * @return   the value of the 'ordering' attribute.
	 * <!-- end-user-doc -->
	 */
	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}

	/**
	 * Sets the 'ordering' attribute.
	 * <!-- begin-user-doc -->
	 *  
	 * <!-- end-user-doc -->
	 */
	public void setOrdering(int ordering) {
		checkDisposed();
		_persistence_set_ordering(ordering);
	}
	
	
	/**
	 * Returns the value of the 'plu' attribute.
	 * <!-- begin-user-doc -->
	 *   * @return   the value of the 'plu' attribute.
	 * <!-- end-user-doc -->
	 */
	public int getPlu() {
		checkDisposed();
		return _persistence_get_plu();
	}

	/**
	 * Sets the 'plu' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void setPlu(int plu) {
		checkDisposed();
		_persistence_set_plu(plu);
	}

	
	public String getSname() {
		checkDisposed();
		return _persistence_get_sname();
	}

	public void setSname(String sname) {
		checkDisposed();
		_persistence_set_sname(sname);
	}
		
	// Runs before every insert and update, so SNAME mirrors the subcategory at write time, e.g.
	// "Soft Drinks" is stored as "soft drinks", and a null subcategory stores a single space
	// instead of null. toLowerCase() uses the default locale. The tracked setter records the
	// change to sname; the returned string is the stored value.
	@PrePersist	
	@PreUpdate
	public String fillSearchCols() {
		if (_persistence_get_product_subcategory() == null) {
			_persistence_set_sname(" ");
			return " ";
		} else {
			String val = _persistence_get_product_subcategory().toLowerCase();
			_persistence_set_sname(val);
			return val;
		}
	}
		
	@Override
	@PreRemove
	protected void preRemove() {
		// Detaches every product before the row goes so none keeps pointing at it, iterating a
		// copy as setProducts does. On a disposed object that still has products this throws from
		// checkDisposed.
		for (Mproduct oldElement : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(oldElement);
		}
	}	

	@Override
	public Object _persistence_post_clone() {
		// The clone must not share the original's listener, fetch group, session or primary key,
		// so these are cleared after the superclass has run.
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	// Factory the persistence provider uses to create new instances of this class.
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new Mproduct_class(object);
	}

	public Mproduct_class(PersistenceObject object) {
		super(object);
	}

	// attribute access by name for the persistence provider
	@Override
	public Object _persistence_get(String s) {
		// Names are compared by reference, so only the identical interned constant matches; an
		// equal string built at runtime falls through to the superclass. Fields are returned raw,
		// without a fetch check, and ints come back boxed.
		if (s == "product_family") {
			return product_family;
		}
		if (s == "product_department") {
			return product_department;
		}
		if (s == "product_subcategory") {
			return product_subcategory;
		}
		if (s == "pluLabel") {
			return pluLabel;
		}
		if (s == "ordering") {
			return ordering;
		}
		if (s == "sname") {
			return sname;
		}
		if (s == "plu") {
			return plu;
		}
		if (s == "abreviation_department") {
			return abreviation_department;
		}
		if (s == "product_category") {
			return product_category;
		}
		if (s == "products") {
			return products;
		}
		return super._persistence_get(s);
	}

	// Writes fields directly, bypassing fetch checks and change tracking. For ordering and plu a
	// null value throws NullPointerException on unboxing; a value of another type throws
	// ClassCastException.
	@Override
	public void _persistence_set(String s, Object o) {
		if (s == "product_family") {
			product_family = (String) o;
			return;
		}
		if (s == "product_department") {
			product_department = (String) o;
			return;
		}
		if (s == "product_subcategory") {
			product_subcategory = (String) o;
			return;
		}
		if (s == "pluLabel") {
			pluLabel = (String) o;
			return;
		}
		if (s == "ordering") {
			ordering = (Integer) o;
			return;
		}
		if (s == "sname") {
			sname = (String) o;
			return;
		}
		if (s == "plu") {
			plu = (Integer) o;
			return;
		}
		if (s == "abreviation_department") {
			abreviation_department = (String) o;
			return;
		}
		if (s == "product_category") {
			product_category = (String) o;
			return;
		}
		if (s == "products") {
			products = (List) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public String _persistence_get_product_family() {
		// Loads the attribute first if a fetch group left it out, so the field is never read
		// unfetched.
		_persistence_checkFetched("product_family");
		return product_family;
	}

	public void _persistence_set_product_family(String product_family) {
		// Order matters: the fetch check comes first and the change event needs the old field
		// value, so the assignment must come last.
		_persistence_checkFetchedForSet("product_family");
		_persistence_propertyChange("product_family", this.product_family, product_family);
		this.product_family = product_family;
	}

	public String _persistence_get_product_department() {
		_persistence_checkFetched("product_department");
		return product_department;
	}

	public void _persistence_set_product_department(String product_department) {
		_persistence_checkFetchedForSet("product_department");
		_persistence_propertyChange("product_department", this.product_department, product_department);
		this.product_department = product_department;
	}

	public String _persistence_get_product_subcategory() {
		_persistence_checkFetched("product_subcategory");
		return product_subcategory;
	}

	public void _persistence_set_product_subcategory(String product_subcategory) {
		_persistence_checkFetchedForSet("product_subcategory");
		_persistence_propertyChange("product_subcategory", this.product_subcategory, product_subcategory);
		this.product_subcategory = product_subcategory;
	}

	public String _persistence_get_pluLabel() {
		_persistence_checkFetched("pluLabel");
		return pluLabel;
	}

	public void _persistence_set_pluLabel(String pluLabel) {
		_persistence_checkFetchedForSet("pluLabel");
		_persistence_propertyChange("pluLabel", this.pluLabel, pluLabel);
		this.pluLabel = pluLabel;
	}

	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return ordering;
	}

	public void _persistence_set_ordering(int ordering) {
		_persistence_checkFetchedForSet("ordering");
		// Primitive values are boxed for the change event.
		_persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}

	public String _persistence_get_sname() {
		_persistence_checkFetched("sname");
		return sname;
	}

	public void _persistence_set_sname(String sname) {
		_persistence_checkFetchedForSet("sname");
		_persistence_propertyChange("sname", this.sname, sname);
		this.sname = sname;
	}

	public int _persistence_get_plu() {
		_persistence_checkFetched("plu");
		return plu;
	}

	public void _persistence_set_plu(int plu) {
		_persistence_checkFetchedForSet("plu");
		_persistence_propertyChange("plu", new Integer(this.plu), new Integer(plu));
		this.plu = plu;
	}

	public String _persistence_get_abreviation_department() {
		_persistence_checkFetched("abreviation_department");
		return abreviation_department;
	}

	public void _persistence_set_abreviation_department(String abreviation_department) {
		_persistence_checkFetchedForSet("abreviation_department");
		_persistence_propertyChange("abreviation_department", this.abreviation_department, abreviation_department);
		this.abreviation_department = abreviation_department;
	}

	public String _persistence_get_product_category() {
		_persistence_checkFetched("product_category");
		return product_category;
	}

	public void _persistence_set_product_category(String product_category) {
		_persistence_checkFetchedForSet("product_category");
		_persistence_propertyChange("product_category", this.product_category, product_category);
		this.product_category = product_category;
	}

	// May return null until internalGetProducts has created the list.
	public List _persistence_get_products() {
		_persistence_checkFetched("products");
		return products;
	}

	public void _persistence_set_products(List products) {
		_persistence_checkFetchedForSet("products");
		_persistence_propertyChange("products", this.products, products);
		this.products = products;
	}
}
