/*
 * Builds a Vaadin sidebar view, hosted in an Eclipse e4 context, with one panel holding an import
 * button and an export button for the Claimim data interchange. Each click creates a new Claimim
 * worker, shows its progress area under the clicked button, records the worker by name in
 * progressBars and queues it on a thread pool shared by all instances. When the event dispatcher
 * sends FINISHED for a worker's name, receiveEvent removes that progress area. The buttons and
 * panels maps keep translation keys, so localeChanged can relabel tooltips and captions.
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

@SuppressWarnings("serial")
public class ClaimSupplyTriggerView extends
		AbstractHybridVaaclipseView implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {
  private VerticalLayout sidebar;

	private static final Logger log = LoggerFactory.getLogger(ClaimSupplyTriggerView.class);

	private CssLayout menu;
	private Panel menuPanel;
	private CssLayout branding;

	@Inject
	private IPersistenceService persistenceService;

	/**
	 * Keyed by worker name. Both buttons use the name "Claimim", so a second worker started while
	 * one is registered replaces the first entry.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;

	/**
	 * Static, so every view instance submits to the same pool and the same shutdown in
	 * bundleChanged.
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
	 * Value is [action key, panel key, name key]. localeChanged builds the tooltip from index 0
	 * and index 2.
	 */
	private Map<Button, ArrayList<String>> buttons;

	/**
	 * Value is [unused here, caption key, file path]. localeChanged translates index 1 and appends
	 * the last path segment of index 2.
	 */
	private Map<Panel, ArrayList<String>> panels;

	/**
	 * Only read and written through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0l;

	@Inject
	public ClaimSupplyTriggerView(VerticalLayout parent, final IEclipseContext context, MApplication application) {
		super(parent, context, application);


	}

	public void createView(VerticalLayout parent) {
		getContext().set(IE4Focusable.class, this);
		// handle locales
		buttons = new HashMap<Button, ArrayList<String>>();
		panels = new HashMap<Panel, ArrayList<String>>();

		// Registers this view for bundle events so that bundleChanged can stop the pool when this
		// bundle stops.
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		if (bundle != null) {
			BundleContext ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}
		FrameworkUtil.getBundle(this.getClass()).getBundleContext().addBundleListener(this);
		// A fixed pool of 10 threads runs at most 10 transfers at once; further clicks queue until
		// a thread is free. The pool is static and shared by every instance of this view, so a new
		// one is created only when none exists or the last one was shut down.
		if (executorService == null || executorService.isShutdown()) {
			executorService = Executors.newFixedThreadPool(10);
		}
		progressBars = new HashMap<>();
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
		parent.setExpandRatio(sidebar, 1f);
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
		sidebar.setExpandRatio(menuPanel, 1f);
		Panel buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Claimim");
		HorizontalLayout buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// With these keys the caption becomes the translation of "Claimim" followed by a line
		// break and "(claimim.xml)".
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Claimim", "Claimim", "C:/OS.pos/Import/claimim.xml")));
		// ------------------- Claimim ---------------------------------------------------------
		Button b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// For example, the tooltip becomes translate("import") + " " + translate("Claimim").
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Claimim", "Claimim")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Claimim import");
				// Create import/export instance, register as progress, schedule
				// for execution
				Claimim claimim = new Claimim();
				claimim.setEventDispatcher(eventDispatcher);
				claimim.setTenant(null);
                                // Only the import worker is told to delete its source file once
                                // the import completes.
                                claimim.setDeleteFileAfterImport(true);
				claimim.setName("Claimim");
				claimim.setUi(UI.getCurrent());
				claimim.setDirection(IDataInterchange.Direction.IMPORT);
				// Works because the button was placed in its own VerticalLayout inside
				// buttonPanel's HorizontalLayout before any click can happen.
				findButtonLayout(event.getButton()).addComponent(claimim.getProgressBarArea());
				// The name is the key that a later FINISHED event carries as its topic.
				progressBars.put(claimim.getName(), claimim);
				executorService.execute(claimim);
				log.debug("Claimim import added to executor queue");

			}

		});
		// findButtonLayout expects each button to be component 0 of its own VerticalLayout, so
		// each button gets a separate wrapper.
		VerticalLayout buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);

		// ------------------- Claimim ---------------------------------------------------------
		menu.addComponent(buttonPanel);
		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Claimim", "Claimim")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Claimim export");
				// Create import/export instance, register as progress, schedule
				// for execution
				Claimim claimim = new Claimim();
				claimim.setEventDispatcher(eventDispatcher);
				claimim.setTenant(null);
				claimim.setName("Claimim");
				claimim.setUi(UI.getCurrent());
				claimim.setDirection(IDataInterchange.Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(claimim.getProgressBarArea());
				progressBars.put(claimim.getName(), claimim);
				executorService.execute(claimim);
				log.debug("Claimim export added to executor queue");

			}

		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);

		// ------------------- Claimim ---------------------------------------------------------
		menu.addComponent(buttonPanel);
		menu.addStyleName("menu");
		menu.setSizeUndefined();

	}

	public void createComponents() {

	}


	/**
	 * Compares name with every key, which gives the same result as progressBars.containsKey(name).
	 * A null name throws NullPointerException once the map has any entry.
	 */
	public boolean isDuplicate(String name) {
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
	 * Scans every registered panel. Each panel's content is cast to HorizontalLayout, each child
	 * to VerticalLayout and that child's first component to Button, and the button is matched by
	 * identity. Returns null when no layout holds the button. A panel laid out differently would
	 * throw ClassCastException.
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
	 * Unknown names are ignored. The progress area's parent is cast to VerticalLayout because
	 * handleClick placed it in the button's wrapper layout.
	 */
	public void removeProgressBar(String workerName) {
		if (progressBars.containsKey(workerName)) {
			WorkerThreadRunnable worker = progressBars.get(workerName);
			((VerticalLayout) (worker.getProgressBarArea().getParent())).removeComponent(worker.getProgressBarArea());
			progressBars.remove(workerName);
		}
	}

	@Override
	public void bundleChanged(BundleEvent event) {
		// Only STOPPING is handled. shutdown rejects new tasks, then the wait lasts at most 10
		// seconds, and the method returns afterwards even if workers are still running. Because
		// the pool is static, this stops it for all views. The next createView creates a fresh
		// pool.
		if(event.getType() == BundleEvent.STOPPING) {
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
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		FrameworkUtil.getBundle(this.getClass()).getBundleContext().removeBundleListener(this);
		super.destroyView();
	}

	@Focus
	public void setFocus() {
		Component parent = getParent();
		while (!(parent instanceof Panel) && parent != null) {
			parent = parent.getParent();
		}
		if (parent != null) {
			((Panel) parent).focus();
		}
	}

	@Override
	public void localeChanged(Locale locale) {
		// The null checks cover a locale change that arrives before createView has built the logo
		// and the maps.
		if (logo != null) {
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(), "ClaimSupply"));
		}
		if (buttons != null) {
			for (Button button : buttons.keySet()) {
				ArrayList<String> i18nKeys = buttons.get(button);
				button.setDescription(
						dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(0)) + " " + dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(2)));
			}
			for (Panel panel : panels.keySet()) {
				ArrayList<String> i18nKeys = panels.get(panel);
				String caption1 = dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(1));
				// For "C:/OS.pos/Import/claimim.xml", splitting on "/" gives four parts, and the
				// last one is "claimim.xml".
				String fileURL[] = i18nKeys.get(2).split("/");
				String caption2 = fileURL[fileURL.length - 1];
				panel.setCaption(caption1 + "\n(" + caption2 + ")");
			}
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Only FINISHED is acted on. Its topic is the worker name, so the matching progress area
		// is removed.
		switch (event.getCommand()) {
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
	 * Returns null when the view has no Eclipse context; otherwise returns whatever the context
	 * holds for ISession.
	 */
	public ISession getSession() {
		ISession result = null;
		IEclipseContext context = this.getContext();
		if (context != null) {
			return (ISession) context.get(ISession.class);
		}
		return result;
	}
}
