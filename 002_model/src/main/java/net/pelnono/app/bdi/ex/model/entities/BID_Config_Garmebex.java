package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A persistent configuration record for the Garmebex connection. It holds identification settings
 * plus pull, push and FTP connection settings, and every column is a String. Passwords are stored
 * with the "OBF:" prefix, and defaults are applied after each load.
 */
@Entity
@Table(name="BI_D__CONFIG__GARMEBEX")
@DiscriminatorValue("BI_D__CONFIG__GARMEBEX")
public class BID_Config_Garmebex extends AccessData implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	/**
	 * Used only by the three pre-write and pre-remove hooks, which log an exception here before
	 * rethrowing it.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_Config_Garmebex.class);
	
	/**
	 * Returns the persistence unit name for this entity class.
	 */
	public static String getPersistenceUnit() {
		// Static, so callers can pick the persistence unit from the class alone, without an
		// instance.
		return "businessdata";
	}

	private static IPersistenceService persistenceService;

	/**
	 * Returns the multi tenant property id for this entity class.
	 */
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	@Column(name="GARMEBEX_TENANTID")
	@UIGroup(name="GarmebexIdentificationSettings")
	private String	garmebexTenantID; 
	
	@Column(name="GARMEBEX_CLIENTID")
	@UIGroup(name="GarmebexIdentificationSettings")
	private String	garmebexClientID; 
	
	@Column(name="GARMEBEX_CUSTOMERGLN")
	@UIGroup(name="GarmebexIdentificationSettings")
	private String	garmebexCustomerGLN; 
	
	@Column(name="GARMEBEX_PASSWORD")
	@UIGroup(name="GarmebexIdentificationSettings")
	@Properties(properties = {@Property(key="type",value="password")})
	private String	garmebexPassword; 
	
	/**
	 * Pull connection settings; none of the three gets a default after load, so they stay null
	 * when the column is null.
	 */
	@Column(name="GARMEBEX_USED_RESOURCE")
	@UIGroup(name="GarmebexPullConnectionSettings")
	private String	garmebexUsedResource; 
	
	@Column(name="GARMEBEX_WEBSERVICEURL")
	@UIGroup(name="GarmebexPullConnectionSettings")
	private String	garmebexWebserviceURL; 
	
	@Column(name="GARMEBEX_USERNAME")
	@UIGroup(name="GarmebexPullConnectionSettings")
	private String	garmebexUsername; 
	
	/**
	 * Push connection settings; only the URL gets a default in setValues, and the push username
	 * can stay null.
	 */
	@Column(name="GARMEBEX_PUSH_WEBSERVICEURL")
	@UIGroup(name="GarmebexPushConnectionSettings")
	private String	garmebexPushWebserviceURL; 
	
	@Column(name="GARMEBEX_PUSH_USERNAME")
	@UIGroup(name="GarmebexPushConnectionSettings")
	private String	garmebexPushUsername; 
	
	/**
	 * FTP connection settings; the URL and username have no defaults, unlike the password and the
	 * four V2/V3 values below.
	 */
	@Column(name="GARMEBEX_FTPURL")
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String	garmebexFtpURL; 
	
	@Column(name="GARMEBEX_FTP_USERNAME")
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String	garmebexFtpUsername; 
	
	@Column(name="GARMEBEX_FTP_PASSWORD")
	@UIGroup(name="GarmebexFtpConnectionSettings")
	@Properties(properties = {@Property(key="type",value="password")})
	private String	garmebexFtpPassword; 
	
	/**
	 * This field and the next three each get a fixed default in setValues when the loaded column
	 * is null.
	 */
	@Column(name="GARMEBEX_FTP_V2_DOWN")
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String	garmebexFtpV2Down; 
	
	@Column(name="GARMEBEX_FTP_V2_UP")
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String	garmebexFtpV2Up; 
	
	@Column(name="GARMEBEX_FTP_V2_ERROR_FB")
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String	garmebexFtpV2ErrorFb; 
	
	@Column(name="GARMEBEX_FTP_V3_DOWN")
	@UIGroup(name="GarmebexFtpConnectionSettings")
	private String	garmebexFtpV3Down; 
	
	/**
	 * Checks if the object is already disposed.
	 */
	private void checkDisposed() {
		// Every public getter and setter calls this first, so any use after dispose fails at once
		// with a RuntimeException whose message includes toString().
		if (this.isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Makes dispose safe to call twice: a second call returns here and never reaches
		// super.dispose().
		if (this.isDisposed()){
			return;
		}

		super.dispose();
	}

	public String getGarmebexTenantID() {
		// Reads through _persistence_get_garmebexTenantID rather than the field, so
		// _persistence_checkFetched runs for this attribute before the value is returned; the
		// other public getters follow the same two steps.
		checkDisposed();
		return this._persistence_get_garmebexTenantID();
	}

	public void setGarmebexTenantID(String garmebexTenantID) {
		checkDisposed();
		// Writing through _persistence_set_garmebexTenantID runs the fetch check and reports the
		// old and new value to _persistence_propertyChange; assigning the field directly would
		// skip both calls, and the setters below all rely on this path.
		this._persistence_set_garmebexTenantID(garmebexTenantID);
	}

	public String getGarmebexClientID() {
		checkDisposed();
		return this._persistence_get_garmebexClientID();
	}

	public void setGarmebexClientID(String garmebexClientID) {
		checkDisposed();
		this._persistence_set_garmebexClientID(garmebexClientID);
	}

	public String getGarmebexCustomerGLN() {
		checkDisposed();
		return this._persistence_get_garmebexCustomerGLN();
	}

	public void setGarmebexCustomerGLN(String garmebexCustomerGLN) {
		checkDisposed();
		this._persistence_set_garmebexCustomerGLN(garmebexCustomerGLN);
	}

	public String getGarmebexPassword() {
		checkDisposed();
		// Returns the text as the user set it until the next insert or update; after a write, or
		// after a load of a row saved through this class, it starts with "OBF:".
		return this._persistence_get_garmebexPassword();
	}

	public void setGarmebexPassword(String garmebexPassword) {
		checkDisposed();
		this._persistence_set_garmebexPassword(garmebexPassword);
	}

	public String getGarmebexUsedResource() {
		checkDisposed();
		return this._persistence_get_garmebexUsedResource();
	}

	public void setGarmebexUsedResource(String garmebexUsedResource) {
		checkDisposed();
		this._persistence_set_garmebexUsedResource(garmebexUsedResource);
	}

	public String getGarmebexWebserviceURL() {
		checkDisposed();
		return this._persistence_get_garmebexWebserviceURL();
	}

	public void setGarmebexWebserviceURL(String garmebexWebserviceURL) {
		checkDisposed();
		this._persistence_set_garmebexWebserviceURL(garmebexWebserviceURL);
	}

	public String getGarmebexUsername() {
		checkDisposed();
		return this._persistence_get_garmebexUsername();
	}

	public void setGarmebexUsername(String garmebexUsername) {
		checkDisposed();
		this._persistence_set_garmebexUsername(garmebexUsername);
	}

	public String getGarmebexPushWebserviceURL() {
		checkDisposed();
		// After a load this is never null, because setValues fills a missing value.
		return this._persistence_get_garmebexPushWebserviceURL();
	}

	public void setGarmebexPushWebserviceURL(String garmebexPushWebserviceURL) {
		checkDisposed();
		this._persistence_set_garmebexPushWebserviceURL(garmebexPushWebserviceURL);
	}

	public String getGarmebexPushUsername() {
		checkDisposed();
		return this._persistence_get_garmebexPushUsername();
	}

	public void setGarmebexPushUsername(String garmebexPushUsername) {
		checkDisposed();
		this._persistence_set_garmebexPushUsername(garmebexPushUsername);
	}

	public String getGarmebexFtpURL() {
		checkDisposed();
		return this._persistence_get_garmebexFtpURL();
	}

	public void setGarmebexFtpURL(String garmebexFtpURL) {
		checkDisposed();
		this._persistence_set_garmebexFtpURL(garmebexFtpURL);
	}

	public String getGarmebexFtpUsername() {
		checkDisposed();
		return this._persistence_get_garmebexFtpUsername();
	}

	public void setGarmebexFtpUsername(String garmebexFtpUsername) {
		checkDisposed();
		this._persistence_set_garmebexFtpUsername(garmebexFtpUsername);
	}

	public String getGarmebexFtpPassword() {
		checkDisposed();
		// After a load this returns garmebexPassword's stored value when the FTP column was null,
		// and it is null only when both columns are null.
		return this._persistence_get_garmebexFtpPassword();
	}

	public void setGarmebexFtpPassword(String garmebexFtpPassword) {
		checkDisposed();
		// Setting null here means the next load copies garmebexPassword into this field again.
		this._persistence_set_garmebexFtpPassword(garmebexFtpPassword);
	}

	public String getGarmebexFtpV2Down() {
		checkDisposed();
		// Like the next three getters, returns the setValues default when the column was null at
		// load time.
		return this._persistence_get_garmebexFtpV2Down();
	}

	public void setGarmebexFtpV2Down(String garmebexFtpV2Down) {
		checkDisposed();
		this._persistence_set_garmebexFtpV2Down(garmebexFtpV2Down);
	}

	public String getGarmebexFtpV2Up() {
		checkDisposed();
		return this._persistence_get_garmebexFtpV2Up();
	}

	public void setGarmebexFtpV2Up(String garmebexFtpV2Up) {
		checkDisposed();
		this._persistence_set_garmebexFtpV2Up(garmebexFtpV2Up);
	}

	public String getGarmebexFtpV2ErrorFb() {
		checkDisposed();
		return this._persistence_get_garmebexFtpV2ErrorFb();
	}

	public void setGarmebexFtpV2ErrorFb(String garmebexFtpV2ErrorFb) {
		checkDisposed();
		this._persistence_set_garmebexFtpV2ErrorFb(garmebexFtpV2ErrorFb);
	}

	public String getGarmebexFtpV3Down() {
		checkDisposed();
		return this._persistence_get_garmebexFtpV3Down();
	}

	public void setGarmebexFtpV3Down(String garmebexFtpV3Down) {
		checkDisposed();
		this._persistence_set_garmebexFtpV3Down(garmebexFtpV3Down);
	}

	public void prePersistPassword() {
		if (_persistence_get_garmebexPassword()!=null && !_persistence_get_garmebexPassword().startsWith("OBF:")){
			// Uses the setter instead of the field so the replacement goes through
			// _persistence_propertyChange like any other change.
			_persistence_set_garmebexPassword(Password.obfuscate(_persistence_get_garmebexPassword()));
		}
		if (_persistence_get_garmebexFtpPassword()!=null && !_persistence_get_garmebexFtpPassword().startsWith("OBF:")){
			_persistence_set_garmebexFtpPassword(Password.obfuscate(_persistence_get_garmebexFtpPassword()));
		}
	}
	
	@PostLoad
	public void setValues(){
		// Only null counts as missing: each of the five checks is independent, and a column
		// holding any stored value, even an empty string, keeps it. Being public, this can also be
		// called directly to apply the same defaults.
		if (this._persistence_get_garmebexPushWebserviceURL()==null){
			this._persistence_set_garmebexPushWebserviceURL("http://test.b2b.garmebex.de");
		}
		if (this._persistence_get_garmebexFtpV2Down()==null){
			this._persistence_set_garmebexFtpV2Down("V2_DOWN");
		}
		if (this._persistence_get_garmebexFtpV2Up()==null){
			this._persistence_set_garmebexFtpV2Up("V2_UP");
		}
		if (this._persistence_get_garmebexFtpV2ErrorFb()==null){
			this._persistence_set_garmebexFtpV2ErrorFb("V2_ErrorFB");
		}
		if (this._persistence_get_garmebexFtpV3Down()==null){
			this._persistence_set_garmebexFtpV3Down("V3_DOWN");
		}
		// This runs after garmebexPassword was loaded, so the FTP password inherits the value as
		// stored, including its "OBF:" prefix. The pre-write hooks then leave it unchanged. If
		// both columns are null, the FTP password stays null.
		if(this._persistence_get_garmebexFtpPassword()==null){
			this._persistence_set_garmebexFtpPassword(this._persistence_get_garmebexPassword());
		}
	}

	@PreRemove
	protected void preRemove() {
		try {
			// Logs and rethrows the same exception, so a failure in the superclass still aborts
			// the removal and shows up in the log.
			super.preRemove();
		} catch (Exception e) {
			log.error("exception in preRemove: ", e);
			throw e;
		}
	}

	/**
	 * A new empty list on each call, so this entity lists no superindex entities and callers may
	 * modify the result.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities(){
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	/**
	 * Nothing to update, which matches the empty list above.
	 */
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {

		
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	
	}

	/**
	 * Always false, so no full rebuild is requested for this entity and fullyRebuildSuperindexes
	 * has nothing to do.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * Fixed so serialized instances stay compatible while the class shape is unchanged.
	 */
	static final long serialVersionUID = 67636515562411066L;

	/**
	 * Public no-argument constructor, needed by JPA and used by _persistence_new.
	 */
	public BID_Config_Garmebex() {
		super();
	}

	@PrePersist
	protected void prePersistHook() {
		try {
			super.prePersistHook();
			prePersistPassword();
		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}

	@PreUpdate
	protected void preUpdateHook() {
		try {
			super.preUpdateHook();
			prePersistPassword();
		} catch (Exception e) {
			log.error("exception in preRemove: ", e);
			throw e;
		}
	}

	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

	/**
	 * Create a clone for the changetracking.
	 */
	@Override
	public Object _persistence_post_clone() {
		// After the superclass finishes the clone, these four references are cleared so the clone
		// keeps no listener, fetch group, session or cached primary key of its own.
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Create a new instance for the entity.
	 */
	@Override
	public Object _persistence_new(PersistenceObject source){
		// Ignores source and returns a fresh instance through the no-argument constructor, so
		// every field starts null.
		return new BID_Config_Garmebex();
	}
	
	/**
	 * Return the value of the field by name.
	 */
	@Override
	public Object _persistence_get(String fieldname) {
		// Names are compared with ==, so a branch matches only when the caller passes the same
		// interned String, as a literal attribute name is; any other name falls through to
		// AccessData. Fields are read directly, without the fetch check done by the
		// _persistence_get_ methods.
		if (fieldname == "garmebexFtpPassword") {
			return garmebexFtpPassword;
		} 
		if (fieldname == "garmebexPassword") {
			return garmebexPassword;
		} 
		if (fieldname == "garmebexFtpUsername") {
			return garmebexFtpUsername;
		} 
		if (fieldname == "garmebexFtpV3Down") {
			return garmebexFtpV3Down;
		} 
		if (fieldname == "garmebexFtpV2Down") {
			return garmebexFtpV2Down;
		} 
		if (fieldname == "garmebexFtpV2Up") {
			return garmebexFtpV2Up;
		} 
		if (fieldname == "garmebexWebserviceURL") {
			return garmebexWebserviceURL;
		} 
		if (fieldname == "garmebexClientID") {
			return garmebexClientID;
		} 
		if (fieldname == "garmebexPushUsername") {
			return garmebexPushUsername;
		} 
		if (fieldname == "garmebexUsedResource") {
			return garmebexUsedResource;
		} 
		if (fieldname == "garmebexFtpURL") {
			return garmebexFtpURL;
		} 
		if (fieldname == "garmebexCustomerGLN") {
			return garmebexCustomerGLN;
		} 
		if (fieldname == "garmebexTenantID") {
			return garmebexTenantID;
		} 
		if (fieldname == "garmebexUsername") {
			return garmebexUsername;
		} 
		if (fieldname == "garmebexPushWebserviceURL") {
			return garmebexPushWebserviceURL;
		} 
		if (fieldname == "garmebexFtpV2ErrorFb") {
			return garmebexFtpV2ErrorFb;
		} 
		return super._persistence_get(fieldname);
	}
	
	/**
	 * Set the value of the field by name.
	 */
	@Override
	public void _persistence_set(String fieldname, Object value) {
		// Each branch casts to String, so a value of another type throws ClassCastException. The
		// field is assigned directly, with no fetch check and no _persistence_propertyChange call,
		// and the same == name matching applies as in _persistence_get.
		if (fieldname == "garmebexFtpPassword") {
			this.garmebexFtpPassword = (String)value;
			return;
		}
		if (fieldname == "garmebexPassword") {
			this.garmebexPassword = (String)value;
			return;
		}
		if (fieldname == "garmebexFtpUsername") {
			this.garmebexFtpUsername = (String)value;
			return;
		}
		if (fieldname == "garmebexFtpV3Down") {
			this.garmebexFtpV3Down = (String)value;
			return;
		}
		if (fieldname == "garmebexFtpV2Down") {
			this.garmebexFtpV2Down = (String)value;
			return;
		}
		if (fieldname == "garmebexFtpV2Up") {
			this.garmebexFtpV2Up = (String)value;
			return;
		}
		if (fieldname == "garmebexWebserviceURL") {
			this.garmebexWebserviceURL = (String)value;
			return;
		}
		if (fieldname == "garmebexClientID") {
			this.garmebexClientID = (String)value;
			return;
		}
		if (fieldname == "garmebexPushUsername") {
			this.garmebexPushUsername = (String)value;
			return;
		}
		if (fieldname == "garmebexUsedResource") {
			this.garmebexUsedResource = (String)value;
			return;
		}
		if (fieldname == "garmebexFtpURL") {
			this.garmebexFtpURL = (String)value;
			return;
		}
		if (fieldname == "garmebexCustomerGLN") {
			this.garmebexCustomerGLN = (String)value;
			return;
		}
		if (fieldname == "garmebexTenantID") {
			this.garmebexTenantID = (String)value;
			return;
		}
		if (fieldname == "garmebexUsername") {
			this.garmebexUsername = (String)value;
			return;
		}
		if (fieldname == "garmebexPushWebserviceURL") {
			this.garmebexPushWebserviceURL = (String)value;
			return;
		}
		if (fieldname == "garmebexFtpV2ErrorFb") {
			this.garmebexFtpV2ErrorFb = (String)value;
			return;
		}
		super._persistence_set(fieldname, value);
	}

	/**
	 * Returns the value of the field garmebexFtpPassword.
	 */
	public String _persistence_get_garmebexFtpPassword() {
		// Calls _persistence_checkFetched with the attribute name before returning the field;
		// every public getter and setValues read through methods of this form.
		_persistence_checkFetched("garmebexFtpPassword");
		return this.garmebexFtpPassword;
	}
	
	/**
	 * Sets the value of the field garmebexFtpPassword.
	 */
	public void _persistence_set_garmebexFtpPassword(String garmebexFtpPassword) {
		// The order matters: the fetch check runs first, then _persistence_propertyChange receives
		// the current field value as the old value, which would be lost if the assignment came
		// first.
		_persistence_checkFetchedForSet("garmebexFtpPassword");
		_persistence_propertyChange("garmebexFtpPassword", this.garmebexFtpPassword, garmebexFtpPassword);
		this.garmebexFtpPassword = garmebexFtpPassword;
	}
	
	/**
	 * Returns the value of the field garmebexPassword.
	 */
	public String _persistence_get_garmebexPassword() {
		// prePersistPassword and setValues read the password through this method several times, so
		// each read repeats the fetch check.
		_persistence_checkFetched("garmebexPassword");
		return this.garmebexPassword;
	}
	
	/**
	 * Sets the value of the field garmebexPassword.
	 */
	public void _persistence_set_garmebexPassword(String garmebexPassword) {
		_persistence_checkFetchedForSet("garmebexPassword");
		_persistence_propertyChange("garmebexPassword", this.garmebexPassword, garmebexPassword);
		this.garmebexPassword = garmebexPassword;
	}
	
	/**
	 * Returns the value of the field garmebexFtpUsername.
	 */
	public String _persistence_get_garmebexFtpUsername() {
		_persistence_checkFetched("garmebexFtpUsername");
		return this.garmebexFtpUsername;
	}
	
	/**
	 * Sets the value of the field garmebexFtpUsername.
	 */
	public void _persistence_set_garmebexFtpUsername(String garmebexFtpUsername) {
		_persistence_checkFetchedForSet("garmebexFtpUsername");
		_persistence_propertyChange("garmebexFtpUsername", this.garmebexFtpUsername, garmebexFtpUsername);
		this.garmebexFtpUsername = garmebexFtpUsername;
	}
	
	/**
	 * Returns the value of the field garmebexFtpV3Down.
	 */
	public String _persistence_get_garmebexFtpV3Down() {
		_persistence_checkFetched("garmebexFtpV3Down");
		return this.garmebexFtpV3Down;
	}
	
	/**
	 * Sets the value of the field garmebexFtpV3Down.
	 */
	public void _persistence_set_garmebexFtpV3Down(String garmebexFtpV3Down) {
		_persistence_checkFetchedForSet("garmebexFtpV3Down");
		_persistence_propertyChange("garmebexFtpV3Down", this.garmebexFtpV3Down, garmebexFtpV3Down);
		this.garmebexFtpV3Down = garmebexFtpV3Down;
	}
	
	/**
	 * Returns the value of the field garmebexFtpV2Down.
	 */
	public String _persistence_get_garmebexFtpV2Down() {
		_persistence_checkFetched("garmebexFtpV2Down");
		return this.garmebexFtpV2Down;
	}
	
	/**
	 * Sets the value of the field garmebexFtpV2Down.
	 */
	public void _persistence_set_garmebexFtpV2Down(String garmebexFtpV2Down) {
		_persistence_checkFetchedForSet("garmebexFtpV2Down");
		_persistence_propertyChange("garmebexFtpV2Down", this.garmebexFtpV2Down, garmebexFtpV2Down);
		this.garmebexFtpV2Down = garmebexFtpV2Down;
	}
	
	/**
	 * Returns the value of the field garmebexFtpV2Up.
	 */
	public String _persistence_get_garmebexFtpV2Up() {
		_persistence_checkFetched("garmebexFtpV2Up");
		return this.garmebexFtpV2Up;
	}
	
	/**
	 * Sets the value of the field garmebexFtpV2Up.
	 */
	public void _persistence_set_garmebexFtpV2Up(String garmebexFtpV2Up) {
		_persistence_checkFetchedForSet("garmebexFtpV2Up");
		_persistence_propertyChange("garmebexFtpV2Up", this.garmebexFtpV2Up, garmebexFtpV2Up);
		this.garmebexFtpV2Up = garmebexFtpV2Up;
	}
	
	/**
	 * Returns the value of the field garmebexWebserviceURL.
	 */
	public String _persistence_get_garmebexWebserviceURL() {
		_persistence_checkFetched("garmebexWebserviceURL");
		return this.garmebexWebserviceURL;
	}
	
	/**
	 * Sets the value of the field garmebexWebserviceURL.
	 */
	public void _persistence_set_garmebexWebserviceURL(String garmebexWebserviceURL) {
		_persistence_checkFetchedForSet("garmebexWebserviceURL");
		_persistence_propertyChange("garmebexWebserviceURL", this.garmebexWebserviceURL, garmebexWebserviceURL);
		this.garmebexWebserviceURL = garmebexWebserviceURL;
	}
	
	/**
	 * Returns the value of the field garmebexClientID.
	 */
	public String _persistence_get_garmebexClientID() {
		_persistence_checkFetched("garmebexClientID");
		return this.garmebexClientID;
	}
	
	/**
	 * Sets the value of the field garmebexClientID.
	 */
	public void _persistence_set_garmebexClientID(String garmebexClientID) {
		_persistence_checkFetchedForSet("garmebexClientID");
		_persistence_propertyChange("garmebexClientID", this.garmebexClientID, garmebexClientID);
		this.garmebexClientID = garmebexClientID;
	}
	
	/**
	 * Returns the value of the field garmebexPushUsername.
	 */
	public String _persistence_get_garmebexPushUsername() {
		_persistence_checkFetched("garmebexPushUsername");
		return this.garmebexPushUsername;
	}
	
	/**
	 * Sets the value of the field garmebexPushUsername.
	 */
	public void _persistence_set_garmebexPushUsername(String garmebexPushUsername) {
		_persistence_checkFetchedForSet("garmebexPushUsername");
		_persistence_propertyChange("garmebexPushUsername", this.garmebexPushUsername, garmebexPushUsername);
		this.garmebexPushUsername = garmebexPushUsername;
	}
	
	/**
	 * Returns the value of the field garmebexUsedResource.
	 */
	public String _persistence_get_garmebexUsedResource() {
		_persistence_checkFetched("garmebexUsedResource");
		return this.garmebexUsedResource;
	}
	
	/**
	 * Sets the value of the field garmebexUsedResource.
	 */
	public void _persistence_set_garmebexUsedResource(String garmebexUsedResource) {
		_persistence_checkFetchedForSet("garmebexUsedResource");
		_persistence_propertyChange("garmebexUsedResource", this.garmebexUsedResource, garmebexUsedResource);
		this.garmebexUsedResource = garmebexUsedResource;
	}
	
	/**
	 * Returns the value of the field garmebexFtpURL.
	 */
	public String _persistence_get_garmebexFtpURL() {
		_persistence_checkFetched("garmebexFtpURL");
		return this.garmebexFtpURL;
	}
	
	/**
	 * Sets the value of the field garmebexFtpURL.
	 */
	public void _persistence_set_garmebexFtpURL(String garmebexFtpURL) {
		_persistence_checkFetchedForSet("garmebexFtpURL");
		_persistence_propertyChange("garmebexFtpURL", this.garmebexFtpURL, garmebexFtpURL);
		this.garmebexFtpURL = garmebexFtpURL;
	}
	
	/**
	 * Returns the value of the field garmebexCustomerGLN.
	 */
	public String _persistence_get_garmebexCustomerGLN() {
		_persistence_checkFetched("garmebexCustomerGLN");
		return this.garmebexCustomerGLN;
	}
	
	/**
	 * Sets the value of the field garmebexCustomerGLN.
	 */
	public void _persistence_set_garmebexCustomerGLN(String garmebexCustomerGLN) {
		_persistence_checkFetchedForSet("garmebexCustomerGLN");
		_persistence_propertyChange("garmebexCustomerGLN", this.garmebexCustomerGLN, garmebexCustomerGLN);
		this.garmebexCustomerGLN = garmebexCustomerGLN;
	}
	
	/**
	 * Returns the value of the field garmebexTenantID.
	 */
	public String _persistence_get_garmebexTenantID() {
		_persistence_checkFetched("garmebexTenantID");
		return this.garmebexTenantID;
	}
	
	/**
	 * Sets the value of the field garmebexTenantID.
	 */
	public void _persistence_set_garmebexTenantID(String garmebexTenantID) {
		_persistence_checkFetchedForSet("garmebexTenantID");
		_persistence_propertyChange("garmebexTenantID", this.garmebexTenantID, garmebexTenantID);
		this.garmebexTenantID = garmebexTenantID;
	}
	
	/**
	 * Returns the value of the field garmebexUsername.
	 */
	public String _persistence_get_garmebexUsername() {
		_persistence_checkFetched("garmebexUsername");
		return this.garmebexUsername;
	}
	
	/**
	 * Sets the value of the field garmebexUsername.
	 */
	public void _persistence_set_garmebexUsername(String garmebexUsername) {
		_persistence_checkFetchedForSet("garmebexUsername");
		_persistence_propertyChange("garmebexUsername", this.garmebexUsername, garmebexUsername);
		this.garmebexUsername = garmebexUsername;
	}
	
	/**
	 * Returns the value of the field garmebexPushWebserviceURL.
	 */
	public String _persistence_get_garmebexPushWebserviceURL() {
		// setValues reads this during @PostLoad to decide whether the push URL default is needed.
		_persistence_checkFetched("garmebexPushWebserviceURL");
		return this.garmebexPushWebserviceURL;
	}
	
	/**
	 * Sets the value of the field garmebexPushWebserviceURL.
	 */
	public void _persistence_set_garmebexPushWebserviceURL(String garmebexPushWebserviceURL) {
		// Also called by setValues when the loaded push URL is null, so the default goes through
		// the same change report as a user edit.
		_persistence_checkFetchedForSet("garmebexPushWebserviceURL");
		_persistence_propertyChange("garmebexPushWebserviceURL", this.garmebexPushWebserviceURL, garmebexPushWebserviceURL);
		this.garmebexPushWebserviceURL = garmebexPushWebserviceURL;
	}
	
	/**
	 * Returns the value of the field garmebexFtpV2ErrorFb.
	 */
	public String _persistence_get_garmebexFtpV2ErrorFb() {
		_persistence_checkFetched("garmebexFtpV2ErrorFb");
		return this.garmebexFtpV2ErrorFb;
	}
	
	/**
	 * Sets the value of the field garmebexFtpV2ErrorFb.
	 */
	public void _persistence_set_garmebexFtpV2ErrorFb(String garmebexFtpV2ErrorFb) {
		// Last of the sixteen per-field setters; a new column needs its own pair of these methods
		// plus branches in _persistence_get and _persistence_set.
		_persistence_checkFetchedForSet("garmebexFtpV2ErrorFb");
		_persistence_propertyChange("garmebexFtpV2ErrorFb", this.garmebexFtpV2ErrorFb, garmebexFtpV2ErrorFb);
		this.garmebexFtpV2ErrorFb = garmebexFtpV2ErrorFb;
	}
	
}
