package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Persistent claim against a customer, optionally linked to a cash slip and to a list of
 * ClaimSelection targets.
 */
@Entity
@Table(name="CLAIM")

public class Claim extends BaseUUID  implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking {

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CUSTOMER_ID")
	private Mcustomer customer;

	@Column(name="REFERENCE")
	private String reference;

	@Column(name="DATE_OF_DOCUMENT")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date dateOfDocument;

	@Column(name="AMOUNT")
	@Properties(
		properties = { @Property(key = "decimalformat", value = "###,##0.00")}
	)
	private Double amount;

	@Column(name="REDUCTION")
	@Properties(
		properties = { @Property(key = "decimalformat", value = "###,##0.00")}
	)
	private Double reduction;

	@Column(name="PAYED")
	private boolean payed;

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SLIP_ID")
	private CashSlip slip;

	@JoinColumn(name="TARGETS_ID")
	@OneToMany(mappedBy="claim",cascade={CascadeType.PERSIST, CascadeType.MERGE},orphanRemoval=false,fetch=FetchType.LAZY)
	@Noncacheable
	private java.util.List<ClaimSelection> targets;

	static final long serialVersionUID = -5832124280550717189L;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_slip_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	/**
	* The constructor.
	*/
	public Claim ()  {
		super();
	}
	
	private void checkDisposed() {
		// Every accessor guards with this, so a disposed claim fails on any use.
		if(isDisposed()) throw new RuntimeException("Object already disposed: "+this);
	}
	@Override
	@Dispose
	public void dispose() {
		// Repeated calls do nothing after the first.
		if (	isDisposed()) return;
		super.dispose();
	}
	/**
	 * 
	 * @return Mcustomer
	 */
	public Mcustomer getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}
	/**
	* Sets the customer of this Claim.
	*
	* @param customer the new value for customer
	*/
	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		// The claim leaves the old customer's claims before the switch and joins the new
		// customer's afterwards; setting null only removes it.
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalRemoveFromClaims(this);
		}
		
		internalSetCustomer(customer);
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalAddToClaims(this);
		}
	}
	
	/**
	* Sets the customer without updating the back reference.
	*
	* @param customer the new value for customer
	*/
	public void internalSetCustomer(Mcustomer customer) {
		_persistence_set_customer(customer);
	}
	/**
	 * 
	 * @return String
	 */
	public String getReference() {
		checkDisposed();
		return _persistence_get_reference();
	}
	/**
	* Sets the reference of this Claim.
	*
	* @param reference the new value for reference
	*/
	public void setReference(String reference) {
		checkDisposed();
		this._persistence_set_reference(reference);
	}

	/**
	 * Contains the document date of the document to which this claim relates.
	 * @return Date
	 */
	public Date getDateOfDocument() {
		checkDisposed();
		return _persistence_get_dateOfDocument();
	}
	/**
	* Sets the dateOfDocument of this Claim.
	*
	* @param dateOfDocument the new value for dateOfDocument
	*/
	public void setDateOfDocument(Date dateOfDocument) {
		checkDisposed();
		this._persistence_set_dateOfDocument(dateOfDocument);
	}

	/**
	 * 
	 * @return Double
	 */
	public Double getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}
	/**
	* Sets the amount of this Claim.
	*
	* @param amount the new value for amount
	*/
	public void setAmount(Double amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	/**
	 * 
	 * @return Double
	 */
	public Double getReduction() {
		checkDisposed();
		return _persistence_get_reduction();
	}
	/**
	* Sets the reduction of this Claim.
	*
	* @param reduction the new value for reduction
	*/
	public void setReduction(Double reduction) {
		checkDisposed();
		this._persistence_set_reduction(reduction);
	}

	/**
	 * 
	 * @return boolean
	 */
	public boolean getPayed() {
		checkDisposed();
		return _persistence_get_payed();
	}
	/**
	* Sets the payed of this Claim.
	*
	* @param payed the new value for payed
	*/
	public void setPayed(boolean payed) {
		checkDisposed();
		this._persistence_set_payed(payed);
	}

	/**
	 * 
	 * @return CashSlip
	 */
	public CashSlip getSlip() {
		checkDisposed();
		return _persistence_get_slip();
	}
	/**
	* Sets the slip of this Claim.
	*
	* @param slip the new value for slip
	*/
	public void setSlip(CashSlip slip) {
		checkDisposed();
		// The claim leaves the old slip's bills before the switch and joins the new slip's
		// afterwards; setting null only removes it.
		if (this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalRemoveFromBills(this);
		}
		
		internalSetSlip(slip);
		if (this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalAddToBills(this);
		}
	}
	
	/**
	* Sets the slip without updating the back reference.
	*
	* @param slip the new value for slip
	*/
	public void internalSetSlip(CashSlip slip) {
		_persistence_set_slip(slip);
	}
	/**
	 * 
	 * @return java.util.List<ClaimSelection>
	 */
	public java.util.List<ClaimSelection> getTargets() {
		checkDisposed();
		// Callers get a read-only view; changes go through addToTargets and removeFromTargets.
		return Collections.unmodifiableList(internalGetTargets());
	}
	/**
	* Sets the targets of this Claim.
	*
	* @param targets the desired collection of targets
	*/
	public void setTargets(java.util.List<ClaimSelection> targets) {
		// Iterates a copy so the loop is not affected when removal changes the list. A null
		// argument throws NullPointerException after the current targets are already detached.
		for (ClaimSelection o : new ArrayList<ClaimSelection>(internalGetTargets())) {
			removeFromTargets(o);
		}
	
		for (ClaimSelection o : targets) {
			addToTargets(o);
		}
	}
	/**
	 * This getter should only be used by generated code. Clients needing access to the peristent list should call the corresponding getter method.
	 * 
	 * @return java.util.List<ClaimSelection>
	 */
	public java.util.List<ClaimSelection> internalGetTargets() {
		// Creates the list on first use through the woven setter, so the new list is recorded as a
		// change.
		if (_persistence_get_targets() == null) {
			_persistence_set_targets(new ArrayList<ClaimSelection>());
		}
		return _persistence_get_targets();
	}
	/**
	 * This adder should only be used by generated code. 
	 * </p> 
	 * Client code should just use the <b>normal</b> setter for the <b>owning</b> bidirectional attribute. 
	 * </p> 
	 * The {@link Claim} instance will be registered automatically within the corresponding backreference. 
	 * </p> 
	 * <b>[BACKREFERENCE of target]</b> bidirectional many-to-one association to {@link ClaimSelection}
	 * 
	 * @param claimSelection the new value
	 */
	public void addToTargets(ClaimSelection claimSelection) {
		// The link is set on the ClaimSelection side, which owns it; this list is the mappedBy
		// side.
		checkDisposed();
		claimSelection.setClaim(this);
	}
	
	/**
	 * This remover should only be used by generated code. 
	 * </p> 
	 * Client code should just use the <b>normal</b> setter for the <b>owning</b> bidirectional attribute. 
	 * </p> 
	 * The {@link Claim} instance will be deregistered automatically from the corresponding backreference. 
	 * </p> 
	 * <b>[BACKREFERENCE of target]</b> bidirectional many-to-one association to {@link ClaimSelection}
	 * 
	 * @param claimSelection the value to be removed
	 */
	public void removeFromTargets(ClaimSelection claimSelection) {
		checkDisposed();
		claimSelection.setClaim(null);
	}
	
	/**
	 * This adder should only be used by generated code. 
	 * </p> 
	 * Client code should just use the <b>normal</b> setter for the <b>owning</b> bidirectional attribute. 
	 * </p>
	 * The {@link ClaimSelection} instance will be registered within this class. 
	 * </p> 
	 * <b>[BACKREFERENCE of target]</b> bidirectional many-to-one association to {@link ClaimSelection}
	 * 
	 * @param claimSelection the new value
	 */
	public void internalAddToTargets(ClaimSelection claimSelection) {
		// Null is ignored; duplicates are not checked, so adding the same selection twice lists it
		// twice.
		if(claimSelection == null) return;
		internalGetTargets().add(claimSelection);
	}
	
	/**
	 * This remover should only be used by generated code. 
	 * </p> 
	 * Client code should just use the <b>normal</b> setter for the <b>owning</b> bidirectional attribute. 
	 * </p> 
	 * The {@link ClaimSelection} instance will be deregistered within this class. 
	 * </p> 
	 * <b>[BACKREFERENCE of target]</b> bidirectional many-to-one association to {@link ClaimSelection}
	 * 
	 * @param claimSelection the value to be removed
	 */
	public void internalRemoveFromTargets(ClaimSelection claimSelection) {
		// Removes only the first occurrence.
		internalGetTargets().remove(claimSelection);
	}
	@Override
	@PreRemove
	protected void preRemove() {
		// Detaches every selection before the claim is removed; orphanRemoval is false, so the
		// selections are unlinked, not deleted.
		for (ClaimSelection o : new ArrayList<ClaimSelection>(internalGetTargets())) {
			removeFromTargets(o);
		}
	}

	/**
	 * Clones the value holders and resets the session state after a weaving clone.
	 */
	@Override
	public Object _persistence_post_clone() {
		// The value holders are cloned so the copy does not share lazy state with the source, and
		// listener, fetch group, session and key are cleared so the copy is tied to no session.
		super._persistence_post_clone();
		if(_persistence_slip_vh != null) {
			_persistence_slip_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_slip_vh.clone();
			}
		if(_persistence_customer_vh != null) {
			_persistence_customer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_customer_vh.clone();
			}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	@Override
	public Object _persistence_new(PersistenceObject newObject) {
		return new Claim(newObject);
	}
	/**
	* The EclipseLink specific copy constructor.
	*/
	public Claim (PersistenceObject mappedObject) {
		super (mappedObject);
	}
	/**
	* Reads an attribute by its woven name.
	*/
	@Override
	public Object _persistence_get(String attribute) {
		// Names are compared by reference, so only the identical interned literal matches; any
		// other string falls through to the superclass.
		if (attribute == "reference") {
			return reference;
		}
		if (attribute == "amount") {
			return amount;
		}
		if (attribute == "slip") {
			return slip;
		}
		if (attribute == "dateOfDocument") {
			return dateOfDocument;
		}
		if (attribute == "reduction") {
			return reduction;
		}
		if (attribute == "targets") {
			return targets;
		}
		if (attribute == "payed") {
			return payed;
		}
		if (attribute == "customer") {
			return customer;
		}
		return super._persistence_get(attribute);
	}
	/**
	* Writes an attribute by its woven name.
	*/
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "reference") {
			reference = (String) value;
			return;
		}
		if (attribute == "amount") {
			amount = (Double) value;
			return;
		}
		if (attribute == "slip") {
			slip = (CashSlip) value;
			return;
		}
		if (attribute == "dateOfDocument") {
			dateOfDocument = (Date) value;
			return;
		}
		if (attribute == "reduction") {
			reduction = (Double) value;
			return;
		}
		if (attribute == "targets") {
			targets = (List) value;
			return;
		}
		if (attribute == "payed") {
			// Unboxing means value must be a non-null Boolean; null throws NullPointerException.
			payed = (Boolean) value;
			return;
		}
		if (attribute == "customer") {
			customer = (Mcustomer) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	public String _persistence_get_reference() {
		// Makes sure the attribute is loaded under the active fetch group before it is read.
		_persistence_checkFetched("reference");
		return reference;
	}

	public void _persistence_set_reference(String reference) {
		// Makes sure the attribute is loaded before it is overwritten, so the change event carries
		// the real old value.
		_persistence_checkFetchedForSet("reference");
		_persistence_propertyChange("reference", this.reference, reference);
		this.reference = reference;
	}

	public Double _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return amount;
	}

	public void _persistence_set_amount(Double amount) {
		_persistence_checkFetchedForSet("amount");
		_persistence_propertyChange("amount", this.amount, amount);
		this.amount = amount;
	}

	protected void _persistence_initialize_slip_vh() {
		// Wraps the current field value in a holder marked as newly woven; runs at most once,
		// while no holder exists.
		if (_persistence_slip_vh == null) {
			_persistence_slip_vh = new ValueHolder(slip);
			_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		// When the holder follows the property or was just created here, it is brought back in
		// line with the current slip before it is handed out.
		if (_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh.isNewlyWeavedValueHolder()) {
			CashSlip slip = _persistence_get_slip();
			if (slip != _persistence_slip_vh.getValue()) {
				_persistence_set_slip(slip);
			}
		}
		return _persistence_slip_vh;
	}

	public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_slip_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashSlip slip = _persistence_get_slip();
			Object value = valueHolder.getValue();
			if (slip != value) {
				_persistence_set_slip((CashSlip) value);
			}
		} else {
			// A holder that is not yet instantiated leaves the field null, so the stale field is
			// never taken for the lazy value.
			this.slip = null;
		}
	}

	public CashSlip _persistence_get_slip() {
		_persistence_checkFetched("slip");
		_persistence_initialize_slip_vh();
		// The value holder is the source of truth for the lazy slip; every read overwrites the
		// field with its value.
		slip = (CashSlip) _persistence_slip_vh.getValue();
		return slip;
	}

	public void _persistence_set_slip(CashSlip slip) {
		_persistence_checkFetchedForSet("slip");
		_persistence_initialize_slip_vh();
		// The holder value is copied into the field before the change event, so the event's old
		// value is the loaded slip even if the field was never filled by a lazy read; field and
		// holder then both take the new slip.
		this.slip = (CashSlip) _persistence_slip_vh.getValue();
		_persistence_propertyChange("slip", this.slip, slip);
		this.slip = slip;
		_persistence_slip_vh.setValue(slip);
	}

	public Date _persistence_get_dateOfDocument() {
		_persistence_checkFetched("dateOfDocument");
		return dateOfDocument;
	}

	public void _persistence_set_dateOfDocument(Date dateOfDocument) {
		_persistence_checkFetchedForSet("dateOfDocument");
		_persistence_propertyChange("dateOfDocument", this.dateOfDocument, dateOfDocument);
		this.dateOfDocument = dateOfDocument;
	}

	public Double _persistence_get_reduction() {
		_persistence_checkFetched("reduction");
		return reduction;
	}

	public void _persistence_set_reduction(Double reduction) {
		_persistence_checkFetchedForSet("reduction");
		_persistence_propertyChange("reduction", this.reduction, reduction);
		this.reduction = reduction;
	}

	public List _persistence_get_targets() {
		_persistence_checkFetched("targets");
		return targets;
	}

	public void _persistence_set_targets(List targets) {
		_persistence_checkFetchedForSet("targets");
		_persistence_propertyChange("targets", this.targets, targets);
		this.targets = targets;
	}

	public boolean _persistence_get_payed() {
		_persistence_checkFetched("payed");
		return payed;
	}

	public void _persistence_set_payed(boolean payed) {
		_persistence_checkFetchedForSet("payed");
		// The primitive is boxed because the change event takes objects.
		_persistence_propertyChange("payed", new Boolean(this.payed), new Boolean(payed));
		this.payed = payed;
	}

	protected void _persistence_initialize_customer_vh() {
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer mcustomer = _persistence_get_customer();
			if (mcustomer != _persistence_customer_vh.getValue()) {
				_persistence_set_customer(mcustomer);
			}
		}
		return _persistence_customer_vh;
	}

	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_customer_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mcustomer mcustomer = _persistence_get_customer();
			Object value = valueHolder.getValue();
			if (mcustomer != value) {
				_persistence_set_customer((Mcustomer) value);
			}
		} else {
			customer = null;
		}
	}

	public Mcustomer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		customer = (Mcustomer) _persistence_customer_vh.getValue();
		return customer;
	}

	public void _persistence_set_customer(Mcustomer customer) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		// The holder value is copied into the field before the change event, so the event's old
		// value is the loaded customer even if the field was never filled by a lazy read.
		this.customer = (Mcustomer) _persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		_persistence_customer_vh.setValue(customer);
	}
}
