package net.pelnono.app.pos.common.day.statemachines.closeday;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;
import com.vaadin.data.util.filter.Not;
import com.vaadin.data.util.filter.Or;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;

import net.pelnono.app.pos.common.day.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");

	// Sentinel filters: compared by identity to simplify And/Or/Not combinations.
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");

	/**
	 * Shared by every filter in this class. Each "%" shortcut in the Like builders overwrites it,
	 * and the setters read it when they store an always-false Like. The stored filter therefore
	 * names whichever property was set last, or "" if none was.
	 */
	private String alwaysFalseFilterProperty = "";

	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei\u00a7hr4eas3$ed6se_ALWAYS_FALSE_FILTER";

	/**
	 * Built once at field initialisation with the property as it was then. Later changes to
	 * alwaysFalseFilterProperty do not alter this instance, which only serves as an identity
	 * marker for the combinators.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

	private Container.Filter filterdayclose;

	/**
	 * Or over the parts: an always-true part makes the whole Or true at once, and always-false
	 * parts are dropped. With no parts left the result is always-false, and a single part is
	 * returned unwrapped.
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
		if (filterParts.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		}
		if (filterParts.size() == 1) {
			return filterParts.get(0);
		}
		// copyOf turns the Object[] from toArray into a Container.Filter[] for the Or constructor.
		return new Or(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
	}

	private Container.Filter setFilterdaycloseCompare17() {
		return new Compare.Equal("slip.payed",
				(java.lang.Boolean) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "noStatusRestriction", new Object[] {}));
	}

	private Container.Filter setFilterdaycloseCompare18() {
		return new Compare.Equal("slip.status",
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getPaySlipStatusOne", new Object[] {}));
	}

	private Container.Filter setFilterdaycloseCompare19() {
		return new Compare.Equal("slip.status",
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getPaySlipStatusTwo", new Object[] {}));
	}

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
	 * And over the parts, the dual of the Or builders: an always-false part ends the call at once,
	 * and always-true parts are dropped. With no parts left the result is always-true, and one
	 * part is returned unwrapped. Parts are built in order, so a false part skips building the
	 * ones after it.
	 */
	private Container.Filter setFilterdaycloseAnd21() {
		ArrayList<Container.Filter> filterParts = new ArrayList<Container.Filter>();
		Container.Filter part;
		part = setFilterdaycloseCompare11();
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
		return new And(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
	}

	/**
	 * This will create filterdayclose based on its properties.
	 * 
	 * @param create
	 */
	public void setFilterdayclose(Boolean create) {
		Container.Filter filter = setFilterdaycloseAnd21();
		// create is unboxed, so passing null throws a NullPointerException. An always-false result
		// is stored as a fresh Like on the current alwaysFalseFilterProperty rather than as the
		// sentinel. An always-true result, or create false, stores null, meaning no filter. The
		// sub-filters are built, and the function library called, even when create is false.
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"filterdayclose\",{},{}", this.filterdayclose,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// Arguments are evaluated left to right, so the previous filter is read before the
			// assignment runs and listeners get old and new correctly. PropertyChangeSupport sends
			// no event when both values are equal and non-null.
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

	private Boolean filterdaycloseEnabled;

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
		// The Enabled event fires before the filter is rebuilt, so its listeners still see the
		// previous filter. The flag is also passed on as the create argument, so null here fails
		// in setFilterdayclose.
		this.pcs.firePropertyChange("filterdaycloseEnabled", this.filterdaycloseEnabled,
				this.filterdaycloseEnabled = filterdaycloseEnabled);
		setFilterdayclose(filterdaycloseEnabled);
	}

	private Container.Filter filterwithdraw;

	public Container.Filter getFilterwithdraw() {
		return this.filterwithdraw;
	}

	private Container.Filter setFilterwithdrawCompare22() {
		return new Compare.Equal("slip.payments.close.drawer.drawer.drawer.id",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getDayId", new Object[] {}));
	}

	private Container.Filter setFilterwithdrawCompare23() {
		return new Compare.Equal("slip.status",
				StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getPaySlipStatusOne", new Object[] {}));
	}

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

	private Boolean filterwithdrawEnabled;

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
		setFilterwithdraw(filterwithdrawEnabled);
	}

	private Container.Filter filterclosediff;

	public Container.Filter getFilterclosediff() {
		return this.filterclosediff;
	}

	private Container.Filter setFilterclosediffCompare25() {
		return new Compare.Equal("drawer.drawer.drawer.id",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getDayId", new Object[] {}));
	}

	private Container.Filter setFilterclosediffLike26() {
		String filterexpression = (String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
				"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getCurrencyNamePat", new Object[] {});
		// A bare "%" matches everything, so this part becomes the always-true sentinel and drops
		// out of the enclosing And. Otherwise the library function is called a second time for the
		// pattern, matched case-insensitively. A null result throws here.
		if (filterexpression.equals("%")) {
			alwaysFalseFilterProperty = "drawer.currency.name";
			return ALWAYS_TRUE_FILTER;
		}
		return new Like("drawer.currency.name",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getCurrencyNamePat", new Object[] {}),
				false);
	}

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
	 * Either method.name or name may match. A "%" pattern on either side makes the whole Or
	 * always-true, which then drops out of the And in setFilterclosediffAnd32.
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

	private Container.Filter setFilterclosediffCompare30() {
		return new Compare.Equal("difference.amount", (Integer) 0);
	}

	/**
	 * Turns the sentinels round: Not of always-false is always-true and the reverse; any other
	 * filter is wrapped. The inner filter here is never a sentinel, so the result keeps only rows
	 * whose difference.amount is not 0.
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

	private Boolean filterclosediffEnabled;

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
		setFilterclosediff(filterclosediffEnabled);
	}

	private Container.Filter filterdayinout;

	public Container.Filter getFilterdayinout() {
		return this.filterdayinout;
	}

	private Container.Filter setFilterdayinoutCompare33() {
		return new Compare.Equal("drawer.drawer.drawer.id",
				(String) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getDayId", new Object[] {}));
	}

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

	private Container.Filter setFilterdayinoutCompare35() {
		// Strictly greater, so an amount of 0.0 is excluded while 0.01 passes.
		return new Compare.Greater("amount", 0.0);
	}

	private Container.Filter setFilterdayinoutCompare36() {
		// Also strict: with a limit of 3, ordering 3 is excluded and 4 passes.
		return new Compare.Greater("ordering",
				(java.lang.Integer) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getLimOrdIn", new Object[] {}));
	}

}
