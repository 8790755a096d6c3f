/*
 * Stores one settlement row in table WS92: two XML payloads as byte arrays, a ccid number, a
 * processed flag and a lazy many-to-one link to a BID_XRechnung. Each public getter and setter
 * first refuses a disposed object, then goes through a _persistence_get_ or _persistence_set_
 * accessor, which checks the fetch group and reports property changes before touching the field.
 * The xRechnung link is read through a value holder so it can load lazily, and setXRechnung keeps
 * the parent's trade-settlement collection in step. Before insert, the PrePersist hook stamps the
 * creation date and time and resets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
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
@Table(name = "WS92")
public class BID_XRechnungTradeSettlement extends BaseSEQ
    implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking{

	private static Logger LOGGER = LoggerFactory.getLogger(BID_XRechnungTradeSettlement.class);
	
	@SuppressWarnings("unused")
	private static IPersistenceService persistenceService;
	
	/**
	 * Static, so the persistence unit name "BID" can be read without an instance.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
    /**
     * The key comes from the WS92_SEQ sequence with allocationSize 1, so each insert draws exactly
     * one sequence value instead of reserving a block.
     */
    @SequenceGenerator(name="WS92_SEQ", allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS92_SEQ")
    @Hidden
	@Column(name = "SEQ")
private int seq;

	@Column(name = "CCID")
	private long ccid;

	/**
	 * Whatever a caller sets before the first persist is overwritten with false by fillContent.
	 */
	@Column(name = "PROCESSED")
	private boolean processed;

	/**
	 * Kept as a LOB and loaded eagerly with the row; the Properties annotation only attaches the
	 * key "type" with value "richTextArea" for code that reads these annotations.
	 */
	@Column(name = "SETTLEMENT_XML")
	@Lob
	@Basic(
		fetch = FetchType.EAGER
	)
	@Properties(
		properties = { @Property(
			key = "type",
			value = "richTextArea"
		)}
	)
	@Valid

	private byte[] settlementXml;

	@Column(name = "PAYMENT_XML")
	@Lob
	@Basic(
		fetch = FetchType.EAGER
	)
	@Properties(
		properties = { @Property(
			key = "type",
			value = "richTextArea"
		)}
	)
	@Valid

	private byte[] paymentXml;

	/**
	 * Loaded lazily through X_RECHNUNG_ID; reads go through _persistence_xRechnung_vh, so this
	 * field can lag until _persistence_get_xRechnung copies the holder's value into it.
	 */
	@ManyToOne(
		fetch = FetchType.LAZY
	)
	@JoinColumn(
		name = "X_RECHNUNG_ID"
	)

	private BID_XRechnung xRechnung;

	/**
	 * Guard at the start of every public getter and setter; internalSetXRechnung and the
	 * _persistence_ accessors skip it.
	 */
	private void checkDisposed() {
		if(isDisposed())	
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * A second call returns early, so this method runs super.dispose at most once.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed())
			return;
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
	public byte[] getSettlementXml() {
		checkDisposed();
		return _persistence_get_settlementXml();
	}

	public void setSettlementXml(byte[] settlementXml) {
		checkDisposed();
		 _persistence_set_settlementXml(settlementXml); 
	}
	public byte[] getPaymentXml() {
		checkDisposed();
		return _persistence_get_paymentXml();
	}

	public void setPaymentXml(byte[] paymentXml) {
		checkDisposed();
		 _persistence_set_paymentXml(paymentXml); 
	}
	public BID_XRechnung getXRechnung() {
		checkDisposed();
		return _persistence_get_xRechnung();
	}

	/**
	 * Keeps both sides of the link in step: moving from parent A to B calls
	 * A.internalRemoveFromTradeSettlements(this), sets the field to B, then calls
	 * B.internalAddToTradeSettlements(this); passing null only detaches.
	 */
	public void setXRechnung(BID_XRechnung xRechnung) {
		checkDisposed();
		if (_persistence_get_xRechnung() != null) {
			_persistence_get_xRechnung().internalRemoveFromTradeSettlements(this);
		}
		internalSetXRechnung(xRechnung);
		if (_persistence_get_xRechnung() != null) {
			_persistence_get_xRechnung().internalAddToTradeSettlements(this);
		}
	}

	/**
	 * Sets only this side, with no disposal check, so the parent's own collection code can call it
	 * without recursing back; calling it alone leaves the parent's collection unchanged.
	 */
	public void internalSetXRechnung(BID_XRechnung xRechnung) {
		_persistence_set_xRechnung(xRechnung); 
	}

	/**
	 * Run from prePersistHook; it writes processed through the _persistence_ setter, so no
	 * disposal check applies here.
	 */
	public void fillContent() {
			//Generating the creation date (if set to auto-creation)
			Date date = new Date();
			setCreationDate(date);
			// Derived from the same Date as the creation date, so date and time always describe
			// one instant.
			setCreationTime(DateHelper.getTime(getCreationDate()));
			//Set default value for processed

				_persistence_set_processed(false);
	}
	
	@PreRemove
	protected void preRemove() {
		
	}

	/**
	 * A new empty list on each call.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
	
		return superindexes;
	}
	
	/**
	 * Intentionally empty.
	 */
	public void updateSuperindexes(EntityManager _em, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager _em) {
	}
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Runs before insert; any exception from fillContent is logged and the same exception is
	 * rethrown, so the persist fails instead of going on with unset defaults.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch (Exception e) {
			LOGGER.error("exception in prePersistHook: ", e);
			throw e;
		}
	}
	
	@PostPersist
	protected void postPersistHook(){
	}

	@PostUpdate
	protected void postUpdateHook(){
	}
	
	static final long serialVersionUID =  9054343756535148753L;

	/**
	 * Transient and left out of XML binding; it holds the link's value, and the xRechnung field is
	 * refreshed from it on each read.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_xRechnung_vh; 
  
	public BID_XRechnungTradeSettlement() {
	}

	/**
	 * The holder is cloned so the copy and the original do not share link state, and listener,
	 * fetch group, session and primary key are cleared so the copy is not tied to the original's
	 * tracking.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_xRechnung_vh != null) {
			_persistence_xRechnung_vh = (WeavedAttributeValueHolderInterface)_persistence_xRechnung_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		// Return the instance of the weaved class
		return this;
	}
	
	/**
	 * The parent argument is ignored; a plain new instance is returned.
	 */
	public Object _persistence_new(PersistenceObject parent) {
		 return new BID_XRechnungTradeSettlement();
	 }
	
	/**
	 * Name-keyed access for the persistence layer: it reads the raw fields without fetch checks
	 * and boxes primitives, and unknown names go to BaseSEQ.
	 */
	public Object _persistence_get(String attribute) {
		if (attribute == "processed") {
			return processed;
		}
		if (attribute == "paymentXml") {
			return paymentXml;
		}
		if (attribute == "ccid") {
			return ccid;
		}
		if (attribute == "xRechnung") {
			return xRechnung;
		}
		if (attribute == "settlementXml") {
			return settlementXml;
		}
		if (attribute == "seq") {
			return seq;
		}
		
		return super._persistence_get(attribute);
	}
	
	/**
	 * Writes raw fields with no change notification; primitives are unboxed from the matching
	 * wrapper type, and other names go to BaseSEQ.
	 */
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "processed") {
			this.processed =  (Boolean) value;
			return;
		}
		if (attribute == "paymentXml") {
			this.paymentXml =  (byte[]) value;
			return;
		}
		if (attribute == "ccid") {
			this.ccid =  (Long) value;
			return;
		}
		if (attribute == "xRechnung") {
			this.xRechnung =  (BID_XRechnung) value;
			return;
		}
		if (attribute == "settlementXml") {
			this.settlementXml =  (byte[]) value;
			return;
		}
		if (attribute == "seq") {
			this.seq =  (Integer) value;
			return;
		}
		
		super._persistence_set(attribute, value);
	}
	
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}
			
	/**
	 * The change is reported with old and new values before the assignment, so the listener still
	 * sees the old value.
	 */
	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// Mark PropertyChangeListener for postUpdate
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	
	public byte[] _persistence_get_paymentXml() {
		_persistence_checkFetched("paymentXml");
		return this.paymentXml;
	}
			
	public void _persistence_set_paymentXml(byte[] paymentXml) {
		// Same order as the other setters: fetch check, change report with the old array, then
		// assignment.
		_persistence_checkFetchedForSet("paymentXml");
		// Mark PropertyChangeListener for postUpdate
		_persistence_propertyChange("paymentXml", (byte[])this.paymentXml, (byte[])paymentXml);
		this.paymentXml = paymentXml;
	}
	
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}
			
	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		// Mark PropertyChangeListener for postUpdate
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	
    /**
     * Created on first use around the current field value and marked newly weaved, so the next
     * _persistence_get_xRechnung_vh call syncs it.
     */
    protected void _persistence_initialize_xRechnung_vh() {
        if (_persistence_xRechnung_vh == null) {
			_persistence_xRechnung_vh = new ValueHolder(this.xRechnung);
			_persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

   /**
    * If the holder is coordinated with the property or newly created, the current value is re-read
    * and pushed back through the setter when it differs, so holder and field agree on return.
    */
   public WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
		_persistence_initialize_xRechnung_vh();
		if (_persistence_xRechnung_vh.isCoordinatedWithProperty() || _persistence_xRechnung_vh.isNewlyWeavedValueHolder()) {
			BID_XRechnung newValue = _persistence_get_xRechnung();
			if (newValue != _persistence_xRechnung_vh.getValue()) {
				_persistence_set_xRechnung(newValue);
			}
		}
		return _persistence_xRechnung_vh;
	}

	/**
	 * An instantiated holder has its value copied into the field through the setter when it
	 * differs; otherwise the field is cleared so the value is fetched later through the holder.
	 */
	public void _persistence_set_xRechnung_vh(WeavedAttributeValueHolderInterface  xRechnung_vh) {
		_persistence_xRechnung_vh =  xRechnung_vh;
		if (xRechnung_vh.isInstantiated()) {
			BID_XRechnung newValue = _persistence_get_xRechnung();
			Object value = xRechnung_vh.getValue();
			if (newValue != value) {
				_persistence_set_xRechnung((BID_XRechnung)value);
			}
		} else {
			this.xRechnung = null;
		}
	}
	
	/**
	 * Reading through the holder's getValue lets the link load on demand and overwrites the field
	 * each time.
	 */
	public BID_XRechnung _persistence_get_xRechnung() {
		_persistence_checkFetched("xRechnung");
		_persistence_initialize_xRechnung_vh();
		this.xRechnung = (BID_XRechnung)_persistence_xRechnung_vh.getValue();
		return this.xRechnung;
	}
			
	/**
	 * The field is first refreshed from the holder so the change report carries the real old
	 * value; then both field and holder receive the new one.
	 */
	public void _persistence_set_xRechnung(BID_XRechnung xRechnung) {
		_persistence_checkFetchedForSet("xRechnung");
		_persistence_initialize_xRechnung_vh();
		this.xRechnung = (BID_XRechnung)_persistence_xRechnung_vh.getValue();
		// Mark PropertyChangeListener for postUpdate
		_persistence_propertyChange("xRechnung", (BID_XRechnung)this.xRechnung, (BID_XRechnung)xRechnung);
		this.xRechnung = xRechnung;
		_persistence_xRechnung_vh.setValue(xRechnung);
	}
	
	public byte[] _persistence_get_settlementXml() {
		_persistence_checkFetched("settlementXml");
		return this.settlementXml;
	}
			
	public void _persistence_set_settlementXml(byte[] settlementXml) {
		_persistence_checkFetchedForSet("settlementXml");
		// Mark PropertyChangeListener for postUpdate
		_persistence_propertyChange("settlementXml", (byte[])this.settlementXml, (byte[])settlementXml);
		this.settlementXml = settlementXml;
	}
	
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}
			
	public void _persistence_set_seq(int seq) {
		// The sequence key uses the same fetch check and change report as the other attributes.
		_persistence_checkFetchedForSet("seq");
		// Mark PropertyChangeListener for postUpdate
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
	
}
