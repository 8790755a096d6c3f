// Stand-in for the host platform's user account entity (authentication unit), with the fields its callers use.
package org.eclipse.osbp.authentication.account.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;

@Entity
@Table(name = "USER_ACCOUNT")
public class UserAccount implements IEntity {

	@Id
	@Column(name = "ID")
	private String id = UUID.randomUUID().toString();

	@Column(name = "EMAIL")
	private String email;

	@Column(name = "USER_NAME")
	private String userName;

	@Column(name = "PASSWORD")
	private String password;

	@Column(name = "EXTRA_PASSWORD")
	private String extraPassword;

	@Column(name = "TENANT")
	private String tenant;

	@Column(name = "POSITION")
	private String position;

	@Column(name = "DEFAULT_PERSPECTIVE")
	private String defaultPerspective;

	@Column(name = "NOT_REGISTERED")
	private boolean notRegistered;

	@Column(name = "ENABLED")
	private boolean enabled;

	@Column(name = "LOCKED")
	private boolean locked;

	@Column(name = "PASSWORD_RESET")
	private boolean passwordReset;

	@Column(name = "SUPERUSER")
	private boolean superuser;

	@Column(name = "FORCE_PWD_CHANGE")
	private boolean forcePwdChange;

	@Column(name = "LOCALE_TAG")
	private String localeTag;

	@Column(name = "PROFILEIMAGE")
	private String profileimage;

	@Column(name = "THEME")
	private String theme;

	@Column(name = "PRINT_SERVICE")
	private String printService;

	@ManyToOne
	@JoinColumn(name = "USER_GROUP_ID")
	private UserGroup userGroup;

	@OneToMany(mappedBy = "userAccount")
	private List<UserAccountRuntime> runtimeData = new ArrayList<>();

	@Transient
	private boolean disposed;

	/**
	 * Disposing only sets the flag: the getters and setters never check it, so a disposed account
	 * still reads and writes normally. The platform's generated entities refuse access after
	 * disposal by throwing from their accessors.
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getExtraPassword() {
		return extraPassword;
	}

	public void setExtraPassword(String extraPassword) {
		this.extraPassword = extraPassword;
	}

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getDefaultPerspective() {
		return defaultPerspective;
	}

	public void setDefaultPerspective(String defaultPerspective) {
		this.defaultPerspective = defaultPerspective;
	}

	public boolean getLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean getNotRegistered() {
		return notRegistered;
	}

	public void setNotRegistered(boolean notRegistered) {
		this.notRegistered = notRegistered;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getPasswordReset() {
		return passwordReset;
	}

	public void setPasswordReset(boolean passwordReset) {
		this.passwordReset = passwordReset;
	}

	public boolean getSuperuser() {
		return superuser;
	}

	public void setSuperuser(boolean superuser) {
		this.superuser = superuser;
	}

	public boolean getForcePwdChange() {
		return forcePwdChange;
	}

	public void setForcePwdChange(boolean forcePwdChange) {
		this.forcePwdChange = forcePwdChange;
	}

	public String getLocaleTag() {
		return localeTag;
	}

	public void setLocaleTag(String localeTag) {
		this.localeTag = localeTag;
	}

	public String getProfileimage() {
		return profileimage;
	}

	public void setProfileimage(String profileimage) {
		this.profileimage = profileimage;
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public String getPrintService() {
		return printService;
	}

	public void setPrintService(String printService) {
		this.printService = printService;
	}

	public UserGroup getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(UserGroup userGroup) {
		this.userGroup = userGroup;
	}

	public List<UserAccountRuntime> getRuntimeData() {
		return runtimeData;
	}

	public void setRuntimeData(List<UserAccountRuntime> runtimeData) {
		for (UserAccountRuntime item : new ArrayList<>(this.runtimeData)) {
			item.setUserAccount(null);
		}
		this.runtimeData.clear();
		for (UserAccountRuntime item : runtimeData) {
			addToRuntimeData(item);
		}
	}

	public void addToRuntimeData(UserAccountRuntime item) {
		item.setUserAccount(this);
		if (!runtimeData.contains(item)) {
			runtimeData.add(item);
		}
	}
}
