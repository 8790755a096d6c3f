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

/**
 * Data provider of the picked order state machine: filter properties with
 * their builders, and accessors for the selected dtos.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.DataControl");

	private Map<String, String> dtoList = new HashMap<String, String>();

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
	private MbundleDto bundle;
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

	public Map<String, String> getDtoList() {
		return dtoList;
	}

	private Container.Filter safefilter;
	private Boolean safefilterEnabled;

	public Container.Filter getSafefilter() {
		return safefilter;
	}

	/**
	 * Sentinel for "no restriction". Builders return this exact instance and callers test it with
	 * ==, so an equal but separately built Like(0, "%") is not recognised as always true.
	 */
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(0, "%");

	private String alwaysFalseFilterProperty = "";
	/**
	 * A pattern no row is expected to contain, used to build a filter that hides every row.
	 */
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * Sentinel for "match nothing", also tested by identity. It keeps the property it was built
	 * with, so the setters build a new Like to pick up the property last recorded in
	 * alwaysFalseFilterProperty.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);


	private Container.Filter setSafefilterCompare13() {
		return new Compare.Equal("safe", true);
	}

	/**
	 * Maps the built filter onto the published property. With create true, an always-false result
	 * becomes a fresh match-nothing Like, and any other filter that is not always true is
	 * published as is. Otherwise the property is set to null, meaning no filtering. create must
	 * not be null, since it is unboxed. The old value is read as the second argument before the
	 * assignment in the third, so listeners receive both.
	 */
	public void setSafefilter(Boolean create) {
		Container.Filter fresh = setSafefilterCompare13();
		if (create && (fresh == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("safefilter", safefilter, safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && (fresh != ALWAYS_TRUE_FILTER)) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, fresh);
			pcs.firePropertyChange("safefilter", safefilter, safefilter = fresh);
		} else {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, null);
			pcs.firePropertyChange("safefilter", safefilter, safefilter = null);
		}
	}

	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	/**
	 * Publishes the flag first and then rebuilds the filter from it. Enabling re-reads the current
	 * criteria and disabling clears the filter. A null flag throws when it is unboxed during the
	 * rebuild.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled, this.safefilterEnabled = safefilterEnabled);
		setSafefilter(safefilterEnabled);
	}

	private Container.Filter customerfilter;
	private Boolean customerfilterEnabled;

	public Container.Filter getCustomerfilter() {
		return customerfilter;
	}

	/**
	 * Calls getCusLike twice, once for the test and once for the value, and a null result makes
	 * equals throw. Exactly "%" counts as matching everything and records "city" for the
	 * match-nothing filter. Any other pattern becomes a Like on city with case sensitivity off.
	 */
	private Container.Filter setCustomerfilterLike14() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "city";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("city", (String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(
							statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
							"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same rule as the city builder, on fullname.
	 */
	private Container.Filter setCustomerfilterLike15() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "fullname";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("fullname", (String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(
							statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
							"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same rule as the city builder, on address1.
	 */
	private Container.Filter setCustomerfilterLike16() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "address1";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("address1", (String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(
							statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
							"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same rule as the city builder, on postal_code.
	 */
	private Container.Filter setCustomerfilterLike17() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "postal_code";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("postal_code",
					(String) StatemachinesServiceBinder
							.getFunctionLibraryService().function(
									statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
									"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same rule as the city builder, on state_province.
	 */
	private Container.Filter setCustomerfilterLike18() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "state_province";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("state_province",
					(String) StatemachinesServiceBinder
							.getFunctionLibraryService().function(
									statemachine,
									"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
									"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same rule as the city builder, on country.
	 */
	private Container.Filter setCustomerfilterLike19() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "country";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("country", (String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(
							statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
							"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Same rule as the city builder, on phone1.
	 */
	private Container.Filter setCustomerfilterLike20() {
		if (((String) StatemachinesServiceBinder.getFunctionLibraryService().function(
				statemachine,
				"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
				"getCusLike", new Object[0])).equals("%")) {
			alwaysFalseFilterProperty = "phone1";
			return ALWAYS_TRUE_FILTER;
		} else {
			return new Like("phone1", (String) StatemachinesServiceBinder
					.getFunctionLibraryService().function(
							statemachine,
							"net.pelnono.app.pos.common.order.functionlibraries.Orderui",
							"getCusLike", new Object[0]), false);
		}
	}

	/**
	 * Or of case-insensitive Like filters over seven customer columns, all using the same
	 * getCusLike pattern. A builder yields always true only for the exact pattern "%", so either
	 * the first one returns it (recording "city") or none does. Example: "%" gives
	 * ALWAYS_TRUE_FILTER, which setCustomerfilter turns into no filter; "Ber%" gives an Or of
	 * seven Likes.
	 */
	private Container.Filter setCustomerfilterOr21() {
		ArrayList<Container.Filter> or = new ArrayList<>();
		Container.Filter fresh = setCustomerfilterLike14();
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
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
		fresh = setCustomerfilterLike20();
		if (fresh == ALWAYS_TRUE_FILTER) {
			return ALWAYS_TRUE_FILTER;
		}
		if (fresh != ALWAYS_FALSE_FILTER) {
			or.add(fresh);
		}
		// With no usable parts the whole filter matches nothing. A single part is returned
		// unwrapped rather than as a one-element Or.
		if (or.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		} else if (or.size() == 1) {
			return or.get(0);
		}
		// Or takes a Filter array, so the list's Object[] is copied into a Container.Filter[].
		return new Or(Arrays.copyOf(or.toArray(),
				or.size(), Container.Filter[].class));
	}

	/**
	 * Same three-way mapping as setSafefilter, so a "%" pattern clears the filter instead of
	 * installing a match-all one.
	 */
	public void setCustomerfilter(Boolean create) {
		Container.Filter fresh = setCustomerfilterOr21();
		if (create && (fresh == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", customerfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("customerfilter", customerfilter, customerfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && (fresh != ALWAYS_TRUE_FILTER)) {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", customerfilter, fresh);
			pcs.firePropertyChange("customerfilter", customerfilter, customerfilter = fresh);
		} else {
			log.debug("firePropertyChange(\"customerfilter\",{},{}", customerfilter, null);
			pcs.firePropertyChange("customerfilter", customerfilter, customerfilter = null);
		}
	}

	public Boolean getCustomerfilterEnabled() {
		return customerfilterEnabled;
	}

	/**
	 * Publishes the flag, then rebuilds the customer filter, which calls getCusLike again when
	 * enabling.
	 */
	public void setCustomerfilterEnabled(Boolean customerfilterEnabled) {
		log.debug("firePropertyChange(\"customerfilterEnabled\",{},{}", this.customerfilterEnabled,
				customerfilterEnabled);
		pcs.firePropertyChange("customerfilterEnabled",
				this.customerfilterEnabled,
				this.customerfilterEnabled = customerfilterEnabled);
		setCustomerfilter(customerfilterEnabled);
	}

	private Container.Filter openorderfilter;
	private Boolean openorderfilterEnabled;

	public Container.Filter getOpenorderfilter() {
		return openorderfilter;
	}

	/**
	 * Compares the nested property status.description. Orders count as open when PRINTED or
	 * CONFIRMED.
	 */
	private Container.Filter setOpenorderfilterCompare22() {
		return new Compare.Equal("status.description", "PRINTED");
	}

	private Container.Filter setOpenorderfilterCompare23() {
		return new Compare.Equal("status.description", "CONFIRMED");
	}

	/**
	 * Neither compare is a sentinel, so this always yields an Or of both.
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
		if (or.size() == 0) {
			return ALWAYS_FALSE_FILTER;
		} else if (or.size() == 1) {
			return or.get(0);
		}
		return new Or(Arrays.copyOf(or.toArray(),
				or.size(), Container.Filter[].class));
	}

	/**
	 * Same three-way mapping as setSafefilter.
	 */
	public void setOpenorderfilter(Boolean create) {
		Container.Filter fresh = setOpenorderfilterOr24();
		if (create && (fresh == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", openorderfilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("openorderfilter", openorderfilter, openorderfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if (create && (fresh != ALWAYS_TRUE_FILTER)) {
			log.debug("firePropertyChange(\"openorderfilter\",{},{}", openorderfilter, fresh);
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
	 * Publishes the flag, then rebuilds or clears the open order filter.
	 */
	public void setOpenorderfilterEnabled(Boolean openorderfilterEnabled) {
		log.debug("firePropertyChange(\"openorderfilterEnabled\",{},{}", this.openorderfilterEnabled,
				openorderfilterEnabled);
		pcs.firePropertyChange("openorderfilterEnabled",
				this.openorderfilterEnabled,
				this.openorderfilterEnabled = openorderfilterEnabled);
		setOpenorderfilter(openorderfilterEnabled);
	}

	private McustomerDto customersel;

	/**
	 * Returns the selected customer typed as IDto, which may be null.
	 */
	public IDto getCustomersel() {
		return customersel;
	}

	/**
	 * Has no null guard, so it throws NullPointerException when no customer is selected, unlike
	 * the getters below.
	 */
	public String getCustomerselId() {
		return customersel.getId();
	}

	/**
	 * Returns 0 when no customer is selected, which callers cannot tell apart from an account
	 * number of 0.
	 */
	public long getCustomerselAccount_num() {
		if (customersel != null) {
			return customersel.getAccount_num();
		} else {
			return 0L;
		}
	}

	/**
	 * Without a selected customer the value is dropped and only a debug line is logged. Every
	 * setter of this form below behaves the same way.
	 */
	public void setCustomerselAccount_num(long account_num) {
		if (customersel != null) {
			customersel.setAccount_num(account_num);
		} else {
			log.debug("customerselService is null!");
		}
	}

	/**
	 * Returns null when no customer is selected, as do the other string getters below.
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
	 * Requires a selected customer and an MaddressDto argument, otherwise it throws
	 * NullPointerException or ClassCastException. The two address-list methods below have the same
	 * requirement.
	 */
	public void setCustomerselAddress(IDto address) {
		customersel.setAddress((MaddressDto) address);
	}

	public void addToCustomerselAddresses(IDto addresses) {
		customersel.addToAddresses((MaddressDto) addresses);
	}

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

	public void setCustomerselFax(String fax) {
		if (customersel != null) {
			customersel.setFax(fax);
		} else {
			log.debug("customerselService is null!");
		}
	}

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

}
