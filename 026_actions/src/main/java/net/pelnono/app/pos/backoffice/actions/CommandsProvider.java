package net.pelnono.app.pos.backoffice.actions;

import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.commands.MBindingTable;
import org.eclipse.e4.ui.model.application.commands.MCommand;
import org.eclipse.e4.ui.model.application.commands.MHandler;
import org.eclipse.e4.ui.model.application.commands.impl.CommandsFactoryImpl;
import org.eclipse.osbp.ui.api.contextfunction.ICommandsProvider;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Component;

/**
 * The Class CommandsProvider is defining dynamic command handlers. It is
 * registered as an OSGi service by using the @Component annotation.
 */
@Component(service = ICommandsProvider.class)
@SuppressWarnings("restriction")
public class CommandsProvider implements ICommandsProvider {

	/**
	 * Registers the commands of the actions and their handlers in the
	 * application model, if the application has a binding table.
	 * 
	 * @param mApplication
	 *            the mApplication Model of this application
	 */
	@Override
	public void init(MApplication mApplication) {
		// Without any binding table nothing is registered, and none of these commands get a
		// command or a handler in the model.
		if (!mApplication.getBindingTables().isEmpty()) {
			
			final MBindingTable bindingTable = mApplication.getBindingTables()
					.get(0);

			
			// Both variables are reused for every pair. Each create call yields a new object, so
			// the objects already added to the model stay intact.
			MCommand cmd = null;
			MHandler hnd = null;
			

			// create a command NEW command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			// Command element ids must match the ids the action classes put into their
			// EventDispatcherEvents, e.g. "...actions.CANCEL" in CANCELAction.
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.NEW");
			cmd.setCommandName("NEW");
			// Nothing checks for existing entries. Calling init twice appends a second command and
			// handler with the same ids.
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.NEWHandler");
			// The handler must be linked to the command just created, before cmd is reassigned for
			// the next pair.
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(NEWAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.NEWAction");
			mApplication.getHandlers().add(hnd);

			// create a command SAVE command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.SAVE");
			cmd.setCommandName("SAVE");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.SAVEHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(SAVEAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.SAVEAction");
			mApplication.getHandlers().add(hnd);

			// create a command DELETE command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.DELETE");
			cmd.setCommandName("DELETE");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.DELETEHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(DELETEAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.DELETEAction");
			mApplication.getHandlers().add(hnd);

			// create a command CANCEL command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.CANCEL");
			cmd.setCommandName("CANCEL");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.CANCELHandler");
			hnd.setCommand(cmd);
			// CANCELAction is only enabled while a dirty dialog is in the context, so this handler
			// is inactive otherwise.
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(CANCELAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.CANCELAction");
			mApplication.getHandlers().add(hnd);

			// create a command claim command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			// Task command ids are lower case ("claim", "start", ...), while the dialog commands
			// above are upper case. Ids are matched exactly, so the case must stay as written.
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.claim");
			cmd.setCommandName("claim");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.claimHandler");
			hnd.setCommand(cmd);
			// ClaimAction also needs a task id in the context. Its handler is registered the same
			// way as the others.
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(ClaimAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.ClaimAction");
			mApplication.getHandlers().add(hnd);

			// create a command start command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.start");
			cmd.setCommandName("start");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.startHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(StartAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.StartAction");
			mApplication.getHandlers().add(hnd);

			// create a command stop command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.stop");
			cmd.setCommandName("stop");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.stopHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(StopAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.StopAction");
			mApplication.getHandlers().add(hnd);

			// create a command release command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.release");
			cmd.setCommandName("release");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.releaseHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(ReleaseAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.ReleaseAction");
			mApplication.getHandlers().add(hnd);

			// create a command suspend command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.suspend");
			cmd.setCommandName("suspend");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.suspendHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(SuspendAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.SuspendAction");
			mApplication.getHandlers().add(hnd);

			// create a command complete command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.complete");
			cmd.setCommandName("complete");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.completeHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(CompleteAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.CompleteAction");
			mApplication.getHandlers().add(hnd);

			// create a command print command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.print");
			cmd.setCommandName("print");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.printHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(PrintAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.PrintAction");
			mApplication.getHandlers().add(hnd);

			// create a command download command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.download");
			cmd.setCommandName("download");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.downloadHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(DownloadAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.DownloadAction");
			mApplication.getHandlers().add(hnd);

			// create a command removeAllWorkloadItems command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.removeAllWorkloadItems");
			cmd.setCommandName("removeAllWorkloadItems");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.removeAllWorkloadItemsHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(RemoveAllWorkloadItemsAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.RemoveAllWorkloadItemsAction");
			mApplication.getHandlers().add(hnd);

			// create a command addAllSelectedItemsToTheWorkload command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			// The id has to stay identical to the one AddAllSelectedItemsToTheWorkloadAction sends
			// in its event.
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.addAllSelectedItemsToTheWorkload");
			cmd.setCommandName("addAllSelectedItemsToTheWorkload");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.addAllSelectedItemsToTheWorkloadHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(AddAllSelectedItemsToTheWorkloadAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.AddAllSelectedItemsToTheWorkloadAction");
			mApplication.getHandlers().add(hnd);

			// create a command exportSelection command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.exportSelection");
			cmd.setCommandName("exportSelection");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.exportSelectionHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(ExportSelectionAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.ExportSelectionAction");
			mApplication.getHandlers().add(hnd);

			// create a command checkState command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			// CheckStateAction sends no event, so this id is used only to bind the command to its
			// handler.
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.checkState");
			cmd.setCommandName("checkState");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.checkStateHandler");
			hnd.setCommand(cmd);
			// Enablement and execution of this handler are both delegated to
			// SecurityDeviceStatusCheck.
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(CheckStateAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.CheckStateAction");
			mApplication.getHandlers().add(hnd);

			// create a command unlock command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.unlock");
			cmd.setCommandName("unlock");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.unlockHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(UnlockAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.UnlockAction");
			mApplication.getHandlers().add(hnd);

			// create a command testPM command
			cmd = CommandsFactoryImpl.eINSTANCE.createCommand();
			cmd.setElementId("net.pelnono.app.pos.backoffice.actions.testPM");
			cmd.setCommandName("testPM");
			mApplication.getCommands().add(cmd);

			// create a handler for the command
			hnd = CommandsFactoryImpl.eINSTANCE.createHandler();
			hnd.setElementId("net.pelnono.app.pos.backoffice.actions.testPMHandler");
			hnd.setCommand(cmd);
			hnd.setContributionURI("bundleclass://"
					+ FrameworkUtil.getBundle(TestPMAction.class)
							.getSymbolicName()
					+ "/net.pelnono.app.pos.backoffice.actions.TestPMAction");
			mApplication.getHandlers().add(hnd);

		}
	}
}
