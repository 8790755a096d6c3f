/*
 * Maps a bank account in BANK_ACCOUNT, holding IBAN, BIC, account number, BLZ and bank name as
 * plain strings with the UUID identity from BaseUUID. Each getter and setter calls checkDisposed
 * first, so any access after dispose throws a RuntimeException; the fields carry no format checks
 * here.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;

/**
 * The persistent class for the 'BANK_ACCOUNT' corresponding domain entity.
 */
@Entity
@Table(name = "BANK_ACCOUNT", indexes = @Index(name = "BANK_ACCOUNTINDEX_IBAN", columnList = "IBAN", unique = true))
public class BankAccount extends BaseUUID implements IEntity {
	/**
	 * The IBAN is both the rank-0 domain key and covered by the unique index
	 * BANK_ACCOUNTINDEX_IBAN, so each IBAN can be stored once only.
	 */
	@DomainKey(rank = 0)
	@Column(name = "IBAN")
	private String iban;

	@Column(name = "BIC")
	private String bic;

	@Column(name = "ACCOUNT")
	private String account;

	@Column(name = "BLZ")
	private String blz;

	@Column(name = "BANK")
	private String bank;

	static final long serialVersionUID = 5885432181412530519L;

	/**
	 * The constructor.
	 */
	public BankAccount() {
		super();
	}

	/**
	 * Shared by every accessor in this class, so a disposed instance rejects both reads and
	 * writes.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * The dispose method is used to manually clean up.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returns early on a second call, so super.dispose runs only once.
		if (isDisposed())
			return;
		super.dispose();
	}

	public String getIban() {
		checkDisposed();
		return this.iban;
	}

	/**
	 * Stored as given, with no trimming or validation, so two spellings of one IBAN pass the
	 * unique index as different values.
	 */
	public void setIban(String iban) {
		checkDisposed();
		this.iban = iban;
	}

	public String getBic() {
		checkDisposed();
		return this.bic;
	}

	public void setBic(String bic) {
		checkDisposed();
		this.bic = bic;
	}

	public String getAccount() {
		checkDisposed();
		return this.account;
	}

	public void setAccount(String account) {
		checkDisposed();
		this.account = account;
	}

	public String getBlz() {
		checkDisposed();
		return this.blz;
	}

	public void setBlz(String blz) {
		checkDisposed();
		this.blz = blz;
	}

	public String getBank() {
		checkDisposed();
		return this.bank;
	}

	public void setBank(String bank) {
		checkDisposed();
		this.bank = bank;
	}

	/**
	 * Lifecycle hook before removal; the body is empty, so deletion triggers no extra work.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		// implement to gain control over the entity life cycle
	}

}
