/*
 * Persists one row of table WS35 as a JPA entity: sequence key seq, ccid, a processed marker, a
 * changeType enum, the strings cpc and customerGLN, and lazy many-to-one links to an
 * OSInterchangeHead and a BID_ProductFlag. The link to BID_ProductFlag runs both ways, and so do
 * the attributes and assortments child lists, whose elements point back through their product
 * field. Public setters update both sides of these links, and child rows are deleted with their
 * parent. Every public accessor checks the dispose state, then goes through
 * _persistence_get_/_persistence_set_ methods that EclipseLink uses for fetch checks and, on the
 * two many-to-one links, value holders. On first persist, prePersistHook calls fillContent, which
 * stamps the creation date and time and clears processed.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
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
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <em>BID_ProductFlagProduct</em>
 * 
 */
@Entity
@Table(name = "WS35")
public class BID_ProductFlagProduct extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy {

	/** The log */
	private static Logger log = LoggerFactory.getLogger(BID_ProductFlagProduct.class);

	private static IPersistenceService persistenceService;

	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/** Check dispose state and release some references if true else exception */
	private void checkDisposed() {
		// isDisposed comes from BaseSEQ. Every public getter and setter except setAttributes and
		// setAssortments calls this first, so using a disposed entity fails fast with a
		// RuntimeException instead of reading released state.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Dispose will release all references so the garbage collector will free
	 * memory.
	 * 
	 */
	@Override
	@Dispose
	public void dispose() {
		// Calling dispose a second time does nothing.
		if (isDisposed()) {
			return;
		}
		// The finally block makes super.dispose run even if disposing a child throws, so this
		// entity still ends up disposed.
		try {
			// Variant 3: containment - auto deleting dependent objects
			if (this._persistence_get_attributes() != null) {
				// Each child is disposed before the list reference is dropped. Calling dispose on
				// the owner therefore cascades down the containment tree.
				for (BID_ProductFlagProductAttribute bID_ProductFlagProductAttribute : (List<BID_ProductFlagProductAttribute>) this
						._persistence_get_attributes()) {
					bID_ProductFlagProductAttribute.dispose();
				}
				// Setting the list to null releases the children for garbage collection. Later
				// accessors cannot rebuild it, because they throw once the object is disposed.
				this._persistence_set_attributes(null);
			}

			// Variant 3: containment - auto deleting dependent objects
			if (this._persistence_get_assortments() != null) {
				for (BID_ProductFlagProductAssortment bID_ProductFlagProductAssortment : (List<BID_ProductFlagProductAssortment>) this
						._persistence_get_assortments()) {
					bID_ProductFlagProductAssortment.dispose();
				}
				this._persistence_set_assortments(null);
			}

		} finally {
			super.dispose();
		}
	}

	// PROPERTY seq
	/**
	 * This is the technical primary key.
	 * 
	 * This is the auto generated ID, it will be set by the persistence
	 * framework.
	 * 
	 * 
	 */
	@SequenceGenerator(name = "WS35_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS35_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	/**
	 * Hidden primary key drawn from sequence WS35_SEQ. With allocationSize 1, each insert takes
	 * exactly one sequence value, so keys come one at a time with no cached block.
	 */
	public int getSeq() {
		checkDisposed();
		return this._persistence_get_seq();
	}

	public void setSeq(int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}

	// PROPERTY ccid

	@Column(name = "CCID")
	private long ccid;

	public long getCcid() {
		checkDisposed();
		return this._persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	// PROPERTY processed

	@Column(name = "PROCESSED")
	private boolean processed;

	public boolean getProcessed() {
		checkDisposed();
		return this._persistence_get_processed();
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}

	// PROPERTY changeType

	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	@Convert("changeTypeConverter")
	private EChangeType changeType;

	/**
	 * The converter stores the enum in CHANGE_TYPE as the string of the same name. Only
	 * INSERTORUPDATE and DELETE have mappings.
	 */
	public EChangeType getChangeType() {
		checkDisposed();
		return this._persistence_get_changeType();
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		this._persistence_set_changeType(changeType);
	}

	// PROPERTY headEntry

	@ManyToOne(targetEntity = OSInterchangeHead.class, cascade = {}, fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;

	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return this._persistence_get_headEntry();
	}

	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		this._persistence_set_headEntry(headEntry);
	}

	// PROPERTY cpc

	@Column(name = "CPC")
	private String cpc;

	public String getCpc() {
		checkDisposed();
		return this._persistence_get_cpc();
	}

	public void setCpc(String cpc) {
		checkDisposed();
		this._persistence_set_cpc(cpc);
	}

	// PROPERTY customerGLN

	@Hidden

	@Column(name = "CUSTOMERGLN")
	private String customerGLN;

	public String getCustomerGLN() {
		checkDisposed();
		return this._persistence_get_customerGLN();
	}

	public void setCustomerGLN(String customerGLN) {
		checkDisposed();
		this._persistence_set_customerGLN(customerGLN);
	}

	// OPPOSITE OF targetOpposite productFlagProducts

	@ManyToOne(targetEntity = BID_ProductFlag.class, cascade = {}, fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_FLAG_ID")
	private BID_ProductFlag productFlag;

	public BID_ProductFlag getProductFlag() {
		checkDisposed();
		return this._persistence_get_productFlag();
	}

	/**
	 * Keeps the two-way link consistent: the old flag's productFlagProducts list loses this entity
	 * and the new flag's list gains it. Passing null only detaches the entity from its old flag.
	 */
	public void setProductFlag(BID_ProductFlag productFlag) {
		checkDisposed();
		// remove from old
		if (this._persistence_get_productFlag() != null) {
			// Removal has to run before internalSetProductFlag, while the old reference can still
			// be read; afterwards it is gone.
			this._persistence_get_productFlag().internalRemoveFromProductFlagProducts(this);
		}
		// set new one
		internalSetProductFlag(productFlag);
		if (this._persistence_get_productFlag() != null) {
			this._persistence_get_productFlag().internalAddToProductFlagProducts(this);
		}

	}

	/**
	 * Sets only this side, with no dispose check and no change to the flag's list. It exists so
	 * the other side of the link can update this field without calling back into setProductFlag.
	 */
	public void internalSetProductFlag(BID_ProductFlag productFlag) {
		this._persistence_set_productFlag(productFlag);
	}

	// RELATION attributes
	// Variant 3: containment - auto deleting dependent objects
	@JoinColumn(name = "ATTRIBUTES_ID")
	@OneToMany(mappedBy = "product", targetEntity = BID_ProductFlagProductAttribute.class, cascade = { CascadeType.REMOVE }, fetch = FetchType.EAGER, orphanRemoval = true)
	private List<BID_ProductFlagProductAttribute> attributes;

	/**
	 * Returns a read-only view of the live list, so it reflects later changes. Callers must use
	 * addToAttributes and removeFromAttributes, because add or remove on the view throws
	 * UnsupportedOperationException.
	 */
	public List<BID_ProductFlagProductAttribute> getAttributes() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetAttributes());
	}

	public void setAttributes(List<BID_ProductFlagProductAttribute> attributes) {
		// The loop runs over a copy so the backing list can change while old elements are
		// detached. The attributes argument must not be null: a null list throws
		// NullPointerException at the second loop, after every old element has already been
		// removed.
		for (BID_ProductFlagProductAttribute oldElement : new ArrayList<>(this.internalGetAttributes())) {
			removeFromAttributes(oldElement);
		}

		for (BID_ProductFlagProductAttribute newElement : attributes) {
			addToAttributes(newElement);
		}
	}

	/**
	 * Never returns null. The first call on an unloaded or new entity creates an empty ArrayList
	 * and stores it in the field.
	 */
	public List<BID_ProductFlagProductAttribute> internalGetAttributes() {
		// lazy init
		if (this._persistence_get_attributes() == null) {
			this._persistence_set_attributes(new java.util.ArrayList<>());
		}
		return this._persistence_get_attributes();
	}

	/**
	 * Does not touch the list itself. It hands ownership to the child's setProduct, and the
	 * mappedBy product mapping means the child row holds the foreign key. A null argument throws
	 * NullPointerException.
	 */
	public void addToAttributes(BID_ProductFlagProductAttribute bID_ProductFlagProductAttribute) {
		checkDisposed();
		bID_ProductFlagProductAttribute.setProduct(this);
	}

	public void removeFromAttributes(BID_ProductFlagProductAttribute bID_ProductFlagProductAttribute) {
		checkDisposed();
		bID_ProductFlagProductAttribute.setProduct(null);
	}

	public void internalAddToAttributes(BID_ProductFlagProductAttribute bID_ProductFlagProductAttribute) {
		// prevent lazy instantiation
		if (bID_ProductFlagProductAttribute == null) {
			return;
		}
		// The add does no duplicate check, so adding the same element twice lists it twice.
		this.internalGetAttributes().add(bID_ProductFlagProductAttribute);
	}

	public void internalRemoveFromAttributes(BID_ProductFlagProductAttribute bID_ProductFlagProductAttribute) {
		// Removes the first equal element; an element that is not in the list leaves it unchanged.
		this.internalGetAttributes().remove(bID_ProductFlagProductAttribute);
	}

	// RELATION assortments
	// Variant 3: containment - auto deleting dependent objects
	@JoinColumn(name = "ASSORTMENTS_ID")
	@OneToMany(mappedBy = "product", targetEntity = BID_ProductFlagProductAssortment.class, cascade = {
			CascadeType.REMOVE }, fetch = FetchType.EAGER, orphanRemoval = true)
	private List<BID_ProductFlagProductAssortment> assortments;

	/**
	 * The assortments methods below follow the same pattern as the attributes ones: a read-only
	 * view, a setter that detaches over a copy, a lazily created list, and add/remove that go
	 * through the child's setProduct.
	 */
	public List<BID_ProductFlagProductAssortment> getAssortments() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetAssortments());
	}

	public void setAssortments(List<BID_ProductFlagProductAssortment> assortments) {
		// Iterating a copy lets removals change the backing list safely. A null assortments
		// argument throws after the old elements are already detached.
		for (BID_ProductFlagProductAssortment oldElement : new ArrayList<>(this.internalGetAssortments())) {
			removeFromAssortments(oldElement);
		}

		for (BID_ProductFlagProductAssortment newElement : assortments) {
			addToAssortments(newElement);
		}
	}

	/**
	 * Creates and stores an empty list on first use, so callers never see null.
	 */
	public List<BID_ProductFlagProductAssortment> internalGetAssortments() {
		// lazy init
		if (this._persistence_get_assortments() == null) {
			this._persistence_set_assortments(new java.util.ArrayList<>());
		}
		return this._persistence_get_assortments();
	}

	public void addToAssortments(BID_ProductFlagProductAssortment bID_ProductFlagProductAssortment) {
		checkDisposed();
		bID_ProductFlagProductAssortment.setProduct(this);
	}

	public void removeFromAssortments(BID_ProductFlagProductAssortment bID_ProductFlagProductAssortment) {
		checkDisposed();
		bID_ProductFlagProductAssortment.setProduct(null);
	}

	/**
	 * A null argument is ignored rather than stored.
	 */
	public void internalAddToAssortments(BID_ProductFlagProductAssortment bID_ProductFlagProductAssortment) {
		// prevent lazy instantiation
		if (bID_ProductFlagProductAssortment == null) {
			return;
		}
		this.internalGetAssortments().add(bID_ProductFlagProductAssortment);
	}

	public void internalRemoveFromAssortments(BID_ProductFlagProductAssortment bID_ProductFlagProductAssortment) {
		this.internalGetAssortments().remove(bID_ProductFlagProductAssortment);
	}

	/**
	 * Creation date and time are both derived from one Date instance, so they describe the same
	 * moment. processed is written through _persistence_set_processed, which skips checkDisposed.
	 */
	public void fillContent() {
		Date _date = new java.util.Date();
		this.setCreationDate(_date);
		this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
		// Every newly persisted row starts unprocessed, even if setProcessed(true) was called
		// before persist.
		this._persistence_set_processed(false);
	}

	// eventlistener methods
	@PreRemove
	@Override
	protected void preRemove() {
	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list is returned on each call, so this entity declares no superindex
		// entities.
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {

	}

	/**
	 * Does nothing; together with needsFullySuperindexRebuild returning false, no full rebuild is
	 * requested for this entity.
	 */
	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager) {
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Runs before the first INSERT, filling creation fields and clearing processed.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch (Exception e) {
			// The exception is logged and then rethrown, so the persist operation still fails
			// rather than inserting a row with its content unfilled.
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

	/**
	 * Fixed serialization id for this class.
	 */
	static final long serialVersionUID = -1620367410038015863L;

	/**
	 * Holds the productFlag reference for lazy loading. The plain field mirrors the holder's
	 * value, and the accessors below keep the two in step.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_productFlag_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	* Required for cloning support.
	*/
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The holders are cloned so the copy does not share them with the original. Changing one
		// object's link then leaves the other's alone.
		if (this._persistence_productFlag_vh != null) {
			this._persistence_productFlag_vh = (WeavedAttributeValueHolderInterface) this._persistence_productFlag_vh.clone();
		}
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh.clone();
		}
		// Fetch group, session and primary key are cleared, so the clone carries none of the
		// original's session binding or identity.
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	* This method is used for creating an empty object during batch reading.
	*/
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		// The parent argument is ignored; the result is a fresh entity with default field values.
		return new BID_ProductFlagProduct();
	}

	/**
	* This method is used for EclipseLink internal get operations on attributes.
	* Interception of getters/setters must be turned off in order to access the
	* value without initiating processing, hence method is needed.
	*/
	@Override
	public Object _persistence_get(String attributeName) {
		// Names are compared by reference with ==, so a match needs the identical interned String
		// instance. Primitive fields come back boxed, and unknown names go to BaseSEQ.
		if (attributeName == "changeType") {
			return this.changeType;
		}
		if (attributeName == "productFlag") {
			return this.productFlag;
		}
		if (attributeName == "customerGLN") {
			return this.customerGLN;
		}
		if (attributeName == "assortments") {
			return this.assortments;
		}
		if (attributeName == "processed") {
			return this.processed;
		}
		if (attributeName == "ccid") {
			return this.ccid;
		}
		if (attributeName == "headEntry") {
			return this.headEntry;
		}
		if (attributeName == "cpc") {
			return this.cpc;
		}
		if (attributeName == "attributes") {
			return this.attributes;
		}
		if (attributeName == "seq") {
			return this.seq;
		}
		return super._persistence_get(attributeName);
	}

	/**
	* This method is used for EclipseLink internal set operations on attributes.
	* Interception of getters/setters must be turned off in order to access the
	* value without initiating processing, hence method is needed.
	*/
	@Override
	public void _persistence_set(String attributeName, Object attributeValue) {
		// Casts are unchecked, so a value of the wrong type throws ClassCastException. For
		// processed, ccid and seq, a null value throws NullPointerException on unboxing.
		if (attributeName == "changeType") {
			this.changeType = ((EChangeType) attributeValue);
			return;
		}
		if (attributeName == "productFlag") {
			this.productFlag = ((BID_ProductFlag) attributeValue);
			return;
		}
		if (attributeName == "customerGLN") {
			this.customerGLN = ((String) attributeValue);
			return;
		}
		if (attributeName == "assortments") {
			this.assortments = ((List) attributeValue);
			return;
		}
		if (attributeName == "processed") {
			this.processed = ((Boolean) attributeValue).booleanValue();
			return;
		}
		if (attributeName == "ccid") {
			this.ccid = ((Long) attributeValue).longValue();
			return;
		}
		if (attributeName == "headEntry") {
			this.headEntry = ((OSInterchangeHead) attributeValue);
			return;
		}
		if (attributeName == "cpc") {
			this.cpc = ((String) attributeValue);
			return;
		}
		if (attributeName == "attributes") {
			this.attributes = ((List) attributeValue);
			return;
		}
		if (attributeName == "seq") {
			this.seq = ((Integer) attributeValue).intValue();
			return;
		}
		super._persistence_set(attributeName, attributeValue);
	}

	/**
	* Required for lazy loading support.
	*/
	public EChangeType _persistence_get_changeType() {
		// The inherited fetch check runs before every field read, so a partially fetched object
		// can deal with this attribute first.
		this._persistence_checkFetched("changeType");
		return this.changeType;
	}

	/**
	* Required for lazy loading support.
	*/
	public void _persistence_set_changeType(EChangeType object) {
		this._persistence_checkFetchedForSet("changeType");
		this.changeType = ((EChangeType) object);
	}

	/**
	 * Creates the holder lazily from the current field value and marks it as newly created.
	 * get_productFlag_vh uses that mark to decide whether it must resync the holder.
	 */
	protected void _persistence_initialize_productFlag_vh() {
		if (this._persistence_productFlag_vh == null) {
			this._persistence_productFlag_vh = new ValueHolder(this.productFlag);
			this._persistence_productFlag_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is newly created or coordinated with the property, the value is read through
	 * the getter and written back through the setter only if it differs by identity from the
	 * holder's value.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_productFlag_vh() {
		_persistence_initialize_productFlag_vh();
		if (this._persistence_productFlag_vh.isCoordinatedWithProperty() || this._persistence_productFlag_vh.isNewlyWeavedValueHolder()) {
			BID_ProductFlag __productFlag =  this._persistence_get_productFlag();
			if (__productFlag !=  this._persistence_productFlag_vh.getValue()) {
				this._persistence_set_productFlag(__productFlag);
			}
		}
		return this._persistence_productFlag_vh;
	}

	/**
	 * An uninstantiated holder clears the field, so the next getter call fills the field from the
	 * holder. An instantiated holder's value is copied into the field only when the two differ by
	 * identity.
	 */
	public void _persistence_set_productFlag_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_productFlag_vh = valueHolder;
		if (!(valueHolder.isInstantiated())) {
			this.productFlag = null;
		} else {
			BID_ProductFlag __productFlag =  this._persistence_get_productFlag();
			Object value = valueHolder.getValue();
			if (__productFlag != value) {
				this._persistence_set_productFlag(((BID_ProductFlag) value));
			}
		}
	}

	/**
	* Required for lazy loading support.
	*/
	public BID_ProductFlag _persistence_get_productFlag() {
		// The field is always overwritten from the holder, so the holder is the authority for
		// productFlag; plain field writes elsewhere are lost on the next read.
		this._persistence_checkFetched("productFlag");
		_persistence_initialize_productFlag_vh();
		 this.productFlag = ((BID_ProductFlag) this._persistence_productFlag_vh.getValue());
		return this.productFlag;
	}

	/**
	* Required for lazy loading support.
	*/
	public void _persistence_set_productFlag(BID_ProductFlag object) {
		// Both the field and the holder receive the new object, so the getter returns it afterward
		// instead of the older holder value.
		this._persistence_checkFetchedForSet("productFlag");
		_persistence_initialize_productFlag_vh();
		 this.productFlag = ((BID_ProductFlag) this._persistence_productFlag_vh.getValue());
		 this.productFlag = ((BID_ProductFlag) object);
		 this._persistence_productFlag_vh.setValue(object);
	}

	/**
	* Required for lazy loading support.
	*/
	public String _persistence_get_customerGLN() {
		this._persistence_checkFetched("customerGLN");
		return this.customerGLN;
	}

	/**
	* Required for lazy loading support.
	*/
	public void _persistence_set_customerGLN(String object) {
		this._persistence_checkFetchedForSet("customerGLN");
		this.customerGLN = ((String) object);
	}

	/**
	* Required for lazy loading support.
	*/
	public List _persistence_get_assortments() {
		this._persistence_checkFetched("assortments");
		return this.assortments;
	}

	/**
	* Required for lazy loading support.
	*/
	public void _persistence_set_assortments(List object) {
		this._persistence_checkFetchedForSet("assortments");
		this.assortments = ((List) object);
	}

	/**
	* Required for lazy loading support.
	*/
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return this.processed;
	}

	/**
	* Required for lazy loading support.
	*/
	public void _persistence_set_processed(boolean object) {
		this._persistence_checkFetchedForSet("processed");
		this.processed = ((boolean) object);
	}

	/**
	* Required for lazy loading support.
	*/
	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return this.ccid;
	}

	/**
	* Required for lazy loading support.
	*/
	public void _persistence_set_ccid(long object) {
		this._persistence_checkFetchedForSet("ccid");
		this.ccid = ((long) object);
	}

	/**
	 * Same lazy holder creation as for productFlag, seeded from the headEntry field.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (this._persistence_headEntry_vh == null) {
			this._persistence_headEntry_vh = new ValueHolder(this.headEntry);
			this._persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Resyncs the holder through the getter and setter when it is new or coordinated, and then
	 * returns it.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (this._persistence_headEntry_vh.isCoordinatedWithProperty() || this._persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead __headEntry =  this._persistence_get_headEntry();
			if (__headEntry !=  this._persistence_headEntry_vh.getValue()) {
				this._persistence_set_headEntry(__headEntry);
			}
		}
		return this._persistence_headEntry_vh;
	}

	/**
	 * Installs the holder provided for headEntry. An uninstantiated holder clears the field, while
	 * an instantiated one has its value copied in when it differs.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_headEntry_vh = valueHolder;
		if (!(valueHolder.isInstantiated())) {
			this.headEntry = null;
		} else {
			OSInterchangeHead __headEntry =  this._persistence_get_headEntry();
			Object value = valueHolder.getValue();
			if (__headEntry != value) {
				this._persistence_set_headEntry(((OSInterchangeHead) value));
			}
		}
	}

	/**
	* Required for lazy loading support.
	*/
	public OSInterchangeHead _persistence_get_headEntry() {
		// Reads through the holder and refreshes the field from it, so headEntry reflects whatever
		// the holder supplies.
		this._persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		 this.headEntry = ((OSInterchangeHead) this._persistence_headEntry_vh.getValue());
		return this.headEntry;
	}

	/**
	* Required for lazy loading support.
	*/
	public void _persistence_set_headEntry(OSInterchangeHead object) {
		// Writes the new head to both the field and the holder, keeping them in agreement.
		this._persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		 this.headEntry = ((OSInterchangeHead) this._persistence_headEntry_vh.getValue());
		 this.headEntry = ((OSInterchangeHead) object);
		 this._persistence_headEntry_vh.setValue(object);
	}

	/**
	* Required for lazy loading support.
	*/
	public String _persistence_get_cpc() {
		this._persistence_checkFetched("cpc");
		return this.cpc;
	}

	/**
	* Required for lazy loading support.
	*/
	public void _persistence_set_cpc(String object) {
		this._persistence_checkFetchedForSet("cpc");
		this.cpc = ((String) object);
	}

	/**
	* Required for lazy loading support.
	*/
	public List _persistence_get_attributes() {
		// May return null before internalGetAttributes or the persistence layer has set the list;
		// dispose relies on that null check.
		this._persistence_checkFetched("attributes");
		return this.attributes;
	}

	/**
	* Required for lazy loading support.
	*/
	public void _persistence_set_attributes(List object) {
		// Replaces the list reference as a whole. No elements are copied and no back-references
		// are updated, unlike setAttributes.
		this._persistence_checkFetchedForSet("attributes");
		this.attributes = ((List) object);
	}

	/**
	* Required for lazy loading support.
	*/
	public int _persistence_get_seq() {
		// The persistence layer assigns this value at insert; before then it holds the int
		// default.
		this._persistence_checkFetched("seq");
		return this.seq;
	}

	/**
	* Required for lazy loading support.
	*/
	public void _persistence_set_seq(int object) {
		// The value is stored directly. Writing seq by hand on a managed entity changes the
		// primary key field used for identity.
		this._persistence_checkFetchedForSet("seq");
		this.seq = ((int) object);
	}
}
