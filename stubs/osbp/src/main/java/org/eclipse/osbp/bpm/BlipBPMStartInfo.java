// Stand-in for the blip DSL's process registration: the process diagram, its function library, workload and items.
package org.eclipse.osbp.bpm;

public class BlipBPMStartInfo {
	private final String blipId;
	private final String processId;
	private final String resourceName;
	private final Class<?> functionGroupClass;
	private final Class<?> workloadDtoClass;
	private final AbstractBlipBPMItem[] items;

	/**
	 * @param imageName and iconName the process's pictures and logging whether it is logged: this
	 *        stand-in shows and logs every process alike
	 */
	public BlipBPMStartInfo(String blipId, String processId, String resourceName, String imageName, String iconName, boolean logging,
			Class<?> functionGroupClass, Class<?> workloadDtoClass, AbstractBlipBPMItem[] items) {
		this.blipId = blipId;
		this.processId = processId;
		this.resourceName = resourceName;
		this.functionGroupClass = functionGroupClass;
		this.workloadDtoClass = workloadDtoClass;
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

	/** The class of the workload that the process is started with. */
	public Class<?> getWorkloadDtoClass() {
		return workloadDtoClass;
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
