/*
 * Maps a product classification (subcategory, category, department, family, ordering and PLU) to
 * MPRODUCT_CLASS and holds its one-to-many link to Mproduct. The getters, setters and add/remove
 * methods throw once the instance is disposed. The product side owns the link: addToProducts and
 * removeFromProducts only set or clear each product's back-reference, while this list changes only
 * through internalAddToProducts and internalRemoveFromProducts. Before deletion, preRemove
 * detaches every product.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@Table(name = "MPRODUCT_CLASS", indexes = @Index(name="PLUIDX", columnList="PLU"))
public class Mproduct_class extends BaseID implements IEntity {

	/**
	 * Domain key of the class; the column itself declares no uniqueness.
	 */
	@DomainKey
	@Column(name = "PRODUCT_SUBCATEGORY")
	private String product_subcategory;
	@Column(name = "PRODUCT_CATEGORY")
	private String product_category;
	@Column(name = "PRODUCT_DEPARTMENT")
	private String product_department;
	@Column(name = "PRODUCT_FAMILY")
	private String product_family;
	/**
	 * Inverse side (mappedBy product_class), loaded lazily; persist and merge cascade to products
	 * but remove does not, so deleting a class leaves its products in place.
	 */
	@OneToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.LAZY, mappedBy = "product_class")
	@Properties(properties = { @Property(key = "Grid", value = "") })
	@JoinColumn(name = "PRODUCTS_ID")
	@Noncacheable
	private List<Mproduct> products;
	@Column(name = "ORDERING")
	private int ordering;
	/**
	 * Indexed as PLUIDX for PLU lookups; like ordering it is 0 until set.
	 */
	@Column(name = "PLU")
	private int plu;

	/**
	 * checks the disposed state
	 * 
	 * 
	 */
	private void checkDisposed() {
		// Called first by getters, setters and add/remove methods so a disposed instance fails
		// loudly instead of being used.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * disposes the current instance
	 * 
	 * 
	 */
	@Override
	@Dispose
	public void dispose() {
		// A second call returns early, so the parent dispose runs once through this method.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/* GENERATED GETTER SETTER CODE SECTION STARTS */
	public String getProduct_subcategory() {
		checkDisposed();
		return product_subcategory;
	}

	public void setProduct_subcategory(String product_subcategory) {
		checkDisposed();
		this.product_subcategory = product_subcategory;
	}

	public String getProduct_category() {
		checkDisposed();
		return product_category;
	}

	public void setProduct_category(String product_category) {
		checkDisposed();
		this.product_category = product_category;
	}

	public String getProduct_department() {
		checkDisposed();
		return product_department;
	}

	public void setProduct_department(String product_department) {
		checkDisposed();
		this.product_department = product_department;
	}

	public String getProduct_family() {
		checkDisposed();
		return product_family;
	}

	public void setProduct_family(String product_family) {
		checkDisposed();
		this.product_family = product_family;
	}

	public java.util.List<Mproduct> getProducts() {
		checkDisposed();
		// Read-only view over the live list, not a copy; add or remove on it throws
		// UnsupportedOperationException.
		return Collections.unmodifiableList(internalGetProducts());
	}

	public void setProducts(java.util.List<Mproduct> products) {
		// Iterates a copy because the product's setter may edit this list mid-loop. A null
		// argument throws NullPointerException only after all old products are detached.
		for (Mproduct _oldElement : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(_oldElement);
		}
		for (Mproduct _newElement : products) {
			addToProducts(_newElement);
		}
	}

	public java.util.List<Mproduct> internalGetProducts() {
		if (this.products == null) {
			this.products = new java.util.ArrayList<Mproduct>();
		}
		return this.products;
	}

	public void addToProducts(Mproduct mproduct) {
		checkDisposed();
		// Sets only the back-reference; this list is untouched here, and a null argument throws
		// NullPointerException.
		mproduct.setProduct_class(this);
	}

	public void removeFromProducts(Mproduct mproduct) {
		checkDisposed();
		mproduct.setProduct_class(null);
	}

	public void internalAddToProducts(Mproduct mproduct) {
		// Null is ignored, but duplicates are not checked, so one product added twice appears
		// twice.
		if (mproduct == null) {
			return;
		}
		this.internalGetProducts().add(mproduct);
	}

	public void internalRemoveFromProducts(Mproduct mproduct) {
		this.internalGetProducts().remove(mproduct);
	}

	public int getOrdering() {
		checkDisposed();
		return ordering;
	}

	public void setOrdering(int ordering) {
		checkDisposed();
		this.ordering = ordering;
	}

	public int getPlu() {
		checkDisposed();
		return plu;
	}

	public void setPlu(int plu) {
		checkDisposed();
		this.plu = plu;
	}
	/* GENERATED GETTER SETTER CODE SECTION ENDS *** DO NOT CHANGE *** */

	/**
	 * invoked before removing an instance
	 * 
	 * 
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		// Clears each product's reference to this class before the row is deleted, looping over a
		// copy as setProducts does.
		for (Mproduct _oldElement : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(_oldElement);
		}
	}
}
