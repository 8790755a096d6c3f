/*
 * Persists one calendar day as a dimension row. It holds text for the date, day, month, year,
 * quarter and fiscal period, ints for day of month, week and month of year, and three inverse
 * one-to-many lists of inventory, expense and sales facts. Each list's public add and remove only
 * set the fact's thattime, and the fact's setter calls back into this class's internal add and
 * remove methods, as Msales_fact.setThattime shows for sales. Lists are created empty on first
 * access, preRemove clears every fact's link before deletion, and the _persistence_ methods give
 * the persistence runtime field access with fetch checks and change events.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * One day of the time dimension. The fact entities point here through their thattime field, and
 * mappedBy makes that field the owning side of each join.
 */
@Entity
@Table(name="MTIME_BY_DAY")
public class Mtime_by_day extends BaseID implements IEntity , PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	
	public Mtime_by_day() {
		super();
	}
	
	
	/**
	 * the_date is the domain key and is stored as text, so comparing or ordering by it works on
	 * the string, not on calendar order.
	 */
	@DomainKey
	@Column(name="THE_DATE")
	private String the_date;
	
	/**
	 * Day, month and year are also free text; nothing here checks that they agree with the_date or
	 * with the int fields.
	 */
	@Column(name="THE_DAY")
	private String the_day;
	
	@Column(name="THE_MONTH")
	private String the_month;
	
	@Column(name="THE_YEAR")
	private String the_year;
	
	/**
	 * The int columns read as 0 until they are set, so a row that was never filled in looks like
	 * day 0, week 0, month 0.
	 */
	@Column(name="DAY_OF_MONTH")
	private int day_of_month;
	
	/**
	 * No range is enforced, so week_of_year and month_of_year accept any int, including negatives.
	 */
	@Column(name="WEEK_OF_YEAR")
	private int week_of_year;
	
	@Column(name="MONTH_OF_YEAR")
	private int month_of_year;
	
	/**
	 * quarter and fiscal_period are free-form strings, and no format is checked here.
	 */
	@Column(name="QUARTER")
	private String quarter;
	
	@Column(name="FISCAL_PERIOD")
	private String fiscal_period;
		
	/**
	 * A one-to-many list is lazy by default and only persist and merge cascade. orphanRemoval is
	 * left at its default of false, so a fact dropped from the list is not deleted.
	 */
	@JoinColumn(name="INVENTORIES_ID")
	@OneToMany(mappedBy="thattime", cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE})
	@Noncacheable
	private List<Minventory_fact> inventories;
	
	@JoinColumn(name="EXPENSES_ID")
	@OneToMany(mappedBy="thattime", cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE})
	@Noncacheable
	private List<Mexpense_fact> expenses;
	
	@JoinColumn(name="SALES_ID")
	@OneToMany(mappedBy="thattime", cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE})
	@Noncacheable
	private List<Msales_fact> sales;
	
	static final long serialVersionUID = -7449982806084523143L;
	

	/**
	 * A second call returns early and never reaches super.dispose().
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()){
			return;
		}
		super.dispose();
	}

	/**
	 * Every public accessor goes through this guard, so any use after dispose throws a
	 * RuntimeException.
	 */
	private void checkDisposed(){
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	public String getThe_date() {
		// Every getter follows this pattern: the dispose check, then the persistence getter with
		// its fetch check.
		checkDisposed();
		return this._persistence_get_the_date();
	}
		
	public void setThe_date(String the_date) {
		checkDisposed();
		// Every setter goes through the persistence setter, so the old and new values are reported
		// before the field is overwritten.
		this._persistence_set_the_date(the_date);
	}
	
	public String getThe_day() {
		checkDisposed();
		return this._persistence_get_the_day();
	}
		
	public void setThe_day(String the_day) {
		checkDisposed();
		this._persistence_set_the_day(the_day);
	}
	
	public String getThe_month() {
		checkDisposed();
		return this._persistence_get_the_month();
	}
		
	public void setThe_month(String the_month) {
		checkDisposed();
		this._persistence_set_the_month(the_month);
	}
	
	public String getThe_year() {
		checkDisposed();
		return this._persistence_get_the_year();
	}
		
	public void setThe_year(String the_year) {
		checkDisposed();
		this._persistence_set_the_year(the_year);
	}
	
	public int getDay_of_month() {
		checkDisposed();
		return this._persistence_get_day_of_month();
	}
		
	public void setDay_of_month(int day_of_month) {
		checkDisposed();
		this._persistence_set_day_of_month(day_of_month);
	}
	
	public int getWeek_of_year() {
		checkDisposed();
		return this._persistence_get_week_of_year();
	}
		
	public void setWeek_of_year(int week_of_year) {
		checkDisposed();
		this._persistence_set_week_of_year(week_of_year);
	}
	
	public int getMonth_of_year() {
		checkDisposed();
		return this._persistence_get_month_of_year();
	}
		
	public void setMonth_of_year(int month_of_year) {
		checkDisposed();
		this._persistence_set_month_of_year(month_of_year);
	}
	
	public String getQuarter() {
		checkDisposed();
		return this._persistence_get_quarter();
	}
		
	public void setQuarter(String quarter) {
		checkDisposed();
		this._persistence_set_quarter(quarter);
	}
	
	public String getFiscal_period() {
		checkDisposed();
		return this._persistence_get_fiscal_period();
	}
		
	public void setFiscal_period(String fiscal_period) {
		checkDisposed();
		this._persistence_set_fiscal_period(fiscal_period);
	}
	

		/**
		 * The view is read-only and changes to it throw UnsupportedOperationException. Use
		 * addToInventories and removeFromInventories instead.
		 */
		public java.util.List<Minventory_fact> getInventories() {
			checkDisposed();
			return Collections.unmodifiableList(this.internalGetInventories());
		}
		
		/**
		 * A null argument throws NullPointerException in the second loop, after the old elements
		 * have already been detached. If both the old and new lists are empty, no dispose check
		 * runs.
		 */
		public void setInventories(List<Minventory_fact> inventories){
			// The loop walks a copy, so it still works if setThattime changes this list while it
			// runs.
			for(Minventory_fact oldElement :  new ArrayList<Minventory_fact>(this.internalGetInventories())) {
				// removeFromInventories calls checkDisposed, so on a disposed day this throws at
				// the first old element.
				this.removeFromInventories(oldElement);
			}
			for(Minventory_fact newElement : inventories) {
				// Each new element is attached only through its own setThattime, so this list
				// reflects it only if that setter calls internalAddToInventories.
				this.addToInventories(newElement);
			}
		}
				
		/**
		 * This never returns null. The first call stores an empty list through the weaved setter,
		 * which also fires a property change.
		 */
		public List<Minventory_fact> internalGetInventories(){
			if (this._persistence_get_inventories() == null){
				this._persistence_set_inventories(new ArrayList<Minventory_fact>());
			}
			// The list is read again through the getter, so the returned list is the one just
			// stored.
			return this._persistence_get_inventories();
		}
		
		/**
		 * This only sets the fact's back-reference and does not touch this list. A null argument
		 * throws NullPointerException.
		 */
		public void addToInventories(Minventory_fact minventory_fact){
			checkDisposed();
			minventory_fact.setThattime(this);
		}
		
		public void removeFromInventories(Minventory_fact minventory_fact){
			checkDisposed();
			// The fact is detached, not deleted; its thattime becomes null.
			minventory_fact.setThattime(null);
		}
		
		/**
		 * Null is ignored. Duplicates are not checked, so the same fact can be added twice.
		 */
		public void internalAddToInventories(Minventory_fact minventory_fact){
			if (minventory_fact == null) {
				return;
			}		
			this.internalGetInventories().add(minventory_fact);
			
		}
		
		/**
		 * This removes the first equal element and does nothing if the element is absent. It has
		 * no dispose check.
		 */
		public void internalRemoveFromInventories(Minventory_fact minventory_fact){
			this.internalGetInventories().remove(minventory_fact);
		}
		

		/**
		 * Follows the same rules as the inventories methods: read-only view, lazy empty list, and
		 * only the back-reference is set on add or remove.
		 */
		public java.util.List<Mexpense_fact> getExpenses() {
			checkDisposed();
			return Collections.unmodifiableList(this.internalGetExpenses());
		}
		
		public void setExpenses(List<Mexpense_fact> expenses){
			// The same copy-then-detach order as setInventories, with the same behaviour on a null
			// argument and on empty lists.
			for(Mexpense_fact oldElement :  new ArrayList<Mexpense_fact>(this.internalGetExpenses())) {
				this.removeFromExpenses(oldElement);
			}
			for(Mexpense_fact newElement : expenses) {
				this.addToExpenses(newElement);
			}
		}
				
		public List<Mexpense_fact> internalGetExpenses(){
			if (this._persistence_get_expenses() == null){
				// On first access an empty list is installed through the persistence setter, which
				// fires a change from null to that list.
				this._persistence_set_expenses(new ArrayList<Mexpense_fact>());
			}
			return this._persistence_get_expenses();
		}
		
		public void addToExpenses(Mexpense_fact mexpense_fact){
			checkDisposed();
			mexpense_fact.setThattime(this);
		}
		
		public void removeFromExpenses(Mexpense_fact mexpense_fact){
			checkDisposed();
			mexpense_fact.setThattime(null);
		}
		
		public void internalAddToExpenses(Mexpense_fact mexpense_fact){
			if (mexpense_fact == null) {
				return;
			}		
			this.internalGetExpenses().add(mexpense_fact);
			
		}
		
		public void internalRemoveFromExpenses(Mexpense_fact mexpense_fact){
			this.internalGetExpenses().remove(mexpense_fact);
		}
		

		/**
		 * Follows the same rules as the inventories methods.
		 */
		public java.util.List<Msales_fact> getSales() {
			checkDisposed();
			return Collections.unmodifiableList(this.internalGetSales());
		}
		
		public void setSales(List<Msales_fact> sales){
			// The round trip for sales: removeFromSales calls Msales_fact.setThattime(null), which
			// calls internalRemoveFromSales on this day. That shrinks the live list while the loop
			// keeps walking its copy.
			for(Msales_fact oldElement :  new ArrayList<Msales_fact>(this.internalGetSales())) {
				this.removeFromSales(oldElement);
			}
			for(Msales_fact newElement : sales) {
				// Example: a fact on day A passed to B.setSales is removed from A's list and added
				// to B's, because Msales_fact.setThattime detaches it from the old day first.
				this.addToSales(newElement);
			}
		}
				
		public List<Msales_fact> internalGetSales(){
			if (this._persistence_get_sales() == null){
				this._persistence_set_sales(new ArrayList<Msales_fact>());
			}
			return this._persistence_get_sales();
		}
		
		public void addToSales(Msales_fact msales_fact){
			checkDisposed();
			// Msales_fact.setThattime checks the fact's own disposed state, so a disposed fact
			// throws here even when this day is live.
			msales_fact.setThattime(this);
		}
		
		public void removeFromSales(Msales_fact msales_fact){
			checkDisposed();
			msales_fact.setThattime(null);
		}
		
		public void internalAddToSales(Msales_fact msales_fact){
			if (msales_fact == null) {
				return;
			}		
			// Msales_fact.setThattime calls this after pointing the fact at this day. Calling it
			// directly leaves the fact's thattime unchanged.
			this.internalGetSales().add(msales_fact);
			
		}
		
		public void internalRemoveFromSales(Msales_fact msales_fact){
			// Msales_fact.setThattime calls this on the old day before the reference moves.
			this.internalGetSales().remove(msales_fact);
		}
		


	/**
	 * REMOVE is not cascaded, so before the day is deleted each fact's thattime is cleared. Each
	 * loop walks a copy so the list can change while it runs.
	 */
	@PreRemove
	protected void preRemove(){
		// Each removeFrom method calls checkDisposed, so removing a disposed day that still has
		// facts throws at the first one, and the remaining facts keep their link.
		for(Minventory_fact minventory_facts : new ArrayList<Minventory_fact>(this.internalGetInventories())){
			removeFromInventories(minventory_facts);
		}
		for(Mexpense_fact mexpense_facts : new ArrayList<Mexpense_fact>(this.internalGetExpenses())){
			removeFromExpenses(mexpense_facts);
		}
		for(Msales_fact msales_facts : new ArrayList<Msales_fact>(this.internalGetSales())){
			removeFromSales(msales_facts);
		}
	}

	/**
	 * Resets the persistence state of a cloned instance.
	 */
	@Override
	public Object _persistence_post_clone() {
		// The clone must not share the original's listener, fetch group, session or primary key,
		// or changes to it would be tracked as changes to the original.
		super._persistence_post_clone();
		
		
		this._persistence_listener=null; 

		this._persistence_fetchGroup=null; 
		this._persistence_session=null; 
		this._persistence_primaryKey=null;
		return this;
	}
	/**
	 * Creates a new instance for the given persistence object.
	 */
	@Override
	public Object _persistence_new(PersistenceObject targetObject) {
	// The persistence runtime uses this to build a fresh instance, passing the given object on to
	// the base constructor.
	return new Mtime_by_day(targetObject);
	}
	/**
	 * Creates an instance from the given persistence object.
	 */
	public Mtime_by_day(PersistenceObject targetObject) {
	super(targetObject);
	}

	/**
	 * Supports getting all persistent attributes
	 */
	@Override
	public Object _persistence_get(String attribute) {
		// The names are compared by reference, so callers must pass the same interned literal. An
		// equal but separate string falls through to super.
		if (attribute == "the_day"  ) {
			return this.the_day;
		}
		if (attribute == "month_of_year"  ) {
			// The int fields come back autoboxed as Integer.
			return this.month_of_year;
		}
		if (attribute == "day_of_month"  ) {
			return this.day_of_month;
		}
		// The list fields are returned as stored, without the lazy empty-list creation done by
		// internalGetSales, so the result can be null.
		if (attribute == "sales" ) { return this.sales; }
		if (attribute == "the_date"  ) {
			return this.the_date;
		}
		if (attribute == "the_month"  ) {
			return this.the_month;
		}
		if (attribute == "inventories" ) { return this.inventories; }
		if (attribute == "the_year"  ) {
			return this.the_year;
		}
		if (attribute == "fiscal_period"  ) {
			return this.fiscal_period;
		}
		if (attribute == "week_of_year"  ) {
			return this.week_of_year;
		}
		if (attribute == "quarter"  ) {
			return this.quarter;
		}
		if (attribute == "expenses" ) { return this.expenses; }
		
	return super._persistence_get(attribute);
	}
	/**
	 * Supports setting all persistent attributes
	 */
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "the_day"  ) {
			// This is a direct assignment, with no fetch check and no change event, unlike
			// _persistence_set_the_day below.
			this.the_day = (String) value;
			return;
		}
		if (attribute == "month_of_year"  ) {
			// The int fields unbox the value. A null value throws NullPointerException, and a
			// non-Integer value throws ClassCastException.
			this.month_of_year = (Integer) value;
			return;
		}
		if (attribute == "day_of_month"  ) {
			this.day_of_month = (Integer) value;
			return;
		}
		if (attribute == "sales"  ) { 
			// The unchecked cast does not check element types, and this assignment fires no
			// property change.
			this.sales = (java.util.List<Msales_fact>) value;
			return;
		}
		if (attribute == "the_date"  ) {
			this.the_date = (String) value;
			return;
		}
		if (attribute == "the_month"  ) {
			this.the_month = (String) value;
			return;
		}
		if (attribute == "inventories"  ) { 
			this.inventories = (java.util.List<Minventory_fact>) value;
			return;
		}
		if (attribute == "the_year"  ) {
			this.the_year = (String) value;
			return;
		}
		if (attribute == "fiscal_period"  ) {
			this.fiscal_period = (String) value;
			return;
		}
		if (attribute == "week_of_year"  ) {
			this.week_of_year = (Integer) value;
			return;
		}
		if (attribute == "quarter"  ) {
			this.quarter = (String) value;
			return;
		}
		if (attribute == "expenses"  ) { 
			this.expenses = (java.util.List<Mexpense_fact>) value;
			return;
		}
		
	super._persistence_set(attribute, value);
	}
	/**
	 * Supports primitive get method
	 */
	public String _persistence_get_the_day() {
		// If a fetch group left this attribute out, it is loaded here before the field is read.
		this._persistence_checkFetched("the_day");
		return this.the_day ;
	}
	/**
	 * Supports primitive set method
	 */
	public void _persistence_set_the_day(String the_day) {
		this._persistence_checkFetchedForSet("the_day");
		// The change is reported before the assignment so the listener sees the old value. For
		// example, a change from "Mon" to "Tue" reports old "Mon" and new "Tue".
		this._persistence_propertyChange("the_day", this.the_day, the_day);
		this.the_day = the_day;
	}
	/**
	 * Supports primitive get method
	 */
	public int _persistence_get_month_of_year() {
		this._persistence_checkFetched("month_of_year");
		return this.month_of_year ;
	}
	/**
	 * Supports primitive set method
	 */
	public void _persistence_set_month_of_year(int month_of_year) {
		this._persistence_checkFetchedForSet("month_of_year");
		// The int values are boxed here. For example, a change from 3 to 4 reports Integer 3 and
		// Integer 4.
		this._persistence_propertyChange("month_of_year", (this.month_of_year), month_of_year);
		this.month_of_year = month_of_year;
	}
	/**
	 * Supports primitive get method
	 */
	public int _persistence_get_day_of_month() {
		this._persistence_checkFetched("day_of_month");
		return this.day_of_month ;
	}
	/**
	 * Supports primitive set method
	 */
	public void _persistence_set_day_of_month(int day_of_month) {
		this._persistence_checkFetchedForSet("day_of_month");
		// The value is boxed the same way as month_of_year; for example, 14 to 15 reports Integer
		// 14 and Integer 15.
		this._persistence_propertyChange("day_of_month", (this.day_of_month), day_of_month);
		this.day_of_month = day_of_month;
	}
	/**
	 * Supports getting a persistent relationship attribute
	 */
	public java.util.List _persistence_get_sales() {
		this._persistence_checkFetched("sales");
		// This returns null until internalGetSales or the runtime has stored a list.
		return this.sales;
	}
	/**
	 * Supports setting a persistent relationship attribute
	 */
	public void _persistence_set_sales(java.util.List target) {
		// Replacing the whole list is reported as a single change of the list reference, not as
		// changes to its elements.
		this._persistence_checkFetchedForSet("sales");
		this._persistence_propertyChange("sales", this.sales, target);
		this.sales = target;
	}
	/**
	 * Supports primitive get method
	 */
	public String _persistence_get_the_date() {
		this._persistence_checkFetched("the_date");
		return this.the_date ;
	}
	/**
	 * Supports primitive set method
	 */
	public void _persistence_set_the_date(String the_date) {
		// the_date is the domain key, yet its change is reported and stored like any other
		// attribute, with no check for null or duplicates.
		this._persistence_checkFetchedForSet("the_date");
		this._persistence_propertyChange("the_date", this.the_date, the_date);
		this.the_date = the_date;
	}
	/**
	 * Supports primitive get method
	 */
	public String _persistence_get_the_month() {
		this._persistence_checkFetched("the_month");
		return this.the_month ;
	}
	/**
	 * Supports primitive set method
	 */
	public void _persistence_set_the_month(String the_month) {
		this._persistence_checkFetchedForSet("the_month");
		this._persistence_propertyChange("the_month", this.the_month, the_month);
		this.the_month = the_month;
	}
	/**
	 * Supports getting a persistent relationship attribute
	 */
	public java.util.List _persistence_get_inventories() {
		this._persistence_checkFetched("inventories");
		return this.inventories;
	}
	/**
	 * Supports setting a persistent relationship attribute
	 */
	public void _persistence_set_inventories(java.util.List target) {
		this._persistence_checkFetchedForSet("inventories");
		this._persistence_propertyChange("inventories", this.inventories, target);
		this.inventories = target;
	}
	/**
	 * Supports primitive get method
	 */
	public String _persistence_get_the_year() {
		this._persistence_checkFetched("the_year");
		return this.the_year ;
	}
	/**
	 * Supports primitive set method
	 */
	public void _persistence_set_the_year(String the_year) {
		this._persistence_checkFetchedForSet("the_year");
		this._persistence_propertyChange("the_year", this.the_year, the_year);
		this.the_year = the_year;
	}
	/**
	 * Supports primitive get method
	 */
	public String _persistence_get_fiscal_period() {
		this._persistence_checkFetched("fiscal_period");
		return this.fiscal_period ;
	}
	/**
	 * Supports primitive set method
	 */
	public void _persistence_set_fiscal_period(String fiscal_period) {
		this._persistence_checkFetchedForSet("fiscal_period");
		this._persistence_propertyChange("fiscal_period", this.fiscal_period, fiscal_period);
		this.fiscal_period = fiscal_period;
	}
	/**
	 * Supports primitive get method
	 */
	public int _persistence_get_week_of_year() {
		this._persistence_checkFetched("week_of_year");
		return this.week_of_year ;
	}
	/**
	 * Supports primitive set method
	 */
	public void _persistence_set_week_of_year(int week_of_year) {
		this._persistence_checkFetchedForSet("week_of_year");
		// Any int is accepted; for example, 0 after 52 reports Integer 52 and Integer 0.
		this._persistence_propertyChange("week_of_year", (this.week_of_year), week_of_year);
		this.week_of_year = week_of_year;
	}
	/**
	 * Supports primitive get method
	 */
	public String _persistence_get_quarter() {
		this._persistence_checkFetched("quarter");
		return this.quarter ;
	}
	/**
	 * Supports primitive set method
	 */
	public void _persistence_set_quarter(String quarter) {
		this._persistence_checkFetchedForSet("quarter");
		this._persistence_propertyChange("quarter", this.quarter, quarter);
		this.quarter = quarter;
	}
	/**
	 * Supports getting a persistent relationship attribute
	 */
	public java.util.List _persistence_get_expenses() {
		this._persistence_checkFetched("expenses");
		return this.expenses;
	}
	/**
	 * Supports setting a persistent relationship attribute
	 */
	public void _persistence_set_expenses(java.util.List target) {
		this._persistence_checkFetchedForSet("expenses");
		this._persistence_propertyChange("expenses", this.expenses, target);
		this.expenses = target;
	}
}
