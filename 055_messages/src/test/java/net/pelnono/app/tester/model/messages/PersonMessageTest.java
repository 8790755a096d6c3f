/*
 * Checks that PersonMessage.hello puts the given name into both the shown and the logged text of
 * its Message.
 */
package net.pelnono.app.tester.model.messages;

import static org.junit.Assert.assertEquals;

import org.eclipse.osbp.xtext.messagedsl.common.Message;
import org.junit.Test;

public class PersonMessageTest {

	@Test
	public void fillsTheNameIntoBothTemplates() {
		Message message = PersonMessage.hello("Ada");
		assertEquals("Hello, Ada!", message.getShowMessage());
		assertEquals("Hello, Ada!", message.getLogMessage());
	}
}
