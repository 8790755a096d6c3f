/*
 * JPA entity mapped to table XS04 that stores one tax scheme id and a company id for a trade
 * party, with a lazy many-to-one link to BID_XRechnungTradeParty through column TRADE_PARTY_ID.
 * Each public getter and setter first rejects use after dispose, then goes through a matching
 * _persistence_get_/_persistence_set_ method. Those methods make sure the attribute is fetched and
 * report every change to the EclipseLink change-tracking listener before the field is written. The
 * tradeParty link is read and written through a value holder so it can load lazily, and
 * setTradeParty keeps the party's taxSchemes list in step. Before an insert, prePersistHook stamps
 * the creation date and time and resets processed to false.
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
@Table(name = "XS04")
public class BID_XRechnungTradePartyTaxScheme extends BaseSEQ
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Logger used only by prePersistHook to record a failing fillContent before the exception is
	 * rethrown.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungTradePartyTaxScheme.class);
	private static IPersistenceService persistenceService;

	/**
	 * Fixed persistence unit name "BID" under which this entity is handled.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Checks for disposed.
	 */
	private void checkDisposed() {
		// Every public getter and setter calls this first, so any access after dispose fails at
		// once with a RuntimeException naming the object.
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		// The early return makes a second dispose a no-op, so super.dispose runs at most once per
		// instance.
		if (isDisposed())
			return;
		super.dispose();
	}

	/**
	 * With allocationSize 1, each insert draws exactly one value from sequence XS04_SEQ and no
	 * block of ids is reserved in memory.
	 */
	@SequenceGenerator(name = "XS04_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "XS04_SEQ")
	@Column(name = "SEQ")
	@Hidden
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	@Column(name = "COMPANY_ID")
	private String companyId;

	@Column(name = "TAX_SCHEME_ID")
	private String taxSchemeId;

	/**
	 * Lazy link to the owning party; read it through getTradeParty so the value holder can load
	 * it, because the raw field may still be null before loading.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TRADE_PARTY_ID")
	private BID_XRechnungTradeParty tradeParty;

	/**
	 * Gets the value of the seq property.
	 * 
	 */
	public int getSeq() {
		// Same pattern as every accessor below: disposal check, then the fetch-checked accessor
		// rather than the raw field.
		checkDisposed();
		return _persistence_get_seq();
	}

	/**
	 * Sets the value of the seq property.
	 * 
	 */
	public void setSeq(int value) {
		checkDisposed();
		this._persistence_set_seq(value);
	}

	/**
	 * Gets the value of the ccid property.
	 * 
	 */
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	/**
	 * Sets the value of the ccid property.
	 * 
	 */
	public void setCcid(long value) {
		checkDisposed();
		this._persistence_set_ccid(value);
	}

	/**
	 * Gets the value of the processed property.
	 * 
	 */
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	/**
	 * Sets the value of the processed property.
	 * 
	 */
	public void setProcessed(boolean value) {
		checkDisposed();
		this._persistence_set_processed(value);
	}

	/**
	 * Gets the value of the companyId property.
	 * 
	 */
	public String getCompanyId() {
		checkDisposed();
		return _persistence_get_companyId();
	}

	/**
	 * Sets the value of the companyId property.
	 * 
	 */
	public void setCompanyId(String value) {
		checkDisposed();
		this._persistence_set_companyId(value);
	}

	/**
	 * Gets the value of the taxSchemeId property.
	 * 
	 */
	public String getTaxSchemeId() {
		checkDisposed();
		return _persistence_get_taxSchemeId();
	}

	/**
	 * Sets the value of the taxSchemeId property.
	 * 
	 */
	public void setTaxSchemeId(String value) {
		checkDisposed();
		this._persistence_set_taxSchemeId(value);
	}

	/**
	 * Gets the value of the tradeParty property.
	 * 
	 */
	public BID_XRechnungTradeParty getTradeParty() {
		checkDisposed();
		return _persistence_get_tradeParty();
	}

	/**
	 * Sets the value of the tradeParty property.
	 * 
	 */
	public void setTradeParty(BID_XRechnungTradeParty value) {
		// The entity is removed from the old party's list before the field changes and added to
		// the new party's list after, so it is never listed under two parties. Passing null only
		// detaches it from the old party.
		checkDisposed();
		if (this._persistence_get_tradeParty() != null) {
			_persistence_get_tradeParty().internalRemoveFromTaxSchemes(this);
		}
		this.internalSetTradeParty(value);
		if (this._persistence_get_tradeParty() != null) {
			_persistence_get_tradeParty().internalAddToTaxSchemes(this);
		}
	}

	/**
	 * this method is used for internal add/remove TradeParty to/from TaxScheme
	 * 
	 * @param value
	 *            the value to set
	 */
	public void internalSetTradeParty(BID_XRechnungTradeParty value) {
		// Changes only this side of the link and leaves the party's taxSchemes list untouched, so
		// a caller must keep the other side consistent itself.
		this._persistence_set_tradeParty(value);
	}

	
	/**
	 * Fill content.
	 */
	public void fillContent() {
		// One Date object feeds both creation date and creation time, so the two stamps always
		// agree. processed is cleared through the tracked setter so the change is recorded.
		java.util.Date _date =  new java.util.Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		_persistence_set_processed(false);
	
	}



	@Override
	@PreRemove
	protected void preRemove() {
				
			}
	
	
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A fresh empty list on every call, so a caller may modify it without affecting this
		// entity.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}

	/**
	 * Update superindexes.
	 *
	 * @param em the em
	 * @param persistenceMode the persistence mode
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void updateSuperindexes(EntityManager em, PersistenceMode persistenceMode) {
	
		
		
	}

	/**
	 * Fully rebuild superindexes.
	 *
	 * @param em the em
	 */
	@SuppressWarnings("unchecked")
	public static void fullyRebuildSuperindexes(EntityManager em) {
				
		
	}

	/**
	 * Returns true if this is needs superindexes rebuild fully.
	 *
	 * @return true, if successful
	 */
	public static boolean needsFullySuperindexRebuild() {
		// Always false for this entity.
		return false;
				
	}

	
	/**
	 * Prepersist hook method.
	 */
	@PrePersist
	protected void prePersistHook() {
		// Any exception from fillContent is logged and then rethrown, so the persist fails rather
		// than inserting a row without creation stamps.
		try {
		fillContent();
		} catch ( Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}

	@PostPersist
	protected void postPersistHook() {
		// do nothing here
	}

	@PostUpdate
	protected void postUpdateHook() {
		// do nothing here
	}

	// default serial version id, required for serializable classes.
	static final long serialVersionUID = 3154942435366760009L;

	/**
	 * Holder that carries the lazy tradeParty value. It is transient and XmlTransient, so it is
	 * neither stored in a column nor written to XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_tradeParty_vh;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object _persistence_post_clone() {
		// The value holder is cloned so the copy does not share lazy-loading state with the
		// source. Listener, fetch group, session and primary key are cleared so the copy is not
		// tied to the source's tracking or identity.
		super._persistence_post_clone();
		if (_persistence_tradeParty_vh != null) {
			this._persistence_tradeParty_vh = (WeavedAttributeValueHolderInterface) _persistence_tradeParty_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object _persistence_new(PersistenceObject sourceObject) {
		// Returns a new empty instance; nothing is copied from sourceObject.
		return new BID_XRechnungTradePartyTaxScheme();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		// Dispatch by attribute name straight to the raw fields, with no fetch check and no
		// value-holder access. Names not handled here go to BaseSEQ.
		if (attributeName == "processed")
			return this.processed;
		if (attributeName == "companyId")
			return this.companyId;
		if (attributeName == "tradeParty")
			return this.tradeParty;
		if (attributeName == "ccid")
			return this.ccid;
		if (attributeName == "taxSchemeId")
			return this.taxSchemeId;
		if (attributeName == "seq")
			return this.seq;
		return super._persistence_get(attributeName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Values are cast to wrapper types, so a null for processed, ccid or seq throws
		// NullPointerException on unboxing, and a value of the wrong type throws
		// ClassCastException. Names not handled here go to BaseSEQ.
		if (attributeName == "processed") {
			this.processed = (Boolean) value;
			return;
		}
		if (attributeName == "companyId") {
			this.companyId = (String) value;
			return;
		}
		if (attributeName == "tradeParty") {
			this.tradeParty = (BID_XRechnungTradeParty) value;
			return;
		}
		if (attributeName == "ccid") {
			this.ccid = (Long) value;
			return;
		}
		if (attributeName == "taxSchemeId") {
			this.taxSchemeId = (String) value;
			return;
		}
		if (attributeName == "seq") {
			this.seq = (Integer) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	public boolean _persistence_get_processed() {
		// The fetch check comes before the read, so an attribute outside the loaded fetch group is
		// loaded first instead of returning a default value.
		this._persistence_checkFetched("processed");
		return this.processed;
	}

	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		// The listener is told about the old and new values before the field is overwritten, so it
		// still sees the old one. Primitives are boxed for the call.
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}

	public String _persistence_get_companyId() {
		this._persistence_checkFetched("companyId");
		return this.companyId;
	}

	public void _persistence_set_companyId(String companyId) {
		this._persistence_checkFetchedForSet("companyId");
		this._persistence_propertyChange("companyId", this.companyId, companyId);
		this.companyId = companyId;
	}

	protected void _persistence_initialize_tradeParty_vh() {
		// The holder is created on first access around the current field value and flagged as
		// newly made, so later syncs know it did not come from the persistence layer.
		if (_persistence_tradeParty_vh == null) {
			// Initialize from the variable.
			_persistence_tradeParty_vh = new ValueHolder(this.tradeParty);
			_persistence_tradeParty_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_tradeParty_vh() {
		_persistence_initialize_tradeParty_vh();
		// While the holder is coordinated with the property or newly made, the current property
		// value is pushed into it if the two differ. For example, after the field was set directly
		// to party B while the holder still held A, the holder is updated to B.
		if (_persistence_tradeParty_vh.isCoordinatedWithProperty()||_persistence_tradeParty_vh.isNewlyWeavedValueHolder()) {
			BID_XRechnungTradeParty toReturn = _persistence_get_tradeParty();
			if (toReturn != _persistence_tradeParty_vh.getValue()) {
				_persistence_set_tradeParty(toReturn);
			}
		}
		return _persistence_tradeParty_vh;
	}

	public void _persistence_set_tradeParty_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_tradeParty_vh = value;
		// If the holder is already loaded, its value is copied into the field through the tracked
		// setter when it differs. Otherwise the field is cleared so a stale reference is not
		// returned instead of loading lazily.
		if(_persistence_tradeParty_vh.isInstantiated()){
			//vh is already instantiated. Ensure to set the value
			BID_XRechnungTradeParty newValue = _persistence_get_tradeParty();
			Object currentValue = _persistence_tradeParty_vh.getValue();
			if (newValue != currentValue) {
				_persistence_set_tradeParty((BID_XRechnungTradeParty) currentValue);
			}
		} else {
			//Make sure to remove the backpointer set by weaving
			this.tradeParty = null;
		}
	}

	public BID_XRechnungTradeParty _persistence_get_tradeParty() {
		this._persistence_checkFetched("tradeParty");
		// Handle case where source method does not have field access, if source method has field access then this over writes modifications through methods.
		_persistence_initialize_tradeParty_vh();
		// Reads go through the holder, which may trigger the lazy load, and always overwrite the
		// field with the holder's value.
		this.tradeParty = (BID_XRechnungTradeParty)_persistence_tradeParty_vh.getValue();
		return this.tradeParty;
	}

	public void _persistence_set_tradeParty(BID_XRechnungTradeParty tradeParty) {
		this._persistence_checkFetchedForSet("tradeParty");
		// Ensure that the value holder is initialized.
		this._persistence_initialize_tradeParty_vh();
		// The field is refreshed from the holder first so that propertyChange receives the real
		// old value. Then the field and the holder are both set to the new party.
		this.tradeParty = (BID_XRechnungTradeParty)_persistence_tradeParty_vh.getValue();
		this._persistence_propertyChange("tradeParty", this.tradeParty, tradeParty);
		this.tradeParty = tradeParty;
		_persistence_tradeParty_vh.setValue(tradeParty);
	}

	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		// Same ordering as the other scalar setters: fetch check, change notice with boxed old and
		// new values, then the write.
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	public String _persistence_get_taxSchemeId() {
		this._persistence_checkFetched("taxSchemeId");
		return this.taxSchemeId;
	}

	public void _persistence_set_taxSchemeId(String taxSchemeId) {
		this._persistence_checkFetchedForSet("taxSchemeId");
		this._persistence_propertyChange("taxSchemeId", this.taxSchemeId, taxSchemeId);
		this.taxSchemeId = taxSchemeId;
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
