package net.pelnono.app.pos.common.order.statemachines.order;

import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.OrderPosDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the order state machine. It holds three independent address slots (addresssel,
 * address, addresman) and one country. Each slot has null-tolerant field accessors and its own
 * entry in dtoServices, keyed by the slot name.
 */
public class DataControl extends AbstractDataProvider {
  /**
   * The logger category is "datacontrol." followed by the class name, so these debug messages can
   * be configured apart from the class's own category.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol."
      + "net.pelnono.app.pos.common.order.statemachines.order.DataControl");
  
	

  /**
   * Reloads through the "orderpos" service and hands the result to setOrderpos, so listeners see
   * the reloaded instance. The argument must be an OrderPosDto.
   */
  public void reloadOrderpos(final IDto orderpos) {
    OrderPosDto dto = (OrderPosDto) ((IDTOService) this.dtoServices.get("orderpos")).reload((OrderPosDto) orderpos);
    setOrderpos(dto);
  }
  /**
   * Only deletes through the service. No field or listener is touched here.
   */
  public void deleteOrderpos(final IDto orderpos) {
    ((IDTOService) this.dtoServices.get("orderpos")).delete((OrderPosDto) orderpos);
  }

	/**
	 * Selected address. Changing it through setAddresssel is the one place in this class that
	 * drives the state machine.
	 */
	private MaddressDto addresssel;
  public IDto getAddresssel() {
    return addresssel;
  }

  /**
   * Requires a selected address. Throws NullPointerException when addresssel is null, unlike the
   * other getters.
   */
  public String getAddressselId() {
    return addresssel.getId();
  }
	
  /**
   * Getters of a slot return null while the slot is empty, so callers cannot tell an empty slot
   * from an empty field.
   */
  public String getAddressselName() {
    if(addresssel != null){
      return addresssel.getName();
    }
    return null;
  }

  /**
   * Setters of a slot silently drop the value while the slot is empty and only log at debug level.
   * Set the DTO first, then its fields.
   */
  public void setAddressselName(final String name) {
    if(addresssel != null){
      addresssel.setName(name);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselStreet() {
    if(addresssel != null){
      return addresssel.getStreet();
    }
    return null;
  }

  public void setAddressselStreet(final String street) {
    if(addresssel != null){
      addresssel.setStreet(street);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselPostal_code() {
    if(addresssel != null){
      return addresssel.getPostal_code();
    }
    return null;
  }

  public void setAddressselPostal_code(final String postal_code) {
    if(addresssel != null){
      addresssel.setPostal_code(postal_code);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselCity() {
    if(addresssel != null){
      return addresssel.getCity();
    }
    return null;
  }

  public void setAddressselCity(final String city) {
    if(addresssel != null){
      addresssel.setCity(city);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselState_province() {
    if(addresssel != null){
      return addresssel.getState_province();
    }
    return null;
  }

  public void setAddressselState_province(final String state_province) {
    if(addresssel != null){
      addresssel.setState_province(state_province);
    }else{
      log.debug("addressselService is null!");
    }
  }
  /**
   * There is no null check here: an empty slot throws NullPointerException. A DTO of another type
   * throws ClassCastException.
   */
  public void setAddressselCountry(final IDto country) {
    addresssel.setCountry((CountryDto) country);
  }

	
  public String getAddressselPhone1() {
    if(addresssel != null){
      return addresssel.getPhone1();
    }
    return null;
  }

  public void setAddressselPhone1(final String phone1) {
    if(addresssel != null){
      addresssel.setPhone1(phone1);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselPhone2() {
    if(addresssel != null){
      return addresssel.getPhone2();
    }
    return null;
  }

  public void setAddressselPhone2(final String phone2) {
    if(addresssel != null){
      addresssel.setPhone2(phone2);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselFax() {
    if(addresssel != null){
      return addresssel.getFax();
    }
    return null;
  }

  public void setAddressselFax(final String fax) {
    if(addresssel != null){
      addresssel.setFax(fax);
    }else{
      log.debug("addressselService is null!");
    }
  }
  /**
   * Like the country setter, this and the customer and store collection methods below require
   * addresssel to be set. They also require the argument to have the matching DTO type.
   */
  public void setAddressselCustomer(final IDto customer) {
    addresssel.setCustomer((McustomerDto) customer);
  }

  public void addToAddressselCustomers(final IDto customers) {
    addresssel.addToCustomers((McustomerDto) customers);
  }

  public void removeFromAddressselCustomers(final IDto customers) {
    addresssel.removeFromCustomers((McustomerDto) customers);
  }
  public void addToAddressselStores(final IDto stores) {
    addresssel.addToStores((MstoreDto) stores);
  }

  public void removeFromAddressselStores(final IDto stores) {
    addresssel.removeFromStores((MstoreDto) stores);
  }

	
  /**
   * An empty slot reads as false, the same as an address whose main flag is false.
   */
  public boolean getAddressselMain() {
    if(addresssel != null){
      return addresssel.getMain();
    }
    return Boolean.FALSE;
  }

  public void setAddressselMain(final boolean main) {
    if(addresssel != null){
      addresssel.setMain(main);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselSname() {
    if(addresssel != null){
      return addresssel.getSname();
    }
    return null;
  }

  public void setAddressselSname(final String sname) {
    if(addresssel != null){
      addresssel.setSname(sname);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselSstreet() {
    if(addresssel != null){
      return addresssel.getSstreet();
    }
    return null;
  }

  public void setAddressselSstreet(final String sstreet) {
    if(addresssel != null){
      addresssel.setSstreet(sstreet);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselSzipcode() {
    if(addresssel != null){
      return addresssel.getSzipcode();
    }
    return null;
  }

  public void setAddressselSzipcode(final String szipcode) {
    if(addresssel != null){
      addresssel.setSzipcode(szipcode);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselScity() {
    if(addresssel != null){
      return addresssel.getScity();
    }
    return null;
  }

  public void setAddressselScity(final String scity) {
    if(addresssel != null){
      addresssel.setScity(scity);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselSprovince() {
    if(addresssel != null){
      return addresssel.getSprovince();
    }
    return null;
  }

  public void setAddressselSprovince(final String sprovince) {
    if(addresssel != null){
      addresssel.setSprovince(sprovince);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselScountry() {
    if(addresssel != null){
      return addresssel.getScountry();
    }
    return null;
  }

  public void setAddressselScountry(final String scountry) {
    if(addresssel != null){
      addresssel.setScountry(scountry);
    }else{
      log.debug("addressselService is null!");
    }
  }
	
  public String getAddressselDkname() {
    if(addresssel != null){
      return addresssel.getDkname();
    }
    return null;
  }

  public void setAddressselDkname(final String dkname) {
    if(addresssel != null){
      addresssel.setDkname(dkname);
    }else{
      log.debug("addressselService is null!");
    }
  }

  /**
   * Raises the state machine's "onSelection" trigger only when a state machine is attached and the
   * selection really changes. Two nulls do not fire it. A non-null value that equals the current
   * one does not fire it either. The trigger is processed before the field is assigned, so the
   * event handling starts while the previous selection is still held.
   */
  public void setAddresssel(final IDto addresssel) {
    // Equality is decided by MaddressDto.equals, not by identity. A reloaded copy that compares
    // equal therefore raises no "onSelection".
    if (statemachine != null && (this.addresssel != null || addresssel != null) 
			&& (this.addresssel == null || ! this.addresssel.equals((MaddressDto) addresssel))){
	      this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
	    }
	    log.debug("firePropertyChange(\"addresssel\",{},{}", this.addresssel, (MaddressDto) addresssel);
	    // Java evaluates the old value argument before the assignment inside the call, so
	    // listeners receive the previous and the new DTO. PropertyChangeSupport skips the event
	    // when both are non-null and equal, but the field is still replaced by the new instance.
	    pcs.firePropertyChange("addresssel", this.addresssel, this.addresssel = (MaddressDto) addresssel);
  }
  /**
   * Writes the DTO through the "addresssel" service, then reloads it and selects the reloaded
   * instance. Listeners therefore see the persisted state, and the change may raise "onSelection"
   * as described in setAddresssel.
   */
  public void updateAddresssel(final IDto addresssel) {
    ((IDTOService) this.dtoServices.get("addresssel")).update((MaddressDto) addresssel);
    // The reloaded object replaces the passed one. Later edits through the field accessors apply
    // to this returned instance.
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("addresssel")).reload((MaddressDto) addresssel);
    setAddresssel(dto);
  }
  /**
   * Goes through setAddresssel so that a changed selection still raises "onSelection" and a
   * property change.
   */
  public void reloadAddresssel(final IDto addresssel) {
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("addresssel")).reload((MaddressDto) addresssel);
    setAddresssel(dto);
  }
  /**
   * Deleting does not clear addresssel or fire any event. The field keeps the deleted DTO until
   * set again.
   */
  public void deleteAddresssel(final IDto addresssel) {
    ((IDTOService) this.dtoServices.get("addresssel")).delete((MaddressDto) addresssel);
  }

	/**
	 * Second address slot, with the same accessors as addresssel but no state machine trigger on
	 * change.
	 */
	private MaddressDto address;
  public IDto getAddress() {
    return address;
  }

  /**
   * Throws NullPointerException when no address is set.
   */
  public String getAddressId() {
    return address.getId();
  }
	
  public String getAddressName() {
    if(address != null){
      return address.getName();
    }
    return null;
  }

  public void setAddressName(final String name) {
    if(address != null){
      address.setName(name);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressStreet() {
    if(address != null){
      return address.getStreet();
    }
    return null;
  }

  public void setAddressStreet(final String street) {
    if(address != null){
      address.setStreet(street);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressPostal_code() {
    if(address != null){
      return address.getPostal_code();
    }
    return null;
  }

  public void setAddressPostal_code(final String postal_code) {
    if(address != null){
      address.setPostal_code(postal_code);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressCity() {
    if(address != null){
      return address.getCity();
    }
    return null;
  }

  public void setAddressCity(final String city) {
    if(address != null){
      address.setCity(city);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressState_province() {
    if(address != null){
      return address.getState_province();
    }
    return null;
  }

  public void setAddressState_province(final String state_province) {
    if(address != null){
      address.setState_province(state_province);
    }else{
      log.debug("addressService is null!");
    }
  }
  /**
   * Requires address to be set and a CountryDto argument. There is no empty-slot guard here,
   * unlike the string setters.
   */
  public void setAddressCountry(final IDto country) {
    address.setCountry((CountryDto) country);
  }

	
  public String getAddressPhone1() {
    if(address != null){
      return address.getPhone1();
    }
    return null;
  }

  public void setAddressPhone1(final String phone1) {
    if(address != null){
      address.setPhone1(phone1);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressPhone2() {
    if(address != null){
      return address.getPhone2();
    }
    return null;
  }

  public void setAddressPhone2(final String phone2) {
    if(address != null){
      address.setPhone2(phone2);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressFax() {
    if(address != null){
      return address.getFax();
    }
    return null;
  }

  public void setAddressFax(final String fax) {
    if(address != null){
      address.setFax(fax);
    }else{
      log.debug("addressService is null!");
    }
  }
  public void setAddressCustomer(final IDto customer) {
    address.setCustomer((McustomerDto) customer);
  }

  public void addToAddressCustomers(final IDto customers) {
    address.addToCustomers((McustomerDto) customers);
  }

  public void removeFromAddressCustomers(final IDto customers) {
    address.removeFromCustomers((McustomerDto) customers);
  }
  public void addToAddressStores(final IDto stores) {
    address.addToStores((MstoreDto) stores);
  }

  public void removeFromAddressStores(final IDto stores) {
    address.removeFromStores((MstoreDto) stores);
  }

	
  public boolean getAddressMain() {
    if(address != null){
      return address.getMain();
    }
    return Boolean.FALSE;
  }

  public void setAddressMain(final boolean main) {
    if(address != null){
      address.setMain(main);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressSname() {
    if(address != null){
      return address.getSname();
    }
    return null;
  }

  public void setAddressSname(final String sname) {
    if(address != null){
      address.setSname(sname);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressSstreet() {
    if(address != null){
      return address.getSstreet();
    }
    return null;
  }

  public void setAddressSstreet(final String sstreet) {
    if(address != null){
      address.setSstreet(sstreet);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressSzipcode() {
    if(address != null){
      return address.getSzipcode();
    }
    return null;
  }

  public void setAddressSzipcode(final String szipcode) {
    if(address != null){
      address.setSzipcode(szipcode);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressScity() {
    if(address != null){
      return address.getScity();
    }
    return null;
  }

  public void setAddressScity(final String scity) {
    if(address != null){
      address.setScity(scity);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressSprovince() {
    if(address != null){
      return address.getSprovince();
    }
    return null;
  }

  public void setAddressSprovince(final String sprovince) {
    if(address != null){
      address.setSprovince(sprovince);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressScountry() {
    if(address != null){
      return address.getScountry();
    }
    return null;
  }

  public void setAddressScountry(final String scountry) {
    if(address != null){
      address.setScountry(scountry);
    }else{
      log.debug("addressService is null!");
    }
  }
	
  public String getAddressDkname() {
    if(address != null){
      return address.getDkname();
    }
    return null;
  }

  public void setAddressDkname(final String dkname) {
    if(address != null){
      address.setDkname(dkname);
    }else{
      log.debug("addressService is null!");
    }
  }
  /**
   * Unlike setAddresssel, this setter never raises a state machine event. Only property listeners
   * learn of the change.
   */
  public void setAddress(final IDto address) {
    log.debug("firePropertyChange(\"address\",{},{}", this.address, (MaddressDto) address);
    pcs.firePropertyChange("address", this.address, this.address = (MaddressDto) address);
  }
  /**
   * Persists through the "address" service, then reloads and stores the reloaded instance so
   * listeners get the persisted state.
   */
  public void updateAddress(final IDto address) {
    ((IDTOService) this.dtoServices.get("address")).update((MaddressDto) address);
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("address")).reload((MaddressDto) address);
    setAddress(dto);
  }
  /**
   * The reloaded DTO replaces the current one even if it is the same record.
   */
  public void reloadAddress(final IDto address) {
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("address")).reload((MaddressDto) address);
    setAddress(dto);
  }
  /**
   * Leaves the address field unchanged after deletion.
   */
  public void deleteAddress(final IDto address) {
    ((IDTOService) this.dtoServices.get("address")).delete((MaddressDto) address);
  }

	/**
	 * Third address slot, served by the "addresman" service. It behaves like address.
	 */
	private MaddressDto addresman;
  public IDto getAddresman() {
    return addresman;
  }

  /**
   * Throws NullPointerException when addresman is null.
   */
  public String getAddresmanId() {
    return addresman.getId();
  }
	
  public String getAddresmanName() {
    if(addresman != null){
      return addresman.getName();
    }
    return null;
  }

  public void setAddresmanName(final String name) {
    if(addresman != null){
      addresman.setName(name);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanStreet() {
    if(addresman != null){
      return addresman.getStreet();
    }
    return null;
  }

  public void setAddresmanStreet(final String street) {
    if(addresman != null){
      addresman.setStreet(street);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanPostal_code() {
    if(addresman != null){
      return addresman.getPostal_code();
    }
    return null;
  }

  public void setAddresmanPostal_code(final String postal_code) {
    if(addresman != null){
      addresman.setPostal_code(postal_code);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanCity() {
    if(addresman != null){
      return addresman.getCity();
    }
    return null;
  }

  public void setAddresmanCity(final String city) {
    if(addresman != null){
      addresman.setCity(city);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanState_province() {
    if(addresman != null){
      return addresman.getState_province();
    }
    return null;
  }

  public void setAddresmanState_province(final String state_province) {
    if(addresman != null){
      addresman.setState_province(state_province);
    }else{
      log.debug("addresmanService is null!");
    }
  }
  /**
   * Requires addresman to be set. Like the customer and store methods below, it has no null guard.
   */
  public void setAddresmanCountry(final IDto country) {
    addresman.setCountry((CountryDto) country);
  }

	
  public String getAddresmanPhone1() {
    if(addresman != null){
      return addresman.getPhone1();
    }
    return null;
  }

  public void setAddresmanPhone1(final String phone1) {
    if(addresman != null){
      addresman.setPhone1(phone1);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanPhone2() {
    if(addresman != null){
      return addresman.getPhone2();
    }
    return null;
  }

  public void setAddresmanPhone2(final String phone2) {
    if(addresman != null){
      addresman.setPhone2(phone2);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanFax() {
    if(addresman != null){
      return addresman.getFax();
    }
    return null;
  }

  public void setAddresmanFax(final String fax) {
    if(addresman != null){
      addresman.setFax(fax);
    }else{
      log.debug("addresmanService is null!");
    }
  }
  public void setAddresmanCustomer(final IDto customer) {
    addresman.setCustomer((McustomerDto) customer);
  }

  public void addToAddresmanCustomers(final IDto customers) {
    addresman.addToCustomers((McustomerDto) customers);
  }

  public void removeFromAddresmanCustomers(final IDto customers) {
    addresman.removeFromCustomers((McustomerDto) customers);
  }
  public void addToAddresmanStores(final IDto stores) {
    addresman.addToStores((MstoreDto) stores);
  }

  public void removeFromAddresmanStores(final IDto stores) {
    addresman.removeFromStores((MstoreDto) stores);
  }

	
  public boolean getAddresmanMain() {
    if(addresman != null){
      return addresman.getMain();
    }
    return Boolean.FALSE;
  }

  public void setAddresmanMain(final boolean main) {
    if(addresman != null){
      addresman.setMain(main);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanSname() {
    if(addresman != null){
      return addresman.getSname();
    }
    return null;
  }

  public void setAddresmanSname(final String sname) {
    if(addresman != null){
      addresman.setSname(sname);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanSstreet() {
    if(addresman != null){
      return addresman.getSstreet();
    }
    return null;
  }

  public void setAddresmanSstreet(final String sstreet) {
    if(addresman != null){
      addresman.setSstreet(sstreet);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanSzipcode() {
    if(addresman != null){
      return addresman.getSzipcode();
    }
    return null;
  }

  public void setAddresmanSzipcode(final String szipcode) {
    if(addresman != null){
      addresman.setSzipcode(szipcode);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanScity() {
    if(addresman != null){
      return addresman.getScity();
    }
    return null;
  }

  public void setAddresmanScity(final String scity) {
    if(addresman != null){
      addresman.setScity(scity);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanSprovince() {
    if(addresman != null){
      return addresman.getSprovince();
    }
    return null;
  }

  public void setAddresmanSprovince(final String sprovince) {
    if(addresman != null){
      addresman.setSprovince(sprovince);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanScountry() {
    if(addresman != null){
      return addresman.getScountry();
    }
    return null;
  }

  public void setAddresmanScountry(final String scountry) {
    if(addresman != null){
      addresman.setScountry(scountry);
    }else{
      log.debug("addresmanService is null!");
    }
  }
	
  public String getAddresmanDkname() {
    if(addresman != null){
      return addresman.getDkname();
    }
    return null;
  }

  public void setAddresmanDkname(final String dkname) {
    if(addresman != null){
      addresman.setDkname(dkname);
    }else{
      log.debug("addresmanService is null!");
    }
  }
  /**
   * Like setAddress, this only fires the "addresman" property change and raises no state machine
   * event.
   */
  public void setAddresman(final IDto addresman) {
    log.debug("firePropertyChange(\"addresman\",{},{}", this.addresman, (MaddressDto) addresman);
    pcs.firePropertyChange("addresman", this.addresman, this.addresman = (MaddressDto) addresman);
  }
  /**
   * Update, then reload, then set, so the held DTO reflects what the service stored.
   */
  public void updateAddresman(final IDto addresman) {
    ((IDTOService) this.dtoServices.get("addresman")).update((MaddressDto) addresman);
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("addresman")).reload((MaddressDto) addresman);
    setAddresman(dto);
  }
  public void reloadAddresman(final IDto addresman) {
    MaddressDto dto = (MaddressDto) ((IDTOService) this.dtoServices.get("addresman")).reload((MaddressDto) addresman);
    setAddresman(dto);
  }
  /**
   * Does not clear addresman.
   */
  public void deleteAddresman(final IDto addresman) {
    ((IDTOService) this.dtoServices.get("addresman")).delete((MaddressDto) addresman);
  }

	/**
	 * Country slot, served by the "country" service.
	 */
	private CountryDto country;
  public IDto getCountry() {
    return country;
  }

  /**
   * Throws NullPointerException when no country is set.
   */
  public String getCountryId() {
    return country.getId();
  }
	
  public String getCountryName() {
    if(country != null){
      return country.getName();
    }
    return null;
  }

  public void setCountryName(final String name) {
    if(country != null){
      country.setName(name);
    }else{
      log.debug("countryService is null!");
    }
  }
	
  public String getCountryIsoCode() {
    if(country != null){
      return country.getIsoCode();
    }
    return null;
  }

  public void setCountryIsoCode(final String isoCode) {
    if(country != null){
      country.setIsoCode(isoCode);
    }else{
      log.debug("countryService is null!");
    }
  }
  /**
   * Requires country to be set and a SalesTaxDto argument. The address collection methods below
   * need a MaddressDto.
   */
  public void addToCountryRates(final IDto rates) {
    country.addToRates((SalesTaxDto) rates);
  }

  public void removeFromCountryRates(final IDto rates) {
    country.removeFromRates((SalesTaxDto) rates);
  }
  public void addToCountryAddresses(final IDto addresses) {
    country.addToAddresses((MaddressDto) addresses);
  }

  public void removeFromCountryAddresses(final IDto addresses) {
    country.removeFromAddresses((MaddressDto) addresses);
  }
  /**
   * Fires only a property change. No state machine event is raised for the country.
   */
  public void setCountry(final IDto country) {
    log.debug("firePropertyChange(\"country\",{},{}", this.country, (CountryDto) country);
    pcs.firePropertyChange("country", this.country, this.country = (CountryDto) country);
  }
  /**
   * Writes through the "country" service and keeps the reloaded instance rather than the passed
   * one.
   */
  public void updateCountry(final IDto country) {
    ((IDTOService) this.dtoServices.get("country")).update((CountryDto) country);
    CountryDto dto = (CountryDto) ((IDTOService) this.dtoServices.get("country")).reload((CountryDto) country);
    setCountry(dto);
  }
}
