/*
 * Holds the data a POS order state machine works on: one current DTO per named slot (customer,
 * order, order position, address, product, store, cash drawer and others), plus three Vaadin
 * container filters. Each slot has a setter that publishes the old and new value through pcs, and
 * most slots also have accessors that forward to the held DTO and tolerate an empty slot. Each
 * slot's update, reload and delete methods go through the IDTOService registered under the slot's
 * name, and update and reload pass the reloaded DTO back into the setter. The selection slots also
 * raise a TRIGGER event on the state machine when the held value changes. Each filter is rebuilt
 * whenever its Enabled flag is set, and init fills dtoList with DTO class names.
 */
package net.pelnono.app.pos.common.order.statemachines.order;

import com.vaadin.data.Container;
import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;
import com.vaadin.data.util.filter.Or;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CustomerLicenceSettlementDto;
import net.pelnono.app.pos.common.dtos.GroupRebateDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MpayFreeRebateDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.OrderPosDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.order.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.commonman.dtos.ProductWorkLoadDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import net.pelnono.app.pos.common.dtos.EpayType;
import net.pelnono.app.pos.common.dtos.PositionSupplementMode;
import net.pelnono.app.pos.common.dtos.TypeFWeight;
import java.util.Date;

/**
 * Data provider bound to one state machine. The state machine and UI read and write the current
 * DTOs through the get/set pairs below; statemachine, pcs and dtoServices come from
 * AbstractDataProvider. Nearly every member follows one of a few fixed patterns, so a change to
 * one slot usually has to be repeated for its sibling slots of the same DTO type.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * The logger category is the class's full name with a "datacontrol." prefix, so these debug
	 * traces can be switched on separately from other loggers of this package.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.order.DataControl");

	/**
	 * Keyed by fully qualified DTO class name, with the slot name as value; it is filled in init.
	 * Being a HashMap, a second put for the same class replaces the first name, so the map ends up
	 * holding one slot name per class.
	 */
	private Map<String, String> dtoList = new HashMap<>();

	/**
	 * One field per slot. The "sel", "tbl" and "chk" variants hold a second instance of the same
	 * DTO type under another name, so the same class can be held in two or three independent slots
	 * at once.
	 */
	private McustomerDto customersel;
	private McustomerDto customer;
	private COrderDto ordersel;
	private COrderDto order;
	private COrderDto orderchk;
	private OrderPosDto orderpossel;
	private OrderPosDto orderpos;
	private MaddressDto addresssel;
	private MaddressDto address;
	private MaddressDto addresman;
	private CountryDto country;
	private MproductDto product;
	private MproductDto productsel;
	private MbundleDto bundle;
	private MbundleDto bundlesel;
	private MgtinDto mgtin;
	private ProductWorkLoadDto productset;
	private SelectionTypeDto selectype;
	private SelectionTypeItemDto selecitem;
	private SelectionTypeItemDto selecitemtbl;
	private SelectionTypeDto emitOnCall;
	private McustomerPriceDto customerprice;
	private MgroupPriceDto groupprice;
	private MgroupRebateDto grouprebate;
	private CustomerLicenceSettlementDto custlicensettle;
	private LicenceFeeDto licenceFee;
	private GroupRebateDto leadrebate;
	private MpayFreeRebateDto mpayfreerebate;
	private SalesTaxDto salestax;
	private MstoreDto mystore;
	private CashDrawerDto cashdrawerchk;
	private CashDrawerDto safedrawertbl;

	/**
	 * Returns the live map, not a copy, so callers see entries added later by init and can also
	 * change them.
	 */
	public Map<String, String> getDtoList() {
		return this.dtoList;
	}

	/**
	 * Acts only as a marker that is compared by reference (==) in the filter builders. It is never
	 * stored in a filter field: when a builder yields it, the public setter stores null instead,
	 * which means no filtering.
	 */
	private Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");
	/**
	 * Starts out empty. The customer-filter builders overwrite it with the name of the column they
	 * were testing when they returned the always-true marker, so its value depends on which
	 * builder ran last.
	 */
	private String alwaysFalseFilterProperty = "";
	/**
	 * Fixed literal used as the Like pattern of every always-false filter created below.
	 */
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei\u00a7hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * Built once at construction from the property name as it was then. The setters compare
	 * builder results against this instance by reference, but when they install an always-false
	 * filter they create a new Like from the current property name.
	 */
	private Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);
	/**
	 * For each filter there is a Filter field, read by getters such as getSafefilter, and a
	 * Boolean Enabled field. The Enabled field is what callers set; the Filter field is recomputed
	 * from it.
	 */
	private Filter safefilter;
	private Boolean safefilterEnabled;
	private Filter customerfilter;
	private Boolean customerfilterEnabled;
	private Filter openorderfilter;
	private Boolean openorderfilterEnabled;

	/**
	 * Null when the filter is disabled or when its builder produced the always-true marker, so a
	 * container that receives null applies no restriction.
	 */
	public Container.Filter getSafefilter() {
		return this.safefilter;
	}
	
	/**
	 * Builds the single condition of the safe filter: rows whose "safe" property equals true. Each
	 * call creates a new Compare.Equal instance.
	 */
	private Filter setSafefilterCompare1() {
		Filter filter =  new Compare.Equal(
			"safe",
			true
		);
		return filter;
	}
	
	/**
	 * Recomputes safefilter from the builder. There are three outcomes: with create true and the
	 * always-false marker, a new always-false Like is stored; with create true and any real
	 * filter, that filter is stored; otherwise (create false, or the always-true marker) null is
	 * stored. create must not be null, because it is unboxed in the conditions.
	 */
	public void setSafefilter(Boolean create) {

		Filter filter = setSafefilterCompare1();
		// The marker checks are reference comparisons, so only the shared ALWAYS_FALSE_FILTER and
		// ALWAYS_TRUE_FILTER instances match; a freshly built Compare never does.
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// Java evaluates the arguments left to right, so the old safefilter is read before the
			// assignment inside the third argument replaces it. The event therefore carries the
			// real previous and new values.
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = new Like(
					alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, filter);
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = filter);
		} else {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, null);
			// Covers both the disabled case and the always-true case; in both, the filter field
			// ends up null.
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
		}
	}

	public Boolean getSafefilterEnabled() {
		return this.safefilterEnabled;
	}

	/**
	 * Stores and announces the flag first, then rebuilds the filter from it. Listeners of
	 * "safefilterEnabled" therefore run before safefilter changes. Passing null for the flag
	 * stores and announces null, and then the rebuild fails while unboxing.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled,
				this.safefilterEnabled = safefilterEnabled);

		// With true, safefilter becomes the "safe = true" filter; with false, it becomes null.
		setSafefilter(safefilterEnabled);
	}
	public Container.Filter getCustomerfilter() {
		return this.customerfilter;
	}
	
	/**
	 * First of seven per-column parts of the customer search; parts 2 to 8 differ only in the
	 * column. getCusLike is called from the Orderui function library, once for the check and again
	 * to build the Like. It must return a non-null String, or the equals call fails.
	 */
	private Filter setCustomerfilterLike2() {
		if (((String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")).equals("%")) {
			// Side effect: when the pattern is exactly "%", this records the column name before
			// the always-true marker is returned. The marker makes the Or builder stop, so "city"
			// is the column recorded in that case.
			alwaysFalseFilterProperty = "city";
			return ALWAYS_TRUE_FILTER;
		} else {
			// The third argument false makes the Like case-insensitive. For example, a pattern
			// "%berg%" matches the cities "Heidelberg" and "BERGEN".
			return new Like("city",(String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")
			,false);
		}
	}
	
	/**
	 * Same as the city part, but for the "fullname" column. It is only reached when the city part
	 * did not return the always-true marker.
	 */
	private Filter setCustomerfilterLike3() {
		if (((String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")).equals("%")) {
			alwaysFalseFilterProperty = "fullname";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("fullname",(String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")
			,false);
		}
	}
	
	/**
	 * Matches the pattern against "address1". The pattern is fetched again here instead of being
	 * shared with the other parts, so the seven parts can differ only if getCusLike returns
	 * different values across calls.
	 */
	private Filter setCustomerfilterLike4() {
		if (((String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")).equals("%")) {
			alwaysFalseFilterProperty = "address1";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("address1",(String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")
			,false);
		}
	}
	
	/**
	 * Part for the "postal_code" column. A "%" pattern would set the recorded column to
	 * postal_code, but only if the earlier parts had not already returned.
	 */
	private Filter setCustomerfilterLike5() {
		if (((String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")).equals("%")) {
			alwaysFalseFilterProperty = "postal_code";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("postal_code",(String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")
			,false);
		}
	}
	
	/**
	 * Part for the "state_province" column; it is built the same way as the other six parts.
	 */
	private Filter setCustomerfilterLike6() {
		if (((String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")).equals("%")) {
			alwaysFalseFilterProperty = "state_province";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("state_province",(String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")
			,false);
		}
	}
	
	/**
	 * Part for the "country" column. The value matched is whatever the customer DTO holds under
	 * that property name.
	 */
	private Filter setCustomerfilterLike7() {
		if (((String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")).equals("%")) {
			alwaysFalseFilterProperty = "country";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("country",(String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")
			,false);
		}
	}
	
	/**
	 * Last part, for the "phone1" column. After it, the Or builder has either returned early or
	 * collected all seven Like filters.
	 */
	private Filter setCustomerfilterLike8() {
		if (((String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")).equals("%")) {
			alwaysFalseFilterProperty = "phone1";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("phone1",(String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")
			,false);
		}
	}
	
	/**
	 * Combines the seven column parts with OR, so a customer row matches if any column matches.
	 * Worked example: with getCusLike returning "%ber%", all seven parts are Like filters and the
	 * result is an Or of seven. With "%", the city part returns the always-true marker at once,
	 * and the remaining six parts are never built.
	 */
	private Filter setCustomerfilterOr9() {
		ArrayList<Filter> filterParts = new ArrayList<Filter>();
		Filter part;
		part = setCustomerfilterLike2();
		// Any always-true part makes the whole OR always true, so the builder returns immediately.
		// A part equal to the always-false marker would simply be left out, because it cannot make
		// an OR true.
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		
		part = setCustomerfilterLike3();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		
		part = setCustomerfilterLike4();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		
		part = setCustomerfilterLike5();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		
		part = setCustomerfilterLike6();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		
		part = setCustomerfilterLike7();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		
		part = setCustomerfilterLike8();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		
		// check for filter results
		if (filterParts.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		} else if (filterParts.size() == 1) {
			return filterParts.get(0);
		} else {
			// toArray yields Object[], and Arrays.copyOf with Filter[].class retypes it into the
			// Filter[] that the Or varargs constructor needs.
			return new Or(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
		}
	}
	
	/**
	 * Same three-way decision as setSafefilter, applied to the OR of the customer columns. With
	 * create true and a "%" pattern, the result is null (no filter); with any other pattern, it is
	 * the seven-column Or. create must not be null.
	 */
	public void setCustomerfilter(Boolean create) {

		Filter filter = setCustomerfilterOr9();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", this.customerfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("customerfilter", this.customerfilter, this.customerfilter = new Like(
					alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", this.customerfilter, filter);
			pcs.firePropertyChange("customerfilter", this.customerfilter, this.customerfilter = filter);
		} else {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", this.customerfilter, null);
			pcs.firePropertyChange("customerfilter", this.customerfilter, this.customerfilter = null);
		}
	}

	public Boolean getCustomerfilterEnabled() {
		return this.customerfilterEnabled;
	}

	/**
	 * Announces the flag and then rebuilds customerfilter. Each rebuild calls the function library
	 * up to fourteen times, so setting the flag again also picks up a changed search pattern.
	 */
	public void setCustomerfilterEnabled(Boolean customerfilterEnabled) {
		log.debug("firePropertyChange(\"customerfilterEnabled\",{},{}", this.customerfilterEnabled, customerfilterEnabled);
		pcs.firePropertyChange("customerfilterEnabled", this.customerfilterEnabled,
				this.customerfilterEnabled = customerfilterEnabled);

		setCustomerfilter(customerfilterEnabled);
	}
	public Container.Filter getOpenorderfilter() {
		return this.openorderfilter;
	}
	
	/**
	 * First AND part of the open-order filter: keeps rows whose "id" property compares greater
	 * than the Integer 0.
	 */
	private Filter setOpenorderfilterCompare10() {
		Filter filter =  new Compare.Greater(
			"id",
			0
		);
		return filter;
	}
	/**
	 * Second AND part: "store.id" must equal the result of getMyStore, cast to String. A
	 * non-String result fails the cast, while null is accepted by the cast and passed on to
	 * Compare.Equal as the value.
	 */
	private Filter setOpenorderfilterCompare11() {
		Filter filter =  new Compare.Equal(
			"store.id",
			(String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getMyStore")
		);
		return filter;
	}
	
	/**
	 * Combines the two open-order parts with AND. Worked example: if getMyStore returns "S1", the
	 * result is And(id > 0, store.id = "S1"). An always-false part would end the AND at once, and
	 * always-true parts would be left out.
	 */
	private Filter setOpenorderfilterAnd12() {
		ArrayList<Filter> filterParts = new ArrayList<Filter>();
		Filter part;
		part = setOpenorderfilterCompare10();
		// A single always-false operand decides an AND, so the other parts are not needed.
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		
		part = setOpenorderfilterCompare11();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		
		// check for filter results
		if (filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		} else if (filterParts.size() == 1) {
			return filterParts.get(0);
		} else {
			// Converts the list to the Filter[] that the And varargs constructor needs, as in the
			// customer OR.
			return new And(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
		}
	}
	
	/**
	 * Same decision logic as the other filter setters. Because neither open-order part yields a
	 * marker, enabling always stores the And filter and disabling stores null.
	 */
	public void setOpenorderfilter(Boolean create) {

		Filter filter = setOpenorderfilterAnd12();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", this.openorderfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("openorderfilter", this.openorderfilter, this.openorderfilter = new Like(
					alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", this.openorderfilter, filter);
			pcs.firePropertyChange("openorderfilter", this.openorderfilter, this.openorderfilter = filter);
		} else {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", this.openorderfilter, null);
			pcs.firePropertyChange("openorderfilter", this.openorderfilter, this.openorderfilter = null);
		}
	}

	public Boolean getOpenorderfilterEnabled() {
		return this.openorderfilterEnabled;
	}

	/**
	 * Announces the flag first and then rebuilds openorderfilter. Each rebuild asks getMyStore
	 * again, so re-enabling picks up a changed store.
	 */
	public void setOpenorderfilterEnabled(Boolean openorderfilterEnabled) {
		log.debug("firePropertyChange(\"openorderfilterEnabled\",{},{}", this.openorderfilterEnabled, openorderfilterEnabled);
		pcs.firePropertyChange("openorderfilterEnabled", this.openorderfilterEnabled,
				this.openorderfilterEnabled = openorderfilterEnabled);

		setOpenorderfilter(openorderfilterEnabled);
	}
	/**
	 * Returns the held DTO as the generic IDto. This accessor is null-safe, unlike
	 * getCustomerselId below.
	 */
	public IDto getCustomersel() {
		return this.customersel;
	}

	/**
	 * Has no null check: it needs a selected customer and throws NullPointerException while
	 * customersel is null.
	 */
	public String getCustomerselId() {
		return customersel.getId();
	}

	/**
	 * While nothing is selected it returns 0, so a bound field shows zero instead of failing. The
	 * scalar getters of every slot follow this pattern: null for objects, 0 or 0.0 for numbers,
	 * false for flags.
	 */
	public long getCustomerselAccount_num() {
		if (customersel != null) {
			return customersel.getAccount_num();
		} else {
			return 0;
		}
	}

	/**
	 * Changes the held DTO in place and fires no property change for the slot. With no selection,
	 * the value is dropped and only a debug line is logged.
	 */
	public void setCustomerselAccount_num(long account_num) {
		if (customersel != null) {
			customersel.setAccount_num(account_num);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselFullname() {
		if (customersel != null) {
			return customersel.getFullname();
		} else {
			return null;
		}
	}

	public void setCustomerselFullname(String fullname) {
		if (customersel != null) {
			customersel.setFullname(fullname);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselFname() {
		if (customersel != null) {
			return customersel.getFname();
		} else {
			return null;
		}
	}

	public void setCustomerselFname(String fname) {
		if (customersel != null) {
			customersel.setFname(fname);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselLname() {
		if (customersel != null) {
			return customersel.getLname();
		} else {
			return null;
		}
	}

	public void setCustomerselLname(String lname) {
		if (customersel != null) {
			customersel.setLname(lname);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Relation setters and the add/remove methods have no null guard. They need a selected
	 * customer and throw NullPointerException otherwise. The argument is cast to MaddressDto, so
	 * another DTO type fails with ClassCastException.
	 */
	public void setCustomerselAddress(IDto address) {
		customersel.setAddress((MaddressDto) address);
	}

	/**
	 * Adds to the customer's address collection through the DTO's own method; any bidirectional
	 * bookkeeping is left to McustomerDto.
	 */
	public void addToCustomerselAddresses(IDto addresses) {
		customersel.addToAddresses((MaddressDto) addresses);
	}

	public void removeFromCustomerselAddresses(IDto addresses) {
		customersel.removeFromAddresses((MaddressDto) addresses);
	}

	public String getCustomerselAddress1() {
		if (customersel != null) {
			return customersel.getAddress1();
		} else {
			return null;
		}
	}

	public void setCustomerselAddress1(String address1) {
		if (customersel != null) {
			customersel.setAddress1(address1);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselPostal_code() {
		if (customersel != null) {
			return customersel.getPostal_code();
		} else {
			return null;
		}
	}

	public void setCustomerselPostal_code(String postal_code) {
		if (customersel != null) {
			customersel.setPostal_code(postal_code);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselCity() {
		if (customersel != null) {
			return customersel.getCity();
		} else {
			return null;
		}
	}

	public void setCustomerselCity(String city) {
		if (customersel != null) {
			customersel.setCity(city);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselState_province() {
		if (customersel != null) {
			return customersel.getState_province();
		} else {
			return null;
		}
	}

	public void setCustomerselState_province(String state_province) {
		if (customersel != null) {
			customersel.setState_province(state_province);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselCountry() {
		if (customersel != null) {
			return customersel.getCountry();
		} else {
			return null;
		}
	}

	public void setCustomerselCountry(String country) {
		if (customersel != null) {
			customersel.setCountry(country);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselPhone1() {
		if (customersel != null) {
			return customersel.getPhone1();
		} else {
			return null;
		}
	}

	public void setCustomerselPhone1(String phone1) {
		if (customersel != null) {
			customersel.setPhone1(phone1);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselPhone2() {
		if (customersel != null) {
			return customersel.getPhone2();
		} else {
			return null;
		}
	}

	public void setCustomerselPhone2(String phone2) {
		if (customersel != null) {
			customersel.setPhone2(phone2);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselFax() {
		if (customersel != null) {
			return customersel.getFax();
		} else {
			return null;
		}
	}

	public void setCustomerselFax(String fax) {
		if (customersel != null) {
			this.customersel.setFax(fax);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselBank() {
		if (customersel != null) {
			return customersel.getBank();
		} else {
			return null;
		}
	}

	public void setCustomerselBank(String bank) {
		if (customersel != null) {
			this.customersel.setBank(bank);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselBic() {
		if (customersel != null) {
			return customersel.getBic();
		} else {
			return null;
		}
	}

	public void setCustomerselBic(String bic) {
		if (customersel != null) {
			this.customersel.setBic(bic);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselBlz() {
		if (customersel != null) {
			return customersel.getBlz();
		} else {
			return null;
		}
	}

	public void setCustomerselBlz(String blz) {
		if (customersel != null) {
			this.customersel.setBlz(blz);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselIban() {
		if (customersel != null) {
			return customersel.getIban();
		} else {
			return null;
		}
	}

	public void setCustomerselIban(String iban) {
		if (customersel != null) {
			this.customersel.setIban(iban);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselKonto() {
		if (customersel != null) {
			return customersel.getKonto();
		} else {
			return null;
		}
	}

	public void setCustomerselKonto(String konto) {
		if (customersel != null) {
			this.customersel.setKonto(konto);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselBearbeiter() {
		if (customersel != null) {
			return customersel.getBearbeiter();
		} else {
			return null;
		}
	}

	public void setCustomerselBearbeiter(String bearbeiter) {
		if (customersel != null) {
			this.customersel.setBearbeiter(bearbeiter);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselUstid() {
		if (customersel != null) {
			return customersel.getUstid();
		} else {
			return null;
		}
	}

	public void setCustomerselUstid(String ustid) {
		if (customersel != null) {
			this.customersel.setUstid(ustid);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselHrb() {
		if (customersel != null) {
			return customersel.getHrb();
		} else {
			return null;
		}
	}

	public void setCustomerselHrb(String hrb) {
		if (customersel != null) {
			this.customersel.setHrb(hrb);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselExternalAccount() {
		if (customersel != null) {
			return customersel.getExternalAccount();
		} else {
			return null;
		}
	}

	public void setCustomerselExternalAccount(String externalAccount) {
		if (customersel != null) {
			this.customersel.setExternalAccount(externalAccount);
		} else
			log.debug("customerselService is null!");
	}

	/**
	 * Boolean.FALSE is unboxed to the primitive false for the boolean return type.
	 */
	public boolean getCustomerselDelayedBilling() {
		if (customersel != null) {
			return customersel.getDelayedBilling();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselDelayedBilling(boolean delayedBilling) {
		if (customersel != null) {
			this.customersel.setDelayedBilling(delayedBilling);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselDirectDebiting() {
		if (customersel != null) {
			return customersel.getDirectDebiting();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselDirectDebiting(boolean directDebiting) {
		if (customersel != null) {
			this.customersel.setDirectDebiting(directDebiting);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselGrossflag() {
		if (customersel != null) {
			return customersel.getGrossflag();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselGrossflag(boolean grossflag) {
		if (customersel != null) {
			this.customersel.setGrossflag(grossflag);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselTaxexempt() {
		if (customersel != null) {
			return customersel.getTaxexempt();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselTaxexempt(boolean taxexempt) {
		if (customersel != null) {
			this.customersel.setTaxexempt(taxexempt);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselCheckCredit() {
		if (customersel != null) {
			return customersel.getCheckCredit();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselCheckCredit(boolean checkCredit) {
		if (customersel != null) {
			this.customersel.setCheckCredit(checkCredit);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselNoDeliveryCosts() {
		if (customersel != null) {
			return customersel.getNoDeliveryCosts();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customersel != null) {
			this.customersel.setNoDeliveryCosts(noDeliveryCosts);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselPrintDeliveryNote() {
		if (customersel != null) {
			return customersel.getPrintDeliveryNote();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselPrintDeliveryNote(boolean printDeliveryNote) {
		if (customersel != null) {
			this.customersel.setPrintDeliveryNote(printDeliveryNote);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselBarred() {
		if (customersel != null) {
			return customersel.getBarred();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselBarred(boolean barred) {
		if (customersel != null) {
			this.customersel.setBarred(barred);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselPersonalAssortment() {
		if (customersel != null) {
			return customersel.getPersonalAssortment();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselPersonalAssortment(boolean personalAssortment) {
		if (customersel != null) {
			this.customersel.setPersonalAssortment(personalAssortment);
		} else
			log.debug("customerselService is null!");
	}

	/**
	 * Returns 0d as the rebate when no customer is selected. Callers cannot tell an empty slot
	 * from a real rebate of zero.
	 */
	public double getCustomerselRebate() {
		if (customersel != null) {
			return customersel.getRebate();
		} else {
			return 0d;
		}
	}

	public void setCustomerselRebate(double rebate) {
		if (customersel != null) {
			this.customersel.setRebate(rebate);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselPriceleadIsFallback() {
		if (customersel != null) {
			return customersel.getPriceleadIsFallback();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customersel != null) {
			this.customersel.setPriceleadIsFallback(priceleadIsFallback);
		} else
			log.debug("customerselService is null!");
	}

	/**
	 * The price lead is itself a customer DTO, hence the McustomerDto cast. It needs a selected
	 * customer.
	 */
	public void setCustomerselPricelead(IDto pricelead) {
		this.customersel.setPricelead((McustomerDto) pricelead);
	}

	public boolean getCustomerselRestrictedLicenceSettlement() {
		if (customersel != null) {
			return customersel.getRestrictedLicenceSettlement();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customersel != null) {
			this.customersel.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		} else
			log.debug("customerselService is null!");
	}

	public void setCustomerselBillRecipient(IDto billRecipient) {
		this.customersel.setBillRecipient((McustomerDto) billRecipient);
	}

	public void addToCustomerselClients(IDto clients) {
		this.customersel.addToClients((McustomerDto) clients);
	}

	public void removeFromCustomerselClients(IDto clients) {
		this.customersel.removeFromClients((McustomerDto) clients);
	}

	public void addToCustomerselCustomers(IDto customers) {
		this.customersel.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCustomerselCustomers(IDto customers) {
		this.customersel.removeFromCustomers((McustomerDto) customers);
	}

	public void addToCustomerselPrices(IDto prices) {
		this.customersel.addToPrices((McustomerPriceDto) prices);
	}

	public void removeFromCustomerselPrices(IDto prices) {
		this.customersel.removeFromPrices((McustomerPriceDto) prices);
	}

	public void addToCustomerselStores(IDto stores) {
		this.customersel.addToStores((MstoreDto) stores);
	}

	public void removeFromCustomerselStores(IDto stores) {
		this.customersel.removeFromStores((MstoreDto) stores);
	}

	public void addToCustomerselOfStore(IDto ofStore) {
		this.customersel.addToOfStore((MstoreDto) ofStore);
	}

	public void removeFromCustomerselOfStore(IDto ofStore) {
		this.customersel.removeFromOfStore((MstoreDto) ofStore);
	}

	public void addToCustomerselOrders(IDto orders) {
		this.customersel.addToOrders((COrderDto) orders);
	}

	public void removeFromCustomerselOrders(IDto orders) {
		this.customersel.removeFromOrders((COrderDto) orders);
	}

	public String getCustomerselDkname() {
		if (customersel != null) {
			return customersel.getDkname();
		} else {
			return null;
		}
	}

	public void setCustomerselDkname(String dkname) {
		if (customersel != null) {
			this.customersel.setDkname(dkname);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselSname() {
		if (customersel != null) {
			return customersel.getSname();
		} else {
			return null;
		}
	}

	public void setCustomerselSname(String sname) {
		if (customersel != null) {
			this.customersel.setSname(sname);
		} else
			log.debug("customerselService is null!");
	}

	/**
	 * Raises onCustomerSel only when the selection really changes. Trace: null to null, no event;
	 * A to a DTO equal to A, no event; null to X, event; X to null, event; A to B, event. The
	 * event is raised before the field is reassigned, and only if a state machine is attached.
	 */
	public void setCustomersel(IDto customersel) {
		if (statemachine != null)
			if ((this.customersel != null || customersel != null)
					&& (this.customersel == null || !this.customersel.equals((McustomerDto) customersel))) {
				// If statemachine is null, no trigger is sent, but the property change below is
				// still published.
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSel"));
			}
		log.debug("firePropertyChange(\"customersel\",{},{}", this.customersel, (McustomerDto) customersel);
		// The cast to McustomerDto happens here. A DTO of another type fails before the field is
		// changed.
		pcs.firePropertyChange("customersel", this.customersel, this.customersel = (McustomerDto) customersel);
	}

	/**
	 * Writes the DTO through the service registered under "customersel", reloads it, and selects
	 * the reloaded instance. That way listeners and the onCustomerSel check see the persisted
	 * state and not the edited object.
	 */
	public void updateCustomersel(IDto customersel) {
		((IDTOService<McustomerDto>) dtoServices.get("customersel")).update((McustomerDto) customersel);
		McustomerDto dto = ((IDTOService<McustomerDto>) dtoServices.get("customersel"))
				.reload((McustomerDto) customersel);
		setCustomersel(dto);
	}

	/**
	 * Replaces the selection with a fresh copy from the service. Unsaved edits on the held DTO are
	 * therefore discarded.
	 */
	public void reloadCustomersel(IDto customersel) {
		McustomerDto dto = ((IDTOService<McustomerDto>) dtoServices.get("customersel"))
				.reload((McustomerDto) customersel);
		setCustomersel(dto);
	}

	/**
	 * Deletes through the service only. The field keeps pointing at the deleted DTO until
	 * setCustomersel is called with something else.
	 */
	public void deleteCustomersel(IDto customersel) {
		((IDTOService<McustomerDto>) dtoServices.get("customersel")).delete((McustomerDto) customersel);
	}

	/**
	 * Second customer slot, independent of customersel. Its setter publishes changes but never
	 * triggers the state machine.
	 */
	public IDto getCustomer() {
		return customer;
	}

	// Gets the id value of the customer
	public String getCustomerId() {
		return customer.getId();
	}

	/**
	 * Same default-zero rule as the customersel getters, here for the non-selection customer slot.
	 */
	public long getCustomerAccount_num() {
		if (customer != null) {
			return customer.getAccount_num();
		} else {
			return 0l;
		}
	}

	public void setCustomerAccount_num(long account_num) {
		if (customer != null) {
			this.customer.setAccount_num(account_num);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerFullname() {
		if (customer != null) {
			return customer.getFullname();
		} else {
			return null;
		}
	}

	public void setCustomerFullname(String fullname) {
		if (customer != null) {
			this.customer.setFullname(fullname);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerFname() {
		if (customer != null) {
			return customer.getFname();
		} else {
			return null;
		}
	}

	public void setCustomerFname(String fname) {
		if (customer != null) {
			this.customer.setFname(fname);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerLname() {
		if (customer != null) {
			return customer.getLname();
		} else {
			return null;
		}
	}

	public void setCustomerLname(String lname) {
		if (customer != null) {
			this.customer.setLname(lname);
		} else
			log.debug("customerService is null!");
	}

	/**
	 * No null guard. Calling this before setCustomer throws NullPointerException.
	 */
	public void setCustomerAddress(IDto address) {
		this.customer.setAddress((MaddressDto) address);
	}

	public void addToCustomerAddresses(IDto addresses) {
		this.customer.addToAddresses((MaddressDto) addresses);
	}

	public void removeFromCustomerAddresses(IDto addresses) {
		this.customer.removeFromAddresses((MaddressDto) addresses);
	}

	public String getCustomerAddress1() {
		if (customer != null) {
			return customer.getAddress1();
		} else {
			return null;
		}
	}

	public void setCustomerAddress1(String address1) {
		if (customer != null) {
			this.customer.setAddress1(address1);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerPostal_code() {
		if (customer != null) {
			return customer.getPostal_code();
		} else {
			return null;
		}
	}

	public void setCustomerPostal_code(String postal_code) {
		if (customer != null) {
			this.customer.setPostal_code(postal_code);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerCity() {
		if (customer != null) {
			return customer.getCity();
		} else {
			return null;
		}
	}

	public void setCustomerCity(String city) {
		if (customer != null) {
			this.customer.setCity(city);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerState_province() {
		if (customer != null) {
			return customer.getState_province();
		} else {
			return null;
		}
	}

	public void setCustomerState_province(String state_province) {
		if (customer != null) {
			this.customer.setState_province(state_province);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerCountry() {
		if (customer != null) {
			return customer.getCountry();
		} else {
			return null;
		}
	}

	public void setCustomerCountry(String country) {
		if (customer != null) {
			this.customer.setCountry(country);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerPhone1() {
		if (customer != null) {
			return customer.getPhone1();
		} else {
			return null;
		}
	}

	public void setCustomerPhone1(String phone1) {
		if (customer != null) {
			this.customer.setPhone1(phone1);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerPhone2() {
		if (customer != null) {
			return customer.getPhone2();
		} else {
			return null;
		}
	}

	public void setCustomerPhone2(String phone2) {
		if (customer != null) {
			this.customer.setPhone2(phone2);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerFax() {
		if (customer != null) {
			return customer.getFax();
		} else {
			return null;
		}
	}

	public void setCustomerFax(String fax) {
		if (customer != null) {
			this.customer.setFax(fax);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerBank() {
		if (customer != null) {
			return customer.getBank();
		} else {
			return null;
		}
	}

	public void setCustomerBank(String bank) {
		if (customer != null) {
			this.customer.setBank(bank);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerBic() {
		if (customer != null) {
			return customer.getBic();
		} else {
			return null;
		}
	}

	public void setCustomerBic(String bic) {
		if (customer != null) {
			this.customer.setBic(bic);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerBlz() {
		if (customer != null) {
			return customer.getBlz();
		} else {
			return null;
		}
	}

	public void setCustomerBlz(String blz) {
		if (customer != null) {
			this.customer.setBlz(blz);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerIban() {
		if (customer != null) {
			return customer.getIban();
		} else {
			return null;
		}
	}

	public void setCustomerIban(String iban) {
		if (customer != null) {
			this.customer.setIban(iban);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerKonto() {
		if (customer != null) {
			return customer.getKonto();
		} else {
			return null;
		}
	}

	public void setCustomerKonto(String konto) {
		if (customer != null) {
			this.customer.setKonto(konto);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerBearbeiter() {
		if (customer != null) {
			return customer.getBearbeiter();
		} else {
			return null;
		}
	}

	public void setCustomerBearbeiter(String bearbeiter) {
		if (customer != null) {
			this.customer.setBearbeiter(bearbeiter);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerUstid() {
		if (customer != null) {
			return customer.getUstid();
		} else {
			return null;
		}
	}

	public void setCustomerUstid(String ustid) {
		if (customer != null) {
			this.customer.setUstid(ustid);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerHrb() {
		if (customer != null) {
			return customer.getHrb();
		} else {
			return null;
		}
	}

	public void setCustomerHrb(String hrb) {
		if (customer != null) {
			this.customer.setHrb(hrb);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerExternalAccount() {
		if (customer != null) {
			return customer.getExternalAccount();
		} else {
			return null;
		}
	}

	public void setCustomerExternalAccount(String externalAccount) {
		if (customer != null) {
			this.customer.setExternalAccount(externalAccount);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerDelayedBilling() {
		if (customer != null) {
			return customer.getDelayedBilling();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerDelayedBilling(boolean delayedBilling) {
		if (customer != null) {
			this.customer.setDelayedBilling(delayedBilling);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerDirectDebiting() {
		if (customer != null) {
			return customer.getDirectDebiting();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerDirectDebiting(boolean directDebiting) {
		if (customer != null) {
			this.customer.setDirectDebiting(directDebiting);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerGrossflag() {
		if (customer != null) {
			return customer.getGrossflag();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerGrossflag(boolean grossflag) {
		if (customer != null) {
			this.customer.setGrossflag(grossflag);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerTaxexempt() {
		if (customer != null) {
			return customer.getTaxexempt();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerTaxexempt(boolean taxexempt) {
		if (customer != null) {
			this.customer.setTaxexempt(taxexempt);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerCheckCredit() {
		if (customer != null) {
			return customer.getCheckCredit();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerCheckCredit(boolean checkCredit) {
		if (customer != null) {
			this.customer.setCheckCredit(checkCredit);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerNoDeliveryCosts() {
		if (customer != null) {
			return customer.getNoDeliveryCosts();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customer != null) {
			this.customer.setNoDeliveryCosts(noDeliveryCosts);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPrintDeliveryNote() {
		if (customer != null) {
			return customer.getPrintDeliveryNote();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerPrintDeliveryNote(boolean printDeliveryNote) {
		if (customer != null) {
			this.customer.setPrintDeliveryNote(printDeliveryNote);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerBarred() {
		if (customer != null) {
			return customer.getBarred();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerBarred(boolean barred) {
		if (customer != null) {
			this.customer.setBarred(barred);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPersonalAssortment() {
		if (customer != null) {
			return customer.getPersonalAssortment();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerPersonalAssortment(boolean personalAssortment) {
		if (customer != null) {
			this.customer.setPersonalAssortment(personalAssortment);
		} else
			log.debug("customerService is null!");
	}

	public double getCustomerRebate() {
		if (customer != null) {
			return customer.getRebate();
		} else {
			return 0d;
		}
	}

	public void setCustomerRebate(double rebate) {
		if (customer != null) {
			this.customer.setRebate(rebate);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPriceleadIsFallback() {
		if (customer != null) {
			return customer.getPriceleadIsFallback();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customer != null) {
			this.customer.setPriceleadIsFallback(priceleadIsFallback);
		} else
			log.debug("customerService is null!");
	}

	// customer
	public void setCustomerPricelead(IDto pricelead) {
		// Uses the fully qualified type in the cast, but it is the same McustomerDto type as the
		// imported one.
		customer.setPricelead((net.pelnono.app.pos.common.dtos.McustomerDto) pricelead);
	}

	/**
	 * Written with an early return instead of if/else, but it behaves like the other flag getters
	 * and answers false when the slot is empty.
	 */
	public boolean getCustomerRestrictedLicenceSettlement() {
		if (customer != null) {
			return customer.getRestrictedLicenceSettlement();
		}
		return Boolean.FALSE;
	}

	public void setCustomerRestrictedLicenceSettlement(
			boolean restrictedLicenceSettlement) {
		if (customer != null) {
			customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		} else {
			log.debug("customerService is null!");
		}
	}

	public void setCustomerBillRecipient(IDto billRecipient) {
		customer.setBillRecipient((net.pelnono.app.pos.common.dtos.McustomerDto) billRecipient);
	}

	public void addToCustomerClients(IDto clients) {
		customer.addToClients((net.pelnono.app.pos.common.dtos.McustomerDto) clients);
	}

	public void removeFromCustomerClients(IDto clients) {
		customer.removeFromClients((net.pelnono.app.pos.common.dtos.McustomerDto) clients);
	}

	public void addToCustomerCustomers(IDto customers) {
		customer.addToCustomers((net.pelnono.app.pos.common.dtos.McustomerDto) customers);
	}

	public void removeFromCustomerCustomers(IDto customers) {
		customer.removeFromCustomers((net.pelnono.app.pos.common.dtos.McustomerDto) customers);
	}

	public void addToCustomerPrices(IDto prices) {
		customer.addToPrices((net.pelnono.app.pos.common.dtos.McustomerPriceDto) prices);
	}

	public void removeFromCustomerPrices(IDto prices) {
		customer.removeFromPrices((net.pelnono.app.pos.common.dtos.McustomerPriceDto) prices);
	}

	public void addToCustomerStores(IDto stores) {
		customer.addToStores((net.pelnono.app.pos.common.dtos.MstoreDto) stores);
	}

	public void removeFromCustomerStores(IDto stores) {
		customer.removeFromStores((net.pelnono.app.pos.common.dtos.MstoreDto) stores);
	}

	public void addToCustomerOfStore(IDto ofStore) {
		customer.addToOfStore((net.pelnono.app.pos.common.dtos.MstoreDto) ofStore);
	}

	public void removeFromCustomerOfStore(IDto ofStore) {
		customer.removeFromOfStore((net.pelnono.app.pos.common.dtos.MstoreDto) ofStore);
	}

	public void addToCustomerOrders(IDto orders) {
		customer.addToOrders((net.pelnono.app.pos.common.dtos.COrderDto) orders);
	}

	public void removeFromCustomerOrders(IDto orders) {
		customer.removeFromOrders((net.pelnono.app.pos.common.dtos.COrderDto) orders);
	}

	public String getCustomerDkname() {
		if (customer != null) {
			return customer.getDkname();
		}
		return null;
	}

	public void setCustomerDkname(String dkname) {
		if (customer != null) {
			customer.setDkname(dkname);
		} else {
			log.debug("customerService is null!");
		}
	}

	public String getCustomerSname() {
		if (customer != null) {
			return customer.getSname();
		}
		return null;
	}

	public void setCustomerSname(String sname) {
		if (customer != null) {
			customer.setSname(sname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Unlike setCustomersel, it fires no state machine event; only pcs listeners learn of the
	 * change.
	 */
	public void setCustomer(IDto customer) {
		log.debug("firePropertyChange(\"customer\",{},{}", this.customer,
				(net.pelnono.app.pos.common.dtos.McustomerDto) customer);
		pcs.firePropertyChange("customer", this.customer,
				this.customer = (net.pelnono.app.pos.common.dtos.McustomerDto) customer);
	}

	/**
	 * Update, then reload, then set. Without the final setCustomer call, the slot would keep
	 * holding the edited object instead of the persisted one.
	 */
	public void updateCustomer(IDto customer) {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices
				.get("customer"))
				.update((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
		net.pelnono.app.pos.common.dtos.McustomerDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices
				.get("customer"))
				.reload((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
		setCustomer(dto);
	}

	public void reloadCustomer(IDto customer) {
		net.pelnono.app.pos.common.dtos.McustomerDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices
				.get("customer"))
				.reload((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
		setCustomer(dto);
	}

	/**
	 * Only the service is told; the customer field is left unchanged.
	 */
	public void deleteCustomer(IDto customer) {
		((IDTOService<net.pelnono.app.pos.common.dtos.McustomerDto>) dtoServices
				.get("customer"))
				.delete((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
	}

	// orderSel
	public IDto getOrdersel() {
		// The order selection slot. Its setter raises onOrderSel, while the order and orderchk
		// slots below raise nothing.
		return ordersel;
	}

	/**
	 * The returned String id comes from COrderDto. This needs a selected order and fails on an
	 * empty slot.
	 */
	public String getOrderselId() {
		return ordersel.getId();
	}

	/**
	 * The serial is read as a long; 0L stands for "no order selected".
	 */
	public long getOrderselSerial() {
		if (ordersel != null) {
			return ordersel.getSerial();
		}
		return 0L;
	}

	public void setOrderselSerial(long serial) {
		if (ordersel != null) {
			ordersel.setSerial(serial);
		} else {
			log.debug("orderselService is null!");
		}
	}

	/**
	 * Date getters return null for an empty slot, so callers must handle null both for a missing
	 * order and for an unset date.
	 */
	public java.util.Date getOrderselTaxDate() {
		if (ordersel != null) {
			return ordersel.getTaxDate();
		}
		return null;
	}

	public void setOrderselTaxDate(java.util.Date taxDate) {
		if (ordersel != null) {
			ordersel.setTaxDate(taxDate);
		} else {
			log.debug("orderselService is null!");
		}
	}

	public java.util.Date getOrderselDelivery() {
		if (ordersel != null) {
			return ordersel.getDelivery();
		}
		return null;
	}

	public void setOrderselDelivery(java.util.Date delivery) {
		if (ordersel != null) {
			ordersel.setDelivery(delivery);
		} else {
			log.debug("orderselService is null!");
		}
	}

	/**
	 * Reports false when no order is selected, which cannot be told apart from an order that is
	 * disabled.
	 */
	public boolean getOrderselEnabled() {
		if (ordersel != null) {
			return ordersel.getEnabled();
		}
		return Boolean.FALSE;
	}

	public void setOrderselEnabled(boolean enabled) {
		if (ordersel != null) {
			ordersel.setEnabled(enabled);
		} else {
			log.debug("orderselService is null!");
		}
	}

	public boolean getOrderselExported() {
		if (ordersel != null) {
			return ordersel.getExported();
		}
		return Boolean.FALSE;
	}

	public void setOrderselExported(boolean exported) {
		if (ordersel != null) {
			ordersel.setExported(exported);
		} else {
			log.debug("orderselService is null!");
		}
	}

	/**
	 * No null guard. The customer assigned here changes the order DTO in place and does not touch
	 * the customer slots of this provider.
	 */
	public void setOrderselCustomer(IDto customer) {
		ordersel.setCustomer((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
	}

	public void setOrderselDeliveryAddress(IDto deliveryAddress) {
		ordersel.setDeliveryAddress((net.pelnono.app.pos.common.dtos.MaddressDto) deliveryAddress);
	}

	public void setOrderselStore(IDto store) {
		ordersel.setStore((net.pelnono.app.pos.common.dtos.MstoreDto) store);
	}

	public void setOrderselStatus(IDto status) {
		ordersel.setStatus((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) status);
	}

	public void setOrderselShippingType(IDto shippingType) {
		ordersel.setShippingType((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) shippingType);
	}

	/**
	 * Adds the position to the order's own collection; the orderpossel and orderpos slots are not
	 * updated.
	 */
	public void addToOrderselPositions(IDto positions) {
		ordersel.addToPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	public void removeFromOrderselPositions(IDto positions) {
		ordersel.removeFromPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	/**
	 * Same change test as setCustomersel, combined into one condition: the statemachine must be
	 * attached, at least one side must be non-null, and the old value must be null or unequal.
	 * Only then is onOrderSel raised, before the field changes.
	 */
	public void setOrdersel(IDto ordersel) {
		if (statemachine != null
				&& (this.ordersel != null || ordersel != null)
				&& (this.ordersel == null || !this.ordersel
						.equals((net.pelnono.app.pos.common.dtos.COrderDto) ordersel))) {
			statemachine.processEvent(
					statemachine,
					new MessageEvent(
							org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER,
							"onOrderSel"));
		}
		log.debug("firePropertyChange(\"ordersel\",{},{}", this.ordersel,
				(net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
		pcs.firePropertyChange("ordersel", this.ordersel,
				this.ordersel = (net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
	}

	/**
	 * Needs a service registered under "ordersel" in dtoServices. The reload goes through
	 * setOrdersel, so a reload that changes the selection can raise onOrderSel.
	 */
	public void updateOrdersel(IDto ordersel) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("ordersel"))
				.update((net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("ordersel"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
		setOrdersel(dto);
	}

	public void reloadOrdersel(IDto ordersel) {
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("ordersel"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
		setOrdersel(dto);
	}

	/**
	 * Deletes the order through the service; the selection field is not cleared.
	 */
	public void deleteOrdersel(IDto ordersel) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("ordersel"))
				.delete((net.pelnono.app.pos.common.dtos.COrderDto) ordersel);
	}

	// order
	public IDto getOrder() {
		// The plain order slot, published through pcs only.
		return order;
	}

	/**
	 * Dereferences order directly; call it only when an order is set.
	 */
	public String getOrderId() {
		return order.getId();
	}

	public long getOrderSerial() {
		if (order != null) {
			return order.getSerial();
		}
		return 0L;
	}

	public void setOrderSerial(long serial) {
		if (order != null) {
			order.setSerial(serial);
		} else {
			log.debug("orderService is null!");
		}
	}

	public java.util.Date getOrderTaxDate() {
		if (order != null) {
			return order.getTaxDate();
		}
		return null;
	}

	public void setOrderTaxDate(java.util.Date taxDate) {
		if (order != null) {
			order.setTaxDate(taxDate);
		} else {
			log.debug("orderService is null!");
		}
	}

	public java.util.Date getOrderDelivery() {
		if (order != null) {
			return order.getDelivery();
		}
		return null;
	}

	public void setOrderDelivery(java.util.Date delivery) {
		if (order != null) {
			order.setDelivery(delivery);
		} else {
			log.debug("orderService is null!");
		}
	}

	public boolean getOrderEnabled() {
		if (order != null) {
			return order.getEnabled();
		}
		return Boolean.FALSE;
	}

	public void setOrderEnabled(boolean enabled) {
		if (order != null) {
			order.setEnabled(enabled);
		} else {
			log.debug("orderService is null!");
		}
	}

	public boolean getOrderExported() {
		if (order != null) {
			return order.getExported();
		}
		return Boolean.FALSE;
	}

	public void setOrderExported(boolean exported) {
		if (order != null) {
			order.setExported(exported);
		} else {
			log.debug("orderService is null!");
		}
	}

	public void setOrderCustomer(IDto customer) {
		order.setCustomer((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
	}

	public void setOrderDeliveryAddress(IDto deliveryAddress) {
		order.setDeliveryAddress((net.pelnono.app.pos.common.dtos.MaddressDto) deliveryAddress);
	}

	public void setOrderStore(IDto store) {
		order.setStore((net.pelnono.app.pos.common.dtos.MstoreDto) store);
	}

	public void setOrderStatus(IDto status) {
		order.setStatus((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) status);
	}

	public void setOrderShippingType(IDto shippingType) {
		order.setShippingType((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) shippingType);
	}

	public void addToOrderPositions(IDto positions) {
		order.addToPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	public void removeFromOrderPositions(IDto positions) {
		order.removeFromPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	/**
	 * The old value is captured before the assignment in the argument list, so listeners get the
	 * real previous order.
	 */
	public void setOrder(IDto order) {
		log.debug("firePropertyChange(\"order\",{},{}", this.order,
				(net.pelnono.app.pos.common.dtos.COrderDto) order);
		pcs.firePropertyChange("order", this.order,
				this.order = (net.pelnono.app.pos.common.dtos.COrderDto) order);
	}

	public void updateOrder(IDto order) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("order"))
				.update((net.pelnono.app.pos.common.dtos.COrderDto) order);
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("order"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) order);
		setOrder(dto);
	}

	public void reloadOrder(IDto order) {
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("order"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) order);
		setOrder(dto);
	}

	public void deleteOrder(IDto order) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("order"))
				.delete((net.pelnono.app.pos.common.dtos.COrderDto) order);
	}

	// orderChk
	public IDto getOrderchk() {
		return orderchk;
	}

	/**
	 * Like the other id getters, this needs orderchk to be set.
	 */
	public String getOrderchkId() {
		return orderchk.getId();
	}

	public long getOrderchkSerial() {
		if (orderchk != null) {
			return orderchk.getSerial();
		}
		return 0L;
	}

	public void setOrderchkSerial(long serial) {
		if (orderchk != null) {
			orderchk.setSerial(serial);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	public java.util.Date getOrderchkTaxDate() {
		if (orderchk != null) {
			return orderchk.getTaxDate();
		}
		return null;
	}

	public void setOrderchkTaxDate(java.util.Date taxDate) {
		if (orderchk != null) {
			orderchk.setTaxDate(taxDate);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	public java.util.Date getOrderchkDelivery() {
		if (orderchk != null) {
			return orderchk.getDelivery();
		}
		return null;
	}

	public void setOrderchkDelivery(java.util.Date delivery) {
		if (orderchk != null) {
			orderchk.setDelivery(delivery);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	public boolean getOrderchkEnabled() {
		if (orderchk != null) {
			return orderchk.getEnabled();
		}
		return Boolean.FALSE;
	}

	public void setOrderchkEnabled(boolean enabled) {
		if (orderchk != null) {
			orderchk.setEnabled(enabled);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	public boolean getOrderchkExported() {
		if (orderchk != null) {
			return orderchk.getExported();
		}
		return Boolean.FALSE;
	}

	public void setOrderchkExported(boolean exported) {
		if (orderchk != null) {
			orderchk.setExported(exported);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	public void setOrderchkCustomer(IDto customer) {
		orderchk.setCustomer((net.pelnono.app.pos.common.dtos.McustomerDto) customer);
	}

	public void setOrderchkDeliveryAddress(IDto deliveryAddress) {
		orderchk.setDeliveryAddress((net.pelnono.app.pos.common.dtos.MaddressDto) deliveryAddress);
	}

	public void setOrderchkStore(IDto store) {
		orderchk.setStore((net.pelnono.app.pos.common.dtos.MstoreDto) store);
	}

	public void setOrderchkStatus(IDto status) {
		orderchk.setStatus((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) status);
	}

	public void setOrderchkShippingType(IDto shippingType) {
		orderchk.setShippingType((net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) shippingType);
	}

	public void addToOrderchkPositions(IDto positions) {
		orderchk.addToPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	public void removeFromOrderchkPositions(IDto positions) {
		orderchk.removeFromPositions((net.pelnono.app.pos.common.dtos.OrderPosDto) positions);
	}

	/**
	 * A third COrderDto slot with its own service key "orderchk". It raises no state machine
	 * event.
	 */
	public void setOrderchk(IDto orderchk) {
		log.debug("firePropertyChange(\"orderchk\",{},{}", this.orderchk,
				(net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
		pcs.firePropertyChange(
				"orderchk",
				this.orderchk,
				this.orderchk = (net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
	}

	public void updateOrderchk(IDto orderchk) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("orderchk"))
				.update((net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("orderchk"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
		setOrderchk(dto);
	}

	public void reloadOrderchk(IDto orderchk) {
		net.pelnono.app.pos.common.dtos.COrderDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("orderchk"))
				.reload((net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
		setOrderchk(dto);
	}

	public void deleteOrderchk(IDto orderchk) {
		((IDTOService<net.pelnono.app.pos.common.dtos.COrderDto>) dtoServices
				.get("orderchk"))
				.delete((net.pelnono.app.pos.common.dtos.COrderDto) orderchk);
	}

	// orderPosSel
	public IDto getOrderpossel() {
		// The order position selection. Its setter raises onOrderPosSel.
		return orderpossel;
	}

	/**
	 * OrderPosDto ids are ints, unlike the String ids of the other DTOs. Unboxing or dereferencing
	 * fails if orderpossel is null.
	 */
	public int getOrderposselId() {
		return orderpossel.getId();
	}

	public int getOrderposselNum() {
		if (orderpossel != null) {
			return orderpossel.getNum();
		}
		return 0;
	}

	public void setOrderposselNum(int num) {
		if (orderpossel != null) {
			orderpossel.setNum(num);
		} else {
			log.debug("orderposselService is null!");
		}
	}

	/**
	 * Returns a boxed Double. For an empty slot this is 0.0, while a held position may still
	 * return null from getQuantity.
	 */
	public Double getOrderposselQuantity() {
		if (orderpossel != null) {
			return orderpossel.getQuantity();
		}
		return 0.0;
	}

	public void setOrderposselQuantity(Double quantity) {
		if (orderpossel != null) {
			orderpossel.setQuantity(quantity);
		} else {
			log.debug("orderposselService is null!");
		}
	}

	public Double getOrderposselPrice() {
		if (orderpossel != null) {
			return orderpossel.getPrice();
		}
		return 0.0;
	}

	public void setOrderposselPrice(Double price) {
		if (orderpossel != null) {
			orderpossel.setPrice(price);
		} else {
			log.debug("orderposselService is null!");
		}
	}

	public Double getOrderposselConfirmed() {
		if (orderpossel != null) {
			return orderpossel.getConfirmed();
		}
		return 0.0;
	}

	public void setOrderposselConfirmed(Double confirmed) {
		if (orderpossel != null) {
			orderpossel.setConfirmed(confirmed);
		} else {
			log.debug("orderposselService is null!");
		}
	}

	/**
	 * The animal id is a plain String and is null both when there is no position and when the
	 * position has no animal id.
	 */
	public String getOrderposselAnimalId() {
		if (orderpossel != null) {
			return orderpossel.getAnimalId();
		}
		return null;
	}

	public void setOrderposselAnimalId(String animalId) {
		if (orderpossel != null) {
			orderpossel.setAnimalId(animalId);
		} else {
			log.debug("orderposselService is null!");
		}
	}

	public int getOrderposselNumConfirm() {
		if (orderpossel != null) {
			return orderpossel.getNumConfirm();
		}
		return 0;
	}

	public void setOrderposselNumConfirm(int numConfirm) {
		if (orderpossel != null) {
			orderpossel.setNumConfirm(numConfirm);
		} else {
			log.debug("orderposselService is null!");
		}
	}

	/**
	 * No null guard: it links the held position to an order and needs orderpossel to be set.
	 */
	public void setOrderposselOrder(IDto order) {
		orderpossel.setOrder((net.pelnono.app.pos.common.dtos.COrderDto) order);
	}

	public void setOrderposselBundle(IDto bundle) {
		orderpossel.setBundle((net.pelnono.app.pos.common.dtos.MbundleDto) bundle);
	}

	/**
	 * Raises onOrderPosSel only when the selected position changes, judged by equals. The trigger
	 * is sent before the field is updated and the change is published.
	 */
	public void setOrderpossel(IDto orderpossel) {
		if (statemachine != null
				&& (this.orderpossel != null || orderpossel != null)
				&& (this.orderpossel == null || !this.orderpossel
						.equals((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel))) {
			statemachine.processEvent(
					statemachine,
					new MessageEvent(
							org.eclipse.osbp.ui.api.message.MessageEvent.EventType.TRIGGER,
							"onOrderPosSel"));
		}
		log.debug("firePropertyChange(\"orderpossel\",{},{}", this.orderpossel,
				(net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
		pcs.firePropertyChange(
				"orderpossel",
				this.orderpossel,
				this.orderpossel = (net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
	}

	/**
	 * The reloaded position replaces the selection through setOrderpossel, so a reload that yields
	 * an unequal DTO triggers onOrderPosSel.
	 */
	public void updateOrderpossel(IDto orderpossel) {
		((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpossel"))
				.update((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
		net.pelnono.app.pos.common.dtos.OrderPosDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpossel"))
				.reload((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
		setOrderpossel(dto);
	}

	public void reloadOrderpossel(IDto orderpossel) {
		net.pelnono.app.pos.common.dtos.OrderPosDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpossel"))
				.reload((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
		setOrderpossel(dto);
	}

	public void deleteOrderpossel(IDto orderpossel) {
		((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpossel"))
				.delete((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpossel);
	}

	// orderPos
	public IDto getOrderpos() {
		// The order position slot without a state machine trigger.
		return orderpos;
	}

	/**
	 * The int id needs a set orderpos; the slot is dereferenced directly.
	 */
	public int getOrderposId() {
		return orderpos.getId();
	}

	public int getOrderposNum() {
		if (orderpos != null) {
			return orderpos.getNum();
		}
		return 0;
	}

	public void setOrderposNum(int num) {
		if (orderpos != null) {
			orderpos.setNum(num);
		} else {
			log.debug("orderposService is null!");
		}
	}

	public Double getOrderposQuantity() {
		if (orderpos != null) {
			return orderpos.getQuantity();
		}
		return 0.0;
	}

	public void setOrderposQuantity(Double quantity) {
		if (orderpos != null) {
			orderpos.setQuantity(quantity);
		} else {
			log.debug("orderposService is null!");
		}
	}

	public Double getOrderposPrice() {
		if (orderpos != null) {
			return orderpos.getPrice();
		}
		return 0.0;
	}

	public void setOrderposPrice(Double price) {
		if (orderpos != null) {
			orderpos.setPrice(price);
		} else {
			log.debug("orderposService is null!");
		}
	}

	public Double getOrderposConfirmed() {
		if (orderpos != null) {
			return orderpos.getConfirmed();
		}
		return 0.0;
	}

	public void setOrderposConfirmed(Double confirmed) {
		if (orderpos != null) {
			orderpos.setConfirmed(confirmed);
		} else {
			log.debug("orderposService is null!");
		}
	}

	public String getOrderposAnimalId() {
		if (orderpos != null) {
			return orderpos.getAnimalId();
		}
		return null;
	}

	public void setOrderposAnimalId(String animalId) {
		if (orderpos != null) {
			orderpos.setAnimalId(animalId);
		} else {
			log.debug("orderposService is null!");
		}
	}

	public int getOrderposNumConfirm() {
		if (orderpos != null) {
			return orderpos.getNumConfirm();
		}
		return 0;
	}

	public void setOrderposNumConfirm(int numConfirm) {
		if (orderpos != null) {
			orderpos.setNumConfirm(numConfirm);
		} else {
			log.debug("orderposService is null!");
		}
	}

	public void setOrderposOrder(IDto order) {
		orderpos.setOrder((net.pelnono.app.pos.common.dtos.COrderDto) order);
	}

	public void setOrderposBundle(IDto bundle) {
		orderpos.setBundle((net.pelnono.app.pos.common.dtos.MbundleDto) bundle);
	}

	/**
	 * Publishes only through pcs, with no trigger.
	 */
	public void setOrderpos(IDto orderpos) {
		log.debug("firePropertyChange(\"orderpos\",{},{}", this.orderpos,
				(net.pelnono.app.pos.common.dtos.OrderPosDto) orderpos);
		pcs.firePropertyChange(
				"orderpos",
				this.orderpos,
				this.orderpos = (net.pelnono.app.pos.common.dtos.OrderPosDto) orderpos);
	}

	public void updateOrderpos(IDto orderpos) {
		((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpos"))
				.update((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpos);
		net.pelnono.app.pos.common.dtos.OrderPosDto dto = ((IDTOService<net.pelnono.app.pos.common.dtos.OrderPosDto>) dtoServices
				.get("orderpos"))
				.reload((net.pelnono.app.pos.common.dtos.OrderPosDto) orderpos);
		setOrderpos(dto);
	}
  
	

  /**
   * Uses the raw IDTOService type, so the result needs an explicit cast to OrderPosDto. The
   * behaviour matches the typed variants above.
   */
  public void reloadOrderpos(final IDto orderpos) {
    OrderPosDto dto = (OrderPosDto) ((IDTOService) this.dtoServices.get("orderpos")).reload((OrderPosDto) orderpos);
    setOrderpos(dto);
  }
  /**
   * Deletes through the "orderpos" service and leaves the slot as it is.
   */
  public void deleteOrderpos(final IDto orderpos) {
    ((IDTOService) this.dtoServices.get("orderpos")).delete((OrderPosDto) orderpos);
  }
  /**
   * The address selection. Its setter raises onSelection, the same event name used by selecitemtbl
   * and safedrawertbl.
   */
  public IDto getAddresssel() {
    return addresssel;
  }

  /**
   * MaddressDto ids are Strings. This needs a selected address.
   */
  public String getAddressselId() {
    return addresssel.getId();
  }
	
  public String getAddressselName() {
    if(addresssel != null){
      return addresssel.getName();
    }
    return null;
  }

  public void setAddressselName(final String name) {
    if(addresssel != null){
      addresssel.setName(name);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselStreet() {
    if(addresssel != null){
      return addresssel.getStreet();
    }
    return null;
  }

  public void setAddressselStreet(final String street) {
    if(addresssel != null){
      addresssel.setStreet(street);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselPostal_code() {
    if(addresssel != null){
      return addresssel.getPostal_code();
    }
    return null;
  }

  public void setAddressselPostal_code(final String postal_code) {
    if(addresssel != null){
      addresssel.setPostal_code(postal_code);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselCity() {
    if(addresssel != null){
      return addresssel.getCity();
    }
    return null;
  }

  public void setAddressselCity(final String city) {
    if(addresssel != null){
      addresssel.setCity(city);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselState_province() {
    if(addresssel != null){
      return addresssel.getState_province();
    }
    return null;
  }

  public void setAddressselState_province(final String state_province) {
    if(addresssel != null){
      addresssel.setState_province(state_province);
    }else{
      log.debug("addressselService is null!");
    }
  }
  /**
   * Country is a related CountryDto, so it has only a setter and no getter here. It is not
   * null-guarded.
   */
  public void setAddressselCountry(final IDto country) {
    addresssel.setCountry((CountryDto) country);
  }

	
  public String getAddressselPhone1() {
    if(addresssel != null){
      return addresssel.getPhone1();
    }
    return null;
  }

  public void setAddressselPhone1(final String phone1) {
    if(addresssel != null){
      addresssel.setPhone1(phone1);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselPhone2() {
    if(addresssel != null){
      return addresssel.getPhone2();
    }
    return null;
  }

  public void setAddressselPhone2(final String phone2) {
    if(addresssel != null){
      addresssel.setPhone2(phone2);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselFax() {
    if(addresssel != null){
      return addresssel.getFax();
    }
    return null;
  }

  public void setAddressselFax(final String fax) {
    if(addresssel != null){
      addresssel.setFax(fax);
    }else{
      log.debug("addressselService is null!");
    }
  }
  /**
   * Sets the address's single owning customer; the next two methods manage the separate customers
   * collection.
   */
  public void setAddressselCustomer(final IDto customer) {
    addresssel.setCustomer((McustomerDto) customer);
  }

  public void addToAddressselCustomers(final IDto customers) {
    addresssel.addToCustomers((McustomerDto) customers);
  }

  public void removeFromAddressselCustomers(final IDto customers) {
    addresssel.removeFromCustomers((McustomerDto) customers);
  }
  public void addToAddressselStores(final IDto stores) {
    addresssel.addToStores((MstoreDto) stores);
  }

  public void removeFromAddressselStores(final IDto stores) {
    addresssel.removeFromStores((MstoreDto) stores);
  }

	
  /**
   * Reports false for "main" when no address is selected.
   */
  public boolean getAddressselMain() {
    if(addresssel != null){
      return addresssel.getMain();
    }
    return Boolean.FALSE;
  }

  public void setAddressselMain(final boolean main) {
    if(addresssel != null){
      addresssel.setMain(main);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselSname() {
    if(addresssel != null){
      return addresssel.getSname();
    }
    return null;
  }

  public void setAddressselSname(final String sname) {
    if(addresssel != null){
      addresssel.setSname(sname);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselSstreet() {
    if(addresssel != null){
      return addresssel.getSstreet();
    }
    return null;
  }

  public void setAddressselSstreet(final String sstreet) {
    if(addresssel != null){
      addresssel.setSstreet(sstreet);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselSzipcode() {
    if(addresssel != null){
      return addresssel.getSzipcode();
    }
    return null;
  }

  public void setAddressselSzipcode(final String szipcode) {
    if(addresssel != null){
      addresssel.setSzipcode(szipcode);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselScity() {
    if(addresssel != null){
      return addresssel.getScity();
    }
    return null;
  }

  public void setAddressselScity(final String scity) {
    if(addresssel != null){
      addresssel.setScity(scity);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselSprovince() {
    if(addresssel != null){
      return addresssel.getSprovince();
    }
    return null;
  }

  public void setAddressselSprovince(final String sprovince) {
    if(addresssel != null){
      addresssel.setSprovince(sprovince);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselScountry() {
    if(addresssel != null){
      return addresssel.getScountry();
    }
    return null;
  }

  public void setAddressselScountry(final String scountry) {
    if(addresssel != null){
      addresssel.setScountry(scountry);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselDkname() {
    if(addresssel != null){
      return addresssel.getDkname();
    }
    return null;
  }

  public void setAddressselDkname(final String dkname) {
    if(addresssel != null){
      addresssel.setDkname(dkname);
    }else{
      log.debug("addressselService is null!");
    }
  }

  /**
   * Raises onSelection when the address selection changes by equals. The trigger comes before the
   * field assignment and the property change.
   */
  public void setAddresssel(final IDto addresssel) {
    if (statemachine != null && (this.addresssel != null || addresssel != null) 
			&& (this.addresssel == null || ! this.addresssel.equals((MaddressDto) addresssel))){
	      this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
	    }
	    log.debug("firePropertyChange(\"addresssel\",{},{}", this.addresssel, (MaddressDto) addresssel);
	    pcs.firePropertyChange("addresssel", this.addresssel, this.addresssel = (MaddressDto) addresssel);
  }
  /**
   * Update and reload go through the raw service under "addresssel". The reloaded DTO is cast back
   * to MaddressDto before it is selected.
   */
  public void updateAddresssel(final IDto addresssel) {
    ((IDTOService) this.dtoServices.get("addresssel")).update((MaddressDto) addresssel);
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("addresssel")).reload((MaddressDto) addresssel);
    setAddresssel(dto);
  }
  public void reloadAddresssel(final IDto addresssel) {
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("addresssel")).reload((MaddressDto) addresssel);
    setAddresssel(dto);
  }
  public void deleteAddresssel(final IDto addresssel) {
    ((IDTOService) this.dtoServices.get("addresssel")).delete((MaddressDto) addresssel);
  }
  /**
   * Second MaddressDto slot. It is published without any state machine trigger.
   */
  public IDto getAddress() {
    return address;
  }

  public String getAddressId() {
    return address.getId();
  }
	
  public String getAddressName() {
    if(address != null){
      return address.getName();
    }
    return null;
  }

  public void setAddressName(final String name) {
    if(address != null){
      address.setName(name);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressStreet() {
    if(address != null){
      return address.getStreet();
    }
    return null;
  }

  public void setAddressStreet(final String street) {
    if(address != null){
      address.setStreet(street);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressPostal_code() {
    if(address != null){
      return address.getPostal_code();
    }
    return null;
  }

  public void setAddressPostal_code(final String postal_code) {
    if(address != null){
      address.setPostal_code(postal_code);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressCity() {
    if(address != null){
      return address.getCity();
    }
    return null;
  }

  public void setAddressCity(final String city) {
    if(address != null){
      address.setCity(city);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressState_province() {
    if(address != null){
      return address.getState_province();
    }
    return null;
  }

  public void setAddressState_province(final String state_province) {
    if(address != null){
      address.setState_province(state_province);
    }else{
      log.debug("addressService is null!");
    }
  }
  public void setAddressCountry(final IDto country) {
    address.setCountry((CountryDto) country);
  }

	
  public String getAddressPhone1() {
    if(address != null){
      return address.getPhone1();
    }
    return null;
  }

  public void setAddressPhone1(final String phone1) {
    if(address != null){
      address.setPhone1(phone1);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressPhone2() {
    if(address != null){
      return address.getPhone2();
    }
    return null;
  }

  public void setAddressPhone2(final String phone2) {
    if(address != null){
      address.setPhone2(phone2);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressFax() {
    if(address != null){
      return address.getFax();
    }
    return null;
  }

  public void setAddressFax(final String fax) {
    if(address != null){
      address.setFax(fax);
    }else{
      log.debug("addressService is null!");
    }
  }
  public void setAddressCustomer(final IDto customer) {
    address.setCustomer((McustomerDto) customer);
  }

  public void addToAddressCustomers(final IDto customers) {
    address.addToCustomers((McustomerDto) customers);
  }

  public void removeFromAddressCustomers(final IDto customers) {
    address.removeFromCustomers((McustomerDto) customers);
  }
  public void addToAddressStores(final IDto stores) {
    address.addToStores((MstoreDto) stores);
  }

  public void removeFromAddressStores(final IDto stores) {
    address.removeFromStores((MstoreDto) stores);
  }

	
  public boolean getAddressMain() {
    if(address != null){
      return address.getMain();
    }
    return Boolean.FALSE;
  }

  public void setAddressMain(final boolean main) {
    if(address != null){
      address.setMain(main);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressSname() {
    if(address != null){
      return address.getSname();
    }
    return null;
  }

  public void setAddressSname(final String sname) {
    if(address != null){
      address.setSname(sname);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressSstreet() {
    if(address != null){
      return address.getSstreet();
    }
    return null;
  }

  public void setAddressSstreet(final String sstreet) {
    if(address != null){
      address.setSstreet(sstreet);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressSzipcode() {
    if(address != null){
      return address.getSzipcode();
    }
    return null;
  }

  public void setAddressSzipcode(final String szipcode) {
    if(address != null){
      address.setSzipcode(szipcode);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressScity() {
    if(address != null){
      return address.getScity();
    }
    return null;
  }

  public void setAddressScity(final String scity) {
    if(address != null){
      address.setScity(scity);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressSprovince() {
    if(address != null){
      return address.getSprovince();
    }
    return null;
  }

  public void setAddressSprovince(final String sprovince) {
    if(address != null){
      address.setSprovince(sprovince);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressScountry() {
    if(address != null){
      return address.getScountry();
    }
    return null;
  }

  public void setAddressScountry(final String scountry) {
    if(address != null){
      address.setScountry(scountry);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressDkname() {
    if(address != null){
      return address.getDkname();
    }
    return null;
  }

  public void setAddressDkname(final String dkname) {
    if(address != null){
      address.setDkname(dkname);
    }else{
      log.debug("addressService is null!");
    }
  }
  /**
   * The cast to MaddressDto fails before the assignment if another DTO type is passed.
   */
  public void setAddress(final IDto address) {
    log.debug("firePropertyChange(\"address\",{},{}", this.address, (MaddressDto) address);
    pcs.firePropertyChange("address", this.address, this.address = (MaddressDto) address);
  }
  public void updateAddress(final IDto address) {
    ((IDTOService) this.dtoServices.get("address")).update((MaddressDto) address);
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("address")).reload((MaddressDto) address);
    setAddress(dto);
  }
  public void reloadAddress(final IDto address) {
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("address")).reload((MaddressDto) address);
    setAddress(dto);
  }
  public void deleteAddress(final IDto address) {
    ((IDTOService) this.dtoServices.get("address")).delete((MaddressDto) address);
  }
  /**
   * Third MaddressDto slot, with its own service key "addresman".
   */
  public IDto getAddresman() {
    return addresman;
  }

  public String getAddresmanId() {
    return addresman.getId();
  }
	
  public String getAddresmanName() {
    if(addresman != null){
      return addresman.getName();
    }
    return null;
  }

  public void setAddresmanName(final String name) {
    if(addresman != null){
      addresman.setName(name);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanStreet() {
    if(addresman != null){
      return addresman.getStreet();
    }
    return null;
  }

  public void setAddresmanStreet(final String street) {
    if(addresman != null){
      addresman.setStreet(street);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanPostal_code() {
    if(addresman != null){
      return addresman.getPostal_code();
    }
    return null;
  }

  public void setAddresmanPostal_code(final String postal_code) {
    if(addresman != null){
      addresman.setPostal_code(postal_code);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanCity() {
    if(addresman != null){
      return addresman.getCity();
    }
    return null;
  }

  public void setAddresmanCity(final String city) {
    if(addresman != null){
      addresman.setCity(city);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanState_province() {
    if(addresman != null){
      return addresman.getState_province();
    }
    return null;
  }

  public void setAddresmanState_province(final String state_province) {
    if(addresman != null){
      addresman.setState_province(state_province);
    }else{
      log.debug("addresmanService is null!");
    }
  }
  public void setAddresmanCountry(final IDto country) {
    addresman.setCountry((CountryDto) country);
  }

	
  public String getAddresmanPhone1() {
    if(addresman != null){
      return addresman.getPhone1();
    }
    return null;
  }

  public void setAddresmanPhone1(final String phone1) {
    if(addresman != null){
      addresman.setPhone1(phone1);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanPhone2() {
    if(addresman != null){
      return addresman.getPhone2();
    }
    return null;
  }

  public void setAddresmanPhone2(final String phone2) {
    if(addresman != null){
      addresman.setPhone2(phone2);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanFax() {
    if(addresman != null){
      return addresman.getFax();
    }
    return null;
  }

  public void setAddresmanFax(final String fax) {
    if(addresman != null){
      addresman.setFax(fax);
    }else{
      log.debug("addresmanService is null!");
    }
  }
  public void setAddresmanCustomer(final IDto customer) {
    addresman.setCustomer((McustomerDto) customer);
  }

  public void addToAddresmanCustomers(final IDto customers) {
    addresman.addToCustomers((McustomerDto) customers);
  }

  public void removeFromAddresmanCustomers(final IDto customers) {
    addresman.removeFromCustomers((McustomerDto) customers);
  }
  public void addToAddresmanStores(final IDto stores) {
    addresman.addToStores((MstoreDto) stores);
  }

  public void removeFromAddresmanStores(final IDto stores) {
    addresman.removeFromStores((MstoreDto) stores);
  }

	
  public boolean getAddresmanMain() {
    if(addresman != null){
      return addresman.getMain();
    }
    return Boolean.FALSE;
  }

  public void setAddresmanMain(final boolean main) {
    if(addresman != null){
      addresman.setMain(main);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanSname() {
    if(addresman != null){
      return addresman.getSname();
    }
    return null;
  }

  public void setAddresmanSname(final String sname) {
    if(addresman != null){
      addresman.setSname(sname);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanSstreet() {
    if(addresman != null){
      return addresman.getSstreet();
    }
    return null;
  }

  public void setAddresmanSstreet(final String sstreet) {
    if(addresman != null){
      addresman.setSstreet(sstreet);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanSzipcode() {
    if(addresman != null){
      return addresman.getSzipcode();
    }
    return null;
  }

  public void setAddresmanSzipcode(final String szipcode) {
    if(addresman != null){
      addresman.setSzipcode(szipcode);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanScity() {
    if(addresman != null){
      return addresman.getScity();
    }
    return null;
  }

  public void setAddresmanScity(final String scity) {
    if(addresman != null){
      addresman.setScity(scity);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanSprovince() {
    if(addresman != null){
      return addresman.getSprovince();
    }
    return null;
  }

  public void setAddresmanSprovince(final String sprovince) {
    if(addresman != null){
      addresman.setSprovince(sprovince);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanScountry() {
    if(addresman != null){
      return addresman.getScountry();
    }
    return null;
  }

  public void setAddresmanScountry(final String scountry) {
    if(addresman != null){
      addresman.setScountry(scountry);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanDkname() {
    if(addresman != null){
      return addresman.getDkname();
    }
    return null;
  }

  public void setAddresmanDkname(final String dkname) {
    if(addresman != null){
      addresman.setDkname(dkname);
    }else{
      log.debug("addresmanService is null!");
    }
  }
  /**
   * Publishes the new addresman value; no event goes to the state machine.
   */
  public void setAddresman(final IDto addresman) {
    log.debug("firePropertyChange(\"addresman\",{},{}", this.addresman, (MaddressDto) addresman);
    pcs.firePropertyChange("addresman", this.addresman, this.addresman = (MaddressDto) addresman);
  }
  public void updateAddresman(final IDto addresman) {
    ((IDTOService) this.dtoServices.get("addresman")).update((MaddressDto) addresman);
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("addresman")).reload((MaddressDto) addresman);
    setAddresman(dto);
  }
  public void reloadAddresman(final IDto addresman) {
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("addresman")).reload((MaddressDto) addresman);
    setAddresman(dto);
  }
  public void deleteAddresman(final IDto addresman) {
    ((IDTOService) this.dtoServices.get("addresman")).delete((MaddressDto) addresman);
  }
  /**
   * Single CountryDto slot; its sales-tax rates and addresses are managed through the add/remove
   * methods.
   */
  public IDto getCountry() {
    return country;
  }

  public String getCountryId() {
    return country.getId();
  }
	
  public String getCountryName() {
    if(country != null){
      return country.getName();
    }
    return null;
  }

  public void setCountryName(final String name) {
    if(country != null){
      country.setName(name);
    }else{
      log.debug("countryService is null!");
    }
  }
	
  public String getCountryIsoCode() {
    if(country != null){
      return country.getIsoCode();
    }
    return null;
  }

  public void setCountryIsoCode(final String isoCode) {
    if(country != null){
      country.setIsoCode(isoCode);
    }else{
      log.debug("countryService is null!");
    }
  }
  /**
   * The rate is cast to SalesTaxDto and added to the held country. This needs country to be set.
   */
  public void addToCountryRates(final IDto rates) {
    country.addToRates((SalesTaxDto) rates);
  }

  public void removeFromCountryRates(final IDto rates) {
    country.removeFromRates((SalesTaxDto) rates);
  }
  public void addToCountryAddresses(final IDto addresses) {
    country.addToAddresses((MaddressDto) addresses);
  }

  public void removeFromCountryAddresses(final IDto addresses) {
    country.removeFromAddresses((MaddressDto) addresses);
  }
  /**
   * Plain publish through pcs, with no trigger.
   */
  public void setCountry(final IDto country) {
    log.debug("firePropertyChange(\"country\",{},{}", this.country, (CountryDto) country);
    pcs.firePropertyChange("country", this.country, this.country = (CountryDto) country);
  }
  public void updateCountry(final IDto country) {
    ((IDTOService) this.dtoServices.get("country")).update((CountryDto) country);
    CountryDto dto = (CountryDto) ((IDTOService) this.dtoServices.get("country")).reload((CountryDto) country);
    setCountry(dto);
  }

  /**
   * Unlike updateCountry above, this uses the typed IDTOService<CountryDto>, so no cast of the
   * result is needed.
   */
  public void reloadCountry(IDto country) {
    CountryDto dto = ((IDTOService<CountryDto>) dtoServices.get("country")).reload((CountryDto)country);
    setCountry(dto);
  }

  public void deleteCountry(IDto country) {
    ((IDTOService<CountryDto>) dtoServices.get("country")).delete((CountryDto)country);
  }

  /**
   * Product slot with a large set of scalar accessors that all forward to MproductDto.
   */
  public IDto getProduct() {
    return product;
  }

  public String getProductId() {
    return product.getId();
  }

  public String getProductSku() {
    if (product != null) {
      return product.getSku();
    } else {
    	return null;
    }
  }

  public void setProductSku(String sku) {
    if (product != null) {
      product.setSku(sku);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductProduct_name() {
    if (product != null) {
      return product.getProduct_name();
    } else {
    	return null;
    }
  }

  public void setProductProduct_name(String product_name) {
    if (product != null) {
      product.setProduct_name(product_name);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductNameForPrint() {
    if (product != null) {
      return product.getNameForPrint();
    } else {
    	return null;
    }
  }

  public void setProductNameForPrint(String nameForPrint) {
    if (product != null) {
      product.setNameForPrint(nameForPrint);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductBrand_name() {
    if (product != null) {
      return product.getBrand_name();
    } else {
    	return null;
    }
  }

  public void setProductBrand_name(String brand_name) {
    if (product != null) {
      product.setBrand_name(brand_name);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  /**
   * An empty slot yields 0 decimal digits.
   */
  public int getProductDecimal_digits() {
    if (product != null) {
      return product.getDecimal_digits();
    } else {
        return 0;
    }
  }

  public void setProductDecimal_digits(int decimal_digits) {
    if (product != null) {
      product.setDecimal_digits(decimal_digits);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  /**
   * Enum getters such as this one return null when no product is set.
   */
  public TypeFWeight getProductF_weight() {
    if (product != null) {
      return product.getF_weight();
    } else {
        return null;
    }
  }

  public void setProductF_weight(TypeFWeight f_weight) {
    if (product != null) {
      product.setF_weight(f_weight);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public int getProductFsk() {
    if (product != null) {
      return product.getFsk();
    } else {
        return 0;
    }
  }

  public void setProductFsk(int fsk) {
    if (product != null) {
      product.setFsk(fsk);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public int getProductLast_sale() {
    if (product != null) {
      return product.getLast_sale();
    } else {
        return 0;
    }
  }

  public void setProductLast_sale(int last_sale) {
    if (product != null) {
      product.setLast_sale(last_sale);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductManual_price() {
    if (product != null) {
      return product.getManual_price();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductManual_price(boolean manual_price) {
    if (product != null) {
      product.setManual_price(manual_price);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductManual_rebate() {
    if (product != null) {
      return product.getManual_rebate();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductManual_rebate(boolean manual_rebate) {
    if (product != null) {
      product.setManual_rebate(manual_rebate);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductNo_manual_amount() {
    if (product != null) {
      return product.getNo_manual_amount();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductNo_manual_amount(boolean no_manual_amount) {
    if (product != null) {
      product.setNo_manual_amount(no_manual_amount);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductNo_manual_discount() {
    if (product != null) {
      return product.getNo_manual_discount();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductNo_manual_discount(boolean no_manual_discount) {
    if (product != null) {
      product.setNo_manual_discount(no_manual_discount);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductPlu() {
    if (product != null) {
      return product.getPlu();
    } else {
    	return null;
    }
  }

  public void setProductPlu(String plu) {
    if (product != null) {
      product.setPlu(plu);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductPluLabel() {
    if (product != null) {
      return product.getPluLabel();
    } else {
    	return null;
    }
  }

  public void setProductPluLabel(String pluLabel) {
    if (product != null) {
      product.setPluLabel(pluLabel);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductPluImage() {
    if (product != null) {
      return product.getPluImage();
    } else {
    	return null;
    }
  }

  public void setProductPluImage(String pluImage) {
    if (product != null) {
      product.setPluImage(pluImage);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  /**
   * The suggested retail price defaults to 0.0 when the slot is empty.
   */
  public double getProductSrp() {
    if (product != null) {
      return product.getSrp();
    } else {
        return 0.0;
    }
  }

  public void setProductSrp(double srp) {
    if (product != null) {
      product.setSrp(srp);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public double getProductGrossWeight() {
    if (product != null) {
      return product.getGrossWeight();
    } else {
        return 0.0;
    }
  }

  public void setProductGrossWeight(double grossWeight) {
    if (product != null) {
      product.setGrossWeight(grossWeight);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public double getProductTaxUnit() {
    if (product != null) {
      return product.getTaxUnit();
    } else {
        return 0.0;
    }
  }

  public void setProductTaxUnit(double taxUnit) {
    if (product != null) {
      product.setTaxUnit(taxUnit);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductCheckMandatories() {
    if (product != null) {
      return product.getCheckMandatories();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductCheckMandatories(boolean checkMandatories) {
    if (product != null) {
      product.setCheckMandatories(checkMandatories);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductNoMerge() {
    if (product != null) {
      return product.getNoMerge();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductNoMerge(boolean noMerge) {
    if (product != null) {
      product.setNoMerge(noMerge);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductNoRebate() {
    if (product != null) {
      return product.getNoRebate();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductNoRebate(boolean noRebate) {
    if (product != null) {
      product.setNoRebate(noRebate);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductBlocked() {
    if (product != null) {
      return product.getBlocked();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductBlocked(boolean blocked) {
    if (product != null) {
      product.setBlocked(blocked);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductCheckToGo() {
    if (product != null) {
      return product.getCheckToGo();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductCheckToGo(boolean checkToGo) {
    if (product != null) {
      product.setCheckToGo(checkToGo);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductExclusive() {
    if (product != null) {
      return product.getExclusive();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductExclusive(boolean exclusive) {
    if (product != null) {
      product.setExclusive(exclusive);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductWeighingQty() {
    if (product != null) {
      return product.getWeighingQty();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductWeighingQty(boolean weighingQty) {
    if (product != null) {
      product.setWeighingQty(weighingQty);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public boolean getProductWeighingMulti() {
    if (product != null) {
      return product.getWeighingMulti();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductWeighingMulti(boolean weighingMulti) {
    if (product != null) {
      product.setWeighingMulti(weighingMulti);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public EpayType getProductEpayType() {
    if (product != null) {
      return product.getEpayType();
    } else {
        return null;
    }
  }

  public void setProductEpayType(EpayType epayType) {
    if (product != null) {
      product.setEpayType(epayType);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public PositionSupplementMode getProductPosSupplementMode() {
    if (product != null) {
      return product.getPosSupplementMode();
    } else {
        return null;
    }
  }

  public void setProductPosSupplementMode(PositionSupplementMode posSupplementMode) {
    if (product != null) {
      product.setPosSupplementMode(posSupplementMode);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  /**
   * The price lead of a product is another MproductDto. There is no null guard.
   */
  public void setProductPricelead(IDto pricelead) {
    product.setPricelead((MproductDto)pricelead);
  }

  public void addToProductPrices(final IDto prices) {
    product.addToPrices((McustomerPriceDto)prices);
  }

  public void removeFromProductPrices(final IDto prices) {
    product.removeFromPrices((McustomerPriceDto)prices);
  }

  public void addToProductGroupprices(final IDto groupprices) {
    product.addToGroupprices((MgroupPriceDto)groupprices);
  }

  public void removeFromProductGroupprices(final IDto groupprices) {
    product.removeFromGroupprices((MgroupPriceDto)groupprices);
  }

  public void addToProductGtins(final IDto gtins) {
    product.addToGtins((MgtinDto)gtins);
  }

  public void removeFromProductGtins(final IDto gtins) {
    product.removeFromGtins((MgtinDto)gtins);
  }

  public void addToProductBundles(final IDto bundles) {
    product.addToBundles((MbundleDto)bundles);
  }

  public void removeFromProductBundles(final IDto bundles) {
    product.removeFromBundles((MbundleDto)bundles);
  }

  public void addToProductRebates(final IDto rebates) {
    product.addToRebates((MgroupRebateDto)rebates);
  }

  public void removeFromProductRebates(final IDto rebates) {
    product.removeFromRebates((MgroupRebateDto)rebates);
  }

  public String getProductDkname() {
    if (product != null) {
      return product.getDkname();
    } else {
        return null;
    }
  }

  public void setProductDkname(String dkname) {
    if (product != null) {
      product.setDkname(dkname);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductSname() {
    if (product != null) {
      return product.getSname();
    } else {
        return null;
    }
  }

  public void setProductSname(String sname) {
    if (product != null) {
      product.setSname(sname);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  public String getProductSbrand() {
    if (product != null) {
      return product.getSbrand();
    } else {
        return null;
    }
  }

  public void setProductSbrand(String sbrand) {
    if (product != null) {
      product.setSbrand(sbrand);
    } else {
      //try to operate upon null
      log.debug("productService is null!");
    }
  }

  /**
   * Publishes only; product changes raise no state machine event.
   */
  public void setProduct(IDto product) {
    log.debug("firePropertyChange(\"product\",{},{}", this.product,(MproductDto)product);
    // the old value is read before the field is overwritten by the new one
    pcs.firePropertyChange("product", this.product, this.product = (MproductDto)product);
  }

  /**
   * Persists the product, reloads it, and stores the reloaded copy in the slot.
   */
  public void updateProduct(IDto product) {
    ((IDTOService<MproductDto>) dtoServices.get("product")).update((MproductDto)product);
    MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("product")).reload((MproductDto)product);
    setProduct(dto);
  }

  public void reloadProduct(IDto product) {
    MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("product")).reload((MproductDto)product);
    setProduct(dto);
  }

  public void deleteProduct(IDto product) {
    ((IDTOService<MproductDto>) dtoServices.get("product")).delete((MproductDto)product);
  }

  /**
   * Product selection slot. Unlike the other "sel" slots, setProductsel further down raises no
   * trigger.
   */
  public IDto getProductsel() {
    return productsel;
  }

  public String getProductselId() {
    return productsel.getId();
  }

  public String getProductselSku() {
    if (productsel != null) {
      return productsel.getSku();
    } else {
    	return null;
    }
  }

  public void setProductselSku(String sku) {
    if (productsel != null) {
      productsel.setSku(sku);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselProduct_name() {
    if (productsel != null) {
      return productsel.getProduct_name();
    } else {
    	return null;
    }
  }

  public void setProductselProduct_name(String product_name) {
    if (productsel != null) {
      productsel.setProduct_name(product_name);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselNameForPrint() {
    if (productsel != null) {
      return productsel.getNameForPrint();
    } else {
    	return null;
    }
  }

  public void setProductselNameForPrint(String nameForPrint) {
    if (productsel != null) {
      productsel.setNameForPrint(nameForPrint);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselBrand_name() {
    if (productsel != null) {
      return productsel.getBrand_name();
    } else {
    	return null;
    }
  }

  public void setProductselBrand_name(String brand_name) {
    if (productsel != null) {
      productsel.setBrand_name(brand_name);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  /**
   * Same default-zero behaviour as getProductDecimal_digits, but for productsel.
   */
  public int getProductselDecimal_digits() {
    if (productsel != null) {
      return productsel.getDecimal_digits();
    } else {
        return 0;
    }
  }

  public void setProductselDecimal_digits(int decimal_digits) {
    if (productsel != null) {
      productsel.setDecimal_digits(decimal_digits);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public TypeFWeight getProductselF_weight() {
    if (productsel != null) {
      return productsel.getF_weight();
    } else {
        return null;
    }
  }

  public void setProductselF_weight(TypeFWeight f_weight) {
    if (productsel != null) {
      productsel.setF_weight(f_weight);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public int getProductselFsk() {
    if (productsel != null) {
      return productsel.getFsk();
    } else {
        return 0;
    }
  }

  public void setProductselFsk(int fsk) {
    if (productsel != null) {
      productsel.setFsk(fsk);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public int getProductselLast_sale() {
    if (productsel != null) {
      return productsel.getLast_sale();
    } else {
        return 0;
    }
  }

  public void setProductselLast_sale(int last_sale) {
    if (productsel != null) {
      productsel.setLast_sale(last_sale);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselManual_price() {
    if (productsel != null) {
      return productsel.getManual_price();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselManual_price(boolean manual_price) {
    if (productsel != null) {
      productsel.setManual_price(manual_price);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselManual_rebate() {
    if (productsel != null) {
      return productsel.getManual_rebate();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselManual_rebate(boolean manual_rebate) {
    if (productsel != null) {
      productsel.setManual_rebate(manual_rebate);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselNo_manual_amount() {
    if (productsel != null) {
      return productsel.getNo_manual_amount();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselNo_manual_amount(boolean no_manual_amount) {
    if (productsel != null) {
      productsel.setNo_manual_amount(no_manual_amount);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselNo_manual_discount() {
    if (productsel != null) {
      return productsel.getNo_manual_discount();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselNo_manual_discount(boolean no_manual_discount) {
    if (productsel != null) {
      productsel.setNo_manual_discount(no_manual_discount);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselPlu() {
    if (productsel != null) {
      return productsel.getPlu();
    } else {
    	return null;
    }
  }

  public void setProductselPlu(String plu) {
    if (productsel != null) {
      productsel.setPlu(plu);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselPluLabel() {
    if (productsel != null) {
      return productsel.getPluLabel();
    } else {
    	return null;
    }
  }

  public void setProductselPluLabel(String pluLabel) {
    if (productsel != null) {
      productsel.setPluLabel(pluLabel);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public String getProductselPluImage() {
    if (productsel != null) {
      return productsel.getPluImage();
    } else {
    	return null;
    }
  }

  public void setProductselPluImage(String pluImage) {
    if (productsel != null) {
      productsel.setPluImage(pluImage);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public double getProductselSrp() {
    if (productsel != null) {
      return productsel.getSrp();
    } else {
        return 0.0;
    }
  }

  public void setProductselSrp(double srp) {
    if (productsel != null) {
      productsel.setSrp(srp);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public double getProductselGrossWeight() {
    if (productsel != null) {
      return productsel.getGrossWeight();
    } else {
        return 0.0;
    }
  }

  public void setProductselGrossWeight(double grossWeight) {
    if (productsel != null) {
      productsel.setGrossWeight(grossWeight);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public double getProductselTaxUnit() {
    if (productsel != null) {
      return productsel.getTaxUnit();
    } else {
        return 0.0;
    }
  }

  public void setProductselTaxUnit(double taxUnit) {
    if (productsel != null) {
      productsel.setTaxUnit(taxUnit);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselCheckMandatories() {
    if (productsel != null) {
      return productsel.getCheckMandatories();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselCheckMandatories(boolean checkMandatories) {
    if (productsel != null) {
      productsel.setCheckMandatories(checkMandatories);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselNoMerge() {
    if (productsel != null) {
      return productsel.getNoMerge();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselNoMerge(boolean noMerge) {
    if (productsel != null) {
      productsel.setNoMerge(noMerge);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselNoRebate() {
    if (productsel != null) {
      return productsel.getNoRebate();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselNoRebate(boolean noRebate) {
    if (productsel != null) {
      productsel.setNoRebate(noRebate);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselBlocked() {
    if (productsel != null) {
      return productsel.getBlocked();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselBlocked(boolean blocked) {
    if (productsel != null) {
      productsel.setBlocked(blocked);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselCheckToGo() {
    if (productsel != null) {
      return productsel.getCheckToGo();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselCheckToGo(boolean checkToGo) {
    if (productsel != null) {
      productsel.setCheckToGo(checkToGo);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselExclusive() {
    if (productsel != null) {
      return productsel.getExclusive();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselExclusive(boolean exclusive) {
    if (productsel != null) {
      productsel.setExclusive(exclusive);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselWeighingQty() {
    if (productsel != null) {
      return productsel.getWeighingQty();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselWeighingQty(boolean weighingQty) {
    if (productsel != null) {
      productsel.setWeighingQty(weighingQty);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public boolean getProductselWeighingMulti() {
    if (productsel != null) {
      return productsel.getWeighingMulti();
    } else {
        return Boolean.FALSE;
    }
  }

  public void setProductselWeighingMulti(boolean weighingMulti) {
    if (productsel != null) {
      productsel.setWeighingMulti(weighingMulti);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  /**
   * Enum accessors of productsel mirror those of product and return null for an empty slot.
   */
  public EpayType getProductselEpayType() {
    if (productsel != null) {
      return productsel.getEpayType();
    } else {
        return null;
    }
  }

  public void setProductselEpayType(EpayType epayType) {
    if (productsel != null) {
      productsel.setEpayType(epayType);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

  public PositionSupplementMode getProductselPosSupplementMode() {
    if (productsel != null) {
      return productsel.getPosSupplementMode();
    } else {
        return null;
    }
  }

  public void setProductselPosSupplementMode(PositionSupplementMode posSupplementMode) {
    if (productsel != null) {
      productsel.setPosSupplementMode(posSupplementMode);
    } else {
      //try to operate upon null
      log.debug("productselService is null!");
    }
  }

	/********************************************************* 
	 * region selecitem 
	 */
		 	
 	
 	
	public void deleteSelecitem(IDto selecitem) {
		((IDTOService<SelectionTypeItemDto>)dtoServices.get(
			"selecitem")).delete((SelectionTypeItemDto)selecitem);
	}

	/**
	 * Selection-type item held for a table; its setter raises onSelection.
	 */
	public IDto getSelecitemtbl() {
		return selecitemtbl;
	}

	public String getSelecitemtblId(){
		return selecitemtbl.getId();
	}

	 	
 	
	/**
	 * Links the held item to its selection type. This needs selecitemtbl to be set.
	 */
	public void setSelecitemtblSelType(IDto selType) {
		selecitemtbl
			.setSelType((SelectionTypeDto) selType);
	}

	 	
 	
	public String getSelecitemtblDescription() {
		if(selecitemtbl != null) {
			return selecitemtbl
				.getDescription();
		}
		return null;
	}

	 	
 	
	public void setSelecitemtblDescription(String description) {
		if(selecitemtbl != null) {
			selecitemtbl
				.setDescription(description);
		} else {
			log.debug("selecitemtblService is null!");
		}
	}

	/**
	 * Sends onSelection when the held item changes by equals. The trigger is sent first, then the
	 * change is logged and published.
	 */
	public void setSelecitemtbl(IDto selecitemtbl) {
		if(statemachine != null && (this.selecitemtbl != null ||	selecitemtbl != null) &&
			(this.selecitemtbl == null || !this.selecitemtbl.equals((SelectionTypeItemDto)selecitemtbl))) {
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,"onSelection"));
			}
			log.debug("firePropertyChange(\"selecitemtbl\",{},{}", this.selecitemtbl, (SelectionTypeItemDto)selecitemtbl);
		pcs.firePropertyChange("selecitemtbl",this.selecitemtbl,this.selecitemtbl=(SelectionTypeItemDto) selecitemtbl);
	}

	/**
	 * The reloaded item goes back through setSelecitemtbl, so listeners and the selection test
	 * both see it.
	 */
	public void updateSelecitemtbl(IDto selecitemtbl) {
		((IDTOService<SelectionTypeItemDto>)dtoServices.get(	"selecitemtbl")).update(
				(SelectionTypeItemDto) selecitemtbl);
		SelectionTypeItemDto dto = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl")
				)
				.reload((SelectionTypeItemDto)selecitemtbl);
		setSelecitemtbl(dto);
	}

	public void reloadSelecitemtbl(IDto selecitemtbl) {
		SelectionTypeItemDto dto = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl"))
				.reload((SelectionTypeItemDto) selecitemtbl);
		setSelecitemtbl(dto);
	}

	/**
	 * Service-side delete only; the field still references the deleted item.
	 */
	public void deleteSelecitemtbl(IDto selecitemtbl) {
		((IDTOService<SelectionTypeItemDto>)dtoServices.get("selecitemtbl")).delete((SelectionTypeItemDto)selecitemtbl);
	}



	
	/* *
	 * endregion selecitem
	 ***********************************************************/
		
	/********************************************************* 
	 * region selectionType 
	 */
		 	
 	
 	
	public IDto getEmitOnCall() {
		// Selection-type slot whose setter raises the "onCall" event.
		return emitOnCall;
	}

	public String getEmitOnCallId(){
		return emitOnCall.getId();
	}

	 	
 	
	public String getEmitOnCallName() {
		if(emitOnCall != null) {
			return emitOnCall
				.getName();
		}
		return null;
	}

	 	
 	
	public void setEmitOnCallName(String name) {
		if(emitOnCall != null) {
			emitOnCall
				.setName(name);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	 	
 	
	public String getEmitOnCallDescription() {
		if(emitOnCall != null) {
			return emitOnCall
				.getDescription();
		}
		return null;
	}

	 	
 	
	public void setEmitOnCallDescription(String description) {
		if(emitOnCall != null) {
			emitOnCall
				.setDescription(description);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	 	
 	
	/**
	 * Adds an item to the held selection type's items. This needs emitOnCall to be set.
	 */
	public void addToEmitOnCallItems(IDto items) {
		emitOnCall
			.addToItems((SelectionTypeItemDto) items);
	}

	public void removeFromEmitOnCallItems(IDto items) {
		emitOnCall
			.removeFromItems((SelectionTypeItemDto) items);
	}

	 	
 	
	public boolean getEmitOnCallShowme() {
		if(emitOnCall != null) {
			return emitOnCall
				.getShowme();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setEmitOnCallShowme(boolean showme) {
		if(emitOnCall != null) {
			emitOnCall
				.setShowme(showme);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	/**
	 * Raises onCall when a different selection type is set. Setting an equal one, or null over
	 * null, sends nothing.
	 */
	public void setEmitOnCall(IDto emitOnCall) {
		if(statemachine != null && (this.emitOnCall != null ||	emitOnCall != null) &&
			(this.emitOnCall == null || !this.emitOnCall.equals((SelectionTypeDto)emitOnCall))) {
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,"onCall"));
			}
			log.debug("firePropertyChange(\"emitOnCall\",{},{}", this.emitOnCall, (SelectionTypeDto)emitOnCall);
		pcs.firePropertyChange("emitOnCall",this.emitOnCall,this.emitOnCall=(SelectionTypeDto) emitOnCall);
	}

	/**
	 * Update, reload, then select. The reload can fire onCall if the reloaded DTO is not equal to
	 * the held one.
	 */
	public void updateEmitOnCall(IDto emitOnCall) {
		((IDTOService<SelectionTypeDto>)dtoServices.get(	"emitOnCall")).update(
				(SelectionTypeDto) emitOnCall);
		SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall")
				)
				.reload((SelectionTypeDto)emitOnCall);
		setEmitOnCall(dto);
	}

	public void reloadEmitOnCall(IDto emitOnCall) {
		SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall"))
				.reload((SelectionTypeDto) emitOnCall);
		setEmitOnCall(dto);
	}

	public void deleteEmitOnCall(IDto emitOnCall) {
		((IDTOService<SelectionTypeDto>)dtoServices.get("emitOnCall")).delete((SelectionTypeDto)emitOnCall);
	}



	
	/* *
	 * endregion selectionType
	 ***********************************************************/
		
	/********************************************************* 
	 * region MCustomerPrice 
	 */
		 	
 	
 	
 	
 	
 	
 	
	public IDto getCustomerprice() {
		// Customer price slot; changes are published but raise no trigger.
		return customerprice;
	}

	public String getCustomerpriceId(){
		return customerprice.getId();
	}

	 	
 	
	/**
	 * Links the price to a customer. There is no null guard on customerprice.
	 */
	public void setCustomerpriceCustomer(IDto customer) {
		customerprice
			.setCustomer((McustomerDto) customer);
	}

	 	
 	
	public void setCustomerpriceProduct(IDto product) {
		customerprice
			.setProduct((MproductDto) product);
	}

	 	
 	
	public void setCustomerpriceBundle(IDto bundle) {
		customerprice
			.setBundle((MbundleDto) bundle);
	}

	 	
 	
	public double getCustomerpriceQuantity() {
		if(customerprice != null) {
			return customerprice
				.getQuantity();
		}
		return 0.0;
	}

	 	
 	
	public void setCustomerpriceQuantity(double quantity) {
		if(customerprice != null) {
			customerprice
				.setQuantity(quantity);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public Date getCustomerpriceValid_from() {
		if(customerprice != null) {
			return customerprice
				.getValid_from();
		}
		return null;
	}

	 	
 	
	public void setCustomerpriceValid_from(Date valid_from) {
		if(customerprice != null) {
			customerprice
				.setValid_from(valid_from);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public Date getCustomerpriceValid_to() {
		if(customerprice != null) {
			return customerprice
				.getValid_to();
		}
		return null;
	}

	 	
 	
	public void setCustomerpriceValid_to(Date valid_to) {
		if(customerprice != null) {
			customerprice
				.setValid_to(valid_to);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	/**
	 * Returns a boxed Double and gives 0.0 for an empty slot.
	 */
	public Double getCustomerpricePrice() {
		if(customerprice != null) {
			return customerprice
				.getPrice();
		}
		return 0.0;
	}

	 	
 	
	public void setCustomerpricePrice(Double price) {
		if(customerprice != null) {
			customerprice
				.setPrice(price);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public boolean getCustomerpriceTax() {
		if(customerprice != null) {
			return customerprice
				.getTax();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setCustomerpriceTax(boolean tax) {
		if(customerprice != null) {
			customerprice
				.setTax(tax);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public boolean getCustomerpriceCheck_dep() {
		if(customerprice != null) {
			return customerprice
				.getCheck_dep();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setCustomerpriceCheck_dep(boolean check_dep) {
		if(customerprice != null) {
			customerprice
				.setCheck_dep(check_dep);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public boolean getCustomerpricePromotion() {
		if(customerprice != null) {
			return customerprice
				.getPromotion();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setCustomerpricePromotion(boolean promotion) {
		if(customerprice != null) {
			customerprice
				.setPromotion(promotion);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public int getCustomerpriceRebateControl() {
		if(customerprice != null) {
			return customerprice
				.getRebateControl();
		}
		return 0;
	}

	 	
 	
	public void setCustomerpriceRebateControl(int rebateControl) {
		if(customerprice != null) {
			customerprice
				.setRebateControl(rebateControl);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public boolean getCustomerpriceExcluding() {
		if(customerprice != null) {
			return customerprice
				.getExcluding();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setCustomerpriceExcluding(boolean excluding) {
		if(customerprice != null) {
			customerprice
				.setExcluding(excluding);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public String getCustomerpriceSource() {
		if(customerprice != null) {
			return customerprice
				.getSource();
		}
		return null;
	}

	 	
 	
	public void setCustomerpriceSource(String source) {
		if(customerprice != null) {
			customerprice
				.setSource(source);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * Logs and publishes the change; the old value is read before the field is reassigned.
	 */
	public void setCustomerprice(IDto customerprice) {
			log.debug("firePropertyChange(\"customerprice\",{},{}", this.customerprice, (McustomerPriceDto)customerprice);
		pcs.firePropertyChange("customerprice",this.customerprice,this.customerprice=(McustomerPriceDto) customerprice);
	}

	public void updateCustomerprice(IDto customerprice) {
		((IDTOService<McustomerPriceDto>)dtoServices.get(	"customerprice")).update(
				(McustomerPriceDto) customerprice);
		McustomerPriceDto dto = ((IDTOService<McustomerPriceDto>) dtoServices.get("customerprice")
				)
				.reload((McustomerPriceDto)customerprice);
		setCustomerprice(dto);
	}

	public void reloadCustomerprice(IDto customerprice) {
		McustomerPriceDto dto = ((IDTOService<McustomerPriceDto>) dtoServices.get("customerprice"))
				.reload((McustomerPriceDto) customerprice);
		setCustomerprice(dto);
	}

	public void deleteCustomerprice(IDto customerprice) {
		((IDTOService<McustomerPriceDto>)dtoServices.get("customerprice")).delete((McustomerPriceDto)customerprice);
	}



	
	/* *
	 * endregion MCustomerPrice
	 ***********************************************************/
		
	/********************************************************* 
	 * region MGroupPrice 
	 */
		 	
 	
 	
 	
 	
 	
	public IDto getGroupprice() {
		// Group price slot, structured like the customer price slot but without a customer link.
		return groupprice;
	}

	public String getGrouppriceId(){
		return groupprice.getId();
	}

	 	
 	
	public void setGrouppriceProduct(IDto product) {
		groupprice
			.setProduct((MproductDto) product);
	}

	 	
 	
	public void setGrouppriceBundle(IDto bundle) {
		groupprice
			.setBundle((MbundleDto) bundle);
	}

	 	
 	
	public double getGrouppriceQuantity() {
		if(groupprice != null) {
			return groupprice
				.getQuantity();
		}
		return 0.0;
	}

	 	
 	
	public void setGrouppriceQuantity(double quantity) {
		if(groupprice != null) {
			groupprice
				.setQuantity(quantity);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public Date getGrouppriceValid_from() {
		if(groupprice != null) {
			return groupprice
				.getValid_from();
		}
		return null;
	}

	 	
 	
	public void setGrouppriceValid_from(Date valid_from) {
		if(groupprice != null) {
			groupprice
				.setValid_from(valid_from);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public Date getGrouppriceValid_to() {
		if(groupprice != null) {
			return groupprice
				.getValid_to();
		}
		return null;
	}

	 	
 	
	public void setGrouppriceValid_to(Date valid_to) {
		if(groupprice != null) {
			groupprice
				.setValid_to(valid_to);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	/**
	 * Unlike the customer price, this uses a primitive double and returns 0.0 when the slot is
	 * empty.
	 */
	public double getGrouppricePrice() {
		if(groupprice != null) {
			return groupprice
				.getPrice();
		}
		return 0.0;
	}

	 	
 	
	public void setGrouppricePrice(double price) {
		if(groupprice != null) {
			groupprice
				.setPrice(price);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public boolean getGrouppriceTax() {
		if(groupprice != null) {
			return groupprice
				.getTax();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setGrouppriceTax(boolean tax) {
		if(groupprice != null) {
			groupprice
				.setTax(tax);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public boolean getGrouppriceCheck_dep() {
		if(groupprice != null) {
			return groupprice
				.getCheck_dep();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setGrouppriceCheck_dep(boolean check_dep) {
		if(groupprice != null) {
			groupprice
				.setCheck_dep(check_dep);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public int getGrouppriceRebateControl() {
		if(groupprice != null) {
			return groupprice
				.getRebateControl();
		}
		return 0;
	}

	 	
 	
	public void setGrouppriceRebateControl(int rebateControl) {
		if(groupprice != null) {
			groupprice
				.setRebateControl(rebateControl);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	/**
	 * Publishes only, with no state machine event.
	 */
	public void setGroupprice(IDto groupprice) {
			log.debug("firePropertyChange(\"groupprice\",{},{}", this.groupprice, (MgroupPriceDto)groupprice);
		pcs.firePropertyChange("groupprice",this.groupprice,this.groupprice=(MgroupPriceDto) groupprice);
	}

	public void updateGroupprice(IDto groupprice) {
		((IDTOService<MgroupPriceDto>)dtoServices.get(	"groupprice")).update(
				(MgroupPriceDto) groupprice);
		MgroupPriceDto dto = ((IDTOService<MgroupPriceDto>) dtoServices.get("groupprice")
				)
				.reload((MgroupPriceDto)groupprice);
		setGroupprice(dto);
	}

	public void reloadGroupprice(IDto groupprice) {
		MgroupPriceDto dto = ((IDTOService<MgroupPriceDto>) dtoServices.get("groupprice"))
				.reload((MgroupPriceDto) groupprice);
		setGroupprice(dto);
	}

	public void deleteGroupprice(IDto groupprice) {
		((IDTOService<MgroupPriceDto>)dtoServices.get("groupprice")).delete((MgroupPriceDto)groupprice);
	}



	
	/* *
	 * endregion MGroupPrice
	 ***********************************************************/
		
	/********************************************************* 
	 * region groupRebate 
	 */
		 	
 	
 	
 	
 	
 	
	public IDto getGrouprebate() {
		// Group rebate slot; quantity, validity dates and rebate forward to MgroupRebateDto.
		return grouprebate;
	}

	public String getGrouprebateId(){
		return grouprebate.getId();
	}

	 	
 	
	public void setGrouprebateProduct(IDto product) {
		grouprebate
			.setProduct((MproductDto) product);
	}

	 	
 	
	public void setGrouprebateBundle(IDto bundle) {
		grouprebate
			.setBundle((MbundleDto) bundle);
	}

	 	
 	
	public double getGrouprebateQuantity() {
		if(grouprebate != null) {
			return grouprebate
				.getQuantity();
		}
		return 0.0;
	}

	 	
 	
	public void setGrouprebateQuantity(double quantity) {
		if(grouprebate != null) {
			grouprebate
				.setQuantity(quantity);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	 	
 	
	public Date getGrouprebateValid_from() {
		if(grouprebate != null) {
			return grouprebate
				.getValid_from();
		}
		return null;
	}

	 	
 	
	public void setGrouprebateValid_from(Date valid_from) {
		if(grouprebate != null) {
			grouprebate
				.setValid_from(valid_from);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	 	
 	
	public Date getGrouprebateValid_to() {
		if(grouprebate != null) {
			return grouprebate
				.getValid_to();
		}
		return null;
	}

	 	
 	
	public void setGrouprebateValid_to(Date valid_to) {
		if(grouprebate != null) {
			grouprebate
				.setValid_to(valid_to);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	 	
 	
	public double getGrouprebateRebate() {
		if(grouprebate != null) {
			return grouprebate
				.getRebate();
		}
		return 0.0;
	}

	 	
 	
	public void setGrouprebateRebate(double rebate) {
		if(grouprebate != null) {
			grouprebate
				.setRebate(rebate);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	/**
	 * Publishes the new group rebate through pcs.
	 */
	public void setGrouprebate(IDto grouprebate) {
			log.debug("firePropertyChange(\"grouprebate\",{},{}", this.grouprebate, (MgroupRebateDto)grouprebate);
		pcs.firePropertyChange("grouprebate",this.grouprebate,this.grouprebate=(MgroupRebateDto) grouprebate);
	}

	public void updateGrouprebate(IDto grouprebate) {
		((IDTOService<MgroupRebateDto>)dtoServices.get(	"grouprebate")).update(
				(MgroupRebateDto) grouprebate);
		MgroupRebateDto dto = ((IDTOService<MgroupRebateDto>) dtoServices.get("grouprebate")
				)
				.reload((MgroupRebateDto)grouprebate);
		setGrouprebate(dto);
	}

	public void reloadGrouprebate(IDto grouprebate) {
		MgroupRebateDto dto = ((IDTOService<MgroupRebateDto>) dtoServices.get("grouprebate"))
				.reload((MgroupRebateDto) grouprebate);
		setGrouprebate(dto);
	}

	public void deleteGrouprebate(IDto grouprebate) {
		((IDTOService<MgroupRebateDto>)dtoServices.get("grouprebate")).delete((MgroupRebateDto)grouprebate);
	}



	
	/* *
	 * endregion groupRebate
	 ***********************************************************/
		
	/********************************************************* 
	 * region CustomerLicenceSettlement 
	 */
		 	
 	
	public IDto getCustlicensettle() {
		// Customer licence settlement slot. It has only the slot accessors, the id and the
		// persistence operations.
		return custlicensettle;
	}

	public String getCustlicensettleId(){
		return custlicensettle.getId();
	}

	/**
	 * The cast happens inside the argument list, so a wrong type fails before the field is
	 * changed.
	 */
	public void setCustlicensettle(IDto custlicensettle) {
			log.debug("firePropertyChange(\"custlicensettle\",{},{}", this.custlicensettle, (CustomerLicenceSettlementDto)custlicensettle);
		pcs.firePropertyChange("custlicensettle",this.custlicensettle,this.custlicensettle=(CustomerLicenceSettlementDto) custlicensettle);
	}

	public void updateCustlicensettle(IDto custlicensettle) {
		((IDTOService<CustomerLicenceSettlementDto>)dtoServices.get(	"custlicensettle")).update(
				(CustomerLicenceSettlementDto) custlicensettle);
		CustomerLicenceSettlementDto dto = ((IDTOService<CustomerLicenceSettlementDto>) dtoServices.get("custlicensettle")
				)
				.reload((CustomerLicenceSettlementDto)custlicensettle);
		setCustlicensettle(dto);
	}

	public void reloadCustlicensettle(IDto custlicensettle) {
		CustomerLicenceSettlementDto dto = ((IDTOService<CustomerLicenceSettlementDto>) dtoServices.get("custlicensettle"))
				.reload((CustomerLicenceSettlementDto) custlicensettle);
		setCustlicensettle(dto);
	}

	public void deleteCustlicensettle(IDto custlicensettle) {
		((IDTOService<CustomerLicenceSettlementDto>)dtoServices.get("custlicensettle")).delete((CustomerLicenceSettlementDto)custlicensettle);
	}



	
	/* *
	 * endregion CustomerLicenceSettlement
	 ***********************************************************/
		
	/********************************************************* 
	 * region LicenceFee 
	 */
		 	
 	
 	
 	
 	
 	
 	
 	
 	
	public IDto getLicenceFee() {
		// Licence fee slot. It has two separate flags named "absolute" and "absolut", each with
		// its own accessor pair.
		return licenceFee;
	}

	public String getLicenceFeeId(){
		return licenceFee.getId();
	}

	 	
 	
	public Date getLicenceFeeValidFrom() {
		if(licenceFee != null) {
			return licenceFee
				.getValidFrom();
		}
		return null;
	}

	 	
 	
	public void setLicenceFeeValidFrom(Date validFrom) {
		if(licenceFee != null) {
			licenceFee
				.setValidFrom(validFrom);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	 	
 	
	public double getLicenceFeeAmount() {
		if(licenceFee != null) {
			return licenceFee
				.getAmount();
		}
		return 0.0;
	}

	 	
 	
	public void setLicenceFeeAmount(double amount) {
		if(licenceFee != null) {
			licenceFee
				.setAmount(amount);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	 	
 	
	public double getLicenceFeeScale() {
		if(licenceFee != null) {
			return licenceFee
				.getScale();
		}
		return 0.0;
	}

	 	
 	
	public void setLicenceFeeScale(double scale) {
		if(licenceFee != null) {
			licenceFee
				.setScale(scale);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	 	
 	
	public boolean getLicenceFeeDeduction() {
		if(licenceFee != null) {
			return licenceFee
				.getDeduction();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setLicenceFeeDeduction(boolean deduction) {
		if(licenceFee != null) {
			licenceFee
				.setDeduction(deduction);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	 	
 	
	public boolean getLicenceFeeAbsolute() {
		if(licenceFee != null) {
			return licenceFee
				.getAbsolute();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setLicenceFeeAbsolute(boolean absolute) {
		if(licenceFee != null) {
			licenceFee
				.setAbsolute(absolute);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	 	
 	
	/**
	 * Reads the "absolut" flag, which is separate from getLicenceFeeAbsolute above.
	 */
	public boolean getLicenceFeeAbsolut() {
		if(licenceFee != null) {
			return licenceFee
				.getAbsolut();
		}
		return Boolean.FALSE;
	}
	
	/*
	 * LicenceFeeAbsolut in dataProviderPart 
	 */
	public void setLicenceFeeAbsolut(boolean absolut) {
		if (licenceFee != null){
			licenceFee.setAbsolut(absolut);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	
	/*
	 * LicenceFeePrice in dataProviderPart 
	 */
	public boolean getLicenceFeePrice() {
		// "price" is a boolean on LicenceFeeDto, and this returns false when no fee is held.
		if (licenceFee != null){
			return licenceFee.getPrice();
		}
		return Boolean.FALSE;
	}
	public void setLicenceFeePrice(boolean price) {
		if (licenceFee != null){
			licenceFee.setPrice(price);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	/**
	 * Publishes the new licence fee; no trigger is sent.
	 */
	public void setLicenceFee(IDto licenceFee) {
        log.debug("firePropertyChange(\"licenceFee\",{},{}", this.licenceFee,(LicenceFeeDto) licenceFee);
		pcs.firePropertyChange("licenceFee", this.licenceFee,
				this.licenceFee = (LicenceFeeDto) licenceFee);
	}
    
	public void updateLicenceFee(IDto licenceFee) {
		((IDTOService<LicenceFeeDto>) dtoServices.get("licenceFee"))
			.update((LicenceFeeDto) licenceFee);

		LicenceFeeDto dto = 
			((IDTOService<LicenceFeeDto>) dtoServices.get("licenceFee"))
			.reload((LicenceFeeDto) licenceFee);

		setLicenceFee(dto);
	}
	
	public void reloadLicenceFee(IDto licenceFee) {
		LicenceFeeDto dto = 
			((IDTOService<LicenceFeeDto>) dtoServices.get("licenceFee"))
			.reload((LicenceFeeDto) licenceFee);

		setLicenceFee(dto);
	}
	
	public void deleteLicenceFee(IDto licenceFee) {
		((IDTOService<LicenceFeeDto>) dtoServices.get("licenceFee"))
			.delete((LicenceFeeDto) licenceFee);
	}
	/**
	 * Slot holding a GroupRebateDto under the name leadrebate.
	 */
	public IDto getLeadrebate() {
		return leadrebate;
	}
	public String getLeadrebateId() {
		return leadrebate.getId();
	}
	public double getLeadrebateQuantity() {
		if (leadrebate != null){
			return leadrebate.getQuantity();
		}
		return 0.0;
	}
	public void setLeadrebateQuantity(double quantity) {
		if (leadrebate != null){
			leadrebate.setQuantity(quantity);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	public Date getLeadrebateValid_from() {
		if (leadrebate != null){
			return leadrebate.getValid_from();
		}
		return null;
	}
	public void setLeadrebateValid_from(Date valid_from) {
		if (leadrebate != null){
			leadrebate.setValid_from(valid_from);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	public Date getLeadrebateValid_to() {
		if (leadrebate != null){
			return leadrebate.getValid_to();
		}
		return null;
	}
	public void setLeadrebateValid_to(Date valid_to) {
		if (leadrebate != null){
			leadrebate.setValid_to(valid_to);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	public double getLeadrebateRebate() {
		if (leadrebate != null){
			return leadrebate.getRebate();
		}
		return 0.0;
	}
	public void setLeadrebateRebate(double rebate) {
		if (leadrebate != null){
			leadrebate.setRebate(rebate);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	/**
	 * Publishes the new leadrebate value through pcs.
	 */
	public void setLeadrebate(IDto leadrebate) {
        log.debug("firePropertyChange(\"leadrebate\",{},{}", this.leadrebate,(GroupRebateDto) leadrebate);
		pcs.firePropertyChange("leadrebate", this.leadrebate,
				this.leadrebate = (GroupRebateDto) leadrebate);
	}
    
	public void updateLeadrebate(IDto leadrebate) {
		((IDTOService<GroupRebateDto>) dtoServices.get("leadrebate"))
			.update((GroupRebateDto) leadrebate);

		GroupRebateDto dto = 
			((IDTOService<GroupRebateDto>) dtoServices.get("leadrebate"))
			.reload((GroupRebateDto) leadrebate);

		setLeadrebate(dto);
	}
	
	public void reloadLeadrebate(IDto leadrebate) {
		GroupRebateDto dto = 
			((IDTOService<GroupRebateDto>) dtoServices.get("leadrebate"))
			.reload((GroupRebateDto) leadrebate);

		setLeadrebate(dto);
	}
	
	public void deleteLeadrebate(IDto leadrebate) {
		((IDTOService<GroupRebateDto>) dtoServices.get("leadrebate"))
			.delete((GroupRebateDto) leadrebate);
	}
	/**
	 * Pay/free rebate slot; its price_id is a String reference.
	 */
	public IDto getMpayfreerebate() {
		return mpayfreerebate;
	}
	public String getMpayfreerebateId() {
		return mpayfreerebate.getId();
	}
	public String getMpayfreerebatePrice_id() {
		if (mpayfreerebate != null){
			return mpayfreerebate.getPrice_id();
		}
		return null;
	}
	public void setMpayfreerebatePrice_id(String price_id) {
		if (mpayfreerebate != null){
			mpayfreerebate.setPrice_id(price_id);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	public double getMpayfreerebatePay() {
		if (mpayfreerebate != null){
			return mpayfreerebate.getPay();
		}
		return 0.0;
	}
	public void setMpayfreerebatePay(double pay) {
		if (mpayfreerebate != null){
			mpayfreerebate.setPay(pay);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	public double getMpayfreerebateFree() {
		if (mpayfreerebate != null){
			return mpayfreerebate.getFree();
		}
		return 0.0;
	}
	public void setMpayfreerebateFree(double free) {
		if (mpayfreerebate != null){
			mpayfreerebate.setFree(free);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	public double getMpayfreerebateRatio() {
		if (mpayfreerebate != null){
			return mpayfreerebate.getRatio();
		}
		return 0.0;
	}
	public void setMpayfreerebateRatio(double ratio) {
		if (mpayfreerebate != null){
			mpayfreerebate.setRatio(ratio);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	/**
	 * Publishes only. Update and reload below route the reloaded DTO through here.
	 */
	public void setMpayfreerebate(IDto mpayfreerebate) {
        log.debug("firePropertyChange(\"mpayfreerebate\",{},{}", this.mpayfreerebate,(MpayFreeRebateDto) mpayfreerebate);
		pcs.firePropertyChange("mpayfreerebate", this.mpayfreerebate,
				this.mpayfreerebate = (MpayFreeRebateDto) mpayfreerebate);
	}
    
	public void updateMpayfreerebate(IDto mpayfreerebate) {
		((IDTOService<MpayFreeRebateDto>) dtoServices.get("mpayfreerebate"))
			.update((MpayFreeRebateDto) mpayfreerebate);

		MpayFreeRebateDto dto = 
			((IDTOService<MpayFreeRebateDto>) dtoServices.get("mpayfreerebate"))
			.reload((MpayFreeRebateDto) mpayfreerebate);

		setMpayfreerebate(dto);
	}
	
	public void reloadMpayfreerebate(IDto mpayfreerebate) {
		MpayFreeRebateDto dto = 
			((IDTOService<MpayFreeRebateDto>) dtoServices.get("mpayfreerebate"))
			.reload((MpayFreeRebateDto) mpayfreerebate);

		setMpayfreerebate(dto);
	}
	
	public void deleteMpayfreerebate(IDto mpayfreerebate) {
		((IDTOService<MpayFreeRebateDto>) dtoServices.get("mpayfreerebate"))
			.delete((MpayFreeRebateDto) mpayfreerebate);
	}
	/**
	 * Sales tax slot; its country link has a setter only.
	 */
	public IDto getSalestax() {
		return salestax;
	}
	public String getSalestaxId() {
		return salestax.getId();
	}
	/**
	 * No null guard. The closing brace is indented oddly but ends this method.
	 */
	public void setSalestaxCountry(IDto country) {
		salestax.setCountry((CountryDto) country);
			}
	public Date getSalestaxValid_from() {
		if (salestax != null){
			return salestax.getValid_from();
		}
		return null;
	}
	public void setSalestaxValid_from(Date valid_from) {
		if (salestax != null){
			salestax.setValid_from(valid_from);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public double getSalestaxRate() {
		if (salestax != null){
			return salestax.getRate();
		}
		return 0.0;
	}
	public void setSalestaxRate(double rate) {
		if (salestax != null){
			salestax.setRate(rate);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public int getSalestaxIdDSFinvK() {
		if (salestax != null){
			return salestax.getIdDSFinvK();
		}
		return 0;
	}
	public void setSalestaxIdDSFinvK(int idDSFinvK) {
		if (salestax != null){
			salestax.setIdDSFinvK(idDSFinvK);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public String getSalestaxIdRate() {
		if (salestax != null){
			return salestax.getIdRate();
		}
		return null;
	}
	public void setSalestaxIdRate(String idRate) {
		if (salestax != null){
			salestax.setIdRate(idRate);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	public String getSalestaxDescriptn() {
		if (salestax != null){
			return salestax.getDescriptn();
		}
		return null;
	}
	public void setSalestaxDescriptn(String descriptn) {
		if (salestax != null){
			salestax.setDescriptn(descriptn);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	/**
	 * Publishes the new sales tax through pcs.
	 */
	public void setSalestax(IDto salestax) {
        log.debug("firePropertyChange(\"salestax\",{},{}", this.salestax,(SalesTaxDto) salestax);
		pcs.firePropertyChange("salestax", this.salestax,
				this.salestax = (SalesTaxDto) salestax);
	}
    
	public void updateSalestax(IDto salestax) {
		((IDTOService<SalesTaxDto>) dtoServices.get("salestax"))
			.update((SalesTaxDto) salestax);

		SalesTaxDto dto = 
			((IDTOService<SalesTaxDto>) dtoServices.get("salestax"))
			.reload((SalesTaxDto) salestax);

		setSalestax(dto);
	}
	
	public void reloadSalestax(IDto salestax) {
		SalesTaxDto dto = 
			((IDTOService<SalesTaxDto>) dtoServices.get("salestax"))
			.reload((SalesTaxDto) salestax);

		setSalestax(dto);
	}
	
	public void deleteSalestax(IDto salestax) {
		((IDTOService<SalesTaxDto>) dtoServices.get("salestax"))
			.delete((SalesTaxDto) salestax);
	}
	/**
	 * Store slot. Store-wide settings are read and written on the held MstoreDto.
	 */
	public IDto getMystore() {
		return mystore;
	}
	public String getMystoreId() {
		return mystore.getId();
	}
	public int getMystoreStore_number() {
		if (mystore != null){
			return mystore.getStore_number();
		}
		return 0;
	}
	public void setMystoreStore_number(int store_number) {
		if (mystore != null){
			mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_type() {
		if (mystore != null){
			return mystore.getStore_type();
		}
		return null;
	}
	public void setMystoreStore_type(String store_type) {
		if (mystore != null){
			mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_name() {
		if (mystore != null){
			return mystore.getStore_name();
		}
		return null;
	}
	public void setMystoreStore_name(String store_name) {
		if (mystore != null){
			mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Sets the store's address DTO. This needs mystore to be set.
	 */
	public void setMystoreAddress(IDto address) {
		mystore.setAddress((MaddressDto) address);
			}
	public String getMystoreStore_street_address() {
		if (mystore != null){
			return mystore.getStore_street_address();
		}
		return null;
	}
	public void setMystoreStore_street_address(String store_street_address) {
		if (mystore != null){
			mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_postal_code() {
		if (mystore != null){
			return mystore.getStore_postal_code();
		}
		return null;
	}
	public void setMystoreStore_postal_code(String store_postal_code) {
		if (mystore != null){
			mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_city() {
		if (mystore != null){
			return mystore.getStore_city();
		}
		return null;
	}
	public void setMystoreStore_city(String store_city) {
		if (mystore != null){
			mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_state() {
		if (mystore != null){
			return mystore.getStore_state();
		}
		return null;
	}
	public void setMystoreStore_state(String store_state) {
		if (mystore != null){
			mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_country() {
		if (mystore != null){
			return mystore.getStore_country();
		}
		return null;
	}
	public void setMystoreStore_country(String store_country) {
		if (mystore != null){
			mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_phone() {
		if (mystore != null){
			return mystore.getStore_phone();
		}
		return null;
	}
	public void setMystoreStore_phone(String store_phone) {
		if (mystore != null){
			mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_fax() {
		if (mystore != null){
			return mystore.getStore_fax();
		}
		return null;
	}
	public void setMystoreStore_fax(String store_fax) {
		if (mystore != null){
			mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_mail() {
		if (mystore != null){
			return mystore.getStore_mail();
		}
		return null;
	}
	public void setMystoreStore_mail(String store_mail) {
		if (mystore != null){
			mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_url() {
		if (mystore != null){
			return mystore.getStore_url();
		}
		return null;
	}
	public void setMystoreStore_url(String store_url) {
		if (mystore != null){
			mystore.setStore_url(store_url);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_manager() {
		if (mystore != null){
			return mystore.getStore_manager();
		}
		return null;
	}
	public void setMystoreStore_manager(String store_manager) {
		if (mystore != null){
			mystore.setStore_manager(store_manager);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bearbeiter() {
		if (mystore != null){
			return mystore.getStore_bearbeiter();
		}
		return null;
	}
	public void setMystoreStore_bearbeiter(String store_bearbeiter) {
		if (mystore != null){
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bank() {
		if (mystore != null){
			return mystore.getStore_bank();
		}
		return null;
	}
	public void setMystoreStore_bank(String store_bank) {
		if (mystore != null){
			mystore.setStore_bank(store_bank);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bic() {
		if (mystore != null){
			return mystore.getStore_bic();
		}
		return null;
	}
	public void setMystoreStore_bic(String store_bic) {
		if (mystore != null){
			mystore.setStore_bic(store_bic);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_blz() {
		if (mystore != null){
			return mystore.getStore_blz();
		}
		return null;
	}
	public void setMystoreStore_blz(String store_blz) {
		if (mystore != null){
			mystore.setStore_blz(store_blz);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_iban() {
		if (mystore != null){
			return mystore.getStore_iban();
		}
		return null;
	}
	public void setMystoreStore_iban(String store_iban) {
		if (mystore != null){
			mystore.setStore_iban(store_iban);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_konto() {
		if (mystore != null){
			return mystore.getStore_konto();
		}
		return null;
	}
	public void setMystoreStore_konto(String store_konto) {
		if (mystore != null){
			mystore.setStore_konto(store_konto);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Host() {
		if (mystore != null){
			return mystore.getWs_Host();
		}
		return null;
	}
	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null){
			mystore.setWs_Host(ws_Host);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * The port defaults to 0 when no store is held.
	 */
	public int getMystoreWs_Port() {
		if (mystore != null){
			return mystore.getWs_Port();
		}
		return 0;
	}
	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null){
			mystore.setWs_Port(ws_Port);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Service() {
		if (mystore != null){
			return mystore.getWs_Service();
		}
		return null;
	}
	public void setMystoreWs_Service(String ws_Service) {
		if (mystore != null){
			mystore.setWs_Service(ws_Service);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Separator() {
		if (mystore != null){
			return mystore.getWs_Separator();
		}
		return null;
	}
	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null){
			mystore.setWs_Separator(ws_Separator);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Cash customer and customer are two separate McustomerDto links on the store, each without a
	 * null guard.
	 */
	public void setMystoreCash_customer(IDto cash_customer) {
		mystore.setCash_customer((McustomerDto) cash_customer);
			}
	public void setMystoreCustomer(IDto customer) {
		mystore.setCustomer((McustomerDto) customer);
			}
	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null){
			return mystore.getEarliestAutoSwitchDay();
		}
		return 0;
	}
	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null){
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public int getMystoreNextDaysEarliestStart() {
		if (mystore != null){
			return mystore.getNextDaysEarliestStart();
		}
		return 0;
	}
	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null){
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public int getMystorePreviousDaysLatestEnd() {
		if (mystore != null){
			return mystore.getPreviousDaysLatestEnd();
		}
		return 0;
	}
	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null){
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreBundlePricesScale() {
		if (mystore != null){
			return mystore.getBundlePricesScale();
		}
		return Boolean.FALSE;
	}
	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null){
			mystore.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null){
			return mystore.getRebateScanPerItem();
		}
		return Boolean.FALSE;
	}
	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null){
			mystore.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreCheck_BBD() {
		if (mystore != null){
			return mystore.getCheck_BBD();
		}
		return Boolean.FALSE;
	}
	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null){
			mystore.setCheck_BBD(check_BBD);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreLicenceConfirmation() {
		if (mystore != null){
			return mystore.getLicenceConfirmation();
		}
		return Boolean.FALSE;
	}
	public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
		if (mystore != null){
			mystore.setLicenceConfirmation(licenceConfirmation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreExternalArchive() {
		if (mystore != null){
			return mystore.getExternalArchive();
		}
		return Boolean.FALSE;
	}
	
	public void setMystoreExternalArchive(boolean externalArchive) {
		if (mystore != null ) {
			mystore.setExternalArchive(externalArchive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreArchive() {
		if (mystore != null ) {
			return mystore.getArchive();
     		} 
             	return null;
	}
	public void setMystoreArchive(String archive) {
		if (mystore != null ) {
			mystore.setArchive(archive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Returns a boxed Double and 0.0 when no store is held.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if (mystore != null ) {
			return mystore.getMaxDepositForStaff();
     		} 
             	return 0.0;
	}
	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
		if (mystore != null ) {
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStoresalutation() {
		if (mystore != null ) {
			return mystore.getStoresalutation();
     		} 
             	return null;
	}
	public void setMystoreStoresalutation(String storesalutation) {
		if (mystore != null ) {
			mystore.setStoresalutation(storesalutation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStorepayement() {
		if (mystore != null ) {
			return mystore.getStorepayement();
     		} 
             	return null;
	}
	public void setMystoreStorepayement(String storepayement) {
		if (mystore != null ) {
			mystore.setStorepayement(storepayement);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreIfsNumber() {
		if (mystore != null ) {
			return mystore.getIfsNumber();
     		} 
             	return null;
	}
	public void setMystoreIfsNumber(String ifsNumber) {
		if (mystore != null ) {
			mystore.setIfsNumber(ifsNumber);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreBioControl() {
		if (mystore != null ) {
			return mystore.getBioControl();
     		} 
             	return null;
	}
	public void setMystoreBioControl(String bioControl) {
		if (mystore != null ) {
			mystore.setBioControl(bioControl);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreVerterinaryControlNo() {
		if (mystore != null ) {
			return mystore.getVerterinaryControlNo();
     		} 
             	return null;
	}
	public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
		if (mystore != null ) {
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreAuthorizedExporter() {
		if (mystore != null ) {
			return mystore.getAuthorizedExporter();
     		} 
             	return null;
	}
	public void setMystoreAuthorizedExporter(String authorizedExporter) {
		if (mystore != null ) {
			mystore.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreCertifiedExporter() {
		if (mystore != null ) {
			return mystore.getCertifiedExporter();
     		} 
             	return null;
	}
	public void setMystoreCertifiedExporter(String certifiedExporter) {
		if (mystore != null ) {
			mystore.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_logo() {
		if (mystore != null ) {
			return mystore.getStore_logo();
     		} 
             	return null;
	}
	public void setMystoreStore_logo(String store_logo) {
		if (mystore != null ) {
			mystore.setStore_logo(store_logo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_ustid() {
		if (mystore != null ) {
			return mystore.getStore_ustid();
     		} 
             	return null;
	}
	public void setMystoreStore_ustid(String store_ustid) {
		if (mystore != null ) {
			mystore.setStore_ustid(store_ustid);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_managing_director() {
		if (mystore != null ) {
			return mystore.getStore_managing_director();
     		} 
             	return null;
	}
	public void setMystoreStore_managing_director(String store_managing_director) {
		if (mystore != null ) {
			mystore.setStore_managing_director(store_managing_director);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_hrb() {
		if (mystore != null ) {
			return mystore.getStore_hrb();
     		} 
             	return null;
	}
	public void setMystoreStore_hrb(String store_hrb) {
		if (mystore != null ) {
			mystore.setStore_hrb(store_hrb);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	 /**
	  * Adds a cash drawer to the store's drawer collection. This needs mystore to be set.
	  */
	 public void addToMystoreDrawers(IDto drawers) {
		mystore.addToDrawers((CashDrawerDto) drawers);
	 }
	 public void removeFromMystoreDrawers(IDto drawers) {
		mystore.removeFromDrawers((CashDrawerDto) drawers);
	 }
	 public void addToMystoreOrders(IDto orders) {
		mystore.addToOrders((COrderDto) orders);
	 }
	 public void removeFromMystoreOrders(IDto orders) {
		mystore.removeFromOrders((COrderDto) orders);
	 }

	 /**
	  * Publishes the new store; no trigger.
	  */
	 public void setMystore(IDto mystore) {
			log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore,(MstoreDto) mystore);
			pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto) mystore);
	 }

	 /**
	  * Uses the raw IDTOService and casts the reloaded result back to MstoreDto.
	  */
	 public void updateMystore(IDto mystore) {
			((IDTOService) dtoServices.get("mystore")).update((MstoreDto) mystore);
			MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
			setMystore(dto);
	 }

	 public void reloadMystore(IDto mystore){
			MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
	        setMystore(dto);
	 }

	 public void deleteMystore(IDto mystore){
	      ((IDTOService) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	 }
	/**
	 * First CashDrawerDto slot; its setter raises no trigger.
	 */
	public IDto getCashdrawerchk() {
			return this.cashdrawerchk;
	}

	 public String getCashdrawerchkId() {
	     return cashdrawerchk.getId();
	 }

	public String getCashdrawerchkDrawerNumber() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getDrawerNumber();
     		} 
             	return null;
	}
	public void setCashdrawerchkDrawerNumber(String drawerNumber) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkDrawerDescription() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getDrawerDescription();
     		} 
             	return null;
	}
	public void setCashdrawerchkDrawerDescription(String drawerDescription) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkBarcode() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getBarcode();
     		} 
             	return null;
	}
	public void setCashdrawerchkBarcode(String barcode) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setBarcode(barcode);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	 /**
	  * Sets the drawer's store link; not null-guarded.
	  */
	 public void setCashdrawerchkStore(IDto store) {
		cashdrawerchk.setStore((MstoreDto) store);
	 }
	public String getCashdrawerchkCurrentRegister() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getCurrentRegister();
     		} 
             	return null;
	}
	public void setCashdrawerchkCurrentRegister(String currentRegister) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public Date getCashdrawerchkCurrentBusinessDay() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getCurrentBusinessDay();
     		} 
             	return null;
	}
	public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	/**
	 * Reports false for "safe" when no drawer is held.
	 */
	public boolean getCashdrawerchkSafe() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getSafe();
     		} 
             	return Boolean.FALSE;
	}
	public void setCashdrawerchkSafe(boolean safe) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setSafe(safe);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkUnrelatable() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getUnrelatable();
     		} 
             	return Boolean.FALSE;
	}
	public void setCashdrawerchkUnrelatable(boolean unrelatable) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkAutoAdaptionDay() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getAutoAdaptionDay();
     		} 
             	return Boolean.FALSE;
	}
	public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkDeviationInClose() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getDeviationInClose();
     		} 
             	return Boolean.FALSE;
	}
	public void setCashdrawerchkDeviationInClose(boolean deviationInClose) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkDkname() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getDkname();
     		} 
             	return null;
	}
	public void setCashdrawerchkDkname(String dkname) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setDkname(dkname);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	 /**
	  * Publishes the new drawer through pcs only.
	  */
	 public void setCashdrawerchk(IDto cashdrawerchk) {
			log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk,(CashDrawerDto) cashdrawerchk);
			pcs.firePropertyChange("cashdrawerchk", this.cashdrawerchk, this.cashdrawerchk = (CashDrawerDto) cashdrawerchk);
	 }

	 public void updateCashdrawerchk(IDto cashdrawerchk) {
			((IDTOService) dtoServices.get("cashdrawerchk")).update((CashDrawerDto) cashdrawerchk);
			CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
			setCashdrawerchk(dto);
	 }

	 public void reloadCashdrawerchk(IDto cashdrawerchk){
			CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
	        setCashdrawerchk(dto);
	 }

	 public void deleteCashdrawerchk(IDto cashdrawerchk){
	      ((IDTOService) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto) cashdrawerchk);
	 }
	/**
	 * Second CashDrawerDto slot; its setter raises onSelection on change.
	 */
	public IDto getSafedrawertbl() {
			return this.safedrawertbl;
	}

	 public String getSafedrawertblId() {
	     return safedrawertbl.getId();
	 }

	public String getSafedrawertblDrawerNumber() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getDrawerNumber();
     		} 
             	return null;
	}
	public void setSafedrawertblDrawerNumber(String drawerNumber) {
		if (safedrawertbl != null ) {
			safedrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblDrawerDescription() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getDrawerDescription();
     		} 
             	return null;
	}
	public void setSafedrawertblDrawerDescription(String drawerDescription) {
		if (safedrawertbl != null ) {
			safedrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblBarcode() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getBarcode();
     		} 
             	return null;
	}
	public void setSafedrawertblBarcode(String barcode) {
		if (safedrawertbl != null ) {
			safedrawertbl.setBarcode(barcode);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	 public void setSafedrawertblStore(IDto store) {
		safedrawertbl.setStore((MstoreDto) store);
	 }
	public String getSafedrawertblCurrentRegister() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getCurrentRegister();
     		} 
             	return null;
	}
	public void setSafedrawertblCurrentRegister(String currentRegister) {
		if (safedrawertbl != null ) {
			safedrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public Date getSafedrawertblCurrentBusinessDay() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getCurrentBusinessDay();
     		} 
             	return null;
	}
	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (safedrawertbl != null ) {
			safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblSafe() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getSafe();
     		} 
             	return Boolean.FALSE;
	}
	public void setSafedrawertblSafe(boolean safe) {
		if (safedrawertbl != null ) {
			safedrawertbl.setSafe(safe);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblUnrelatable() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getUnrelatable();
     		} 
             	return Boolean.FALSE;
	}
	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if (safedrawertbl != null ) {
			safedrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblAutoAdaptionDay() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getAutoAdaptionDay();
     		} 
             	return Boolean.FALSE;
	}
	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (safedrawertbl != null ) {
			safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblDeviationInClose() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getDeviationInClose();
     		} 
             	return Boolean.FALSE;
	}
	public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
		if (safedrawertbl != null ) {
			safedrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblDkname() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getDkname();
     		} 
             	return null;
	}
	public void setSafedrawertblDkname(String dkname) {
		if (safedrawertbl != null ) {
			safedrawertbl.setDkname(dkname);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	 /**
	  * The change test is the same as for the other selection slots: an attached state machine,
	  * not both values null, and the old value null or unequal.
	  */
	 public void setSafedrawertbl(IDto safedrawertbl) {
			// a changed selection triggers the state machine's onSelection event
			if( statemachine != null && (this.safedrawertbl != null || safedrawertbl != null) &&
	( this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl))){
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
			}
			log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl,(CashDrawerDto) safedrawertbl);
			pcs.firePropertyChange("safedrawertbl", this.safedrawertbl, this.safedrawertbl = (CashDrawerDto) safedrawertbl);
	 }

	 /**
	  * The reloaded drawer is set through setSafedrawertbl, so the onSelection test applies to it
	  * too.
	  */
	 public void updateSafedrawertbl(IDto safedrawertbl) {
			((IDTOService) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
			CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
			setSafedrawertbl(dto);
	 }

	 public void reloadSafedrawertbl(IDto safedrawertbl){
			CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
	        setSafedrawertbl(dto);
	 }

	 public void deleteSafedrawertbl(IDto safedrawertbl){
	      ((IDTOService) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	 }

	/**
	 * Fills dtoList, keyed by DTO class name. Where several slots share a class, each later put
	 * replaces the earlier value, so the last name listed for a class is the one kept. host and
	 * port are not used here.
	 */
	public void init(String host, int port) {
		
			// Put right before "customer" under the same key, so the "customer" entry replaces it.
			dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customersel");
			dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customer");
			dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "ordersel");
			dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "order");
			dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "orderchk");
			dtoList.put("net.pelnono.app.pos.common.dtos.OrderPosDto", "orderpossel");
			dtoList.put("net.pelnono.app.pos.common.dtos.OrderPosDto", "orderpos");
			dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "addresssel");
			dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "address");
			dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "addresman");
			dtoList.put("net.pelnono.app.pos.common.dtos.CountryDto", "country");
			dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "product");
			dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "productsel");
			dtoList.put("net.pelnono.app.pos.common.dtos.MbundleDto", "bundle");
			dtoList.put("net.pelnono.app.pos.common.dtos.MbundleDto", "bundlesel");
			dtoList.put("net.pelnono.app.pos.common.dtos.MgtinDto", "mgtin");
			dtoList.put("net.pelnono.app.pos.commonman.dtos.ProductWorkLoadDto", "productset");
			dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "selectype");
			dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "selecitem");
			dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "selecitemtbl");
			dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "emitOnCall");
			dtoList.put("net.pelnono.app.pos.common.dtos.McustomerPriceDto", "customerprice");
			dtoList.put("net.pelnono.app.pos.common.dtos.MgroupPriceDto", "groupprice");
			dtoList.put("net.pelnono.app.pos.common.dtos.MgroupRebateDto", "grouprebate");
			dtoList.put("net.pelnono.app.pos.common.dtos.CustomerLicenceSettlementDto", "custlicensettle");
			dtoList.put("net.pelnono.app.pos.common.dtos.LicenceFeeDto", "licenceFee");
			dtoList.put("net.pelnono.app.pos.common.dtos.GroupRebateDto", "leadrebate");
			dtoList.put("net.pelnono.app.pos.common.dtos.MpayFreeRebateDto", "mpayfreerebate");
			dtoList.put("net.pelnono.app.pos.common.dtos.SalesTaxDto", "salestax");
			dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
			dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
			// The last of the puts. Because of the shared keys, the map ends with 18 entries, one
			// per distinct class name listed.
			dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
	}

	/**
	 * Publishes only; productsel, despite its name, raises no state machine event.
	 */
	public void setProductsel(IDto productsel) {
		log.debug("firePropertyChange(\"productsel\",{},{}", this.productsel, (MproductDto) productsel);
		pcs.firePropertyChange("productsel", this.productsel, this.productsel = (MproductDto) productsel);
	}

	public void updateProductsel(IDto productsel) {
		((IDTOService<MproductDto>) dtoServices.get("productsel")).update((MproductDto) productsel);
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("productsel")).reload((MproductDto) productsel);
		setProductsel(dto);
	}

	public void reloadProductsel(IDto productsel) {
		MproductDto dto = ((IDTOService<MproductDto>) dtoServices.get("productsel")).reload((MproductDto) productsel);
		setProductsel(dto);
	}

	public void deleteProductsel(IDto productsel) {
		((IDTOService<MproductDto>) dtoServices.get("productsel")).delete((MproductDto) productsel);
	}

	/**
	 * Bundle slot without field accessors; only the slot itself and its persistence operations
	 * exist.
	 */
	public IDto getBundle() {
		return bundle;
	}

	public void setBundle(IDto bundle) {
		log.debug("firePropertyChange(\"bundle\",{},{}", this.bundle, (MbundleDto) bundle);
		pcs.firePropertyChange("bundle", this.bundle, this.bundle = (MbundleDto) bundle);
	}

	public void updateBundle(IDto bundle) {
		((IDTOService<MbundleDto>) dtoServices.get("bundle")).update((MbundleDto) bundle);
		MbundleDto dto = ((IDTOService<MbundleDto>) dtoServices.get("bundle")).reload((MbundleDto) bundle);
		setBundle(dto);
	}

	public void reloadBundle(IDto bundle) {
		MbundleDto dto = ((IDTOService<MbundleDto>) dtoServices.get("bundle")).reload((MbundleDto) bundle);
		setBundle(dto);
	}

	public void deleteBundle(IDto bundle) {
		((IDTOService<MbundleDto>) dtoServices.get("bundle")).delete((MbundleDto) bundle);
	}

	/**
	 * Second MbundleDto slot, with its own service key "bundlesel".
	 */
	public IDto getBundlesel() {
		return bundlesel;
	}

	public void setBundlesel(IDto bundlesel) {
		log.debug("firePropertyChange(\"bundlesel\",{},{}", this.bundlesel, (MbundleDto) bundlesel);
		pcs.firePropertyChange("bundlesel", this.bundlesel, this.bundlesel = (MbundleDto) bundlesel);
	}

	public void updateBundlesel(IDto bundlesel) {
		((IDTOService<MbundleDto>) dtoServices.get("bundlesel")).update((MbundleDto) bundlesel);
		MbundleDto dto = ((IDTOService<MbundleDto>) dtoServices.get("bundlesel")).reload((MbundleDto) bundlesel);
		setBundlesel(dto);
	}

	public void reloadBundlesel(IDto bundlesel) {
		MbundleDto dto = ((IDTOService<MbundleDto>) dtoServices.get("bundlesel")).reload((MbundleDto) bundlesel);
		setBundlesel(dto);
	}

	public void deleteBundlesel(IDto bundlesel) {
		((IDTOService<MbundleDto>) dtoServices.get("bundlesel")).delete((MbundleDto) bundlesel);
	}

	/**
	 * GTIN slot. Like bundle, it has no per-field accessors.
	 */
	public IDto getMgtin() {
		return mgtin;
	}

	public void setMgtin(IDto mgtin) {
		log.debug("firePropertyChange(\"mgtin\",{},{}", this.mgtin, (MgtinDto) mgtin);
		pcs.firePropertyChange("mgtin", this.mgtin, this.mgtin = (MgtinDto) mgtin);
	}

	public void updateMgtin(IDto mgtin) {
		((IDTOService<MgtinDto>) dtoServices.get("mgtin")).update((MgtinDto) mgtin);
		MgtinDto dto = ((IDTOService<MgtinDto>) dtoServices.get("mgtin")).reload((MgtinDto) mgtin);
		setMgtin(dto);
	}

	public void reloadMgtin(IDto mgtin) {
		MgtinDto dto = ((IDTOService<MgtinDto>) dtoServices.get("mgtin")).reload((MgtinDto) mgtin);
		setMgtin(dto);
	}

	public void deleteMgtin(IDto mgtin) {
		((IDTOService<MgtinDto>) dtoServices.get("mgtin")).delete((MgtinDto) mgtin);
	}

	/**
	 * Holds a ProductWorkLoadDto, the only DTO here from the commonman package.
	 */
	public IDto getProductset() {
		return productset;
	}

	public void setProductset(IDto productset) {
		log.debug("firePropertyChange(\"productset\",{},{}", this.productset, (ProductWorkLoadDto) productset);
		pcs.firePropertyChange("productset", this.productset, this.productset = (ProductWorkLoadDto) productset);
	}

	public void updateProductset(IDto productset) {
		((IDTOService<ProductWorkLoadDto>) dtoServices.get("productset")).update((ProductWorkLoadDto) productset);
		ProductWorkLoadDto dto = ((IDTOService<ProductWorkLoadDto>) dtoServices.get("productset")).reload((ProductWorkLoadDto) productset);
		setProductset(dto);
	}

	public void reloadProductset(IDto productset) {
		ProductWorkLoadDto dto = ((IDTOService<ProductWorkLoadDto>) dtoServices.get("productset")).reload((ProductWorkLoadDto) productset);
		setProductset(dto);
	}

	public void deleteProductset(IDto productset) {
		((IDTOService<ProductWorkLoadDto>) dtoServices.get("productset")).delete((ProductWorkLoadDto) productset);
	}

	/**
	 * SelectionTypeDto slot, separate from emitOnCall, and without a trigger.
	 */
	public IDto getSelectype() {
		return selectype;
	}

	public void setSelectype(IDto selectype) {
		log.debug("firePropertyChange(\"selectype\",{},{}", this.selectype, (SelectionTypeDto) selectype);
		pcs.firePropertyChange("selectype", this.selectype, this.selectype = (SelectionTypeDto) selectype);
	}

	public void updateSelectype(IDto selectype) {
		((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).update((SelectionTypeDto) selectype);
		SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).reload((SelectionTypeDto) selectype);
		setSelectype(dto);
	}

	public void reloadSelectype(IDto selectype) {
		SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).reload((SelectionTypeDto) selectype);
		setSelectype(dto);
	}

	public void deleteSelectype(IDto selectype) {
		((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).delete((SelectionTypeDto) selectype);
	}

	/**
	 * SelectionTypeItemDto slot, separate from selecitemtbl; its setter publishes only.
	 */
	public IDto getSelecitem() {
		return selecitem;
	}

	/**
	 * Publishes the change; the old value is read before the assignment.
	 */
	public void setSelecitem(IDto selecitem) {
		log.debug("firePropertyChange(\"selecitem\",{},{}", this.selecitem, (SelectionTypeItemDto) selecitem);
		pcs.firePropertyChange("selecitem", this.selecitem, this.selecitem = (SelectionTypeItemDto) selecitem);
	}

	public void updateSelecitem(IDto selecitem) {
		((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem")).update((SelectionTypeItemDto) selecitem);
		SelectionTypeItemDto dto = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem")).reload((SelectionTypeItemDto) selecitem);
		setSelecitem(dto);
	}

	/**
	 * Reloads through the "selecitem" service and stores the result via setSelecitem.
	 */
	public void reloadSelecitem(IDto selecitem) {
		SelectionTypeItemDto dto = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem")).reload((SelectionTypeItemDto) selecitem);
		setSelecitem(dto);
	}
}
