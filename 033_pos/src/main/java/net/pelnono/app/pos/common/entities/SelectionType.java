/*
 * Defines a JPA entity, ranked as domain key by its name column, that owns four one-to-many lists
 * of dependent entities which each point back through a selType field. Public getters return
 * read-only views, and changes go through addTo/removeFrom, which only set the child's selType;
 * for SelectionTypeItem that setter calls back into internalAddToItems/internalRemoveFromItems to
 * edit the list here. The getters and single-value setters throw once the entity is disposed. The
 * _persistence_ methods give EclipseLink field access and change notification, and preRemove
 * detaches every child before the row is deleted.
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "SELECTION_TYPE", indexes = @Index(name = "SELECTION_TYPEI1", columnList = "NAME"))
public class SelectionType extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	/**
	 * Rank-0 domain key, also covered by the SELECTION_TYPEI1 index declared on the table.
	 */
	@DomainKey(rank = 0 )
	@Column(name = "NAME")
	private String name;
	
	@Column(name = "DESCRIPTION")
	private String description;
	
	/**
	 * Inverse side of the relation: mappedBy means the child's selType column holds the link, so
	 * this list is a cached view kept in step by the child's setter.
	 */
	@OneToMany(mappedBy="selType")
	@JoinColumn(name = "ITEMS_ID")
	private List<SelectionTypeItem> items;
	
	
	
	/**
	 * Same inverse mapping as items, owned by the selType field of ChangeReason.
	 */
	@OneToMany(mappedBy="selType")
	@JoinColumn(name = "REASONS_ID")
	private List<ChangeReason> reasons;
	
	
	
	@OneToMany(mappedBy="selType")
	@JoinColumn(name = "SUPPLEMENTS_ID")
	private List<PositionSupplementType> supplements;
	
	
	
	@OneToMany(mappedBy="selType")
	@JoinColumn(name = "PRODUCT_SUPPLEMENTS_ID")
	private List<ProductSupplementType> productSupplements;
	
	/**
	 * Stored in SHOWME; a new instance starts as false.
	 */
	@Column(name = "SHOWME")
	private boolean showme = false;
	
	static final long serialVersionUID = -8316340527956071466L;
	
	/**
	 * The constructor of SelectionType
	 */
	public SelectionType() {
		super();
	}
	/**
	 * Guard for the public accessors: once dispose has run it throws an unchecked RuntimeException
	 * whose message includes this object's toString.
	 */
	private void checkDisposed() {
		 if (this.isDisposed()) {
			 throw new RuntimeException("Object already disposed: " + this);
		 }
	 }
	@Override
	@Dispose
	public void dispose() {
		// Makes a second dispose a no-op instead of running the superclass disposal again.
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
	
	public String getDescription() {
		
		checkDisposed();
		return _persistence_get_description();
		
	}
	
	public void setDescription(String description) {
		
		checkDisposed();
		_persistence_set_description(description);
		
	}
	
	/**
	 * Returns a read-only view over the live list, so it reflects later changes but edits must go
	 * through addToItems/removeFromItems; a list that was never set shows as empty because
	 * internalGetItems creates it.
	 */
	public List<SelectionTypeItem> getItems() {
		
		checkDisposed();
		return Collections.unmodifiableList(internalGetItems());
		
	}
	
	/**
	 * Replaces the contents by detaching each current child and then attaching each given one. It
	 * iterates a copy because every removeFromItems leads to internalRemoveFromItems editing the
	 * backing list. A child given twice ends up listed once, since the second setSelType(this)
	 * removes and re-adds it. A null argument throws NullPointerException after the old children
	 * are already detached.
	 */
	public void setItems(List<SelectionTypeItem> items) {
		for (SelectionTypeItem element : new ArrayList<>(internalGetItems())) {
			removeFromItems(element );
		}
		for (SelectionTypeItem element : items) {
			addToItems(element );
		}
	}
	
	/**
	 * Replaces a null list with an empty ArrayList through the tracked setter, so the first call
	 * on a fresh entity records a property change; it has no disposed check, so preRemove and the
	 * child callbacks can still reach it.
	 */
	public List<SelectionTypeItem> internalGetItems() {
		
		if (_persistence_get_items() == null) {
			_persistence_set_items(new java.util.ArrayList<SelectionTypeItem>());
			
		}
		return _persistence_get_items();
		
	}
	
	/**
	 * Only sets the child's back-reference; SelectionTypeItem.setSelType takes the child out of
	 * its previous owner's list and calls internalAddToItems here. A null argument throws
	 * NullPointerException.
	 */
	public void addToItems(SelectionTypeItem selectionTypeItem) {

		checkDisposed();
		selectionTypeItem.setSelType( this);		
		
	}

	/**
	 * Clears the child's back-reference whatever owner it had; the child's setter then calls
	 * internalRemoveFromItems on its old owner.
	 */
	public void removeFromItems(SelectionTypeItem selectionTypeItem) {

		checkDisposed();
		selectionTypeItem.setSelType( null);
		
	}
	
	/**
	 * Callback for the child's setter: ignores null and does not check for duplicates, so it
	 * relies on the setter having removed the child from its old owner first.
	 */
	public void internalAddToItems(SelectionTypeItem selectionTypeItem) {
		if (selectionTypeItem == null) {
			return;
		}
		this.internalGetItems().add(selectionTypeItem);
		
		
	}

	/**
	 * Removes the first equal element; an absent child leaves the list unchanged.
	 */
	public void internalRemoveFromItems(SelectionTypeItem selectionTypeItem) {
		this.internalGetItems().remove(selectionTypeItem);
		
	}
	public List<ChangeReason> getReasons() {
		
		checkDisposed();
		return Collections.unmodifiableList(internalGetReasons());
		
	}
	
	/**
	 * Same detach-then-attach replacement as setItems, going through ChangeReason.setSelType; null
	 * throws NullPointerException.
	 */
	public void setReasons(List<ChangeReason> reasons) {
		for (ChangeReason element : new ArrayList<>(internalGetReasons())) {
			removeFromReasons(element );
		}
		for (ChangeReason element : reasons) {
			addToReasons(element );
		}
	}
	
	public List<ChangeReason> internalGetReasons() {
		
		if (_persistence_get_reasons() == null) {
			_persistence_set_reasons(new java.util.ArrayList<ChangeReason>());
			
		}
		return _persistence_get_reasons();
		
	}
	
	/**
	 * Links only through ChangeReason.setSelType; the list here changes only if that setter calls
	 * internalAddToReasons.
	 */
	public void addToReasons(ChangeReason changeReason) {

		checkDisposed();
		changeReason.setSelType( this);		
		
	}

	public void removeFromReasons(ChangeReason changeReason) {

		checkDisposed();
		changeReason.setSelType( null);
		
	}
	
	public void internalAddToReasons(ChangeReason changeReason) {
		if (changeReason == null) {
			return;
		}
		this.internalGetReasons().add(changeReason);
		
		
	}

	public void internalRemoveFromReasons(ChangeReason changeReason) {
		this.internalGetReasons().remove(changeReason);
		
	}
	public List<PositionSupplementType> getSupplements() {
		
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplements());
		
	}
	
	/**
	 * Same detach-then-attach replacement as setItems, going through
	 * PositionSupplementType.setSelType.
	 */
	public void setSupplements(List<PositionSupplementType> supplements) {
		for (PositionSupplementType element : new ArrayList<>(internalGetSupplements())) {
			removeFromSupplements(element );
		}
		for (PositionSupplementType element : supplements) {
			addToSupplements(element );
		}
	}
	
	public List<PositionSupplementType> internalGetSupplements() {
		
		if (_persistence_get_supplements() == null) {
			_persistence_set_supplements(new java.util.ArrayList<PositionSupplementType>());
			
		}
		return _persistence_get_supplements();
		
	}
	
	public void addToSupplements(PositionSupplementType positionSupplementType) {

		checkDisposed();
		positionSupplementType.setSelType( this);		
		
	}

	public void removeFromSupplements(PositionSupplementType positionSupplementType) {

		checkDisposed();
		positionSupplementType.setSelType( null);
		
	}
	
	public void internalAddToSupplements(PositionSupplementType positionSupplementType) {
		if (positionSupplementType == null) {
			return;
		}
		this.internalGetSupplements().add(positionSupplementType);
		
		
	}

	public void internalRemoveFromSupplements(PositionSupplementType positionSupplementType) {
		this.internalGetSupplements().remove(positionSupplementType);
		
	}
	public List<ProductSupplementType> getProductSupplements() {
		
		checkDisposed();
		return Collections.unmodifiableList(internalGetProductSupplements());
		
	}
	
	/**
	 * Same detach-then-attach replacement as setItems, going through
	 * ProductSupplementType.setSelType.
	 */
	public void setProductSupplements(List<ProductSupplementType> productSupplements) {
		for (ProductSupplementType element : new ArrayList<>(internalGetProductSupplements())) {
			removeFromProductSupplements(element );
		}
		for (ProductSupplementType element : productSupplements) {
			addToProductSupplements(element );
		}
	}
	
	public List<ProductSupplementType> internalGetProductSupplements() {
		
		if (_persistence_get_productSupplements() == null) {
			_persistence_set_productSupplements(new java.util.ArrayList<ProductSupplementType>());
			
		}
		return _persistence_get_productSupplements();
		
	}
	
	public void addToProductSupplements(ProductSupplementType productSupplementType) {

		checkDisposed();
		productSupplementType.setSelType( this);		
		
	}

	public void removeFromProductSupplements(ProductSupplementType productSupplementType) {

		checkDisposed();
		productSupplementType.setSelType( null);
		
	}
	
	public void internalAddToProductSupplements(ProductSupplementType productSupplementType) {
		if (productSupplementType == null) {
			return;
		}
		this.internalGetProductSupplements().add(productSupplementType);
		
		
	}

	public void internalRemoveFromProductSupplements(ProductSupplementType productSupplementType) {
		this.internalGetProductSupplements().remove(productSupplementType);
		
	}
	
	public boolean getShowme() {
		
		checkDisposed();
		return _persistence_get_showme();
		
	}
	
	public void setShowme(boolean showme) {
		
		checkDisposed();
		_persistence_set_showme(showme);
		
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
		// Runs before JPA deletes the row: every child in the four lists gets its selType set to
		// null so none keeps pointing at the removed entity; each loop walks a copy because the
		// callbacks edit the list being cleared.
		for (SelectionTypeItem element : new ArrayList<>(internalGetItems())) {
			removeFromItems(element );
		}
		for (ChangeReason element : new ArrayList<>(internalGetReasons())) {
			removeFromReasons(element );
		}
		for (PositionSupplementType element : new ArrayList<>(internalGetSupplements())) {
			removeFromSupplements(element );
		}
		for (ProductSupplementType element : new ArrayList<>(internalGetProductSupplements())) {
			removeFromProductSupplements(element );
		}
	}
	
	// EclipseLink weaving support: cloning, attribute access and change tracking
	@Override
	public Object _persistence_post_clone() {
		// After the superclass clone step, drops the listener, fetch group, session and primary
		// key so the copy starts without the original's change tracking or identity.
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Factory hook through which EclipseLink creates new instances via the PersistenceObject
		// constructor.
		return new SelectionType(object);
	}
	
	public SelectionType(PersistenceObject object) {
		super(object);
	}
	
	@Override
	public Object _persistence_get(String attribute) {
		// Reflective read used by EclipseLink; attribute names this class doesn't map fall through
		// to BaseUUID.
		if (attribute == "supplements") {
			return supplements;
		}
		if (attribute == "reasons") {
			return reasons;
		}
		if (attribute == "productSupplements") {
			return productSupplements;
		}
		if (attribute == "name") {
			return name;
		}
		if (attribute == "description") {
			return description;
		}
		if (attribute == "items") {
			return items;
		}
		if (attribute == "showme") {
			return showme;
		}
		return super._persistence_get(attribute);
	}
	
	@Override
	public void _persistence_set(String attribute, Object value) {
		// Writes the raw field without firing a property change; a null value for showme throws
		// NullPointerException on unboxing.
		if (attribute == "supplements") {
			supplements = (List) value;
			return;
		}
		if (attribute == "reasons") {
			reasons = (List) value;
			return;
		}
		if (attribute == "productSupplements") {
			productSupplements = (List) value;
			return;
		}
		if (attribute == "name") {
			name = (String) value;
			return;
		}
		if (attribute == "description") {
			description = (String) value;
			return;
		}
		if (attribute == "items") {
			items = (List) value;
			return;
		}
		if (attribute == "showme") {
			showme = (Boolean) value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	/**
	 * Checks that supplements belongs to the fetched group before returning the raw field, which
	 * stays null until internalGetSupplements fills it.
	 */
	public List _persistence_get_supplements() {
		_persistence_checkFetched("supplements");
		return supplements;
	}
	
	/**
	 * Reports old and new list to the change listener before storing, which is how a replaced
	 * collection is tracked.
	 */
	public void _persistence_set_supplements(List supplements) {
		_persistence_checkFetchedForSet("supplements");
		_persistence_propertyChange("supplements", this.supplements, supplements);
		this.supplements = supplements;
	}
	
	public List _persistence_get_reasons() {
		_persistence_checkFetched("reasons");
		return reasons;
	}
	
	public void _persistence_set_reasons(List reasons) {
		_persistence_checkFetchedForSet("reasons");
		_persistence_propertyChange("reasons", this.reasons, reasons);
		this.reasons = reasons;
	}
	
	public List _persistence_get_productSupplements() {
		_persistence_checkFetched("productSupplements");
		return productSupplements;
	}
	
	public void _persistence_set_productSupplements(List productSupplements) {
		_persistence_checkFetchedForSet("productSupplements");
		_persistence_propertyChange("productSupplements", this.productSupplements, productSupplements);
		this.productSupplements = productSupplements;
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
	
	public String _persistence_get_description() {
		_persistence_checkFetched("description");
		return description;
	}
	
	public void _persistence_set_description(String description) {
		_persistence_checkFetchedForSet("description");
		_persistence_propertyChange("description", this.description, description);
		this.description = description;
	}
	
	public List _persistence_get_items() {
		_persistence_checkFetched("items");
		return items;
	}
	
	public void _persistence_set_items(List items) {
		_persistence_checkFetchedForSet("items");
		_persistence_propertyChange("items", this.items, items);
		this.items = items;
	}
	
	public boolean _persistence_get_showme() {
		_persistence_checkFetched("showme");
		return showme;
	}
	
	public void _persistence_set_showme(boolean showme) {
		_persistence_checkFetchedForSet("showme");
		// Boxes both values because the change listener takes objects.
		_persistence_propertyChange("showme", new Boolean(this.showme), new Boolean(showme));
		this.showme = showme;
	}
}
