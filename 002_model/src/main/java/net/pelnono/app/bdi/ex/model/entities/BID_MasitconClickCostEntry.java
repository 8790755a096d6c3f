/*
 * Maps one click-cost record to table WS34 in the BID persistence unit. The record holds counts, a
 * float click cost, a CPC string, a customer GLN, a date with a separate integer time, a processed
 * flag and a change type, plus a lazy many-to-one link to an OSInterchangeHead. Each field's
 * public getter and setter first rejects a disposed object, then goes through its
 * _persistence_get_/_persistence_set_ pair, which runs the inherited fetch check and reports the
 * old and new value before touching the field. Before insert, fillContent stamps the creation date
 * and time, derives the time from the date and resets processed to false.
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
@Table(name = "WS34")
public class BID_MasitconClickCostEntry extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Used here only to log a failure in prePersistHook before it is rethrown.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_MasitconClickCostEntry.class);

	private static IPersistenceService persistenceService;

	/**
	 * The persistence unit is "BID", the one this entity is registered under.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * With allocationSize 1, each insert takes a single new value from WS34_SEQ, so no block of
	 * ids is reserved ahead of time.
	 */
	@SequenceGenerator(name = "WS34_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS34_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	/**
	 * Like every field accessor below, it throws once the entity is disposed and only then reads
	 * through the persistence getter, so a disposed object never hands out a value.
	 */
	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}

	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}

	/*** CCID ***/
	@Column(name = "CCID")
	private long ccid;

	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}

	/*** PROCESSED ***/
	@Column(name = "PROCESSED")
	private boolean processed;

	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	/**
	 * A value set here before the first persist is lost, because prePersistHook calls fillContent,
	 * which forces processed back to false.
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}

	/*** Change Type ***/
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = java.lang.String.class, conversionValues = { @ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"), @ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	@Convert("changeTypeConverter")
	private EChangeType changeType;

	/**
	 * The converter above stores the enum as text in CHANGE_TYPE: DELETE is written as "DELETE"
	 * and INSERTORUPDATE as "INSERTORUPDATE", and the same strings are read back.
	 */
	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}

	/**
	 * The link is read through the value holder _persistence_headEntry_vh rather than the raw
	 * field, which lets the head stay unloaded until it is first asked for.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}

	/**
	 * Keeps both sides of the link in step. The entry leaves the old head's collection, then the
	 * field changes, then the entry joins the new head's collection. Passing null only detaches
	 * it. Passing the current head removes it and adds it again.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromMasitconClickCostEntries(this);
		};
		internalSetHeadEntry(headEntry);
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToMasitconClickCostEntries(this);
		};
	}

	/**
	 * Changes only this side and skips the dispose check. A caller using it must update the head's
	 * collection itself, or the two sides will disagree.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

	/*** Customer GLN ***/
	@Column(name = "CUSTOMERGLN")
	private String customerGLN;

	public String getCustomerGLN() {
		checkDisposed();
		return _persistence_get_customerGLN();
	}

	public void setCustomerGLN(String customerGLN) {
		checkDisposed();
		_persistence_set_customerGLN(customerGLN);
	}

	/*** CPC ***/
	@Column(name = "CPC")
	private String cpc;

	public String getCpc() {
		checkDisposed();
		return _persistence_get_cpc();
	}

	public void setCpc(String cpc) {
		checkDisposed();
		_persistence_set_cpc(cpc);
	}

	/*** DATA FIELD DATE ***/
	@Column(name = "DATE_FIELD_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(properties = { @Property(key = "date_time", value = "SECOND") })
	@Valid
	private Date dateFieldDate;

	/**
	 * The column is typed DATE, so only the calendar day is kept. The time of day lives in
	 * dateFieldTime, which fillContent recomputes from this date on insert.
	 */
	public Date getDateFieldDate() {
		checkDisposed();
		return _persistence_get_dateFieldDate();
	}

	public void setDateFieldDate(Date dateFieldDate) {
		checkDisposed();
		_persistence_set_dateFieldDate(dateFieldDate);
	}

	/*** DATA FIELD TIME ***/
	@Column(name = "DATE_FIELD_TIME")
	private int dateFieldTime;

	public int getDateFieldTime() {
		checkDisposed();
		return _persistence_get_dateFieldTime();
	}

	/**
	 * Overwritten on first persist, because fillContent derives the time again from dateFieldDate.
	 */
	public void setDateFieldTime(int dateFieldTime) {
		checkDisposed();
		_persistence_set_dateFieldTime(dateFieldTime);
	}

	/*** Clicks ***/
	@Column(name = "CLICKS")
	private int clicks;

	public int getClicks() {
		checkDisposed();
		return _persistence_get_clicks();
	}

	public void setClicks(int clicks) {
		checkDisposed();
		_persistence_set_clicks(clicks);
	}

	/*** CLICK COST ***/
	@Column(name = "CLICK_COST")
	private float clickCost;

	public float getClickCost() {
		checkDisposed();
		return _persistence_get_clickCost();
	}

	public void setClickCost(float clickCost) {
		checkDisposed();
		_persistence_set_clickCost(clickCost);
	}

	/*** Impression ***/
	@Column(name = "IMPRESSION")
	private int impression;

	public int getImpression() {
		checkDisposed();
		return _persistence_get_impression();
	}

	public void setImpression(int impression) {
		checkDisposed();
		_persistence_set_impression(impression);
	}

	// -----------------------------------------------------
	@Override
	@Dispose
	public void dispose() {
		// Calling dispose a second time returns at once, so the superclass dispose runs only once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * The message includes the object's toString, which identifies the disposed entity in the
	 * stack trace.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
		};
	}

	/**
	 * Called from prePersistHook, so it runs just before an insert.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		// The creation date and the creation time both come from the same Date instance, so they
		// describe one instant.
		setCreationTime(DateHelper.getTime(getCreationDate()));

		// EDI part
		_persistence_set_dateFieldTime(DateHelper.getTime(_persistence_get_dateFieldDate()));
		// A newly inserted entry always starts unprocessed, whatever was set before.
		_persistence_set_processed(false);
	}

	/**
	 * Nothing has to be unlinked or cleaned up before a delete.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * This entity takes part in no superindex: the list is empty, and the update and rebuild
	 * methods below do nothing.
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

	/**
	 * Returns false, so callers never need a full rebuild for this type.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	
	/**
	 * Runs fillContent before each insert.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch (Exception e) {
			// The exception is logged and then rethrown unchanged, so the persist fails rather
			// than storing an entry without its derived fields.
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}
		
	
	/**
	 * No work is done after insert or update.
	 */
	@PostPersist
	protected void postPersistHook() {
	}
		
	
	@PostUpdate
	protected void postUpdateHook() {
	}

	static final long serialVersionUID = 8382947716394430441L;
	
	
	/**
	 * Holds the lazily loaded head entry. It is marked transient and XML-transient, so it is
	 * neither mapped to a column nor written out by JAXB.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	
	/**
	 * Fixes up a shallow copy. The value holder is cloned so that the copy and the original do not
	 * share lazy-load state. The listener, fetch group, session and primary key are cleared so
	 * that the copy carries none of the original's tracking.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		};
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	
	/**
	 * Returns a blank instance for the persistence layer to fill.
	 */
	public Object _persistence_new(PersistenceObject object) {
		return new BID_MasitconClickCostEntry();
	}
	
	
	/**
	 * Reads a field by attribute name and boxes primitives, so clicks 5 comes back as an Integer
	 * 5. It skips the fetch check, and any name not listed goes to the superclass.
	 */
	public Object _persistence_get(String name) {
		if (name == "clickCost") {
			return clickCost;
		};
		if (name == "changeType") {
			return changeType;
		};
		if (name == "customerGLN") {
			return customerGLN;
		};
		if (name == "dateFieldTime") {
			return dateFieldTime;
		};
		if (name == "processed") {
			return processed;
		};
		if (name == "ccid") {
			return ccid;
		};
		if (name == "dateFieldDate") {
			return dateFieldDate;
		};
		if (name == "headEntry") {
			return headEntry;
		};
		if (name == "cpc") {
			return cpc;
		};
		if (name == "clicks") {
			return clicks;
		};
		if (name == "impression") {
			return impression;
		};
		if (name == "seq") {
			return seq;
		};
		return super._persistence_get(name);
	}
	
	
	/**
	 * Writes a field by attribute name, with no fetch check and no change report. Boxed values are
	 * unboxed by the casts, so clickCost must be passed as a Float and seq as an Integer. Unknown
	 * names go to the superclass.
	 */
	public void _persistence_set(String name, Object value) {
		if (name == "clickCost") {
			this.clickCost = (Float) value;
			return;
		};
		if (name == "changeType") {
			this.changeType = (EChangeType) value;
			return;
		};
		if (name == "customerGLN") {
			this.customerGLN = (String) value;
			return;
		};
		if (name == "dateFieldTime") {
			this.dateFieldTime = (Integer) value;
			return;
		};
		if (name == "processed") {
			this.processed = (Boolean) value;
			return;
		};
		if (name == "ccid") {
			this.ccid = (Long) value;
			return;
		};
		if (name == "dateFieldDate") {
			this.dateFieldDate = (Date) value;
			return;
		};
		if (name == "headEntry") {
			this.headEntry = (OSInterchangeHead) value;
			return;
		};
		if (name == "cpc") {
			this.cpc = (String) value;
			return;
		};
		if (name == "clicks") {
			this.clicks = (Integer) value;
			return;
		};
		if (name == "impression") {
			this.impression = (Integer) value;
			return;
		};
		if (name == "seq") {
			this.seq = (Integer) value;
			return;
		};
		super._persistence_set(name, value);
	}
	
	
	/**
	 * All the plain getters and setters below follow this pattern: a fetch check on the attribute
	 * name, then a field read, or, for a set, a change report with the old and new value before
	 * the write.
	 */
	public float _persistence_get_clickCost() {
		this._persistence_checkFetched("clickCost");
		return this.clickCost;
	}
	
	
	public void _persistence_set_clickCost(float clickCost) {
		this._persistence_checkFetchedForSet("clickCost");
		// Primitives are boxed for the change report. Setting clickCost from 0.5 to 0.75 reports
		// Float 0.5 and Float 0.75.
		this._persistence_propertyChange("clickCost", new Float(this.clickCost), new Float(clickCost));
		this.clickCost = clickCost;
	}
	
	
	public EChangeType _persistence_get_changeType() {
		this._persistence_checkFetched("changeType");
		return this.changeType;
	}
	
	
	public void _persistence_set_changeType(EChangeType changeType) {
		this._persistence_checkFetchedForSet("changeType");
		this._persistence_propertyChange("changeType", this.changeType, changeType);
		this.changeType = changeType;
	}
	
	
	public String _persistence_get_customerGLN() {
		this._persistence_checkFetched("customerGLN");
		return this.customerGLN;
	}
	
	
	public void _persistence_set_customerGLN(String customerGLN) {
		this._persistence_checkFetchedForSet("customerGLN");
		this._persistence_propertyChange("customerGLN", this.customerGLN, customerGLN);
		this.customerGLN = customerGLN;
	}
	
	
	public int _persistence_get_dateFieldTime() {
		this._persistence_checkFetched("dateFieldTime");
		return this.dateFieldTime;
	}
	
	
	public void _persistence_set_dateFieldTime(int dateFieldTime) {
		this._persistence_checkFetchedForSet("dateFieldTime");
		this._persistence_propertyChange("dateFieldTime", new Integer(this.dateFieldTime), new Integer(dateFieldTime));
		this.dateFieldTime = dateFieldTime;
	}
	
	
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}
	
	
	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	
	
	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return this.ccid;
	}
	
	
	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	
	
	public Date _persistence_get_dateFieldDate() {
		this._persistence_checkFetched("dateFieldDate");
		return this.dateFieldDate;
	}
	
	
	public void _persistence_set_dateFieldDate(Date dateFieldDate) {
		this._persistence_checkFetchedForSet("dateFieldDate");
		this._persistence_propertyChange("dateFieldDate", this.dateFieldDate, dateFieldDate);
		this.dateFieldDate = dateFieldDate;
	}
	
	
	/**
	 * Creates the holder on first use and wraps whatever headEntry currently holds. It is flagged
	 * as newly made so that the holder getter knows to reconcile it.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null){
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		};
	}
	
	
	/**
	 * If the holder is coordinated with the property or newly made, the current value is compared
	 * with the holder's. Only when they differ does it go through the setter, so any change is
	 * reported.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if(_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead newHeadEntry = _persistence_get_headEntry();
			if (newHeadEntry != _persistence_headEntry_vh.getValue()){
				_persistence_set_headEntry(newHeadEntry);
			};
		};
		return _persistence_headEntry_vh;
	}
	
	
	/**
	 * Takes a holder supplied from outside. A loaded holder whose value differs from the current
	 * one is adopted through the setter.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_headEntry_vh = valueHolder;
		if (valueHolder.isInstantiated()){
			OSInterchangeHead newHeadEntry = _persistence_get_headEntry();
			OSInterchangeHead oldHeadEntry = (OSInterchangeHead) valueHolder.getValue();
			if (newHeadEntry != oldHeadEntry){
				_persistence_set_headEntry((OSInterchangeHead)valueHolder.getValue());
			};
		} else {
			// An unloaded holder leaves the field null until the next getter call reads through
			// the holder.
			this.headEntry = null;
		};
	}
	
	
	/**
	 * The holder is the source of truth. Each read copies its value into headEntry so that the
	 * field and holder agree.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return this.headEntry;
	}
	
	
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		this._persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// The old value is read from the holder first so that the change report carries the real
		// previous head, even when the field was never loaded.
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		this._persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		// The holder is updated last, so later reads through _persistence_get_headEntry return the
		// new head.
		_persistence_headEntry_vh.setValue(headEntry);
	}
	
	
	public String _persistence_get_cpc() {
		this._persistence_checkFetched("cpc");
		return this.cpc;
	}
	
	
	public void _persistence_set_cpc(String cpc) {
		this._persistence_checkFetchedForSet("cpc");
		this._persistence_propertyChange("cpc", this.cpc, cpc);
		this.cpc = cpc;
	}
	
	
	public int _persistence_get_clicks() {
		this._persistence_checkFetched("clicks");
		return this.clicks;
	}
	
	
	public void _persistence_set_clicks(int clicks) {
		this._persistence_checkFetchedForSet("clicks");
		this._persistence_propertyChange("clicks", new Integer(this.clicks), new Integer(clicks));
		this.clicks = clicks;
	}
	
	
	public int _persistence_get_impression() {
		this._persistence_checkFetched("impression");
		return this.impression;
	}
	
	
	public void _persistence_set_impression(int impression) {
		this._persistence_checkFetchedForSet("impression");
		this._persistence_propertyChange("impression", new Integer(this.impression), new Integer(impression));
		this.impression = impression;
	}
	
	
	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return this.seq;
	}
	
	
	/**
	 * Sets the key with a change report. An id already assigned from WS34_SEQ is replaced in
	 * memory.
	 */
	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
	
}
