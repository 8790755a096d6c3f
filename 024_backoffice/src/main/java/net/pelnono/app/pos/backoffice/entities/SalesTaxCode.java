/*
 * Persists a named sales tax code that groups tax rates and products. Links are two-sided:
 * addToRates and removeFromRates call SalesTax.setCode, which then calls this class's
 * internalAddToRates or internalRemoveFromRates, and products follow the same pattern through
 * Mproduct.setTaxcode. Lists are created lazily and exposed read-only, and before deletion each
 * rate and product is detached.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@Table(name = "SALES_TAX_CODE")
public class SalesTaxCode extends BaseUUID implements IEntity {


	/**
	 * Marks the name as the entity's domain key.
	 */
	@DomainKey
	@Column(name = "NAME")
	private String name;
	
	/**
	 * Mirror of SalesTax.code, maintained through SalesTax.setCode; cascades persist and merge,
	 * never deletion.
	 */
	@JoinColumn(name = "RATES_ID")
	@OneToMany(mappedBy="code", cascade={CascadeType.PERSIST,CascadeType.MERGE}, orphanRemoval=false, fetch = FetchType.LAZY)
	@Noncacheable
 	@Properties(properties = { @Property(key = "table", value = "") })
	private List<SalesTax> rates;	

	@JoinColumn(name = "PRODUCTS_ID")
	@OneToMany(mappedBy="taxcode", cascade={CascadeType.PERSIST,CascadeType.MERGE}, orphanRemoval=false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<Mproduct> products;	

	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	public String getName() {
		checkDisposed();
	
		return this.name;
	}

	public void setName(String name) {
		checkDisposed();
	
		this.name = name;
	}


	/**
	 * Read-only view; callers must use addToRates or removeFromRates.
	 */
	public List<SalesTax> getRates() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRates());
	}
	
	/**
	 * Removes every current rate, each one's setCode(null) shrinking the live list (hence the
	 * copy), then adds the given rates in order.
	 */
	public void setRates(List<SalesTax> rates) {
		for(SalesTax oldElement: new ArrayList<SalesTax>(internalGetRates())) {
				removeFromRates(oldElement);
			}
			for(SalesTax newElement: rates) {
				addToRates(newElement);
			}
	}
	
	/**
	 * Lazily creates the list so it is never null.
	 */
	public List<SalesTax> internalGetRates() {
		if (this.rates == null) {
			this.rates = new ArrayList<SalesTax>();
		}
			return this.rates;
	}
	
	/**
	 * Delegates to salesTax.setCode(this), which detaches the rate from its previous code and ends
	 * with internalAddToRates here.
	 */
	public void addToRates(SalesTax salesTax) {
		checkDisposed();
			salesTax.setCode(this);
	}
	
	/**
	 * setCode(null) on the rate calls back into internalRemoveFromRates, leaving the rate without
	 * a code.
	 */
	public void removeFromRates(SalesTax salesTax) {
		checkDisposed();
			salesTax.setCode(null);
	}
	
	/**
	 * Skips null; appends without checking duplicates, relying on setCode removing first.
	 */
	public void internalAddToRates(SalesTax salesTax) {
		if (salesTax == null) {
			return;
		}
		internalGetRates().add(salesTax);
	}
	
	/**
	 * Removes the first matching entry; an absent rate is ignored.
	 */
	public void internalRemoveFromRates(SalesTax salesTax) {
		internalGetRates().remove(salesTax);
	}
	
	
	
	public List<Mproduct> getProducts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProducts());
	}
	
	/**
	 * Replace-all on products: detaches each old one through a copy, then attaches each new one.
	 */
	public void setProducts(List<Mproduct> products) {
		for(Mproduct oldElement: new ArrayList<Mproduct>(internalGetProducts())) {
				removeFromProducts(oldElement);
			}
			for(Mproduct newElement: products) {
				addToProducts(newElement);
			}
	}
	
	public List<Mproduct> internalGetProducts() {
		if (this.products == null) {
			this.products = new ArrayList<Mproduct>();
		}
			return this.products;
	}
	
	/**
	 * Delegates to the product's setTaxcode rather than editing the list here.
	 */
	public void addToProducts(Mproduct mproduct) {
		checkDisposed();
			mproduct.setTaxcode(this);
	}
	
	public void removeFromProducts(Mproduct mproduct) {
		checkDisposed();
			mproduct.setTaxcode(null);
	}
	
	public void internalAddToProducts(Mproduct mproduct) {
		if (mproduct == null) {
			return;
		}
		internalGetProducts().add(mproduct);
	}
	
	public void internalRemoveFromProducts(Mproduct mproduct) {
		internalGetProducts().remove(mproduct);
	}
	
	
	
	/**
	 * Called before deletion so no rate or product keeps a reference to this code.
	 */
	@PreRemove
	protected void preRemove() {
		// Iterates copies because each removeFromRates call removes the rate from the live list
		// through setCode(null).
		for(SalesTax oldElement: new ArrayList<SalesTax>(internalGetRates())) {
				removeFromRates(oldElement);
		}
		for(Mproduct oldElement: new ArrayList<Mproduct>(internalGetProducts())) {
				removeFromProducts(oldElement);
		}
		
	}	
	
}
