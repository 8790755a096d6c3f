package net.pelnono.app.pos.common.day.statemachines.closeday;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;
import com.vaadin.data.util.filter.Not;
import com.vaadin.data.util.filter.Or;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import net.pelnono.app.pos.common.day.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the close-day state machine's cash drawer selection and two container filters, and reports
 * changes through pcs property events.
 */
@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol."
			+ "net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");

	private CashDrawerDto cashdrawertbl;

	private CashDrawerDto cashdrawer;

	/**
	 * Sentinel meaning "no restriction". The builders compare it by identity (==), so it must stay
	 * a single instance; an equal new Like would not be recognised.
	 */
	private Filter ALWAYS_TRUE_FILTER = new Like(0, "%");

	private String alwaysFalseFilterProperty = "";

	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";

	/**
	 * Sentinel meaning "matches nothing", also compared by identity. It relies on no item having
	 * this value under the empty property id.
	 */
	private Filter ALWAYS_FALSE_FILTER = new Like(this.alwaysFalseFilterProperty,
			this.alwaysFalseFilterValue);

	private Filter filterdayinout;

	private Boolean filterdayinoutEnabled;

	private Filter filterdaysums;

	private Boolean filterdaysumsEnabled;

	/**
	 * And-builder rule used throughout: a false part makes the whole result false, true parts are
	 * dropped, no parts left gives true, and a single part is returned unwrapped.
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

	private Filter setFilterdayinoutCompare38() {
		return new Compare.LessOrEqual("amount", 0.0);
	}

	/**
	 * The limit is fetched from the function library each time the filter is rebuilt. The result
	 * is cast to Integer, so any other return type throws ClassCastException here.
	 */
	private Filter setFilterdayinoutCompare39() {
		return new Compare.Greater("ordering",
				(Integer) StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine,
						"net.pelnono.app.pos.common.bof.functionlibraries.Day", "getLimOrdOut"));
	}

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
	 * Or-builder, the dual of the And rule: a true part makes the whole result true, false parts
	 * are dropped, and no parts left gives false.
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
	 * Top-level dayinout filter: the first two parts AND the OR of the two conjunctions built
	 * above.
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
	 * create is unboxed, so a null argument throws NullPointerException. Passing false, or a build
	 * result of "no restriction", stores null instead of a filter.
	 */
	public void setFilterdayinout(Boolean create) {
		Filter filter = setFilterdayinoutAnd42();
		// A fresh Like with the sentinel's property and value is stored, not the sentinel itself.
		// Listeners get a filter that matches nothing, and later identity checks never mistake it
		// for the sentinel.
		if (create && (filter == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"filterdayinout\",{},{}", this.filterdayinout,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			this.pcs.firePropertyChange("filterdayinout", this.filterdayinout,
					(this.filterdayinout = new Like(this.alwaysFalseFilterProperty,
							this.alwaysFalseFilterValue)));
		} else if (create && (filter != ALWAYS_TRUE_FILTER)) {
			log.debug("firePropertyChange(\"filterdayinout\",{},{}", this.filterdayinout, filter);
			// The old value argument is read before the assignment inside the call runs. The event
			// therefore carries both the previous and the new filter.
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
	 * The flag is published first, then the filter is rebuilt from the same flag. Disabling
	 * therefore also clears filterdayinout to null.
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

	private Filter setFilterdaysumsCompare43() {
		return new Compare.Equal("amount", 0);
	}

	/**
	 * Negation swaps the sentinels, so a constant inner filter never gets wrapped in a Not.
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

	private Filter setFilterdaysumsCompare45() {
		return new Compare.Equal("difference.amount", 0);
	}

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
	 * Keeps rows where both amount and difference.amount are nonzero. A zero in either field
	 * excludes the row.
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
	 * Same rules as setFilterdayinout: a null create throws, and false clears the filter to null.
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
	 * The enabled flag drives the rebuild. Disabling leaves filterdaysums null.
	 */
	public void setFilterdaysumsEnabled(Boolean filterdaysumsEnabled) {
		log.debug("firePropertyChange(\"filterdaysumsEnabled\",{},{}", this.filterdaysumsEnabled,
				filterdaysumsEnabled);
		this.pcs.firePropertyChange("filterdaysumsEnabled", this.filterdaysumsEnabled,
				this.filterdaysumsEnabled = filterdaysumsEnabled);
		setFilterdaysums(filterdaysumsEnabled);
	}

	public IDto getCashdrawertbl() {
		return cashdrawertbl;
	}

	/**
	 * Requires a selected drawer. A null cashdrawertbl throws NullPointerException here, unlike
	 * the null-guarded getters.
	 */
	public String getCashdrawertblId() {
		return cashdrawertbl.getId();
	}

	public String getCashdrawertblDrawerNumber() {
		// Getters return null or false when no drawer is selected. Setters only log and drop the
		// value.
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDrawerNumber();
		}
		return null;
	}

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
	 * Not null-guarded. It also throws ClassCastException unless store is an MstoreDto.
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
	 * Not null-guarded. The argument must be a CashDrawerDayDto.
	 */
	public void addToCashdrawertblDays(IDto days) {
		cashdrawertbl.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawertblDays(IDto days) {
		cashdrawertbl.removeFromDays((CashDrawerDayDto) days);
	}

	/**
	 * Not null-guarded. The argument must be a CashRegisterDrawersDto.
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
	 * The argument must be a CashDrawerDto or null.
	 */
	public void setCashdrawertbl(IDto cashdrawertbl) {
		// The trigger fires only when a state machine is attached and the selection changes,
		// meaning exactly one side is null or the two differ by equals. Reselecting an equal
		// drawer sends no event.
		if ((statemachine != null) && ((this.cashdrawertbl != null)
				|| (cashdrawertbl != null)) && ((this.cashdrawertbl == null)
						|| !this.cashdrawertbl.equals((CashDrawerDto) cashdrawertbl))) {
			// The event is processed before the field is assigned. Handlers run during
			// onDrawerSelection still see the previous drawer.
			statemachine.processEvent(this.statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawertbl\",{},{}", this.cashdrawertbl,
				(CashDrawerDto) cashdrawertbl);
		this.pcs.firePropertyChange("cashdrawertbl", this.cashdrawertbl,
				this.cashdrawertbl = (CashDrawerDto) cashdrawertbl);
	}

	/**
	 * Update is followed by a reload, so the field holds the persisted state rather than the
	 * caller's instance. If the reloaded DTO differs by equals, onDrawerSelection is triggered
	 * again.
	 */
	public void updateCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService) dtoServices.get("cashdrawertbl")).update((CashDrawerDto) cashdrawertbl);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Replacing the selection with the reloaded DTO goes through setCashdrawertbl. It can
	 * therefore fire onDrawerSelection and the cashdrawertbl property event.
	 */
	public void reloadCashdrawertbl(IDto cashdrawertbl) {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawertbl"))
				.reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Only deletes through the service. The cashdrawertbl field keeps pointing at the deleted DTO
	 * until it is set again.
	 */
	public void deleteCashdrawertbl(IDto cashdrawertbl) {
		((IDTOService) dtoServices.get("cashdrawertbl")).delete((CashDrawerDto) cashdrawertbl);
	}

	/**
	 * Separate slot from cashdrawertbl. Changing one never changes the other.
	 */
	public IDto getCashdrawer() {
		return cashdrawer;
	}

	/**
	 * Requires cashdrawer to be set. Otherwise this throws NullPointerException.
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
	 * Not null-guarded. It throws ClassCastException unless store is an MstoreDto.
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

}
