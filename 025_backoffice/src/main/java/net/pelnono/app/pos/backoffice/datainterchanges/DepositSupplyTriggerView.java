/*
 * Builds a Vaadin sidebar for a deposit data interchange. The sidebar holds a logo label and one
 * group panel with an import button and an export button. Each click creates a CustDeposit worker,
 * attaches its progress area below the clicked button, stores the worker in progressBars under its
 * name and submits it to a static thread pool. A FINISHED event from the event dispatcher removes
 * that progress area again, matched by topic. Locale changes retranslate the logo, the button
 * tooltips and the panel caption, and a stopping bundle shuts the pool down.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.NativeButton;
import com.vaadin.ui.Panel;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Focusable;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Trigger view for the deposit supply data interchanges.
 */
public class DepositSupplyTriggerView extends AbstractHybridVaaclipseView
		implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {
	private VerticalLayout sidebar;
	private static final Logger log = LoggerFactory.getLogger(DepositSupplyTriggerView.class);
	private CssLayout menu;
	private Panel menuPanel;
	private CssLayout branding;

	@Inject
	private IPersistenceService persistenceService;

	/**
	 * Running workers keyed by worker name, which receiveEvent later matches against an event
	 * topic. Both buttons use the name "CustDeposit", so a later click replaces the earlier entry.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;
	/**
	 * Static, so one pool is shared by every instance of this view loaded by the same class
	 * loader.
	 */
	private static ExecutorService executorService;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IEventDispatcher eventDispatcher;

	@Inject
	private IBlobService blobService;

	@Inject
	private IUser user;
	/**
	 * Shows HTML, and localeChanged fills it with the translated "DepositSupply" text.
	 */
	private Label logo;
	
	// buttonCaption/seldomäne/Klasse
	private Map<Button, ArrayList<String>> buttons;
	// DataInterchangeOutputName/seldomäne/fileURL
	private Map<Panel, ArrayList<String>> panels;

	/**
	 * Only read and written through the protected accessors at the end of the class.
	 */
	private long lastRefresh = 0;

	//
	// the constructor
	//
	/**
	 * @param parent
	 * @param context
	 * @param app
	 */
	@Inject
	public DepositSupplyTriggerView(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	
	//
	// create the view
	//
	/**
	 * The view
	 * 
	 * @param parent
	 *            the incoming vaadin root component
	 */
	public void createView(VerticalLayout parent) {
		// Publishes this view in the Eclipse context under IE4Focusable, so focus handling can
		// find it there.
		getContext().set(IE4Focusable.class, this);
		// The maps are created here, so localeChanged checks buttons for null in case it runs
		// before createView.
		buttons = new HashMap<>();
		panels = new HashMap<>();

		// Register listener
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		if (bundle != null) {
			BundleContext ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}

		// Register listener again, without null checks
		FrameworkUtil.getBundle(getClass()).getBundleContext().addBundleListener(this);

		// Create an executor service
		if (executorService == null || executorService.isShutdown()) {
			// Recreated after a bundle STOPPING event has shut the shared pool down. At most ten
			// workers run at once, and further ones wait in the queue.
			executorService = Executors.newFixedThreadPool(10);
		}
		progressBars = new HashMap<String, WorkerThreadRunnable>();

		sidebar = new VerticalLayout();
		menu = new CssLayout();
		branding = new CssLayout();
		menuPanel = new Panel();

		menuPanel.setSizeFull();

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		sidebar.setSpacing(true);
		sidebar.setId("sidebar");
		parent.addComponent(sidebar);
		// The sidebar takes all of the parent's spare space, and the menu panel below then takes
		// all of the sidebar's spare space.
		parent.setExpandRatio(sidebar, 1);
		sidebar.addStyleName("osbpsidebar");
		sidebar.setSizeFull();

		sidebar.addComponent(branding);
		branding.addStyleName("branding");
		logo = new Label();
		logo.setContentMode(ContentMode.HTML);
		logo.setSizeUndefined();
		branding.addComponent(logo);
        menuPanel.setContent(menu);
        sidebar.addComponent(menuPanel);
        sidebar.setExpandRatio(menuPanel, 1);

        // adding the buttons
        Panel buttonPanel = null;
        HorizontalLayout buttonCollector = null;
        VerticalLayout buttonLayout = null;
        Button button= null;

        
    	// building up a group panel for every data interchange
       	buttonPanel = new Panel();
       	buttonPanel.addStyleName("os-group-panel os-caption-large");
    	buttonPanel.setCaption("CustDeposit");
    	buttonCollector = new HorizontalLayout();
    	buttonCollector.setMargin(true);
   		buttonPanel.setContent(buttonCollector);
    	// The entry holds, in order, a name, the translation key for the caption and a file path.
    	// Only the last path segment is shown, in localeChanged.
    	panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("CustDeposit", "CustDeposit", "C:/OS.pos/Import/customerdepositim.xml")));

       	// building up button of type 'import'
        button = new NativeButton();
		button.setHtmlContentAllowed(true);
    	// The entry holds, in order, the action key, a name and the entity key. localeChanged
    	// builds the tooltip from the first and third entries.
    	buttons.put(button, new ArrayList<String>(Arrays.asList("import", "CustDeposit", "CustDeposit")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustDeposit import");
				CustDeposit custDeposit = new CustDeposit();
				custDeposit.setEventDispatcher(eventDispatcher);
				custDeposit.setTenant(null);
				// Only the import worker is told to delete its file afterwards. The export handler
				// leaves this setting alone.
				custDeposit.setDeleteFileAfterImport(true);
 				custDeposit.setName("CustDeposit");
				custDeposit.setUi(UI.getCurrent());
				custDeposit.setDirection(IDataInterchange.Direction.IMPORT);
				// The progress area goes into the vertical layout that wraps the clicked button,
				// so it appears directly below that button.
				findButtonLayout(event.getButton()).addComponent(custDeposit.getProgressBarArea());
				// Registered before execution starts, so a FINISHED event can find the worker when
				// its topic equals the name "CustDeposit".
				progressBars.put(custDeposit.getName(), custDeposit);
        		// Runs on a pool thread. The worker was given UI.getCurrent() above, because a
        		// pool thread has no current UI of its own.
        		executorService.execute(custDeposit);
        		log.debug("CustDeposit import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);

		// add the group panel to the menu
		menu.addComponent(buttonPanel);

       	// building up button of type 'export'
        button = new NativeButton();
		button.setHtmlContentAllowed(true);
    	// The action key "export" yields a tooltip such as translate("export") + " " +
    	// translate("CustDeposit").
    	buttons.put(button, new ArrayList<String>(Arrays.asList("export", "CustDeposit", "CustDeposit")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustDeposit export");
				CustDeposit custDeposit = new CustDeposit();
				custDeposit.setEventDispatcher(eventDispatcher);
				custDeposit.setTenant(null);
				custDeposit.setName("CustDeposit");
				custDeposit.setUi(UI.getCurrent());
				custDeposit.setDirection(IDataInterchange.Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(custDeposit.getProgressBarArea());
				progressBars.put(custDeposit.getName(), custDeposit);
        		executorService.execute(custDeposit);
        		log.debug("CustDeposit export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);

		// add the group panel to the menu
		menu.addComponent(buttonPanel);
    	

		menu.addStyleName("menu");
		menu.setSizeUndefined();
	}

	//
	// initialize the vaadinview
	//
	/**
	 * createComponents can be used to compose the view out of its parts. In
	 * this way, the view could be easily refactored into controller (the
	 * createComponents method) and view + data (the createView)
	 */
	public void createComponents() {
	}

	
	//
	// helper methods
	//
	public boolean isDuplicate(String name) {
		// Linear scan over the worker names. It returns true as soon as any registered worker has
		// exactly this name.
		boolean found = false;
		for(String threadName : progressBars.keySet()) {
			if(name.equals(threadName)) {
				found = true;
				break;
			}
		}
		return found;
	}

	public VerticalLayout findButtonLayout(Button button) {
		// Walks every group panel. It assumes each panel's content is a HorizontalLayout of
		// VerticalLayouts, with the button as component 0 of each.
		for(Panel panel : panels.keySet()) {
			HorizontalLayout buttonCollector = (HorizontalLayout)panel.getContent();
			int count = buttonCollector.getComponentCount();
			for(int i = 0; i < count; i++) {
				VerticalLayout buttonLayout = (VerticalLayout)buttonCollector.getComponent(i);
				Button b = (Button)buttonLayout.getComponent(0);
				// Compares by identity, so only the exact Button instance from the click event
				// matches.
				if(b == button) {
					return buttonLayout;
				}
			}
		}
		// Reached when no layout holds the given button.
		return null;
	}
	
	public void removeProgressBar(String workerName) {
		// Unknown names are ignored, so a FINISHED event whose topic has no registered worker does
		// nothing.
		if(progressBars.containsKey(workerName)) {
			WorkerThreadRunnable worker = progressBars.get(workerName);
			((VerticalLayout)worker.getProgressBarArea().getParent()).removeComponent(worker.getProgressBarArea());
			// Dropping the entry lets a new worker with the same name be tracked cleanly.
			progressBars.remove(workerName);
		}
	}

	
	//
	// bundle listener
	//
	@Override
	public void bundleChanged(BundleEvent event) {
		// All other bundle event types are ignored.
		if (event.getType() == BundleEvent.STOPPING) {
			log.debug("bundle is stopping");
			// Shutdown all running executors
			if (executorService != null) {
				// Stops the pool from accepting new tasks, while queued and running workers
				// continue.
				executorService.shutdown();

				try {
					// Blocks for at most ten seconds. If the wait is interrupted, it is only
					// logged and the method carries on.
					executorService.awaitTermination(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					log.debug("executor interrupted! Did not terminate in time!", e);
				}
			}
			log.debug("all executors finished");
		}
	}

	
	//
	// manage the view
	//
	@PostConstruct
	public void activate() {
		// Calls the base class's view initialisation before registering as a locale listener and
		// event receiver.
		super.initView();

		// Register for user locale change event
		user.addUserLocaleListener(this);

		// Register for broadcast event
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Unregister for user locale change event
		user.removeUserLocaleListener(this);

		eventDispatcher.removeEventReceiver(this);

		// Only one removal runs here, against the bundle context of this class.
		FrameworkUtil.getBundle(getClass()).getBundleContext().removeBundleListener(this);
		super.destroyView();
	}

	@Focus
	public void setFocus() {
		// try to set the focus to the parent panel
		Component parent = getParent();
		// Climbs the component tree to the nearest Panel. If the top is reached without finding
		// one, the method returns without focusing anything.
		while (!(parent instanceof Panel)) {
			if (parent == null) {
				return;
			}
			parent = parent.getParent();
		}
		((Panel) parent).focus();
	}
	
	
	//
	// translation
	//
	@Override
	public void localeChanged(Locale locale) {
		if (logo != null) {
			// Runs whenever the user's locale changes, because activate registered this view as a
			// locale listener.
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(), "DepositSupply"));
		}

		if (buttons != null) {
			for (Button button : buttons.keySet()) {
				ArrayList<String> i18nKeys = buttons.get(button);
		        button.setDescription(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(0)) 
		        		+ " " + dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(2)) );
			}

			for (Panel panel : panels.keySet()) {
				ArrayList<String> i18nKeys = panels.get(panel);
				String caption1 = dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(1));
 				// Example: "C:/OS.pos/Import/customerdepositim.xml" splits on "/" and the last
 				// piece is "customerdepositim.xml".
 				String[] fileURL = i18nKeys.get(2).split("/"); 
				String caption2 = fileURL[fileURL.length-1];
		    	// The caption becomes the translated name, a line break, and then
		    	// "(customerdepositim.xml)".
		    	panel.setCaption(caption1+"\n("+caption2+")");
			}
		}
	}

	
	//
	// monitor events
	//
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Only FINISHED is handled, and every other command falls through unhandled. The topic is
		// treated as the worker name.
		switch (event.getCommand()) {
		case FINISHED:
			removeProgressBar(event.getTopic());
			break;
		}
	}

	
	//
	// getter/setter
	//
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * The session can be used to intercommunicate between different elements.
	 * 
	 * @return the corresponding session
	 */
	public ISession getSession() {
		// Returns the ISession from the Eclipse context, or null when the view has no context.
		ISession result = null;
		IEclipseContext context = getContext();
		if (context != null ) {
			return context.get(ISession.class);
		}
		return result;
	}

}
