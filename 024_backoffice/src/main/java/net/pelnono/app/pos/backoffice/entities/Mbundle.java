/*
 * Persistent bundle entity mapped to table MBUNDLE that belongs to one Mproduct and owns eight
 * lazily loaded child collections (plupages, dependents, cashpositions, prices, groupprices,
 * rebates, bprices, gtins), plus a name and a numeric content. Most public accessors first reject
 * disposed instances via checkDisposed, then go through the _persistence_get_ and
 * _persistence_set_ accessors, which ask EclipseLink to fetch the attribute and report each write
 * to the change-tracking hook. Collection links are changed from the child side: addTo and
 * removeFrom call the child's setBundle, the internal methods touch only this entity's list, and
 * the getters hand out read-only views. The product reference sits in a value holder so it can
 * load lazily, and field and holder are resynchronised on every read and write. Before removal,
 * preRemove passes null to every child's setBundle.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The weaving interfaces are served by the _persistence_ methods further down, through which
 * EclipseLink reads and writes fields, tracks changes and loads the product lazily; isDisposed,
 * dispose, _persistence_checkFetched and _persistence_propertyChange are inherited from the
 * superclass.
 */
@Entity
@Table(name = "MBUNDLE")
public class Mbundle extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = -3521267807475786768L;

	/**
	 * The constructor of the entity class Mbundle
	 */
	public Mbundle() {
		// JPA instantiates loaded rows through this no-argument form; the copy constructor near
		// the end serves _persistence_new instead.
		super();
	}

	/**
	 * Once dispose has run, any accessor that calls this throws a RuntimeException naming the
	 * instance instead of touching a dead object's state.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * This method disposes this instance.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Disposing twice is a no-op; only the first call reaches super.dispose.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// ***************** Getters and Setters ********************

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	/**
	 * Gets the value of product
	 * <p>
	 * 
	 * @return the value
	 */
	public Mproduct getProduct() {
		// Reading through _persistence_get_product lets the lazy ManyToOne load from its value
		// holder instead of returning a possibly unloaded field.
		checkDisposed();
		return _persistence_get_product();
	}

	/**
	 * Keeps both sides consistent: the old product drops this bundle, the field changes, then the
	 * new product adds it. Example: moving from P1 to P2 calls P1.internalRemoveFromBundles(this),
	 * stores P2, then P2.internalAddToBundles(this); passing null only performs the removal, and
	 * passing the current product removes and re-adds it.
	 */
	public void setProduct(final Mproduct product) {
		checkDisposed();
		if (_persistence_get_product() != null) {
			_persistence_get_product().internalRemoveFromBundles(this);
		}
		internalSetProduct(product);
		if (_persistence_get_product() != null) {
			_persistence_get_product().internalAddToBundles(this);
		}
	}

	/**
	 * Binding for setting the Mproduct
	 */
	public void internalSetProduct(final Mproduct product) {
		// Sets only this side and leaves the product's bundle list untouched; use it only where
		// that list is maintained separately, or the two sides drift apart.
		_persistence_set_product(product);
	}

	/**
	 * Plain NAME column with no length or null constraint declared here, and setName does not
	 * validate the value.
	 */
	@DomainDescription
	@Column(name = "NAME")
	private String name;

	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	public void setName(final String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	/**
	 * Primitive double, so a bundle never given a content reads 0.0 rather than null, and
	 * _persistence_set cannot accept a null for it.
	 */
	@Column(name = "CONTENT")
	private double content;

	public double getContent() {
		checkDisposed();
		return _persistence_get_content();
	}

	/**
	 * The change hook sees old and new content boxed as Double, see _persistence_set_content.
	 */
	public void setContent(final double content) {
		checkDisposed();
		_persistence_set_content(content);
	}

	@JoinColumn(name = "PLUPAGES_ID")
	@OneToMany(mappedBy = "bundle", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable()
	private List<Mplu> plupages;

	/**
	 * Gets the value of plupages
	 * 
	 * readonly list of values
	 * <p>
	 * 
	 * @return the value
	 */
	public List<Mplu> getPlupages() {
		// Returns a read-only view over the live list: it reflects later changes, but add or
		// remove on it throws UnsupportedOperationException; mutate through addToPlupages or
		// removeFromPlupages.
		checkDisposed();
		return Collections.unmodifiableList(internalGetPlupages());
	}

	/**
	 * Sets the plupages: list of values
	 * 
	 * @param plupages
	 */
	public void setPlupages(List<Mplu> plupages) {
		// Replaces the whole content: every current child is detached, then each new one attached.
		// A copy is iterated because detaching may shrink the live list mid-loop. Example: current
		// [a, b], argument [b, c] ends with a detached and c attached, while b is cleared and set
		// again. A null argument throws NullPointerException after the old children were already
		// detached.
		for (Mplu oldElement : new ArrayList<>(internalGetPlupages())) {
			removeFromPlupages(oldElement);
		}
		for (Mplu newElement : plupages) {
			addToPlupages(newElement);
		}
	}

	/**
	 * Binding to get the List for manipulation
	 */
	public List<Mplu> internalGetPlupages() {
		// Creates the empty list on first use so callers never see null; since creation goes
		// through the tracked setter, it is reported as a change from null.
		if (_persistence_get_plupages() == null) {
			_persistence_set_plupages(new ArrayList<Mplu>());
		}
		return _persistence_get_plupages();
	}

	/**
	 * The link is made on the child, whose bundle reference owns the relation; this method does
	 * not add to the list itself.
	 */
	public void addToPlupages(final Mplu mplu) {
		checkDisposed();
		mplu.setBundle(this);
	}

	/**
	 * Detaches by clearing the child's bundle; the child remains persisted because orphanRemoval
	 * is off.
	 */
	public void removeFromPlupages(final Mplu mplu) {
		checkDisposed();
		mplu.setBundle(null);
	}

	/**
	 * Touches only this side, with no dispose check; null is ignored, while a child already
	 * present is added again since the list allows duplicates.
	 */
	public void internalAddToPlupages(final Mplu mplu) {
		if (mplu == null) {
			return;
		}
		internalGetPlupages().add(mplu);
	}

	/**
	 * Removes the first equal element if present; an absent child leaves the list unchanged.
	 */
	public void internalRemoveFromPlupages(final Mplu mplu) {
		internalGetPlupages().remove(mplu);
	}

	@JoinColumn(name = "DEPENDENTS_ID")
	@OneToMany(mappedBy = "bundle", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable()
	@Properties(properties = { @Property(key = "table", value = "") })
	private List<Mdependent> dependents;

	/**
	 * Gets the value of dependents
	 * 
	 * readonly list of values
	 * <p>
	 * 
	 * @return the value
	 */
	public List<Mdependent> getDependents() {
		checkDisposed();
		// Live unmodifiable view, so writes must go through addToDependents or
		// removeFromDependents.
		return Collections.unmodifiableList(internalGetDependents());
	}

	/**
	 * Sets the dependents: list of values
	 * 
	 * @param dependents
	 */
	public void setDependents(List<Mdependent> dependents) {
		// Detach-all then attach-each over a copy of the current list; a null argument fails only
		// after the old dependents were detached.
		for (Mdependent oldElement : new ArrayList<>(internalGetDependents())) {
			removeFromDependents(oldElement);
		}
		for (Mdependent newElement : dependents) {
			addToDependents(newElement);
		}
	}

	/**
	 * Binding to get the List for manipulation
	 */
	public List<Mdependent> internalGetDependents() {
		// Lazy empty default, reported to change tracking like any other write.
		if (_persistence_get_dependents() == null) {
			_persistence_set_dependents(new ArrayList<Mdependent>());
		}
		return _persistence_get_dependents();
	}

	public void addToDependents(final Mdependent mdependent) {
		checkDisposed();
		// Linking happens on the dependent's side through setBundle.
		mdependent.setBundle(this);
	}

	public void removeFromDependents(final Mdependent mdependent) {
		checkDisposed();
		mdependent.setBundle(null);
	}

	/**
	 * Null-tolerant, duplicate-permitting append to this side only.
	 */
	public void internalAddToDependents(final Mdependent mdependent) {
		if (mdependent == null) {
			return;
		}
		internalGetDependents().add(mdependent);
	}

	public void internalRemoveFromDependents(final Mdependent mdependent) {
		internalGetDependents().remove(mdependent);
	}

	/**
	 * Children linked back through their bundle reference; persist and merge cascade, and removing
	 * one leaves it stored with a null bundle.
	 */
	@JoinColumn(name = "CASHPOSITIONS_ID")
	@OneToMany(mappedBy = "bundle", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable()
	private List<CashPosition> cashpositions;

	/**
	 * Gets the value of cashpositions
	 * 
	 * readonly list of values
	 * <p>
	 * 
	 * @return the value
	 */
	public List<CashPosition> getCashpositions() {
		checkDisposed();
		// Read-only live view; mutating it throws.
		return Collections.unmodifiableList(internalGetCashpositions());
	}

	/**
	 * Sets the cashpositions: list of values
	 * 
	 * @param cashpositions
	 */
	public void setCashpositions(List<CashPosition> cashpositions) {
		// Two-pass rebuild, with the copy protecting the loop if detaching edits the live list.
		for (CashPosition oldElement : new ArrayList<>(internalGetCashpositions())) {
			removeFromCashpositions(oldElement);
		}
		for (CashPosition newElement : cashpositions) {
			addToCashpositions(newElement);
		}
	}

	/**
	 * Binding to get the List for manipulation
	 */
	public List<CashPosition> internalGetCashpositions() {
		if (_persistence_get_cashpositions() == null) {
			_persistence_set_cashpositions(new ArrayList<CashPosition>());
		}
		return _persistence_get_cashpositions();
	}

	/**
	 * Attaching runs through the cash position's setBundle, after the dispose check.
	 */
	public void addToCashpositions(final CashPosition cashPosition) {
		checkDisposed();
		cashPosition.setBundle(this);
	}

	public void removeFromCashpositions(final CashPosition cashPosition) {
		checkDisposed();
		cashPosition.setBundle(null);
	}

	public void internalAddToCashpositions(final CashPosition cashPosition) {
		if (cashPosition == null) {
			return;
		}
		internalGetCashpositions().add(cashPosition);
	}

	public void internalRemoveFromCashpositions(final CashPosition cashPosition) {
		internalGetCashpositions().remove(cashPosition);
	}

	/**
	 * Customer prices linked back through their bundle reference, with the same cascade and cache
	 * settings as the other child lists.
	 */
	@JoinColumn(name = "PRICES_ID")
	@OneToMany(mappedBy = "bundle", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable()
	private List<McustomerPrice> prices;

	/**
	 * Gets the value of prices
	 * 
	 * readonly list of values
	 * <p>
	 * 
	 * @return the value
	 */
	public List<McustomerPrice> getPrices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPrices());
	}

	/**
	 * Sets the prices: list of values
	 * 
	 * @param prices
	 */
	public void setPrices(List<McustomerPrice> prices) {
		// Old prices are all detached before any new one is attached, so a price in both sets ends
		// up attached.
		for (McustomerPrice oldElement : new ArrayList<>(internalGetPrices())) {
			removeFromPrices(oldElement);
		}
		for (McustomerPrice newElement : prices) {
			addToPrices(newElement);
		}
	}

	/**
	 * Binding to get the List for manipulation
	 */
	public List<McustomerPrice> internalGetPrices() {
		if (_persistence_get_prices() == null) {
			_persistence_set_prices(new ArrayList<McustomerPrice>());
		}
		return _persistence_get_prices();
	}

	public void addToPrices(final McustomerPrice mcustomerPrice) {
		checkDisposed();
		mcustomerPrice.setBundle(this);
	}

	public void removeFromPrices(final McustomerPrice mcustomerPrice) {
		checkDisposed();
		mcustomerPrice.setBundle(null);
	}

	/**
	 * No dispose check here, unlike addToPrices.
	 */
	public void internalAddToPrices(final McustomerPrice mcustomerPrice) {
		if (mcustomerPrice == null) {
			return;
		}
		internalGetPrices().add(mcustomerPrice);
	}

	public void internalRemoveFromPrices(final McustomerPrice mcustomerPrice) {
		internalGetPrices().remove(mcustomerPrice);
	}

	/**
	 * Group prices follow the same inverse mapping; deleting the bundle does not delete them.
	 */
	@JoinColumn(name = "GROUPPRICES_ID")
	@OneToMany(mappedBy = "bundle", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable()
	private List<MgroupPrice> groupprices;

	/**
	 * Gets the value of groupprices
	 * 
	 * readonly list of values
	 * <p>
	 * 
	 * @return the value
	 */
	public List<MgroupPrice> getGroupprices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGroupprices());
	}

	/**
	 * Sets the groupprices: list of values
	 * 
	 * @param groupprices
	 */
	public void setGroupprices(List<MgroupPrice> groupprices) {
		// Rebuilds the group prices by detaching a copy of the old ones, then attaching each new
		// one; null input throws midway.
		for (MgroupPrice oldElement : new ArrayList<>(internalGetGroupprices())) {
			removeFromGroupprices(oldElement);
		}
		for (MgroupPrice newElement : groupprices) {
			addToGroupprices(newElement);
		}
	}

	/**
	 * Binding to get the List for manipulation
	 */
	public List<MgroupPrice> internalGetGroupprices() {
		if (_persistence_get_groupprices() == null) {
			_persistence_set_groupprices(new ArrayList<MgroupPrice>());
		}
		return _persistence_get_groupprices();
	}

	public void addToGroupprices(final MgroupPrice mgroupPrice) {
		checkDisposed();
		mgroupPrice.setBundle(this);
	}

	public void removeFromGroupprices(final MgroupPrice mgroupPrice) {
		checkDisposed();
		mgroupPrice.setBundle(null);
	}

	public void internalAddToGroupprices(final MgroupPrice mgroupPrice) {
		if (mgroupPrice == null) {
			return;
		}
		internalGetGroupprices().add(mgroupPrice);
	}

	public void internalRemoveFromGroupprices(final MgroupPrice mgroupPrice) {
		internalGetGroupprices().remove(mgroupPrice);
	}

	/**
	 * Rebates are another inverse list owned by the rebate's bundle reference.
	 */
	@JoinColumn(name = "REBATES_ID")
	@OneToMany(mappedBy = "bundle", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable()
	private List<MgroupRebate> rebates;

	/**
	 * Gets the value of rebates
	 * 
	 * readonly list of values
	 * <p>
	 * 
	 * @return the value
	 */
	public List<MgroupRebate> getRebates() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRebates());
	}

	/**
	 * Sets the rebates: list of values
	 * 
	 * @param rebates
	 */
	public void setRebates(List<MgroupRebate> rebates) {
		// Detach-all over a copy, then attach each rebate passed in.
		for (MgroupRebate oldElement : new ArrayList<>(internalGetRebates())) {
			removeFromRebates(oldElement);
		}
		for (MgroupRebate newElement : rebates) {
			addToRebates(newElement);
		}
	}

	/**
	 * Binding to get the List for manipulation
	 */
	public List<MgroupRebate> internalGetRebates() {
		if (_persistence_get_rebates() == null) {
			_persistence_set_rebates(new ArrayList<MgroupRebate>());
		}
		return _persistence_get_rebates();
	}

	public void addToRebates(final MgroupRebate mgroupRebate) {
		checkDisposed();
		mgroupRebate.setBundle(this);
	}

	public void removeFromRebates(final MgroupRebate mgroupRebate) {
		checkDisposed();
		mgroupRebate.setBundle(null);
	}

	public void internalAddToRebates(final MgroupRebate mgroupRebate) {
		if (mgroupRebate == null) {
			return;
		}
		internalGetRebates().add(mgroupRebate);
	}

	public void internalRemoveFromRebates(final MgroupRebate mgroupRebate) {
		internalGetRebates().remove(mgroupRebate);
	}

	/**
	 * Bundle prices mapped by their bundle reference, cascading persist and merge only.
	 */
	@JoinColumn(name = "BPRICES_ID")
	@OneToMany(mappedBy = "bundle", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable()
	private List<MbundlePrice> bprices;

	/**
	 * Gets the value of bprices
	 * 
	 * readonly list of values
	 * <p>
	 * 
	 * @return the value
	 */
	public List<MbundlePrice> getBprices() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetBprices());
	}

	/**
	 * Sets the bprices: list of values
	 * 
	 * @param bprices
	 */
	public void setBprices(List<MbundlePrice> bprices) {
		// Same two-pass replacement; the argument must not be null.
		for (MbundlePrice oldElement : new ArrayList<>(internalGetBprices())) {
			removeFromBprices(oldElement);
		}
		for (MbundlePrice newElement : bprices) {
			addToBprices(newElement);
		}
	}

	/**
	 * Binding to get the List for manipulation
	 */
	public List<MbundlePrice> internalGetBprices() {
		if (_persistence_get_bprices() == null) {
			_persistence_set_bprices(new ArrayList<MbundlePrice>());
		}
		return _persistence_get_bprices();
	}

	public void addToBprices(final MbundlePrice mbundlePrice) {
		checkDisposed();
		mbundlePrice.setBundle(this);
	}

	public void removeFromBprices(final MbundlePrice mbundlePrice) {
		checkDisposed();
		mbundlePrice.setBundle(null);
	}

	public void internalAddToBprices(final MbundlePrice mbundlePrice) {
		if (mbundlePrice == null) {
			return;
		}
		internalGetBprices().add(mbundlePrice);
	}

	public void internalRemoveFromBprices(final MbundlePrice mbundlePrice) {
		internalGetBprices().remove(mbundlePrice);
	}

	/**
	 * Last child list, likewise owned by each element's bundle reference and kept out of the
	 * shared cache.
	 */
	@JoinColumn(name = "GTINS_ID")
	@OneToMany(mappedBy = "bundle", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable()
	private List<Mgtin> gtins;

	/**
	 * Gets the value of gtins
	 * 
	 * readonly list of values
	 * <p>
	 * 
	 * @return the value
	 */
	public List<Mgtin> getGtins() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGtins());
	}

	/**
	 * Sets the gtins: list of values
	 * 
	 * @param gtins
	 */
	public void setGtins(List<Mgtin> gtins) {
		// Copy-then-detach, then attach each element of the new list.
		for (Mgtin oldElement : new ArrayList<>(internalGetGtins())) {
			removeFromGtins(oldElement);
		}
		for (Mgtin newElement : gtins) {
			addToGtins(newElement);
		}
	}

	/**
	 * Binding to get the List for manipulation
	 */
	public List<Mgtin> internalGetGtins() {
		if (_persistence_get_gtins() == null) {
			_persistence_set_gtins(new ArrayList<Mgtin>());
		}
		return _persistence_get_gtins();
	}

	public void addToGtins(final Mgtin mgtin) {
		checkDisposed();
		mgtin.setBundle(this);
	}

	public void removeFromGtins(final Mgtin mgtin) {
		checkDisposed();
		mgtin.setBundle(null);
	}

	public void internalAddToGtins(final Mgtin mgtin) {
		if (mgtin == null) {
			return;
		}
		internalGetGtins().add(mgtin);
	}

	public void internalRemoveFromGtins(final Mgtin mgtin) {
		// Removes one equal element if present; null or absent elements leave the list unchanged.
		internalGetGtins().remove(mgtin);
	}

	/**
	 * JPA pre-remove callback. Each of the eight lists is copied and every child's bundle set to
	 * null, so the children, not deleted because orphanRemoval is off, no longer reference the
	 * removed row. Reading each list may load it first and creates empty lists where none exist;
	 * on a disposed bundle the first detach throws, since removeFrom checks disposal.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		for (Mplu oldElement : new ArrayList<>(internalGetPlupages())) {
			removeFromPlupages(oldElement);
		}
		for (Mdependent oldElement : new ArrayList<>(internalGetDependents())) {
			removeFromDependents(oldElement);
		}
		for (CashPosition oldElement : new ArrayList<>(internalGetCashpositions())) {
			removeFromCashpositions(oldElement);
		}
		for (McustomerPrice oldElement : new ArrayList<>(internalGetPrices())) {
			removeFromPrices(oldElement);
		}
		for (MgroupPrice oldElement : new ArrayList<>(internalGetGroupprices())) {
			removeFromGroupprices(oldElement);
		}
		for (MgroupRebate oldElement : new ArrayList<>(internalGetRebates())) {
			removeFromRebates(oldElement);
		}
		for (MbundlePrice oldElement : new ArrayList<>(internalGetBprices())) {
			removeFromBprices(oldElement);
		}
		for (Mgtin oldElement : new ArrayList<>(internalGetGtins())) {
			removeFromGtins(oldElement);
		}
	}

	/**
	 * Called on a freshly cloned instance: the product value holder is cloned so copy and source
	 * do not share it, and listener, fetch group, session and primary key are cleared so the copy
	 * starts untracked and unattached.
	 */
	@SuppressWarnings("all")
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_product_vh != null) {
			_persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory EclipseLink calls to create an instance from an existing one, via the copy
	 * constructor below.
	 */
	@SuppressWarnings("all")
	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new net.pelnono.app.pos.backoffice.entities.Mbundle(original);
	}

	@SuppressWarnings("all")
	public Mbundle(PersistenceObject original) {
		super(original);
	}

	/**
	 * Raw field read by attribute name, with no fetch check and no value-holder loading, so
	 * product may come back as an unloaded null and content comes back boxed as a Double. Names
	 * not listed fall through to the superclass.
	 */
	@SuppressWarnings("all")
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "gtins") {
			return gtins;
		}
		if (attribute == "product") {
			return product;
		}
		if (attribute == "rebates") {
			return rebates;
		}
		if (attribute == "plupages") {
			return plupages;
		}
		if (attribute == "content") {
			return content;
		}
		if (attribute == "bprices") {
			return bprices;
		}
		if (attribute == "groupprices") {
			return groupprices;
		}
		if (attribute == "name") {
			return name;
		}
		if (attribute == "dependents") {
			return dependents;
		}
		if (attribute == "cashpositions") {
			return cashpositions;
		}
		if (attribute == "prices") {
			return prices;
		}
		return super._persistence_get(attribute);
	}

	/**
	 * Raw field write by attribute name, with no change event and no upkeep of the other side;
	 * content needs a Double, and a null value throws NullPointerException when unboxed. Unknown
	 * names go to the superclass.
	 */
	@SuppressWarnings("all")
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "gtins") {
			this.gtins = (java.util.List) value;
			return;
		}
		if (attribute == "product") {
			this.product = (net.pelnono.app.pos.backoffice.entities.Mproduct) value;
			return;
		}
		if (attribute == "rebates") {
			this.rebates = (java.util.List) value;
			return;
		}
		if (attribute == "plupages") {
			this.plupages = (java.util.List) value;
			return;
		}
		if (attribute == "content") {
			this.content = ((java.lang.Double) value).doubleValue();
			return;
		}
		if (attribute == "bprices") {
			this.bprices = (java.util.List) value;
			return;
		}
		if (attribute == "groupprices") {
			this.groupprices = (java.util.List) value;
			return;
		}
		if (attribute == "name") {
			this.name = (java.lang.String) value;
			return;
		}
		if (attribute == "dependents") {
			this.dependents = (java.util.List) value;
			return;
		}
		if (attribute == "cashpositions") {
			this.cashpositions = (java.util.List) value;
			return;
		}
		if (attribute == "prices") {
			this.prices = (java.util.List) value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	/**
	 * Asks the fetch hook to load gtins if it was left out of the fetch group, then returns the
	 * raw list, which may be null; internalGetGtins supplies the empty default.
	 */
	@SuppressWarnings("all")
	public List _persistence_get_gtins() {
		this._persistence_checkFetched("gtins");
		return this.gtins;
	}

	/**
	 * The fetch check runs before the old value is read, and the change event gets the old list
	 * before the field is overwritten.
	 */
	@SuppressWarnings("all")
	public void _persistence_set_gtins(List gtins) {
		this._persistence_checkFetchedForSet("gtins");
		_persistence_propertyChange("gtins", this.gtins, gtins);
		this.gtins = (java.util.List) gtins;
	}

	/**
	 * Wraps whatever product the field holds in a new holder flagged as newly created, so the
	 * product getter can read from it even when nothing was loaded.
	 */
	@SuppressWarnings("all")
	protected void _persistence_initialize_product_vh() {
		if (_persistence_product_vh == null) {
			_persistence_product_vh = new ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Before the holder is exposed, a coordinated or newly created one is aligned with the field:
	 * the product is read, and if it differs from the holder's value it is written back through
	 * the tracked setter.
	 */
	@SuppressWarnings("all")
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.backoffice.entities.Mproduct newProduct = this._persistence_get_product();
			if (newProduct != _persistence_product_vh.getValue()) {
				this._persistence_set_product(newProduct);
			}
		}
		return _persistence_product_vh;
	}

	/**
	 * Installs a holder supplied by EclipseLink; if it already holds a value the field is synced
	 * to it by a tracked write when they differ, otherwise the field is cleared so the next read
	 * goes through the holder.
	 */
	@SuppressWarnings("all")
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_product_vh = value;
		if (value.isInstantiated()) {
			net.pelnono.app.pos.backoffice.entities.Mproduct newProduct = this._persistence_get_product();
			Object newValue = value.getValue();
			if (newProduct != newValue) {
				this._persistence_set_product((net.pelnono.app.pos.backoffice.entities.Mproduct) newValue);
			}
		} else {
			this.product = null;
		}
	}

	/**
	 * Reads through the holder, which loads the product on first access, and caches the result in
	 * the field so raw access via _persistence_get sees it.
	 */
	@SuppressWarnings("all")
	public net.pelnono.app.pos.backoffice.entities.Mproduct _persistence_get_product() {
		this._persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		this.product = (net.pelnono.app.pos.backoffice.entities.Mproduct) _persistence_product_vh.getValue();
		return this.product;
	}

	/**
	 * The field is refreshed from the holder first so the change event reports the real previous
	 * product rather than a stale or unloaded null; then field and holder both take the new value.
	 */
	@SuppressWarnings("all")
	public void _persistence_set_product(net.pelnono.app.pos.backoffice.entities.Mproduct product) {
		this._persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		this.product = (net.pelnono.app.pos.backoffice.entities.Mproduct) _persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}

	/**
	 * Fetch check, then the raw list, null until internalGetRebates fills it.
	 */
	@SuppressWarnings("all")
	public List _persistence_get_rebates() {
		this._persistence_checkFetched("rebates");
		return this.rebates;
	}

	@SuppressWarnings("all")
	public void _persistence_set_rebates(List rebates) {
		// Old list is reported to change tracking before being replaced.
		this._persistence_checkFetchedForSet("rebates");
		_persistence_propertyChange("rebates", this.rebates, rebates);
		this.rebates = (java.util.List) rebates;
	}

	@SuppressWarnings("all")
	public List _persistence_get_plupages() {
		// Raw plupages after the fetch check; internalGetPlupages supplies the empty default.
		this._persistence_checkFetched("plupages");
		return this.plupages;
	}

	@SuppressWarnings("all")
	public void _persistence_set_plupages(List plupages) {
		this._persistence_checkFetchedForSet("plupages");
		_persistence_propertyChange("plupages", this.plupages, plupages);
		this.plupages = (java.util.List) plupages;
	}

	@SuppressWarnings("all")
	public double _persistence_get_content() {
		// Primitive read after the fetch check, so an unset content yields 0.0, never null.
		this._persistence_checkFetched("content");
		return this.content;
	}

	@SuppressWarnings("all")
	public void _persistence_set_content(double content) {
		this._persistence_checkFetchedForSet("content");
		// Old and new values are boxed as Double because the change hook takes objects.
		_persistence_propertyChange("content", Double.valueOf(this.content), Double.valueOf(content));
		this.content = (double) content;
	}

	@SuppressWarnings("all")
	public List _persistence_get_bprices() {
		// Raw bprices after the fetch check; may be null.
		this._persistence_checkFetched("bprices");
		return this.bprices;
	}

	@SuppressWarnings("all")
	public void _persistence_set_bprices(List bprices) {
		this._persistence_checkFetchedForSet("bprices");
		_persistence_propertyChange("bprices", this.bprices, bprices);
		this.bprices = (java.util.List) bprices;
	}

	@SuppressWarnings("all")
	public List _persistence_get_groupprices() {
		// Raw groupprices after the fetch check; may be null.
		this._persistence_checkFetched("groupprices");
		return this.groupprices;
	}

	@SuppressWarnings("all")
	public void _persistence_set_groupprices(List groupprices) {
		this._persistence_checkFetchedForSet("groupprices");
		_persistence_propertyChange("groupprices", this.groupprices, groupprices);
		this.groupprices = (java.util.List) groupprices;
	}

	@SuppressWarnings("all")
	public String _persistence_get_name() {
		// Name after the fetch check; null when never set.
		this._persistence_checkFetched("name");
		return this.name;
	}

	@SuppressWarnings("all")
	public void _persistence_set_name(String name) {
		// The change event carries the previous name before it is overwritten.
		this._persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = (String) name;
	}

	@SuppressWarnings("all")
	public List _persistence_get_dependents() {
		// Raw dependents after the fetch check; may be null.
		this._persistence_checkFetched("dependents");
		return this.dependents;
	}

	@SuppressWarnings("all")
	public void _persistence_set_dependents(List dependents) {
		this._persistence_checkFetchedForSet("dependents");
		_persistence_propertyChange("dependents", this.dependents, dependents);
		this.dependents = (java.util.List) dependents;
	}

	@SuppressWarnings("all")
	public List _persistence_get_cashpositions() {
		// Raw cashpositions after the fetch check; may be null.
		this._persistence_checkFetched("cashpositions");
		return this.cashpositions;
	}

	@SuppressWarnings("all")
	public void _persistence_set_cashpositions(List cashpositions) {
		this._persistence_checkFetchedForSet("cashpositions");
		_persistence_propertyChange("cashpositions", this.cashpositions, cashpositions);
		this.cashpositions = (java.util.List) cashpositions;
	}

	@SuppressWarnings("all")
	public List _persistence_get_prices() {
		// Raw prices after the fetch check, null until internalGetPrices fills it.
		this._persistence_checkFetched("prices");
		return this.prices;
	}

	@SuppressWarnings("all")
	public void _persistence_set_prices(List prices) {
		// Fetch check, change event with the old list, then the assignment, in that order as for
		// every tracked setter.
		this._persistence_checkFetchedForSet("prices");
		_persistence_propertyChange("prices", this.prices, prices);
		this.prices = (java.util.List) prices;
	}
}
