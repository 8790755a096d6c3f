/*
 * Describes one reason entry that links a system product to a change reason and an account, and
 * carries a hidden description. Its three references resolve lazily from the detached entity on
 * first read, guarded by $$...Resolved flags. It owns the systemproduct relation: setSystemproduct
 * keeps SystemproductDto's reasons list in step, and SystemproductDto.addToReasons and
 * removeFromReasons simply call it. setReason does the same bookkeeping on the ChangeReasonDto
 * side, while setAccount only stores the value.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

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
public class SystemproductReasonDto extends BaseUUIDDto
		implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Reference to a logger
	 */
	private static Logger log = LoggerFactory.getLogger(SystemproductReasonDto.class);

	@DomainReference
	@FilterDepth(depth = 0)
	private SystemproductDto systemproduct;

	/**
	 * True once systemproduct is resolved or set, even to null, after which the getter never
	 * resolves it again; reason and account use matching flags.
	 */
	@Hidden
	private boolean $$systemproductResolved;
	@DomainReference
	@FilterDepth(depth = 0)
	private ChangeReasonDto reason;

	@Hidden
	private boolean $$reasonResolved;
	@DomainReference
	@FilterDepth(depth = 0)
	private AccountDto account;

	@Hidden
	private boolean $$accountResolved;
	@Hidden
	private String descriptn;

	public SystemproductReasonDto() {
		super();
		installLazyCollections();
	}

	/**
	 * Override to install lazy-loading collections
	 */
	protected void installLazyCollections() {
		// Only the superclass collections are installed, because this DTO has no collections of
		// its own.
		super.installLazyCollections();
	}

	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * Frees up resources used by this DTO
	 */
	@Dispose
	public void dispose() {
		// Repeat calls return early, so super.dispose runs only once.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public SystemproductDto getSystemproduct() {
		checkDisposed();
		if (!$$systemproductResolved && systemproduct == null) {

			if (!$$systemproductResolved && entityDetached != null) {
				if (!getMappingContext().isToEntityMapping()) {
					// Marked before resolving so a null result is not reloaded; the whole step is
					// skipped while mapping to an entity, so a later read can still resolve.
					$$systemproductResolved = true;
					@SuppressWarnings({ "unchecked", "rawtypes" })
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
							getMappingContext(), this.entityDetached, getClass(), SystemproductDto.class,
							"systemproduct");
					systemproduct = (SystemproductDto) resolver.resolve();
				}
			}
		}
		return systemproduct;
	}

	public void setSystemproduct(SystemproductDto systemproduct) {
		checkDisposed();
		// Loads an unresolved product before clearing it, so the product holding this entry can
		// drop it; otherwise that product's reasons list would keep this DTO.
		if (systemproduct == null && !$$systemproductResolved) {
			// triggers lazy-loading
			getSystemproduct();
		}
		// Example: moving from product P to Q removes this entry from P's reasons list, stores Q
		// and fires the event, then appends this entry to Q's list through internalAddToReasons.
		if (this.systemproduct != null) {
			this.systemproduct.internalRemoveFromReasons(this);
		}
		internalSetSystemproduct(systemproduct);
		if (this.systemproduct != null) {
			this.systemproduct.internalAddToReasons(this);
		}
	}

	public void internalSetSystemproduct(SystemproductDto systemproduct) {
		// Sets only this side and marks it resolved, so a later lazy load cannot replace the
		// value.
		$$systemproductResolved = true;
		if (log.isDebugEnabled() && this.systemproduct != systemproduct) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "systemproduct", this.hashCode(),
					this.systemproduct, systemproduct, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final SystemproductDto old = this.systemproduct;
		this.systemproduct = systemproduct;
		firePropertyChange("systemproduct", old, systemproduct);
	}

	public boolean is$$systemproductResolved() {
		return $$systemproductResolved;
	}
	public ChangeReasonDto getReason() {
		checkDisposed();
		if (!$$reasonResolved && reason == null) {

			if (!$$reasonResolved && entityDetached != null) {
				if (!getMappingContext().isToEntityMapping()) {
					$$reasonResolved = true;
					@SuppressWarnings({ "unchecked", "rawtypes" })
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
							getMappingContext(), this.entityDetached, getClass(), ChangeReasonDto.class, "reason");
					reason = (ChangeReasonDto) resolver.resolve();
				}
			}
		}
		return reason;
	}

	/**
	 * Same unlink, store, link steps as setSystemproduct, on the ChangeReasonDto side.
	 */
	public void setReason(ChangeReasonDto reason) {
		checkDisposed();
		if (reason == null && !$$reasonResolved) {
			// triggers lazy-loading
			getReason();
		}
		if (this.reason != null) {
			this.reason.internalRemoveFromSystemproducts(this);
		}
		internalSetReason(reason);
		if (this.reason != null) {
			this.reason.internalAddToSystemproducts(this);
		}
	}

	public void internalSetReason(ChangeReasonDto reason) {
		$$reasonResolved = true;
		if (log.isDebugEnabled() && this.reason != reason) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "reason", this.hashCode(),
					this.reason, reason, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final ChangeReasonDto old = this.reason;
		this.reason = reason;
		firePropertyChange("reason", old, reason);
	}

	public boolean is$$reasonResolved() {
		return $$reasonResolved;
	}
	public AccountDto getAccount() {
		checkDisposed();
		if (!$$accountResolved && account == null) {

			if (!$$accountResolved && entityDetached != null) {
				if (!getMappingContext().isToEntityMapping()) {
					$$accountResolved = true;
					@SuppressWarnings({ "unchecked", "rawtypes" })
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(
							getMappingContext(), this.entityDetached, getClass(), AccountDto.class, "account");
					account = (AccountDto) resolver.resolve();
				}
			}
		}
		return account;
	}

	/**
	 * Unlike setReason, this neither loads the old account first nor updates anything on the
	 * AccountDto side; it only marks the reference resolved and stores it.
	 */
	public void setAccount(AccountDto account) {
		checkDisposed();
		$$accountResolved = true;
		if (log.isDebugEnabled() && this.account != account) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "account", this.hashCode(),
					this.account, account, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final AccountDto old = this.account;
		this.account = account;
		firePropertyChange("account", old, account);
	}

	public boolean is$$accountResolved() {
		return $$accountResolved;
	}
	/**
	 * Logs at debug level instead of throwing when the DTO is disposed.
	 */
	public String getDescriptn() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return descriptn;
	}

	public void setDescriptn(String descriptn) {
		checkDisposed();
		if (log.isDebugEnabled() && this.descriptn != descriptn) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "descriptn", this.hashCode(),
					this.descriptn, descriptn, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String old = this.descriptn;
		this.descriptn = descriptn;
		firePropertyChange("descriptn", old, descriptn);
	}

	/**
	 * Passes every event to the superclass unchanged.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		super.propertyChange(evt);
	}
}
