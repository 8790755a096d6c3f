/*
 * Fills an Eclipse 4 application model with commands, handlers and a few keyboard shortcuts, and
 * is published as an OSGi service for whoever calls init with that model. The single method builds
 * every entry from the EMF commands factory. Each command is added to the application's command
 * list. A handler is then added to the application's handler list; it points at that command and
 * at an action class named through a bundleclass URI. For the first seven commands a key binding
 * also goes into the application's first binding table. Nothing is added unless the application
 * already has a binding table, and no state is kept between calls, so every call appends a
 * complete new set.
 */
package net.pelnono.app.bdi.ex.model.actions;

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
 * Declarative Services publishes this class under the ICommandsProvider interface only, so
 * consumers find it through that interface and never through the concrete class. It declares no
 * fields, no activate method and no references, so the runtime creates it with the implicit
 * no-argument constructor and it is usable as soon as it is registered.
 */
@Component(service = ICommandsProvider.class)
public class CommandsProvider implements ICommandsProvider{

	/**
	 * Builds the model additions in one fixed order: for each action, first the command, then its
	 * handler, then, for seven of them, a key binding. The three local variables command,
	 * commandHandler and keyBinding are reused by every group. Each group must therefore wire its
	 * handler and binding to the current command before the next createCommand call replaces it.
	 * Objects already added stay reachable through the model's lists, so reassigning the variables
	 * loses nothing. The method returns nothing and keeps no record of what it added. If an
	 * exception ends it part way, the elements added up to that point remain in the model.
	 */
	@Override
	public void init(MApplication application) {
		// The whole body depends on this check. With no binding table the method adds no commands
		// and no handlers either, not even those that never get a key binding, and returns without
		// any sign. An application therefore needs at least one binding table in its model before
		// init is called, or none of these actions appear.
		if (!application.getBindingTables().isEmpty()) {
			// Only index 0 is used. All seven key bindings go into this one table, whatever
			// binding context it belongs to, and any later tables are left untouched. A binding
			// only fires where its table's context is active, so changing the order of the
			// application's tables changes where these shortcuts work.
			MBindingTable bindingTable = application.getBindingTables().get(0);
			
			// CommandsFactoryImpl.eINSTANCE is the shared EMF factory for the commands package.
			// Each create call returns a new model object that is not yet attached to anything, so
			// no command, handler or binding is shared between actions or between two calls to
			// init.
			MCommand command = CommandsFactoryImpl.eINSTANCE.createCommand();
			// Every element id is this package name plus a per-action stem. The handler and
			// binding ids add Handler and Keybinding to the same stem, so newItem gives ids ending
			// in actions.newItem, actions.newItemHandler and actions.newItemKeybinding. Code that
			// executes a command by id has to use the full command id string, not the short name.
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.newItem");
			// The command name repeats the last segment of the id. Handlers and bindings here are
			// not matched by name or id: each holds a direct reference to this command object.
			command.setCommandName("newItem");
			// Putting the command into the application before anything refers to it means that,
			// from here on, every handler and binding in this group points at a command that
			// already belongs to the model.
			application.getCommands().add(command);
			// Each command gets its own handler object, and no handler created here serves two
			// commands.
			MHandler commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			// Handler ids are the command id with Handler appended. This keeps them distinct from
			// the command ids in the same model, because each stem appears once in this method.
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.newItemHandler");
			// setCommand has to receive the command built in this group. Because command is
			// reassigned at the start of every group, moving this call below the next
			// createCommand would tie the handler to the following action instead.
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.NewItemAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.NewItemAction");
			// The handler is added to the application's own handler list, not to a window or part.
			// It is fully configured (id, command, URI) before it joins the model.
			application.getHandlers().add(commandHandler);
			// Only the first seven actions in this method, newItem through databaseInfo, get key
			// bindings. Every later action is reachable by executing its command, not by any
			// shortcut defined here.
			MKeyBinding keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			// Binding ids follow the same stem with Keybinding appended, so each of the seven
			// bindings has an id distinct from its command and its handler.
			keyBinding.setElementId("net.pelnono.app.bdi.ex.model.actions.newItemKeybinding");
			// Key sequences use the Eclipse text form, with modifiers and key joined by plus
			// signs. All seven shortcuts here share CTRL+ALT and differ only in the final letter
			// (N, S, B, A, D, Z, I), so no two of them collide with each other inside this table.
			keyBinding.setKeySequence("CTRL+ALT+N");
			// The binding refers to the same command object as the handler above. That is why both
			// calls come before command is reassigned for the next action.
			keyBinding.setCommand(command);
			// The binding goes into the table captured once before the first group, not into a
			// table looked up per command, so all seven shortcuts share that table's context.
			bindingTable.getBindings().add(keyBinding);
			// Reassigning command starts the saveItem group. The newItem command, handler and
			// binding are already held by the model's lists, so only the local references move on.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.saveItem");
			command.setCommandName("saveItem");
			// As with newItem, the command joins the application's list before its handler is
			// created. Insertion order puts saveItem directly after newItem in the commands this
			// method adds.
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.saveItemHandler");
			// The new handler is linked to the saveItem command. The newItem handler keeps its own
			// link because it was set on a different object.
			commandHandler.setCommand(command);
			// FrameworkUtil is asked again for each action class. Each URI therefore carries the
			// name of whichever bundle actually loaded that particular class, rather than one name
			// reused for every handler.
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.SaveItemAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.SaveItemAction");
			application.getHandlers().add(commandHandler);
			// A fresh binding object per shortcut. Reusing the previous binding object would move
			// the CTRL+ALT+N binding instead of adding a second one.
			keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.bdi.ex.model.actions.saveItemKeybinding");
			// CTRL+ALT+S belongs to saveItem. The table keeps whatever bindings it already had,
			// and this method does not check for an existing binding on the same sequence before
			// adding its own.
			keyBinding.setKeySequence("CTRL+ALT+S");
			keyBinding.setCommand(command);
			bindingTable.getBindings().add(keyBinding);
			// saveAsNew, saveAndNew and saveItem are three separate commands with three separate
			// action classes. Nothing here routes one through another, so each has its own handler
			// and its own shortcut.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.saveAsNew");
			command.setCommandName("saveAsNew");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.saveAsNewHandler");
			// The handler is tied to saveAsNew, the command created at the start of this group.
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.SaveAsNewAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.SaveAsNewAction");
			application.getHandlers().add(commandHandler);
			keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.bdi.ex.model.actions.saveAsNewKeybinding");
			// The final letter is not derived from the command name: saveAsNew uses B and
			// saveAndNew uses A. The shortcut for each action can only be read from these calls.
			keyBinding.setKeySequence("CTRL+ALT+B");
			keyBinding.setCommand(command);
			bindingTable.getBindings().add(keyBinding);
			// The saveAndNew group follows the same five steps as the groups above: create the
			// command, add it, create and add the handler, then add the binding.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.saveAndNew");
			command.setCommandName("saveAndNew");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.saveAndNewHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.SaveAndNewAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.SaveAndNewAction");
			application.getHandlers().add(commandHandler);
			keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.bdi.ex.model.actions.saveAndNewKeybinding");
			// CTRL+ALT+A is fixed here for saveAndNew. Changing any of these letters changes the
			// shortcut without any other place in this method needing to follow.
			keyBinding.setKeySequence("CTRL+ALT+A");
			keyBinding.setCommand(command);
			bindingTable.getBindings().add(keyBinding);
			// deleteItem gets the same command, handler and binding trio. Its handler class is
			// DeleteItemAction, resolved through its own bundle like the others.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.deleteItem");
			command.setCommandName("deleteItem");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.deleteItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DeleteItemAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DeleteItemAction");
			application.getHandlers().add(commandHandler);
			keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.bdi.ex.model.actions.deleteItemKeybinding");
			// CTRL+ALT+D is bound to the deleteItem command object created in this group, through
			// the reused keyBinding variable.
			keyBinding.setKeySequence("CTRL+ALT+D");
			keyBinding.setCommand(command);
			bindingTable.getBindings().add(keyBinding);
			// cancelItem is the sixth keyed group. Its handler and binding are linked before
			// databaseInfo replaces the command variable.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.cancelItem");
			command.setCommandName("cancelItem");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.cancelItemHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.CancelItemAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.CancelItemAction");
			application.getHandlers().add(commandHandler);
			keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.bdi.ex.model.actions.cancelItemKeybinding");
			// The cancel action uses Z, continuing the CTRL+ALT prefix shared by every binding
			// this method creates.
			keyBinding.setKeySequence("CTRL+ALT+Z");
			keyBinding.setCommand(command);
			bindingTable.getBindings().add(keyBinding);
			// databaseInfo is the last keyed group. It has one extra step compared with the six
			// before it, the description set just below.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.databaseInfo");
			command.setCommandName("databaseInfo");
			// Only databaseInfo is given a description here. Every other command leaves the
			// description unset, so anything that shows command descriptions has text from this
			// method for this command alone.
			command.setDescription("database info");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.databaseInfoHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DatabaseInfoAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DatabaseInfoAction");
			application.getHandlers().add(commandHandler);
			keyBinding = CommandsFactoryImpl.eINSTANCE.createKeyBinding();
			keyBinding.setElementId("net.pelnono.app.bdi.ex.model.actions.databaseInfoKeybinding");
			keyBinding.setKeySequence("CTRL+ALT+I");
			keyBinding.setCommand(command);
			// After this add the binding table is no longer touched. bindingTable stays in scope
			// but is unused for the rest of the block.
			bindingTable.getBindings().add(keyBinding);
			// From print onward each group has only the command and handler steps: create, set id,
			// set name, add the command, then create the handler, set its id, link the command,
			// set the URI and add it.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.print");
			command.setCommandName("print");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.printHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.PrintAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.PrintAction");
			application.getHandlers().add(commandHandler);
			// print and printDownload are separate commands with separate action classes, so each
			// can be executed on its own by its id.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.printDownload");
			command.setCommandName("printDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.printDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.PrintDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.PrintDownloadAction");
			application.getHandlers().add(commandHandler);
			// doGetAllData gets a handler backed by DoGetAllDataAction. It has no shortcut, like
			// every group after databaseInfo.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetAllData");
			command.setCommandName("doGetAllData");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetAllDataHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGetAllDataAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGetAllDataAction");
			application.getHandlers().add(commandHandler);
			// doCountriesDownload is a single command with no Complete counterpart, unlike the
			// product groups that follow.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doCountriesDownload");
			command.setCommandName("doCountriesDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doCountriesDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoCountriesDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoCountriesDownloadAction");
			application.getHandlers().add(commandHandler);
			// From doProductsDownload on, many actions come in pairs: a plain command and one
			// whose name ends in Complete, each with its own action class. The two members of a
			// pair share no model object, so adding or removing one leaves the other working.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductsDownload");
			command.setCommandName("doProductsDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductsDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductsDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductsDownloadAction");
			application.getHandlers().add(commandHandler);
			// The Complete variant has a separate id, handler id and action class. Executing it
			// runs DoProductsDownloadCompleteAction, not the class for the plain download.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductsDownloadComplete");
			command.setCommandName("doProductsDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductsDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductsDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductsDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// Prices follow the same pairing: a plain download here and a Complete variant in the
			// next group.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductPricesDownload");
			command.setCommandName("doProductPricesDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductPricesDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductPricesDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductPricesDownloadAction");
			application.getHandlers().add(commandHandler);
			// Pair partner of doProductPricesDownload. Its id differs only by the Complete suffix,
			// so a typo in either suffix would give two commands the id stems of different
			// actions.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductPricesDownloadComplete");
			command.setCommandName("doProductPricesDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductPricesDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductPricesDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductPricesDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// Age ratings for products are another plain/Complete pair. The separate
			// doAgeRatingSchemaDownload further down is a different command with its own class.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductAgeRatingsDownload");
			command.setCommandName("doProductAgeRatingsDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductAgeRatingsDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductAgeRatingsDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductAgeRatingsDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductAgeRatingsDownloadComplete");
			command.setCommandName("doProductAgeRatingsDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductAgeRatingsDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductAgeRatingsDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductAgeRatingsDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// Product components follow the plain then Complete order kept by every pair in this
			// method.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductComponentsDownload");
			command.setCommandName("doProductComponentsDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductComponentsDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductComponentsDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductComponentsDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductComponentsDownloadComplete");
			command.setCommandName("doProductComponentsDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductComponentsDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductComponentsDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductComponentsDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// Product units pair, built the same way. Each of the two handler URIs names its own
			// class.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductUnitsDownload");
			command.setCommandName("doProductUnitsDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductUnitsDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductUnitsDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductUnitsDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductUnitsDownloadComplete");
			command.setCommandName("doProductUnitsDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductUnitsDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductUnitsDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductUnitsDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// The unit EANs pair is the last product pair with a Complete variant.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductUnitEANsDownload");
			command.setCommandName("doProductUnitEANsDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductUnitEANsDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductUnitEANsDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductUnitEANsDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductUnitEANsDownloadComplete");
			command.setCommandName("doProductUnitEANsDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductUnitEANsDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductUnitEANsDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductUnitEANsDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// doProductFlagsDownload has no Complete partner, unlike the product groups before it.
			// The pairs are written out by hand, so a new pair needs both groups added explicitly.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductFlagsDownload");
			command.setCommandName("doProductFlagsDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductFlagsDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductFlagsDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductFlagsDownloadAction");
			application.getHandlers().add(commandHandler);
			// Supplier products start a run of supplier pairs: products, product flags, orderable
			// products and product prices, each with a Complete variant.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductsDownload");
			command.setCommandName("doSupplierProductsDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductsDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierProductsDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierProductsDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductsDownloadComplete");
			command.setCommandName("doSupplierProductsDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductsDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierProductsDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierProductsDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			// Supplier product flags form a pair, whereas the product flags group above is single.
			// Each form appears only where it is written out.
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductFlagsDownload");
			command.setCommandName("doSupplierProductFlagsDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductFlagsDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierProductFlagsDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierProductFlagsDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductFlagsDownloadComplete");
			command.setCommandName("doSupplierProductFlagsDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductFlagsDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierProductFlagsDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierProductFlagsDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// The orderable supplier products pair follows the same pattern, with ids built from
			// the doSupplierProductsOrderableDownload stem.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductsOrderableDownload");
			command.setCommandName("doSupplierProductsOrderableDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductsOrderableDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierProductsOrderableDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierProductsOrderableDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductsOrderableDownloadComplete");
			command.setCommandName("doSupplierProductsOrderableDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductsOrderableDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierProductsOrderableDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierProductsOrderableDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// Supplier product prices pair. It ends the supplier product run, before the customer
			// groups.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductPricesDownload");
			command.setCommandName("doSupplierProductPricesDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductPricesDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierProductPricesDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierProductPricesDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductPricesDownloadComplete");
			command.setCommandName("doSupplierProductPricesDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierProductPricesDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierProductPricesDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierProductPricesDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// Customers form a pair, as do customer party roles right after.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doCustomersDownload");
			command.setCommandName("doCustomersDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doCustomersDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoCustomersDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoCustomersDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doCustomersDownloadComplete");
			command.setCommandName("doCustomersDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doCustomersDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoCustomersDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoCustomersDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// The customer party roles pair is built the same way as the customers pair, with
			// distinct handler classes for the plain and Complete commands.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doCustomerPartyRolesDownload");
			command.setCommandName("doCustomerPartyRolesDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doCustomerPartyRolesDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoCustomerPartyRolesDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoCustomerPartyRolesDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doCustomerPartyRolesDownloadComplete");
			command.setCommandName("doCustomerPartyRolesDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doCustomerPartyRolesDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoCustomerPartyRolesDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoCustomerPartyRolesDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// The suppliers pair is the last plain/Complete pair in this method.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSuppliersDownload");
			command.setCommandName("doSuppliersDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSuppliersDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSuppliersDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSuppliersDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSuppliersDownloadComplete");
			command.setCommandName("doSuppliersDownloadComplete");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSuppliersDownloadCompleteHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSuppliersDownloadCompleteAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSuppliersDownloadCompleteAction");
			application.getHandlers().add(commandHandler);
			// From doActiveShopProductsDownload to doSupplierPricelistDownload every action is a
			// single command with no Complete counterpart.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doActiveShopProductsDownload");
			command.setCommandName("doActiveShopProductsDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doActiveShopProductsDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoActiveShopProductsDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoActiveShopProductsDownloadAction");
			application.getHandlers().add(commandHandler);
			// Command names are used exactly as written in the ids and class names. A new group
			// must repeat the same stem in all four places: command id, command name, handler id
			// and class name.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doEbayBlacklistDownload");
			command.setCommandName("doEbayBlacklistDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doEbayBlacklistDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoEbayBlacklistDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoEbayBlacklistDownloadAction");
			application.getHandlers().add(commandHandler);
			// The stem doMasitconClickCostDownload appears in the id, name, handler id and class
			// name alike, so all four must change together if it is renamed.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doMasitconClickCostDownload");
			command.setCommandName("doMasitconClickCostDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doMasitconClickCostDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoMasitconClickCostDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoMasitconClickCostDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doPricelistAvailabilityDownload");
			command.setCommandName("doPricelistAvailabilityDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doPricelistAvailabilityDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoPricelistAvailabilityDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoPricelistAvailabilityDownloadAction");
			application.getHandlers().add(commandHandler);
			// doAgeRatingSchemaDownload is a different command from doProductAgeRatingsDownload
			// above, with its own action class.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doAgeRatingSchemaDownload");
			command.setCommandName("doAgeRatingSchemaDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doAgeRatingSchemaDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoAgeRatingSchemaDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoAgeRatingSchemaDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doBonusDownload");
			command.setCommandName("doBonusDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doBonusDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoBonusDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoBonusDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doBrandDownload");
			command.setCommandName("doBrandDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doBrandDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoBrandDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoBrandDownloadAction");
			application.getHandlers().add(commandHandler);
			// Each of these single groups takes eleven lines, so groups can be added or removed
			// one block at a time without touching their neighbours.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doBusinessCaseDownload");
			command.setCommandName("doBusinessCaseDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doBusinessCaseDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoBusinessCaseDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoBusinessCaseDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doConditionDownload");
			command.setCommandName("doConditionDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doConditionDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoConditionDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoConditionDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doFlagTypeDownload");
			command.setCommandName("doFlagTypeDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doFlagTypeDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoFlagTypeDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoFlagTypeDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGoodsSectorDownload");
			command.setCommandName("doGoodsSectorDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGoodsSectorDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGoodsSectorDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGoodsSectorDownloadAction");
			application.getHandlers().add(commandHandler);
			// doPricelistTypeDownload and doPricelistAvailabilityDownload are separate commands,
			// each bound to its own action class.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doPricelistTypeDownload");
			command.setCommandName("doPricelistTypeDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doPricelistTypeDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoPricelistTypeDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoPricelistTypeDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductGroupDownload");
			command.setCommandName("doProductGroupDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doProductGroupDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoProductGroupDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoProductGroupDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doTableChangeDownload");
			command.setCommandName("doTableChangeDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doTableChangeDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoTableChangeDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoTableChangeDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doUnitIDODownload");
			command.setCommandName("doUnitIDODownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doUnitIDODownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoUnitIDODownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoUnitIDODownloadAction");
			application.getHandlers().add(commandHandler);
			// The VAT group is built like the others: the class literal DoVATDownloadAction both
			// supplies the bundle and, as text, the class name in the URI.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doVATDownload");
			command.setCommandName("doVATDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doVATDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoVATDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoVATDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierFlagDownload");
			command.setCommandName("doSupplierFlagDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierFlagDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierFlagDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierFlagDownloadAction");
			application.getHandlers().add(commandHandler);
			// doSupplierFlagAuthorisationDownload is separate from doSupplierFlagDownload just
			// above. Neither is a Complete variant of the other.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierFlagAuthorisationDownload");
			command.setCommandName("doSupplierFlagAuthorisationDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierFlagAuthorisationDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierFlagAuthorisationDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierFlagAuthorisationDownloadAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierHandlingChargeDownload");
			command.setCommandName("doSupplierHandlingChargeDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierHandlingChargeDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierHandlingChargeDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierHandlingChargeDownloadAction");
			application.getHandlers().add(commandHandler);
			// doSupplierPricelistDownload closes the run of single download commands.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierPricelistDownload");
			command.setCommandName("doSupplierPricelistDownload");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doSupplierPricelistDownloadHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoSupplierPricelistDownloadAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoSupplierPricelistDownloadAction");
			application.getHandlers().add(commandHandler);
			// From doGetDESADVFTP on, actions come in FTP and Local pairs for DESADV, Invoice,
			// CRDATA and XRechnung, while doGetReportErrorsFTP has only the FTP form. Each name in
			// a pair resolves to its own action class.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetDESADVFTP");
			command.setCommandName("doGetDESADVFTP");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetDESADVFTPHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGetDESADVFTPAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGetDESADVFTPAction");
			application.getHandlers().add(commandHandler);
			// The Local partner of doGetDESADVFTP. Its handler URI names DoGetDESADVLocalAction,
			// so the two commands never share a handler.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetDESADVLocal");
			command.setCommandName("doGetDESADVLocal");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetDESADVLocalHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGetDESADVLocalAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGetDESADVLocalAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetInvoiceFTP");
			command.setCommandName("doGetInvoiceFTP");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetInvoiceFTPHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGetInvoiceFTPAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGetInvoiceFTPAction");
			application.getHandlers().add(commandHandler);
			// The Invoice Local variant, built like the DESADV one, with its own id stem and
			// class.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetInvoiceLocal");
			command.setCommandName("doGetInvoiceLocal");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetInvoiceLocalHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGetInvoiceLocalAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGetInvoiceLocalAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetCRDATAFTP");
			command.setCommandName("doGetCRDATAFTP");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetCRDATAFTPHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGetCRDATAFTPAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGetCRDATAFTPAction");
			application.getHandlers().add(commandHandler);
			// CRDATA Local, the partner of doGetCRDATAFTP. Both are plain commands without
			// shortcuts.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetCRDATALocal");
			command.setCommandName("doGetCRDATALocal");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetCRDATALocalHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGetCRDATALocalAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGetCRDATALocalAction");
			application.getHandlers().add(commandHandler);
			// doGetReportErrorsFTP has no Local counterpart in this method.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetReportErrorsFTP");
			command.setCommandName("doGetReportErrorsFTP");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetReportErrorsFTPHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGetReportErrorsFTPAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGetReportErrorsFTPAction");
			application.getHandlers().add(commandHandler);
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetXRechnungFTP");
			command.setCommandName("doGetXRechnungFTP");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetXRechnungFTPHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGetXRechnungFTPAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGetXRechnungFTPAction");
			application.getHandlers().add(commandHandler);
			// The XRechnung Local variant completes the FTP/Local pairs.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetXRechnungLocal");
			command.setCommandName("doGetXRechnungLocal");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doGetXRechnungLocalHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoGetXRechnungLocalAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoGetXRechnungLocalAction");
			application.getHandlers().add(commandHandler);
			// doDeleteDBEntries is the last group. Its handler add closes both the if block and
			// the method. A new action has to go inside the if block to stay under the
			// binding-table check like every other group.
			command = CommandsFactoryImpl.eINSTANCE.createCommand();
			command.setElementId("net.pelnono.app.bdi.ex.model.actions.doDeleteDBEntries");
			command.setCommandName("doDeleteDBEntries");
			application.getCommands().add(command);
			commandHandler = CommandsFactoryImpl.eINSTANCE.createHandler();
			commandHandler.setElementId("net.pelnono.app.bdi.ex.model.actions.doDeleteDBEntriesHandler");
			commandHandler.setCommand(command);
			commandHandler.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(net.pelnono.app.bdi.ex.model.actions.DoDeleteDBEntriesAction.class).getSymbolicName()
					+ "/net.pelnono.app.bdi.ex.model.actions.DoDeleteDBEntriesAction");
			// This final handler add completes the model changes. Every command created since
			// print has a handler but no binding, and nothing further is returned or recorded.
			application.getHandlers().add(commandHandler);
		}
	}

}
