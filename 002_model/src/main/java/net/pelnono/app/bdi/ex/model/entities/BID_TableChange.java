package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *         internal entity stores the changed table name and the changetype (insert or update, or delete)
 *         flag processed indicates, that the data of this changedata item is encoded into the exchange table
 */
@Entity
@Table(name="WS38")
@SuppressWarnings("all")
public class BID_TableChange extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	private static Logger log = LoggerFactory.getLogger(BID_TableChange.class);
	
	/**
	 * 
	 * @return the persistence unit used for this entity
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}
	
	/**
	 * 
	 * @return the property to be set for multi tenancy
	 */
	public static String GetMultiTenantPropertyID() {
		return "";
	}	
	
	private static IPersistenceService persistenceService;
		
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
	}

	/**
	 * Disposes this instance.
	 * 
	 * @generated
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		super.dispose();
	}
	
						
	
	@SequenceGenerator(name="WS38_SEQ",allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS38_SEQ")
	@Hidden
	@Column(name="SEQ")
	private int seq;		
	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		_persistence_set_seq(seq);
	}
	
	
						
	
	@Column(name="CCID")
	private long ccid;		
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		_persistence_set_ccid(ccid);
	}
	
	
						
	
	@Column(name="PROCESSED")
	private boolean processed;		
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		_persistence_set_processed(processed);
	}
	
	
									
	
	@ReadOnly
	@Column(name="CHANGE_TYPE")
	@ObjectTypeConverter(
		name="changeTypeConverter",
		objectType=EChangeType.class,
		dataType=java.lang.String.class,
		conversionValues={
			@ConversionValue(objectValue="INSERTORUPDATE", dataValue="INSERTORUPDATE"),
			@ConversionValue(objectValue="DELETE", dataValue="DELETE")
		}
	)
	@Convert("changeTypeConverter")			
	private EChangeType changeType;		
	public EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}
	
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		_persistence_set_changeType(changeType);
	}
	
	
						
	
	@ManyToOne(fetch=FetchType.LAZY,optional=true)
	@JoinColumn(name="HEAD_ENTRY_ID")	
	private OSInterchangeHead headEntry;	

	public OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}
	
	public void setHeadEntry(OSInterchangeHead headEntry) {
		checkDisposed();
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalRemoveFromTableChanges(this);
		}
		internalSetHeadEntry(headEntry);
		if (_persistence_get_headEntry() != null) {
			_persistence_get_headEntry().internalAddToTableChanges(this);
		}
	}
	
	public void internalSetHeadEntry(OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}

					
	
	@Column(name="TABLE_NAME_FIELD")
	private String tableName_field;		
	public String getTableName_field() {
		checkDisposed();
		return _persistence_get_tableName_field();
	}
	
	public void setTableName_field(String tableName_field) {
		checkDisposed();
		_persistence_set_tableName_field(tableName_field);
	}
	
	
	static final long serialVersionUID = 515955621745446780L;
	
	public void fillContent() {
		Date _date = new Date();
		// set creation date
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		
		_persistence_set_processed(false);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	
	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
		// only implemented for entities with superindex
		
	}
	
	/**
	 * Deletes all superindexes from superindex table and rebuilds them by querying the db
	 * @param	entityManager The entitymanager to be used by all superindex entities
	 */
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
		// only implemented for entities with superindex
		
	}
	
	
	/**
	 * 
	 * @return true when super indexes need to be rebuilt
	 */		
	 public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	

	
	
	@PrePersist
	protected void prePersistHook() {
		try {

			fillContent();

		} catch (Exception e) {
			log.error("exception in prePersistHook: ", e);
			throw e;
		}
	}
	
	@PostPersist
	protected void postPersistHook() {
	
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	
	}

	/* WEAVED, added members to hold relation states for the lazy loading relations */	
	@Transient	
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
	/* WEAVED METHODS - needed for weaving */	

	/* WEAVED, clone method for all attributes */	
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// clone single ValueHolder objects for this clone		
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)_persistence_headEntry_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/* WEAVED, creates a new instance of this entity */	
	public Object _persistence_new(PersistenceObject original) {
		return new BID_TableChange();
	}
	
	/* WEAVED, get method for attribute values */	
	public Object _persistence_get(String attributeName) {
		if (attributeName == "processed")
			return processed;
		if (attributeName == "ccid")
			return ccid;
		if (attributeName == "headEntry")
			return headEntry;
		if (attributeName == "changeType")
			return changeType;
		if (attributeName == "tableName_field")
			return tableName_field;
		if (attributeName == "seq")
			return seq;
		return super._persistence_get(attributeName);
	}
	
	/* WEAVED, set method for attribute values */	
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "processed") {
			 this.processed = (Boolean)value;
			return;
		}
		if (attributeName == "ccid") {
			 this.ccid = (Long)value;
			return;
		}
		if (attributeName == "headEntry") {
			 this.headEntry = (OSInterchangeHead)value;
			return;
		}
		if (attributeName == "changeType") {
			 this.changeType = (EChangeType)value;
			return;
		}
		if (attributeName == "tableName_field") {
			 this.tableName_field = (String)value;
			return;
		}
		if (attributeName == "seq") {
			 this.seq = (Integer)value;
			return;
		}
		super._persistence_set(attributeName, value);
	}
	
	/* WEAVED, attribute get method for lazy loaded attributes */	
	public boolean _persistence_get_processed() {
		this._persistence_checkFetched("processed");
		return processed;
	}
	
	/* WEAVED, attribute set method with change tracking and fetching for lazy loaded attributes */	
	public void _persistence_set_processed(boolean property) {
		this._persistence_checkFetchedForSet("processed");
		this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(property));
		this.processed = property;
	}
	
	/* WEAVED, attribute get method for lazy loaded attributes */	
	public long _persistence_get_ccid() {
		this._persistence_checkFetched("ccid");
		return ccid;
	}
	
	/* WEAVED, attribute set method with change tracking and fetching for lazy loaded attributes */	
	public void _persistence_set_ccid(long property) {
		this._persistence_checkFetchedForSet("ccid");
		this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(property));
		this.ccid = property;
	}
	
	/* WEAVED, initialize method for lazy loaded relationships */		
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}		
	
	/* WEAVED, value holder relationship get method for lazy loaded attributes */		
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead property = (OSInterchangeHead) _persistence_get_headEntry(); //reuse getter to trigger lazy loading
			if (property != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(property);
			}
		}
		return _persistence_headEntry_vh;		
	}
	
	/* WEAVED, value holder relationship set method for lazy loaded attributes */			
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_headEntry_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			OSInterchangeHead property = (OSInterchangeHead) _persistence_get_headEntry(); // reuse getter to trigger lazy loading
			Object value = valueHolder.getValue();
			if (property != value) {
				_persistence_set_headEntry((OSInterchangeHead) value);
			}
		} else {
			headEntry = null;
		}
	}
	
	/* WEAVED, attribute get method for lazy loading with value holder query */		
	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		return headEntry;
	}
	
	/* WEAVED, attribute set method */			
	public void _persistence_set_headEntry(OSInterchangeHead property) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, property);
		this.headEntry = property;
		_persistence_headEntry_vh.setValue(property);
	}
	
	/* WEAVED, attribute get method for lazy loaded attributes */	
	public EChangeType _persistence_get_changeType() {
		this._persistence_checkFetched("changeType");
		return changeType;
	}
	
	/* WEAVED, attribute set method with change tracking and fetching for lazy loaded attributes */	
	public void _persistence_set_changeType(EChangeType property) {
		this._persistence_checkFetchedForSet("changeType");
		this._persistence_propertyChange("changeType", this.changeType, property);
		this.changeType = property;
	}
	
	/* WEAVED, attribute get method for lazy loaded attributes */	
	public String _persistence_get_tableName_field() {
		this._persistence_checkFetched("tableName_field");
		return tableName_field;
	}
	
	/* WEAVED, attribute set method with change tracking and fetching for lazy loaded attributes */	
	public void _persistence_set_tableName_field(String property) {
		this._persistence_checkFetchedForSet("tableName_field");
		this._persistence_propertyChange("tableName_field", this.tableName_field, property);
		this.tableName_field = property;
	}
	
	/* WEAVED, attribute get method for lazy loaded attributes */	
	public int _persistence_get_seq() {
		this._persistence_checkFetched("seq");
		return seq;
	}
	
	/* WEAVED, attribute set method with change tracking and fetching for lazy loaded attributes */	
	public void _persistence_set_seq(int property) {
		this._persistence_checkFetchedForSet("seq");
		this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(property));
		this.seq = property;
	}
} //end of weaved class
