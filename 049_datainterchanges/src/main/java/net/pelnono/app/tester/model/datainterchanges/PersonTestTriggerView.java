/*
 * Builds a Vaadin sidebar with import and export buttons for Company and Person data interchange,
 * and runs each requested transfer as a background worker. A click creates a worker with a random
 * UUID name, wires in the injected services, attaches the worker's progress bar area under the
 * clicked button, records the worker in progressBars and submits it to a static thread pool shared
 * by all instances. When the event dispatcher delivers a FINISHED command, the topic is used as a
 * worker name and the matching progress bar is removed. Locale changes retranslate the logo,
 * button tooltips and panel captions from the key lists stored with each button and panel.
 * activate runs initView before it registers the locale and event listeners, and deactivate
 * unregisters them before destroyView; a stopping bundle shuts down the pool.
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

@SuppressWarnings("restriction")
public class PersonTestTriggerView extends AbstractHybridVaaclipseView
		implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {

	private VerticalLayout sidebar;

	private static final Logger log = LoggerFactory.getLogger(PersonTestTriggerView.class);
	private CssLayout menu;
	private Panel menuPanel;
	private CssLayout branding;

	@Inject
	private IPersistenceService persistenceService;

	/**
	 * Running workers keyed by their UUID name; a click adds an entry and removeProgressBar
	 * deletes it, so the name must come back as the topic of a FINISHED event for the entry and
	 * its progress bar to go away.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;

	/**
	 * Static, so every instance of this view shares one pool; it is only recreated in createView
	 * when it is null or has been shut down, which gives a fresh pool after a bundle stop.
	 */
	private static ExecutorService executorService;
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IDataInterchange dataInterchange;

	@Inject
	private IEventDispatcher eventDispatcher;

	@Inject
	private IBlobService blobService;

	@Inject
	private IUser user;

	private Label logo;
	/**
	 * Each value holds three translation keys: action, group and entity. localeChanged reads index
	 * 0 and index 2 to build the tooltip.
	 */
	private HashMap<Button, ArrayList<String>> buttons;
	/**
	 * Each value holds two translation keys; localeChanged reads only index 1, as the panel
	 * caption.
	 */
	private HashMap<Panel, ArrayList<String>> panels;

	@Inject
	public PersonTestTriggerView(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	@Override
	public void createView(final VerticalLayout parent) {

		// Publishes this view in the context as the IE4Focusable.
		getContext().set(IE4Focusable.class, this);
		buttons = new HashMap<>();
		panels = new HashMap<>();

		// Listens for bundle events so bundleChanged can shut down the pool when this bundle
		// stops; the null checks cover a class loaded outside an OSGi bundle.
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		if (bundle != null) {
			BundleContext ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}

		FrameworkUtil.getBundle(this.getClass()).getBundleContext().addBundleListener(this);
		// A fixed pool of 10 threads: at most 10 transfers run at once, and later clicks wait in
		// the executor queue.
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

		Panel buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Company");
		HorizontalLayout buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);

		// Both captions start as raw keys and are replaced by translations once localeChanged
		// runs.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Company", "Company")));
		Button b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<>(Arrays.asList("import", "Company", "Company")));

		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Company import");
				Company company = new Company();
				company.setPersistenceService(persistenceService);
				company.setDataInterchange(dataInterchange);
				company.setEventDispatcher(eventDispatcher);
				company.setBlobService(blobService);
				// A fresh UUID is the map key and the name removeProgressBar later matches, so
				// workers from repeated clicks never overwrite each other.
				company.setName(UUID.randomUUID().toString());
				company.setEventDispatcher(eventDispatcher);
				// The UI is captured here on the request thread because UI.getCurrent is
				// thread-bound and returns nothing on a pool thread.
				company.setUi(UI.getCurrent());
				company.setDirection(WorkerThreadRunnable.Direction.IMPORT);

				// The progress area is attached and the worker recorded before execute, so the
				// entry exists even when a fast worker finishes at once.
				findButtonLayout(event.getButton()).addComponent(company.getProgressBarArea());
				progressBars.put(company.getName(), company);
				executorService.execute(company);
				log.debug("Company import added to executor queue");
			}
		});
		VerticalLayout buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<>(Arrays.asList("export", "Company", "Company")));

		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Company export");
				Company company = new Company();
				company.setPersistenceService(persistenceService);
				company.setDataInterchange(dataInterchange);
				company.setEventDispatcher(eventDispatcher);
				company.setBlobService(blobService);
				company.setName(UUID.randomUUID().toString());
				company.setEventDispatcher(eventDispatcher);
				company.setUi(UI.getCurrent());
				company.setDirection(WorkerThreadRunnable.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(company.getProgressBarArea());
				progressBars.put(company.getName(), company);
				executorService.execute(company);
				log.debug("Company export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		// Second group: the same panel, collector and per-button layout structure, which
		// findButtonLayout relies on.
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Person");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);

		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Person", "Person")));
		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<>(Arrays.asList("import", "Person", "Person")));

		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Person import");
				Person person = new Person();
				person.setPersistenceService(persistenceService);
				person.setDataInterchange(dataInterchange);
				person.setEventDispatcher(eventDispatcher);
				person.setBlobService(blobService);
				person.setName(UUID.randomUUID().toString());
				person.setEventDispatcher(eventDispatcher);
				person.setUi(UI.getCurrent());
				person.setDirection(WorkerThreadRunnable.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(person.getProgressBarArea());
				progressBars.put(person.getName(), person);
				executorService.execute(person);
				log.debug("Person import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<>(Arrays.asList("export", "Person", "Person")));

		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Person export");
				Person person = new Person();
				person.setPersistenceService(persistenceService);
				person.setDataInterchange(dataInterchange);
				person.setEventDispatcher(eventDispatcher);
				person.setBlobService(blobService);
				person.setName(UUID.randomUUID().toString());
				person.setEventDispatcher(eventDispatcher);
				person.setUi(UI.getCurrent());
				person.setDirection(WorkerThreadRunnable.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(person.getProgressBarArea());
				progressBars.put(person.getName(), person);
				executorService.execute(person);
				log.debug("Person export added to executor queue");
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
	 * Linear scan over the worker names; a null name throws NullPointerException from equals.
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
	 * Walks each registered panel's HorizontalLayout and compares the first component of each
	 * child VerticalLayout with the button by identity. It returns null when no layout holds the
	 * button. The casts assume the structure built in createView, and any other content throws
	 * ClassCastException.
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
	 * Unknown names are ignored. For a known name, the progress area is detached from its parent,
	 * which is the button layout it was added to, and the entry is then dropped.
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
		// Only STOPPING is handled. shutdown lets running and queued workers finish, and
		// awaitTermination blocks for at most 10 seconds; an interruption is only logged.
		if (event.getType() == BundleEvent.STOPPING) {
			// thread handling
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
	 * initView runs before the listeners are registered, and the locale and event callbacks
	 * null-check or use the fields that the view sets up.
	 */
	@PostConstruct
	public void activate() {
		initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Listeners are removed before destroyView, so no locale or FINISHED callback arrives while
	 * the view is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		if (bundle != null && bundle.getBundleContext() != null) {
			bundle.getBundleContext().removeBundleListener(this);
		}
		destroyView();
	}

	/**
	 * Climbs the component parents to the nearest Panel and focuses it; with no Panel ancestor
	 * nothing happens.
	 */
	@Focus
	public void setFocus() {
		Component parent = this.getParent();
		while (!(parent instanceof Panel) && parent != null) {
			parent = parent.getParent();
		}
		if (parent != null) {
			((Panel) parent).focus();
		}
	}

	@Override
	public void localeChanged(Locale locale) {
		// The null checks cover a locale callback that arrives before createView has created the
		// logo and maps.
		if (logo != null) {
			String metadataName = "personTest";
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(), metadataName));
		}
		if (buttons != null) {
			for (Button button : buttons.keySet()) {
				ArrayList<String> i18nKeys = buttons.get(button);
				// For example, keys [import, Company, Company] give the tooltip
				// translate("import") + " " + translate("Company") for the current language tag.
				button.setDescription(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(0)) + " "
						+ dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(2)));
			}
			// The panel loop sits inside the buttons check because both maps are created together
			// in createView.
			for (Panel panel : panels.keySet()) {
				ArrayList<String> i18nKeys = panels.get(panel);
				panel.setCaption(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(1)));
			}
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Only FINISHED is acted on; the topic is treated as the worker name, and every other
		// command is ignored.
		switch (event.getCommand()) {
		case FINISHED:
			removeProgressBar(event.getTopic());
			break;
		default:
			break;
		}
	}

	/**
	 * Time of the last refresh.
	 */
	private long lastRefresh = 0;

	/**
	 * Accessors for lastRefresh, which is not read anywhere else in this class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * Retrieves the session from the eclipse context.
	 *
	 * @return the session, or null if there is no context
	 */
	@Override
	public ISession getSession() {
		ISession result = null;
		IEclipseContext context = getContext();
		if (context != null) {
			result = context.get(ISession.class);
		}
		return result;
	}
}
