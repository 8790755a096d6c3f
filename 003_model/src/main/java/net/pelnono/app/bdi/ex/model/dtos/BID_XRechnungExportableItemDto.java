package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class <b>BID_XRechnungExportableItemDto</b> is a data transfer object.
 * It is intended to transport data between client and server. It also connects
 * UI components to the entity object in a lazy fashion.
 * 
 */
@SuppressWarnings("all")
@IsDto
public class BID_XRechnungExportableItemDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_XRechnungExportableItemDto.class);

	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set once by dispose and not reset anywhere in this class.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient: a deserialized copy starts out not dirty.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected MappingContext $$mappingContext;

	@Hidden
	protected Object entityDetached;

	/**
	 * True only after initialize received a non-null entity. A DTO built by the constructor alone
	 * counts as not persisted even though it already has an id.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Lists only this class's own name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto");

		return result;
	}

	
	/**
	 * Every new DTO gets a random UUID string at construction, so it has an id before it is
	 * persisted. The child lists filter on this value.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	public BID_XRechnungExportableItemDto() {
		this.installLazyCollections();
	}

	/**
	 * Builds the five child lists. It runs from the constructor, so a subclass overriding it works
	 * before its own fields are initialised.
	 */
	protected void installLazyCollections() {
		
			$$mappingContext = MappingContext.getCurrent();
			// A current context in to-entity mode is not reused. It is released and a fresh
			// context is made current, so the child lists below are never bound to a context
			// mapping the other way. This logs a warning every time it happens.
			if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
				MappingContext.getCurrent().unmakeCurrent();
				this.$$mappingContext = new MappingContext();
				this.$$mappingContext.makeCurrent();
				log.warn("recreated invalid context");
			}
			// Each child list is an OppositeDtoList filtered on the children's
			// "exportableItem.id". The id goes in as a supplier rather than a value, so the list
			// reads the id current at use time, including after setId. The cast adds Serializable
			// because the list belongs to a Serializable DTO.
			itemAllowances = new OppositeDtoList<BID_XRechnungExportableItemAllowanceDto>(
						getMappingContext(),
						
						BID_XRechnungExportableItemAllowanceDto.class,
								
					
						"exportableItem.id",
								
			
						(Supplier<Object> & Serializable) () -> getId(),
						// the setter makes sure that all the interdependencies
						// are fulfilled like the parent behaviour
						this
				);
			itemCharges = new OppositeDtoList<BID_XRechnungExportableItemChargeDto>(
						getMappingContext(),
						
						BID_XRechnungExportableItemChargeDto.class,
								
					
						"exportableItem.id",
								
			
						(Supplier<Object> & Serializable) () -> getId(),
						// the setter makes sure that all the interdependencies
						// are fulfilled like the parent behaviour
						this
				);
			itemTotalAllowances = new OppositeDtoList<BID_XRechnungExportableItemTotalAllowanceDto>(
						getMappingContext(),
						
						BID_XRechnungExportableItemTotalAllowanceDto.class,
								
					
						"exportableItem.id",
								
			
						(Supplier<Object> & Serializable) () -> getId(),
						// the setter makes sure that all the interdependencies
						// are fulfilled like the parent behaviour
						this
				);
			itemNotes = new OppositeDtoList<BID_XRechnungExportableItemNoteDto>(
						getMappingContext(),
						
						BID_XRechnungExportableItemNoteDto.class,
								
					
						"exportableItem.id",
								
			
						(Supplier<Object> & Serializable) () -> getId(),
						// the setter makes sure that all the interdependencies
						// are fulfilled like the parent behaviour
						this
				);
			itemReferencedDocuments = new OppositeDtoList<BID_XRechnungExportableItemReferencedDocumentDto>(
						getMappingContext(),
						
						BID_XRechnungExportableItemReferencedDocumentDto.class,
								
					
						"exportableItem.id",
								
			
						(Supplier<Object> & Serializable) () -> getId(),
						// the setter makes sure that all the interdependencies
						// are fulfilled like the parent behaviour
						this
				);
		 
	}

	/**
	 * Returns <code>true</code> if the object is disposed, otherwise
	 * <code>false</code>. A disposed object must not be used any more.
	 * 
	 * @return <code>true</code> if the object is disposed
	 */
	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Adds the given property change listener.
	 * 
	 * @param listener
	 *            - the listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);

		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Adds the given property change listener for the property with the given name.
	 * 
	 * @param propertyName
	 *            - the name of the property
	 * @param listener
	 *            - the listener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);

		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes the given property change listener.
	 * 
	 * @param listener
	 *            - the listener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);

		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Removes the given property change listener for the property with the given name.
	 * 
	 * @param propertyName
	 *            - the name of the property
	 * @param listener
	 *            - the listener
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);

		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Fires the property change event for the property with the given name.
	 * 
	 * @param propertyName
	 *            - the name of the property
	 * @param oldValue
	 *            - the old value
	 * @param newValue
	 *            - the new value
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// propertyChangeSupport is protected and not final, so a subclass could set it to null.
		// The event is then dropped instead of failing the setter.
		if (null == propertyChangeSupport) {
			return;
		}
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * Returns <code>true</code> if the properties have been changed after last load or save of the object.
	 * 
	 * @return <code>true</code> if the object is dirty
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Sets the dirty flag. Don't use this method directly. It is intended to be used internally only.
	 * 
	 * @param dirty
	 *            - the new value of the dirty flag
	 */
	public void setDirty(boolean dirty) {
		// Even clearing the dirty flag on a disposed object throws.
		checkDisposed();
		// An unchanged flag returns before any logging or event.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		this.firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * The stored entity drives isPersisted and the lazy load in getXRechnung. Passing null makes
	 * the DTO count as not persisted again and stops that load.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Returns the mapping context which is responsible for entity mappings.
	 * 
	 * @return the MappingContext instance
	 */
	public MappingContext getMappingContext() {
		// Lookup order: this DTO's own context first, then the current one, then a new one. Only
		// the own or newly created context is stored. A current context that is borrowed is not
		// kept, so a later call can return a different one.
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			// Setters and the list accessors call this and throw once the object is disposed.
			// Plain getters only log at debug level and still return the value.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes the object. A disposed object must not be used anymore.
	 */
	@Dispose
	public void dispose() {
		// Disposing twice does nothing. "disposed" fires once, from false to true. Listeners stay
		// registered, and the flag is never cleared in this class.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		this.disposed = true;
		this.firePropertyChange("disposed", oldDisposed, true);
	}

	/**
	 * Returns the entity implementation class of this dto.
	 * 
	 * @return the concrete entity implementation class of this dto
	 */
	public Class<?> getEntityClass() {
		return BID_XRechnungExportableItem.class;
	}
	

	/**
	 * Returns the id of the object.
	 * 
	 * @return id
	 */
	public String getId() {
		// Reading the id of a disposed object does not throw; it is only logged at debug level.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * Sets the id of the object.
	 * 
	 * @param id
	 */
	public void setId(String id) {
		checkDisposed();
		// The trace guard compares references, so an equal but distinct string is logged although
		// PropertyChangeSupport, comparing with equals, sends no event. The same holds for every
		// setter below.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// There is no early return here. PropertyChangeSupport still suppresses the event when old
		// and new ids are equal and non-null. A new id also changes what the child lists filter
		// on, since they read it through the supplier.
		String oldId = this.id;
		this.id = id;
		this.firePropertyChange("id", oldId, id);
	}
									

	
	/**
	 * Starts at 0 for a new DTO. Together with id it decides equalVersions.
	 */
	@Version
	private int version;

	/**
	 * Returns the version of the object.
	 * 
	 * @return version
	 */
	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}

	/**
	 * Sets the version of the object.
	 * 
	 * @param version
	 */
	public void setVersion(int version) {
		checkDisposed();
		// An equal version returns before logging or event, unlike most other setters.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version,
					version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Primitives are boxed for the event. An unchanged value gives two equal boxes, so
		// PropertyChangeSupport fires nothing.
		Integer oldVersion = this.version;
		this.version = version;
		this.firePropertyChange("version", oldVersion, version);
	}
									

	
	@Valid
	private Date creationDate;

	/**
	 * Returns the creationDate of the object.
	 * 
	 * @return creationDate
	 */
	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}

	/**
	 * Sets the creationDate of the object.
	 * 
	 * @param creationDate
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		this.firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
									

	
	private int creationTime;

	/**
	 * Returns the creationTime of the object.
	 * 
	 * @return creationTime
	 */
	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}

	/**
	 * Sets the creationTime of the object.
	 * 
	 * @param creationTime
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		this.firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
									

	
	@Hidden
	private int seq;

	/**
	 * Returns the seq of the object.
	 * 
	 * @return seq
	 */
	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}

	/**
	 * Sets the seq of the object.
	 * 
	 * @param seq
	 */
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		this.firePropertyChange("seq", oldSeq, seq);
	}
									

	
	private long ccid;

	/**
	 * Returns the ccid of the object.
	 * 
	 * @return ccid
	 */
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}

	/**
	 * Sets the ccid of the object.
	 * 
	 * @param ccid
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		this.firePropertyChange("ccid", oldCcid, ccid);
	}
									

	
	private boolean processed;

	/**
	 * Returns the processed of the object.
	 * 
	 * @return processed
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	/**
	 * Sets the processed of the object.
	 * 
	 * @param processed
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		this.firePropertyChange("processed", oldProcessed, processed);
	}
									

	/**
	 * A feature that holds the lineID as described in BT-126 in the CII standard.
	 */
	private int entryNumber;

	/**
	 * Returns the entryNumber of the object.
	 * 
	 * @return entryNumber
	 */
	public int getEntryNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.entryNumber;
	}

	/**
	 * Sets the entryNumber of the object.
	 * 
	 * @param entryNumber
	 */
	public void setEntryNumber(int entryNumber) {
		checkDisposed();
		if (log.isTraceEnabled() && this.entryNumber != entryNumber) {
			log.trace("firePropertyChange(\"entryNumber\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.entryNumber, entryNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldEntryNumber = this.entryNumber;
		this.entryNumber = entryNumber;
		this.firePropertyChange("entryNumber", oldEntryNumber, entryNumber);
	}
									

	
	private String boReferencedDocumentLineId;

	/**
	 * Returns the boReferencedDocumentLineId of the object.
	 * 
	 * @return boReferencedDocumentLineId
	 */
	public String getBoReferencedDocumentLineId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.boReferencedDocumentLineId;
	}

	/**
	 * Sets the boReferencedDocumentLineId of the object.
	 * 
	 * @param boReferencedDocumentLineId
	 */
	public void setBoReferencedDocumentLineId(String boReferencedDocumentLineId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.boReferencedDocumentLineId != boReferencedDocumentLineId) {
			log.trace("firePropertyChange(\"boReferencedDocumentLineId\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.boReferencedDocumentLineId, boReferencedDocumentLineId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBoReferencedDocumentLineId = this.boReferencedDocumentLineId;
		this.boReferencedDocumentLineId = boReferencedDocumentLineId;
		this.firePropertyChange("boReferencedDocumentLineId", oldBoReferencedDocumentLineId, boReferencedDocumentLineId);
	}
									

	
	/**
	 * As a DecimalFormat pattern this shows two to four fraction digits with grouping. With
	 * English separators 1234.5 appears as "1,234.50" and 2.125 as "2.125".
	 */
	@Valid
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00##") })
	private BigDecimal price;

	/**
	 * Returns the price of the object.
	 * 
	 * @return price
	 */
	public BigDecimal getPrice() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.price;
	}

	/**
	 * Sets the price of the object.
	 * 
	 * @param price
	 */
	public void setPrice(BigDecimal price) {
		checkDisposed();
		// PropertyChangeSupport compares BigDecimal with equals, which counts scale. Going from
		// 1.0 to 1.00 fires an event, and setting null over null fires one too, because null is
		// never treated as equal.
		if (log.isTraceEnabled() && this.price != price) {
			log.trace("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", this.hashCode(), this.price, price,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldPrice = this.price;
		this.price = price;
		this.firePropertyChange("price", oldPrice, price);
	}
									

	
	/**
	 * As a DecimalFormat pattern this shows exactly two fraction digits. With English separators
	 * 1500 appears as "1,500.00", and 2.125 as "2.12" under the default half-even rounding.
	 */
	@Valid
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private BigDecimal quantity;

	/**
	 * Returns the quantity of the object.
	 * 
	 * @return quantity
	 */
	public BigDecimal getQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.quantity;
	}

	/**
	 * Sets the quantity of the object.
	 * 
	 * @param quantity
	 */
	public void setQuantity(BigDecimal quantity) {
		checkDisposed();
		if (log.isTraceEnabled() && this.quantity != quantity) {
			log.trace("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", this.hashCode(), this.quantity,
					quantity, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldQuantity = this.quantity;
		this.quantity = quantity;
		this.firePropertyChange("quantity", oldQuantity, quantity);
	}
									

	
	/**
	 * Same pattern as quantity: 0.5 appears as "0.50".
	 */
	@Valid
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private BigDecimal basisQuantity;

	/**
	 * Returns the basisQuantity of the object.
	 * 
	 * @return basisQuantity
	 */
	public BigDecimal getBasisQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.basisQuantity;
	}

	/**
	 * Sets the basisQuantity of the object.
	 * 
	 * @param basisQuantity
	 */
	public void setBasisQuantity(BigDecimal basisQuantity) {
		checkDisposed();
		if (log.isTraceEnabled() && this.basisQuantity != basisQuantity) {
			log.trace("firePropertyChange(\"basisQuantity\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.basisQuantity, basisQuantity, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldBasisQuantity = this.basisQuantity;
		this.basisQuantity = basisQuantity;
		this.firePropertyChange("basisQuantity", oldBasisQuantity, basisQuantity);
	}
									

	
	private String aReferencedDocumentId;

	/**
	 * Returns the aReferencedDocumentId of the object.
	 * 
	 * @return aReferencedDocumentId
	 */
	public String getAReferencedDocumentId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.aReferencedDocumentId;
	}

	/**
	 * Sets the aReferencedDocumentId of the object.
	 * 
	 * @param aReferencedDocumentId
	 */
	public void setAReferencedDocumentId(String aReferencedDocumentId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.aReferencedDocumentId != aReferencedDocumentId) {
			log.trace("firePropertyChange(\"aReferencedDocumentId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.aReferencedDocumentId, aReferencedDocumentId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldAReferencedDocumentId = this.aReferencedDocumentId;
		this.aReferencedDocumentId = aReferencedDocumentId;
		this.firePropertyChange("aReferencedDocumentId", oldAReferencedDocumentId, aReferencedDocumentId);
	}
									

	
	private String itemId;

	/**
	 * Returns the itemId of the object.
	 * 
	 * @return itemId
	 */
	public String getItemId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.itemId;
	}

	/**
	 * Sets the itemId of the object.
	 * 
	 * @param itemId
	 */
	public void setItemId(String itemId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.itemId != itemId) {
			log.trace("firePropertyChange(\"itemId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.itemId,
					itemId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldItemId = this.itemId;
		this.itemId = itemId;
		this.firePropertyChange("itemId", oldItemId, itemId);
	}
									

	
	private String productUnit;

	/**
	 * Returns the productUnit of the object.
	 * 
	 * @return productUnit
	 */
	public String getProductUnit() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productUnit;
	}

	/**
	 * Sets the productUnit of the object.
	 * 
	 * @param productUnit
	 */
	public void setProductUnit(String productUnit) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productUnit != productUnit) {
			log.trace("firePropertyChange(\"productUnit\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productUnit, productUnit, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductUnit = this.productUnit;
		this.productUnit = productUnit;
		this.firePropertyChange("productUnit", oldProductUnit, productUnit);
	}
									

	
	private String productName;

	/**
	 * Returns the productName of the object.
	 * 
	 * @return productName
	 */
	public String getProductName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productName;
	}

	/**
	 * Sets the productName of the object.
	 * 
	 * @param productName
	 */
	public void setProductName(String productName) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productName != productName) {
			log.trace("firePropertyChange(\"productName\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productName, productName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductName = this.productName;
		this.productName = productName;
		this.firePropertyChange("productName", oldProductName, productName);
	}
									

	/**
	 * A human readable description of the product.
	 */
	private String productDescription;

	/**
	 * Returns the productDescription of the object.
	 * 
	 * @return productDescription
	 */
	public String getProductDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productDescription;
	}

	/**
	 * Sets the productDescription of the object.
	 * 
	 * @param productDescription
	 */
	public void setProductDescription(String productDescription) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productDescription != productDescription) {
			log.trace("firePropertyChange(\"productDescription\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productDescription, productDescription,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductDescription = this.productDescription;
		this.productDescription = productDescription;
		this.firePropertyChange("productDescription", oldProductDescription, productDescription);
	}
									

	/**
	 * An identifier assigned by the seller.
	 */
	private String productSellerAssignedId;

	/**
	 * Returns the productSellerAssignedId of the object.
	 * 
	 * @return productSellerAssignedId
	 */
	public String getProductSellerAssignedId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productSellerAssignedId;
	}

	/**
	 * Sets the productSellerAssignedId of the object.
	 * 
	 * @param productSellerAssignedId
	 */
	public void setProductSellerAssignedId(String productSellerAssignedId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productSellerAssignedId != productSellerAssignedId) {
			log.trace("firePropertyChange(\"productSellerAssignedId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productSellerAssignedId, productSellerAssignedId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductSellerAssignedId = this.productSellerAssignedId;
		this.productSellerAssignedId = productSellerAssignedId;
		this.firePropertyChange("productSellerAssignedId", oldProductSellerAssignedId, productSellerAssignedId);
	}
									

	/**
	 * An identifier assigned by the buyer
	 */
	private String productBuyerAssignedId;

	/**
	 * Returns the productBuyerAssignedId of the object.
	 * 
	 * @return productBuyerAssignedId
	 */
	public String getProductBuyerAssignedId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productBuyerAssignedId;
	}

	/**
	 * Sets the productBuyerAssignedId of the object.
	 * 
	 * @param productBuyerAssignedId
	 */
	public void setProductBuyerAssignedId(String productBuyerAssignedId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productBuyerAssignedId != productBuyerAssignedId) {
			log.trace("firePropertyChange(\"productBuyerAssignedId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productBuyerAssignedId, productBuyerAssignedId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductBuyerAssignedId = this.productBuyerAssignedId;
		this.productBuyerAssignedId = productBuyerAssignedId;
		this.firePropertyChange("productBuyerAssignedId", oldProductBuyerAssignedId, productBuyerAssignedId);
	}
									

	
	/**
	 * Same two-digit pattern: 19 appears as "19.00".
	 */
	@Valid
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private BigDecimal productVATPercent;

	/**
	 * Returns the productVATPercent of the object.
	 * 
	 * @return productVATPercent
	 */
	public BigDecimal getProductVATPercent() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productVATPercent;
	}

	/**
	 * Sets the productVATPercent of the object.
	 * 
	 * @param productVATPercent
	 */
	public void setProductVATPercent(BigDecimal productVATPercent) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productVATPercent != productVATPercent) {
			log.trace("firePropertyChange(\"productVATPercent\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productVATPercent, productVATPercent,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldProductVATPercent = this.productVATPercent;
		this.productVATPercent = productVATPercent;
		this.firePropertyChange("productVATPercent", oldProductVATPercent, productVATPercent);
	}
									

	
	/**
	 * A Boolean wrapper, so null is a third state. Code that unboxes it has to handle null first.
	 */
	private Boolean productIntraCommunitySupply;

	/**
	 * Returns the productIntraCommunitySupply of the object.
	 * 
	 * @return productIntraCommunitySupply
	 */
	public Boolean getProductIntraCommunitySupply() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productIntraCommunitySupply;
	}

	/**
	 * Sets the productIntraCommunitySupply of the object.
	 * 
	 * @param productIntraCommunitySupply
	 */
	public void setProductIntraCommunitySupply(Boolean productIntraCommunitySupply) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productIntraCommunitySupply != productIntraCommunitySupply) {
			log.trace("firePropertyChange(\"productIntraCommunitySupply\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.productIntraCommunitySupply, productIntraCommunitySupply,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProductIntraCommunitySupply = this.productIntraCommunitySupply;
		this.productIntraCommunitySupply = productIntraCommunitySupply;
		this.firePropertyChange("productIntraCommunitySupply", oldProductIntraCommunitySupply,
				productIntraCommunitySupply);
	}
									

	
	/**
	 * Also a Boolean wrapper that may be null. Unboxing a null value throws NullPointerException.
	 */
	private Boolean productReverseCharge;

	/**
	 * Returns the productReverseCharge of the object.
	 * 
	 * @return productReverseCharge
	 */
	public Boolean getProductReverseCharge() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productReverseCharge;
	}

	/**
	 * Sets the productReverseCharge of the object.
	 * 
	 * @param productReverseCharge
	 */
	public void setProductReverseCharge(Boolean productReverseCharge) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productReverseCharge != productReverseCharge) {
			log.trace("firePropertyChange(\"productReverseCharge\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productReverseCharge, productReverseCharge,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProductReverseCharge = this.productReverseCharge;
		this.productReverseCharge = productReverseCharge;
		this.firePropertyChange("productReverseCharge", oldProductReverseCharge, productReverseCharge);
	}
									

	
	private String productTaxCategoryCode;

	/**
	 * Returns the productTaxCategoryCode of the object.
	 * 
	 * @return productTaxCategoryCode
	 */
	public String getProductTaxCategoryCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productTaxCategoryCode;
	}

	/**
	 * Sets the productTaxCategoryCode of the object.
	 * 
	 * @param productTaxCategoryCode
	 */
	public void setProductTaxCategoryCode(String productTaxCategoryCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productTaxCategoryCode != productTaxCategoryCode) {
			log.trace("firePropertyChange(\"productTaxCategoryCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productTaxCategoryCode, productTaxCategoryCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductTaxCategoryCode = this.productTaxCategoryCode;
		this.productTaxCategoryCode = productTaxCategoryCode;
		this.firePropertyChange("productTaxCategoryCode", oldProductTaxCategoryCode, productTaxCategoryCode);
	}
									

	/**
	 * The EAN or GTIN which uniquely specifies the item all over the world. The scheme is selected in a companion feature.
	 */
	private String productGlobalId;

	/**
	 * Returns the productGlobalId of the object.
	 * 
	 * @return productGlobalId
	 */
	public String getProductGlobalId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productGlobalId;
	}

	/**
	 * Sets the productGlobalId of the object.
	 * 
	 * @param productGlobalId
	 */
	public void setProductGlobalId(String productGlobalId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productGlobalId != productGlobalId) {
			log.trace("firePropertyChange(\"productGlobalId\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productGlobalId, productGlobalId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductGlobalId = this.productGlobalId;
		this.productGlobalId = productGlobalId;
		this.firePropertyChange("productGlobalId", oldProductGlobalId, productGlobalId);
	}
									

	/**
	 * The scheme for an item identification
	 */
	private String productGlobalIdScheme;

	/**
	 * Returns the productGlobalIdScheme of the object.
	 * 
	 * @return productGlobalIdScheme
	 */
	public String getProductGlobalIdScheme() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productGlobalIdScheme;
	}

	/**
	 * Sets the productGlobalIdScheme of the object.
	 * 
	 * @param productGlobalIdScheme
	 */
	public void setProductGlobalIdScheme(String productGlobalIdScheme) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productGlobalIdScheme != productGlobalIdScheme) {
			log.trace("firePropertyChange(\"productGlobalIdScheme\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productGlobalIdScheme, productGlobalIdScheme,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductGlobalIdScheme = this.productGlobalIdScheme;
		this.productGlobalIdScheme = productGlobalIdScheme;
		this.firePropertyChange("productGlobalIdScheme", oldProductGlobalIdScheme, productGlobalIdScheme);
	}
									

	
	private String productTaxExemptionReason;

	/**
	 * Returns the productTaxExemptionReason of the object.
	 * 
	 * @return productTaxExemptionReason
	 */
	public String getProductTaxExemptionReason() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.productTaxExemptionReason;
	}

	/**
	 * Sets the productTaxExemptionReason of the object.
	 * 
	 * @param productTaxExemptionReason
	 */
	public void setProductTaxExemptionReason(String productTaxExemptionReason) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productTaxExemptionReason != productTaxExemptionReason) {
			log.trace("firePropertyChange(\"productTaxExemptionReason\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.productTaxExemptionReason, productTaxExemptionReason,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductTaxExemptionReason = this.productTaxExemptionReason;
		this.productTaxExemptionReason = productTaxExemptionReason;
		this.firePropertyChange("productTaxExemptionReason", oldProductTaxExemptionReason, productTaxExemptionReason);
	}
									

	
	private String psItemIdentificationID;

	/**
	 * Returns the psItemIdentificationID of the object.
	 * 
	 * @return psItemIdentificationID
	 */
	public String getPsItemIdentificationID() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.psItemIdentificationID;
	}

	/**
	 * Sets the psItemIdentificationID of the object.
	 * 
	 * @param psItemIdentificationID
	 */
	public void setPsItemIdentificationID(String psItemIdentificationID) {
		checkDisposed();
		if (log.isTraceEnabled() && this.psItemIdentificationID != psItemIdentificationID) {
			log.trace("firePropertyChange(\"psItemIdentificationID\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.psItemIdentificationID, psItemIdentificationID,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPsItemIdentificationID = this.psItemIdentificationID;
		this.psItemIdentificationID = psItemIdentificationID;
		this.firePropertyChange("psItemIdentificationID", oldPsItemIdentificationID, psItemIdentificationID);
	}
									

	
	private String pcTaxCategoryID;

	/**
	 * Returns the pcTaxCategoryID of the object.
	 * 
	 * @return pcTaxCategoryID
	 */
	public String getPcTaxCategoryID() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.pcTaxCategoryID;
	}

	/**
	 * Sets the pcTaxCategoryID of the object.
	 * 
	 * @param pcTaxCategoryID
	 */
	public void setPcTaxCategoryID(String pcTaxCategoryID) {
		checkDisposed();
		if (log.isTraceEnabled() && this.pcTaxCategoryID != pcTaxCategoryID) {
			log.trace("firePropertyChange(\"pcTaxCategoryID\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.pcTaxCategoryID, pcTaxCategoryID, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPcTaxCategoryID = this.pcTaxCategoryID;
		this.pcTaxCategoryID = pcTaxCategoryID;
		this.firePropertyChange("pcTaxCategoryID", oldPcTaxCategoryID, pcTaxCategoryID);
	}
									

	
	private String pcTaxCategoryTaxSchemeID;

	/**
	 * Returns the pcTaxCategoryTaxSchemeID of the object.
	 * 
	 * @return pcTaxCategoryTaxSchemeID
	 */
	public String getPcTaxCategoryTaxSchemeID() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.pcTaxCategoryTaxSchemeID;
	}

	/**
	 * Sets the pcTaxCategoryTaxSchemeID of the object.
	 * 
	 * @param pcTaxCategoryTaxSchemeID
	 */
	public void setPcTaxCategoryTaxSchemeID(String pcTaxCategoryTaxSchemeID) {
		checkDisposed();
		if (log.isTraceEnabled() && this.pcTaxCategoryTaxSchemeID != pcTaxCategoryTaxSchemeID) {
			log.trace("firePropertyChange(\"pcTaxCategoryTaxSchemeID\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.pcTaxCategoryTaxSchemeID, pcTaxCategoryTaxSchemeID,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPcTaxCategoryTaxSchemeID = this.pcTaxCategoryTaxSchemeID;
		this.pcTaxCategoryTaxSchemeID = pcTaxCategoryTaxSchemeID;
		this.firePropertyChange("pcTaxCategoryTaxSchemeID", oldPcTaxCategoryTaxSchemeID, pcTaxCategoryTaxSchemeID);
	}
									

	
	@Valid
	private Date invoicePeriodStart;

	/**
	 * Returns the invoicePeriodStart of the object.
	 * 
	 * @return invoicePeriodStart
	 */
	public Date getInvoicePeriodStart() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.invoicePeriodStart;
	}

	/**
	 * Sets the invoicePeriodStart of the object.
	 * 
	 * @param invoicePeriodStart
	 */
	public void setInvoicePeriodStart(Date invoicePeriodStart) {
		checkDisposed();
		if (log.isTraceEnabled() && this.invoicePeriodStart != invoicePeriodStart) {
			log.trace("firePropertyChange(\"invoicePeriodStart\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.invoicePeriodStart, invoicePeriodStart,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldInvoicePeriodStart = this.invoicePeriodStart;
		this.invoicePeriodStart = invoicePeriodStart;
		this.firePropertyChange("invoicePeriodStart", oldInvoicePeriodStart, invoicePeriodStart);
	}
									

	
	@Valid
	private Date invoicePeriodEnd;

	/**
	 * Returns the invoicePeriodEnd of the object.
	 * 
	 * @return invoicePeriodEnd
	 */
	public Date getInvoicePeriodEnd() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.invoicePeriodEnd;
	}

	/**
	 * Sets the invoicePeriodEnd of the object.
	 * 
	 * @param invoicePeriodEnd
	 */
	public void setInvoicePeriodEnd(Date invoicePeriodEnd) {
		checkDisposed();
		if (log.isTraceEnabled() && this.invoicePeriodEnd != invoicePeriodEnd) {
			log.trace("firePropertyChange(\"invoicePeriodEnd\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.invoicePeriodEnd, invoicePeriodEnd, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldInvoicePeriodEnd = this.invoicePeriodEnd;
		this.invoicePeriodEnd = invoicePeriodEnd;
		this.firePropertyChange("invoicePeriodEnd", oldInvoicePeriodEnd, invoicePeriodEnd);
	}
									

	
	/**
	 * Same two-digit pattern: 1234.567 appears as "1,234.57".
	 */
	@Valid
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private BigDecimal lineExtensionAmount;

	/**
	 * Returns the lineExtensionAmount of the object.
	 * 
	 * @return lineExtensionAmount
	 */
	public BigDecimal getLineExtensionAmount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.lineExtensionAmount;
	}

	/**
	 * Sets the lineExtensionAmount of the object.
	 * 
	 * @param lineExtensionAmount
	 */
	public void setLineExtensionAmount(BigDecimal lineExtensionAmount) {
		checkDisposed();
		if (log.isTraceEnabled() && this.lineExtensionAmount != lineExtensionAmount) {
			log.trace("firePropertyChange(\"lineExtensionAmount\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.lineExtensionAmount, lineExtensionAmount,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BigDecimal oldLineExtensionAmount = this.lineExtensionAmount;
		this.lineExtensionAmount = lineExtensionAmount;
		this.firePropertyChange("lineExtensionAmount", oldLineExtensionAmount, lineExtensionAmount);
	}
									

	/**
	 * Feature to identify the line in the order; it has no equivalent in CII.
	 */
	private String orderLineReference;

	/**
	 * Returns the orderLineReference of the object.
	 * 
	 * @return orderLineReference
	 */
	public String getOrderLineReference() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.orderLineReference;
	}

	/**
	 * Sets the orderLineReference of the object.
	 * 
	 * @param orderLineReference
	 */
	public void setOrderLineReference(String orderLineReference) {
		checkDisposed();
		if (log.isTraceEnabled() && this.orderLineReference != orderLineReference) {
			log.trace("firePropertyChange(\"orderLineReference\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.orderLineReference, orderLineReference, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldOrderLineReference = this.orderLineReference;
		this.orderLineReference = orderLineReference;
		this.firePropertyChange("orderLineReference", oldOrderLineReference, orderLineReference);
	}
									

	
	private String cClassificationCode;

	/**
	 * Returns the cClassificationCode of the object.
	 * 
	 * @return cClassificationCode
	 */
	public String getCClassificationCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cClassificationCode;
	}

	/**
	 * Sets the cClassificationCode of the object.
	 * 
	 * @param cClassificationCode
	 */
	public void setCClassificationCode(String cClassificationCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cClassificationCode != cClassificationCode) {
			log.trace("firePropertyChange(\"cClassificationCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.cClassificationCode, cClassificationCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCClassificationCode = this.cClassificationCode;
		this.cClassificationCode = cClassificationCode;
		this.firePropertyChange("cClassificationCode", oldCClassificationCode, cClassificationCode);
	}
									

	
	private String cClassificationListID;

	/**
	 * Returns the cClassificationListID of the object.
	 * 
	 * @return cClassificationListID
	 */
	public String getCClassificationListID() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cClassificationListID;
	}

	/**
	 * Sets the cClassificationListID of the object.
	 * 
	 * @param cClassificationListID
	 */
	public void setCClassificationListID(String cClassificationListID) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cClassificationListID != cClassificationListID) {
			log.trace("firePropertyChange(\"cClassificationListID\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.cClassificationListID, cClassificationListID,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCClassificationListID = this.cClassificationListID;
		this.cClassificationListID = cClassificationListID;
		this.firePropertyChange("cClassificationListID", oldCClassificationListID, cClassificationListID);
	}
									

	
	private String quantityUnitCode;

	/**
	 * Returns the quantityUnitCode of the object.
	 * 
	 * @return quantityUnitCode
	 */
	public String getQuantityUnitCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.quantityUnitCode;
	}

	/**
	 * Sets the quantityUnitCode of the object.
	 * 
	 * @param quantityUnitCode
	 */
	public void setQuantityUnitCode(String quantityUnitCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.quantityUnitCode != quantityUnitCode) {
			log.trace("firePropertyChange(\"quantityUnitCode\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.quantityUnitCode, quantityUnitCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldQuantityUnitCode = this.quantityUnitCode;
		this.quantityUnitCode = quantityUnitCode;
		this.firePropertyChange("quantityUnitCode", oldQuantityUnitCode, quantityUnitCode);
	}
									
	
	/**
	 * Multiple entities of XRechnungExportableItemAllowance.
	 */
    
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungExportableItemAllowanceDto> itemAllowances;

	/**
	 * Returns the unmodifiable list of itemAllowances.
	 * 
	 * @return the list of child entities
	 */
	public List<BID_XRechnungExportableItemAllowanceDto> getItemAllowances() {
		checkDisposed();
		// Returns an unmodifiable view over the live list, not a copy. Later adds and removes show
		// up in a view already handed out, and changing it throws UnsupportedOperationException.
		// Throws if disposed.
		return Collections.unmodifiableList(internalGetItemAllowances());
	}

	/**
	 * Returns the modifiable list of itemAllowances. Don't use this method directly. It is intended to be used
	 * internally only.
	 * @return the modifiable list of itemAllowances
	 */
	public List<BID_XRechnungExportableItemAllowanceDto> internalGetItemAllowances() {
		// The constructor installs an opposite list. Only if the field is null is a plain
		// ArrayList created here, and the add and remove methods handle both kinds.
		if (itemAllowances == null) {
			this.itemAllowances = new ArrayList<BID_XRechnungExportableItemAllowanceDto>();
		}
		return itemAllowances;
	}

	/**
	 * Adds the given entity to the list of itemAllowances. Use this method to ensure that the
	 * containing parent semantic DTO is set as well.
	 * 
	 * @param bID_XRechnungExportableItemAllowanceDto - the value to be added
	 */
	public void addToItemAllowances(BID_XRechnungExportableItemAllowanceDto bID_XRechnungExportableItemAllowanceDto) {
		checkDisposed();
		// Only the child's parent reference is set here; this method never touches the list. The
		// child shows up in itemAllowances only through its own setExportableItem, which in turn
		// calls internalAddToItemAllowances.
		bID_XRechnungExportableItemAllowanceDto.setExportableItem(this);
	}

	/**
	 * Removes the given entity from the list of itemAllowances. Use this method to ensure that the
	 * containing parent semantic DTO isn't set anymore.
	 * 
	 * @param bID_XRechnungExportableItemAllowanceDto - the value to be removed
	 */
	public void removeFromItemAllowances(BID_XRechnungExportableItemAllowanceDto bID_XRechnungExportableItemAllowanceDto) {
		checkDisposed();
		// Clears the child's parent reference; removal from the list likewise goes through the
		// child's setter.
		bID_XRechnungExportableItemAllowanceDto.setExportableItem(null);
	}

	/**
	 * Adds the given entity to the list of itemAllowances and fires a change event.
	 * This method must only be used internally.
	 * 
	 * @param bID_XRechnungExportableItemAllowanceDto - the value to be added
	 */
	public void internalAddToItemAllowances(BID_XRechnungExportableItemAllowanceDto bID_XRechnungExportableItemAllowanceDto) {
		// In mapping mode this call does nothing at all, not even the add. Outside mapping mode
		// the list is changed and listeners may be told.
		if (!MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			// The old state is copied before the add so listeners receive two distinct lists.
			// PropertyChangeSupport skips events whose old and new values are equal, and a copy
			// one element shorter never equals the grown list. Example: old [a, b], new [a, b, c]
			// fires.
			List<BID_XRechnungExportableItemAllowanceDto> oldList = null;
			List<BID_XRechnungExportableItemAllowanceDto> currentList = internalGetItemAllowances();
			if (currentList instanceof AbstractOppositeDtoList<?>) {
				// An opposite list is copied through its own copy method; any other list goes
				// through the ArrayList copy constructor below.
				oldList = ((AbstractOppositeDtoList<BID_XRechnungExportableItemAllowanceDto>) currentList).copy();
				
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) itemAllowances time {}ms",
							endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_XRechnungExportableItemAllowanceDto>(currentList);
			}
			currentList.add(bID_XRechnungExportableItemAllowanceDto);
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemAllowances\", {}, {}, {} ) to {} listeners", this.hashCode(),
					oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemAllowanceDto.getClass());
			// With no DTO service registered for the child's class the event always fires. With
			// one, it fires only if that service has event notifications switched on; the list is
			// changed either way.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemAllowances\", {}, {}, {} ) to {} listeners", this.hashCode(),
					oldList, internalGetItemAllowances(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// The new value is the live list itself, not a snapshot, so a listener holding it
				// sees later changes too.
				this.firePropertyChange("itemAllowances", oldList, currentList);
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) itemAllowances time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * Removes the given entity from the list of itemAllowances and fires a change event
	 * outside of mapping mode. This method must only be used internally.
	 * 
	 * @param bID_XRechnungExportableItemAllowanceDto - the value to be removed
	 */
	public void internalRemoveFromItemAllowances(BID_XRechnungExportableItemAllowanceDto bID_XRechnungExportableItemAllowanceDto) {
		// Unlike the add, the remove also runs in mapping mode (the else branch below), just
		// without the copy, timing and event.
		if (!MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemAllowanceDto> oldList = null;
			if (internalGetItemAllowances() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_XRechnungExportableItemAllowanceDto>) internalGetItemAllowances()).copy();
				
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_XRechnungExportableItemAllowanceDto>(internalGetItemAllowances());
			}
			
			// Removing an element that is not in the list leaves it unchanged. The copy then
			// equals the list, so PropertyChangeSupport fires no event. Example: [a, b] minus c
			// stays [a, b], and nothing fires.
			internalGetItemAllowances().remove(bID_XRechnungExportableItemAllowanceDto);
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemAllowanceDto.getClass());
			// Same rule as for the add: without a DTO service the event always fires, otherwise
			// only with notifications switched on.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemAllowances\", {}, {}, {} ) to {} listeners",
						this.hashCode(), oldList, internalGetItemAllowances(),
						propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("itemAllowances", oldList, internalGetItemAllowances());
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove itemAllowances (after remove) -> end) time {}ms",
						endTime - startTime);
			}
		} else {
			// Mapping mode: the element is still removed, silently.
			internalGetItemAllowances().remove(bID_XRechnungExportableItemAllowanceDto);
		}
	}
	
	/**
	 * Sets a new list of BID_XRechnungExportableItemAllowanceDto elements to the list of itemAllowances.
	 * 
	 * @param itemAllowances - the list of new child elements
	 */
	public void setItemAllowances(List<BID_XRechnungExportableItemAllowanceDto> itemAllowances) {
		checkDisposed();
		// The receiver internalGetItemAllowances() is evaluated before the array argument, so
		// this.itemAllowances is already non-null when its size is read. The loop walks an array
		// snapshot because each removeFromItemAllowances goes through the child's
		// setExportableItem, which may change this list while the loop runs. Walking the list
		// itself could then throw ConcurrentModificationException.
		for (BID_XRechnungExportableItemAllowanceDto dto : internalGetItemAllowances().toArray(new BID_XRechnungExportableItemAllowanceDto[this.itemAllowances.size()])) {
			removeFromItemAllowances(dto);
		}
		// A null argument only clears the current children and adds none.
		if (itemAllowances == null) {
			return;
		}
		for (BID_XRechnungExportableItemAllowanceDto dto : itemAllowances) {
			addToItemAllowances(dto);
		}
	}
									
	
	/**
	 * Multiple entities of XRechnungExportableItemCharge.
	 */
    
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungExportableItemChargeDto> itemCharges;

	/**
	 * Returns the unmodifiable list of itemCharges.
	 * 
	 * @return the list of child entities
	 */
	public List<BID_XRechnungExportableItemChargeDto> getItemCharges() {
		// Unmodifiable live view of itemCharges. Throws if disposed.
		checkDisposed();
		return Collections.unmodifiableList(internalGetItemCharges());
	}

	/**
	 * Returns the modifiable list of itemCharges. Don't use this method directly. It is intended to be used
	 * internally only.
	 * @return the modifiable list of itemCharges
	 */
	public List<BID_XRechnungExportableItemChargeDto> internalGetItemCharges() {
		// Plain ArrayList only if the field is null.
		if (itemCharges == null) {
			this.itemCharges = new ArrayList<BID_XRechnungExportableItemChargeDto>();
		}
		return itemCharges;
	}

	/**
	 * Adds the given entity to the list of itemCharges. Use this method to ensure that the
	 * containing parent semantic DTO is set as well.
	 * 
	 * @param bID_XRechnungExportableItemChargeDto - the value to be added
	 */
	public void addToItemCharges(BID_XRechnungExportableItemChargeDto bID_XRechnungExportableItemChargeDto) {
		checkDisposed();
		// Sets only the child's parent; the list changes only through the child's
		// setExportableItem.
		bID_XRechnungExportableItemChargeDto.setExportableItem(this);
	}

	/**
	 * Removes the given entity from the list of itemCharges. Use this method to ensure that the
	 * containing parent semantic DTO isn't set anymore.
	 * 
	 * @param bID_XRechnungExportableItemChargeDto - the value to be removed
	 */
	public void removeFromItemCharges(BID_XRechnungExportableItemChargeDto bID_XRechnungExportableItemChargeDto) {
		checkDisposed();
		bID_XRechnungExportableItemChargeDto.setExportableItem(null);
	}

	/**
	 * Adds the given entity to the list of itemCharges and fires a change event.
	 * This method must only be used internally.
	 * 
	 * @param bID_XRechnungExportableItemChargeDto - the value to be added
	 */
	public void internalAddToItemCharges(BID_XRechnungExportableItemChargeDto bID_XRechnungExportableItemChargeDto) {
		// Same rules as internalAddToItemAllowances: nothing happens in mapping mode, and the old
		// list is copied before the add so the event is not suppressed.
		if (!MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemChargeDto> oldList = null;
			List<BID_XRechnungExportableItemChargeDto> currentList = internalGetItemCharges();
			if (currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_XRechnungExportableItemChargeDto>) currentList).copy();
				
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) itemCharges time {}ms",
							endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_XRechnungExportableItemChargeDto>(currentList);
			}
			currentList.add(bID_XRechnungExportableItemChargeDto);
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemCharges\", {}, {}, {} ) to {} listeners", this.hashCode(),
					oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemChargeDto.getClass());
			// Fires when no DTO service is registered or when the service has notifications
			// switched on.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemCharges\", {}, {}, {} ) to {} listeners", this.hashCode(),
					oldList, internalGetItemCharges(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("itemCharges", oldList, currentList);
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) itemCharges time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * Removes the given entity from the list of itemCharges and fires a change event
	 * outside of mapping mode. This method must only be used internally.
	 * 
	 * @param bID_XRechnungExportableItemChargeDto - the value to be removed
	 */
	public void internalRemoveFromItemCharges(BID_XRechnungExportableItemChargeDto bID_XRechnungExportableItemChargeDto) {
		// The remove runs in mapping mode too, silently, through the else branch.
		if (!MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemChargeDto> oldList = null;
			if (internalGetItemCharges() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_XRechnungExportableItemChargeDto>) internalGetItemCharges()).copy();
				
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_XRechnungExportableItemChargeDto>(internalGetItemCharges());
			}
			
			// Removing an absent charge leaves the list equal to its copy, so no event follows.
			internalGetItemCharges().remove(bID_XRechnungExportableItemChargeDto);
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemChargeDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemCharges\", {}, {}, {} ) to {} listeners",
						this.hashCode(), oldList, internalGetItemCharges(),
						propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("itemCharges", oldList, internalGetItemCharges());
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove itemCharges (after remove) -> end) time {}ms",
						endTime - startTime);
			}
		} else {
			internalGetItemCharges().remove(bID_XRechnungExportableItemChargeDto);
		}
	}
	
	/**
	 * Sets a new list of BID_XRechnungExportableItemChargeDto elements to the list of itemCharges.
	 * 
	 * @param itemCharges - the list of new child elements
	 */
	public void setItemCharges(List<BID_XRechnungExportableItemChargeDto> itemCharges) {
		checkDisposed();
		// The receiver is evaluated first, so the field is non-null for size(). Iterating the
		// array snapshot survives removals that the child's setter makes in the list.
		for (BID_XRechnungExportableItemChargeDto dto : internalGetItemCharges().toArray(new BID_XRechnungExportableItemChargeDto[this.itemCharges.size()])) {
			removeFromItemCharges(dto);
		}
		// A null argument only clears the list.
		if (itemCharges == null) {
			return;
		}
		for (BID_XRechnungExportableItemChargeDto dto : itemCharges) {
			addToItemCharges(dto);
		}
	}
									
	
	/**
	 * Multiple entities of XRechnungExportableItemTotalAllowance.
	 */
    
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungExportableItemTotalAllowanceDto> itemTotalAllowances;

	/**
	 * Returns the unmodifiable list of itemTotalAllowances.
	 * 
	 * @return the list of child entities
	 */
	public List<BID_XRechnungExportableItemTotalAllowanceDto> getItemTotalAllowances() {
		// Unmodifiable live view of itemTotalAllowances. Throws if disposed.
		checkDisposed();
		return Collections.unmodifiableList(internalGetItemTotalAllowances());
	}

	/**
	 * Returns the modifiable list of itemTotalAllowances. Don't use this method directly. It is intended to be used
	 * internally only.
	 * @return the modifiable list of itemTotalAllowances
	 */
	public List<BID_XRechnungExportableItemTotalAllowanceDto> internalGetItemTotalAllowances() {
		// Plain ArrayList only if the field is null.
		if (itemTotalAllowances == null) {
			this.itemTotalAllowances = new ArrayList<BID_XRechnungExportableItemTotalAllowanceDto>();
		}
		return itemTotalAllowances;
	}

	/**
	 * Adds the given entity to the list of itemTotalAllowances. Use this method to ensure that the
	 * containing parent semantic DTO is set as well.
	 * 
	 * @param bID_XRechnungExportableItemTotalAllowanceDto - the value to be added
	 */
	public void addToItemTotalAllowances(BID_XRechnungExportableItemTotalAllowanceDto bID_XRechnungExportableItemTotalAllowanceDto) {
		checkDisposed();
		// Sets only the child's parent; the list changes through the child's setter.
		bID_XRechnungExportableItemTotalAllowanceDto.setExportableItem(this);
	}

	/**
	 * Removes the given entity from the list of itemTotalAllowances. Use this method to ensure that the
	 * containing parent semantic DTO isn't set anymore.
	 * 
	 * @param bID_XRechnungExportableItemTotalAllowanceDto - the value to be removed
	 */
	public void removeFromItemTotalAllowances(BID_XRechnungExportableItemTotalAllowanceDto bID_XRechnungExportableItemTotalAllowanceDto) {
		checkDisposed();
		bID_XRechnungExportableItemTotalAllowanceDto.setExportableItem(null);
	}

	/**
	 * Adds the given entity to the list of itemTotalAllowances and fires a change event.
	 * This method must only be used internally.
	 * 
	 * @param bID_XRechnungExportableItemTotalAllowanceDto - the value to be added
	 */
	public void internalAddToItemTotalAllowances(BID_XRechnungExportableItemTotalAllowanceDto bID_XRechnungExportableItemTotalAllowanceDto) {
		// Same rules as the other internal adds: nothing happens in mapping mode, and the copy is
		// taken before the add.
		if (!MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemTotalAllowanceDto> oldList = null;
			List<BID_XRechnungExportableItemTotalAllowanceDto> currentList = internalGetItemTotalAllowances();
			if (currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_XRechnungExportableItemTotalAllowanceDto>) currentList).copy();
				
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) itemTotalAllowances time {}ms",
							endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_XRechnungExportableItemTotalAllowanceDto>(currentList);
			}
			currentList.add(bID_XRechnungExportableItemTotalAllowanceDto);
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemTotalAllowances\", {}, {}, {} ) to {} listeners", this.hashCode(),
					oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemTotalAllowanceDto.getClass());
			// Fires when no DTO service is registered or when the service has notifications
			// switched on.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemTotalAllowances\", {}, {}, {} ) to {} listeners", this.hashCode(),
					oldList, internalGetItemTotalAllowances(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("itemTotalAllowances", oldList, currentList);
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) itemTotalAllowances time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * Removes the given entity from the list of itemTotalAllowances and fires a change event
	 * outside of mapping mode. This method must only be used internally.
	 * 
	 * @param bID_XRechnungExportableItemTotalAllowanceDto - the value to be removed
	 */
	public void internalRemoveFromItemTotalAllowances(BID_XRechnungExportableItemTotalAllowanceDto bID_XRechnungExportableItemTotalAllowanceDto) {
		// The remove runs in mapping mode too, silently.
		if (!MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemTotalAllowanceDto> oldList = null;
			if (internalGetItemTotalAllowances() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_XRechnungExportableItemTotalAllowanceDto>) internalGetItemTotalAllowances()).copy();
				
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_XRechnungExportableItemTotalAllowanceDto>(internalGetItemTotalAllowances());
			}
			
			// Removing an absent element changes nothing, so no event follows.
			internalGetItemTotalAllowances().remove(bID_XRechnungExportableItemTotalAllowanceDto);
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemTotalAllowanceDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemTotalAllowances\", {}, {}, {} ) to {} listeners",
						this.hashCode(), oldList, internalGetItemTotalAllowances(),
						propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("itemTotalAllowances", oldList, internalGetItemTotalAllowances());
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove itemTotalAllowances (after remove) -> end) time {}ms",
						endTime - startTime);
			}
		} else {
			internalGetItemTotalAllowances().remove(bID_XRechnungExportableItemTotalAllowanceDto);
		}
	}
	
	/**
	 * Sets a new list of BID_XRechnungExportableItemTotalAllowanceDto elements to the list of itemTotalAllowances.
	 * 
	 * @param itemTotalAllowances - the list of new child elements
	 */
	public void setItemTotalAllowances(List<BID_XRechnungExportableItemTotalAllowanceDto> itemTotalAllowances) {
		checkDisposed();
		// The array snapshot keeps the loop safe while each removal goes through the child's
		// setter.
		for (BID_XRechnungExportableItemTotalAllowanceDto dto : internalGetItemTotalAllowances().toArray(new BID_XRechnungExportableItemTotalAllowanceDto[this.itemTotalAllowances.size()])) {
			removeFromItemTotalAllowances(dto);
		}
		// A null argument only clears the list.
		if (itemTotalAllowances == null) {
			return;
		}
		for (BID_XRechnungExportableItemTotalAllowanceDto dto : itemTotalAllowances) {
			addToItemTotalAllowances(dto);
		}
	}
									
	
	/**
	 * Multiple entities of XRechnungExportableItemNote.
	 */
    
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungExportableItemNoteDto> itemNotes;

	/**
	 * Returns the unmodifiable list of itemNotes.
	 * 
	 * @return the list of child entities
	 */
	public List<BID_XRechnungExportableItemNoteDto> getItemNotes() {
		// Unmodifiable live view of itemNotes. Throws if disposed.
		checkDisposed();
		return Collections.unmodifiableList(internalGetItemNotes());
	}

	/**
	 * Returns the modifiable list of itemNotes. Don't use this method directly. It is intended to be used
	 * internally only.
	 * @return the modifiable list of itemNotes
	 */
	public List<BID_XRechnungExportableItemNoteDto> internalGetItemNotes() {
		// Plain ArrayList only if the field is null.
		if (itemNotes == null) {
			this.itemNotes = new ArrayList<BID_XRechnungExportableItemNoteDto>();
		}
		return itemNotes;
	}

	/**
	 * Adds the given entity to the list of itemNotes. Use this method to ensure that the
	 * containing parent semantic DTO is set as well.
	 * 
	 * @param bID_XRechnungExportableItemNoteDto - the value to be added
	 */
	public void addToItemNotes(BID_XRechnungExportableItemNoteDto bID_XRechnungExportableItemNoteDto) {
		checkDisposed();
		// Sets only the child's parent; the list changes through the child's setter.
		bID_XRechnungExportableItemNoteDto.setExportableItem(this);
	}

	/**
	 * Removes the given entity from the list of itemNotes. Use this method to ensure that the
	 * containing parent semantic DTO isn't set anymore.
	 * 
	 * @param bID_XRechnungExportableItemNoteDto - the value to be removed
	 */
	public void removeFromItemNotes(BID_XRechnungExportableItemNoteDto bID_XRechnungExportableItemNoteDto) {
		checkDisposed();
		bID_XRechnungExportableItemNoteDto.setExportableItem(null);
	}

	/**
	 * Adds the given entity to the list of itemNotes and fires a change event.
	 * This method must only be used internally.
	 * 
	 * @param bID_XRechnungExportableItemNoteDto - the value to be added
	 */
	public void internalAddToItemNotes(BID_XRechnungExportableItemNoteDto bID_XRechnungExportableItemNoteDto) {
		// Same rules as the other internal adds: nothing happens in mapping mode, and the copy is
		// taken before the add.
		if (!MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemNoteDto> oldList = null;
			List<BID_XRechnungExportableItemNoteDto> currentList = internalGetItemNotes();
			if (currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_XRechnungExportableItemNoteDto>) currentList).copy();
				
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) itemNotes time {}ms",
							endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_XRechnungExportableItemNoteDto>(currentList);
			}
			currentList.add(bID_XRechnungExportableItemNoteDto);
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemNotes\", {}, {}, {} ) to {} listeners", this.hashCode(),
					oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemNoteDto.getClass());
			// Fires when no DTO service is registered or when the service has notifications
			// switched on.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemNotes\", {}, {}, {} ) to {} listeners", this.hashCode(),
					oldList, internalGetItemNotes(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("itemNotes", oldList, currentList);
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) itemNotes time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * Removes the given entity from the list of itemNotes and fires a change event
	 * outside of mapping mode. This method must only be used internally.
	 * 
	 * @param bID_XRechnungExportableItemNoteDto - the value to be removed
	 */
	public void internalRemoveFromItemNotes(BID_XRechnungExportableItemNoteDto bID_XRechnungExportableItemNoteDto) {
		// The remove runs in mapping mode too, silently.
		if (!MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemNoteDto> oldList = null;
			if (internalGetItemNotes() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_XRechnungExportableItemNoteDto>) internalGetItemNotes()).copy();
				
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_XRechnungExportableItemNoteDto>(internalGetItemNotes());
			}
			
			// Removing an absent note changes nothing, so no event follows.
			internalGetItemNotes().remove(bID_XRechnungExportableItemNoteDto);
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemNoteDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemNotes\", {}, {}, {} ) to {} listeners",
						this.hashCode(), oldList, internalGetItemNotes(),
						propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("itemNotes", oldList, internalGetItemNotes());
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove itemNotes (after remove) -> end) time {}ms",
						endTime - startTime);
			}
		} else {
			internalGetItemNotes().remove(bID_XRechnungExportableItemNoteDto);
		}
	}
	
	/**
	 * Sets a new list of BID_XRechnungExportableItemNoteDto elements to the list of itemNotes.
	 * 
	 * @param itemNotes - the list of new child elements
	 */
	public void setItemNotes(List<BID_XRechnungExportableItemNoteDto> itemNotes) {
		checkDisposed();
		// The array snapshot keeps the loop safe while each removal goes through the child's
		// setter.
		for (BID_XRechnungExportableItemNoteDto dto : internalGetItemNotes().toArray(new BID_XRechnungExportableItemNoteDto[this.itemNotes.size()])) {
			removeFromItemNotes(dto);
		}
		// A null argument only clears the list.
		if (itemNotes == null) {
			return;
		}
		for (BID_XRechnungExportableItemNoteDto dto : itemNotes) {
			addToItemNotes(dto);
		}
	}
									
	
	/**
	 * Multiple entities of XRechnungExportableItemReferencedDocument.
	 */
    
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungExportableItemReferencedDocumentDto> itemReferencedDocuments;

	/**
	 * Returns the unmodifiable list of itemReferencedDocuments.
	 * 
	 * @return the list of child entities
	 */
	public List<BID_XRechnungExportableItemReferencedDocumentDto> getItemReferencedDocuments() {
		// Unmodifiable live view of itemReferencedDocuments. Throws if disposed.
		checkDisposed();
		return Collections.unmodifiableList(internalGetItemReferencedDocuments());
	}

	/**
	 * Returns the modifiable list of itemReferencedDocuments. Don't use this method directly. It is intended to be used
	 * internally only.
	 * @return the modifiable list of itemReferencedDocuments
	 */
	public List<BID_XRechnungExportableItemReferencedDocumentDto> internalGetItemReferencedDocuments() {
		// Plain ArrayList only if the field is null.
		if (itemReferencedDocuments == null) {
			this.itemReferencedDocuments = new ArrayList<BID_XRechnungExportableItemReferencedDocumentDto>();
		}
		return itemReferencedDocuments;
	}

	/**
	 * Adds the given entity to the list of itemReferencedDocuments. Use this method to ensure that the
	 * containing parent semantic DTO is set as well.
	 * 
	 * @param bID_XRechnungExportableItemReferencedDocumentDto - the value to be added
	 */
	public void addToItemReferencedDocuments(BID_XRechnungExportableItemReferencedDocumentDto bID_XRechnungExportableItemReferencedDocumentDto) {
		checkDisposed();
		// Sets only the child's parent; the list changes through the child's setter.
		bID_XRechnungExportableItemReferencedDocumentDto.setExportableItem(this);
	}

	/**
	 * Removes the given entity from the list of itemReferencedDocuments. Use this method to ensure that the
	 * containing parent semantic DTO isn't set anymore.
	 * 
	 * @param bID_XRechnungExportableItemReferencedDocumentDto - the value to be removed
	 */
	public void removeFromItemReferencedDocuments(BID_XRechnungExportableItemReferencedDocumentDto bID_XRechnungExportableItemReferencedDocumentDto) {
		checkDisposed();
		bID_XRechnungExportableItemReferencedDocumentDto.setExportableItem(null);
	}

	/**
	 * Adds the given entity to the list of itemReferencedDocuments and fires a change event.
	 * This method must only be used internally.
	 * 
	 * @param bID_XRechnungExportableItemReferencedDocumentDto - the value to be added
	 */
	public void internalAddToItemReferencedDocuments(BID_XRechnungExportableItemReferencedDocumentDto bID_XRechnungExportableItemReferencedDocumentDto) {
		// Same rules as the other internal adds: nothing happens in mapping mode, and the copy is
		// taken before the add.
		if (!MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemReferencedDocumentDto> oldList = null;
			List<BID_XRechnungExportableItemReferencedDocumentDto> currentList = internalGetItemReferencedDocuments();
			if (currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_XRechnungExportableItemReferencedDocumentDto>) currentList).copy();
				
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) itemReferencedDocuments time {}ms",
							endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_XRechnungExportableItemReferencedDocumentDto>(currentList);
			}
			currentList.add(bID_XRechnungExportableItemReferencedDocumentDto);
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemReferencedDocuments\", {}, {}, {} ) to {} listeners", this.hashCode(),
					oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemReferencedDocumentDto.getClass());
			// Fires when no DTO service is registered or when the service has notifications
			// switched on.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemReferencedDocuments\", {}, {}, {} ) to {} listeners", this.hashCode(),
					oldList, internalGetItemReferencedDocuments(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				this.firePropertyChange("itemReferencedDocuments", oldList, currentList);
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) itemReferencedDocuments time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * Removes the given entity from the list of itemReferencedDocuments and fires a change event
	 * outside of mapping mode. This method must only be used internally.
	 * 
	 * @param bID_XRechnungExportableItemReferencedDocumentDto - the value to be removed
	 */
	public void internalRemoveFromItemReferencedDocuments(BID_XRechnungExportableItemReferencedDocumentDto bID_XRechnungExportableItemReferencedDocumentDto) {
		// The remove runs in mapping mode too, silently.
		if (!MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemReferencedDocumentDto> oldList = null;
			if (internalGetItemReferencedDocuments() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_XRechnungExportableItemReferencedDocumentDto>) internalGetItemReferencedDocuments()).copy();
				
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_XRechnungExportableItemReferencedDocumentDto>(internalGetItemReferencedDocuments());
			}
			
			// Removing an absent document changes nothing, so no event follows.
			internalGetItemReferencedDocuments().remove(bID_XRechnungExportableItemReferencedDocumentDto);
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemReferencedDocumentDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"itemReferencedDocuments\", {}, {}, {} ) to {} listeners",
						this.hashCode(), oldList, internalGetItemReferencedDocuments(),
						propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("itemReferencedDocuments", oldList, internalGetItemReferencedDocuments());
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove itemReferencedDocuments (after remove) -> end) time {}ms",
						endTime - startTime);
			}
		} else {
			internalGetItemReferencedDocuments().remove(bID_XRechnungExportableItemReferencedDocumentDto);
		}
	}
	
	/**
	 * Sets a new list of BID_XRechnungExportableItemReferencedDocumentDto elements to the list of itemReferencedDocuments.
	 * 
	 * @param itemReferencedDocuments - the list of new child elements
	 */
	public void setItemReferencedDocuments(List<BID_XRechnungExportableItemReferencedDocumentDto> itemReferencedDocuments) {
		checkDisposed();
		// The array snapshot keeps the loop safe while each removal goes through the child's
		// setter.
		for (BID_XRechnungExportableItemReferencedDocumentDto dto : internalGetItemReferencedDocuments().toArray(new BID_XRechnungExportableItemReferencedDocumentDto[this.itemReferencedDocuments.size()])) {
			removeFromItemReferencedDocuments(dto);
		}
		// A null argument only clears the list.
		if (itemReferencedDocuments == null) {
			return;
		}
		for (BID_XRechnungExportableItemReferencedDocumentDto dto : itemReferencedDocuments) {
			addToItemReferencedDocuments(dto);
		}
	}
									
	
	/**
	 * Null can mean no parent or a parent not yet loaded; the resolved flag tells the two apart.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_XRechnungDto xRechnung;

	/**
	 * Becomes true after a lazy load or any internalSetXRechnung. Nothing in this class sets it
	 * back to false.
	 */
	@Hidden
	private boolean $$xRechnungResolved ;

	
	/**
	 * Returns the parent semantic dto xRechnung. This may cause in a database
	 * load operation for the parent dto.
	 * 
	 * @return xRechnung - the parent containing dto
	 */
	public BID_XRechnungDto getXRechnung() {
		// Throws if disposed, even when the parent is already loaded.
		checkDisposed();
		
		// Resolution runs only while the flag is false and no parent is held. Once the resolver
		// has run, the flag is set even if it returned null, so a missing parent is not looked up
		// again on every call. Without a detached entity, or during a mapping towards the entity,
		// the flag stays false and a later call can still resolve.
		if (!$$xRechnungResolved && xRechnung == null) {
			if (!$$xRechnungResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
								
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
						this.getClass(), BID_XRechnungDto.class, "xRechnung");
				this.xRechnung = (BID_XRechnungDto) resolver.resolve();
				// From here on getXRechnung returns the field as it is, even if the resolver gave
				// null.
				this.$$xRechnungResolved = true;
			}
				
			return xRechnung;
		}
		
		return xRechnung;
	}

	/**
	 * Sets the parent semantic dto xRechnung. This method will maintain the inverse
     * behavior by removing this dto from the previous parent xRechnung and adding
     * it to the given parent xRechnung's 'exportableItems'
	 * 
	 * @param xRechnung - the parent containing dto
	 */
	public void setXRechnung(BID_XRechnungDto xRechnung) {
		// Throws if disposed, before either parent is touched.
		checkDisposed();
		
		// Setting null on a reference that was never resolved first loads the stored parent. That
		// lets the step below call internalRemoveFromExportableItems on it. Otherwise this field
		// would still be null there and the old parent would be skipped.
		if (xRechnung == null && !$$xRechnungResolved) {
			getXRechnung();
		}
	
		// Order matters: the item leaves the old parent before the field changes and joins the new
		// parent after it. Setting the parent it already has removes it from that parent's
		// exportableItems and adds it again.
		if (this.xRechnung != null) {
			this.xRechnung.internalRemoveFromExportableItems(this);
		}
		
		internalSetXRechnung(xRechnung);
		
		if (this.xRechnung != null) {
			this.xRechnung.internalAddToExportableItems(this);
		}
	}

	/**
	 * Sets the parent semantic dto xRechnung. Don't use this
     * method directly. It is intended to be used internally only.
	 *
	 * @param xRechnung - the new parent semantic dto
	 */
	public void internalSetXRechnung(BID_XRechnungDto xRechnung) {
		// No checkDisposed here, unlike the public setter, so a parent can still set or clear this
		// reference on a disposed item.
		if (log.isTraceEnabled() && this.xRechnung != xRechnung) {
			log.trace("firePropertyChange(\"xRechnung\", {}, {}, {} ) to {} listeners", this.hashCode(),
					this.xRechnung, xRechnung, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		BID_XRechnungDto oldXRechnung = this.xRechnung;
		this.xRechnung = xRechnung;
		this.firePropertyChange("xRechnung", oldXRechnung, xRechnung);
		// The reference is marked resolved even when set to null. A later getXRechnung then keeps
		// this value and does not load the stored parent over it.
		$$xRechnungResolved = true;
	}

	public boolean is$$xRechnungResolved() {
		return $$xRechnungResolved;
	}
					

	/**
	 * Returns <code>true</code> if the given object is of the same class and has the same id
	 * and version as this dto.
	 *
	 * @param obj - the object to be compared
	 *
	 * @return true, if the objects have the same id and version
	 */
	public boolean equalVersions(Object obj) {
		// Matches only the exact same class, an equal id (two null ids count as equal) and the
		// same version. Example: same id, versions 3 and 4 gives false; a subclass instance never
		// matches.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_XRechnungExportableItemDto other = (BID_XRechnungExportableItemDto) obj;

		if (this.id == null) {
			if (other.id != null)
				return false;
		} else if (!this.id.equals(other.id))
			return false;
		if (other.version != this.version)
			return false;
		return true;
	}

	
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
	}
}
