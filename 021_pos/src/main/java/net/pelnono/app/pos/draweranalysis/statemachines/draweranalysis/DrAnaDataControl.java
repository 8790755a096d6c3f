/*
 * Keeps the DTOs a drawer-analysis state machine works on, one field per named slot, each with
 * forwarding accessors for that DTO's properties. Replacing a slot through its setX method
 * publishes a property change named after the slot through pcs, either at once or by putting a
 * Runnable on queue, as chosen by fireAsync in init. updateX, reloadX and deleteX persist through
 * the service found in dtoServices under the slot's name, and update and reload feed the reloaded
 * copy back through setX. The slipanatbl, anasliptbl and safedrawertbl setters also send an
 * onSelection trigger to statemachine when the selection changes. A separate flag,
 * safefilterEnabled, switches a Compare.Equal filter on "safe" on or off.
 */
package net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.AnalizedDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.DrawerAnalysisDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Besides its own fields, the class uses pcs, fireAsync, queue, dtoServices and statemachine,
 * which are not declared here and so come from AbstractDataProvider; every slot setter reads
 * fireAsync and queue, and every persistence method looks its service up in dtoServices by the
 * slot's name.
 */
@SuppressWarnings("all")
public class DrAnaDataControl extends AbstractDataProvider {
  /**
   * The logger category is this fixed string rather than the class object, so log configuration
   * for this class has to target the "datacontrol." prefixed name.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis.DrAnaDataControl");
  
  /**
   * Maps a DTO class name to a slot name and is filled only in init. A HashMap keeps one value per
   * key, so when several slots share a DTO class the last put wins: after init, CashDrawerDto maps
   * to "safedrawertbl", not "cashdrawerchk".
   */
  private Map<String, String> dtoList = new HashMap<String, String>();
  
  /**
   * Returns the map object itself, so any entry a caller adds or removes is seen by every other
   * holder of this map.
   */
  public Map<String, String> getDtoList() {
    return dtoList;
  }
  
  /**
   * A Like filter on property Integer 0 whose pattern is only the % wildcard; within this class it
   * is read only by the reference comparison in setSafefilter.
   */
  private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");
  
  private String alwaysFalseFilterProperty = "";
  
  /**
   * The pattern text is read here and again in setSafefilter's first branch, which builds a new
   * Like from these two fields instead of reusing ALWAYS_FALSE_FILTER.
   */
  private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
  
  /**
   * Field initializers run in textual order, so this line must stay below the two fields it reads;
   * moved above them, the Like would be built with null property and value.
   */
  private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);
  
  /**
   * The filter currently offered through getSafefilter; null means no filter. It changes only
   * inside setSafefilter, which always publishes the old and new value as "safefilter".
   */
  private Container.Filter safefilter;
  
  public Container.Filter getSafefilter() {
    return safefilter;
  }
  
  /**
   * Returns a new Compare.Equal on property "safe" with value true at every call, so its result is
   * never the same object as ALWAYS_TRUE_FILTER or ALWAYS_FALSE_FILTER.
   */
  private Container.Filter setSafefilterCompare1() {
    return new Compare.Equal("safe", true);
  }
  
  /**
   * Picks the new filter from create. Trace with create true: filter is a fresh Equal, the == test
   * against ALWAYS_FALSE_FILTER fails, the != test against ALWAYS_TRUE_FILTER passes, so
   * safefilter becomes that Equal. With create false the last branch sets safefilter to null. A
   * null create throws NullPointerException while unboxing in the first condition, before any
   * change.
   */
  public void setSafefilter(final Boolean create) {
    Container.Filter filter = setSafefilterCompare1();
    // == compares identity, not content, so this branch runs only if setSafefilterCompare1 hands
    // back that exact instance.
    if (create && filter == ALWAYS_FALSE_FILTER) {
    	log.debug("firePropertyChange(\"safefilter\",{},{}",safefilter,"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
    	// Java evaluates arguments left to right, so the second argument reads the old safefilter
    	// before the assignment in the third replaces it; listeners therefore get the true old and
    	// new pair.
    	pcs.firePropertyChange("safefilter", safefilter, safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
    } else if (create && filter != ALWAYS_TRUE_FILTER) {
     	log.debug("firePropertyChange(\"safefilter\",{},{}",safefilter,filter);
    	// Same left-to-right rule as above: the event carries the previous filter as old value and
    	// the Equal built at the top of the method as new value.
    	pcs.firePropertyChange("safefilter", safefilter, safefilter=filter);
    } else {
    	log.debug("firePropertyChange(\"safefilter\",{},{}",safefilter,null);
    	// Clearing to null is the path for create false; listeners receive the previous filter as
    	// old value and null as new value.
    	pcs.firePropertyChange("safefilter", safefilter, safefilter=null);
    }
  }
  
  /**
   * Stays null until setSafefilterEnabled is first called, so getSafefilterEnabled can return null
   * as well as true or false.
   */
  private Boolean safefilterEnabled;
  
  public Boolean getSafefilterEnabled() {
    return safefilterEnabled;
  }
  
  /**
   * Publishes the flag change first and then rebuilds the filter, so "safefilterEnabled" listeners
   * are told before "safefilter" listeners. Passing null stores null and fires its event, then
   * setSafefilter throws NullPointerException on unboxing, leaving safefilter unchanged.
   */
  public void setSafefilterEnabled(Boolean safefilterEnabled) {
  	log.debug("firePropertyChange(\"safefilterEnabled\",{},{}",this.safefilterEnabled, safefilterEnabled);
    pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
    setSafefilter(safefilterEnabled);
  }
  
  /**
   * Slot for a DrawerAnalysisDto keyed "slipAnalysis" in dtoServices; it changes only through
   * setSlipAnalysis, which updateSlipAnalysis and reloadSlipAnalysis also call.
   */
  private DrawerAnalysisDto slipAnalysis;
  
  /**
   * Returned as IDto, so callers must cast to DrawerAnalysisDto to reach its own methods; the
   * result is null before any DTO is set.
   */
  public IDto getSlipAnalysis(){
  	return slipAnalysis;
  }
  
  /**
   * Unlike the property getters below it has no null guard, so it throws NullPointerException
   * while no slipAnalysis is held.
   */
  public String getSlipAnalysisId() {
    return slipAnalysis.getId();
  }
  
  /**
   * Changes the held DTO in place and fires no "slipAnalysis" event; it throws
   * NullPointerException with no DTO held and ClassCastException if store is not an MstoreDto.
   */
  public void setSlipAnalysisStore(IDto store) {
    slipAnalysis.setStore((MstoreDto) store);
  }
  
  /**
   * Returns null both when no DTO is held and when the DTO's business day is null; callers cannot
   * tell these apart.
   */
  public Date getSlipAnalysisBusinessDay() {
    Date result = null;
    if(slipAnalysis!= null) {
      result = slipAnalysis.getBusinessDay();
    }
    return result;
  }
  
  /**
   * With no DTO held the value is dropped and only a debug line is written, so the call never
   * fails on a missing DTO.
   */
  public void setSlipAnalysisBusinessDay(Date businessDay) {
    if(slipAnalysis!= null) {
      slipAnalysis.setBusinessDay(businessDay);
    } else {
      log.debug("slipAnalysisService is null!");
    }
  }
  
  /**
   * Adds to the held DTO's drawers in place, without a null guard and without a property change
   * event; the argument must be an AnalizedDrawerDto.
   */
  public void addToSlipAnalysisDrawers(IDto drawers) {
    slipAnalysis.addToDrawers((AnalizedDrawerDto)drawers);
  }
  
  /**
   * Mirror of the add method: it edits the collection on the held DTO directly and notifies no
   * listener.
   */
  public void removeFromSlipAnalysisDrawers(IDto drawers) {
    slipAnalysis.removeFromDrawers((AnalizedDrawerDto)drawers);
  }
  
  /**
   * Replaces the slot and publishes "slipAnalysis" with the previous and the new DTO. The field is
   * written before the Runnable runs, so getSlipAnalysis already returns the new DTO while a
   * queued notification is still waiting. Passing null clears the slot and the getters fall back
   * to their defaults.
   */
  public void setSlipAnalysis(IDto slipAnalysis) {
  	// The cast inside the log call is evaluated first, so an argument that is not a
  	// DrawerAnalysisDto throws ClassCastException before old is captured or the field changes.
  	log.debug("firePropertyChange(\"slipAnalysis\",{},{}",this.slipAnalysis, (DrawerAnalysisDto) slipAnalysis);
		// old is copied into a final local because the Runnable may run later; it must report the
		// DTO replaced here, not whatever the field holds by then.
		final DrawerAnalysisDto old = this.slipAnalysis;
    this.slipAnalysis = (DrawerAnalysisDto) slipAnalysis;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// Here slipAnalysis is the method parameter, which shadows the field, so the event's new
      	// value is the object passed to this call. Example: two calls with A then B before the
      	// queue drains deliver A and then B as new values, each with its own old value.
      	pcs.firePropertyChange("slipAnalysis", old, slipAnalysis);
      	log.debug("firePropertyChange(\"slipAnalysis\",{},{} - done ",old, slipAnalysis);
      }
    };
    // With fireAsync true the event is only queued and sent whenever queue is processed; otherwise
    // it runs on the calling thread right away.
    if (fireAsync) {
      queue.add(r);
    } else {
      // On the synchronous path a listener exception is caught and logged at warn level, so the
      // setter still returns normally and the field keeps the new DTO.
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Writes the argument through the "slipAnalysis" service, reloads it, and makes the reloaded
   * copy the held DTO. If update or reload throws DtoServiceException, setSlipAnalysis is never
   * reached and the slot keeps its previous DTO.
   */
  public void updateSlipAnalysis(IDto slipAnalysis) throws DtoServiceException {
    ((IDTOService)dtoServices.get("slipAnalysis")).update((DrawerAnalysisDto) slipAnalysis);
    // The reloaded copy, not the argument, is what the slot ends up holding, so values set by the
    // persistence side show up in the getters.
    DrawerAnalysisDto dto = ((IDTOService<DrawerAnalysisDto>)dtoServices.get("slipAnalysis")).reload((DrawerAnalysisDto) slipAnalysis);
    setSlipAnalysis(dto);
  }
  
  /**
   * Replaces the slot with the stored state without writing anything, so unsaved edits made on the
   * held DTO through the setters above are dropped.
   */
  public void reloadSlipAnalysis(IDto slipAnalysis) throws DtoServiceException {
    DrawerAnalysisDto dto = ((IDTOService<DrawerAnalysisDto>)dtoServices.get("slipAnalysis")).reload((DrawerAnalysisDto) slipAnalysis);
    setSlipAnalysis(dto);
  }
  
  /**
   * Removes the DTO through the service but leaves the slot holding it; callers that want the slot
   * cleared must call setSlipAnalysis with null.
   */
  public void deleteSlipAnalysis(IDto slipAnalysis) throws DtoServiceException {
    ((IDTOService)dtoServices.get("slipAnalysis")).delete((DrawerAnalysisDto) slipAnalysis);
  }
  
  /**
   * Second DrawerAnalysisDto slot, separate from slipAnalysis and keyed "slipanatbl" in
   * dtoServices; changing it also sends onSelection to statemachine.
   */
  private DrawerAnalysisDto slipanatbl;
  
  public IDto getSlipanatbl(){
  	return slipanatbl;
  }
  
  /**
   * No null guard: throws NullPointerException while the slot is empty.
   */
  public String getSlipanatblId() {
    return slipanatbl.getId();
  }
  
  /**
   * Edits the held DTO in place; neither a "slipanatbl" event nor an onSelection trigger results,
   * since both come only from setSlipanatbl.
   */
  public void setSlipanatblStore(IDto store) {
    slipanatbl.setStore((MstoreDto) store);
  }
  
  /**
   * Returns null when the slot is empty, the same value as a DTO whose business day is unset.
   */
  public Date getSlipanatblBusinessDay() {
    Date result = null;
    if(slipanatbl!= null) {
      result = slipanatbl.getBusinessDay();
    }
    return result;
  }
  
  /**
   * Silently skips the write when the slot is empty, apart from a debug line.
   */
  public void setSlipanatblBusinessDay(Date businessDay) {
    if(slipanatbl!= null) {
      slipanatbl.setBusinessDay(businessDay);
    } else {
      log.debug("slipanatblService is null!");
    }
  }
  
  /**
   * Changes the held DTO's drawers directly; a ClassCastException occurs if the argument is not an
   * AnalizedDrawerDto.
   */
  public void addToSlipanatblDrawers(IDto drawers) {
    slipanatbl.addToDrawers((AnalizedDrawerDto)drawers);
  }
  
  public void removeFromSlipanatblDrawers(IDto drawers) {
    slipanatbl.removeFromDrawers((AnalizedDrawerDto)drawers);
  }
  
  /**
   * Sends onSelection before storing the new DTO, then publishes "slipanatbl" as the other slot
   * setters do.
   */
  public void setSlipanatbl(IDto slipanatbl) {
    // Triggers only when a state machine is attached and the selection really changes. Cases: null
    // to X triggers; X to null triggers because X.equals(null) is false; X to a DTO that X.equals
    // does not trigger; null to null does not trigger.
    if (statemachine != null && (this.slipanatbl != null || slipanatbl != null) && (this.slipanatbl == null || !this.slipanatbl.equals((DrawerAnalysisDto) slipanatbl))) {
      // The trigger is sent while the field still holds the previous DTO, so anything processEvent
      // reads from this slot during the call sees the old selection.
      statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onSelection"));
    }
  	log.debug("firePropertyChange(\"slipanatbl\",{},{}",this.slipanatbl, (DrawerAnalysisDto) slipanatbl);
		final DrawerAnalysisDto old = this.slipanatbl;
    this.slipanatbl = (DrawerAnalysisDto) slipanatbl;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// slipanatbl here is the parameter, which shadows the field, so a queued event reports the
      	// DTO given to this call even if the slot has changed again since.
      	pcs.firePropertyChange("slipanatbl", old, slipanatbl);
      	log.debug("firePropertyChange(\"slipanatbl\",{},{} - done ",old, slipanatbl);
      }
    };
    // The event delivery choice happens after the trigger, so with fireAsync true the state
    // machine hears about the change before property listeners do.
    if (fireAsync) {
      queue.add(r);
    } else {
      // Listener failures on this path are logged and swallowed; the trigger already sent and the
      // new field value both stay in place.
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Updates, reloads and stores the copy through setSlipanatbl; whether that sends onSelection
   * depends on whether the held DTO equals the reloaded copy under DrawerAnalysisDto.equals.
   */
  public void updateSlipanatbl(IDto slipanatbl) throws DtoServiceException {
    ((IDTOService)dtoServices.get("slipanatbl")).update((DrawerAnalysisDto) slipanatbl);
    DrawerAnalysisDto dto = ((IDTOService<DrawerAnalysisDto>)dtoServices.get("slipanatbl")).reload((DrawerAnalysisDto) slipanatbl);
    setSlipanatbl(dto);
  }
  
  /**
   * Stores the reloaded copy through setSlipanatbl, so the same equals-based rule decides whether
   * the state machine gets onSelection.
   */
  public void reloadSlipanatbl(IDto slipanatbl) throws DtoServiceException {
    DrawerAnalysisDto dto = ((IDTOService<DrawerAnalysisDto>)dtoServices.get("slipanatbl")).reload((DrawerAnalysisDto) slipanatbl);
    setSlipanatbl(dto);
  }
  
  /**
   * The slot is not cleared after deletion and no trigger is sent; setSlipanatbl(null) does both
   * if needed.
   */
  public void deleteSlipanatbl(IDto slipanatbl) throws DtoServiceException {
    ((IDTOService)dtoServices.get("slipanatbl")).delete((DrawerAnalysisDto) slipanatbl);
  }
  
  /**
   * AnalizedDrawerDto slot keyed "anasliptbl" in dtoServices; like slipanatbl, changing it sends
   * onSelection to statemachine.
   */
  private AnalizedDrawerDto anasliptbl;
  
  public IDto getAnasliptbl(){
  	return anasliptbl;
  }
  
  /**
   * No null guard, so it fails with NullPointerException when no DTO is held.
   */
  public String getAnasliptblId() {
    return anasliptbl.getId();
  }
  
  /**
   * Links the held DTO to an analysis in place; the argument must be a DrawerAnalysisDto, and no
   * event or trigger follows.
   */
  public void setAnasliptblAnalysis(IDto analysis) {
    anasliptbl.setAnalysis((DrawerAnalysisDto) analysis);
  }
  
  /**
   * The drawer must be a CashDrawerDto; the change is made on the held DTO without notifying
   * listeners.
   */
  public void setAnasliptblDrawer(IDto drawer) {
    anasliptbl.setDrawer((CashDrawerDto) drawer);
  }
  
  /**
   * Wraps the stored Date in a Joda DateTime. Joda treats a null instant as the current time, so a
   * DTO whose now is unset yields the current moment here, not null; only an empty slot gives
   * null.
   */
  public DateTime getAnasliptblNow() {
    DateTime result = null;
    if(anasliptbl!= null) {
      result = new DateTime(anasliptbl.getNow());
    }
    return result;
  }
  
  /**
   * Converts through now.toDate(), so a null argument throws NullPointerException whenever a DTO
   * is held.
   */
  public void setAnasliptblNow(DateTime now) {
    if(anasliptbl!= null) {
      anasliptbl.setNow(now.toDate());
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  /**
   * The 0d fallback for an empty slot is indistinguishable from a stored zero, as with every
   * double getter of this slot.
   */
  public double getAnasliptblInitialContent() {
    double result = 0d;
    if(anasliptbl!= null) {
      result = anasliptbl.getInitialContent();
    }
    return result;
  }
  
  /**
   * Stores the value as given; nothing in this class recomputes other amounts from it.
   */
  public void setAnasliptblInitialContent(double initialContent) {
    if(anasliptbl!= null) {
      anasliptbl.setInitialContent(initialContent);
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  public double getAnasliptblCash() {
    double result = 0d;
    if(anasliptbl!= null) {
      result = anasliptbl.getCash();
    }
    return result;
  }
  
  public void setAnasliptblCash(double cash) {
    if(anasliptbl!= null) {
      anasliptbl.setCash(cash);
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  public double getAnasliptblIncoming() {
    double result = 0d;
    if(anasliptbl!= null) {
      result = anasliptbl.getIncoming();
    }
    return result;
  }
  
  public void setAnasliptblIncoming(double incoming) {
    if(anasliptbl!= null) {
      anasliptbl.setIncoming(incoming);
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  public double getAnasliptblOutgoing() {
    double result = 0d;
    if(anasliptbl!= null) {
      result = anasliptbl.getOutgoing();
    }
    return result;
  }
  
  public void setAnasliptblOutgoing(double outgoing) {
    if(anasliptbl!= null) {
      anasliptbl.setOutgoing(outgoing);
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  public double getAnasliptblReturned() {
    double result = 0d;
    if(anasliptbl!= null) {
      result = anasliptbl.getReturned();
    }
    return result;
  }
  
  public void setAnasliptblReturned(double returned) {
    if(anasliptbl!= null) {
      anasliptbl.setReturned(returned);
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  /**
   * Only reads the stored field; expected is not derived here from initial content, incoming,
   * outgoing or returned.
   */
  public double getAnasliptblExpected() {
    double result = 0d;
    if(anasliptbl!= null) {
      result = anasliptbl.getExpected();
    }
    return result;
  }
  
  /**
   * The value is written as passed; keeping it consistent with the other amounts is up to the
   * caller.
   */
  public void setAnasliptblExpected(double expected) {
    if(anasliptbl!= null) {
      anasliptbl.setExpected(expected);
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  /**
   * Reads the stored difference; this class never computes it from expected and determined.
   */
  public double getAnasliptblDifference() {
    double result = 0d;
    if(anasliptbl!= null) {
      result = anasliptbl.getDifference();
    }
    return result;
  }
  
  /**
   * As with the other amount setters, an empty slot means the value is discarded with only a debug
   * line.
   */
  public void setAnasliptblDifference(double difference) {
    if(anasliptbl!= null) {
      anasliptbl.setDifference(difference);
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  public double getAnasliptblDetermined() {
    double result = 0d;
    if(anasliptbl!= null) {
      result = anasliptbl.getDetermined();
    }
    return result;
  }
  
  public void setAnasliptblDetermined(double determined) {
    if(anasliptbl!= null) {
      anasliptbl.setDetermined(determined);
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  public double getAnasliptblBags() {
    double result = 0d;
    if(anasliptbl!= null) {
      result = anasliptbl.getBags();
    }
    return result;
  }
  
  public void setAnasliptblBags(double bags) {
    if(anasliptbl!= null) {
      anasliptbl.setBags(bags);
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  /**
   * Returns 0d when the slot is empty, the same as a stored final content of zero.
   */
  public double getAnasliptblFinalContent() {
    double result = 0d;
    if(anasliptbl!= null) {
      result = anasliptbl.getFinalContent();
    }
    return result;
  }
  
  public void setAnasliptblFinalContent(double finalContent) {
    if(anasliptbl!= null) {
      anasliptbl.setFinalContent(finalContent);
    } else {
      log.debug("anasliptblService is null!");
    }
  }
  
  /**
   * Same trigger rule as setSlipanatbl. Ordering matters for a wrongly typed argument: with a DTO
   * held, the cast inside equals throws ClassCastException before any trigger; with the slot
   * empty, onSelection is sent first and the cast in the log call then throws, leaving the field
   * unchanged.
   */
  public void setAnasliptbl(IDto anasliptbl) {
    if (statemachine != null && (this.anasliptbl != null || anasliptbl != null) && (this.anasliptbl == null || !this.anasliptbl.equals((AnalizedDrawerDto) anasliptbl))) {
      statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onSelection"));
    }
  	// Reached only after any trigger has been sent, so a failure here cannot undo that trigger.
  	log.debug("firePropertyChange(\"anasliptbl\",{},{}",this.anasliptbl, (AnalizedDrawerDto) anasliptbl);
		final AnalizedDrawerDto old = this.anasliptbl;
    this.anasliptbl = (AnalizedDrawerDto) anasliptbl;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// The parameter anasliptbl shadows the field, so a deferred event still carries the object
      	// passed to this call.
      	pcs.firePropertyChange("anasliptbl", old, anasliptbl);
      	log.debug("firePropertyChange(\"anasliptbl\",{},{} - done ",old, anasliptbl);
      }
    };
    // Deferral affects only the property event; the state machine trigger above has already been
    // processed synchronously by then.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Persists through the "anasliptbl" service and hands the reloaded copy to setAnasliptbl, so
   * listeners see it as a new selection whenever equals reports a difference.
   */
  public void updateAnasliptbl(IDto anasliptbl) throws DtoServiceException {
    ((IDTOService)dtoServices.get("anasliptbl")).update((AnalizedDrawerDto) anasliptbl);
    AnalizedDrawerDto dto = ((IDTOService<AnalizedDrawerDto>)dtoServices.get("anasliptbl")).reload((AnalizedDrawerDto) anasliptbl);
    setAnasliptbl(dto);
  }
  
  /**
   * Overwrites local edits with the stored state; a reloaded copy that equals the held DTO sends
   * no onSelection.
   */
  public void reloadAnasliptbl(IDto anasliptbl) throws DtoServiceException {
    AnalizedDrawerDto dto = ((IDTOService<AnalizedDrawerDto>)dtoServices.get("anasliptbl")).reload((AnalizedDrawerDto) anasliptbl);
    setAnasliptbl(dto);
  }
  
  /**
   * Deletes through the service only; the slot still returns the deleted DTO afterwards.
   */
  public void deleteAnasliptbl(IDto anasliptbl) throws DtoServiceException {
    ((IDTOService)dtoServices.get("anasliptbl")).delete((AnalizedDrawerDto) anasliptbl);
  }
  
  /**
   * Another AnalizedDrawerDto slot keyed "anaslip"; unlike anasliptbl its setter sends no state
   * machine trigger.
   */
  private AnalizedDrawerDto anaslip;
  
  public IDto getAnaslip(){
  	return anaslip;
  }
  
  /**
   * Requires a held DTO; otherwise NullPointerException.
   */
  public String getAnaslipId() {
    return anaslip.getId();
  }
  
  /**
   * In-place change of the held DTO's analysis link, with no "anaslip" event.
   */
  public void setAnaslipAnalysis(IDto analysis) {
    anaslip.setAnalysis((DrawerAnalysisDto) analysis);
  }
  
  public void setAnaslipDrawer(IDto drawer) {
    anaslip.setDrawer((CashDrawerDto) drawer);
  }
  
  /**
   * Joda again maps a null stored Date to the current time, so null comes back only when the slot
   * is empty.
   */
  public DateTime getAnaslipNow() {
    DateTime result = null;
    if(anaslip!= null) {
      result = new DateTime(anaslip.getNow());
    }
    return result;
  }
  
  /**
   * A null DateTime throws NullPointerException when a DTO is held; with the slot empty the
   * argument is never touched.
   */
  public void setAnaslipNow(DateTime now) {
    if(anaslip!= null) {
      anaslip.setNow(now.toDate());
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  /**
   * Empty slot gives 0d.
   */
  public double getAnaslipInitialContent() {
    double result = 0d;
    if(anaslip!= null) {
      result = anaslip.getInitialContent();
    }
    return result;
  }
  
  public void setAnaslipInitialContent(double initialContent) {
    if(anaslip!= null) {
      anaslip.setInitialContent(initialContent);
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  /**
   * Reads the stored cash amount; 0d when no DTO is held.
   */
  public double getAnaslipCash() {
    double result = 0d;
    if(anaslip!= null) {
      result = anaslip.getCash();
    }
    return result;
  }
  
  public void setAnaslipCash(double cash) {
    if(anaslip!= null) {
      anaslip.setCash(cash);
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  public double getAnaslipIncoming() {
    double result = 0d;
    if(anaslip!= null) {
      result = anaslip.getIncoming();
    }
    return result;
  }
  
  public void setAnaslipIncoming(double incoming) {
    if(anaslip!= null) {
      anaslip.setIncoming(incoming);
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  public double getAnaslipOutgoing() {
    double result = 0d;
    if(anaslip!= null) {
      result = anaslip.getOutgoing();
    }
    return result;
  }
  
  public void setAnaslipOutgoing(double outgoing) {
    if(anaslip!= null) {
      anaslip.setOutgoing(outgoing);
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  public double getAnaslipReturned() {
    double result = 0d;
    if(anaslip!= null) {
      result = anaslip.getReturned();
    }
    return result;
  }
  
  public void setAnaslipReturned(double returned) {
    if(anaslip!= null) {
      anaslip.setReturned(returned);
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  /**
   * Returns the stored value only; no calculation happens in this accessor.
   */
  public double getAnaslipExpected() {
    double result = 0d;
    if(anaslip!= null) {
      result = anaslip.getExpected();
    }
    return result;
  }
  
  public void setAnaslipExpected(double expected) {
    if(anaslip!= null) {
      anaslip.setExpected(expected);
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  public double getAnaslipDifference() {
    double result = 0d;
    if(anaslip!= null) {
      result = anaslip.getDifference();
    }
    return result;
  }
  
  /**
   * The difference is stored as given, not checked against expected or determined.
   */
  public void setAnaslipDifference(double difference) {
    if(anaslip!= null) {
      anaslip.setDifference(difference);
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  public double getAnaslipDetermined() {
    double result = 0d;
    if(anaslip!= null) {
      result = anaslip.getDetermined();
    }
    return result;
  }
  
  public void setAnaslipDetermined(double determined) {
    if(anaslip!= null) {
      anaslip.setDetermined(determined);
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  public double getAnaslipBags() {
    double result = 0d;
    if(anaslip!= null) {
      result = anaslip.getBags();
    }
    return result;
  }
  
  public void setAnaslipBags(double bags) {
    if(anaslip!= null) {
      anaslip.setBags(bags);
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  /**
   * Same empty-slot fallback of 0d as the other amounts.
   */
  public double getAnaslipFinalContent() {
    double result = 0d;
    if(anaslip!= null) {
      result = anaslip.getFinalContent();
    }
    return result;
  }
  
  public void setAnaslipFinalContent(double finalContent) {
    if(anaslip!= null) {
      anaslip.setFinalContent(finalContent);
    } else {
      log.debug("anaslipService is null!");
    }
  }
  
  /**
   * Follows the common setter pattern but without the onSelection check, so replacing this slot
   * only publishes "anaslip".
   */
  public void setAnaslip(IDto anaslip) {
  	log.debug("firePropertyChange(\"anaslip\",{},{}",this.anaslip, (AnalizedDrawerDto) anaslip);
		final AnalizedDrawerDto old = this.anaslip;
    // A non-AnalizedDrawerDto argument has already failed in the log call above, so this cast
    // succeeds whenever it is reached.
    this.anaslip = (AnalizedDrawerDto) anaslip;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// Uses the parameter, not the field, as new value, so a later reassignment does not alter
      	// a queued event.
      	pcs.firePropertyChange("anaslip", old, anaslip);
      	log.debug("firePropertyChange(\"anaslip\",{},{} - done ",old, anaslip);
      }
    };
    // Deferred or immediate, as for every slot, by the fireAsync value set in init.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Update, reload and store through setAnaslip; a DtoServiceException from either service call
   * leaves the slot unchanged.
   */
  public void updateAnaslip(IDto anaslip) throws DtoServiceException {
    ((IDTOService)dtoServices.get("anaslip")).update((AnalizedDrawerDto) anaslip);
    AnalizedDrawerDto dto = ((IDTOService<AnalizedDrawerDto>)dtoServices.get("anaslip")).reload((AnalizedDrawerDto) anaslip);
    setAnaslip(dto);
  }
  
  /**
   * Discards edits on the held DTO by storing the freshly reloaded copy.
   */
  public void reloadAnaslip(IDto anaslip) throws DtoServiceException {
    AnalizedDrawerDto dto = ((IDTOService<AnalizedDrawerDto>)dtoServices.get("anaslip")).reload((AnalizedDrawerDto) anaslip);
    setAnaslip(dto);
  }
  
  /**
   * The slot keeps the deleted DTO until setAnaslip is called again.
   */
  public void deleteAnaslip(IDto anaslip) throws DtoServiceException {
    ((IDTOService)dtoServices.get("anaslip")).delete((AnalizedDrawerDto) anaslip);
  }
  
  /**
   * Third DrawerAnalysisDto slot, keyed "drawerAnalysis"; after init it is the slot dtoList gives
   * for the DrawerAnalysisDto class name, since its put comes last among the three for that key.
   */
  private DrawerAnalysisDto drawerAnalysis;
  
  public IDto getDrawerAnalysis(){
  	return drawerAnalysis;
  }
  
  /**
   * Throws NullPointerException with an empty slot, unlike the null-guarded getters below.
   */
  public String getDrawerAnalysisId() {
    return drawerAnalysis.getId();
  }
  
  /**
   * Sets the store on the held DTO in place and notifies no listener.
   */
  public void setDrawerAnalysisStore(IDto store) {
    drawerAnalysis.setStore((MstoreDto) store);
  }
  
  /**
   * Null both for an empty slot and for a DTO with no business day.
   */
  public Date getDrawerAnalysisBusinessDay() {
    Date result = null;
    if(drawerAnalysis!= null) {
      result = drawerAnalysis.getBusinessDay();
    }
    return result;
  }
  
  public void setDrawerAnalysisBusinessDay(Date businessDay) {
    if(drawerAnalysis!= null) {
      drawerAnalysis.setBusinessDay(businessDay);
    } else {
      log.debug("drawerAnalysisService is null!");
    }
  }
  
  /**
   * Adds an analysed drawer to the held DTO's collection with no null guard and no event.
   */
  public void addToDrawerAnalysisDrawers(IDto drawers) {
    drawerAnalysis.addToDrawers((AnalizedDrawerDto)drawers);
  }
  
  public void removeFromDrawerAnalysisDrawers(IDto drawers) {
    drawerAnalysis.removeFromDrawers((AnalizedDrawerDto)drawers);
  }
  
  /**
   * Plain replace-and-publish setter without a state machine trigger; "drawerAnalysis" listeners
   * get the old and the passed DTO.
   */
  public void setDrawerAnalysis(IDto drawerAnalysis) {
  	log.debug("firePropertyChange(\"drawerAnalysis\",{},{}",this.drawerAnalysis, (DrawerAnalysisDto) drawerAnalysis);
		final DrawerAnalysisDto old = this.drawerAnalysis;
    this.drawerAnalysis = (DrawerAnalysisDto) drawerAnalysis;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// drawerAnalysis here means the parameter, which shadows the field.
      	pcs.firePropertyChange("drawerAnalysis", old, drawerAnalysis);
      	log.debug("firePropertyChange(\"drawerAnalysis\",{},{} - done ",old, drawerAnalysis);
      }
    };
    // With fireAsync true the event waits on queue while getDrawerAnalysis already returns the new
    // DTO.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * The held DTO becomes the reloaded copy only if both service calls succeed.
   */
  public void updateDrawerAnalysis(IDto drawerAnalysis) throws DtoServiceException {
    ((IDTOService)dtoServices.get("drawerAnalysis")).update((DrawerAnalysisDto) drawerAnalysis);
    DrawerAnalysisDto dto = ((IDTOService<DrawerAnalysisDto>)dtoServices.get("drawerAnalysis")).reload((DrawerAnalysisDto) drawerAnalysis);
    setDrawerAnalysis(dto);
  }
  
  /**
   * Takes the stored state and republishes it, dropping in-memory edits.
   */
  public void reloadDrawerAnalysis(IDto drawerAnalysis) throws DtoServiceException {
    DrawerAnalysisDto dto = ((IDTOService<DrawerAnalysisDto>)dtoServices.get("drawerAnalysis")).reload((DrawerAnalysisDto) drawerAnalysis);
    setDrawerAnalysis(dto);
  }
  
  /**
   * Leaves the deleted DTO in the slot.
   */
  public void deleteDrawerAnalysis(IDto drawerAnalysis) throws DtoServiceException {
    ((IDTOService)dtoServices.get("drawerAnalysis")).delete((DrawerAnalysisDto) drawerAnalysis);
  }
  
  /**
   * AnalizedDrawerDto slot keyed "analizedDrawer"; after init dtoList maps the AnalizedDrawerDto
   * class name here, as this put comes after those for anasliptbl and anaslip.
   */
  private AnalizedDrawerDto analizedDrawer;
  
  public IDto getAnalizedDrawer(){
  	return analizedDrawer;
  }
  
  /**
   * No null guard; fails on an empty slot.
   */
  public String getAnalizedDrawerId() {
    return analizedDrawer.getId();
  }
  
  public void setAnalizedDrawerAnalysis(IDto analysis) {
    analizedDrawer.setAnalysis((DrawerAnalysisDto) analysis);
  }
  
  public void setAnalizedDrawerDrawer(IDto drawer) {
    analizedDrawer.setDrawer((CashDrawerDto) drawer);
  }
  
  /**
   * A null stored Date becomes the current time through Joda; null is returned only for an empty
   * slot.
   */
  public DateTime getAnalizedDrawerNow() {
    DateTime result = null;
    if(analizedDrawer!= null) {
      result = new DateTime(analizedDrawer.getNow());
    }
    return result;
  }
  
  /**
   * now must be non-null whenever a DTO is held, since toDate is called on it.
   */
  public void setAnalizedDrawerNow(DateTime now) {
    if(analizedDrawer!= null) {
      analizedDrawer.setNow(now.toDate());
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  /**
   * Empty slot yields 0d.
   */
  public double getAnalizedDrawerInitialContent() {
    double result = 0d;
    if(analizedDrawer!= null) {
      result = analizedDrawer.getInitialContent();
    }
    return result;
  }
  
  public void setAnalizedDrawerInitialContent(double initialContent) {
    if(analizedDrawer!= null) {
      analizedDrawer.setInitialContent(initialContent);
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  public double getAnalizedDrawerCash() {
    double result = 0d;
    if(analizedDrawer!= null) {
      result = analizedDrawer.getCash();
    }
    return result;
  }
  
  public void setAnalizedDrawerCash(double cash) {
    if(analizedDrawer!= null) {
      analizedDrawer.setCash(cash);
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  public double getAnalizedDrawerIncoming() {
    double result = 0d;
    if(analizedDrawer!= null) {
      result = analizedDrawer.getIncoming();
    }
    return result;
  }
  
  public void setAnalizedDrawerIncoming(double incoming) {
    if(analizedDrawer!= null) {
      analizedDrawer.setIncoming(incoming);
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  public double getAnalizedDrawerOutgoing() {
    double result = 0d;
    if(analizedDrawer!= null) {
      result = analizedDrawer.getOutgoing();
    }
    return result;
  }
  
  public void setAnalizedDrawerOutgoing(double outgoing) {
    if(analizedDrawer!= null) {
      analizedDrawer.setOutgoing(outgoing);
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  public double getAnalizedDrawerReturned() {
    double result = 0d;
    if(analizedDrawer!= null) {
      result = analizedDrawer.getReturned();
    }
    return result;
  }
  
  public void setAnalizedDrawerReturned(double returned) {
    if(analizedDrawer!= null) {
      analizedDrawer.setReturned(returned);
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  /**
   * Reads the stored expected amount without deriving it.
   */
  public double getAnalizedDrawerExpected() {
    double result = 0d;
    if(analizedDrawer!= null) {
      result = analizedDrawer.getExpected();
    }
    return result;
  }
  
  public void setAnalizedDrawerExpected(double expected) {
    if(analizedDrawer!= null) {
      analizedDrawer.setExpected(expected);
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  /**
   * Returns the stored difference as is.
   */
  public double getAnalizedDrawerDifference() {
    double result = 0d;
    if(analizedDrawer!= null) {
      result = analizedDrawer.getDifference();
    }
    return result;
  }
  
  public void setAnalizedDrawerDifference(double difference) {
    if(analizedDrawer!= null) {
      analizedDrawer.setDifference(difference);
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  public double getAnalizedDrawerDetermined() {
    double result = 0d;
    if(analizedDrawer!= null) {
      result = analizedDrawer.getDetermined();
    }
    return result;
  }
  
  public void setAnalizedDrawerDetermined(double determined) {
    if(analizedDrawer!= null) {
      analizedDrawer.setDetermined(determined);
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  public double getAnalizedDrawerBags() {
    double result = 0d;
    if(analizedDrawer!= null) {
      result = analizedDrawer.getBags();
    }
    return result;
  }
  
  public void setAnalizedDrawerBags(double bags) {
    if(analizedDrawer!= null) {
      analizedDrawer.setBags(bags);
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  /**
   * 0d when no DTO is held.
   */
  public double getAnalizedDrawerFinalContent() {
    double result = 0d;
    if(analizedDrawer!= null) {
      result = analizedDrawer.getFinalContent();
    }
    return result;
  }
  
  public void setAnalizedDrawerFinalContent(double finalContent) {
    if(analizedDrawer!= null) {
      analizedDrawer.setFinalContent(finalContent);
    } else {
      log.debug("analizedDrawerService is null!");
    }
  }
  
  /**
   * Replace-and-publish without a trigger; listeners of "analizedDrawer" receive the previous DTO
   * and the argument.
   */
  public void setAnalizedDrawer(IDto analizedDrawer) {
  	log.debug("firePropertyChange(\"analizedDrawer\",{},{}",this.analizedDrawer, (AnalizedDrawerDto) analizedDrawer);
		final AnalizedDrawerDto old = this.analizedDrawer;
    this.analizedDrawer = (AnalizedDrawerDto) analizedDrawer;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// The parameter shadows the field, so the reported new value is fixed at call time.
      	pcs.firePropertyChange("analizedDrawer", old, analizedDrawer);
      	log.debug("firePropertyChange(\"analizedDrawer\",{},{} - done ",old, analizedDrawer);
      }
    };
    // Deferred when fireAsync is true; otherwise run here with listener errors logged and ignored.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * The reloaded copy replaces the slot after a successful update.
   */
  public void updateAnalizedDrawer(IDto analizedDrawer) throws DtoServiceException {
    ((IDTOService)dtoServices.get("analizedDrawer")).update((AnalizedDrawerDto) analizedDrawer);
    AnalizedDrawerDto dto = ((IDTOService<AnalizedDrawerDto>)dtoServices.get("analizedDrawer")).reload((AnalizedDrawerDto) analizedDrawer);
    setAnalizedDrawer(dto);
  }
  
  /**
   * Reload without writing; unsaved changes on the held DTO are lost.
   */
  public void reloadAnalizedDrawer(IDto analizedDrawer) throws DtoServiceException {
    AnalizedDrawerDto dto = ((IDTOService<AnalizedDrawerDto>)dtoServices.get("analizedDrawer")).reload((AnalizedDrawerDto) analizedDrawer);
    setAnalizedDrawer(dto);
  }
  
  /**
   * The slot is not cleared by deletion.
   */
  public void deleteAnalizedDrawer(IDto analizedDrawer) throws DtoServiceException {
    ((IDTOService)dtoServices.get("analizedDrawer")).delete((AnalizedDrawerDto) analizedDrawer);
  }
  
  /**
   * CashRegisterDrawersDto slot keyed "cashregisterdrawers", the only slot of this class in
   * dtoList.
   */
  private CashRegisterDrawersDto cashregisterdrawers;
  
  public IDto getCashregisterdrawers(){
  	return cashregisterdrawers;
  }
  
  /**
   * Throws NullPointerException when no DTO is held.
   */
  public String getCashregisterdrawersId() {
    return cashregisterdrawers.getId();
  }
  
  /**
   * Null for an empty slot or an unset business day.
   */
  public Date getCashregisterdrawersBusinessDay() {
    Date result = null;
    if(cashregisterdrawers!= null) {
      result = cashregisterdrawers.getBusinessDay();
    }
    return result;
  }
  
  public void setCashregisterdrawersBusinessDay(Date businessDay) {
    if(cashregisterdrawers!= null) {
      cashregisterdrawers.setBusinessDay(businessDay);
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Joda turns a null stored now into the current time; only an empty slot yields null.
   */
  public DateTime getCashregisterdrawersNow() {
    DateTime result = null;
    if(cashregisterdrawers!= null) {
      result = new DateTime(cashregisterdrawers.getNow());
    }
    return result;
  }
  
  public void setCashregisterdrawersNow(DateTime now) {
    if(cashregisterdrawers!= null) {
      cashregisterdrawers.setNow(now.toDate());
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * false is both the empty-slot fallback and a valid stored value, so callers cannot tell them
   * apart.
   */
  public boolean getCashregisterdrawersClosed() {
    boolean result = false;
    if(cashregisterdrawers!= null) {
      result = cashregisterdrawers.getClosed();
    }
    return result;
  }
  
  /**
   * Ignored, apart from a debug line, when no DTO is held.
   */
  public void setCashregisterdrawersClosed(boolean closed) {
    if(cashregisterdrawers!= null) {
      cashregisterdrawers.setClosed(closed);
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Returns false when the slot is empty.
   */
  public boolean getCashregisterdrawersTransit() {
    boolean result = false;
    if(cashregisterdrawers!= null) {
      result = cashregisterdrawers.getTransit();
    }
    return result;
  }
  
  public void setCashregisterdrawersTransit(boolean transit) {
    if(cashregisterdrawers!= null) {
      cashregisterdrawers.setTransit(transit);
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Same false fallback as the other flags.
   */
  public boolean getCashregisterdrawersBalanced() {
    boolean result = false;
    if(cashregisterdrawers!= null) {
      result = cashregisterdrawers.getBalanced();
    }
    return result;
  }
  
  public void setCashregisterdrawersBalanced(boolean balanced) {
    if(cashregisterdrawers!= null) {
      cashregisterdrawers.setBalanced(balanced);
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * A null locked Date becomes the current time through Joda, so this never returns null while a
   * DTO is held, even when nothing is locked.
   */
  public DateTime getCashregisterdrawersLocked() {
    DateTime result = null;
    if(cashregisterdrawers!= null) {
      result = new DateTime(cashregisterdrawers.getLocked());
    }
    return result;
  }
  
  /**
   * A null argument throws NullPointerException on toDate while a DTO is held, so this method
   * cannot set locked to null.
   */
  public void setCashregisterdrawersLocked(DateTime locked) {
    if(cashregisterdrawers!= null) {
      cashregisterdrawers.setLocked(locked.toDate());
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * false when the slot is empty.
   */
  public boolean getCashregisterdrawersReplaced() {
    boolean result = false;
    if(cashregisterdrawers!= null) {
      result = cashregisterdrawers.getReplaced();
    }
    return result;
  }
  
  public void setCashregisterdrawersReplaced(boolean replaced) {
    if(cashregisterdrawers!= null) {
      cashregisterdrawers.setReplaced(replaced);
    } else {
      log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * No null guard; the drawer must be a CashDrawerDto and no event is fired.
   */
  public void setCashregisterdrawersDrawer(IDto drawer) {
    cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
  }
  
  /**
   * Replace-and-publish under "cashregisterdrawers", with no state machine trigger.
   */
  public void setCashregisterdrawers(IDto cashregisterdrawers) {
  	log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}",this.cashregisterdrawers, (CashRegisterDrawersDto) cashregisterdrawers);
		final CashRegisterDrawersDto old = this.cashregisterdrawers;
    this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// The new value is the parameter, so later changes to the field do not affect a queued
      	// event.
      	pcs.firePropertyChange("cashregisterdrawers", old, cashregisterdrawers);
      	log.debug("firePropertyChange(\"cashregisterdrawers\",{},{} - done ",old, cashregisterdrawers);
      }
    };
    // fireAsync decides between queueing and immediate delivery, as for every slot.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Update then reload through the "cashregisterdrawers" service; a failure in either leaves the
   * slot as it was.
   */
  public void updateCashregisterdrawers(IDto cashregisterdrawers) throws DtoServiceException {
    ((IDTOService)dtoServices.get("cashregisterdrawers")).update((CashRegisterDrawersDto) cashregisterdrawers);
    CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>)dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
    setCashregisterdrawers(dto);
  }
  
  /**
   * Stores the reloaded state, overwriting unsaved flags set through the setters above.
   */
  public void reloadCashregisterdrawers(IDto cashregisterdrawers) throws DtoServiceException {
    CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>)dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
    setCashregisterdrawers(dto);
  }
  
  /**
   * The deleted DTO stays in the slot afterwards.
   */
  public void deleteCashregisterdrawers(IDto cashregisterdrawers) throws DtoServiceException {
    ((IDTOService)dtoServices.get("cashregisterdrawers")).delete((CashRegisterDrawersDto) cashregisterdrawers);
  }
  
  /**
   * CashPaymentDto slot keyed "cashpay".
   */
  private CashPaymentDto cashpay;
  
  public IDto getCashpay(){
  	return cashpay;
  }
  
  /**
   * Fails with NullPointerException on an empty slot.
   */
  public String getCashpayId() {
    return cashpay.getId();
  }
  
  /**
   * With a DTO whose now is null, Joda yields the current time.
   */
  public DateTime getCashpayNow() {
    DateTime result = null;
    if(cashpay!= null) {
      result = new DateTime(cashpay.getNow());
    }
    return result;
  }
  
  /**
   * Requires a non-null now when a DTO is held.
   */
  public void setCashpayNow(DateTime now) {
    if(cashpay!= null) {
      cashpay.setNow(now.toDate());
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  /**
   * Returns a boxed 0.0 for an empty slot; with a DTO held it returns whatever getAmount gives.
   */
  public Double getCashpayAmount() {
    Double result = 0d;
    if(cashpay!= null) {
      result = cashpay.getAmount();
    }
    return result;
  }
  
  /**
   * The argument is passed straight to the DTO, null included.
   */
  public void setCashpayAmount(Double amount) {
    if(cashpay!= null) {
      cashpay.setAmount(amount);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  public String getCashpayReceipt() {
    String result = null;
    if(cashpay!= null) {
      result = cashpay.getReceipt();
    }
    return result;
  }
  
  public void setCashpayReceipt(String receipt) {
    if(cashpay!= null) {
      cashpay.setReceipt(receipt);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  /**
   * 0 is returned for an empty slot as well as for a stored 0.
   */
  public int getCashpayCardTypeID() {
    int result = 0;
    if(cashpay!= null) {
      result = cashpay.getCardTypeID();
    }
    return result;
  }
  
  public void setCashpayCardTypeID(int cardTypeID) {
    if(cashpay!= null) {
      cashpay.setCardTypeID(cardTypeID);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  /**
   * Null when no DTO is held.
   */
  public String getCashpayRegisterdrawer() {
    String result = null;
    if(cashpay!= null) {
      result = cashpay.getRegisterdrawer();
    }
    return result;
  }
  
  public void setCashpayRegisterdrawer(String registerdrawer) {
    if(cashpay!= null) {
      cashpay.setRegisterdrawer(registerdrawer);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  /**
   * Unlike the drawer setters of the other slots, this one casts to CashRegisterDrawersDto, so a
   * CashDrawerDto argument throws ClassCastException.
   */
  public void setCashpayDrawer(IDto drawer) {
    cashpay.setDrawer((CashRegisterDrawersDto) drawer);
  }
  
  /**
   * Returns the stored signature string, or null for an empty slot.
   */
  public String getCashpaySignatureBitmap() {
    String result = null;
    if(cashpay!= null) {
      result = cashpay.getSignatureBitmap();
    }
    return result;
  }
  
  public void setCashpaySignatureBitmap(String signatureBitmap) {
    if(cashpay!= null) {
      cashpay.setSignatureBitmap(signatureBitmap);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  /**
   * Replace-and-publish under "cashpay" without a trigger.
   */
  public void setCashpay(IDto cashpay) {
  	log.debug("firePropertyChange(\"cashpay\",{},{}",this.cashpay, (CashPaymentDto) cashpay);
		final CashPaymentDto old = this.cashpay;
    this.cashpay = (CashPaymentDto) cashpay;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// Parameter shadows field; the reported new value is the one passed in.
      	pcs.firePropertyChange("cashpay", old, cashpay);
      	log.debug("firePropertyChange(\"cashpay\",{},{} - done ",old, cashpay);
      }
    };
    // Queued or run now by fireAsync.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * The reloaded payment replaces the slot after a successful update.
   */
  public void updateCashpay(IDto cashpay) throws DtoServiceException {
    ((IDTOService)dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
    CashPaymentDto dto = ((IDTOService<CashPaymentDto>)dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
    setCashpay(dto);
  }
  
  /**
   * Swaps in the stored state, discarding edits on the held DTO.
   */
  public void reloadCashpay(IDto cashpay) throws DtoServiceException {
    CashPaymentDto dto = ((IDTOService<CashPaymentDto>)dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
    setCashpay(dto);
  }
  
  /**
   * Deleting leaves the slot pointing at the removed payment.
   */
  public void deleteCashpay(IDto cashpay) throws DtoServiceException {
    ((IDTOService)dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
  }
  
  /**
   * MstoreDto slot keyed "mystore"; each accessor below forwards to one of its properties with the
   * usual empty-slot defaults.
   */
  private MstoreDto mystore;
  
  public IDto getMystore(){
  	return mystore;
  }
  
  /**
   * No null guard; NullPointerException on an empty slot.
   */
  public String getMystoreId() {
    return mystore.getId();
  }
  
  /**
   * 0 for an empty slot, indistinguishable from a stored 0.
   */
  public int getMystoreStore_number() {
    int result = 0;
    if(mystore!= null) {
      result = mystore.getStore_number();
    }
    return result;
  }
  
  /**
   * Only a debug line when no store is held; the value is lost.
   */
  public void setMystoreStore_number(int store_number) {
    if(mystore!= null) {
      mystore.setStore_number(store_number);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_type() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_type();
    }
    return result;
  }
  
  public void setMystoreStore_type(String store_type) {
    if(mystore!= null) {
      mystore.setStore_type(store_type);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_name() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_name();
    }
    return result;
  }
  
  public void setMystoreStore_name(String store_name) {
    if(mystore!= null) {
      mystore.setStore_name(store_name);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreExternalId() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getExternalId();
    }
    return result;
  }
  
  public void setMystoreExternalId(String externalId) {
    if(mystore!= null) {
      mystore.setExternalId(externalId);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreCompanyExtension() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getCompanyExtension();
    }
    return result;
  }
  
  public void setMystoreCompanyExtension(String companyExtension) {
    if(mystore!= null) {
      mystore.setCompanyExtension(companyExtension);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_phone() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_phone();
    }
    return result;
  }
  
  public void setMystoreStore_phone(String store_phone) {
    if(mystore!= null) {
      mystore.setStore_phone(store_phone);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_fax() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_fax();
    }
    return result;
  }
  
  public void setMystoreStore_fax(String store_fax) {
    if(mystore!= null) {
      mystore.setStore_fax(store_fax);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_mail() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_mail();
    }
    return result;
  }
  
  public void setMystoreStore_mail(String store_mail) {
    if(mystore!= null) {
      mystore.setStore_mail(store_mail);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_url() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_url();
    }
    return result;
  }
  
  public void setMystoreStore_url(String store_url) {
    if(mystore!= null) {
      mystore.setStore_url(store_url);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_manager() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_manager();
    }
    return result;
  }
  
  public void setMystoreStore_manager(String store_manager) {
    if(mystore!= null) {
      mystore.setStore_manager(store_manager);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_bearbeiter() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_bearbeiter();
    }
    return result;
  }
  
  public void setMystoreStore_bearbeiter(String store_bearbeiter) {
    if(mystore!= null) {
      mystore.setStore_bearbeiter(store_bearbeiter);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_bank() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_bank();
    }
    return result;
  }
  
  public void setMystoreStore_bank(String store_bank) {
    if(mystore!= null) {
      mystore.setStore_bank(store_bank);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_bic() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_bic();
    }
    return result;
  }
  
  public void setMystoreStore_bic(String store_bic) {
    if(mystore!= null) {
      mystore.setStore_bic(store_bic);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_blz() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_blz();
    }
    return result;
  }
  
  public void setMystoreStore_blz(String store_blz) {
    if(mystore!= null) {
      mystore.setStore_blz(store_blz);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_iban() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_iban();
    }
    return result;
  }
  
  public void setMystoreStore_iban(String store_iban) {
    if(mystore!= null) {
      mystore.setStore_iban(store_iban);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_konto() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_konto();
    }
    return result;
  }
  
  public void setMystoreStore_konto(String store_konto) {
    if(mystore!= null) {
      mystore.setStore_konto(store_konto);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreWs_Host() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getWs_Host();
    }
    return result;
  }
  
  public void setMystoreWs_Host(String ws_Host) {
    if(mystore!= null) {
      mystore.setWs_Host(ws_Host);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  /**
   * Returns 0 when no store is held.
   */
  public int getMystoreWs_Port() {
    int result = 0;
    if(mystore!= null) {
      result = mystore.getWs_Port();
    }
    return result;
  }
  
  /**
   * Stored as given, with no range check on the port.
   */
  public void setMystoreWs_Port(int ws_Port) {
    if(mystore!= null) {
      mystore.setWs_Port(ws_Port);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreWs_Service() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getWs_Service();
    }
    return result;
  }
  
  public void setMystoreWs_Service(String ws_Service) {
    if(mystore!= null) {
      mystore.setWs_Service(ws_Service);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreWs_Separator() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getWs_Separator();
    }
    return result;
  }
  
  public void setMystoreWs_Separator(String ws_Separator) {
    if(mystore!= null) {
      mystore.setWs_Separator(ws_Separator);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  /**
   * 0 for an empty slot.
   */
  public int getMystoreEarliestAutoSwitchDay() {
    int result = 0;
    if(mystore!= null) {
      result = mystore.getEarliestAutoSwitchDay();
    }
    return result;
  }
  
  public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
    if(mystore!= null) {
      mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public int getMystoreNextDaysEarliestStart() {
    int result = 0;
    if(mystore!= null) {
      result = mystore.getNextDaysEarliestStart();
    }
    return result;
  }
  
  public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
    if(mystore!= null) {
      mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public int getMystorePreviousDaysLatestEnd() {
    int result = 0;
    if(mystore!= null) {
      result = mystore.getPreviousDaysLatestEnd();
    }
    return result;
  }
  
  public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
    if(mystore!= null) {
      mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  /**
   * false when no store is held.
   */
  public boolean getMystoreBundlePricesScale() {
    boolean result = false;
    if(mystore!= null) {
      result = mystore.getBundlePricesScale();
    }
    return result;
  }
  
  public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
    if(mystore!= null) {
      mystore.setBundlePricesScale(bundlePricesScale);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreScaleBundlePrice() {
    boolean result = false;
    if(mystore!= null) {
      result = mystore.getScaleBundlePrice();
    }
    return result;
  }
  
  public void setMystoreScaleBundlePrice(boolean scaleBundlePrice) {
    if(mystore!= null) {
      mystore.setScaleBundlePrice(scaleBundlePrice);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreRebateScanPerItem() {
    boolean result = false;
    if(mystore!= null) {
      result = mystore.getRebateScanPerItem();
    }
    return result;
  }
  
  public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
    if(mystore!= null) {
      mystore.setRebateScanPerItem(rebateScanPerItem);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreCheck_BBD() {
    boolean result = false;
    if(mystore!= null) {
      result = mystore.getCheck_BBD();
    }
    return result;
  }
  
  public void setMystoreCheck_BBD(boolean check_BBD) {
    if(mystore!= null) {
      mystore.setCheck_BBD(check_BBD);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreLicenceConfirmation() {
    boolean result = false;
    if(mystore!= null) {
      result = mystore.getLicenceConfirmation();
    }
    return result;
  }
  
  public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
    if(mystore!= null) {
      mystore.setLicenceConfirmation(licenceConfirmation);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreExternalArchive() {
    boolean result = false;
    if(mystore!= null) {
      result = mystore.getExternalArchive();
    }
    return result;
  }
  
  public void setMystoreExternalArchive(boolean externalArchive) {
    if(mystore!= null) {
      mystore.setExternalArchive(externalArchive);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreArchive() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getArchive();
    }
    return result;
  }
  
  public void setMystoreArchive(String archive) {
    if(mystore!= null) {
      mystore.setArchive(archive);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreArchiveDescription() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getArchiveDescription();
    }
    return result;
  }
  
  public void setMystoreArchiveDescription(String archiveDescription) {
    if(mystore!= null) {
      mystore.setArchiveDescription(archiveDescription);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreExportAccounting() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getExportAccounting();
    }
    return result;
  }
  
  public void setMystoreExportAccounting(String exportAccounting) {
    if(mystore!= null) {
      mystore.setExportAccounting(exportAccounting);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreImportInvoice() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getImportInvoice();
    }
    return result;
  }
  
  public void setMystoreImportInvoice(String importInvoice) {
    if(mystore!= null) {
      mystore.setImportInvoice(importInvoice);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreImportShop() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getImportShop();
    }
    return result;
  }
  
  public void setMystoreImportShop(String importShop) {
    if(mystore!= null) {
      mystore.setImportShop(importShop);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  /**
   * Boxed 0.0 for an empty slot; otherwise the stored value as returned by the DTO.
   */
  public Double getMystoreMaxDepositForStaff() {
    Double result = 0d;
    if(mystore!= null) {
      result = mystore.getMaxDepositForStaff();
    }
    return result;
  }
  
  public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
    if(mystore!= null) {
      mystore.setMaxDepositForStaff(maxDepositForStaff);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  /**
   * Null for an empty slot or an unset date.
   */
  public Date getMystoreTotalizeWithdrawalsUntil() {
    Date result = null;
    if(mystore!= null) {
      result = mystore.getTotalizeWithdrawalsUntil();
    }
    return result;
  }
  
  public void setMystoreTotalizeWithdrawalsUntil(Date totalizeWithdrawalsUntil) {
    if(mystore!= null) {
      mystore.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStoresalutation() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStoresalutation();
    }
    return result;
  }
  
  public void setMystoreStoresalutation(String storesalutation) {
    if(mystore!= null) {
      mystore.setStoresalutation(storesalutation);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStorepayement() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStorepayement();
    }
    return result;
  }
  
  public void setMystoreStorepayement(String storepayement) {
    if(mystore!= null) {
      mystore.setStorepayement(storepayement);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreIfsNumber() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getIfsNumber();
    }
    return result;
  }
  
  public void setMystoreIfsNumber(String ifsNumber) {
    if(mystore!= null) {
      mystore.setIfsNumber(ifsNumber);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreBioControl() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getBioControl();
    }
    return result;
  }
  
  public void setMystoreBioControl(String bioControl) {
    if(mystore!= null) {
      mystore.setBioControl(bioControl);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreVerterinaryControlNo() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getVerterinaryControlNo();
    }
    return result;
  }
  
  public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
    if(mystore!= null) {
      mystore.setVerterinaryControlNo(verterinaryControlNo);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreAuthorizedExporter() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getAuthorizedExporter();
    }
    return result;
  }
  
  public void setMystoreAuthorizedExporter(String authorizedExporter) {
    if(mystore!= null) {
      mystore.setAuthorizedExporter(authorizedExporter);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreCertifiedExporter() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getCertifiedExporter();
    }
    return result;
  }
  
  public void setMystoreCertifiedExporter(String certifiedExporter) {
    if(mystore!= null) {
      mystore.setCertifiedExporter(certifiedExporter);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_logo() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_logo();
    }
    return result;
  }
  
  public void setMystoreStore_logo(String store_logo) {
    if(mystore!= null) {
      mystore.setStore_logo(store_logo);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_footer() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_footer();
    }
    return result;
  }
  
  public void setMystoreStore_footer(String store_footer) {
    if(mystore!= null) {
      mystore.setStore_footer(store_footer);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_ustid() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_ustid();
    }
    return result;
  }
  
  public void setMystoreStore_ustid(String store_ustid) {
    if(mystore!= null) {
      mystore.setStore_ustid(store_ustid);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_managing_director() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_managing_director();
    }
    return result;
  }
  
  public void setMystoreStore_managing_director(String store_managing_director) {
    if(mystore!= null) {
      mystore.setStore_managing_director(store_managing_director);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_hrb() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_hrb();
    }
    return result;
  }
  
  public void setMystoreStore_hrb(String store_hrb) {
    if(mystore!= null) {
      mystore.setStore_hrb(store_hrb);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_street_address() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_street_address();
    }
    return result;
  }
  
  public void setMystoreStore_street_address(String store_street_address) {
    if(mystore!= null) {
      mystore.setStore_street_address(store_street_address);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_postal_code() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_postal_code();
    }
    return result;
  }
  
  public void setMystoreStore_postal_code(String store_postal_code) {
    if(mystore!= null) {
      mystore.setStore_postal_code(store_postal_code);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_city() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_city();
    }
    return result;
  }
  
  public void setMystoreStore_city(String store_city) {
    if(mystore!= null) {
      mystore.setStore_city(store_city);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_state() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_state();
    }
    return result;
  }
  
  public void setMystoreStore_state(String store_state) {
    if(mystore!= null) {
      mystore.setStore_state(store_state);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_country() {
    String result = null;
    if(mystore!= null) {
      result = mystore.getStore_country();
    }
    return result;
  }
  
  public void setMystoreStore_country(String store_country) {
    if(mystore!= null) {
      mystore.setStore_country(store_country);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  /**
   * Adds a CashDrawerDto to the held store's drawers directly; no null guard and no "mystore"
   * event.
   */
  public void addToMystoreDrawers(IDto drawers) {
    mystore.addToDrawers((CashDrawerDto)drawers);
  }
  
  /**
   * Removes from the same collection in place, again without notifying listeners.
   */
  public void removeFromMystoreDrawers(IDto drawers) {
    mystore.removeFromDrawers((CashDrawerDto)drawers);
  }
  
  /**
   * Edits the held store's analyses collection in place; the argument must be a DrawerAnalysisDto.
   */
  public void addToMystoreDraweranalysises(IDto draweranalysises) {
    mystore.addToDraweranalysises((DrawerAnalysisDto)draweranalysises);
  }
  
  public void removeFromMystoreDraweranalysises(IDto draweranalysises) {
    mystore.removeFromDraweranalysises((DrawerAnalysisDto)draweranalysises);
  }
  
  /**
   * Replace-and-publish under "mystore" with no state machine trigger.
   */
  public void setMystore(IDto mystore) {
  	log.debug("firePropertyChange(\"mystore\",{},{}",this.mystore, (MstoreDto) mystore);
		final MstoreDto old = this.mystore;
    this.mystore = (MstoreDto) mystore;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// The new value reported is the parameter, fixed at call time.
      	pcs.firePropertyChange("mystore", old, mystore);
      	log.debug("firePropertyChange(\"mystore\",{},{} - done ",old, mystore);
      }
    };
    // Deferred through queue when fireAsync is true.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Update and reload through the "mystore" service; the slot changes only if both succeed.
   */
  public void updateMystore(IDto mystore) throws DtoServiceException {
    ((IDTOService)dtoServices.get("mystore")).update((MstoreDto) mystore);
    MstoreDto dto = ((IDTOService<MstoreDto>)dtoServices.get("mystore")).reload((MstoreDto) mystore);
    setMystore(dto);
  }
  
  /**
   * Loads the stored store and republishes it, dropping local edits.
   */
  public void reloadMystore(IDto mystore) throws DtoServiceException {
    MstoreDto dto = ((IDTOService<MstoreDto>)dtoServices.get("mystore")).reload((MstoreDto) mystore);
    setMystore(dto);
  }
  
  /**
   * The slot keeps the deleted store.
   */
  public void deleteMystore(IDto mystore) throws DtoServiceException {
    ((IDTOService)dtoServices.get("mystore")).delete((MstoreDto) mystore);
  }
  
  /**
   * CashDrawerDto slot keyed "cashdrawerchk"; because safedrawertbl's put comes later in init,
   * dtoList does not point to this slot.
   */
  private CashDrawerDto cashdrawerchk;
  
  public IDto getCashdrawerchk(){
  	return cashdrawerchk;
  }
  
  /**
   * Throws NullPointerException when the slot is empty.
   */
  public String getCashdrawerchkId() {
    return cashdrawerchk.getId();
  }
  
  /**
   * Null for an empty slot.
   */
  public String getCashdrawerchkDrawerNumber() {
    String result = null;
    if(cashdrawerchk!= null) {
      result = cashdrawerchk.getDrawerNumber();
    }
    return result;
  }
  
  public void setCashdrawerchkDrawerNumber(String drawerNumber) {
    if(cashdrawerchk!= null) {
      cashdrawerchk.setDrawerNumber(drawerNumber);
    } else {
      log.debug("cashdrawerchkService is null!");
    }
  }
  
  public String getCashdrawerchkDrawerDescription() {
    String result = null;
    if(cashdrawerchk!= null) {
      result = cashdrawerchk.getDrawerDescription();
    }
    return result;
  }
  
  public void setCashdrawerchkDrawerDescription(String drawerDescription) {
    if(cashdrawerchk!= null) {
      cashdrawerchk.setDrawerDescription(drawerDescription);
    } else {
      log.debug("cashdrawerchkService is null!");
    }
  }
  
  public String getCashdrawerchkBarcode() {
    String result = null;
    if(cashdrawerchk!= null) {
      result = cashdrawerchk.getBarcode();
    }
    return result;
  }
  
  public void setCashdrawerchkBarcode(String barcode) {
    if(cashdrawerchk!= null) {
      cashdrawerchk.setBarcode(barcode);
    } else {
      log.debug("cashdrawerchkService is null!");
    }
  }
  
  /**
   * Sets the held drawer's store in place; the argument must be an MstoreDto.
   */
  public void setCashdrawerchkStore(IDto store) {
    cashdrawerchk.setStore((MstoreDto) store);
  }
  
  public String getCashdrawerchkCurrentRegister() {
    String result = null;
    if(cashdrawerchk!= null) {
      result = cashdrawerchk.getCurrentRegister();
    }
    return result;
  }
  
  public void setCashdrawerchkCurrentRegister(String currentRegister) {
    if(cashdrawerchk!= null) {
      cashdrawerchk.setCurrentRegister(currentRegister);
    } else {
      log.debug("cashdrawerchkService is null!");
    }
  }
  
  /**
   * Null both for an empty slot and an unset business day.
   */
  public Date getCashdrawerchkCurrentBusinessDay() {
    Date result = null;
    if(cashdrawerchk!= null) {
      result = cashdrawerchk.getCurrentBusinessDay();
    }
    return result;
  }
  
  public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay) {
    if(cashdrawerchk!= null) {
      cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
    } else {
      log.debug("cashdrawerchkService is null!");
    }
  }
  
  /**
   * false when no drawer is held.
   */
  public boolean getCashdrawerchkSafe() {
    boolean result = false;
    if(cashdrawerchk!= null) {
      result = cashdrawerchk.getSafe();
    }
    return result;
  }
  
  public void setCashdrawerchkSafe(boolean safe) {
    if(cashdrawerchk!= null) {
      cashdrawerchk.setSafe(safe);
    } else {
      log.debug("cashdrawerchkService is null!");
    }
  }
  
  public boolean getCashdrawerchkUnrelatable() {
    boolean result = false;
    if(cashdrawerchk!= null) {
      result = cashdrawerchk.getUnrelatable();
    }
    return result;
  }
  
  public void setCashdrawerchkUnrelatable(boolean unrelatable) {
    if(cashdrawerchk!= null) {
      cashdrawerchk.setUnrelatable(unrelatable);
    } else {
      log.debug("cashdrawerchkService is null!");
    }
  }
  
  public boolean getCashdrawerchkAutoAdaptionDay() {
    boolean result = false;
    if(cashdrawerchk!= null) {
      result = cashdrawerchk.getAutoAdaptionDay();
    }
    return result;
  }
  
  public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay) {
    if(cashdrawerchk!= null) {
      cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
    } else {
      log.debug("cashdrawerchkService is null!");
    }
  }
  
  public boolean getCashdrawerchkDeviationInClose() {
    boolean result = false;
    if(cashdrawerchk!= null) {
      result = cashdrawerchk.getDeviationInClose();
    }
    return result;
  }
  
  public void setCashdrawerchkDeviationInClose(boolean deviationInClose) {
    if(cashdrawerchk!= null) {
      cashdrawerchk.setDeviationInClose(deviationInClose);
    } else {
      log.debug("cashdrawerchkService is null!");
    }
  }
  
  /**
   * Adds to the held drawer's analyses in place; no event follows.
   */
  public void addToCashdrawerchkAnalyses(IDto analyses) {
    cashdrawerchk.addToAnalyses((AnalizedDrawerDto)analyses);
  }
  
  public void removeFromCashdrawerchkAnalyses(IDto analyses) {
    cashdrawerchk.removeFromAnalyses((AnalizedDrawerDto)analyses);
  }
  
  public String getCashdrawerchkDkname() {
    String result = null;
    if(cashdrawerchk!= null) {
      result = cashdrawerchk.getDkname();
    }
    return result;
  }
  
  public void setCashdrawerchkDkname(String dkname) {
    if(cashdrawerchk!= null) {
      cashdrawerchk.setDkname(dkname);
    } else {
      log.debug("cashdrawerchkService is null!");
    }
  }
  
  /**
   * Replace-and-publish under "cashdrawerchk"; unlike safedrawertbl, this slot sends no
   * onSelection.
   */
  public void setCashdrawerchk(IDto cashdrawerchk) {
  	log.debug("firePropertyChange(\"cashdrawerchk\",{},{}",this.cashdrawerchk, (CashDrawerDto) cashdrawerchk);
		final CashDrawerDto old = this.cashdrawerchk;
    this.cashdrawerchk = (CashDrawerDto) cashdrawerchk;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// Parameter shadows field, so the event keeps the value passed to this call.
      	pcs.firePropertyChange("cashdrawerchk", old, cashdrawerchk);
      	log.debug("firePropertyChange(\"cashdrawerchk\",{},{} - done ",old, cashdrawerchk);
      }
    };
    // Queued when fireAsync is true, otherwise delivered now with listener exceptions logged and
    // ignored.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Reloaded copy replaces the slot after a successful update.
   */
  public void updateCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
    ((IDTOService)dtoServices.get("cashdrawerchk")).update((CashDrawerDto) cashdrawerchk);
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>)dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
    setCashdrawerchk(dto);
  }
  
  /**
   * Takes the stored drawer, discarding local edits.
   */
  public void reloadCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>)dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
    setCashdrawerchk(dto);
  }
  
  /**
   * The slot still holds the drawer after deletion.
   */
  public void deleteCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
    ((IDTOService)dtoServices.get("cashdrawerchk")).delete((CashDrawerDto) cashdrawerchk);
  }
  
  /**
   * CashDrawerDto slot keyed "safedrawertbl"; it is the slot dtoList gives for CashDrawerDto after
   * init, and changing it sends onSelection.
   */
  private CashDrawerDto safedrawertbl;
  
  public IDto getSafedrawertbl(){
  	return safedrawertbl;
  }
  
  /**
   * No null guard; fails on an empty slot.
   */
  public String getSafedrawertblId() {
    return safedrawertbl.getId();
  }
  
  public String getSafedrawertblDrawerNumber() {
    String result = null;
    if(safedrawertbl!= null) {
      result = safedrawertbl.getDrawerNumber();
    }
    return result;
  }
  
  public void setSafedrawertblDrawerNumber(String drawerNumber) {
    if(safedrawertbl!= null) {
      safedrawertbl.setDrawerNumber(drawerNumber);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public String getSafedrawertblDrawerDescription() {
    String result = null;
    if(safedrawertbl!= null) {
      result = safedrawertbl.getDrawerDescription();
    }
    return result;
  }
  
  public void setSafedrawertblDrawerDescription(String drawerDescription) {
    if(safedrawertbl!= null) {
      safedrawertbl.setDrawerDescription(drawerDescription);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public String getSafedrawertblBarcode() {
    String result = null;
    if(safedrawertbl!= null) {
      result = safedrawertbl.getBarcode();
    }
    return result;
  }
  
  public void setSafedrawertblBarcode(String barcode) {
    if(safedrawertbl!= null) {
      safedrawertbl.setBarcode(barcode);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  /**
   * Store change on the held drawer in place; no trigger and no event.
   */
  public void setSafedrawertblStore(IDto store) {
    safedrawertbl.setStore((MstoreDto) store);
  }
  
  public String getSafedrawertblCurrentRegister() {
    String result = null;
    if(safedrawertbl!= null) {
      result = safedrawertbl.getCurrentRegister();
    }
    return result;
  }
  
  public void setSafedrawertblCurrentRegister(String currentRegister) {
    if(safedrawertbl!= null) {
      safedrawertbl.setCurrentRegister(currentRegister);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public Date getSafedrawertblCurrentBusinessDay() {
    Date result = null;
    if(safedrawertbl!= null) {
      result = safedrawertbl.getCurrentBusinessDay();
    }
    return result;
  }
  
  public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
    if(safedrawertbl!= null) {
      safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  /**
   * false for an empty slot, the same as a stored false.
   */
  public boolean getSafedrawertblSafe() {
    boolean result = false;
    if(safedrawertbl!= null) {
      result = safedrawertbl.getSafe();
    }
    return result;
  }
  
  public void setSafedrawertblSafe(boolean safe) {
    if(safedrawertbl!= null) {
      safedrawertbl.setSafe(safe);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblUnrelatable() {
    boolean result = false;
    if(safedrawertbl!= null) {
      result = safedrawertbl.getUnrelatable();
    }
    return result;
  }
  
  public void setSafedrawertblUnrelatable(boolean unrelatable) {
    if(safedrawertbl!= null) {
      safedrawertbl.setUnrelatable(unrelatable);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblAutoAdaptionDay() {
    boolean result = false;
    if(safedrawertbl!= null) {
      result = safedrawertbl.getAutoAdaptionDay();
    }
    return result;
  }
  
  public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
    if(safedrawertbl!= null) {
      safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblDeviationInClose() {
    boolean result = false;
    if(safedrawertbl!= null) {
      result = safedrawertbl.getDeviationInClose();
    }
    return result;
  }
  
  public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
    if(safedrawertbl!= null) {
      safedrawertbl.setDeviationInClose(deviationInClose);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  /**
   * Edits the held drawer's analyses collection directly.
   */
  public void addToSafedrawertblAnalyses(IDto analyses) {
    safedrawertbl.addToAnalyses((AnalizedDrawerDto)analyses);
  }
  
  public void removeFromSafedrawertblAnalyses(IDto analyses) {
    safedrawertbl.removeFromAnalyses((AnalizedDrawerDto)analyses);
  }
  
  public String getSafedrawertblDkname() {
    String result = null;
    if(safedrawertbl!= null) {
      result = safedrawertbl.getDkname();
    }
    return result;
  }
  
  public void setSafedrawertblDkname(String dkname) {
    if(safedrawertbl!= null) {
      safedrawertbl.setDkname(dkname);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  /**
   * Same trigger rule as the other table slots: onSelection is sent when a state machine is
   * attached and the selection moves between null and a DTO or between DTOs that equals reports as
   * different.
   */
  public void setSafedrawertbl(IDto safedrawertbl) {
    // With a DTO held, a non-CashDrawerDto argument fails in the equals cast before any trigger;
    // with the slot empty it fails only after the trigger, in the log call.
    if (statemachine != null && (this.safedrawertbl != null || safedrawertbl != null) && (this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl))) {
      statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onSelection"));
    }
  	log.debug("firePropertyChange(\"safedrawertbl\",{},{}",this.safedrawertbl, (CashDrawerDto) safedrawertbl);
		final CashDrawerDto old = this.safedrawertbl;
    this.safedrawertbl = (CashDrawerDto) safedrawertbl;
    Runnable r = new Runnable() {
      @Override
			public void run() {
      	// The reported new value is the parameter, not the field.
      	pcs.firePropertyChange("safedrawertbl", old, safedrawertbl);
      	log.debug("firePropertyChange(\"safedrawertbl\",{},{} - done ",old, safedrawertbl);
      }
    };
    // Only the property event can be deferred; the trigger above has already run.
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Storing the reloaded copy may send onSelection, depending on CashDrawerDto.equals between the
   * held drawer and the copy.
   */
  public void updateSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
    ((IDTOService)dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>)dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
    setSafedrawertbl(dto);
  }
  
  /**
   * Same equals-based rule decides whether reloading counts as a new selection.
   */
  public void reloadSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
    CashDrawerDto dto = ((IDTOService<CashDrawerDto>)dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
    setSafedrawertbl(dto);
  }
  
  /**
   * Deletes without clearing the slot or sending a trigger.
   */
  public void deleteSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
    ((IDTOService)dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
  }
  
  /**
   * Must run before the slot setters are used, since they read fireAsync, and before getDtoList is
   * consulted; calling it again rereads the configuration and repeats the same puts.
   */
  public void init(String host, int port) {
    // Reads the setting under this class's own key from the "ApplicationContext" configuration,
    // with true given as the default value.
    fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext","statemachineFireAsync-DrAnaDataControl", true);
    // Keys repeat across these puts, so each later put for a class replaces the earlier one. Trace
    // for DrawerAnalysisDto: "slipAnalysis", then "slipanatbl", then "drawerAnalysis", which is
    // the value left.
    dtoList.put("net.pelnono.app.pos.common.dtos.DrawerAnalysisDto", "slipAnalysis");
    dtoList.put("net.pelnono.app.pos.common.dtos.DrawerAnalysisDto", "slipanatbl");
    // AnalizedDrawerDto gets "anasliptbl", then "anaslip", and finally "analizedDrawer".
    dtoList.put("net.pelnono.app.pos.common.dtos.AnalizedDrawerDto", "anasliptbl");
    dtoList.put("net.pelnono.app.pos.common.dtos.AnalizedDrawerDto", "anaslip");
    dtoList.put("net.pelnono.app.pos.common.dtos.DrawerAnalysisDto", "drawerAnalysis");
    dtoList.put("net.pelnono.app.pos.common.dtos.AnalizedDrawerDto", "analizedDrawer");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawers");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpay");
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
    // After this put the map holds six entries, one per DTO class, with CashDrawerDto ending at
    // "safedrawertbl".
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
  }
}
