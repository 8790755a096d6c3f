/*
 * Holds the records a shop-in-shop state machine works on: nine DTO holders (registers, slips, a
 * position, customers, a payment method) and two container filters, with null-guarded accessors
 * for each DTO field. Field setters write into the held DTO without notice, while holder setters
 * replace the DTO and fire a property change. The register, slip and customer table holders first
 * send the statemachine a trigger when the selection changes. Update, reload and delete use the
 * IDTOService kept in the inherited dtoServices map under the holder's name, and update and reload
 * re-select the reloaded copy. Filters are rebuilt from function-library lookups only when their
 * setters run.
 */
package net.pelnono.app.pos.common.sis.statemachines.shopinshop;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;
import net.pelnono.app.pos.common.sis.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import org.joda.time.DateTime;
import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;

/**
 * Extends AbstractDataProvider, which supplies the statemachine, pcs and dtoServices members used
 * throughout; none of them is assigned in this class. pcs and dtoServices are dereferenced without
 * checks, so they must be ready before any holder setter or any update, reload or delete call,
 * whereas statemachine is tested for null before each use.
 */
@SuppressWarnings("all")
public class SisDataControl extends AbstractDataProvider {
	
	/**
	 * Uses a fixed logger name rather than the class object; every holder change, every filter
	 * change and every field setter called while nothing is held writes a debug line here.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.sis.statemachines.shopinshop.SisDataControl");
	/**
	 * Maps a DTO's fully qualified class name to the attribute name this provider uses for it, as
	 * filled by init; getDtoList hands out this same map rather than a copy, so a caller's changes
	 * show up here too.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();

	public Map<String, String> getDtoList() 
	{
		return this.dtoList;
	}

	// business fields
	private CashRegisterDto cashregistertbl;
	/**
	 * Second register holder beside cashregistertbl with the same fields, but setCashregister
	 * sends no state machine event when it changes.
	 */
	private CashRegisterDto cashregister;
	/**
	 * Slip chosen in the slip table; replacing it through setCashsliptbl with a different slip
	 * sends onSlipSelection to the state machine.
	 */
	private CashSlipDto cashsliptbl;
	/**
	 * Slip holder with the same fields as cashsliptbl; setCashslip only fires the property change
	 * and sends no state machine event.
	 */
	private CashSlipDto cashslip;
	/**
	 * Third slip holder; its update, reload and delete go through the service stored under the key
	 * cashslipupd.
	 */
	private CashSlipDto cashslipupd;
	/**
	 * The single position holder; both its slip link and its shop link take a CashSlipDto.
	 */
	private CashPositionDto cashpositiontbl;
	/**
	 * Customer chosen in the customer table; a changed selection sends onCustomerSelection before
	 * the property change fires.
	 */
	private McustomerDto customertbl;
	/**
	 * Second customer holder, served by the service under the key customerchk and replaced without
	 * any state machine event.
	 */
	private McustomerDto customerchk;
	/**
	 * Payment method holder, the only one typed CashPaymentMethodDto; the customers collection on
	 * it takes McustomerDto entries.
	 */
	private CashPaymentMethodDto paymethod;
	// filtering
	// ALWAYS_TRUE_FILTER...shows all entities
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(0, "%");
	// ALWAYS_FALSE_FILTER...shows no entities
	private String alwaysFalseFilterProperty = "";
	/**
	 * Value for a Like that should match no row, always paired with alwaysFalseFilterProperty; the
	 * string is used as it stands.
	 */
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * Built once at construction, so it keeps the empty property name present then; later writes
	 * to alwaysFalseFilterProperty only reach the fresh Like that the filter setters build.
	 * Builders return this exact instance and callers compare by reference, so an equal but
	 * separate Like is not treated as the sentinel.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(
			this.alwaysFalseFilterProperty, this.alwaysFalseFilterValue);
	// filtering fields
	private Container.Filter registerfilter;

	/**
	 * Returns null after setRegisterfilter ran with create false, or after the built filter was
	 * the always-true sentinel.
	 */
	public Container.Filter getRegisterfilter() {
		return this.registerfilter;
	}

	/**
	 * Builds the only component of the register filter, rows whose shopinshop property equals
	 * Boolean true, as a new Compare.Equal on each call.
	 */
	private Container.Filter setRegisterfilterCompare1() {
		Container.Filter registerfilter = null;

		registerfilter = new Compare.Equal("shopinshop", true);
		return registerfilter;
	}

	/**
	 * Recomputes registerfilter and fires its change. create is unboxed by the && tests, so it
	 * must not be null. With create true the built filter is stored, or a fresh always-false Like
	 * if the builder returned that sentinel. With create false, or when the builder returned the
	 * always-true sentinel, the filter becomes null.
	 */
	public void setRegisterfilter(Boolean create) {
		Container.Filter newFilter = setRegisterfilterCompare1();
		if (create && newFilter == this.ALWAYS_FALSE_FILTER) {
			this.log.debug("firePropertyChange(\"registerfilter\",{},{}",
					this.registerfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// Java evaluates the arguments left to right, so the old filter is read before the
			// assignment in the third argument runs; listeners therefore get the true previous
			// value, and the field already holds the new one when they are called.
			this.pcs.firePropertyChange("registerfilter", this.registerfilter,
					this.registerfilter = new Like(
							this.alwaysFalseFilterProperty,
							this.alwaysFalseFilterValue));
		} else if (create && newFilter != this.ALWAYS_TRUE_FILTER) {
			this.log.debug("firePropertyChange(\"registerfilter\",{},{}",
					this.registerfilter, newFilter);
			// For example create true stores Equal(shopinshop, true) and reports the previous
			// filter, possibly null, as the old value.
			this.pcs.firePropertyChange("registerfilter", this.registerfilter,
					this.registerfilter = newFilter);
		} else {
			this.log.debug("firePropertyChange(\"registerfilter\",{},{}",
					this.registerfilter, null);
			// With create false the old filter is reported and replaced by null in the same call.
			this.pcs.firePropertyChange("registerfilter", this.registerfilter,
					this.registerfilter = null);
		}
	}

	/**
	 * Null until setRegisterfilterEnabled first runs.
	 */
	private Boolean registerfilterEnabled;

	public Boolean getRegisterfilterEnabled() {
		return this.registerfilterEnabled;
	}

	/**
	 * Fires the flag change first and then rebuilds the filter, so listeners of
	 * registerfilterEnabled run while registerfilter still holds its previous value.
	 */
	public void setRegisterfilterEnabled(Boolean registerfilterEnabled) {
		this.log.debug("firePropertyChange(\"registerfilterEnabled\",{},{}",
				this.registerfilterEnabled, registerfilterEnabled);
		this.pcs.firePropertyChange("registerfilterEnabled",
				this.registerfilterEnabled,
				this.registerfilterEnabled = registerfilterEnabled);
		// true builds and stores the shopinshop filter, and false clears it to null; a null flag
		// throws NullPointerException when setRegisterfilter unboxes it.
		setRegisterfilter(registerfilterEnabled);
	}

	
	/**
	 * Combined slip filter: status, register and customer components joined by And, a single
	 * component, or null once cleared by setSisfilter.
	 */
	private Container.Filter sisfilter;

	public Container.Filter getSisfilter()
	{
		return this.sisfilter;
	}

	/**
	 * First sisfilter component: slips whose status equals SHOP_IN_SHOP_BEFORE_TAKEOVER. It builds
	 * a new filter every call and returns neither sentinel, so the And builder adds it each time.
	 */
	private Container.Filter setSisfilterCompare2()
	{
		Container.Filter sisfilter = null;

		sisfilter = new Compare.Equal("status", net.pelnono.app.pos.common.dtos.CashSlipState.SHOP_IN_SHOP_BEFORE_TAKEOVER);
		return sisfilter;
	}

	/**
	 * Second component: restricts slips by register.id to the pattern the function library returns
	 * for registerSelected. A result of exactly % means any register, so the always-true sentinel
	 * is returned and the And builder leaves this component out.
	 */
	private Container.Filter setSisfilterLike3()
	{
		Container.Filter sisfilter = null;
		// The library result is cast to String and must not be null, because equals is called on
		// it.
		if(((java.lang.String) StatemachinesServiceBinder.getFunctionLibraryService().function(this.statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "registerSelected", new Object[]{})).equals("%")){
			// Records register.id so that a fresh always-false Like built later by setSisfilter
			// names this property; the value stays until Like4 overwrites it.
			this.alwaysFalseFilterProperty = "register.id";
			return this.ALWAYS_TRUE_FILTER;
		}
		// Asks the library a second time for the pattern. The false argument makes the Like
		// case-insensitive, so a returned ab% matches the ids AB12 and ab12 alike.
		sisfilter = new Like("register.id", (java.lang.String) StatemachinesServiceBinder.getFunctionLibraryService().function(this.statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "registerSelected", new Object[]{}), false);
		return sisfilter;
	}

	/**
	 * Third component, the same scheme applied to customer.fullname with the library's
	 * customerSelected value: % yields the always-true sentinel, and anything else yields a
	 * case-insensitive Like.
	 */
	private Container.Filter setSisfilterLike4()
	{
		Container.Filter sisfilter = null;
		// As with the register lookup, the library result must be a non-null String.
		if(((java.lang.String) StatemachinesServiceBinder.getFunctionLibraryService().function(this.statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "customerSelected", new Object[]{})).equals("%")){
			// This runs after Like3 in setSisfilterAnd5, so when both lookups return % the
			// recorded property ends up as customer.fullname.
			this.alwaysFalseFilterProperty = "customer.fullname";
			return this.ALWAYS_TRUE_FILTER;
		}
		// For example a returned mei% matches fullnames such as Meier or MEISSNER.
		sisfilter = new Like("customer.fullname", (java.lang.String) StatemachinesServiceBinder.getFunctionLibraryService().function(this.statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "customerSelected", new Object[]{}), false);
		return sisfilter;
	}

	/**
	 * Builds the full sisfilter from its components in the order status, register, customer. A
	 * component that is the always-false sentinel ends the build with that sentinel, one that is
	 * the always-true sentinel is skipped, and the rest are collected. Example: with
	 * registerSelected % and customerSelected Mei%, the status and customer filters are collected
	 * and an And of the two is returned; with both %, only the status filter remains and it is
	 * returned alone.
	 */
	private Container.Filter setSisfilterAnd5()
	{
		ArrayList<Container.Filter> filterComponentsAnd = new ArrayList<Container.Filter>();
		Container.Filter cmpSisfilter = setSisfilterCompare2();
		// Identity check against the sentinel instance; an equal Like built elsewhere would not
		// end the build here.
		if(cmpSisfilter == this.ALWAYS_FALSE_FILTER){
			return this.ALWAYS_FALSE_FILTER;
		}
		// Skipping the true sentinel keeps match-everything parts out of the And.
		if(cmpSisfilter != this.ALWAYS_TRUE_FILTER){
			filterComponentsAnd.add(cmpSisfilter);
		}
		// Calls the library for the register pattern; this can also overwrite
		// alwaysFalseFilterProperty.
		cmpSisfilter = setSisfilterLike3();
		if(cmpSisfilter == this.ALWAYS_FALSE_FILTER){
			return this.ALWAYS_FALSE_FILTER;
		}
		if(cmpSisfilter != this.ALWAYS_TRUE_FILTER){
			filterComponentsAnd.add(cmpSisfilter);
		}
		// The customer component is checked last, so the register component is already collected
		// when both are restrictive.
		cmpSisfilter = setSisfilterLike4();
		if(cmpSisfilter == this.ALWAYS_FALSE_FILTER){
			return this.ALWAYS_FALSE_FILTER;
		}
		if(cmpSisfilter != this.ALWAYS_TRUE_FILTER){
			filterComponentsAnd.add(cmpSisfilter);
		}
		// return conjunction of filters
		if(filterComponentsAnd.size() == 0){
			// No restrictive component was collected, so the true sentinel is returned, and
			// setSisfilter turns it into null.
			return this.ALWAYS_TRUE_FILTER;
		} else if(filterComponentsAnd.size() == 1){
			// A single component is returned as it is, rather than wrapped in an And of one.
			return filterComponentsAnd.get(0);
		} else {
			// toArray yields Object[], so copyOf with Container.Filter[].class produces the typed
			// array the And constructor accepts.
			final Container.Filter filterArray[] = Arrays.copyOf(filterComponentsAnd.toArray(), filterComponentsAnd.size(), Container.Filter[].class);
		 	// The And matches a slip only when every collected component matches it.
		 	return new And(filterArray);
		}
	}

	/**
	 * Rebuilds sisfilter from the current function-library values and fires its change, with the
	 * same three cases as setRegisterfilter. With create true it stores the built filter, or a
	 * fresh always-false Like on the last recorded property if the builder returned that sentinel.
	 * With create false, or an always-true result, it stores null. create must not be null.
	 */
	public void setSisfilter(Boolean create)
	{
		// The builder runs before create is tested, so the function library is consulted even when
		// create is false.
		Container.Filter newFilter = setSisfilterAnd5();
		if (create && newFilter == this.ALWAYS_FALSE_FILTER) {
			this.log.debug("firePropertyChange(\"sisfilter\",{},{}",
					this.sisfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// The fresh Like uses alwaysFalseFilterProperty as last written by Like3 or Like4, not
			// the empty name baked into ALWAYS_FALSE_FILTER.
			this.pcs.firePropertyChange("sisfilter", this.sisfilter,
					this.sisfilter = new Like(this.alwaysFalseFilterProperty,
							this.alwaysFalseFilterValue));
		} else if (create && newFilter != this.ALWAYS_TRUE_FILTER) {
			this.log.debug("firePropertyChange(\"sisfilter\",{},{}",
					this.sisfilter, newFilter);
			// Example: registerSelected % and customerSelected Mei% store And(status equals
			// SHOP_IN_SHOP_BEFORE_TAKEOVER, customer.fullname like Mei%).
			this.pcs.firePropertyChange("sisfilter", this.sisfilter,
					this.sisfilter = newFilter);
		} else {
			this.log.debug("firePropertyChange(\"sisfilter\",{},{}",
					this.sisfilter, null);
			// create false clears the filter even when the lookups would have restricted it.
			this.pcs.firePropertyChange("sisfilter", this.sisfilter,
					this.sisfilter = null);
		}
	}

	/**
	 * Null until setSisfilterEnabled first runs.
	 */
	private Boolean sisfilterEnabled;

	public Boolean getSisfilterEnabled()
	{
		return this.sisfilterEnabled;
	}

	/**
	 * Same order as setRegisterfilterEnabled: the flag change fires before sisfilter is rebuilt,
	 * so flag listeners still see the previous filter.
	 */
	public void setSisfilterEnabled(Boolean sisfilterEnabled)
	{
		this.log.debug("firePropertyChange(\"sisfilterEnabled\",{},{}", this.sisfilterEnabled, sisfilterEnabled);
		this.pcs.firePropertyChange("sisfilterEnabled", this.sisfilterEnabled, this.sisfilterEnabled=sisfilterEnabled);
		// Re-reads registerSelected and customerSelected from the library, so calling this again
		// after the selection changes is one way to refresh the filter.
		setSisfilter(sisfilterEnabled);
	}

	/**
	 * Returned as IDto so callers need not know the concrete CashRegisterDto; null while no
	 * register is selected.
	 */
	public IDto getCashregistertbl()
	{
		return this.cashregistertbl;
	}

	/**
	 * Unlike the field getters this has no null guard: calling it with no register selected throws
	 * NullPointerException.
	 */
	public String getCashregistertblId()
	{
		return this.cashregistertbl.getId();
	}

	/**
	 * Null-guarded read that returns the held register's num, or null when no register is
	 * selected, so to the caller an unset selection looks the same as an empty num.
	 */
	public String getCashregistertblNum()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getNum();
		}
		return null;
	}

	/**
	 * Writes into the held DTO without a property change and without saving. With no register held
	 * the value is dropped and only a debug line is logged; updateCashregistertbl is the path that
	 * hands changes to the service.
	 */
	public void setCashregistertblNum(String num)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setNum(num);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Same guard as the num getter; location is read from whatever register is selected at call
	 * time.
	 */
	public String getCashregistertblLocation()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getLocation();
		}
		return null;
	}

	public void setCashregistertblLocation(String location)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setLocation(location);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Returns the stored ip string unchanged; null both when no register is held and when the DTO
	 * has no ip.
	 */
	public String getCashregistertblIp()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getIp();
		}
		return null;
	}

	public void setCashregistertblIp(String ip)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setIp(ip);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed to primitive false, so an absent register reads exactly like one
	 * with wholesale off.
	 */
	public boolean getCashregistertblWholesale()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getWholesale();
		}
		return Boolean.FALSE;
	}

	/**
	 * The primitive parameter cannot be null; with no register held the flag is discarded rather
	 * than kept for a later selection.
	 */
	public void setCashregistertblWholesale(boolean wholesale)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setWholesale(wholesale);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * This is the property registerfilter compares with true; changing it on the held DTO does not
	 * rebuild that filter.
	 */
	public boolean getCashregistertblShopinshop()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getShopinshop();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblShopinshop(boolean shopinshop)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setShopinshop(shopinshop);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * The fallback is false here, as for the other boolean register flags above.
	 */
	public boolean getCashregistertblBackoffice()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getBackoffice();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblBackoffice(boolean backoffice)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setBackoffice(backoffice);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * drawer follows the same pattern and reads as false when no register is selected.
	 */
	public boolean getCashregistertblDrawer()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getDrawer();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblDrawer(boolean drawer)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setDrawer(drawer);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblSignaturePad()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getSignaturePad();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblSignaturePad(boolean signaturePad)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setSignaturePad(signaturePad);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * The terminal id is a String, so null means either no register or no id set.
	 */
	public String getCashregistertblEpayTerminalId()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getEpayTerminalId();
		}
		return null;
	}

	public void setCashregistertblEpayTerminalId(String epayTerminalId)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setEpayTerminalId(epayTerminalId);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblNegateOfPositions()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getNegateOfPositions();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblNegateOfPositions(boolean negateOfPositions)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setNegateOfPositions(negateOfPositions);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * forwardedFirst is read from the held DTO as it stands; the getter adds no logic beyond the
	 * null guard.
	 */
	public boolean getCashregistertblForwardedFirst()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getForwardedFirst();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblForwardedFirst(boolean forwardedFirst)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setForwardedFirst(forwardedFirst);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblShopsFirst()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getShopsFirst();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblShopsFirst(boolean shopsFirst)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setShopsFirst(shopsFirst);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblEmptiesFirst()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getEmptiesFirst();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblEmptiesFirst(boolean emptiesFirst)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setEmptiesFirst(emptiesFirst);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblRemindOpenShops()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getRemindOpenShops();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblRemindOpenShops(boolean remindOpenShops)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setRemindOpenShops(remindOpenShops);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblRemarkOpenShops()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getRemarkOpenShops();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblRemarkOpenShops(boolean remarkOpenShops)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setRemarkOpenShops(remarkOpenShops);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblSkipPrintView()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getSkipPrintView();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblSkipPrintView(boolean skipPrintView)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setSkipPrintView(skipPrintView);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblOpenDrawerOnExit()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getOpenDrawerOnExit();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblOpenDrawerOnExit(boolean openDrawerOnExit)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setOpenDrawerOnExit(openDrawerOnExit);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblOpenDrawerOnStart()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getOpenDrawerOnStart();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblOpenDrawerOnStart(boolean openDrawerOnStart)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setOpenDrawerOnStart(openDrawerOnStart);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblCheckToGo()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getCheckToGo();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblCheckToGo(boolean checkToGo)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setCheckToGo(checkToGo);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblWeighTotal()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getWeighTotal();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblWeighTotal(boolean weighTotal)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setWeighTotal(weighTotal);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Enum-typed field, so the fallback is null rather than a default constant, and callers
	 * switching on it must handle null.
	 */
	public ScalesStartMode getCashregistertblScalesStartMode()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getScalesStartMode();
		}
		return null;
	}

	/**
	 * A null mode is passed through to the DTO unchanged.
	 */
	public void setCashregistertblScalesStartMode(ScalesStartMode scalesStartMode)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setScalesStartMode(scalesStartMode);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Falls back to 0 when no register is held, so a check of the form price <= maxPrice fails for
	 * any positive price.
	 */
	public double getCashregistertblMaxPrice()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getMaxPrice();
		}
		return 0;
	}

	public void setCashregistertblMaxPrice(double maxPrice)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setMaxPrice(maxPrice);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Same zero fallback for the quantity limit as for maxPrice.
	 */
	public double getCashregistertblMaxQuantity()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getMaxQuantity();
		}
		return 0;
	}

	public void setCashregistertblMaxQuantity(double maxQuantity)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setMaxQuantity(maxQuantity);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Inital is the DTO's own spelling; the getter returns 0 when no register is held.
	 */
	public double getCashregistertblInitalQuantity()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getInitalQuantity();
		}
		return 0;
	}

	public void setCashregistertblInitalQuantity(double initalQuantity)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setInitalQuantity(initalQuantity);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblCheckBundleMessage()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getCheckBundleMessage();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblCheckBundleMessage(boolean checkBundleMessage)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setCheckBundleMessage(checkBundleMessage);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblCleanreceipt()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getCleanreceipt();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblCleanreceipt(boolean cleanreceipt)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setCleanreceipt(cleanreceipt);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblCleanreceiptdelayed()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getCleanreceiptdelayed();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblCleanreceiptdelayed(boolean cleanreceiptdelayed)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setCleanreceiptdelayed(cleanreceiptdelayed);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblDeleteOfPositions()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getDeleteOfPositions();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblDeleteOfPositions(boolean deleteOfPositions)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setDeleteOfPositions(deleteOfPositions);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Written with a local default: ret starts as false and is replaced only when a register is
	 * held, giving the same result as the if/return style above.
	 */
	public boolean getCashregistertblPluAlphabetic() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getPluAlphabetic();
		}
		return ret;
	}

	public void setCashregistertblPluAlphabetic(boolean pluAlphabetic) {
		if (cashregistertbl != null) {
			cashregistertbl.setPluAlphabetic(pluAlphabetic);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblCheckOutCustomer() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getCheckOutCustomer();
		}
		return ret;
	}

	public void setCashregistertblCheckOutCustomer(boolean checkOutCustomer) {
		if (cashregistertbl != null) {
			cashregistertbl.setCheckOutCustomer(checkOutCustomer);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblAddressInPayview() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getAddressInPayview();
		}
		return ret;
	}

	public void setCashregistertblAddressInPayview(boolean addressInPayview) {
		if (cashregistertbl != null) {
			cashregistertbl.setAddressInPayview(addressInPayview);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * SanBy6all5 keeps the DTO's own name; false when nothing is held.
	 */
	public boolean getCashregistertblSanBy6all5() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getSanBy6all5();
		}
		return ret;
	}

	public void setCashregistertblSanBy6all5(boolean sanBy6all5) {
		if (cashregistertbl != null) {
			cashregistertbl.setSanBy6all5(sanBy6all5);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblMixOfPaymentTypes() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getMixOfPaymentTypes();
		}
		return ret;
	}

	public void setCashregistertblMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		if (cashregistertbl != null) {
			cashregistertbl.setMixOfPaymentTypes(mixOfPaymentTypes);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblPrintTerminalReceipt() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getPrintTerminalReceipt();
		}
		return ret;
	}

	public void setCashregistertblPrintTerminalReceipt(boolean printTerminalReceipt) {
		if (cashregistertbl != null) {
			cashregistertbl.setPrintTerminalReceipt(printTerminalReceipt);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblPrintIsOptional() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getPrintIsOptional();
		}
		return ret;
	}

	public void setCashregistertblPrintIsOptional(boolean printIsOptional) {
		if (cashregistertbl != null) {
			cashregistertbl.setPrintIsOptional(printIsOptional);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblPrintIsLocal() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getPrintIsLocal();
		}
		return ret;
	}

	public void setCashregistertblPrintIsLocal(boolean printIsLocal) {
		if (cashregistertbl != null) {
			cashregistertbl.setPrintIsLocal(printIsLocal);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * String fields such as nameOnBill fall back to null, not to an empty string.
	 */
	public String getCashregistertblNameOnBill() {
		String ret = null;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getNameOnBill();
		}
		return ret;
	}

	public void setCashregistertblNameOnBill(String nameOnBill) {
		if (cashregistertbl != null) {
			cashregistertbl.setNameOnBill(nameOnBill);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public String getCashregistertblNameOnDelivery() {
		String ret = null;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getNameOnDelivery();
		}
		return ret;
	}

	public void setCashregistertblNameOnDelivery(String nameOnDelivery) {
		if (cashregistertbl != null) {
			cashregistertbl.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * currentDay is held as a String on the register, not as a date type.
	 */
	public String getCashregistertblCurrentDay() {
		String ret = null;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getCurrentDay();
		}
		return ret;
	}

	public void setCashregistertblCurrentDay(String currentDay) {
		if (cashregistertbl != null) {
			cashregistertbl.setCurrentDay(currentDay);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonShops() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonShops();
		}
		return ret;
	}

	public void setCashregistertblButtonShops(boolean buttonShops) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonShops(buttonShops);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonEmpties() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonEmpties();
		}
		return ret;
	}

	public void setCashregistertblButtonEmpties(boolean buttonEmpties) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonReturns() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonReturns();
		}
		return ret;
	}

	public void setCashregistertblButtonReturns(boolean buttonReturns) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonReturns(buttonReturns);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonSpezials() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonSpezials();
		}
		return ret;
	}

	public void setCashregistertblButtonSpezials(boolean buttonSpezials) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonAllShops() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonAllShops();
		}
		return ret;
	}

	public void setCashregistertblButtonAllShops(boolean buttonAllShops) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonSwap() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonSwap();
		}
		return ret;
	}

	public void setCashregistertblButtonSwap(boolean buttonSwap) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonSwap(buttonSwap);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonClaims() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonClaims();
		}
		return ret;
	}

	public void setCashregistertblButtonClaims(boolean buttonClaims) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonClaims(buttonClaims);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonBigTab() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonBigTab();
		}
		return ret;
	}

	public void setCashregistertblButtonBigTab(boolean buttonBigTab) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * No null guard: needs a selected register, and the argument must be a CashSlipDto or the cast
	 * throws ClassCastException. No property change is fired for the collection edit.
	 */
	public void addToCashregistertblSlips(IDto slips) {
		cashregistertbl.addToSlips((CashSlipDto) slips);
	}

	/**
	 * Mirrors the add method, with the same selected-register and CashSlipDto requirements.
	 */
	public void removeFromCashregistertblSlips(IDto slips) {
		cashregistertbl.removeFromSlips((CashSlipDto) slips);
	}

	/**
	 * dkname keeps the DTO's name; null when nothing is held.
	 */
	public String getCashregistertblDkname() {
		String ret = null;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getDkname();
		}
		return ret;
	}

	public void setCashregistertblDkname(String dkname) {
		if (cashregistertbl != null) {
			cashregistertbl.setDkname(dkname);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Replaces the selected register and fires its change. The onRegisterSelection trigger goes
	 * out only when a statemachine exists and the selection really changes: old null and new X
	 * triggers, old X and new null triggers because X.equals(null) is false, old X and new equal X
	 * does not, and both null does not.
	 */
	public void setCashregistertbl(IDto cashregistertbl) {
		// a changed register selection triggers the state machine
		if (statemachine != null && (this.cashregistertbl != null || cashregistertbl != null)
				&& (this.cashregistertbl == null || !this.cashregistertbl.equals(cashregistertbl))) {
			// The event is sent before the field is assigned, so if processEvent runs handlers
			// before returning they still see the previous register.
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onRegisterSelection"));
		}
		log.debug("firePropertyChange(\"cashregistertbl\",{},{}", this.cashregistertbl,
				(CashRegisterDto) cashregistertbl);
		// The cast throws ClassCastException for an IDto that is not a CashRegisterDto, after the
		// event has already been sent.
		pcs.firePropertyChange("cashregistertbl", this.cashregistertbl,
				this.cashregistertbl = (CashRegisterDto) cashregistertbl);
	}

	/**
	 * Saves through the service stored in dtoServices under cashregistertbl, reloads the DTO and
	 * selects the reloaded copy. Because the copy goes through setCashregistertbl,
	 * onRegisterSelection fires again whenever the copy is not equal to the current selection.
	 */
	public void updateCashregistertbl(IDto cashregistertbl) {
		((IDTOService) dtoServices.get("cashregistertbl")).update((CashRegisterDto) cashregistertbl);
		// Reloading after the update makes the holder keep the service's version rather than the
		// object that was passed in.
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregistertbl"))
				.reload((CashRegisterDto) cashregistertbl);
		setCashregistertbl(dto);
	}

	/**
	 * Same reload and reselect as update, without saving first; the trigger rule of
	 * setCashregistertbl applies to the reloaded copy.
	 */
	public void reloadCashregistertbl(IDto cashregistertbl) {
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregistertbl"))
				.reload((CashRegisterDto) cashregistertbl);
		setCashregistertbl(dto);
	}

	/**
	 * Deletes through the service but does not clear the cashregistertbl field, which keeps
	 * referring to the deleted DTO.
	 */
	public void deleteCashregistertbl(IDto cashregistertbl) {
		((IDTOService) dtoServices.get("cashregistertbl")).delete((CashRegisterDto) cashregistertbl);
	}

	/**
	 * Returns the second register holder; null until setCashregister is called.
	 */
	public IDto getCashregister() {
		return cashregister;
	}

	/**
	 * No null guard, so it throws NullPointerException while cashregister is unset.
	 */
	public String getCashregisterId() {
		return cashregister.getId();
	}

	/**
	 * Uses a local default of null that is replaced only when a register is held.
	 */
	public String getCashregisterNum() {
		String ret = null;
		if (cashregister != null) {
			ret = cashregister.getNum();
		}
		return ret;
	}

	/**
	 * Edits the held register in place; nothing is fired and nothing is saved until
	 * updateCashregister.
	 */
	public void setCashregisterNum(String num) {
		if (cashregister != null) {
			cashregister.setNum(num);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterLocation() {
		String ret = null;
		if (cashregister != null) {
			ret = cashregister.getLocation();
		}
		return ret;
	}

	public void setCashregisterLocation(String location) {
		if (cashregister != null) {
			cashregister.setLocation(location);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterIp() {
		String ret = null;
		if (cashregister != null) {
			ret = cashregister.getIp();
		}
		return ret;
	}

	public void setCashregisterIp(String ip) {
		if (cashregister != null) {
			cashregister.setIp(ip);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Starts from Boolean.FALSE unboxed to false, so wholesale reads as off with no register.
	 */
	public boolean getCashregisterWholesale() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getWholesale();
		}
		return ret;
	}

	public void setCashregisterWholesale(boolean wholesale) {
		if (cashregister != null) {
			cashregister.setWholesale(wholesale);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Reads shopinshop from the second register holder; registerfilter does not depend on this
	 * value.
	 */
	public boolean getCashregisterShopinshop() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getShopinshop();
		}
		return ret;
	}

	public void setCashregisterShopinshop(boolean shopinshop) {
		if (cashregister != null) {
			cashregister.setShopinshop(shopinshop);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterBackoffice() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getBackoffice();
		}
		return ret;
	}

	public void setCashregisterBackoffice(boolean backoffice) {
		if (cashregister != null) {
			cashregister.setBackoffice(backoffice);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterDrawer() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getDrawer();
		}
		return ret;
	}

	public void setCashregisterDrawer(boolean drawer) {
		if (cashregister != null) {
			cashregister.setDrawer(drawer);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSignaturePad() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getSignaturePad();
		}
		return ret;
	}

	public void setCashregisterSignaturePad(boolean signaturePad) {
		if (cashregister != null) {
			cashregister.setSignaturePad(signaturePad);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterEpayTerminalId() {
		String ret = null;
		if (cashregister != null) {
			ret = cashregister.getEpayTerminalId();
		}
		return ret;
	}

	public void setCashregisterEpayTerminalId(String epayTerminalId) {
		if (cashregister != null) {
			cashregister.setEpayTerminalId(epayTerminalId);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterNegateOfPositions() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getNegateOfPositions();
		}
		return ret;
	}

	public void setCashregisterNegateOfPositions(boolean negateOfPositions) {
		if (cashregister != null) {
			cashregister.setNegateOfPositions(negateOfPositions);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterForwardedFirst() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getForwardedFirst();
		}
		return ret;
	}

	public void setCashregisterForwardedFirst(boolean forwardedFirst) {
		if (cashregister != null) {
			cashregister.setForwardedFirst(forwardedFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterShopsFirst() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getShopsFirst();
		}
		return ret;
	}

	public void setCashregisterShopsFirst(boolean shopsFirst) {
		if (cashregister != null) {
			cashregister.setShopsFirst(shopsFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterEmptiesFirst() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getEmptiesFirst();
		}
		return ret;
	}

	public void setCashregisterEmptiesFirst(boolean emptiesFirst) {
		if (cashregister != null) {
			cashregister.setEmptiesFirst(emptiesFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterRemindOpenShops() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getRemindOpenShops();
		}
		return ret;
	}

	public void setCashregisterRemindOpenShops(boolean remindOpenShops) {
		if (cashregister != null) {
			cashregister.setRemindOpenShops(remindOpenShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterRemarkOpenShops() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getRemarkOpenShops();
		}
		return ret;
	}

	public void setCashregisterRemarkOpenShops(boolean remarkOpenShops) {
		if (cashregister != null) {
			cashregister.setRemarkOpenShops(remarkOpenShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSkipPrintView() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getSkipPrintView();
		}
		return ret;
	}

	public void setCashregisterSkipPrintView(boolean skipPrintView) {
		if (cashregister != null) {
			cashregister.setSkipPrintView(skipPrintView);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterOpenDrawerOnExit() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getOpenDrawerOnExit();
		}
		return ret;
	}

	public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit) {
		if (cashregister != null) {
			cashregister.setOpenDrawerOnExit(openDrawerOnExit);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterOpenDrawerOnStart() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getOpenDrawerOnStart();
		}
		return ret;
	}

	public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart) {
		if (cashregister != null) {
			cashregister.setOpenDrawerOnStart(openDrawerOnStart);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckToGo() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getCheckToGo();
		}
		return ret;
	}

	public void setCashregisterCheckToGo(boolean checkToGo) {
		if (cashregister != null) {
			cashregister.setCheckToGo(checkToGo);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterWeighTotal() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getWeighTotal();
		}
		return ret;
	}

	public void setCashregisterWeighTotal(boolean weighTotal) {
		if (cashregister != null) {
			cashregister.setWeighTotal(weighTotal);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Enum result, so null is the fallback when no register is held.
	 */
	public ScalesStartMode getCashregisterScalesStartMode() {
		ScalesStartMode ret = null;
		if (cashregister != null) {
			ret = cashregister.getScalesStartMode();
		}
		return ret;
	}

	public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode) {
		if (cashregister != null) {
			cashregister.setScalesStartMode(scalesStartMode);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * ret starts at 0.0, so an absent register reports a zero price limit.
	 */
	public double getCashregisterMaxPrice() {
		double ret = 0.0;
		if (cashregister != null) {
			ret = cashregister.getMaxPrice();
		}
		return ret;
	}

	public void setCashregisterMaxPrice(double maxPrice) {
		if (cashregister != null) {
			cashregister.setMaxPrice(maxPrice);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public double getCashregisterMaxQuantity() {
		double ret = 0.0;
		if (cashregister != null) {
			ret = cashregister.getMaxQuantity();
		}
		return ret;
	}

	public void setCashregisterMaxQuantity(double maxQuantity) {
		if (cashregister != null) {
			cashregister.setMaxQuantity(maxQuantity);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public double getCashregisterInitalQuantity() {
		double ret = 0.0;
		if (cashregister != null) {
			ret = cashregister.getInitalQuantity();
		}
		return ret;
	}

	public void setCashregisterInitalQuantity(double initalQuantity) {
		if (cashregister != null) {
			cashregister.setInitalQuantity(initalQuantity);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckBundleMessage() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getCheckBundleMessage();
		}
		return ret;
	}

	public void setCashregisterCheckBundleMessage(boolean checkBundleMessage) {
		if (cashregister != null) {
			cashregister.setCheckBundleMessage(checkBundleMessage);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * From here on the same guard is written as if/else returns; the results equal the
	 * local-default style above.
	 */
	public boolean getCashregisterCleanreceipt() {
		if (cashregister != null) {
			return cashregister.getCleanreceipt();
		} else {
			return Boolean.FALSE;
		}
	}

	/**
	 * The blank first line has no effect; behaviour matches the other register setters.
	 */
	public void setCashregisterCleanreceipt(boolean cleanreceipt) {

		if (cashregister != null) {
			cashregister.setCleanreceipt(cleanreceipt);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCleanreceiptdelayed() {
		if (cashregister != null) {
			return cashregister.getCleanreceiptdelayed();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed) {

		if (cashregister != null) {
			cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterDeleteOfPositions() {
		if (cashregister != null) {
			return cashregister.getDeleteOfPositions();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterDeleteOfPositions(boolean deleteOfPositions) {

		if (cashregister != null) {
			cashregister.setDeleteOfPositions(deleteOfPositions);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPluAlphabetic() {
		if (cashregister != null) {
			return cashregister.getPluAlphabetic();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPluAlphabetic(boolean pluAlphabetic) {

		if (cashregister != null) {
			cashregister.setPluAlphabetic(pluAlphabetic);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckOutCustomer() {
		if (cashregister != null) {
			return cashregister.getCheckOutCustomer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCheckOutCustomer(boolean checkOutCustomer) {

		if (cashregister != null) {
			cashregister.setCheckOutCustomer(checkOutCustomer);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterAddressInPayview() {
		if (cashregister != null) {
			return cashregister.getAddressInPayview();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterAddressInPayview(boolean addressInPayview) {

		if (cashregister != null) {
			cashregister.setAddressInPayview(addressInPayview);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSanBy6all5() {
		if (cashregister != null) {
			return cashregister.getSanBy6all5();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSanBy6all5(boolean sanBy6all5) {

		if (cashregister != null) {
			cashregister.setSanBy6all5(sanBy6all5);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterMixOfPaymentTypes() {
		if (cashregister != null) {
			return cashregister.getMixOfPaymentTypes();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes) {

		if (cashregister != null) {
			cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintTerminalReceipt() {
		if (cashregister != null) {
			return cashregister.getPrintTerminalReceipt();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt) {

		if (cashregister != null) {
			cashregister.setPrintTerminalReceipt(printTerminalReceipt);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintIsOptional() {
		if (cashregister != null) {
			return cashregister.getPrintIsOptional();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintIsOptional(boolean printIsOptional) {

		if (cashregister != null) {
			cashregister.setPrintIsOptional(printIsOptional);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintIsLocal() {
		if (cashregister != null) {
			return cashregister.getPrintIsLocal();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintIsLocal(boolean printIsLocal) {

		if (cashregister != null) {
			cashregister.setPrintIsLocal(printIsLocal);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterNameOnBill() {
		if (cashregister != null) {
			return cashregister.getNameOnBill();
		} else {
			return null;
		}
	}

	public void setCashregisterNameOnBill(String nameOnBill) {

		if (cashregister != null) {
			cashregister.setNameOnBill(nameOnBill);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterNameOnDelivery() {
		if (cashregister != null) {
			return cashregister.getNameOnDelivery();
		} else {
			return null;
		}
	}

	public void setCashregisterNameOnDelivery(String nameOnDelivery) {

		if (cashregister != null) {
			cashregister.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterCurrentDay() {
		if (cashregister != null) {
			return cashregister.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashregisterCurrentDay(String currentDay) {

		if (cashregister != null) {
			cashregister.setCurrentDay(currentDay);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonShops() {
		if (cashregister != null) {
			return cashregister.getButtonShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonShops(boolean buttonShops) {

		if (cashregister != null) {
			cashregister.setButtonShops(buttonShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonEmpties() {
		if (cashregister != null) {
			return cashregister.getButtonEmpties();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonEmpties(boolean buttonEmpties) {

		if (cashregister != null) {
			cashregister.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonReturns() {
		if (cashregister != null) {
			return cashregister.getButtonReturns();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonReturns(boolean buttonReturns) {

		if (cashregister != null) {
			cashregister.setButtonReturns(buttonReturns);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonSpezials() {
		if (cashregister != null) {
			return cashregister.getButtonSpezials();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonSpezials(boolean buttonSpezials) {

		if (cashregister != null) {
			cashregister.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonAllShops() {
		if (cashregister != null) {
			return cashregister.getButtonAllShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonAllShops(boolean buttonAllShops) {

		if (cashregister != null) {
			cashregister.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonSwap() {
		if (cashregister != null) {
			return cashregister.getButtonSwap();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonSwap(boolean buttonSwap) {

		if (cashregister != null) {
			cashregister.setButtonSwap(buttonSwap);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonClaims() {
		if (cashregister != null) {
			return cashregister.getButtonClaims();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonClaims(boolean buttonClaims) {

		if (cashregister != null) {
			cashregister.setButtonClaims(buttonClaims);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonBigTab() {
		if (cashregister != null) {
			return cashregister.getButtonBigTab();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonBigTab(boolean buttonBigTab) {

		if (cashregister != null) {
			cashregister.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * No null guard, so it needs a held register, and the argument must be a CashSlipDto.
	 */
	public void addToCashregisterSlips(IDto slips) {

		cashregister.addToSlips((CashSlipDto) slips);

	}

	/**
	 * Removing needs the same held register and CashSlipDto argument as adding.
	 */
	public void removeFromCashregisterSlips(IDto slips) {

		cashregister.removeFromSlips((CashSlipDto) slips);

	}

	public String getCashregisterDkname() {
		if (cashregister != null) {
			return cashregister.getDkname();
		} else {
			return null;
		}
	}

	public void setCashregisterDkname(String dkname) {

		if (cashregister != null) {
			cashregister.setDkname(dkname);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Unlike setCashregistertbl, this sends no state machine event and only fires the change; the
	 * cast still requires a CashRegisterDto or null.
	 */
	public void setCashregister(IDto cashregister) {
		log.debug("firePropertyChange(\"cashregister\",{},{}", this.cashregister, (CashRegisterDto) cashregister);

		// The old value is read before the assignment inside the argument list, so listeners get
		// the previous register.
		pcs.firePropertyChange("cashregister", this.cashregister, this.cashregister = (CashRegisterDto) cashregister);
	}

	/**
	 * Saves through the service under cashregister, then reloads and stores the reloaded copy
	 * through setCashregister.
	 */
	public void updateCashregister(IDto cashregister) {
		((IDTOService) dtoServices.get("cashregister")).update((CashRegisterDto) cashregister);
		// The service is cast to IDTOService<CashRegisterDto> here, so reload yields a
		// CashRegisterDto without an extra cast.
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister"))
				.reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Reload without saving, replacing the holder with the service's copy and firing the change.
	 */
	public void reloadCashregister(IDto cashregister) {

		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister"))
				.reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Deletes through the service but leaves the cashregister field pointing at the deleted DTO.
	 */
	public void deleteCashregister(IDto cashregister) {
		((IDTOService) dtoServices.get("cashregister")).delete((CashRegisterDto) cashregister);
	}

	/**
	 * Returns the selected slip as IDto; null while none is selected.
	 */
	public IDto getCashsliptbl() {
		return cashsliptbl;
	}

	/**
	 * No null guard, so it throws NullPointerException while no slip is selected.
	 */
	public String getCashsliptblId() {
		return cashsliptbl.getId();
	}

	/**
	 * currentDay is a String on the slip; null when no slip is held.
	 */
	public String getCashsliptblCurrentDay() {
		if (cashsliptbl != null) {
			return cashsliptbl.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashsliptblCurrentDay(String currentDay) {

		if (cashsliptbl != null) {
			cashsliptbl.setCurrentDay(currentDay);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * Wraps the slip's java.util.Date in a Joda DateTime. Joda treats a null argument as the
	 * current instant, so a held slip with no date reads as now, while no slip reads as null.
	 */
	public DateTime getCashsliptblNow() {
		if (cashsliptbl != null) {
			return new DateTime(cashsliptbl.getNow());
		} else {
			return null;
		}
	}

	/**
	 * now must not be null, since toDate is called on it before the slip is even checked.
	 */
	public void setCashsliptblNow(DateTime now) {

		if (cashsliptbl != null) {
			cashsliptbl.setNow(now.toDate());
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblCashier() {
		if (cashsliptbl != null) {
			return cashsliptbl.getCashier();
		} else {
			return null;
		}
	}

	public void setCashsliptblCashier(String cashier) {

		if (cashsliptbl != null) {
			cashsliptbl.setCashier(cashier);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * 0.0 is boxed to a Double, so with no slip the result is 0.0 rather than null; with a slip
	 * held the DTO's value is returned, whatever it is.
	 */
	public Double getCashsliptblTotal() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTotal();
		} else {
			return 0.0;
		}
	}

	/**
	 * Takes a Double, so a null total is passed through to the DTO.
	 */
	public void setCashsliptblTotal(Double total) {

		if (cashsliptbl != null) {
			cashsliptbl.setTotal(total);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public double getCashsliptblWeight() {
		if (cashsliptbl != null) {
			return cashsliptbl.getWeight();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblWeight(double weight) {

		if (cashsliptbl != null) {
			cashsliptbl.setWeight(weight);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * serial is a long; 0 is returned when no slip is held.
	 */
	public long getCashsliptblSerial() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSerial();
		} else {
			return 0;
		}
	}

	public void setCashsliptblSerial(long serial) {

		if (cashsliptbl != null) {
			cashsliptbl.setSerial(serial);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * payed keeps the DTO's spelling; false with no slip.
	 */
	public boolean getCashsliptblPayed() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayed();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashsliptblPayed(boolean payed) {

		if (cashsliptbl != null) {
			cashsliptbl.setPayed(payed);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public boolean getCashsliptblPrinted() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPrinted();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashsliptblPrinted(boolean printed) {

		if (cashsliptbl != null) {
			cashsliptbl.setPrinted(printed);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public boolean getCashsliptblExported() {
		if (cashsliptbl != null) {
			return cashsliptbl.getExported();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashsliptblExported(boolean exported) {

		if (cashsliptbl != null) {
			cashsliptbl.setExported(exported);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public boolean getCashsliptblTaxIncluded() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxIncluded();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashsliptblTaxIncluded(boolean taxIncluded) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * rebate is boxed; with no slip 0.0 is returned.
	 */
	public Double getCashsliptblRebate() {
		if (cashsliptbl != null) {
			return cashsliptbl.getRebate();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblRebate(Double rebate) {

		if (cashsliptbl != null) {
			cashsliptbl.setRebate(rebate);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * No null guard: needs a selected slip, and the argument must be a CashPositionDto.
	 */
	public void addToCashsliptblPassedon(IDto passedon) {

		cashsliptbl.addToPassedon((CashPositionDto) passedon);

	}

	/**
	 * Same requirements as adding: a selected slip and a CashPositionDto argument.
	 */
	public void removeFromCashsliptblPassedon(IDto passedon) {

		cashsliptbl.removeFromPassedon((CashPositionDto) passedon);

	}

	/**
	 * Positions take CashPositionDto entries just as passedon does, with the same requirement of a
	 * selected slip.
	 */
	public void addToCashsliptblPositions(IDto positions) {

		cashsliptbl.addToPositions((CashPositionDto) positions);

	}

	public void removeFromCashsliptblPositions(IDto positions) {

		cashsliptbl.removeFromPositions((CashPositionDto) positions);

	}

	/**
	 * No null guard: needs a selected slip, and the argument must be an McustomerDto or null. The
	 * link is changed on the DTO only, without a property change.
	 */
	public void setCashsliptblCustomer(IDto customer) {

		cashsliptbl.setCustomer((McustomerDto) customer);

	}

	/**
	 * Links the slip to a register in the DTO only; the cast requires a CashRegisterDto.
	 */
	public void setCashsliptblRegister(IDto register) {

		cashsliptbl.setRegister((CashRegisterDto) register);

	}

	/**
	 * taxDate is a java.util.Date, returned as the DTO gives it.
	 */
	public Date getCashsliptblTaxDate() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxDate();
		} else {
			return null;
		}
	}

	public void setCashsliptblTaxDate(Date taxDate) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxDate(taxDate);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * status is what the first sisfilter component compares with SHOP_IN_SHOP_BEFORE_TAKEOVER;
	 * reading or changing it here does not rebuild sisfilter.
	 */
	public CashSlipState getCashsliptblStatus() {
		if (cashsliptbl != null) {
			return cashsliptbl.getStatus();
		} else {
			return null;
		}
	}

	/**
	 * Changing the status on the held slip is not saved until updateCashsliptbl runs.
	 */
	public void setCashsliptblStatus(CashSlipState status) {

		if (cashsliptbl != null) {
			cashsliptbl.setStatus(status);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * receipt is an int; 0 when no slip is held.
	 */
	public int getCashsliptblReceipt() {
		if (cashsliptbl != null) {
			return cashsliptbl.getReceipt();
		} else {
			return 0;
		}
	}

	public void setCashsliptblReceipt(int receipt) {

		if (cashsliptbl != null) {
			cashsliptbl.setReceipt(receipt);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * transferState is an int; 0 when no slip is held.
	 */
	public int getCashsliptblTransferState() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTransferState();
		} else {
			return 0;
		}
	}

	public void setCashsliptblTransferState(int transferState) {

		if (cashsliptbl != null) {
			cashsliptbl.setTransferState(transferState);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public boolean getCashsliptblChargeLicences() {
		if (cashsliptbl != null) {
			return cashsliptbl.getChargeLicences();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashsliptblChargeLicences(boolean chargeLicences) {

		if (cashsliptbl != null) {
			cashsliptbl.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * The tax rates are primitive doubles, while the matching tax, sum, net and total amounts are
	 * boxed Doubles.
	 */
	public double getCashsliptblTaxRate_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxRate_1();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxRate_1(double taxRate_1) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * Boxed amount; 0.0 when no slip is held.
	 */
	public Double getCashsliptblTaxTax_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax_1();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxTax_1(Double taxTax_1) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxSum_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxSum_1();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxSum_1(Double taxSum_1) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxNet_1(Double taxNet_1) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTot_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxTot_1(Double taxTot_1) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * Rate of the second tax group; 0.0 when no slip is held.
	 */
	public double getCashsliptblTaxRate_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxRate_2();
		} else {
			return 0.0;
		}
	}

	/**
	 * From here the fallback is written as a return after the if, with the same result as the
	 * if/else form.
	 */
	public Double getCashsliptblTaxSum_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxSum_2(Double cashsliptblTaxSum_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxSum_2(cashsliptblTaxSum_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * 0.0d is boxed to a Double for the missing-slip case.
	 */
	public Double getCashsliptblTaxTax_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax_2();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTax_2(Double cashsliptblTaxTax_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax_2(cashsliptblTaxTax_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet_2();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxNet_2(Double cashsliptblTaxNet_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet_2(cashsliptblTaxNet_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTot_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTot_2();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTot_2(Double cashsliptblTaxTot_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTot_2(cashsliptblTaxTot_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public double getCashsliptblTaxRate_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxRate_3();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxRate_3(double cashsliptblTaxRate_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxRate_3(cashsliptblTaxRate_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxSum_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxSum_3();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxSum_3(Double cashsliptblTaxSum_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxSum_3(cashsliptblTaxSum_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTax_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax_3();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTax_3(Double cashsliptblTaxTax_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax_3(cashsliptblTaxTax_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet_3();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxNet_3(Double cashsliptblTaxNet_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet_3(cashsliptblTaxNet_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTot_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTot_3();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTot_3(Double cashsliptblTaxTot_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTot_3(cashsliptblTaxTot_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public double getCashsliptblTaxRate_4() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxRate_4();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxRate_4(double cashsliptblTaxRate_4) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxRate_4(cashsliptblTaxRate_4);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxSum_4() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxSum_4();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxSum_4(Double cashsliptblTaxSum_4) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxSum_4(cashsliptblTaxSum_4);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTax_4() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax_4();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTax_4(Double cashsliptblTaxTax_4) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax_4(cashsliptblTaxTax_4);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet_4() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet_4();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxNet_4(Double cashsliptblTaxNet_4) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet_4(cashsliptblTaxNet_4);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTot_4() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTot_4();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTot_4(Double cashsliptblTaxTot_4) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTot_4(cashsliptblTaxTot_4);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public double getCashsliptblTaxRate_5() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxRate_5();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxRate_5(double cashsliptblTaxRate_5) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxRate_5(cashsliptblTaxRate_5);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxSum_5() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxSum_5();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxSum_5(Double cashsliptblTaxSum_5) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxSum_5(cashsliptblTaxSum_5);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTax_5() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax_5();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTax_5(Double cashsliptblTaxTax_5) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax_5(cashsliptblTaxTax_5);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet_5() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet_5();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxNet_5(Double cashsliptblTaxNet_5) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet_5(cashsliptblTaxNet_5);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTot_5() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTot_5();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTot_5(Double cashsliptblTaxTot_5) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTot_5(cashsliptblTaxTot_5);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * Slip-level tax figure next to the per-group ones; 0.0 when no slip is held.
	 */
	public Double getCashsliptblTaxTax() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTax(Double cashsliptblTaxTax) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax(cashsliptblTaxTax);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxNet(Double cashsliptblTaxNet) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet(cashsliptblTaxNet);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * netSum is boxed; 0.0 with no slip.
	 */
	public Double getCashsliptblNetSum() {
		if (cashsliptbl != null) {
			return cashsliptbl.getNetSum();
		}
		return 0.0d;
	}

	public void setCashsliptblNetSum(Double cashsliptblNetSum) {
		if (cashsliptbl != null) {
			cashsliptbl.setNetSum(cashsliptblNetSum);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblSales() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSales();
		}
		return 0.0d;
	}

	public void setCashsliptblSales(Double cashsliptblSales) {
		if (cashsliptbl != null) {
			cashsliptbl.setSales(cashsliptblSales);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblClaims() {
		if (cashsliptbl != null) {
			return cashsliptbl.getClaims();
		}
		return 0.0d;
	}

	public void setCashsliptblClaims(Double cashsliptblClaims) {
		if (cashsliptbl != null) {
			cashsliptbl.setClaims(cashsliptblClaims);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * Payment method names are Strings on the slip, up to three slots; null with no slip.
	 */
	public String getCashsliptblPayMeth_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayMeth_1();
		}
		return null;
	}

	public void setCashsliptblPayMeth_1(String cashsliptblPayMeth_1) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayMeth_1(cashsliptblPayMeth_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * Paid amount of the first payment slot; 0.0 with no slip.
	 */
	public Double getCashsliptblPayTot_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayTot_1();
		}
		return 0.0d;
	}

	public void setCashsliptblPayTot_1(Double cashsliptblPayTot_1) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayTot_1(cashsliptblPayTot_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblPayMeth_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayMeth_2();
		}
		return null;
	}

	public void setCashsliptblPayMeth_2(String cashsliptblPayMeth_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayMeth_2(cashsliptblPayMeth_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblPayTot_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayTot_2();
		}
		return 0.0d;
	}

	public void setCashsliptblPayTot_2(Double cashsliptblPayTot_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayTot_2(cashsliptblPayTot_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblPayMeth_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayMeth_3();
		}
		return null;
	}

	public void setCashsliptblPayMeth_3(String cashsliptblPayMeth_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayMeth_3(cashsliptblPayMeth_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblPayTot_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayTot_3();
		}
		return 0.0d;
	}

	public void setCashsliptblPayTot_3(Double cashsliptblPayTot_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayTot_3(cashsliptblPayTot_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * payRet is boxed; 0.0 with no slip.
	 */
	public Double getCashsliptblPayRet() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayRet();
		}
		return 0.0d;
	}

	public void setCashsliptblPayRet(Double cashsliptblPayRet) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayRet(cashsliptblPayRet);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * The signature is a String; null when no slip is held or none is stored.
	 */
	public String getCashsliptblSignature() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSignature();
		}
		return null;
	}

	public void setCashsliptblSignature(String cashsliptblSignature) {
		if (cashsliptbl != null) {
			cashsliptbl.setSignature(cashsliptblSignature);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblArchiveId() {
		if (cashsliptbl != null) {
			return cashsliptbl.getArchiveId();
		}
		return null;
	}

	public void setCashsliptblArchiveId(String cashsliptblArchiveId) {
		if (cashsliptbl != null) {
			cashsliptbl.setArchiveId(cashsliptblArchiveId);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblBarcode() {
		if (cashsliptbl != null) {
			return cashsliptbl.getBarcode();
		}
		return null;
	}

	public void setCashsliptblBarcode(String cashsliptblBarcode) {
		if (cashsliptbl != null) {
			cashsliptbl.setBarcode(cashsliptblBarcode);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * sdId keeps the DTO's own name; null with no slip.
	 */
	public String getCashsliptblSdId() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSdId();
		}
		return null;
	}

	public void setCashsliptblSdId(String cashsliptblSdId) {
		if (cashsliptbl != null) {
			cashsliptbl.setSdId(cashsliptblSdId);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblSdCode() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSdCode();
		}
		return null;
	}

	public void setCashsliptblSdCode(String cashsliptblSdCode) {
		if (cashsliptbl != null) {
			cashsliptbl.setSdCode(cashsliptblSdCode);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblSdCounter() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSdCounter();
		}
		return null;
	}

	public void setCashsliptblSdCounter(String cashsliptblSdCounter) {
		if (cashsliptbl != null) {
			cashsliptbl.setSdCounter(cashsliptblSdCounter);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblSdData() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSdData();
		}
		return null;
	}

	public void setCashsliptblSdData(String cashsliptblSdData) {
		if (cashsliptbl != null) {
			cashsliptbl.setSdData(cashsliptblSdData);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * The start timestamp is a long; 0L when no slip is held.
	 */
	public long getCashsliptblTimestampStartUnixTime() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTimestampStartUnixTime();
		}
		return 0L;
	}

	public void setCashsliptblTimestampStartUnixTime(
			long cashsliptblTimestampStartUnixTime) {
		if (cashsliptbl != null) {
			cashsliptbl.setTimestampStartUnixTime(
					cashsliptblTimestampStartUnixTime);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public long getCashsliptblTimestampEndUnixTime() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTimestampEndUnixTime();
		}
		return 0L;
	}

	public void setCashsliptblTimestampEndUnixTime(
			long cashsliptblTimestampEndUnixTime) {
		if (cashsliptbl != null) {
			cashsliptbl.setTimestampEndUnixTime(
					cashsliptblTimestampEndUnixTime);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * statusIndex is an int kept next to the status enum; 0 with no slip.
	 */
	public int getCashsliptblStatusIndex() {
		if (cashsliptbl != null) {
			return cashsliptbl.getStatusIndex();
		}
		return 0;
	}

	public void setCashsliptblStatusIndex(int cashsliptblStatusIndex) {
		if (cashsliptbl != null) {
			cashsliptbl.setStatusIndex(cashsliptblStatusIndex);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * Replaces the selected slip and fires its change; the nested ifs apply the same trigger rule
	 * as the register table.
	 */
	public void setCashsliptbl(IDto cashsliptblDto) {
		// Without a statemachine, the slip is still replaced and the change still fires.
		if (statemachine != null) {
			if ((this.cashsliptbl != null) || (cashsliptblDto != null)) {
				// Both null means no change, so no event is sent.
				if ((this.cashsliptbl == null)
						|| !this.cashsliptbl.equals((CashSlipDto) cashsliptblDto)) {
					// onSlipSelection is sent before the field changes, so handlers that run
					// inside processEvent still see the old slip.
					statemachine.processEvent(statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER,
									"onSlipSelection"));
				}
			}
		}
		log.debug("firePropertyChange(\"cashsliptbl\",{},{}",
				this.cashsliptbl, (CashSlipDto)cashsliptblDto);
		// The old slip is read before the assignment, so listeners get the previous and the new
		// slip.
		pcs.firePropertyChange("cashsliptbl", this.cashsliptbl,
				this.cashsliptbl = (CashSlipDto) cashsliptblDto);
	}

	/**
	 * Saves through the service under cashsliptbl, then reloads and selects the copy; a copy not
	 * equal to the current slip sends onSlipSelection again.
	 */
	public void updateCashsliptbl(IDto cashsliptblDto) {
		((IDTOService) dtoServices.get("cashsliptbl"))
				.update((CashSlipDto) cashsliptblDto);
		// The reloaded copy, not the passed object, becomes the selection.
		CashSlipDto reloaded = (CashSlipDto) ((IDTOService) dtoServices.get("cashsliptbl"))
				.reload((CashSlipDto) cashsliptblDto);
		setCashsliptbl(reloaded);
	}

	/**
	 * Reloads without saving and selects the result through the same setter.
	 */
	public void reloadCashsliptbl(IDto cashsliptblDto) {
		CashSlipDto reloaded = (CashSlipDto) ((IDTOService) dtoServices.get("cashsliptbl"))
				.reload((CashSlipDto) cashsliptblDto);
		setCashsliptbl(reloaded);
	}

	/**
	 * Deletes through the service; the cashsliptbl field keeps its reference.
	 */
	public void deleteCashsliptbl(IDto cashsliptblDto) {
		((IDTOService) dtoServices.get("cashsliptbl"))
				.delete((CashSlipDto) cashsliptblDto);
	}

	/**
	 * Returns the cashslip holder as IDto; null until setCashslip is called.
	 */
	public IDto getCashslip() {
		return cashslip;
	}

	/**
	 * No null guard, so it throws NullPointerException when no cashslip is held.
	 */
	public String getCashslipId() {
		return cashslip.getId();
	}

	/**
	 * Same null-guarded pattern as the slip-table accessors, applied to the cashslip holder.
	 */
	public String getCashslipCurrentDay() {
		if (cashslip != null) {
			return cashslip.getCurrentDay();
		}
		return null;
	}

	public void setCashslipCurrentDay(String cashslipCurrentDay) {
		if (cashslip != null) {
			cashslip.setCurrentDay(cashslipCurrentDay);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Joda maps a null date on a held slip to the current instant; with no slip, null is returned.
	 */
	public DateTime getCashslipNow() {
		if (cashslip != null) {
			return new DateTime(cashslip.getNow());
		}
		return null;
	}

	/**
	 * cashslipNow must be non-null, since toDate runs before the holder check.
	 */
	public void setCashslipNow(DateTime cashslipNow) {
		if (cashslip != null) {
			cashslip.setNow(cashslipNow.toDate());
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public String getCashslipCashier() {
		if (cashslip != null) {
			return cashslip.getCashier();
		}
		return null;
	}

	public void setCashslipCashier(String cashslipCashier) {
		if (cashslip != null) {
			cashslip.setCashier(cashslipCashier);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * 0.0d is boxed, so the result is 0.0 rather than null when no slip is held.
	 */
	public Double getCashslipTotal() {
		if (cashslip != null) {
			return cashslip.getTotal();
		}
		return 0.0d;
	}

	public void setCashslipTotal(Double cashslipTotal) {
		if (cashslip != null) {
			cashslip.setTotal(cashslipTotal);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public double getCashslipWeight() {
		if (cashslip != null) {
			return cashslip.getWeight();
		}
		return 0.0d;
	}

	public void setCashslipWeight(double cashslipWeight) {
		if (cashslip != null) {
			cashslip.setWeight(cashslipWeight);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * serial falls back to 0L.
	 */
	public long getCashslipSerial() {
		if (cashslip != null) {
			return cashslip.getSerial();
		}
		return 0L;
	}

	public void setCashslipSerial(long cashslipSerial) {
		if (cashslip != null) {
			cashslip.setSerial(cashslipSerial);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipPayed() {
		if (cashslip != null) {
			return cashslip.getPayed();
		}
		return Boolean.FALSE;
	}

	public void setCashslipPayed(boolean cashslipPayed) {
		if (cashslip != null) {
			cashslip.setPayed(cashslipPayed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipPrinted() {
		if (cashslip != null) {
			return cashslip.getPrinted();
		}
		return Boolean.FALSE;
	}

/**
 * The blank lines inside the if have no effect; the setter writes or logs like the others.
 */
public void setCashslipPrinted(boolean printed) {
    if (cashslip != null) {
        cashslip.setPrinted(printed);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * exported reads as false when no cashslip is held.
 */
public boolean getCashslipExported() {
    if (cashslip != null) {
        return cashslip.getExported();
    }

    return Boolean.FALSE;
}
public void setCashslipExported(boolean exported) {
    if (cashslip != null) {
        cashslip.setExported(exported);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public boolean getCashslipTaxIncluded() {
    if (cashslip != null) {
        return cashslip.getTaxIncluded();
    }

    return Boolean.FALSE;
}
public void setCashslipTaxIncluded(boolean taxIncluded) {
    if (cashslip != null) {
        cashslip.setTaxIncluded(taxIncluded);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * 0.00 is the same boxed zero as in the other amount getters.
 */
public Double getCashslipRebate() {
    if (cashslip != null) {
        return cashslip.getRebate();
    }

    return 0.00;
}
public void setCashslipRebate(Double rebate) {
    if (cashslip != null) {
        cashslip.setRebate(rebate);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * No null guard: needs a held cashslip and a CashPositionDto argument.
 */
public void addToCashslipPassedon(IDto passedon) {
	cashslip.addToPassedon((CashPositionDto) passedon);
}

public void removeFromCashslipPassedon(IDto passedon) {
	cashslip.removeFromPassedon((CashPositionDto) passedon);
}

/**
 * Positions need the same held cashslip and CashPositionDto type as passedon.
 */
public void addToCashslipPositions(IDto positions) {
	cashslip.addToPositions((CashPositionDto) positions);
}

public void removeFromCashslipPositions(IDto positions) {
	cashslip.removeFromPositions((CashPositionDto) positions);
}

/**
 * No null guard: needs a held cashslip; the customer must be an McustomerDto or null.
 */
public void setCashslipCustomer(IDto customer) {
    cashslip.setCustomer((McustomerDto) customer);
}

/**
 * Links a register on the held cashslip without any property change.
 */
public void setCashslipRegister(IDto register) {
    cashslip.setRegister((CashRegisterDto) register);
}

public Date getCashslipTaxDate() {
    if (cashslip != null) {
        return cashslip.getTaxDate();
    }

    return null;
}
public void setCashslipTaxDate(Date taxDate) {
    if (cashslip != null) {
        cashslip.setTaxDate(taxDate);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * Returns the enum status or null; a null holder and a null status look the same.
 */
public CashSlipState getCashslipStatus() {
    if (cashslip != null) {
        return cashslip.getStatus();
    }

    return null;
}
/**
 * Changes status on the held cashslip only; sisfilter is not rebuilt.
 */
public void setCashslipStatus(CashSlipState status) {
    if (cashslip != null) {
        cashslip.setStatus(status);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public int getCashslipReceipt() {
    if (cashslip != null) {
        return cashslip.getReceipt();
    }

    return 0;
}
public void setCashslipReceipt(int receipt) {
    if (cashslip != null) {
        cashslip.setReceipt(receipt);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public int getCashslipTransferState() {
    if (cashslip != null) {
        return cashslip.getTransferState();
    }

    return 0;
}
public void setCashslipTransferState(int transferState) {
    if (cashslip != null) {
        cashslip.setTransferState(transferState);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public boolean getCashslipChargeLicences() {
    if (cashslip != null) {
        return cashslip.getChargeLicences();
    }

    return Boolean.FALSE;
}
public void setCashslipChargeLicences(boolean chargeLicences) {
    if (cashslip != null) {
        cashslip.setChargeLicences(chargeLicences);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * Primitive rate, with 0.00 as the fallback.
 */
public double getCashslipTaxRate_1() {
    if (cashslip != null) {
        return cashslip.getTaxRate_1();
    }

    return 0.00;
}
public void setCashslipTaxRate_1(double taxRate_1) {
    if (cashslip != null) {
        cashslip.setTaxRate_1(taxRate_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * Boxed tax amount, with 0.00 when no slip is held.
 */
public Double getCashslipTaxTax_1() {
    if (cashslip != null) {
        return cashslip.getTaxTax_1();
    }

    return 0.00;
}
public void setCashslipTaxTax_1(Double taxTax_1) {
    if (cashslip != null) {
        cashslip.setTaxTax_1(taxTax_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxSum_1() {
    if (cashslip != null) {
        return cashslip.getTaxSum_1();
    }

    return 0.00;
}
public void setCashslipTaxSum_1(Double taxSum_1) {
    if (cashslip != null) {
        cashslip.setTaxSum_1(taxSum_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet_1() {
    if (cashslip != null) {
        return cashslip.getTaxNet_1();
    }

    return 0.00;
}
public void setCashslipTaxNet_1(Double taxNet_1) {
    if (cashslip != null) {
        cashslip.setTaxNet_1(taxNet_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTot_1() {
    if (cashslip != null) {
        return cashslip.getTaxTot_1();
    }

    return 0.00;
}
public void setCashslipTaxTot_1(Double taxTot_1) {
    if (cashslip != null) {
        cashslip.setTaxTot_1(taxTot_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public double getCashslipTaxRate_2() {
    if (cashslip != null) {
        return cashslip.getTaxRate_2();
    }

    return 0.00;
}
public void setCashslipTaxRate_2(double taxRate_2) {
    if (cashslip != null) {
        cashslip.setTaxRate_2(taxRate_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxSum_2() {
    if (cashslip != null) {
        return cashslip.getTaxSum_2();
    }

    return 0.00;
}
public void setCashslipTaxSum_2(Double taxSum_2) {
    if (cashslip != null) {
        cashslip.setTaxSum_2(taxSum_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTax_2() {
    if (cashslip != null) {
        return cashslip.getTaxTax_2();
    }

    return 0.00;
}
public void setCashslipTaxTax_2(Double taxTax_2) {
    if (cashslip != null) {
        cashslip.setTaxTax_2(taxTax_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet_2() {
    if (cashslip != null) {
        return cashslip.getTaxNet_2();
    }

    return 0.00;
}
public void setCashslipTaxNet_2(Double taxNet_2) {
    if (cashslip != null) {
        cashslip.setTaxNet_2(taxNet_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTot_2() {
    if (cashslip != null) {
        return cashslip.getTaxTot_2();
    }

    return 0.00;
}
public void setCashslipTaxTot_2(Double taxTot_2) {
    if (cashslip != null) {
        cashslip.setTaxTot_2(taxTot_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public double getCashslipTaxRate_3() {
    if (cashslip != null) {
        return cashslip.getTaxRate_3();
    }

    return 0.00;
}
public void setCashslipTaxRate_3(double taxRate_3) {
    if (cashslip != null) {
        cashslip.setTaxRate_3(taxRate_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxSum_3() {
    if (cashslip != null) {
        return cashslip.getTaxSum_3();
    }

    return 0.00;
}
public void setCashslipTaxSum_3(Double taxSum_3) {
    if (cashslip != null) {
        cashslip.setTaxSum_3(taxSum_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTax_3() {
    if (cashslip != null) {
        return cashslip.getTaxTax_3();
    }

    return 0.00;
}
public void setCashslipTaxTax_3(Double taxTax_3) {
    if (cashslip != null) {
        cashslip.setTaxTax_3(taxTax_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet_3() {
    if (cashslip != null) {
        return cashslip.getTaxNet_3();
    }

    return 0.00;
}
public void setCashslipTaxNet_3(Double taxNet_3) {
    if (cashslip != null) {
        cashslip.setTaxNet_3(taxNet_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTot_3() {
    if (cashslip != null) {
        return cashslip.getTaxTot_3();
    }

    return 0.00;
}
public void setCashslipTaxTot_3(Double taxTot_3) {
    if (cashslip != null) {
        cashslip.setTaxTot_3(taxTot_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public double getCashslipTaxRate_4() {
    if (cashslip != null) {
        return cashslip.getTaxRate_4();
    }

    return 0.00;
}
public void setCashslipTaxRate_4(double taxRate_4) {
    if (cashslip != null) {
        cashslip.setTaxRate_4(taxRate_4);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxSum_4() {
    if (cashslip != null) {
        return cashslip.getTaxSum_4();
    }

    return 0.00;
}
public void setCashslipTaxSum_4(Double taxSum_4) {
    if (cashslip != null) {
        cashslip.setTaxSum_4(taxSum_4);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTax_4() {
    if (cashslip != null) {
        return cashslip.getTaxTax_4();
    }

    return 0.00;
}
public void setCashslipTaxTax_4(Double taxTax_4) {
    if (cashslip != null) {
        cashslip.setTaxTax_4(taxTax_4);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet_4() {
    if (cashslip != null) {
        return cashslip.getTaxNet_4();
    }

    return 0.00;
}
public void setCashslipTaxNet_4(Double taxNet_4) {
    if (cashslip != null) {
        cashslip.setTaxNet_4(taxNet_4);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTot_4() {
    if (cashslip != null) {
        return cashslip.getTaxTot_4();
    }

    return 0.00;
}
public void setCashslipTaxTot_4(Double taxTot_4) {
    if (cashslip != null) {
        cashslip.setTaxTot_4(taxTot_4);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public double getCashslipTaxRate_5() {
    if (cashslip != null) {
        return cashslip.getTaxRate_5();
    }

    return 0.00;
}
public void setCashslipTaxRate_5(double taxRate_5) {
    if (cashslip != null) {
        cashslip.setTaxRate_5(taxRate_5);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxSum_5() {
    if (cashslip != null) {
        return cashslip.getTaxSum_5();
    }

    return 0.00;
}
public void setCashslipTaxSum_5(Double taxSum_5) {
    if (cashslip != null) {
        cashslip.setTaxSum_5(taxSum_5);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTax_5() {
    if (cashslip != null) {
        return cashslip.getTaxTax_5();
    }

    return 0.00;
}
public void setCashslipTaxTax_5(Double taxTax_5) {
    if (cashslip != null) {
        cashslip.setTaxTax_5(taxTax_5);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet_5() {
    if (cashslip != null) {
        return cashslip.getTaxNet_5();
    }

    return 0.00;
}
public void setCashslipTaxNet_5(Double taxNet_5) {
    if (cashslip != null) {
        cashslip.setTaxNet_5(taxNet_5);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxTot_5() {
    if (cashslip != null) {
        return cashslip.getTaxTot_5();
    }

    return 0.00;
}
public void setCashslipTaxTot_5(Double taxTot_5) {
    if (cashslip != null) {
        cashslip.setTaxTot_5(taxTot_5);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * Slip-level tax figure beside the five groups; 0.00 fallback.
 */
public Double getCashslipTaxTax() {
    if (cashslip != null) {
        return cashslip.getTaxTax();
    }

    return 0.00;
}
public void setCashslipTaxTax(Double taxTax) {
    if (cashslip != null) {
        cashslip.setTaxTax(taxTax);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipTaxNet() {
    if (cashslip != null) {
        return cashslip.getTaxNet();
    }

    return 0.00;
}
public void setCashslipTaxNet(Double taxNet) {
    if (cashslip != null) {
        cashslip.setTaxNet(taxNet);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipNetSum() {
    if (cashslip != null) {
        return cashslip.getNetSum();
    }

    return 0.00;
}
public void setCashslipNetSum(Double netSum) {
    if (cashslip != null) {
        cashslip.setNetSum(netSum);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipSales() {
    if (cashslip != null) {
        return cashslip.getSales();
    }

    return 0.00;
}
public void setCashslipSales(Double sales) {
    if (cashslip != null) {
        cashslip.setSales(sales);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipClaims() {
    if (cashslip != null) {
        return cashslip.getClaims();
    }

    return 0.00;
}
public void setCashslipClaims(Double claims) {
    if (cashslip != null) {
        cashslip.setClaims(claims);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * First payment method name, or null.
 */
public String getCashslipPayMeth_1() {
    if (cashslip != null) {
        return cashslip.getPayMeth_1();
    }

    return null;
}
public void setCashslipPayMeth_1(String payMeth_1) {
    if (cashslip != null) {
        cashslip.setPayMeth_1(payMeth_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipPayTot_1() {
    if (cashslip != null) {
        return cashslip.getPayTot_1();
    }

    return 0.00;
}
public void setCashslipPayTot_1(Double payTot_1) {
    if (cashslip != null) {
        cashslip.setPayTot_1(payTot_1);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipPayMeth_2() {
    if (cashslip != null) {
        return cashslip.getPayMeth_2();
    }

    return null;
}
public void setCashslipPayMeth_2(String payMeth_2) {
    if (cashslip != null) {
        cashslip.setPayMeth_2(payMeth_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipPayTot_2() {
    if (cashslip != null) {
        return cashslip.getPayTot_2();
    }

    return 0.00;
}
public void setCashslipPayTot_2(Double payTot_2) {
    if (cashslip != null) {
        cashslip.setPayTot_2(payTot_2);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipPayMeth_3() {
    if (cashslip != null) {
        return cashslip.getPayMeth_3();
    }

    return null;
}
public void setCashslipPayMeth_3(String payMeth_3) {
    if (cashslip != null) {
        cashslip.setPayMeth_3(payMeth_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public Double getCashslipPayTot_3() {
    if (cashslip != null) {
        return cashslip.getPayTot_3();
    }

    return 0.00;
}
public void setCashslipPayTot_3(Double payTot_3) {
    if (cashslip != null) {
        cashslip.setPayTot_3(payTot_3);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * payRet is boxed, with a 0.00 fallback.
 */
public Double getCashslipPayRet() {
    if (cashslip != null) {
        return cashslip.getPayRet();
    }

    return 0.00;
}
public void setCashslipPayRet(Double payRet) {
    if (cashslip != null) {
        cashslip.setPayRet(payRet);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipSignature() {
    if (cashslip != null) {
        return cashslip.getSignature();
    }

    return null;
}
public void setCashslipSignature(String signature) {
    if (cashslip != null) {
        cashslip.setSignature(signature);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipArchiveId() {
    if (cashslip != null) {
        return cashslip.getArchiveId();
    }

    return null;
}
public void setCashslipArchiveId(String archiveId) {
    if (cashslip != null) {
        cashslip.setArchiveId(archiveId);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipBarcode() {
    if (cashslip != null) {
        return cashslip.getBarcode();
    }

    return null;
}
public void setCashslipBarcode(String barcode) {
    if (cashslip != null) {
        cashslip.setBarcode(barcode);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * sdId keeps the DTO's name; null when no cashslip is held.
 */
public String getCashslipSdId() {
    if (cashslip != null) {
        return cashslip.getSdId();
    }

    return null;
}
public void setCashslipSdId(String sdId) {
    if (cashslip != null) {
        cashslip.setSdId(sdId);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipSdCode() {
    if (cashslip != null) {
        return cashslip.getSdCode();
    }

    return null;
}
public void setCashslipSdCode(String sdCode) {
    if (cashslip != null) {
        cashslip.setSdCode(sdCode);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipSdCounter() {
    if (cashslip != null) {
        return cashslip.getSdCounter();
    }

    return null;
}
public void setCashslipSdCounter(String sdCounter) {
    if (cashslip != null) {
        cashslip.setSdCounter(sdCounter);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public String getCashslipSdData() {
    if (cashslip != null) {
        return cashslip.getSdData();
    }

    return null;
}
public void setCashslipSdData(String sdData) {
    if (cashslip != null) {
        cashslip.setSdData(sdData);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * long start timestamp; 0 when no cashslip is held.
 */
public long getCashslipTimestampStartUnixTime() {
    if (cashslip != null) {
        return cashslip.getTimestampStartUnixTime();
    }

    return 0;
}
public void setCashslipTimestampStartUnixTime(long timestampStartUnixTime) {
    if (cashslip != null) {
        cashslip.setTimestampStartUnixTime(timestampStartUnixTime);


    } else {
    	log.debug("cashslipService is null!");
    }
}

public long getCashslipTimestampEndUnixTime() {
    if (cashslip != null) {
        return cashslip.getTimestampEndUnixTime();
    }

    return 0;
}
public void setCashslipTimestampEndUnixTime(long timestampEndUnixTime) {
    if (cashslip != null) {
        cashslip.setTimestampEndUnixTime(timestampEndUnixTime);


    } else {
    	log.debug("cashslipService is null!");
    }
}

/**
 * statusIndex falls back to 0.
 */
public int getCashslipStatusIndex() {
    if (cashslip != null) {
        return cashslip.getStatusIndex();
    }

    return 0;
}

	/**
	 * Writes the index on the held cashslip without touching status.
	 */
	public void setCashslipStatusIndex(int statusIndex) {
		if (cashslip != null) {
			cashslip.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Replaces the cashslip holder and fires the change, without a state machine event.
	 */
	public void setCashslip(IDto cashslip) {
		log.debug("firePropertyChange(\"cashslip\",{},{}", this.cashslip, (CashSlipDto) cashslip);
		// The old value is read before the assignment, so listeners receive the previous slip.
		pcs.firePropertyChange("cashslip", this.cashslip, this.cashslip = (CashSlipDto) cashslip);
	}

	/**
	 * Saves through the service under cashslip, then reloads and stores the reloaded copy.
	 */
	public void updateCashslip(IDto cashslip) {
		((IDTOService) dtoServices.get("cashslip")).update((CashSlipDto) cashslip);
		// The reloaded object replaces the holder, so later field edits go to the service's copy.
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslip")).reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}

	/**
	 * Reload without saving; the result goes through setCashslip.
	 */
	public void reloadCashslip(IDto cashslip) {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslip")).reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}

	/**
	 * Deletes through the service; the cashslip field keeps the deleted DTO.
	 */
	public void deleteCashslip(IDto cashslip) {
		((IDTOService) dtoServices.get("cashslip")).delete((CashSlipDto) cashslip);
	}

	/**
	 * Returns the cashslipupd holder; null until setCashslipupd runs.
	 */
	public IDto getCashslipupd() {
		return cashslipupd;
	}

	/**
	 * No null guard, so it throws NullPointerException when nothing is held.
	 */
	public String getCashslipupdId() {
		return cashslipupd.getId();
	}

	public String getCashslipupdCurrentDay() {

		if (cashslipupd != null) {
			return cashslipupd.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashslipupdCurrentDay(String currentDay) {
		if (cashslipupd != null) {
			cashslipupd.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * Joda turns a null date on a held slip into the current instant; with no slip, null is
	 * returned.
	 */
	public DateTime getCashslipupdNow() {

		if (cashslipupd != null) {
			return new DateTime(cashslipupd.getNow());
		} else {
			return null;
		}
	}

	/**
	 * now is dereferenced before the holder check, so it must not be null.
	 */
	public void setCashslipupdNow(DateTime now) {
		if (cashslipupd != null) {
			cashslipupd.setNow(now.toDate());
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public String getCashslipupdCashier() {

		if (cashslipupd != null) {
			return cashslipupd.getCashier();
		} else {
			return null;
		}
	}

	public void setCashslipupdCashier(String cashier) {
		if (cashslipupd != null) {
			cashslipupd.setCashier(cashier);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * Boxed 0.0 is returned when no slip is held.
	 */
	public Double getCashslipupdTotal() {

		if (cashslipupd != null) {
			return cashslipupd.getTotal();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTotal(Double total) {
		if (cashslipupd != null) {
			cashslipupd.setTotal(total);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public double getCashslipupdWeight() {

		if (cashslipupd != null) {
			return cashslipupd.getWeight();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdWeight(double weight) {
		if (cashslipupd != null) {
			cashslipupd.setWeight(weight);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public long getCashslipupdSerial() {

		if (cashslipupd != null) {
			return cashslipupd.getSerial();
		} else {
			return 0;
		}
	}

	public void setCashslipupdSerial(long serial) {
		if (cashslipupd != null) {
			cashslipupd.setSerial(serial);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * payed reads false with no slip.
	 */
	public boolean getCashslipupdPayed() {

		if (cashslipupd != null) {
			return cashslipupd.getPayed();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipupdPayed(boolean payed) {
		if (cashslipupd != null) {
			cashslipupd.setPayed(payed);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public boolean getCashslipupdPrinted() {

		if (cashslipupd != null) {
			return cashslipupd.getPrinted();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipupdPrinted(boolean printed) {
		if (cashslipupd != null) {
			cashslipupd.setPrinted(printed);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public boolean getCashslipupdExported() {

		if (cashslipupd != null) {
			return cashslipupd.getExported();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipupdExported(boolean exported) {
		if (cashslipupd != null) {
			cashslipupd.setExported(exported);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public boolean getCashslipupdTaxIncluded() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxIncluded();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipupdTaxIncluded(boolean taxIncluded) {
		if (cashslipupd != null) {
			cashslipupd.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdRebate() {

		if (cashslipupd != null) {
			return cashslipupd.getRebate();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdRebate(Double rebate) {
		if (cashslipupd != null) {
			cashslipupd.setRebate(rebate);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * No null guard: needs a held cashslipupd and a CashPositionDto argument.
	 */
	public void addToCashslipupdPassedon(IDto passedon) {
		cashslipupd.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipupdPassedon(IDto passedon) {
		cashslipupd.removeFromPassedon((CashPositionDto) passedon);
	}

	/**
	 * Positions follow the same rules as passedon.
	 */
	public void addToCashslipupdPositions(IDto positions) {
		cashslipupd.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipupdPositions(IDto positions) {
		cashslipupd.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * No null guard; the argument must be an McustomerDto or null.
	 */
	public void setCashslipupdCustomer(IDto customer) {
		cashslipupd.setCustomer((McustomerDto) customer);
	}

	/**
	 * Sets the register link on the held slip; the cast requires a CashRegisterDto.
	 */
	public void setCashslipupdRegister(IDto register) {
		cashslipupd.setRegister((CashRegisterDto) register);
	}

	public Date getCashslipupdTaxDate() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxDate();
		} else {
			return null;
		}
	}

	public void setCashslipupdTaxDate(Date taxDate) {
		if (cashslipupd != null) {
			cashslipupd.setTaxDate(taxDate);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * Enum status or null, as for the other slip holders.
	 */
	public CashSlipState getCashslipupdStatus() {

		if (cashslipupd != null) {
			return cashslipupd.getStatus();
		} else {
			return null;
		}
	}

	/**
	 * Changing status here is not saved until updateCashslipupd runs.
	 */
	public void setCashslipupdStatus(CashSlipState status) {
		if (cashslipupd != null) {
			cashslipupd.setStatus(status);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public int getCashslipupdReceipt() {

		if (cashslipupd != null) {
			return cashslipupd.getReceipt();
		} else {
			return 0;
		}
	}

	public void setCashslipupdReceipt(int receipt) {
		if (cashslipupd != null) {
			cashslipupd.setReceipt(receipt);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public int getCashslipupdTransferState() {

		if (cashslipupd != null) {
			return cashslipupd.getTransferState();
		} else {
			return 0;
		}
	}

	public void setCashslipupdTransferState(int transferState) {
		if (cashslipupd != null) {
			cashslipupd.setTransferState(transferState);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public boolean getCashslipupdChargeLicences() {

		if (cashslipupd != null) {
			return cashslipupd.getChargeLicences();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipupdChargeLicences(boolean chargeLicences) {
		if (cashslipupd != null) {
			cashslipupd.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * Primitive rate with a 0.0 fallback, as in the other slip blocks.
	 */
	public double getCashslipupdTaxRate_1() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxRate_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxRate_1(double taxRate_1) {
		if (cashslipupd != null) {
			cashslipupd.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTax_1() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax_1(Double taxTax_1) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxSum_1() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxSum_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxSum_1(Double taxSum_1) {
		if (cashslipupd != null) {
			cashslipupd.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet_1() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet_1(Double taxNet_1) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTot_1() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTot_1(Double taxTot_1) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public double getCashslipupdTaxRate_2() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxRate_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxRate_2(double taxRate_2) {
		if (cashslipupd != null) {
			cashslipupd.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxSum_2() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxSum_2(Double taxSum_2) {
		if (cashslipupd != null) {
			cashslipupd.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTax_2() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax_2(Double taxTax_2) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet_2() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet_2(Double taxNet_2) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTot_2() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTot_2(Double taxTot_2) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public double getCashslipupdTaxRate_3() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxRate_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxRate_3(double taxRate_3) {
		if (cashslipupd != null) {
			cashslipupd.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxSum_3() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxSum_3(Double taxSum_3) {
		if (cashslipupd != null) {
			cashslipupd.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTax_3() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax_3(Double taxTax_3) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet_3() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet_3(Double taxNet_3) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTot_3() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTot_3(Double taxTot_3) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public double getCashslipupdTaxRate_4() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxRate_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxRate_4(double taxRate_4) {
		if (cashslipupd != null) {
			cashslipupd.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxSum_4() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxSum_4(Double taxSum_4) {
		if (cashslipupd != null) {
			cashslipupd.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTax_4() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax_4(Double taxTax_4) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet_4() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet_4(Double taxNet_4) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTot_4() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTot_4(Double taxTot_4) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public double getCashslipupdTaxRate_5() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxRate_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxRate_5(double taxRate_5) {
		if (cashslipupd != null) {
			cashslipupd.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxSum_5() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxSum_5(Double taxSum_5) {
		if (cashslipupd != null) {
			cashslipupd.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTax_5() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax_5(Double taxTax_5) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet_5() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet_5(Double taxNet_5) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTot_5() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTot_5(Double taxTot_5) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * Slip-level tax figure; 0.0 with no slip.
	 */
	public Double getCashslipupdTaxTax() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax(Double taxTax) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax(taxTax);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet(Double taxNet) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet(taxNet);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdNetSum() {

		if (cashslipupd != null) {
			return cashslipupd.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdNetSum(Double netSum) {
		if (cashslipupd != null) {
			cashslipupd.setNetSum(netSum);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdSales() {

		if (cashslipupd != null) {
			return cashslipupd.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdSales(Double sales) {
		if (cashslipupd != null) {
			cashslipupd.setSales(sales);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdClaims() {

		if (cashslipupd != null) {
			return cashslipupd.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdClaims(Double claims) {
		if (cashslipupd != null) {
			cashslipupd.setClaims(claims);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public String getCashslipupdPayMeth_1() {

		if (cashslipupd != null) {
			return cashslipupd.getPayMeth_1();
		} else {
			return null;
		}
	}

	/**
	 * Takes a fully qualified String; behaviour matches the other field setters.
	 */
	public void setCashslipupdPayMeth_1(java.lang.String paymeth_1) {
		if (cashslipupd != null) {
			cashslipupd.setPayMeth_1(paymeth_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * The else without braces returns the boxed 0.0 fallback.
	 */
	public java.lang.Double getCashslipupdPayTot_1() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayTot_1();
		} else
			return 0.0;
	}

	public void setCashslipupdPayTot_1(java.lang.Double paytot_1) {
		if (cashslipupd != null) {
			cashslipupd.setPayTot_1(paytot_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdPayMeth_2() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayMeth_2();
		} else
			return null;
	}

	public void setCashslipupdPayMeth_2(java.lang.String paymeth_2) {
		if (cashslipupd != null) {
			cashslipupd.setPayMeth_2(paymeth_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.Double getCashslipupdPayTot_2() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayTot_2();
		} else
			return 0.0;
	}

	public void setCashslipupdPayTot_2(java.lang.Double paytot_2) {
		if (cashslipupd != null) {
			cashslipupd.setPayTot_2(paytot_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdPayMeth_3() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayMeth_3();
		} else
			return null;
	}

	public void setCashslipupdPayMeth_3(java.lang.String paymeth_3) {
		if (cashslipupd != null) {
			cashslipupd.setPayMeth_3(paymeth_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.Double getCashslipupdPayTot_3() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayTot_3();
		} else
			return 0.0;
	}

	public void setCashslipupdPayTot_3(java.lang.Double paytot_3) {
		if (cashslipupd != null) {
			cashslipupd.setPayTot_3(paytot_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * payRet falls back to 0.0.
	 */
	public java.lang.Double getCashslipupdPayRet() {
		if (cashslipupd!= null) {
			return cashslipupd.getPayRet();
		} else
			return 0.0;
	}

	public void setCashslipupdPayRet(java.lang.Double payret) {
		if (cashslipupd != null) {
			cashslipupd.setPayRet(payret);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdSignature() {
		if (cashslipupd!= null) {
			return cashslipupd.getSignature();
		} else
			return null;
	}

	public void setCashslipupdSignature(java.lang.String signature) {
		if (cashslipupd != null) {
			cashslipupd.setSignature(signature);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdArchiveId() {
		if (cashslipupd!= null) {
			return cashslipupd.getArchiveId();
		} else
			return null;
	}

	public void setCashslipupdArchiveId(java.lang.String archiveid) {
		if (cashslipupd != null) {
			cashslipupd.setArchiveId(archiveid);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdBarcode() {
		if (cashslipupd!= null) {
			return cashslipupd.getBarcode();
		} else
			return null;
	}

	public void setCashslipupdBarcode(java.lang.String barcode) {
		if (cashslipupd != null) {
			cashslipupd.setBarcode(barcode);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * sdId returns null when no slip is held.
	 */
	public java.lang.String getCashslipupdSdId() {
		if (cashslipupd!= null) {
			return cashslipupd.getSdId();
		} else
			return null;
	}

	public void setCashslipupdSdId(java.lang.String sdid) {
		if (cashslipupd != null) {
			cashslipupd.setSdId(sdid);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdSdCode() {
		if (cashslipupd!= null) {
			return cashslipupd.getSdCode();
		} else
			return null;
	}

	public void setCashslipupdSdCode(java.lang.String sdcode) {
		if (cashslipupd != null) {
			cashslipupd.setSdCode(sdcode);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdSdCounter() {
		if (cashslipupd!= null) {
			return cashslipupd.getSdCounter();
		} else
			return null;
	}

	public void setCashslipupdSdCounter(java.lang.String sdcounter) {
		if (cashslipupd != null) {
			cashslipupd.setSdCounter(sdcounter);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public java.lang.String getCashslipupdSdData() {
		if (cashslipupd!= null) {
			return cashslipupd.getSdData();
		} else
			return null;
	}

	public void setCashslipupdSdData(java.lang.String sddata) {
		if (cashslipupd != null) {
			cashslipupd.setSdData(sddata);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * long timestamp with a 0 fallback.
	 */
	public long getCashslipupdTimestampStartUnixTime() {
		if (cashslipupd!= null) {
			return cashslipupd.getTimestampStartUnixTime();
		} else
			return 0;
	}

	public void setCashslipupdTimestampStartUnixTime(long timestampstartunixtime) {
		if (cashslipupd != null) {
			cashslipupd.setTimestampStartUnixTime(timestampstartunixtime);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public long getCashslipupdTimestampEndUnixTime() {
		if (cashslipupd!= null) {
			return cashslipupd.getTimestampEndUnixTime();
		} else
			return 0;
	}

	public void setCashslipupdTimestampEndUnixTime(long timestampendunixtime) {
		if (cashslipupd != null) {
			cashslipupd.setTimestampEndUnixTime(timestampendunixtime);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * statusIndex with a 0 fallback.
	 */
	public int getCashslipupdStatusIndex() {
		if (cashslipupd!= null) {
			return cashslipupd.getStatusIndex();
		} else
			return 0;
	}

	public void setCashslipupdStatusIndex(int statusindex) {
		if (cashslipupd != null) {
			cashslipupd.setStatusIndex(statusindex);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * The parameter is named cashslupd, so the bare cashslipupd in the log and in the change call
	 * means the field, that is, the previous value.
	 */
	public void setCashslipupd(IDto	cashslupd) {
		log.debug("firePropertyChange(\"cashslipupd\",{},{}", cashslipupd, (CashSlipDto)cashslupd);
		// The field is read as the old value before the parenthesised assignment runs, so
		// listeners see the previous and the new slip.
		pcs.firePropertyChange("cashslipupd", cashslipupd, (this.cashslipupd = (CashSlipDto)cashslupd));
	}

	/**
	 * Saves through the service under cashslipupd, then reloads and stores the copy through
	 * setCashslipupd.
	 */
	public void updateCashslipupd(IDto cashslupd) {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipupd")).update((CashSlipDto) cashslupd);

		// The generic cast already types reload, but the result is cast to CashSlipDto again; the
		// holder takes the reloaded copy.
		CashSlipDto refreshedCashSlipDto =
				(CashSlipDto) ((IDTOService<CashSlipDto>)dtoServices.get("cashslipupd"))
					.reload((CashSlipDto)cashslupd);

		setCashslipupd(refreshedCashSlipDto);
	}

	/**
	 * Reload without saving, with the same setter at the end.
	 */
	public void reloadCashslipupd(IDto cashslupd) {
		CashSlipDto refreshedCashSlipDto =
				(CashSlipDto) ((IDTOService<CashSlipDto>)dtoServices.get("cashslipupd"))
					.reload((CashSlipDto)cashslupd);

		setCashslipupd(refreshedCashSlipDto);
	}

	/**
	 * Deletes through the service and leaves the holder unchanged.
	 */
	public void deleteCashslipupd(IDto cashslupd) {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipupd")).delete((CashSlipDto) cashslupd);
	}

	/**
	 * Returns the position holder as IDto; null until setCashpositiontbl runs.
	 */
	public IDto	getCashpositiontbl() {
		return cashpositiontbl;
	}

	/**
	 * No null guard, so it throws NullPointerException while no position is held.
	 */
	public java.lang.String getCashpositiontblId() {
		return cashpositiontbl.getId();
	}

	/**
	 * num is an int on the position; 0 when none is held.
	 */
	public int getCashpositiontblNum() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getNum();
		} else
			return 0;
	}

	public void setCashpositiontblNum(int num) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setNum(num);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * Joda turns a null date on a held position into the current instant; with no position, null
	 * is returned.
	 */
	public DateTime getCashpositiontblNow() {
		if (cashpositiontbl!= null) {
			return new DateTime(cashpositiontbl.getNow());
		} else
			return null;
	}

	/**
	 * now must be non-null, because toDate is called before the holder check.
	 */
	public void setCashpositiontblNow(DateTime now) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setNow(now.toDate());
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * quantity is boxed; 0.0 when no position is held.
	 */
	public java.lang.Double getCashpositiontblQuantity() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getQuantity();
		} else
			return 0.0;
	}

	public void setCashpositiontblQuantity(java.lang.Double quantity) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setQuantity(quantity);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * price is boxed, with the same 0.0 fallback.
	 */
	public java.lang.Double getCashpositiontblPrice() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getPrice();
		} else
			return 0.0;
	}

	public void setCashpositiontblPrice(java.lang.Double price) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setPrice(price);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * The position rebate is a primitive double, unlike the boxed slip rebate.
	 */
	public double getCashpositiontblRebate() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getRebate();
		} else
			return 0.0;
	}

	public void setCashpositiontblRebate(double rebate) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setRebate(rebate);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * points is an int; 0 with no position.
	 */
	public int getCashpositiontblPoints() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getPoints();
		} else
			return 0;
	}

	public void setCashpositiontblPoints(int points) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setPoints(points);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * pointsNeeded is an int; 0 with no position.
	 */
	public int getCashpositiontblPointsNeeded() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getPointsNeeded();
		} else
			return 0;
	}

	public void setCashpositiontblPointsNeeded(int pointsneeded) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setPointsNeeded(pointsneeded);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * Primitive licence fee with a 0.0 fallback.
	 */
	public double getCashpositiontblLicenceFee() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getLicenceFee();
		} else
			return 0.0;
	}

	public void setCashpositiontblLicenceFee(double licencefee) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setLicenceFee(licencefee);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * amount is boxed; 0.0 with no position.
	 */
	public java.lang.Double getCashpositiontblAmount() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getAmount();
		} else
			return 0.0;
	}

	public void setCashpositiontblAmount(java.lang.Double amount) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setAmount(amount);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * tax is boxed; 0.0 with no position.
	 */
	public java.lang.Double getCashpositiontblTax() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getTax();
		} else
			return 0.0;
	}

	public void setCashpositiontblTax(java.lang.Double tax) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setTax(tax);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * No null guard: needs a held position, and the argument must be a CashSlipDto.
	 */
	public void setCashpositiontblSlip(IDto	slip) {
		cashpositiontbl.setSlip((CashSlipDto) slip);
	}

	/**
	 * The shop link is also typed CashSlipDto, so the argument must be a slip or null.
	 */
	public void setCashpositiontblShop(IDto	shop) {
		cashpositiontbl.setShop((CashSlipDto) shop);
	}

	/**
	 * kind is an int; 0 with no position.
	 */
	public int getCashpositiontblKind() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getKind();
		} else
			return 0;
	}

	public void setCashpositiontblKind(int kind) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setKind(kind);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * taxIncluded reads false with no position.
	 */
	public boolean getCashpositiontblTaxIncluded() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getTaxIncluded();
		} else
			return Boolean.FALSE;
	}

	public void setCashpositiontblTaxIncluded(boolean taxincluded) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setTaxIncluded(taxincluded);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * rebatecode is a String, null when absent.
	 */
	public java.lang.String getCashpositiontblRebatecode() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getRebatecode();
		} else
			return null;
	}

	public void setCashpositiontblRebatecode(java.lang.String rebatecode) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setRebatecode(rebatecode);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * coderebate is a primitive double; 0.0 fallback.
	 */
	public double getCashpositiontblCoderebate() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getCoderebate();
		} else
			return 0.0;
	}

	public void setCashpositiontblCoderebate(double coderebate) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setCoderebate(coderebate);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * payfree_id keeps the DTO's name; null fallback.
	 */
	public java.lang.String getCashpositiontblPayfree_id() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getPayfree_id();
		} else
			return null;
	}

	public void setCashpositiontblPayfree_id(java.lang.String payfree_id) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setPayfree_id(payfree_id);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * sliprebate is boxed; 0.0 fallback.
	 */
	public java.lang.Double getCashpositiontblSliprebate() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getSliprebate();
		} else
			return 0.0;
	}

	public void setCashpositiontblSliprebate(java.lang.Double sliprebate) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setSliprebate(sliprebate);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * rebateControl is an int; 0 fallback.
	 */
	public int getCashpositiontblRebateControl() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getRebateControl();
		} else
			return 0;
	}

	public void setCashpositiontblRebateControl(int rebatecontrol) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setRebateControl(rebatecontrol);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * noRebate reads false with no position.
	 */
	public boolean getCashpositiontblNoRebate() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getNoRebate();
		} else
			return Boolean.FALSE;
	}

	public void setCashpositiontblNoRebate(boolean norebate) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setNoRebate(norebate);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * Gesamtbetrag keeps the DTO's own name; boxed, with a 0.0 fallback.
	 */
	public java.lang.Double getCashpositiontblGesamtbetrag() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getGesamtbetrag();
		} else
			return 0.0;
	}

	public void setCashpositiontblGesamtbetrag(java.lang.Double gesamtbetrag) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * netAmount is boxed; 0.0 fallback.
	 */
	public java.lang.Double getCashpositiontblNetAmount() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getNetAmount();
		} else
			return 0.0;
	}

	public void setCashpositiontblNetAmount(java.lang.Double netamount) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setNetAmount(netamount);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * reference is a String, null when absent.
	 */
	public java.lang.String getCashpositiontblReference() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getReference();
		} else
			return null;
	}

	public void setCashpositiontblReference(java.lang.String reference) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setReference(reference);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblDescription() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getDescription();
		} else
			return null;
	}

	public void setCashpositiontblDescription(java.lang.String description) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setDescription(description);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblVoucher() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getVoucher();
		} else
			return null;
	}

	public void setCashpositiontblVoucher(java.lang.String voucher) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setVoucher(voucher);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	public java.lang.String getCashpositiontblUnit() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getUnit();
		} else
			return null;
	}

	public void setCashpositiontblUnit(java.lang.String unit) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setUnit(unit);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * Claim selection reference String; null with no position.
	 */
	public java.lang.String getCashpositiontblClaimSelectionsReference() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getClaimSelectionsReference();
		} else
			return null;
	}

	public void setCashpositiontblClaimSelectionsReference(java.lang.String claimselectionsreference) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setClaimSelectionsReference(claimselectionsreference);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * Target product id String; null with no position.
	 */
	public java.lang.String getCashpositiontblClaimSelectionsTargetProductId() {
		if (cashpositiontbl!= null) {
			return cashpositiontbl.getClaimSelectionsTargetProductId();
		} else
			return null;
	}

	public void setCashpositiontblClaimSelectionsTargetProductId(java.lang.String claimselectionstargetproductid) {
		if (cashpositiontbl != null) {
			cashpositiontbl.setClaimSelectionsTargetProductId(claimselectionstargetproductid);
		} else {
			log.debug("cashpositiontblService is null!");
		}
	}

	/**
	 * Replaces the position holder and fires the change without a state machine event; the field
	 * is read as the old value before the assignment.
	 */
	public void setCashpositiontbl(IDto	cashposition) {
		log.debug("firePropertyChange(\"cashpositiontbl\",{},{}", cashpositiontbl, (CashPositionDto)cashposition);
		pcs.firePropertyChange("cashpositiontbl", cashpositiontbl, (this.cashpositiontbl = (CashPositionDto)cashposition));
	}

	/**
	 * Saves through the service under cashpositiontbl, reloads, and stores the reloaded copy.
	 */
	public void updateCashpositiontbl(IDto cashposition) {
		((IDTOService<CashPositionDto>) dtoServices.get("cashpositiontbl")).update((CashPositionDto) cashposition);

		CashPositionDto refreshedCashPositionDto =
				(CashPositionDto) ((IDTOService<CashPositionDto>)dtoServices.get("cashpositiontbl"))
					.reload((CashPositionDto)cashposition);

		setCashpositiontbl(refreshedCashPositionDto);
	}

	/**
	 * Reload without saving; the result goes through setCashpositiontbl.
	 */
	public void reloadCashpositiontbl(IDto cashposition) {
		CashPositionDto refreshedCashPositionDto =
				(CashPositionDto) ((IDTOService<CashPositionDto>)dtoServices.get("cashpositiontbl"))
					.reload((CashPositionDto)cashposition);

		setCashpositiontbl(refreshedCashPositionDto);
	}

	/**
	 * Deletes through the service; cashpositiontbl still refers to the deleted DTO.
	 */
	public void deleteCashpositiontbl(IDto cashposition) {
		((IDTOService<CashPositionDto>) dtoServices.get("cashpositiontbl")).delete((CashPositionDto) cashposition);
	}

	/**
	 * Returns the selected customer as IDto; null while none is selected.
	 */
	public IDto	getCustomertbl() {
		return customertbl;
	}

	/**
	 * No null guard, so it throws NullPointerException with no customer selected.
	 */
	public java.lang.String getCustomertblId() {
		return customertbl.getId();
	}

	/**
	 * account_num is a long; 0 when no customer is held.
	 */
	public long getCustomertblAccount_num() {
		if (customertbl!= null) {
			return customertbl.getAccount_num();
		} else
			return 0;
	}

	public void setCustomertblAccount_num(long account_num) {
		if (customertbl != null) {
			customertbl.setAccount_num(account_num);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * Reads the selected customer's own fullname; the sisfilter customer component instead matches
	 * slips' customer.fullname against the library pattern.
	 */
	public java.lang.String getCustomertblFullname() {
		if (customertbl!= null) {
			return customertbl.getFullname();
		} else
			return null;
	}

	public void setCustomertblFullname(java.lang.String fullname) {
		if (customertbl != null) {
			customertbl.setFullname(fullname);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * From here the customer getters return null after the if rather than from an else.
	 */
	public String getCustomertblFname() {
		if (customertbl != null) {
			return customertbl.getFname();
		}
		return null;
	}

	public void setCustomertblFname(String fname) {
		if (customertbl != null) {
			customertbl.setFname(fname);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblLname() {
		if (customertbl != null) {
			return customertbl.getLname();
		}
		return null;
	}

	public void setCustomertblLname(String lname) {
		if (customertbl != null) {
			customertbl.setLname(lname);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblAddress1() {
		if (customertbl != null) {
			return customertbl.getAddress1();
		}
		return null;
	}

	public void setCustomertblAddress1(String address1) {
		if (customertbl != null) {
			customertbl.setAddress1(address1);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblPostal_code() {
		if (customertbl != null) {
			return customertbl.getPostal_code();
		}
		return null;
	}

	public void setCustomertblPostal_code(String postal_code) {
		if (customertbl != null) {
			customertbl.setPostal_code(postal_code);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblCity() {
		if (customertbl != null) {
			return customertbl.getCity();
		}
		return null;
	}

	public void setCustomertblCity(String city) {
		if (customertbl != null) {
			customertbl.setCity(city);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblState_province() {
		if (customertbl != null) {
			return customertbl.getState_province();
		}
		return null;
	}

	public void setCustomertblState_province(String state_province) {
		if (customertbl != null) {
			customertbl.setState_province(state_province);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblCountry() {
		if (customertbl != null) {
			return customertbl.getCountry();
		}
		return null;
	}

	public void setCustomertblCountry(String country) {
		if (customertbl != null) {
			customertbl.setCountry(country);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblPhone1() {
		if (customertbl != null) {
			return customertbl.getPhone1();
		}
		return null;
	}

	public void setCustomertblPhone1(String phone1) {
		if (customertbl != null) {
			customertbl.setPhone1(phone1);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblPhone2() {
		if (customertbl != null) {
			return customertbl.getPhone2();
		}
		return null;
	}

	public void setCustomertblPhone2(String phone2) {
		if (customertbl != null) {
			customertbl.setPhone2(phone2);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblFax() {
		if (customertbl != null) {
			return customertbl.getFax();
		}
		return null;
	}

	public void setCustomertblFax(String fax) {
		if (customertbl != null) {
			customertbl.setFax(fax);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblBank() {
		if (customertbl != null) {
			return customertbl.getBank();
		}
		return null;
	}

	public void setCustomertblBank(String bank) {
		if (customertbl != null) {
			customertbl.setBank(bank);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblBic() {
		if (customertbl != null) {
			return customertbl.getBic();
		}
		return null;
	}

	public void setCustomertblBic(String bic) {
		if (customertbl != null) {
			customertbl.setBic(bic);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblBlz() {
		if (customertbl != null) {
			return customertbl.getBlz();
		}
		return null;
	}

	public void setCustomertblBlz(String blz) {
		if (customertbl != null) {
			customertbl.setBlz(blz);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * iban is a String read as stored; null with no customer.
	 */
	public String getCustomertblIban() {
		if (customertbl != null) {
			return customertbl.getIban();
		}
		return null;
	}

	public void setCustomertblIban(String iban) {
		if (customertbl != null) {
			customertbl.setIban(iban);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblKonto() {
		if (customertbl != null) {
			return customertbl.getKonto();
		}
		return null;
	}

	public void setCustomertblKonto(String konto) {
		if (customertbl != null) {
			customertbl.setKonto(konto);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblBearbeiter() {
		if (customertbl != null) {
			return customertbl.getBearbeiter();
		}
		return null;
	}

	public void setCustomertblBearbeiter(String bearbeiter) {
		if (customertbl != null) {
			customertbl.setBearbeiter(bearbeiter);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblUstid() {
		if (customertbl != null) {
			return customertbl.getUstid();
		}
		return null;
	}

	public void setCustomertblUstid(String ustid) {
		if (customertbl != null) {
			customertbl.setUstid(ustid);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblHrb() {
		if (customertbl != null) {
			return customertbl.getHrb();
		}
		return null;
	}

	public void setCustomertblHrb(String hrb) {
		if (customertbl != null) {
			customertbl.setHrb(hrb);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblExternalAccount() {
		if (customertbl != null) {
			return customertbl.getExternalAccount();
		}
		return null;
	}

	public void setCustomertblExternalAccount(String externalAccount) {
		if (customertbl != null) {
			customertbl.setExternalAccount(externalAccount);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * delayedBilling reads false with no customer.
	 */
	public boolean getCustomertblDelayedBilling() {
		if (customertbl != null) {
			return customertbl.getDelayedBilling();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblDelayedBilling(boolean delayedBilling) {
		if (customertbl != null) {
			customertbl.setDelayedBilling(delayedBilling);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblDirectDebiting() {
		if (customertbl != null) {
			return customertbl.getDirectDebiting();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblDirectDebiting(boolean directDebiting) {
		if (customertbl != null) {
			customertbl.setDirectDebiting(directDebiting);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblGrossflag() {
		if (customertbl != null) {
			return customertbl.getGrossflag();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblGrossflag(boolean grossflag) {
		if (customertbl != null) {
			customertbl.setGrossflag(grossflag);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblTaxexempt() {
		if (customertbl != null) {
			return customertbl.getTaxexempt();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblTaxexempt(boolean taxexempt) {
		if (customertbl != null) {
			customertbl.setTaxexempt(taxexempt);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * No null guard: needs a selected customer, and the argument must be a CashPaymentMethodDto or
	 * null.
	 */
	public void setCustomertblStandardPayMethod(IDto standardPayMethod) {
		customertbl.setStandardPayMethod((CashPaymentMethodDto) standardPayMethod);
	}

	public boolean getCustomertblCheckCredit() {
		if (customertbl != null) {
			return customertbl.getCheckCredit();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblCheckCredit(boolean checkCredit) {
		if (customertbl != null) {
			customertbl.setCheckCredit(checkCredit);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblNoDeliveryCosts() {
		if (customertbl != null) {
			return customertbl.getNoDeliveryCosts();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customertbl != null) {
			customertbl.setNoDeliveryCosts(noDeliveryCosts);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblPrintDeliveryNote() {
		if (customertbl != null) {
			return customertbl.getPrintDeliveryNote();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblPrintDeliveryNote(boolean printDeliveryNote) {
		if (customertbl != null) {
			customertbl.setPrintDeliveryNote(printDeliveryNote);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblBarred() {
		if (customertbl != null) {
			return customertbl.getBarred();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblBarred(boolean barred) {
		if (customertbl != null) {
			customertbl.setBarred(barred);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblPersonalAssortment() {
		if (customertbl != null) {
			return customertbl.getPersonalAssortment();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblPersonalAssortment(boolean personalAssortment) {
		if (customertbl != null) {
			customertbl.setPersonalAssortment(personalAssortment);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * The customer rebate is a primitive double; 0.00 fallback.
	 */
	public double getCustomertblRebate() {
		if (customertbl != null) {
			return customertbl.getRebate();
		}
		return 0.00d;
	}

	public void setCustomertblRebate(double rebate) {
		if (customertbl != null) {
			customertbl.setRebate(rebate);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblPriceleadIsFallback() {
		if (customertbl != null) {
			return customertbl.getPriceleadIsFallback();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customertbl != null) {
			customertbl.setPriceleadIsFallback(priceleadIsFallback);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * No null guard; pricelead is another McustomerDto.
	 */
	public void setCustomertblPricelead(IDto pricelead) {
		customertbl.setPricelead((McustomerDto) pricelead);
	}

	public boolean getCustomertblRestrictedLicenceSettlement() {
		if (customertbl != null) {
			return customertbl.getRestrictedLicenceSettlement();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customertbl != null) {
			customertbl.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * No null guard; billRecipient is typed McustomerDto.
	 */
	public void setCustomertblBillRecipient(IDto billRecipient) {
		customertbl.setBillRecipient((McustomerDto) billRecipient);
	}

	/**
	 * No null guard; each slip added must be a CashSlipDto.
	 */
	public void addToCustomertblSlips(IDto slips) {
		customertbl.addToSlips((CashSlipDto) slips);
	}

	public void removeFromCustomertblSlips(IDto slips) {
		customertbl.removeFromSlips((CashSlipDto) slips);
	}

	/**
	 * Clients are McustomerDto entries on the selected customer.
	 */
	public void addToCustomertblClients(IDto clients) {
		customertbl.addToClients((McustomerDto) clients);
	}

	public void removeFromCustomertblClients(IDto clients) {
		customertbl.removeFromClients((McustomerDto) clients);
	}

	/**
	 * Customers likewise take McustomerDto entries; nothing is fired for the edit.
	 */
	public void addToCustomertblCustomers(IDto customers) {
		customertbl.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCustomertblCustomers(IDto customers) {
		customertbl.removeFromCustomers((McustomerDto) customers);
	}

	/**
	 * dkname returns null with no customer.
	 */
	public String getCustomertblDkname() {
		if (customertbl != null) {
			return customertbl.getDkname();
		}
		return null;
	}

	public void setCustomertblDkname(String dkname) {
		if (customertbl != null) {
			customertbl.setDkname(dkname);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblSname() {
		if (customertbl != null) {
			return customertbl.getSname();
		}
		return null;
	}

	public void setCustomertblSname(String sname) {
		if (customertbl != null) {
			customertbl.setSname(sname);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * Replaces the selected customer and fires its change, sending onCustomerSelection first when
	 * a statemachine exists and the selection changes by the same rule as the register table.
	 */
	public void setCustomertbl(IDto customertbl) {
		if (statemachine != null) {
			// a changed selection triggers the state machine
			if (((this.customertbl != null) || (customertbl != null))
					&& ((this.customertbl == null) || !(this.customertbl.equals((McustomerDto) customertbl)))) {
				// The event goes out before the field changes, so handlers running inside
				// processEvent still see the old customer.
				statemachine.processEvent(statemachine,
						new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSelection"));
			}
		}
		log.debug("firePropertyChange(\"customertbl\",{},{}", this.customertbl, (McustomerDto) customertbl);
		// The old value is read before the assignment, so listeners get the previous and the new
		// customer.
		pcs.firePropertyChange("customertbl", this.customertbl, this.customertbl = (McustomerDto) customertbl);
	}

	/**
	 * Saves through the service under customertbl, reloads, and selects the copy; a copy not equal
	 * to the current customer sends onCustomerSelection again.
	 */
	public void updateCustomertbl(IDto customertbl) {
		((IDTOService) dtoServices.get("customertbl")).update((McustomerDto) customertbl);
		McustomerDto dto = (McustomerDto) ((IDTOService) dtoServices.get("customertbl"))
				.reload((McustomerDto) customertbl);
		setCustomertbl(dto);
	}

	/**
	 * Reloads without saving and selects the result through setCustomertbl.
	 */
	public void reloadCustomertbl(IDto customertbl) {
		McustomerDto dto = (McustomerDto) ((IDTOService) dtoServices.get("customertbl"))
				.reload((McustomerDto) customertbl);
		setCustomertbl(dto);
	}

	/**
	 * Deletes through the service; customertbl keeps its reference.
	 */
	public void deleteCustomertbl(IDto customertbl) {
		((IDTOService) dtoServices.get("customertbl")).delete((McustomerDto) customertbl);
	}

	/**
	 * Returns the customerchk holder; null until setCustomerchk runs.
	 */
	public IDto getCustomerchk() {
		return this.customerchk;
	}

	/**
	 * No null guard, so it throws NullPointerException when nothing is held.
	 */
	public String getCustomerchkId() {
		return this.customerchk.getId();
	}

	/**
	 * account_num falls back to 0L.
	 */
	public long getCustomerchkAccount_num() {
		if (customerchk != null) {
			return customerchk.getAccount_num();
		}
		return 0L;
	}

	public void setCustomerchkAccount_num(long account_num) {
		if (customerchk != null) {
			customerchk.setAccount_num(account_num);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	/**
	 * fullname returns null with no customer held.
	 */
	public String getCustomerchkFullname() {
		if (customerchk != null) {
			return customerchk.getFullname();
		}
		return null;
	}

	public void setCustomerchkFullname(String fullname) {
		if (customerchk != null) {
			customerchk.setFullname(fullname);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkFname() {
		if (customerchk != null) {
			return customerchk.getFname();
		}
		return null;
	}

	public void setCustomerchkFname(String fname) {
		if (customerchk != null) {
			customerchk.setFname(fname);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkLname() {
		if (customerchk != null) {
			return customerchk.getLname();
		}
		return null;
	}

	public void setCustomerchkLname(String lname) {
		if (customerchk != null) {
			customerchk.setLname(lname);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkAddress1() {
		if (customerchk != null) {
			return customerchk.getAddress1();
		}
		return null;
	}

	public void setCustomerchkAddress1(String address1) {
		if (customerchk != null) {
			customerchk.setAddress1(address1);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkPostal_code() {
		if (customerchk != null) {
			return customerchk.getPostal_code();
		}
		return null;
	}

	public void setCustomerchkPostal_code(String postal_code) {
		if (customerchk != null) {
			customerchk.setPostal_code(postal_code);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkCity() {
		if (customerchk != null) {
			return customerchk.getCity();
		}
		return null;
	}

	public void setCustomerchkCity(String city) {
		if (customerchk != null) {
			customerchk.setCity(city);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkState_province() {
		if (customerchk != null) {
			return customerchk.getState_province();
		}
		return null;
	}

	public void setCustomerchkState_province(String state_province) {
		if (customerchk != null) {
			customerchk.setState_province(state_province);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkCountry() {
		if (customerchk != null) {
			return customerchk.getCountry();
		}
		return null;
	}

	public void setCustomerchkCountry(String country) {
		if (customerchk != null) {
			customerchk.setCountry(country);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkPhone1() {
		if (customerchk != null) {
			return customerchk.getPhone1();
		}
		return null;
	}

	public void setCustomerchkPhone1(String phone1) {
		if (customerchk != null) {
			customerchk.setPhone1(phone1);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkPhone2() {
		if (customerchk != null) {
			return customerchk.getPhone2();
		}
		return null;
	}

	public void setCustomerchkPhone2(String phone2) {
		if (customerchk != null) {
			customerchk.setPhone2(phone2);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkFax() {
		if (customerchk != null) {
			return customerchk.getFax();
		}
		return null;
	}

	public void setCustomerchkFax(String fax) {
		if (customerchk != null) {
			customerchk.setFax(fax);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkBank() {
		if (customerchk != null) {
			return customerchk.getBank();
		}
		return null;
	}

	public void setCustomerchkBank(String bank) {
		if (customerchk != null) {
			customerchk.setBank(bank);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkBic() {
		if (customerchk != null) {
			return customerchk.getBic();
		}
		return null;
	}

	public void setCustomerchkBic(String bic) {
		if (customerchk != null) {
			customerchk.setBic(bic);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkBlz() {
		if (customerchk != null) {
			return customerchk.getBlz();
		}
		return null;
	}

	public void setCustomerchkBlz(String blz) {
		if (customerchk != null) {
			customerchk.setBlz(blz);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkIban() {
		if (customerchk != null) {
			return customerchk.getIban();
		}
		return null;
	}

	public void setCustomerchkIban(String iban) {
		if (customerchk != null) {
			customerchk.setIban(iban);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkKonto() {
		if (customerchk != null) {
			return customerchk.getKonto();
		}
		return null;
	}

	public void setCustomerchkKonto(String konto) {
		if (customerchk != null) {
			customerchk.setKonto(konto);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkBearbeiter() {
		if (customerchk != null) {
			return customerchk.getBearbeiter();
		}
		return null;
	}

	public void setCustomerchkBearbeiter(String bearbeiter) {
		if (customerchk != null) {
			customerchk.setBearbeiter(bearbeiter);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkUstid() {
		if (customerchk != null) {
			return customerchk.getUstid();
		}
		return null;
	}

	public void setCustomerchkUstid(String ustid) {
		if (customerchk != null) {
			customerchk.setUstid(ustid);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkHrb() {
		if (customerchk != null) {
			return customerchk.getHrb();
		}
		return null;
	}

	public void setCustomerchkHrb(String hrb) {
		if (customerchk != null) {
			customerchk.setHrb(hrb);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkExternalAccount() {
		if (customerchk != null) {
			return customerchk.getExternalAccount();
		}
		return null;
	}
	
	
	/**
	 * Braceless if/else form with the same behaviour as the braced setters.
	 */
	public void setCustomerchkExternalAccount(String externalAccount) {
		if (customerchk != null)
			customerchk.setExternalAccount(externalAccount);
		else
			log.debug("customerchkService is null!");
	}
	
	/**
	 * delayedBilling reads false with no customer.
	 */
	public boolean getCustomerchkDelayedBilling() {
		if (customerchk != null)
			return customerchk.getDelayedBilling();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkDelayedBilling(boolean delayedBilling) {
		if (customerchk != null)
			customerchk.setDelayedBilling(delayedBilling);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkDirectDebiting() {
		if (customerchk != null)
			return customerchk.getDirectDebiting();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkDirectDebiting(boolean directDebiting) {
		if (customerchk != null)
			customerchk.setDirectDebiting(directDebiting);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkGrossflag() {
		if (customerchk != null)
			return customerchk.getGrossflag();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkGrossflag(boolean grossflag) {
		if (customerchk != null)
			customerchk.setGrossflag(grossflag);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkTaxexempt() {
		if (customerchk != null)
			return customerchk.getTaxexempt();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkTaxexempt(boolean taxexempt) {
		if (customerchk != null)
			customerchk.setTaxexempt(taxexempt);
		else
			log.debug("customerchkService is null!");
	}
	
	/**
	 * No null guard; the argument must be a CashPaymentMethodDto or null.
	 */
	public void setCustomerchkStandardPayMethod(IDto standardPayMethod) {
		customerchk.setStandardPayMethod((CashPaymentMethodDto) standardPayMethod);
	}
	
	public boolean getCustomerchkCheckCredit() {
		if (customerchk != null)
			return customerchk.getCheckCredit();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkCheckCredit(boolean checkCredit) {
		if (customerchk != null)
			customerchk.setCheckCredit(checkCredit);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkNoDeliveryCosts() {
		if (customerchk != null)
			return customerchk.getNoDeliveryCosts();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customerchk != null)
			customerchk.setNoDeliveryCosts(noDeliveryCosts);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkPrintDeliveryNote() {
		if (customerchk != null)
			return customerchk.getPrintDeliveryNote();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkPrintDeliveryNote(boolean printDeliveryNote) {
		if (customerchk != null)
			customerchk.setPrintDeliveryNote(printDeliveryNote);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkBarred() {
		if (customerchk != null)
			return customerchk.getBarred();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkBarred(boolean barred) {
		if (customerchk != null)
			customerchk.setBarred(barred);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkPersonalAssortment() {
		if (customerchk != null)
			return customerchk.getPersonalAssortment();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkPersonalAssortment(boolean personalAssortment) {
		if (customerchk != null)
			customerchk.setPersonalAssortment(personalAssortment);
		else
			log.debug("customerchkService is null!");
	}
	
	/**
	 * Primitive rebate with a 0.0 fallback.
	 */
	public double getCustomerchkRebate() {
		if (customerchk != null)
			return customerchk.getRebate();
		else
			return 0.0;
	}
	
	public void setCustomerchkRebate(double rebate) {
		if (customerchk != null)
			customerchk.setRebate(rebate);
		else
			log.debug("customerchkService is null!");
	}
	
	public boolean getCustomerchkPriceleadIsFallback() {
		if (customerchk != null)
			return customerchk.getPriceleadIsFallback();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customerchk != null)
			customerchk.setPriceleadIsFallback(priceleadIsFallback);
		else
			log.debug("customerchkService is null!");
	}
	
	/**
	 * No null guard; pricelead must be an McustomerDto or null.
	 */
	public void setCustomerchkPricelead(IDto pricelead) {
		customerchk.setPricelead((McustomerDto) pricelead);
	}
	
	public boolean getCustomerchkRestrictedLicenceSettlement() {
		if (customerchk != null)
			return customerchk.getRestrictedLicenceSettlement();
		else
			return Boolean.FALSE;
	}
	
	public void setCustomerchkRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customerchk != null)
			customerchk.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		else
			log.debug("customerchkService is null!");
	}
	
	/**
	 * No null guard; billRecipient must be an McustomerDto or null.
	 */
	public void setCustomerchkBillRecipient(IDto billRecipient) {
		customerchk.setBillRecipient((McustomerDto) billRecipient);
	}

	/**
	 * No null guard; slips must be CashSlipDto entries.
	 */
	public void addToCustomerchkSlips(IDto slips) {
		customerchk.addToSlips((CashSlipDto) slips);
	}
	
	public void removeFromCustomerchkSlips(IDto slips) {
		customerchk.removeFromSlips((CashSlipDto) slips);
	}
	
	/**
	 * Clients and customers both take McustomerDto entries and need a held customer.
	 */
	public void addToCustomerchkClients(IDto clients) {
		customerchk.addToClients((McustomerDto) clients);
	}
	
	public void removeFromCustomerchkClients(IDto clients) {
		customerchk.removeFromClients((McustomerDto) clients);
	}
	
	public void addToCustomerchkCustomers(IDto customers) {
		customerchk.addToCustomers((McustomerDto) customers);
	}
	
	public void removeFromCustomerchkCustomers(IDto customers) {
		customerchk.removeFromCustomers((McustomerDto) customers);
	}
	
	public String getCustomerchkDkname() {
		if (customerchk != null)
			return customerchk.getDkname();
		else
			return null;
	}
	
	public void setCustomerchkDkname(String dkname) {
		if (customerchk != null)
			customerchk.setDkname(dkname);
		else
			log.debug("customerchkService is null!");
	}
	
	public String getCustomerchkSname() {
		if (customerchk != null)
			return customerchk.getSname();
		else
			return null;
	}
	
	public void setCustomerchkSname(String sname) {
		if (customerchk != null)
			customerchk.setSname(sname);
		else
			log.debug("customerchkService is null!");
	}
	

	/**
	 * Replaces customerchk and fires the change, without any state machine event.
	 */
	public void setCustomerchk(IDto customerchk) {
		log.debug("firePropertyChange(\"customerchk\",{},{}", this.customerchk, (McustomerDto) customerchk);
		pcs.firePropertyChange("customerchk", this.customerchk, this.customerchk = (McustomerDto) customerchk);
	}

	
	/**
	 * Saves through the service under customerchk, then reloads and stores the copy.
	 */
	public void updateCustomerchk(IDto customerchk) {
		((IDTOService) dtoServices.get("customerchk")).update((McustomerDto) customerchk);

		// reload after update
	    McustomerDto dto = (McustomerDto) ((IDTOService) dtoServices.get("customerchk")).reload((McustomerDto) customerchk);

		setCustomerchk(dto);
	}
	
	/**
	 * Reload without saving; the result goes through setCustomerchk.
	 */
	public void reloadCustomerchk(IDto customerchk) {
	    McustomerDto dto = (McustomerDto) ((IDTOService) dtoServices.get("customerchk")).reload((McustomerDto) customerchk);

		setCustomerchk(dto);
	}	
	
	/**
	 * Deletes through the service and leaves customerchk unchanged.
	 */
	public void deleteCustomerchk(IDto customerchk) {
		((IDTOService) dtoServices.get("customerchk")).delete((McustomerDto) customerchk);
	}
	
	
	/**
	 * Returns the payment method holder; null until setPaymethod runs.
	 */
	public IDto getPaymethod() {
		return paymethod;
	}
	
	/**
	 * No null guard, so it throws NullPointerException while no method is held.
	 */
	public String getPaymethodId() {
		return paymethod.getId();
	}
	
	/**
	 * num is a String on the payment method; null fallback.
	 */
	public String getPaymethodNum() {
		if (paymethod != null)
			return paymethod.getNum();
		else
			return null;
	}
	
	/**
	 * Writes into the held method only; nothing is fired or saved here.
	 */
	public void setPaymethodNum(String num) {
		if (paymethod != null)
			paymethod.setNum(num);
		else
			log.debug("paymethodService is null!");
	}
	
	public String getPaymethodName() {
		if (paymethod != null)
			return paymethod.getName();
		else
			return null;
	}
	
	public void setPaymethodName(String name) {
		if (paymethod != null)
			paymethod.setName(name);
		else
			log.debug("paymethodService is null!");
	}
	
	public String getPaymethodAbreviation() {
		if (paymethod != null)
			return paymethod.getAbreviation();
		else
			return null;
	}
	
	public void setPaymethodAbreviation(String abreviation) {
		if (paymethod != null)
			paymethod.setAbreviation(abreviation);
		else
			log.debug("paymethodService is null!");
	}
	
	public String getPaymethodImageName() {
		if (paymethod != null)
			return paymethod.getImageName();
		else
			return null;
	}
	
	public void setPaymethodImageName(String imageName) {
		if (paymethod != null)
			paymethod.setImageName(imageName);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * ordering is an int; 0 with no method.
	 */
	public int getPaymethodOrdering() {
		if (paymethod != null)
			return paymethod.getOrdering();
		else
			return 0;
	}
	
	public void setPaymethodOrdering(int ordering) {
		if (paymethod != null)
			paymethod.setOrdering(ordering);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * lowerLimit is a primitive double; 0.0 with no method.
	 */
	public double getPaymethodLowerLimit() {
		if (paymethod != null)
			return paymethod.getLowerLimit();
		else
			return 0.0;
	}
	
	public void setPaymethodLowerLimit(double lowerLimit) {
		if (paymethod != null)
			paymethod.setLowerLimit(lowerLimit);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * needsDrawer reads false with no method.
	 */
	public boolean getPaymethodNeedsDrawer() {
		if (paymethod != null)
			return paymethod.getNeedsDrawer();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodNeedsDrawer(boolean needsDrawer) {
		if (paymethod != null)
			paymethod.setNeedsDrawer(needsDrawer);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodOpenDrawer() {
		if (paymethod != null)
			return paymethod.getOpenDrawer();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodOpenDrawer(boolean openDrawer) {
		if (paymethod != null)
			paymethod.setOpenDrawer(openDrawer);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodUseCashRecycler() {
		if (paymethod != null)
			return paymethod.getUseCashRecycler();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodUseCashRecycler(boolean useCashRecycler) {
		if (paymethod != null)
			paymethod.setUseCashRecycler(useCashRecycler);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodPaymentTerminal() {
		if (paymethod != null)
			return paymethod.getPaymentTerminal();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodPaymentTerminal(boolean paymentTerminal) {
		if (paymethod != null)
			paymethod.setPaymentTerminal(paymentTerminal);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodEpayGiftcards() {
		if (paymethod != null)
			return paymethod.getEpayGiftcards();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodEpayGiftcards(boolean epayGiftcards) {
		if (paymethod != null)
			paymethod.setEpayGiftcards(epayGiftcards);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * No null guard; each customer must be an McustomerDto.
	 */
	public void addToPaymethodCustomers(IDto customers) {
		paymethod.addToCustomers((McustomerDto) customers);
	}
	
	/**
	 * Removing has the same requirements as adding.
	 */
	public void removeFromPaymethodCustomers(IDto customers) {
		paymethod.removeFromCustomers((McustomerDto) customers);
	}
	
	public boolean getPaymethodChangeA() {
		if (paymethod != null)
			return paymethod.getChangeA();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodChangeA(boolean changeA) {
		if (paymethod != null)
			paymethod.setChangeA(changeA);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodClosing_show() {
		if (paymethod != null)
			return paymethod.getClosing_show();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodClosing_show(boolean closing_show) {
		if (paymethod != null)
			paymethod.setClosing_show(closing_show);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodClosing_count() {
		if (paymethod != null)
			return paymethod.getClosing_count();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodClosing_count(boolean closing_count) {
		if (paymethod != null)
			paymethod.setClosing_count(closing_count);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodInout_show() {
		if (paymethod != null)
			return paymethod.getInout_show();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodInout_show(boolean inout_show) {
		if (paymethod != null)
			paymethod.setInout_show(inout_show);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodInout_count() {
		if (paymethod != null)
			return paymethod.getInout_count();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodInout_count(boolean inout_count) {
		if (paymethod != null)
			paymethod.setInout_count(inout_count);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodBill() {
		if (paymethod != null)
			return paymethod.getBill();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodBill(boolean bill) {
		if (paymethod != null)
			paymethod.setBill(bill);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodForward() {
		if (paymethod != null)
			return paymethod.getForward();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodForward(boolean forward) {
		if (paymethod != null)
			paymethod.setForward(forward);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodDeposit() {
		if (paymethod != null)
			return paymethod.getDeposit();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodDeposit(boolean deposit) {
		if (paymethod != null)
			paymethod.setDeposit(deposit);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * Enum-typed payment type, so the fallback is null.
	 */
	public DSFinV_PaymentTypes getPaymethodDsfinvPaymentType() {
		if (paymethod != null)
			return paymethod.getDsfinvPaymentType();
		else
			return null;
	}
	
	public void setPaymethodDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
		if (paymethod != null)
			paymethod.setDsfinvPaymentType(dsfinvPaymentType);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodSignaturePad() {
		if (paymethod != null)
			return paymethod.getSignaturePad();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodSignaturePad(boolean signaturePad) {
		if (paymethod != null)
			paymethod.setSignaturePad(signaturePad);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * BillingMode is an enum as well; null when no method is held.
	 */
	public BillingMode getPaymethodBillingMode() {
		if (paymethod != null)
			return paymethod.getBillingMode();
		else
			return null;
	}
	
	public void setPaymethodBillingMode(BillingMode billingMode) {
		if (paymethod != null)
			paymethod.setBillingMode(billingMode);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * GeldKarte keeps the DTO's own name; false fallback.
	 */
	public boolean getPaymethodGeldKarte() {
		if (paymethod != null)
			return paymethod.getGeldKarte();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodGeldKarte(boolean geldKarte) {
		if (paymethod != null)
			paymethod.setGeldKarte(geldKarte);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodCheckonline() {
		if (paymethod != null)
			return paymethod.getCheckonline();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodCheckonline(boolean checkonline) {
		if (paymethod != null)
			paymethod.setCheckonline(checkonline);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodPtDecision() {
		if (paymethod != null)
			return paymethod.getPtDecision();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodPtDecision(boolean ptDecision) {
		if (paymethod != null)
			paymethod.setPtDecision(ptDecision);
		else
			log.debug("paymethodService is null!");
	}
	
	public boolean getPaymethodUsePin() {
		if (paymethod != null)
			return paymethod.getUsePin();
		else
			return Boolean.FALSE;
	}
	
	public void setPaymethodUsePin(boolean usePin) {
		if (paymethod != null)
			paymethod.setUsePin(usePin);
		else
			log.debug("paymethodService is null!");
	}
	
	/**
	 * dkname returns null with no method.
	 */
	public String getPaymethodDkname() {
		if (paymethod != null)
			return paymethod.getDkname();
		else
			return null;
	}
	
	public void setPaymethodDkname(String dkname) {
		if (paymethod != null)
			paymethod.setDkname(dkname);
		else
			log.debug("paymethodService is null!");
	}
	

	/**
	 * Replaces the payment method holder and fires the change, with no state machine event; the
	 * cast requires a CashPaymentMethodDto or null.
	 */
	public void setPaymethod(IDto paymethod) {
		log.debug("firePropertyChange(\"paymethod\",{},{}", this.paymethod, (CashPaymentMethodDto) paymethod);
		pcs.firePropertyChange("paymethod", this.paymethod, this.paymethod = (CashPaymentMethodDto) paymethod);
	}

	
	/**
	 * Saves through the service under paymethod, then reloads and stores the copy.
	 */
	public void updatePaymethod(IDto paymethod) {
		((IDTOService) dtoServices.get("paymethod")).update((CashPaymentMethodDto) paymethod);

		// reload after update
	    CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService) dtoServices.get("paymethod")).reload((CashPaymentMethodDto) paymethod);

		setPaymethod(dto);
	}
	
	/**
	 * Reload without saving; the result goes through setPaymethod.
	 */
	public void reloadPaymethod(IDto paymethod) {
	    CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService) dtoServices.get("paymethod")).reload((CashPaymentMethodDto) paymethod);

		setPaymethod(dto);
	}	
	
	/**
	 * Deletes through the service; paymethod keeps the deleted DTO.
	 */
	public void deletePaymethod(IDto paymethod) {
		((IDTOService) dtoServices.get("paymethod")).delete((CashPaymentMethodDto) paymethod);
	}

	
	
	
	
	/**
	 * Fills dtoList with the DTO class name of each holder as key and the holder's attribute name
	 * as value.
	 */
	public void init(String host, int port) {

		// register the DTO's full class name for each data provider attribute
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregistertbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto", "cashregister");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashsliptbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipupd");
		// The keys are written out as strings, so moving or renaming a DTO class needs the
		// matching key changed here.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashpositiontbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customertbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customerchk");
		// The payment method class is the only key entered once.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "paymethod");
	}

}
