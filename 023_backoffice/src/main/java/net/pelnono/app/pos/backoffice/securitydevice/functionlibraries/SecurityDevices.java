/*
 * Checks and enriches security device records before they are saved, and exposes an empty
 * post-save hook. Both hooks take the DTO as an Object and an Eclipse context; the pre-save hook
 * gets the active view context and user from that context. For TSE devices it checks PIN and PUK
 * lengths by TSE type and shows a translated notification and returns false on a mismatch.
 * Otherwise it tries to load device masterdata from the TSE webservice inside a transaction on the
 * internals DTO service.
 */
package net.pelnono.app.pos.backoffice.securitydevice.functionlibraries;

import java.util.UUID;

import net.pelnono.app.pos.common.dtos.SecurityDeviceDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceInternalsDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto;
import net.pelnono.app.pos.common.functionlibrary.dsfinvk.DSFinManager;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.pos.tse.client.ITSEClient;
import net.pelnono.pos.tse.client.TSEClientService;
import net.pelnono.pos.tse.common.dtos.TSEType;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SecurityDevices implements IFunctionLibraryGroup {
	private static Logger log = LoggerFactory.getLogger("functiongroup." + SecurityDevices.class.getName());

	/**
	 * SecurityDevice pre save
	 * 
	 * @clazz: SecurityDeviceDto (dto)
	 * @context: Eclipse context holding the active view context
	 */
	public static final boolean securityDevicePreSave(final Object clazz, final IEclipseContext context) {
		// A null argument passes this cast, fails the instanceof test below and returns true; a
		// non-null object of another type throws ClassCastException.
		SecurityDeviceDto securityDevice = (SecurityDeviceDto)clazz;
		// get the view context of 'active' view
		IViewContext viewContext = (IViewContext) context.get(IViewContext.class);
		
		// now get the user
		IUser user = (IUser) viewContext.getService(IUser.class.getName());
		
		if(securityDevice instanceof SecurityDeviceTseDto) {
			// Both lengths stay 0 for TSE types other than the two below, which turns off every
			// length check.
			int expectedPinLength = 0;
			int expectedPukLength = 0;
			boolean isCryptovision = ((SecurityDeviceTseDto)securityDevice).getTseType() == TSEType.CRYPTOVISION;
			if(isCryptovision) {
				expectedPinLength = 8;
				expectedPukLength = 10;
			} else if(((SecurityDeviceTseDto)securityDevice).getTseType() == TSEType.DIEBOLD_NIXDORF) {
				expectedPinLength = 5;
				expectedPukLength = 6;
			}
			
			// Only non-null, non-empty values are checked. For example, a Diebold Nixdorf admin
			// PIN "1234" has length 4, not 5, so this branch fires. PIN errors are reported before
			// PUK errors.
			if(expectedPinLength > 0 && ((SecurityDeviceTseDto)securityDevice).getAdminPin() != null && !((SecurityDeviceTseDto)securityDevice).getAdminPin().equals("") && ((SecurityDeviceTseDto)securityDevice).getAdminPin().length() != expectedPinLength
					|| expectedPinLength > 0 && ((SecurityDeviceTseDto)securityDevice).getTimePin() != null && !((SecurityDeviceTseDto)securityDevice).getTimePin().equals("") && ((SecurityDeviceTseDto)securityDevice).getTimePin().length() != expectedPinLength) {
				// The shown text is the translated key, a space and the expected length, such as
				// the wrongPinLength text followed by " 8" for Cryptovision.
				String notificationMessage = DSFinManager.getMetadataService().translate(user.getLocale().toLanguageTag(), "wrongPinLength");
				notificationMessage = notificationMessage + " " + expectedPinLength;
				OurNotification.show(notificationMessage, OurNotification.Type.HUMANIZED_MESSAGE);
				// Returning here skips the webservice lookup.
				return false;
				
			} else if(expectedPukLength > 0 && ((SecurityDeviceTseDto)securityDevice).getAdminPuk() != null && !((SecurityDeviceTseDto)securityDevice).getAdminPuk().equals("") && ((SecurityDeviceTseDto)securityDevice).getAdminPuk().length() != expectedPukLength
					|| expectedPukLength > 0 && ((SecurityDeviceTseDto)securityDevice).getTimePuk() != null && !((SecurityDeviceTseDto)securityDevice).getTimePuk().equals("") && ((SecurityDeviceTseDto)securityDevice).getTimePuk().length() != expectedPukLength) {
				String notificationMessage = DSFinManager.getMetadataService().translate(user.getLocale().toLanguageTag(), "wrongPukLength");
				notificationMessage = notificationMessage + " " + expectedPukLength;
				OurNotification.show(notificationMessage, OurNotification.Type.HUMANIZED_MESSAGE);
				return false;
			}
			
			// The outer catch swallows every exception, including failures to create the client,
			// so the method still returns true.
			try {
				ITSEClient tseClient = TSEClientService.createTSEClient(((SecurityDeviceTseDto)securityDevice).getTseType(), ((SecurityDeviceTseDto)securityDevice).getWebserviceHost(), ((SecurityDeviceTseDto)securityDevice).getWebservicePort());
				final IDTOService<SecurityDeviceInternalsDto> tseInternalsService = DtoServiceAccess.getService(SecurityDeviceInternalsDto.class);
				final UUID token = UUID.randomUUID();
				// The random token names this transaction, so the rollback or commit below applies
				// to the same one.
				tseInternalsService.transactionBegin(token);
				try {
					PosBase.enhanceWithSecurityDeviceMasterdata((SecurityDeviceTseDto)securityDevice, tseClient);
				} catch(Exception e) {
					// After the rollback, the rethrow skips the commit and reaches the outer
					// catch.
					tseInternalsService.transactionRollback(token);
					throw e;
				}
				tseInternalsService.transactionCommit(token);
			} catch(Exception e) {
				// failures while fetching the device masterdata do not prevent saving
			}
		}
		// Non-TSE devices, and TSE devices whose lookup failed, are accepted unchanged.
		return true;
	}
	
	/**
	 * SecurityDevice post save
	 * 
	 * @clazz: SecurityDeviceDto (dto)
	 * @context: Eclipse context holding the active view context
	 */
	public static final boolean securityDevicePostSave(final Object clazz, final IEclipseContext context) {
	
		// Always accepts; no work is done after saving.
		return true;
	}
	
}
