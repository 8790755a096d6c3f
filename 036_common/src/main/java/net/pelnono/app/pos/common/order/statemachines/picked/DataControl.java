/*
 * Keeps the dtos and container filters that a state machine works with, and reports every change
 * through the inherited property change support pcs. Each dto property has a field, null-guarded
 * scalar accessors that forward to the held dto, and set, update, reload and delete methods.
 * Update, reload and delete look up an IDTOService in the inherited dtoServices map by the
 * property name, and update and reload pass the reloaded dto back through the setter. Selection
 * setters first send a TRIGGER MessageEvent to the inherited statemachine when the value changes.
 * Filter setters combine builder results and test two sentinel filters by reference.
 */
package net.pelnono.app.pos.common.order.statemachines.picked;

import com.vaadin.data.Container;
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
import java.util.Date;
import net.pelnono.app.pos.common.dtos.EpayType;
import net.pelnono.app.pos.common.dtos.PositionSupplementMode;
import net.pelnono.app.pos.common.dtos.TypeFWeight;

/**
 * Data provider of the picked order state machine: filter properties with
 * their builders, and accessors for the selected dtos.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * Named logger used only at debug level. Every dto and filter setter logs the old and new
	 * value before firing its event, and every guarded scalar setter logs a line when its dto is
	 * null instead of storing the value.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.DataControl");

	/**
	 * Filled by init with fully qualified dto class names as keys and property names of this
	 * provider as values. It is empty until init runs, and getDtoList hands out this same map, so
	 * changes made by a caller show up here as well.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();

	/**
	 * Each field from here to safedrawertbl holds the dto currently bound to the state-machine
	 * property of the same name. All start null, so every guarded getter returns its default value
	 * until the matching setter has run.
	 */
	private McustomerDto customer;
	/**
	 * ordersel, order and orderchk are separate COrderDto slots with the same accessors. Only
	 * setOrdersel sends a state-machine event when its value changes; the other two just fire a
	 * property change.
	 */
	private COrderDto ordersel;
	private COrderDto order;
	private COrderDto orderchk;
	/**
	 * Both OrderPosDto slots expose an int id through their Id getters, while the other dtos here
	 * return String ids.
	 */
	private OrderPosDto orderpossel;
	private OrderPosDto orderpos;
	/**
	 * Three MaddressDto slots with the same accessor set. Only setAddresssel sends the onSelection
	 * event; address and addresman fire only their property change.
	 */
	private MaddressDto addresssel;
	private MaddressDto address;
	private MaddressDto addresman;
	private CountryDto country;
	private MproductDto product;
	private MbundleDto bundle;
	private MgtinDto mgtin;
	/**
	 * ProductWorkLoadDto comes from the commonman dtos package. This slot has no Id getter and no
	 * scalar accessors, only the products collection methods and the set, update, reload and
	 * delete group.
	 */
	private ProductWorkLoadDto productset;
	/**
	 * selectype and emitOnCall both hold a SelectionTypeDto. Only setEmitOnCall talks to the state
	 * machine, and it sends onCall rather than onSelection.
	 */
	private SelectionTypeDto selectype;
	private SelectionTypeItemDto selecitem;
	/**
	 * selecitem and selecitemtbl both hold a SelectionTypeItemDto. A change of selecitemtbl sends
	 * onSelection; a change of selecitem sends nothing to the state machine.
	 */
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
	/**
	 * cashdrawerchk and safedrawertbl both hold a CashDrawerDto. Only a change of safedrawertbl
	 * sends onSelection to the state machine.
	 */
	private CashDrawerDto cashdrawerchk;
	private CashDrawerDto safedrawertbl;

	/**
	 * Returns the map itself, not a copy; it stays empty until init has run.
	 */
	public Map<String, String> getDtoList() {
		return dtoList;
	}

	/**
	 * Current safe filter. Null means no filtering; the setter stores null when create is false or
	 * when the built filter is the always-true sentinel.
	 */
	private Container.Filter safefilter;
	/**
	 * Last value passed to setSafefilterEnabled, null until that setter is first called.
	 */
	private Boolean safefilterEnabled;

	/**
	 * Listeners normally receive this value through the safefilter property change that
	 * setSafefilter fires on every call.
	 */
	public Container.Filter getSafefilter() {
		return safefilter;
	}

	/**
	 * Sentinel for a filter that keeps every row: a Like with pattern "%" on property id 0.
	 * Builders return this exact instance and callers test it with ==, so a new Like(0, "%") made
	 * anywhere else would not count as the sentinel.
	 */
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(0, "%");

	/**
	 * Property name used by the setters when they build an always-false Like. It starts empty, and
	 * each customer Like builder overwrites it with its own column name when the search pattern is
	 * "%".
	 */
	private String alwaysFalseFilterProperty = "";
	/**
	 * Fixed pattern for every always-false Like built in this class; the shown code never changes
	 * it.
	 */
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * Identity sentinel that the Or builders return when no sub-filter is left. It is built once
	 * during construction from the initial property and value, so later changes to
	 * alwaysFalseFilterProperty do not alter it. The setters never store this instance but build a
	 * fresh Like from the current fields.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);


	/**
	 * Builds the only condition of the safe filter: property safe equal to Boolean true. A new
	 * Compare.Equal is made on each call, so the result is never identical to either sentinel.
	 */
	private Container.Filter setSafefilterCompare13() {
		return new Compare.Equal("safe", true);
	}

	/**
	 * Rebuilds safefilter and fires a safefilter change on every call. The Boolean create is
	 * unboxed by the && test, so a null argument throws NullPointerException. With create true the
	 * Compare from setSafefilterCompare13 is stored; with create false the filter becomes null.
	 */
	public void setSafefilter(Boolean create) {
		// A fresh candidate is built on every call; the reference tests below decide whether it is
		// stored, replaced by an always-false Like, or dropped in favour of null.
		Container.Filter fresh = setSafefilterCompare13();
		// This branch is taken only when a builder returns the ALWAYS_FALSE_FILTER instance
		// itself. A new Like is stored instead of the shared sentinel, so it uses the current
		// value of alwaysFalseFilterProperty.
		if (create && (fresh == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// The assignment inside the argument list runs after the old value has been read, so
			// listeners get the correct old and new filters and the field already holds the new
			// one when they are called.
			pcs.firePropertyChange("safefilter", safefilter, safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && (fresh != ALWAYS_TRUE_FILTER)) {
			// A real condition is stored as built. The always-true sentinel falls through to the
			// null branch, since no filter and a match-all filter keep the same rows.
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, fresh);
			pcs.firePropertyChange("safefilter", safefilter, safefilter = fresh);
		} else {
			// Reached when create is false or the result is the always-true sentinel.
			// PropertyChangeSupport still fires when both old and new are null, and skips firing
			// only for equal non-null values.
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, null);
			pcs.firePropertyChange("safefilter", safefilter, safefilter = null);
		}
	}

	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	/**
	 * Stores the flag, fires its change, and then rebuilds the filter with the flag as create, so
	 * listeners see the enabled change before the filter change. A null flag is stored and
	 * announced first and then throws NullPointerException inside setSafefilter.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
		// setSafefilter takes the flag only as its argument and does not read the
		// safefilterEnabled field itself.
		setSafefilter(safefilterEnabled);
	}

	/**
	 * Customer search filter: an Or of case-insensitive Like conditions on seven customer columns,
	 * or null when disabled or when the search pattern is "%".
	 */
	private Container.Filter customerfilter;
	/**
	 * Last flag passed to setCustomerfilterEnabled; null until that setter is first called.
	 */
	private Boolean customerfilterEnabled;

	/**
	 * Holds whatever setCustomerfilter stored last: null, a single Like, an Or of several Likes,
	 * or a fresh always-false Like.
	 */
	public Container.Filter getCustomerfilter() {
		return customerfilter;
	}

	/**
	 * Builder for the city condition. It asks the Orderui function library for getCusLike through
	 * the state machine, once for the test and, when the pattern is not "%", a second time for the
	 * Like pattern, so the library is called twice on that path.
	 */
	private Container.Filter setCustomerfilterLike14() {
		// The library result is cast to String and compared with "%". A null result throws
		// NullPointerException at the equals call, and a non-String result throws
		// ClassCastException at the cast.
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			// This column name is what setCustomerfilter would put into an always-false Like built
			// afterwards, until another builder overwrites it.
			alwaysFalseFilterProperty = "city";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Example: a pattern of "Ber%" gives Like("city", "Ber%", false). The false argument
			// makes Vaadin's Like compare without regard to case.
			return new Like("city", (String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(
							statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
							"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same scheme as the city builder, for the fullname column. The Or builder stops at the first
	 * always-true result, so this builder runs only after the city builder returned a real Like.
	 */
	private Container.Filter setCustomerfilterLike15() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			// Overwrites the column name that the city builder may have stored earlier, so the
			// field always names the last builder that saw "%".
			alwaysFalseFilterProperty = "fullname";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Example: "%mill%" gives a case-insensitive Like on fullname that keeps names
			// containing mill anywhere.
			return new Like("fullname", (String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(
							statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
							"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same scheme for the address1 column; it runs only if both earlier builders returned real
	 * Like filters.
	 */
	private Container.Filter setCustomerfilterLike16() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			// On this path the stored column becomes address1 and the Or builder returns at once,
			// skipping the remaining four columns.
			alwaysFalseFilterProperty = "address1";
			return ALWAYS_TRUE_FILTER;
		} else {
			// A fresh library call supplies the pattern here; the value compared with "%" above is
			// not reused.
			return new Like("address1", (String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(
							statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
							"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same scheme for the postal_code column, the fourth condition in the Or.
	 */
	private Container.Filter setCustomerfilterLike17() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			// The column name is written before the sentinel is returned, so the field keeps it
			// even though the Or builder discards this sub-filter.
			alwaysFalseFilterProperty = "postal_code";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Example: "10%" gives a case-insensitive Like keeping postal codes that start with
			// 10.
			return new Like("postal_code",
					(String) StatemachinesServiceBinder
							.getFunctionLibraryService().function(
									statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
									"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same scheme for the state_province column, the fifth condition in the Or.
	 */
	private Container.Filter setCustomerfilterLike18() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			// Overwrites the column name with state_province whenever this builder sees "%".
			alwaysFalseFilterProperty = "state_province";
			return ALWAYS_TRUE_FILTER;
		} else {
			// The Like pattern comes from a second call of getCusLike, made only on this branch.
			return new Like("state_province",
					(String) StatemachinesServiceBinder
							.getFunctionLibraryService().function(
									statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
									"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same scheme for the country column, the sixth condition. Here country is compared as a text
	 * column of the customer, matching the String getter getCustomerselCountry.
	 */
	private Container.Filter setCustomerfilterLike19() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			// On the "%" path the stored column becomes country and the Or builder stops right
			// after this builder.
			alwaysFalseFilterProperty = "country";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Example: "de%" gives a case-insensitive Like on country that keeps values starting
			// with de.
			return new Like("country", (String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(
							statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
							"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same scheme for the phone1 column, the last of the seven conditions.
	 */
	private Container.Filter setCustomerfilterLike20() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			// The last builder that can overwrite alwaysFalseFilterProperty before the setter
			// reads it.
			alwaysFalseFilterProperty = "phone1";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Example: "%123" gives a case-insensitive Like that keeps phone numbers ending in
			// 123.
			return new Like("phone1", (String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(
							statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
							"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Combines the seven column builders in a fixed order: city, fullname, address1, postal_code,
	 * state_province, country, phone1. Any always-true result returns the sentinel at once and
	 * skips the rest; always-false results are left out. Example: "Ber%" on every call gives seven
	 * Likes in one Or, matching a customer when any column matches.
	 */
	private Container.Filter setCustomerfilterOr21() {
		// Collects the sub-filters that survive the sentinel tests; its final size decides the
		// shape of the result below.
		ArrayList<Container.Filter> or = new ArrayList<>();
		// The city builder runs first; with pattern "%" it alone decides the result, and the other
		// six builders are not called.
		Container.Filter fresh = setCustomerfilterLike14();
		// Reference test: only the shared sentinel instance counts as always true, not an equal
		// filter built elsewhere.
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		// An always-false sub-filter adds nothing to an Or, so it is left out of the list instead
		// of being added.
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
		// Each later builder is called only when every earlier one returned a real filter, so the
		// number of library calls depends on the pattern.
		fresh = setCustomerfilterLike15();
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
		fresh = setCustomerfilterLike16();
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
		fresh = setCustomerfilterLike17();
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
		fresh = setCustomerfilterLike18();
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
		fresh = setCustomerfilterLike19();
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
		// phone1 is the last builder; after it the list holds between zero and seven filters.
		fresh = setCustomerfilterLike20();
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
		// No sub-filter left means nothing can match, so the always-false sentinel is returned.
		// With exactly one, that filter is returned unwrapped rather than as a one-element Or.
		if (or.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		} else if (or.size() == 1) {
			return or.get(0);
		}
		// toArray gives an Object[], so Arrays.copyOf with Container.Filter[].class makes the
		// typed array that the Or varargs constructor needs.
		return new Or(Arrays.copyOf(or.toArray(),
				or.size(), Container.Filter[].class));
	}

	/**
	 * Rebuilds customerfilter from the current getCusLike pattern and fires customerfilter.
	 * Example: create true with "Ber%" stores the seven-way Or; create true with "%" stores null
	 * because the always-true sentinel is not kept; create false always stores null.
	 */
	public void setCustomerfilter(Boolean create) {
		// The builders run even when create is false, so the function library is still called and
		// alwaysFalseFilterProperty may still change.
		Container.Filter fresh = setCustomerfilterOr21();
		// Taken only when the Or builder returns the always-false sentinel; a fresh Like is built
		// from the current fields instead of storing the shared instance.
		if (create && (fresh == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", customerfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("customerfilter", customerfilter, customerfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && (fresh != ALWAYS_TRUE_FILTER)) {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", customerfilter, fresh);
			// A real Or or a single Like is stored exactly as the Or builder returned it.
			pcs.firePropertyChange("customerfilter", customerfilter, customerfilter = fresh);
		} else {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", customerfilter, null);
			// Also reached for an always-true result, so a "%" search leaves the customer list
			// unfiltered.
			pcs.firePropertyChange("customerfilter", customerfilter, customerfilter = null);
		}
	}

	public Boolean getCustomerfilterEnabled() {
		return customerfilterEnabled;
	}

	/**
	 * Stores and fires the flag, then rebuilds the filter with it as create. A null flag is stored
	 * and announced, then throws NullPointerException when it reaches the && test in
	 * setCustomerfilter.
	 */
	public void setCustomerfilterEnabled(Boolean customerfilterEnabled) {
		log.debug("firePropertyChange(\"customerfilterEnabled\",{},{}", this.customerfilterEnabled,
				customerfilterEnabled);
		pcs.firePropertyChange("customerfilterEnabled",
				this.customerfilterEnabled,
				this.customerfilterEnabled = customerfilterEnabled);
		// The filter event follows the flag event, so listeners of customerfilterEnabled run
		// before the filter changes.
		setCustomerfilter(customerfilterEnabled);
	}

	/**
	 * Open-order filter: rows whose status.description is PRINTED or CONFIRMED, or null when
	 * disabled.
	 */
	private Container.Filter openorderfilter;
	/**
	 * Last flag passed to setOpenorderfilterEnabled; null until then.
	 */
	private Boolean openorderfilterEnabled;

	public Container.Filter getOpenorderfilter() {
		return openorderfilter;
	}

	/**
	 * Compare.Equal tests with equals, so only the exact, case-sensitive value PRINTED matches.
	 */
	private Container.Filter setOpenorderfilterCompare22() {
		return new Compare.Equal("status.description", "PRINTED");
	}

	/**
	 * Second condition of the open-order filter, also an exact equality, on CONFIRMED.
	 */
	private Container.Filter setOpenorderfilterCompare23() {
		return new Compare.Equal("status.description", "CONFIRMED");
	}

	/**
	 * Same combining scheme as the customer Or builder. Both compares are fresh real filters, so
	 * neither sentinel test fires and the result is always an Or of the two.
	 */
	private Container.Filter setOpenorderfilterOr24() {
		ArrayList<Container.Filter> or = new ArrayList<>();
		Container.Filter fresh = setOpenorderfilterCompare22();
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
		fresh = setOpenorderfilterCompare23();
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
		// With the two shown compares the list always holds two entries, so only the final Or
		// return is reached.
		if (or.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		} else if (or.size() == 1) {
			return or.get(0);
		}
		// Example result: Or(status.description = PRINTED, status.description = CONFIRMED), so a
		// row matches when either holds.
		return new Or(Arrays.copyOf(or.toArray(),
				or.size(), Container.Filter[].class));
	}

	/**
	 * create true stores the Or built above; create false stores null. A null create throws
	 * NullPointerException at the && test before any event is fired.
	 */
	public void setOpenorderfilter(Boolean create) {
		Container.Filter fresh = setOpenorderfilterOr24();
		// The always-false branch is kept for the same sentinel rule as the other filter setters;
		// it builds a fresh Like from the current fields.
		if (create && (fresh == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", openorderfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("openorderfilter", openorderfilter, openorderfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && (fresh != ALWAYS_TRUE_FILTER)) {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", openorderfilter, fresh);
			// The Or is rebuilt on every call, so each call with create true stores a new filter
			// instance and fires an event.
			pcs.firePropertyChange("openorderfilter", openorderfilter, openorderfilter = fresh);
		} else {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", openorderfilter, null);
			pcs.firePropertyChange("openorderfilter", openorderfilter, openorderfilter = null);
		}
	}

	public Boolean getOpenorderfilterEnabled() {
		return openorderfilterEnabled;
	}

	/**
	 * Fires the flag change first and then rebuilds the filter, so listeners get both events in
	 * that order.
	 */
	public void setOpenorderfilterEnabled(Boolean openorderfilterEnabled) {
		log.debug("firePropertyChange(\"openorderfilterEnabled\",{},{}", this.openorderfilterEnabled,
				openorderfilterEnabled);
		pcs.firePropertyChange("openorderfilterEnabled",
				this.openorderfilterEnabled,
				this.openorderfilterEnabled = openorderfilterEnabled);
		setOpenorderfilter(openorderfilterEnabled);
	}

	/**
	 * Selected customer; setCustomersel sends onCustomerSel to the state machine when this value
	 * changes.
	 */
	private McustomerDto customersel;

	/**
	 * Returned as IDto, so callers cast to McustomerDto for the typed getters.
	 */
	public IDto getCustomersel() {
		return customersel;
	}

	/**
	 * Not null-guarded: with no selected customer this throws NullPointerException, unlike the
	 * property getters below.
	 */
	public String getCustomerselId() {
		return customersel.getId();
	}

	/**
	 * Returns 0 when nothing is selected, so a zero account number cannot be told apart from no
	 * selection.
	 */
	public long getCustomerselAccount_num() {
		if (customersel != null) {
			return customersel.getAccount_num();
		} else {
			return 0L;
		}
	}

	/**
	 * With no selected customer the value is dropped and only a debug line is logged; nothing is
	 * thrown and no property change is fired.
	 */
	public void setCustomerselAccount_num(long account_num) {
		if (customersel != null) {
			customersel.setAccount_num(account_num);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * The scalar getters return null for String properties and false or 0 for primitive ones when
	 * no customer is selected.
	 */
	public String getCustomerselFullname() {
		if (customersel != null) {
			return customersel.getFullname();
		} else {
			return null;
		}
	}

	/**
	 * Writes straight into the held dto. No property change is fired for customersel, so its
	 * listeners are not told about the new name.
	 */
	public void setCustomerselFullname(String fullname) {
		if (customersel != null) {
			customersel.setFullname(fullname);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Same null rule as the other String getters: null means either no selected customer or an
	 * unset first name.
	 */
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
	 * Reference and collection methods have no null guard: with no selected customer they throw
	 * NullPointerException, and the cast to MaddressDto throws ClassCastException for other dto
	 * types.
	 */
	public void setCustomerselAddress(IDto address) {
		customersel.setAddress((MaddressDto) address);
	}

	/**
	 * Forwards to McustomerDto.addToAddresses; how duplicates or back references are handled is up
	 * to the dto.
	 */
	public void addToCustomerselAddresses(IDto addresses) {
		customersel.addToAddresses((MaddressDto) addresses);
	}

	/**
	 * Same preconditions as the add method: a selected customer and an MaddressDto argument.
	 */
	public void removeFromCustomerselAddresses(IDto addresses) {
		customersel.removeFromAddresses((MaddressDto) addresses);
	}

	/**
	 * address1 is a plain text field of the customer, separate from the MaddressDto held by the
	 * address reference.
	 */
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

	/**
	 * Used by the same Like search as postal_code in the customer filter; null here means no
	 * customer is selected or the value is unset.
	 */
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

	/**
	 * The city column read here is the same one the first customer Like builder filters on.
	 */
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

	/**
	 * country is a String on the customer, unlike the CountryDto reference that MaddressDto takes.
	 */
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

	/**
	 * phone1 is the last column searched by the customer filter.
	 */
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
			customersel.setFax(fax);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Bank fields bank, bic, blz, iban and konto are plain Strings forwarded without any checking.
	 */
	public String getCustomerselBank() {
		if (customersel != null) {
			return customersel.getBank();
		} else {
			return null;
		}
	}

	public void setCustomerselBank(String bank) {
		if (customersel != null) {
			customersel.setBank(bank);
		} else {
			log.debug("customerselService is null!");
		}
	}

	public String getCustomerselBic() {
		if (customersel != null) {
			return customersel.getBic();
		} else {
			return null;
		}
	}

  /**
   * Set the property bic of property customersel
   */
  public void setCustomerselBic(String bic) {
    // Same guard as all scalar setters: no selected customer means the bic is dropped with only a
    // debug line.
    if(customersel != null) {
      customersel.setBic(bic);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property blz of property customersel
   */
  public String getCustomerselBlz() {
    // Returns null both when nothing is selected and when the customer has no blz.
    if(customersel != null) {
      return customersel.getBlz();
    } else {
      return null;
    }
  }

  /**
   * Set the property blz of property customersel
   */
  public void setCustomerselBlz(String blz) {
    if(customersel != null) {
      customersel.setBlz(blz);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property iban of property customersel
   */
  public String getCustomerselIban() {
    // The iban passes through unchanged; no format check is done here.
    if(customersel != null) {
      return customersel.getIban();
    } else {
      return null;
    }
  }

  /**
   * Set the property iban of property customersel
   */
  public void setCustomerselIban(String iban) {
    if(customersel != null) {
      customersel.setIban(iban);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property konto of property customersel
   */
  public String getCustomerselKonto() {
    if(customersel != null) {
      return customersel.getKonto();
    } else {
      return null;
    }
  }

  /**
   * Set the property konto of property customersel
   */
  public void setCustomerselKonto(String konto) {
    if(customersel != null) {
      customersel.setKonto(konto);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property bearbeiter of property customersel
   */
  public String getCustomerselBearbeiter() {
    // bearbeiter is forwarded like every other String field; null without a selection.
    if(customersel != null) {
      return customersel.getBearbeiter();
    } else {
      return null;
    }
  }

  /**
   * Set the property bearbeiter of property customersel
   */
  public void setCustomerselBearbeiter(String bearbeiter) {
    if(customersel != null) {
      customersel.setBearbeiter(bearbeiter);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property ustid of property customersel
   */
  public String getCustomerselUstid() {
    // ustid is returned as stored on the dto, or null without a selection.
    if(customersel != null) {
      return customersel.getUstid();
    } else {
      return null;
    }
  }

  /**
   * Set the property ustid of property customersel
   */
  public void setCustomerselUstid(String ustid) {
    if(customersel != null) {
      customersel.setUstid(ustid);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property hrb of property customersel
   */
  public String getCustomerselHrb() {
    if(customersel != null) {
      return customersel.getHrb();
    } else {
      return null;
    }
  }

  /**
   * Set the property hrb of property customersel
   */
  public void setCustomerselHrb(String hrb) {
    if(customersel != null) {
      customersel.setHrb(hrb);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property externalAccount of property customersel
   */
  public String getCustomerselExternalAccount() {
    // externalAccount is a String; null when nothing is selected.
    if(customersel != null) {
      return customersel.getExternalAccount();
    } else {
      return null;
    }
  }

  /**
   * Set the property externalAccount of property customersel
   */
  public void setCustomerselExternalAccount(String externalAccount) {
    if(customersel != null) {
      customersel.setExternalAccount(externalAccount);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property delayedBilling of property customersel
   */
  public boolean getCustomerselDelayedBilling() {
    // Boolean.FALSE is unboxed to false because the return type is primitive boolean.
    if(customersel != null) {
      return customersel.getDelayedBilling();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property delayedBilling of property customersel
   */
  public void setCustomerselDelayedBilling(boolean delayedBilling) {
    if(customersel != null) {
      // Changes only the dto in memory; nothing is persisted until updateCustomersel runs.
      customersel.setDelayedBilling(delayedBilling);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property directDebiting of property customersel
   */
  public boolean getCustomerselDirectDebiting() {
    if(customersel != null) {
      return customersel.getDirectDebiting();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property directDebiting of property customersel
   */
  public void setCustomerselDirectDebiting(boolean directDebiting) {
    if(customersel != null) {
      customersel.setDirectDebiting(directDebiting);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property grossflag of property customersel
   */
  public boolean getCustomerselGrossflag() {
    // false is returned both for no selection and for a customer whose grossflag is false.
    if(customersel != null) {
      return customersel.getGrossflag();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property grossflag of property customersel
   */
  public void setCustomerselGrossflag(boolean grossflag) {
    if(customersel != null) {
      customersel.setGrossflag(grossflag);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property taxexempt of property customersel
   */
  public boolean getCustomerselTaxexempt() {
    // taxexempt also reads false when no customer is selected, so callers cannot tell the two
    // cases apart.
    if(customersel != null) {
      return customersel.getTaxexempt();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property taxexempt of property customersel
   */
  public void setCustomerselTaxexempt(boolean taxexempt) {
    if(customersel != null) {
      customersel.setTaxexempt(taxexempt);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property checkCredit of property customersel
   */
  public boolean getCustomerselCheckCredit() {
    // checkCredit reads false without a selection, the same as an explicit false.
    if(customersel != null) {
      return customersel.getCheckCredit();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property checkCredit of property customersel
   */
  public void setCustomerselCheckCredit(boolean checkCredit) {
    if(customersel != null) {
      customersel.setCheckCredit(checkCredit);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property noDeliveryCosts of property customersel
   */
  public boolean getCustomerselNoDeliveryCosts() {
    if(customersel != null) {
      return customersel.getNoDeliveryCosts();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property noDeliveryCosts of property customersel
   */
  public void setCustomerselNoDeliveryCosts(boolean noDeliveryCosts) {
    if(customersel != null) {
      customersel.setNoDeliveryCosts(noDeliveryCosts);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property printDeliveryNote of property customersel
   */
  public boolean getCustomerselPrintDeliveryNote() {
    if(customersel != null) {
      return customersel.getPrintDeliveryNote();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property printDeliveryNote of property customersel
   */
  public void setCustomerselPrintDeliveryNote(boolean printDeliveryNote) {
    if(customersel != null) {
      customersel.setPrintDeliveryNote(printDeliveryNote);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property barred of property customersel
   */
  public boolean getCustomerselBarred() {
    // barred reads false without a selection, so a missing customer looks like one that is not
    // barred.
    if(customersel != null) {
      return customersel.getBarred();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property barred of property customersel
   */
  public void setCustomerselBarred(boolean barred) {
    if(customersel != null) {
      customersel.setBarred(barred);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property personalAssortment of property customersel
   */
  public boolean getCustomerselPersonalAssortment() {
    if(customersel != null) {
      return customersel.getPersonalAssortment();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property personalAssortment of property customersel
   */
  public void setCustomerselPersonalAssortment(boolean personalAssortment) {
    if(customersel != null) {
      customersel.setPersonalAssortment(personalAssortment);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property rebate of property customersel
   */
  public double getCustomerselRebate() {
    // Returns 0 without a selection, the same value as a customer whose rebate is zero.
    if(customersel != null) {
      return customersel.getRebate();
    } else {
      return 0;
    }
  }

  /**
   * Set the property rebate of property customersel
   */
  public void setCustomerselRebate(double rebate) {
    if(customersel != null) {
      // The rebate double is stored unchanged; no range check is made here.
      customersel.setRebate(rebate);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property priceleadIsFallback of property customersel
   */
  public boolean getCustomerselPriceleadIsFallback() {
    // priceleadIsFallback reads false without a selection.
    if(customersel != null) {
      return customersel.getPriceleadIsFallback();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property priceleadIsFallback of property customersel
   */
  public void setCustomerselPriceleadIsFallback(boolean priceleadIsFallback) {
    if(customersel != null) {
      customersel.setPriceleadIsFallback(priceleadIsFallback);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Set the property pricelead of property customersel
   */
  public void setCustomerselPricelead(IDto pricelead) {
    // pricelead takes another McustomerDto; there is no null guard on the selected customer and a
    // wrong dto type throws ClassCastException.
    customersel.setPricelead((McustomerDto)pricelead);
  }

  /**
   * Get the property restrictedLicenceSettlement of property customersel
   */
  public boolean getCustomerselRestrictedLicenceSettlement() {
    if(customersel != null) {
      return customersel.getRestrictedLicenceSettlement();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property restrictedLicenceSettlement of property customersel
   */
  public void setCustomerselRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
    if(customersel != null) {
      customersel.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Set the property billRecipient of property customersel
   */
  public void setCustomerselBillRecipient(IDto billRecipient) {
    // billRecipient also takes an McustomerDto; same preconditions as setCustomerselPricelead.
    customersel.setBillRecipient((McustomerDto)billRecipient);
  }

  /**
   * Add to the property clients of property customersel
   */
  public void addToCustomerselClients(IDto clients) {
    // clients holds McustomerDto entries; needs a selected customer.
    customersel.addToClients((McustomerDto)clients);
  }

  /**
   * Remove from the property clients of property customersel
   */
  public void removeFromCustomerselClients(IDto clients) {
    customersel.removeFromClients((McustomerDto)clients);
  }

  /**
   * Add to the property customers of property customersel
   */
  public void addToCustomerselCustomers(IDto customers) {
    // customers also holds McustomerDto entries, a separate collection from clients.
    customersel.addToCustomers((McustomerDto)customers);
  }

  /**
   * Remove from the property customers of property customersel
   */
  public void removeFromCustomerselCustomers(IDto customers) {
    customersel.removeFromCustomers((McustomerDto)customers);
  }

  /**
   * Add to the property prices of property customersel
   */
  public void addToCustomerselPrices(IDto prices) {
    // prices holds McustomerPriceDto entries, the type held in the customerprice slot.
    customersel.addToPrices((McustomerPriceDto)prices);
  }

  /**
   * Remove from the property prices of property customersel
   */
  public void removeFromCustomerselPrices(IDto prices) {
    customersel.removeFromPrices((McustomerPriceDto)prices);
  }

  /**
   * Add to the property stores of property customersel
   */
  public void addToCustomerselStores(IDto stores) {
    // stores holds MstoreDto entries; ofStore below is a second store collection with the same
    // element type.
    customersel.addToStores((MstoreDto)stores);
  }

  /**
   * Remove from the property stores of property customersel
   */
  public void removeFromCustomerselStores(IDto stores) {
    customersel.removeFromStores((MstoreDto)stores);
  }

  /**
   * Add to the property ofStore of property customersel
   */
  public void addToCustomerselOfStore(IDto ofStore) {
    // ofStore takes MstoreDto like stores but is a separate collection on the dto.
    customersel.addToOfStore((MstoreDto)ofStore);
  }

  /**
   * Remove from the property ofStore of property customersel
   */
  public void removeFromCustomerselOfStore(IDto ofStore) {
    customersel.removeFromOfStore((MstoreDto)ofStore);
  }

  /**
   * Add to the property orders of property customersel
   */
  public void addToCustomerselOrders(IDto orders) {
    // orders holds COrderDto entries, the type held in the ordersel, order and orderchk slots.
    customersel.addToOrders((COrderDto)orders);
  }

  /**
   * Remove from the property orders of property customersel
   */
  public void removeFromCustomerselOrders(IDto orders) {
    customersel.removeFromOrders((COrderDto)orders);
  }

  /**
   * Get the property dkname of property customersel
   */
  public String getCustomerselDkname() {
    // dkname is a plain String forwarded like the other scalar fields.
    if(customersel != null) {
      return customersel.getDkname();
    } else {
      return null;
    }
  }

  /**
   * Set the property dkname of property customersel
   */
  public void setCustomerselDkname(String dkname) {
    if(customersel != null) {
      customersel.setDkname(dkname);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property sname of property customersel
   */
  public String getCustomerselSname() {
    // sname is read from the dto as stored, or null without a selection.
    if(customersel != null) {
      return customersel.getSname();
    } else {
      return null;
    }
  }

  /**
   * Set the property sname of property customersel
   */
  public void setCustomerselSname(String sname) {
    if(customersel != null) {
      customersel.setSname(sname);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * setter of Mcustomer bean of customersel
   */
  public void setCustomersel(IDto customersel) {
    // onCustomerSel is sent only when a state machine is set and the selection changes: not when
    // both old and new are null, and not when the held customer equals the new one. Example: null
    // to a customer, or a customer to null, sends the event; the same dto again does not.
    if ((statemachine != null) && (((this.customersel != null) || (customersel != null)) && ((this.customersel == null) || !this.customersel.equals((McustomerDto)customersel)))) {
      // The event goes out before the field is assigned below, so at that moment getCustomersel
      // still returns the previous customer.
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSel"));
    }
    log.debug("firePropertyChange(\"customersel\",{},{}",this.customersel,(McustomerDto)customersel);
    // The old value is read before the assignment inside the argument list, so listeners get both
    // customers. PropertyChangeSupport skips the event only when both are equal and non-null.
    pcs.firePropertyChange("customersel", this.customersel, this.customersel = (McustomerDto)customersel);
  }

  /**
   * updates the managed bean for Mcustomer bean of customersel
   */
  public void updateCustomersel(IDto customersel) {
    ((IDTOService<McustomerDto>)dtoServices.get("customersel")).update((McustomerDto) customersel);
    // The dto is written through the customersel service first and then reloaded, so the field
    // gets the stored state. Passing it through setCustomersel may send onCustomerSel when it does
    // not equal the held one. A missing service throws NullPointerException.
    McustomerDto dto = ((IDTOService<McustomerDto>)dtoServices.get("customersel")).reload((McustomerDto) customersel);
    setCustomersel(dto);
  }

  /**
   * reloads the managed bean for Mcustomer bean of customersel
   */
  public void reloadCustomersel(IDto customersel) {
    // Reloads only; nothing is written. The reloaded dto replaces the selection through the normal
    // setter, event included.
    McustomerDto dto = ((IDTOService<McustomerDto>)dtoServices.get("customersel")).reload((McustomerDto) customersel);
    setCustomersel(dto);
  }

  /**
   * deletes the managed bean for Mcustomer bean of customersel
   */
  public void deleteCustomersel(IDto customersel) {
    ((IDTOService<McustomerDto>)dtoServices.get("customersel")).delete((McustomerDto) customersel);
  }

  /**
   * getter of Mcustomer bean of customer
   */
  public IDto getCustomer() {
    // The plain customer slot has no state-machine trigger; compare setCustomersel.
    return customer;
  }

  /**
   * Get the property id of property customer
   */
  public String getCustomerId() {
    // No null guard; throws NullPointerException when no customer is set.
    return customer.getId();
  }

  /**
   * Get the property account_num of property customer
   */
  public long getCustomerAccount_num() {
    // Same guard pattern as the customersel accessors, but over the plain customer field.
    if (customer != null) {
      return customer.getAccount_num();
    } else {
      // 0l is the same long zero as 0L.
      return 0l;
    }
  }

  /**
   * Set the property account_num of property customer
   */
  public void setCustomerAccount_num(long account_num) {
    if (customer != null) {
      customer.setAccount_num(account_num);
    } else {
      // The value is dropped without an exception when no customer is set.
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property fullname of property customer
   */
  public String getCustomerFullname() {
    if(customer != null) {
      return customer.getFullname();
    } else {
      return null;
    }
  }

  /**
   * Set the property fullname of property customer
   */
  public void setCustomerFullname(String fullname) {
    if (customer != null) {
      customer.setFullname(fullname);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property fname of property customer
   */
  public String getCustomerFname() {
    if(customer != null) {
      return customer.getFname();
    } else {
      return null;
    }
  }

  /**
   * Set the property fname of property customer
   */
  public void setCustomerFname(String fname) {
    if (customer != null) {
      customer.setFname(fname);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property lname of property customer
   */
  public String getCustomerLname() {
    if(customer != null) {
      return customer.getLname();
    } else {
      return null;
    }
  }

  /**
   * Set the property lname of property customer
   */
  public void setCustomerLname(String lname) {
    if (customer != null) {
      customer.setLname(lname);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Set the property address of property customer
   */
  public void setCustomerAddress(IDto address) {
    // No null guard on customer; a missing customer throws NullPointerException and a non-address
    // dto throws ClassCastException.
    customer.setAddress((MaddressDto)address);
  }

  /**
   * Add to the property addresses of property customer
   */
  public void addToCustomerAddresses(IDto addresses) {
    // Forwards to the held customer's addresses collection; needs customer set.
    customer.addToAddresses((MaddressDto)addresses);
  }

  /**
   * Remove from the property addresses of property customer
   */
  public void removeFromCustomerAddresses(IDto addresses) {
    customer.removeFromAddresses((MaddressDto)addresses);
  }

  /**
   * Get the property address1 of property customer
   */
  public String getCustomerAddress1() {
    if(customer != null) {
      return customer.getAddress1();
    } else {
      return null;
    }
  }

  /**
   * Set the property address1 of property customer
   */
  public void setCustomerAddress1(String address1) {
    if (customer != null) {
      customer.setAddress1(address1);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property postal_code of property customer
   */
  public String getCustomerPostal_code() {
    if(customer != null) {
      return customer.getPostal_code();
    } else {
      return null;
    }
  }

  /**
   * Set the property postal_code of property customer
   */
  public void setCustomerPostal_code(String postal_code) {
    if (customer != null) {
      customer.setPostal_code(postal_code);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property city of property customer
   */
  public String getCustomerCity() {
    // Returns null both when no customer is set and when the customer has no city.
    if(customer != null) {
      return customer.getCity();
    } else {
      return null;
    }
  }

  /**
   * Set the property city of property customer
   */
  public void setCustomerCity(String city) {
    if (customer != null) {
      customer.setCity(city);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property state_province of property customer
   */
  public String getCustomerState_province() {
    if(customer != null) {
      return customer.getState_province();
    } else {
      return null;
    }
  }

  /**
   * Set the property state_province of property customer
   */
  public void setCustomerState_province(String state_province) {
    if (customer != null) {
      customer.setState_province(state_province);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property country of property customer
   */
  public String getCustomerCountry() {
    if(customer != null) {
      return customer.getCountry();
    } else {
      return null;
    }
  }

  /**
   * Set the property country of property customer
   */
  public void setCustomerCountry(String country) {
    if (customer != null) {
      customer.setCountry(country);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property phone1 of property customer
   */
  public String getCustomerPhone1() {
    if(customer != null) {
      return customer.getPhone1();
    } else {
      return null;
    }
  }

  /**
   * Set the property phone1 of property customer
   */
  public void setCustomerPhone1(String phone1) {
    if (customer != null) {
      customer.setPhone1(phone1);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property phone2 of property customer
   */
  public String getCustomerPhone2() {
    if(customer != null) {
      return customer.getPhone2();
    } else {
      return null;
    }
  }

  /**
   * Set the property phone2 of property customer
   */
  public void setCustomerPhone2(String phone2) {
    if (customer != null) {
      customer.setPhone2(phone2);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property fax of property customer
   */
  public String getCustomerFax() {
    if(customer != null) {
      return customer.getFax();
    } else {
      return null;
    }
  }

  /**
   * Set the property fax of property customer
   */
  public void setCustomerFax(String fax) {
    if (customer != null) {
      customer.setFax(fax);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property bank of property customer
   */
  public String getCustomerBank() {
    if(customer != null) {
      return customer.getBank();
    } else {
      return null;
    }
  }

  /**
   * Set the property bank of property customer
   */
  public void setCustomerBank(String bank) {
    if (customer != null) {
      customer.setBank(bank);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property bic of property customer
   */
  public String getCustomerBic() {
    if(customer != null) {
      return customer.getBic();
    } else {
      return null;
    }
  }

  /**
   * Set the property bic of property customer
   */
  public void setCustomerBic(String bic) {
    if (customer != null) {
      customer.setBic(bic);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property blz of property customer
   */
  public String getCustomerBlz() {
    if(customer != null) {
      return customer.getBlz();
    } else {
      return null;
    }
  }

  /**
   * Set the property blz of property customer
   */
  public void setCustomerBlz(String blz) {
    if (customer != null) {
      customer.setBlz(blz);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property iban of property customer
   */
  public String getCustomerIban() {
    if(customer != null) {
      return customer.getIban();
    } else {
      return null;
    }
  }

  /**
   * Set the property iban of property customer
   */
  public void setCustomerIban(String iban) {
    if (customer != null) {
      customer.setIban(iban);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property konto of property customer
   */
  public String getCustomerKonto() {
    if(customer != null) {
      return customer.getKonto();
    } else {
      return null;
    }
  }

  /**
   * Set the property konto of property customer
   */
  public void setCustomerKonto(String konto) {
    if (customer != null) {
      customer.setKonto(konto);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property bearbeiter of property customer
   */
  public String getCustomerBearbeiter() {
    if(customer != null) {
      return customer.getBearbeiter();
    } else {
      return null;
    }
  }

  /**
   * Set the property bearbeiter of property customer
   */
  public void setCustomerBearbeiter(String bearbeiter) {
    if (customer != null) {
      customer.setBearbeiter(bearbeiter);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property ustid of property customer
   */
  public String getCustomerUstid() {
    if(customer != null) {
      return customer.getUstid();
    } else {
      return null;
    }
  }

  /**
   * Set the property ustid of property customer
   */
  public void setCustomerUstid(String ustid) {
    if (customer != null) {
      customer.setUstid(ustid);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property hrb of property customer
   */
  public String getCustomerHrb() {
    if(customer != null) {
      return customer.getHrb();
    } else {
      return null;
    }
  }

  /**
   * Set the property hrb of property customer
   */
  public void setCustomerHrb(String hrb) {
    if (customer != null) {
      customer.setHrb(hrb);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property externalAccount of property customer
   */
  public String getCustomerExternalAccount() {
    if(customer != null) {
      return customer.getExternalAccount();
    } else {
      return null;
    }
  }

  /**
   * Set the property externalAccount of property customer
   */
  public void setCustomerExternalAccount(String externalAccount) {
    if (customer != null) {
      customer.setExternalAccount(externalAccount);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property delayedBilling of property customer
   */
  public boolean getCustomerDelayedBilling() {
    // Unboxes Boolean.FALSE to false when no customer is set.
    if(customer != null) {
      return customer.getDelayedBilling();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property delayedBilling of property customer
   */
  public void setCustomerDelayedBilling(boolean delayedBilling) {
    if (customer != null) {
      customer.setDelayedBilling(delayedBilling);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property directDebiting of property customer
   */
  public boolean getCustomerDirectDebiting() {
    if(customer != null) {
      return customer.getDirectDebiting();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property directDebiting of property customer
   */
  public void setCustomerDirectDebiting(boolean directDebiting) {
    if (customer != null) {
      customer.setDirectDebiting(directDebiting);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property grossflag of property customer
   */
  public boolean getCustomerGrossflag() {
    if(customer != null) {
      return customer.getGrossflag();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property grossflag of property customer
   */
  public void setCustomerGrossflag(boolean grossflag) {
    if (customer != null) {
      customer.setGrossflag(grossflag);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property taxexempt of property customer
   */
  public boolean getCustomerTaxexempt() {
    if(customer != null) {
      return customer.getTaxexempt();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property taxexempt of property customer
   */
  public void setCustomerTaxexempt(boolean taxexempt) {
    if (customer != null) {
      customer.setTaxexempt(taxexempt);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property checkCredit of property customer
   */
  public boolean getCustomerCheckCredit() {
    if(customer != null) {
      return customer.getCheckCredit();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property checkCredit of property customer
   */
  public void setCustomerCheckCredit(boolean checkCredit) {
    if (customer != null) {
      customer.setCheckCredit(checkCredit);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property noDeliveryCosts of property customer
   */
  public boolean getCustomerNoDeliveryCosts() {
    if(customer != null) {
      return customer.getNoDeliveryCosts();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property noDeliveryCosts of property customer
   */
  public void setCustomerNoDeliveryCosts(boolean noDeliveryCosts) {
    if (customer != null) {
      customer.setNoDeliveryCosts(noDeliveryCosts);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property printDeliveryNote of property customer
   */
  public boolean getCustomerPrintDeliveryNote() {
    if(customer != null) {
      return customer.getPrintDeliveryNote();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property printDeliveryNote of property customer
   */
  public void setCustomerPrintDeliveryNote(boolean printDeliveryNote) {
    if (customer != null) {
      customer.setPrintDeliveryNote(printDeliveryNote);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property barred of property customer
   */
  public boolean getCustomerBarred() {
    if(customer != null) {
      return customer.getBarred();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property barred of property customer
   */
  public void setCustomerBarred(boolean barred) {
    if (customer != null) {
      customer.setBarred(barred);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property personalAssortment of property customer
   */
  public boolean getCustomerPersonalAssortment() {
    if(customer != null) {
      return customer.getPersonalAssortment();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property personalAssortment of property customer
   */
  public void setCustomerPersonalAssortment(boolean personalAssortment) {
    if (customer != null) {
      customer.setPersonalAssortment(personalAssortment);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property rebate of property customer
   */
  public double getCustomerRebate() {
    // Returns 0 when no customer is set, the same as a real zero rebate.
    if(customer != null) {
      return customer.getRebate();
    } else {
      return 0;
    }
  }

  /**
   * Set the property rebate of property customer
   */
  public void setCustomerRebate(double rebate) {
    if (customer != null) {
      customer.setRebate(rebate);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property priceleadIsFallback of property customer
   */
  public boolean getCustomerPriceleadIsFallback() {
    if(customer != null) {
      return customer.getPriceleadIsFallback();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property priceleadIsFallback of property customer
   */
  public void setCustomerPriceleadIsFallback(boolean priceleadIsFallback) {
    if (customer != null) {
      customer.setPriceleadIsFallback(priceleadIsFallback);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Set the property pricelead of property customer
   */
  public void setCustomerPricelead(IDto pricelead) {
    // Takes an McustomerDto as pricelead; no null guard.
    customer.setPricelead((McustomerDto)pricelead);
  }

  /**
   * Get the property restrictedLicenceSettlement of property customer
   */
  public boolean getCustomerRestrictedLicenceSettlement() {
    if(customer != null) {
      return customer.getRestrictedLicenceSettlement();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property restrictedLicenceSettlement of property customer
   */
  public void setCustomerRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
    if (customer != null) {
      customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Set the property billRecipient of property customer
   */
  public void setCustomerBillRecipient(IDto billRecipient) {
    // billRecipient is an McustomerDto; no null guard on customer.
    customer.setBillRecipient((McustomerDto)billRecipient);
  }

  /**
   * Add to the property clients of property customer
   */
  public void addToCustomerClients(IDto clients) {
    // Needs customer set; clients holds McustomerDto entries.
    customer.addToClients((McustomerDto)clients);
  }

  /**
   * Remove from the property clients of property customer
   */
  public void removeFromCustomerClients(IDto clients) {
    // Same preconditions as addToCustomerClients.
    customer.removeFromClients((McustomerDto)clients);
  }


	/*
	 ***********************************************************************************
	 *  customer Section
	 ***********************************************************************************
	 */	

	/*
	 * customer getters and setters and actions
	 */

	/**
	 * customer manager to add an element to customers
	 */
	 public void addToCustomerCustomers(IDto customers) {
		// Same preconditions as the other collection methods: customer set and an McustomerDto
		// argument.
		customer.addToCustomers((McustomerDto) customers);
	 }

	/**
	 * customer manager to remove an element from customers
	 */
	 public void removeFromCustomerCustomers(IDto customers) {
		customer.removeFromCustomers((McustomerDto) customers);
	 }

	/**
	 * customer manager to add an element to prices
	 */
	 public void addToCustomerPrices(IDto prices) {
		// prices takes McustomerPriceDto entries; throws NullPointerException without a customer.
		customer.addToPrices((McustomerPriceDto) prices);
	 }

	/**
	 * customer manager to remove an element from prices
	 */
	 public void removeFromCustomerPrices(IDto prices) {
		customer.removeFromPrices((McustomerPriceDto) prices);
	 }

	/**
	 * customer manager to add an element to stores
	 */
	 public void addToCustomerStores(IDto stores) {
		// stores takes MstoreDto entries.
		customer.addToStores((MstoreDto) stores);
	 }

	/**
	 * customer manager to remove an element from stores
	 */
	 public void removeFromCustomerStores(IDto stores) {
		customer.removeFromStores((MstoreDto) stores);
	 }

	/**
	 * customer manager to add an element to ofStore
	 */
	 public void addToCustomerOfStore(IDto ofStore) {
		// ofStore is a second MstoreDto collection, separate from stores.
		customer.addToOfStore((MstoreDto) ofStore);
	 }

	/**
	 * customer manager to remove an element from ofStore
	 */
	 public void removeFromCustomerOfStore(IDto ofStore) {
		customer.removeFromOfStore((MstoreDto) ofStore);
	 }

	/**
	 * customer manager to add an element to orders
	 */
	 public void addToCustomerOrders(IDto orders) {
		// orders takes COrderDto entries.
		customer.addToOrders((COrderDto) orders);
	 }

	/**
	 * customer manager to remove an element from orders
	 */
	 public void removeFromCustomerOrders(IDto orders) {
		customer.removeFromOrders((COrderDto) orders);
	 }



	/**
	 * This getter uses an early return instead of else, with the same result: null when no
	 * customer is set.
	 */
	public String getCustomerDkname() {
		if (customer != null) {
			return customer.getDkname();
		}
		return null;
	}

	/**
	 * Dropped with a debug line when no customer is set.
	 */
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
	 * Fires customer without any state-machine event, so changing this slot does not drive the
	 * machine.
	 */
	public void setCustomer(IDto customer) {
		log.debug("firePropertyChange(\"customer\",{},{}",this.customer,(McustomerDto)customer);
		pcs.firePropertyChange("customer", this.customer,
				this.customer = (McustomerDto) customer);
	}

	/*
	 * customer manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateCustomer(IDto customer) {
		((IDTOService<McustomerDto>) dtoServices.get("customer")).update((McustomerDto) customer);
		// Writes through the customer service, reloads, and stores the reloaded dto through
		// setCustomer. A missing customer service throws NullPointerException.
		McustomerDto dto = (McustomerDto) ((IDTOService<McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		setCustomer(dto);
	}

	/**
	 * The unchecked cast of the looked-up service is silenced; the map values carry no generic
	 * type.
	 */
	@SuppressWarnings("unchecked")
	public void reloadCustomer(IDto customer){
		// Reload only; the result replaces customer and fires one change.
		McustomerDto dto = (McustomerDto) ((IDTOService<McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		setCustomer(dto);
	}

	/**
	 * Removes the dto through the service but leaves the customer field as it is; callers set a
	 * new value themselves if needed.
	 */
	@SuppressWarnings("unchecked")
	public void deleteCustomer(IDto customer) {
		((IDTOService<McustomerDto>) dtoServices.get("customer")).delete((McustomerDto) customer);
	}

	/*
	 ***********************************************************************************
	 *  ordersel Section
	 ***********************************************************************************
	 */	

	/*
	 * ordersel getters and setters and actions
	 */




	

	public IDto getOrdersel() {
		// Selected order; setOrdersel sends onOrderSel when it changes.
		return ordersel;
	}
	
	/**
	 * No null guard; throws NullPointerException with no selected order.
	 */
	public String getOrderselId() {
		return ordersel.getId();
	}



	/**
	 * The int literal 0 widens to long; it is also returned when nothing is selected.
	 */
	public long getOrderselSerial() {
		if (ordersel != null) {
			return ordersel.getSerial();
		} 
		return 0;
	}

	/**
	 * Dropped with a debug line when no order is selected; no event is fired.
	 */
	public void setOrderselSerial(long serial) {
		if (ordersel != null) {
			ordersel.setSerial(serial);
		} else {
			log.debug("orderselService is null!");
		}
	}



	/**
	 * Returns null with no selection, the same as an order without a tax date.
	 */
	public Date getOrderselTaxDate() {
		if (ordersel != null) {
			return ordersel.getTaxDate();
		}
		return null;
	}

	public void setOrderselTaxDate(Date taxDate) {
		if (ordersel != null) {
			ordersel.setTaxDate(taxDate);
		} else {
			log.debug("orderselService is null!");
		}
	}



	/**
	 * Returns null both for no selection and for an unset delivery date.
	 */
	public Date getOrderselDelivery() {
		if (ordersel != null) {
			return ordersel.getDelivery();
		}
		return null;
	}

	public void setOrderselDelivery(Date delivery) {
		if (ordersel != null) {
			ordersel.setDelivery(delivery);
		} else {
			log.debug("orderselService is null!");
		}
	}


	/**
	 * Reads false with no selection.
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


	/**
	 * Reference setters have no null guard; a non-McustomerDto argument throws ClassCastException.
	 */
	public void setOrderselCustomer(IDto customer) {
		ordersel.setCustomer((McustomerDto) customer);
	}




	/**
	 * deliveryAddress takes an MaddressDto, the type held in the address slots.
	 */
	public void setOrderselDeliveryAddress(IDto deliveryAddress) {
		ordersel.setDeliveryAddress((MaddressDto) deliveryAddress);
	}




	/**
	 * store takes an MstoreDto, the type held in mystore.
	 */
	public void setOrderselStore(IDto store) {
		ordersel.setStore((MstoreDto) store);
	}




	/**
	 * status takes a SelectionTypeItemDto, the type held in selecitem and selecitemtbl.
	 */
	public void setOrderselStatus(IDto status) {
		ordersel.setStatus((SelectionTypeItemDto) status);
	}




	/**
	 * shippingType also takes a SelectionTypeItemDto.
	 */
	public void setOrderselShippingType(IDto shippingType) {
		ordersel.setShippingType((SelectionTypeItemDto) shippingType);
	}


	/**
	 * exported reads false with no selection.
	 */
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
	 * ordersel manager to add an element to positions
	 */
	 public void addToOrderselPositions(IDto positions) {
		// positions holds OrderPosDto entries, the type held in orderpossel and orderpos.
		ordersel.addToPositions((OrderPosDto) positions);
	 }

	/**
	 * ordersel manager to remove an element from positions
	 */
	 public void removeFromOrderselPositions(IDto positions) {
		// Same preconditions as addToOrderselPositions.
		ordersel.removeFromPositions((OrderPosDto) positions);
	 }






	public void setOrdersel(IDto ordersel) {
		// onOrderSel is sent only when a state machine is set and the selection changes: skipped
		// for null to null and for a dto equal to the held one. Example: order A to order B sends
		// it; A to A does not.
		if (statemachine != null && (this.ordersel != null || ordersel != null) && (this.ordersel == null || !this.ordersel.equals((COrderDto)ordersel))) {
			// Dispatched before the assignment, so getOrdersel still returns the previous order
			// when processEvent is called.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOrderSel"));
		}	
		log.debug("firePropertyChange(\"ordersel\",{},{}",this.ordersel,(COrderDto)ordersel);
		// Listeners get the previous order as old value because it is read before the field is
		// assigned.
		pcs.firePropertyChange("ordersel", this.ordersel,
				this.ordersel = (COrderDto) ordersel);
	}

	/*
	 * ordersel manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateOrdersel(IDto ordersel) {
		((IDTOService<COrderDto>) dtoServices.get("ordersel")).update((COrderDto) ordersel);
		// Writes, reloads and reselects; setOrdersel may then send onOrderSel if the reloaded dto
		// differs by equals.
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("ordersel")).reload((COrderDto) ordersel);
		setOrdersel(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadOrdersel(IDto ordersel){
		// Reload only; the reselect follows the same event rule as setOrdersel.
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("ordersel")).reload((COrderDto) ordersel);
		setOrdersel(dto);
	}

	/**
	 * Deletes through the ordersel service; the field keeps its current dto.
	 */
	@SuppressWarnings("unchecked")
	public void deleteOrdersel(IDto ordersel) {
		((IDTOService<COrderDto>) dtoServices.get("ordersel")).delete((COrderDto) ordersel);
	}

	/*
	 ***********************************************************************************
	 *  order Section
	 ***********************************************************************************
	 */	

	/*
	 * order getters and setters and actions
	 */




	

	public IDto getOrder() {
		// Plain order slot; no state-machine trigger on change.
		return order;
	}
	
	/**
	 * No null guard; throws NullPointerException with no order set.
	 */
	public String getOrderId() {
		return order.getId();
	}



	/**
	 * Returns 0 with no order, widened to long.
	 */
	public long getOrderSerial() {
		if (order != null) {
			return order.getSerial();
		} 
		return 0;
	}

	/**
	 * Dropped with a debug line when no order is set.
	 */
	public void setOrderSerial(long serial) {
		if (order != null) {
			order.setSerial(serial);
		} else {
			log.debug("orderService is null!");
		}
	}



	/**
	 * null both for no order and an unset tax date.
	 */
	public Date getOrderTaxDate() {
		if (order != null) {
			return order.getTaxDate();
		}
		return null;
	}

	public void setOrderTaxDate(Date taxDate) {
		if (order != null) {
			order.setTaxDate(taxDate);
		} else {
			log.debug("orderService is null!");
		}
	}



	/**
	 * null both for no order and an unset delivery date.
	 */
	public Date getOrderDelivery() {
		if (order != null) {
			return order.getDelivery();
		}
		return null;
	}

	public void setOrderDelivery(Date delivery) {
		if (order != null) {
			order.setDelivery(delivery);
		} else {
			log.debug("orderService is null!");
		}
	}


	/**
	 * false when no order is set.
	 */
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


	/**
	 * No null guard; needs order set and an McustomerDto argument.
	 */
	public void setOrderCustomer(IDto customer) {
		order.setCustomer((McustomerDto) customer);
	}




	/**
	 * No null guard; takes an MaddressDto.
	 */
	public void setOrderDeliveryAddress(IDto deliveryAddress) {
		order.setDeliveryAddress((MaddressDto) deliveryAddress);
	}




	/**
	 * No null guard; takes an MstoreDto.
	 */
	public void setOrderStore(IDto store) {
		order.setStore((MstoreDto) store);
	}




	/**
	 * No null guard; takes a SelectionTypeItemDto.
	 */
	public void setOrderStatus(IDto status) {
		order.setStatus((SelectionTypeItemDto) status);
	}




	/**
	 * No null guard; shippingType takes a SelectionTypeItemDto.
	 */
	public void setOrderShippingType(IDto shippingType) {
		order.setShippingType((SelectionTypeItemDto) shippingType);
	}


	/**
	 * false when no order is set.
	 */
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


	/**
	 * order manager to add an element to positions
	 */
	 public void addToOrderPositions(IDto positions) {
		// Needs order set; positions takes OrderPosDto entries.
		order.addToPositions((OrderPosDto) positions);
	 }

	/**
	 * order manager to remove an element from positions
	 */
	 public void removeFromOrderPositions(IDto positions) {
		order.removeFromPositions((OrderPosDto) positions);
	 }






	/**
	 * Fires order without any state-machine event.
	 */
	public void setOrder(IDto order) {
		log.debug("firePropertyChange(\"order\",{},{}",this.order,(COrderDto)order);
		pcs.firePropertyChange("order", this.order,
				this.order = (COrderDto) order);
	}

	/*
	 * order manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateOrder(IDto order) {
		((IDTOService<COrderDto>) dtoServices.get("order")).update((COrderDto) order);
		// Writes, reloads and stores through setOrder; a missing order service throws
		// NullPointerException.
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("order")).reload((COrderDto) order);
		setOrder(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadOrder(IDto order){
		// Reload only; stores through setOrder.
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("order")).reload((COrderDto) order);
		setOrder(dto);
	}

	/**
	 * Deletes through the order service; the field is left unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void deleteOrder(IDto order) {
		((IDTOService<COrderDto>) dtoServices.get("order")).delete((COrderDto) order);
	}

	/*
	 ***********************************************************************************
	 *  orderchk Section
	 ***********************************************************************************
	 */	

	/*
	 * orderchk getters and setters and actions
	 */




	

	public IDto getOrderchk() {
		// Third COrderDto slot; no state-machine trigger on change.
		return orderchk;
	}
	
	/**
	 * No null guard; throws NullPointerException with no orderchk set.
	 */
	public String getOrderchkId() {
		return orderchk.getId();
	}



	/**
	 * Returns 0 with no orderchk, widened to long.
	 */
	public long getOrderchkSerial() {
		if (orderchk != null) {
			return orderchk.getSerial();
		} 
		return 0;
	}

	/**
	 * Dropped with a debug line when orderchk is null.
	 */
	public void setOrderchkSerial(long serial) {
		if (orderchk != null) {
			orderchk.setSerial(serial);
		} else {
			log.debug("orderchkService is null!");
		}
	}



	/**
	 * null both for no orderchk and an unset tax date.
	 */
	public Date getOrderchkTaxDate() {
		if (orderchk != null) {
			return orderchk.getTaxDate();
		}
		return null;
	}

	public void setOrderchkTaxDate(Date taxDate) {
		if (orderchk != null) {
			orderchk.setTaxDate(taxDate);
		} else {
			log.debug("orderchkService is null!");
		}
	}



	/**
	 * null both for no orderchk and an unset delivery date.
	 */
	public Date getOrderchkDelivery() {
		if (orderchk != null) {
			return orderchk.getDelivery();
		}
		return null;
	}

	public void setOrderchkDelivery(Date delivery) {
		if (orderchk != null) {
			orderchk.setDelivery(delivery);
		} else {
			log.debug("orderchkService is null!");
		}
	}


	/**
	 * false when orderchk is null.
	 */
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


	/**
	 * No null guard; needs orderchk set and an McustomerDto argument.
	 */
	public void setOrderchkCustomer(IDto customer) {
		orderchk.setCustomer((McustomerDto) customer);
	}




	/**
	 * No null guard; takes an MaddressDto.
	 */
	public void setOrderchkDeliveryAddress(IDto deliveryAddress) {
		orderchk.setDeliveryAddress((MaddressDto) deliveryAddress);
	}




	/**
	 * No null guard; takes an MstoreDto.
	 */
	public void setOrderchkStore(IDto store) {
		orderchk.setStore((MstoreDto) store);
	}




	/**
	 * No null guard; takes a SelectionTypeItemDto.
	 */
	public void setOrderchkStatus(IDto status) {
		orderchk.setStatus((SelectionTypeItemDto) status);
	}




	/**
	 * No null guard; takes a SelectionTypeItemDto.
	 */
	public void setOrderchkShippingType(IDto shippingType) {
		orderchk.setShippingType((SelectionTypeItemDto) shippingType);
	}


	/**
	 * false when orderchk is null.
	 */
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


	/**
	 * orderchk manager to add an element to positions
	 */
	 public void addToOrderchkPositions(IDto positions) {
		// Needs orderchk set; takes OrderPosDto entries.
		orderchk.addToPositions((OrderPosDto) positions);
	 }

	/**
	 * orderchk manager to remove an element from positions
	 */
	 public void removeFromOrderchkPositions(IDto positions) {
		orderchk.removeFromPositions((OrderPosDto) positions);
	 }






	/**
	 * Fires orderchk without any state-machine event.
	 */
	public void setOrderchk(IDto orderchk) {
		log.debug("firePropertyChange(\"orderchk\",{},{}",this.orderchk,(COrderDto)orderchk);
		pcs.firePropertyChange("orderchk", this.orderchk,
				this.orderchk = (COrderDto) orderchk);
	}

	/*
	 * orderchk manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateOrderchk(IDto orderchk) {
		((IDTOService<COrderDto>) dtoServices.get("orderchk")).update((COrderDto) orderchk);
		// Writes, reloads and stores through setOrderchk; a missing orderchk service throws
		// NullPointerException.
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("orderchk")).reload((COrderDto) orderchk);
		setOrderchk(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadOrderchk(IDto orderchk){
		// Reload only; stores through setOrderchk.
		COrderDto dto = (COrderDto) ((IDTOService<COrderDto>) dtoServices.get("orderchk")).reload((COrderDto) orderchk);
		setOrderchk(dto);
	}

	/**
	 * Deletes through the orderchk service; the field is left unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void deleteOrderchk(IDto orderchk) {
		((IDTOService<COrderDto>) dtoServices.get("orderchk")).delete((COrderDto) orderchk);
	}

	/*
	 ***********************************************************************************
	 *  orderpossel Section
	 ***********************************************************************************
	 */	

	/*
	 * orderpossel getters and setters and actions
	 */




	

	public IDto getOrderpossel() {
		// Selected order position; setOrderpossel sends onOrderPosSel when it changes.
		return orderpossel;
	}
	
	/**
	 * Returns the int id of OrderPosDto; no null guard, so no selection throws
	 * NullPointerException.
	 */
	public int getOrderposselId() {
		return orderpossel.getId();
	}



	/**
	 * order takes a COrderDto; no null guard on the selected position.
	 */
	public void setOrderposselOrder(IDto order) {
		orderpossel.setOrder((COrderDto) order);
	}



	/**
	 * Returns 0 with no selected position, the same as position number zero.
	 */
	public int getOrderposselNum() {
		if (orderpossel != null) {
			return orderpossel.getNum();
		} 
		return 0;
	}

	/**
	 * Dropped with a debug line when no position is selected.
	 */
	public void setOrderposselNum(int num) {
		if (orderpossel != null) {
			orderpossel.setNum(num);
		} else {
			log.debug("orderposselService is null!");
		}
	}




	/**
	 * bundle takes an MbundleDto, the type held in the bundle slot.
	 */
	public void setOrderposselBundle(IDto bundle) {
		orderpossel.setBundle((MbundleDto) bundle);
	}



	/**
	 * Boxed Double; with no selected position it returns 0.0 rather than null, so callers can
	 * unbox it without a null check in that case.
	 */
	public Double getOrderposselQuantity() {
		if (orderpossel != null) {
			return orderpossel.getQuantity();
		} 
		return 0.0d;
	}

	public void setOrderposselQuantity(Double quantity) {
		if (orderpossel != null) {
			orderpossel.setQuantity(quantity);
		} else {
			log.debug("orderposselService is null!");
		}
	}



	/**
	 * Returns 0.0 with no selection, the same as a zero price.
	 */
	public Double getOrderposselPrice() {
		if (orderpossel != null) {
			return orderpossel.getPrice();
		} 
		return 0.0d;
	}

	public void setOrderposselPrice(Double price) {
		if (orderpossel != null) {
			orderpossel.setPrice(price);
		} else {
			log.debug("orderposselService is null!");
		}
	}



	/**
	 * Returns 0.0 with no selection, the same as nothing confirmed.
	 */
	public Double getOrderposselConfirmed() {
		if (orderpossel != null) {
			return orderpossel.getConfirmed();
		} 
		return 0.0d;
	}

	public void setOrderposselConfirmed(Double confirmed) {
		if (orderpossel != null) {
			orderpossel.setConfirmed(confirmed);
		} else {
			log.debug("orderposselService is null!");
		}
	}



	/**
	 * animalId is a String; null with no selection.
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



	/**
	 * Returns 0 with no selection.
	 */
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
	 * onOrderPosSel is sent only when a state machine is set and the selection changes by the same
	 * rule as the other selection setters. Example: position 1 to position 2 sends it; reselecting
	 * an equal position does not.
	 */
	public void setOrderpossel(IDto orderpossel) {
		if (statemachine != null && (this.orderpossel != null || orderpossel != null) && (this.orderpossel == null || !this.orderpossel.equals((OrderPosDto)orderpossel))) {
			// Dispatched before the field changes, so handlers that read getOrderpossel still see
			// the previous position.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOrderPosSel"));
		}	
		log.debug("firePropertyChange(\"orderpossel\",{},{}",this.orderpossel,(OrderPosDto)orderpossel);
		// The old value is read before the assignment, so listeners get both positions.
		pcs.firePropertyChange("orderpossel", this.orderpossel,
				this.orderpossel = (OrderPosDto) orderpossel);
	}

	/*
	 * orderpossel manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateOrderpossel(IDto orderpossel) {
		((IDTOService<OrderPosDto>) dtoServices.get("orderpossel")).update((OrderPosDto) orderpossel);
		// Writes, reloads and reselects; the reselect may send onOrderPosSel if the reloaded dto
		// is not equal to the held one.
		OrderPosDto dto = (OrderPosDto) ((IDTOService<OrderPosDto>) dtoServices.get("orderpossel")).reload((OrderPosDto) orderpossel);
		setOrderpossel(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadOrderpossel(IDto orderpossel){
		// Reload only; reselects through setOrderpossel with its event rule.
		OrderPosDto dto = (OrderPosDto) ((IDTOService<OrderPosDto>) dtoServices.get("orderpossel")).reload((OrderPosDto) orderpossel);
		setOrderpossel(dto);
	}

	/**
	 * Deletes through the orderpossel service; the selection itself is left unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void deleteOrderpossel(IDto orderpossel) {
		((IDTOService<OrderPosDto>) dtoServices.get("orderpossel")).delete((OrderPosDto) orderpossel);
	}

	/*
	 ***********************************************************************************
	 *  orderpos Section
	 ***********************************************************************************
	 */	

	/*
	 * orderpos getters and setters and actions
	 */




	

	public IDto getOrderpos() {
		// Plain OrderPosDto slot; no state-machine trigger on change.
		return orderpos;
	}
	
	/**
	 * int id; no null guard.
	 */
	public int getOrderposId() {
		return orderpos.getId();
	}



	/**
	 * No null guard; takes a COrderDto.
	 */
	public void setOrderposOrder(IDto order) {
		orderpos.setOrder((COrderDto) order);
	}



	/**
	 * Returns 0 with no orderpos.
	 */
	public int getOrderposNum() {
		if (orderpos != null) {
			return orderpos.getNum();
		} 
		return 0;
	}

	/**
	 * Dropped with a debug line when orderpos is null.
	 */
	public void setOrderposNum(int num) {
		if (orderpos != null) {
			orderpos.setNum(num);
		} else {
			log.debug("orderposService is null!");
		}
	}




	/**
	 * No null guard; takes an MbundleDto.
	 */
	public void setOrderposBundle(IDto bundle) {
		orderpos.setBundle((MbundleDto) bundle);
	}



	/**
	 * Returns a boxed 0.0 with no orderpos.
	 */
	public Double getOrderposQuantity() {
		if (orderpos != null) {
			return orderpos.getQuantity();
		} 
		return 0.0d;
	}

	public void setOrderposQuantity(Double quantity) {
		if (orderpos != null) {
			orderpos.setQuantity(quantity);
		} else {
			log.debug("orderposService is null!");
		}
	}



	/**
	 * Returns a boxed 0.0 with no orderpos.
	 */
	public Double getOrderposPrice() {
		if (orderpos != null) {
			return orderpos.getPrice();
		} 
		return 0.0d;
	}

	public void setOrderposPrice(Double price) {
		if (orderpos != null) {
			orderpos.setPrice(price);
		} else {
			log.debug("orderposService is null!");
		}
	}



	/**
	 * Returns a boxed 0.0 with no orderpos.
	 */
	public Double getOrderposConfirmed() {
		if (orderpos != null) {
			return orderpos.getConfirmed();
		} 
		return 0.0d;
	}

	public void setOrderposConfirmed(Double confirmed) {
		if (orderpos != null) {
			orderpos.setConfirmed(confirmed);
		} else {
			log.debug("orderposService is null!");
		}
	}



	/**
	 * null with no orderpos.
	 */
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



	/**
	 * Returns 0 with no orderpos.
	 */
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






	/**
	 * Fires orderpos without any state-machine event.
	 */
	public void setOrderpos(IDto orderpos) {
		log.debug("firePropertyChange(\"orderpos\",{},{}",this.orderpos,(OrderPosDto)orderpos);
		pcs.firePropertyChange("orderpos", this.orderpos,
				this.orderpos = (OrderPosDto) orderpos);
	}

	/*
	 * orderpos manager to handle crud operations
	 */
	@SuppressWarnings("unchecked")
	public void updateOrderpos(IDto orderpos) {
		((IDTOService<OrderPosDto>) dtoServices.get("orderpos")).update((OrderPosDto) orderpos);
		// Writes, reloads and stores through setOrderpos; a missing orderpos service throws
		// NullPointerException.
		OrderPosDto dto = (OrderPosDto) ((IDTOService<OrderPosDto>) dtoServices.get("orderpos")).reload((OrderPosDto) orderpos);
		setOrderpos(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadOrderpos(IDto orderpos){
		// Reload only; stores through setOrderpos.
		OrderPosDto dto = (OrderPosDto) ((IDTOService<OrderPosDto>) dtoServices.get("orderpos")).reload((OrderPosDto) orderpos);
		setOrderpos(dto);
	}

	/**
	 * Deletes through the orderpos service; the field is left unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void deleteOrderpos(IDto orderpos) {
		((IDTOService<OrderPosDto>) dtoServices.get("orderpos")).delete((OrderPosDto) orderpos);
	}

	/*
	 ***********************************************************************************
	 *  addresssel Section
	 ***********************************************************************************
	 */	

	/*
	 * addresssel getters and setters and actions
	 */




	

	public IDto getAddresssel() {
		// Selected address; setAddresssel sends onSelection when it changes.
		return addresssel;
	}
	
	/**
	 * No null guard; throws NullPointerException with no selected address.
	 */
	public String getAddressselId() {
		return addresssel.getId();
	}



	/**
	 * null with no selection, the same as an address without a name.
	 */
	public String getAddressselName() {
		if (addresssel != null) {
			return addresssel.getName();
		}
		return null;
	}

	/**
	 * Dropped with a debug line when no address is selected.
	 */
	public void setAddressselName(String name) {
		if (addresssel != null) {
			addresssel.setName(name);
		} else {
			log.debug("addressselService is null!");
		}
	}



	/**
	 * null with no selection.
	 */
	public String getAddressselStreet() {
		if (addresssel != null) {
			return addresssel.getStreet();
		}
		return null;
	}

	public void setAddressselStreet(String street) {
		if (addresssel != null) {
			addresssel.setStreet(street);
		} else {
			log.debug("addressselService is null!");
		}
	}



	/**
	 * null with no selection.
	 */
	public String getAddressselPostal_code() {
		if (addresssel != null) {
			return addresssel.getPostal_code();
		}
		return null;
	}

	// /////////////////// addresssel properties /////////////////////

	public void setAddressselPostal_code(String postal_code) {
		if (addresssel != null) {
			addresssel.setPostal_code(postal_code);
		} else {
			log.debug("addressselService is null!");
		}
	}
	
	/**
	 * The blank line inside the if block does not change behaviour; null is returned only when no
	 * address is selected or the city is unset.
	 */
	public String getAddressselCity() {
		if (addresssel != null) {

			return addresssel.getCity();
		} else {
			return null;
		}
	}
	
	public void setAddressselCity(String city) {
		if (addresssel != null) {
			addresssel.setCity(city);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselState_province() {
		if (addresssel != null) {

			return addresssel.getState_province();
		} else {
			return null;
		}
	}
	
	public void setAddressselState_province(String state_province) {
		if (addresssel != null) {
			addresssel.setState_province(state_province);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * country takes a CountryDto here, unlike the String country on the customer; no null guard.
	 */
	public void setAddressselCountry(IDto country) {
		addresssel.setCountry((CountryDto) country);

	}


	public String getAddressselPhone1() {
		if (addresssel != null) {

			return addresssel.getPhone1();
		} else {
			return null;
		}
	}
	
	public void setAddressselPhone1(String phone1) {
		if (addresssel != null) {
			addresssel.setPhone1(phone1);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselPhone2() {
		if (addresssel != null) {

			return addresssel.getPhone2();
		} else {
			return null;
		}
	}
	
	public void setAddressselPhone2(String phone2) {
		if (addresssel != null) {
			addresssel.setPhone2(phone2);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselFax() {
		if (addresssel != null) {

			return addresssel.getFax();
		} else {
			return null;
		}
	}
	
	public void setAddressselFax(String fax) {
		if (addresssel != null) {
			addresssel.setFax(fax);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * customer takes an McustomerDto; no null guard.
	 */
	public void setAddressselCustomer(IDto customer) {
		addresssel.setCustomer((McustomerDto) customer);

	}

	/**
	 * customers takes McustomerDto entries; needs a selected address.
	 */
	public void addToAddressselCustomers(IDto customers) {
		addresssel.addToCustomers((McustomerDto) customers);

	}
	
	public void removeFromAddressselCustomers(IDto customers) {
		addresssel.removeFromCustomers((McustomerDto) customers);

	}


	/**
	 * stores takes MstoreDto entries; needs a selected address.
	 */
	public void addToAddressselStores(IDto stores) {
		addresssel.addToStores((MstoreDto) stores);

	}
	
	public void removeFromAddressselStores(IDto stores) {
		addresssel.removeFromStores((MstoreDto) stores);

	}



	/**
	 * false with no selected address.
	 */
	public boolean getAddressselMain() {
		if (addresssel != null) {

			return addresssel.getMain();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setAddressselMain(boolean main) {
		if (addresssel != null) {
			addresssel.setMain(main);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * The s-prefixed fields sname, sstreet, szipcode, scity, sprovince and scountry are plain
	 * Strings forwarded like the others.
	 */
	public String getAddressselSname() {
		if (addresssel != null) {

			return addresssel.getSname();
		} else {
			return null;
		}
	}
	
	public void setAddressselSname(String sname) {
		if (addresssel != null) {
			addresssel.setSname(sname);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselSstreet() {
		if (addresssel != null) {

			return addresssel.getSstreet();
		} else {
			return null;
		}
	}
	
	public void setAddressselSstreet(String sstreet) {
		if (addresssel != null) {
			addresssel.setSstreet(sstreet);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselSzipcode() {
		if (addresssel != null) {

			return addresssel.getSzipcode();
		} else {
			return null;
		}
	}
	
	public void setAddressselSzipcode(String szipcode) {
		if (addresssel != null) {
			addresssel.setSzipcode(szipcode);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselScity() {
		if (addresssel != null) {

			return addresssel.getScity();
		} else {
			return null;
		}
	}
	
	public void setAddressselScity(String scity) {
		if (addresssel != null) {
			addresssel.setScity(scity);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselSprovince() {
		if (addresssel != null) {

			return addresssel.getSprovince();
		} else {
			return null;
		}
	}
	
	public void setAddressselSprovince(String sprovince) {
		if (addresssel != null) {
			addresssel.setSprovince(sprovince);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselScountry() {
		if (addresssel != null) {

			return addresssel.getScountry();
		} else {
			return null;
		}
	}
	
	public void setAddressselScountry(String scountry) {
		if (addresssel != null) {
			addresssel.setScountry(scountry);
		} else {
			log.debug("addressselService is null!");
		}
	}


	/**
	 * dkname; null with no selection.
	 */
	public String getAddressselDkname() {
		if (addresssel != null) {

			return addresssel.getDkname();
		} else {
			return null;
		}
	}
	
	public void setAddressselDkname(String dkname) {
		if (addresssel != null) {
			addresssel.setDkname(dkname);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public void setAddresssel(IDto addresssel) {
		// a changed selection triggers the statemachine's onSelection event
		if (statemachine != null
				&& !((this.addresssel == null && addresssel == null) || (this.addresssel != null
						&& addresssel != null && this.addresssel
						.equals((MaddressDto) addresssel)))) {
			// Sent before the field changes, so handlers still see the previous address in
			// addresssel. The negated test above sends nothing for null to null or for an equal
			// dto.
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"addresssel\",{},{}", this.addresssel,
				(MaddressDto) addresssel);
		// The old value is read before the assignment in the argument list, so listeners get both
		// addresses.
		this.pcs.firePropertyChange("addresssel", this.addresssel,
				this.addresssel = (MaddressDto) addresssel);
	}

	/**
	 * Uses the raw IDTOService type; the service is looked up by the property name addresssel and
	 * a missing entry throws NullPointerException.
	 */
	public void updateAddresssel(IDto addresssel) {
		((IDTOService) dtoServices.get("addresssel"))
				.update((MaddressDto) addresssel);
		// The reloaded dto goes through setAddresssel, so onSelection may be sent when it is not
		// equal to the held one.
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices
				.get("addresssel")).reload((MaddressDto) addresssel);
		setAddresssel(dto);
	}

	public void reloadAddresssel(IDto addresssel) {
		// Reload only; the reselect follows the event rule of setAddresssel.
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices
				.get("addresssel")).reload((MaddressDto) addresssel);
		setAddresssel(dto);
	}

	/**
	 * Deletes through the addresssel service; the selection field is left unchanged.
	 */
	public void deleteAddresssel(IDto addresssel) {
		((IDTOService) dtoServices.get("addresssel"))
				.delete((MaddressDto) addresssel);
	}

	// /////////////////// address properties /////////////////////

	public IDto getAddress() {
		// Plain address slot; no state-machine trigger on change.
		return (address);
	}

	/**
	 * No null guard; throws NullPointerException when address is null.
	 */
	public String getAddressId() {
		return (address.getId());
	}


	/**
	 * null with no address.
	 */
	public String getAddressName() {
		if (address != null) {

			return address.getName();
		} else {
			return null;
		}
	}
	
	/**
	 * Dropped with a debug line when address is null.
	 */
	public void setAddressName(String name) {
		if (address != null) {
			address.setName(name);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressStreet() {
		if (address != null) {

			return address.getStreet();
		} else {
			return null;
		}
	}
	
	public void setAddressStreet(String street) {
		if (address != null) {
			address.setStreet(street);
		} else {
			log.debug("addressService is null!");
		}
	}


	public String getAddressPostal_code() {
		if (address != null) {

			return address.getPostal_code();
		} else {
			return null;
		}
	}
	
	public void setAddressPostal_code(String postal_code) {
		if (address != null) {
			address.setPostal_code(postal_code);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressCity() {
		if (address != null) {

			return address.getCity();
		} else {
			return null;
		}
	}
	
	public void setAddressCity(String city) {
		if (address != null) {
			address.setCity(city);
		} else {
			log.debug("addressService is null!");
		}
	}


	public String getAddressState_province() {
		if (address != null) {

			return address.getState_province();
		} else {
			return null;
		}
	}
	
	public void setAddressState_province(String state_province) {
		if (address != null) {
			address.setState_province(state_province);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * CountryDto reference; no null guard.
	 */
	public void setAddressCountry(IDto country) {
		address.setCountry((CountryDto) country);

	}








	public String getAddressPhone1() {
		if (address != null) {

			return address.getPhone1();
		} else {
			return null;
		}
	}
	
	public void setAddressPhone1(String phone1) {
		if (address != null) {
			address.setPhone1(phone1);
		} else {
			log.debug("addressService is null!");
		}
	}


	public String getAddressPhone2() {
		if (address != null) {

			return address.getPhone2();
		} else {
			return null;
		}
	}
	
	public void setAddressPhone2(String phone2) {
		if (address != null) {
			address.setPhone2(phone2);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressFax() {
		if (address != null) {

			return address.getFax();
		} else {
			return null;
		}
	}
	
	public void setAddressFax(String fax) {
		if (address != null) {
			address.setFax(fax);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * No null guard; takes an McustomerDto.
	 */
	public void setAddressCustomer(IDto customer) {
		address.setCustomer((McustomerDto) customer);

	}
	
	/**
	 * Needs address set; customers takes McustomerDto entries.
	 */
	public void addToAddressCustomers(IDto customers) {
		address.addToCustomers((McustomerDto) customers);

	}
	
	public void removeFromAddressCustomers(IDto customers) {
		address.removeFromCustomers((McustomerDto) customers);

	}

	/**
	 * Needs address set; stores takes MstoreDto entries.
	 */
	public void addToAddressStores(IDto stores) {
		address.addToStores((MstoreDto) stores);

	}
	
	public void removeFromAddressStores(IDto stores) {
		address.removeFromStores((MstoreDto) stores);

	}

	/**
	 * false with no address.
	 */
	public boolean getAddressMain() {
		if (address != null) {

			return address.getMain();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setAddressMain(boolean main) {
		if (address != null) {
			address.setMain(main);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressSname() {
		if (address != null) {

			return address.getSname();
		} else {
			return null;
		}
	}
	
	public void setAddressSname(String sname) {
		if (address != null) {
			address.setSname(sname);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressSstreet() {
		if (address != null) {

			return address.getSstreet();
		} else {
			return null;
		}
	}
	
	public void setAddressSstreet(String sstreet) {
		if (address != null) {
			address.setSstreet(sstreet);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressSzipcode() {
		if (address != null) {

			return address.getSzipcode();
		} else {
			return null;
		}
	}
	
	public void setAddressSzipcode(String szipcode) {
		if (address != null) {
			address.setSzipcode(szipcode);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressScity() {
		if (address != null) {

			return address.getScity();
		} else {
			return null;
		}
	}
	
	public void setAddressScity(String scity) {
		if (address != null) {
			address.setScity(scity);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressSprovince() {
		if (address != null) {

			return address.getSprovince();
		} else {
			return null;
		}
	}
	
	public void setAddressSprovince(String sprovince) {
		if (address != null) {
			address.setSprovince(sprovince);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressScountry() {
		if (address != null) {

			return address.getScountry();
		} else {
			return null;
		}
	}
	
	public void setAddressScountry(String scountry) {
		if (address != null) {
			address.setScountry(scountry);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressDkname() {
		if (address != null) {

			return address.getDkname();
		} else {
			return null;
		}
	}
	
	public void setAddressDkname(String dkname) {
		if (address != null) {
			address.setDkname(dkname);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * Fires address without any state-machine event.
	 */
	public void setAddress(IDto address) {
		log.debug("firePropertyChange(\"address\",{},{}", this.address,
				(MaddressDto) address);
		this.pcs.firePropertyChange("address", this.address,
				this.address = (MaddressDto) address);
	}

	public void updateAddress(IDto address) {
		((IDTOService) dtoServices.get("address"))
				.update((MaddressDto) address);
		// Written first, then reloaded and stored through setAddress; a missing address service
		// throws NullPointerException.
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices.get("address"))
				.reload((MaddressDto) address);
		setAddress(dto);
	}

	public void reloadAddress(IDto address) {
		// Reload only; stores through setAddress.
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices.get("address"))
				.reload((MaddressDto) address);
		setAddress(dto);
	}

	/**
	 * Deletes through the address service; the field is left unchanged.
	 */
	public void deleteAddress(IDto address) {
		((IDTOService) dtoServices.get("address"))
				.delete((MaddressDto) address);
	}

	// /////////////////// addresman properties /////////////////////

	public IDto getAddresman() {
		// Third MaddressDto slot; no state-machine trigger on change.
		return (addresman);
	}

	/**
	 * No null guard; throws NullPointerException when addresman is null.
	 */
	public String getAddresmanId() {
		return (addresman.getId());
	}


	/**
	 * null with no addresman.
	 */
	public String getAddresmanName() {
		if (addresman != null) {

			return addresman.getName();
		} else {
			return null;
		}
	}
	
	/**
	 * Dropped with a debug line when addresman is null.
	 */
	public void setAddresmanName(String name) {
		if (addresman != null) {
			addresman.setName(name);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanStreet() {
		if (addresman != null) {

			return addresman.getStreet();
		} else {
			return null;
		}
	}
	
	public void setAddresmanStreet(String street) {
		if (addresman != null) {
			addresman.setStreet(street);
		} else {
			log.debug("addresmanService is null!");
		}
	}


	public String getAddresmanPostal_code() {
		if (addresman != null) {

			return addresman.getPostal_code();
		} else {
			return null;
		}
	}
	
	public void setAddresmanPostal_code(String postal_code) {
		if (addresman != null) {
			addresman.setPostal_code(postal_code);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanCity() {
		if (addresman != null) {

			return addresman.getCity();
		} else {
			return null;
		}
	}
	
	public void setAddresmanCity(String city) {
		if (addresman != null) {
			addresman.setCity(city);
		} else {
			log.debug("addresmanService is null!");
		}
	}


	public String getAddresmanState_province() {
		if (addresman != null) {

			return addresman.getState_province();
		} else {
			return null;
		}
	}
	
	public void setAddresmanState_province(String state_province) {
		if (addresman != null) {
			addresman.setState_province(state_province);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * CountryDto reference; no null guard.
	 */
	public void setAddresmanCountry(IDto country) {
		addresman.setCountry((CountryDto) country);

	}








	public String getAddresmanPhone1() {
		if (addresman != null) {

			return addresman.getPhone1();
		} else {
			return null;
		}
	}
	
	public void setAddresmanPhone1(String phone1) {
		if (addresman != null) {
			addresman.setPhone1(phone1);
		} else {
			log.debug("addresmanService is null!");
		}
	}


	public String getAddresmanPhone2() {
		if (addresman != null) {

			return addresman.getPhone2();
		} else {
			return null;
		}
	}
	
	public void setAddresmanPhone2(String phone2) {
		if (addresman != null) {
			addresman.setPhone2(phone2);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanFax() {
		if (addresman != null) {

			return addresman.getFax();
		} else {
			return null;
		}
	}
	
	public void setAddresmanFax(String fax) {
		if (addresman != null) {
			addresman.setFax(fax);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * No null guard; takes an McustomerDto.
	 */
	public void setAddresmanCustomer(IDto customer) {
		addresman.setCustomer((McustomerDto) customer);

	}
	
	/**
	 * Needs addresman set; customers takes McustomerDto entries.
	 */
	public void addToAddresmanCustomers(IDto customers) {
		addresman.addToCustomers((McustomerDto) customers);

	}
	
	public void removeFromAddresmanCustomers(IDto customers) {
		addresman.removeFromCustomers((McustomerDto) customers);

	}

	/**
	 * Needs addresman set; stores takes MstoreDto entries.
	 */
	public void addToAddresmanStores(IDto stores) {
		addresman.addToStores((MstoreDto) stores);

	}
	
	public void removeFromAddresmanStores(IDto stores) {
		addresman.removeFromStores((MstoreDto) stores);

	}

	/**
	 * false with no addresman.
	 */
	public boolean getAddresmanMain() {
		if (addresman != null) {

			return addresman.getMain();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setAddresmanMain(boolean main) {
		if (addresman != null) {
			addresman.setMain(main);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanSname() {
		if (addresman != null) {

			return addresman.getSname();
		} else {
			return null;
		}
	}
	
	public void setAddresmanSname(String sname) {
		if (addresman != null) {
			addresman.setSname(sname);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanSstreet() {
		if (addresman != null) {

			return addresman.getSstreet();
		} else {
			return null;
		}
	}
	
	public void setAddresmanSstreet(String sstreet) {
		if (addresman != null) {
			addresman.setSstreet(sstreet);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanSzipcode() {
		if (addresman != null) {

			return addresman.getSzipcode();
		} else {
			return null;
		}
	}
	
	public void setAddresmanSzipcode(String szipcode) {
		if (addresman != null) {
			addresman.setSzipcode(szipcode);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanScity() {
		if (addresman != null) {

			return addresman.getScity();
		} else {
			return null;
		}
	}
	
	public void setAddresmanScity(String scity) {
		if (addresman != null) {
			addresman.setScity(scity);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanSprovince() {
		if (addresman != null) {

			return addresman.getSprovince();
		} else {
			return null;
		}
	}
	
	public void setAddresmanSprovince(String sprovince) {
		if (addresman != null) {
			addresman.setSprovince(sprovince);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanScountry() {
		if (addresman != null) {

			return addresman.getScountry();
		} else {
			return null;
		}
	}
	
	public void setAddresmanScountry(String scountry) {
		if (addresman != null) {
			addresman.setScountry(scountry);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanDkname() {
		if (addresman != null) {

			return addresman.getDkname();
		} else {
			return null;
		}
	}
	
	public void setAddresmanDkname(String dkname) {
		if (addresman != null) {
			addresman.setDkname(dkname);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * Fires addresman without any state-machine event.
	 */
	public void setAddresman(IDto addresman) {
		log.debug("firePropertyChange(\"addresman\",{},{}", this.addresman,
				(MaddressDto) addresman);
		this.pcs.firePropertyChange("addresman", this.addresman,
				this.addresman = (MaddressDto) addresman);
	}

	public void updateAddresman(IDto addresman) {
		((IDTOService) dtoServices.get("addresman"))
				.update((MaddressDto) addresman);
		// Written first, then reloaded and stored through setAddresman.
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices.get("addresman"))
				.reload((MaddressDto) addresman);
		setAddresman(dto);
	}

	public void reloadAddresman(IDto addresman) {
		// Reload only; stores through setAddresman.
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices.get("addresman"))
				.reload((MaddressDto) addresman);
		setAddresman(dto);
	}

	/**
	 * Deletes through the addresman service; the field is left unchanged.
	 */
	public void deleteAddresman(IDto addresman) {
		((IDTOService) dtoServices.get("addresman"))
				.delete((MaddressDto) addresman);
	}

	// /////////////////// country properties /////////////////////

	public IDto getCountry() {
		// Current CountryDto; no state-machine trigger on change.
		return (country);
	}

	/**
	 * No null guard; throws NullPointerException when country is null.
	 */
	public String getCountryId() {
		return (country.getId());
	}

	/**
	 * null with no country.
	 */
	public String getCountryName() {
		if (country != null) {

			return country.getName();
		} else {
			return null;
		}
	}
	
	public void setCountryName(String name) {
		if (country != null) {
			country.setName(name);
		} else {
			log.debug("countryService is null!");
		}
	}

	/**
	 * isoCode is a String forwarded without checks; null with no country.
	 */
	public String getCountryIsoCode() {
		if (country != null) {

			return country.getIsoCode();
		} else {
			return null;
		}
	}
	
	public void setCountryIsoCode(String isoCode) {
		if (country != null) {
			country.setIsoCode(isoCode);
		} else {
			log.debug("countryService is null!");
		}
	}



	/**
	 * rates takes SalesTaxDto entries, the type held in the salestax slot; needs country set.
	 */
	public void addToCountryRates(IDto rates) {
		country.addToRates((SalesTaxDto) rates);

	}
	
	public void removeFromCountryRates(IDto rates) {
		country.removeFromRates((SalesTaxDto) rates);

	}

	/**
	 * addresses takes MaddressDto entries; needs country set.
	 */
	public void addToCountryAddresses(IDto addresses) {
		country.addToAddresses((MaddressDto) addresses);

	}
	
	public void removeFromCountryAddresses(IDto addresses) {
		country.removeFromAddresses((MaddressDto) addresses);

	}

	/**
	 * Fires country without any state-machine event.
	 */
	public void setCountry(IDto country) {
		log.debug("firePropertyChange(\"country\",{},{}", this.country,
				(CountryDto) country);
		this.pcs.firePropertyChange("country", this.country,
				this.country = (CountryDto) country);
	}

	public void updateCountry(IDto country) {
		((IDTOService) dtoServices.get("country"))
				.update((CountryDto) country);
		// Written first, then reloaded and stored through setCountry.
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices.get("country"))
				.reload((CountryDto) country);
		setCountry(dto);
	}

	public void reloadCountry(IDto country) {
		// Reload only; stores through setCountry.
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices.get("country"))
				.reload((CountryDto) country);
		setCountry(dto);
	}

	/**
	 * Deletes through the country service; the field is left unchanged.
	 */
	public void deleteCountry(IDto country) {
		((IDTOService) dtoServices.get("country"))
				.delete((CountryDto) country);
	}

	// /////////////////// product properties /////////////////////

	public IDto getProduct() {
		// Current product; no state-machine trigger on change.
		return (product);
	}

	/**
	 * No null guard; throws NullPointerException when product is null.
	 */
	public String getProductId() {
		return (product.getId());
	}


	/**
	 * null with no product.
	 */
	public String getProductSku() {
		if (product != null) {

			return product.getSku();
		} else {
			return null;
		}
	}
	
	/**
	 * Dropped with a debug line when product is null.
	 */
	public void setProductSku(String sku) {
		if (product != null) {
			product.setSku(sku);
		} else {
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
			log.debug("productService is null!");
		}
	}

	/**
	 * nameForPrint is a String separate from product_name; null with no product.
	 */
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
			log.debug("productService is null!");
		}
	}

	/**************************************************
	 * 
	 * Product
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties
	public int getProductDecimal_digits() {
		// Returns 0 with no product, the same as zero decimal digits.
		if (product != null) {
			return product.getDecimal_digits();
		}
		return 0;
	}

	public void setProductDecimal_digits(int decimal_digits) {
		if (product != null) {
			product.setDecimal_digits(decimal_digits);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * TypeFWeight is an enum type of the dtos package; null with no product.
	 */
	public TypeFWeight getProductF_weight() {
		if (product != null) {
			return product.getF_weight();
		}
		return null;
	}

	public void setProductF_weight(TypeFWeight f_weight) {
		if (product != null) {
			product.setF_weight(f_weight);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * Returns 0 with no product.
	 */
	public int getProductFsk() {
		if (product != null) {
			return product.getFsk();
		}
		return 0;
	}

	public void setProductFsk(int fsk) {
		if (product != null) {
			product.setFsk(fsk);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * last_sale is an int here; 0 with no product.
	 */
	public int getProductLast_sale() {
		if (product != null) {
			return product.getLast_sale();
		}
		return 0;
	}

	public void setProductLast_sale(int last_sale) {
		if (product != null) {
			product.setLast_sale(last_sale);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * false with no product.
	 */
	public boolean getProductManual_price() {
		if (product != null) {
			return product.getManual_price();
		}
		return Boolean.FALSE;
	}

	public void setProductManual_price(boolean manual_price) {
		if (product != null) {
			product.setManual_price(manual_price);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductManual_rebate() {
		if (product != null) {
			return product.getManual_rebate();
		}
		return Boolean.FALSE;
	}

	public void setProductManual_rebate(boolean manual_rebate) {
		if (product != null) {
			product.setManual_rebate(manual_rebate);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductNo_manual_amount() {
		if (product != null) {
			return product.getNo_manual_amount();
		}
		return Boolean.FALSE;
	}

	public void setProductNo_manual_amount(boolean no_manual_amount) {
		if (product != null) {
			product.setNo_manual_amount(no_manual_amount);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductNo_manual_discount() {
		if (product != null) {
			return product.getNo_manual_discount();
		}
		return Boolean.FALSE;
	}

	public void setProductNo_manual_discount(boolean no_manual_discount) {
		if (product != null) {
			product.setNo_manual_discount(no_manual_discount);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * plu, pluLabel and pluImage are plain Strings; null with no product.
	 */
	public String getProductPlu() {
		if (product != null) {
			return product.getPlu();
		}
		return null;
	}

	public void setProductPlu(String plu) {
		if (product != null) {
			product.setPlu(plu);
		} else {
			log.debug("productService is null!");
		}
	}

	public String getProductPluLabel() {
		if (product != null) {
			return product.getPluLabel();
		}
		return null;
	}

	public void setProductPluLabel(String pluLabel) {
		if (product != null) {
			product.setPluLabel(pluLabel);
		} else {
			log.debug("productService is null!");
		}
	}

	public String getProductPluImage() {
		if (product != null) {
			return product.getPluImage();
		}
		return null;
	}

	public void setProductPluImage(String pluImage) {
		if (product != null) {
			product.setPluImage(pluImage);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * Returns 0.0 with no product, the same as a zero srp.
	 */
	public double getProductSrp() {
		if (product != null) {
			return product.getSrp();
		}
		return 0.0;
	}

	public void setProductSrp(double srp) {
		if (product != null) {
			product.setSrp(srp);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * Returns 0.0 with no product.
	 */
	public double getProductGrossWeight() {
		if (product != null) {
			return product.getGrossWeight();
		}
		return 0.0;
	}

	public void setProductGrossWeight(double grossWeight) {
		if (product != null) {
			product.setGrossWeight(grossWeight);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * Returns 0.0 with no product.
	 */
	public double getProductTaxUnit() {
		if (product != null) {
			return product.getTaxUnit();
		}
		return 0.0;
	}

	public void setProductTaxUnit(double taxUnit) {
		if (product != null) {
			product.setTaxUnit(taxUnit);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductCheckMandatories() {
		if (product != null) {
			return product.getCheckMandatories();
		}
		return Boolean.FALSE;
	}

	public void setProductCheckMandatories(boolean checkMandatories) {
		if (product != null) {
			product.setCheckMandatories(checkMandatories);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductNoMerge() {
		if (product != null) {
			return product.getNoMerge();
		}
		return Boolean.FALSE;
	}

	public void setProductNoMerge(boolean noMerge) {
		if (product != null) {
			product.setNoMerge(noMerge);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductNoRebate() {
		if (product != null) {
			return product.getNoRebate();
		}
		return Boolean.FALSE;
	}

	public void setProductNoRebate(boolean noRebate) {
		if (product != null) {
			product.setNoRebate(noRebate);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * blocked reads false with no product, so a missing product looks like one that is not
	 * blocked.
	 */
	public boolean getProductBlocked() {
		if (product != null) {
			return product.getBlocked();
		}
		return Boolean.FALSE;
	}

	public void setProductBlocked(boolean blocked) {
		if (product != null) {
			product.setBlocked(blocked);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductCheckToGo() {
		if (product != null) {
			return product.getCheckToGo();
		}
		return Boolean.FALSE;
	}

	public void setProductCheckToGo(boolean checkToGo) {
		if (product != null) {
			product.setCheckToGo(checkToGo);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductExclusive() {
		if (product != null) {
			return product.getExclusive();
		}
		return Boolean.FALSE;
	}

	public void setProductExclusive(boolean exclusive) {
		if (product != null) {
			product.setExclusive(exclusive);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductWeighingQty() {
		if (product != null) {
			return product.getWeighingQty();
		}
		return Boolean.FALSE;
	}

	public void setProductWeighingQty(boolean weighingQty) {
		if (product != null) {
			product.setWeighingQty(weighingQty);
		} else {
			log.debug("productService is null!");
		}
	}

	public boolean getProductWeighingMulti() {
		if (product != null) {
			return product.getWeighingMulti();
		}
		return Boolean.FALSE;
	}

	public void setProductWeighingMulti(boolean weighingMulti) {
		if (product != null) {
			product.setWeighingMulti(weighingMulti);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * EpayType is an enum type of the dtos package; null with no product.
	 */
	public EpayType getProductEpayType() {
		if (product != null) {
			return product.getEpayType();
		}
		return null;
	}

	public void setProductEpayType(EpayType epayType) {
		if (product != null) {
			product.setEpayType(epayType);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * PositionSupplementMode is an enum type of the dtos package; null with no product.
	 */
	public PositionSupplementMode getProductPosSupplementMode() {
		if (product != null) {
			return product.getPosSupplementMode();
		}
		return null;
	}

	public void setProductPosSupplementMode(PositionSupplementMode posSupplementMode) {
		if (product != null) {
			product.setPosSupplementMode(posSupplementMode);
		} else {
			log.debug("productService is null!");
		}
	}

	// Setters for REFERENCE properties
	public void setProductPricelead(IDto pricelead) {
		// pricelead takes another MproductDto; no null guard.
		product.setPricelead((MproductDto) pricelead);
	}

	// add/remove for MULTIPLE properties
	public void addToProductPrices(IDto prices) {
		// prices takes McustomerPriceDto entries; needs product set.
		product.addToPrices((McustomerPriceDto) prices);
	}

	public void removeFromProductPrices(IDto prices) {
		product.removeFromPrices((McustomerPriceDto) prices);
	}

	/**
	 * groupprices takes MgroupPriceDto entries, the type held in groupprice.
	 */
	public void addToProductGroupprices(IDto groupprices) {
		product.addToGroupprices((MgroupPriceDto) groupprices);
	}

	public void removeFromProductGroupprices(IDto groupprices) {
		product.removeFromGroupprices((MgroupPriceDto) groupprices);
	}

	/**
	 * gtins takes MgtinDto entries, the type held in mgtin.
	 */
	public void addToProductGtins(IDto gtins) {
		product.addToGtins((MgtinDto) gtins);
	}

	public void removeFromProductGtins(IDto gtins) {
		product.removeFromGtins((MgtinDto) gtins);
	}

	/**
	 * bundles takes MbundleDto entries, the type held in bundle.
	 */
	public void addToProductBundles(IDto bundles) {
		product.addToBundles((MbundleDto) bundles);
	}

	public void removeFromProductBundles(IDto bundles) {
		product.removeFromBundles((MbundleDto) bundles);
	}

	/**
	 * rebates takes MgroupRebateDto entries, the type held in grouprebate.
	 */
	public void addToProductRebates(IDto rebates) {
		product.addToRebates((MgroupRebateDto) rebates);
	}

	public void removeFromProductRebates(IDto rebates) {
		product.removeFromRebates((MgroupRebateDto) rebates);
	}

	/**
	 * null with no product.
	 */
	public String getProductDkname() {
		if (product != null) {
			return product.getDkname();
		}
		return null;
	}

	public void setProductDkname(String dkname) {
		if (product != null) {
			product.setDkname(dkname);
		} else {
			log.debug("productService is null!");
		}
	}

	public String getProductSname() {
		if (product != null) {
			return product.getSname();
		}
		return null;
	}

	public void setProductSname(String sname) {
		if (product != null) {
			product.setSname(sname);
		} else {
			log.debug("productService is null!");
		}
	}

	/**
	 * sbrand is a String; null with no product.
	 */
	public String getProductSbrand() {
		if (product != null) {
			return product.getSbrand();
		}
		return null;
	}

	public void setProductSbrand(String sbrand) {
		if (product != null) {
			product.setSbrand(sbrand);
		} else {
			log.debug("productService is null!");
		}
	}

	// Getters / Setters for getting / reloading the DTO
	public void setProduct(IDto product) {
		// Fires product without any state-machine event.
		log.debug("firePropertyChange(\"product\",{},{}", this.product, (MproductDto) product);
		pcs.firePropertyChange("product", this.product, this.product = (MproductDto) product);
	}

	public void updateProduct(IDto product) {
		((IDTOService<MproductDto>) dtoServices.get("product"))
				.update((MproductDto) product);
		// Written first, then reloaded and stored through setProduct; a missing product service
		// throws NullPointerException.
		MproductDto dto = (MproductDto) ((IDTOService<MproductDto>) dtoServices
				.get("product")).reload((MproductDto) product);
		setProduct(dto);
	}

	public void reloadProduct(IDto product) {
		// Reload only; stores through setProduct.
		MproductDto dto = (MproductDto) ((IDTOService<MproductDto>) dtoServices
				.get("product")).reload((MproductDto) product);
		setProduct(dto);
	}

	/**
	 * Deletes through the product service; the field is left unchanged.
	 */
	public void deleteProduct(IDto product) {
		((IDTOService<MproductDto>) dtoServices.get("product"))
				.delete((MproductDto) product);
	}

	/**************************************************
	 * 
	 * Bundle
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties

	public IDto getBundle() {
		// Current bundle; no state-machine trigger on change.
		return bundle;
	}

	/**
	 * No null guard; throws NullPointerException when bundle is null.
	 */
	public String getBundleId() {
		return bundle.getId();
	}

	/**
	 * product takes an MproductDto; no null guard.
	 */
	public void setBundleProduct(IDto product) {
		bundle.setProduct((MproductDto) product);
	}

	/**
	 * null with no bundle.
	 */
	public String getBundleName() {
		if (bundle != null) {
			return bundle.getName();
		}
		return null;
	}

	public void setBundleName(String name) {
		if (bundle != null) {
			bundle.setName(name);
		} else {
			log.debug("bundleService is null!");
		}
	}

	/**
	 * Returns 0.0 with no bundle, the same as zero content.
	 */
	public double getBundleContent() {
		if (bundle != null) {
			return bundle.getContent();
		}
		return 0.0;
	}

	public void setBundleContent(double content) {
		if (bundle != null) {
			bundle.setContent(content);
		} else {
			log.debug("bundleService is null!");
		}
	}

	/**
	 * Returns 0.0 with no bundle.
	 */
	public double getBundleGrossWeight() {
		if (bundle != null) {
			return bundle.getGrossWeight();
		}
		return 0.0;
	}

	public void setBundleGrossWeight(double grossWeight) {
		if (bundle != null) {
			bundle.setGrossWeight(grossWeight);
		} else {
			log.debug("bundleService is null!");
		}
	}

	/**
	 * pricelead takes another MbundleDto; no null guard.
	 */
	public void setBundlePricelead(IDto pricelead) {
		bundle.setPricelead((MbundleDto) pricelead);
	}

	/**
	 * Returns 0.0 with no bundle.
	 */
	public double getBundleTaxUnit() {
		if (bundle != null) {
			return bundle.getTaxUnit();
		}
		return 0.0;
	}

	public void setBundleTaxUnit(double taxUnit) {
		if (bundle != null) {
			bundle.setTaxUnit(taxUnit);
		} else {
			log.debug("bundleService is null!");
		}
	}

	/**
	 * false with no bundle.
	 */
	public boolean getBundleUserFlag() {
		if (bundle != null) {
			return bundle.getUserFlag();
		}
		return Boolean.FALSE;
	}

	public void setBundleUserFlag(boolean userFlag) {
		if (bundle != null) {
			bundle.setUserFlag(userFlag);
		} else {
			log.debug("bundleService is null!");
		}
	}

	// add/remove for MULTIPLE properties
	public void addToBundlePrices(IDto prices) {
		// prices takes McustomerPriceDto entries; needs bundle set.
		bundle.addToPrices((McustomerPriceDto) prices);
	}

	public void removeFromBundlePrices(IDto prices) {
		bundle.removeFromPrices((McustomerPriceDto) prices);
	}

	/**
	 * groupprices takes MgroupPriceDto entries.
	 */
	public void addToBundleGroupprices(IDto groupprices) {
		bundle.addToGroupprices((MgroupPriceDto) groupprices);
	}

	public void removeFromBundleGroupprices(IDto groupprices) {
		bundle.removeFromGroupprices((MgroupPriceDto) groupprices);
	}

	/**
	 * rebates takes MgroupRebateDto entries.
	 */
	public void addToBundleRebates(IDto rebates) {
		bundle.addToRebates((MgroupRebateDto) rebates);
	}

	public void removeFromBundleRebates(IDto rebates) {
		bundle.removeFromRebates((MgroupRebateDto) rebates);
	}

	/**
	 * gtins takes MgtinDto entries.
	 */
	public void addToBundleGtins(IDto gtins) {
		bundle.addToGtins((MgtinDto) gtins);
	}

	public void removeFromBundleGtins(IDto gtins) {
		bundle.removeFromGtins((MgtinDto) gtins);
	}

	public String getBundleDkname() {
		if (bundle != null) {
			return bundle.getDkname();
		}
		return null;
	}

	public void setBundleDkname(String dkname) {
		if (bundle != null) {
			bundle.setDkname(dkname);
		} else {
			log.debug("bundleService is null!");
		}
	}

	/**
	 * unit and base are Strings; null with no bundle.
	 */
	public String getBundleUnit() {
		if (bundle != null) {
			return bundle.getUnit();
		}
		return null;
	}

	public void setBundleUnit(String unit) {
		if (bundle != null) {
			bundle.setUnit(unit);
		} else {
			log.debug("bundleService is null!");
		}
	}

	public String getBundleBase() {
		if (bundle != null) {
			return bundle.getBase();
		}
		return null;
	}

	public void setBundleBase(String base) {
		if (bundle != null) {
			bundle.setBase(base);
		} else {
			log.debug("bundleService is null!");
		}
	}

	// Setters for REFERENCE properties
	public void setBundleConstituent(IDto constituent) {
		// constituent takes another MbundleDto; no null guard.
		bundle.setConstituent((MbundleDto) constituent);
	}

	// add/remove for MULTIPLE properties
	public void addToBundleContainers(IDto containers) {
		// containers takes MbundleDto entries; needs bundle set.
		bundle.addToContainers((MbundleDto) containers);
	}

	public void removeFromBundleContainers(IDto containers) {
		bundle.removeFromContainers((MbundleDto) containers);
	}

	// Getters / Setters for getting / reloading the DTO
	public void setBundle(IDto bundle) {
		// Fires bundle without any state-machine event.
		log.debug("firePropertyChange(\"bundle\",{},{}", this.bundle, (MbundleDto) bundle);
		pcs.firePropertyChange("bundle", this.bundle, this.bundle = (MbundleDto) bundle);
	}

	public void updateBundle(IDto bundle) {
		((IDTOService<MbundleDto>) dtoServices.get("bundle")).update((MbundleDto) bundle);
		// Written first, then reloaded and stored through setBundle.
		MbundleDto dto = (MbundleDto) ((IDTOService<MbundleDto>) dtoServices.get("bundle"))
				.reload((MbundleDto) bundle);
		setBundle(dto);
	}

	public void reloadBundle(IDto bundle) {
		// Reload only; stores through setBundle.
		MbundleDto dto = (MbundleDto) ((IDTOService<MbundleDto>) dtoServices.get("bundle"))
				.reload((MbundleDto) bundle);
		setBundle(dto);
	}

	/**
	 * Deletes through the bundle service; the field is left unchanged.
	 */
	public void deleteBundle(IDto bundle) {
		((IDTOService<MbundleDto>) dtoServices.get("bundle")).delete((MbundleDto) bundle);
	}

	/**************************************************
	 * 
	 * Mgtin
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties

	public IDto getMgtin() {
		// Current mgtin; no state-machine trigger on change.
		return mgtin;
	}

	/**
	 * No null guard; throws NullPointerException when mgtin is null.
	 */
	public String getMgtinId() {
		return mgtin.getId();
	}

	/**
	 * The gtin String is returned as stored; null with no mgtin.
	 */
	public String getMgtinGtin() {
		if (mgtin != null) {
			return mgtin.getGtin();
		}
		return null;
	}

	public void setMgtinGtin(String gtin) {
		if (mgtin != null) {
			mgtin.setGtin(gtin);
		} else {
			log.debug("mgtinService is null!");
		}
	}

	// Setters for REFERENCE properties
	public void setMgtinProduct(IDto product) {
		// product takes an MproductDto; no null guard.
		mgtin.setProduct((MproductDto) product);
	}

	/**
	 * bundle takes an MbundleDto; no null guard.
	 */
	public void setMgtinBundle(IDto bundle) {
		mgtin.setBundle((MbundleDto) bundle);
	}

	// Getters / Setters for getting / reloading the DTO
	public void setMgtin(IDto mgtin) {
		// Fires mgtin without any state-machine event.
		log.debug("firePropertyChange(\"mgtin\",{},{}", this.mgtin, (MgtinDto) mgtin);
		pcs.firePropertyChange("mgtin", this.mgtin, this.mgtin = (MgtinDto) mgtin);
	}

	public void updateMgtin(IDto mgtin) {
		((IDTOService<MgtinDto>) dtoServices.get("mgtin")).update((MgtinDto) mgtin);
		// Written first, then reloaded and stored through setMgtin.
		MgtinDto dto = (MgtinDto) ((IDTOService<MgtinDto>) dtoServices.get("mgtin"))
				.reload((MgtinDto) mgtin);
		setMgtin(dto);
	}

	public void reloadMgtin(IDto mgtin) {
		// Reload only; stores through setMgtin.
		MgtinDto dto = (MgtinDto) ((IDTOService<MgtinDto>) dtoServices.get("mgtin"))
				.reload((MgtinDto) mgtin);
		setMgtin(dto);
	}

	/**
	 * Deletes through the mgtin service; the field is left unchanged.
	 */
	public void deleteMgtin(IDto mgtin) {
		((IDTOService<MgtinDto>) dtoServices.get("mgtin")).delete((MgtinDto) mgtin);
	}

	/**************************************************
	 * 
	 * Productset
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties

	public IDto getProductset() {
		// No Id getter exists for this slot; callers read the dto through this IDto.
		return productset;
	}

	// add/remove for MULTIPLE properties
	public void addToProductsetProducts(IDto products) {
		// products takes MproductDto entries; no null guard on productset.
		productset.addToProducts((MproductDto) products);
	}

	public void removeFromProductsetProducts(IDto products) {
		productset.removeFromProducts((MproductDto) products);
	}

	// Getters / Setters for getting / reloading the DTO
	public void setProductset(IDto productset) {
		// Fires productset without any state-machine event.
		log.debug("firePropertyChange(\"productset\",{},{}", this.productset,
				(ProductWorkLoadDto) productset);
		pcs.firePropertyChange("productset", this.productset,
				this.productset = (ProductWorkLoadDto) productset);
	}

	public void updateProductset(IDto productset) {
		((IDTOService<ProductWorkLoadDto>) dtoServices.get("productset"))
				.update((ProductWorkLoadDto) productset);
		// Written first, then reloaded and stored through setProductset.
		ProductWorkLoadDto dto = (ProductWorkLoadDto) ((IDTOService<ProductWorkLoadDto>) dtoServices
				.get("productset")).reload((ProductWorkLoadDto) productset);
		setProductset(dto);
	}

	public void reloadProductset(IDto productset) {
		// Reload only; stores through setProductset.
		ProductWorkLoadDto dto = (ProductWorkLoadDto) ((IDTOService<ProductWorkLoadDto>) dtoServices
				.get("productset")).reload((ProductWorkLoadDto) productset);
		setProductset(dto);
	}

	/**
	 * Deletes through the productset service; the field is left unchanged.
	 */
	public void deleteProductset(IDto productset) {
		((IDTOService<ProductWorkLoadDto>) dtoServices.get("productset"))
				.delete((ProductWorkLoadDto) productset);
	}

	/**************************************************
	 * 
	 * Selectype
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties

	public IDto getSelectype() {
		// Current selectype; no state-machine trigger on change.
		return selectype;
	}

	/**
	 * No null guard; throws NullPointerException when selectype is null.
	 */
	public String getSelectypeId() {
		return selectype.getId();
	}

	/**
	 * null with no selectype.
	 */
	public String getSelectypeName() {
		if (selectype != null) {
			return selectype.getName();
		}
		return null;
	}

	public void setSelectypeName(String name) {
		if (selectype != null) {
			selectype.setName(name);
		} else {
			log.debug("selectypeService is null!");
		}
	}

	/**
	 * null with no selectype.
	 */
	public String getSelectypeDescription() {
		if (selectype != null) {
			return selectype.getDescription();
		}
		return null;
	}

	public void setSelectypeDescription(String description) {
		if (selectype != null) {
			selectype.setDescription(description);
		} else {
			log.debug("selectypeService is null!");
		}
	}

	// add/remove for MULTIPLE properties
	public void addToSelectypeItems(IDto items) {
		// items takes SelectionTypeItemDto entries; needs selectype set.
		selectype.addToItems((SelectionTypeItemDto) items);
	}

	public void removeFromSelectypeItems(IDto items) {
		selectype.removeFromItems((SelectionTypeItemDto) items);
	}

	/**
	 * false with no selectype.
	 */
	public boolean getSelectypeShowme() {
		if (selectype != null) {
			return selectype.getShowme();
		}
		return Boolean.FALSE;
	}

	public void setSelectypeShowme(boolean showme) {
		if (selectype != null) {
			selectype.setShowme(showme);
		} else {
			log.debug("selectypeService is null!");
		}
	}

	// Getters / Setters for getting / reloading the DTO
	public void setSelectype(IDto selectype) {
		// Fires selectype without any state-machine event.
		log.debug("firePropertyChange(\"selectype\",{},{}", this.selectype,
				(SelectionTypeDto) selectype);
		pcs.firePropertyChange("selectype", this.selectype,
				this.selectype = (SelectionTypeDto) selectype);
	}

	public void updateSelectype(IDto selectype) {
		((IDTOService<SelectionTypeDto>) dtoServices.get("selectype"))
				.update((SelectionTypeDto) selectype);
		// Written first, then reloaded and stored through setSelectype.
		SelectionTypeDto dto = (SelectionTypeDto) ((IDTOService<SelectionTypeDto>) dtoServices
				.get("selectype")).reload((SelectionTypeDto) selectype);
		setSelectype(dto);
	}

	public void reloadSelectype(IDto selectype) {
		// Reload only; stores through setSelectype.
		SelectionTypeDto dto = (SelectionTypeDto) ((IDTOService<SelectionTypeDto>) dtoServices
				.get("selectype")).reload((SelectionTypeDto) selectype);
		setSelectype(dto);
	}

	/**
	 * Deletes through the selectype service; the field is left unchanged.
	 */
	public void deleteSelectype(IDto selectype) {
		((IDTOService<SelectionTypeDto>) dtoServices.get("selectype"))
				.delete((SelectionTypeDto) selectype);
	}

	/**************************************************
	 * 
	 * Selecitem
	 * 
	 **************************************************/

	// Getters / Setters for SCALAR properties

	public IDto getSelecitem() {
		// Current selecitem; no state-machine trigger on change.
		return selecitem;
	}

	/**
	 * No null guard; throws NullPointerException when selecitem is null.
	 */
	public String getSelecitemId() {
		return selecitem.getId();
	}

	// Setters for REFERENCE properties
	public void setSelecitemSelType(IDto selType) {
		// selType takes a SelectionTypeDto; no null guard.
		selecitem.setSelType((SelectionTypeDto) selType);
	}

	/**
	 * null with no selecitem.
	 */
	public String getSelecitemDescription() {
		if (selecitem != null) {
			return selecitem.getDescription();
		}
		return null;
	}

	public void setSelecitemDescription(String description) {
		if (selecitem != null) {
			selecitem.setDescription(description);
		} else {
			log.debug("selecitemService is null!");
		}
	}

	/* Methoden SelectionType */
	public void setSelecitem(IDto dto) {
		// Fires selecitem without any state-machine event.
		log.debug("firePropertyChange(\"selecitem\",{},{}", selecitem,
				(SelectionTypeItemDto) dto);
		pcs.firePropertyChange("selecitem", this.selecitem,
				this.selecitem = (SelectionTypeItemDto) dto);
	}

	public void updateSelecitem(IDto dto) {
		((IDTOService) dtoServices.get("selecitem"))
				.update((SelectionTypeItemDto) dto);
		// Written first, then reloaded and stored through setSelecitem.
		SelectionTypeItemDto t = (SelectionTypeItemDto) ((IDTOService) dtoServices
				.get("selecitem")).reload((SelectionTypeItemDto) dto);
		setSelecitem(t);
	}

	public void reloadSelecitem(IDto dto) {
		// Reload only; stores through setSelecitem.
		SelectionTypeItemDto t = (SelectionTypeItemDto) ((IDTOService) dtoServices
				.get("selecitem")).reload((SelectionTypeItemDto) dto);
		setSelecitem(t);
	}

	/**
	 * Deletes through the selecitem service; the field is left unchanged.
	 */
	public void deleteSelecitem(IDto dto) {
		((IDTOService) dtoServices.get("selecitem"))
				.delete((SelectionTypeItemDto) dto);
	}

	/**
	 * Selected item; setSelecitemtbl sends onSelection when it changes.
	 */
	public IDto getSelecitemtbl() {
		return selecitemtbl;
	}

	/**
	 * No null guard; throws NullPointerException with no selected item.
	 */
	public String getSelecitemtblId() {
		return selecitemtbl.getId();
	}

	/**
	 * selType takes a SelectionTypeDto; no null guard.
	 */
	public void setSelecitemtblSelType(IDto dto) {
		selecitemtbl.setSelType((SelectionTypeDto) dto);
	}

	/**
	 * null with no selected item.
	 */
	public String getSelecitemtblDescription() {
		if (selecitemtbl != null) {
			return selecitemtbl.getDescription();
		} else {
			return null;
		}
	}

	/**
	 * Dropped with a debug line when no item is selected.
	 */
	public void setSelecitemtblDescription(String s) {
		if (selecitemtbl != null) {
			selecitemtbl.setDescription(s);
		} else {
			log.debug("selecitemtblService is null!");
		}
	}

	public void setSelecitemtbl(IDto dto) {
		// Same change test as the other selection setters: no event for null to null or for an
		// item equal to the held one. The cast to Object does not change which equals runs.
		if (statemachine != null
				&& (selecitemtbl != null || dto != null)
				&& (selecitemtbl == null || !((Object) selecitemtbl)
						.equals((SelectionTypeItemDto) dto))) {
			// Sent before the field changes, so handlers still see the previous item.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"selecitemtbl\",{},{}", selecitemtbl,
				(SelectionTypeItemDto) dto);
		// The old value is read before the assignment, so listeners get both items.
		pcs.firePropertyChange("selecitemtbl", this.selecitemtbl,
				this.selecitemtbl = (SelectionTypeItemDto) dto);
	}

	public void updateSelecitemtbl(IDto dto) {
		((IDTOService) dtoServices.get("selecitemtbl"))
				.update((SelectionTypeItemDto) dto);
		// Written first, then reloaded and reselected; onSelection may follow when the reloaded
		// dto differs by equals.
		SelectionTypeItemDto t = (SelectionTypeItemDto) ((IDTOService) dtoServices
				.get("selecitemtbl")).reload((SelectionTypeItemDto) dto);
		setSelecitemtbl(t);
	}

	public void reloadSelecitemtbl(IDto dto) {
		// Reload only; reselects with the event rule of setSelecitemtbl.
		SelectionTypeItemDto t = (SelectionTypeItemDto) ((IDTOService) dtoServices
				.get("selecitemtbl")).reload((SelectionTypeItemDto) dto);
		setSelecitemtbl(t);
	}

	/**
	 * Deletes through the selecitemtbl service; the selection is left unchanged.
	 */
	public void deleteSelecitemtbl(IDto dto) {
		((IDTOService) dtoServices.get("selecitemtbl"))
				.delete((SelectionTypeItemDto) dto);
	}

	/**
	 * Current emitOnCall; setEmitOnCall sends onCall when it changes.
	 */
	public IDto getEmitOnCall() {
		return emitOnCall;
	}

	/**
	 * No null guard; throws NullPointerException when emitOnCall is null.
	 */
	public String getEmitOnCallId() {
		return emitOnCall.getId();
	}

	/**
	 * null with no emitOnCall.
	 */
	public String getEmitOnCallName() {
		if (emitOnCall != null) {
			return emitOnCall.getName();
		} else {
			return null;
		}
	}

	public void setEmitOnCallName(String s) {
		if (emitOnCall != null) {
			emitOnCall.setName(s);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	/**
	 * null with no emitOnCall.
	 */
	public String getEmitOnCallDescription() {
		if (emitOnCall != null) {
			return emitOnCall.getDescription();
		} else {
			return null;
		}
	}

	public void setEmitOnCallDescription(String s) {
		if (emitOnCall != null) {
			emitOnCall.setDescription(s);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	/**
	 * items takes SelectionTypeItemDto entries; needs emitOnCall set.
	 */
	public void addToEmitOnCallItems(IDto dto) {
		emitOnCall.addToItems((SelectionTypeItemDto) dto);
	}

	public void removeFromEmitOnCallItems(IDto dto) {
		emitOnCall.removeFromItems((SelectionTypeItemDto) dto);
	}

	/**
	 * false with no emitOnCall.
	 */
	public boolean getEmitOnCallShowme() {
		if (emitOnCall != null) {
			return emitOnCall.getShowme();
		} else {
			return false;
		}
	}

	public void setEmitOnCallShowme(boolean b) {
		if (emitOnCall != null) {
			emitOnCall.setShowme(b);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	public void setEmitOnCall(IDto dto) {
		// onCall is sent only when a state machine is set and the value changes: not for null to
		// null and not for a dto equal to the held one.
		if (statemachine != null
				&& (emitOnCall != null || dto != null)
				&& (emitOnCall == null || !((Object) emitOnCall)
						.equals((SelectionTypeDto) dto))) {
			// Sent before the field is assigned, so handlers still read the previous value.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCall"));
		}
		log.debug("firePropertyChange(\"emitOnCall\",{},{}", emitOnCall,
				(SelectionTypeDto) dto);
		// The old value is read before the assignment, so listeners get both values.
		pcs.firePropertyChange("emitOnCall", this.emitOnCall,
				this.emitOnCall = (SelectionTypeDto) dto);
	}

	public void updateEmitOnCall(IDto dto) {
		((IDTOService) dtoServices.get("emitOnCall"))
				.update((SelectionTypeDto) dto);
		// Written first, then reloaded and stored through setEmitOnCall, which may send onCall.
		SelectionTypeDto t = (SelectionTypeDto) ((IDTOService) dtoServices
				.get("emitOnCall")).reload((SelectionTypeDto) dto);
		setEmitOnCall(t);
	}

	public void reloadEmitOnCall(IDto dto) {
		// Reload only; stores through setEmitOnCall with its event rule.
		SelectionTypeDto t = (SelectionTypeDto) ((IDTOService) dtoServices
				.get("emitOnCall")).reload((SelectionTypeDto) dto);
		setEmitOnCall(t);
	}

	/**
	 * Deletes through the emitOnCall service; the field is left unchanged.
	 */
	public void deleteEmitOnCall(IDto dto) {
		((IDTOService) dtoServices.get("emitOnCall"))
				.delete((SelectionTypeDto) dto);
	}

	/* Methoden McustomerPrice */
	public IDto getCustomerprice() {
		// Current customerprice; no state-machine trigger on change.
		return customerprice;
	}

	/**
	 * No null guard; throws NullPointerException when customerprice is null.
	 */
	public String getCustomerpriceId() {
		return customerprice.getId();
	}

	/**
	 * customer takes an McustomerDto; no null guard.
	 */
	public void setCustomerpriceCustomer(IDto dto) {
		customerprice.setCustomer((McustomerDto) dto);
	}

	/**
	 * product takes an MproductDto; no null guard.
	 */
	public void setCustomerpriceProduct(IDto dto) {
		customerprice.setProduct((MproductDto) dto);
	}

	/**
	 * bundle takes an MbundleDto; no null guard.
	 */
	public void setCustomerpriceBundle(IDto dto) {
		customerprice.setBundle((MbundleDto) dto);
	}

	/**
	 * Returns 0.0 with no customerprice.
	 */
	public double getCustomerpriceQuantity() {
		if (customerprice != null) {
			return customerprice.getQuantity();
		} else {
			return 0.0;
		}
	}

	public void setCustomerpriceQuantity(double d) {
		if (customerprice != null) {
			customerprice.setQuantity(d);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * null with no customerprice, the same as an open valid_from.
	 */
	public Date getCustomerpriceValid_from() {
		if (customerprice != null) {
			return customerprice.getValid_from();
		} else {
			return null;
		}
	}

	public void setCustomerpriceValid_from(Date d) {
		if (customerprice != null) {
			customerprice.setValid_from(d);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * null with no customerprice, the same as an open valid_to.
	 */
	public Date getCustomerpriceValid_to() {
		if (customerprice != null) {
			return customerprice.getValid_to();
		} else {
			return null;
		}
	}

	public void setCustomerpriceValid_to(Date d) {
		if (customerprice != null) {
			customerprice.setValid_to(d);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * Boxed Double; returns 0.0 rather than null with no customerprice.
	 */
	public Double getCustomerpricePrice() {
		if (customerprice != null) {
			return customerprice.getPrice();
		} else {
			return 0.0;
		}
	}

	public void setCustomerpricePrice(Double d) {
		if (customerprice != null) {
			customerprice.setPrice(d);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * false with no customerprice.
	 */
	public boolean getCustomerpriceTax() {
		if (customerprice != null) {
			return customerprice.getTax();
		} else {
			return false;
		}
	}

	public void setCustomerpriceTax(boolean b) {
		if (customerprice != null) {
			customerprice.setTax(b);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceCheck_dep() {
		if (customerprice != null) {
			return customerprice.getCheck_dep();
		} else {
			return false;
		}
	}

	public void setCustomerpriceCheck_dep(boolean b) {
		if (customerprice != null) {
			customerprice.setCheck_dep(b);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpricePromotion() {
		if (customerprice != null) {
			return customerprice.getPromotion();
		} else {
			return false;
		}
	}

	public void setCustomerpricePromotion(boolean b) {
		if (customerprice != null) {
			customerprice.setPromotion(b);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * Returns 0 with no customerprice.
	 */
	public int getCustomerpriceRebateControl() {
		if (customerprice != null) {
			return customerprice.getRebateControl();
		} else {
			return 0;
		}
	}

	public void setCustomerpriceRebateControl(int i) {
		if (customerprice != null) {
			customerprice.setRebateControl(i);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceExcluding() {
		if (customerprice != null) {
			return customerprice.getExcluding();
		} else {
			return false;
		}
	}

	public void setCustomerpriceExcluding(boolean b) {
		if (customerprice != null) {
			customerprice.setExcluding(b);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * source is a String; null with no customerprice.
	 */
	public String getCustomerpriceSource() {
		if (customerprice != null) {
			return customerprice.getSource();
		} else {
			return null;
		}
	}

	public void setCustomerpriceSource(String s) {
		if (customerprice != null) {
			customerprice.setSource(s);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * Fires customerprice without any state-machine event.
	 */
	public void setCustomerprice(IDto dto) {
		log.debug("firePropertyChange(\"customerprice\",{},{}", customerprice,
				(McustomerPriceDto) dto);
		pcs.firePropertyChange("customerprice", this.customerprice,
				this.customerprice = (McustomerPriceDto) dto);
	}

	public void updateCustomerprice(IDto dto) {
		((IDTOService) dtoServices.get("customerprice"))
				.update((McustomerPriceDto) dto);
		// Written first, then reloaded and stored through setCustomerprice.
		McustomerPriceDto t = (McustomerPriceDto) ((IDTOService) dtoServices
				.get("customerprice")).reload((McustomerPriceDto) dto);
		setCustomerprice(t);
	}

	public void reloadCustomerprice(IDto dto) {
		// Reload only; stores through setCustomerprice.
		McustomerPriceDto t = (McustomerPriceDto) ((IDTOService) dtoServices
				.get("customerprice")).reload((McustomerPriceDto) dto);
		setCustomerprice(t);
	}

	/**
	 * Deletes through the customerprice service; the field is left unchanged.
	 */
	public void deleteCustomerprice(IDto dto) {
		((IDTOService) dtoServices.get("customerprice"))
				.delete((McustomerPriceDto) dto);
	}

	/* Methoden MgroupPrice */
	public IDto getGroupprice() {
		// Current groupprice; no state-machine trigger on change.
		return groupprice;
	}

	/**
	 * No null guard; throws NullPointerException when groupprice is null.
	 */
	public String getGrouppriceId() {
		return groupprice.getId();
	}

	/**
	 * product takes an MproductDto; no null guard.
	 */
	public void setGrouppriceProduct(IDto dto) {
		groupprice.setProduct((MproductDto) dto);
	}

	/**
	 * bundle takes an MbundleDto; no null guard.
	 */
	public void setGrouppriceBundle(IDto dto) {
		groupprice.setBundle((MbundleDto) dto);
	}

	/**
	 * Returns 0.0 with no groupprice.
	 */
	public double getGrouppriceQuantity() {
		if (groupprice != null) {
			return groupprice.getQuantity();
		} else {
			return 0.0;
		}
	}

	public void setGrouppriceQuantity(double d) {
		if (groupprice != null) {
			groupprice.setQuantity(d);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	/**
	 * null with no groupprice.
	 */
	public Date getGrouppriceValid_from() {
		if (groupprice != null) {
			return groupprice.getValid_from();
		} else {
			return null;
		}
	}

	public void setGrouppriceValid_from(Date d) {
		if (groupprice != null) {
			groupprice.setValid_from(d);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public Date getGrouppriceValid_to() {
		if (groupprice != null) {
			return groupprice.getValid_to();
		} else {
			return null;
		}
	}

	public void setGrouppriceValid_to(Date d) {
		if (groupprice != null) {
			groupprice.setValid_to(d);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	/**
	 * Primitive double here, unlike the boxed customerprice price; 0.0 with no groupprice.
	 */
	public double getGrouppricePrice() {
		if (groupprice != null) {
			return groupprice.getPrice();
		} else {
			return 0.0;
		}
	}

	public void setGrouppricePrice(double d) {
		if (groupprice != null) {
			groupprice.setPrice(d);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	/**
	 * false with no groupprice.
	 */
	public boolean getGrouppriceTax() {
		if (groupprice != null) {
			return groupprice.getTax();
		} else {
			return false;
		}
	}

	public void setGrouppriceTax(boolean b) {
		if (groupprice != null) {
			groupprice.setTax(b);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public boolean getGrouppriceCheck_dep() {
		if (groupprice != null) {
			return groupprice.getCheck_dep();
		} else {
			return false;
		}
	}

	public void setGrouppriceCheck_dep(boolean b) {
		if (groupprice != null) {
			groupprice.setCheck_dep(b);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	/**
	 * Returns 0 with no groupprice.
	 */
	public int getGrouppriceRebateControl() {
		if (groupprice != null) {
			return groupprice.getRebateControl();
		} else {
			return 0;
		}
	}

	public void setGrouppriceRebateControl(int i) {
		if (groupprice != null) {
			groupprice.setRebateControl(i);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	/**
	 * Fires groupprice without any state-machine event.
	 */
	public void setGroupprice(IDto dto) {
		log.debug("firePropertyChange(\"groupprice\",{},{}", groupprice,
				(MgroupPriceDto) dto);
		pcs.firePropertyChange("groupprice", this.groupprice,
				this.groupprice = (MgroupPriceDto) dto);
	}

	public void updateGroupprice(IDto dto) {
		((IDTOService) dtoServices.get("groupprice"))
				.update((MgroupPriceDto) dto);
		// Written first, then reloaded and stored through setGroupprice.
		MgroupPriceDto t = (MgroupPriceDto) ((IDTOService) dtoServices
				.get("groupprice")).reload((MgroupPriceDto) dto);
		setGroupprice(t);
	}

	public void reloadGroupprice(IDto dto) {
		// Reload only; stores through setGroupprice.
		MgroupPriceDto t = (MgroupPriceDto) ((IDTOService) dtoServices
				.get("groupprice")).reload((MgroupPriceDto) dto);
		setGroupprice(t);
	}

	/**
	 * Deletes through the groupprice service; the field is left unchanged.
	 */
	public void deleteGroupprice(IDto dto) {
		((IDTOService) dtoServices.get("groupprice"))
				.delete((MgroupPriceDto) dto);
	}

	/* Methoden MgroupRebate */
	public IDto getGrouprebate() {
		// Current grouprebate; no state-machine trigger on change.
		return grouprebate;
	}

	/**
	 * No null guard; throws NullPointerException when grouprebate is null.
	 */
	public String getGrouprebateId() {
		return grouprebate.getId();
	}

	/**
	 * product takes an MproductDto; no null guard.
	 */
	public void setGrouprebateProduct(IDto dto) {
		grouprebate.setProduct((MproductDto) dto);
	}

	/**
	 * bundle takes an MbundleDto; no null guard.
	 */
	public void setGrouprebateBundle(IDto dto) {
		grouprebate.setBundle((MbundleDto) dto);
	}

	/**
	 * Returns 0.0 with no grouprebate.
	 */
	public double getGrouprebateQuantity() {
		if (grouprebate != null) {
			return grouprebate.getQuantity();
		} else {
			return 0.0;
		}
	}

	public void setGrouprebateQuantity(double d) {
		if (grouprebate != null) {
			grouprebate.setQuantity(d);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	/**
	 * null with no grouprebate.
	 */
	public Date getGrouprebateValid_from() {
		if (grouprebate != null) {
			return grouprebate.getValid_from();
		} else {
			return null;
		}
	}

	public void setGrouprebateValid_from(Date d) {
		if (grouprebate != null) {
			grouprebate.setValid_from(d);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	public Date getGrouprebateValid_to() {
		if (grouprebate != null) {
			return grouprebate.getValid_to();
		} else {
			return null;
		}
	}

	public void setGrouprebateValid_to(Date d) {
		if (grouprebate != null) {
			grouprebate.setValid_to(d);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	/**
	 * Returns 0.0 with no grouprebate, the same as a zero rebate.
	 */
	public double getGrouprebateRebate() {
		if (grouprebate != null) {
			return grouprebate.getRebate();
		} else {
			return 0.0;
		}
	}

	public void setGrouprebateRebate(double d) {
		if (grouprebate != null) {
			grouprebate.setRebate(d);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	/**
	 * Fires grouprebate without any state-machine event.
	 */
	public void setGrouprebate(IDto dto) {
		log.debug("firePropertyChange(\"grouprebate\",{},{}", grouprebate,
				(MgroupRebateDto) dto);
		pcs.firePropertyChange("grouprebate", this.grouprebate,
				this.grouprebate = (MgroupRebateDto) dto);
	}

	public void updateGrouprebate(IDto dto) {
		((IDTOService) dtoServices.get("grouprebate"))
				.update((MgroupRebateDto) dto);
		// Written first, then reloaded and stored through setGrouprebate.
		MgroupRebateDto t = (MgroupRebateDto) ((IDTOService) dtoServices
				.get("grouprebate")).reload((MgroupRebateDto) dto);
		setGrouprebate(t);
	}

	public void reloadGrouprebate(IDto dto) {
		// Reload only; stores through setGrouprebate.
		MgroupRebateDto t = (MgroupRebateDto) ((IDTOService) dtoServices
				.get("grouprebate")).reload((MgroupRebateDto) dto);
		setGrouprebate(t);
	}

	/**
	 * Deletes through the grouprebate service; the field is left unchanged.
	 */
	public void deleteGrouprebate(IDto dto) {
		((IDTOService) dtoServices.get("grouprebate"))
				.delete((MgroupRebateDto) dto);
	}

	/* Methoden CustomerLicenceSettlement */
	public IDto getCustlicensettle() {
		// Current custlicensettle; only the dto, its id and the set, update, reload and delete
		// group are offered.
		return custlicensettle;
	}

	/**
	 * No null guard; throws NullPointerException when custlicensettle is null.
	 */
	public String getCustlicensettleId() {
		return custlicensettle.getId();
	}

	/**
	 * Fires custlicensettle without any state-machine event.
	 */
	public void setCustlicensettle(IDto dto) {
		log.debug("firePropertyChange(\"custlicensettle\",{},{}",
				custlicensettle, (CustomerLicenceSettlementDto) dto);
		pcs.firePropertyChange("custlicensettle", this.custlicensettle,
				this.custlicensettle = (CustomerLicenceSettlementDto) dto);
	}

	public void updateCustlicensettle(IDto dto) {
		((IDTOService) dtoServices.get("custlicensettle"))
				.update((CustomerLicenceSettlementDto) dto);
		// Written first, then reloaded and stored through setCustlicensettle.
		CustomerLicenceSettlementDto t = (CustomerLicenceSettlementDto) ((IDTOService) dtoServices
				.get("custlicensettle"))
				.reload((CustomerLicenceSettlementDto) dto);
		setCustlicensettle(t);
	}

	public void reloadCustlicensettle(IDto dto) {
		// Reload only; stores through setCustlicensettle.
		CustomerLicenceSettlementDto t = (CustomerLicenceSettlementDto) ((IDTOService) dtoServices
				.get("custlicensettle"))
				.reload((CustomerLicenceSettlementDto) dto);
		setCustlicensettle(t);
	}

	/**
	 * Deletes through the custlicensettle service; the field is left unchanged.
	 */
	public void deleteCustlicensettle(IDto dto) {
		((IDTOService) dtoServices.get("custlicensettle"))
				.delete((CustomerLicenceSettlementDto) dto);
	}

	/* Methoden LicenceFee */
	public IDto getLicenceFee() {
		// Current licenceFee; no state-machine trigger on change.
		return licenceFee;
	}

	/**
	 * No null guard; throws NullPointerException when licenceFee is null.
	 */
	public String getLicenceFeeId() {
		return licenceFee.getId();
	}

	/**
	 * null with no licenceFee.
	 */
	public Date getLicenceFeeValidFrom() {
		if (licenceFee != null) {
			return licenceFee.getValidFrom();
		} else {
			return null;
		}
	}

	public void setLicenceFeeValidFrom(Date d) {
		if (licenceFee != null) {
			licenceFee.setValidFrom(d);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	/**
	 * Returns 0.0 with no licenceFee.
	 */
	public double getLicenceFeeAmount() {
		if (licenceFee != null) {
			return licenceFee.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setLicenceFeeAmount(double d) {
		if (licenceFee != null) {
			licenceFee.setAmount(d);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	/**
	 * Returns 0.0 with no licenceFee.
	 */
	public double getLicenceFeeScale() {
		if (licenceFee != null) {
			return licenceFee.getScale();
		} else {
			return 0.0;
		}
	}

	public void setLicenceFeeScale(double d) {
		if (licenceFee != null) {
			licenceFee.setScale(d);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	/**
	 * false with no licenceFee.
	 */
	public boolean getLicenceFeeDeduction() {
		if (licenceFee != null) {
			return licenceFee.getDeduction();
		} else {
			return false;
		}
	}
	public void setLicenceFeeDeduction(boolean deduction) {
		if (licenceFee != null) {
			licenceFee.setDeduction(deduction);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	/**
	 * Forwards to getAbsolute; a separate property from absolut below.
	 */
	public boolean getLicenceFeeAbsolute() {
		if (licenceFee != null) {
			return licenceFee.getAbsolute();
		}
		return Boolean.FALSE;
	}
	public void setLicenceFeeAbsolute(boolean absolute) {
		if (licenceFee != null) {
			licenceFee.setAbsolute(absolute);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	/**
	 * Forwards to getAbsolut, which is distinct from getAbsolute above.
	 */
	public boolean getLicenceFeeAbsolut() {
		if (licenceFee != null) {
			return licenceFee.getAbsolut();
		}
		return Boolean.FALSE;
	}
	public void setLicenceFeeAbsolut(boolean absolut) {
		if (licenceFee != null) {
			licenceFee.setAbsolut(absolut);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	/**
	 * price is a boolean on this dto; false with no licenceFee.
	 */
	public boolean getLicenceFeePrice() {
		if (licenceFee != null) {
			return licenceFee.getPrice();
		}
		return Boolean.FALSE;
	}
	public void setLicenceFeePrice(boolean price) {
		if (licenceFee != null) {
			licenceFee.setPrice(price);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}
	/**
	 * Fires licenceFee without any state-machine event.
	 */
	public void setLicenceFee(IDto licenceFee) {
		log.debug("firePropertyChange(\"licenceFee\",{},{}", this.licenceFee, (LicenceFeeDto) licenceFee);
		pcs.firePropertyChange("licenceFee", this.licenceFee, this.licenceFee = (LicenceFeeDto) licenceFee);
	}
	public void updateLicenceFee(IDto licenceFee) {
		((IDTOService) dtoServices.get("licenceFee")).update((LicenceFeeDto) licenceFee);
		// Written first, then reloaded and stored through setLicenceFee.
		LicenceFeeDto dto = (LicenceFeeDto) ((IDTOService) dtoServices.get("licenceFee"))
				.reload((LicenceFeeDto) licenceFee);
		setLicenceFee(dto);
	}
	public void reloadLicenceFee(IDto licenceFee) {
		// Reload only; stores through setLicenceFee.
		LicenceFeeDto dto = (LicenceFeeDto) ((IDTOService) dtoServices.get("licenceFee"))
				.reload((LicenceFeeDto) licenceFee);
		setLicenceFee(dto);
	}
	/**
	 * Deletes through the licenceFee service; the field is left unchanged.
	 */
	public void deleteLicenceFee(IDto licenceFee) {
		((IDTOService) dtoServices.get("licenceFee")).delete((LicenceFeeDto) licenceFee);
	}
	/**
	 * Current leadrebate, a GroupRebateDto rather than the MgroupRebateDto held in grouprebate.
	 */
	public IDto getLeadrebate() {
		return leadrebate;
	}
	/**
	 * No null guard; throws NullPointerException when leadrebate is null.
	 */
	public String getLeadrebateId() {
		return leadrebate.getId();
	}
	/**
	 * Returns 0 with no leadrebate.
	 */
	public double getLeadrebateQuantity() {
		if (leadrebate != null) {
			return leadrebate.getQuantity();
		}
		return 0;
	}
	public void setLeadrebateQuantity(double quantity) {
		if (leadrebate != null) {
			leadrebate.setQuantity(quantity);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	/**
	 * null with no leadrebate.
	 */
	public Date getLeadrebateValid_from() {
		if (leadrebate != null) {
			return leadrebate.getValid_from();
		}
		return null;
	}
	public void setLeadrebateValid_from(Date valid_from) {
		if (leadrebate != null) {
			leadrebate.setValid_from(valid_from);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	public Date getLeadrebateValid_to() {
		if (leadrebate != null) {
			return leadrebate.getValid_to();
		}
		return null;
	}
	public void setLeadrebateValid_to(Date valid_to) {
		if (leadrebate != null) {
			leadrebate.setValid_to(valid_to);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	/**
	 * Returns 0 with no leadrebate, the same as a zero rebate.
	 */
	public double getLeadrebateRebate() {
		if (leadrebate != null) {
			return leadrebate.getRebate();
		}
		return 0;
	}
	public void setLeadrebateRebate(double rebate) {
		if (leadrebate != null) {
			leadrebate.setRebate(rebate);
		} else {
			log.debug("leadrebateService is null!");
		}
	}
	/**
	 * Fires leadrebate without any state-machine event.
	 */
	public void setLeadrebate(IDto leadrebate) {
		log.debug("firePropertyChange(\"leadrebate\",{},{}", this.leadrebate, (GroupRebateDto) leadrebate);
		pcs.firePropertyChange("leadrebate", this.leadrebate, this.leadrebate = (GroupRebateDto) leadrebate);
	}
	public void updateLeadrebate(IDto leadrebate) {
		((IDTOService) dtoServices.get("leadrebate")).update((GroupRebateDto) leadrebate);
		// Written first, then reloaded and stored through setLeadrebate.
		GroupRebateDto dto = (GroupRebateDto) ((IDTOService) dtoServices.get("leadrebate"))
				.reload((GroupRebateDto) leadrebate);
		setLeadrebate(dto);
	}
	public void reloadLeadrebate(IDto leadrebate) {
		// Reload only; stores through setLeadrebate.
		GroupRebateDto dto = (GroupRebateDto) ((IDTOService) dtoServices.get("leadrebate"))
				.reload((GroupRebateDto) leadrebate);
		setLeadrebate(dto);
	}
	/**
	 * Deletes through the leadrebate service; the field is left unchanged.
	 */
	public void deleteLeadrebate(IDto leadrebate) {
		((IDTOService) dtoServices.get("leadrebate")).delete((GroupRebateDto) leadrebate);
	}
	/**
	 * Current mpayfreerebate; no state-machine trigger on change.
	 */
	public IDto getMpayfreerebate() {
		return mpayfreerebate;
	}
	/**
	 * No null guard; throws NullPointerException when mpayfreerebate is null.
	 */
	public String getMpayfreerebateId() {
		return mpayfreerebate.getId();
	}
	/**
	 * price_id is a String; null with no mpayfreerebate.
	 */
	public String getMpayfreerebatePrice_id() {
		if (mpayfreerebate != null) {
			return mpayfreerebate.getPrice_id();
		}
		return null;
	}
	public void setMpayfreerebatePrice_id(String price_id) {
		if (mpayfreerebate != null) {
			mpayfreerebate.setPrice_id(price_id);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	/**
	 * Returns 0 with no mpayfreerebate.
	 */
	public double getMpayfreerebatePay() {
		if (mpayfreerebate != null) {
			return mpayfreerebate.getPay();
		}
		return 0;
	}
	public void setMpayfreerebatePay(double pay) {
		if (mpayfreerebate != null) {
			mpayfreerebate.setPay(pay);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	/**
	 * Returns 0 with no mpayfreerebate.
	 */
	public double getMpayfreerebateFree() {
		if (mpayfreerebate != null) {
			return mpayfreerebate.getFree();
		}
		return 0;
	}
	public void setMpayfreerebateFree(double free) {
		if (mpayfreerebate != null) {
			mpayfreerebate.setFree(free);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	/**
	 * ratio is returned as stored, or 0 with no mpayfreerebate; no computation from pay and free
	 * is done here.
	 */
	public double getMpayfreerebateRatio() {
		if (mpayfreerebate != null) {
			return mpayfreerebate.getRatio();
		}
		return 0;
	}
	public void setMpayfreerebateRatio(double ratio) {
		if (mpayfreerebate != null) {
			mpayfreerebate.setRatio(ratio);
		} else {
			log.debug("mpayfreerebateService is null!");
		}
	}
	/**
	 * Fires mpayfreerebate without any state-machine event.
	 */
	public void setMpayfreerebate(IDto mpayfreerebate) {
		log.debug("firePropertyChange(\"mpayfreerebate\",{},{}", this.mpayfreerebate, (MpayFreeRebateDto) mpayfreerebate);
		pcs.firePropertyChange("mpayfreerebate", this.mpayfreerebate, this.mpayfreerebate = (MpayFreeRebateDto) mpayfreerebate);
	}
	public void updateMpayfreerebate(IDto mpayfreerebate) {
		((IDTOService) dtoServices.get("mpayfreerebate")).update((MpayFreeRebateDto) mpayfreerebate);
		// Written first, then reloaded and stored through setMpayfreerebate.
		MpayFreeRebateDto dto = (MpayFreeRebateDto) ((IDTOService) dtoServices.get("mpayfreerebate"))
				.reload((MpayFreeRebateDto) mpayfreerebate);
		setMpayfreerebate(dto);
	}
	public void reloadMpayfreerebate(IDto mpayfreerebate) {
		// Reload only; stores through setMpayfreerebate.
		MpayFreeRebateDto dto = (MpayFreeRebateDto) ((IDTOService) dtoServices.get("mpayfreerebate"))
				.reload((MpayFreeRebateDto) mpayfreerebate);
		setMpayfreerebate(dto);
	}
	/**
	 * Deletes through the mpayfreerebate service; the field is left unchanged.
	 */
	public void deleteMpayfreerebate(IDto mpayfreerebate) {
		((IDTOService) dtoServices.get("mpayfreerebate")).delete((MpayFreeRebateDto) mpayfreerebate);
	}
	/**
	 * Current salestax; no state-machine trigger on change.
	 */
	public IDto getSalestax() {
		return salestax;
	}
	/**
	 * No null guard; throws NullPointerException when salestax is null.
	 */
	public String getSalestaxId() {
		return salestax.getId();
	}
	/**
	 * country takes a CountryDto; no null guard.
	 */
	public void setSalestaxCountry(IDto country) {
		salestax.setCountry((CountryDto) country);
	}
	/**
	 * null with no salestax.
	 */
	public Date getSalestaxValid_from() {
		if (salestax != null) {
			return salestax.getValid_from();
		}
		return null;
	}
	public void setSalestaxValid_from(Date valid_from) {
		if (salestax != null) {
			salestax.setValid_from(valid_from);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	/**
	 * Returns 0 with no salestax, the same as a zero rate.
	 */
	public double getSalestaxRate() {
		if (salestax != null) {
			return salestax.getRate();
		}
		return 0;
	}
	public void setSalestaxRate(double rate) {
		if (salestax != null) {
			salestax.setRate(rate);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	/**
	 * Returns 0 with no salestax.
	 */
	public int getSalestaxIdDSFinvK() {
		if (salestax != null) {
			return salestax.getIdDSFinvK();
		}
		return 0;
	}
	public void setSalestaxIdDSFinvK(int idDSFinvK) {
		if (salestax != null) {
			salestax.setIdDSFinvK(idDSFinvK);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	/**
	 * idRate is a String; null with no salestax.
	 */
	public String getSalestaxIdRate() {
		if (salestax != null) {
			return salestax.getIdRate();
		}
		return null;
	}
	public void setSalestaxIdRate(String idRate) {
		if (salestax != null) {
			salestax.setIdRate(idRate);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	/**
	 * descriptn is a String; null with no salestax.
	 */
	public String getSalestaxDescriptn() {
		if (salestax != null) {
			return salestax.getDescriptn();
		}
		return null;
	}
	public void setSalestaxDescriptn(String descriptn) {
		if (salestax != null) {
			salestax.setDescriptn(descriptn);
		} else {
			log.debug("salestaxService is null!");
		}
	}
	/**
	 * Fires salestax without any state-machine event.
	 */
	public void setSalestax(IDto salestax) {
		log.debug("firePropertyChange(\"salestax\",{},{}", this.salestax, (SalesTaxDto) salestax);
		pcs.firePropertyChange("salestax", this.salestax, this.salestax = (SalesTaxDto) salestax);
	}
	public void updateSalestax(IDto salestax) {
		((IDTOService) dtoServices.get("salestax")).update((SalesTaxDto) salestax);
		// Written first, then reloaded and stored through setSalestax.
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices.get("salestax")).reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}
	public void reloadSalestax(IDto salestax) {
		// Reload only; stores through setSalestax.
		SalesTaxDto dto = (SalesTaxDto) ((IDTOService) dtoServices.get("salestax")).reload((SalesTaxDto) salestax);
		setSalestax(dto);
	}
	/**
	 * Deletes through the salestax service; the field is left unchanged.
	 */
	public void deleteSalestax(IDto salestax) {
		((IDTOService) dtoServices.get("salestax")).delete((SalesTaxDto) salestax);
	}
	/**
	 * Current mystore; no state-machine trigger on change.
	 */
	public IDto getMystore() {
		return mystore;
	}
	/**
	 * No null guard; throws NullPointerException when mystore is null.
	 */
	public String getMystoreId() {
		return mystore.getId();
	}
	/**
	 * Returns 0 with no mystore.
	 */
	public int getMystoreStore_number() {
		if (mystore != null) {
			return mystore.getStore_number();
		}
		return 0;
	}
	/**
	 * Dropped with a debug line when mystore is null.
	 */
	public void setMystoreStore_number(int store_number) {
		if (mystore != null) {
			mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_type() {
		if (mystore != null) {
			return mystore.getStore_type();
		}
		return null;
	}
	public void setMystoreStore_type(String store_type) {
		if (mystore != null) {
			mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_name() {
		if (mystore != null) {
			return mystore.getStore_name();
		}
		return null;
	}
	public void setMystoreStore_name(String store_name) {
		if (mystore != null) {
			mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * address takes an MaddressDto; no null guard.
	 */
	public void setMystoreAddress(IDto address) {
		mystore.setAddress((MaddressDto) address);
	}
	/**
	 * The store_ address fields are plain Strings, separate from the MaddressDto address
	 * reference.
	 */
	public String getMystoreStore_street_address() {
		if (mystore != null) {
			return mystore.getStore_street_address();
		}
		return null;
	}
	public void setMystoreStore_street_address(String store_street_address) {
		if (mystore != null) {
			mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_postal_code() {
		if (mystore != null) {
			return mystore.getStore_postal_code();
		}
		return null;
	}
	public void setMystoreStore_postal_code(String store_postal_code) {
		if (mystore != null) {
			mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_city() {
		if (mystore != null) {
			return mystore.getStore_city();
		}
		return null;
	}
	public void setMystoreStore_city(String store_city) {
		if (mystore != null) {
			mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_state() {
		if (mystore != null) {
			return mystore.getStore_state();
		}
		return null;
	}
	public void setMystoreStore_state(String store_state) {
		if (mystore != null) {
			mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_country() {
		if (mystore != null) {
			return mystore.getStore_country();
		}
		return null;
	}
	public void setMystoreStore_country(String store_country) {
		if (mystore != null) {
			mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_phone() {
		if (mystore != null) {
			return mystore.getStore_phone();
		}
		return null;
	}
	public void setMystoreStore_phone(String store_phone) {
		if (mystore != null) {
			mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_fax() {
		if (mystore != null) {
			return mystore.getStore_fax();
		}
		return null;
	}
	public void setMystoreStore_fax(String store_fax) {
		if (mystore != null) {
			mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_mail() {
		if (mystore != null) {
			return mystore.getStore_mail();
		}
		return null;
	}
	public void setMystoreStore_mail(String store_mail) {
		if (mystore != null) {
			mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_url() {
		if (mystore != null) {
			return mystore.getStore_url();
		}
		return null;
	}
	public void setMystoreStore_url(String store_url) {
		if (mystore != null) {
			mystore.setStore_url(store_url);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_manager() {
		if (mystore != null) {
			return mystore.getStore_manager();
		}
		return null;
	}
	public void setMystoreStore_manager(String store_manager) {
		if (mystore != null) {
			mystore.setStore_manager(store_manager);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bearbeiter() {
		if (mystore != null) {
			return mystore.getStore_bearbeiter();
		}
		return null;
	}
	public void setMystoreStore_bearbeiter(String store_bearbeiter) {
		if (mystore != null) {
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bank() {
		if (mystore != null) {
			return mystore.getStore_bank();
		}
		return null;
	}
	public void setMystoreStore_bank(String store_bank) {
		if (mystore != null) {
			mystore.setStore_bank(store_bank);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_bic() {
		if (mystore != null) {
			return mystore.getStore_bic();
		}
		return null;
	}
	public void setMystoreStore_bic(String store_bic) {
		if (mystore != null) {
			mystore.setStore_bic(store_bic);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_blz() {
		if (mystore != null) {
			return mystore.getStore_blz();
		}
		return null;
	}
	public void setMystoreStore_blz(String store_blz) {
		if (mystore != null) {
			mystore.setStore_blz(store_blz);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_iban() {
		if (mystore != null) {
			return mystore.getStore_iban();
		}
		return null;
	}
	public void setMystoreStore_iban(String store_iban) {
		if (mystore != null) {
			mystore.setStore_iban(store_iban);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_konto() {
		if (mystore != null) {
			return mystore.getStore_konto();
		}
		return null;
	}
	public void setMystoreStore_konto(String store_konto) {
		if (mystore != null) {
			mystore.setStore_konto(store_konto);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Ws_Host, Ws_Port, Ws_Service and Ws_Separator are forwarded unchanged; no checks are made
	 * here.
	 */
	public String getMystoreWs_Host() {
		if (mystore != null) {
			return mystore.getWs_Host();
		}
		return null;
	}
	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null) {
			mystore.setWs_Host(ws_Host);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Returns 0 with no mystore.
	 */
	public int getMystoreWs_Port() {
		if (mystore != null) {
			return mystore.getWs_Port();
		}
		return 0;
	}
	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null) {
			mystore.setWs_Port(ws_Port);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Service() {
		if (mystore != null) {
			return mystore.getWs_Service();
		}
		return null;
	}
	public void setMystoreWs_Service(String ws_Service) {
		if (mystore != null) {
			mystore.setWs_Service(ws_Service);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreWs_Separator() {
		if (mystore != null) {
			return mystore.getWs_Separator();
		}
		return null;
	}
	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null) {
			mystore.setWs_Separator(ws_Separator);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * cash_customer takes an McustomerDto; no null guard.
	 */
	public void setMystoreCash_customer(IDto cash_customer) {
		mystore.setCash_customer((McustomerDto) cash_customer);
	}
	/**
	 * customer takes an McustomerDto, a separate reference from cash_customer.
	 */
	public void setMystoreCustomer(IDto customer) {
		mystore.setCustomer((McustomerDto) customer);
	}
	/**
	 * Returns 0 with no mystore.
	 */
	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null) {
			return mystore.getEarliestAutoSwitchDay();
		}
		return 0;
	}
	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null) {
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public int getMystoreNextDaysEarliestStart() {
		if (mystore != null) {
			return mystore.getNextDaysEarliestStart();
		}
		return 0;
	}
	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null) {
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public int getMystorePreviousDaysLatestEnd() {
		if (mystore != null) {
			return mystore.getPreviousDaysLatestEnd();
		}
		return 0;
	}
	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null) {
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * false with no mystore.
	 */
	public boolean getMystoreBundlePricesScale() {
		if (mystore != null) {
			return mystore.getBundlePricesScale();
		}
		return Boolean.FALSE;
	}
	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null) {
			mystore.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null) {
			return mystore.getRebateScanPerItem();
		}
		return Boolean.FALSE;
	}
	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null) {
			mystore.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreCheck_BBD() {
		if (mystore != null) {
			return mystore.getCheck_BBD();
		}
		return Boolean.FALSE;
	}
	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null) {
			mystore.setCheck_BBD(check_BBD);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	
	public boolean getMystoreLicenceConfirmation() {
		if(mystore!= null) {
			return mystore.getLicenceConfirmation();
		}
		return Boolean.FALSE;
	}
	public void setMystoreLicenceConfirmation(boolean licenceConfirmation){
		if(mystore!= null) {
			mystore.setLicenceConfirmation(licenceConfirmation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreExternalArchive() {
		if(mystore!= null) {
			return mystore.getExternalArchive();
		}
		return Boolean.FALSE;
	}
	public void setMystoreExternalArchive(boolean externalArchive){
		if(mystore!= null) {
			mystore.setExternalArchive(externalArchive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreArchive() {
		if(mystore!= null) {
			return mystore.getArchive();
		}
		return null;
	}
	public void setMystoreArchive(String archive){
		if(mystore!= null) {
			mystore.setArchive(archive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Boxed Double; returns 0.0 rather than null with no mystore.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if(mystore!= null) {
			return mystore.getMaxDepositForStaff();
		}
		return 0.0;
	}
	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff){
		if(mystore!= null) {
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStoresalutation() {
		if(mystore!= null) {
			return mystore.getStoresalutation();
		}
		return null;
	}
	public void setMystoreStoresalutation(String storesalutation){
		if(mystore!= null) {
			mystore.setStoresalutation(storesalutation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStorepayement() {
		if(mystore!= null) {
			return mystore.getStorepayement();
		}
		return null;
	}
	public void setMystoreStorepayement(String storepayement){
		if(mystore!= null) {
			mystore.setStorepayement(storepayement);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreIfsNumber() {
		if(mystore!= null) {
			return mystore.getIfsNumber();
		}
		return null;
	}
	public void setMystoreIfsNumber(String ifsNumber){
		if(mystore!= null) {
			mystore.setIfsNumber(ifsNumber);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreBioControl() {
		if(mystore!= null) {
			return mystore.getBioControl();
		}
		return null;
	}
	public void setMystoreBioControl(String bioControl){
		if(mystore!= null) {
			mystore.setBioControl(bioControl);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreVerterinaryControlNo() {
		if(mystore!= null) {
			return mystore.getVerterinaryControlNo();
		}
		return null;
	}
	public void setMystoreVerterinaryControlNo(String verterinaryControlNo){
		if(mystore!= null) {
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreAuthorizedExporter() {
		if(mystore!= null) {
			return mystore.getAuthorizedExporter();
		}
		return null;
	}
	public void setMystoreAuthorizedExporter(String authorizedExporter){
		if(mystore!= null) {
			mystore.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreCertifiedExporter() {
		if(mystore!= null) {
			return mystore.getCertifiedExporter();
		}
		return null;
	}
	public void setMystoreCertifiedExporter(String certifiedExporter){
		if(mystore!= null) {
			mystore.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_logo() {
		if(mystore!= null) {
			return mystore.getStore_logo();
		}
		return null;
	}
	public void setMystoreStore_logo(String store_logo){
		if(mystore!= null) {
			mystore.setStore_logo(store_logo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_ustid() {
		if(mystore!= null) {
			return mystore.getStore_ustid();
		}
		return null;
	}
	public void setMystoreStore_ustid(String store_ustid){
		if(mystore!= null) {
			mystore.setStore_ustid(store_ustid);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_managing_director() {
		if(mystore!= null) {
			return mystore.getStore_managing_director();
		}
		return null;
	}
	public void setMystoreStore_managing_director(String store_managing_director){
		if(mystore!= null) {
			mystore.setStore_managing_director(store_managing_director);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_hrb() {
		if(mystore!= null) {
			return mystore.getStore_hrb();
		}
		return null;
	}
	public void setMystoreStore_hrb(String store_hrb){
		if(mystore!= null) {
			mystore.setStore_hrb(store_hrb);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * drawers takes CashDrawerDto entries, the type held in the drawer slots; needs mystore set.
	 */
	public void addToMystoreDrawers(IDto drawers) {
		mystore.addToDrawers((CashDrawerDto)drawers);
	}
	public void removeFromMystoreDrawers(IDto drawers) {
		mystore.removeFromDrawers((CashDrawerDto)drawers);
	}
	/**
	 * orders takes COrderDto entries; needs mystore set.
	 */
	public void addToMystoreOrders(IDto orders) {
		mystore.addToOrders((COrderDto)orders);
	}
	public void removeFromMystoreOrders(IDto orders) {
		mystore.removeFromOrders((COrderDto)orders);
	}
	/**
	 * Fires mystore without any state-machine event.
	 */
	public void setMystore(IDto mystore) {
		log.debug("firePropertyChange(\"mystore\",{},{}",this.mystore,(MstoreDto)mystore);
		pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto)mystore);
	}
	public void updateMystore(IDto mystore) {
		((IDTOService) dtoServices.get("mystore")).update((MstoreDto)mystore);
		// Written first, then reloaded and stored through setMystore.
		MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto)mystore); 
		setMystore(dto);
	}
	public void reloadMystore(IDto mystore) {
		// Reload only; stores through setMystore.
		MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto)mystore); 
		setMystore(dto);
	}
	/**
	 * Deletes through the mystore service; the field is left unchanged.
	 */
	public void deleteMystore(IDto mystore) {
		((IDTOService) dtoServices.get("mystore")).delete((MstoreDto)mystore);
	}
	
	/**
	 * Current cashdrawerchk; no state-machine trigger on change.
	 */
	public IDto getCashdrawerchk() {
		return this.cashdrawerchk;
	}
	/**
	 * No null guard; throws NullPointerException when cashdrawerchk is null.
	 */
	public String getCashdrawerchkId() {
		return cashdrawerchk.getId();
	}
	/**
	 * null with no cashdrawerchk.
	 */
	public String getCashdrawerchkDrawerNumber() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getDrawerNumber();
		}
		return null;
	}
	public void setCashdrawerchkDrawerNumber(String drawerNumber){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkDrawerDescription() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getDrawerDescription();
		}
		return null;
	}
	public void setCashdrawerchkDrawerDescription(String drawerDescription){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkBarcode() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getBarcode();
		}
		return null;
	}
	public void setCashdrawerchkBarcode(String barcode){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setBarcode(barcode);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	/**
	 * store takes an MstoreDto; no null guard.
	 */
	public void setCashdrawerchkStore(IDto store) {
		cashdrawerchk.setStore((MstoreDto)store);
	}
	public String getCashdrawerchkCurrentRegister() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getCurrentRegister();
		}
		return null;
	}
	public void setCashdrawerchkCurrentRegister(String currentRegister){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	/**
	 * null with no cashdrawerchk.
	 */
	public Date getCashdrawerchkCurrentBusinessDay() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getCurrentBusinessDay();
		}
		return null;
	}
	public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	/**
	 * false with no cashdrawerchk.
	 */
	public boolean getCashdrawerchkSafe() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getSafe();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawerchkSafe(boolean safe){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setSafe(safe);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkUnrelatable() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getUnrelatable();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawerchkUnrelatable(boolean unrelatable){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkAutoAdaptionDay() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkDeviationInClose() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getDeviationInClose();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawerchkDeviationInClose(boolean deviationInClose){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkDkname() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getDkname();
		}
		return null;
	}
	public void setCashdrawerchkDkname(String dkname){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setDkname(dkname);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	/**
	 * Fires cashdrawerchk without any state-machine event.
	 */
	public void setCashdrawerchk(IDto cashdrawerchk) {
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}",this.cashdrawerchk,(CashDrawerDto)cashdrawerchk);
		pcs.firePropertyChange("cashdrawerchk", this.cashdrawerchk, this.cashdrawerchk = (CashDrawerDto)cashdrawerchk);
	}
	public void updateCashdrawerchk(IDto cashdrawerchk) {
		((IDTOService) dtoServices.get("cashdrawerchk")).update((CashDrawerDto)cashdrawerchk);
		// Written first, then reloaded and stored through setCashdrawerchk.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto)cashdrawerchk); 
		setCashdrawerchk(dto);
	}
	public void reloadCashdrawerchk(IDto cashdrawerchk) {
		// Reload only; stores through setCashdrawerchk.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto)cashdrawerchk); 
		setCashdrawerchk(dto);
	}
	/**
	 * Deletes through the cashdrawerchk service; the field is left unchanged.
	 */
	public void deleteCashdrawerchk(IDto cashdrawerchk) {
		((IDTOService) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto)cashdrawerchk);
	}
	
	/**
	 * Selected drawer; setSafedrawertbl sends onSelection when it changes.
	 */
	public IDto getSafedrawertbl() {
		return this.safedrawertbl;
	}
	/**
	 * No null guard; throws NullPointerException with no selected drawer.
	 */
	public String getSafedrawertblId() {
		return safedrawertbl.getId();
	}
	/**
	 * null with no selected drawer.
	 */
	public String getSafedrawertblDrawerNumber() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getDrawerNumber();
		}
		return null;
	}
	public void setSafedrawertblDrawerNumber(String drawerNumber){
		if(safedrawertbl!= null) {
			safedrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblDrawerDescription() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getDrawerDescription();
		}
		return null;
	}
	public void setSafedrawertblDrawerDescription(String drawerDescription){
		if(safedrawertbl!= null) {
			safedrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblBarcode() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getBarcode();
		}
		return null;
	}
	public void setSafedrawertblBarcode(String barcode){
		if(safedrawertbl!= null) {
			safedrawertbl.setBarcode(barcode);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	/**
	 * store takes an MstoreDto; no null guard.
	 */
	public void setSafedrawertblStore(IDto store) {
		safedrawertbl.setStore((MstoreDto)store);
	}
	public String getSafedrawertblCurrentRegister() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getCurrentRegister();
		}
		return null;
	}
	public void setSafedrawertblCurrentRegister(String currentRegister){
		if(safedrawertbl!= null) {
			safedrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public Date getSafedrawertblCurrentBusinessDay() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getCurrentBusinessDay();
		}
		return null;
	}
	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay){
		if(safedrawertbl!= null) {
			safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	/**
	 * false with no selected drawer.
	 */
	public boolean getSafedrawertblSafe() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getSafe();
		}
		return Boolean.FALSE;
	}
	public void setSafedrawertblSafe(boolean safe){
		if(safedrawertbl!= null) {
			safedrawertbl.setSafe(safe);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblUnrelatable() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getUnrelatable();
		}
		return Boolean.FALSE;
	}
	public void setSafedrawertblUnrelatable(boolean unrelatable){
		if(safedrawertbl!= null) {
			safedrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblAutoAdaptionDay() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}
	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay){
		if(safedrawertbl!= null) {
			safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblDeviationInClose() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getDeviationInClose();
		}
		return Boolean.FALSE;
	}
	public void setSafedrawertblDeviationInClose(boolean deviationInClose){
		if(safedrawertbl!= null) {
			safedrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblDkname() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getDkname();
		}
		return null;
	}
	public void setSafedrawertblDkname(String dkname){
		if(safedrawertbl!= null) {
			safedrawertbl.setDkname(dkname);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public void setSafedrawertbl(IDto safedrawertbl) {
		// a changed selection triggers the onSelection event
		if(statemachine != null && (this.safedrawertbl != null || safedrawertbl != null)) {
			// The outer test skips null to null; this inner test skips a drawer equal to the held
			// one, the same rule as the other selection setters.
			if(this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto)safedrawertbl)) {
				// Sent before the field changes, so handlers still see the previous drawer.
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,"onSelection"));
			}
		}
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}",this.safedrawertbl,(CashDrawerDto)safedrawertbl);
		// The old value is read before the assignment, so listeners get both drawers.
		pcs.firePropertyChange("safedrawertbl", this.safedrawertbl, this.safedrawertbl = (CashDrawerDto)safedrawertbl);
	}
	public void updateSafedrawertbl(IDto safedrawertbl) {
		((IDTOService) dtoServices.get("safedrawertbl")).update((CashDrawerDto)safedrawertbl);
		// Written first, then reloaded and reselected; onSelection may follow when the reloaded
		// dto differs by equals.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto)safedrawertbl); 
		setSafedrawertbl(dto);
	}
	public void reloadSafedrawertbl(IDto safedrawertbl) {
		// Reload only; reselects with the event rule of setSafedrawertbl.
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto)safedrawertbl); 
		setSafedrawertbl(dto);
	}
	/**
	 * Deletes through the safedrawertbl service; the selection is left unchanged.
	 */
	public void deleteSafedrawertbl(IDto safedrawertbl) {
		((IDTOService) dtoServices.get("safedrawertbl")).delete((CashDrawerDto)safedrawertbl);
	}
	
	/**
	 * Puts fully qualified dto class names as keys and property names of this provider as values
	 * into dtoList; HashMap.put replaces the value of a key that is already present.
	 */
	public void init (String host, int port){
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
		dtoList.put("net.pelnono.app.pos.common.dtos.MbundleDto", "bundle");
		dtoList.put("net.pelnono.app.pos.common.dtos.MgtinDto", "mgtin");
		// ProductWorkLoadDto comes from the commonman dtos package, unlike the other registered
		// classes.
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
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
		}

}
