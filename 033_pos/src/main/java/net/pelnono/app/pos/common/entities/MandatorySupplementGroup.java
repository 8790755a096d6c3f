/*
 * JPA entity for a named mandatory supplement group, indexed by NAME, with a conditional flag and
 * three inverse one-to-many collections: member supplements, product links and customer links.
 * Each collection is mapped by the child's sgroup field, so the child owns the relation. The addTo
 * and removeFrom methods only call the child's setSgroup, while the internalAdd and internalRemove
 * methods are the hooks that edit the local list. Lists are created lazily and exposed read-only,
 * and preRemove detaches every child before JPA removes the group.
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

@Entity
@Table(name = "MANDATORY_SUPPLEMENT_GROUP", indexes = { @Index(columnList = "NAME", name = "MANDATORY_SUPPLEMENT_GROUPI1") })
public class MandatorySupplementGroup extends BaseUUID implements IEntity  {

	static final long serialVersionUID = -5144007535912652723L;

	@Column(name = "NAME")
	@DomainKey(rank = 0)
	private String name;

	@Column(name = "CONDITIONAL")
	private boolean conditional;

	// Inverse side, persisted through MandatorySupplement.sgroup, so editing only this list
	// changes nothing in the database.
	@OneToMany(mappedBy = "sgroup")
	@JoinColumn(name = "MEMBERS_ID")
	private List<MandatorySupplement> members;

	@OneToMany(mappedBy = "sgroup")
	@JoinColumn(name = "PRODUCTS_ID")
	private List<ProductsMandatoryGroup> products;

	@OneToMany(mappedBy = "sgroup")
	@JoinColumn(name = "CUSTOMERS_ID")
	private List<CustomersMandatoryGroup> customers;

	public MandatorySupplementGroup() {
		super();	
	}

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

	public boolean getConditional() {
		checkDisposed();
		return this.conditional;
	}

	public void setConditional(final boolean conditional) {
		checkDisposed();
		this.conditional = conditional;
	}

	// Read-only view over the live list, so later changes made through the internal methods show
	// through it.
	public List<MandatorySupplement> getMembers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetMembers());
	}

	// Copies the current members first because each removeFromMembers ends in
	// internalRemoveFromMembers on this same list, which would break iteration over the live list.
	// The disposal check runs only inside addToMembers and removeFromMembers, so with no old and
	// no new elements nothing is checked. A null argument throws after the old members are already
	// detached.
	public void setMembers(final List<MandatorySupplement> members) {
		for (final MandatorySupplement oldElement : new ArrayList<>(internalGetMembers())) {
			removeFromMembers(oldElement);
		}
		for (final MandatorySupplement newElement : members) {
			addToMembers(newElement);
		}
	}

	// Creates the list on first use, so this never returns null, even for a freshly constructed
	// group.
	public List<MandatorySupplement> internalGetMembers() {
		if (this.members == null) {
			this.members = new ArrayList<>();
		}
		return this.members;
	}

	// Delegates to the child's setSgroup, which removes the child from its previous group and then
	// calls internalAddToMembers here.
	public void addToMembers(final MandatorySupplement mandatorySupplement) {
		checkDisposed();
		mandatorySupplement.setSgroup(this);
	}

	public void removeFromMembers(final MandatorySupplement mandatorySupplement) {
		checkDisposed();
		mandatorySupplement.setSgroup(null);
	}

	// Ignores null and does not check for duplicates; a supplement added twice is removed one
	// occurrence at a time by internalRemoveFromMembers.
	public void internalAddToMembers(final MandatorySupplement mandatorySupplement) {
		if (mandatorySupplement == null) {
			return;
		}
		internalGetMembers().add(mandatorySupplement);
	}

	public void internalRemoveFromMembers(final MandatorySupplement mandatorySupplement) {
		internalGetMembers().remove(mandatorySupplement);
	}

	public List<ProductsMandatoryGroup> getProducts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetProducts());
	}

	public void setProducts(final List<ProductsMandatoryGroup> products) {
		for (final ProductsMandatoryGroup oldElement : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(oldElement);
		}
		for (final ProductsMandatoryGroup newElement : products) {
			addToProducts(newElement);
		}
	}

	public List<ProductsMandatoryGroup> internalGetProducts() {
		if (this.products == null) {
			this.products = new ArrayList<>();
		}
		return this.products;
	}

	// Same pattern as members, but the list update depends on ProductsMandatoryGroup.setSgroup
	// calling back into internalAddToProducts and internalRemoveFromProducts.
	public void addToProducts(final ProductsMandatoryGroup productsMandatoryGroup) {
		checkDisposed();
		productsMandatoryGroup.setSgroup(this);
	}

	public void removeFromProducts(final ProductsMandatoryGroup productsMandatoryGroup) {
		checkDisposed();
		productsMandatoryGroup.setSgroup(null);
	}

	public void internalAddToProducts(final ProductsMandatoryGroup productsMandatoryGroup) {
		if (productsMandatoryGroup == null) {
			return;
		}
		internalGetProducts().add(productsMandatoryGroup);
	}

	public void internalRemoveFromProducts(final ProductsMandatoryGroup productsMandatoryGroup) {
		internalGetProducts().remove(productsMandatoryGroup);
	}

	public List<CustomersMandatoryGroup> getCustomers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCustomers());
	}

	public void setCustomers(final List<CustomersMandatoryGroup> customers) {
		for (final CustomersMandatoryGroup oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (final CustomersMandatoryGroup newElement : customers) {
			addToCustomers(newElement);
		}
	}

	public List<CustomersMandatoryGroup> internalGetCustomers() {
		if (this.customers == null) {
			this.customers = new ArrayList<>();
		}
		return this.customers;
	}

	// Same delegation for customer links; the local list changes only if
	// CustomersMandatoryGroup.setSgroup calls the internal hooks below.
	public void addToCustomers(final CustomersMandatoryGroup customersMandatoryGroup) {
		checkDisposed();
		customersMandatoryGroup.setSgroup(this);
	}

	public void removeFromCustomers(final CustomersMandatoryGroup customersMandatoryGroup) {
		checkDisposed();
		customersMandatoryGroup.setSgroup(null);
	}

	public void internalAddToCustomers(final CustomersMandatoryGroup customersMandatoryGroup) {
		if (customersMandatoryGroup == null) {
			return;
		}
		internalGetCustomers().add(customersMandatoryGroup);
	}

	public void internalRemoveFromCustomers(final CustomersMandatoryGroup customersMandatoryGroup) {
		internalGetCustomers().remove(customersMandatoryGroup);
	}

	// Clears all three collections by setting each child's sgroup to null, so no child still
	// references this group when it is deleted. Copies are iterated because each removal shrinks
	// the live list. Throws if the group is already disposed and has any children.
	@Override
	@PreRemove
	protected void preRemove() {
		for (final MandatorySupplement oldElement : new ArrayList<>(internalGetMembers())) {
			removeFromMembers(oldElement);
		}
		for (final ProductsMandatoryGroup oldElement : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(oldElement);
		}
		for (final CustomersMandatoryGroup oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
	}

}
