/*
 * Persists one slip header in table DS_FIN__SLIP: customer and cashier fields, a transaction type,
 * an end timestamp, a lazy link to a closing and to an original cash slip, and three child
 * collections. Each public accessor first rejects a disposed object, then delegates to a matching
 * _persistence_get_/_persistence_set_ method, which runs the EclipseLink fetch-group check and
 * reports the change before touching the field. The two lazy references are read and written
 * through value holders that the getters and setters keep in step with the plain fields. The
 * collections are two-sided: the public add/remove methods only set the child's back-reference,
 * while the internal add/remove methods change this slip's own list.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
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

/**
 * The index on ORIGINAL_SLIP_ID supports lookups of slips by the id of the slip they derive from,
 * stored as plain text next to the originalSlipRef association.
 */
@Entity
@Table(name = "DS_FIN__SLIP", indexes = {
		@Index(name = "DS_FIN__SLIPSLIP_ID_INDEX", columnList = "ORIGINAL_SLIP_ID") })
public class DSFin_Slip extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// No-argument constructor required by JPA; all fields start null, except timestampEndUnixTime,
	// which starts at 0.
	public DSFin_Slip() {
		super();
	}

	// Lazy many-to-one link stored in CLOSING_ID; it is read through _persistence_closing_vh, and
	// setClosing keeps the closing's slip list in step with it.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CLOSING_ID")
	private DSFin_Close closing;

	@Column(name = "ORIGINAL_SLIP_ID")
	private String originalSlipId;

	// Lazy reference to the originating cash slip in ORIGINAL_SLIP_REF_ID, kept separately from
	// the textual originalSlipId; it is accessed through _persistence_originalSlipRef_vh.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ORIGINAL_SLIP_REF_ID")
	private CashSlip originalSlipRef;

	// Primitive long, so it can never be null; an unset slip reads as 0.
	@Column(name = "TIMESTAMP_END_UNIX_TIME")
	private long timestampEndUnixTime;

	// Stored as text, not as an ordinal: the converter maps each enum constant to a fixed string,
	// for example TSE_TRANSACTION_RECEIPT is written as "Beleg" and read back from it. A constant
	// missing from this table cannot be stored or read by this converter.
	@Column(name = "TRANSACTION_TYPE")
	@ObjectTypeConverter(name = "transactionTypeConverter", objectType = TSETransactionType.class, dataType = java.lang.String.class, conversionValues = {
			@ConversionValue(objectValue = "TSE_TRANSACTION_RECEIPT", dataValue = "Beleg"),
			@ConversionValue(objectValue = "TSE_TRANSACTION_TRANSFER", dataValue = "AVTransfer"),
			@ConversionValue(objectValue = "TSE_TRANSACTION_ORDER", dataValue = "AVBestellung"),
			@ConversionValue(objectValue = "TSE_TRANSACTION_TRAINING", dataValue = "AVTraining"),
			@ConversionValue(objectValue = "TSE_TRANSACTION_CANCELLATION", dataValue = "AVBelegstorno"),
			@ConversionValue(objectValue = "TSE_TRANSACTION_ABORTION", dataValue = "AVBelegabbruch"),
			@ConversionValue(objectValue = "TSE_TRANSACTION_REFERENCE", dataValue = "AVSachbezug"),
			@ConversionValue(objectValue = "TSE_TRANSACTION_OTHER", dataValue = "AVSonstige"),
			@ConversionValue(objectValue = "TSE_TRANSACTION_INVOICE", dataValue = "AVRechnung") })
	@Convert("transactionTypeConverter")
	private TSETransactionType transactionType;

	@Column(name = "TRANSACTION_SUBTYPE")
	private String transactionSubtype;

	@Column(name = "CASHIERID")
	private String cashierID;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	@Column(name = "CUSTOMERID")
	private String customerID;

	@Column(name = "CUSTOMER_TYPE")
	private String customerType;

	@Column(name = "CUSTOMER_STREET")
	private String customerStreet;

	@Column(name = "CUSTOMER_ZIP_CODE")
	private String customerZipCode;

	@Column(name = "CUSTOMER_CITY")
	private String customerCity;

	@Column(name = "CUSTOMER_COUNTRY")
	private String customerCountry;

	@Column(name = "CUSTOMER_UST")
	private String customerUst;

	@Column(name = "REMARKS")
	private String remarks;

	@Column(name = "SLIP_GROUP")
	private String slipGroup;

	// Inverse side of the relation owned by DSFin_Reference.referencingSlip; the foreign key lives
	// in the child row, so changing this list alone writes nothing.
	@JoinColumn(name = "REFERENCED_DATA_ID")
	@OneToMany(mappedBy = "referencingSlip")
	private List<DSFin_Reference> referencedData;

	// Inverse side owned by DSFin_Position.head; membership is persisted through each position's
	// head, not through this list.
	@JoinColumn(name = "POSITIONS_ID")
	@OneToMany(mappedBy = "head")
	private List<DSFin_Position> positions;

	// Inverse side owned by DSFin_TSEProtocolData.slip; as with the other lists, the child's
	// back-reference is what gets stored.
	@JoinColumn(name = "TSE_DATA_ID")
	@OneToMany(mappedBy = "slip")
	private List<DSFin_TSEProtocolData> tseData;

	// Fixed serialization id, so serialized slips stay readable across rebuilds as long as the
	// fields stay compatible.
	static final long serialVersionUID = -4736604973505570550L;

	// Guard called at the start of the public accessors; the message includes toString() so the
	// failing instance can be identified.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Idempotent: a second call returns early instead of reaching super.dispose() again.
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public DSFin_Close getClosing() {
		checkDisposed();
		return _persistence_get_closing();
	}

	// Moves this slip between closings in three ordered steps: remove it from the old closing's
	// list, store the new reference, then add it to the new closing's list. Removing first, while
	// the old value is still readable, is what lets the old closing drop it; passing null only
	// detaches.
	public void setClosing(DSFin_Close closing) {
		checkDisposed();
		if (_persistence_get_closing() != null) {
			_persistence_get_closing().internalRemoveFromSlips(this);
		}
		internalSetClosing(closing);
		if (_persistence_get_closing() != null) {
			_persistence_get_closing().internalAddToSlips(this);
		}
	}

	// Sets only this side of the link, with no disposal check and no update of the closing's list;
	// meant for the closing side when it keeps the two ends in step itself.
	public void internalSetClosing(DSFin_Close closing) {
		_persistence_set_closing(closing);
	}

	public String getOriginalSlipId() {
		checkDisposed();
		return _persistence_get_originalSlipId();
	}

	public void setOriginalSlipId(String originalSlipId) {
		checkDisposed();
		_persistence_set_originalSlipId(originalSlipId);
	}

	public CashSlip getOriginalSlipRef() {
		checkDisposed();
		return _persistence_get_originalSlipRef();
	}

	public void setOriginalSlipRef(CashSlip originalSlipRef) {
		checkDisposed();
		_persistence_set_originalSlipRef(originalSlipRef);
	}

	public long getTimestampEndUnixTime() {
		checkDisposed();
		return _persistence_get_timestampEndUnixTime();
	}

	public void setTimestampEndUnixTime(long timestampEndUnixTime) {
		checkDisposed();
		_persistence_set_timestampEndUnixTime(timestampEndUnixTime);
	}

	public TSETransactionType getTransactionType() {
		checkDisposed();
		return _persistence_get_transactionType();
	}

	public void setTransactionType(TSETransactionType transactionType) {
		checkDisposed();
		_persistence_set_transactionType(transactionType);
	}

	public String getTransactionSubtype() {
		checkDisposed();
		return _persistence_get_transactionSubtype();
	}

	public void setTransactionSubtype(String transactionSubtype) {
		checkDisposed();
		_persistence_set_transactionSubtype(transactionSubtype);
	}

	public String getCashierID() {
		checkDisposed();
		return _persistence_get_cashierID();
	}

	public void setCashierID(String cashierID) {
		checkDisposed();
		_persistence_set_cashierID(cashierID);
	}

	public String getCustomerName() {
		checkDisposed();
		return _persistence_get_customerName();
	}

	public void setCustomerName(String customerName) {
		checkDisposed();
		_persistence_set_customerName(customerName);
	}

	public String getCustomerID() {
		checkDisposed();
		return _persistence_get_customerID();
	}

	public void setCustomerID(String customerID) {
		checkDisposed();
		_persistence_set_customerID(customerID);
	}

	public String getCustomerType() {
		checkDisposed();
		return _persistence_get_customerType();
	}

	public void setCustomerType(String customerType) {
		checkDisposed();
		_persistence_set_customerType(customerType);
	}

	public String getCustomerStreet() {
		checkDisposed();
		return _persistence_get_customerStreet();
	}

	public void setCustomerStreet(String customerStreet) {
		checkDisposed();
		_persistence_set_customerStreet(customerStreet);
	}

	public String getCustomerZipCode() {
		checkDisposed();
		return _persistence_get_customerZipCode();
	}

	public void setCustomerZipCode(String customerZipCode) {
		checkDisposed();
		_persistence_set_customerZipCode(customerZipCode);
	}

	public String getCustomerCity() {
		checkDisposed();
		return _persistence_get_customerCity();
	}

	public void setCustomerCity(String customerCity) {
		checkDisposed();
		_persistence_set_customerCity(customerCity);
	}

	public String getCustomerCountry() {
		checkDisposed();
		return _persistence_get_customerCountry();
	}

	public void setCustomerCountry(String customerCountry) {
		checkDisposed();
		_persistence_set_customerCountry(customerCountry);
	}

	public String getCustomerUst() {
		checkDisposed();
		return _persistence_get_customerUst();
	}

	public void setCustomerUst(String customerUst) {
		checkDisposed();
		_persistence_set_customerUst(customerUst);
	}

	public String getRemarks() {
		checkDisposed();
		return _persistence_get_remarks();
	}

	public void setRemarks(String remarks) {
		checkDisposed();
		_persistence_set_remarks(remarks);
	}

	public String getSlipGroup() {
		checkDisposed();
		return _persistence_get_slipGroup();
	}

	public void setSlipGroup(String slipGroup) {
		checkDisposed();
		_persistence_set_slipGroup(slipGroup);
	}

	// Returns a read-only view, so callers must use addToReferencedData or
	// removeFromReferencedData to change membership; the view reflects later changes to the
	// underlying list.
	public List<DSFin_Reference> getReferencedData() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetReferencedData());
	}

	// Replaces all members: every current element is detached, then every new one attached. The
	// loop runs over a copy because detaching a child may change the live list while it is being
	// iterated. A null argument throws after the old elements have already been detached.
	public void setReferencedData(List<DSFin_Reference> referencedData) {
		for (DSFin_Reference oldElement : new ArrayList<DSFin_Reference>(internalGetReferencedData())) {
			removeFromReferencedData(oldElement);
		}
		for (DSFin_Reference newElement : referencedData) {
			addToReferencedData(newElement);
		}
	}

	// Creates the list on first use, so callers never see null; the creation goes through the
	// persistence setter and is therefore reported as a change from null to an empty list.
	public List<DSFin_Reference> internalGetReferencedData() {
		if (_persistence_get_referencedData() == null) {
			_persistence_set_referencedData(new ArrayList<DSFin_Reference>());
		}
		return _persistence_get_referencedData();
	}

	// Only sets the child's back-reference to this slip; the list itself is changed by
	// internalAddToReferencedData, not here. A null argument throws NullPointerException.
	public void addToReferencedData(DSFin_Reference referencedData) {
		checkDisposed();
		referencedData.setReferencingSlip(this);
	}

	// Detaches by clearing the child's back-reference; the element is not removed from the list
	// directly here.
	public void removeFromReferencedData(DSFin_Reference referencedData) {
		checkDisposed();
		referencedData.setReferencingSlip(null);
	}

	// Adds to the backing list without a disposal check; null is ignored. Duplicates are not
	// filtered, so calling it twice for one child lists it twice.
	public void internalAddToReferencedData(DSFin_Reference referencedData) {
		if (referencedData == null) {
			return;
		}
		internalGetReferencedData().add(referencedData);
	}

	// Removes only the first matching occurrence from the backing list; an element that is not
	// present leaves the list unchanged.
	public void internalRemoveFromReferencedData(DSFin_Reference referencedData) {
		internalGetReferencedData().remove(referencedData);
	}

	// Read-only view over the positions list; change membership through addToPositions and
	// removeFromPositions.
	public List<DSFin_Position> getPositions() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPositions());
	}

	// Same replace pattern as setReferencedData: detach each existing position via a copied list,
	// then attach each new one; a null list throws after the detaching.
	public void setPositions(List<DSFin_Position> positions) {
		for (DSFin_Position oldElement : new ArrayList<DSFin_Position>(internalGetPositions())) {
			removeFromPositions(oldElement);
		}
		for (DSFin_Position newElement : positions) {
			addToPositions(newElement);
		}
	}

	// Lazily creates the positions list, so it is never null after this call.
	public List<DSFin_Position> internalGetPositions() {
		if (_persistence_get_positions() == null) {
			_persistence_set_positions(new ArrayList<DSFin_Position>());
		}
		return _persistence_get_positions();
	}

	// Attaches by setting the position's head to this slip; a null position throws
	// NullPointerException.
	public void addToPositions(DSFin_Position positions) {
		checkDisposed();
		positions.setHead(this);
	}

	public void removeFromPositions(DSFin_Position positions) {
		checkDisposed();
		positions.setHead(null);
	}

	// List-only add used for the other side of the relation; null is skipped and duplicates are
	// kept.
	public void internalAddToPositions(DSFin_Position positions) {
		if (positions == null) {
			return;
		}
		internalGetPositions().add(positions);
	}

	public void internalRemoveFromPositions(DSFin_Position positions) {
		internalGetPositions().remove(positions);
	}

	// Read-only view of the TSE protocol data entries.
	public List<DSFin_TSEProtocolData> getTseData() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTseData());
	}

	// Replaces all TSE entries by detaching the current ones, iterating over a copy, and attaching
	// the given ones in order.
	public void setTseData(List<DSFin_TSEProtocolData> tseData) {
		for (DSFin_TSEProtocolData oldElement : new ArrayList<DSFin_TSEProtocolData>(internalGetTseData())) {
			removeFromTseData(oldElement);
		}
		for (DSFin_TSEProtocolData newElement : tseData) {
			addToTseData(newElement);
		}
	}

	// Lazily creates the TSE data list so it is never null.
	public List<DSFin_TSEProtocolData> internalGetTseData() {
		if (_persistence_get_tseData() == null) {
			_persistence_set_tseData(new ArrayList<DSFin_TSEProtocolData>());
		}
		return _persistence_get_tseData();
	}

	// Attaches by pointing the entry's slip reference at this slip; a null entry throws
	// NullPointerException.
	public void addToTseData(DSFin_TSEProtocolData tseData) {
		checkDisposed();
		tseData.setSlip(this);
	}

	public void removeFromTseData(DSFin_TSEProtocolData tseData) {
		checkDisposed();
		tseData.setSlip(null);
	}

	// Appends to the backing list without any check except skipping null.
	public void internalAddToTseData(DSFin_TSEProtocolData tseData) {
		if (tseData == null) {
			return;
		}
		internalGetTseData().add(tseData);
	}

	public void internalRemoveFromTseData(DSFin_TSEProtocolData tseData) {
		internalGetTseData().remove(tseData);
	}

	// JPA callback run before the slip is deleted: it detaches every child in all three
	// collections by clearing its back-reference, so no child is left pointing at a deleted slip.
	// Each loop walks a copy because detaching can shrink the live list, and each removeFrom call
	// checks disposal, so a disposed slip throws here.
	@PreRemove
	@Override
	protected void preRemove() {
		for (DSFin_Reference oldElement : new ArrayList<DSFin_Reference>(internalGetReferencedData())) {
			removeFromReferencedData(oldElement);
		}
		for (DSFin_Position oldElement : new ArrayList<DSFin_Position>(internalGetPositions())) {
			removeFromPositions(oldElement);
		}
		for (DSFin_TSEProtocolData oldElement : new ArrayList<DSFin_TSEProtocolData>(internalGetTseData())) {
			removeFromTseData(oldElement);
		}
	}

	// Fixes up a copy after the persistence layer clones it: each lazy value holder is cloned, so
	// the copy and the source do not share one holder, and the listener, fetch group, session and
	// primary key are cleared, so the copy is not tied to the source's change tracking or
	// identity.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_originalSlipRef_vh != null) {
			_persistence_originalSlipRef_vh = (WeavedAttributeValueHolderInterface) _persistence_originalSlipRef_vh
					.clone();
		}
		if (_persistence_closing_vh != null) {
			_persistence_closing_vh = (WeavedAttributeValueHolderInterface) _persistence_closing_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	// Factory used by the persistence layer to create new instances through the constructor that
	// takes a PersistenceObject.
	@Override
	public Object _persistence_new(PersistenceObject wovenAccessor__persistence_object) {
		return new DSFin_Slip(wovenAccessor__persistence_object);
	}

	// Holder for the lazy originalSlipRef; transient for JPA and excluded from XML binding, so it
	// is neither a column nor serialized as data.
	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_originalSlipRef_vh;

	// Holder for the lazy closing reference, with the same transient and XML exclusions.
	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_closing_vh;

	public DSFin_Slip(PersistenceObject wovenAccessor__persistence_object) {
		super(wovenAccessor__persistence_object);
	}

	// Reflective read by attribute name, with one branch per field of this class; any other name
	// falls through to the superclass. timestampEndUnixTime comes back boxed as a Long.
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "customerStreet") {
			return customerStreet;
		} else if (attribute == "transactionSubtype") {
			return transactionSubtype;
		} else if (attribute == "positions") {
			return positions;
		} else if (attribute == "customerCity") {
			return customerCity;
		} else if (attribute == "customerName") {
			return customerName;
		} else if (attribute == "customerCountry") {
			return customerCountry;
		} else if (attribute == "originalSlipId") {
			return originalSlipId;
		} else if (attribute == "tseData") {
			return tseData;
		} else if (attribute == "transactionType") {
			return transactionType;
		} else if (attribute == "originalSlipRef") {
			return originalSlipRef;
		} else if (attribute == "customerType") {
			return customerType;
		} else if (attribute == "referencedData") {
			return referencedData;
		} else if (attribute == "closing") {
			return closing;
		} else if (attribute == "customerID") {
			return customerID;
		} else if (attribute == "customerUst") {
			return customerUst;
		} else if (attribute == "slipGroup") {
			return slipGroup;
		} else if (attribute == "cashierID") {
			return cashierID;
		} else if (attribute == "timestampEndUnixTime") {
			return timestampEndUnixTime;
		} else if (attribute == "customerZipCode") {
			return customerZipCode;
		} else if (attribute == "remarks") {
			return remarks;
		}
		return super._persistence_get(attribute);
	}

	// Reflective write by attribute name with unchecked casts; a value of the wrong type throws
	// ClassCastException. For timestampEndUnixTime the cast to Long is unboxed into the primitive
	// field, so a null value throws NullPointerException. Unknown names go to the superclass.
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "customerStreet") {
			this.customerStreet = (String) value;
		} else if (attribute == "transactionSubtype") {
			this.transactionSubtype = (String) value;
		} else if (attribute == "positions") {
			this.positions = (List) value;
		} else if (attribute == "customerCity") {
			this.customerCity = (String) value;
		} else if (attribute == "customerName") {
			this.customerName = (String) value;
		} else if (attribute == "customerCountry") {
			this.customerCountry = (String) value;
		} else if (attribute == "originalSlipId") {
			this.originalSlipId = (String) value;
		} else if (attribute == "tseData") {
			this.tseData = (List) value;
		} else if (attribute == "transactionType") {
			this.transactionType = (TSETransactionType) value;
		} else if (attribute == "originalSlipRef") {
			this.originalSlipRef = (CashSlip) value;
		} else if (attribute == "customerType") {
			this.customerType = (String) value;
		} else if (attribute == "referencedData") {
			this.referencedData = (List) value;
		} else if (attribute == "closing") {
			this.closing = (DSFin_Close) value;
		} else if (attribute == "customerID") {
			this.customerID = (String) value;
		} else if (attribute == "customerUst") {
			this.customerUst = (String) value;
		} else if (attribute == "slipGroup") {
			this.slipGroup = (String) value;
		} else if (attribute == "cashierID") {
			this.cashierID = (String) value;
		} else if (attribute == "timestampEndUnixTime") {
			this.timestampEndUnixTime = (Long) value;
		} else if (attribute == "customerZipCode") {
			this.customerZipCode = (String) value;
		} else if (attribute == "remarks") {
			this.remarks = (String) value;
		} else {
			super._persistence_set(attribute, value);
		}
	}

	public String _persistence_get_customerStreet() {
		_persistence_checkFetched("customerStreet");
		return customerStreet;
	}

	// Runs the fetch-group check for writes, then reports the old and new value before assigning,
	// so change tracking sees the value being replaced; the remaining simple setters follow the
	// same order.
	public void _persistence_set_customerStreet(String customerStreet) {
		_persistence_checkFetchedForSet("customerStreet");
		_persistence_propertyChange("customerStreet", this.customerStreet, customerStreet);
		this.customerStreet = customerStreet;
	}

	public String _persistence_get_transactionSubtype() {
		_persistence_checkFetched("transactionSubtype");
		return transactionSubtype;
	}

	public void _persistence_set_transactionSubtype(String transactionSubtype) {
		_persistence_checkFetchedForSet("transactionSubtype");
		_persistence_propertyChange("transactionSubtype", this.transactionSubtype, transactionSubtype);
		this.transactionSubtype = transactionSubtype;
	}

	public List _persistence_get_positions() {
		_persistence_checkFetched("positions");
		return positions;
	}

	// Replaces the whole list reference and reports it as one change; the individual elements are
	// not reported here.
	public void _persistence_set_positions(List positions) {
		_persistence_checkFetchedForSet("positions");
		_persistence_propertyChange("positions", this.positions, positions);
		this.positions = positions;
	}

	public String _persistence_get_customerCity() {
		_persistence_checkFetched("customerCity");
		return customerCity;
	}

	public void _persistence_set_customerCity(String customerCity) {
		_persistence_checkFetchedForSet("customerCity");
		_persistence_propertyChange("customerCity", this.customerCity, customerCity);
		this.customerCity = customerCity;
	}

	public String _persistence_get_customerName() {
		_persistence_checkFetched("customerName");
		return customerName;
	}

	public void _persistence_set_customerName(String customerName) {
		_persistence_checkFetchedForSet("customerName");
		_persistence_propertyChange("customerName", this.customerName, customerName);
		this.customerName = customerName;
	}

	public String _persistence_get_customerCountry() {
		_persistence_checkFetched("customerCountry");
		return customerCountry;
	}

	public void _persistence_set_customerCountry(String customerCountry) {
		_persistence_checkFetchedForSet("customerCountry");
		_persistence_propertyChange("customerCountry", this.customerCountry, customerCountry);
		this.customerCountry = customerCountry;
	}

	public String _persistence_get_originalSlipId() {
		_persistence_checkFetched("originalSlipId");
		return originalSlipId;
	}

	public void _persistence_set_originalSlipId(String originalSlipId) {
		_persistence_checkFetchedForSet("originalSlipId");
		_persistence_propertyChange("originalSlipId", this.originalSlipId, originalSlipId);
		this.originalSlipId = originalSlipId;
	}

	public List _persistence_get_tseData() {
		_persistence_checkFetched("tseData");
		return tseData;
	}

	public void _persistence_set_tseData(List tseData) {
		_persistence_checkFetchedForSet("tseData");
		_persistence_propertyChange("tseData", this.tseData, tseData);
		this.tseData = tseData;
	}

	public TSETransactionType _persistence_get_transactionType() {
		_persistence_checkFetched("transactionType");
		return transactionType;
	}

	public void _persistence_set_transactionType(TSETransactionType transactionType) {
		_persistence_checkFetchedForSet("transactionType");
		_persistence_propertyChange("transactionType", this.transactionType, transactionType);
		this.transactionType = transactionType;
	}

	// Creates a plain ValueHolder around the current field value the first time one is needed, and
	// marks it as newly created so _persistence_get_originalSlipRef_vh knows to synchronise it
	// with the field.
	protected void _persistence_initialize_originalSlipRef_vh() {
		if (_persistence_originalSlipRef_vh == null) {
			// The indirection mechanism has not been initialized.
			_persistence_originalSlipRef_vh = new ValueHolder(originalSlipRef);
			_persistence_originalSlipRef_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Returns the holder after bringing it in line with the field: when the holder is flagged as
	// newly created or coordinated with the property, the current value is read through the getter
	// and written back through the setter if the two differ by identity.
	public WeavedAttributeValueHolderInterface _persistence_get_originalSlipRef_vh() {
		_persistence_initialize_originalSlipRef_vh();
		if (_persistence_originalSlipRef_vh.isCoordinatedWithProperty()
				|| _persistence_originalSlipRef_vh.isNewlyWeavedValueHolder()) {
			// Update the ValueHolder with the value from the property.
			CashSlip new_originalSlipRef_vh = _persistence_get_originalSlipRef();
			if (new_originalSlipRef_vh != _persistence_originalSlipRef_vh.getValue()) {
				_persistence_set_originalSlipRef(new_originalSlipRef_vh);
			}
		}
		return _persistence_originalSlipRef_vh;
	}

	// Installs a holder supplied from outside. If it already holds a value, the field is synced to
	// it through the setter, which also reports the change; otherwise the field is set to null,
	// because reads take their value from the holder.
	public void _persistence_set_originalSlipRef_vh(WeavedAttributeValueHolderInterface originalSlipRef_vh) {
		this._persistence_originalSlipRef_vh = originalSlipRef_vh;
		if (_persistence_originalSlipRef_vh.isInstantiated()) {
			// Write the new value into the property.
			CashSlip new_originalSlipRef = _persistence_get_originalSlipRef();
			Object value = _persistence_originalSlipRef_vh.getValue();
			if (new_originalSlipRef != value) {
				_persistence_set_originalSlipRef((CashSlip) value);
			}
		} else {
			this.originalSlipRef = null;
		}
	}

	// Reads go through the holder, and the field is overwritten with the holder's value on every
	// call, so the holder, not the field, decides what is returned.
	public CashSlip _persistence_get_originalSlipRef() {
		_persistence_checkFetched("originalSlipRef");
		_persistence_initialize_originalSlipRef_vh();
		originalSlipRef = (CashSlip) _persistence_originalSlipRef_vh.getValue();
		return originalSlipRef;
	}

	// Loads the holder's current value into the field first, so the change report carries the real
	// old value and not a stale field; it then updates both the field and the holder, keeping them
	// identical.
	public void _persistence_set_originalSlipRef(CashSlip originalSlipRef) {
		_persistence_checkFetchedForSet("originalSlipRef");
		_persistence_initialize_originalSlipRef_vh();
		this.originalSlipRef = (CashSlip) _persistence_originalSlipRef_vh.getValue();
		_persistence_propertyChange("originalSlipRef", this.originalSlipRef, originalSlipRef);
		this.originalSlipRef = originalSlipRef;
		_persistence_originalSlipRef_vh.setValue(originalSlipRef);
	}

	public String _persistence_get_customerType() {
		_persistence_checkFetched("customerType");
		return customerType;
	}

	public void _persistence_set_customerType(String customerType) {
		_persistence_checkFetchedForSet("customerType");
		_persistence_propertyChange("customerType", this.customerType, customerType);
		this.customerType = customerType;
	}

	public List _persistence_get_referencedData() {
		_persistence_checkFetched("referencedData");
		return referencedData;
	}

	public void _persistence_set_referencedData(List referencedData) {
		_persistence_checkFetchedForSet("referencedData");
		_persistence_propertyChange("referencedData", this.referencedData, referencedData);
		this.referencedData = referencedData;
	}

	// Same lazy set-up as for originalSlipRef: wraps the current closing field in a new holder
	// flagged as newly created.
	protected void _persistence_initialize_closing_vh() {
		if (_persistence_closing_vh == null) {
			// The indirection mechanism has not been initialized.
			_persistence_closing_vh = new ValueHolder(closing);
			_persistence_closing_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Returns the closing holder, first re-syncing it with the property when it is newly created
	// or coordinated, so callers get a holder that matches the field.
	public WeavedAttributeValueHolderInterface _persistence_get_closing_vh() {
		_persistence_initialize_closing_vh();
		if (_persistence_closing_vh.isCoordinatedWithProperty()
				|| _persistence_closing_vh.isNewlyWeavedValueHolder()) {
			// Update the ValueHolder with the value from the property.
			DSFin_Close new_closing_vh = _persistence_get_closing();
			if (new_closing_vh != _persistence_closing_vh.getValue()) {
				_persistence_set_closing(new_closing_vh);
			}
		}
		return _persistence_closing_vh;
	}

	// Installs an external holder for closing; if it is instantiated, the field is updated from it
	// with a change report, otherwise the field is cleared and later reads consult the holder.
	public void _persistence_set_closing_vh(WeavedAttributeValueHolderInterface closing_vh) {
		this._persistence_closing_vh = closing_vh;
		if (_persistence_closing_vh.isInstantiated()) {
			// Write the new value into the property.
			DSFin_Close new_closing = _persistence_get_closing();
			Object value = _persistence_closing_vh.getValue();
			if (new_closing != value) {
				_persistence_set_closing((DSFin_Close) value);
			}
		} else {
			this.closing = null;
		}
	}

	// The getter refreshes the closing field from the holder on each read; setClosing and
	// getClosing both rely on it.
	public DSFin_Close _persistence_get_closing() {
		_persistence_checkFetched("closing");
		_persistence_initialize_closing_vh();
		closing = (DSFin_Close) _persistence_closing_vh.getValue();
		return closing;
	}

	// Syncs the field from the holder before reporting, so the old value in the change event is
	// the holder's current closing; the new closing then goes into both the field and the holder.
	public void _persistence_set_closing(DSFin_Close closing) {
		_persistence_checkFetchedForSet("closing");
		_persistence_initialize_closing_vh();
		this.closing = (DSFin_Close) _persistence_closing_vh.getValue();
		_persistence_propertyChange("closing", this.closing, closing);
		this.closing = closing;
		_persistence_closing_vh.setValue(closing);
	}

	public String _persistence_get_customerID() {
		_persistence_checkFetched("customerID");
		return customerID;
	}

	public void _persistence_set_customerID(String customerID) {
		_persistence_checkFetchedForSet("customerID");
		_persistence_propertyChange("customerID", this.customerID, customerID);
		this.customerID = customerID;
	}

	public String _persistence_get_customerUst() {
		_persistence_checkFetched("customerUst");
		return customerUst;
	}

	public void _persistence_set_customerUst(String customerUst) {
		_persistence_checkFetchedForSet("customerUst");
		_persistence_propertyChange("customerUst", this.customerUst, customerUst);
		this.customerUst = customerUst;
	}

	public String _persistence_get_slipGroup() {
		_persistence_checkFetched("slipGroup");
		return slipGroup;
	}

	public void _persistence_set_slipGroup(String slipGroup) {
		_persistence_checkFetchedForSet("slipGroup");
		_persistence_propertyChange("slipGroup", this.slipGroup, slipGroup);
		this.slipGroup = slipGroup;
	}

	public String _persistence_get_cashierID() {
		_persistence_checkFetched("cashierID");
		return cashierID;
	}

	public void _persistence_set_cashierID(String cashierID) {
		_persistence_checkFetchedForSet("cashierID");
		_persistence_propertyChange("cashierID", this.cashierID, cashierID);
		this.cashierID = cashierID;
	}

	public long _persistence_get_timestampEndUnixTime() {
		_persistence_checkFetched("timestampEndUnixTime");
		return timestampEndUnixTime;
	}

	// Boxes the old and the new primitive into Long objects because the change report takes
	// objects; the field is assigned only after the report.
	public void _persistence_set_timestampEndUnixTime(long timestampEndUnixTime) {
		_persistence_checkFetchedForSet("timestampEndUnixTime");
		_persistence_propertyChange("timestampEndUnixTime", new Long(this.timestampEndUnixTime),
				new Long(timestampEndUnixTime));
		this.timestampEndUnixTime = timestampEndUnixTime;
	}

	public String _persistence_get_customerZipCode() {
		_persistence_checkFetched("customerZipCode");
		return customerZipCode;
	}

	public void _persistence_set_customerZipCode(String customerZipCode) {
		_persistence_checkFetchedForSet("customerZipCode");
		_persistence_propertyChange("customerZipCode", this.customerZipCode, customerZipCode);
		this.customerZipCode = customerZipCode;
	}

	public String _persistence_get_remarks() {
		_persistence_checkFetched("remarks");
		return remarks;
	}

	public void _persistence_set_remarks(String remarks) {
		_persistence_checkFetchedForSet("remarks");
		_persistence_propertyChange("remarks", this.remarks, remarks);
		this.remarks = remarks;
	}
}
