/*
 * Describes a kind of product supplement: a name, a mode, an optional selection type, and two
 * one-to-many lists of the positions and supplements that point to it. Each list is owned by the
 * child entity: add and remove call the child's setter, and that setter calls back into the
 * internal add and remove methods here to update the list. The selection type link is lazy and
 * goes through a value holder. Before removal, every child is detached so none keeps a reference
 * to this type.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "PRODUCT_SUPPLEMENT_TYPE")
public class ProductSupplementType extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 4995289356039653539L;

	/**
	 * Lazy holder for selType only; the two lists and the simple columns are held directly in
	 * their fields.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_selType_vh;

	public ProductSupplementType() {
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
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

	/**
	 * Column value flagged as the domain key with rank 0.
	 */
	@Column(name = "NAME")
	@DomainKey(rank = 0)
	private String name;

	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	public void setName(final String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SEL_TYPE_ID")
	private SelectionType selType;

	public SelectionType getSelType() {
		checkDisposed();
		return _persistence_get_selType();
	}

	/**
	 * Moves this type from the old selection type's productSupplements list to the new one's; null
	 * only removes it from the old list.
	 */
	public void setSelType(final SelectionType selType) {
		checkDisposed();
		if (this._persistence_get_selType() != null) {
			_persistence_get_selType().internalRemoveFromProductSupplements(this);
		}
		this.internalSetSelType(selType);
		if (this._persistence_get_selType() != null) {
			_persistence_get_selType().internalAddToProductSupplements(this);
		}
	}

	public void internalSetSelType(final SelectionType selType) {
		this._persistence_set_selType(selType);
	}

	/**
	 * Enum-typed column handled like a simple value, with no inverse side.
	 */
	@Column(name = "MODE")
	private TypePosSupp mode;

	public TypePosSupp getMode() {
		checkDisposed();
		return _persistence_get_mode();
	}

	public void setMode(final TypePosSupp mode) {
		checkDisposed();
		this._persistence_set_mode(mode);
	}

	/**
	 * Inverse side of PositionSupplementType's product link; the list holds whatever positions
	 * have called internalAddToPositions.
	 */
	@OneToMany(mappedBy = "product")
	@JoinColumn(name = "POSITIONS_ID")
	private List<PositionSupplementType> positions;

	/**
	 * Returns a read-only view; callers change membership through addToPositions and
	 * removeFromPositions.
	 */
	public List<PositionSupplementType> getPositions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPositions());
	}

	public void setPositions(final List<PositionSupplementType> positions) {
		// Iterates over a copy because each removal calls back into internalRemoveFromPositions,
		// which shrinks the live list; looping over that list directly would fail. A null argument
		// clears the current positions and then throws NullPointerException in the second loop.
		for (PositionSupplementType oldElement : new ArrayList<PositionSupplementType>(internalGetPositions())) {
			removeFromPositions(oldElement);
		}

		for (PositionSupplementType newElement : positions) {
			addToPositions(newElement);
		}

	}

	/**
	 * Creates and records an empty list on first use, so callers never get null.
	 */
	public List<PositionSupplementType> internalGetPositions() {
		if (_persistence_get_positions() == null) {
			_persistence_set_positions(new ArrayList<PositionSupplementType>());
		}
		return _persistence_get_positions();
	}

	/**
	 * Delegates to the child's setProduct, which detaches it from its previous type and then calls
	 * internalAddToPositions here.
	 */
	public void addToPositions(final PositionSupplementType positionSupplementType) {
		checkDisposed();
		positionSupplementType.setProduct(this);
	}

	public void removeFromPositions(final PositionSupplementType positionSupplementType) {
		checkDisposed();
		positionSupplementType.setProduct(null);
	}

	/**
	 * Null is ignored. The list does not check for duplicates, so callers must not add the same
	 * position twice without removing it first.
	 */
	public void internalAddToPositions(final PositionSupplementType positionSupplementType) {
		if(positionSupplementType == null) {
			return;
		}
		final List<PositionSupplementType> details = this.internalGetPositions();
		details.add(positionSupplementType);
	}

	/**
	 * Removes only the first matching occurrence, and does nothing if the element is absent.
	 */
	public void internalRemoveFromPositions(final PositionSupplementType positionSupplementType) {
		final List<PositionSupplementType> details = this.internalGetPositions();
		details.remove(positionSupplementType);
	}

	@OneToMany(mappedBy = "prType")
	@JoinColumn(name = "SUPPLEMENTS_ID")
	private List<ProductSupplement> supplements;

	public List<ProductSupplement> getSupplements() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplements());
	}

	/**
	 * Same copy-then-remove rule as setPositions. For example, with two current supplements and a
	 * new list of three, the loop detaches two (each call emptying the list by one) and then
	 * attaches three.
	 */
	public void setSupplements(final List<ProductSupplement> supplements) {
		for (ProductSupplement oldElement : new ArrayList<ProductSupplement>(internalGetSupplements())) {
			removeFromSupplements(oldElement);
		}

		for (ProductSupplement newElement : supplements) {
			addToSupplements(newElement);
		}

	}

	public List<ProductSupplement> internalGetSupplements() {
		if (_persistence_get_supplements() == null) {
			_persistence_set_supplements(new ArrayList<ProductSupplement>());
		}
		return _persistence_get_supplements();
	}

	/**
	 * Goes through ProductSupplement.setPrType, so a supplement moving from another type is taken
	 * out of that type's list before it is added here.
	 */
	public void addToSupplements(final ProductSupplement productSupplement) {
		checkDisposed();
		productSupplement.setPrType(this);
	}

	public void removeFromSupplements(final ProductSupplement productSupplement) {
		checkDisposed();
		productSupplement.setPrType(null);
	}

	public void internalAddToSupplements(final ProductSupplement productSupplement) {
		if(productSupplement == null) {
			return;
		}
		final List<ProductSupplement> details = this.internalGetSupplements();
		details.add(productSupplement);
	}

	public void internalRemoveFromSupplements(final ProductSupplement productSupplement) {
		final List<ProductSupplement> details = this.internalGetSupplements();
		details.remove(productSupplement);
	}

	/**
	 * Detaches all positions and all supplements, so each one's link to this type becomes null
	 * before the type is deleted. Copies are iterated because each detach shrinks the live lists.
	 */
	@Override
	@PreRemove
	protected void preRemove() {

		for (PositionSupplementType oldElement : new ArrayList<PositionSupplementType>(internalGetPositions())) {
			removeFromPositions(oldElement);
		}

		for (ProductSupplement oldElement : new ArrayList<ProductSupplement>(internalGetSupplements())) {
			removeFromSupplements(oldElement);
		}

	}

	// EclipseLink weaving support: cloning, reflective access and lazy value holders

	@Override
	public Object _persistence_post_clone() {
		// Only selType has a holder to duplicate; the list fields are left as they are after the
		// superclass step.
		super._persistence_post_clone();
		if (_persistence_selType_vh != null) {
			_persistence_selType_vh = (WeavedAttributeValueHolderInterface) _persistence_selType_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(final PersistenceObject object) {
		return new ProductSupplementType(object);
	}

	public ProductSupplementType(final PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(final String s) {
		// Name lookup by identity as in the reflective setter below. The lists are returned raw,
		// so callers see the live collections.
		if (s == "mode") {
			return mode;
		}
		if (s == "supplements") {
			return supplements;
		}
		if (s == "selType") {
			return selType;
		}
		if (s == "name") {
			return name;
		}
		if (s == "positions") {
			return positions;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(final String s, final Object o) {
		if (s == "mode") {
			mode = (TypePosSupp) o;
			return;
		}
		if (s == "supplements") {
			supplements = (List) o;
			return;
		}
		if (s == "selType") {
			selType = (SelectionType) o;
			return;
		}
		if (s == "name") {
			name = (String) o;
			return;
		}
		if (s == "positions") {
			positions = (List) o;
			return;
		}
		super._persistence_set(s, o);
	}

	/**
	 * Direct attributes: the getter checks the attribute was fetched, and the setter fires a
	 * change event with the old and new values before assigning.
	 */
	public TypePosSupp _persistence_get_mode() {
		_persistence_checkFetched("mode");
		return mode;
	}

	public void _persistence_set_mode(final TypePosSupp mode) {
		_persistence_checkFetchedForSet("mode");
		_persistence_propertyChange("mode", this.mode, mode);
		this.mode = mode;
	}

	public List _persistence_get_supplements() {
		_persistence_checkFetched("supplements");
		return supplements;
	}

	/**
	 * Replaces the whole list reference; internalGetSupplements relies on this to install the
	 * first empty list.
	 */
	public void _persistence_set_supplements(final List supplements) {
		_persistence_checkFetchedForSet("supplements");
		_persistence_propertyChange("supplements", this.supplements, supplements);
		this.supplements = supplements;
	}

	protected void _persistence_initialize_selType_vh() {
		if (_persistence_selType_vh == null) {
			_persistence_selType_vh = new ValueHolder(selType);
			_persistence_selType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Reconciles the holder with the field before returning it, so coordinated or fresh holders
	 * never disagree with selType.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_selType_vh() {
		_persistence_initialize_selType_vh();
		if (_persistence_selType_vh.isCoordinatedWithProperty() || _persistence_selType_vh.isNewlyWeavedValueHolder()) {
			SelectionType type = _persistence_get_selType();
			if (type != _persistence_selType_vh.getValue()) {
				_persistence_set_selType(type);
			}
		}
		return _persistence_selType_vh;
	}

	/**
	 * An unloaded holder clears the field; a loaded one has its value pushed through the setter
	 * when it differs.
	 */
	public void _persistence_set_selType_vh(final WeavedAttributeValueHolderInterface wavhi) {
		_persistence_selType_vh = wavhi;
		if (wavhi.isInstantiated()) {
			SelectionType type = _persistence_get_selType();
			Object value = wavhi.getValue();
			if (type != value) {
				_persistence_set_selType((SelectionType) value);
			}
		} else {
			selType = null;
		}
	}

	public SelectionType _persistence_get_selType() {
		_persistence_checkFetched("selType");
		_persistence_initialize_selType_vh();
		selType = (SelectionType) _persistence_selType_vh.getValue();
		return selType;
	}

	public void _persistence_set_selType(final SelectionType selType) {
		_persistence_checkFetchedForSet("selType");
		_persistence_initialize_selType_vh();
		// The previous value is read from the holder so the change event reflects the loaded
		// state; the field and holder are then updated together.
		this.selType = (SelectionType) _persistence_selType_vh.getValue();
		_persistence_propertyChange("selType", this.selType, selType);
		this.selType = selType;
		_persistence_selType_vh.setValue(selType);
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(final String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public List _persistence_get_positions() {
		_persistence_checkFetched("positions");
		return positions;
	}

	public void _persistence_set_positions(final List positions) {
		_persistence_checkFetchedForSet("positions");
		_persistence_propertyChange("positions", this.positions, positions);
		this.positions = positions;
	}

}
