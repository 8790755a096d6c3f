/*
 * JPA entity for one cash-discount entry, a percentage and a day count, plus a ccid, a processed
 * flag and a lazy many-to-one link to a BID_XRechnung invoice. The public getters and setters
 * reject a disposed object, then call internal accessors. Those accessors check that the attribute
 * was fetched, and the setters also report a property change before writing the field. The invoice
 * link is stored in a value holder, and setXRechnung keeps the invoice's discount collection in
 * step. Before insert, the creation date and time are stamped and processed is reset to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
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
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.utils.datehelper.DateHelper;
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
 * Rows go to table WS88; setCreationDate, setCreationTime and the dispose state are inherited from
 * BaseSEQ, since none is declared here.
 */
@Entity
@Table(name = "WS88")
public class BID_XRechnungCashDiscount extends BaseSEQ implements IEntity,  PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
  private static Logger log = LoggerFactory.getLogger(BID_XRechnungCashDiscount.class);
  
  
  private static IPersistenceService persistenceService;

  public static String getPersistenceUnit() {
    return "BID";
  }

  public static String GetMultiTenantPropertyID() {
    return "";
  }

	/**
	 * allocationSize 1 makes each insert take exactly one value from WS88_SEQ, with no
	 * preallocated block of ids.
	 */
	@SequenceGenerator(name = "WS88_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS88_SEQ")
	@Hidden
	@Column(name = "SEQ")
	private int seq;
  
  @Column(name = "CCID")
  private long ccid;

  @Column(name = "PROCESSED")
  private boolean processed;

	/**
	 * Precision 8 with scale 2 leaves six digits before the point, so 999999.99 is the largest
	 * value that fits; the display pattern shows 1234.5 as 1,234.50.
	 */
	@Column(name = "PERCENT", precision = 8, scale = 2)
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	@Valid
	private BigDecimal percent;

  @Column(name = "DAYS")
  private int days;

	/**
	 * The invoice is not read with the row; it is fetched through the value holder declared
	 * further down when first accessed.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="X_RECHNUNG_ID")
	private BID_XRechnung xRechnung;

  /**
   * Guard called by the public getters and setters so that a disposed entity fails with a
   * RuntimeException instead of being read or changed.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }

  @Override
  @Dispose
  public void dispose() {
    // Returning early makes repeated dispose calls harmless; after the first call, every accessor
    // guarded by checkDisposed throws.
    if(isDisposed()) {
      return;
    }
    super.dispose();
    		
  }


		public int getSeq() {
  		checkDisposed();
	    return _persistence_get_seq();
		}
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

  public boolean getProcessed() {
    checkDisposed();
    return _persistence_get_processed();
  }

  public void setProcessed(boolean processed) {
    checkDisposed();
    _persistence_set_processed(processed);
  }






		public BigDecimal getPercent() {
  		checkDisposed();
	    return _persistence_get_percent();
		}
		public void setPercent(BigDecimal percent) {			
  		checkDisposed();
	    _persistence_set_percent(percent);
		}

	
		public int getDays() {
  		checkDisposed();
	    return _persistence_get_days();
		}
		public void setDays(int days) {			
  		checkDisposed();
	    _persistence_set_days(days);
		}


	
	public BID_XRechnung getXRechnung() {
  	checkDisposed();
		return _persistence_get_xRechnung();
	}

	/**
	 * The old invoice is read and detached from before the field is overwritten, then the new one
	 * is told about this discount; passing null only detaches.
	 */
	public void setXRechnung(BID_XRechnung xRechnung) {
    checkDisposed();
	  if (_persistence_get_xRechnung() != null) {
	    _persistence_get_xRechnung().internalRemoveFromCashDiscounts(this);
	  }
		internalSetXRechnung(xRechnung);
		if (_persistence_get_xRechnung() != null) {
		  _persistence_get_xRechnung().internalAddToCashDiscounts(this);
		}
	}

	/**
	 * Sets xRechnung without updating the inverse relation on the invoice.
	 */
  public void internalSetXRechnung(BID_XRechnung xRechnung) {
		// Unlike setXRechnung, this also skips the disposal check.
		_persistence_set_xRechnung(xRechnung);
	}

  @Override
  @PreRemove
  protected void preRemove() {
  }

	  

  /**
   * Initializes creation date, creation time and the processed flag; called before persisting.
   */
  public void fillContent() {
    Date creationDate = new Date();
    this.setCreationDate(creationDate);
    // Date and time are derived from the same Date instance, so the two creation fields always
    // agree.
    this.setCreationTime(DateHelper.getTime(getCreationDate()));
    // Uses the internal setter, so a discount is stored as unprocessed on first insert whatever a
    // caller set earlier.
    this._persistence_set_processed(false);
  }

  @Override
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    // A fresh empty list is returned on each call, so callers may modify it without affecting
    // later calls.
    List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
    // no superindexed relations to other entities
    return superindexes;
  }

  @Override
  public void updateSuperindexes(final EntityManager em, final PersistenceMode persistenceManager) {
    // no superindexed relations to other entities

  }

  public static void fullyRebuildSuperindexes(EntityManager em) {
  }
  
  public static boolean needsFullySuperindexRebuild() {
    // Returning false means a full superindex rebuild is never requested for this entity.
    return false;
  }

  /**
   * Runs just before insert, so fillContent overwrites any creation date, time or processed value
   * set by callers.
   */
  @PrePersist
  protected void prePersistHook() {
    try {
       fillContent();
    } catch (Exception e) {
      log.error("exception in prePersistHook: ", e);
      // fillContent declares no checked exceptions, so only unchecked ones arrive here; rethrowing
      // after logging makes the persist fail rather than store a half-filled row.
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
	 * Transient holder for the lazy invoice; the xRechnung field only caches its value.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_xRechnung_vh;
	/**
	 * Created on first use, wrapping whatever the field holds, and flagged as new so the getter
	 * below resynchronises it.
	 */
	protected void _persistence_initialize_xRechnung_vh() {
		if (_persistence_xRechnung_vh == null) {
			_persistence_xRechnung_vh = new ValueHolder(xRechnung);
			_persistence_xRechnung_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_xRechnung_vh() {
		_persistence_initialize_xRechnung_vh();
		// For a new or property-coordinated holder, the field value is read and written back
		// through the setter whenever field and holder disagree.
		if (_persistence_xRechnung_vh.isCoordinatedWithProperty() || _persistence_xRechnung_vh.isNewlyWeavedValueHolder()) {
			BID_XRechnung tmpXRechnung = this._persistence_get_xRechnung();
			if (tmpXRechnung != _persistence_xRechnung_vh.getValue()) {
				_persistence_set_xRechnung(tmpXRechnung);
			}
		}
		return _persistence_xRechnung_vh;
	}

	public void _persistence_set_xRechnung_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_xRechnung_vh = valueHolder;
		// An instantiated holder's value is copied into the field; otherwise the field is cleared
		// so the next read goes through the holder and triggers the lazy load.
		if (valueHolder.isInstantiated()) {
			BID_XRechnung tmpXRechnung = this._persistence_get_xRechnung();
			if (tmpXRechnung != _persistence_xRechnung_vh.getValue()) {
        _persistence_set_xRechnung((BID_XRechnung) _persistence_xRechnung_vh.getValue());
			}
		} else {
			xRechnung = null;
		}
	}
	
	public BID_XRechnung _persistence_get_xRechnung() {
    _persistence_checkFetched("xRechnung");
		_persistence_initialize_xRechnung_vh();
		// Every read refreshes the field from the holder, so the holder is the source of truth for
		// the invoice.
		xRechnung = (BID_XRechnung) _persistence_xRechnung_vh.getValue();
		return xRechnung;
	}

	public void _persistence_set_xRechnung(BID_XRechnung _persistence_v) {
		_persistence_checkFetchedForSet("xRechnung");
        _persistence_initialize_xRechnung_vh();
        // The previous value is taken from the holder, not the field, so the change event carries
        // the invoice actually loaded.
        BID_XRechnung _persistence_old_xRechnung = this.xRechnung = (BID_XRechnung) _persistence_xRechnung_vh.getValue();
        _persistence_propertyChange("xRechnung", _persistence_old_xRechnung, _persistence_v);
        this.xRechnung = _persistence_v;
        _persistence_xRechnung_vh.setValue(_persistence_v);
	}



	static final long serialVersionUID = -1978880261092430928L;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();

		// The holder is cloned so the copy does not share lazy-loading state with the original.
		if(this._persistence_xRechnung_vh != null)
		{
			this._persistence_xRechnung_vh = (WeavedAttributeValueHolderInterface) this._persistence_xRechnung_vh
					.clone();
		}

		// Clearing listener, fetch group, session and primary key detaches the clone from the
		// original's persistence context.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject self) {
		return new BID_XRechnungCashDiscount();
	}

	@Override
	public Object _persistence_get(String attribute) {
		// Names are compared by reference, so a match needs the identical String instance, such as
		// a literal; unknown names fall through to the superclass.
		if (attribute == "processed") {
			return processed;
		} 
		if (attribute == "ccid") {
			return ccid;
		} 
		if (attribute == "xRechnung") {
			return xRechnung;
		} 
		if (attribute == "days") {
			return days;
		} 
		if (attribute == "percent") {
			return percent;
		} 
		if (attribute == "seq") {
			return seq;
		} 
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "processed") {
			// These casts unbox, so a null value for processed, ccid, days or seq throws
			// NullPointerException, and a wrong wrapper type throws ClassCastException.
			this.processed = (boolean) value;
		} else
		if (attribute == "ccid") {
			this.ccid = (long) value;
		} else 
        if (attribute == "xRechnung"){
           this.xRechnung = (BID_XRechnung) value;
         } else 
		if (attribute == "days") {
			this.days = (int) value;
		} else 
		if (attribute == "percent") {
			this.percent = (BigDecimal)value;
		} else 
		if (attribute == "seq") {
			this.seq = (int)value;
		} else 
		 super._persistence_set(attribute, value);
	}


	/**
	 * Each internal read first checks that the attribute belongs to the fetched group.
	 */
	public boolean _persistence_get_processed() {
		_persistence_checkFetched("processed");
		return this.processed;
	}

		public void _persistence_set_processed(boolean _persistence_v)
	{
		_persistence_checkFetchedForSet("processed");
		// Old and new values are boxed because the change event carries Objects; the event fires
		// before the field changes.
		_persistence_propertyChange("processed", Boolean.valueOf(this.processed), Boolean.valueOf(_persistence_v));
				this.processed = _persistence_v;
}

	public long _persistence_get_ccid() {
		_persistence_checkFetched("ccid");
		return this.ccid;
	}

		public void _persistence_set_ccid(long _persistence_v)
	{
		_persistence_checkFetchedForSet("ccid");
		_persistence_propertyChange("ccid", Long.valueOf(this.ccid), Long.valueOf(_persistence_v));
				this.ccid = _persistence_v;
}




	public int _persistence_get_days() {
		_persistence_checkFetched("days");
		return this.days;
	}

		public void _persistence_set_days(int _persistence_v)
	{
		_persistence_checkFetchedForSet("days");
		_persistence_propertyChange("days", Integer.valueOf(this.days), Integer.valueOf(_persistence_v));
				this.days = _persistence_v;
}

	public BigDecimal _persistence_get_percent() {
		_persistence_checkFetched("percent");
		return this.percent;
	}

		public void _persistence_set_percent(BigDecimal _persistence_v)
	{
		_persistence_checkFetchedForSet("percent");
		// The BigDecimal is stored as given; no rounding to the column's scale 2 happens here.
		_persistence_propertyChange("percent", this.percent, _persistence_v);
				this.percent = _persistence_v;
	}

	public int _persistence_get_seq() {
		_persistence_checkFetched("seq");
		return this.seq;
	}

		public void _persistence_set_seq(int _persistence_v)
	{
		_persistence_checkFetchedForSet("seq");
		_persistence_propertyChange("seq", Integer.valueOf(this.seq), Integer.valueOf(_persistence_v));
				this.seq = _persistence_v;
	}
}
