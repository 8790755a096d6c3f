// Stand-in for the host platform's base of the generated data interchange configuration components.
package org.eclipse.osbp.xtext.datainterchange.common;

public abstract class DataInterchangeCommonData {
}
