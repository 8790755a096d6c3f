// Stand-in for the host platform's progress counter of an import transaction.
package org.eclipse.osbp.datainterchange.api;

public class DataInterchangeCounter {
	public int total;
	public int current;
	public long lastStepTime;
}
