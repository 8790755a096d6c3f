/*
 * Holds one feedback entry (ccid, customer order number, return code and message text) that
 * belongs to a single BID_OrderPlacementReplyCTDto, and keeps that many-to-one link in step with
 * the reply's feedbackItems list. Each setter refuses use after dispose, keeps the old value and
 * raises a property change through the inherited firePropertyChange, while getters only log when
 * disposed. The reply link is resolved lazily from the detached entity on first read. setReply
 * changes both sides of the link in a fixed order: unlink from the old reply, assign, then link to
 * the new one.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import net.pelnono.app.bdi.ex.model.base.dtos.BaseSEQDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_FeedbackAreaCTDto extends BaseSEQDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(BID_FeedbackAreaCTDto.class);

	@Hidden
	private int seq;

	private long ccid;

	private int customerOrderNumber;

	private String messageReturnCode;

	private String messageText;

	@DomainReference
	@FilterDepth(depth = 0)
	private BID_OrderPlacementReplyCTDto reply;

	/**
	 * Once true, the reply counts as settled, whether by lazy resolution or by assignment, and
	 * getReply no longer consults the detached entity.
	 */
	@Hidden
	private boolean $$replyResolved;

	public BID_FeedbackAreaCTDto() {
		installLazyCollections();
	}

	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	private void checkDisposed() {
		// Setters and getReply call this and fail with an unchecked exception on a disposed
		// object, whereas the plain getters only write a debug line and still return the stored
		// value.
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
		// The check only guards the debug message; the field is assigned and the change is fired
		// whether or not the value differs.
		if (log.isDebugEnabled()) {
			if (this.seq != seq) {
				log.debug("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The old value is captured before assignment so the event carries both values, e.g.
		// setting seq from 3 to 7 fires "seq" with 3 and 7.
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

	public int getCustomerOrderNumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customerOrderNumber;
	}

	public void setCustomerOrderNumber(int customerOrderNumber) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.customerOrderNumber != customerOrderNumber) {
				log.debug("firePropertyChange(\"customerOrderNumber\", {}, {}, {} ) to {} listeners", hashCode(), this.customerOrderNumber, customerOrderNumber, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final Integer oldCustomerOrderNumber = this.customerOrderNumber;
		this.customerOrderNumber = customerOrderNumber;
		firePropertyChange("customerOrderNumber", oldCustomerOrderNumber, customerOrderNumber);
	}

	public String getMessageReturnCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return messageReturnCode;
	}

	public void setMessageReturnCode(String messageReturnCode) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.messageReturnCode != messageReturnCode) {
				log.debug("firePropertyChange(\"messageReturnCode\", {}, {}, {} ) to {} listeners", hashCode(), this.messageReturnCode, messageReturnCode, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final String oldMessageReturnCode = this.messageReturnCode;
		this.messageReturnCode = messageReturnCode;
		firePropertyChange("messageReturnCode", oldMessageReturnCode, messageReturnCode);
	}

	public String getMessageText() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return messageText;
	}

	public void setMessageText(String messageText) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.messageText != messageText) {
				log.debug("firePropertyChange(\"messageText\", {}, {}, {} ) to {} listeners", hashCode(), this.messageText, messageText, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final String oldMessageText = this.messageText;
		this.messageText = messageText;
		firePropertyChange("messageText", oldMessageText, messageText);
	}

	public BID_OrderPlacementReplyCTDto getReply() {
		checkDisposed();
		// resolve the reference lazily from the detached entity on first access
		if (!$$replyResolved && reply == null && !$$replyResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			// The flag is set before resolving, so the resolver runs at most once: if the entity
			// has no reply, the first call yields null and later calls return null without
			// resolving again.
			$$replyResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(),
					BID_OrderPlacementReplyCTDto.class, "reply");
			reply = (BID_OrderPlacementReplyCTDto) resolver.resolve();
		}
		return reply;
	}

	public void setReply(BID_OrderPlacementReplyCTDto reply) {
		checkDisposed();
		// Passing null first forces lazy resolution so the currently linked reply is loaded and
		// can be unlinked below; otherwise a reply never read before would keep this item in its
		// feedbackItems.
		if (reply == null && !$$replyResolved) {
			getReply();
		}
		if (this.reply != null) {
			// Unlinking before assigning keeps this item in at most one reply's list; setting the
			// same reply again removes the item and then re-adds it.
			this.reply.internalRemoveFromFeedbackItems(this);
		}
		internalSetReply(reply);
		if (this.reply != null) {
			this.reply.internalAddToFeedbackItems(this);
		}
	}

	/**
	 * Changes only this side of the link, with no dispose check and no update of the reply's
	 * feedbackItems; setReply wraps it with those steps.
	 */
	public void internalSetReply(BID_OrderPlacementReplyCTDto reply) {
		// Marking the link resolved stops a later getReply from replacing the assigned value,
		// including an assigned null, with the value from the detached entity.
		this.$$replyResolved = true;
		if (log.isDebugEnabled()) {
			if (this.reply != reply) {
				log.debug("firePropertyChange(\"reply\", {}, {}, {} ) to {} listeners", hashCode(), this.reply, reply, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		final BID_OrderPlacementReplyCTDto oldReply = this.reply;
		this.reply = reply;
		firePropertyChange("reply", oldReply, reply);
	}

	public boolean is$$replyResolved() {
		return $$replyResolved;
	}

	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

	
}
