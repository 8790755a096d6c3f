package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DTO class for the domain entity BankAccount.
 */

@SuppressWarnings("all")
@IsDto
public class BankAccountDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/** The Constant log. */
	private static Logger log = LoggerFactory.getLogger(BankAccountDto.class);

	/* begin properties */

	@DomainKey(rank = 0)
	private String iban;

	private String bic;

	private String account;

	private String blz;

	private String bank;

	/* end properties */

	/**
	 * Public Constructor.
	 */
	public BankAccountDto() {
		super();
		// super() has already run this override once, because the base constructor calls it by
		// virtual dispatch; this second call reads MappingContext.getCurrent() again and repeats
		// the wrong-context check.
		installLazyCollections();
	}

	/**
	 * Do initialization of properties of type collection for this dto object.
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Checks if is disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/* begin isDisposeable */

	/**
	 * Disposes this dto unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Repeated calls are no-ops, so the base class fires the "disposed" event only on the
		// first call.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/* end isDisposeable */

	/* begin properties */

	/**
	 * Gets the iban.
	 * 
	 * @return the iban
	 */

	public String getIban() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return iban;
	}

	/**
	 * Sets the iban.
	 * 
	 * @param iban
	 *            the new iban
	 */
	public void setIban(String iban) {
		// Setters throw once the dto is disposed, while getters only log a debug line and still
		// return the value.
		checkDisposed();
		// The != compares references, so equal strings held in different instances still get
		// logged. This guard affects only logging; the event below is always passed on, and
		// PropertyChangeSupport drops it when old and new are equal and non-null.
		if (log.isDebugEnabled() && this.iban != iban) {
			log.debug("firePropertyChange(\"iban\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.iban, iban, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldIban = this.iban;
		this.iban = iban;
		firePropertyChange("iban", oldIban, iban);
	}

	/**
	 * Gets the bic.
	 * 
	 * @return the bic
	 */

	public String getBic() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return bic;
	}

	/**
	 * Sets the bic.
	 * 
	 * @param bic
	 *            the new bic
	 */
	public void setBic(String bic) {
		checkDisposed();
		if (log.isDebugEnabled() && this.bic != bic) {
			log.debug("firePropertyChange(\"bic\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.bic, bic, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldBic = this.bic;
		this.bic = bic;
		firePropertyChange("bic", oldBic, bic);
	}

	/**
	 * Gets the account.
	 * 
	 * @return the account
	 */

	public String getAccount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return account;
	}

	/**
	 * Sets the account.
	 * 
	 * @param account
	 *            the new account
	 */
	public void setAccount(String account) {
		checkDisposed();
		if (log.isDebugEnabled() && this.account != account) {
			log.debug("firePropertyChange(\"account\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.account, account, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldAccount = this.account;
		this.account = account;
		firePropertyChange("account", oldAccount, account);
	}

	/**
	 * Gets the blz.
	 * 
	 * @return the blz
	 */

	public String getBlz() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return blz;
	}

	/**
	 * Sets the blz.
	 * 
	 * @param blz
	 *            the new blz
	 */
	public void setBlz(String blz) {
		checkDisposed();
		if (log.isDebugEnabled() && this.blz != blz) {
			log.debug("firePropertyChange(\"blz\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.blz, blz, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldBlz = this.blz;
		this.blz = blz;
		firePropertyChange("blz", oldBlz, blz);
	}

	/**
	 * Gets the bank.
	 * 
	 * @return the bank
	 */

	public String getBank() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return bank;
	}

	/**
	 * Sets the bank.
	 * 
	 * @param bank
	 *            the new bank
	 */
	public void setBank(String bank) {
		checkDisposed();
		if (log.isDebugEnabled() && this.bank != bank) {
			log.debug("firePropertyChange(\"bank\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.bank, bank, propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldBank = this.bank;
		this.bank = bank;
		firePropertyChange("bank", oldBank, bank);
	}

	/* end properties */

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		// All events are forwarded to BaseIDDto, whose handler has no effect, so receiving an
		// event changes no state here.
		super.propertyChange(evt);
	}
}
