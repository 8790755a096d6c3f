package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.AsTable;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);
  
  /**
   * Events fired by this instance name it as their source.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  private int creationTime;
  
  @Hidden
  private Integer seq;
  
  private long ccid;
  
  private EInterchangeStatus status;
  
  @Properties(properties = @Property(key = "TextArea", value = "5"))
  private String errorMessage;
  
  private String requestURL;
  
  @Properties(properties = @Property(key = "date_time", value = "SECOND"))
  @Valid
  private Date statusChangeDate;
  
  private int statusChangeTime;
  
  private String program;
  
  private String callVersion;
  
  private String callingUser;
  
  private String resultType;
  
  private EHTTPVerb httpVerb;
  
  private ERequestType requestType;
  
  private EOriginFormat originFormat;
  
  private boolean processed;
  
  @FilterDepth(depth = 0)
  @DomainReference
  @AsTable
  private List<OSInterchangeRequestPayloadDto> payloads;
  
  @FilterDepth(depth = 0)
  @DomainReference
  private List<BID_OrderPlacementRequestDto> orderPlacementRequests;
  
  /**
   * Every setter follows one pattern: reject a disposed instance, optionally trace, remember the
   * old value, assign, then fire a change under the field's name.
   */
  public void setCreationTime(final int creationTime) {
    this.checkDisposed();
    // The comparison only decides whether a trace line is written. For reference types != compares
    // identity, so an equal but distinct value is still traced. firePropertyChange is called
    // either way.
    if (log.isTraceEnabled())
      if (this.creationTime != creationTime)
        log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
    // The primitive old value is boxed so it can be passed as an Object in the change event.
    Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
    this.firePropertyChange("creationTime", oldCreationTime, creationTime);
  }
  
  public Integer getSeq() {
    // Reading a disposed instance is allowed. It is only logged at debug level and the stored
    // value is still returned.
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return seq;
  }
  
  public void setSeq(final Integer seq) {
    // Writing to a disposed instance is rejected before any state changes.
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.seq != seq)
        log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
    Integer oldSeq = this.seq;
    this.seq = seq;
    this.firePropertyChange("seq", oldSeq, seq);
  }
  
  public long getCcid() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return ccid;
  }
  
  public void setCcid(final long ccid) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.ccid != ccid)
        log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
    // A long is boxed to Long for the event; a plain int here would not compile.
    Long oldCcid = this.ccid;
    this.ccid = ccid;
    this.firePropertyChange("ccid", oldCcid, ccid);
  }
  
  public EInterchangeStatus getStatus() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return status;
  }
  
  public void setStatus(final EInterchangeStatus status) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.status != status)
        log.trace("firePropertyChange(\"status\", {}, {}, {} ) to {} listeners", this.hashCode(), this.status, status, propertyChangeSupport.getPropertyChangeListeners().length);
    EInterchangeStatus oldStatus = this.status;
    this.status = status;
    this.firePropertyChange("status", oldStatus, status);
  }
  
  public String getErrorMessage() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return errorMessage;
  }
  
  public void setErrorMessage(final String errorMessage) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.errorMessage != errorMessage)
        log.trace("firePropertyChange(\"errorMessage\", {}, {}, {} ) to {} listeners", this.hashCode(), this.errorMessage, errorMessage, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldErrorMessage = this.errorMessage;
    this.errorMessage = errorMessage;
    this.firePropertyChange("errorMessage", oldErrorMessage, errorMessage);
  }
  
  public String getRequestURL() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return requestURL;
  }
  
  public void setRequestURL(final String requestURL) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.requestURL != requestURL)
        log.trace("firePropertyChange(\"requestURL\", {}, {}, {} ) to {} listeners", this.hashCode(), this.requestURL, requestURL, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldRequestURL = this.requestURL;
    this.requestURL = requestURL;
    this.firePropertyChange("requestURL", oldRequestURL, requestURL);
  }
  
  public Date getStatusChangeDate() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return statusChangeDate;
  }
  
  public void setStatusChangeDate(final Date statusChangeDate) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.statusChangeDate != statusChangeDate)
        log.trace("firePropertyChange(\"statusChangeDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.statusChangeDate, statusChangeDate, propertyChangeSupport.getPropertyChangeListeners().length);
    Date oldStatusChangeDate = this.statusChangeDate;
    this.statusChangeDate = statusChangeDate;
    this.firePropertyChange("statusChangeDate", oldStatusChangeDate, statusChangeDate);
  }
  
  public int getStatusChangeTime() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return statusChangeTime;
  }
  
  public void setStatusChangeTime(final int statusChangeTime) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.statusChangeTime != statusChangeTime)
        log.trace("firePropertyChange(\"statusChangeTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.statusChangeTime, statusChangeTime, propertyChangeSupport.getPropertyChangeListeners().length);
    Integer oldStatusChangeTime = this.statusChangeTime;
    this.statusChangeTime = statusChangeTime;
    this.firePropertyChange("statusChangeTime", oldStatusChangeTime, statusChangeTime);
  }
  
  public String getProgram() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return program;
  }
  
  public void setProgram(final String program) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.program != program)
        log.trace("firePropertyChange(\"program\", {}, {}, {} ) to {} listeners", this.hashCode(), this.program, program, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldProgram = this.program;
    this.program = program;
    this.firePropertyChange("program", oldProgram, program);
  }
  
  public String getCallVersion() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return callVersion;
  }
  
  public void setCallVersion(final String callVersion) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.callVersion != callVersion)
        log.trace("firePropertyChange(\"callVersion\", {}, {}, {} ) to {} listeners", this.hashCode(), this.callVersion, callVersion, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldCallVersion = this.callVersion;
    this.callVersion = callVersion;
    this.firePropertyChange("callVersion", oldCallVersion, callVersion);
  }
  
  public String getCallingUser() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return callingUser;
  }
  
  public void setCallingUser(final String callingUser) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.callingUser != callingUser)
        log.trace("firePropertyChange(\"callingUser\", {}, {}, {} ) to {} listeners", this.hashCode(), this.callingUser, callingUser, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldCallingUser = this.callingUser;
    this.callingUser = callingUser;
    this.firePropertyChange("callingUser", oldCallingUser, callingUser);
  }
  
  public String getResultType() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return resultType;
  }
  
  public void setResultType(final String resultType) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.resultType != resultType)
        log.trace("firePropertyChange(\"resultType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.resultType, resultType, propertyChangeSupport.getPropertyChangeListeners().length);
    String oldResultType = this.resultType;
    this.resultType = resultType;
    this.firePropertyChange("resultType", oldResultType, resultType);
  }
  
  public EHTTPVerb getHttpVerb() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return httpVerb;
  }
  
  public void setHttpVerb(final EHTTPVerb httpVerb) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.httpVerb != httpVerb)
        log.trace("firePropertyChange(\"httpVerb\", {}, {}, {} ) to {} listeners", this.hashCode(), this.httpVerb, httpVerb, propertyChangeSupport.getPropertyChangeListeners().length);
    EHTTPVerb oldHttpVerb = this.httpVerb;
    this.httpVerb = httpVerb;
    this.firePropertyChange("httpVerb", oldHttpVerb, httpVerb);
  }
  
  public ERequestType getRequestType() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return requestType;
  }
  
  public void setRequestType(final ERequestType requestType) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.requestType != requestType)
        log.trace("firePropertyChange(\"requestType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.requestType, requestType, propertyChangeSupport.getPropertyChangeListeners().length);
    ERequestType oldRequestType = this.requestType;
    this.requestType = requestType;
    this.firePropertyChange("requestType", oldRequestType, requestType);
  }
  
  public EOriginFormat getOriginFormat() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return originFormat;
  }
  
  public void setOriginFormat(final EOriginFormat originFormat) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.originFormat != originFormat)
        log.trace("firePropertyChange(\"originFormat\", {}, {}, {} ) to {} listeners", this.hashCode(), this.originFormat, originFormat, propertyChangeSupport.getPropertyChangeListeners().length);
    EOriginFormat oldOriginFormat = this.originFormat;
    this.originFormat = originFormat;
    this.firePropertyChange("originFormat", oldOriginFormat, originFormat);
  }
  
  public boolean getProcessed() {
    if (this.isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!", this);
    return processed;
  }
  
  public void setProcessed(final boolean processed) {
    this.checkDisposed();
    if (log.isTraceEnabled())
      if (this.processed != processed)
        log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
    // The boolean is boxed so old and new can be passed as objects to the change event.
    Boolean oldProcessed = this.processed;
    this.processed = processed;
    this.firePropertyChange("processed", oldProcessed, processed);
  }
  
  /**
   * Callers get a read-only view of the live list, so it reflects later adds and removes but
   * cannot be changed through it. Unlike the scalar getters, a disposed instance is rejected here.
   */
  public List<OSInterchangeRequestPayloadDto> getPayloads() {
    this.checkDisposed();
    return Collections.<OSInterchangeRequestPayloadDto>unmodifiableList(this.internalGetPayloads());
  }
  
  /**
   * Creates the list on first use, so it never returns null. The returned list is mutable, and
   * changing it directly sends no property change.
   */
  public List<OSInterchangeRequestPayloadDto> internalGetPayloads() {
    if (this.payloads == null) {
      this.payloads = new ArrayList<OSInterchangeRequestPayloadDto>();
    }
    return this.payloads;
  }
  
  /**
   * The list is not touched here. The link is set from the payload side through setHead, with this
   * head as the new owner. A null argument fails with a NullPointerException.
   */
  public void addToPayloads(final OSInterchangeRequestPayloadDto payloads) {
    this.checkDisposed();
    payloads.setHead(this);
  }
  
  /**
   * Detaching is likewise done from the payload side by clearing its head. A null argument fails
   * with a NullPointerException.
   */
  public void removeFromPayloads(final OSInterchangeRequestPayloadDto payloads) {
    this.checkDisposed();
    payloads.setHead(null);
  }
  
  /**
   * Outside mapping mode this snapshots the list, appends the element and notifies listeners. In
   * mapping mode it does nothing at all, so the list is left unchanged and no event is sent.
   */
  public void internalAddToPayloads(final OSInterchangeRequestPayloadDto payloads) {
    boolean _isMappingMode = MappingContext.isMappingMode();
    boolean _not = !_isMappingMode;
    if (_not) {
      // Stage timings are measured from this point and only logged when debug is on. Each debug
      // block moves time forward, so every message reports its own stage only. For example, start
      // 1000, after copy 1003 and after add 1010 gives 3ms and then 7ms.
      long time = System.currentTimeMillis();
      // The old value must be taken before the add below, because the new value handed to
      // listeners is the live list itself. Without the snapshot, old and new would be the same
      // object with the same contents.
      List<OSInterchangeRequestPayloadDto> oldList = null;
      List<OSInterchangeRequestPayloadDto> _internalGetPayloads = this.internalGetPayloads();
      // A list of this type makes its own copy; any other list is copied into a plain ArrayList.
      if ((_internalGetPayloads instanceof AbstractOppositeDtoList)) {
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_1 = this.internalGetPayloads();
        oldList = ((AbstractOppositeDtoList<OSInterchangeRequestPayloadDto>) _internalGetPayloads_1).copy();
        boolean _isDebugEnabled = OSInterchangeHeadDto.log.isDebugEnabled();
        if (_isDebugEnabled) {
          long _currentTimeMillis = System.currentTimeMillis();
          long _elapsedTime = _currentTimeMillis - time;
          time = _currentTimeMillis;
          OSInterchangeHeadDto.log.debug("internalAdd (start -> after copy) payloads time {}ms", Long.valueOf(_elapsedTime));
        }
      } else {
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_2 = this.internalGetPayloads();
        oldList = new ArrayList<OSInterchangeRequestPayloadDto>(_internalGetPayloads_2);
      }
      List<OSInterchangeRequestPayloadDto> _internalGetPayloads_3 = this.internalGetPayloads();
      // Nothing here checks for duplicates, so adding an element that is already present stores it
      // again and still fires an event.
      _internalGetPayloads_3.add(payloads);
      boolean _isDebugEnabled_1 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_1) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        time = _currentTimeMillis;
        OSInterchangeHeadDto.log.debug("internalAdd (after copy -> add) products time {}ms", Long.valueOf(_elapsedTime));
      }
      boolean _isTraceEnabled = OSInterchangeHeadDto.log.isTraceEnabled();
      if (_isTraceEnabled) {
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_4 = this.internalGetPayloads();
        OSInterchangeHeadDto.log.trace("firePropertyChange(\"payloads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, _internalGetPayloads_4, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      // Listeners are told only when no DTO service is registered for the element's class, or when
      // that service has event notifications switched on.
      IDTOService dtoService = DtoServiceAccess.getService(payloads.getClass());
      if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
        boolean _isTraceEnabled_1 = OSInterchangeHeadDto.log.isTraceEnabled();
        if (_isTraceEnabled_1) {
          List<OSInterchangeRequestPayloadDto> _internalGetPayloads_5 = this.internalGetPayloads();
          OSInterchangeHeadDto.log.trace("firePropertyChange(\"payloads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, _internalGetPayloads_5, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_6 = this.internalGetPayloads();
        // The new value is the live backing list, not a copy, so a listener that keeps it will see
        // later changes.
        this.firePropertyChange("payloads", oldList, _internalGetPayloads_6);
      }
      boolean _isDebugEnabled_2 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_2) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        OSInterchangeHeadDto.log.debug("internalAdd (add -> end) payloads time {}ms", Long.valueOf(_elapsedTime));
      }
    }
  }
  
  /**
   * Outside mapping mode this mirrors internalAddToPayloads: snapshot, remove, then a gated event.
   * In mapping mode the element is removed silently.
   */
  public void internalRemoveFromPayloads(final OSInterchangeRequestPayloadDto payloads) {
    boolean _isMappingMode = MappingContext.isMappingMode();
    boolean _not = !_isMappingMode;
    if (_not) {
      long time = System.currentTimeMillis();
      List<OSInterchangeRequestPayloadDto> oldList = null;
      List<OSInterchangeRequestPayloadDto> _internalGetPayloads = this.internalGetPayloads();
      if ((_internalGetPayloads instanceof AbstractOppositeDtoList)) {
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_1 = this.internalGetPayloads();
        oldList = ((AbstractOppositeDtoList<OSInterchangeRequestPayloadDto>) _internalGetPayloads_1).copy();
        boolean _isDebugEnabled = OSInterchangeHeadDto.log.isDebugEnabled();
        if (_isDebugEnabled) {
          long _currentTimeMillis = System.currentTimeMillis();
          long _elapsedTime = _currentTimeMillis - time;
          time = _currentTimeMillis;
          OSInterchangeHeadDto.log.debug("internalRemove (start -> after copy) products time {}ms", Long.valueOf(_elapsedTime));
        }
      } else {
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_2 = this.internalGetPayloads();
        oldList = new ArrayList<OSInterchangeRequestPayloadDto>(_internalGetPayloads_2);
      }
      List<OSInterchangeRequestPayloadDto> _internalGetPayloads_3 = this.internalGetPayloads();
      // List.remove drops only the first equal element. If the element is absent the list is
      // unchanged, but the event below is still fired, with old and new contents equal.
      _internalGetPayloads_3.remove(payloads);
      boolean _isDebugEnabled_1 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_1) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        time = _currentTimeMillis;
        OSInterchangeHeadDto.log.debug("internalRemove (after copy -> after remove) products time {}ms", Long.valueOf(_elapsedTime));
      }
      IDTOService dtoService = DtoServiceAccess.getService(payloads.getClass());
      if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
        boolean _isTraceEnabled = OSInterchangeHeadDto.log.isTraceEnabled();
        if (_isTraceEnabled) {
          List<OSInterchangeRequestPayloadDto> _internalGetPayloads_4 = this.internalGetPayloads();
          OSInterchangeHeadDto.log.trace("firePropertyChange(\"payloads\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, _internalGetPayloads_4, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        List<OSInterchangeRequestPayloadDto> _internalGetPayloads_5 = this.internalGetPayloads();
        this.firePropertyChange("payloads", oldList, _internalGetPayloads_5);
      }
      boolean _isDebugEnabled_2 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_2) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        OSInterchangeHeadDto.log.debug("internalRemove payloads (after remove) -> end) time {}ms", Long.valueOf(_elapsedTime));
      }
    } else {
      // In mapping mode the list is changed but no timing, trace or property change is produced.
      List<OSInterchangeRequestPayloadDto> _internalGetPayloads = this.internalGetPayloads();
      _internalGetPayloads.remove(payloads);
    }
  }
  
  /**
   * Replaces the whole association. Every current element is detached first, then each new one is
   * attached, so listeners see one event per element rather than a single replacement.
   */
  public void setPayloads(final List<OSInterchangeRequestPayloadDto> payloads) {
    this.checkDisposed();
    List<OSInterchangeRequestPayloadDto> _internalGetPayloads = this.internalGetPayloads();
    // The field is read directly here. That is only non-null because internalGetPayloads ran on
    // the line above, so those two lines must stay in this order. Iterating over an array copy
    // keeps the loop stable if detaching an element changes the list.
    OSInterchangeRequestPayloadDto[] _array = _internalGetPayloads.<OSInterchangeRequestPayloadDto>toArray(new OSInterchangeRequestPayloadDto[this.payloads.size()]);
    for (final OSInterchangeRequestPayloadDto dto : _array) {
      this.removeFromPayloads(dto);
    }
    // A null argument leaves the association empty instead of failing.
    if (payloads == null) {
      return;
    }
    for (final OSInterchangeRequestPayloadDto element : payloads) {
      this.addToPayloads(element);
    }
  }
  
  /**
   * Same rules as getPayloads: a read-only live view, and disposed instances are rejected.
   */
  public List<BID_OrderPlacementRequestDto> getOrderPlacementRequests() {
    this.checkDisposed();
    return Collections.<BID_OrderPlacementRequestDto>unmodifiableList(this.internalGetOrderPlacementRequests());
  }
  
  /**
   * Lazily created like the payload list. Direct changes to it send no events.
   */
  public List<BID_OrderPlacementRequestDto> internalGetOrderPlacementRequests() {
    if (this.orderPlacementRequests == null) {
      this.orderPlacementRequests = new ArrayList<BID_OrderPlacementRequestDto>();
    }
    return this.orderPlacementRequests;
  }
  
  /**
   * Attaching goes through the request's setHeadEntry, not through this list. A null argument
   * fails with a NullPointerException.
   */
  public void addToOrderPlacementRequests(final BID_OrderPlacementRequestDto orderPlacementRequests) {
    this.checkDisposed();
    orderPlacementRequests.setHeadEntry(this);
  }
  
  /**
   * Detaching clears the request's head entry. A null argument fails with a NullPointerException.
   */
  public void removeFromOrderPlacementRequests(final BID_OrderPlacementRequestDto orderPlacementRequests) {
    this.checkDisposed();
    orderPlacementRequests.setHeadEntry(null);
  }
  
  /**
   * Same sequence as internalAddToPayloads: snapshot, append, then an event gated by the request
   * DTO's service. In mapping mode nothing is added.
   */
  public void internalAddToOrderPlacementRequests(final BID_OrderPlacementRequestDto orderPlacementRequests) {
    boolean _isMappingMode = MappingContext.isMappingMode();
    boolean _not = !_isMappingMode;
    if (_not) {
      long time = System.currentTimeMillis();
      List<BID_OrderPlacementRequestDto> oldList = null;
      List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests = this.internalGetOrderPlacementRequests();
      if ((_internalGetOrderPlacementRequests instanceof AbstractOppositeDtoList)) {
        List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_1 = this.internalGetOrderPlacementRequests();
        // The snapshot is taken before the append so listeners receive the prior contents as the
        // old value.
        oldList = ((AbstractOppositeDtoList<BID_OrderPlacementRequestDto>) _internalGetOrderPlacementRequests_1).copy();
        boolean _isDebugEnabled = OSInterchangeHeadDto.log.isDebugEnabled();
        if (_isDebugEnabled) {
          long _currentTimeMillis = System.currentTimeMillis();
          long _elapsedTime = _currentTimeMillis - time;
          time = _currentTimeMillis;
          OSInterchangeHeadDto.log.debug("internalAdd (start -> after copy) orderPlacementRequests time {}ms", Long.valueOf(_elapsedTime));
        }
      } else {
        List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_2 = this.internalGetOrderPlacementRequests();
        oldList = new ArrayList<BID_OrderPlacementRequestDto>(_internalGetOrderPlacementRequests_2);
      }
      List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_3 = this.internalGetOrderPlacementRequests();
      _internalGetOrderPlacementRequests_3.add(orderPlacementRequests);
      boolean _isDebugEnabled_1 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_1) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        time = _currentTimeMillis;
        OSInterchangeHeadDto.log.debug("internalAdd (after copy -> add) products time {}ms", Long.valueOf(_elapsedTime));
      }
      boolean _isTraceEnabled = OSInterchangeHeadDto.log.isTraceEnabled();
      if (_isTraceEnabled) {
        List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_4 = this.internalGetOrderPlacementRequests();
        OSInterchangeHeadDto.log.trace("firePropertyChange(\"orderPlacementRequests\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, _internalGetOrderPlacementRequests_4, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService dtoService = DtoServiceAccess.getService(orderPlacementRequests.getClass());
      if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
        boolean _isTraceEnabled_1 = OSInterchangeHeadDto.log.isTraceEnabled();
        if (_isTraceEnabled_1) {
          List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_5 = this.internalGetOrderPlacementRequests();
          OSInterchangeHeadDto.log.trace("firePropertyChange(\"orderPlacementRequests\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, _internalGetOrderPlacementRequests_5, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        List<BID_OrderPlacementRequestDto> _internalGetOrderPlacementRequests_6 = this.internalGetOrderPlacementRequests();
        // As with payloads, the new value passed is the live list.
        this.firePropertyChange("orderPlacementRequests", oldList, _internalGetOrderPlacementRequests_6);
      }
      boolean _isDebugEnabled_2 = OSInterchangeHeadDto.log.isDebugEnabled();
      if (_isDebugEnabled_2) {
        long _currentTimeMillis = System.currentTimeMillis();
        long _elapsedTime = _currentTimeMillis - time;
        OSInterchangeHeadDto.log.debug("internalAdd (add -> end) orderPlacementRequests time {}ms", Long.valueOf(_elapsedTime));
      }
    }
  }
}
