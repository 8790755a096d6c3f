/*
 * A data transfer object for one product attribute whose matching entity class is
 * BID_ProductFlagProductAttribute. It holds scalar values plus two many-to-one references,
 * headEntry and product, which are loaded lazily from the detached entity through a
 * MappingContext. Every setter first checks disposal, then stores the value and fires a JavaBeans
 * property change. The product setter also keeps the product's attribute collection in step with
 * this DTO. Lazy loading only happens after initialize has stored an entity, and dispose is
 * one-way: later writes and lazy reads throw.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.util.ArrayList;
import java.util.UUID;

import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProductAttribute;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_ProductFlagProductAttributeDto implements IDto, java.io.Serializable, java.beans.PropertyChangeListener {

	/**
	 * Shared by all instances, and used only for debug and trace messages, so logging levels
	 * decide how much each setter reports.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_ProductFlagProductAttributeDto.class);
	
	/**
	 * Created together with the instance, so listeners can be registered from the constructor
	 * onward. Every setter, including setDirty and dispose, publishes through this object.
	 */
	protected java.beans.PropertyChangeSupport propertyChangeSupport = new java.beans.PropertyChangeSupport(this);
	
	/**
	 * Once set to true it is never cleared. Setters and lazy getters throw after that, while plain
	 * getters only log at debug level and still return their value.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so a deserialized copy always starts with dirty set to false, whatever the sender
	 * had.
	 */
	@Dirty
	private transient boolean dirty;

	@Hidden
	protected org.eclipse.osbp.dsl.dto.lib.MappingContext $$mappingContext;

	/**
	 * Set only by initialize. Being non-null is what makes isPersisted true and what lets the lazy
	 * getters ask the resolver for references.
	 */
	@Hidden
	protected Object entityDetached;

	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new one-element list on every call, holding only this class's fully qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductAttributeDto"); 

		return result;
	}

	/**
	 * A fresh random UUID string is assigned at construction, so even unsaved DTOs have distinct
	 * ids. Mapping or setId may later overwrite it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
							
	/**
	 * Compared together with id in equalVersions.
	 */
	@Version
	private int version;
							
	@javax.validation.Valid
	private java.util.Date creationDate;
							
	private int creationTime;
							
	@Hidden
	private int seq;
							
	private long ccid;
							
	private boolean processed;
							
	@ReadOnly
	private EChangeType changeType;
							
	@DomainReference
	@FilterDepth(depth=0)
	private OSInterchangeHeadDto headEntry;
	/**
	 * Becomes true after a lazy load or any setHeadEntry call, including one that stores null. A
	 * resolved null is therefore not fetched again.
	 */
	@Hidden
	private boolean $$headEntryResolved;
			
	@Hidden
	private String cpc;
							
	@Hidden
	private String customerGLN;
							
	private String code;
							
	private String name;
							
	private String dataType;
							
	private String value_field;
							
	@DomainReference
	@FilterDepth(depth=0)
	private BID_ProductFlagProductDto product;
	/**
	 * Same role as $$headEntryResolved, but for product. internalSetProduct also sets it to true.
	 */
	@Hidden
	private boolean $$productResolved;
		
	public BID_ProductFlagProductAttributeDto() {
		installLazyCollections();
	}
		
	/**
	 * Captures the current mapping context. If that context is mapping toward entities, it is
	 * replaced by a new context made current, so that lazy loading inside this DTO is not blocked
	 * by the to-entity check in the getters.
	 */
	protected void installLazyCollections() {
		$$mappingContext = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping())  {
        	org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent().unmakeCurrent();
        	$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
        	$$mappingContext.makeCurrent();
        	log.warn("recreated invalid context");
        }
	}

	public boolean isDisposed() {
		return disposed;
	}
		
	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {		
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	public void addPropertyChangeListener(String propertyname, java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyname, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyname, listener);
	}

	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyname, java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyname, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyname, listener);
	}

	public void firePropertyChange(String property__, Object oldValue__, Object newValue__) {
		if(propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(property__, oldValue__, newValue__);
		}
	}
	
	public boolean isDirty() {
		return dirty;
	}
	
	/**
	 * Returns early when the flag is unchanged. For example, calling setDirty(true) on a DTO that
	 * is already dirty fires nothing.
	 */
	public void setDirty(boolean b) {
		checkDisposed();
		if(dirty == b) {
			return;
		}
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), dirty, b, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		// Boxed so it can be passed as the old value of the event.
		Boolean old = dirty;
		dirty = b;
		firePropertyChange("dirty", old, b);
	}
	
	/**
	 * Initializes the dto with the entity.
	 */

	public void initialize(Object entity) {
		// Keeps the entity only as a source for lazy references; no scalar field is copied here.
		this.entityDetached = entity;
	}

	/**
	 * Picks the first available context: the one stored on this DTO, then the current one, and
	 * otherwise a newly created one. A new context is stored on the DTO but not made current, so
	 * later calls keep returning that same instance.
	 */
	public org.eclipse.osbp.dsl.dto.lib.MappingContext getMappingContext() {
		org.eclipse.osbp.dsl.dto.lib.MappingContext temp = null;
		if($$mappingContext != null) {
			temp = $$mappingContext;
		} else if(org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent() != null) {
			temp = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent(); 
		} else {
			$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
	
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Fires "disposed" from false to true only on the first call; repeated calls return silently.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean old = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", old, true);
	}

	public Class<?> getEntityClass() {
		return BID_ProductFlagProductAttribute.class;
	}

	
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.id;
	}

	/**
	 * Unlike setVersion, this setter has no early return. PropertyChangeSupport itself skips the
	 * event when the old and new values are equal and non-null. The trace check compares
	 * references, so two equal but distinct strings are still logged.
	 */
	public void setId(String id) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String old=this.id;
		this.id = id;
		firePropertyChange("id", old, id);
	}
	
	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// An equal value ends the call before any event. For example, 4 to 5 fires "version" with
		// 4 and 5, while 5 to 5 does nothing.
		if(this.version == version) {
			return;
		}
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		
		Integer old = this.version;
		this.version = version;
		firePropertyChange("version", old, version);
	}
	
	public java.util.Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.creationDate;
	}

	/**
	 * Stores the caller's Date instance as given, so later changes made to that object show
	 * through this DTO without any event.
	 */
	public void setCreationDate(java.util.Date creationDate) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.creationDate != creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		java.util.Date old=this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", old, creationDate);
	}
	
	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Integer old = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", old, creationTime);
	}
	
	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Integer old = this.seq;
		this.seq = seq;
		firePropertyChange("seq", old, seq);
	}
	
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.ccid != ccid) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Long old = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", old, ccid);
	}
	
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		Boolean old = this.processed;
		this.processed = processed;
		firePropertyChange("processed", old, processed);
	}
	
	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.changeType;
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.changeType != changeType) {
				log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		EChangeType old = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", old, changeType);
	}
	
	/**
	 * Checks disposal first, unlike the plain getters, because resolving would use a disposed
	 * object's context.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if(!$$headEntryResolved && this.headEntry == null) {
			// Resolves only when an entity is attached and the context is not mapping toward
			// entities. If either condition fails, the flag stays false and a later call tries
			// again.
			if(!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;			
			}
		}
		return headEntry;
	}

	/**
	 * Marks the reference resolved even for null. An explicit null therefore stops a later lazy
	 * load from bringing back the stored head entry.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.headEntry != headEntry) {
				log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		OSInterchangeHeadDto old = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", old,  headEntry);
		$$headEntryResolved = true;			
	}
	
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;	
	}
	
	public String getCpc() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.cpc;
	}

	public void setCpc(String cpc) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.cpc != cpc) {
				log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String old = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", old, cpc);
	}
	
	public String getCustomerGLN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.customerGLN;
	}

	public void setCustomerGLN(String customerGLN) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.customerGLN != customerGLN) {
				log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String old = this.customerGLN;
		this.customerGLN = customerGLN;
		firePropertyChange("customerGLN", old, customerGLN);
	}
	
	public String getCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.code;
	}

	public void setCode(String code) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.code != code) {
				log.trace("firePropertyChange(\"code\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.code, code, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String old = this.code;
		this.code = code;
		firePropertyChange("code", old, code);
	}
	
	public String getName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.name;
	}

	public void setName(String name) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.name != name) {
				log.trace("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String old = this.name;
		this.name = name;
		firePropertyChange("name", old, name);
	}
	
	public String getDataType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.dataType;
	}

	public void setDataType(String dataType) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.dataType != dataType) {
				log.trace("firePropertyChange(\"dataType\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.dataType, dataType, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String old = this.dataType;
		this.dataType = dataType;
		firePropertyChange("dataType", old, dataType);
	}
	
	public String getValue_field() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return this.value_field;
	}

	public void setValue_field(String value_field) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.value_field != value_field) {
				log.trace("firePropertyChange(\"value_field\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.value_field, value_field, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		String old = this.value_field;
		this.value_field = value_field;
		firePropertyChange("value_field", old, value_field);
	}
	
	/**
	 * Follows the same lazy rules as getHeadEntry: one resolver call at most, made only with an
	 * attached entity and a context that is not mapping toward entities.
	 */
	public BID_ProductFlagProductDto getProduct() {
		checkDisposed();
		if(!$$productResolved && this.product == null) {
			if(!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), BID_ProductFlagProductDto.class, "product");
				product = (BID_ProductFlagProductDto) resolver.resolve();
				$$productResolved = true;			
			}
		}
		return product;
	}

	/**
	 * Keeps both sides of the relation consistent. The old product drops this attribute, the field
	 * is replaced, and the new product adds it. For example, moving from product P1 to P2 calls
	 * P1.internalRemoveFromAttributes, then stores P2, then calls P2.internalAddToAttributes.
	 */
	public void setProduct(BID_ProductFlagProductDto element) {
		checkDisposed();
		// Clearing an unresolved reference first loads the current product, so that product can
		// still be told to remove this attribute. Without this step the stored product would keep
		// a stale entry.
		if(element == null && !$$productResolved) {
			getProduct(); // force resolve/load
		}
		if(this.product != null) {
			this.product.internalRemoveFromAttributes(this);
		}
		internalSetProduct(element);
		if(this.product != null) {
			this.product.internalAddToAttributes(this);
		}
	}
	
	/**
	 * Changes only this side of the relation and skips the disposal check. Callers of this method,
	 * rather than setProduct, must update the product's collection themselves.
	 */
	public void internalSetProduct(BID_ProductFlagProductDto element) {
		if(log.isTraceEnabled()) {
			if(this.product != element) {
				log.trace("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", new Object[] {hashCode(), this.product, element, propertyChangeSupport.getPropertyChangeListeners().length});
			}
		}
		BID_ProductFlagProductDto old = this.product;
		this.product = element;
		firePropertyChange("product", old,  element);
		$$productResolved = true;			
	}
	
	public boolean is$$productResolved() {
		return $$productResolved;	
	}
	
	/**
	 * Equal when both objects are of exactly the same class, have equal ids (two null ids count as
	 * equal) and have the same version number. For example, two DTOs with the same id at versions
	 * 3 and 4 give false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_ProductFlagProductAttributeDto other = (BID_ProductFlagProductAttributeDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id)) {
			return false;
		}
		// Compared last, so a version mismatch only matters once the ids already agree.
		if (other.version != version)
			return false;
		
		return true;
	}

	@Override
	public void propertyChange(java.beans.PropertyChangeEvent event) {
	  event.getSource();
	}
}
