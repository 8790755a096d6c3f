/*
 * Persistent JPA entity for one product attribute row in table WS37. It holds code, name, data
 * type and value strings, some bookkeeping fields (ccid, processed flag, change type, head entry
 * link, cpc, customerGLN) and a lazy link to its owning BID_ProductFlagProduct. Public getters and
 * setters first reject use after dispose and then go through the
 * _persistence_get_/_persistence_set_ accessors, which check the fetch state, report each change
 * with its old value and, for the two lazy links, keep the field and a value holder in step.
 * setProduct also updates the attribute lists of the old and new product, and before the first
 * insert the prePersist hook stamps creation date and time and resets processed to false.
 */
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

/**
 * The EclipseLink interfaces listed here are served by the _persistence_* methods at the end of
 * the class, together with those inherited from BaseSEQ. EclipseLink calls them to read and write
 * attributes by name, to copy instances, to check fetch groups and to track changes.
 */
@Entity
@Table(name="WS37")
public class BID_ProductFlagProductAttribute extends BaseSEQ implements IEntity,PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking{
	
	/**
	 * Used only by prePersistHook, to record a failure before it is rethrown.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_ProductFlagProductAttribute.class);
	
	/* persistence service for database access */
	private static IPersistenceService persistenceService;
	
	/**
	 * Values for seq come from sequence WS37_SEQ. allocationSize 1 means the provider takes one
	 * number from the sequence per insert instead of reserving a block of numbers.
	 */
	@SequenceGenerator(
			name="WS37_SEQ",
			allocationSize=1
	)
	@Column(name="SEQ")
	@GeneratedValue(
		strategy=GenerationType.SEQUENCE,
		generator="WS37_SEQ"
	)
	@Hidden
	private int seq;
	
	@Column(
		name="CCID",nullable=true
	)
	
	private long ccid;
	
	@Column(
		name="PROCESSED",nullable=true
	)
	
	private boolean processed;
	
	/**
	 * The enum is stored as text, and each of the two EChangeType constants maps to a string of
	 * the same spelling in CHANGE_TYPE. Renaming a constant therefore needs a matching change in
	 * this mapping.
	 */
	@Convert("changeTypeConverter")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE")
	})
	@Column(
		name="CHANGE_TYPE",nullable=true
	)
	@ReadOnly
	
	private EChangeType changeType;
	/**
	 * Lazily loaded many-to-one link through HEAD_ENTRY_ID. The value is kept in
	 * _persistence_headEntry_vh, so use the accessors rather than the field, which is set to null
	 * when an unloaded holder is installed.
	 */
	@ManyToOne(
		fetch=FetchType.LAZY,
		targetEntity=OSInterchangeHead.class
	)
	@JoinColumn(
		name="HEAD_ENTRY_ID",nullable=true
	)
	private OSInterchangeHead headEntry;
	
	@Column(
		name="CPC",nullable=true
	)
	@Hidden
	private String cpc;
	
	@Column(
		name="CUSTOMERGLN",nullable=true
	)
	@Hidden
	private String customerGLN;
	
	@Column(
		name="CODE",nullable=true
	)
	
	private String code;
	
	@Column(
		name="NAME",nullable=true
	)
	
	private String name;
	
	@Column(
		name="DATA_TYPE",nullable=true
	)
	
	private String dataType;
	
	@Column(
		name="VALUE_FIELD",nullable=true
	)
	
	private String value_field;
	/**
	 * Lazy many-to-one link to the owning product through PRODUCT_ID. setProduct keeps this link
	 * and the product's attribute list in step.
	 */
	@ManyToOne(
		fetch=FetchType.LAZY,
		targetEntity=BID_ProductFlagProduct.class
	)
	@JoinColumn(
		name="PRODUCT_ID",nullable=true
	)
	private BID_ProductFlagProduct product;
	
	/* retrieve current persistence unit name */
	public static String getPersistenceUnit() {
			return "BID";
	}
	
	/* retrieve current multitenant property id */
	public static String GetMultiTenantPropertyID() {
			return "";
	}
	
	/**
	 * Every public getter and setter runs this guard first, so any access after dispose() fails
	 * with a RuntimeException that names this object. internalSetProduct and the _persistence_*
	 * methods skip the guard.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Repeated calls are harmless: once the object is disposed this method returns before reaching
	 * BaseSEQ's dispose, so the parent cleanup runs at most once through here.
	 */
	@Dispose
	@Override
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
		_persistence_set_headEntry(headEntry);
	}
	
	public String getCpc() {
		checkDisposed();
		return _persistence_get_cpc();
	}
	
	public void setCpc(String cpc) {
		checkDisposed();
		_persistence_set_cpc(cpc);
	}
	
	public String getCustomerGLN() {
		checkDisposed();
		return _persistence_get_customerGLN();
	}
	
	public void setCustomerGLN(String customerGLN) {
		checkDisposed();
		_persistence_set_customerGLN(customerGLN);
	}
	
	public String getCode() {
		checkDisposed();
		return _persistence_get_code();
	}
	
	public void setCode(String code) {
		checkDisposed();
		_persistence_set_code(code);
	}
	
	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}
	
	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}
	
	public String getDataType() {
		checkDisposed();
		return _persistence_get_dataType();
	}
	
	public void setDataType(String dataType) {
		checkDisposed();
		_persistence_set_dataType(dataType);
	}
	
	public String getValue_field() {
		checkDisposed();
		return _persistence_get_value_field();
	}
	
	public void setValue_field(String value_field) {
		checkDisposed();
		_persistence_set_value_field(value_field);
	}
	
	public BID_ProductFlagProduct getProduct() {
		checkDisposed();
		return _persistence_get_product();
	}
	
	/**
	 * Keeps both sides of the product link in step. The current product, if any, gets
	 * internalRemoveFromAttributes, then the link is replaced, then the new product, if any, gets
	 * internalAddToAttributes. Example: moving from product A to product B calls remove on A and
	 * add on B; passing null only calls remove on A.
	 */
	public void setProduct(BID_ProductFlagProduct product) {
		checkDisposed();
		if (_persistence_get_product() != null) {
			_persistence_get_product().internalRemoveFromAttributes(this);
		} 
		// The new link must be stored before the second read, so that the add goes to the new
		// product and not to the old one.
		internalSetProduct(product);		if (_persistence_get_product() != null) {
			_persistence_get_product().internalAddToAttributes(this);
		}
	}
	
	/**
	 * Changes only this side of the link. It does no list bookkeeping on either product and has no
	 * dispose check, and setProduct calls it between its remove and add steps.
	 */
	public void internalSetProduct(BID_ProductFlagProduct product){
		_persistence_set_product(product);
	}
	
	/**
	 * Prepares a new row. Creation time is taken from the same Date as creation date, so both
	 * describe one instant. processed is forced to false through the low-level setter, so an
	 * earlier setProcessed(true) is overwritten when the row is first persisted.
	 */
	public void fillContent() {
		// fill creation date and time with now
		Date _date = new Date();
			setCreationDate(_date);;
		
			setCreationTime(DateHelper.getTime(getCreationDate()));
			_persistence_set_processed(false);
	}
	
	@PreRemove
	protected void preRemove ()  {
	}
	
	/**
	 * Returns a new, empty list on each call, so this entity names no superindex entities. The two
	 * update methods below do nothing, and needsFullySuperindexRebuild always returns false.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<>();
		
		return superindexes;
	}
	
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	
	}
	
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	/**
	 * Runs before the first insert so that fillContent stamps the row. Any exception is logged and
	 * then rethrown, so the persist call sees it and no row is stored without its creation stamp.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			this.fillContent();	
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}
	
	@PostPersist
	protected void postPersistHook() {
		// do extension stuff for persisted data
	}
	
	@PostUpdate
	protected void postUpdateHook() {
		// do extension stuff for updated data
	}

	/**
	 * Fixed serialization id. Changing it makes earlier serialized instances unreadable by this
	 * class.
	 */
	static final long serialVersionUID = -4214497679327269102L;

	/**
	 * Holder for the lazy product link, excluded from column mapping and from JAXB XML output. It
	 * stays null until _persistence_initialize_product_vh or _persistence_set_product_vh fills it.
	 */
	@Transient
	@XmlTransient
	protected  WeavedAttributeValueHolderInterface _persistence_product_vh;
	@Transient
	@XmlTransient
	protected  WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	
	public BID_ProductFlagProductAttribute() {
		super();
	}

	/**
	 * Runs on a freshly cloned instance. Both relationship holders are replaced by their clones,
	 * so the copy and the original do not share holder objects. Listener, fetch group, session and
	 * primary key are cleared so the copy carries none of the original's tracking state.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_product_vh != null) {
			_persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
		}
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
	 * Builds a blank instance of this class. The original passed in is not read.
	 */
	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new BID_ProductFlagProductAttribute();
	}

	/**
	 * Reads a field by attribute name without fetch checks or holders, so a lazy link returns
	 * whatever the field holds, possibly null. Primitive fields come back boxed (processed as
	 * Boolean, ccid as Long, seq as Integer), and names not listed here are passed on to BaseSEQ.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "product") return product;
		if (attributeName == "code") return code;
		if (attributeName == "changeType") return changeType;
		if (attributeName == "dataType") return dataType;
		if (attributeName == "value_field") return value_field;
		if (attributeName == "customerGLN") return customerGLN;
		if (attributeName == "processed") return processed;
		if (attributeName == "ccid") return ccid;
		if (attributeName == "headEntry") return headEntry;
		if (attributeName == "cpc") return cpc;
		if (attributeName == "name") return name;
		if (attributeName == "seq") return seq;
		return super._persistence_get(attributeName);
	}

	/**
	 * Writes a field by attribute name with no change report and no holder update. Each value is
	 * cast to the field's type, so a wrong type throws ClassCastException and null for processed,
	 * ccid or seq throws NullPointerException on unboxing. Names not listed here are passed on to
	 * BaseSEQ.
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "product") {
			product = (BID_ProductFlagProduct) value;
			return;
		}
		if (attributeName == "code") {
			code = (String) value;
			return;
		}
		if (attributeName == "changeType") {
			changeType = (EChangeType) value;
			return;
		}
		if (attributeName == "dataType") {
			dataType = (String) value;
			return;
		}
		if (attributeName == "value_field") {
			value_field = (String) value;
			return;
		}
		if (attributeName == "customerGLN") {
			customerGLN = (String) value;
			return;
		}
		if (attributeName == "processed") {
			processed = (Boolean) value;
			return;
		}
		if (attributeName == "ccid") {
			ccid = (Long) value;
			return;
		}
		if (attributeName == "headEntry") {
			headEntry = (OSInterchangeHead) value;
			return;
		}
		if (attributeName == "cpc") {
			cpc = (String) value;
			return;
		}
		if (attributeName == "name") {
			name = (String) value;
			return;
		}
		if (attributeName == "seq") {
			seq = (Integer) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}
	/**
	 * Creates the holder on first use, wrapping whatever the field holds, and flags it as newly
	 * created so that _persistence_get_product_vh re-syncs it. For an instance built with new,
	 * this is where the holder first appears.
	 */
	protected void _persistence_initialize_product_vh() {
	if (_persistence_product_vh == null) {
		// force initialization of the indirection
		_persistence_product_vh = new ValueHolder(product);
		_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	/**
	 * Syncs the holder before handing it out. If the holder follows the property or was just
	 * created here, the current value is read through the getter and written back through the
	 * setter, but only when it differs from the holder's value.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			// force update to ensure the latest value is set in case it was changed without going through the setter
			BID_ProductFlagProduct product = _persistence_get_product();
			if (product != _persistence_product_vh.getValue()) {
				_persistence_set_product(product);
			}
		}
		return _persistence_product_vh;
	}

	/**
	 * Installs a holder supplied from outside. If the holder is already loaded, the field is
	 * updated through the setter when the two differ. If it is not loaded, the field is cleared so
	 * that later reads take the value from the holder.
	 */
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_product_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			BID_ProductFlagProduct product = _persistence_get_product();
			Object value = valueHolder.getValue();
			if (product != value) {
				_persistence_set_product((BID_ProductFlagProduct) value);
			}
		} else {
			product = null;
		}
	}

	/**
	 * Every read reconciles field and holder: the value is always taken from the holder and copied
	 * into the field before it is returned.
	 */
	public BID_ProductFlagProduct _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		product = (BID_ProductFlagProduct) _persistence_product_vh.getValue();
		return product;
	}
	/**
	 * Order matters here. The old value is first refreshed from the holder, so the change report
	 * carries the real previous product rather than a stale or unloaded field. Only then are the
	 * field and the holder both set to the new value.
	 */
	public void _persistence_set_product(BID_ProductFlagProduct product) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		this.product = (BID_ProductFlagProduct) _persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}
	/**
	 * The remaining plain columns follow this pattern: check the fetch group on read, and on write
	 * check it, report the old and new values, then assign.
	 */
	public String _persistence_get_code() {
		_persistence_checkFetched("code");
		return code;
	}
	public void _persistence_set_code(String code) {
		_persistence_checkFetchedForSet("code");
		_persistence_propertyChange("code", this.code, code);
		this.code = code;
	}
	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return changeType;
	}
	public void _persistence_set_changeType(EChangeType changeType) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, changeType);
		this.changeType = changeType;
	}
	public String _persistence_get_dataType() {
		_persistence_checkFetched("dataType");
		return dataType;
	}
	public void _persistence_set_dataType(String dataType) {
		_persistence_checkFetchedForSet("dataType");
		_persistence_propertyChange("dataType", this.dataType, dataType);
		this.dataType = dataType;
	}
	public String _persistence_get_value_field() {
		_persistence_checkFetched("value_field");
		return value_field;
	}
	public void _persistence_set_value_field(String value_field) {
		_persistence_checkFetchedForSet("value_field");
		_persistence_propertyChange("value_field", this.value_field, value_field);
		this.value_field = value_field;
	}
	public String _persistence_get_customerGLN() {
		_persistence_checkFetched("customerGLN");
		return customerGLN;
	}
	public void _persistence_set_customerGLN(String customerGLN) {
		_persistence_checkFetchedForSet("customerGLN");
		_persistence_propertyChange("customerGLN", this.customerGLN, customerGLN);
		this.customerGLN = customerGLN;
	}
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}
	public void _persistence_set_processed(boolean processed) {
		_persistence_checkFetchedForSet("processed");
		// Primitive values are boxed before they are reported, because the change report takes
		// objects; ccid and seq below do the same.
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}
	public void _persistence_set_ccid(long ccid) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
	/**
	 * Same holder handling as for product, applied to the head entry link.
	 */
	protected void _persistence_initialize_headEntry_vh() {
	if (_persistence_headEntry_vh == null) {
		// force initialization of the indirection
		_persistence_headEntry_vh = new ValueHolder(headEntry);
		_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
	}
}

	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			// force update to ensure the latest value is set in case it was changed without going through the setter
			OSInterchangeHead headEntry = _persistence_get_headEntry();
			if (headEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(headEntry);
			}
		}
		return _persistence_headEntry_vh;
	}

	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_headEntry_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			OSInterchangeHead headEntry = _persistence_get_headEntry();
			Object value = valueHolder.getValue();
			if (headEntry != value) {
				_persistence_set_headEntry((OSInterchangeHead) value);
			}
		} else {
			headEntry = null;
		}
	}

	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}
	/**
	 * As with product, the old value is refreshed from the holder before the change is reported,
	 * and then field and holder are both set.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, headEntry);
		this.headEntry = headEntry;
		_persistence_headEntry_vh.setValue(headEntry);
	}
	public String _persistence_get_cpc() {
		_persistence_checkFetched("cpc");
		return cpc;
	}
	public void _persistence_set_cpc(String cpc) {
		_persistence_checkFetchedForSet("cpc");
		_persistence_propertyChange("cpc", this.cpc, cpc);
		this.cpc = cpc;
	}
	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}
	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}
	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}
	public void _persistence_set_seq(int seq) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
}
