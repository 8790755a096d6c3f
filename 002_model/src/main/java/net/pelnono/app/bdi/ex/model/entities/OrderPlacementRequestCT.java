/*
 * Maps one order placement request row of table WS50 to a JPA entity with customer, supplier,
 * sales date and delivery address columns, plus EclipseLink's hooks for change tracking, fetch
 * groups, cache keys, sessions and REST links. Each public getter and setter first checks the
 * dispose flag and then goes through a matching _persistence_get_/_persistence_set_ accessor.
 * Those accessors test the fetch group, and the setters report changes to the attached
 * PropertyChangeListener before they write the field. Equality and hash code rest only on the id
 * string, which each new instance fills with a random UUID.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

/**
 * The unique index on CCID means the database rejects a second row with the same ccid value, even
 * though the primary key is the separate id column.
 */
@Entity
@Table(name = "WS50", indexes = { @Index(name = "ORDER_PLACEMENT_REQUESTC_TI1", unique = true, columnList = "CCID") })
@DiscriminatorValue("WS50")
@SuppressWarnings("all")
public class OrderPlacementRequestCT implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
  
  // Marked transient for JPA, so the dispose state is never stored and a freshly loaded instance
  // always starts undisposed.
  @Transient
  @Dispose
  private boolean disposed;

  // A random UUID string is assigned when the object is built, so every new instance, including
  // one made by _persistence_new, has a non-null key before it is persisted.
  @Id
  @Column(name = "ID")
  private String id = UUID.randomUUID().toString();

  @Column(name = "CCID")
  private long ccid;

  @Column(name = "CID")
  private int cid;

  @Column(name = "ARCHIVE_CID")
  private int archive_cid;

  @Column(name = "SEQ")
  private int seq;

  // BigDecimal keeps the number exactly, with no rounding through a floating-point type.
  @Column(name = "CUSTOMERGLN")
  @Valid
  private BigDecimal customerGLN;

  @Column(name = "SUPPLIER_ID")
  @Valid
  private BigDecimal supplierId;

  @Column(name = "CUSTOMER_ORDER_NUMBER")
  private String customerOrderNumber;

  // With TemporalType.DATE only the calendar day is stored, so any time of day set on the Date is
  // lost after a round trip through the database.
  @Column(name = "SALES_DATE")
  @Temporal(TemporalType.DATE)
  @Valid
  private Date salesDate;

  @Column(name = "ORDER_COMMENT")
  private String orderComment;

  @Column(name = "PROCESSING_TYPE_CODE")
  private String processingTypeCode;

  @Column(name = "CHECK_ORDER")
  private String checkOrder;

  @Column(name = "NAME1")
  private String name1;

  @Column(name = "NAME2")
  private String name2;

  @Column(name = "CARE_OF")
  private String careOf;

  @Column(name = "STREET")
  private String street;

  @Column(name = "POSTAL_CODE")
  private String postalCode;

  @Column(name = "CITY")
  private String city;

  @Column(name = "PHONE")
  private String phone;

  @Column(name = "MOBILE")
  private String mobile;

  @Column(name = "FAX")
  private String fax;

  @Column(name = "EMAIL")
  private String email;



  // Fixed so that serialized instances stay readable while the class is unchanged.
  static final long serialVersionUID = 5393715878400584528L;
  
	@Dispose
	public boolean isDisposed() {
		return disposed;
	}
	
	// Guard called at the top of every public getter and setter; once dispose has run, any such
	// call fails at once instead of touching the object's state.
	private void checkDisposed() {
		if (isDisposed()) {
			// The message concatenates this, which calls the default toString and so hashCode,
			// which reads the id through _persistence_get_id rather than a guarded getter.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	// Dispose is one-way and repeatable: a second call returns early, and no method clears the
	// flag again.
	@Dispose
	public void dispose() {
		if (isDisposed()) return;
		disposed = true;
	}
  
  // Reads through _persistence_get_id rather than the field, so the fetch group check runs before
  // the value is returned.
  public String getId() {
    checkDisposed();
    return _persistence_get_id();
  }

  // Goes through _persistence_set_id so the listener is told of the change; equals and hashCode
  // depend on this value, so changing it while the object sits in a hash set leaves it in the
  // wrong bucket.
  public void setId(String id) {
    checkDisposed();
    this._persistence_set_id(id);
  }

  public long getCcid() {
    checkDisposed();
    return _persistence_get_ccid();
  }

  // ccid is a primitive, so it cannot be cleared to null; an unset value is stored as 0.
  public void setCcid(long ccid) {
    checkDisposed();
    this._persistence_set_ccid(ccid);
  }

  public int getCid() {
    checkDisposed();
    return _persistence_get_cid();
  }

  public void setCid(int cid) {
    checkDisposed();
    this._persistence_set_cid(cid);
  }

  public int getArchive_cid() {
    checkDisposed();
    return _persistence_get_archive_cid();
  }

  public void setArchive_cid(int archive_cid) {
    checkDisposed();
    this._persistence_set_archive_cid(archive_cid);
  }

  public int getSeq() {
    checkDisposed();
    return _persistence_get_seq();
  }

  public void setSeq(int seq) {
    checkDisposed();
    this._persistence_set_seq(seq);
  }

  public BigDecimal getCustomerGLN() {
    checkDisposed();
    return _persistence_get_customerGLN();
  }

  public void setCustomerGLN(BigDecimal customerGLN) {
    checkDisposed();
    this._persistence_set_customerGLN(customerGLN);
  }

  public BigDecimal getSupplierId() {
    checkDisposed();
    return _persistence_get_supplierId();
  }

  public void setSupplierId(BigDecimal supplierId) {
    checkDisposed();
    this._persistence_set_supplierId(supplierId);
  }

  public String getCustomerOrderNumber() {
    checkDisposed();
    return _persistence_get_customerOrderNumber();
  }

  public void setCustomerOrderNumber(String customerOrderNumber) {
    checkDisposed();
    this._persistence_set_customerOrderNumber(customerOrderNumber);
  }

  public Date getSalesDate() {
    checkDisposed();
    return _persistence_get_salesDate();
  }

  public void setSalesDate(Date salesDate) {
    checkDisposed();
    this._persistence_set_salesDate(salesDate);
  }

  public String getOrderComment() {
    checkDisposed();
    return _persistence_get_orderComment();
  }

  public void setOrderComment(String orderComment) {
    checkDisposed();
    this._persistence_set_orderComment(orderComment);
  }

  public String getProcessingTypeCode() {
    checkDisposed();
    return _persistence_get_processingTypeCode();
  }

  public void setProcessingTypeCode(String processingTypeCode) {
    checkDisposed();
    this._persistence_set_processingTypeCode(processingTypeCode);
  }

  public String getCheckOrder() {
    checkDisposed();
    return _persistence_get_checkOrder();
  }

  public void setCheckOrder(String checkOrder) {
    checkDisposed();
    this._persistence_set_checkOrder(checkOrder);
  }

  public String getName1() {
    checkDisposed();
    return _persistence_get_name1();
  }

  public void setName1(String name1) {
    checkDisposed();
    this._persistence_set_name1(name1);
  }

  public String getName2() {
    checkDisposed();
    return _persistence_get_name2();
  }

  public void setName2(String name2) {
    checkDisposed();
    this._persistence_set_name2(name2);
  }

  public String getCareOf() {
    checkDisposed();
    return _persistence_get_careOf();
  }

  public void setCareOf(String careOf) {
    checkDisposed();
    this._persistence_set_careOf(careOf);
  }

  public String getStreet() {
    checkDisposed();
    return _persistence_get_street();
  }

  public void setStreet(String street) {
    checkDisposed();
    this._persistence_set_street(street);
  }

  public String getPostalCode() {
    checkDisposed();
    return _persistence_get_postalCode();
  }

  public void setPostalCode(String postalCode) {
    checkDisposed();
    this._persistence_set_postalCode(postalCode);
  }

  public String getCity() {
    checkDisposed();
    return _persistence_get_city();
  }

  public void setCity(String city) {
    checkDisposed();
    this._persistence_set_city(city);
  }

  public String getPhone() {
    checkDisposed();
    return _persistence_get_phone();
  }

  public void setPhone(String phone) {
    checkDisposed();
    this._persistence_set_phone(phone);
  }

  public String getMobile() {
    checkDisposed();
    return _persistence_get_mobile();
  }

  public void setMobile(String mobile) {
    checkDisposed();
    this._persistence_set_mobile(mobile);
  }

  public String getFax() {
    checkDisposed();
    return _persistence_get_fax();
  }

  public void setFax(String fax) {
    checkDisposed();
    this._persistence_set_fax(fax);
  }

  public String getEmail() {
    checkDisposed();
    return _persistence_get_email();
  }

  public void setEmail(String email) {
    checkDisposed();
    this._persistence_set_email(email);
  }

  
	// Two instances are equal when they are the same class and have equal id strings, or both ids
	// are null; no other column is compared.
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass is used instead of instanceof, so an instance of a subclass is never equal to
		// an instance of this class.
		if (getClass() != obj.getClass())
			return false;
		OrderPlacementRequestCT other = (OrderPlacementRequestCT) obj;
		// The null branch means two objects whose ids were both set to null count as equal.
		if (this._persistence_get_id() == null) {
			if (other._persistence_get_id() != null)
				return false;
		} else if (!this._persistence_get_id().equals(other._persistence_get_id()))
			return false;
		return true;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Delegates fully, so equality follows the id only and changes whenever setId changes it.
		return equalVersions(obj);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: with a null id the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the id
		// string's hash code, with int overflow wrapping silently.
		result = prime * result + ((this._persistence_get_id() == null) ? 0 : this._persistence_get_id().hashCode());
		return result;
		}


  // JPA calls this before the entity is removed; it runs no steps.
  @PreRemove
  protected void preRemove() {
  }

	// Runs on the copy after a clone, so the copy does not report changes to the original's
	// listener or reuse its session, fetch group or cached key.
	public Object _persistence_post_clone() {
    // Detach the clone from listener, fetch group, session and primary key
    _persistence_listener=null;
    _persistence_fetchGroup=null;
    _persistence_session=null;
    _persistence_primaryKey=null;
    return this;
	}
  /////////////////////////////
  // Weaving: common for all //
  /////////////////////////////
  protected transient Object _persistence_primaryKey;
  protected transient CacheKey _persistence_cacheKey;
  // Object.clone copies every field value into a new instance, so mutable values such as the Date
  // and BigDecimal fields are shared between the original and the copy.
  @Override
	public Object _persistence_shallow_clone(){
    try {
      return super.clone();
    }catch(Throwable t){
      // rethrow lets any Throwable leave this method without a throws clause; since the class
      // implements Cloneable, CloneNotSupportedException is not expected here.
      throw rethrow(t);
    }
	}

  // Returns the cached primary key, not the id field; it is null until something calls
  // _persistence_setId.
  @Override
  public Object _persistence_getId()
  {
    return _persistence_primaryKey;
  }
  @Override
  public void  _persistence_setId(Object objectId)
  {
    _persistence_primaryKey = objectId;
  }
  @Override
  public CacheKey _persistence_getCacheKey()
  {
    return _persistence_cacheKey;
  }
  @Override
  public void _persistence_setCacheKey(CacheKey id)
  {
    _persistence_cacheKey = id;
  }

	// The parent argument is ignored; the new instance gets its own fresh UUID id, all other
	// fields at their defaults.
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new OrderPlacementRequestCT();
	}
 
  // Reflection-free field read by attribute name, bypassing the fetch group check and the dispose
  // guard.
  @Override
	public Object _persistence_get(String fieldName) {
		Object val = null;
		// Names are compared with ==, so only a string identical to the literal, such as an
		// interned one, matches; an equal but separate String instance falls through every branch.
		if (fieldName == "supplierId") {
			val = this.supplierId;
			return val;
		}
		if (fieldName == "orderComment") {
			val = this.orderComment;
			return val;
		}
		if (fieldName == "salesDate") {
			val = this.salesDate;
			return val;
		}
		if (fieldName == "city") {
			val = this.city;
			return val;
		}
		if (fieldName == "postalCode") {
			val = this.postalCode;
			return val;
		}
		if (fieldName == "mobile") {
			val = this.mobile;
			return val;
		}
		if (fieldName == "customerGLN") {
			val = this.customerGLN;
			return val;
		}
		if (fieldName == "customerOrderNumber") {
			val = this.customerOrderNumber;
			return val;
		}
		if (fieldName == "archive_cid") {
			// Primitive fields such as archive_cid, ccid, seq and cid come back boxed, as Integer
			// or Long.
			val = this.archive_cid;
			return val;
		}
		if (fieldName == "careOf") {
			val = this.careOf;
			return val;
		}
		if (fieldName == "ccid") {
			val = this.ccid;
			return val;
		}
		if (fieldName == "phone") {
			val = this.phone;
			return val;
		}
		if (fieldName == "street") {
			val = this.street;
			return val;
		}
		if (fieldName == "processingTypeCode") {
			val = this.processingTypeCode;
			return val;
		}
		if (fieldName == "id") {
			val = this.id;
			return val;
		}
		if (fieldName == "name2") {
			val = this.name2;
			return val;
		}
		if (fieldName == "fax") {
			val = this.fax;
			return val;
		}
		if (fieldName == "name1") {
			val = this.name1;
			return val;
		}
		if (fieldName == "seq") {
			val = this.seq;
			return val;
		}
		if (fieldName == "checkOrder") {
			val = this.checkOrder;
			return val;
		}
		if (fieldName == "email") {
			val = this.email;
			return val;
		}
		if (fieldName == "cid") {
			val = this.cid;
			return val;
		}
		// An unknown name returns null, the initial value of val.
		return val;
	}

  // Writes the field directly by attribute name, with no listener call, no fetch check and no
  // dispose guard.
  @Override
	public void _persistence_set(String fieldName, Object value) {
		if (fieldName == "supplierId") {
			this.supplierId = (BigDecimal) value;
			return;
		}
		if (fieldName == "orderComment") {
			this.orderComment = (String) value;
			return;
		}
		if (fieldName == "salesDate") {
			this.salesDate = (Date) value;
			return;
		}
		if (fieldName == "city") {
			this.city = (String) value;
			return;
		}
		if (fieldName == "postalCode") {
			this.postalCode = (String) value;
			return;
		}
		if (fieldName == "mobile") {
			this.mobile = (String) value;
			return;
		}
		if (fieldName == "customerGLN") {
			this.customerGLN = (BigDecimal) value;
			return;
		}
		if (fieldName == "customerOrderNumber") {
			this.customerOrderNumber = (String) value;
			return;
		}
		if (fieldName == "archive_cid") {
			// The cast unboxes, so passing null for archive_cid, seq or cid throws
			// NullPointerException, and passing a Long or other type throws ClassCastException.
			this.archive_cid = (Integer) value;
			return;
		}
		if (fieldName == "careOf") {
			this.careOf = (String) value;
			return;
		}
		if (fieldName == "ccid") {
			// ccid needs a Long; an Integer value throws ClassCastException here even though it
			// would fit.
			this.ccid = (Long) value;
			return;
		}
		if (fieldName == "phone") {
			this.phone = (String) value;
			return;
		}
		if (fieldName == "street") {
			this.street = (String) value;
			return;
		}
		if (fieldName == "processingTypeCode") {
			this.processingTypeCode = (String) value;
			return;
		}
		if (fieldName == "id") {
			this.id = (String) value;
			return;
		}
		if (fieldName == "name2") {
			this.name2 = (String) value;
			return;
		}
		if (fieldName == "fax") {
			this.fax = (String) value;
			return;
		}
		if (fieldName == "name1") {
			this.name1 = (String) value;
			return;
		}
		if (fieldName == "seq") {
			this.seq = (Integer) value;
			return;
		}
		if (fieldName == "checkOrder") {
			this.checkOrder = (String) value;
			return;
		}
		if (fieldName == "email") {
			this.email = (String) value;
			return;
		}
		// An unknown name falls out of the last branch and the call does nothing.
		if (fieldName == "cid") {
			this.cid = (Integer) value;
			return;
		}
	}

  ////////////////////////////////
  // Weaving: Property accessors//
  ////////////////////////////////
  protected transient PropertyChangeListener _persistence_listener;
  public BigDecimal _persistence_get_supplierId() {
   // Runs before the return so an attribute outside the current fetch group is handed to
   // EntityManagerImpl before its field is read.
   _persistence_checkFetched("supplierId"); 
    return supplierId; 
  }
  public void _persistence_set_supplierId(BigDecimal v) {
  	// Order matters: the fetch check runs first, then the event is fired with the still-unchanged
  	// field as the old value, and only then is the field overwritten.
  	_persistence_checkFetchedForSet("supplierId");
  	 _persistence_propertyChange("supplierId", this.supplierId, v); 
    this.supplierId = v; 
  }
  public String _persistence_get_orderComment() {
   _persistence_checkFetched("orderComment"); 
    return orderComment; 
  }
  public void _persistence_set_orderComment(String v) {
  	_persistence_checkFetchedForSet("orderComment");
  	 _persistence_propertyChange("orderComment", this.orderComment, v); 
    this.orderComment = v; 
  }
  public Date _persistence_get_salesDate() {
   _persistence_checkFetched("salesDate"); 
    return salesDate; 
  }
  public void _persistence_set_salesDate(Date v) {
  	_persistence_checkFetchedForSet("salesDate");
  	 _persistence_propertyChange("salesDate", this.salesDate, v); 
    this.salesDate = v; 
  }
  public String _persistence_get_city() {
   _persistence_checkFetched("city"); 
    return city; 
  }
  public void _persistence_set_city(String v) {
  	_persistence_checkFetchedForSet("city");
  	 _persistence_propertyChange("city", this.city, v); 
    this.city = v; 
  }
  public String _persistence_get_postalCode() {
   _persistence_checkFetched("postalCode"); 
    return postalCode; 
  }
  public void _persistence_set_postalCode(String v) {
  	_persistence_checkFetchedForSet("postalCode");
  	 _persistence_propertyChange("postalCode", this.postalCode, v); 
    this.postalCode = v; 
  }
  public String _persistence_get_mobile() {
   _persistence_checkFetched("mobile"); 
    return mobile; 
  }
  public void _persistence_set_mobile(String v) {
  	_persistence_checkFetchedForSet("mobile");
  	 _persistence_propertyChange("mobile", this.mobile, v); 
    this.mobile = v; 
  }
  public BigDecimal _persistence_get_customerGLN() {
   _persistence_checkFetched("customerGLN"); 
    return customerGLN; 
  }
  public void _persistence_set_customerGLN(BigDecimal v) {
  	_persistence_checkFetchedForSet("customerGLN");
  	 _persistence_propertyChange("customerGLN", this.customerGLN, v); 
    this.customerGLN = v; 
  }
  public String _persistence_get_customerOrderNumber() {
   _persistence_checkFetched("customerOrderNumber"); 
    return customerOrderNumber; 
  }
  public void _persistence_set_customerOrderNumber(String v) {
  	_persistence_checkFetchedForSet("customerOrderNumber");
  	 _persistence_propertyChange("customerOrderNumber", this.customerOrderNumber, v); 
    this.customerOrderNumber = v; 
  }
  public int _persistence_get_archive_cid() {
   _persistence_checkFetched("archive_cid"); 
    return archive_cid; 
  }
  public void _persistence_set_archive_cid(int v) {
  	_persistence_checkFetchedForSet("archive_cid");
  	 // New Integer objects are made for both values, so they are never the same reference and an
  	 // event fires even when the old and new numbers are equal, for example 5 to 5.
  	 _persistence_propertyChange("archive_cid", new Integer(this.archive_cid), new Integer(v)); 
    this.archive_cid = v; 
  }
  public String _persistence_get_careOf() {
   _persistence_checkFetched("careOf"); 
    return careOf; 
  }
  public void _persistence_set_careOf(String v) {
  	_persistence_checkFetchedForSet("careOf");
  	 _persistence_propertyChange("careOf", this.careOf, v); 
    this.careOf = v; 
  }
  public long _persistence_get_ccid() {
   _persistence_checkFetched("ccid"); 
    return ccid; 
  }
  public void _persistence_set_ccid(long v) {
  	_persistence_checkFetchedForSet("ccid");
  	 // Same boxing as the int fields, so setting ccid to its current value still fires a change
  	 // event.
  	 _persistence_propertyChange("ccid", new Long(this.ccid), new Long(v)); 
    this.ccid = v; 
  }
  public String _persistence_get_phone() {
   _persistence_checkFetched("phone"); 
    return phone; 
  }
  public void _persistence_set_phone(String v) {
  	_persistence_checkFetchedForSet("phone");
  	 _persistence_propertyChange("phone", this.phone, v); 
    this.phone = v; 
  }
  public String _persistence_get_street() {
   _persistence_checkFetched("street"); 
    return street; 
  }
  public void _persistence_set_street(String v) {
  	_persistence_checkFetchedForSet("street");
  	 _persistence_propertyChange("street", this.street, v); 
    this.street = v; 
  }
  public String _persistence_get_processingTypeCode() {
   _persistence_checkFetched("processingTypeCode"); 
    return processingTypeCode; 
  }
  public void _persistence_set_processingTypeCode(String v) {
  	_persistence_checkFetchedForSet("processingTypeCode");
  	 _persistence_propertyChange("processingTypeCode", this.processingTypeCode, v); 
    this.processingTypeCode = v; 
  }
  public String _persistence_get_id() {
   _persistence_checkFetched("id"); 
    return id; 
  }
  // Changes the id field only; the separate _persistence_primaryKey value is not touched.
  public void _persistence_set_id(String v) {
  	_persistence_checkFetchedForSet("id");
  	 _persistence_propertyChange("id", this.id, v); 
    this.id = v; 
  }
  public String _persistence_get_name2() {
   _persistence_checkFetched("name2"); 
    return name2; 
  }
  public void _persistence_set_name2(String v) {
  	_persistence_checkFetchedForSet("name2");
  	 _persistence_propertyChange("name2", this.name2, v); 
    this.name2 = v; 
  }
  public String _persistence_get_fax() {
   _persistence_checkFetched("fax"); 
    return fax; 
  }
  public void _persistence_set_fax(String v) {
  	_persistence_checkFetchedForSet("fax");
  	 _persistence_propertyChange("fax", this.fax, v); 
    this.fax = v; 
  }
  public String _persistence_get_name1() {
   _persistence_checkFetched("name1"); 
    return name1; 
  }
  public void _persistence_set_name1(String v) {
  	_persistence_checkFetchedForSet("name1");
  	 _persistence_propertyChange("name1", this.name1, v); 
    this.name1 = v; 
  }
  public int _persistence_get_seq() {
   _persistence_checkFetched("seq"); 
    return seq; 
  }
  public void _persistence_set_seq(int v) {
  	_persistence_checkFetchedForSet("seq");
  	 _persistence_propertyChange("seq", new Integer(this.seq), new Integer(v)); 
    this.seq = v; 
  }
  public String _persistence_get_checkOrder() {
   _persistence_checkFetched("checkOrder"); 
    return checkOrder; 
  }
  public void _persistence_set_checkOrder(String v) {
  	_persistence_checkFetchedForSet("checkOrder");
  	 _persistence_propertyChange("checkOrder", this.checkOrder, v); 
    this.checkOrder = v; 
  }
  public String _persistence_get_email() {
   _persistence_checkFetched("email"); 
    return email; 
  }
  public void _persistence_set_email(String v) {
  	_persistence_checkFetchedForSet("email");
  	 _persistence_propertyChange("email", this.email, v); 
    this.email = v; 
  }
  public int _persistence_get_cid() {
   _persistence_checkFetched("cid"); 
    return cid; 
  }
  public void _persistence_set_cid(int v) {
  	_persistence_checkFetchedForSet("cid");
  	 _persistence_propertyChange("cid", new Integer(this.cid), new Integer(v)); 
    this.cid = v; 
  }

  @Override
  public PropertyChangeListener _persistence_getPropertyChangeListener() {
    return this._persistence_listener;
  }

  @Override
  public void _persistence_setPropertyChangeListener(
      PropertyChangeListener listener) {
    this._persistence_listener = listener;
  }

  public void _persistence_propertyChange(java.lang.String s, java.lang.Object oldValue, java.lang.Object newValue) {
    // The != test compares references, so an event is skipped only when the same object is passed
    // as old and new value, and an equal but different String still fires one.
    if(this._persistence_listener != null && oldValue != newValue){
      // The event's source is this entity and its property name is the attribute name given by the
      // setter.
      this._persistence_listener.propertyChange(new PropertyChangeEvent(this, s, oldValue, newValue));
    }
  }

  /////////////////////////////////
  // Weaving: properties         //
  /////////////////////////////////

  @Override
  public Session _persistence_getSession() {
    return _persistence_session;
  }

  @Override
  public void _persistence_setSession(Session session) {
    _persistence_session = session;
  }
  
  ////////////////////////////////////////////////
  // Weaving: Fetch Groups                      //
  ////////////////////////////////////////////////
  @Override
  public FetchGroup _persistence_getFetchGroup() { 
    return _persistence_fetchGroup; 
  }
  @Override
  public void _persistence_setFetchGroup(FetchGroup fetchGroup) { 
    _persistence_fetchGroup = fetchGroup; 
  }
  @Override
  public boolean _persistence_shouldRefreshFetchGroup() { 
    return _persistence_shouldRefreshFetchGroup; 
  }
  @Override
  public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) { 
    this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup; 
  }
  // Kept empty, so resetting does not clear _persistence_fetchGroup.
  @Override
	public void _persistence_resetFetchGroup() {
  }

  // Fetch groups
  @Transient
  @XmlTransient
  protected FetchGroup _persistence_fetchGroup;
  protected transient boolean _persistence_shouldRefreshFetchGroup;
  @Override
	public boolean _persistence_isAttributeFetched (String attribute){
    // A null fetch group counts every attribute as fetched, which is the state of a newly built
    // instance.
    return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
  }
	// Called by every accessor getter; passes control to EntityManagerImpl only for an attribute
	// outside the fetch group.
	public void _persistence_checkFetched (String attribute){
      if (!_persistence_isAttributeFetched(attribute)){
        EntityManagerImpl.processUnfetchedAttribute(this, attribute);
      }
  }
	// Counterpart used by the setters, calling the for-set handler so the attribute can be dealt
	// with before it is overwritten.
	public void _persistence_checkFetchedForSet (String attribute){
      if (!_persistence_isAttributeFetched(attribute)){
        EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
      }
  }
  ///////////////////////////////////////////////
  // Weaving: Hidden changetracker data        //
  ///////////////////////////////////////////////
  protected transient Session _persistence_session;
  protected transient List _persistence_relationshipInfo;
  protected transient Link _persistence_href;
  protected transient ItemLinks _persistence_links;

  ///////////////////////////////////////////////////
  // Weaving: Relationship info                    //
  ///////////////////////////////////////////////////
  @Override
	public List _persistence_getRelationships(){
    return _persistence_relationshipInfo;
  }
  @Override
	public void _persistence_setRelationships(List relationships){
    _persistence_relationshipInfo = relationships;
  }

  ///////////////////////////////////////////////////
  // Weaving: REST support               //
  ///////////////////////////////////////////////////
  @Override
  public Link _persistence_getHref(){
     return _persistence_href;
  }
  @Override
  public void _persistence_setHref(Link _persistence_href) {
      this._persistence_href = _persistence_href;
  }
  @Override
  public ItemLinks _persistence_getLinks(){
      return this._persistence_links;
  }
  @Override
  public void _persistence_setLinks(ItemLinks _persistence_links) {
      this._persistence_links = _persistence_links;
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Always throws; the RuntimeException return type exists only so callers can write throw
    // rethrow(t) and end a method that must return a value.
    throw (T)t;
  }
 
 
}
