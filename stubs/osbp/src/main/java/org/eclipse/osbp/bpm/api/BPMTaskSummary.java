// Stand-in for the host platform's summary of a BPM task, as task lists show it.
package org.eclipse.osbp.bpm.api;

import java.util.Date;

public class BPMTaskSummary {
	private final long id;
	private final String processId;
	private final int priority;
	private final String actualOwner;
	private final String name;
	private final String subject;
	private final String status;
	private final Date createdOn;

	public BPMTaskSummary(long id, String processId, int priority, String actualOwner, String name, String subject,
			String status, Date createdOn) {
		this.id = id;
		this.processId = processId;
		this.priority = priority;
		this.actualOwner = actualOwner;
		this.name = name;
		this.subject = subject;
		this.status = status;
		this.createdOn = createdOn;
	}

	public long getId() {
		return id;
	}

	public String getProcessId() {
		return processId;
	}

	public int getPriority() {
		return priority;
	}

	public String getActualOwner() {
		return actualOwner;
	}

	public String getName() {
		return name;
	}

	public String getSubject() {
		return subject;
	}

	public String getStatus() {
		return status;
	}

	public Date getCreatedOn() {
		return createdOn;
	}
}
