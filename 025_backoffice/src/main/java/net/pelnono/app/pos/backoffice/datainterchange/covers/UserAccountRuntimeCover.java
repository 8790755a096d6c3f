/*
 * Wraps a UserAccountRuntime so data interchange code can read and write its lock state, attempt
 * counters, machine names, timestamps, cookie hash and several byte-array settings. Setters write
 * straight to the wrapped entity and set a per-field Boolean change flag. The four byte-array
 * fields appear as Strings and are converted with the platform default charset in each direction.
 * The owning account is reached through a UserAccountCover built on demand, and
 * extendEntityToCoverMap registers child covers before this one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.eclipse.osbp.authentication.account.entities.UserAccount;
import org.eclipse.osbp.authentication.account.entities.UserAccountRuntime;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class UserAccountRuntimeCover implements IEntityCover<UserAccountRuntime> {

	@SuppressWarnings("unused")
	private static final Logger log = LoggerFactory.getLogger(UserAccountRuntimeCover.class);

	/**
	 * The wrapped runtime entity; every accessor below reads or writes it directly.
	 */
	protected UserAccountRuntime entity;


	/**
	 * Child covers that extendEntityToCoverMap registers before this one; each constructor starts
	 * it empty.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Boxed flags are null until the matching setter sets them to true; none is reset here.
	 */
	protected Boolean idChanged;
	protected Boolean userAccountChanged;
	protected Boolean lockedChanged;
	protected Boolean doUnlockChanged;
	protected Boolean lastUnlockChanged;
	protected Boolean successfulRealmChanged;
	protected Boolean successfulAttemptChanged;
	protected Boolean lastSuccessfulMachineChanged;
	protected Boolean lastSuccessfulLoginChanged;
	protected Boolean failedAttemptChanged;
	protected Boolean lastFailedMachineChanged;
	protected Boolean lastFailedLoginChanged;
	protected Boolean cookieHashCodeChanged;
	protected Boolean savedPropertiesChanged;
	protected Boolean dashBoardChanged;
	protected Boolean favoritesChanged;
	protected Boolean filtersChanged;
	protected Boolean postLoadChanged;
	protected Boolean myPreUpdateChanged;

	/**
	 * Creates an empty UserAccountRuntime and reports its creation under the name
	 * UserAccountRuntime when the worker thread has a data interchange service.
	 */
	public UserAccountRuntimeCover() {

		log.debug("instantiated");
		setEntity(new UserAccountRuntime());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();;
		IDataInterchange datainterchange = getDataInterchangeService();
		if( datainterchange != null ) {
			datainterchange.notifyOfEntityCreation("UserAccountRuntime");
		}
	}
	/**
	 * Wraps the given entity without copying it; UserAccountCover.getRuntimeData builds covers
	 * this way, one per runtime entry.
	 */
	public UserAccountRuntimeCover(UserAccountRuntime entity) {
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();;
		IDataInterchange datainterchange = getDataInterchangeService();
		if( datainterchange != null ) {
			datainterchange.notifyOfEntityCreation("UserAccountRuntime");
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");

	}
	public void setEntity(UserAccountRuntime entity) {
		this.entity = entity;

	}
	public UserAccountRuntime getEntity() {
		return entity;
	}
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}
	public String getId() {
		return this.entity.getId();
	}
	/**
	 * Reads the account entity from the given cover, which must be non-null, and marks the account
	 * changed.
	 */
	public void setUserAccountFromCover(UserAccountCover userAccount) {
		this.entity.setUserAccount(userAccount.entity);
		this.userAccountChanged = true;
	}
	public void setUserAccount(UserAccount userAccount) {
		this.entity.setUserAccount(userAccount);
		this.userAccountChanged = true;
	}
	/**
	 * Builds a new UserAccountCover on each call, and that constructor reports a UserAccount
	 * creation to a bound data interchange service; with nothing staged, its getEntity returns
	 * this same account. Null when no account is set.
	 */
	public UserAccountCover getUserAccount() {
		if (this.entity.getUserAccount() != null) {
			return new UserAccountCover(this.entity.getUserAccount());
		}
		return null;
	}
	public void setLocked(boolean locked) {
		this.entity.setLocked(locked);
		this.lockedChanged = true;
	}
	public boolean getLocked() {
		return this.entity.getLocked();
	}
	public void setDoUnlock(boolean doUnlock) {
		this.entity.setDoUnlock(doUnlock);
		this.doUnlockChanged = true;
	}
	public boolean getDoUnlock() {
		return this.entity.getDoUnlock();
	}
	/**
	 * The Date, Integer and String setters hand their argument to the entity as given, null
	 * included, and set the flag in every case.
	 */
	public void setLastUnlock(Date lastUnlock) {
		this.entity.setLastUnlock(lastUnlock);
		this.lastUnlockChanged = true;
	}
	public Date getLastUnlock() {
		return this.entity.getLastUnlock();
	}
	public void setSuccessfulRealm(String successfulRealm) {
		this.entity.setSuccessfulRealm(successfulRealm);
		this.successfulRealmChanged = true;
	}
	public String getSuccessfulRealm() {
		return this.entity.getSuccessfulRealm();
	}
	public void setSuccessfulAttempt(Integer successfulAttempt) {
		this.entity.setSuccessfulAttempt(successfulAttempt);
		this.successfulAttemptChanged = true;
	}
	public Integer getSuccessfulAttempt() {
		return this.entity.getSuccessfulAttempt();
	}
	public void setLastSuccessfulMachine(String lastSuccessfulMachine) {
		this.entity.setLastSuccessfulMachine(lastSuccessfulMachine);
		this.lastSuccessfulMachineChanged = true;
	}
	public String getLastSuccessfulMachine() {
		return this.entity.getLastSuccessfulMachine();
	}
	public void setLastSuccessfulLogin(Date lastSuccessfulLogin) {
		this.entity.setLastSuccessfulLogin(lastSuccessfulLogin);
		this.lastSuccessfulLoginChanged = true;
	}
	public Date getLastSuccessfulLogin() {
		return this.entity.getLastSuccessfulLogin();
	}
	public void setFailedAttempt(Integer failedAttempt) {
		this.entity.setFailedAttempt(failedAttempt);
		this.failedAttemptChanged = true;
	}
	public Integer getFailedAttempt() {
		return this.entity.getFailedAttempt();
	}
	public void setLastFailedMachine(String lastFailedMachine) {
		this.entity.setLastFailedMachine(lastFailedMachine);
		this.lastFailedMachineChanged = true;
	}
	public String getLastFailedMachine() {
		return this.entity.getLastFailedMachine();
	}
	public void setLastFailedLogin(Date lastFailedLogin) {
		this.entity.setLastFailedLogin(lastFailedLogin);
		this.lastFailedLoginChanged = true;
	}
	public Date getLastFailedLogin() {
		return this.entity.getLastFailedLogin();
	}
	public void setCookieHashCode(Integer cookieHashCode) {
		this.entity.setCookieHashCode(cookieHashCode);
		this.cookieHashCodeChanged = true;
	}
	public Integer getCookieHashCode() {
		return this.entity.getCookieHashCode();
	}
	/**
	 * Encodes the text with the platform default charset through getBytes, so the argument must be
	 * non-null. The same charset must be in force when getSavedProperties decodes it, or non-ASCII
	 * characters can come back altered; with UTF-8, for example, é is stored as two bytes and read
	 * back as one character.
	 */
	public void setSavedProperties(String savedProperties) {
		this.entity.setSavedProperties(savedProperties.getBytes());
		this.savedPropertiesChanged = true;
	}
	/**
	 * Decodes the stored bytes with the platform default charset; the entity must hold a non-null
	 * array, since new String rejects null.
	 */
	public String getSavedProperties() {
		String savedProperties = new String(this.entity.getSavedProperties());
		return savedProperties;
	}
	/**
	 * Dashboard, favorites and filters make the same String-to-bytes round trip as saved
	 * properties, with the same non-null and charset rules.
	 */
	public void setDashBoard(String dashBoard) {
		this.entity.setDashBoard(dashBoard.getBytes());
		this.dashBoardChanged = true;
	}
	public String getDashBoard() {
		String dashBoard = new String(this.entity.getDashBoard());
		return dashBoard;
	}
	public void setFavorites(String favorites) {
		this.entity.setFavorites(favorites.getBytes());
		this.favoritesChanged = true;
	}
	public String getFavorites() {
		String favorites = new String(this.entity.getFavorites());
		return favorites;
	}
	public void setFilters(String filters) {
		this.entity.setFilters(filters.getBytes());
		this.filtersChanged = true;
	}
	public String getFilters() {
		String filters = new String(this.entity.getFilters());
		return filters;
	}
	
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	public Boolean getUserAccountChanged() {
		return this.userAccountChanged;
	}
	public Boolean getLockedChanged() {
		return this.lockedChanged;
	}
	public Boolean getDoUnlockChanged() {
		return this.doUnlockChanged;
	}
	public Boolean getLastUnlockChanged() {
		return this.lastUnlockChanged;
	}
	public Boolean getSuccessfulRealmChanged() {
		return this.successfulRealmChanged;
	}
	public Boolean getSuccessfulAttemptChanged() {
		return this.successfulAttemptChanged;
	}
	public Boolean getLastSuccessfulMachineChanged() {
		return this.lastSuccessfulMachineChanged;
	}
	public Boolean getLastSuccessfulLoginChanged() {
		return this.lastSuccessfulLoginChanged;
	}
	public Boolean getFailedAttemptChanged() {
		return this.failedAttemptChanged;
	}
	public Boolean getLastFailedMachineChanged() {
		return this.lastFailedMachineChanged;
	}
	public Boolean getLastFailedLoginChanged() {
		return this.lastFailedLoginChanged;
	}
	public Boolean getCookieHashCodeChanged() {
		return this.cookieHashCodeChanged;
	}
	public Boolean getSavedPropertiesChanged() {
		return this.savedPropertiesChanged;
	}
	public Boolean getDashBoardChanged() {
		return this.dashBoardChanged;
	}
	public Boolean getFavoritesChanged() {
		return this.favoritesChanged;
	}
	public Boolean getFiltersChanged() {
		return this.filtersChanged;
	}
	public Boolean getPostLoadChanged() {
		return this.postLoadChanged;
	}
	public Boolean getMyPreUpdateChanged() {
		return this.myPreUpdateChanged;
	}

	/**
	 * Child covers register first and this entity last, so if a child maps the same entity, this
	 * cover's put replaces that entry.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		
		for(IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}
	public String toString() { 
	
		StringBuilder result = new StringBuilder();
		
		
		return result.toString();
	}
}
