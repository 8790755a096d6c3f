/*
 * Maps one row of table WS26 to a product unit record: product code, unit code, length, width,
 * height, weight, a numerator and denominator pair, and the unit codes for dimensions and weight.
 * It also holds bookkeeping fields: a sequence key, a ccid, a processed flag, a read-only change
 * type and a lazy many-to-one link to an OSInterchangeHead. Each public getter and setter calls
 * checkDisposed and then a _persistence_get_ or _persistence_set_ method. Those methods make sure
 * the attribute is fetched and, on a write, report the old and new value to the change-tracking
 * listener before changing the field. The head entry link lives in both the headEntry field and a
 * value holder, and its accessors keep the two in step. Before the first insert, prePersistHook
 * stamps the creation date and time and clears the processed flag.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The persistent class for the WS26 database table.
 * 
 */
@Entity
@Table(name = "WS26")
public class BID_ProductUnit extends net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ
		implements org.eclipse.osbp.dsl.common.datatypes.IEntity,
		org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject,
		org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy,
		org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {
	/**
	 * Written to only by prePersistHook, when fillContent fails.
	 */
	private static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(BID_ProductUnit.class);

	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;

	/**
	 * Key taken from sequence WS26_SEQ with allocationSize 1, so each insert draws exactly one
	 * sequence value and no block is reserved ahead.
	 */
	@SequenceGenerator(name = "WS26_SEQ", allocationSize=1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS26_SEQ")
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	@Column(name="SEQ")
	private int seq;

	@Column(name="CCID")
	private long ccid;

	@Column(name="PROCESSED")
	private boolean processed;

	/**
	 * Marked ReadOnly; changeTypeConverter maps only two values, INSERTORUPDATE and DELETE, each
	 * to a column string with the same text.
	 */
	@org.eclipse.osbp.runtime.common.annotations.ReadOnly
	@Column(name="CHANGE_TYPE")
	@org.eclipse.persistence.annotations.ObjectTypeConverter( name="changeTypeConverter", objectType = net.pelnono.app.bdi.ex.model.entities.EChangeType.class, dataType=String.class, conversionValues = {
		 		@org.eclipse.persistence.annotations.ConversionValue(objectValue="INSERTORUPDATE" , dataValue="INSERTORUPDATE" ), 		@org.eclipse.persistence.annotations.ConversionValue(objectValue="DELETE" , dataValue="DELETE" )
		 		} )
	 @org.eclipse.persistence.annotations.Convert( "changeTypeConverter" )
	private net.pelnono.app.bdi.ex.model.entities.EChangeType changeType;

	/**
	 * Loaded lazily; code reads it through _persistence_get_headEntry, which refreshes this field
	 * from the value holder first, and not from the field directly.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="HEAD_ENTRY_ID")
	private net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry;

	@Column(name="CPC")
	private String cpc;

	@Column(name="UNIT_CODE")
	private String unitCode;
	
	@Column(name="LENGTH")
	private float length;

	@Column(name="WIDTH")
	private float width;

	@Column(name="HEIGHT")
	private float height;
	
	@Column(name="WEIGHT")
	private float weight;

	@Column(name="NUMERATOR")
	private int numerator;

	@Column(name="DENOMINATOR")
	private int denominator;

	@Column(name="DIMENSION_UNIT_CODE")
	private String dimensionUnitCode;

	@Column(name="WEIGHT_UNIT_CODE")
	private String weightUnitCode;
	

	static final long serialVersionUID = 3122333893839013385L;

	/**
	* @return persistence unit name
	*/
	public static String getPersistenceUnit(){
		return "BID";
	}

	/**
	* @return multi tenant property id
	*/
	public static String GetMultiTenantPropertyID(){
		return "";
	}

	/**
	 * we want to know, if deleted object access occurs.
	 * 
	 */
	private void checkDisposed() {
		// Throws a RuntimeException whose message includes toString of this object. Every public
		// getter and setter calls it first; internalSetHeadEntry and fillContent do not.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// A second dispose call returns here, so this method passes to super.dispose only while
		// the object is not yet disposed.
		if(isDisposed()){
			return;
		}
		super.dispose();
	}
    
	
	public BID_ProductUnit() {
		super();
	}
    
	
	public int getSeq() {
		checkDisposed();
		return _persistence_get_seq();
	}
	public void setSeq(int value) {
		checkDisposed();
		 _persistence_set_seq(value);
	}
    
	public long getCcid() {
		checkDisposed();
		return _persistence_get_ccid();
	}
	public void setCcid(long value) {
		checkDisposed();
		 _persistence_set_ccid(value);
	}
    
	public boolean getProcessed() {
		checkDisposed();
		return _persistence_get_processed();
	}
	public void setProcessed(boolean value) {
		checkDisposed();
		 _persistence_set_processed(value);
	}
    
	public net.pelnono.app.bdi.ex.model.entities.EChangeType getChangeType() {
		checkDisposed();
		return _persistence_get_changeType();
	}
	public void setChangeType(net.pelnono.app.bdi.ex.model.entities.EChangeType value) {
		checkDisposed();
		 _persistence_set_changeType(value);
	}
    
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead getHeadEntry() {
		checkDisposed();
		return _persistence_get_headEntry();
	}
	/**
	 * Keeps both sides of the association in step. This is removed from the old head's
	 * productunits before the link is replaced, and added to the new head's productunits
	 * afterwards. The old head has to be read before it is overwritten. Passing null only detaches
	 * this from the old head. Passing the current head removes this and adds it back.
	 */
	public void setHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
		checkDisposed();
		if(this._persistence_get_headEntry()!=null){
			this._persistence_get_headEntry().internalRemoveFromProductunits(this);
		}
		this.internalSetHeadEntry(headEntry);
		if(this._persistence_get_headEntry()!=null){
			this._persistence_get_headEntry().internalAddToProductunits(this);
		}
	}
	/**
	 * Sets the link alone, without touching any head's collection and without the disposed check,
	 * for callers that keep the collection side up to date themselves.
	 */
	public void internalSetHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
		 _persistence_set_headEntry(headEntry);
	}
	    
	public String getCpc() {
		checkDisposed();
		return _persistence_get_cpc();
	}
	public void setCpc(String value) {
		checkDisposed();
		 _persistence_set_cpc(value);
	}
    
	public String getUnitCode() {
		checkDisposed();
		return _persistence_get_unitCode();
	}
	public void setUnitCode(String value) {
		checkDisposed();
		 _persistence_set_unitCode(value);
	}
    
	public float getLength() {
		checkDisposed();
		return _persistence_get_length();
	}
	public void setLength(float value) {
		checkDisposed();
		 _persistence_set_length(value);
	}
    
	public float getWidth() {
		checkDisposed();
		return _persistence_get_width();
	}
	public void setWidth(float value) {
		checkDisposed();
		 _persistence_set_width(value);
	}
    
	public float getHeight() {
		checkDisposed();
		return _persistence_get_height();
	}
	public void setHeight(float value) {
		checkDisposed();
		 _persistence_set_height(value);
	}
    
	public float getWeight() {
		checkDisposed();
		return _persistence_get_weight();
	}
	public void setWeight(float value) {
		checkDisposed();
		 _persistence_set_weight(value);
	}
    
	public int getNumerator() {
		checkDisposed();
		return _persistence_get_numerator();
	}
	public void setNumerator(int value) {
		checkDisposed();
		 _persistence_set_numerator(value);
	}
	public int getDenominator() {
		checkDisposed();
		return _persistence_get_denominator();
	}
	public void setDenominator(int value) {
		checkDisposed();
		 _persistence_set_denominator(value);
	}
    
	public String getDimensionUnitCode() {
		checkDisposed();
		return _persistence_get_dimensionUnitCode();
	}
	public void setDimensionUnitCode(String value) {
		checkDisposed();
		 _persistence_set_dimensionUnitCode(value);
	}
    
	public String getWeightUnitCode() {
		checkDisposed();
		return _persistence_get_weightUnitCode();
	}
	public void setWeightUnitCode(String value) {
		checkDisposed();
		 _persistence_set_weightUnitCode(value);
	}
    
	/**
	 * Sets the creation date to the current instant and the creation time from that same date
	 * through DateHelper. It then sets processed to false through the internal setter, which skips
	 * checkDisposed. prePersistHook runs this, so any processed value set before the first persist
	 * is replaced by false.
	 */
	public void fillContent() {
		// creation date
		java.util.Date _date = new java.util.Date();
		setCreationDate(_date);
		setCreationTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(getCreationDate()));
		// processed 
		 _persistence_set_processed(false);
	}

	@Override
	@javax.persistence.PreRemove
	protected void preRemove() {
	}

	
		/**
		 * Returns a new empty list on each call. Together with the empty updateSuperindexes, the
		 * empty fullyRebuildSuperindexes and a rebuild flag that is always false, this entity
		 * takes part in no superindex.
		 */
		@Override
	public java.util.List<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> getSuperindexEntities() {
	    java.util.List<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>> superindexes = new java.util.ArrayList<Class<? extends org.eclipse.osbp.dsl.common.datatypes.IEntity>>();
	    return superindexes;
	}

	@Override
	public void updateSuperindexes(javax.persistence.EntityManager entityManager, org.eclipse.osbp.dsl.common.datatypes.PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager) {
	}

	public static boolean needsFullySuperindexRebuild(){
		return false;
	}
	@PrePersist
	protected void prePersistHook(){
		// The exception is logged and then rethrown, so a failure here still aborts the persist.
		// The rethrow of Exception compiles without a throws clause because the try body can throw
		// only unchecked exceptions.
		try {
			fillContent();
		}catch(Exception e){
		    log.error("exception in prePersistHook: ", e);
		    throw e;
		}

	}

	@PostPersist
	protected void postPersistHook(){
	}

	@PostUpdate
	protected void postUpdateHook(){
	}

	/**
	 * The clone gets its own copy of the head entry value holder, so the clone and the original do
	 * not share lazy-load state. The listener, fetch group, session and primary key are cleared,
	 * so the copy is not tied to the original's change tracking or identity.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_headEntry_vh != null) {
			this._persistence_headEntry_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_headEntry_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

 	/**
 	 * Holder behind the lazy headEntry relation. It is not a mapped column and is left out of XML
 	 * binding.
 	 */
 	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * Ignores its argument and returns a new, empty instance.
	 */
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject objectToClone) {
		return new BID_ProductUnit();
	}
	/**
	 * Compares names with ==, that is, by reference. A name matches only when the same interned
	 * String instance is passed, as string literals are; any other name goes to the superclass.
	 * Primitive fields come back boxed.
	 */
	public Object _persistence_get(String attribute) {
		if (attribute == "changeType") {
			return this.changeType;
		}
		if (attribute == "length") {
			return this.length;
		}
		if (attribute == "weight") {
			return this.weight;
		}
		if (attribute == "weightUnitCode") {
			return this.weightUnitCode;
		}
		if (attribute == "numerator") {
			return this.numerator;
		}
		if (attribute == "denominator") {
			return this.denominator;
		}
		if (attribute == "processed") {
			return this.processed;
		}
		if (attribute == "dimensionUnitCode") {
			return this.dimensionUnitCode;
		}
		if (attribute == "ccid") {
			return this.ccid;
		}
		if (attribute == "headEntry") {
			return this.headEntry;
		}
		if (attribute == "cpc") {
			return this.cpc;
		}
		if (attribute == "unitCode") {
			return this.unitCode;
		}
		if (attribute == "width") {
			return this.width;
		}
		if (attribute == "seq") {
			return this.seq;
		}
		if (attribute == "height") {
			return this.height;
		}
		return super._persistence_get(attribute);
	}
	/**
	 * Writes the field directly and does not notify the change-tracking listener, unlike the
	 * _persistence_set_ methods. Casting a null into a primitive field throws
	 * NullPointerException, and a value of the wrong type throws ClassCastException. Names are
	 * matched by reference here as well.
	 */
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "changeType") {
			this.changeType = (net.pelnono.app.bdi.ex.model.entities.EChangeType)value;
			return;
		}
		if (attribute == "length") {
			this.length = (Float)value;
			return;
		}
		if (attribute == "weight") {
			this.weight = (Float)value;
			return;
		}
		if (attribute == "weightUnitCode") {
			this.weightUnitCode = (String)value;
			return;
		}
		if (attribute == "numerator") {
			this.numerator = (Integer)value;
			return;
		}
		if (attribute == "denominator") {
			this.denominator = (Integer)value;
			return;
		}
		if (attribute == "processed") {
			this.processed = (Boolean)value;
			return;
		}
		if (attribute == "dimensionUnitCode") {
			this.dimensionUnitCode = (String)value;
			return;
		}
		if (attribute == "ccid") {
			this.ccid = (Long)value;
			return;
		}
		if (attribute == "headEntry") {
			this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)value;
			return;
		}
		if (attribute == "cpc") {
			this.cpc = (String)value;
			return;
		}
		if (attribute == "unitCode") {
			this.unitCode = (String)value;
			return;
		}
		if (attribute == "width") {
			this.width = (Float)value;
			return;
		}
		if (attribute == "seq") {
			this.seq = (Integer)value;
			return;
		}
		if (attribute == "height") {
			this.height = (Float)value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	public net.pelnono.app.bdi.ex.model.entities.EChangeType _persistence_get_changeType() {
		
			// Each read calls _persistence_checkFetched first, so an attribute that a fetch group
			// left out can be loaded before its value is returned.
			_persistence_checkFetched("changeType");
		
		return  this.changeType;
	}
	public void _persistence_set_changeType(net.pelnono.app.bdi.ex.model.entities.EChangeType value) {

		_persistence_checkFetchedForSet("changeType");
		// The listener is told before the field changes, so it receives the true old value; in
		// this case the old change type and then the new one.
		_persistence_propertyChange("changeType", this.changeType, value);
		this.changeType = value;
	}
	public float _persistence_get_length() {
		
			_persistence_checkFetched("length");
		
		return  this.length;
	}
	public void _persistence_set_length(float value) {

		_persistence_checkFetchedForSet("length");
		// Primitive values are boxed here so that the listener receives objects; a change of
		// length from 1.5 to 2.0 is reported as Float 1.5 and Float 2.0.
		_persistence_propertyChange("length", new Float(this.length), new Float(value));
		this.length = value;
	}
	public float _persistence_get_weight() {
		
			_persistence_checkFetched("weight");
		
		return  this.weight;
	}
	public void _persistence_set_weight(float value) {

		_persistence_checkFetchedForSet("weight");
		_persistence_propertyChange("weight", new Float(this.weight), new Float(value));
		this.weight = value;
	}
	public String _persistence_get_weightUnitCode() {
		
			_persistence_checkFetched("weightUnitCode");
		
		return  this.weightUnitCode;
	}
	public void _persistence_set_weightUnitCode(String value) {

		_persistence_checkFetchedForSet("weightUnitCode");
		_persistence_propertyChange("weightUnitCode", this.weightUnitCode, value);
		this.weightUnitCode = value;
	}
	public int _persistence_get_numerator() {
		
			_persistence_checkFetched("numerator");
		
		return  this.numerator;
	}
	public void _persistence_set_numerator(int value) {

		_persistence_checkFetchedForSet("numerator");
		_persistence_propertyChange("numerator", new Integer(this.numerator), new Integer(value));
		this.numerator = value;
	}
	public int _persistence_get_denominator() {
		
			_persistence_checkFetched("denominator");
		
		return  this.denominator;
	}
	public void _persistence_set_denominator(int value) {

		_persistence_checkFetchedForSet("denominator");
		_persistence_propertyChange("denominator", new Integer(this.denominator), new Integer(value));
		this.denominator = value;
	}
	public boolean _persistence_get_processed() {
		
			_persistence_checkFetched("processed");
		
		return  this.processed;
	}
	public void _persistence_set_processed(boolean value) {

		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(value));
		this.processed = value;
	}
	public String _persistence_get_dimensionUnitCode() {
		
			_persistence_checkFetched("dimensionUnitCode");
		
		return  this.dimensionUnitCode;
	}
	public void _persistence_set_dimensionUnitCode(String value) {

		_persistence_checkFetchedForSet("dimensionUnitCode");
		_persistence_propertyChange("dimensionUnitCode", this.dimensionUnitCode, value);
		this.dimensionUnitCode = value;
	}
	public long _persistence_get_ccid() {
		
			_persistence_checkFetched("ccid");
		
		return  this.ccid;
	}
	public void _persistence_set_ccid(long value) {

		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(value));
		this.ccid = value;
	}
    /**
     * Creates the holder only when it is missing, wrapping the current field value, and flags it
     * as newly created so that _persistence_get_headEntry_vh will reconcile it.
     */
    protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
            _persistence_headEntry_vh = new org.eclipse.persistence.indirection.ValueHolder(headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	/**
	 * When the holder is coordinated with the property or is newly created, the current head entry
	 * is read again. If that differs from what the holder has, it is written back through
	 * _persistence_set_headEntry, so the holder handed out matches the field.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
		    net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead newHeadEntry  = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) this._persistence_get_headEntry();
			if(newHeadEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(newHeadEntry);
			}
		}
		return _persistence_headEntry_vh;
	}
	/**
	 * An instantiated holder that carries a different head entry is applied through the tracked
	 * setter, so the listener sees the change. A holder that is not instantiated clears the field,
	 * so the next read loads the value through the holder.
	 */
	public void _persistence_set_headEntry_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
		this._persistence_headEntry_vh= value;
		if (value.isInstantiated()) {
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead newHeadEntry  = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)this._persistence_get_headEntry();
			net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_newHeadEntry  = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)value.getValue();
			if (newHeadEntry != _persistence_newHeadEntry) {
				this._persistence_set_headEntry(_persistence_newHeadEntry);
			}
		} else {
			headEntry = null;
		}
	}
	/**
	 * Each read replaces the field with the holder's value. On a holder that is not yet
	 * instantiated, this is where the lazy load happens.
	 */
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_get_headEntry() {
		
			_persistence_checkFetched("headEntry");
		
			_persistence_initialize_headEntry_vh();
			headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_headEntry_vh.getValue();
	
		return  this.headEntry;
	}
	/**
	 * Reads the holder into the field before notifying the listener, so the old value reported is
	 * the loaded head entry and not a stale or null field. The field and the holder are then both
	 * set to the new value.
	 */
	public void _persistence_set_headEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead value) {

		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_headEntry_vh.getValue();
		
		_persistence_propertyChange("headEntry", this.headEntry, value);
		this.headEntry = value;
		_persistence_headEntry_vh.setValue(value);
	}
	public String _persistence_get_cpc() {
		
			_persistence_checkFetched("cpc");
		
		return  this.cpc;
	}
	public void _persistence_set_cpc(String value) {

		_persistence_checkFetchedForSet("cpc");
		_persistence_propertyChange("cpc", this.cpc, value);
		this.cpc = value;
	}
	public String _persistence_get_unitCode() {
		
			_persistence_checkFetched("unitCode");
		
		return  this.unitCode;
	}
	public void _persistence_set_unitCode(String value) {

		_persistence_checkFetchedForSet("unitCode");
		_persistence_propertyChange("unitCode", this.unitCode, value);
		this.unitCode = value;
	}
	public float _persistence_get_width() {
		
			_persistence_checkFetched("width");
		
		return  this.width;
	}
	public void _persistence_set_width(float value) {

		_persistence_checkFetchedForSet("width");
		_persistence_propertyChange("width", new Float(this.width), new Float(value));
		this.width = value;
	}
	public int _persistence_get_seq() {
		
			_persistence_checkFetched("seq");
		
		return  this.seq;
	}
	public void _persistence_set_seq(int value) {

		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(value));
		this.seq = value;
	}
	public float _persistence_get_height() {
		
			_persistence_checkFetched("height");
		
		return  this.height;
	}
	public void _persistence_set_height(float value) {

		_persistence_checkFetchedForSet("height");
		_persistence_propertyChange("height", new Float(this.height), new Float(value));
		this.height = value;
	}
}
