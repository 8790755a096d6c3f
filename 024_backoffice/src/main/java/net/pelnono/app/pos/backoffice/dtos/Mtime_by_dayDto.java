/*
 * Carries one date row as a DTO: string date parts with the_date as its domain key, integer day,
 * week and month numbers, and three lists of Minventory_factDto, Mexpense_factDto and
 * Msales_factDto children that refer back to it through thattime. The constructor installs each
 * list as an OppositeDtoList tied to the child property path thattime.id and to this DTO's id. The
 * public addTo and removeFrom methods never touch a list; they set or clear the child's thattime.
 * The internalAddTo and internalRemoveFrom methods change the list and fire a list-level property
 * change. Each scalar setter fires a change carrying the old and new values.
 */
package net.pelnono.app.pos.backoffice.dtos;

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

@SuppressWarnings("all")
public class Mtime_by_dayDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainKey
  private String the_date;
  
  private String the_day;
  
  private String the_month;
  
  private String the_year;
  
  private int day_of_month;
  
  private int week_of_year;
  
  private int month_of_year;
  
  private String quarter;
  
  private String fiscal_period;
  
  /**
   * Children whose thattime points at this DTO. getInventories gives a read-only view and
   * internalGetInventories gives the live list.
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
  
  /**
   * Installing the lists here means every new instance starts with OppositeDtoList collections
   * rather than null, so a freshly built instance does not reach the ArrayList fallback in
   * internalGetInventories and its siblings.
   */
  public Mtime_by_dayDto() {
    installLazyCollections();
  }
  
  /**
   * Runs the base class set-up first, then builds one OppositeDtoList per child type. Each list
   * gets the current MappingContext, the child class, the child-side path thattime.id and a
   * supplier for this DTO's id.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The id is passed as a lambda, not a value, so getId() is evaluated only when the list
    // invokes it, which may be after the id is assigned. The intersection cast makes the lambda
    // Serializable, matching this Serializable DTO.
    inventories = new OppositeDtoList(MappingContext.getCurrent(), Minventory_factDto.class, "thattime.id", (Supplier<Object> & Serializable) () -> getId(), this);
    expenses = new OppositeDtoList(MappingContext.getCurrent(), Mexpense_factDto.class, "thattime.id", (Supplier<Object> & Serializable) () -> getId(), this);
    sales = new OppositeDtoList(MappingContext.getCurrent(), Msales_factDto.class, "thattime.id", (Supplier<Object> & Serializable) () -> getId(), this);
  }
  
  /**
   * Throws a RuntimeException naming this object once isDisposed is true. Only the public addTo,
   * removeFrom and set methods for the lists call it, so the scalar setters still work after
   * disposal.
   */
  private void checkDisposed() {
    if(isDisposed())
    	 throw new RuntimeException("Object already disposed: " + this);
    	
  }
  
  /**
   * {@inheritDoc}
   */
  @Dispose
  public void dispose() {
    // Returns early on an instance that is already disposed, so super.dispose() is not reached
    // again for it.
    if(this.isDisposed())
    	 return;
    	
    
    super.dispose();
  }
  
  public String getThe_date() {
    return the_date;
  }
  
  public void setThe_date(final String the_date) {
    // The previous value is read before the assignment so the event can report both values; every
    // scalar setter below follows this pattern.
    String oldThe_date=this.the_date;
    this.the_date = the_date;
    firePropertyChange("the_date", oldThe_date, the_date);
  }
  
  public String getThe_day() {
    return the_day;
  }
  
  public void setThe_day(final String the_day) {
    String oldThe_day=this.the_day;
    this.the_day = the_day;
    firePropertyChange("the_day", oldThe_day, the_day);
  }
  
  public String getThe_month() {
    return the_month;
  }
  
  public void setThe_month(final String the_month) {
    String oldThe_month=this.the_month;
    this.the_month = the_month;
    firePropertyChange("the_month", oldThe_month, the_month);
  }
  
  public String getThe_year() {
    return the_year;
  }
  
  public void setThe_year(final String the_year) {
    String oldThe_year=this.the_year;
    this.the_year = the_year;
    firePropertyChange("the_year", oldThe_year, the_year);
  }
  
  public int getDay_of_month() {
    return day_of_month;
  }
  
  public void setDay_of_month(final int day_of_month) {
    // The old int is boxed to Integer so it can travel as an object in the change event next to
    // the new value.
    Integer oldDay_of_month=this.day_of_month;
    this.day_of_month = day_of_month;
    firePropertyChange("day_of_month", oldDay_of_month, day_of_month);
  }
  
  public int getWeek_of_year() {
    return week_of_year;
  }
  
  public void setWeek_of_year(final int week_of_year) {
    Integer oldWeek_of_year=this.week_of_year;
    this.week_of_year = week_of_year;
    firePropertyChange("week_of_year", oldWeek_of_year, week_of_year);
  }
  
  public int getMonth_of_year() {
    return month_of_year;
  }
  
  public void setMonth_of_year(final int month_of_year) {
    Integer oldMonth_of_year=this.month_of_year;
    this.month_of_year = month_of_year;
    firePropertyChange("month_of_year", oldMonth_of_year, month_of_year);
  }
  
  public String getQuarter() {
    return quarter;
  }
  
  public void setQuarter(final String quarter) {
    String oldQuarter=this.quarter;
    this.quarter = quarter;
    firePropertyChange("quarter", oldQuarter, quarter);
  }
  
  public String getFiscal_period() {
    return fiscal_period;
  }
  
  public void setFiscal_period(final String fiscal_period) {
    String oldFiscal_period=this.fiscal_period;
    this.fiscal_period = fiscal_period;
    firePropertyChange("fiscal_period", oldFiscal_period, fiscal_period);
  }
  
  /**
   * Wraps the live list in an unmodifiable view, so callers must change membership through the add
   * and remove methods. The view still reflects later changes to the live list.
   */
  public List<Minventory_factDto> getInventories() {
    return Collections.<Minventory_factDto>unmodifiableList(internalGetInventories());
    
  }
  
  public List<Minventory_factDto> internalGetInventories() {
    // Fallback only: a null field is replaced by a plain ArrayList so callers never receive null.
    if (inventories == null) {
      inventories = new java.util.ArrayList<Minventory_factDto>();
    }
    return inventories;
    
  }
  
  /**
   * Does not add to the list. It sets the child's thattime to this DTO, and
   * internalAddToInventories is the method that actually changes the list. Throws once disposed,
   * and a null argument fails with NullPointerException.
   */
  public void addToInventories(final Minventory_factDto minventory_factDto) {
    checkDisposed();
    minventory_factDto.setThattime(this);
    return;
    
  }
  
  /**
   * Clears the child's thattime rather than removing the child from the list.
   */
  public void removeFromInventories(final Minventory_factDto minventory_factDto) {
    checkDisposed();
    minventory_factDto.setThattime(null);
    return;
    
  }
  
  /**
   * Outside mapping mode, adds the child to the live list and fires an inventories event whose old
   * value is a snapshot of the earlier contents. In mapping mode nothing is added and no event
   * fires.
   */
  public void internalAddToInventories(final Minventory_factDto minventory_factDto) {
    if(!MappingContext.isMappingMode()){
    List<Minventory_factDto> oldList = null;
    Object oldValue;
    // An OppositeDtoList is snapshotted with its own copy(), and any other list is copied into a
    // new ArrayList. Without a copy, the old and new values would be the same object and the event
    // could not show the change.
    if(this.internalGetInventories() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<Minventory_factDto>)internalGetInventories()).copy();
    } else {
    oldValue = new ArrayList<Minventory_factDto>(internalGetInventories());
    }
    this.internalGetInventories().add(minventory_factDto);
    firePropertyChange("inventories", oldValue, internalGetInventories());
    }
    
  }
  
  /**
   * Removes the child from the live list in both modes. A snapshot is taken and an inventories
   * event fired only outside mapping mode.
   */
  public void internalRemoveFromInventories(final Minventory_factDto minventory_factDto) {
    if(!MappingContext.isMappingMode()){
    List<Minventory_factDto> oldList = null;
    Object oldValue;
    if(this.internalGetInventories() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<Minventory_factDto>)internalGetInventories()).copy();
    } else {
    oldValue = new ArrayList<Minventory_factDto>(internalGetInventories());
    }
    this.internalGetInventories().remove(minventory_factDto);
    firePropertyChange("inventories", oldValue, internalGetInventories());
    } else {
    internalGetInventories().remove(minventory_factDto);
    }
    
  }
  
  /**
   * Replaces membership by first unlinking every current child and then linking each child of the
   * argument, all through thattime. Example: current [a, b] and argument [b, c] give
   * removeFromInventories(a), removeFromInventories(b), addToInventories(b), addToInventories(c).
   * A null argument unlinks everything and links nothing.
   */
  public void setInventories(final List<Minventory_factDto> inventories) {
    checkDisposed();
    // Looping over an array copy keeps the loop independent of the live list, which may change
    // while children are unlinked.
    for (Minventory_factDto dto : internalGetInventories().toArray(new Minventory_factDto[this.inventories.size()])) {
    removeFromInventories(dto);
    }
    if(inventories==null){
    return;
    }
    
    for (Minventory_factDto dto : inventories) {
    addToInventories(dto);
    }
    
  }
  
  /**
   * Read-only view of expenses. The expense methods below follow the inventories pattern under the
   * property name expenses.
   */
  public List<Mexpense_factDto> getExpenses() {
    return Collections.<Mexpense_factDto>unmodifiableList(internalGetExpenses());
    
  }
  
  public List<Mexpense_factDto> internalGetExpenses() {
    if (expenses == null) {
      expenses = new java.util.ArrayList<Mexpense_factDto>();
    }
    return expenses;
    
  }
  
  public void addToExpenses(final Mexpense_factDto mexpense_factDto) {
    checkDisposed();
    mexpense_factDto.setThattime(this);
    return;
    
  }
  
  public void removeFromExpenses(final Mexpense_factDto mexpense_factDto) {
    checkDisposed();
    mexpense_factDto.setThattime(null);
    return;
    
  }
  
  /**
   * In mapping mode this skips both the add and the event, while internalRemoveFromExpenses still
   * removes in that mode.
   */
  public void internalAddToExpenses(final Mexpense_factDto mexpense_factDto) {
    if(!MappingContext.isMappingMode()){
    List<Mexpense_factDto> oldList = null;
    Object oldValue;
    if(this.internalGetExpenses() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<Mexpense_factDto>)internalGetExpenses()).copy();
    } else {
    oldValue = new ArrayList<Mexpense_factDto>(internalGetExpenses());
    }
    this.internalGetExpenses().add(mexpense_factDto);
    firePropertyChange("expenses", oldValue, internalGetExpenses());
    }
    
  }
  
  public void internalRemoveFromExpenses(final Mexpense_factDto mexpense_factDto) {
    if(!MappingContext.isMappingMode()){
    List<Mexpense_factDto> oldList = null;
    Object oldValue;
    if(this.internalGetExpenses() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<Mexpense_factDto>)internalGetExpenses()).copy();
    } else {
    oldValue = new ArrayList<Mexpense_factDto>(internalGetExpenses());
    }
    this.internalGetExpenses().remove(mexpense_factDto);
    firePropertyChange("expenses", oldValue, internalGetExpenses());
    } else {
    internalGetExpenses().remove(mexpense_factDto);
    }
    
  }
  
  /**
   * Unlinks every current expense child through setThattime(null), then links each child in the
   * argument. A null argument leaves none linked.
   */
  public void setExpenses(final List<Mexpense_factDto> expenses) {
    checkDisposed();
    for (Mexpense_factDto dto : internalGetExpenses().toArray(new Mexpense_factDto[this.expenses.size()])) {
    removeFromExpenses(dto);
    }
    if(expenses==null){
    return;
    }
    
    for (Mexpense_factDto dto : expenses) {
    addToExpenses(dto);
    }
    
  }
  
  /**
   * Read-only view of sales. Changes go through the sales add, remove and set methods below.
   */
  public List<Msales_factDto> getSales() {
    return Collections.<Msales_factDto>unmodifiableList(internalGetSales());
    
  }
  
  public List<Msales_factDto> internalGetSales() {
    if (sales == null) {
      sales = new java.util.ArrayList<Msales_factDto>();
    }
    return sales;
    
  }
  
  /**
   * Links the child by setting its thattime; the list itself is left unchanged here.
   */
  public void addToSales(final Msales_factDto msales_factDto) {
    checkDisposed();
    msales_factDto.setThattime(this);
    return;
    
  }
  
  public void removeFromSales(final Msales_factDto msales_factDto) {
    checkDisposed();
    msales_factDto.setThattime(null);
    return;
    
  }
  
  public void internalAddToSales(final Msales_factDto msales_factDto) {
    if(!MappingContext.isMappingMode()){
    List<Msales_factDto> oldList = null;
    Object oldValue;
    if(this.internalGetSales() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<Msales_factDto>)internalGetSales()).copy();
    } else {
    oldValue = new ArrayList<Msales_factDto>(internalGetSales());
    }
    this.internalGetSales().add(msales_factDto);
    firePropertyChange("sales", oldValue, internalGetSales());
    }
    
  }
  
  /**
   * Same two-mode removal as for inventories, firing a sales event outside mapping mode.
   */
  public void internalRemoveFromSales(final Msales_factDto msales_factDto) {
    if(!MappingContext.isMappingMode()){
    List<Msales_factDto> oldList = null;
    Object oldValue;
    if(this.internalGetSales() instanceof AbstractOppositeDtoList<?>){
    oldValue = ((AbstractOppositeDtoList<Msales_factDto>)internalGetSales()).copy();
    } else {
    oldValue = new ArrayList<Msales_factDto>(internalGetSales());
    }
    this.internalGetSales().remove(msales_factDto);
    firePropertyChange("sales", oldValue, internalGetSales());
    } else {
    internalGetSales().remove(msales_factDto);
    }
    
  }
  
  /**
   * Clears all current sales links before applying the argument, so any sale missing from the
   * argument ends up unlinked.
   */
  public void setSales(final List<Msales_factDto> sales) {
    checkDisposed();
    for (Msales_factDto dto : internalGetSales().toArray(new Msales_factDto[this.sales.size()])) {
    removeFromSales(dto);
    }
    if(sales==null){
    return;
    }
    
    for (Msales_factDto dto : sales) {
    addToSales(dto);
    }
    
  }
  
  /**
   * Hands each event received as a listener to the base class propertyChange.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
    
  }
}
