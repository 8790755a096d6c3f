/*
 * Wraps one CashRegister entity so data-interchange code can read and write its attributes while
 * recording which of them were written. Each setter forwards the value to the wrapped entity and
 * then sets a matching Boolean flag, which the get...Changed methods return. Single references can
 * be set from a raw entity or from another cover. Reading a reference or list hands back newly
 * built covers around the entity's current values. Covers added through the addTo methods are kept
 * in referencedEntityCovers, so extendEntityToCoverMap can register the whole tree of covers,
 * children before parents, keyed by their entities.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AnalizedDrawer;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashPrinter;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashRegisterType;
import net.pelnono.app.pos.common.entities.CashScales;
import net.pelnono.app.pos.common.entities.CashSlipParameter;
import net.pelnono.app.pos.common.entities.CashTerminal;
import net.pelnono.app.pos.common.entities.Department;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.PluGroupSet;
import net.pelnono.app.pos.common.entities.RegisterGroup;
import net.pelnono.app.pos.common.entities.ScalesStartMode;
import net.pelnono.app.pos.common.entities.SecurityDevice;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cover class for CashRegister
 */
@SuppressWarnings("all")
public class CashRegisterCover implements IEntityCover<CashRegister> {

	/**
	 * Runs when the garbage collector reclaims this cover. It empties the list of child covers and
	 * logs at debug level. Only this cover's links to its children are dropped; the wrapped entity
	 * is not touched.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * Builds a cover around a brand-new CashRegister, so the attributes start with whatever that
	 * entity's constructor gives them and none of the changed flags is set yet.
	 */
	public CashRegisterCover() {
		log.debug("instantiated");
		// setEntity runs before referencedEntityCovers is created. That order is harmless because
		// setEntity only assigns the entity field and never touches the list.
		setEntity(new CashRegister());
		// instantiate containers
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// notify data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		// The service lookup may yield null. This guard lets the cover be built anyway, just
		// without sending the creation notice.
		if (datainterchange != null) {
			// The notice names the entity type by a fixed string rather than passing the instance,
			// so both constructors make exactly the same call.
			datainterchange.notifyOfEntityCreation("CashRegister");
		}
	}

	/**
	 * Wraps an existing entity instead of creating one. The entity is stored as given and not
	 * copied, so writes through this cover change the caller's object too. A null argument is
	 * accepted here, but each attribute getter and setter would then throw NullPointerException,
	 * because they all dereference entity.
	 */
	public CashRegisterCover(CashRegister entity) {
		log.debug("instantiated");

		// assign the entity
		setEntity(entity);
		// instantiate containers
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// notify data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		// The same creation notice is sent here as in the no-argument constructor, even though the
		// entity was built elsewhere before this cover existed.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashRegister");
		}
	}

	/**
	 * The class logger.
	 */
	private final static Logger log = LoggerFactory.getLogger(CashRegisterCover.class);

	/**
	 * Encapsulated entity.
	 */
	protected CashRegister entity;

	/**
	 * container for entities referenced
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Holds one flag per attribute. Each is a boxed Boolean with no initializer, so it starts as
	 * null. A setter sets its flag to true, and nothing in this class ever sets a flag back to
	 * false. Callers must therefore read null as "not written" and true as "written at least once
	 * through this cover". The flags live on the cover, not on the entity, so two covers around
	 * the same entity track their writes separately.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean numChanged;
	protected Boolean locationChanged;
	protected Boolean ipChanged;
	protected Boolean acronymChanged;
	protected Boolean wholesaleChanged;
	protected Boolean shopinshopChanged;
	protected Boolean backofficeChanged;
	protected Boolean selfCheckChanged;
	protected Boolean storeChanged;
	protected Boolean departmentChanged;
	protected Boolean typeChanged;
	protected Boolean printingChanged;
	protected Boolean drawerChanged;
	protected Boolean signaturePadChanged;
	protected Boolean terminalChanged;
	protected Boolean tseChanged;
	protected Boolean epayTerminalIdChanged;
	protected Boolean permanentDrawerChanged;
	protected Boolean forwardedFirstChanged;
	protected Boolean shopsFirstChanged;
	protected Boolean emptiesFirstChanged;
	protected Boolean remindOpenShopsChanged;
	protected Boolean remarkOpenShopsChanged;
	protected Boolean askChangeUsageChanged;
	protected Boolean skipPrintViewChanged;
	protected Boolean openDrawerOnExitChanged;
	protected Boolean openDrawerOnStartChanged;
	protected Boolean checkToGoChanged;
	protected Boolean weighTotalChanged;
	protected Boolean scalesStartModeChanged;
	protected Boolean askArchiveIdChanged;
	protected Boolean printOnOpenDrawerChanged;
	protected Boolean closeOnLockoutChanged;
	protected Boolean negateOfPositionsChanged;
	protected Boolean deleteOfPositionsChanged;
	protected Boolean maxPriceChanged;
	protected Boolean maxQuantityChanged;
	protected Boolean initalQuantityChanged;
	protected Boolean checkBundleMessageChanged;
	protected Boolean cleanreceiptChanged;
	protected Boolean cleanreceiptdelayedChanged;
	protected Boolean checkOutCustomerChanged;
	protected Boolean sanBy6all5Changed;
	protected Boolean mixOfPaymentTypesChanged;
	protected Boolean printTerminalReceiptChanged;
	protected Boolean printTerminalTraderChanged;
	protected Boolean printIsOptionalChanged;
	protected Boolean printIsLocalChanged;
	protected Boolean printMainOnlyChanged;
	protected Boolean openDrawerForCloseChanged;
	protected Boolean copyEndOfDayChanged;
	protected Boolean noOfRepChanged;
	protected Boolean noOfDelRepChanged;
	protected Boolean pluAlphabeticChanged;
	protected Boolean addressInPayviewChanged;
	protected Boolean largeShopSelectionChanged;
	protected Boolean fieldCaptionTypeChanged;
	protected Boolean widthPositionListChanged;
	protected Boolean widthCustomerListChanged;
	protected Boolean widthProductListChanged;
	protected Boolean smallCustomerNotesChanged;
	protected Boolean horizontalAlignedPreviewChanged;
	protected Boolean nameOnBillChanged;
	protected Boolean nameOnDeliveryChanged;
	protected Boolean currentDayChanged;
	protected Boolean pluGroupSetChanged;
	protected Boolean registerGroupChanged;
	protected Boolean buttonShopsChanged;
	protected Boolean buttonEmptiesChanged;
	protected Boolean buttonReturnsChanged;
	protected Boolean buttonSpezialsChanged;
	protected Boolean buttonAllShopsChanged;
	protected Boolean buttonSwapChanged;
	protected Boolean buttonClaimsChanged;
	protected Boolean buttonBigTabChanged;
	protected Boolean textsChanged;
	protected Boolean scalesChanged;
	protected Boolean printersChanged;
	protected Boolean analysesChanged;
	protected Boolean dknameChanged;
	protected Boolean computeAttributesChanged;

	/* *********************************************************
	 * E N T I T Y
	 * ********************************************************
	 */

	/**
	 * Sets the entity to encapsulate.
	 *
	 * @param entity the entity
	 */
	@Override
	public void setEntity(CashRegister entity) {
		// A plain assignment with no null check and no flag update. Replacing the entity keeps the
		// existing changed flags and referencedEntityCovers, so those then describe writes made to
		// the previous entity.
		this.entity = entity;
	}

	/**
	 * Returns the encapsulated entity.
	 * @return the entity
	 */
	@Override
	public CashRegister getEntity() {
		return this.entity;
	}

	/**
	 * Gets the DataInterchange service.
	 */
	public IDataInterchange getDataInterchangeService() {
		// Looked up through the static binder on every call instead of being held in a field. The
		// result may be null, which is why both constructors test it before use.
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Every flagging setter in this class follows the same order: write into the entity first,
	 * then mark the flag. If the entity's setter throws, the flag stays as it was, so a true flag
	 * means at least one entity write returned normally.
	 */
	public void setNum(String num) {
		this.entity.setNum(num);
		this.numChanged = true;
	}

	/**
	 * Getters read straight from the entity with no caching, so they also show changes made to the
	 * entity by code that never went through this cover.
	 */
	public String getNum() {
		return this.entity.getNum();
	}

	public void setLocation(String location) {
		this.entity.setLocation(location);
		this.locationChanged = true;
	}

	public String getLocation() {
		return this.entity.getLocation();
	}

	public void setIp(String ip) {
		this.entity.setIp(ip);
		this.ipChanged = true;
	}

	public String getIp() {
		return this.entity.getIp();
	}

	public void setAcronym(String acronym) {
		this.entity.setAcronym(acronym);
		this.acronymChanged = true;
	}

	public String getAcronym() {
		return this.entity.getAcronym();
	}

	/**
	 * The parameter is a primitive boolean, so null cannot be passed. Writing false sets
	 * wholesaleChanged exactly as true does, because the flag records that a write happened, not
	 * that the value differs from before.
	 */
	public void setWholesale(boolean wholesale) {
		this.entity.setWholesale(wholesale);
		this.wholesaleChanged = true;
	}

	public boolean getWholesale() {
		return this.entity.getWholesale();
	}

	public void setShopinshop(boolean shopinshop) {
		this.entity.setShopinshop(shopinshop);
		this.shopinshopChanged = true;
	}

	public boolean getShopinshop() {
		return this.entity.getShopinshop();
	}

	public void setBackoffice(boolean backoffice) {
		this.entity.setBackoffice(backoffice);
		this.backofficeChanged = true;
	}

	public boolean getBackoffice() {
		return this.entity.getBackoffice();
	}

	public void setSelfCheck(boolean selfCheck) {
		this.entity.setSelfCheck(selfCheck);
		this.selfCheckChanged = true;
	}

	public boolean getSelfCheck() {
		return this.entity.getSelfCheck();
	}

	/**
	 * Takes the entity out of the given cover and stores only that. The cover itself is neither
	 * kept nor added to referencedEntityCovers, so extendEntityToCoverMap will not reach it.
	 * Passing a null cover throws NullPointerException on store.entity before the entity is
	 * changed, so storeChanged keeps its old value.
	 */
	public void setStoreFromCover(MstoreCover store) {
		this.entity.setStore(store.entity); // update the entity
		this.storeChanged = true;
	}

	/**
	 * Has the same effect as setStoreFromCover, for callers that hold the raw Mstore. The value,
	 * null included, is handed to the entity without any check here, and storeChanged is set
	 * either way.
	 */
	public void setStore(Mstore store) {
		this.entity.setStore(store); // update the entity
		this.storeChanged = true;
	}

	/**
	 * Builds a new MstoreCover on every call around the entity's current store, so two calls
	 * return two distinct cover objects over the same Mstore. Flags set on one of them are not
	 * seen by the other. When no store is set, it returns null instead of a cover over null.
	 */
	public MstoreCover getStore() {
		if (this.entity.getStore() != null) {
			return new MstoreCover(this.entity.getStore());
		} else {
			return null;
		}
	}

	/**
	 * Only department.entity is read from the argument. Any changed flags the department cover
	 * itself carries are ignored and are not copied into this cover.
	 */
	public void setDepartmentFromCover(DepartmentCover department) {
		this.entity.setDepartment(department.entity); // update the entity
		this.departmentChanged = true;
	}

	public void setDepartment(Department department) {
		this.entity.setDepartment(department); // update the entity
		this.departmentChanged = true;
	}

	/**
	 * Follows the same null-or-new-cover rule as getStore. The returned DepartmentCover is not
	 * recorded anywhere in this cover.
	 */
	public DepartmentCover getDepartment() {
		if (this.entity.getDepartment() != null) {
			return new DepartmentCover(this.entity.getDepartment());
		} else {
			return null;
		}
	}

	/**
	 * Follows the same unwrap-and-flag pattern. A cover of the wrong type is rejected at compile
	 * time, but a null cover still fails at type.entity.
	 */
	public void setTypeFromCover(CashRegisterTypeCover type) {
		this.entity.setType(type.entity); // update the entity
		this.typeChanged = true;
	}

	public void setType(CashRegisterType type) {
		this.entity.setType(type); // update the entity
		this.typeChanged = true;
	}

	public CashRegisterTypeCover getType() {
		if (this.entity.getType() != null) {
			return new CashRegisterTypeCover(this.entity.getType());
		} else {
			return null;
		}
	}

	/**
	 * The printing reference is a CashSlipParameter, the same entity type held in the texts list.
	 * Setting it here neither adds it to texts nor marks textsChanged.
	 */
	public void setPrintingFromCover(CashSlipParameterCover printing) {
		this.entity.setPrinting(printing.entity); // update the entity
		this.printingChanged = true;
	}

	public void setPrinting(CashSlipParameter printing) {
		this.entity.setPrinting(printing); // update the entity
		this.printingChanged = true;
	}

	/**
	 * Returns a fresh CashSlipParameterCover each time, or null when no printing parameter is set.
	 */
	public CashSlipParameterCover getPrinting() {
		if (this.entity.getPrinting() != null) {
			return new CashSlipParameterCover(this.entity.getPrinting());
		} else {
			return null;
		}
	}

	/**
	 * A boolean attribute that is separate from the permanentDrawer reference below. Writing one
	 * does not touch the other's flag.
	 */
	public void setDrawer(boolean drawer) {
		this.entity.setDrawer(drawer);
		this.drawerChanged = true;
	}

	public boolean getDrawer() {
		return this.entity.getDrawer();
	}

	public void setSignaturePad(boolean signaturePad) {
		this.entity.setSignaturePad(signaturePad);
		this.signaturePadChanged = true;
	}

	public boolean getSignaturePad() {
		return this.entity.getSignaturePad();
	}

	/**
	 * Writes only the entity's terminal reference. The terminal cover's own child covers are not
	 * merged into this cover's referencedEntityCovers.
	 */
	public void setTerminalFromCover(CashTerminalCover terminal) {
		this.entity.setTerminal(terminal.entity); // update the entity
		this.terminalChanged = true;
	}

	public void setTerminal(CashTerminal terminal) {
		this.entity.setTerminal(terminal); // update the entity
		this.terminalChanged = true;
	}

	public CashTerminalCover getTerminal() {
		if (this.entity.getTerminal() != null) {
			return new CashTerminalCover(this.entity.getTerminal());
		} else {
			return null;
		}
	}

	public void setTseFromCover(SecurityDeviceCover tse) {
		this.entity.setTse(tse.entity); // update the entity
		this.tseChanged = true;
	}

	public void setTse(SecurityDevice tse) {
		this.entity.setTse(tse); // update the entity
		this.tseChanged = true;
	}

	/**
	 * Follows the same null-or-new-cover rule as the other single-reference getters.
	 */
	public SecurityDeviceCover getTse() {
		if (this.entity.getTse() != null) {
			return new SecurityDeviceCover(this.entity.getTse());
		} else {
			return null;
		}
	}

	public void setEpayTerminalId(String epayTerminalId) {
		this.entity.setEpayTerminalId(epayTerminalId);
		this.epayTerminalIdChanged = true;
	}

	public String getEpayTerminalId() {
		return this.entity.getEpayTerminalId();
	}

	/**
	 * Stores the CashDrawer entity taken from the cover. permanentDrawerChanged and drawerChanged
	 * are independent, so callers checking for drawer changes may need both.
	 */
	public void setPermanentDrawerFromCover(CashDrawerCover permanentDrawer) {
		this.entity.setPermanentDrawer(permanentDrawer.entity); // update the entity
		this.permanentDrawerChanged = true;
	}

	public void setPermanentDrawer(CashDrawer permanentDrawer) {
		this.entity.setPermanentDrawer(permanentDrawer); // update the entity
		this.permanentDrawerChanged = true;
	}

	/**
	 * Wraps the current permanent drawer in a new cover, or returns null when none is set.
	 */
	public CashDrawerCover getPermanentDrawer() {
		if (this.entity.getPermanentDrawer() != null) {
			return new CashDrawerCover(this.entity.getPermanentDrawer());
		} else {
			return null;
		}
	}

	public void setForwardedFirst(boolean forwardedFirst) {
		this.entity.setForwardedFirst(forwardedFirst);
		this.forwardedFirstChanged = true;
	}

	public boolean getForwardedFirst() {
		return this.entity.getForwardedFirst();
	}

	public void setShopsFirst(boolean shopsFirst) {
		this.entity.setShopsFirst(shopsFirst);
		this.shopsFirstChanged = true;
	}

	public boolean getShopsFirst() {
		return this.entity.getShopsFirst();
	}

	public void setEmptiesFirst(boolean emptiesFirst) {
		this.entity.setEmptiesFirst(emptiesFirst);
		this.emptiesFirstChanged = true;
	}

	public boolean getEmptiesFirst() {
		return this.entity.getEmptiesFirst();
	}

	public void setRemindOpenShops(boolean remindOpenShops) {
		this.entity.setRemindOpenShops(remindOpenShops);
		this.remindOpenShopsChanged = true;
	}

	public boolean getRemindOpenShops() {
		return this.entity.getRemindOpenShops();
	}

	public void setRemarkOpenShops(boolean remarkOpenShops) {
		this.entity.setRemarkOpenShops(remarkOpenShops);
		this.remarkOpenShopsChanged = true;
	}

	public boolean getRemarkOpenShops() {
		return this.entity.getRemarkOpenShops();
	}

	/**
	 * Stored as a primitive double with no range check here. Negative values, NaN or infinities
	 * reach the entity unchanged and still set askChangeUsageChanged.
	 */
	public void setAskChangeUsage(double askChangeUsage) {
		this.entity.setAskChangeUsage(askChangeUsage);
		this.askChangeUsageChanged = true;
	}

	public double getAskChangeUsage() {
		return this.entity.getAskChangeUsage();
	}

	public void setSkipPrintView(boolean skipPrintView) {
		this.entity.setSkipPrintView(skipPrintView);
		this.skipPrintViewChanged = true;
	}

	public boolean getSkipPrintView() {
		return this.entity.getSkipPrintView();
	}

	public void setOpenDrawerOnExit(boolean openDrawerOnExit) {
		this.entity.setOpenDrawerOnExit(openDrawerOnExit);
		this.openDrawerOnExitChanged = true;
	}

	public boolean getOpenDrawerOnExit() {
		return this.entity.getOpenDrawerOnExit();
	}

	public void setOpenDrawerOnStart(boolean openDrawerOnStart) {
		this.entity.setOpenDrawerOnStart(openDrawerOnStart);
		this.openDrawerOnStartChanged = true;
	}

	public boolean getOpenDrawerOnStart() {
		return this.entity.getOpenDrawerOnStart();
	}

	public void setCheckToGo(boolean checkToGo) {
		this.entity.setCheckToGo(checkToGo);
		this.checkToGoChanged = true;
	}

	public boolean getCheckToGo() {
		return this.entity.getCheckToGo();
	}

	public void setWeighTotal(boolean weighTotal) {
		this.entity.setWeighTotal(weighTotal);
		this.weighTotalChanged = true;
	}

	public boolean getWeighTotal() {
		return this.entity.getWeighTotal();
	}

	/**
	 * The enum value is passed through as is. Null is not rejected here, so how a null scales
	 * start mode behaves depends on the entity alone.
	 */
	public void setScalesStartMode(ScalesStartMode scalesStartMode) {
		this.entity.setScalesStartMode(scalesStartMode);
		this.scalesStartModeChanged = true;
	}

	public ScalesStartMode getScalesStartMode() {
		return this.entity.getScalesStartMode();
	}

	public void setAskArchiveId(boolean askArchiveId) {
		this.entity.setAskArchiveId(askArchiveId);
		this.askArchiveIdChanged = true;
	}

	public boolean getAskArchiveId() {
		return this.entity.getAskArchiveId();
	}

	public void setPrintOnOpenDrawer(boolean printOnOpenDrawer) {
		this.entity.setPrintOnOpenDrawer(printOnOpenDrawer);
		this.printOnOpenDrawerChanged = true;
	}

	public boolean getPrintOnOpenDrawer() {
		return this.entity.getPrintOnOpenDrawer();
	}

	public void setCloseOnLockout(boolean closeOnLockout) {
		this.entity.setCloseOnLockout(closeOnLockout);
		this.closeOnLockoutChanged = true;
	}

	public boolean getCloseOnLockout() {
		return this.entity.getCloseOnLockout();
	}

	public void setNegateOfPositions(boolean negateOfPositions) {
		this.entity.setNegateOfPositions(negateOfPositions);
		this.negateOfPositionsChanged = true;
	}

	public boolean getNegateOfPositions() {
		return this.entity.getNegateOfPositions();
	}

	public void setDeleteOfPositions(boolean deleteOfPositions) {
		this.entity.setDeleteOfPositions(deleteOfPositions);
		this.deleteOfPositionsChanged = true;
	}

	public boolean getDeleteOfPositions() {
		return this.entity.getDeleteOfPositions();
	}

	/**
	 * No bound is checked. A limit of 0 or below is written like any other value and still marks
	 * maxPriceChanged.
	 */
	public void setMaxPrice(double maxPrice) {
		this.entity.setMaxPrice(maxPrice);
		this.maxPriceChanged = true;
	}

	public double getMaxPrice() {
		return this.entity.getMaxPrice();
	}

	public void setMaxQuantity(double maxQuantity) {
		this.entity.setMaxQuantity(maxQuantity);
		this.maxQuantityChanged = true;
	}

	public double getMaxQuantity() {
		return this.entity.getMaxQuantity();
	}

	/**
	 * Uses the attribute name exactly as the entity spells it, so the setter, getter and flag
	 * names all share that spelling.
	 */
	public void setInitalQuantity(double initalQuantity) {
		this.entity.setInitalQuantity(initalQuantity);
		this.initalQuantityChanged = true;
	}

	public double getInitalQuantity() {
		return this.entity.getInitalQuantity();
	}

	public void setCheckBundleMessage(boolean checkBundleMessage) {
		this.entity.setCheckBundleMessage(checkBundleMessage);
		this.checkBundleMessageChanged = true;
	}

	public boolean getCheckBundleMessage() {
		return this.entity.getCheckBundleMessage();
	}

	public void setCleanreceipt(boolean cleanreceipt) {
		this.entity.setCleanreceipt(cleanreceipt);
		this.cleanreceiptChanged = true;
	}

	public boolean getCleanreceipt() {
		return this.entity.getCleanreceipt();
	}

	public void setCleanreceiptdelayed(boolean cleanreceiptdelayed) {
		this.entity.setCleanreceiptdelayed(cleanreceiptdelayed);
		this.cleanreceiptdelayedChanged = true;
	}

	public boolean getCleanreceiptdelayed() {
		return this.entity.getCleanreceiptdelayed();
	}

	public void setCheckOutCustomer(boolean checkOutCustomer) {
		this.entity.setCheckOutCustomer(checkOutCustomer);
		this.checkOutCustomerChanged = true;
	}

	public boolean getCheckOutCustomer() {
		return this.entity.getCheckOutCustomer();
	}

	public void setSanBy6all5(boolean sanBy6all5) {
		this.entity.setSanBy6all5(sanBy6all5);
		this.sanBy6all5Changed = true;
	}

	public boolean getSanBy6all5() {
		return this.entity.getSanBy6all5();
	}

	public void setMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		this.entity.setMixOfPaymentTypes(mixOfPaymentTypes);
		this.mixOfPaymentTypesChanged = true;
	}

	public boolean getMixOfPaymentTypes() {
		return this.entity.getMixOfPaymentTypes();
	}

	public void setPrintTerminalReceipt(boolean printTerminalReceipt) {
		this.entity.setPrintTerminalReceipt(printTerminalReceipt);
		this.printTerminalReceiptChanged = true;
	}

	public boolean getPrintTerminalReceipt() {
		return this.entity.getPrintTerminalReceipt();
	}

	public void setPrintTerminalTrader(boolean printTerminalTrader) {
		this.entity.setPrintTerminalTrader(printTerminalTrader);
		this.printTerminalTraderChanged = true;
	}

	public boolean getPrintTerminalTrader() {
		return this.entity.getPrintTerminalTrader();
	}

	public void setPrintIsOptional(boolean printIsOptional) {
		this.entity.setPrintIsOptional(printIsOptional);
		this.printIsOptionalChanged = true;
	}

	public boolean getPrintIsOptional() {
		return this.entity.getPrintIsOptional();
	}

	public void setPrintIsLocal(boolean printIsLocal) {
		this.entity.setPrintIsLocal(printIsLocal);
		this.printIsLocalChanged = true;
	}

	public boolean getPrintIsLocal() {
		return this.entity.getPrintIsLocal();
	}

	public void setPrintMainOnly(boolean printMainOnly) {
		this.entity.setPrintMainOnly(printMainOnly);
		this.printMainOnlyChanged = true;
	}

	public boolean getPrintMainOnly() {
		return this.entity.getPrintMainOnly();
	}

	public void setOpenDrawerForClose(boolean openDrawerForClose) {
		this.entity.setOpenDrawerForClose(openDrawerForClose);
		this.openDrawerForCloseChanged = true;
	}

	public boolean getOpenDrawerForClose() {
		return this.entity.getOpenDrawerForClose();
	}

	/**
	 * Takes a boxed Integer, so null can be written. A null is forwarded to the entity and sets
	 * copyEndOfDayChanged like any other value.
	 */
	public void setCopyEndOfDay(Integer copyEndOfDay) {
		this.entity.setCopyEndOfDay(copyEndOfDay);
		this.copyEndOfDayChanged = true;
	}

	/**
	 * Returns the entity's Integer as is; this class does not guard against it being null before
	 * callers unbox it.
	 */
	public Integer getCopyEndOfDay() {
		return this.entity.getCopyEndOfDay();
	}

	public void setNoOfRep(Integer noOfRep) {
		this.entity.setNoOfRep(noOfRep);
		this.noOfRepChanged = true;
	}

	public Integer getNoOfRep() {
		return this.entity.getNoOfRep();
	}

	public void setNoOfDelRep(Integer noOfDelRep) {
		this.entity.setNoOfDelRep(noOfDelRep);
		this.noOfDelRepChanged = true;
	}

	public Integer getNoOfDelRep() {
		return this.entity.getNoOfDelRep();
	}

	public void setPluAlphabetic(boolean pluAlphabetic) {
		this.entity.setPluAlphabetic(pluAlphabetic);
		this.pluAlphabeticChanged = true;
	}

	public boolean getPluAlphabetic() {
		return this.entity.getPluAlphabetic();
	}

	public void setAddressInPayview(boolean addressInPayview) {
		this.entity.setAddressInPayview(addressInPayview);
		this.addressInPayviewChanged = true;
	}

	public boolean getAddressInPayview() {
		return this.entity.getAddressInPayview();
	}

	public void setLargeShopSelection(boolean largeShopSelection) {
		this.entity.setLargeShopSelection(largeShopSelection);
		this.largeShopSelectionChanged = true;
	}

	public boolean getLargeShopSelection() {
		return this.entity.getLargeShopSelection();
	}

	public void setFieldCaptionType(Integer fieldCaptionType) {
		this.entity.setFieldCaptionType(fieldCaptionType);
		this.fieldCaptionTypeChanged = true;
	}

	public Integer getFieldCaptionType() {
		return this.entity.getFieldCaptionType();
	}

	/**
	 * The width is taken as given. No minimum, maximum or null check is applied in this class.
	 */
	public void setWidthPositionList(Integer widthPositionList) {
		this.entity.setWidthPositionList(widthPositionList);
		this.widthPositionListChanged = true;
	}

	public Integer getWidthPositionList() {
		return this.entity.getWidthPositionList();
	}

	public void setWidthCustomerList(Integer widthCustomerList) {
		this.entity.setWidthCustomerList(widthCustomerList);
		this.widthCustomerListChanged = true;
	}

	public Integer getWidthCustomerList() {
		return this.entity.getWidthCustomerList();
	}

	public void setWidthProductList(Integer widthProductList) {
		this.entity.setWidthProductList(widthProductList);
		this.widthProductListChanged = true;
	}

	public Integer getWidthProductList() {
		return this.entity.getWidthProductList();
	}

	public void setSmallCustomerNotes(boolean smallCustomerNotes) {
		this.entity.setSmallCustomerNotes(smallCustomerNotes);
		this.smallCustomerNotesChanged = true;
	}

	public boolean getSmallCustomerNotes() {
		return this.entity.getSmallCustomerNotes();
	}

	public void setHorizontalAlignedPreview(boolean horizontalAlignedPreview) {
		this.entity.setHorizontalAlignedPreview(horizontalAlignedPreview);
		this.horizontalAlignedPreviewChanged = true;
	}

	public boolean getHorizontalAlignedPreview() {
		return this.entity.getHorizontalAlignedPreview();
	}

	public void setNameOnBill(String nameOnBill) {
		this.entity.setNameOnBill(nameOnBill);
		this.nameOnBillChanged = true;
	}

	public String getNameOnBill() {
		return this.entity.getNameOnBill();
	}

	public void setNameOnDelivery(String nameOnDelivery) {
		this.entity.setNameOnDelivery(nameOnDelivery);
		this.nameOnDeliveryChanged = true;
	}

	public String getNameOnDelivery() {
		return this.entity.getNameOnDelivery();
	}

	/**
	 * Kept as a String. No date parsing or format check happens here.
	 */
	public void setCurrentDay(String currentDay) {
		this.entity.setCurrentDay(currentDay);
		this.currentDayChanged = true;
	}

	public String getCurrentDay() {
		return this.entity.getCurrentDay();
	}

	/**
	 * Follows the same cover-unwrapping rule as the other FromCover setters. The PluGroupSetCover
	 * passed in is not retained afterwards.
	 */
	public void setPluGroupSetFromCover(PluGroupSetCover pluGroupSet) {
		this.entity.setPluGroupSet(pluGroupSet.entity); // update the entity
		this.pluGroupSetChanged = true;
	}

	public void setPluGroupSet(PluGroupSet pluGroupSet) {
		this.entity.setPluGroupSet(pluGroupSet); // update the entity
		this.pluGroupSetChanged = true;
	}

	public PluGroupSetCover getPluGroupSet() {
		if (this.entity.getPluGroupSet() != null) {
			return new PluGroupSetCover(this.entity.getPluGroupSet());
		} else {
			return null;
		}
	}

	/**
	 * A null cover cannot be used to clear the group: it throws on registerGroup.entity before the
	 * entity is touched, so registerGroupChanged stays as it was.
	 */
	public void setRegisterGroupFromCover(RegisterGroupCover registerGroup) {
		this.entity.setRegisterGroup(registerGroup.entity); // update the entity
		this.registerGroupChanged = true;
	}

	public void setRegisterGroup(RegisterGroup registerGroup) {
		this.entity.setRegisterGroup(registerGroup); // update the entity
		this.registerGroupChanged = true;
	}

	public RegisterGroupCover getRegisterGroup() {
		if (this.entity.getRegisterGroup() != null) {
			return new RegisterGroupCover(this.entity.getRegisterGroup());
		} else {
			return null;
		}
	}

	/**
	 * The button setters share the plain pattern. Each one marks only its own flag, so toggling
	 * several buttons sets several independent flags.
	 */
	public void setButtonShops(boolean buttonShops) {
		this.entity.setButtonShops(buttonShops);
		this.buttonShopsChanged = true;
	}

	public boolean getButtonShops() {
		return this.entity.getButtonShops();
	}

	public void setButtonEmpties(boolean buttonEmpties) {
		this.entity.setButtonEmpties(buttonEmpties);
		this.buttonEmptiesChanged = true;
	}

	public boolean getButtonEmpties() {
		return this.entity.getButtonEmpties();
	}

	public void setButtonReturns(boolean buttonReturns) {
		this.entity.setButtonReturns(buttonReturns);
		this.buttonReturnsChanged = true;
	}

	public boolean getButtonReturns() {
		return this.entity.getButtonReturns();
	}

	public void setButtonSpezials(boolean buttonSpezials) {
		this.entity.setButtonSpezials(buttonSpezials);
		this.buttonSpezialsChanged = true;
	}

	public boolean getButtonSpezials() {
		return this.entity.getButtonSpezials();
	}

	public void setButtonAllShops(boolean buttonAllShops) {
		this.entity.setButtonAllShops(buttonAllShops);
		this.buttonAllShopsChanged = true;
	}

	public boolean getButtonAllShops() {
		return this.entity.getButtonAllShops();
	}

	public void setButtonSwap(boolean buttonSwap) {
		this.entity.setButtonSwap(buttonSwap);
		this.buttonSwapChanged = true;
	}

	public boolean getButtonSwap() {
		return this.entity.getButtonSwap();
	}

	public void setButtonClaims(boolean buttonClaims) {
		this.entity.setButtonClaims(buttonClaims);
		this.buttonClaimsChanged = true;
	}

	public boolean getButtonClaims() {
		return this.entity.getButtonClaims();
	}

	public void setButtonBigTab(boolean buttonBigTab) {
		this.entity.setButtonBigTab(buttonBigTab);
		this.buttonBigTabChanged = true;
	}

	public boolean getButtonBigTab() {
		return this.entity.getButtonBigTab();
	}

	/**
	 * Builds a new list from the covers' entities and hands that list to the entity, so later
	 * changes to the caller's cover list do not reach the entity. An empty list sets an empty list
	 * of texts. A null list, or a null element, throws NullPointerException before setTexts runs,
	 * leaving textsChanged untouched. None of the covers is kept in referencedEntityCovers.
	 */
	public void setTextsFromCover(List<CashSlipParameterCover> texts) {
		java.util.List<CashSlipParameter> reflist = new java.util.ArrayList<CashSlipParameter>();
		for(CashSlipParameterCover e:texts){
			reflist.add(e.entity);
		}
		this.entity.setTexts(reflist);
		this.textsChanged = true;
	}

	/**
	 * Passes the caller's list object itself to the entity. Whether the entity copies it or keeps
	 * the reference is up to the entity.
	 */
	public void setTexts(List<CashSlipParameter> texts) {
		this.entity.setTexts(texts);
		this.textsChanged = true;
	}

	/**
	 * addToTexts, addToScales, addToPrinters and addToAnalyses are the only methods that keep a
	 * child cover. The entity gets the child's entity, and the cover is remembered so
	 * extendEntityToCoverMap can register it and its own children later. Adding the same cover
	 * twice puts it into referencedEntityCovers twice.
	 */
	public void addToTexts(CashSlipParameterCover refCover) {
		this.entity.addToTexts(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.textsChanged = true;
	}

	/**
	 * Goes straight to the entity with a raw CashSlipParameter. No cover exists, so nothing is
	 * recorded in referencedEntityCovers for extendEntityToCoverMap to walk.
	 */
	public void addToTextsFromEntity(CashSlipParameter ref) {
		this.entity.addToTexts(ref);
	}

	/**
	 * Rebuilds the cover list on every call, with one new CashSlipParameterCover per text in the
	 * entity's order. The list is a fresh ArrayList, so adding to or removing from it does not
	 * change the entity. For an entity holding three texts, the result holds three new covers,
	 * none of them the covers earlier passed to addToTexts.
	 */
	public List<CashSlipParameterCover> getTexts() {
		java.util.List<CashSlipParameterCover> coverlist = new java.util.ArrayList<CashSlipParameterCover>();

		for (CashSlipParameter e : this.entity.getTexts()) {
			coverlist.add(new CashSlipParameterCover(e));
		}
		return coverlist;
	}

	/**
	 * Works like setTextsFromCover: it unwraps each CashScalesCover into a new list before handing
	 * it over, and a null element aborts the whole call before the entity changes.
	 */
	public void setScalesFromCover(List<CashScalesCover> scales) {
		java.util.List<CashScales> reflist = new java.util.ArrayList<CashScales>();
		for(CashScalesCover e:scales){
			reflist.add(e.entity);
		}
		this.entity.setScales(reflist);
		this.scalesChanged = true;
	}

	public void setScales(List<CashScales> scales) {
		this.entity.setScales(scales);
		this.scalesChanged = true;
	}

	/**
	 * Records the scales cover so its entity, and anything it references through its own addTo
	 * calls, is included by extendEntityToCoverMap.
	 */
	public void addToScales(CashScalesCover refCover) {
		this.entity.addToScales(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.scalesChanged = true;
	}

	public void addToScalesFromEntity(CashScales ref) {
		this.entity.addToScales(ref);
	}

	/**
	 * Returns new covers over the entity's current scales. Edits to the returned list are not
	 * written back.
	 */
	public List<CashScalesCover> getScales() {
		java.util.List<CashScalesCover> coverlist = new java.util.ArrayList<CashScalesCover>();

		for (CashScales e : this.entity.getScales()) {
			coverlist.add(new CashScalesCover(e));
		}
		return coverlist;
	}

	/**
	 * Unwraps the printer covers into a separate list, so the entity never holds the caller's
	 * cover list. Passing an empty list sets an empty list of printers.
	 */
	public void setPrintersFromCover(List<CashPrinterCover> printers) {
		java.util.List<CashPrinter> reflist = new java.util.ArrayList<CashPrinter>();
		for(CashPrinterCover e:printers){
			reflist.add(e.entity);
		}
		this.entity.setPrinters(reflist);
		this.printersChanged = true;
	}

	public void setPrinters(List<CashPrinter> printers) {
		this.entity.setPrinters(printers);
		this.printersChanged = true;
	}

	/**
	 * Records the printer cover and marks printersChanged. This is the path to use when the
	 * printer must end up in the entity-to-cover map.
	 */
	public void addToPrinters(CashPrinterCover refCover) {
		this.entity.addToPrinters(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.printersChanged = true;
	}

	public void addToPrintersFromEntity(CashPrinter ref) {
		this.entity.addToPrinters(ref);
	}

	/**
	 * Each call returns a new list of new covers, so comparing results from two calls by identity
	 * never finds the same cover twice.
	 */
	public List<CashPrinterCover> getPrinters() {
		java.util.List<CashPrinterCover> coverlist = new java.util.ArrayList<CashPrinterCover>();

		for (CashPrinter e : this.entity.getPrinters()) {
			coverlist.add(new CashPrinterCover(e));
		}
		return coverlist;
	}

	/**
	 * Follows the same unwrap-into-new-list rule as the other FromCover list setters, here for
	 * AnalizedDrawer entities.
	 */
	public void setAnalysesFromCover(List<AnalizedDrawerCover> analyses) {
		java.util.List<AnalizedDrawer> reflist = new java.util.ArrayList<AnalizedDrawer>();
		for(AnalizedDrawerCover e:analyses){
			reflist.add(e.entity);
		}
		this.entity.setAnalyses(reflist);
		this.analysesChanged = true;
	}

	public void setAnalyses(List<AnalizedDrawer> analyses) {
		this.entity.setAnalyses(analyses);
		this.analysesChanged = true;
	}

	/**
	 * Keeps the AnalizedDrawerCover in referencedEntityCovers alongside text, scales and printer
	 * covers. The list holds them all, in the order they were added.
	 */
	public void addToAnalyses(AnalizedDrawerCover refCover) {
		this.entity.addToAnalyses(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.analysesChanged = true;
	}

	public void addToAnalysesFromEntity(AnalizedDrawer ref) {
		this.entity.addToAnalyses(ref);
	}

	/**
	 * Wraps each analysis entity in a new cover, in the entity's list order.
	 */
	public List<AnalizedDrawerCover> getAnalyses() {
		java.util.List<AnalizedDrawerCover> coverlist = new java.util.ArrayList<AnalizedDrawerCover>();

		for (AnalizedDrawer e : this.entity.getAnalyses()) {
			coverlist.add(new AnalizedDrawerCover(e));
		}
		return coverlist;
	}

	public void setDkname(String dkname) {
		this.entity.setDkname(dkname);
		this.dknameChanged = true;
	}

	public String getDkname() {
		return this.entity.getDkname();
	}

	/**
	 * Writing the id marks idChanged like any other attribute, so a caller can tell an id set
	 * through the cover from one the entity already had.
	 */
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public String getId() {
		return this.entity.getId();
	}

	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {
		return this.entity.getVersion();
	}

	/**
	 * Each flag getter returns the raw Boolean field: null until the matching setter has run, then
	 * true.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getNumChanged() {
		return this.numChanged;
	}

	public Boolean getLocationChanged() {
		return this.locationChanged;
	}

	public Boolean getIpChanged() {
		return this.ipChanged;
	}

	public Boolean getAcronymChanged() {
		return this.acronymChanged;
	}

	public Boolean getWholesaleChanged() {
		return this.wholesaleChanged;
	}

	public Boolean getShopinshopChanged() {
		return this.shopinshopChanged;
	}

	public Boolean getBackofficeChanged() {
		return this.backofficeChanged;
	}

	public Boolean getSelfCheckChanged() {
		return this.selfCheckChanged;
	}

	/**
	 * storeChanged is set by both setStore and setStoreFromCover, so the flag does not say which
	 * path was used.
	 */
	public Boolean getStoreChanged() {
		return this.storeChanged;
	}

	public Boolean getDepartmentChanged() {
		return this.departmentChanged;
	}

	public Boolean getTypeChanged() {
		return this.typeChanged;
	}

	public Boolean getPrintingChanged() {
		return this.printingChanged;
	}

	public Boolean getDrawerChanged() {
		return this.drawerChanged;
	}

	public Boolean getSignaturePadChanged() {
		return this.signaturePadChanged;
	}

	public Boolean getTerminalChanged() {
		return this.terminalChanged;
	}

	public Boolean getTseChanged() {
		return this.tseChanged;
	}

	public Boolean getEpayTerminalIdChanged() {
		return this.epayTerminalIdChanged;
	}

	public Boolean getPermanentDrawerChanged() {
		return this.permanentDrawerChanged;
	}

	public Boolean getForwardedFirstChanged() {
		return this.forwardedFirstChanged;
	}

	public Boolean getShopsFirstChanged() {
		return this.shopsFirstChanged;
	}

	public Boolean getEmptiesFirstChanged() {
		return this.emptiesFirstChanged;
	}

	public Boolean getRemindOpenShopsChanged() {
		return this.remindOpenShopsChanged;
	}

	public Boolean getRemarkOpenShopsChanged() {
		return this.remarkOpenShopsChanged;
	}

	public Boolean getAskChangeUsageChanged() {
		return this.askChangeUsageChanged;
	}

	public Boolean getSkipPrintViewChanged() {
		return this.skipPrintViewChanged;
	}

	public Boolean getOpenDrawerOnExitChanged() {
		return this.openDrawerOnExitChanged;
	}

	public Boolean getOpenDrawerOnStartChanged() {
		return this.openDrawerOnStartChanged;
	}

	public Boolean getCheckToGoChanged() {
		return this.checkToGoChanged;
	}

	public Boolean getWeighTotalChanged() {
		return this.weighTotalChanged;
	}

	public Boolean getScalesStartModeChanged() {
		return this.scalesStartModeChanged;
	}

	public Boolean getAskArchiveIdChanged() {
		return this.askArchiveIdChanged;
	}

	public Boolean getPrintOnOpenDrawerChanged() {
		return this.printOnOpenDrawerChanged;
	}

	public Boolean getCloseOnLockoutChanged() {
		return this.closeOnLockoutChanged;
	}

	public Boolean getNegateOfPositionsChanged() {
		return this.negateOfPositionsChanged;
	}

	public Boolean getDeleteOfPositionsChanged() {
		return this.deleteOfPositionsChanged;
	}

	public Boolean getMaxPriceChanged() {
		return this.maxPriceChanged;
	}

	public Boolean getMaxQuantityChanged() {
		return this.maxQuantityChanged;
	}

	public Boolean getInitalQuantityChanged() {
		return this.initalQuantityChanged;
	}

	public Boolean getCheckBundleMessageChanged() {
		return this.checkBundleMessageChanged;
	}

	public Boolean getCleanreceiptChanged() {
		return this.cleanreceiptChanged;
	}

	public Boolean getCleanreceiptdelayedChanged() {
		return this.cleanreceiptdelayedChanged;
	}

	public Boolean getCheckOutCustomerChanged() {
		return this.checkOutCustomerChanged;
	}

	public Boolean getSanBy6all5Changed() {
		return this.sanBy6all5Changed;
	}

	public Boolean getMixOfPaymentTypesChanged() {
		return this.mixOfPaymentTypesChanged;
	}

	public Boolean getPrintTerminalReceiptChanged() {
		return this.printTerminalReceiptChanged;
	}

	public Boolean getPrintTerminalTraderChanged() {
		return this.printTerminalTraderChanged;
	}

	public Boolean getPrintIsOptionalChanged() {
		return this.printIsOptionalChanged;
	}

	public Boolean getPrintIsLocalChanged() {
		return this.printIsLocalChanged;
	}

	public Boolean getPrintMainOnlyChanged() {
		return this.printMainOnlyChanged;
	}

	public Boolean getOpenDrawerForCloseChanged() {
		return this.openDrawerForCloseChanged;
	}

	public Boolean getCopyEndOfDayChanged() {
		return this.copyEndOfDayChanged;
	}

	public Boolean getNoOfRepChanged() {
		return this.noOfRepChanged;
	}

	public Boolean getNoOfDelRepChanged() {
		return this.noOfDelRepChanged;
	}

	public Boolean getPluAlphabeticChanged() {
		return this.pluAlphabeticChanged;
	}

	public Boolean getAddressInPayviewChanged() {
		return this.addressInPayviewChanged;
	}

	public Boolean getLargeShopSelectionChanged() {
		return this.largeShopSelectionChanged;
	}

	public Boolean getFieldCaptionTypeChanged() {
		return this.fieldCaptionTypeChanged;
	}

	public Boolean getWidthPositionListChanged() {
		return this.widthPositionListChanged;
	}

	public Boolean getWidthCustomerListChanged() {
		return this.widthCustomerListChanged;
	}

	public Boolean getWidthProductListChanged() {
		return this.widthProductListChanged;
	}

	public Boolean getSmallCustomerNotesChanged() {
		return this.smallCustomerNotesChanged;
	}

	public Boolean getHorizontalAlignedPreviewChanged() {
		return this.horizontalAlignedPreviewChanged;
	}

	public Boolean getNameOnBillChanged() {
		return this.nameOnBillChanged;
	}

	public Boolean getNameOnDeliveryChanged() {
		return this.nameOnDeliveryChanged;
	}

	public Boolean getCurrentDayChanged() {
		return this.currentDayChanged;
	}

	public Boolean getPluGroupSetChanged() {
		return this.pluGroupSetChanged;
	}

	public Boolean getRegisterGroupChanged() {
		return this.registerGroupChanged;
	}

	public Boolean getButtonShopsChanged() {
		return this.buttonShopsChanged;
	}

	public Boolean getButtonEmptiesChanged() {
		return this.buttonEmptiesChanged;
	}

	public Boolean getButtonReturnsChanged() {
		return this.buttonReturnsChanged;
	}

	public Boolean getButtonSpezialsChanged() {
		return this.buttonSpezialsChanged;
	}

	public Boolean getButtonAllShopsChanged() {
		return this.buttonAllShopsChanged;
	}

	public Boolean getButtonSwapChanged() {
		return this.buttonSwapChanged;
	}

	public Boolean getButtonClaimsChanged() {
		return this.buttonClaimsChanged;
	}

	public Boolean getButtonBigTabChanged() {
		return this.buttonBigTabChanged;
	}

	/**
	 * textsChanged becomes true after setTexts, setTextsFromCover or addToTexts, but it does not
	 * say which items were added or removed.
	 */
	public Boolean getTextsChanged() {
		return this.textsChanged;
	}

	public Boolean getScalesChanged() {
		return this.scalesChanged;
	}

	public Boolean getPrintersChanged() {
		return this.printersChanged;
	}

	public Boolean getAnalysesChanged() {
		return this.analysesChanged;
	}

	public Boolean getDknameChanged() {
		return this.dknameChanged;
	}

	public Boolean getComputeAttributesChanged() {
		return this.computeAttributesChanged;
	}

	/**
	 * Recurses into each cover recorded by the addTo methods before putting this one, so children
	 * are registered first. For example, with two printers added through addToPrinters, the map
	 * first gets the two CashPrinter entries, plus whatever those covers add for their own
	 * children, and then this CashRegister entry. Covers obtained from getters or passed to the
	 * set...FromCover methods are not in the list and are not registered.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// The map is keyed by the entity object, so key matching follows the entity's equals and
		// hashCode. Any existing entry for this entity is replaced by this cover.
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
