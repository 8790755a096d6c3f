// Stand-in for the host platform's peripheral service of a state machine. The devices (receipt printer, line display,
// drawer, scale, payment terminal, signature pad, ...) can't be had here: each command sent to a device is recorded,
// and no device answers a read.
package org.eclipse.osbp.abstractstatemachine;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.statemachine.IBeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.vaadin.ui.Audio;
import com.vaadin.ui.Video;

public abstract class AbstractPeripheralService extends AbstractEventSource {
	protected static final Logger LOGGER = LoggerFactory.getLogger(AbstractPeripheralService.class);

	protected IBeeper beeper;
	protected Audio audio;
	protected Video video;
	protected boolean isRemote;
	protected boolean initDone;
	protected int windowsCreated;
	protected String host;
	protected int port;
	/** The local devices' settings; none here, the devices are served from the host. */
	protected Properties props;

	private final List<String> sent = new ArrayList<>();

	@Override
	public void init(String host, int port) {
		this.host = host;
		this.port = port;
		isRemote = host != null && port > 0;
	}

	/** Opens the named device. */
	protected void initDevice(String device) {
		send(device, "open", null);
	}

	/** The payment terminal's address, from the setting "PaymentTerminal"/"ip"; none when it is not set. */
	public String getPTIP() {
		return ConfigurationServiceBinder.getConfigurationString("PaymentTerminal", "ip", null);
	}

	public int getPTPort() {
		String port = ConfigurationServiceBinder.getConfigurationString("PaymentTerminal", "port", null);
		return port == null ? 0 : Integer.parseInt(port);
	}

	public void releaseDevices() {
		initDone = false;
	}

	/** Sends a command with its value to the named device: it is recorded as "device.command=value". */
	public synchronized void send(String device, String command, Object value) {
		LOGGER.info("{}.{}={}", device, command, value);
		sent.add(device + "." + command + "=" + value);
	}

	/** What the devices were sent, in order. */
	public synchronized List<String> getSent() {
		return new ArrayList<>(sent);
	}

	/** Reads a value (e.g. "ReadWeight") from the named device: none is at hand to answer. */
	public Object read(String device, String name) {
		return null;
	}

}
