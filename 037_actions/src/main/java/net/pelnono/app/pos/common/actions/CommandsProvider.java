/*
 * Registers sixteen commands of this actions package in the e4 application model, each with a
 * handler that points at its action class, plus a single CTRL+ALT+S key binding for the save
 * command. It is published as an OSGi Declarative Services component under ICommandsProvider, and
 * init is called with the running MApplication. For every entry the command id, command name and
 * handler id follow one pattern, and the command ids are the same topic strings the action classes
 * put into their dispatcher events, so changing one side alone breaks the link. Nothing is
 * registered when the application has no binding table.
 */
package net.pelnono.app.pos.common.actions;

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
 * The service type given here is what lets consumers find this component as an ICommandsProvider;
 * the implicit public no-argument constructor is what the component runtime uses to create it.
 */
@Component(service = ICommandsProvider.class)
public class CommandsProvider implements ICommandsProvider {

	/**
	 * Each call appends new model elements and does not check for ids already present, so a second
	 * call would add every command, handler and the key binding again.
	 */
	public void init(MApplication application) {
		// The guard wraps the whole body, so with no binding table no commands or handlers are
		// registered either, not just the key binding.
		if(!application.getBindingTables().isEmpty()) {
			// Only the first table in the list receives the key binding; any further tables are
			// left untouched.
			MBindingTable bindingTable = application.getBindingTables().get(0);
	
			// One pair of locals, command and commandHandler, is reused for every entry below, so
			// each block must finish wiring its handler before the next block reassigns them.
			MCommand command = CommandsFactoryImpl.eINSTANCE.createCommand();
			// The element id is the full topic string; for claim it is
			// net.pelnono.app.pos.common.actions.claim, exactly the value ClaimAction passes to
			// its EventDispatcherEvent.
			command.setElementId("net.pelnono.app.pos.common.actions.claim");
			command.setCommandName("claim");
			application.getCommands().add(command);
			MHandler commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			// Handler ids are the command id plus the suffix Handler, e.g.
			// net.pelnono.app.pos.common.actions.claimHandler.
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.claimHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(ClaimAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.ClaimAction");
			// The model creates ClaimAction from this URI and runs its @CanExecute and @Execute
			// methods for the claim command.
			application.getHandlers().add(commandHandler);
	
			// start, resume and newItem repeat the claim pattern; only the ids, names and action
			// classes change.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.start");
			command.setCommandName("start");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.startHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(StartAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.StartAction");
			application.getHandlers().add(commandHandler);
	
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.resume");
			command.setCommandName("resume");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.resumeHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(ResumeAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.ResumeAction");
			application.getHandlers().add(commandHandler);
	
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.newItem");
			command.setCommandName("newItem");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.newItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(NewItemAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.NewItemAction");
			application.getHandlers().add(commandHandler);
	
			// saveItem is the one command that also gets a key binding, created right after its
			// handler.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.saveItem");
			command.setCommandName("saveItem");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.saveItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(SaveItemAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.SaveItemAction");
			application.getHandlers().add(commandHandler);
	
			// This block has to stay directly after the saveItem registration, because the key
			// binding takes its command from the shared variable, which the deleteItem block
			// reassigns.
			MKeyBinding keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.pos.common.actions.saveItemKeybinding");
			// Pressing Control, Alt and S together where the first binding table is active
			// triggers saveItem.
			keyBinding.setKeySequence("CTRL+ALT+S");
			keyBinding.setCommand(command);
			// Bindings go into the binding table, not into the application's command list.
			bindingTable.getBindings().add(keyBinding);
	
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.deleteItem");
			command.setCommandName("deleteItem");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.deleteItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(DeleteItemAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.DeleteItemAction");
			application.getHandlers().add(commandHandler);
	
			// cancelItem is enabled only while CancelItemAction finds an IE4Dialog in the context
			// whose @IsDirty method returns true.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.cancelItem");
			command.setCommandName("cancelItem");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.cancelItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(CancelItemAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.CancelItemAction");
			application.getHandlers().add(commandHandler);
	
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.stop");
			command.setCommandName("stop");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.stopHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(StopAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.StopAction");
			application.getHandlers().add(commandHandler);
	
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.release");
			command.setCommandName("release");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.releaseHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(ReleaseAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.ReleaseAction");
			application.getHandlers().add(commandHandler);
	
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.suspend");
			command.setCommandName("suspend");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.suspendHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(SuspendAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.SuspendAction");
			application.getHandlers().add(commandHandler);
	
			// complete resolves to CompleteAction, whose enablement comes from
			// TaskHelper.completeCanExecute.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.complete");
			command.setCommandName("complete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.completeHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(CompleteAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.CompleteAction");
			application.getHandlers().add(commandHandler);
	
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.print");
			command.setCommandName("print");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.printHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(PrintAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.PrintAction");
			application.getHandlers().add(commandHandler);
	
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.printDownload");
			command.setCommandName("printDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.printDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(PrintDownloadAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.PrintDownloadAction");
			application.getHandlers().add(commandHandler);
	
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.removeAllWorkloadItems");
			command.setCommandName("removeAllWorkloadItems");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.removeAllWorkloadItemsHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(RemoveAllWorkloadItemsAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.RemoveAllWorkloadItemsAction");
			application.getHandlers().add(commandHandler);
	
			// AddAllSelectedItemsToTheWorkloadAction, resolved here, is always enabled and sends
			// the add-all workload button id under this command id.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.addAllSelectedItemsToTheWorkload");
			command.setCommandName("addAllSelectedItemsToTheWorkload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.addAllSelectedItemsToTheWorkloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(AddAllSelectedItemsToTheWorkloadAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.AddAllSelectedItemsToTheWorkloadAction");
			application.getHandlers().add(commandHandler);
	
			// disjoinCashRegister is the last entry; a new command is added by copying one block
			// and keeping the id, name, handler id and class name consistent with the action
			// class's topic string.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.pos.common.actions.disjoinCashRegister");
			command.setCommandName("disjoinCashRegister");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.pos.common.actions.disjoinCashRegisterHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"+ FrameworkUtil.getBundle(DisjoinCashRegisterAction.class).getSymbolicName() + "/net.pelnono.app.pos.common.actions.DisjoinCashRegisterAction");
			// This add completes the sixteen command and handler registrations, which the model
			// keeps in the order they were added.
			application.getHandlers().add(commandHandler);
	
		}
	}
}
