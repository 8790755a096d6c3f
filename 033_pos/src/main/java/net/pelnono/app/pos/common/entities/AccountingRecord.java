/*
 * Declares a JPA entity for one accounting row, with string, numeric, flag and timestamp columns
 * plus three lazily loaded many-to-one links to CashPosition, CashSlip and ExportAccounting.
 * Public getters and setters first reject use after dispose, then delegate to matching
 * _persistence_get_/_persistence_set_ accessors. Those accessors check the attribute's fetch state
 * and report each change through _persistence_propertyChange before writing the field. Each
 * relation keeps its real value in a transient value holder, and the plain field is a cache that
 * is refreshed from the holder on every read. The generic _persistence_get/_persistence_set pair
 * reads and writes fields by attribute name without change reporting.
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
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
 * Maps to table ACCOUNTING_RECORD with one composite index over EXPORTED then ORDERING, so lookups
 * constrained on the exported flag, and optionally on ordering, can use it. The identifier and
 * dispose state come from BaseUUID.
 */
@Entity
@Table(name = "ACCOUNTING_RECORD", indexes = {
		@Index(name = "ACCOUNTING_RECORDACCRECSHO", columnList = "EXPORTED, ORDERING") })
public class AccountingRecord extends BaseUUID implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	private static Logger log = LoggerFactory.getLogger(AccountingRecord.class);
	
	private static IPersistenceService persistenceService;

	// Static so callers can choose the persistence unit without an instance; the value is the
	// fixed name "businessdata".
	public static String getPersistenceUnit() {
		return "businessdata";
	}
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	// JPA needs a no-argument constructor to materialise rows, and _persistence_new below also
	// relies on it to create blank instances.
	public AccountingRecord() {
		super();
	}

	// Every public getter and setter calls this first, so once isDisposed reports true any
	// property access throws a RuntimeException whose message includes this object's toString.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Calling this more than once is harmless: after the first call isDisposed is true, so later
	// calls return before reaching super.dispose again.
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			// this instance has been disposed before
			return;
		}

		super.dispose();
	}

	// Each field maps one to one onto the column named in its annotation; string columns accept
	// null, and all reads and writes should go through the accessors so that change tracking sees
	// them.
	@Column(name = "FIRMA_NR")
	private String firmaNr;
	@Column(name = "BELEGART")
	private String belegart;
	@Column(name = "BELEGNUMMER")
	private String belegnummer;
	@Column(name = "REFERENZNUMMER")
	private String referenznummer;
	@Column(name = "BELEGDATUM")
	private String belegdatum;
	@Column(name = "BELEGWAEHRUNG")
	private String belegwaehrung;
	@Column(name = "BRUTTO_ERFASSUNG")
	private String bruttoErfassung;
	// The Properties annotation attaches the key TextArea with value "5" to this attribute for
	// whatever reads OSBP property metadata; the same pair is set on positionstext and opText.
	@Column(name = "BUCHUNGSTEXT")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String buchungstext;
	@Column(name = "ARCHIV_NR")
	private String archivNr;
	@Column(name = "BUCHUNGSSCHLUESSEL")
	private String buchungsschluessel;
	@Column(name = "KONTONUMMER")
	private String kontonummer;
	// Primitive double, so a new record holds 0.0 and the field cannot represent a null column
	// value.
	@Column(name = "BETRAG")
	private double betrag;
	@Column(name = "STEUERSCHLUESSEL")
	private String steuerschluessel;
	@Column(name = "POSITIONSTEXT")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String positionstext;
	@Column(name = "OP_NR")
	private String opNr;
	@Column(name = "OP_TEXT")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String opText;
	@Column(name = "KOSTENART")
	private String kostenart;
	@Column(name = "KOSTENSTELLE")
	private String kostenstelle;
	@Column(name = "NETTOBETRAG")
	private double nettobetrag;
	@Column(name = "STEUERBETRAG")
	private double steuerbetrag;
	// The locked and exported flags start false; exported is the leading column of the table
	// index.
	@Column(name = "LOCKED")
	private boolean locked;
	@Column(name = "EXPORTED")
	private boolean exported;

	// Lazy relation through POS_ID. After _persistence_initialize_pos_vh runs, the authoritative
	// value lives in _persistence_pos_vh, and this field only mirrors it.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "POS_ID")
	private CashPosition pos;

	// Lazy relation through SLIP_ID, kept in _persistence_slip_vh in the same way as pos.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SLIP_ID")
	private CashSlip slip;

	// runningno and groupKey are primitive ints that default to 0; ordering is the second column
	// of the table index.
	@Column(name = "RUNNINGNO")
	private int runningno;
	@Column(name = "ORDERING")
	private String ordering;
	@Column(name = "GROUP_KEY")
	private int groupKey;
	// Stored as a full timestamp. The DATE_TIME property asks for second precision, and Valid
	// cascades bean validation into the value.
	@Column(name = "NOW")
	@Temporal(TemporalType.TIMESTAMP)
	@Properties(properties = { @Property(key = "DATE_TIME", value = "SECOND") })
	@Valid
	private Date now;

	// Lazy relation through EXPORT_ID, kept in _persistence_export_vh in the same way as pos.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EXPORT_ID")
	private ExportAccounting export;

	// Fixed serial version; changing it makes previously serialized instances of this class fail
	// to deserialize.
	static final long serialVersionUID = 6575902110795478493L;

	// The public getters call checkDisposed and then the matching _persistence_get_ accessor, so a
	// read can trigger the fetch-group check that reading the field directly would skip.
	public String getFirmaNr() {
		checkDisposed();
		return _persistence_get_firmaNr();
	}

	// The public setters call checkDisposed and then the matching _persistence_set_ accessor, so
	// every change is reported to the change listener before the field is overwritten.
	public void setFirmaNr(final String firmaNr) {
		checkDisposed();
		_persistence_set_firmaNr(firmaNr);
	}

	public String getBelegart() {
		checkDisposed();
		return _persistence_get_belegart();
	}

	public void setBelegart(final String belegart) {
		checkDisposed();
		_persistence_set_belegart(belegart);
	}

	public String getBelegnummer() {
		checkDisposed();
		return _persistence_get_belegnummer();
	}

	public void setBelegnummer(final String belegnummer) {
		checkDisposed();
		_persistence_set_belegnummer(belegnummer);
	}

	public String getReferenznummer() {
		checkDisposed();
		return _persistence_get_referenznummer();
	}

	public void setReferenznummer(final String referenznummer) {
		checkDisposed();
		_persistence_set_referenznummer(referenznummer);
	}

	public String getBelegdatum() {
		checkDisposed();
		return _persistence_get_belegdatum();
	}

	public void setBelegdatum(final String belegdatum) {
		checkDisposed();
		_persistence_set_belegdatum(belegdatum);
	}

	public String getBelegwaehrung() {
		checkDisposed();
		return _persistence_get_belegwaehrung();
	}

	public void setBelegwaehrung(final String belegwaehrung) {
		checkDisposed();
		_persistence_set_belegwaehrung(belegwaehrung);
	}

	public String getBruttoErfassung() {
		checkDisposed();
		return _persistence_get_bruttoErfassung();
	}

	public void setBruttoErfassung(final String bruttoErfassung) {
		checkDisposed();
		_persistence_set_bruttoErfassung(bruttoErfassung);
	}

	public String getBuchungstext() {
		checkDisposed();
		return _persistence_get_buchungstext();
	}

	public void setBuchungstext(final String buchungstext) {
		checkDisposed();
		_persistence_set_buchungstext(buchungstext);
	}

	public String getArchivNr() {
		checkDisposed();
		return _persistence_get_archivNr();
	}

	public void setArchivNr(final String archivNr) {
		checkDisposed();
		_persistence_set_archivNr(archivNr);
	}

	public String getBuchungsschluessel() {
		checkDisposed();
		return _persistence_get_buchungsschluessel();
	}

	public void setBuchungsschluessel(final String buchungsschluessel) {
		checkDisposed();
		_persistence_set_buchungsschluessel(buchungsschluessel);
	}

	public String getKontonummer() {
		checkDisposed();
		return _persistence_get_kontonummer();
	}

	public void setKontonummer(final String kontonummer) {
		checkDisposed();
		_persistence_set_kontonummer(kontonummer);
	}

	// Returns 0.0 for a record whose amount was never set, because the field is primitive.
	public double getBetrag() {
		checkDisposed();
		return _persistence_get_betrag();
	}

	public void setBetrag(final double betrag) {
		checkDisposed();
		_persistence_set_betrag(betrag);
	}

	public String getSteuerschluessel() {
		checkDisposed();
		return _persistence_get_steuerschluessel();
	}

	public void setSteuerschluessel(final String steuerschluessel) {
		checkDisposed();
		_persistence_set_steuerschluessel(steuerschluessel);
	}

	public String getPositionstext() {
		checkDisposed();
		return _persistence_get_positionstext();
	}

	public void setPositionstext(final String positionstext) {
		checkDisposed();
		_persistence_set_positionstext(positionstext);
	}

	public String getOpNr() {
		checkDisposed();
		return _persistence_get_opNr();
	}

	public void setOpNr(final String opNr) {
		checkDisposed();
		_persistence_set_opNr(opNr);
	}

	public String getOpText() {
		checkDisposed();
		return _persistence_get_opText();
	}

	public void setOpText(final String opText) {
		checkDisposed();
		_persistence_set_opText(opText);
	}

	public String getKostenart() {
		checkDisposed();
		return _persistence_get_kostenart();
	}

	public void setKostenart(final String kostenart) {
		checkDisposed();
		_persistence_set_kostenart(kostenart);
	}

	public String getKostenstelle() {
		checkDisposed();
		return _persistence_get_kostenstelle();
	}

	public void setKostenstelle(final String kostenstelle) {
		checkDisposed();
		_persistence_set_kostenstelle(kostenstelle);
	}

	public double getNettobetrag() {
		checkDisposed();
		return _persistence_get_nettobetrag();
	}

	public void setNettobetrag(final double nettobetrag) {
		checkDisposed();
		_persistence_set_nettobetrag(nettobetrag);
	}

	public double getSteuerbetrag() {
		checkDisposed();
		return _persistence_get_steuerbetrag();
	}

	public void setSteuerbetrag(final double steuerbetrag) {
		checkDisposed();
		_persistence_set_steuerbetrag(steuerbetrag);
	}

	// Named with a get prefix rather than is; the same holds for getExported.
	public boolean getLocked() {
		checkDisposed();
		return _persistence_get_locked();
	}

	public void setLocked(final boolean locked) {
		checkDisposed();
		_persistence_set_locked(locked);
	}

	public boolean getExported() {
		checkDisposed();
		return _persistence_get_exported();
	}

	public void setExported(final boolean exported) {
		checkDisposed();
		_persistence_set_exported(exported);
	}

	// Reads through the value holder, so this call may resolve the lazy CashPosition relation
	// instead of returning a stale cached field.
	public CashPosition getPos() {
		checkDisposed();
		return _persistence_get_pos();
	}

	public void setPos(final CashPosition pos) {
		checkDisposed();
		_persistence_set_pos(pos);
	}

	public CashSlip getSlip() {
		checkDisposed();
		return _persistence_get_slip();
	}

	// Updates both the pos-style cache field and the slip value holder, so a later getSlip returns
	// this instance.
	public void setSlip(final CashSlip slip) {
		checkDisposed();
		_persistence_set_slip(slip);
	}

	public int getRunningno() {
		checkDisposed();
		return _persistence_get_runningno();
	}

	public void setRunningno(final int runningno) {
		checkDisposed();
		_persistence_set_runningno(runningno);
	}

	public String getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}

	public void setOrdering(final String ordering) {
		checkDisposed();
		_persistence_set_ordering(ordering);
	}

	public int getGroupKey() {
		checkDisposed();
		return _persistence_get_groupKey();
	}

	public void setGroupKey(final int groupKey) {
		checkDisposed();
		_persistence_set_groupKey(groupKey);
	}

	// Hands out the stored Date object itself; mutating it afterwards changes the entity without
	// any property-change notification.
	public Date getNow() {
		checkDisposed();
		return _persistence_get_now();
	}

	public void setNow(final Date now) {
		checkDisposed();
		_persistence_set_now(now);
	}

	public ExportAccounting getExport() {
		checkDisposed();
		return _persistence_get_export();
	}

	public void setExport(final ExportAccounting export) {
		checkDisposed();
		_persistence_set_export(export);
	}

	@PreRemove
	protected void preRemove() {

	}

	// Builds a new empty list on every call, so a caller that adds to it does not affect later
	// calls.
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		final ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	public void updateSuperindexes(final EntityManager entityManager,
			final PersistenceMode mode) {

	}

	public static void fullyRebuildSuperindexes(final EntityManager entityManager) {

	}

	// Always answers false, so callers never need to run fullyRebuildSuperindexes for this entity.
	public static boolean needsFullySuperindexRebuild() {
	    
		return false;
	}

	/* ********************************************************
	 * Database persistence callback methods
	 **********************************************************/

	/**
	 * DB Callback
	 */
	@PostPersist
	protected void postPersistHook() {
	
	}

	/**
	 * DB Callback
	 */
	@PostUpdate
	protected void postUpdateHook() {
	
	}

	/* ********************************************************
	 * Change listening and weaving.
	 **********************************************************/
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_pos_vh;
	// The three holders (pos, export, slip) are transient and XmlTransient, so JPA and JAXB ignore
	// them. Each stays null until its _persistence_initialize_*_vh method first runs.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_export_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;

	// Runs on a shallow copy. Cloning each non-null holder stops the copy and the original from
	// sharing relation state. Clearing the listener, fetch group, session and primary key detaches
	// the copy from the original's tracking, and super runs first so that its fields are prepared
	// before these are reset.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_pos_vh != null) {
			_persistence_pos_vh = (WeavedAttributeValueHolderInterface) _persistence_pos_vh
					.clone();
		}
		if (_persistence_export_vh != null) {
			_persistence_export_vh = (WeavedAttributeValueHolderInterface) _persistence_export_vh
					.clone();
		}
		if (_persistence_slip_vh != null) {
			_persistence_slip_vh = (WeavedAttributeValueHolderInterface) _persistence_slip_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;

		return this;
	}

	// The original argument is ignored; the result is always a fresh, empty instance built by the
	// no-argument constructor.
	public Object _persistence_new(PersistenceObject original) {
		return new net.pelnono.app.pos.common.entities.AccountingRecord();
	}

	// Matches attribute names with ==, that is by reference, so only the identical interned string
	// constants match. An equal but distinct String, or any unknown name, falls through to the
	// superclass. Primitive fields come back boxed, for example runningno 7 as Integer 7.
	public Object _persistence_get(String attribute) {
		if (attribute == "runningno") {
			return runningno;
		}
		if (attribute == "ordering") {
			return ordering;
		}
		if (attribute == "belegdatum") {
			return belegdatum;
		}
		if (attribute == "belegnummer") {
			return belegnummer;
		}
		if (attribute == "belegart") {
			return belegart;
		}
		if (attribute == "buchungsschluessel") {
			return buchungsschluessel;
		}
		if (attribute == "groupKey") {
			return groupKey;
		}
		if (attribute == "kontonummer") {
			return kontonummer;
		}
		if (attribute == "kostenstelle") {
			return kostenstelle;
		}
		if (attribute == "archivNr") {
			return archivNr;
		}
		if (attribute == "opText") {
			return opText;
		}
		if (attribute == "pos") {
			return pos;
		}
		if (attribute == "steuerschluessel") {
			return steuerschluessel;
		}
		if (attribute == "now") {
			return now;
		}
		if (attribute == "locked") {
			return locked;
		}
		if (attribute == "export") {
			return export;
		}
		if (attribute == "exported") {
			return exported;
		}
		if (attribute == "nettobetrag") {
			return nettobetrag;
		}
		if (attribute == "firmaNr") {
			return firmaNr;
		}
		if (attribute == "betrag") {
			return betrag;
		}
		if (attribute == "steuerbetrag") {
			return steuerbetrag;
		}
		if (attribute == "kostenart") {
			return kostenart;
		}
		if (attribute == "positionstext") {
			return positionstext;
		}
		if (attribute == "opNr") {
			return opNr;
		}
		if (attribute == "buchungstext") {
			return buchungstext;
		}
		if (attribute == "slip") {
			return slip;
		}
		if (attribute == "belegwaehrung") {
			return belegwaehrung;
		}
		if (attribute == "referenznummer") {
			return referenznummer;
		}
		if (attribute == "bruttoErfassung") {
			return bruttoErfassung;
		}
		return super._persistence_get(attribute);
	}

	// Writes fields directly, with no disposed check, fetch check or change notification. A null
	// value for a primitive field such as betrag throws NullPointerException on unboxing, and a
	// value of the wrong type throws ClassCastException. Setting pos, slip or export here leaves
	// their value holders untouched.
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "runningno") {
			runningno = (Integer) value;
			return;
		}
		if (attribute == "ordering") {
			ordering = (String) value;
			return;
		}
		if (attribute == "belegdatum") {
			belegdatum = (String) value;
			return;
		}
		if (attribute == "belegnummer") {
			belegnummer = (String) value;
			return;
		}
		if (attribute == "belegart") {
			belegart = (String) value;
			return;
		}
		if (attribute == "buchungsschluessel") {
			buchungsschluessel = (String) value;
			return;
		}
		if (attribute == "groupKey") {
			groupKey = (Integer) value;
			return;
		}
		if (attribute == "kontonummer") {
			kontonummer = (String) value;
			return;
		}
		if (attribute == "kostenstelle") {
			kostenstelle = (String) value;
			return;
		}
		if (attribute == "archivNr") {
			archivNr = (String) value;
			return;
		}
		if (attribute == "opText") {
			opText = (String) value;
			return;
		}
		if (attribute == "pos") {
			pos = (CashPosition) value;
			return;
		}
		if (attribute == "steuerschluessel") {
			steuerschluessel = (String) value;
			return;
		}
		if (attribute == "now") {
			now = (Date) value;
			return;
		}
		if (attribute == "locked") {
			locked = (Boolean) value;
			return;
		}
		if (attribute == "export") {
			export = (ExportAccounting) value;
			return;
		}
		if (attribute == "exported") {
			exported = (Boolean) value;
			return;
		}
		if (attribute == "nettobetrag") {
			nettobetrag = (Double) value;
			return;
		}
		if (attribute == "firmaNr") {
			firmaNr = (String) value;
			return;
		}
		if (attribute == "betrag") {
			betrag = (Double) value;
			return;
		}
		if (attribute == "steuerbetrag") {
			steuerbetrag = (Double) value;
			return;
		}
		if (attribute == "kostenart") {
			kostenart = (String) value;
			return;
		}
		if (attribute == "positionstext") {
			positionstext = (String) value;
			return;
		}
		if (attribute == "opNr") {
			opNr = (String) value;
			return;
		}
		if (attribute == "buchungstext") {
			buchungstext = (String) value;
			return;
		}
		if (attribute == "slip") {
			slip = (CashSlip) value;
			return;
		}
		if (attribute == "belegwaehrung") {
			belegwaehrung = (String) value;
			return;
		}
		if (attribute == "referenznummer") {
			referenznummer = (String) value;
			return;
		}
		if (attribute == "bruttoErfassung") {
			bruttoErfassung = (String) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	// The fetch check runs before the field is read, so an attribute left out of a partial fetch
	// is loaded instead of returning its default.
	public int _persistence_get_runningno() {
		_persistence_checkFetched("runningno");
		return runningno;
	}

	// The change is reported while the field still holds the old value, so going from 3 to 5
	// reports old 3 and new 5. Assigning before the report would make old and new equal.
	public void _persistence_set_runningno(int runningno) {
		_persistence_checkFetchedForSet("runningno");
		_persistence_propertyChange("runningno",
				new Integer(this.runningno), new Integer(runningno));
		this.runningno = runningno;
	}

	public String _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return ordering;
	}

	// Same order as runningno: fetch check, then the report with the old and new references, then
	// the write; a null to null change is still reported.
	public void _persistence_set_ordering(String ordering) {
		_persistence_checkFetchedForSet("ordering");
		_persistence_propertyChange("ordering", this.ordering, ordering);
		this.ordering = ordering;
	}

	public String _persistence_get_belegdatum() {
		_persistence_checkFetched("belegdatum");
		return belegdatum;
	}

	public void _persistence_set_belegdatum(String belegdatum) {
		_persistence_checkFetchedForSet("belegdatum");
		_persistence_propertyChange("belegdatum", this.belegdatum, belegdatum);
		this.belegdatum = belegdatum;
	}

	public String _persistence_get_belegnummer() {
		_persistence_checkFetched("belegnummer");
		return belegnummer;
	}

	public void _persistence_set_belegnummer(String belegnummer) {
		_persistence_checkFetchedForSet("belegnummer");
		_persistence_propertyChange("belegnummer", this.belegnummer, belegnummer);
		this.belegnummer = belegnummer;
	}

	public String _persistence_get_belegart() {
		_persistence_checkFetched("belegart");
		return belegart;
	}

	public void _persistence_set_belegart(String belegart) {
		_persistence_checkFetchedForSet("belegart");
		_persistence_propertyChange("belegart", this.belegart, belegart);
		this.belegart = belegart;
	}

	public String _persistence_get_buchungsschluessel() {
		_persistence_checkFetched("buchungsschluessel");
		return buchungsschluessel;
	}

	public void _persistence_set_buchungsschluessel(
			String buchungsschluessel) {
		_persistence_checkFetchedForSet("buchungsschluessel");
		_persistence_propertyChange("buchungsschluessel",
				this.buchungsschluessel, buchungsschluessel);
		this.buchungsschluessel = buchungsschluessel;
	}

	public int _persistence_get_groupKey() {
		_persistence_checkFetched("groupKey");
		return groupKey;
	}

	// Boxes both values for the listener, so setting groupKey from 0 to 2 reports Integer 0 and
	// Integer 2.
	public void _persistence_set_groupKey(int groupKey) {
		_persistence_checkFetchedForSet("groupKey");
		_persistence_propertyChange("groupKey",
				new Integer(this.groupKey), new Integer(groupKey));
		this.groupKey = groupKey;
	}

	public String _persistence_get_kontonummer() {
		_persistence_checkFetched("kontonummer");
		return kontonummer;
	}

	public void _persistence_set_kontonummer(String kontonummer) {
		_persistence_checkFetchedForSet("kontonummer");
		_persistence_propertyChange("kontonummer", this.kontonummer,
				kontonummer);
		this.kontonummer = kontonummer;
	}

	public String _persistence_get_kostenstelle() {
		_persistence_checkFetched("kostenstelle");
		return kostenstelle;
	}

	public void _persistence_set_kostenstelle(String kostenstelle) {
		_persistence_checkFetchedForSet("kostenstelle");
		_persistence_propertyChange("kostenstelle", this.kostenstelle,
				kostenstelle);
		this.kostenstelle = kostenstelle;
	}

	public String _persistence_get_archivNr() {
		_persistence_checkFetched("archivNr");
		return archivNr;
	}

	public void _persistence_set_archivNr(String archivNr) {
		_persistence_checkFetchedForSet("archivNr");
		_persistence_propertyChange("archivNr", this.archivNr, archivNr);
		this.archivNr = archivNr;
	}

	public String _persistence_get_opText() {
		_persistence_checkFetched("opText");
		return opText;
	}

	public void _persistence_set_opText(String opText) {
		_persistence_checkFetchedForSet("opText");
		_persistence_propertyChange("opText", this.opText, opText);
		this.opText = opText;
	}

	// Wraps whatever the field holds in a plain ValueHolder and flags it as newly created. Because
	// this runs only when no holder exists, a holder installed through _persistence_set_pos_vh is
	// never replaced.
	protected void _persistence_initialize_pos_vh() {
		if (_persistence_pos_vh == null) {
			_persistence_pos_vh = new ValueHolder(pos);
			_persistence_pos_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Before handing out the holder, it brings the holder and field into agreement if the holder
	// is coordinated with the property or newly created. It reads the current value and calls the
	// setter only when that differs by reference from the holder's value.
	public WeavedAttributeValueHolderInterface _persistence_get_pos_vh() {
		_persistence_initialize_pos_vh();
		if (_persistence_pos_vh.isCoordinatedWithProperty() || _persistence_pos_vh
				.isNewlyWeavedValueHolder()) {
			CashPosition position = _persistence_get_pos();
			if (position != _persistence_pos_vh.getValue()) {
				_persistence_set_pos(position);
			}
		}
		return _persistence_pos_vh;
	}

	// An instantiated holder has its value pushed into the field through the setter, which fires a
	// change event when the references differ. An uninstantiated holder clears the field, so the
	// next _persistence_get_pos reads from the holder.
	public void _persistence_set_pos_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_pos_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			if ((_persistence_get_pos() != _persistence_pos_vh.getValue())) {
				_persistence_set_pos((CashPosition) _persistence_pos_vh.getValue());
			}
		} else {
			pos = null;
		}
	}

	// The holder is the source of truth. Its value overwrites the cached field on every read, so a
	// direct field write made through _persistence_set is replaced here by the holder's value.
	public CashPosition _persistence_get_pos() {
		_persistence_checkFetched("pos");
		_persistence_initialize_pos_vh();
		pos = (CashPosition) _persistence_pos_vh.getValue();
		return pos;
	}

	// The field is refreshed from the holder before the report, so the listener gets the real old
	// value. For example, with the field null and the holder holding P1, setting P2 reports P1 to
	// P2 rather than null to P2. Field and holder both end up holding P2.
	public void _persistence_set_pos(CashPosition pos) {
		_persistence_checkFetchedForSet("pos");
		_persistence_initialize_pos_vh();
		this.pos = (CashPosition) _persistence_pos_vh.getValue();
		_persistence_propertyChange("pos", this.pos, pos);
		this.pos = pos;
		_persistence_pos_vh.setValue(pos);
	}

	public String _persistence_get_steuerschluessel() {
		_persistence_checkFetched("steuerschluessel");
		return steuerschluessel;
	}

	public void _persistence_set_steuerschluessel(String steuerschluessel) {
		_persistence_checkFetchedForSet("steuerschluessel");
		_persistence_propertyChange("steuerschluessel", this.steuerschluessel,
				steuerschluessel);
		this.steuerschluessel = steuerschluessel;
	}

	public Date _persistence_get_now() {
		_persistence_checkFetched("now");
		return now;
	}

	public void _persistence_set_now(Date now) {
		_persistence_checkFetchedForSet("now");
		_persistence_propertyChange("now", this.now, now);
		this.now = now;
	}

	public boolean _persistence_get_locked() {
		_persistence_checkFetched("locked");
		return locked;
	}

	public void _persistence_set_locked(boolean locked) {
		_persistence_checkFetchedForSet("locked");
		// Boolean values are boxed for the listener; the report is made even when the flag does
		// not change, for example false to false.
		_persistence_propertyChange("locked", new Boolean(this.locked),
				new Boolean(locked));
		this.locked = locked;
	}

	// Same lazy holder creation as for pos, seeded from the current export field.
	protected void _persistence_initialize_export_vh() {
		if (_persistence_export_vh == null) {
			_persistence_export_vh = new ValueHolder(export);
			_persistence_export_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Same synchronisation as _persistence_get_pos_vh, applied to the export relation.
	public WeavedAttributeValueHolderInterface _persistence_get_export_vh() {
		_persistence_initialize_export_vh();
		if (_persistence_export_vh.isCoordinatedWithProperty() || _persistence_export_vh
				.isNewlyWeavedValueHolder()) {
			ExportAccounting accounting = _persistence_get_export();
			if (accounting != _persistence_export_vh.getValue()) {
				_persistence_set_export(accounting);
			}
		}
		return _persistence_export_vh;
	}

	// Same installation rules as _persistence_set_pos_vh: instantiated holders are synced through
	// the setter, and uninstantiated ones clear the export field.
	public void _persistence_set_export_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_export_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			if ((_persistence_get_export() != _persistence_export_vh
					.getValue())) {
				_persistence_set_export((ExportAccounting) _persistence_export_vh
						.getValue());
			}
		} else {
			export = null;
		}
	}

	// Like _persistence_get_pos, the holder value replaces the cached export field on each read.
	public ExportAccounting _persistence_get_export() {
		_persistence_checkFetched("export");
		_persistence_initialize_export_vh();
		export = (ExportAccounting) _persistence_export_vh.getValue();
		return export;
	}

	// As with pos, the old value is taken from the holder before the report, then both field and
	// holder receive the new export.
	public void _persistence_set_export(ExportAccounting export) {
		_persistence_checkFetchedForSet("export");
		_persistence_initialize_export_vh();
		this.export = (ExportAccounting) _persistence_export_vh.getValue();
		_persistence_propertyChange("export", this.export, export);
		this.export = export;
		_persistence_export_vh.setValue(export);
	}

	public boolean _persistence_get_exported() {
		_persistence_checkFetched("exported");
		return exported;
	}

	// Changing this flag changes the leading key of the EXPORTED, ORDERING index entry once the
	// change is flushed.
	public void _persistence_set_exported(boolean exported) {
		_persistence_checkFetchedForSet("exported");
		_persistence_propertyChange("exported",
				new Boolean(this.exported), new Boolean(exported));
		this.exported = exported;
	}

	public double _persistence_get_nettobetrag() {
		_persistence_checkFetched("nettobetrag");
		return nettobetrag;
	}

	// A new Double is created for each side of the report, so listeners compare amounts by value;
	// for example 10.0 to 10.0 still produces an event.
	public void _persistence_set_nettobetrag(double nettobetrag) {
		_persistence_checkFetchedForSet("nettobetrag");
		_persistence_propertyChange("nettobetrag",
				new Double(this.nettobetrag), new Double(nettobetrag));
		this.nettobetrag = nettobetrag;
	}

	public String _persistence_get_firmaNr() {
		_persistence_checkFetched("firmaNr");
		return firmaNr;
	}

	public void _persistence_set_firmaNr(String firmaNr) {
		_persistence_checkFetchedForSet("firmaNr");
		_persistence_propertyChange("firmaNr", this.firmaNr, firmaNr);
		this.firmaNr = firmaNr;
	}

	public double _persistence_get_betrag() {
		_persistence_checkFetched("betrag");
		return betrag;
	}

	// Same boxed reporting as nettobetrag; the primitive field is assigned only after the listener
	// has been told.
	public void _persistence_set_betrag(double betrag) {
		_persistence_checkFetchedForSet("betrag");
		_persistence_propertyChange("betrag", new Double(this.betrag),
				new Double(betrag));
		this.betrag = betrag;
	}

	public double _persistence_get_steuerbetrag() {
		_persistence_checkFetched("steuerbetrag");
		return steuerbetrag;
	}

	public void _persistence_set_steuerbetrag(double steuerbetrag) {
		_persistence_checkFetchedForSet("steuerbetrag");
		_persistence_propertyChange("steuerbetrag",
				new Double(this.steuerbetrag),
				new Double(steuerbetrag));
		this.steuerbetrag = steuerbetrag;
	}

	public String _persistence_get_kostenart() {
		_persistence_checkFetched("kostenart");
		return kostenart;
	}

	public void _persistence_set_kostenart(String kostenart) {
		_persistence_checkFetchedForSet("kostenart");
		_persistence_propertyChange("kostenart", this.kostenart, kostenart);
		this.kostenart = kostenart;
	}

	public String _persistence_get_positionstext() {
		_persistence_checkFetched("positionstext");
		return positionstext;
	}

	public void _persistence_set_positionstext(String positionstext) {
		_persistence_checkFetchedForSet("positionstext");
		_persistence_propertyChange("positionstext", this.positionstext,
				positionstext);
		this.positionstext = positionstext;
	}

	public String _persistence_get_opNr() {
		_persistence_checkFetched("opNr");
		return opNr;
	}

	public void _persistence_set_opNr(String opNr) {
		_persistence_checkFetchedForSet("opNr");
		_persistence_propertyChange("opNr", this.opNr, opNr);
		this.opNr = opNr;
	}

	public String _persistence_get_buchungstext() {
		_persistence_checkFetched("buchungstext");
		return buchungstext;
	}

	public void _persistence_set_buchungstext(String buchungstext) {
		_persistence_checkFetchedForSet("buchungstext");
		_persistence_propertyChange("buchungstext", this.buchungstext,
				buchungstext);
		this.buchungstext = buchungstext;
	}

	// Same lazy holder creation as for pos, seeded from the current slip field.
	protected void _persistence_initialize_slip_vh() {
		if (_persistence_slip_vh == null) {
			_persistence_slip_vh = new ValueHolder(slip);
			_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Same synchronisation as _persistence_get_pos_vh. The local variable shadows the slip field,
	// so the comparison is between the freshly read value and the holder's value.
	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		if (_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh
				.isNewlyWeavedValueHolder()) {
			CashSlip slip = _persistence_get_slip();
			if (slip != _persistence_slip_vh.getValue()) {
				_persistence_set_slip(slip);
			}
		}
		return _persistence_slip_vh;
	}

	// Same installation rules as _persistence_set_pos_vh, applied to the slip relation.
	public void _persistence_set_slip_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_slip_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			if ((_persistence_get_slip() != _persistence_slip_vh.getValue())) {
				_persistence_set_slip((CashSlip) _persistence_slip_vh.getValue());
			}
		} else {
			slip = null;
		}
	}

	// The holder value overwrites the cached slip field on every read.
	public CashSlip _persistence_get_slip() {
		_persistence_checkFetched("slip");
		_persistence_initialize_slip_vh();
		slip = (CashSlip) _persistence_slip_vh.getValue();
		return slip;
	}

	// The old slip is refreshed from the holder before the report, then both field and holder take
	// the new reference.
	public void _persistence_set_slip(CashSlip slip) {
		_persistence_checkFetchedForSet("slip");
		_persistence_initialize_slip_vh();
		this.slip = (CashSlip) _persistence_slip_vh.getValue();
		_persistence_propertyChange("slip", this.slip, slip);
		this.slip = slip;
		_persistence_slip_vh.setValue(slip);
	}

	public String _persistence_get_belegwaehrung() {
		_persistence_checkFetched("belegwaehrung");
		return belegwaehrung;
	}

	public void _persistence_set_belegwaehrung(String belegwaehrung) {
		_persistence_checkFetchedForSet("belegwaehrung");
		_persistence_propertyChange("belegwaehrung", this.belegwaehrung,
				belegwaehrung);
		this.belegwaehrung = belegwaehrung;
	}

	public String _persistence_get_referenznummer() {
		_persistence_checkFetched("referenznummer");
		return referenznummer;
	}

	public void _persistence_set_referenznummer(String referenznummer) {
		_persistence_checkFetchedForSet("referenznummer");
		_persistence_propertyChange("referenznummer", this.referenznummer,
				referenznummer);
		this.referenznummer = referenznummer;
	}

	public String _persistence_get_bruttoErfassung() {
		_persistence_checkFetched("bruttoErfassung");
		return bruttoErfassung;
	}

	// Like the other scalar setters: fetch check first, then the old and new strings are reported,
	// then the field is overwritten.
	public void _persistence_set_bruttoErfassung(String bruttoErfassung) {
		_persistence_checkFetchedForSet("bruttoErfassung");
		_persistence_propertyChange("bruttoErfassung", this.bruttoErfassung,
				bruttoErfassung);
		this.bruttoErfassung = bruttoErfassung;
	}
}
