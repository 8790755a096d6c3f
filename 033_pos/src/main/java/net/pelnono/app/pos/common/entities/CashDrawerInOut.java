/*
 * Persists one cash in/out event of a CashDrawerDay: its time, a finished flag and an amount, plus
 * the per-currency rows under it. Both links are two-way, and each is changed only through the
 * child side's setDrawer. setDrawer here updates the CashDrawerDay inout list, and addToCurrencies
 * and removeFromCurrencies delegate to CashDrawerInOutCurrency.setDrawer, which calls back into
 * internalAddToCurrencies and internalRemoveFromCurrencies. preRemove detaches every currency row
 * before deletion, and each accessor first rejects a disposed instance.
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
import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@Table(name = "CASH_DRAWER_IN_OUT")
public class CashDrawerInOut extends BaseUUID implements IEntity {

	public CashDrawerInOut() {
		super();
	}

	// bi-directional: many inouts to 1 drawer

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerDay drawer;

	/**
	 * Sets the drawer and keeps the inout list of the old and the new drawer
	 * in sync.
	 */
	public void setDrawer(CashDrawerDay drawer) {
		// A disposed entry is rejected before either drawer's list is touched.
		checkDisposed();
		// Detach from the old drawer first, then attach to the new one; setting the same drawer
		// again removes and re-adds this entry, and null only detaches.
		if (this.drawer != null) {
			this.drawer.internalRemoveFromInout(this);
		}
		internalSetDrawer(drawer);
		if (this.drawer != null) {
			this.drawer.internalAddToInout(this);
		}
	}

	/**
	 * The setter of the drawer - owner of the aggregation - should call this
	 * method.
	 */
	public void internalSetDrawer(CashDrawerDay drawer) {
		// Sets only this side; the drawer's inout list is left unchanged.
		this.drawer = drawer;
	}

	/**
	 * The getter of the drawer - owner of the aggregation.
	 */
	public CashDrawerDay getDrawer() {
		checkDisposed();
		return this.drawer;
	}

	/**
	 * TIMESTAMP keeps both date and time, unlike the DATE-only business day on CashDrawerDay.
	 */
	@Column(name = "INOUTTIME")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date inouttime;

	@Column(name = "FINISHED")
	private boolean finished;

	@Column(name = "AMOUNT")
	private int amount;

	// bi-directional: 1 inout to many currencies

	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, mappedBy = "drawer", orphanRemoval = false, fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCIES_ID")
	@Noncacheable
	private List<CashDrawerInOutCurrency> currencies;

	/**
	 * @return List<CashDrawerInOutCurrency>
	 */
	public List<CashDrawerInOutCurrency> getCurrencies() {
		checkDisposed();
		// Read-only view; changes go through addToCurrencies or removeFromCurrencies so both sides
		// stay linked.
		return Collections.unmodifiableList(internalGetCurrencies());
	}

	public void setCurrencies(List<CashDrawerInOutCurrency> currencies) {
		// Loops over a copy so removals that shrink the live list do not disturb the iteration. A
		// null argument throws only after every old currency has been detached.
		for (CashDrawerInOutCurrency oldElement : new ArrayList<>(internalGetCurrencies())) {
			removeFromCurrencies(oldElement);
		}
		for (CashDrawerInOutCurrency newElement : currencies) {
			addToCurrencies(newElement);
		}
	}

	/**
	 * @return List<CashDrawerInOutCurrency>
	 */
	public List<CashDrawerInOutCurrency> internalGetCurrencies() {
		// Created lazily, so this never returns null.
		if (this.currencies == null) {
			this.currencies = new ArrayList<CashDrawerInOutCurrency>();
		}
		return this.currencies;
	}

	/**
	 * Adds a currency to this side.
	 */
	public void addToCurrencies(CashDrawerInOutCurrency cashDrawerInOutCurrency) {
		checkDisposed();

		// The currency's setDrawer first leaves its previous in/out entry, so a currency that
		// belongs elsewhere moves here rather than being shared. A null argument throws a
		// NullPointerException.
		cashDrawerInOutCurrency.setDrawer(this);
	}

	/**
	 * Removes a currency from this side.
	 */
	public void removeFromCurrencies(CashDrawerInOutCurrency cashDrawerInOutCurrency) {
		checkDisposed();

		// setDrawer(null) calls internalRemoveFromCurrencies on this entry, so the currency leaves
		// the list, but the currency row itself is not deleted.
		cashDrawerInOutCurrency.setDrawer(null);
	}

	/**
	 * Is supposed to be called from the inverse currency. Not for public use.
	 */
	public void internalAddToCurrencies(CashDrawerInOutCurrency cashDrawerInOutCurrency) {
		// Null is ignored rather than stored.
		if (cashDrawerInOutCurrency == null)
			return;

		// There is no duplicate check here; the list stays free of repeats only because the
		// currency's setDrawer removes before it adds.
		internalGetCurrencies().add(cashDrawerInOutCurrency);
	}

	/**
	 * Is supposed to be called from the inverse currency. Not for public use.
	 */
	public void internalRemoveFromCurrencies(CashDrawerInOutCurrency cashDrawerInOutCurrency) {
		// Removing a currency that is not in the list leaves it unchanged.
		internalGetCurrencies().remove(cashDrawerInOutCurrency);
	}

	/**
	 * When deleting a CashDrawerInOut, all bidirectional relations to it have
	 * to be removed.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		// opposite side for drawer is controlling side entity - no remove
		// necessary

		for (CashDrawerInOutCurrency oldElement : new ArrayList<>(internalGetCurrencies())) {
			// removeFromCurrencies calls checkDisposed, so deleting a disposed entry throws here
			// before any currency is detached.
			removeFromCurrencies(oldElement);
		}
	}

	/**
	 * Getters and Setters
	 */

	public Date getInouttime() {
		checkDisposed();
		return this.inouttime;
	}

	public void setInouttime(Date inouttime) {
		checkDisposed();
		this.inouttime = inouttime;
	}

	public boolean getFinished() {
		checkDisposed();
		return this.finished;
	}

	public void setFinished(boolean finished) {
		checkDisposed();
		this.finished = finished;
	}

	public int getAmount() {
		checkDisposed();
		return this.amount;
	}

	public void setAmount(int amount) {
		checkDisposed();
		this.amount = amount;
	}

	/**
	 * Dispose
	 */
	@Override
	@Dispose
	public void dispose() {
		// Repeated calls return here, so disposing twice is harmless.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	/**
	 * The internal methods and setCurrencies do not call this check themselves. As a result,
	 * setCurrencies on a disposed entry fails at its first removal or addition, and does nothing
	 * at all when both the old and the new list are empty.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	static final long serialVersionUID = 4225239418756728685L;
}
