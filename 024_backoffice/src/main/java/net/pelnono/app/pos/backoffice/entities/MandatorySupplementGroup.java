package net.pelnono.app.pos.backoffice.entities;

import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;

@Entity
@Table(name = "MANDATORY_SUPPLEMENT_GROUP")
public class MandatorySupplementGroup extends BaseUUID implements IEntity {

	static final long serialVersionUID = 6545405587710074219L;

	@DomainKey
	@Column(name = "NAME")
	private String name;

	/**
	 * Throws a RuntimeException if this object was already disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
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

	public void setName(final String name) {
		checkDisposed();
		this.name = name;
	}

	/**
	 * This is the inverse side: the link is stored through MandatorySupplement.sgroup, so changes
	 * must go through that setter. orphanRemoval is off, so removed members stay in the database
	 * with no group.
	 */
	@JoinColumn(name = "MEMBERS_ID")
	@OneToMany(cascade = {CascadeType.PERSIST,
			CascadeType.MERGE}, mappedBy = "sgroup", orphanRemoval = false, fetch = javax.persistence.FetchType.LAZY)
	@org.eclipse.persistence.annotations.Noncacheable
	private List<MandatorySupplement> members;

	/**
	 * Returns an unmodifiable view of the members.
	 */
	public List<MandatorySupplement> getMembers() {
		checkDisposed();
		// Read-only, so callers cannot bypass addToMembers and leave a member's sgroup out of
		// step.
		return Collections.unmodifiableList(internalGetMembers());
	}

	/**
	 * Replaces all members, updating the back references of old and new ones.
	 */
	public void setMembers(final List<MandatorySupplement> members) {
		// Iterate over a copy, because each removal calls back into internalRemoveFromMembers and
		// shrinks the live list. Iterating the live list directly would throw
		// ConcurrentModificationException. A null argument fails only after the old members are
		// already detached.
		for (MandatorySupplement oldElement : new java.util.ArrayList<MandatorySupplement>(internalGetMembers())) {
			removeFromMembers(oldElement);
		}
		for (MandatorySupplement newElement : members) {
			addToMembers(newElement);
		}
	}	

	/**
	 * <p>Used for internal processing only. Do not use this method to avoid
	 * unidirectional relations!</p>
	 *
	 * @return the List<MandatorySupplement> object
	 */
	public List<MandatorySupplement> internalGetMembers() {
		// Created on first access, so callers never see null.
		if (this.members == null) {
			this.members = new java.util.ArrayList<net.pelnono.app.pos.backoffice.entities.MandatorySupplement>();
		}
		return this.members;
	}

	public void addToMembers(final MandatorySupplement mandatorySupplement) {
		checkDisposed();
		// The member's setter detaches it from any previous group and appends it here. A null
		// argument throws NullPointerException.
		mandatorySupplement.setSgroup(this);
	}

	public void removeFromMembers(final MandatorySupplement mandatorySupplement) {
		checkDisposed();
		mandatorySupplement.setSgroup((net.pelnono.app.pos.backoffice.entities.MandatorySupplementGroup)null);
	}

	/**
	* <p>Used for internal processing only. Do not use this method to avoid 
	* 	unidirectional relations!</p>
	*
	* @param  mandatorySupplement the value to add
	*/
	public void internalAddToMembers(
		final MandatorySupplement mandatorySupplement) {
		if(mandatorySupplement == null) {
			return;
		}
		// There is no duplicate check here. The public path cannot add a duplicate because
		// setSgroup removes before it adds.
		internalGetMembers().add(mandatorySupplement);
	}

	/**
	* <p>Used for internal processing only. Do not use this method to avoid 
	* 	unidirectional relations!</p>
	*
	* @param  mandatorySupplement the value to remove
	*/
	public void internalRemoveFromMembers(
		final MandatorySupplement mandatorySupplement) {
		// Removes the first equal element and ignores absent ones.
		internalGetMembers().remove(mandatorySupplement);
	}

	@JoinColumn(name = "PRODUCTS_ID")
	@OneToMany(cascade = {CascadeType.PERSIST,
			CascadeType.MERGE}, mappedBy = "sgroup", orphanRemoval = false, fetch = javax.persistence.FetchType.LAZY)
	@org.eclipse.persistence.annotations.Noncacheable
	private List<ProductsMandatoryGroup> products;

	/**
	 * Returns an unmodifiable view of the products.
	 */
	public List<ProductsMandatoryGroup> getProducts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProducts());
	}

	/**
	 * Replaces all products, updating the back references of old and new ones.
	 */
	public void setProducts(final List<ProductsMandatoryGroup> products) {
		// Iterates over a copy for the same reason as setMembers.
		for (ProductsMandatoryGroup oldElement : new java.util.ArrayList<ProductsMandatoryGroup>(internalGetProducts())) {
			removeFromProducts(oldElement);
		}
		for (ProductsMandatoryGroup newElement : products) {
			addToProducts(newElement);
		}
	}	

	/**
	 * <p>Used for internal processing only. Do not use this method to avoid
	 * unidirectional relations!</p>
	 *
	 * @return the List<ProductsMandatoryGroup> object
	 */
	public List<ProductsMandatoryGroup> internalGetProducts() {
		if (this.products == null) {
			this.products = new java.util.ArrayList<net.pelnono.app.pos.backoffice.entities.ProductsMandatoryGroup>();
		}
		return this.products;
	}

	public void addToProducts(
		final ProductsMandatoryGroup productsMandatoryGroup) {
		checkDisposed();
		productsMandatoryGroup.setSgroup(this);
	}

	public void removeFromProducts(
		final ProductsMandatoryGroup productsMandatoryGroup) {
		checkDisposed();
		productsMandatoryGroup.setSgroup((net.pelnono.app.pos.backoffice.entities.MandatorySupplementGroup)null);
	}

	/**
	* <p>Used for internal processing only. Do not use this method to avoid 
	* 	unidirectional relations!</p>
	*
	* @param  productsMandatoryGroup the value to add
	*/
	public void internalAddToProducts(
		final ProductsMandatoryGroup productsMandatoryGroup) {
		if(productsMandatoryGroup == null) {
			return;
		}
		internalGetProducts().add(productsMandatoryGroup);
	}

	/**
	* <p>Used for internal processing only. Do not use this method to avoid 
	* 	unidirectional relations!</p>
	*
	* @param  productsMandatoryGroup the value to remove
	*/
	public void internalRemoveFromProducts(
		final ProductsMandatoryGroup productsMandatoryGroup) {
		internalGetProducts().remove(productsMandatoryGroup);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Clear every back reference before the group row is deleted, so no member or product
		// still points at it. Copies are iterated because each removal shrinks the list.
		for (MandatorySupplement oldElement : new java.util.ArrayList<MandatorySupplement>(internalGetMembers())) {
			removeFromMembers(oldElement);
		}
		for (ProductsMandatoryGroup oldElement : new java.util.ArrayList<ProductsMandatoryGroup>(internalGetProducts())) {
			removeFromProducts(oldElement);
		}
	}
}
