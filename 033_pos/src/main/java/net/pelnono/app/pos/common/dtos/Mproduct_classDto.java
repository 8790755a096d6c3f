/*
 * Holds a product class's descriptive strings (subcategory, category, department, department
 * abbreviation, family, PLU label and a hidden sname) and two int fields, ordering and plu. It
 * also holds a list of products whose product_class points back here. Every setter first calls
 * checkDisposed, then stores the value and fires a property change named after the field, boxing
 * the int values for the event. The products list is an OppositeDtoList keyed by
 * "product_class.id". addToProducts and removeFromProducts only set the product's back-reference,
 * while internalAddToProducts and internalRemoveFromProducts change the list and fire "products"
 * events with a copy of the previous contents. Getters on a disposed instance log and still return
 * values; collection access and setters throw.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class Mproduct_classDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(Mproduct_classDto.class);
	/**
	 * product_subcategory is the domain key with rank 0; no other field here carries a DomainKey
	 * annotation.
	 */
	@DomainKey(rank = 0)
	private String product_subcategory;
	private String product_category;
	private String product_department;
	private String abreviation_department;
	private String product_family;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<MproductDto> products;
	private String pluLabel;
	/**
	 * As primitives, ordering and plu start at 0 and can never be null, unlike the string fields.
	 */
	private int ordering;
	private int plu;
	/**
	 * The Hidden annotation marks sname. Its setter and getter behave like every other string
	 * property.
	 */
	@Hidden
	private String sname;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Mproduct_classDto() {
		super();
		// The products list is built after super() so the inherited mapping context and id
		// accessor are ready.
		installLazyCollections();
	}

	protected void installLazyCollections() {
		super.installLazyCollections();
		// The list is bound to MproductDto's "product_class.id" path. Its serializable supplier
		// reads getId() at use time, so an id set later is still the one used.
		this.products = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList(getMappingContext(), MproductDto.class,
				"product_class.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
	}

	/**
	 * Throws on any mutation or collection access once the instance is disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose returns here without calling super.dispose() a second time.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getProduct_subcategory() {
		// A disposed instance only produces a debug log line here; the stored value is still
		// returned.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.product_subcategory;
	}

	public void setProduct_subcategory(final String product_subcategory) {
		checkDisposed();
		// The reference inequality only gates the debug log; the event below is passed to
		// firePropertyChange regardless.
		if (log.isDebugEnabled() && this.product_subcategory != product_subcategory) {
			log.debug("firePropertyChange(\"product_subcategory\", {}, {}, {} ) to {} listeners", hashCode(), this.product_subcategory,
					product_subcategory, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProduct_subcategory = this.product_subcategory;
		this.product_subcategory = product_subcategory;
		// Listeners receive the field name "product_subcategory" with the old and new strings.
		firePropertyChange("product_subcategory", oldProduct_subcategory, product_subcategory);
	}

	public String getProduct_category() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.product_category;
	}

	public void setProduct_category(final String product_category) {
		checkDisposed();
		if (log.isDebugEnabled() && this.product_category != product_category) {
			log.debug("firePropertyChange(\"product_category\", {}, {}, {} ) to {} listeners", hashCode(), this.product_category,
					product_category, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProduct_category = this.product_category;
		this.product_category = product_category;
		firePropertyChange("product_category", oldProduct_category, product_category);
	}

	public String getProduct_department() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.product_department;
	}

	public void setProduct_department(final String product_department) {
		checkDisposed();
		if (log.isDebugEnabled() && this.product_department != product_department) {
			log.debug("firePropertyChange(\"product_department\", {}, {}, {} ) to {} listeners", hashCode(),
					this.product_department, product_department, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProduct_department = this.product_department;
		this.product_department = product_department;
		firePropertyChange("product_department", oldProduct_department, product_department);
	}

	public String getAbreviation_department() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.abreviation_department;
	}

	public void setAbreviation_department(final String abreviation_department) {
		checkDisposed();
		if (log.isDebugEnabled() && this.abreviation_department != abreviation_department) {
			log.debug("firePropertyChange(\"abreviation_department\", {}, {}, {} ) to {} listeners", hashCode(),
					this.abreviation_department, abreviation_department,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldAbreviation_department = this.abreviation_department;
		this.abreviation_department = abreviation_department;
		firePropertyChange("abreviation_department", oldAbreviation_department, abreviation_department);
	}

	public String getProduct_family() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.product_family;
	}

	public void setProduct_family(final String product_family) {
		checkDisposed();
		if (log.isDebugEnabled() && this.product_family != product_family) {
			log.debug("firePropertyChange(\"product_family\", {}, {}, {} ) to {} listeners", hashCode(),
					this.product_family, product_family, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProduct_family = this.product_family;
		this.product_family = product_family;
		firePropertyChange("product_family", oldProduct_family, product_family);
	}

	public List<MproductDto> getProducts() {
		checkDisposed();
		// The unmodifiable view forces edits through addToProducts, removeFromProducts or
		// setProducts.
		return java.util.Collections.unmodifiableList(internalGetProducts());
	}

	public List<MproductDto> internalGetProducts() {
		// A plain ArrayList stands in if the lazy list was not installed, so the internal methods
		// never work on null.
		if (this.products == null) {
			this.products = new ArrayList<MproductDto>();
		}
		return this.products;
	}

	/**
	 * Sets the product's product_class to this instance; the products list is not touched by this
	 * method.
	 */
	public void addToProducts(final MproductDto mproductDto) {
		checkDisposed();
		mproductDto.setProduct_class((Mproduct_classDto) this);
	}

	public void removeFromProducts(final MproductDto mproductDto) {
		checkDisposed();
		// Clearing the back-reference is the whole operation; any list update is left to
		// internalRemoveFromProducts.
		mproductDto.setProduct_class((Mproduct_classDto) null);
	}

	public void internalAddToProducts(final MproductDto mproductDto) {
		// While MappingContext is in mapping mode, the add is skipped and no event fires.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		List<MproductDto> oldList = null;
		Object oldValue;
		// The pre-change contents are snapshotted so the event's old and new values are different
		// objects with different contents.
		if (internalGetProducts() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<MproductDto>) this.internalGetProducts()).copy();
		} else {
			oldValue = new ArrayList<MproductDto>((java.util.Collection<MproductDto>) this.internalGetProducts());
		}
		this.internalGetProducts().add(mproductDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetProducts(),
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Listeners get "products" with the snapshot as the old value and the live list as the new
		// one.
		firePropertyChange("products", oldValue, internalGetProducts());
		}
	}

	public void internalRemoveFromProducts(final MproductDto mproductDto) {
		// Outside mapping mode the removal fires an event. Inside it, the else branch below still
		// removes the product, but silently.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
		List<MproductDto> oldList = null;
		Object oldValue;
		if (internalGetProducts() instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<MproductDto>) this.internalGetProducts()).copy();
		} else {
			oldValue = new ArrayList<MproductDto>((java.util.Collection<MproductDto>) this.internalGetProducts());
		}
		this.internalGetProducts().remove(mproductDto);
		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetProducts(),
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("products", oldValue, internalGetProducts());
		} else {
			this.internalGetProducts().remove(mproductDto);	
		}
	}

	public void setProducts(final List<MproductDto> products) {
		checkDisposed();
		// internalGetProducts() is evaluated before the argument, so products is non-null by the
		// time its size is read. Iterating the array copy keeps the loop stable while unlinking
		// changes the list.
		for (MproductDto toDelete : internalGetProducts().toArray(new MproductDto[this.products.size()])) {
			removeFromProducts((MproductDto) toDelete);
		}
		// A null argument leaves the class with no products. For example, current [p1] and new
		// [p2, p3] unlinks p1, then links p2 and p3.
		if (products == null)
			return;
		for (MproductDto mproductDto : products) {
			addToProducts((MproductDto) mproductDto);
		}
	}

	public String getPluLabel() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.pluLabel;
	}

	public void setPluLabel(final String pluLabel) {
		checkDisposed();
		if (log.isDebugEnabled() && this.pluLabel != pluLabel) {
			log.debug("firePropertyChange(\"pluLabel\", {}, {}, {} ) to {} listeners", hashCode(), this.pluLabel, pluLabel,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPluLabel = this.pluLabel;
		this.pluLabel = pluLabel;
		firePropertyChange("pluLabel", oldPluLabel, pluLabel);
	}

	public int getOrdering() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ordering;
	}

	public void setOrdering(final int ordering) {
		checkDisposed();
		if (log.isDebugEnabled() && this.ordering != ordering) {
			log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", hashCode(), this.ordering, ordering,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old int is boxed so it can travel as an Object in the event. Changing ordering from
		// 3 to 5 fires "ordering" with 3 and 5.
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}

	public int getPlu() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.plu;
	}

	public void setPlu(final int plu) {
		checkDisposed();
		if (log.isDebugEnabled() && this.plu != plu) {
			log.debug("firePropertyChange(\"plu\", {}, {}, {} ) to {} listeners", hashCode(), this.plu, plu,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Same boxing as ordering; setting plu from 0 to 42 fires "plu" with 0 and 42.
		Integer oldPlu = this.plu;
		this.plu = plu;
		firePropertyChange("plu", oldPlu, plu);
	}

	public String getSname() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.sname;
	}

	public void setSname(final String sname) {
		checkDisposed();
		if (log.isDebugEnabled() && this.sname != sname) {
			log.debug("firePropertyChange(\"sname\", {}, {}, {} ) to {} listeners", hashCode(), this.sname, sname,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// sname follows the same store-then-fire pattern as the visible string fields.
		String oldSname = this.sname;
		this.sname = sname;
		firePropertyChange("sname", oldSname, sname);
	}

	/**
	 * Every received event is handed to the base class handler.
	 */
	public void propertyChange(final PropertyChangeEvent event) {
		final Object source = event.getSource();
		super.propertyChange(event);
	}

}
