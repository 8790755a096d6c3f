package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "DS_FIN__SUM_PER_PAYMENT", indexes = { @Index(name = "DS_FIN__SUM_PER_PAYMENTCLOSE", columnList = "CLOSING_ID, PAYMENT_TYPE, PAYMENT_SUBTYPE") })
public class DSFin_SumPerPayment extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CLOSING_ID")
	private DSFin_Close closing ;

	@Column(name = "PAYMENT_TYPE")
	private DSFinV_PaymentTypes paymentType ;

	@Column(name = "PAYMENT_SUBTYPE")
	private String paymentSubtype ;

	@Column(name = "SUM_PAYMENTS")
	private double sumPayments ;

	static final long serialVersionUID = -3045782128898258187L;

	public DSFin_SumPerPayment() {
		super();
		this.paymentType  = DSFinV_PaymentTypes.DSFIN_NOTSET;
	}

	private void checkDisposed() {
		if (this.isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/** 
	 * Disposes this entity unless it is already disposed.
	 *
	 * @generated
	 */
	@Override
	@Dispose
public void dispose() {
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the closing reference.
	 * @return the closing reference
	 */
	public DSFin_Close getClosing() {
		this.checkDisposed();
		return this._persistence_get_closing();
	}
	
	/**
	 * Sets the closing reference.
	 *
	 * @param closing the new closing reference
	 */
	public void setClosing(DSFin_Close closing) {
		this.checkDisposed();
		if(this._persistence_get_closing() != null) {
			this._persistence_get_closing().internalRemoveFromSumsPerPayment(this);
		}
		this.internalSetClosing(closing);
		if(this._persistence_get_closing()!= null) {
			this._persistence_get_closing().internalAddToSumsPerPayment(this);				
		}
	}
	/**
	 * Sets the closing reference.
	 * This method does not maintain inverse references.
	 *
	 * @param closing the new closing reference
	 */
	public void internalSetClosing(DSFin_Close closing) {
		this._persistence_set_closing(closing);
	}
	
	/**
	 * Returns the paymentType value.
	 * @return the paymentType value
	 */
	public DSFinV_PaymentTypes getPaymentType() {
		this.checkDisposed();
		return this._persistence_get_paymentType();
	}
	
	/**
	 * Sets the paymentType value.
	 *
	 * @param paymentType the new paymentType value
	 */
	public void setPaymentType(DSFinV_PaymentTypes paymentType) {
		this.checkDisposed();
		this._persistence_set_paymentType(paymentType);
	}
	/**
	 * Returns the paymentSubtype value.
	 * @return the paymentSubtype value
	 */
	public String getPaymentSubtype() {
		this.checkDisposed();
		return this._persistence_get_paymentSubtype();
	}
	
	/**
	 * Sets the paymentSubtype value.
	 *
	 * @param paymentSubtype the new paymentSubtype value
	 */
	public void setPaymentSubtype(String paymentSubtype) {
		this.checkDisposed();
		this._persistence_set_paymentSubtype(paymentSubtype);
	}
	/**
	 * Returns the sumPayments value.
	 * @return the sumPayments value
	 */
	public double getSumPayments() {
		this.checkDisposed();
		return this._persistence_get_sumPayments();
	}
	
	/**
	 * Sets the sumPayments value.
	 *
	 * @param sumPayments the new sumPayments value
	 */
	public void setSumPayments(double sumPayments) {
		this.checkDisposed();
		this._persistence_set_sumPayments(sumPayments);
	}
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_closing_vh;
	
	/** 
	 * Resets the weaving state of a cloned instance.
	 *
	 * @generated
	 */
	@Override
public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if(this._persistence_closing_vh != null) {
			this._persistence_closing_vh = (WeavedAttributeValueHolderInterface) this._persistence_closing_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	/** 
	 * Create a new instance of the class.
	 * This is used by weaving to create new instances.
	 *
	 * @generated
	 */
	@Override
public Object _persistence_new( org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new DSFin_SumPerPayment(original);
	}
	
	/** 
	 * Constructor used by weaving to create new instances.
	 *
	 * @generated
	 */
public DSFin_SumPerPayment( org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}
	
	/** 
	 * Get the attribute value.
	 * This is used by weaving.
	 *
	 * @generated
	 */
	@Override
public Object _persistence_get(String attribute) {
		if (attribute == "paymentSubtype") {
			return this.paymentSubtype;
		}
		if (attribute == "closing") {
			return this.closing;
		}
		if (attribute == "sumPayments") {
			return this.sumPayments;
		}
		if (attribute == "paymentType") {
			return this.paymentType;
		}
		return super._persistence_get(attribute);
	}
	
	/** 
	 * Set the attribute value.
	 * This is used by weaving.
	 *
	 * @generated
	 */
	@Override
public void _persistence_set(String attribute, Object value) {
		if (attribute == "paymentSubtype") {
			this.paymentSubtype = (String)value;
			return;
		}
		if (attribute == "closing") {
			this.closing = (DSFin_Close)value;
			return;
		}
		if (attribute == "sumPayments") {
			this.sumPayments = (Double)value;
			return;
		}
		if (attribute == "paymentType") {
			this.paymentType = (DSFinV_PaymentTypes)value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public String _persistence_get_paymentSubtype() {
		this._persistence_checkFetched("paymentSubtype");
		return this.paymentSubtype;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_paymentSubtype(String value) {
		this._persistence_checkFetchedForSet("paymentSubtype");
		this._persistence_propertyChange("paymentSubtype", this.paymentSubtype, value);
		this.paymentSubtype = value;
	}
	
	protected void _persistence_initialize_closing_vh() {
		if (this._persistence_closing_vh == null) {
			// Instantiate null, allow for set to update.
			this._persistence_closing_vh = new ValueHolder(this.closing);
			this._persistence_closing_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/** 
	 * Persistence_get ValueHolder for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_closing_vh() {
		_persistence_initialize_closing_vh();
		if (this._persistence_closing_vh.isCoordinatedWithProperty() || this._persistence_closing_vh.isNewlyWeavedValueHolder()) {
			DSFin_Close newClosing = (DSFin_Close)this._persistence_get_closing();
			if (newClosing != this._persistence_closing_vh.getValue()) {
				this._persistence_set_closing(newClosing);
			}
		}
		return this._persistence_closing_vh;
	}
	/** 
	 * Persistence_set ValueHolder for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_closing_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
		this._persistence_closing_vh = value;
		if (value.isInstantiated()) {
			DSFin_Close newClosing = (DSFin_Close)this._persistence_get_closing();
			if (newClosing != value.getValue()) {
				this._persistence_set_closing((DSFin_Close)value.getValue());
			}
		} else {
			this.closing = null;
		}
	}
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public DSFin_Close _persistence_get_closing() {
		this._persistence_checkFetched("closing");
		_persistence_initialize_closing_vh();
		this.closing = (DSFin_Close)this._persistence_closing_vh.getValue();
		return this.closing;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_closing(DSFin_Close value) {
		this._persistence_checkFetchedForSet("closing");
		_persistence_initialize_closing_vh();
		this.closing = (DSFin_Close)this._persistence_closing_vh.getValue();
		this._persistence_propertyChange("closing", this.closing, value);
		this.closing = value;
		this._persistence_closing_vh.setValue(value);
	}
	
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public double _persistence_get_sumPayments() {
		this._persistence_checkFetched("sumPayments");
		return this.sumPayments;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_sumPayments(double value) {
		this._persistence_checkFetchedForSet("sumPayments");
		this._persistence_propertyChange("sumPayments", new Double(this.sumPayments), new Double(value));
		this.sumPayments = value;
	}
	
	/** 
	 * Persistence_get for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public DSFinV_PaymentTypes _persistence_get_paymentType() {
		this._persistence_checkFetched("paymentType");
		return this.paymentType;
	}
	/** 
	 * Persistence_set for direct access within the class or subclasses.
	 *
	 * @generated
	 */
public void _persistence_set_paymentType(DSFinV_PaymentTypes value) {
		this._persistence_checkFetchedForSet("paymentType");
		this._persistence_propertyChange("paymentType", this.paymentType, value);
		this.paymentType = value;
	}

}
