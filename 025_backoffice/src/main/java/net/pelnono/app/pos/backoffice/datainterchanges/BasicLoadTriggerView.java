/*
 * Builds a back-office sidebar with one captioned panel for each of six data interchanges, each
 * panel holding an import button and an export button. A click creates a new worker, attaches its
 * progress area under that button, records the worker by name in progressBars and queues it on the
 * shared executor. When the event dispatcher delivers a FINISHED event whose topic equals that
 * name, the progress area is taken off the screen again. Tooltips and captions are not set while
 * building; they are filled in on each locale change from translation-key lists kept per button
 * and per panel. activate and deactivate register and unregister the listeners, and a stopping
 * bundle shuts the executor down.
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
 * Each implemented interface has one hook: bundleChanged stops the executor, localeChanged
 * retranslates the text, receiveEvent clears finished progress areas, and the IE4Focusable
 * instance is published in the context by createView.
 */
public class BasicLoadTriggerView extends AbstractHybridVaaclipseView
		implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {

	/**
	 * Component tree: parent holds sidebar; sidebar holds branding (with the logo label) above
	 * menuPanel; menuPanel wraps menu, and menu holds one Panel per interchange.
	 */
	private VerticalLayout sidebar;
	private static final Logger log = LoggerFactory.getLogger(BasicLoadTriggerView.class);
	private CssLayout menu;
	private Panel menuPanel;
	private CssLayout branding;

	@Inject
	private IPersistenceService persistenceService;

	/**
	 * Maps a worker name to its running worker so that removeProgressBar can find its progress
	 * area. Names are fixed per interchange, so the import and export of one interchange share a
	 * key, and put replaces whatever entry that key held before.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;

	/**
	 * Also shut down from bundleChanged when this bundle stops. Because the field is static, that
	 * shutdown affects every open instance of the view.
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
	 * Injected constructor; all three arguments go straight to the hybrid view superclass.
	 */
	@Inject
	public BasicLoadTriggerView(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Left empty; the whole component tree is built in createView instead.
	 */
	@Override
	public void createComponents() {
	}

	/**
	 * HTML label whose text is the translated view title, set in localeChanged.
	 */
	private Label logo;
	/**
	 * Value list per button: index 0 is the direction key ("import" or "export"), index 1 is the
	 * worker name and index 2 is the translation key. localeChanged reads indexes 0 and 2.
	 */
	private Map<Button, ArrayList<String>> buttons;
	/**
	 * Value list per group panel: index 0 is the name, index 1 is the translation key and index 2
	 * is the file path. localeChanged uses index 1 and the last path segment of index 2.
	 */
	private Map<Panel, ArrayList<String>> panels;

	/**
	 * Builds the sidebar, creates the key maps and the progress map, and wires one click listener
	 * per button. Any earlier maps are replaced, so only buttons built by the latest call receive
	 * translated text.
	 */
	public void createView(final VerticalLayout parent) {
		// Publishes this view in the Eclipse context under IE4Focusable.
		getContext().set(IE4Focusable.class, this);
		// Both maps must exist before localeChanged runs; it skips its work while buttons is null.
		buttons = new HashMap<Button, ArrayList<String>>();
		panels = new HashMap<Panel, ArrayList<String>>();
		BundleContext ctx = null;
		// Bundle and context lookups are null-guarded here, so a class loaded outside OSGi skips
		// this registration.
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		if (bundle != null) {
			ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}

		FrameworkUtil.getBundle(this.getClass()).getBundleContext().addBundleListener(this);
		// Fixed pool of ten threads, so at most ten interchange runs execute at once and further
		// clicks wait in its queue. The field is static and shared by every instance of this view,
		// so a new pool is created only when none exists or the last one was shut down.
		if (executorService == null || executorService.isShutdown()) {
			executorService = Executors.newFixedThreadPool(10);
		}
		// Recreated on each build, so workers recorded before a rebuild are no longer found by
		// removeProgressBar.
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
		// Ratio 1 lets the sidebar take all spare space in parent.
		parent.setExpandRatio(sidebar, 1);
		sidebar.addStyleName("osbpsidebar");

		sidebar.setSizeFull();

		// build branding
		{
			sidebar.addComponent(branding);
			branding.addStyleName("branding");
			logo = new Label();
			// HTML mode, so the translated title assigned in localeChanged is rendered as markup
			// rather than as plain text.
			logo.setContentMode(ContentMode.HTML);
			logo.setSizeUndefined();
			branding.addComponent(logo);
		}

		// build menu
		menuPanel.setContent(menu);
		sidebar.addComponent(menuPanel);
		// menuPanel takes the height left under the branding. As a full-size Vaadin Panel holding
		// the undefined-size menu, it scrolls when the menu grows taller than it.
		sidebar.setExpandRatio(menuPanel, 1);

		// These locals are reused by every block. Each export block relies on buttonPanel and
		// buttonCollector still pointing at the panel created by the import block just before it,
		// so each pair must stay in this order.
		Panel buttonPanel;
		Button b;
		VerticalLayout buttonLayout;
		HorizontalLayout buttonCollector;

		// single load
		{

            { // import button + panel BLImports
			{ // import button BLImports
					// Group panel for one interchange. Its caption here is only a placeholder
					// until localeChanged sets the translated name plus the file name.
					buttonPanel = new Panel();
					buttonPanel.addStyleName("os-group-panel os-caption-large");
					buttonPanel.setCaption("BLImports");
					buttonCollector = new HorizontalLayout();
					buttonCollector.setMargin(true);
					buttonPanel.setContent(buttonCollector);
					// Example: for this entry localeChanged splits
					// "C:/OS.pos/Import/BLImports.xml" on "/" and keeps "BLImports.xml", giving
					// the caption translate("blimports") + newline + "(BLImports.xml)".
					panels.put(buttonPanel, new ArrayList<String>(
							Arrays.asList("BLImports", "blimports", "C:/OS.pos/Import/BLImports.xml")));
					// Icon-only button; its tooltip is set only in localeChanged, from the first
					// and third entries of its key list.
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("import", "BLImports", "blimports")));
					b.addStyleName("icon-download os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						// Each click builds a fresh worker, so repeated clicks queue separate runs
						// rather than reusing one.
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed BLImports import");
							BLImports bLImports = new BLImports();
							bLImports.setEventDispatcher(eventDispatcher);
							// The tenant is passed as null on every button in this view.
							bLImports.setTenant(null);
							// Set only on import runs; the export listeners never call it.
							bLImports.setDeleteFileAfterImport(true);
							bLImports.setName("BLImports");
							// Captured here on the request thread because UI.getCurrent() is
							// thread-local and would not return this UI on an executor thread.
							bLImports.setUi(UI.getCurrent());
							bLImports.setDirection(IDataInterchange.Direction.IMPORT);
							// The progress area is appended below the clicked button inside that
							// button's own VerticalLayout, which findButtonLayout locates by
							// identity.
							findButtonLayout(event.getButton()).addComponent(bLImports.getProgressBarArea());
							// Recorded before the worker is queued, so a FINISHED event can never
							// arrive for a name that is not yet in the map.
							progressBars.put(bLImports.getName(), bLImports);
							executorService.execute(bLImports);
							log.debug("BLImports import added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
            
			{ // export button BLImports
					// Export button for the same interchange. It goes into the same
					// buttonCollector as the import button, so the two sit side by side, and its
					// progress area attaches under itself.
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("export", "BLImports", "blimports")));
					b.addStyleName("icon-upload os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed BLImports export");
							BLImports bLImports = new BLImports();
							bLImports.setEventDispatcher(eventDispatcher);
							bLImports.setTenant(null);
							bLImports.setName("BLImports");
							bLImports.setUi(UI.getCurrent());
							bLImports.setDirection(IDataInterchange.Direction.EXPORT);
							findButtonLayout(event.getButton()).addComponent(bLImports.getProgressBarArea());
							progressBars.put(bLImports.getName(), bLImports);
							executorService.execute(bLImports);
							log.debug("BLImports export added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
			}
            { // import button + panel CurrencyNames
			{ // import button CurrencyName
					// Same pattern as BLImports. Its panel and buttons use the translation key
					// "CurrencyNames", and the file name shown is "currencienames.xml".
					buttonPanel = new Panel();
					buttonPanel.addStyleName("os-group-panel os-caption-large");
					buttonPanel.setCaption("CurrencyName");
					buttonCollector = new HorizontalLayout();
					buttonCollector.setMargin(true);
					buttonPanel.setContent(buttonCollector);
					// Example: the panel caption becomes translate("CurrencyNames") + newline +
					// "(currencienames.xml)".
					panels.put(buttonPanel, new ArrayList<String>(
							Arrays.asList("CurrencyName", "CurrencyNames", "C:/OS.pos/Import/currencienames.xml")));
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("import", "CurrencyName", "CurrencyNames")));
					b.addStyleName("icon-download os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed CurrencyName import");
							CurrencyName currencyName = new CurrencyName();
							currencyName.setEventDispatcher(eventDispatcher);
							currencyName.setTenant(null);
							currencyName.setDeleteFileAfterImport(true);
							currencyName.setName("CurrencyName");
							currencyName.setUi(UI.getCurrent());
							currencyName.setDirection(IDataInterchange.Direction.IMPORT);
							findButtonLayout(event.getButton()).addComponent(currencyName.getProgressBarArea());
							progressBars.put(currencyName.getName(), currencyName);
							executorService.execute(currencyName);
							log.debug("CurrencyName import added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
            
			{ // export button CurrencyName
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("export", "CurrencyName", "CurrencyNames")));
					b.addStyleName("icon-upload os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed CurrencyName export");
							CurrencyName currencyName = new CurrencyName();
							currencyName.setEventDispatcher(eventDispatcher);
							currencyName.setTenant(null);
							currencyName.setName("CurrencyName");
							currencyName.setUi(UI.getCurrent());
							currencyName.setDirection(IDataInterchange.Direction.EXPORT);
							findButtonLayout(event.getButton()).addComponent(currencyName.getProgressBarArea());
							progressBars.put(currencyName.getName(), currencyName);
							executorService.execute(currencyName);
							log.debug("CurrencyName export added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
			}
            { // import button + panel Currencys
			{ // import button Currency
					// Same pattern for Currency; the name and the translation key are both
					// "Currency".
					buttonPanel = new Panel();
					buttonPanel.addStyleName("os-group-panel os-caption-large");
					buttonPanel.setCaption("Currency");
					buttonCollector = new HorizontalLayout();
					buttonCollector.setMargin(true);
					buttonPanel.setContent(buttonCollector);
					panels.put(buttonPanel,
							new ArrayList<String>(Arrays.asList("Currency", "Currency", "C:/OS.pos/Import/currencies.xml")));
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					// Example: in German locale the tooltip is translate("import") + " " +
					// translate("Currency"), both looked up with the tag "de".
					buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Currency", "Currency")));
					b.addStyleName("icon-download os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed Currency import");
							Currency currency = new Currency();
							currency.setEventDispatcher(eventDispatcher);
							currency.setTenant(null);
							currency.setDeleteFileAfterImport(true);
							currency.setName("Currency");
							currency.setUi(UI.getCurrent());
							currency.setDirection(IDataInterchange.Direction.IMPORT);
							findButtonLayout(event.getButton()).addComponent(currency.getProgressBarArea());
							progressBars.put(currency.getName(), currency);
							executorService.execute(currency);
							log.debug("Currency import added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
            
			{ // export button Currency
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Currency", "Currency")));
					b.addStyleName("icon-upload os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed Currency export");
							Currency currency = new Currency();
							currency.setEventDispatcher(eventDispatcher);
							currency.setTenant(null);
							currency.setName("Currency");
							currency.setUi(UI.getCurrent());
							currency.setDirection(IDataInterchange.Direction.EXPORT);
							findButtonLayout(event.getButton()).addComponent(currency.getProgressBarArea());
							progressBars.put(currency.getName(), currency);
							executorService.execute(currency);
							log.debug("Currency export added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
			}
            { // import button + panel Payment
			{ // import button Payment
					// Same pattern for Payment. Its translation key, "PaymentMethode", differs
					// from the worker name, so tooltips and captions come from that key while
					// progressBars uses "Payment".
					buttonPanel = new Panel();
					buttonPanel.addStyleName("os-group-panel os-caption-large");
					buttonPanel.setCaption("Payment");
					buttonCollector = new HorizontalLayout();
					buttonCollector.setMargin(true);
					buttonPanel.setContent(buttonCollector);
					panels.put(buttonPanel,
							new ArrayList<String>(Arrays.asList("Payment", "PaymentMethode", "C:/OS.pos/Import/payment.xml")));
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Payment", "PaymentMethode")));
					b.addStyleName("icon-download os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed Payment import");
							Payment payment = new Payment();
							payment.setEventDispatcher(eventDispatcher);
							payment.setTenant(null);
							payment.setDeleteFileAfterImport(true);
							payment.setName("Payment");
							payment.setUi(UI.getCurrent());
							payment.setDirection(IDataInterchange.Direction.IMPORT);
							findButtonLayout(event.getButton()).addComponent(payment.getProgressBarArea());
							progressBars.put(payment.getName(), payment);
							executorService.execute(payment);
							log.debug("Payment import added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
            
			{ // export button Payment
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Payment", "PaymentMethode")));
					b.addStyleName("icon-upload os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed Payment export");
							Payment payment = new Payment();
							payment.setEventDispatcher(eventDispatcher);
							payment.setTenant(null);
							payment.setName("Payment");
							payment.setUi(UI.getCurrent());
							payment.setDirection(IDataInterchange.Direction.EXPORT);
							findButtonLayout(event.getButton()).addComponent(payment.getProgressBarArea());
							progressBars.put(payment.getName(), payment);
							executorService.execute(payment);
							log.debug("Payment export added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
			}
            { // import button + panel Webservices
			{ // import button Webservice
					// Same pattern for Webservice; its translation key "web service" contains a
					// space and is passed to translate unchanged.
					buttonPanel = new Panel();
					buttonPanel.addStyleName("os-group-panel os-caption-large");
					buttonPanel.setCaption("Webservice");
					buttonCollector = new HorizontalLayout();
					buttonCollector.setMargin(true);
					buttonPanel.setContent(buttonCollector);
					panels.put(buttonPanel,
							new ArrayList<String>(Arrays.asList("Webservice", "web service", "C:/OS.pos/Import/webservice.xml")));
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Webservice", "web service")));
					b.addStyleName("icon-download os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed Webservice import");
							Webservice webservice = new Webservice();
							webservice.setEventDispatcher(eventDispatcher);
							webservice.setTenant(null);
							webservice.setDeleteFileAfterImport(true);
							webservice.setName("Webservice");
							webservice.setUi(UI.getCurrent());
							webservice.setDirection(IDataInterchange.Direction.IMPORT);
							findButtonLayout(event.getButton()).addComponent(webservice.getProgressBarArea());
							progressBars.put(webservice.getName(), webservice);
							executorService.execute(webservice);
							log.debug("Webservice import added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
            
			{ // export button Webservice
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Webservice", "web service")));
					b.addStyleName("icon-upload os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed Webservice export");
							Webservice webservice = new Webservice();
							webservice.setEventDispatcher(eventDispatcher);
							webservice.setTenant(null);
							webservice.setName("Webservice");
							webservice.setUi(UI.getCurrent());
							webservice.setDirection(IDataInterchange.Direction.EXPORT);
							findButtonLayout(event.getButton()).addComponent(webservice.getProgressBarArea());
							progressBars.put(webservice.getName(), webservice);
							executorService.execute(webservice);
							log.debug("Webservice export added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
			}
            { // import button + panel ProductGroupTypes
			{ // import button ProductGroupType
					// Same pattern for ProductGroupType, with the translation key "product group
					// type".
					buttonPanel = new Panel();
					buttonPanel.addStyleName("os-group-panel os-caption-large");
					buttonPanel.setCaption("ProductGroupType");
					buttonCollector = new HorizontalLayout();
					buttonCollector.setMargin(true);
					buttonPanel.setContent(buttonCollector);
					panels.put(buttonPanel, new ArrayList<String>(
							Arrays.asList("ProductGroupType", "product group type", "C:/OS.pos/Import/productgrouptype.xml")));
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("import", "ProductGroupType", "product group type")));
					b.addStyleName("icon-download os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed ProductGroupType import");
							ProductGroupType productGroupType = new ProductGroupType();
							productGroupType.setEventDispatcher(eventDispatcher);
							productGroupType.setTenant(null);
							productGroupType.setDeleteFileAfterImport(true);
							productGroupType.setName("ProductGroupType");
							productGroupType.setUi(UI.getCurrent());
							productGroupType.setDirection(IDataInterchange.Direction.IMPORT);
							findButtonLayout(event.getButton()).addComponent(productGroupType.getProgressBarArea());
							progressBars.put(productGroupType.getName(), productGroupType);
							executorService.execute(productGroupType);
							log.debug("ProductGroupType import added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
            
			{ // export button ProductGroupType
					b = new NativeButton();
					b.setHtmlContentAllowed(true);
					buttons.put(b, new ArrayList<String>(Arrays.asList("export", "ProductGroupType", "product group type")));
					b.addStyleName("icon-upload os-nocaption");
					b.addClickListener(new Button.ClickListener() {
						public void buttonClick(Button.ClickEvent event) {
							log.debug("pressed ProductGroupType export");
							ProductGroupType productGroupType = new ProductGroupType();
							productGroupType.setEventDispatcher(eventDispatcher);
							productGroupType.setTenant(null);
							productGroupType.setName("ProductGroupType");
							productGroupType.setUi(UI.getCurrent());
							productGroupType.setDirection(IDataInterchange.Direction.EXPORT);
							findButtonLayout(event.getButton()).addComponent(productGroupType.getProgressBarArea());
							progressBars.put(productGroupType.getName(), productGroupType);
							executorService.execute(productGroupType);
							log.debug("ProductGroupType export added to executor queue");
						}
					});
					buttonLayout = new VerticalLayout();
					buttonLayout.addComponent(b);
					buttonCollector.addComponent(buttonLayout);
					menu.addComponent(buttonPanel);
				}
			}
            
		}

		// Undefined size lets the menu grow with its panels, so menuPanel scrolls instead of
		// squeezing them.
		menu.addStyleName("menu");
		menu.setSizeUndefined();
	}

	/**
	 * Linear scan of the progress map's keys, matching by equals. With an empty map it returns
	 * false even for null; otherwise a null name throws NullPointerException from name.equals.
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
	 * Walks each group panel's HorizontalLayout. Every child there is a VerticalLayout built in
	 * createView with the button at index 0, and progress areas are only ever appended after it,
	 * so index 0 stays the button. Matching uses ==, and the method returns null when no panel
	 * holds the button.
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
	 * Does nothing for an unknown name. Otherwise the progress area's current parent, the button's
	 * VerticalLayout, drops it, and the name leaves the map so a later run under that name can be
	 * recorded again.
	 */
	public void removeProgressBar(String workerName) {
		if (progressBars.containsKey(workerName)) {
			WorkerThreadRunnable worker = progressBars.get(workerName);
			((VerticalLayout) worker.getProgressBarArea().getParent()).removeComponent(worker.getProgressBarArea());
			progressBars.remove(workerName);
		}
	}

	/**
	 * Only STOPPING is acted on; every other bundle event is ignored.
	 */
	@Override
	public void bundleChanged(BundleEvent event) {
		if (BundleEvent.STOPPING == event.getType()) {
			log.debug("bundle is stopping");
			if (executorService != null) {
				// shutdown lets queued and running workers finish but accepts no new ones.
				// createView builds a fresh pool if the view is built again.
				executorService.shutdown();
				try {
					// Blocks the bundle's stopping thread for up to ten seconds while workers
					// finish.
					executorService.awaitTermination(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					// The interrupt is logged and not rethrown, so the method still returns
					// normally.
					log.debug("executor interrupted! Did not terminate in time!", e);
				}
			}
			log.debug("all executors finished");
		}
	}

	/**
	 * Runs after injection, so user and eventDispatcher are set. The view is initialised before
	 * the listeners are added.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Listeners are removed before destroyView, so no locale or finish callback reaches
		// components that are being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		FrameworkUtil.getBundle(this.getClass()).getBundleContext().removeBundleListener(this);
		super.destroyView();
	}

	/**
	 * Climbs from this view's parent toward the root and focuses the nearest Panel ancestor. If
	 * there is none, the loop stops at null and nothing is focused.
	 */
	@Focus
	public void setFocus() {
		Component parent = getParent();
		while (!(parent instanceof Panel)) {
			if (parent == null) {
				break;
			}
			parent = parent.getParent();
		}
		if (parent != null) {
			((Panel) parent).focus();
		}
	}

	/**
	 * Translates with the locale's language tag. Example: for an export button with keys
	 * ["export","Payment","PaymentMethode"], the description becomes translate("export") + " " +
	 * translate("PaymentMethode").
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (this.logo != null) {
			this.logo.setValue(dslMetadataService.translate(locale.toLanguageTag(), "BasicLoad"));
		}
		// Both maps are created together in createView, so a non-null buttons map implies panels
		// is set as well.
		if (buttons != null) {
			for (Button button : buttons.keySet()) {
				ArrayList<String> i18nKeys = buttons.get(button);
				button.setDescription(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(0)) + " "
						+ dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(2)));
			}
			for (Panel panel : panels.keySet()) {
				ArrayList<String> i18nKeys = panels.get(panel);
				String caption1 = dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(1));
				// Splits only on "/", so a path written with backslashes stays in one piece and
				// the whole string is shown in parentheses.
				String[] fileURL = i18nKeys.get(2).split("/");
				String caption2 = fileURL[fileURL.length - 1];
				// A newline separates the translated name from the file name, for example
				// "Currency" and "(currencies.xml)".
				panel.setCaption(caption1 + "\n" + "(" + caption2 + ")");
			}
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Only FINISHED is handled, which clears that worker's progress area; all other commands
		// are ignored.
		switch (event.getCommand()) {
		case FINISHED:
			removeProgressBar(event.getTopic());
			break;
		default:
			break;
		}

	}

	/**
	 * Starts at zero and is read and written only through the two protected accessors below.
	 */
	private long lastRefresh = 0l;

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * Returns the session stored in the Eclipse context, or null when there is no context or no
	 * session in it.
	 */
	public ISession getSession() {
		ISession result = null;
		IEclipseContext context = getContext();
		if (context != null) {
			return context.get(ISession.class);
		}
		return result;
	}
}
