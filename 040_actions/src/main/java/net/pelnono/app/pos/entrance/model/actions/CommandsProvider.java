/*
 * Registers the item actions as application model commands. For six actions it creates an MCommand
 * and an MHandler whose bundleclass URI points at the action class. Four of them also get a key
 * binding. Everything depends on the application having at least one binding table; without one,
 * nothing is registered, not even the commands that have no key binding. Handler and key binding
 * ids append "Handler" or "Keybinding" to the command id, and the action classes send that same
 * command id in their events.
 */
package net.pelnono.app.pos.entrance.model.actions;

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
 * The class is published as an OSGi declarative service under ICommandsProvider, so the consumer
 * of that service calls init with the application.
 */
@Component(service = ICommandsProvider.class)
public class CommandsProvider implements ICommandsProvider {

	@Override
	public void init(MApplication application) {
		// Nothing here checks for elements already present in the model, so every call appends a
		// fresh set of commands, handlers and bindings.
		if (!application.getBindingTables().isEmpty()) {
			// Only the first binding table is used, so all key bindings land in whichever table is
			// listed first.
			MBindingTable bindingTable = application.getBindingTables().get(0);

			// The command is added to the application before the handler and the key binding refer
			// to it. Both later steps take this same object.
			MCommand command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.entrance.model.actions.newItem");
			command.setCommandName("newItem");
			application.getCommands().add(command);

			MHandler commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.entrance.model.actions.newItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(NewItemAction.class).getSymbolicName() + "/net.pelnono.app.pos.entrance.model.actions.NewItemAction");
			application.getHandlers().add(commandHandler);

			MKeyBinding keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.pos.entrance.model.actions.newItemKeybinding");
			// Ctrl+Alt+N triggers newItem, and it resolves through the command object set on the
			// next line.
			keyBinding.setKeySequence("CTRL+ALT+N");
			keyBinding.setCommand(command);
			bindingTable.getBindings().add(keyBinding);

			// The command, commandHandler and keyBinding variables are reused. Each block must
			// finish wiring its own objects before the next block overwrites them.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.entrance.model.actions.saveItem");
			command.setCommandName("saveItem");
			application.getCommands().add(command);

			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.entrance.model.actions.saveItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(SaveItemAction.class).getSymbolicName() + "/net.pelnono.app.pos.entrance.model.actions.SaveItemAction");
			application.getHandlers().add(commandHandler);

			keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.pos.entrance.model.actions.saveItemKeybinding");
			// Ctrl+Alt+S triggers saveItem.
			keyBinding.setKeySequence("CTRL+ALT+S");
			keyBinding.setCommand(command);
			bindingTable.getBindings().add(keyBinding);

			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.entrance.model.actions.saveAsNewItem");
			command.setCommandName("saveAsNewItem");
			application.getCommands().add(command);

			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.entrance.model.actions.saveAsNewItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(SaveAsNewItemAction.class).getSymbolicName() + "/net.pelnono.app.pos.entrance.model.actions.SaveAsNewItemAction");
			application.getHandlers().add(commandHandler);

			// saveAsNewItem ends with its handler, so no key binding is created for it here.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.entrance.model.actions.deleteItem");
			command.setCommandName("deleteItem");
			application.getCommands().add(command);

			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.entrance.model.actions.deleteItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(DeleteItemAction.class).getSymbolicName() + "/net.pelnono.app.pos.entrance.model.actions.DeleteItemAction");
			application.getHandlers().add(commandHandler);

			keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.pos.entrance.model.actions.deleteItemKeybinding");
			// Ctrl+Alt+D triggers deleteItem.
			keyBinding.setKeySequence("CTRL+ALT+D");
			keyBinding.setCommand(command);
			bindingTable.getBindings().add(keyBinding);

			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.entrance.model.actions.cancelItem");
			command.setCommandName("cancelItem");
			application.getCommands().add(command);

			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.entrance.model.actions.cancelItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(CancelItemAction.class).getSymbolicName() + "/net.pelnono.app.pos.entrance.model.actions.CancelItemAction");
			application.getHandlers().add(commandHandler);

			keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.pos.entrance.model.actions.cancelItemKeybinding");
			// Ctrl+Alt+Z triggers cancelItem.
			keyBinding.setKeySequence("CTRL+ALT+Z");
			keyBinding.setCommand(command);
			bindingTable.getBindings().add(keyBinding);

			// The print and printDownload commands get handlers but no key bindings in this
			// method.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.entrance.model.actions.print");
			command.setCommandName("print");
			application.getCommands().add(command);

			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.entrance.model.actions.printHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(PrintAction.class).getSymbolicName() + "/net.pelnono.app.pos.entrance.model.actions.PrintAction");
			application.getHandlers().add(commandHandler);

			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.entrance.model.actions.printDownload");
			command.setCommandName("printDownload");
			application.getCommands().add(command);

			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.entrance.model.actions.printDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://" + FrameworkUtil.getBundle(PrintDownloadAction.class).getSymbolicName() + "/net.pelnono.app.pos.entrance.model.actions.PrintDownloadAction");
			application.getHandlers().add(commandHandler);

		}
	}


}
