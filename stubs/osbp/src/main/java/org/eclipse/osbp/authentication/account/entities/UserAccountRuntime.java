// Stand-in for the host platform's entity of a user account's login state (authentication unit).
package org.eclipse.osbp.authentication.account.entities;

import java.util.Date;
import java.util.UUID;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;

@Entity
@Table(name = "USER_ACCOUNT_RUNTIME")
public class UserAccountRuntime implements IEntity {

	@Id
	@Column(name = "ID")
	private String id = UUID.randomUUID().toString();

	@Column(name = "LOCKED")
	private boolean locked;

	@Column(name = "DO_UNLOCK")
	private boolean doUnlock;

	@Column(name = "LAST_UNLOCK")
	private Date lastUnlock;

	@Column(name = "SUCCESSFUL_REALM")
	private String successfulRealm;

	@Column(name = "SUCCESSFUL_ATTEMPT")
	private Integer successfulAttempt;

	@Column(name = "LAST_SUCCESSFUL_MACHINE")
	private String lastSuccessfulMachine;

	@Column(name = "LAST_SUCCESSFUL_LOGIN")
	private Date lastSuccessfulLogin;

	@Column(name = "FAILED_ATTEMPT")
	private Integer failedAttempt;

	@Column(name = "LAST_FAILED_MACHINE")
	private String lastFailedMachine;

	@Column(name = "LAST_FAILED_LOGIN")
	private Date lastFailedLogin;

	@Column(name = "COOKIE_HASH_CODE")
	private Integer cookieHashCode;

	@Column(name = "SAVED_PROPERTIES")
	@javax.persistence.Lob
	private byte[] savedProperties;

	@Column(name = "DASH_BOARD")
	@javax.persistence.Lob
	private byte[] dashBoard;

	@Column(name = "FAVORITES")
	@javax.persistence.Lob
	private byte[] favorites;

	@Column(name = "FILTERS")
	@javax.persistence.Lob
	private byte[] filters;

	@ManyToOne
	@JoinColumn(name = "USER_ACCOUNT_ID")
	private UserAccount userAccount;

	@Transient
	private boolean disposed;

	/**
	 * This dispose sets the flag and nothing else, and no accessor here reads it. In the
	 * platform's generated entities the accessors throw once the entity is disposed.
	 */
	@Override
	public void dispose() {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** The persistence unit that holds the accounts. */
	public static String getPersistenceUnit() {
		return "authentication";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean getLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean getDoUnlock() {
		return doUnlock;
	}

	public void setDoUnlock(boolean doUnlock) {
		this.doUnlock = doUnlock;
	}

	public Date getLastUnlock() {
		return lastUnlock;
	}

	public void setLastUnlock(Date lastUnlock) {
		this.lastUnlock = lastUnlock;
	}

	public String getSuccessfulRealm() {
		return successfulRealm;
	}

	public void setSuccessfulRealm(String successfulRealm) {
		this.successfulRealm = successfulRealm;
	}

	public Integer getSuccessfulAttempt() {
		return successfulAttempt;
	}

	public void setSuccessfulAttempt(Integer successfulAttempt) {
		this.successfulAttempt = successfulAttempt;
	}

	public String getLastSuccessfulMachine() {
		return lastSuccessfulMachine;
	}

	public void setLastSuccessfulMachine(String lastSuccessfulMachine) {
		this.lastSuccessfulMachine = lastSuccessfulMachine;
	}

	public Date getLastSuccessfulLogin() {
		return lastSuccessfulLogin;
	}

	public void setLastSuccessfulLogin(Date lastSuccessfulLogin) {
		this.lastSuccessfulLogin = lastSuccessfulLogin;
	}

	public Integer getFailedAttempt() {
		return failedAttempt;
	}

	public void setFailedAttempt(Integer failedAttempt) {
		this.failedAttempt = failedAttempt;
	}

	public String getLastFailedMachine() {
		return lastFailedMachine;
	}

	public void setLastFailedMachine(String lastFailedMachine) {
		this.lastFailedMachine = lastFailedMachine;
	}

	public Date getLastFailedLogin() {
		return lastFailedLogin;
	}

	public void setLastFailedLogin(Date lastFailedLogin) {
		this.lastFailedLogin = lastFailedLogin;
	}

	public Integer getCookieHashCode() {
		return cookieHashCode;
	}

	public void setCookieHashCode(Integer cookieHashCode) {
		this.cookieHashCode = cookieHashCode;
	}

	public byte[] getSavedProperties() {
		return savedProperties;
	}

	public void setSavedProperties(byte[] savedProperties) {
		this.savedProperties = savedProperties;
	}

	public byte[] getDashBoard() {
		return dashBoard;
	}

	public void setDashBoard(byte[] dashBoard) {
		this.dashBoard = dashBoard;
	}

	public byte[] getFavorites() {
		return favorites;
	}

	public void setFavorites(byte[] favorites) {
		this.favorites = favorites;
	}

	public byte[] getFilters() {
		return filters;
	}

	public void setFilters(byte[] filters) {
		this.filters = filters;
	}

	public UserAccount getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(UserAccount userAccount) {
		this.userAccount = userAccount;
	}
}
