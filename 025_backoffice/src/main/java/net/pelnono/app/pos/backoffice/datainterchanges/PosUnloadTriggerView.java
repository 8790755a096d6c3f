/*
 * Builds a sidebar with one captioned panel per data interchange, CashSlip and Accounting, each
 * holding an import button and an export button. A click creates a new worker, places the worker's
 * progress bar area under the clicked button, records the worker in progressBars by name, and
 * queues it on a static thread pool. When the event dispatcher sends a FINISHED event for a topic,
 * the progress bar registered under that name is removed. Locale changes re-translate the logo,
 * the button tooltips and the panel captions from the key lists stored in buttons and panels.
 * activate and deactivate add and remove the locale and event listeners, and a stopping bundle
 * shuts the pool down.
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

@SuppressWarnings("all")
public class PosUnloadTriggerView extends AbstractHybridVaaclipseView implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {

	private VerticalLayout sidebar;

	private static final Logger log = LoggerFactory.getLogger(PosUnloadTriggerView.class);

	private CssLayout menu;
	private Panel menuPanel;
	private CssLayout branding;

	@Inject
	private IPersistenceService persistenceService;
	
	/**
	 * Keyed by worker name, so an import and an export of the same interchange share one key and a
	 * later put replaces the earlier entry.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;
	
	/**
	 * Static, so every instance of this view shares one pool; bundleChanged shuts it down.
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

	private Label logo;
	
	/**
	 * Button keys: index 0 is the action key and index 2 the interchange key, both translated for
	 * the tooltip. Panel keys: index 1 is translated for the caption and index 2 is a file path
	 * whose last segment is shown.
	 */
	private Map<Button, ArrayList<String>> buttons;
	private Map<Panel, ArrayList<String>> panels;
	
	/**
	 * Read and written only through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;

	@Inject
	public PosUnloadTriggerView(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}


	@Override
	public void createView(VerticalLayout parent) {
		// Registers this view in the context so lookups for IE4Focusable return it.
		getContext().set(IE4Focusable.class, this);
		
		buttons = new HashMap<>();
		panels = new HashMap<>();

		// make sure we will unregister our stuff when the bundle is stopped.
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		if (bundle != null) {
			BundleContext ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}
		
		FrameworkUtil.getBundle(getClass()).getBundleContext().addBundleListener(this);
		// A pool shut down by a bundle stop is replaced with a new ten-thread pool the next time a
		// view is built.
		if (executorService == null || executorService.isShutdown()) {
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
		// The sidebar takes all the space in parent, and menuPanel takes the height left below the
		// branding.
		parent.setExpandRatio(sidebar, 1.0f);
		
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
		
		
				
		Panel buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CashSlip");
		
		HorizontalLayout buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		
		buttonPanel.setContent(buttonCollector);
		// For this panel, localeChanged shows the translated "CashSlip" with "(cashdata.xml)" on a
		// new line, taken from the last "/" segment of the path.
		panels.put(buttonPanel , new ArrayList<String>(Arrays.asList("CashSlip", "CashSlip", "C:/OS.pos/Export/cashdata.xml")));
		Button b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// The tooltip becomes the translation of "import", a space, and the translation of
		// "CashSlip".
		buttons.put(b , new ArrayList<String>(Arrays.asList("import", "CashSlip", "CashSlip")));
		b.addStyleName("icon-download os-nocaption");
		
		b.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashSlip import");
				// A new worker per click gives each run its own progress bar area.
				CashSlip cashSlip = new CashSlip();

				
				cashSlip.setEventDispatcher(eventDispatcher);
				cashSlip.setTenant(null);
				// Import runs keep the source file; the export handler does not call this setter.
				cashSlip.setDeleteFileAfterImport(false);
				cashSlip.setName("CashSlip");
				cashSlip.setUi(UI.getCurrent());
				cashSlip.setDirection(IDataInterchange.Direction.IMPORT);
				
				Button button = (Button) event.getButton();
				// findButtonLayout depends on each button sitting at index 0 of its own
				// VerticalLayout, which is how the button is wrapped below.
				findButtonLayout(button).addComponent(cashSlip.getProgressBarArea());
				// The worker goes into the map before it is queued, so it is already registered by
				// the time it can run.
				progressBars.put(cashSlip.getName(), cashSlip);
				
				// start thread in executor
				executorService.execute(cashSlip);
				log.debug("CashSlip import added to executor queue");
				
			}
		});
		
		VerticalLayout buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		
		buttonCollector.addComponent(buttonLayout);
				
		menu.addComponent(buttonPanel);
		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b , new ArrayList<String>(Arrays.asList("export", "CashSlip", "CashSlip")));
		b.addStyleName("icon-upload os-nocaption");
		
		b.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashSlip export");
				CashSlip cashSlip = new CashSlip();
				
				cashSlip.setEventDispatcher(eventDispatcher);
				cashSlip.setTenant(null);
				cashSlip.setName("CashSlip");
				cashSlip.setUi(UI.getCurrent());
				cashSlip.setDirection(IDataInterchange.Direction.EXPORT);
				
				Button button = (Button) event.getButton();
				findButtonLayout(button).addComponent(cashSlip.getProgressBarArea());
				progressBars.put(cashSlip.getName(), cashSlip);
				
				// start thread in executor
				executorService.execute(cashSlip);
				log.debug("CashSlip export added to executor queue");
			}
		});
		
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
				
		menu.addComponent(buttonPanel);
		
		

				
		// The Accounting panel repeats the CashSlip pattern with its own keys and file path.
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Accounting");
		
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		
		buttonPanel.setContent(buttonCollector);
		panels.put(buttonPanel , new ArrayList<String>(Arrays.asList("Accounting", "Accounting", "C:/OS.pos/Export/accounting.xml")));
		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b , new ArrayList<String>(Arrays.asList("import", "Accounting", "Accounting")));
		b.addStyleName("icon-download os-nocaption");
		
		b.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Accounting import");
				Accounting accounting = new Accounting();

				
				accounting.setEventDispatcher(eventDispatcher);
				accounting.setTenant(null);
				accounting.setDeleteFileAfterImport(false);
				accounting.setName("Accounting");
				accounting.setUi(UI.getCurrent());
				accounting.setDirection(IDataInterchange.Direction.IMPORT);
				
				Button button = (Button) event.getButton();
				findButtonLayout(button).addComponent(accounting.getProgressBarArea());
				progressBars.put(accounting.getName(), accounting);
				
				// start thread in executor
				executorService.execute(accounting);
				log.debug("Accounting import added to executor queue");
				
			}
		});
		
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		
		buttonCollector.addComponent(buttonLayout);
				
		menu.addComponent(buttonPanel);
		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b , new ArrayList<String>(Arrays.asList("export", "Accounting", "Accounting")));
		b.addStyleName("icon-upload os-nocaption");
		
		b.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Accounting export");
				Accounting accounting = new Accounting();
				
				accounting.setEventDispatcher(eventDispatcher);
				accounting.setTenant(null);
				accounting.setName("Accounting");
				accounting.setUi(UI.getCurrent());
				accounting.setDirection(IDataInterchange.Direction.EXPORT);
				
				Button button = (Button) event.getButton();
				findButtonLayout(button).addComponent(accounting.getProgressBarArea());
				progressBars.put(accounting.getName(), accounting);
				
				// start thread in executor
				executorService.execute(accounting);
				log.debug("Accounting export added to executor queue");
			}
		});
		
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
				
		menu.addComponent(buttonPanel);
		
		

		
		menu.addStyleName("menu");
		menu.setSizeUndefined();
	}

	@Override
	public void createComponents() {
		
	}
	
	/**
	 * Scans the keys one by one and returns true as soon as one equals name, which gives the same
	 * result as containsKey. An empty map gives false, and a null name throws as soon as there is
	 * a key to compare.
	 */
	public boolean isDuplicate(String name) {
		boolean found = false;
		for(String threadName : progressBars.keySet()) {
			if(name.equals(threadName)) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Visits every registered panel, treats its content as a HorizontalLayout of VerticalLayouts
	 * and compares each layout's first child with button by identity. It returns null when no
	 * match is found, and the click handlers call addComponent on the result directly. Any other
	 * component type in a collector makes a cast throw.
	 */
	public VerticalLayout findButtonLayout(Button button) {
		for(Panel panel : panels.keySet()) {
			HorizontalLayout buttonCollector = (HorizontalLayout) panel.getContent();
			int count = buttonCollector.getComponentCount();
			for(int i = 0; i < count; i++) {
				VerticalLayout buttonLayout = (VerticalLayout) buttonCollector.getComponent(i);
				Button b = (Button) buttonLayout.getComponent(0);
				if(b == button) return buttonLayout;
			}
		}
		
		return null;
	}
	
	/**
	 * An unknown name does nothing. Otherwise the progress bar area is removed from its parent,
	 * which is the button layout that findButtonLayout chose, and the entry is dropped from the
	 * map.
	 */
	public void removeProgressBar(String workerName) {
		if(progressBars.containsKey(workerName)) {
			WorkerThreadRunnable worker = progressBars.get(workerName);
			((VerticalLayout) worker.getProgressBarArea().getParent()).removeComponent(worker.getProgressBarArea());
			progressBars.remove(workerName);
		}
	}
		
	/**
	 * Reacts only to STOPPING. shutdown refuses new tasks but lets queued and running ones go on.
	 * awaitTermination then blocks for at most 10 seconds. An interruption is logged and the
	 * method returns.
	 */
	@Override
	public void bundleChanged(BundleEvent event) {
		// will be notified when the bundle is stopping
		if (event.getType() == BundleEvent.STOPPING) {
			log.debug("bundle is stopping");
			if (executorService != null) {
				executorService.shutdown();
				try {
					executorService.awaitTermination(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					log.debug("executor interrupted! Did not terminate in time!", e);
				}
			}
			log.debug("all executors finished");
		}
	}	

	/**
	 * Calls initView first, then adds this view as a locale listener and an event receiver, so
	 * locale and event callbacks reach this view.
	 */
	@PostConstruct
	public void activate(){
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}
	
	/**
	 * Removes the locale, event and bundle listeners before destroyView, reversing the
	 * registrations made in activate and createView.
	 */
	@PreDestroy
	public void deactivate(){
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		FrameworkUtil.getBundle(getClass()).getBundleContext().removeBundleListener(this);
		super.destroyView();
	}
	
	/**
	 * Walks up from this view's parent until it reaches the first Panel, then focuses it. If no
	 * ancestor is a Panel, the loop ends at null and nothing is focused.
	 */
	@Focus
	public void setFocus() {
		Object parent =getParent();
		while(!(parent instanceof Panel) && parent!=null){
			parent = ((Component)parent).getParent();
		}
		if(parent!=null){
			((Panel)parent).focus();
		}
	}

	/**
	 * Null fields are skipped, so a call made before createView has built the components does
	 * nothing to them. The panel loop sits inside the buttons check because createView creates
	 * both maps together.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if(logo !=null){
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(), "PosUnload"));
		}
		if (buttons != null ) {
			for (Button button : buttons.keySet()) {
				ArrayList<String> i18nKeys = buttons.get(button);
				button.setDescription(dslMetadataService.translate(locale.toLanguageTag(),i18nKeys.get(0)) + " " + dslMetadataService.translate(locale.toLanguageTag(),i18nKeys.get(2)));
			}

			for (Panel panel : panels.keySet()) {
				ArrayList<String> i18nKeys = panels.get(panel);
				String caption1 = dslMetadataService.translate(locale.toLanguageTag(),i18nKeys.get(1));
				String[] fileURL = i18nKeys.get(2).split("/");
				String caption2 = fileURL[fileURL.length-1];
				
				// For the Accounting panel the caption is the translated "Accounting", a line
				// break, and "(accounting.xml)".
				panel.setCaption(caption1 + "\n(" + caption2 + ")");
			}
			
		}
	
	}
	/**
	 * The event topic is used as the worker name. Commands other than FINISHED fall through the
	 * switch with no effect.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		switch(event.getCommand()) {
		case FINISHED:
			removeProgressBar(event.getTopic());
			break;

		}
	}


	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
	
	/**
	 * Returns the {@link ISession} if available. Otherwise returns null. The session will be computed via the E4 {@link IEclipseContext} 
	 * @return the session or null
	 */
	public ISession getSession(){
		// Gets the session from the E4 context, and returns null when there is no context or the
		// context has no ISession.
		ISession result = null;
		IEclipseContext context = getContext();
		if(context != null) {
			return context.get(ISession.class);
		}
		return result;
	}
	
}
