// Stand-in for the blip DSL's base of the function groups that processes call: access to the process context.
package org.eclipse.osbp.bpm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlipBaseFunctionGroup {
	private static final Logger LOGGER = LoggerFactory.getLogger("blip");

	/** Adds the text to the protocol of the running process. */
	public static void appendProcessProtocol(Object kcontext, String text) {
		BlipProcessContext context = (BlipProcessContext) kcontext;
		LOGGER.info("{} #{}: {}", context.getStartInfo().getProcessId(), context.getProcessInstanceId(), text);
		context.getProtocol().add(text);
	}

	/** The workload of the running process. */
	public static Object getWorkloadDto(Object kcontext) {
		return ((BlipProcessContext) kcontext).getWorkloadDto();
	}
}
