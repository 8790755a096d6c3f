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

/**
 * Holds the order statemachine's selected DTOs and the container filters it publishes. Every
 * filter change goes through pcs so bound listeners can refresh.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.order.DataControl");

	private Map<String, String> dtoList = new HashMap<>();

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
	 * Returns the live map, so callers' changes alter this provider's state.
	 */
	public Map<String, String> getDtoList() {
		return this.dtoList;
	}

	/**
	 * Both sentinels are only compared by identity (==) inside the builders and are never handed
	 * to listeners. The setXfilter methods turn the true one into null and the false one into a
	 * fresh Like.
	 */
	private Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");
	private String alwaysFalseFilterProperty = "";
	/**
	 * Pattern of the substituted false filter, used exactly as written.
	 */
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei\u00a7hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * Instance fields initialize in textual order, so this line must stay below the two fields it
	 * reads. The sentinel keeps the property value it saw here; later reassignments of
	 * alwaysFalseFilterProperty do not reach it.
	 */
	private Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);
	private Filter safefilter;
	private Boolean safefilterEnabled;
	private Filter customerfilter;
	private Boolean customerfilterEnabled;
	private Filter openorderfilter;
	private Boolean openorderfilterEnabled;

	public Container.Filter getSafefilter() {
		return this.safefilter;
	}
	
	private Filter setSafefilterCompare1() {
		Filter filter =  new Compare.Equal(
			"safe",
			true
		);
		return filter;
	}
	
	/**
	 * Compare1 never returns a sentinel. create true always installs safe == true, and create
	 * false clears the filter.
	 */
	public void setSafefilter(Boolean create) {

		Filter filter = setSafefilterCompare1();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = new Like(
					alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, filter);
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = filter);
		} else {
			log.debug("firePropertyChange(\"safefilter\",{},{}", this.safefilter, null);
			pcs.firePropertyChange("safefilter", this.safefilter, this.safefilter = null);
		}
	}

	public Boolean getSafefilterEnabled() {
		return this.safefilterEnabled;
	}

	/**
	 * The enabled change fires before the filter is rebuilt, so listeners see it first. A null
	 * argument still fires here and then throws when setSafefilter unboxes it.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled,
				this.safefilterEnabled = safefilterEnabled);

		setSafefilter(safefilterEnabled);
	}
	public Container.Filter getCustomerfilter() {
		return this.customerfilter;
	}
	
	private Filter setCustomerfilterLike2() {
		// getCusLike is called twice, once for the test and once for the pattern. Only the exact
		// string "%" counts as match-all and yields the true sentinel, and a null result throws
		// NullPointerException at equals. Any other value gives a case-insensitive Like (third
		// argument false).
		if (((String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")).equals("%")) {
			// This assignment outlives the call. The property stays set and is used by the next
			// always-false substitution of any filter, not only the customer filter.
			alwaysFalseFilterProperty = "city";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("city",(String)StatemachinesServiceBinder.getFunctionLibraryService()
				.function(statemachine, "net.pelnono.app.pos.common.order.functionlibraries.Orderui", "getCusLike")
			,false);
		}
	}
	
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
	 * ORs the seven customer fields. A true part makes the whole OR true, so it returns at once,
	 * and false parts are dropped. Zero parts gives the false sentinel, and one part is returned
	 * unwrapped. Example: getCusLike "Ber%" yields an Or of seven Likes over city, fullname,
	 * address1, postal_code, state_province, country and phone1. "%" returns on the first part and
	 * leaves alwaysFalseFilterProperty at "city".
	 */
	private Filter setCustomerfilterOr9() {
		ArrayList<Filter> filterParts = new ArrayList<Filter>();
		Filter part;
		part = setCustomerfilterLike2();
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
			// toArray gives Object[], and copyOf retypes it to Filter[] for the Or constructor.
			return new Or(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
		}
	}
	
	/**
	 * create false, or a match-all result, clears the filter to null. A false result installs the
	 * marker Like, and anything else is installed as built. create is unboxed, so a null argument
	 * throws NullPointerException.
	 */
	public void setCustomerfilter(Boolean create) {

		Filter filter = setCustomerfilterOr9();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", this.customerfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// Arguments evaluate left to right, so the old value is read before the assignment and
			// listeners receive both old and new.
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
	 * Same order as setSafefilterEnabled: the enabled change fires first, then the filter is
	 * rebuilt.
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
	 * Keeps only rows whose id is greater than 0.
	 */
	private Filter setOpenorderfilterCompare10() {
		Filter filter =  new Compare.Greater(
			"id",
			0
		);
		return filter;
	}
	/**
	 * The store id is fetched from getMyStore each time the filter is rebuilt and is compared as a
	 * String.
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
	 * Dual of the OR builder: a false part ends the AND at once and true parts are dropped. Zero
	 * parts gives the true sentinel, which setOpenorderfilter turns into null.
	 */
	private Filter setOpenorderfilterAnd12() {
		ArrayList<Filter> filterParts = new ArrayList<Filter>();
		Filter part;
		part = setOpenorderfilterCompare10();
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
			return new And(Arrays.copyOf(filterParts.toArray(), filterParts.size(), Filter[].class));
		}
	}
	
	public void setOpenorderfilter(Boolean create) {

		Filter filter = setOpenorderfilterAnd12();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", this.openorderfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// A fresh Like is built instead of reusing ALWAYS_FALSE_FILTER, so the property name
			// is read now. Any customer builder that ran earlier may have changed
			// alwaysFalseFilterProperty.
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
	 * Same order as setSafefilterEnabled: the enabled change fires first, then the filter is
	 * rebuilt.
	 */
	public void setOpenorderfilterEnabled(Boolean openorderfilterEnabled) {
		log.debug("firePropertyChange(\"openorderfilterEnabled\",{},{}", this.openorderfilterEnabled, openorderfilterEnabled);
		pcs.firePropertyChange("openorderfilterEnabled", this.openorderfilterEnabled,
				this.openorderfilterEnabled = openorderfilterEnabled);

		setOpenorderfilter(openorderfilterEnabled);
	}
	public IDto getCustomersel() {
		return this.customersel;
	}

	/**
	 * Unlike the other customersel accessors, this requires customersel to be set; null throws
	 * NullPointerException.
	 */
	public String getCustomerselId() {
		return customersel.getId();
	}

	/**
	 * Returns 0 when no customer is selected.
	 */
	public long getCustomerselAccount_num() {
		if (customersel != null) {
			return customersel.getAccount_num();
		} else {
			return 0;
		}
	}

	/**
	 * With no selection the value is dropped and only a debug line is logged; the other
	 * customersel setters behave the same way.
	 */
	public void setCustomerselAccount_num(long account_num) {
		if (customersel != null) {
			customersel.setAccount_num(account_num);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Returns null when no customer is selected, as do the other String getters.
	 */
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
	 * Requires customersel to be set, and the argument must be an MaddressDto or the cast throws
	 * ClassCastException.
	 */
	public void setCustomerselAddress(IDto address) {
		customersel.setAddress((MaddressDto) address);
	}

	/**
	 * Same preconditions as setCustomerselAddress.
	 */
	public void addToCustomerselAddresses(IDto addresses) {
		customersel.addToAddresses((MaddressDto) addresses);
	}

	/**
	 * Same preconditions as setCustomerselAddress.
	 */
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

}
