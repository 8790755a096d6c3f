/*
 * Maps one row of table WS25 in the BID persistence unit. Each row is a price record with codes, a
 * price unit, a price, and a validity window split into date and time-of-day parts, plus a change
 * type, a processed flag and a lazy many-to-one link to an OSInterchangeHead. Public getters and
 * setters first reject use after dispose(), then go through the
 * _persistence_get_/_persistence_set_ accessors. Those accessors check the fetch group and report
 * each change to EclipseLink's change tracking before touching the field. Before insert, the
 * PrePersist hook fills the creation stamps, derives the two time fields from their dates and
 * clears processed. The head link is held in a value holder kept in step with the plain field, and
 * setHeadEntry also updates the head's own collection.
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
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

@Entity
@Table(name = "WS25")
public class BID_ProductPrice extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking  {

	static final long serialVersionUID = 1331037148395731163L;

	/**
	 * Used only by prePersistHook to log a failure before rethrowing it.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_ProductPrice.class);

	private static IPersistenceService persistenceService;

	
	/**
	 * Fixed name of the persistence unit this entity is mapped under.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Primary key taken from the database sequence WS25_SEQ; with allocationSize 1 each new row
	 * takes the next sequence value directly, with no cached block.
	 */
	@Column(name ="SEQ")
	@SequenceGenerator(name="WS25_SEQ", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS25_SEQ")
	@Hidden		
	private int seq;

	@Column(name ="CCID")
	private long ccid;

	@Column(name ="PROCESSED")
	private boolean processed;

	/**
	 * The converter maps each enum constant to column text of the same spelling, so the column
	 * holds one of the two listed strings.
	 */
	@ReadOnly
	@Column(name ="CHANGE_TYPE")
	@ObjectTypeConverter(
		name = "changeTypeConverter",
		objectType = EChangeType.class,
		dataType = java.lang.String.class,
		conversionValues = {
			@ConversionValue(dataValue = "INSERTORUPDATE", objectValue = "INSERTORUPDATE"),
			@ConversionValue(dataValue = "DELETE", objectValue = "DELETE")
		}
	)
	@Convert("changeTypeConverter")
	private EChangeType changeType;

	/**
	 * Loaded on first access; the loaded value lives in _persistence_headEntry_vh and this field
	 * mirrors it.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name ="CPC")
	private String cpc;

	@Column(name ="CONDITION_CODE")
	private String conditionCode;

	@Column(name ="COUNTRY_CODE")
	private String countryCode;

	@Column(name ="CURRENCY_CODE")
	private String currencyCode;

	@Column(name ="PRICE_UNIT_VALUE")
	private int priceUnitValue;

	@Column(name ="PRICE_UNIT_CODE")
	private String priceUnitCode;
	
	/**
	 * Only the date part is mapped (TemporalType.DATE); the time of day is kept separately in
	 * validFromTime, which fillContent derives from this date at insert.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "VALID_FROM_DATE")	
	@Properties(properties = {@Property(key = "date_time", value = "SECOND")})
	@Valid
	private Date validFromDate;

	/**
	 * Not set by callers in practice: fillContent overwrites it from validFromDate before each
	 * insert.
	 */
	@Column(name ="VALID_FROM_TIME")
	private int validFromTime;

	/**
	 * Same split as validFromDate: date here, time of day in validToTime, derived at insert.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "VALID_TO_DATE")	
	@Properties(properties = {@Property(key = "date_time", value = "SECOND")})
	@Valid
	private Date validToDate;

	@Column(name ="VALID_TO_TIME")
	private int validToTime;

	@Column(name ="PRICE")
	private float price;

	/**
	 * Holder for the lazy head link; transient, so it is neither stored as a column nor written to
	 * XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * Called at the start of every public getter and setter, so any access after dispose() throws
	 * RuntimeException.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns early when already disposed, so super.dispose() runs at most once per instance.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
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
	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}
	
	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}

	/**
	 * Keeps both sides of the link in step: the old head drops this price from its collection, the
	 * field changes, then the new head adds it. The order matters, because removing after the
	 * change would act on the new head instead of the old one. Passing null only detaches this
	 * price from the old head.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if(_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromProductprices(this);
		}
		internalSetHeadEntry(headEntry);
		if(_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToProductprices(this);
		}
	}

	/**
	 * Changes only this side of the link and skips the disposed check; setHeadEntry calls it
	 * between the two collection updates.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

	public String getCpc() {
		checkDisposed();
		return _persistence_get_cpc();
	}

	public void setCpc(String cpc) {
		checkDisposed();
		_persistence_set_cpc(cpc);
	}
	public String getConditionCode() {
		checkDisposed();
		return _persistence_get_conditionCode();
	}

	public void setConditionCode(String conditionCode) {
		checkDisposed();
		_persistence_set_conditionCode(conditionCode);
	}
	public String getCountryCode() {
		checkDisposed();
		return _persistence_get_countryCode();
	}

	public void setCountryCode(String countryCode) {
		checkDisposed();
		_persistence_set_countryCode(countryCode);
	}
	public String getCurrencyCode() {
		checkDisposed();
		return _persistence_get_currencyCode();
	}

	public void setCurrencyCode(String currencyCode) {
		checkDisposed();
		_persistence_set_currencyCode(currencyCode);
	}
	public int getPriceUnitValue() {
		checkDisposed();
		return _persistence_get_priceUnitValue();
	}

	public void setPriceUnitValue(int priceUnitValue) {
		checkDisposed();
		_persistence_set_priceUnitValue(priceUnitValue);
	}
	
	public String getPriceUnitCode() {
		checkDisposed();
		return _persistence_get_priceUnitCode();
	}

	public void setPriceUnitCode(String priceUnitCode) {
		checkDisposed();
		_persistence_set_priceUnitCode(priceUnitCode);
	}
	public Date getValidFromDate() {
		checkDisposed();
		return _persistence_get_validFromDate();
	}

	public void setValidFromDate(Date validFromDate) {
		checkDisposed();
		_persistence_set_validFromDate(validFromDate);
	}
	public int getValidFromTime() {
		checkDisposed();
		return _persistence_get_validFromTime();
	}

	public void setValidFromTime(int validFromTime) {
		checkDisposed();
		_persistence_set_validFromTime(validFromTime);
	}
	public Date getValidToDate() {
		checkDisposed();
		return _persistence_get_validToDate();
	}

	public void setValidToDate(Date validToDate) {
		checkDisposed();
		_persistence_set_validToDate(validToDate);
	}
	public int getValidToTime() {
		checkDisposed();
		return _persistence_get_validToTime();
	}

	public void setValidToTime(int validToTime) {
		checkDisposed();
		_persistence_set_validToTime(validToTime);
	}

	public float getPrice() {
		checkDisposed();
		return _persistence_get_price();
	}

	public void setPrice(float price) {
		checkDisposed();
		_persistence_set_price(price);
	}



	/**
	 * Stamps the creation date with the current time and the creation time from that date. It
	 * derives validFromTime and validToTime from the matching dates, and resets processed so every
	 * inserted row starts unprocessed. It calls the _persistence_ setters directly, so it skips
	 * the disposed check but still reports each change.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));

		_persistence_set_validFromTime(DateHelper.getTime(_persistence_get_validFromDate()));
		_persistence_set_validToTime(DateHelper.getTime(_persistence_get_validToDate()));
		_persistence_set_processed(false);

	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Returns a new empty list on each call, so no superindex entities are tracked for this type.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	/**
	 * Always false for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		boolean fullRebuild = false;
		return fullRebuild;
	}

	/**
	 * Runs before insert. Any failure from fillContent is logged and rethrown, so the persist
	 * fails instead of storing a row without its stamps.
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

/**
 * Runs on a copy. The copy gets its own value holder, so loading or changing the head on one copy
 * does not affect the other. Listener, fetch group, session and cached primary key are cleared, so
 * the copy is not tied to the source's tracking.
 */
@Override
public Object _persistence_post_clone() {
	super._persistence_post_clone();
	if(_persistence_headEntry_vh != null) {
		_persistence_headEntry_vh =  (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
	}
	this._persistence_listener = null;
	this._persistence_fetchGroup = null;
	this._persistence_session = null;
	this._persistence_primaryKey = null;
	return this;
}
/**
 * Returns a fresh empty instance; the argument is not used.
 */
@Override
public Object _persistence_new(PersistenceObject original) {
	return new BID_ProductPrice();
}
/**
 * Reads a field by attribute name, boxing primitives (seq comes back as Integer). Names are
 * compared by reference, so a match needs the same String instance as the literal. Any unmatched
 * name is passed to the superclass.
 */
@Override
public Object _persistence_get(String fieldName) {
	if(fieldName == "validFromTime") {
		return this.validFromTime;
	} else if(fieldName == "validToTime") {
		return this.validToTime;
	} else if(fieldName == "changeType") {
		return this.changeType;
	} else if(fieldName == "priceUnitValue") {
		return this.priceUnitValue;
	} else if(fieldName == "conditionCode") {
		return this.conditionCode;
	} else if(fieldName == "processed") {
		return this.processed;
	} else if(fieldName == "ccid") {
		return this.ccid;
	} else if(fieldName == "countryCode") {
		return this.countryCode;
	} else if(fieldName == "price") {
		return this.price;
	} else if(fieldName == "headEntry") {
		return this.headEntry;
	} else if(fieldName == "cpc") {
		return this.cpc;
	} else if(fieldName == "priceUnitCode") {
		return this.priceUnitCode;
	} else if(fieldName == "validFromDate") {
		return this.validFromDate;
	} else if(fieldName == "currencyCode") {
		return this.currencyCode;
	} else if(fieldName == "seq") {
		return this.seq;
	} else if(fieldName == "validToDate") {
		return this.validToDate;
	}
	return super._persistence_get(fieldName);
}
/**
 * Writes a field by attribute name. The value must be the boxed type of the field (Integer for
 * seq, Float for price), or the cast throws ClassCastException. A null for a primitive field
 * throws NullPointerException on unboxing. Unmatched names go to the superclass.
 */
@Override
public void _persistence_set(String fieldName, Object value) {
	if(fieldName == "validFromTime") {
		this.validFromTime = (Integer) value;
		return;
	} else if(fieldName == "validToTime") {
		this.validToTime = (Integer) value;
		return;
	} else if(fieldName == "changeType") {
		this.changeType = (EChangeType) value;
		return;
	} else if(fieldName == "priceUnitValue") {
		this.priceUnitValue = (Integer) value;
		return;
	} else if(fieldName == "conditionCode") {
		this.conditionCode = (String) value;
		return;
	} else if(fieldName == "processed") {
		this.processed = (Boolean) value;
		return;
	} else if(fieldName == "ccid") {
		this.ccid = (Long) value;
		return;
	} else if(fieldName == "countryCode") {
		this.countryCode = (String) value;
		return;
	} else if(fieldName == "price") {
		this.price = (Float) value;
		return;
	} else if(fieldName == "headEntry") {
		this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)value;
		return;
	} else if(fieldName == "cpc") {
		this.cpc = (String) value;
		return;
	} else if(fieldName == "priceUnitCode") {
		this.priceUnitCode = (String) value;
		return;
	} else if(fieldName == "validFromDate") {
		this.validFromDate = (java.util.Date)value;
		return;
	} else if(fieldName == "currencyCode") {
		this.currencyCode = (String) value;
		return;
	} else if(fieldName == "seq") {
		this.seq = (Integer) value;
		return;
	} else if(fieldName == "validToDate") {
		this.validToDate = (java.util.Date)value;
		return;
	}
		super._persistence_set(fieldName, value);
}
/**
 * Each plain getter first makes sure the attribute is loaded under the current fetch group before
 * returning the raw field.
 */
public int _persistence_get_validFromTime() {
	_persistence_checkFetched("validFromTime");
	return validFromTime;
}
public void _persistence_set_validFromTime(int newValue) {
	_persistence_checkFetchedForSet("validFromTime");
	// Primitives are boxed because the change event takes objects; the old value is read before
	// the write so the listener receives both values.
	this._persistence_propertyChange("validFromTime", new Integer(this.validFromTime), new Integer(newValue));
	this.validFromTime = newValue;
}

public int _persistence_get_validToTime() {
	_persistence_checkFetched("validToTime");
	return validToTime;
}
public void _persistence_set_validToTime(int newValue) {
	_persistence_checkFetchedForSet("validToTime");
	this._persistence_propertyChange("validToTime", new Integer(this.validToTime), new Integer(newValue));
	this.validToTime = newValue;
}

public EChangeType _persistence_get_changeType() {
	_persistence_checkFetched("changeType");
	return changeType;
}
/**
 * Object-valued fields pass old and new values to the change event as they are, with no boxing.
 */
public void _persistence_set_changeType(EChangeType newValue) {
	_persistence_checkFetchedForSet("changeType");
	this._persistence_propertyChange("changeType", this.changeType, newValue);
	this.changeType = newValue;
}

public int _persistence_get_priceUnitValue() {
	_persistence_checkFetched("priceUnitValue");
	return priceUnitValue;
}
public void _persistence_set_priceUnitValue(int newValue) {
	_persistence_checkFetchedForSet("priceUnitValue");
	this._persistence_propertyChange("priceUnitValue", new Integer(this.priceUnitValue), new Integer(newValue));
	this.priceUnitValue = newValue;
}

public String _persistence_get_conditionCode() {
	_persistence_checkFetched("conditionCode");
	return conditionCode;
}
public void _persistence_set_conditionCode(String newValue) {
	_persistence_checkFetchedForSet("conditionCode");
	this._persistence_propertyChange("conditionCode", this.conditionCode, newValue);
	this.conditionCode = newValue;
}

public boolean _persistence_get_processed() {
	_persistence_checkFetched("processed");
	return processed;
}
public void _persistence_set_processed(boolean newValue) {
	_persistence_checkFetchedForSet("processed");
	this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(newValue));
	this.processed = newValue;
}

public long _persistence_get_ccid() {
	_persistence_checkFetched("ccid");
	return ccid;
}
public void _persistence_set_ccid(long newValue) {
	_persistence_checkFetchedForSet("ccid");
	this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(newValue));
	this.ccid = newValue;
}

public String _persistence_get_countryCode() {
	_persistence_checkFetched("countryCode");
	return countryCode;
}
public void _persistence_set_countryCode(String newValue) {
	_persistence_checkFetchedForSet("countryCode");
	this._persistence_propertyChange("countryCode", this.countryCode, newValue);
	this.countryCode = newValue;
}

public float _persistence_get_price() {
	_persistence_checkFetched("price");
	return price;
}
public void _persistence_set_price(float newValue) {
	_persistence_checkFetchedForSet("price");
	this._persistence_propertyChange("price", new Float(this.price), new Float(newValue));
	this.price = newValue;
}

/**
 * Creates the holder on first use, wrapping the current field value, and marks it new so
 * _persistence_get_headEntry_vh will reconcile it with the field.
 */
protected void _persistence_initialize_headEntry_vh() {
	if (_persistence_headEntry_vh == null) {
		_persistence_headEntry_vh = new ValueHolder(headEntry);
		_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
	}
}
/**
 * When the holder is new or follows the property, reads the head through
 * _persistence_get_headEntry. If that differs from the holder's value, it is pushed through the
 * setter, so field, holder and change event agree before the holder is returned.
 */
public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
	_persistence_initialize_headEntry_vh();
	if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
		net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead newHeadEntry = this._persistence_get_headEntry();
		if (newHeadEntry != _persistence_headEntry_vh.getValue()) {
			this._persistence_set_headEntry(newHeadEntry);
		}
	}
	return _persistence_headEntry_vh;
}
/**
 * Adopts a holder supplied by the persistence layer. If it is already loaded, the field is brought
 * in line with the holder's value through the setter, which raises a change event. If not, the
 * field is cleared so the next read goes through the holder and triggers the load.
 */
public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
	this._persistence_headEntry_vh = valueHolder;
	if (valueHolder.isInstantiated()) {
		net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead newHeadEntry = this._persistence_get_headEntry();
		Object oldHeadEntry = valueHolder.getValue();
		if (newHeadEntry != oldHeadEntry) {
			this._persistence_set_headEntry((net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) oldHeadEntry);
		}
	} else {
		headEntry = null;
	}
}
/**
 * Reading the holder's value may trigger the lazy load. The field is then overwritten with that
 * value, so the holder is the source of truth.
 */
public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_get_headEntry() {
	_persistence_checkFetched("headEntry");
	_persistence_initialize_headEntry_vh();
	headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_headEntry_vh.getValue();
	return headEntry;
}
/**
 * Refreshes the field from the holder first, so the change event reports the real old head rather
 * than a stale field value. It then updates the field and the holder together.
 */
public void _persistence_set_headEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead newValue) {
	_persistence_checkFetchedForSet("headEntry");
	_persistence_initialize_headEntry_vh();
	headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) _persistence_headEntry_vh.getValue();

	this._persistence_propertyChange("headEntry", this.headEntry, newValue);
	this.headEntry = newValue;
	_persistence_headEntry_vh.setValue(newValue);
}

public String _persistence_get_cpc() {
	_persistence_checkFetched("cpc");
	return cpc;
}
public void _persistence_set_cpc(String newValue) {
	_persistence_checkFetchedForSet("cpc");
	this._persistence_propertyChange("cpc", this.cpc, newValue);
	this.cpc = newValue;
}

public String _persistence_get_priceUnitCode() {
	_persistence_checkFetched("priceUnitCode");
	return priceUnitCode;
}
public void _persistence_set_priceUnitCode(String newValue) {
	_persistence_checkFetchedForSet("priceUnitCode");
	this._persistence_propertyChange("priceUnitCode", this.priceUnitCode, newValue);
	this.priceUnitCode = newValue;
}

public Date _persistence_get_validFromDate() {
	_persistence_checkFetched("validFromDate");
	return validFromDate;
}
public void _persistence_set_validFromDate(Date newValue) {
	_persistence_checkFetchedForSet("validFromDate");
	this._persistence_propertyChange("validFromDate", this.validFromDate, newValue);
	this.validFromDate = newValue;
}

public String _persistence_get_currencyCode() {
	_persistence_checkFetched("currencyCode");
	return currencyCode;
}
public void _persistence_set_currencyCode(String newValue) {
	_persistence_checkFetchedForSet("currencyCode");
	this._persistence_propertyChange("currencyCode", this.currencyCode, newValue);
	this.currencyCode = newValue;
}

public int _persistence_get_seq() {
	_persistence_checkFetched("seq");
	return seq;
}
/**
 * Also reachable through setSeq, though the sequence generator assigns seq on insert.
 */
public void _persistence_set_seq(int newValue) {
	_persistence_checkFetchedForSet("seq");
	this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(newValue));
	this.seq = newValue;
}

public Date _persistence_get_validToDate() {
	_persistence_checkFetched("validToDate");
	return validToDate;
}
public void _persistence_set_validToDate(Date newValue) {
	_persistence_checkFetchedForSet("validToDate");
	this._persistence_propertyChange("validToDate", this.validToDate, newValue);
	this.validToDate = newValue;
}

}
