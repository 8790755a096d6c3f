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

/*
 * Close-day data fields and the filter properties with their setters and
 * getters, which build container filters from state machine function results.
 */
@SuppressWarnings("serial")
public class DataControl extends AbstractDataProvider{
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");

	private Map<String, String> dtoList = new HashMap<String, String>();

	private CashDrawerDto cashdrawertbl;

	private CashDrawerDto cashdrawer;

	private CashDrawerDto cashdrawerchk;

	private CashRegisterDrawersDto cashregisterdrawers;

	private CashDrawerDayDto cashdrawerdaytbl;

	private CashDrawerDayDto cashdrawerday;

	private CashDrawerDayDto cashdrawerdaychk;

	private CashDrawerCloseDto cashdrawerclose;

	private CashDrawerCloseDto drawerclosetbl;

	private CashDrawerCurrencyDto drawercurrencytbl;

	private CashDrawerCurrencyDto closecurrency;

	private CashDrawerCurrencyDto drawercurrency;

	private CashDrawerSumDto drawersumtbl;

	private CashDrawerSumDto drawersumsel;

	private CashPaymentDto cashpayment;

	private CashSlipDto slip;

	private CashPositionDto pos;

	private CashDrawerZreportDto rep;

	private CashDrawerSumInOutDto drawersuminout;

	private SystemproductTypeDto sysprodtype;

	private CashSlipDto cashslipchk;

	private CashPaymentDto cashpay;

	private MstoreDto mystore;

	private CashDrawerDto safedrawertbl;

	/**
	 * Returns the map itself, so changes by the caller show up here.
	 */
	public Map<String, String> getDtoList() {
		return dtoList;
	}

	/**
	 * Sentinel for "no restriction". Builders return this exact instance, and callers test for it
	 * with ==, so an equal filter built elsewhere is not recognised as a sentinel.
	 */
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");

	private String alwaysFalseFilterProperty = "";

	/**
	 * Pattern used by the always-false Like; callers rely only on it being compared against the
	 * property held in alwaysFalseFilterProperty.
	 */
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei\u00a7hr4eas3$ed6se_ALWAYS_FALSE_FILTER";

	/**
	 * Sentinel for "match nothing", also compared by identity. It keeps the property name it was
	 * built with, even after alwaysFalseFilterProperty is reassigned.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

	private Container.Filter safefilter;

	private Boolean safefilterEnabled;

	private Container.Filter filterdaysopen;

	private Boolean filterdaysopenEnabled;

	private Container.Filter filterdayopen;

	private Boolean filterdayopenEnabled;

	private Container.Filter filterdayclosed;

	private Boolean filterdayclosedEnabled;

	private Container.Filter filtercloses;

	private Boolean filterclosesEnabled;

	private Container.Filter filterdayclose;

	private Boolean filterdaycloseEnabled;

	private Container.Filter filterwithdraw;

	private Boolean filterwithdrawEnabled;

	private Container.Filter filterclosediff;

	private Boolean filterclosediffEnabled;

	private Container.Filter filterdayinout;

	private Boolean filterdayinoutEnabled;

	private Container.Filter filterdaysums;

	private Boolean filterdaysumsEnabled;


	public Container.Filter getSafefilter() {
		return safefilter;
	}
	

	private Container.Filter setSafefilterCompare1() {
		return new Compare.Equal("safe", true);
	}

	/**
	 * Maps the built filter to the published value. If create is true and the result is the false
	 * sentinel, a new Like is published using the current alwaysFalseFilterProperty. If create is
	 * true and the result is a real filter, that filter is published. If create is false or the
	 * result is the true sentinel, null is published, meaning no filter. A null create throws
	 * NullPointerException on unboxing.
	 */
	public void setSafefilter(Boolean create) {
		Container.Filter many2oneFilter = setSafefilterCompare1();
		if (create && many2oneFilter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, "new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// Arguments are evaluated left to right, so the old value is read before the
			// assignment stores the new one.
			pcs.firePropertyChange("safefilter",safefilter, safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && many2oneFilter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, many2oneFilter);
			pcs.firePropertyChange("safefilter", safefilter, safefilter = many2oneFilter);
		} else {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, null);
			pcs.firePropertyChange("safefilter", safefilter, safefilter = null);
		}
	}

	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	/**
	 * The enabled flag is published first, then the filter is rebuilt from the same flag.
	 * Listeners of the flag therefore still see the previous filter.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		pcs.firePropertyChange("safefilterEnabled",this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
		setSafefilter(safefilterEnabled);
	}

	public Container.Filter getFilterdaysopen() {
		return filterdaysopen;
	}
	

	private Container.Filter setFilterdaysopenIsNull2() {
		return new IsNull("finalClose");
	}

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

	public void setFilterdaysopenEnabled(Boolean filterdaysopenEnabled) {
		log.debug("firePropertyChange(\"filterdaysopenEnabled\",{},{}", this.filterdaysopenEnabled, filterdaysopenEnabled);
		pcs.firePropertyChange("filterdaysopenEnabled",this.filterdaysopenEnabled, this.filterdaysopenEnabled = filterdaysopenEnabled);
		setFilterdaysopen(filterdaysopenEnabled);
	}

	public Container.Filter getFilterdayopen() {
		return filterdayopen;
	}
	

	/**
	 * Casts the function library result to String, so a non-String result throws
	 * ClassCastException.
	 */
	private Container.Filter setFilterdayopenCompare3() {
		return new Compare.Equal("drawer.id", (String)
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.close.functionlibraries.Close", "getDrawerId"));
	}

	private Container.Filter setFilterdayopenIsNull4() {
		return new IsNull("finalClose");
	}

	/**
	 * Combines the sub-filters. A false sentinel returns at once, and later builders and their
	 * function calls are then skipped. True sentinels are dropped. With no filters left it returns
	 * the true sentinel, with one it returns that filter, and with two or more an And. For
	 * example, a drawer id compare plus IsNull("finalClose") yields an And of both.
	 */
	private Container.Filter setFilterdayopenAnd5() {
		ArrayList<Container.Filter> filters = new ArrayList<Container.Filter>();
		Container.Filter filter = setFilterdayopenCompare3();
		if (filter == ALWAYS_FALSE_FILTER) {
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
			// Copies into a Container.Filter[] because toArray() alone gives Object[].
			return new And(Arrays.copyOf(filters.toArray(), filters.size(), Container.Filter[].class));
		}
	}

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

	public void setFilterdayopenEnabled(Boolean filterdayopenEnabled) {
		log.debug("firePropertyChange(\"filterdayopenEnabled\",{},{}", this.filterdayopenEnabled, filterdayopenEnabled);
		pcs.firePropertyChange("filterdayopenEnabled",this.filterdayopenEnabled, this.filterdayopenEnabled = filterdayopenEnabled);
		setFilterdayopen(filterdayopenEnabled);
	}

	public Container.Filter getFilterdayclosed() {
		return filterdayclosed;
	}
	

	private Container.Filter setFilterdayclosedIsNull6() {
		return new IsNull("finalClose");
	}

	/**
	 * Inverts the sentinels instead of wrapping them, so Not never wraps a sentinel. A false
	 * sentinel becomes true and a true one becomes false; a real filter gets Not around it.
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

	public void setFilterdayclosedEnabled(Boolean filterdayclosedEnabled) {
		log.debug("firePropertyChange(\"filterdayclosedEnabled\",{},{}", this.filterdayclosedEnabled, filterdayclosedEnabled);
		pcs.firePropertyChange("filterdayclosedEnabled",this.filterdayclosedEnabled, this.filterdayclosedEnabled = filterdayclosedEnabled);
		setFilterdayclosed(filterdayclosedEnabled);
	}

	public Container.Filter getFiltercloses() {
		return filtercloses;
	}
	

	private Container.Filter setFilterclosesCompare8() {
		return new Compare.Equal("drawer.id", (String)
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getDayId"));
	}

	private Container.Filter setFilterclosesCompare9() {
		return new Compare.Equal("finished", true);
	}

	/**
	 * Same combination rule as setFilterdayopenAnd5: a false sentinel short-circuits, true
	 * sentinels are dropped, and a single remaining filter is returned unwrapped.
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

	public void setFilterclosesEnabled(Boolean filterclosesEnabled) {
		log.debug("firePropertyChange(\"filterclosesEnabled\",{},{}", this.filterclosesEnabled, filterclosesEnabled);
		pcs.firePropertyChange("filterclosesEnabled",this.filterclosesEnabled, this.filterclosesEnabled = filterclosesEnabled);
		setFiltercloses(filterclosesEnabled);
	}

	public Container.Filter getFilterdayclose() {
		return filterdayclose;
	}
	

	private Container.Filter setFilterdaycloseCompare11() {
		return new Compare.Equal("close.drawer.drawer.drawer.id", (String)
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getDayId"));
	}

	/**
	 * An exact "%" pattern matches every name, so the true sentinel is returned and no Like is
	 * built. This also sets alwaysFalseFilterProperty, which later new always-false Likes will
	 * target. A null pattern throws NullPointerException at equals.
	 */
	private Container.Filter setFilterdaycloseLike12() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getCurrencyNamePat")).equals("%")) {
			alwaysFalseFilterProperty = "curency.name";
			return ALWAYS_TRUE_FILTER;
		} else {
			// The third argument false makes the match case-insensitive. The pattern is fetched
			// again here rather than reused from the check above.
			return new Like("curency.name", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getCurrencyNamePat"), false);
		}
	}

	/**
	 * "%" means any payment method id, giving the true sentinel and retargeting
	 * alwaysFalseFilterProperty to this property.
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
	 * "%" means any payment method name, giving the true sentinel and retargeting
	 * alwaysFalseFilterProperty to this property.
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
	 * "%" means any close name, giving the true sentinel and retargeting alwaysFalseFilterProperty
	 * to this property.
	 */
	private Container.Filter setFilterdaycloseLike15() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getSumCardId")).equals("%")) {
			alwaysFalseFilterProperty = "close.name";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("close.name", (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Day", "getSumCardId"), false);
		}
	}

}
