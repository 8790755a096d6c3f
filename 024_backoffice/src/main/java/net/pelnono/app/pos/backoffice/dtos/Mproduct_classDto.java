/*
 * Describes a product class by subcategory, category, department and family, with an ordering
 * number, a PLU number and the products that belong to it. The products list starts as an
 * OppositeDtoList that the mapping context fills lazily with products whose product_class.id
 * equals this dto's id. Each scalar setter fires a change event with the previous and new value.
 * Adding or removing a product only sets or clears the product's class reference.
 * internalAddToProducts and internalRemoveFromProducts change the list and fire a "products" event
 * with a copy of the old contents.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class Mproduct_classDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * The subcategory, not the category, is the domain key.
	 */
	@DomainKey
	private String product_subcategory;

	private String product_category;

	private String product_department;

	private String product_family;

	@DomainReference
	@Properties(properties = { @Property(key = "Grid", value = "") })
	@FilterDepth(depth = 0)
	private List<MproductDto> products;

	private int ordering;

	private int plu;

	public Mproduct_classDto() {
		// Builds the lazy products list during construction, before any getter can see a null
		// field.
		installLazyCollections();
	}

	/**
	 * Installs the opposite list, resolved lazily through the id of this dto.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The serializable supplier lets the list read getId() whenever it resolves, matched
		// against product_class.id.
		this.products = new OppositeDtoList<MproductDto>(MappingContext.getCurrent(), MproductDto.class, "product_class.id", (Supplier<Object> & Serializable) () -> {return getId();}, this);
	}

	private void checkDisposed() {
		if (this.isDisposed()) {
			// Thrown only by addToProducts, removeFromProducts and setProducts; the scalar setters
			// run even after disposal.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
    public void dispose(){
		// Repeated disposal stops here and does not call super.dispose() again.
		if (isDisposed()) {
      		return;
		}
		super.dispose();
	}

	public String getProduct_subcategory() {
		return product_subcategory;
	}

	public void setProduct_subcategory(String product_subcategory) {
		// The previous value is read before assignment so the event carries both old and new
		// values.
		String oldProductSubcategory = this.product_subcategory;
		this.product_subcategory = product_subcategory;
		this.firePropertyChange("product_subcategory", oldProductSubcategory, product_subcategory);
	}

	public String getProduct_category() {
		return product_category;
	}

	public void setProduct_category(String product_category) {
		String oldProductCategory = this.product_category;
		this.product_category = product_category;
		this.firePropertyChange("product_category", oldProductCategory, product_category);
	}

	public String getProduct_department() {
		return product_department;
	}

	public void setProduct_department(String product_department) {
		String oldProductDepartment = this.product_department;
		this.product_department = product_department;
		this.firePropertyChange("product_department", oldProductDepartment, product_department);
	}

	public String getProduct_family() {
		return product_family;
	}

	public void setProduct_family(String product_family) {
		String oldProductFamily = this.product_family;
		this.product_family = product_family;
		this.firePropertyChange("product_family", oldProductFamily, product_family);
	}

	public List<MproductDto> getProducts() {
		// Callers get a view they cannot modify; membership changes go through addToProducts and
		// removeFromProducts.
		return Collections.unmodifiableList(internalGetProducts());
	}

	public List<MproductDto> internalGetProducts() {
		if (this.products == null) {
			// With a null field, an empty ArrayList replaces the lazy list and loads nothing.
			this.products = new ArrayList<MproductDto>();
		}
		return this.products;
	}

	public void addToProducts(MproductDto mproductDto) {
		checkDisposed();
		// Links through the product's own class reference and leaves this list unchanged here;
		// null input throws NullPointerException.
		mproductDto.setProduct_class(this);
	}

	public void removeFromProducts(MproductDto mproductDto) {
		checkDisposed();
		mproductDto.setProduct_class(null);
	}

	public void internalAddToProducts(MproductDto mproductDto) {
		// Outside mapping mode the product is added with a change event; inside it, nothing is
		// added.
		if (!MappingContext.isMappingMode()) {
			List<MproductDto> oldList = null;
			Object oldValue;
			// Copies the old contents before the add, since the live list itself is passed as the
			// new value.
			if(internalGetProducts() instanceof AbstractOppositeDtoList<?>) {
			  oldValue = ((AbstractOppositeDtoList<MproductDto>)internalGetProducts()).copy();
			} else {
			   oldValue = new ArrayList(internalGetProducts());
		    }
			internalGetProducts().add(mproductDto);
			this.firePropertyChange("products", oldValue, internalGetProducts());
		}
	}

	public void internalRemoveFromProducts(MproductDto mproductDto) {
		if (!MappingContext.isMappingMode()) {
			List<MproductDto> oldList = null;
			Object oldValue;
			if(internalGetProducts() instanceof AbstractOppositeDtoList<?>) {
			  oldValue = ((AbstractOppositeDtoList<MproductDto>)internalGetProducts()).copy();
			} else {
			   oldValue = new ArrayList(internalGetProducts());
		    }			
			internalGetProducts().remove(mproductDto);
			this.firePropertyChange("products", oldValue, internalGetProducts());
		} else {
			// In mapping mode removal is silent.
			internalGetProducts().remove(mproductDto);
		}
	}

	public void setProducts(List<MproductDto> products) {
		checkDisposed();
		// internalGetProducts() runs before this.products.size(), so the field is non-null.
		// Looping over the array copy keeps removals from disturbing the iteration.
		for (MproductDto dto : internalGetProducts().toArray(
				new MproductDto[this.products.size()])) {
			removeFromProducts(dto);
		}
		// With null, the class ends with no products linked. Example: current p1 and p2, argument
		// [p3]: p1 and p2 get a null class, then p3 gets this one.
		if (products == null)
			return;
		for (MproductDto dto : products) {
			addToProducts(dto);
		}
	}

	public int getOrdering() {
		return ordering;
	}

	public void setOrdering(int ordering) {
		// Boxing the old int lets it travel as an Object in the event; setting the same number
		// still calls firePropertyChange.
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		this.firePropertyChange("ordering", oldOrdering, ordering);
	}

	public int getPlu() {
		return plu;
	}

	public void setPlu(int plu) {
		Integer oldPlu = this.plu;
		this.plu = plu;
		this.firePropertyChange("plu", oldPlu, plu);
	}

	public void propertyChange(final PropertyChangeEvent event) {
		final Object source = event.getSource();
		// Events pass to the superclass unchanged.
		super.propertyChange(event);
	}
}
