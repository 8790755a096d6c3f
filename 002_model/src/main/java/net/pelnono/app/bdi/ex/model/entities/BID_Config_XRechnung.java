/*
 * Holds the XRechnung transfer settings as an EclipseLink entity: the upload mode plus FTP,
 * local-directory and e-mail target fields. Each public getter or setter first rejects disposed
 * instances, then goes through a matching _persistence_get_/_persistence_set_ pair that reports
 * reads and writes to EclipseLink's fetch-group and change-tracking machinery. JPA lifecycle
 * callbacks tie things together: after a load, missing FTP directory names get defaults, and
 * before every insert or update the FTP password is rewritten into its Jetty Password encoding.
 * The name-keyed _persistence_get/_persistence_set handle this class's fields and pass any other
 * name up to AccessData.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.PostLoad;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.eclipse.jetty.util.security.Password;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rows sit in their own table under the discriminator value shown, and the upload mode is stored
 * through a converter that writes each of the four enum constants FILE, FTP, EMAIL and DB as a
 * string of the same name.
 */
@Entity(name = "BID_Config_XRechnung")
@Table(name = "BI_D__CONFIG_X_RECHNUNG")
@DiscriminatorValue("BI_D__CONFIG_X_RECHNUNG")
public class BID_Config_XRechnung extends AccessData implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	/**
	* @persistent(true)
	* @jpa(column="XRECHNUNG_UPLOAD_MODE")
	**/
	@Convert("xrechnungUploadModeConverter")
	@ObjectTypeConverter(
		name = "xrechnungUploadModeConverter",
		objectType=EXRechnungUploadMode.class,
		dataType=String.class,
		conversionValues={
			@ConversionValue(objectValue="FILE", dataValue="FILE"),
			@ConversionValue(objectValue="FTP", dataValue="FTP"),
			@ConversionValue(objectValue="EMAIL", dataValue="EMAIL"),
			@ConversionValue(objectValue="DB", dataValue="DB")
		}
	)
	@Column(name="XRECHNUNG_UPLOAD_MODE")
	@UIGroup(name="XRechnungSettings")
	private EXRechnungUploadMode xrechnungUploadMode;
	
	/**
	 * Both this and the multi-tenant property id are static, so callers can read them without an
	 * instance; this one always returns the unit name "businessdata".
	 */
	public static String getPersistenceUnit() {
		return "businessdata";
	}
	
	public static String GetMultiTenantPropertyID() {
		String result = "";
		return result;
		
	}
	
	/**
	 * Throws a runtime exception, if this entity's instance is disposed.
	 */
	private void checkDisposed()
	{
		// Every public getter and setter starts here, so after dispose() any read or write of a
		// setting throws instead of touching the fields.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Dispose this entity's instance. After that, none of the features may be used.
	 */
	@Dispose
	public void dispose() {
		// An already disposed instance returns at once, so repeated calls reach super.dispose()
		// only while isDisposed() is still false.
		if (isDisposed()) {
			return;
		}
	
		super.dispose();
	}
	
	private static Logger log = LoggerFactory.getLogger(BID_Config_XRechnung.class);
	
	private static IPersistenceService persistenceService;
	
	/**
	 * Fixed so that serialized instances stay compatible while the field layout stays the same.
	 */
	static final long serialVersionUID = 4138593681989844556L;
	
	/**
	 * Reads go through the persistence getter and never touch the field directly, so a value that
	 * has not been fetched yet is loaded before it is returned.
	 */
	public EXRechnungUploadMode getXrechnungUploadMode() {
		checkDisposed();
		return _persistence_get_xrechnungUploadMode();
	}
	
	public void setXrechnungUploadMode(EXRechnungUploadMode xrechnungUploadMode) {
		checkDisposed();
		_persistence_set_xrechnungUploadMode(xrechnungUploadMode);
	}
	
	/**
	* @persistent(true)
	* @jpa(column="XRECHNUNG_FTPURL")
	**/
	@UIGroup(name="XRechnungFtpConnectionSettings")
	@Column(name="XRECHNUNG_FTPURL")
	private String xrechnungFtpURL;
	
	public String getXrechnungFtpURL() {
		checkDisposed();
		return _persistence_get_xrechnungFtpURL();
	}
	
	public void setXrechnungFtpURL(String xrechnungFtpURL) {
		checkDisposed();
		_persistence_set_xrechnungFtpURL(xrechnungFtpURL);
	}
	
	/**
	* @persistent(true)
	* @jpa(column="XRECHNUNG_FTP_USERNAME")
	**/
	@UIGroup(name="XRechnungFtpConnectionSettings")
	@Column(name="XRECHNUNG_FTP_USERNAME")
	private String xrechnungFtpUsername;
	
	public String getXrechnungFtpUsername() {
		checkDisposed();
		return _persistence_get_xrechnungFtpUsername();
	}
	
	public void setXrechnungFtpUsername(String xrechnungFtpUsername) {
		checkDisposed();
		_persistence_set_xrechnungFtpUsername(xrechnungFtpUsername);
	}
	
	/**
	* @persistent(true)
	* @jpa(column="XRECHNUNG_FTP_PASSWORD")
	**/
	@UIGroup(name="XRechnungFtpConnectionSettings")
	@Column(name="XRECHNUNG_FTP_PASSWORD")
	@Properties(
		properties=@Property(key="type", value="password")
	)
	private String xrechnungFtpPassword;
	
	public String getXrechnungFtpPassword() {
		checkDisposed();
		return _persistence_get_xrechnungFtpPassword();
	}
	
	public void setXrechnungFtpPassword(String xrechnungFtpPassword) {
		checkDisposed();
		_persistence_set_xrechnungFtpPassword(xrechnungFtpPassword);
	}
	
	/**
	* @persistent(true)
	* @jpa(column="XRECHNUNG_FTP_DOWN")
	**/
	@UIGroup(name="XRechnungFtpConnectionSettings")
	@Column(name="XRECHNUNG_FTP_DOWN")
	private String xrechnungFtpDown;
	
	public String getXrechnungFtpDown() {
		checkDisposed();
		return _persistence_get_xrechnungFtpDown();
	}
	
	public void setXrechnungFtpDown(String xrechnungFtpDown) {
		checkDisposed();
		_persistence_set_xrechnungFtpDown(xrechnungFtpDown);
	}
	
	/**
	* @persistent(true)
	* @jpa(column="XRECHNUNG_FTP_UP")
	**/
	@UIGroup(name="XRechnungFtpConnectionSettings")
	@Column(name="XRECHNUNG_FTP_UP")
	private String xrechnungFtpUp;
	
	public String getXrechnungFtpUp() {
		checkDisposed();
		return _persistence_get_xrechnungFtpUp();
	}
	
	public void setXrechnungFtpUp(String xrechnungFtpUp) {
		checkDisposed();
		_persistence_set_xrechnungFtpUp(xrechnungFtpUp);
	}
	
	/**
	* @persistent(true)
	* @jpa(column="XRECHNUNG_LOCAL_DOWN")
	**/
	@UIGroup(name="XRechnungLocalConnectionSettings")
	@Column(name="XRECHNUNG_LOCAL_DOWN")
	private String xrechnungLocalDown;
	
	public String getXrechnungLocalDown() {
		checkDisposed();
		return _persistence_get_xrechnungLocalDown();
	}
	
	public void setXrechnungLocalDown(String xrechnungLocalDown) {
		checkDisposed();
		_persistence_set_xrechnungLocalDown(xrechnungLocalDown);
	}
	
	/**
	* @persistent(true)
	* @jpa(column="XRECHNUNG_LOCAL_UP")
	**/
	@UIGroup(name="XRechnungLocalConnectionSettings")
	@Column(name="XRECHNUNG_LOCAL_UP")
	private String xrechnungLocalUp;
	
	public String getXrechnungLocalUp() {
		checkDisposed();
		return _persistence_get_xrechnungLocalUp();
	}
	
	public void setXrechnungLocalUp(String xrechnungLocalUp) {
		checkDisposed();
		_persistence_set_xrechnungLocalUp(xrechnungLocalUp);
	}
	
	/**
	* @persistent(true)
	* @jpa(column="XRECHNUNG_EMAIL_ADDRESS_UP")
	**/
	@UIGroup(name="XRechnungEmailConnectionSettings")
	@Column(name="XRECHNUNG_EMAIL_ADDRESS_UP")
	private String xrechnungEmailAddressUp;
	
	public String getXrechnungEmailAddressUp() {
		checkDisposed();
		return _persistence_get_xrechnungEmailAddressUp();
	}
	
	public void setXrechnungEmailAddressUp(String xrechnungEmailAddressUp) {
		checkDisposed();
		_persistence_set_xrechnungEmailAddressUp(xrechnungEmailAddressUp);
	}
	
	/**
	 * Public, and also run from both prePersistHook and preUpdateHook, so a plain-text password
	 * never reaches an insert or update through these hooks.
	 */
	public void prePersistPassword(){
		// The "OBF:" prefix check keeps the step idempotent: a password that is already encoded,
		// for example one loaded earlier and saved again, is left as it is and not encoded twice,
		// while null stays null.
		if(_persistence_get_xrechnungFtpPassword() != null && !_persistence_get_xrechnungFtpPassword().startsWith("OBF:")){
			_persistence_set_xrechnungFtpPassword(Password.obfuscate(_persistence_get_xrechnungFtpPassword()));
		}
	}

	/**
	 * do some stuff here, that needs to be done AFTER the instance was loaded from the database
	 */
	@PostLoad
	public void setValues() {
		
			// Runs on every load and uses the persistence setter, so the default is recorded as a
			// change: a row with a null XRECHNUNG_FTP_DOWN comes back as "DOWN" and can be written
			// back on the next flush.
			if(_persistence_get_xrechnungFtpDown() == null) {
				_persistence_set_xrechnungFtpDown("DOWN");
			}
	
			// Same rule for the upload directory: a null value becomes "UP". Local directories and
			// the upload mode get no default here.
			if(_persistence_get_xrechnungFtpUp() == null) {
				_persistence_set_xrechnungFtpUp("UP");
			}
	
	}
	
	/**
	 * The superclass remove logic runs first. Any failure is logged with its stack trace and
	 * rethrown unchanged, so the surrounding remove still fails.
	 */
	@PreRemove
	protected void preRemove() {
		try {
			super.preRemove();
		} catch (Exception e) {
			log.error("exception in preRemove: ", e);
			throw e;
		}
		

		}
	
	/**
	 * Builds a new empty list on each call, so callers may change the result without affecting
	 * anything else.
	 */
	public java.util.List<Class<? extends IEntity>> getSuperindexEntities() {
		final java.util.List<Class<? extends IEntity>> superindexes = new java.util.ArrayList<>();
		
		return superindexes;
	}
	
	/**
	 * Does nothing for this entity, whatever EntityManager or PersistenceMode is passed.
	 */
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		
	}
	
	/**
	 * Always false, so callers never schedule a full rebuild for this type.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	/**
	 * The superclass persist hook runs before the password is encoded. If either step throws, the
	 * exception is logged and rethrown, and the insert is aborted.
	 */
	@PrePersist
	protected void prePersistHook() {
		try {
			super.prePersistHook();
			this.prePersistPassword();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
		

		}
	
	/**
	 * Mirrors the persist path for updates, so a password changed through the setter is encoded
	 * again before the UPDATE is issued.
	 */
	@PreUpdate
	protected void preUpdateHook() {
		try {
			super.preUpdateHook();
			this.prePersistPassword();
		} catch (Exception e) {
			log.error("exception in preRemove: ", e);
			throw e;
		}
		

		}
	
	/**
	 * Empty, so nothing runs after an insert or an update for this entity beyond what the JPA
	 * provider itself does.
	 */
	@PostPersist
	protected void postPersistHook() {

		}
	
	@PostUpdate
	protected void postUpdateHook() {

		}
	
	/**
	 * After the superclass finishes its own cloning, the listener, fetch group, session and
	 * primary key are cleared, so the copy is tied neither to the original's session nor to its
	 * database identity.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Ignores the argument and always returns a fresh, unpopulated instance.
	 */
	public Object _persistence_new(PersistenceObject object) {
		return new BID_Config_XRechnung();
	}
	
	/**
	 * Names are compared with ==, that is by reference, so only the same String instance as the
	 * literal selects one of these fields; any other name falls through to AccessData.
	 */
	public Object _persistence_get(String name) {
		if (name == "xrechnungFtpURL") {
			return xrechnungFtpURL;
		}
		
		if (name == "xrechnungFtpPassword") {
			return xrechnungFtpPassword;
		}
		
		if (name == "xrechnungFtpDown") {
			return xrechnungFtpDown;
		}
		
		if (name == "xrechnungLocalUp") {
			return xrechnungLocalUp;
		}
		
		if (name == "xrechnungFtpUp") {
			return xrechnungFtpUp;
		}
		
		if (name == "xrechnungFtpUsername") {
			return xrechnungFtpUsername;
		}
		
		if (name == "xrechnungEmailAddressUp") {
			return xrechnungEmailAddressUp;
		}
		
		if (name == "xrechnungLocalDown") {
			return xrechnungLocalDown;
		}
		
		if (name == "xrechnungUploadMode") {
			return xrechnungUploadMode;
		}
		
		return super._persistence_get(name);
	}
	
	/**
	 * Uses the same reference matching as _persistence_get and assigns the field raw, with no
	 * change notification. The casts throw ClassCastException if value has the wrong type.
	 */
	public void _persistence_set(String name, Object value) {
		if (name == "xrechnungFtpURL") {
			this.xrechnungFtpURL = (String)value;
			return;
		}
		
		if (name == "xrechnungFtpPassword") {
			this.xrechnungFtpPassword = (String)value;
			return;
		}
		
		if (name == "xrechnungFtpDown") {
			this.xrechnungFtpDown = (String)value;
			return;
		}
		
		if (name == "xrechnungLocalUp") {
			this.xrechnungLocalUp = (String)value;
			return;
		}
		
		if (name == "xrechnungFtpUp") {
			this.xrechnungFtpUp = (String)value;
			return;
		}
		
		if (name == "xrechnungFtpUsername") {
			this.xrechnungFtpUsername = (String)value;
			return;
		}
		
		if (name == "xrechnungEmailAddressUp") {
			this.xrechnungEmailAddressUp = (String)value;
			return;
		}
		
		if (name == "xrechnungLocalDown") {
			this.xrechnungLocalDown = (String)value;
			return;
		}
		
		if (name == "xrechnungUploadMode") {
			this.xrechnungUploadMode = (EXRechnungUploadMode)value;
			return;
		}
		
		// Names not owned by this class go to AccessData, which owns the inherited attributes.
		super._persistence_set(name, value);
	}
	
	/**
	 * The fetch check comes before the read, so an attribute left out of a partial fetch can be
	 * loaded before its value is returned.
	 */
	public String _persistence_get_xrechnungFtpURL() {
		_persistence_checkFetched("xrechnungFtpURL");
		return xrechnungFtpURL;
	}
	
	/**
	 * Order matters here: the old value is passed to _persistence_propertyChange before the field
	 * is overwritten. Swapping the last two lines would report the new value as both old and new,
	 * and the change could be missed.
	 */
	public void _persistence_set_xrechnungFtpURL(String xrechnungFtpURL) {
		_persistence_checkFetchedForSet("xrechnungFtpURL");
		_persistence_propertyChange("xrechnungFtpURL", this.xrechnungFtpURL, xrechnungFtpURL);
		this.xrechnungFtpURL = xrechnungFtpURL;
	}
	
	public String _persistence_get_xrechnungFtpPassword() {
		_persistence_checkFetched("xrechnungFtpPassword");
		return xrechnungFtpPassword;
	}
	
	/**
	 * Setting the password through this method records a change even when the value is only being
	 * encoded, which is why calls from the pre-update hook are written to the database.
	 */
	public void _persistence_set_xrechnungFtpPassword(String xrechnungFtpPassword) {
		_persistence_checkFetchedForSet("xrechnungFtpPassword");
		_persistence_propertyChange("xrechnungFtpPassword", this.xrechnungFtpPassword, xrechnungFtpPassword);
		this.xrechnungFtpPassword = xrechnungFtpPassword;
	}
	
	public String _persistence_get_xrechnungFtpDown() {
		_persistence_checkFetched("xrechnungFtpDown");
		return xrechnungFtpDown;
	}
	
	public void _persistence_set_xrechnungFtpDown(String xrechnungFtpDown) {
		_persistence_checkFetchedForSet("xrechnungFtpDown");
		_persistence_propertyChange("xrechnungFtpDown", this.xrechnungFtpDown, xrechnungFtpDown);
		this.xrechnungFtpDown = xrechnungFtpDown;
	}
	
	public String _persistence_get_xrechnungLocalUp() {
		_persistence_checkFetched("xrechnungLocalUp");
		return xrechnungLocalUp;
	}
	
	public void _persistence_set_xrechnungLocalUp(String xrechnungLocalUp) {
		_persistence_checkFetchedForSet("xrechnungLocalUp");
		_persistence_propertyChange("xrechnungLocalUp", this.xrechnungLocalUp, xrechnungLocalUp);
		this.xrechnungLocalUp = xrechnungLocalUp;
	}
	
	public String _persistence_get_xrechnungFtpUp() {
		_persistence_checkFetched("xrechnungFtpUp");
		return xrechnungFtpUp;
	}
	
	public void _persistence_set_xrechnungFtpUp(String xrechnungFtpUp) {
		_persistence_checkFetchedForSet("xrechnungFtpUp");
		_persistence_propertyChange("xrechnungFtpUp", this.xrechnungFtpUp, xrechnungFtpUp);
		this.xrechnungFtpUp = xrechnungFtpUp;
	}
	
	public String _persistence_get_xrechnungFtpUsername() {
		_persistence_checkFetched("xrechnungFtpUsername");
		return xrechnungFtpUsername;
	}
	
	public void _persistence_set_xrechnungFtpUsername(String xrechnungFtpUsername) {
		_persistence_checkFetchedForSet("xrechnungFtpUsername");
		_persistence_propertyChange("xrechnungFtpUsername", this.xrechnungFtpUsername, xrechnungFtpUsername);
		this.xrechnungFtpUsername = xrechnungFtpUsername;
	}
	
	public String _persistence_get_xrechnungEmailAddressUp() {
		_persistence_checkFetched("xrechnungEmailAddressUp");
		return xrechnungEmailAddressUp;
	}
	
	public void _persistence_set_xrechnungEmailAddressUp(String xrechnungEmailAddressUp) {
		_persistence_checkFetchedForSet("xrechnungEmailAddressUp");
		_persistence_propertyChange("xrechnungEmailAddressUp", this.xrechnungEmailAddressUp, xrechnungEmailAddressUp);
		this.xrechnungEmailAddressUp = xrechnungEmailAddressUp;
	}
	
	public String _persistence_get_xrechnungLocalDown() {
		_persistence_checkFetched("xrechnungLocalDown");
		return xrechnungLocalDown;
	}
	
	public void _persistence_set_xrechnungLocalDown(String xrechnungLocalDown) {
		_persistence_checkFetchedForSet("xrechnungLocalDown");
		_persistence_propertyChange("xrechnungLocalDown", this.xrechnungLocalDown, xrechnungLocalDown);
		this.xrechnungLocalDown = xrechnungLocalDown;
	}
	
	public EXRechnungUploadMode _persistence_get_xrechnungUploadMode() {
		_persistence_checkFetched("xrechnungUploadMode");
		return xrechnungUploadMode;
	}
	
	/**
	 * The enum passes through the same fetch check and change notification as the strings; its
	 * conversion to the string column happens only in the converter declared on the field.
	 */
	public void _persistence_set_xrechnungUploadMode(EXRechnungUploadMode xrechnungUploadMode) {
		_persistence_checkFetchedForSet("xrechnungUploadMode");
		_persistence_propertyChange("xrechnungUploadMode", this.xrechnungUploadMode, xrechnungUploadMode);
		this.xrechnungUploadMode = xrechnungUploadMode;
	}

}
