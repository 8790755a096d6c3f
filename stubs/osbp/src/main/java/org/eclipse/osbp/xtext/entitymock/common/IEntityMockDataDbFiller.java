// Stand-in for the entity mock DSL's database filler, as the generators report their progress to it.
package org.eclipse.osbp.xtext.entitymock.common;

public interface IEntityMockDataDbFiller {
	/** Reports progress within a step; a step count of 1 starts a new step. */
	void notifyInitializationStep(String stepName, int addSteps, double progress);
}
