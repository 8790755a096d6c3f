/*
 * Maps a currency row with a name and symbol. It holds five inverse one-to-many lists (units,
 * stores, drawers, Z reports and C reports) and one lazy many-to-one link to McurrencyNames. For
 * each list, the public add and remove calls only change the child's reference through its
 * setCurrency, while the internal add and remove methods edit this side's list without touching
 * the child. The official link is the opposite case: setOfficial updates both sides itself, and
 * internalSetOfficial updates only this field. Before the row is deleted, every child in the five
 * lists is detached.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;

@Entity
@Table(name = "CURRENCY", indexes = { @Index(columnList = "NAME", name = "CURRENCYI1") })
public class Currency extends BaseUUID implements IEntity {

	// Domain key with rank 0; the table also indexes NAME as CURRENCYI1.
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;
	
	@Column(name = "SYMBOL")
	private String symbol;
	
	// Inverse side, owned by the currency field of CurrencyUnit; it may be null until
	// internalGetUnits creates it.
	@OneToMany(mappedBy = "currency")
	@JoinColumn(name = "UNITS_ID")
	private List<CurrencyUnit> units;
	
	@OneToMany(mappedBy = "currency")
	@JoinColumn(name = "STORES_ID")
	private List<Mstore> stores;
	
	// Owning side of the link, stored in OFFICIAL_ID and loaded lazily, so the first read may go
	// to the database.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OFFICIAL_ID")
	private McurrencyNames official;
	
	@OneToMany(mappedBy = "currency")
	@JoinColumn(name = "DRAWERS_ID")
	private List<CashDrawerCurrency> drawers;
	
	@OneToMany(mappedBy = "currency")
	@JoinColumn(name = "ZREPORTS_ID")
	private List<CashDrawerZreport> zreports;
	
	@OneToMany(mappedBy = "currency")
	@JoinColumn(name = "CREPORTS_ID")
	private List<CashDrawerCreport> creports;
	
	static final long serialVersionUID = -5826991323487001149L;

	/**
	 * The constructor.
	 */
	public Currency() {
		super();
	}
	
	/**
	 * Checks, if this object is already disposed or not.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			// Throws a RuntimeException naming this object, so nothing is read or written after
			// dispose.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	/**
	 * Disposes this object, unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// if already disposed, just return
		if (isDisposed()) {
			// A second dispose returns early, so super.dispose runs at most once through this
			// method.
			return;
		}
		
		super.dispose();
	}

	public String getName() {
		checkDisposed();
		return this.name;
	}
	
	public void setName(final String name) {
		checkDisposed();
		
		this.name = name;
	}

	public String getSymbol() {
		checkDisposed();
		return this.symbol;
	}
	
	public void setSymbol(final String symbol) {
		checkDisposed();
		
		this.symbol = symbol;
	}

	public List<CurrencyUnit> getUnits() {
		checkDisposed();
		// Read-only view of the live list; changes must go through addToUnits or removeFromUnits.
		return Collections.unmodifiableList(internalGetUnits());
	}

	public void setUnits(final List<CurrencyUnit> units) {
		// Walks a copy because detaching a unit may change the list being iterated. A null
		// argument throws NullPointerException at the second loop, after the old units are already
		// detached.
		for (CurrencyUnit oldElement : new ArrayList<CurrencyUnit>(internalGetUnits())) {
			removeFromUnits(oldElement);
		}
		for (CurrencyUnit newElement : units) {
			addToUnits(newElement);
		}
	}
	
	public List<CurrencyUnit> internalGetUnits() {
		if (this.units == null) {
			// Created lazily, so callers of this method always get a non-null list.
			this.units = new ArrayList<net.pelnono.app.pos.common.entities.CurrencyUnit>();
		}
		return this.units;
	}
	
	public void addToUnits(final CurrencyUnit currencyUnit) {
		checkDisposed();
		// Only the unit's currency reference is set here; this method does not touch the units
		// list itself.
		currencyUnit.setCurrency(this);
	}
	
	public void removeFromUnits(final CurrencyUnit currencyUnit) {
		checkDisposed();
		currencyUnit.setCurrency(null);
	}
	
	public void internalAddToUnits(final CurrencyUnit currencyUnit) {
		// Null is ignored, but duplicates are not checked, so the same unit added twice is listed
		// twice.
		if (currencyUnit == null) {
			return;
		}
		this.internalGetUnits().add(currencyUnit);
	}
	
	public void internalRemoveFromUnits(final CurrencyUnit currencyUnit) {
		// Removes the first equal entry; an absent unit leaves the list unchanged.
		this.internalGetUnits().remove(currencyUnit);
	}
	
	public List<Mstore> getStores() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetStores());
	}

	public void setStores(final List<Mstore> stores) {
		// Same replace rule as setUnits: old stores are detached over a copy, then each new one is
		// attached; null input fails only after the detach.
		for (Mstore oldElement : new ArrayList<Mstore>(internalGetStores())) {
			removeFromStores(oldElement);
		}
		for (Mstore newElement : stores) {
			addToStores(newElement);
		}
	}
	
	public List<Mstore> internalGetStores() {
		if (this.stores == null) {
			this.stores = new ArrayList<net.pelnono.app.pos.common.entities.Mstore>();
		}
		return this.stores;
	}
	
	public void addToStores(final Mstore mstore) {
		checkDisposed();
		mstore.setCurrency(this);
	}
	
	public void removeFromStores(final Mstore mstore) {
		checkDisposed();
		mstore.setCurrency(null);
	}
	
	public void internalAddToStores(final Mstore mstore) {
		if (mstore == null) {
			return;
		}
		this.internalGetStores().add(mstore);
	}
	
	public void internalRemoveFromStores(final Mstore mstore) {
		this.internalGetStores().remove(mstore);
	}
	
	public McurrencyNames getOfficial() {
		checkDisposed();
		return this.official;
	}
	
	public void setOfficial(final McurrencyNames official) {
		checkDisposed();
		// The order matters: the old official must drop this currency before the field is
		// overwritten, or the old reference is lost. For example, switching from A to B calls
		// A.internalRemoveFromCurrency, stores B, then calls B.internalAddToCurrency. Passing null
		// only removes this currency from the old official. Passing the current official removes
		// this currency from it and then adds it back.
		if(this.official != null){
			this.official.internalRemoveFromCurrency(this);
		}
		internalSetOfficial(official);
		if(this.official != null){
			this.official.internalAddToCurrency(this);
		}
		
	}
	
	/**
	 * Sets official without updating the back reference.
	 * 
	 * @param newOfficial
	 */
	public void internalSetOfficial(final McurrencyNames newOfficial) {
		// Plain field write with no disposed check and no call on either official.
		this.official = newOfficial;
	}

	public List<CashDrawerCurrency> getDrawers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetDrawers());
	}

	public void setDrawers(final List<CashDrawerCurrency> drawers) {
		// Replaces the drawers the same way: it detaches each old drawer over a copy, then
		// attaches each new one.
		for (CashDrawerCurrency oldElement : new ArrayList<CashDrawerCurrency>(internalGetDrawers())) {
			removeFromDrawers(oldElement);
		}
		for (CashDrawerCurrency newElement : drawers) {
			addToDrawers(newElement);
		}
	}
	
	public List<CashDrawerCurrency> internalGetDrawers() {
		if (this.drawers == null) {
			this.drawers = new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerCurrency>();
		}
		return this.drawers;
	}
	
	public void addToDrawers(final CashDrawerCurrency cashDrawerCurrency) {
		checkDisposed();
		// Only the drawer's currency reference is set; the drawers list is not changed here.
		cashDrawerCurrency.setCurrency(this);
	}
	
	public void removeFromDrawers(final CashDrawerCurrency cashDrawerCurrency) {
		checkDisposed();
		cashDrawerCurrency.setCurrency(null);
	}
	
	public void internalAddToDrawers(final CashDrawerCurrency cashDrawerCurrency) {
		// Null is ignored; duplicates are appended again.
		if (cashDrawerCurrency == null) {
			return;
		}
		this.internalGetDrawers().add(cashDrawerCurrency);
	}
	
	public void internalRemoveFromDrawers(final CashDrawerCurrency cashDrawerCurrency) {
		this.internalGetDrawers().remove(cashDrawerCurrency);
	}
	
	public List<CashDrawerZreport> getZreports() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetZreports());
	}

	public void setZreports(final List<CashDrawerZreport> zreports) {
		// Replaces the Z reports the same way as the other lists; a null argument fails after the
		// old ones are detached.
		for (CashDrawerZreport oldElement : new ArrayList<CashDrawerZreport>(internalGetZreports())) {
			removeFromZreports(oldElement);
		}
		for (CashDrawerZreport newElement : zreports) {
			addToZreports(newElement);
		}
	}
	
	public List<CashDrawerZreport> internalGetZreports() {
		if (this.zreports == null) {
			this.zreports = new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerZreport>();
		}
		return this.zreports;
	}
	
	public void addToZreports(final CashDrawerZreport cashDrawerZreport) {
		checkDisposed();
		cashDrawerZreport.setCurrency(this);
	}
	
	public void removeFromZreports(final CashDrawerZreport cashDrawerZreport) {
		checkDisposed();
		cashDrawerZreport.setCurrency(null);
	}
	
	public void internalAddToZreports(final CashDrawerZreport cashDrawerZreport) {
		if (cashDrawerZreport == null) {
			return;
		}
		// Appends without a duplicate check; null was rejected just above.
		this.internalGetZreports().add(cashDrawerZreport);
	}
	
	public void internalRemoveFromZreports(final CashDrawerZreport cashDrawerZreport) {
		this.internalGetZreports().remove(cashDrawerZreport);
	}
	
	public List<CashDrawerCreport> getCreports() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCreports());
	}

	public void setCreports(final List<CashDrawerCreport> creports) {
		// Replaces the C reports the same way as the other lists; a null argument fails after the
		// old ones are detached.
		for (CashDrawerCreport oldElement : new ArrayList<CashDrawerCreport>(internalGetCreports())) {
			removeFromCreports(oldElement);
		}
		for (CashDrawerCreport newElement : creports) {
			addToCreports(newElement);
		}
	}
	
	public List<CashDrawerCreport> internalGetCreports() {
		if (this.creports == null) {
			this.creports = new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerCreport>();
		}
		return this.creports;
	}
	
	public void addToCreports(final CashDrawerCreport cashDrawerCreport) {
		checkDisposed();
		cashDrawerCreport.setCurrency(this);
	}
	
	public void removeFromCreports(final CashDrawerCreport cashDrawerCreport) {
		checkDisposed();
		cashDrawerCreport.setCurrency(null);
	}
	
	public void internalAddToCreports(final CashDrawerCreport cashDrawerCreport) {
		if (cashDrawerCreport == null) {
			return;
		}
		// Appends without a duplicate check; null was rejected just above.
		this.internalGetCreports().add(cashDrawerCreport);
	}
	
	public void internalRemoveFromCreports(final CashDrawerCreport cashDrawerCreport) {
		this.internalGetCreports().remove(cashDrawerCreport);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
		// JPA callback before deletion that calls setCurrency(null) on every unit, store, drawer,
		// Z report and C report, walking a copy of each list. The official link is left as it is.
		// Because each remove method calls checkDisposed, this throws on a disposed currency that
		// still has children.
		for (CurrencyUnit oldElement : new ArrayList<CurrencyUnit>(internalGetUnits())) {
			removeFromUnits(oldElement);
		}
		for (Mstore oldElement : new ArrayList<Mstore>(internalGetStores())) {
			removeFromStores(oldElement);
		}
		for (CashDrawerCurrency oldElement : new ArrayList<CashDrawerCurrency>(internalGetDrawers())) {
			removeFromDrawers(oldElement);
		}
		for (CashDrawerZreport oldElement : new ArrayList<CashDrawerZreport>(internalGetZreports())) {
			removeFromZreports(oldElement);
		}
		for (CashDrawerCreport oldElement : new ArrayList<CashDrawerCreport>(internalGetCreports())) {
			removeFromCreports(oldElement);
		}
	}

}
