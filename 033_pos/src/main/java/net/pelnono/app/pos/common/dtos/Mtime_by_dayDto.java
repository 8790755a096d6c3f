/*
 * Holds one calendar day's attributes as a DTO that fires property-change events: date text, day,
 * month and year text, day, week and month numbers, quarter and fiscal period. It also holds three
 * lists of fact DTOs (inventory, expense, sales) that point back to this day. Scalar setters throw
 * once the DTO is disposed; otherwise they keep the old value, store the new one and fire an event
 * through the inherited support. The public add/remove methods only call the fact DTO's
 * setThattime, while the internal add/remove methods change the list itself and fire a list event
 * carrying a copy of the list from before the change.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * From BaseIDDto this class takes the id, the disposed state, the mapping context, the
 * propertyChangeSupport used by every setter, and its own handling of incoming change events.
 */
@IsDto
@SuppressWarnings("all")
public class Mtime_by_dayDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static, so all instances share one logger. Most debug calls are guarded by isDebugEnabled, so
   * arguments such as the listener count are only computed when debug output is on.
   */
  private static Logger log = LoggerFactory.getLogger(Mtime_by_dayDto.class);
  
  /**
   * The date text is the domain key, with rank 0.
   */
  @DomainKey(rank = 0)
  private String the_date;
  
  private String the_day;
  
  private String the_month;
  
  private String the_year;
  
  /**
   * The three number fields are primitives, so they read 0 until set, while the String fields read
   * null.
   */
  private int day_of_month;
  
  private int week_of_year;
  
  private int month_of_year;
  
  private String quarter;
  
  private String fiscal_period;
  
  /**
   * Replaced with an OppositeDtoList during construction. Each of the three lists carries a filter
   * depth of 0.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<Minventory_factDto> inventories;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<Mexpense_factDto> expenses;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<Msales_factDto> sales;
  
  public Mtime_by_dayDto() {
    // Runs the override below, so all three lists exist before the constructor returns.
    installLazyCollections();
    
  }
  
  protected void installLazyCollections() {
    // The superclass collections are installed first, then the three lists owned by this class.
    super.installLazyCollections();
    // Each list is given the mapping context, the element class, the path "thattime.id" and this
    // DTO as owner. The intersection cast makes the lambda serializable, so it can travel with
    // this Serializable DTO. Because it calls getId() on each use, an id assigned after
    // construction is still picked up.
    inventories = new OppositeDtoList<>(getMappingContext(), Minventory_factDto.class, "thattime.id", (Supplier<Object>&Serializable)(() -> getId()), this);
    expenses = new OppositeDtoList<>(getMappingContext(), Mexpense_factDto.class, "thattime.id", (Supplier<Object>&Serializable)(() -> getId()), this);
    sales = new OppositeDtoList<>(getMappingContext(), Msales_factDto.class, "thattime.id", (Supplier<Object>&Serializable)(() -> getId()), this);
  }
  
  /**
   * Guard used by setters and by every list accessor except the internal ones, so a disposed DTO
   * cannot be changed through them.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Returns early if already disposed, so super.dispose() is reached only while the DTO is still
    // live.
    if (isDisposed()) {
      return;
    }super.dispose();
  }
  
  public String getThe_date() {
    // Getters never throw on a disposed DTO; they log at debug level and still return the stored
    // value.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.the_date;
  }
  
  public void setThe_date(final String the_date) {
    // Throws RuntimeException before anything changes if the DTO is disposed.
    checkDisposed();
    // Uses reference comparison, so two distinct but equal strings still produce this log line.
    if (log.isDebugEnabled() && this.the_date != the_date) {
    	log.debug("firePropertyChange(\"the_date\", {}, {}, {} ) to {} listeners", this.hashCode(), this.the_date, the_date, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The previous value is saved before being overwritten, so the event can report both the old
    // and the new value.
    String the_date1 = this.the_date;
    this.the_date = the_date;
    firePropertyChange("the_date", the_date1, the_date);
  }
  
  public String getThe_day() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.the_day;
  }
  
  public void setThe_day(final String the_day) {
    checkDisposed();
    if (log.isDebugEnabled() && this.the_day != the_day) {
    	log.debug("firePropertyChange(\"the_day\", {}, {}, {} ) to {} listeners", this.hashCode(), this.the_day, the_day, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String the_day1 = this.the_day;
    this.the_day = the_day;
    firePropertyChange("the_day", the_day1, the_day);
  }
  
  public String getThe_month() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.the_month;
  }
  
  public void setThe_month(final String the_month) {
    checkDisposed();
    if (log.isDebugEnabled() && this.the_month != the_month) {
    	log.debug("firePropertyChange(\"the_month\", {}, {}, {} ) to {} listeners", this.hashCode(), this.the_month, the_month, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String the_month1 = this.the_month;
    this.the_month = the_month;
    firePropertyChange("the_month", the_month1, the_month);
  }
  
  public String getThe_year() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.the_year;
  }
  
  public void setThe_year(final String the_year) {
    checkDisposed();
    if (log.isDebugEnabled() && this.the_year != the_year) {
    	log.debug("firePropertyChange(\"the_year\", {}, {}, {} ) to {} listeners", this.hashCode(), this.the_year, the_year, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String the_year1 = this.the_year;
    this.the_year = the_year;
    firePropertyChange("the_year", the_year1, the_year);
  }
  
  public int getDay_of_month() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.day_of_month;
  }
  
  public void setDay_of_month(final int day_of_month) {
    checkDisposed();
    if (log.isDebugEnabled() && this.day_of_month != day_of_month) {
    	log.debug("firePropertyChange(\"day_of_month\", {}, {}, {} ) to {} listeners", this.hashCode(), this.day_of_month, day_of_month, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old int is boxed into an Integer so the old and new values reach firePropertyChange as
    // objects.
    Integer day_of_month1 = this.day_of_month;
    this.day_of_month = day_of_month;
    firePropertyChange("day_of_month", day_of_month1, day_of_month);
  }
  
  public int getWeek_of_year() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.week_of_year;
  }
  
  public void setWeek_of_year(final int week_of_year) {
    checkDisposed();
    if (log.isDebugEnabled() && this.week_of_year != week_of_year) {
    	log.debug("firePropertyChange(\"week_of_year\", {}, {}, {} ) to {} listeners", this.hashCode(), this.week_of_year, week_of_year, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer week_of_year1 = this.week_of_year;
    this.week_of_year = week_of_year;
    firePropertyChange("week_of_year", week_of_year1, week_of_year);
  }
  
  public int getMonth_of_year() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.month_of_year;
  }
  
  public void setMonth_of_year(final int month_of_year) {
    checkDisposed();
    if (log.isDebugEnabled() && this.month_of_year != month_of_year) {
    	log.debug("firePropertyChange(\"month_of_year\", {}, {}, {} ) to {} listeners", this.hashCode(), this.month_of_year, month_of_year, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer month_of_year1 = this.month_of_year;
    this.month_of_year = month_of_year;
    firePropertyChange("month_of_year", month_of_year1, month_of_year);
  }
  
  public String getQuarter() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.quarter;
  }
  
  public void setQuarter(final String quarter) {
    checkDisposed();
    if (log.isDebugEnabled() && this.quarter != quarter) {
    	log.debug("firePropertyChange(\"quarter\", {}, {}, {} ) to {} listeners", this.hashCode(), this.quarter, quarter, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String quarter1 = this.quarter;
    this.quarter = quarter;
    firePropertyChange("quarter", quarter1, quarter);
  }
  
  public String getFiscal_period() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.fiscal_period;
  }
  
  public void setFiscal_period(final String fiscal_period) {
    checkDisposed();
    if (log.isDebugEnabled() && this.fiscal_period != fiscal_period) {
    	log.debug("firePropertyChange(\"fiscal_period\", {}, {}, {} ) to {} listeners", this.hashCode(), this.fiscal_period, fiscal_period, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String fiscal_period1 = this.fiscal_period;
    this.fiscal_period = fiscal_period;
    firePropertyChange("fiscal_period", fiscal_period1, fiscal_period);
  }
  
  public List<Minventory_factDto> getInventories() {
    checkDisposed();
    // Callers get a read-only view; changes have to go through the add, remove or set methods.
    return Collections.unmodifiableList(internalGetInventories());
  }
  
  public List<Minventory_factDto> internalGetInventories() {
    // Fallback for a null field. After construction the field already holds an OppositeDtoList, so
    // this branch only matters if the field is cleared later.
    if (this.inventories == null) {
      this.inventories = new ArrayList<Minventory_factDto>();
    }
    return this.inventories;
  }
  
  public void addToInventories(final Minventory_factDto minventory_factDto) {
    checkDisposed();
    // Adding works by pointing the fact DTO at this day. This method does not touch the list here.
    minventory_factDto.setThattime(this);
  }
  
  public void removeFromInventories(final Minventory_factDto minventory_factDto) {
    checkDisposed();
    // Removing works by clearing the fact DTO's back-reference to null.
    minventory_factDto.setThattime(null);
  }
  
  public void internalAddToInventories(final Minventory_factDto minventory_factDto) {
    // In mapping mode this method does nothing: the element is not added and no event is fired.
    if (!MappingContext.isMappingMode()) {
      List<Minventory_factDto> oldList = null;
      // An AbstractOppositeDtoList supplies its own copy(); any other list is copied into a new
      // ArrayList. Either way the old snapshot is a separate object from the list that is about to
      // change.
      if (internalGetInventories() instanceof AbstractOppositeDtoList) {
    	oldList = ((AbstractOppositeDtoList<Minventory_factDto>)internalGetInventories()).copy();
      }
      else {
        oldList = new ArrayList<>(internalGetInventories());
      }
      internalGetInventories().add(minventory_factDto);
      if (log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"inventories\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetInventories(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      // Listeners receive the snapshot as the old value and the live list as the new value.
      firePropertyChange("inventories", oldList, internalGetInventories());
    }
  }
  
  public void internalRemoveFromInventories(final Minventory_factDto minventory_factDto) {
    // Unlike the add method, removal also happens in mapping mode; it is only the event that is
    // skipped there.
    if (!MappingContext.isMappingMode()) {
      List<Minventory_factDto> oldList = null;
      if (internalGetInventories() instanceof AbstractOppositeDtoList) {
    	oldList = ((AbstractOppositeDtoList<Minventory_factDto>)internalGetInventories()).copy();
      }
      else {
        oldList = new ArrayList<>(internalGetInventories());
      }
      internalGetInventories().remove(minventory_factDto);
      if (log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"inventories\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetInventories(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("inventories", oldList, internalGetInventories());
    }
    else {
    	internalGetInventories().remove(minventory_factDto);
    }
  }
  
  public void setInventories(final List<Minventory_factDto> inventories) {
    checkDisposed();
    // Java evaluates internalGetInventories() before the array argument, so the field is non-null
    // when this.inventories.size() is read. Iterating over an array copy lets each removal run
    // without walking the live list. Example: the list holds A and B, and setInventories([C])
    // removes A, then B, then adds C.
    for (Minventory_factDto dto : internalGetInventories().toArray(new Minventory_factDto[this.inventories.size()])) {
      removeFromInventories(dto);
    }
    // A null argument just leaves the relation emptied.
    if (inventories == null) {
      return;
    }
    for (Minventory_factDto dto : inventories) {
      addToInventories(dto);
    }
  }
  
  public List<Mexpense_factDto> getExpenses() {
    checkDisposed();
    // Same read-only view as for inventories.
    return Collections.unmodifiableList(internalGetExpenses());
  }
  
  public List<Mexpense_factDto> internalGetExpenses() {
    if (this.expenses == null) {
      this.expenses = new ArrayList<Mexpense_factDto>();
    }
    return this.expenses;
  }
  
  public void addToExpenses(final Mexpense_factDto mexpense_factDto) {
    checkDisposed();
    // As for inventories, the link is set from the expense side through setThattime.
    mexpense_factDto.setThattime(this);
  }
  
  public void removeFromExpenses(final Mexpense_factDto mexpense_factDto) {
    checkDisposed();
    mexpense_factDto.setThattime(null);
  }
  
  public void internalAddToExpenses(final Mexpense_factDto mexpense_factDto) {
    // As for inventories, mapping mode skips the add entirely but still lets removal happen.
    if (!MappingContext.isMappingMode()) {
      List<Mexpense_factDto> oldList = null;
      if (internalGetExpenses() instanceof AbstractOppositeDtoList) {
    	oldList = ((AbstractOppositeDtoList<Mexpense_factDto>)internalGetExpenses()).copy();
      }
      else {
        oldList = new ArrayList<>(internalGetExpenses());
      }
      internalGetExpenses().add(mexpense_factDto);
      if (log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"expenses\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetExpenses(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("expenses", oldList, internalGetExpenses());
    }
  }
  
  public void internalRemoveFromExpenses(final Mexpense_factDto mexpense_factDto) {
    if (!MappingContext.isMappingMode()) {
      List<Mexpense_factDto> oldList = null;
      if (internalGetExpenses() instanceof AbstractOppositeDtoList) {
    	oldList = ((AbstractOppositeDtoList<Mexpense_factDto>)internalGetExpenses()).copy();
      }
      else {
        oldList = new ArrayList<>(internalGetExpenses());
      }
      internalGetExpenses().remove(mexpense_factDto);
      if (log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"expenses\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetExpenses(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("expenses", oldList, internalGetExpenses());
    }
    else {
    	internalGetExpenses().remove(mexpense_factDto);
    }
  }
  
  public void setExpenses(final List<Mexpense_factDto> expenses) {
    checkDisposed();
    // The array snapshot and the evaluation order work as in setInventories.
    for (Mexpense_factDto dto : internalGetExpenses().toArray(new Mexpense_factDto[this.expenses.size()])) {
      removeFromExpenses(dto);
    }
    if (expenses == null) {
      return;
    }
    for (Mexpense_factDto dto : expenses) {
      addToExpenses(dto);
    }
  }
  
  public List<Msales_factDto> getSales() {
    checkDisposed();
    // Read-only view of the sales list.
    return Collections.unmodifiableList(internalGetSales());
  }
  
  public List<Msales_factDto> internalGetSales() {
    if (this.sales == null) {
      this.sales = new ArrayList<Msales_factDto>();
    }
    return this.sales;
  }
  
  public void addToSales(final Msales_factDto msales_factDto) {
    checkDisposed();
    // As for the other two relations, the sale is linked by setting its back-reference to this
    // DTO.
    msales_factDto.setThattime(this);
  }
  
  public void removeFromSales(final Msales_factDto msales_factDto) {
    checkDisposed();
    msales_factDto.setThattime(null);
  }
  
  public void internalAddToSales(final Msales_factDto msales_factDto) {
    // Same mapping-mode rule: no add and no event.
    if (!MappingContext.isMappingMode()) {
      List<Msales_factDto> oldList = null;
      if (internalGetSales() instanceof AbstractOppositeDtoList) {
    	oldList = ((AbstractOppositeDtoList<Msales_factDto>)internalGetSales()).copy();
      }
      else {
        oldList = new ArrayList<>(internalGetSales());
      }
      internalGetSales().add(msales_factDto);
      if (log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"sales\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetSales(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("sales", oldList, internalGetSales());
    }
  }
  
  public void internalRemoveFromSales(final Msales_factDto msales_factDto) {
    if (!MappingContext.isMappingMode()) {
      List<Msales_factDto> oldList = null;
      if (internalGetSales() instanceof AbstractOppositeDtoList) {
    	oldList = ((AbstractOppositeDtoList<Msales_factDto>)internalGetSales()).copy();
      }
      else {
        oldList = new ArrayList<>(internalGetSales());
      }
      internalGetSales().remove(msales_factDto);
      if (log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"sales\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetSales(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("sales", oldList, internalGetSales());
    }
    else {
    	internalGetSales().remove(msales_factDto);
    }
  }
  
  public void setSales(final List<Msales_factDto> sales) {
    checkDisposed();
    // The array snapshot taken before the removals allows each element to be unlinked one by one.
    for (Msales_factDto dto : internalGetSales().toArray(new Msales_factDto[this.sales.size()])) {
      removeFromSales(dto);
    }
    // Null clears the sales and adds nothing.
    if (sales == null) {
      return;
    }
    for (Msales_factDto dto : sales) {
      addToSales(dto);
    }
  }
  
  /**
   * Incoming change events are passed on unchanged to the superclass handler.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
    super.propertyChange(event);
  }
  
}
