/*
 * Holds the four DTOs the entrance state machine works on: gate settings, open documents, customer
 * data and customer ID. Each DTO field is exposed as a flat getter/setter pair that copes with the
 * DTO being absent. Replacing a whole DTO publishes a property change through the inherited pcs.
 * Update, reload and delete go through the inherited dtoServices map, under the same keys that
 * init records in dtoList for each DTO class name. Field setters write into the held instance and
 * fire no event; only swapping the instance notifies listeners.
 */
package net.pelnono.app.pos.entrance.model.statemachines.entrance;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Like;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.EntranceDto;
import net.pelnono.app.pos.entrance.model.dtos.WSCustomerDataDto;
import net.pelnono.app.pos.entrance.model.dtos.WSopenDocumentsDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class Data extends AbstractDataProvider {

	/**
	 * The logger category is "datacontrol." followed by the fully qualified class name, so logging
	 * settings must use that prefixed name to reach this output.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + Data.class.getCanonicalName());

	/**
	 * Maps each DTO's fully qualified class name to the key used for it in dtoServices and in the
	 * property events. It stays empty until init runs.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();
	/**
	 * The held DTOs all start null. While a DTO is unset, its guarded field getters return null,
	 * false or 0.
	 */
	private EntranceDto gateDto;
	private WSopenDocumentsDto openDocDto;
	private WSCustomerDataDto CustomerDataDto;
		private CustomerIDDto customerid;

	/**
	 * Returns the map itself rather than a copy, so a caller that edits it changes what this
	 * provider holds.
	 */
	public Map<String, String> getDtoList() {
		return this.dtoList;
	}
	
	public IDto getGateDto() {
		return gateDto;
	}

	/**
	 * Precondition: gateDto is set. Unlike the field getters below, this one has no null check.
	 */
	public String getGateDtoId() {
		return gateDto.getId();
	}

	/**
	 * A null result can mean either that the field is unset or that no gate DTO is held; the two
	 * cases look the same to the caller.
	 */
	public String getGateDtoNum() {
			
		if (gateDto != null) {
			return gateDto.getNum();
		}
		return null;
			}

	/**
	 * Writes into the held instance in place and fires no property change. With no DTO held, the
	 * value is dropped and only a debug line is logged.
	 */
	public void setGateDtoNum(String num) {
			
		if (gateDto != null) {
			gateDto.setNum(num);
		} else {
			log.debug("gateDtoService is null!");
		}
			}

	public String getGateDtoLocation() {
			
		if (gateDto != null) {
			return gateDto.getLocation();
		}
		return null;
			}

	public void setGateDtoLocation(String location) {
			
		if (gateDto != null) {
			gateDto.setLocation(location);
		} else {
			log.debug("gateDtoService is null!");
		}
			}

	public String getGateDtoIp() {
			
		if (gateDto != null) {
			return gateDto.getIp();
		}
		return null;
			}

	public void setGateDtoIp(String ip) {
			
		if (gateDto != null) {
			gateDto.setIp(ip);
		} else {
			log.debug("gateDtoService is null!");
		}
			}

	public String getGateDtoCompanylogo() {
			
		if (gateDto != null) {
			return gateDto.getCompanylogo();
		}
		return null;
			}

	public void setGateDtoCompanylogo(String companylogo) {
			
		if (gateDto != null) {
			gateDto.setCompanylogo(companylogo);
		} else {
			log.debug("gateDtoService is null!");
		}
			}

	public String getGateDtoWelcomeImage() {
			
		if (gateDto != null) {
			return gateDto.getWelcomeImage();
		}
		return null;
			}

	public void setGateDtoWelcomeImage(String welcomeImage) {
			
		if (gateDto != null) {
			gateDto.setWelcomeImage(welcomeImage);
		} else {
			log.debug("gateDtoService is null!");
		}
			}

	public String getGateDtoPelnonoImage() {
			
		if (gateDto != null) {
			return gateDto.getPelnonoImage();
		}
		return null;
			}

	public void setGateDtoPelnonoImage(String pelnonoImage) {
			
		if (gateDto != null) {
			gateDto.setPelnonoImage(pelnonoImage);
		} else {
			log.debug("gateDtoService is null!");
		}
			}

	/**
	 * Boolean.FALSE unboxes to false, so an absent gate DTO reads as protocol off.
	 */
	public boolean getGateDtoProtocol() {
			
		if (gateDto != null) {
			return gateDto.getProtocol();
		}
		return Boolean.FALSE;
			}

	public void setGateDtoProtocol(boolean protocol) {
			
		if (gateDto != null) {
			gateDto.setProtocol(protocol);
		} else {
			log.debug("gateDtoService is null!");
		}
			}

	/**
	 * As with protocol, a missing DTO reads as false here, the same as a stored false.
	 */
	public boolean getGateDtoOpenDrawer() {
			
		if (gateDto != null) {
			return gateDto.getOpenDrawer();
		}
		return Boolean.FALSE;
			}

	public void setGateDtoOpenDrawer(boolean openDrawer) {
			
		if (gateDto != null) {
			gateDto.setOpenDrawer(openDrawer);
		} else {
			log.debug("gateDtoService is null!");
		}
			}

	public boolean getGateDtoWaitForClosing() {
			
		if (gateDto != null) {
			return gateDto.getWaitForClosing();
		}
		return Boolean.FALSE;
			}

	public void setGateDtoWaitForClosing(boolean waitForClosing) {
			
		if (gateDto != null) {
			gateDto.setWaitForClosing(waitForClosing);
		} else {
			log.debug("gateDtoService is null!");
		}
			}

	public String getGateDtoConfiguration() {
			
		if (gateDto != null) {
			return gateDto.getConfiguration();
		}
		return null;
			}

	public void setGateDtoConfiguration(String configuration) {
			
		if (gateDto != null) {
			gateDto.setConfiguration(configuration);
		} else {
			log.debug("gateDtoService is null!");
		}
			}

												
	/**
	 * Java evaluates arguments left to right, so the old value is read before the assignment in
	 * the third argument replaces it. Listeners therefore get both the previous and the new
	 * instance under "gateDto". A non-null argument of another DTO type fails the cast on the log
	 * line with ClassCastException and leaves the field unchanged.
	 */
	public void setGateDto(IDto gateDto) {
		log.debug("firePropertyChange(\"gateDto\",{},{}", this.gateDto, (EntranceDto) gateDto);
		pcs.firePropertyChange("gateDto", this.gateDto,
					this.gateDto = (EntranceDto) gateDto);
	}

	/**
	 * Persists through the service registered as "gateDto", then reloads it so that the held
	 * instance is what the service returns rather than the caller's copy. setGateDto then notifies
	 * listeners. If update throws, no reload happens and the held DTO stays as it was.
	 */
	public void updateGateDto(IDto gateDto) throws DtoServiceException {
		((IDTOService) dtoServices.get("gateDto")).update((EntranceDto) gateDto);
		EntranceDto dto = (EntranceDto) ((IDTOService) dtoServices.get("gateDto"))
				.reload((EntranceDto) gateDto);
		setGateDto(dto);
	}

	/**
	 * Replaces the held DTO with the service's reload of the one passed in, firing a change event.
	 */
	public void reloadGateDto(IDto gateDto) throws DtoServiceException {
		EntranceDto dto = (EntranceDto) ((IDTOService) dtoServices.get("gateDto"))
				.reload((EntranceDto) gateDto);
		setGateDto(dto);
	}

	/**
	 * Only deletes through the service: the held gateDto stays as it was and no change event
	 * fires.
	 */
	public void deleteGateDto(IDto gateDto) throws DtoServiceException {
		((IDTOService) dtoServices.get("gateDto")).delete((EntranceDto) gateDto);
	}

	public IDto getOpenDocDto() {
		return openDocDto;
	}

	public String getOpenDocDtoShop() {
			
		if (openDocDto != null) {
			return openDocDto.getShop();
		}
		return null;
			}

	public void setOpenDocDtoShop(String shop) {
			
		if (openDocDto != null) {
			openDocDto.setShop(shop);
		} else {
			log.debug("openDocDtoService is null!");
		}
			}

	/**
	 * Same null fallback as the other string getters. The name is passed through from the DTO
	 * unchanged.
	 */
	public String getOpenDocDtoCustomer_id() {
			
		if (openDocDto != null) {
			return openDocDto.getCustomer_id();
		}
		return null;
			}

	public void setOpenDocDtoCustomer_id(String customer_id) {
			
		if (openDocDto != null) {
			openDocDto.setCustomer_id(customer_id);
		} else {
			log.debug("openDocDtoService is null!");
		}
			}

	/**
	 * Returns 0 when no DTO is held, which a caller cannot tell apart from a stored response of 0.
	 */
	public int getOpenDocDtoResponse() {
			
		if (openDocDto != null) {
			return openDocDto.getResponse();
		}
		return 0;
			}

	public void setOpenDocDtoResponse(int response) {
			
		if (openDocDto != null) {
			openDocDto.setResponse(response);
		} else {
			log.debug("openDocDtoService is null!");
		}
			}

										
	/**
	 * Same old-then-new event pattern as setGateDto, under the name "openDocDto".
	 */
	public void setOpenDocDto(IDto openDocDto) {
		log.debug("firePropertyChange(\"openDocDto\",{},{}", this.openDocDto, (WSopenDocumentsDto) openDocDto);
		pcs.firePropertyChange("openDocDto", this.openDocDto,
					this.openDocDto = (WSopenDocumentsDto) openDocDto);
	}

	/**
	 * Uses the service key "openDocDto", the value init stores for WSopenDocumentsDto. Update,
	 * then reload, then set, so listeners see the reloaded instance.
	 */
	public void updateOpenDocDto(IDto openDocDto) throws DtoServiceException {
		((IDTOService) dtoServices.get("openDocDto")).update((WSopenDocumentsDto) openDocDto);
		WSopenDocumentsDto dto = (WSopenDocumentsDto) ((IDTOService) dtoServices.get("openDocDto"))
				.reload((WSopenDocumentsDto) openDocDto);
		setOpenDocDto(dto);
	}

	public void reloadOpenDocDto(IDto openDocDto) throws DtoServiceException {
		WSopenDocumentsDto dto = (WSopenDocumentsDto) ((IDTOService) dtoServices.get("openDocDto"))
				.reload((WSopenDocumentsDto) openDocDto);
		setOpenDocDto(dto);
	}

	public void deleteOpenDocDto(IDto openDocDto) throws DtoServiceException {
		((IDTOService) dtoServices.get("openDocDto")).delete((WSopenDocumentsDto) openDocDto);
	}

	/**
	 * The field name starts with a capital C and is used exactly as written throughout the class.
	 */
	public IDto getCustomerDataDto() {
		return CustomerDataDto;
	}

	public String getCustomerDataDtoName() {
			
		if (CustomerDataDto != null) {
			return CustomerDataDto.getName();
		}
		return null;
			}

	/**
	 * Like the gate setters, this is a silent no-op apart from the debug log when no customer data
	 * DTO is held.
	 */
	public void setCustomerDataDtoName(String name) {
			
		if (CustomerDataDto != null) {
			CustomerDataDto.setName(name);
		} else {
			log.debug("CustomerDataDtoService is null!");
		}
			}

	public String getCustomerDataDtoStreet() {
			
		if (CustomerDataDto != null) {
			return CustomerDataDto.getStreet();
		}
		return null;
			}

	public void setCustomerDataDtoStreet(String street) {
			
		if (CustomerDataDto != null) {
			CustomerDataDto.setStreet(street);
		} else {
			log.debug("CustomerDataDtoService is null!");
		}
			}

	public String getCustomerDataDtoPostcode() {
			
		if (CustomerDataDto != null) {
			return CustomerDataDto.getPostcode();
		}
		return null;
			}

	public void setCustomerDataDtoPostcode(String postcode) {
			
		if (CustomerDataDto != null) {
			CustomerDataDto.setPostcode(postcode);
		} else {
			log.debug("CustomerDataDtoService is null!");
		}
			}

	public String getCustomerDataDtoLocation() {
			
		if (CustomerDataDto != null) {
			return CustomerDataDto.getLocation();
		}
		return null;
			}

	public void setCustomerDataDtoLocation(String location) {
			
		if (CustomerDataDto != null) {
			CustomerDataDto.setLocation(location);
		} else {
			log.debug("CustomerDataDtoService is null!");
		}
			}

	public String getCustomerDataDtoEmail() {
			
		if (CustomerDataDto != null) {
			return CustomerDataDto.getEmail();
		}
		return null;
			}

	public void setCustomerDataDtoEmail(String email) {
			
		if (CustomerDataDto != null) {
			CustomerDataDto.setEmail(email);
		} else {
			log.debug("CustomerDataDtoService is null!");
		}
			}

	public String getCustomerDataDtoContactperson() {
			
		if (CustomerDataDto != null) {
			return CustomerDataDto.getContactperson();
		}
		return null;
			}

	public void setCustomerDataDtoContactperson(String contactperson) {
			
		if (CustomerDataDto != null) {
			CustomerDataDto.setContactperson(contactperson);
		} else {
			log.debug("CustomerDataDtoService is null!");
		}
			}

	public String getCustomerDataDtoEmailContactperson() {
			
		if (CustomerDataDto != null) {
			return CustomerDataDto.getEmailContactperson();
		}
		return null;
			}

	public void setCustomerDataDtoEmailContactperson(String emailContactperson) {
			
		if (CustomerDataDto != null) {
			CustomerDataDto.setEmailContactperson(emailContactperson);
		} else {
			log.debug("CustomerDataDtoService is null!");
		}
			}

	public String getCustomerDataDtoHandy() {
			
		if (CustomerDataDto != null) {
			return CustomerDataDto.getHandy();
		}
		return null;
			}

	public void setCustomerDataDtoHandy(String handy) {
			
		if (CustomerDataDto != null) {
			CustomerDataDto.setHandy(handy);
		} else {
			log.debug("CustomerDataDtoService is null!");
		}
			}

	/**
	 * As with the open-documents response, 0 is the fallback when the DTO is absent.
	 */
	public int getCustomerDataDtoResponse() {
			
		if (CustomerDataDto != null) {
			return CustomerDataDto.getResponse();
		}
		return 0;
			}

	public void setCustomerDataDtoResponse(int response) {
			
		if (CustomerDataDto != null) {
			CustomerDataDto.setResponse(response);
		} else {
			log.debug("CustomerDataDtoService is null!");
		}
			}

										
	/**
	 * The event is fired under "customerDataDto" with a lowercase c, while the field and the
	 * service key use "CustomerDataDto". Listeners must subscribe to the lowercase name.
	 */
	public void setCustomerDataDto(IDto CustomerDataDto) {
		log.debug("firePropertyChange(\"customerDataDto\",{},{}", this.CustomerDataDto, (WSCustomerDataDto) CustomerDataDto);
		pcs.firePropertyChange("customerDataDto", this.CustomerDataDto,
					this.CustomerDataDto = (WSCustomerDataDto) CustomerDataDto);
	}

	/**
	 * Looks up the service under "CustomerDataDto", matching the dtoList value that init stores
	 * for WSCustomerDataDto.
	 */
	public void updateCustomerDataDto(IDto CustomerDataDto) throws DtoServiceException {
		((IDTOService) dtoServices.get("CustomerDataDto")).update((WSCustomerDataDto) CustomerDataDto);
		WSCustomerDataDto dto = (WSCustomerDataDto) ((IDTOService) dtoServices.get("CustomerDataDto"))
				.reload((WSCustomerDataDto) CustomerDataDto);
		setCustomerDataDto(dto);
	}

	public void reloadCustomerDataDto(IDto CustomerDataDto) throws DtoServiceException {
		WSCustomerDataDto dto = (WSCustomerDataDto) ((IDTOService) dtoServices.get("CustomerDataDto"))
				.reload((WSCustomerDataDto) CustomerDataDto);
		setCustomerDataDto(dto);
	}

	public void deleteCustomerDataDto(IDto CustomerDataDto) throws DtoServiceException {
		((IDTOService) dtoServices.get("CustomerDataDto")).delete((WSCustomerDataDto) CustomerDataDto);
	}

	public IDto getCustomerid() {
		return customerid;
	}

	/**
	 * Precondition: customerid is set. This getter dereferences it without a null check.
	 */
	public String getCustomeridId() {
		return customerid.getId();
	}

	public String getCustomeridCharseq() {
			
		if (customerid != null) {
			return customerid.getCharseq();
		}
		return null;
			}

	public void setCustomeridCharseq(String charseq) {
			
		if (customerid != null) {
			customerid.setCharseq(charseq);
		} else {
			log.debug("customeridService is null!");
		}
			}

	public String getCustomeridOwner() {
			
		if (customerid != null) {
			return customerid.getOwner();
		}
		return null;
			}

	public void setCustomeridOwner(String owner) {
			
		if (customerid != null) {
			customerid.setOwner(owner);
		} else {
			log.debug("customeridService is null!");
		}
			}

	/**
	 * An absent customer ID reads as not blocked, because the Boolean.FALSE fallback unboxes to
	 * false.
	 */
	public boolean getCustomeridBlocked() {
			
		if (customerid != null) {
			return customerid.getBlocked();
		}
		return Boolean.FALSE;
			}

	public void setCustomeridBlocked(boolean blocked) {
			
		if (customerid != null) {
			customerid.setBlocked(blocked);
		} else {
			log.debug("customeridService is null!");
		}
			}

	public Date getCustomeridValid_through() {
			
		if (customerid != null) {
			return customerid.getValid_through();
		}
		return null;
			}

	public void setCustomeridValid_through(Date valid_through) {
			
		if (customerid != null) {
			customerid.setValid_through(valid_through);
		} else {
			log.debug("customeridService is null!");
		}
			}

	/**
	 * The confirm flag falls back to false in the same way when no customer ID is held.
	 */
	public boolean getCustomeridConfirm() {
			
		if (customerid != null) {
			return customerid.getConfirm();
		}
		return Boolean.FALSE;
			}

	public void setCustomeridConfirm(boolean confirm) {
			
		if (customerid != null) {
			customerid.setConfirm(confirm);
		} else {
			log.debug("customeridService is null!");
		}
			}

	public String getCustomeridPicture() {
			
		if (customerid != null) {
			return customerid.getPicture();
		}
		return null;
			}

	public void setCustomeridPicture(String picture) {
			
		if (customerid != null) {
			customerid.setPicture(picture);
		} else {
			log.debug("customeridService is null!");
		}
			}

	public String getCustomeridSowner() {
			
		if (customerid != null) {
			return customerid.getSowner();
		}
		return null;
			}

	public void setCustomeridSowner(String sowner) {
			
		if (customerid != null) {
			customerid.setSowner(sowner);
		} else {
			log.debug("customeridService is null!");
		}
			}

										
	/**
	 * Fires under "customerid", which is also the service key and the dtoList value, so all three
	 * names agree for this DTO.
	 */
	public void setCustomerid(IDto customerid) {
		log.debug("firePropertyChange(\"customerid\",{},{}", this.customerid, (CustomerIDDto) customerid);
		pcs.firePropertyChange("customerid", this.customerid,
					this.customerid = (CustomerIDDto) customerid);
	}

	/**
	 * Update, reload, then set, through the "customerid" service. A DtoServiceException from
	 * either service call propagates before the held DTO changes.
	 */
	public void updateCustomerid(IDto customerid) throws DtoServiceException {
		((IDTOService) dtoServices.get("customerid")).update((CustomerIDDto) customerid);
		CustomerIDDto dto = (CustomerIDDto) ((IDTOService) dtoServices.get("customerid"))
				.reload((CustomerIDDto) customerid);
		setCustomerid(dto);
	}

	public void reloadCustomerid(IDto customerid) throws DtoServiceException {
		CustomerIDDto dto = (CustomerIDDto) ((IDTOService) dtoServices.get("customerid"))
				.reload((CustomerIDDto) customerid);
		setCustomerid(dto);
	}

	/**
	 * Leaves the held customerid and its listeners untouched; only the service delete runs.
	 */
	public void deleteCustomerid(IDto customerid) throws DtoServiceException {
		((IDTOService) dtoServices.get("customerid")).delete((CustomerIDDto) customerid);
	}
	
	/**
	 * In a Like filter, % matches any sequence of characters, so this filter lets through items on
	 * property id 0 whatever their text.
	 */
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(0, "%");
	

	// a pattern no real value matches, so this filter excludes everything
	private String alwaysFalseFilterProperty = "";
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * Built from the two fields above. Java runs field initialisers in declaration order, so those
	 * fields must stay declared before this one.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

	/**
	 * Records, for each DTO class, the key that the update, reload and delete methods pass to
	 * dtoServices, so this map and those lookups must stay in step. Calling init again overwrites
	 * the same four entries with the same values.
	 */
	public void init(String host, int port) {
		dtoList.put("net.pelnono.app.pos.common.dtos.EntranceDto", "gateDto");
		dtoList.put("net.pelnono.app.pos.entrance.model.dtos.WSopenDocumentsDto", "openDocDto");
		dtoList.put("net.pelnono.app.pos.entrance.model.dtos.WSCustomerDataDto", "CustomerDataDto");
		dtoList.put("net.pelnono.app.pos.common.dtos.CustomerIDDto", "customerid");
		
		
	}
}
