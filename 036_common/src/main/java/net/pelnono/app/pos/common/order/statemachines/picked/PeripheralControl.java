/*
 * Connects the picked-order state machine to its peripherals. initDevices keeps the beeper, audio
 * and video handles and, when getPTIP() returns a non-empty string and a POS service is bound,
 * opens a ZVT channel to it. releaseDevices closes that channel under the same test and resets
 * windowsCreated.
 */
package net.pelnono.app.pos.common.order.statemachines.picked;

import com.vaadin.ui.Audio;
import com.vaadin.ui.Video;

import org.eclipse.osbp.abstractstatemachine.AbstractPeripheralService;
import org.eclipse.osbp.abstractstatemachine.POSServiceBinder;
import org.eclipse.osbp.ui.api.statemachine.IBeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PeripheralControl extends AbstractPeripheralService {

	private final Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.PeripheralControl"); 

	public PeripheralControl() {}
	
	public boolean initDevices(IBeeper beeper, Audio audio, Video video) {
		this.beeper = beeper;
		this.audio = audio;
		this.video = video;
		
		if (!isRemote) {
		}
		
		if(getPTIP() != null && getPTIP().length() > 0 && POSServiceBinder.getPosService() != null) {
			// A failed open is only logged. initDone is still set, and initDevices returns true
			// either way.
			if(!POSServiceBinder.getPosService().openZVTChannel(getPTIP(),getPTPort())) {
				LOGGER.error("could not open ZVT socket");
			}
		}
		
		initDone = true;
		return true;
	}
	@Override
	public void releaseDevices () {
		super.releaseDevices();
		if(getPTIP() != null && getPTIP().length() > 0 && POSServiceBinder.getPosService() != null) {
			POSServiceBinder.getPosService().closeZVTChannel(getPTIP());
		}
		windowsCreated = 0;
	}
}
