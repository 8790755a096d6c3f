/*
 * Maps one row of table WS23 to a JPA entity for a product component that belongs to an
 * interchange head, and writes out EclipseLink's weaving contract by hand. Each public getter and
 * setter first checks that the entity is not disposed. It then delegates to a
 * _persistence_get_/_persistence_set_ accessor, which runs a fetch check and reports the old and
 * new values to change tracking before it touches the field. The headEntry link is lazy: it is
 * read and written through a value holder, and setHeadEntry keeps the head's component collection
 * in step. On persist, fillContent stamps the creation date and time and clears processed.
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
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Product Component
 */
@Entity
@Table(name = "WS23")
public class BID_ProductComponent extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	private static Logger log = LoggerFactory.getLogger(BID_ProductComponent.class);
	private static IPersistenceService persistenceService;

	/**
	 * allocationSize=1 makes each insert draw exactly one value from WS23_SEQ, so no block of
	 * numbers is reserved in memory.
	 */
	@SequenceGenerator(name = "WS23_SEQ", allocationSize=1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS23_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private  int seq;
	
	@Column(name = "CCID")
	private  long ccid;
	
	@Column(name = "PROCESSED")
	private  boolean processed;
	
	/**
	 * The converter stores the enum as a string in CHANGE_TYPE, with a one-to-one mapping for both
	 * constants, so the column holds "INSERTORUPDATE" or "DELETE".
	 */
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, conversionValues = {
		@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
		@ConversionValue(objectValue = "DELETE", dataValue = "DELETE")})
	@Convert("changeTypeConverter")
	private  EChangeType changeType;
	
	/**
	 * Loaded lazily, so the value is reached through _persistence_headEntry_vh rather than by
	 * reading this field directly.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private  OSInterchangeHead headEntry;
	
	@Column(name = "SETCPC")
	private  String setcpc;
	
	@Column(name = "POSITION_FIELD")
	private  int position_field;
	
	@Column(name = "CPC")
	private  String cpc;
	
	@Column(name = "QUANTITY")
	private  int quantity;
	
	@Column(name = "UNIT_CODE")
	private  String unitCode;
	
	/**
	 * the version id for serialization
	 */
	static final long serialVersionUID = 8146347490363672695L;

	/**
	 * Value holder behind headEntry. It is created on first use by
	 * _persistence_initialize_headEntry_vh and is excluded from both persistence and XML binding.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	public static String getPersistenceUnit() {
		return "BID";
	}
	
	/**
	 * the multitenant property identifier
	 */
	public static String GetMultiTenantPropertyID(){
		return "";
	}

	// start disposable implementation

	// check if the entity is disposed if so
	// throw a new exception.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * dispose the entity.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Makes dispose idempotent, so super.dispose runs at most once even if dispose is called
		// repeatedly.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	// end disposable implementation

	public BID_ProductComponent(){ 
		//intentionally empty
	} 
	
	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}
	
	/**
	 * Set the property seq
	 * @param seq
	 */
	public void setSeq(final int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}
	
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}
	
	/**
	 * Set the property ccid
	 * @param ccid
	 */
	public void setCcid(final long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}
	
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}
	
	/**
	 * Set the property processed
	 * @param processed
	 */
	public void setProcessed(final boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}
	
	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}
	
	/**
	 * Set the property changeType
	 * @param changeType
	 */
	public void setChangeType(final EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}
	
	public  OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}
	
	/**
	 * Keeps both sides of the relation consistent. The component is removed from the old head's
	 * collection, the reference is switched, and then the component is added to the new head's
	 * collection. Passing null only detaches it from the old head.
	 */
	public void setHeadEntry(final  OSInterchangeHead headEntry) {
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromProductcomponents(this);
		}
		
		internalSetHeadEntry(headEntry);
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToProductcomponents(this);
		}
	}
	/**
	 * Sets only this side of the relation. Unlike setHeadEntry, it skips the disposal check and
	 * does not touch either head's collection.
	 */
	public void internalSetHeadEntry( final  OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}
	
	public String getSetcpc() {
		checkDisposed();
		return _persistence_get_setcpc();
	}
	
	/**
	 * Set the property setcpc
	 * @param setcpc
	 */
	public void setSetcpc(final String setcpc) {
		checkDisposed();
		_persistence_set_setcpc(setcpc);
	}
	
	public int getPosition_field() {
		checkDisposed();
		return _persistence_get_position_field();
	}
	
	/**
	 * Set the property position_field
	 * @param position_field
	 */
	public void setPosition_field(final int position_field) {
		checkDisposed();
		_persistence_set_position_field(position_field);
	}
	
	public String getCpc() {
		checkDisposed();
		return _persistence_get_cpc();
	}
	
	/**
	 * Set the property cpc
	 * @param cpc
	 */
	public void setCpc(final String cpc) {
		checkDisposed();
		_persistence_set_cpc(cpc);
	}
	
	public int getQuantity() {
		checkDisposed();
		return _persistence_get_quantity();
	}
	
	/**
	 * Set the property quantity
	 * @param quantity
	 */
	public void setQuantity(final int quantity) {
		checkDisposed();
		_persistence_set_quantity(quantity);
	}
	
	public String getUnitCode() {
		checkDisposed();
		return _persistence_get_unitCode();
	}
	
	/**
	 * Set the property unitCode
	 * @param unitCode
	 */
	public void setUnitCode(final String unitCode) {
		checkDisposed();
		_persistence_set_unitCode(unitCode);
	}
	
	/**
	 * Both creation fields come from one Date instance, so the stored time always belongs to the
	 * stored date. The processed flag is set through the weaved setter, which skips the disposal
	 * check and records the change.
	 */
	public void fillContent() {
		Date _date = new Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(getCreationDate()));
		
		this._persistence_set_processed(false);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		
	}
	
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Returns a new, empty list on every call, so this entity reports no superindex entities.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		
		return superindexes;
	}
	
	@Override
	public void updateSuperindexes(EntityManager entityManager, final PersistenceMode persistenceMode) {
		
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		
	}
	
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	/**
	 * Runs before insert, so every new row starts with processed set to false and carries a
	 * creation stamp. Any failure is logged and rethrown, which aborts the persist.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch (Exception e) {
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

	// start of PersistenceWeaved implementation
	@Override
	public Object _persistence_post_clone() {
		// The value holder is cloned so that the copy does not share lazy-loading state with the
		// source. The listener, fetch group, session and primary key are then cleared, so the
		// clone is not bound to the source's tracking or identity.
		super._persistence_post_clone();
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(final PersistenceObject object) {
		// Factory used by the weaving layer: it ignores the argument and returns a fresh, empty
		// instance.
		return new BID_ProductComponent();
	}
	
	@Override
	public Object _persistence_get(final String name) {
		// Reflection-free field lookup by attribute name. It reads the raw fields without fetch
		// checks, and any name not matched here falls through to the superclass for inherited
		// attributes.
		if (name == "position_field") {
			return this.position_field;
		}
		if (name == "quantity") {
			return this.quantity;
		}
		if (name == "changeType") {
			return this.changeType;
		}
		if (name == "processed") {
			return this.processed;
		}
		if (name == "ccid") {
			return this.ccid;
		}
		if (name == "setcpc") {
			return this.setcpc;
		}
		if (name == "headEntry") {
			return this.headEntry;
		}
		if (name == "cpc") {
			return this.cpc;
		}
		if (name == "unitCode") {
			return this.unitCode;
		}
		if (name == "seq") {
			return this.seq;
		}
		return super._persistence_get(name);
	}
	
	@Override
	public void _persistence_set(final String name, final Object value) {
		// Assigns raw fields without firing change events. The casts require boxed values of the
		// matching type: for example, ccid needs a Long, so passing an Integer throws
		// ClassCastException.
		if (name == "position_field") {
			this.position_field = (Integer)value;
			return;
		}
		if (name == "quantity") {
			this.quantity = (Integer)value;
			return;
		}
		if (name == "changeType") {
			this.changeType = (EChangeType)value;
			return;
		}
		if (name == "processed") {
			this.processed = (Boolean)value;
			return;
		}
		if (name == "ccid") {
			this.ccid = (Long)value;
			return;
		}
		if (name == "setcpc") {
			this.setcpc = (String)value;
			return;
		}
		if (name == "headEntry") {
			this.headEntry = (OSInterchangeHead)value;
			return;
		}
		if (name == "cpc") {
			this.cpc = (String)value;
			return;
		}
		if (name == "unitCode") {
			this.unitCode = (String)value;
			return;
		}
		if (name == "seq") {
			this.seq = (Integer)value;
			return;
		}
		super._persistence_set(name, value);
	}
	
	public int _persistence_get_position_field() {
		this._persistence_checkFetched("position_field");
		return position_field;
	}
	
	public void _persistence_set_position_field(int position_field) {
		this._persistence_checkFetchedForSet("position_field");
		// Primitives are boxed so that the change event carries both the old and the new value as
		// objects.
		this._persistence_propertyChange("position_field", new Integer(this.position_field), new Integer(position_field));
		this.position_field = position_field;
	}
	
	public int _persistence_get_quantity() {
		this._persistence_checkFetched("quantity");
		return quantity;
	}
	
	public void _persistence_set_quantity(int quantity) {
		this._persistence_checkFetchedForSet("quantity");
		this._persistence_propertyChange("quantity", new Integer(this.quantity), new Integer(quantity));
		this.quantity = quantity;
	}
	
	public EChangeType _persistence_get_changeType() {
		this._persistence_checkFetched("changeType");
		return changeType;
	}
	
	public void _persistence_set_changeType(EChangeType changeType) {
		this._persistence_checkFetchedForSet("changeType");
		this._persistence_propertyChange("changeType", this.changeType, changeType);
		this.changeType = changeType;
	}
	
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return processed;
	}
	
	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	
	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return ccid;
	}
	
	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	
	public String _persistence_get_setcpc() {
		this._persistence_checkFetched("setcpc");
		return setcpc;
	}
	
	public void _persistence_set_setcpc(String setcpc) {
		this._persistence_checkFetchedForSet("setcpc");
		this._persistence_propertyChange("setcpc", this.setcpc, setcpc);
		this.setcpc = setcpc;
	}
	
	protected void _persistence_initialize_headEntry_vh() {
		// Lazily creates the holder around the current field value, marking it as newly weaved so
		// that later reads know it has not come from the database.
		if (this._persistence_headEntry_vh == null) {
			this._persistence_headEntry_vh = new ValueHolder(this.headEntry);
			this._persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// When the holder mirrors the property or is newly weaved, a differing current value is
		// pushed through the setter, so the holder and the field agree before the holder is handed
		// out.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			Object currentValue = _persistence_get_headEntry();
			if (currentValue != this._persistence_headEntry_vh.getValue()) {
				 _persistence_set_headEntry((OSInterchangeHead) currentValue);
			}
		}
		return _persistence_headEntry_vh;
	}
	
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface headEntry_vh) {
		this._persistence_headEntry_vh = headEntry_vh;
		// An instantiated holder already carries the target, so that value is copied to the field
		// through the setter. An uninstantiated holder means the target has not been loaded yet,
		// so the field is cleared rather than left holding a stale object.
		if (headEntry_vh.isInstantiated()) {
			Object currentValue = _persistence_get_headEntry();
			Object newValue = headEntry_vh.getValue();
			if (currentValue != newValue) {
				 _persistence_set_headEntry((OSInterchangeHead) newValue);
			}
		} else {
			this.headEntry = null;
		}
	}
	
	public OSInterchangeHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		// Reading through the holder triggers the lazy load if needed and refreshes the field, so
		// the field never lags behind the holder.
		this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh.getValue();
		return headEntry;
	}
	
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		this._persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// The field is refreshed from the holder before the change event, so the event reports the
		// real old value even if the holder was loaded lazily. The field and the holder are then
		// both set to the new value.
		this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh.getValue();
		this._persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		this._persistence_headEntry_vh.setValue(headEntry);
	}
	
	public String _persistence_get_cpc() {
		this._persistence_checkFetched("cpc");
		return cpc;
	}
	
	public void _persistence_set_cpc(String cpc) {
		this._persistence_checkFetchedForSet("cpc");
		this._persistence_propertyChange("cpc", this.cpc, cpc);
		this.cpc = cpc;
	}
	
	public String _persistence_get_unitCode() {
		this._persistence_checkFetched("unitCode");
		return unitCode;
	}
	
	public void _persistence_set_unitCode(String unitCode) {
		this._persistence_checkFetchedForSet("unitCode");
		this._persistence_propertyChange("unitCode", this.unitCode, unitCode);
		this.unitCode = unitCode;
	}
	
	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return seq;
	}
	
	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		// Changing seq after persist also changes the primary key, so change tracking sees it like
		// any other attribute.
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
	// end of PersistenceWeaved implementation
}
