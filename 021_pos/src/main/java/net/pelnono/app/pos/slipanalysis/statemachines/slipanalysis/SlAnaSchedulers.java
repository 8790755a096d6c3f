/*
 * Event source with only a logger and no properties or triggers.
 */
package net.pelnono.app.pos.slipanalysis.statemachines.slipanalysis;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlAnaSchedulers extends AbstractEventSource {

	private Logger log = LoggerFactory.getLogger("datacontrol."+ SlAnaSchedulers.class.getName());
	
	public SlAnaSchedulers() {
	}

	/**
	 * Empty override: it does not call super.init, so AbstractEventSource.init never runs for this
	 * class.
	 */
	@Override
	public void init(String host, int port) {
	}

}
