/*
 * Builds a back-office sidebar in which each data-interchange job shown gets a captioned panel
 * holding an import button and an export button, and runs the chosen job in the background.
 * createView lays out the logo area and the scrollable menu, and records each button and panel
 * with its translation keys. Each button gets a click listener that creates a fresh worker, hangs
 * the worker's progress area under the clicked button, files the worker by job name in
 * progressBars and queues it on a static fixed pool of ten threads. When the event dispatcher
 * reports FINISHED for a topic, receiveEvent takes that topic as a worker name and removes the
 * matching progress area. localeChanged retranslates tooltips, panel captions and the logo text;
 * activate and deactivate add and remove the locale and event listeners, and a stopping bundle
 * shuts the shared pool down.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.Button;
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
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Focusable;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.vaadin.ui.Component;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.osgi.framework.BundleEvent;

/**
 * View with a sidebar of import and export buttons for the supply data
 * interchange jobs; each button starts its job on the executor.
 */
@SuppressWarnings("serial")
public class PosSupplyTriggerView extends AbstractHybridVaaclipseView implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {
	/**
	 * Root column added to the parent view. It holds the branding area on top and the menu panel
	 * below, and the menu panel takes all spare height through its expand ratio of 1.
	 */
	private VerticalLayout sidebar;
	/**
	 * Static, so the anonymous click listeners can log without going through the view instance;
	 * every message in this class is logged at debug level.
	 */
	private static final Logger log = LoggerFactory.getLogger(PosSupplyTriggerView.class);
	/**
	 * CssLayout inside menuPanel that receives the group panels in creation order. Its size is
	 * left undefined at the end of createView, so it grows with its content instead of being
	 * squeezed into the panel.
	 */
	private CssLayout menu;
	/**
	 * Full-size panel whose content is the menu, so a menu taller than the sidebar stays inside
	 * this panel.
	 */
	private Panel menuPanel;
	/**
	 * Holds only the logo label and carries the "branding" style name.
	 */
	private CssLayout branding;
	@Inject
	private IPersistenceService persistenceService;
	/**
	 * Running workers, keyed by the name each click handler gives them, which is the job name such
	 * as "Customer". Import and export of one job use the same key, so starting a second run of
	 * that job before the first finishes replaces the stored entry. receiveEvent,
	 * removeProgressBar and isDuplicate all read this map.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;
	/**
	 * Static, so every instance of this view shares one pool. createView makes a new fixed pool of
	 * ten threads only when none exists yet or the old one was shut down, for example by
	 * bundleChanged. While ten jobs are running, an eleventh click waits in the pool's queue.
	 */
	private static ExecutorService executorService;

	/**
	 * Source of every translated text: localeChanged passes it a language tag and a key.
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;
	/**
	 * Handed to every worker, and the object this view registers with in activate so that FINISHED
	 * events reach receiveEvent.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	@Inject
	private IBlobService blobService;
	/**
	 * Target of the locale listener registration; activate adds it and deactivate removes it.
	 */
	@Inject
	private IUser user;
	/**
	 * HTML-mode label whose text is the translation of the "PosSupply" key. It stays empty until
	 * localeChanged runs.
	 */
	private Label logo;
	/**
	 * For each button, the list [direction key, job name, text key]. localeChanged builds the
	 * tooltip from entries 0 and 2 only, for example "import" and "psimports" for the first
	 * button.
	 */
	private Map<Button, ArrayList<String>> buttons;
	/**
	 * For each group panel, the list [job name, caption key, file path]. localeChanged reads
	 * entries 1 and 2, and findButtonLayout walks the key set to locate the layout of a clicked
	 * button.
	 */
	private Map<Panel, ArrayList<String>> panels;
	/**
	 * Value exposed only through the protected getter and setter; it starts at 0.
	 */
	private long lastRefresh = 0;

	/**
	 * Injected with the parent layout, the Eclipse context and the application, all passed
	 * straight to the hybrid view base class. The widgets are built in createView, not here.
	 */
	@Inject
	public PosSupplyTriggerView(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Builds the whole view in one pass. The maps and the pool must exist before any button is
	 * wired, because the click handlers read progressBars and executorService and call
	 * findButtonLayout, which reads panels. Each job follows the same steps: a captioned panel
	 * with a horizontal collector, then an import button and an export button, each recorded in
	 * buttons, given a click listener and wrapped in its own vertical layout.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		// Registers this view under the IE4Focusable key in its own Eclipse context.
		getContext().set(IE4Focusable.class, this);
		// Both maps are created together and before any widget. localeChanged checks only buttons
		// for null and then also reads panels, which is safe because of this pairing.
		buttons = new HashMap<Button, ArrayList<String>>();
		panels = new HashMap<Panel, ArrayList<String>>();
		// Guarded registration: without a bundle or a bundle context, for example outside a
		// running OSGi framework, this block adds no listener.
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		if (bundle != null) {
			BundleContext ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}
		// Registers the same listener again, this time without the null checks. OSGi keeps a given
		// listener only once per context, so the repeat adds no second callback.
		FrameworkUtil.getBundle(getClass()).getBundleContext().addBundleListener(this);
		// Reuses the static pool across views; a pool left shut down by bundleChanged is replaced
		// here with a new pool of ten threads.
		if (executorService == null || executorService.isShutdown()) {
			executorService = Executors.newFixedThreadPool(10);
		}
		// Starts empty for each view instance, unlike the static pool.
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
		// With an expand ratio of 1, the sidebar takes all spare space in the parent.
		parent.addComponent(sidebar);
		parent.setExpandRatio(sidebar, 1.0f);

		sidebar.addStyleName("osbpsidebar");
		sidebar.setSizeFull();
		sidebar.addComponent(branding);

		branding.addStyleName("branding");
		logo = new Label();
		// HTML mode lets the translated logo text carry markup.
		logo.setContentMode(ContentMode.HTML);
		logo.setSizeUndefined();
		branding.addComponent(logo);
		menuPanel.setContent(menu);
		sidebar.addComponent(menuPanel);
		// The menu panel receives all height left over after the branding area.
		sidebar.setExpandRatio(menuPanel, 1f);

		Button button;
		VerticalLayout buttonLayout;
		Panel buttonPanel;
		HorizontalLayout buttonCollector;
		// First group panel. Every later group repeats this block with its own job class, name and
		// file path. The two style names go in one call, separated by a space.
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		// Placeholder caption. Once localeChanged runs, it is replaced with the translated key
		// followed by the file name.
		buttonPanel.setCaption("PSImports");
		buttonCollector = new HorizontalLayout();
		// Margin around the collector that will hold the import and export layouts side by side.
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Entry 0 is not read by localeChanged. After a locale change the caption becomes
		// translate("psimports") + "\n(" + "PSImports.xml" + ")", the file name being the last
		// segment after splitting the path on "/".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("PSImports", "psimports","C:/OS.pos/Import/PSImports.xml")));
		// No caption is ever set on these buttons, so the icon style and the translated tooltip
		// are what identify them.
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip once translated: translate("import") + " " + translate("psimports"). The job
		// name in the middle is not read by localeChanged.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "PSImports", "psimports")));
		// The download icon marks import; the export button below uses the upload icon.
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PSImports import");
				// A new worker is created on every click, so no worker object is handed to the
				// pool twice.
				PSImports pSImports = new PSImports();
				// The worker gets the same dispatcher that this view registers with in activate.
				pSImports.setEventDispatcher(eventDispatcher);
				// No tenant is passed; every worker started from this view gets null.
				pSImports.setTenant(null);
				// Only the import handlers set this flag; the export handlers leave the worker's
				// default.
				pSImports.setDeleteFileAfterImport(true);
				// This name becomes the progressBars key. A FINISHED event removes the progress
				// area only when its topic equals this string.
				pSImports.setName("PSImports");
				// Captured here on the request thread, because UI.getCurrent() is thread-bound and
				// would not return this UI on a pool thread.
				pSImports.setUi(UI.getCurrent());
				pSImports.setDirection(IDataInterchange.Direction.IMPORT);

				// Puts the worker's progress area directly under the clicked button, inside that
				// button's own vertical layout. removeProgressBar later finds that layout again
				// through the area's parent.
				findButtonLayout(event.getButton()).addComponent(pSImports.getProgressBarArea());
				// Recorded before the job is queued, so a FINISHED event that arrives quickly can
				// already find the entry.
				progressBars.put(pSImports.getName(), pSImports);

				// Queued on the shared pool; with all ten threads busy, the job waits its turn.
				executorService.execute(pSImports);
				log.debug("PSImports import added to executor queue");
			}
		});

		// Each button gets its own vertical layout. This lets findButtonLayout match child 0
		// against the button, and lets progress areas stack beneath it.
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		// Adds the panel to the menu; the same panel is passed to addComponent again after its
		// export button is added.
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip once translated: translate("export") + " " + translate("psimports"); it shares
		// the second word with the import button.
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "PSImports", "psimports")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PSImports export");
				// The export worker is configured like the import worker except that it gets no
				// delete flag and gets the EXPORT direction.
				PSImports pSImports = new PSImports();
				pSImports.setEventDispatcher(eventDispatcher);
				pSImports.setTenant(null);
				pSImports.setName("PSImports");
				pSImports.setUi(UI.getCurrent());
				// The direction is the only thing that selects export over import for the same job
				// class.
				pSImports.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(pSImports.getProgressBarArea());
				// Same key "PSImports" as the import run. If both directions run at once, this
				// entry replaces the import one, and only the last stored worker's area is removed
				// by name.
				progressBars.put(pSImports.getName(), pSImports);

				executorService.execute(pSImports);
				log.debug("PSImports export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		// Placeholder caption, overwritten by localeChanged with the translated key plus the file
		// name.
		buttonPanel.setCaption("CustomerGroup2");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// After localeChanged the caption reads the translation of "CustomerGroup2", a newline,
		// then "(customergroup2.xml)". Here the job name and the caption key are the same string.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerGroup2", "CustomerGroup2","C:/OS.pos/Import/customergroup2.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip after a locale change: translate("import") + " " + translate("CustomerGroup2").
		// The middle entry is not read by localeChanged.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerGroup2", "CustomerGroup2")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroup2 import");
				CustomerGroup2 customerGroup2 = new CustomerGroup2();
				customerGroup2.setEventDispatcher(eventDispatcher);
				customerGroup2.setTenant(null);
				// Only the import path asks the worker to delete its file afterwards; the export
				// listener for this group omits the call.
				customerGroup2.setDeleteFileAfterImport(true);
				customerGroup2.setName("CustomerGroup2");
				customerGroup2.setUi(UI.getCurrent());
				customerGroup2.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customerGroup2.getProgressBarArea());
				progressBars.put(customerGroup2.getName(), customerGroup2);

				executorService.execute(customerGroup2);
				log.debug("CustomerGroup2 import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerGroup2", "CustomerGroup2")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroup2 export");
				CustomerGroup2 customerGroup2 = new CustomerGroup2();
				customerGroup2.setEventDispatcher(eventDispatcher);
				customerGroup2.setTenant(null);
				customerGroup2.setName("CustomerGroup2");
				customerGroup2.setUi(UI.getCurrent());
				customerGroup2.setDirection(IDataInterchange.Direction.EXPORT);

				// The same lookup as for import, but it returns the export button's own layout, so
				// import and export progress can appear side by side in the collector.
				findButtonLayout(event.getButton()).addComponent(customerGroup2.getProgressBarArea());
				progressBars.put(customerGroup2.getName(), customerGroup2);

				executorService.execute(customerGroup2);
				log.debug("CustomerGroup2 export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ProductGroup1");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption after translation: translate("ProductGroup1") + "\n(productgroup1.xml)". Entry 0
		// repeats the job name and is not used for the caption.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ProductGroup1", "ProductGroup1","C:/OS.pos/Import/productgroup1.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: the translated "import" plus a space plus the translated "ProductGroup1".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ProductGroup1", "ProductGroup1")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductGroup1 import");
				ProductGroup1 productGroup1 = new ProductGroup1();
				productGroup1.setEventDispatcher(eventDispatcher);
				productGroup1.setTenant(null);
				productGroup1.setDeleteFileAfterImport(true);
				// "ProductGroup1" is the key that removeProgressBar later looks up; a FINISHED
				// event with any other topic leaves this progress area in place.
				productGroup1.setName("ProductGroup1");
				productGroup1.setUi(UI.getCurrent());
				productGroup1.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(productGroup1.getProgressBarArea());
				progressBars.put(productGroup1.getName(), productGroup1);

				executorService.execute(productGroup1);
				log.debug("ProductGroup1 import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ProductGroup1", "ProductGroup1")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductGroup1 export");
				ProductGroup1 productGroup1 = new ProductGroup1();
				productGroup1.setEventDispatcher(eventDispatcher);
				productGroup1.setTenant(null);
				productGroup1.setName("ProductGroup1");
				productGroup1.setUi(UI.getCurrent());
				// EXPORT is the only setting, besides the missing delete flag, that separates this
				// worker from the import worker above.
				productGroup1.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(productGroup1.getProgressBarArea());
				progressBars.put(productGroup1.getName(), productGroup1);

				executorService.execute(productGroup1);
				log.debug("ProductGroup1 export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ProductGroup2");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Split on "/", the path's last element is "productgroup2.xml", so the caption becomes
		// translate("ProductGroup2") + "\n(productgroup2.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ProductGroup2", "ProductGroup2","C:/OS.pos/Import/productgroup2.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip key pair: "import" and "ProductGroup2", joined with a single space after each is
		// translated.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ProductGroup2", "ProductGroup2")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductGroup2 import");
				ProductGroup2 productGroup2 = new ProductGroup2();
				productGroup2.setEventDispatcher(eventDispatcher);
				productGroup2.setTenant(null);
				productGroup2.setDeleteFileAfterImport(true);
				productGroup2.setName("ProductGroup2");
				// Must run inside this listener: the worker runs on a pool thread, where
				// UI.getCurrent() would not return this UI.
				productGroup2.setUi(UI.getCurrent());
				productGroup2.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(productGroup2.getProgressBarArea());
				progressBars.put(productGroup2.getName(), productGroup2);

				executorService.execute(productGroup2);
				log.debug("ProductGroup2 import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ProductGroup2", "ProductGroup2")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductGroup2 export");
				ProductGroup2 productGroup2 = new ProductGroup2();
				productGroup2.setEventDispatcher(eventDispatcher);
				productGroup2.setTenant(null);
				productGroup2.setName("ProductGroup2");
				productGroup2.setUi(UI.getCurrent());
				productGroup2.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(productGroup2.getProgressBarArea());
				// The key equals the import worker's key, so an export started while the import
				// still runs replaces the import entry.
				progressBars.put(productGroup2.getName(), productGroup2);

				executorService.execute(productGroup2);
				log.debug("ProductGroup2 export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ProductGroup3");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Resulting caption: the translation of "ProductGroup3", a line break, then
		// "(productgroup3.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ProductGroup3", "ProductGroup3","C:/OS.pos/Import/productgroup3.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip from entries 0 and 2: translate("import") + " " + translate("ProductGroup3").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ProductGroup3", "ProductGroup3")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductGroup3 import");
				ProductGroup3 productGroup3 = new ProductGroup3();
				productGroup3.setEventDispatcher(eventDispatcher);
				productGroup3.setTenant(null);
				productGroup3.setDeleteFileAfterImport(true);
				productGroup3.setName("ProductGroup3");
				productGroup3.setUi(UI.getCurrent());
				productGroup3.setDirection(IDataInterchange.Direction.IMPORT);

				// event.getButton() is the clicked button; findButtonLayout returns the vertical
				// layout registered for it, and the progress area is appended below the button.
				findButtonLayout(event.getButton()).addComponent(productGroup3.getProgressBarArea());
				progressBars.put(productGroup3.getName(), productGroup3);

				executorService.execute(productGroup3);
				log.debug("ProductGroup3 import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ProductGroup3", "ProductGroup3")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductGroup3 export");
				ProductGroup3 productGroup3 = new ProductGroup3();
				productGroup3.setEventDispatcher(eventDispatcher);
				productGroup3.setTenant(null);
				productGroup3.setName("ProductGroup3");
				productGroup3.setUi(UI.getCurrent());
				productGroup3.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(productGroup3.getProgressBarArea());
				progressBars.put(productGroup3.getName(), productGroup3);

				// Queued on the static ten-thread pool; the click handler returns at once and
				// progress shows in the area added above.
				executorService.execute(productGroup3);
				log.debug("ProductGroup3 export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ProductGroup4");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption after a locale change: translate("ProductGroup4") + "\n(productgroup4.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ProductGroup4", "ProductGroup4","C:/OS.pos/Import/productgroup4.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Import tooltip: translate("import") + " " + translate("ProductGroup4").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ProductGroup4", "ProductGroup4")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductGroup4 import");
				ProductGroup4 productGroup4 = new ProductGroup4();
				productGroup4.setEventDispatcher(eventDispatcher);
				productGroup4.setTenant(null);
				productGroup4.setDeleteFileAfterImport(true);
				productGroup4.setName("ProductGroup4");
				productGroup4.setUi(UI.getCurrent());
				productGroup4.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(productGroup4.getProgressBarArea());
				// The map entry is written before execute, so a fast FINISHED event for
				// "ProductGroup4" finds it and removes the area.
				progressBars.put(productGroup4.getName(), productGroup4);

				executorService.execute(productGroup4);
				log.debug("ProductGroup4 import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("ProductGroup4"); only the first
		// word differs from the import button.
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ProductGroup4", "ProductGroup4")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductGroup4 export");
				ProductGroup4 productGroup4 = new ProductGroup4();
				productGroup4.setEventDispatcher(eventDispatcher);
				productGroup4.setTenant(null);
				productGroup4.setName("ProductGroup4");
				productGroup4.setUi(UI.getCurrent());
				productGroup4.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(productGroup4.getProgressBarArea());
				progressBars.put(productGroup4.getName(), productGroup4);

				executorService.execute(productGroup4);
				log.debug("ProductGroup4 export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("GroupRebate");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption becomes translate("GroupRebate") + "\n(grouprebate.xml)"; the lower-case file
		// name comes straight from the path, untranslated.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("GroupRebate", "GroupRebate","C:/OS.pos/Import/grouprebate.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translated "import", a space, translated "GroupRebate".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "GroupRebate", "GroupRebate")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed GroupRebate import");
				GroupRebate groupRebate = new GroupRebate();
				groupRebate.setEventDispatcher(eventDispatcher);
				groupRebate.setTenant(null);
				groupRebate.setDeleteFileAfterImport(true);
				groupRebate.setName("GroupRebate");
				groupRebate.setUi(UI.getCurrent());
				groupRebate.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(groupRebate.getProgressBarArea());
				progressBars.put(groupRebate.getName(), groupRebate);

				// execute hands the worker to a pool thread; if ten jobs are already running, the
				// job stays queued until a thread frees up.
				executorService.execute(groupRebate);
				log.debug("GroupRebate import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "GroupRebate", "GroupRebate")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed GroupRebate export");
				GroupRebate groupRebate = new GroupRebate();
				groupRebate.setEventDispatcher(eventDispatcher);
				groupRebate.setTenant(null);
				// Same name as the import worker, so both directions report under the topic
				// "GroupRebate" as far as receiveEvent is concerned.
				groupRebate.setName("GroupRebate");
				groupRebate.setUi(UI.getCurrent());
				groupRebate.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(groupRebate.getProgressBarArea());
				progressBars.put(groupRebate.getName(), groupRebate);

				executorService.execute(groupRebate);
				log.debug("GroupRebate export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("GeneralRebate");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption after translation: translate("GeneralRebate") + "\n(generalrebate.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("GeneralRebate", "GeneralRebate","C:/OS.pos/Import/generalrebate.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Import tooltip keys: "import" and "GeneralRebate".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "GeneralRebate", "GeneralRebate")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed GeneralRebate import");
				GeneralRebate generalRebate = new GeneralRebate();
				generalRebate.setEventDispatcher(eventDispatcher);
				// A null tenant is passed for every job started here, import or export alike.
				generalRebate.setTenant(null);
				generalRebate.setDeleteFileAfterImport(true);
				generalRebate.setName("GeneralRebate");
				generalRebate.setUi(UI.getCurrent());
				generalRebate.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(generalRebate.getProgressBarArea());
				progressBars.put(generalRebate.getName(), generalRebate);

				executorService.execute(generalRebate);
				log.debug("GeneralRebate import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "GeneralRebate", "GeneralRebate")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed GeneralRebate export");
				GeneralRebate generalRebate = new GeneralRebate();
				generalRebate.setEventDispatcher(eventDispatcher);
				generalRebate.setTenant(null);
				generalRebate.setName("GeneralRebate");
				generalRebate.setUi(UI.getCurrent());
				generalRebate.setDirection(IDataInterchange.Direction.EXPORT);

				// Finds the export button's wrapper layout; the progress area goes there, not
				// under the import button.
				findButtonLayout(event.getButton()).addComponent(generalRebate.getProgressBarArea());
				progressBars.put(generalRebate.getName(), generalRebate);

				executorService.execute(generalRebate);
				log.debug("GeneralRebate export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("FreightFee");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("FreightFee") + "\n(freightfee.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("FreightFee", "FreightFee","C:/OS.pos/Import/freightfee.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("FreightFee").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "FreightFee", "FreightFee")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed FreightFee import");
				FreightFee freightFee = new FreightFee();
				// The dispatcher given to the worker is the one receiveEvent listens on after
				// activate.
				freightFee.setEventDispatcher(eventDispatcher);
				freightFee.setTenant(null);
				freightFee.setDeleteFileAfterImport(true);
				freightFee.setName("FreightFee");
				freightFee.setUi(UI.getCurrent());
				freightFee.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(freightFee.getProgressBarArea());
				progressBars.put(freightFee.getName(), freightFee);

				executorService.execute(freightFee);
				log.debug("FreightFee import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "FreightFee", "FreightFee")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed FreightFee export");
				FreightFee freightFee = new FreightFee();
				freightFee.setEventDispatcher(eventDispatcher);
				freightFee.setTenant(null);
				freightFee.setName("FreightFee");
				freightFee.setUi(UI.getCurrent());
				// The EXPORT direction plus the absence of the delete flag distinguish this run
				// from the import of the same job.
				freightFee.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(freightFee.getProgressBarArea());
				progressBars.put(freightFee.getName(), freightFee);

				executorService.execute(freightFee);
				log.debug("FreightFee export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ProductClass");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption after a locale change: the translation of "ProductClass" over
		// "(productclass.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ProductClass", "ProductClass","C:/OS.pos/Import/productclass.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "ProductClass", each translated, joined by a space.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ProductClass", "ProductClass")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductClass import");
				// A fresh ProductClass worker per click; repeated clicks queue separate workers
				// under the same name.
				ProductClass productClass = new ProductClass();
				productClass.setEventDispatcher(eventDispatcher);
				productClass.setTenant(null);
				productClass.setDeleteFileAfterImport(true);
				productClass.setName("ProductClass");
				productClass.setUi(UI.getCurrent());
				productClass.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(productClass.getProgressBarArea());
				progressBars.put(productClass.getName(), productClass);

				executorService.execute(productClass);
				log.debug("ProductClass import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ProductClass", "ProductClass")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductClass export");
				ProductClass productClass = new ProductClass();
				productClass.setEventDispatcher(eventDispatcher);
				productClass.setTenant(null);
				productClass.setName("ProductClass");
				productClass.setUi(UI.getCurrent());
				productClass.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(productClass.getProgressBarArea());
				// With the shared key "ProductClass", this replaces any import worker still stored
				// under that name.
				progressBars.put(productClass.getName(), productClass);

				executorService.execute(productClass);
				log.debug("ProductClass export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Products");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Products") + "\n(products.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Products", "Products","C:/OS.pos/Import/products.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Products").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Products", "Products")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Products import");
				Products products = new Products();
				products.setEventDispatcher(eventDispatcher);
				products.setTenant(null);
				// Import-only flag; the matching export listener does not call it.
				products.setDeleteFileAfterImport(true);
				products.setName("Products");
				products.setUi(UI.getCurrent());
				products.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(products.getProgressBarArea());
				progressBars.put(products.getName(), products);

				executorService.execute(products);
				log.debug("Products import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Products", "Products")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Products export");
				Products products = new Products();
				products.setEventDispatcher(eventDispatcher);
				products.setTenant(null);
				products.setName("Products");
				products.setUi(UI.getCurrent());
				products.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(products.getProgressBarArea());
				progressBars.put(products.getName(), products);

				// The export job for "Products" joins the same queue as every other job in this
				// view.
				executorService.execute(products);
				log.debug("Products export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PLProducts");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The file name differs from the job name: the caption becomes translate("PLProducts") +
		// "\n(productspricelead.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("PLProducts", "PLProducts","C:/OS.pos/Import/productspricelead.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: the translated "import" and the translated "PLProducts".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "PLProducts", "PLProducts")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PLProducts import");
				PLProducts pLProducts = new PLProducts();
				pLProducts.setEventDispatcher(eventDispatcher);
				pLProducts.setTenant(null);
				pLProducts.setDeleteFileAfterImport(true);
				// "PLProducts" is both the map key and the topic that receiveEvent must see for
				// the area to be removed.
				pLProducts.setName("PLProducts");
				pLProducts.setUi(UI.getCurrent());
				pLProducts.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(pLProducts.getProgressBarArea());
				progressBars.put(pLProducts.getName(), pLProducts);

				executorService.execute(pLProducts);
				log.debug("PLProducts import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "PLProducts", "PLProducts")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PLProducts export");
				PLProducts pLProducts = new PLProducts();
				pLProducts.setEventDispatcher(eventDispatcher);
				pLProducts.setTenant(null);
				// Same name as the import run of this job; the direction alone tells the two
				// workers apart.
				pLProducts.setName("PLProducts");
				pLProducts.setUi(UI.getCurrent());
				pLProducts.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(pLProducts.getProgressBarArea());
				progressBars.put(pLProducts.getName(), pLProducts);

				executorService.execute(pLProducts);
				log.debug("PLProducts export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("LicenceFraction");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("LicenceFraction") + "\n(licencefraction.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("LicenceFraction", "LicenceFraction","C:/OS.pos/Import/licencefraction.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("LicenceFraction").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "LicenceFraction", "LicenceFraction")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed LicenceFraction import");
				LicenceFraction licenceFraction = new LicenceFraction();
				licenceFraction.setEventDispatcher(eventDispatcher);
				licenceFraction.setTenant(null);
				licenceFraction.setDeleteFileAfterImport(true);
				licenceFraction.setName("LicenceFraction");
				// UI reference taken on the request thread, before the worker moves to a pool
				// thread.
				licenceFraction.setUi(UI.getCurrent());
				licenceFraction.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(licenceFraction.getProgressBarArea());
				progressBars.put(licenceFraction.getName(), licenceFraction);

				executorService.execute(licenceFraction);
				log.debug("LicenceFraction import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "LicenceFraction", "LicenceFraction")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed LicenceFraction export");
				LicenceFraction licenceFraction = new LicenceFraction();
				licenceFraction.setEventDispatcher(eventDispatcher);
				licenceFraction.setTenant(null);
				licenceFraction.setName("LicenceFraction");
				licenceFraction.setUi(UI.getCurrent());
				licenceFraction.setDirection(IDataInterchange.Direction.EXPORT);

				// Returns the export button's wrapper, found by identity among the two layouts in
				// this group's collector.
				findButtonLayout(event.getButton()).addComponent(licenceFraction.getProgressBarArea());
				progressBars.put(licenceFraction.getName(), licenceFraction);

				executorService.execute(licenceFraction);
				log.debug("LicenceFraction export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelGroupLicence");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The caption key starts in lower case and differs from the job name: the caption becomes
		// translate("delGroupLicence") + "\n(delgrouplicence.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelGroupLicence", "delGroupLicence","C:/OS.pos/Import/delgrouplicence.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("delGroupLicence"); the middle entry
		// "DelGroupLicence" is not read.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelGroupLicence", "delGroupLicence")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelGroupLicence import");
				DelGroupLicence delGroupLicence = new DelGroupLicence();
				delGroupLicence.setEventDispatcher(eventDispatcher);
				delGroupLicence.setTenant(null);
				delGroupLicence.setDeleteFileAfterImport(true);
				delGroupLicence.setName("DelGroupLicence");
				delGroupLicence.setUi(UI.getCurrent());
				delGroupLicence.setDirection(IDataInterchange.Direction.IMPORT);

				// The progress area is added under the import button of this group;
				// removeProgressBar later detaches it from that same layout.
				findButtonLayout(event.getButton()).addComponent(delGroupLicence.getProgressBarArea());
				progressBars.put(delGroupLicence.getName(), delGroupLicence);

				executorService.execute(delGroupLicence);
				log.debug("DelGroupLicence import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelGroupLicence", "delGroupLicence")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelGroupLicence export");
				DelGroupLicence delGroupLicence = new DelGroupLicence();
				delGroupLicence.setEventDispatcher(eventDispatcher);
				delGroupLicence.setTenant(null);
				delGroupLicence.setName("DelGroupLicence");
				delGroupLicence.setUi(UI.getCurrent());
				// EXPORT sends the same job class the other way; no delete flag is set for this
				// direction.
				delGroupLicence.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delGroupLicence.getProgressBarArea());
				progressBars.put(delGroupLicence.getName(), delGroupLicence);

				executorService.execute(delGroupLicence);
				log.debug("DelGroupLicence export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("GroupLicence");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("GroupLicence") + "\n(grouplicence.xml)". Its key is spelled
		// differently from the "delGroupLicence" key above, so the two get separate translations.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("GroupLicence", "GroupLicence","C:/OS.pos/Import/grouplicence.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "GroupLicence".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "GroupLicence", "GroupLicence")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed GroupLicence import");
				GroupLicence groupLicence = new GroupLicence();
				groupLicence.setEventDispatcher(eventDispatcher);
				groupLicence.setTenant(null);
				groupLicence.setDeleteFileAfterImport(true);
				groupLicence.setName("GroupLicence");
				groupLicence.setUi(UI.getCurrent());
				groupLicence.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(groupLicence.getProgressBarArea());
				// The entry is keyed "GroupLicence"; a later run with the same name overwrites it.
				progressBars.put(groupLicence.getName(), groupLicence);

				executorService.execute(groupLicence);
				log.debug("GroupLicence import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("GroupLicence").
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "GroupLicence", "GroupLicence")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed GroupLicence export");
				GroupLicence groupLicence = new GroupLicence();
				groupLicence.setEventDispatcher(eventDispatcher);
				groupLicence.setTenant(null);
				groupLicence.setName("GroupLicence");
				groupLicence.setUi(UI.getCurrent());
				groupLicence.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(groupLicence.getProgressBarArea());
				progressBars.put(groupLicence.getName(), groupLicence);

				executorService.execute(groupLicence);
				log.debug("GroupLicence export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Productbundles");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The file name is shorter than the job name: the caption is translate("Productbundles") +
		// "\n(bundles.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Productbundles", "Productbundles","C:/OS.pos/Import/bundles.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translated "import", a space, translated "Productbundles".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Productbundles", "Productbundles")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Productbundles import");
				Productbundles productbundles = new Productbundles();
				productbundles.setEventDispatcher(eventDispatcher);
				productbundles.setTenant(null);
				productbundles.setDeleteFileAfterImport(true);
				productbundles.setName("Productbundles");
				productbundles.setUi(UI.getCurrent());
				productbundles.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(productbundles.getProgressBarArea());
				progressBars.put(productbundles.getName(), productbundles);

				// Queued rather than run in the click handler, so the request returns while the
				// job runs.
				executorService.execute(productbundles);
				log.debug("Productbundles import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Productbundles", "Productbundles")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Productbundles export");
				Productbundles productbundles = new Productbundles();
				productbundles.setEventDispatcher(eventDispatcher);
				productbundles.setTenant(null);
				productbundles.setName("Productbundles");
				productbundles.setUi(UI.getCurrent());
				productbundles.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(productbundles.getProgressBarArea());
				// The export worker is stored under "Productbundles", the key the import worker
				// also uses.
				progressBars.put(productbundles.getName(), productbundles);

				executorService.execute(productbundles);
				log.debug("Productbundles export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Productgtins");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Productgtins") + "\n(gtins.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Productgtins", "Productgtins","C:/OS.pos/Import/gtins.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Productgtins").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Productgtins", "Productgtins")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Productgtins import");
				Productgtins productgtins = new Productgtins();
				productgtins.setEventDispatcher(eventDispatcher);
				// Null tenant, as for every worker this view creates.
				productgtins.setTenant(null);
				productgtins.setDeleteFileAfterImport(true);
				productgtins.setName("Productgtins");
				productgtins.setUi(UI.getCurrent());
				productgtins.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(productgtins.getProgressBarArea());
				progressBars.put(productgtins.getName(), productgtins);

				executorService.execute(productgtins);
				log.debug("Productgtins import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Productgtins", "Productgtins")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Productgtins export");
				Productgtins productgtins = new Productgtins();
				productgtins.setEventDispatcher(eventDispatcher);
				productgtins.setTenant(null);
				productgtins.setName("Productgtins");
				productgtins.setUi(UI.getCurrent());
				productgtins.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(productgtins.getProgressBarArea());
				progressBars.put(productgtins.getName(), productgtins);

				// Export runs on the same shared pool and counts against the same limit of ten
				// concurrent jobs.
				executorService.execute(productgtins);
				log.debug("Productgtins export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelMgtin");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("DelMgtin") + "\n(delgtins.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelMgtin", "DelMgtin","C:/OS.pos/Import/delgtins.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys: "import" and "DelMgtin".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelMgtin", "DelMgtin")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelMgtin import");
				DelMgtin delMgtin = new DelMgtin();
				delMgtin.setEventDispatcher(eventDispatcher);
				delMgtin.setTenant(null);
				delMgtin.setDeleteFileAfterImport(true);
				// The name "DelMgtin" must come back as the FINISHED topic for the progress area
				// to be taken down.
				delMgtin.setName("DelMgtin");
				delMgtin.setUi(UI.getCurrent());
				delMgtin.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(delMgtin.getProgressBarArea());
				progressBars.put(delMgtin.getName(), delMgtin);

				executorService.execute(delMgtin);
				log.debug("DelMgtin import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelMgtin", "DelMgtin")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelMgtin export");
				DelMgtin delMgtin = new DelMgtin();
				delMgtin.setEventDispatcher(eventDispatcher);
				delMgtin.setTenant(null);
				delMgtin.setName("DelMgtin");
				delMgtin.setUi(UI.getCurrent());
				delMgtin.setDirection(IDataInterchange.Direction.EXPORT);

				// Places the export progress under the export button of the DelMgtin group.
				findButtonLayout(event.getButton()).addComponent(delMgtin.getProgressBarArea());
				progressBars.put(delMgtin.getName(), delMgtin);

				executorService.execute(delMgtin);
				log.debug("DelMgtin export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelSelTypeItem");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("DelSelTypeItem") + "\n(delseltypeitem.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelSelTypeItem", "DelSelTypeItem","C:/OS.pos/Import/delseltypeitem.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("DelSelTypeItem").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelSelTypeItem", "DelSelTypeItem")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelSelTypeItem import");
				DelSelTypeItem delSelTypeItem = new DelSelTypeItem();
				delSelTypeItem.setEventDispatcher(eventDispatcher);
				delSelTypeItem.setTenant(null);
				delSelTypeItem.setDeleteFileAfterImport(true);
				delSelTypeItem.setName("DelSelTypeItem");
				// UI captured here because only the request thread carries the current UI.
				delSelTypeItem.setUi(UI.getCurrent());
				delSelTypeItem.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(delSelTypeItem.getProgressBarArea());
				progressBars.put(delSelTypeItem.getName(), delSelTypeItem);

				executorService.execute(delSelTypeItem);
				log.debug("DelSelTypeItem import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelSelTypeItem", "DelSelTypeItem")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelSelTypeItem export");
				DelSelTypeItem delSelTypeItem = new DelSelTypeItem();
				delSelTypeItem.setEventDispatcher(eventDispatcher);
				delSelTypeItem.setTenant(null);
				// Same key as the import worker; running both at once leaves one map entry,
				// holding the later worker.
				delSelTypeItem.setName("DelSelTypeItem");
				delSelTypeItem.setUi(UI.getCurrent());
				delSelTypeItem.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delSelTypeItem.getProgressBarArea());
				progressBars.put(delSelTypeItem.getName(), delSelTypeItem);

				executorService.execute(delSelTypeItem);
				log.debug("DelSelTypeItem export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Tare");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Tare") + "\n(tare.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Tare", "Tare","C:/OS.pos/Import/tare.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: the translated "import", a space, the translated "Tare".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Tare", "Tare")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Tare import");
				Tare tare = new Tare();
				tare.setEventDispatcher(eventDispatcher);
				tare.setTenant(null);
				tare.setDeleteFileAfterImport(true);
				tare.setName("Tare");
				tare.setUi(UI.getCurrent());
				tare.setDirection(IDataInterchange.Direction.IMPORT);

				// The progress area lands in the vertical layout that wraps this import button,
				// below the button at index 0.
				findButtonLayout(event.getButton()).addComponent(tare.getProgressBarArea());
				progressBars.put(tare.getName(), tare);

				executorService.execute(tare);
				log.debug("Tare import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Tare", "Tare")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Tare export");
				Tare tare = new Tare();
				tare.setEventDispatcher(eventDispatcher);
				tare.setTenant(null);
				tare.setName("Tare");
				tare.setUi(UI.getCurrent());
				// EXPORT direction; for this job too, the only other difference from the import
				// run is the missing delete flag.
				tare.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(tare.getProgressBarArea());
				progressBars.put(tare.getName(), tare);

				executorService.execute(tare);
				log.debug("Tare export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelProductsMandatoryGroup");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The caption key drops the "Del" prefix: the caption becomes
		// translate("ProductsMandatoryGroup") + "\n(delproductsmandatorygroup.xml)", so only the
		// file name sets it apart from the next group's caption.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelProductsMandatoryGroup", "ProductsMandatoryGroup","C:/OS.pos/Import/delproductsmandatorygroup.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("ProductsMandatoryGroup"), the same text
		// as the import tooltip of the following group.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelProductsMandatoryGroup", "ProductsMandatoryGroup")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelProductsMandatoryGroup import");
				DelProductsMandatoryGroup delProductsMandatoryGroup = new DelProductsMandatoryGroup();
				delProductsMandatoryGroup.setEventDispatcher(eventDispatcher);
				delProductsMandatoryGroup.setTenant(null);
				// The delete flag is set only on this import path.
				delProductsMandatoryGroup.setDeleteFileAfterImport(true);
				delProductsMandatoryGroup.setName("DelProductsMandatoryGroup");
				delProductsMandatoryGroup.setUi(UI.getCurrent());
				delProductsMandatoryGroup.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(delProductsMandatoryGroup.getProgressBarArea());
				progressBars.put(delProductsMandatoryGroup.getName(), delProductsMandatoryGroup);

				executorService.execute(delProductsMandatoryGroup);
				log.debug("DelProductsMandatoryGroup import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("ProductsMandatoryGroup"), again
		// the same text as the next group's export button.
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelProductsMandatoryGroup", "ProductsMandatoryGroup")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelProductsMandatoryGroup export");
				DelProductsMandatoryGroup delProductsMandatoryGroup = new DelProductsMandatoryGroup();
				delProductsMandatoryGroup.setEventDispatcher(eventDispatcher);
				delProductsMandatoryGroup.setTenant(null);
				delProductsMandatoryGroup.setName("DelProductsMandatoryGroup");
				delProductsMandatoryGroup.setUi(UI.getCurrent());
				delProductsMandatoryGroup.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delProductsMandatoryGroup.getProgressBarArea());
				progressBars.put(delProductsMandatoryGroup.getName(), delProductsMandatoryGroup);

				executorService.execute(delProductsMandatoryGroup);
				log.debug("DelProductsMandatoryGroup export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ProductsMandatoryGroup");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("ProductsMandatoryGroup") + "\n(productsmandatorygroup.xml)". The
		// first line matches the group above; the file names differ.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ProductsMandatoryGroup", "ProductsMandatoryGroup","C:/OS.pos/Import/productsmandatorygroup.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "ProductsMandatoryGroup".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ProductsMandatoryGroup", "ProductsMandatoryGroup")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductsMandatoryGroup import");
				ProductsMandatoryGroup productsMandatoryGroup = new ProductsMandatoryGroup();
				productsMandatoryGroup.setEventDispatcher(eventDispatcher);
				productsMandatoryGroup.setTenant(null);
				productsMandatoryGroup.setDeleteFileAfterImport(true);
				productsMandatoryGroup.setName("ProductsMandatoryGroup");
				productsMandatoryGroup.setUi(UI.getCurrent());
				productsMandatoryGroup.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(productsMandatoryGroup.getProgressBarArea());
				// Stored under "ProductsMandatoryGroup", a different key from the
				// "DelProductsMandatoryGroup" worker above, so the two can run at the same time.
				progressBars.put(productsMandatoryGroup.getName(), productsMandatoryGroup);

				executorService.execute(productsMandatoryGroup);
				log.debug("ProductsMandatoryGroup import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ProductsMandatoryGroup", "ProductsMandatoryGroup")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductsMandatoryGroup export");
				ProductsMandatoryGroup productsMandatoryGroup = new ProductsMandatoryGroup();
				productsMandatoryGroup.setEventDispatcher(eventDispatcher);
				productsMandatoryGroup.setTenant(null);
				productsMandatoryGroup.setName("ProductsMandatoryGroup");
				productsMandatoryGroup.setUi(UI.getCurrent());
				productsMandatoryGroup.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(productsMandatoryGroup.getProgressBarArea());
				// The export entry uses the same key as this job's import entry and replaces it if
				// both are running.
				progressBars.put(productsMandatoryGroup.getName(), productsMandatoryGroup);

				executorService.execute(productsMandatoryGroup);
				log.debug("ProductsMandatoryGroup export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PriceGroup");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("PriceGroup") + "\n(pricegroup.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("PriceGroup", "PriceGroup","C:/OS.pos/Import/pricegroup.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("PriceGroup").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "PriceGroup", "PriceGroup")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PriceGroup import");
				PriceGroup priceGroup = new PriceGroup();
				priceGroup.setEventDispatcher(eventDispatcher);
				priceGroup.setTenant(null);
				priceGroup.setDeleteFileAfterImport(true);
				priceGroup.setName("PriceGroup");
				priceGroup.setUi(UI.getCurrent());
				priceGroup.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(priceGroup.getProgressBarArea());
				progressBars.put(priceGroup.getName(), priceGroup);

				// Queued behind any jobs already waiting when all ten threads are busy.
				executorService.execute(priceGroup);
				log.debug("PriceGroup import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "PriceGroup", "PriceGroup")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PriceGroup export");
				PriceGroup priceGroup = new PriceGroup();
				priceGroup.setEventDispatcher(eventDispatcher);
				priceGroup.setTenant(null);
				priceGroup.setName("PriceGroup");
				priceGroup.setUi(UI.getCurrent());
				priceGroup.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(priceGroup.getProgressBarArea());
				progressBars.put(priceGroup.getName(), priceGroup);

				// The export of "PriceGroup" is queued the same way as its import.
				executorService.execute(priceGroup);
				log.debug("PriceGroup export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("RebateGroup");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("RebateGroup") + "\n(rebategroup.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("RebateGroup", "RebateGroup","C:/OS.pos/Import/rebategroup.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "RebateGroup".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "RebateGroup", "RebateGroup")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed RebateGroup import");
				RebateGroup rebateGroup = new RebateGroup();
				// The worker uses the dispatcher injected into this view.
				rebateGroup.setEventDispatcher(eventDispatcher);
				rebateGroup.setTenant(null);
				rebateGroup.setDeleteFileAfterImport(true);
				rebateGroup.setName("RebateGroup");
				rebateGroup.setUi(UI.getCurrent());
				rebateGroup.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(rebateGroup.getProgressBarArea());
				progressBars.put(rebateGroup.getName(), rebateGroup);

				executorService.execute(rebateGroup);
				log.debug("RebateGroup import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "RebateGroup", "RebateGroup")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed RebateGroup export");
				RebateGroup rebateGroup = new RebateGroup();
				rebateGroup.setEventDispatcher(eventDispatcher);
				rebateGroup.setTenant(null);
				rebateGroup.setName("RebateGroup");
				rebateGroup.setUi(UI.getCurrent());
				rebateGroup.setDirection(IDataInterchange.Direction.EXPORT);

				// Progress for the export goes under the export button of the RebateGroup group.
				findButtonLayout(event.getButton()).addComponent(rebateGroup.getProgressBarArea());
				progressBars.put(rebateGroup.getName(), rebateGroup);

				executorService.execute(rebateGroup);
				log.debug("RebateGroup export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Customer");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The caption key is plural while the job name is singular: the caption becomes
		// translate("Customers") + "\n(customers.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Customer", "Customers","C:/OS.pos/Import/customers.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Customers"); the job name "Customer" in
		// the middle is not read.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Customer", "Customers")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Customer import");
				Customer customer = new Customer();
				customer.setEventDispatcher(eventDispatcher);
				customer.setTenant(null);
				customer.setDeleteFileAfterImport(true);
				// The map key is "Customer", not the caption key "Customers"; receiveEvent must
				// see "Customer" as the topic.
				customer.setName("Customer");
				customer.setUi(UI.getCurrent());
				customer.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customer.getProgressBarArea());
				progressBars.put(customer.getName(), customer);

				executorService.execute(customer);
				log.debug("Customer import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Customer", "Customers")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Customer export");
				Customer customer = new Customer();
				customer.setEventDispatcher(eventDispatcher);
				customer.setTenant(null);
				// Named "Customer" as well, so this export and the import above share one
				// progressBars slot.
				customer.setName("Customer");
				customer.setUi(UI.getCurrent());
				customer.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customer.getProgressBarArea());
				progressBars.put(customer.getName(), customer);

				executorService.execute(customer);
				log.debug("Customer export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PLCustomer");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("PLCustomers") + "\n(customerpricelead.xml)"; the key is plural, the
		// job name singular.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("PLCustomer", "PLCustomers","C:/OS.pos/Import/customerpricelead.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "PLCustomers".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "PLCustomer", "PLCustomers")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PLCustomer import");
				PLCustomer pLCustomer = new PLCustomer();
				pLCustomer.setEventDispatcher(eventDispatcher);
				pLCustomer.setTenant(null);
				pLCustomer.setDeleteFileAfterImport(true);
				pLCustomer.setName("PLCustomer");
				// UI reference captured on the request thread for use by the worker later.
				pLCustomer.setUi(UI.getCurrent());
				pLCustomer.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(pLCustomer.getProgressBarArea());
				progressBars.put(pLCustomer.getName(), pLCustomer);

				executorService.execute(pLCustomer);
				log.debug("PLCustomer import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("PLCustomers").
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "PLCustomer", "PLCustomers")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PLCustomer export");
				PLCustomer pLCustomer = new PLCustomer();
				pLCustomer.setEventDispatcher(eventDispatcher);
				pLCustomer.setTenant(null);
				pLCustomer.setName("PLCustomer");
				pLCustomer.setUi(UI.getCurrent());
				pLCustomer.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(pLCustomer.getProgressBarArea());
				progressBars.put(pLCustomer.getName(), pLCustomer);

				executorService.execute(pLCustomer);
				log.debug("PLCustomer export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerM");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Shares the caption key "Customers" with the Customer group, so both captions start with
		// the same line and differ only in the file name, here "(customersm.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerM", "Customers","C:/OS.pos/Import/customersm.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Customers"), the same text as the
		// Customer group's import tooltip.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerM", "Customers")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerM import");
				CustomerM customerM = new CustomerM();
				customerM.setEventDispatcher(eventDispatcher);
				customerM.setTenant(null);
				customerM.setDeleteFileAfterImport(true);
				customerM.setName("CustomerM");
				customerM.setUi(UI.getCurrent());
				customerM.setDirection(IDataInterchange.Direction.IMPORT);

				// The lookup by identity finds this group's import layout, even though its tooltip
				// text matches another group's.
				findButtonLayout(event.getButton()).addComponent(customerM.getProgressBarArea());
				progressBars.put(customerM.getName(), customerM);

				executorService.execute(customerM);
				log.debug("CustomerM import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerM", "Customers")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerM export");
				CustomerM customerM = new CustomerM();
				customerM.setEventDispatcher(eventDispatcher);
				customerM.setTenant(null);
				customerM.setName("CustomerM");
				customerM.setUi(UI.getCurrent());
				// EXPORT for "CustomerM"; unlike the import listener, no delete flag is set.
				customerM.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customerM.getProgressBarArea());
				progressBars.put(customerM.getName(), customerM);

				executorService.execute(customerM);
				log.debug("CustomerM export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PLCustomerM");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Shares the key "PLCustomers" with PLCustomer: the caption becomes
		// translate("PLCustomers") + "\n(customerpriceleadm.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("PLCustomerM", "PLCustomers","C:/OS.pos/Import/customerpriceleadm.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("PLCustomers"), the same text as the
		// PLCustomer import button.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "PLCustomerM", "PLCustomers")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PLCustomerM import");
				PLCustomerM pLCustomerM = new PLCustomerM();
				pLCustomerM.setEventDispatcher(eventDispatcher);
				pLCustomerM.setTenant(null);
				pLCustomerM.setDeleteFileAfterImport(true);
				pLCustomerM.setName("PLCustomerM");
				pLCustomerM.setUi(UI.getCurrent());
				pLCustomerM.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(pLCustomerM.getProgressBarArea());
				// Keyed "PLCustomerM", which keeps it apart from "PLCustomer" even though both
				// groups show the same tooltip.
				progressBars.put(pLCustomerM.getName(), pLCustomerM);

				executorService.execute(pLCustomerM);
				log.debug("PLCustomerM import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "PLCustomerM", "PLCustomers")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PLCustomerM export");
				PLCustomerM pLCustomerM = new PLCustomerM();
				pLCustomerM.setEventDispatcher(eventDispatcher);
				pLCustomerM.setTenant(null);
				pLCustomerM.setName("PLCustomerM");
				pLCustomerM.setUi(UI.getCurrent());
				pLCustomerM.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(pLCustomerM.getProgressBarArea());
				// Replaces this job's import entry if the import is still stored under
				// "PLCustomerM".
				progressBars.put(pLCustomerM.getName(), pLCustomerM);

				executorService.execute(pLCustomerM);
				log.debug("PLCustomerM export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerCard");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The caption key is "Customer", singular, not the "Customers" used by the Customer group:
		// the caption becomes translate("Customer") + "\n(customercard.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerCard", "Customer","C:/OS.pos/Import/customercard.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Customer").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerCard", "Customer")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerCard import");
				CustomerCard customerCard = new CustomerCard();
				customerCard.setEventDispatcher(eventDispatcher);
				customerCard.setTenant(null);
				customerCard.setDeleteFileAfterImport(true);
				customerCard.setName("CustomerCard");
				customerCard.setUi(UI.getCurrent());
				customerCard.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customerCard.getProgressBarArea());
				progressBars.put(customerCard.getName(), customerCard);

				// The job is queued on the shared pool, and the handler returns right away.
				executorService.execute(customerCard);
				log.debug("CustomerCard import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerCard", "Customer")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerCard export");
				CustomerCard customerCard = new CustomerCard();
				customerCard.setEventDispatcher(eventDispatcher);
				customerCard.setTenant(null);
				customerCard.setName("CustomerCard");
				customerCard.setUi(UI.getCurrent());
				customerCard.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customerCard.getProgressBarArea());
				progressBars.put(customerCard.getName(), customerCard);

				// The CustomerCard export shares the pool's ten threads with every other job
				// started from this view.
				executorService.execute(customerCard);
				log.debug("CustomerCard export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ExcludedLicence");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("ExcludedLicence") + "\n(excludedlicence.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ExcludedLicence", "ExcludedLicence","C:/OS.pos/Import/excludedlicence.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "ExcludedLicence".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ExcludedLicence", "ExcludedLicence")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ExcludedLicence import");
				ExcludedLicence excludedLicence = new ExcludedLicence();
				excludedLicence.setEventDispatcher(eventDispatcher);
				excludedLicence.setTenant(null);
				// The worker is told to delete its file after importing; exports from this group
				// omit this.
				excludedLicence.setDeleteFileAfterImport(true);
				excludedLicence.setName("ExcludedLicence");
				excludedLicence.setUi(UI.getCurrent());
				excludedLicence.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(excludedLicence.getProgressBarArea());
				progressBars.put(excludedLicence.getName(), excludedLicence);

				executorService.execute(excludedLicence);
				log.debug("ExcludedLicence import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ExcludedLicence", "ExcludedLicence")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ExcludedLicence export");
				ExcludedLicence excludedLicence = new ExcludedLicence();
				excludedLicence.setEventDispatcher(eventDispatcher);
				excludedLicence.setTenant(null);
				excludedLicence.setName("ExcludedLicence");
				excludedLicence.setUi(UI.getCurrent());
				excludedLicence.setDirection(IDataInterchange.Direction.EXPORT);

				// The export button's own wrapper receives the progress area.
				findButtonLayout(event.getButton()).addComponent(excludedLicence.getProgressBarArea());
				progressBars.put(excludedLicence.getName(), excludedLicence);

				executorService.execute(excludedLicence);
				log.debug("ExcludedLicence export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ExcludedLicenceSingle");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("ExcludedLicenceSingle") + "\n(excludedlicencesingle.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ExcludedLicenceSingle", "ExcludedLicenceSingle","C:/OS.pos/Import/excludedlicencesingle.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("ExcludedLicenceSingle").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ExcludedLicenceSingle", "ExcludedLicenceSingle")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ExcludedLicenceSingle import");
				// A separate worker for each click, even when a run for this job is still active.
				ExcludedLicenceSingle excludedLicenceSingle = new ExcludedLicenceSingle();
				excludedLicenceSingle.setEventDispatcher(eventDispatcher);
				excludedLicenceSingle.setTenant(null);
				excludedLicenceSingle.setDeleteFileAfterImport(true);
				excludedLicenceSingle.setName("ExcludedLicenceSingle");
				excludedLicenceSingle.setUi(UI.getCurrent());
				excludedLicenceSingle.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(excludedLicenceSingle.getProgressBarArea());
				progressBars.put(excludedLicenceSingle.getName(), excludedLicenceSingle);

				executorService.execute(excludedLicenceSingle);
				log.debug("ExcludedLicenceSingle import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ExcludedLicenceSingle", "ExcludedLicenceSingle")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ExcludedLicenceSingle export");
				ExcludedLicenceSingle excludedLicenceSingle = new ExcludedLicenceSingle();
				excludedLicenceSingle.setEventDispatcher(eventDispatcher);
				excludedLicenceSingle.setTenant(null);
				// The export worker takes the same name as the import, "ExcludedLicenceSingle".
				excludedLicenceSingle.setName("ExcludedLicenceSingle");
				excludedLicenceSingle.setUi(UI.getCurrent());
				excludedLicenceSingle.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(excludedLicenceSingle.getProgressBarArea());
				progressBars.put(excludedLicenceSingle.getName(), excludedLicenceSingle);

				executorService.execute(excludedLicenceSingle);
				log.debug("ExcludedLicenceSingle export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerLicenceSettlement");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerLicenceSettlement") + "\n(customerlicencesettlement.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerLicenceSettlement", "CustomerLicenceSettlement","C:/OS.pos/Import/customerlicencesettlement.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys: "import" and "CustomerLicenceSettlement".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerLicenceSettlement", "CustomerLicenceSettlement")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerLicenceSettlement import");
				CustomerLicenceSettlement customerLicenceSettlement = new CustomerLicenceSettlement();
				customerLicenceSettlement.setEventDispatcher(eventDispatcher);
				customerLicenceSettlement.setTenant(null);
				customerLicenceSettlement.setDeleteFileAfterImport(true);
				// The key and FINISHED topic are "CustomerLicenceSettlement"; any other topic
				// leaves this area standing.
				customerLicenceSettlement.setName("CustomerLicenceSettlement");
				customerLicenceSettlement.setUi(UI.getCurrent());
				customerLicenceSettlement.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customerLicenceSettlement.getProgressBarArea());
				progressBars.put(customerLicenceSettlement.getName(), customerLicenceSettlement);

				executorService.execute(customerLicenceSettlement);
				log.debug("CustomerLicenceSettlement import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerLicenceSettlement", "CustomerLicenceSettlement")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerLicenceSettlement export");
				CustomerLicenceSettlement customerLicenceSettlement = new CustomerLicenceSettlement();
				customerLicenceSettlement.setEventDispatcher(eventDispatcher);
				customerLicenceSettlement.setTenant(null);
				customerLicenceSettlement.setName("CustomerLicenceSettlement");
				customerLicenceSettlement.setUi(UI.getCurrent());
				// EXPORT direction selects the outgoing run of this job class.
				customerLicenceSettlement.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customerLicenceSettlement.getProgressBarArea());
				progressBars.put(customerLicenceSettlement.getName(), customerLicenceSettlement);

				executorService.execute(customerLicenceSettlement);
				log.debug("CustomerLicenceSettlement export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Address");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Address") + "\n(address.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Address", "Address","C:/OS.pos/Import/address.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Address").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Address", "Address")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Address import");
				Address address = new Address();
				address.setEventDispatcher(eventDispatcher);
				address.setTenant(null);
				address.setDeleteFileAfterImport(true);
				address.setName("Address");
				// The current UI is passed along while this request thread still has it.
				address.setUi(UI.getCurrent());
				address.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(address.getProgressBarArea());
				progressBars.put(address.getName(), address);

				executorService.execute(address);
				log.debug("Address import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Address", "Address")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Address export");
				Address address = new Address();
				address.setEventDispatcher(eventDispatcher);
				address.setTenant(null);
				address.setName("Address");
				address.setUi(UI.getCurrent());
				address.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(address.getProgressBarArea());
				// Shares the "Address" key with the import worker; the later put wins.
				progressBars.put(address.getName(), address);

				executorService.execute(address);
				log.debug("Address export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelSalesprice");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The caption key drops the "Del" prefix: the caption becomes translate("Salesprice") +
		// "\n(delsalesprice.xml)", so it differs from the Salesprice group only in the file name.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelSalesprice", "Salesprice","C:/OS.pos/Import/delsalesprice.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Salesprice"), the same text as the
		// Salesprice import button.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelSalesprice", "Salesprice")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelSalesprice import");
				DelSalesprice delSalesprice = new DelSalesprice();
				delSalesprice.setEventDispatcher(eventDispatcher);
				delSalesprice.setTenant(null);
				delSalesprice.setDeleteFileAfterImport(true);
				delSalesprice.setName("DelSalesprice");
				delSalesprice.setUi(UI.getCurrent());
				delSalesprice.setDirection(IDataInterchange.Direction.IMPORT);

				// Identity lookup picks this group's layout, even though the tooltip matches the
				// next group's.
				findButtonLayout(event.getButton()).addComponent(delSalesprice.getProgressBarArea());
				progressBars.put(delSalesprice.getName(), delSalesprice);

				executorService.execute(delSalesprice);
				log.debug("DelSalesprice import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("Salesprice"), also shared with
		// the Salesprice group.
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelSalesprice", "Salesprice")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelSalesprice export");
				DelSalesprice delSalesprice = new DelSalesprice();
				delSalesprice.setEventDispatcher(eventDispatcher);
				delSalesprice.setTenant(null);
				delSalesprice.setName("DelSalesprice");
				delSalesprice.setUi(UI.getCurrent());
				delSalesprice.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delSalesprice.getProgressBarArea());
				progressBars.put(delSalesprice.getName(), delSalesprice);

				executorService.execute(delSalesprice);
				log.debug("DelSalesprice export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Salesprice");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Salesprice") + "\n(salesprice.xml)", the same first line as the
		// DelSalesprice group.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Salesprice", "Salesprice","C:/OS.pos/Import/salesprice.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "Salesprice".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Salesprice", "Salesprice")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Salesprice import");
				Salesprice salesprice = new Salesprice();
				salesprice.setEventDispatcher(eventDispatcher);
				salesprice.setTenant(null);
				salesprice.setDeleteFileAfterImport(true);
				salesprice.setName("Salesprice");
				salesprice.setUi(UI.getCurrent());
				salesprice.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(salesprice.getProgressBarArea());
				// Keyed "Salesprice", apart from the "DelSalesprice" key, so both jobs can be
				// tracked together.
				progressBars.put(salesprice.getName(), salesprice);

				executorService.execute(salesprice);
				log.debug("Salesprice import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Salesprice", "Salesprice")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Salesprice export");
				Salesprice salesprice = new Salesprice();
				salesprice.setEventDispatcher(eventDispatcher);
				salesprice.setTenant(null);
				salesprice.setName("Salesprice");
				salesprice.setUi(UI.getCurrent());
				salesprice.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(salesprice.getProgressBarArea());
				progressBars.put(salesprice.getName(), salesprice);

				// The export run is queued on the shared pool like the import.
				executorService.execute(salesprice);
				log.debug("Salesprice export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Dependent");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Dependent") + "\n(dependent.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Dependent", "Dependent","C:/OS.pos/Import/dependent.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Dependent").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Dependent", "Dependent")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Dependent import");
				Dependent dependent = new Dependent();
				dependent.setEventDispatcher(eventDispatcher);
				dependent.setTenant(null);
				dependent.setDeleteFileAfterImport(true);
				dependent.setName("Dependent");
				dependent.setUi(UI.getCurrent());
				dependent.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(dependent.getProgressBarArea());
				progressBars.put(dependent.getName(), dependent);

				// Queued; the request thread does not wait for the import.
				executorService.execute(dependent);
				log.debug("Dependent import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Dependent", "Dependent")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Dependent export");
				Dependent dependent = new Dependent();
				dependent.setEventDispatcher(eventDispatcher);
				dependent.setTenant(null);
				dependent.setName("Dependent");
				dependent.setUi(UI.getCurrent());
				dependent.setDirection(IDataInterchange.Direction.EXPORT);

				// Progress area goes under the export button of this group.
				findButtonLayout(event.getButton()).addComponent(dependent.getProgressBarArea());
				progressBars.put(dependent.getName(), dependent);

				executorService.execute(dependent);
				log.debug("Dependent export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelDependent");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("DelDependent") + "\n(deldependent.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelDependent", "DelDependent","C:/OS.pos/Import/deldependent.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "DelDependent".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelDependent", "DelDependent")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelDependent import");
				DelDependent delDependent = new DelDependent();
				delDependent.setEventDispatcher(eventDispatcher);
				// As for every job here, no tenant is set.
				delDependent.setTenant(null);
				delDependent.setDeleteFileAfterImport(true);
				delDependent.setName("DelDependent");
				delDependent.setUi(UI.getCurrent());
				delDependent.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(delDependent.getProgressBarArea());
				progressBars.put(delDependent.getName(), delDependent);

				executorService.execute(delDependent);
				log.debug("DelDependent import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelDependent", "DelDependent")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelDependent export");
				DelDependent delDependent = new DelDependent();
				delDependent.setEventDispatcher(eventDispatcher);
				delDependent.setTenant(null);
				// Export keyed "DelDependent", the same key as the import run.
				delDependent.setName("DelDependent");
				delDependent.setUi(UI.getCurrent());
				delDependent.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delDependent.getProgressBarArea());
				progressBars.put(delDependent.getName(), delDependent);

				executorService.execute(delDependent);
				log.debug("DelDependent export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Plu");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Plu") + "\n(plu.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Plu", "Plu","C:/OS.pos/Import/plu.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Plu").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Plu", "Plu")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Plu import");
				Plu plu = new Plu();
				plu.setEventDispatcher(eventDispatcher);
				plu.setTenant(null);
				plu.setDeleteFileAfterImport(true);
				// "Plu" is the name receiveEvent must receive as topic for the area to be cleared.
				plu.setName("Plu");
				plu.setUi(UI.getCurrent());
				plu.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(plu.getProgressBarArea());
				progressBars.put(plu.getName(), plu);

				executorService.execute(plu);
				log.debug("Plu import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Plu", "Plu")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Plu export");
				Plu plu = new Plu();
				plu.setEventDispatcher(eventDispatcher);
				plu.setTenant(null);
				plu.setName("Plu");
				plu.setUi(UI.getCurrent());
				// EXPORT, and no delete flag, for the outgoing run.
				plu.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(plu.getProgressBarArea());
				progressBars.put(plu.getName(), plu);

				executorService.execute(plu);
				log.debug("Plu export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelMplu");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The caption key contains a space and is not the job name: the caption becomes
		// translate("Delete PLU") + "\n(delplus.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelMplu", "Delete PLU","C:/OS.pos/Import/delplus.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Delete PLU"); the key with the space is
		// passed to translate unchanged.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelMplu", "Delete PLU")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelMplu import");
				DelMplu delMplu = new DelMplu();
				delMplu.setEventDispatcher(eventDispatcher);
				delMplu.setTenant(null);
				delMplu.setDeleteFileAfterImport(true);
				delMplu.setName("DelMplu");
				// The UI must be read here on the request thread.
				delMplu.setUi(UI.getCurrent());
				delMplu.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(delMplu.getProgressBarArea());
				progressBars.put(delMplu.getName(), delMplu);

				executorService.execute(delMplu);
				log.debug("DelMplu import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("Delete PLU").
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelMplu", "Delete PLU")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelMplu export");
				DelMplu delMplu = new DelMplu();
				delMplu.setEventDispatcher(eventDispatcher);
				delMplu.setTenant(null);
				delMplu.setName("DelMplu");
				delMplu.setUi(UI.getCurrent());
				delMplu.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delMplu.getProgressBarArea());
				progressBars.put(delMplu.getName(), delMplu);

				executorService.execute(delMplu);
				log.debug("DelMplu export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Mempty");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The file name is not the job name: the caption becomes translate("Mempty") +
		// "\n(empty.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Mempty", "Mempty","C:/OS.pos/Import/empty.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "Mempty".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Mempty", "Mempty")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Mempty import");
				Mempty mempty = new Mempty();
				mempty.setEventDispatcher(eventDispatcher);
				mempty.setTenant(null);
				mempty.setDeleteFileAfterImport(true);
				mempty.setName("Mempty");
				mempty.setUi(UI.getCurrent());
				mempty.setDirection(IDataInterchange.Direction.IMPORT);

				// The progress area is appended below the import button of this group.
				findButtonLayout(event.getButton()).addComponent(mempty.getProgressBarArea());
				progressBars.put(mempty.getName(), mempty);

				executorService.execute(mempty);
				log.debug("Mempty import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Mempty", "Mempty")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Mempty export");
				Mempty mempty = new Mempty();
				mempty.setEventDispatcher(eventDispatcher);
				mempty.setTenant(null);
				mempty.setName("Mempty");
				mempty.setUi(UI.getCurrent());
				mempty.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(mempty.getProgressBarArea());
				// The later of an import and an export for "Mempty" holds the single map slot.
				progressBars.put(mempty.getName(), mempty);

				executorService.execute(mempty);
				log.debug("Mempty export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelMempty");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("DelMempty") + "\n(delempties.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelMempty", "DelMempty","C:/OS.pos/Import/delempties.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("DelMempty").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelMempty", "DelMempty")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelMempty import");
				DelMempty delMempty = new DelMempty();
				delMempty.setEventDispatcher(eventDispatcher);
				delMempty.setTenant(null);
				delMempty.setDeleteFileAfterImport(true);
				delMempty.setName("DelMempty");
				delMempty.setUi(UI.getCurrent());
				delMempty.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(delMempty.getProgressBarArea());
				// Stored before execute, so an immediate FINISHED event for "DelMempty" still
				// finds it.
				progressBars.put(delMempty.getName(), delMempty);

				executorService.execute(delMempty);
				log.debug("DelMempty import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelMempty", "DelMempty")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelMempty export");
				DelMempty delMempty = new DelMempty();
				delMempty.setEventDispatcher(eventDispatcher);
				delMempty.setTenant(null);
				delMempty.setName("DelMempty");
				delMempty.setUi(UI.getCurrent());
				delMempty.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delMempty.getProgressBarArea());
				progressBars.put(delMempty.getName(), delMempty);

				// The export is queued on the same ten-thread pool.
				executorService.execute(delMempty);
				log.debug("DelMempty export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Supplier");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Supplier") + "\n(supplier.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Supplier", "Supplier","C:/OS.pos/Import/supplier.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "Supplier".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Supplier", "Supplier")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Supplier import");
				Supplier supplier = new Supplier();
				supplier.setEventDispatcher(eventDispatcher);
				supplier.setTenant(null);
				supplier.setDeleteFileAfterImport(true);
				supplier.setName("Supplier");
				supplier.setUi(UI.getCurrent());
				supplier.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(supplier.getProgressBarArea());
				progressBars.put(supplier.getName(), supplier);

				// Handed to the pool; the handler returns once the job is queued.
				executorService.execute(supplier);
				log.debug("Supplier import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Supplier", "Supplier")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Supplier export");
				Supplier supplier = new Supplier();
				supplier.setEventDispatcher(eventDispatcher);
				supplier.setTenant(null);
				supplier.setName("Supplier");
				supplier.setUi(UI.getCurrent());
				supplier.setDirection(IDataInterchange.Direction.EXPORT);

				// Puts the export progress under this group's export button.
				findButtonLayout(event.getButton()).addComponent(supplier.getProgressBarArea());
				progressBars.put(supplier.getName(), supplier);

				executorService.execute(supplier);
				log.debug("Supplier export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ExclusiveProductGroup");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("ExclusiveProductGroup") + "\n(exclusiveproductgroup.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ExclusiveProductGroup", "ExclusiveProductGroup","C:/OS.pos/Import/exclusiveproductgroup.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("ExclusiveProductGroup").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ExclusiveProductGroup", "ExclusiveProductGroup")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ExclusiveProductGroup import");
				ExclusiveProductGroup exclusiveProductGroup = new ExclusiveProductGroup();
				exclusiveProductGroup.setEventDispatcher(eventDispatcher);
				exclusiveProductGroup.setTenant(null);
				// Import-only delete flag.
				exclusiveProductGroup.setDeleteFileAfterImport(true);
				exclusiveProductGroup.setName("ExclusiveProductGroup");
				exclusiveProductGroup.setUi(UI.getCurrent());
				exclusiveProductGroup.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(exclusiveProductGroup.getProgressBarArea());
				progressBars.put(exclusiveProductGroup.getName(), exclusiveProductGroup);

				executorService.execute(exclusiveProductGroup);
				log.debug("ExclusiveProductGroup import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ExclusiveProductGroup", "ExclusiveProductGroup")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ExclusiveProductGroup export");
				ExclusiveProductGroup exclusiveProductGroup = new ExclusiveProductGroup();
				exclusiveProductGroup.setEventDispatcher(eventDispatcher);
				exclusiveProductGroup.setTenant(null);
				// Export uses the same worker name as the import, "ExclusiveProductGroup".
				exclusiveProductGroup.setName("ExclusiveProductGroup");
				exclusiveProductGroup.setUi(UI.getCurrent());
				exclusiveProductGroup.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(exclusiveProductGroup.getProgressBarArea());
				progressBars.put(exclusiveProductGroup.getName(), exclusiveProductGroup);

				executorService.execute(exclusiveProductGroup);
				log.debug("ExclusiveProductGroup export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomersExclusiveGroup");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomersExclusiveGroup") + "\n(customersexclusivegroup.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomersExclusiveGroup", "CustomersExclusiveGroup","C:/OS.pos/Import/customersexclusivegroup.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "CustomersExclusiveGroup".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomersExclusiveGroup", "CustomersExclusiveGroup")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomersExclusiveGroup import");
				CustomersExclusiveGroup customersExclusiveGroup = new CustomersExclusiveGroup();
				// The view's own dispatcher is given to the worker.
				customersExclusiveGroup.setEventDispatcher(eventDispatcher);
				customersExclusiveGroup.setTenant(null);
				customersExclusiveGroup.setDeleteFileAfterImport(true);
				customersExclusiveGroup.setName("CustomersExclusiveGroup");
				customersExclusiveGroup.setUi(UI.getCurrent());
				customersExclusiveGroup.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customersExclusiveGroup.getProgressBarArea());
				progressBars.put(customersExclusiveGroup.getName(), customersExclusiveGroup);

				executorService.execute(customersExclusiveGroup);
				log.debug("CustomersExclusiveGroup import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomersExclusiveGroup", "CustomersExclusiveGroup")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomersExclusiveGroup export");
				CustomersExclusiveGroup customersExclusiveGroup = new CustomersExclusiveGroup();
				customersExclusiveGroup.setEventDispatcher(eventDispatcher);
				customersExclusiveGroup.setTenant(null);
				customersExclusiveGroup.setName("CustomersExclusiveGroup");
				customersExclusiveGroup.setUi(UI.getCurrent());
				// EXPORT direction for the outgoing run.
				customersExclusiveGroup.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customersExclusiveGroup.getProgressBarArea());
				progressBars.put(customersExclusiveGroup.getName(), customersExclusiveGroup);

				executorService.execute(customersExclusiveGroup);
				log.debug("CustomersExclusiveGroup export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelCustExclusiveGroup");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("DelCustExclusiveGroup") + "\n(delcustomersexeclusivegroup.xml)", the
		// file name taken verbatim from the path.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelCustExclusiveGroup", "DelCustExclusiveGroup","C:/OS.pos/Import/delcustomersexeclusivegroup.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("DelCustExclusiveGroup").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelCustExclusiveGroup", "DelCustExclusiveGroup")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelCustExclusiveGroup import");
				DelCustExclusiveGroup delCustExclusiveGroup = new DelCustExclusiveGroup();
				delCustExclusiveGroup.setEventDispatcher(eventDispatcher);
				delCustExclusiveGroup.setTenant(null);
				delCustExclusiveGroup.setDeleteFileAfterImport(true);
				// Key and expected FINISHED topic: "DelCustExclusiveGroup".
				delCustExclusiveGroup.setName("DelCustExclusiveGroup");
				delCustExclusiveGroup.setUi(UI.getCurrent());
				delCustExclusiveGroup.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(delCustExclusiveGroup.getProgressBarArea());
				progressBars.put(delCustExclusiveGroup.getName(), delCustExclusiveGroup);

				executorService.execute(delCustExclusiveGroup);
				log.debug("DelCustExclusiveGroup import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("DelCustExclusiveGroup").
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelCustExclusiveGroup", "DelCustExclusiveGroup")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelCustExclusiveGroup export");
				DelCustExclusiveGroup delCustExclusiveGroup = new DelCustExclusiveGroup();
				delCustExclusiveGroup.setEventDispatcher(eventDispatcher);
				delCustExclusiveGroup.setTenant(null);
				delCustExclusiveGroup.setName("DelCustExclusiveGroup");
				delCustExclusiveGroup.setUi(UI.getCurrent());
				delCustExclusiveGroup.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delCustExclusiveGroup.getProgressBarArea());
				progressBars.put(delCustExclusiveGroup.getName(), delCustExclusiveGroup);

				executorService.execute(delCustExclusiveGroup);
				log.debug("DelCustExclusiveGroup export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomersMandatoryGroup");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomersMandatoryGroup") + "\n(customersmandatorygroup.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomersMandatoryGroup", "CustomersMandatoryGroup","C:/OS.pos/Import/customersmandatorygroup.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "CustomersMandatoryGroup".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomersMandatoryGroup", "CustomersMandatoryGroup")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomersMandatoryGroup import");
				CustomersMandatoryGroup customersMandatoryGroup = new CustomersMandatoryGroup();
				customersMandatoryGroup.setEventDispatcher(eventDispatcher);
				customersMandatoryGroup.setTenant(null);
				customersMandatoryGroup.setDeleteFileAfterImport(true);
				customersMandatoryGroup.setName("CustomersMandatoryGroup");
				// UI captured on the request thread for the pool worker.
				customersMandatoryGroup.setUi(UI.getCurrent());
				customersMandatoryGroup.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customersMandatoryGroup.getProgressBarArea());
				progressBars.put(customersMandatoryGroup.getName(), customersMandatoryGroup);

				executorService.execute(customersMandatoryGroup);
				log.debug("CustomersMandatoryGroup import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomersMandatoryGroup", "CustomersMandatoryGroup")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomersMandatoryGroup export");
				CustomersMandatoryGroup customersMandatoryGroup = new CustomersMandatoryGroup();
				customersMandatoryGroup.setEventDispatcher(eventDispatcher);
				customersMandatoryGroup.setTenant(null);
				customersMandatoryGroup.setName("CustomersMandatoryGroup");
				customersMandatoryGroup.setUi(UI.getCurrent());
				customersMandatoryGroup.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customersMandatoryGroup.getProgressBarArea());
				// Replaces any stored import worker of the same name.
				progressBars.put(customersMandatoryGroup.getName(), customersMandatoryGroup);

				executorService.execute(customersMandatoryGroup);
				log.debug("CustomersMandatoryGroup export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelCustomersMandatoryGroup");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("DelCustomersMandatoryGroup") + "\n(delcustomersmandatorygroup.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelCustomersMandatoryGroup", "DelCustomersMandatoryGroup","C:/OS.pos/Import/delcustomersmandatorygroup.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("DelCustomersMandatoryGroup").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelCustomersMandatoryGroup", "DelCustomersMandatoryGroup")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelCustomersMandatoryGroup import");
				DelCustomersMandatoryGroup delCustomersMandatoryGroup = new DelCustomersMandatoryGroup();
				delCustomersMandatoryGroup.setEventDispatcher(eventDispatcher);
				delCustomersMandatoryGroup.setTenant(null);
				delCustomersMandatoryGroup.setDeleteFileAfterImport(true);
				delCustomersMandatoryGroup.setName("DelCustomersMandatoryGroup");
				delCustomersMandatoryGroup.setUi(UI.getCurrent());
				delCustomersMandatoryGroup.setDirection(IDataInterchange.Direction.IMPORT);

				// The import progress is attached to this button's wrapper layout.
				findButtonLayout(event.getButton()).addComponent(delCustomersMandatoryGroup.getProgressBarArea());
				progressBars.put(delCustomersMandatoryGroup.getName(), delCustomersMandatoryGroup);

				executorService.execute(delCustomersMandatoryGroup);
				log.debug("DelCustomersMandatoryGroup import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelCustomersMandatoryGroup", "DelCustomersMandatoryGroup")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelCustomersMandatoryGroup export");
				DelCustomersMandatoryGroup delCustomersMandatoryGroup = new DelCustomersMandatoryGroup();
				delCustomersMandatoryGroup.setEventDispatcher(eventDispatcher);
				delCustomersMandatoryGroup.setTenant(null);
				delCustomersMandatoryGroup.setName("DelCustomersMandatoryGroup");
				delCustomersMandatoryGroup.setUi(UI.getCurrent());
				delCustomersMandatoryGroup.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delCustomersMandatoryGroup.getProgressBarArea());
				progressBars.put(delCustomersMandatoryGroup.getName(), delCustomersMandatoryGroup);

				// The export is queued alongside the other jobs.
				executorService.execute(delCustomersMandatoryGroup);
				log.debug("DelCustomersMandatoryGroup export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ExcludedPayMethods");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("ExcludedPayMethods") + "\n(excludedpaymethods.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ExcludedPayMethods", "ExcludedPayMethods","C:/OS.pos/Import/excludedpaymethods.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "ExcludedPayMethods".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ExcludedPayMethods", "ExcludedPayMethods")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ExcludedPayMethods import");
				ExcludedPayMethods excludedPayMethods = new ExcludedPayMethods();
				excludedPayMethods.setEventDispatcher(eventDispatcher);
				excludedPayMethods.setTenant(null);
				excludedPayMethods.setDeleteFileAfterImport(true);
				excludedPayMethods.setName("ExcludedPayMethods");
				excludedPayMethods.setUi(UI.getCurrent());
				excludedPayMethods.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(excludedPayMethods.getProgressBarArea());
				// Entry written first, then the job is queued.
				progressBars.put(excludedPayMethods.getName(), excludedPayMethods);

				executorService.execute(excludedPayMethods);
				log.debug("ExcludedPayMethods import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ExcludedPayMethods", "ExcludedPayMethods")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ExcludedPayMethods export");
				ExcludedPayMethods excludedPayMethods = new ExcludedPayMethods();
				excludedPayMethods.setEventDispatcher(eventDispatcher);
				excludedPayMethods.setTenant(null);
				excludedPayMethods.setName("ExcludedPayMethods");
				excludedPayMethods.setUi(UI.getCurrent());
				excludedPayMethods.setDirection(IDataInterchange.Direction.EXPORT);

				// The export progress area goes under the export button.
				findButtonLayout(event.getButton()).addComponent(excludedPayMethods.getProgressBarArea());
				progressBars.put(excludedPayMethods.getName(), excludedPayMethods);

				executorService.execute(excludedPayMethods);
				log.debug("ExcludedPayMethods export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelExcludedPayMethods");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("DelExcludedPayMethods") + "\n(delexcludedpaymethods.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelExcludedPayMethods", "DelExcludedPayMethods","C:/OS.pos/Import/delexcludedpaymethods.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("DelExcludedPayMethods").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelExcludedPayMethods", "DelExcludedPayMethods")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelExcludedPayMethods import");
				DelExcludedPayMethods delExcludedPayMethods = new DelExcludedPayMethods();
				delExcludedPayMethods.setEventDispatcher(eventDispatcher);
				delExcludedPayMethods.setTenant(null);
				delExcludedPayMethods.setDeleteFileAfterImport(true);
				delExcludedPayMethods.setName("DelExcludedPayMethods");
				delExcludedPayMethods.setUi(UI.getCurrent());
				delExcludedPayMethods.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(delExcludedPayMethods.getProgressBarArea());
				progressBars.put(delExcludedPayMethods.getName(), delExcludedPayMethods);

				// Queued on the static pool shared by every instance of this view.
				executorService.execute(delExcludedPayMethods);
				log.debug("DelExcludedPayMethods import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelExcludedPayMethods", "DelExcludedPayMethods")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelExcludedPayMethods export");
				DelExcludedPayMethods delExcludedPayMethods = new DelExcludedPayMethods();
				delExcludedPayMethods.setEventDispatcher(eventDispatcher);
				delExcludedPayMethods.setTenant(null);
				// The same name as the import run, so both share one map key.
				delExcludedPayMethods.setName("DelExcludedPayMethods");
				delExcludedPayMethods.setUi(UI.getCurrent());
				delExcludedPayMethods.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delExcludedPayMethods.getProgressBarArea());
				progressBars.put(delExcludedPayMethods.getName(), delExcludedPayMethods);

				executorService.execute(delExcludedPayMethods);
				log.debug("DelExcludedPayMethods export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerCredit");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerCredit") + "\n(customercredit.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerCredit", "CustomerCredit","C:/OS.pos/Import/customercredit.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "CustomerCredit".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerCredit", "CustomerCredit")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerCredit import");
				// A fresh worker for each click of this button.
				CustomerCredit customerCredit = new CustomerCredit();
				customerCredit.setEventDispatcher(eventDispatcher);
				customerCredit.setTenant(null);
				customerCredit.setDeleteFileAfterImport(true);
				customerCredit.setName("CustomerCredit");
				customerCredit.setUi(UI.getCurrent());
				customerCredit.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customerCredit.getProgressBarArea());
				progressBars.put(customerCredit.getName(), customerCredit);

				executorService.execute(customerCredit);
				log.debug("CustomerCredit import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerCredit", "CustomerCredit")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerCredit export");
				CustomerCredit customerCredit = new CustomerCredit();
				customerCredit.setEventDispatcher(eventDispatcher);
				customerCredit.setTenant(null);
				customerCredit.setName("CustomerCredit");
				customerCredit.setUi(UI.getCurrent());
				// EXPORT direction, with no delete flag.
				customerCredit.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customerCredit.getProgressBarArea());
				progressBars.put(customerCredit.getName(), customerCredit);

				executorService.execute(customerCredit);
				log.debug("CustomerCredit export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerDeposit");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerDeposit") + "\n(customerdeposit.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerDeposit", "CustomerDeposit","C:/OS.pos/Import/customerdeposit.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("CustomerDeposit").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerDeposit", "CustomerDeposit")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerDeposit import");
				CustomerDeposit customerDeposit = new CustomerDeposit();
				customerDeposit.setEventDispatcher(eventDispatcher);
				customerDeposit.setTenant(null);
				customerDeposit.setDeleteFileAfterImport(true);
				// Map key and matching FINISHED topic: "CustomerDeposit".
				customerDeposit.setName("CustomerDeposit");
				customerDeposit.setUi(UI.getCurrent());
				customerDeposit.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customerDeposit.getProgressBarArea());
				progressBars.put(customerDeposit.getName(), customerDeposit);

				executorService.execute(customerDeposit);
				log.debug("CustomerDeposit import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("CustomerDeposit").
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerDeposit", "CustomerDeposit")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerDeposit export");
				CustomerDeposit customerDeposit = new CustomerDeposit();
				customerDeposit.setEventDispatcher(eventDispatcher);
				customerDeposit.setTenant(null);
				customerDeposit.setName("CustomerDeposit");
				customerDeposit.setUi(UI.getCurrent());
				customerDeposit.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customerDeposit.getProgressBarArea());
				progressBars.put(customerDeposit.getName(), customerDeposit);

				executorService.execute(customerDeposit);
				log.debug("CustomerDeposit export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DepositCharge");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("DepositCharge") + "\n(depositcharge.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DepositCharge", "DepositCharge","C:/OS.pos/Import/depositcharge.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "DepositCharge".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DepositCharge", "DepositCharge")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DepositCharge import");
				DepositCharge depositCharge = new DepositCharge();
				depositCharge.setEventDispatcher(eventDispatcher);
				depositCharge.setTenant(null);
				depositCharge.setDeleteFileAfterImport(true);
				depositCharge.setName("DepositCharge");
				// The current UI is captured while still on the request thread.
				depositCharge.setUi(UI.getCurrent());
				depositCharge.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(depositCharge.getProgressBarArea());
				progressBars.put(depositCharge.getName(), depositCharge);

				executorService.execute(depositCharge);
				log.debug("DepositCharge import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DepositCharge", "DepositCharge")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DepositCharge export");
				DepositCharge depositCharge = new DepositCharge();
				depositCharge.setEventDispatcher(eventDispatcher);
				depositCharge.setTenant(null);
				depositCharge.setName("DepositCharge");
				depositCharge.setUi(UI.getCurrent());
				depositCharge.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(depositCharge.getProgressBarArea());
				// The export entry replaces any import entry stored as "DepositCharge".
				progressBars.put(depositCharge.getName(), depositCharge);

				executorService.execute(depositCharge);
				log.debug("DepositCharge export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerNote");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerNote") + "\n(customernote.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerNote", "CustomerNote","C:/OS.pos/Import/customernote.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("CustomerNote").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerNote", "CustomerNote")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerNote import");
				CustomerNote customerNote = new CustomerNote();
				customerNote.setEventDispatcher(eventDispatcher);
				customerNote.setTenant(null);
				customerNote.setDeleteFileAfterImport(true);
				customerNote.setName("CustomerNote");
				customerNote.setUi(UI.getCurrent());
				customerNote.setDirection(IDataInterchange.Direction.IMPORT);

				// The progress area goes beneath this import button.
				findButtonLayout(event.getButton()).addComponent(customerNote.getProgressBarArea());
				progressBars.put(customerNote.getName(), customerNote);

				executorService.execute(customerNote);
				log.debug("CustomerNote import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerNote", "CustomerNote")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerNote export");
				CustomerNote customerNote = new CustomerNote();
				customerNote.setEventDispatcher(eventDispatcher);
				customerNote.setTenant(null);
				customerNote.setName("CustomerNote");
				customerNote.setUi(UI.getCurrent());
				customerNote.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customerNote.getProgressBarArea());
				progressBars.put(customerNote.getName(), customerNote);

				// Export queued on the shared pool.
				executorService.execute(customerNote);
				log.debug("CustomerNote export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelCustomerNote");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The caption key drops the "Del" prefix: the caption becomes translate("CustomerNote") +
		// "\n(delcustomernote.xml)", the same first line as the CustomerNote group.
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelCustomerNote", "CustomerNote","C:/OS.pos/Import/delcustomernote.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("CustomerNote"), the same text as the
		// CustomerNote import button.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelCustomerNote", "CustomerNote")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelCustomerNote import");
				DelCustomerNote delCustomerNote = new DelCustomerNote();
				delCustomerNote.setEventDispatcher(eventDispatcher);
				delCustomerNote.setTenant(null);
				delCustomerNote.setDeleteFileAfterImport(true);
				delCustomerNote.setName("DelCustomerNote");
				delCustomerNote.setUi(UI.getCurrent());
				delCustomerNote.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(delCustomerNote.getProgressBarArea());
				// Keyed "DelCustomerNote", which keeps it apart from the CustomerNote worker.
				progressBars.put(delCustomerNote.getName(), delCustomerNote);

				executorService.execute(delCustomerNote);
				log.debug("DelCustomerNote import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelCustomerNote", "CustomerNote")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelCustomerNote export");
				DelCustomerNote delCustomerNote = new DelCustomerNote();
				delCustomerNote.setEventDispatcher(eventDispatcher);
				delCustomerNote.setTenant(null);
				delCustomerNote.setName("DelCustomerNote");
				delCustomerNote.setUi(UI.getCurrent());
				delCustomerNote.setDirection(IDataInterchange.Direction.EXPORT);

				// The identity lookup returns this group's export layout, not the CustomerNote
				// group's.
				findButtonLayout(event.getButton()).addComponent(delCustomerNote.getProgressBarArea());
				progressBars.put(delCustomerNote.getName(), delCustomerNote);

				executorService.execute(delCustomerNote);
				log.debug("DelCustomerNote export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerAssortment");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerAssortment") + "\n(customerassortment.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerAssortment", "CustomerAssortment","C:/OS.pos/Import/customerassortment.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "CustomerAssortment".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerAssortment", "CustomerAssortment")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerAssortment import");
				CustomerAssortment customerAssortment = new CustomerAssortment();
				customerAssortment.setEventDispatcher(eventDispatcher);
				customerAssortment.setTenant(null);
				customerAssortment.setDeleteFileAfterImport(true);
				customerAssortment.setName("CustomerAssortment");
				customerAssortment.setUi(UI.getCurrent());
				customerAssortment.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customerAssortment.getProgressBarArea());
				progressBars.put(customerAssortment.getName(), customerAssortment);

				// Queued; the request returns immediately.
				executorService.execute(customerAssortment);
				log.debug("CustomerAssortment import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerAssortment", "CustomerAssortment")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerAssortment export");
				CustomerAssortment customerAssortment = new CustomerAssortment();
				customerAssortment.setEventDispatcher(eventDispatcher);
				customerAssortment.setTenant(null);
				// Same worker name as the import, "CustomerAssortment".
				customerAssortment.setName("CustomerAssortment");
				customerAssortment.setUi(UI.getCurrent());
				customerAssortment.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customerAssortment.getProgressBarArea());
				progressBars.put(customerAssortment.getName(), customerAssortment);

				executorService.execute(customerAssortment);
				log.debug("CustomerAssortment export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DelCustomerAssortment");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("DelCustomerAssortment") + "\n(delcustomerassortment.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("DelCustomerAssortment", "DelCustomerAssortment","C:/OS.pos/Import/delcustomerassortment.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("DelCustomerAssortment").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "DelCustomerAssortment", "DelCustomerAssortment")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelCustomerAssortment import");
				DelCustomerAssortment delCustomerAssortment = new DelCustomerAssortment();
				delCustomerAssortment.setEventDispatcher(eventDispatcher);
				delCustomerAssortment.setTenant(null);
				// Import-only delete flag.
				delCustomerAssortment.setDeleteFileAfterImport(true);
				delCustomerAssortment.setName("DelCustomerAssortment");
				delCustomerAssortment.setUi(UI.getCurrent());
				delCustomerAssortment.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(delCustomerAssortment.getProgressBarArea());
				progressBars.put(delCustomerAssortment.getName(), delCustomerAssortment);

				executorService.execute(delCustomerAssortment);
				log.debug("DelCustomerAssortment import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "DelCustomerAssortment", "DelCustomerAssortment")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DelCustomerAssortment export");
				DelCustomerAssortment delCustomerAssortment = new DelCustomerAssortment();
				delCustomerAssortment.setEventDispatcher(eventDispatcher);
				delCustomerAssortment.setTenant(null);
				delCustomerAssortment.setName("DelCustomerAssortment");
				delCustomerAssortment.setUi(UI.getCurrent());
				// EXPORT direction for the outgoing run.
				delCustomerAssortment.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(delCustomerAssortment.getProgressBarArea());
				progressBars.put(delCustomerAssortment.getName(), delCustomerAssortment);

				executorService.execute(delCustomerAssortment);
				log.debug("DelCustomerAssortment export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerMultiGroup");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerMultiGroup") + "\n(customermultigroup.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerMultiGroup", "CustomerMultiGroup","C:/OS.pos/Import/customermultigroup.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "CustomerMultiGroup".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerMultiGroup", "CustomerMultiGroup")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerMultiGroup import");
				CustomerMultiGroup customerMultiGroup = new CustomerMultiGroup();
				customerMultiGroup.setEventDispatcher(eventDispatcher);
				// Null tenant, as for all jobs in this view.
				customerMultiGroup.setTenant(null);
				customerMultiGroup.setDeleteFileAfterImport(true);
				customerMultiGroup.setName("CustomerMultiGroup");
				customerMultiGroup.setUi(UI.getCurrent());
				customerMultiGroup.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customerMultiGroup.getProgressBarArea());
				progressBars.put(customerMultiGroup.getName(), customerMultiGroup);

				executorService.execute(customerMultiGroup);
				log.debug("CustomerMultiGroup import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("CustomerMultiGroup").
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerMultiGroup", "CustomerMultiGroup")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerMultiGroup export");
				CustomerMultiGroup customerMultiGroup = new CustomerMultiGroup();
				customerMultiGroup.setEventDispatcher(eventDispatcher);
				customerMultiGroup.setTenant(null);
				customerMultiGroup.setName("CustomerMultiGroup");
				customerMultiGroup.setUi(UI.getCurrent());
				customerMultiGroup.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customerMultiGroup.getProgressBarArea());
				progressBars.put(customerMultiGroup.getName(), customerMultiGroup);

				executorService.execute(customerMultiGroup);
				log.debug("CustomerMultiGroup export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerMultiGroupHed");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerMultiGroupHed") + "\n(customermultigrouphed.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerMultiGroupHed", "CustomerMultiGroupHed","C:/OS.pos/Import/customermultigrouphed.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("CustomerMultiGroupHed").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerMultiGroupHed", "CustomerMultiGroupHed")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerMultiGroupHed import");
				CustomerMultiGroupHed customerMultiGroupHed = new CustomerMultiGroupHed();
				customerMultiGroupHed.setEventDispatcher(eventDispatcher);
				customerMultiGroupHed.setTenant(null);
				customerMultiGroupHed.setDeleteFileAfterImport(true);
				// "CustomerMultiGroupHed" is the key removeProgressBar will look up.
				customerMultiGroupHed.setName("CustomerMultiGroupHed");
				customerMultiGroupHed.setUi(UI.getCurrent());
				customerMultiGroupHed.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customerMultiGroupHed.getProgressBarArea());
				progressBars.put(customerMultiGroupHed.getName(), customerMultiGroupHed);

				executorService.execute(customerMultiGroupHed);
				log.debug("CustomerMultiGroupHed import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerMultiGroupHed", "CustomerMultiGroupHed")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerMultiGroupHed export");
				CustomerMultiGroupHed customerMultiGroupHed = new CustomerMultiGroupHed();
				customerMultiGroupHed.setEventDispatcher(eventDispatcher);
				customerMultiGroupHed.setTenant(null);
				customerMultiGroupHed.setName("CustomerMultiGroupHed");
				customerMultiGroupHed.setUi(UI.getCurrent());
				customerMultiGroupHed.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customerMultiGroupHed.getProgressBarArea());
				// Replaces an import entry of the same name, if one is stored.
				progressBars.put(customerMultiGroupHed.getName(), customerMultiGroupHed);

				executorService.execute(customerMultiGroupHed);
				log.debug("CustomerMultiGroupHed export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerGroupMember");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerGroupMember") + "\n(customergroupmember.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerGroupMember", "CustomerGroupMember","C:/OS.pos/Import/customergroupmember.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "CustomerGroupMember".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerGroupMember", "CustomerGroupMember")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroupMember import");
				CustomerGroupMember customerGroupMember = new CustomerGroupMember();
				customerGroupMember.setEventDispatcher(eventDispatcher);
				customerGroupMember.setTenant(null);
				customerGroupMember.setDeleteFileAfterImport(true);
				customerGroupMember.setName("CustomerGroupMember");
				// UI captured here for use by the worker thread.
				customerGroupMember.setUi(UI.getCurrent());
				customerGroupMember.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(customerGroupMember.getProgressBarArea());
				progressBars.put(customerGroupMember.getName(), customerGroupMember);

				executorService.execute(customerGroupMember);
				log.debug("CustomerGroupMember import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerGroupMember", "CustomerGroupMember")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroupMember export");
				CustomerGroupMember customerGroupMember = new CustomerGroupMember();
				customerGroupMember.setEventDispatcher(eventDispatcher);
				customerGroupMember.setTenant(null);
				customerGroupMember.setName("CustomerGroupMember");
				customerGroupMember.setUi(UI.getCurrent());
				customerGroupMember.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(customerGroupMember.getProgressBarArea());
				progressBars.put(customerGroupMember.getName(), customerGroupMember);

				// The export is queued like every other job.
				executorService.execute(customerGroupMember);
				log.debug("CustomerGroupMember export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerGroupHead");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerGroupHead") + "\n(customergrouphead.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("CustomerGroupHead", "CustomerGroupHead","C:/OS.pos/Import/customergrouphead.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("CustomerGroupHead").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "CustomerGroupHead", "CustomerGroupHead")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroupHead import");
				CustomerGroupHead customerGroupHead = new CustomerGroupHead();
				customerGroupHead.setEventDispatcher(eventDispatcher);
				customerGroupHead.setTenant(null);
				customerGroupHead.setDeleteFileAfterImport(true);
				customerGroupHead.setName("CustomerGroupHead");
				customerGroupHead.setUi(UI.getCurrent());
				customerGroupHead.setDirection(IDataInterchange.Direction.IMPORT);

				// Progress is attached under this import button.
				findButtonLayout(event.getButton()).addComponent(customerGroupHead.getProgressBarArea());
				progressBars.put(customerGroupHead.getName(), customerGroupHead);

				executorService.execute(customerGroupHead);
				log.debug("CustomerGroupHead import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "CustomerGroupHead", "CustomerGroupHead")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroupHead export");
				CustomerGroupHead customerGroupHead = new CustomerGroupHead();
				customerGroupHead.setEventDispatcher(eventDispatcher);
				customerGroupHead.setTenant(null);
				customerGroupHead.setName("CustomerGroupHead");
				customerGroupHead.setUi(UI.getCurrent());
				customerGroupHead.setDirection(IDataInterchange.Direction.EXPORT);

				// Export progress goes under the export button.
				findButtonLayout(event.getButton()).addComponent(customerGroupHead.getProgressBarArea());
				progressBars.put(customerGroupHead.getName(), customerGroupHead);

				executorService.execute(customerGroupHead);
				log.debug("CustomerGroupHead export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("SystemproductReason");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("SystemproductReason") + "\n(systemproductreason.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("SystemproductReason", "SystemproductReason","C:/OS.pos/Import/systemproductreason.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "SystemproductReason".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "SystemproductReason", "SystemproductReason")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed SystemproductReason import");
				SystemproductReason systemproductReason = new SystemproductReason();
				systemproductReason.setEventDispatcher(eventDispatcher);
				systemproductReason.setTenant(null);
				systemproductReason.setDeleteFileAfterImport(true);
				systemproductReason.setName("SystemproductReason");
				systemproductReason.setUi(UI.getCurrent());
				systemproductReason.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(systemproductReason.getProgressBarArea());
				// Stored before queuing, so a fast FINISHED event can still find it.
				progressBars.put(systemproductReason.getName(), systemproductReason);

				executorService.execute(systemproductReason);
				log.debug("SystemproductReason import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "SystemproductReason", "SystemproductReason")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed SystemproductReason export");
				SystemproductReason systemproductReason = new SystemproductReason();
				systemproductReason.setEventDispatcher(eventDispatcher);
				systemproductReason.setTenant(null);
				// Same name for the export, so both directions share the key.
				systemproductReason.setName("SystemproductReason");
				systemproductReason.setUi(UI.getCurrent());
				systemproductReason.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(systemproductReason.getProgressBarArea());
				progressBars.put(systemproductReason.getName(), systemproductReason);

				executorService.execute(systemproductReason);
				log.debug("SystemproductReason export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ProductSupplement");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("ProductSupplement") + "\n(productsupplement.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ProductSupplement", "ProductSupplement","C:/OS.pos/Import/productsupplement.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("ProductSupplement").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ProductSupplement", "ProductSupplement")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductSupplement import");
				ProductSupplement productSupplement = new ProductSupplement();
				productSupplement.setEventDispatcher(eventDispatcher);
				productSupplement.setTenant(null);
				productSupplement.setDeleteFileAfterImport(true);
				productSupplement.setName("ProductSupplement");
				productSupplement.setUi(UI.getCurrent());
				productSupplement.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(productSupplement.getProgressBarArea());
				progressBars.put(productSupplement.getName(), productSupplement);

				// Queued on the shared ten-thread pool.
				executorService.execute(productSupplement);
				log.debug("ProductSupplement import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ProductSupplement", "ProductSupplement")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductSupplement export");
				ProductSupplement productSupplement = new ProductSupplement();
				productSupplement.setEventDispatcher(eventDispatcher);
				productSupplement.setTenant(null);
				productSupplement.setName("ProductSupplement");
				productSupplement.setUi(UI.getCurrent());
				// EXPORT direction for the outgoing run.
				productSupplement.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(productSupplement.getProgressBarArea());
				progressBars.put(productSupplement.getName(), productSupplement);

				executorService.execute(productSupplement);
				log.debug("ProductSupplement export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ProductGroupHead");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("ProductGroupHead") + "\n(productgrouphead.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("ProductGroupHead", "ProductGroupHead","C:/OS.pos/Import/productgrouphead.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "ProductGroupHead".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "ProductGroupHead", "ProductGroupHead")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductGroupHead import");
				ProductGroupHead productGroupHead = new ProductGroupHead();
				// The worker gets the view's dispatcher.
				productGroupHead.setEventDispatcher(eventDispatcher);
				productGroupHead.setTenant(null);
				productGroupHead.setDeleteFileAfterImport(true);
				productGroupHead.setName("ProductGroupHead");
				productGroupHead.setUi(UI.getCurrent());
				productGroupHead.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(productGroupHead.getProgressBarArea());
				progressBars.put(productGroupHead.getName(), productGroupHead);

				executorService.execute(productGroupHead);
				log.debug("ProductGroupHead import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("ProductGroupHead").
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "ProductGroupHead", "ProductGroupHead")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductGroupHead export");
				ProductGroupHead productGroupHead = new ProductGroupHead();
				productGroupHead.setEventDispatcher(eventDispatcher);
				productGroupHead.setTenant(null);
				productGroupHead.setName("ProductGroupHead");
				productGroupHead.setUi(UI.getCurrent());
				productGroupHead.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(productGroupHead.getProgressBarArea());
				progressBars.put(productGroupHead.getName(), productGroupHead);

				executorService.execute(productGroupHead);
				log.debug("ProductGroupHead export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Claim");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Claim") + "\n(claim.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Claim", "Claim","C:/OS.pos/Import/claim.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Claim").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Claim", "Claim")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Claim import");
				Claim claim = new Claim();
				claim.setEventDispatcher(eventDispatcher);
				claim.setTenant(null);
				claim.setDeleteFileAfterImport(true);
				// Key and expected FINISHED topic: "Claim".
				claim.setName("Claim");
				claim.setUi(UI.getCurrent());
				claim.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(claim.getProgressBarArea());
				progressBars.put(claim.getName(), claim);

				executorService.execute(claim);
				log.debug("Claim import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Claim", "Claim")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Claim export");
				Claim claim = new Claim();
				claim.setEventDispatcher(eventDispatcher);
				claim.setTenant(null);
				claim.setName("Claim");
				claim.setUi(UI.getCurrent());
				claim.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(claim.getProgressBarArea());
				// Replaces an import entry named "Claim" if one is present.
				progressBars.put(claim.getName(), claim);

				executorService.execute(claim);
				log.debug("Claim export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Account");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Account") + "\n(account.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("Account", "Account","C:/OS.pos/Import/account.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "Account".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "Account", "Account")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Account import");
				Account account = new Account();
				account.setEventDispatcher(eventDispatcher);
				account.setTenant(null);
				account.setDeleteFileAfterImport(true);
				account.setName("Account");
				// UI captured on the request thread.
				account.setUi(UI.getCurrent());
				account.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(account.getProgressBarArea());
				progressBars.put(account.getName(), account);

				executorService.execute(account);
				log.debug("Account import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "Account", "Account")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Account export");
				Account account = new Account();
				account.setEventDispatcher(eventDispatcher);
				account.setTenant(null);
				account.setName("Account");
				account.setUi(UI.getCurrent());
				account.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(account.getProgressBarArea());
				progressBars.put(account.getName(), account);

				// The export is queued on the shared pool.
				executorService.execute(account);
				log.debug("Account export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("AwardProgram");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The caption key differs only in letter case from the job name: the caption becomes
		// translate("Awardprogram") + "\n(awardprogram.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("AwardProgram", "Awardprogram","C:/OS.pos/Import/awardprogram.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Awardprogram"), using the lower-case "p"
		// key.
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "AwardProgram", "Awardprogram")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed AwardProgram import");
				AwardProgram awardProgram = new AwardProgram();
				awardProgram.setEventDispatcher(eventDispatcher);
				awardProgram.setTenant(null);
				awardProgram.setDeleteFileAfterImport(true);
				awardProgram.setName("AwardProgram");
				awardProgram.setUi(UI.getCurrent());
				awardProgram.setDirection(IDataInterchange.Direction.IMPORT);

				// The progress area is attached under this import button.
				findButtonLayout(event.getButton()).addComponent(awardProgram.getProgressBarArea());
				progressBars.put(awardProgram.getName(), awardProgram);

				executorService.execute(awardProgram);
				log.debug("AwardProgram import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "AwardProgram", "Awardprogram")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed AwardProgram export");
				AwardProgram awardProgram = new AwardProgram();
				awardProgram.setEventDispatcher(eventDispatcher);
				awardProgram.setTenant(null);
				awardProgram.setName("AwardProgram");
				awardProgram.setUi(UI.getCurrent());
				awardProgram.setDirection(IDataInterchange.Direction.EXPORT);

				// Export progress goes under the export button of this group.
				findButtonLayout(event.getButton()).addComponent(awardProgram.getProgressBarArea());
				progressBars.put(awardProgram.getName(), awardProgram);

				executorService.execute(awardProgram);
				log.debug("AwardProgram export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("BonusPoints");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Like the group above, the key differs in case: the caption becomes
		// translate("Bonuspoints") + "\n(bonuspoints.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("BonusPoints", "Bonuspoints","C:/OS.pos/Import/bonuspoints.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Bonuspoints").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "BonusPoints", "Bonuspoints")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed BonusPoints import");
				BonusPoints bonusPoints = new BonusPoints();
				bonusPoints.setEventDispatcher(eventDispatcher);
				bonusPoints.setTenant(null);
				bonusPoints.setDeleteFileAfterImport(true);
				bonusPoints.setName("BonusPoints");
				bonusPoints.setUi(UI.getCurrent());
				bonusPoints.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(bonusPoints.getProgressBarArea());
				// Entry stored before queuing, under the name "BonusPoints", not the caption key.
				progressBars.put(bonusPoints.getName(), bonusPoints);

				executorService.execute(bonusPoints);
				log.debug("BonusPoints import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "BonusPoints", "Bonuspoints")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed BonusPoints export");
				BonusPoints bonusPoints = new BonusPoints();
				bonusPoints.setEventDispatcher(eventDispatcher);
				bonusPoints.setTenant(null);
				// Same name, "BonusPoints", as the import run.
				bonusPoints.setName("BonusPoints");
				bonusPoints.setUi(UI.getCurrent());
				bonusPoints.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(bonusPoints.getProgressBarArea());
				progressBars.put(bonusPoints.getName(), bonusPoints);

				executorService.execute(bonusPoints);
				log.debug("BonusPoints export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PointPromotion");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("PointPromotion") + "\n(pointpromotion.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("PointPromotion", "PointPromotion","C:/OS.pos/Import/pointpromotion.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip keys "import" and "PointPromotion".
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "PointPromotion", "PointPromotion")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PointPromotion import");
				PointPromotion pointPromotion = new PointPromotion();
				pointPromotion.setEventDispatcher(eventDispatcher);
				pointPromotion.setTenant(null);
				pointPromotion.setDeleteFileAfterImport(true);
				pointPromotion.setName("PointPromotion");
				pointPromotion.setUi(UI.getCurrent());
				pointPromotion.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(pointPromotion.getProgressBarArea());
				progressBars.put(pointPromotion.getName(), pointPromotion);

				// Queued; the handler returns at once.
				executorService.execute(pointPromotion);
				log.debug("PointPromotion import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "PointPromotion", "PointPromotion")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PointPromotion export");
				PointPromotion pointPromotion = new PointPromotion();
				pointPromotion.setEventDispatcher(eventDispatcher);
				pointPromotion.setTenant(null);
				pointPromotion.setName("PointPromotion");
				pointPromotion.setUi(UI.getCurrent());
				// EXPORT direction for the outgoing run.
				pointPromotion.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(pointPromotion.getProgressBarArea());
				progressBars.put(pointPromotion.getName(), pointPromotion);

				executorService.execute(pointPromotion);
				log.debug("PointPromotion export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PromotionParticipants");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Last group: caption translate("PromotionParticipants") +
		// "\n(promotionparticipants.xml)".
		panels.put(buttonPanel, new ArrayList<>(Arrays.asList("PromotionParticipants", "PromotionParticipants","C:/OS.pos/Import/promotionparticipants.xml")));
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("PromotionParticipants").
		buttons.put(button, new ArrayList<>(Arrays.asList("import", "PromotionParticipants", "PromotionParticipants")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PromotionParticipants import");
				PromotionParticipants promotionParticipants = new PromotionParticipants();
				promotionParticipants.setEventDispatcher(eventDispatcher);
				promotionParticipants.setTenant(null);
				// Import-only delete flag.
				promotionParticipants.setDeleteFileAfterImport(true);
				promotionParticipants.setName("PromotionParticipants");
				promotionParticipants.setUi(UI.getCurrent());
				promotionParticipants.setDirection(IDataInterchange.Direction.IMPORT);

				findButtonLayout(event.getButton()).addComponent(promotionParticipants.getProgressBarArea());
				progressBars.put(promotionParticipants.getName(), promotionParticipants);

				executorService.execute(promotionParticipants);
				log.debug("PromotionParticipants import added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<>(Arrays.asList("export", "PromotionParticipants", "PromotionParticipants")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PromotionParticipants export");
				PromotionParticipants promotionParticipants = new PromotionParticipants();
				promotionParticipants.setEventDispatcher(eventDispatcher);
				promotionParticipants.setTenant(null);
				promotionParticipants.setName("PromotionParticipants");
				promotionParticipants.setUi(UI.getCurrent());
				promotionParticipants.setDirection(IDataInterchange.Direction.EXPORT);

				findButtonLayout(event.getButton()).addComponent(promotionParticipants.getProgressBarArea());
				// Replaces any import entry stored under "PromotionParticipants".
				progressBars.put(promotionParticipants.getName(), promotionParticipants);

				executorService.execute(promotionParticipants);
				log.debug("PromotionParticipants export added to executor queue");
			}
		});

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		// Applied after every group is in place; the undefined size lets the menu grow to fit all
		// groups inside the full-size menu panel.
		menu.addStyleName("menu");
		menu.setSizeUndefined();
	}


	/**
	 * Has no body; all widgets are built in createView.
	 */
	public void createComponents() {

	}

	/**
	 * Callback for user locale changes, registered in activate. Each text comes from
	 * dslMetadataService.translate with the locale's language tag and a key; for example,
	 * Locale.GERMANY gives the tag "de-DE". The null checks let the call arrive before createView
	 * has built the logo and the maps, in which case nothing is changed.
	 */
	public void localeChanged(Locale locale) {
		if (logo != null) {
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(),
					"PosSupply"));
		}
		// Panels are refreshed inside this check because createView creates buttons and panels
		// together, so a non-null buttons map means panels is also non-null.
		if (buttons != null) {
			for (Button b : buttons.keySet()) {
				// Entry 1, the job name, is skipped. The tooltip joins the translated direction
				// key and the translated text key with one space, for example translate("export")
				// + " " + translate("Customers") for the CustomerM export button.
				ArrayList<String> i18nKeys = buttons.get(b);
				b.setDescription(dslMetadataService.translate(
						locale.toLanguageTag(), i18nKeys.get(0))
						+ " "
						+ dslMetadataService.translate(locale.toLanguageTag(),
								i18nKeys.get(2)));

			}
			// Every placeholder caption set in createView is overwritten here.
			for (Panel p : panels.keySet()) {
				ArrayList<String> i18nKeys = panels.get(p);
				// Entry 0 of a panel list is not read; the first caption line is the translation
				// of entry 1.
				String caption1 = dslMetadataService.translate(
						locale.toLanguageTag(), i18nKeys.get(1));
				// the caption shows the last path segment of the file URL
				String[] fileURL = i18nKeys.get(2).split("/");
				// For a path that contains no "/", the split returns the whole string, which then
				// becomes the file part. For a path ending in "/grouprebate.xml" the result is
				// "grouprebate.xml".
				String caption2 = fileURL[fileURL.length - 1];
				// Example: for the CustomerM panel this gives the translation of "Customers", a
				// newline, then "(customersm.xml)".
				p.setCaption(caption1 + "\n(" + caption2 + ")");
			}
		}

	}

	/**
	 * Called by the dispatcher for each event once activate has registered this view. Only
	 * FINISHED is acted on, and its topic is taken as a worker name, so removal happens only when
	 * the topic equals the name set in the click handler, for example "Tare". Every other command
	 * falls to the default branch and is ignored.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent evt) {
		switch (evt.getCommand()) {
		case FINISHED:
			removeProgressBar(evt.getTopic());
			break;
		default:
			break;
		}

	}

	/**
	 * Reports whether a worker with this name is currently recorded, by comparing it with each key
	 * in progressBars; for a non-null name the result equals progressBars.containsKey. With an
	 * empty map it returns false for any argument; a null name throws on the equals call as soon
	 * as one entry exists.
	 */
	public boolean isDuplicate(String workerName) {
		boolean result = false;
		for (String pb : progressBars.keySet()) {
			if (workerName.equals(pb)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Finds the vertical layout that wraps a given button by scanning each panel's horizontal
	 * collector and comparing each layout's first child by identity. The casts hold because
	 * createView puts only a HorizontalLayout into each panel, and only VerticalLayouts that start
	 * with their button into each collector. Progress areas added later sit at index 1 or above,
	 * so they never affect the index 0 check. Returns null when the button is in no recorded
	 * panel.
	 */
	public VerticalLayout findButtonLayout(Button button) {
		for (Panel view : panels.keySet()) {
			HorizontalLayout buttonCollector = (HorizontalLayout) view
					.getContent();
			// Each collector holds two layouts, the import one and then the export one.
			int count = buttonCollector.getComponentCount();
			for (int i = 0; i < count; i++) {
				VerticalLayout buttonLayout = (VerticalLayout) buttonCollector
						.getComponent(i);
				Button b = (Button) buttonLayout.getComponent(0);
				// Compared by reference, so each button resolves to exactly the layout it was
				// added to.
				if (b == button) {
					return buttonLayout;
				}
			}
		}
		return null;
	}

	/**
	 * Undoes what a click handler set up for a named worker: the worker's progress area is
	 * detached from its parent, which is the button's vertical layout, and the map entry is
	 * dropped. Unknown names are ignored, so a FINISHED event with a topic not started from this
	 * view changes nothing.
	 */
	public void removeProgressBar(String workerName) {
		if (progressBars.containsKey(workerName)) {
			WorkerThreadRunnable worker = progressBars.get(workerName);
			// The parent is cast to VerticalLayout because the click handler added the area to the
			// layout returned by findButtonLayout.
			VerticalLayout mainPanel = (VerticalLayout) (worker
					.getProgressBarArea().getParent());
			mainPanel.removeComponent(worker.getProgressBarArea());
			// After removal, isDuplicate reports false for this name again.
			progressBars.remove(workerName);
		}
	}

	/**
	 * Acts on a STOPPING event, checking only the event type and not which bundle is stopping. It
	 * shuts down the static pool, so queued and running jobs may finish but no new job is
	 * accepted, then blocks for up to 10 seconds. Because the pool is shared, this affects every
	 * instance of the view; the next createView builds a fresh pool.
	 */
	@Override
	public void bundleChanged(BundleEvent event) {
		if (event.getType() == BundleEvent.STOPPING) {
			log.debug("bundle is stopping");
			if (executorService != null) {
				executorService.shutdown();
				try {
					// Waits at most 10 seconds; jobs still running after that are not forced to
					// stop, and the method goes on.
					executorService.awaitTermination(10L, java.util.concurrent.TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					log.debug("executor interrupted! Did not terminate in time!", 
							e);
				}
			}
			log.debug("all executors finished");
		}
	}

	/**
	 * Runs after injection, so user and eventDispatcher are set. The base class initView is called
	 * first; then this view registers for locale changes and dispatcher events, which deactivate
	 * removes again.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Reverses activate and the bundle listener added in createView, then lets the base class
	 * destroy the view. The static pool is not shut down here; only bundleChanged does that.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		// One removal is enough, because the context keeps the listener only once despite the two
		// add calls in createView.
		FrameworkUtil.getBundle(getClass()).getBundleContext().removeBundleListener(this);
		super.destroyView();
	}

	/**
	 * Called by the e4 framework on focus. The walk starts at the view's parent; if no ancestor is
	 * a Panel it ends at null and focus is left unchanged.
	 */
	@Focus
	public void setFocus() {
		// walk up to the nearest enclosing panel and focus it
		Object o = getParent();
		// The loop stops at the first Panel or at a component without a parent.
		while (!(o instanceof Panel) && o != null) {
			o = ((Component) o).getParent();
		}
		if (o != null) {
			((Panel) o).focus();
		}
	}

	/**
	 * Returns the last value given to setLastRefresh, or 0 if it was never called.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the value as given, without any range or order check.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * Looks up the ISession stored in this view's Eclipse context; returns null when there is no
	 * context or the context holds no session.
	 */
	public ISession getSession() {
		ISession result = null;
		IEclipseContext context = getContext();
		if (context != null) {
			result = (ISession) context.get(ISession.class);
		}
		return result;
	}
}
