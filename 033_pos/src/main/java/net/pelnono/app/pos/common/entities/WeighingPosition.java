/*
 * Represents one weighing record as a JPA entity on table WEIGHING_POSITION: counts, quantity,
 * tare and gross weights, best-before date, batch and animal id, plus lazy links to a cash
 * position, weight input, cashier, two processors and a list of tare contributions. Public getters
 * and setters first call checkDisposed, then go through the _persistence_get_/_persistence_set_
 * accessors, which check the fetch group and report each change to the change tracker before
 * writing the field. Each lazy single reference is mirrored by an EclipseLink value holder, and
 * the holder wins on every read. Position, input and tares are two-sided links whose public
 * setters also update the other side through its internal add and remove methods.
 */
package net.pelnono.app.pos.common.entities;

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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "WEIGHING_POSITION")
public class WeighingPosition extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	public WeighingPosition() {
		super();
	}

	/**
	 * Called first by the public getters and setters and by addToTares and removeFromTares, so any
	 * use after dispose fails with a RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second call returns at once. The return inside the try still runs the finally block, so
	 * super.dispose() runs whether or not a tares list existed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (this.isDisposed())
			return;

		try {
			// Reads the raw accessor rather than internalGetTares, so a list that was never
			// created is not built here only to be disposed.
			if (_persistence_get_tares() != null) {
				List<TareContribution> _pseudoList = _persistence_get_tares();
				for (TareContribution _tares : _pseudoList) {
					_tares.dispose();
				}
				// Clears the list through the tracked setter, so the change tracker sees the
				// reference go to null.
				this._persistence_set_tares(null);
				return;
			}

		} finally {
			super.dispose();
		}
	}

	/**
	 * Lazily fetched; the field only mirrors _persistence_position_vh, so read it through
	 * getPosition and not directly.
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "POSITION_ID")
	private CashPosition position;

	public CashPosition getPosition() {
		checkDisposed();
		return this._persistence_get_position();
	}

	/**
	 * Keeps both sides of the link in step. Moving from position A to B runs
	 * A.internalRemoveFromWeighings(this), then stores B, then B.internalAddToWeighings(this);
	 * passing null only detaches from A.
	 */
	public void setPosition(CashPosition position) {
		checkDisposed();
		// Reads through the accessor so a lazy value is loaded from its holder before this object
		// is removed from it.
		if (this._persistence_get_position() != null) {
			this._persistence_get_position().internalRemoveFromWeighings(this);
		}
		this.internalSetPosition(position);
		if (this._persistence_get_position() != null) {
			this._persistence_get_position().internalAddToWeighings(this);
		}
	}

	/**
	 * One-sided write with no disposed check and no callback. Calling it alone leaves the
	 * weighings collection of CashPosition unchanged.
	 */
	public void internalSetPosition(CashPosition position) {
		this._persistence_set_position(position);
	}

	@Column(name = "COUNTER")
	private int counter;

	public int getCounter() {
		checkDisposed();
		return this._persistence_get_counter();
	}

	public void setCounter(int counter) {
		checkDisposed();
		this._persistence_set_counter(counter);
	}

	@Column(name = "BBD")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date bbd;

	public Date getBbd() {
		checkDisposed();
		return this._persistence_get_bbd();
	}

	public void setBbd(Date bbd) {
		checkDisposed();
		this._persistence_set_bbd(bbd);
	}

	@Column(name = "BATCH")
	private String batch;

	public String getBatch() {
		checkDisposed();
		return this._persistence_get_batch();
	}

	public void setBatch(String batch) {
		checkDisposed();
		this._persistence_set_batch(batch);
	}

	@Column(name = "ANIMAL_ID")
	private String animalId;

	public String getAnimalId() {
		checkDisposed();
		return this._persistence_get_animalId();
	}

	public void setAnimalId(String animalId) {
		checkDisposed();
		this._persistence_set_animalId(animalId);
	}

	/**
	 * Unlike position and input, starting, proceeding and cashier are set on this side only; their
	 * setters make no call on the referenced object.
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "STARTING_ID")
	private Processor starting;

	public Processor getStarting() {
		checkDisposed();
		return this._persistence_get_starting();
	}

	public void setStarting(Processor starting) {
		checkDisposed();
		this._persistence_set_starting(starting);
	}

	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "PROCEEDING_ID")
	private Processor proceeding;

	public Processor getProceeding() {
		checkDisposed();
		return this._persistence_get_proceeding();
	}

	public void setProceeding(Processor proceeding) {
		checkDisposed();
		this._persistence_set_proceeding(proceeding);
	}

	@Column(name = "QUANTITY")
	private int quantity;

	public int getQuantity() {
		checkDisposed();
		return this._persistence_get_quantity();
	}

	public void setQuantity(int quantity) {
		checkDisposed();
		this._persistence_set_quantity(quantity);
	}

	/**
	 * Boxed Double, so it can be null where the int fields default to 0. The decimalformat
	 * property is a DecimalFormat pattern with three fraction digits, for example 1234.5 formats
	 * as 1,234.500 under an English locale.
	 */
	@Column(name = "TARE")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.000") })
	private Double tare;

	public Double getTare() {
		checkDisposed();
		return this._persistence_get_tare();
	}

	public void setTare(Double tare) {
		checkDisposed();
		this._persistence_set_tare(tare);
	}

	@Column(name = "GROSS")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.000") })
	private Double gross;

	public Double getGross() {
		checkDisposed();
		return this._persistence_get_gross();
	}

	public void setGross(Double gross) {
		checkDisposed();
		this._persistence_set_gross(gross);
	}

	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "INPUT_ID")
	private CashWeightInput input;

	public CashWeightInput getInput() {
		checkDisposed();
		return this._persistence_get_input();
	}

	/**
	 * Same detach, store, attach order as setPosition, using the weighings collection of
	 * CashWeightInput.
	 */
	public void setInput(CashWeightInput input) {
		checkDisposed();
		if (this._persistence_get_input() != null) {
			this._persistence_get_input().internalRemoveFromWeighings(this);
		}
		this.internalSetInput(input);
		if (this._persistence_get_input() != null) {
			this._persistence_get_input().internalAddToWeighings(this);
		}
	}

	public void internalSetInput(CashWeightInput input) {
		this._persistence_set_input(input);
	}

	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "CASHIER_ID")
	private Cashier cashier;

	public Cashier getCashier() {
		checkDisposed();
		return this._persistence_get_cashier();
	}

	public void setCashier(Cashier cashier) {
		checkDisposed();
		this._persistence_set_cashier(cashier);
	}

	/**
	 * The weighing field on TareContribution owns the foreign key (mappedBy). Persist and merge
	 * cascade to contributions, but removal does not, and with orphanRemoval false, dropping one
	 * from the list does not delete its row.
	 */
	@OneToMany(mappedBy = "weighing", cascade = { CascadeType.MERGE,
			CascadeType.PERSIST }, orphanRemoval = false, fetch = FetchType.LAZY)
	@JoinColumn(name = "TARES_ID")
	private List<TareContribution> tares;

	/**
	 * Never null, because internalGetTares creates the list on demand. The view is read-only, so
	 * changes must go through addToTares or removeFromTares.
	 */
	public List<TareContribution> getTares() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetTares());
	}

	/**
	 * Loops over a copy so the loop is not disturbed if a removal changes the live list. A null
	 * argument throws NullPointerException at the second loop, after all old elements have already
	 * been detached.
	 */
	public void setTares(List<TareContribution> tares) {
		for (TareContribution oldElement : new ArrayList<TareContribution>(
				this.internalGetTares())) {
			this.removeFromTares(oldElement);
		}
		for (TareContribution newElement : tares) {
			this.addToTares(newElement);
		}
	}

	/**
	 * Creates an empty list on first use through the tracked setter, so callers of this method
	 * never get null.
	 */
	public List<TareContribution> internalGetTares() {
		if (this._persistence_get_tares() == null) {
			this._persistence_set_tares(new ArrayList<TareContribution>());
		}
		return this._persistence_get_tares();
	}

	/**
	 * Only calls setWeighing on the contribution. This method does not touch the list itself; the
	 * list changes only through internalAddToTares. A null argument throws NullPointerException.
	 */
	public void addToTares(TareContribution tareContribution) {
		checkDisposed();
		tareContribution.setWeighing(this);
	}

	public void removeFromTares(TareContribution tareContribution) {
		checkDisposed();
		tareContribution.setWeighing(null);
	}

	/**
	 * Null is ignored, but there is no duplicate check here, so adding the same contribution twice
	 * stores it twice.
	 */
	public void internalAddToTares(TareContribution tareContribution) {
		if (tareContribution == null) {
			return;
		}
		this.internalGetTares().add(tareContribution);
	}

	/**
	 * Removes the first equal element; an element that is not present leaves the list unchanged.
	 */
	public void internalRemoveFromTares(TareContribution tareContribution) {
		this.internalGetTares().remove(tareContribution);
	}

	static final long serialVersionUID = 299168805451169109L;

	/**
	 * Overrides the base class lifecycle hook with an empty body, so nothing extra runs before
	 * this entity is removed.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * After the base clone, each non-null value holder is cloned so the copy does not share
	 * lazy-reference state with the original. The listener, fetch group, session and primary key
	 * are then reset to null so the copy carries none of them.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_proceeding_vh != null) {
			_persistence_proceeding_vh = (WeavedAttributeValueHolderInterface) _persistence_proceeding_vh.clone();
		}
		if (_persistence_input_vh != null) {
			_persistence_input_vh = (WeavedAttributeValueHolderInterface) _persistence_input_vh.clone();
		}
		if (_persistence_cashier_vh != null) {
			_persistence_cashier_vh = (WeavedAttributeValueHolderInterface) _persistence_cashier_vh.clone();
		}
		if (_persistence_position_vh != null) {
			_persistence_position_vh = (WeavedAttributeValueHolderInterface) _persistence_position_vh.clone();
		}
		if (_persistence_starting_vh != null) {
			_persistence_starting_vh = (WeavedAttributeValueHolderInterface) _persistence_starting_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory the persistence layer uses to build a new instance from an existing one; it
	 * delegates to the copying constructor below.
	 */
	@Override
	public Object _persistence_new(
			org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new WeighingPosition(original);
	}

	public WeighingPosition(
			org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}

	/**
	 * Matches names with == against interned literals, so property must itself be interned. The
	 * literal "tare" matches, but new String("tare") falls through to super. Returns the raw field
	 * with no fetch check and no value holder read, and the int fields come back boxed.
	 */
	@Override
	public Object _persistence_get(String property) {
		if (property == "gross".intern()) {
			return gross;
		}
		if (property == "tares".intern()) {
			return tares;
		}
		if (property == "bbd".intern()) {
			return bbd;
		}
		if (property == "batch".intern()) {
			return batch;
		}
		if (property == "proceeding".intern()) {
			return proceeding;
		}
		if (property == "counter".intern()) {
			return counter;
		}
		if (property == "animalId".intern()) {
			return animalId;
		}
		if (property == "input".intern()) {
			return input;
		}
		if (property == "tare".intern()) {
			return tare;
		}
		if (property == "cashier".intern()) {
			return cashier;
		}
		if (property == "position".intern()) {
			return position;
		}
		if (property == "starting".intern()) {
			return starting;
		}
		if (property == "quantity".intern()) {
			return quantity;
		}
		return super._persistence_get(property);
	}

	/**
	 * Writes the raw field with no change event. The counter and quantity branches unbox an
	 * Integer, so null throws NullPointerException and a wrong type throws ClassCastException. A
	 * lazy reference set here does not reach its value holder, so the next accessor read replaces
	 * the field with the holder's value.
	 */
	@Override
	public void _persistence_set(String property, Object value) {
		if (property == "quantity".intern()) {
			quantity = (Integer) value;
			return;
		}
		if (property == "tares".intern()) {
			tares = (List) value;
			return;
		}
		if (property == "gross".intern()) {
			gross = (Double) value;
			return;
		}
		if (property == "bbd".intern()) {
			bbd = (Date) value;
			return;
		}
		if (property == "batch".intern()) {
			batch = (String) value;
			return;
		}
		if (property == "proceeding".intern()) {
			proceeding = (Processor) value;
			return;
		}
		if (property == "counter".intern()) {
			counter = (Integer) value;
			return;
		}
		if (property == "animalId".intern()) {
			animalId = (String) value;
			return;
		}
		if (property == "input".intern()) {
			input = (CashWeightInput) value;
			return;
		}
		if (property == "tare".intern()) {
			tare = (Double) value;
			return;
		}
		if (property == "cashier".intern()) {
			cashier = (Cashier) value;
			return;
		}
		if (property == "position".intern()) {
			position = (CashPosition) value;
			return;
		}
		if (property == "starting".intern()) {
			starting = (Processor) value;
			return;
		}
		super._persistence_set(property, value);
	}

	public int _persistence_get_quantity() {
		// Checks the fetch group first, so a partly fetched object loads the attribute before it
		// is read.
		_persistence_checkFetched("quantity");
		return quantity;
	}

	public void _persistence_set_quantity(int quantity) {
		_persistence_checkFetchedForSet("quantity");
		// The old value is boxed and reported before the field is overwritten; reversing the order
		// would report the new value as the old one.
		_persistence_propertyChange("quantity", Integer.valueOf(this.quantity),
				Integer.valueOf(quantity));
		this.quantity = quantity;
	}

	/**
	 * Returns the raw, possibly null list; internalGetTares is the null-free path.
	 */
	public java.util.List _persistence_get_tares() {
		_persistence_checkFetched("tares");
		return tares;
	}

	/**
	 * Replacing the whole list reference is reported as a single change to tares.
	 */
	public void _persistence_set_tares(java.util.List tares) {
		_persistence_checkFetchedForSet("tares");
		_persistence_propertyChange("tares", this.tares, tares);
		this.tares = tares;
	}

	public java.lang.Double _persistence_get_gross() {
		_persistence_checkFetched("gross");
		return gross;
	}

	public void _persistence_set_gross(java.lang.Double gross) {
		_persistence_checkFetchedForSet("gross");
		_persistence_propertyChange("gross", this.gross, gross);
		this.gross = gross;
	}

	public java.util.Date _persistence_get_bbd() {
		_persistence_checkFetched("bbd");
		return bbd;
	}

	public void _persistence_set_bbd(java.util.Date bbd) {
		_persistence_checkFetchedForSet("bbd");
		_persistence_propertyChange("bbd", this.bbd, bbd);
		this.bbd = bbd;
	}

	public java.lang.String _persistence_get_batch() {
		_persistence_checkFetched("batch");
		return batch;
	}

	public void _persistence_set_batch(java.lang.String batch) {
		_persistence_checkFetchedForSet("batch");
		_persistence_propertyChange("batch", this.batch, batch);
		this.batch = batch;
	}

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_proceeding_vh;

	/**
	 * On first use, wraps whatever the field holds in a fresh ValueHolder and marks it newly
	 * created, so the holder can be told apart from one installed by the persistence layer.
	 */
	protected void _persistence_initialize_proceeding_vh() {
		if (_persistence_proceeding_vh == null) {
			_persistence_proceeding_vh = new ValueHolder(
					proceeding);
			_persistence_proceeding_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Before handing the holder out, if it is new or coordinated with the property, the value is
	 * read through the accessor and written back when it differs. This leaves the field and holder
	 * agreeing.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_proceeding_vh() {
		_persistence_initialize_proceeding_vh();
		if (_persistence_proceeding_vh.isCoordinatedWithProperty()
				|| _persistence_proceeding_vh.isNewlyWeavedValueHolder()) {
			Processor proceeding = this._persistence_get_proceeding();
			if (proceeding != _persistence_proceeding_vh.getValue()) {
				this._persistence_set_proceeding(proceeding);
			}
		}
		return _persistence_proceeding_vh;
	}

	/**
	 * Installs a holder supplied by the persistence layer. If the holder is already instantiated,
	 * its value is copied into the field through the tracked setter. If not, the field is cleared
	 * so the next accessor read takes the value from the holder.
	 */
	public void _persistence_set_proceeding_vh(
			WeavedAttributeValueHolderInterface proceeding_vh) {
		_persistence_proceeding_vh = proceeding_vh;
		if (_persistence_proceeding_vh.isInstantiated()) {
			Processor proceeding = this._persistence_get_proceeding();
			Object vhProceeding = _persistence_proceeding_vh.getValue();
			if (proceeding != vhProceeding) {
				this._persistence_set_proceeding((Processor) vhProceeding);
			}
		} else {
			this.proceeding = null;
		}
	}

	/**
	 * The holder is the source of truth: every read overwrites the field with the holder's value,
	 * which may trigger loading the Processor.
	 */
	public Processor _persistence_get_proceeding() {
		_persistence_checkFetched("proceeding");
		_persistence_initialize_proceeding_vh();
		this.proceeding = (Processor) _persistence_proceeding_vh.getValue();
		return proceeding;
	}

	/**
	 * Refreshes the field from the holder before reporting, so the real old value is reported. For
	 * example, with the field null and the holder holding P1, setting P2 reports P1 to P2. Field
	 * and holder are then updated together.
	 */
	public void _persistence_set_proceeding(Processor proceeding) {
		_persistence_checkFetchedForSet("proceeding");
		_persistence_initialize_proceeding_vh();
		this.proceeding = (Processor) _persistence_proceeding_vh.getValue();
		_persistence_propertyChange("proceeding", this.proceeding, proceeding);
		this.proceeding = proceeding;
		_persistence_proceeding_vh.setValue(proceeding);
	}

	public int _persistence_get_counter() {
		_persistence_checkFetched("counter");
		return counter;
	}

	public void _persistence_set_counter(int counter) {
		_persistence_checkFetchedForSet("counter");
		// Same old-then-new reporting order as quantity, with both values boxed.
		_persistence_propertyChange("counter", Integer.valueOf(this.counter),
				Integer.valueOf(counter));
		this.counter = counter;
	}

	public java.lang.String _persistence_get_animalId() {
		_persistence_checkFetched("animalId");
		return animalId;
	}

	/**
	 * The old animal id is passed to the tracker before the field changes.
	 */
	public void _persistence_set_animalId(java.lang.String animalId) {
		_persistence_checkFetchedForSet("animalId");
		_persistence_propertyChange("animalId", this.animalId, animalId);
		this.animalId = animalId;
	}

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_input_vh;

	/**
	 * Same lazy holder set-up as proceeding, here for the CashWeightInput link.
	 */
	protected void _persistence_initialize_input_vh() {
		if (_persistence_input_vh == null) {
			_persistence_input_vh = new ValueHolder(
					input);
			_persistence_input_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Syncs field and holder before returning the holder, as for proceeding.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_input_vh() {
		_persistence_initialize_input_vh();
		if (_persistence_input_vh.isCoordinatedWithProperty()
				|| _persistence_input_vh.isNewlyWeavedValueHolder()) {
			CashWeightInput input = this._persistence_get_input();
			if (input != _persistence_input_vh.getValue()) {
				this._persistence_set_input(input);
			}
		}
		return _persistence_input_vh;
	}

	/**
	 * An uninstantiated holder clears the field, so input is fetched from the holder on next
	 * access.
	 */
	public void _persistence_set_input_vh(
			WeavedAttributeValueHolderInterface input_vh) {
		_persistence_input_vh = input_vh;
		if (_persistence_input_vh.isInstantiated()) {
			CashWeightInput input = this._persistence_get_input();
			Object vhInput = _persistence_input_vh.getValue();
			if (input != vhInput) {
				this._persistence_set_input((CashWeightInput) vhInput);
			}
		} else {
			this.input = null;
		}
	}

	/**
	 * Reloads input from its holder on every call; setInput relies on this to find the current
	 * CashWeightInput before detaching.
	 */
	public CashWeightInput _persistence_get_input() {
		_persistence_checkFetched("input");
		_persistence_initialize_input_vh();
		this.input = (CashWeightInput) _persistence_input_vh.getValue();
		return input;
	}

	/**
	 * Reads the old value from the holder before reporting, then sets both the field and the
	 * holder to the new input.
	 */
	public void _persistence_set_input(CashWeightInput input) {
		_persistence_checkFetchedForSet("input");
		_persistence_initialize_input_vh();
		this.input = (CashWeightInput) _persistence_input_vh.getValue();
		_persistence_propertyChange("input", this.input, input);
		this.input = input;
		_persistence_input_vh.setValue(input);
	}

	public java.lang.Double _persistence_get_tare() {
		_persistence_checkFetched("tare");
		return tare;
	}

	/**
	 * Tare is a plain column with no holder, so only the fetch check and change report run before
	 * the write.
	 */
	public void _persistence_set_tare(java.lang.Double tare) {
		_persistence_checkFetchedForSet("tare");
		_persistence_propertyChange("tare", this.tare, tare);
		this.tare = tare;
	}

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_cashier_vh;

	/**
	 * Creates the cashier holder on first use from the current field value.
	 */
	protected void _persistence_initialize_cashier_vh() {
		if (_persistence_cashier_vh == null) {
			_persistence_cashier_vh = new ValueHolder(
					cashier);
			_persistence_cashier_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Syncs the cashier field and holder before the holder is returned.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_cashier_vh() {
		_persistence_initialize_cashier_vh();
		if (_persistence_cashier_vh.isCoordinatedWithProperty()
				|| _persistence_cashier_vh.isNewlyWeavedValueHolder()) {
			Cashier cashier = this._persistence_get_cashier();
			if (cashier != _persistence_cashier_vh.getValue()) {
				this._persistence_set_cashier(cashier);
			}
		}
		return _persistence_cashier_vh;
	}

	/**
	 * An instantiated holder copies its Cashier in through the tracked setter; otherwise the field
	 * is reset to null.
	 */
	public void _persistence_set_cashier_vh(
			WeavedAttributeValueHolderInterface cashier_vh) {
		_persistence_cashier_vh = cashier_vh;
		if (_persistence_cashier_vh.isInstantiated()) {
			Cashier cashier = this._persistence_get_cashier();
			Object vhCashier = _persistence_cashier_vh.getValue();
			if (cashier != vhCashier) {
				this._persistence_set_cashier((Cashier) vhCashier);
			}
		} else {
			this.cashier = null;
		}
	}

	/**
	 * Always returns the holder's Cashier and refreshes the field with it.
	 */
	public Cashier _persistence_get_cashier() {
		_persistence_checkFetched("cashier");
		_persistence_initialize_cashier_vh();
		this.cashier = (Cashier) _persistence_cashier_vh.getValue();
		return cashier;
	}

	/**
	 * The old cashier is taken from the holder, not from the possibly stale field, before the
	 * change is reported.
	 */
	public void _persistence_set_cashier(Cashier cashier) {
		_persistence_checkFetchedForSet("cashier");
		_persistence_initialize_cashier_vh();
		this.cashier = (Cashier) _persistence_cashier_vh.getValue();
		_persistence_propertyChange("cashier", this.cashier, cashier);
		this.cashier = cashier;
		_persistence_cashier_vh.setValue(cashier);
	}

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_position_vh;

	/**
	 * Creates the position holder lazily from the current field.
	 */
	protected void _persistence_initialize_position_vh() {
		if (_persistence_position_vh == null) {
			_persistence_position_vh = new ValueHolder(
					position);
			_persistence_position_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Before returning the holder, writes the accessor's value back if it differs, so field and
	 * holder match.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_position_vh() {
		_persistence_initialize_position_vh();
		if (_persistence_position_vh.isCoordinatedWithProperty()
				|| _persistence_position_vh.isNewlyWeavedValueHolder()) {
			CashPosition position = this._persistence_get_position();
			if (position != _persistence_position_vh.getValue()) {
				this._persistence_set_position(position);
			}
		}
		return _persistence_position_vh;
	}

	/**
	 * The same instantiated-or-clear rule as the other holder setters, applied to the CashPosition
	 * link.
	 */
	public void _persistence_set_position_vh(
			WeavedAttributeValueHolderInterface position_vh) {
		_persistence_position_vh = position_vh;
		if (_persistence_position_vh.isInstantiated()) {
			CashPosition position = this._persistence_get_position();
			Object vhPosition = _persistence_position_vh.getValue();
			if (position != vhPosition) {
				this._persistence_set_position((CashPosition) vhPosition);
			}
		} else {
			this.position = null;
		}
	}

	/**
	 * setPosition calls this both before and after internalSetPosition, so each call sees the
	 * holder's latest value.
	 */
	public CashPosition _persistence_get_position() {
		_persistence_checkFetched("position");
		_persistence_initialize_position_vh();
		this.position = (CashPosition) _persistence_position_vh.getValue();
		return position;
	}

	/**
	 * Updates only this side and the holder; the reverse bookkeeping on CashPosition is done by
	 * setPosition around this call.
	 */
	public void _persistence_set_position(CashPosition position) {
		_persistence_checkFetchedForSet("position");
		_persistence_initialize_position_vh();
		this.position = (CashPosition) _persistence_position_vh.getValue();
		_persistence_propertyChange("position", this.position, position);
		this.position = position;
		_persistence_position_vh.setValue(position);
	}

	@XmlTransient
	@Transient
	protected WeavedAttributeValueHolderInterface _persistence_starting_vh;

	/**
	 * Creates the starting holder lazily from the current field.
	 */
	protected void _persistence_initialize_starting_vh() {
		if (_persistence_starting_vh == null) {
			_persistence_starting_vh = new ValueHolder(
					starting);
			_persistence_starting_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Syncs the starting field with its holder when the holder is new or coordinated.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_starting_vh() {
		_persistence_initialize_starting_vh();
		if (_persistence_starting_vh.isCoordinatedWithProperty()
				|| _persistence_starting_vh.isNewlyWeavedValueHolder()) {
			Processor starting = this._persistence_get_starting();
			if (starting != _persistence_starting_vh.getValue()) {
				this._persistence_set_starting(starting);
			}
		}
		return _persistence_starting_vh;
	}

	/**
	 * Copies an instantiated holder's Processor into the field, or clears the field for later
	 * loading.
	 */
	public void _persistence_set_starting_vh(
			WeavedAttributeValueHolderInterface starting_vh) {
		_persistence_starting_vh = starting_vh;
		if (_persistence_starting_vh.isInstantiated()) {
			Processor starting = this._persistence_get_starting();
			Object vhStarting = _persistence_starting_vh.getValue();
			if (starting != vhStarting) {
				this._persistence_set_starting((Processor) vhStarting);
			}
		} else {
			this.starting = null;
		}
	}

	/**
	 * Every read takes the starting Processor from its holder.
	 */
	public Processor _persistence_get_starting() {
		_persistence_checkFetched("starting");
		_persistence_initialize_starting_vh();
		this.starting = (Processor) _persistence_starting_vh.getValue();
		return starting;
	}

	/**
	 * Reports the old value from the holder, then writes the new Processor to both the field and
	 * the holder.
	 */
	public void _persistence_set_starting(Processor starting) {
		_persistence_checkFetchedForSet("starting");
		_persistence_initialize_starting_vh();
		this.starting = (Processor) _persistence_starting_vh.getValue();
		_persistence_propertyChange("starting", this.starting, starting);
		this.starting = starting;
		_persistence_starting_vh.setValue(starting);
	}
}
