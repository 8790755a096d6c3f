// Stand-in for the blip DSL's process registration: the process diagram, its function library, workload and items.
package org.eclipse.osbp.bpm;

public class BlipBPMStartInfo {
	private final String blipId;
	private final String processId;
	private final String resourceName;
	private final Class<?> functionGroupClass;
	private final AbstractBlipBPMItem[] items;

	/**
	 * @param imageName and iconName the process's pictures, logging whether it is logged, and
	 *        workloadDtoClass the class of its workload: this stand-in shows and logs every process
	 *        alike and takes the workload that a process is started with
	 */
	public BlipBPMStartInfo(String blipId, String processId, String resourceName, String imageName, String iconName, boolean logging,
			Class<?> functionGroupClass, Class<?> workloadDtoClass, AbstractBlipBPMItem[] items) {
		this.blipId = blipId;
		this.processId = processId;
		this.resourceName = resourceName;
		this.functionGroupClass = functionGroupClass;
		this.items = items;
	}

	public String getBlipId() {
		return blipId;
	}

	public String getProcessId() {
		return processId;
	}

	/** The class path name of the process diagram. */
	public String getResourceName() {
		return resourceName;
	}

	public Class<?> getFunctionGroupClass() {
		return functionGroupClass;
	}

	/** The item of the diagram element, or null. */
	public AbstractBlipBPMItem getItem(String bpmId) {
		for (AbstractBlipBPMItem item : items) {
			if (item.getBpmId().equals(bpmId)) {
				return item;
			}
		}
		return null;
	}
}
