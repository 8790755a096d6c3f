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
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="DS_FIN__POSITION",indexes = @Index(name="DS_FIN__POSITIONPOSITION_INDEX", columnList="ORIGINAL_POSITION_ID"))
public class DSFin_Position extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	static final long serialVersionUID = 1552498724005934207L;
	
	public DSFin_Position() {
		super();
	}
	
	/**
	 * Every public accessor calls this, so any use after dispose() fails with a RuntimeException.
	 */
	private void checkDisposed() {
		if(this.isDisposed()) { 
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// A second dispose() call returns here, which makes disposing idempotent.
		if(this.isDisposed()) { 
			return;
		}
		
		super.dispose();
	}
	
	/**
	 * Head is loaded lazily through _persistence_head_vh, so always read it through the getter,
	 * never the field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ID")
	private DSFin_Slip head;
	
	public DSFin_Slip getHead() {
		this.checkDisposed();
		return this._persistence_get_head();
	}
	
	public void setHead(final DSFin_Slip head) {
		this.checkDisposed();
		// The old slip is detached before switching, and the new one attached afterwards, so both
		// sides of the relation stay consistent. Passing null only detaches.
		if(this._persistence_get_head() != null) {
			this._persistence_get_head().internalRemoveFromPositions(this);
		}
		
		this.internalSetHead(head);
		if(this._persistence_get_head() != null) {
			this._persistence_get_head().internalAddToPositions(this);
		}
	}
	
	/**
	 * This sets only this side, with no dispose check and no back-reference update; the public
	 * setter relies on it to avoid recursion.
	 */
	public void internalSetHead(final DSFin_Slip head) {
		this._persistence_set_head(head);
	}
	
	@Column(name = "ORIGINAL_POSITION_ID")
	private String originalPositionId;
	
	public String getOriginalPositionId() {
		this.checkDisposed();
		return this._persistence_get_originalPositionId();
	}
	
	public void setOriginalPositionId(final String originalPositionId) {
		this.checkDisposed();
		this._persistence_set_originalPositionId(originalPositionId);
	}
	
	/**
	 * The owning side is DSFin_Reference.referencingPosition, so membership in this list alone is
	 * not written to the database.
	 */
	@OneToMany(mappedBy = "referencingPosition")
	@JoinColumn(name = "REFERENCED_DATA_ID")
	private List<DSFin_Reference> referencedData;
	
	public List<DSFin_Reference> getReferencedData() {
		this.checkDisposed();
		// The result is a read-only view; changes must go through addToReferencedData or
		// removeFromReferencedData so the back-pointer stays in sync.
		return Collections.unmodifiableList(this.internalGetReferencedData());
	}
	
	public void setReferencedData(final List<DSFin_Reference> referencedData) {
		// This iterates a copy because detaching each reference may change this list through the
		// reference side. A null argument throws NullPointerException only after all old
		// references have been detached.
		for(DSFin_Reference oldElement : new ArrayList<DSFin_Reference>(this.internalGetReferencedData())) {
			this.removeFromReferencedData(oldElement);
		}
		for(DSFin_Reference newElement : referencedData) {
			this.addToReferencedData(newElement);
		}
	}
	
	/**
	 * The list is created on first access so callers never see null. There is no dispose check
	 * here.
	 */
	public List<DSFin_Reference> internalGetReferencedData() {
		if(this._persistence_get_referencedData() == null) {
			this._persistence_set_referencedData(new ArrayList<DSFin_Reference>());
		}
		
		return this._persistence_get_referencedData();
	}
	
	public void addToReferencedData(final DSFin_Reference referencedData) {
		this.checkDisposed();
		// Only the reference's back-pointer is set here; list membership follows from that call. A
		// null argument throws NullPointerException.
		referencedData.setReferencingPosition(this);
	}
	
	public void removeFromReferencedData(final DSFin_Reference referencedData) {
		this.checkDisposed();
		referencedData.setReferencingPosition(null);
	}
	
	public void internalAddToReferencedData(final DSFin_Reference referencedData) {
		// Null is ignored. There is no duplicate check, so adding the same reference twice lists
		// it twice.
		if(referencedData == null) {
			return;
		}
		this.internalGetReferencedData().add(referencedData);
	}
	
	public void internalRemoveFromReferencedData(final DSFin_Reference referencedData) {
		// remove() drops only the first equal element; an element that is not in the list is a
		// no-op.
		this.internalGetReferencedData().remove(referencedData);
	}
	
	@Column(name = "BUSINESS_CASE")
	private DSFin_BusinessCase businessCase;
	
	public DSFin_BusinessCase getBusinessCase() {
		this.checkDisposed();
		return this._persistence_get_businessCase();
	}
	
	public void setBusinessCase(final DSFin_BusinessCase businessCase) {
		this.checkDisposed();
		this._persistence_set_businessCase(businessCase);
	}
	
	@Column(name = "BUSINESS_CASE_ADDITION")
	private String businessCaseAddition;
	
	public String getBusinessCaseAddition() {
		this.checkDisposed();
		return this._persistence_get_businessCaseAddition();
	}
	
	public void setBusinessCaseAddition(final String businessCaseAddition) {
		this.checkDisposed();
		this._persistence_set_businessCaseAddition(businessCaseAddition);
	}
	
	/**
	 * As a primitive, this field reads 0 when never set.
	 */
	@Column(name = "AGENCYID")
	private int agencyID;
	
	public int getAgencyID() {
		this.checkDisposed();
		return this._persistence_get_agencyID();
	}
	
	public void setAgencyID(final int agencyID) {
		this.checkDisposed();
		this._persistence_set_agencyID(agencyID);
	}
	
	@Column(name = "PRODUCT_NUMBER")
	private String productNumber;
	
	public String getProductNumber() {
		this.checkDisposed();
		return this._persistence_get_productNumber();
	}
	
	public void setProductNumber(final String productNumber) {
		this.checkDisposed();
		this._persistence_set_productNumber(productNumber);
	}
	
	@Column(name = "PRODUCT_NAME")
	private String productName;
	
	public String getProductName() {
		this.checkDisposed();
		return this._persistence_get_productName();
	}
	
	public void setProductName(final String productName) {
		this.checkDisposed();
		this._persistence_set_productName(productName);
	}
	
	@Column(name = "GTIN")
	private String gtin;
	
	public String getGtin() {
		this.checkDisposed();
		return this._persistence_get_gtin();
	}
	
	public void setGtin(final String gtin) {
		this.checkDisposed();
		this._persistence_set_gtin(gtin);
	}
	
	@Column(name = "PRODUCT_CLASSID")
	private String productClassID;
	
	public String getProductClassID() {
		this.checkDisposed();
		return this._persistence_get_productClassID();
	}
	
	public void setProductClassID(final String productClassID) {
		this.checkDisposed();
		this._persistence_set_productClassID(productClassID);
	}
	
	@Column(name = "PRODUCT_CLASS_NAME")
	private String productClassName;
	
	public String getProductClassName() {
		this.checkDisposed();
		return this._persistence_get_productClassName();
	}
	
	public void setProductClassName(final String productClassName) {
		this.checkDisposed();
		this._persistence_set_productClassName(productClassName);
	}
	
	@Column(name = "BUNDLE_UNIT")
	private String bundleUnit;
	
	public String getBundleUnit() {
		this.checkDisposed();
		return this._persistence_get_bundleUnit();
	}
	
	public void setBundleUnit(final String bundleUnit) {
		this.checkDisposed();
		this._persistence_set_bundleUnit(bundleUnit);
	}
	
	/**
	 * As a primitive, this field reads 0.0 when never set.
	 */
	@Column(name = "BUNDLE_CONTENT")
	private double bundleContent;
	
	public double getBundleContent() {
		this.checkDisposed();
		return this._persistence_get_bundleContent();
	}
	
	public void setBundleContent(final double bundleContent) {
		this.checkDisposed();
		this._persistence_set_bundleContent(bundleContent);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
		// Before the row is deleted, every reference is unlinked so none keeps pointing at the
		// removed position. The loop walks a copy for the same reason as in setReferencedData.
		for(DSFin_Reference oldElement : new ArrayList<DSFin_Reference>(this.internalGetReferencedData())) {
			this.removeFromReferencedData(oldElement);
		}
	}
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_head_vh != null) {
			// The clone gets its own copy of the head holder so loading or setting head on one
			// object does not affect the other.
			_persistence_head_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_head_vh.clone();
		}
		// Listener, fetch group, session and cached primary key are cleared so the clone is not
		// tied to the change tracking or identity of its source.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject clone) {
		// EclipseLink creates new instances through the PersistenceObject constructor below
		// instead of the no-argument one.
		return new DSFin_Position(clone);
	}
	
	public DSFin_Position(PersistenceObject clone) {
		super(clone);
	}
	
	@Override
	public Object _persistence_get(String attribute) {
		// Attribute names are compared by identity, not equals(), so only the interned literal
		// (any compile-time constant) matches; an equal but separately built String falls through
		// to the superclass.
		if (attribute == "originalPositionId") { 
			return this.originalPositionId; 
		}
		
		if (attribute == "gtin") { 
			return this.gtin; 
		}
		
		if (attribute == "productClassID") { 
			return this.productClassID; 
		}
		
		if (attribute == "bundleContent") { 
			return this.bundleContent; 
		}
		
		if (attribute == "businessCaseAddition") { 
			return this.businessCaseAddition; 
		}
		
		if (attribute == "agencyID") { 
			return this.agencyID; 
		}
		
		if (attribute == "productNumber") { 
			return this.productNumber; 
		}
		
		if (attribute == "businessCase") { 
			return this.businessCase; 
		}
		
		if (attribute == "productName") { 
			return this.productName; 
		}
		
		if (attribute == "head") { 
			return this.head; 
		}
		
		if (attribute == "bundleUnit") { 
			return this.bundleUnit; 
		}
		
		if (attribute == "referencedData") { 
			return this.referencedData; 
		}
		
		if (attribute == "productClassName") { 
			return this.productClassName; 
		}
		
		return super._persistence_get(attribute);
	}
	
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "originalPositionId") { 
			this.originalPositionId = (String)value;
			return;
		}
		
		if (attribute == "gtin") { 
			this.gtin = (String)value;
			return;
		}
		
		if (attribute == "productClassID") { 
			this.productClassID = (String)value;
			return;
		}
		
		if (attribute == "bundleContent") { 
			// This unboxes the value, so a null value throws NullPointerException.
			this.bundleContent = (double)value;
			return;
		}
		
		if (attribute == "businessCaseAddition") { 
			this.businessCaseAddition = (String)value;
			return;
		}
		
		if (attribute == "agencyID") { 
			// This unboxes the value, so a null value throws NullPointerException.
			this.agencyID = (int)value;
			return;
		}
		
		if (attribute == "productNumber") { 
			this.productNumber = (String)value;
			return;
		}
		
		if (attribute == "businessCase") { 
			this.businessCase = (DSFin_BusinessCase)value;
			return;
		}
		
		if (attribute == "productName") { 
			this.productName = (String)value;
			return;
		}
		
		if (attribute == "head") { 
			this.head = (DSFin_Slip)value;
			return;
		}
		
		if (attribute == "bundleUnit") { 
			this.bundleUnit = (String)value;
			return;
		}
		
		if (attribute == "referencedData") { 
			// This is an unchecked raw cast; the element types are not verified.
			this.referencedData = (List)value;
			return;
		}
		
		if (attribute == "productClassName") { 
			this.productClassName = (String)value;
			return;
		}
		
		super._persistence_set(attribute, value);
	}
	
	/**
	 * @return Returns the originalPositionId.
	 * @category Persistence Weaved Getter
	 */
	public String _persistence_get_originalPositionId() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("originalPositionId");
		return this.originalPositionId;
	}
	
	/**
	 * @param originalPositionId The originalPositionId to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_originalPositionId(String originalPositionId) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("originalPositionId");
		// The change event fires before the assignment, so listeners receive the old value and the
		// new one.
		_persistence_propertyChange("originalPositionId", this.originalPositionId, originalPositionId);
		this.originalPositionId = originalPositionId;
	}
	
	/**
	 * @return Returns the gtin.
	 * @category Persistence Weaved Getter
	 */
	public String _persistence_get_gtin() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("gtin");
		return this.gtin;
	}
	
	/**
	 * @param gtin The gtin to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_gtin(String gtin) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("gtin");
		_persistence_propertyChange("gtin", this.gtin, gtin);
		this.gtin = gtin;
	}
	
	/**
	 * @return Returns the productClassID.
	 * @category Persistence Weaved Getter
	 */
	public String _persistence_get_productClassID() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("productClassID");
		return this.productClassID;
	}
	
	/**
	 * @param productClassID The productClassID to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_productClassID(String productClassID) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("productClassID");
		_persistence_propertyChange("productClassID", this.productClassID, productClassID);
		this.productClassID = productClassID;
	}
	
	/**
	 * @return Returns the bundleContent.
	 * @category Persistence Weaved Getter
	 */
	public double _persistence_get_bundleContent() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("bundleContent");
		return this.bundleContent;
	}
	
	/**
	 * @param bundleContent The bundleContent to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_bundleContent(double bundleContent) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("bundleContent");
		// The primitive values are boxed because the change event takes objects.
		_persistence_propertyChange("bundleContent", new Double(this.bundleContent), new Double(bundleContent));
		this.bundleContent = bundleContent;
	}
	
	/**
	 * @return Returns the businessCaseAddition.
	 * @category Persistence Weaved Getter
	 */
	public String _persistence_get_businessCaseAddition() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("businessCaseAddition");
		return this.businessCaseAddition;
	}
	
	/**
	 * @param businessCaseAddition The businessCaseAddition to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_businessCaseAddition(String businessCaseAddition) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("businessCaseAddition");
		_persistence_propertyChange("businessCaseAddition", this.businessCaseAddition, businessCaseAddition);
		this.businessCaseAddition = businessCaseAddition;
	}
	
	/**
	 * @return Returns the agencyID.
	 * @category Persistence Weaved Getter
	 */
	public int _persistence_get_agencyID() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("agencyID");
		return this.agencyID;
	}
	
	/**
	 * @param agencyID The agencyID to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_agencyID(int agencyID) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("agencyID");
		// The primitive values are boxed because the change event takes objects.
		_persistence_propertyChange("agencyID", new Integer(this.agencyID), new Integer(agencyID));
		this.agencyID = agencyID;
	}
	
	/**
	 * @return Returns the productNumber.
	 * @category Persistence Weaved Getter
	 */
	public String _persistence_get_productNumber() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("productNumber");
		return this.productNumber;
	}
	
	/**
	 * @param productNumber The productNumber to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_productNumber(String productNumber) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("productNumber");
		_persistence_propertyChange("productNumber", this.productNumber, productNumber);
		this.productNumber = productNumber;
	}
	
	/**
	 * @return Returns the businessCase.
	 * @category Persistence Weaved Getter
	 */
	public DSFin_BusinessCase _persistence_get_businessCase() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("businessCase");
		return this.businessCase;
	}
	
	/**
	 * @param businessCase The businessCase to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_businessCase(DSFin_BusinessCase businessCase) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("businessCase");
		_persistence_propertyChange("businessCase", this.businessCase, businessCase);
		this.businessCase = businessCase;
	}
	
	/**
	 * @return Returns the productName.
	 * @category Persistence Weaved Getter
	 */
	public String _persistence_get_productName() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("productName");
		return this.productName;
	}
	
	/**
	 * @param productName The productName to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_productName(String productName) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("productName");
		_persistence_propertyChange("productName", this.productName, productName);
		this.productName = productName;
	}
	
	/**
	 * The holder is neither persisted nor serialized to XML; it only carries the lazy-loading
	 * state for head.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_head_vh;
	
	protected void _persistence_initialize_head_vh() {
		if (_persistence_head_vh == null) {
			// The holder starts out wrapping whatever the field holds. The flag marks it as built
			// here rather than supplied by EclipseLink.
			_persistence_head_vh = new org.eclipse.persistence.indirection.ValueHolder(head);
			_persistence_head_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_head_vh() {
		_persistence_initialize_head_vh();
		// A newly created or property-coordinated holder may lag behind a direct field write, so
		// the field value is pushed into it before it is handed out.
		if (_persistence_head_vh.isCoordinatedWithProperty() || _persistence_head_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.DSFin_Slip returnValue = _persistence_get_head();
			if (returnValue != _persistence_head_vh.getValue()) {
				_persistence_set_head(returnValue);
			}
		}
		return _persistence_head_vh;
	}
	
	public void _persistence_set_head_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_head_vh = valueHolder;
		// An instantiated holder wins: its value is copied into the field through the setter so
		// change tracking sees it.
		if (valueHolder.isInstantiated()) {
			net.pelnono.app.pos.common.entities.DSFin_Slip returnValue = _persistence_get_head();
			Object originalValue = valueHolder.getValue();
			if (returnValue != originalValue) {
				_persistence_set_head((DSFin_Slip)originalValue);
			}
		} else {
			// For a holder that is not yet loaded, the field is cleared so the next getter loads
			// through the holder.
			head = null;
		}
	}
	
	/**
	 * @return Returns the head.
	 * @category Persistence Weaved Getter
	 */
	public DSFin_Slip _persistence_get_head() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("head");
		_persistence_initialize_head_vh();
		// The field is always refreshed from the value holder, so reading head goes through
		// EclipseLink's lazy loading instead of returning a possibly unloaded field.
		head = (DSFin_Slip)_persistence_head_vh.getValue();
		return this.head;
	}
	
	/**
	 * @param head The head to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_head(DSFin_Slip head) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("head");
		_persistence_initialize_head_vh();
		// The current value is pulled from the holder first so the change event reports the loaded
		// old value rather than a stale or null field.
		this.head = (DSFin_Slip)_persistence_head_vh.getValue();
		_persistence_propertyChange("head", this.head, head);
		this.head = head;
		// Field and holder must always carry the same value; skipping this would let the next
		// getter overwrite the new head with the old one.
		_persistence_head_vh.setValue(head);
	}
	
	/**
	 * @return Returns the bundleUnit.
	 * @category Persistence Weaved Getter
	 */
	public String _persistence_get_bundleUnit() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("bundleUnit");
		return this.bundleUnit;
	}
	
	/**
	 * @param bundleUnit The bundleUnit to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_bundleUnit(String bundleUnit) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("bundleUnit");
		_persistence_propertyChange("bundleUnit", this.bundleUnit, bundleUnit);
		this.bundleUnit = bundleUnit;
	}
	
	/**
	 * @return Returns the referencedData.
	 * @category Persistence Weaved Getter
	 */
	public List _persistence_get_referencedData() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("referencedData");
		return this.referencedData;
	}
	
	/**
	 * @param referencedData The referencedData to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_referencedData(List referencedData) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("referencedData");
		_persistence_propertyChange("referencedData", this.referencedData, referencedData);
		this.referencedData = referencedData;
	}
	
	/**
	 * @return Returns the productClassName.
	 * @category Persistence Weaved Getter
	 */
	public String _persistence_get_productClassName() {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetched("productClassName");
		return this.productClassName;
	}
	
	/**
	 * @param productClassName The productClassName to set.
	 * @category Persistence Weaved Setter
	 */
	public void _persistence_set_productClassName(String productClassName) {
		//Simply check if the attribute does not have a fetch group or contains the attribute.
		_persistence_checkFetchedForSet("productClassName");
		_persistence_propertyChange("productClassName", this.productClassName, productClassName);
		this.productClassName = productClassName;
	}
}
