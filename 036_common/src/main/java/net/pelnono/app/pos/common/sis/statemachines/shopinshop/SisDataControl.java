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

@SuppressWarnings("all")
public class SisDataControl extends AbstractDataProvider {
	
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.sis.statemachines.shopinshop.SisDataControl");
	/**
	 * The live map is returned, not a copy, so callers' changes show up here.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();

	public Map<String, String> getDtoList() 
	{
		return this.dtoList;
	}

	// business fields
	private CashRegisterDto cashregistertbl;
	private CashRegisterDto cashregister;
	private CashSlipDto cashsliptbl;
	private CashSlipDto cashslip;
	private CashSlipDto cashslipupd;
	private CashPositionDto cashpositiontbl;
	private McustomerDto customertbl;
	private McustomerDto customerchk;
	private CashPaymentMethodDto paymethod;
	// filtering
	// ALWAYS_TRUE_FILTER...shows all entities
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(0, "%");
	// ALWAYS_FALSE_FILTER...shows no entities
	private String alwaysFalseFilterProperty = "";
	/**
	 * The value is only meant to match no real data, so an always-false Like built on it hides
	 * every row. The property and value fields must stay declared above ALWAYS_FALSE_FILTER, or
	 * the initializer would read them while still null.
	 */
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * The filter is built once from the property's initial value. Later changes to
	 * alwaysFalseFilterProperty affect only the fresh Like objects made in the setters, not this
	 * instance.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(
			this.alwaysFalseFilterProperty, this.alwaysFalseFilterValue);
	// filtering fields
	private Container.Filter registerfilter;

	public Container.Filter getRegisterfilter() {
		return this.registerfilter;
	}

	/**
	 * This builder never returns either sentinel, so setRegisterfilter(true) always stores this
	 * Compare and setRegisterfilter(false) clears the filter.
	 */
	private Container.Filter setRegisterfilterCompare1() {
		Container.Filter registerfilter = null;

		registerfilter = new Compare.Equal("shopinshop", true);
		return registerfilter;
	}

	/**
	 * The argument must be non-null, since it is unboxed in the conditions below. The same
	 * three-way rule as setSisfilter applies.
	 */
	public void setRegisterfilter(Boolean create) {
		Container.Filter newFilter = setRegisterfilterCompare1();
		if (create && newFilter == this.ALWAYS_FALSE_FILTER) {
			this.log.debug("firePropertyChange(\"registerfilter\",{},{}",
					this.registerfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			this.pcs.firePropertyChange("registerfilter", this.registerfilter,
					this.registerfilter = new Like(
							this.alwaysFalseFilterProperty,
							this.alwaysFalseFilterValue));
		} else if (create && newFilter != this.ALWAYS_TRUE_FILTER) {
			this.log.debug("firePropertyChange(\"registerfilter\",{},{}",
					this.registerfilter, newFilter);
			this.pcs.firePropertyChange("registerfilter", this.registerfilter,
					this.registerfilter = newFilter);
		} else {
			this.log.debug("firePropertyChange(\"registerfilter\",{},{}",
					this.registerfilter, null);
			this.pcs.firePropertyChange("registerfilter", this.registerfilter,
					this.registerfilter = null);
		}
	}

	private Boolean registerfilterEnabled;

	public Boolean getRegisterfilterEnabled() {
		return this.registerfilterEnabled;
	}

	/**
	 * The flag change is announced first, then the filter is rebuilt and announced, so listeners
	 * see two events in that order.
	 */
	public void setRegisterfilterEnabled(Boolean registerfilterEnabled) {
		this.log.debug("firePropertyChange(\"registerfilterEnabled\",{},{}",
				this.registerfilterEnabled, registerfilterEnabled);
		this.pcs.firePropertyChange("registerfilterEnabled",
				this.registerfilterEnabled,
				this.registerfilterEnabled = registerfilterEnabled);
		setRegisterfilter(registerfilterEnabled);
	}

	
	private Container.Filter sisfilter;

	public Container.Filter getSisfilter()
	{
		return this.sisfilter;
	}

	private Container.Filter setSisfilterCompare2()
	{
		Container.Filter sisfilter = null;

		// Restricts the slips to those with status SHOP_IN_SHOP_BEFORE_TAKEOVER. This part is
		// never a sentinel, so the combined filter always contains it.
		sisfilter = new Compare.Equal("status", net.pelnono.app.pos.common.dtos.CashSlipState.SHOP_IN_SHOP_BEFORE_TAKEOVER);
		return sisfilter;
	}

	private Container.Filter setSisfilterLike3()
	{
		Container.Filter sisfilter = null;
		// A selection of exactly "%" means no restriction on the register. The always-true
		// sentinel is returned so that the conjunction drops this part. The property name is
		// recorded so that a later always-false Like in setSisfilter is built on "register.id"
		// instead of the empty default.
		if(((java.lang.String) StatemachinesServiceBinder.getFunctionLibraryService().function(this.statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "registerSelected", new Object[]{})).equals("%")){
			this.alwaysFalseFilterProperty = "register.id";
			return this.ALWAYS_TRUE_FILTER;
		}
		// The selection is read from the function library a second time rather than reused from
		// the check above. Passing false to Like makes the match case-insensitive.
		sisfilter = new Like("register.id", (java.lang.String) StatemachinesServiceBinder.getFunctionLibraryService().function(this.statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "registerSelected", new Object[]{}), false);
		return sisfilter;
	}

	private Container.Filter setSisfilterLike4()
	{
		Container.Filter sisfilter = null;
		// Same rule as the register part: "%" drops the customer restriction and points the
		// always-false property at "customer.fullname".
		if(((java.lang.String) StatemachinesServiceBinder.getFunctionLibraryService().function(this.statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "customerSelected", new Object[]{})).equals("%")){
			this.alwaysFalseFilterProperty = "customer.fullname";
			return this.ALWAYS_TRUE_FILTER;
		}
		// Matches the customer's full name case-insensitively against the selected pattern.
		sisfilter = new Like("customer.fullname", (java.lang.String) StatemachinesServiceBinder.getFunctionLibraryService().function(this.statemachine, "net.pelnono.app.pos.common.sis.functionlibraries.Sis", "customerSelected", new Object[]{}), false);
		return sisfilter;
	}

	/**
	 * Builds the combined list filter. Any part equal to the always-false sentinel makes the whole
	 * result always-false at once. Parts equal to the always-true sentinel are left out. With 0
	 * parts left the result is always-true, with 1 part that filter itself, otherwise an And of
	 * all of them. Example: register "%" and customer "Sm%" leave the status Compare and the
	 * customer Like, giving And of 2 filters.
	 */
	private Container.Filter setSisfilterAnd5()
	{
		ArrayList<Container.Filter> filterComponentsAnd = new ArrayList<Container.Filter>();
		Container.Filter cmpSisfilter = setSisfilterCompare2();
		// The sentinels are compared by identity, so only the exact instances held in this class
		// count. An equal new Like would be treated as an ordinary filter.
		if(cmpSisfilter == this.ALWAYS_FALSE_FILTER){
			return this.ALWAYS_FALSE_FILTER;
		}
		if(cmpSisfilter != this.ALWAYS_TRUE_FILTER){
			filterComponentsAnd.add(cmpSisfilter);
		}
		cmpSisfilter = setSisfilterLike3();
		if(cmpSisfilter == this.ALWAYS_FALSE_FILTER){
			return this.ALWAYS_FALSE_FILTER;
		}
		if(cmpSisfilter != this.ALWAYS_TRUE_FILTER){
			filterComponentsAnd.add(cmpSisfilter);
		}
		cmpSisfilter = setSisfilterLike4();
		if(cmpSisfilter == this.ALWAYS_FALSE_FILTER){
			return this.ALWAYS_FALSE_FILTER;
		}
		if(cmpSisfilter != this.ALWAYS_TRUE_FILTER){
			filterComponentsAnd.add(cmpSisfilter);
		}
		// return conjunction of filters
		if(filterComponentsAnd.size() == 0){
			return this.ALWAYS_TRUE_FILTER;
		} else if(filterComponentsAnd.size() == 1){
			return filterComponentsAnd.get(0);
		} else {
			// Copies the list into a typed Filter array, because toArray() alone yields Object[]
			// and And needs Filter varargs.
			final Container.Filter filterArray[] = Arrays.copyOf(filterComponentsAnd.toArray(), filterComponentsAnd.size(), Container.Filter[].class);
		 	return new And(filterArray);
		}
	}

	/**
	 * The argument is unboxed, so it must not be null. A true argument with an always-false result
	 * stores a fresh Like on the recorded property with the unmatched value, not the sentinel
	 * itself. A true argument with an ordinary filter stores that filter. Every other case,
	 * including a false argument or an always-true result, stores null, meaning no filtering.
	 */
	public void setSisfilter(Boolean create)
	{
		Container.Filter newFilter = setSisfilterAnd5();
		if (create && newFilter == this.ALWAYS_FALSE_FILTER) {
			this.log.debug("firePropertyChange(\"sisfilter\",{},{}",
					this.sisfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// The old value argument is read before the assignment in the new value argument runs,
			// because Java evaluates arguments left to right. Listeners therefore get the true
			// previous filter.
			this.pcs.firePropertyChange("sisfilter", this.sisfilter,
					this.sisfilter = new Like(this.alwaysFalseFilterProperty,
							this.alwaysFalseFilterValue));
		} else if (create && newFilter != this.ALWAYS_TRUE_FILTER) {
			this.log.debug("firePropertyChange(\"sisfilter\",{},{}",
					this.sisfilter, newFilter);
			this.pcs.firePropertyChange("sisfilter", this.sisfilter,
					this.sisfilter = newFilter);
		} else {
			this.log.debug("firePropertyChange(\"sisfilter\",{},{}",
					this.sisfilter, null);
			this.pcs.firePropertyChange("sisfilter", this.sisfilter,
					this.sisfilter = null);
		}
	}

	private Boolean sisfilterEnabled;

	public Boolean getSisfilterEnabled()
	{
		return this.sisfilterEnabled;
	}

	/**
	 * The enabled flag is fired before the filter is rebuilt. Passing null stores null and then
	 * fails when setSisfilter unboxes it.
	 */
	public void setSisfilterEnabled(Boolean sisfilterEnabled)
	{
		this.log.debug("firePropertyChange(\"sisfilterEnabled\",{},{}", this.sisfilterEnabled, sisfilterEnabled);
		this.pcs.firePropertyChange("sisfilterEnabled", this.sisfilterEnabled, this.sisfilterEnabled=sisfilterEnabled);
		setSisfilter(sisfilterEnabled);
	}

	public IDto getCashregistertbl()
	{
		return this.cashregistertbl;
	}

	public String getCashregistertblId()
	{
		return this.cashregistertbl.getId();
	}

	/**
	 * Every getter for this register returns a neutral value while cashregistertbl is null: null
	 * for objects, false for booleans, 0 for numbers. Callers cannot tell "no register" apart from
	 * a real false or 0.
	 */
	public String getCashregistertblNum()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getNum();
		}
		return null;
	}

	/**
	 * Every setter for this register silently ignores the value while cashregistertbl is null and
	 * only writes a debug line. No exception is thrown.
	 */
	public void setCashregistertblNum(String num)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setNum(num);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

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
	 * Boolean.FALSE is unboxed to false for the primitive return type.
	 */
	public boolean getCashregistertblWholesale()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getWholesale();
		}
		return Boolean.FALSE;
	}

	public void setCashregistertblWholesale(boolean wholesale)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setWholesale(wholesale);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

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

	public ScalesStartMode getCashregistertblScalesStartMode()
	{
		if(cashregistertbl != null){
			return this.cashregistertbl.getScalesStartMode();
		}
		return null;
	}

	public void setCashregistertblScalesStartMode(ScalesStartMode scalesStartMode)
	{
		if(this.cashregistertbl != null){
			this.cashregistertbl.setScalesStartMode(scalesStartMode);
		}else{
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * A value of 0 is returned when no register is loaded, so a 0 limit may mean "unset" as much
	 * as a real zero.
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

}
