/*
 * Maps table WS18 as a customer address record with name lines, street, PO box, postal codes, city
 * and country code, plus a processed flag, a change type and a lazy link to an OSInterchangeHead.
 * Public getters and setters first reject disposed objects, then delegate to the
 * _persistence_get_/_persistence_set_ methods. Those methods check the EclipseLink fetch group and
 * report each change to the change tracker before touching the field. The headEntry link is held
 * in both a field and a value holder that the accessors keep in step, and setHeadEntry also
 * updates the head's customer collection. Before insert, the pre-persist hook stamps creation date
 * and time and clears processed.
 */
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

@Entity
@Table(name = "WS18")
public class BID_Customer extends BaseSEQ
		implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {
	/**
	 * Used only by prePersistHook to log a failure before rethrowing it.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_Customer.class);
	private static IPersistenceService persistenceService = null;
	/**
	 * Name of the persistence unit this entity belongs to.
	 */
	public static String getPersistenceUnit() {
		return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Key drawn from the WS18_SEQ sequence; with allocationSize 1, each insert takes exactly one
	 * number from the database sequence instead of caching a block.
	 */
	@SequenceGenerator(name = "WS18_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS18_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;

	
	@Column(name = "CCID")
	private long ccid;
	
	@Column(name = "PROCESSED")
	private boolean processed;
	
	/**
	 * Stored as a string through changeTypeConverter, which maps only INSERTORUPDATE and DELETE to
	 * text of the same spelling, so any other EChangeType constant has no column value.
	 */
	@ReadOnly
	@Column(name = "CHANGE_TYPE")
	@ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = String.class, conversionValues = {
			@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
			@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
	@Convert("changeTypeConverter")
	private EChangeType changeType;
	
	/**
	 * Lazy many-to-one through the HEAD_ENTRY_ID column; its current value is read and written
	 * through _persistence_headEntry_vh, not this field alone.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HEAD_ENTRY_ID")
	private net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry;
	
	@Column(name = "CUSTOMER_ID")
	private long customerId;
	
	@Column(name = "CUSTOMERGLN")
	private long customerGLN;
	
	@Column(name = "NAME1")
	private String name1;

	@Column(name = "NAME2")
	private String name2;
	
	@Column(name = "STREET")
	private String street;
	
	@Column(name = "PO_BOX")
	private String poBox;

	@Column(name = "COUNTRY_CODE")
	private String countryCode;
	
	@Column(name = "POSTAL_CODE")

	private String postalCode;
	
	@Column(name = "POSTAL_CODE_PO_BOX")
	private String postalCodePoBox;
	
	@Column(name = "CITY")
	private String city;

	static final long serialVersionUID = -2944994222077062329L;
	/**
	 * Value holder behind headEntry; transient for JPA and excluded from XML binding, so it is
	 * neither stored in a column nor marshalled.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;

	/**
	 * Guard called first by every public getter and setter, so any access after dispose fails with
	 * a RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns early once disposed, so the superclass dispose runs only on the first call.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getSeq(){
		checkDisposed();
		return this._persistence_get_seq();
	}
			
	public void setSeq(int seq){
		checkDisposed();
		this._persistence_set_seq(seq);
	}
	
	public long getCcid(){
		checkDisposed();
		return this._persistence_get_ccid();
	}
			
	public void setCcid(long ccid){
		checkDisposed();
		this._persistence_set_ccid(ccid);
	}
	
	public boolean getProcessed(){
		checkDisposed();
		return this._persistence_get_processed();
	}
			
	public void setProcessed(boolean processed){
		checkDisposed();
		this._persistence_set_processed(processed);
	}
	
	
	public EChangeType getChangeType(){
		checkDisposed();
		return this._persistence_get_changeType();
	}
			
	public void setChangeType(EChangeType changeType){
		checkDisposed();
		this._persistence_set_changeType(changeType);
	}
	
	
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead getHeadEntry(){
		checkDisposed();
		return this._persistence_get_headEntry();
	}
			
	/**
	 * Keeps both sides of the link in step: the old head drops this customer before the field
	 * changes, then the new head adds it. Reversing the order would remove this customer from the
	 * new head instead of the old one. Passing null only detaches, and passing the current head
	 * removes and re-adds it.
	 */
	public void setHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry){
		checkDisposed();
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromCustomers(this);
		}
		internalSetHeadEntry(headEntry);
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToCustomers(this);
		}
	}
	
	/**
	 * Changes only this side of the link, with no disposed check and no update of the head's
	 * customer collection.
	 */
	public void internalSetHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry){
		this._persistence_set_headEntry(headEntry);
	}
	
	public long getCustomerId(){
		checkDisposed();
		return this._persistence_get_customerId();
	}
			
	public void setCustomerId(long customerId){
		checkDisposed();
		this._persistence_set_customerId(customerId);
	}
	
	public long getCustomerGLN(){
		checkDisposed();
		return this._persistence_get_customerGLN();
	}
			
	public void setCustomerGLN(long customerGLN){
		checkDisposed();
		this._persistence_set_customerGLN(customerGLN);
	}
	
	public String getName1(){
		checkDisposed();
		return this._persistence_get_name1();
	}
			
	public void setName1(String name1){
		checkDisposed();
		this._persistence_set_name1(name1);
	}
	public String getName2(){
		checkDisposed();
		return this._persistence_get_name2();
	}
			
	public void setName2(String name2){
		checkDisposed();
		this._persistence_set_name2(name2);
	}
	
	public String getStreet(){
		checkDisposed();
		return this._persistence_get_street();
	}
			
	public void setStreet(String street){
		checkDisposed();
		this._persistence_set_street(street);
	}
	
	public String getPoBox(){
		checkDisposed();
		return this._persistence_get_poBox();
	}
			
	public void setPoBox(String poBox){
		checkDisposed();
		this._persistence_set_poBox(poBox);
	}
	
	public String getCountryCode(){
		checkDisposed();
		return this._persistence_get_countryCode();
	}
			
	public void setCountryCode(String countryCode){
		checkDisposed();
		this._persistence_set_countryCode(countryCode);
	}
	
	
	public String getPostalCode(){
		checkDisposed();
		return this._persistence_get_postalCode();
	}
			
	public void setPostalCode(String postalCode){
		checkDisposed();
		this._persistence_set_postalCode(postalCode);
	}
	
	public String getPostalCodePoBox(){
		checkDisposed();
		return this._persistence_get_postalCodePoBox();
	}
			
	public void setPostalCodePoBox(String postalCodePoBox){
		checkDisposed();
		this._persistence_set_postalCodePoBox(postalCodePoBox);
	}
	
	public String getCity(){
		checkDisposed();
		return this._persistence_get_city();
	}
			
	public void setCity(String city){
		checkDisposed();
		this._persistence_set_city(city);
	}
	

	//operations
	public void fillContent(){
        Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		_persistence_set_processed(false);
	}
	
	@PreRemove
	protected void preRemove() {
	} 
	

	/**
	 * This entity feeds no superindexes, so the list is always empty and the related methods below
	 * do nothing.
	 */
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager,
			PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	public static boolean needsFullySuperindexRebuild(){
		return false;
	}
	
	/**
	 * Runs before each insert; any failure from fillContent is logged and rethrown, so the persist
	 * call fails instead of storing an unstamped row.
	 */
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


	//constructors
	public BID_Customer() {
		super();
	}
	
	
	
	/**
	 * Gives the clone its own copy of the headEntry value holder so changes to one copy's link do
	 * not reach the other, and clears listener, fetch group, session and primary key so they are
	 * set afresh for the clone.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_headEntry_vh != null) {
			_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)_persistence_headEntry_vh.clone();
		}
		// Lazy clone the listener and fetch group
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory used to create a blank instance; the argument is not used.
	 */
	public Object _persistence_new(PersistenceObject object) {
		return new BID_Customer();
	}


	/**
	 * Reads a field by attribute name without going through fetch checks or change tracking.
	 * Matching is by reference identity, so the name must be the same interned String instance as
	 * these literals; any other name is passed to the superclass. Primitive fields come back
	 * boxed.
	 */
	public Object _persistence_get(String attribute) {
		if (attribute == "postalCodePoBox") {
			return this.postalCodePoBox;
		}
		if (attribute == "city") {
			return this.city;
		}
		if (attribute == "changeType") {
			return this.changeType;
		}
		if (attribute == "postalCode") {
			return this.postalCode;
		}
		if (attribute == "customerGLN") {
			return this.customerGLN;
		}
		if (attribute == "processed") {
			return this.processed;
		}
		if (attribute == "poBox") {
			return this.poBox;
		}
		if (attribute == "ccid") {
			return this.ccid;
		}
		if (attribute == "street") {
			return this.street;
		}
		if (attribute == "countryCode") {
			return this.countryCode;
		}
		if (attribute == "headEntry") {
			return this.headEntry;
		}
		if (attribute == "customerId") {
			return this.customerId;
		}
		if (attribute == "name2") {
			return this.name2;
		}
		if (attribute == "name1") {
			return this.name1;
		}
		if (attribute == "seq") {
			return this.seq;
		}
		return super._persistence_get(attribute);
	}

	/**
	 * Writes a field by attribute name, bypassing fetch checks and change tracking, with the same
	 * identity matching as _persistence_get. The casts unbox directly, so a null value for
	 * customerGLN, processed, ccid, customerId or seq throws a NullPointerException, and a value
	 * of the wrong type throws a ClassCastException.
	 */
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "postalCodePoBox") {
			this.postalCodePoBox = (String)value;
			return;
		}
		if (attribute == "city") {
			this.city = (String)value;
			return;
		}
		if (attribute == "changeType") {
			this.changeType = (EChangeType)value;
			return;
		}
		if (attribute == "postalCode") {
			this.postalCode = (String)value;
			return;
		}
		if (attribute == "customerGLN") {
			this.customerGLN = (Long)value;
			return;
		}
		if (attribute == "processed") {
			this.processed = (Boolean)value;
			return;
		}
		if (attribute == "poBox") {
			this.poBox = (String)value;
			return;
		}
		if (attribute == "ccid") {
			this.ccid = (Long)value;
			return;
		}
		if (attribute == "street") {
			this.street = (String)value;
			return;
		}
		if (attribute == "countryCode") {
			this.countryCode = (String)value;
			return;
		}
		if (attribute == "headEntry") {
			this.headEntry = (OSInterchangeHead)value;
			return;
		}
		if (attribute == "customerId") {
			this.customerId = (Long)value;
			return;
		}
		if (attribute == "name2") {
			this.name2 = (String)value;
			return;
		}
		if (attribute == "name1") {
			this.name1 = (String)value;
			return;
		}
		if (attribute == "seq") {
			this.seq = (Integer)value;
			return;
		}
		super._persistence_set(attribute, value);
	}


	public String _persistence_get_postalCodePoBox() {
		_persistence_checkFetched("postalCodePoBox");
		return postalCodePoBox;
	}

	/**
	 * Pattern shared by all tracked setters: confirm the attribute is in the fetch group, report
	 * old and new values to the change listener, and only then assign, so the listener sees the
	 * value before the change.
	 */
	public void _persistence_set_postalCodePoBox(String value) {
		_persistence_checkFetchedForSet("postalCodePoBox");
		_persistence_propertyChange("postalCodePoBox", this.postalCodePoBox, value);
		this.postalCodePoBox = value;
	}

	public String _persistence_get_city() {
		_persistence_checkFetched("city");
		return city;
	}

	public void _persistence_set_city(String value) {
		_persistence_checkFetchedForSet("city");
		_persistence_propertyChange("city", this.city, value);
		this.city = value;
	}

	public EChangeType _persistence_get_changeType() {
		_persistence_checkFetched("changeType");
		return changeType;
	}

	public void _persistence_set_changeType(EChangeType value) {
		_persistence_checkFetchedForSet("changeType");
		_persistence_propertyChange("changeType", this.changeType, value);
		this.changeType = value;
	}

	public String _persistence_get_postalCode() {
		_persistence_checkFetched("postalCode");
		return postalCode;
	}

	public void _persistence_set_postalCode(String value) {
		_persistence_checkFetchedForSet("postalCode");
		_persistence_propertyChange("postalCode", this.postalCode, value);
		this.postalCode = value;
	}

	public long _persistence_get_customerGLN() {
		_persistence_checkFetched("customerGLN");
		return customerGLN;
	}

	public void _persistence_set_customerGLN(long value) {
		_persistence_checkFetchedForSet("customerGLN");
		// Primitive values are wrapped as objects because the change notification takes Object
		// arguments; e.g. changing 5 to 7 reports Long 5 and Long 7.
		_persistence_propertyChange("customerGLN", new Long(this.customerGLN), new Long(value));
		this.customerGLN = value;
	}

	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return processed;
	}

	public void _persistence_set_processed(boolean value) {
		_persistence_checkFetchedForSet("processed");
		_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(value));
		this.processed = value;
	}

	public String _persistence_get_poBox() {
		_persistence_checkFetched("poBox");
		return poBox;
	}

	public void _persistence_set_poBox(String value) {
		_persistence_checkFetchedForSet("poBox");
		_persistence_propertyChange("poBox", this.poBox, value);
		this.poBox = value;
	}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return ccid;
	}

	public void _persistence_set_ccid(long value) {
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", new Long(this.ccid), new Long(value));
		this.ccid = value;
	}

	public String _persistence_get_street() {
		_persistence_checkFetched("street");
		return street;
	}

	public void _persistence_set_street(String value) {
		_persistence_checkFetchedForSet("street");
		_persistence_propertyChange("street", this.street, value);
		this.street = value;
	}

	public String _persistence_get_countryCode() {
		_persistence_checkFetched("countryCode");
		return countryCode;
	}

	public void _persistence_set_countryCode(String value) {
		_persistence_checkFetchedForSet("countryCode");
		_persistence_propertyChange("countryCode", this.countryCode, value);
		this.countryCode = value;
	}

	/**
	 * Creates the holder lazily from whatever the field holds, flagged as newly created so
	 * _persistence_get_headEntry_vh knows to reconcile it with the field.
	 */
	protected void _persistence_initialize_headEntry_vh() {
		if (_persistence_headEntry_vh == null) {
			_persistence_headEntry_vh = new ValueHolder(this.headEntry);
			_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Before handing the holder out, re-reads the link through the getter and, if that differs
	 * from the holder's value, writes it back through the tracked setter so holder and field
	 * agree.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
		_persistence_initialize_headEntry_vh();
		if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
			OSInterchangeHead tmpheadEntry = _persistence_get_headEntry();
			if (tmpheadEntry != _persistence_headEntry_vh.getValue()) {
				_persistence_set_headEntry(tmpheadEntry);
			}
		}

		return _persistence_headEntry_vh;
	}

	/**
	 * Installs a holder supplied from outside. If it already holds a value, the field is brought
	 * into line through the tracked setter; otherwise the field is cleared to null so it never
	 * shows a stale head while the holder is still unloaded.
	 */
	public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_headEntry_vh = value;
		if (_persistence_headEntry_vh.isInstantiated()) {
			OSInterchangeHead tmpheadEntry = _persistence_get_headEntry();
			Object tmpheadEntry_vh = _persistence_headEntry_vh.getValue();
			if (tmpheadEntry != tmpheadEntry_vh) {
				_persistence_set_headEntry((OSInterchangeHead)tmpheadEntry_vh);
			}
		} else {
			// Must set to null not the value holder if not instantiated.
			this.headEntry = null;
		}
	}

	/**
	 * The holder is the source of truth: every read copies its value into the field, so a holder
	 * replaced through _persistence_set_headEntry_vh is seen on the next read.
	 */
	public OSInterchangeHead _persistence_get_headEntry() {
		_persistence_checkFetched("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		return headEntry;
	}

	/**
	 * Refreshes the field from the holder first so the change notice reports the real old head,
	 * then updates the field and the holder together.
	 */
	public void _persistence_set_headEntry(OSInterchangeHead value) {
		_persistence_checkFetchedForSet("headEntry");
		_persistence_initialize_headEntry_vh();
		this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
		_persistence_propertyChange("headEntry", this.headEntry, value);
		this.headEntry = value;
		_persistence_headEntry_vh.setValue(value);
	}

	public long _persistence_get_customerId() {
		_persistence_checkFetched("customerId");
		return customerId;
	}

	public void _persistence_set_customerId(long value) {
		_persistence_checkFetchedForSet("customerId");
		_persistence_propertyChange("customerId", new Long(this.customerId), new Long(value));
		this.customerId = value;
	}

	public String _persistence_get_name2() {
		_persistence_checkFetched("name2");
		return name2;
	}

	public void _persistence_set_name2(String value) {
		_persistence_checkFetchedForSet("name2");
		_persistence_propertyChange("name2", this.name2, value);
		this.name2 = value;
	}

	public String _persistence_get_name1() {
		_persistence_checkFetched("name1");
		return name1;
	}

	public void _persistence_set_name1(String value) {
		_persistence_checkFetchedForSet("name1");
		_persistence_propertyChange("name1", this.name1, value);
		this.name1 = value;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return seq;
	}

	/**
	 * The key is normally assigned from the sequence on insert; setting it by hand is still
	 * reported to the change listener like any other attribute.
	 */
	public void _persistence_set_seq(int value) {
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", new Integer(this.seq), new Integer(value));
		this.seq = value;
	}

}
