/*
 * Keeps stored RKSV security device records in line with a list of device names, and looks up cash
 * register ids by number, using the DTO services. New devices are stored with only their name set.
 * Devices missing from the list are deleted one by one. Persistence failures are logged as
 * warnings instead of thrown.
 */
package net.pelnono.app.pos.backoffice.functionlibrary;

import java.util.Collection;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceRksvDto;
import net.pelnono.pos.rksv.ui.ISecurityDeviceConfigSynchronizer;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityDeviceConfigSynchronizer implements ISecurityDeviceConfigSynchronizer {

	private final static Logger LOGGER = LoggerFactory.getLogger(SecurityDeviceConfigSynchronizer.class);

	@Override
	public SecurityDeviceRksvDto getRksvSecurityDevice(String name) {
		// Builds a new unsaved DTO with only the name filled in.
		SecurityDeviceRksvDto sd = new SecurityDeviceRksvDto();
		sd.setName(name);
		return sd;
	}

	/**
	 * Deletes all security device DTO instances whose name is not found in the
	 * given list.
	 * 
	 * @param names
	 */
	@Override
	public void deleteNonExistentDevices(List<?> names) {
		IDTOService<SecurityDeviceRksvDto> securityDeviceService = DtoServiceAccess
				.getService(SecurityDeviceRksvDto.class);
		// get all saved DTO instances.
		Collection<SecurityDeviceRksvDto> rksvSecurityDevices = securityDeviceService.find(new Query());
		for (SecurityDeviceRksvDto securityDevice : rksvSecurityDevices) {
			// Matching uses the list's contains, so a name is kept only if it equals a list
			// element. An empty list deletes every stored device.
			if (!names.contains(securityDevice.getName())) {
				try {
					securityDeviceService.delete(securityDevice);
				} catch (DtoServiceException e) {
					// One failed delete is logged and the loop goes on with the remaining devices.
					LOGGER.warn("deleteNonExistentDevices exception ignored ", e);
				}
			}
		}
	}

	@Override
	public void generateRksvSecurityDeviceConfig(String name) {
		IDTOService<SecurityDeviceRksvDto> securityDeviceService = DtoServiceAccess
				.getService(SecurityDeviceRksvDto.class);
		Query query = new Query(new LCompare.Equal("name", name));
		Collection<SecurityDeviceRksvDto> ret = securityDeviceService.find(query);
		// Persists only when no device has this name, so repeated calls do not create duplicates.
		if (ret.isEmpty()) {
			try {
				securityDeviceService.persist(getRksvSecurityDevice(name));
			} catch (DtoServiceException e) {
				LOGGER.warn("generateRksvSecurityDeviceConfig exception ignored ", e);
			}
		}
	}

	@Override
	public String getCashRegisterUUID(String cashRegisterNumber) {
		IDTOService<CashRegisterDto> cashRegisterService = DtoServiceAccess.getService(CashRegisterDto.class);
		Query query = new Query(new LCompare.Equal("num", cashRegisterNumber));
		Collection<CashRegisterDto> ret = cashRegisterService.find(query);
		if (!ret.isEmpty()) {
			// If several registers share the number, the one returned is whichever the
			// collection's iterator gives first.
			return ret.iterator().next().getId();
		}
		// An empty string, not null, signals that no register has this number.
		return "";
	}
}
