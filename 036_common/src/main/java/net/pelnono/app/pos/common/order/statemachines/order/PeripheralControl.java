package net.pelnono.app.pos.common.order.statemachines.order;

import com.vaadin.ui.Audio;
import com.vaadin.ui.Video;

import org.eclipse.osbp.abstractstatemachine.AbstractPeripheralService;
import org.eclipse.osbp.abstractstatemachine.POSServiceBinder;
import org.eclipse.osbp.ui.api.statemachine.IBeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PeripheralControl extends AbstractPeripheralService {

	private Logger log = LoggerFactory
			.getLogger("datacontrol." + PeripheralControl.class.getName());

	/**
	 * initialize all connected devices
	 * the parameter objects are only used if device-logic is running inside
	 * and the instance must be stored for internal functions
	 * @return true once the initialization is done
	 */
	public boolean initDevices(IBeeper beeper, Audio audio, Video video) {
		this.beeper = beeper;		
		this.audio = audio;
		this.video = video;	

		// the same handling applies to serial and remote
		if (!isRemote) {}

		// The ZVT channel is opened only when getPTIP() is non-empty and a POS service is bound. A
		// failed open is only logged, and initialization still completes and returns true.
		if (getPTIP() != null && getPTIP().length()>0)
			if (POSServiceBinder.getPosService() != null)
				if (!POSServiceBinder.getPosService().openZVTChannel(
						getPTIP(),
						getPTPort()))
					LOGGER.error("could not open ZVT socket");

		initDone = true;
		return true;
	}
	
	/**
	 * call of this function should release acquired resources
	 * by convention you should call releaseDevices() if you don't need the established connection again
	 */
	@Override
	public void releaseDevices() {
		super.releaseDevices();
		// Uses the same guards as initDevices and closes the channel by the same getPTIP() key.
		// windowsCreated is reset to 0 afterwards.
		if (getPTIP() != null  && getPTIP().length()>0)
			if (POSServiceBinder.getPosService() != null) 
				POSServiceBinder.getPosService().closeZVTChannel(getPTIP());
		windowsCreated = 0;
	}
}
