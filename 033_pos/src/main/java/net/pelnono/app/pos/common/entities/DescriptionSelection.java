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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

/**
 * Selectable description that cash drawer in/out sums point to; the NAME index speeds lookups by
 * name.
 */
@Entity
@Table(name = "DESCRIPTION_SELECTION",
		indexes = { @Index(name = "DESCRIPTION_SELECTIONI1", columnList = "NAME") })
public class DescriptionSelection extends BaseUUID implements IEntity {

	static final long serialVersionUID = 1463268745512839831L;

	@Column(name = "NAME")
	@Properties(properties = {@Property(key="TextArea", value="5")})
	private String name;

	// The sum side owns this relation (mappedBy "description"); the list mirrors
	// CashDrawerSumInOut.description.
	@OneToMany(mappedBy = "description")
	@JoinColumn(name = "SUMS_ID")
	private List<CashDrawerSumInOut> sums = null;

	/**
	 * The constructor of DescriptionSelection
	 */
	public DescriptionSelection() {
		super();
	}

	/**
	 * Throws a {@link RuntimeException} if this object has already been disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this object unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * <p>
	 * Getter for getName.
	 * </p>
	 * 
	 * @return a {@link java.lang.String} object.
	 */
	public String getName() {
		checkDisposed();
		return this.name;
	}

	/**
	 * <p>
	 * Setter for the field <code>name</code>.
	 * </p>
	 * 
	 * @param name
	 *            a {@link java.lang.String} object.
	 */
	public void setName(final String name) {
		checkDisposed();
		this.name = name;
	}

	/**
	 * <p>
	 * Getter for getSums.
	 * </p>
	 * 
	 * @return an unmodifiable list of
	 *         {@link net.pelnono.app.pos.common.entities.CashDrawerSumInOut}
	 *         objects
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.CashDrawerSumInOut> getSums() {
		checkDisposed();
		// Read-only view; change membership through addToSums and removeFromSums.
		return Collections.unmodifiableList(internalGetSums());
	}

	/**
	 * <p>
	 * Setter for the field <code>sums</code>.
	 * </p>
	 * 
	 * @param sums
	 *            a list of
	 *            {@link net.pelnono.app.pos.common.entities.CashDrawerSumInOut}
	 *            objects.
	 */
	public void setSums(
			final java.util.List<net.pelnono.app.pos.common.entities.CashDrawerSumInOut> sums) {
		// Iterates over a copy, since each removal goes through the sum and may shrink the live
		// list while the loop runs.
		List<net.pelnono.app.pos.common.entities.CashDrawerSumInOut> needToRemove = new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerSumInOut>(
				internalGetSums());
		for (net.pelnono.app.pos.common.entities.CashDrawerSumInOut oldSum : needToRemove) {
			removeFromSums(oldSum);
		}
		// A null argument throws here, after all current sums have been detached.
		for (net.pelnono.app.pos.common.entities.CashDrawerSumInOut newSum : sums) {
			addToSums(newSum);
		}
	}

	/**
	 * <p>
	 * internalGetSums.
	 * </p>
	 * 
	 * @return the modifiable list of
	 *         {@link net.pelnono.app.pos.common.entities.CashDrawerSumInOut}
	 *         objects.
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.CashDrawerSumInOut> internalGetSums() {
		// Created on first access so callers never get null.
		if (this.sums == null) {
			this.sums = new java.util.ArrayList<net.pelnono.app.pos.common.entities.CashDrawerSumInOut>();
		}
		return this.sums;
	}

	/**
	 * <p>
	 * addToSums.
	 * </p>
	 * 
	 * @param cashDrawerSumInOut
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.CashDrawerSumInOut}
	 *            object.
	 */
	public void addToSums(
			final net.pelnono.app.pos.common.entities.CashDrawerSumInOut cashDrawerSumInOut) {
		checkDisposed();
		// Membership changes go through the owning side rather than editing this list.
		cashDrawerSumInOut.setDescription(this);
	}


	/**
	 * <p>
	 * removeFromSums.
	 * </p>
	 * 
	 * @param cashDrawerSumInOut
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.CashDrawerSumInOut}
	 *            object.
	 */
	public void removeFromSums(
			final net.pelnono.app.pos.common.entities.CashDrawerSumInOut cashDrawerSumInOut) {
		checkDisposed();
		cashDrawerSumInOut.setDescription(null);
	}

	/**
	 * <p>
	 * internalAddToSums.
	 * </p>
	 * 
	 * @param cashDrawerSumInOut
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.CashDrawerSumInOut}
	 *            object.
	 */
	public void internalAddToSums(
			final net.pelnono.app.pos.common.entities.CashDrawerSumInOut cashDrawerSumInOut) {
		// Null is ignored so a cleared reference adds no null entry.
		if(cashDrawerSumInOut==null){
			return;
		}
		internalGetSums().add(cashDrawerSumInOut);
	}

	/**
	 * <p>
	 * internalRemoveFromSums.
	 * </p>
	 * 
	 * @param cashDrawerSumInOut
	 *            a
	 *            {@link net.pelnono.app.pos.common.entities.CashDrawerSumInOut}
	 *            object.
	 */
	public void internalRemoveFromSums(
			final net.pelnono.app.pos.common.entities.CashDrawerSumInOut cashDrawerSumInOut) {
		// Removing an absent sum leaves the list unchanged.
		internalGetSums().remove(cashDrawerSumInOut);
	}

	
	@Override
	@PreRemove
	protected void preRemove() {
		// Before deletion, clears the description on every referring sum, working on a copy
		// because the live list may change during the loop.
		List<net.pelnono.app.pos.common.entities.CashDrawerSumInOut> needToRemoveSums = new ArrayList<>(
				internalGetSums());
		for (net.pelnono.app.pos.common.entities.CashDrawerSumInOut cashDrawerSumInOut : needToRemoveSums) {
			removeFromSums(cashDrawerSumInOut);
		}
	}

}
