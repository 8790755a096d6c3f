/*
 * Keeps sixteen DTO slots and three Vaadin container filters that a state machine and its views
 * share, and announces each change through the inherited pcs property change support. Each slot
 * has flat accessors that forward to the held DTO, a root setter that swaps the DTO and fires a
 * change, and update, reload and delete methods that use the IDTOService stored in dtoServices
 * under the slot's name; update and reload end in the root setter. Six root setters first send a
 * TRIGGER event to the statemachine when the value changes. Setting a filter's Enabled flag
 * rebuilds that filter.
 */
package net.pelnono.app.pos.common.order.statemachines.transfer;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;
import com.vaadin.data.util.filter.Or;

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
import net.pelnono.app.pos.common.order.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Silences every compiler warning for the class, including the unchecked casts of dtoServices
 * entries to IDTOService of a concrete DTO type in the update, reload and delete methods.
 */
@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider {

	/**
	 * Receives the debug line written before every property change and the line written when an
	 * attribute setter is called while its slot holds no DTO.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.transfer.DataControl");

	/**
	 * Maps a fully qualified DTO class name to a slot name; filled only by init, so it stays empty
	 * until init has run.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();

	public Map<String, String> getDtoList() {
	// Hands out the live map rather than a copy, so a caller that changes it changes the map this
	// object holds.
	return this.dtoList;
	}

	// ssm variables

	private McustomerDto customersel;

	/**
	 * Second McustomerDto slot; unlike customersel, its root setter sends no event to the state
	 * machine and only fires the customer property change.
	 */
	private McustomerDto customer;

	/**
	 * Order slot whose root setter sends the onOrderSel trigger to the state machine whenever the
	 * held order changes by equals.
	 */
	private COrderDto ordersel;

	/**
	 * Order slot that is set without any state machine event; only the order property change is
	 * fired.
	 */
	private COrderDto order;

	/**
	 * Third COrderDto slot; like order, its root setter fires only a property change.
	 */
	private COrderDto orderchk;

	/**
	 * Address slot whose root setter sends onSelection, the same trigger name that selecitemtbl
	 * and safedrawertbl send.
	 */
	private MaddressDto addresssel;

	/**
	 * Plain MaddressDto slot; its root setter fires only the address property change.
	 */
	private MaddressDto address;

	/**
	 * Third MaddressDto slot, with the same accessors as address and no state machine event.
	 */
	private MaddressDto addresman;

	/**
	 * Country slot; besides name and ISO code accessors it only supports adding and removing
	 * addresses on the held country.
	 */
	private CountryDto country;

	/**
	 * SelectionTypeDto slot without an event; emitOnCall has the same type but sends onCall.
	 */
	private SelectionTypeDto selectype;

	/**
	 * SelectionTypeItemDto slot set without an event; selecitemtbl has the same type and sends
	 * onSelection.
	 */
	private SelectionTypeItemDto selecitem;

	/**
	 * Item slot whose root setter sends onSelection to the state machine before the value is
	 * replaced.
	 */
	private SelectionTypeItemDto selecitemtbl;

	/**
	 * SelectionTypeDto slot whose root setter sends the onCall trigger when the held type changes.
	 */
	private SelectionTypeDto emitOnCall;

	/**
	 * Store slot with the largest set of flat accessors; its root setter only fires the mystore
	 * property change.
	 */
	private MstoreDto mystore;

	/**
	 * CashDrawerDto slot set without an event; safedrawertbl has the same type and sends
	 * onSelection.
	 */
	private CashDrawerDto cashdrawerchk;

	/**
	 * Drawer slot whose root setter sends onSelection when the held drawer changes.
	 */
	private CashDrawerDto safedrawertbl;

	// ssm filter

	private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");

	/**
	 * Property name for always-false Like filters. Each customer filter part overwrites it with
	 * its own field name when getCusLike returns "%", and the filter setters build a fresh Like on
	 * whatever name it holds at that moment.
	 */
	private java.lang.String alwaysFalseFilterProperty = "";

	/**
	 * Pattern paired with alwaysFalseFilterProperty in every always-false Like built by this
	 * class; no method here reassigns it.
	 */
	private java.lang.String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";

	/**
	 * Built once during construction from the two fields above, which are declared earlier so they
	 * are already assigned; later changes to alwaysFalseFilterProperty do not alter this object.
	 * The Or builders and filter setters test parts against it, and against ALWAYS_TRUE_FILTER, by
	 * reference with ==, so only these exact instances act as sentinels.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);
	/**
	 * Current safe filter: the Compare.Equal on property safe while enabled, or null when disabled
	 * or never set.
	 */
	private Container.Filter safefilter;

	/**
	 * Boxed flag that stays null until setSafefilterEnabled runs; the value is passed on to
	 * setSafefilter, where a null would fail when unboxed.
	 */
	private Boolean safefilterEnabled;

	/**
	 * Current customer search filter: null when disabled or when the search pattern is "%",
	 * otherwise an Or of seven case-insensitive Like filters.
	 */
	private Container.Filter customerfilter;

	/**
	 * Boxed flag, null until first set; passed to setCustomerfilter, which unboxes it.
	 */
	private Boolean customerfilterEnabled;

	/**
	 * Current open order filter: the Or of the PRINTED and CONFIRMED status comparisons while
	 * enabled, null otherwise.
	 */
	private Container.Filter openorderfilter;

	/**
	 * Boxed flag, null until first set; passed to setOpenorderfilter, which unboxes it.
	 */
	private Boolean openorderfilterEnabled;

	/**
	 * compare filter safefilter
	 * 
	 * @return Filter
	 */
	public Container.Filter getSafefilter() {
		// Null until setSafefilter(true) has run, and again after setSafefilter(false).
		return this.safefilter;
	}

	/**
	 * Builds a new Compare.Equal requiring the safe property to equal true; a new object on every
	 * call, so it is never == either sentinel.
	 */
	private Container.Filter createSafefilterCompare() {
		return new Compare.Equal("safe", true);
	}

	/**
	 * Rebuilds safefilter and fires a safefilter change. create is unboxed by the && test, so a
	 * null Boolean throws NullPointerException. Because createSafefilterCompare returns neither
	 * sentinel, create alone decides: true stores the Compare.Equal, false stores null.
	 */
	public void setSafefilter(Boolean create) {
		// The comparison is built before create is tested, so it is also built when the filter is
		// being switched off.
		Container.Filter filter = createSafefilterCompare();
		// Taken only when the builder returned the ALWAYS_FALSE_FILTER instance; a fresh Like is
		// stored so that it uses the current value of alwaysFalseFilterProperty.
		if (create && filter == ALWAYS_FALSE_FILTER) {
			// The third log argument is the literal text of the expression, not the filter object
			// that is stored.
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// The old value argument is read before this.safefilter is assigned, because Java
			// evaluates arguments left to right, so listeners receive the previous filter and the
			// new one.
			pcs.firePropertyChange("safefilter", this.safefilter,
					this.safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			// A real comparison was built and create is true, so it becomes the filter.
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, filter);
			// Same left-to-right trick: old value first, then assignment and new value in one
			// argument.
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = filter);
		} else {
			// Reached when create is false or when the builder returned the match-all sentinel;
			// both cases store null, never the match-all filter itself.
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, null);
			// Listeners are told of the change to null, with the previous filter as old value.
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
		}
	}

	public Boolean getSafefilterEnabled() {
		// Returns the flag as last set, which may be null.
		return safefilterEnabled;
	}

	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		// Logs old and new flag before they are swapped by the next statement.
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		// The flag change is published first, so flag listeners run before the filter is rebuilt.
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled,
				this.safefilterEnabled = safefilterEnabled);
		// Rebuilds the filter from the new flag: true installs the comparison, false clears it to
		// null, null throws on unboxing.
		setSafefilter(safefilterEnabled);
	}

	/**
	 * meta filter customerfilter
	 * 
	 * @return Filter
	 */
	public Container.Filter getCustomerfilter() {
		// Null until enabled with a pattern other than "%", and whenever disabled.
		return this.customerfilter;
	}

	/*
	 * OR filter
	 */
	private Container.Filter createCustomerfilterCity() {
		// Asks the function library, reached through StatemachinesServiceBinder, to run Orderui
		// getCusLike with no arguments for this provider's statemachine. The result is cast to
		// String and compared with "%", so a null result throws NullPointerException and a
		// non-String result throws ClassCastException.
		if (((java.lang.String) StatemachinesServiceBinder
				.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]))
								.equals("%")) {
			// Records city as the property for any later always-false Like before reporting
			// match-all.
			alwaysFalseFilterProperty = "city";
			// Returns the sentinel instance itself, which createCustomerfilterOr detects by == and
			// turns into an early match-all result.
			return ALWAYS_TRUE_FILTER;
		} else {
			// getCusLike is called a second time here for the pattern, so it runs twice for a
			// non-"%" result. The false argument makes the Vaadin Like case-insensitive; a pattern
			// Ber% gives Like(city, Ber%, false).
			return new Like("city", (java.lang.String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]),
					false);
		}
	}

	/*
	 * OR filter
	 */
	private Container.Filter createCustomerfilterFullname() {
		// Same test as the city part, on the fullname property; only built when the city part did
		// not already end the build.
		if (((java.lang.String) StatemachinesServiceBinder
				.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]))
								.equals("%")) {
			// Would record fullname for the always-false Like, but createCustomerfilterOr has
			// already returned after the city part on a "%" pattern.
			alwaysFalseFilterProperty = "fullname";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Second library call for the pattern, applied case-insensitively to fullname.
			return new Like("fullname", (java.lang.String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]),
					false);
		}
	}

	/*
	 * OR filter
	 */
	private Container.Filter createCustomerfilterAddress1() {
		// Same getCusLike test, for the address1 property.
		if (((java.lang.String) StatemachinesServiceBinder
				.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]))
								.equals("%")) {
			// Records address1 as always-false property on a "%" pattern when this part is built.
			alwaysFalseFilterProperty = "address1";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Case-insensitive Like on address1 with the same pattern as every other part.
			return new Like("address1", (java.lang.String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]),
					false);
		}
	}

	/*
	 * OR filter
	 */
	private Container.Filter createCustomerfilterPostalCode() {
		// Same getCusLike test, for the postal_code property.
		if (((java.lang.String) StatemachinesServiceBinder
				.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]))
								.equals("%")) {
			// Records postal_code as always-false property on a "%" pattern when this part is
			// built.
			alwaysFalseFilterProperty = "postal_code";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Case-insensitive Like on postal_code with the shared pattern.
			return new Like("postal_code", (java.lang.String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]),
					false);
		}
	}

	/*
	 * OR filter
	 */
	private Container.Filter createCustomerfilterStateProvince() {
		// Same getCusLike test, for the state_province property.
		if (((java.lang.String) StatemachinesServiceBinder
				.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]))
								.equals("%")) {
			// Records state_province as always-false property on a "%" pattern when this part is
			// built.
			alwaysFalseFilterProperty = "state_province";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Case-insensitive Like on state_province with the shared pattern.
			return new Like("state_province", (java.lang.String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]),
					false);
		}
	}

	/*
	 * OR filter
	 */
	private Container.Filter createCustomerfilterCountry() {
		// Same getCusLike test, for the country property.
		if (((java.lang.String) StatemachinesServiceBinder
				.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]))
								.equals("%")) {
			// Records country as always-false property on a "%" pattern when this part is built.
			alwaysFalseFilterProperty = "country";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Case-insensitive Like on country with the shared pattern.
			return new Like("country", (java.lang.String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]),
					false);
		}
	}

	/*
	 * OR filter
	 */
	private Container.Filter createCustomerfilterPhone1() {
		// Same getCusLike test, for the phone1 property; last part in the Or.
		if (((java.lang.String) StatemachinesServiceBinder
				.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]))
								.equals("%")) {
			// Records phone1 as always-false property on a "%" pattern when this part is built.
			alwaysFalseFilterProperty = "phone1";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Case-insensitive Like on phone1 with the shared pattern.
			return new Like("phone1", (java.lang.String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike", new Object[0]),
					false);
		}
	}

	/**
	 * Combines seven field parts in the order city, fullname, address1, postal_code,
	 * state_province, country, phone1. A part that is ALWAYS_TRUE_FILTER ends the build at once;
	 * one that is ALWAYS_FALSE_FILTER is dropped; any other part is collected. With a pattern
	 * other than "%" getCusLike runs fourteen times, two per part; with "%" it runs once.
	 */
	private Container.Filter createCustomerfilterOr() {
		// Parts are collected in call order, which becomes the order of the Or operands.
		java.util.ArrayList<Container.Filter> filterParts = new java.util.ArrayList<>();
		Container.Filter part;
		// City is built first, so on a "%" pattern alwaysFalseFilterProperty ends as city and the
		// other six parts are never created.
		part = createCustomerfilterCity();
		// Identity test against the sentinel, not equals; a fresh Like with the same content would
		// not match.
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		// Reached only when the city part was a real Like.
		part = createCustomerfilterFullname();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		// Each later step repeats the same three-way test on its own part.
		part = createCustomerfilterAddress1();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		// Fourth part, postal_code, same rules.
		part = createCustomerfilterPostalCode();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		// Fifth part, state_province, same rules.
		part = createCustomerfilterStateProvince();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		// Sixth part, country, same rules.
		part = createCustomerfilterCountry();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		// Last part; after it the collected list holds up to seven filters.
		part = createCustomerfilterPhone1();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		// No part survived: the false sentinel is returned, and the setter replaces it with a
		// fresh always-false Like.
		if (filterParts.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		} else if (filterParts.size() == 1) {
			// A single part is returned on its own rather than wrapped in an Or.
			return filterParts.get(0);
		} else {
			// toArray gives Object[], so Arrays.copyOf with Container.Filter[].class converts it
			// to the array type the Or constructor takes; with a non-"%" pattern this Or has seven
			// Like operands.
			return new Or(java.util.Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
		}
	}

	/**
	 * Same three-way choice as setSafefilter, on the result of createCustomerfilterOr. Example:
	 * create true with pattern "%" yields the match-all sentinel, so null is stored; create true
	 * with Ber% stores the seven-part Or; create false stores null.
	 */
	public void setCustomerfilter(Boolean create) {
		// The Or is built, and getCusLike called, before create is checked, so the library runs
		// even when the filter is being switched off.
		Container.Filter filter = createCustomerfilterOr();
		// Only a builder result of no parts leads here; the new Like uses the property last
		// written by a part creator.
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", this.customerfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// Old value read before the assignment, new always-false Like passed as new value.
			pcs.firePropertyChange("customerfilter", this.customerfilter,
					this.customerfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", this.customerfilter, filter);
			// The stored filter is the very object the builder returned.
			pcs.firePropertyChange("customerfilter", this.customerfilter, this.customerfilter = filter);
		} else {
			// Covers create false and the "%" case, both of which end as null.
			log.debug("firePropertyChange(\"customerfilter\",{},{}", this.customerfilter, null);
			// Publishes the change to null with the previous filter as old value.
			pcs.firePropertyChange("customerfilter", this.customerfilter, this.customerfilter = null);
		}
	}

	public Boolean getCustomerfilterEnabled() {
		// Returns the flag as last set, possibly null.
		return customerfilterEnabled;
	}

	public void setCustomerfilterEnabled(Boolean customerfilterEnabled) {
		// Logs old and new flag before the swap in the next statement.
		log.debug("firePropertyChange(\"customerfilterEnabled\",{},{}", this.customerfilterEnabled,
				customerfilterEnabled);
		// Flag listeners are notified before the filter is rebuilt.
		pcs.firePropertyChange("customerfilterEnabled", this.customerfilterEnabled,
				this.customerfilterEnabled = customerfilterEnabled);
		// Rebuilds the customer filter from the new flag; a null flag throws on unboxing.
		setCustomerfilter(customerfilterEnabled);
	}

	/**
	 * meta filter openorderfilter
	 * 
	 * @return Filter
	 */
	public Container.Filter getOpenorderfilter() {
		// Null until enabled, and after disabling.
		return this.openorderfilter;
	}

	/*
	 * OR filter
	 */
	private Container.Filter createOpenorderStatusPrinted() {
		// Compares the property id status.description for equality with PRINTED; a new object on
		// each call.
		return new Compare.Equal("status.description", "PRINTED");
	}

	/*
	 * OR filter
	 */
	private Container.Filter createOpenorderStatusConfirmed() {
		// Same comparison with CONFIRMED; also a new object on each call.
		return new Compare.Equal("status.description", "CONFIRMED");
	}

	/**
	 * Uses the same build rules as createCustomerfilterOr, but both parts are always fresh
	 * Compare.Equal objects, so neither sentinel test ever matches and the result is always an Or
	 * of the PRINTED and CONFIRMED comparisons.
	 */
	private Container.Filter createOpenorderfilterOr() {
		java.util.ArrayList<Container.Filter> filterParts = new java.util.ArrayList<>();
		Container.Filter part;
		// First operand of the Or: the PRINTED comparison.
		part = createOpenorderStatusPrinted();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		// Second operand: the CONFIRMED comparison.
		part = createOpenorderStatusConfirmed();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		// With two real parts neither of these first two branches is taken.
		if (filterParts.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		} else if (filterParts.size() == 1) {
			return filterParts.get(0);
		} else {
			// Converts the list to a Container.Filter array for the Or constructor; here it always
			// has two elements.
			return new Or(java.util.Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
		}
	}

	/**
	 * Since the builder returns neither sentinel, create alone decides: true stores the two-part
	 * Or, false stores null, and a null create throws NullPointerException on unboxing.
	 */
	public void setOpenorderfilter(Boolean create) {
		// The Or is built even when create is false.
		Container.Filter filter = createOpenorderfilterOr();
		// Kept to the same shape as the other filter setters; with this builder the test is false.
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", this.openorderfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("openorderfilter", this.openorderfilter,
					this.openorderfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			// Logs the Or that is about to become the filter.
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", this.openorderfilter, filter);
			// Old filter read first, then the new Or assigned and passed as new value.
			pcs.firePropertyChange("openorderfilter", this.openorderfilter, this.openorderfilter = filter);
		} else {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", this.openorderfilter, null);
			// Stores and publishes null when create is false.
			pcs.firePropertyChange("openorderfilter", this.openorderfilter, this.openorderfilter = null);
		}
	}

	/**
	 * Returns the flag as last set, possibly null.
	 */
	public Boolean getOpenorderfilterEnabled() {
		return openorderfilterEnabled;
	}

	public void setOpenorderfilterEnabled(Boolean openorderfilterEnabled) {
		// Logs old and new flag before the swap.
		log.debug("firePropertyChange(\"openorderfilterEnabled\",{},{}", this.openorderfilterEnabled,
				openorderfilterEnabled);
		// Fires the flag change before the filter setter runs.
		pcs.firePropertyChange("openorderfilterEnabled", this.openorderfilterEnabled,
				this.openorderfilterEnabled = openorderfilterEnabled);
		// Rebuilds the open order filter from the new flag.
		setOpenorderfilter(openorderfilterEnabled);
	}

	// ssm getters, setters, updaters, reloaders and deleters

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * customersel
	 * 
	 * @return IDto
	 */
	public IDto getCustomersel() {
		// Returns the held McustomerDto typed as IDto; null until setCustomersel,
		// updateCustomersel or reloadCustomersel has set it.
		return this.customersel;
	}

	/**
	 * Unlike the attribute getters this has no null check, so it throws NullPointerException while
	 * no customersel is held.
	 */
	public String getCustomerselId() {
		return this.customersel.getId();
	}

	/**
	 * the "Account number" field.
	 */
	public long getCustomerselAccount_num() {
		// Zero stands in when no customersel is held, so it cannot be told apart from a customer
		// whose account number is zero.
		long result = (long)0;
		if (customersel != null) {
			result = this.customersel.getAccount_num();
		}
		return result;
	}

	/**
	 * Writes into the held DTO object itself; no customersel property change fires, so listeners
	 * of the root property are not told of the edit. With no DTO held the value is dropped and
	 * only a debug line is logged.
	 */
	public void setCustomerselAccount_num(long account_num) {
		if (customersel != null) {
			this.customersel.setAccount_num(account_num);
		} else {
			// The message names a service, but the test above is on the held customersel DTO.
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the "Full name" of a Customer.
	 */
	public String getCustomerselFullname() {
		// Null for an absent customer and for a customer whose full name is unset alike.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getFullname();
		}
		return result;
	}

	/**
	 * Edits the held customer in place; the change reaches the data store only through a later
	 * updateCustomersel.
	 */
	public void setCustomerselFullname(String fullname) {
		if (customersel != null) {
			this.customersel.setFullname(fullname);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the "First name" field.
	 */
	public String getCustomerselFname() {
		// Same null-default pattern as every String getter in this class.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getFname();
		}
		return result;
	}

	public void setCustomerselFname(String fname) {
		if (customersel != null) {
			this.customersel.setFname(fname);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the "Family name" field.
	 */
	public String getCustomerselLname() {
		String result = null;
		if (customersel != null) {
			result = this.customersel.getLname();
		}
		return result;
	}

	/**
	 * Like each attribute setter, silently ignores the value apart from the debug line when no
	 * customer is held.
	 */
	public void setCustomerselLname(String lname) {
		if (customersel != null) {
			this.customersel.setLname(lname);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Reference setters have no null guard: with no customersel held they throw
	 * NullPointerException, and an argument that is not an MaddressDto throws ClassCastException;
	 * a null argument passes the cast.
	 */
	public void setCustomerselAddress(IDto address) {
		this.customersel.setAddress((MaddressDto) address);
	}

	/**
	 * Hands the address to the DTO's own addToAddresses, which decides how duplicates are treated.
	 */
	public void addToCustomerselAddresses(IDto addresses) {
		this.customersel.addToAddresses((MaddressDto) addresses);
	}

	/**
	 * Delegates removal to the DTO; throws NullPointerException when no customersel is held.
	 */
	public void removeFromCustomerselAddresses(IDto addresses) {
		this.customersel.removeFromAddresses((MaddressDto) addresses);
	}

	/**
	 * the "Central address: Address" fields.
	 */
	public String getCustomerselAddress1() {
		// Reads the central address line from the customer DTO, not from an MaddressDto.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getAddress1();
		}
		return result;
	}

	public void setCustomerselAddress1(String address1) {
		if (customersel != null) {
			this.customersel.setAddress1(address1);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Null when absent, as for the other String getters.
	 */
	public String getCustomerselPostal_code() {
		String result = null;
		if (customersel != null) {
			result = this.customersel.getPostal_code();
		}
		return result;
	}

	public void setCustomerselPostal_code(String postal_code) {
		if (customersel != null) {
			this.customersel.setPostal_code(postal_code);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * The city value read here is a customer field; the customer filter's city Like targets a
	 * property of the same name.
	 */
	public String getCustomerselCity() {
		String result = null;
		if (customersel != null) {
			result = this.customersel.getCity();
		}
		return result;
	}

	public void setCustomerselCity(String city) {
		if (customersel != null) {
			this.customersel.setCity(city);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Returns the customer's own state_province field, null when absent.
	 */
	public String getCustomerselState_province() {
		String result = null;
		if (customersel != null) {
			result = this.customersel.getState_province();
		}
		return result;
	}

	public void setCustomerselState_province(String state_province) {
		if (customersel != null) {
			this.customersel.setState_province(state_province);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the "Country" field.
	 */
	public String getCustomerselCountry() {
		// A String country on the customer, unlike the CountryDto reference the address slots
		// take.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getCountry();
		}
		return result;
	}

	public void setCustomerselCountry(String country) {
		if (customersel != null) {
			this.customersel.setCountry(country);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the "central phone" field.
	 */
	public String getCustomerselPhone1() {
		// Returns phone1 of the held customer, the property also matched by the last customer
		// filter part.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getPhone1();
		}
		return result;
	}

	public void setCustomerselPhone1(String phone1) {
		if (customersel != null) {
			this.customersel.setPhone1(phone1);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the "Central phone" (2) field.
	 */
	public String getCustomerselPhone2() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getPhone2();
		}
		return result;
	}

	public void setCustomerselPhone2(String phone2) {
		if (customersel != null) {
			this.customersel.setPhone2(phone2);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the number for the "Central fax" field.
	 */
	public String getCustomerselFax() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getFax();
		}
		return result;
	}

	public void setCustomerselFax(String fax) {
		if (customersel != null) {
			this.customersel.setFax(fax);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the Name of the bank the Customer is served by.
	 */
	public String getCustomerselBank() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getBank();
		}
		return result;
	}

	public void setCustomerselBank(String bank) {
		if (customersel != null) {
			this.customersel.setBank(bank);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the BIC of the bank the Customer is served by.
	 */
	public String getCustomerselBic() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getBic();
		}
		return result;
	}

	public void setCustomerselBic(String bic) {
		if (customersel != null) {
			this.customersel.setBic(bic);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the BLZ of the bank the Customer is served by.
	 */
	public String getCustomerselBlz() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getBlz();
		}
		return result;
	}

	public void setCustomerselBlz(String blz) {
		if (customersel != null) {
			this.customersel.setBlz(blz);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the IBAN of the bank the Customer is served by.
	 */
	public String getCustomerselIban() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getIban();
		}
		return result;
	}

	public void setCustomerselIban(String iban) {
		if (customersel != null) {
			this.customersel.setIban(iban);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the account number at the bank the Customer is served by.
	 */
	public String getCustomerselKonto() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getKonto();
		}
		return result;
	}

	public void setCustomerselKonto(String konto) {
		if (customersel != null) {
			this.customersel.setKonto(konto);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the person that maintains / keeps the data.
	 */
	public String getCustomerselBearbeiter() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getBearbeiter();
		}
		return result;
	}

	public void setCustomerselBearbeiter(String bearbeiter) {
		if (customersel != null) {
			this.customersel.setBearbeiter(bearbeiter);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * VAT Identification Number.
	 */
	public String getCustomerselUstid() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getUstid();
		}
		return result;
	}

	public void setCustomerselUstid(String ustid) {
		if (customersel != null) {
			this.customersel.setUstid(ustid);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the Commercial Register number.
	 */
	public String getCustomerselHrb() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getHrb();
		}
		return result;
	}

	public void setCustomerselHrb(String hrb) {
		if (customersel != null) {
			this.customersel.setHrb(hrb);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * an optional ID that ties this Customer to an external accounting system.
	 */
	public String getCustomerselExternalAccount() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getExternalAccount();
		}
		return result;
	}

	public void setCustomerselExternalAccount(String externalAccount) {
		if (customersel != null) {
			this.customersel.setExternalAccount(externalAccount);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Boolean getters default to false, so an absent customer reads the same as a stored false.
	 */
	public boolean getCustomerselDelayedBilling() {
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getDelayedBilling();
		}
		return result;
	}

	public void setCustomerselDelayedBilling(boolean delayedBilling) {
		if (customersel != null) {
			this.customersel.setDelayedBilling(delayedBilling);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * if true the customer has signed a direct debiting permission.
	 */
	public boolean getCustomerselDirectDebiting() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getDirectDebiting();
		}
		return result;
	}

	public void setCustomerselDirectDebiting(boolean directDebiting) {
		if (customersel != null) {
			this.customersel.setDirectDebiting(directDebiting);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * if true prices to that customer are gross ("inclusive tax") rather than
	 * net.
	 */
	public boolean getCustomerselGrossflag() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getGrossflag();
		}
		return result;
	}

	public void setCustomerselGrossflag(boolean grossflag) {
		if (customersel != null) {
			this.customersel.setGrossflag(grossflag);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * use a tax of zero and not the ("normal") Standard tax rate when ordering,
	 * receiving, or invoicing for this customer.
	 */
	public boolean getCustomerselTaxexempt() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getTaxexempt();
		}
		return result;
	}

	public void setCustomerselTaxexempt(boolean taxexempt) {
		if (customersel != null) {
			this.customersel.setTaxexempt(taxexempt);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * if true, customer limits are checked before saving offers, orders and
	 * invoices relating to this Customer.
	 */
	public boolean getCustomerselCheckCredit() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getCheckCredit();
		}
		return result;
	}

	public void setCustomerselCheckCredit(boolean checkCredit) {
		if (customersel != null) {
			this.customersel.setCheckCredit(checkCredit);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * No delivery costs for this customer.
	 */
	public boolean getCustomerselNoDeliveryCosts() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getNoDeliveryCosts();
		}
		return result;
	}

	public void setCustomerselNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customersel != null) {
			this.customersel.setNoDeliveryCosts(noDeliveryCosts);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * if checked, an Invoice for payment in advance defaults to being printed
	 * as a "Delivery note" (without prices and a "for payment" headline), so it
	 * can be sent together with the finished goods.
	 */
	public boolean getCustomerselPrintDeliveryNote() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getPrintDeliveryNote();
		}
		return result;
	}

	public void setCustomerselPrintDeliveryNote(boolean printDeliveryNote) {
		if (customersel != null) {
			this.customersel.setPrintDeliveryNote(printDeliveryNote);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * is this Customer barred from doing any more business with you?
	 */
	public boolean getCustomerselBarred() {
		// false stands in for an absent customer, so an absent customer reads as not barred.
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getBarred();
		}
		return result;
	}

	public void setCustomerselBarred(boolean barred) {
		if (customersel != null) {
			this.customersel.setBarred(barred);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Use product assortment which is assigned special for this customer.
	 */
	public boolean getCustomerselPersonalAssortment() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getPersonalAssortment();
		}
		return result;
	}

	public void setCustomerselPersonalAssortment(boolean personalAssortment) {
		if (customersel != null) {
			this.customersel.setPersonalAssortment(personalAssortment);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * the customer may want to get a unique default discount for all items he
	 * orders.
	 */
	public double getCustomerselRebate() {
		// Zero stands in when no customersel is held.
		double result = 0;
		if (customersel != null) {
			result = this.customersel.getRebate();
		}
		return result;
	}

	public void setCustomerselRebate(double rebate) {
		if (customersel != null) {
			this.customersel.setRebate(rebate);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * false stands in for an absent customer.
	 */
	public boolean getCustomerselPriceleadIsFallback() {
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getPriceleadIsFallback();
		}
		return result;
	}

	public void setCustomerselPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customersel != null) {
			this.customersel.setPriceleadIsFallback(priceleadIsFallback);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * The argument must be an McustomerDto or null; any other IDto throws ClassCastException, and
	 * no held customersel throws NullPointerException.
	 */
	public void setCustomerselPricelead(IDto pricelead) {
		this.customersel.setPricelead((McustomerDto) pricelead);
	}

	/**
	 * false stands in for an absent customer.
	 */
	public boolean getCustomerselRestrictedLicenceSettlement() {
		boolean result = false;
		if (customersel != null) {
			result = this.customersel.getRestrictedLicenceSettlement();
		}
		return result;
	}

	public void setCustomerselRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customersel != null) {
			this.customersel.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Casts to McustomerDto with no null guard on customersel.
	 */
	public void setCustomerselBillRecipient(IDto billRecipient) {
		this.customersel.setBillRecipient((McustomerDto) billRecipient);
	}

	/**
	 * Passes the client to the DTO's addToClients; the cast requires an McustomerDto.
	 */
	public void addToCustomerselClients(IDto clients) {
		this.customersel.addToClients((McustomerDto) clients);
	}

	/**
	 * Delegates removal to the DTO; no null guard on customersel.
	 */
	public void removeFromCustomerselClients(IDto clients) {
		this.customersel.removeFromClients((McustomerDto) clients);
	}

	/**
	 * Adds to the DTO's customers collection; the cast requires an McustomerDto.
	 */
	public void addToCustomerselCustomers(IDto customers) {
		this.customersel.addToCustomers((McustomerDto) customers);
	}

	/**
	 * Delegates removal to the DTO; no null guard on customersel.
	 */
	public void removeFromCustomerselCustomers(IDto customers) {
		this.customersel.removeFromCustomers((McustomerDto) customers);
	}

	/**
	 * The stores collection takes MstoreDto, so the argument is cast to that type.
	 */
	public void addToCustomerselStores(IDto stores) {
		this.customersel.addToStores((MstoreDto) stores);
	}

	/**
	 * Delegates removal to the DTO; no null guard on customersel.
	 */
	public void removeFromCustomerselStores(IDto stores) {
		this.customersel.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Adds to the ofStore collection, also typed MstoreDto.
	 */
	public void addToCustomerselOfStore(IDto ofStore) {
		this.customersel.addToOfStore((MstoreDto) ofStore);
	}

	/**
	 * Delegates removal to the DTO; no null guard on customersel.
	 */
	public void removeFromCustomerselOfStore(IDto ofStore) {
		this.customersel.removeFromOfStore((MstoreDto) ofStore);
	}

	/**
	 * Adds an order to the held customer; the cast requires a COrderDto.
	 */
	public void addToCustomerselOrders(IDto orders) {
		this.customersel.addToOrders((COrderDto) orders);
	}

	/**
	 * Delegates removal to the DTO; no null guard on customersel.
	 */
	public void removeFromCustomerselOrders(IDto orders) {
		this.customersel.removeFromOrders((COrderDto) orders);
	}

	/**
	 * Null when no customersel is held.
	 */
	public String getCustomerselDkname() {
		String result = null;
		if (customersel != null) {
			result = this.customersel.getDkname();
		}
		return result;
	}

	public void setCustomerselDkname(String dkname) {
		if (customersel != null) {
			this.customersel.setDkname(dkname);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * search name that can be set freely (e.g. for your "in-house" name).
	 */
	public String getCustomerselSname() {
		// Null when no customersel is held.
		String result = null;
		if (customersel != null) {
			result = this.customersel.getSname();
		}
		return result;
	}

	public void setCustomerselSname(String sname) {
		if (customersel != null) {
			this.customersel.setSname(sname);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Sends TRIGGER onCustomerSel to the statemachine before the field changes, so while the
	 * machine handles the event getCustomersel still returns the old customer. No event is sent
	 * when statemachine is null, when old and new are both null, or when the old DTO's equals
	 * reports the new one equal; setting the same instance twice sends one event.
	 */
	public void setCustomersel(IDto customersel) {
		// Event test: a machine must exist, at least one side must be non-null, and either nothing
		// is held yet or equals reports a difference.
		if (statemachine != null && ((this.customersel != null || customersel != null) && (this.customersel == null
				|| !this.customersel.equals((McustomerDto) customersel)))) {
			// Processed synchronously here, before the log and the property change that follow.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSel"));
		}
		// Logs the old and new customer before they are swapped.
		log.debug("firePropertyChange(\"customersel\",{},{}", this.customersel, (McustomerDto) customersel);
		// Casting here means a non-McustomerDto argument throws ClassCastException only after the
		// event has been sent.
		pcs.firePropertyChange("customersel", this.customersel, this.customersel = (McustomerDto) customersel);
	}

	/**
	 * updater for root object
	 */
	public void updateCustomersel(IDto customersel) {
		((IDTOService<McustomerDto>) dtoServices.get("customersel")).update((McustomerDto) customersel);
		// After the update, the DTO is read back through the same service and that reloaded copy,
		// not the argument, is what gets stored. A missing service entry for customersel throws
		// NullPointerException.
		customersel = ((IDTOService<McustomerDto>) dtoServices.get("customersel")).reload((McustomerDto) customersel);
		// Goes through the root setter, so a reload that differs by equals also sends
		// onCustomerSel.
		setCustomersel(customersel);
	}

	/**
	 * reloader for root object
	 */
	public void reloadCustomersel(IDto customersel) {
		// Replaces the argument with the service's reloaded copy before storing it.
		customersel = ((IDTOService<McustomerDto>) dtoServices.get("customersel")).reload((McustomerDto) customersel);
		// Stores the reloaded customer, with the same event rule as a direct setCustomersel.
		setCustomersel(customersel);
	}

	/**
	 * Deleter
	 */
	public void deleteCustomersel(IDto customersel) {
		((IDTOService<McustomerDto>) dtoServices.get("customersel")).delete((McustomerDto) customersel);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * customer
	 * 
	 * @return IDto
	 */
	public IDto getCustomer() {
		// Returns the held customer as IDto; null until set.
		return this.customer;
	}

	public String getCustomerId() {
		// No null check, so this throws NullPointerException while no customer is held.
		return this.customer.getId();
	}

	/**
	 * the "Account number" field.
	 */
	public long getCustomerAccount_num() {
		// Zero stands in when no customer is held.
		long result = (long)0;
		if (customer != null) {
			result = this.customer.getAccount_num();
		}
		return result;
	}

	/**
	 * Edits the held customer in place without firing a customer property change.
	 */
	public void setCustomerAccount_num(long account_num) {
		if (customer != null) {
			this.customer.setAccount_num(account_num);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the "Full name" of a Customer.
	 */
	public String getCustomerFullname() {
		// Null for an absent customer and for an unset full name alike.
		String result = null;
		if (customer != null) {
			result = this.customer.getFullname();
		}
		return result;
	}

	/**
	 * Silently ignored apart from a debug line when no customer is held.
	 */
	public void setCustomerFullname(String fullname) {
		if (customer != null) {
			this.customer.setFullname(fullname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the "First name" field.
	 */
	public String getCustomerFname() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getFname();
		}
		return result;
	}

	public void setCustomerFname(String fname) {
		if (customer != null) {
			this.customer.setFname(fname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the "Family name" field.
	 */
	public String getCustomerLname() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getLname();
		}
		return result;
	}

	public void setCustomerLname(String lname) {
		if (customer != null) {
			this.customer.setLname(lname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * No null guard: with no customer held this throws NullPointerException; the argument must be
	 * an MaddressDto or null.
	 */
	public void setCustomerAddress(IDto address) {
		this.customer.setAddress((MaddressDto) address);
	}

	/**
	 * Delegates to the DTO's addToAddresses, which decides how duplicates are treated.
	 */
	public void addToCustomerAddresses(IDto addresses) {
		this.customer.addToAddresses((MaddressDto) addresses);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromCustomerAddresses(IDto addresses) {
		this.customer.removeFromAddresses((MaddressDto) addresses);
	}

	/**
	 * the "Central address: Address" fields.
	 */
	public String getCustomerAddress1() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getAddress1();
		}
		return result;
	}

	public void setCustomerAddress1(String address1) {
		if (customer != null) {
			this.customer.setAddress1(address1);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Null when no customer is held.
	 */
	public String getCustomerPostal_code() {
		String result = null;
		if (customer != null) {
			result = this.customer.getPostal_code();
		}
		return result;
	}

	public void setCustomerPostal_code(String postal_code) {
		if (customer != null) {
			this.customer.setPostal_code(postal_code);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Null when no customer is held.
	 */
	public String getCustomerCity() {
		String result = null;
		if (customer != null) {
			result = this.customer.getCity();
		}
		return result;
	}

	public void setCustomerCity(String city) {
		if (customer != null) {
			this.customer.setCity(city);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Null when no customer is held.
	 */
	public String getCustomerState_province() {
		String result = null;
		if (customer != null) {
			result = this.customer.getState_province();
		}
		return result;
	}

	public void setCustomerState_province(String state_province) {
		if (customer != null) {
			this.customer.setState_province(state_province);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the "Country" field.
	 */
	public String getCustomerCountry() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getCountry();
		}
		return result;
	}

	public void setCustomerCountry(String country) {
		if (customer != null) {
			this.customer.setCountry(country);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the "central phone" field.
	 */
	public String getCustomerPhone1() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getPhone1();
		}
		return result;
	}

	public void setCustomerPhone1(String phone1) {
		if (customer != null) {
			this.customer.setPhone1(phone1);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the "Central phone" (2) field.
	 */
	public String getCustomerPhone2() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getPhone2();
		}
		return result;
	}

	public void setCustomerPhone2(String phone2) {
		if (customer != null) {
			this.customer.setPhone2(phone2);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the number for the "Central fax" field.
	 */
	public String getCustomerFax() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getFax();
		}
		return result;
	}

	public void setCustomerFax(String fax) {
		if (customer != null) {
			this.customer.setFax(fax);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the Name of the bank the Customer is served by.
	 */
	public String getCustomerBank() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getBank();
		}
		return result;
	}

	public void setCustomerBank(String bank) {
		if (customer != null) {
			this.customer.setBank(bank);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the BIC of the bank the Customer is served by.
	 */
	public String getCustomerBic() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getBic();
		}
		return result;
	}

	public void setCustomerBic(String bic) {
		if (customer != null) {
			this.customer.setBic(bic);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the BLZ of the bank the Customer is served by.
	 */
	public String getCustomerBlz() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getBlz();
		}
		return result;
	}

	public void setCustomerBlz(String blz) {
		if (customer != null) {
			this.customer.setBlz(blz);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the IBAN of the bank the Customer is served by.
	 */
	public String getCustomerIban() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getIban();
		}
		return result;
	}

	public void setCustomerIban(String iban) {
		if (customer != null) {
			this.customer.setIban(iban);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the account number at the bank the Customer is served by.
	 */
	public String getCustomerKonto() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getKonto();
		}
		return result;
	}

	public void setCustomerKonto(String konto) {
		if (customer != null) {
			this.customer.setKonto(konto);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the person that maintains / keeps the data.
	 */
	public String getCustomerBearbeiter() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getBearbeiter();
		}
		return result;
	}

	public void setCustomerBearbeiter(String bearbeiter) {
		if (customer != null) {
			this.customer.setBearbeiter(bearbeiter);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * VAT Identification Number.
	 */
	public String getCustomerUstid() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getUstid();
		}
		return result;
	}

	public void setCustomerUstid(String ustid) {
		if (customer != null) {
			this.customer.setUstid(ustid);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the Commercial Register number.
	 */
	public String getCustomerHrb() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getHrb();
		}
		return result;
	}

	public void setCustomerHrb(String hrb) {
		if (customer != null) {
			this.customer.setHrb(hrb);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * an optional ID that ties this Customer to an external accounting system.
	 */
	public String getCustomerExternalAccount() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getExternalAccount();
		}
		return result;
	}

	public void setCustomerExternalAccount(String externalAccount) {
		if (customer != null) {
			this.customer.setExternalAccount(externalAccount);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * false stands in for an absent customer, as with every boolean getter here.
	 */
	public boolean getCustomerDelayedBilling() {
		boolean result = false;
		if (customer != null) {
			result = this.customer.getDelayedBilling();
		}
		return result;
	}

	public void setCustomerDelayedBilling(boolean delayedBilling) {
		if (customer != null) {
			this.customer.setDelayedBilling(delayedBilling);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * if true the customer has signed a direct debiting permission.
	 */
	public boolean getCustomerDirectDebiting() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customer != null) {
			result = this.customer.getDirectDebiting();
		}
		return result;
	}

	public void setCustomerDirectDebiting(boolean directDebiting) {
		if (customer != null) {
			this.customer.setDirectDebiting(directDebiting);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * if true prices to that customer are gross ("inclusive tax") rather than
	 * net.
	 */
	public boolean getCustomerGrossflag() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customer != null) {
			result = this.customer.getGrossflag();
		}
		return result;
	}

	public void setCustomerGrossflag(boolean grossflag) {
		if (customer != null) {
			this.customer.setGrossflag(grossflag);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * use a tax of zero and not the ("normal") Standard tax rate when ordering,
	 * receiving, or invoicing for this customer.
	 */
	public boolean getCustomerTaxexempt() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customer != null) {
			result = this.customer.getTaxexempt();
		}
		return result;
	}

	public void setCustomerTaxexempt(boolean taxexempt) {
		if (customer != null) {
			this.customer.setTaxexempt(taxexempt);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * if true, customer limits are checked before saving offers, orders and
	 * invoices relating to this Customer.
	 */
	public boolean getCustomerCheckCredit() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customer != null) {
			result = this.customer.getCheckCredit();
		}
		return result;
	}

	public void setCustomerCheckCredit(boolean checkCredit) {
		if (customer != null) {
			this.customer.setCheckCredit(checkCredit);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * No delivery costs for this customer.
	 */
	public boolean getCustomerNoDeliveryCosts() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customer != null) {
			result = this.customer.getNoDeliveryCosts();
		}
		return result;
	}

	public void setCustomerNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customer != null) {
			this.customer.setNoDeliveryCosts(noDeliveryCosts);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * if checked, an Invoice for payment in advance defaults to being printed
	 * as a "Delivery note" (without prices and a "for payment" headline), so it
	 * can be sent together with the finished goods.
	 */
	public boolean getCustomerPrintDeliveryNote() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customer != null) {
			result = this.customer.getPrintDeliveryNote();
		}
		return result;
	}

	public void setCustomerPrintDeliveryNote(boolean printDeliveryNote) {
		if (customer != null) {
			this.customer.setPrintDeliveryNote(printDeliveryNote);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * is this Customer barred from doing any more business with you?
	 */
	public boolean getCustomerBarred() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customer != null) {
			result = this.customer.getBarred();
		}
		return result;
	}

	public void setCustomerBarred(boolean barred) {
		if (customer != null) {
			this.customer.setBarred(barred);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Use product assortment which is assigned special for this customer.
	 */
	public boolean getCustomerPersonalAssortment() {
		// false stands in for an absent customer.
		boolean result = false;
		if (customer != null) {
			result = this.customer.getPersonalAssortment();
		}
		return result;
	}

	public void setCustomerPersonalAssortment(boolean personalAssortment) {
		if (customer != null) {
			this.customer.setPersonalAssortment(personalAssortment);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * the customer may want to get a unique default discount for all items he
	 * orders.
	 */
	public double getCustomerRebate() {
		// Zero stands in when no customer is held.
		double result = 0;
		if (customer != null) {
			result = this.customer.getRebate();
		}
		return result;
	}

	public void setCustomerRebate(double rebate) {
		if (customer != null) {
			this.customer.setRebate(rebate);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * false stands in for an absent customer.
	 */
	public boolean getCustomerPriceleadIsFallback() {
		boolean result = false;
		if (customer != null) {
			result = this.customer.getPriceleadIsFallback();
		}
		return result;
	}

	public void setCustomerPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customer != null) {
			this.customer.setPriceleadIsFallback(priceleadIsFallback);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * The argument must be an McustomerDto or null; no null guard on customer.
	 */
	public void setCustomerPricelead(IDto pricelead) {
		this.customer.setPricelead((McustomerDto) pricelead);
	}

	/**
	 * false stands in for an absent customer.
	 */
	public boolean getCustomerRestrictedLicenceSettlement() {
		boolean result = false;
		if (customer != null) {
			result = this.customer.getRestrictedLicenceSettlement();
		}
		return result;
	}

	public void setCustomerRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customer != null) {
			this.customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * Casts to McustomerDto with no null guard on customer.
	 */
	public void setCustomerBillRecipient(IDto billRecipient) {
		this.customer.setBillRecipient((McustomerDto) billRecipient);
	}

	/**
	 * Adds a client; cast requires an McustomerDto.
	 */
	public void addToCustomerClients(IDto clients) {
		this.customer.addToClients((McustomerDto) clients);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromCustomerClients(IDto clients) {
		this.customer.removeFromClients((McustomerDto) clients);
	}

	/**
	 * Adds to customers; cast requires an McustomerDto.
	 */
	public void addToCustomerCustomers(IDto customers) {
		this.customer.addToCustomers((McustomerDto) customers);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromCustomerCustomers(IDto customers) {
		this.customer.removeFromCustomers((McustomerDto) customers);
	}

	/**
	 * Adds a store; cast requires an MstoreDto.
	 */
	public void addToCustomerStores(IDto stores) {
		this.customer.addToStores((MstoreDto) stores);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromCustomerStores(IDto stores) {
		this.customer.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Adds to ofStore; cast requires an MstoreDto.
	 */
	public void addToCustomerOfStore(IDto ofStore) {
		this.customer.addToOfStore((MstoreDto) ofStore);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromCustomerOfStore(IDto ofStore) {
		this.customer.removeFromOfStore((MstoreDto) ofStore);
	}

	/**
	 * Adds an order; cast requires a COrderDto.
	 */
	public void addToCustomerOrders(IDto orders) {
		this.customer.addToOrders((COrderDto) orders);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromCustomerOrders(IDto orders) {
		this.customer.removeFromOrders((COrderDto) orders);
	}

	/**
	 * Null when no customer is held.
	 */
	public String getCustomerDkname() {
		String result = null;
		if (customer != null) {
			result = this.customer.getDkname();
		}
		return result;
	}

	public void setCustomerDkname(String dkname) {
		if (customer != null) {
			this.customer.setDkname(dkname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * search name that can be set freely (e.g. for your "in-house" name).
	 */
	public String getCustomerSname() {
		// Null when no customer is held.
		String result = null;
		if (customer != null) {
			result = this.customer.getSname();
		}
		return result;
	}

	public void setCustomerSname(String sname) {
		if (customer != null) {
			this.customer.setSname(sname);
		} else {
			log.debug("customerService is null!");
		}
	}

	/**
	 * No state machine event here, unlike setCustomersel; only the debug line and the customer
	 * property change.
	 */
	public void setCustomer(IDto customer) {
		log.debug("firePropertyChange(\"customer\",{},{}", this.customer, (McustomerDto) customer);
		// Old customer is read before the assignment in the third argument, so listeners receive
		// old and new.
		pcs.firePropertyChange("customer", this.customer, this.customer = (McustomerDto) customer);
	}

	/**
	 * updater for root object
	 */
	public void updateCustomer(IDto customer) {
		((IDTOService<McustomerDto>) dtoServices.get("customer")).update((McustomerDto) customer);
		// The reloaded copy from the customer service replaces the argument before it is stored.
		customer = ((IDTOService<McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		// Stores the reloaded customer and fires the customer property change.
		setCustomer(customer);
	}

	/**
	 * reloader for root object
	 */
	public void reloadCustomer(IDto customer) {
		// Reads the customer back through the service registered as customer in dtoServices.
		customer = ((IDTOService<McustomerDto>) dtoServices.get("customer")).reload((McustomerDto) customer);
		// Stores the reloaded copy without any state machine event.
		setCustomer(customer);
	}

	/**
	 * Deleter
	 */
	public void deleteCustomer(IDto customer) {
		((IDTOService<McustomerDto>) dtoServices.get("customer")).delete((McustomerDto) customer);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * ordersel
	 * 
	 * @return IDto
	 */
	public IDto getOrdersel() {
		// Returns the held order as IDto; null until set.
		return this.ordersel;
	}

	public String getOrderselId() {
		// No null check, so this throws NullPointerException while no ordersel is held.
		return this.ordersel.getId();
	}

	public long getOrderselSerial() {
		// Zero stands in for the serial when no ordersel is held.
		long result = (long)0;
		if (ordersel != null) {
			result = this.ordersel.getSerial();
		}
		return result;
	}

	/**
	 * Edits the held order in place; no ordersel property change fires.
	 */
	public void setOrderselSerial(long serial) {
		if (ordersel != null) {
			this.ordersel.setSerial(serial);
		} else {
			log.debug("orderselService is null!");
		}
	}

	public java.util.Date getOrderselTaxDate() {
		// Null when no ordersel is held; otherwise whatever Date the DTO returns.
		java.util.Date result = null;
		if (ordersel != null) {
			result = this.ordersel.getTaxDate();
		}
		return result;
	}

	/**
	 * Ignored apart from a debug line when no ordersel is held.
	 */
	public void setOrderselTaxDate(java.util.Date taxDate) {
		if (ordersel != null) {
			this.ordersel.setTaxDate(taxDate);
		} else {
			log.debug("orderselService is null!");
		}
	}

	public java.util.Date getOrderselDelivery() {
		// Null when no ordersel is held.
		java.util.Date result = null;
		if (ordersel != null) {
			result = this.ordersel.getDelivery();
		}
		return result;
	}

	public void setOrderselDelivery(java.util.Date delivery) {
		if (ordersel != null) {
			this.ordersel.setDelivery(delivery);
		} else {
			log.debug("orderselService is null!");
		}
	}

	/**
	 * false stands in for an absent order.
	 */
	public boolean getOrderselEnabled() {
		boolean result = false;
		if (ordersel != null) {
			result = this.ordersel.getEnabled();
		}
		return result;
	}

	public void setOrderselEnabled(boolean enabled) {
		if (ordersel != null) {
			this.ordersel.setEnabled(enabled);
		} else {
			log.debug("orderselService is null!");
		}
	}

	/**
	 * No null guard on ordersel; the argument must be an McustomerDto or null.
	 */
	public void setOrderselCustomer(IDto customer) {
		this.ordersel.setCustomer((McustomerDto) customer);
	}

	/**
	 * The delivery address must be an MaddressDto or null.
	 */
	public void setOrderselDeliveryAddress(IDto deliveryAddress) {
		this.ordersel.setDeliveryAddress((MaddressDto) deliveryAddress);
	}

	/**
	 * The store must be an MstoreDto or null.
	 */
	public void setOrderselStore(IDto store) {
		this.ordersel.setStore((MstoreDto) store);
	}

	/**
	 * Status is a SelectionTypeItemDto; the open order filter compares its description with
	 * PRINTED and CONFIRMED.
	 */
	public void setOrderselStatus(IDto status) {
		this.ordersel.setStatus((SelectionTypeItemDto) status);
	}

	/**
	 * Shipping type is also a SelectionTypeItemDto.
	 */
	public void setOrderselShippingType(IDto shippingType) {
		this.ordersel.setShippingType((SelectionTypeItemDto) shippingType);
	}

	/**
	 * false stands in for an absent order.
	 */
	public boolean getOrderselExported() {
		boolean result = false;
		if (ordersel != null) {
			result = this.ordersel.getExported();
		}
		return result;
	}

	public void setOrderselExported(boolean exported) {
		if (ordersel != null) {
			this.ordersel.setExported(exported);
		} else {
			log.debug("orderselService is null!");
		}
	}

	/**
	 * Sends TRIGGER onOrderSel before the field changes, so the machine still sees the old order
	 * during the event. No event when statemachine is null, when both values are null, or when the
	 * old order equals the new one; switching between two different orders sends one event per
	 * switch.
	 */
	public void setOrdersel(IDto ordersel) {
		// Same event test as setCustomersel, applied to the order slot.
		if (statemachine != null && ((this.ordersel != null || ordersel != null) && (this.ordersel == null
				|| !this.ordersel.equals((COrderDto) ordersel)))) {
			// Processed before the property change below, so views update after the machine has
			// reacted.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onOrderSel"));
		}
		log.debug("firePropertyChange(\"ordersel\",{},{}", this.ordersel, (COrderDto) ordersel);
		// The cast to COrderDto runs after the event, so a wrong type throws only once the event
		// has been sent.
		pcs.firePropertyChange("ordersel", this.ordersel, this.ordersel = (COrderDto) ordersel);
	}

	/**
	 * updater for root object
	 */
	public void updateOrdersel(IDto ordersel) {
		((IDTOService<COrderDto>) dtoServices.get("ordersel")).update((COrderDto) ordersel);
		// The order is stored in its reloaded form, not as passed in.
		ordersel = ((IDTOService<COrderDto>) dtoServices.get("ordersel")).reload((COrderDto) ordersel);
		// Root setter, so a reloaded order that differs by equals also sends onOrderSel.
		setOrdersel(ordersel);
	}

	/**
	 * reloader for root object
	 */
	public void reloadOrdersel(IDto ordersel) {
		// Replaces the argument with the service's reloaded copy.
		ordersel = ((IDTOService<COrderDto>) dtoServices.get("ordersel")).reload((COrderDto) ordersel);
		// Stores the reloaded order under the usual event rule.
		setOrdersel(ordersel);
	}

	/**
	 * Deleter
	 */
	public void deleteOrdersel(IDto ordersel) {
		((IDTOService<COrderDto>) dtoServices.get("ordersel")).delete((COrderDto) ordersel);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * order
	 * 
	 * @return IDto
	 */
	public IDto getOrder() {
		// Returns the held order as IDto; null until set.
		return this.order;
	}

	public String getOrderId() {
		// No null check, so this throws NullPointerException while no order is held.
		return this.order.getId();
	}

	public long getOrderSerial() {
		// Zero stands in when no order is held.
		long result = (long)0;
		if (order != null) {
			result = this.order.getSerial();
		}
		return result;
	}

	/**
	 * Edits the held order in place without a property change.
	 */
	public void setOrderSerial(long serial) {
		if (order != null) {
			this.order.setSerial(serial);
		} else {
			log.debug("orderService is null!");
		}
	}

	public java.util.Date getOrderTaxDate() {
		// Null when no order is held.
		java.util.Date result = null;
		if (order != null) {
			result = this.order.getTaxDate();
		}
		return result;
	}

	public void setOrderTaxDate(java.util.Date taxDate) {
		if (order != null) {
			this.order.setTaxDate(taxDate);
		} else {
			log.debug("orderService is null!");
		}
	}

	public java.util.Date getOrderDelivery() {
		// Null when no order is held.
		java.util.Date result = null;
		if (order != null) {
			result = this.order.getDelivery();
		}
		return result;
	}

	public void setOrderDelivery(java.util.Date delivery) {
		if (order != null) {
			this.order.setDelivery(delivery);
		} else {
			log.debug("orderService is null!");
		}
	}

	public boolean getOrderEnabled() {
		// false stands in for an absent order.
		boolean result = false;
		if (order != null) {
			result = this.order.getEnabled();
		}
		return result;
	}

	public void setOrderEnabled(boolean enabled) {
		if (order != null) {
			this.order.setEnabled(enabled);
		} else {
			log.debug("orderService is null!");
		}
	}

	/**
	 * No null guard on order; the argument must be an McustomerDto or null.
	 */
	public void setOrderCustomer(IDto customer) {
		this.order.setCustomer((McustomerDto) customer);
	}

	/**
	 * The argument must be an MaddressDto or null.
	 */
	public void setOrderDeliveryAddress(IDto deliveryAddress) {
		this.order.setDeliveryAddress((MaddressDto) deliveryAddress);
	}

	/**
	 * The argument must be an MstoreDto or null.
	 */
	public void setOrderStore(IDto store) {
		this.order.setStore((MstoreDto) store);
	}

	/**
	 * The argument must be a SelectionTypeItemDto or null.
	 */
	public void setOrderStatus(IDto status) {
		this.order.setStatus((SelectionTypeItemDto) status);
	}

	/**
	 * The argument must be a SelectionTypeItemDto or null.
	 */
	public void setOrderShippingType(IDto shippingType) {
		this.order.setShippingType((SelectionTypeItemDto) shippingType);
	}

	public boolean getOrderExported() {
		// false stands in for an absent order.
		boolean result = false;
		if (order != null) {
			result = this.order.getExported();
		}
		return result;
	}

	public void setOrderExported(boolean exported) {
		if (order != null) {
			this.order.setExported(exported);
		} else {
			log.debug("orderService is null!");
		}
	}

	/**
	 * Only a debug line and the order property change; no state machine event for this slot.
	 */
	public void setOrder(IDto order) {
		log.debug("firePropertyChange(\"order\",{},{}", this.order, (COrderDto) order);
		// Old order read before the assignment in the third argument.
		pcs.firePropertyChange("order", this.order, this.order = (COrderDto) order);
	}

	/**
	 * updater for root object
	 */
	public void updateOrder(IDto order) {
		((IDTOService<COrderDto>) dtoServices.get("order")).update((COrderDto) order);
		// The reloaded copy from the order service is what gets stored.
		order = ((IDTOService<COrderDto>) dtoServices.get("order")).reload((COrderDto) order);
		// Stores the reloaded order without an event.
		setOrder(order);
	}

	/**
	 * reloader for root object
	 */
	public void reloadOrder(IDto order) {
		// Reads the order back through the service registered as order.
		order = ((IDTOService<COrderDto>) dtoServices.get("order")).reload((COrderDto) order);
		// Stores the reloaded order without an event.
		setOrder(order);
	}

	/**
	 * Deleter
	 */
	public void deleteOrder(IDto order) {
		((IDTOService<COrderDto>) dtoServices.get("order")).delete((COrderDto) order);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * orderchk
	 * 
	 * @return IDto
	 */
	public IDto getOrderchk() {
		// Returns the held orderchk as IDto; null until set.
		return this.orderchk;
	}

	public String getOrderchkId() {
		// No null check, so this throws NullPointerException while no orderchk is held.
		return this.orderchk.getId();
	}

	public long getOrderchkSerial() {
		// Zero stands in when no orderchk is held.
		long result = (long)0;
		if (orderchk != null) {
			result = this.orderchk.getSerial();
		}
		return result;
	}

	/**
	 * Edits the held orderchk in place without a property change.
	 */
	public void setOrderchkSerial(long serial) {
		if (orderchk != null) {
			this.orderchk.setSerial(serial);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	public java.util.Date getOrderchkTaxDate() {
		// Null when no orderchk is held.
		java.util.Date result = null;
		if (orderchk != null) {
			result = this.orderchk.getTaxDate();
		}
		return result;
	}

	public void setOrderchkTaxDate(java.util.Date taxDate) {
		if (orderchk != null) {
			this.orderchk.setTaxDate(taxDate);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	public java.util.Date getOrderchkDelivery() {
		// Null when no orderchk is held.
		java.util.Date result = null;
		if (orderchk != null) {
			result = this.orderchk.getDelivery();
		}
		return result;
	}

	public void setOrderchkDelivery(java.util.Date delivery) {
		if (orderchk != null) {
			this.orderchk.setDelivery(delivery);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	public boolean getOrderchkEnabled() {
		// false stands in for an absent orderchk.
		boolean result = false;
		if (orderchk != null) {
			result = this.orderchk.getEnabled();
		}
		return result;
	}

	public void setOrderchkEnabled(boolean enabled) {
		if (orderchk != null) {
			this.orderchk.setEnabled(enabled);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	/**
	 * No null guard on orderchk; the argument must be an McustomerDto or null.
	 */
	public void setOrderchkCustomer(IDto customer) {
		this.orderchk.setCustomer((McustomerDto) customer);
	}

	/**
	 * The argument must be an MaddressDto or null.
	 */
	public void setOrderchkDeliveryAddress(IDto deliveryAddress) {
		this.orderchk.setDeliveryAddress((MaddressDto) deliveryAddress);
	}

	/**
	 * The argument must be an MstoreDto or null.
	 */
	public void setOrderchkStore(IDto store) {
		this.orderchk.setStore((MstoreDto) store);
	}

	/**
	 * The argument must be a SelectionTypeItemDto or null.
	 */
	public void setOrderchkStatus(IDto status) {
		this.orderchk.setStatus((SelectionTypeItemDto) status);
	}

	/**
	 * The argument must be a SelectionTypeItemDto or null.
	 */
	public void setOrderchkShippingType(IDto shippingType) {
		this.orderchk.setShippingType((SelectionTypeItemDto) shippingType);
	}

	public boolean getOrderchkExported() {
		// false stands in for an absent orderchk.
		boolean result = false;
		if (orderchk != null) {
			result = this.orderchk.getExported();
		}
		return result;
	}

	public void setOrderchkExported(boolean exported) {
		if (orderchk != null) {
			this.orderchk.setExported(exported);
		} else {
			log.debug("orderchkService is null!");
		}
	}

	/**
	 * Only a debug line and the orderchk property change; no event.
	 */
	public void setOrderchk(IDto orderchk) {
		log.debug("firePropertyChange(\"orderchk\",{},{}", this.orderchk, (COrderDto) orderchk);
		// Old value read before the assignment in the third argument.
		pcs.firePropertyChange("orderchk", this.orderchk, this.orderchk = (COrderDto) orderchk);
	}

	/**
	 * updater for root object
	 */
	public void updateOrderchk(IDto orderchk) {
		((IDTOService<COrderDto>) dtoServices.get("orderchk")).update((COrderDto) orderchk);
		// Stores the copy reloaded through the orderchk service after the update.
		orderchk = ((IDTOService<COrderDto>) dtoServices.get("orderchk")).reload((COrderDto) orderchk);
		// Root setter without an event.
		setOrderchk(orderchk);
	}

	/**
	 * reloader for root object
	 */
	public void reloadOrderchk(IDto orderchk) {
		// Reads the order back through the orderchk service.
		orderchk = ((IDTOService<COrderDto>) dtoServices.get("orderchk")).reload((COrderDto) orderchk);
		// Stores the reloaded copy without an event.
		setOrderchk(orderchk);
	}

	/**
	 * Deleter
	 */
	public void deleteOrderchk(IDto orderchk) {
		((IDTOService<COrderDto>) dtoServices.get("orderchk")).delete((COrderDto) orderchk);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * addresssel
	 * 
	 * @return IDto
	 */
	public IDto getAddresssel() {
		// Returns the held address as IDto; null until set.
		return this.addresssel;
	}

	public String getAddressselId() {
		// No null check, so this throws NullPointerException while no addresssel is held.
		return this.addresssel.getId();
	}

	/**
	 * the "Name" of this address.
	 */
	public String getAddressselName() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getName();
		}
		return result;
	}

	/**
	 * Edits the held address in place; no addresssel property change fires.
	 */
	public void setAddressselName(String name) {
		if (addresssel != null) {
			this.addresssel.setName(name);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * the street for this address.
	 */
	public String getAddressselStreet() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getStreet();
		}
		return result;
	}

	public void setAddressselStreet(String street) {
		if (addresssel != null) {
			this.addresssel.setStreet(street);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * "Postal code" field
	 */
	public String getAddressselPostal_code() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getPostal_code();
		}
		return result;
	}

	public void setAddressselPostal_code(String postal_code) {
		if (addresssel != null) {
			this.addresssel.setPostal_code(postal_code);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * the "City" field
	 */
	public String getAddressselCity() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getCity();
		}
		return result;
	}

	public void setAddressselCity(String city) {
		if (addresssel != null) {
			this.addresssel.setCity(city);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * "State/Province" field.
	 */
	public String getAddressselState_province() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getState_province();
		}
		return result;
	}

	public void setAddressselState_province(String state_province) {
		if (addresssel != null) {
			this.addresssel.setState_province(state_province);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * Address country is a CountryDto reference, unlike the String country on customers; no null
	 * guard on addresssel.
	 */
	public void setAddressselCountry(IDto country) {
		this.addresssel.setCountry((CountryDto) country);
	}

	/**
	 * the first "Phone" field of this address.
	 */
	public String getAddressselPhone1() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getPhone1();
		}
		return result;
	}

	public void setAddressselPhone1(String phone1) {
		if (addresssel != null) {
			this.addresssel.setPhone1(phone1);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * the second "Phone" field of this address.
	 */
	public String getAddressselPhone2() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getPhone2();
		}
		return result;
	}

	public void setAddressselPhone2(String phone2) {
		if (addresssel != null) {
			this.addresssel.setPhone2(phone2);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * the "Fax" number for this Address.
	 */
	public String getAddressselFax() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getFax();
		}
		return result;
	}

	public void setAddressselFax(String fax) {
		if (addresssel != null) {
			this.addresssel.setFax(fax);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * No null guard; the argument must be an McustomerDto or null.
	 */
	public void setAddressselCustomer(IDto customer) {
		this.addresssel.setCustomer((McustomerDto) customer);
	}

	/**
	 * Adds to the address's customers; cast requires an McustomerDto.
	 */
	public void addToAddressselCustomers(IDto customers) {
		this.addresssel.addToCustomers((McustomerDto) customers);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromAddressselCustomers(IDto customers) {
		this.addresssel.removeFromCustomers((McustomerDto) customers);
	}

	/**
	 * Adds a store; cast requires an MstoreDto.
	 */
	public void addToAddressselStores(IDto stores) {
		this.addresssel.addToStores((MstoreDto) stores);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromAddressselStores(IDto stores) {
		this.addresssel.removeFromStores((MstoreDto) stores);
	}

	/**
	 * the central address is the main one.
	 */
	public boolean getAddressselMain() {
		// false stands in for an absent address.
		boolean result = false;
		if (addresssel != null) {
			result = this.addresssel.getMain();
		}
		return result;
	}

	public void setAddressselMain(boolean main) {
		if (addresssel != null) {
			this.addresssel.setMain(main);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselSname() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getSname();
		}
		return result;
	}

	public void setAddressselSname(String sname) {
		if (addresssel != null) {
			this.addresssel.setSname(sname);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselSstreet() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getSstreet();
		}
		return result;
	}

	public void setAddressselSstreet(String sstreet) {
		if (addresssel != null) {
			this.addresssel.setSstreet(sstreet);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselSzipcode() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getSzipcode();
		}
		return result;
	}

	public void setAddressselSzipcode(String szipcode) {
		if (addresssel != null) {
			this.addresssel.setSzipcode(szipcode);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselScity() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getScity();
		}
		return result;
	}

	public void setAddressselScity(String scity) {
		if (addresssel != null) {
			this.addresssel.setScity(scity);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselSprovince() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getSprovince();
		}
		return result;
	}

	public void setAddressselSprovince(String sprovince) {
		if (addresssel != null) {
			this.addresssel.setSprovince(sprovince);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselScountry() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getScountry();
		}
		return result;
	}

	public void setAddressselScountry(String scountry) {
		if (addresssel != null) {
			this.addresssel.setScountry(scountry);
		} else {
			log.debug("addressselService is null!");
		}
	}

	public String getAddressselDkname() {
		// Null when no addresssel is held.
		String result = null;
		if (addresssel != null) {
			result = this.addresssel.getDkname();
		}
		return result;
	}

	public void setAddressselDkname(String dkname) {
		if (addresssel != null) {
			this.addresssel.setDkname(dkname);
		} else {
			log.debug("addressselService is null!");
		}
	}

	/**
	 * Sends TRIGGER onSelection before the field changes; the same event name is sent by
	 * selecitemtbl and safedrawertbl, so the machine cannot tell from the name alone which slot
	 * changed. No event when statemachine is null, both values are null, or the old address equals
	 * the new one.
	 */
	public void setAddresssel(IDto addresssel) {
		if (statemachine != null && ((this.addresssel != null || addresssel != null) && (this.addresssel == null
				|| !this.addresssel.equals((MaddressDto) addresssel)))) {
			// Processed before the property change, while getAddresssel still returns the old
			// address.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"addresssel\",{},{}", this.addresssel, (MaddressDto) addresssel);
		// The MaddressDto cast happens after the event is sent.
		pcs.firePropertyChange("addresssel", this.addresssel, this.addresssel = (MaddressDto) addresssel);
	}

	/**
	 * updater for root object
	 */
	public void updateAddresssel(IDto addresssel) {
		((IDTOService<MaddressDto>) dtoServices.get("addresssel")).update((MaddressDto) addresssel);
		// Stores the address reloaded through the addresssel service after the update.
		addresssel = ((IDTOService<MaddressDto>) dtoServices.get("addresssel")).reload((MaddressDto) addresssel);
		// Root setter, so a differing reloaded address also sends onSelection.
		setAddresssel(addresssel);
	}

	/**
	 * reloader for root object
	 */
	public void reloadAddresssel(IDto addresssel) {
		// Replaces the argument with the reloaded copy.
		addresssel = ((IDTOService<MaddressDto>) dtoServices.get("addresssel")).reload((MaddressDto) addresssel);
		// Stores the reloaded address under the usual event rule.
		setAddresssel(addresssel);
	}

	/**
	 * Deleter
	 */
	public void deleteAddresssel(IDto addresssel) {
		((IDTOService<MaddressDto>) dtoServices.get("addresssel")).delete((MaddressDto) addresssel);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * address
	 * 
	 * @return IDto
	 */
	public IDto getAddress() {
		// Returns the held address as IDto; null until set.
		return this.address;
	}

	public String getAddressId() {
		// No null check, so this throws NullPointerException while no address is held.
		return this.address.getId();
	}

	/**
	 * the "Name" of this address.
	 */
	public String getAddressName() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getName();
		}
		return result;
	}

	/**
	 * Edits the held address in place without a property change.
	 */
	public void setAddressName(String name) {
		if (address != null) {
			this.address.setName(name);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * the street for this address.
	 */
	public String getAddressStreet() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getStreet();
		}
		return result;
	}

	public void setAddressStreet(String street) {
		if (address != null) {
			this.address.setStreet(street);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * "Postal code" field
	 */
	public String getAddressPostal_code() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getPostal_code();
		}
		return result;
	}

	public void setAddressPostal_code(String postal_code) {
		if (address != null) {
			this.address.setPostal_code(postal_code);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * the "City" field
	 */
	public String getAddressCity() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getCity();
		}
		return result;
	}

	public void setAddressCity(String city) {
		if (address != null) {
			this.address.setCity(city);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * "State/Province" field.
	 */
	public String getAddressState_province() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getState_province();
		}
		return result;
	}

	public void setAddressState_province(String state_province) {
		if (address != null) {
			this.address.setState_province(state_province);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * The argument must be a CountryDto or null; no null guard on address.
	 */
	public void setAddressCountry(IDto country) {
		this.address.setCountry((CountryDto) country);
	}

	/**
	 * the first "Phone" field of this address.
	 */
	public String getAddressPhone1() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getPhone1();
		}
		return result;
	}

	public void setAddressPhone1(String phone1) {
		if (address != null) {
			this.address.setPhone1(phone1);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * the second "Phone" field of this address.
	 */
	public String getAddressPhone2() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getPhone2();
		}
		return result;
	}

	public void setAddressPhone2(String phone2) {
		if (address != null) {
			this.address.setPhone2(phone2);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * the "Fax" number for this Address.
	 */
	public String getAddressFax() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getFax();
		}
		return result;
	}

	public void setAddressFax(String fax) {
		if (address != null) {
			this.address.setFax(fax);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * No null guard; the argument must be an McustomerDto or null.
	 */
	public void setAddressCustomer(IDto customer) {
		this.address.setCustomer((McustomerDto) customer);
	}

	/**
	 * Cast requires an McustomerDto.
	 */
	public void addToAddressCustomers(IDto customers) {
		this.address.addToCustomers((McustomerDto) customers);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromAddressCustomers(IDto customers) {
		this.address.removeFromCustomers((McustomerDto) customers);
	}

	/**
	 * Cast requires an MstoreDto.
	 */
	public void addToAddressStores(IDto stores) {
		this.address.addToStores((MstoreDto) stores);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromAddressStores(IDto stores) {
		this.address.removeFromStores((MstoreDto) stores);
	}

	/**
	 * the central address is the main one.
	 */
	public boolean getAddressMain() {
		// false stands in for an absent address.
		boolean result = false;
		if (address != null) {
			result = this.address.getMain();
		}
		return result;
	}

	public void setAddressMain(boolean main) {
		if (address != null) {
			this.address.setMain(main);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressSname() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getSname();
		}
		return result;
	}

	public void setAddressSname(String sname) {
		if (address != null) {
			this.address.setSname(sname);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressSstreet() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getSstreet();
		}
		return result;
	}

	public void setAddressSstreet(String sstreet) {
		if (address != null) {
			this.address.setSstreet(sstreet);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressSzipcode() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getSzipcode();
		}
		return result;
	}

	public void setAddressSzipcode(String szipcode) {
		if (address != null) {
			this.address.setSzipcode(szipcode);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressScity() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getScity();
		}
		return result;
	}

	public void setAddressScity(String scity) {
		if (address != null) {
			this.address.setScity(scity);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressSprovince() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getSprovince();
		}
		return result;
	}

	public void setAddressSprovince(String sprovince) {
		if (address != null) {
			this.address.setSprovince(sprovince);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressScountry() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getScountry();
		}
		return result;
	}

	public void setAddressScountry(String scountry) {
		if (address != null) {
			this.address.setScountry(scountry);
		} else {
			log.debug("addressService is null!");
		}
	}

	public String getAddressDkname() {
		// Null when no address is held.
		String result = null;
		if (address != null) {
			result = this.address.getDkname();
		}
		return result;
	}

	public void setAddressDkname(String dkname) {
		if (address != null) {
			this.address.setDkname(dkname);
		} else {
			log.debug("addressService is null!");
		}
	}

	/**
	 * Only a debug line and the address property change; no event.
	 */
	public void setAddress(IDto address) {
		log.debug("firePropertyChange(\"address\",{},{}", this.address, (MaddressDto) address);
		// Old address read before the assignment in the third argument.
		pcs.firePropertyChange("address", this.address, this.address = (MaddressDto) address);
	}

	/**
	 * updater for root object
	 */
	public void updateAddress(IDto address) {
		((IDTOService<MaddressDto>) dtoServices.get("address")).update((MaddressDto) address);
		// Stores the copy reloaded through the address service after the update.
		address = ((IDTOService<MaddressDto>) dtoServices.get("address")).reload((MaddressDto) address);
		// Root setter without an event.
		setAddress(address);
	}

	/**
	 * reloader for root object
	 */
	public void reloadAddress(IDto address) {
		// Reads the address back through the service registered as address.
		address = ((IDTOService<MaddressDto>) dtoServices.get("address")).reload((MaddressDto) address);
		// Stores the reloaded copy without an event.
		setAddress(address);
	}

	/**
	 * Deleter
	 */
	public void deleteAddress(IDto address) {
		((IDTOService<MaddressDto>) dtoServices.get("address")).delete((MaddressDto) address);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * addresman
	 * 
	 * @return IDto
	 */
	public IDto getAddresman() {
		// Returns the held addresman as IDto; null until set.
		return this.addresman;
	}

	public String getAddresmanId() {
		// No null check, so this throws NullPointerException while no addresman is held.
		return this.addresman.getId();
	}

	/**
	 * the "Name" of this address.
	 */
	public String getAddresmanName() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getName();
		}
		return result;
	}

	/**
	 * Edits the held addresman in place without a property change.
	 */
	public void setAddresmanName(String name) {
		if (addresman != null) {
			this.addresman.setName(name);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * the street for this address.
	 */
	public String getAddresmanStreet() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getStreet();
		}
		return result;
	}

	public void setAddresmanStreet(String street) {
		if (addresman != null) {
			this.addresman.setStreet(street);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * "Postal code" field
	 */
	public String getAddresmanPostal_code() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getPostal_code();
		}
		return result;
	}

	public void setAddresmanPostal_code(String postal_code) {
		if (addresman != null) {
			this.addresman.setPostal_code(postal_code);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * the "City" field
	 */
	public String getAddresmanCity() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getCity();
		}
		return result;
	}

	public void setAddresmanCity(String city) {
		if (addresman != null) {
			this.addresman.setCity(city);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * "State/Province" field.
	 */
	public String getAddresmanState_province() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getState_province();
		}
		return result;
	}

	public void setAddresmanState_province(String state_province) {
		if (addresman != null) {
			this.addresman.setState_province(state_province);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * The argument must be a CountryDto or null; no null guard on addresman.
	 */
	public void setAddresmanCountry(IDto country) {
		this.addresman.setCountry((CountryDto) country);
	}

	/**
	 * the first "Phone" field of this address.
	 */
	public String getAddresmanPhone1() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getPhone1();
		}
		return result;
	}

	public void setAddresmanPhone1(String phone1) {
		if (addresman != null) {
			this.addresman.setPhone1(phone1);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * the second "Phone" field of this address.
	 */
	public String getAddresmanPhone2() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getPhone2();
		}
		return result;
	}

	public void setAddresmanPhone2(String phone2) {
		if (addresman != null) {
			this.addresman.setPhone2(phone2);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * the "Fax" number for this Address.
	 */
	public String getAddresmanFax() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getFax();
		}
		return result;
	}

	public void setAddresmanFax(String fax) {
		if (addresman != null) {
			this.addresman.setFax(fax);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * No null guard; the argument must be an McustomerDto or null.
	 */
	public void setAddresmanCustomer(IDto customer) {
		this.addresman.setCustomer((McustomerDto) customer);
	}

	/**
	 * Cast requires an McustomerDto.
	 */
	public void addToAddresmanCustomers(IDto customers) {
		this.addresman.addToCustomers((McustomerDto) customers);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromAddresmanCustomers(IDto customers) {
		this.addresman.removeFromCustomers((McustomerDto) customers);
	}

	/**
	 * Cast requires an MstoreDto.
	 */
	public void addToAddresmanStores(IDto stores) {
		this.addresman.addToStores((MstoreDto) stores);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromAddresmanStores(IDto stores) {
		this.addresman.removeFromStores((MstoreDto) stores);
	}

	/**
	 * the central address is the main one.
	 */
	public boolean getAddresmanMain() {
		// false stands in for an absent addresman.
		boolean result = false;
		if (addresman != null) {
			result = this.addresman.getMain();
		}
		return result;
	}

	public void setAddresmanMain(boolean main) {
		if (addresman != null) {
			this.addresman.setMain(main);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanSname() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getSname();
		}
		return result;
	}

	public void setAddresmanSname(String sname) {
		if (addresman != null) {
			this.addresman.setSname(sname);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanSstreet() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getSstreet();
		}
		return result;
	}

	public void setAddresmanSstreet(String sstreet) {
		if (addresman != null) {
			this.addresman.setSstreet(sstreet);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanSzipcode() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getSzipcode();
		}
		return result;
	}

	public void setAddresmanSzipcode(String szipcode) {
		if (addresman != null) {
			this.addresman.setSzipcode(szipcode);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanScity() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getScity();
		}
		return result;
	}

	public void setAddresmanScity(String scity) {
		if (addresman != null) {
			this.addresman.setScity(scity);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanSprovince() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getSprovince();
		}
		return result;
	}

	public void setAddresmanSprovince(String sprovince) {
		if (addresman != null) {
			this.addresman.setSprovince(sprovince);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanScountry() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getScountry();
		}
		return result;
	}

	public void setAddresmanScountry(String scountry) {
		if (addresman != null) {
			this.addresman.setScountry(scountry);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	public String getAddresmanDkname() {
		// Null when no addresman is held.
		String result = null;
		if (addresman != null) {
			result = this.addresman.getDkname();
		}
		return result;
	}

	public void setAddresmanDkname(String dkname) {
		if (addresman != null) {
			this.addresman.setDkname(dkname);
		} else {
			log.debug("addresmanService is null!");
		}
	}

	/**
	 * Only a debug line and the addresman property change; no event.
	 */
	public void setAddresman(IDto addresman) {
		log.debug("firePropertyChange(\"addresman\",{},{}", this.addresman, (MaddressDto) addresman);
		// Old value read before the assignment in the third argument.
		pcs.firePropertyChange("addresman", this.addresman, this.addresman = (MaddressDto) addresman);
	}

	/**
	 * updater for root object
	 */
	public void updateAddresman(IDto addresman) {
		((IDTOService<MaddressDto>) dtoServices.get("addresman")).update((MaddressDto) addresman);
		// Stores the copy reloaded through the addresman service after the update.
		addresman = ((IDTOService<MaddressDto>) dtoServices.get("addresman")).reload((MaddressDto) addresman);
		// Root setter without an event.
		setAddresman(addresman);
	}

	/**
	 * reloader for root object
	 */
	public void reloadAddresman(IDto addresman) {
		// Reads the address back through the service registered as addresman.
		addresman = ((IDTOService<MaddressDto>) dtoServices.get("addresman")).reload((MaddressDto) addresman);
		// Stores the reloaded copy without an event.
		setAddresman(addresman);
	}

	/**
	 * Deleter
	 */
	public void deleteAddresman(IDto addresman) {
		((IDTOService<MaddressDto>) dtoServices.get("addresman")).delete((MaddressDto) addresman);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * country
	 * 
	 * @return IDto
	 */
	public IDto getCountry() {
		// Returns the held country as IDto; null until set.
		return this.country;
	}

	public String getCountryId() {
		// No null check, so this throws NullPointerException while no country is held.
		return this.country.getId();
	}

	/**
	 * the "Name" field of the Country.
	 */
	public String getCountryName() {
		// Null when no country is held.
		String result = null;
		if (country != null) {
			result = this.country.getName();
		}
		return result;
	}

	/**
	 * Edits the held country in place without a property change.
	 */
	public void setCountryName(String name) {
		if (country != null) {
			this.country.setName(name);
		} else {
			log.debug("countryService is null!");
		}
	}

	/**
	 * the ISO code for the country.
	 */
	public String getCountryIsoCode() {
		// Null when no country is held.
		String result = null;
		if (country != null) {
			result = this.country.getIsoCode();
		}
		return result;
	}

	public void setCountryIsoCode(String isoCode) {
		if (country != null) {
			this.country.setIsoCode(isoCode);
		} else {
			log.debug("countryService is null!");
		}
	}

	/**
	 * No null guard on country; the argument must be an MaddressDto or null.
	 */
	public void addToCountryAddresses(IDto addresses) {
		this.country.addToAddresses((MaddressDto) addresses);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromCountryAddresses(IDto addresses) {
		this.country.removeFromAddresses((MaddressDto) addresses);
	}

	/**
	 * Only a debug line and the country property change; no event.
	 */
	public void setCountry(IDto country) {
		log.debug("firePropertyChange(\"country\",{},{}", this.country, (CountryDto) country);
		// Old country read before the assignment in the third argument.
		pcs.firePropertyChange("country", this.country, this.country = (CountryDto) country);
	}

	/**
	 * updater for root object
	 */
	public void updateCountry(IDto country) {
		((IDTOService<CountryDto>) dtoServices.get("country")).update((CountryDto) country);
		// Stores the copy reloaded through the country service after the update.
		country = ((IDTOService<CountryDto>) dtoServices.get("country")).reload((CountryDto) country);
		// Root setter without an event.
		setCountry(country);
	}

	/**
	 * reloader for root object
	 */
	public void reloadCountry(IDto country) {
		// Reads the country back through the service registered as country.
		country = ((IDTOService<CountryDto>) dtoServices.get("country")).reload((CountryDto) country);
		// Stores the reloaded copy without an event.
		setCountry(country);
	}

	/**
	 * Deleter
	 */
	public void deleteCountry(IDto country) {
		((IDTOService<CountryDto>) dtoServices.get("country")).delete((CountryDto) country);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * selectype
	 * 
	 * @return IDto
	 */
	public IDto getSelectype() {
		// Returns the held selection type as IDto; null until set.
		return this.selectype;
	}

	public String getSelectypeId() {
		// No null check, so this throws NullPointerException while no selectype is held.
		return this.selectype.getId();
	}

	/**
	 * the name of a type.
	 */
	public String getSelectypeName() {
		// Null when no selectype is held.
		String result = null;
		if (selectype != null) {
			result = this.selectype.getName();
		}
		return result;
	}

	/**
	 * Edits the held type in place without a property change.
	 */
	public void setSelectypeName(String name) {
		if (selectype != null) {
			this.selectype.setName(name);
		} else {
			log.debug("selectypeService is null!");
		}
	}

	/**
	 * description of a type.
	 */
	public String getSelectypeDescription() {
		// Null when no selectype is held.
		String result = null;
		if (selectype != null) {
			result = this.selectype.getDescription();
		}
		return result;
	}

	public void setSelectypeDescription(String description) {
		if (selectype != null) {
			this.selectype.setDescription(description);
		} else {
			log.debug("selectypeService is null!");
		}
	}

	/**
	 * No null guard; items must be SelectionTypeItemDto or null.
	 */
	public void addToSelectypeItems(IDto items) {
		this.selectype.addToItems((SelectionTypeItemDto) items);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromSelectypeItems(IDto items) {
		this.selectype.removeFromItems((SelectionTypeItemDto) items);
	}

	/**
	 * false stands in for an absent selectype.
	 */
	public boolean getSelectypeShowme() {
		boolean result = false;
		if (selectype != null) {
			result = this.selectype.getShowme();
		}
		return result;
	}

	public void setSelectypeShowme(boolean showme) {
		if (selectype != null) {
			this.selectype.setShowme(showme);
		} else {
			log.debug("selectypeService is null!");
		}
	}

	/**
	 * Only a debug line and the selectype property change; no event, unlike emitOnCall of the same
	 * type.
	 */
	public void setSelectype(IDto selectype) {
		log.debug("firePropertyChange(\"selectype\",{},{}", this.selectype, (SelectionTypeDto) selectype);
		// Old value read before the assignment in the third argument.
		pcs.firePropertyChange("selectype", this.selectype, this.selectype = (SelectionTypeDto) selectype);
	}

	/**
	 * updater for root object
	 */
	public void updateSelectype(IDto selectype) {
		((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).update((SelectionTypeDto) selectype);
		// Stores the copy reloaded through the selectype service after the update.
		selectype = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).reload((SelectionTypeDto) selectype);
		// Root setter without an event.
		setSelectype(selectype);
	}

	/**
	 * reloader for root object
	 */
	public void reloadSelectype(IDto selectype) {
		// Reads the type back through the service registered as selectype.
		selectype = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).reload((SelectionTypeDto) selectype);
		// Stores the reloaded copy without an event.
		setSelectype(selectype);
	}

	/**
	 * Deleter
	 */
	public void deleteSelectype(IDto selectype) {
		((IDTOService<SelectionTypeDto>) dtoServices.get("selectype")).delete((SelectionTypeDto) selectype);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * selecitem
	 * 
	 * @return IDto
	 */
	public IDto getSelecitem() {
		// Returns the held item as IDto; null until set.
		return this.selecitem;
	}

	public String getSelecitemId() {
		// No null check, so this throws NullPointerException while no selecitem is held.
		return this.selecitem.getId();
	}

	/**
	 * No null guard on selecitem; the argument must be a SelectionTypeDto or null.
	 */
	public void setSelecitemSelType(IDto selType) {
		this.selecitem.setSelType((SelectionTypeDto) selType);
	}

	/**
	 * the description of a single SelectionType item.
	 */
	public String getSelecitemDescription() {
		// Null when no selecitem is held.
		String result = null;
		if (selecitem != null) {
			result = this.selecitem.getDescription();
		}
		return result;
	}

	/**
	 * Edits the held item in place without a property change.
	 */
	public void setSelecitemDescription(String description) {
		if (selecitem != null) {
			this.selecitem.setDescription(description);
		} else {
			log.debug("selecitemService is null!");
		}
	}

	/**
	 * Only a debug line and the selecitem property change; no event, unlike selecitemtbl.
	 */
	public void setSelecitem(IDto selecitem) {
		log.debug("firePropertyChange(\"selecitem\",{},{}", this.selecitem, (SelectionTypeItemDto) selecitem);
		// Old value read before the assignment in the third argument.
		pcs.firePropertyChange("selecitem", this.selecitem, this.selecitem = (SelectionTypeItemDto) selecitem);
	}

	/**
	 * updater for root object
	 */
	public void updateSelecitem(IDto selecitem) {
		((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem")).update((SelectionTypeItemDto) selecitem);
		// Stores the copy reloaded through the selecitem service after the update.
		selecitem = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem"))
				.reload((SelectionTypeItemDto) selecitem);
		// Root setter without an event.
		setSelecitem(selecitem);
	}

	/**
	 * reloader for root object
	 */
	public void reloadSelecitem(IDto selecitem) {
		// Reads the item back through the service registered as selecitem.
		selecitem = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem"))
				.reload((SelectionTypeItemDto) selecitem);
		// Stores the reloaded copy without an event.
		setSelecitem(selecitem);
	}

	/**
	 * Deleter
	 */
	public void deleteSelecitem(IDto selecitem) {
		((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitem")).delete((SelectionTypeItemDto) selecitem);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * selecitemtbl
	 * 
	 * @return IDto
	 */
	public IDto getSelecitemtbl() {
		// Returns the held item as IDto; null until set.
		return this.selecitemtbl;
	}

	public String getSelecitemtblId() {
		// No null check, so this throws NullPointerException while no selecitemtbl is held.
		return this.selecitemtbl.getId();
	}

	/**
	 * No null guard on selecitemtbl; the argument must be a SelectionTypeDto or null.
	 */
	public void setSelecitemtblSelType(IDto selType) {
		this.selecitemtbl.setSelType((SelectionTypeDto) selType);
	}

	/**
	 * the description of a single SelectionType item.
	 */
	public String getSelecitemtblDescription() {
		// Null when no selecitemtbl is held.
		String result = null;
		if (selecitemtbl != null) {
			result = this.selecitemtbl.getDescription();
		}
		return result;
	}

	/**
	 * Edits the held item in place; no selecitemtbl property change fires.
	 */
	public void setSelecitemtblDescription(String description) {
		if (selecitemtbl != null) {
			this.selecitemtbl.setDescription(description);
		} else {
			log.debug("selecitemtblService is null!");
		}
	}

	/**
	 * Sends TRIGGER onSelection before replacing the item, under the same rule as setAddresssel: a
	 * machine must exist, the two values must not both be null, and equals must report a
	 * difference.
	 */
	public void setSelecitemtbl(IDto selecitemtbl) {
		if (statemachine != null && ((this.selecitemtbl != null || selecitemtbl != null) && (this.selecitemtbl == null
				|| !this.selecitemtbl.equals((SelectionTypeItemDto) selecitemtbl)))) {
			// Processed before the property change, while getSelecitemtbl still returns the old
			// item.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"selecitemtbl\",{},{}", this.selecitemtbl, (SelectionTypeItemDto) selecitemtbl);
		// The SelectionTypeItemDto cast happens after the event is sent.
		pcs.firePropertyChange("selecitemtbl", this.selecitemtbl,
				this.selecitemtbl = (SelectionTypeItemDto) selecitemtbl);
	}

	/**
	 * updater for root object
	 */
	public void updateSelecitemtbl(IDto selecitemtbl) {
		((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl")).update((SelectionTypeItemDto) selecitemtbl);
		// Stores the copy reloaded through the selecitemtbl service after the update.
		selecitemtbl = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl"))
				.reload((SelectionTypeItemDto) selecitemtbl);
		// Root setter, so a differing reloaded item also sends onSelection.
		setSelecitemtbl(selecitemtbl);
	}

	/**
	 * reloader for root object
	 */
	public void reloadSelecitemtbl(IDto selecitemtbl) {
		// Replaces the argument with the reloaded copy.
		selecitemtbl = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl"))
				.reload((SelectionTypeItemDto) selecitemtbl);
		// Stores the reloaded item under the usual event rule.
		setSelecitemtbl(selecitemtbl);
	}

	/**
	 * Deleter
	 */
	public void deleteSelecitemtbl(IDto selecitemtbl) {
		((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl"))
				.delete((SelectionTypeItemDto) selecitemtbl);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * emitOnCall
	 * 
	 * @return IDto
	 */
	public IDto getEmitOnCall() {
		// Returns the held type as IDto; null until set.
		return this.emitOnCall;
	}

	public String getEmitOnCallId() {
		// No null check, so this throws NullPointerException while no emitOnCall is held.
		return this.emitOnCall.getId();
	}

	/**
	 * the name of a type.
	 */
	public String getEmitOnCallName() {
		// Null when no emitOnCall is held.
		String result = null;
		if (emitOnCall != null) {
			result = this.emitOnCall.getName();
		}
		return result;
	}

	/**
	 * Edits the held type in place; no emitOnCall property change and no onCall event fire.
	 */
	public void setEmitOnCallName(String name) {
		if (emitOnCall != null) {
			this.emitOnCall.setName(name);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	/**
	 * description of a type.
	 */
	public String getEmitOnCallDescription() {
		// Null when no emitOnCall is held.
		String result = null;
		if (emitOnCall != null) {
			result = this.emitOnCall.getDescription();
		}
		return result;
	}

	public void setEmitOnCallDescription(String description) {
		if (emitOnCall != null) {
			this.emitOnCall.setDescription(description);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	/**
	 * No null guard; items must be SelectionTypeItemDto or null.
	 */
	public void addToEmitOnCallItems(IDto items) {
		this.emitOnCall.addToItems((SelectionTypeItemDto) items);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromEmitOnCallItems(IDto items) {
		this.emitOnCall.removeFromItems((SelectionTypeItemDto) items);
	}

	/**
	 * false stands in for an absent emitOnCall.
	 */
	public boolean getEmitOnCallShowme() {
		boolean result = false;
		if (emitOnCall != null) {
			result = this.emitOnCall.getShowme();
		}
		return result;
	}

	public void setEmitOnCallShowme(boolean showme) {
		if (emitOnCall != null) {
			this.emitOnCall.setShowme(showme);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	/**
	 * Sends TRIGGER onCall before replacing the held type; no event when statemachine is null,
	 * when both values are null, or when the old type equals the new one. Setting null after a
	 * type was held sends an event if equals reports null as different.
	 */
	public void setEmitOnCall(IDto emitOnCall) {
		if (statemachine != null && ((this.emitOnCall != null || emitOnCall != null) && (this.emitOnCall == null
				|| !this.emitOnCall.equals((SelectionTypeDto) emitOnCall)))) {
			// Processed before the property change, so the machine still sees the old type.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCall"));
		}
		log.debug("firePropertyChange(\"emitOnCall\",{},{}", this.emitOnCall, (SelectionTypeDto) emitOnCall);
		// The SelectionTypeDto cast happens after the event is sent.
		pcs.firePropertyChange("emitOnCall", this.emitOnCall, this.emitOnCall = (SelectionTypeDto) emitOnCall);
	}

	/**
	 * updater for root object
	 */
	public void updateEmitOnCall(IDto emitOnCall) {
		((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall")).update((SelectionTypeDto) emitOnCall);
		// Stores the copy reloaded through the emitOnCall service after the update.
		emitOnCall = ((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall")).reload((SelectionTypeDto) emitOnCall);
		// Root setter, so a differing reloaded type also sends onCall.
		setEmitOnCall(emitOnCall);
	}

	/**
	 * reloader for root object
	 */
	public void reloadEmitOnCall(IDto emitOnCall) {
		// Replaces the argument with the reloaded copy.
		emitOnCall = ((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall")).reload((SelectionTypeDto) emitOnCall);
		// Stores the reloaded type under the usual event rule.
		setEmitOnCall(emitOnCall);
	}

	/**
	 * Deleter
	 */
	public void deleteEmitOnCall(IDto emitOnCall) {
		((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall")).delete((SelectionTypeDto) emitOnCall);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * mystore
	 * 
	 * @return IDto
	 */
	public IDto getMystore() {
		// Returns the held store as IDto; null until set.
		return this.mystore;
	}

	public String getMystoreId() {
		// No null check, so this throws NullPointerException while no mystore is held.
		return this.mystore.getId();
	}

	/**
	 * the store number.
	 */
	public int getMystoreStore_number() {
		// Zero stands in for the store number when no mystore is held.
		int result = 0;
		if (mystore != null) {
			result = this.mystore.getStore_number();
		}
		return result;
	}

	/**
	 * Edits the held store in place without a property change.
	 */
	public void setMystoreStore_number(int store_number) {
		if (mystore != null) {
			this.mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the type of the store.
	 */
	public String getMystoreStore_type() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_type();
		}
		return result;
	}

	public void setMystoreStore_type(String store_type) {
		if (mystore != null) {
			this.mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the name of the store.
	 */
	public String getMystoreStore_name() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_name();
		}
		return result;
	}

	public void setMystoreStore_name(String store_name) {
		if (mystore != null) {
			this.mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * No null guard on mystore; the argument must be an MaddressDto or null.
	 */
	public void setMystoreAddress(IDto address) {
		this.mystore.setAddress((MaddressDto) address);
	}

	/**
	 * the street information.
	 */
	public String getMystoreStore_street_address() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_street_address();
		}
		return result;
	}

	public void setMystoreStore_street_address(String store_street_address) {
		if (mystore != null) {
			this.mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the postal code.
	 */
	public String getMystoreStore_postal_code() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_postal_code();
		}
		return result;
	}

	public void setMystoreStore_postal_code(String store_postal_code) {
		if (mystore != null) {
			this.mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the city.
	 */
	public String getMystoreStore_city() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_city();
		}
		return result;
	}

	public void setMystoreStore_city(String store_city) {
		if (mystore != null) {
			this.mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the state.
	 */
	public String getMystoreStore_state() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_state();
		}
		return result;
	}

	public void setMystoreStore_state(String store_state) {
		if (mystore != null) {
			this.mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the country.
	 */
	public String getMystoreStore_country() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_country();
		}
		return result;
	}

	public void setMystoreStore_country(String store_country) {
		if (mystore != null) {
			this.mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the store phone number.
	 */
	public String getMystoreStore_phone() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_phone();
		}
		return result;
	}

	public void setMystoreStore_phone(String store_phone) {
		if (mystore != null) {
			this.mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the store fax number.
	 */
	public String getMystoreStore_fax() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_fax();
		}
		return result;
	}

	public void setMystoreStore_fax(String store_fax) {
		if (mystore != null) {
			this.mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the store e-mail address.
	 */
	public String getMystoreStore_mail() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_mail();
		}
		return result;
	}

	public void setMystoreStore_mail(String store_mail) {
		if (mystore != null) {
			this.mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the store web address.
	 */
	public String getMystoreStore_url() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_url();
		}
		return result;
	}

	public void setMystoreStore_url(String store_url) {
		if (mystore != null) {
			this.mystore.setStore_url(store_url);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the name of the manager.
	 */
	public String getMystoreStore_manager() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_manager();
		}
		return result;
	}

	public void setMystoreStore_manager(String store_manager) {
		if (mystore != null) {
			this.mystore.setStore_manager(store_manager);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the editor.
	 */
	public String getMystoreStore_bearbeiter() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_bearbeiter();
		}
		return result;
	}

	public void setMystoreStore_bearbeiter(String store_bearbeiter) {
		if (mystore != null) {
			this.mystore.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the bank for the company bookkeeping.
	 */
	public String getMystoreStore_bank() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_bank();
		}
		return result;
	}

	public void setMystoreStore_bank(String store_bank) {
		if (mystore != null) {
			this.mystore.setStore_bank(store_bank);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the BIC for the company bookkeeping.
	 */
	public String getMystoreStore_bic() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_bic();
		}
		return result;
	}

	public void setMystoreStore_bic(String store_bic) {
		if (mystore != null) {
			this.mystore.setStore_bic(store_bic);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the BLZ for the company bookkeeping.
	 */
	public String getMystoreStore_blz() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_blz();
		}
		return result;
	}

	public void setMystoreStore_blz(String store_blz) {
		if (mystore != null) {
			this.mystore.setStore_blz(store_blz);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the IBAN for the company bookkeeping.
	 */
	public String getMystoreStore_iban() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_iban();
		}
		return result;
	}

	public void setMystoreStore_iban(String store_iban) {
		if (mystore != null) {
			this.mystore.setStore_iban(store_iban);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the account Number for the company bookkeeping.
	 */
	public String getMystoreStore_konto() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_konto();
		}
		return result;
	}

	public void setMystoreStore_konto(String store_konto) {
		if (mystore != null) {
			this.mystore.setStore_konto(store_konto);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the host Name of the webservice.
	 */
	public String getMystoreWs_Host() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getWs_Host();
		}
		return result;
	}

	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null) {
			this.mystore.setWs_Host(ws_Host);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the host Network port of the webservice.
	 */
	public int getMystoreWs_Port() {
		// Zero stands in for the port when no mystore is held.
		int result = 0;
		if (mystore != null) {
			result = this.mystore.getWs_Port();
		}
		return result;
	}

	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null) {
			this.mystore.setWs_Port(ws_Port);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the url Path of the webservice.
	 */
	public String getMystoreWs_Service() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getWs_Service();
		}
		return result;
	}

	public void setMystoreWs_Service(String ws_Service) {
		if (mystore != null) {
			this.mystore.setWs_Service(ws_Service);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreWs_Separator() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getWs_Separator();
		}
		return result;
	}

	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null) {
			this.mystore.setWs_Separator(ws_Separator);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * pointer to Customer for Cash account of this store.
	 */
	public void setMystoreCash_customer(IDto cash_customer) {
		// No null guard on mystore; the argument must be an McustomerDto or null.
		this.mystore.setCash_customer((McustomerDto) cash_customer);
	}

	public void setMystoreCustomer(IDto customer) {
		// No null guard on mystore; the argument must be an McustomerDto or null.
		this.mystore.setCustomer((McustomerDto) customer);
	}

	public int getMystoreEarliestAutoSwitchDay() {
		// Zero stands in when no mystore is held.
		int result = 0;
		if (mystore != null) {
			result = this.mystore.getEarliestAutoSwitchDay();
		}
		return result;
	}

	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null) {
			this.mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public int getMystoreNextDaysEarliestStart() {
		// Zero stands in when no mystore is held.
		int result = 0;
		if (mystore != null) {
			result = this.mystore.getNextDaysEarliestStart();
		}
		return result;
	}

	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null) {
			this.mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public int getMystorePreviousDaysLatestEnd() {
		// Zero stands in when no mystore is held.
		int result = 0;
		if (mystore != null) {
			result = this.mystore.getPreviousDaysLatestEnd();
		}
		return result;
	}

	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null) {
			this.mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public boolean getMystoreBundlePricesScale() {
		// false stands in for an absent store.
		boolean result = false;
		if (mystore != null) {
			result = this.mystore.getBundlePricesScale();
		}
		return result;
	}

	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null) {
			this.mystore.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public boolean getMystoreRebateScanPerItem() {
		// false stands in for an absent store.
		boolean result = false;
		if (mystore != null) {
			result = this.mystore.getRebateScanPerItem();
		}
		return result;
	}

	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null) {
			this.mystore.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public boolean getMystoreCheck_BBD() {
		// false stands in for an absent store.
		boolean result = false;
		if (mystore != null) {
			result = this.mystore.getCheck_BBD();
		}
		return result;
	}

	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null) {
			this.mystore.setCheck_BBD(check_BBD);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public boolean getMystoreLicenceConfirmation() {
		// false stands in for an absent store.
		boolean result = false;
		if (mystore != null) {
			result = this.mystore.getLicenceConfirmation();
		}
		return result;
	}

	public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
		if (mystore != null) {
			this.mystore.setLicenceConfirmation(licenceConfirmation);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public boolean getMystoreExternalArchive() {
		// false stands in for an absent store.
		boolean result = false;
		if (mystore != null) {
			result = this.mystore.getExternalArchive();
		}
		return result;
	}

	public void setMystoreExternalArchive(boolean externalArchive) {
		if (mystore != null) {
			this.mystore.setExternalArchive(externalArchive);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreArchive() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getArchive();
		}
		return result;
	}

	public void setMystoreArchive(String archive) {
		if (mystore != null) {
			this.mystore.setArchive(archive);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * maximal amount of deposit an employee may accept without higher rights
	 * (supervisor).
	 */
	public Double getMystoreMaxDepositForStaff() {
		// Boxed Double starting at 0.0 for an absent store; with a store held, whatever the DTO
		// returns is passed through.
		Double result = 0.0;
		if (mystore != null) {
			result = this.mystore.getMaxDepositForStaff();
		}
		return result;
	}

	/**
	 * Takes a boxed Double, so null reaches the DTO unchanged when a store is held.
	 */
	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
		if (mystore != null) {
			this.mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStoresalutation() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStoresalutation();
		}
		return result;
	}

	public void setMystoreStoresalutation(String storesalutation) {
		if (mystore != null) {
			this.mystore.setStoresalutation(storesalutation);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the payment condition for all invoices.
	 */
	public String getMystoreStorepayement() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStorepayement();
		}
		return result;
	}

	public void setMystoreStorepayement(String storepayement) {
		if (mystore != null) {
			this.mystore.setStorepayement(storepayement);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreIfsNumber() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getIfsNumber();
		}
		return result;
	}

	public void setMystoreIfsNumber(String ifsNumber) {
		if (mystore != null) {
			this.mystore.setIfsNumber(ifsNumber);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * The certificate's number for organic farming certification.
	 */
	public String getMystoreBioControl() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getBioControl();
		}
		return result;
	}

	public void setMystoreBioControl(String bioControl) {
		if (mystore != null) {
			this.mystore.setBioControl(bioControl);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * number for a store storing food of animal origin.
	 */
	public String getMystoreVerterinaryControlNo() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getVerterinaryControlNo();
		}
		return result;
	}

	public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
		if (mystore != null) {
			this.mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreAuthorizedExporter() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getAuthorizedExporter();
		}
		return result;
	}

	public void setMystoreAuthorizedExporter(String authorizedExporter) {
		if (mystore != null) {
			this.mystore.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreCertifiedExporter() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getCertifiedExporter();
		}
		return result;
	}

	public void setMystoreCertifiedExporter(String certifiedExporter) {
		if (mystore != null) {
			this.mystore.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the logo of the store( for example to print on receipt).
	 */
	public String getMystoreStore_logo() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_logo();
		}
		return result;
	}

	public void setMystoreStore_logo(String store_logo) {
		if (mystore != null) {
			this.mystore.setStore_logo(store_logo);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the Ustid of the company bookkeeping.
	 */
	public String getMystoreStore_ustid() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_ustid();
		}
		return result;
	}

	public void setMystoreStore_ustid(String store_ustid) {
		if (mystore != null) {
			this.mystore.setStore_ustid(store_ustid);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the managing director of the company bookkeeping.
	 */
	public String getMystoreStore_managing_director() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_managing_director();
		}
		return result;
	}

	public void setMystoreStore_managing_director(String store_managing_director) {
		if (mystore != null) {
			this.mystore.setStore_managing_director(store_managing_director);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * the registration number of the company bookkeeping.
	 */
	public String getMystoreStore_hrb() {
		// Null when no mystore is held.
		String result = null;
		if (mystore != null) {
			result = this.mystore.getStore_hrb();
		}
		return result;
	}

	public void setMystoreStore_hrb(String store_hrb) {
		if (mystore != null) {
			this.mystore.setStore_hrb(store_hrb);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * No null guard on mystore; drawers must be CashDrawerDto or null.
	 */
	public void addToMystoreDrawers(IDto drawers) {
		this.mystore.addToDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromMystoreDrawers(IDto drawers) {
		this.mystore.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Adds an order to the store; cast requires a COrderDto.
	 */
	public void addToMystoreOrders(IDto orders) {
		this.mystore.addToOrders((COrderDto) orders);
	}

	/**
	 * Delegates removal to the DTO; no null guard.
	 */
	public void removeFromMystoreOrders(IDto orders) {
		this.mystore.removeFromOrders((COrderDto) orders);
	}

	/**
	 * Only a debug line and the mystore property change; no event.
	 */
	public void setMystore(IDto mystore) {
		log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
		// Old store read before the assignment in the third argument.
		pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto) mystore);
	}

	/**
	 * updater for root object
	 */
	public void updateMystore(IDto mystore) {
		((IDTOService<MstoreDto>) dtoServices.get("mystore")).update((MstoreDto) mystore);
		// Stores the copy reloaded through the mystore service after the update.
		mystore = ((IDTOService<MstoreDto>) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		// Root setter without an event.
		setMystore(mystore);
	}

	/**
	 * reloader for root object
	 */
	public void reloadMystore(IDto mystore) {
		// Reads the store back through the service registered as mystore.
		mystore = ((IDTOService<MstoreDto>) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		// Stores the reloaded copy without an event.
		setMystore(mystore);
	}

	/**
	 * Deleter
	 */
	public void deleteMystore(IDto mystore) {
		((IDTOService<MstoreDto>) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * cashdrawerchk
	 * 
	 * @return IDto
	 */
	public IDto getCashdrawerchk() {
		// Returns the held drawer as IDto; null until set.
		return this.cashdrawerchk;
	}

	public String getCashdrawerchkId() {
		// No null check, so this throws NullPointerException while no cashdrawerchk is held.
		return this.cashdrawerchk.getId();
	}

	/**
	 * the (optional) number of a Drawer within a Store.
	 */
	public String getCashdrawerchkDrawerNumber() {
		// Null when no cashdrawerchk is held.
		String result = null;
		if (cashdrawerchk != null) {
			result = this.cashdrawerchk.getDrawerNumber();
		}
		return result;
	}

	/**
	 * Edits the held drawer in place without a property change.
	 */
	public void setCashdrawerchkDrawerNumber(String drawerNumber) {
		if (cashdrawerchk != null) {
			this.cashdrawerchk.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	/**
	 * the (optional) description of a Drawer.
	 */
	public String getCashdrawerchkDrawerDescription() {
		// Null when no cashdrawerchk is held.
		String result = null;
		if (cashdrawerchk != null) {
			result = this.cashdrawerchk.getDrawerDescription();
		}
		return result;
	}

	public void setCashdrawerchkDrawerDescription(String drawerDescription) {
		if (cashdrawerchk != null) {
			this.cashdrawerchk.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	/**
	 * externally created Drawer can be identified by this code.
	 */
	public String getCashdrawerchkBarcode() {
		// Null when no cashdrawerchk is held.
		String result = null;
		if (cashdrawerchk != null) {
			result = this.cashdrawerchk.getBarcode();
		}
		return result;
	}

	public void setCashdrawerchkBarcode(String barcode) {
		if (cashdrawerchk != null) {
			this.cashdrawerchk.setBarcode(barcode);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	/**
	 * No null guard on cashdrawerchk; the argument must be an MstoreDto or null.
	 */
	public void setCashdrawerchkStore(IDto store) {
		this.cashdrawerchk.setStore((MstoreDto) store);
	}

	/**
	 * the current cash deposits.
	 */
	public String getCashdrawerchkCurrentRegister() {
		// Null when no cashdrawerchk is held.
		String result = null;
		if (cashdrawerchk != null) {
			result = this.cashdrawerchk.getCurrentRegister();
		}
		return result;
	}

	public void setCashdrawerchkCurrentRegister(String currentRegister) {
		if (cashdrawerchk != null) {
			this.cashdrawerchk.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	/**
	 * the current business day.
	 */
	public java.util.Date getCashdrawerchkCurrentBusinessDay() {
		// Null when no cashdrawerchk is held.
		java.util.Date result = null;
		if (cashdrawerchk != null) {
			result = this.cashdrawerchk.getCurrentBusinessDay();
		}
		return result;
	}

	public void setCashdrawerchkCurrentBusinessDay(java.util.Date currentBusinessDay) {
		if (cashdrawerchk != null) {
			this.cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	/**
	 * false stands in for an absent drawer; the safefilter compares a property of the same name
	 * with true.
	 */
	public boolean getCashdrawerchkSafe() {
		boolean result = false;
		if (cashdrawerchk != null) {
			result = this.cashdrawerchk.getSafe();
		}
		return result;
	}

	public void setCashdrawerchkSafe(boolean safe) {
		if (cashdrawerchk != null) {
			this.cashdrawerchk.setSafe(safe);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public boolean getCashdrawerchkUnrelatable() {
		// false stands in for an absent drawer.
		boolean result = false;
		if (cashdrawerchk != null) {
			result = this.cashdrawerchk.getUnrelatable();
		}
		return result;
	}

	public void setCashdrawerchkUnrelatable(boolean unrelatable) {
		if (cashdrawerchk != null) {
			this.cashdrawerchk.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public boolean getCashdrawerchkAutoAdaptionDay() {
		// false stands in for an absent drawer.
		boolean result = false;
		if (cashdrawerchk != null) {
			result = this.cashdrawerchk.getAutoAdaptionDay();
		}
		return result;
	}

	public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawerchk != null) {
			this.cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public boolean getCashdrawerchkDeviationInClose() {
		// false stands in for an absent drawer.
		boolean result = false;
		if (cashdrawerchk != null) {
			result = this.cashdrawerchk.getDeviationInClose();
		}
		return result;
	}

	public void setCashdrawerchkDeviationInClose(boolean deviationInClose) {
		if (cashdrawerchk != null) {
			this.cashdrawerchk.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public String getCashdrawerchkDkname() {
		// Null when no cashdrawerchk is held.
		String result = null;
		if (cashdrawerchk != null) {
			result = this.cashdrawerchk.getDkname();
		}
		return result;
	}

	public void setCashdrawerchkDkname(String dkname) {
		if (cashdrawerchk != null) {
			this.cashdrawerchk.setDkname(dkname);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	/**
	 * Only a debug line and the cashdrawerchk property change; no event, unlike safedrawertbl.
	 */
	public void setCashdrawerchk(IDto cashdrawerchk) {
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk, (CashDrawerDto) cashdrawerchk);
		// Old drawer read before the assignment in the third argument.
		pcs.firePropertyChange("cashdrawerchk", this.cashdrawerchk, this.cashdrawerchk = (CashDrawerDto) cashdrawerchk);
	}

	/**
	 * updater for root object
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).update((CashDrawerDto) cashdrawerchk);
		// Stores the copy reloaded through the cashdrawerchk service after the update.
		cashdrawerchk = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
		// Root setter without an event.
		setCashdrawerchk(cashdrawerchk);
	}

	/**
	 * reloader for root object
	 */
	public void reloadCashdrawerchk(IDto cashdrawerchk) {
		// Reads the drawer back through the service registered as cashdrawerchk.
		cashdrawerchk = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
		// Stores the reloaded copy without an event.
		setCashdrawerchk(cashdrawerchk);
	}

	/**
	 * Deleter
	 */
	public void deleteCashdrawerchk(IDto cashdrawerchk) {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto) cashdrawerchk);
	}

	/**
	 * all getters, setters, updaters, reloaders and deleters for attributes of
	 * safedrawertbl
	 * 
	 * @return IDto
	 */
	public IDto getSafedrawertbl() {
		// Returns the held drawer as IDto; null until set.
		return this.safedrawertbl;
	}

	public String getSafedrawertblId() {
		// No null check, so this throws NullPointerException while no safedrawertbl is held.
		return this.safedrawertbl.getId();
	}

	/**
	 * the (optional) number of a Drawer within a Store.
	 */
	public String getSafedrawertblDrawerNumber() {
		// Null when no safedrawertbl is held.
		String result = null;
		if (safedrawertbl != null) {
			result = this.safedrawertbl.getDrawerNumber();
		}
		return result;
	}

	/**
	 * Edits the held drawer in place; no safedrawertbl property change fires.
	 */
	public void setSafedrawertblDrawerNumber(String drawerNumber) {
		if (safedrawertbl != null) {
			this.safedrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * the (optional) description of a Drawer.
	 */
	public String getSafedrawertblDrawerDescription() {
		// Null when no safedrawertbl is held.
		String result = null;
		if (safedrawertbl != null) {
			result = this.safedrawertbl.getDrawerDescription();
		}
		return result;
	}

	public void setSafedrawertblDrawerDescription(String drawerDescription) {
		if (safedrawertbl != null) {
			this.safedrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * externally created Drawer can be identified by this code.
	 */
	public String getSafedrawertblBarcode() {
		// Null when no safedrawertbl is held.
		String result = null;
		if (safedrawertbl != null) {
			result = this.safedrawertbl.getBarcode();
		}
		return result;
	}

	public void setSafedrawertblBarcode(String barcode) {
		if (safedrawertbl != null) {
			this.safedrawertbl.setBarcode(barcode);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * No null guard on safedrawertbl; the argument must be an MstoreDto or null.
	 */
	public void setSafedrawertblStore(IDto store) {
		this.safedrawertbl.setStore((MstoreDto) store);
	}

	/**
	 * the current cash deposits.
	 */
	public String getSafedrawertblCurrentRegister() {
		// Null when no safedrawertbl is held.
		String result = null;
		if (safedrawertbl != null) {
			result = this.safedrawertbl.getCurrentRegister();
		}
		return result;
	}

	public void setSafedrawertblCurrentRegister(String currentRegister) {
		if (safedrawertbl != null) {
			this.safedrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * the current business day.
	 */
	public java.util.Date getSafedrawertblCurrentBusinessDay() {
		// Null when no safedrawertbl is held.
		java.util.Date result = null;
		if (safedrawertbl != null) {
			result = this.safedrawertbl.getCurrentBusinessDay();
		}
		return result;
	}

	public void setSafedrawertblCurrentBusinessDay(java.util.Date currentBusinessDay) {
		if (safedrawertbl != null) {
			this.safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * false stands in for an absent drawer.
	 */
	public boolean getSafedrawertblSafe() {
		boolean result = false;
		if (safedrawertbl != null) {
			result = this.safedrawertbl.getSafe();
		}
		return result;
	}

	public void setSafedrawertblSafe(boolean safe) {
		if (safedrawertbl != null) {
			this.safedrawertbl.setSafe(safe);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * false stands in for an absent drawer.
	 */
	public boolean getSafedrawertblUnrelatable() {
		boolean result = false;
		if (safedrawertbl != null) {
			result = this.safedrawertbl.getUnrelatable();
		}
		return result;
	}

	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if (safedrawertbl != null) {
			this.safedrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * false stands in for an absent drawer.
	 */
	public boolean getSafedrawertblAutoAdaptionDay() {
		boolean result = false;
		if (safedrawertbl != null) {
			result = this.safedrawertbl.getAutoAdaptionDay();
		}
		return result;
	}

	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (safedrawertbl != null) {
			this.safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * false stands in for an absent drawer.
	 */
	public boolean getSafedrawertblDeviationInClose() {
		boolean result = false;
		if (safedrawertbl != null) {
			result = this.safedrawertbl.getDeviationInClose();
		}
		return result;
	}

	public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
		if (safedrawertbl != null) {
			this.safedrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Null when no safedrawertbl is held.
	 */
	public String getSafedrawertblDkname() {
		String result = null;
		if (safedrawertbl != null) {
			result = this.safedrawertbl.getDkname();
		}
		return result;
	}

	public void setSafedrawertblDkname(String dkname) {
		if (safedrawertbl != null) {
			this.safedrawertbl.setDkname(dkname);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Sends TRIGGER onSelection before replacing the drawer, under the same test as the other
	 * selection setters: a machine must exist, the values must not both be null, and equals must
	 * report a difference.
	 */
	public void setSafedrawertbl(IDto safedrawertbl) {
		if (statemachine != null && ((this.safedrawertbl != null || safedrawertbl != null) && (this.safedrawertbl == null
				|| !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl)))) {
			// Processed before the property change, while getSafedrawertbl still returns the old
			// drawer.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto) safedrawertbl);
		// The CashDrawerDto cast happens after the event is sent.
		pcs.firePropertyChange("safedrawertbl", this.safedrawertbl, this.safedrawertbl = (CashDrawerDto) safedrawertbl);
	}

	/**
	 * updater for root object
	 */
	public void updateSafedrawertbl(IDto safedrawertbl) {
		((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
		// Stores the copy reloaded through the safedrawertbl service after the update.
		safedrawertbl = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		// Root setter, so a differing reloaded drawer also sends onSelection.
		setSafedrawertbl(safedrawertbl);
	}

	/**
	 * reloader for root object
	 */
	public void reloadSafedrawertbl(IDto safedrawertbl) {
		// Replaces the argument with the reloaded copy.
		safedrawertbl = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		// Stores the reloaded drawer under the usual event rule.
		setSafedrawertbl(safedrawertbl);
	}

	/**
	 * Deleter
	 */
	public void deleteSafedrawertbl(IDto safedrawertbl) {
		((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	}

	/**
	 * Fills dtoList with pairs of DTO class name and slot name. A HashMap keeps one value per key,
	 * so for a class name put more than once the last put wins; after the sixteen puts the map
	 * holds eight entries, one per DTO class.
	 */
	public void init(String host, int port) {

		// First value for the McustomerDto key; the next line replaces it.
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customersel");
		// McustomerDto ends up mapped to customer.
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customer");
		// First of three puts under the COrderDto key.
		dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "ordersel");
		dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "order");
		// After the third put COrderDto maps to orderchk.
		dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "orderchk");
		// First of three puts under the MaddressDto key.
		dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "addresssel");
		dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "address");
		// After the third put MaddressDto maps to addresman.
		dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "addresman");
		// Only put for CountryDto, so it stays mapped to country.
		dtoList.put("net.pelnono.app.pos.common.dtos.CountryDto", "country");
		// SelectionTypeDto first maps to selectype; a later put replaces it.
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "selectype");
		// First put under SelectionTypeItemDto; the next line replaces it.
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "selecitem");
		// SelectionTypeItemDto ends up mapped to selecitemtbl.
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "selecitemtbl");
		// Replaces selectype, so SelectionTypeDto ends up mapped to emitOnCall.
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "emitOnCall");
		// Only put for MstoreDto, so it stays mapped to mystore.
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
		// First put under CashDrawerDto; the next line replaces it.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
		// CashDrawerDto ends up mapped to safedrawertbl, completing the eight entries.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
	}

}
