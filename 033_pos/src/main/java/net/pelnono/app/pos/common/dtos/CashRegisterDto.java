package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Filter;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * 
 * @generated 
 * 
 */
@IsDto
@SuppressWarnings("all")
public class CashRegisterDto extends BaseUUIDDto  implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(CashRegisterDto.class);

	/**
	 * 
	 * @generated 
	 */
	@DomainDescription
	@Properties(properties = { @Property(key = "type", value = "maskedText"),
			@Property(key = "mask", value = "###") })
	@UIGroup(name = "CashRegister")
	private String num;
	
	
	
	@Filter
	@UIGroup(name = "CashRegister")
	private String location;
	
	
	
	@Filter
	@UIGroup(name = "CashRegister")
	private String ip;
	
	
	@UIGroup(name = "CashType")
	private boolean wholesale;
	
	
	@UIGroup(name = "CashType")
	private boolean shopinshop;
	
	
	@UIGroup(name = "CashType")
	private boolean backoffice;
	
	
	@DomainReference
	@FilterDepth(depth=0)
	@UIGroup(name = "CashAssignments")
	private MstoreDto store;
	
	@Hidden
	private boolean $$storeResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	@UIGroup(name = "CashAssignments")
	private DepartmentDto department;
	
	@Hidden
	private boolean $$departmentResolved;
	
	
	@UIGroup(name = "CashPeripheralDevices")
	private boolean drawer;
	
	
	@UIGroup(name = "CashPeripheralDevices")
	private boolean signaturePad;
	
	
	@DomainReference
	@FilterDepth(depth=0)
	@UIGroup(name = "CashPeripheralDevices")
	private CashTerminalDto terminal;
	
	@Hidden
	private boolean $$terminalResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	@UIGroup(name = "CashPeripheralDevices")
	private SecurityDeviceDto tse;
	
	@Hidden
	private boolean $$tseResolved;
	
	@UIGroup(name = "CashPeripheralDevices")
	private String epayTerminalId;
	
	
	
	@UIGroup(name = "CashButtons")
	private boolean negateOfPositions;
	
	
	@UIGroup(name = "SequenceControl")
	private boolean forwardedFirst;
	
	
	@UIGroup(name = "SequenceControl")
	private boolean shopsFirst;
	
	
	@UIGroup(name = "SequenceControl")
	private boolean emptiesFirst;
	
	
	@UIGroup(name = "SequenceControl")
	private boolean remindOpenShops;
	
	
	@UIGroup(name = "SequenceControl")
	private boolean remarkOpenShops;
	
	
	@UIGroup(name = "SequenceControl")
	private boolean skipPrintView;
	
	
	@UIGroup(name = "SequenceControl")
	private boolean openDrawerOnExit;
	
	
	@UIGroup(name = "SequenceControl")
	private boolean openDrawerOnStart;
	
	
	@UIGroup(name = "SequenceControl")
	private boolean checkToGo;
	
	
	@UIGroup(name = "SequenceControl")
	private boolean weighTotal;
	
	
	@UIGroup(name = "SequenceControl")
	private ScalesStartMode scalesStartMode;
	
	
	
	@UIGroup(name = "InputControl")
	private double maxPrice;
	
	
	
	@UIGroup(name = "InputControl")
	private double maxQuantity;
	
	
	
	@UIGroup(name = "InputControl")
	private double initalQuantity;
	
	
	@UIGroup(name = "InputControl")
	private boolean checkBundleMessage;
	
	
	@UIGroup(name = "CashRegisterSetting")
	private boolean cleanreceipt;
	
	
	@UIGroup(name = "CashRegisterSetting")
	private boolean cleanreceiptdelayed;
	
	
	@UIGroup(name = "CashButtons")
	private boolean deleteOfPositions;
	
	
	@UIGroup(name = "CashRegisterSetting")
	private boolean pluAlphabetic;
	
	
	@UIGroup(name = "CashRegisterSetting")
	private boolean checkOutCustomer;
	
	
	@UIGroup(name = "CashRegisterSetting")
	private boolean addressInPayview;
	
	
	@UIGroup(name = "CashRegisterSetting")
	private boolean sanBy6all5;
	
	
	@UIGroup(name = "CashRegisterSetting")
	private boolean mixOfPaymentTypes;
	
	
	@UIGroup(name = "CashRegisterSetting")
	private boolean printTerminalReceipt;
	
	
	@UIGroup(name = "CashRegisterSetting")
	private boolean printIsOptional;
	
	
	@UIGroup(name = "CashRegisterSetting")
	private boolean printIsLocal;
	
	
	
	@UIGroup(name = "Information")
	private String nameOnBill;
	
	
	
	@UIGroup(name = "Information")
	private String nameOnDelivery;
	
	
	
	@UIGroup(name = "Information")
	private String currentDay;
	
	
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "CashAssignments")
	private PluGroupSetDto pluGroupSet;
	
	
	@Hidden
	private boolean $$pluGroupSetResolved;
	
	
	@DomainReference
	@FilterDepth(depth = 0)
	@UIGroup(name = "CashAssignments")
	private RegisterGroupDto registerGroup;
	
	
	@Hidden
	private boolean $$registerGroupResolved;
	
	
	@UIGroup(name = "CashButtons")
	private boolean buttonShops;
	
	
	@UIGroup(name = "CashButtons")
	private boolean buttonEmpties;
	
	
	@UIGroup(name = "CashButtons")
	private boolean buttonReturns;
	
	
	@UIGroup(name = "CashButtons")
	private boolean buttonSpezials;
	
	
	@UIGroup(name = "CashButtons")
	private boolean buttonAllShops;
	
	
	@UIGroup(name = "CashButtons")
	private boolean buttonSwap;
	
	
	@UIGroup(name = "CashButtons")
	private boolean buttonClaims;
	
	
	@UIGroup(name = "CashButtons")
	private boolean buttonBigTab;
	
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashSlipDto> slips;
	
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashRegisterDrawersDto> drawers;
	
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashSlipParameterDto> texts;
	
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashSelectionDto> selections;
	
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashScalesDto> scales;
	
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<CashPrinterDto> printers;
	
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<AnalizedDrawerDto> analyses;
	
	/**
	 * Is here only, if this dto is involved with annotation @DomainKey in its BO.
	 * Maintains the value of the assigned domain key annotated property.
	 * 
	 * @generated 
	 */
	@DomainKey(rank=0)
	@Hidden
	private String dkname;

	private String acronym;

	private boolean askArchiveId;

	private double askChangeUsage;

	private boolean closeOnLockout;

	private int copyEndOfDay;

	private int fieldCaptionType;

	private boolean horizontalAlignedPreview;

	private boolean largeShopSelection;

	private int noOfDelRep;

	private int noOfRep;

	private boolean openDrawerForClose;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerDto permanentDrawer;

	@Hidden
	private boolean $$permanentDrawerResolved;

	private boolean printMainOnly;

	private boolean printOnOpenDrawer;

	private boolean printTerminalTrader;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashSlipParameterDto printing;

	@Hidden
	private boolean $$printingResolved;

	private boolean selfCheck;

	private boolean smallCustomerNotes;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashRegisterTypeDto type;

	@Hidden
	private boolean $$typeResolved;

	private int widthCustomerList;

	private int widthPositionList;

	private int widthProductList;

	

	public CashRegisterDto() {
		super();
		installLazyCollections();
	}

	/**
	 * 
	 * 
	 * @generated 
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
		this.slips = new OppositeDtoList<CashSlipDto>(getMappingContext(),CashSlipDto.class,"register.id",(Supplier<Object> & Serializable)() -> getId(), this);
		this.drawers = new OppositeDtoList<CashRegisterDrawersDto>(getMappingContext(),CashRegisterDrawersDto.class,"register.id",(Supplier<Object> & Serializable)() -> getId(), this);
		this.texts = new OppositeDtoList<CashSlipParameterDto>(getMappingContext(),CashSlipParameterDto.class,"register.id",(Supplier<Object> & Serializable)() -> getId(), this);
		this.selections = new OppositeDtoList<CashSelectionDto>(getMappingContext(),CashSelectionDto.class,"register.id",(Supplier<Object> & Serializable)() -> getId(), this);
		this.scales = new OppositeDtoList<CashScalesDto>(getMappingContext(),CashScalesDto.class,"register.id",(Supplier<Object> & Serializable)() -> getId(), this);
		this.printers = new OppositeDtoList<CashPrinterDto>(getMappingContext(),CashPrinterDto.class,"register.id",(Supplier<Object> & Serializable)() -> getId(), this);
		this.analyses = new OppositeDtoList<AnalizedDrawerDto>(getMappingContext(),AnalizedDrawerDto.class,"register.id",(Supplier<Object> & Serializable)() -> getId(), this);
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * called from Dispose-annotated method to propagate dispose to members of
	 * enclosing class.
	 * 
	 * @generated 
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();	}

	/**
	 * 
	 * @generated 
	 */
	public String getNum() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return num;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setNum(String num) {
		checkDisposed();
		if (log.isDebugEnabled() && this.num != num) {
			log.debug("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners",
				hashCode(), this.num, num, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		String oldNum = this.num;
		this.num = num;
		firePropertyChange("num", oldNum, num);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public String getLocation() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return location;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setLocation(String location) {
		checkDisposed();
		if (log.isDebugEnabled() && this.location != location) {
			log.debug("firePropertyChange(\"location\", {}, {}, {} ) to {} listeners",
				hashCode(), this.location, location, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		String oldLocation = this.location;
		this.location = location;
		firePropertyChange("location", oldLocation, location);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public String getIp() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ip;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setIp(String ip) {
		checkDisposed();
		if (log.isDebugEnabled() && this.ip != ip) {
			log.debug("firePropertyChange(\"ip\", {}, {}, {} ) to {} listeners",
				hashCode(), this.ip, ip, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		String oldIp = this.ip;
		this.ip = ip;
		firePropertyChange("ip", oldIp, ip);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getWholesale() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return wholesale;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setWholesale(boolean wholesale) {
		checkDisposed();
		if (log.isDebugEnabled() && this.wholesale != wholesale) {
			log.debug("firePropertyChange(\"wholesale\", {}, {}, {} ) to {} listeners",
				hashCode(), this.wholesale, wholesale, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.wholesale;
		this.wholesale = wholesale;
		firePropertyChange("wholesale", oldValue, wholesale);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getShopinshop() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return shopinshop;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setShopinshop(boolean shopinshop) {
		checkDisposed();
		if (log.isDebugEnabled() && this.shopinshop != shopinshop) {
			log.debug("firePropertyChange(\"shopinshop\", {}, {}, {} ) to {} listeners",
				hashCode(), this.shopinshop, shopinshop, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.shopinshop;
		this.shopinshop = shopinshop;
		firePropertyChange("shopinshop", oldValue, shopinshop);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getBackoffice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return backoffice;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setBackoffice(boolean backoffice) {
		checkDisposed();
		if (log.isDebugEnabled() && this.backoffice != backoffice) {
			log.debug("firePropertyChange(\"backoffice\", {}, {}, {} ) to {} listeners",
				hashCode(), this.backoffice, backoffice, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.backoffice;
		this.backoffice = backoffice;
		firePropertyChange("backoffice", oldValue, backoffice);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public MstoreDto getStore(){
		checkDisposed();
		if(!$$storeResolved){
			if (store == null) {
				if(!$$storeResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
					$$storeResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(),MstoreDto.class,"store");
					this.store = (MstoreDto) resolver.resolve();
				}
			}
		}
		return store;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setStore(MstoreDto store) {
		checkDisposed();
		if(store == null && !$$storeResolved){
			getStore();
		}
		if (this.store != null) {
			this.store.internalRemoveFromRegisters(this);
		}
		internalSetStore(store);
		if (this.store != null) {
			this.store.internalAddToRegisters(this);
		}
	}

	/**
	 * Internal setter for the reference property store using the internal API for the referenced entity.
	 * A direct call of this method should be avoided in dto code.
	 * 
	 * intentionally not protected - may be called on compile level only for referenced dto.
	 * 
	 * @generated 
	 */
	public void internalSetStore(MstoreDto store) {
		this.$$storeResolved = true;
		if(log.isDebugEnabled() && this.store != store) {
			log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners",
				hashCode(), this.store, store, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		MstoreDto oldStore = this.store;
		this.store = store;
		firePropertyChange("store", oldStore, store);
	}
	
	public boolean is$$storeResolved() {
		return $$storeResolved;
	}
	
	/**
	 * 
	 * @generated 
	 */
	public DepartmentDto getDepartment(){
		checkDisposed();
		if(!$$departmentResolved){
			if (department == null) {
				if(!$$departmentResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
					$$departmentResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(),DepartmentDto.class,"department");
					this.department = (DepartmentDto) resolver.resolve();
				}
			}
		}
		return department;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setDepartment(DepartmentDto department) {
		checkDisposed();
		if(department == null && !$$departmentResolved){
			getDepartment();
		}
		if (this.department != null) {
			this.department.internalRemoveFromRegisters(this);
		}
		internalSetDepartment(department);
		if (this.department != null) {
			this.department.internalAddToRegisters(this);
		}
	}

	/**
	 * Internal setter for the reference property department using the internal API for the referenced entity.
	 * A direct call of this method should be avoided in dto code.
	 * 
	 * intentionally not protected - may be called on compile level only for referenced dto.
	 * 
	 * @generated 
	 */
	public void internalSetDepartment(DepartmentDto department) {
		this.$$departmentResolved = true;
		if(log.isDebugEnabled() && this.department != department) {
			log.debug("firePropertyChange(\"department\", {}, {}, {} ) to {} listeners",
				hashCode(), this.department, department, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		DepartmentDto oldDepartment = this.department;
		this.department = department;
		firePropertyChange("department", oldDepartment, department);
	}
	
	public boolean is$$departmentResolved() {
		return $$departmentResolved;
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getDrawer() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return drawer;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setDrawer(boolean drawer) {
		checkDisposed();
		if (log.isDebugEnabled() && this.drawer != drawer) {
			log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners",
				hashCode(), this.drawer, drawer, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldValue, drawer);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getSignaturePad() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return signaturePad;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setSignaturePad(boolean signaturePad) {
		checkDisposed();
		if (log.isDebugEnabled() && this.signaturePad != signaturePad) {
			log.debug("firePropertyChange(\"signaturePad\", {}, {}, {} ) to {} listeners",
				hashCode(), this.signaturePad, signaturePad, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.signaturePad;
		this.signaturePad = signaturePad;
		firePropertyChange("signaturePad", oldValue, signaturePad);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public CashTerminalDto getTerminal(){
		checkDisposed();
		if(!$$terminalResolved){
			if (terminal == null) {
				if(!$$terminalResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
					$$terminalResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(),CashTerminalDto.class,"terminal");
					this.terminal = (CashTerminalDto) resolver.resolve();
				}
			}
		}
		return terminal;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setTerminal(CashTerminalDto terminal) {
		checkDisposed();
		if(terminal == null && !$$terminalResolved){
			getTerminal();
		}
		if (this.terminal != null) {
			this.terminal.internalRemoveFromRegisters(this);
		}
		internalSetTerminal(terminal);
		if (this.terminal != null) {
			this.terminal.internalAddToRegisters(this);
		}
	}

	/**
	 * Internal setter for the reference property terminal using the internal API for the referenced entity.
	 * A direct call of this method should be avoided in dto code.
	 * 
	 * intentionally not protected - may be called on compile level only for referenced dto.
	 * 
	 * @generated 
	 */
	public void internalSetTerminal(CashTerminalDto terminal) {
		this.$$terminalResolved = true;
		if(log.isDebugEnabled() && this.terminal != terminal) {
			log.debug("firePropertyChange(\"terminal\", {}, {}, {} ) to {} listeners",
				hashCode(), this.terminal, terminal, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		CashTerminalDto oldTerminal = this.terminal;
		this.terminal = terminal;
		firePropertyChange("terminal", oldTerminal, terminal);
	}
	
	public boolean is$$terminalResolved() {
		return $$terminalResolved;
	}
	
	/**
	 * 
	 * @generated 
	 */
	public SecurityDeviceDto getTse(){
		checkDisposed();
		if(!$$tseResolved){
			if (tse == null) {
				if(!$$tseResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
					$$tseResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(),SecurityDeviceDto.class,"tse");
					this.tse = (SecurityDeviceDto) resolver.resolve();
				}
			}
		}
		return tse;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setTse(SecurityDeviceDto tse) {
		checkDisposed();
		if(tse == null && !$$tseResolved){
			getTse();
		}
		if (this.tse != null) {
			this.tse.internalRemoveFromRegisters(this);
		}
		internalSetTse(tse);
		if (this.tse != null) {
			this.tse.internalAddToRegisters(this);
		}
	}

	/**
	 * Internal setter for the reference property tse using the internal API for the referenced entity.
	 * A direct call of this method should be avoided in dto code.
	 * 
	 * intentionally not protected - may be called on compile level only for referenced dto.
	 * 
	 * @generated 
	 */
	public void internalSetTse(SecurityDeviceDto tse) {
		this.$$tseResolved = true;
		if(log.isDebugEnabled() && this.tse != tse) {
			log.debug("firePropertyChange(\"tse\", {}, {}, {} ) to {} listeners",
				hashCode(), this.tse, tse, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		SecurityDeviceDto oldTse = this.tse;
		this.tse = tse;
		firePropertyChange("tse", oldTse, tse);
	}
	
	public boolean is$$tseResolved() {
		return $$tseResolved;
	}
	
	/**
	 * 
	 * @generated 
	 */
	public String getEpayTerminalId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return epayTerminalId;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setEpayTerminalId(String epayTerminalId) {
		checkDisposed();
		if (log.isDebugEnabled() && this.epayTerminalId != epayTerminalId) {
			log.debug("firePropertyChange(\"epayTerminalId\", {}, {}, {} ) to {} listeners",
				hashCode(), this.epayTerminalId, epayTerminalId, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		String oldEpayTerminalId = this.epayTerminalId;
		this.epayTerminalId = epayTerminalId;
		firePropertyChange("epayTerminalId", oldEpayTerminalId, epayTerminalId);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getNegateOfPositions() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return negateOfPositions;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setNegateOfPositions(boolean negateOfPositions) {
		checkDisposed();
		if (log.isDebugEnabled() && this.negateOfPositions != negateOfPositions) {
			log.debug("firePropertyChange(\"negateOfPositions\", {}, {}, {} ) to {} listeners",
				hashCode(), this.negateOfPositions, negateOfPositions, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.negateOfPositions;
		this.negateOfPositions = negateOfPositions;
		firePropertyChange("negateOfPositions", oldValue, negateOfPositions);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getForwardedFirst() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return forwardedFirst;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setForwardedFirst(boolean forwardedFirst) {
		checkDisposed();
		if (log.isDebugEnabled() && this.forwardedFirst != forwardedFirst) {
			log.debug("firePropertyChange(\"forwardedFirst\", {}, {}, {} ) to {} listeners",
				hashCode(), this.forwardedFirst, forwardedFirst, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.forwardedFirst;
		this.forwardedFirst = forwardedFirst;
		firePropertyChange("forwardedFirst", oldValue, forwardedFirst);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getShopsFirst() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return shopsFirst;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setShopsFirst(boolean shopsFirst) {
		checkDisposed();
		if (log.isDebugEnabled() && this.shopsFirst != shopsFirst) {
			log.debug("firePropertyChange(\"shopsFirst\", {}, {}, {} ) to {} listeners",
				hashCode(), this.shopsFirst, shopsFirst, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.shopsFirst;
		this.shopsFirst = shopsFirst;
		firePropertyChange("shopsFirst", oldValue, shopsFirst);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getEmptiesFirst() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return emptiesFirst;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setEmptiesFirst(boolean emptiesFirst) {
		checkDisposed();
		if (log.isDebugEnabled() && this.emptiesFirst != emptiesFirst) {
			log.debug("firePropertyChange(\"emptiesFirst\", {}, {}, {} ) to {} listeners",
				hashCode(), this.emptiesFirst, emptiesFirst, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.emptiesFirst;
		this.emptiesFirst = emptiesFirst;
		firePropertyChange("emptiesFirst", oldValue, emptiesFirst);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getRemindOpenShops() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return remindOpenShops;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setRemindOpenShops(boolean remindOpenShops) {
		checkDisposed();
		if (log.isDebugEnabled() && this.remindOpenShops != remindOpenShops) {
			log.debug("firePropertyChange(\"remindOpenShops\", {}, {}, {} ) to {} listeners",
				hashCode(), this.remindOpenShops, remindOpenShops, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.remindOpenShops;
		this.remindOpenShops = remindOpenShops;
		firePropertyChange("remindOpenShops", oldValue, remindOpenShops);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getRemarkOpenShops() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return remarkOpenShops;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setRemarkOpenShops(boolean remarkOpenShops) {
		checkDisposed();
		if (log.isDebugEnabled() && this.remarkOpenShops != remarkOpenShops) {
			log.debug("firePropertyChange(\"remarkOpenShops\", {}, {}, {} ) to {} listeners",
				hashCode(), this.remarkOpenShops, remarkOpenShops, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.remarkOpenShops;
		this.remarkOpenShops = remarkOpenShops;
		firePropertyChange("remarkOpenShops", oldValue, remarkOpenShops);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getSkipPrintView() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return skipPrintView;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setSkipPrintView(boolean skipPrintView) {
		checkDisposed();
		if (log.isDebugEnabled() && this.skipPrintView != skipPrintView) {
			log.debug("firePropertyChange(\"skipPrintView\", {}, {}, {} ) to {} listeners",
				hashCode(), this.skipPrintView, skipPrintView, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.skipPrintView;
		this.skipPrintView = skipPrintView;
		firePropertyChange("skipPrintView", oldValue, skipPrintView);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getOpenDrawerOnExit() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return openDrawerOnExit;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setOpenDrawerOnExit(boolean openDrawerOnExit) {
		checkDisposed();
		if (log.isDebugEnabled() && this.openDrawerOnExit != openDrawerOnExit) {
			log.debug("firePropertyChange(\"openDrawerOnExit\", {}, {}, {} ) to {} listeners",
				hashCode(), this.openDrawerOnExit, openDrawerOnExit, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.openDrawerOnExit;
		this.openDrawerOnExit = openDrawerOnExit;
		firePropertyChange("openDrawerOnExit", oldValue, openDrawerOnExit);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getOpenDrawerOnStart() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return openDrawerOnStart;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setOpenDrawerOnStart(boolean openDrawerOnStart) {
		checkDisposed();
		if (log.isDebugEnabled() && this.openDrawerOnStart != openDrawerOnStart) {
			log.debug("firePropertyChange(\"openDrawerOnStart\", {}, {}, {} ) to {} listeners",
				hashCode(), this.openDrawerOnStart, openDrawerOnStart, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.openDrawerOnStart;
		this.openDrawerOnStart = openDrawerOnStart;
		firePropertyChange("openDrawerOnStart", oldValue, openDrawerOnStart);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getCheckToGo() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return checkToGo;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setCheckToGo(boolean checkToGo) {
		checkDisposed();
		if (log.isDebugEnabled() && this.checkToGo != checkToGo) {
			log.debug("firePropertyChange(\"checkToGo\", {}, {}, {} ) to {} listeners",
				hashCode(), this.checkToGo, checkToGo, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.checkToGo;
		this.checkToGo = checkToGo;
		firePropertyChange("checkToGo", oldValue, checkToGo);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getWeighTotal() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return weighTotal;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setWeighTotal(boolean weighTotal) {
		checkDisposed();
		if (log.isDebugEnabled() && this.weighTotal != weighTotal) {
			log.debug("firePropertyChange(\"weighTotal\", {}, {}, {} ) to {} listeners",
				hashCode(), this.weighTotal, weighTotal, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.weighTotal;
		this.weighTotal = weighTotal;
		firePropertyChange("weighTotal", oldValue, weighTotal);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public ScalesStartMode getScalesStartMode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return scalesStartMode;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setScalesStartMode(ScalesStartMode scalesStartMode) {
		checkDisposed();
		if (log.isDebugEnabled() && this.scalesStartMode != scalesStartMode) {
			log.debug("firePropertyChange(\"scalesStartMode\", {}, {}, {} ) to {} listeners",
				hashCode(), this.scalesStartMode, scalesStartMode, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		ScalesStartMode oldScalesStartMode = this.scalesStartMode;
		this.scalesStartMode = scalesStartMode;
		firePropertyChange("scalesStartMode", oldScalesStartMode, scalesStartMode);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public double getMaxPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return maxPrice;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setMaxPrice(double maxPrice) {
		checkDisposed();
		if (log.isDebugEnabled() && this.maxPrice != maxPrice) {
			log.debug("firePropertyChange(\"maxPrice\", {}, {}, {} ) to {} listeners",
				hashCode(), this.maxPrice, maxPrice, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Double oldValue = this.maxPrice;
		this.maxPrice = maxPrice;
		firePropertyChange("maxPrice", oldValue, maxPrice);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public double getMaxQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return maxQuantity;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setMaxQuantity(double maxQuantity) {
		checkDisposed();
		if (log.isDebugEnabled() && this.maxQuantity != maxQuantity) {
			log.debug("firePropertyChange(\"maxQuantity\", {}, {}, {} ) to {} listeners",
				hashCode(), this.maxQuantity, maxQuantity, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Double oldValue = this.maxQuantity;
		this.maxQuantity = maxQuantity;
		firePropertyChange("maxQuantity", oldValue, maxQuantity);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public double getInitalQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return initalQuantity;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setInitalQuantity(double initalQuantity) {
		checkDisposed();
		if (log.isDebugEnabled() && this.initalQuantity != initalQuantity) {
			log.debug("firePropertyChange(\"initalQuantity\", {}, {}, {} ) to {} listeners",
				hashCode(), this.initalQuantity, initalQuantity, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Double oldValue = this.initalQuantity;
		this.initalQuantity = initalQuantity;
		firePropertyChange("initalQuantity", oldValue, initalQuantity);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getCheckBundleMessage() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return checkBundleMessage;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setCheckBundleMessage(boolean checkBundleMessage) {
		checkDisposed();
		if (log.isDebugEnabled() && this.checkBundleMessage != checkBundleMessage) {
			log.debug("firePropertyChange(\"checkBundleMessage\", {}, {}, {} ) to {} listeners",
				hashCode(), this.checkBundleMessage, checkBundleMessage, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.checkBundleMessage;
		this.checkBundleMessage = checkBundleMessage;
		firePropertyChange("checkBundleMessage", oldValue, checkBundleMessage);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getCleanreceipt() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cleanreceipt;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setCleanreceipt(boolean cleanreceipt) {
		checkDisposed();
		if (log.isDebugEnabled() && this.cleanreceipt != cleanreceipt) {
			log.debug("firePropertyChange(\"cleanreceipt\", {}, {}, {} ) to {} listeners",
				hashCode(), this.cleanreceipt, cleanreceipt, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.cleanreceipt;
		this.cleanreceipt = cleanreceipt;
		firePropertyChange("cleanreceipt", oldValue, cleanreceipt);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getCleanreceiptdelayed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cleanreceiptdelayed;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setCleanreceiptdelayed(boolean cleanreceiptdelayed) {
		checkDisposed();
		if (log.isDebugEnabled() && this.cleanreceiptdelayed != cleanreceiptdelayed) {
			log.debug("firePropertyChange(\"cleanreceiptdelayed\", {}, {}, {} ) to {} listeners",
				hashCode(), this.cleanreceiptdelayed, cleanreceiptdelayed, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.cleanreceiptdelayed;
		this.cleanreceiptdelayed = cleanreceiptdelayed;
		firePropertyChange("cleanreceiptdelayed", oldValue, cleanreceiptdelayed);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getDeleteOfPositions() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return deleteOfPositions;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setDeleteOfPositions(boolean deleteOfPositions) {
		checkDisposed();
		if (log.isDebugEnabled() && this.deleteOfPositions != deleteOfPositions) {
			log.debug("firePropertyChange(\"deleteOfPositions\", {}, {}, {} ) to {} listeners",
				hashCode(), this.deleteOfPositions, deleteOfPositions, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.deleteOfPositions;
		this.deleteOfPositions = deleteOfPositions;
		firePropertyChange("deleteOfPositions", oldValue, deleteOfPositions);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getPluAlphabetic() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return pluAlphabetic;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setPluAlphabetic(boolean pluAlphabetic) {
		checkDisposed();
		if (log.isDebugEnabled() && this.pluAlphabetic != pluAlphabetic) {
			log.debug("firePropertyChange(\"pluAlphabetic\", {}, {}, {} ) to {} listeners",
				hashCode(), this.pluAlphabetic, pluAlphabetic, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.pluAlphabetic;
		this.pluAlphabetic = pluAlphabetic;
		firePropertyChange("pluAlphabetic", oldValue, pluAlphabetic);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getCheckOutCustomer() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return checkOutCustomer;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setCheckOutCustomer(boolean checkOutCustomer) {
		checkDisposed();
		if (log.isDebugEnabled() && this.checkOutCustomer != checkOutCustomer) {
			log.debug("firePropertyChange(\"checkOutCustomer\", {}, {}, {} ) to {} listeners",
				hashCode(), this.checkOutCustomer, checkOutCustomer, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.checkOutCustomer;
		this.checkOutCustomer = checkOutCustomer;
		firePropertyChange("checkOutCustomer", oldValue, checkOutCustomer);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getAddressInPayview() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return addressInPayview;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setAddressInPayview(boolean addressInPayview) {
		checkDisposed();
		if (log.isDebugEnabled() && this.addressInPayview != addressInPayview) {
			log.debug("firePropertyChange(\"addressInPayview\", {}, {}, {} ) to {} listeners",
				hashCode(), this.addressInPayview, addressInPayview, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.addressInPayview;
		this.addressInPayview = addressInPayview;
		firePropertyChange("addressInPayview", oldValue, addressInPayview);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getSanBy6all5() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return sanBy6all5;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setSanBy6all5(boolean sanBy6all5) {
		checkDisposed();
		if (log.isDebugEnabled() && this.sanBy6all5 != sanBy6all5) {
			log.debug("firePropertyChange(\"sanBy6all5\", {}, {}, {} ) to {} listeners",
				hashCode(), this.sanBy6all5, sanBy6all5, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.sanBy6all5;
		this.sanBy6all5 = sanBy6all5;
		firePropertyChange("sanBy6all5", oldValue, sanBy6all5);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getMixOfPaymentTypes() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return mixOfPaymentTypes;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		checkDisposed();
		if (log.isDebugEnabled() && this.mixOfPaymentTypes != mixOfPaymentTypes) {
			log.debug("firePropertyChange(\"mixOfPaymentTypes\", {}, {}, {} ) to {} listeners",
				hashCode(), this.mixOfPaymentTypes, mixOfPaymentTypes, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.mixOfPaymentTypes;
		this.mixOfPaymentTypes = mixOfPaymentTypes;
		firePropertyChange("mixOfPaymentTypes", oldValue, mixOfPaymentTypes);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getPrintTerminalReceipt() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return printTerminalReceipt;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setPrintTerminalReceipt(boolean printTerminalReceipt) {
		checkDisposed();
		if (log.isDebugEnabled() && this.printTerminalReceipt != printTerminalReceipt) {
			log.debug("firePropertyChange(\"printTerminalReceipt\", {}, {}, {} ) to {} listeners",
				hashCode(), this.printTerminalReceipt, printTerminalReceipt, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.printTerminalReceipt;
		this.printTerminalReceipt = printTerminalReceipt;
		firePropertyChange("printTerminalReceipt", oldValue, printTerminalReceipt);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getPrintIsOptional() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return printIsOptional;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setPrintIsOptional(boolean printIsOptional) {
		checkDisposed();
		if (log.isDebugEnabled() && this.printIsOptional != printIsOptional) {
			log.debug("firePropertyChange(\"printIsOptional\", {}, {}, {} ) to {} listeners",
				hashCode(), this.printIsOptional, printIsOptional, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.printIsOptional;
		this.printIsOptional = printIsOptional;
		firePropertyChange("printIsOptional", oldValue, printIsOptional);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getPrintIsLocal() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return printIsLocal;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setPrintIsLocal(boolean printIsLocal) {
		checkDisposed();
		if (log.isDebugEnabled() && this.printIsLocal != printIsLocal) {
			log.debug("firePropertyChange(\"printIsLocal\", {}, {}, {} ) to {} listeners",
				hashCode(), this.printIsLocal, printIsLocal, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.printIsLocal;
		this.printIsLocal = printIsLocal;
		firePropertyChange("printIsLocal", oldValue, printIsLocal);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public String getNameOnBill() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return nameOnBill;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setNameOnBill(String nameOnBill) {
		checkDisposed();
		if (log.isDebugEnabled() && this.nameOnBill != nameOnBill) {
			log.debug("firePropertyChange(\"nameOnBill\", {}, {}, {} ) to {} listeners",
				hashCode(), this.nameOnBill, nameOnBill, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		String oldNameOnBill = this.nameOnBill;
		this.nameOnBill = nameOnBill;
		firePropertyChange("nameOnBill", oldNameOnBill, nameOnBill);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public String getNameOnDelivery() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return nameOnDelivery;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setNameOnDelivery(String nameOnDelivery) {
		checkDisposed();
		if (log.isDebugEnabled() && this.nameOnDelivery != nameOnDelivery) {
			log.debug("firePropertyChange(\"nameOnDelivery\", {}, {}, {} ) to {} listeners",
				hashCode(), this.nameOnDelivery, nameOnDelivery, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		String oldNameOnDelivery = this.nameOnDelivery;
		this.nameOnDelivery = nameOnDelivery;
		firePropertyChange("nameOnDelivery", oldNameOnDelivery, nameOnDelivery);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public String getCurrentDay() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return currentDay;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setCurrentDay(String currentDay) {
		checkDisposed();
		if (log.isDebugEnabled() && this.currentDay != currentDay) {
			log.debug("firePropertyChange(\"currentDay\", {}, {}, {} ) to {} listeners",
				hashCode(), this.currentDay, currentDay, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		String oldCurrentDay = this.currentDay;
		this.currentDay = currentDay;
		firePropertyChange("currentDay", oldCurrentDay, currentDay);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public PluGroupSetDto getPluGroupSet(){
		checkDisposed();
		if(!$$pluGroupSetResolved){
			if (pluGroupSet == null) {
				if(!$$pluGroupSetResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
					$$pluGroupSetResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(),PluGroupSetDto.class,"pluGroupSet");
					this.pluGroupSet = (PluGroupSetDto) resolver.resolve();
				}
			}
		}
		return pluGroupSet;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setPluGroupSet(PluGroupSetDto pluGroupSet) {
		checkDisposed();
		if(pluGroupSet == null && !$$pluGroupSetResolved){
			getPluGroupSet();
		}
		if (this.pluGroupSet != null) {
			this.pluGroupSet.internalRemoveFromRegisters(this);
		}
		internalSetPluGroupSet(pluGroupSet);
		if (this.pluGroupSet != null) {
			this.pluGroupSet.internalAddToRegisters(this);
		}
	}

	/**
	 * Internal setter for the reference property pluGroupSet using the internal API for the referenced entity.
	 * A direct call of this method should be avoided in dto code.
	 * 
	 * intentionally not protected - may be called on compile level only for referenced dto.
	 * 
	 * @generated 
	 */
	public void internalSetPluGroupSet(PluGroupSetDto pluGroupSet) {
		this.$$pluGroupSetResolved = true;
		if(log.isDebugEnabled() && this.pluGroupSet != pluGroupSet) {
			log.debug("firePropertyChange(\"pluGroupSet\", {}, {}, {} ) to {} listeners",
				hashCode(), this.pluGroupSet, pluGroupSet, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		PluGroupSetDto oldPluGroupSet = this.pluGroupSet;
		this.pluGroupSet = pluGroupSet;
		firePropertyChange("pluGroupSet", oldPluGroupSet, pluGroupSet);
	}
	
	public boolean is$$pluGroupSetResolved() {
		return $$pluGroupSetResolved;
	}
	
	/**
	 * 
	 * @generated 
	 */
	public RegisterGroupDto getRegisterGroup(){
		checkDisposed();
		if(!$$registerGroupResolved){
			if (registerGroup == null) {
				if(!$$registerGroupResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
					$$registerGroupResolved = true;
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(),RegisterGroupDto.class,"registerGroup");
					this.registerGroup = (RegisterGroupDto) resolver.resolve();
				}
			}
		}
		return registerGroup;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setRegisterGroup(RegisterGroupDto registerGroup) {
		checkDisposed();
		if(registerGroup == null && !$$registerGroupResolved){
			getRegisterGroup();
		}
		if (this.registerGroup != null) {
			this.registerGroup.internalRemoveFromRegisters(this);
		}
		internalSetRegisterGroup(registerGroup);
		if (this.registerGroup != null) {
			this.registerGroup.internalAddToRegisters(this);
		}
	}

	/**
	 * Internal setter for the reference property registerGroup using the internal API for the referenced entity.
	 * A direct call of this method should be avoided in dto code.
	 * 
	 * intentionally not protected - may be called on compile level only for referenced dto.
	 * 
	 * @generated 
	 */
	public void internalSetRegisterGroup(RegisterGroupDto registerGroup) {
		this.$$registerGroupResolved = true;
		if(log.isDebugEnabled() && this.registerGroup != registerGroup) {
			log.debug("firePropertyChange(\"registerGroup\", {}, {}, {} ) to {} listeners",
				hashCode(), this.registerGroup, registerGroup, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		RegisterGroupDto oldRegisterGroup = this.registerGroup;
		this.registerGroup = registerGroup;
		firePropertyChange("registerGroup", oldRegisterGroup, registerGroup);
	}
	
	public boolean is$$registerGroupResolved() {
		return $$registerGroupResolved;
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getButtonShops() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return buttonShops;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setButtonShops(boolean buttonShops) {
		checkDisposed();
		if (log.isDebugEnabled() && this.buttonShops != buttonShops) {
			log.debug("firePropertyChange(\"buttonShops\", {}, {}, {} ) to {} listeners",
				hashCode(), this.buttonShops, buttonShops, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.buttonShops;
		this.buttonShops = buttonShops;
		firePropertyChange("buttonShops", oldValue, buttonShops);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getButtonEmpties() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return buttonEmpties;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setButtonEmpties(boolean buttonEmpties) {
		checkDisposed();
		if (log.isDebugEnabled() && this.buttonEmpties != buttonEmpties) {
			log.debug("firePropertyChange(\"buttonEmpties\", {}, {}, {} ) to {} listeners",
				hashCode(), this.buttonEmpties, buttonEmpties, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.buttonEmpties;
		this.buttonEmpties = buttonEmpties;
		firePropertyChange("buttonEmpties", oldValue, buttonEmpties);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getButtonReturns() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return buttonReturns;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setButtonReturns(boolean buttonReturns) {
		checkDisposed();
		if (log.isDebugEnabled() && this.buttonReturns != buttonReturns) {
			log.debug("firePropertyChange(\"buttonReturns\", {}, {}, {} ) to {} listeners",
				hashCode(), this.buttonReturns, buttonReturns, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.buttonReturns;
		this.buttonReturns = buttonReturns;
		firePropertyChange("buttonReturns", oldValue, buttonReturns);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getButtonSpezials() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return buttonSpezials;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setButtonSpezials(boolean buttonSpezials) {
		checkDisposed();
		if (log.isDebugEnabled() && this.buttonSpezials != buttonSpezials) {
			log.debug("firePropertyChange(\"buttonSpezials\", {}, {}, {} ) to {} listeners",
				hashCode(), this.buttonSpezials, buttonSpezials, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.buttonSpezials;
		this.buttonSpezials = buttonSpezials;
		firePropertyChange("buttonSpezials", oldValue, buttonSpezials);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getButtonAllShops() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return buttonAllShops;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setButtonAllShops(boolean buttonAllShops) {
		checkDisposed();
		if (log.isDebugEnabled() && this.buttonAllShops != buttonAllShops) {
			log.debug("firePropertyChange(\"buttonAllShops\", {}, {}, {} ) to {} listeners",
				hashCode(), this.buttonAllShops, buttonAllShops, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.buttonAllShops;
		this.buttonAllShops = buttonAllShops;
		firePropertyChange("buttonAllShops", oldValue, buttonAllShops);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getButtonSwap() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return buttonSwap;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setButtonSwap(boolean buttonSwap) {
		checkDisposed();
		if (log.isDebugEnabled() && this.buttonSwap != buttonSwap) {
			log.debug("firePropertyChange(\"buttonSwap\", {}, {}, {} ) to {} listeners",
				hashCode(), this.buttonSwap, buttonSwap, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.buttonSwap;
		this.buttonSwap = buttonSwap;
		firePropertyChange("buttonSwap", oldValue, buttonSwap);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getButtonClaims() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return buttonClaims;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setButtonClaims(boolean buttonClaims) {
		checkDisposed();
		if (log.isDebugEnabled() && this.buttonClaims != buttonClaims) {
			log.debug("firePropertyChange(\"buttonClaims\", {}, {}, {} ) to {} listeners",
				hashCode(), this.buttonClaims, buttonClaims, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.buttonClaims;
		this.buttonClaims = buttonClaims;
		firePropertyChange("buttonClaims", oldValue, buttonClaims);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public boolean getButtonBigTab() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return buttonBigTab;
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setButtonBigTab(boolean buttonBigTab) {
		checkDisposed();
		if (log.isDebugEnabled() && this.buttonBigTab != buttonBigTab) {
			log.debug("firePropertyChange(\"buttonBigTab\", {}, {}, {} ) to {} listeners",
				hashCode(), this.buttonBigTab, buttonBigTab, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		Boolean oldValue = this.buttonBigTab;
		this.buttonBigTab = buttonBigTab;
		firePropertyChange("buttonBigTab", oldValue, buttonBigTab);
	}
	
	/**
	 * 
	 * @generated 
	 */
	public List<CashSlipDto> getSlips() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSlips());
	}

	/**
	 * Internal getter for collection property slips using the internal API for the referenced entity.
	 * 
	 * a direct call of the method internalgetSlips() or the member slips itself
	 * should be avoided in dto code.
	 * @generated
	 */
	public List<CashSlipDto> internalGetSlips() {
		if (slips == null) {
			this.slips = new ArrayList<CashSlipDto>();
		}
		return slips;
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void addToSlips(CashSlipDto cashSlipDto) {
		checkDisposed();
		cashSlipDto.setRegister(this);
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void removeFromSlips(CashSlipDto cashSlipDto) {
		checkDisposed();
		cashSlipDto.setRegister(null);
	}

	/**
	 * Internal setter for collection property slips using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetSlips() or the member slips 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalAddToSlips(CashSlipDto cashSlipDto) {
		if(!MappingContext.isMappingMode()){
			List<CashSlipDto> oldList = null;
			if(internalGetSlips() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashSlipDto>) internalGetSlips()).copy();
			} else {
				oldList = new ArrayList(internalGetSlips());
			}
			internalGetSlips().add(cashSlipDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetSlips(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("slips", oldList, internalGetSlips());
		}
	}

	/**
	 * Internal setter for collection property slips using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetSlips() or the member slips 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalRemoveFromSlips(CashSlipDto cashSlipDto) {
		if(!MappingContext.isMappingMode()){
			List<CashSlipDto> oldList = null;
			if(internalGetSlips() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashSlipDto>) internalGetSlips()).copy();
			} else {
				oldList = new ArrayList(internalGetSlips());
			}
			internalGetSlips().remove(cashSlipDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetSlips(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("slips", oldList, internalGetSlips());
		} else {
			internalGetSlips().remove(cashSlipDto);
		}
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setSlips(List<CashSlipDto> slips) {
		checkDisposed();
		// clear outstanding opposite references
		for (CashSlipDto dto : internalGetSlips().toArray(new CashSlipDto[this.slips.size()])) {
			removeFromSlips(dto);
		}
		if (slips == null)
			return;
		for (CashSlipDto dto : slips) {
			addToSlips(dto);
		}
	}
	
	/**
	 * 
	 * @generated 
	 */
	public List<CashRegisterDrawersDto> getDrawers() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetDrawers());
	}

	/**
	 * Internal getter for collection property drawers using the internal API for the referenced entity.
	 * 
	 * a direct call of the method internalgetDrawers() or the member drawers itself
	 * should be avoided in dto code.
	 * @generated
	 */
	public List<CashRegisterDrawersDto> internalGetDrawers() {
		if (drawers == null) {
			this.drawers = new ArrayList<CashRegisterDrawersDto>();
		}
		return drawers;
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void addToDrawers(CashRegisterDrawersDto cashRegisterDrawersDto) {
		checkDisposed();
		cashRegisterDrawersDto.setRegister(this);
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void removeFromDrawers(CashRegisterDrawersDto cashRegisterDrawersDto) {
		checkDisposed();
		cashRegisterDrawersDto.setRegister(null);
	}

	/**
	 * Internal setter for collection property drawers using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetDrawers() or the member drawers 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalAddToDrawers(CashRegisterDrawersDto cashRegisterDrawersDto) {
		if(!MappingContext.isMappingMode()){
			List<CashRegisterDrawersDto> oldList = null;
			if(internalGetDrawers() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashRegisterDrawersDto>) internalGetDrawers()).copy();
			} else {
				oldList = new ArrayList(internalGetDrawers());
			}
			internalGetDrawers().add(cashRegisterDrawersDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("drawers", oldList, internalGetDrawers());
		}
	}

	/**
	 * Internal setter for collection property drawers using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetDrawers() or the member drawers 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalRemoveFromDrawers(CashRegisterDrawersDto cashRegisterDrawersDto) {
		if(!MappingContext.isMappingMode()){
			List<CashRegisterDrawersDto> oldList = null;
			if(internalGetDrawers() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashRegisterDrawersDto>) internalGetDrawers()).copy();
			} else {
				oldList = new ArrayList(internalGetDrawers());
			}
			internalGetDrawers().remove(cashRegisterDrawersDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"drawers\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetDrawers(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("drawers", oldList, internalGetDrawers());
		} else {
			internalGetDrawers().remove(cashRegisterDrawersDto);
		}
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setDrawers(List<CashRegisterDrawersDto> drawers) {
		checkDisposed();
		// clear outstanding opposite references
		for (CashRegisterDrawersDto dto : internalGetDrawers().toArray(new CashRegisterDrawersDto[this.drawers.size()])) {
			removeFromDrawers(dto);
		}
		if (drawers == null)
			return;
		for (CashRegisterDrawersDto dto : drawers) {
			addToDrawers(dto);
		}
	}
	
	/**
	 * 
	 * @generated 
	 */
	public List<CashSlipParameterDto> getTexts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTexts());
	}

	/**
	 * Internal getter for collection property texts using the internal API for the referenced entity.
	 * 
	 * a direct call of the method internalgetTexts() or the member texts itself
	 * should be avoided in dto code.
	 * @generated
	 */
	public List<CashSlipParameterDto> internalGetTexts() {
		if (texts == null) {
			this.texts = new ArrayList<CashSlipParameterDto>();
		}
		return texts;
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void addToTexts(CashSlipParameterDto cashSlipParameterDto) {
		checkDisposed();
		cashSlipParameterDto.setRegister(this);
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void removeFromTexts(CashSlipParameterDto cashSlipParameterDto) {
		checkDisposed();
		cashSlipParameterDto.setRegister(null);
	}

	/**
	 * Internal setter for collection property texts using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetTexts() or the member texts 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalAddToTexts(CashSlipParameterDto cashSlipParameterDto) {
		if(!MappingContext.isMappingMode()){
			List<CashSlipParameterDto> oldList = null;
			if(internalGetTexts() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashSlipParameterDto>) internalGetTexts()).copy();
			} else {
				oldList = new ArrayList(internalGetTexts());
			}
			internalGetTexts().add(cashSlipParameterDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"texts\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetTexts(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("texts", oldList, internalGetTexts());
		}
	}

	/**
	 * Internal setter for collection property texts using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetTexts() or the member texts 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalRemoveFromTexts(CashSlipParameterDto cashSlipParameterDto) {
		if(!MappingContext.isMappingMode()){
			List<CashSlipParameterDto> oldList = null;
			if(internalGetTexts() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashSlipParameterDto>) internalGetTexts()).copy();
			} else {
				oldList = new ArrayList(internalGetTexts());
			}
			internalGetTexts().remove(cashSlipParameterDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"texts\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetTexts(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("texts", oldList, internalGetTexts());
		} else {
			internalGetTexts().remove(cashSlipParameterDto);
		}
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setTexts(List<CashSlipParameterDto> texts) {
		checkDisposed();
		// clear outstanding opposite references
		for (CashSlipParameterDto dto : internalGetTexts().toArray(new CashSlipParameterDto[this.texts.size()])) {
			removeFromTexts(dto);
		}
		if (texts == null)
			return;
		for (CashSlipParameterDto dto : texts) {
			addToTexts(dto);
		}
	}
	
	/**
	 * 
	 * @generated 
	 */
	public List<CashSelectionDto> getSelections() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSelections());
	}

	/**
	 * Internal getter for collection property selections using the internal API for the referenced entity.
	 * 
	 * a direct call of the method internalgetSelections() or the member selections itself
	 * should be avoided in dto code.
	 * @generated
	 */
	public List<CashSelectionDto> internalGetSelections() {
		if (selections == null) {
			this.selections = new ArrayList<CashSelectionDto>();
		}
		return selections;
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void addToSelections(CashSelectionDto cashSelectionDto) {
		checkDisposed();
		cashSelectionDto.setRegister(this);
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void removeFromSelections(CashSelectionDto cashSelectionDto) {
		checkDisposed();
		cashSelectionDto.setRegister(null);
	}

	/**
	 * Internal setter for collection property selections using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetSelections() or the member selections 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalAddToSelections(CashSelectionDto cashSelectionDto) {
		if(!MappingContext.isMappingMode()){
			List<CashSelectionDto> oldList = null;
			if(internalGetSelections() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashSelectionDto>) internalGetSelections()).copy();
			} else {
				oldList = new ArrayList(internalGetSelections());
			}
			internalGetSelections().add(cashSelectionDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"selections\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetSelections(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("selections", oldList, internalGetSelections());
		}
	}

	/**
	 * Internal setter for collection property selections using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetSelections() or the member selections 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalRemoveFromSelections(CashSelectionDto cashSelectionDto) {
		if(!MappingContext.isMappingMode()){
			List<CashSelectionDto> oldList = null;
			if(internalGetSelections() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashSelectionDto>) internalGetSelections()).copy();
			} else {
				oldList = new ArrayList(internalGetSelections());
			}
			internalGetSelections().remove(cashSelectionDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"selections\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetSelections(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("selections", oldList, internalGetSelections());
		} else {
			internalGetSelections().remove(cashSelectionDto);
		}
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setSelections(List<CashSelectionDto> selections) {
		checkDisposed();
		// clear outstanding opposite references
		for (CashSelectionDto dto : internalGetSelections().toArray(new CashSelectionDto[this.selections.size()])) {
			removeFromSelections(dto);
		}
		if (selections == null)
			return;
		for (CashSelectionDto dto : selections) {
			addToSelections(dto);
		}
	}
	
	/**
	 * 
	 * @generated 
	 */
	public List<CashScalesDto> getScales() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetScales());
	}

	/**
	 * Internal getter for collection property scales using the internal API for the referenced entity.
	 * 
	 * a direct call of the method internalgetScales() or the member scales itself
	 * should be avoided in dto code.
	 * @generated
	 */
	public List<CashScalesDto> internalGetScales() {
		if (scales == null) {
			this.scales = new ArrayList<CashScalesDto>();
		}
		return scales;
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void addToScales(CashScalesDto cashScalesDto) {
		checkDisposed();
		cashScalesDto.setRegister(this);
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void removeFromScales(CashScalesDto cashScalesDto) {
		checkDisposed();
		cashScalesDto.setRegister(null);
	}

	/**
	 * Internal setter for collection property scales using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetScales() or the member scales 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalAddToScales(CashScalesDto cashScalesDto) {
		if(!MappingContext.isMappingMode()){
			List<CashScalesDto> oldList = null;
			if(internalGetScales() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashScalesDto>) internalGetScales()).copy();
			} else {
				oldList = new ArrayList(internalGetScales());
			}
			internalGetScales().add(cashScalesDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"scales\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetScales(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("scales", oldList, internalGetScales());
		}
	}

	/**
	 * Internal setter for collection property scales using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetScales() or the member scales 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalRemoveFromScales(CashScalesDto cashScalesDto) {
		if(!MappingContext.isMappingMode()){
			List<CashScalesDto> oldList = null;
			if(internalGetScales() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashScalesDto>) internalGetScales()).copy();
			} else {
				oldList = new ArrayList(internalGetScales());
			}
			internalGetScales().remove(cashScalesDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"scales\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetScales(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("scales", oldList, internalGetScales());
		} else {
			internalGetScales().remove(cashScalesDto);
		}
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setScales(List<CashScalesDto> scales) {
		checkDisposed();
		// clear outstanding opposite references
		for (CashScalesDto dto : internalGetScales().toArray(new CashScalesDto[this.scales.size()])) {
			removeFromScales(dto);
		}
		if (scales == null)
			return;
		for (CashScalesDto dto : scales) {
			addToScales(dto);
		}
	}
	
	/**
	 * 
	 * @generated 
	 */
	public List<CashPrinterDto> getPrinters() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPrinters());
	}

	/**
	 * Internal getter for collection property printers using the internal API for the referenced entity.
	 * 
	 * a direct call of the method internalgetPrinters() or the member printers itself
	 * should be avoided in dto code.
	 * @generated
	 */
	public List<CashPrinterDto> internalGetPrinters() {
		if (printers == null) {
			this.printers = new ArrayList<CashPrinterDto>();
		}
		return printers;
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void addToPrinters(CashPrinterDto cashPrinterDto) {
		checkDisposed();
		cashPrinterDto.setRegister(this);
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void removeFromPrinters(CashPrinterDto cashPrinterDto) {
		checkDisposed();
		cashPrinterDto.setRegister(null);
	}

	/**
	 * Internal setter for collection property printers using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetPrinters() or the member printers 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalAddToPrinters(CashPrinterDto cashPrinterDto) {
		if(!MappingContext.isMappingMode()){
			List<CashPrinterDto> oldList = null;
			if(internalGetPrinters() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashPrinterDto>) internalGetPrinters()).copy();
			} else {
				oldList = new ArrayList(internalGetPrinters());
			}
			internalGetPrinters().add(cashPrinterDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"printers\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetPrinters(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("printers", oldList, internalGetPrinters());
		}
	}

	/**
	 * Internal setter for collection property printers using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetPrinters() or the member printers 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalRemoveFromPrinters(CashPrinterDto cashPrinterDto) {
		if(!MappingContext.isMappingMode()){
			List<CashPrinterDto> oldList = null;
			if(internalGetPrinters() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<CashPrinterDto>) internalGetPrinters()).copy();
			} else {
				oldList = new ArrayList(internalGetPrinters());
			}
			internalGetPrinters().remove(cashPrinterDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"printers\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetPrinters(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("printers", oldList, internalGetPrinters());
		} else {
			internalGetPrinters().remove(cashPrinterDto);
		}
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setPrinters(List<CashPrinterDto> printers) {
		checkDisposed();
		// clear outstanding opposite references
		for (CashPrinterDto dto : internalGetPrinters().toArray(new CashPrinterDto[this.printers.size()])) {
			removeFromPrinters(dto);
		}
		if (printers == null)
			return;
		for (CashPrinterDto dto : printers) {
			addToPrinters(dto);
		}
	}
	
	/**
	 * 
	 * @generated 
	 */
	public List<AnalizedDrawerDto> getAnalyses() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetAnalyses());
	}

	/**
	 * Internal getter for collection property analyses using the internal API for the referenced entity.
	 * 
	 * a direct call of the method internalgetAnalyses() or the member analyses itself
	 * should be avoided in dto code.
	 * @generated
	 */
	public List<AnalizedDrawerDto> internalGetAnalyses() {
		if (analyses == null) {
			this.analyses = new ArrayList<AnalizedDrawerDto>();
		}
		return analyses;
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void addToAnalyses(AnalizedDrawerDto analizedDrawerDto) {
		checkDisposed();
		analizedDrawerDto.setRegister(this);
	}

	/**
	 * 
	 * @gen.propertyChangeListener opposite="register"
	 * @generated 
	 */
	public void removeFromAnalyses(AnalizedDrawerDto analizedDrawerDto) {
		checkDisposed();
		analizedDrawerDto.setRegister(null);
	}

	/**
	 * Internal setter for collection property analyses using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetAnalyses() or the member analyses 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalAddToAnalyses(AnalizedDrawerDto analizedDrawerDto) {
		if(!MappingContext.isMappingMode()){
			List<AnalizedDrawerDto> oldList = null;
			if(internalGetAnalyses() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<AnalizedDrawerDto>) internalGetAnalyses()).copy();
			} else {
				oldList = new ArrayList(internalGetAnalyses());
			}
			internalGetAnalyses().add(analizedDrawerDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"analyses\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetAnalyses(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("analyses", oldList, internalGetAnalyses());
		}
	}

	/**
	 * Internal setter for collection property analyses using the internal API for 
	 * the referenced entity.
	 * 
	 * intentionally not protected - may be called on compile level only for 
	 * referenced dto.
	 * 
	 * a direct call of the method internalSetAnalyses() or the member analyses 
	 * itself should be avoided in dto code.
	 * @generated
	 */
	public void internalRemoveFromAnalyses(AnalizedDrawerDto analizedDrawerDto) {
		if(!MappingContext.isMappingMode()){
			List<AnalizedDrawerDto> oldList = null;
			if(internalGetAnalyses() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList<AnalizedDrawerDto>) internalGetAnalyses()).copy();
			} else {
				oldList = new ArrayList(internalGetAnalyses());
			}
			internalGetAnalyses().remove(analizedDrawerDto);

			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"analyses\", {}, {}, {} ) to {} listeners",
						hashCode(), oldList, 
						internalGetAnalyses(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("analyses", oldList, internalGetAnalyses());
		} else {
			internalGetAnalyses().remove(analizedDrawerDto);
		}
	}

	/**
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setAnalyses(List<AnalizedDrawerDto> analyses) {
		checkDisposed();
		// clear outstanding opposite references
		for (AnalizedDrawerDto dto : internalGetAnalyses().toArray(new AnalizedDrawerDto[this.analyses.size()])) {
			removeFromAnalyses(dto);
		}
		if (analyses == null)
			return;
		for (AnalizedDrawerDto dto : analyses) {
			addToAnalyses(dto);
		}
	}
	
	/**
	 * Is here only, if this dto is involved with annotation @DomainKey in its BO.
	 * Maintains the value of the assigned domain key annotated property.
	 * 
	 * @generated 
	 */
	public String getDkname() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return dkname;
	}

	/**
	 * Is here only, if this dto is involved with annotation @DomainKey in its BO.
	 * Maintains the value of the assigned domain key annotated property.
	 * 
	 * @gen.propertyChangeListener
	 * @generated 
	 */
	public void setDkname(String dkname) {
		checkDisposed();
		if (log.isDebugEnabled() && this.dkname != dkname) {
			log.debug("firePropertyChange(\"dkname\", {}, {}, {} ) to {} listeners",
				hashCode(), this.dkname, dkname, propertyChangeSupport.getPropertyChangeListeners().length);

		}
		String oldDkname = this.dkname;
		this.dkname = dkname;
		firePropertyChange("dkname", oldDkname, dkname);
	}

	
	
	public String getAcronym() {
		return acronym;
	}

	public void setAcronym(String acronym) {
		checkDisposed();
		String oldAcronym = this.acronym;
		this.acronym = acronym;
		firePropertyChange("acronym", oldAcronym, acronym);
	}

	public boolean getAskArchiveId() {
		return askArchiveId;
	}

	public void setAskArchiveId(boolean askArchiveId) {
		checkDisposed();
		Boolean oldAskArchiveId = this.askArchiveId;
		this.askArchiveId = askArchiveId;
		firePropertyChange("askArchiveId", oldAskArchiveId, askArchiveId);
	}

	public double getAskChangeUsage() {
		return askChangeUsage;
	}

	public void setAskChangeUsage(double askChangeUsage) {
		checkDisposed();
		Double oldAskChangeUsage = this.askChangeUsage;
		this.askChangeUsage = askChangeUsage;
		firePropertyChange("askChangeUsage", oldAskChangeUsage, askChangeUsage);
	}

	public boolean getCloseOnLockout() {
		return closeOnLockout;
	}

	public void setCloseOnLockout(boolean closeOnLockout) {
		checkDisposed();
		Boolean oldCloseOnLockout = this.closeOnLockout;
		this.closeOnLockout = closeOnLockout;
		firePropertyChange("closeOnLockout", oldCloseOnLockout, closeOnLockout);
	}

	public int getCopyEndOfDay() {
		return copyEndOfDay;
	}

	public void setCopyEndOfDay(int copyEndOfDay) {
		checkDisposed();
		Integer oldCopyEndOfDay = this.copyEndOfDay;
		this.copyEndOfDay = copyEndOfDay;
		firePropertyChange("copyEndOfDay", oldCopyEndOfDay, copyEndOfDay);
	}

	public int getFieldCaptionType() {
		return fieldCaptionType;
	}

	public void setFieldCaptionType(int fieldCaptionType) {
		checkDisposed();
		Integer oldFieldCaptionType = this.fieldCaptionType;
		this.fieldCaptionType = fieldCaptionType;
		firePropertyChange("fieldCaptionType", oldFieldCaptionType, fieldCaptionType);
	}

	public boolean getHorizontalAlignedPreview() {
		return horizontalAlignedPreview;
	}

	public void setHorizontalAlignedPreview(boolean horizontalAlignedPreview) {
		checkDisposed();
		Boolean oldHorizontalAlignedPreview = this.horizontalAlignedPreview;
		this.horizontalAlignedPreview = horizontalAlignedPreview;
		firePropertyChange("horizontalAlignedPreview", oldHorizontalAlignedPreview, horizontalAlignedPreview);
	}

	public boolean getLargeShopSelection() {
		return largeShopSelection;
	}

	public void setLargeShopSelection(boolean largeShopSelection) {
		checkDisposed();
		Boolean oldLargeShopSelection = this.largeShopSelection;
		this.largeShopSelection = largeShopSelection;
		firePropertyChange("largeShopSelection", oldLargeShopSelection, largeShopSelection);
	}

	public int getNoOfDelRep() {
		return noOfDelRep;
	}

	public void setNoOfDelRep(int noOfDelRep) {
		checkDisposed();
		Integer oldNoOfDelRep = this.noOfDelRep;
		this.noOfDelRep = noOfDelRep;
		firePropertyChange("noOfDelRep", oldNoOfDelRep, noOfDelRep);
	}

	public int getNoOfRep() {
		return noOfRep;
	}

	public void setNoOfRep(int noOfRep) {
		checkDisposed();
		Integer oldNoOfRep = this.noOfRep;
		this.noOfRep = noOfRep;
		firePropertyChange("noOfRep", oldNoOfRep, noOfRep);
	}

	public boolean getOpenDrawerForClose() {
		return openDrawerForClose;
	}

	public void setOpenDrawerForClose(boolean openDrawerForClose) {
		checkDisposed();
		Boolean oldOpenDrawerForClose = this.openDrawerForClose;
		this.openDrawerForClose = openDrawerForClose;
		firePropertyChange("openDrawerForClose", oldOpenDrawerForClose, openDrawerForClose);
	}

	public CashDrawerDto getPermanentDrawer() {
		checkDisposed();
		if (!$$permanentDrawerResolved && permanentDrawer == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$permanentDrawerResolved = true;
				permanentDrawer = (CashDrawerDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CashDrawerDto.class,
						"permanentDrawer").resolve();
			}
		}
		return this.permanentDrawer;
	}

	public void setPermanentDrawer(CashDrawerDto permanentDrawer) {
		checkDisposed();
		$$permanentDrawerResolved = true;
		CashDrawerDto oldPermanentDrawer = this.permanentDrawer;
		this.permanentDrawer = permanentDrawer;
		firePropertyChange("permanentDrawer", oldPermanentDrawer, permanentDrawer);
	}

	public boolean is$$permanentDrawerResolved() {
		return $$permanentDrawerResolved;
	}

	public boolean getPrintMainOnly() {
		return printMainOnly;
	}

	public void setPrintMainOnly(boolean printMainOnly) {
		checkDisposed();
		Boolean oldPrintMainOnly = this.printMainOnly;
		this.printMainOnly = printMainOnly;
		firePropertyChange("printMainOnly", oldPrintMainOnly, printMainOnly);
	}

	public boolean getPrintOnOpenDrawer() {
		return printOnOpenDrawer;
	}

	public void setPrintOnOpenDrawer(boolean printOnOpenDrawer) {
		checkDisposed();
		Boolean oldPrintOnOpenDrawer = this.printOnOpenDrawer;
		this.printOnOpenDrawer = printOnOpenDrawer;
		firePropertyChange("printOnOpenDrawer", oldPrintOnOpenDrawer, printOnOpenDrawer);
	}

	public boolean getPrintTerminalTrader() {
		return printTerminalTrader;
	}

	public void setPrintTerminalTrader(boolean printTerminalTrader) {
		checkDisposed();
		Boolean oldPrintTerminalTrader = this.printTerminalTrader;
		this.printTerminalTrader = printTerminalTrader;
		firePropertyChange("printTerminalTrader", oldPrintTerminalTrader, printTerminalTrader);
	}

	public CashSlipParameterDto getPrinting() {
		checkDisposed();
		if (!$$printingResolved && printing == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$printingResolved = true;
				printing = (CashSlipParameterDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CashSlipParameterDto.class,
						"printing").resolve();
			}
		}
		return this.printing;
	}

	public void setPrinting(CashSlipParameterDto printing) {
		checkDisposed();
		$$printingResolved = true;
		CashSlipParameterDto oldPrinting = this.printing;
		this.printing = printing;
		firePropertyChange("printing", oldPrinting, printing);
	}

	public boolean is$$printingResolved() {
		return $$printingResolved;
	}

	public boolean getSelfCheck() {
		return selfCheck;
	}

	public void setSelfCheck(boolean selfCheck) {
		checkDisposed();
		Boolean oldSelfCheck = this.selfCheck;
		this.selfCheck = selfCheck;
		firePropertyChange("selfCheck", oldSelfCheck, selfCheck);
	}

	public boolean getSmallCustomerNotes() {
		return smallCustomerNotes;
	}

	public void setSmallCustomerNotes(boolean smallCustomerNotes) {
		checkDisposed();
		Boolean oldSmallCustomerNotes = this.smallCustomerNotes;
		this.smallCustomerNotes = smallCustomerNotes;
		firePropertyChange("smallCustomerNotes", oldSmallCustomerNotes, smallCustomerNotes);
	}

	public CashRegisterTypeDto getType() {
		checkDisposed();
		if (!$$typeResolved && type == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$typeResolved = true;
				type = (CashRegisterTypeDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CashRegisterTypeDto.class,
						"type").resolve();
			}
		}
		return this.type;
	}

	public void setType(CashRegisterTypeDto type) {
		checkDisposed();
		$$typeResolved = true;
		CashRegisterTypeDto oldType = this.type;
		this.type = type;
		firePropertyChange("type", oldType, type);
	}

	public boolean is$$typeResolved() {
		return $$typeResolved;
	}

	public int getWidthCustomerList() {
		return widthCustomerList;
	}

	public void setWidthCustomerList(int widthCustomerList) {
		checkDisposed();
		Integer oldWidthCustomerList = this.widthCustomerList;
		this.widthCustomerList = widthCustomerList;
		firePropertyChange("widthCustomerList", oldWidthCustomerList, widthCustomerList);
	}

	public int getWidthPositionList() {
		return widthPositionList;
	}

	public void setWidthPositionList(int widthPositionList) {
		checkDisposed();
		Integer oldWidthPositionList = this.widthPositionList;
		this.widthPositionList = widthPositionList;
		firePropertyChange("widthPositionList", oldWidthPositionList, widthPositionList);
	}

	public int getWidthProductList() {
		return widthProductList;
	}

	public void setWidthProductList(int widthProductList) {
		checkDisposed();
		Integer oldWidthProductList = this.widthProductList;
		this.widthProductList = widthProductList;
		firePropertyChange("widthProductList", oldWidthProductList, widthProductList);
	}

	/**
	 *
	 * 
	 * @see PropertyChangeListener#propertyChange(PropertyChangeEvent)
	 * @generated 
	 */
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		super.propertyChange(event);
	}
	
}
