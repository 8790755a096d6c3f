/*
 * Maps one despatch advice message (the table named in @Table) to JPA: header fields, three
 * date/time pairs, five embedded partner blocks, a lazy link to an OSInterchangeHead and two
 * eagerly loaded child lists of advice items and reference items. Public accessors check the
 * disposed flag and then go through the _persistence_get_/_persistence_set_ methods, which the
 * EclipseLink fetch-group and lazy-loading machinery relies on. Links in both directions are kept
 * in step by routing public changes through the other side's internal methods. Before each insert,
 * prePersistHook runs fillContent, which stamps the creation time, derives the time-of-day fields
 * and resets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements EclipseLink's PersistenceWeaved interfaces by hand, so the fetch checks, value holder
 * and reflective get/set below are what EclipseLink calls on this class.
 */
@Entity
@Table(name = "WS54")
public class BID_DESADVMessage
		extends BaseSEQ
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy {

	/**
	 * Used only by prePersistHook to log a failure from fillContent before it is rethrown.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_DESADVMessage.class);

	private static IPersistenceService persistenceService;

	/**
	 * With allocationSize 1 each insert draws exactly one value from the WS54_SEQ sequence, so no
	 * block of ids is reserved in memory.
	 */
	@SequenceGenerator(name = "WS54_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS54_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;

	@Column(name = "CCID")
	private long ccid;

	/**
	 * fillContent sets this to false on every persist, so a value set before the first save does
	 * not survive the insert.
	 */
	@Column(name = "PROCESSED")
	private boolean processed;

	@Column(name = "DOCUMENT_NUMBER")
	private String documentNumber;

	/**
	 * TemporalType.DATE stores only the calendar date, so the time of day is kept apart in
	 * documentTime; the same pairing holds for despatchDate/despatchTime and
	 * deliveryDate/deliveryTime.
	 */
	@Column(name = "DOCUMENT_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(
			properties = {	@Property(
							key = "date_time",
							value = "SECOND") 
								})
	@Valid 	
	private Date documentDate;

	/**
	 * Derived from documentDate by fillContent at persist time, so a value set through
	 * setDocumentTime before the insert is overwritten.
	 */
	@Column(name = "DOCUMENT_TIME")
	private int documentTime;

	@Column(name = "SHIPMENT_MODE")
	private String shipmentMode;

	@Column(name = "DELIVERY_CONDITION")
	private String deliveryCondition;

	@Column(name = "DESPATCH_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(
			properties = {	@Property(
							key = "date_time",
							value = "SECOND") 
								})
	@Valid 	
	private Date despatchDate;

	@Column(name = "DESPATCH_TIME")
	private int despatchTime;

	@Column(name = "DELIVERY_DATE")
	@Temporal(TemporalType.DATE)
	@Properties(
			properties = {	@Property(
							key = "date_time",
							value = "SECOND") 
								})
	@Valid 	
	private Date deliveryDate;

	@Column(name = "DELIVERY_TIME")
	private int deliveryTime;

	/**
	 * The five embedded partner blocks share attribute names such as partnerId and partnerILN; the
	 * overrides give each block its own prefixed columns so they do not collide in the one table.
	 */
	@Column(name = "SUPPLIER")
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "partnerId", column = @Column(name = "SUPPLIER_PARTNERID")),
		@AttributeOverride(name = "partnerILN", column = @Column(name = "SUPPLIER_PARTNERILN"))
	})
	@Valid 	
	private BID_B_Supplier supplier;

	@Column(name = "CUSTOMER")
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "partnerId", column = @Column(name = "CUSTOMER_PARTNERID")),
		@AttributeOverride(name = "partnerILN", column = @Column(name = "CUSTOMER_PARTNERILN")),
		@AttributeOverride(name = "id", column = @Column(name = "CUSTOMER_ID"))
	})
	@Valid 	
	private BID_B_Customer customer;

	@Column(name = "SELLER")
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "partnerId", column = @Column(name = "SELLER_PARTNERID")),
		@AttributeOverride(name = "partnerILN", column = @Column(name = "SELLER_PARTNERILN"))
	})
	@Valid 	
	private BID_B_Seller seller;

	@Column(name = "SHIP_FROM")
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "partnerId", column = @Column(name = "SHIPFROM_PARTNERID")),
		@AttributeOverride(name = "partnerILN", column = @Column(name = "SHIPFROM_PARTNERILN"))
	})
	@Valid 	
	private BID_B_ShipFrom shipFrom;

	@Column(name = "SHIP_TO")
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "partnerId", column = @Column(name = "SHIPTO_PARTNERID")),
		@AttributeOverride(name = "partnerILN", column = @Column(name = "SHIPTO_PARTNERILN")),
		@AttributeOverride(name = "name1", column = @Column(name = "SHIPTO_NAME1")),
		@AttributeOverride(name = "name2", column = @Column(name = "SHIPTO_NAME2")),
		@AttributeOverride(name = "street", column = @Column(name = "SHIPTO_STREET")),
		@AttributeOverride(name = "countryCode", column = @Column(name = "SHIPTO_COUNTRYCODE")),
		@AttributeOverride(name = "postalCode", column = @Column(name = "SHIPTO_POSTALCODE")),
		@AttributeOverride(name = "city", column = @Column(name = "SHIPTO_CITY"))
	})
	@Valid 	
	private BID_B_ShipTo shipTo;

	/**
	 * Lazy: the value is read through _persistence_headEntry_vh, so code inside this class must
	 * use _persistence_get_headEntry rather than the raw field, which may still be unloaded.
	 */
	@ManyToOne(
			fetch = FetchType.LAZY)
	@JoinColumn(name="HEAD_ENTRY_ID")
	private OSInterchangeHead headEntry;
	/**
	 * The item's message attribute owns the foreign key (mappedBy). Removing this message removes
	 * its items, and an item dropped from this list is deleted as an orphan.
	 */
	@JoinColumn(name="DESPATCH_ADVICE_ITEMS_ID")
	@OneToMany(
			cascade = CascadeType.REMOVE,
			orphanRemoval = true,
			mappedBy = "message",
			fetch = FetchType.EAGER)
	private List<BID_DESADVDespatchAdviceItem> despatchAdviceItems;
	/**
	 * Mapped the same way as despatchAdviceItems: owned by the item's message attribute, removed
	 * with this message, orphans deleted, loaded eagerly.
	 */
	@JoinColumn(name="REFERENCE_ITEMS_ID")
	@OneToMany(
			cascade = CascadeType.REMOVE,
			orphanRemoval = true,
			mappedBy = "message",
			fetch = FetchType.EAGER)
	private List<BID_DESADVReferenceListItem> referenceItems;
	/*PROTECTED REGION ID(serialUID) ENABLED START*/
	static final long serialVersionUID = 8545239163740335150L;
	/*PROTECTED REGION END*/

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;


	public BID_DESADVMessage() {
		super();
	}	

	/**
	 * Static name of the persistence unit this entity belongs to.
	 */
	public static String getPersistenceUnit() {
		/*PROTECTED REGION ID(persistenceUnit) ENABLED START*/
		return "BID";
		/*PROTECTED REGION END*/		
	}	

	public static String GetMultiTenantPropertyID() {
		/*PROTECTED REGION ID(GetMultiTenantPropertyID) ENABLED START*/
		/*PROTECTED REGION END*/
		return "";
			
	}

	/**
	 * Guard used by public accessors: once dispose has run, any further read or write throws a
	 * RuntimeException that names this object.
	 */
	private void checkDisposed() {
		if (this.isDisposed() ) 
			throw new RuntimeException("Object already disposed: "+this);
	}

	/**
	 * Idempotent: a second call returns at once because isDisposed is already true.
	 */
	@Dispose()
	public void dispose() {
		if (this.isDisposed() ) 
			return;

		// Children are disposed before this object so that each child can still reach its message
		// while it tears down.
		try {
			// initiate dispose cascade
	 		if (this._persistence_get_despatchAdviceItems() != null) {
				// Iterates the raw field through the weaved getter, not internalGet, so an unset
				// list is skipped instead of being created only to be thrown away.
				for (BID_DESADVDespatchAdviceItem lObject : (List<BID_DESADVDespatchAdviceItem>)this._persistence_get_despatchAdviceItems()) {
					lObject.dispose();				
				}
				// Drops the reference to the child list once every child is disposed; the
				// headEntry link is not cleared here.
				this._persistence_set_despatchAdviceItems(null);
			}
	 		if (this._persistence_get_referenceItems() != null) {
				for (BID_DESADVReferenceListItem lObject : (List<BID_DESADVReferenceListItem>)this._persistence_get_referenceItems()) {
					lObject.dispose();				
				}
				this._persistence_set_referenceItems(null);
			}
	 		/*PROTECTED REGION ID(dispose) START*/
			// Add your own additional dispose behaviour here
			/*PROTECTED REGION END*/
		} finally {
			// In finally so this object is marked disposed even if a child's dispose throws.
			super.dispose();
			// don`t set anything to null here - dispose cascade is still running!
		}
	}

	/**
	 * Getter for seq
	 */
	public int getSeq() {
		// Every public getter and setter follows this pattern: checkDisposed first, then the
		// weaved accessor, so fetch-group loading and change tracking still apply.
		checkDisposed();
		return _persistence_get_seq();
	}

	/**
	 * Setter for seq
	 */
	public void setSeq(int seq) {
		checkDisposed();
		this._persistence_set_seq(seq);
	}
	/**
	 * Getter for ccid
	 */
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}

	/**
	 * Setter for ccid
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}
	/**
	 * Getter for processed
	 */
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}

	/**
	 * Setter for processed
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		this._persistence_set_processed(processed);
	}
	/**
	 * Getter for documentNumber
	 */
	public String getDocumentNumber() {
		checkDisposed();
		return _persistence_get_documentNumber();
	}

	/**
	 * Setter for documentNumber
	 */
	public void setDocumentNumber(String documentNumber) {
		checkDisposed();
		this._persistence_set_documentNumber(documentNumber);
	}
	/**
	 * Returns the stored date object itself, not a copy, so changing it in place bypasses the
	 * setter.
	 */
	public Date getDocumentDate() {
		checkDisposed();
		return _persistence_get_documentDate();
	}

	public void setDocumentDate(Date documentDate) {
		checkDisposed();
		this._persistence_set_documentDate(documentDate);
	}
	/**
	 * Getter for documentTime
	 */
	public int getDocumentTime() {
		checkDisposed();
		return _persistence_get_documentTime();
	}

	/**
	 * Setter for documentTime
	 */
	public void setDocumentTime(int documentTime) {
		checkDisposed();
		this._persistence_set_documentTime(documentTime);
	}
	/**
	 * Getter for shipmentMode
	 */
	public String getShipmentMode() {
		checkDisposed();
		return _persistence_get_shipmentMode();
	}

	/**
	 * Setter for shipmentMode
	 */
	public void setShipmentMode(String shipmentMode) {
		checkDisposed();
		this._persistence_set_shipmentMode(shipmentMode);
	}
	/**
	 * Getter for deliveryCondition
	 */
	public String getDeliveryCondition() {
		checkDisposed();
		return _persistence_get_deliveryCondition();
	}

	/**
	 * Setter for deliveryCondition
	 */
	public void setDeliveryCondition(String deliveryCondition) {
		checkDisposed();
		this._persistence_set_deliveryCondition(deliveryCondition);
	}
	public Date getDespatchDate() {
		checkDisposed();
		return _persistence_get_despatchDate();
	}

	public void setDespatchDate(Date despatchDate) {
		checkDisposed();
		this._persistence_set_despatchDate(despatchDate);
	}
	/**
	 * Getter for despatchTime
	 */
	public int getDespatchTime() {
		checkDisposed();
		return _persistence_get_despatchTime();
	}

	/**
	 * Setter for despatchTime
	 */
	public void setDespatchTime(int despatchTime) {
		checkDisposed();
		this._persistence_set_despatchTime(despatchTime);
	}
	public Date getDeliveryDate() {
		checkDisposed();
		return _persistence_get_deliveryDate();
	}

	public void setDeliveryDate(Date deliveryDate) {
		checkDisposed();
		this._persistence_set_deliveryDate(deliveryDate);
	}
	/**
	 * Getter for deliveryTime
	 */
	public int getDeliveryTime() {
		checkDisposed();
		return _persistence_get_deliveryTime();
	}

	/**
	 * Setter for deliveryTime
	 */
	public void setDeliveryTime(int deliveryTime) {
		checkDisposed();
		this._persistence_set_deliveryTime(deliveryTime);
	}
	/**
	 * Getter for supplier
	 */
	public BID_B_Supplier getSupplier() {
		checkDisposed();
		return _persistence_get_supplier();
	}

	/**
	 * Setter for supplier
	 */
	public void setSupplier(BID_B_Supplier supplier) {
		checkDisposed();
		this._persistence_set_supplier(supplier);
	}
	/**
	 * Getter for customer
	 */
	public BID_B_Customer getCustomer() {
		checkDisposed();
		return _persistence_get_customer();
	}

	/**
	 * Setter for customer
	 */
	public void setCustomer(BID_B_Customer customer) {
		checkDisposed();
		this._persistence_set_customer(customer);
	}
	/**
	 * Getter for seller
	 */
	public BID_B_Seller getSeller() {
		checkDisposed();
		return _persistence_get_seller();
	}

	/**
	 * Setter for seller
	 */
	public void setSeller(BID_B_Seller seller) {
		checkDisposed();
		this._persistence_set_seller(seller);
	}
	/**
	 * Getter for shipFrom
	 */
	public BID_B_ShipFrom getShipFrom() {
		checkDisposed();
		return _persistence_get_shipFrom();
	}

	/**
	 * Setter for shipFrom
	 */
	public void setShipFrom(BID_B_ShipFrom shipFrom) {
		checkDisposed();
		this._persistence_set_shipFrom(shipFrom);
	}
	/**
	 * Getter for shipTo
	 */
	public BID_B_ShipTo getShipTo() {
		checkDisposed();
		return _persistence_get_shipTo();
	}

	/**
	 * Setter for shipTo
	 */
	public void setShipTo(BID_B_ShipTo shipTo) {
		checkDisposed();
		this._persistence_set_shipTo(shipTo);
	}

	/**
	 * Getter for headEntry
	 */
	public OSInterchangeHead getHeadEntry() {
		// The first call may trigger the lazy load of the head through its value holder.
		checkDisposed();
		return this._persistence_get_headEntry();
	}

	/**
	 * Setter for headEntry
	 */
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		// Keeps both ends in step: the old head drops this message from its list, the field is
		// replaced, then the new head adds it. Passing null only detaches this message from the
		// current head.
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromDesadvMessages(this);
		}
		this.internalSetHeadEntry(headEntry);
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToDesadvMessages(this);
		}
	}

	/**
	 * Sets only this side, with no disposed check; meant for the head's own code, so calling it
	 * directly leaves the head's list out of step.
	 */
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		this._persistence_set_headEntry(headEntry);
	}

	/**
	 * Getter list for despatchAdviceItems
	 */
	public List<BID_DESADVDespatchAdviceItem> getDespatchAdviceItems() {
		checkDisposed();
		// The view is read-only; changes must go through addTo/removeFrom so that the item side,
		// which owns the link, is updated.
		return Collections.unmodifiableList(this.internalGetDespatchAdviceItems());
	}


	public void setDespatchAdviceItems(List<BID_DESADVDespatchAdviceItem> despatchAdviceItems) {

		// Iterates over a copy so that removals made through the item's setMessage cannot change
		// the list being walked.
		for(BID_DESADVDespatchAdviceItem oldElement : new ArrayList<BID_DESADVDespatchAdviceItem>(this.internalGetDespatchAdviceItems())) {
			this.removeFromDespatchAdviceItems(oldElement);
		}
		// A null argument throws NullPointerException here, after all existing items have already
		// been detached.
		for(BID_DESADVDespatchAdviceItem newElement : despatchAdviceItems) {
				this.addToDespatchAdviceItems(newElement);
		}
	}

	public List<BID_DESADVDespatchAdviceItem> internalGetDespatchAdviceItems() {
		// Creates the list on first use, so internalGet never returns null; an empty message
		// yields an empty list.
		if (this._persistence_get_despatchAdviceItems() == null) {
			this._persistence_set_despatchAdviceItems(new ArrayList<BID_DESADVDespatchAdviceItem>());
		}
		return (List<BID_DESADVDespatchAdviceItem>) this._persistence_get_despatchAdviceItems();
	}

	public void addToDespatchAdviceItems(BID_DESADVDespatchAdviceItem bID_DESADVDespatchAdviceItem) {
		checkDisposed();
		// Only sets the item's message; this list is updated from the item's side via
		// internalAddToDespatchAdviceItems, not here.
		bID_DESADVDespatchAdviceItem.setMessage(this);		
	}

	public void removeFromDespatchAdviceItems(BID_DESADVDespatchAdviceItem bID_DESADVDespatchAdviceItem){
		checkDisposed();
		// Clears the item's link; with orphanRemoval the item is deleted at flush if it is no
		// longer referenced.
		bID_DESADVDespatchAdviceItem.setMessage(null);		
	}

	public void internalAddToDespatchAdviceItems(BID_DESADVDespatchAdviceItem bID_DESADVDespatchAdviceItem) {
		// Null is ignored so that a cleared link never puts a null entry in the list.
		if (bID_DESADVDespatchAdviceItem == null) {
			return;
		}
		this.internalGetDespatchAdviceItems().add(bID_DESADVDespatchAdviceItem);
	}

	public void internalRemoveFromDespatchAdviceItems(BID_DESADVDespatchAdviceItem bID_DESADVDespatchAdviceItem) {
		// Removes the first equal entry if there is one; an absent item leaves the list unchanged.
		this.internalGetDespatchAdviceItems().remove(bID_DESADVDespatchAdviceItem);
	}

	/**
	 * Getter list for referenceItems
	 */
	public List<BID_DESADVReferenceListItem> getReferenceItems() {
		checkDisposed();
		// Read-only view, as for despatchAdviceItems; use
		// addToReferenceItems/removeFromReferenceItems to make changes.
		return Collections.unmodifiableList(this.internalGetReferenceItems());
	}


	public void setReferenceItems(List<BID_DESADVReferenceListItem> referenceItems) {

		// Walks a copy, since detaching an item may change the live list.
		for(BID_DESADVReferenceListItem oldElement : new ArrayList<BID_DESADVReferenceListItem>(this.internalGetReferenceItems())) {
			this.removeFromReferenceItems(oldElement);
		}
		for(BID_DESADVReferenceListItem newElement : referenceItems) {
				this.addToReferenceItems(newElement);
		}
	}

	public List<BID_DESADVReferenceListItem> internalGetReferenceItems() {
		// Lazily creates an empty list so callers never see null.
		if (this._persistence_get_referenceItems() == null) {
			this._persistence_set_referenceItems(new ArrayList<BID_DESADVReferenceListItem>());
		}
		return (List<BID_DESADVReferenceListItem>) this._persistence_get_referenceItems();
	}

	public void addToReferenceItems(BID_DESADVReferenceListItem bID_DESADVReferenceListItem) {
		checkDisposed();
		// Sets the link on the item, which owns the foreign key; this list is updated only through
		// internalAddToReferenceItems.
		bID_DESADVReferenceListItem.setMessage(this);		
	}

	public void removeFromReferenceItems(BID_DESADVReferenceListItem bID_DESADVReferenceListItem){
		checkDisposed();
		bID_DESADVReferenceListItem.setMessage(null);		
	}

	public void internalAddToReferenceItems(BID_DESADVReferenceListItem bID_DESADVReferenceListItem) {
		// Null is ignored, so no null entry enters the list.
		if (bID_DESADVReferenceListItem == null) {
			return;
		}
		this.internalGetReferenceItems().add(bID_DESADVReferenceListItem);
	}

	public void internalRemoveFromReferenceItems(BID_DESADVReferenceListItem bID_DESADVReferenceListItem) {
		this.internalGetReferenceItems().remove(bID_DESADVReferenceListItem);
	}

	/**
	 * Runs from prePersistHook before each insert. Example: a message saved with a documentDate
	 * and no deliveryDate gets its creation date and time, a documentTime, and processed set to
	 * false; deliveryTime keeps its old value.
	 */
	public void fillContent() {
		/*PROTECTED REGION ID(fill) START*/	 		
 		Date _date = new Date();
 		
 		//fill only internal features!
 		
 		this.setCreationDate(_date);
 		// The creation time is taken from the date just stored, so both come from the same
 		// instant.
 		this.setCreationTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(this.getCreationDate()));

 		// Unlike the two dates below, documentDate is used here with no null check.
 		this._persistence_set_documentTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(this._persistence_get_documentDate()));
 
 		// When despatchDate is null, despatchTime keeps whatever value it held; the same holds for
 		// deliveryDate and deliveryTime.
 		if (this._persistence_get_despatchDate()!=null)	
 			this._persistence_set_despatchTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(this._persistence_get_despatchDate()));
 
 		if (this._persistence_get_deliveryDate()!=null)
 			this._persistence_set_deliveryTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(this._persistence_get_deliveryDate()));
 
 		// Each newly persisted message starts as not yet processed, whatever the caller set.
 		this._persistence_set_processed(false);
 		/*PROTECTED REGION END*/   

	}

	/**
	 * Runs before a delete; it adds nothing here, while the items go by cascade REMOVE.
	 */
	@PreRemove
	@Override
	protected void preRemove() {
		/*PROTECTED REGION ID(preRemove) ENABLED START*/
		/*PROTECTED REGION END*/
	}
    
   @Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Returns a new, empty list on each call, so this entity declares no superindex entities.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();	
		/*PROTECTED REGION ID(getSuperindexCallbacks) ENABLED START*/
		/*PROTECTED REGION END*/
		return superindexes;
	}
	
	/**
	 * Does nothing for any mode, so saving this entity changes no superindex.
	 */
	@Override
	public void updateSuperindexes(EntityManager lem, PersistenceMode mode) {
		/*PROTECTED REGION ID(getSuperindexAdaptions) ENABLED START*/
		/*PROTECTED REGION END*/
	
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		/*PROTECTED REGION ID(fullyRebuildSuperindexes) ENABLED START*/
		/*PROTECTED REGION END*/
	}

	/**
	 * Always false, so a full rebuild is never requested for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		/*PROTECTED REGION ID(needsFullySuperindexRebuild) ENABLED START*/
		return false;
		/*PROTECTED REGION END*/
	}

	@PrePersist
	protected void prePersistHook() {
		try {
			fillContent();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			// Rethrown after logging so the persist fails instead of storing a half-filled row.
			throw e;
		}
	}

	/**
	 * No-op lifecycle callbacks after insert and after update.
	 */
	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

	@Override
	public Object _persistence_post_clone() {
		// Lets the base class reset its share of the state before the fields of this class are
		// handled.
		super._persistence_post_clone();
		// Clones the head value holder so the copy and the original do not share one lazy-load
		// state.
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
		}
		// The clone starts with no fetch group, session or primary key, so it is not tied to the
		// source's persistence context.
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject original) {
		// Returns a fresh, empty instance; the original's values are not copied here.
		return new BID_DESADVMessage();
	}

	@Override
	public Object _persistence_get(String attribute) {
		// Reflective read by attribute name; the == tests compare string references, and any name
		// not listed falls through to the base class.
		if (attribute == "documentDate") {
			return this.documentDate;
		}
		if (attribute == "despatchTime") {
			return this.despatchTime;
		}
		if (attribute == "seller") {
			return this.seller;
		}
		if (attribute == "shipFrom") {
			return this.shipFrom;
		}
		if (attribute == "deliveryTime") {
			return this.deliveryTime;
		}
		if (attribute == "documentNumber") {
			return this.documentNumber;
		}
		if (attribute == "despatchAdviceItems") {
			return this.despatchAdviceItems;
		}
		if (attribute == "shipmentMode") {
			return this.shipmentMode;
		}
		if (attribute == "processed") {
			return this.processed;
		}
		if (attribute == "deliveryCondition") {
			return this.deliveryCondition;
		}
		if (attribute == "ccid") {
			return this.ccid;
		}
		if (attribute == "headEntry") {
			return this.headEntry;
		}
		if (attribute == "supplier") {
			return this.supplier;
		}
		if (attribute == "documentTime") {
			return this.documentTime;
		}
		if (attribute == "despatchDate") {
			return this.despatchDate;
		}
		if (attribute == "deliveryDate") {
			return this.deliveryDate;
		}
		if (attribute == "seq") {
			return this.seq;
		}
		if (attribute == "customer") {
			return this.customer;
		}
		if (attribute == "shipTo") {
			return this.shipTo;
		}
		if (attribute == "referenceItems") {
			return this.referenceItems;
		}
		// Names not handled here, such as attributes inherited from BaseSEQ, are resolved by the
		// superclass.
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "documentDate") {
			this.documentDate = (Date) value;
			return;
		}
		if (attribute == "despatchTime") {
			// The primitive casts unbox the Object, so null for despatchTime, deliveryTime,
			// processed, ccid, documentTime or seq throws NullPointerException.
			this.despatchTime = (int) value;
			return;
		}
		if (attribute == "seller") {
			this.seller = (BID_B_Seller) value;
			return;
		}
		if (attribute == "shipFrom") {
			this.shipFrom = (BID_B_ShipFrom) value;
			return;
		}
		if (attribute == "deliveryTime") {
			this.deliveryTime = (int) value;
			return;
		}
		if (attribute == "documentNumber") {
			this.documentNumber = (String) value;
			return;
		}
		if (attribute == "despatchAdviceItems") {
			this.despatchAdviceItems = (List<BID_DESADVDespatchAdviceItem>) value;
			return;
		}
		if (attribute == "shipmentMode") {
			this.shipmentMode = (String) value;
			return;
		}
		if (attribute == "processed") {
			this.processed = (boolean) value;
			return;
		}
		if (attribute == "deliveryCondition") {
			this.deliveryCondition = (String) value;
			return;
		}
		if (attribute == "ccid") {
			this.ccid = (long) value;
			return;
		}
		if (attribute == "headEntry") {
			this.headEntry = (OSInterchangeHead) value;
			return;
		}
		if (attribute == "supplier") {
			this.supplier = (BID_B_Supplier) value;
			return;
		}
		if (attribute == "documentTime") {
			this.documentTime = (int) value;
			return;
		}
		if (attribute == "despatchDate") {
			this.despatchDate = (Date) value;
			return;
		}
		if (attribute == "deliveryDate") {
			this.deliveryDate = (Date) value;
			return;
		}
		if (attribute == "seq") {
			this.seq = (int) value;
			return;
		}
		if (attribute == "customer") {
			this.customer = (BID_B_Customer) value;
			return;
		}
		if (attribute == "shipTo") {
			this.shipTo = (BID_B_ShipTo) value;
			return;
		}
		if (attribute == "referenceItems") {
			this.referenceItems = (List<BID_DESADVReferenceListItem>) value;
			return;
		}
		// Unknown names go to the superclass setter.
		super._persistence_set(attribute, value);
	}

	public Date _persistence_get_documentDate() {
		// Each weaved getter first checks that the attribute is fetched, loading it if the fetch
		// group left it out, then returns the field.
		_persistence_checkFetched("documentDate");
		return this.documentDate;
	}

	public void _persistence_set_documentDate(Date value) {
		_persistence_checkFetchedForSet("documentDate");
		this.documentDate = value;
	}

	public int _persistence_get_despatchTime() {
		_persistence_checkFetched("despatchTime");
		return this.despatchTime;
	}

	public void _persistence_set_despatchTime(int value) {
		_persistence_checkFetchedForSet("despatchTime");
		this.despatchTime = value;
	}

	public BID_B_Seller _persistence_get_seller() {
		_persistence_checkFetched("seller");
		return this.seller;
	}

	public void _persistence_set_seller(BID_B_Seller value) {
		_persistence_checkFetchedForSet("seller");
		this.seller = value;
	}

	public BID_B_ShipFrom _persistence_get_shipFrom() {
		_persistence_checkFetched("shipFrom");
		return this.shipFrom;
	}

	public void _persistence_set_shipFrom(BID_B_ShipFrom value) {
		_persistence_checkFetchedForSet("shipFrom");
		this.shipFrom = value;
	}

	public int _persistence_get_deliveryTime() {
		_persistence_checkFetched("deliveryTime");
		return this.deliveryTime;
	}

	public void _persistence_set_deliveryTime(int value) {
		_persistence_checkFetchedForSet("deliveryTime");
		this.deliveryTime = value;
	}

	public String _persistence_get_documentNumber() {
		_persistence_checkFetched("documentNumber");
		return this.documentNumber;
	}

	public void _persistence_set_documentNumber(String value) {
		_persistence_checkFetchedForSet("documentNumber");
		this.documentNumber = value;
	}

	public List _persistence_get_despatchAdviceItems() {
		// May return null until internalGetDespatchAdviceItems or a load sets the list; dispose
		// relies on that null to skip the loop.
		_persistence_checkFetched("despatchAdviceItems");
		return this.despatchAdviceItems;
	}

	public void _persistence_set_despatchAdviceItems(List value) {
		_persistence_checkFetchedForSet("despatchAdviceItems");
		this.despatchAdviceItems = value;
	}

	public String _persistence_get_shipmentMode() {
		_persistence_checkFetched("shipmentMode");
		return this.shipmentMode;
	}

	public void _persistence_set_shipmentMode(String value) {
		_persistence_checkFetchedForSet("shipmentMode");
		this.shipmentMode = value;
	}

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}

	public void _persistence_set_processed(boolean value) {
		_persistence_checkFetchedForSet("processed");
		this.processed = value;
	}

	public String _persistence_get_deliveryCondition() {
		_persistence_checkFetched("deliveryCondition");
		return this.deliveryCondition;
	}

	public void _persistence_set_deliveryCondition(String value) {
		_persistence_checkFetchedForSet("deliveryCondition");
		this.deliveryCondition = value;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}

	public void _persistence_set_ccid(long value) {
		_persistence_checkFetchedForSet("ccid");
		this.ccid = value;
	}

	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			// Created once, wrapping the current field value and marked newly weaved, so later
			// calls know it was not supplied by a session.
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		// For a holder that is new or kept in step with the field, the getter is called to load
		// the head, and the holder is set again if the field and the holder disagree.
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			// Call the property getter to trigger lazy loading
			headEntry = this._persistence_get_headEntry();
			if (headEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(headEntry);
			}
		}
		return _persistence_headEntry_vh;
	}

	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_headEntry_vh = value;
		// An instantiated holder already has its value, so the field is synced to it; otherwise
		// the field is nulled so it holds no stale head while the holder is still lazy.
		if (value.isInstantiated()) {
			// Call the property getter to trigger lazy loading
			headEntry = this._persistence_get_headEntry();
			if (headEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry((OSInterchangeHead)value.getValue());
			}
		} else {
			headEntry = null;
		}
	}

	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		// The holder is the source of truth; reading through it performs the lazy load and
		// refreshes the field.
		headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		return headEntry;
	}

	public void _persistence_set_headEntry(OSInterchangeHead value) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		// Reads through the holder first so a lazy head is loaded before the change; the field and
		// then the holder take the new value, keeping them equal.
		headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
		this.headEntry = value;
		_persistence_headEntry_vh.setValue(value);
	}

	public BID_B_Supplier _persistence_get_supplier() {
		_persistence_checkFetched("supplier");
		return this.supplier;
	}

	public void _persistence_set_supplier(BID_B_Supplier value) {
		_persistence_checkFetchedForSet("supplier");
		this.supplier = value;
	}

	public int _persistence_get_documentTime() {
		_persistence_checkFetched("documentTime");
		return this.documentTime;
	}

	public void _persistence_set_documentTime(int value) {
		_persistence_checkFetchedForSet("documentTime");
		this.documentTime = value;
	}

	public Date _persistence_get_despatchDate() {
		_persistence_checkFetched("despatchDate");
		return this.despatchDate;
	}

	public void _persistence_set_despatchDate(Date value) {
		_persistence_checkFetchedForSet("despatchDate");
		this.despatchDate = value;
	}

	public Date _persistence_get_deliveryDate() {
		_persistence_checkFetched("deliveryDate");
		return this.deliveryDate;
	}

	public void _persistence_set_deliveryDate(Date value) {
		_persistence_checkFetchedForSet("deliveryDate");
		this.deliveryDate = value;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}

	public void _persistence_set_seq(int value) {
		_persistence_checkFetchedForSet("seq");
		this.seq = value;
	}

	public BID_B_Customer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		return this.customer;
	}

	public void _persistence_set_customer(BID_B_Customer value) {
		_persistence_checkFetchedForSet("customer");
		this.customer = value;
	}

	public BID_B_ShipTo _persistence_get_shipTo() {
		_persistence_checkFetched("shipTo");
		return this.shipTo;
	}

	public void _persistence_set_shipTo(BID_B_ShipTo value) {
		_persistence_checkFetchedForSet("shipTo");
		this.shipTo = value;
	}

	public List _persistence_get_referenceItems() {
		_persistence_checkFetched("referenceItems");
		return this.referenceItems;
	}

	public void _persistence_set_referenceItems(List value) {
		_persistence_checkFetchedForSet("referenceItems");
		this.referenceItems = value;
	}
}
