package net.pelnono.app.pos.common.order.statemachines.picked;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the picked order state machine. It holds three MaddressDto slots (addresssel,
 * address, addresman), a country and a product, and exposes their fields as flat getters and
 * setters. Whole-dto changes are published through pcs under the field's name, and persistence
 * uses the dtoServices entry with that same name, so the property names and service keys must stay
 * in step.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.DataControl");

	/**
	 * This is the only slot whose setter raises a state machine event; the other slots only fire
	 * property changes.
	 */
	private MaddressDto addresssel;

	private MaddressDto address;

	private MaddressDto addresman;

	private CountryDto country;

	private MproductDto product;

	// /////////////////// addresssel properties /////////////////////

	public void setAddressselPostal_code(String postal_code) {
		// When no address is selected, the value is dropped and only a debug line is written.
		// Callers get no error and cannot tell the write was lost.
		if (addresssel != null) {
			addresssel.setPostal_code(postal_code);
		} else {
			log.debug("addressselService is null!");
		}
	}
	
	/**
	 * Returns null when nothing is selected, so null means either no selection or an empty field.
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
	 * Unlike the scalar setters, this has no null guard. It requires a selection and throws
	 * NullPointerException without one. It throws ClassCastException if the argument is not a
	 * CountryDto.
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
	 * Same precondition as the country setter: addresssel must be set and the argument must be an
	 * McustomerDto.
	 */
	public void setAddressselCustomer(IDto customer) {
		addresssel.setCustomer((McustomerDto) customer);

	}

	/**
	 * The collection add and remove methods below also require a non-null addresssel and dtos of
	 * the matching type. The cast happens before the call, so a wrong type fails here and not
	 * inside the dto.
	 */
	public void addToAddressselCustomers(IDto customers) {
		addresssel.addToCustomers((McustomerDto) customers);

	}
	
	public void removeFromAddressselCustomers(IDto customers) {
		addresssel.removeFromCustomers((McustomerDto) customers);

	}


	public void addToAddressselStores(IDto stores) {
		addresssel.addToStores((MstoreDto) stores);

	}
	
	public void removeFromAddressselStores(IDto stores) {
		addresssel.removeFromStores((MstoreDto) stores);

	}



	/**
	 * With no selection this reports false, which matches an address whose main flag is false. The
	 * Boolean.FALSE is unboxed to a primitive.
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

	/**
	 * Replaces the selected address. It raises the onSelection trigger only when a state machine
	 * is attached and the selection really changes: null to null and two equal dtos raise nothing,
	 * while null to a dto, a dto to null, or two unequal dtos do. The property change is still
	 * fired either way.
	 */
	public void setAddresssel(IDto addresssel) {
		// a changed selection triggers the statemachine's onSelection event
		if (statemachine != null
				&& !((this.addresssel == null && addresssel == null) || (this.addresssel != null
						&& addresssel != null && this.addresssel
						.equals((MaddressDto) addresssel)))) {
			// The trigger goes out before the field is assigned, so at this point the field still
			// holds the previous selection.
			statemachine.processEvent(statemachine, new MessageEvent(
					MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"addresssel\",{},{}", this.addresssel,
				(MaddressDto) addresssel);
		// Java evaluates arguments left to right, so the old value is read before the assignment
		// inside the third argument stores the new one. Splitting this into a separate assignment
		// placed first would pass the new value as both old and new.
		this.pcs.firePropertyChange("addresssel", this.addresssel,
				this.addresssel = (MaddressDto) addresssel);
	}

	/**
	 * Writes the dto through the service registered under "addresssel", then reads it back so the
	 * field holds the stored state rather than the caller's copy. The reload goes through
	 * setAddresssel, so onSelection fires if the reloaded dto is not equal to the current
	 * selection.
	 */
	public void updateAddresssel(IDto addresssel) {
		((IDTOService) dtoServices.get("addresssel"))
				.update((MaddressDto) addresssel);
		// The dto passed in, not the field, is what gets reloaded, so the caller decides which
		// address is stored and selected.
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices
				.get("addresssel")).reload((MaddressDto) addresssel);
		setAddresssel(dto);
	}

	/**
	 * Replaces the selection with the stored state of the given dto. It can raise onSelection in
	 * the same way as setAddresssel.
	 */
	public void reloadAddresssel(IDto addresssel) {
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices
				.get("addresssel")).reload((MaddressDto) addresssel);
		setAddresssel(dto);
	}

	/**
	 * Only deletes through the service. The field is not cleared, so if the deleted dto was the
	 * selection, the provider keeps holding it until a setter or reload replaces it.
	 */
	public void deleteAddresssel(IDto addresssel) {
		((IDTOService) dtoServices.get("addresssel"))
				.delete((MaddressDto) addresssel);
	}

	// /////////////////// address properties /////////////////////

	public IDto getAddress() {
		return (address);
	}

	/**
	 * No null guard: requires address to be set, otherwise this throws NullPointerException. The
	 * other getXId methods in this class behave the same way.
	 */
	public String getAddressId() {
		return (address.getId());
	}


	public String getAddressName() {
		if (address != null) {

			return address.getName();
		} else {
			return null;
		}
	}
	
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
	 * Requires address to be set and a CountryDto argument. Unlike the scalar setters, a missing
	 * address throws instead of only logging.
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
	 * Like every relation setter and collection method on the address slot, this dereferences
	 * address without a check.
	 */
	public void setAddressCustomer(IDto customer) {
		address.setCustomer((McustomerDto) customer);

	}
	
	public void addToAddressCustomers(IDto customers) {
		address.addToCustomers((McustomerDto) customers);

	}
	
	public void removeFromAddressCustomers(IDto customers) {
		address.removeFromCustomers((McustomerDto) customers);

	}

	public void addToAddressStores(IDto stores) {
		address.addToStores((MstoreDto) stores);

	}
	
	public void removeFromAddressStores(IDto stores) {
		address.removeFromStores((MstoreDto) stores);

	}

	/**
	 * Returns false both when there is no address and when its main flag is false.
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
	 * No state machine event here, only the property change. Old and new values are captured in
	 * the same left-to-right order as in setAddresssel.
	 */
	public void setAddress(IDto address) {
		log.debug("firePropertyChange(\"address\",{},{}", this.address,
				(MaddressDto) address);
		this.pcs.firePropertyChange("address", this.address,
				this.address = (MaddressDto) address);
	}

	/**
	 * Update, then reload, then set, so the field ends up holding the persisted state. Listeners
	 * are notified through setAddress.
	 */
	public void updateAddress(IDto address) {
		((IDTOService) dtoServices.get("address"))
				.update((MaddressDto) address);
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices.get("address"))
				.reload((MaddressDto) address);
		setAddress(dto);
	}

	public void reloadAddress(IDto address) {
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices.get("address"))
				.reload((MaddressDto) address);
		setAddress(dto);
	}

	/**
	 * Leaves the field untouched even when it refers to the deleted dto.
	 */
	public void deleteAddress(IDto address) {
		((IDTOService) dtoServices.get("address"))
				.delete((MaddressDto) address);
	}

	// /////////////////// addresman properties /////////////////////

	public IDto getAddresman() {
		return (addresman);
	}

	public String getAddresmanId() {
		// Requires addresman to be set, otherwise this throws NullPointerException.
		return (addresman.getId());
	}


	public String getAddresmanName() {
		if (addresman != null) {

			return addresman.getName();
		} else {
			return null;
		}
	}
	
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
	 * Requires addresman to be set and a CountryDto argument. The customer, customers and stores
	 * methods below share the same precondition with their own dto types.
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

	public void setAddresmanCustomer(IDto customer) {
		addresman.setCustomer((McustomerDto) customer);

	}
	
	public void addToAddresmanCustomers(IDto customers) {
		addresman.addToCustomers((McustomerDto) customers);

	}
	
	public void removeFromAddresmanCustomers(IDto customers) {
		addresman.removeFromCustomers((McustomerDto) customers);

	}

	public void addToAddresmanStores(IDto stores) {
		addresman.addToStores((MstoreDto) stores);

	}
	
	public void removeFromAddresmanStores(IDto stores) {
		addresman.removeFromStores((MstoreDto) stores);

	}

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
	 * Fires only a property change. It never raises a state machine event, even when the value
	 * changes.
	 */
	public void setAddresman(IDto addresman) {
		log.debug("firePropertyChange(\"addresman\",{},{}", this.addresman,
				(MaddressDto) addresman);
		this.pcs.firePropertyChange("addresman", this.addresman,
				this.addresman = (MaddressDto) addresman);
	}

	/**
	 * Persists, then reloads from the "addresman" service so the field reflects the stored state.
	 */
	public void updateAddresman(IDto addresman) {
		((IDTOService) dtoServices.get("addresman"))
				.update((MaddressDto) addresman);
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices.get("addresman"))
				.reload((MaddressDto) addresman);
		setAddresman(dto);
	}

	public void reloadAddresman(IDto addresman) {
		MaddressDto dto = (MaddressDto) ((IDTOService) dtoServices.get("addresman"))
				.reload((MaddressDto) addresman);
		setAddresman(dto);
	}

	/**
	 * The held addresman is not cleared by a delete.
	 */
	public void deleteAddresman(IDto addresman) {
		((IDTOService) dtoServices.get("addresman"))
				.delete((MaddressDto) addresman);
	}

	// /////////////////// country properties /////////////////////

	public IDto getCountry() {
		return (country);
	}

	public String getCountryId() {
		// Requires country to be set, otherwise this throws NullPointerException.
		return (country.getId());
	}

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
	 * Requires country to be set and a SalesTaxDto argument. The address collection methods below
	 * need country and MaddressDto arguments.
	 */
	public void addToCountryRates(IDto rates) {
		country.addToRates((SalesTaxDto) rates);

	}
	
	public void removeFromCountryRates(IDto rates) {
		country.removeFromRates((SalesTaxDto) rates);

	}

	public void addToCountryAddresses(IDto addresses) {
		country.addToAddresses((MaddressDto) addresses);

	}
	
	public void removeFromCountryAddresses(IDto addresses) {
		country.removeFromAddresses((MaddressDto) addresses);

	}

	/**
	 * Fires only a property change under "country", with the old value captured before the
	 * assignment.
	 */
	public void setCountry(IDto country) {
		log.debug("firePropertyChange(\"country\",{},{}", this.country,
				(CountryDto) country);
		this.pcs.firePropertyChange("country", this.country,
				this.country = (CountryDto) country);
	}

	/**
	 * Update, then reload, then set, so the country slot holds the persisted state afterward.
	 */
	public void updateCountry(IDto country) {
		((IDTOService) dtoServices.get("country"))
				.update((CountryDto) country);
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices.get("country"))
				.reload((CountryDto) country);
		setCountry(dto);
	}

	public void reloadCountry(IDto country) {
		CountryDto dto = (CountryDto) ((IDTOService) dtoServices.get("country"))
				.reload((CountryDto) country);
		setCountry(dto);
	}

	/**
	 * Deletes through the service only. The country field keeps its reference.
	 */
	public void deleteCountry(IDto country) {
		((IDTOService) dtoServices.get("country"))
				.delete((CountryDto) country);
	}

	// /////////////////// product properties /////////////////////

	public IDto getProduct() {
		return (product);
	}

	/**
	 * Requires product to be set, otherwise this throws NullPointerException. Unlike the other
	 * slots, product has no setter, update, reload or delete here, so it stays null unless set
	 * from outside this class.
	 */
	public String getProductId() {
		return (product.getId());
	}


	public String getProductSku() {
		if (product != null) {

			return product.getSku();
		} else {
			return null;
		}
	}
	
	/**
	 * A write to an unset product is dropped with a debug line, like the address setters.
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

}
