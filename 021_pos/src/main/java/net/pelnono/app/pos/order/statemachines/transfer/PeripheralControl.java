/*
 * Keeps the beeper, audio and video handles it is given for a state machine. When a payment
 * terminal address is configured and a POS service is bound, it opens a ZVT channel to that
 * terminal on init and closes it on release.
 */
package net.pelnono.app.pos.order.statemachines.transfer;

import com.vaadin.ui.Audio;
import com.vaadin.ui.Video;

import org.eclipse.osbp.abstractstatemachine.AbstractPeripheralService;
import org.eclipse.osbp.abstractstatemachine.POSServiceBinder;
import org.eclipse.osbp.ui.api.statemachine.IBeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class PeripheralControl extends AbstractPeripheralService {
  public PeripheralControl() {
    super();
  }
  
  public boolean initDevices(final IBeeper beeper, final Audio audio, final Video video) {
    this.beeper = beeper;
    this.audio = audio;
    this.video = video;
    if (!this.isRemote) {			
    }
    if (this.getPTIP() != null && this.getPTIP().length() > 0) {    
    	if (POSServiceBinder.getPosService() != null) {
    		// A failed open is only logged; initDevices still sets initDone and returns true.
    		if (!POSServiceBinder.getPosService().openZVTChannel(this.getPTIP(), this.getPTPort())) {
    			LOGGER.error("could not open ZVT socket");
    		}
    	}
    }
    this.initDone = true;
    return true;
  }
  
  @Override
  public void releaseDevices() {
    super.releaseDevices();
    // Uses the same address and service checks as initDevices, so nothing is closed when no
    // address is set or no service is bound.
    if (this.getPTIP() != null && this.getPTIP().length() > 0) {
        if (POSServiceBinder.getPosService() != null) {
        	POSServiceBinder.getPosService().closeZVTChannel(this.getPTIP());
        }
    }
    this.windowsCreated=0;
  }
  
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.order.statemachines.transfer.PeripheralControl");
}
