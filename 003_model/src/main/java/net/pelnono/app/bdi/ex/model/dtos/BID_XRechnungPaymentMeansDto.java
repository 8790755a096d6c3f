/*
 * Holds one payment-means record as a data transfer object that mirrors the entity class returned
 * by getEntityClass, and reports every change to registered listeners. Each setter first calls
 * checkDisposed, then stores the value and announces it through the shared PropertyChangeSupport.
 * Getters only log once the object is disposed. The xRechnung reference is filled lazily:
 * initialize must first store the detached entity, and then getXRechnung resolves the owner
 * through LazyManyToOneResolver under the active MappingContext. setXRechnung keeps both ends of
 * that relation in step by removing this object from its old owner and adding it to the new one.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Besides being the DTO, the class also implements PropertyChangeListener, so an instance can
 * itself be registered as a listener on other beans.
 */
@SuppressWarnings("all")
@IsDto
public class BID_XRechnungPaymentMeansDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * The static logger is shared by all instances and writes the disposal warnings and the
	 * per-setter trace lines.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungPaymentMeansDto.class);
	/*
	 * Support for propertyChange event handling
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Once dispose sets this flag, no shown code clears it. checkDisposed reads it, so every
	 * setter and getXRechnung throw afterwards.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Because this field is transient, a serialized copy is restored with dirty false, whatever
	 * the sender had.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * The context is captured when the object is constructed. getMappingContext returns it first,
	 * so lazy resolution runs under this context rather than whatever context is current later.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * This is set only by initialize. While it is null, isPersisted reports false and getXRechnung
	 * cannot resolve anything lazily.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Returns true if this Dto was initialized from an entity, i.e. a
	 * reference to the entity is stored in 'entityDetached'.
	 */
	public boolean isPersisted() {
		// Persistence here means only that initialize received a non-null entity. A DTO built by
		// hand and never initialized counts as new.
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * will do a complete list of all Subtypes including itself.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		// The list holds only this class's own fully qualified name, as a one-element list,
		// because no subtype names are added.
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto");
		return result;
	}

	/**
	 * Every new instance gets a random UUID string as its key before it is ever saved. A later
	 * setId call can replace it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * equalVersions compares this counter together with id to tell two snapshots of the same
	 * record apart.
	 */
	@Version
	private int version;

	@Valid
	private Date creationDate;

	private int creationTime;

	@Hidden
	private int seq;

	private long ccid;

	private boolean processed;

	private String paymentMeansCode;

	private String paymentMeansCodeName;

	private String payeeFinancialAccountId;

	private String paymentID;

	private String accountName;

	private String pFinancialInstitutionBranch;

	private String caPrimaryAccountNumberId;

	private String caNetworkId;

	private String caHolderName;

	private String paymentMandateId;

	private String paymentPFAccountId;

	/**
	 * This is the owning side of a many-to-one link. It starts null and is filled either by a
	 * setter or by lazy resolution in getXRechnung.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_XRechnungDto xRechnung;

	/**
	 * This backreference-attribute is needed to check, if the dso is already
	 * resolved to avoid recursive calls from back-reference to resolve again.
	 */
	@Hidden
	private boolean $$xRechnungResolved;

	/**
	 * The constructor of BID_XRechnungPaymentMeansDto
	 */
	public BID_XRechnungPaymentMeansDto() {
		super();
		// The constructor calls installLazyCollections so that the context active at creation time
		// is the one stored in $$mappingContext.
		installLazyCollections();
	}

	/**
	 * Takes over the current mapping context; a context left in to-entity
	 * mapping mode is replaced by a fresh one.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		// A context still in to-entity mode is dropped from being current. A fresh context is made
		// current in its place, so this DTO never resolves references while an entity is being
		// built.
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// we have an invalid context and must reset it
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// PropertyChangeSupport itself sends nothing when the old and new values are equal and
		// non-null. So a repeated set of the same String or boxed number produces no event, even
		// in setters that lack an early return.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	/**
	 * return the dirty status
	 */
	public boolean isDirty() {
		return this.dirty;
	}

	public void setDirty(boolean dirty) {
		checkDisposed();
		// The value is compared first so that listeners see a "dirty" event only on a real flip.
		// checkDisposed runs before the comparison, so even a no-op call on a disposed DTO throws.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed before the field changes, so the event carries the value it had
		// before the call.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		this.firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * will be called on initialization of this Dto in entity to dto mapping
	 */
	public void initialize(Object entity) {
		// The entity is kept by reference and not copied into fields. Storing it makes isPersisted
		// true and is the precondition for getXRechnung's lazy lookup.
		this.entityDetached = entity;
	}

	/**
	 * will return a {@link MappingContext}
	 */
	public MappingContext getMappingContext() {
		// The lookup order is the stored context, then the thread's current context, and only then
		// a new context. The current context is returned without being stored, while a newly
		// created one is kept in $$mappingContext for later calls.
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else {
			if (MappingContext.getCurrent() != null) {
				temp = MappingContext.getCurrent();
			} else {
				$$mappingContext = new MappingContext();
				temp = $$mappingContext;
			}
		}
		return temp;
	}

	/**
	 * will throw an {@link RuntimeException} if this Dto is marked as disposed
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			// The message embeds toString() of this object, so it identifies which instance was
			// used after disposal.
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * will dispose this Dto, after disposing you can no longer operate it.
	 */
	@Dispose
	public void dispose() {
		// Disposing is idempotent. A second call returns here, so listeners receive exactly one
		// "disposed" event.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		// Listeners are told about disposal through the same change channel as the data fields,
		// with old value false and new value true.
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_XRechnungPaymentMeans.class;
	}

	public String getId() {
		// Plain getters do not throw after disposal. They only log at debug level, so reading a
		// disposed DTO still returns its last values.
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setId(final String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Unlike setVersion, there is no early return here. An event is always attempted, and
		// PropertyChangeSupport drops it only when the old and new ids are equal and non-null.
		String oldId = this.id;
		this.id = id;
		this.firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setVersion(final int version) {
		checkDisposed();
		// An unchanged int version returns before any trace or event, so setting the same number
		// twice notifies listeners at most once.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version,
					version, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The primitive is boxed to Integer so the event can carry both values as objects.
		Integer oldVersion = this.version;
		this.version = version;
		this.firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setCreationDate(final Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The Date instance is stored as given. Later mutation of that object by the caller
		// changes this DTO's value without any event.
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		this.firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setCreationTime(final int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// This setter follows the same pattern: check disposal, keep the boxed old value, assign,
		// then fire "creationTime".
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		this.firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setSeq(final int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// seq is hidden from the UI by its annotation, but changes to it are announced like those
		// of any visible field.
		Integer oldSeq = this.seq;
		this.seq = seq;
		this.firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setCcid(final long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The long is boxed to Long, so listeners receive Long values under the name "ccid".
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		this.firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setProcessed(final boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The boolean is boxed. For example, setting true over false fires "processed" with false
		// and then true, and setting false again over false fires nothing.
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		this.firePropertyChange("processed", oldProcessed, processed);
	}

	public String getPaymentMeansCode() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.paymentMeansCode;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setPaymentMeansCode(final String paymentMeansCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.paymentMeansCode != paymentMeansCode) {
			log.trace("firePropertyChange(\"paymentMeansCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.paymentMeansCode, paymentMeansCode,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The String fields below all share this shape: the event name matches the field name
		// exactly, which is what named listeners must register for.
		String oldPaymentMeansCode = this.paymentMeansCode;
		this.paymentMeansCode = paymentMeansCode;
		this.firePropertyChange("paymentMeansCode", oldPaymentMeansCode, paymentMeansCode);
	}

	public String getPaymentMeansCodeName() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.paymentMeansCodeName;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setPaymentMeansCodeName(final String paymentMeansCodeName) {
		checkDisposed();
		if (log.isTraceEnabled() && this.paymentMeansCodeName != paymentMeansCodeName) {
			log.trace("firePropertyChange(\"paymentMeansCodeName\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.paymentMeansCodeName, paymentMeansCodeName,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPaymentMeansCodeName = this.paymentMeansCodeName;
		this.paymentMeansCodeName = paymentMeansCodeName;
		this.firePropertyChange("paymentMeansCodeName", oldPaymentMeansCodeName, paymentMeansCodeName);
	}

	public String getPayeeFinancialAccountId() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.payeeFinancialAccountId;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setPayeeFinancialAccountId(final String payeeFinancialAccountId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.payeeFinancialAccountId != payeeFinancialAccountId) {
			log.trace("firePropertyChange(\"payeeFinancialAccountId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.payeeFinancialAccountId, payeeFinancialAccountId,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPayeeFinancialAccountId = this.payeeFinancialAccountId;
		this.payeeFinancialAccountId = payeeFinancialAccountId;
		this.firePropertyChange("payeeFinancialAccountId", oldPayeeFinancialAccountId, payeeFinancialAccountId);
	}

	public String getPaymentID() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.paymentID;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setPaymentID(final String paymentID) {
		checkDisposed();
		if (log.isTraceEnabled() && this.paymentID != paymentID) {
			log.trace("firePropertyChange(\"paymentID\", {}, {}, {} ) to {} listeners", this.hashCode(), this.paymentID,
					paymentID, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPaymentID = this.paymentID;
		this.paymentID = paymentID;
		this.firePropertyChange("paymentID", oldPaymentID, paymentID);
	}

	public String getAccountName() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.accountName;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setAccountName(final String accountName) {
		checkDisposed();
		if (log.isTraceEnabled() && this.accountName != accountName) {
			log.trace("firePropertyChange(\"accountName\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.accountName, accountName, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldAccountName = this.accountName;
		this.accountName = accountName;
		this.firePropertyChange("accountName", oldAccountName, accountName);
	}

	public String getPFinancialInstitutionBranch() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.pFinancialInstitutionBranch;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setPFinancialInstitutionBranch(final String pFinancialInstitutionBranch) {
		checkDisposed();
		if (log.isTraceEnabled() && this.pFinancialInstitutionBranch != pFinancialInstitutionBranch) {
			log.trace("firePropertyChange(\"pFinancialInstitutionBranch\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.pFinancialInstitutionBranch, pFinancialInstitutionBranch,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The property name passed to the event keeps the field's lowercase "p" prefix, so
		// listeners must use "pFinancialInstitutionBranch".
		String oldPFinancialInstitutionBranch = this.pFinancialInstitutionBranch;
		this.pFinancialInstitutionBranch = pFinancialInstitutionBranch;
		this.firePropertyChange("pFinancialInstitutionBranch", oldPFinancialInstitutionBranch,
				pFinancialInstitutionBranch);
	}

	public String getCaPrimaryAccountNumberId() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.caPrimaryAccountNumberId;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setCaPrimaryAccountNumberId(final String caPrimaryAccountNumberId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.caPrimaryAccountNumberId != caPrimaryAccountNumberId) {
			log.trace("firePropertyChange(\"caPrimaryAccountNumberId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.caPrimaryAccountNumberId, caPrimaryAccountNumberId,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Like the other String setters, this stores the reference without trimming or checking
		// for null.
		String oldCaPrimaryAccountNumberId = this.caPrimaryAccountNumberId;
		this.caPrimaryAccountNumberId = caPrimaryAccountNumberId;
		this.firePropertyChange("caPrimaryAccountNumberId", oldCaPrimaryAccountNumberId, caPrimaryAccountNumberId);
	}

	public String getCaNetworkId() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.caNetworkId;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setCaNetworkId(final String caNetworkId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.caNetworkId != caNetworkId) {
			log.trace("firePropertyChange(\"caNetworkId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.caNetworkId, caNetworkId, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCaNetworkId = this.caNetworkId;
		this.caNetworkId = caNetworkId;
		this.firePropertyChange("caNetworkId", oldCaNetworkId, caNetworkId);
	}

	public String getCaHolderName() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.caHolderName;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setCaHolderName(final String caHolderName) {
		checkDisposed();
		if (log.isTraceEnabled() && this.caHolderName != caHolderName) {
			log.trace("firePropertyChange(\"caHolderName\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.caHolderName, caHolderName, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCaHolderName = this.caHolderName;
		this.caHolderName = caHolderName;
		this.firePropertyChange("caHolderName", oldCaHolderName, caHolderName);
	}

	public String getPaymentMandateId() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.paymentMandateId;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setPaymentMandateId(final String paymentMandateId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.paymentMandateId != paymentMandateId) {
			log.trace("firePropertyChange(\"paymentMandateId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.paymentMandateId, paymentMandateId, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// A null value is accepted and announced like any other value.
		String oldPaymentMandateId = this.paymentMandateId;
		this.paymentMandateId = paymentMandateId;
		this.firePropertyChange("paymentMandateId", oldPaymentMandateId, paymentMandateId);
	}

	public String getPaymentPFAccountId() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.paymentPFAccountId;
	}

	/**
	 * used for propertyChangeEvents
	 */
	public void setPaymentPFAccountId(final String paymentPFAccountId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.paymentPFAccountId != paymentPFAccountId) {
			log.trace("firePropertyChange(\"paymentPFAccountId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.paymentPFAccountId, paymentPFAccountId,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// This is the last plain String setter. The relation setter below adds two-sided
		// bookkeeping on top of this pattern.
		String oldPaymentPFAccountId = this.paymentPFAccountId;
		this.paymentPFAccountId = paymentPFAccountId;
		this.firePropertyChange("paymentPFAccountId", oldPaymentPFAccountId, paymentPFAccountId);
	}

	/**
	 * getter for xRechnung - resolves it lazily from the detached entity
	 */
	public BID_XRechnungDto getXRechnung() {
		// Unlike the plain getters, this getter throws on a disposed DTO, because it may start a
		// lookup through the mapping context.
		checkDisposed();
		// Resolution is attempted only while the reference is null and has not been resolved yet.
		// An explicitly set owner is returned as it is.
		if (!this.$$xRechnungResolved && xRechnung == null) {
			// A lookup needs a detached entity and a context that is not in to-entity mode. If
			// either is missing, null is returned and the flag stays false, so a later call can
			// still try.
			if (!this.$$xRechnungResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), BID_XRechnungDto.class, "xRechnung");
				xRechnung = (BID_XRechnungDto) resolver.resolve();
				// The flag is set even when the resolver yields null, so a missing owner is not
				// looked up again on every call.
				$$xRechnungResolved = true;
			}
			return xRechnung;
		} else {
			return xRechnung;
		}
	}

	public void setXRechnung(final BID_XRechnungDto xRechnung) {
		checkDisposed();
		// Before a clearing call, the current owner is resolved first. Otherwise a lazily
		// unresolved owner would never be told to remove this DTO.
		if (xRechnung == null && !this.$$xRechnungResolved) {
			// this call will trigger lazy resolving
			getXRechnung();
		}
		if (this.xRechnung != null) {
			// The old owner drops this DTO from its payment-means side before the field changes,
			// so it does not keep a stale back-reference.
			this.xRechnung.internalRemoveFromPaymentMeans(this);
		}
		// The field is assigned and the event fired first. Only then is the new owner asked to add
		// this DTO, so the new owner already sees the updated reference.
		internalSetXRechnung(xRechnung);
		if (this.xRechnung != null) {
			this.xRechnung.internalAddToPaymentMeans(this);
		}

	}

	/**
	 * This setter does not check disposal and does not touch the other side. setXRechnung calls
	 * it, and setting the resolved flag stops a later getXRechnung from overwriting the value with
	 * a lazy lookup.
	 */
	public void internalSetXRechnung(final BID_XRechnungDto xRechnung) {
		if (log.isTraceEnabled() && this.xRechnung != xRechnung) {
			log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", this.hashCode(), this.xRechnung,
					xRechnung, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_XRechnungDto oldXRechnung = this.xRechnung;
		this.xRechnung = xRechnung;
		this.firePropertyChange("xRechnung", oldXRechnung, xRechnung);
		this.$$xRechnungResolved = true;
	}

	/**
	 * This accessor lets callers see whether the reference was already set or looked up, without
	 * triggering the lookup itself.
	 */
	public boolean is$$xRechnungResolved() {
		return $$xRechnungResolved;
	}

	/* checks for equal versions of entities */
	public boolean equalVersions(Object obj) {
		// Two DTOs match only when they have the same runtime class, equal ids (two null ids count
		// as equal) and the same version. For example, both ids "a" with versions 3 and 4 return
		// false, while both ids "a" with version 3 return true.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_XRechnungPaymentMeansDto other = (BID_XRechnungPaymentMeansDto) obj;
		if (this.id == null) {
			if (other.id != null)
				return false;
		} else if (!this.id.equals(other.id))
			return false;
		if (other.version != this.version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}
}
