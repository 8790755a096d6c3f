/*
 * Defines a JPA entity stored in table WS33 whose rows are each tied to one OSInterchangeHead
 * through a lazily loaded reference. The public getters and setters first reject use after
 * dispose(), then delegate to the _persistence_* accessors, which check fetch groups, fire
 * property-change events and then write the field. The head reference is kept in both a plain
 * field and a value holder, and the accessors keep the two in step. Before insert, the prePersist
 * hook stamps the creation date and time and resets processed to false, so a value set before
 * persisting is overwritten.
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

@Entity
@Table(name = "WS33")
public class BID_EbayBlacklistEntry extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static Logger log = LoggerFactory.getLogger(BID_EbayBlacklistEntry.class);

	/**
	 * Declared but never read or written by any method in this class.
	 */
	private static IPersistenceService persistenceService;

	/**
	 * With allocationSize 1 the provider takes one sequence value per insert and reserves no block
	 * in advance.
	 */
	@Hidden
	@Column(name = "SEQ")
	@SequenceGenerator(name = "WS33_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS33_SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	/**
	 * The converter maps each of the two EChangeType constants to a string of the same name in
	 * CHANGE_TYPE, so only those two values round-trip.
	 */
	@ReadOnly
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	@Convert("changeTypeConverter")
	@Column(name = "CHANGE_TYPE")
	private EChangeType changeType;

	/**
	 * Loaded lazily through _persistence_headEntry_vh; read it through getHeadEntry() rather than
	 * the field, which can be stale until the holder is consulted.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name = "CPC")
	private String cpc;

	@Column(name = "MARKE")
	private String marke;

	@Column(name = "PRODUKTNAME")
	private String produktname;

	@Column(name = "VERTRIEBSLINIENSCHLUESSEL")
	private String vertriebslinienschluessel;

	@Column(name = "VERTRIEBSLINIENBEZEICHNER")
	private String vertriebslinienbezeichner;

	public BID_EbayBlacklistEntry() {
		super();
	}

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Guard used by every public accessor except internalSetHeadEntry, so a disposed entity throws
	 * on any read or write.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns early on an already disposed entity, so repeated calls do nothing and the superclass
	 * dispose runs at most once through this method.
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
	 * Keeps both sides of the link consistent: the entity is first taken out of the old head's
	 * collection, then the reference is replaced, then it is added to the new head's collection.
	 * Passing null only detaches it from the old head.
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromEBayBlacklistEntries(this);
		}
		internalSetHeadEntry(headEntry);
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToEBayBlacklistEntries(this);
		}
	}

	/**
	 * Sets only this side of the link, without the dispose check or any update to a head's
	 * collection, so the caller must keep the other side in step.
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

	public String getMarke() {
		checkDisposed();
		return _persistence_get_marke();
	}

	public void setMarke(String marke) {
		checkDisposed();
		_persistence_set_marke(marke);
	}

	public String getProduktname() {
		checkDisposed();
		return _persistence_get_produktname();
	}

	public void setProduktname(String produktname) {
		checkDisposed();
		_persistence_set_produktname(produktname);
	}

	public String getVertriebslinienschluessel() {
		checkDisposed();
		return _persistence_get_vertriebslinienschluessel();
	}

	public void setVertriebslinienschluessel(String vertriebslinienschluessel) {
		checkDisposed();
		_persistence_set_vertriebslinienschluessel(vertriebslinienschluessel);
	}

	public String getVertriebslinienbezeichner() {
		checkDisposed();
		return _persistence_get_vertriebslinienbezeichner();
	}

	public void setVertriebslinienbezeichner(String vertriebslinienbezeichner) {
		checkDisposed();
		_persistence_set_vertriebslinienbezeichner(vertriebslinienbezeichner);
	}

	/**
	 * Called from prePersistHook before each insert; the creation time is derived from the same
	 * Date as the creation date, so the two always agree.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(getCreationDate()));
		this._persistence_set_processed(false);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	// superindex management methods
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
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
	 * Logs and rethrows any failure from fillContent, so the provider sees the exception and the
	 * insert does not go ahead silently.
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

	static final long serialVersionUID = 4246861742477642879L;

	/**
	 * Transient holder for the lazily loaded head; it is excluded from the database mapping and
	 * from XML binding.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * Gives the clone its own copy of the head value holder so changes through one object do not
	 * show through the other. It also drops the listener, fetch group, session and primary key
	 * cache so that none of them carry over from the source object.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject clone) {
		return new BID_EbayBlacklistEntry();
	}

	/**
	 * Reflective read by attribute name, used in place of field access; names not matched here are
	 * passed to the superclass. Primitive fields come back boxed.
	 */
	@Override
	public Object _persistence_get(String fieldName) {
		if (fieldName == "vertriebslinienbezeichner") {
			return this.vertriebslinienbezeichner;
		}
		if (fieldName == "changeType") {
			return this.changeType;
		}
		if (fieldName == "vertriebslinienschluessel") {
			return this.vertriebslinienschluessel;
		}
		if (fieldName == "processed") {
			return this.processed;
		}
		if (fieldName == "ccid") {
			return this.ccid;
		}
		if (fieldName == "marke") {
			return this.marke;
		}
		if (fieldName == "headEntry") {
			return this.headEntry;
		}
		if (fieldName == "cpc") {
			return this.cpc;
		}
		if (fieldName == "produktname") {
			return this.produktname;
		}
		if (fieldName == "seq") {
			return this.seq;
		}
		return super._persistence_get(fieldName);
	}

	/**
	 * Reflective write by attribute name; the casts unbox for primitive fields, so a null value
	 * for seq, ccid or processed throws NullPointerException, and a value of the wrong type throws
	 * ClassCastException.
	 */
	@Override
	public void _persistence_set(String fieldName, Object value) {
		if (fieldName == "vertriebslinienbezeichner") {
			this.vertriebslinienbezeichner = (String) value;
			return;
		}
		if (fieldName == "changeType") {
			this.changeType = (EChangeType) value;
			return;
		}
		if (fieldName == "vertriebslinienschluessel") {
			this.vertriebslinienschluessel = (String) value;
			return;
		}
		if (fieldName == "processed") {
			this.processed = (Boolean) value;
			return;
		}
		if (fieldName == "ccid") {
			this.ccid = (Long) value;
			return;
		}
		if (fieldName == "marke") {
			this.marke = (String) value;
			return;
		}
		if (fieldName == "headEntry") {
			this.headEntry = (OSInterchangeHead) value;
			return;
		}
		if (fieldName == "cpc") {
			this.cpc = (String) value;
			return;
		}
		if (fieldName == "produktname") {
			this.produktname = (String) value;
			return;
		}
		if (fieldName == "seq") {
			this.seq = (Integer) value;
			return;
		}
		super._persistence_set(fieldName, value);
	}

	public String _persistence_get_vertriebslinienbezeichner() {
		this._persistence_checkFetched("vertriebslinienbezeichner");
		return this.vertriebslinienbezeichner;
	}

	public void _persistence_set_vertriebslinienbezeichner(String vertriebslinienbezeichner) {
		this._persistence_checkFetchedForSet("vertriebslinienbezeichner");
		this._persistence_propertyChange("vertriebslinienbezeichner", this.vertriebslinienbezeichner,
				vertriebslinienbezeichner);
		this.vertriebslinienbezeichner = vertriebslinienbezeichner;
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

	public String _persistence_get_vertriebslinienschluessel() {
		this._persistence_checkFetched("vertriebslinienschluessel");
		return this.vertriebslinienschluessel;
	}

	public void _persistence_set_vertriebslinienschluessel(String vertriebslinienschluessel) {
		this._persistence_checkFetchedForSet("vertriebslinienschluessel");
		this._persistence_propertyChange("vertriebslinienschluessel", this.vertriebslinienschluessel,
				vertriebslinienschluessel);
		this.vertriebslinienschluessel = vertriebslinienschluessel;
	}

	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}

	/**
	 * Old and new values are boxed because the property-change event takes objects; the same
	 * pattern is used for ccid and seq.
	 */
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

	public String _persistence_get_marke() {
		this._persistence_checkFetched("marke");
		return this.marke;
	}

	public void _persistence_set_marke(String marke) {
		this._persistence_checkFetchedForSet("marke");
		this._persistence_propertyChange("marke", this.marke, marke);
		this.marke = marke;
	}

	/**
	 * Wraps the current field value in a new holder marked as newly woven when none exists yet, so
	 * later reads and writes always have a holder to go through.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			// this is either a new object, or a detached one
			this._persistence_headEntry_vh = new ValueHolder(headEntry);
			this._persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is coordinated with the property or newly woven, this re-reads the current
	 * head and re-sets it through the setter if it differs from the holder's value. The holder
	 * returned then matches the field.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty()
				|| _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead __originalValue = this._persistence_get_headEntry();
			if (__originalValue != _persistence_headEntry_vh.getValue()) {
				this._persistence_set_headEntry((OSInterchangeHead) __originalValue);
			}
		}
		return _persistence_headEntry_vh;
	}

	/**
	 * If the supplied holder is already instantiated, its value is copied into the field through
	 * the setter, which fires a change event. Otherwise the field is nulled so that the next read
	 * goes through the holder and loads lazily.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_headEntry_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			OSInterchangeHead __originalValue = this._persistence_get_headEntry();
			Object __newValue = valueHolder.getValue();
			if (__originalValue != __newValue) {
				this._persistence_set_headEntry((OSInterchangeHead) __newValue);
			}
		} else {
			this.headEntry = null;
		}
	}

	/**
	 * Reads through the value holder, which may trigger the lazy load, then caches the result in
	 * the field.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		this._persistence_checkFetched("headEntry");
		this._persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh.getValue();
		return this.headEntry;
	}

	/**
	 * The field is refreshed from the holder first so the change event reports the real old value;
	 * the new value is then written to both the field and the holder.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		this._persistence_checkFetchedForSet("headEntry");
		this._persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh.getValue();
		this._persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		this._persistence_headEntry_vh.setValue(headEntry);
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

	public String _persistence_get_produktname() {
		this._persistence_checkFetched("produktname");
		return this.produktname;
	}

	public void _persistence_set_produktname(String produktname) {
		this._persistence_checkFetchedForSet("produktname");
		this._persistence_propertyChange("produktname", this.produktname, produktname);
		this.produktname = produktname;
	}

	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return this.seq;
	}

	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}

}
