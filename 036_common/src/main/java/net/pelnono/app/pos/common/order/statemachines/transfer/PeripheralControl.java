/*
 * Binds the beeper, audio and video for this state machine, and opens or closes a ZVT channel
 * through the POS service when a PT address is set.
 */
package net.pelnono.app.pos.common.order.statemachines.transfer;

import com.vaadin.ui.Audio;
import com.vaadin.ui.Video;

import org.eclipse.osbp.abstractstatemachine.AbstractPeripheralService;
import org.eclipse.osbp.abstractstatemachine.POSServiceBinder;
import org.eclipse.osbp.ui.api.statemachine.IBeeper;
import org.slf4j.Logger;

public class PeripheralControl extends AbstractPeripheralService {
	
	private Logger log = org.slf4j.LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.transfer.PeripheralControl");

	public boolean initDevices(IBeeper beeper, Audio audio, Video video) {
		this.beeper = beeper;
		this.audio = audio;
		this.video = video;
		if (!isRemote) {
		}
		// Opens the channel only when getPTIP is non-empty and a POS service is bound. A failed
		// open is only logged, and initDevices still sets initDone and returns true.
		if (getPTIP()!=null && getPTIP().length()>0 && POSServiceBinder.getPosService()!=null && !POSServiceBinder.getPosService().openZVTChannel(getPTIP(), getPTPort())) {
			LOGGER.error("could not open ZVT socket");
		}
		initDone = true;
		return true;
	}

	@Override
	public void releaseDevices() {
		super.releaseDevices();

		// Uses the same condition as the open in initDevices, and runs only after the base release
		// has finished.
		if (getPTIP()!=null && getPTIP().length()>0 && POSServiceBinder.getPosService()!=null)
			POSServiceBinder.getPosService().closeZVTChannel(getPTIP());
		windowsCreated = 0;
	}
}
