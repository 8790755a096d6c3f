/*
 * Maps a bonus row in table WS02 of the BID persistence unit as a JPA entity. Besides a
 * sequence-numbered seq, it holds a ccid, a processed flag, a change type stored as text, a bonus
 * code and description, and a lazily loaded many-to-one link to an OSInterchangeHead. Public
 * getters and setters first reject disposed objects, then delegate to
 * _persistence_get_/_persistence_set_ accessors. Those accessors load unfetched attributes through
 * the fetch group checks, and setters report a property change before writing the field. The
 * headEntry link lives both in its field and in a value holder, and the accessors keep the two in
 * step. Before the first insert, prePersistHook stamps the creation date and time and clears
 * processed.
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
@Table(name="WS02")
@SuppressWarnings("all")
public class BID_Bonus extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  private static Logger log = LoggerFactory.getLogger(BID_Bonus.class);
  
  private static IPersistenceService persistenceService;
  
  /**
   * The provider fills seq from the WS02_SEQ sequence on insert, drawing one sequence value per
   * row because allocationSize is 1.
   */
  @SequenceGenerator(name="WS02_SEQ", allocationSize=1)
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="WS02_SEQ")
  @Hidden
  @Column(name="SEQ")
  private int seq;
  
  @Column(name="CCID")
  private long ccid;
  
  @Column(name="PROCESSED")
  private boolean processed;
  
  /**
   * Through changeTypeConverter each EChangeType value is stored as the same text, so only
   * INSERTORUPDATE and DELETE have column values.
   */
  @ReadOnly
  @Column(name="CHANGE_TYPE")
  @ObjectTypeConverter(name="changeTypeConverter", objectType=EChangeType.class, dataType= String.class,
    conversionValues={@ConversionValue(objectValue="INSERTORUPDATE", dataValue="INSERTORUPDATE"),@ConversionValue(objectValue="DELETE", dataValue="DELETE")}
  )
  @Convert("changeTypeConverter")
  private EChangeType changeType;
  
  /**
   * Reads go through _persistence_get_headEntry, which refreshes this field from
   * _persistence_headEntry_vh before returning it.
   */
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name="HEAD_ENTRY_ID")
  private OSInterchangeHead headEntry;
  
  @Column(name="BONUS_CODE")
  private String bonusCode;
  
  @Column(name="BONUS_DESCRIPTION")
  private String bonusDescription;
  
  static final long serialVersionUID = -3069237141713560526l;
  
  /**
   * Names the persistence unit, BID, that this entity belongs to.
   */
  public static String getPersistenceUnit() {
    return "BID";
  }
  
  public static String GetMultiTenantPropertyID(){
    return "";
  }
  
  /**
   * Holds the headEntry value; it stays null until first access, when
   * _persistence_initialize_headEntry_vh wraps the current field value.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
  
  /**
   * Guards every public accessor; isDisposed comes from the base class.
   */
  private void checkDisposed() {
    if (isDisposed()) {
        throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Returns early when already disposed, so the base class dispose is not called again on repeat
   * calls.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public int getSeq() {
    checkDisposed();
    return _persistence_get_seq();
  }
  
  public void setSeq(final int seq) {
    checkDisposed();
    _persistence_set_seq(seq);
  }
  
  /**
   * The getter for ccid
   */
  public long getCcid() {
    checkDisposed();
    return _persistence_get_ccid();
  }
  
  /**
   * The setter for ccid
   */
  public void setCcid(long ccid) {
    checkDisposed();
    _persistence_set_ccid(ccid);
  }
  
  /**
   * The getter for processed
   */
  public boolean getProcessed() {
    checkDisposed();
    return _persistence_get_processed();
  }
  
  /**
   * The setter for processed
   */
  public void setProcessed(boolean processed) {
    checkDisposed();
    _persistence_set_processed(processed);
  }
  
  /**
   * The getter for changeType
   */
  public EChangeType getChangeType() {
    checkDisposed();
    return _persistence_get_changeType();
  }
  
  /**
   * The setter for changeType
   */
  public void setChangeType(EChangeType changeType) {
    checkDisposed();
    _persistence_set_changeType(changeType);
  }
  
  /**
   * The getter for headEntry
   */
  public OSInterchangeHead getHeadEntry() {
    checkDisposed();
    return _persistence_get_headEntry();
  }
  
  /**
   * The setter for headEntry
   */
  public void setHeadEntry(OSInterchangeHead headEntry) {
    checkDisposed();
    // Keeps both sides of the relation in step: the current head, if any, gets
    // internalRemoveFromBoni, the field is switched, then the new head, if any, gets
    // internalAddToBoni. The order matters, because removing after the switch would reach the new
    // head instead of the old one. Passing null only detaches from the old head.
    if (_persistence_get_headEntry() != null) {
      _persistence_get_headEntry().internalRemoveFromBoni(this);
    }
    internalSetHeadEntry(headEntry);
    if (_persistence_get_headEntry() != null) {
      _persistence_get_headEntry().internalAddToBoni(this);
    }
  }
  
  /**
   * The java bean internal by the relation partner only setter for headEntry
   */
  public void internalSetHeadEntry(OSInterchangeHead headEntry) {
     // Sets only this side: unlike setHeadEntry it skips the disposal check and makes no call into
     // OSInterchangeHead.
     _persistence_set_headEntry(headEntry);
  }
  
  /**
   * The getter for bonusCode
   */
  public String getBonusCode() {
    checkDisposed();
    return _persistence_get_bonusCode();
  }
  
  /**
   * The setter for bonusCode
   */
  public void setBonusCode(String bonusCode) {
    checkDisposed();
    _persistence_set_bonusCode(bonusCode);
  }
  
  /**
   * The getter for bonusDescription
   */
  public String getBonusDescription() {
    checkDisposed();
    return _persistence_get_bonusDescription();
  }
  
  /**
   * The setter for bonusDescription
   */
  public void setBonusDescription(String bonusDescription) {
    checkDisposed();
    _persistence_set_bonusDescription(bonusDescription);
  }
  
  /**
   * The creation time is derived from the date read back through getCreationDate, so date and time
   * come from one instant. processed is reset through the tracking setter, so a listener sees the
   * change.
   */
  public void fillContent() {
    Date _date=new Date();
    this.setCreationDate(_date);
    this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
    this._persistence_set_processed(false);
    
  }
  
  /**
   * Overrides the base class removal callback with an empty body, so nothing extra runs before
   * removal.
   */
  @Override
  @PreRemove
  protected void preRemove() {
  }
  
  /**
   * Returns a new empty list on each call; this entity names no superindex entities.
   */
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
    return superindexes;
  }
  
  /**
   * Like fullyRebuildSuperindexes below, this does nothing, consistent with the empty superindex
   * list.
   */
  public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
  }
  
  public static void fullyRebuildSuperindexes(EntityManager entityManager) {
  }
  
  /**
   * Always reports that no full superindex rebuild is needed.
   */
  public static boolean needsFullySuperindexRebuild() {
    return false;
  }
  
  /**
   * Runs fillContent before the first insert. Any exception is logged and rethrown unchanged, so
   * the persist fails.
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
  
  /**
   * Both post hooks are empty; no work follows an insert or an update.
   */
  @PostPersist
  protected void postPersistHook() {
  }
  
  @PostUpdate
  protected void postUpdateHook() {
  }
  
  /**
   * After the base class clears its part, the copy gets its own clone of the headEntry value
   * holder, so copy and original don't share one. Listener, fetch group, session and cached
   * primary key are cleared, leaving the copy untracked and unattached.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (_persistence_headEntry_vh != null) {
      _persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
    }
    // clear listener
    _persistence_listener = null;
    // clear fetchgroup
    _persistence_fetchGroup = null;
    // clear session
    _persistence_session = null;
    // clear shared cache primary key
    _persistence_primaryKey = null;
    return this;
  }
  
  /**
   * Returns a fresh empty instance; original is not read.
   */
  public Object _persistence_new(PersistenceObject original) {
    return new BID_Bonus();
  }
  
  /**
   * Returns the named field boxed, handing names not declared here to the base class. It reads the
   * raw headEntry field, with no lazy load and no fetch group check.
   */
  public Object _persistence_get(String attribute) {
    if (attribute == "processed") {
      return this.processed;
    }
    if (attribute == "bonusCode") {
      return this.bonusCode;
    }
    if (attribute == "ccid") {
      return this.ccid;
    }
    if (attribute == "headEntry") {
      return this.headEntry;
    }
    if (attribute == "changeType") {
      return this.changeType;
    }
    if (attribute == "bonusDescription") {
      return this.bonusDescription;
    }
    if (attribute == "seq") {
      return this.seq;
    }
    return super._persistence_get(attribute);
  }
  
  /**
   * Writes the named field with no change event and no fetch check. Primitive fields are unboxed
   * from Boolean, Long or Integer, so a null value for processed, ccid or seq throws
   * NullPointerException and a wrong type throws ClassCastException. Unknown names go to the base
   * class.
   */
  public void _persistence_set(String attribute, Object value) {
    if (attribute == "processed") {
      this.processed = (Boolean)value;
      return;
    }
    if (attribute == "bonusCode") {
      this.bonusCode = (String)value;
      return;
    }
    if (attribute == "ccid") {
      this.ccid = (Long)value;
      return;
    }
    if (attribute == "headEntry") {
      this.headEntry = (OSInterchangeHead)value;
      return;
    }
    if (attribute == "changeType") {
      this.changeType = (EChangeType)value;
      return;
    }
    if (attribute == "bonusDescription") {
      this.bonusDescription = (String)value;
      return;
    }
    if (attribute == "seq") {
      this.seq = (Integer)value;
      return;
    }
    super._persistence_set(attribute, value);
  }
  
  /**
   * Each getter first asks the fetch group whether the attribute is loaded, has it loaded if not,
   * and then returns the field.
   */
  public boolean _persistence_get_processed() {
    _persistence_checkFetched("processed");
    return this.processed;
  }
  
  /**
   * Each setter makes sure the attribute is loaded, reports the old and new values (primitives
   * boxed) as a property change, and only then writes the field.
   */
  public void _persistence_set_processed(boolean processed) {
    _persistence_checkFetchedForSet("processed");
    _persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
    this.processed = processed;
  }
  
  public String _persistence_get_bonusCode() {
    _persistence_checkFetched("bonusCode");
    return this.bonusCode;
  }
  
  public void _persistence_set_bonusCode(String bonusCode) {
    _persistence_checkFetchedForSet("bonusCode");
    _persistence_propertyChange("bonusCode", this.bonusCode, bonusCode);
    this.bonusCode = bonusCode;
  }
  
  public long _persistence_get_ccid() {
    _persistence_checkFetched("ccid");
    return this.ccid;
  }
  
  public void _persistence_set_ccid(long ccid) {
    _persistence_checkFetchedForSet("ccid");
    _persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
    this.ccid = ccid;
  }
  
  /**
   * Creates the holder on demand from whatever the headEntry field holds and flags it as newly
   * created, which makes _persistence_get_headEntry_vh sync it with the property.
   */
  protected void _persistence_initialize_headEntry_vh() {
    if (_persistence_headEntry_vh == null) {
      // Initialize from variable headEntry
      _persistence_headEntry_vh = new ValueHolder(headEntry);
      _persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
   * While the holder is coordinated with the property or newly created, the head read through
   * _persistence_get_headEntry is compared by identity with the holder's value. When they differ,
   * it is written back through _persistence_set_headEntry, which also reports a change.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
    _persistence_initialize_headEntry_vh();
    if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
      // keep the value holder in sync with the property
      OSInterchangeHead owner = _persistence_get_headEntry() ;
      if (owner != _persistence_headEntry_vh.getValue()) {
        _persistence_set_headEntry(owner);
      }
    }
    return _persistence_headEntry_vh;
  }
  
  /**
   * An instantiated holder's value is copied into the property through the setter when it differs
   * by identity. For a holder not yet instantiated the field is just nulled, and the next read
   * takes its value from the holder.
   */
  public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface vh) {
    _persistence_headEntry_vh = vh;
    if (vh.isInstantiated()) {
      OSInterchangeHead owner = _persistence_get_headEntry() ;
      Object value = vh.getValue();
      if (owner != value)  {
        _persistence_set_headEntry((OSInterchangeHead)value);
      }
    } else {
      headEntry = null;
    }
  }
  
  /**
   * The holder is the source of truth: every read overwrites the field with the holder's value.
   */
  public OSInterchangeHead _persistence_get_headEntry() {
    _persistence_checkFetched("headEntry");
    _persistence_initialize_headEntry_vh();
    headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
    return headEntry;
  }
  
  /**
   * The field is refreshed from the holder first, so the change event carries the real previous
   * head. Example: the field is null but the holder already holds head A; setting B reports A to
   * B, not null to B. Field and holder then both get the new value.
   */
  public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
    _persistence_checkFetchedForSet("headEntry");
    _persistence_initialize_headEntry_vh();
    this.headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
    _persistence_propertyChange("headEntry", this.headEntry, headEntry);
    this.headEntry = headEntry;
    _persistence_headEntry_vh.setValue(headEntry);
  }
  
  public EChangeType _persistence_get_changeType() {
    _persistence_checkFetched("changeType");
    return this.changeType;
  }
  
  /**
   * The change type is reported and written like any other attribute; the converter turns it into
   * text only when stored.
   */
  public void _persistence_set_changeType(EChangeType changeType) {
    _persistence_checkFetchedForSet("changeType");
    _persistence_propertyChange("changeType", this.changeType, changeType);
    this.changeType = changeType;
  }
  
  public String _persistence_get_bonusDescription() {
    _persistence_checkFetched("bonusDescription");
    return this.bonusDescription;
  }
  
  public void _persistence_set_bonusDescription(String bonusDescription) {
    _persistence_checkFetchedForSet("bonusDescription");
    _persistence_propertyChange("bonusDescription", this.bonusDescription, bonusDescription);
    this.bonusDescription = bonusDescription;
  }
  
  public int _persistence_get_seq() {
    _persistence_checkFetched("seq");
    return this.seq;
  }
  
  /**
   * seq is reported like other attributes, although on insert its value comes from WS02_SEQ.
   */
  public void _persistence_set_seq(int seq) {
    _persistence_checkFetchedForSet("seq");
    _persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
    this.seq = seq;
  }
}
