/*
 * Persistent change-reason record holding a reason text, an authorized flag, lazy many-to-one
 * links to a SelectionType and a PositionSupplementType, and one-to-many lists of CashPosition and
 * SystemproductReason rows. Public accessors first reject use after dispose, then go through the
 * _persistence_ accessors, which check fetch state, report property changes, and route the two
 * single links through EclipseLink ValueHolders for lazy loading. Link setters update both sides:
 * they drop this object from the old target's reasons list and add it to the new one's. Collection
 * changes are applied from the child side, and the internal* methods only edit the local list.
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
@Table(name="CHANGE_REASON")
public class ChangeReason extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	public ChangeReason() {
	}
	
	/**
	 * Throws a RuntimeException naming this object once dispose has taken effect, so that no
	 * public accessor works on a disposed instance.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose returns at once and does not call the superclass a second time.
		if(isDisposed()) return;
			super.dispose();
	}
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="SEL_TYPE_ID")
	private SelectionType selType;
	public SelectionType getSelType() {checkDisposed(); return _persistence_get_selType();}
	/**
	 * Keeps both ends of the link consistent: the old SelectionType loses this reason, the field
	 * is replaced, and the new one gains it. Passing null only detaches.
	 */
	public void setSelType(SelectionType selType) {
		checkDisposed();
		if (this._persistence_get_selType() != null) {
			this._persistence_get_selType().internalRemoveFromReasons(this);
		}
		
		internalSetSelType(selType);
		if (this._persistence_get_selType() != null) {
			this._persistence_get_selType().internalAddToReasons(this);
		}
	}
	/**
	 * Sets only this side, with no disposal check and no back-reference update, for use while the
	 * other side is managing the link.
	 */
	public void internalSetSelType(SelectionType selType) {this._persistence_set_selType(selType);}
	
	@DomainKey(rank = 0)
	@Column(name="REASON")
	private String reason;
	public String getReason() {checkDisposed(); return _persistence_get_reason();}
	public void setReason(String reason) {checkDisposed(); this._persistence_set_reason(reason);}
	
	@Column(name="AUTHORIZED")
	private boolean authorized;
	public boolean getAuthorized() {checkDisposed(); return _persistence_get_authorized();}
	public void setAuthorized(boolean authorized) {checkDisposed(); this._persistence_set_authorized(authorized);}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="POSSUPPL_ID")
	private PositionSupplementType possuppl;
	public PositionSupplementType getPossuppl() {checkDisposed(); return _persistence_get_possuppl();}
	/**
	 * Same two-sided update as setSelType, applied to the PositionSupplementType link.
	 */
	public void setPossuppl(PositionSupplementType possuppl) {
		checkDisposed();
		if (this._persistence_get_possuppl() != null) {
			this._persistence_get_possuppl().internalRemoveFromReasons(this);
		}
		
		internalSetPossuppl(possuppl);
		if (this._persistence_get_possuppl() != null) {
			this._persistence_get_possuppl().internalAddToReasons(this);
		}
	}
	public void internalSetPossuppl(PositionSupplementType possuppl) {this._persistence_set_possuppl(possuppl);}
	
	@JoinColumn(name="POSITIONS_ID")
	@OneToMany(mappedBy="pricechange")
	private List<CashPosition> positions;
	/**
	 * Returns a read-only view, so callers must change membership through addToPositions and
	 * removeFromPositions.
	 */
	public List<CashPosition> getPositions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPositions());
	}
	/**
	 * Creates the backing list on first use so that callers never see null. This method skips the
	 * disposal check.
	 */
	public List<CashPosition> internalGetPositions() {
		if (this._persistence_get_positions() == null) {this._persistence_set_positions(new ArrayList<CashPosition>());}
		return this._persistence_get_positions();
	}
	
	/**
	 * Iterates over a snapshot so that detaching through the child side cannot disturb the loop
	 * over the live list.
	 */
	public void setPositions(List<CashPosition> newelements) {
		// detach all current elements
		for (CashPosition old : new ArrayList<CashPosition>(internalGetPositions())) {
			removeFromPositions(old);
		}
		// attach the new elements
		for (CashPosition _new : newelements) {
			addToPositions(_new);
		}
	}
	
	/**
	 * CashPosition owns this relationship (mappedBy pricechange), so membership is changed by
	 * setting the child's reference.
	 */
	public void addToPositions(CashPosition newelement) {
		checkDisposed();
		newelement.setPricechange(this);
	}
	public void removeFromPositions(CashPosition oldelement) {
		checkDisposed();
		oldelement.setPricechange(null);
	}
	
	
	/**
	 * Ignores null. It does not check for duplicates, so adding the same element twice stores it
	 * twice.
	 */
	public void internalAddToPositions(CashPosition element) {
		if (element == null) return;
		internalGetPositions().add(element);
	}
	/**
	 * Removes only the first matching occurrence and does nothing if the element is absent.
	 */
	public void internalRemoveFromPositions(CashPosition element) {internalGetPositions().remove(element);}
	
	@JoinColumn(name="SYSTEMPRODUCTS_ID")
	@OneToMany(mappedBy="reason")
	private List<SystemproductReason> systemproducts;
	public List<SystemproductReason> getSystemproducts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSystemproducts());
	}
	public List<SystemproductReason> internalGetSystemproducts() {
		if (this._persistence_get_systemproducts() == null) {this._persistence_set_systemproducts(new ArrayList<SystemproductReason>());}
		return this._persistence_get_systemproducts();
	}
	
	public void setSystemproducts(List<SystemproductReason> newelements) {
		// detach all current elements
		for (SystemproductReason old : new ArrayList<SystemproductReason>(internalGetSystemproducts())) {
			removeFromSystemproducts(old);
		}
		// attach the new elements
		for (SystemproductReason _new : newelements) {
			addToSystemproducts(_new);
		}
	}
	
	/**
	 * SystemproductReason owns this relationship (mappedBy reason), so the child's reference is
	 * set here.
	 */
	public void addToSystemproducts(SystemproductReason newelement) {
		checkDisposed();
		newelement.setReason(this);
	}
	public void removeFromSystemproducts(SystemproductReason oldelement) {
		checkDisposed();
		oldelement.setReason(null);
	}
	
	
	public void internalAddToSystemproducts(SystemproductReason element) {
		if (element == null) return;
		internalGetSystemproducts().add(element);
	}
	public void internalRemoveFromSystemproducts(SystemproductReason element) {internalGetSystemproducts().remove(element);}
	

	/**
	 * Runs before the entity is deleted. It clears the back-reference on every related position
	 * and system product, each loop working on a snapshot of the list.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		// set all connected entities to null
		for (CashPosition o : new ArrayList<CashPosition>(internalGetPositions())) {
			removeFromPositions(o);
		}
		// set all connected entities to null
		for (SystemproductReason o : new ArrayList<SystemproductReason>(internalGetSystemproducts())) {
			removeFromSystemproducts(o);
		}
	}
	
	static final long serialVersionUID = 8504266899341379645L;
	
	/**
	 * Transient lazy-loading holder behind selType, created on demand by
	 * _persistence_initialize_selType_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_selType_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_possuppl_vh;
	
	/**
	 * Gives a clone its own copies of both value holders so it does not share lazy state with the
	 * source. It also clears listener, fetch group, session and primary key so the clone starts
	 * detached.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_selType_vh != null) _persistence_selType_vh = (WeavedAttributeValueHolderInterface)_persistence_selType_vh.clone();
		if (_persistence_possuppl_vh != null) _persistence_possuppl_vh = (WeavedAttributeValueHolderInterface)_persistence_possuppl_vh.clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;	
		_persistence_primaryKey = null;	
		return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new ChangeReason(original);
	}
	
	public ChangeReason(PersistenceObject original) {
		super(original);
	}
	
	/**
	 * Reads fields directly by attribute name, bypassing fetch checks and value holders. Names not
	 * listed here go to the superclass.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "reason") return this.reason;
		if (attributeName == "selType") return this.selType;
		if (attributeName == "systemproducts") return this.systemproducts;
		if (attributeName == "possuppl") return this.possuppl;
		if (attributeName == "authorized") return this.authorized;
		if (attributeName == "positions") return this.positions;
		return super._persistence_get(attributeName);
	}
	
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "reason") {
			this.reason = (String)value;
			return;
		}
		if (attributeName == "selType") {
			this.selType = (SelectionType)value;
			return;
		}
		if (attributeName == "systemproducts") {
			this.systemproducts = (List)value;
			return;
		}
		if (attributeName == "possuppl") {
			this.possuppl = (PositionSupplementType)value;
			return;
		}
		if (attributeName == "authorized") {
			this.authorized = (Boolean)value;
			return;
		}
		if (attributeName == "positions") {
			this.positions = (List)value;
			return;
		}
		super._persistence_set(attributeName, value);
	}
	
	public String _persistence_get_reason() {
		_persistence_checkFetched("reason");
		return this.reason;
	}
	public void _persistence_set_reason(String reason) {
		_persistence_checkFetchedForSet("reason");
		_persistence_propertyChange("reason", this.reason, reason);
		this.reason = reason;
	}
	/**
	 * Creates the holder only once, seeded with the current field value and flagged as newly
	 * created.
	 */
	protected void _persistence_initialize_selType_vh() {
		if (_persistence_selType_vh == null) {
			this._persistence_selType_vh = new ValueHolder(this.selType);
			_persistence_selType_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_selType_vh() {
		_persistence_initialize_selType_vh();
		// For a coordinated or newly created holder, the field value is read and pushed into the
		// holder through the setter when the two differ.
		if (_persistence_selType_vh.isCoordinatedWithProperty() || _persistence_selType_vh.isNewlyWeavedValueHolder()) {
			SelectionType selType = this._persistence_get_selType();
			if (selType != _persistence_selType_vh.getValue()) {
				_persistence_set_selType(selType);
			}
		}
		return _persistence_selType_vh;
	}
	public void _persistence_set_selType_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_selType_vh = value;
		// An uninstantiated holder clears the field so that the value is loaded on the next get.
		// Otherwise the field is updated only when the holder's value differs.
		if (!value.isInstantiated()) {
			selType = null;
		} else {
			Object selType = this._persistence_get_selType();
			Object newSelType = value.getValue();
			if (selType != newSelType) {
				_persistence_set_selType((SelectionType)newSelType);
			}
		}
	}
	public SelectionType _persistence_get_selType() {
		_persistence_checkFetched("selType");
		_persistence_initialize_selType_vh();
		// Each read refreshes the field from the holder, which triggers the lazy load the first
		// time.
		this.selType = (SelectionType)_persistence_selType_vh.getValue();
		return selType;
	}
	public void _persistence_set_selType(SelectionType selType) {
		_persistence_checkFetchedForSet("selType");
		_persistence_initialize_selType_vh();
		// The field is refreshed from the holder before the change is reported, so listeners
		// receive the real old value rather than a stale field.
		this.selType = (SelectionType)_persistence_selType_vh.getValue();
		_persistence_propertyChange("selType", this.selType, selType);
		this.selType = selType;
		// The holder is updated last so that the field and the holder agree afterwards.
		_persistence_selType_vh.setValue(selType);
	}
	public List _persistence_get_systemproducts() {
		_persistence_checkFetched("systemproducts");
		return this.systemproducts;
	}
	public void _persistence_set_systemproducts(List systemproducts) {
		_persistence_checkFetchedForSet("systemproducts");
		_persistence_propertyChange("systemproducts", this.systemproducts, systemproducts);
		this.systemproducts = systemproducts;
	}
	protected void _persistence_initialize_possuppl_vh() {
		if (_persistence_possuppl_vh == null) {
			this._persistence_possuppl_vh = new ValueHolder(this.possuppl);
			_persistence_possuppl_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_possuppl_vh() {
		_persistence_initialize_possuppl_vh();
		if (_persistence_possuppl_vh.isCoordinatedWithProperty() || _persistence_possuppl_vh.isNewlyWeavedValueHolder()) {
			PositionSupplementType possuppl = this._persistence_get_possuppl();
			if (possuppl != _persistence_possuppl_vh.getValue()) {
				_persistence_set_possuppl(possuppl);
			}
		}
		return _persistence_possuppl_vh;
	}
	public void _persistence_set_possuppl_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_possuppl_vh = value;
		if (!value.isInstantiated()) {
			possuppl = null;
		} else {
			Object possuppl = this._persistence_get_possuppl();
			Object newPossuppl = value.getValue();
			if (possuppl != newPossuppl) {
				_persistence_set_possuppl((PositionSupplementType)newPossuppl);
			}
		}
	}
	/**
	 * Same lazy read as _persistence_get_selType, applied to the possuppl holder.
	 */
	public PositionSupplementType _persistence_get_possuppl() {
		_persistence_checkFetched("possuppl");
		_persistence_initialize_possuppl_vh();
		this.possuppl = (PositionSupplementType)_persistence_possuppl_vh.getValue();
		return possuppl;
	}
	/**
	 * Refreshes the old value from the holder before reporting the change, then sets both the
	 * field and the holder.
	 */
	public void _persistence_set_possuppl(PositionSupplementType possuppl) {
		_persistence_checkFetchedForSet("possuppl");
		_persistence_initialize_possuppl_vh();
		this.possuppl = (PositionSupplementType)_persistence_possuppl_vh.getValue();
		_persistence_propertyChange("possuppl", this.possuppl, possuppl);
		this.possuppl = possuppl;
		_persistence_possuppl_vh.setValue(possuppl);
	}
	public boolean _persistence_get_authorized() {
		_persistence_checkFetched("authorized");
		return this.authorized;
	}
	public void _persistence_set_authorized(boolean authorized) {
		_persistence_checkFetchedForSet("authorized");
		// The primitives are boxed because the change notification takes objects.
		_persistence_propertyChange("authorized", new Boolean(this.authorized), new Boolean(authorized));
		this.authorized = authorized;
	}
	public List _persistence_get_positions() {
		_persistence_checkFetched("positions");
		return this.positions;
	}
	public void _persistence_set_positions(List positions) {
		_persistence_checkFetchedForSet("positions");
		_persistence_propertyChange("positions", this.positions, positions);
		this.positions = positions;
	}
}
