/*
 * Represents a named group of mandatory supplements with two back-reference lists: the supplement
 * records in the group and the product records assigned to it. At construction both lists become
 * OppositeDtoLists for the current mapping context, keyed by "sgroup.id" and this group's id. The
 * public add and remove methods only set the element's group. For members,
 * MandatorySupplementDto.setSgroup then calls internalRemoveFromMembers on the old group and
 * internalAddToMembers on the new one. Those methods edit the lists and fire events with a copied
 * old value.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

public class MandatorySupplementGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	@DomainKey
	private String name;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<MandatorySupplementDto> members;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<ProductsMandatoryGroupDto> products;

	public MandatorySupplementGroupDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Both lists use the same "sgroup.id" path with their own element class. The intersection
		// cast makes each id lambda serializable.
		members = new OppositeDtoList<MandatorySupplementDto>(MappingContext.getCurrent(), MandatorySupplementDto.class, "sgroup.id", (Supplier<Object> & Serializable) () -> getId(), this);
		products = new OppositeDtoList<ProductsMandatoryGroupDto>(MappingContext.getCurrent(), ProductsMandatoryGroupDto.class, "sgroup.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}

	private void checkDisposed() {
		if (isDisposed()) {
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
		return name;
	}

	/**
	 * Unlike the list mutators, this setter does not check for disposal.
	 */
	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	/**
	 * Returns a read-only view; changes must go through the add, remove and set methods so that
	 * events fire.
	 */
	public List<MandatorySupplementDto> getMembers() {
		return Collections.unmodifiableList(internalGetMembers());
	}

	public List<MandatorySupplementDto> internalGetMembers() {
		if (members == null) {
			members = new ArrayList<MandatorySupplementDto>();
		}

		return members;
	}

	public void addToMembers(MandatorySupplementDto mandatorySupplementDto) {
		checkDisposed();

		// Goes through the member's setter so both sides change together. The member leaves its
		// old group's list, records this group, and is then added here by internalAddToMembers.
		mandatorySupplementDto.setSgroup(this);
	}

	public void removeFromMembers(MandatorySupplementDto mandatorySupplementDto) {
		checkDisposed();

		// Setting null takes the member out of this list through internalRemoveFromMembers and
		// leaves it with no group.
		mandatorySupplementDto.setSgroup(null);
	}

	public void internalAddToMembers(MandatorySupplementDto mandatorySupplementDto) {
		// In mapping mode the member is not added and no event fires.
		if (!MappingContext.isMappingMode()) {
			final List<MandatorySupplementDto> oldList = null;
			Object oldValue;
			// The old value is copied so listeners get a list distinct from the live one. copy()
			// is used for an AbstractOppositeDtoList, otherwise a new ArrayList.
			if (internalGetMembers() instanceof AbstractOppositeDtoList<?>) {
				@SuppressWarnings("rawtypes")
				AbstractOppositeDtoList abstractOppositeDtoList = (AbstractOppositeDtoList<?>) internalGetMembers();
				oldValue = abstractOppositeDtoList.copy();
			} else {
				oldValue = new ArrayList<>(internalGetMembers());
			}
			internalGetMembers().add(mandatorySupplementDto);
			firePropertyChange("members", oldValue, internalGetMembers());
		}
	}

	public void internalRemoveFromMembers(MandatorySupplementDto mandatorySupplementDto) {
		if (!MappingContext.isMappingMode()) {
			final List<MandatorySupplementDto> oldList = null;
			Object oldValue;
			if (internalGetMembers() instanceof AbstractOppositeDtoList<?>) {
				@SuppressWarnings("rawtypes")
				AbstractOppositeDtoList abstractOppositeDtoList = (AbstractOppositeDtoList<?>) internalGetMembers();
				oldValue = abstractOppositeDtoList.copy();
			} else {
				oldValue = new ArrayList<>(internalGetMembers());
			}
			internalGetMembers().remove(mandatorySupplementDto);
			firePropertyChange("members", oldValue, internalGetMembers());
		} else {
			// In mapping mode the member is still removed, but no event fires.
			internalGetMembers().remove(mandatorySupplementDto);
		}
	}

	public void setMembers(List<MandatorySupplementDto> members) {
		checkDisposed();

		// The array copy is needed because removeFromMembers ends in internalRemoveFromMembers on
		// this same list, which would change the list while it is being looped over.
		for (MandatorySupplementDto dto : internalGetMembers().toArray(new MandatorySupplementDto[this.members.size()])) {
			removeFromMembers(dto);
		}

		// With members [m1, m2] and argument [m3], m1 and m2 end up with no group and m3 moves
		// here. A null argument stops after the clearing step.
		if (members == null) {
			return;
		}

		for (MandatorySupplementDto dto : members) {
			addToMembers(dto);
		}
	}

	public List<ProductsMandatoryGroupDto> getProducts() {
		return Collections.unmodifiableList(internalGetProducts());
	}

	public List<ProductsMandatoryGroupDto> internalGetProducts() {
		if (products == null) {
			products = new ArrayList<ProductsMandatoryGroupDto>();
		}

		return products;
	}

	public void addToProducts(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		checkDisposed();

		// Linking goes through the product record's group setter, not through this list.
		productsMandatoryGroupDto.setSgroup(this);
	}

	public void removeFromProducts(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		checkDisposed();

		productsMandatoryGroupDto.setSgroup(null);
	}

	/**
	 * Uses the same snapshot-then-add pattern as internalAddToMembers, firing "products" instead;
	 * in mapping mode nothing is added.
	 */
	public void internalAddToProducts(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		if (!MappingContext.isMappingMode()) {
			final List<ProductsMandatoryGroupDto> oldList = null;
			Object oldValue;
			if (internalGetProducts() instanceof AbstractOppositeDtoList<?>) {
				@SuppressWarnings("rawtypes")
				AbstractOppositeDtoList abstractOppositeDtoList = (AbstractOppositeDtoList<?>) internalGetProducts();
				oldValue = abstractOppositeDtoList.copy();
			} else {
				oldValue = new ArrayList<>(internalGetProducts());
			}
			internalGetProducts().add(productsMandatoryGroupDto);
			firePropertyChange("products", oldValue, internalGetProducts());
		}
	}

	public void internalRemoveFromProducts(ProductsMandatoryGroupDto productsMandatoryGroupDto) {
		if (!MappingContext.isMappingMode()) {
			final List<ProductsMandatoryGroupDto> oldList = null;
			Object oldValue;
			if (internalGetProducts() instanceof AbstractOppositeDtoList<?>) {
				@SuppressWarnings("rawtypes")
				AbstractOppositeDtoList abstractOppositeDtoList = (AbstractOppositeDtoList<?>) internalGetProducts();
				oldValue = abstractOppositeDtoList.copy();
			} else {
				oldValue = new ArrayList<>(internalGetProducts());
			}
			internalGetProducts().remove(productsMandatoryGroupDto);
			firePropertyChange("products", oldValue, internalGetProducts());
		} else {
			internalGetProducts().remove(productsMandatoryGroupDto);
		}
	}

	public void setProducts(List<ProductsMandatoryGroupDto> products) {
		checkDisposed();

		// Copies the list to an array first so that unlinking cannot disturb the loop if it
		// shrinks this list.
		for (ProductsMandatoryGroupDto dto : internalGetProducts().toArray(new ProductsMandatoryGroupDto[this.products.size()])) {
			removeFromProducts(dto);
		}

		if (products == null) {
			return;
		}

		for (ProductsMandatoryGroupDto dto : products) {
			addToProducts(dto);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();

		super.propertyChange(event);
	}
}
