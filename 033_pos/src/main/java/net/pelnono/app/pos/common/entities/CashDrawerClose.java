/*
 * JPA entity stored in CASH_DRAWER_CLOSE that records one closing of a cash drawer: its time,
 * finished flag, user name, cashier, column layout, and the currencies and reports it owns. It
 * also holds back-references from CashDrawerDay and CashDrawerCashier rows that point at it. Each
 * add or remove on a two-way link is routed through the setter on the other entity, and that
 * setter calls the internal* methods here to patch the in-memory list, so both sides stay in step.
 * Most accessors call checkDisposed first, so any use after dispose throws. preRemove unlinks
 * referencing rows before deletion, and dispose passes disposal on to owned currencies and
 * reports.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * The id and the disposed state come from BaseUUID; isDisposed and super.dispose are inherited
 * from there.
 */
@Entity
@Table(name="CASH_DRAWER_CLOSE")
public class CashDrawerClose extends BaseUUID implements IEntity {
	static final long serialVersionUID = 985266972437089119L;

	/** ****** Start of reference CashDrawerDay ***** */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerDay drawer;

	public CashDrawerDay getDrawer() {
		checkDisposed();
		return this.drawer;
	}

	/**
	 * Order matters: the old drawer's closings list is cleaned before the field changes, and the
	 * new drawer is registered after. Swapping these steps would remove this close from the wrong
	 * drawer. Passing null only detaches. Passing the current drawer removes this close and then
	 * adds it back.
	 */
	public void setDrawer(CashDrawerDay drawer) {
		checkDisposed();
		if (this.drawer != null) {
		    this.drawer.internalRemoveFromClosings(this);
		}
		
		internalSetDrawer(drawer);
		
		if (this.drawer != null) {
		    this.drawer.internalAddToClosings(this);
		}
		
	}

	/**
	 * Assigns the field only and leaves every closings list untouched, so calling it alone leaves
	 * the drawer's list out of step with this reference.
	 */
	public void internalSetDrawer(CashDrawerDay drawer) {
		this.drawer = drawer;
	}

	/** ****** End of reference CashDrawerDay ***** */

	@Column(name = "CLOSINGTIME")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date closingtime;

	public Date getClosingtime() {
		checkDisposed();
		return this.closingtime;
	}

	public void setClosingtime(Date closingtime) {
		checkDisposed();
		this.closingtime = closingtime;
	}

	@Column(name = "FINISHED")
	private boolean finished;

	public boolean getFinished() {
		checkDisposed();
		return this.finished;
	}

	public void setFinished(boolean finished) {
		checkDisposed();
		this.finished = finished;
	}

	/** ****** Start of reference list CashDrawerCurrency ***** */
	@JoinColumn(name = "CURRENCIES_ID")
	@OneToMany(mappedBy = "drawer", cascade = {CascadeType.MERGE, CascadeType.PERSIST}, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<CashDrawerCurrency> currencies;

	/**
	 * Read-only view over the live backing list, so later changes made through the internal
	 * methods still show through it. Changes must go through addToCurrencies and
	 * removeFromCurrencies.
	 */
	public List<CashDrawerCurrency> getCurrencies() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCurrencies());
	}

	/**
	 * Iterates over a copy, so the loop still works if a removal shrinks the backing list. A null
	 * argument throws NullPointerException in the second loop, after the old elements have already
	 * been detached.
	 */
	public void setCurrencies(List<CashDrawerCurrency> currencies){
		for (CashDrawerCurrency oldElement : new ArrayList<CashDrawerCurrency>(internalGetCurrencies())) {
			removeFromCurrencies(oldElement);
		}
		for (CashDrawerCurrency newElement : currencies) {
			addToCurrencies(newElement);
		}
	}

	/**
	 * Creates the list on first use, so callers of the internal methods never get null, even after
	 * dispose has cleared the field.
	 */
	public List<CashDrawerCurrency> internalGetCurrencies() {
		if (currencies == null) {
			currencies = new ArrayList<CashDrawerCurrency>();
		}
		return this.currencies;
	}

	/**
	 * The currency owns the link (mappedBy "drawer"), so the change is made on its side and
	 * written from there. A null argument throws NullPointerException.
	 */
	public void addToCurrencies(CashDrawerCurrency cashDrawerCurrency) {
		checkDisposed();
		cashDrawerCurrency.setDrawer(this);
	}

	public void removeFromCurrencies(CashDrawerCurrency cashDrawerCurrency) {
		checkDisposed();
		cashDrawerCurrency.setDrawer(null);
	}

	/**
	 * Null is ignored. There is no duplicate check, so adding the same currency twice stores it
	 * twice.
	 */
	public void internalAddToCurrencies(CashDrawerCurrency cashDrawerCurrency) {
		if(cashDrawerCurrency == null){
			return;
		}
		internalGetCurrencies().add(cashDrawerCurrency);
	}
	/**
	 * Removes only the first element equal to the argument. An element that is absent leaves the
	 * list unchanged.
	 */
	public void internalRemoveFromCurrencies(CashDrawerCurrency cashDrawerCurrency) {
		internalGetCurrencies().remove(cashDrawerCurrency);
	}

	/** ****** End of reference list CashDrawerCurrency ***** */

	/** ****** Start of opposite reference list CashDrawerDay ***** */
	@JoinColumn(name = "DRAWERS_ID")
	@OneToMany(mappedBy = "finalClose")
	private List<CashDrawerDay> drawers;

	public List<CashDrawerDay> getDrawers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetDrawers());
	}

	/**
	 * Same replace pattern as setCurrencies, but it works through each day's finalClose. This list
	 * has no cascade, so the days themselves are not persisted or merged from here.
	 */
	public void setDrawers(List<CashDrawerDay> drawers){
		for (CashDrawerDay oldElement : new ArrayList<CashDrawerDay>(internalGetDrawers())) {
			removeFromDrawers(oldElement);
		}
		for (CashDrawerDay newElement : drawers) {
			addToDrawers(newElement);
		}
	}

	public List<CashDrawerDay> internalGetDrawers() {
		if (drawers == null) {
			drawers = new ArrayList<CashDrawerDay>();
		}
		return this.drawers;
	}

	/**
	 * Sets the day's finalClose to this close. The day's setter is expected to call
	 * internalAddToDrawers here.
	 */
	public void addToDrawers(CashDrawerDay cashDrawerDay) {
		checkDisposed();
		cashDrawerDay.setFinalClose(this);
	}

	public void removeFromDrawers(CashDrawerDay cashDrawerDay) {
		checkDisposed();
		cashDrawerDay.setFinalClose(null);
	}

	public void internalAddToDrawers(CashDrawerDay cashDrawerDay) {
		if(cashDrawerDay == null){
			return;
		}
		internalGetDrawers().add(cashDrawerDay);
	}
	public void internalRemoveFromDrawers(CashDrawerDay cashDrawerDay) {
		internalGetDrawers().remove(cashDrawerDay);
	}

	/** ****** End of opposite reference list CashDrawerDay ***** */

	/** ****** Start of opposite reference list CashDrawerCashier ***** */
	@JoinColumn(name = "CASHIERS_ID")
	@OneToMany(mappedBy = "close")
	private List<CashDrawerCashier> cashiers;

	/**
	 * Lists the cashier rows whose close field points here. It is filled only through
	 * CashDrawerCashier.setClose.
	 */
	public List<CashDrawerCashier> getCashiers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCashiers());
	}

	/**
	 * Clears every current cashier link through removeFromCashiers, then links each new cashier. A
	 * null list throws after the old links are already gone.
	 */
	public void setCashiers(List<CashDrawerCashier> cashiers){
		for (CashDrawerCashier oldElement : new ArrayList<CashDrawerCashier>(internalGetCashiers())) {
			removeFromCashiers(oldElement);
		}
		for (CashDrawerCashier newElement : cashiers) {
			addToCashiers(newElement);
		}
	}

	public List<CashDrawerCashier> internalGetCashiers() {
		if (cashiers == null) {
			cashiers = new ArrayList<CashDrawerCashier>();
		}
		return this.cashiers;
	}

	public void addToCashiers(CashDrawerCashier cashDrawerCashier) {
		checkDisposed();
		cashDrawerCashier.setClose(this);
	}

	public void removeFromCashiers(CashDrawerCashier cashDrawerCashier) {
		checkDisposed();
		cashDrawerCashier.setClose(null);
	}

	public void internalAddToCashiers(CashDrawerCashier cashDrawerCashier) {
		if(cashDrawerCashier == null){
			return;
		}
		internalGetCashiers().add(cashDrawerCashier);
	}
	public void internalRemoveFromCashiers(CashDrawerCashier cashDrawerCashier) {
		internalGetCashiers().remove(cashDrawerCashier);
	}

	/** ****** End of opposite reference list CashDrawerCashier ***** */

	/** ****** Start of opposite reference list CashDrawerDay ***** */
	@JoinColumn(name = "FOLLOWERS_ID")
	@OneToMany(mappedBy = "previousFinal")
	private List<CashDrawerDay> followers;

	/**
	 * Separate from drawers: it holds days whose previousFinal is this close, so one day can
	 * appear in both lists.
	 */
	public List<CashDrawerDay> getFollowers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetFollowers());
	}

	public void setFollowers(List<CashDrawerDay> followers){
		for (CashDrawerDay oldElement : new ArrayList<CashDrawerDay>(internalGetFollowers())) {
			removeFromFollowers(oldElement);
		}
		for (CashDrawerDay newElement : followers) {
			addToFollowers(newElement);
		}
	}

	public List<CashDrawerDay> internalGetFollowers() {
		if (followers == null) {
			followers = new ArrayList<CashDrawerDay>();
		}
		return this.followers;
	}

	/**
	 * Sets the day's previousFinal rather than its finalClose.
	 */
	public void addToFollowers(CashDrawerDay cashDrawerDay) {
		checkDisposed();
		cashDrawerDay.setPreviousFinal(this);
	}

	public void removeFromFollowers(CashDrawerDay cashDrawerDay) {
		checkDisposed();
		cashDrawerDay.setPreviousFinal(null);
	}

	public void internalAddToFollowers(CashDrawerDay cashDrawerDay) {
		if(cashDrawerDay == null){
			return;
		}
		internalGetFollowers().add(cashDrawerDay);
	}
	public void internalRemoveFromFollowers(CashDrawerDay cashDrawerDay) {
		internalGetFollowers().remove(cashDrawerDay);
	}

	/** ****** End of opposite reference list CashDrawerDay ***** */
	@Column(name = "USERNAME")
	private String username;

	public String getUsername() {
		checkDisposed();
		return this.username;
	}

	public void setUsername(String username) {
		checkDisposed();
		this.username = username;
	}

	/** ****** Start of reference Cashier ***** */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CASHIER_ID")
	private Cashier cashier;

	public Cashier getCashier() {
		checkDisposed();
		return this.cashier;
	}

	/**
	 * Plain assignment: unlike setDrawer and setColumns, no list on the cashier side is updated.
	 */
	public void setCashier(Cashier cashier) {
		checkDisposed();
		this.cashier = cashier;
	}

	/** ****** End of reference Cashier ***** */

	@Column(name = "DUMY")
	private boolean dumy;

	public boolean getDumy() {
		checkDisposed();
		return this.dumy;
	}

	public void setDumy(boolean dumy) {
		checkDisposed();
		this.dumy = dumy;
	}

	/** ****** Start of reference DrawerCurrencyColumns ***** */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COLUMNS_ID")
	private DrawerCurrencyColumns columns;

	public DrawerCurrencyColumns getColumns() {
		checkDisposed();
		return this.columns;
	}

	/**
	 * Same sequence as setDrawer: remove from the old columns' close list, assign the field, then
	 * add to the new columns' close list.
	 */
	public void setColumns(DrawerCurrencyColumns columns) {
		checkDisposed();
		if (this.columns != null) {
		    this.columns.internalRemoveFromClose(this);
		}
		
		internalSetColumns(columns);
		
		if (this.columns != null) {
		    this.columns.internalAddToClose(this);
		}
		
	}

	public void internalSetColumns(DrawerCurrencyColumns columns) {
		this.columns = columns;
	}

	/** ****** End of reference DrawerCurrencyColumns ***** */

	/** ****** Start of reference list CashDrawerCreport ***** */
	@JoinColumn(name = "REPORTS_ID")
	@OneToMany(mappedBy = "drawer", cascade = {CascadeType.MERGE, CascadeType.PERSIST}, orphanRemoval = false, fetch = FetchType.LAZY)
	private List<CashDrawerCreport> reports;

	/**
	 * Reports are mapped by their drawer field with PERSIST and MERGE cascade. Persisting or
	 * merging this close also carries over the reports linked to it.
	 */
	public List<CashDrawerCreport> getReports() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetReports());
	}

	/**
	 * Detaches each current report through removeFromReports, then attaches the new ones. Reports
	 * dropped here are not deleted, because orphanRemoval is false.
	 */
	public void setReports(List<CashDrawerCreport> reports){
		for (CashDrawerCreport oldElement : new ArrayList<CashDrawerCreport>(internalGetReports())) {
			removeFromReports(oldElement);
		}
		for (CashDrawerCreport newElement : reports) {
			addToReports(newElement);
		}
	}

	public List<CashDrawerCreport> internalGetReports() {
		if (reports == null) {
			reports = new ArrayList<CashDrawerCreport>();
		}
		return this.reports;
	}

	public void addToReports(CashDrawerCreport cashDrawerCreport) {
		checkDisposed();
		cashDrawerCreport.setDrawer(this);
	}

	public void removeFromReports(CashDrawerCreport cashDrawerCreport) {
		checkDisposed();
		cashDrawerCreport.setDrawer(null);
	}

	public void internalAddToReports(CashDrawerCreport cashDrawerCreport) {
		if(cashDrawerCreport == null){
			return;
		}
		internalGetReports().add(cashDrawerCreport);
	}
	public void internalRemoveFromReports(CashDrawerCreport cashDrawerCreport) {
		internalGetReports().remove(cashDrawerCreport);
	}

	/** ****** End of reference list CashDrawerCreport ***** */

	@Override
	@PreRemove
	protected void preRemove() {
		// Detach all opposite references before this entity is removed
		for (net.pelnono.app.pos.common.entities.CashDrawerDay _drawers : new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerDay>(
				internalGetDrawers())) {
			// Before the row is deleted, every day, cashier and follower that references it has
			// its pointer cleared, so none keeps a reference to a removed row. Each loop runs over
			// a copy, because each removal may shrink the list it came from.
			removeFromDrawers(_drawers);
		}
		for (net.pelnono.app.pos.common.entities.CashDrawerCashier _cashiers : new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerCashier>(
				internalGetCashiers())) {
			removeFromCashiers(_cashiers);
		}
		for (net.pelnono.app.pos.common.entities.CashDrawerDay _followers : new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerDay>(
				internalGetFollowers())) {
			removeFromFollowers(_followers);
		}
        
	}
	
	/**
	 * Returns at once if already disposed, so a second call does nothing. The finally block makes
	 * sure super.dispose runs even if disposing a currency or report throws.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		try {
				// All list containments will be set to null
			if(this.currencies != null){
				// Walks the live field directly; the list is dropped only after every element has
				// been disposed.
				for (net.pelnono.app.pos.common.entities.CashDrawerCurrency _currencies : this.currencies) {
					_currencies.dispose();
				}
				// Once the field is cleared, a later internalGetCurrencies call would start a new
				// empty list, while public accessors are blocked by checkDisposed.
				this.currencies = null;
			}
			if(this.reports != null){
				for (net.pelnono.app.pos.common.entities.CashDrawerCreport _reports : this.reports) {
					_reports.dispose();
				}
				this.reports = null;
			}
			
		} finally {
			super.dispose();
		}
	}
	/**
	 * Guard used by the accessors: it throws a RuntimeException whose message includes this
	 * entity's toString.
	 */
	private void checkDisposed(){
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
}
