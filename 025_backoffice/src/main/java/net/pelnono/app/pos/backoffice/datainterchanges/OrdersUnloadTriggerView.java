/*
 * Builds a Vaadin sidebar view with one "Orders" panel that holds an import button and an export
 * button; each click starts an Orders worker on a shared thread pool and shows that worker's
 * progress area under the clicked button. createView builds the layout and records translation
 * keys for each button and panel, which localeChanged later reads to set tooltips and captions.
 * Running workers are kept in progressBars by name until the event dispatcher delivers a FINISHED
 * event whose topic matches, and then receiveEvent removes the progress area. activate and
 * deactivate register and unregister the listeners, and a bundle STOPPING event shuts the pool
 * down.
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

public class OrdersUnloadTriggerView extends AbstractHybridVaaclipseView
		implements
			BundleListener,
			IUser.UserLocaleListener,
			IEventDispatcher.SynchronizingReceiver,
			IE4Focusable {
	private VerticalLayout sidebar;
	private static final Logger log = LoggerFactory
			.getLogger(OrdersUnloadTriggerView.class);
	private CssLayout menu;
	private Panel menuPanel;
	private CssLayout branding;
	@Inject
	private IPersistenceService persistenceService;
	/**
	 * Running workers keyed by their name; a put with a name already present replaces the earlier
	 * entry, so only the latest worker per name can be removed by removeProgressBar.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;
	/**
	 * Static, so one pool of 10 threads is shared by every instance of this view and survives a
	 * single view being destroyed.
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
	 * Per button: index 0 is the action key and index 2 the entity key, both used by localeChanged
	 * to build the tooltip.
	 */
	private Map<Button, ArrayList<String>> buttons;
	/**
	 * Per panel: index 1 is the caption key and index 2 a file path whose last segment is shown in
	 * the caption.
	 */
	private Map<Panel, ArrayList<String>> panels;

	/**
	 * Only read and written through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;

	@Inject
	public OrdersUnloadTriggerView(VerticalLayout parent,
			IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	@Override
	public void createView(final VerticalLayout parent) {
		// Publishes this view in the Eclipse context as the IE4Focusable so focus requests reach
		// setFocus.
		getContext().set(IE4Focusable.class, this);
		buttons = new HashMap<Button, ArrayList<String>>();
		panels = new HashMap<Panel, ArrayList<String>>();
		// Registering as a bundle listener lets bundleChanged shut down the pool when this bundle
		// stops.
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		if (bundle != null) {
			BundleContext ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}
		FrameworkUtil.getBundle(getClass()).getBundleContext()
				.addBundleListener(this);
		// Recreates the pool when a previous bundle stop has shut it down, since a shut-down
		// executor rejects new tasks.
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
		parent.setExpandRatio(sidebar, 1.f);

		sidebar.addStyleName("osbpsidebar");
		sidebar.setSizeFull();

		sidebar.addComponent(branding);
		branding.addStyleName("branding");
		logo = new Label();
		logo.setContentMode(ContentMode.HTML);
		logo.setSizeUndefined();
		branding.addComponent(logo);
		/* create part specific buttons */
		menuPanel.setContent(menu);
		sidebar.addComponent(menuPanel);
		sidebar.setExpandRatio(menuPanel, 1.f);
		Panel buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Orders");
		HorizontalLayout buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The caption stays "Orders" until localeChanged replaces it with the translated key and
		// the file name.
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Orders",
				"Orders", "C:/OS.pos/Export/orders.xml")));
		Button b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Orders",
				"Orders")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed " + "Orders" + " import");
				Orders orders = new Orders();
				orders.setEventDispatcher(eventDispatcher);
				orders.setTenant(null);;
				orders.setDeleteFileAfterImport(false);
				orders.setName("Orders");
				orders.setUi(UI.getCurrent());
				orders.setDirection(IDataInterchange.Direction.IMPORT);
				// Puts the progress area in the VerticalLayout that wraps the clicked button, so
				// it appears under that button.
				findButtonLayout(event.getButton()).addComponent(
						orders.getProgressBarArea());
				// The worker is registered before it is queued, so a FINISHED event sent by a fast
				// worker can still find its entry.
				progressBars.put(orders.getName(), orders);
				executorService.execute(orders);
				log.debug("Orders import added to executor queue");
			}
		});
		VerticalLayout buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Orders",
				"Orders")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed " + "Orders" + " export");
				Orders orders = new Orders();
				orders.setEventDispatcher(eventDispatcher);
				orders.setTenant(null);;
				orders.setName("Orders");
				orders.setUi(UI.getCurrent());
				orders.setDirection(IDataInterchange.Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(
						orders.getProgressBarArea());
				progressBars.put(orders.getName(), orders);
				executorService.execute(orders);
				log.debug("Orders export added to executor queue");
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
	 * Returns true when a worker with exactly this name is registered; a null name throws a
	 * NullPointerException if any worker is registered.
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
	 * Expects each panel to hold a HorizontalLayout whose children are VerticalLayouts with the
	 * button first; buttons are matched by identity, a layout shaped differently throws
	 * ClassCastException, and null is returned when no button matches.
	 */
	public VerticalLayout findButtonLayout(Button button) {
		for (Panel panel : panels.keySet()) {
			HorizontalLayout buttonCollector = (HorizontalLayout) panel
					.getContent();
			int count = buttonCollector.getComponentCount();
			for (int i = 0; i < count; i++) {
				VerticalLayout buttonLayout = (VerticalLayout) buttonCollector
						.getComponent(i);
				Button b = (Button) buttonLayout.getComponent(0);
				if (b == button) {
					return buttonLayout;
				}
			}
		}
		return null;
	}

	/**
	 * Unknown names are ignored; otherwise the progress area is detached from its parent layout
	 * before the map entry is dropped.
	 */
	public void removeProgressBar(String workerName) {
		if (progressBars.containsKey(workerName)) {
			WorkerThreadRunnable worker = progressBars.get(workerName);
			((VerticalLayout) worker.getProgressBarArea().getParent())
					.removeComponent(worker.getProgressBarArea());
			progressBars.remove(workerName);
		}
	}

	@Override
	public void bundleChanged(final BundleEvent event) {
		// Only STOPPING is handled; shutdown lets queued workers finish, and the wait is capped at
		// 10 seconds, after which the log line below is still written.
		if (event.getType() == BundleEvent.STOPPING) {
			log.debug("bundle is stopping");
			if (executorService != null) {
				executorService.shutdown();
				try {
					executorService.awaitTermination(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					log.debug("executor interrupted! Did not terminate in time!",
							e);
				}
			}
			log.debug("all executors finished");
		}
	}

	@PostConstruct
	public void activate() {
		// initView runs first, so the view exists before locale changes or dispatcher events reach
		// it.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Undoes every registration made in activate and createView before destroying the view.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		FrameworkUtil.getBundle(getClass()).getBundleContext().removeBundleListener(this);
		super.destroyView();
	}

	@Focus
	public void setFocus() {
		// Walks up the component tree to the nearest Panel and focuses it; if no Panel ancestor
		// exists, nothing happens.
		Component parent = getParent();
		while (!(parent instanceof Panel) && parent != null) {
			parent = parent.getParent();
		}
		if (parent != null) {
			((Panel) parent).focus();
		}
	}

	@Override
	public void localeChanged(final Locale locale) {
		// Null checks guard against a locale change that arrives before createView has built the
		// logo and the maps.
		if (logo != null) {
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(),
					"OrdersUnload"));
		}
		if (buttons != null) {
			for (Button button : buttons.keySet()) {
				ArrayList<String> i18nKeys = buttons.get(button);
				// The tooltip joins the translated action and entity keys with a space, e.g.
				// "import" and "Orders" become "<import text> <Orders text>".
				button.setDescription(dslMetadataService.translate(
						locale.toLanguageTag(), i18nKeys.get(0))
						+ " "
						+ dslMetadataService.translate(locale.toLanguageTag(),
								i18nKeys.get(2)));
			}
			for (Panel panel : panels.keySet()) {
				ArrayList<String> i18nKeys = panels.get(panel);
				String caption1 = dslMetadataService.translate(
						locale.toLanguageTag(), i18nKeys.get(1));
				// For "C:/OS.pos/Export/orders.xml" splitting on "/" gives four parts, the last is
				// "orders.xml", and the caption becomes the translated key, a newline, then
				// "(orders.xml)".
				String[] fileURL = i18nKeys.get(2).split("/");
				String caption2 = fileURL[fileURL.length - 1];
				panel.setCaption(caption1 + "\n(" + caption2 + ")");
			}
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// The event topic is used as the worker name; every command other than FINISHED is
		// ignored.
		switch (event.getCommand()) {
		case FINISHED:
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
	 * Gets the session.
	 *
	 * @return the session
	 */
	public ISession getSession(){
		// Returns the ISession stored in the view's Eclipse context, or null when there is no
		// context.
		ISession result = null;
		IEclipseContext context = getContext();
		if(context != null){
			return (ISession) context.get(ISession.class);
		}
		return result;
	}
}
