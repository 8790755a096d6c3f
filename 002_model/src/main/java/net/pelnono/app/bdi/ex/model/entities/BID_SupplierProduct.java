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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.utils.datehelper.DateHelper;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS28")
public class BID_SupplierProduct extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	private static Logger log = LoggerFactory.getLogger(BID_SupplierProduct.class);

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	private static IPersistenceService persistenceService;

	@SequenceGenerator(name = "WS28_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS28_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	@Column(name = "PROCESSED")
	private boolean processed;

	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, conversionValues = {
					@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
					@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	@Convert("changeTypeConverter")
	private EChangeType changeType;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	@Column(name = "COUNTRY_CODE")
	private String countryCode;

	@Column(name = "SUPPLIER_ID")
	private long supplierId;

	@Column(name = "SUPPLIER_PRODUCT_ID")
	private String supplierProductId;

	@Column(name = "CPC")
	private String cpc;

	@Column(name = "DELIVERY_DATE")
	private String deliveryDate;

	@Column(name = "EXPIRATION_FLAG")
	private String expirationFlag;

	@Column(name = "PACKAGE_UNIT")
	private int packageUnit;

	@Column(name = "PACKAGE_UNIT_MANTATORY")
	private String packageUnitMantatory;

	@Column(name = "BUSINESS_CASE_CODE")
	private String businessCaseCode;

	@Column(name = "INVOICING_PARTY")
	private int invoicingParty;

	@Column(name = "HANDLING_CHARGE_PARTY")
	private int handlingChargeParty;

	@Column(name = "LOGISTIC_PARTNER")
	private int logisticPartner;

	@Column(name = "POSITION_TYPE_CODE")
	private String positionTypeCode;

	@Column(name = "BONUS_CODE")
	private String bonusCode;

	@Column(name = "CONSUMER_DELIVERY_OPTION")
	private String consumerDeliveryOption;

	@Column(name = "BLOCKED__WEBSHOP")
	private String blocked_Webshop;

	@Column(name = "BLOCKED_WWS")
	private String blocked_WWS;

	@Column(name = "REVERSE_CHARGE")
	private String reverseCharge;

	@Column(name = "DISCOUNTABLE_FLAG")
	private String discountableFlag;

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}

	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}

	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}

	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}

	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}

	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}

	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromSupplierProducts(this);
		}
		internalSetHeadEntry(headEntry);
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToSupplierProducts(this);
		}
	}

	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

	public String getCountryCode() {
		checkDisposed();
		return _persistence_get_countryCode();
	}

	public void setCountryCode(String countryCode) {
		checkDisposed();
		_persistence_set_countryCode(countryCode);
	}

	public long getSupplierId() {
		checkDisposed();
		return _persistence_get_supplierId();
	}

	public void setSupplierId(long supplierId) {
		checkDisposed();
		_persistence_set_supplierId(supplierId);
	}

	public String getSupplierProductId() {
		checkDisposed();
		return _persistence_get_supplierProductId();
	}

	public void setSupplierProductId(String supplierProductId) {
		checkDisposed();
		_persistence_set_supplierProductId(supplierProductId);
	}

	public String getCpc() {
		checkDisposed();
		return _persistence_get_cpc();
	}

	public void setCpc(String cpc) {
		checkDisposed();
		_persistence_set_cpc(cpc);
	}

	public String getDeliveryDate() {
		checkDisposed();
		return _persistence_get_deliveryDate();
	}

	public void setDeliveryDate(String deliveryDate) {
		checkDisposed();
		_persistence_set_deliveryDate(deliveryDate);
	}

	public String getExpirationFlag() {
		checkDisposed();
		return _persistence_get_expirationFlag();
	}

	public void setExpirationFlag(String expirationFlag) {
		checkDisposed();
		_persistence_set_expirationFlag(expirationFlag);
	}

	public int getPackageUnit() {
		checkDisposed();
		return _persistence_get_packageUnit();
	}

	public void setPackageUnit(int packageUnit) {
		checkDisposed();
		_persistence_set_packageUnit(packageUnit);
	}

	public String getPackageUnitMantatory() {
		checkDisposed();
		return _persistence_get_packageUnitMantatory();
	}

	public void setPackageUnitMantatory(String packageUnitMantatory) {
		checkDisposed();
		_persistence_set_packageUnitMantatory(packageUnitMantatory);
	}

	public String getBusinessCaseCode() {
		checkDisposed();
		return _persistence_get_businessCaseCode();
	}

	public void setBusinessCaseCode(String businessCaseCode) {
		checkDisposed();
		_persistence_set_businessCaseCode(businessCaseCode);
	}

	public int getInvoicingParty() {
		checkDisposed();
		return _persistence_get_invoicingParty();
	}

	public void setInvoicingParty(int invoicingParty) {
		checkDisposed();
		_persistence_set_invoicingParty(invoicingParty);
	}

	public int getHandlingChargeParty() {
		checkDisposed();
		return _persistence_get_handlingChargeParty();
	}

	public void setHandlingChargeParty(int handlingChargeParty) {
		checkDisposed();
		_persistence_set_handlingChargeParty(handlingChargeParty);
	}

	public int getLogisticPartner() {
		checkDisposed();
		return _persistence_get_logisticPartner();
	}

	public void setLogisticPartner(int logisticPartner) {
		checkDisposed();
		_persistence_set_logisticPartner(logisticPartner);
	}

	public String getPositionTypeCode() {
		checkDisposed();
		return _persistence_get_positionTypeCode();
	}

	public void setPositionTypeCode(String positionTypeCode) {
		checkDisposed();
		_persistence_set_positionTypeCode(positionTypeCode);
	}

	public String getBonusCode() {
		checkDisposed();
		return _persistence_get_bonusCode();
	}

	public void setBonusCode(String bonusCode) {
		checkDisposed();
		_persistence_set_bonusCode(bonusCode);
	}

	public String getConsumerDeliveryOption() {
		checkDisposed();
		return _persistence_get_consumerDeliveryOption();
	}

	public void setConsumerDeliveryOption(String consumerDeliveryOption) {
		checkDisposed();
		_persistence_set_consumerDeliveryOption(consumerDeliveryOption);
	}

	public String getBlocked_Webshop() {
		checkDisposed();
		return _persistence_get_blocked_Webshop();
	}

	public void setBlocked_Webshop(String blocked_Webshop) {
		checkDisposed();
		_persistence_set_blocked_Webshop(blocked_Webshop);
	}

	public String getBlocked_WWS() {
		checkDisposed();
		return _persistence_get_blocked_WWS();
	}

	public void setBlocked_WWS(String blocked_WWS) {
		checkDisposed();
		_persistence_set_blocked_WWS(blocked_WWS);
	}

	public String getReverseCharge() {
		checkDisposed();
		return _persistence_get_reverseCharge();
	}

	public void setReverseCharge(String reverseCharge) {
		checkDisposed();
		_persistence_set_reverseCharge(reverseCharge);
	}

	public String getDiscountableFlag() {
		checkDisposed();
		return _persistence_get_discountableFlag();
	}

	public void setDiscountableFlag(String discountableFlag) {
		checkDisposed();
		_persistence_set_discountableFlag(discountableFlag);
	}

	public void fillContent() {
		Date now = new Date();
		setCreationDate(now);
		setCreationTime(DateHelper.getTime(this.getCreationDate()));
		this._persistence_set_processed(false);

	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	static public boolean needsFullySuperindexRebuild() {
		return false;
	}

	@PrePersist
	protected void prePersistHook() {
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

	// Start of persistence weaving
	/**
	 * @generated
	 */
	static final long serialVersionUID = -456687619153942654L;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * @generated
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * @generated
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new BID_SupplierProduct();
	}

	/**
	 * @generated
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "supplierId")
			return this.supplierId;
		if (name == "consumerDeliveryOption")
			return this.consumerDeliveryOption;
		if (name == "packageUnit")
			return this.packageUnit;
		if (name == "ccid")
			return this.ccid;
		if (name == "countryCode")
			return this.countryCode;
		if (name == "cpc")
			return this.cpc;
		if (name == "handlingChargeParty")
			return this.handlingChargeParty;
		if (name == "expirationFlag")
			return this.expirationFlag;
		if (name == "invoicingParty")
			return this.invoicingParty;
		if (name == "deliveryDate")
			return this.deliveryDate;
		if (name == "seq")
			return this.seq;
		if (name == "logisticPartner")
			return this.logisticPartner;
		if (name == "changeType")
			return this.changeType;
		if (name == "blocked_WWS")
			return this.blocked_WWS;
		if (name == "supplierProductId")
			return this.supplierProductId;
		if (name == "packageUnitMantatory")
			return this.packageUnitMantatory;
		if (name == "processed")
			return this.processed;
		if (name == "positionTypeCode")
			return this.positionTypeCode;
		if (name == "bonusCode")
			return this.bonusCode;
		if (name == "reverseCharge")
			return this.reverseCharge;
		if (name == "discountableFlag")
			return this.discountableFlag;
		if (name == "headEntry")
			return this.headEntry;
		if (name == "blocked_Webshop")
			return this.blocked_Webshop;
		if (name == "businessCaseCode")
			return this.businessCaseCode;
		return super._persistence_get(name);
	}

	/**
	 * @generated
	 */
	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "supplierId") {
			this.supplierId = (Long) value;
			return;
		}
		if (name == "consumerDeliveryOption") {
			this.consumerDeliveryOption = (String) value;
			return;
		}
		if (name == "packageUnit") {
			this.packageUnit = (Integer) value;
			return;
		}
		if (name == "ccid") {
			this.ccid = (Long) value;
			return;
		}
		if (name == "countryCode") {
			this.countryCode = (String) value;
			return;
		}
		if (name == "cpc") {
			this.cpc = (String) value;
			return;
		}
		if (name == "handlingChargeParty") {
			this.handlingChargeParty = (Integer) value;
			return;
		}
		if (name == "expirationFlag") {
			this.expirationFlag = (String) value;
			return;
		}
		if (name == "invoicingParty") {
			this.invoicingParty = (Integer) value;
			return;
		}
		if (name == "deliveryDate") {
			this.deliveryDate = (String) value;
			return;
		}
		if (name == "seq") {
			this.seq = (Integer) value;
			return;
		}
		if (name == "logisticPartner") {
			this.logisticPartner = (Integer) value;
			return;
		}
		if (name == "changeType") {
			this.changeType = (EChangeType) value;
			return;
		}
		if (name == "blocked_WWS") {
			this.blocked_WWS = (String) value;
			return;
		}
		if (name == "supplierProductId") {
			this.supplierProductId = (String) value;
			return;
		}
		if (name == "packageUnitMantatory") {
			this.packageUnitMantatory = (String) value;
			return;
		}
		if (name == "processed") {
			this.processed = (Boolean) value;
			return;
		}
		if (name == "positionTypeCode") {
			this.positionTypeCode = (String) value;
			return;
		}
		if (name == "bonusCode") {
			this.bonusCode = (String) value;
			return;
		}
		if (name == "reverseCharge") {
			this.reverseCharge = (String) value;
			return;
		}
		if (name == "discountableFlag") {
			this.discountableFlag = (String) value;
			return;
		}
		if (name == "headEntry") {
			this.headEntry = (OSInterchangeHead) value;
			return;
		}
		if (name == "blocked_Webshop") {
			this.blocked_Webshop = (String) value;
			return;
		}
		if (name == "businessCaseCode") {
			this.businessCaseCode = (String) value;
			return;
		}
		super._persistence_set(name, value);
	}

	/**
	 * @generated
	 */
	public long _persistence_get_supplierId() {
		this._persistence_checkFetched("supplierId");
		return this.supplierId;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_supplierId(long supplierId) {
		_persistence_checkFetchedForSet("supplierId");
		_persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
		this.supplierId = supplierId;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_consumerDeliveryOption() {
		this._persistence_checkFetched("consumerDeliveryOption");
		return this.consumerDeliveryOption;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_consumerDeliveryOption(String consumerDeliveryOption) {
		_persistence_checkFetchedForSet("consumerDeliveryOption");
		_persistence_propertyChange("consumerDeliveryOption", this.consumerDeliveryOption, consumerDeliveryOption);
		this.consumerDeliveryOption = consumerDeliveryOption;
	}

	/**
	 * @generated
	 */
	public int _persistence_get_packageUnit() {
		this._persistence_checkFetched("packageUnit");
		return this.packageUnit;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_packageUnit(int packageUnit) {
		_persistence_checkFetchedForSet("packageUnit");
		_persistence_propertyChange("packageUnit", new Integer(this.packageUnit), new Integer(packageUnit));
		this.packageUnit = packageUnit;
	}

	/**
	 * @generated
	 */
	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return this.ccid;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_countryCode() {
		this._persistence_checkFetched("countryCode");
		return this.countryCode;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_countryCode(String countryCode) {
		_persistence_checkFetchedForSet("countryCode");
		_persistence_propertyChange("countryCode", this.countryCode, countryCode);
		this.countryCode = countryCode;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_cpc() {
		this._persistence_checkFetched("cpc");
		return this.cpc;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_cpc(String cpc) {
		_persistence_checkFetchedForSet("cpc");
		_persistence_propertyChange("cpc", this.cpc, cpc);
		this.cpc = cpc;
	}

	/**
	 * @generated
	 */
	public int _persistence_get_handlingChargeParty() {
		this._persistence_checkFetched("handlingChargeParty");
		return this.handlingChargeParty;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_handlingChargeParty(int handlingChargeParty) {
		_persistence_checkFetchedForSet("handlingChargeParty");
		_persistence_propertyChange("handlingChargeParty", new Integer(this.handlingChargeParty),
				new Integer(handlingChargeParty));
		this.handlingChargeParty = handlingChargeParty;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_expirationFlag() {
		this._persistence_checkFetched("expirationFlag");
		return this.expirationFlag;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_expirationFlag(String expirationFlag) {
		_persistence_checkFetchedForSet("expirationFlag");
		_persistence_propertyChange("expirationFlag", this.expirationFlag, expirationFlag);
		this.expirationFlag = expirationFlag;
	}

	/**
	 * @generated
	 */
	public int _persistence_get_invoicingParty() {
		this._persistence_checkFetched("invoicingParty");
		return this.invoicingParty;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_invoicingParty(int invoicingParty) {
		_persistence_checkFetchedForSet("invoicingParty");
		_persistence_propertyChange("invoicingParty", new Integer(this.invoicingParty),
				new Integer(invoicingParty));
		this.invoicingParty = invoicingParty;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_deliveryDate() {
		this._persistence_checkFetched("deliveryDate");
		return this.deliveryDate;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_deliveryDate(String deliveryDate) {
		_persistence_checkFetchedForSet("deliveryDate");
		_persistence_propertyChange("deliveryDate", this.deliveryDate, deliveryDate);
		this.deliveryDate = deliveryDate;
	}

	/**
	 * @generated
	 */
	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return this.seq;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}

	/**
	 * @generated
	 */
	public int _persistence_get_logisticPartner() {
		this._persistence_checkFetched("logisticPartner");
		return this.logisticPartner;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_logisticPartner(int logisticPartner) {
		_persistence_checkFetchedForSet("logisticPartner");
		_persistence_propertyChange("logisticPartner", new Integer(this.logisticPartner),
				new Integer(logisticPartner));
		this.logisticPartner = logisticPartner;
	}

	/**
	 * @generated
	 */
	public EChangeType _persistence_get_changeType() {
		this._persistence_checkFetched("changeType");
		return this.changeType;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_changeType(EChangeType changeType) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, changeType);
		this.changeType = changeType;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_blocked_WWS() {
		this._persistence_checkFetched("blocked_WWS");
		return this.blocked_WWS;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_blocked_WWS(String blocked_WWS) {
		_persistence_checkFetchedForSet("blocked_WWS");
		_persistence_propertyChange("blocked_WWS", this.blocked_WWS, blocked_WWS);
		this.blocked_WWS = blocked_WWS;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_supplierProductId() {
		this._persistence_checkFetched("supplierProductId");
		return this.supplierProductId;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_supplierProductId(String supplierProductId) {
		_persistence_checkFetchedForSet("supplierProductId");
		_persistence_propertyChange("supplierProductId", this.supplierProductId, supplierProductId);
		this.supplierProductId = supplierProductId;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_packageUnitMantatory() {
		this._persistence_checkFetched("packageUnitMantatory");
		return this.packageUnitMantatory;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_packageUnitMantatory(String packageUnitMantatory) {
		_persistence_checkFetchedForSet("packageUnitMantatory");
		_persistence_propertyChange("packageUnitMantatory", this.packageUnitMantatory, packageUnitMantatory);
		this.packageUnitMantatory = packageUnitMantatory;
	}

	/**
	 * @generated
	 */
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_positionTypeCode() {
		this._persistence_checkFetched("positionTypeCode");
		return this.positionTypeCode;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_positionTypeCode(String positionTypeCode) {
		_persistence_checkFetchedForSet("positionTypeCode");
		_persistence_propertyChange("positionTypeCode", this.positionTypeCode, positionTypeCode);
		this.positionTypeCode = positionTypeCode;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_bonusCode() {
		this._persistence_checkFetched("bonusCode");
		return this.bonusCode;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_bonusCode(String bonusCode) {
		_persistence_checkFetchedForSet("bonusCode");
		_persistence_propertyChange("bonusCode", this.bonusCode, bonusCode);
		this.bonusCode = bonusCode;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_reverseCharge() {
		this._persistence_checkFetched("reverseCharge");
		return this.reverseCharge;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_reverseCharge(String reverseCharge) {
		_persistence_checkFetchedForSet("reverseCharge");
		_persistence_propertyChange("reverseCharge", this.reverseCharge, reverseCharge);
		this.reverseCharge = reverseCharge;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_discountableFlag() {
		this._persistence_checkFetched("discountableFlag");
		return this.discountableFlag;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_discountableFlag(String discountableFlag) {
		_persistence_checkFetchedForSet("discountableFlag");
		_persistence_propertyChange("discountableFlag", this.discountableFlag, discountableFlag);
		this.discountableFlag = discountableFlag;
	}

	/**
	 * @generated
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (this._persistence_headEntry_vh == null) {
			this._persistence_headEntry_vh = new ValueHolder(this.headEntry);
			this._persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * @generated
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (this._persistence_headEntry_vh.isCoordinatedWithProperty()
				|| this._persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead returnValue = this._persistence_get_headEntry();
			if (returnValue != this._persistence_headEntry_vh.getValue()) {
				this._persistence_set_headEntry(returnValue);
			}
		}
		return this._persistence_headEntry_vh;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_headEntry_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			OSInterchangeHead newValue = this._persistence_get_headEntry();
			Object currentValue = valueHolder.getValue();
			if (newValue != currentValue) {
				this._persistence_set_headEntry((OSInterchangeHead) currentValue);
			}
		} else {
			this.headEntry = null;
		}
	}

	/**
	 * @generated
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh.getValue();
		return this.headEntry;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		this._persistence_headEntry_vh.setValue(headEntry);
	}

	/**
	 * @generated
	 */
	public String _persistence_get_blocked_Webshop() {
		this._persistence_checkFetched("blocked_Webshop");
		return this.blocked_Webshop;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_blocked_Webshop(String blocked_Webshop) {
		_persistence_checkFetchedForSet("blocked_Webshop");
		_persistence_propertyChange("blocked_Webshop", this.blocked_Webshop, blocked_Webshop);
		this.blocked_Webshop = blocked_Webshop;
	}

	/**
	 * @generated
	 */
	public String _persistence_get_businessCaseCode() {
		this._persistence_checkFetched("businessCaseCode");
		return this.businessCaseCode;
	}

	/**
	 * @generated
	 */
	public void _persistence_set_businessCaseCode(String businessCaseCode) {
		_persistence_checkFetchedForSet("businessCaseCode");
		_persistence_propertyChange("businessCaseCode", this.businessCaseCode, businessCaseCode);
		this.businessCaseCode = businessCaseCode;
	}

	// End of persistence weaving

}
