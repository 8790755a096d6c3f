/*
 * Holds the data objects and list filters that a state machine binds to, and republishes each
 * change as a property-change event. Each of the sixteen DTO slots has a setter that stores the
 * new object and then fires a change on pcs, either at once or by adding a Runnable to queue when
 * fireAsync is set. Six selection slots also send a trigger event to statemachine, before storing,
 * when the value really changes. Field accessors delegate to the current DTO, while update, reload
 * and delete go through the IDTOService that dtoServices returns for the slot's name. Three
 * filters are rebuilt from Vaadin Compare, Like, And and Or parts when their enabled flag is set,
 * and init reads fireAsync from configuration and fills dtoList.
 */
package net.pelnono.app.pos.order.statemachines.transfer;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;
import com.vaadin.data.util.filter.Or;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.order.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses statemachine, pcs, queue, fireAsync and dtoServices, which it inherits from
 * AbstractDataProvider. statemachine is null-checked before each trigger, but pcs, queue and
 * dtoServices are used without checks, so they must be in place before any setter or service
 * method runs.
 */
public class  DataControl extends AbstractDataProvider{



	/**
	 * The logger name is the class name with a "datacontrol." prefix, so logging configuration can
	 * set this class's debug output under that prefix. Every setter logs its old and new value at
	 * debug level.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol."
					+ "net.pelnono.app.pos.order.statemachines.transfer.DataControl");
	/**
	 * Maps a DTO class name to the name of a slot in this class. It is filled only by init, and
	 * getDtoList hands out this same map, so changes a caller makes to it show up here.
	 */
	private Map<String,String> dtoList = new HashMap<String,String>();
	/**
	 * Selected customer. When its setter receives an object that differs from the current one, it
	 * sends the onCustomerSel trigger to the state machine.
	 */
	private McustomerDto customersel;
	/**
	 * Customer slot of the same type as customersel, but its setter sends no state machine trigger
	 * and only fires the property change.
	 */
	private McustomerDto customer;
	/**
	 * Selected order. Its setter sends onOrderSel when the selection changes.
	 */
	private COrderDto ordersel;
	/**
	 * Order slot. Its setter only fires the "order" property change, with no trigger.
	 */
	private COrderDto order;
	/**
	 * A second order slot, handled exactly like order but published under the name "orderchk".
	 */
	private COrderDto orderchk;
	/**
	 * Selected address. A change sends the onSelection trigger, the same event name that
	 * selecitemtbl and safedrawertbl use.
	 */
	private MaddressDto addresssel;
	/**
	 * Address slot with no trigger on change.
	 */
	private MaddressDto address;
	/**
	 * Third address slot, published under "addresman" with no trigger.
	 */
	private MaddressDto addresman;
	/**
	 * Country slot. Its setter fires "country" only.
	 */
	private CountryDto country;
	/**
	 * Selection type slot with no trigger.
	 */
	private SelectionTypeDto selectype;
	/**
	 * Selection type item slot. Its setter fires a property change only.
	 */
	private SelectionTypeItemDto selecitem;
	/**
	 * Selection item slot whose changes send onSelection to the state machine.
	 */
	private SelectionTypeItemDto selecitemtbl;
	/**
	 * Selection type slot whose changes send the onCall trigger, the only slot that uses that
	 * event name.
	 */
	private SelectionTypeDto emitOnCall;
	
	/**
	 * Store slot. Accessors on it return defaults or log when it is null; its reference setters do
	 * not check for null.
	 */
	private	 MstoreDto mystore;
	
	/**
	 * Cash drawer slot with no trigger on change.
	 */
	private	 CashDrawerDto cashdrawerchk;
	/**
	 * Cash drawer slot whose changes send onSelection.
	 */
	private	 CashDrawerDto safedrawertbl;
	/**
	 * Returns the field itself, not a copy, so callers share the map that init fills.
	 */
	public Map<String, String> getDtoList() {
		return dtoList;
	}

/**
 * Identity sentinel for "matches everything": a Like on property id 0 with the pattern "%". The
 * builders compare parts against it with ==, so only this exact instance counts. When the final
 * filter is this sentinel, the set*filter methods store null instead.
 */
private	Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");
	/**
	 * Column name for the next always-false Like. It starts empty, and each customer Like builder
	 * that returns ALWAYS_TRUE_FILTER writes its own column name here. The set*filter methods read
	 * it when they build a fresh always-false Like, so the value left by the last builder call is
	 * the one used.
	 */
	private	String alwaysFalseFilterProperty = "";
	/**
	 * Pattern text shared by every always-false Like in this class, both the ALWAYS_FALSE_FILTER
	 * instance and the fresh Likes built by the set*filter methods.
	 */
	private	String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * Identity sentinel for "matches nothing". It is built during construction from the two fields
	 * above, so they must stay declared before it to be assigned in time. It keeps the empty
	 * property name even after alwaysFalseFilterProperty later changes. An OR builder that
	 * collects no parts returns this instance.
	 */
	private	 Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);
	

	/**
	 * Current filter published as "safefilter". It is null after a call with create false, or when
	 * the built filter is the match-all sentinel.
	 */
	private Filter safefilter;

/**
 * Returns the last filter stored by setSafefilter, or null before the first call.
 */
public Filter getSafefilter() {
		return safefilter;
	}

/**
 * Builds a new Compare.Equal on each call, so the builder never returns either sentinel instance
 * and the identity checks in setSafefilter never match it.
 */
private Filter setSafefilterCompare1() {
	return new Compare.Equal("safe", true);
}
	
		/**
		 * Rebuilds the safe filter and publishes it. With create true the Compare on "safe" is
		 * stored; with false, null is stored. For example, setSafefilter(true) leaves safefilter
		 * equal to the Equal on "safe" and true, and a later setSafefilter(false) resets it to
		 * null. create is unboxed in the tests, so it must not be null.
		 */
		public void setSafefilter(Boolean create) {
			Filter filter = setSafefilterCompare1();
			if(create && filter == ALWAYS_FALSE_FILTER){
				log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter,
						"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
				// Builds a new Like from the current alwaysFalseFilterProperty instead of reusing
				// the shared sentinel, so the stored filter names whichever column was last
				// recorded.
				pcs.firePropertyChange("safefilter", this.safefilter,
					this.safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
			}else if(create && filter != ALWAYS_TRUE_FILTER){
				log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, filter);
				// Arguments are evaluated left to right: the old safefilter is read first, then
				// the assignment stores the new filter, and only then are listeners called.
				// Listeners that read getSafefilter therefore already see the new value.
				pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter=filter);
			}else{
				log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, null);
				pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter=null);
			}
		}
		/**
		 * Enabled flag behind safefilter. It is null until setSafefilterEnabled is first called.
		 */
		private Boolean safefilterEnabled;

		public Boolean getSafefilterEnabled() {
			return safefilterEnabled;
		}

		/**
		 * Fires the flag change first and then rebuilds the filter from the same flag, so
		 * listeners get "safefilterEnabled" before "safefilter". The argument must not be null,
		 * because setSafefilter unboxes it.
		 */
		public void setSafefilterEnabled(Boolean safefilterEnabled) {
			log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);

			pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
	
			this.setSafefilter(safefilterEnabled);
		}
	/**
	 * Current customer search filter, published as "customerfilter". It is null when disabled or
	 * when the search pattern is "%".
	 */
	private Filter customerfilter;

public Filter getCustomerfilter() {
		return customerfilter;
	}

/**
 * Reads the search pattern from getCusLike in the Orderui function library. If the pattern is
 * exactly "%", this builder records "city" as the always-false column and returns the match-all
 * sentinel. Otherwise it returns a case-insensitive Like on city; for example, "%ab%" gives
 * Like("city", "%ab%", false). The library is called again to get the value, so it must return the
 * same non-null string both times, since a null result fails at equals.
 */
private Filter setCustomerfilterLike2() {
	// The test compares the whole string with "%". A pattern such as "%%" is not treated as
	// match-all and becomes a normal Like.
	if(((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{})).equals("%")) {
		alwaysFalseFilterProperty = "city";
		return ALWAYS_TRUE_FILTER;
	} else
		return new Like("city", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{}), false);
}

/**
 * Same shape as the city builder but on fullname. With "%" it records "fullname" and returns the
 * match-all sentinel; otherwise it returns a case-insensitive Like on fullname with the same
 * getCusLike pattern.
 */
private Filter setCustomerfilterLike3() {
	if(((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{})).equals("%")) {
		alwaysFalseFilterProperty = "fullname";
		return ALWAYS_TRUE_FILTER;
	} else
		return new Like("fullname", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{}), false);
}

/**
 * Builder for the address1 column. It calls getCusLike once for the "%" check and once more for
 * the Like value when the check fails.
 */
private Filter setCustomerfilterLike4() {
	if(((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{})).equals("%")) {
		alwaysFalseFilterProperty = "address1";
		return ALWAYS_TRUE_FILTER;
	} else
		return new Like("address1", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{}), false);
}

/**
 * Builder for postal_code. Because every customer builder reads the same getCusLike result, a "%"
 * pattern makes all seven return the sentinel, although the OR builder stops after the first one.
 */
private Filter setCustomerfilterLike5() {
	if(((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{})).equals("%")) {
		alwaysFalseFilterProperty = "postal_code";
		return ALWAYS_TRUE_FILTER;
	} else
		return new Like("postal_code", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{}), false);
}

/**
 * Builder for state_province. It returns a case-insensitive Like on that column unless the pattern
 * is exactly "%".
 */
private Filter setCustomerfilterLike6() {
	if(((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{})).equals("%")) {
		alwaysFalseFilterProperty = "state_province";
		return ALWAYS_TRUE_FILTER;
	} else
		return new Like("state_province", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{}), false);
}

/**
 * Builder for the country column of the customer rows, a string column here, with the same "%"
 * rule as the others.
 */
private Filter setCustomerfilterLike7() {
	if(((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{})).equals("%")) {
		alwaysFalseFilterProperty = "country";
		return ALWAYS_TRUE_FILTER;
	} else
		return new Like("country", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{}), false);
}

/**
 * Last builder in the OR chain, on phone1. It is reached only when none of the six earlier
 * builders returned the match-all sentinel.
 */
private Filter setCustomerfilterLike8() {
	if(((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{})).equals("%")) {
		alwaysFalseFilterProperty = "phone1";
		return ALWAYS_TRUE_FILTER;
	} else
		return new Like("phone1", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui","getCusLike", new Object[]{}), false);
}
	
/**
 * Combines the seven column Likes into one OR, calling them in the order city, fullname, address1,
 * postal_code, state_province, country, phone1. A match-all part returns the sentinel at once,
 * because an OR with a part that always matches matches everything. Always-false parts are
 * dropped. With pattern "%", only the city builder runs and alwaysFalseFilterProperty is left as
 * "city"; with "%ab%", all seven Likes end up in one Or.
 */
private Filter setCustomerfilterOr9() {
	ArrayList<Filter> filterParts = new ArrayList<Filter>();
	Filter part;
	part = setCustomerfilterLike2();
	// Stops at the first match-all part, so the later builders, and their getCusLike calls, never
	// run.
	if(part  == ALWAYS_TRUE_FILTER){
		return  ALWAYS_TRUE_FILTER;
	}else if(part != ALWAYS_FALSE_FILTER){
		filterParts.add(part);
	}
	part = setCustomerfilterLike3();
	if(part  == ALWAYS_TRUE_FILTER){
		return  ALWAYS_TRUE_FILTER;
	}else if(part != ALWAYS_FALSE_FILTER){
		filterParts.add(part);
	}
	part = setCustomerfilterLike4();
	if(part  == ALWAYS_TRUE_FILTER){
		return  ALWAYS_TRUE_FILTER;
	}else if(part != ALWAYS_FALSE_FILTER){
		filterParts.add(part);
	}
	part = setCustomerfilterLike5();
	if(part  == ALWAYS_TRUE_FILTER){
		return  ALWAYS_TRUE_FILTER;
	}else if(part != ALWAYS_FALSE_FILTER){
		filterParts.add(part);
	}
	part = setCustomerfilterLike6();
	if(part  == ALWAYS_TRUE_FILTER){
		return  ALWAYS_TRUE_FILTER;
	}else if(part != ALWAYS_FALSE_FILTER){
		filterParts.add(part);
	}
	part = setCustomerfilterLike7();
	if(part  == ALWAYS_TRUE_FILTER){
		return  ALWAYS_TRUE_FILTER;
	}else if(part != ALWAYS_FALSE_FILTER){
		filterParts.add(part);
	}
	part = setCustomerfilterLike8();
	if(part  == ALWAYS_TRUE_FILTER){
		return  ALWAYS_TRUE_FILTER;
	}else if(part != ALWAYS_FALSE_FILTER){
		filterParts.add(part);
	}
	// Reduces the collected parts: none gives the always-false sentinel, one is returned
	// unwrapped, and two or more are wrapped in an Or.
	if (filterParts.size() == 0)
		return ALWAYS_FALSE_FILTER;
	else if (filterParts.size() == 1)
		return filterParts.get(0);
	else {
		// toArray yields Object[], so Arrays.copyOf with Filter[].class copies the parts into the
		// Filter[] that the Or constructor takes.
		return new Or(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
	}
}
	
		/**
		 * Publishes the customer filter. With create true and pattern "%ab%", the stored filter is
		 * the seven-part Or, so a row whose city or phone1 contains "AB" in any case passes. With
		 * pattern "%", the builder returns the match-all sentinel and null is stored. create must
		 * be non-null because it is unboxed.
		 */
		public void setCustomerfilter(Boolean create) {
			Filter filter = setCustomerfilterOr9();
			// An empty OR is stored as a fresh Like on the column recorded last, not as the shared
			// sentinel.
			if(create && filter == ALWAYS_FALSE_FILTER){
				log.debug("firePropertyChange(\"customerfilter\",{},{}", this.customerfilter,
						"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
				pcs.firePropertyChange("customerfilter", this.customerfilter,
					this.customerfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
			}else if(create && filter != ALWAYS_TRUE_FILTER){
				log.debug("firePropertyChange(\"customerfilter\",{},{}", this.customerfilter, filter);
				// The old value is read before the assignment inside the argument list, so
				// listeners receive the previous and the new filter.
				pcs.firePropertyChange("customerfilter", this.customerfilter, this.customerfilter=filter);
			}else{
				log.debug("firePropertyChange(\"customerfilter\",{},{}", this.customerfilter, null);
				// Covers both create false and a match-all result; in either case the property is
				// published as null.
				pcs.firePropertyChange("customerfilter", this.customerfilter, this.customerfilter=null);
			}
		}
		/**
		 * Enabled flag behind customerfilter. It is null until first set.
		 */
		private Boolean customerfilterEnabled;

		public Boolean getCustomerfilterEnabled() {
			return customerfilterEnabled;
		}

		/**
		 * Fires "customerfilterEnabled", then rebuilds the customer filter. The rebuild calls
		 * getCusLike again, so a pattern changed in the library takes effect the next time this
		 * setter is called. The argument must not be null.
		 */
		public void setCustomerfilterEnabled(Boolean customerfilterEnabled) {
			log.debug("firePropertyChange(\"customerfilterEnabled\",{},{}", this.customerfilterEnabled, customerfilterEnabled);

			pcs.firePropertyChange("customerfilterEnabled", this.customerfilterEnabled, this.customerfilterEnabled = customerfilterEnabled);
	
			this.setCustomerfilter(customerfilterEnabled);
		}
	/**
	 * Current open-order filter, published as "openorderfilter".
	 */
	private Filter openorderfilter;

public Filter getOpenorderfilter() {
		return openorderfilter;
	}

/**
 * The first AND part keeps only orders whose exported flag is false.
 */
private Filter setOpenorderfilterCompare10() {
	return new Compare.Equal("exported", false);
}

private Filter setOpenorderfilterCompare11() {
	// Uses the dotted property id "status.description", so it compares the description of the
	// order's status item with the text PRINTED.
	return new Compare.Equal("status.description", "PRINTED");
}

/**
 * Second status alternative, with the description CONFIRMED.
 */
private Filter setOpenorderfilterCompare12() {
	return new Compare.Equal("status.description", "CONFIRMED");
}
	
/**
 * Joins the two status comparisons in an Or. Neither part is a sentinel, so the result is always a
 * two-part Or.
 */
private Filter setOpenorderfilterOr13() {
	ArrayList<Filter> filterParts = new ArrayList<Filter>();
	Filter part;
	part = setOpenorderfilterCompare11();
	// Same short-circuit as the customer OR: a match-all part makes the whole OR match all.
	if(part  == ALWAYS_TRUE_FILTER){
		return  ALWAYS_TRUE_FILTER;
	}else if(part != ALWAYS_FALSE_FILTER){
		filterParts.add(part);
	}
	part = setOpenorderfilterCompare12();
	if(part  == ALWAYS_TRUE_FILTER){
		return  ALWAYS_TRUE_FILTER;
	}else if(part != ALWAYS_FALSE_FILTER){
		filterParts.add(part);
	}
	if (filterParts.size() == 0)
		return ALWAYS_FALSE_FILTER;
	else if (filterParts.size() == 1)
		return filterParts.get(0);
	else {
		return new Or(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
	}
}
	
/**
 * Builds the AND of "not exported" and the status OR, with the OR's sentinel rules reversed: an
 * always-false part short-circuits to the false sentinel, and match-all parts are dropped. With no
 * parts left it returns the match-all sentinel. Here the result is And(exported == false,
 * Or(status PRINTED, status CONFIRMED)), so an unexported CONFIRMED order passes and an exported
 * PRINTED order does not.
 */
private Filter setOpenorderfilterAnd14() {
	ArrayList<Filter> filterParts = new ArrayList<Filter>();
	Filter part;
	part = setOpenorderfilterCompare10();
	// In an AND, a part that matches nothing makes the whole filter match nothing, so the method
	// returns before building the rest.
	if(part  == ALWAYS_FALSE_FILTER){
		return  ALWAYS_FALSE_FILTER;
	}else if(part != ALWAYS_TRUE_FILTER){
		filterParts.add(part);
	}
	part = setOpenorderfilterOr13();
	if(part  == ALWAYS_FALSE_FILTER){
		return  ALWAYS_FALSE_FILTER;
	}else if(part != ALWAYS_TRUE_FILTER){
		filterParts.add(part);
	}
	// Zero remaining parts means every part was match-all, so the AND matches everything.
	if (filterParts.size() == 0)
		return ALWAYS_TRUE_FILTER;
	else if (filterParts.size() == 1)
		return filterParts.get(0);
	else {
		// Copies the parts into a Filter[] for the And constructor, as the Or builders do.
		return new And(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
	}
}
	
		/**
		 * Publishes the open-order filter. With create true it stores the two-part And built
		 * above; with false it stores null. The argument must be non-null.
		 */
		public void setOpenorderfilter(Boolean create) {
			Filter filter = setOpenorderfilterAnd14();
			if(create && filter == ALWAYS_FALSE_FILTER){
				log.debug("firePropertyChange(\"openorderfilter\",{},{}", this.openorderfilter,
						"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
				pcs.firePropertyChange("openorderfilter", this.openorderfilter,
					this.openorderfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
			}else if(create && filter != ALWAYS_TRUE_FILTER){
				log.debug("firePropertyChange(\"openorderfilter\",{},{}", this.openorderfilter, filter);
				pcs.firePropertyChange("openorderfilter", this.openorderfilter, this.openorderfilter=filter);
			}else{
				log.debug("firePropertyChange(\"openorderfilter\",{},{}", this.openorderfilter, null);
				pcs.firePropertyChange("openorderfilter", this.openorderfilter, this.openorderfilter=null);
			}
		}
		/**
		 * Enabled flag behind openorderfilter.
		 */
		private Boolean openorderfilterEnabled;

		public Boolean getOpenorderfilterEnabled() {
			return openorderfilterEnabled;
		}

		/**
		 * Fires the flag change before the filter change, so listeners see
		 * "openorderfilterEnabled" first. The argument must not be null, because
		 * setOpenorderfilter unboxes it.
		 */
		public void setOpenorderfilterEnabled(Boolean openorderfilterEnabled) {
			log.debug("firePropertyChange(\"openorderfilterEnabled\",{},{}", this.openorderfilterEnabled, openorderfilterEnabled);

			pcs.firePropertyChange("openorderfilterEnabled", this.openorderfilterEnabled, this.openorderfilterEnabled = openorderfilterEnabled);
	
			this.setOpenorderfilter(openorderfilterEnabled);
		}
	/**
	 * Returns the selected customer as IDto; callers cast it back when they need McustomerDto
	 * members.
	 */
	public IDto getCustomersel(){
		return customersel;
	}
	
	/**
	 * Unlike the field getters, this one has no null check, so it must only be called while a
	 * customer is selected.
	 */
	public String getCustomerselId() {
		return customersel.getId();
	}
			
	/**
	 * Returns 0 when no customer is selected, which callers cannot tell apart from a real account
	 * number of 0.
	 */
	public long getCustomerselAccount_num() {
		if(customersel != null) {
			return customersel.getAccount_num();
		} else {
			return 0;
		}
	}
	
	/**
	 * Writes straight into the selected DTO and fires no property change of its own. With no
	 * selection the value is dropped and only a debug line is logged.
	 */
	public void setCustomerselAccount_num(long account_num) {
		if(customersel != null){
			customersel.setAccount_num(account_num);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	/**
	 * String getters on customersel return null when nothing is selected, so a null result can
	 * mean either no selection or an empty field.
	 */
	public String getCustomerselFullname() {
		if(customersel != null) {
			return customersel.getFullname();
		} else {
			return null;
		}
	}
	
	/**
	 * Changes the field on the shared DTO instance in place. Nothing is saved until
	 * updateCustomersel runs.
	 */
	public void setCustomerselFullname(String fullname) {
		if(customersel != null){
			customersel.setFullname(fullname);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselFname() {
		if(customersel != null) {
			return customersel.getFname();
		} else {
			return null;
		}
	}
	
	public void setCustomerselFname(String fname) {
		if(customersel != null){
			customersel.setFname(fname);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselLname() {
		if(customersel != null) {
			return customersel.getLname();
		} else {
			return null;
		}
	}
	
	public void setCustomerselLname(String lname) {
		if(customersel != null){
			customersel.setLname(lname);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	/**
	 * Reference setters have no null guard: they need a selected customer, and the argument is
	 * cast to MaddressDto, so passing another IDto type throws ClassCastException.
	 */
	public void setCustomerselAddress(IDto address) {
		customersel.setAddress((MaddressDto)address);
	}
	
	/**
	 * Adds to the selected customer's addresses collection by delegation. The same
	 * selected-customer precondition applies.
	 */
	public void addToCustomerselAddresses(IDto addresses) {
		customersel.addToAddresses((MaddressDto)addresses);
	}
	
	/**
	 * Removes from the addresses collection. The argument is cast as for adding, so a non-address
	 * IDto throws.
	 */
	public void removeFromCustomerselAddresses(IDto addresses) {
		customersel.removeFromAddresses((MaddressDto)addresses);
	}
	
		
	public String getCustomerselAddress1() {
		if(customersel != null) {
			return customersel.getAddress1();
		} else {
			return null;
		}
	}
	
	public void setCustomerselAddress1(String address1) {
		if(customersel != null){
			customersel.setAddress1(address1);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselPostal_code() {
		if(customersel != null) {
			return customersel.getPostal_code();
		} else {
			return null;
		}
	}
	
	public void setCustomerselPostal_code(String postal_code) {
		if(customersel != null){
			customersel.setPostal_code(postal_code);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselCity() {
		if(customersel != null) {
			return customersel.getCity();
		} else {
			return null;
		}
	}
	
	public void setCustomerselCity(String city) {
		if(customersel != null){
			customersel.setCity(city);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselState_province() {
		if(customersel != null) {
			return customersel.getState_province();
		} else {
			return null;
		}
	}
	
	public void setCustomerselState_province(String state_province) {
		if(customersel != null){
			customersel.setState_province(state_province);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselCountry() {
		if(customersel != null) {
			return customersel.getCountry();
		} else {
			return null;
		}
	}
	
	public void setCustomerselCountry(String country) {
		if(customersel != null){
			customersel.setCountry(country);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselPhone1() {
		if(customersel != null) {
			return customersel.getPhone1();
		} else {
			return null;
		}
	}
	
	public void setCustomerselPhone1(String phone1) {
		if(customersel != null){
			customersel.setPhone1(phone1);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselPhone2() {
		if(customersel != null) {
			return customersel.getPhone2();
		} else {
			return null;
		}
	}
	
	public void setCustomerselPhone2(String phone2) {
		if(customersel != null){
			customersel.setPhone2(phone2);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselFax() {
		if(customersel != null) {
			return customersel.getFax();
		} else {
			return null;
		}
	}
	
	public void setCustomerselFax(String fax) {
		if(customersel != null){
			customersel.setFax(fax);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselBank() {
		if(customersel != null) {
			return customersel.getBank();
		} else {
			return null;
		}
	}
	
	public void setCustomerselBank(String bank) {
		if(customersel != null){
			customersel.setBank(bank);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselBic() {
		if(customersel != null) {
			return customersel.getBic();
		} else {
			return null;
		}
	}
	
	public void setCustomerselBic(String bic) {
		if(customersel != null){
			customersel.setBic(bic);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselBlz() {
		if(customersel != null) {
			return customersel.getBlz();
		} else {
			return null;
		}
	}
	
	public void setCustomerselBlz(String blz) {
		if(customersel != null){
			customersel.setBlz(blz);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselIban() {
		if(customersel != null) {
			return customersel.getIban();
		} else {
			return null;
		}
	}
	
	public void setCustomerselIban(String iban) {
		if(customersel != null){
			customersel.setIban(iban);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselKonto() {
		if(customersel != null) {
			return customersel.getKonto();
		} else {
			return null;
		}
	}
	
	public void setCustomerselKonto(String konto) {
		if(customersel != null){
			customersel.setKonto(konto);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselBearbeiter() {
		if(customersel != null) {
			return customersel.getBearbeiter();
		} else {
			return null;
		}
	}
	
	public void setCustomerselBearbeiter(String bearbeiter) {
		if(customersel != null){
			customersel.setBearbeiter(bearbeiter);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselUstid() {
		if(customersel != null) {
			return customersel.getUstid();
		} else {
			return null;
		}
	}
	
	public void setCustomerselUstid(String ustid) {
		if(customersel != null){
			customersel.setUstid(ustid);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselHrb() {
		if(customersel != null) {
			return customersel.getHrb();
		} else {
			return null;
		}
	}
	
	public void setCustomerselHrb(String hrb) {
		if(customersel != null){
			customersel.setHrb(hrb);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselExternalAccount() {
		if(customersel != null) {
			return customersel.getExternalAccount();
		} else {
			return null;
		}
	}
	
	public void setCustomerselExternalAccount(String externalAccount) {
		if(customersel != null){
			customersel.setExternalAccount(externalAccount);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	/**
	 * Boolean getters return Boolean.FALSE when no customer is selected; it is unboxed to the
	 * primitive false in the return type.
	 */
	public boolean getCustomerselDelayedBilling() {
		if(customersel != null) {
			return customersel.getDelayedBilling();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * Primitive boolean setter. With no selection the value is lost and only the debug line shows
	 * it.
	 */
	public void setCustomerselDelayedBilling(boolean delayedBilling) {
		if(customersel != null){
			customersel.setDelayedBilling(delayedBilling);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public boolean getCustomerselDirectDebiting() {
		if(customersel != null) {
			return customersel.getDirectDebiting();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselDirectDebiting(boolean directDebiting) {
		if(customersel != null){
			customersel.setDirectDebiting(directDebiting);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselGracePeriod() {
		if(customersel != null) {
			return customersel.getGracePeriod();
		} else {
			return null;
		}
	}
	
	public void setCustomerselGracePeriod(String gracePeriod) {
		if(customersel != null){
			customersel.setGracePeriod(gracePeriod);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselMandateReference() {
		if(customersel != null) {
			return customersel.getMandateReference();
		} else {
			return null;
		}
	}
	
	public void setCustomerselMandateReference(String mandateReference) {
		if(customersel != null){
			customersel.setMandateReference(mandateReference);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public boolean getCustomerselGrossflag() {
		if(customersel != null) {
			return customersel.getGrossflag();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselGrossflag(boolean grossflag) {
		if(customersel != null){
			customersel.setGrossflag(grossflag);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public boolean getCustomerselTaxexempt() {
		if(customersel != null) {
			return customersel.getTaxexempt();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselTaxexempt(boolean taxexempt) {
		if(customersel != null){
			customersel.setTaxexempt(taxexempt);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public boolean getCustomerselCheckCredit() {
		if(customersel != null) {
			return customersel.getCheckCredit();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselCheckCredit(boolean checkCredit) {
		if(customersel != null){
			customersel.setCheckCredit(checkCredit);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public boolean getCustomerselNoDeliveryCosts() {
		if(customersel != null) {
			return customersel.getNoDeliveryCosts();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselNoDeliveryCosts(boolean noDeliveryCosts) {
		if(customersel != null){
			customersel.setNoDeliveryCosts(noDeliveryCosts);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public boolean getCustomerselPrintDeliveryNote() {
		if(customersel != null) {
			return customersel.getPrintDeliveryNote();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselPrintDeliveryNote(boolean printDeliveryNote) {
		if(customersel != null){
			customersel.setPrintDeliveryNote(printDeliveryNote);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public boolean getCustomerselBarred() {
		if(customersel != null) {
			return customersel.getBarred();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselBarred(boolean barred) {
		if(customersel != null){
			customersel.setBarred(barred);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public boolean getCustomerselPersonalAssortment() {
		if(customersel != null) {
			return customersel.getPersonalAssortment();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselPersonalAssortment(boolean personalAssortment) {
		if(customersel != null){
			customersel.setPersonalAssortment(personalAssortment);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	/**
	 * Returns 0.0 for no selection, which looks the same as a real rebate of zero.
	 */
	public double getCustomerselRebate() {
		if(customersel != null) {
			return customersel.getRebate();
		} else {
			return 0.0;
		}
	}
	
	public void setCustomerselRebate(double rebate) {
		if(customersel != null){
			customersel.setRebate(rebate);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public boolean getCustomerselPriceleadIsFallback() {
		if(customersel != null) {
			return customersel.getPriceleadIsFallback();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselPriceleadIsFallback(boolean priceleadIsFallback) {
		if(customersel != null){
			customersel.setPriceleadIsFallback(priceleadIsFallback);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	/**
	 * The price lead is cast to McustomerDto, so it must be a customer DTO or null, and a customer
	 * must be selected.
	 */
	public void setCustomerselPricelead(IDto pricelead) {
		customersel.setPricelead((McustomerDto)pricelead);
	}
	
		
	public boolean getCustomerselRestrictedLicenceSettlement() {
		if(customersel != null) {
			return customersel.getRestrictedLicenceSettlement();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if(customersel != null){
			customersel.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public boolean getCustomerselAwardProgram() {
		if(customersel != null) {
			return customersel.getAwardProgram();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerselAwardProgram(boolean awardProgram) {
		if(customersel != null){
			customersel.setAwardProgram(awardProgram);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	/**
	 * Bill recipient reference setter, with the same cast and selection rules as the other
	 * customer references.
	 */
	public void setCustomerselBillRecipient(IDto billRecipient) {
		customersel.setBillRecipient((McustomerDto)billRecipient);
	}
	
	/**
	 * Adds to the clients collection of the selected customer. The argument is cast to
	 * McustomerDto.
	 */
	public void addToCustomerselClients(IDto clients) {
		customersel.addToClients((McustomerDto)clients);
	}
	
	public void removeFromCustomerselClients(IDto clients) {
		customersel.removeFromClients((McustomerDto)clients);
	}
	
	public void addToCustomerselCustomers(IDto customers) {
		customersel.addToCustomers((McustomerDto)customers);
	}
	
	public void removeFromCustomerselCustomers(IDto customers) {
		customersel.removeFromCustomers((McustomerDto)customers);
	}
	
	/**
	 * Store collection changes cast their argument to MstoreDto.
	 */
	public void addToCustomerselStores(IDto stores) {
		customersel.addToStores((MstoreDto)stores);
	}
	
	public void removeFromCustomerselStores(IDto stores) {
		customersel.removeFromStores((MstoreDto)stores);
	}
	
	public void addToCustomerselOfStore(IDto ofStore) {
		customersel.addToOfStore((MstoreDto)ofStore);
	}
	
	public void removeFromCustomerselOfStore(IDto ofStore) {
		customersel.removeFromOfStore((MstoreDto)ofStore);
	}
	
	/**
	 * Adds an order to the selected customer's orders collection; the argument must be a
	 * COrderDto.
	 */
	public void addToCustomerselOrders(IDto orders) {
		customersel.addToOrders((COrderDto)orders);
	}
	
	public void removeFromCustomerselOrders(IDto orders) {
		customersel.removeFromOrders((COrderDto)orders);
	}
	
		
	public String getCustomerselDkname() {
		if(customersel != null) {
			return customersel.getDkname();
		} else {
			return null;
		}
	}
	
	public void setCustomerselDkname(String dkname) {
		if(customersel != null){
			customersel.setDkname(dkname);
		}else{
			log.debug("customerselService is null!");
		}
	}
		
	public String getCustomerselSname() {
		if(customersel != null) {
			return customersel.getSname();
		} else {
			return null;
		}
	}
	
	public void setCustomerselSname(String sname) {
		if(customersel != null){
			customersel.setSname(sname);
		}else{
			log.debug("customerselService is null!");
		}
	}
			
	/**
	 * Replaces the selected customer and notifies. If the state machine exists and the selection
	 * changes, onCustomerSel is sent before the field is assigned. Then the field is stored and a
	 * "customersel" change is fired, either queued or run at once. The argument is cast to
	 * McustomerDto, so another DTO type throws before anything changes.
	 */
	public void setCustomersel(IDto customersel){
		// Trigger rule, traced: null to X fires; X to null fires unless X equals null; X to an
		// equal Y does not fire; null to null does not fire. Equality uses the DTO's equals, so a
		// reloaded copy that equals the old one sends no trigger.
		if(statemachine != null && (this.customersel != null || customersel != null)
				&& (this.customersel == null || !this.customersel.equals((McustomerDto) customersel)))
			statemachine.processEvent(statemachine, new MessageEvent(EventType.TRIGGER, "onCustomerSel"));
		log.debug("firePropertyChange(\"customersel\",{},{}", this.customersel, (McustomerDto) customersel);
		final McustomerDto old = this.customersel;
		this.customersel = (McustomerDto) customersel;
		// The Runnable captures the old value and the parameter, so a queued notification reports
		// the values as of this call even if the slot changes again before the queue is drained.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("customersel", old, customersel);
				log.debug("firePropertyChange(\"customersel\",{},{} - done ", old, customersel);
			}
		};
		// When fireAsync is true, the change is only added to queue and listeners run when that
		// queue is processed. Otherwise it runs now, and any exception from a listener is logged
		// and swallowed so the setter still returns normally.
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
	 * Saves the given customer, reloads it from the service and stores the reloaded object through
	 * setCustomersel, so listeners and the trigger rule see the fresh copy. The service must be
	 * registered under "customersel". If update or reload throws DtoServiceException, the slot
	 * keeps its old value.
	 */
	public void updateCustomersel(IDto customersel) throws DtoServiceException{
		// update customersel in DB
		((IDTOService<McustomerDto>) dtoServices.get("customersel")).update((McustomerDto) customersel);
		// reload customersel graph
		final McustomerDto dto = ((IDTOService<McustomerDto>) dtoServices.get("customersel")).reload((McustomerDto) customersel);
		// set reloaded DTO
		setCustomersel((McustomerDto) dto);
	}
	
	/**
	 * Reloads without saving, then stores the result through setCustomersel, which may send
	 * onCustomerSel if the reloaded object does not equal the current one.
	 */
	public void reloadCustomersel(IDto customersel) throws DtoServiceException{
		// reload customersel graph
		final McustomerDto dto = ((IDTOService<McustomerDto>) dtoServices.get("customersel")).reload((McustomerDto) customersel);
		// set reloaded DTO
		setCustomersel((McustomerDto) dto);
	}
	
	/**
	 * Deletes through the service but leaves the customersel field as it was, so the deleted
	 * object stays selected until the setter is called with something else.
	 */
	public void deleteCustomersel(IDto customersel) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<McustomerDto>) dtoServices.get("customersel")).delete((McustomerDto) customersel);
	}
						/**
						 * Returns the customer slot as IDto, or null.
						 */
						public IDto getCustomer(){
		return customer;
	}
	
	/**
	 * No null check: call only while customer is set.
	 */
	public String getCustomerId() {
		return customer.getId();
	}
			
	/**
	 * Returns 0 when customer is null.
	 */
	public long getCustomerAccount_num() {
		if(customer != null) {
			return customer.getAccount_num();
		} else {
			return 0;
		}
	}
	
	/**
	 * Setters on the customer slot drop the value and log at debug level when the slot is empty.
	 */
	public void setCustomerAccount_num(long account_num) {
		if(customer != null){
			customer.setAccount_num(account_num);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerFullname() {
		if(customer != null) {
			return customer.getFullname();
		} else {
			return null;
		}
	}
	
	public void setCustomerFullname(String fullname) {
		if(customer != null){
			customer.setFullname(fullname);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerFname() {
		if(customer != null) {
			return customer.getFname();
		} else {
			return null;
		}
	}
	
	public void setCustomerFname(String fname) {
		if(customer != null){
			customer.setFname(fname);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerLname() {
		if(customer != null) {
			return customer.getLname();
		} else {
			return null;
		}
	}
	
	public void setCustomerLname(String lname) {
		if(customer != null){
			customer.setLname(lname);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	/**
	 * Needs customer to be set, and the argument must be an MaddressDto or null.
	 */
	public void setCustomerAddress(IDto address) {
		customer.setAddress((MaddressDto)address);
	}
	
	public void addToCustomerAddresses(IDto addresses) {
		customer.addToAddresses((MaddressDto)addresses);
	}
	
	public void removeFromCustomerAddresses(IDto addresses) {
		customer.removeFromAddresses((MaddressDto)addresses);
	}
	
		
	public String getCustomerAddress1() {
		if(customer != null) {
			return customer.getAddress1();
		} else {
			return null;
		}
	}
	
	public void setCustomerAddress1(String address1) {
		if(customer != null){
			customer.setAddress1(address1);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerPostal_code() {
		if(customer != null) {
			return customer.getPostal_code();
		} else {
			return null;
		}
	}
	
	public void setCustomerPostal_code(String postal_code) {
		if(customer != null){
			customer.setPostal_code(postal_code);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerCity() {
		if(customer != null) {
			return customer.getCity();
		} else {
			return null;
		}
	}
	
	public void setCustomerCity(String city) {
		if(customer != null){
			customer.setCity(city);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerState_province() {
		if(customer != null) {
			return customer.getState_province();
		} else {
			return null;
		}
	}
	
	public void setCustomerState_province(String state_province) {
		if(customer != null){
			customer.setState_province(state_province);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerCountry() {
		if(customer != null) {
			return customer.getCountry();
		} else {
			return null;
		}
	}
	
	public void setCustomerCountry(String country) {
		if(customer != null){
			customer.setCountry(country);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerPhone1() {
		if(customer != null) {
			return customer.getPhone1();
		} else {
			return null;
		}
	}
	
	public void setCustomerPhone1(String phone1) {
		if(customer != null){
			customer.setPhone1(phone1);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerPhone2() {
		if(customer != null) {
			return customer.getPhone2();
		} else {
			return null;
		}
	}
	
	public void setCustomerPhone2(String phone2) {
		if(customer != null){
			customer.setPhone2(phone2);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerFax() {
		if(customer != null) {
			return customer.getFax();
		} else {
			return null;
		}
	}
	
	public void setCustomerFax(String fax) {
		if(customer != null){
			customer.setFax(fax);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerBank() {
		if(customer != null) {
			return customer.getBank();
		} else {
			return null;
		}
	}
	
	public void setCustomerBank(String bank) {
		if(customer != null){
			customer.setBank(bank);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerBic() {
		if(customer != null) {
			return customer.getBic();
		} else {
			return null;
		}
	}
	
	public void setCustomerBic(String bic) {
		if(customer != null){
			customer.setBic(bic);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerBlz() {
		if(customer != null) {
			return customer.getBlz();
		} else {
			return null;
		}
	}
	
	public void setCustomerBlz(String blz) {
		if(customer != null){
			customer.setBlz(blz);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerIban() {
		if(customer != null) {
			return customer.getIban();
		} else {
			return null;
		}
	}
	
	public void setCustomerIban(String iban) {
		if(customer != null){
			customer.setIban(iban);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerKonto() {
		if(customer != null) {
			return customer.getKonto();
		} else {
			return null;
		}
	}
	
	public void setCustomerKonto(String konto) {
		if(customer != null){
			customer.setKonto(konto);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerBearbeiter() {
		if(customer != null) {
			return customer.getBearbeiter();
		} else {
			return null;
		}
	}
	
	public void setCustomerBearbeiter(String bearbeiter) {
		if(customer != null){
			customer.setBearbeiter(bearbeiter);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerUstid() {
		if(customer != null) {
			return customer.getUstid();
		} else {
			return null;
		}
	}
	
	public void setCustomerUstid(String ustid) {
		if(customer != null){
			customer.setUstid(ustid);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerHrb() {
		if(customer != null) {
			return customer.getHrb();
		} else {
			return null;
		}
	}
	
	public void setCustomerHrb(String hrb) {
		if(customer != null){
			customer.setHrb(hrb);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerExternalAccount() {
		if(customer != null) {
			return customer.getExternalAccount();
		} else {
			return null;
		}
	}
	
	public void setCustomerExternalAccount(String externalAccount) {
		if(customer != null){
			customer.setExternalAccount(externalAccount);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	/**
	 * Returns false both for an empty slot and for a DTO whose flag is false.
	 */
	public boolean getCustomerDelayedBilling() {
		if(customer != null) {
			return customer.getDelayedBilling();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerDelayedBilling(boolean delayedBilling) {
		if(customer != null){
			customer.setDelayedBilling(delayedBilling);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public boolean getCustomerDirectDebiting() {
		if(customer != null) {
			return customer.getDirectDebiting();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerDirectDebiting(boolean directDebiting) {
		if(customer != null){
			customer.setDirectDebiting(directDebiting);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerGracePeriod() {
		if(customer != null) {
			return customer.getGracePeriod();
		} else {
			return null;
		}
	}
	
	public void setCustomerGracePeriod(String gracePeriod) {
		if(customer != null){
			customer.setGracePeriod(gracePeriod);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerMandateReference() {
		if(customer != null) {
			return customer.getMandateReference();
		} else {
			return null;
		}
	}
	
	public void setCustomerMandateReference(String mandateReference) {
		if(customer != null){
			customer.setMandateReference(mandateReference);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public boolean getCustomerGrossflag() {
		if(customer != null) {
			return customer.getGrossflag();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerGrossflag(boolean grossflag) {
		if(customer != null){
			customer.setGrossflag(grossflag);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public boolean getCustomerTaxexempt() {
		if(customer != null) {
			return customer.getTaxexempt();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerTaxexempt(boolean taxexempt) {
		if(customer != null){
			customer.setTaxexempt(taxexempt);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public boolean getCustomerCheckCredit() {
		if(customer != null) {
			return customer.getCheckCredit();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerCheckCredit(boolean checkCredit) {
		if(customer != null){
			customer.setCheckCredit(checkCredit);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public boolean getCustomerNoDeliveryCosts() {
		if(customer != null) {
			return customer.getNoDeliveryCosts();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerNoDeliveryCosts(boolean noDeliveryCosts) {
		if(customer != null){
			customer.setNoDeliveryCosts(noDeliveryCosts);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public boolean getCustomerPrintDeliveryNote() {
		if(customer != null) {
			return customer.getPrintDeliveryNote();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerPrintDeliveryNote(boolean printDeliveryNote) {
		if(customer != null){
			customer.setPrintDeliveryNote(printDeliveryNote);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public boolean getCustomerBarred() {
		if(customer != null) {
			return customer.getBarred();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerBarred(boolean barred) {
		if(customer != null){
			customer.setBarred(barred);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public boolean getCustomerPersonalAssortment() {
		if(customer != null) {
			return customer.getPersonalAssortment();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerPersonalAssortment(boolean personalAssortment) {
		if(customer != null){
			customer.setPersonalAssortment(personalAssortment);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	/**
	 * Rebate getter; an empty slot reads as 0.0.
	 */
	public double getCustomerRebate() {
		if(customer != null) {
			return customer.getRebate();
		} else {
			return 0.0;
		}
	}
	
	public void setCustomerRebate(double rebate) {
		if(customer != null){
			customer.setRebate(rebate);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public boolean getCustomerPriceleadIsFallback() {
		if(customer != null) {
			return customer.getPriceleadIsFallback();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerPriceleadIsFallback(boolean priceleadIsFallback) {
		if(customer != null){
			customer.setPriceleadIsFallback(priceleadIsFallback);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	/**
	 * The price lead is cast to McustomerDto; there is no null guard on the slot.
	 */
	public void setCustomerPricelead(IDto pricelead) {
		customer.setPricelead((McustomerDto)pricelead);
	}
	
		
	public boolean getCustomerRestrictedLicenceSettlement() {
		if(customer != null) {
			return customer.getRestrictedLicenceSettlement();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if(customer != null){
			customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public boolean getCustomerAwardProgram() {
		if(customer != null) {
			return customer.getAwardProgram();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCustomerAwardProgram(boolean awardProgram) {
		if(customer != null){
			customer.setAwardProgram(awardProgram);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	/**
	 * Bill recipient setter on the customer slot; like the other reference setters, it needs
	 * customer to be non-null.
	 */
	public void setCustomerBillRecipient(IDto billRecipient) {
		customer.setBillRecipient((McustomerDto)billRecipient);
	}
	
	public void addToCustomerClients(IDto clients) {
		customer.addToClients((McustomerDto)clients);
	}
	
	public void removeFromCustomerClients(IDto clients) {
		customer.removeFromClients((McustomerDto)clients);
	}
	
	public void addToCustomerCustomers(IDto customers) {
		customer.addToCustomers((McustomerDto)customers);
	}
	
	public void removeFromCustomerCustomers(IDto customers) {
		customer.removeFromCustomers((McustomerDto)customers);
	}
	
	public void addToCustomerStores(IDto stores) {
		customer.addToStores((MstoreDto)stores);
	}
	
	public void removeFromCustomerStores(IDto stores) {
		customer.removeFromStores((MstoreDto)stores);
	}
	
	public void addToCustomerOfStore(IDto ofStore) {
		customer.addToOfStore((MstoreDto)ofStore);
	}
	
	public void removeFromCustomerOfStore(IDto ofStore) {
		customer.removeFromOfStore((MstoreDto)ofStore);
	}
	
	public void addToCustomerOrders(IDto orders) {
		customer.addToOrders((COrderDto)orders);
	}
	
	public void removeFromCustomerOrders(IDto orders) {
		customer.removeFromOrders((COrderDto)orders);
	}
	
		
	public String getCustomerDkname() {
		if(customer != null) {
			return customer.getDkname();
		} else {
			return null;
		}
	}
	
	public void setCustomerDkname(String dkname) {
		if(customer != null){
			customer.setDkname(dkname);
		}else{
			log.debug("customerService is null!");
		}
	}
		
	public String getCustomerSname() {
		if(customer != null) {
			return customer.getSname();
		} else {
			return null;
		}
	}
	
	public void setCustomerSname(String sname) {
		if(customer != null){
			customer.setSname(sname);
		}else{
			log.debug("customerService is null!");
		}
	}
			
	/**
	 * Stores the customer and fires "customer" without any state machine trigger, unlike
	 * setCustomersel. The Runnable is queued when fireAsync is set; otherwise it runs now with
	 * listener exceptions logged and ignored.
	 */
	public void setCustomer(IDto customer){
		
		log.debug("firePropertyChange(\"customer\",{},{}", this.customer, (McustomerDto) customer);
		final McustomerDto old = this.customer;
		this.customer = (McustomerDto) customer;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("customer", old, customer);
				log.debug("firePropertyChange(\"customer\",{},{} - done ", old, customer);
			}
		};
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
	 * Update, reload and re-set for the customer slot, using the service registered under
	 * "customer". An exception from either service call leaves the slot unchanged.
	 */
	public void updateCustomer(IDto customer) throws DtoServiceException{
		// update customer in DB
		((IDTOService<McustomerDto>) dtoServices.get("customer")).update((McustomerDto) customer);
		// reload customer graph
		final McustomerDto dto = ((IDTOService<McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		// set reloaded DTO
		setCustomer((McustomerDto) dto);
	}
	
	/**
	 * Replaces the slot with the service's reloaded copy and notifies listeners.
	 */
	public void reloadCustomer(IDto customer) throws DtoServiceException{
		// reload customer graph
		final McustomerDto dto = ((IDTOService<McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		// set reloaded DTO
		setCustomer((McustomerDto) dto);
	}
	
	/**
	 * Deletes persistently only; the customer field still holds the deleted object afterwards.
	 */
	public void deleteCustomer(IDto customer) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<McustomerDto>) dtoServices.get("customer")).delete((McustomerDto) customer);
	}
						/**
						 * Returns the selected order, or null.
						 */
						public IDto getOrdersel(){
		return ordersel;
	}
	
	/**
	 * No null check: requires a selected order.
	 */
	public String getOrderselId() {
		return ordersel.getId();
	}
			
	/**
	 * Returns 0 for no selection, the same as a real serial of 0.
	 */
	public long getOrderselSerial() {
		if(ordersel != null) {
			return ordersel.getSerial();
		} else {
			return 0;
		}
	}
	
	public void setOrderselSerial(long serial) {
		if(ordersel != null){
			ordersel.setSerial(serial);
		}else{
			log.debug("orderselService is null!");
		}
	}
		
	/**
	 * Date getters return null both for no selection and for an unset date.
	 */
	public Date getOrderselTaxDate() {
		if(ordersel != null) {
			return ordersel.getTaxDate();
		} else {
			return null;
		}
	}
	
	public void setOrderselTaxDate(Date taxDate) {
		if(ordersel != null){
			ordersel.setTaxDate(taxDate);
		}else{
			log.debug("orderselService is null!");
		}
	}
		
	public Date getOrderselDelivery() {
		if(ordersel != null) {
			return ordersel.getDelivery();
		} else {
			return null;
		}
	}
	
	public void setOrderselDelivery(Date delivery) {
		if(ordersel != null){
			ordersel.setDelivery(delivery);
		}else{
			log.debug("orderselService is null!");
		}
	}
		
	/**
	 * An unselected order reads as not enabled.
	 */
	public boolean getOrderselEnabled() {
		if(ordersel != null) {
			return ordersel.getEnabled();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setOrderselEnabled(boolean enabled) {
		if(ordersel != null){
			ordersel.setEnabled(enabled);
		}else{
			log.debug("orderselService is null!");
		}
	}
		
	/**
	 * Order reference setters cast to the target DTO type and need ordersel to be non-null.
	 */
	public void setOrderselCustomer(IDto customer) {
		ordersel.setCustomer((McustomerDto)customer);
	}
	
	public void setOrderselDeliveryAddress(IDto deliveryAddress) {
		ordersel.setDeliveryAddress((MaddressDto)deliveryAddress);
	}
	
	public void setOrderselStore(IDto store) {
		ordersel.setStore((MstoreDto)store);
	}
	
	/**
	 * The status must be a SelectionTypeItemDto; its description is what the open-order filter
	 * compares with PRINTED and CONFIRMED.
	 */
	public void setOrderselStatus(IDto status) {
		ordersel.setStatus((SelectionTypeItemDto)status);
	}
	
	public void setOrderselShippingType(IDto shippingType) {
		ordersel.setShippingType((SelectionTypeItemDto)shippingType);
	}
	
		
	/**
	 * Returns false when no order is selected, so "no selection" and "not exported" read the same.
	 */
	public boolean getOrderselExported() {
		if(ordersel != null) {
			return ordersel.getExported();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setOrderselExported(boolean exported) {
		if(ordersel != null){
			ordersel.setExported(exported);
		}else{
			log.debug("orderselService is null!");
		}
	}
			
	/**
	 * Replaces the selected order. A real change sends onOrderSel to the state machine before the
	 * field is assigned, then "ordersel" is fired, queued or at once. The trigger rule is the same
	 * equals-based check as for customersel.
	 */
	public void setOrdersel(IDto ordersel){
		if(statemachine != null && (this.ordersel != null || ordersel != null)
				&& (this.ordersel == null || !this.ordersel.equals((COrderDto) ordersel)))
			statemachine.processEvent(statemachine, new MessageEvent(EventType.TRIGGER, "onOrderSel"));
		log.debug("firePropertyChange(\"ordersel\",{},{}", this.ordersel, (COrderDto) ordersel);
		final COrderDto old = this.ordersel;
		this.ordersel = (COrderDto) ordersel;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("ordersel", old, ordersel);
				log.debug("firePropertyChange(\"ordersel\",{},{} - done ", old, ordersel);
			}
		};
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
	 * Saves the order, reloads it and re-selects the reloaded copy, using the service under
	 * "ordersel". The setter's trigger check then decides whether onOrderSel is sent again.
	 */
	public void updateOrdersel(IDto ordersel) throws DtoServiceException{
		// update ordersel in DB
		((IDTOService<COrderDto>) dtoServices.get("ordersel")).update((COrderDto) ordersel);
		// reload ordersel graph
		final COrderDto dto = ((IDTOService<COrderDto>) dtoServices.get("ordersel")).reload((COrderDto) ordersel);
		// set reloaded DTO
		setOrdersel((COrderDto) dto);
	}
	
	/**
	 * Reloads and re-selects the order without saving.
	 */
	public void reloadOrdersel(IDto ordersel) throws DtoServiceException{
		// reload ordersel graph
		final COrderDto dto = ((IDTOService<COrderDto>) dtoServices.get("ordersel")).reload((COrderDto) ordersel);
		// set reloaded DTO
		setOrdersel((COrderDto) dto);
	}
	
	/**
	 * Deletes the order through the service but does not clear ordersel.
	 */
	public void deleteOrdersel(IDto ordersel) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<COrderDto>) dtoServices.get("ordersel")).delete((COrderDto) ordersel);
	}
						/**
						 * Returns the order slot, or null.
						 */
						public IDto getOrder(){
		return order;
	}
	
	public String getOrderId() {
		return order.getId();
	}
			
	/**
	 * Returns 0 when the order slot is empty.
	 */
	public long getOrderSerial() {
		if(order != null) {
			return order.getSerial();
		} else {
			return 0;
		}
	}
	
	public void setOrderSerial(long serial) {
		if(order != null){
			order.setSerial(serial);
		}else{
			log.debug("orderService is null!");
		}
	}
		
	public Date getOrderTaxDate() {
		if(order != null) {
			return order.getTaxDate();
		} else {
			return null;
		}
	}
	
	public void setOrderTaxDate(Date taxDate) {
		if(order != null){
			order.setTaxDate(taxDate);
		}else{
			log.debug("orderService is null!");
		}
	}
		
	public Date getOrderDelivery() {
		if(order != null) {
			return order.getDelivery();
		} else {
			return null;
		}
	}
	
	public void setOrderDelivery(Date delivery) {
		if(order != null){
			order.setDelivery(delivery);
		}else{
			log.debug("orderService is null!");
		}
	}
		
	public boolean getOrderEnabled() {
		if(order != null) {
			return order.getEnabled();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setOrderEnabled(boolean enabled) {
		if(order != null){
			order.setEnabled(enabled);
		}else{
			log.debug("orderService is null!");
		}
	}
		
	/**
	 * Sets the order's customer; it needs order to be set and the argument to be a customer DTO or
	 * null.
	 */
	public void setOrderCustomer(IDto customer) {
		order.setCustomer((McustomerDto)customer);
	}
	
	public void setOrderDeliveryAddress(IDto deliveryAddress) {
		order.setDeliveryAddress((MaddressDto)deliveryAddress);
	}
	
	public void setOrderStore(IDto store) {
		order.setStore((MstoreDto)store);
	}
	
	public void setOrderStatus(IDto status) {
		order.setStatus((SelectionTypeItemDto)status);
	}
	
	public void setOrderShippingType(IDto shippingType) {
		order.setShippingType((SelectionTypeItemDto)shippingType);
	}
	
		
	public boolean getOrderExported() {
		if(order != null) {
			return order.getExported();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setOrderExported(boolean exported) {
		if(order != null){
			order.setExported(exported);
		}else{
			log.debug("orderService is null!");
		}
	}
			
	/**
	 * Stores the order and fires "order" with no trigger. Listener exceptions on the synchronous
	 * path are logged and ignored.
	 */
	public void setOrder(IDto order){
		
		log.debug("firePropertyChange(\"order\",{},{}", this.order, (COrderDto) order);
		final COrderDto old = this.order;
		this.order = (COrderDto) order;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("order", old, order);
				log.debug("firePropertyChange(\"order\",{},{} - done ", old, order);
			}
		};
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
	 * Update, reload and re-set for the order slot through the "order" service; the slot stays
	 * unchanged if a service call throws.
	 */
	public void updateOrder(IDto order) throws DtoServiceException{
		// update order in DB
		((IDTOService<COrderDto>) dtoServices.get("order")).update((COrderDto) order);
		// reload order graph
		final COrderDto dto = ((IDTOService<COrderDto>) dtoServices.get("order")).reload((COrderDto) order);
		// set reloaded DTO
		setOrder((COrderDto) dto);
	}
	
	/**
	 * Reloads the order slot from the "order" service.
	 */
	public void reloadOrder(IDto order) throws DtoServiceException{
		// reload order graph
		final COrderDto dto = ((IDTOService<COrderDto>) dtoServices.get("order")).reload((COrderDto) order);
		// set reloaded DTO
		setOrder((COrderDto) dto);
	}
	
	/**
	 * Deletes the order; the order field is left pointing at it.
	 */
	public void deleteOrder(IDto order) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<COrderDto>) dtoServices.get("order")).delete((COrderDto) order);
	}
						/**
						 * Returns the orderchk slot, or null.
						 */
						public IDto getOrderchk(){
		return orderchk;
	}
	
	/**
	 * No null check: requires orderchk to be set.
	 */
	public String getOrderchkId() {
		return orderchk.getId();
	}
			
	public long getOrderchkSerial() {
		if(orderchk != null) {
			return orderchk.getSerial();
		} else {
			return 0;
		}
	}
	
	public void setOrderchkSerial(long serial) {
		if(orderchk != null){
			orderchk.setSerial(serial);
		}else{
			log.debug("orderchkService is null!");
		}
	}
		
	public Date getOrderchkTaxDate() {
		if(orderchk != null) {
			return orderchk.getTaxDate();
		} else {
			return null;
		}
	}
	
	public void setOrderchkTaxDate(Date taxDate) {
		if(orderchk != null){
			orderchk.setTaxDate(taxDate);
		}else{
			log.debug("orderchkService is null!");
		}
	}
		
	public Date getOrderchkDelivery() {
		if(orderchk != null) {
			return orderchk.getDelivery();
		} else {
			return null;
		}
	}
	
	public void setOrderchkDelivery(Date delivery) {
		if(orderchk != null){
			orderchk.setDelivery(delivery);
		}else{
			log.debug("orderchkService is null!");
		}
	}
		
	public boolean getOrderchkEnabled() {
		if(orderchk != null) {
			return orderchk.getEnabled();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setOrderchkEnabled(boolean enabled) {
		if(orderchk != null){
			orderchk.setEnabled(enabled);
		}else{
			log.debug("orderchkService is null!");
		}
	}
		
	/**
	 * Reference setters on orderchk need a non-null slot and the matching DTO type.
	 */
	public void setOrderchkCustomer(IDto customer) {
		orderchk.setCustomer((McustomerDto)customer);
	}
	
	public void setOrderchkDeliveryAddress(IDto deliveryAddress) {
		orderchk.setDeliveryAddress((MaddressDto)deliveryAddress);
	}
	
	public void setOrderchkStore(IDto store) {
		orderchk.setStore((MstoreDto)store);
	}
	
	public void setOrderchkStatus(IDto status) {
		orderchk.setStatus((SelectionTypeItemDto)status);
	}
	
	public void setOrderchkShippingType(IDto shippingType) {
		orderchk.setShippingType((SelectionTypeItemDto)shippingType);
	}
	
		
	public boolean getOrderchkExported() {
		if(orderchk != null) {
			return orderchk.getExported();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setOrderchkExported(boolean exported) {
		if(orderchk != null){
			orderchk.setExported(exported);
		}else{
			log.debug("orderchkService is null!");
		}
	}
			
	/**
	 * Stores orderchk and fires "orderchk" without a trigger, queued or at once depending on
	 * fireAsync.
	 */
	public void setOrderchk(IDto orderchk){
		
		log.debug("firePropertyChange(\"orderchk\",{},{}", this.orderchk, (COrderDto) orderchk);
		final COrderDto old = this.orderchk;
		this.orderchk = (COrderDto) orderchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("orderchk", old, orderchk);
				log.debug("firePropertyChange(\"orderchk\",{},{} - done ", old, orderchk);
			}
		};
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
	 * Save, reload and re-set through the service under "orderchk".
	 */
	public void updateOrderchk(IDto orderchk) throws DtoServiceException{
		// update orderchk in DB
		((IDTOService<COrderDto>) dtoServices.get("orderchk")).update((COrderDto) orderchk);
		// reload orderchk graph
		final COrderDto dto = ((IDTOService<COrderDto>) dtoServices.get("orderchk")).reload((COrderDto) orderchk);
		// set reloaded DTO
		setOrderchk((COrderDto) dto);
	}
	
	/**
	 * Reload through the "orderchk" service, then notify through setOrderchk.
	 */
	public void reloadOrderchk(IDto orderchk) throws DtoServiceException{
		// reload orderchk graph
		final COrderDto dto = ((IDTOService<COrderDto>) dtoServices.get("orderchk")).reload((COrderDto) orderchk);
		// set reloaded DTO
		setOrderchk((COrderDto) dto);
	}
	
	/**
	 * Delete only; the slot is not cleared.
	 */
	public void deleteOrderchk(IDto orderchk) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<COrderDto>) dtoServices.get("orderchk")).delete((COrderDto) orderchk);
	}
						/**
						 * Returns the selected address, or null.
						 */
						public IDto getAddresssel(){
		return addresssel;
	}
	
	/**
	 * No null check: requires a selected address.
	 */
	public String getAddressselId() {
		return addresssel.getId();
	}
			
	/**
	 * Returns null when no address is selected.
	 */
	public String getAddressselName() {
		if(addresssel != null) {
			return addresssel.getName();
		} else {
			return null;
		}
	}
	
	/**
	 * Drops the name with a debug log when no address is selected.
	 */
	public void setAddressselName(String name) {
		if(addresssel != null){
			addresssel.setName(name);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselNameAffix() {
		if(addresssel != null) {
			return addresssel.getNameAffix();
		} else {
			return null;
		}
	}
	
	public void setAddressselNameAffix(String nameAffix) {
		if(addresssel != null){
			addresssel.setNameAffix(nameAffix);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselStreet() {
		if(addresssel != null) {
			return addresssel.getStreet();
		} else {
			return null;
		}
	}
	
	public void setAddressselStreet(String street) {
		if(addresssel != null){
			addresssel.setStreet(street);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselPostal_code() {
		if(addresssel != null) {
			return addresssel.getPostal_code();
		} else {
			return null;
		}
	}
	
	public void setAddressselPostal_code(String postal_code) {
		if(addresssel != null){
			addresssel.setPostal_code(postal_code);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselCity() {
		if(addresssel != null) {
			return addresssel.getCity();
		} else {
			return null;
		}
	}
	
	public void setAddressselCity(String city) {
		if(addresssel != null){
			addresssel.setCity(city);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselState_province() {
		if(addresssel != null) {
			return addresssel.getState_province();
		} else {
			return null;
		}
	}
	
	public void setAddressselState_province(String state_province) {
		if(addresssel != null){
			addresssel.setState_province(state_province);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	/**
	 * The address country is a CountryDto reference, unlike the string country field on customers;
	 * the argument is cast accordingly and addresssel must be set.
	 */
	public void setAddressselCountry(IDto country) {
		addresssel.setCountry((CountryDto)country);
	}
	
		
	public String getAddressselPhone1() {
		if(addresssel != null) {
			return addresssel.getPhone1();
		} else {
			return null;
		}
	}
	
	public void setAddressselPhone1(String phone1) {
		if(addresssel != null){
			addresssel.setPhone1(phone1);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselPhone2() {
		if(addresssel != null) {
			return addresssel.getPhone2();
		} else {
			return null;
		}
	}
	
	public void setAddressselPhone2(String phone2) {
		if(addresssel != null){
			addresssel.setPhone2(phone2);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselFax() {
		if(addresssel != null) {
			return addresssel.getFax();
		} else {
			return null;
		}
	}
	
	public void setAddressselFax(String fax) {
		if(addresssel != null){
			addresssel.setFax(fax);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	/**
	 * Sets the address's single customer reference. The argument is cast to McustomerDto.
	 */
	public void setAddressselCustomer(IDto customer) {
		addresssel.setCustomer((McustomerDto)customer);
	}
	
	/**
	 * Adds to the address's customers collection by delegation; addresssel must be set.
	 */
	public void addToAddressselCustomers(IDto customers) {
		addresssel.addToCustomers((McustomerDto)customers);
	}
	
	public void removeFromAddressselCustomers(IDto customers) {
		addresssel.removeFromCustomers((McustomerDto)customers);
	}
	
	/**
	 * Store collection edits cast their argument to MstoreDto.
	 */
	public void addToAddressselStores(IDto stores) {
		addresssel.addToStores((MstoreDto)stores);
	}
	
	public void removeFromAddressselStores(IDto stores) {
		addresssel.removeFromStores((MstoreDto)stores);
	}
	
		
	/**
	 * An unselected address reads as not main.
	 */
	public boolean getAddressselMain() {
		if(addresssel != null) {
			return addresssel.getMain();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setAddressselMain(boolean main) {
		if(addresssel != null){
			addresssel.setMain(main);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselSname() {
		if(addresssel != null) {
			return addresssel.getSname();
		} else {
			return null;
		}
	}
	
	public void setAddressselSname(String sname) {
		if(addresssel != null){
			addresssel.setSname(sname);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselSstreet() {
		if(addresssel != null) {
			return addresssel.getSstreet();
		} else {
			return null;
		}
	}
	
	public void setAddressselSstreet(String sstreet) {
		if(addresssel != null){
			addresssel.setSstreet(sstreet);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselSzipcode() {
		if(addresssel != null) {
			return addresssel.getSzipcode();
		} else {
			return null;
		}
	}
	
	public void setAddressselSzipcode(String szipcode) {
		if(addresssel != null){
			addresssel.setSzipcode(szipcode);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselScity() {
		if(addresssel != null) {
			return addresssel.getScity();
		} else {
			return null;
		}
	}
	
	public void setAddressselScity(String scity) {
		if(addresssel != null){
			addresssel.setScity(scity);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselSprovince() {
		if(addresssel != null) {
			return addresssel.getSprovince();
		} else {
			return null;
		}
	}
	
	public void setAddressselSprovince(String sprovince) {
		if(addresssel != null){
			addresssel.setSprovince(sprovince);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselScountry() {
		if(addresssel != null) {
			return addresssel.getScountry();
		} else {
			return null;
		}
	}
	
	public void setAddressselScountry(String scountry) {
		if(addresssel != null){
			addresssel.setScountry(scountry);
		}else{
			log.debug("addressselService is null!");
		}
	}
		
	public String getAddressselDkname() {
		if(addresssel != null) {
			return addresssel.getDkname();
		} else {
			return null;
		}
	}
	
	public void setAddressselDkname(String dkname) {
		if(addresssel != null){
			addresssel.setDkname(dkname);
		}else{
			log.debug("addressselService is null!");
		}
	}
			
	/**
	 * Replaces the selected address. A real change sends onSelection before the field is assigned,
	 * then "addresssel" is fired. Because selecitemtbl and safedrawertbl send the same event name,
	 * the state machine cannot tell from the name alone which slot changed.
	 */
	public void setAddresssel(IDto addresssel){
		if(statemachine != null && (this.addresssel != null || addresssel != null)
				&& (this.addresssel == null || !this.addresssel.equals((MaddressDto) addresssel)))
			statemachine.processEvent(statemachine, new MessageEvent(EventType.TRIGGER, "onSelection"));
		log.debug("firePropertyChange(\"addresssel\",{},{}", this.addresssel, (MaddressDto) addresssel);
		final MaddressDto old = this.addresssel;
		this.addresssel = (MaddressDto) addresssel;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("addresssel", old, addresssel);
				log.debug("firePropertyChange(\"addresssel\",{},{} - done ", old, addresssel);
			}
		};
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
	 * Save, reload and re-select through the "addresssel" service. The re-select may send
	 * onSelection again if the reloaded copy does not equal the current one.
	 */
	public void updateAddresssel(IDto addresssel) throws DtoServiceException{
		// update addresssel in DB
		((IDTOService<MaddressDto>) dtoServices.get("addresssel")).update((MaddressDto) addresssel);
		// reload addresssel graph
		final MaddressDto dto = ((IDTOService<MaddressDto>) dtoServices.get("addresssel")).reload((MaddressDto) addresssel);
		// set reloaded DTO
		setAddresssel((MaddressDto) dto);
	}
	
	/**
	 * Reload and re-select without saving.
	 */
	public void reloadAddresssel(IDto addresssel) throws DtoServiceException{
		// reload addresssel graph
		final MaddressDto dto = ((IDTOService<MaddressDto>) dtoServices.get("addresssel")).reload((MaddressDto) addresssel);
		// set reloaded DTO
		setAddresssel((MaddressDto) dto);
	}
	
	/**
	 * Delete only; addresssel keeps the deleted object.
	 */
	public void deleteAddresssel(IDto addresssel) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<MaddressDto>) dtoServices.get("addresssel")).delete((MaddressDto) addresssel);
	}
						/**
						 * Returns the address slot, or null.
						 */
						public IDto getAddress(){
		return address;
	}
	
	/**
	 * Requires address to be set; there is no null check.
	 */
	public String getAddressId() {
		return address.getId();
	}
			
	/**
	 * Returns null for an empty slot.
	 */
	public String getAddressName() {
		if(address != null) {
			return address.getName();
		} else {
			return null;
		}
	}
	
	public void setAddressName(String name) {
		if(address != null){
			address.setName(name);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressNameAffix() {
		if(address != null) {
			return address.getNameAffix();
		} else {
			return null;
		}
	}
	
	public void setAddressNameAffix(String nameAffix) {
		if(address != null){
			address.setNameAffix(nameAffix);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressStreet() {
		if(address != null) {
			return address.getStreet();
		} else {
			return null;
		}
	}
	
	public void setAddressStreet(String street) {
		if(address != null){
			address.setStreet(street);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressPostal_code() {
		if(address != null) {
			return address.getPostal_code();
		} else {
			return null;
		}
	}
	
	public void setAddressPostal_code(String postal_code) {
		if(address != null){
			address.setPostal_code(postal_code);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressCity() {
		if(address != null) {
			return address.getCity();
		} else {
			return null;
		}
	}
	
	public void setAddressCity(String city) {
		if(address != null){
			address.setCity(city);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressState_province() {
		if(address != null) {
			return address.getState_province();
		} else {
			return null;
		}
	}
	
	public void setAddressState_province(String state_province) {
		if(address != null){
			address.setState_province(state_province);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	/**
	 * Sets a CountryDto reference on the address; it needs the slot to be set.
	 */
	public void setAddressCountry(IDto country) {
		address.setCountry((CountryDto)country);
	}
	
		
	public String getAddressPhone1() {
		if(address != null) {
			return address.getPhone1();
		} else {
			return null;
		}
	}
	
	public void setAddressPhone1(String phone1) {
		if(address != null){
			address.setPhone1(phone1);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressPhone2() {
		if(address != null) {
			return address.getPhone2();
		} else {
			return null;
		}
	}
	
	public void setAddressPhone2(String phone2) {
		if(address != null){
			address.setPhone2(phone2);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressFax() {
		if(address != null) {
			return address.getFax();
		} else {
			return null;
		}
	}
	
	public void setAddressFax(String fax) {
		if(address != null){
			address.setFax(fax);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	/**
	 * The customer reference is cast to McustomerDto.
	 */
	public void setAddressCustomer(IDto customer) {
		address.setCustomer((McustomerDto)customer);
	}
	
	public void addToAddressCustomers(IDto customers) {
		address.addToCustomers((McustomerDto)customers);
	}
	
	public void removeFromAddressCustomers(IDto customers) {
		address.removeFromCustomers((McustomerDto)customers);
	}
	
	public void addToAddressStores(IDto stores) {
		address.addToStores((MstoreDto)stores);
	}
	
	public void removeFromAddressStores(IDto stores) {
		address.removeFromStores((MstoreDto)stores);
	}
	
		
	/**
	 * Returns false when address is null.
	 */
	public boolean getAddressMain() {
		if(address != null) {
			return address.getMain();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setAddressMain(boolean main) {
		if(address != null){
			address.setMain(main);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressSname() {
		if(address != null) {
			return address.getSname();
		} else {
			return null;
		}
	}
	
	public void setAddressSname(String sname) {
		if(address != null){
			address.setSname(sname);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressSstreet() {
		if(address != null) {
			return address.getSstreet();
		} else {
			return null;
		}
	}
	
	public void setAddressSstreet(String sstreet) {
		if(address != null){
			address.setSstreet(sstreet);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressSzipcode() {
		if(address != null) {
			return address.getSzipcode();
		} else {
			return null;
		}
	}
	
	public void setAddressSzipcode(String szipcode) {
		if(address != null){
			address.setSzipcode(szipcode);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressScity() {
		if(address != null) {
			return address.getScity();
		} else {
			return null;
		}
	}
	
	public void setAddressScity(String scity) {
		if(address != null){
			address.setScity(scity);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressSprovince() {
		if(address != null) {
			return address.getSprovince();
		} else {
			return null;
		}
	}
	
	public void setAddressSprovince(String sprovince) {
		if(address != null){
			address.setSprovince(sprovince);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressScountry() {
		if(address != null) {
			return address.getScountry();
		} else {
			return null;
		}
	}
	
	public void setAddressScountry(String scountry) {
		if(address != null){
			address.setScountry(scountry);
		}else{
			log.debug("addressService is null!");
		}
	}
		
	public String getAddressDkname() {
		if(address != null) {
			return address.getDkname();
		} else {
			return null;
		}
	}
	
	public void setAddressDkname(String dkname) {
		if(address != null){
			address.setDkname(dkname);
		}else{
			log.debug("addressService is null!");
		}
	}
			
	/**
	 * Stores the address and fires "address" without a trigger.
	 */
	public void setAddress(IDto address){
		
		log.debug("firePropertyChange(\"address\",{},{}", this.address, (MaddressDto) address);
		final MaddressDto old = this.address;
		this.address = (MaddressDto) address;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("address", old, address);
				log.debug("firePropertyChange(\"address\",{},{} - done ", old, address);
			}
		};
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
	 * Save, reload and re-set through the "address" service.
	 */
	public void updateAddress(IDto address) throws DtoServiceException{
		// update address in DB
		((IDTOService<MaddressDto>) dtoServices.get("address")).update((MaddressDto) address);
		// reload address graph
		final MaddressDto dto = ((IDTOService<MaddressDto>) dtoServices.get("address")).reload((MaddressDto) address);
		// set reloaded DTO
		setAddress((MaddressDto) dto);
	}
	
	/**
	 * Reload through the "address" service, then notify.
	 */
	public void reloadAddress(IDto address) throws DtoServiceException{
		// reload address graph
		final MaddressDto dto = ((IDTOService<MaddressDto>) dtoServices.get("address")).reload((MaddressDto) address);
		// set reloaded DTO
		setAddress((MaddressDto) dto);
	}
	
	/**
	 * Delete only; the field keeps the deleted object.
	 */
	public void deleteAddress(IDto address) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<MaddressDto>) dtoServices.get("address")).delete((MaddressDto) address);
	}
						/**
						 * Returns the addresman slot, or null.
						 */
						public IDto getAddresman(){
		return addresman;
	}
	
	/**
	 * Requires addresman to be set.
	 */
	public String getAddresmanId() {
		return addresman.getId();
	}
			
	/**
	 * String getters on this slot return null when it is empty.
	 */
	public String getAddresmanName() {
		if(addresman != null) {
			return addresman.getName();
		} else {
			return null;
		}
	}
	
	public void setAddresmanName(String name) {
		if(addresman != null){
			addresman.setName(name);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanNameAffix() {
		if(addresman != null) {
			return addresman.getNameAffix();
		} else {
			return null;
		}
	}
	
	public void setAddresmanNameAffix(String nameAffix) {
		if(addresman != null){
			addresman.setNameAffix(nameAffix);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanStreet() {
		if(addresman != null) {
			return addresman.getStreet();
		} else {
			return null;
		}
	}
	
	public void setAddresmanStreet(String street) {
		if(addresman != null){
			addresman.setStreet(street);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanPostal_code() {
		if(addresman != null) {
			return addresman.getPostal_code();
		} else {
			return null;
		}
	}
	
	public void setAddresmanPostal_code(String postal_code) {
		if(addresman != null){
			addresman.setPostal_code(postal_code);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanCity() {
		if(addresman != null) {
			return addresman.getCity();
		} else {
			return null;
		}
	}
	
	public void setAddresmanCity(String city) {
		if(addresman != null){
			addresman.setCity(city);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanState_province() {
		if(addresman != null) {
			return addresman.getState_province();
		} else {
			return null;
		}
	}
	
	public void setAddresmanState_province(String state_province) {
		if(addresman != null){
			addresman.setState_province(state_province);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	/**
	 * CountryDto reference setter on the third address slot, with no null guard.
	 */
	public void setAddresmanCountry(IDto country) {
		addresman.setCountry((CountryDto)country);
	}
	
		
	public String getAddresmanPhone1() {
		if(addresman != null) {
			return addresman.getPhone1();
		} else {
			return null;
		}
	}
	
	public void setAddresmanPhone1(String phone1) {
		if(addresman != null){
			addresman.setPhone1(phone1);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanPhone2() {
		if(addresman != null) {
			return addresman.getPhone2();
		} else {
			return null;
		}
	}
	
	public void setAddresmanPhone2(String phone2) {
		if(addresman != null){
			addresman.setPhone2(phone2);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanFax() {
		if(addresman != null) {
			return addresman.getFax();
		} else {
			return null;
		}
	}
	
	public void setAddresmanFax(String fax) {
		if(addresman != null){
			addresman.setFax(fax);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	/**
	 * Customer reference setter; it needs addresman to be set.
	 */
	public void setAddresmanCustomer(IDto customer) {
		addresman.setCustomer((McustomerDto)customer);
	}
	
	public void addToAddresmanCustomers(IDto customers) {
		addresman.addToCustomers((McustomerDto)customers);
	}
	
	public void removeFromAddresmanCustomers(IDto customers) {
		addresman.removeFromCustomers((McustomerDto)customers);
	}
	
	public void addToAddresmanStores(IDto stores) {
		addresman.addToStores((MstoreDto)stores);
	}
	
	public void removeFromAddresmanStores(IDto stores) {
		addresman.removeFromStores((MstoreDto)stores);
	}
	
		
	/**
	 * Returns false for an empty slot.
	 */
	public boolean getAddresmanMain() {
		if(addresman != null) {
			return addresman.getMain();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setAddresmanMain(boolean main) {
		if(addresman != null){
			addresman.setMain(main);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanSname() {
		if(addresman != null) {
			return addresman.getSname();
		} else {
			return null;
		}
	}
	
	public void setAddresmanSname(String sname) {
		if(addresman != null){
			addresman.setSname(sname);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanSstreet() {
		if(addresman != null) {
			return addresman.getSstreet();
		} else {
			return null;
		}
	}
	
	public void setAddresmanSstreet(String sstreet) {
		if(addresman != null){
			addresman.setSstreet(sstreet);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanSzipcode() {
		if(addresman != null) {
			return addresman.getSzipcode();
		} else {
			return null;
		}
	}
	
	public void setAddresmanSzipcode(String szipcode) {
		if(addresman != null){
			addresman.setSzipcode(szipcode);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanScity() {
		if(addresman != null) {
			return addresman.getScity();
		} else {
			return null;
		}
	}
	
	public void setAddresmanScity(String scity) {
		if(addresman != null){
			addresman.setScity(scity);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanSprovince() {
		if(addresman != null) {
			return addresman.getSprovince();
		} else {
			return null;
		}
	}
	
	public void setAddresmanSprovince(String sprovince) {
		if(addresman != null){
			addresman.setSprovince(sprovince);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanScountry() {
		if(addresman != null) {
			return addresman.getScountry();
		} else {
			return null;
		}
	}
	
	public void setAddresmanScountry(String scountry) {
		if(addresman != null){
			addresman.setScountry(scountry);
		}else{
			log.debug("addresmanService is null!");
		}
	}
		
	public String getAddresmanDkname() {
		if(addresman != null) {
			return addresman.getDkname();
		} else {
			return null;
		}
	}
	
	public void setAddresmanDkname(String dkname) {
		if(addresman != null){
			addresman.setDkname(dkname);
		}else{
			log.debug("addresmanService is null!");
		}
	}
			
	/**
	 * Stores addresman and fires "addresman" without a trigger.
	 */
	public void setAddresman(IDto addresman){
		
		log.debug("firePropertyChange(\"addresman\",{},{}", this.addresman, (MaddressDto) addresman);
		final MaddressDto old = this.addresman;
		this.addresman = (MaddressDto) addresman;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("addresman", old, addresman);
				log.debug("firePropertyChange(\"addresman\",{},{} - done ", old, addresman);
			}
		};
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
	 * Save, reload and re-set through the "addresman" service.
	 */
	public void updateAddresman(IDto addresman) throws DtoServiceException{
		// update addresman in DB
		((IDTOService<MaddressDto>) dtoServices.get("addresman")).update((MaddressDto) addresman);
		// reload addresman graph
		final MaddressDto dto = ((IDTOService<MaddressDto>) dtoServices.get("addresman")).reload((MaddressDto) addresman);
		// set reloaded DTO
		setAddresman((MaddressDto) dto);
	}
	
	/**
	 * Reloads through the "addresman" service and notifies.
	 */
	public void reloadAddresman(IDto addresman) throws DtoServiceException{
		// reload addresman graph
		final MaddressDto dto = ((IDTOService<MaddressDto>) dtoServices.get("addresman")).reload((MaddressDto) addresman);
		// set reloaded DTO
		setAddresman((MaddressDto) dto);
	}
	
	/**
	 * Deletes only; addresman is not cleared.
	 */
	public void deleteAddresman(IDto addresman) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<MaddressDto>) dtoServices.get("addresman")).delete((MaddressDto) addresman);
	}
						/**
						 * Returns the country slot, or null.
						 */
						public IDto getCountry(){
		return country;
	}
	
	/**
	 * Requires country to be set.
	 */
	public String getCountryId() {
		return country.getId();
	}
			
	/**
	 * Returns null when no country is held.
	 */
	public String getCountryName() {
		if(country != null) {
			return country.getName();
		} else {
			return null;
		}
	}
	
	public void setCountryName(String name) {
		if(country != null){
			country.setName(name);
		}else{
			log.debug("countryService is null!");
		}
	}
		
	/**
	 * The ISO code is returned as stored in the DTO; no validation or formatting happens here.
	 */
	public String getCountryIsoCode() {
		if(country != null) {
			return country.getIsoCode();
		} else {
			return null;
		}
	}
	
	public void setCountryIsoCode(String isoCode) {
		if(country != null){
			country.setIsoCode(isoCode);
		}else{
			log.debug("countryService is null!");
		}
	}
			
	/**
	 * Stores the country and fires "country" without a trigger.
	 */
	public void setCountry(IDto country){
		
		log.debug("firePropertyChange(\"country\",{},{}", this.country, (CountryDto) country);
		final CountryDto old = this.country;
		this.country = (CountryDto) country;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("country", old, country);
				log.debug("firePropertyChange(\"country\",{},{} - done ", old, country);
			}
		};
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
	 * Save, reload and re-set through the "country" service.
	 */
	public void updateCountry(IDto country) throws DtoServiceException{
		// update country in DB
		((IDTOService<CountryDto>) dtoServices.get("country")).update((CountryDto) country);
		// reload country graph
		final CountryDto dto = ((IDTOService<CountryDto>) dtoServices.get("country")).reload((CountryDto) country);
		// set reloaded DTO
		setCountry((CountryDto) dto);
	}
	
	/**
	 * Reload and re-set through the "country" service.
	 */
	public void reloadCountry(IDto country) throws DtoServiceException{
		// reload country graph
		final CountryDto dto = ((IDTOService<CountryDto>) dtoServices.get("country")).reload((CountryDto) country);
		// set reloaded DTO
		setCountry((CountryDto) dto);
	}
	
	/**
	 * Delete only; the field is left as it was.
	 */
	public void deleteCountry(IDto country) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<CountryDto>) dtoServices.get("country")).delete((CountryDto) country);
	}
						/**
						 * Returns the selectype slot, or null.
						 */
						public IDto getSelectype(){
		return selectype;
	}
	
	/**
	 * Requires selectype to be set.
	 */
	public String getSelectypeId() {
		return selectype.getId();
	}
			
	public String getSelectypeName() {
		if(selectype != null) {
			return selectype.getName();
		} else {
			return null;
		}
	}
	
	public void setSelectypeName(String name) {
		if(selectype != null){
			selectype.setName(name);
		}else{
			log.debug("selectypeService is null!");
		}
	}
		
	public String getSelectypeDescription() {
		if(selectype != null) {
			return selectype.getDescription();
		} else {
			return null;
		}
	}
	
	public void setSelectypeDescription(String description) {
		if(selectype != null){
			selectype.setDescription(description);
		}else{
			log.debug("selectypeService is null!");
		}
	}
		
	/**
	 * Adds an item to the selection type's items collection. The item must be a
	 * SelectionTypeItemDto and the slot must be set.
	 */
	public void addToSelectypeItems(IDto items) {
		selectype.addToItems((SelectionTypeItemDto)items);
	}
	
	public void removeFromSelectypeItems(IDto items) {
		selectype.removeFromItems((SelectionTypeItemDto)items);
	}
	
		
	/**
	 * Returns false when selectype is null.
	 */
	public boolean getSelectypeShowme() {
		if(selectype != null) {
			return selectype.getShowme();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setSelectypeShowme(boolean showme) {
		if(selectype != null){
			selectype.setShowme(showme);
		}else{
			log.debug("selectypeService is null!");
		}
	}
			
	/**
	 * Stores the selection type and fires "selectype" with no trigger, unlike emitOnCall, which
	 * holds the same DTO type.
	 */
	public void setSelectype(IDto selectype){
		
		log.debug("firePropertyChange(\"selectype\",{},{}", this.selectype, (SelectionTypeDto) selectype);
		final SelectionTypeDto old = this.selectype;
		this.selectype = (SelectionTypeDto) selectype;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("selectype", old, selectype);
				log.debug("firePropertyChange(\"selectype\",{},{} - done ", old, selectype);
			}
		};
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
	 * Save, reload and re-set through the "selectype" service.
	 */
	public void updateSelectype(IDto selectype) throws DtoServiceException{
		// update selectype in DB
		((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).update((SelectionTypeDto) selectype);
		// reload selectype graph
		final SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).reload((SelectionTypeDto) selectype);
		// set reloaded DTO
		setSelectype((SelectionTypeDto) dto);
	}
	
	/**
	 * Reload through the "selectype" service and notify.
	 */
	public void reloadSelectype(IDto selectype) throws DtoServiceException{
		// reload selectype graph
		final SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).reload((SelectionTypeDto) selectype);
		// set reloaded DTO
		setSelectype((SelectionTypeDto) dto);
	}
	
	/**
	 * Delete only; the slot still holds the deleted type.
	 */
	public void deleteSelectype(IDto selectype) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).delete((SelectionTypeDto) selectype);
	}
						/**
						 * Returns the selecitem slot, or null.
						 */
						public IDto getSelecitem(){
		return selecitem;
	}
	
	/**
	 * Requires selecitem to be set.
	 */
	public String getSelecitemId() {
		return selecitem.getId();
	}
			
	/**
	 * Sets the item's parent type. The argument must be a SelectionTypeDto and selecitem must be
	 * non-null.
	 */
	public void setSelecitemSelType(IDto selType) {
		selecitem.setSelType((SelectionTypeDto)selType);
	}
	
		
	/**
	 * Returns null for an empty slot.
	 */
	public String getSelecitemDescription() {
		if(selecitem != null) {
			return selecitem.getDescription();
		} else {
			return null;
		}
	}
	
	public void setSelecitemDescription(String description) {
		if(selecitem != null){
			selecitem.setDescription(description);
		}else{
			log.debug("selecitemService is null!");
		}
	}
		
	public String getSelecitemDkname() {
		if(selecitem != null) {
			return selecitem.getDkname();
		} else {
			return null;
		}
	}
	
	public void setSelecitemDkname(String dkname) {
		if(selecitem != null){
			selecitem.setDkname(dkname);
		}else{
			log.debug("selecitemService is null!");
		}
	}
			
	/**
	 * Stores the item and fires "selecitem" without a trigger.
	 */
	public void setSelecitem(IDto selecitem){
		
		log.debug("firePropertyChange(\"selecitem\",{},{}", this.selecitem, (SelectionTypeItemDto) selecitem);
		final SelectionTypeItemDto old = this.selecitem;
		this.selecitem = (SelectionTypeItemDto) selecitem;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("selecitem", old, selecitem);
				log.debug("firePropertyChange(\"selecitem\",{},{} - done ", old, selecitem);
			}
		};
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
	 * Save, reload and re-set through the "selecitem" service.
	 */
	public void updateSelecitem(IDto selecitem) throws DtoServiceException{
		// update selecitem in DB
		((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem")).update((SelectionTypeItemDto) selecitem);
		// reload selecitem graph
		final SelectionTypeItemDto dto = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem")).reload((SelectionTypeItemDto) selecitem);
		// set reloaded DTO
		setSelecitem((SelectionTypeItemDto) dto);
	}
	
	/**
	 * Reload through the "selecitem" service.
	 */
	public void reloadSelecitem(IDto selecitem) throws DtoServiceException{
		// reload selecitem graph
		final SelectionTypeItemDto dto = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem")).reload((SelectionTypeItemDto) selecitem);
		// set reloaded DTO
		setSelecitem((SelectionTypeItemDto) dto);
	}
	
	/**
	 * Delete only; the field is not cleared.
	 */
	public void deleteSelecitem(IDto selecitem) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem")).delete((SelectionTypeItemDto) selecitem);
	}
						/**
						 * Returns the selecitemtbl slot, or null.
						 */
						public IDto getSelecitemtbl(){
		return selecitemtbl;
	}
	
	/**
	 * Requires selecitemtbl to be set.
	 */
	public String getSelecitemtblId() {
		return selecitemtbl.getId();
	}
			
	/**
	 * Parent type setter; it needs a non-null slot and a SelectionTypeDto argument.
	 */
	public void setSelecitemtblSelType(IDto selType) {
		selecitemtbl.setSelType((SelectionTypeDto)selType);
	}
	
		
	public String getSelecitemtblDescription() {
		if(selecitemtbl != null) {
			return selecitemtbl.getDescription();
		} else {
			return null;
		}
	}
	
	public void setSelecitemtblDescription(String description) {
		if(selecitemtbl != null){
			selecitemtbl.setDescription(description);
		}else{
			log.debug("selecitemtblService is null!");
		}
	}
		
	public String getSelecitemtblDkname() {
		if(selecitemtbl != null) {
			return selecitemtbl.getDkname();
		} else {
			return null;
		}
	}
	
	public void setSelecitemtblDkname(String dkname) {
		if(selecitemtbl != null){
			selecitemtbl.setDkname(dkname);
		}else{
			log.debug("selecitemtblService is null!");
		}
	}
			
	/**
	 * Replaces the selected item. A real change sends onSelection before the field is assigned,
	 * then "selecitemtbl" is fired. Setting an item equal to the current one sends no trigger but
	 * still runs the property-change notification.
	 */
	public void setSelecitemtbl(IDto selecitemtbl){
		if(statemachine != null && (this.selecitemtbl != null || selecitemtbl != null)
				&& (this.selecitemtbl == null || !this.selecitemtbl.equals((SelectionTypeItemDto) selecitemtbl)))
			statemachine.processEvent(statemachine, new MessageEvent(EventType.TRIGGER, "onSelection"));
		log.debug("firePropertyChange(\"selecitemtbl\",{},{}", this.selecitemtbl, (SelectionTypeItemDto) selecitemtbl);
		final SelectionTypeItemDto old = this.selecitemtbl;
		this.selecitemtbl = (SelectionTypeItemDto) selecitemtbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("selecitemtbl", old, selecitemtbl);
				log.debug("firePropertyChange(\"selecitemtbl\",{},{} - done ", old, selecitemtbl);
			}
		};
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
	 * Save, reload and re-select through the "selecitemtbl" service. The re-select can send
	 * onSelection again.
	 */
	public void updateSelecitemtbl(IDto selecitemtbl) throws DtoServiceException{
		// update selecitemtbl in DB
		((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl")).update((SelectionTypeItemDto) selecitemtbl);
		// reload selecitemtbl graph
		final SelectionTypeItemDto dto = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl")).reload((SelectionTypeItemDto) selecitemtbl);
		// set reloaded DTO
		setSelecitemtbl((SelectionTypeItemDto) dto);
	}
	
	/**
	 * Reload and re-select without saving.
	 */
	public void reloadSelecitemtbl(IDto selecitemtbl) throws DtoServiceException{
		// reload selecitemtbl graph
		final SelectionTypeItemDto dto = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl")).reload((SelectionTypeItemDto) selecitemtbl);
		// set reloaded DTO
		setSelecitemtbl((SelectionTypeItemDto) dto);
	}
	
	/**
	 * Delete only; the slot keeps the deleted item.
	 */
	public void deleteSelecitemtbl(IDto selecitemtbl) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl")).delete((SelectionTypeItemDto) selecitemtbl);
	}
						/**
						 * Returns the emitOnCall slot, or null.
						 */
						public IDto getEmitOnCall(){
		return emitOnCall;
	}
	
	/**
	 * Requires emitOnCall to be set.
	 */
	public String getEmitOnCallId() {
		return emitOnCall.getId();
	}
			
	public String getEmitOnCallName() {
		if(emitOnCall != null) {
			return emitOnCall.getName();
		} else {
			return null;
		}
	}
	
	public void setEmitOnCallName(String name) {
		if(emitOnCall != null){
			emitOnCall.setName(name);
		}else{
			log.debug("emitOnCallService is null!");
		}
	}
		
	public String getEmitOnCallDescription() {
		if(emitOnCall != null) {
			return emitOnCall.getDescription();
		} else {
			return null;
		}
	}
	
	public void setEmitOnCallDescription(String description) {
		if(emitOnCall != null){
			emitOnCall.setDescription(description);
		}else{
			log.debug("emitOnCallService is null!");
		}
	}
		
	/**
	 * Adds an item to the emitOnCall type's items collection. The argument is cast to
	 * SelectionTypeItemDto.
	 */
	public void addToEmitOnCallItems(IDto items) {
		emitOnCall.addToItems((SelectionTypeItemDto)items);
	}
	
	public void removeFromEmitOnCallItems(IDto items) {
		emitOnCall.removeFromItems((SelectionTypeItemDto)items);
	}
	
		
	/**
	 * Returns false when the slot is empty.
	 */
	public boolean getEmitOnCallShowme() {
		if(emitOnCall != null) {
			return emitOnCall.getShowme();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setEmitOnCallShowme(boolean showme) {
		if(emitOnCall != null){
			emitOnCall.setShowme(showme);
		}else{
			log.debug("emitOnCallService is null!");
		}
	}
			
	/**
	 * Replaces the emitOnCall type. A real change sends onCall to the state machine before the
	 * field is assigned, then "emitOnCall" is fired. Passing the same or an equal object sends no
	 * onCall.
	 */
	public void setEmitOnCall(IDto emitOnCall){
		if(statemachine != null && (this.emitOnCall != null || emitOnCall != null)
				&& (this.emitOnCall == null || !this.emitOnCall.equals((SelectionTypeDto) emitOnCall)))
			statemachine.processEvent(statemachine, new MessageEvent(EventType.TRIGGER, "onCall"));
		log.debug("firePropertyChange(\"emitOnCall\",{},{}", this.emitOnCall, (SelectionTypeDto) emitOnCall);
		final SelectionTypeDto old = this.emitOnCall;
		this.emitOnCall = (SelectionTypeDto) emitOnCall;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("emitOnCall", old, emitOnCall);
				log.debug("firePropertyChange(\"emitOnCall\",{},{} - done ", old, emitOnCall);
			}
		};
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
	 * Save, reload and re-set through the "emitOnCall" service; whether onCall is sent again
	 * depends on equals between the reloaded and the current object.
	 */
	public void updateEmitOnCall(IDto emitOnCall) throws DtoServiceException{
		// update emitOnCall in DB
		((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall")).update((SelectionTypeDto) emitOnCall);
		// reload emitOnCall graph
		final SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall")).reload((SelectionTypeDto) emitOnCall);
		// set reloaded DTO
		setEmitOnCall((SelectionTypeDto) dto);
	}
	
	/**
	 * Reload and re-set through the "emitOnCall" service.
	 */
	public void reloadEmitOnCall(IDto emitOnCall) throws DtoServiceException{
		// reload emitOnCall graph
		final SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall")).reload((SelectionTypeDto) emitOnCall);
		// set reloaded DTO
		setEmitOnCall((SelectionTypeDto) dto);
	}
	
	/**
	 * Delete only; emitOnCall is not cleared.
	 */
	public void deleteEmitOnCall(IDto emitOnCall) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall")).delete((SelectionTypeDto) emitOnCall);
	}
						
						/**
						 * Returns the store slot, or null.
						 */
						public IDto getMystore() {
						return mystore;
							}
	
	/**
	 * Requires mystore to be set.
	 */
	public String getMystoreId() {
		return mystore.getId();
	}
		
	/**
	 * Returns 0 when no store is held, the same as a real store number of 0.
	 */
	public int getMystoreStore_number() {
		if(mystore != null) {
			return mystore.getStore_number();
		} else {
			return 0;
		}
	}
	
	/**
	 * Drops the number with a debug log when no store is held.
	 */
	public void setMystoreStore_number(int store_number) {
		if(mystore != null){
			mystore.setStore_number(store_number);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_type() {
		if(mystore != null) {
			return mystore.getStore_type();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_type(String store_type) {
		if(mystore != null){
			mystore.setStore_type(store_type);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_name() {
		if(mystore != null) {
			return mystore.getStore_name();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_name(String store_name) {
		if(mystore != null){
			mystore.setStore_name(store_name);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
		
								
	/**
	 * Sets the store's address. It needs mystore to be set, and the argument must be an
	 * MaddressDto or null.
	 */
	public void setMystoreAddress(IDto address) {
			mystore.setAddress((MaddressDto)address);
		}
	
	
								
	public String getMystoreExternalId() {
		if(mystore != null) {
			return mystore.getExternalId();
		} else {
			return null;
		}
	}
	
	public void setMystoreExternalId(String externalId) {
		if(mystore != null){
			mystore.setExternalId(externalId);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreCompanyExtension() {
		if(mystore != null) {
			return mystore.getCompanyExtension();
		} else {
			return null;
		}
	}
	
	public void setMystoreCompanyExtension(String companyExtension) {
		if(mystore != null){
			mystore.setCompanyExtension(companyExtension);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
		
								
	/**
	 * Country reference setter on the store, with the same null and type rules.
	 */
	public void setMystoreCountry(IDto country) {
			mystore.setCountry((CountryDto)country);
		}
	
	
								
	public String getMystoreStore_phone() {
		if(mystore != null) {
			return mystore.getStore_phone();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_phone(String store_phone) {
		if(mystore != null){
			mystore.setStore_phone(store_phone);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_fax() {
		if(mystore != null) {
			return mystore.getStore_fax();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_fax(String store_fax) {
		if(mystore != null){
			mystore.setStore_fax(store_fax);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_mail() {
		if(mystore != null) {
			return mystore.getStore_mail();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_mail(String store_mail) {
		if(mystore != null){
			mystore.setStore_mail(store_mail);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_url() {
		if(mystore != null) {
			return mystore.getStore_url();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_url(String store_url) {
		if(mystore != null){
			mystore.setStore_url(store_url);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_manager() {
		if(mystore != null) {
			return mystore.getStore_manager();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_manager(String store_manager) {
		if(mystore != null){
			mystore.setStore_manager(store_manager);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_bearbeiter() {
		if(mystore != null) {
			return mystore.getStore_bearbeiter();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_bearbeiter(String store_bearbeiter) {
		if(mystore != null){
			mystore.setStore_bearbeiter(store_bearbeiter);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_bank() {
		if(mystore != null) {
			return mystore.getStore_bank();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_bank(String store_bank) {
		if(mystore != null){
			mystore.setStore_bank(store_bank);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_bic() {
		if(mystore != null) {
			return mystore.getStore_bic();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_bic(String store_bic) {
		if(mystore != null){
			mystore.setStore_bic(store_bic);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_blz() {
		if(mystore != null) {
			return mystore.getStore_blz();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_blz(String store_blz) {
		if(mystore != null){
			mystore.setStore_blz(store_blz);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_iban() {
		if(mystore != null) {
			return mystore.getStore_iban();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_iban(String store_iban) {
		if(mystore != null){
			mystore.setStore_iban(store_iban);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_konto() {
		if(mystore != null) {
			return mystore.getStore_konto();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_konto(String store_konto) {
		if(mystore != null){
			mystore.setStore_konto(store_konto);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreWs_Host() {
		if(mystore != null) {
			return mystore.getWs_Host();
		} else {
			return null;
		}
	}
	
	public void setMystoreWs_Host(String ws_Host) {
		if(mystore != null){
			mystore.setWs_Host(ws_Host);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	/**
	 * Returns 0 when no store is held, so an empty slot reads as port 0.
	 */
	public int getMystoreWs_Port() {
		if(mystore != null) {
			return mystore.getWs_Port();
		} else {
			return 0;
		}
	}
	
	public void setMystoreWs_Port(int ws_Port) {
		if(mystore != null){
			mystore.setWs_Port(ws_Port);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreWs_Service() {
		if(mystore != null) {
			return mystore.getWs_Service();
		} else {
			return null;
		}
	}
	
	public void setMystoreWs_Service(String ws_Service) {
		if(mystore != null){
			mystore.setWs_Service(ws_Service);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreWs_Separator() {
		if(mystore != null) {
			return mystore.getWs_Separator();
		} else {
			return null;
		}
	}
	
	public void setMystoreWs_Separator(String ws_Separator) {
		if(mystore != null){
			mystore.setWs_Separator(ws_Separator);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
		
			
		/**
		 * Cash customer reference setter. It casts to McustomerDto and needs mystore to be
		 * non-null.
		 */
		public void setMystoreCash_customer(IDto cash_customer) {
			mystore.setCash_customer((McustomerDto)cash_customer);
		}
	
		
			
		/**
		 * Customer reference setter on the store, with the same rules as the cash customer setter.
		 */
		public void setMystoreCustomer(IDto customer) {
			mystore.setCustomer((McustomerDto)customer);
		}
	
	
								
	/**
	 * Returns 0 when the slot is empty.
	 */
	public int getMystoreEarliestAutoSwitchDay() {
		if(mystore != null) {
			return mystore.getEarliestAutoSwitchDay();
		} else {
			return 0;
		}
	}
	
	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if(mystore != null){
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public int getMystoreNextDaysEarliestStart() {
		if(mystore != null) {
			return mystore.getNextDaysEarliestStart();
		} else {
			return 0;
		}
	}
	
	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if(mystore != null){
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public int getMystorePreviousDaysLatestEnd() {
		if(mystore != null) {
			return mystore.getPreviousDaysLatestEnd();
		} else {
			return 0;
		}
	}
	
	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if(mystore != null){
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	/**
	 * Boolean store getters return false when no store is held.
	 */
	public boolean getMystoreBundlePricesScale() {
		if(mystore != null) {
			return mystore.getBundlePricesScale();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if(mystore != null){
			mystore.setBundlePricesScale(bundlePricesScale);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public boolean getMystoreScaleBundlePrice() {
		if(mystore != null) {
			return mystore.getScaleBundlePrice();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setMystoreScaleBundlePrice(boolean scaleBundlePrice) {
		if(mystore != null){
			mystore.setScaleBundlePrice(scaleBundlePrice);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public boolean getMystoreRebateScanPerItem() {
		if(mystore != null) {
			return mystore.getRebateScanPerItem();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if(mystore != null){
			mystore.setRebateScanPerItem(rebateScanPerItem);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public boolean getMystoreCheck_BBD() {
		if(mystore != null) {
			return mystore.getCheck_BBD();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setMystoreCheck_BBD(boolean check_BBD) {
		if(mystore != null){
			mystore.setCheck_BBD(check_BBD);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public boolean getMystoreLicenceConfirmation() {
		if(mystore != null) {
			return mystore.getLicenceConfirmation();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
		if(mystore != null){
			mystore.setLicenceConfirmation(licenceConfirmation);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public boolean getMystoreExternalArchive() {
		if(mystore != null) {
			return mystore.getExternalArchive();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setMystoreExternalArchive(boolean externalArchive) {
		if(mystore != null){
			mystore.setExternalArchive(externalArchive);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreArchive() {
		if(mystore != null) {
			return mystore.getArchive();
		} else {
			return null;
		}
	}
	
	public void setMystoreArchive(String archive) {
		if(mystore != null){
			mystore.setArchive(archive);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreArchiveDescription() {
		if(mystore != null) {
			return mystore.getArchiveDescription();
		} else {
			return null;
		}
	}
	
	public void setMystoreArchiveDescription(String archiveDescription) {
		if(mystore != null){
			mystore.setArchiveDescription(archiveDescription);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreExportAccounting() {
		if(mystore != null) {
			return mystore.getExportAccounting();
		} else {
			return null;
		}
	}
	
	public void setMystoreExportAccounting(String exportAccounting) {
		if(mystore != null){
			mystore.setExportAccounting(exportAccounting);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreImportInvoice() {
		if(mystore != null) {
			return mystore.getImportInvoice();
		} else {
			return null;
		}
	}
	
	public void setMystoreImportInvoice(String importInvoice) {
		if(mystore != null){
			mystore.setImportInvoice(importInvoice);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreImportShop() {
		if(mystore != null) {
			return mystore.getImportShop();
		} else {
			return null;
		}
	}
	
	public void setMystoreImportShop(String importShop) {
		if(mystore != null){
			mystore.setImportShop(importShop);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	/**
	 * The boxed Double result is 0.0 for an empty slot; otherwise it is whatever the DTO returns,
	 * which may itself be null.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if(mystore != null) {
			return mystore.getMaxDepositForStaff();
		} else {
			return 0.0;
		}
	}
	
	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
		if(mystore != null){
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	/**
	 * Returns null for an empty slot or an unset date.
	 */
	public Date getMystoreTotalizeWithdrawalsUntil() {
		if(mystore != null) {
			return mystore.getTotalizeWithdrawalsUntil();
		} else {
			return null;
		}
	}
	
	public void setMystoreTotalizeWithdrawalsUntil(Date totalizeWithdrawalsUntil) {
		if(mystore != null){
			mystore.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStoresalutation() {
		if(mystore != null) {
			return mystore.getStoresalutation();
		} else {
			return null;
		}
	}
	
	public void setMystoreStoresalutation(String storesalutation) {
		if(mystore != null){
			mystore.setStoresalutation(storesalutation);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStorepayement() {
		if(mystore != null) {
			return mystore.getStorepayement();
		} else {
			return null;
		}
	}
	
	public void setMystoreStorepayement(String storepayement) {
		if(mystore != null){
			mystore.setStorepayement(storepayement);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreIfsNumber() {
		if(mystore != null) {
			return mystore.getIfsNumber();
		} else {
			return null;
		}
	}
	
	public void setMystoreIfsNumber(String ifsNumber) {
		if(mystore != null){
			mystore.setIfsNumber(ifsNumber);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreBioControl() {
		if(mystore != null) {
			return mystore.getBioControl();
		} else {
			return null;
		}
	}
	
	public void setMystoreBioControl(String bioControl) {
		if(mystore != null){
			mystore.setBioControl(bioControl);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreVerterinaryControlNo() {
		if(mystore != null) {
			return mystore.getVerterinaryControlNo();
		} else {
			return null;
		}
	}
	
	public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
		if(mystore != null){
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreAuthorizedExporter() {
		if(mystore != null) {
			return mystore.getAuthorizedExporter();
		} else {
			return null;
		}
	}
	
	public void setMystoreAuthorizedExporter(String authorizedExporter) {
		if(mystore != null){
			mystore.setAuthorizedExporter(authorizedExporter);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreCertifiedExporter() {
		if(mystore != null) {
			return mystore.getCertifiedExporter();
		} else {
			return null;
		}
	}
	
	public void setMystoreCertifiedExporter(String certifiedExporter) {
		if(mystore != null){
			mystore.setCertifiedExporter(certifiedExporter);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_logo() {
		if(mystore != null) {
			return mystore.getStore_logo();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_logo(String store_logo) {
		if(mystore != null){
			mystore.setStore_logo(store_logo);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_footer() {
		if(mystore != null) {
			return mystore.getStore_footer();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_footer(String store_footer) {
		if(mystore != null){
			mystore.setStore_footer(store_footer);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_ustid() {
		if(mystore != null) {
			return mystore.getStore_ustid();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_ustid(String store_ustid) {
		if(mystore != null){
			mystore.setStore_ustid(store_ustid);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_managing_director() {
		if(mystore != null) {
			return mystore.getStore_managing_director();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_managing_director(String store_managing_director) {
		if(mystore != null){
			mystore.setStore_managing_director(store_managing_director);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_hrb() {
		if(mystore != null) {
			return mystore.getStore_hrb();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_hrb(String store_hrb) {
		if(mystore != null){
			mystore.setStore_hrb(store_hrb);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_street_address() {
		if(mystore != null) {
			return mystore.getStore_street_address();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_street_address(String store_street_address) {
		if(mystore != null){
			mystore.setStore_street_address(store_street_address);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_postal_code() {
		if(mystore != null) {
			return mystore.getStore_postal_code();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_postal_code(String store_postal_code) {
		if(mystore != null){
			mystore.setStore_postal_code(store_postal_code);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_city() {
		if(mystore != null) {
			return mystore.getStore_city();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_city(String store_city) {
		if(mystore != null){
			mystore.setStore_city(store_city);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_state() {
		if(mystore != null) {
			return mystore.getStore_state();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_state(String store_state) {
		if(mystore != null){
			mystore.setStore_state(store_state);
		}else{
			log.debug("mystoreService is null!");
		}
	}
	
	
								
	public String getMystoreStore_country() {
		if(mystore != null) {
			return mystore.getStore_country();
		} else {
			return null;
		}
	}
	
	public void setMystoreStore_country(String store_country) {
		if(mystore != null){
			mystore.setStore_country(store_country);
		}else{
			log.debug("mystoreService is null!");
		}
	}
		
	/**
	 * Adds a cash drawer to the store's drawers collection. The argument must be a CashDrawerDto.
	 */
	public void addToMystoreDrawers(IDto drawers) {
		mystore.addToDrawers((CashDrawerDto)drawers);
	}
	
	public void removeFromMystoreDrawers(IDto drawers) {
		mystore.removeFromDrawers((CashDrawerDto)drawers);
	}
	
	
	/**
	 * Adds an order to the store's orders collection. It requires mystore to be set.
	 */
	public void addToMystoreOrders(IDto orders) {
		mystore.addToOrders((COrderDto)orders);
	}
	
	public void removeFromMystoreOrders(IDto orders) {
		mystore.removeFromOrders((COrderDto)orders);
	}
	
	
								
	/**
	 * Stores the store and fires "mystore" without any state machine trigger, queued when
	 * fireAsync is set, otherwise at once with listener exceptions logged and ignored.
	 */
	public void setMystore(IDto mystore){
		
		log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
		final MstoreDto old = this.mystore;
		this.mystore = (MstoreDto) mystore;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("mystore",old, mystore);
				log.debug("firePropertyChange(\"mystore\",{},{} - done ", old, mystore);
			}
		};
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
	 * Save, reload and re-set through the "mystore" service; a failing service call leaves the
	 * slot unchanged.
	 */
	public void updateMystore(IDto mystore) throws DtoServiceException{
		// update mystore in DB
		((IDTOService<MstoreDto>) dtoServices.get("mystore")).update((MstoreDto) mystore);
		// reload mystore graph
		final MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		// set reloaded DTO
		setMystore((MstoreDto) dto);
	}
		
	/**
	 * Reload through the "mystore" service and notify.
	 */
	public void reloadMystore(IDto mystore) throws DtoServiceException{
		// reload mystore graph
		final MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		// set reloaded DTO
		setMystore((MstoreDto) dto);
	}
	
	/**
	 * Delete only; mystore keeps the deleted object.
	 */
	public void deleteMystore(IDto mystore) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<MstoreDto>) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	}
	
						/**
						 * Returns the cashdrawerchk slot, or null.
						 */
						public IDto getCashdrawerchk(){
		return cashdrawerchk;
	}
	
	/**
	 * Requires cashdrawerchk to be set.
	 */
	public String getCashdrawerchkId() {
		return cashdrawerchk.getId();
	}
			
	/**
	 * Returns null when no drawer is held.
	 */
	public String getCashdrawerchkDrawerNumber() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getDrawerNumber();
		} else {
			return null;
		}
	}
	
	public void setCashdrawerchkDrawerNumber(String drawerNumber) {
		if(cashdrawerchk != null){
			cashdrawerchk.setDrawerNumber(drawerNumber);
		}else{
			log.debug("cashdrawerchkService is null!");
		}
	}
		
	public String getCashdrawerchkDrawerDescription() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getDrawerDescription();
		} else {
			return null;
		}
	}
	
	public void setCashdrawerchkDrawerDescription(String drawerDescription) {
		if(cashdrawerchk != null){
			cashdrawerchk.setDrawerDescription(drawerDescription);
		}else{
			log.debug("cashdrawerchkService is null!");
		}
	}
		
	public String getCashdrawerchkBarcode() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getBarcode();
		} else {
			return null;
		}
	}
	
	public void setCashdrawerchkBarcode(String barcode) {
		if(cashdrawerchk != null){
			cashdrawerchk.setBarcode(barcode);
		}else{
			log.debug("cashdrawerchkService is null!");
		}
	}
		
	/**
	 * Store reference setter; it needs a non-null slot and an MstoreDto argument.
	 */
	public void setCashdrawerchkStore(IDto store) {
		cashdrawerchk.setStore((MstoreDto)store);
	}
	
		
	public String getCashdrawerchkCurrentRegister() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getCurrentRegister();
		} else {
			return null;
		}
	}
	
	public void setCashdrawerchkCurrentRegister(String currentRegister) {
		if(cashdrawerchk != null){
			cashdrawerchk.setCurrentRegister(currentRegister);
		}else{
			log.debug("cashdrawerchkService is null!");
		}
	}
		
	public Date getCashdrawerchkCurrentBusinessDay() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getCurrentBusinessDay();
		} else {
			return null;
		}
	}
	
	public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay) {
		if(cashdrawerchk != null){
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		}else{
			log.debug("cashdrawerchkService is null!");
		}
	}
		
	/**
	 * Returns false for an empty slot. This is the same flag name that the "safe" filter compares
	 * against true.
	 */
	public boolean getCashdrawerchkSafe() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getSafe();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCashdrawerchkSafe(boolean safe) {
		if(cashdrawerchk != null){
			cashdrawerchk.setSafe(safe);
		}else{
			log.debug("cashdrawerchkService is null!");
		}
	}
		
	public boolean getCashdrawerchkUnrelatable() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getUnrelatable();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCashdrawerchkUnrelatable(boolean unrelatable) {
		if(cashdrawerchk != null){
			cashdrawerchk.setUnrelatable(unrelatable);
		}else{
			log.debug("cashdrawerchkService is null!");
		}
	}
		
	public boolean getCashdrawerchkAutoAdaptionDay() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getAutoAdaptionDay();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay) {
		if(cashdrawerchk != null){
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		}else{
			log.debug("cashdrawerchkService is null!");
		}
	}
		
	public boolean getCashdrawerchkDeviationInClose() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getDeviationInClose();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCashdrawerchkDeviationInClose(boolean deviationInClose) {
		if(cashdrawerchk != null){
			cashdrawerchk.setDeviationInClose(deviationInClose);
		}else{
			log.debug("cashdrawerchkService is null!");
		}
	}
		
	public String getCashdrawerchkDkname() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getDkname();
		} else {
			return null;
		}
	}
	
	public void setCashdrawerchkDkname(String dkname) {
		if(cashdrawerchk != null){
			cashdrawerchk.setDkname(dkname);
		}else{
			log.debug("cashdrawerchkService is null!");
		}
	}
			
	/**
	 * Stores the drawer and fires "cashdrawerchk" without a trigger.
	 */
	public void setCashdrawerchk(IDto cashdrawerchk){
		
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk, (CashDrawerDto) cashdrawerchk);
		final CashDrawerDto old = this.cashdrawerchk;
		this.cashdrawerchk = (CashDrawerDto) cashdrawerchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerchk", old, cashdrawerchk);
				log.debug("firePropertyChange(\"cashdrawerchk\",{},{} - done ", old, cashdrawerchk);
			}
		};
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
	 * Save, reload and re-set through the "cashdrawerchk" service.
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException{
		// update cashdrawerchk in DB
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).update((CashDrawerDto) cashdrawerchk);
		// reload cashdrawerchk graph
		final CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
		// set reloaded DTO
		setCashdrawerchk((CashDrawerDto) dto);
	}
	
	/**
	 * Reload through the "cashdrawerchk" service and notify.
	 */
	public void reloadCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException{
		// reload cashdrawerchk graph
		final CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
		// set reloaded DTO
		setCashdrawerchk((CashDrawerDto) dto);
	}
	
	/**
	 * Delete only; the slot is not cleared.
	 */
	public void deleteCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto) cashdrawerchk);
	}
						/**
						 * Returns the safedrawertbl slot, or null.
						 */
						public IDto getSafedrawertbl(){
		return safedrawertbl;
	}
	
	/**
	 * Requires safedrawertbl to be set.
	 */
	public String getSafedrawertblId() {
		return safedrawertbl.getId();
	}
			
	public String getSafedrawertblDrawerNumber() {
		if(safedrawertbl != null) {
			return safedrawertbl.getDrawerNumber();
		} else {
			return null;
		}
	}
	
	public void setSafedrawertblDrawerNumber(String drawerNumber) {
		if(safedrawertbl != null){
			safedrawertbl.setDrawerNumber(drawerNumber);
		}else{
			log.debug("safedrawertblService is null!");
		}
	}
		
	public String getSafedrawertblDrawerDescription() {
		if(safedrawertbl != null) {
			return safedrawertbl.getDrawerDescription();
		} else {
			return null;
		}
	}
	
	public void setSafedrawertblDrawerDescription(String drawerDescription) {
		if(safedrawertbl != null){
			safedrawertbl.setDrawerDescription(drawerDescription);
		}else{
			log.debug("safedrawertblService is null!");
		}
	}
		
	public String getSafedrawertblBarcode() {
		if(safedrawertbl != null) {
			return safedrawertbl.getBarcode();
		} else {
			return null;
		}
	}
	
	public void setSafedrawertblBarcode(String barcode) {
		if(safedrawertbl != null){
			safedrawertbl.setBarcode(barcode);
		}else{
			log.debug("safedrawertblService is null!");
		}
	}
		
	/**
	 * Store reference setter with no null guard on the slot.
	 */
	public void setSafedrawertblStore(IDto store) {
		safedrawertbl.setStore((MstoreDto)store);
	}
	
		
	public String getSafedrawertblCurrentRegister() {
		if(safedrawertbl != null) {
			return safedrawertbl.getCurrentRegister();
		} else {
			return null;
		}
	}
	
	public void setSafedrawertblCurrentRegister(String currentRegister) {
		if(safedrawertbl != null){
			safedrawertbl.setCurrentRegister(currentRegister);
		}else{
			log.debug("safedrawertblService is null!");
		}
	}
		
	public Date getSafedrawertblCurrentBusinessDay() {
		if(safedrawertbl != null) {
			return safedrawertbl.getCurrentBusinessDay();
		} else {
			return null;
		}
	}
	
	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if(safedrawertbl != null){
			safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		}else{
			log.debug("safedrawertblService is null!");
		}
	}
		
	/**
	 * Returns false when the slot is empty.
	 */
	public boolean getSafedrawertblSafe() {
		if(safedrawertbl != null) {
			return safedrawertbl.getSafe();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setSafedrawertblSafe(boolean safe) {
		if(safedrawertbl != null){
			safedrawertbl.setSafe(safe);
		}else{
			log.debug("safedrawertblService is null!");
		}
	}
		
	public boolean getSafedrawertblUnrelatable() {
		if(safedrawertbl != null) {
			return safedrawertbl.getUnrelatable();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if(safedrawertbl != null){
			safedrawertbl.setUnrelatable(unrelatable);
		}else{
			log.debug("safedrawertblService is null!");
		}
	}
		
	public boolean getSafedrawertblAutoAdaptionDay() {
		if(safedrawertbl != null) {
			return safedrawertbl.getAutoAdaptionDay();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if(safedrawertbl != null){
			safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		}else{
			log.debug("safedrawertblService is null!");
		}
	}
		
	public boolean getSafedrawertblDeviationInClose() {
		if(safedrawertbl != null) {
			return safedrawertbl.getDeviationInClose();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
		if(safedrawertbl != null){
			safedrawertbl.setDeviationInClose(deviationInClose);
		}else{
			log.debug("safedrawertblService is null!");
		}
	}
		
	public String getSafedrawertblDkname() {
		if(safedrawertbl != null) {
			return safedrawertbl.getDkname();
		} else {
			return null;
		}
	}
	
	public void setSafedrawertblDkname(String dkname) {
		if(safedrawertbl != null){
			safedrawertbl.setDkname(dkname);
		}else{
			log.debug("safedrawertblService is null!");
		}
	}
			
	/**
	 * Replaces the selected drawer. A real change sends onSelection before the field is assigned,
	 * then "safedrawertbl" is fired, queued or at once.
	 */
	public void setSafedrawertbl(IDto safedrawertbl){
		if(statemachine != null && (this.safedrawertbl != null || safedrawertbl != null)
				&& (this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl)))
			statemachine.processEvent(statemachine, new MessageEvent(EventType.TRIGGER, "onSelection"));
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto) safedrawertbl);
		final CashDrawerDto old = this.safedrawertbl;
		this.safedrawertbl = (CashDrawerDto) safedrawertbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("safedrawertbl", old, safedrawertbl);
				log.debug("firePropertyChange(\"safedrawertbl\",{},{} - done ", old, safedrawertbl);
			}
		};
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
	 * Save, reload and re-select through the "safedrawertbl" service. The re-select may send
	 * onSelection again.
	 */
	public void updateSafedrawertbl(IDto safedrawertbl) throws DtoServiceException{
		// update safedrawertbl in DB
		((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
		// reload safedrawertbl graph
		final CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		// set reloaded DTO
		setSafedrawertbl((CashDrawerDto) dto);
	}
	
	/**
	 * Reload and re-select without saving.
	 */
	public void reloadSafedrawertbl(IDto safedrawertbl) throws DtoServiceException{
		// reload safedrawertbl graph
		final CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		// set reloaded DTO
		setSafedrawertbl((CashDrawerDto) dto);
	}
	
	/**
	 * Delete only; safedrawertbl still holds the deleted drawer.
	 */
	public void deleteSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
		// delete persistent dto			
		((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	}
	
									
	/**
	 * Reads the fireAsync switch and fills dtoList. Setters called before init use whatever
	 * fireAsync held until then.
	 */
	public void init(String host, int port) {
		// The key "statemachineFireAsync-DataControl" in the ApplicationContext configuration
		// decides between queued and immediate notification; when it is not configured, queued
		// (true) is the default.
		fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext", "statemachineFireAsync-DataControl", true);
		// dtoList is keyed by class name, so a later put for the same class replaces the earlier
		// one. After init, McustomerDto maps to "customer", COrderDto to "orderchk", MaddressDto
		// to "addresman", SelectionTypeDto to "emitOnCall", SelectionTypeItemDto to "selecitemtbl"
		// and CashDrawerDto to "safedrawertbl".
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customersel");
		// This put replaces the "customersel" entry made on the line before.
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customer");
		dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "ordersel");
		dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "order");
		dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "orderchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "addresssel");
		dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "address");
		dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "addresman");
		// CountryDto is put only once, so it keeps "country".
		dtoList.put("net.pelnono.app.pos.common.dtos.CountryDto", "country");
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "selectype");
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "selecitem");
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "selecitemtbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "emitOnCall");
		// MstoreDto is put only once and maps to "mystore".
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
		// The final map has eight entries, one per distinct DTO class, even though sixteen slot
		// names were put.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
	}
}
