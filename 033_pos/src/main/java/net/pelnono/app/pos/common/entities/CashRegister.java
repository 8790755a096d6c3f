/*
 * Maps one row of the CASH_REGISTER table to a JPA entity that holds a register's device links,
 * screen and print settings, and its child collections. Each public getter and setter first calls
 * checkDisposed and then goes through a _persistence_get_ or _persistence_set_ accessor. Those
 * accessors report changes through _persistence_propertyChange and keep each lazy to-one field in
 * step with its EclipseLink value holder. Most to-one setters also move this register between the
 * register lists on the other side, while child lists change only by way of the child's
 * setRegister. After each load, computeAttributes rebuilds the dkname domain key from num and
 * location, and before deletion preRemove detaches every element of each child list.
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
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The table indexes make the IP and NUM columns unique, so the database rejects a second register
 * with an IP or number that is already stored. The PersistenceWeaved interfaces let EclipseLink
 * read and write attributes by name through _persistence_get and _persistence_set, track changes,
 * and load to-one links lazily. Fields such as _persistence_listener and _persistence_session are
 * inherited, because they are cleared in _persistence_post_clone but not declared here.
 */
@Entity
@Table(name="CASH_REGISTER", indexes = { @Index(name = "CASH_REGISTERCASH_IP_INDEX", columnList = "IP", unique = true), @Index(name = "CASH_REGISTERCASH_NUM_INDEX", columnList = "NUM", unique = true) })
public class CashRegister extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Human-readable register number and the first part of dkname. Its UI properties ask for a
	// masked text field with mask ###, and the unique NUM index forbids two stored registers with
	// the same number.
	@Column(name="NUM")
	@DomainDescription
	@UIGroup(name="CashRegister")
	@Properties(properties = { @Property(key = "type", value = "maskedText"), @Property(key = "mask", value = "###") })
	private String num;

	// Appended to num in dkname when both are non-null. Changing it does not recompute dkname
	// until computeAttributes runs again.
	@Column(name="LOCATION")
	@Filter
	@UIGroup(name="CashRegister")
	private String location;

	// Covered by the unique IP index on the class. Nothing in this class looks for duplicates, so
	// a clash shows up only when the row is written.
	@Column(name="IP")
	@Filter
	@UIGroup(name="CashRegister")
	private String ip;

	// Primitive flag columns like this one start as false on a new register and can never be null,
	// unlike the String and reference fields.
	@Column(name="WHOLESALE")
	@UIGroup(name="CashType")
	private boolean wholesale;

	@Column(name="SHOPINSHOP")
	@UIGroup(name="CashType")
	private boolean shopinshop;

	@Column(name="BACKOFFICE")
	@UIGroup(name="CashType")
	private boolean backoffice;

	// Lazy to-one link mirrored by _persistence_store_vh. Read it through getStore or
	// _persistence_get_store, because the raw field is refreshed from the value holder only when
	// one of those runs.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="STORE_ID")
	private Mstore store;

	// Lazy link whose setter keeps the register list of Department in step, in the same way as for
	// store.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="DEPARTMENT_ID")
	private Department department;

	@Column(name="DRAWER")
	@UIGroup(name="CashPeripheralDevices")
	private boolean drawer;

	@Column(name="SIGNATURE_PAD")
	@UIGroup(name="CashPeripheralDevices")
	private boolean signaturePad;

	// Lazy link to a CashTerminal. setTerminal also moves this register from the old terminal's
	// register list to the new one's.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TERMINAL_ID")
	private CashTerminal terminal;

	// Lazy link to a SecurityDevice, held in its own value holder _persistence_tse_vh and kept on
	// both sides by setTse.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TSE_ID")
	private SecurityDevice tse;

	@Column(name="EPAY_TERMINAL_ID")
	@UIGroup(name="CashPeripheralDevices")
	private String epayTerminalId;

	@Column(name="NEGATE_OF_POSITIONS")
	@UIGroup(name="CashButtons")
	private boolean negateOfPositions;

	@Column(name="FORWARDED_FIRST")
	@UIGroup(name="SequenceControl")
	private boolean forwardedFirst;

	@Column(name="SHOPS_FIRST")
	@UIGroup(name="SequenceControl")
	private boolean shopsFirst;

	@Column(name="EMPTIES_FIRST")
	@UIGroup(name="SequenceControl")
	private boolean emptiesFirst;

	@Column(name="REMIND_OPEN_SHOPS")
	@UIGroup(name="SequenceControl")
	private boolean remindOpenShops;

	@Column(name="REMARK_OPEN_SHOPS")
	@UIGroup(name="SequenceControl")
	private boolean remarkOpenShops;

	@Column(name="SKIP_PRINT_VIEW")
	@UIGroup(name="SequenceControl")
	private boolean skipPrintView;

	@Column(name="OPEN_DRAWER_ON_EXIT")
	@UIGroup(name="SequenceControl")
	private boolean openDrawerOnExit;

	@Column(name="OPEN_DRAWER_ON_START")
	@UIGroup(name="SequenceControl")
	private boolean openDrawerOnStart;

	@Column(name="CHECK_TO_GO")
	@UIGroup(name="SequenceControl")
	private boolean checkToGo;

	@Column(name="WEIGH_TOTAL")
	@UIGroup(name="SequenceControl")
	private boolean weighTotal;

	// Object-typed setting, so unlike the flags around it, it stays null until something sets it.
	@Column(name="SCALES_START_MODE")
	@UIGroup(name="SequenceControl")
	private ScalesStartMode scalesStartMode;

	// Primitive doubles default to 0.0. The setter stores any value it is given, including
	// negatives or NaN, since no range check is made.
	@Column(name="MAX_PRICE")
	@UIGroup(name="InputControl")
	private double maxPrice;

	@Column(name="MAX_QUANTITY")
	@UIGroup(name="InputControl")
	private double maxQuantity;

	@Column(name="INITAL_QUANTITY")
	@UIGroup(name="InputControl")
	private double initalQuantity;

	@Column(name="CHECK_BUNDLE_MESSAGE")
	@UIGroup(name="InputControl")
	private boolean checkBundleMessage;

	@Column(name="CLEANRECEIPT")
	@UIGroup(name="CashRegisterSetting")
	private boolean cleanreceipt;

	@Column(name="CLEANRECEIPTDELAYED")
	@UIGroup(name="CashRegisterSetting")
	private boolean cleanreceiptdelayed;

	@Column(name="DELETE_OF_POSITIONS")
	@UIGroup(name="CashButtons")
	private boolean deleteOfPositions;

	@Column(name="PLU_ALPHABETIC")
	@UIGroup(name="CashRegisterSetting")
	private boolean pluAlphabetic;

	@Column(name="CHECK_OUT_CUSTOMER")
	@UIGroup(name="CashRegisterSetting")
	private boolean checkOutCustomer;

	@Column(name="ADDRESS_IN_PAYVIEW")
	@UIGroup(name="CashRegisterSetting")
	private boolean addressInPayview;

	@Column(name="SAN_BY6ALL5")
	@UIGroup(name="CashRegisterSetting")
	private boolean sanBy6all5;

	@Column(name="MIX_OF_PAYMENT_TYPES")
	@UIGroup(name="CashRegisterSetting")
	private boolean mixOfPaymentTypes;

	@Column(name="PRINT_TERMINAL_RECEIPT")
	@UIGroup(name="CashRegisterSetting")
	private boolean printTerminalReceipt;

	@Column(name="PRINT_IS_OPTIONAL")
	@UIGroup(name="CashRegisterSetting")
	private boolean printIsOptional;

	@Column(name="PRINT_IS_LOCAL")
	@UIGroup(name="CashRegisterSetting")
	private boolean printIsLocal;

	@Column(name="NAME_ON_BILL")
	@UIGroup(name="Information")
	private String nameOnBill;

	@Column(name="NAME_ON_DELIVERY")
	@UIGroup(name="Information")
	private String nameOnDelivery;

	@Column(name="CURRENT_DAY")
	@UIGroup(name="Information")
	private String currentDay;

	// Lazy link. setPluGroupSet removes this register from the old set's list and adds it to the
	// new one's.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PLU_GROUP_SET_ID")
	private PluGroupSet pluGroupSet;

	// Lazy link handled by setRegisterGroup with the same detach, set, attach order as store.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="REGISTER_GROUP_ID")
	private RegisterGroup registerGroup;

	@Column(name="BUTTON_SHOPS")
	@UIGroup(name="CashButtons")
	private boolean buttonShops;

	@Column(name="BUTTON_EMPTIES")
	@UIGroup(name="CashButtons")
	private boolean buttonEmpties;

	@Column(name="BUTTON_RETURNS")
	@UIGroup(name="CashButtons")
	private boolean buttonReturns;

	@Column(name="BUTTON_SPEZIALS")
	@UIGroup(name="CashButtons")
	private boolean buttonSpezials;

	@Column(name="BUTTON_ALL_SHOPS")
	@UIGroup(name="CashButtons")
	private boolean buttonAllShops;

	@Column(name="BUTTON_SWAP")
	@UIGroup(name="CashButtons")
	private boolean buttonSwap;

	@Column(name="BUTTON_CLAIMS")
	@UIGroup(name="CashButtons")
	private boolean buttonClaims;

	@Column(name="BUTTON_BIG_TAB")
	@UIGroup(name="CashButtons")
	private boolean buttonBigTab;

	// Inverse side of the relation owned by the register attribute of CashSlip (mappedBy), so the
	// stored foreign key comes from the CashSlip row. This list is a mirror that may be null until
	// internalGetSlips creates it.
	@OneToMany(mappedBy="register")
	@JoinColumn(name="SLIPS_ID")
	private List<CashSlip> slips;

	// Same inverse mapping as slips, for CashRegisterDrawers. It changes through the child's
	// setRegister, which addToDrawers and removeFromDrawers call.
	@OneToMany(mappedBy="register")
	@JoinColumn(name="DRAWERS_ID")
	private List<CashRegisterDrawers> drawers;

	// Inverse list of the CashSlipParameter rows whose register points here. It is separate from
	// the single printing link below, which uses its own PRINTING_ID column.
	@OneToMany(mappedBy="register")
	@JoinColumn(name="TEXTS_ID")
	private List<CashSlipParameter> texts;

	@OneToMany(mappedBy="register")
	@JoinColumn(name="SELECTIONS_ID")
	private List<CashSelection> selections;

	@OneToMany(mappedBy="register")
	@JoinColumn(name="SCALES_ID")
	private List<CashScales> scales;

	@OneToMany(mappedBy="register")
	@JoinColumn(name="PRINTERS_ID")
	private List<CashPrinter> printers;

	// Inverse list of AnalizedDrawer rows. Like the other child lists, preRemove empties it before
	// this register is deleted.
	@OneToMany(mappedBy="register")
	@JoinColumn(name="ANALYSES_ID")
	private List<AnalizedDrawer> analyses;

	// Hidden domain key column that computeAttributes fills from num and location after each load.
	// setDkname can overwrite it, and the stored value is whatever the field holds when the row is
	// written.
	@Hidden
	@DomainKey(rank = 0)
	@Column(name="DKNAME")
	private String dkname;

	// The columns from here to widthProductList carry no UI group. Their setters take final
	// parameters but follow the same checkDisposed and _persistence accessor pattern.
	@Column(name = "ACRONYM")
	private String acronym;

	@Column(name = "ASK_ARCHIVE_ID")
	private boolean askArchiveId;

	// Numeric setting stored as a double, 0.0 until set.
	@Column(name = "ASK_CHANGE_USAGE")
	private double askChangeUsage;

	@Column(name = "CLOSE_ON_LOCKOUT")
	private boolean closeOnLockout;

	// Integer settings such as this one default to 0, and their setters make no range check.
	@Column(name = "COPY_END_OF_DAY")
	private int copyEndOfDay;

	@Column(name = "FIELD_CAPTION_TYPE")
	private int fieldCaptionType;

	@Column(name = "HORIZONTAL_ALIGNED_PREVIEW")
	private boolean horizontalAlignedPreview;

	@Column(name = "LARGE_SHOP_SELECTION")
	private boolean largeShopSelection;

	@Column(name = "NO_OF_DEL_REP")
	private int noOfDelRep;

	@Column(name = "NO_OF_REP")
	private int noOfRep;

	@Column(name = "OPEN_DRAWER_FOR_CLOSE")
	private boolean openDrawerForClose;

	// Lazy link with its own value holder. Unlike setStore, setPermanentDrawer updates no list on
	// the CashDrawer side.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PERMANENT_DRAWER_ID")
	private CashDrawer permanentDrawer;

	@Column(name = "PRINT_MAIN_ONLY")
	private boolean printMainOnly;

	@Column(name = "PRINT_ON_OPEN_DRAWER")
	private boolean printOnOpenDrawer;

	@Column(name = "PRINT_TERMINAL_TRADER")
	private boolean printTerminalTrader;

	// A single CashSlipParameter referenced through PRINTING_ID. It is independent of the texts
	// list, so a parameter can be the printing link without being in texts, and the other way
	// round.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRINTING_ID")
	private CashSlipParameter printing;

	@Column(name = "SELF_CHECK")
	private boolean selfCheck;

	@Column(name = "SMALL_CUSTOMER_NOTES")
	private boolean smallCustomerNotes;

	// Lazy link to the register's CashRegisterType. setType changes only this side of the link.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TYPE_ID")
	private CashRegisterType type;

	@Column(name = "WIDTH_CUSTOMER_LIST")
	private int widthCustomerList;

	@Column(name = "WIDTH_POSITION_LIST")
	private int widthPositionList;

	@Column(name = "WIDTH_PRODUCT_LIST")
	private int widthProductList;

	// Value holders for permanentDrawer, printing and type. They are not mapped as columns, JAXB
	// skips them, they start null, and the matching _persistence_initialize_*_vh method creates
	// each one on demand.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_permanentDrawer_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_printing_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_type_vh;

	/**
	 * Initalizes the serialVersionUID for serialization.
	 */
	static final long serialVersionUID = -7701029994632182181L;

	/**
	 * Constructs a fresh {@link CashRegister} object.
	 *
	 */
	public CashRegister() {

	}

	// Guard at the top of the public accessors. Once the object is disposed it throws a
	// RuntimeException whose message is "Object already disposed: " followed by toString(). The
	// internal* methods never call it, so the other side of a relation can still update a disposed
	// register.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}


	// Returns at once when the object is already disposed, so a second call does not run
	// super.dispose again.
	@Override
	@Dispose
	public void dispose() {
		if(isDisposed()){
			return;
		}
		super.dispose();
	}


	// Like every plain getter here, it checks disposal and then reads through
	// _persistence_get_num, which calls _persistence_checkFetched before returning the field.
	public String getNum() {
		checkDisposed();
		return _persistence_get_num();
	}

	// Does not refresh dkname. computeAttributes is the @PostLoad callback, so after a change of
	// number dkname keeps the old text until the next load or an explicit call.
	public void setNum(String num) {
		checkDisposed();
		 _persistence_set_num(num);
	}


	public String getLocation() {
		checkDisposed();
		return _persistence_get_location();
	}

	// Like setNum, leaves dkname as it was. dkname follows a new location only after
	// computeAttributes runs.
	public void setLocation(String location) {
		checkDisposed();
		 _persistence_set_location(location);
	}


	public String getIp() {
		checkDisposed();
		return _persistence_get_ip();
	}

	// No duplicate check happens here. The unique IP index rejects a clash when the change is
	// flushed.
	public void setIp(String ip) {
		checkDisposed();
		 _persistence_set_ip(ip);
	}


	// Boolean getters here use the get prefix rather than is. Each reads the primitive field after
	// _persistence_checkFetched, so it never returns null.
	public boolean getWholesale() {
		checkDisposed();
		return _persistence_get_wholesale();
	}

	public void setWholesale(boolean wholesale) {
		checkDisposed();
		 _persistence_set_wholesale(wholesale);
	}


	public boolean getShopinshop() {
		checkDisposed();
		return _persistence_get_shopinshop();
	}

	public void setShopinshop(boolean shopinshop) {
		checkDisposed();
		 _persistence_set_shopinshop(shopinshop);
	}


	public boolean getBackoffice() {
		checkDisposed();
		return _persistence_get_backoffice();
	}

	public void setBackoffice(boolean backoffice) {
		checkDisposed();
		 _persistence_set_backoffice(backoffice);
	}


	// Reads through the value holder, so on a lazily loaded register this call may load the store.
	public Mstore getStore() {
		checkDisposed();
		return _persistence_get_store();
	}

	// Detaches this register from the current store's list, swaps the link, then attaches it to
	// the new store's list. The old store must be removed before internalSetStore, or it would no
	// longer be reachable. Passing null only detaches. Passing the store already set removes this
	// register and adds it back, which can change its position in that list.
	public void setStore(Mstore store) {
		checkDisposed();
		if(_persistence_get_store() != null) {
			_persistence_get_store().internalRemoveFromRegisters(this);
		}
		internalSetStore(store);
		if(_persistence_get_store() != null) {
			_persistence_get_store().internalAddToRegisters(this);
		}
	}

	// Sets the link with no disposal check and no change to either store's register list. setStore
	// calls it between the detach and attach steps, so a direct call leaves the Mstore lists out
	// of step.
	public void internalSetStore(Mstore store) {
		_persistence_set_store(store);
	}


	public Department getDepartment() {
		checkDisposed();
		return _persistence_get_department();
	}

	// Same three steps as setStore: remove from the old department's registers, set the link, add
	// to the new department's registers. A null argument just detaches.
	public void setDepartment(Department department) {
		checkDisposed();
		if(_persistence_get_department() != null) {
			_persistence_get_department().internalRemoveFromRegisters(this);
		}
		internalSetDepartment(department);
		if(_persistence_get_department() != null) {
			_persistence_get_department().internalAddToRegisters(this);
		}
	}

	// Raw link change used by setDepartment. It skips checkDisposed and the register lists of both
	// departments.
	public void internalSetDepartment(Department department) {
		_persistence_set_department(department);
	}


	public boolean getDrawer() {
		checkDisposed();
		return _persistence_get_drawer();
	}

	public void setDrawer(boolean drawer) {
		checkDisposed();
		 _persistence_set_drawer(drawer);
	}


	public boolean getSignaturePad() {
		checkDisposed();
		return _persistence_get_signaturePad();
	}

	public void setSignaturePad(boolean signaturePad) {
		checkDisposed();
		 _persistence_set_signaturePad(signaturePad);
	}


	public CashTerminal getTerminal() {
		checkDisposed();
		return _persistence_get_terminal();
	}

	// Moves the register between the register lists of the old and new CashTerminal in the same
	// order as setStore. The old terminal is read before the link changes.
	public void setTerminal(CashTerminal terminal) {
		checkDisposed();
		if(_persistence_get_terminal() != null) {
			_persistence_get_terminal().internalRemoveFromRegisters(this);
		}
		internalSetTerminal(terminal);
		if(_persistence_get_terminal() != null) {
			_persistence_get_terminal().internalAddToRegisters(this);
		}
	}

	// Raw link change without the checkDisposed guard or back-reference upkeep. setTerminal calls
	// it between the two list updates.
	public void internalSetTerminal(CashTerminal terminal) {
		_persistence_set_terminal(terminal);
	}


	public SecurityDevice getTse() {
		checkDisposed();
		return _persistence_get_tse();
	}

	// Detach, set, attach, as in setStore, applied to the register lists of SecurityDevice.
	// Passing the device that is already set removes this register and adds it again.
	public void setTse(SecurityDevice tse) {
		checkDisposed();
		if(_persistence_get_tse() != null) {
			_persistence_get_tse().internalRemoveFromRegisters(this);
		}
		internalSetTse(tse);
		if(_persistence_get_tse() != null) {
			_persistence_get_tse().internalAddToRegisters(this);
		}
	}

	// Raw link change used by setTse, which does the list upkeep around it.
	public void internalSetTse(SecurityDevice tse) {
		_persistence_set_tse(tse);
	}


	public String getEpayTerminalId() {
		checkDisposed();
		return _persistence_get_epayTerminalId();
	}

	// Plain String column. No format or length check is done here.
	public void setEpayTerminalId(String epayTerminalId) {
		checkDisposed();
		 _persistence_set_epayTerminalId(epayTerminalId);
	}


	public boolean getNegateOfPositions() {
		checkDisposed();
		return _persistence_get_negateOfPositions();
	}

	public void setNegateOfPositions(boolean negateOfPositions) {
		checkDisposed();
		 _persistence_set_negateOfPositions(negateOfPositions);
	}


	public boolean getForwardedFirst() {
		checkDisposed();
		return _persistence_get_forwardedFirst();
	}

	public void setForwardedFirst(boolean forwardedFirst) {
		checkDisposed();
		 _persistence_set_forwardedFirst(forwardedFirst);
	}


	public boolean getShopsFirst() {
		checkDisposed();
		return _persistence_get_shopsFirst();
	}

	public void setShopsFirst(boolean shopsFirst) {
		checkDisposed();
		 _persistence_set_shopsFirst(shopsFirst);
	}


	public boolean getEmptiesFirst() {
		checkDisposed();
		return _persistence_get_emptiesFirst();
	}

	public void setEmptiesFirst(boolean emptiesFirst) {
		checkDisposed();
		 _persistence_set_emptiesFirst(emptiesFirst);
	}


	public boolean getRemindOpenShops() {
		checkDisposed();
		return _persistence_get_remindOpenShops();
	}

	public void setRemindOpenShops(boolean remindOpenShops) {
		checkDisposed();
		 _persistence_set_remindOpenShops(remindOpenShops);
	}


	public boolean getRemarkOpenShops() {
		checkDisposed();
		return _persistence_get_remarkOpenShops();
	}

	public void setRemarkOpenShops(boolean remarkOpenShops) {
		checkDisposed();
		 _persistence_set_remarkOpenShops(remarkOpenShops);
	}


	public boolean getSkipPrintView() {
		checkDisposed();
		return _persistence_get_skipPrintView();
	}

	public void setSkipPrintView(boolean skipPrintView) {
		checkDisposed();
		 _persistence_set_skipPrintView(skipPrintView);
	}


	public boolean getOpenDrawerOnExit() {
		checkDisposed();
		return _persistence_get_openDrawerOnExit();
	}

	public void setOpenDrawerOnExit(boolean openDrawerOnExit) {
		checkDisposed();
		 _persistence_set_openDrawerOnExit(openDrawerOnExit);
	}


	public boolean getOpenDrawerOnStart() {
		checkDisposed();
		return _persistence_get_openDrawerOnStart();
	}

	public void setOpenDrawerOnStart(boolean openDrawerOnStart) {
		checkDisposed();
		 _persistence_set_openDrawerOnStart(openDrawerOnStart);
	}


	public boolean getCheckToGo() {
		checkDisposed();
		return _persistence_get_checkToGo();
	}

	public void setCheckToGo(boolean checkToGo) {
		checkDisposed();
		 _persistence_set_checkToGo(checkToGo);
	}


	public boolean getWeighTotal() {
		checkDisposed();
		return _persistence_get_weighTotal();
	}

	public void setWeighTotal(boolean weighTotal) {
		checkDisposed();
		 _persistence_set_weighTotal(weighTotal);
	}


	// Can return null, since the field is an object reference that no constructor fills.
	public ScalesStartMode getScalesStartMode() {
		checkDisposed();
		return _persistence_get_scalesStartMode();
	}

	public void setScalesStartMode(ScalesStartMode scalesStartMode) {
		checkDisposed();
		 _persistence_set_scalesStartMode(scalesStartMode);
	}


	public double getMaxPrice() {
		checkDisposed();
		return _persistence_get_maxPrice();
	}

	// Stores the value as given. No check against maxQuantity or any lower bound is made.
	public void setMaxPrice(double maxPrice) {
		checkDisposed();
		 _persistence_set_maxPrice(maxPrice);
	}


	public double getMaxQuantity() {
		checkDisposed();
		return _persistence_get_maxQuantity();
	}

	public void setMaxQuantity(double maxQuantity) {
		checkDisposed();
		 _persistence_set_maxQuantity(maxQuantity);
	}


	public double getInitalQuantity() {
		checkDisposed();
		return _persistence_get_initalQuantity();
	}

	// No relation to maxQuantity is enforced, so an initial quantity above the maximum is
	// accepted.
	public void setInitalQuantity(double initalQuantity) {
		checkDisposed();
		 _persistence_set_initalQuantity(initalQuantity);
	}


	public boolean getCheckBundleMessage() {
		checkDisposed();
		return _persistence_get_checkBundleMessage();
	}

	public void setCheckBundleMessage(boolean checkBundleMessage) {
		checkDisposed();
		 _persistence_set_checkBundleMessage(checkBundleMessage);
	}


	public boolean getCleanreceipt() {
		checkDisposed();
		return _persistence_get_cleanreceipt();
	}

	public void setCleanreceipt(boolean cleanreceipt) {
		checkDisposed();
		 _persistence_set_cleanreceipt(cleanreceipt);
	}


	public boolean getCleanreceiptdelayed() {
		checkDisposed();
		return _persistence_get_cleanreceiptdelayed();
	}

	public void setCleanreceiptdelayed(boolean cleanreceiptdelayed) {
		checkDisposed();
		 _persistence_set_cleanreceiptdelayed(cleanreceiptdelayed);
	}


	public boolean getDeleteOfPositions() {
		checkDisposed();
		return _persistence_get_deleteOfPositions();
	}

	public void setDeleteOfPositions(boolean deleteOfPositions) {
		checkDisposed();
		 _persistence_set_deleteOfPositions(deleteOfPositions);
	}


	public boolean getPluAlphabetic() {
		checkDisposed();
		return _persistence_get_pluAlphabetic();
	}

	public void setPluAlphabetic(boolean pluAlphabetic) {
		checkDisposed();
		 _persistence_set_pluAlphabetic(pluAlphabetic);
	}


	public boolean getCheckOutCustomer() {
		checkDisposed();
		return _persistence_get_checkOutCustomer();
	}

	public void setCheckOutCustomer(boolean checkOutCustomer) {
		checkDisposed();
		 _persistence_set_checkOutCustomer(checkOutCustomer);
	}


	public boolean getAddressInPayview() {
		checkDisposed();
		return _persistence_get_addressInPayview();
	}

	public void setAddressInPayview(boolean addressInPayview) {
		checkDisposed();
		 _persistence_set_addressInPayview(addressInPayview);
	}


	public boolean getSanBy6all5() {
		checkDisposed();
		return _persistence_get_sanBy6all5();
	}

	public void setSanBy6all5(boolean sanBy6all5) {
		checkDisposed();
		 _persistence_set_sanBy6all5(sanBy6all5);
	}


	public boolean getMixOfPaymentTypes() {
		checkDisposed();
		return _persistence_get_mixOfPaymentTypes();
	}

	public void setMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		checkDisposed();
		 _persistence_set_mixOfPaymentTypes(mixOfPaymentTypes);
	}


	public boolean getPrintTerminalReceipt() {
		checkDisposed();
		return _persistence_get_printTerminalReceipt();
	}

	public void setPrintTerminalReceipt(boolean printTerminalReceipt) {
		checkDisposed();
		 _persistence_set_printTerminalReceipt(printTerminalReceipt);
	}


	public boolean getPrintIsOptional() {
		checkDisposed();
		return _persistence_get_printIsOptional();
	}

	public void setPrintIsOptional(boolean printIsOptional) {
		checkDisposed();
		 _persistence_set_printIsOptional(printIsOptional);
	}


	public boolean getPrintIsLocal() {
		checkDisposed();
		return _persistence_get_printIsLocal();
	}

	public void setPrintIsLocal(boolean printIsLocal) {
		checkDisposed();
		 _persistence_set_printIsLocal(printIsLocal);
	}


	public String getNameOnBill() {
		checkDisposed();
		return _persistence_get_nameOnBill();
	}

	public void setNameOnBill(String nameOnBill) {
		checkDisposed();
		 _persistence_set_nameOnBill(nameOnBill);
	}


	public String getNameOnDelivery() {
		checkDisposed();
		return _persistence_get_nameOnDelivery();
	}

	public void setNameOnDelivery(String nameOnDelivery) {
		checkDisposed();
		 _persistence_set_nameOnDelivery(nameOnDelivery);
	}


	public String getCurrentDay() {
		checkDisposed();
		return _persistence_get_currentDay();
	}

	// Stored as a plain String. Nothing here parses it or checks its format.
	public void setCurrentDay(String currentDay) {
		checkDisposed();
		 _persistence_set_currentDay(currentDay);
	}


	public PluGroupSet getPluGroupSet() {
		checkDisposed();
		return _persistence_get_pluGroupSet();
	}

	// Keeps the register lists of both PluGroupSet objects consistent: removal from the old set
	// happens before the link changes, and addition to the new set after it.
	public void setPluGroupSet(PluGroupSet pluGroupSet) {
		checkDisposed();
		if(_persistence_get_pluGroupSet() != null) {
			_persistence_get_pluGroupSet().internalRemoveFromRegisters(this);
		}
		internalSetPluGroupSet(pluGroupSet);
		if(_persistence_get_pluGroupSet() != null) {
			_persistence_get_pluGroupSet().internalAddToRegisters(this);
		}
	}

	// Raw link change used by setPluGroupSet. It skips the disposal check and list upkeep.
	public void internalSetPluGroupSet(PluGroupSet pluGroupSet) {
		_persistence_set_pluGroupSet(pluGroupSet);
	}


	public RegisterGroup getRegisterGroup() {
		checkDisposed();
		return _persistence_get_registerGroup();
	}

	// Same detach, set, attach sequence as setStore, applied to RegisterGroup's register lists. A
	// null argument leaves the register in no group.
	public void setRegisterGroup(RegisterGroup registerGroup) {
		checkDisposed();
		if(_persistence_get_registerGroup() != null) {
			_persistence_get_registerGroup().internalRemoveFromRegisters(this);
		}
		internalSetRegisterGroup(registerGroup);
		if(_persistence_get_registerGroup() != null) {
			_persistence_get_registerGroup().internalAddToRegisters(this);
		}
	}

	// Raw link change used by setRegisterGroup.
	public void internalSetRegisterGroup(RegisterGroup registerGroup) {
		_persistence_set_registerGroup(registerGroup);
	}


	public boolean getButtonShops() {
		checkDisposed();
		return _persistence_get_buttonShops();
	}

	public void setButtonShops(boolean buttonShops) {
		checkDisposed();
		 _persistence_set_buttonShops(buttonShops);
	}


	public boolean getButtonEmpties() {
		checkDisposed();
		return _persistence_get_buttonEmpties();
	}

	public void setButtonEmpties(boolean buttonEmpties) {
		checkDisposed();
		 _persistence_set_buttonEmpties(buttonEmpties);
	}


	public boolean getButtonReturns() {
		checkDisposed();
		return _persistence_get_buttonReturns();
	}

	public void setButtonReturns(boolean buttonReturns) {
		checkDisposed();
		 _persistence_set_buttonReturns(buttonReturns);
	}


	public boolean getButtonSpezials() {
		checkDisposed();
		return _persistence_get_buttonSpezials();
	}

	public void setButtonSpezials(boolean buttonSpezials) {
		checkDisposed();
		 _persistence_set_buttonSpezials(buttonSpezials);
	}


	public boolean getButtonAllShops() {
		checkDisposed();
		return _persistence_get_buttonAllShops();
	}

	public void setButtonAllShops(boolean buttonAllShops) {
		checkDisposed();
		 _persistence_set_buttonAllShops(buttonAllShops);
	}


	public boolean getButtonSwap() {
		checkDisposed();
		return _persistence_get_buttonSwap();
	}

	public void setButtonSwap(boolean buttonSwap) {
		checkDisposed();
		 _persistence_set_buttonSwap(buttonSwap);
	}


	public boolean getButtonClaims() {
		checkDisposed();
		return _persistence_get_buttonClaims();
	}

	public void setButtonClaims(boolean buttonClaims) {
		checkDisposed();
		 _persistence_set_buttonClaims(buttonClaims);
	}


	public boolean getButtonBigTab() {
		checkDisposed();
		return _persistence_get_buttonBigTab();
	}

	public void setButtonBigTab(boolean buttonBigTab) {
		checkDisposed();
		 _persistence_set_buttonBigTab(buttonBigTab);
	}


	// Wraps the live list in an unmodifiable view, so later additions made through addToSlips show
	// up in a view returned earlier. Calling add or remove on the view throws
	// UnsupportedOperationException. It never returns null, because internalGetSlips creates the
	// list when needed.
	public List<CashSlip> getSlips() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSlips());
	}

	// Detaches every current slip, then attaches each slip in the argument. The loop runs over a
	// copy because removeFromSlips goes through CashSlip.setRegister, which may call back into
	// internalRemoveFromSlips and shrink the list while it is being walked. A null argument throws
	// NullPointerException only after the old slips are already detached, and duplicates in the
	// argument are passed to setRegister each time.
	public void setSlips(List<CashSlip> slips) {
		for(CashSlip oldElement : new ArrayList<CashSlip>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		for(CashSlip newElement : slips) {
			addToSlips(newElement);
		}
	}

	// Creates and stores an empty ArrayList the first time, through _persistence_set_slips, so the
	// change is reported with null as the old value. Afterwards it returns the same mutable list.
	public List<CashSlip> internalGetSlips() {
		if(_persistence_get_slips() == null) {
			_persistence_set_slips(new ArrayList<CashSlip>());
		}
		return _persistence_get_slips();
	}

	// Adds nothing to this list directly. It sets the slip's register to this, and membership here
	// depends on CashSlip.setRegister calling internalAddToSlips. A null slip throws
	// NullPointerException.
	public void addToSlips(CashSlip cashSlip) {
		checkDisposed();
		cashSlip.setRegister(this);
	}

	// Clears the slip's register instead of touching this list, leaving the list update to the
	// child side. A null slip throws NullPointerException.
	public void removeFromSlips(CashSlip cashSlip) {
		checkDisposed();
		cashSlip.setRegister(null);
	}

	// Ignores null but does no duplicate check, so adding the same slip twice stores it twice.
	public void internalAddToSlips(CashSlip cashSlip) {
		if(cashSlip == null) {
			return;
		}
		internalGetSlips().add(cashSlip);
	}

	// Removes the first element equal to the argument. If none is present, or the argument is null
	// and no null is stored, the list is left as it was.
	public void internalRemoveFromSlips(CashSlip cashSlip) {
		internalGetSlips().remove(cashSlip);
	}


	// Same live, unmodifiable view as getSlips, over the drawers list.
	public List<CashRegisterDrawers> getDrawers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetDrawers());
	}

	// Detaches every current CashRegisterDrawers through a copy of the list, then attaches each
	// new one. A null argument throws only after the old entries are detached.
	public void setDrawers(List<CashRegisterDrawers> drawers) {
		for(CashRegisterDrawers oldElement : new ArrayList<CashRegisterDrawers>(internalGetDrawers())) {
			removeFromDrawers(oldElement);
		}
		for(CashRegisterDrawers newElement : drawers) {
			addToDrawers(newElement);
		}
	}

	// Creates the drawers list on first use, so callers never get null.
	public List<CashRegisterDrawers> internalGetDrawers() {
		if(_persistence_get_drawers() == null) {
			_persistence_set_drawers(new ArrayList<CashRegisterDrawers>());
		}
		return _persistence_get_drawers();
	}

	// Delegates to CashRegisterDrawers.setRegister. This list changes only if that method calls
	// back into internalAddToDrawers.
	public void addToDrawers(CashRegisterDrawers cashRegisterDrawers) {
		checkDisposed();
		cashRegisterDrawers.setRegister(this);
	}

	public void removeFromDrawers(CashRegisterDrawers cashRegisterDrawers) {
		checkDisposed();
		cashRegisterDrawers.setRegister(null);
	}

	// Skips null, keeps duplicates, and does not check disposal.
	public void internalAddToDrawers(CashRegisterDrawers cashRegisterDrawers) {
		if(cashRegisterDrawers == null) {
			return;
		}
		internalGetDrawers().add(cashRegisterDrawers);
	}

	public void internalRemoveFromDrawers(CashRegisterDrawers cashRegisterDrawers) {
		internalGetDrawers().remove(cashRegisterDrawers);
	}


	// Unmodifiable live view of the texts list, never null.
	public List<CashSlipParameter> getTexts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTexts());
	}

	// Replaces the texts by detaching each old CashSlipParameter and attaching each new one
	// through setRegister. Iterating over a copy keeps the loop valid if the list shrinks
	// meanwhile.
	public void setTexts(List<CashSlipParameter> texts) {
		for(CashSlipParameter oldElement : new ArrayList<CashSlipParameter>(internalGetTexts())) {
			removeFromTexts(oldElement);
		}
		for(CashSlipParameter newElement : texts) {
			addToTexts(newElement);
		}
	}

	public List<CashSlipParameter> internalGetTexts() {
		if(_persistence_get_texts() == null) {
			_persistence_set_texts(new ArrayList<CashSlipParameter>());
		}
		return _persistence_get_texts();
	}

	// Only sets the parameter's register. It does not change the printing link, even when the same
	// parameter object is used there.
	public void addToTexts(CashSlipParameter cashSlipParameter) {
		checkDisposed();
		cashSlipParameter.setRegister(this);
	}

	public void removeFromTexts(CashSlipParameter cashSlipParameter) {
		checkDisposed();
		cashSlipParameter.setRegister(null);
	}

	// Null-safe add with no duplicate check.
	public void internalAddToTexts(CashSlipParameter cashSlipParameter) {
		if(cashSlipParameter == null) {
			return;
		}
		internalGetTexts().add(cashSlipParameter);
	}

	public void internalRemoveFromTexts(CashSlipParameter cashSlipParameter) {
		internalGetTexts().remove(cashSlipParameter);
	}


	// Unmodifiable live view of the selections, never null.
	public List<CashSelection> getSelections() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSelections());
	}

	// Same remove-all-then-add sequence as setSlips, for CashSelection.
	public void setSelections(List<CashSelection> selections) {
		for(CashSelection oldElement : new ArrayList<CashSelection>(internalGetSelections())) {
			removeFromSelections(oldElement);
		}
		for(CashSelection newElement : selections) {
			addToSelections(newElement);
		}
	}

	public List<CashSelection> internalGetSelections() {
		if(_persistence_get_selections() == null) {
			_persistence_set_selections(new ArrayList<CashSelection>());
		}
		return _persistence_get_selections();
	}

	public void addToSelections(CashSelection cashSelection) {
		checkDisposed();
		cashSelection.setRegister(this);
	}

	public void removeFromSelections(CashSelection cashSelection) {
		checkDisposed();
		cashSelection.setRegister(null);
	}

	// Skips null and keeps duplicates.
	public void internalAddToSelections(CashSelection cashSelection) {
		if(cashSelection == null) {
			return;
		}
		internalGetSelections().add(cashSelection);
	}

	public void internalRemoveFromSelections(CashSelection cashSelection) {
		internalGetSelections().remove(cashSelection);
	}


	// Unmodifiable live view of the scales list, never null.
	public List<CashScales> getScales() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetScales());
	}

	// Detaches all current CashScales through a copy, then attaches each element of the argument.
	public void setScales(List<CashScales> scales) {
		for(CashScales oldElement : new ArrayList<CashScales>(internalGetScales())) {
			removeFromScales(oldElement);
		}
		for(CashScales newElement : scales) {
			addToScales(newElement);
		}
	}

	public List<CashScales> internalGetScales() {
		if(_persistence_get_scales() == null) {
			_persistence_set_scales(new ArrayList<CashScales>());
		}
		return _persistence_get_scales();
	}

	public void addToScales(CashScales cashScales) {
		checkDisposed();
		cashScales.setRegister(this);
	}

	public void removeFromScales(CashScales cashScales) {
		checkDisposed();
		cashScales.setRegister(null);
	}

	// Skips null and keeps duplicates.
	public void internalAddToScales(CashScales cashScales) {
		if(cashScales == null) {
			return;
		}
		internalGetScales().add(cashScales);
	}

	public void internalRemoveFromScales(CashScales cashScales) {
		internalGetScales().remove(cashScales);
	}


	// Unmodifiable live view of the printers list, never null.
	public List<CashPrinter> getPrinters() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPrinters());
	}

	// Detaches every current CashPrinter, then attaches the given ones. An empty argument simply
	// leaves the register with no printers.
	public void setPrinters(List<CashPrinter> printers) {
		for(CashPrinter oldElement : new ArrayList<CashPrinter>(internalGetPrinters())) {
			removeFromPrinters(oldElement);
		}
		for(CashPrinter newElement : printers) {
			addToPrinters(newElement);
		}
	}

	public List<CashPrinter> internalGetPrinters() {
		if(_persistence_get_printers() == null) {
			_persistence_set_printers(new ArrayList<CashPrinter>());
		}
		return _persistence_get_printers();
	}

	public void addToPrinters(CashPrinter cashPrinter) {
		checkDisposed();
		cashPrinter.setRegister(this);
	}

	public void removeFromPrinters(CashPrinter cashPrinter) {
		checkDisposed();
		cashPrinter.setRegister(null);
	}

	// Skips null and keeps duplicates.
	public void internalAddToPrinters(CashPrinter cashPrinter) {
		if(cashPrinter == null) {
			return;
		}
		internalGetPrinters().add(cashPrinter);
	}

	public void internalRemoveFromPrinters(CashPrinter cashPrinter) {
		internalGetPrinters().remove(cashPrinter);
	}


	// Unmodifiable live view of the analyses list, never null.
	public List<AnalizedDrawer> getAnalyses() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetAnalyses());
	}

	// Same replace pattern as the other list setters, for AnalizedDrawer.
	public void setAnalyses(List<AnalizedDrawer> analyses) {
		for(AnalizedDrawer oldElement : new ArrayList<AnalizedDrawer>(internalGetAnalyses())) {
			removeFromAnalyses(oldElement);
		}
		for(AnalizedDrawer newElement : analyses) {
			addToAnalyses(newElement);
		}
	}

	public List<AnalizedDrawer> internalGetAnalyses() {
		if(_persistence_get_analyses() == null) {
			_persistence_set_analyses(new ArrayList<AnalizedDrawer>());
		}
		return _persistence_get_analyses();
	}

	public void addToAnalyses(AnalizedDrawer analizedDrawer) {
		checkDisposed();
		analizedDrawer.setRegister(this);
	}

	public void removeFromAnalyses(AnalizedDrawer analizedDrawer) {
		checkDisposed();
		analizedDrawer.setRegister(null);
	}

	// Skips null and keeps duplicates.
	public void internalAddToAnalyses(AnalizedDrawer analizedDrawer) {
		if(analizedDrawer == null) {
			return;
		}
		internalGetAnalyses().add(analizedDrawer);
	}

	// Removes the first equal element, and does nothing if it is absent.
	public void internalRemoveFromAnalyses(AnalizedDrawer analizedDrawer) {
		internalGetAnalyses().remove(analizedDrawer);
	}


	// Returns the value computed at load time or the one last stored by setDkname, so it can lag
	// behind num and location.
	public String getDkname() {
		checkDisposed();
		return _persistence_get_dkname();
	}

	public void setDkname(String dkname) {
		checkDisposed();
		 _persistence_set_dkname(dkname);
	}
	// Runs after each load and rebuilds dkname. With num "001" and location "Hall" it yields "001
	// - Hall". With location null it yields "001". With num null it yields null whatever location
	// holds. Because it goes through _persistence_set_dkname, each load also reports a dkname
	// change to _persistence_propertyChange.
	@PostLoad
	public void computeAttributes() {
		if (_persistence_get_num() != null && _persistence_get_location() != null) {
			_persistence_set_dkname( _persistence_get_num() + " - " + _persistence_get_location());
		} else {
			_persistence_set_dkname( _persistence_get_num());
		}
	}


	public String getAcronym() {
		checkDisposed();
		return _persistence_get_acronym();
	}

	// Like the setters below, it takes a final parameter and stores it through the matching
	// _persistence_set_ accessor after the disposal check.
	public void setAcronym(final String acronym) {
		checkDisposed();
		_persistence_set_acronym(acronym);
	}

	public boolean getAskArchiveId() {
		checkDisposed();
		return _persistence_get_askArchiveId();
	}

	public void setAskArchiveId(final boolean askArchiveId) {
		checkDisposed();
		_persistence_set_askArchiveId(askArchiveId);
	}

	public double getAskChangeUsage() {
		checkDisposed();
		return _persistence_get_askChangeUsage();
	}

	// Stores any double. Nothing in this class bounds it.
	public void setAskChangeUsage(final double askChangeUsage) {
		checkDisposed();
		_persistence_set_askChangeUsage(askChangeUsage);
	}

	public boolean getCloseOnLockout() {
		checkDisposed();
		return _persistence_get_closeOnLockout();
	}

	public void setCloseOnLockout(final boolean closeOnLockout) {
		checkDisposed();
		_persistence_set_closeOnLockout(closeOnLockout);
	}

	public int getCopyEndOfDay() {
		checkDisposed();
		return _persistence_get_copyEndOfDay();
	}

	// Stored as given, so negative counts are accepted.
	public void setCopyEndOfDay(final int copyEndOfDay) {
		checkDisposed();
		_persistence_set_copyEndOfDay(copyEndOfDay);
	}

	public int getFieldCaptionType() {
		checkDisposed();
		return _persistence_get_fieldCaptionType();
	}

	public void setFieldCaptionType(final int fieldCaptionType) {
		checkDisposed();
		_persistence_set_fieldCaptionType(fieldCaptionType);
	}

	public boolean getHorizontalAlignedPreview() {
		checkDisposed();
		return _persistence_get_horizontalAlignedPreview();
	}

	public void setHorizontalAlignedPreview(final boolean horizontalAlignedPreview) {
		checkDisposed();
		_persistence_set_horizontalAlignedPreview(horizontalAlignedPreview);
	}

	public boolean getLargeShopSelection() {
		checkDisposed();
		return _persistence_get_largeShopSelection();
	}

	public void setLargeShopSelection(final boolean largeShopSelection) {
		checkDisposed();
		_persistence_set_largeShopSelection(largeShopSelection);
	}

	public int getNoOfDelRep() {
		checkDisposed();
		return _persistence_get_noOfDelRep();
	}

	// Stored as given, with no check against noOfRep.
	public void setNoOfDelRep(final int noOfDelRep) {
		checkDisposed();
		_persistence_set_noOfDelRep(noOfDelRep);
	}

	public int getNoOfRep() {
		checkDisposed();
		return _persistence_get_noOfRep();
	}

	public void setNoOfRep(final int noOfRep) {
		checkDisposed();
		_persistence_set_noOfRep(noOfRep);
	}

	public boolean getOpenDrawerForClose() {
		checkDisposed();
		return _persistence_get_openDrawerForClose();
	}

	public void setOpenDrawerForClose(final boolean openDrawerForClose) {
		checkDisposed();
		_persistence_set_openDrawerForClose(openDrawerForClose);
	}

	// Reading may load the CashDrawer through _persistence_permanentDrawer_vh.
	public CashDrawer getPermanentDrawer() {
		checkDisposed();
		return _persistence_get_permanentDrawer();
	}

	// Only changes this side of the link, through the value holder. It does not notify the
	// CashDrawer of the new register.
	public void setPermanentDrawer(final CashDrawer permanentDrawer) {
		checkDisposed();
		_persistence_set_permanentDrawer(permanentDrawer);
	}

	public boolean getPrintMainOnly() {
		checkDisposed();
		return _persistence_get_printMainOnly();
	}

	public void setPrintMainOnly(final boolean printMainOnly) {
		checkDisposed();
		_persistence_set_printMainOnly(printMainOnly);
	}

	public boolean getPrintOnOpenDrawer() {
		checkDisposed();
		return _persistence_get_printOnOpenDrawer();
	}

	public void setPrintOnOpenDrawer(final boolean printOnOpenDrawer) {
		checkDisposed();
		_persistence_set_printOnOpenDrawer(printOnOpenDrawer);
	}

	public boolean getPrintTerminalTrader() {
		checkDisposed();
		return _persistence_get_printTerminalTrader();
	}

	public void setPrintTerminalTrader(final boolean printTerminalTrader) {
		checkDisposed();
		_persistence_set_printTerminalTrader(printTerminalTrader);
	}

	// Reads through _persistence_printing_vh, which may load the parameter lazily.
	public CashSlipParameter getPrinting() {
		checkDisposed();
		return _persistence_get_printing();
	}

	// Changes only the PRINTING_ID link. The texts list and the parameter's own register are left
	// untouched.
	public void setPrinting(final CashSlipParameter printing) {
		checkDisposed();
		_persistence_set_printing(printing);
	}

	public boolean getSelfCheck() {
		checkDisposed();
		return _persistence_get_selfCheck();
	}

	public void setSelfCheck(final boolean selfCheck) {
		checkDisposed();
		_persistence_set_selfCheck(selfCheck);
	}

	public boolean getSmallCustomerNotes() {
		checkDisposed();
		return _persistence_get_smallCustomerNotes();
	}

	public void setSmallCustomerNotes(final boolean smallCustomerNotes) {
		checkDisposed();
		_persistence_set_smallCustomerNotes(smallCustomerNotes);
	}

	public CashRegisterType getType() {
		checkDisposed();
		return _persistence_get_type();
	}

	// Updates the link and its value holder only. No list on the CashRegisterType side is changed.
	public void setType(final CashRegisterType type) {
		checkDisposed();
		_persistence_set_type(type);
	}

	public int getWidthCustomerList() {
		checkDisposed();
		return _persistence_get_widthCustomerList();
	}

	public void setWidthCustomerList(final int widthCustomerList) {
		checkDisposed();
		_persistence_set_widthCustomerList(widthCustomerList);
	}

	public int getWidthPositionList() {
		checkDisposed();
		return _persistence_get_widthPositionList();
	}

	public void setWidthPositionList(final int widthPositionList) {
		checkDisposed();
		_persistence_set_widthPositionList(widthPositionList);
	}

	public int getWidthProductList() {
		checkDisposed();
		return _persistence_get_widthProductList();
	}

	public void setWidthProductList(final int widthProductList) {
		checkDisposed();
		_persistence_set_widthProductList(widthProductList);
	}

	// Before the entity manager removes the row, it detaches each element of each child list by
	// calling the child's setRegister(null). Each loop runs over a copy, since those calls may
	// shrink the list. removeFrom* calls checkDisposed, so removing a disposed register that still
	// has children throws.
	@Override
	@PreRemove
	protected void preRemove() {
		for(CashSlip oldElement : new ArrayList<CashSlip>(internalGetSlips())) {
			removeFromSlips(oldElement);
		}
		for(CashRegisterDrawers oldElement : new ArrayList<CashRegisterDrawers>(internalGetDrawers())) {
			removeFromDrawers(oldElement);
		}
		for(CashSlipParameter oldElement : new ArrayList<CashSlipParameter>(internalGetTexts())) {
			removeFromTexts(oldElement);
		}
		for(CashSelection oldElement : new ArrayList<CashSelection>(internalGetSelections())) {
			removeFromSelections(oldElement);
		}
		for(CashScales oldElement : new ArrayList<CashScales>(internalGetScales())) {
			removeFromScales(oldElement);
		}
		for(CashPrinter oldElement : new ArrayList<CashPrinter>(internalGetPrinters())) {
			removeFromPrinters(oldElement);
		}
		for(AnalizedDrawer oldElement : new ArrayList<AnalizedDrawer>(internalGetAnalyses())) {
			removeFromAnalyses(oldElement);
		}

	}

	/* PERSISTENCE WEAVED METHODS AND VARIABLES */

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_pluGroupSet_vh;

	// Together with _persistence_pluGroupSet_vh above, these holders back the lazy links whose
	// setters also update the other side. Each starts null and is created by its
	// _persistence_initialize_*_vh method.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_tse_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_registerGroup_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_department_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_terminal_vh;

	// Gives the copy its own value holders by cloning each non-null one, so changing a lazy link
	// on the copy does not also change the original's holder. Returns this object.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_permanentDrawer_vh != null) {
			_persistence_permanentDrawer_vh = (WeavedAttributeValueHolderInterface) _persistence_permanentDrawer_vh.clone();
		}
		if (_persistence_printing_vh != null) {
			_persistence_printing_vh = (WeavedAttributeValueHolderInterface) _persistence_printing_vh.clone();
		}
		if (_persistence_type_vh != null) {
			_persistence_type_vh = (WeavedAttributeValueHolderInterface) _persistence_type_vh.clone();
		}
		if (_persistence_pluGroupSet_vh != null) {
			_persistence_pluGroupSet_vh = (WeavedAttributeValueHolderInterface) _persistence_pluGroupSet_vh.clone();
		}
		if (_persistence_tse_vh != null) {
			_persistence_tse_vh = (WeavedAttributeValueHolderInterface) _persistence_tse_vh.clone();
		}
		if (_persistence_registerGroup_vh != null) {
			_persistence_registerGroup_vh = (WeavedAttributeValueHolderInterface) _persistence_registerGroup_vh.clone();
		}
		if (_persistence_department_vh != null) {
			_persistence_department_vh = (WeavedAttributeValueHolderInterface) _persistence_department_vh.clone();
		}
		if (_persistence_store_vh != null) {
			_persistence_store_vh = (WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
		}
		if (_persistence_terminal_vh != null) {
			_persistence_terminal_vh = (WeavedAttributeValueHolderInterface) _persistence_terminal_vh.clone();
		}
		// These inherited fields are cleared so the copy starts without the original's listener,
		// fetch group, session and primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	// Factory for a new instance built from an existing PersistenceObject, through the constructor
	// below.
	@Override
	public Object _persistence_new(final PersistenceObject original) {
		return new CashRegister(original);
	}
	// Passes the original to the superclass constructor. No field of this class is copied here.
	public CashRegister(final PersistenceObject original){
		super(original);
	}


	// Returns a field by its property name, boxing primitives. It reads raw fields, so lazy links
	// come back as whatever the field currently holds, which may be null, without loading through
	// the value holder.
	@Override
	public Object _persistence_get(String property) {
		// Strings are compared with ==, so only a name that is the same String instance as the
		// literal matches, such as another compile-time constant. An equal but separately built
		// String falls through to super._persistence_get.
		if (property == "shopsFirst") {
			return shopsFirst;
		}
		if (property == "buttonEmpties") {
			return buttonEmpties;
		}
		if (property == "maxQuantity") {
			return maxQuantity;
		}
		if (property == "num") {
			return num;
		}
		if (property == "shopinshop") {
			return shopinshop;
		}
		if (property == "forwardedFirst") {
			return forwardedFirst;
		}
		if (property == "nameOnDelivery") {
			return nameOnDelivery;
		}
		// Child lists are returned as the raw, possibly null list rather than the unmodifiable
		// view of getAnalyses.
		if (property == "analyses") {
			return analyses;
		}
		if (property == "printIsLocal") {
			return printIsLocal;
		}
		if (property == "scalesStartMode") {
			return scalesStartMode;
		}
		if (property == "cleanreceipt") {
			return cleanreceipt;
		}
		if (property == "drawers") {
			return drawers;
		}
		// Returns the field directly, not _persistence_get_pluGroupSet, so no lazy load happens
		// here.
		if (property == "pluGroupSet") {
			return pluGroupSet;
		}
		if (property == "ip") {
			return ip;
		}
		if (property == "negateOfPositions") {
			return negateOfPositions;
		}
		if (property == "dkname") {
			return dkname;
		}
		if (property == "checkToGo") {
			return checkToGo;
		}
		if (property == "epayTerminalId") {
			return epayTerminalId;
		}
		if (property == "addressInPayview") {
			return addressInPayview;
		}
		if (property == "openDrawerOnStart") {
			return openDrawerOnStart;
		}
		if (property == "checkBundleMessage") {
			return checkBundleMessage;
		}
		if (property == "selections") {
			return selections;
		}
		if (property == "slips") {
			return slips;
		}
		if (property == "printTerminalReceipt") {
			return printTerminalReceipt;
		}
		if (property == "scales") {
			return scales;
		}
		if (property == "remarkOpenShops") {
			return remarkOpenShops;
		}
		if (property == "maxPrice") {
			return maxPrice;
		}
		if (property == "buttonSwap") {
			return buttonSwap;
		}
		if (property == "mixOfPaymentTypes") {
			return mixOfPaymentTypes;
		}
		if (property == "checkOutCustomer") {
			return checkOutCustomer;
		}
		if (property == "buttonBigTab") {
			return buttonBigTab;
		}
		if (property == "weighTotal") {
			return weighTotal;
		}
		if (property == "tse") {
			return tse;
		}
		if (property == "registerGroup") {
			return registerGroup;
		}
		if (property == "openDrawerOnExit") {
			return openDrawerOnExit;
		}
		if (property == "remindOpenShops") {
			return remindOpenShops;
		}
		if (property == "emptiesFirst") {
			return emptiesFirst;
		}
		if (property == "skipPrintView") {
			return skipPrintView;
		}
		if (property == "initalQuantity") {
			return initalQuantity;
		}
		if (property == "buttonReturns") {
			return buttonReturns;
		}
		if (property == "wholesale") {
			return wholesale;
		}
		if (property == "pluAlphabetic") {
			return pluAlphabetic;
		}
		if (property == "cleanreceiptdelayed") {
			return cleanreceiptdelayed;
		}
		if (property == "buttonShops") {
			return buttonShops;
		}
		if (property == "sanBy6all5") {
			return sanBy6all5;
		}
		if (property == "department") {
			return department;
		}
		if (property == "buttonClaims") {
			return buttonClaims;
		}
		if (property == "deleteOfPositions") {
			return deleteOfPositions;
		}
		if (property == "nameOnBill") {
			return nameOnBill;
		}
		if (property == "printers") {
			return printers;
		}
		if (property == "buttonSpezials") {
			return buttonSpezials;
		}
		if (property == "drawer") {
			return drawer;
		}
		if (property == "buttonAllShops") {
			return buttonAllShops;
		}
		if (property == "signaturePad") {
			return signaturePad;
		}
		if (property == "store") {
			return store;
		}
		if (property == "terminal") {
			return terminal;
		}
		if (property == "backoffice") {
			return backoffice;
		}
		if (property == "currentDay") {
			return currentDay;
		}
		if (property == "texts") {
			return texts;
		}
		if (property == "location") {
			return location;
		}
		if (property == "printIsOptional") {
			return printIsOptional;
		}
		if (property == "acronym") {
			return acronym;
		}
		if (property == "askArchiveId") {
			return askArchiveId;
		}
		if (property == "askChangeUsage") {
			return askChangeUsage;
		}
		if (property == "closeOnLockout") {
			return closeOnLockout;
		}
		if (property == "copyEndOfDay") {
			return copyEndOfDay;
		}
		if (property == "fieldCaptionType") {
			return fieldCaptionType;
		}
		if (property == "horizontalAlignedPreview") {
			return horizontalAlignedPreview;
		}
		if (property == "largeShopSelection") {
			return largeShopSelection;
		}
		if (property == "noOfDelRep") {
			return noOfDelRep;
		}
		if (property == "noOfRep") {
			return noOfRep;
		}
		if (property == "openDrawerForClose") {
			return openDrawerForClose;
		}
		if (property == "permanentDrawer") {
			return permanentDrawer;
		}
		if (property == "printMainOnly") {
			return printMainOnly;
		}
		if (property == "printOnOpenDrawer") {
			return printOnOpenDrawer;
		}
		if (property == "printTerminalTrader") {
			return printTerminalTrader;
		}
		if (property == "printing") {
			return printing;
		}
		if (property == "selfCheck") {
			return selfCheck;
		}
		if (property == "smallCustomerNotes") {
			return smallCustomerNotes;
		}
		if (property == "type") {
			return type;
		}
		if (property == "widthCustomerList") {
			return widthCustomerList;
		}
		if (property == "widthPositionList") {
			return widthPositionList;
		}
		if (property == "widthProductList") {
			return widthProductList;
		}
		// Names not matched above are resolved by the superclass.
		return super._persistence_get(property);
	}

	// Writes a field by property name without firing _persistence_propertyChange and without the
	// disposal check. Name matching uses == as in _persistence_get.
	@Override
	public void _persistence_set(String property, Object value) {
		// Primitive branches unbox the value, so a null value throws NullPointerException and a
		// value of another type throws ClassCastException.
		if (property == "shopsFirst") {
			this.shopsFirst =  (boolean)value;
			return;
		}
		if (property == "buttonEmpties") {
			this.buttonEmpties =  (boolean)value;
			return;
		}
		if (property == "maxQuantity") {
			this.maxQuantity =  (double)value;
			return;
		}
		if (property == "num") {
			this.num =  (String)value;
			return;
		}
		if (property == "shopinshop") {
			this.shopinshop =  (boolean)value;
			return;
		}
		if (property == "forwardedFirst") {
			this.forwardedFirst =  (boolean)value;
			return;
		}
		if (property == "nameOnDelivery") {
			this.nameOnDelivery =  (String)value;
			return;
		}
		// Assigns the given list itself to the field, with no copy and no element type check.
		if (property == "analyses") {
			this.analyses =  (List)value;
			return;
		}
		if (property == "printIsLocal") {
			this.printIsLocal =  (boolean)value;
			return;
		}
		if (property == "scalesStartMode") {
			this.scalesStartMode =  (ScalesStartMode)value;
			return;
		}
		if (property == "cleanreceipt") {
			this.cleanreceipt =  (boolean)value;
			return;
		}
		if (property == "drawers") {
			this.drawers =  (List)value;
			return;
		}
		// Sets the link field but not _persistence_pluGroupSet_vh, so the next
		// _persistence_get_pluGroupSet replaces this value with the holder's value whenever a
		// holder exists.
		if (property == "pluGroupSet") {
			this.pluGroupSet =  (PluGroupSet)value;
			return;
		}
		if (property == "ip") {
			this.ip =  (String)value;
			return;
		}
		if (property == "negateOfPositions") {
			this.negateOfPositions =  (boolean)value;
			return;
		}
		if (property == "dkname") {
			this.dkname =  (String)value;
			return;
		}
		if (property == "checkToGo") {
			this.checkToGo =  (boolean)value;
			return;
		}
		if (property == "epayTerminalId") {
			this.epayTerminalId =  (String)value;
			return;
		}
		if (property == "addressInPayview") {
			this.addressInPayview =  (boolean)value;
			return;
		}
		if (property == "openDrawerOnStart") {
			this.openDrawerOnStart =  (boolean)value;
			return;
		}
		if (property == "checkBundleMessage") {
			this.checkBundleMessage =  (boolean)value;
			return;
		}
		if (property == "selections") {
			this.selections =  (List)value;
			return;
		}
		if (property == "slips") {
			this.slips =  (List)value;
			return;
		}
		if (property == "printTerminalReceipt") {
			this.printTerminalReceipt =  (boolean)value;
			return;
		}
		if (property == "scales") {
			this.scales =  (List)value;
			return;
		}
		if (property == "remarkOpenShops") {
			this.remarkOpenShops =  (boolean)value;
			return;
		}
		if (property == "maxPrice") {
			this.maxPrice =  (double)value;
			return;
		}
		if (property == "buttonSwap") {
			this.buttonSwap =  (boolean)value;
			return;
		}
		if (property == "mixOfPaymentTypes") {
			this.mixOfPaymentTypes =  (boolean)value;
			return;
		}
		if (property == "checkOutCustomer") {
			this.checkOutCustomer =  (boolean)value;
			return;
		}
		if (property == "buttonBigTab") {
			this.buttonBigTab =  (boolean)value;
			return;
		}
		if (property == "weighTotal") {
			this.weighTotal =  (boolean)value;
			return;
		}
		if (property == "tse") {
			this.tse =  (SecurityDevice)value;
			return;
		}
		if (property == "registerGroup") {
			this.registerGroup =  (RegisterGroup)value;
			return;
		}
		if (property == "openDrawerOnExit") {
			this.openDrawerOnExit =  (boolean)value;
			return;
		}
		if (property == "remindOpenShops") {
			this.remindOpenShops =  (boolean)value;
			return;
		}
		if (property == "emptiesFirst") {
			this.emptiesFirst =  (boolean)value;
			return;
		}
		if (property == "skipPrintView") {
			this.skipPrintView =  (boolean)value;
			return;
		}
		if (property == "initalQuantity") {
			this.initalQuantity =  (double)value;
			return;
		}
		if (property == "buttonReturns") {
			this.buttonReturns =  (boolean)value;
			return;
		}
		if (property == "wholesale") {
			this.wholesale =  (boolean)value;
			return;
		}
		if (property == "pluAlphabetic") {
			this.pluAlphabetic =  (boolean)value;
			return;
		}
		if (property == "cleanreceiptdelayed") {
			this.cleanreceiptdelayed =  (boolean)value;
			return;
		}
		if (property == "buttonShops") {
			this.buttonShops =  (boolean)value;
			return;
		}
		if (property == "sanBy6all5") {
			this.sanBy6all5 =  (boolean)value;
			return;
		}
		if (property == "department") {
			this.department =  (Department)value;
			return;
		}
		if (property == "buttonClaims") {
			this.buttonClaims =  (boolean)value;
			return;
		}
		if (property == "deleteOfPositions") {
			this.deleteOfPositions =  (boolean)value;
			return;
		}
		if (property == "nameOnBill") {
			this.nameOnBill =  (String)value;
			return;
		}
		if (property == "printers") {
			this.printers =  (List)value;
			return;
		}
		if (property == "buttonSpezials") {
			this.buttonSpezials =  (boolean)value;
			return;
		}
		if (property == "drawer") {
			this.drawer =  (boolean)value;
			return;
		}
		if (property == "buttonAllShops") {
			this.buttonAllShops =  (boolean)value;
			return;
		}
		if (property == "signaturePad") {
			this.signaturePad =  (boolean)value;
			return;
		}
		if (property == "store") {
			this.store =  (Mstore)value;
			return;
		}
		if (property == "terminal") {
			this.terminal =  (CashTerminal)value;
			return;
		}
		if (property == "backoffice") {
			this.backoffice =  (boolean)value;
			return;
		}
		if (property == "currentDay") {
			this.currentDay =  (String)value;
			return;
		}
		if (property == "texts") {
			this.texts =  (List)value;
			return;
		}
		if (property == "location") {
			this.location =  (String)value;
			return;
		}
		if (property == "printIsOptional") {
			this.printIsOptional =  (boolean)value;
			return;
		}
		// These branches cast to wrapper types before unboxing. A null value still throws
		// NullPointerException.
		if (property == "acronym") {
			acronym = (String) value;
			return;
		}
		if (property == "askArchiveId") {
			askArchiveId = (Boolean) value;
			return;
		}
		if (property == "askChangeUsage") {
			askChangeUsage = (Double) value;
			return;
		}
		if (property == "closeOnLockout") {
			closeOnLockout = (Boolean) value;
			return;
		}
		if (property == "copyEndOfDay") {
			copyEndOfDay = (Integer) value;
			return;
		}
		if (property == "fieldCaptionType") {
			fieldCaptionType = (Integer) value;
			return;
		}
		if (property == "horizontalAlignedPreview") {
			horizontalAlignedPreview = (Boolean) value;
			return;
		}
		if (property == "largeShopSelection") {
			largeShopSelection = (Boolean) value;
			return;
		}
		if (property == "noOfDelRep") {
			noOfDelRep = (Integer) value;
			return;
		}
		if (property == "noOfRep") {
			noOfRep = (Integer) value;
			return;
		}
		if (property == "openDrawerForClose") {
			openDrawerForClose = (Boolean) value;
			return;
		}
		if (property == "permanentDrawer") {
			permanentDrawer = (CashDrawer) value;
			return;
		}
		if (property == "printMainOnly") {
			printMainOnly = (Boolean) value;
			return;
		}
		if (property == "printOnOpenDrawer") {
			printOnOpenDrawer = (Boolean) value;
			return;
		}
		if (property == "printTerminalTrader") {
			printTerminalTrader = (Boolean) value;
			return;
		}
		if (property == "printing") {
			printing = (CashSlipParameter) value;
			return;
		}
		if (property == "selfCheck") {
			selfCheck = (Boolean) value;
			return;
		}
		if (property == "smallCustomerNotes") {
			smallCustomerNotes = (Boolean) value;
			return;
		}
		if (property == "type") {
			type = (CashRegisterType) value;
			return;
		}
		if (property == "widthCustomerList") {
			widthCustomerList = (Integer) value;
			return;
		}
		if (property == "widthPositionList") {
			widthPositionList = (Integer) value;
			return;
		}
		if (property == "widthProductList") {
			widthProductList = (Integer) value;
			return;
		}
		// Any other name is handed to the superclass.
		super._persistence_set(property, value);
	}

	// Calls _persistence_checkFetched with the property name before reading the plain field. The
	// plain getters after this one have the same form.
	public boolean _persistence_get_shopsFirst() {
		_persistence_checkFetched("shopsFirst");
		return shopsFirst;
	}

	// Calls _persistence_checkFetchedForSet, then passes the boxed old and new values to
	// _persistence_propertyChange. The assignment comes last so the old value can still be read
	// for that call.
	public void _persistence_set_shopsFirst(boolean shopsFirst) {
		_persistence_checkFetchedForSet("shopsFirst");
		_persistence_propertyChange("shopsFirst", new Boolean(this.shopsFirst), new Boolean(shopsFirst));
		this.shopsFirst = shopsFirst;
	}

	public boolean _persistence_get_buttonEmpties() {
		_persistence_checkFetched("buttonEmpties");
		return buttonEmpties;
	}

	public void _persistence_set_buttonEmpties(boolean buttonEmpties) {
		_persistence_checkFetchedForSet("buttonEmpties");
		_persistence_propertyChange("buttonEmpties", new Boolean(this.buttonEmpties), new Boolean(buttonEmpties));
		this.buttonEmpties = buttonEmpties;
	}

	public double _persistence_get_maxQuantity() {
		_persistence_checkFetched("maxQuantity");
		return maxQuantity;
	}

	public void _persistence_set_maxQuantity(double maxQuantity) {
		_persistence_checkFetchedForSet("maxQuantity");
		// Passes the primitive doubles, which are autoboxed to Double for the change call.
		_persistence_propertyChange("maxQuantity", this.maxQuantity, maxQuantity);
		this.maxQuantity = maxQuantity;
	}

	public String _persistence_get_num() {
		_persistence_checkFetched("num");
		return num;
	}

	public void _persistence_set_num(String num) {
		_persistence_checkFetchedForSet("num");
		_persistence_propertyChange("num", this.num, num);
		this.num = num;
	}

	public boolean _persistence_get_shopinshop() {
		_persistence_checkFetched("shopinshop");
		return shopinshop;
	}

	public void _persistence_set_shopinshop(boolean shopinshop) {
		_persistence_checkFetchedForSet("shopinshop");
		_persistence_propertyChange("shopinshop", new Boolean(this.shopinshop), new Boolean(shopinshop));
		this.shopinshop = shopinshop;
	}

	public boolean _persistence_get_forwardedFirst() {
		_persistence_checkFetched("forwardedFirst");
		return forwardedFirst;
	}

	public void _persistence_set_forwardedFirst(boolean forwardedFirst) {
		_persistence_checkFetchedForSet("forwardedFirst");
		_persistence_propertyChange("forwardedFirst", new Boolean(this.forwardedFirst), new Boolean(forwardedFirst));
		this.forwardedFirst = forwardedFirst;
	}

	public String _persistence_get_nameOnDelivery() {
		_persistence_checkFetched("nameOnDelivery");
		return nameOnDelivery;
	}

	public void _persistence_set_nameOnDelivery(String nameOnDelivery) {
		_persistence_checkFetchedForSet("nameOnDelivery");
		_persistence_propertyChange("nameOnDelivery", this.nameOnDelivery, nameOnDelivery);
		this.nameOnDelivery = nameOnDelivery;
	}

	// May return null before internalGetAnalyses has created the list. Callers that need a list
	// should use internalGetAnalyses.
	public List _persistence_get_analyses() {
		_persistence_checkFetched("analyses");
		return analyses;
	}

	// Reports the swap of list references as one change. It does not report changes to individual
	// elements.
	public void _persistence_set_analyses(List analyses) {
		_persistence_checkFetchedForSet("analyses");
		_persistence_propertyChange("analyses", this.analyses, analyses);
		this.analyses = analyses;
	}

	public boolean _persistence_get_printIsLocal() {
		_persistence_checkFetched("printIsLocal");
		return printIsLocal;
	}

	public void _persistence_set_printIsLocal(boolean printIsLocal) {
		_persistence_checkFetchedForSet("printIsLocal");
		_persistence_propertyChange("printIsLocal", new Boolean(this.printIsLocal), new Boolean(printIsLocal));
		this.printIsLocal = printIsLocal;
	}

	public ScalesStartMode _persistence_get_scalesStartMode() {
		_persistence_checkFetched("scalesStartMode");
		return scalesStartMode;
	}

	public void _persistence_set_scalesStartMode(ScalesStartMode scalesStartMode) {
		_persistence_checkFetchedForSet("scalesStartMode");
		_persistence_propertyChange("scalesStartMode", this.scalesStartMode, scalesStartMode);
		this.scalesStartMode = scalesStartMode;
	}

	public boolean _persistence_get_cleanreceipt() {
		_persistence_checkFetched("cleanreceipt");
		return cleanreceipt;
	}

	public void _persistence_set_cleanreceipt(boolean cleanreceipt) {
		_persistence_checkFetchedForSet("cleanreceipt");
		_persistence_propertyChange("cleanreceipt", new Boolean(this.cleanreceipt), new Boolean(cleanreceipt));
		this.cleanreceipt = cleanreceipt;
	}

	public List _persistence_get_drawers() {
		_persistence_checkFetched("drawers");
		return drawers;
	}

	public void _persistence_set_drawers(List drawers) {
		_persistence_checkFetchedForSet("drawers");
		_persistence_propertyChange("drawers", this.drawers, drawers);
		this.drawers = drawers;
	}
	// Creates a plain ValueHolder around the current field value the first time it is needed and
	// flags it as newly created. Later calls keep the existing holder, including one installed by
	// _persistence_set_pluGroupSet_vh.
	protected void _persistence_initialize_pluGroupSet_vh() {
		if (_persistence_pluGroupSet_vh == null) {
			_persistence_pluGroupSet_vh = new ValueHolder(this.pluGroupSet); 
			_persistence_pluGroupSet_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Makes sure a holder exists. When the holder is coordinated with the property or newly
	// created, it first pushes the getter's value back through the setter if the two differ, then
	// returns the holder.
	public WeavedAttributeValueHolderInterface _persistence_get_pluGroupSet_vh() {
		_persistence_initialize_pluGroupSet_vh();
		if (_persistence_pluGroupSet_vh.isCoordinatedWithProperty() || _persistence_pluGroupSet_vh.isNewlyWeavedValueHolder()) {
			PluGroupSet pluGroupSet = _persistence_get_pluGroupSet();
			if(pluGroupSet != _persistence_pluGroupSet_vh.getValue()) {
				_persistence_set_pluGroupSet(pluGroupSet); 
			}
		}
		return _persistence_pluGroupSet_vh;
	}

	// Installs a holder supplied from outside. If it is already instantiated, the field is aligned
	// with its value through the setter.
	public void _persistence_set_pluGroupSet_vh(WeavedAttributeValueHolderInterface pluGroupSet_vh) {
		this._persistence_pluGroupSet_vh = pluGroupSet_vh;
		if (_persistence_pluGroupSet_vh.isInstantiated()) {
			PluGroupSet pluGroupSet = _persistence_get_pluGroupSet();
			PluGroupSet pluGroupSet_vhValue = (PluGroupSet) _persistence_pluGroupSet_vh.getValue();
			if(pluGroupSet != pluGroupSet_vhValue) {
				_persistence_set_pluGroupSet((PluGroupSet) pluGroupSet_vhValue); 
			}
		} else {
		    // Without an instantiated holder the cached field is dropped, so the next
		    // _persistence_get_pluGroupSet reads through the new holder instead of returning a
		    // stale object.
		    this.pluGroupSet = null;
		}
	}

	// Copies the holder's value into the field on every read, so the holder is the source of
	// truth. For a lazy holder from the persistence layer, getValue may load the row.
	public PluGroupSet _persistence_get_pluGroupSet() {
		_persistence_checkFetched("pluGroupSet");
		_persistence_initialize_pluGroupSet_vh();
		this.pluGroupSet = (PluGroupSet) _persistence_pluGroupSet_vh.getValue();
		return pluGroupSet;
	}

	// Makes sure a holder exists before comparing old and new values.
	public void _persistence_set_pluGroupSet(PluGroupSet pluGroupSet) {
		_persistence_checkFetchedForSet("pluGroupSet");
		_persistence_initialize_pluGroupSet_vh();
		// Reads the old value back from the holder before the change call, so the change reports
		// the real previous link even if the field had not been filled yet.
		this.pluGroupSet = (PluGroupSet) _persistence_pluGroupSet_vh.getValue();
		_persistence_propertyChange("pluGroupSet", this.pluGroupSet, pluGroupSet);
		this.pluGroupSet = pluGroupSet;
		// Keeps the holder in step with the field. Without this step, the next getter would
		// overwrite the new value with the holder's old one.
		_persistence_pluGroupSet_vh.setValue(pluGroupSet);
	}

	public String _persistence_get_ip() {
		_persistence_checkFetched("ip");
		return ip;
	}

	public void _persistence_set_ip(String ip) {
		_persistence_checkFetchedForSet("ip");
		_persistence_propertyChange("ip", this.ip, ip);
		this.ip = ip;
	}

	public boolean _persistence_get_negateOfPositions() {
		_persistence_checkFetched("negateOfPositions");
		return negateOfPositions;
	}

	public void _persistence_set_negateOfPositions(boolean negateOfPositions) {
		_persistence_checkFetchedForSet("negateOfPositions");
		_persistence_propertyChange("negateOfPositions", new Boolean(this.negateOfPositions), new Boolean(negateOfPositions));
		this.negateOfPositions = negateOfPositions;
	}

	public String _persistence_get_dkname() {
		_persistence_checkFetched("dkname");
		return dkname;
	}

	// computeAttributes also writes through this setter after each load, so loading reports a
	// dkname change to _persistence_propertyChange.
	public void _persistence_set_dkname(String dkname) {
		_persistence_checkFetchedForSet("dkname");
		_persistence_propertyChange("dkname", this.dkname, dkname);
		this.dkname = dkname;
	}

	public boolean _persistence_get_checkToGo() {
		_persistence_checkFetched("checkToGo");
		return checkToGo;
	}

	public void _persistence_set_checkToGo(boolean checkToGo) {
		_persistence_checkFetchedForSet("checkToGo");
		_persistence_propertyChange("checkToGo", new Boolean(this.checkToGo), new Boolean(checkToGo));
		this.checkToGo = checkToGo;
	}

	public String _persistence_get_epayTerminalId() {
		_persistence_checkFetched("epayTerminalId");
		return epayTerminalId;
	}

	public void _persistence_set_epayTerminalId(String epayTerminalId) {
		_persistence_checkFetchedForSet("epayTerminalId");
		_persistence_propertyChange("epayTerminalId", this.epayTerminalId, epayTerminalId);
		this.epayTerminalId = epayTerminalId;
	}

	public boolean _persistence_get_addressInPayview() {
		_persistence_checkFetched("addressInPayview");
		return addressInPayview;
	}

	public void _persistence_set_addressInPayview(boolean addressInPayview) {
		_persistence_checkFetchedForSet("addressInPayview");
		_persistence_propertyChange("addressInPayview", new Boolean(this.addressInPayview), new Boolean(addressInPayview));
		this.addressInPayview = addressInPayview;
	}

	public boolean _persistence_get_openDrawerOnStart() {
		_persistence_checkFetched("openDrawerOnStart");
		return openDrawerOnStart;
	}

	public void _persistence_set_openDrawerOnStart(boolean openDrawerOnStart) {
		_persistence_checkFetchedForSet("openDrawerOnStart");
		_persistence_propertyChange("openDrawerOnStart", new Boolean(this.openDrawerOnStart), new Boolean(openDrawerOnStart));
		this.openDrawerOnStart = openDrawerOnStart;
	}

	public boolean _persistence_get_checkBundleMessage() {
		_persistence_checkFetched("checkBundleMessage");
		return checkBundleMessage;
	}

	public void _persistence_set_checkBundleMessage(boolean checkBundleMessage) {
		_persistence_checkFetchedForSet("checkBundleMessage");
		_persistence_propertyChange("checkBundleMessage", new Boolean(this.checkBundleMessage), new Boolean(checkBundleMessage));
		this.checkBundleMessage = checkBundleMessage;
	}

	public List _persistence_get_selections() {
		_persistence_checkFetched("selections");
		return selections;
	}

	public void _persistence_set_selections(List selections) {
		_persistence_checkFetchedForSet("selections");
		_persistence_propertyChange("selections", this.selections, selections);
		this.selections = selections;
	}

	public List _persistence_get_slips() {
		_persistence_checkFetched("slips");
		return slips;
	}

	public void _persistence_set_slips(List slips) {
		_persistence_checkFetchedForSet("slips");
		_persistence_propertyChange("slips", this.slips, slips);
		this.slips = slips;
	}

	public boolean _persistence_get_printTerminalReceipt() {
		_persistence_checkFetched("printTerminalReceipt");
		return printTerminalReceipt;
	}

	public void _persistence_set_printTerminalReceipt(boolean printTerminalReceipt) {
		_persistence_checkFetchedForSet("printTerminalReceipt");
		_persistence_propertyChange("printTerminalReceipt", new Boolean(this.printTerminalReceipt), new Boolean(printTerminalReceipt));
		this.printTerminalReceipt = printTerminalReceipt;
	}

	public List _persistence_get_scales() {
		_persistence_checkFetched("scales");
		return scales;
	}

	public void _persistence_set_scales(List scales) {
		_persistence_checkFetchedForSet("scales");
		_persistence_propertyChange("scales", this.scales, scales);
		this.scales = scales;
	}

	public boolean _persistence_get_remarkOpenShops() {
		_persistence_checkFetched("remarkOpenShops");
		return remarkOpenShops;
	}

	public void _persistence_set_remarkOpenShops(boolean remarkOpenShops) {
		_persistence_checkFetchedForSet("remarkOpenShops");
		_persistence_propertyChange("remarkOpenShops", new Boolean(this.remarkOpenShops), new Boolean(remarkOpenShops));
		this.remarkOpenShops = remarkOpenShops;
	}

	public double _persistence_get_maxPrice() {
		_persistence_checkFetched("maxPrice");
		return maxPrice;
	}

	public void _persistence_set_maxPrice(double maxPrice) {
		_persistence_checkFetchedForSet("maxPrice");
		_persistence_propertyChange("maxPrice", this.maxPrice, maxPrice);
		this.maxPrice = maxPrice;
	}

	public boolean _persistence_get_buttonSwap() {
		_persistence_checkFetched("buttonSwap");
		return buttonSwap;
	}

	public void _persistence_set_buttonSwap(boolean buttonSwap) {
		_persistence_checkFetchedForSet("buttonSwap");
		_persistence_propertyChange("buttonSwap", new Boolean(this.buttonSwap), new Boolean(buttonSwap));
		this.buttonSwap = buttonSwap;
	}

	public boolean _persistence_get_mixOfPaymentTypes() {
		_persistence_checkFetched("mixOfPaymentTypes");
		return mixOfPaymentTypes;
	}

	public void _persistence_set_mixOfPaymentTypes(boolean mixOfPaymentTypes) {
		_persistence_checkFetchedForSet("mixOfPaymentTypes");
		_persistence_propertyChange("mixOfPaymentTypes", new Boolean(this.mixOfPaymentTypes), new Boolean(mixOfPaymentTypes));
		this.mixOfPaymentTypes = mixOfPaymentTypes;
	}

	public boolean _persistence_get_checkOutCustomer() {
		_persistence_checkFetched("checkOutCustomer");
		return checkOutCustomer;
	}

	public void _persistence_set_checkOutCustomer(boolean checkOutCustomer) {
		_persistence_checkFetchedForSet("checkOutCustomer");
		_persistence_propertyChange("checkOutCustomer", new Boolean(this.checkOutCustomer), new Boolean(checkOutCustomer));
		this.checkOutCustomer = checkOutCustomer;
	}

	public boolean _persistence_get_buttonBigTab() {
		_persistence_checkFetched("buttonBigTab");
		return buttonBigTab;
	}

	public void _persistence_set_buttonBigTab(boolean buttonBigTab) {
		_persistence_checkFetchedForSet("buttonBigTab");
		_persistence_propertyChange("buttonBigTab", new Boolean(this.buttonBigTab), new Boolean(buttonBigTab));
		this.buttonBigTab = buttonBigTab;
	}

	public boolean _persistence_get_weighTotal() {
		_persistence_checkFetched("weighTotal");
		return weighTotal;
	}

	public void _persistence_set_weighTotal(boolean weighTotal) {
		_persistence_checkFetchedForSet("weighTotal");
		_persistence_propertyChange("weighTotal", new Boolean(this.weighTotal), new Boolean(weighTotal));
		this.weighTotal = weighTotal;
	}
	// Same lazy creation as for pluGroupSet: a plain ValueHolder around the current tse field,
	// flagged as newly created.
	protected void _persistence_initialize_tse_vh() {
		if (_persistence_tse_vh == null) {
			_persistence_tse_vh = new ValueHolder(this.tse); 
			_persistence_tse_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_tse_vh() {
		_persistence_initialize_tse_vh();
		if (_persistence_tse_vh.isCoordinatedWithProperty() || _persistence_tse_vh.isNewlyWeavedValueHolder()) {
			SecurityDevice tse = _persistence_get_tse();
			if(tse != _persistence_tse_vh.getValue()) {
				_persistence_set_tse(tse); 
			}
		}
		return _persistence_tse_vh;
	}

	public void _persistence_set_tse_vh(WeavedAttributeValueHolderInterface tse_vh) {
		this._persistence_tse_vh = tse_vh;
		if (_persistence_tse_vh.isInstantiated()) {
			SecurityDevice tse = _persistence_get_tse();
			SecurityDevice tse_vhValue = (SecurityDevice) _persistence_tse_vh.getValue();
			if(tse != tse_vhValue) {
				_persistence_set_tse((SecurityDevice) tse_vhValue); 
			}
		} else {
		    this.tse = null;
		}
	}

	// Refreshes the tse field from its holder on every read, which may load the SecurityDevice.
	public SecurityDevice _persistence_get_tse() {
		_persistence_checkFetched("tse");
		_persistence_initialize_tse_vh();
		this.tse = (SecurityDevice) _persistence_tse_vh.getValue();
		return tse;
	}

	// Takes the old value from the holder, reports the change, then sets both the field and the
	// holder. Leaving the holder out would let the next read restore the old device.
	public void _persistence_set_tse(SecurityDevice tse) {
		_persistence_checkFetchedForSet("tse");
		_persistence_initialize_tse_vh();
		this.tse = (SecurityDevice) _persistence_tse_vh.getValue();
		_persistence_propertyChange("tse", this.tse, tse);
		this.tse = tse;
		_persistence_tse_vh.setValue(tse);
	}
	// Creates the registerGroup holder from the current field on first use.
	protected void _persistence_initialize_registerGroup_vh() {
		if (_persistence_registerGroup_vh == null) {
			_persistence_registerGroup_vh = new ValueHolder(this.registerGroup); 
			_persistence_registerGroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_registerGroup_vh() {
		_persistence_initialize_registerGroup_vh();
		if (_persistence_registerGroup_vh.isCoordinatedWithProperty() || _persistence_registerGroup_vh.isNewlyWeavedValueHolder()) {
			RegisterGroup registerGroup = _persistence_get_registerGroup();
			if(registerGroup != _persistence_registerGroup_vh.getValue()) {
				_persistence_set_registerGroup(registerGroup); 
			}
		}
		return _persistence_registerGroup_vh;
	}

	public void _persistence_set_registerGroup_vh(WeavedAttributeValueHolderInterface registerGroup_vh) {
		this._persistence_registerGroup_vh = registerGroup_vh;
		if (_persistence_registerGroup_vh.isInstantiated()) {
			RegisterGroup registerGroup = _persistence_get_registerGroup();
			RegisterGroup registerGroup_vhValue = (RegisterGroup) _persistence_registerGroup_vh.getValue();
			if(registerGroup != registerGroup_vhValue) {
				_persistence_set_registerGroup((RegisterGroup) registerGroup_vhValue); 
			}
		} else {
		    this.registerGroup = null;
		}
	}

	public RegisterGroup _persistence_get_registerGroup() {
		_persistence_checkFetched("registerGroup");
		_persistence_initialize_registerGroup_vh();
		this.registerGroup = (RegisterGroup) _persistence_registerGroup_vh.getValue();
		return registerGroup;
	}

	// Same order as the other lazy setters: old value from the holder, change call, field, then
	// holder.
	public void _persistence_set_registerGroup(RegisterGroup registerGroup) {
		_persistence_checkFetchedForSet("registerGroup");
		_persistence_initialize_registerGroup_vh();
		this.registerGroup = (RegisterGroup) _persistence_registerGroup_vh.getValue();
		_persistence_propertyChange("registerGroup", this.registerGroup, registerGroup);
		this.registerGroup = registerGroup;
		_persistence_registerGroup_vh.setValue(registerGroup);
	}

	public boolean _persistence_get_openDrawerOnExit() {
		_persistence_checkFetched("openDrawerOnExit");
		return openDrawerOnExit;
	}

	public void _persistence_set_openDrawerOnExit(boolean openDrawerOnExit) {
		_persistence_checkFetchedForSet("openDrawerOnExit");
		_persistence_propertyChange("openDrawerOnExit", new Boolean(this.openDrawerOnExit), new Boolean(openDrawerOnExit));
		this.openDrawerOnExit = openDrawerOnExit;
	}

	public boolean _persistence_get_remindOpenShops() {
		_persistence_checkFetched("remindOpenShops");
		return remindOpenShops;
	}

	public void _persistence_set_remindOpenShops(boolean remindOpenShops) {
		_persistence_checkFetchedForSet("remindOpenShops");
		_persistence_propertyChange("remindOpenShops", new Boolean(this.remindOpenShops), new Boolean(remindOpenShops));
		this.remindOpenShops = remindOpenShops;
	}

	public boolean _persistence_get_emptiesFirst() {
		_persistence_checkFetched("emptiesFirst");
		return emptiesFirst;
	}

	public void _persistence_set_emptiesFirst(boolean emptiesFirst) {
		_persistence_checkFetchedForSet("emptiesFirst");
		_persistence_propertyChange("emptiesFirst", new Boolean(this.emptiesFirst), new Boolean(emptiesFirst));
		this.emptiesFirst = emptiesFirst;
	}

	public boolean _persistence_get_skipPrintView() {
		_persistence_checkFetched("skipPrintView");
		return skipPrintView;
	}

	public void _persistence_set_skipPrintView(boolean skipPrintView) {
		_persistence_checkFetchedForSet("skipPrintView");
		_persistence_propertyChange("skipPrintView", new Boolean(this.skipPrintView), new Boolean(skipPrintView));
		this.skipPrintView = skipPrintView;
	}

	public double _persistence_get_initalQuantity() {
		_persistence_checkFetched("initalQuantity");
		return initalQuantity;
	}

	public void _persistence_set_initalQuantity(double initalQuantity) {
		_persistence_checkFetchedForSet("initalQuantity");
		_persistence_propertyChange("initalQuantity", this.initalQuantity, initalQuantity);
		this.initalQuantity = initalQuantity;
	}

	public boolean _persistence_get_buttonReturns() {
		_persistence_checkFetched("buttonReturns");
		return buttonReturns;
	}

	public void _persistence_set_buttonReturns(boolean buttonReturns) {
		_persistence_checkFetchedForSet("buttonReturns");
		_persistence_propertyChange("buttonReturns", new Boolean(this.buttonReturns), new Boolean(buttonReturns));
		this.buttonReturns = buttonReturns;
	}

	public boolean _persistence_get_wholesale() {
		_persistence_checkFetched("wholesale");
		return wholesale;
	}

	public void _persistence_set_wholesale(boolean wholesale) {
		_persistence_checkFetchedForSet("wholesale");
		_persistence_propertyChange("wholesale", new Boolean(this.wholesale), new Boolean(wholesale));
		this.wholesale = wholesale;
	}

	public boolean _persistence_get_pluAlphabetic() {
		_persistence_checkFetched("pluAlphabetic");
		return pluAlphabetic;
	}

	public void _persistence_set_pluAlphabetic(boolean pluAlphabetic) {
		_persistence_checkFetchedForSet("pluAlphabetic");
		_persistence_propertyChange("pluAlphabetic", new Boolean(this.pluAlphabetic), new Boolean(pluAlphabetic));
		this.pluAlphabetic = pluAlphabetic;
	}

	public boolean _persistence_get_cleanreceiptdelayed() {
		_persistence_checkFetched("cleanreceiptdelayed");
		return cleanreceiptdelayed;
	}

	public void _persistence_set_cleanreceiptdelayed(boolean cleanreceiptdelayed) {
		_persistence_checkFetchedForSet("cleanreceiptdelayed");
		_persistence_propertyChange("cleanreceiptdelayed", new Boolean(this.cleanreceiptdelayed), new Boolean(cleanreceiptdelayed));
		this.cleanreceiptdelayed = cleanreceiptdelayed;
	}

	public boolean _persistence_get_buttonShops() {
		_persistence_checkFetched("buttonShops");
		return buttonShops;
	}

	public void _persistence_set_buttonShops(boolean buttonShops) {
		_persistence_checkFetchedForSet("buttonShops");
		_persistence_propertyChange("buttonShops", new Boolean(this.buttonShops), new Boolean(buttonShops));
		this.buttonShops = buttonShops;
	}

	public boolean _persistence_get_sanBy6all5() {
		_persistence_checkFetched("sanBy6all5");
		return sanBy6all5;
	}

	public void _persistence_set_sanBy6all5(boolean sanBy6all5) {
		_persistence_checkFetchedForSet("sanBy6all5");
		_persistence_propertyChange("sanBy6all5", new Boolean(this.sanBy6all5), new Boolean(sanBy6all5));
		this.sanBy6all5 = sanBy6all5;
	}
	// Creates the department holder from the current field on first use.
	protected void _persistence_initialize_department_vh() {
		if (_persistence_department_vh == null) {
			_persistence_department_vh = new ValueHolder(this.department); 
			_persistence_department_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_department_vh() {
		_persistence_initialize_department_vh();
		if (_persistence_department_vh.isCoordinatedWithProperty() || _persistence_department_vh.isNewlyWeavedValueHolder()) {
			Department department = _persistence_get_department();
			if(department != _persistence_department_vh.getValue()) {
				_persistence_set_department(department); 
			}
		}
		return _persistence_department_vh;
	}

	public void _persistence_set_department_vh(WeavedAttributeValueHolderInterface department_vh) {
		this._persistence_department_vh = department_vh;
		if (_persistence_department_vh.isInstantiated()) {
			Department department = _persistence_get_department();
			Department department_vhValue = (Department) _persistence_department_vh.getValue();
			if(department != department_vhValue) {
				_persistence_set_department((Department) department_vhValue); 
			}
		} else {
		    this.department = null;
		}
	}

	public Department _persistence_get_department() {
		_persistence_checkFetched("department");
		_persistence_initialize_department_vh();
		this.department = (Department) _persistence_department_vh.getValue();
		return department;
	}

	// Takes the old department from the holder for the change call, then updates the field and the
	// holder together.
	public void _persistence_set_department(Department department) {
		_persistence_checkFetchedForSet("department");
		_persistence_initialize_department_vh();
		this.department = (Department) _persistence_department_vh.getValue();
		_persistence_propertyChange("department", this.department, department);
		this.department = department;
		_persistence_department_vh.setValue(department);
	}

	public boolean _persistence_get_buttonClaims() {
		_persistence_checkFetched("buttonClaims");
		return buttonClaims;
	}

	public void _persistence_set_buttonClaims(boolean buttonClaims) {
		_persistence_checkFetchedForSet("buttonClaims");
		_persistence_propertyChange("buttonClaims", new Boolean(this.buttonClaims), new Boolean(buttonClaims));
		this.buttonClaims = buttonClaims;
	}

	public boolean _persistence_get_deleteOfPositions() {
		_persistence_checkFetched("deleteOfPositions");
		return deleteOfPositions;
	}

	public void _persistence_set_deleteOfPositions(boolean deleteOfPositions) {
		_persistence_checkFetchedForSet("deleteOfPositions");
		_persistence_propertyChange("deleteOfPositions", new Boolean(this.deleteOfPositions), new Boolean(deleteOfPositions));
		this.deleteOfPositions = deleteOfPositions;
	}

	public String _persistence_get_nameOnBill() {
		_persistence_checkFetched("nameOnBill");
		return nameOnBill;
	}

	public void _persistence_set_nameOnBill(String nameOnBill) {
		_persistence_checkFetchedForSet("nameOnBill");
		_persistence_propertyChange("nameOnBill", this.nameOnBill, nameOnBill);
		this.nameOnBill = nameOnBill;
	}

	public List _persistence_get_printers() {
		_persistence_checkFetched("printers");
		return printers;
	}

	public void _persistence_set_printers(List printers) {
		_persistence_checkFetchedForSet("printers");
		_persistence_propertyChange("printers", this.printers, printers);
		this.printers = printers;
	}

	public boolean _persistence_get_buttonSpezials() {
		_persistence_checkFetched("buttonSpezials");
		return buttonSpezials;
	}

	public void _persistence_set_buttonSpezials(boolean buttonSpezials) {
		_persistence_checkFetchedForSet("buttonSpezials");
		_persistence_propertyChange("buttonSpezials", new Boolean(this.buttonSpezials), new Boolean(buttonSpezials));
		this.buttonSpezials = buttonSpezials;
	}

	public boolean _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		return drawer;
	}

	public void _persistence_set_drawer(boolean drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_propertyChange("drawer", new Boolean(this.drawer), new Boolean(drawer));
		this.drawer = drawer;
	}

	public boolean _persistence_get_buttonAllShops() {
		_persistence_checkFetched("buttonAllShops");
		return buttonAllShops;
	}

	public void _persistence_set_buttonAllShops(boolean buttonAllShops) {
		_persistence_checkFetchedForSet("buttonAllShops");
		_persistence_propertyChange("buttonAllShops", new Boolean(this.buttonAllShops), new Boolean(buttonAllShops));
		this.buttonAllShops = buttonAllShops;
	}

	public boolean _persistence_get_signaturePad() {
		_persistence_checkFetched("signaturePad");
		return signaturePad;
	}

	public void _persistence_set_signaturePad(boolean signaturePad) {
		_persistence_checkFetchedForSet("signaturePad");
		_persistence_propertyChange("signaturePad", new Boolean(this.signaturePad), new Boolean(signaturePad));
		this.signaturePad = signaturePad;
	}
	// Creates the store holder from the current field on first use.
	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			_persistence_store_vh = new ValueHolder(this.store); 
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			Mstore store = _persistence_get_store();
			if(store != _persistence_store_vh.getValue()) {
				_persistence_set_store(store); 
			}
		}
		return _persistence_store_vh;
	}

	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface store_vh) {
		this._persistence_store_vh = store_vh;
		if (_persistence_store_vh.isInstantiated()) {
			Mstore store = _persistence_get_store();
			Mstore store_vhValue = (Mstore) _persistence_store_vh.getValue();
			if(store != store_vhValue) {
				_persistence_set_store((Mstore) store_vhValue); 
			}
		} else {
		    this.store = null;
		}
	}

	public Mstore _persistence_get_store() {
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		this.store = (Mstore) _persistence_store_vh.getValue();
		return store;
	}

	// Reports the change with the holder's previous store, then writes the new store to both the
	// field and the holder. setStore depends on this when it reads the new store back afterwards.
	public void _persistence_set_store(Mstore store) {
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		this.store = (Mstore) _persistence_store_vh.getValue();
		_persistence_propertyChange("store", this.store, store);
		this.store = store;
		_persistence_store_vh.setValue(store);
	}
	// Creates the terminal holder from the current field on first use.
	protected void _persistence_initialize_terminal_vh() {
		if (_persistence_terminal_vh == null) {
			_persistence_terminal_vh = new ValueHolder(this.terminal); 
			_persistence_terminal_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_terminal_vh() {
		_persistence_initialize_terminal_vh();
		if (_persistence_terminal_vh.isCoordinatedWithProperty() || _persistence_terminal_vh.isNewlyWeavedValueHolder()) {
			CashTerminal terminal = _persistence_get_terminal();
			if(terminal != _persistence_terminal_vh.getValue()) {
				_persistence_set_terminal(terminal); 
			}
		}
		return _persistence_terminal_vh;
	}

	public void _persistence_set_terminal_vh(WeavedAttributeValueHolderInterface terminal_vh) {
		this._persistence_terminal_vh = terminal_vh;
		if (_persistence_terminal_vh.isInstantiated()) {
			CashTerminal terminal = _persistence_get_terminal();
			CashTerminal terminal_vhValue = (CashTerminal) _persistence_terminal_vh.getValue();
			if(terminal != terminal_vhValue) {
				_persistence_set_terminal((CashTerminal) terminal_vhValue); 
			}
		} else {
		    this.terminal = null;
		}
	}

	public CashTerminal _persistence_get_terminal() {
		_persistence_checkFetched("terminal");
		_persistence_initialize_terminal_vh();
		this.terminal = (CashTerminal) _persistence_terminal_vh.getValue();
		return terminal;
	}

	// Keeps field and holder equal after a change, so the next _persistence_get_terminal returns
	// the new terminal.
	public void _persistence_set_terminal(CashTerminal terminal) {
		_persistence_checkFetchedForSet("terminal");
		_persistence_initialize_terminal_vh();
		this.terminal = (CashTerminal) _persistence_terminal_vh.getValue();
		_persistence_propertyChange("terminal", this.terminal, terminal);
		this.terminal = terminal;
		_persistence_terminal_vh.setValue(terminal);
	}

	public boolean _persistence_get_backoffice() {
		_persistence_checkFetched("backoffice");
		return backoffice;
	}

	public void _persistence_set_backoffice(boolean backoffice) {
		_persistence_checkFetchedForSet("backoffice");
		_persistence_propertyChange("backoffice", new Boolean(this.backoffice), new Boolean(backoffice));
		this.backoffice = backoffice;
	}

	public String _persistence_get_currentDay() {
		_persistence_checkFetched("currentDay");
		return currentDay;
	}

	public void _persistence_set_currentDay(String currentDay) {
		_persistence_checkFetchedForSet("currentDay");
		_persistence_propertyChange("currentDay", this.currentDay, currentDay);
		this.currentDay = currentDay;
	}

	public List _persistence_get_texts() {
		_persistence_checkFetched("texts");
		return texts;
	}

	public void _persistence_set_texts(List texts) {
		_persistence_checkFetchedForSet("texts");
		_persistence_propertyChange("texts", this.texts, texts);
		this.texts = texts;
	}

	public String _persistence_get_location() {
		_persistence_checkFetched("location");
		return location;
	}

	public void _persistence_set_location(String location) {
		_persistence_checkFetchedForSet("location");
		_persistence_propertyChange("location", this.location, location);
		this.location = location;
	}

	public boolean _persistence_get_printIsOptional() {
		_persistence_checkFetched("printIsOptional");
		return printIsOptional;
	}

	public void _persistence_set_printIsOptional(boolean printIsOptional) {
		_persistence_checkFetchedForSet("printIsOptional");
		_persistence_propertyChange("printIsOptional", new Boolean(this.printIsOptional), new Boolean(printIsOptional));
		this.printIsOptional = printIsOptional;
	}

	public String _persistence_get_acronym() {
		_persistence_checkFetched("acronym");
		return acronym;
	}

	public void _persistence_set_acronym(String acronym) {
		_persistence_checkFetchedForSet("acronym");
		_persistence_propertyChange("acronym", this.acronym, acronym);
		this.acronym = acronym;
	}

	public boolean _persistence_get_askArchiveId() {
		_persistence_checkFetched("askArchiveId");
		return askArchiveId;
	}

	public void _persistence_set_askArchiveId(boolean askArchiveId) {
		_persistence_checkFetchedForSet("askArchiveId");
		_persistence_propertyChange("askArchiveId", new Boolean(this.askArchiveId), new Boolean(askArchiveId));
		this.askArchiveId = askArchiveId;
	}

	public double _persistence_get_askChangeUsage() {
		_persistence_checkFetched("askChangeUsage");
		return askChangeUsage;
	}

	public void _persistence_set_askChangeUsage(double askChangeUsage) {
		_persistence_checkFetchedForSet("askChangeUsage");
		// Boxes both doubles explicitly before the change call.
		_persistence_propertyChange("askChangeUsage", new Double(this.askChangeUsage), new Double(askChangeUsage));
		this.askChangeUsage = askChangeUsage;
	}

	public boolean _persistence_get_closeOnLockout() {
		_persistence_checkFetched("closeOnLockout");
		return closeOnLockout;
	}

	public void _persistence_set_closeOnLockout(boolean closeOnLockout) {
		_persistence_checkFetchedForSet("closeOnLockout");
		_persistence_propertyChange("closeOnLockout", new Boolean(this.closeOnLockout), new Boolean(closeOnLockout));
		this.closeOnLockout = closeOnLockout;
	}

	public int _persistence_get_copyEndOfDay() {
		_persistence_checkFetched("copyEndOfDay");
		return copyEndOfDay;
	}

	public void _persistence_set_copyEndOfDay(int copyEndOfDay) {
		_persistence_checkFetchedForSet("copyEndOfDay");
		// Boxes both ints explicitly before the change call. The remaining int setters follow the
		// same pattern.
		_persistence_propertyChange("copyEndOfDay", new Integer(this.copyEndOfDay), new Integer(copyEndOfDay));
		this.copyEndOfDay = copyEndOfDay;
	}

	public int _persistence_get_fieldCaptionType() {
		_persistence_checkFetched("fieldCaptionType");
		return fieldCaptionType;
	}

	public void _persistence_set_fieldCaptionType(int fieldCaptionType) {
		_persistence_checkFetchedForSet("fieldCaptionType");
		_persistence_propertyChange("fieldCaptionType", new Integer(this.fieldCaptionType), new Integer(fieldCaptionType));
		this.fieldCaptionType = fieldCaptionType;
	}

	public boolean _persistence_get_horizontalAlignedPreview() {
		_persistence_checkFetched("horizontalAlignedPreview");
		return horizontalAlignedPreview;
	}

	public void _persistence_set_horizontalAlignedPreview(boolean horizontalAlignedPreview) {
		_persistence_checkFetchedForSet("horizontalAlignedPreview");
		_persistence_propertyChange("horizontalAlignedPreview", new Boolean(this.horizontalAlignedPreview), new Boolean(horizontalAlignedPreview));
		this.horizontalAlignedPreview = horizontalAlignedPreview;
	}

	public boolean _persistence_get_largeShopSelection() {
		_persistence_checkFetched("largeShopSelection");
		return largeShopSelection;
	}

	public void _persistence_set_largeShopSelection(boolean largeShopSelection) {
		_persistence_checkFetchedForSet("largeShopSelection");
		_persistence_propertyChange("largeShopSelection", new Boolean(this.largeShopSelection), new Boolean(largeShopSelection));
		this.largeShopSelection = largeShopSelection;
	}

	public int _persistence_get_noOfDelRep() {
		_persistence_checkFetched("noOfDelRep");
		return noOfDelRep;
	}

	public void _persistence_set_noOfDelRep(int noOfDelRep) {
		_persistence_checkFetchedForSet("noOfDelRep");
		_persistence_propertyChange("noOfDelRep", new Integer(this.noOfDelRep), new Integer(noOfDelRep));
		this.noOfDelRep = noOfDelRep;
	}

	public int _persistence_get_noOfRep() {
		_persistence_checkFetched("noOfRep");
		return noOfRep;
	}

	public void _persistence_set_noOfRep(int noOfRep) {
		_persistence_checkFetchedForSet("noOfRep");
		_persistence_propertyChange("noOfRep", new Integer(this.noOfRep), new Integer(noOfRep));
		this.noOfRep = noOfRep;
	}

	public boolean _persistence_get_openDrawerForClose() {
		_persistence_checkFetched("openDrawerForClose");
		return openDrawerForClose;
	}

	public void _persistence_set_openDrawerForClose(boolean openDrawerForClose) {
		_persistence_checkFetchedForSet("openDrawerForClose");
		_persistence_propertyChange("openDrawerForClose", new Boolean(this.openDrawerForClose), new Boolean(openDrawerForClose));
		this.openDrawerForClose = openDrawerForClose;
	}

	// Creates the permanentDrawer holder from the field on first use, as for the other lazy links.
	protected void _persistence_initialize_permanentDrawer_vh() {
		if (_persistence_permanentDrawer_vh == null) {
			_persistence_permanentDrawer_vh = new ValueHolder(permanentDrawer);
			_persistence_permanentDrawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_permanentDrawer_vh() {
		_persistence_initialize_permanentDrawer_vh();
		if (_persistence_permanentDrawer_vh.isCoordinatedWithProperty() || _persistence_permanentDrawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawer permanentDrawer = _persistence_get_permanentDrawer();
			if (permanentDrawer != _persistence_permanentDrawer_vh.getValue()) {
				_persistence_set_permanentDrawer(permanentDrawer);
			}
		}
		return _persistence_permanentDrawer_vh;
	}

	// Works like the other *_vh setters but checks the parameter directly. If the holder is not
	// instantiated it clears the field, so the next read goes through the holder.
	public void _persistence_set_permanentDrawer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_permanentDrawer_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashDrawer permanentDrawer = _persistence_get_permanentDrawer();
			Object value = valueHolder.getValue();
			if (permanentDrawer != value) {
				_persistence_set_permanentDrawer((CashDrawer) value);
			}
		} else {
			this.permanentDrawer = null;
		}
	}

	public CashDrawer _persistence_get_permanentDrawer() {
		_persistence_checkFetched("permanentDrawer");
		_persistence_initialize_permanentDrawer_vh();
		this.permanentDrawer = (CashDrawer) _persistence_permanentDrawer_vh.getValue();
		return this.permanentDrawer;
	}

	// Old value from the holder, change call, then both field and holder are set to the new
	// drawer.
	public void _persistence_set_permanentDrawer(CashDrawer permanentDrawer) {
		_persistence_checkFetchedForSet("permanentDrawer");
		_persistence_initialize_permanentDrawer_vh();
		this.permanentDrawer = (CashDrawer) _persistence_permanentDrawer_vh.getValue();
		_persistence_propertyChange("permanentDrawer", this.permanentDrawer, permanentDrawer);
		this.permanentDrawer = permanentDrawer;
		_persistence_permanentDrawer_vh.setValue(permanentDrawer);
	}

	public boolean _persistence_get_printMainOnly() {
		_persistence_checkFetched("printMainOnly");
		return printMainOnly;
	}

	public void _persistence_set_printMainOnly(boolean printMainOnly) {
		_persistence_checkFetchedForSet("printMainOnly");
		_persistence_propertyChange("printMainOnly", new Boolean(this.printMainOnly), new Boolean(printMainOnly));
		this.printMainOnly = printMainOnly;
	}

	public boolean _persistence_get_printOnOpenDrawer() {
		_persistence_checkFetched("printOnOpenDrawer");
		return printOnOpenDrawer;
	}

	public void _persistence_set_printOnOpenDrawer(boolean printOnOpenDrawer) {
		_persistence_checkFetchedForSet("printOnOpenDrawer");
		_persistence_propertyChange("printOnOpenDrawer", new Boolean(this.printOnOpenDrawer), new Boolean(printOnOpenDrawer));
		this.printOnOpenDrawer = printOnOpenDrawer;
	}

	public boolean _persistence_get_printTerminalTrader() {
		_persistence_checkFetched("printTerminalTrader");
		return printTerminalTrader;
	}

	public void _persistence_set_printTerminalTrader(boolean printTerminalTrader) {
		_persistence_checkFetchedForSet("printTerminalTrader");
		_persistence_propertyChange("printTerminalTrader", new Boolean(this.printTerminalTrader), new Boolean(printTerminalTrader));
		this.printTerminalTrader = printTerminalTrader;
	}

	// Creates the printing holder from the field on first use.
	protected void _persistence_initialize_printing_vh() {
		if (_persistence_printing_vh == null) {
			_persistence_printing_vh = new ValueHolder(printing);
			_persistence_printing_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_printing_vh() {
		_persistence_initialize_printing_vh();
		if (_persistence_printing_vh.isCoordinatedWithProperty() || _persistence_printing_vh.isNewlyWeavedValueHolder()) {
			CashSlipParameter printing = _persistence_get_printing();
			if (printing != _persistence_printing_vh.getValue()) {
				_persistence_set_printing(printing);
			}
		}
		return _persistence_printing_vh;
	}

	public void _persistence_set_printing_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_printing_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashSlipParameter printing = _persistence_get_printing();
			Object value = valueHolder.getValue();
			if (printing != value) {
				_persistence_set_printing((CashSlipParameter) value);
			}
		} else {
			this.printing = null;
		}
	}

	public CashSlipParameter _persistence_get_printing() {
		_persistence_checkFetched("printing");
		_persistence_initialize_printing_vh();
		this.printing = (CashSlipParameter) _persistence_printing_vh.getValue();
		return this.printing;
	}

	// Keeps the printing field and its holder equal. It does not touch the texts list.
	public void _persistence_set_printing(CashSlipParameter printing) {
		_persistence_checkFetchedForSet("printing");
		_persistence_initialize_printing_vh();
		this.printing = (CashSlipParameter) _persistence_printing_vh.getValue();
		_persistence_propertyChange("printing", this.printing, printing);
		this.printing = printing;
		_persistence_printing_vh.setValue(printing);
	}

	public boolean _persistence_get_selfCheck() {
		_persistence_checkFetched("selfCheck");
		return selfCheck;
	}

	public void _persistence_set_selfCheck(boolean selfCheck) {
		_persistence_checkFetchedForSet("selfCheck");
		_persistence_propertyChange("selfCheck", new Boolean(this.selfCheck), new Boolean(selfCheck));
		this.selfCheck = selfCheck;
	}

	public boolean _persistence_get_smallCustomerNotes() {
		_persistence_checkFetched("smallCustomerNotes");
		return smallCustomerNotes;
	}

	public void _persistence_set_smallCustomerNotes(boolean smallCustomerNotes) {
		_persistence_checkFetchedForSet("smallCustomerNotes");
		_persistence_propertyChange("smallCustomerNotes", new Boolean(this.smallCustomerNotes), new Boolean(smallCustomerNotes));
		this.smallCustomerNotes = smallCustomerNotes;
	}

	// Creates the type holder from the field on first use.
	protected void _persistence_initialize_type_vh() {
		if (_persistence_type_vh == null) {
			_persistence_type_vh = new ValueHolder(type);
			_persistence_type_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_type_vh() {
		_persistence_initialize_type_vh();
		if (_persistence_type_vh.isCoordinatedWithProperty() || _persistence_type_vh.isNewlyWeavedValueHolder()) {
			CashRegisterType type = _persistence_get_type();
			if (type != _persistence_type_vh.getValue()) {
				_persistence_set_type(type);
			}
		}
		return _persistence_type_vh;
	}

	public void _persistence_set_type_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_type_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashRegisterType type = _persistence_get_type();
			Object value = valueHolder.getValue();
			if (type != value) {
				_persistence_set_type((CashRegisterType) value);
			}
		} else {
			this.type = null;
		}
	}

	public CashRegisterType _persistence_get_type() {
		_persistence_checkFetched("type");
		_persistence_initialize_type_vh();
		this.type = (CashRegisterType) _persistence_type_vh.getValue();
		return this.type;
	}

	// Same sequence as the other lazy setters. A null type clears both the field and the holder
	// value.
	public void _persistence_set_type(CashRegisterType type) {
		_persistence_checkFetchedForSet("type");
		_persistence_initialize_type_vh();
		this.type = (CashRegisterType) _persistence_type_vh.getValue();
		_persistence_propertyChange("type", this.type, type);
		this.type = type;
		_persistence_type_vh.setValue(type);
	}

	public int _persistence_get_widthCustomerList() {
		_persistence_checkFetched("widthCustomerList");
		return widthCustomerList;
	}

	public void _persistence_set_widthCustomerList(int widthCustomerList) {
		_persistence_checkFetchedForSet("widthCustomerList");
		_persistence_propertyChange("widthCustomerList", new Integer(this.widthCustomerList), new Integer(widthCustomerList));
		this.widthCustomerList = widthCustomerList;
	}

	public int _persistence_get_widthPositionList() {
		_persistence_checkFetched("widthPositionList");
		return widthPositionList;
	}

	public void _persistence_set_widthPositionList(int widthPositionList) {
		_persistence_checkFetchedForSet("widthPositionList");
		_persistence_propertyChange("widthPositionList", new Integer(this.widthPositionList), new Integer(widthPositionList));
		this.widthPositionList = widthPositionList;
	}

	public int _persistence_get_widthProductList() {
		_persistence_checkFetched("widthProductList");
		return widthProductList;
	}

	// Last of the int setters. It reports the boxed old and new widths before storing the new one,
	// and no bound is applied.
	public void _persistence_set_widthProductList(int widthProductList) {
		_persistence_checkFetchedForSet("widthProductList");
		_persistence_propertyChange("widthProductList", new Integer(this.widthProductList), new Integer(widthProductList));
		this.widthProductList = widthProductList;
	}
}
