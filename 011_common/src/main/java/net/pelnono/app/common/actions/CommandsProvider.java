/*
 * Registers a fixed set of Eclipse 4 commands in the application model when the platform hands
 * this provider the MApplication. Each command gets a handler whose implementation class is named
 * by a bundleclass URI, and some commands also get a key binding in the model's first binding
 * table. Every block follows the same order: create the command, add it to the model, create a
 * handler linked to that command and to an action class, add the handler, and sometimes bind keys
 * to the same command object. The class keeps no state of its own, so everything it produces lives
 * in the model that was passed in.
 */
package net.pelnono.app.common.actions;

import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.commands.MBindingTable;
import org.eclipse.e4.ui.model.application.commands.MCommand;
import org.eclipse.e4.ui.model.application.commands.MHandler;
import org.eclipse.e4.ui.model.application.commands.MKeyBinding;
import org.eclipse.e4.ui.model.application.commands.impl.CommandsFactoryImpl;
import org.eclipse.osbp.ui.api.contextfunction.ICommandsProvider;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Component;

/**
 * Declarative Services publishes an instance under the ICommandsProvider interface only, so code
 * that wants this provider finds it through that interface and not through the class name.
 */
@Component(service = { ICommandsProvider.class })
public class CommandsProvider implements ICommandsProvider {

	// Changes the given model in place and returns nothing. Nothing here checks whether an element
	// with the same id is already in the model, so each call appends another full set of commands,
	// handlers and key bindings with the same ids.
	@Override
	public void init(MApplication application) {
		// If the model has no binding table, init returns before adding anything. In that case
		// even the commands that never get a key binding, such as claim or print, are not
		// registered.
		if (application.getBindingTables().isEmpty()) {
			return;
		}
		// Only the first binding table receives the key bindings below, and any further tables are
		// left untouched. The reference is taken once, before any command is built, and every
		// binding block reuses it.
		MBindingTable bindingTable = application.getBindingTables().get(0);

		// Claim
		MCommand command = CommandsFactoryImpl.eINSTANCE.createCommand();
		// Ids follow one pattern under the net.pelnono.app.common.actions prefix. The handler id is
		// the command id with "Handler" appended, and the key binding id is the command id with
		// "Keybinding" appended. Keep them unique, since model elements are looked up by id.
		command.setElementId("net.pelnono.app.common.actions.claim");
		// The command name is the last segment of the element id. For example, the id ending in
		// .claim carries the name claim.
		command.setCommandName("claim");
		// Commands go into the application's command list and handlers into its handler list. The
		// two are linked only through setCommand below, not by matching id strings.
		application.getCommands().add(command);
		MHandler commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		// The locals command and commandHandler are reused by every block. Each block must assign
		// both before setting anything, or its settings would land on the previous block's
		// elements.
		commandHandler.setElementId("net.pelnono.app.common.actions.claimHandler");
		// The handler holds the command object itself, so this link does not depend on the
		// command's id string.
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(ClaimAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.ClaimAction");
		application.getHandlers().add(commandHandler);

		// Start
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.start");
		command.setCommandName("start");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.startHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(StartAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.StartAction");
		application.getHandlers().add(commandHandler);

		// Resume
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.resume");
		command.setCommandName("resume");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.resumeHandler");
		commandHandler.setCommand(command);
		// As with every handler here, the class name in the URI string must match ResumeAction's
		// real package and name. The bundle lookup alone does not guarantee that.
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(ResumeAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.ResumeAction");
		application.getHandlers().add(commandHandler);

		// Stop
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.stop");
		command.setCommandName("stop");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.stopHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(StopAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.StopAction");
		application.getHandlers().add(commandHandler);

		// Release
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		// Release, like claim, start, resume, stop, suspend and complete, registers only a command
		// and a handler. No keystroke from this class reaches these commands; they are reached
		// only through their command ids.
		command.setElementId("net.pelnono.app.common.actions.release");
		command.setCommandName("release");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.releaseHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(ReleaseAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.ReleaseAction");
		application.getHandlers().add(commandHandler);

		// Suspend
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.suspend");
		command.setCommandName("suspend");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.suspendHandler");
		commandHandler.setCommand(command);
		// The bundle is looked up from SuspendAction itself, so if that class moves to another
		// bundle the host part of the URI follows it automatically.
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(SuspendAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.SuspendAction");
		application.getHandlers().add(commandHandler);

		// Complete
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.complete");
		command.setCommandName("complete");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.completeHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(CompleteAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.CompleteAction");
		application.getHandlers().add(commandHandler);

		// RemoveAllWorkloadItems
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		// The command name repeats the id's last segment exactly, including its camel case, as
		// every other block does.
		command.setElementId("net.pelnono.app.common.actions.removeAllWorkloadItems");
		command.setCommandName("removeAllWorkloadItems");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.removeAllWorkloadItemsHandler");
		commandHandler.setCommand(command);
		// The string is split across lines only for length. The concatenation yields the same
		// bundleclass form as the other blocks.
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(RemoveAllWorkloadItemsAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.RemoveAllWorkloadItemsAction");
		application.getHandlers().add(commandHandler);

		// AddAllSelectedItemsToTheWorkload
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.addAllSelectedItemsToTheWorkload");
		command.setCommandName("addAllSelectedItemsToTheWorkload");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.addAllSelectedItemsToTheWorkloadHandler");
		commandHandler.setCommand(command);
		// Both halves of the URI refer to AddAllSelectedItemsToTheWorkloadAction. The class
		// literal supplies the bundle and the string supplies the class path, so keep the two in
		// step if that class is renamed.
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(AddAllSelectedItemsToTheWorkloadAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.AddAllSelectedItemsToTheWorkloadAction");
		application.getHandlers().add(commandHandler);

		// NewItem
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.newItem");
		command.setCommandName("newItem");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.newItemHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(NewItemAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.NewItemAction");
		application.getHandlers().add(commandHandler);
		// From this block on, some commands also get a key binding. The binding must be created
		// while command still holds newItem's command, which is why it sits here, before the next
		// block reassigns command.
		MKeyBinding keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
		keyBinding.setElementId("net.pelnono.app.common.actions.newItemKeybinding");
		keyBinding.setKeySequence("CTRL+ALT+N");
		keyBinding.setCommand(command);
		// The binding is added to the table captured at the start, not to the application itself.
		// It refers to the command object, not to the command's id.
		bindingTable.getBindings().add(keyBinding);

		// SaveItem
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.saveItem");
		command.setCommandName("saveItem");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.saveItemHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(SaveItemAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.SaveItemAction");
		application.getHandlers().add(commandHandler);
		// The local keyBinding is reused like command and commandHandler. Every binding block
		// assigns it anew before setting its id, sequence and command.
		keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
		keyBinding.setElementId("net.pelnono.app.common.actions.saveItemKeybinding");
		// saveItem holds CTRL+ALT+S. The two other save variants below use B and A, which keeps
		// all three save shortcuts distinct.
		keyBinding.setKeySequence("CTRL+ALT+S");
		keyBinding.setCommand(command);
		bindingTable.getBindings().add(keyBinding);

		// SaveAsNew
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.saveAsNew");
		command.setCommandName("saveAsNew");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.saveAsNewHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(SaveAsNewAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.SaveAsNewAction");
		application.getHandlers().add(commandHandler);
		keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
		keyBinding.setElementId("net.pelnono.app.common.actions.saveAsNewKeybinding");
		// saveAsNew takes CTRL+ALT+B.
		keyBinding.setKeySequence("CTRL+ALT+B");
		keyBinding.setCommand(command);
		bindingTable.getBindings().add(keyBinding);

		// SaveAndNew
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.saveAndNew");
		command.setCommandName("saveAndNew");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.saveAndNewHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(SaveAndNewAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.SaveAndNewAction");
		application.getHandlers().add(commandHandler);
		keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
		keyBinding.setElementId("net.pelnono.app.common.actions.saveAndNewKeybinding");
		// saveAndNew takes CTRL+ALT+A.
		keyBinding.setKeySequence("CTRL+ALT+A");
		keyBinding.setCommand(command);
		bindingTable.getBindings().add(keyBinding);

		// DeleteItem
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.deleteItem");
		command.setCommandName("deleteItem");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.deleteItemHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(DeleteItemAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.DeleteItemAction");
		application.getHandlers().add(commandHandler);
		keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
		keyBinding.setElementId("net.pelnono.app.common.actions.deleteItemKeybinding");
		// deleteItem takes CTRL+ALT+D.
		keyBinding.setKeySequence("CTRL+ALT+D");
		keyBinding.setCommand(command);
		bindingTable.getBindings().add(keyBinding);

		// CancelItem
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.cancelItem");
		command.setCommandName("cancelItem");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.cancelItemHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(CancelItemAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.CancelItemAction");
		application.getHandlers().add(commandHandler);
		keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
		keyBinding.setElementId("net.pelnono.app.common.actions.cancelItemKeybinding");
		// cancelItem is bound to Z, not C.
		keyBinding.setKeySequence("CTRL+ALT+Z");
		keyBinding.setCommand(command);
		bindingTable.getBindings().add(keyBinding);

		// Print
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		// print and printDownload get a handler but no key binding and no description.
		command.setElementId("net.pelnono.app.common.actions.print");
		command.setCommandName("print");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.printHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(PrintAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.PrintAction");
		application.getHandlers().add(commandHandler);

		// PrintDownload
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.printDownload");
		command.setCommandName("printDownload");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.printDownloadHandler");
		commandHandler.setCommand(command);
		// The handler class for printDownload is PrintDownloadAction, and its bundle is found
		// through that class rather than through PrintAction.
		commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(PrintDownloadAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.PrintDownloadAction");
		application.getHandlers().add(commandHandler);

		// DatabaseInfo
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.databaseInfo");
		command.setCommandName("databaseInfo");
		// Only databaseInfo, nextPart, previousPart and mdxQuery set a description. Every other
		// command leaves it unset.
		command.setDescription("database info");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.databaseInfoHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(DatabaseInfoAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.DatabaseInfoAction");
		application.getHandlers().add(commandHandler);
		keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
		keyBinding.setElementId("net.pelnono.app.common.actions.databaseInfoKeybinding");
		// databaseInfo takes CTRL+ALT+I. The binding is added to the same first table as the item
		// bindings above.
		keyBinding.setKeySequence("CTRL+ALT+I");
		keyBinding.setCommand(command);
		bindingTable.getBindings().add(keyBinding);

		// nextPart
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.nextPart");
		command.setCommandName("nextPart");
		command.setDescription("move focus to next part");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.nextPartHandler");
		commandHandler.setCommand(command);
		// The call is wrapped differently but builds the same bundleclass form, with
		// NextPartAction as both the bundle source and the named class.
		commandHandler
				.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(NextPartAction.class).getSymbolicName()
						+ "/net.pelnono.app.common.actions.NextPartAction");
		application.getHandlers().add(commandHandler);
		keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
		keyBinding.setElementId("net.pelnono.app.common.actions.nextPartKeybinding");
		// nextPart uses ALT+F6 without CTRL, and previousPart below adds SHIFT to the same key, so
		// the two bindings differ only by SHIFT.
		keyBinding.setKeySequence("ALT+F6");
		keyBinding.setCommand(command);
		bindingTable.getBindings().add(keyBinding);

		// previousPart
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.previousPart");
		command.setCommandName("previousPart");
		command.setDescription("move focus to previous part");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.previousPartHandler");
		commandHandler.setCommand(command);
		// The URI follows the same form, with PreviousPartAction as both the bundle source and the
		// named class.
		commandHandler.setContributionURI(
				"bundleclass://" + FrameworkUtil.getBundle(PreviousPartAction.class).getSymbolicName()
						+ "/net.pelnono.app.common.actions.PreviousPartAction");
		application.getHandlers().add(commandHandler);
		keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
		keyBinding.setElementId("net.pelnono.app.common.actions.previousPartKeybinding");
		keyBinding.setKeySequence("ALT+SHIFT+F6");
		keyBinding.setCommand(command);
		bindingTable.getBindings().add(keyBinding);

		// mdxQuery
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.mdxQuery");
		command.setCommandName("mdxQuery");
		command.setDescription("MDX query tool");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.mdxQueryHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(MdxQueryAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.MdxQueryAction");
		application.getHandlers().add(commandHandler);
		keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
		keyBinding.setElementId("net.pelnono.app.common.actions.mdxQueryKeybinding");
		// mdxQuery takes CTRL+ALT+M, the last CTRL+ALT binding this method adds.
		keyBinding.setKeySequence("CTRL+ALT+M");
		keyBinding.setCommand(command);
		bindingTable.getBindings().add(keyBinding);

		// orgFit
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		// orgFit and all the org commands after it get a command and a handler only, with no
		// description and no key binding.
		command.setElementId("net.pelnono.app.common.actions.orgFit");
		command.setCommandName("orgFit");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.orgFitHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(OrgFitAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.OrgFitAction");
		application.getHandlers().add(commandHandler);

		// orgZoomIn
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.orgZoomIn");
		command.setCommandName("orgZoomIn");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.orgZoomInHandler");
		commandHandler.setCommand(command);
		// The zoom commands orgZoomIn, orgZoomOut and orgZoomActual each name their own action
		// class. None of them shares a handler with another command.
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(OrgZoomInAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.OrgZoomInAction");
		application.getHandlers().add(commandHandler);

		// orgZoomOut
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.orgZoomOut");
		command.setCommandName("orgZoomOut");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.orgZoomOutHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(OrgZoomOutAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.OrgZoomOutAction");
		application.getHandlers().add(commandHandler);

		// orgZoomActual
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		command.setElementId("net.pelnono.app.common.actions.orgZoomActual");
		command.setCommandName("orgZoomActual");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.orgZoomActualHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(OrgZoomActualAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.OrgZoomActualAction");
		application.getHandlers().add(commandHandler);

		// orgSave
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		// orgSave is a separate command with its own handler class, OrgSaveAction. It is not
		// linked to saveItem or its CTRL+ALT+S binding.
		command.setElementId("net.pelnono.app.common.actions.orgSave");
		command.setCommandName("orgSave");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.orgSaveHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(OrgSaveAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.OrgSaveAction");
		application.getHandlers().add(commandHandler);

		// orgPrint
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		// orgPrint and orgPosterPrint use their own action classes and are not linked to the print
		// and printDownload commands registered above.
		command.setElementId("net.pelnono.app.common.actions.orgPrint");
		command.setCommandName("orgPrint");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.orgPrintHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(OrgPrintAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.OrgPrintAction");
		application.getHandlers().add(commandHandler);

		// orgPosterPrint
		command = CommandsFactoryImpl.eINSTANCE.createCommand();
		// This is the last block. A new command added after it should follow the same steps:
		// create the command, set its id and name, add it to the commands, create a handler with
		// that command and a bundleclass URI, add the handler, and optionally bind keys in
		// bindingTable before reassigning command.
		command.setElementId("net.pelnono.app.common.actions.orgPosterPrint");
		command.setCommandName("orgPosterPrint");
		application.getCommands().add(command);
		commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
		commandHandler.setElementId("net.pelnono.app.common.actions.orgPosterPrintHandler");
		commandHandler.setCommand(command);
		commandHandler.setContributionURI("bundleclass://"
				+ FrameworkUtil.getBundle(OrgPosterPrintAction.class).getSymbolicName()
				+ "/net.pelnono.app.common.actions.OrgPosterPrintAction");
		application.getHandlers().add(commandHandler);
	}
}
