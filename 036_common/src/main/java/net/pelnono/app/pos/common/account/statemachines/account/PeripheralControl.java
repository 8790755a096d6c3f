/*
 * Sets up and tears down the devices used by the account state machine. initDevices stores the
 * beeper, audio and video handles and, when getPTIP returns a non-empty address and a POS service
 * is bound, opens a ZVT channel to that address and port. releaseDevices runs the superclass
 * release, closes that channel and resets the window count.
 */
package net.pelnono.app.pos.common.account.statemachines.account;

import com.vaadin.ui.Audio;
import com.vaadin.ui.Video;

import org.eclipse.osbp.abstractstatemachine.AbstractPeripheralService;
import org.eclipse.osbp.abstractstatemachine.POSServiceBinder;
import org.eclipse.osbp.ui.api.statemachine.IBeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PeripheralControl extends AbstractPeripheralService {

	private Logger log = LoggerFactory.getLogger("datacontrol." + PeripheralControl.class.getName());

	public boolean initDevices(IBeeper beeper, Audio audio, Video video) {
		this.beeper = beeper;
		this.audio = audio;
		this.video = video;
		if (!this.isRemote) {
		}
		if (getPTIP() != null && getPTIP().length()>0 && POSServiceBinder.getPosService() != null) {
			// A failed open is only logged; initDone is still set and true returned.
			if (POSServiceBinder.getPosService().openZVTChannel(getPTIP(), getPTPort()) == false) {
				LOGGER.error("could not open ZVT socket");
			}
		}
		this.initDone = true;
		return true;
	}
	@Override
	public void releaseDevices() {
		super.releaseDevices();
		if (getPTIP() != null && getPTIP().length()>0 && POSServiceBinder.getPosService() != null) {
			POSServiceBinder.getPosService().closeZVTChannel(getPTIP());
		}
		this.windowsCreated = 0;
	}

}
