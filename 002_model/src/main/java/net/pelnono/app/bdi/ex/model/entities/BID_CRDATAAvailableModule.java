/*
 * Maps one row of table WS74 to an entity whose public getters and setters first reject use after
 * dispose and then go through the _persistence_ accessors. Those accessors call
 * _persistence_checkFetched before a read, and before a write they report the change through
 * _persistence_propertyChange. The lazy many-to-one link to a location lives in a value holder,
 * which _persistence_get_location and _persistence_set_location keep in step with the plain
 * location field. setLocation also updates the module lists of both the old and the new location.
 * Before the first insert, the prePersist hook stamps the creation date and time and resets
 * processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name="WS74")
public class BID_CRDATAAvailableModule extends BaseSEQ implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking {

	/**
	 * Used only by prePersistHook, to log a failure before rethrowing it.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_CRDATAAvailableModule.class);
	private static IPersistenceService persistenceService;
	
	/**
	 * Keys come from sequence WS74_SEQ with allocationSize 1, so each insert draws exactly one
	 * sequence value rather than a preallocated block.
	 */
	@SequenceGenerator(name = "WS74_SEQ", allocationSize=1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS74_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;

	@Column(name="CCID")
	private long ccid;

	@Column(name="PROCESSED")
	private boolean processed;

	@Column(name="SUPPLIER_ID")
	private long supplierId;

	@Column(name="MODULE_NAME")
	private String moduleName;

	/**
	 * Stored as a DATE column, so any time of day carried by the Date is not kept.
	 */
	@Column(name="VALID_FROM")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date validFrom;

	@Column(name="VALID_TO")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date validTo;

	@Column(name="CR_BLOCK")
	private String cr_block;

	@Column(name="CREDIT_BLOCK")
	private String creditBlock;

	@Column(name="INITIAL_PLACEMENT")
	private String initialPlacement;

	/**
	 * Loaded lazily; reads go through _persistence_get_location, which refreshes this field from
	 * the value holder first, so code should not read the field directly.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="LOCATION_ID")
	private BID_CRDATALocation location;

	static final long serialVersionUID = -3053112582177429264L;

	public BID_CRDATAAvailableModule() {
	}			

	public static String getPersistenceUnit() {
		return "BID";
	}
	public static String GetMultiTenantPropertyID() {
		return "";
	}


	/**
	 * Called first by every public getter and setter here except internalSetLocation, so any such
	 * access after dispose fails with a RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// Returning early means a second dispose call never reaches super.dispose again.
		if (isDisposed()) return;

		super.dispose();
	}

	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq(); 
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		 _persistence_set_seq(seq);
	}
	
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid(); 
	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		 _persistence_set_ccid(ccid);
	}
	
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed(); 
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		 _persistence_set_processed(processed);
	}
	
	public long getSupplierId() {
		checkDisposed();
		return _persistence_get_supplierId(); 
	}
	
	public void setSupplierId(long supplierId) {
		checkDisposed();
		 _persistence_set_supplierId(supplierId);
	}
	
	public String getModuleName() {
		checkDisposed();
		return _persistence_get_moduleName(); 
	}
	
	public void setModuleName(String moduleName) {
		checkDisposed();
		 _persistence_set_moduleName(moduleName);
	}
	
	public Date getValidFrom() {
		checkDisposed();
		return _persistence_get_validFrom(); 
	}
	
	public void setValidFrom(Date validFrom) {
		checkDisposed();
		 _persistence_set_validFrom(validFrom);
	}
	
	public Date getValidTo() {
		checkDisposed();
		return _persistence_get_validTo(); 
	}
	
	public void setValidTo(Date validTo) {
		checkDisposed();
		 _persistence_set_validTo(validTo);
	}
	
	public String getCr_block() {
		checkDisposed();
		return _persistence_get_cr_block(); 
	}
	
	public void setCr_block(String cr_block) {
		checkDisposed();
		 _persistence_set_cr_block(cr_block);
	}
	
	public String getCreditBlock() {
		checkDisposed();
		return _persistence_get_creditBlock(); 
	}
	
	public void setCreditBlock(String creditBlock) {
		checkDisposed();
		 _persistence_set_creditBlock(creditBlock);
	}
	
	public String getInitialPlacement() {
		checkDisposed();
		return _persistence_get_initialPlacement(); 
	}
	
	public void setInitialPlacement(String initialPlacement) {
		checkDisposed();
		 _persistence_set_initialPlacement(initialPlacement);
	}
	

	public BID_CRDATALocation getLocation() {
		checkDisposed();
		return _persistence_get_location(); 
	}
	
	/**
	 * Sets the location and keeps the back reference of the old and new location in sync.
	 */
	public void setLocation(BID_CRDATALocation location) {
		checkDisposed();
		// The entity is detached from its current location before the field changes, so the old
		// location's module list stops holding it.
		if (_persistence_get_location() != null) {
			_persistence_get_location().internalRemoveFromAvailableModules(this);
		}
		
		internalSetLocation(location);
		// The new side is only notified when it is non-null, so passing null just clears the link;
		// for example, moving from A to B removes this entity from A's list, sets the field, then
		// adds it to B's list.
		if (_persistence_get_location() != null) {
			_persistence_get_location().internalAddToAvailableModules(this);
		}
	}	

	/**
	 * Sets only this side of the link, with no dispose check and no change to any location's
	 * module list; setLocation wraps it with those list updates.
	 */
	public void internalSetLocation(BID_CRDATALocation location) {
		_persistence_set_location(location);
	}	

		
	
	
	/**
	 * Creation date and time are both taken from the one Date made here, so the two stamps agree;
	 * processed goes through the change-reporting setter rather than a plain field write.
	 */
	public void fillContent() {
		Date _date = new Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));

		_persistence_set_processed(false);
	}

	/**
	 * This hook method gets called before an instance will be removed.
	 */
	@PreRemove
	@Override
	protected void preRemove() {
	}

	/**
	 * No other entities are listed, which is consistent with updateSuperindexes doing nothing and
	 * needsFullySuperindexRebuild returning false.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}
	
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {

	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
}
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	@PrePersist
	protected void prePersistHook() {
		// Any exception from fillContent is logged and rethrown, so the insert fails instead of
		// continuing without the creation stamps.
		try {

			
			//fill the attributes on creation
			fillContent();
			
			
		} catch(Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
		
	}
	
	@PostPersist
	protected void postPersistHook() {
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	}
	
	


/**
 * Each clone gets its own copy of the location value holder, so relinking one copy does not show
 * in the other; listener, fetch group, session and primary key are cleared so the clone is not
 * bound to the source's tracking state.
 */
@Override
public Object _persistence_post_clone() { 
	super._persistence_post_clone(); 
	if (this._persistence_location_vh != null) {
		this._persistence_location_vh = (WeavedAttributeValueHolderInterface)this._persistence_location_vh.clone();
	}
	this._persistence_listener = null;
	this._persistence_fetchGroup = null;
	this._persistence_session = null;
	this._persistence_primaryKey = null;
	return this; 
}
@Override
public Object _persistence_new(PersistenceObject object) { return new BID_CRDATAAvailableModule(); }
/**
 * Returns a field by attribute name, boxing primitives; unknown names fall through to the
 * superclass. Names are compared with ==, so the argument must be the same String instance as the
 * literal, as interned constants are. For location, this returns the raw field without consulting
 * the value holder.
 */
@Override
public Object _persistence_get(String name) {
	if (name == "supplierId") {
		return supplierId;
	}
	if (name == "initialPlacement") {
		return initialPlacement;
	}
	if (name == "creditBlock") {
		return creditBlock;
	}
	if (name == "moduleName") {
		return moduleName;
	}
	if (name == "validFrom") {
		return validFrom;
	}
	if (name == "processed") {
		return processed;
	}
	if (name == "cr_block") {
		return cr_block;
	}
	if (name == "ccid") {
		return ccid;
	}
	if (name == "location") {
		return location;
	}
	if (name == "seq") {
		return seq;
	}
	if (name == "validTo") {
		return validTo;
	}
	return super._persistence_get(name); 
}
/**
 * Writes a field directly by attribute name, with no change report. The value is cast to the
 * field's boxed type, so null for supplierId, processed, ccid or seq throws NullPointerException
 * on unboxing, and a value of the wrong type throws ClassCastException.
 */
@Override
public void _persistence_set(String name, Object value) { 
	if (name == "supplierId") {
		this.supplierId = ((Long)value).longValue();
		return;
	}
	if (name == "initialPlacement") {
		this.initialPlacement = (String)value;
		return;
	}
	if (name == "creditBlock") {
		this.creditBlock = (String)value;
		return;
	}
	if (name == "moduleName") {
		this.moduleName = (String)value;
		return;
	}
	if (name == "validFrom") {
		this.validFrom = (Date)value;
		return;
	}
	if (name == "processed") {
		this.processed = ((Boolean)value).booleanValue();
		return;
	}
	if (name == "cr_block") {
		this.cr_block = (String)value;
		return;
	}
	if (name == "ccid") {
		this.ccid = ((Long)value).longValue();
		return;
	}
	if (name == "location") {
		this.location = (BID_CRDATALocation)value;
		return;
	}
	if (name == "seq") {
		this.seq = ((Integer)value).intValue();
		return;
	}
	if (name == "validTo") {
		this.validTo = (Date)value;
		return;
	}
	super._persistence_set(name, value); 
}
public long _persistence_get_supplierId() {
	this._persistence_checkFetched("supplierId"); 
	return this.supplierId;
}
public void _persistence_set_supplierId(long supplierId) {
	this._persistence_checkFetchedForSet("supplierId"); 
	// Old and new values are boxed because the change report takes objects; the report runs before
	// the assignment, so it still sees the previous value.
	_persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
	this.supplierId = supplierId;
	
}
public String _persistence_get_initialPlacement() {
	this._persistence_checkFetched("initialPlacement"); 
	return this.initialPlacement;
}
public void _persistence_set_initialPlacement(String initialPlacement) {
	this._persistence_checkFetchedForSet("initialPlacement"); 
	_persistence_propertyChange("initialPlacement", this.initialPlacement, initialPlacement);
	this.initialPlacement = initialPlacement;
	
}
public String _persistence_get_creditBlock() {
	this._persistence_checkFetched("creditBlock"); 
	return this.creditBlock;
}
public void _persistence_set_creditBlock(String creditBlock) {
	this._persistence_checkFetchedForSet("creditBlock"); 
	_persistence_propertyChange("creditBlock", this.creditBlock, creditBlock);
	this.creditBlock = creditBlock;
	
}
public String _persistence_get_moduleName() {
	this._persistence_checkFetched("moduleName"); 
	return this.moduleName;
}
public void _persistence_set_moduleName(String moduleName) {
	this._persistence_checkFetchedForSet("moduleName"); 
	_persistence_propertyChange("moduleName", this.moduleName, moduleName);
	this.moduleName = moduleName;
	
}
public Date _persistence_get_validFrom() {
	this._persistence_checkFetched("validFrom"); 
	return this.validFrom;
}
public void _persistence_set_validFrom(Date validFrom) {
	this._persistence_checkFetchedForSet("validFrom"); 
	_persistence_propertyChange("validFrom", this.validFrom, validFrom);
	this.validFrom = validFrom;
	
}
public boolean _persistence_get_processed() {
	this._persistence_checkFetched("processed"); 
	return this.processed;
}
public void _persistence_set_processed(boolean processed) {
	this._persistence_checkFetchedForSet("processed"); 
	// Same order as the other setters: check, report old and new, then assign; fillContent relies
	// on this path to mark processed false.
	_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
	this.processed = processed;
	
}
public String _persistence_get_cr_block() {
	this._persistence_checkFetched("cr_block"); 
	return this.cr_block;
}
public void _persistence_set_cr_block(String cr_block) {
	this._persistence_checkFetchedForSet("cr_block"); 
	_persistence_propertyChange("cr_block", this.cr_block, cr_block);
	this.cr_block = cr_block;
	
}
public long _persistence_get_ccid() {
	this._persistence_checkFetched("ccid"); 
	return this.ccid;
}
public void _persistence_set_ccid(long ccid) {
	this._persistence_checkFetchedForSet("ccid"); 
	_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
	this.ccid = ccid;
	
}
/**
 * Holds the lazily loaded location; it is marked transient and XML-transient, so it is neither
 * mapped to a column nor serialized to XML.
 */
@Transient
@XmlTransient
protected WeavedAttributeValueHolderInterface _persistence_location_vh;
/**
 * Created only on first need, wrapping whatever the location field currently holds; it is flagged
 * as newly made so that _persistence_get_location_vh will resync it.
 */
protected void _persistence_initialize_location_vh() {
	if (this._persistence_location_vh == null) {
		this._persistence_location_vh = new ValueHolder(this.location);
		this._persistence_location_vh.setIsNewlyWeavedValueHolder(true);
	}
}
public WeavedAttributeValueHolderInterface _persistence_get_location_vh() {
	if (this._persistence_location_vh == null) {
		this._persistence_initialize_location_vh();
	}
	WeavedAttributeValueHolderInterface _persistence_location_vh = this._persistence_location_vh;
	// When the holder is coordinated with the property or newly made, the current location is
	// pushed into it if the two differ, so the caller receives a holder that matches the entity.
	if (_persistence_location_vh.isCoordinatedWithProperty() || _persistence_location_vh.isNewlyWeavedValueHolder()) {
		BID_CRDATALocation location = this._persistence_get_location();
		if (location != _persistence_location_vh.getValue()) {
			this._persistence_set_location(location);
		}
	}
	return _persistence_location_vh;
}
public void _persistence_set_location_vh(WeavedAttributeValueHolderInterface _persistence_location_vh) {
	this._persistence_location_vh = _persistence_location_vh;
	// An uninstantiated holder clears the field, so the next read loads through the holder;
	// otherwise the field is only updated when the holder's value differs.
	if (!this._persistence_location_vh.isInstantiated()) {
		this.location = null;
	} else if (this._persistence_get_location() != (BID_CRDATALocation)this._persistence_location_vh.getValue()) {
		this._persistence_set_location((BID_CRDATALocation)this._persistence_location_vh.getValue());
	}
}
public BID_CRDATALocation _persistence_get_location() {
	this._persistence_checkFetched("location"); 
	this._persistence_initialize_location_vh();
	// The field is reloaded from the holder on every read, so the holder stays the source of truth
	// for the location.
	this.location = (BID_CRDATALocation)this._persistence_location_vh.getValue();
	return location;
}
public void _persistence_set_location(BID_CRDATALocation location) {
	this._persistence_checkFetchedForSet("location"); 
	this._persistence_initialize_location_vh();
	// The old value is refreshed from the holder before the report, so the change carries the real
	// previous location; afterwards the field and the holder both receive the new one.
	this.location = (BID_CRDATALocation)this._persistence_location_vh.getValue();
	_persistence_propertyChange("location", this.location, location);
	this.location = location;
	this._persistence_location_vh.setValue(location);
}
public int _persistence_get_seq() {
	this._persistence_checkFetched("seq"); 
	return this.seq;
}
public void _persistence_set_seq(int seq) {
	this._persistence_checkFetchedForSet("seq"); 
	// The seq key is reported and written like any other field; no check here stops it from
	// changing after insert.
	_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
	this.seq = seq;
	
}
public Date _persistence_get_validTo() {
	this._persistence_checkFetched("validTo"); 
	return this.validTo;
}
public void _persistence_set_validTo(Date validTo) {
	this._persistence_checkFetchedForSet("validTo"); 
	_persistence_propertyChange("validTo", this.validTo, validTo);
	this.validTo = validTo;
	
}
}
