/*
 * Maps one row of table CASH_REGISTER_TYPE to a cash register type: a unique name, a slip report
 * string, boolean switches, integer settings, and a lazy many-to-one link to a CashSlipParameter.
 * Each public getter or setter first rejects a disposed object, then delegates to a matching
 * _persistence_ accessor. That accessor calls the inherited fetch check and, when setting, reports
 * the old and new value through _persistence_propertyChange before it writes the field. The
 * printing link is also kept in a ValueHolder that its accessors keep in step with the plain
 * field. Name-based _persistence_get/_persistence_set, post-clone and factory methods give the
 * EclipseLink runtime direct field access.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The unique index on NAME means the database refuses a second row with an equal name. Id handling
 * and dispose state come from BaseUUID, which is not declared here.
 */
@Entity
@Table(name = "CASH_REGISTER_TYPE", indexes = {
		@Index(name = "CASH_REGISTER_TYPENAME_INDEX", columnList = "NAME", unique = true) })
public class CashRegisterType extends BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	private static Logger log = LoggerFactory.getLogger(CashRegisterType.class);
	private static IPersistenceService persistenceService;

	/**
	 * returns the persistence unit for this entity
	 */
	public static String getPersistenceUnit() {
		// The value is a constant, so every instance and caller gets the same unit name regardless
		// of object state.
		return "businessdata";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	// Every public accessor below calls this first, so a disposed entity throws a RuntimeException
	// (its message includes toString()) instead of reading or changing persistence state.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeated calls are harmless: once isDisposed() reports true, the method returns before
		// calling super.dispose() again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// Rank 0 marks name as the first domain key, and the unique index on the table backs it.
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	@UIGroup(name = "CashRegisterType")
	private String name;

	// The value comes through _persistence_get_name rather than the field, so the inherited fetch
	// check runs before the read.
	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	// The unique index rejects a duplicate name only when the row is written to the database, not
	// in this setter.
	public void setName(final String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	@Column(name = "SLIP_REPORT")
	@UIGroup(name = "CashRegisterSetting")
	private String slipReport;

	public String getSlipReport() {
		checkDisposed();
		return _persistence_get_slipReport();
	}

	public void setSlipReport(final String slipReport) {
		checkDisposed();
		_persistence_set_slipReport(slipReport);
	}

	@Column(name = "VOUCHER_TOPOS_PRINTER")
	@UIGroup(name = "CashRegisterSetting")
	private boolean voucherToposPrinter;

	public boolean getVoucherToposPrinter() {
		checkDisposed();
		return _persistence_get_voucherToposPrinter();
	}

	public void setVoucherToposPrinter(final boolean voucherToposPrinter) {
		checkDisposed();
		_persistence_set_voucherToposPrinter(voucherToposPrinter);
	}

	// Declared LAZY and joined on PRINTING_ID. Reads go through _persistence_printing_vh, so the
	// field alone may not reflect the loaded value.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRINTING_ID")
	private CashSlipParameter printing;

	// The result is read from the value holder and copied into the field. Calling this may
	// therefore resolve the holder's value.
	public CashSlipParameter getPrinting() {
		checkDisposed();
		return _persistence_get_printing();
	}

	// Besides reporting the change, this also stores the new value into the value holder.
	public void setPrinting(final CashSlipParameter printing) {
		checkDisposed();
		_persistence_set_printing(printing);
	}

	@Column(name = "CAPTION_FOR_BACKSPACE")
	@UIGroup(name = "CashRegisterSetting")
	private boolean captionForBackspace;

	public boolean getCaptionForBackspace() {
		checkDisposed();
		return _persistence_get_captionForBackspace();
	}

	public void setCaptionForBackspace(final boolean captionForBackspace) {
		checkDisposed();
		_persistence_set_captionForBackspace(captionForBackspace);
	}

	@Column(name = "CUSTOMER_CHANGE_MODE")
	@UIGroup(name = "CashRegisterSetting")
	private int customerChangeMode;

	public int getCustomerChangeMode() {
		checkDisposed();
		return _persistence_get_customerChangeMode();
	}

	// Any int is accepted and stored as given. No range check happens here or in the other int
	// settings (cashMenuLayout, lenOfRep, delayInClose).
	public void setCustomerChangeMode(final int customerChangeMode) {
		checkDisposed();
		_persistence_set_customerChangeMode(customerChangeMode);
	}

	@Column(name = "NO_CUT_BEFORE_TERMINAL_RECEIPT")
	@UIGroup(name = "CashRegisterSetting")
	private boolean noCutBeforeTerminalReceipt;

	public boolean getNoCutBeforeTerminalReceipt() {
		checkDisposed();
		return _persistence_get_noCutBeforeTerminalReceipt();
	}

	public void setNoCutBeforeTerminalReceipt(final boolean noCutBeforeTerminalReceipt) {
		checkDisposed();
		_persistence_set_noCutBeforeTerminalReceipt(noCutBeforeTerminalReceipt);
	}

	@Column(name = "NO_CHECK_FOR_CLAIMS")
	@UIGroup(name = "CashRegisterSetting")
	private boolean noCheckForClaims;

	public boolean getNoCheckForClaims() {
		checkDisposed();
		return _persistence_get_noCheckForClaims();
	}

	public void setNoCheckForClaims(final boolean noCheckForClaims) {
		checkDisposed();
		_persistence_set_noCheckForClaims(noCheckForClaims);
	}

	@Column(name = "MANUEL_CLAIM_REDUCTION")
	@UIGroup(name = "CashRegisterSetting")
	private boolean manuelClaimReduction;

	public boolean getManuelClaimReduction() {
		checkDisposed();
		return _persistence_get_manuelClaimReduction();
	}

	public void setManuelClaimReduction(final boolean manuelClaimReduction) {
		checkDisposed();
		_persistence_set_manuelClaimReduction(manuelClaimReduction);
	}

	@Column(name = "PRINT_CAN_BE_DEFERRED")
	@UIGroup(name = "CashRegisterSetting")
	private boolean printCanBeDeferred;

	public boolean getPrintCanBeDeferred() {
		checkDisposed();
		return _persistence_get_printCanBeDeferred();
	}

	public void setPrintCanBeDeferred(final boolean printCanBeDeferred) {
		checkDisposed();
		_persistence_set_printCanBeDeferred(printCanBeDeferred);
	}

	@Column(name = "REVERSE_TERMINAL_RECEIPT")
	@UIGroup(name = "CashRegisterSetting")
	private boolean reverseTerminalReceipt;

	public boolean getReverseTerminalReceipt() {
		checkDisposed();
		return _persistence_get_reverseTerminalReceipt();
	}

	public void setReverseTerminalReceipt(final boolean reverseTerminalReceipt) {
		checkDisposed();
		_persistence_set_reverseTerminalReceipt(reverseTerminalReceipt);
	}

	@Column(name = "CASH_MENU_LAYOUT")
	@UIGroup(name = "CashRegisterSetting")
	private int cashMenuLayout;

	public int getCashMenuLayout() {
		checkDisposed();
		return _persistence_get_cashMenuLayout();
	}

	public void setCashMenuLayout(final int cashMenuLayout) {
		checkDisposed();
		_persistence_set_cashMenuLayout(cashMenuLayout);
	}

	@Column(name = "MIX_OF_PAYMENT_TYPES")
	@UIGroup(name = "CashRegisterSetting")
	private boolean mixOfPaymentTypes;

	public boolean getMixOfPaymentTypes() {
		checkDisposed();
		return _persistence_get_mixOfPaymentTypes();
	}

	public void setMixOfPaymentTypes(final boolean mixOfPaymentTypes) {
		checkDisposed();
		_persistence_set_mixOfPaymentTypes(mixOfPaymentTypes);
	}

	@Column(name = "ADDRESS_IN_POSVIEW")
	@UIGroup(name = "CashRegisterSetting")
	private boolean addressInPosview;

	public boolean getAddressInPosview() {
		checkDisposed();
		return _persistence_get_addressInPosview();
	}

	public void setAddressInPosview(final boolean addressInPosview) {
		checkDisposed();
		_persistence_set_addressInPosview(addressInPosview);
	}

	@Column(name = "PARKED_FIRST")
	@UIGroup(name = "SequenceControl")
	private boolean parkedFirst;

	public boolean getParkedFirst() {
		checkDisposed();
		return _persistence_get_parkedFirst();
	}

	public void setParkedFirst(final boolean parkedFirst) {
		checkDisposed();
		_persistence_set_parkedFirst(parkedFirst);
	}

	@Column(name = "LEN_OF_REP")
	@UIGroup(name = "CashRegisterSetting")
	private int lenOfRep;

	public int getLenOfRep() {
		checkDisposed();
		return _persistence_get_lenOfRep();
	}

	public void setLenOfRep(final int lenOfRep) {
		checkDisposed();
		_persistence_set_lenOfRep(lenOfRep);
	}

	@Column(name = "DELAY_IN_CLOSE")
	@UIGroup(name = "CashRegisterSetting")
	private int delayInClose;

	public int getDelayInClose() {
		checkDisposed();
		return _persistence_get_delayInClose();
	}

	public void setDelayInClose(final int delayInClose) {
		checkDisposed();
		_persistence_set_delayInClose(delayInClose);
	}

	@Column(name = "NO_DELIVERY_NOTE_IN_CLAIMS")
	@UIGroup(name = "CashRegisterSetting")
	private boolean noDeliveryNoteInClaims;

	public boolean getNoDeliveryNoteInClaims() {
		checkDisposed();
		return _persistence_get_noDeliveryNoteInClaims();
	}

	public void setNoDeliveryNoteInClaims(final boolean noDeliveryNoteInClaims) {
		checkDisposed();
		_persistence_set_noDeliveryNoteInClaims(noDeliveryNoteInClaims);
	}

	// The JPA provider calls this before the entity is removed. The body is empty, so removal does
	// nothing extra here.
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * This method returns all the entities, which are used as superindexes.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A fresh empty list is built on each call, so callers get no superindex entity types and
		// may change the list without affecting later calls.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;
	}

	// Empty body, so no superindex is touched for any PersistenceMode.
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode mode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager manager) {
	}

	// Always false, which matches fullyRebuildSuperindexes doing nothing.
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	// The JPA provider calls this after an insert. The body is empty.
	@PostPersist
	protected void postPersistHook() {
	}

	// The JPA provider calls this after an update. The body is empty.
	@PostUpdate
	protected void postUpdateHook() {
	}

	static final long serialVersionUID = 1489483251757334202L;

	// Holds the printing link. It is transient for JPA and XML binding, so it is neither stored as
	// a column nor marshalled, and it is created only on first use by
	// _persistence_initialize_printing_vh.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_printing_vh;

	@Override
	public Object _persistence_post_clone() {
		// Superclass fixups run first; the fields cleared below are then reset, overriding
		// whatever the superclass left in them.
		super._persistence_post_clone();
		// The holder field is replaced with the result of its clone(), so this object no longer
		// keeps the same holder instance. A null holder stays null and is created later on demand.
		if (_persistence_printing_vh != null) {
			_persistence_printing_vh = (WeavedAttributeValueHolderInterface) _persistence_printing_vh.clone();
		}
		// Listener, fetch group, session and primary key are cleared, so the copy starts with none
		// of these four values.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// The argument is ignored. A new, empty CashRegisterType is returned, with every setting
		// at its Java default (false, 0 or null).
		return new CashRegisterType();
	}

	// attribute names are interned, so they are compared by identity
	@Override
	public Object _persistence_get(String attribute) {
		// Primitive fields are autoboxed on return. For example, with lenOfRep 40,
		// _persistence_get("lenOfRep") yields Integer 40. No fetch check or dispose check runs in
		// this method.
		if (attribute == "noCutBeforeTerminalReceipt") {
			return noCutBeforeTerminalReceipt;
		}
		if (attribute == "lenOfRep") {
			return lenOfRep;
		}
		if (attribute == "manuelClaimReduction") {
			return manuelClaimReduction;
		}
		if (attribute == "captionForBackspace") {
			return captionForBackspace;
		}
		if (attribute == "delayInClose") {
			return delayInClose;
		}
		if (attribute == "cashMenuLayout") {
			return cashMenuLayout;
		}
		// This returns the raw field, not the holder's value, so it can differ from what
		// getPrinting() would resolve.
		if (attribute == "printing") {
			return printing;
		}
		if (attribute == "customerChangeMode") {
			return customerChangeMode;
		}
		if (attribute == "reverseTerminalReceipt") {
			return reverseTerminalReceipt;
		}
		if (attribute == "addressInPosview") {
			return addressInPosview;
		}
		if (attribute == "slipReport") {
			return slipReport;
		}
		if (attribute == "name") {
			return name;
		}
		if (attribute == "parkedFirst") {
			return parkedFirst;
		}
		if (attribute == "noCheckForClaims") {
			return noCheckForClaims;
		}
		if (attribute == "printCanBeDeferred") {
			return printCanBeDeferred;
		}
		if (attribute == "mixOfPaymentTypes") {
			return mixOfPaymentTypes;
		}
		if (attribute == "noDeliveryNoteInClaims") {
			return noDeliveryNoteInClaims;
		}
		if (attribute == "voucherToposPrinter") {
			return voucherToposPrinter;
		}
		// Any name not matched above falls through to the superclass, including an equal string
		// that is not the same interned instance.
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		// Fields are assigned directly, with no fetch check and no _persistence_propertyChange, so
		// these writes are not reported as changes. A primitive attribute needs a non-null value
		// of the boxed type: null fails on unboxing with a NullPointerException, and a wrong type
		// fails with a ClassCastException.
		if (attribute == "noCutBeforeTerminalReceipt") {
			noCutBeforeTerminalReceipt = (Boolean) value;
			return;
		}
		if (attribute == "lenOfRep") {
			lenOfRep = (Integer) value;
			return;
		}
		if (attribute == "manuelClaimReduction") {
			manuelClaimReduction = (Boolean) value;
			return;
		}
		if (attribute == "captionForBackspace") {
			captionForBackspace = (Boolean) value;
			return;
		}
		if (attribute == "delayInClose") {
			delayInClose = (Integer) value;
			return;
		}
		if (attribute == "cashMenuLayout") {
			cashMenuLayout = (Integer) value;
			return;
		}
		// Only the field is set here. _persistence_printing_vh keeps its previous value until it
		// is next synchronised.
		if (attribute == "printing") {
			printing = (CashSlipParameter) value;
			return;
		}
		if (attribute == "customerChangeMode") {
			customerChangeMode = (Integer) value;
			return;
		}
		if (attribute == "reverseTerminalReceipt") {
			reverseTerminalReceipt = (Boolean) value;
			return;
		}
		if (attribute == "addressInPosview") {
			addressInPosview = (Boolean) value;
			return;
		}
		if (attribute == "slipReport") {
			slipReport = (String) value;
			return;
		}
		if (attribute == "name") {
			name = (String) value;
			return;
		}
		if (attribute == "parkedFirst") {
			parkedFirst = (Boolean) value;
			return;
		}
		if (attribute == "noCheckForClaims") {
			noCheckForClaims = (Boolean) value;
			return;
		}
		if (attribute == "printCanBeDeferred") {
			printCanBeDeferred = (Boolean) value;
			return;
		}
		if (attribute == "mixOfPaymentTypes") {
			mixOfPaymentTypes = (Boolean) value;
			return;
		}
		if (attribute == "noDeliveryNoteInClaims") {
			noDeliveryNoteInClaims = (Boolean) value;
			return;
		}
		if (attribute == "voucherToposPrinter") {
			voucherToposPrinter = (Boolean) value;
			return;
		}
		// Names not handled here are passed to the superclass setter.
		super._persistence_set(attribute, value);
	}

	// Every typed getter below has this shape: the inherited fetch check runs with the attribute
	// name, then the field is returned.
	public boolean _persistence_get_noCutBeforeTerminalReceipt() {
		_persistence_checkFetched("noCutBeforeTerminalReceipt");
		return noCutBeforeTerminalReceipt;
	}

	public void _persistence_set_noCutBeforeTerminalReceipt(boolean noCutBeforeTerminalReceipt) {
		_persistence_checkFetchedForSet("noCutBeforeTerminalReceipt");
		// The old value is read before the assignment below; reversing the order would report the
		// new value as both old and new. For example, with the flag false, setting true reports
		// (false, true), then the field becomes true.
		_persistence_propertyChange("noCutBeforeTerminalReceipt", new Boolean(this.noCutBeforeTerminalReceipt),
				new Boolean(noCutBeforeTerminalReceipt));
		this.noCutBeforeTerminalReceipt = noCutBeforeTerminalReceipt;
	}

	public int _persistence_get_lenOfRep() {
		_persistence_checkFetched("lenOfRep");
		return lenOfRep;
	}

	public void _persistence_set_lenOfRep(int lenOfRep) {
		_persistence_checkFetchedForSet("lenOfRep");
		// Example: with lenOfRep 80, _persistence_set_lenOfRep(40) first reports ("lenOfRep", 80,
		// 40) and then stores 40.
		_persistence_propertyChange("lenOfRep", new Integer(this.lenOfRep), new Integer(lenOfRep));
		this.lenOfRep = lenOfRep;
	}

	public boolean _persistence_get_manuelClaimReduction() {
		_persistence_checkFetched("manuelClaimReduction");
		return manuelClaimReduction;
	}

	public void _persistence_set_manuelClaimReduction(boolean manuelClaimReduction) {
		_persistence_checkFetchedForSet("manuelClaimReduction");
		_persistence_propertyChange("manuelClaimReduction", new Boolean(this.manuelClaimReduction),
				new Boolean(manuelClaimReduction));
		this.manuelClaimReduction = manuelClaimReduction;
	}

	public boolean _persistence_get_captionForBackspace() {
		_persistence_checkFetched("captionForBackspace");
		return captionForBackspace;
	}

	public void _persistence_set_captionForBackspace(boolean captionForBackspace) {
		_persistence_checkFetchedForSet("captionForBackspace");
		_persistence_propertyChange("captionForBackspace", new Boolean(this.captionForBackspace),
				new Boolean(captionForBackspace));
		this.captionForBackspace = captionForBackspace;
	}

	public int _persistence_get_delayInClose() {
		_persistence_checkFetched("delayInClose");
		return delayInClose;
	}

	public void _persistence_set_delayInClose(int delayInClose) {
		_persistence_checkFetchedForSet("delayInClose");
		_persistence_propertyChange("delayInClose", new Integer(this.delayInClose), new Integer(delayInClose));
		this.delayInClose = delayInClose;
	}

	public int _persistence_get_cashMenuLayout() {
		_persistence_checkFetched("cashMenuLayout");
		return cashMenuLayout;
	}

	public void _persistence_set_cashMenuLayout(int cashMenuLayout) {
		_persistence_checkFetchedForSet("cashMenuLayout");
		_persistence_propertyChange("cashMenuLayout", new Integer(this.cashMenuLayout), new Integer(cashMenuLayout));
		this.cashMenuLayout = cashMenuLayout;
	}

	// The holder is created once, wrapping the current field value, and is flagged as newly made.
	// Later calls leave an existing holder untouched.
	protected void _persistence_initialize_printing_vh() {
		if (_persistence_printing_vh == null) {
			_persistence_printing_vh = new ValueHolder(printing);
			_persistence_printing_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_printing_vh() {
		_persistence_initialize_printing_vh();
		// When the holder is coordinated with the property or newly made, the field is re-read
		// through the getter. If that result differs from the holder's value, it is pushed back
		// through the setter before the holder is returned.
		if (_persistence_printing_vh.isCoordinatedWithProperty() || _persistence_printing_vh.isNewlyWeavedValueHolder()) {
			CashSlipParameter parameter = _persistence_get_printing();
			if (parameter != _persistence_printing_vh.getValue()) {
				_persistence_set_printing(parameter);
			}
		}
		return _persistence_printing_vh;
	}

	// The passed holder replaces the current one unconditionally. A null argument therefore fails
	// at the isInstantiated() call.
	public void _persistence_set_printing_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_printing_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashSlipParameter parameter = _persistence_get_printing();
			Object value = valueHolder.getValue();
			if (parameter != value) {
				// The value is routed through _persistence_set_printing so that the change is
				// reported and the holder is updated.
				_persistence_set_printing((CashSlipParameter) value);
			}
		} else {
			// For a holder that is not instantiated, only the field is cleared, so no related
			// object is read at this point.
			printing = null;
		}
	}

	public CashSlipParameter _persistence_get_printing() {
		_persistence_checkFetched("printing");
		_persistence_initialize_printing_vh();
		// The holder is the source of truth: the field is overwritten with the holder's value on
		// every read.
		printing = (CashSlipParameter) _persistence_printing_vh.getValue();
		return printing;
	}

	public void _persistence_set_printing(CashSlipParameter printing) {
		_persistence_checkFetchedForSet("printing");
		_persistence_initialize_printing_vh();
		// The field is first refreshed from the holder, so the old value reported on the next line
		// matches the holder even if the field was stale.
		this.printing = (CashSlipParameter) _persistence_printing_vh.getValue();
		_persistence_propertyChange("printing", this.printing, printing);
		this.printing = printing;
		// Field and holder both end up with the new value, keeping the two in step for later
		// getter calls.
		_persistence_printing_vh.setValue(printing);
	}

	public int _persistence_get_customerChangeMode() {
		_persistence_checkFetched("customerChangeMode");
		return customerChangeMode;
	}

	public void _persistence_set_customerChangeMode(int customerChangeMode) {
		_persistence_checkFetchedForSet("customerChangeMode");
		_persistence_propertyChange("customerChangeMode", new Integer(this.customerChangeMode),
				new Integer(customerChangeMode));
		this.customerChangeMode = customerChangeMode;
	}

	public boolean _persistence_get_reverseTerminalReceipt() {
		_persistence_checkFetched("reverseTerminalReceipt");
		return reverseTerminalReceipt;
	}

	public void _persistence_set_reverseTerminalReceipt(boolean reverseTerminalReceipt) {
		_persistence_checkFetchedForSet("reverseTerminalReceipt");
		_persistence_propertyChange("reverseTerminalReceipt", new Boolean(this.reverseTerminalReceipt),
				new Boolean(reverseTerminalReceipt));
		this.reverseTerminalReceipt = reverseTerminalReceipt;
	}

	public boolean _persistence_get_addressInPosview() {
		_persistence_checkFetched("addressInPosview");
		return addressInPosview;
	}

	public void _persistence_set_addressInPosview(boolean addressInPosview) {
		_persistence_checkFetchedForSet("addressInPosview");
		_persistence_propertyChange("addressInPosview", new Boolean(this.addressInPosview),
				new Boolean(addressInPosview));
		this.addressInPosview = addressInPosview;
	}

	public String _persistence_get_slipReport() {
		_persistence_checkFetched("slipReport");
		return slipReport;
	}

	// String values are passed without boxing, and null is accepted and reported like any other
	// value.
	public void _persistence_set_slipReport(String slipReport) {
		_persistence_checkFetchedForSet("slipReport");
		_persistence_propertyChange("slipReport", this.slipReport, slipReport);
		this.slipReport = slipReport;
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	// The change is reported and stored without a uniqueness check. Duplicates surface only when
	// written against the NAME index.
	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public boolean _persistence_get_parkedFirst() {
		_persistence_checkFetched("parkedFirst");
		return parkedFirst;
	}

	public void _persistence_set_parkedFirst(boolean parkedFirst) {
		_persistence_checkFetchedForSet("parkedFirst");
		_persistence_propertyChange("parkedFirst", new Boolean(this.parkedFirst), new Boolean(parkedFirst));
		this.parkedFirst = parkedFirst;
	}

	public boolean _persistence_get_noCheckForClaims() {
		_persistence_checkFetched("noCheckForClaims");
		return noCheckForClaims;
	}

	public void _persistence_set_noCheckForClaims(boolean noCheckForClaims) {
		_persistence_checkFetchedForSet("noCheckForClaims");
		_persistence_propertyChange("noCheckForClaims", new Boolean(this.noCheckForClaims),
				new Boolean(noCheckForClaims));
		this.noCheckForClaims = noCheckForClaims;
	}

	public boolean _persistence_get_printCanBeDeferred() {
		_persistence_checkFetched("printCanBeDeferred");
		return printCanBeDeferred;
	}

	public void _persistence_set_printCanBeDeferred(boolean printCanBeDeferred) {
		_persistence_checkFetchedForSet("printCanBeDeferred");
		_persistence_propertyChange("printCanBeDeferred", new Boolean(this.printCanBeDeferred),
				new Boolean(printCanBeDeferred));
		this.printCanBeDeferred = printCanBeDeferred;
	}

	public boolean _persistence_get_mixOfPaymentTypes() {
		_persistence_checkFetched("mixOfPaymentTypes");
		return mixOfPaymentTypes;
	}

	public void _persistence_set_mixOfPaymentTypes(boolean mixOfPaymentTypes) {
		_persistence_checkFetchedForSet("mixOfPaymentTypes");
		_persistence_propertyChange("mixOfPaymentTypes", new Boolean(this.mixOfPaymentTypes),
				new Boolean(mixOfPaymentTypes));
		this.mixOfPaymentTypes = mixOfPaymentTypes;
	}

	public boolean _persistence_get_noDeliveryNoteInClaims() {
		_persistence_checkFetched("noDeliveryNoteInClaims");
		return noDeliveryNoteInClaims;
	}

	// Same report-then-assign order as the other boolean setters: the boxed old value comes from
	// the field before it is overwritten.
	public void _persistence_set_noDeliveryNoteInClaims(boolean noDeliveryNoteInClaims) {
		_persistence_checkFetchedForSet("noDeliveryNoteInClaims");
		_persistence_propertyChange("noDeliveryNoteInClaims", new Boolean(this.noDeliveryNoteInClaims),
				new Boolean(noDeliveryNoteInClaims));
		this.noDeliveryNoteInClaims = noDeliveryNoteInClaims;
	}

	public boolean _persistence_get_voucherToposPrinter() {
		_persistence_checkFetched("voucherToposPrinter");
		return voucherToposPrinter;
	}

	// This is the last typed setter. voucherToposPrinter is stored only after its old and new
	// values have been passed to _persistence_propertyChange.
	public void _persistence_set_voucherToposPrinter(boolean voucherToposPrinter) {
		_persistence_checkFetchedForSet("voucherToposPrinter");
		_persistence_propertyChange("voucherToposPrinter", new Boolean(this.voucherToposPrinter),
				new Boolean(voucherToposPrinter));
		this.voucherToposPrinter = voucherToposPrinter;
	}
}
