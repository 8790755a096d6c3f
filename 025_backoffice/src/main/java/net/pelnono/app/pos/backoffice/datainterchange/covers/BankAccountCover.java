/*
 * Wraps one BankAccount entity so data-interchange code can set and read its iban, bic, account,
 * blz and bank strings while tracking which of them were written. Setters pass values straight to
 * the wrapped entity and raise a matching Boolean flag. Because every field is a plain string, no
 * child covers are built and the referenced-cover list starts empty. The constructors announce the
 * creation to the data-interchange service when one is available.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.BankAccount;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class BankAccountCover implements IEntityCover<BankAccount> {

	/**
	 * Starts from a newly built BankAccount instead of wrapping an existing one.
	 */
	public BankAccountCover() {
		log.debug("instantiated");
		setEntity(new BankAccount());
		this.referencedEntityCovers = new ArrayList<>();
		// A null service only skips the creation notice; the cover is still usable.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("BankAccount");
		}
	}

	/**
	 * Constructor.
	 */
	public BankAccountCover(final BankAccount entity) {
		// Stores the caller's entity by reference, so writes through this cover show up in that
		// same object.
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("BankAccount");
		}
	}

	/** Logger */
	private static final Logger log = LoggerFactory.getLogger(BankAccountCover.class);

	/** The entity. */
	protected BankAccount entity;

	/** The referenced EntityCovers. */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until a setter assigns true; nothing here resets one to false, so flag
	 * getters can return null.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean ibanChanged;
	protected Boolean bicChanged;
	protected Boolean accountChanged;
	protected Boolean blzChanged;
	protected Boolean bankChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(BankAccount entity) {
		this.entity = entity;
	}

	@Override
	public BankAccount getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * The string reaches the entity as given; this cover does no format checking, so a null or
	 * empty value still marks ibanChanged as true.
	 */
	public void setIban(String iban) {
		this.entity.setIban(iban);
		ibanChanged = true;
	}

	public String getIban() {
		return this.entity.getIban();
	}

	public void setBic(String bic) {
		this.entity.setBic(bic);
		bicChanged = true;
	}

	public String getBic() {
		return this.entity.getBic();
	}

	public void setAccount(String account) {
		this.entity.setAccount(account);
		accountChanged = true;
	}

	public String getAccount() {
		return this.entity.getAccount();
	}

	public void setBlz(String blz) {
		this.entity.setBlz(blz);
		blzChanged = true;
	}

	public String getBlz() {
		return this.entity.getBlz();
	}

	public void setBank(String bank) {
		this.entity.setBank(bank);
		bankChanged = true;
	}

	public String getBank() {
		return this.entity.getBank();
	}

	public void setId(java.lang.String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public java.lang.String getId() {
		return this.entity.getId();
	}

	public void setVersion(java.lang.Integer version) {
		this.entity.setVersion(version);
	}

	public java.lang.Integer getVersion() {
		return this.entity.getVersion();
	}

	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getIbanChanged() {
		return ibanChanged;
	}

	public Boolean getBicChanged() {
		return bicChanged;
	}

	public Boolean getAccountChanged() {
		return accountChanged;
	}

	public Boolean getBlzChanged() {
		return blzChanged;
	}

	public Boolean getBankChanged() {
		return bankChanged;
	}

	@Override
	public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Child covers add their pairs before this cover adds its own, so for a shared entity key
		// this cover's entry ends up in the map.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
