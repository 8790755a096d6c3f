/*
 * Maps one payment-means row of table XS06 to a JPA entity: card, account, mandate and code
 * strings, a processed flag, a numeric ccid, and a lazy many-to-one link to a parent
 * BID_XRechnung. Public accessors first reject use after dispose, then delegate to the
 * _persistence_get_/_persistence_set_ methods. Those methods run the fetch-group check and report
 * each old and new value to change tracking before assigning. The parent link is kept in a value
 * holder so it can load lazily, and setXRechnung moves this object between the parents'
 * payment-means collections so both sides stay in step. When the object is first persisted, its
 * creation date and time are stamped and processed is reset to false.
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
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "XS06")
public class BID_XRechnungPaymentMeans extends BaseSEQ implements org.eclipse.osbp.dsl.common.datatypes.IEntity, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {

	/**
	 * Used only by prePersistHook, which records a failed content fill here before rethrowing the
	 * exception.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungPaymentMeans.class);
	private static IPersistenceService persistenceService;

	public static String getPersistenceUnit() {
		return "BID";
	}
	
public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Every public getter and setter below calls this guard first, so a disposed entity fails with
	 * a RuntimeException instead of reading or writing state. Only internalSetXRechnung skips it.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
		
	/**
	 * Returns at once when the object is already disposed, so repeated calls do not run the
	 * base-class dispose again.
	 */
	@Override
	@Dispose
	public void dispose() {
		// do not reenter
		if (this.isDisposed()) {
			return;
		}
		
		super.dispose();
	}
	
	/** Automatic id field. Automatically filled by database.*/
	@SequenceGenerator(name = "XS06_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "XS06_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;
	
	/**
	 * Plain long column with no generator: it keeps whatever the caller sets and is 0 on a new
	 * instance.
	 */
	@Column(name = "CCID")
	private long ccid;
	
		/**
		 * Whatever is set here before the first persist is replaced with false by fillContent in
		 * the pre-persist hook. Only changes made after that insert keep the caller's value.
		 */
		@Column(name="PROCESSED")
	private boolean processed;
	
		@Column(name="PAYMENT_MEANS_CODE")
	private String paymentMeansCode;
	
		@Column(name="PAYMENT_MEANS_CODE_NAME")
	private String paymentMeansCodeName;
	
		@Column(name="PAYEE_FINANCIAL_ACCOUNT_ID")
	private String payeeFinancialAccountId;
	
		@Column(name="PAYMENTID")
	private String paymentID;
	
		@Column(name="ACCOUNT_NAME")
	private String accountName;
	
		@Column(name="P_FINANCIAL_INSTITUTION_BRANCH")
	private String pFinancialInstitutionBranch;
	
		@Column(name="CA_PRIMARY_ACCOUNT_NUMBER_ID")
	private String caPrimaryAccountNumberId;
	
		@Column(name="CA_NETWORK_ID")
	private String caNetworkId;
	
		@Column(name="CA_HOLDER_NAME")
	private String caHolderName;
	
		@Column(name="PAYMENT_MANDATE_ID")
	private String paymentMandateId;
	
		@Column(name="PAYMENTPF_ACCOUNT_ID")
	private String paymentPFAccountId;
	
		/**
		 * Owning side of the link to the parent, stored in X_RECHNUNG_ID. Read it through
		 * _persistence_get_xRechnung rather than directly, because this field is only refreshed
		 * from the value holder on access.
		 */
		@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "X_RECHNUNG_ID")
	private BID_XRechnung xRechnung;

	public BID_XRechnungPaymentMeans() {
		super();
	}


	/**
	 * GETTER and SETTER
	 */
		public int getSeq() {		checkDisposed();

		// Like every accessor here, this reads through the persistence getter, not the field, so
		// the fetch-group check runs before a value is returned.
		return _persistence_get_seq();
	}

	public void setSeq(int seq) {		checkDisposed();
		_persistence_set_seq(seq);
	}	public long getCcid() {		checkDisposed();

		return _persistence_get_ccid();
	}

	public void setCcid(long ccid) {		checkDisposed();
		_persistence_set_ccid(ccid);
	}	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	public void setProcessed(boolean processed) {		checkDisposed();
		_persistence_set_processed(processed);
	}
	
	public String getPaymentMeansCode() {
		checkDisposed();
		return _persistence_get_paymentMeansCode();
	}

	public void setPaymentMeansCode(String paymentMeansCode) {		checkDisposed();
		_persistence_set_paymentMeansCode(paymentMeansCode);
	}
	
	public String getPaymentMeansCodeName() {
		checkDisposed();
		return _persistence_get_paymentMeansCodeName();
	}

	public void setPaymentMeansCodeName(String paymentMeansCodeName) {		checkDisposed();
		_persistence_set_paymentMeansCodeName(paymentMeansCodeName);
	}
	
	public String getPayeeFinancialAccountId() {
		checkDisposed();
		return _persistence_get_payeeFinancialAccountId();
	}

	public void setPayeeFinancialAccountId(String payeeFinancialAccountId) {		checkDisposed();
		_persistence_set_payeeFinancialAccountId(payeeFinancialAccountId);
	}
	
	public String getPaymentID() {
		checkDisposed();
		return _persistence_get_paymentID();
	}

	public void setPaymentID(String paymentID) {		checkDisposed();
		_persistence_set_paymentID(paymentID);
	}
	
	public String getAccountName() {
		checkDisposed();
		return _persistence_get_accountName();
	}

	public void setAccountName(String accountName) {		checkDisposed();
		_persistence_set_accountName(accountName);
	}
	
	public String getPFinancialInstitutionBranch() {
		checkDisposed();
		return _persistence_get_pFinancialInstitutionBranch();
	}

	public void setPFinancialInstitutionBranch(String pFinancialInstitutionBranch) {		checkDisposed();
		_persistence_set_pFinancialInstitutionBranch(pFinancialInstitutionBranch);
	}
	
	public String getCaPrimaryAccountNumberId() {
		checkDisposed();
		return _persistence_get_caPrimaryAccountNumberId();
	}

	public void setCaPrimaryAccountNumberId(String caPrimaryAccountNumberId) {		checkDisposed();
		_persistence_set_caPrimaryAccountNumberId(caPrimaryAccountNumberId);
	}
	
	public String getCaNetworkId() {
		checkDisposed();
		return _persistence_get_caNetworkId();
	}

	public void setCaNetworkId(String caNetworkId) {		checkDisposed();
		_persistence_set_caNetworkId(caNetworkId);
	}
	
	public String getCaHolderName() {
		checkDisposed();
		return _persistence_get_caHolderName();
	}

	public void setCaHolderName(String caHolderName) {		checkDisposed();
		_persistence_set_caHolderName(caHolderName);
	}
	
	public String getPaymentMandateId() {
		checkDisposed();
		return _persistence_get_paymentMandateId();
	}

	public void setPaymentMandateId(String paymentMandateId) {		checkDisposed();
		_persistence_set_paymentMandateId(paymentMandateId);
	}
	
	public String getPaymentPFAccountId() {
		checkDisposed();
		return _persistence_get_paymentPFAccountId();
	}

	public void setPaymentPFAccountId(String paymentPFAccountId) {		checkDisposed();
		_persistence_set_paymentPFAccountId(paymentPFAccountId);
	}		
	public BID_XRechnung getXRechnung() {
		checkDisposed();
		return _persistence_get_xRechnung();
	}

	/**
	 * Keeps both sides of the link consistent by detaching from the current parent's payment-means
	 * collection, storing the new parent, then attaching to it. Passing null only detaches.
	 * Example: moving from parent A to B calls A.internalRemoveFromPaymentMeans(this), stores B,
	 * then calls B.internalAddToPaymentMeans(this).
	 */
	public void setXRechnung(BID_XRechnung xRechnung) {		checkDisposed();
		if (_persistence_get_xRechnung() != null) {
			_persistence_get_xRechnung().internalRemoveFromPaymentMeans(this);
		}
		internalSetXRechnung(xRechnung);
		if (_persistence_get_xRechnung() != null) {
			_persistence_get_xRechnung().internalAddToPaymentMeans(this);
		}		
	}	

	/**
	 * Sets only this side of the link, with no dispose check and no collection update. A caller
	 * using it directly must keep the parent's payment-means collection in step itself.
	 */
	public void internalSetXRechnung(BID_XRechnung xRechnung) {		
		_persistence_set_xRechnung(xRechnung);	
	}
	
	

	@Override
	@PreRemove
	protected void preRemove() {
		
	}

	
	@Override
	public java.util.List<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> getSuperindexEntities(){
		// A new, empty list is built on each call, so no other entity types are reported as
		// indexed together with this one.
		List<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> superindexes = new ArrayList<>();
		
		return superindexes;
	}

	/**
	 * Does nothing, which matches the empty list from getSuperindexEntities.
	 */
	@Override
	public void updateSuperindexes(EntityManager em, PersistenceMode persistenceMode) {
		
	}
	
	
	
	public static void fullyRebuildSuperindexes(EntityManager em) {
	    
	}
	
	public static boolean needsFullySuperindexRebuild() {
	   
	 	// Always false, so a full rebuild is never requested for this entity.
	 	return false;
	   
	}
	
	
	
	
    
    /**
     * Runs before the insert. Any exception from fillContent is logged and rethrown, so the
     * persist fails rather than storing a row without creation stamps.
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
	 * Stamps the creation date with the current time and resets processed through the tracked
	 * setter, so the reset is recorded as a change. Because this method is public, calling it
	 * again later overwrites the creation stamps.
	 */
	public void fillContent() {
		Date now = new java.util.Date();
		this.setCreationDate(now);
		// The time is derived from the date just stored, not from a second clock read, so both
		// stamps describe the same instant.
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		_persistence_set_processed(false);
	}
	
	static final long serialVersionUID = -181133216518201329L;
	
	/**
	 * Holds the parent link for lazy loading. It is marked transient and excluded from XML, so it
	 * is neither mapped to a column nor written by JAXB.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;

	
	//~ Method 'postClone' *********************************************************************************************

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
    	
		// Gives the copy its own clone of the holder, so loading or replacing the parent in one
		// object does not change the other.
		if (this._persistence_xRechnung_vh != null) {
		     
			this._persistence_xRechnung_vh = (WeavedAttributeValueHolderInterface) _persistence_xRechnung_vh.clone();
		}
		
		// Clears listener, fetch group, session and primary key so the copy starts without the
		// original's tracking state and identity.
		this._persistence_listener = null;
    	this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		
		return this;
	}
	
	//~ Methods ************************************************************************************************************

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Object _persistence_new(PersistenceObject original) {
		// Ignores the original and returns a blank instance with default field values.
		return new BID_XRechnungPaymentMeans();
	}

	//~ Method 'get' ***************************************************************************************************

	@Override
	public Object _persistence_get(String attributeName) {
		// Maps an attribute name to its raw field, with no fetch or dispose check. Names are
		// compared with ==, so they must be the same String instances as these literals. Unknown
		// names fall through to the base class. Primitive fields come back boxed, e.g. a ccid of 5
		// is returned as a Long.
		if (attributeName == "caNetworkId") {
			return this.caNetworkId;
		}
		if (attributeName == "accountName") {
			return this.accountName;
		}
		if (attributeName == "paymentMeansCodeName") {
			return this.paymentMeansCodeName;
		}
		if (attributeName == "payeeFinancialAccountId") {
			return this.payeeFinancialAccountId;
		}
		if (attributeName == "paymentMandateId") {
			return this.paymentMandateId;
		}
		if (attributeName == "caPrimaryAccountNumberId") {
			return this.caPrimaryAccountNumberId;
		}
		if (attributeName == "pFinancialInstitutionBranch") {
			return this.pFinancialInstitutionBranch;
		}
		if (attributeName == "processed") {
			return this.processed;
		}
		if (attributeName == "paymentMeansCode") {
			return this.paymentMeansCode;
		}
		if (attributeName == "caHolderName") {
			return this.caHolderName;
		}
		if (attributeName == "ccid") {
			return this.ccid;
		}
		if (attributeName == "paymentID") {
			return this.paymentID;
		}
		if (attributeName == "xRechnung") {
			return this.xRechnung;
		}
		if (attributeName == "seq") {
			return this.seq;
		}
		if (attributeName == "paymentPFAccountId") {
			return this.paymentPFAccountId;
		}
		return super._persistence_get(attributeName);
	}

	//~ Method 'set' ***************************************************************************************************

	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Writes raw fields without any change event. The primitive-backed names (processed, ccid,
		// seq) need a non-null Boolean, Long or Integer, because a null fails on unboxing and any
		// other type fails the cast.
		if (attributeName == "caNetworkId") {
			this.caNetworkId = (String) value;
			return;
		}
		if (attributeName == "accountName") {
			this.accountName = (String) value;
			return;
		}
		if (attributeName == "paymentMeansCodeName") {
			this.paymentMeansCodeName = (String) value;
			return;
		}
		if (attributeName == "payeeFinancialAccountId") {
			this.payeeFinancialAccountId = (String) value;
			return;
		}
		if (attributeName == "paymentMandateId") {
			this.paymentMandateId = (String) value;
			return;
		}
		if (attributeName == "caPrimaryAccountNumberId") {
			this.caPrimaryAccountNumberId = (String) value;
			return;
		}
		if (attributeName == "pFinancialInstitutionBranch") {
			this.pFinancialInstitutionBranch = (String) value;
			return;
		}
		if (attributeName == "processed") {
			this.processed = (Boolean) value;
			return;
		}
		if (attributeName == "paymentMeansCode") {
			this.paymentMeansCode = (String) value;
			return;
		}
		if (attributeName == "caHolderName") {
			this.caHolderName = (String) value;
			return;
		}
		if (attributeName == "ccid") {
			this.ccid = (Long) value;
			return;
		}
		if (attributeName == "paymentID") {
			this.paymentID = (String) value;
			return;
		}
		if (attributeName == "xRechnung") {
			this.xRechnung = (BID_XRechnung) value;
			return;
		}
		if (attributeName == "seq") {
			this.seq = (Integer) value;
			return;
		}
		if (attributeName == "paymentPFAccountId") {
			this.paymentPFAccountId = (String) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	
	public String _persistence_get_caNetworkId() {
		_persistence_checkFetched("caNetworkId");
		return this.caNetworkId;
	}
	public void _persistence_set_caNetworkId(String value) {
		_persistence_checkFetchedForSet("caNetworkId");
		// The old value is passed before the field is overwritten, so change tracking sees both.
		// Swapping this line with the assignment would report the new value as the old one; every
		// setter below follows the same order.
		_persistence_propertyChange("caNetworkId", this.caNetworkId, value);
		this.caNetworkId = value;
	}
	
	public String _persistence_get_accountName() {
		_persistence_checkFetched("accountName");
		return this.accountName;
	}
	public void _persistence_set_accountName(String value) {
		_persistence_checkFetchedForSet("accountName");
		_persistence_propertyChange("accountName", this.accountName, value);
		this.accountName = value;
	}
	
	public String _persistence_get_paymentMeansCodeName() {
		_persistence_checkFetched("paymentMeansCodeName");
		return this.paymentMeansCodeName;
	}
	public void _persistence_set_paymentMeansCodeName(String value) {
		_persistence_checkFetchedForSet("paymentMeansCodeName");
		_persistence_propertyChange("paymentMeansCodeName", this.paymentMeansCodeName, value);
		this.paymentMeansCodeName = value;
	}
	
	public String _persistence_get_payeeFinancialAccountId() {
		_persistence_checkFetched("payeeFinancialAccountId");
		return this.payeeFinancialAccountId;
	}
	public void _persistence_set_payeeFinancialAccountId(String value) {
		_persistence_checkFetchedForSet("payeeFinancialAccountId");
		_persistence_propertyChange("payeeFinancialAccountId", this.payeeFinancialAccountId, value);
		this.payeeFinancialAccountId = value;
	}
	
	public String _persistence_get_paymentMandateId() {
		_persistence_checkFetched("paymentMandateId");
		return this.paymentMandateId;
	}
	public void _persistence_set_paymentMandateId(String value) {
		_persistence_checkFetchedForSet("paymentMandateId");
		_persistence_propertyChange("paymentMandateId", this.paymentMandateId, value);
		this.paymentMandateId = value;
	}
	
	public String _persistence_get_caPrimaryAccountNumberId() {
		_persistence_checkFetched("caPrimaryAccountNumberId");
		return this.caPrimaryAccountNumberId;
	}
	public void _persistence_set_caPrimaryAccountNumberId(String value) {
		_persistence_checkFetchedForSet("caPrimaryAccountNumberId");
		_persistence_propertyChange("caPrimaryAccountNumberId", this.caPrimaryAccountNumberId, value);
		this.caPrimaryAccountNumberId = value;
	}
	
	public String _persistence_get_pFinancialInstitutionBranch() {
		_persistence_checkFetched("pFinancialInstitutionBranch");
		return this.pFinancialInstitutionBranch;
	}
	public void _persistence_set_pFinancialInstitutionBranch(String value) {
		_persistence_checkFetchedForSet("pFinancialInstitutionBranch");
		_persistence_propertyChange("pFinancialInstitutionBranch", this.pFinancialInstitutionBranch, value);
		this.pFinancialInstitutionBranch = value;
	}
	
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}
	public void _persistence_set_processed(boolean value) {
		_persistence_checkFetchedForSet("processed");
		// Primitives are boxed for the change event, e.g. switching from false to true is reported
		// as Boolean false to Boolean true.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(value));
		this.processed = value;
	}
	
	public String _persistence_get_paymentMeansCode() {
		_persistence_checkFetched("paymentMeansCode");
		return this.paymentMeansCode;
	}
	public void _persistence_set_paymentMeansCode(String value) {
		_persistence_checkFetchedForSet("paymentMeansCode");
		_persistence_propertyChange("paymentMeansCode", this.paymentMeansCode, value);
		this.paymentMeansCode = value;
	}
	
	public String _persistence_get_caHolderName() {
		_persistence_checkFetched("caHolderName");
		return this.caHolderName;
	}
	public void _persistence_set_caHolderName(String value) {
		_persistence_checkFetchedForSet("caHolderName");
		_persistence_propertyChange("caHolderName", this.caHolderName, value);
		this.caHolderName = value;
	}
	
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}
	public void _persistence_set_ccid(long value) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(value));
		this.ccid = value;
	}
	
	public String _persistence_get_paymentID() {
		_persistence_checkFetched("paymentID");
		return this.paymentID;
	}
	public void _persistence_set_paymentID(String value) {
		_persistence_checkFetchedForSet("paymentID");
		_persistence_propertyChange("paymentID", this.paymentID, value);
		this.paymentID = value;
	}
	
	/**
	 * Creates a holder wrapping the current field only when none exists yet, and flags it as newly
	 * created so _persistence_get_xRechnung_vh resynchronizes it. An existing holder is left
	 * untouched.
	 */
	protected void _persistence_initialize_xRechnung_vh() {
		if (_persistence_xRechnung_vh == null) {
             _persistence_xRechnung_vh = new ValueHolder(xRechnung);
             _persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true);
        }
	}
	public WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
		_persistence_initialize_xRechnung_vh();
		// Before the holder is handed out, the parent is re-read, and the tracked setter runs only
		// if the holder's value differs from it.
		if(_persistence_xRechnung_vh.isCoordinatedWithProperty() || _persistence_xRechnung_vh.isNewlyWeavedValueHolder()) {
            // Lazy & Cascade Indirection       
            BID_XRechnung value = _persistence_get_xRechnung();
            if(value != _persistence_xRechnung_vh.getValue()) {
                _persistence_set_xRechnung(value);
            }
        }
		return _persistence_xRechnung_vh;
	}

	public void _persistence_set_xRechnung_vh(WeavedAttributeValueHolderInterface  value) {
		this._persistence_xRechnung_vh = value;
		// An instantiated holder has its value copied into the field through the tracked setter
		// when the two differ. An uninstantiated holder means the parent is not loaded yet, so the
		// field is cleared to null until a read pulls it from the holder.
		if (value.isInstantiated()) {
         	// Lazy & Cascade Indirection 
            BID_XRechnung value_ = _persistence_get_xRechnung();
            Object newValue = value.getValue();
            if(value_ != newValue) {
                _persistence_set_xRechnung((BID_XRechnung) newValue);
            }
	  	} else {
     	   this.xRechnung = null;
    	}
	}

	public BID_XRechnung _persistence_get_xRechnung() {
		 _persistence_checkFetched("xRechnung");
		_persistence_initialize_xRechnung_vh();
		// The field is overwritten from the holder on every read, which may trigger the lazy load.
		// The field therefore acts only as a cache of the holder's value.
		xRechnung = (BID_XRechnung)_persistence_xRechnung_vh.getValue();
		return xRechnung;
	}

	public void _persistence_set_xRechnung(BID_XRechnung value) {
		 _persistence_checkFetchedForSet("xRechnung");
		_persistence_initialize_xRechnung_vh();
		// The field is refreshed from the holder first, so the change event reports the actual
		// previous parent rather than a stale or unloaded null. The holder is updated last, so
		// field and holder both end up with the new parent.
		xRechnung = (BID_XRechnung)_persistence_xRechnung_vh.getValue();
		_persistence_propertyChange("xRechnung", this.xRechnung, value);
		this.xRechnung = value;
		_persistence_xRechnung_vh.setValue(value);	}

	/**
	 * seq is assigned from sequence XS06_SEQ one value at a time (allocationSize 1), so on a new
	 * object this reads 0 until the persistence layer assigns it.
	 */
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}
	public void _persistence_set_seq(int value) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(value));
		this.seq = value;
	}
	
	public String _persistence_get_paymentPFAccountId() {
		_persistence_checkFetched("paymentPFAccountId");
		return this.paymentPFAccountId;
	}
	public void _persistence_set_paymentPFAccountId(String value) {
		_persistence_checkFetchedForSet("paymentPFAccountId");
		_persistence_propertyChange("paymentPFAccountId", this.paymentPFAccountId, value);
		this.paymentPFAccountId = value;
	}
	
	}
