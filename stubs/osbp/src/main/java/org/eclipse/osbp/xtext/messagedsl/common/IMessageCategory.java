/* Stand-in for the host platform's message category marker. */
package org.eclipse.osbp.xtext.messagedsl.common;

public interface IMessageCategory {
}
