/*
 * Wraps a SecurityDeviceInternals entity so data-interchange code can read and write its fields
 * through delegating getters and setters while recording which fields were written. Each
 * constructor attaches an entity, either new or supplied, and creates an empty list of referenced
 * covers. If the binder yields a data-interchange service, the constructor then reports the
 * creation under the type name. Setters write straight to the entity and set the matching Boolean
 * flag, which the *Changed getters expose. extendEntityToCoverMap maps the entity to this cover
 * after visiting referenced covers; nothing in this class adds any, since it has no reference
 * setters.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import net.pelnono.app.pos.common.entities.SecurityDeviceInternals;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SecurityDeviceInternalsCover implements IEntityCover<SecurityDeviceInternals> {
  /**
   * Starts from a fresh SecurityDeviceInternals, so every delegating accessor has a target as soon
   * as construction ends.
   */
  public SecurityDeviceInternalsCover() {
    SecurityDeviceInternalsCover.log.debug("instantiated");
    setEntity(new SecurityDeviceInternals());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange _dataInterchangeService = this.getDataInterchangeService();
    // The lookup may yield null, as this check allows; construction then still succeeds, only
    // without the creation notice.
    boolean _tripleNotEquals = (_dataInterchangeService != null);
    if (_tripleNotEquals) {
      _dataInterchangeService.notifyOfEntityCreation("SecurityDeviceInternals");
    }
  }
  
  /**
   * Keeps the caller's entity rather than a copy, so writes through this cover change that object.
   * A null entity is stored as is, and every later accessor call then throws NullPointerException.
   */
  public SecurityDeviceInternalsCover(final SecurityDeviceInternals entity) {
    SecurityDeviceInternalsCover.log.debug("instantiated");
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange _dataInterchangeService = this.getDataInterchangeService();
    boolean _tripleNotEquals = (_dataInterchangeService != null);
    if (_tripleNotEquals) {
      _dataInterchangeService.notifyOfEntityCreation("SecurityDeviceInternals");
    }
  }
  
  private final static Logger log = LoggerFactory.getLogger(SecurityDeviceInternalsCover.class);
  
  protected SecurityDeviceInternals entity;
  
  @SuppressWarnings("rawtypes")
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  /**
   * Each *Changed flag starts as null rather than false, and the setters only ever set it to true.
   * Callers that unbox a flag getter's result must therefore check for null first.
   */
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  protected Boolean serialNumberChanged;
  
  protected Boolean sigAlgoChanged;
  
  protected Boolean timeFormatChanged;
  
  protected Boolean pdEncodingChanged;
  
  protected Boolean publicKeyChanged;
  
  protected Boolean certificateChanged;
  
  protected void finalize() {
    referencedEntityCovers.clear();
    SecurityDeviceInternalsCover.log.debug("finalize called");
  }
  
  public void setEntity(final SecurityDeviceInternals entity) {
    this.entity = entity;
  }
  
  public SecurityDeviceInternals getEntity() {
    return this.entity;
  }
  
  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  /**
   * Writes through to the entity and marks the field as written even when the new value equals the
   * old one, so a flag means "set was called", not "value differs".
   */
  public void setSerialNumber(final String serialNumber) {
    this.entity.setSerialNumber(serialNumber);
    this.serialNumberChanged = true;
  }
  
  public String getSerialNumber() {
    return this.entity.getSerialNumber();
  }
  
  public void setSigAlgo(final String sigAlgo) {
    this.entity.setSigAlgo(sigAlgo);
    this.sigAlgoChanged = true;
  }
  
  public String getSigAlgo() {
    return this.entity.getSigAlgo();
  }
  
  public void setTimeFormat(final String timeFormat) {
    this.entity.setTimeFormat(timeFormat);
    this.timeFormatChanged = true;
  }
  
  public String getTimeFormat() {
    return this.entity.getTimeFormat();
  }
  
  public void setPdEncoding(final String pdEncoding) {
    this.entity.setPdEncoding(pdEncoding);
    this.pdEncodingChanged = true;
  }
  
  public String getPdEncoding() {
    return this.entity.getPdEncoding();
  }
  
  public void setPublicKey(final String publicKey) {
    this.entity.setPublicKey(publicKey);
    this.publicKeyChanged = true;
  }
  
  public String getPublicKey() {
    return this.entity.getPublicKey();
  }
  
  public void setCertificate(final String certificate) {
    this.entity.setCertificate(certificate);
    this.certificateChanged = true;
  }
  
  public String getCertificate() {
    return this.entity.getCertificate();
  }
  
  public void setId(final String id) {
    this.entity.setId(id);
    this.idChanged = true;
  }
  
  public String getId() {
    return this.entity.getId();
  }
  
  public void setVersion(final Integer version) {
    this.entity.setVersion(version);
  }
  
  public Integer getVersion() {
    return this.entity.getVersion();
  }
  
  public Boolean getIdChanged() {
    return this.idChanged;
  }
  
  public Boolean getVersionChanged() {
    return this.versionChanged;
  }
  
  public Boolean getSerialNumberChanged() {
    return this.serialNumberChanged;
  }
  
  public Boolean getSigAlgoChanged() {
    return this.sigAlgoChanged;
  }
  
  public Boolean getTimeFormatChanged() {
    return this.timeFormatChanged;
  }
  
  public Boolean getPdEncodingChanged() {
    return this.pdEncodingChanged;
  }
  
  public Boolean getPublicKeyChanged() {
    return this.publicKeyChanged;
  }
  
  public Boolean getCertificateChanged() {
    return this.certificateChanged;
  }
  
  /**
   * Lets every referenced cover add its own entries first, in list order, so child entries always
   * go in before this cover's own entry.
   */
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    @SuppressWarnings("rawtypes")
    Iterator<IEntityCover> _iterator = this.referencedEntityCovers.iterator();
    boolean _hasNext = _iterator.hasNext();
    boolean _while = _hasNext;
    while (_while) {
      @SuppressWarnings("rawtypes")
      IEntityCover refCover = _iterator.next();
      refCover.extendEntityToCoverMap(entityToCoverMap);
      _hasNext = _iterator.hasNext();
      _while = _hasNext;
    }
    // Map.put replaces any entry whose key the map treats as equal to this entity, so when two
    // covers wrap such entities the cover put last is the one that stays.
    entityToCoverMap.put(this.entity, this);
  }
  
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
