/*
 * Holds one order placement reply line (customer and supplier identifiers, order and item numbers,
 * ordered and confirmed quantities, expected delivery date) that belongs to an
 * OSInterchangeHeadDto and owns a list of BID_FeedbackAreaCTDto items. The scalar setters share
 * one pattern: they refuse use after dispose, keep the old value and fire a property change. The
 * head link is resolved lazily from the detached entity and kept consistent with the head's own
 * list through setHead. feedbackItems is the opposite side of each item's reply link. The public
 * add and remove calls go through the item's setReply, which calls back into
 * internalAddToFeedbackItems and internalRemoveFromFeedbackItems here, so both sides change
 * together.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.base.dtos.BaseSEQDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_OrderPlacementReplyCTDto extends BaseSEQDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(BID_OrderPlacementReplyCTDto.class);

	@Hidden
	private int seq;

	private long ccid;

	@Valid
	private BigDecimal customerGLN;

	@Valid
	private BigDecimal supplierId;

	private String customerOrderNumber;

	@Valid
	private BigDecimal customerItemNumber;

	private String supplierProductId;

	@Valid
	private BigDecimal orderQuantity;

	@Valid
	private BigDecimal confirmedQuantity;

	@Valid
	private Date expectedDeliveryDate;

	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto head;

	/**
	 * Once true, getHead stops consulting the detached entity; it is set by the first lazy
	 * resolution or by any assignment through internalSetHead.
	 */
	@Hidden
	private boolean $$headResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto> feedbackItems;

	public BID_OrderPlacementReplyCTDto() {
		installLazyCollections();
	}

	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The list is keyed by the items' "reply.id" path and reads this DTO's id through a
		// supplier each time it is needed, so an id assigned after construction is still used. The
		// intersection cast makes the lambda Serializable along with this DTO.
		feedbackItems = new OppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto>(getMappingContext(),
				net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto.class, "reply.id", ((Supplier<Object> &Serializable)() -> getId()),
				this);
	}

	private void checkDisposed() {
		// Setters, getHead and the list methods call this and fail with an unchecked exception
		// after dispose; the plain getters only log and still return the stored value.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Returns early once isDisposed reports true, so super.dispose is not run again on a
		// repeated call.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		// The check only guards the debug message; assignment and the fired change happen whether
		// or not the value differs.
		if (log.isDebugEnabled()) {
			if (this.seq != seq) {
				log.debug("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The old value is captured before assignment so the event carries both values, e.g.
		// changing seq from 2 to 5 fires "seq" with 2 and 5.
		final Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.ccid != ccid) {
				log.debug("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public BigDecimal getCustomerGLN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerGLN;
	}

	public void setCustomerGLN(BigDecimal customerGLN) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.customerGLN != customerGLN) {
				log.debug("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", hashCode(), this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final BigDecimal oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
	}

	public BigDecimal getSupplierId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return supplierId;
	}

	public void setSupplierId(BigDecimal supplierId) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.supplierId != supplierId) {
				log.debug("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", hashCode(), this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final BigDecimal oldSupplierId = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", oldSupplierId, supplierId);
	}

	public String getCustomerOrderNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerOrderNumber;
	}

	public void setCustomerOrderNumber(String customerOrderNumber) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.customerOrderNumber != customerOrderNumber) {
				log.debug("firePropertyChange(\"customerOrderNumber\", {}, {}, {} ) to {} listeners", hashCode(), this.customerOrderNumber, customerOrderNumber, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final String oldCustomerOrderNumber = this.customerOrderNumber;
		this.customerOrderNumber = customerOrderNumber;
		firePropertyChange("customerOrderNumber", oldCustomerOrderNumber, customerOrderNumber);
	}

	public BigDecimal getCustomerItemNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerItemNumber;
	}

	public void setCustomerItemNumber(BigDecimal customerItemNumber) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.customerItemNumber != customerItemNumber) {
				log.debug("firePropertyChange(\"customerItemNumber\", {}, {}, {} ) to {} listeners", hashCode(), this.customerItemNumber, customerItemNumber, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final BigDecimal oldCustomerItemNumber = this.customerItemNumber;
		this.customerItemNumber = customerItemNumber;
		firePropertyChange("customerItemNumber", oldCustomerItemNumber, customerItemNumber);
	}

	public String getSupplierProductId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return supplierProductId;
	}

	public void setSupplierProductId(String supplierProductId) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.supplierProductId != supplierProductId) {
				log.debug("firePropertyChange(\"supplierProductId\", {}, {}, {} ) to {} listeners", hashCode(), this.supplierProductId, supplierProductId, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final String oldSupplierProductId = this.supplierProductId;
		this.supplierProductId = supplierProductId;
		firePropertyChange("supplierProductId", oldSupplierProductId, supplierProductId);
	}

	public BigDecimal getOrderQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return orderQuantity;
	}

	public void setOrderQuantity(BigDecimal orderQuantity) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.orderQuantity != orderQuantity) {
				log.debug("firePropertyChange(\"orderQuantity\", {}, {}, {} ) to {} listeners", hashCode(), this.orderQuantity, orderQuantity, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final BigDecimal oldOrderQuantity = this.orderQuantity;
		this.orderQuantity = orderQuantity;
		firePropertyChange("orderQuantity", oldOrderQuantity, orderQuantity);
	}

	public BigDecimal getConfirmedQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return confirmedQuantity;
	}

	public void setConfirmedQuantity(BigDecimal confirmedQuantity) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.confirmedQuantity != confirmedQuantity) {
				log.debug("firePropertyChange(\"confirmedQuantity\", {}, {}, {} ) to {} listeners", hashCode(), this.confirmedQuantity, confirmedQuantity, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final BigDecimal oldConfirmedQuantity = this.confirmedQuantity;
		this.confirmedQuantity = confirmedQuantity;
		firePropertyChange("confirmedQuantity", oldConfirmedQuantity, confirmedQuantity);
	}

	public Date getExpectedDeliveryDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return expectedDeliveryDate;
	}

	public void setExpectedDeliveryDate(Date expectedDeliveryDate) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.expectedDeliveryDate != expectedDeliveryDate) {
				log.debug("firePropertyChange(\"expectedDeliveryDate\", {}, {}, {} ) to {} listeners", hashCode(), this.expectedDeliveryDate, expectedDeliveryDate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final Date oldExpectedDeliveryDate = this.expectedDeliveryDate;
		this.expectedDeliveryDate = expectedDeliveryDate;
		firePropertyChange("expectedDeliveryDate", oldExpectedDeliveryDate, expectedDeliveryDate);
	}

	public OSInterchangeHeadDto getHead() {
		checkDisposed();
		// resolve the reference lazily from the detached entity on first access
		if (!$$headResolved && head == null && !$$headResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			// The flag is set before resolving, so a head that resolves to null is not looked up
			// again on later calls.
			$$headResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(),
					OSInterchangeHeadDto.class, "head");
			head = (OSInterchangeHeadDto) resolver.resolve();
		}
		return head;
	}

	public void setHead(OSInterchangeHeadDto head) {
		checkDisposed();
		// Passing null first forces lazy resolution so the currently linked head is known and can
		// be unlinked; otherwise a head never read before would keep this reply in its list.
		if (head == null && !$$headResolved) {
			getHead();
		}
		if (this.head != null) {
			// Unlinking from the old head before assigning keeps this reply in at most one head's
			// list.
			this.head.internalRemoveFromOrderPlacementReplies(this);
		}
		internalSetHead(head);
		if (this.head != null) {
			this.head.internalAddToOrderPlacementReplies(this);
		}
	}

	/**
	 * Changes only this side of the link, with no dispose check and no update of the head's list;
	 * setHead adds those steps around it.
	 */
	public void internalSetHead(OSInterchangeHeadDto head) {
		// Marking resolved stops a later getHead from replacing the assigned head, including an
		// assigned null, with the value from the detached entity.
		this.$$headResolved = true;
		if (log.isDebugEnabled()) {
			if (this.head != head) {
				log.debug("firePropertyChange(\"head\", {}, {}, {} ) to {} listeners", hashCode(), this.head, head, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final OSInterchangeHeadDto oldHead = this.head;
		this.head = head;
		firePropertyChange("head", oldHead, head);
	}

	public boolean is$$headResolved() {
		return $$headResolved;
	}

	public List<net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto> getFeedbackItems() {
		// Returns a read-only view, so callers must use addToFeedbackItems or
		// removeFromFeedbackItems, which keep each item's reply field in step with this list.
		checkDisposed();
		return Collections.unmodifiableList(internalGetFeedbackItems());
	}

	public List<net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto> internalGetFeedbackItems() {
		// Falls back to a plain ArrayList when the field is null; the internal add and remove
		// methods handle both that list and an AbstractOppositeDtoList when taking their snapshot.
		if (this.feedbackItems == null) {
			this.feedbackItems = new ArrayList<>();
		}
		return this.feedbackItems;
	}

	public void addToFeedbackItems(
			net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto bID_FeedbackAreaCTDto) {
		checkDisposed();
		// Adding works through the item: setReply(this) unlinks it from any previous reply, then
		// calls internalAddToFeedbackItems here. An item already in this list is removed first and
		// then added again, so it does not end up twice.
		bID_FeedbackAreaCTDto.setReply(this);
	}

	public void removeFromFeedbackItems(
			net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto bID_FeedbackAreaCTDto) {
		checkDisposed();
		// Clearing the item's reply removes it from whichever reply it currently points to, which
		// need not be this one.
		bID_FeedbackAreaCTDto.setReply(null);
	}

	public void internalAddToFeedbackItems(
			net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto bID_FeedbackAreaCTDto) {
		// Outside mapping mode the change is announced with an event; in mapping mode the add is
		// skipped entirely, while removal below still changes the list without an event.
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto> oldList = null;
			// The snapshot is taken before the list changes, so the event's old value holds the
			// previous contents and is separate from the live list passed as the new value.
			if (internalGetFeedbackItems() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto>) internalGetFeedbackItems()).copy();
			} else {
				oldList = new ArrayList<>(internalGetFeedbackItems());
			}
			this.internalGetFeedbackItems().add(bID_FeedbackAreaCTDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"feedbackItems\", {}, {}, {} ) to {} listeners", hashCode(), oldList, this.internalGetFeedbackItems(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("feedbackItems", oldList, this.internalGetFeedbackItems());
		}
	}

	public void internalRemoveFromFeedbackItems(
			net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto bID_FeedbackAreaCTDto) {
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto> oldList = null;
			if (internalGetFeedbackItems() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto>) internalGetFeedbackItems()).copy();
			} else {
				oldList = new ArrayList<>(internalGetFeedbackItems());
			}
			this.internalGetFeedbackItems().remove(bID_FeedbackAreaCTDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"feedbackItems\", {}, {}, {} ) to {} listeners", hashCode(), oldList, this.internalGetFeedbackItems(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("feedbackItems", oldList, this.internalGetFeedbackItems());
		} else {
			this.internalGetFeedbackItems().remove(bID_FeedbackAreaCTDto);
		}
	}

	public void setFeedbackItems(
			List<net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto> feedbackItems) {
		checkDisposed();
		// The call on internalGetFeedbackItems runs before the array argument is built, so a null
		// field has already been replaced and the size read succeeds. Iterating over a copy is
		// needed because each removal calls back into internalRemoveFromFeedbackItems and shrinks
		// the live list.
		for (Object o : internalGetFeedbackItems().toArray(new net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto[this.feedbackItems.size()])) {
			removeFromFeedbackItems((net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto) o);
		}
		// A null argument only clears the list: for example, [a, b] with null leaves an empty
		// list, and a and b no longer have a reply.
		if (feedbackItems == null) {
			return;
		}
		for (net.pelnono.app.bdi.ex.model.dtos.BID_FeedbackAreaCTDto e : feedbackItems) {
			// Each element goes through setReply, so an item that belonged to another reply is
			// moved here and taken out of that reply's list.
			addToFeedbackItems(e);
		}
	}

	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

	
}
