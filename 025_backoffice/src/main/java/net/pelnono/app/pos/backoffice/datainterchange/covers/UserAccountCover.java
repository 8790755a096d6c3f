/*
 * Wraps a UserAccount so data interchange code can read and write the account's attributes through
 * cover accessors that write straight to the entity and set a per-field change flag. The profile
 * image is staged: its Base64 data, file name and MIME type wait in cover fields and become a blob
 * through LoadBlobService only when getEntity is called. The profile image getters read instead
 * from the blob the entity already references. The user group and runtime records come back as
 * freshly built covers, and runtime covers added with addToRuntimeData are kept so
 * extendEntityToCoverMap registers them before the account.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.authentication.account.entities.UserAccount;
import org.eclipse.osbp.authentication.account.entities.UserAccountRuntime;
import org.eclipse.osbp.authentication.account.entities.UserGroup;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.utils.blobservice.LoadBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class UserAccountCover implements IEntityCover<UserAccount> {

	@SuppressWarnings("unused")
	private static final Logger log = LoggerFactory.getLogger(UserAccountCover.class);

	protected UserAccount entity;

	/**
	 * Staged image data: non-null means getEntity still has to turn it into a blob, and getEntity
	 * resets it to null afterwards.
	 */
	protected String profileimageDataBase64;

	/**
	 * Filename and MIME type go into createBlobMapping together with the staged data; getEntity
	 * does not clear them, and setting them leaves profileimageChanged untouched.
	 */
	protected String profileimageFilename;

	protected String profileimageMimeType;


	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Boxed flags are null until the matching setter sets them to true; none is reset here.
	 */
	protected Boolean idChanged;
	protected Boolean emailChanged;
	protected Boolean userNameChanged;
	protected Boolean passwordChanged;
	protected Boolean extraPasswordChanged;
	protected Boolean userGroupChanged;
	protected Boolean tenantChanged;
	protected Boolean positionChanged;
	protected Boolean defaultPerspectiveChanged;
	protected Boolean notRegisteredChanged;
	protected Boolean enabledChanged;
	protected Boolean passwordResetChanged;
	protected Boolean superuserChanged;
	protected Boolean forcePwdChangeChanged;
	protected Boolean localeTagChanged;
	protected Boolean profileimageChanged;
	protected Boolean themeChanged;
	protected Boolean printServiceChanged;
	protected Boolean runtimeDataChanged;

	/**
	 * Builds a new UserAccount and, when the worker thread has a data interchange service, reports
	 * the creation under the name UserAccount.
	 */
	public UserAccountCover() {

		log.debug("instantiated");
		setEntity(new UserAccount());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();;
		IDataInterchange datainterchange = getDataInterchangeService();
		if( datainterchange != null ) {
			datainterchange.notifyOfEntityCreation("UserAccount");
		}
	}
	public UserAccountCover(UserAccount entity) {
		log.debug("instantiated");
		// Starts with nothing staged, so getEntity leaves the account's current profile image
		// alone until new data is set.
		profileimageDataBase64 = null;
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();;
		IDataInterchange datainterchange = getDataInterchangeService();
		if( datainterchange != null ) {
			datainterchange.notifyOfEntityCreation("UserAccount");
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");

	}
	public void setEntity(UserAccount entity) {
		this.entity = entity;

	}
	/**
	 * Converts staged image data only here, so the three profile image setters may run in any
	 * order as long as all come before this call. Example: after non-empty data is staged, the
	 * first call stores the result of createBlobMapping as the profile image, while staged empty
	 * data creates no blob.
	 */
	public UserAccount getEntity() {
		if( profileimageDataBase64 != null) {
			if(!profileimageDataBase64.isEmpty()) {
				this.entity.setProfileimage(LoadBlobService.execute().createBlobMapping(profileimageDataBase64, profileimageFilename,
					profileimageMimeType));
			}
			// Cleared in both branches, so a second call finds null and cannot create another blob
			// from the same data.
			profileimageDataBase64 = null;
		}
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
	public void setEmail(String email) {
		this.entity.setEmail(email);
		this.emailChanged = true;
	}
	public String getEmail() {
		return this.entity.getEmail();
	}
	public void setUserName(String userName) {
		this.entity.setUserName(userName);
		this.userNameChanged = true;
	}
	public String getUserName() {
		return this.entity.getUserName();
	}
	public void setPassword(String password) {
		this.entity.setPassword(password);
		this.passwordChanged = true;
	}
	public String getPassword() {
		return this.entity.getPassword();
	}
	public void setExtraPassword(String extraPassword) {
		this.entity.setExtraPassword(extraPassword);
		this.extraPasswordChanged = true;
	}
	public String getExtraPassword() {
		return this.entity.getExtraPassword();
	}
	/**
	 * Takes the group entity from the given cover, which must be non-null, and marks the group
	 * changed.
	 */
	public void setUserGroupFromCover(UserGroupCover userGroup) {
		this.entity.setUserGroup(userGroup.entity);
		this.userGroupChanged = true;
	}
	public void setUserGroup(UserGroup userGroup) {
		this.entity.setUserGroup(userGroup);
		this.userGroupChanged = true;
	}
	/**
	 * Builds a new cover around the current group on each call; null when the account has no
	 * group.
	 */
	public UserGroupCover getUserGroup() {
		if (this.entity.getUserGroup() != null) {
			return new UserGroupCover(this.entity.getUserGroup());
		}
		return null;
	}
	public void setTenant(String tenant) {
		this.entity.setTenant(tenant);
		this.tenantChanged = true;
	}
	public String getTenant() {
		return this.entity.getTenant();
	}
	public void setPosition(String position) {
		this.entity.setPosition(position);
		this.positionChanged = true;
	}
	public String getPosition() {
		return this.entity.getPosition();
	}
	public void setDefaultPerspective(String defaultPerspective) {
		this.entity.setDefaultPerspective(defaultPerspective);
		this.defaultPerspectiveChanged = true;
	}
	public String getDefaultPerspective() {
		return this.entity.getDefaultPerspective();
	}
	/**
	 * The boolean accessors use primitives, so the value passed or returned is never null, while
	 * the matching change flag still starts as null.
	 */
	public void setNotRegistered(boolean notRegistered) {
		this.entity.setNotRegistered(notRegistered);
		this.notRegisteredChanged = true;
	}
	public boolean getNotRegistered() {
		return this.entity.getNotRegistered();
	}
	public void setEnabled(boolean enabled) {
		this.entity.setEnabled(enabled);
		this.enabledChanged = true;
	}
	public boolean getEnabled() {
		return this.entity.getEnabled();
	}
	public void setPasswordReset(boolean passwordReset) {
		this.entity.setPasswordReset(passwordReset);
		this.passwordResetChanged = true;
	}
	public boolean getPasswordReset() {
		return this.entity.getPasswordReset();
	}
	public void setSuperuser(boolean superuser) {
		this.entity.setSuperuser(superuser);
		this.superuserChanged = true;
	}
	public boolean getSuperuser() {
		return this.entity.getSuperuser();
	}
	public void setForcePwdChange(boolean forcePwdChange) {
		this.entity.setForcePwdChange(forcePwdChange);
		this.forcePwdChangeChanged = true;
	}
	public boolean getForcePwdChange() {
		return this.entity.getForcePwdChange();
	}
	public void setLocaleTag(String localeTag) {
		this.entity.setLocaleTag(localeTag);
		this.localeTagChanged = true;
	}
	public String getLocaleTag() {
		return this.entity.getLocaleTag();
	}
	/**
	 * Reads the blob the entity already references, not the staged data, so between
	 * setProfileimageDataBase64 and getEntity this still returns the previous image; null when no
	 * blob is referenced.
	 */
	public String getProfileimageDataBase64() {
		final String blobId = this.entity.getProfileimage();
		if(blobId==null) {
			return null;
		}
		return LoadBlobService.execute().getBase64Image(blobId, 0);
	}
	public String getProfileimageFilename() {
		final String blobId = this.entity.getProfileimage();
		if(blobId==null) {
			return null;
		}
		return LoadBlobService.execute().getBlobFilename(blobId);
	}
	public String getProfileimageMimeType() {
		final String blobId = this.entity.getProfileimage();
		if(blobId==null) {
			return null;
		}
		return LoadBlobService.execute().getBlobMimeType(blobId);
	}
	/**
	 * Of the three profile image setters only this one sets profileimageChanged; the data waits in
	 * the cover until getEntity.
	 */
	public void setProfileimageDataBase64(String profileimageDataBase64) {
		this.profileimageDataBase64 = profileimageDataBase64;
		this.profileimageChanged = true;
	}
	public void setProfileimageFilename(String profileimageFilename) {
		this.profileimageFilename = profileimageFilename;
	}
	public void setProfileimageMimeType(String profileimageMimeType) {
		this.profileimageMimeType = profileimageMimeType;
	}
	public void setTheme(String theme) {
		this.entity.setTheme(theme);
		this.themeChanged = true;
	}
	public String getTheme() {
		return this.entity.getTheme();
	}
	public void setPrintService(String printService) {
		this.entity.setPrintService(printService);
		this.printServiceChanged = true;
	}
	public String getPrintService() {
		return this.entity.getPrintService();
	}
	/**
	 * Replaces the account's runtime list with a new list of the covers' entities in the same
	 * order; an empty argument leaves an empty list. Unlike addToRuntimeData, these covers are not
	 * added to referencedEntityCovers, so extendEntityToCoverMap does not reach them.
	 */
	public void setRuntimeDataFromCover(List<UserAccountRuntimeCover> runtimeData) {
		List<UserAccountRuntime> reflist = new ArrayList<UserAccountRuntime>();
		for (UserAccountRuntimeCover e : runtimeData) {
			reflist.add(e.entity);
		}
		this.entity.setRuntimeData(reflist);
		this.runtimeDataChanged = true;
	}
	public void setRuntimeData(List<UserAccountRuntime> runtimeData) {
		this.entity.setRuntimeData(runtimeData);
		this.runtimeDataChanged = true;
	}
	/**
	 * Adds the entity to the account and keeps the cover, so extendEntityToCoverMap later
	 * registers it before the account.
	 */
	public void addToRuntimeData(UserAccountRuntimeCover refCover) {
		this.entity.addToRuntimeData(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.runtimeDataChanged = true;
	}
	/**
	 * Adds the runtime entity alone, leaving runtimeDataChanged and referencedEntityCovers as they
	 * were.
	 */
	public void addToRuntimeDataFromEntity(UserAccountRuntime ref) {
		this.entity.addToRuntimeData(ref);
	}
	/**
	 * Wraps each runtime entity in a new cover on every call, and each such constructor reports a
	 * UserAccountRuntime creation to a bound data interchange service. Editing the returned list
	 * does not change the account, but setters on its covers write to the shared runtime entities.
	 */
	public List<UserAccountRuntimeCover> getRuntimeData() {
		List<UserAccountRuntimeCover> coverlist = new ArrayList<UserAccountRuntimeCover>();
		for (UserAccountRuntime e : this.entity.getRuntimeData()) {
			coverlist.add(new UserAccountRuntimeCover(e));	
		}
		return coverlist;
	}
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	public Boolean getEmailChanged() {
		return this.emailChanged;
	}
	public Boolean getUserNameChanged() {
		return this.userNameChanged;
	}
	public Boolean getPasswordChanged() {
		return this.passwordChanged;
	}
	public Boolean getExtraPasswordChanged() {
		return this.extraPasswordChanged;
	}
	public Boolean getUserGroupChanged() {
		return this.userGroupChanged;
	}
	public Boolean getTenantChanged() {
		return this.tenantChanged;
	}
	public Boolean getPositionChanged() {
		return this.positionChanged;
	}
	public Boolean getDefaultPerspectiveChanged() {
		return this.defaultPerspectiveChanged;
	}
	public Boolean getNotRegisteredChanged() {
		return this.notRegisteredChanged;
	}
	public Boolean getEnabledChanged() {
		return this.enabledChanged;
	}
	public Boolean getPasswordResetChanged() {
		return this.passwordResetChanged;
	}
	public Boolean getSuperuserChanged() {
		return this.superuserChanged;
	}
	public Boolean getForcePwdChangeChanged() {
		return this.forcePwdChangeChanged;
	}
	public Boolean getLocaleTagChanged() {
		return this.localeTagChanged;
	}
	public Boolean getProfileimageChanged() {
		return this.profileimageChanged;
	}
	public Boolean getThemeChanged() {
		return this.themeChanged;
	}
	public Boolean getPrintServiceChanged() {
		return this.printServiceChanged;
	}
	public Boolean getRuntimeDataChanged() {
		return this.runtimeDataChanged;
	}

	/**
	 * Uses the entity field rather than getEntity, so any staged profile image is not yet a blob
	 * here unless getEntity ran first; runtime covers from addToRuntimeData recurse before the
	 * account maps to this cover.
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
