// Stand-in for the host platform's user group entity (authentication unit).
package org.eclipse.osbp.authentication.account.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;

@Entity
@Table(name = "USER_GROUP")
public class UserGroup implements IEntity {

	@Id
	@Column(name = "ID")
	private String id = UUID.randomUUID().toString();

	@Column(name = "USER_GROUP_NAME")
	private String userGroupName;

	@Column(name = "POSITION")
	private String position;

	@Column(name = "TENANT")
	private String tenant;

	@Column(name = "DEFAULT_PERSPECTIVE")
	private String defaultPerspective;

	@Column(name = "LOCALE_TAG")
	private String localeTag;

	@Column(name = "THEME")
	private String theme;

	@Column(name = "PRINT_SERVICE")
	private String printService;

	@OneToMany(mappedBy = "userGroup")
	private List<UserAccount> userAccount = new ArrayList<>();

	@OneToMany(mappedBy = "userGroup")
	private List<Filter> userGroupFilter = new ArrayList<>();

	@Transient
	private boolean disposed;

	/**
	 * Disposal only sets the flag, and the group's accessors still work on a disposed instance.
	 * The platform's generated entities throw from their accessors after dispose.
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

	public String getUserGroupName() {
		return userGroupName;
	}

	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}

	public String getDefaultPerspective() {
		return defaultPerspective;
	}

	public void setDefaultPerspective(String defaultPerspective) {
		this.defaultPerspective = defaultPerspective;
	}

	public String getLocaleTag() {
		return localeTag;
	}

	public void setLocaleTag(String localeTag) {
		this.localeTag = localeTag;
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

	public List<UserAccount> getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(List<UserAccount> userAccount) {
		for (UserAccount item : new ArrayList<>(this.userAccount)) {
			item.setUserGroup(null);
		}
		this.userAccount.clear();
		for (UserAccount item : userAccount) {
			addToUserAccount(item);
		}
	}

	public void addToUserAccount(UserAccount item) {
		item.setUserGroup(this);
		if (!userAccount.contains(item)) {
			userAccount.add(item);
		}
	}

	public List<Filter> getUserGroupFilter() {
		return userGroupFilter;
	}

	public void setUserGroupFilter(List<Filter> userGroupFilter) {
		for (Filter item : new ArrayList<>(this.userGroupFilter)) {
			item.setUserGroup(null);
		}
		this.userGroupFilter.clear();
		for (Filter item : userGroupFilter) {
			addToUserGroupFilter(item);
		}
	}

	public void addToUserGroupFilter(Filter item) {
		item.setUserGroup(this);
		if (!userGroupFilter.contains(item)) {
			userGroupFilter.add(item);
		}
	}
}
