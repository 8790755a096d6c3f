/*
 * Declares a final, empty message category that implements IMessageCategory and adds no members of
 * its own.
 */
package net.pelnono.app.pos.backoffice.messages;

import org.eclipse.osbp.xtext.messagedsl.common.IMessageCategory;

public final class FoodMartErrorsMessage implements IMessageCategory {
}
