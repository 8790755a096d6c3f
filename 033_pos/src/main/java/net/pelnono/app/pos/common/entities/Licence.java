/*
 * Persists a licence amount linked lazily to a CashPosition, a LicenceFraction and a LicenceFee.
 * Public accessors reject a disposed instance and then call _persistence_ accessors, which run the
 * inherited fetch checks and, in the setters, report each change before writing. Each reference
 * lives both in a plain field and in an EclipseLink ValueHolder that those accessors keep equal.
 * The public setters for the three references also keep the other side's licence collection in
 * step, detaching from the old owner before attaching to the new one. Name-based _persistence_get
 * and _persistence_set cover the four own fields and pass any other name to the superclass.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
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
@Table(name = "LICENCE")
public class Licence extends BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	/**
	 * A lazy link through POSITION_ID; read it through _persistence_get_position, which refreshes
	 * this field from _persistence_position_vh.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "POSITION_ID")
	private CashPosition position;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FRACTION_ID")
	private LicenceFraction fraction;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FEE_ID")
	private LicenceFee fee;

	/**
	 * A primitive, so it defaults to 0.0 and cannot be null.
	 */
	@Column(name = "AMOUNT")
	private double amount;

	public Licence() {
		super();
	}

	/**
	 * check whether the object has been disposed. A RuntimeException is thrown
	 * in case that this instance has already been disposed.
	 *
	 */
	private void checkDisposed() {
		// isDisposed is inherited; once it is true, every public getter and setter here fails
		// through this check.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Dispose the current instance unless it has already been disposed.
	 *
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returning early makes repeated dispose calls harmless.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Getter-Method for position
	 */
	public CashPosition getPosition() {
		checkDisposed();
		return this._persistence_get_position();
	}

	/**
	 * Setter-Method for position
	 */
	public void setPosition(final CashPosition position) {
		checkDisposed();
		// The old position must be read and detached before internalSetPosition replaces it.
		// Moving from position P to position Q calls P.internalRemoveFromLicences(this), stores Q,
		// then Q.internalAddToLicences(this); passing null only detaches.
		if (this._persistence_get_position() != null) {
			this._persistence_get_position().internalRemoveFromLicences(this);
		}
		internalSetPosition(position);
		if (this._persistence_get_position() != null) {
			this._persistence_get_position().internalAddToLicences(this);
		}
	}

	/**
	 * Internal Setter-Method for position
	 */
	public void internalSetPosition(final CashPosition position) {
		// Updates only this side: there is no disposal check and no change to the position's
		// licence collection.
		this._persistence_set_position(position);
	}

	/**
	 * Getter-Method for fraction
	 */
	public LicenceFraction getFraction() {
		checkDisposed();
		return this._persistence_get_fraction();
	}

	/**
	 * Setter-Method for fraction
	 */
	public void setFraction(final LicenceFraction fraction) {
		checkDisposed();
		// Same order as setPosition: the old fraction is detached before the new one is stored and
		// attached.
		if (this._persistence_get_fraction() != null) {
			this._persistence_get_fraction().internalRemoveFromLicences(this);
		}
		internalSetFraction(fraction);
		if (this._persistence_get_fraction() != null) {
			this._persistence_get_fraction().internalAddToLicences(this);
		}
	}

	/**
	 * Internal Setter-Method for fraction
	 */
	public void internalSetFraction(final LicenceFraction fraction) {
		// Only this side changes; the fraction's licence collection is not touched.
		this._persistence_set_fraction(fraction);
	}

	/**
	 * Getter-Method for fee
	 */
	public LicenceFee getFee() {
		checkDisposed();
		return this._persistence_get_fee();
	}

	/**
	 * Setter-Method for fee
	 */
	public void setFee(final LicenceFee fee) {
		checkDisposed();
		// Same detach, store, attach order as setPosition, applied to the fee's licence
		// collection.
		if (this._persistence_get_fee() != null) {
			this._persistence_get_fee().internalRemoveFromLicences(this);
		}
		internalSetFee(fee);
		if (this._persistence_get_fee() != null) {
			this._persistence_get_fee().internalAddToLicences(this);
		}
	}

	/**
	 * Internal Setter-Method for fee
	 */
	public void internalSetFee(final LicenceFee fee) {
		// Only this side changes; the fee's licence collection is not touched.
		this._persistence_set_fee(fee);
	}

	/**
	 * Getter-Method for amount
	 */
	public double getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}

	/**
	 * Setter-Method for amount
	 */
	public void setAmount(final double amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	/**
	 * JPA calls this before removal; it is empty, so removing a licence runs no extra logic here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Value holders for the lazily loaded references.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_fee_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_position_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_fraction_vh;

	/**
	 * Copies the value holders and resets the persistence state after cloning.
	 */
	@Override
	public Object _persistence_post_clone() {
		// All three holders are cloned so that a setValue on the copy leaves the source's
		// references untouched. The listener, fetch group, session and primary key are then
		// cleared, so the copy carries none of the source's persistence state.
		super._persistence_post_clone();
		if (_persistence_fee_vh != null){
			_persistence_fee_vh = (WeavedAttributeValueHolderInterface) _persistence_fee_vh.clone();
		}
		if (_persistence_position_vh != null){
			_persistence_position_vh = (WeavedAttributeValueHolderInterface) _persistence_position_vh.clone();
		}
		if (_persistence_fraction_vh != null){
			_persistence_fraction_vh = (WeavedAttributeValueHolderInterface) _persistence_fraction_vh.clone();
		}
		 _persistence_listener = null;
		 _persistence_fetchGroup = null;
		 _persistence_session = null;
		 _persistence_primaryKey = null;
		return this ;		
	}


	 @Override
	 public Object _persistence_new(PersistenceObject cloned) {
	 	// Builds the copy through the constructor below, handing it the object being cloned.
	 	return new Licence(cloned  );
	}

	public Licence(PersistenceObject cloned) {
		super(cloned);
	}
	@Override
	public Object _persistence_get(final String name) {
		// Names are matched with ==, so only the same String instance as each literal matches.
		// amount is returned boxed as Double, and the reference fields are returned without
		// consulting their value holders.
		if (name == "amount") {
			return this.amount;
		}
		if (name == "fee") {
			return this.fee;
		}
		if (name == "position") {
			return this.position;
		}
		if (name == "fraction") {
			return this.fraction;
		}
		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(final String name, final Object value) {
		// Assigns fields directly, with no fetch check, no change event and no holder update. The
		// Double cast is unboxed into the primitive amount.
		if (name == "amount") {
			this.amount = (Double) value;
		} else if (name == "fee") {
			this.fee = (LicenceFee) value;
		} else if (name == "position") {
			this.position = (CashPosition) value;
		} else if (name == "fraction") {
			this.fraction = (LicenceFraction) value;
		} else {
			super._persistence_set(name, value);
		}
	}

	/**
	 * Getter-Method for amount
	 */
	public double _persistence_get_amount() {
	    _persistence_checkFetched("amount");
		return amount;
	}

	/**
	 * Setter-Method for amount
	 */
	public void _persistence_set_amount(double _persistence_amount) {
		_persistence_checkFetchedForSet("amount");
		// The change is reported with the previous value still in the field; writing first would
		// report the new value as the old one.
		_persistence_propertyChange("amount", this.amount , _persistence_amount);
		this.amount = _persistence_amount;
	}

	/**
	 * INTERNAL:
	 * Used for lazy initialization.
	 */
	protected void _persistence_initialize_fee_vh() {
		// Creates a holder for the current fee only when none exists, marking it as newly created;
		// an installed holder is left alone.
		if (_persistence_fee_vh == null) {
			_persistence_fee_vh = new ValueHolder(fee);
			_persistence_fee_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Used to lazy initialize the _persistence_fee_vh variable.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_fee_vh() {
		_persistence_initialize_fee_vh();
		// For a coordinated or newly created holder, this re-stores the fee only when the value
		// read is not the same object as the holder's value.
		if((_persistence_fee_vh.isCoordinatedWithProperty() || _persistence_fee_vh.isNewlyWeavedValueHolder())) {
			LicenceFee initFee = (LicenceFee)_persistence_get_fee();
    		if (initFee != _persistence_fee_vh.getValue()) {
			    _persistence_set_fee(initFee);
    		}
		}
		return _persistence_fee_vh;
	}

	/**
	 * Used to initialize the _persistence_fee_vh variable
	 * with a given value holder
	 */
	public void _persistence_set_fee_vh(WeavedAttributeValueHolderInterface _persistence_fee_vh) {
		// An instantiated holder's value is copied into the field through _persistence_set_fee,
		// which fires a change event. Otherwise the field is cleared, so the next read takes the
		// value from the new holder.
		this._persistence_fee_vh = _persistence_fee_vh;
		if (_persistence_fee_vh.isInstantiated()) {
			LicenceFee new_fee = (LicenceFee)_persistence_get_fee();
    		Object new_fee_vh = _persistence_fee_vh.getValue();
    		if (new_fee != new_fee_vh) {
			    _persistence_set_fee((LicenceFee)new_fee_vh);
    		}
		} else{
		    this.fee = null;
		}
	}

	/**
	 * Getter-Method for fee
	 */
	public LicenceFee _persistence_get_fee() {
	    _persistence_checkFetched("fee");
		_persistence_initialize_fee_vh();
		// Each read copies the holder's value into the field, so the two agree afterwards.
		fee = (LicenceFee)_persistence_fee_vh.getValue();
		return fee;
	}

	/**
	 * Setter-Method for fee
	 */
	public void _persistence_set_fee(LicenceFee _persistence_fee) {
		_persistence_checkFetchedForSet("fee");
		_persistence_initialize_fee_vh();
		// The old value is loaded from the holder before the change event, then the new fee is
		// written to both the field and the holder.
		fee = (LicenceFee)_persistence_fee_vh.getValue();
		_persistence_propertyChange("fee", this.fee , _persistence_fee);
		this.fee = _persistence_fee;
		_persistence_fee_vh.setValue(_persistence_fee);
	}

	/**
	 * INTERNAL:
	 * Used for lazy initialization.
	 */
	protected void _persistence_initialize_position_vh() {
		// Same lazy rule as the fee holder: it is created only when absent.
		if (_persistence_position_vh == null) {
			_persistence_position_vh = new ValueHolder(position);
			_persistence_position_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Used to lazy initialize the _persistence_position_vh variable.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_position_vh() {
		_persistence_initialize_position_vh();
		// Re-stores the position only when it differs from the holder's value.
		if((_persistence_position_vh.isCoordinatedWithProperty() || _persistence_position_vh.isNewlyWeavedValueHolder())) {
			CashPosition initPosition = (CashPosition)_persistence_get_position();
    		if (initPosition != _persistence_position_vh.getValue()) {
			    _persistence_set_position(initPosition);
    		}
		}
		return _persistence_position_vh;
	}

	/**
	 * Used to initialize the _persistence_position_vh variable
	 * with a given value holder
	 */
	public void _persistence_set_position_vh(WeavedAttributeValueHolderInterface _persistence_position_vh) {
		// An uninstantiated holder leaves the position field null until the next read goes through
		// the holder.
		this._persistence_position_vh = _persistence_position_vh;
		if (_persistence_position_vh.isInstantiated()) {
			CashPosition new_position = (CashPosition)_persistence_get_position();
    		Object new_position_vh = _persistence_position_vh.getValue();
    		if (new_position != new_position_vh) {
			    _persistence_set_position((CashPosition)new_position_vh);
    		}
		} else{
		    this.position = null;
		}
	}

	/**
	 * Getter-Method for position
	 */
	public CashPosition _persistence_get_position() {
	    _persistence_checkFetched("position");
		_persistence_initialize_position_vh();
		position = (CashPosition)_persistence_position_vh.getValue();
		return position;
	}

	/**
	 * Setter-Method for position
	 */
	public void _persistence_set_position(CashPosition _persistence_position) {
		_persistence_checkFetchedForSet("position");
		_persistence_initialize_position_vh();
		// The change event takes the holder's current position as the old value; then the field
		// and the holder both get the new one.
		position = (CashPosition)_persistence_position_vh.getValue();
		_persistence_propertyChange("position", this.position , _persistence_position);
		this.position = _persistence_position;
		_persistence_position_vh.setValue(_persistence_position);
	}

	/**
	 * INTERNAL:
	 * Used for lazy initialization.
	 */
	protected void _persistence_initialize_fraction_vh() {
		// Same lazy rule as the fee holder: it is created only when absent.
		if (_persistence_fraction_vh == null) {
			_persistence_fraction_vh = new ValueHolder(fraction);
			_persistence_fraction_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Used to lazy initialize the _persistence_fraction_vh variable.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_fraction_vh() {
		_persistence_initialize_fraction_vh();
		// Re-stores the fraction only when it differs from the holder's value.
		if((_persistence_fraction_vh.isCoordinatedWithProperty() || _persistence_fraction_vh.isNewlyWeavedValueHolder())) {
			LicenceFraction initFraction = (LicenceFraction)_persistence_get_fraction();
    		if (initFraction != _persistence_fraction_vh.getValue()) {
			    _persistence_set_fraction(initFraction);
    		}
		}
		return _persistence_fraction_vh;
	}

	/**
	 * Used to initialize the _persistence_fraction_vh variable
	 * with a given value holder
	 */
	public void _persistence_set_fraction_vh(WeavedAttributeValueHolderInterface _persistence_fraction_vh) {
		// An uninstantiated holder leaves the fraction field null until the next read goes through
		// the holder.
		this._persistence_fraction_vh = _persistence_fraction_vh;
		if (_persistence_fraction_vh.isInstantiated()) {
			LicenceFraction new_fraction = (LicenceFraction)_persistence_get_fraction();
    		Object new_fraction_vh = _persistence_fraction_vh.getValue();
    		if (new_fraction != new_fraction_vh) {
			    _persistence_set_fraction((LicenceFraction)new_fraction_vh);
    		}
		} else{
		    this.fraction = null;
		}
	}

	/**
	 * Getter-Method for fraction
	 */
	public LicenceFraction _persistence_get_fraction() {
	    _persistence_checkFetched("fraction");
		_persistence_initialize_fraction_vh();
		fraction = (LicenceFraction)_persistence_fraction_vh.getValue();
		return fraction;
	}

	/**
	 * Setter-Method for fraction
	 */
	public void _persistence_set_fraction(LicenceFraction _persistence_fraction) {
		_persistence_checkFetchedForSet("fraction");
		_persistence_initialize_fraction_vh();
		// The change event takes the holder's current fraction as the old value; then the field
		// and the holder both get the new one.
		fraction = (LicenceFraction)_persistence_fraction_vh.getValue();
		_persistence_propertyChange("fraction", this.fraction , _persistence_fraction);
		this.fraction = _persistence_fraction;
		_persistence_fraction_vh.setValue(_persistence_fraction);
	}

	static final long serialVersionUID = 2749912377717347047L;
}
