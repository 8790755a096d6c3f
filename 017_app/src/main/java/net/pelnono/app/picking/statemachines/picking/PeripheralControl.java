/*
 * Stores the beeper, audio and video it is given and, when a terminal address is set and a POS
 * service is bound, opens a ZVT channel to it. releaseDevices closes that channel under the same
 * conditions and resets the window count.
 */
package net.pelnono.app.picking.statemachines.picking;

import com.vaadin.ui.Audio;
import com.vaadin.ui.Video;

import org.eclipse.osbp.abstractstatemachine.AbstractPeripheralService;
import org.eclipse.osbp.abstractstatemachine.POSServiceBinder;
import org.eclipse.osbp.ui.api.statemachine.IBeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PeripheralControl extends AbstractPeripheralService {
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.picking.statemachines.picking.PeripheralControl");

  /**
   * Returns true even when opening the channel fails, which is only logged.
   */
  public boolean initDevices(IBeeper beeper, Audio audio, Video video) {

    this.beeper = beeper;
    this.audio = audio;
    this.video = video;
    // local state machine: no devices are set up here
    if (!isRemote) {
    }

    // open the payment terminal channel if a terminal address is configured
    if (getPTIP() != null && getPTIP().length() > 0 && POSServiceBinder.getPosService() != null && !POSServiceBinder.getPosService().openZVTChannel(getPTIP(), getPTPort())) {
      LOGGER.error("could not open ZVT socket");
    }

    // initDone is set whether or not the channel opened.
    initDone = true;
    return true;
  }

  @Override
  public void releaseDevices() {
    super.releaseDevices();

    // The same guard as in initDevices means a close is only tried when an open could have been
    // tried.
    if (getPTIP() != null && getPTIP().length() > 0 && POSServiceBinder.getPosService() != null) {
      POSServiceBinder.getPosService().closeZVTChannel(getPTIP());
    }


    windowsCreated = 0;

  }

}
