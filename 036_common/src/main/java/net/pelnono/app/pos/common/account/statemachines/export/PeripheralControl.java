/*
 * Hands the UI beeper, audio and video to the inherited peripheral service. It also opens a ZVT
 * channel to the address from getPTIP when one is configured and a POS service is bound, and
 * closes that channel again on release.
 */
package net.pelnono.app.pos.common.account.statemachines.export;

import com.vaadin.ui.Audio;
import com.vaadin.ui.Video;

import org.eclipse.osbp.abstractstatemachine.AbstractPeripheralService;
import org.eclipse.osbp.abstractstatemachine.POSServiceBinder;
import org.eclipse.osbp.ui.api.statemachine.IBeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PeripheralControl extends AbstractPeripheralService {

	private Logger log = LoggerFactory
			.getLogger("datacontrol." + "net.pelnono.app.pos.common.account.statemachines.export.PeripheralControl");

	public boolean initDevices(IBeeper beeper, Audio audio, Video video) {
		this.beeper = beeper;
		this.audio = audio;
		this.video = video;

		// if not deployed to a remote device
		if (!isRemote) {

		}
	
		// A failed open is only logged; initialization still sets initDone and returns true.
		if (getPTIP() != null && getPTIP().length() > 0 && POSServiceBinder.getPosService() != null) {
			if (!POSServiceBinder.getPosService().openZVTChannel(getPTIP(), getPTPort())) {
				LOGGER.error("could not open ZVT socket");
			}
		}

		initDone = true;

		return true;
	}

	@Override
	public void releaseDevices() {
		super.releaseDevices();

		// Uses the same condition as initDevices. The channel is closed after the base release,
		// and windowsCreated is then reset to 0.
		if (getPTIP() != null && getPTIP().length() > 0 && POSServiceBinder.getPosService() != null) {
			POSServiceBinder.getPosService().closeZVTChannel(getPTIP());
		}
		windowsCreated = 0;
	}

}
