// Stand-in for the entity mock DSL's filler provider: random values for the generators.
package org.eclipse.osbp.xtext.entitymock.common;

import java.util.Random;

public class FillerProvider {
	private final Random random = new Random();

	/** A random integer from the lower to the upper bound, both included. */
	public int signedinteger(int from, int to) {
		return from + random.nextInt(to - from + 1);
	}

}
