/*
 * Persistent record of an accounting export, mapped to EXPORT_ACCOUNTING: a file name, a
 * timestamp, num, firmaNr, a row count and a lazy reference to a cash slip. Public getters and
 * setters reject use after dispose, then call per-attribute accessors. These check the fetch group
 * and report each assignment as a property change before storing it. Only the slip goes through a
 * value holder; scalar fields are read and written directly once the fetch check passes. Cloning
 * copies the slip holder and drops session-bound state.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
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
 * The unique index on NUM means that saving two exports with the same num fails at the database.
 */
@Entity
@Table(indexes = { @Index(name = "EXPORT_ACCOUNTINGEXACCNUM", columnList = "NUM", unique = true) }, name = "EXPORT_ACCOUNTING")
public class ExportAccounting extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static Logger log = LoggerFactory.getLogger(ExportAccounting.class);

	private static IPersistenceService persistenceService;

	@Column(name = "FILENAME")
	private String filename;

	// Stored as a timestamp, so both date and time are kept.
	@Column(name = "TIME_OF")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date timeOf;

	// A primitive, so an unset num is 0. Under the unique index, only one row can be saved while
	// still holding 0.
	@Column(name = "NUM")
	private int num;

	@Column(name = "FIRMA_NR")
	private String firmaNr;

	// A primitive that stays 0 until set.
	@Column(name = "NOF_ROWS")
	private int nofRows;

	// Lazy reference to the slip, kept in step with _persistence_slip_vh by the slip accessors.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SLIP_ID")
	private CashSlip slip;

	static final long serialVersionUID = -5269667740373764433L;

	public static String getPersistenceUnit() {
		return "businessdata";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * checks if this entity is already disposed.
	 */
	private void checkDisposed() {
		// Every public accessor calls this first. After dispose it throws, with this object's text
		// in the message.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeated dispose calls stop here, so the superclass teardown runs once.
		if (isDisposed()) {
			return;
		}

		super.dispose();

	}

	public String getFilename() {
		checkDisposed();
		return _persistence_get_filename();
	}

	public void setFilename(String filename) {
		checkDisposed();
		_persistence_set_filename(filename);
	}

	public Date getTimeOf() {
		checkDisposed();
		return _persistence_get_timeOf();
	}

	public void setTimeOf(Date timeOf) {
		checkDisposed();
		_persistence_set_timeOf(timeOf);
	}

	public int getNum() {
		checkDisposed();
		// Read through the fetch-group check; returns 0 if never set.
		return _persistence_get_num();
	}

	public void setNum(int num) {
		checkDisposed();
		_persistence_set_num(num);
	}

	public String getFirmaNr() {
		checkDisposed();
		return _persistence_get_firmaNr();
	}

	public void setFirmaNr(String firmaNr) {
		checkDisposed();
		_persistence_set_firmaNr(firmaNr);
	}

	public int getNofRows() {
		checkDisposed();
		return _persistence_get_nofRows();
	}

	public void setNofRows(int nofRows) {
		checkDisposed();
		_persistence_set_nofRows(nofRows);
	}

	public CashSlip getSlip() {
		checkDisposed();
		return _persistence_get_slip();
	}

	public void setSlip(CashSlip slip) {
		checkDisposed();
		_persistence_set_slip(slip);
	}

	@Override
	@PreRemove
	protected void preRemove() {

	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Returns a new empty list per call, since no superindex entities are declared.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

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

	@PostPersist
	protected void postPersistHook() {

	}

	@PostUpdate
	protected void postUpdateHook() {

	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Only the slip holder needs cloning, so that the copy and the original do not share lazy
		// state.
		if (this._persistence_slip_vh != null) {
			this._persistence_slip_vh = (WeavedAttributeValueHolderInterface) this._persistence_slip_vh.clone();
		}

		// The clone starts detached from the original's listener, fetch group, session and primary
		// key.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new ExportAccounting();
	}

	@Override
	public Object _persistence_get(String name) {
		// Reads the raw field by name. num and nofRows come back boxed as Integer.
		if (name == "filename") {
			return this.filename;
		} else if (name == "nofRows") {
			return this.nofRows;
		} else if (name == "slip") {
			return this.slip;
		} else if (name == "firmaNr") {
			return this.firmaNr;
		} else if (name == "num") {
			return this.num;
		} else if (name == "timeOf") {
			return this.timeOf;
		} else
			return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value) {
		// Writes the raw field by name. For num and nofRows the value is unboxed, so null throws
		// NullPointerException and a non-Integer throws ClassCastException.
		if (name == "filename") {
			this.filename = (String) value;
		} else if (name == "nofRows") {
			this.nofRows = (Integer) value;
		} else if (name == "slip") {
			this.slip = (CashSlip) value;
		} else if (name == "firmaNr") {
			this.firmaNr = (String) value;
		} else if (name == "num") {
			this.num = (Integer) value;
		} else if (name == "timeOf") {
			this.timeOf = (Date) value;
		} else
			super._persistence_set(name, value);
	}

	public String _persistence_get_filename() {
		// Scalar fields need only the fetch-group check before the field is returned.
		_persistence_checkFetched("filename");
		return this.filename;
	}

	public void _persistence_set_filename(String filename) {
		_persistence_checkFetchedForSet("filename");
		// The event is sent before the field changes, so listeners see both old and new values,
		// for example "a.csv" to "b.csv".
		_persistence_propertyChange("filename", this.filename, filename);
		this.filename = filename;
	}

	public int _persistence_get_nofRows() {
		_persistence_checkFetched("nofRows");
		return nofRows;
	}

	public void _persistence_set_nofRows(int nofRows) {
		_persistence_checkFetchedForSet("nofRows");
		// Old and new ints are boxed for the event: setting 12 on a record that holds 10 reports
		// 10 to 12.
		_persistence_propertyChange("nofRows", Integer.valueOf(this.nofRows), Integer.valueOf(nofRows));
		this.nofRows = nofRows;
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;

	protected void _persistence_initialize_slip_vh() {
		// Built on first need from the current slip field, so later accessors never find the
		// holder null.
		if (_persistence_slip_vh == null) {
			_persistence_slip_vh = new ValueHolder(this.slip);
			_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		// A new or field-tied holder is re-read, and written back only if the value differs from
		// the holder's.
		if (_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh.isNewlyWeavedValueHolder()) {
			CashSlip slip = _persistence_get_slip();
			if (slip != _persistence_slip_vh.getValue()) {
				_persistence_set_slip(slip);
			}
		}
		return _persistence_slip_vh;
	}

	public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface slip_vh) {
		_persistence_slip_vh = slip_vh;
		// An instantiated holder syncs through the setter; otherwise the slip field is cleared so
		// the next get reads from the holder.
		if (slip_vh.isInstantiated()) {
			CashSlip slip = _persistence_get_slip();
			Object value = slip_vh.getValue();
			if (slip != value) {
				_persistence_set_slip((CashSlip) value);
			}
		} else {
			this.slip = null;
		}
	}

	public CashSlip _persistence_get_slip() {
		// Copies the holder's value, which may be loaded now, into the field before returning it.
		_persistence_checkFetched("slip");
		_persistence_initialize_slip_vh();
		this.slip = (CashSlip) _persistence_slip_vh.getValue();
		return this.slip;
	}

	public void _persistence_set_slip(CashSlip slip) {
		_persistence_checkFetchedForSet("slip");
		_persistence_initialize_slip_vh();
		// The old value comes from the holder, so the event reports the slip actually held rather
		// than a stale field.
		this.slip = (CashSlip) _persistence_slip_vh.getValue();
		_persistence_propertyChange("slip", this.slip, slip);
		this.slip = slip;
		_persistence_slip_vh.setValue(slip);
	}

	public String _persistence_get_firmaNr() {
		_persistence_checkFetched("firmaNr");
		return firmaNr;
	}

	public void _persistence_set_firmaNr(String firmaNr) {
		_persistence_checkFetchedForSet("firmaNr");
		// The change event carries the previous firmaNr, which is null if never set.
		_persistence_propertyChange("firmaNr", this.firmaNr, firmaNr);
		this.firmaNr = firmaNr;
	}

	public int _persistence_get_num() {
		_persistence_checkFetched("num");
		return num;
	}

	public void _persistence_set_num(int num) {
		_persistence_checkFetchedForSet("num");
		// Boxed like nofRows. Uniqueness of num is not checked here; the database index enforces
		// it on write.
		_persistence_propertyChange("num", Integer.valueOf(this.num), Integer.valueOf(num));
		this.num = num;
	}

	public Date _persistence_get_timeOf() {
		_persistence_checkFetched("timeOf");
		return timeOf;
	}

	public void _persistence_set_timeOf(Date timeOf) {
		_persistence_checkFetchedForSet("timeOf");
		// The given Date reference is stored as passed, after the event reports the previous one.
		_persistence_propertyChange("timeOf", this.timeOf, timeOf);
		this.timeOf = timeOf;
	}
}
