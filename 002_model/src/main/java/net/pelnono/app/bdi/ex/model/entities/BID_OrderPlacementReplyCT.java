/*
 * Persists one order placement reply row in table WS52. Each row holds customer and supplier
 * identifiers, ordered and confirmed quantities and an expected delivery date, and links to one
 * OSInterchangeHead and to many BID_FeedbackAreaCT entries. The public get and set methods for
 * columns and head call checkDisposed first, then go through a matching
 * _persistence_get_/_persistence_set_ method, which calls the fetch checks and hands the old and
 * new value to _persistence_propertyChange before writing the field. The head link is kept on both
 * sides, and feedback entries join or leave by having their reply set. The head lives in a value
 * holder so it can load lazily, and the name-based _persistence_get/_persistence_set let the
 * persistence layer reach fields by attribute name.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Implementing the EclipseLink weaving interfaces makes the provider call the _persistence_
 * methods below for attribute access, cloning and creating new instances.
 */
@Entity
@Table(name="WS52")
public class BID_OrderPlacementReplyCT extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * No-argument constructor, which JPA needs to instantiate the entity.
	 */
	public BID_OrderPlacementReplyCT() {
  	}
	
	/**
	 * Guards the public accessors: once dispose has marked the object disposed, any read or write
	 * throws a RuntimeException naming the object.
	 */
	private void checkDisposed() {
 	  if (isDisposed()) {
	    throw new RuntimeException("Object already disposed: "+this);
	  }
	}
	
	/**
	 * A second call returns at once, so the base dispose runs at most once per instance.
	 */
	@Dispose
	@Override	
	public void dispose() {
	  if(isDisposed())
	    return;
	  super.dispose();
	}
	
	/**
	 * Primary key column SEQ, taken from sequence WS52_SEQ; on a new instance it stays 0 until the
	 * provider assigns a value.
	 */
	@SequenceGenerator(name="WS52_SEQ")
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS52_SEQ")
	@Hidden
	@Column(name="SEQ")
    private int seq;
	
	/**
	 * A primitive, so an unset value reads as 0, never null.
	 */
	@Column(name="CCID")
	private long ccid;
    
    
    /**
     * Column getters follow this pattern: disposed check, then the weaved getter rather than the
     * field, so _persistence_checkFetched runs before the value is read.
     */
    public int getSeq() {
		checkDisposed();
    	return _persistence_get_seq();
  	}
    
    /**
     * Column setters go through the weaved setter so the old and new value reach
     * _persistence_propertyChange before the field changes; writing the field directly would skip
     * that call.
     */
    public void setSeq(int seq) {
		checkDisposed();
     	_persistence_set_seq(seq);
  	}
    

    
    public long getCcid() {
		checkDisposed();
    	return _persistence_get_ccid();
  	}
    
    public void setCcid(long ccid) {
		checkDisposed();
     	_persistence_set_ccid(ccid);
  	}
    
    @Column(name="CUSTOMERGLN")
	@Valid
 	private BigDecimal customerGLN;
    
    @Column(name="SUPPLIER_ID")
	@Valid
 	private BigDecimal supplierId;
    
    @Column(name="CUSTOMER_ORDER_NUMBER")
   	private String customerOrderNumber;
    
    @Column(name="CUSTOMER_ITEM_NUMBER")
	@Valid
 	private BigDecimal customerItemNumber;
    
    @Column(name="SUPPLIER_PRODUCT_ID")
    private String supplierProductId;
    
    @Column(name="ORDER_QUANTITY")
	@Valid
 	private BigDecimal orderQuantity;
    
    @Column(name="CONFIRMED_QUANTITY")
	@Valid
 	private BigDecimal confirmedQuantity;
    
    /**
     * Mapped as SQL DATE, so any time of day held in the Date is not kept in the column.
     */
    @Column(name="EXPECTED_DELIVERY_DATE")
    @Temporal(TemporalType.DATE)
	@Valid
 	private Date expectedDeliveryDate;
    
    public BigDecimal getCustomerGLN() {
		checkDisposed();
    	return _persistence_get_customerGLN();
  	}
    
    public void setCustomerGLN(BigDecimal customerGLN) {
		checkDisposed();
     	_persistence_set_customerGLN(customerGLN);
  	}
    

    
    public BigDecimal getSupplierId() {
		checkDisposed();
    	return _persistence_get_supplierId();
  	}
    
    public void setSupplierId(BigDecimal supplierId) {
		checkDisposed();
     	_persistence_set_supplierId(supplierId);
  	}
    

    
    public String getCustomerOrderNumber() {
		checkDisposed();
    	return _persistence_get_customerOrderNumber();
  	}
    
    public void setCustomerOrderNumber(String customerOrderNumber) {
		checkDisposed();
     	_persistence_set_customerOrderNumber(customerOrderNumber);
  	}
    

    
    public BigDecimal getCustomerItemNumber() {
		checkDisposed();
    	return _persistence_get_customerItemNumber();
  	}
    
    public void setCustomerItemNumber(BigDecimal customerItemNumber) {
		checkDisposed();
     	_persistence_set_customerItemNumber(customerItemNumber);
  	}
    

    
    public String getSupplierProductId() {
		checkDisposed();
    	return _persistence_get_supplierProductId();
  	}
    
    public void setSupplierProductId(String supplierProductId) {
		checkDisposed();
     	_persistence_set_supplierProductId(supplierProductId);
  	}
    

    
    public BigDecimal getOrderQuantity() {
		checkDisposed();
    	return _persistence_get_orderQuantity();
  	}
    
    public void setOrderQuantity(BigDecimal orderQuantity) {
		checkDisposed();
     	_persistence_set_orderQuantity(orderQuantity);
  	}
    

    
    public BigDecimal getConfirmedQuantity() {
		checkDisposed();
    	return _persistence_get_confirmedQuantity();
  	}
    
    public void setConfirmedQuantity(BigDecimal confirmedQuantity) {
		checkDisposed();
     	_persistence_set_confirmedQuantity(confirmedQuantity);
  	}
    

    
    public Date getExpectedDeliveryDate() {
		checkDisposed();
    	return _persistence_get_expectedDeliveryDate();
  	}
    
    public void setExpectedDeliveryDate(Date expectedDeliveryDate) {
		checkDisposed();
     	_persistence_set_expectedDeliveryDate(expectedDeliveryDate);
  	}
    

    

	/**
	 * Lazy many-to-one through column HEAD_ID; the field can lag behind the value holder, so code
	 * reads head through _persistence_get_head.
	 */
	@JoinColumn(name="HEAD_ID")
	@ManyToOne(fetch=FetchType.LAZY)
	private OSInterchangeHead head;
    
    public OSInterchangeHead getHead() {
		checkDisposed();
    	return _persistence_get_head();
  	}
    
    /**
     * Keeps both sides in step: this reply leaves the old head's list before the reference changes
     * and joins the new head's list afterwards. Passing null only detaches it.
     */
    public void setHead(OSInterchangeHead head) {
		checkDisposed();
    	if(_persistence_get_head() != null) {
    		_persistence_get_head().internalRemoveFromOrderPlacementReplies(this);
    	}
     	internalSetHead(head);
    	if(_persistence_get_head() != null) {
    		_persistence_get_head().internalAddToOrderPlacementReplies(this);
    	}
  	}
    /**
     * Changes this side of the link only, leaving every head's list untouched, for callers that
     * update that list themselves.
     */
    public void internalSetHead(OSInterchangeHead head) {
    	_persistence_set_head(head);
   	}
    
    /**
     * Inverse side of the relation: mappedBy "reply" means BID_FeedbackAreaCT.reply holds the
     * link. Changing this list alone therefore does not change what is stored.
     */
    @JoinColumn(name="FEEDBACK_ITEMS_ID")
    @OneToMany(mappedBy = "reply")
	private List<BID_FeedbackAreaCT> feedbackItems;
    
    /**
     * Read-only view over the live internal list: callers cannot add or remove through it, but
     * later membership changes show through.
     */
    public List<BID_FeedbackAreaCT> getFeedbackItems() {
  		checkDisposed();
   		return Collections.unmodifiableList(internalGetFeedbackItems());
  	}
    
    /**
     * Detaches every current item, then attaches each given one through setReply. The loop runs
     * over a copy, so it stays valid if setReply removes the item from the internal list. A null
     * argument throws NullPointerException only after the old items are already detached.
     */
    public void setFeedbackItems(List<BID_FeedbackAreaCT> feedbackItems) {
    	 for (BID_FeedbackAreaCT oldElement : new ArrayList<>(internalGetFeedbackItems())) {
    		this.removeFromFeedbackItems(oldElement);   
    	 }
    	 for (BID_FeedbackAreaCT newElement : feedbackItems) {
    	 	this.addToFeedbackItems(newElement);
    	 }   
  	}
    /**
     * Creates the list on first use so callers never get null. The new empty list is stored
     * through the weaved setter, so its creation is reported like any other change.
     */
    public List<BID_FeedbackAreaCT> internalGetFeedbackItems() {
   		if(_persistence_get_feedbackItems() == null) {
  			_persistence_set_feedbackItems(new ArrayList<>());
   		} 
    	return _persistence_get_feedbackItems();
   	}
    /**
     * Adds nothing to the list here. It only sets the item's reply to this, so the list changes
     * only as far as the item's setReply changes it. A null item throws NullPointerException.
     */
    public void addToFeedbackItems(BID_FeedbackAreaCT bID_FeedbackAreaCT) {
		checkDisposed();
    	 bID_FeedbackAreaCT.setReply(this);
   	}
    /**
     * Clears the item's reply; the item leaves this list only if its setReply removes it.
     */
    public void removeFromFeedbackItems(BID_FeedbackAreaCT bID_FeedbackAreaCT) {
		checkDisposed();
    	 bID_FeedbackAreaCT.setReply(null);
  	}
    /**
     * A null item is ignored. Duplicates are not checked, so adding the same item twice lists it
     * twice.
     */
    public void internalAddToFeedbackItems(BID_FeedbackAreaCT bID_FeedbackAreaCT) {
   		if(bID_FeedbackAreaCT == null) {
  			return;
 	 	 }
 	 	 internalGetFeedbackItems().add(bID_FeedbackAreaCT);
   	}
    /**
     * Removes the first equal occurrence; an item not in the list leaves the list unchanged.
     */
    public void internalRemoveFromFeedbackItems(BID_FeedbackAreaCT bID_FeedbackAreaCT) {
     	internalGetFeedbackItems().remove(bID_FeedbackAreaCT);
   	}
    
    
  	/**
  	 * Runs before the entity is removed and clears the reply of each feedback item, so no item
  	 * keeps pointing at the deleted reply. It iterates over a copy for the same reason as
  	 * setFeedbackItems.
  	 */
  	@Override
  	@PreRemove
    protected void preRemove() {
    	  for (BID_FeedbackAreaCT oldElement : new ArrayList<>(internalGetFeedbackItems())) {
    		this.removeFromFeedbackItems(oldElement);   
    	  }
 	}
  
  	
  
	static final long serialVersionUID = -4503227591110398185L;
	/**
	 * Holder for the lazy head, created on demand by _persistence_initialize_head_vh; it is
	 * transient and XML-transient, so it is neither mapped to a column nor written to XML.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_head_vh = null;

    /**
     * Runs on a fresh clone. It gives the clone its own copy of the head value holder, so setting
     * head on one object does not change the other. It also clears listener, fetch group, session
     * and primary key, so the clone keeps none of the source's persistence state.
     */
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if(_persistence_head_vh != null) {
        	_persistence_head_vh = (WeavedAttributeValueHolderInterface) _persistence_head_vh.clone();
        }
        
        // reset the weaving state of the clone
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }
    /**
     * Factory the provider uses to create instances; the argument is only passed on to the
     * constructor below.
     */
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
      return new BID_OrderPlacementReplyCT(obj);
    }
    /**
     * Constructor used by _persistence_new, handing the argument to BaseSEQ.
     */
    public BID_OrderPlacementReplyCT(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
        super(obj);
    }
    /**
     * Compares names with ==, so only the same interned String instance matches (string literals
     * are interned); an equal string built at run time falls through to BaseSEQ. Returns the raw
     * field without fetch checks or value-holder access, and primitives come back boxed, ccid as
     * Long and seq as Integer.
     */
    @Override
    public Object _persistence_get(String attributeName) {
        if (attributeName == "supplierId") {
            return supplierId;
        }if (attributeName == "expectedDeliveryDate") {
            return expectedDeliveryDate;
        }if (attributeName == "customerGLN") {
            return customerGLN;
        }if (attributeName == "customerItemNumber") {
            return customerItemNumber;
        }if (attributeName == "supplierProductId") {
            return supplierProductId;
        }if (attributeName == "customerOrderNumber") {
            return customerOrderNumber;
        }if (attributeName == "confirmedQuantity") {
            return confirmedQuantity;
        }if (attributeName == "orderQuantity") {
            return orderQuantity;
        }if (attributeName == "feedbackItems") {
            return feedbackItems;
        }      
       if (attributeName == "head") {
            return head;
        }       
        if (attributeName == "ccid") {
            return ccid;
        }else if (attributeName == "seq") {
            return seq;
        }else {
            return super._persistence_get(attributeName);
        }
    }
    /**
     * Writes straight into the field with no change event. A value of the wrong type throws
     * ClassCastException, and null for ccid or seq throws NullPointerException on unboxing. Names
     * not matched here go to BaseSEQ.
     */
    @Override
    public void _persistence_set(String attributeName, Object value) {
        if (attributeName == "supplierId") {
            this.supplierId = (java.math.BigDecimal)value;
                        return;
        }
        if (attributeName == "expectedDeliveryDate") {
            this.expectedDeliveryDate = (java.util.Date)value;
                        return;
        }
        if (attributeName == "customerGLN") {
            this.customerGLN = (java.math.BigDecimal)value;
                        return;
        }
        if (attributeName == "customerItemNumber") {
            this.customerItemNumber = (java.math.BigDecimal)value;
                        return;
        }
        if (attributeName == "supplierProductId") {
            this.supplierProductId = (java.lang.String)value;
                        return;
        }
        if (attributeName == "customerOrderNumber") {
            this.customerOrderNumber = (java.lang.String)value;
                        return;
        }
        if (attributeName == "confirmedQuantity") {
            this.confirmedQuantity = (java.math.BigDecimal)value;
                        return;
        }
        if (attributeName == "orderQuantity") {
            this.orderQuantity = (java.math.BigDecimal)value;
                        return;
        }
        if (attributeName == "feedbackItems") {
            this.feedbackItems = (List<BID_FeedbackAreaCT>)value;
                        return;
        }
        if (attributeName == "head") {
            this.head = (OSInterchangeHead)value;
                        return;
        }
        if (attributeName == "ccid") {
            this.ccid = (Long)value;
                        return;
        }
        if (attributeName == "seq") {
            this.seq = (Integer)value;
                        return;
        }
        super._persistence_set(attributeName, value);
    }
    /**
     * Each weaved pair follows this shape: the getter calls _persistence_checkFetched before
     * returning the field, and the setter calls _persistence_checkFetchedForSet, then reports the
     * change, then assigns, so the event still sees the previous value.
     */
    public java.math.BigDecimal _persistence_get_supplierId() {
        _persistence_checkFetched("supplierId");
        return this.supplierId;
    }
    public void _persistence_set_supplierId(java.math.BigDecimal supplierId) {
        _persistence_checkFetchedForSet("supplierId");
        _persistence_propertyChange("supplierId", this.supplierId, supplierId);
        this.supplierId = supplierId;
    }
    public java.util.Date _persistence_get_expectedDeliveryDate() {
        _persistence_checkFetched("expectedDeliveryDate");
        return this.expectedDeliveryDate;
    }
    public void _persistence_set_expectedDeliveryDate(java.util.Date expectedDeliveryDate) {
        _persistence_checkFetchedForSet("expectedDeliveryDate");
        _persistence_propertyChange("expectedDeliveryDate", this.expectedDeliveryDate, expectedDeliveryDate);
        this.expectedDeliveryDate = expectedDeliveryDate;
    }
    public java.math.BigDecimal _persistence_get_customerGLN() {
        _persistence_checkFetched("customerGLN");
        return this.customerGLN;
    }
    public void _persistence_set_customerGLN(java.math.BigDecimal customerGLN) {
        _persistence_checkFetchedForSet("customerGLN");
        _persistence_propertyChange("customerGLN", this.customerGLN, customerGLN);
        this.customerGLN = customerGLN;
    }
    public java.math.BigDecimal _persistence_get_customerItemNumber() {
        _persistence_checkFetched("customerItemNumber");
        return this.customerItemNumber;
    }
    public void _persistence_set_customerItemNumber(java.math.BigDecimal customerItemNumber) {
        _persistence_checkFetchedForSet("customerItemNumber");
        _persistence_propertyChange("customerItemNumber", this.customerItemNumber, customerItemNumber);
        this.customerItemNumber = customerItemNumber;
    }
    public java.lang.String _persistence_get_supplierProductId() {
        _persistence_checkFetched("supplierProductId");
        return this.supplierProductId;
    }
    public void _persistence_set_supplierProductId(java.lang.String supplierProductId) {
        _persistence_checkFetchedForSet("supplierProductId");
        _persistence_propertyChange("supplierProductId", this.supplierProductId, supplierProductId);
        this.supplierProductId = supplierProductId;
    }
    public java.lang.String _persistence_get_customerOrderNumber() {
        _persistence_checkFetched("customerOrderNumber");
        return this.customerOrderNumber;
    }
    public void _persistence_set_customerOrderNumber(java.lang.String customerOrderNumber) {
        _persistence_checkFetchedForSet("customerOrderNumber");
        _persistence_propertyChange("customerOrderNumber", this.customerOrderNumber, customerOrderNumber);
        this.customerOrderNumber = customerOrderNumber;
    }
    public java.math.BigDecimal _persistence_get_confirmedQuantity() {
        _persistence_checkFetched("confirmedQuantity");
        return this.confirmedQuantity;
    }
    public void _persistence_set_confirmedQuantity(java.math.BigDecimal confirmedQuantity) {
        _persistence_checkFetchedForSet("confirmedQuantity");
        _persistence_propertyChange("confirmedQuantity", this.confirmedQuantity, confirmedQuantity);
        this.confirmedQuantity = confirmedQuantity;
    }
    public java.math.BigDecimal _persistence_get_orderQuantity() {
        _persistence_checkFetched("orderQuantity");
        return this.orderQuantity;
    }
    public void _persistence_set_orderQuantity(java.math.BigDecimal orderQuantity) {
        _persistence_checkFetchedForSet("orderQuantity");
        _persistence_propertyChange("orderQuantity", this.orderQuantity, orderQuantity);
        this.orderQuantity = orderQuantity;
    }
    /**
     * Raw List types, so element types are not checked on assignment.
     */
    public java.util.List _persistence_get_feedbackItems() {
        _persistence_checkFetched("feedbackItems");
        return this.feedbackItems;
    }
    public void _persistence_set_feedbackItems(java.util.List feedbackItems) {
        _persistence_checkFetchedForSet("feedbackItems");
        _persistence_propertyChange("feedbackItems", this.feedbackItems, feedbackItems);
        this.feedbackItems = feedbackItems;
    }
    
    /**
     * Creates the holder only once, wrapping whatever head the field holds at that moment, and
     * flags it as newly weaved so _persistence_get_head_vh re-syncs it on first access.
     */
    protected void _persistence_initialize_head_vh() {
        if (_persistence_head_vh == null) {
            _persistence_head_vh = new ValueHolder(head);
            _persistence_head_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * If the holder is coordinated with the property or newly weaved, the current head is read.
     * When that head is not the same object as the holder's value, it is written back through
     * _persistence_set_head before the holder is returned.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_head_vh() {
        _persistence_initialize_head_vh();
        if (_persistence_head_vh.isCoordinatedWithProperty() || _persistence_head_vh.isNewlyWeavedValueHolder()) {
            // synchronize accessor with the vh
            net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead newHead = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_get_head();
            if (newHead != _persistence_head_vh.getValue()) {
                // object was changed, update value holder
                _persistence_set_head(newHead);
            }            
        }
        return  _persistence_head_vh;
    }
    
    /**
     * Installs a holder supplied from outside. If it already holds its value, field and holder are
     * synced; otherwise the field is set to null and the value is taken from the holder on the
     * next read.
     */
    public void _persistence_set_head_vh(WeavedAttributeValueHolderInterface head_vh) {
        _persistence_head_vh = head_vh;
        if(head_vh.isInstantiated()) {
            // synchronize accessor with the vh
            net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead newHead = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_get_head();
            if (newHead != _persistence_head_vh.getValue()) {
                _persistence_set_head((net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_head_vh.getValue());
            }
        } else {
            this.head = null;
        }
    }
    /**
     * Refreshes the field from the holder on every read, so the holder decides the value and the
     * field only mirrors it.
     */
    public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_get_head() {
        _persistence_checkFetched("head");
        _persistence_initialize_head_vh();
        this.head = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_head_vh.getValue();
        return this.head;
    }
    /**
     * Reads the holder before reporting, so the change event gets the real old head and not a
     * stale field. Example: the field is null, the holder holds head A, and the call passes B; the
     * event reports A to B, and field and holder both end at B.
     */
    public void _persistence_set_head(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead head) {
        _persistence_checkFetchedForSet("head");
        _persistence_initialize_head_vh();
        this.head = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)_persistence_head_vh.getValue();
        _persistence_propertyChange("head", this.head, head);
        this.head = head;
        _persistence_head_vh.setValue(head);
    }
    public long _persistence_get_ccid() {
        _persistence_checkFetched("ccid");
        return ccid;
    }
    /**
     * Boxes the old and new value because the change event takes objects; the seq setter below
     * does the same with Integer.
     */
    public void _persistence_set_ccid(long ccid) {
        _persistence_checkFetchedForSet("ccid");
        _persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
        this.ccid = ccid;
    }
    public int _persistence_get_seq() {
        _persistence_checkFetched("seq");
        return seq;
    }
    public void _persistence_set_seq(int seq) {
        _persistence_checkFetchedForSet("seq");
        _persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
        this.seq = seq;
    }
}
