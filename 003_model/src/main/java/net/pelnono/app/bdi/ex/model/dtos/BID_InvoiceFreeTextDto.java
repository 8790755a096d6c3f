/*
 * Holds one invoice free-text record as a bean that tells registered listeners about each property
 * change, and links it to an owning invoice and invoice item. Plain fields are read and written
 * directly. The two links are loaded on first read from the entity given to initialize, using the
 * mapping context. Setting a link also updates the free-text list on the old and new owner, so
 * both sides stay in step. After dispose, setters and the link getters throw, while the plain
 * getters only log.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_InvoiceFreeTextDto implements IDto,
		Serializable,
		PropertyChangeListener {

	private static Logger log = LoggerFactory
			.getLogger(BID_InvoiceFreeTextDto.class);

	/**
	 * Context used when resolving the lazy links; getMappingContext falls back to the current
	 * context or a new one when this is null.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Entity this DTO was filled from; it is null until initialize is called, and the lazy getters
	 * resolve against it.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * True only after initialize received a non-null entity; a DTO built in memory reports false.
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
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceFreeTextDto");
		return result;
	}

	/**
	 * Each new instance gets a fresh random UUID, so two DTOs created separately differ in id
	 * unless setId is called.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	@Version
	private int version;

	@Valid
	private Date creationDate;

	private int creationTime;

	@Hidden
	private int seq;

	private long ccid;

	private boolean processed;

	private String textValue;

	public BID_InvoiceFreeTextDto() {
		this.installLazyCollections();
	}

	/**
	 * Takes the current mapping context. If that context is in to-entity mode, it is replaced with
	 * a new context made current, because the lazy getters refuse to resolve while in that mode.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}

	}

	public boolean isDisposed() {
		return this.disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",
				listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",
				listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName,
				listener);
	}

	/**
	 * The null check lets this be called safely even when no support object exists; the listener
	 * array reads in the trace branches have no such guard.
	 */
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);

	@Dirty
	private transient boolean dirty;

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns early when the flag is unchanged, so setting true twice fires only one "dirty"
	 * event.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.dirty, dirty,
							propertyChangeSupport
									.getPropertyChangeListeners().length });
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	public void initialize(Object entity) {
		this.entityDetached = entity;

	}

	/**
	 * Prefers this DTO's own context, then the current one. Only when neither exists is a new
	 * context created and kept in the field, so later calls reuse it.
	 */
	public MappingContext getMappingContext() {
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

	/**
	 * Guards writes and link reads; the message includes toString of this DTO.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder(
					"Object already disposed: ").append(this).toString());
		}
	}

	@Dispose
	private boolean disposed;

	/**
	 * One-way and idempotent: a second call returns before firing, so "disposed" is announced
	 * once, with old value false and new value true.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_InvoiceFreeText.class;
	}

	/**
	 * Reading after dispose is allowed here; it only logs at debug level.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * Unlike setVersion there is no early return; PropertyChangeSupport itself skips the event
	 * when old and new are equal and non-null, so setting an equal id string fires nothing.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.id, id,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	/**
	 * Compared as ints and returns early, so setVersion(3) on version 3 neither logs nor fires.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.version, version,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}

	/**
	 * The trace check compares references, so an equal but distinct Date is still logged. The
	 * event itself is dropped by PropertyChangeSupport when the two dates are equal.
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationDate != creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.creationDate,
								creationDate,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}

	/**
	 * Values are boxed before firing. For example, creationTime 5 set to 5 gives two equal
	 * Integers, so no event reaches listeners.
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.creationTime,
								creationTime,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.seq, seq,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	/**
	 * The long is boxed to Long for the event; equal values fire nothing, as with the int setters.
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.ccid != ccid) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.ccid, ccid,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.processed,
								processed,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public String getTextValue() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return textValue;
	}

	/**
	 * No null handling: passing null is stored and fired as a change from the old text, unless
	 * that text was also null.
	 */
	public void setTextValue(String textValue) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.textValue != textValue) {
				log.trace("firePropertyChange(\"textValue\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.textValue,
								textValue,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
		}
		String oldTextValue = this.textValue;
		this.textValue = textValue;
		firePropertyChange("textValue", oldTextValue, textValue);
	}

	/**
	 * Depth 0 on both references stops filters from following them into the related DTO.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_InvoiceDto invoice;

	/**
	 * Set once a lookup has been tried or a value has been assigned, so a null result is not
	 * looked up again.
	 */
	@Hidden
	private boolean $$invoiceResolved;

	/**
	 * Loads only when nothing is cached, an entity is attached and the context is not in to-entity
	 * mode. Otherwise it returns the field as is, which may be null. A failed or empty lookup
	 * still marks the link resolved.
	 */
	public BID_InvoiceDto getInvoice() {
		checkDisposed();
		if (!$$invoiceResolved && invoice == null) {
			if (!$$invoiceResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						this.getMappingContext(), entityDetached,
						this.getClass(), BID_InvoiceDto.class, "invoice");
				this.invoice = (BID_InvoiceDto) resolver.resolve();
				this.$$invoiceResolved = true;
			}
			return invoice;
		} else {
			return invoice;
		}
	}

	public void setInvoice(BID_InvoiceDto invoice) {
		checkDisposed();
		// When clearing an unresolved link, the old invoice is loaded first, so the next step can
		// take this item out of that invoice's free-text list.
		if (invoice == null && !$$invoiceResolved) {
			getInvoice();
		}
		if (this.invoice != null) {
			this.invoice.internalRemoveFromFreeTextItems(this);
		}
		// The owner lists are changed around this call: removal from the old owner comes before
		// the field changes, and addition to the new owner comes after, so each side sees a
		// consistent link.
		internalSetInvoice(invoice);
		if (this.invoice != null) {
			this.invoice.internalAddToFreeTextItems(this);
		}
	}

	/**
	 * Sets the field and fires without touching the other side's list. It also marks the link
	 * resolved, so a later getInvoice will not overwrite the assigned value with a lazy load.
	 */
	public void internalSetInvoice(BID_InvoiceDto invoice) {
		if (log.isTraceEnabled()) {
			if (this.invoice != invoice) {
				log.trace("firePropertyChange(\"invoice\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.invoice, invoice,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
		}
		BID_InvoiceDto oldInvoice = this.invoice;
		this.invoice = invoice;
		firePropertyChange("invoice", oldInvoice, invoice);
		this.$$invoiceResolved = true;
	}

	public boolean is$$invoiceResolved() {
		return $$invoiceResolved;
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private BID_InvoiceItemDto invoiceItem;

	@Hidden
	private boolean $$invoiceItemResolved;

	/**
	 * Same lazy rules as getInvoice, applied to the invoice item link.
	 */
	public BID_InvoiceItemDto getInvoiceItem() {
		checkDisposed();
		if (!$$invoiceItemResolved && invoiceItem == null) {
			if (!$$invoiceItemResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						this.getMappingContext(), entityDetached,
						this.getClass(), BID_InvoiceItemDto.class, "invoiceItem");
				this.invoiceItem = (BID_InvoiceItemDto) resolver.resolve();
				this.$$invoiceItemResolved = true;
			}
			return invoiceItem;
		} else {
			return invoiceItem;
		}
	}

	public void setInvoiceItem(BID_InvoiceItemDto invoiceItem) {
		checkDisposed();
		// Loads the current item before clearing, so it can drop this free text from its list.
		if (invoiceItem == null && !$$invoiceItemResolved) {
			getInvoiceItem();
		}
		if (this.invoiceItem != null) {
			this.invoiceItem.internalRemoveFromFreeTextItems(this);
		}
		internalSetInvoiceItem(invoiceItem);
		if (this.invoiceItem != null) {
			this.invoiceItem.internalAddToFreeTextItems(this);
		}
	}

	/**
	 * Changes only this side of the link and marks it resolved, like internalSetInvoice.
	 */
	public void internalSetInvoiceItem(BID_InvoiceItemDto invoiceItem) {
		if (log.isTraceEnabled()) {
			if (this.invoiceItem != invoiceItem) {
				log.trace("firePropertyChange(\"invoiceItem\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), this.invoiceItem,
								invoiceItem,
								propertyChangeSupport
										.getPropertyChangeListeners().length });
			}
		}
		BID_InvoiceItemDto oldInvoiceItem = this.invoiceItem;
		this.invoiceItem = invoiceItem;
		firePropertyChange("invoiceItem", oldInvoiceItem, invoiceItem);
		this.$$invoiceItemResolved = true;
	}

	public boolean is$$invoiceItemResolved() {
		return $$invoiceItemResolved;
	}

	/**
	 * Two DTOs match when they are of exactly the same class and have equal ids (two null ids
	 * count as equal) and equal versions. For example, ids "a" and "a" with versions 3 and 4 give
	 * false. No other fields are compared.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;

		BID_InvoiceFreeTextDto other = (BID_InvoiceFreeTextDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
	}
}
