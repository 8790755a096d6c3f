/*
 * Builds a Vaadin sidebar of captioned panels, each holding an import and an export button, and
 * runs the chosen data interchange on a shared thread pool while its progress area sits under the
 * pressed button. createView fills two maps that tie buttons and panels to translation keys, and
 * localeChanged reads them to rewrite tooltips and captions for the user's locale. A click creates
 * a fresh worker, records it in progressBars under its name and queues it on the static executor.
 * receiveEvent removes that progress area when a FINISHED event with the matching topic arrives,
 * and a bundle STOPPING event shuts the pool down.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.Button;
import com.vaadin.ui.Button.ClickListener;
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
import org.eclipse.osbp.datainterchange.api.IDataInterchange.Direction;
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
import java.util.Set;
import java.util.concurrent.TimeUnit;
import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.osgi.framework.BundleEvent;

/**
 * Implements four callbacks: BundleListener to stop the pool, UserLocaleListener to relabel the
 * UI, SynchronizingReceiver to clear finished progress areas, and IE4Focusable, which createView
 * publishes in the Eclipse context.
 */
@SuppressWarnings("serial")
public class BaseSupplyTriggerView extends AbstractHybridVaaclipseView implements BundleListener, IUser.UserLocaleListener,
		IEventDispatcher.SynchronizingReceiver, IE4Focusable {

	/**
	 * Root column added to the parent. It holds the branding area on top and the scrolling menu
	 * panel below, which takes all spare height through its expand ratio.
	 */
	private VerticalLayout sidebar;

	private static final Logger log = LoggerFactory.getLogger(BaseSupplyTriggerView.class);
	/**
	 * CssLayout inside menuPanel that receives the interchange panels in the order createView
	 * builds them.
	 */
	private CssLayout menu;
	/**
	 * Wraps menu; full size plus expand ratio 1 inside the sidebar let it fill the remaining
	 * height, so a long menu scrolls inside this panel instead of stretching the page.
	 */
	private Panel menuPanel;
	/**
	 * Holds the logo label, whose text localeChanged sets from the translated BaseSupply key.
	 */
	private CssLayout branding;

	@Inject
	private IPersistenceService persistenceService;
	/**
	 * Workers started from this view, keyed by the name passed to setName. An entry lives from the
	 * click until removeProgressBar drops it. Map.put replaces a worker stored under the same
	 * name, for example an export started while the import of that interchange is still listed,
	 * and the older one can then no longer be reached through this map.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;
	/**
	 * Static, so every instance of this view loaded by the same class loader shares one pool.
	 * createView rebuilds it when it is missing or shut down, and bundleChanged shuts it down.
	 */
	private static ExecutorService executorService;

	/**
	 * Supplies translate(languageTag, key), used by localeChanged for the logo, the button
	 * tooltips and the panel captions.
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;

	/**
	 * Passed to each worker by the click handlers and, in activate, given this view as a receiver,
	 * so workers and view share the same dispatcher instance.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	@Inject
	private IBlobService blobService;

	/**
	 * Source of locale notifications; activate subscribes this view and deactivate unsubscribes
	 * it.
	 */
	@Inject
	private IUser user;

	/**
	 * Null until createView runs, which is why localeChanged tests it before use.
	 */
	private Label logo;

	/**
	 * Per button, a three-element list: index 0 is the direction key "import" or "export", index 1
	 * the interchange name, index 2 the translation key. localeChanged reads indexes 0 and 2 to
	 * build the tooltip.
	 */
	private Map<Button, ArrayList<String>> buttons;

	/**
	 * Per panel, a three-element list: index 0 is the interchange name, index 1 the translation
	 * key for the caption, index 2 the file path whose last segment localeChanged shows in
	 * brackets.
	 */
	private Map<Panel, ArrayList<String>> panels;

	/**
	 * Starts at 0 and is read and written in this class only through the protected accessors.
	 */
	private long lastRefresh = 0;

	/**
	 * Eclipse DI supplies the parent layout, context and application, which go unchanged to the
	 * superclass; no components are built here.
	 */
	@Inject
	public BaseSupplyTriggerView(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Builds the sidebar with one panel per data interchange, each holding an
	 * import and an export button that queue the interchange for execution.
	 */
	public void createView(VerticalLayout parent) {

		// Puts this view into its own context under IE4Focusable, so a lookup of that interface in
		// the context returns this instance.
		getContext().set(IE4Focusable.class, this);

		// Both maps are recreated on each createView call, so entries from an earlier call are
		// dropped rather than merged, and localeChanged afterwards only relabels the components
		// built below.
		buttons = new HashMap<Button, ArrayList<String>>();
		panels = new HashMap<Panel, ArrayList<String>>();

		// Registers for bundle events of this class's bundle only when the bundle and its context
		// exist; FrameworkUtil.getBundle returns null when the class was not loaded from an OSGi
		// bundle.
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		if (bundle != null) {
			BundleContext ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}

		FrameworkUtil.getBundle(getClass()).getBundleContext().addBundleListener(this);

		// Reuses the static pool while it is running. A view built after bundleChanged shut it
		// down gets a new pool of 10 threads, so at most 10 interchanges run at once and further
		// clicks wait in the pool's queue.
		if (executorService == null || executorService.isShutdown()) {
			executorService = Executors.newFixedThreadPool(10);
		}
		// Starts empty; it only ever holds workers started by the buttons built below.
		progressBars = new HashMap<String, WorkerThreadRunnable>();
		sidebar = new VerticalLayout();
		menu = new CssLayout();
		branding = new CssLayout();

		menuPanel = new Panel();
		menuPanel.setSizeFull();
		// Style name, id and full size tie the parent to the osbp theme; the sidebar then gets
		// expand ratio 1 so it fills the parent.
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		sidebar.setSpacing(true);
		sidebar.setId("sidebar");

		parent.addComponent(sidebar);
		parent.setExpandRatio(sidebar, 1.0f);

		sidebar.addStyleName("osbpsidebar");
		sidebar.setSizeFull();
		sidebar.addComponent(branding);

		branding.addStyleName("branding");
		logo = new Label();

		// HTML mode makes the translated text that localeChanged writes into the logo render as
		// markup; undefined size lets the label shrink to its content.
		logo.setContentMode(ContentMode.HTML);
		logo.setSizeUndefined();

		branding.addComponent(logo);
		menuPanel.setContent(menu);
		sidebar.addComponent(menuPanel);
		// Only menuPanel expands, so the branding keeps its natural height and the menu takes the
		// rest.
		sidebar.setExpandRatio(menuPanel, 1.0f);

		// Reused for each button built below. The listeners take their button from the click
		// event, not from this variable, so reassigning it after a listener is attached does not
		// change which layout that listener finds.
		Button b;

		// Each interchange repeats one pattern: a panel whose content is a HorizontalLayout of two
		// VerticalLayouts, the first with the import button and the second with the export button.
		// Progress areas are appended under the pressed button, which findButtonLayout depends on.
		Panel buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		// Raw caption shown until localeChanged replaces it with the translated key plus the file
		// name.
		buttonPanel.setCaption("CustomerType");

		HorizontalLayout buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Worked caption: the path splits on "/" into C:, OS.pos, Import and customertype.xml, so
		// localeChanged sets the caption to translate("CustomerType") + newline +
		// "(customertype.xml)".
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("CustomerType", "CustomerType", "C:/OS.pos/Import/customertype.xml")));

		b = new NativeButton();
		// HTML content is allowed but no caption is set; the icon and os-nocaption styles give the
		// look, and the tooltip comes from localeChanged.
		b.setHtmlContentAllowed(true);
		// localeChanged turns this entry into the tooltip translate("import") + " " +
		// translate("CustomerType").
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CustomerType", "CustomerType")));
		// icon-download marks import buttons; the export buttons below use icon-upload.
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerType import");
				// A new worker for each click, so pressing twice starts two runs whose progress
				// areas stack under the same button.
				CustomerType customerType = new CustomerType();
				// Same dispatcher instance that activate registers this view with as a receiver.
				customerType.setEventDispatcher(eventDispatcher);
				customerType.setTenant(null);
				// Import handlers pass true here, apart from ProductSupplementType, which passes
				// false; export handlers do not call this setter.
				customerType.setDeleteFileAfterImport(true);
				// This name is the progressBars key, and receiveEvent only removes the progress
				// area when a FINISHED event carries it as topic.
				customerType.setName("CustomerType");
				// Captured here on the request thread: UI.getCurrent() reads a thread-local in
				// Vaadin and would give null on the executor thread that runs the worker.
				customerType.setUi(UI.getCurrent());
				customerType.setDirection(Direction.IMPORT);
				// The progress area joins the button's VerticalLayout before the worker is queued,
				// so it is in the UI before any progress can be shown. This relies on
				// findButtonLayout finding the button; its result is used directly.
				findButtonLayout(event.getButton()).addComponent(customerType.getProgressBarArea());
				// Recorded before execute so that a FINISHED event for a very short run still
				// finds the entry when removeProgressBar looks it up.
				progressBars.put(customerType.getName(), customerType);
				// execute returns at once; the worker runs on one of the pool's threads, or waits
				// in the queue while all 10 are busy.
				executorService.execute(customerType);
				log.debug("CustomerType import added to executor queue");
			}
		});
		// A VerticalLayout per button: index 0 is the button and later children are progress
		// areas, the shape findButtonLayout and removeProgressBar expect.
		VerticalLayout buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip: translate("export") + " " + translate("CustomerType").
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CustomerType", "CustomerType")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerType export");
				// The export run builds its own worker; nothing is shared with an import started
				// from the same panel except the name, and thus the progressBars key.
				CustomerType customerType = new CustomerType();
				customerType.setEventDispatcher(eventDispatcher);
				customerType.setTenant(null);
				customerType.setName("CustomerType");
				customerType.setUi(UI.getCurrent());
				customerType.setDirection(Direction.EXPORT);
				// Lands in the second VerticalLayout of this panel, so export progress shows under
				// the export button, apart from import progress.
				findButtonLayout(event.getButton()).addComponent(customerType.getProgressBarArea());
				progressBars.put(customerType.getName(), customerType);
				executorService.execute(customerType);
				log.debug("CustomerType export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		// Raw caption CustomerTypeM stays until localeChanged, which uses the CustomerType key
		// instead.
		buttonPanel.setCaption("CustomerTypeM");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Shares the CustomerType key with the first panel, so both captions begin with the same
		// translated text and differ only in the bracket, "(customertypem.xml)" here.
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("CustomerTypeM", "CustomerType", "C:/OS.pos/Import/customertypem.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Tooltip translate("import") + " " + translate("CustomerType"), identical to the first
		// panel's import tooltip.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CustomerTypeM", "CustomerType")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerTypeM import");
				CustomerTypeM customerTypeM = new CustomerTypeM();
				customerTypeM.setEventDispatcher(eventDispatcher);
				customerTypeM.setTenant(null);
				customerTypeM.setDeleteFileAfterImport(true);
				// Name CustomerTypeM keeps this worker's key and event topic apart from the
				// CustomerType worker, so both can be listed at once.
				customerTypeM.setName("CustomerTypeM");
				customerTypeM.setUi(UI.getCurrent());
				customerTypeM.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(customerTypeM.getProgressBarArea());
				progressBars.put(customerTypeM.getName(), customerTypeM);
				executorService.execute(customerTypeM);
				log.debug("CustomerTypeM import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip translate("export") + " " + translate("CustomerType").
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CustomerTypeM", "CustomerType")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerTypeM export");
				CustomerTypeM customerTypeM = new CustomerTypeM();
				customerTypeM.setEventDispatcher(eventDispatcher);
				customerTypeM.setTenant(null);
				customerTypeM.setName("CustomerTypeM");
				customerTypeM.setUi(UI.getCurrent());
				customerTypeM.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(customerTypeM.getProgressBarArea());
				progressBars.put(customerTypeM.getName(), customerTypeM);
				executorService.execute(customerTypeM);
				log.debug("CustomerTypeM export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PaymentMethod");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The caption key PaymentMethode is spelled differently from the panel name PaymentMethod;
		// translate is called with PaymentMethode, so that is the key the metadata has to provide.
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("PaymentMethod", "PaymentMethode", "C:/OS.pos/Import/paymentmethod.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// The button list repeats the PaymentMethode key at index 2, which is what the tooltip
		// uses, not the name at index 1.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "PaymentMethod", "PaymentMethode")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PaymentMethod import");
				PaymentMethod paymentMethod = new PaymentMethod();
				paymentMethod.setEventDispatcher(eventDispatcher);
				paymentMethod.setTenant(null);
				paymentMethod.setDeleteFileAfterImport(true);
				paymentMethod.setName("PaymentMethod");
				paymentMethod.setUi(UI.getCurrent());
				paymentMethod.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(paymentMethod.getProgressBarArea());
				progressBars.put(paymentMethod.getName(), paymentMethod);
				// Queued after the map entry and progress area exist, the same order as every
				// handler above, so a FINISHED event cannot arrive before there is something to
				// remove.
				executorService.execute(paymentMethod);
				log.debug("PaymentMethod import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip translate("export") + " " + translate("PaymentMethode").
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "PaymentMethod", "PaymentMethode")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PaymentMethod export");
				PaymentMethod paymentMethod = new PaymentMethod();
				paymentMethod.setEventDispatcher(eventDispatcher);
				paymentMethod.setTenant(null);
				paymentMethod.setName("PaymentMethod");
				paymentMethod.setUi(UI.getCurrent());
				paymentMethod.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(paymentMethod.getProgressBarArea());
				progressBars.put(paymentMethod.getName(), paymentMethod);
				executorService.execute(paymentMethod);
				log.debug("PaymentMethod export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PriceGroupAll");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption key PriceGroup drops the All suffix of the panel name; the bracket shows
		// pricegroupall.xml, the last of the four parts the path splits into.
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("PriceGroupAll", "PriceGroup", "C:/OS.pos/Import/pricegroupall.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Tooltip built from "import" and PriceGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "PriceGroupAll", "PriceGroup")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PriceGroupAll import");
				PriceGroupAll priceGroupAll = new PriceGroupAll();
				priceGroupAll.setEventDispatcher(eventDispatcher);
				priceGroupAll.setTenant(null);
				priceGroupAll.setDeleteFileAfterImport(true);
				priceGroupAll.setName("PriceGroupAll");
				priceGroupAll.setUi(UI.getCurrent());
				priceGroupAll.setDirection(Direction.IMPORT);
				// findButtonLayout walks the panels map to find which VerticalLayout holds this
				// exact button instance.
				findButtonLayout(event.getButton()).addComponent(priceGroupAll.getProgressBarArea());
				progressBars.put(priceGroupAll.getName(), priceGroupAll);
				executorService.execute(priceGroupAll);
				log.debug("PriceGroupAll import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip built from "export" and PriceGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "PriceGroupAll", "PriceGroup")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PriceGroupAll export");
				PriceGroupAll priceGroupAll = new PriceGroupAll();
				priceGroupAll.setEventDispatcher(eventDispatcher);
				priceGroupAll.setTenant(null);
				priceGroupAll.setName("PriceGroupAll");
				priceGroupAll.setUi(UI.getCurrent());
				priceGroupAll.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(priceGroupAll.getProgressBarArea());
				progressBars.put(priceGroupAll.getName(), priceGroupAll);
				executorService.execute(priceGroupAll);
				log.debug("PriceGroupAll export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("RebateGroupAll");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption key RebateGroup; localeChanged writes translate("RebateGroup"), a newline, then
		// "(rebategroupall.xml)".
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("RebateGroupAll", "RebateGroup", "C:/OS.pos/Import/rebategroupall.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip pairs "import" with the RebateGroup key.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "RebateGroupAll", "RebateGroup")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed RebateGroupAll import");
				RebateGroupAll rebateGroupAll = new RebateGroupAll();
				rebateGroupAll.setEventDispatcher(eventDispatcher);
				rebateGroupAll.setTenant(null);
				// Asks for deletion of the import file after the run; the export handler below
				// does not set this flag.
				rebateGroupAll.setDeleteFileAfterImport(true);
				rebateGroupAll.setName("RebateGroupAll");
				rebateGroupAll.setUi(UI.getCurrent());
				rebateGroupAll.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(rebateGroupAll.getProgressBarArea());
				progressBars.put(rebateGroupAll.getName(), rebateGroupAll);
				executorService.execute(rebateGroupAll);
				log.debug("RebateGroupAll import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip pairs "export" with RebateGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "RebateGroupAll", "RebateGroup")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed RebateGroupAll export");
				RebateGroupAll rebateGroupAll = new RebateGroupAll();
				rebateGroupAll.setEventDispatcher(eventDispatcher);
				rebateGroupAll.setTenant(null);
				rebateGroupAll.setName("RebateGroupAll");
				rebateGroupAll.setUi(UI.getCurrent());
				rebateGroupAll.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(rebateGroupAll.getProgressBarArea());
				progressBars.put(rebateGroupAll.getName(), rebateGroupAll);
				executorService.execute(rebateGroupAll);
				log.debug("RebateGroupAll export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("WeightSupplement");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Name and key are both WeightSupplement; the bracketed part is weightsupplement.xml.
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("WeightSupplement", "WeightSupplement", "C:/OS.pos/Import/weightsupplement.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// localeChanged builds translate("import") + " " + translate("WeightSupplement").
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "WeightSupplement", "WeightSupplement")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed WeightSupplement import");
				WeightSupplement weightSupplement = new WeightSupplement();
				weightSupplement.setEventDispatcher(eventDispatcher);
				weightSupplement.setTenant(null);
				weightSupplement.setDeleteFileAfterImport(true);
				weightSupplement.setName("WeightSupplement");
				// UI captured on the click thread and handed to the worker, which runs on a pool
				// thread without its own current UI.
				weightSupplement.setUi(UI.getCurrent());
				weightSupplement.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(weightSupplement.getProgressBarArea());
				progressBars.put(weightSupplement.getName(), weightSupplement);
				executorService.execute(weightSupplement);
				log.debug("WeightSupplement import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip from "export" and WeightSupplement.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "WeightSupplement", "WeightSupplement")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed WeightSupplement export");
				WeightSupplement weightSupplement = new WeightSupplement();
				weightSupplement.setEventDispatcher(eventDispatcher);
				weightSupplement.setTenant(null);
				weightSupplement.setName("WeightSupplement");
				weightSupplement.setUi(UI.getCurrent());
				weightSupplement.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(weightSupplement.getProgressBarArea());
				progressBars.put(weightSupplement.getName(), weightSupplement);
				executorService.execute(weightSupplement);
				log.debug("WeightSupplement export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ProcessingType");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption becomes translate("ProcessingType") + newline + "(processingtype.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("ProcessingType", "ProcessingType", "C:/OS.pos/Import/processingtype.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key ProcessingType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "ProcessingType", "ProcessingType")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProcessingType import");
				ProcessingType processingType = new ProcessingType();
				processingType.setEventDispatcher(eventDispatcher);
				processingType.setTenant(null);
				processingType.setDeleteFileAfterImport(true);
				processingType.setName("ProcessingType");
				processingType.setUi(UI.getCurrent());
				processingType.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(processingType.getProgressBarArea());
				progressBars.put(processingType.getName(), processingType);
				// One worker per click is queued; two quick clicks queue two workers and add two
				// progress areas under this button.
				executorService.execute(processingType);
				log.debug("ProcessingType import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key ProcessingType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "ProcessingType", "ProcessingType")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProcessingType export");
				ProcessingType processingType = new ProcessingType();
				processingType.setEventDispatcher(eventDispatcher);
				processingType.setTenant(null);
				processingType.setName("ProcessingType");
				processingType.setUi(UI.getCurrent());
				processingType.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(processingType.getProgressBarArea());
				progressBars.put(processingType.getName(), processingType);
				executorService.execute(processingType);
				log.debug("ProcessingType export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Processor");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Processor") + newline + "(processor.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("Processor", "Processor", "C:/OS.pos/Import/processor.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Processor.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Processor", "Processor")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Processor import");
				Processor processor = new Processor();
				processor.setEventDispatcher(eventDispatcher);
				processor.setTenant(null);
				processor.setDeleteFileAfterImport(true);
				processor.setName("Processor");
				processor.setUi(UI.getCurrent());
				// Direction IMPORT here and EXPORT in the sibling handler is the only setting
				// besides the delete flag that differs between the two buttons of a panel.
				processor.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(processor.getProgressBarArea());
				progressBars.put(processor.getName(), processor);
				executorService.execute(processor);
				log.debug("Processor import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Processor.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Processor", "Processor")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Processor export");
				Processor processor = new Processor();
				processor.setEventDispatcher(eventDispatcher);
				processor.setTenant(null);
				processor.setName("Processor");
				processor.setUi(UI.getCurrent());
				processor.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(processor.getProgressBarArea());
				progressBars.put(processor.getName(), processor);
				executorService.execute(processor);
				log.debug("Processor export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Rating");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Rating") + newline + "(rating.xml)".
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Rating", "Rating", "C:/OS.pos/Import/rating.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Rating.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Rating", "Rating")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Rating import");
				Rating rating = new Rating();
				rating.setEventDispatcher(eventDispatcher);
				rating.setTenant(null);
				rating.setDeleteFileAfterImport(true);
				rating.setName("Rating");
				rating.setUi(UI.getCurrent());
				rating.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(rating.getProgressBarArea());
				// Stored under "Rating"; a Rating export started before this import finishes
				// replaces the entry, as both use that key.
				progressBars.put(rating.getName(), rating);
				executorService.execute(rating);
				log.debug("Rating import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Rating.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Rating", "Rating")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Rating export");
				Rating rating = new Rating();
				rating.setEventDispatcher(eventDispatcher);
				rating.setTenant(null);
				rating.setName("Rating");
				rating.setUi(UI.getCurrent());
				rating.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(rating.getProgressBarArea());
				progressBars.put(rating.getName(), rating);
				executorService.execute(rating);
				log.debug("Rating export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("FeeGroup");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("FeeGroup") + newline + "(feegroup.xml)".
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("FeeGroup", "FeeGroup", "C:/OS.pos/Import/feegroup.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key FeeGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "FeeGroup", "FeeGroup")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed FeeGroup import");
				FeeGroup feeGroup = new FeeGroup();
				feeGroup.setEventDispatcher(eventDispatcher);
				// Tenant is set to null in both handlers of every panel in this view.
				feeGroup.setTenant(null);
				feeGroup.setDeleteFileAfterImport(true);
				feeGroup.setName("FeeGroup");
				feeGroup.setUi(UI.getCurrent());
				feeGroup.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(feeGroup.getProgressBarArea());
				progressBars.put(feeGroup.getName(), feeGroup);
				executorService.execute(feeGroup);
				log.debug("FeeGroup import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key FeeGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "FeeGroup", "FeeGroup")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed FeeGroup export");
				FeeGroup feeGroup = new FeeGroup();
				feeGroup.setEventDispatcher(eventDispatcher);
				feeGroup.setTenant(null);
				feeGroup.setName("FeeGroup");
				feeGroup.setUi(UI.getCurrent());
				feeGroup.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(feeGroup.getProgressBarArea());
				progressBars.put(feeGroup.getName(), feeGroup);
				executorService.execute(feeGroup);
				log.debug("FeeGroup export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("LicenceType");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("LicenceType") + newline + "(licencetype.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("LicenceType", "LicenceType", "C:/OS.pos/Import/licencetype.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key LicenceType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "LicenceType", "LicenceType")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed LicenceType import");
				LicenceType licenceType = new LicenceType();
				licenceType.setEventDispatcher(eventDispatcher);
				licenceType.setTenant(null);
				licenceType.setDeleteFileAfterImport(true);
				licenceType.setName("LicenceType");
				licenceType.setUi(UI.getCurrent());
				licenceType.setDirection(Direction.IMPORT);
				// The progress area is attached on the request thread before the worker is queued,
				// so the worker thread never adds it to the layout itself.
				findButtonLayout(event.getButton()).addComponent(licenceType.getProgressBarArea());
				progressBars.put(licenceType.getName(), licenceType);
				executorService.execute(licenceType);
				log.debug("LicenceType import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key LicenceType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "LicenceType", "LicenceType")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed LicenceType export");
				LicenceType licenceType = new LicenceType();
				licenceType.setEventDispatcher(eventDispatcher);
				licenceType.setTenant(null);
				licenceType.setName("LicenceType");
				licenceType.setUi(UI.getCurrent());
				licenceType.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(licenceType.getProgressBarArea());
				progressBars.put(licenceType.getName(), licenceType);
				executorService.execute(licenceType);
				log.debug("LicenceType export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CompanyAddress");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CompanyAddress") + newline + "(companyaddress.xml)".
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("CompanyAddress", "CompanyAddress", "C:/OS.pos/Import/companyaddress.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CompanyAddress.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CompanyAddress", "CompanyAddress")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CompanyAddress import");
				CompanyAddress companyAddress = new CompanyAddress();
				companyAddress.setEventDispatcher(eventDispatcher);
				companyAddress.setTenant(null);
				companyAddress.setDeleteFileAfterImport(true);
				companyAddress.setName("CompanyAddress");
				companyAddress.setUi(UI.getCurrent());
				companyAddress.setDirection(Direction.IMPORT);
				// Goes under the import button of the CompanyAddress panel, found by identity, not
				// by name.
				findButtonLayout(event.getButton()).addComponent(companyAddress.getProgressBarArea());
				progressBars.put(companyAddress.getName(), companyAddress);
				executorService.execute(companyAddress);
				log.debug("CompanyAddress import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CompanyAddress.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CompanyAddress", "CompanyAddress")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CompanyAddress export");
				CompanyAddress companyAddress = new CompanyAddress();
				companyAddress.setEventDispatcher(eventDispatcher);
				companyAddress.setTenant(null);
				companyAddress.setName("CompanyAddress");
				companyAddress.setUi(UI.getCurrent());
				companyAddress.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(companyAddress.getProgressBarArea());
				progressBars.put(companyAddress.getName(), companyAddress);
				executorService.execute(companyAddress);
				log.debug("CompanyAddress export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Company");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Company") + newline + "(company.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("Company", "Company", "C:/OS.pos/Import/company.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Company.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Company", "Company")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Company import");
				Company company = new Company();
				company.setEventDispatcher(eventDispatcher);
				company.setTenant(null);
				company.setDeleteFileAfterImport(true);
				// Name Company is a different key from CompanyAddress, so these two panels'
				// workers do not replace each other in progressBars.
				company.setName("Company");
				company.setUi(UI.getCurrent());
				company.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(company.getProgressBarArea());
				progressBars.put(company.getName(), company);
				executorService.execute(company);
				log.debug("Company import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Company.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Company", "Company")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Company export");
				Company company = new Company();
				company.setEventDispatcher(eventDispatcher);
				company.setTenant(null);
				company.setName("Company");
				company.setUi(UI.getCurrent());
				company.setDirection(Direction.EXPORT);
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

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Department");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Department") + newline + "(department.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("Department", "Department", "C:/OS.pos/Import/department.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Department.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Department", "Department")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Department import");
				Department department = new Department();
				department.setEventDispatcher(eventDispatcher);
				department.setTenant(null);
				department.setDeleteFileAfterImport(true);
				department.setName("Department");
				department.setUi(UI.getCurrent());
				department.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(department.getProgressBarArea());
				progressBars.put(department.getName(), department);
				// Handed to the static pool that all open instances of this view share.
				executorService.execute(department);
				log.debug("Department import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Department.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Department", "Department")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Department export");
				Department department = new Department();
				department.setEventDispatcher(eventDispatcher);
				department.setTenant(null);
				department.setName("Department");
				department.setUi(UI.getCurrent());
				department.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(department.getProgressBarArea());
				progressBars.put(department.getName(), department);
				executorService.execute(department);
				log.debug("Department export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		// The raw caption Drawercolumn shows only until localeChanged, which then looks up the key
		// "close report column".
		buttonPanel.setCaption("Drawercolumn");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The key contains spaces and the file is closecolumn.xml, unlike the name; the caption
		// becomes translate("close report column") + newline + "(closecolumn.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("Drawercolumn", "close report column", "C:/OS.pos/Import/closecolumn.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("close report column").
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Drawercolumn", "close report column")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Drawercolumn import");
				Drawercolumn drawercolumn = new Drawercolumn();
				drawercolumn.setEventDispatcher(eventDispatcher);
				drawercolumn.setTenant(null);
				drawercolumn.setDeleteFileAfterImport(true);
				drawercolumn.setName("Drawercolumn");
				drawercolumn.setUi(UI.getCurrent());
				drawercolumn.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(drawercolumn.getProgressBarArea());
				progressBars.put(drawercolumn.getName(), drawercolumn);
				executorService.execute(drawercolumn);
				log.debug("Drawercolumn import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip uses the same spaced key.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Drawercolumn", "close report column")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Drawercolumn export");
				Drawercolumn drawercolumn = new Drawercolumn();
				drawercolumn.setEventDispatcher(eventDispatcher);
				drawercolumn.setTenant(null);
				drawercolumn.setName("Drawercolumn");
				drawercolumn.setUi(UI.getCurrent());
				drawercolumn.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(drawercolumn.getProgressBarArea());
				progressBars.put(drawercolumn.getName(), drawercolumn);
				executorService.execute(drawercolumn);
				log.debug("Drawercolumn export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Entrance");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Entrance") + newline + "(entrance.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("Entrance", "Entrance", "C:/OS.pos/Import/entrance.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Entrance.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Entrance", "Entrance")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Entrance import");
				Entrance entrance = new Entrance();
				entrance.setEventDispatcher(eventDispatcher);
				entrance.setTenant(null);
				entrance.setDeleteFileAfterImport(true);
				entrance.setName("Entrance");
				entrance.setUi(UI.getCurrent());
				entrance.setDirection(Direction.IMPORT);
				// Adds to the layout returned by findButtonLayout, which is not checked for null;
				// the button must sit in a panel registered in the panels map.
				findButtonLayout(event.getButton()).addComponent(entrance.getProgressBarArea());
				progressBars.put(entrance.getName(), entrance);
				executorService.execute(entrance);
				log.debug("Entrance import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Entrance.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Entrance", "Entrance")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Entrance export");
				Entrance entrance = new Entrance();
				entrance.setEventDispatcher(eventDispatcher);
				entrance.setTenant(null);
				entrance.setName("Entrance");
				entrance.setUi(UI.getCurrent());
				entrance.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(entrance.getProgressBarArea());
				progressBars.put(entrance.getName(), entrance);
				executorService.execute(entrance);
				log.debug("Entrance export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Advertising");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Advertising") + newline + "(advertising.xml)".
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("Advertising", "Advertising", "C:/OS.pos/Import/advertising.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Advertising.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Advertising", "Advertising")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Advertising import");
				Advertising advertising = new Advertising();
				advertising.setEventDispatcher(eventDispatcher);
				advertising.setTenant(null);
				advertising.setDeleteFileAfterImport(true);
				advertising.setName("Advertising");
				advertising.setUi(UI.getCurrent());
				advertising.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(advertising.getProgressBarArea());
				// Map entry made before queuing, so a FINISHED event with topic Advertising can
				// remove the area even if the run ends at once.
				progressBars.put(advertising.getName(), advertising);
				executorService.execute(advertising);
				log.debug("Advertising import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Advertising.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Advertising", "Advertising")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Advertising export");
				Advertising advertising = new Advertising();
				advertising.setEventDispatcher(eventDispatcher);
				advertising.setTenant(null);
				advertising.setName("Advertising");
				advertising.setUi(UI.getCurrent());
				advertising.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(advertising.getProgressBarArea());
				progressBars.put(advertising.getName(), advertising);
				executorService.execute(advertising);
				log.debug("Advertising export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CashScales");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The file name scales.xml differs from the name CashScales; the bracketed part shows
		// scales.xml, since only the path decides it.
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("CashScales", "CashScales", "C:/OS.pos/Import/scales.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CashScales.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CashScales", "CashScales")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashScales import");
				CashScales cashScales = new CashScales();
				cashScales.setEventDispatcher(eventDispatcher);
				cashScales.setTenant(null);
				cashScales.setDeleteFileAfterImport(true);
				cashScales.setName("CashScales");
				// Named CashScales, which is the topic receiveEvent must see for this area to be
				// removed.
				cashScales.setUi(UI.getCurrent());
				cashScales.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(cashScales.getProgressBarArea());
				progressBars.put(cashScales.getName(), cashScales);
				executorService.execute(cashScales);
				log.debug("CashScales import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CashScales.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CashScales", "CashScales")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashScales export");
				CashScales cashScales = new CashScales();
				cashScales.setEventDispatcher(eventDispatcher);
				cashScales.setTenant(null);
				cashScales.setName("CashScales");
				cashScales.setUi(UI.getCurrent());
				cashScales.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(cashScales.getProgressBarArea());
				progressBars.put(cashScales.getName(), cashScales);
				executorService.execute(cashScales);
				log.debug("CashScales export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CashPrinter");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The bracket shows printer.xml, not the CashPrinter name, because localeChanged takes the
		// last path segment.
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("CashPrinter", "CashPrinter", "C:/OS.pos/Import/printer.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CashPrinter.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CashPrinter", "CashPrinter")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashPrinter import");
				CashPrinter cashPrinter = new CashPrinter();
				cashPrinter.setEventDispatcher(eventDispatcher);
				cashPrinter.setTenant(null);
				cashPrinter.setDeleteFileAfterImport(true);
				cashPrinter.setName("CashPrinter");
				cashPrinter.setUi(UI.getCurrent());
				cashPrinter.setDirection(Direction.IMPORT);
				// Progress area appended after the button, at index 1 or later of its
				// VerticalLayout.
				findButtonLayout(event.getButton()).addComponent(cashPrinter.getProgressBarArea());
				progressBars.put(cashPrinter.getName(), cashPrinter);
				executorService.execute(cashPrinter);
				log.debug("CashPrinter import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CashPrinter.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CashPrinter", "CashPrinter")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashPrinter export");
				CashPrinter cashPrinter = new CashPrinter();
				cashPrinter.setEventDispatcher(eventDispatcher);
				cashPrinter.setTenant(null);
				cashPrinter.setName("CashPrinter");
				cashPrinter.setUi(UI.getCurrent());
				cashPrinter.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(cashPrinter.getProgressBarArea());
				progressBars.put(cashPrinter.getName(), cashPrinter);
				executorService.execute(cashPrinter);
				log.debug("CashPrinter export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Cashier");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Cashier") + newline + "(cashier.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("Cashier", "Cashier", "C:/OS.pos/Import/cashier.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Cashier.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Cashier", "Cashier")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Cashier import");
				Cashier cashier = new Cashier();
				cashier.setEventDispatcher(eventDispatcher);
				cashier.setTenant(null);
				cashier.setDeleteFileAfterImport(true);
				cashier.setName("Cashier");
				cashier.setUi(UI.getCurrent());
				cashier.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(cashier.getProgressBarArea());
				progressBars.put(cashier.getName(), cashier);
				// Runs off the request thread, so the click returns while the import is still
				// working.
				executorService.execute(cashier);
				log.debug("Cashier import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Cashier.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Cashier", "Cashier")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Cashier export");
				Cashier cashier = new Cashier();
				cashier.setEventDispatcher(eventDispatcher);
				cashier.setTenant(null);
				cashier.setName("Cashier");
				cashier.setUi(UI.getCurrent());
				cashier.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(cashier.getProgressBarArea());
				progressBars.put(cashier.getName(), cashier);
				executorService.execute(cashier);
				log.debug("Cashier export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Users");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption key Useraccount differs from the name Users; the caption is
		// translate("Useraccount") + newline + "(users.xml)".
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Users", "Useraccount", "C:/OS.pos/Import/users.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Tooltip: translate("import") + " " + translate("Useraccount").
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Users", "Useraccount")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Users import");
				Users users = new Users();
				users.setEventDispatcher(eventDispatcher);
				users.setTenant(null);
				users.setDeleteFileAfterImport(true);
				users.setName("Users");
				users.setUi(UI.getCurrent());
				users.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(users.getProgressBarArea());
				progressBars.put(users.getName(), users);
				executorService.execute(users);
				log.debug("Users import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip uses Useraccount as well.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Users", "Useraccount")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Users export");
				Users users = new Users();
				users.setEventDispatcher(eventDispatcher);
				users.setTenant(null);
				users.setName("Users");
				users.setUi(UI.getCurrent());
				users.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(users.getProgressBarArea());
				progressBars.put(users.getName(), users);
				executorService.execute(users);
				log.debug("Users export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CashCustomer");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption key CashCustomers has a trailing s the name lacks; the bracket shows
		// cashcustomers.xml.
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("CashCustomer", "CashCustomers", "C:/OS.pos/Import/cashcustomers.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CashCustomers.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CashCustomer", "CashCustomers")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashCustomer import");
				CashCustomer cashCustomer = new CashCustomer();
				cashCustomer.setEventDispatcher(eventDispatcher);
				cashCustomer.setTenant(null);
				cashCustomer.setDeleteFileAfterImport(true);
				cashCustomer.setName("CashCustomer");
				cashCustomer.setUi(UI.getCurrent());
				cashCustomer.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(cashCustomer.getProgressBarArea());
				progressBars.put(cashCustomer.getName(), cashCustomer);
				executorService.execute(cashCustomer);
				log.debug("CashCustomer import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CashCustomers.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CashCustomer", "CashCustomers")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashCustomer export");
				CashCustomer cashCustomer = new CashCustomer();
				cashCustomer.setEventDispatcher(eventDispatcher);
				cashCustomer.setTenant(null);
				cashCustomer.setName("CashCustomer");
				cashCustomer.setUi(UI.getCurrent());
				cashCustomer.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(cashCustomer.getProgressBarArea());
				progressBars.put(cashCustomer.getName(), cashCustomer);
				executorService.execute(cashCustomer);
				log.debug("CashCustomer export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CashCustomerUpd");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CashCustomerUpd") + newline + "(cashcustomerupd.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("CashCustomerUpd", "CashCustomerUpd", "C:/OS.pos/Import/cashcustomerupd.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CashCustomerUpd.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CashCustomerUpd", "CashCustomerUpd")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashCustomerUpd import");
				CashCustomerUpd cashCustomerUpd = new CashCustomerUpd();
				cashCustomerUpd.setEventDispatcher(eventDispatcher);
				cashCustomerUpd.setTenant(null);
				cashCustomerUpd.setDeleteFileAfterImport(true);
				// A separate name from CashCustomer, so the two panels keep separate progressBars
				// entries.
				cashCustomerUpd.setName("CashCustomerUpd");
				cashCustomerUpd.setUi(UI.getCurrent());
				cashCustomerUpd.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(cashCustomerUpd.getProgressBarArea());
				progressBars.put(cashCustomerUpd.getName(), cashCustomerUpd);
				executorService.execute(cashCustomerUpd);
				log.debug("CashCustomerUpd import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CashCustomerUpd.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CashCustomerUpd", "CashCustomerUpd")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashCustomerUpd export");
				CashCustomerUpd cashCustomerUpd = new CashCustomerUpd();
				cashCustomerUpd.setEventDispatcher(eventDispatcher);
				cashCustomerUpd.setTenant(null);
				cashCustomerUpd.setName("CashCustomerUpd");
				cashCustomerUpd.setUi(UI.getCurrent());
				cashCustomerUpd.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(cashCustomerUpd.getProgressBarArea());
				progressBars.put(cashCustomerUpd.getName(), cashCustomerUpd);
				executorService.execute(cashCustomerUpd);
				log.debug("CashCustomerUpd export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("StoreGroupAll");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption key StoreGroup and file storegroup2.xml; the caption is translate("StoreGroup")
		// + newline + "(storegroup2.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("StoreGroupAll", "StoreGroup", "C:/OS.pos/Import/storegroup2.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key StoreGroup, shared by four panels.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "StoreGroupAll", "StoreGroup")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed StoreGroupAll import");
				StoreGroupAll storeGroupAll = new StoreGroupAll();
				storeGroupAll.setEventDispatcher(eventDispatcher);
				storeGroupAll.setTenant(null);
				storeGroupAll.setDeleteFileAfterImport(true);
				storeGroupAll.setName("StoreGroupAll");
				storeGroupAll.setUi(UI.getCurrent());
				storeGroupAll.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(storeGroupAll.getProgressBarArea());
				progressBars.put(storeGroupAll.getName(), storeGroupAll);
				executorService.execute(storeGroupAll);
				log.debug("StoreGroupAll import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key StoreGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "StoreGroupAll", "StoreGroup")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed StoreGroupAll export");
				StoreGroupAll storeGroupAll = new StoreGroupAll();
				storeGroupAll.setEventDispatcher(eventDispatcher);
				storeGroupAll.setTenant(null);
				storeGroupAll.setName("StoreGroupAll");
				storeGroupAll.setUi(UI.getCurrent());
				storeGroupAll.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(storeGroupAll.getProgressBarArea());
				progressBars.put(storeGroupAll.getName(), storeGroupAll);
				executorService.execute(storeGroupAll);
				log.debug("StoreGroupAll export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("StoreGroup3");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Same StoreGroup key as StoreGroupAll; only the bracketed "(storegroup3.xml)" tells the
		// captions apart.
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("StoreGroup3", "StoreGroup", "C:/OS.pos/Import/storegroup3.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip reads the same as the other StoreGroup panels.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "StoreGroup3", "StoreGroup")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed StoreGroup3 import");
				StoreGroup3 storeGroup3 = new StoreGroup3();
				storeGroup3.setEventDispatcher(eventDispatcher);
				storeGroup3.setTenant(null);
				storeGroup3.setDeleteFileAfterImport(true);
				// The distinct name StoreGroup3 is what keeps its progress entry apart from the
				// other StoreGroup panels.
				storeGroup3.setName("StoreGroup3");
				storeGroup3.setUi(UI.getCurrent());
				storeGroup3.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(storeGroup3.getProgressBarArea());
				progressBars.put(storeGroup3.getName(), storeGroup3);
				executorService.execute(storeGroup3);
				log.debug("StoreGroup3 import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key StoreGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "StoreGroup3", "StoreGroup")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed StoreGroup3 export");
				StoreGroup3 storeGroup3 = new StoreGroup3();
				storeGroup3.setEventDispatcher(eventDispatcher);
				storeGroup3.setTenant(null);
				storeGroup3.setName("StoreGroup3");
				storeGroup3.setUi(UI.getCurrent());
				storeGroup3.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(storeGroup3.getProgressBarArea());
				progressBars.put(storeGroup3.getName(), storeGroup3);
				executorService.execute(storeGroup3);
				log.debug("StoreGroup3 export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("StoreGroup5");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// StoreGroup key again; bracket "(storegroup5.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("StoreGroup5", "StoreGroup", "C:/OS.pos/Import/storegroup5.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key StoreGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "StoreGroup5", "StoreGroup")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed StoreGroup5 import");
				StoreGroup5 storeGroup5 = new StoreGroup5();
				storeGroup5.setEventDispatcher(eventDispatcher);
				storeGroup5.setTenant(null);
				storeGroup5.setDeleteFileAfterImport(true);
				storeGroup5.setName("StoreGroup5");
				storeGroup5.setUi(UI.getCurrent());
				storeGroup5.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(storeGroup5.getProgressBarArea());
				progressBars.put(storeGroup5.getName(), storeGroup5);
				executorService.execute(storeGroup5);
				log.debug("StoreGroup5 import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key StoreGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "StoreGroup5", "StoreGroup")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed StoreGroup5 export");
				StoreGroup5 storeGroup5 = new StoreGroup5();
				storeGroup5.setEventDispatcher(eventDispatcher);
				storeGroup5.setTenant(null);
				storeGroup5.setName("StoreGroup5");
				storeGroup5.setUi(UI.getCurrent());
				storeGroup5.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(storeGroup5.getProgressBarArea());
				progressBars.put(storeGroup5.getName(), storeGroup5);
				executorService.execute(storeGroup5);
				log.debug("StoreGroup5 export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("StoreGroup9");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// StoreGroup key again; bracket "(storegroup9.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("StoreGroup9", "StoreGroup", "C:/OS.pos/Import/storegroup9.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key StoreGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "StoreGroup9", "StoreGroup")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed StoreGroup9 import");
				StoreGroup9 storeGroup9 = new StoreGroup9();
				storeGroup9.setEventDispatcher(eventDispatcher);
				storeGroup9.setTenant(null);
				storeGroup9.setDeleteFileAfterImport(true);
				storeGroup9.setName("StoreGroup9");
				storeGroup9.setUi(UI.getCurrent());
				storeGroup9.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(storeGroup9.getProgressBarArea());
				progressBars.put(storeGroup9.getName(), storeGroup9);
				executorService.execute(storeGroup9);
				log.debug("StoreGroup9 import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key StoreGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "StoreGroup9", "StoreGroup")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed StoreGroup9 export");
				StoreGroup9 storeGroup9 = new StoreGroup9();
				storeGroup9.setEventDispatcher(eventDispatcher);
				storeGroup9.setTenant(null);
				storeGroup9.setName("StoreGroup9");
				storeGroup9.setUi(UI.getCurrent());
				storeGroup9.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(storeGroup9.getProgressBarArea());
				progressBars.put(storeGroup9.getName(), storeGroup9);
				executorService.execute(storeGroup9);
				log.debug("StoreGroup9 export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Stores");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Stores") + newline + "(stores.xml)".
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Stores", "Stores", "C:/OS.pos/Import/stores.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Stores.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Stores", "Stores")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Stores import");
				Stores stores = new Stores();
				stores.setEventDispatcher(eventDispatcher);
				stores.setTenant(null);
				stores.setDeleteFileAfterImport(true);
				stores.setName("Stores");
				stores.setUi(UI.getCurrent());
				stores.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(stores.getProgressBarArea());
				progressBars.put(stores.getName(), stores);
				executorService.execute(stores);
				log.debug("Stores import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Stores.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Stores", "Stores")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Stores export");
				Stores stores = new Stores();
				stores.setEventDispatcher(eventDispatcher);
				stores.setTenant(null);
				stores.setName("Stores");
				stores.setUi(UI.getCurrent());
				stores.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(stores.getProgressBarArea());
				progressBars.put(stores.getName(), stores);
				executorService.execute(stores);
				log.debug("Stores export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PluGroup");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption key PluGroupSet differs from the name PluGroup; the bracket shows plugroup.xml.
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("PluGroup", "PluGroupSet", "C:/OS.pos/Import/plugroup.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key PluGroupSet.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "PluGroup", "PluGroupSet")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PluGroup import");
				PluGroup pluGroup = new PluGroup();
				pluGroup.setEventDispatcher(eventDispatcher);
				pluGroup.setTenant(null);
				pluGroup.setDeleteFileAfterImport(true);
				pluGroup.setName("PluGroup");
				pluGroup.setUi(UI.getCurrent());
				pluGroup.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(pluGroup.getProgressBarArea());
				progressBars.put(pluGroup.getName(), pluGroup);
				executorService.execute(pluGroup);
				log.debug("PluGroup import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key PluGroupSet.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "PluGroup", "PluGroupSet")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PluGroup export");
				PluGroup pluGroup = new PluGroup();
				pluGroup.setEventDispatcher(eventDispatcher);
				pluGroup.setTenant(null);
				pluGroup.setName("PluGroup");
				pluGroup.setUi(UI.getCurrent());
				pluGroup.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(pluGroup.getProgressBarArea());
				progressBars.put(pluGroup.getName(), pluGroup);
				executorService.execute(pluGroup);
				log.debug("PluGroup export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Tax");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Tax") + newline + "(tax.xml)".
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Tax", "Tax", "C:/OS.pos/Import/tax.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Tax.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Tax", "Tax")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Tax import");
				Tax tax = new Tax();
				tax.setEventDispatcher(eventDispatcher);
				tax.setTenant(null);
				tax.setDeleteFileAfterImport(true);
				tax.setName("Tax");
				tax.setUi(UI.getCurrent());
				tax.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(tax.getProgressBarArea());
				progressBars.put(tax.getName(), tax);
				executorService.execute(tax);
				log.debug("Tax import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Tax.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Tax", "Tax")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Tax export");
				Tax tax = new Tax();
				tax.setEventDispatcher(eventDispatcher);
				tax.setTenant(null);
				tax.setName("Tax");
				tax.setUi(UI.getCurrent());
				tax.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(tax.getProgressBarArea());
				progressBars.put(tax.getName(), tax);
				executorService.execute(tax);
				log.debug("Tax export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Terminal");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Terminal") + newline + "(terminal.xml)".
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Terminal", "Terminal", "C:/OS.pos/Import/terminal.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Terminal.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Terminal", "Terminal")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Terminal import");
				Terminal terminal = new Terminal();
				terminal.setEventDispatcher(eventDispatcher);
				terminal.setTenant(null);
				terminal.setDeleteFileAfterImport(true);
				terminal.setName("Terminal");
				terminal.setUi(UI.getCurrent());
				terminal.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(terminal.getProgressBarArea());
				progressBars.put(terminal.getName(), terminal);
				executorService.execute(terminal);
				log.debug("Terminal import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Terminal.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Terminal", "Terminal")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Terminal export");
				Terminal terminal = new Terminal();
				terminal.setEventDispatcher(eventDispatcher);
				terminal.setTenant(null);
				terminal.setName("Terminal");
				terminal.setUi(UI.getCurrent());
				terminal.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(terminal.getProgressBarArea());
				progressBars.put(terminal.getName(), terminal);
				executorService.execute(terminal);
				log.debug("Terminal export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Register");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Register") + newline + "(register.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("Register", "Register", "C:/OS.pos/Import/register.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Register.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Register", "Register")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Register import");
				Register register = new Register();
				register.setEventDispatcher(eventDispatcher);
				register.setTenant(null);
				register.setDeleteFileAfterImport(true);
				register.setName("Register");
				register.setUi(UI.getCurrent());
				register.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(register.getProgressBarArea());
				progressBars.put(register.getName(), register);
				executorService.execute(register);
				log.debug("Register import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Register.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Register", "Register")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Register export");
				Register register = new Register();
				register.setEventDispatcher(eventDispatcher);
				register.setTenant(null);
				register.setName("Register");
				register.setUi(UI.getCurrent());
				register.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(register.getProgressBarArea());
				progressBars.put(register.getName(), register);
				executorService.execute(register);
				log.debug("Register export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Drawers");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Drawers") + newline + "(drawers.xml)".
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Drawers", "Drawers", "C:/OS.pos/Import/drawers.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Drawers.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Drawers", "Drawers")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Drawers import");
				Drawers drawers = new Drawers();
				drawers.setEventDispatcher(eventDispatcher);
				drawers.setTenant(null);
				drawers.setDeleteFileAfterImport(true);
				drawers.setName("Drawers");
				drawers.setUi(UI.getCurrent());
				drawers.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(drawers.getProgressBarArea());
				progressBars.put(drawers.getName(), drawers);
				executorService.execute(drawers);
				log.debug("Drawers import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Drawers.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Drawers", "Drawers")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Drawers export");
				Drawers drawers = new Drawers();
				drawers.setEventDispatcher(eventDispatcher);
				drawers.setTenant(null);
				drawers.setName("Drawers");
				drawers.setUi(UI.getCurrent());
				drawers.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(drawers.getProgressBarArea());
				progressBars.put(drawers.getName(), drawers);
				executorService.execute(drawers);
				log.debug("Drawers export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Country");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// The file is countries.xml while name and key are Country; the caption ends in
		// "(countries.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("Country", "Country", "C:/OS.pos/Import/countries.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Country.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Country", "Country")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Country import");
				Country country = new Country();
				country.setEventDispatcher(eventDispatcher);
				country.setTenant(null);
				country.setDeleteFileAfterImport(true);
				country.setName("Country");
				country.setUi(UI.getCurrent());
				country.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(country.getProgressBarArea());
				progressBars.put(country.getName(), country);
				executorService.execute(country);
				log.debug("Country import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Country.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Country", "Country")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Country export");
				Country country = new Country();
				country.setEventDispatcher(eventDispatcher);
				country.setTenant(null);
				country.setName("Country");
				country.setUi(UI.getCurrent());
				country.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(country.getProgressBarArea());
				progressBars.put(country.getName(), country);
				executorService.execute(country);
				log.debug("Country export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("LinkedDrawers");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("LinkedDrawers") + newline + "(linkeddrawers.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("LinkedDrawers", "LinkedDrawers", "C:/OS.pos/Import/linkeddrawers.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key LinkedDrawers.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "LinkedDrawers", "LinkedDrawers")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed LinkedDrawers import");
				LinkedDrawers linkedDrawers = new LinkedDrawers();
				linkedDrawers.setEventDispatcher(eventDispatcher);
				linkedDrawers.setTenant(null);
				linkedDrawers.setDeleteFileAfterImport(true);
				linkedDrawers.setName("LinkedDrawers");
				linkedDrawers.setUi(UI.getCurrent());
				linkedDrawers.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(linkedDrawers.getProgressBarArea());
				progressBars.put(linkedDrawers.getName(), linkedDrawers);
				executorService.execute(linkedDrawers);
				log.debug("LinkedDrawers import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key LinkedDrawers.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "LinkedDrawers", "LinkedDrawers")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed LinkedDrawers export");
				LinkedDrawers linkedDrawers = new LinkedDrawers();
				linkedDrawers.setEventDispatcher(eventDispatcher);
				linkedDrawers.setTenant(null);
				linkedDrawers.setName("LinkedDrawers");
				linkedDrawers.setUi(UI.getCurrent());
				linkedDrawers.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(linkedDrawers.getProgressBarArea());
				progressBars.put(linkedDrawers.getName(), linkedDrawers);
				executorService.execute(linkedDrawers);
				log.debug("LinkedDrawers export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("MandatorySupplementGroup");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("MandatorySupplementGroup") + newline +
		// "(mandatorysupplementgroup.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("MandatorySupplementGroup", "MandatorySupplementGroup", "C:/OS.pos/Import/mandatorysupplementgroup.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key MandatorySupplementGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "MandatorySupplementGroup", "MandatorySupplementGroup")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed MandatorySupplementGroup import");
				MandatorySupplementGroup mandatorySupplementGroup = new MandatorySupplementGroup();
				mandatorySupplementGroup.setEventDispatcher(eventDispatcher);
				mandatorySupplementGroup.setTenant(null);
				mandatorySupplementGroup.setDeleteFileAfterImport(true);
				mandatorySupplementGroup.setName("MandatorySupplementGroup");
				mandatorySupplementGroup.setUi(UI.getCurrent());
				mandatorySupplementGroup.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(mandatorySupplementGroup.getProgressBarArea());
				progressBars.put(mandatorySupplementGroup.getName(), mandatorySupplementGroup);
				executorService.execute(mandatorySupplementGroup);
				log.debug("MandatorySupplementGroup import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key MandatorySupplementGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "MandatorySupplementGroup", "MandatorySupplementGroup")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed MandatorySupplementGroup export");
				MandatorySupplementGroup mandatorySupplementGroup = new MandatorySupplementGroup();
				mandatorySupplementGroup.setEventDispatcher(eventDispatcher);
				mandatorySupplementGroup.setTenant(null);
				mandatorySupplementGroup.setName("MandatorySupplementGroup");
				mandatorySupplementGroup.setUi(UI.getCurrent());
				mandatorySupplementGroup.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(mandatorySupplementGroup.getProgressBarArea());
				progressBars.put(mandatorySupplementGroup.getName(), mandatorySupplementGroup);
				executorService.execute(mandatorySupplementGroup);
				log.debug("MandatorySupplementGroup export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("MandatorySupplement");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("MandatorySupplement") + newline + "(mandatorysupplement.xml)".
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("MandatorySupplement", "MandatorySupplement", "C:/OS.pos/Import/mandatorysupplement.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key MandatorySupplement.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "MandatorySupplement", "MandatorySupplement")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed MandatorySupplement import");
				MandatorySupplement mandatorySupplement = new MandatorySupplement();
				mandatorySupplement.setEventDispatcher(eventDispatcher);
				mandatorySupplement.setTenant(null);
				mandatorySupplement.setDeleteFileAfterImport(true);
				mandatorySupplement.setName("MandatorySupplement");
				mandatorySupplement.setUi(UI.getCurrent());
				mandatorySupplement.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(mandatorySupplement.getProgressBarArea());
				progressBars.put(mandatorySupplement.getName(), mandatorySupplement);
				executorService.execute(mandatorySupplement);
				log.debug("MandatorySupplement import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key MandatorySupplement.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "MandatorySupplement", "MandatorySupplement")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed MandatorySupplement export");
				MandatorySupplement mandatorySupplement = new MandatorySupplement();
				mandatorySupplement.setEventDispatcher(eventDispatcher);
				mandatorySupplement.setTenant(null);
				mandatorySupplement.setName("MandatorySupplement");
				mandatorySupplement.setUi(UI.getCurrent());
				mandatorySupplement.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(mandatorySupplement.getProgressBarArea());
				progressBars.put(mandatorySupplement.getName(), mandatorySupplement);
				executorService.execute(mandatorySupplement);
				log.debug("MandatorySupplement export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CashSlipParameter");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CashSlipParameter") + newline + "(cashslipparameter.xml)".
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("CashSlipParameter", "CashSlipParameter", "C:/OS.pos/Import/cashslipparameter.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CashSlipParameter.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CashSlipParameter", "CashSlipParameter")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashSlipParameter import");
				CashSlipParameter cashSlipParameter = new CashSlipParameter();
				cashSlipParameter.setEventDispatcher(eventDispatcher);
				cashSlipParameter.setTenant(null);
				cashSlipParameter.setDeleteFileAfterImport(true);
				cashSlipParameter.setName("CashSlipParameter");
				cashSlipParameter.setUi(UI.getCurrent());
				cashSlipParameter.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(cashSlipParameter.getProgressBarArea());
				progressBars.put(cashSlipParameter.getName(), cashSlipParameter);
				executorService.execute(cashSlipParameter);
				log.debug("CashSlipParameter import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CashSlipParameter.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CashSlipParameter", "CashSlipParameter")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CashSlipParameter export");
				CashSlipParameter cashSlipParameter = new CashSlipParameter();
				cashSlipParameter.setEventDispatcher(eventDispatcher);
				cashSlipParameter.setTenant(null);
				cashSlipParameter.setName("CashSlipParameter");
				cashSlipParameter.setUi(UI.getCurrent());
				cashSlipParameter.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(cashSlipParameter.getProgressBarArea());
				progressBars.put(cashSlipParameter.getName(), cashSlipParameter);
				executorService.execute(cashSlipParameter);
				log.debug("CashSlipParameter export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("SelectionType");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("SelectionType") + newline + "(selectiontype.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("SelectionType", "SelectionType", "C:/OS.pos/Import/selectiontype.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key SelectionType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "SelectionType", "SelectionType")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed SelectionType import");
				SelectionType selectionType = new SelectionType();
				selectionType.setEventDispatcher(eventDispatcher);
				selectionType.setTenant(null);
				selectionType.setDeleteFileAfterImport(true);
				selectionType.setName("SelectionType");
				selectionType.setUi(UI.getCurrent());
				selectionType.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(selectionType.getProgressBarArea());
				progressBars.put(selectionType.getName(), selectionType);
				executorService.execute(selectionType);
				log.debug("SelectionType import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key SelectionType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "SelectionType", "SelectionType")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed SelectionType export");
				SelectionType selectionType = new SelectionType();
				selectionType.setEventDispatcher(eventDispatcher);
				selectionType.setTenant(null);
				selectionType.setName("SelectionType");
				selectionType.setUi(UI.getCurrent());
				selectionType.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(selectionType.getProgressBarArea());
				progressBars.put(selectionType.getName(), selectionType);
				executorService.execute(selectionType);
				log.debug("SelectionType export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("SelectionTypeItem");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("SelectionTypeItem") + newline + "(selectiontypeitem.xml)".
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("SelectionTypeItem", "SelectionTypeItem", "C:/OS.pos/Import/selectiontypeitem.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key SelectionTypeItem.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "SelectionTypeItem", "SelectionTypeItem")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed SelectionTypeItem import");
				SelectionTypeItem selectionTypeItem = new SelectionTypeItem();
				selectionTypeItem.setEventDispatcher(eventDispatcher);
				selectionTypeItem.setTenant(null);
				selectionTypeItem.setDeleteFileAfterImport(true);
				selectionTypeItem.setName("SelectionTypeItem");
				selectionTypeItem.setUi(UI.getCurrent());
				selectionTypeItem.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(selectionTypeItem.getProgressBarArea());
				progressBars.put(selectionTypeItem.getName(), selectionTypeItem);
				executorService.execute(selectionTypeItem);
				log.debug("SelectionTypeItem import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key SelectionTypeItem.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "SelectionTypeItem", "SelectionTypeItem")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed SelectionTypeItem export");
				SelectionTypeItem selectionTypeItem = new SelectionTypeItem();
				selectionTypeItem.setEventDispatcher(eventDispatcher);
				selectionTypeItem.setTenant(null);
				selectionTypeItem.setName("SelectionTypeItem");
				selectionTypeItem.setUi(UI.getCurrent());
				selectionTypeItem.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(selectionTypeItem.getProgressBarArea());
				progressBars.put(selectionTypeItem.getName(), selectionTypeItem);
				executorService.execute(selectionTypeItem);
				log.debug("SelectionTypeItem export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ChangeReason");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("ChangeReason") + newline + "(changereason.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("ChangeReason", "ChangeReason", "C:/OS.pos/Import/changereason.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key ChangeReason.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "ChangeReason", "ChangeReason")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ChangeReason import");
				ChangeReason changeReason = new ChangeReason();
				changeReason.setEventDispatcher(eventDispatcher);
				changeReason.setTenant(null);
				changeReason.setDeleteFileAfterImport(true);
				changeReason.setName("ChangeReason");
				changeReason.setUi(UI.getCurrent());
				changeReason.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(changeReason.getProgressBarArea());
				progressBars.put(changeReason.getName(), changeReason);
				executorService.execute(changeReason);
				log.debug("ChangeReason import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key ChangeReason.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "ChangeReason", "ChangeReason")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ChangeReason export");
				ChangeReason changeReason = new ChangeReason();
				changeReason.setEventDispatcher(eventDispatcher);
				changeReason.setTenant(null);
				changeReason.setName("ChangeReason");
				changeReason.setUi(UI.getCurrent());
				changeReason.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(changeReason.getProgressBarArea());
				progressBars.put(changeReason.getName(), changeReason);
				executorService.execute(changeReason);
				log.debug("ChangeReason export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PriceType");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("PriceType") + newline + "(pricetype.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("PriceType", "PriceType", "C:/OS.pos/Import/pricetype.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key PriceType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "PriceType", "PriceType")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PriceType import");
				PriceType priceType = new PriceType();
				priceType.setEventDispatcher(eventDispatcher);
				priceType.setTenant(null);
				priceType.setDeleteFileAfterImport(true);
				priceType.setName("PriceType");
				priceType.setUi(UI.getCurrent());
				priceType.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(priceType.getProgressBarArea());
				progressBars.put(priceType.getName(), priceType);
				executorService.execute(priceType);
				log.debug("PriceType import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key PriceType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "PriceType", "PriceType")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PriceType export");
				PriceType priceType = new PriceType();
				priceType.setEventDispatcher(eventDispatcher);
				priceType.setTenant(null);
				priceType.setName("PriceType");
				priceType.setUi(UI.getCurrent());
				priceType.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(priceType.getProgressBarArea());
				progressBars.put(priceType.getName(), priceType);
				executorService.execute(priceType);
				log.debug("PriceType export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ReasonSelection");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("ReasonSelection") + newline + "(reasonselection.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("ReasonSelection", "ReasonSelection", "C:/OS.pos/Import/reasonselection.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key ReasonSelection.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "ReasonSelection", "ReasonSelection")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ReasonSelection import");
				ReasonSelection reasonSelection = new ReasonSelection();
				reasonSelection.setEventDispatcher(eventDispatcher);
				reasonSelection.setTenant(null);
				reasonSelection.setDeleteFileAfterImport(true);
				reasonSelection.setName("ReasonSelection");
				reasonSelection.setUi(UI.getCurrent());
				reasonSelection.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(reasonSelection.getProgressBarArea());
				progressBars.put(reasonSelection.getName(), reasonSelection);
				executorService.execute(reasonSelection);
				log.debug("ReasonSelection import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key ReasonSelection.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "ReasonSelection", "ReasonSelection")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ReasonSelection export");
				ReasonSelection reasonSelection = new ReasonSelection();
				reasonSelection.setEventDispatcher(eventDispatcher);
				reasonSelection.setTenant(null);
				reasonSelection.setName("ReasonSelection");
				reasonSelection.setUi(UI.getCurrent());
				reasonSelection.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(reasonSelection.getProgressBarArea());
				progressBars.put(reasonSelection.getName(), reasonSelection);
				executorService.execute(reasonSelection);
				log.debug("ReasonSelection export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DescriptionSelection");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("DescriptionSelection") + newline + "(descriptionselection.xml)".
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("DescriptionSelection", "DescriptionSelection", "C:/OS.pos/Import/descriptionselection.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key DescriptionSelection.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "DescriptionSelection", "DescriptionSelection")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DescriptionSelection import");
				DescriptionSelection descriptionSelection = new DescriptionSelection();
				descriptionSelection.setEventDispatcher(eventDispatcher);
				descriptionSelection.setTenant(null);
				descriptionSelection.setDeleteFileAfterImport(true);
				descriptionSelection.setName("DescriptionSelection");
				descriptionSelection.setUi(UI.getCurrent());
				descriptionSelection.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(descriptionSelection.getProgressBarArea());
				progressBars.put(descriptionSelection.getName(), descriptionSelection);
				executorService.execute(descriptionSelection);
				log.debug("DescriptionSelection import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key DescriptionSelection.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "DescriptionSelection", "DescriptionSelection")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DescriptionSelection export");
				DescriptionSelection descriptionSelection = new DescriptionSelection();
				descriptionSelection.setEventDispatcher(eventDispatcher);
				descriptionSelection.setTenant(null);
				descriptionSelection.setName("DescriptionSelection");
				descriptionSelection.setUi(UI.getCurrent());
				descriptionSelection.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(descriptionSelection.getProgressBarArea());
				progressBars.put(descriptionSelection.getName(), descriptionSelection);
				executorService.execute(descriptionSelection);
				log.debug("DescriptionSelection export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Product");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("Product") + newline + "(product.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("Product", "Product", "C:/OS.pos/Import/product.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key Product.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Product", "Product")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Product import");
				Product product = new Product();
				product.setEventDispatcher(eventDispatcher);
				product.setTenant(null);
				product.setDeleteFileAfterImport(true);
				product.setName("Product");
				product.setUi(UI.getCurrent());
				product.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(product.getProgressBarArea());
				progressBars.put(product.getName(), product);
				executorService.execute(product);
				log.debug("Product import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key Product.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Product", "Product")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Product export");
				Product product = new Product();
				product.setEventDispatcher(eventDispatcher);
				product.setTenant(null);
				product.setName("Product");
				product.setUi(UI.getCurrent());
				product.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(product.getProgressBarArea());
				progressBars.put(product.getName(), product);
				executorService.execute(product);
				log.debug("Product export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("PosSuppType");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption key possupptype is all lower case while the name is PosSuppType; translate is
		// called with the lower-case form.
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("PosSuppType", "possupptype", "C:/OS.pos/Import/possupptype.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key possupptype.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "PosSuppType", "possupptype")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PosSuppType import");
				PosSuppType posSuppType = new PosSuppType();
				posSuppType.setEventDispatcher(eventDispatcher);
				posSuppType.setTenant(null);
				posSuppType.setDeleteFileAfterImport(true);
				posSuppType.setName("PosSuppType");
				posSuppType.setUi(UI.getCurrent());
				posSuppType.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(posSuppType.getProgressBarArea());
				progressBars.put(posSuppType.getName(), posSuppType);
				executorService.execute(posSuppType);
				log.debug("PosSuppType import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key possupptype.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "PosSuppType", "possupptype")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed PosSuppType export");
				PosSuppType posSuppType = new PosSuppType();
				posSuppType.setEventDispatcher(eventDispatcher);
				posSuppType.setTenant(null);
				posSuppType.setName("PosSuppType");
				posSuppType.setUi(UI.getCurrent());
				posSuppType.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(posSuppType.getProgressBarArea());
				progressBars.put(posSuppType.getName(), posSuppType);
				executorService.execute(posSuppType);
				log.debug("PosSuppType export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("SystemproductType");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("SystemproductType") + newline + "(systemproducttype.xml)".
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("SystemproductType", "SystemproductType", "C:/OS.pos/Import/systemproducttype.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key SystemproductType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "SystemproductType", "SystemproductType")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed SystemproductType import");
				SystemproductType systemproductType = new SystemproductType();
				systemproductType.setEventDispatcher(eventDispatcher);
				systemproductType.setTenant(null);
				systemproductType.setDeleteFileAfterImport(true);
				systemproductType.setName("SystemproductType");
				systemproductType.setUi(UI.getCurrent());
				systemproductType.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(systemproductType.getProgressBarArea());
				progressBars.put(systemproductType.getName(), systemproductType);
				executorService.execute(systemproductType);
				log.debug("SystemproductType import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key SystemproductType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "SystemproductType", "SystemproductType")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed SystemproductType export");
				SystemproductType systemproductType = new SystemproductType();
				systemproductType.setEventDispatcher(eventDispatcher);
				systemproductType.setTenant(null);
				systemproductType.setName("SystemproductType");
				systemproductType.setUi(UI.getCurrent());
				systemproductType.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(systemproductType.getProgressBarArea());
				progressBars.put(systemproductType.getName(), systemproductType);
				executorService.execute(systemproductType);
				log.debug("SystemproductType export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("SystemProduct");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption key systemproduct is lower case, unlike the name SystemProduct; the bracket
		// shows systemproduct.xml.
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("SystemProduct", "systemproduct", "C:/OS.pos/Import/systemproduct.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key systemproduct.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "SystemProduct", "systemproduct")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed SystemProduct import");
				SystemProduct systemProduct = new SystemProduct();
				systemProduct.setEventDispatcher(eventDispatcher);
				systemProduct.setTenant(null);
				systemProduct.setDeleteFileAfterImport(true);
				systemProduct.setName("SystemProduct");
				systemProduct.setUi(UI.getCurrent());
				systemProduct.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(systemProduct.getProgressBarArea());
				progressBars.put(systemProduct.getName(), systemProduct);
				executorService.execute(systemProduct);
				log.debug("SystemProduct import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key systemproduct.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "SystemProduct", "systemproduct")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed SystemProduct export");
				SystemProduct systemProduct = new SystemProduct();
				systemProduct.setEventDispatcher(eventDispatcher);
				systemProduct.setTenant(null);
				systemProduct.setName("SystemProduct");
				systemProduct.setUi(UI.getCurrent());
				systemProduct.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(systemProduct.getProgressBarArea());
				progressBars.put(systemProduct.getName(), systemProduct);
				executorService.execute(systemProduct);
				log.debug("SystemProduct export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerGroupAll");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerGroupAll") + newline + "(customergroupall.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("CustomerGroupAll", "CustomerGroupAll", "C:/OS.pos/Import/customergroupall.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CustomerGroupAll.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CustomerGroupAll", "CustomerGroupAll")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroupAll import");
				CustomerGroupAll customerGroupAll = new CustomerGroupAll();
				customerGroupAll.setEventDispatcher(eventDispatcher);
				customerGroupAll.setTenant(null);
				customerGroupAll.setDeleteFileAfterImport(true);
				customerGroupAll.setName("CustomerGroupAll");
				customerGroupAll.setUi(UI.getCurrent());
				customerGroupAll.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(customerGroupAll.getProgressBarArea());
				progressBars.put(customerGroupAll.getName(), customerGroupAll);
				executorService.execute(customerGroupAll);
				log.debug("CustomerGroupAll import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CustomerGroupAll.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CustomerGroupAll", "CustomerGroupAll")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroupAll export");
				CustomerGroupAll customerGroupAll = new CustomerGroupAll();
				customerGroupAll.setEventDispatcher(eventDispatcher);
				customerGroupAll.setTenant(null);
				customerGroupAll.setName("CustomerGroupAll");
				customerGroupAll.setUi(UI.getCurrent());
				customerGroupAll.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(customerGroupAll.getProgressBarArea());
				progressBars.put(customerGroupAll.getName(), customerGroupAll);
				executorService.execute(customerGroupAll);
				log.debug("CustomerGroupAll export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerGroup");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerGroup") + newline + "(customergroup.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("CustomerGroup", "CustomerGroup", "C:/OS.pos/Import/customergroup.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CustomerGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CustomerGroup", "CustomerGroup")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroup import");
				CustomerGroup customerGroup = new CustomerGroup();
				customerGroup.setEventDispatcher(eventDispatcher);
				customerGroup.setTenant(null);
				customerGroup.setDeleteFileAfterImport(true);
				customerGroup.setName("CustomerGroup");
				customerGroup.setUi(UI.getCurrent());
				customerGroup.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(customerGroup.getProgressBarArea());
				progressBars.put(customerGroup.getName(), customerGroup);
				executorService.execute(customerGroup);
				log.debug("CustomerGroup import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CustomerGroup.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CustomerGroup", "CustomerGroup")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroup export");
				CustomerGroup customerGroup = new CustomerGroup();
				customerGroup.setEventDispatcher(eventDispatcher);
				customerGroup.setTenant(null);
				customerGroup.setName("CustomerGroup");
				customerGroup.setUi(UI.getCurrent());
				customerGroup.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(customerGroup.getProgressBarArea());
				progressBars.put(customerGroup.getName(), customerGroup);
				executorService.execute(customerGroup);
				log.debug("CustomerGroup export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerGroupcc");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerGroupcc") + newline + "(customergroupcc.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("CustomerGroupcc", "CustomerGroupcc", "C:/OS.pos/Import/customergroupcc.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CustomerGroupcc.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CustomerGroupcc", "CustomerGroupcc")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroupcc import");
				CustomerGroupcc customerGroupcc = new CustomerGroupcc();
				customerGroupcc.setEventDispatcher(eventDispatcher);
				customerGroupcc.setTenant(null);
				customerGroupcc.setDeleteFileAfterImport(true);
				customerGroupcc.setName("CustomerGroupcc");
				customerGroupcc.setUi(UI.getCurrent());
				customerGroupcc.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(customerGroupcc.getProgressBarArea());
				progressBars.put(customerGroupcc.getName(), customerGroupcc);
				executorService.execute(customerGroupcc);
				log.debug("CustomerGroupcc import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CustomerGroupcc.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CustomerGroupcc", "CustomerGroupcc")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroupcc export");
				CustomerGroupcc customerGroupcc = new CustomerGroupcc();
				customerGroupcc.setEventDispatcher(eventDispatcher);
				customerGroupcc.setTenant(null);
				customerGroupcc.setName("CustomerGroupcc");
				customerGroupcc.setUi(UI.getCurrent());
				customerGroupcc.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(customerGroupcc.getProgressBarArea());
				progressBars.put(customerGroupcc.getName(), customerGroupcc);
				executorService.execute(customerGroupcc);
				log.debug("CustomerGroupcc export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("BSImports");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption key bsimports is lower case, and the file name keeps its capitals, so the
		// bracket reads "(BSImports.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("BSImports", "bsimports", "C:/OS.pos/Import/BSImports.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key bsimports.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "BSImports", "bsimports")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed BSImports import");
				// The worker variable is bSImports, but the name, and so the map key and event
				// topic, is BSImports.
				BSImports bSImports = new BSImports();
				bSImports.setEventDispatcher(eventDispatcher);
				bSImports.setTenant(null);
				bSImports.setDeleteFileAfterImport(true);
				bSImports.setName("BSImports");
				bSImports.setUi(UI.getCurrent());
				bSImports.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(bSImports.getProgressBarArea());
				progressBars.put(bSImports.getName(), bSImports);
				executorService.execute(bSImports);
				log.debug("BSImports import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key bsimports.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "BSImports", "bsimports")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed BSImports export");
				BSImports bSImports = new BSImports();
				bSImports.setEventDispatcher(eventDispatcher);
				bSImports.setTenant(null);
				bSImports.setName("BSImports");
				bSImports.setUi(UI.getCurrent());
				bSImports.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(bSImports.getProgressBarArea());
				progressBars.put(bSImports.getName(), bSImports);
				executorService.execute(bSImports);
				log.debug("BSImports export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("RebateProduct");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("RebateProduct") + newline + "(rebateproduct.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("RebateProduct", "RebateProduct", "C:/OS.pos/Import/rebateproduct.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key RebateProduct.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "RebateProduct", "RebateProduct")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed RebateProduct import");
				RebateProduct rebateProduct = new RebateProduct();
				rebateProduct.setEventDispatcher(eventDispatcher);
				rebateProduct.setTenant(null);
				rebateProduct.setDeleteFileAfterImport(true);
				rebateProduct.setName("RebateProduct");
				rebateProduct.setUi(UI.getCurrent());
				rebateProduct.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(rebateProduct.getProgressBarArea());
				progressBars.put(rebateProduct.getName(), rebateProduct);
				executorService.execute(rebateProduct);
				log.debug("RebateProduct import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key RebateProduct.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "RebateProduct", "RebateProduct")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed RebateProduct export");
				RebateProduct rebateProduct = new RebateProduct();
				rebateProduct.setEventDispatcher(eventDispatcher);
				rebateProduct.setTenant(null);
				rebateProduct.setName("RebateProduct");
				rebateProduct.setUi(UI.getCurrent());
				rebateProduct.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(rebateProduct.getProgressBarArea());
				progressBars.put(rebateProduct.getName(), rebateProduct);
				executorService.execute(rebateProduct);
				log.debug("RebateProduct export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("RebateBundle");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("RebateBundle") + newline + "(rebatebundle.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("RebateBundle", "RebateBundle", "C:/OS.pos/Import/rebatebundle.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key RebateBundle.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "RebateBundle", "RebateBundle")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed RebateBundle import");
				RebateBundle rebateBundle = new RebateBundle();
				rebateBundle.setEventDispatcher(eventDispatcher);
				rebateBundle.setTenant(null);
				rebateBundle.setDeleteFileAfterImport(true);
				rebateBundle.setName("RebateBundle");
				rebateBundle.setUi(UI.getCurrent());
				rebateBundle.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(rebateBundle.getProgressBarArea());
				progressBars.put(rebateBundle.getName(), rebateBundle);
				executorService.execute(rebateBundle);
				log.debug("RebateBundle import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key RebateBundle.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "RebateBundle", "RebateBundle")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed RebateBundle export");
				RebateBundle rebateBundle = new RebateBundle();
				rebateBundle.setEventDispatcher(eventDispatcher);
				rebateBundle.setTenant(null);
				rebateBundle.setName("RebateBundle");
				rebateBundle.setUi(UI.getCurrent());
				rebateBundle.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(rebateBundle.getProgressBarArea());
				progressBars.put(rebateBundle.getName(), rebateBundle);
				executorService.execute(rebateBundle);
				log.debug("RebateBundle export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("RebateValue");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("RebateValue") + newline + "(rebatevalue.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("RebateValue", "RebateValue", "C:/OS.pos/Import/rebatevalue.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key RebateValue.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "RebateValue", "RebateValue")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed RebateValue import");
				RebateValue rebateValue = new RebateValue();
				rebateValue.setEventDispatcher(eventDispatcher);
				rebateValue.setTenant(null);
				rebateValue.setDeleteFileAfterImport(true);
				rebateValue.setName("RebateValue");
				rebateValue.setUi(UI.getCurrent());
				rebateValue.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(rebateValue.getProgressBarArea());
				progressBars.put(rebateValue.getName(), rebateValue);
				executorService.execute(rebateValue);
				log.debug("RebateValue import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key RebateValue.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "RebateValue", "RebateValue")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed RebateValue export");
				RebateValue rebateValue = new RebateValue();
				rebateValue.setEventDispatcher(eventDispatcher);
				rebateValue.setTenant(null);
				rebateValue.setName("RebateValue");
				rebateValue.setUi(UI.getCurrent());
				rebateValue.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(rebateValue.getProgressBarArea());
				progressBars.put(rebateValue.getName(), rebateValue);
				executorService.execute(rebateValue);
				log.debug("RebateValue export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerGroupType");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerGroupType") + newline + "(customergrouptype.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("CustomerGroupType", "CustomerGroupType", "C:/OS.pos/Import/customergrouptype.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CustomerGroupType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CustomerGroupType", "CustomerGroupType")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroupType import");
				CustomerGroupType customerGroupType = new CustomerGroupType();
				customerGroupType.setEventDispatcher(eventDispatcher);
				customerGroupType.setTenant(null);
				customerGroupType.setDeleteFileAfterImport(true);
				customerGroupType.setName("CustomerGroupType");
				customerGroupType.setUi(UI.getCurrent());
				customerGroupType.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(customerGroupType.getProgressBarArea());
				progressBars.put(customerGroupType.getName(), customerGroupType);
				executorService.execute(customerGroupType);
				log.debug("CustomerGroupType import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CustomerGroupType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CustomerGroupType", "CustomerGroupType")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerGroupType export");
				CustomerGroupType customerGroupType = new CustomerGroupType();
				customerGroupType.setEventDispatcher(eventDispatcher);
				customerGroupType.setTenant(null);
				customerGroupType.setName("CustomerGroupType");
				customerGroupType.setUi(UI.getCurrent());
				customerGroupType.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(customerGroupType.getProgressBarArea());
				progressBars.put(customerGroupType.getName(), customerGroupType);
				executorService.execute(customerGroupType);
				log.debug("CustomerGroupType export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("CustomerMultiGroupAll");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("CustomerMultiGroupAll") + newline + "(customermultigroupall.xml)".
		panels.put(buttonPanel,
				new ArrayList<String>(Arrays.asList("CustomerMultiGroupAll", "CustomerMultiGroupAll", "C:/OS.pos/Import/customermultigroupall.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key CustomerMultiGroupAll.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CustomerMultiGroupAll", "CustomerMultiGroupAll")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerMultiGroupAll import");
				CustomerMultiGroupAll customerMultiGroupAll = new CustomerMultiGroupAll();
				customerMultiGroupAll.setEventDispatcher(eventDispatcher);
				customerMultiGroupAll.setTenant(null);
				customerMultiGroupAll.setDeleteFileAfterImport(true);
				customerMultiGroupAll.setName("CustomerMultiGroupAll");
				customerMultiGroupAll.setUi(UI.getCurrent());
				customerMultiGroupAll.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(customerMultiGroupAll.getProgressBarArea());
				progressBars.put(customerMultiGroupAll.getName(), customerMultiGroupAll);
				executorService.execute(customerMultiGroupAll);
				log.debug("CustomerMultiGroupAll import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key CustomerMultiGroupAll.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CustomerMultiGroupAll", "CustomerMultiGroupAll")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed CustomerMultiGroupAll export");
				CustomerMultiGroupAll customerMultiGroupAll = new CustomerMultiGroupAll();
				customerMultiGroupAll.setEventDispatcher(eventDispatcher);
				customerMultiGroupAll.setTenant(null);
				customerMultiGroupAll.setName("CustomerMultiGroupAll");
				customerMultiGroupAll.setUi(UI.getCurrent());
				customerMultiGroupAll.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(customerMultiGroupAll.getProgressBarArea());
				progressBars.put(customerMultiGroupAll.getName(), customerMultiGroupAll);
				executorService.execute(customerMultiGroupAll);
				log.debug("CustomerMultiGroupAll export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("ProductSupplementType");

		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// Caption: translate("ProductSupplementType") + newline + "(productsupplementtype.xml)".
		panels.put(buttonPanel, new ArrayList<String>(
				Arrays.asList("ProductSupplementType", "ProductSupplementType", "C:/OS.pos/Import/productsupplementtype.xml")));

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Import tooltip key ProductSupplementType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "ProductSupplementType", "ProductSupplementType")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductSupplementType import");
				ProductSupplementType productSupplementType = new ProductSupplementType();
				productSupplementType.setEventDispatcher(eventDispatcher);
				productSupplementType.setTenant(null);
				// Passes false where the other import handlers pass true, so this import is not
				// asked to delete its file after the run.
				productSupplementType.setDeleteFileAfterImport(false);
				productSupplementType.setName("ProductSupplementType");
				productSupplementType.setUi(UI.getCurrent());
				productSupplementType.setDirection(Direction.IMPORT);
				findButtonLayout(event.getButton()).addComponent(productSupplementType.getProgressBarArea());
				progressBars.put(productSupplementType.getName(), productSupplementType);
				executorService.execute(productSupplementType);
				log.debug("ProductSupplementType import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		b = new NativeButton();
		b.setHtmlContentAllowed(true);
		// Export tooltip key ProductSupplementType.
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "ProductSupplementType", "ProductSupplementType")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed ProductSupplementType export");
				ProductSupplementType productSupplementType = new ProductSupplementType();
				productSupplementType.setEventDispatcher(eventDispatcher);
				productSupplementType.setTenant(null);
				productSupplementType.setName("ProductSupplementType");
				productSupplementType.setUi(UI.getCurrent());
				productSupplementType.setDirection(Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(productSupplementType.getProgressBarArea());
				progressBars.put(productSupplementType.getName(), productSupplementType);
				executorService.execute(productSupplementType);
				log.debug("ProductSupplementType export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		// The menu keeps undefined size, so it grows with its panels and menuPanel, being full
		// size, scrolls once the content is taller.
		menu.addStyleName("menu");
		menu.setSizeUndefined();

	}

  
  /**
   * Empty body; the component tree is built in createView.
   */
  public void createComponents() {
  }
  
  /**
   * Returns true when a worker with this exact name is in progressBars. It compares against every
   * key without stopping at the first match, and a null name throws NullPointerException on the
   * equals call.
   */
  public boolean isDuplicate(final String name) {
    boolean _xifexpression = false;
    Set<String> _keySet = this.progressBars.keySet();
    for (final String element : _keySet) {
      if ((name.equals(element) == true)) {
        _xifexpression = true;
      }
    }
    return _xifexpression;
  }
  
  /**
   * Finds the VerticalLayout that holds the given button by scanning each panel's HorizontalLayout
   * and comparing the first child of each column. Panels come out in HashMap order, not menu
   * order, which does not matter because at most one column holds a given button instance. The
   * casts assume the panel content shape built in createView.
   */
  public VerticalLayout findButtonLayout(final Button button) {
    Set<Panel> _keySet = this.panels.keySet();
    for (final Panel panel : _keySet) {
      {
        Component _content = panel.getContent();
        final HorizontalLayout buttonCollector = ((HorizontalLayout) _content);
        int _componentCount = buttonCollector.getComponentCount();
        // Last valid index. With an import and an export column the count is 2, so count is 1 and
        // i takes 0 and 1; an empty layout gives -1 and the loop does not run.
        final int count = (_componentCount - 1);
        for (int i = 0; (i <= count); i++) {
          {
            final VerticalLayout buttonLayout = ((VerticalLayout) buttonCollector.getComponent(i));
            // The button is added first, so it sits at index 0; progress areas appended later take
            // index 1 and up and are never inspected here.
            final Button b = ((Button) buttonLayout.getComponent(0));
            // Reference comparison, so another button with the same style or tooltip cannot match.
            boolean _tripleEquals = (b == button);
            if (_tripleEquals) {
              return buttonLayout;
            }
          }
        }
      }
    }
    // Null when the button belongs to no registered panel; the click handlers use the result
    // without a check.
    return null;
  }
  
  /**
   * Detaches the worker's progress area from its parent layout and drops the map entry. An unknown
   * name leaves the UI and the map untouched.
   */
  public void removeProgressBar(final String workerName) {
    final boolean exists = this.progressBars.containsKey(workerName);
    boolean _tripleEquals = (exists == true);
    if (_tripleEquals) {
      final WorkerThreadRunnable worker = this.progressBars.get(workerName);
      // The parent is the button's VerticalLayout that the click handler added the area to; the
      // cast relies on that.
      Component _parent = worker.getProgressBarArea().getParent();
      ((VerticalLayout) _parent).removeComponent(worker.getProgressBarArea());
      // Removed only after the area is detached, while the worker reference is still needed to
      // reach it.
      this.progressBars.remove(workerName);
    }
  }
  
  /**
   * Reacts only to STOPPING; all other bundle event types fall through without action.
   */
  public void bundleChanged(final BundleEvent event) {
    int _type = event.getType();
    boolean _equals = (_type == 
      org.osgi.framework.BundleEvent.STOPPING);
    if (_equals) {
      BaseSupplyTriggerView.log.debug("bundle is stopping");
      boolean _tripleNotEquals = (BaseSupplyTriggerView.executorService != null);
      if (_tripleNotEquals) {
        // shutdown stops new submissions, but tasks already queued or running are still carried
        // out.
        BaseSupplyTriggerView.executorService.shutdown();
        try {
          // Blocks the thread delivering the bundle event for up to 10 seconds while running tasks
          // finish.
          BaseSupplyTriggerView.executorService.awaitTermination(10, TimeUnit.SECONDS);
        } catch (final InterruptedException e) {
          BaseSupplyTriggerView.log.debug("executor interrupted! Did not terminate in time!", e);
        }
      }
      BaseSupplyTriggerView.log.debug("all executors finished");
    }
  }
  
  /**
   * Runs after injection: initView from the superclass, then subscriptions to locale changes and
   * dispatcher events.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    this.user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
  }
  
  /**
   * Reverses activate's subscriptions and the bundle listener before destroying the view. One
   * removeBundleListener call suffices, since an OSGi bundle context keeps a given listener object
   * at most once.
   */
  @PreDestroy
  public void deactivate() {
    this.user.removeUserLocaleListener(this);
    this.eventDispatcher.removeEventReceiver(this);
    FrameworkUtil.getBundle(getClass()).getBundleContext().removeBundleListener(this);
    super.destroyView();
  }
  
  /**
   * Called by Eclipse when the part gets focus; the focus goes to the nearest Panel above this
   * view.
   */
  @Focus
  public void setFocus() {
    // walk up to the nearest enclosing panel
    Component parent = this.getParent();
    while ((((parent instanceof Panel) == false) && (parent != null))) {
      parent = parent.getParent();
    }
    // No Panel up the tree means the loop ended on null, and nothing is focused.
    if ((parent != null)) {
      ((Panel) parent).focus();
    }
  }
  
  /**
   * Relabels the logo, every button tooltip and every panel caption for the new locale. Before
   * createView runs, logo and buttons are null and the method does nothing; panels is assigned
   * together with buttons, so the buttons check covers it.
   */
  public void localeChanged(final Locale locale) {
    boolean _tripleNotEquals = (this.logo != null);
    if (_tripleNotEquals) {
      // The translated BaseSupply text is rendered as HTML, because the logo label was set to HTML
      // content mode.
      this.logo.setValue(this.dslMetadataService.translate(locale.toLanguageTag(), "BaseSupply"));
    }
    boolean _tripleNotEquals_1 = (this.buttons != null);
    if (_tripleNotEquals_1) {
      Set<Button> _keySet = this.buttons.keySet();
      for (final Button button : _keySet) {
        {
          final ArrayList<String> i18nKeys = this.buttons.get(button);
          // Tooltip = translated direction + space + translated key, for example translate(tag,
          // "export") + " " + translate(tag, "Tax") for the Tax export button.
          button.setDescription(((this.dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(0)) + " ") + this.dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(2))));
        }
      }
      Set<Panel> _keySet_1 = this.panels.keySet();
      for (final Panel panel : _keySet_1) {
        {
          final ArrayList<String> i18nKeys = this.panels.get(panel);
          // Index 1 is the caption key, which can differ from the panel name, e.g. PaymentMethode
          // for PaymentMethod.
          final String caption1 = this.dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(1));
          final String[] fileURL = i18nKeys.get(2).split("/");
          // Last segment of the split path; for "C:/OS.pos/Import/tax.xml" the parts are C:,
          // OS.pos, Import and tax.xml, giving tax.xml.
          final String caption2 = fileURL[(fileURL.length - 1)];
          // Caption = translated key, newline, file name in brackets, e.g. translate(tag, "Tax") +
          // "\n(tax.xml)".
          panel.setCaption(((caption1 + "\n(") + caption2 + ")"));
        }
      }
    }
  }
  
  /**
   * Only FINISHED events act; their topic is used as the worker name, so only a topic equal to a
   * setName value in createView clears a progress area.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    EventDispatcherEvent.EventDispatcherCommand _command = event.getCommand();
    switch (_command) {
      case FINISHED:
        this.removeProgressBar(event.getTopic());
        break;
      default:
        break;
    }
  }
  
  /**
   * Accessor pair for the lastRefresh field; nothing in this class calls them.
   */
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
  
  /**
   * Reads the ISession from this view's Eclipse context, or returns null when the view has no
   * context.
   */
  public ISession getSession() {
    ISession result = null;
    final IEclipseContext context = this.getContext();
    if ((context != null)) {
      return context.<ISession>get(ISession.class);
    }
    return result;
  }
}
