/*
 * Persists a named sales tax code with acronym, extern, idRKSV and idTSE values, plus three
 * inverse one-to-many lists: SalesTax rows linked through their code field, Mproduct rows linked
 * through taxcode, and SalesTax rows linked through local. Each public getter and setter first
 * rejects a disposed instance, then goes through a _persistence_get_ or _persistence_set_ accessor
 * so EclipseLink can run its fetch check and record the change. The lists are read-only from
 * outside. Links are made or broken by setting the reference on the SalesTax or Mproduct, while
 * the internal* methods touch only this side's list. Before removal, preRemove clears every such
 * link.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The index on NAME is not declared unique, unlike the name indexes of the other entities here.
 */
@Entity
@Table(name = "SALES_TAX_CODE", indexes = { @Index(columnList = "NAME", name = "SALES_TAX_CODEI1") })
public class SalesTaxCode extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	// Rank-0 domain key and the single column covered by the SALES_TAX_CODEI1 index.
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;
	@Column(name = "ACRONYM")
	private String acronym;
	@Column(name = "EXTERN")
	private String extern;
	@Column(name = "IDRKSV")
	private TaxIdRKSV idRKSV;
	@Column(name = "IDTSE")
	private TaxIdTSE idTSE;
	// Inverse side, because mappedBy makes SalesTax.code the owner of the foreign key. Changing
	// this list alone is therefore not written to the database.
	@JoinColumn(name = "RATES_ID")
	@OneToMany(mappedBy = "code")
	@Properties(properties = { @Property(key = "table", value = "") })
	private List<SalesTax> rates;
	@JoinColumn(name = "PRODUCTS_ID")
	@OneToMany(mappedBy = "taxcode")
	private List<Mproduct> products;
	// Independent of rates: one SalesTax's code and local references may point at different
	// SalesTaxCode rows or at the same one.
	@JoinColumn(name = "LOCALS_ID")
	@OneToMany(mappedBy = "local")
	private List<SalesTax> locals;

	static final long serialVersionUID = -8086882983209093352L;

	public SalesTaxCode() {
		super();
	}

	// Guard called by the public getters, setters, addTo* and removeFrom* methods. Once dispose()
	// has run, they throw a RuntimeException naming this object.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// already disposed?
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	public String getAcronym() {
		checkDisposed();
		return _persistence_get_acronym();
	}

	public void setAcronym(String acronym) {
		checkDisposed();
		_persistence_set_acronym(acronym);
	}

	public String getExtern() {
		checkDisposed();
		return _persistence_get_extern();
	}

	public void setExtern(String extern) {
		checkDisposed();
		_persistence_set_extern(extern);
	}

	public TaxIdRKSV getIdRKSV() {
		checkDisposed();
		return _persistence_get_idRKSV();
	}

	public void setIdRKSV(TaxIdRKSV idRKSV) {
		checkDisposed();
		_persistence_set_idRKSV(idRKSV);
	}

	public TaxIdTSE getIdTSE() {
		checkDisposed();
		return _persistence_get_idTSE();
	}

	public void setIdTSE(TaxIdTSE idTSE) {
		checkDisposed();
		_persistence_set_idTSE(idTSE);
	}

	public List<SalesTax> getRates() {
		checkDisposed();
		// Returns an unmodifiable view of the lazily created list. Callers change membership
		// through addToRates and removeFromRates, not through the returned list.
		return Collections.unmodifiableList(internalGetRates());
	}

	public void setRates(List<SalesTax> salesTax) {
		// Old entries are unlinked from a copy, so the loop stays valid if unlinking shrinks the
		// live list. Disposal is checked only inside removeFromRates and addToRates, so with no
		// old and no new entries nothing is checked. A null argument throws NullPointerException
		// after the old links are already cleared.
		for (SalesTax _oldValue : new ArrayList<>(this.internalGetRates())) {
			removeFromRates(_oldValue);
		}
		for (SalesTax _newValue : salesTax) {
			addToRates(_newValue);
		}
	}

	public List<SalesTax> internalGetRates() {
		// A null list is replaced by an empty ArrayList through _persistence_set_rates. The fetch
		// check and change notice therefore run the first time the list is read.
		if (_persistence_get_rates() == null) {
			_persistence_set_rates(new ArrayList<SalesTax>());
		}
		return _persistence_get_rates();
	}

	public void addToRates(SalesTax salesTax) {
		checkDisposed();
		// Sets the owning reference instead of adding to the list here, so whether rates then
		// holds salesTax depends on SalesTax.setCode. A null argument throws NullPointerException.
		salesTax.setCode(this);
	}

	public void removeFromRates(SalesTax salesTax) {
		checkDisposed();
		salesTax.setCode(null);
	}

	public void internalAddToRates(SalesTax salesTax) {
		// Null is ignored here, whereas addToRates throws on null. Duplicates are not checked, so
		// adding the same SalesTax twice lists it twice.
		if (salesTax == null) {
			return;
		}
		internalGetRates().add(salesTax);
	}

	public void internalRemoveFromRates(SalesTax salesTax) {
		// List.remove drops only the first equal element; an absent element leaves the list
		// unchanged.
		internalGetRates().remove(salesTax);
	}

	public List<Mproduct> getProducts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProducts());
	}

	public void setProducts(List<Mproduct> mproduct) {
		// Same unlink-then-link sequence as setRates, here driven through Mproduct.setTaxcode.
		for (Mproduct _oldValue : new ArrayList<>(this.internalGetProducts())) {
			removeFromProducts(_oldValue);
		}
		for (Mproduct _newValue : mproduct) {
			addToProducts(_newValue);
		}
	}

	public List<Mproduct> internalGetProducts() {
		if (_persistence_get_products() == null) {
			_persistence_set_products(new ArrayList<Mproduct>());
		}
		return _persistence_get_products();
	}

	public void addToProducts(Mproduct mproduct) {
		checkDisposed();
		// Links through the product's taxcode reference, the owning side named in mappedBy.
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

	public List<SalesTax> getLocals() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetLocals());
	}

	public void setLocals(List<SalesTax> salesTax) {
		for (SalesTax _oldValue : new ArrayList<>(this.internalGetLocals())) {
			removeFromLocals(_oldValue);
		}
		for (SalesTax _newValue : salesTax) {
			addToLocals(_newValue);
		}
	}

	public List<SalesTax> internalGetLocals() {
		if (_persistence_get_locals() == null) {
			_persistence_set_locals(new ArrayList<SalesTax>());
		}
		return _persistence_get_locals();
	}

	public void addToLocals(SalesTax salesTax) {
		checkDisposed();
		// Links through the SalesTax's local reference; its code reference, which drives rates, is
		// left untouched.
		salesTax.setLocal(this);
	}

	public void removeFromLocals(SalesTax salesTax) {
		checkDisposed();
		salesTax.setLocal(null);
	}

	public void internalAddToLocals(SalesTax salesTax) {
		if (salesTax == null) {
			return;
		}
		internalGetLocals().add(salesTax);
	}

	public void internalRemoveFromLocals(SalesTax salesTax) {
		internalGetLocals().remove(salesTax);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Runs as the JPA pre-remove callback. Each collection is walked over a copy, and each
		// member's reference to this code is set to null, so no SalesTax or Mproduct in memory
		// still points at the row being deleted.
		for (SalesTax _existingValue : new ArrayList<>(this.internalGetRates())) {
			removeFromRates(_existingValue);
		}
		for (Mproduct _existingValue : new ArrayList<>(this.internalGetProducts())) {
			removeFromProducts(_existingValue);
		}
		for (SalesTax _existingValue : new ArrayList<>(this.internalGetLocals())) {
			removeFromLocals(_existingValue);
		}
	}

	@Override
	public Object _persistence_post_clone() {
		// After the base clone step, clears the listener, fetch group, session and primary key, so
		// the copy is not tied to the source object's tracking or identity.
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Factory reached through the PersistenceObject interface; it builds a new instance of
		// this exact type.
		return new SalesTaxCode(object);
	}

	public SalesTaxCode(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned, so they are compared by identity
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "idRKSV") {
			return idRKSV;
		}
		if (attribute == "acronym") {
			return acronym;
		}
		if (attribute == "rates") {
			return rates;
		}
		if (attribute == "name") {
			return name;
		}
		if (attribute == "extern") {
			return extern;
		}
		if (attribute == "idTSE") {
			return idTSE;
		}
		if (attribute == "locals") {
			return locals;
		}
		if (attribute == "products") {
			return products;
		}
		// Attribute names not matched above are passed on to BaseUUID.
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		// Writes the raw field without the fetch check or change notice that the
		// _persistence_set_* methods run. A value of the wrong type throws ClassCastException.
		if (attribute == "idRKSV") {
			idRKSV = (TaxIdRKSV) value;
			return;
		}
		if (attribute == "acronym") {
			acronym = (String) value;
			return;
		}
		if (attribute == "rates") {
			rates = (List) value;
			return;
		}
		if (attribute == "name") {
			name = (String) value;
			return;
		}
		if (attribute == "extern") {
			extern = (String) value;
			return;
		}
		if (attribute == "idTSE") {
			idTSE = (TaxIdTSE) value;
			return;
		}
		if (attribute == "locals") {
			locals = (List) value;
			return;
		}
		if (attribute == "products") {
			products = (List) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	public TaxIdRKSV _persistence_get_idRKSV() {
		_persistence_checkFetched("idRKSV");
		return idRKSV;
	}

	public void _persistence_set_idRKSV(TaxIdRKSV idRKSV) {
		_persistence_checkFetchedForSet("idRKSV");
		// The change notice receives the old value before the field is overwritten. Assigning
		// first would report the new value as both old and new.
		_persistence_propertyChange("idRKSV", this.idRKSV, idRKSV);
		this.idRKSV = idRKSV;
	}

	public String _persistence_get_acronym() {
		_persistence_checkFetched("acronym");
		return acronym;
	}

	public void _persistence_set_acronym(String acronym) {
		_persistence_checkFetchedForSet("acronym");
		_persistence_propertyChange("acronym", this.acronym, acronym);
		this.acronym = acronym;
	}

	public List _persistence_get_rates() {
		_persistence_checkFetched("rates");
		return rates;
	}

	public void _persistence_set_rates(List rates) {
		_persistence_checkFetchedForSet("rates");
		// The notice covers replacing the whole list reference; adding or removing elements in the
		// existing list does not pass through here.
		_persistence_propertyChange("rates", this.rates, rates);
		this.rates = rates;
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public String _persistence_get_extern() {
		_persistence_checkFetched("extern");
		return extern;
	}

	public void _persistence_set_extern(String extern) {
		_persistence_checkFetchedForSet("extern");
		_persistence_propertyChange("extern", this.extern, extern);
		this.extern = extern;
	}

	public TaxIdTSE _persistence_get_idTSE() {
		_persistence_checkFetched("idTSE");
		return idTSE;
	}

	public void _persistence_set_idTSE(TaxIdTSE idTSE) {
		_persistence_checkFetchedForSet("idTSE");
		_persistence_propertyChange("idTSE", this.idTSE, idTSE);
		this.idTSE = idTSE;
	}

	public List _persistence_get_locals() {
		_persistence_checkFetched("locals");
		return locals;
	}

	public void _persistence_set_locals(List locals) {
		_persistence_checkFetchedForSet("locals");
		_persistence_propertyChange("locals", this.locals, locals);
		this.locals = locals;
	}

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
