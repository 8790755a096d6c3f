/*
 * Stores the beeper, audio and video components on the inherited peripheral service, opens the POS
 * printer and cash drawer devices, and opens a ZVT channel through the bound POS service when a
 * terminal address is configured. releaseDevices undoes the ZVT step after the superclass release.
 */
package net.pelnono.app.pos.entrance.model.statemachines.entrance;

import com.vaadin.ui.Audio;
import com.vaadin.ui.Video;

import org.eclipse.osbp.abstractstatemachine.AbstractPeripheralService;
import org.eclipse.osbp.abstractstatemachine.POSServiceBinder;
import org.eclipse.osbp.ui.api.statemachine.IBeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PeripheralControl extends AbstractPeripheralService {

	private Logger log = LoggerFactory.getLogger("datacontrol." + PeripheralControl.class.getCanonicalName());


	public boolean initDevices(IBeeper beeper, Audio audio, Video video) {
		this.beeper = beeper;
		this.audio = audio;
		this.video = video;
		// Devices are opened only in remote mode or when properties are loaded; otherwise only the
		// three components are stored.
		if(isRemote || props != null) {
			initDevice("POSPrinter");
			initDevice("CashDrawer");			

		}
		// The channel is opened only when the address is non-empty and a POS service is bound. A
		// failed open is only logged, and the method still reports success.
		if(getPTIP() != null && getPTIP().length() > 0 && POSServiceBinder.getPosService() != null){
    		if(!POSServiceBinder.getPosService().openZVTChannel(getPTIP(), getPTPort())){
    			LOGGER.error("could not open ZVT socket");
    		}	
		}
		initDone = true;
		return true;
	}

	@Override
	public void releaseDevices(){
		super.releaseDevices();
		// Uses the same guard as initDevices, so a channel is closed only where one could have
		// been opened.
		if(getPTIP() != null && getPTIP().length() > 0 && POSServiceBinder.getPosService() != null){
			POSServiceBinder.getPosService().closeZVTChannel(getPTIP());
		}
		windowsCreated = 0;
	}
}
