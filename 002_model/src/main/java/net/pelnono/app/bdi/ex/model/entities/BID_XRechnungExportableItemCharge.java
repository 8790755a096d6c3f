/*
 * Maps one row of table WS99 in the BID persistence unit, holding a percent, a reason, a tax
 * percent, a category code, a charge flag, a processed flag and a lazy many-to-one link to its
 * exportable item. Each public get and set accessor first rejects a disposed instance, then
 * delegates to a _persistence_ accessor that checks fetch state and reports old and new values to
 * EclipseLink change tracking before writing the field. setExportableItem keeps both sides of the
 * link in step by moving this object between the old and new item's charge collections. Before the
 * first insert, the PrePersist hook stamps creation date and time and sets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.Entity;
import javax.persistence.Table;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.slf4j.Logger;

@Entity
@Table(name="WS99")
public class BID_XRechnungExportableItemCharge  extends BaseSEQ implements IEntity, org.eclipse.persistence.internal.weaving.PersistenceWeaved , org.eclipse.persistence.internal.descriptors.PersistenceObject , org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups , org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy , org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {

	/**
	 * Used only by prePersistHook, to log an exception before it is rethrown.
	 */
	private static Logger log = org.slf4j.LoggerFactory.getLogger(BID_XRechnungExportableItemCharge.class);
	
	
	public static String getPersistenceUnit() {
		return "BID";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	

	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;

	

	/**
	 * Guard called by every get and set accessor below except internalSetExportableItem; once the
	 * object is disposed, any access throws a RuntimeException whose message includes this
	 * object's toString.
	 */
	private void checkDisposed() {
		if(this.isDisposed()) {
			throw new java.lang.RuntimeException(
					new StringBuilder( "Object already disposed: ")
							.append(this)
							.toString());
		}
	}
	
	/**
	 * Returns early when already disposed, so a second call does not repeat super.dispose.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if(this.isDisposed()) {
			return;
		}
		
		super.dispose();
	}
					
	
	/**
	 * Primary key drawn from sequence WS99_SEQ; allocationSize 1 makes each insert take the next
	 * sequence value instead of a preallocated block.
	 */
	@javax.persistence.SequenceGenerator(name="WS99_SEQ", allocationSize=1)
	@javax.persistence.GeneratedValue(
		strategy=javax.persistence.GenerationType.SEQUENCE,
		generator="WS99_SEQ")
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	@javax.persistence.Column(name = "SEQ")
	private int seq;
	
	
	@javax.persistence.Column(name = "CCID")
	private long ccid;
	
	
	@javax.persistence.Column(name = "PROCESSED")
	private boolean processed;
	
	
	/**
	 * Stored with precision 8 and scale 2, so up to six integer digits and two fraction digits,
	 * e.g. 123456.78; the decimalformat pattern shows 1234.5 as 1,234.50.
	 */
	@javax.persistence.Column(precision = 8, scale = 2, name = "PERCENT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
		@org.eclipse.osbp.runtime.common.annotations.Property(
			key = "decimalformat",
			value = "###,##0.00")
	})
	@javax.validation.Valid
	private java.math.BigDecimal percent;
	
	
	@javax.persistence.Column(name = "REASON")
	private String reason;
	
	
	/**
	 * Same storage and display rules as percent: 7.5 is kept as 7.50 and shown as 7.50.
	 */
	@javax.persistence.Column(precision = 8, scale = 2, name = "TAX_PERCENT")
	@org.eclipse.osbp.runtime.common.annotations.Properties(properties = {
		@org.eclipse.osbp.runtime.common.annotations.Property(
			key = "decimalformat",
			value = "###,##0.00")
	})
	@javax.validation.Valid
	private java.math.BigDecimal taxPercent;
	
	
	@javax.persistence.Column(name = "CATEGORY_CODE")
	private String categoryCode;
	
	
	@javax.persistence.Column(name = "CHARGE")
	private boolean charge;
	
	/**
	 * Owning side of the link, stored in EXPORTABLE_ITEM_ID; with LAZY fetch the item is loaded
	 * through _persistence_exportableItem_vh on first access, not together with this row.
	 */
	@javax.persistence.ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "EXPORTABLE_ITEM_ID")
	private net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem exportableItem;

							static final long serialVersionUID = -222490264585568496L;

	// lazy value holder for the exportableItem relation
	@javax.persistence.Transient
	@javax.xml.bind.annotation.XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_exportableItem_vh;

	/**
	 * Fields keep Java defaults (false, zero, null) until fillContent runs at persist time.
	 */
	public BID_XRechnungExportableItemCharge() {
		
		super();
	}
	
		
			
	/**
	 * Getters share this shape: fail if disposed, then read through the _persistence_get_ accessor
	 * so the fetch check runs before the field is returned.
	 */
	public int getSeq() {
		
				checkDisposed();

		
				
				return this._persistence_get_seq();
			}
	
	/**
	 * Setters route through _persistence_set_ so change tracking sees the old and new value;
	 * writing the field directly would leave the change unrecorded.
	 */
	public void setSeq(int seq) {
	
				checkDisposed();

	 
				this._persistence_set_seq(seq);
			}
			
	public long getCcid() {
		
				checkDisposed();

		
				
				return this._persistence_get_ccid();
			}
	
	public void setCcid(long ccid) {
	
				checkDisposed();

		this._persistence_set_ccid(ccid);
	}
			
	public boolean getProcessed() {
		
				checkDisposed();

		
				
				return this._persistence_get_processed();
			}
	
	public void setProcessed(boolean processed) {
	
				checkDisposed();

		this._persistence_set_processed(processed);
	}
			
	public java.math.BigDecimal getPercent() {
		
				checkDisposed();

		
				
				return this._persistence_get_percent();
			}
	
	public void setPercent(java.math.BigDecimal percent) {
	
				checkDisposed();

		this._persistence_set_percent(percent);
	}
			
	public String getReason() {
		
				checkDisposed();

		
				
				return this._persistence_get_reason();
			}
	
	public void setReason(String reason) {
	
				checkDisposed();

		this._persistence_set_reason(reason);
	}
			
	public java.math.BigDecimal getTaxPercent() {
		
				checkDisposed();

		
				
				return this._persistence_get_taxPercent();
			}
	
	public void setTaxPercent(java.math.BigDecimal taxPercent) {
	
				checkDisposed();

		this._persistence_set_taxPercent(taxPercent);
	}
			
	public String getCategoryCode() {
		
				checkDisposed();

		
				
				return this._persistence_get_categoryCode();
			}
	
	public void setCategoryCode(String categoryCode) {
	
				checkDisposed();

		this._persistence_set_categoryCode(categoryCode);
	}
			
	public boolean getCharge() {
		
				checkDisposed();

		
				
				return this._persistence_get_charge();
			}
	
	public void setCharge(boolean charge) {
	
				checkDisposed();

		this._persistence_set_charge(charge);
	}
					
			
	public net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem getExportableItem() {
		
				checkDisposed();

					return this._persistence_get_exportableItem();
			}
	
			
	/**
	 * Keeps the two-way link consistent: the current item, if any, drops this charge from its
	 * collection, the field is replaced, then the new item, if non-null, adds it. Passing null
	 * only detaches. Example: moving from item A to item B calls A.internalRemoveFromItemCharges,
	 * then B.internalAddToItemCharges.
	 */
	public void setExportableItem(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem exportableItem) {
	
				checkDisposed();

					
			if(this._persistence_get_exportableItem() != null) {
		this._persistence_get_exportableItem().internalRemoveFromItemCharges(this);
}
	
	this.internalSetExportableItem(exportableItem);
	
	if(this._persistence_get_exportableItem() != null) {
		this._persistence_get_exportableItem().internalAddToItemCharges(this);
}
}
			
	
	/**
	 * Sets only this side of the link, with no disposed check and no collection update;
	 * setExportableItem calls it between its remove and add steps.
	 */
	public void internalSetExportableItem(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem exportableItem) {
		this._persistence_set_exportableItem(exportableItem);
	}
							
					
	/**
	 * Default values for a new row: the creation time is derived from the creation date just
	 * stored, so both stamps come from one moment, and processed is forced to false.
	 */
	public void fillContent() {
	java.util.Date _date=new java.util.Date();
	
	setCreationDate(_date);
	
	setCreationTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(getCreationDate()));
	
	// Uses the tracked setter directly, which skips the disposed check of setProcessed.
	this._persistence_set_processed(false);
	
	}
	
			
	@javax.persistence.PreRemove
	protected void preRemove() {
	}
	
							
	/**
	 * Returns a new empty list on each call; this entity has no superindex entities, and the
	 * superindex methods below do nothing or return false.
	 */
	public java.util.List<java.lang.Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> getSuperindexEntities(){
		java.util.ArrayList<java.lang.Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> superindexes = new java.util.ArrayList<java.lang.Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>>();
		return superindexes;
	}
	
	public void updateSuperindexes(javax.persistence.EntityManager entityManager, org.eclipse.osbp.dsl.common.datatypes.PersistenceMode persistenceMode) {
	}

	
	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager) {
	}

	
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Runs fillContent before the first insert; an exception is logged and rethrown, so the
	 * persist fails rather than storing a row without its creation stamps.
	 */
	@javax.persistence.PrePersist
	protected void prePersistHook() {
		try {
		
		this.fillContent();
		
		
		} catch(java.lang.Exception e) {
			log.error("exception in prePersistHook: ",e);
			throw e;
		}
	}
	
	@javax.persistence.PostPersist
	protected void postPersistHook() {
	}
	
	@javax.persistence.PostUpdate
	protected void postUpdateHook() {
	}

	/**
	 * Prepares a copy: the value holder is cloned so the copy does not share lazy-load state with
	 * the source, and listener, fetch group, session and primary key are cleared so the copy is
	 * not tied to the source's persistence context or identity.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();

		if( this._persistence_exportableItem_vh != null) {
			this._persistence_exportableItem_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_exportableItem_vh.clone();
	}


		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory for fresh instances; the original argument is not read.
	 */
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemCharge();
	}

	/**
	 * Reads a field by attribute name, with no fetch check and no lazy load, boxing primitive
	 * fields; for exportableItem it returns the field as last copied from the value holder.
	 * Unmatched names go to the superclass.
	 */
	@SuppressWarnings("rawtypes")
    @Override
	public Object _persistence_get(String attribute) {
		if(attribute == "reason") {
		return reason;
		}
		if(attribute == "charge") {
		return charge;
		}
		if(attribute == "categoryCode") {
		return categoryCode;
		}
		if(attribute == "percent") {
		return percent;
		}
		if(attribute == "processed") {
		return processed;
		}
		if(attribute == "ccid") {
		return ccid;
		}
		if(attribute == "exportableItem") {
		return exportableItem;
		}
		if(attribute == "taxPercent") {
		return taxPercent;
		}
		if(attribute == "seq") {
		return seq;
		}
		return super._persistence_get(attribute);
	}

	/**
	 * Writes a field by attribute name without change tracking; primitive fields are unboxed from
	 * the wrapper, so a null value for charge, processed, ccid or seq throws NullPointerException.
	 * Unmatched names go to the superclass.
	 */
	@SuppressWarnings("rawtypes")
    @Override
	public void _persistence_set(String attribute, Object value) {
			if(attribute == "reason") {
			this.reason = (String)value;
			return;
		}
		if(attribute == "charge") {
			this.charge = (Boolean)value;
			return;
		}
		if(attribute == "categoryCode") {
			this.categoryCode = (String)value;
			return;
		}
		if(attribute == "percent") {
			this.percent = (java.math.BigDecimal)value;
			return;
		}
		if(attribute == "processed") {
			this.processed = (Boolean)value;
			return;
		}
		if(attribute == "ccid") {
			this.ccid = (Long)value;
			return;
		}
		if(attribute == "exportableItem") {
				this.exportableItem = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem)value;
			return;
		}
		if(attribute == "taxPercent") {
			this.taxPercent = (java.math.BigDecimal)value;
			return;
		}
		if(attribute == "seq") {
			this.seq = (int)value;
			return;
		}
		super._persistence_set(attribute, value);
	}

					
	/**
	 * _persistence_checkFetched makes sure the attribute is loaded under the active fetch group
	 * before the field is read.
	 */
	public String _persistence_get_reason() {
		this._persistence_checkFetched("reason");
		return reason;
	}
	
	/**
	 * Order matters: the fetch check, then the change event with the still-current old value, and
	 * only then the assignment.
	 */
	public void _persistence_set_reason(String reason) {
		this._persistence_checkFetchedForSet("reason");
		this._persistence_propertyChange("reason", this.reason, reason);
		this.reason = reason;
	}
				
			
	public boolean _persistence_get_charge() {
		this._persistence_checkFetched("charge");
		return charge;
	}
	
	/**
	 * Primitives are boxed because the change event carries objects.
	 */
	public void _persistence_set_charge(boolean charge) {
		this._persistence_checkFetchedForSet("charge");
		this._persistence_propertyChange("charge", new Boolean(this.charge), new Boolean(charge));
		this.charge = charge;
	}
				
			
	public String _persistence_get_categoryCode() {
		this._persistence_checkFetched("categoryCode");
		return categoryCode;
	}
	
	public void _persistence_set_categoryCode(String categoryCode) {
		this._persistence_checkFetchedForSet("categoryCode");
		this._persistence_propertyChange("categoryCode", this.categoryCode, categoryCode);
		this.categoryCode = categoryCode;
	}
				
			
	public java.math.BigDecimal _persistence_get_percent() {
		this._persistence_checkFetched("percent");
		return percent;
	}
	
	public void _persistence_set_percent(java.math.BigDecimal percent) {
		this._persistence_checkFetchedForSet("percent");
		this._persistence_propertyChange("percent", this.percent, percent);
		this.percent = percent;
	}
				
			
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return processed;
	}
	
	public void _persistence_set_processed(boolean processed) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
		this.processed = processed;
	}
				
			
	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return ccid;
	}
	
	public void _persistence_set_ccid(long ccid) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
		this.ccid = ccid;
	}
				
			
	/**
	 * Creates the holder on demand from the current field value and marks it as newly created, so
	 * an instance built with new and never loaded still has a holder.
	 */
	protected void _persistence_initialize_exportableItem_vh() {
		if(this._persistence_exportableItem_vh == null) {
			this._persistence_exportableItem_vh = new org.eclipse.persistence.indirection.ValueHolder(this.exportableItem);
			this._persistence_exportableItem_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Returns the holder after syncing: when it is coordinated with the property or newly created,
	 * the value read through the getter is compared with the holder's value and, if different,
	 * written back through the tracked setter.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_exportableItem_vh() {
		this._persistence_initialize_exportableItem_vh();
		if(this._persistence_exportableItem_vh.isCoordinatedWithProperty() || this._persistence_exportableItem_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem exportableItem = this._persistence_get_exportableItem();
			if(exportableItem != this._persistence_exportableItem_vh.getValue()) {
				this._persistence_set_exportableItem(exportableItem);
			}
		}
		return this._persistence_exportableItem_vh;
	}
	
	/**
	 * Installs a holder supplied by the persistence layer; if it is already instantiated, its
	 * value is copied into the field through the tracked setter, otherwise the field is cleared so
	 * the next read loads through the holder.
	 */
	public void _persistence_set_exportableItem_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_exportableItem_vh = valueHolder;
		if(valueHolder.isInstantiated()) {
			net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem exportableItem = this._persistence_get_exportableItem();
			Object value = valueHolder.getValue();
			if(exportableItem != value) {
				this._persistence_set_exportableItem((net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem)value);
			}
		} else {
			this.exportableItem = null;
		}
	}
	
	/**
	 * Reads through the holder, which performs the lazy load on first access, and caches the
	 * result in the field.
	 */
	public net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem _persistence_get_exportableItem() {
		this._persistence_checkFetched("exportableItem");
		this._persistence_initialize_exportableItem_vh();
		this.exportableItem = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem)this._persistence_exportableItem_vh.getValue();
		return this.exportableItem;
	}
	
	/**
	 * Refreshes the field from the holder first, so the change event carries the loaded old value
	 * instead of an unloaded field, then updates field and holder together so they stay in step.
	 */
	public void _persistence_set_exportableItem(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem exportableItem) {
		this._persistence_checkFetchedForSet("exportableItem");
		this._persistence_initialize_exportableItem_vh();
		this.exportableItem = (net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem)this._persistence_exportableItem_vh.getValue();
		this._persistence_propertyChange("exportableItem", this.exportableItem, exportableItem);
		this.exportableItem = exportableItem;
		this._persistence_exportableItem_vh.setValue(exportableItem);
	}
		                 	
	
	public java.math.BigDecimal _persistence_get_taxPercent() {
		this._persistence_checkFetched("taxPercent");
		return taxPercent;
	}
	
	public void _persistence_set_taxPercent(java.math.BigDecimal taxPercent) {
		this._persistence_checkFetchedForSet("taxPercent");
		this._persistence_propertyChange("taxPercent", this.taxPercent, taxPercent);
		this.taxPercent = taxPercent;
	}
					
				
	/**
	 * The sequence key follows the same pattern; values are boxed as Integer for the change event.
	 */
	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return seq;
	}
	
	public void _persistence_set_seq(int seq) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
		this.seq = seq;
	}
					
			
}
