/*
 * Builds greeting Message objects from a name, with an overload that also hands an SLF4J Logger to
 * the Message.
 */
package net.pelnono.app.tester.model.messages;

import org.eclipse.osbp.xtext.messagedsl.common.IMessageCategory;
import org.eclipse.osbp.xtext.messagedsl.common.Message;
import org.slf4j.Logger;

@SuppressWarnings("all")
public final class PersonMessage implements IMessageCategory {
  public static final Message hello(final String name) {
    // The array alternates key and value, pairing the key "name" with the given name to match
    // %%name%% in both template strings.
    return new Message("Hello, %%name%%!", "Hello, %%name%%!", new Object[] { "name", name });
  }
  
  public static final Message hello(final Logger logger, final String name) {
    return new Message(logger, "Hello, %%name%%!", "Hello, %%name%%!", new Object[] { "name", name });
  }
}
