/*
 * Builds a sidebar view with two groups, Idtest and Uuidtest, each holding an import button and an
 * export button that start background data-interchange jobs. A click builds a fresh worker, gives
 * it the injected services, a random UUID name, the current UI and a direction. It then puts the
 * worker's progress area under the clicked button, records the worker by name and queues it on a
 * shared thread pool. A FINISHED event from the event dispatcher, whose topic is the worker name,
 * removes that progress area again. Locale changes re-translate the captions and tooltips from
 * keys kept with each panel and button, and a stopping bundle shuts the pool down.
 */
package net.pelnono.app.tester.model.datainterchanges;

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
import java.util.UUID;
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
 * Listens for bundle events, user locale changes and dispatcher events, and offers focus handling
 * to the e4 framework; activate and deactivate register and unregister the locale and event
 * listeners.
 */
public class IdtestTriggerView extends AbstractHybridVaaclipseView implements BundleListener,
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {
	private VerticalLayout sidebar;

	/** The log. */
	private static final Logger log = LoggerFactory.getLogger(IdtestTriggerView.class);

	/** The menu. */
	private CssLayout menu;

	/** The menu panel. */
	private Panel menuPanel;

	/** The branding. */
	private CssLayout branding;

	/** The persistence service. */
	@Inject
	private IPersistenceService persistenceService;

	/** The progress bars. */
	private Map<String, WorkerThreadRunnable> progressBars;

	/** The executor service. */
	private static ExecutorService executorService;

	/** The dsl metadata service. */
	@Inject
	private IDSLMetadataService dslMetadataService;

	/** The data interchange. */
	@Inject
	private IDataInterchange dataInterchange;

	/** The event dispatcher. */
	@Inject
	private IEventDispatcher eventDispatcher;

	/** The blob service. */
	@Inject
	private IBlobService blobService;
	
	@Inject
	private IUser user;

	/** The logo. */
	private Label logo;

	/**
	 * Maps each button to three translation keys, such as [import, Idtest, Idtest]; localeChanged
	 * builds the tooltip from index 0 and index 2.
	 */
	private HashMap<Button, ArrayList<String>> buttons;

	/**
	 * Maps each group panel to two translation keys; localeChanged uses index 1 as the caption
	 * key.
	 */
	private HashMap<Panel, ArrayList<String>> panels;

	/**
	 * Starts at 0 and is read and written only through the protected accessors below.
	 */
	private long lastRefresh = 0;

	@Inject
	public IdtestTriggerView(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view in the e4 context under IE4Focusable so the framework can find it
		// for focus handling.
		getContext().set(IE4Focusable.class, this);
		buttons = new HashMap<Button, ArrayList<String>>();
		panels = new HashMap<Panel, ArrayList<String>>();

		// Registers as a bundle listener so that bundleChanged learns when this bundle is stopping
		// and can shut down the pool; both null checks guard against running outside an OSGi
		// framework.
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		if (bundle != null) {
			BundleContext ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}

		FrameworkUtil.getBundle(this.getClass()).getBundleContext().addBundleListener(this);

		// A fixed pool of 10 threads, so at most ten imports or exports run at once and further
		// clicks wait in its queue. The field is static, so the pool is shared by every instance of
		// this view and made anew only when there is none or it was shut down.
		if (executorService == null || executorService.isShutdown()) {
			executorService = Executors.newFixedThreadPool(10);
		}
		// Per-instance registry of running workers keyed by their UUID name; removeProgressBar and
		// isDuplicate read it.
		progressBars = new HashMap<String, WorkerThreadRunnable>();

		sidebar = new VerticalLayout();
		menu = new CssLayout();
		branding = new CssLayout();
		menuPanel = new Panel();
		menuPanel.setSizeFull();

		VerticalLayout buttonLayout;
		HorizontalLayout buttonCollector;
		Panel buttonPanel;
		Button b;
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		sidebar.setSpacing(true);
		sidebar.setId("sidebar");
		// The sidebar takes the parent's full expand ratio, so it fills the view; inside it,
		// menuPanel gets ratio 1 below the branding.
		parent.addComponent(sidebar);
		parent.setExpandRatio(sidebar, 1.0F);

		sidebar.addStyleName("osbpsidebar");
		sidebar.setSizeFull();
		sidebar.addComponent(branding);
		branding.addStyleName("branding");
		logo = new Label();
		// HTML mode because the logo text comes from translation in localeChanged and may carry
		// markup.
		logo.setContentMode(ContentMode.HTML);
		logo.setSizeUndefined();
		branding.addComponent(logo);
		menuPanel.setContent(menu);
		sidebar.addComponent(menuPanel);
		sidebar.setExpandRatio(menuPanel, 1.0F);

		// Each group is a Panel whose content is a HorizontalLayout of VerticalLayouts, each with
		// its button first; findButtonLayout depends on exactly this nesting.
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Idtest");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);

		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Idtest","Idtest")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("import","Idtest","Idtest")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener(){

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Idtest import");
				// A new worker is built on every click, so two clicks on the same button run two
				// independent jobs with separate progress areas.
				final Idtest idtest = new Idtest();
				idtest.setPersistenceService(persistenceService);
				idtest.setDataInterchange(dataInterchange);
				idtest.setEventDispatcher(eventDispatcher);
				idtest.setBlobService(blobService);
				// UUID uniquely identifies this worker thread
				idtest.setName(UUID.randomUUID().toString());
				idtest.setEventDispatcher(eventDispatcher);
				// attach UI to worker thread
				idtest.setUi(UI.getCurrent());
				idtest.setDirection(WorkerThreadRunnable.Direction.IMPORT);
				// attach progress bar
				findButtonLayout(event.getButton()).addComponent(idtest.getProgressBarArea());
				// The worker is recorded before it is queued, so a FINISHED event it sends can
				// always find its entry and remove its progress area.
				progressBars.put(idtest.getName(), idtest);
				// execute worker thread
				executorService.execute(idtest);
				log.debug("Idtest import added to executor queue");
			}
		});
		// The button goes in first, at index 0, which is where findButtonLayout looks; progress
		// areas added later go below it.
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("export","Idtest","Idtest")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener(){

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Idtest export");
				final Idtest idtest = new Idtest();
				idtest.setPersistenceService(persistenceService);
				idtest.setDataInterchange(dataInterchange);
				idtest.setEventDispatcher(eventDispatcher);
				idtest.setBlobService(blobService);
				// UUID uniquely identifies this worker thread
				idtest.setName(UUID.randomUUID().toString());
				idtest.setEventDispatcher(eventDispatcher);
				// attach UI to worker thread
				idtest.setUi(UI.getCurrent());
				idtest.setDirection(WorkerThreadRunnable.Direction.EXPORT);
				// attach progress bar
				findButtonLayout(event.getButton()).addComponent(idtest.getProgressBarArea());
				progressBars.put(idtest.getName(), idtest);
				// execute worker thread
				executorService.execute(idtest);
				log.debug("Idtest export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		// Same construction as the Idtest group, reusing the local variables for the Uuidtest
		// panel and its two buttons.
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Uuidtest");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);

		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Uuidtest","Uuidtest")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("import","Uuidtest","Uuidtest")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener(){

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Uuidtest import");
				// Same steps as the Idtest handlers but with a Uuidtest worker; only the worker
				// type and the direction differ among the four handlers.
				final Uuidtest uuidtest = new Uuidtest();
				uuidtest.setPersistenceService(persistenceService);
				uuidtest.setDataInterchange(dataInterchange);
				uuidtest.setEventDispatcher(eventDispatcher);
				uuidtest.setBlobService(blobService);
				// UUID uniquely identifies this worker thread
				uuidtest.setName(UUID.randomUUID().toString());
				uuidtest.setEventDispatcher(eventDispatcher);
				// attach UI to worker thread
				uuidtest.setUi(UI.getCurrent());
				uuidtest.setDirection(WorkerThreadRunnable.Direction.IMPORT);
				// attach progress bar
				findButtonLayout(event.getButton()).addComponent(uuidtest.getProgressBarArea());
				progressBars.put(uuidtest.getName(), uuidtest);
				// execute worker thread
				executorService.execute(uuidtest);
				log.debug("Uuidtest import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("export","Uuidtest","Uuidtest")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener(){

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Uuidtest export");
				final Uuidtest uuidtest = new Uuidtest();
				uuidtest.setPersistenceService(persistenceService);
				uuidtest.setDataInterchange(dataInterchange);
				uuidtest.setEventDispatcher(eventDispatcher);
				uuidtest.setBlobService(blobService);
				// UUID uniquely identifies this worker thread
				uuidtest.setName(UUID.randomUUID().toString());
				uuidtest.setEventDispatcher(eventDispatcher);
				// attach UI to worker thread
				uuidtest.setUi(UI.getCurrent());
				uuidtest.setDirection(WorkerThreadRunnable.Direction.EXPORT);
				// attach progress bar
				findButtonLayout(event.getButton()).addComponent(uuidtest.getProgressBarArea());
				progressBars.put(uuidtest.getName(), uuidtest);
				// execute worker thread
				executorService.execute(uuidtest);
				log.debug("Uuidtest export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		// menu is sized to its content so the surrounding menuPanel can scroll when the groups
		// exceed its height.
		menu.addStyleName("menu");
		menu.setSizeUndefined();

	}

	/**
	 * Left empty because every component is built in createView.
	 */
	@Override
	public void createComponents() {
	}

	/**
	 * Is duplicate.
	 *
	 * @param name
	 *            the worker name
	 * @return true, if a worker with this name exists
	 */
	public boolean isDuplicate(String name) {
		// Scans the worker names for an exact match, which is the same answer as
		// progressBars.containsKey(name); name must not be null, as equals is called on it.
		boolean found = false;
		for (String threadName : progressBars.keySet()) {
			if (name.equals(threadName)) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Walks every panel, then every VerticalLayout in its HorizontalLayout, and compares the first
	 * child with the given button by identity. It returns null when no layout holds the button,
	 * for example a button created outside createView.
	 */
	public VerticalLayout findButtonLayout(Button button) {
		for (Panel panel : panels.keySet()) {
			HorizontalLayout buttonCollector = (HorizontalLayout) panel.getContent();
			int count = buttonCollector.getComponentCount();
			for (int i = 0; i < count; i++) {
				VerticalLayout buttonLayout = (VerticalLayout) buttonCollector.getComponent(i);
				Button b = (Button) buttonLayout.getComponent(0);
				if (b == button) {
					return buttonLayout;
				}
			}

		}
		return null;
	}

	/**
	 * Unknown names, such as a FINISHED topic for a worker of another view, are ignored. The
	 * parent is cast to VerticalLayout because the click handlers always add the progress area to
	 * the button's VerticalLayout.
	 */
	public void removeProgressBar(String workerName) {
		if (progressBars.containsKey(workerName)) {
			WorkerThreadRunnable worker = progressBars.get(workerName);
			((VerticalLayout) worker.getProgressBarArea().getParent()).removeComponent(worker.getProgressBarArea());
			progressBars.remove(workerName);
		}
	}

	@Override
	public void bundleChanged(BundleEvent event) {
		// shutdown stops new jobs from being accepted while queued and running ones continue;
		// awaitTermination then blocks this listener for at most 10 seconds. Because the pool is
		// static, this affects every instance of the view.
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

	@PostConstruct
	public void activate() {
		// Runs after field injection, so user and eventDispatcher are available for the listener
		// registrations that follow.
		super.initView();
		this.user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Undoes activate and the bundle listener registration so a destroyed view no longer
		// receives locale, dispatcher or bundle callbacks.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		if (bundle != null && bundle.getBundleContext() != null) {
			bundle.getBundleContext().removeBundleListener(this);
		}
		super.destroyView();
	}

	@Focus
	public void setFocus() {
		// Climbs the component tree to the nearest enclosing Panel and focuses it; if there is
		// none, nothing happens.
		Component c = this.getParent();
		while(!(c instanceof Panel) && c != null) c = c.getParent();
		if(c != null) {
			((Panel)c).focus();
		}
	}
	
	@Override
	public void localeChanged(Locale locale) {
		// Null checks cover a locale change arriving before createView has built the logo and the
		// maps.
		if (logo != null) {
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(), "Idtest"));
		}
		if (buttons != null) {
			for (Button button : buttons.keySet()) {
				ArrayList<String> i18nKeys = buttons.get(button);
					
				// For the Uuidtest export button this yields translate(tag, "export") + " " +
				// translate(tag, "Uuidtest"), with tag such as "de-DE" from toLanguageTag.
				button.setDescription(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(0)) + " " + dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(2)));
			}
			for (Panel panel : panels.keySet()) {
				ArrayList<String> i18nKeys = panels.get(panel);
				
				panel.setCaption(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(1)));
			}
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Only FINISHED is acted on; its topic carries the name the worker was given, which is the
		// key into progressBars.
		switch (event.getCommand()) {
		case FINISHED:
			// detach progress bar of the finished worker
			removeProgressBar(event.getTopic());
			break;

		default:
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
	 * Returns the session stored in the view's e4 context, or null when the view has no context.
	 */
	public ISession getSession() {
		ISession result = null;
		
		IEclipseContext context = getContext();
		if (context != null) {
			return (ISession) context.get(ISession.class);
		}
		return result;
	}
}
