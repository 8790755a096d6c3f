/*
 * Maps one row of the IMPORT_INVOICE table to a JPA entity with a file name, a timestamp, an int
 * number and a version string, on top of the key inherited from BaseUUID. Each public getter and
 * setter first rejects use after dispose, then goes through a matching _persistence_ accessor.
 * That accessor runs the inherited fetch check and, on writes, reports the old and new value to
 * the change-tracking hook before storing. The name-keyed _persistence_get and _persistence_set
 * reach the same fields directly and pass unknown names to the superclass, while the lifecycle and
 * superindex hooks do nothing.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Index;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The NUM index is unique, so where the schema follows these annotations the database refuses a
 * second invoice with the same num on insert.
 */
@Entity
@Table(name="IMPORT_INVOICE",indexes = { @Index(name = "IMPORT_INVOICEIMPINVNUM", columnList = "NUM", unique = true ) })
public class ImportInvoice extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	private static Logger log = LoggerFactory.getLogger(ImportInvoice.class);
	
	
	
	
	private static IPersistenceService persistenceService;
	 // Names businessdata as the persistence unit this entity belongs to.
	 public static String getPersistenceUnit() {
		 return "businessdata";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	
	
	@Column(name="FILENAME")
	private String filename;
	// TIMESTAMP keeps both the date and the time of day in TIME_OF.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="TIME_OF")
	@Valid
	private Date timeOf;
	@Column(name="NUM")
	private int num;
	@Column(name="VERSION_ID")
	private String versionId;	
	static final long serialVersionUID = -4428251627730725216L;
	
	public ImportInvoice() {
		super();
	}
	
	// Guards every public accessor: once dispose has run, any get or set throws a RuntimeException
	// instead of touching the fields.
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	// Returns early when isDisposed already reports true, so a repeated call does not reach
	// super.dispose again.
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		super.dispose();
	}
		
	public String getFilename() {
		checkDisposed();
		return this._persistence_get_filename();
	}
	
	@SuppressWarnings("all")
	public void setFilename(final String filename) {
		checkDisposed();
		this._persistence_set_filename(filename);
	}
	
	public Date getTimeOf() {
		checkDisposed();
		return this._persistence_get_timeOf();
	}
	
	@SuppressWarnings("all")
	public void setTimeOf(final Date timeOf) {
		checkDisposed();
		this._persistence_set_timeOf(timeOf);
	}
	
	public int getNum() {
		checkDisposed();
		return this._persistence_get_num();
	}
	
	@SuppressWarnings("all")
	public void setNum(final int num) {
		checkDisposed();
		this._persistence_set_num(num);
	}
	
	public String getVersionId() {
		checkDisposed();
		return this._persistence_get_versionId();
	}
	
	@SuppressWarnings("all")
	public void setVersionId(final String versionId) {
		checkDisposed();
		this._persistence_set_versionId(versionId);
	}
	
	@PreRemove
	protected void preRemove() {
	}
	
	// Always builds a new empty list, so this entity takes part in no superindex, in line with the
	// empty update and rebuild methods below.
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		java.util.List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	@PostPersist
	protected void postPersistHook() {
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	}
	
	
	// After the superclass step, clears the listener, fetch group, session and primary key on the
	// copy, so the clone is not tied to the original's tracking state or identity, and then
	// returns the copy itself.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	public Object _persistence_new(
			PersistenceObject sourceObject){
		return new ImportInvoice();
	}
	
	// Reads a field by attribute name for the persistence layer, without the fetch check or a
	// change event; names not listed here go to BaseUUID.
	public Object _persistence_get(java.lang.String attribute) {
		if (attribute == "versionId") {
			return (Object) versionId;
		}
		if (attribute == "filename") {
			return (Object) filename;
		}
		if (attribute == "num") {
			return (Object) num;
		}
		if (attribute == "timeOf") {
			return (Object) timeOf;
		}
		return super._persistence_get(attribute);
	}
	
	public void _persistence_set(java.lang.String attribute, Object value) {
		if (attribute == "versionId") {
			this.versionId = (java.lang.String)value;
			return;
		}
		if (attribute == "filename") {
			this.filename = (java.lang.String)value;
			return;
		}
		if (attribute == "num") {
			// The value is cast to Integer and unboxed, so a null value for num throws
			// NullPointerException rather than storing 0.
			this.num = (java.lang.Integer)value;
			return;
		}
		if (attribute == "timeOf") {
			this.timeOf = (java.util.Date)value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	public String _persistence_get_versionId() {
		this._persistence_checkFetched("versionId");
		return this.versionId;
	}
	
	public void _persistence_set_versionId(String versionId) {
		this._persistence_checkFetchedForSet("versionId");
		this._persistence_propertyChange("versionId",this.versionId,versionId);
		this.versionId = versionId;
	}
	
	public String _persistence_get_filename() {
		this._persistence_checkFetched("filename");
		return this.filename;
	}
	
	public void _persistence_set_filename(String filename) {
		this._persistence_checkFetchedForSet("filename");
		this._persistence_propertyChange("filename",this.filename,filename);
		this.filename = filename;
	}
	
	public int _persistence_get_num() {
		this._persistence_checkFetched("num");
		return this.num;
	}
	
	public void _persistence_set_num(int num) {
		this._persistence_checkFetchedForSet("num");
		// Both int values are boxed for the change event, and propertyChange runs before the
		// assignment while the old value still exists; changing num from 3 to 5 reports 3 and 5,
		// then stores 5.
		this._persistence_propertyChange("num",new Integer(this.num),new Integer(num));
		this.num = num;
	}
	
	public Date _persistence_get_timeOf() {
		this._persistence_checkFetched("timeOf");
		return this.timeOf;
	}
	
	public void _persistence_set_timeOf(Date timeOf) {
		this._persistence_checkFetchedForSet("timeOf");
		this._persistence_propertyChange("timeOf",this.timeOf,timeOf);
		this.timeOf = timeOf;
	}
}
