/*
 * Holds one registration record for the state machine and exposes its fields through getters and
 * setters that check for a missing record. Update, reload and delete go through the DTO service
 * stored under the key "registration" in the inherited dtoServices map. Replacing the whole record
 * goes through setRegistration, which fires a registration property change. The single-field
 * setters change the held object in place without firing anything. init maps the DTO class name to
 * that service key.
 */
package net.pelnono.app.pos.entrance.model.statemachines.registration;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Like;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.RegistrationDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol." + DataControl.class.getCanonicalName());

	/**
	 * Maps a fully qualified DTO class name to its key in dtoServices; init fills it.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();

	public Map<String, String> getDtoList() {
		return dtoList;
	}

	private Container.Filter ALWAYS_TRUE_FILTER = new Like(0, "%");
	private String alwaysFalseFilterProperty = "";
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

	/**
	 * Stays null until setRegistration is called, and every accessor below checks for that.
	 */
	private RegistrationDto registration;

	public IDto getRegistration() {
	    return registration;
	}

	/**
	 * Returns null while no record is held; the other String getters do the same.
	 */
	public String getRegistrationId() {
		if (registration != null) {
			return registration.getId();
		} else {
			return null;
		}
	}

	public String getRegistrationLocation() {
		if (registration != null) {
			return registration.getLocation();
		} else {
			return null;
		}
	}
	
	/**
	 * With no record held, the value is dropped and only a debug line is written. In either case
	 * no property change fires.
	 */
	public void setRegistrationLocation(String location) {
		if (registration != null) {
			registration.setLocation(location);
		} else {
			log.debug("registrationService is null!");
		}
	}
	
	public String getRegistrationIp() {
		if (registration != null) {
			return registration.getIp();
		} else {
			return null;
		}
	}
	
	public void setRegistrationIp(String ip) {
		if (registration != null) {
			registration.setIp(ip);
		} else {
			log.debug("registrationService is null!");
		}
	}
	
	public String getRegistrationWsHost() {
		if (registration != null) {
			return registration.getWsHost();
		} else {
			return null;
		}
	}
	
	public void setRegistrationWsHost(String wsHost) {
		if (registration != null) {
			registration.setWsHost(wsHost);
		} else {
			log.debug("registrationService is null!");
		}
	}
	
	/**
	 * Returns 0 when no record is held, so callers cannot tell a missing record from a stored port
	 * of 0.
	 */
	public int getRegistrationWsPort() {
		if (registration != null) {
			return registration.getWsPort();
		} else {
			return 0;
		}
	}
	
	public void setRegistrationWsPort(int wsPort) {
		if (registration != null) {
			registration.setWsPort(wsPort);
		} else {
			log.debug("registrationService is null!");
		}
	}
	
	public String getRegistrationCompanylogo() {
		if (registration != null) {
			return registration.getCompanylogo();
		} else {
			return null;
		}
	}
	
	public void setRegistrationCompanylogo(String companylogo) {
		if (registration != null) {
			registration.setCompanylogo(companylogo);
		} else {
			log.debug("registrationService is null!");
		}
	}
	
	public String getRegistrationWelcomeImage() {
		if (registration != null) {
			return registration.getWelcomeImage();
		} else {
			return null;
		}
	}
	
	public void setRegistrationWelcomeImage(String welcomeImage) {
		if (registration != null) {
			registration.setWelcomeImage(welcomeImage);
		} else {
			log.debug("registrationService is null!");
		}
	}
	
	public String getRegistrationPelnonoImage() {
		if (registration != null) {
			return registration.getPelnonoImage();
		} else {
			return null;
		}
	}
	
	public void setRegistrationPelnonoImage(String pelnonoImage) {
		if (registration != null) {
			registration.setPelnonoImage(pelnonoImage);
		} else {
			log.debug("registrationService is null!");
		}
	}

	/**
	 * The cast throws ClassCastException for any IDto that is not a RegistrationDto; null passes
	 * and clears the record.
	 */
	public void setRegistration(IDto registration) {
		log.debug("firePropertyChange(\"registration\",{},{}",this.registration, (RegistrationDto) registration);
		// Java evaluates arguments left to right, so the old record is read before the assignment
		// inside the third argument runs. The event therefore carries old and then new.
		pcs.firePropertyChange("registration", this.registration, (this.registration = (RegistrationDto) registration));
	}

	/**
	 * Writes the given record, then reloads it from the service and holds the reloaded copy. The
	 * held object reflects what the service returns, not the argument.
	 */
	public void updateRegistration(IDto registration) throws DtoServiceException {
		((IDTOService) dtoServices.get("registration")).update((RegistrationDto) registration);
		RegistrationDto dto = (RegistrationDto) ((IDTOService) dtoServices.get("registration")).reload((RegistrationDto) registration);
		setRegistration(dto);
	}

	public void reloadRegistration(IDto registration) throws DtoServiceException {
		// Fetches the stored state of the given record through the service and replaces the held
		// one, which fires a registration change.
		RegistrationDto dto = (RegistrationDto) ((IDTOService) dtoServices.get("registration")).reload((RegistrationDto) registration);
		setRegistration(dto);
	}

	/**
	 * Deletes through the service but leaves the held record and its accessors unchanged.
	 */
	public void deleteRegistration(IDto registration) throws DtoServiceException {
		((IDTOService) dtoServices.get("registration")).delete((RegistrationDto) registration);
	}

	public void init(String host, int port) {
		// Registers the class-name-to-key mapping; host and port are not used.
		dtoList.put("net.pelnono.app.pos.common.dtos.RegistrationDto", "registration");
	}
}
