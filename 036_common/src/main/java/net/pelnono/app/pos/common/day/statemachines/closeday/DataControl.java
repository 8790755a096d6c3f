/*
 * Holds the DTOs and container filters that a close-day state machine works with, and publishes
 * each one as a bean property through the inherited PropertyChangeSupport pcs. Each filter is
 * rebuilt by a chain of private helpers that read values from the state machine's function
 * library. The helpers fold identity-compared match-all and match-none sentinels out of And, Or
 * and Not combinations. The setter then stores the result, a fresh match-none Like, or null.
 * Setting a table selection to a different DTO first sends a TRIGGER event to the state machine,
 * then stores and announces it. Update and reload go through the service registered under the
 * property's name in dtoServices and store the reloaded DTO.
 */
package net.pelnono.app.pos.common.day.statemachines.closeday;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.IsNull;
import com.vaadin.data.util.filter.Like;
import com.vaadin.data.util.filter.Not;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.day.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.vaadin.data.util.filter.Or;
import com.vaadin.data.Container.Filter;
import java.util.Date;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import net.pelnono.app.pos.common.dtos.CashSlipState;

/*
 * Close-day data fields and the filter properties with their setters and
 * getters, which build container filters from state machine function results.
 */
@SuppressWarnings("serial")
public class DataControl extends AbstractDataProvider{
	/**
	 * Debug logger named after this class's package path. The setters that fire property changes
	 * log the old and new values here just before firing, so the log shows each transition in call
	 * order.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");

	/**
	 * Keyed by fully qualified DTO class name, with this class's property names as values. init
	 * fills it and getDtoList hands out this same map object.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();

	/**
	 * Drawer chosen in a table. Changing it through setCashdrawertbl sends onDrawerSelection to
	 * the state machine before the field changes and before listeners hear of it.
	 */
	private CashDrawerDto cashdrawertbl;

	/**
	 * Drawer held for editing without any state machine event. setCashdrawer only fires the
	 * property change, and the attribute setters below fire nothing.
	 */
	private CashDrawerDto cashdrawer;

	/**
	 * Second plain drawer slot, handled like cashdrawer but with its own property name and its own
	 * service key cashdrawerchk in dtoServices.
	 */
	private CashDrawerDto cashdrawerchk;

	/**
	 * Register-drawer record. Its Now value is exposed as a Joda DateTime, while the DTO itself
	 * stores a Date.
	 */
	private CashRegisterDrawersDto cashregisterdrawers;

	/**
	 * Day chosen in a table. A different day sent to setCashdrawerdaytbl raises onDaySelection.
	 */
	private CashDrawerDayDto cashdrawerdaytbl;

	/**
	 * Day record held without selection events. Its accessors mirror those of cashdrawerdaytbl,
	 * minus the trigger.
	 */
	private CashDrawerDayDto cashdrawerday;

	private CashDrawerDayDto cashdrawerdaychk;

	/**
	 * Close record edited directly. setCashdrawerclose only fires the property change, unlike the
	 * table-bound drawerclosetbl.
	 */
	private CashDrawerCloseDto cashdrawerclose;

	/**
	 * Close chosen in a table. A different value raises onCloseSelection before it is stored.
	 */
	private CashDrawerCloseDto drawerclosetbl;

	/**
	 * Currency row chosen in a table. A different value raises onCurrencySelection before it is
	 * stored.
	 */
	private CashDrawerCurrencyDto drawercurrencytbl;

	/**
	 * Currency row slot without a selection event. It has the same Locked flag and nine Column
	 * values as drawercurrencytbl.
	 */
	private CashDrawerCurrencyDto closecurrency;

	private CashDrawerCurrencyDto drawercurrency;

	/**
	 * Sum row slot for a table. setDrawersumtbl fires no state machine event, unlike the
	 * drawersumsel selection.
	 */
	private CashDrawerSumDto drawersumtbl;

	/**
	 * Selected sum row. A different value passed to setDrawersumsel raises onSumSelection.
	 */
	private CashDrawerSumDto drawersumsel;

	/**
	 * Payment slot. Its Now getter and setter convert between the DTO's Date and a Joda DateTime.
	 */
	private CashPaymentDto cashpayment;

	/**
	 * Slip slot. Its null-guarded accessors cover totals, five tax bands, three payment methods
	 * and signature data.
	 */
	private CashSlipDto slip;

	/**
	 * Slip position slot. Both setPosSlip and setPosShop take a CashSlipDto.
	 */
	private CashPositionDto pos;

	/**
	 * Report row slot, attached to a day through setRepDrawer.
	 */
	private CashDrawerZreportDto rep;

	/**
	 * In/out sum row slot, attached to a currency row through setDrawersuminoutClose.
	 */
	private CashDrawerSumInOutDto drawersuminout;

	private SystemproductTypeDto sysprodtype;

	/**
	 * Second slip slot with the same accessor set as slip, stored under the property name and
	 * service key cashslipchk.
	 */
	private CashSlipDto cashslipchk;

	/**
	 * Second payment slot with the same accessors as cashpayment, under the key cashpay.
	 */
	private CashPaymentDto cashpay;

	/**
	 * Store record. Its many scalar fields are reached through null-guarded pass-through accessors
	 * that fire no change events.
	 */
	private MstoreDto mystore;

	/**
	 * Drawer chosen in the safe table. A different value raises the event onSelection.
	 */
	private CashDrawerDto safedrawertbl;

	/**
	 * Returns the live map rather than a copy, so entries a caller adds or removes stay in this
	 * provider.
	 */
	public Map<String, String> getDtoList() {
		return dtoList;
	}

	/**
	 * Match-all sentinel. Helpers compare against this exact instance with ==, so a separately
	 * built but equal filter is not recognised as match-all. The filter setters never publish this
	 * instance: a match-all result is published as null.
	 */
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");

	/**
	 * Property name used when a setter builds a match-none Like. The pattern helpers overwrite it
	 * each time they see a bare % pattern, so it holds the property of the last such helper that
	 * ran. Example: with every pattern %, setFilterdayclose leaves it at methodOfPayment.name,
	 * because the sum Or returns before the card-id helper runs.
	 */
	private String alwaysFalseFilterProperty = "";

	/**
	 * Fixed pattern paired with alwaysFalseFilterProperty in each match-none Like the setters
	 * create. It is an opaque literal and is never changed in this class.
	 */
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei\u00a7hr4eas3$ed6se_ALWAYS_FALSE_FILTER";

	/**
	 * Match-none sentinel, compared by identity like ALWAYS_TRUE_FILTER. It is built once, during
	 * construction, from the property name as it stood then. For that reason the setters publish a
	 * fresh Like built from the current property name rather than this object.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

	/**
	 * Published as property safefilter: the Compare on safe when enabled, otherwise null.
	 */
	private Container.Filter safefilter;

	/**
	 * Last value given to setSafefilterEnabled; null until the first call.
	 */
	private Boolean safefilterEnabled;

	/**
	 * Published as filterdaysopen: the finalClose-is-null test when enabled, otherwise null.
	 */
	private Container.Filter filterdaysopen;

	private Boolean filterdaysopenEnabled;

	/**
	 * Published as filterdayopen: drawer.id matching the Close library's drawer id, combined with
	 * finalClose being null.
	 */
	private Container.Filter filterdayopen;

	private Boolean filterdayopenEnabled;

	/**
	 * Published as filterdayclosed: the negation of the finalClose null test.
	 */
	private Container.Filter filterdayclosed;

	private Boolean filterdayclosedEnabled;

	/**
	 * Published as filtercloses: drawer.id matching the day id, combined with finished being true.
	 */
	private Container.Filter filtercloses;

	private Boolean filterclosesEnabled;

	/**
	 * Published as filterdayclose: the day match, optional currency and payment patterns, the sum
	 * Or and the slip Or.
	 */
	private Container.Filter filterdayclose;

	private Boolean filterdaycloseEnabled;

	/**
	 * Published as filterwithdraw: the slip payments' day match combined with slip status one.
	 */
	private Container.Filter filterwithdraw;

	private Boolean filterwithdrawEnabled;

	/**
	 * Published as filterclosediff: the day match, an optional currency pattern, the sum Or and a
	 * non-zero difference.
	 */
	private Container.Filter filterclosediff;

	private Boolean filterclosediffEnabled;

	/**
	 * Published as filterdayinout: the day match, an optional currency pattern and the in/out
	 * ordering Or.
	 */
	private Container.Filter filterdayinout;

	private Boolean filterdayinoutEnabled;

	/**
	 * Published as filterdaysums: a non-zero amount combined with a non-zero difference.
	 */
	private Container.Filter filterdaysums;

	private Boolean filterdaysumsEnabled;


	public Container.Filter getSafefilter() {
		return safefilter;
	}
	

	/**
	 * Only condition of safefilter. It returns a new Compare and never a sentinel, so
	 * setSafefilter publishes this object when create is true and null when create is false.
	 */
	private Container.Filter setSafefilterCompare1() {
		return new Compare.Equal("safe", true);
	}

	/**
	 * Rebuilds and publishes safefilter. The helper runs before create is read, and && unboxes
	 * create, so a null argument throws NullPointerException. With create true, a match-none
	 * result becomes a fresh Like and any other result except match-all is stored as is. Every
	 * remaining case stores null.
	 */
	public void setSafefilter(Boolean create) {
		Container.Filter many2oneFilter = setSafefilterCompare1();
		if (create && many2oneFilter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, "new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// The field is assigned inside the argument list. Java evaluates the old field value
			// first, so listeners receive the previous filter as the old value and the new one as
			// the new value.
			pcs.firePropertyChange("safefilter",safefilter, safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && many2oneFilter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, many2oneFilter);
			pcs.firePropertyChange("safefilter", safefilter, safefilter = many2oneFilter);
		} else {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, null);
			// PropertyChangeSupport sends nothing when old and new are both null, so disabling an
			// already disabled filter is silent.
			pcs.firePropertyChange("safefilter", safefilter, safefilter = null);
		}
	}

	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	/**
	 * Announces the flag, then rebuilds the filter with the same value, so listeners see the flag
	 * change before the filter change. A null argument still fires the flag change, then fails
	 * when setSafefilter unboxes it.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		pcs.firePropertyChange("safefilterEnabled",this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
		setSafefilter(safefilterEnabled);
	}

	public Container.Filter getFilterdaysopen() {
		return filterdaysopen;
	}
	

	/**
	 * Only condition of filterdaysopen: rows whose finalClose property is null.
	 */
	private Container.Filter setFilterdaysopenIsNull2() {
		return new IsNull("finalClose");
	}

	/**
	 * Follows the same publishing rules as setSafefilter. The IsNull helper returns a real filter,
	 * so create true publishes it and create false publishes null.
	 */
	public void setFilterdaysopen(Boolean create) {
		Container.Filter many2oneFilter = setFilterdaysopenIsNull2();
		if (create && many2oneFilter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"filterdaysopen\",{},{}", filterdaysopen, "new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("filterdaysopen",filterdaysopen, filterdaysopen = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && many2oneFilter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"filterdaysopen\",{},{}", filterdaysopen, many2oneFilter);
			pcs.firePropertyChange("filterdaysopen", filterdaysopen, filterdaysopen = many2oneFilter);
		} else {
			log.debug("firePropertyChange(\"filterdaysopen\",{},{}", filterdaysopen, null);
			pcs.firePropertyChange("filterdaysopen", filterdaysopen, filterdaysopen = null);
		}
	}

	public Boolean getFilterdaysopenEnabled() {
		return filterdaysopenEnabled;
	}

	/**
	 * Sets the flag first and the filter second. Enabling publishes the finalClose null test;
	 * disabling publishes null.
	 */
	public void setFilterdaysopenEnabled(Boolean filterdaysopenEnabled) {
		log.debug("firePropertyChange(\"filterdaysopenEnabled\",{},{}", this.filterdaysopenEnabled, filterdaysopenEnabled);
		pcs.firePropertyChange("filterdaysopenEnabled",this.filterdaysopenEnabled, this.filterdaysopenEnabled = filterdaysopenEnabled);
		setFilterdaysopen(filterdaysopenEnabled);
	}

	public Container.Filter getFilterdayopen() {
		return filterdayopen;
	}
	

	/**
	 * Drawer condition for filterdayopen: drawer.id equal to getDrawerId from the Close function
	 * library, evaluated for this provider's state machine. The result is cast to String, so any
	 * other return type throws ClassCastException, while a null result passes the cast.
	 */
	private Container.Filter setFilterdayopenCompare3() {
		return new Compare.Equal("drawer.id", (String)
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.close.functionlibraries.Close", "getDrawerId"));
	}

	/**
	 * Open-day condition, the same test as filterdaysopen but built as a separate IsNull object on
	 * each call.
	 */
	private Container.Filter setFilterdayopenIsNull4() {
		return new IsNull("finalClose");
	}

	/**
	 * Combines the drawer and open-day conditions with And. Parts are checked in order: a
	 * match-none part returns match-none at once, a match-all part is skipped, and any other part
	 * is collected. No collected parts give match-all, one part is returned alone, and more become
	 * an And. Here both helpers return real filters, so the result is And(drawer.id = id,
	 * finalClose is null).
	 */
	private Container.Filter setFilterdayopenAnd5() {
		ArrayList<Container.Filter> filters = new ArrayList<Container.Filter>();
		Container.Filter filter = setFilterdayopenCompare3();
		if (filter == ALWAYS_FALSE_FILTER) {
			// Returning here skips the remaining helpers, so their function library calls are not
			// made.
			return ALWAYS_FALSE_FILTER;  
		} else if (filter != ALWAYS_TRUE_FILTER) {
			filters.add(filter);  
		}
		filter = setFilterdayopenIsNull4();
		if (filter == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;  
		} else if (filter != ALWAYS_TRUE_FILTER) {
			filters.add(filter);  
		}
		if (filters.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		} else if (filters.size() == 1) {
			return (Container.Filter) filters.get(0);
		} else {
			// toArray returns Object[], so Arrays.copyOf retypes it to Filter[] to fit the And
			// varargs constructor.
			return new And(Arrays.copyOf(filters.toArray(), filters.size(), Container.Filter[].class));
		}
	}

	/**
	 * Each call asks the function library for the drawer id again. The published filter therefore
	 * reflects the id at the time of this call and does not follow later changes until the setter
	 * runs again.
	 */
	public void setFilterdayopen(Boolean create) {
		Container.Filter many2oneFilter = setFilterdayopenAnd5();
		if (create && many2oneFilter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"filterdayopen\",{},{}", filterdayopen, "new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("filterdayopen",filterdayopen, filterdayopen = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && many2oneFilter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"filterdayopen\",{},{}", filterdayopen, many2oneFilter);
			pcs.firePropertyChange("filterdayopen", filterdayopen, filterdayopen = many2oneFilter);
		} else {
			log.debug("firePropertyChange(\"filterdayopen\",{},{}", filterdayopen, null);
			pcs.firePropertyChange("filterdayopen", filterdayopen, filterdayopen = null);
		}
	}

	public Boolean getFilterdayopenEnabled() {
		return filterdayopenEnabled;
	}

	/**
	 * Toggles filterdayopen. Enabling re-reads the drawer id before publishing.
	 */
	public void setFilterdayopenEnabled(Boolean filterdayopenEnabled) {
		log.debug("firePropertyChange(\"filterdayopenEnabled\",{},{}", this.filterdayopenEnabled, filterdayopenEnabled);
		pcs.firePropertyChange("filterdayopenEnabled",this.filterdayopenEnabled, this.filterdayopenEnabled = filterdayopenEnabled);
		setFilterdayopen(filterdayopenEnabled);
	}

	public Container.Filter getFilterdayclosed() {
		return filterdayclosed;
	}
	

	/**
	 * Inner test for filterdayclosed, which setFilterdayclosedNot7 negates.
	 */
	private Container.Filter setFilterdayclosedIsNull6() {
		return new IsNull("finalClose");
	}

	/**
	 * Negates while keeping sentinels as sentinels: the negation of match-none is match-all and
	 * the reverse, and only a real filter is wrapped in Not. The inner IsNull is a real filter, so
	 * this yields Not(finalClose is null).
	 */
	private Container.Filter setFilterdayclosedNot7() {
		Container.Filter nullFilter = setFilterdayclosedIsNull6();
		if (nullFilter == ALWAYS_FALSE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (nullFilter == ALWAYS_TRUE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else {
			return new Not(nullFilter);
		}
	}

	/**
	 * Publishes the negated test when create is true and null otherwise, with the same branch
	 * order as the other filter setters.
	 */
	public void setFilterdayclosed(Boolean create) {
		Container.Filter many2oneFilter = setFilterdayclosedNot7();
		if (create && many2oneFilter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"filterdayclosed\",{},{}", filterdayclosed, "new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("filterdayclosed",filterdayclosed, filterdayclosed = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && many2oneFilter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"filterdayclosed\",{},{}", filterdayclosed, many2oneFilter);
			pcs.firePropertyChange("filterdayclosed", filterdayclosed, filterdayclosed = many2oneFilter);
		} else {
			log.debug("firePropertyChange(\"filterdayclosed\",{},{}", filterdayclosed, null);
			pcs.firePropertyChange("filterdayclosed", filterdayclosed, filterdayclosed = null);
		}
	}

	public Boolean getFilterdayclosedEnabled() {
		return filterdayclosedEnabled;
	}

	/**
	 * Toggles filterdayclosed. Listeners see the flag change first, then the filter.
	 */
	public void setFilterdayclosedEnabled(Boolean filterdayclosedEnabled) {
		log.debug("firePropertyChange(\"filterdayclosedEnabled\",{},{}", this.filterdayclosedEnabled, filterdayclosedEnabled);
		pcs.firePropertyChange("filterdayclosedEnabled",this.filterdayclosedEnabled, this.filterdayclosedEnabled = filterdayclosedEnabled);
		setFilterdayclosed(filterdayclosedEnabled);
	}

	public Container.Filter getFiltercloses() {
		return filtercloses;
	}
	

	/**
	 * First condition of filtercloses: drawer.id compared with getDayId from the Day function
	 * library, cast to String.
	 */
	private Container.Filter setFilterclosesCompare8() {
		return new Compare.Equal("drawer.id", (String)
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getDayId"));
	}

	/**
	 * Second condition of filtercloses: finished equal to true.
	 */
	private Container.Filter setFilterclosesCompare9() {
		return new Compare.Equal("finished", true);
	}

	/**
	 * Same folding as setFilterdayopenAnd5. Both parts are real filters, so the result is
	 * And(drawer.id = day id, finished = true). If the first part were match-none, the finished
	 * test would not even be built.
	 */
	private Container.Filter setFilterclosesAnd10() {
		ArrayList<Container.Filter> filters = new ArrayList<Container.Filter>();
		Container.Filter filter = setFilterclosesCompare8();
		if (filter == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;  
		} else if (filter != ALWAYS_TRUE_FILTER) {
			filters.add(filter);  
		}
		filter = setFilterclosesCompare9();
		if (filter == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;  
		} else if (filter != ALWAYS_TRUE_FILTER) {
			filters.add(filter);  
		}
		if (filters.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		} else if (filters.size() == 1) {
			return (Container.Filter) filters.get(0);
		} else {
			return new And(Arrays.copyOf(filters.toArray(), filters.size(), Container.Filter[].class));
		}
	}

	/**
	 * Publishes the And from setFilterclosesAnd10 when create is true. With create false the
	 * builder and its getDayId call still run before null is stored.
	 */
	public void setFiltercloses(Boolean create) {
		Container.Filter many2oneFilter = setFilterclosesAnd10();
		if (create && many2oneFilter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"filtercloses\",{},{}", filtercloses, "new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("filtercloses",filtercloses, filtercloses = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && many2oneFilter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"filtercloses\",{},{}", filtercloses, many2oneFilter);
			pcs.firePropertyChange("filtercloses", filtercloses, filtercloses = many2oneFilter);
		} else {
			log.debug("firePropertyChange(\"filtercloses\",{},{}", filtercloses, null);
			pcs.firePropertyChange("filtercloses", filtercloses, filtercloses = null);
		}
	}

	public Boolean getFilterclosesEnabled() {
		return filterclosesEnabled;
	}

	/**
	 * Toggles filtercloses and rebuilds it with the new flag.
	 */
	public void setFilterclosesEnabled(Boolean filterclosesEnabled) {
		log.debug("firePropertyChange(\"filterclosesEnabled\",{},{}", this.filterclosesEnabled, filterclosesEnabled);
		pcs.firePropertyChange("filterclosesEnabled",this.filterclosesEnabled, this.filterclosesEnabled = filterclosesEnabled);
		setFiltercloses(filterclosesEnabled);
	}

	public Container.Filter getFilterdayclose() {
		return filterdayclose;
	}
	

	/**
	 * Day condition of filterdayclose on the dotted path close.drawer.drawer.drawer.id. The path
	 * is passed unchanged as the property id and compared with getDayId cast to String.
	 */
	private Container.Filter setFilterdaycloseCompare11() {
		return new Compare.Equal("close.drawer.drawer.drawer.id", (String)
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getDayId"));
	}

	/**
	 * Currency part of filterdayclose. If getCurrencyNamePat returns exactly %, the part is
	 * dropped as match-all and curency.name is recorded in alwaysFalseFilterProperty. Otherwise
	 * the third Like argument, false, makes the match case-insensitive. The library is called once
	 * to test and again to build, and a null result throws NullPointerException at equals.
	 */
	private Container.Filter setFilterdaycloseLike12() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getCurrencyNamePat")).equals("%")) {
			alwaysFalseFilterProperty = "curency.name";
			return ALWAYS_TRUE_FILTER;
		} else {
			// Example: the pattern eu% matches a curency.name of EURO, because case is ignored.
			return new Like("curency.name", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getCurrencyNamePat"), false);
		}
	}

	/**
	 * Payment-method part: the pattern from getPayMethodNamePat is applied to methodOfPayment.id.
	 * It has the same % shortcut, the same double call and the same side effect on
	 * alwaysFalseFilterProperty.
	 */
	private Container.Filter setFilterdaycloseLike13() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getPayMethodNamePat")).equals("%")) {
			alwaysFalseFilterProperty = "methodOfPayment.id";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("methodOfPayment.id", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getPayMethodNamePat"), false);
		}
	}

	/**
	 * Sum-name part of the Or: getSumNamePat applied to methodOfPayment.name. Returning match-all
	 * here makes setFilterdaycloseOr16 return at once.
	 */
	private Container.Filter setFilterdaycloseLike14() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getSumNamePat")).equals("%")) {
			alwaysFalseFilterProperty = "methodOfPayment.name";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("methodOfPayment.name", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getSumNamePat"), false);
		}
	}

	/**
	 * Card-id part of the Or: getSumCardId applied to close.name. It runs only when the sum-name
	 * part was not match-all.
	 */
	private Container.Filter setFilterdaycloseLike15() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getSumCardId")).equals("%")) {
			alwaysFalseFilterProperty = "close.name";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("close.name", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getSumCardId"), false);
		}
	}

	/**
	 * Or of the sum-name and card-id parts, folded as the dual of the And helpers. A match-all
	 * part returns match-all at once, a match-none part is dropped, and no remaining parts give
	 * match-none. Example: CASH% and 12% give Or(Like methodOfPayment.name CASH%, Like close.name
	 * 12%). A sum-name pattern of % returns match-all without calling getSumCardId.
	 */
	private Container.Filter setFilterdaycloseOr16() {
		ArrayList<Container.Filter> filterParts = new ArrayList<Container.Filter>();
		Container.Filter part;
		part = setFilterdaycloseLike14();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterdaycloseLike15();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		// An Or with no parts left can match nothing, so the empty case maps to match-none, the
		// reverse of the And helpers.
		if (filterParts.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		}
		if (filterParts.size() == 1) {
			return filterParts.get(0);
		}
		return new Or(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
	}

	/**
	 * Slip flag condition: slip.payed equal to the Boolean returned by noStatusRestriction, which
	 * is called with an empty argument array. A non-Boolean result throws ClassCastException.
	 */
	private Container.Filter setFilterdaycloseCompare17() {
		return new Compare.Equal("slip.payed",
				(java.lang.Boolean) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "noStatusRestriction", new Object[] {}));
	}

	/**
	 * slip.status equal to the getPaySlipStatusOne result. The value is passed without a cast, so
	 * its type is whatever the library returns.
	 */
	private Container.Filter setFilterdaycloseCompare18() {
		return new Compare.Equal("slip.status",
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getPaySlipStatusOne", new Object[] {}));
	}

	/**
	 * Same as the status-one condition, but using getPaySlipStatusTwo.
	 */
	private Container.Filter setFilterdaycloseCompare19() {
		return new Compare.Equal("slip.status",
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getPaySlipStatusTwo", new Object[] {}));
	}

	/**
	 * Or of the three slip conditions. All three are real Compare filters, so the result is
	 * Or(payed = flag, status = one, status = two), and all three library calls are made on every
	 * build.
	 */
	private Container.Filter setFilterdaycloseOr20() {
		ArrayList<Container.Filter> filterParts = new ArrayList<Container.Filter>();
		Container.Filter part;
		part = setFilterdaycloseCompare17();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterdaycloseCompare18();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterdaycloseCompare19();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		if (filterParts.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		}
		if (filterParts.size() == 1) {
			return filterParts.get(0);
		}
		return new Or(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
	}

	/**
	 * Builds filterdayclose from five parts in order: day, currency pattern, payment-method
	 * pattern, sum Or, slip Or. Example: currency % and method % drop out, and sum-name % makes
	 * the sum Or match-all so it drops out too. That leaves And(close.drawer.drawer.drawer.id =
	 * day, slip Or).
	 */
	private Container.Filter setFilterdaycloseAnd21() {
		ArrayList<Container.Filter> filterParts = new ArrayList<Container.Filter>();
		Container.Filter part;
		part = setFilterdaycloseCompare11();
		// A match-none part ends the build here, before any later pattern helper can touch
		// alwaysFalseFilterProperty.
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterdaycloseLike12();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterdaycloseLike13();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterdaycloseOr16();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterdaycloseOr20();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		if (filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		}
		if (filterParts.size() == 1) {
			return filterParts.get(0);
		}
		// The day part and the slip Or are both real filters, so the And built here has two to
		// five parts.
		return new And(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
	}

	/**
	 * This will create filterdayclose based on its properties.
	 * 
	 * @param create
	 */
	public void setFilterdayclose(Boolean create) {
		// The build runs the pattern helpers, which may rewrite alwaysFalseFilterProperty, before
		// the match-none branch reads it. A match-none result therefore uses the property name set
		// during this same build.
		Container.Filter filter = setFilterdaycloseAnd21();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"filterdayclose\",{},{}", this.filterdayclose,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			this.pcs.firePropertyChange("filterdayclose", this.filterdayclose,
					this.filterdayclose = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"filterdayclose\",{},{}", this.filterdayclose, filter);
			this.pcs.firePropertyChange("filterdayclose", this.filterdayclose, this.filterdayclose = filter);
		} else {
			log.debug("firePropertyChange(\"filterdayclose\",{},{}", this.filterdayclose, null);
			this.pcs.firePropertyChange("filterdayclose", this.filterdayclose, this.filterdayclose = null);
		}
	}

	public Boolean getFilterdaycloseEnabled() {
		return this.filterdaycloseEnabled;
	}

	/**
	 * This will create filterdayclose based on its properties.
	 * 
	 * @param filterdaycloseEnabled
	 */
	public void setFilterdaycloseEnabled(Boolean filterdaycloseEnabled) {
		log.debug("firePropertyChange(\"filterdaycloseEnabled\",{},{}", this.filterdaycloseEnabled,
				filterdaycloseEnabled);
		this.pcs.firePropertyChange("filterdaycloseEnabled", this.filterdaycloseEnabled,
				this.filterdaycloseEnabled = filterdaycloseEnabled);
		// Because the filter is rebuilt here, toggling the flag re-queries every function library
		// value that filterdayclose uses.
		setFilterdayclose(filterdaycloseEnabled);
	}

	public Container.Filter getFilterwithdraw() {
		return this.filterwithdraw;
	}

	/**
	 * Day condition of filterwithdraw on slip.payments.close.drawer.drawer.drawer.id. It is
	 * compared with getDayId, called with an explicit empty argument array and cast to String.
	 */
	private Container.Filter setFilterwithdrawCompare22() {
		return new Compare.Equal("slip.payments.close.drawer.drawer.drawer.id",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getDayId", new Object[] {}));
	}

	/**
	 * Status condition, using the same getPaySlipStatusOne value as the filterdayclose slip Or.
	 */
	private Container.Filter setFilterwithdrawCompare23() {
		return new Compare.Equal("slip.status",
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getPaySlipStatusOne", new Object[] {}));
	}

	/**
	 * And of the two conditions. Neither is a sentinel, so the result is And(payment day, status
	 * one). No pattern helper runs, so alwaysFalseFilterProperty keeps its previous value.
	 */
	private Container.Filter setFilterwithdrawAnd24() {
		ArrayList<Container.Filter> filterParts = new ArrayList<Container.Filter>();
		Container.Filter part;
		part = setFilterwithdrawCompare22();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterwithdrawCompare23();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		if (filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		}
		if (filterParts.size() == 1) {
			return filterParts.get(0);
		}
		return new And(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
	}

	/**
	 * This will create filterwithdraw based on its properties.
	 * 
	 * @param create
	 */
	public void setFilterwithdraw(Boolean create) {
		// With create true the And is stored. With create false both library calls still run, and
		// then null is stored.
		Container.Filter filter = setFilterwithdrawAnd24();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"filterwithdraw\",{},{}", this.filterwithdraw,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			this.pcs.firePropertyChange("filterwithdraw", this.filterwithdraw,
					this.filterwithdraw = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"filterwithdraw\",{},{}", this.filterwithdraw, filter);
			this.pcs.firePropertyChange("filterwithdraw", this.filterwithdraw, this.filterwithdraw = filter);
		} else {
			log.debug("firePropertyChange(\"filterwithdraw\",{},{}", this.filterwithdraw, null);
			this.pcs.firePropertyChange("filterwithdraw", this.filterwithdraw, this.filterwithdraw = null);
		}
	}

	public Boolean getFilterwithdrawEnabled() {
		return this.filterwithdrawEnabled;
	}

	/**
	 * This will create filterwithdraw based on its properties.
	 * 
	 * @param filterwithdrawEnabled
	 */
	public void setFilterwithdrawEnabled(Boolean filterwithdrawEnabled) {
		log.debug("firePropertyChange(\"filterwithdrawEnabled\",{},{}", this.filterwithdrawEnabled,
				filterwithdrawEnabled);
		this.pcs.firePropertyChange("filterwithdrawEnabled", this.filterwithdrawEnabled,
				this.filterwithdrawEnabled = filterwithdrawEnabled);
		// Toggles filterwithdraw and rebuilds it immediately from fresh library values.
		setFilterwithdraw(filterwithdrawEnabled);
	}

	public Container.Filter getFilterclosediff() {
		return this.filterclosediff;
	}

	/**
	 * Day condition of filterclosediff on drawer.drawer.drawer.id, compared with getDayId cast to
	 * String.
	 */
	private Container.Filter setFilterclosediffCompare25() {
		return new Compare.Equal("drawer.drawer.drawer.id",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getDayId", new Object[] {}));
	}

	/**
	 * Currency part on drawer.currency.name. The first library result is kept in filterexpression
	 * for the % test, but the Like is built from a second call. A null first result throws
	 * NullPointerException at equals.
	 */
	private Container.Filter setFilterclosediffLike26() {
		String filterexpression = (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
				"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getCurrencyNamePat", new Object[] {});
		if (filterexpression.equals("%")) {
			alwaysFalseFilterProperty = "drawer.currency.name";
			return ALWAYS_TRUE_FILTER;
		}
		return new Like("drawer.currency.name",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getCurrencyNamePat", new Object[] {}),
				false);
	}

	/**
	 * Sum-name part on method.name, using getSumNamePat. A bare % drops it as match-all and
	 * records method.name for match-none use.
	 */
	private Container.Filter setFilterclosediffLike27() {
		String filterexpression = (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
				"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getSumNamePat", new Object[] {});
		if (filterexpression.equals("%")) {
			alwaysFalseFilterProperty = "method.name";
			return ALWAYS_TRUE_FILTER;
		}
		return new Like("method.name",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getSumNamePat", new Object[] {}),
				false);
	}

	/**
	 * Card-id part on the plain property name, using getSumCardId. A bare % drops it and records
	 * name for match-none use.
	 */
	private Container.Filter setFilterclosediffLike28() {
		String filterexpression = (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
				"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getSumCardId", new Object[] {});
		if (filterexpression.equals("%")) {
			alwaysFalseFilterProperty = "name";
			return ALWAYS_TRUE_FILTER;
		}
		return new Like("name",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getSumCardId", new Object[] {}),
				false);
	}

	/**
	 * Or of the method-name and card-id parts, with the same folding as setFilterdaycloseOr16. A
	 * match-all sum-name part returns before getSumCardId is called.
	 */
	private Container.Filter setFilterclosediffOr29() {
		ArrayList<Container.Filter> filterParts = new ArrayList<Container.Filter>();
		Container.Filter part;
		part = setFilterclosediffLike27();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterclosediffLike28();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}
		if (filterParts.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		}
		if (filterParts.size() == 1) {
			return filterParts.get(0);
		}
		return new Or(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
	}

	/**
	 * Zero-difference test. The cast boxes 0 to an Integer before it reaches Compare.Equal.
	 */
	private Container.Filter setFilterclosediffCompare30() {
		return new Compare.Equal("difference.amount", (Integer) 0);
	}

	/**
	 * Negates the zero test, so filterclosediff keeps rows whose difference.amount does not equal
	 * 0. The inner part is a real filter, giving Not(difference.amount = 0).
	 */
	private Container.Filter setFilterclosediffNot31() {
		Container.Filter innerFilter = setFilterclosediffCompare30();
		if (innerFilter == ALWAYS_FALSE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (innerFilter == ALWAYS_TRUE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		return new Not(innerFilter);
	}

	/**
	 * Builds filterclosediff from four parts: day, currency pattern, method-name or card-id Or,
	 * and the non-zero difference. Example: currency EUR with both sum patterns % gives
	 * And(drawer.drawer.drawer.id = day, Like drawer.currency.name EUR, Not(difference.amount =
	 * 0)). The Or returned match-all and was dropped.
	 */
	private Container.Filter setFilterclosediffAnd32() {
		ArrayList<Container.Filter> filterParts = new ArrayList<Container.Filter>();
		Container.Filter part;
		part = setFilterclosediffCompare25();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterclosediffLike26();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterclosediffOr29();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		part = setFilterclosediffNot31();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}
		if (filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		}
		if (filterParts.size() == 1) {
			return filterParts.get(0);
		}
		return new And(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
	}

	/**
	 * This will create filterclosediff based on its properties.
	 * 
	 * @param create
	 */
	public void setFilterclosediff(Boolean create) {
		// Follows the shared setter rules. With create true, a match-none result uses the property
		// name left by this build's pattern helpers.
		Container.Filter filter = setFilterclosediffAnd32();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"filterclosediff\",{},{}", this.filterclosediff,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			this.pcs.firePropertyChange("filterclosediff", this.filterclosediff,
					this.filterclosediff = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"filterclosediff\",{},{}", this.filterclosediff, filter);
			this.pcs.firePropertyChange("filterclosediff", this.filterclosediff, this.filterclosediff = filter);
		} else {
			log.debug("firePropertyChange(\"filterclosediff\",{},{}", this.filterclosediff, null);
			this.pcs.firePropertyChange("filterclosediff", this.filterclosediff, this.filterclosediff = null);
		}
	}

	public Boolean getFilterclosediffEnabled() {
		return this.filterclosediffEnabled;
	}

	/**
	 * This will create filterclosediff based on its properties.
	 * 
	 * @param filterclosediffEnabled
	 */
	public void setFilterclosediffEnabled(Boolean filterclosediffEnabled) {
		log.debug("firePropertyChange(\"filterclosediffEnabled\",{},{}", this.filterclosediffEnabled,
				filterclosediffEnabled);
		this.pcs.firePropertyChange("filterclosediffEnabled", this.filterclosediffEnabled,
				this.filterclosediffEnabled = filterclosediffEnabled);
		// Toggles filterclosediff and rebuilds it from fresh library values.
		setFilterclosediff(filterclosediffEnabled);
	}

	public Container.Filter getFilterdayinout() {
		return this.filterdayinout;
	}

	/**
	 * Day condition of filterdayinout, of the same form as the one in filterclosediff.
	 */
	private Container.Filter setFilterdayinoutCompare33() {
		return new Compare.Equal("drawer.drawer.drawer.id",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getDayId", new Object[] {}));
	}

	/**
	 * Currency part on drawer.currency.name, with the % shortcut and the double library call.
	 */
	private Container.Filter setFilterdayinoutLike34() {
		String filterexpression = (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
				"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getCurrencyNamePat", new Object[] {});
		if (filterexpression.equals("%")) {
			alwaysFalseFilterProperty = "drawer.currency.name";
			return ALWAYS_TRUE_FILTER;
		}
		return new Like("drawer.currency.name",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getCurrencyNamePat", new Object[] {}),
				false);
	}

	/**
	 * Amount test of the in branch: amount strictly greater than 0.0.
	 */
	private Container.Filter setFilterdayinoutCompare35() {
		return new Compare.Greater("amount", 0.0);
	}

	/**
	 * Ordering test of the in branch: ordering greater than the Integer from getLimOrdIn. A
	 * non-Integer result throws ClassCastException.
	 */
	private Container.Filter setFilterdayinoutCompare36() {
		return new Compare.Greater("ordering",
				(java.lang.Integer) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getLimOrdIn", new Object[] {}));
	}

	/**
	 * And of the in-branch tests, giving And(amount > 0.0, ordering > in limit).
	 */
	private Filter setFilterdayinoutAnd37() {
		ArrayList<Filter> filterParts = new ArrayList<Filter>();
		Filter part;

		part = setFilterdayinoutCompare35();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}

		part = setFilterdayinoutCompare36();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}

		if (filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		} else if (filterParts.size() == 1) {
			return filterParts.get(0);
		} else {
			return new And(
					Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
		}
	}

	/**
	 * Amount test of the out branch: amount at most 0.0, so a zero amount belongs to the out
	 * branch.
	 */
	private Filter setFilterdayinoutCompare38() {
		return new Compare.LessOrEqual("amount", 0.0);
	}

	/**
	 * Ordering test of the out branch: ordering greater than the Integer from getLimOrdOut, called
	 * without an argument array.
	 */
	private Filter setFilterdayinoutCompare39() {
		return new Compare.Greater("ordering",
				(Integer) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getLimOrdOut"));
	}

	/**
	 * And of the out-branch tests, giving And(amount <= 0.0, ordering > out limit).
	 */
	private Filter setFilterdayinoutAnd40() {
		ArrayList<Filter> filterParts = new ArrayList<Filter>();
		Filter part;

		part = setFilterdayinoutCompare38();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}

		part = setFilterdayinoutCompare39();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}

		if (filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		} else if (filterParts.size() == 1) {
			return filterParts.get(0);
		} else {
			return new And(
					Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
		}
	}

	/**
	 * Or of the in and out branches. A row passes when its amount sign picks a branch and its
	 * ordering exceeds that branch's limit. Example with in limit 5 and out limit 4: amount 12.5
	 * with ordering 7 passes, amount -3.0 with ordering 2 fails, and amount 0.0 with ordering 6
	 * passes through the out branch.
	 */
	private Filter setFilterdayinoutOr41() {
		ArrayList<Filter> filterParts = new ArrayList<Filter>();
		Filter part;

		part = setFilterdayinoutAnd37();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}

		part = setFilterdayinoutAnd40();
		if (part == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (part != ALWAYS_FALSE_FILTER) {
			filterParts.add(part);
		}

		if (filterParts.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		} else if (filterParts.size() == 1) {
			return filterParts.get(0);
		} else {
			return new Or(
					Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
		}
	}

	/**
	 * Outer And of filterdayinout: the day match, the currency pattern unless it is %, and the
	 * in/out Or. Example: currency % drops out, leaving And(drawer.drawer.drawer.id = day, in/out
	 * Or).
	 */
	private Filter setFilterdayinoutAnd42() {
		ArrayList<Filter> filterParts = new ArrayList<Filter>();
		Filter part;

		part = setFilterdayinoutCompare33();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}

		part = setFilterdayinoutLike34();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}

		part = setFilterdayinoutOr41();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}

		if (filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		} else if (filterParts.size() == 1) {
			return filterParts.get(0);
		} else {
			return new And(
					Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
		}
	}

	/**
	 * Publishes filterdayinout under the shared rules. Building it calls getDayId, the currency
	 * pattern, getLimOrdIn and getLimOrdOut even when create is false.
	 */
	public void setFilterdayinout(Boolean create) {
		Filter filter = setFilterdayinoutAnd42();
		if (create && (filter == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"filterdayinout\",{},{}", this.filterdayinout,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			this.pcs.firePropertyChange("filterdayinout", this.filterdayinout,
					(this.filterdayinout = new Like(this.alwaysFalseFilterProperty,
							this.alwaysFalseFilterValue)));
		} else if (create && (filter != ALWAYS_TRUE_FILTER)) {
			log.debug("firePropertyChange(\"filterdayinout\",{},{}", this.filterdayinout, filter);
			this.pcs.firePropertyChange("filterdayinout", this.filterdayinout,
					this.filterdayinout = filter);
		} else {
			log.debug("firePropertyChange(\"filterdayinout\",{},{}", this.filterdayinout, null);
			this.pcs.firePropertyChange("filterdayinout", this.filterdayinout,
					this.filterdayinout = null);
		}
	}

	public Boolean getFilterdayinoutEnabled() {
		return filterdayinoutEnabled;
	}

	/**
	 * Toggles filterdayinout. Listeners receive the flag change, then the new filter or null.
	 */
	public void setFilterdayinoutEnabled(Boolean filterdayinoutEnabled) {
		log.debug("firePropertyChange(\"filterdayinoutEnabled\",{},{}", this.filterdayinoutEnabled,
				filterdayinoutEnabled);
		this.pcs.firePropertyChange("filterdayinoutEnabled", this.filterdayinoutEnabled,
				this.filterdayinoutEnabled = filterdayinoutEnabled);
		setFilterdayinout(filterdayinoutEnabled);
	}

	public Filter getFilterdaysums() {
		return filterdaysums;
	}

	/**
	 * Zero-amount test. The literal 0 is boxed to an Integer for Compare.Equal's Object parameter.
	 */
	private Filter setFilterdaysumsCompare43() {
		return new Compare.Equal("amount", 0);
	}

	/**
	 * Negates the zero-amount test, giving Not(amount = 0).
	 */
	private Filter setFilterdaysumsNot44() {
		Filter innerFilter = setFilterdaysumsCompare43();
		if (innerFilter == ALWAYS_FALSE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (innerFilter == ALWAYS_TRUE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else {
			return new Not(innerFilter);
		}
	}

	/**
	 * Zero-difference test on difference.amount, again with a boxed Integer 0.
	 */
	private Filter setFilterdaysumsCompare45() {
		return new Compare.Equal("difference.amount", 0);
	}

	/**
	 * Negates the zero-difference test, giving Not(difference.amount = 0).
	 */
	private Filter setFilterdaysumsNot46() {
		Filter innerFilter = setFilterdaysumsCompare45();
		if (innerFilter == ALWAYS_FALSE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		} else if (innerFilter == ALWAYS_TRUE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else {
			return new Not(innerFilter);
		}
	}

	/**
	 * Neither part reads the function library, so every build gives the same And(Not(amount = 0),
	 * Not(difference.amount = 0)), as a new object each time.
	 */
	private Filter setFilterdaysumsAnd47() {
		ArrayList<Filter> filterParts = new ArrayList<Filter>();
		Filter part;

		part = setFilterdaysumsNot44();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}

		part = setFilterdaysumsNot46();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		} else if (part != ALWAYS_TRUE_FILTER) {
			filterParts.add(part);
		}

		if (filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		} else if (filterParts.size() == 1) {
			return filterParts.get(0);
		} else {
			return new And(
					Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
		}
	}

	/**
	 * Publishes filterdaysums. Unlike the other filter setters, neither value of create causes a
	 * function library call.
	 */
	public void setFilterdaysums(Boolean create) {
		Filter filter = setFilterdaysumsAnd47();
		if (create && (filter == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"filterdaysums\",{},{}", this.filterdaysums,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			this.pcs.firePropertyChange("filterdaysums", this.filterdaysums,
					(this.filterdaysums = new Like(this.alwaysFalseFilterProperty,
							this.alwaysFalseFilterValue)));
		} else if (create && (filter != ALWAYS_TRUE_FILTER)) {
			log.debug("firePropertyChange(\"filterdaysums\",{},{}", this.filterdaysums, filter);
			this.pcs.firePropertyChange("filterdaysums", this.filterdaysums,
					this.filterdaysums = filter);
		} else {
			log.debug("firePropertyChange(\"filterdaysums\",{},{}", this.filterdaysums, null);
			this.pcs.firePropertyChange("filterdaysums", this.filterdaysums,
					this.filterdaysums = null);
		}
	}

	public Boolean getFilterdaysumsEnabled() {
		return filterdaysumsEnabled;
	}

	/**
	 * Toggles filterdaysums and rebuilds it.
	 */
	public void setFilterdaysumsEnabled(Boolean filterdaysumsEnabled) {
		log.debug("firePropertyChange(\"filterdaysumsEnabled\",{},{}", this.filterdaysumsEnabled,
				filterdaysumsEnabled);
		this.pcs.firePropertyChange("filterdaysumsEnabled", this.filterdaysumsEnabled,
				this.filterdaysumsEnabled = filterdaysumsEnabled);
		setFilterdaysums(filterdaysumsEnabled);
	}

	/**
	 * Returns the selected drawer typed as IDto, or null when no drawer is selected.
	 */
	public IDto getCashdrawertbl() {
		return cashdrawertbl;
	}

	/**
	 * Has no null check, so it throws NullPointerException when no drawer is selected. The
	 * attribute getters below return null or a default instead.
	 */
	public String getCashdrawertblId() {
		return cashdrawertbl.getId();
	}

	/**
	 * Returns null when no drawer is selected, which looks the same as a drawer without a number.
	 */
	public String getCashdrawertblDrawerNumber() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDrawerNumber();
		}
		return null;
	}

	/**
	 * Writes into the selected DTO without firing any property change here. With no selection the
	 * value is dropped and only a debug line is logged.
	 */
	public void setCashdrawertblDrawerNumber(String drawerNumber) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawertblService" + " is null!");
		}
	}

	public String getCashdrawertblDrawerDescription() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawertblDrawerDescription(String drawerDescription) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawertblService" + " is null!");
		}
	}

	public String getCashdrawertblBarcode() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getBarcode();
		}
		return null;
	}

	public void setCashdrawertblBarcode(String barcode) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setBarcode(barcode);
		} else {
			log.debug("cashdrawertblService" + " is null!");
		}
	}

	/**
	 * Unlike the scalar setters, this has no null check. With no selection it throws
	 * NullPointerException, and a store that is not an MstoreDto throws ClassCastException.
	 */
	public void setCashdrawertblStore(IDto store) {
		cashdrawertbl.setStore((MstoreDto) store);
	}

	public String getCashdrawertblCurrentRegister() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawertblCurrentRegister(String currentRegister) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawertblService" + " is null!");
		}
	}

	/**
	 * Returns the business day Date as stored in the DTO, or null when no drawer is selected.
	 */
	public Date getCashdrawertblCurrentBusinessDay() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawertblService" + " is null!");
		}
	}

	/**
	 * Returns false when no drawer is selected, so callers cannot tell a missing drawer from a
	 * drawer whose safe flag is false.
	 */
	public boolean getCashdrawertblSafe() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getSafe();
		}
		return false;
	}

	public void setCashdrawertblSafe(boolean safe) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setSafe(safe);
		} else {
			log.debug("cashdrawertblService" + " is null!");
		}
	}

	public boolean getCashdrawertblUnrelatable() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getUnrelatable();
		}
		return false;
	}

	public void setCashdrawertblUnrelatable(boolean unrelatable) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawertblService" + " is null!");
		}
	}

	public boolean getCashdrawertblAutoAdaptionDay() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getAutoAdaptionDay();
		}
		return false;
	}

	public void setCashdrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawertblService" + " is null!");
		}
	}

	public boolean getCashdrawertblDeviationInClose() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDeviationInClose();
		}
		return false;
	}

	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawertblService" + " is null!");
		}
	}

	/**
	 * Adds a day to the selected drawer's collection. The argument must be a CashDrawerDayDto and
	 * a drawer must be selected.
	 */
	public void addToCashdrawertblDays(IDto days) {
		cashdrawertbl.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawertblDays(IDto days) {
		cashdrawertbl.removeFromDays((CashDrawerDayDto) days);
	}

	/**
	 * Counterpart for the registers collection, with the same preconditions as
	 * addToCashdrawertblDays.
	 */
	public void addToCashdrawertblRegisters(IDto registers) {
		cashdrawertbl.addToRegisters((CashRegisterDrawersDto) registers);
	}

	public void removeFromCashdrawertblRegisters(IDto registers) {
		cashdrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	public String getCashdrawertblDkname() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDkname();
		}
		return null;
	}

	public void setCashdrawertblDkname(String dkname) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug("cashdrawertblService" + " is null!");
		}
	}

	/**
	 * Sends onDrawerSelection when a state machine is attached, the old and new values are not
	 * both null, and the old value is null or unequal to the new one. Example: null to drawer A
	 * fires; A to an equal A does not. The event precedes the assignment, so reading
	 * getCashdrawertbl during processEvent still gives the previous drawer.
	 */
	public void setCashdrawertbl(IDto cashdrawertbl) {
		if ((statemachine != null) && ((this.cashdrawertbl != null)
				|| (cashdrawertbl != null)) && ((this.cashdrawertbl == null)
						|| !this.cashdrawertbl.equals((CashDrawerDto) cashdrawertbl))) {
			statemachine.processEvent(this.statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawertbl\",{},{}", this.cashdrawertbl,
				(CashDrawerDto) cashdrawertbl);
		// The cast runs before the assignment, so an IDto of another type throws
		// ClassCastException and leaves the field unchanged.
		this.pcs.firePropertyChange("cashdrawertbl", this.cashdrawertbl,
				this.cashdrawertbl = (CashDrawerDto) cashdrawertbl);
	}

	/**
	 * Persists the drawer through the service stored under cashdrawertbl, reloads it, and passes
	 * the reloaded copy to setCashdrawertbl. The field ends up holding the service's copy, and the
	 * selection check runs against it.
	 */
	public void updateCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService) dtoServices.get("cashdrawertbl")).update((CashDrawerDto) cashdrawertbl);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Replaces the selection with the service's reloaded copy without writing first. The selection
	 * check in setCashdrawertbl still applies.
	 */
	public void reloadCashdrawertbl(IDto cashdrawertbl) {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Deletes through the service only. The field keeps pointing at the deleted DTO until it is
	 * set again.
	 */
	public void deleteCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService) dtoServices.get("cashdrawertbl")).delete((CashDrawerDto) cashdrawertbl);
	}

	/**
	 * Returns the editing drawer as IDto, null until setCashdrawer is called.
	 */
	public IDto getCashdrawer() {
		return cashdrawer;
	}

	/**
	 * Unguarded like getCashdrawertblId: throws NullPointerException when cashdrawer is null.
	 */
	public String getCashdrawerId() {
		return cashdrawer.getId();
	}

	public String getCashdrawerDrawerNumber() {
		if (cashdrawer != null) {
			return cashdrawer.getDrawerNumber();
		}
		return null;
	}

	/**
	 * Edits the held drawer in place. This class fires no property change for it, so listeners
	 * bound to cashdrawer are not told.
	 */
	public void setCashdrawerDrawerNumber(String drawerNumber) {
		if (cashdrawer != null) {
			cashdrawer.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerService" + " is null!");
		}
	}

	public String getCashdrawerDrawerDescription() {
		if (cashdrawer != null) {
			return cashdrawer.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawerDrawerDescription(String drawerDescription) {
		if (cashdrawer != null) {
			cashdrawer.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerService" + " is null!");
		}
	}

	public String getCashdrawerBarcode() {
		if (cashdrawer != null) {
			return cashdrawer.getBarcode();
		}
		return null;
	}

	public void setCashdrawerBarcode(String barcode) {
		if (cashdrawer != null) {
			cashdrawer.setBarcode(barcode);
		} else {
			log.debug("cashdrawerService" + " is null!");
		}
	}

	/**
	 * Unguarded reference setter. It needs a non-null cashdrawer and an MstoreDto argument.
	 */
	public void setCashdrawerStore(IDto store) {
		cashdrawer.setStore((MstoreDto) store);
	}

	public String getCashdrawerCurrentRegister() {
		if (cashdrawer != null) {
			return cashdrawer.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawerCurrentRegister(String currentRegister) {
		if (cashdrawer != null) {
			cashdrawer.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerService" + " is null!");
		}
	}

	public Date getCashdrawerCurrentBusinessDay() {
		if (cashdrawer != null) {
			return cashdrawer.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawerCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawer != null) {
			cashdrawer.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerService" + " is null!");
		}
	}
  
  /**
   * When no drawer is held, Boolean.FALSE is unboxed to false by the boolean return type.
   */
  public boolean getCashdrawerSafe() {
    if (cashdrawer!=null) {
    	return cashdrawer.getSafe();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerSafe(final boolean safe) {
    if (cashdrawer!=null) {
    	cashdrawer.setSafe(safe);
    } else {
    	log.debug("cashdrawerService is null!");
    }
  }
  
  public boolean getCashdrawerUnrelatable() {
    if (cashdrawer!=null) {
    	return cashdrawer.getUnrelatable();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerUnrelatable(final boolean unrelatable) {
    if (cashdrawer!=null) {
    	cashdrawer.setUnrelatable(unrelatable);
    } else {
    	log.debug("cashdrawerService is null!");
    }
  }
  
  public boolean getCashdrawerAutoAdaptionDay() {
    if (cashdrawer!=null) {
    	return cashdrawer.getAutoAdaptionDay();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerAutoAdaptionDay(final boolean autoAdaptionDay) {
    if (cashdrawer!=null) {
    	cashdrawer.setAutoAdaptionDay(autoAdaptionDay);
    } else {
    	log.debug("cashdrawerService is null!");
    }
  }
  
  public boolean getCashdrawerDeviationInClose() {
    if (cashdrawer!=null) {
    	return cashdrawer.getDeviationInClose();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerDeviationInClose(final boolean deviationInClose) {
    if (cashdrawer!=null) {
    	cashdrawer.setDeviationInClose(deviationInClose);
    } else {
    	log.debug("cashdrawerService is null!");
    }
  }
  
  /**
   * Collection change on the held drawer. No property change is fired for it.
   */
  public void addToCashdrawerDays(final IDto days) {
    cashdrawer.addToDays((CashDrawerDayDto) days);
  }
  
  public void removeFromCashdrawerDays(final IDto days) {
    cashdrawer.removeFromDays((CashDrawerDayDto) days);
  }
  
  public void addToCashdrawerRegisters(final IDto registers) {
    cashdrawer.addToRegisters((CashRegisterDrawersDto) registers);
  }
  
  public void removeFromCashdrawerRegisters(final IDto registers) {
    cashdrawer.removeFromRegisters((CashRegisterDrawersDto) registers);
  }
  
  public String getCashdrawerDkname() {
    if (cashdrawer!=null) {
    	return cashdrawer.getDkname();
    } 
    return null;
  }
  
  public void setCashdrawerDkname(final String dkname) {
    if (cashdrawer!=null) {
    	cashdrawer.setDkname(dkname);
    } else {
    	log.debug("cashdrawerService is null!");
    }
  }
  
  /**
   * Stores and announces the drawer with no state machine event, unlike setCashdrawertbl. An IDto
   * of another type throws ClassCastException in the log call, before anything is stored.
   */
  public void setCashdrawer(final IDto cashdrawer) {
    log.debug("firePropertyChange(\"cashdrawer\",{},{}",this.cashdrawer,(CashDrawerDto) cashdrawer);
    pcs.firePropertyChange("cashdrawer", this.cashdrawer, this.cashdrawer = (CashDrawerDto) cashdrawer);
    
  }
  
  /**
   * Writes through the service keyed cashdrawer, then stores the reloaded copy through
   * setCashdrawer so listeners see the persisted state.
   */
  public void updateCashdrawer(final IDto cashdrawer) {
    ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawer")).update((CashDrawerDto) cashdrawer);
    CashDrawerDto dto = (CashDrawerDto) ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawer")).reload((CashDrawerDto) cashdrawer);
    setCashdrawer(dto);
  }
  
  /**
   * Swaps in the reloaded copy. Unsaved edits made through the attribute setters are lost if the
   * service returns stored data.
   */
  public void reloadCashdrawer(final IDto cashdrawer) {
    CashDrawerDto dto = (CashDrawerDto) ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawer")).reload((CashDrawerDto) cashdrawer);
    setCashdrawer(dto);
  }
  
  /**
   * Removes the DTO through the service. cashdrawer itself is not cleared.
   */
  public void deleteCashdrawer(final IDto cashdrawer) {
    ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawer")).delete((CashDrawerDto) cashdrawer);
  }
  
  /**
   * Returns the check drawer slot as IDto, null until it is set.
   */
  public IDto getCashdrawerchk() {
    return cashdrawerchk;
  }
  
  /**
   * Throws NullPointerException when no check drawer is held.
   */
  public String getCashdrawerchkId() {
    return cashdrawerchk.getId();
  }
  
  public String getCashdrawerchkDrawerNumber() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getDrawerNumber();
    } 
    return null;
  }
  
  public void setCashdrawerchkDrawerNumber(final String drawerNumber) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setDrawerNumber(drawerNumber);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public String getCashdrawerchkDrawerDescription() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getDrawerDescription();
    } 
    return null;
  }
  
  public void setCashdrawerchkDrawerDescription(final String drawerDescription) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setDrawerDescription(drawerDescription);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public String getCashdrawerchkBarcode() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getBarcode();
    } 
    return null;
  }
  
  public void setCashdrawerchkBarcode(final String barcode) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setBarcode(barcode);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public void setCashdrawerchkStore(final IDto store) {
    cashdrawerchk.setStore((MstoreDto) store);
  }
  
  public String getCashdrawerchkCurrentRegister() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getCurrentRegister();
    } 
    return null;
  }
  
  public void setCashdrawerchkCurrentRegister(final String currentRegister) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setCurrentRegister(currentRegister);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  /**
   * Business day of the check drawer, or null when the slot is empty.
   */
  public Date getCashdrawerchkCurrentBusinessDay() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getCurrentBusinessDay();
    } 
    return null;
  }
  
  public void setCashdrawerchkCurrentBusinessDay(final Date currentBusinessDay) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  /**
   * Reports false for an empty slot, the same value as a stored false flag.
   */
  public boolean getCashdrawerchkSafe() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getSafe();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerchkSafe(final boolean safe) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setSafe(safe);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public boolean getCashdrawerchkUnrelatable() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getUnrelatable();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerchkUnrelatable(final boolean unrelatable) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setUnrelatable(unrelatable);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public boolean getCashdrawerchkAutoAdaptionDay() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getAutoAdaptionDay();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerchkAutoAdaptionDay(final boolean autoAdaptionDay) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public boolean getCashdrawerchkDeviationInClose() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getDeviationInClose();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerchkDeviationInClose(final boolean deviationInClose) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setDeviationInClose(deviationInClose);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public void addToCashdrawerchkDays(final IDto days) {
    cashdrawerchk.addToDays((CashDrawerDayDto) days);
  }
  
  public void removeFromCashdrawerchkDays(final IDto days) {
    cashdrawerchk.removeFromDays((CashDrawerDayDto) days);
  }
  
  public void addToCashdrawerchkRegisters(final IDto registers) {
    cashdrawerchk.addToRegisters((CashRegisterDrawersDto) registers);
  }
  
  public void removeFromCashdrawerchkRegisters(final IDto registers) {
    cashdrawerchk.removeFromRegisters((CashRegisterDrawersDto) registers);
  }
  
  public String getCashdrawerchkDkname() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getDkname();
    } 
    return null;
  }
  
  public void setCashdrawerchkDkname(final String dkname) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setDkname(dkname);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  /**
   * Stores and announces the check drawer. No state machine event is sent.
   */
  public void setCashdrawerchk(final IDto cashdrawerchk) {
    log.debug("firePropertyChange(\"cashdrawerchk\",{},{}",this.cashdrawerchk,(CashDrawerDto) cashdrawerchk);
    pcs.firePropertyChange("cashdrawerchk", this.cashdrawerchk, this.cashdrawerchk = (CashDrawerDto) cashdrawerchk);
    
  }
  
  /**
   * Update, reload and store cycle against the service keyed cashdrawerchk. The stored value is
   * the reloaded copy, not the argument.
   */
  public void updateCashdrawerchk(final IDto cashdrawerchk) {
    ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawerchk")).update((CashDrawerDto) cashdrawerchk);
    CashDrawerDto dto = (CashDrawerDto) ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
    setCashdrawerchk(dto);
  }
  
  public void reloadCashdrawerchk(final IDto cashdrawerchk) {
    CashDrawerDto dto = (CashDrawerDto) ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
    setCashdrawerchk(dto);
  }
  
  public void deleteCashdrawerchk(final IDto cashdrawerchk) {
    ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto) cashdrawerchk);
  }
  
  public IDto getCashregisterdrawers() {
    return cashregisterdrawers;
  }
  
  /**
   * No null guard; a register-drawer record must be held.
   */
  public String getCashregisterdrawersId() {
    return cashregisterdrawers.getId();
  }
  
  /**
   * Business day of the register-drawer record, or null when none is held.
   */
  public Date getCashregisterdrawersBusinessDay() {
    if (cashregisterdrawers!=null) {
    	return cashregisterdrawers.getBusinessDay();
    } 
    return null;
  }
  
  public void setCashregisterdrawersBusinessDay(final Date businessDay) {
    if (cashregisterdrawers!=null) {
    	cashregisterdrawers.setBusinessDay(businessDay);
    } else {
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Wraps the stored Date in a Joda DateTime. A null stored Date gives a DateTime for the current
   * instant, since Joda reads a null instant as now. The method returns null only when no record
   * is held.
   */
  public DateTime getCashregisterdrawersNow() {
    if (cashregisterdrawers!=null) {
    	return new DateTime(cashregisterdrawers.getNow());
    } 
    return null;
  }
  
  /**
   * Converts back with toDate, so a null argument throws NullPointerException when a record is
   * held.
   */
  public void setCashregisterdrawersNow(final DateTime now) {
    if (cashregisterdrawers!=null) {
    	cashregisterdrawers.setNow(now.toDate());
    } else {
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Closed flag, false when no record is held.
   */
  public boolean getCashregisterdrawersClosed() {
    if (cashregisterdrawers!=null) {
    	return cashregisterdrawers.getClosed();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersClosed(final boolean closed) {
    if (cashregisterdrawers!=null) {
    	cashregisterdrawers.setClosed(closed);
    } else {
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  public boolean getCashregisterdrawersTransit() {
    if (cashregisterdrawers!=null) {
    	return cashregisterdrawers.getTransit();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersTransit(final boolean transit) {
    if (cashregisterdrawers!=null) {
    	cashregisterdrawers.setTransit(transit);
    } else {
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Links the record to a drawer. There is no null guard, and the argument must be a
   * CashDrawerDto.
   */
  public void setCashregisterdrawersDrawer(final IDto drawer) {
    cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
  }
  
  /**
   * Adds a payment to the record; the argument must be a CashPaymentDto.
   */
  public void addToCashregisterdrawersPayments(final IDto payments) {
    cashregisterdrawers.addToPayments((CashPaymentDto) payments);
  }
  
  public void removeFromCashregisterdrawersPayments(final IDto payments) {
    cashregisterdrawers.removeFromPayments((CashPaymentDto) payments);
  }
  
  /**
   * Adds a slip to the record; the argument must be a CashSlipDto.
   */
  public void addToCashregisterdrawersSlips(final IDto slips) {
    cashregisterdrawers.addToSlips((CashSlipDto) slips);
  }
  
  public void removeFromCashregisterdrawersSlips(final IDto slips) {
    cashregisterdrawers.removeFromSlips((CashSlipDto) slips);
  }
  
  /**
   * Stores and announces the record without a state machine event.
   */
  public void setCashregisterdrawers(final IDto cashregisterdrawers) {
    log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}",this.cashregisterdrawers,(CashRegisterDrawersDto) cashregisterdrawers);
    pcs.firePropertyChange("cashregisterdrawers", this.cashregisterdrawers, this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers);
    
  }
  
  /**
   * Update, reload and store cycle against the service keyed cashregisterdrawers.
   */
  public void updateCashregisterdrawers(final IDto cashregisterdrawers) {
    ((IDTOService<CashRegisterDrawersDto> ) dtoServices.get("cashregisterdrawers")).update((CashRegisterDrawersDto) cashregisterdrawers);
    CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService<CashRegisterDrawersDto> ) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
    setCashregisterdrawers(dto);
  }
  
  public void reloadCashregisterdrawers(final IDto cashregisterdrawers) {
    CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService<CashRegisterDrawersDto> ) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
    setCashregisterdrawers(dto);
  }
  
  public void deleteCashregisterdrawers(final IDto cashregisterdrawers) {
    ((IDTOService<CashRegisterDrawersDto> ) dtoServices.get("cashregisterdrawers")).delete((CashRegisterDrawersDto) cashregisterdrawers);
  }
  
  /**
   * Returns the day selected in the table, or null.
   */
  public IDto getCashdrawerdaytbl() {
    return cashdrawerdaytbl;
  }
  
  /**
   * Throws NullPointerException when no day is selected.
   */
  public String getCashdrawerdaytblId() {
    return cashdrawerdaytbl.getId();
  }
  
  /**
   * Points the selected day at a drawer. It needs a selected day and a CashDrawerDto.
   */
  public void setCashdrawerdaytblDrawer(final IDto drawer) {
    cashdrawerdaytbl.setDrawer((CashDrawerDto) drawer);
  }
  
  public Date getCashdrawerdaytblBusinessDay() {
    if (cashdrawerdaytbl!=null) {
    	return cashdrawerdaytbl.getBusinessDay();
    } 
    return null;
  }
  
  public void setCashdrawerdaytblBusinessDay(final Date businessDay) {
    if (cashdrawerdaytbl!=null) {
    	cashdrawerdaytbl.setBusinessDay(businessDay);
    } else {
    	log.debug("cashdrawerdaytblService is null!");
    }
  }
  
  /**
   * Adds a close to the selected day's closings; the argument must be a CashDrawerCloseDto.
   */
  public void addToCashdrawerdaytblClosings(final IDto closings) {
    cashdrawerdaytbl.addToClosings((CashDrawerCloseDto) closings);
  }
  
  public void removeFromCashdrawerdaytblClosings(final IDto closings) {
    cashdrawerdaytbl.removeFromClosings((CashDrawerCloseDto) closings);
  }
  
  /**
   * CloseCalled as a Joda DateTime. A null stored Date comes back as the current instant, and an
   * empty selection gives null.
   */
  public DateTime getCashdrawerdaytblCloseCalled() {
    if (cashdrawerdaytbl!=null) {
    	return new DateTime(cashdrawerdaytbl.getCloseCalled());
    } 
    return null;
  }
  
  /**
   * When a day is selected, a null argument throws NullPointerException at toDate before the DTO
   * is touched.
   */
  public void setCashdrawerdaytblCloseCalled(final DateTime closeCalled) {
    if (cashdrawerdaytbl!=null) {
    	cashdrawerdaytbl.setCloseCalled(closeCalled.toDate());
    } else {
    	log.debug("cashdrawerdaytblService is null!");
    }
  }
  
  /**
   * Sets the final close reference. It has no null guard and needs a CashDrawerCloseDto.
   */
  public void setCashdrawerdaytblFinalClose(final IDto finalClose) {
    cashdrawerdaytbl.setFinalClose((CashDrawerCloseDto) finalClose);
  }
  
  /**
   * Returns 0 for an empty selection, which callers cannot tell apart from a stored 0.
   */
  public long getCashdrawerdaytblFinalId() {
    if (cashdrawerdaytbl!=null) {
    	return cashdrawerdaytbl.getFinalId();
    } 
    return 0;
  }
  
  public void setCashdrawerdaytblFinalId(final long finalId) {
    if (cashdrawerdaytbl!=null) {
    	cashdrawerdaytbl.setFinalId(finalId);
    } else {
    	log.debug("cashdrawerdaytblService is null!");
    }
  }
  
  /**
   * Sets the previous final close reference; the argument must be a CashDrawerCloseDto.
   */
  public void setCashdrawerdaytblPreviousFinal(final IDto previousFinal) {
    cashdrawerdaytbl.setPreviousFinal((CashDrawerCloseDto) previousFinal);
  }
  
  /**
   * Adds a report row to the selected day; the argument must be a CashDrawerZreportDto.
   */
  public void addToCashdrawerdaytblFinalReport(final IDto finalReport) {
    cashdrawerdaytbl.addToFinalReport((CashDrawerZreportDto) finalReport);
  }
  
  public void removeFromCashdrawerdaytblFinalReport(final IDto finalReport) {
    cashdrawerdaytbl.removeFromFinalReport((CashDrawerZreportDto) finalReport);
  }
  
  /**
   * The selection check runs before the field is assigned and before listeners hear of the change.
   * The state machine therefore handles onDaySelection while getCashdrawerdaytbl still returns the
   * previous day. With no state machine attached, only the property change fires.
   */
  public void setCashdrawerdaytbl(final IDto cashdrawerdaytbl) {
    // a different day selected in the table triggers the state machine
    if ((statemachine!=null) && (
      (this.cashdrawerdaytbl != null || cashdrawerdaytbl != null) &&
      (this.cashdrawerdaytbl == null || !this.cashdrawerdaytbl.equals((CashDrawerDayDto) cashdrawerdaytbl))
    )) { 
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDaySelection"));
    }
    log.debug("firePropertyChange(\"cashdrawerdaytbl\",{},{}",this.cashdrawerdaytbl,(CashDrawerDayDto) cashdrawerdaytbl);
    pcs.firePropertyChange("cashdrawerdaytbl", this.cashdrawerdaytbl, this.cashdrawerdaytbl = (CashDrawerDayDto) cashdrawerdaytbl);
    
  }
  
  /**
   * After update and reload, the reloaded copy goes through setCashdrawerdaytbl, so onDaySelection
   * is sent again if the copy does not equal the held day.
   */
  public void updateCashdrawerdaytbl(final IDto cashdrawerdaytbl) {
    ((IDTOService<CashDrawerDayDto> ) dtoServices.get("cashdrawerdaytbl")).update((CashDrawerDayDto) cashdrawerdaytbl);
    CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService<CashDrawerDayDto> ) dtoServices.get("cashdrawerdaytbl")).reload((CashDrawerDayDto) cashdrawerdaytbl);
    setCashdrawerdaytbl(dto);
  }
  
  /**
   * Reload half of the same cycle; the selection check also applies.
   */
  public void reloadCashdrawerdaytbl(final IDto cashdrawerdaytbl) {
    CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService<CashDrawerDayDto> ) dtoServices.get("cashdrawerdaytbl")).reload((CashDrawerDayDto) cashdrawerdaytbl);
    setCashdrawerdaytbl(dto);
  }
  
  /**
   * Deletes through the service; the selected day stays in the field.
   */
  public void deleteCashdrawerdaytbl(final IDto cashdrawerdaytbl) {
    ((IDTOService<CashDrawerDayDto> ) dtoServices.get("cashdrawerdaytbl")).delete((CashDrawerDayDto) cashdrawerdaytbl);
  }
  
  /**
   * Returns the day record held without selection events.
   */
  public IDto getCashdrawerday() {
    return cashdrawerday;
  }
  
  /**
   * No null guard; throws NullPointerException when no day is held.
   */
  public String getCashdrawerdayId() {
    return cashdrawerday.getId();
  }
  
  public void setCashdrawerdayDrawer(final IDto drawer) {
    cashdrawerday.setDrawer((CashDrawerDto) drawer);
  }
  
  /**
   * Business day, or null when no day record is held.
   */
  public Date getCashdrawerdayBusinessDay() {
    if (cashdrawerday!=null) {
    	return cashdrawerday.getBusinessDay();
    } 
    return null;
  }
  
  public void setCashdrawerdayBusinessDay(final Date businessDay) {
    if (cashdrawerday!=null) {
    	cashdrawerday.setBusinessDay(businessDay);
    } else {
    	log.debug("cashdrawerdayService is null!");
    }
  }
  
  public void addToCashdrawerdayClosings(final IDto closings) {
    cashdrawerday.addToClosings((CashDrawerCloseDto) closings);
  }
  
  public void removeFromCashdrawerdayClosings(final IDto closings) {
    cashdrawerday.removeFromClosings((CashDrawerCloseDto) closings);
  }
  
  /**
   * CloseCalled as a DateTime, with Joda's null-means-now rule for a null stored Date.
   */
  public DateTime getCashdrawerdayCloseCalled() {
    if (cashdrawerday!=null) {
    	return new DateTime(cashdrawerday.getCloseCalled());
    } 
    return null;
  }



	/**
	 * A null DateTime throws NullPointerException when a day record is held.
	 */
	public void setCashdrawerdayCloseCalled(DateTime closeCalled) {
		if (cashdrawerday != null) {
			cashdrawerday.setCloseCalled(closeCalled.toDate());
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}
	public void setCashdrawerdayFinalClose(IDto finalClose) {
		cashdrawerday.setFinalClose((CashDrawerCloseDto) finalClose);
	}
	/**
	 * Final id, 0 when no day record is held.
	 */
	public long getCashdrawerdayFinalId() {
		if (cashdrawerday != null) {
			return cashdrawerday.getFinalId();
		} else {
			return 0;
		}
	}
	public void setCashdrawerdayFinalId(long finalId) {
		if (cashdrawerday != null) {
			cashdrawerday.setFinalId(finalId);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}
	public void setCashdrawerdayPreviousFinal(IDto previousFinal) {
		cashdrawerday.setPreviousFinal((CashDrawerCloseDto) previousFinal);
	}
	public void addToCashdrawerdayFinalReport(IDto finalReport) {
		cashdrawerday.addToFinalReport((CashDrawerZreportDto) finalReport);
	}
	public void removeFromCashdrawerdayFinalReport(IDto finalReport) {
		cashdrawerday.removeFromFinalReport((CashDrawerZreportDto) finalReport);
	}
	/**
	 * Stores and announces the day. No state machine event is sent, unlike setCashdrawerdaytbl.
	 */
	public void setCashdrawerday(IDto cashdrawerday) {
		log.debug("firePropertyChange(\"cashdrawerday\",{},{}", this.cashdrawerday, (CashDrawerDayDto) cashdrawerday);
		pcs.firePropertyChange("cashdrawerday", this.cashdrawerday, this.cashdrawerday = (CashDrawerDayDto) cashdrawerday);
	}
	/**
	 * Update, reload and store cycle against the service keyed cashdrawerday.
	 */
	public void updateCashdrawerday(IDto cashdrawerday) {
		((IDTOService) dtoServices.get("cashdrawerday")).update((CashDrawerDayDto) cashdrawerday);
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday); 
		setCashdrawerday(dto);
	}
	public void reloadCashdrawerday(IDto cashdrawerday) {
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday); 
		setCashdrawerday(dto);
	}
	/**
	 * Deletes through the service without clearing the field.
	 */
	public void deleteCashdrawerday(IDto cashdrawerday) {
		((IDTOService) dtoServices.get("cashdrawerday")).delete((CashDrawerDayDto) cashdrawerday);
	}
	
	/**
	 * Returns the check day slot as IDto.
	 */
	public IDto getCashdrawerdaychk() {
		return cashdrawerdaychk;
	}
	/**
	 * Throws NullPointerException when the check day slot is empty.
	 */
	public String getCashdrawerdaychkId() {
		return cashdrawerdaychk.getId();
	}
	public void setCashdrawerdaychkDrawer(IDto drawer) {
		cashdrawerdaychk.setDrawer((CashDrawerDto) drawer);
	}
	public java.util.Date getCashdrawerdaychkBusinessDay() {
		if (cashdrawerdaychk != null) {
			return cashdrawerdaychk.getBusinessDay();
		} else {
			return null;
		}
	}
	public void setCashdrawerdaychkBusinessDay(java.util.Date businessDay) {
		if (cashdrawerdaychk != null) {
			cashdrawerdaychk.setBusinessDay(businessDay);
		} else {
			log.debug("cashdrawerdaychkService is null!");
		}
	}
	public void addToCashdrawerdaychkClosings(IDto closings) {
		cashdrawerdaychk.addToClosings((CashDrawerCloseDto) closings);
	}
	public void removeFromCashdrawerdaychkClosings(IDto closings) {
		cashdrawerdaychk.removeFromClosings((CashDrawerCloseDto) closings);
	}
	/**
	 * CloseCalled of the check day as a DateTime; null when the slot is empty.
	 */
	public org.joda.time.DateTime getCashdrawerdaychkCloseCalled() {
		if (cashdrawerdaychk != null) {
			return new DateTime(cashdrawerdaychk.getCloseCalled());
		} else {
			return null;
		}
	}
	public void setCashdrawerdaychkCloseCalled(DateTime closeCalled) {
		if (cashdrawerdaychk != null) {
			cashdrawerdaychk.setCloseCalled(closeCalled.toDate());
		} else {
			log.debug("cashdrawerdaychkService is null!");
		}
	}
	public void setCashdrawerdaychkFinalClose(IDto finalClose) {
		cashdrawerdaychk.setFinalClose((CashDrawerCloseDto) finalClose);
	}
	/**
	 * Final id of the check day, 0 for an empty slot.
	 */
	public long getCashdrawerdaychkFinalId() {
		if (cashdrawerdaychk != null) {
			return cashdrawerdaychk.getFinalId();
		} else {
			return 0;
		}
	}
	public void setCashdrawerdaychkFinalId(long finalId) {
		if (cashdrawerdaychk != null) {
			cashdrawerdaychk.setFinalId(finalId);
		} else {
			log.debug("cashdrawerdaychkService is null!");
		}
	}
	public void setCashdrawerdaychkPreviousFinal(IDto previousFinal) {
		cashdrawerdaychk.setPreviousFinal((CashDrawerCloseDto) previousFinal);
	}
	public void addToCashdrawerdaychkFinalReport(IDto finalReport) {
		cashdrawerdaychk.addToFinalReport((CashDrawerZreportDto) finalReport);
	}
	public void removeFromCashdrawerdaychkFinalReport(IDto finalReport) {
		cashdrawerdaychk.removeFromFinalReport((CashDrawerZreportDto) finalReport);
	}
	/**
	 * Stores and announces the check day without an event.
	 */
	public void setCashdrawerdaychk(IDto cashdrawerdaychk) {
		log.debug("firePropertyChange(\"cashdrawerdaychk\",{},{}", this.cashdrawerdaychk, (CashDrawerDayDto) cashdrawerdaychk);
		pcs.firePropertyChange("cashdrawerdaychk", this.cashdrawerdaychk, this.cashdrawerdaychk = (CashDrawerDayDto) cashdrawerdaychk);
	}
	/**
	 * Update, reload and store cycle keyed cashdrawerdaychk.
	 */
	public void updateCashdrawerdaychk(IDto cashdrawerdaychk) {
		((IDTOService) dtoServices.get("cashdrawerdaychk")).update((CashDrawerDayDto) cashdrawerdaychk);
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerdaychk")).reload((CashDrawerDayDto) cashdrawerdaychk); 
		setCashdrawerdaychk(dto);
	}
	public void reloadCashdrawerdaychk(IDto cashdrawerdaychk) {
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerdaychk")).reload((CashDrawerDayDto) cashdrawerdaychk); 
		setCashdrawerdaychk(dto);
	}
	public void deleteCashdrawerdaychk(IDto cashdrawerdaychk) {
		((IDTOService) dtoServices.get("cashdrawerdaychk")).delete((CashDrawerDayDto) cashdrawerdaychk);
	}
	
	/**
	 * Returns the close record edited outside any table selection.
	 */
	public IDto getCashdrawerclose() {
		return cashdrawerclose;
	}
	/**
	 * No null guard on the close record.
	 */
	public String getCashdrawercloseId() {
		return cashdrawerclose.getId();
	}
	/**
	 * A close's drawer is a day record here, so the argument must be a CashDrawerDayDto.
	 */
	public void setCashdrawercloseDrawer(IDto drawer) {
		cashdrawerclose.setDrawer((CashDrawerDayDto) drawer);
	}
	/**
	 * Closing time as a DateTime. A null stored time becomes the current instant, and an empty
	 * slot gives null.
	 */
	public org.joda.time.DateTime getCashdrawercloseClosingtime() {
		if (cashdrawerclose != null) {
			return new DateTime(cashdrawerclose.getClosingtime());
		} else {
			return null;
		}
	}
	public void setCashdrawercloseClosingtime(DateTime closingtime) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setClosingtime(closingtime.toDate());
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}
	/**
	 * Finished flag, false for an empty slot. filtercloses selects rows whose finished property is
	 * true.
	 */
	public boolean getCashdrawercloseFinished() {
		if (cashdrawerclose != null) {
			return cashdrawerclose.getFinished();
		} else {
			return false;
		}
	}
	public void setCashdrawercloseFinished(boolean finished) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setFinished(finished);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}
	/**
	 * Adds a currency row to the close; the argument must be a CashDrawerCurrencyDto.
	 */
	public void addToCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}
	public void removeFromCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}
	/**
	 * Adds a day to the close's drawers collection; the argument must be a CashDrawerDayDto.
	 */
	public void addToCashdrawercloseDrawers(IDto drawers) {
		cashdrawerclose.addToDrawers((CashDrawerDayDto) drawers);
	}
	public void removeFromCashdrawercloseDrawers(IDto drawers) {
		cashdrawerclose.removeFromDrawers((CashDrawerDayDto) drawers);
	}
	/**
	 * Adds a day to the close's followers collection; the argument must be a CashDrawerDayDto.
	 */
	public void addToCashdrawercloseFollowers(IDto followers) {
		cashdrawerclose.addToFollowers((CashDrawerDayDto) followers);
	}
	public void removeFromCashdrawercloseFollowers(IDto followers) {
		cashdrawerclose.removeFromFollowers((CashDrawerDayDto) followers);
	}
	/**
	 * Username stored on the close, or null for an empty slot.
	 */
	public String getCashdrawercloseUsername() {
		if (cashdrawerclose != null) {
			return cashdrawerclose.getUsername();
		} else {
			return null;
		}
	}
	public void setCashdrawercloseUsername(String username) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setUsername(username);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}
	public boolean getCashdrawercloseDumy() {
		if (cashdrawerclose != null) {
			return cashdrawerclose.getDumy();
		} else {
			return false;
		}
	}
	public void setCashdrawercloseDumy(boolean dumy) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setDumy(dumy);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}
	/**
	 * Stores and announces the close without an event.
	 */
	public void setCashdrawerclose(IDto cashdrawerclose) {
		log.debug("firePropertyChange(\"cashdrawerclose\",{},{}", this.cashdrawerclose, (CashDrawerCloseDto) cashdrawerclose);
		pcs.firePropertyChange("cashdrawerclose", this.cashdrawerclose, this.cashdrawerclose = (CashDrawerCloseDto) cashdrawerclose);
	}
	/**
	 * Update, reload and store cycle keyed cashdrawerclose.
	 */
	public void updateCashdrawerclose(IDto cashdrawerclose) {
		((IDTOService) dtoServices.get("cashdrawerclose")).update((CashDrawerCloseDto) cashdrawerclose);
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).reload((CashDrawerCloseDto) cashdrawerclose); 
		setCashdrawerclose(dto);
	}
	public void reloadCashdrawerclose(IDto cashdrawerclose) {
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).reload((CashDrawerCloseDto) cashdrawerclose); 
		setCashdrawerclose(dto);
	}
	public void deleteCashdrawerclose(IDto cashdrawerclose) {
		((IDTOService) dtoServices.get("cashdrawerclose")).delete((CashDrawerCloseDto) cashdrawerclose);
	}
	
	/**
	 * Returns the close selected in the table.
	 */
	public IDto getDrawerclosetbl() {
		return drawerclosetbl;
	}
	/**
	 * Throws NullPointerException when no close is selected.
	 */
	public String getDrawerclosetblId() {
		return drawerclosetbl.getId();
	}
	/**
	 * Sets the selected close's day. It needs a selection and a CashDrawerDayDto.
	 */
	public void setDrawerclosetblDrawer(IDto drawer) {
		drawerclosetbl.setDrawer((CashDrawerDayDto) drawer);
	}
	public org.joda.time.DateTime getDrawerclosetblClosingtime() {
		if (drawerclosetbl != null) {
			return new DateTime(drawerclosetbl.getClosingtime());
		} else {
			return null;
		}
	}
	public void setDrawerclosetblClosingtime(DateTime closingtime) {
		if (drawerclosetbl != null) {
			drawerclosetbl.setClosingtime(closingtime.toDate());
		} else {
			log.debug("drawerclosetblService is null!");
		}
	}
	/**
	 * Finished flag of the selected close, false when none is selected.
	 */
	public boolean getDrawerclosetblFinished() {
		if (drawerclosetbl != null) {
			return drawerclosetbl.getFinished();
		} else {
			return false;
		}
	}
	public void setDrawerclosetblFinished(boolean finished) {
		if (drawerclosetbl != null) {
			drawerclosetbl.setFinished(finished);
		} else {
			log.debug("drawerclosetblService is null!");
		}
	}
	public void addToDrawerclosetblCurrencies(IDto currencies) {
		drawerclosetbl.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}
	public void removeFromDrawerclosetblCurrencies(IDto currencies) {
		drawerclosetbl.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}
	public void addToDrawerclosetblDrawers(IDto drawers) {
		drawerclosetbl.addToDrawers((CashDrawerDayDto) drawers);
	}
	public void removeFromDrawerclosetblDrawers(IDto drawers) {
		drawerclosetbl.removeFromDrawers((CashDrawerDayDto) drawers);
	}
	public void addToDrawerclosetblFollowers(IDto followers) {
		drawerclosetbl.addToFollowers((CashDrawerDayDto) followers);
	}
	public void removeFromDrawerclosetblFollowers(IDto followers) {
		drawerclosetbl.removeFromFollowers((CashDrawerDayDto) followers);
	}
	public String getDrawerclosetblUsername() {
		if (drawerclosetbl != null) {
			return drawerclosetbl.getUsername();
		} else {
			return null;
		}
	}
	public void setDrawerclosetblUsername(String username) {
		if (drawerclosetbl != null) {
			drawerclosetbl.setUsername(username);
		} else {
			log.debug("drawerclosetblService is null!");
		}
	}
	public boolean getDrawerclosetblDumy() {
		if (drawerclosetbl != null) {
			return drawerclosetbl.getDumy();
		} else {
			return false;
		}
	}
	public void setDrawerclosetblDumy(boolean dumy) {
		if (drawerclosetbl != null) {
			drawerclosetbl.setDumy(dumy);
		} else {
			log.debug("drawerclosetblService is null!");
		}
	}
	/**
	 * Old and new are compared before the assignment, so onCloseSelection reaches the state
	 * machine while the field still holds the previous close. Equal values cause no event, though
	 * the property change is still passed to pcs.
	 */
	public void setDrawerclosetbl(IDto drawerclosetbl) {
		// Trigger the state machine when the selected closing changes.
		if (statemachine != null && (this.drawerclosetbl != null || drawerclosetbl != null) && (this.drawerclosetbl == null || !this.drawerclosetbl.equals((CashDrawerCloseDto) drawerclosetbl))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCloseSelection"));
		}
		log.debug("firePropertyChange(\"drawerclosetbl\",{},{}", this.drawerclosetbl, (CashDrawerCloseDto) drawerclosetbl);
		pcs.firePropertyChange("drawerclosetbl", this.drawerclosetbl, this.drawerclosetbl = (CashDrawerCloseDto) drawerclosetbl);
	}
	/**
	 * The reloaded copy passes through setDrawerclosetbl, so its equality with the held close
	 * decides whether onCloseSelection is sent again.
	 */
	public void updateDrawerclosetbl(IDto drawerclosetbl) {
		((IDTOService) dtoServices.get("drawerclosetbl")).update((CashDrawerCloseDto) drawerclosetbl);
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("drawerclosetbl")).reload((CashDrawerCloseDto) drawerclosetbl); 
		setDrawerclosetbl(dto);
	}
	public void reloadDrawerclosetbl(IDto drawerclosetbl) {
		CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("drawerclosetbl")).reload((CashDrawerCloseDto) drawerclosetbl); 
		setDrawerclosetbl(dto);
	}
	/**
	 * Deletes through the service; the selection is kept.
	 */
	public void deleteDrawerclosetbl(IDto drawerclosetbl) {
		((IDTOService) dtoServices.get("drawerclosetbl")).delete((CashDrawerCloseDto) drawerclosetbl);
	}
	
	/**
	 * Returns the currency row selected in the table.
	 */
	public IDto getDrawercurrencytbl() {
		return drawercurrencytbl;
	}
	/**
	 * Throws NullPointerException when no currency row is selected.
	 */
	public String getDrawercurrencytblId() {
		return drawercurrencytbl.getId();
	}
	/**
	 * A currency row belongs to a close, so the argument must be a CashDrawerCloseDto.
	 */
	public void setDrawercurrencytblDrawer(IDto drawer) {
		drawercurrencytbl.setDrawer((CashDrawerCloseDto) drawer);
	}
	/**
	 * Adds a sum row to the selection; the argument must be a CashDrawerSumDto.
	 */
	public void addToDrawercurrencytblSums(IDto sums) {
		drawercurrencytbl.addToSums((CashDrawerSumDto) sums);
	}
	public void removeFromDrawercurrencytblSums(IDto sums) {
		drawercurrencytbl.removeFromSums((CashDrawerSumDto) sums);
	}
	/**
	 * Adds an in/out row; the argument must be a CashDrawerSumInOutDto, the type whose
	 * setDrawersuminoutClose points back at a currency row.
	 */
	public void addToDrawercurrencytblOuts(IDto outs) {
		drawercurrencytbl.addToOuts((CashDrawerSumInOutDto) outs);
	}
	public void removeFromDrawercurrencytblOuts(IDto outs) {
		drawercurrencytbl.removeFromOuts((CashDrawerSumInOutDto) outs);
	}
	/**
	 * Locked flag, false when no currency row is selected.
	 */
	public boolean getDrawercurrencytblLocked() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getLocked();
		} else {
			return false;
		}
	}
	public void setDrawercurrencytblLocked(boolean locked) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setLocked(locked);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public boolean getDrawercurrencytblDumy() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getDumy();
		} else {
			return false;
		}
	}
	public void setDrawercurrencytblDumy(boolean dumy) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setDumy(dumy);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	/**
	 * Column1 value, 0 when no row is selected; Column2 to Column9 below follow the same rule.
	 */
	public double getDrawercurrencytblColumn1() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn1();
		} else {
			return 0;
		}
	}
	/**
	 * Writes Column1 on the selected row without firing a property change.
	 */
	public void setDrawercurrencytblColumn1(double column1) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn1(column1);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn2() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn2();
		} else {
			return 0;
		}
	}
	public void setDrawercurrencytblColumn2(double column2) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn2(column2);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn3() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn3();
		} else {
			return 0;
		}
	}
	public void setDrawercurrencytblColumn3(double column3) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn3(column3);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn4() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn4();
		} else {
			return 0;
		}
	}
	public void setDrawercurrencytblColumn4(double column4) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn4(column4);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn5() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn5();
		} else {
			return 0;
		}
	}
	public void setDrawercurrencytblColumn5(double column5) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn5(column5);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn6() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn6();
		} else {
			return 0;
		}
	}
	public void setDrawercurrencytblColumn6(double column6) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn6(column6);
		} else {
			log.debug("drawercurrencytblService is null!");
		}
	}
	public double getDrawercurrencytblColumn7() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn7();
		} else {
			return 0;
		}
	}

	/**
	 * Column7 write. The else without braces covers only the log call.
	 */
	public void setDrawercurrencytblColumn7(double column7) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn7(column7);
		} else
			log.debug("drawercurrencytblService is null!");
	}

	/**
	 * Column8 value, 0.0 for an empty selection.
	 */
	public double getDrawercurrencytblColumn8() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn8();
		} else
			return 0.0;
	}

	public void setDrawercurrencytblColumn8(double column8) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn8(column8);
		} else
			log.debug("drawercurrencytblService is null!");
	}

	public double getDrawercurrencytblColumn9() {
		if (drawercurrencytbl != null) {
			return drawercurrencytbl.getColumn9();
		} else
			return 0.0;
	}

	public void setDrawercurrencytblColumn9(double column9) {
		if (drawercurrencytbl != null) {
			drawercurrencytbl.setColumn9(column9);
		} else
			log.debug("drawercurrencytblService is null!");
	}

	/**
	 * The raw IDto goes to equals without a cast, so the comparison is left to the DTO's equals.
	 * The cast to CashDrawerCurrencyDto happens afterwards, in the log call and the assignment.
	 */
	public void setDrawercurrencytbl(IDto drawercurrencytbl) {
		// a changed selection triggers the currency selection event
		if (statemachine != null && (this.drawercurrencytbl != null || drawercurrencytbl != null)
				&& (this.drawercurrencytbl == null || !this.drawercurrencytbl.equals(drawercurrencytbl))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCurrencySelection"));
		}
		log.debug("firePropertyChange(\"drawercurrencytbl\",{},{}",
				this.drawercurrencytbl, (CashDrawerCurrencyDto) drawercurrencytbl);
		pcs.firePropertyChange("drawercurrencytbl",this.drawercurrencytbl, 
				this.drawercurrencytbl = (CashDrawerCurrencyDto) drawercurrencytbl);
	}

	/**
	 * Update, reload, then setDrawercurrencytbl, which may send onCurrencySelection again for the
	 * reloaded copy.
	 */
	public void updateDrawercurrencytbl(IDto drawercurrencytbl) {
		((IDTOService)dtoServices.get("drawercurrencytbl")).update((CashDrawerCurrencyDto) drawercurrencytbl);
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("drawercurrencytbl")).reload((CashDrawerCurrencyDto)drawercurrencytbl);
		setDrawercurrencytbl(dto);
	}
	public void reloadDrawercurrencytbl(IDto drawercurrencytbl) {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("drawercurrencytbl")).reload((CashDrawerCurrencyDto)drawercurrencytbl);
		setDrawercurrencytbl(dto);
	}
	/**
	 * Deletes through the service without clearing the selection.
	 */
	public void deleteDrawercurrencytbl(IDto drawercurrencytbl) {
		((IDTOService)dtoServices.get("drawercurrencytbl")).delete((CashDrawerCurrencyDto) drawercurrencytbl);
	}

	/**
	 * Returns the close currency slot; nothing here fires a state machine event for it.
	 */
	public IDto getClosecurrency() {return closecurrency; }

	/**
	 * No null guard on closecurrency.
	 */
	public String getClosecurrencyId() {	
		return closecurrency.getId();
	}

	/**
	 * Links to a close. The argument must be a CashDrawerCloseDto and closecurrency must be set.
	 */
	public void setClosecurrencyDrawer(IDto drawer)	{ closecurrency.setDrawer((CashDrawerCloseDto)drawer); }

	public void addToClosecurrencySums(IDto sums) { closecurrency.addToSums((CashDrawerSumDto)sums); }
	
	public void removeFromClosecurrencySums(IDto sums) { closecurrency.removeFromSums((CashDrawerSumDto)sums); }
	
	public void addToClosecurrencyOuts(IDto outs) { closecurrency.addToOuts((CashDrawerSumInOutDto)outs); }
	
	public void removeFromClosecurrencyOuts(IDto outs) { closecurrency.removeFromOuts((CashDrawerSumInOutDto)outs); }
	
	/**
	 * Locked flag, false when the slot is empty.
	 */
	public boolean getClosecurrencyLocked() {
		if (closecurrency != null) {
			return closecurrency.getLocked();
		} else
			return Boolean.FALSE;
	}

	public void setClosecurrencyLocked(boolean locked) {
		if (closecurrency != null) {
			closecurrency.setLocked(locked);
		} else
			log.debug("closecurrencyService is null!");
	}

	public boolean getClosecurrencyDumy() {
		if (closecurrency != null) {
			return closecurrency.getDumy();
		} else
			return Boolean.FALSE;
	}

	public void setClosecurrencyDumy(boolean dumy) {
		if (closecurrency != null) {
			closecurrency.setDumy(dumy);
		} else
			log.debug("closecurrencyService is null!");
	}

	/**
	 * Column1 of the close currency, 0.0 for an empty slot; Column2 to Column9 repeat this.
	 */
	public double getClosecurrencyColumn1() {
		if (closecurrency != null) {
			return closecurrency.getColumn1();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn1(double column1) {
		if (closecurrency != null) {
			closecurrency.setColumn1(column1);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn2() {
		if (closecurrency != null) {
			return closecurrency.getColumn2();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn2(double column2) {
		if (closecurrency != null) {
			closecurrency.setColumn2(column2);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn3() {
		if (closecurrency != null) {
			return closecurrency.getColumn3();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn3(double column3) {
		if (closecurrency != null) {
			closecurrency.setColumn3(column3);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn4() {
		if (closecurrency != null) {
			return closecurrency.getColumn4();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn4(double column4) {
		if (closecurrency != null) {
			closecurrency.setColumn4(column4);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn5() {
		if (closecurrency != null) {
			return closecurrency.getColumn5();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn5(double column5) {
		if (closecurrency != null) {
			closecurrency.setColumn5(column5);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn6() {
		if (closecurrency != null) {
			return closecurrency.getColumn6();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn6(double column6) {
		if (closecurrency != null) {
			closecurrency.setColumn6(column6);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn7() {
		if (closecurrency != null) {
			return closecurrency.getColumn7();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn7(double column7) {
		if (closecurrency != null) {
			closecurrency.setColumn7(column7);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn8() {
		if (closecurrency != null) {
			return closecurrency.getColumn8();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn8(double column8) {
		if (closecurrency != null) {
			closecurrency.setColumn8(column8);
		} else
			log.debug("closecurrencyService is null!");
	}

	public double getClosecurrencyColumn9() {
		if (closecurrency != null) {
			return closecurrency.getColumn9();
		} else
			return 0.0;
	}

	public void setClosecurrencyColumn9(double column9) {
		if (closecurrency != null) {
			closecurrency.setColumn9(column9);
		} else
			log.debug("closecurrencyService is null!");
	}

	/**
	 * Stores and announces the close currency without a state machine event.
	 */
	public void setClosecurrency(IDto closecurrency) {
		log.debug("firePropertyChange(\"closecurrency\",{},{}",this.closecurrency, (CashDrawerCurrencyDto) closecurrency);
		pcs.firePropertyChange("closecurrency",this.closecurrency,
				this.closecurrency = (CashDrawerCurrencyDto) closecurrency);
	}

	/**
	 * Update, reload and store cycle keyed closecurrency.
	 */
	public void updateClosecurrency(IDto closecurrency) {
		((IDTOService)dtoServices.get("closecurrency")).update((CashDrawerCurrencyDto) closecurrency);
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("closecurrency")).reload((CashDrawerCurrencyDto)closecurrency);
		setClosecurrency(dto);
	}
	public void reloadClosecurrency(IDto closecurrency) {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("closecurrency")).reload((CashDrawerCurrencyDto)closecurrency);
		setClosecurrency(dto);
	}
	public void deleteClosecurrency(IDto closecurrency) {
		((IDTOService)dtoServices.get("closecurrency")).delete((CashDrawerCurrencyDto) closecurrency);
	}

	/**
	 * Returns the drawer currency slot.
	 */
	public IDto getDrawercurrency() {return drawercurrency; }

	/**
	 * Throws NullPointerException for an empty slot.
	 */
	public String getDrawercurrencyId() {	
		return drawercurrency.getId();
	}

	public void setDrawercurrencyDrawer(IDto drawer)	{ drawercurrency.setDrawer((CashDrawerCloseDto)drawer); }

	public void addToDrawercurrencySums(IDto sums) { drawercurrency.addToSums((CashDrawerSumDto)sums); }
	
	public void removeFromDrawercurrencySums(IDto sums) { drawercurrency.removeFromSums((CashDrawerSumDto)sums); }
	
	public void addToDrawercurrencyOuts(IDto outs) { drawercurrency.addToOuts((CashDrawerSumInOutDto)outs); }
	
	public void removeFromDrawercurrencyOuts(IDto outs) { drawercurrency.removeFromOuts((CashDrawerSumInOutDto)outs); }
	
	/**
	 * Locked flag, false for an empty slot.
	 */
	public boolean getDrawercurrencyLocked() {
		if (drawercurrency != null) {
			return drawercurrency.getLocked();
		} else
			return Boolean.FALSE;
	}

	public void setDrawercurrencyLocked(boolean locked) {
		if (drawercurrency != null) {
			drawercurrency.setLocked(locked);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public boolean getDrawercurrencyDumy() {
		if (drawercurrency != null) {
			return drawercurrency.getDumy();
		} else
			return Boolean.FALSE;
	}

	public void setDrawercurrencyDumy(boolean dumy) {
		if (drawercurrency != null) {
			drawercurrency.setDumy(dumy);
		} else
			log.debug("drawercurrencyService is null!");
	}

	/**
	 * Column1, 0.0 for an empty slot; the other columns work the same way.
	 */
	public double getDrawercurrencyColumn1() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn1();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn1(double column1) {
		if (drawercurrency != null) {
			drawercurrency.setColumn1(column1);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn2() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn2();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn2(double column2) {
		if (drawercurrency != null) {
			drawercurrency.setColumn2(column2);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn3() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn3();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn3(double column3) {
		if (drawercurrency != null) {
			drawercurrency.setColumn3(column3);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn4() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn4();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn4(double column4) {
		if (drawercurrency != null) {
			drawercurrency.setColumn4(column4);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn5() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn5();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn5(double column5) {
		if (drawercurrency != null) {
			drawercurrency.setColumn5(column5);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn6() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn6();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn6(double column6) {
		if (drawercurrency != null) {
			drawercurrency.setColumn6(column6);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn7() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn7();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn7(double column7) {
		if (drawercurrency != null) {
			drawercurrency.setColumn7(column7);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn8() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn8();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn8(double column8) {
		if (drawercurrency != null) {
			drawercurrency.setColumn8(column8);
		} else
			log.debug("drawercurrencyService is null!");
	}

	public double getDrawercurrencyColumn9() {
		if (drawercurrency != null) {
			return drawercurrency.getColumn9();
		} else
			return 0.0;
	}

	public void setDrawercurrencyColumn9(double column9) {
		if (drawercurrency != null) {
			drawercurrency.setColumn9(column9);
		} else
			log.debug("drawercurrencyService is null!");
	}

	/**
	 * Stores and announces the drawer currency without an event.
	 */
	public void setDrawercurrency(IDto drawercurrency) {
		log.debug("firePropertyChange(\"drawercurrency\",{},{}",this.drawercurrency, (CashDrawerCurrencyDto) drawercurrency);
		pcs.firePropertyChange("drawercurrency",this.drawercurrency,
				this.drawercurrency = (CashDrawerCurrencyDto) drawercurrency);
	}

	/**
	 * Update, reload and store cycle keyed drawercurrency.
	 */
	public void updateDrawercurrency(IDto drawercurrency) {
		((IDTOService)dtoServices.get("drawercurrency")).update((CashDrawerCurrencyDto) drawercurrency);
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("drawercurrency")).reload((CashDrawerCurrencyDto)drawercurrency);
		setDrawercurrency(dto);
	}
	public void reloadDrawercurrency(IDto drawercurrency) {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService)dtoServices.get("drawercurrency")).reload((CashDrawerCurrencyDto)drawercurrency);
		setDrawercurrency(dto);
	}
	public void deleteDrawercurrency(IDto drawercurrency) {
		((IDTOService)dtoServices.get("drawercurrency")).delete((CashDrawerCurrencyDto) drawercurrency);
	}

	/**
	 * Returns the sum row held for the table.
	 */
	public IDto getDrawersumtbl() {
		return drawersumtbl;
	}

	/**
	 * No null guard; a sum row must be held.
	 */
	public String getDrawersumtblId() {
		return drawersumtbl.getId();
	}

	/**
	 * A sum row hangs off a currency row, so the argument must be a CashDrawerCurrencyDto.
	 */
	public void setDrawersumtblDrawer(IDto drawer) {
		drawersumtbl.setDrawer((CashDrawerCurrencyDto)drawer);
	}

	public String getDrawersumtblName() {
		if (drawersumtbl != null) {
			return drawersumtbl.getName();
		} else
			return null;
	}

	public void setDrawersumtblName(String name) {
		if (drawersumtbl != null) {
			drawersumtbl.setName(name);
		} else
			log.debug("drawersumtblService is null!");
	}

	/**
	 * Ordering, 0 for an empty slot.
	 */
	public int getDrawersumtblOrdering() {
		if (drawersumtbl != null) {
			return drawersumtbl.getOrdering();
		} else
			return 0;
	}

	public void setDrawersumtblOrdering(int ordering) {
		if (drawersumtbl != null) {
			drawersumtbl.setOrdering(ordering);
		} else
			log.debug("drawersumtblService is null!");
	}

	/**
	 * Boxed amount, 0.0 for an empty slot; a held row's value is passed through as the DTO returns
	 * it.
	 */
	public Double getDrawersumtblAmount() {
		if (drawersumtbl != null) {
			return drawersumtbl.getAmount();
		} else
			return 0.0;
	}

	public void setDrawersumtblAmount(Double amount) {
		if (drawersumtbl != null) {
			drawersumtbl.setAmount(amount);
		} else
			log.debug("drawersumtblService is null!");
	}

	/**
	 * Adds a payment; the argument must be a CashPaymentDto.
	 */
	public void addToDrawersumtblPayments(IDto payments)	{
		drawersumtbl.addToPayments((CashPaymentDto)payments);
	}
	
	public void removeFromDrawersumtblPayments(IDto payments)	{
		drawersumtbl.removeFromPayments((CashPaymentDto)payments);
	}
	
	public boolean getDrawersumtblLocked() {
		if (drawersumtbl != null) {
			return drawersumtbl.getLocked();
		} else
			return Boolean.FALSE;
	}

	public void setDrawersumtblLocked(boolean locked) {
		if (drawersumtbl != null) {
			drawersumtbl.setLocked(locked);
		} else
			log.debug("drawersumtblService is null!");
	}

	
	/**
	 * Sets the difference payment. It has no null guard and needs a CashPaymentDto.
	 */
	public void setDrawersumtblDifference(IDto difference)	{
		drawersumtbl.setDifference((CashPaymentDto)difference);
	}

	/**
	 * Stores and announces the sum row without a state machine event.
	 */
	public void setDrawersumtbl(IDto drawersumtbl) {
		log.debug("firePropertyChange(\"drawersumtbl\",{},{}",
				this.drawersumtbl, (CashDrawerSumDto) drawersumtbl);
		pcs.firePropertyChange("drawersumtbl",this.drawersumtbl, 
				this.drawersumtbl = (CashDrawerSumDto) drawersumtbl);
	}

	/**
	 * Update, reload and store cycle keyed drawersumtbl.
	 */
	public void updateDrawersumtbl(IDto drawersumtbl) {
		((IDTOService)dtoServices.get("drawersumtbl")).update((CashDrawerSumDto) drawersumtbl);
		CashDrawerSumDto dto = (CashDrawerSumDto)((IDTOService)dtoServices.get("drawersumtbl")).reload((CashDrawerSumDto)drawersumtbl);
		setDrawersumtbl(dto);
	}
	public void reloadDrawersumtbl(IDto drawersumtbl) {
		CashDrawerSumDto dto = (CashDrawerSumDto)((IDTOService)dtoServices.get("drawersumtbl")).reload((CashDrawerSumDto)drawersumtbl);
		setDrawersumtbl(dto);
	}
	public void deleteDrawersumtbl(IDto drawersumtbl) {
		((IDTOService)dtoServices.get("drawersumtbl")).delete((CashDrawerSumDto) drawersumtbl);
	}

	/**
	 * Returns the selected sum row.
	 */
	public IDto getDrawersumsel() {
		return drawersumsel;
	}

	/**
	 * Throws NullPointerException when no sum row is selected.
	 */
	public String getDrawersumselId() {
		return drawersumsel.getId();
	}

	public void setDrawersumselDrawer(IDto drawer) {
		drawersumsel.setDrawer((CashDrawerCurrencyDto)drawer);
	}

	public String getDrawersumselName() {
		if (drawersumsel != null) {
			return drawersumsel.getName();
		} else
			return null;
	}

	public void setDrawersumselName(String name) {
		if (drawersumsel != null) {
			drawersumsel.setName(name);
		} else
			log.debug("drawersumselService is null!");
	}

	public int getDrawersumselOrdering() {
		if (drawersumsel != null) {
			return drawersumsel.getOrdering();
		} else
			return 0;
	}

	public void setDrawersumselOrdering(int ordering) {
		if (drawersumsel != null) {
			drawersumsel.setOrdering(ordering);
		} else
			log.debug("drawersumselService is null!");
	}

	/**
	 * Amount of the selected sum row, 0.0 when none is selected.
	 */
	public Double getDrawersumselAmount() {
		if (drawersumsel != null) {
			return drawersumsel.getAmount();
		} else
			return 0.0;
	}

	public void setDrawersumselAmount(Double amount) {
		if (drawersumsel != null) {
			drawersumsel.setAmount(amount);
		} else
			log.debug("drawersumselService is null!");
	}

	public void addToDrawersumselPayments(IDto payments)	{
		drawersumsel.addToPayments((CashPaymentDto)payments);
	}
	
	public void removeFromDrawersumselPayments(IDto payments)	{
		drawersumsel.removeFromPayments((CashPaymentDto)payments);
	}
	
	public boolean getDrawersumselLocked() {
		if (drawersumsel != null) {
			return drawersumsel.getLocked();
		} else
			return Boolean.FALSE;
	}

	public void setDrawersumselLocked(boolean locked) {
		if (drawersumsel != null) {
			drawersumsel.setLocked(locked);
		} else
			log.debug("drawersumselService is null!");
	}

	/**
	 * Setter for drawersumselDifference
	 * 
	 * @param difference
	 */

	public void setDrawersumselDifference(IDto difference) {
		// Unguarded; it needs a selected sum row and a CashPaymentDto.
		drawersumsel.setDifference((CashPaymentDto) difference);
	}

	/**
	 * Setter for drawersumsel, fires TRIGGER event when referenced object was
	 * changed and property event
	 * 
	 * @param drawersumsel
	 */

	public void setDrawersumsel(IDto drawersumsel) {

		// Example: selecting row B while row A is held sends onSumSelection, then fires
		// drawersumsel with A as old and B as new. Selecting an equal row skips the event.
		if (statemachine != null && //
				(this.drawersumsel != null || drawersumsel != null) && //
				(this.drawersumsel == null || !this.drawersumsel.equals((CashDrawerSumDto) drawersumsel))) {
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onSumSelection"));
		}
		;
		log.debug("firePropertyChange(\"drawersumsel\",{},{}", this.drawersumsel, (CashDrawerSumDto) drawersumsel);

		pcs.firePropertyChange("drawersumsel", this.drawersumsel, this.drawersumsel = (CashDrawerSumDto) drawersumsel);
	}

	/**
	 * Update method for drawersumsel
	 * 
	 * @param drawersumsel
	 */
	public void updateDrawersumsel(IDto drawersumsel) {
		((IDTOService<IDto>) dtoServices.get("drawersumsel")).update((CashDrawerSumDto) drawersumsel);
		// The reloaded copy goes back through setDrawersumsel, so the selection check runs against
		// it.
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<IDto>) dtoServices.get("drawersumsel")).reload((CashDrawerSumDto) drawersumsel);
		setDrawersumsel(dto);
	}

	/**
	 * Reload method for drawersumsel
	 * 
	 * @param drawersumsel
	 */
	public void reloadDrawersumsel(IDto drawersumsel) {
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<IDto>) dtoServices.get("drawersumsel")).reload((CashDrawerSumDto) drawersumsel);
		setDrawersumsel(dto);
	}

	/**
	 * Delete method for drawersumsel
	 * 
	 * @param drawersumsel
	 */
	public void deleteDrawersumsel(IDto drawersumsel) {
		((IDTOService<IDto>) dtoServices.get("drawersumsel")).delete((CashDrawerSumDto) drawersumsel);
	}

	/**
	 * Getter for Cashpayment
	 * 
	 * @return
	 */
	public IDto getCashpayment() {
		// Returns the payment slot, null until setCashpayment is called.
		return cashpayment;
	}

	/**
	 * Getter for CashpaymentId passing to CashPayment
	 * 
	 * @return
	 */
	public String getCashpaymentId() {
		// No null guard on cashpayment.
		return cashpayment.getId();
	}

	/**
	 * Getter for CashpaymentNow passing to CashPayment
	 * 
	 * @return
	 */
	public DateTime getCashpaymentNow() {
		// Now as a DateTime. Joda gives the current instant for a null stored Date, and an empty
		// slot gives null.
		return cashpayment != null ? new DateTime(cashpayment.getNow()) : null;
	}

	/**
	 * Setter for CashpaymentNow passing to CashPayment
	 * 
	 * @param now
	 */
	public void setCashpaymentNow(DateTime now) {
		// The null check covers only the slot. A null DateTime with a held payment throws at
		// toDate.
		if (cashpayment != null)
			cashpayment.setNow(now.toDate());
		else
			log.debug("cashpaymentService is null!");
	}

	/**
	 * Getter for CashpaymentAmount passing to CashPayment
	 * 
	 * @return
	 */
	public Double getCashpaymentAmount() {
		// Boxed amount, 0.0 when no payment is held.
		if (cashpayment != null)
			return cashpayment.getAmount();
		return 0.0;
	}

	/**
	 * Setter for CashpaymentAmount passing to CashPayment
	 * 
	 * @param amount
	 */
	public void setCashpaymentAmount(Double amount) {
		if (cashpayment != null)
			cashpayment.setAmount(amount);
		else
			log.debug("cashpaymentService is null!");
	}

	/**
	 * Getter for CashpaymentReceipt passing to CashPayment
	 * 
	 * @return
	 */
	public String getCashpaymentReceipt() {
		return cashpayment != null ? cashpayment.getReceipt() : null;
	}

	/**
	 * Setter for CashpaymentReceipt passing to CashPayment
	 * 
	 * @param receipt
	 */
	public void setCashpaymentReceipt(String receipt) {
		if (cashpayment != null)
			cashpayment.setReceipt(receipt);
		else
			log.debug("cashpaymentService is null!");
	}

	/**
	 * Getter for CashpaymentCardTypeID passing to CashPayment
	 * 
	 * @return
	 */
	public int getCashpaymentCardTypeID() {
		// Card type id, 0 for an empty slot.
		return cashpayment != null ? cashpayment.getCardTypeID() : 0;
	}

	/**
	 * Setter for CashpaymentCardTypeID passing to CashPayment
	 * 
	 * @param cardTypeID
	 */
	public void setCashpaymentCardTypeID(int cardTypeID) {
		if (cashpayment != null)
			cashpayment.setCardTypeID(cardTypeID);
		else
			log.debug("cashpaymentService is null!");
	}

	/**
	 * Getter for CashpaymentRegisterdrawer passing to CashPayment
	 * 
	 * @return
	 */
	public String getCashpaymentRegisterdrawer() {
		return cashpayment != null ? cashpayment.getRegisterdrawer() : null;
	}

	/**
	 * Setter for CashpaymentRegisterdrawer passing to CashPayment
	 * 
	 * @param registerdrawer
	 */
	public void setCashpaymentRegisterdrawer(String registerdrawer) {
		if (cashpayment != null)
			cashpayment.setRegisterdrawer(registerdrawer);
		else
			log.debug("cashpaymentService is null!");
	}

	/**
	 * Set method for Slip passing to CashPayment
	 * 
	 * @param slip
	 */
	public void setCashpaymentSlip(IDto slip) {
		// Unguarded; it needs a held payment and a CashSlipDto.
		cashpayment.setSlip((CashSlipDto) slip);
	}

	/**
	 * Set method for Drawer passing to CashPayment
	 * 
	 * @param drawer
	 */
	public void setCashpaymentDrawer(IDto drawer) {
		// The payment's drawer is a register-drawer record, so the argument must be a
		// CashRegisterDrawersDto.
		cashpayment.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * Getter for CashpaymentSignatureBitmap passing to CashPayment
	 * 
	 * @return
	 */
	public String getCashpaymentSignatureBitmap() {
		return cashpayment != null ? cashpayment.getSignatureBitmap() : null;
	}

	/**
	 * Setter for CashpaymentSignatureBitmap passing to CashPayment
	 * 
	 * @param signatureBitmap
	 */
	public void setCashpaymentSignatureBitmap(String signatureBitmap) {
		if (cashpayment != null)
			cashpayment.setSignatureBitmap(signatureBitmap);
		else
			log.debug("cashpaymentService is null!");
	}
	
	/**
	 * Sets the sum row under which this payment is closed; the argument must be a
	 * CashDrawerSumDto.
	 */
	public void setCashpaymentClose(IDto close) {
		cashpayment.setClose((CashDrawerSumDto) close);
	}
	
	/**
	 * Adds a sum row to the payment's closecount collection.
	 */
	public void addToCashpaymentClosecount(IDto closecount) {
		cashpayment.addToClosecount((CashDrawerSumDto) closecount);
	}
	
	public void removeFromCashpaymentClosecount(IDto closecount) {
		cashpayment.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	/**
	 * Setter for cashpayment, fires property event
	 * 
	 * @param cashpayment
	 */

	public void setCashpayment(IDto cashpayment) {

		// Stores and announces the payment without a state machine event.
		log.debug("firePropertyChange(\"cashpayment\",{},{}", this.cashpayment, (CashPaymentDto) cashpayment);

		pcs.firePropertyChange("cashpayment", this.cashpayment, this.cashpayment = (CashPaymentDto) cashpayment);
	}

	/**
	 * Update method for cashpayment
	 * 
	 * @param cashpayment
	 */
	public void updateCashpayment(IDto cashpayment) {
		((IDTOService<IDto>) dtoServices.get("cashpayment")).update((CashPaymentDto) cashpayment);
		// Reloads after the update, so setCashpayment stores the service's copy.
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService<IDto>) dtoServices.get("cashpayment")).reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}

	/**
	 * Reload method for cashpayment
	 * 
	 * @param cashpayment
	 */
	public void reloadCashpayment(IDto cashpayment) {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService<IDto>) dtoServices.get("cashpayment")).reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}

	/**
	 * Delete method for cashpayment
	 * 
	 * @param cashpayment
	 */
	public void deleteCashpayment(IDto cashpayment) {
		((IDTOService<IDto>) dtoServices.get("cashpayment")).delete((CashPaymentDto) cashpayment);
	}

	/**
	 * Getter for Slip
	 * 
	 * @return
	 */
	public IDto getSlip() {
		// Returns the slip slot.
		return slip;
	}

	/**
	 * Getter for SlipId passing to CashSlip
	 * 
	 * @return
	 */
	public String getSlipId() {
		// No null guard on slip.
		return slip.getId();
	}

	/**
	 * Getter for SlipCurrentDay passing to CashSlip
	 * 
	 * @return
	 */
	public String getSlipCurrentDay() {
		// Current day string, null for an empty slot.
		return slip != null ? slip.getCurrentDay() : null;
	}

	/**
	 * Setter for SlipCurrentDay passing to CashSlip
	 * 
	 * @param currentDay
	 */
	public void setSlipCurrentDay(String currentDay) {
		if (slip != null)
			slip.setCurrentDay(currentDay);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipNow passing to CashSlip
	 * 
	 * @return
	 */
	public DateTime getSlipNow() {
		// Now as a DateTime, with Joda's null-means-now rule; null for an empty slot.
		return slip != null ? new DateTime(slip.getNow()) : null;
	}

	/**
	 * Setter for SlipNow passing to CashSlip
	 * 
	 * @param now
	 */
	public void setSlipNow(DateTime now) {
		// A null DateTime with a held slip throws NullPointerException at toDate.
		if (slip != null)
			slip.setNow(now.toDate());
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipCashier passing to CashSlip
	 * 
	 * @return
	 */
	public String getSlipCashier() {
		return slip != null ? slip.getCashier() : null;
	}

	/**
	 * Setter for SlipCashier passing to CashSlip
	 * 
	 * @param cashier
	 */
	public void setSlipCashier(String cashier) {
		if (slip != null)
			slip.setCashier(cashier);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTotal passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTotal() {
		// Boxed total, 0.0 for an empty slot.
		if (slip != null)
			return slip.getTotal();
		return 0.0;
	}

	/**
	 * Setter for SlipTotal passing to CashSlip
	 * 
	 * @param total
	 */
	public void setSlipTotal(Double total) {
		if (slip != null)
			slip.setTotal(total);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipWeight passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipWeight() {
		// Weight, 0 for an empty slot.
		return slip != null ? slip.getWeight() : 0;
	}

	/**
	 * Setter for SlipWeight passing to CashSlip
	 * 
	 * @param weight
	 */
	public void setSlipWeight(double weight) {
		if (slip != null)
			slip.setWeight(weight);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipSerial passing to CashSlip
	 * 
	 * @return
	 */
	public long getSlipSerial() {
		// Serial, 0 for an empty slot.
		return slip != null ? slip.getSerial() : 0;
	}

	/**
	 * Setter for SlipSerial passing to CashSlip
	 * 
	 * @param serial
	 */
	public void setSlipSerial(long serial) {
		if (slip != null)
			slip.setSerial(serial);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipPayed passing to CashSlip
	 * 
	 * @return
	 */
	public boolean getSlipPayed() {
		// Payed flag, false for an empty slot.
		return slip != null ? slip.getPayed() : Boolean.FALSE;
	}

	/**
	 * Setter for SlipPayed passing to CashSlip
	 * 
	 * @param payed
	 */
	public void setSlipPayed(boolean payed) {
		if (slip != null)
			slip.setPayed(payed);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipPrinted passing to CashSlip
	 * 
	 * @return
	 */
	public boolean getSlipPrinted() {
		return slip != null ? slip.getPrinted() : Boolean.FALSE;
	}

	/**
	 * Setter for SlipPrinted passing to CashSlip
	 * 
	 * @param printed
	 */
	public void setSlipPrinted(boolean printed) {
		if (slip != null)
			slip.setPrinted(printed);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipExported passing to CashSlip
	 * 
	 * @return
	 */
	public boolean getSlipExported() {
		return slip != null ? slip.getExported() : Boolean.FALSE;
	}

	/**
	 * Setter for SlipExported passing to CashSlip
	 * 
	 * @param exported
	 */
	public void setSlipExported(boolean exported) {
		if (slip != null)
			slip.setExported(exported);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxIncluded passing to CashSlip
	 * 
	 * @return
	 */
	public boolean getSlipTaxIncluded() {
		return slip != null ? slip.getTaxIncluded() : Boolean.FALSE;
	}

	/**
	 * Setter for SlipTaxIncluded passing to CashSlip
	 * 
	 * @param taxIncluded
	 */
	public void setSlipTaxIncluded(boolean taxIncluded) {
		if (slip != null)
			slip.setTaxIncluded(taxIncluded);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipRebate passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipRebate() {
		if (slip != null)
			return slip.getRebate();
		return 0.0;
	}

	/**
	 * Setter for SlipRebate passing to CashSlip
	 * 
	 * @param rebate
	 */
	public void setSlipRebate(Double rebate) {
		if (slip != null)
			slip.setRebate(rebate);
		else
			log.debug("slipService is null!");
	}

	/**
	 * AddTo method for Passedon passing to CashSlip
	 * 
	 * @param passedon
	 */
	public void addToSlipPassedon(IDto passedon) {
		// Adds a position to the passedon collection; the argument must be a CashPositionDto.
		slip.addToPassedon((CashPositionDto) passedon);
	}

	/**
	 * RemoveFrom method for Passedon passing to CashSlip
	 * 
	 * @param passedon
	 */
	public void removeFromSlipPassedon(IDto passedon) {
		slip.removeFromPassedon((CashPositionDto) passedon);
	}

	/**
	 * AddTo method for Positions passing to CashSlip
	 * 
	 * @param positions
	 */
	public void addToSlipPositions(IDto positions) {
		// Adds a position to the slip's positions; the argument must be a CashPositionDto.
		slip.addToPositions((CashPositionDto) positions);
	}

	/**
	 * RemoveFrom method for Positions passing to CashSlip
	 * 
	 * @param positions
	 */
	public void removeFromSlipPositions(IDto positions) {
		slip.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * Set method for Drawer passing to CashSlip
	 * 
	 * @param drawer
	 */
	public void setSlipDrawer(IDto drawer) {
		// Links the slip to a register-drawer record; the argument must be a
		// CashRegisterDrawersDto.
		slip.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * AddTo method for Payments passing to CashSlip
	 * 
	 * @param payments
	 */
	public void addToSlipPayments(IDto payments) {
		// Adds a payment to the slip; the argument must be a CashPaymentDto.
		slip.addToPayments((CashPaymentDto) payments);
	}

	/**
	 * RemoveFrom method for Payments passing to CashSlip
	 * 
	 * @param payments
	 */
	public void removeFromSlipPayments(IDto payments) {
		slip.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * Getter for SlipTaxDate passing to CashSlip
	 * 
	 * @return
	 */
	public Date getSlipTaxDate() {
		return slip != null ? slip.getTaxDate() : null;
	}

	/**
	 * Setter for SlipTaxDate passing to CashSlip
	 * 
	 * @param taxDate
	 */
	public void setSlipTaxDate(java.util.Date taxDate) {
		if (slip != null)
			slip.setTaxDate(taxDate);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipStatus passing to CashSlip
	 * 
	 * @return
	 */
	public CashSlipState getSlipStatus() {
		// Status enum, null for an empty slot.
		return slip != null ? slip.getStatus() : null;
	}

	/**
	 * Setter for SlipStatus passing to CashSlip
	 * 
	 * @param status
	 */
	public void setSlipStatus(CashSlipState status) {
		if (slip != null)
			slip.setStatus(status);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipReceipt passing to CashSlip
	 * 
	 * @return
	 */
	public int getSlipReceipt() {
		// Receipt number, 0 for an empty slot.
		return slip != null ? slip.getReceipt() : 0;
	}

	/**
	 * Setter for SlipReceipt passing to CashSlip
	 * 
	 * @param receipt
	 */
	public void setSlipReceipt(int receipt) {
		if (slip != null)
			slip.setReceipt(receipt);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTransferState passing to CashSlip
	 * 
	 * @return
	 */
	public int getSlipTransferState() {
		return slip != null ? slip.getTransferState() : 0;
	}

	/**
	 * Setter for SlipTransferState passing to CashSlip
	 * 
	 * @param transferState
	 */
	public void setSlipTransferState(int transferState) {
		if (slip != null)
			slip.setTransferState(transferState);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipChargeLicences passing to CashSlip
	 * 
	 * @return
	 */
	public boolean getSlipChargeLicences() {
		return slip != null ? slip.getChargeLicences() : Boolean.FALSE;
	}

	/**
	 * Setter for SlipChargeLicences passing to CashSlip
	 * 
	 * @param chargeLicences
	 */
	public void setSlipChargeLicences(boolean chargeLicences) {
		if (slip != null)
			slip.setChargeLicences(chargeLicences);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxRate_1 passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipTaxRate_1() {
		// Rate of tax band 1, 0 for an empty slot. Bands 2 to 5 below have the same rate, sum,
		// tax, net and total accessors.
		return slip != null ? slip.getTaxRate_1() : 0;
	}

	/**
	 * Setter for SlipTaxRate_1 passing to CashSlip
	 * 
	 * @param taxRate_1
	 */
	public void setSlipTaxRate_1(double taxRate_1) {
		if (slip != null)
			slip.setTaxRate_1(taxRate_1);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTax_1 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTax_1() {
		// Tax amount of band 1, 0.0 for an empty slot.
		if (slip != null)
			return slip.getTaxTax_1();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTax_1 passing to CashSlip
	 * 
	 * @param taxTax_1
	 */
	public void setSlipTaxTax_1(Double taxTax_1) {
		if (slip != null)
			slip.setTaxTax_1(taxTax_1);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxSum_1 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxSum_1() {
		if (slip != null)
			return slip.getTaxSum_1();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxSum_1 passing to CashSlip
	 * 
	 * @param taxSum_1
	 */
	public void setSlipTaxSum_1(Double taxSum_1) {
		if (slip != null)
			slip.setTaxSum_1(taxSum_1);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxNet_1 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxNet_1() {
		if (slip != null)
			return slip.getTaxNet_1();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxNet_1 passing to CashSlip
	 * 
	 * @param taxNet_1
	 */
	public void setSlipTaxNet_1(Double taxNet_1) {
		if (slip != null)
			slip.setTaxNet_1(taxNet_1);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTot_1 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTot_1() {
		if (slip != null)
			return slip.getTaxTot_1();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTot_1 passing to CashSlip
	 * 
	 * @param taxTot_1
	 */
	public void setSlipTaxTot_1(Double taxTot_1) {
		if (slip != null)
			slip.setTaxTot_1(taxTot_1);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxRate_2 passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipTaxRate_2() {
		return slip != null ? slip.getTaxRate_2() : 0;
	}

	/**
	 * Setter for SlipTaxRate_2 passing to CashSlip
	 * 
	 * @param taxRate_2
	 */
	public void setSlipTaxRate_2(double taxRate_2) {
		if (slip != null)
			slip.setTaxRate_2(taxRate_2);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxSum_2 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxSum_2() {
		if (slip != null)
			return slip.getTaxSum_2();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxSum_2 passing to CashSlip
	 * 
	 * @param taxSum_2
	 */
	public void setSlipTaxSum_2(Double taxSum_2) {
		if (slip != null)
			slip.setTaxSum_2(taxSum_2);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTax_2 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTax_2() {
		if (slip != null)
			return slip.getTaxTax_2();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTax_2 passing to CashSlip
	 * 
	 * @param taxTax_2
	 */
	public void setSlipTaxTax_2(Double taxTax_2) {
		if (slip != null)
			slip.setTaxTax_2(taxTax_2);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxNet_2 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxNet_2() {
		if (slip != null)
			return slip.getTaxNet_2();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxNet_2 passing to CashSlip
	 * 
	 * @param taxNet_2
	 */
	public void setSlipTaxNet_2(Double taxNet_2) {
		if (slip != null)
			slip.setTaxNet_2(taxNet_2);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTot_2 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTot_2() {
		if (slip != null)
			return slip.getTaxTot_2();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTot_2 passing to CashSlip
	 * 
	 * @param taxTot_2
	 */
	public void setSlipTaxTot_2(Double taxTot_2) {
		if (slip != null)
			slip.setTaxTot_2(taxTot_2);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxRate_3 passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipTaxRate_3() {
		return slip != null ? slip.getTaxRate_3() : 0;
	}

	/**
	 * Setter for SlipTaxRate_3 passing to CashSlip
	 * 
	 * @param taxRate_3
	 */
	public void setSlipTaxRate_3(double taxRate_3) {
		if (slip != null)
			slip.setTaxRate_3(taxRate_3);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxSum_3 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxSum_3() {
		if (slip != null)
			return slip.getTaxSum_3();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxSum_3 passing to CashSlip
	 * 
	 * @param taxSum_3
	 */
	public void setSlipTaxSum_3(Double taxSum_3) {
		if (slip != null)
			slip.setTaxSum_3(taxSum_3);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTax_3 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTax_3() {
		if (slip != null)
			return slip.getTaxTax_3();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTax_3 passing to CashSlip
	 * 
	 * @param taxTax_3
	 */
	public void setSlipTaxTax_3(Double taxTax_3) {
		if (slip != null)
			slip.setTaxTax_3(taxTax_3);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxNet_3 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxNet_3() {
		if (slip != null)
			return slip.getTaxNet_3();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxNet_3 passing to CashSlip
	 * 
	 * @param taxNet_3
	 */
	public void setSlipTaxNet_3(Double taxNet_3) {
		if (slip != null)
			slip.setTaxNet_3(taxNet_3);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTot_3 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTot_3() {
		if (slip != null)
			return slip.getTaxTot_3();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTot_3 passing to CashSlip
	 * 
	 * @param taxTot_3
	 */
	public void setSlipTaxTot_3(Double taxTot_3) {
		if (slip != null)
			slip.setTaxTot_3(taxTot_3);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxRate_4 passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipTaxRate_4() {
		return slip != null ? slip.getTaxRate_4() : 0;
	}

	/**
	 * Setter for SlipTaxRate_4 passing to CashSlip
	 * 
	 * @param taxRate_4
	 */
	public void setSlipTaxRate_4(double taxRate_4) {
		if (slip != null)
			slip.setTaxRate_4(taxRate_4);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxSum_4 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxSum_4() {
		if (slip != null)
			return slip.getTaxSum_4();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxSum_4 passing to CashSlip
	 * 
	 * @param taxSum_4
	 */
	public void setSlipTaxSum_4(Double taxSum_4) {
		if (slip != null)
			slip.setTaxSum_4(taxSum_4);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTax_4 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTax_4() {
		if (slip != null)
			return slip.getTaxTax_4();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTax_4 passing to CashSlip
	 * 
	 * @param taxTax_4
	 */
	public void setSlipTaxTax_4(Double taxTax_4) {
		if (slip != null)
			slip.setTaxTax_4(taxTax_4);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxNet_4 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxNet_4() {
		if (slip != null)
			return slip.getTaxNet_4();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxNet_4 passing to CashSlip
	 * 
	 * @param taxNet_4
	 */
	public void setSlipTaxNet_4(Double taxNet_4) {
		if (slip != null)
			slip.setTaxNet_4(taxNet_4);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTot_4 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTot_4() {
		if (slip != null)
			return slip.getTaxTot_4();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTot_4 passing to CashSlip
	 * 
	 * @param taxTot_4
	 */
	public void setSlipTaxTot_4(Double taxTot_4) {
		if (slip != null)
			slip.setTaxTot_4(taxTot_4);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxRate_5 passing to CashSlip
	 * 
	 * @return
	 */
	public double getSlipTaxRate_5() {
		return slip != null ? slip.getTaxRate_5() : 0;
	}

	/**
	 * Setter for SlipTaxRate_5 passing to CashSlip
	 * 
	 * @param taxRate_5
	 */
	public void setSlipTaxRate_5(double taxRate_5) {
		if (slip != null)
			slip.setTaxRate_5(taxRate_5);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxSum_5 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxSum_5() {
		if (slip != null)
			return slip.getTaxSum_5();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxSum_5 passing to CashSlip
	 * 
	 * @param taxSum_5
	 */
	public void setSlipTaxSum_5(Double taxSum_5) {
		if (slip != null)
			slip.setTaxSum_5(taxSum_5);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTax_5 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTax_5() {
		if (slip != null)
			return slip.getTaxTax_5();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTax_5 passing to CashSlip
	 * 
	 * @param taxTax_5
	 */
	public void setSlipTaxTax_5(Double taxTax_5) {
		if (slip != null)
			slip.setTaxTax_5(taxTax_5);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxNet_5 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxNet_5() {
		if (slip != null)
			return slip.getTaxNet_5();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxNet_5 passing to CashSlip
	 * 
	 * @param taxNet_5
	 */
	public void setSlipTaxNet_5(Double taxNet_5) {
		if (slip != null)
			slip.setTaxNet_5(taxNet_5);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Getter for SlipTaxTot_5 passing to CashSlip
	 * 
	 * @return
	 */
	public Double getSlipTaxTot_5() {
		if (slip != null)
			return slip.getTaxTot_5();
		return 0.0;
	}

	/**
	 * Setter for SlipTaxTot_5 passing to CashSlip
	 * 
	 * @param taxTot_5
	 */
	public void setSlipTaxTot_5(Double taxTot_5) {
		if (slip != null)
			slip.setTaxTot_5(taxTot_5);
		else
			log.debug("slipService is null!");
	}

	/**
	 * Slip-wide tax amount, 0.0 for an empty slot.
	 */
	public Double getSlipTaxTax() {
		if (slip != null)
			return slip.getTaxTax();
		return 0.0;
	}

	public void setSlipTaxTax(Double taxTax) {
		if (slip != null)
			slip.setTaxTax(taxTax);
		else
			log.debug("slipService is null!");
	}

	public Double getSlipTaxNet() {
		if (slip != null)
			return slip.getTaxNet();
		return 0.0;
	}

	// =========== AccessViews ===========
	public void setSlipTaxNet(Double taxNet){
		// Writes the slip-wide net tax; an empty slot only logs.
		if (slip != null){
			slip.setTaxNet(taxNet);
		} else {
			log.debug("slipService is null!");
		}
	}

	/**
	 * Net sum, 0.0 for an empty slot.
	 */
	public Double getSlipNetSum() {
		if (slip != null){
			return slip.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setSlipNetSum(Double netSum){
		if (slip != null){
			slip.setNetSum(netSum);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipSales() {
		if (slip != null){
			return slip.getSales();
		} else {
			return 0.0;
		}
	}

	public void setSlipSales(Double sales){
		if (slip != null){
			slip.setSales(sales);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipClaims() {
		if (slip != null){
			return slip.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setSlipClaims(Double claims){
		if (slip != null){
			slip.setClaims(claims);
		} else {
			log.debug("slipService is null!");
		}
	}

	/**
	 * Name of the first payment method, null for an empty slot; methods 2 and 3 follow, each with
	 * its total.
	 */
	public String getSlipPayMeth_1() {
		if (slip != null){
			return slip.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setSlipPayMeth_1(String payMeth_1){
		if (slip != null){
			slip.setPayMeth_1(payMeth_1);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipPayTot_1() {
		if (slip != null){
			return slip.getPayTot_1();
		} else {
			return 0.0;
		}
	}

	public void setSlipPayTot_1(Double payTot_1){
		if (slip != null){
			slip.setPayTot_1(payTot_1);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipPayMeth_2() {
		if (slip != null){
			return slip.getPayMeth_2();
		} else {
			return null;
		}
	}

	public void setSlipPayMeth_2(String payMeth_2){
		if (slip != null){
			slip.setPayMeth_2(payMeth_2);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipPayTot_2() {
		if (slip != null){
			return slip.getPayTot_2();
		} else {
			return 0.0;
		}
	}

	public void setSlipPayTot_2(Double payTot_2){
		if (slip != null){
			slip.setPayTot_2(payTot_2);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipPayMeth_3() {
		if (slip != null){
			return slip.getPayMeth_3();
		} else {
			return null;
		}
	}

	public void setSlipPayMeth_3(String payMeth_3){
		if (slip != null){
			slip.setPayMeth_3(payMeth_3);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipPayTot_3() {
		if (slip != null){
			return slip.getPayTot_3();
		} else {
			return 0.0;
		}
	}

	public void setSlipPayTot_3(Double payTot_3){
		if (slip != null){
			slip.setPayTot_3(payTot_3);
		} else {
			log.debug("slipService is null!");
		}
	}

	/**
	 * Boxed PayRet value, 0.0 for an empty slot.
	 */
	public Double getSlipPayRet() {
		if (slip != null){
			return slip.getPayRet();
		} else {
			return 0.0;
		}
	}

	public void setSlipPayRet(Double payRet){
		if (slip != null){
			slip.setPayRet(payRet);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipSignature() {
		if (slip != null){
			return slip.getSignature();
		} else {
			return null;
		}
	}

	public void setSlipSignature(String signature){
		if (slip != null){
			slip.setSignature(signature);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipArchiveId() {
		if (slip != null){
			return slip.getArchiveId();
		} else {
			return null;
		}
	}

	public void setSlipArchiveId(String archiveId){
		if (slip != null){
			slip.setArchiveId(archiveId);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipBarcode() {
		if (slip != null){
			return slip.getBarcode();
		} else {
			return null;
		}
	}

	public void setSlipBarcode(String barcode){
		if (slip != null){
			slip.setBarcode(barcode);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipSdId() {
		if (slip != null){
			return slip.getSdId();
		} else {
			return null;
		}
	}

	public void setSlipSdId(String sdId){
		if (slip != null){
			slip.setSdId(sdId);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipSdCode() {
		if (slip != null){
			return slip.getSdCode();
		} else {
			return null;
		}
	}

	public void setSlipSdCode(String sdCode){
		if (slip != null){
			slip.setSdCode(sdCode);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipSdCounter() {
		if (slip != null){
			return slip.getSdCounter();
		} else {
			return null;
		}
	}

	public void setSlipSdCounter(String sdCounter){
		if (slip != null){
			slip.setSdCounter(sdCounter);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipSdData() {
		if (slip != null){
			return slip.getSdData();
		} else {
			return null;
		}
	}

	public void setSlipSdData(String sdData){
		if (slip != null){
			slip.setSdData(sdData);
		} else {
			log.debug("slipService is null!");
		}
	}

	/**
	 * Start timestamp as a long, 0 for an empty slot.
	 */
	public long getSlipTimestampStartUnixTime() {
		if (slip != null){
			return slip.getTimestampStartUnixTime();
		} else {
			return 0;
		}
	}

	public void setSlipTimestampStartUnixTime(long timestampStartUnixTime){
		if (slip != null){
			slip.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("slipService is null!");
		}
	}

	public long getSlipTimestampEndUnixTime() {
		if (slip != null){
			return slip.getTimestampEndUnixTime();
		} else {
			return 0;
		}
	}

	public void setSlipTimestampEndUnixTime(long timestampEndUnixTime){
		if (slip != null){
			slip.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("slipService is null!");
		}
	}

	/**
	 * Status index, 0 for an empty slot; it is a separate field from getSlipStatus.
	 */
	public int getSlipStatusIndex() {
		if (slip != null){
			return slip.getStatusIndex();
		} else {
			return 0;
		}
	}

	public void setSlipStatusIndex(int statusIndex){
		if (slip != null){
			slip.setStatusIndex(statusIndex);
		} else {
			log.debug("slipService is null!");
		}
	}

	// ======= DataAccessViews slip =======
	public void setSlip(IDto slip){
	// Stores and announces the slip without a state machine event.
	log.debug("firePropertyChange(\"slip\",{},{}", this.slip, (CashSlipDto)slip);
		pcs.firePropertyChange("slip", this.slip, this.slip = (CashSlipDto)slip);
	}

	/**
	 * Update, reload and store cycle keyed slip.
	 */
	public void updateSlip(IDto slip){
		((IDTOService<IDto>)dtoServices.get("slip")).update((CashSlipDto)slip);
		CashSlipDto dto = (CashSlipDto)((IDTOService<IDto>)dtoServices.get("slip")).reload((CashSlipDto)slip);
		setSlip(dto);
	}

	public void reloadSlip(IDto slip){
		CashSlipDto dto = (CashSlipDto)((IDTOService<IDto>)dtoServices.get("slip")).reload((CashSlipDto)slip);
		setSlip(dto);
	}

	public void deleteSlip(IDto slip){
		((IDTOService<IDto>)dtoServices.get("slip")).delete((CashSlipDto)slip);
	}

	/**
	 * Returns the position slot.
	 */
	public IDto getPos() {
		return this.pos;
	}

	/**
	 * No null guard on pos.
	 */
	public String getPosId() {
		return this.pos.getId();
	}

	public int getPosNum() {
		if (pos != null){
			return pos.getNum();
		} else {
			return 0;
		}
	}

	public void setPosNum(int num){
		if (pos != null){
			pos.setNum(num);
		} else {
			log.debug("posService is null!");
		}
	}

	/**
	 * Now as a DateTime; null only for an empty slot.
	 */
	public DateTime getPosNow() {
		if (pos != null){
			return new DateTime(pos.getNow());
		} else {
			return null;
		}
	}

	public void setPosNow(DateTime now){
		if (pos != null){
			pos.setNow(now.toDate());
		} else {
			log.debug("posService is null!");
		}
	}

	/**
	 * Boxed quantity, 0.0 for an empty slot.
	 */
	public Double getPosQuantity() {
		if (pos != null){
			return pos.getQuantity();
		} else {
			return 0.0;
		}
	}

	public void setPosQuantity(Double quantity){
		if (pos != null){
			pos.setQuantity(quantity);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosPrice() {
		if (pos != null){
			return pos.getPrice();
		} else {
			return 0.0;
		}
	}

	public void setPosPrice(Double price){
		if (pos != null){
			pos.setPrice(price);
		} else {
			log.debug("posService is null!");
		}
	}

	public double getPosRebate() {
		if (pos != null){
			return pos.getRebate();
		} else {
			return 0;
		}
	}

	public void setPosRebate(double rebate){
		if (pos != null){
			pos.setRebate(rebate);
		} else {
			log.debug("posService is null!");
		}
	}

	public int getPosPoints() {
		if (pos != null){
			return pos.getPoints();
		} else {
			return 0;
		}
	}

	public void setPosPoints(int points){
		if (pos != null){
			pos.setPoints(points);
		} else {
			log.debug("posService is null!");
		}
	}

	public int getPosPointsNeeded() {
		if (pos != null){
			return pos.getPointsNeeded();
		} else {
			return 0;
		}
	}

	public void setPosPointsNeeded(int pointsNeeded){
		if (pos != null){
			pos.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("posService is null!");
		}
	}

	public double getPosLicenceFee() {
		if (pos != null){
			return pos.getLicenceFee();
		} else {
			return 0;
		}
	}

	public void setPosLicenceFee(double licenceFee){
		if (pos != null){
			pos.setLicenceFee(licenceFee);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosAmount() {
		if (pos != null){
			return pos.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setPosAmount(Double amount){
		if (pos != null){
			pos.setAmount(amount);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosTax() {
		if (pos != null){
			return pos.getTax();
		} else {
			return 0.0;
		}
	}

	public void setPosTax(Double tax){
		if (pos != null){
			pos.setTax(tax);
		} else {
			log.debug("posService is null!");
		}
	}

	/**
	 * Unguarded; it needs a held position and a CashSlipDto.
	 */
	public void setPosSlip(IDto slip) {
		this.pos.setSlip((CashSlipDto)slip);
	}

	/**
	 * Shop is also typed CashSlipDto, so the argument must be a slip.
	 */
	public void setPosShop(IDto shop) {
		this.pos.setShop((CashSlipDto)shop);
	}

	public int getPosKind() {
		if (pos != null){
			return pos.getKind();
		} else {
			return 0;
		}
	}

	public void setPosKind(int kind){
		if (pos != null){
			pos.setKind(kind);
		} else {
			log.debug("posService is null!");
		}
	}

	public boolean getPosTaxIncluded() {
		if (pos != null){
			return pos.getTaxIncluded();
		} else {
			return false;
		}
	}

	public void setPosTaxIncluded(boolean taxIncluded){
		if (pos != null){
			pos.setTaxIncluded(taxIncluded);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosRebatecode() {
		if (pos != null){
			return pos.getRebatecode();
		} else {
			return null;
		}
	}

	public void setPosRebatecode(String rebatecode){
		if (pos != null){
			pos.setRebatecode(rebatecode);
		} else {
			log.debug("posService is null!");
		}
	}

	public double getPosCoderebate() {
		if (pos != null){
			return pos.getCoderebate();
		} else {
			return 0;
		}
	}

	public void setPosCoderebate(double coderebate){
		if (pos != null){
			pos.setCoderebate(coderebate);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosPayfree_id() {
		if (pos != null){
			return pos.getPayfree_id();
		} else {
			return null;
		}
	}

	public void setPosPayfree_id(String payfree_id){
		if (pos != null){
			pos.setPayfree_id(payfree_id);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosSliprebate() {
		if (pos != null){
			return pos.getSliprebate();
		} else {
			return 0.0;
		}
	}

	public void setPosSliprebate(Double sliprebate){
		if (pos != null){
			pos.setSliprebate(sliprebate);
		} else {
			log.debug("posService is null!");
		}
	}

	public int getPosRebateControl() {
		if (pos != null){
			return pos.getRebateControl();
		} else {
			return 0;
		}
	}

	public void setPosRebateControl(int rebateControl){
		if (pos != null){
			pos.setRebateControl(rebateControl);
		} else {
			log.debug("posService is null!");
		}
	}

	public boolean getPosNoRebate() {
		if (pos != null){
			return pos.getNoRebate();
		} else {
			return false;
		}
	}

	public void setPosNoRebate(boolean noRebate){
		if (pos != null){
			pos.setNoRebate(noRebate);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosGesamtbetrag() {
		if (pos != null){
			return pos.getGesamtbetrag();
		} else {
			return 0.0;
		}
	}

	public void setPosGesamtbetrag(Double gesamtbetrag){
		if (pos != null){
			pos.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosNetAmount() {
		if (pos != null){
			return pos.getNetAmount();
		} else {
			return 0.0;
		}
	}

	public void setPosNetAmount(Double netAmount){
		if (pos != null){
			pos.setNetAmount(netAmount);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosReference() {
		if (pos != null){
			return pos.getReference();
		} else {
			return null;
		}
	}

	public void setPosReference(String reference){
		if (pos != null){
			pos.setReference(reference);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosDescription() {
		if (pos != null){
			return pos.getDescription();
		} else {
			return null;
		}
	}

	public void setPosDescription(String description){
		if (pos != null){
			pos.setDescription(description);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosVoucher() {
		if (pos != null){
			return pos.getVoucher();
		} else {
			return null;
		}
	}

	public void setPosVoucher(String voucher){
		if (pos != null){
			pos.setVoucher(voucher);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosUnit() {
		if (pos != null){
			return pos.getUnit();
		} else {
			return null;
		}
	}

	public void setPosUnit(String unit){
		if (pos != null){
			pos.setUnit(unit);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosClaimSelectionsReference() {
		if (pos != null){
			return pos.getClaimSelectionsReference();
		} else {
			return null;
		}
	}

	public void setPosClaimSelectionsReference(String claimSelectionsReference){
		if (pos != null){
			pos.setClaimSelectionsReference(claimSelectionsReference);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosClaimSelectionsTargetProductId() {
		if (pos != null){
			return pos.getClaimSelectionsTargetProductId();
		} else {
			return null;
		}
	}

	public void setPosClaimSelectionsTargetProductId(String claimSelectionsTargetProductId){
		if (pos != null){
			pos.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
		} else {
			log.debug("posService is null!");
		}
	}

	// ======= DataAccessViews pos =======
	public void setPos(IDto pos){
	// Stores and announces the position without a state machine event.
	log.debug("firePropertyChange(\"pos\",{},{}", this.pos, (CashPositionDto)pos);
		pcs.firePropertyChange("pos", this.pos, this.pos = (CashPositionDto)pos);
	}

	/**
	 * Update, reload and store cycle keyed pos.
	 */
	public void updatePos(IDto pos){
		((IDTOService<IDto>)dtoServices.get("pos")).update((CashPositionDto)pos);
		CashPositionDto dto = (CashPositionDto)((IDTOService<IDto>)dtoServices.get("pos")).reload((CashPositionDto)pos);
		setPos(dto);
	}

	public void reloadPos(IDto pos){
		CashPositionDto dto = (CashPositionDto)((IDTOService<IDto>)dtoServices.get("pos")).reload((CashPositionDto)pos);
		setPos(dto);
	}

	public void deletePos(IDto pos){
		((IDTOService<IDto>)dtoServices.get("pos")).delete((CashPositionDto)pos);
	}

	/**
	 * Returns the report row slot.
	 */
	public IDto getRep() {
		return this.rep;
	}

	public String getRepId() {
		return this.rep.getId();
	}

	/**
	 * Links the row to a day; it needs a held row and a CashDrawerDayDto.
	 */
	public void setRepDrawer(IDto drawer) {
		this.rep.setDrawer((CashDrawerDayDto)drawer);
	}

	public int getRepNum() {
		if (rep != null){
			return rep.getNum();
		} else {
			return 0;
		}
	}

	public void setRepNum(int num){
		if (rep != null){
			rep.setNum(num);
		} else {
			log.debug("repService is null!");
		}
	}

	public String getRepWat() {
		if (rep != null){
			return rep.getWat();
		} else {
			return null;
		}
	}

	public void setRepWat(String wat){
		if (rep != null){
			rep.setWat(wat);
		} else {
			log.debug("repService is null!");
		}
	}

	public String getRepIndented() {
		if (rep != null){
			return rep.getIndented();
		} else {
			return null;
		}
	}

	public void setRepIndented(String indented){
		if (rep != null){
			rep.setIndented(indented);
		} else {
			log.debug("repService is null!");
		}
	}

	public String getRepValu() {
		if (rep != null){
			return rep.getValu();
		} else {
			return null;
		}
	}

	public void setRepValu(String valu){
		if (rep != null){
			rep.setValu(valu);
		} else {
			log.debug("repService is null!");
		}
	}

	public String getRepPsum() {
		if (rep != null){
			return rep.getPsum();
		} else {
			return null;
		}
	}

	public void setRepPsum(String psum){
		if (rep != null){
			rep.setPsum(psum);
		} else {
			log.debug("repService is null!");
		}
	}

	/**
	 * Row type, 0 for an empty slot.
	 */
	public int getRepRowtype() {
		if (rep != null){
			return rep.getRowtype();
		} else {
			return 0;
		}
	}

	public void setRepRowtype(int rowtype){
		if (rep != null){
			rep.setRowtype(rowtype);
		} else {
			log.debug("repService is null!");
		}
	}

	public int getRepContent() {
		if (rep != null){
			return rep.getContent();
		} else {
			return 0;
		}
	}

	public void setRepContent(int content){
		if (rep != null){
			rep.setContent(content);
		} else {
			log.debug("repService is null!");
		}
	}

	// ======= DataAccessViews rep =======
	public void setRep(IDto rep){
	// Stores and announces the report row without an event.
	log.debug("firePropertyChange(\"rep\",{},{}", this.rep, (CashDrawerZreportDto)rep);
		pcs.firePropertyChange("rep", this.rep, this.rep = (CashDrawerZreportDto)rep);
	}

	/**
	 * Update, reload and store cycle keyed rep.
	 */
	public void updateRep(IDto rep){
		((IDTOService<IDto>)dtoServices.get("rep")).update((CashDrawerZreportDto)rep);
		CashDrawerZreportDto dto = (CashDrawerZreportDto)((IDTOService<IDto>)dtoServices.get("rep")).reload((CashDrawerZreportDto)rep);
		setRep(dto);
	}

	public void reloadRep(IDto rep){
		CashDrawerZreportDto dto = (CashDrawerZreportDto)((IDTOService<IDto>)dtoServices.get("rep")).reload((CashDrawerZreportDto)rep);
		setRep(dto);
	}

	public void deleteRep(IDto rep){
		((IDTOService<IDto>)dtoServices.get("rep")).delete((CashDrawerZreportDto)rep);
	}

	/**
	 * Returns the in/out row slot.
	 */
	public IDto getDrawersuminout() {
		return this.drawersuminout;
	}

	/**
	 * No null guard on drawersuminout.
	 */
	public String getDrawersuminoutId() {
		return this.drawersuminout.getId();
	}

	public String getDrawersuminoutName() {
		if (drawersuminout != null){
			return drawersuminout.getName();
		} else {
			return null;
		}
	}

	public void setDrawersuminoutName(String name){
		if (drawersuminout != null){
			drawersuminout.setName(name);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public String getDrawersuminoutPayment() {
		if (drawersuminout != null){
			return drawersuminout.getPayment();
		} else {
			return null;
		}
	}

	public void setDrawersuminoutPayment(String payment){
		if (drawersuminout != null){
			drawersuminout.setPayment(payment);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public String getDrawersuminoutRemarks() {
		if (drawersuminout != null){
			return drawersuminout.getRemarks();
		} else {
			return null;
		}
	}

	public void setDrawersuminoutRemarks(String remarks){
		if (drawersuminout != null){
			drawersuminout.setRemarks(remarks);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public String getDrawersuminoutInoutdescriptions() {
		if (drawersuminout != null){
			return drawersuminout.getInoutdescriptions();
		} else {
			return null;
		}
	}

	public void setDrawersuminoutInoutdescriptions(String inoutdescriptions) {
		if (drawersuminout != null) {
			drawersuminout.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public String getDrawersuminoutInoutreasons() {
		if (drawersuminout != null) {
			return drawersuminout.getInoutreasons();
		}

		return null;
	}

	public void setDrawersuminoutInoutreasons(String inoutreasons) {
		if (drawersuminout != null) {
			drawersuminout.setInoutreasons(inoutreasons);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public String getDrawersuminoutBorderonumber() {
		if (drawersuminout != null) {
			return drawersuminout.getBorderonumber();
		}

		return null;
	}

	public void setDrawersuminoutBorderonumber(String borderonumber) {
		if (drawersuminout != null) {
			drawersuminout.setBorderonumber(borderonumber);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	/**
	 * Isdep flag, false for an empty slot.
	 */
	public boolean getDrawersuminoutIsdep() {
		if (drawersuminout != null) {
			return drawersuminout.getIsdep();
		}

		return Boolean.FALSE;
	}

	public void setDrawersuminoutIsdep(boolean isdep) {
		if (drawersuminout != null) {
			drawersuminout.setIsdep(isdep);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	/**
	 * Ordering, 0 for an empty slot.
	 */
	public int getDrawersuminoutOrdering() {
		if (drawersuminout != null) {
			return drawersuminout.getOrdering();
		}

		return 0;
	}

	public void setDrawersuminoutOrdering(int ordering) {
		if (drawersuminout != null) {
			drawersuminout.setOrdering(ordering);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	/**
	 * Boxed amount, 0.0 for an empty slot.
	 */
	public Double getDrawersuminoutAmount() {
		if (drawersuminout != null) {
			return drawersuminout.getAmount();
		}

		return 0.0;
	}

	public void setDrawersuminoutAmount(Double amount) {
		if (drawersuminout != null) {
			drawersuminout.setAmount(amount);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	/**
	 * Points the row at a currency row; it needs a held row and a CashDrawerCurrencyDto.
	 */
	public void setDrawersuminoutClose(IDto close) {
		drawersuminout.setClose((CashDrawerCurrencyDto) close);
	}

	/**
	 * Stores and announces the in/out row without an event.
	 */
	public void setDrawersuminout(IDto drawersuminout) {
		log.debug("firePropertyChange(\"drawersuminout\",{},{}", this.drawersuminout,
				(CashDrawerSumInOutDto) drawersuminout);
		pcs.firePropertyChange("drawersuminout", this.drawersuminout,
				this.drawersuminout = (CashDrawerSumInOutDto) drawersuminout);
	}

	/**
	 * Update, reload and store cycle keyed drawersuminout.
	 */
	public void updateDrawersuminout(IDto drawersuminout) {
		((IDTOService) dtoServices.get("drawersuminout")).update((CashDrawerSumInOutDto) drawersuminout);
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("drawersuminout"))
				.reload((CashDrawerSumInOutDto) drawersuminout);
		setDrawersuminout(dto);
	}

	public void reloadDrawersuminout(IDto drawersuminout) {
		CashDrawerSumInOutDto dto = (CashDrawerSumInOutDto) ((IDTOService) dtoServices.get("drawersuminout"))
				.reload((CashDrawerSumInOutDto) drawersuminout);
		setDrawersuminout(dto);
	}

	public void deleteDrawersuminout(IDto drawersuminout) {
		((IDTOService) dtoServices.get("drawersuminout")).delete((CashDrawerSumInOutDto) drawersuminout);
	}

	/**
	 * Returns the product type slot.
	 */
	public IDto getSysprodtype() {
		return sysprodtype;
	}

	public String getSysprodtypeId() {
		return sysprodtype.getId();
	}

	/**
	 * Name, null for an empty slot.
	 */
	public String getSysprodtypeName() {
		if (sysprodtype != null) {
			return sysprodtype.getName();
		}

		return null;
	}

	public void setSysprodtypeName(String name) {
		if (sysprodtype != null) {
			sysprodtype.setName(name);
		} else {
			log.debug("sysprodtypeService is null!");
		}
	}

	public String getSysprodtypeDescription() {
		if (sysprodtype != null) {
			return sysprodtype.getDescription();
		}

		return null;
	}

	public void setSysprodtypeDescription(String description) {
		if (sysprodtype != null) {
			sysprodtype.setDescription(description);
		} else {
			log.debug("sysprodtypeService is null!");
		}
	}

	/**
	 * Stores and announces the product type without an event.
	 */
	public void setSysprodtype(IDto sysprodtype) {
		log.debug("firePropertyChange(\"sysprodtype\",{},{}", this.sysprodtype, (SystemproductTypeDto) sysprodtype);
		pcs.firePropertyChange("sysprodtype", this.sysprodtype,
				this.sysprodtype = (SystemproductTypeDto) sysprodtype);
	}

	/**
	 * Update, reload and store cycle keyed sysprodtype.
	 */
	public void updateSysprodtype(IDto sysprodtype) {
		((IDTOService) dtoServices.get("sysprodtype")).update((SystemproductTypeDto) sysprodtype);
		SystemproductTypeDto dto = (SystemproductTypeDto) ((IDTOService) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	public void reloadSysprodtype(IDto sysprodtype) {
		SystemproductTypeDto dto = (SystemproductTypeDto) ((IDTOService) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	public void deleteSysprodtype(IDto sysprodtype) {
		((IDTOService) dtoServices.get("sysprodtype")).delete((SystemproductTypeDto) sysprodtype);
	}

	/**
	 * Returns the check slip slot, handled like slip but under its own property name and service
	 * key.
	 */
	public IDto getCashslipchk() {
		return cashslipchk;
	}

	/**
	 * Throws NullPointerException for an empty check slip slot.
	 */
	public String getCashslipchkId() {
		return cashslipchk.getId();
	}

	public String getCashslipchkCurrentDay() {
		if (cashslipchk != null) {
			return cashslipchk.getCurrentDay();
		}

		return null;
	}

	public void setCashslipchkCurrentDay(String currentDay) {
		if (cashslipchk != null) {
			cashslipchk.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Now as a DateTime; a null stored Date becomes the current instant.
	 */
	public DateTime getCashslipchkNow() {
		if (cashslipchk != null) {
			return new DateTime(cashslipchk.getNow());
		}

		return null;
	}

	public void setCashslipchkNow(DateTime now) {
		if (cashslipchk != null) {
			cashslipchk.setNow(now.toDate());
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkCashier() {
		if (cashslipchk != null) {
			return cashslipchk.getCashier();
		}

		return null;
	}

	public void setCashslipchkCashier(String cashier) {
		if (cashslipchk != null) {
			cashslipchk.setCashier(cashier);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTotal() {
		if (cashslipchk != null) {
			return cashslipchk.getTotal();
		}

		return 0.0;
	}

	public void setCashslipchkTotal(Double total) {
		if (cashslipchk != null) {
			cashslipchk.setTotal(total);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkWeight() {
		if (cashslipchk != null) {
			return cashslipchk.getWeight();
		}

		return 0.0;
	}

	public void setCashslipchkWeight(double weight) {
		if (cashslipchk != null) {
			cashslipchk.setWeight(weight);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public long getCashslipchkSerial() {
		if (cashslipchk != null) {
			return cashslipchk.getSerial();
		}

		return 0;
	}

	public void setCashslipchkSerial(long serial) {
		if (cashslipchk != null) {
			cashslipchk.setSerial(serial);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Payed flag, false for an empty slot.
	 */
	public boolean getCashslipchkPayed() {
		if (cashslipchk != null) {
			return cashslipchk.getPayed();
		}

		return Boolean.FALSE;
	}

	public void setCashslipchkPayed(boolean payed) {
		if (cashslipchk != null) {
			cashslipchk.setPayed(payed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPrinted() {
		if (cashslipchk != null) {
			return cashslipchk.getPrinted();
		}

		return Boolean.FALSE;
	}

	public void setCashslipchkPrinted(boolean printed) {
		if (cashslipchk != null) {
			cashslipchk.setPrinted(printed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkExported() {
		if (cashslipchk != null) {
			return cashslipchk.getExported();
		}

		return Boolean.FALSE;
	}

	public void setCashslipchkExported(boolean exported) {
		if (cashslipchk != null) {
			cashslipchk.setExported(exported);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkTaxIncluded() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxIncluded();
		}

		return Boolean.FALSE;
	}

	public void setCashslipchkTaxIncluded(boolean taxIncluded) {
		if (cashslipchk != null) {
			cashslipchk.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkRebate() {
		if (cashslipchk != null) {
			return cashslipchk.getRebate();
		}

		return 0.0;
	}

	public void setCashslipchkRebate(Double rebate) {
		if (cashslipchk != null) {
			cashslipchk.setRebate(rebate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Adds a passedon position; the argument must be a CashPositionDto.
	 */
	public void addToCashslipchkPassedon(IDto passedon) {
		cashslipchk.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipchkPassedon(IDto passedon) {
		cashslipchk.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipchkPositions(IDto positions) {
		cashslipchk.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipchkPositions(IDto positions) {
		cashslipchk.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslipchkDrawer(IDto drawer) {
		cashslipchk.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipchkPayments(IDto payments) {
		cashslipchk.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipchkPayments(IDto payments) {
		cashslipchk.removeFromPayments((CashPaymentDto) payments);
	}

	public Date getCashslipchkTaxDate() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxDate();
		}

		return null;
	}

	public void setCashslipchkTaxDate(Date taxDate) {
		if (cashslipchk != null) {
			cashslipchk.setTaxDate(taxDate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Status enum, null for an empty slot.
	 */
	public CashSlipState getCashslipchkStatus() {
		if (cashslipchk != null) {
			return cashslipchk.getStatus();
		}

		return null;
	}

	public void setCashslipchkStatus(CashSlipState status) {
		if (cashslipchk != null) {
			cashslipchk.setStatus(status);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkReceipt() {
		if (cashslipchk != null) {
			return cashslipchk.getReceipt();
		}

		return 0;
	}

	public void setCashslipchkReceipt(int receipt) {
		if (cashslipchk != null) {
			cashslipchk.setReceipt(receipt);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkTransferState() {
		if (cashslipchk != null) {
			return cashslipchk.getTransferState();
		}

		return 0;
	}

	public void setCashslipchkTransferState(int transferState) {
		if (cashslipchk != null) {
			cashslipchk.setTransferState(transferState);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkChargeLicences() {
		if (cashslipchk != null) {
			return cashslipchk.getChargeLicences();
		}

		return Boolean.FALSE;
	}

	public void setCashslipchkChargeLicences(boolean chargeLicences) {
		if (cashslipchk != null) {
			cashslipchk.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Rate of band 1, 0.0 for an empty slot; bands 2 to 5 repeat the pattern.
	 */
	public double getCashslipchkTaxRate_1() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_1();
		}

		return 0.0;
	}

	public void setCashslipchkTaxRate_1(double taxRate_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_1() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_1();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTax_1(Double taxTax_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_1() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_1();
		}

		return 0.0;
	}

	public void setCashslipchkTaxSum_1(Double taxSum_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_1() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_1();
		}

		return 0.0;
	}

	public void setCashslipchkTaxNet_1(Double taxNet_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_1() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_1();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_2();
		}

		return 0.0;
	}

	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_2();
		}

		return 0.0;
	}

	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_2();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_2();
		}

		return 0.0;
	}

	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_2();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_3();
		}

		return 0.0;
	}

	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_3();
		}

		return 0.0;
	}

	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_3();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_3();
		}

		return 0.0;
	}

	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_3();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_4();
		}

		return 0.0;
	}

	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_4();
		}

		return 0.0;
	}

	public void setCashslipchkTaxSum_4(Double taxSum_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_4();
		}

		return 0.0;
	}

	public void setCashslipchkTaxTax_4(Double taxTax_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_4();
		}

		return 0.0;
	}

	public void setCashslipchkTaxNet_4(Double taxNet_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_4();
		}

		return 0.0;
	}

	// ------------------------------------------------------------------
	// region------------cashslipchk---------

	public void setCashslipchkTaxTot_4(Double taxTot_4) {
		// Writes the band 4 total; an empty slot only logs.
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxRate_5(double taxRate_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_5();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxSum_5(Double taxSum_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_5();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxTax_5(Double taxTax_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_5();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxNet_5(Double taxNet_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_5();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxTot_5(Double taxTot_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Slip-wide tax amount of the check slip, 0.0 when the slot is empty.
	 */
	public Double getCashslipchkTaxTax() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxTax(Double taxTax) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax(taxTax);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkTaxNet(Double taxNet) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet(taxNet);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkNetSum() {
		if (cashslipchk != null) {
			return cashslipchk.getNetSum();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkNetSum(Double netSum) {
		if (cashslipchk != null) {
			cashslipchk.setNetSum(netSum);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkSales() {
		if (cashslipchk != null) {
			return cashslipchk.getSales();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkSales(Double sales) {
		if (cashslipchk != null) {
			cashslipchk.setSales(sales);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkClaims() {
		if (cashslipchk != null) {
			return cashslipchk.getClaims();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkClaims(Double claims) {
		if (cashslipchk != null) {
			cashslipchk.setClaims(claims);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkPayMeth_1() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_1();
		} else {
			return null; 
		}
	}

	public void setCashslipchkPayMeth_1(String payMeth_1) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_1() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_1();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkPayTot_1(Double payTot_1) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkPayMeth_2() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_2();
		} else {
			return null; 
		}
	}

	public void setCashslipchkPayMeth_2(String payMeth_2) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_2() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_2();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkPayTot_2(Double payTot_2) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkPayMeth_3() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_3();
		} else {
			return null; 
		}
	}

	public void setCashslipchkPayMeth_3(String payMeth_3) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_3() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_3();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkPayTot_3(Double payTot_3) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayRet() {
		if (cashslipchk != null) {
			return cashslipchk.getPayRet();
		} else {
			return 0.0; 
		}
	}

	public void setCashslipchkPayRet(Double payRet) {
		if (cashslipchk != null) {
			cashslipchk.setPayRet(payRet);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSignature() {
		if (cashslipchk != null) {
			return cashslipchk.getSignature();
		} else {
			return null; 
		}
	}

	public void setCashslipchkSignature(String signature) {
		if (cashslipchk != null) {
			cashslipchk.setSignature(signature);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkArchiveId() {
		if (cashslipchk != null) {
			return cashslipchk.getArchiveId();
		} else {
			return null; 
		}
	}

	public void setCashslipchkArchiveId(String archiveId) {
		if (cashslipchk != null) {
			cashslipchk.setArchiveId(archiveId);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkBarcode() {
		if (cashslipchk != null) {
			return cashslipchk.getBarcode();
		} else {
			return null; 
		}
	}

	public void setCashslipchkBarcode(String barcode) {
		if (cashslipchk != null) {
			cashslipchk.setBarcode(barcode);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdId() {
		if (cashslipchk != null) {
			return cashslipchk.getSdId();
		} else {
			return null; 
		}
	}

	public void setCashslipchkSdId(String sdId) {
		if (cashslipchk != null) {
			cashslipchk.setSdId(sdId);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdCode() {
		if (cashslipchk != null) {
			return cashslipchk.getSdCode();
		} else {
			return null; 
		}
	}

	public void setCashslipchkSdCode(String sdCode) {
		if (cashslipchk != null) {
			cashslipchk.setSdCode(sdCode);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdCounter() {
		if (cashslipchk != null) {
			return cashslipchk.getSdCounter();
		} else {
			return null; 
		}
	}

	public void setCashslipchkSdCounter(String sdCounter) {
		if (cashslipchk != null) {
			cashslipchk.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdData() {
		if (cashslipchk != null) {
			return cashslipchk.getSdData();
		} else {
			return null; 
		}
	}

	public void setCashslipchkSdData(String sdData) {
		if (cashslipchk != null) {
			cashslipchk.setSdData(sdData);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Start timestamp, 0L when the slot is empty.
	 */
	public long getCashslipchkTimestampStartUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampStartUnixTime();
		} else {
			return 0L; 
		}
	}

	public void setCashslipchkTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public long getCashslipchkTimestampEndUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampEndUnixTime();
		} else {
			return 0L; 
		}
	}

	public void setCashslipchkTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkStatusIndex() {
		if (cashslipchk != null) {
			return cashslipchk.getStatusIndex();
		} else {
			return 0; 
		}
	}

	public void setCashslipchkStatusIndex(int statusIndex) {
		if (cashslipchk != null) {
			cashslipchk.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Stores and announces the check slip without an event.
	 */
	public void setCashslipchk(IDto cashslipchk) {
		log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk, (CashSlipDto) cashslipchk);
		pcs.firePropertyChange("cashslipchk", this.cashslipchk, this.cashslipchk = (CashSlipDto) cashslipchk);
	}

	/**
	 * Update, reload and store cycle keyed cashslipchk.
	 */
	public void updateCashslipchk(IDto cashslipchk) {
		((IDTOService) dtoServices.get("cashslipchk")).update((CashSlipDto) cashslipchk);
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipchk"))
				.reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	public void reloadCashslipchk(IDto cashslipchk) {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipchk"))
				.reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	public void deleteCashslipchk(IDto cashslipchk) {
		((IDTOService) dtoServices.get("cashslipchk")).delete((CashSlipDto) cashslipchk);
	}

	// endregion

	// ------------------------------------------------------------------

	// region------------cashpay---------

	public IDto getCashpay() {
		// Returns the second payment slot.
		return cashpay;

	}

	/**
	 * No null guard on cashpay.
	 */
	public String getCashpayId() {
		return cashpay.getId();
	}

	/**
	 * Now as a DateTime; null only when no payment is held.
	 */
	public DateTime getCashpayNow() {
		if (cashpay != null) {
			return new DateTime(cashpay.getNow());
		} else {
			return null;
		}
	}

	public void setCashpayNow(DateTime now) {
		if (cashpay != null) {
			cashpay.setNow(now.toDate());
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public Double getCashpayAmount() {
		if (cashpay != null) {
			return cashpay.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashpayAmount(Double amount) {
		if (cashpay != null) {
			cashpay.setAmount(amount);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayReceipt() {
		if (cashpay != null) {
			return cashpay.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpayReceipt(String receipt) {
		if (cashpay != null) {
			cashpay.setReceipt(receipt);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public int getCashpayCardTypeID() {
		if (cashpay != null) {
			return cashpay.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpayCardTypeID(int cardTypeID) {
		if (cashpay != null) {
			cashpay.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayRegisterdrawer() {
		if (cashpay != null) {
			return cashpay.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpayRegisterdrawer(String registerdrawer) {
		if (cashpay != null) {
			cashpay.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Unguarded; it needs a held payment and a CashSlipDto.
	 */
	public void setCashpaySlip(IDto slip) {
		cashpay.setSlip((CashSlipDto) slip);
	}

	public void setCashpayDrawer(IDto drawer) {
		cashpay.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public String getCashpaySignatureBitmap() {
		if (cashpay != null) {
			return cashpay.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaySignatureBitmap(String signatureBitmap) {
		if (cashpay != null) {
			cashpay.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Sets the closing sum row; the argument must be a CashDrawerSumDto.
	 */
	public void setCashpayClose(IDto close) {
		cashpay.setClose((CashDrawerSumDto) close);
	}

	public void addToCashpayClosecount(IDto closecount) {
		cashpay.addToClosecount((CashDrawerSumDto) closecount);
	}

	public void removeFromCashpayClosecount(IDto closecount) {
		cashpay.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	/**
	 * Stores and announces the payment without an event.
	 */
	public void setCashpay(IDto cashpay) {
		log.debug("firePropertyChange(\"cashpay\",{},{}", this.cashpay, (CashPaymentDto) cashpay);
		pcs.firePropertyChange("cashpay", this.cashpay, this.cashpay = (CashPaymentDto) cashpay);
	}

	/**
	 * Update, reload and store cycle keyed cashpay.
	 */
	public void updateCashpay(IDto cashpay) {
		((IDTOService) dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpay"))
				.reload((CashPaymentDto) cashpay);
		setCashpay(dto);
	}

	public void reloadCashpay(IDto cashpay) {
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpay"))
				.reload((CashPaymentDto) cashpay);
		setCashpay(dto);
	}

	public void deleteCashpay(IDto cashpay) {
		((IDTOService) dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
	}

	// endregion

	// ------------------------------------------------------------------

	// region------------mystore---------

	public IDto getMystore() {
		// Returns the store slot.
		return mystore;

	}

	/**
	 * No null guard on mystore.
	 */
	public String getMystoreId() {
		return mystore.getId();
	}

	/**
	 * Store number, 0 for an empty slot.
	 */
	public int getMystoreStore_number() {
		if (mystore != null) {
			return mystore.getStore_number();
		} else {
			return 0;
		}
	}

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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
	}

	public void setMystoreStore_name(String store_name) {
		if (mystore != null) {
			mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public String getMystoreStore_street_address() {
		if (mystore != null) {
			return mystore.getStore_street_address();
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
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
		} else {
			return null;
		}
	}

	// dto setter and getter
	public void setMystoreStore_bic(String store_bic) {
		if (mystore != null)
			mystore.setStore_bic(store_bic);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_blz() {
		if (mystore != null)
			return mystore.getStore_blz();
		return null;
	}

	public void setMystoreStore_blz(String store_blz) {
		if (mystore != null)
			mystore.setStore_blz(store_blz);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_iban() {
		if (mystore != null)
			return mystore.getStore_iban();
		return null;
	}

	public void setMystoreStore_iban(String store_iban) {
		if (mystore != null)
			mystore.setStore_iban(store_iban);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_konto() {
		if (mystore != null)
			return mystore.getStore_konto();
		return null;
	}

	public void setMystoreStore_konto(String store_konto) {
		if (mystore != null)
			mystore.setStore_konto(store_konto);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Host() {
		if (mystore != null)
			return mystore.getWs_Host();
		return null;
	}

	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null)
			mystore.setWs_Host(ws_Host);
		else
			log.debug("mystoreService is null!");
	}

	/**
	 * Ws_Port, 0 for an empty slot.
	 */
	public int getMystoreWs_Port() {
		if (mystore != null)
			return mystore.getWs_Port();
		return 0;
	}

	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null)
			mystore.setWs_Port(ws_Port);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Service() {
		if (mystore != null)
			return mystore.getWs_Service();
		return null;
	}

	public void setMystoreWs_Service(String ws_Service) {
		if (mystore != null)
			mystore.setWs_Service(ws_Service);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Separator() {
		if (mystore != null)
			return mystore.getWs_Separator();
		return null;
	}

	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null)
			mystore.setWs_Separator(ws_Separator);
		else
			log.debug("mystoreService is null!");
	}

	/**
	 * EarliestAutoSwitchDay as an int, 0 for an empty slot.
	 */
	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null)
			return mystore.getEarliestAutoSwitchDay();
		return 0;
	}

	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null)
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		else
			log.debug("mystoreService is null!");
	}

	public int getMystoreNextDaysEarliestStart() {
		if (mystore != null)
			return mystore.getNextDaysEarliestStart();
		return 0;
	}

	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null)
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		else
			log.debug("mystoreService is null!");
	}

	public int getMystorePreviousDaysLatestEnd() {
		if (mystore != null)
			return mystore.getPreviousDaysLatestEnd();
		return 0;
	}

	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null)
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		else
			log.debug("mystoreService is null!");
	}

	/**
	 * The flag getters in this part return false for an empty slot.
	 */
	public boolean getMystoreBundlePricesScale() {
		if (mystore != null)
			return mystore.getBundlePricesScale();
		return Boolean.FALSE;
	}

	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null)
			mystore.setBundlePricesScale(bundlePricesScale);
		else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null)
			return mystore.getRebateScanPerItem();
		return Boolean.FALSE;
	}

	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null)
			mystore.setRebateScanPerItem(rebateScanPerItem);
		else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreCheck_BBD() {
		if (mystore != null)
			return mystore.getCheck_BBD();
		return Boolean.FALSE;
	}

	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null)
			mystore.setCheck_BBD(check_BBD);
		else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreLicenceConfirmation() {
		if (mystore != null)
			return mystore.getLicenceConfirmation();
		return Boolean.FALSE;
	}

	public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
		if (mystore != null)
			mystore.setLicenceConfirmation(licenceConfirmation);
		else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreExternalArchive() {
		if (mystore != null)
			return mystore.getExternalArchive();
		return Boolean.FALSE;
	}

	public void setMystoreExternalArchive(boolean externalArchive) {
		if (mystore != null)
			mystore.setExternalArchive(externalArchive);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreArchive() {
		if (mystore != null)
			return mystore.getArchive();
		return null;
	}

	public void setMystoreArchive(String archive) {
		if (mystore != null)
			mystore.setArchive(archive);
		else
			log.debug("mystoreService is null!");
	}

	/**
	 * Boxed maximum deposit, 0.0 for an empty slot.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if (mystore != null)
			return mystore.getMaxDepositForStaff();
		return 0.0d;
	}

	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
		if (mystore != null)
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStoresalutation() {
		if (mystore != null)
			return mystore.getStoresalutation();
		return null;
	}

	public void setMystoreStoresalutation(String storesalutation) {
		if (mystore != null)
			mystore.setStoresalutation(storesalutation);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStorepayement() {
		if (mystore != null)
			return mystore.getStorepayement();
		return null;
	}

	public void setMystoreStorepayement(String storepayement) {
		if (mystore != null)
			mystore.setStorepayement(storepayement);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreIfsNumber() {
		if (mystore != null)
			return mystore.getIfsNumber();
		return null;
	}

	public void setMystoreIfsNumber(String ifsNumber) {
		if (mystore != null)
			mystore.setIfsNumber(ifsNumber);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreBioControl() {
		if (mystore != null)
			return mystore.getBioControl();
		return null;
	}

	public void setMystoreBioControl(String bioControl) {
		if (mystore != null)
			mystore.setBioControl(bioControl);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreVerterinaryControlNo() {
		if (mystore != null)
			return mystore.getVerterinaryControlNo();
		return null;
	}

	public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
		if (mystore != null)
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreAuthorizedExporter() {
		if (mystore != null)
			return mystore.getAuthorizedExporter();
		return null;
	}

	public void setMystoreAuthorizedExporter(String authorizedExporter) {
		if (mystore != null)
			mystore.setAuthorizedExporter(authorizedExporter);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreCertifiedExporter() {
		if (mystore != null)
			return mystore.getCertifiedExporter();
		return null;
	}

	public void setMystoreCertifiedExporter(String certifiedExporter) {
		if (mystore != null)
			mystore.setCertifiedExporter(certifiedExporter);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_logo() {
		if (mystore != null)
			return mystore.getStore_logo();
		return null;
	}

	public void setMystoreStore_logo(String store_logo) {
		if (mystore != null)
			mystore.setStore_logo(store_logo);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_ustid() {
		if (mystore != null)
			return mystore.getStore_ustid();
		return null;
	}

	public void setMystoreStore_ustid(String store_ustid) {
		if (mystore != null)
			mystore.setStore_ustid(store_ustid);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_managing_director() {
		if (mystore != null)
			return mystore.getStore_managing_director();
		return null;
	}

	public void setMystoreStore_managing_director(String store_managing_director) {
		if (mystore != null)
			mystore.setStore_managing_director(store_managing_director);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_hrb() {
		if (mystore != null)
			return mystore.getStore_hrb();
		return null;
	}

	public void setMystoreStore_hrb(String store_hrb) {
		if (mystore != null)
			mystore.setStore_hrb(store_hrb);
		else
			log.debug("mystoreService is null!");
	}

	/**
	 * Adds a drawer to the store; it needs a held store and a CashDrawerDto.
	 */
	public void addToMystoreDrawers(IDto drawers) {
		mystore.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromMystoreDrawers(IDto drawers) {
		mystore.removeFromDrawers((CashDrawerDto) drawers);
	}

	/**
	 * Stores and announces the store without an event.
	 */
	public void setMystore(IDto mystore) {
		log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto)mystore);
		pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto)mystore);
	}
 
	/**
	 * Update, reload and store cycle keyed mystore.
	 */
	public void updateMystore(IDto mystore) { 
		((IDTOService<MstoreDto>) dtoServices.get("mystore")).update((MstoreDto) mystore);
		MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		setMystore(dto); 
  	}

	public void reloadMystore(IDto mystore) {
		MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		setMystore(dto);
	}

	public void deleteMystore(IDto mystore) {
		((IDTOService<MstoreDto>) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	} 
  
	/**
	 * Returns the drawer selected in the safe table.
	 */
	public IDto getSafedrawertbl() {
		return safedrawertbl;
	}

	/**
	 * Throws NullPointerException when no safe drawer is selected.
	 */
	public String getSafedrawertblId() {
		return safedrawertbl.getId();
	}

	public String getSafedrawertblDrawerNumber() {
		if (safedrawertbl != null)
			return safedrawertbl.getDrawerNumber();
		return null;
	}

	public void setSafedrawertblDrawerNumber(String drawerNumber) {
		if (safedrawertbl != null)
			safedrawertbl.setDrawerNumber(drawerNumber);
		else
			log.debug("safedrawertblService is null!");
	}

	public String getSafedrawertblDrawerDescription() {
		if (safedrawertbl != null)
			return safedrawertbl.getDrawerDescription();
		return null;
	}

	public void setSafedrawertblDrawerDescription(String drawerDescription) {
		if (safedrawertbl != null)
			safedrawertbl.setDrawerDescription(drawerDescription);
		else
			log.debug("safedrawertblService is null!");
	}

	public String getSafedrawertblBarcode() {
		if (safedrawertbl != null)
			return safedrawertbl.getBarcode();
		return null;
	}

	public void setSafedrawertblBarcode(String barcode) {
		if (safedrawertbl != null)
			safedrawertbl.setBarcode(barcode);
		else
			log.debug("safedrawertblService is null!");
	}

	public void setSafedrawertblStore(IDto store) {
		safedrawertbl.setStore((MstoreDto) store);
	}

	public String getSafedrawertblCurrentRegister() {
		if (safedrawertbl != null)
			return safedrawertbl.getCurrentRegister();
		return null;
	}

	public void setSafedrawertblCurrentRegister(String currentRegister) {
		if (safedrawertbl != null)
			safedrawertbl.setCurrentRegister(currentRegister);
		else
			log.debug("safedrawertblService is null!");
	}

	public Date getSafedrawertblCurrentBusinessDay() {
		if (safedrawertbl != null)
			return safedrawertbl.getCurrentBusinessDay();
		return null;
	}

	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (safedrawertbl != null)
			safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		else
			log.debug("safedrawertblService is null!");
	}

	/**
	 * Safe flag, false for an empty selection. safefilter selects rows whose safe property is
	 * true.
	 */
	public boolean getSafedrawertblSafe() {
		if (safedrawertbl != null)
			return safedrawertbl.getSafe();
		return Boolean.FALSE;
	}

	public void setSafedrawertblSafe(boolean safe) {
		if (safedrawertbl != null)
			safedrawertbl.setSafe(safe);
		else
			log.debug("safedrawertblService is null!");
	}

	public boolean getSafedrawertblUnrelatable() {
		if (safedrawertbl != null)
			return safedrawertbl.getUnrelatable();
		return Boolean.FALSE;
	}

	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if (safedrawertbl != null)
			safedrawertbl.setUnrelatable(unrelatable);
		else
			log.debug("safedrawertblService is null!");
	}

	public boolean getSafedrawertblAutoAdaptionDay() {
		if (safedrawertbl != null)
			return safedrawertbl.getAutoAdaptionDay();
		return Boolean.FALSE;
	}

	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (safedrawertbl != null)
			safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		else
			log.debug("safedrawertblService is null!");
	}

	public boolean getSafedrawertblDeviationInClose() {
		if (safedrawertbl != null)
			return safedrawertbl.getDeviationInClose();
		return Boolean.FALSE;
	}

	public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
		if (safedrawertbl != null)
			safedrawertbl.setDeviationInClose(deviationInClose);
		else
			log.debug("safedrawertblService is null!");
	}

	/**
	 * Adds a day; it needs a selected safe drawer and a CashDrawerDayDto.
	 */
	public void addToSafedrawertblDays(IDto days) {
		safedrawertbl.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromSafedrawertblDays(IDto days) {
		safedrawertbl.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToSafedrawertblRegisters(IDto registers) {
		safedrawertbl.addToRegisters((CashRegisterDrawersDto) registers);
	}

	public void removeFromSafedrawertblRegisters(IDto registers) {
		safedrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	public String getSafedrawertblDkname() {
		if (safedrawertbl != null)
			return safedrawertbl.getDkname();
		return null;
	}

	public void setSafedrawertblDkname(String dkname) {
		if (safedrawertbl != null)
			safedrawertbl.setDkname(dkname);
		else
			log.debug("safedrawertblService is null!");
	}

	/**
	 * Sends onSelection under the same rule as the other table selections: a state machine is
	 * attached, old and new are not both null, and old is null or unequal to new. The event comes
	 * before the assignment and the property change.
	 */
	public void setSafedrawertbl(IDto safedrawertbl) {
		if (statemachine != null &&
			((this.safedrawertbl != null || safedrawertbl != null)
			&& (this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto)safedrawertbl)))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
 		}
 		
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto)safedrawertbl);
		pcs.firePropertyChange("safedrawertbl", this.safedrawertbl, this.safedrawertbl = (CashDrawerDto)safedrawertbl);
	}
	
	/**
	 * The reloaded copy passes through setSafedrawertbl, so onSelection may be sent again if it
	 * does not equal the held drawer.
	 */
	public void updateSafedrawertbl(IDto safedrawertbl) { 
		((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto); 
  	}

	public void reloadSafedrawertbl(IDto safedrawertbl) {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * Deletes through the service; the selection remains.
	 */
	public void deleteSafedrawertbl(IDto safedrawertbl) {
		((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	} 
  
	/**
	 * Fills dtoList with DTO class names as keys and this class's property names as values, in the
	 * order the properties are declared.
	 */
	public void init(String host, int port) {
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawertbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawer");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawers");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "cashdrawerdaytbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "cashdrawerday");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "cashdrawerdaychk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclose");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "drawerclosetbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "drawercurrencytbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "closecurrency");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "drawercurrency");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "drawersumtbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "drawersumsel");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpayment");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "slip");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "pos");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerZreportDto", "rep");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "drawersuminout");
		dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpay");
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
	}

}
