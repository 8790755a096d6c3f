/*
 * Maps one contact row of table WS62 (description, phone, fax, e-mail, a processed flag and a
 * numeric ccid) to a JPA entity that lazily belongs to one BID_Invoice. Public getters and setters
 * first reject disposed instances through checkDisposed. They then delegate to the
 * _persistence_get_/_persistence_set_ accessors, which check fetch groups and report each change
 * to EclipseLink change tracking through _persistence_propertyChange. The invoice link is held in
 * a value holder so it can load lazily, and setInvoice keeps the invoice's contact collection in
 * step. Before insert, the @PrePersist hook stamps the creation date and time and clears
 * processed.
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
@Table(name = "WS62")
public class BID_InvoiceSupplierContact extends BaseSEQ implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Used only by prePersistHook, to log a failure before rethrowing it.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_InvoiceSupplierContact.class);

	private static IPersistenceService persistenceService;

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Runs first in every public getter and setter, so a disposed instance fails with a
	 * RuntimeException that names the object instead of reading or changing state.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(
					"Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose call returns here, so super.dispose runs at most once for an instance.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Primary key taken from sequence WS62_SEQ; with allocationSize 1 each insert draws exactly
	 * one sequence value instead of reserving a block.
	 */
	@SequenceGenerator(name = "WS62_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS62_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	public int getSeq() {
		checkDisposed();

		// Goes through the fetch-group aware accessor rather than the raw field, so a partially
		// fetched instance is checked for seq before the value is returned.
		return _persistence_get_seq();
	}

	public void setSeq(int value) {
		checkDisposed();

		_persistence_set_seq(value);
	}

	@Column(name = "CCID")
	private long ccid;

	public long getCcid() {
		checkDisposed();

		return _persistence_get_ccid();
	}

	public void setCcid(long value) {
		checkDisposed();

		_persistence_set_ccid(value);
	}

	@Column(name = "PROCESSED")
	private boolean processed;

	public boolean getProcessed() {
		checkDisposed();

		return _persistence_get_processed();
	}

	public void setProcessed(boolean value) {
		checkDisposed();

		_persistence_set_processed(value);
	}

	@Column(name = "CONTACT_DESCRIPTION")
	private String contactDescription;

	public String getContactDescription() {
		checkDisposed();

		return _persistence_get_contactDescription();
	}

	public void setContactDescription(String value) {
		checkDisposed();

		_persistence_set_contactDescription(value);
	}

	@Column(name = "PHONE_NUMBER")
	private String phoneNumber;

	public String getPhoneNumber() {
		checkDisposed();

		return _persistence_get_phoneNumber();
	}

	public void setPhoneNumber(String value) {
		checkDisposed();

		_persistence_set_phoneNumber(value);
	}

	@Column(name = "FAX_NUMBER")
	private String faxNumber;

	public String getFaxNumber() {
		checkDisposed();

		return _persistence_get_faxNumber();
	}

	public void setFaxNumber(String value) {
		checkDisposed();

		_persistence_set_faxNumber(value);
	}

	@Column(name = "E_MAIL")
	private String eMail;

	public String getEMail() {
		checkDisposed();

		return _persistence_get_eMail();
	}

	public void setEMail(String value) {
		checkDisposed();

		_persistence_set_eMail(value);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "INVOICE_ID")
	private BID_Invoice invoice;

	public BID_Invoice getInvoice() {
		checkDisposed();

		return _persistence_get_invoice();
	}

	/**
	 * Keeps both sides of the relation consistent: the contact leaves the old invoice's contact
	 * list, the new reference is stored, and the contact joins the new invoice's list. Passing
	 * null only detaches it, and passing the current invoice removes and re-adds it.
	 */
	public void setInvoice(BID_Invoice value) {
		checkDisposed();
		if (_persistence_get_invoice() != null) {
			_persistence_get_invoice().internalRemoveFromSupplierContacts(this);
		}
		internalSetInvoice(value);
		if (_persistence_get_invoice() != null) {
			_persistence_get_invoice().internalAddToSupplierContacts(this);
		}
	}

	/**
	 * Changes only this side of the link and leaves the invoice's collection alone, unlike
	 * setInvoice, which also calls the invoice's add and remove methods.
	 */
	public void internalSetInvoice(BID_Invoice value) {
		_persistence_set_invoice(value);
	}

	public void fillContent() {
		// One Date instance feeds both creation fields, so the date and the time derived from it
		// by DateHelper describe the same instant; processed is reset through the internal
		// accessor.
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		_persistence_set_processed(false);
	}

	@PreRemove
	@Override
	protected void preRemove() {
	}

	/**
	 * A new empty ArrayList is built on each call, so this entity reports no superindex entities,
	 * and a caller changing the list affects no other caller.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}

	/**
	 * With no superindexes, the update and the full rebuild do nothing, and
	 * needsFullySuperindexRebuild always answers false.
	 */
	@Override
	public void updateSuperindexes(EntityManager entityManager,
			PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	static final long serialVersionUID = 5880311949670859273L;

	@PrePersist
	protected void prePersistHook() {
		// Any runtime exception from fillContent is logged and then rethrown, so the persist still
		// fails instead of storing an incomplete row.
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

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The invoice holder is cloned, so the copy does not share lazy-load state with this
		// instance.
		if (this._persistence_invoice_vh != null) {
			this._persistence_invoice_vh = (WeavedAttributeValueHolderInterface) this._persistence_invoice_vh
					.clone();
		}
		// Clearing the listener, fetch group, session and primary key leaves the copy without this
		// instance's tracking or identity.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject factory) {
		// The factory argument is ignored; each call returns a new, empty contact.
		return new BID_InvoiceSupplierContact();
	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Reads raw fields by attribute name without fetch or lazy-load checks, boxing primitives
		// (ccid comes back as a Long). Names not matched here fall through to the superclass. The
		// invoice field can be null while its holder is still unloaded.
		if (attributeName == "processed")
			return this.processed;
		if (attributeName == "contactDescription")
			return this.contactDescription;
		if (attributeName == "phoneNumber")
			return this.phoneNumber;
		if (attributeName == "ccid")
			return this.ccid;
		if (attributeName == "faxNumber")
			return this.faxNumber;
		if (attributeName == "invoice")
			return this.invoice;
		if (attributeName == "seq")
			return this.seq;
		if (attributeName == "eMail")
			return this.eMail;
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Writes fields directly, with no change notification. The casts unbox primitives, so a
		// null value for processed, ccid or seq throws NullPointerException, and a value of the
		// wrong type throws ClassCastException.
		if (attributeName == "processed") {
			this.processed = (boolean) value;
			return;
		}

		if (attributeName == "contactDescription") {
			this.contactDescription = (String) value;
			return;
		}

		if (attributeName == "phoneNumber") {
			this.phoneNumber = (String) value;
			return;
		}

		if (attributeName == "ccid") {
			this.ccid = (long) value;
			return;
		}

		if (attributeName == "faxNumber") {
			this.faxNumber = (String) value;
			return;
		}

		if (attributeName == "invoice") {
			this.invoice = (BID_Invoice) value;
			return;
		}

		if (attributeName == "seq") {
			this.seq = (int) value;
			return;
		}

		if (attributeName == "eMail") {
			this.eMail = (String) value;
			return;
		}

		super._persistence_set(attributeName, value);
	}

	/**
	 * Holds the lazily loaded invoice. It is excluded from JPA mapping and XML binding, and the
	 * invoice field is refreshed from it on each access through the accessors.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_invoice_vh;

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}

	public void _persistence_set_processed(boolean _persistence_v_processed) {
		_persistence_checkFetchedForSet("processed");
		// The event fires before the assignment, so listeners receive the previous value read from
		// the field, boxed, along with the new one.
		_persistence_propertyChange("processed", new Boolean(this.processed),
				new Boolean(_persistence_v_processed));
		this.processed = _persistence_v_processed;
	}

	public String _persistence_get_contactDescription() {
		_persistence_checkFetched("contactDescription");
		return this.contactDescription;
	}

	public void _persistence_set_contactDescription(
			String _persistence_v_contactDescription) {
		_persistence_checkFetchedForSet("contactDescription");
		_persistence_propertyChange("contactDescription",
				this.contactDescription, _persistence_v_contactDescription);
		this.contactDescription = _persistence_v_contactDescription;
	}

	public String _persistence_get_phoneNumber() {
		_persistence_checkFetched("phoneNumber");
		return this.phoneNumber;
	}

	public void _persistence_set_phoneNumber(String _persistence_v_phoneNumber) {
		_persistence_checkFetchedForSet("phoneNumber");
		_persistence_propertyChange("phoneNumber", this.phoneNumber,
				_persistence_v_phoneNumber);
		this.phoneNumber = _persistence_v_phoneNumber;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long _persistence_v_ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(
				_persistence_v_ccid));
		this.ccid = _persistence_v_ccid;
	}

	public String _persistence_get_faxNumber() {
		_persistence_checkFetched("faxNumber");
		return this.faxNumber;
	}

	public void _persistence_set_faxNumber(String _persistence_v_faxNumber) {
		_persistence_checkFetchedForSet("faxNumber");
		_persistence_propertyChange("faxNumber", this.faxNumber,
				_persistence_v_faxNumber);
		this.faxNumber = _persistence_v_faxNumber;
	}

	/**
	 * Created on first use and seeded with the current invoice field. It is marked as newly
	 * created, so _persistence_get_invoice_vh resynchronises it.
	 */
	protected void _persistence_initialize_invoice_vh() {
		if (_persistence_invoice_vh == null) {
			_persistence_invoice_vh = new ValueHolder(
					invoice);
			_persistence_invoice_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_invoice_vh() {
		_persistence_initialize_invoice_vh();
		// When the holder is new or coordinated with the property, the invoice read back is
		// re-applied through the setter only if it differs from the holder's value.
		if (_persistence_invoice_vh.isCoordinatedWithProperty()
				|| _persistence_invoice_vh.isNewlyWeavedValueHolder()) {
			BID_Invoice _persistence_new_invoice = (BID_Invoice) _persistence_get_invoice();
			if (_persistence_new_invoice != _persistence_invoice_vh.getValue()) {
				_persistence_set_invoice(_persistence_new_invoice);
			}
		}
		return _persistence_invoice_vh;
	}

	public void _persistence_set_invoice_vh(
			WeavedAttributeValueHolderInterface _persistence_v_invoice_vh) {
		this._persistence_invoice_vh = _persistence_v_invoice_vh;
		// An unloaded holder clears the cached field so the next read goes through the holder. A
		// loaded one has its value re-applied, with change notification, only when it differs from
		// the value read back.
		if (!_persistence_v_invoice_vh.isInstantiated()) {
			this.invoice = null;
		} else {
			BID_Invoice _persistence_new_invoice = (BID_Invoice) _persistence_get_invoice();
			Object _persistence_old_invoice = (Object) _persistence_v_invoice_vh
					.getValue();
			if (_persistence_new_invoice != _persistence_old_invoice) {
				_persistence_set_invoice((BID_Invoice) _persistence_old_invoice);
			}
		}
	}

	public BID_Invoice _persistence_get_invoice() {
		_persistence_checkFetched("invoice");
		_persistence_initialize_invoice_vh();
		// Calling getValue on the holder may trigger the lazy load, and the field is overwritten
		// as a cache of the result.
		this.invoice = (BID_Invoice) _persistence_invoice_vh.getValue();
		return this.invoice;
	}

	public void _persistence_set_invoice(BID_Invoice _persistence_v_invoice) {
		_persistence_checkFetchedForSet("invoice");
		_persistence_initialize_invoice_vh();
		// The field is refreshed from the holder first, so the old value reported to listeners is
		// the holder's current value; afterwards the field and the holder both receive the new
		// invoice.
		this.invoice = (BID_Invoice) _persistence_invoice_vh.getValue();
		_persistence_propertyChange("invoice", this.invoice,
				_persistence_v_invoice);
		this.invoice = _persistence_v_invoice;
		_persistence_invoice_vh.setValue(_persistence_v_invoice);
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}

	public void _persistence_set_seq(int _persistence_v_seq) {
		_persistence_checkFetchedForSet("seq");
		// Like the other primitive accessors, seq reports boxed old and new values before
		// assigning.
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(
				_persistence_v_seq));
		this.seq = _persistence_v_seq;
	}

	public String _persistence_get_eMail() {
		_persistence_checkFetched("eMail");
		return this.eMail;
	}

	public void _persistence_set_eMail(String _persistence_v_eMail) {
		_persistence_checkFetchedForSet("eMail");
		// String values, null included, are passed to the change event unboxed and as they are.
		_persistence_propertyChange("eMail", this.eMail, _persistence_v_eMail);
		this.eMail = _persistence_v_eMail;
	}

}
