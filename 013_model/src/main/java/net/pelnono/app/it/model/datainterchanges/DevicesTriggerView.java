package net.pelnono.app.it.model.datainterchanges;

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
 * This view shows one captioned panel per entity, each with an import button and an export button.
 * Each click starts a WorkerThreadRunnable on a shared pool and shows its progress bar under the
 * button. The bar is removed when the worker's FINISHED event arrives.
 */
public class DevicesTriggerView extends AbstractHybridVaaclipseView
		implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Focusable {

	private VerticalLayout sidebar;
	private static final Logger log = LoggerFactory.getLogger(DevicesTriggerView.class);
	private CssLayout menu;
	private Panel menuPanel;
	private CssLayout branding;

	@Inject
	private IPersistenceService persistenceService;

	/**
	 * The map is keyed by worker name and holds only workers whose FINISHED event has not yet
	 * arrived.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;

	/**
	 * The field is static, so every view instance shares the one pool assigned here. It has ten
	 * threads, so at most ten imports or exports run at once. Later clicks wait in the queue, with
	 * their progress bars already shown.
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
	 * Values are translation keys, not display text; they are resolved again on every locale
	 * change.
	 */
	private HashMap<Button, ArrayList<String>> buttons;
	private HashMap<Panel, ArrayList<String>> panels;

	@Inject
	public DevicesTriggerView(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	@Override
	public void createView(final VerticalLayout parent) {
		// register this view as the focusable element of the context
		getContext().set(IE4Focusable.class, this);

		// setup the sets of buttons and their panels
		buttons = new HashMap<Button, ArrayList<String>>();
		panels = new HashMap<Panel, ArrayList<String>>();
		// FrameworkUtil.getBundle returns null when the class was not loaded from an OSGi bundle,
		// which is why that case is guarded here.
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		BundleContext ctx;
		if (bundle != null) {
			ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}
		FrameworkUtil.getBundle(this.getClass()).getBundleContext().addBundleListener(this);

		// Instantiate a thread pool
		synchronized (DevicesTriggerView.class) {
			if (executorService == null || executorService.isShutdown()) {
				executorService = Executors.newFixedThreadPool(10);
			}
		}

		// maintain a list of all started threads with their progress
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
		// HTML mode lets the translated logo text carry markup.
		logo.setContentMode(ContentMode.HTML);
		logo.setSizeUndefined();
		branding.addComponent(logo);

		menuPanel.setContent(menu);
		sidebar.addComponent(menuPanel);
		// The menu panel takes all height left below the branding area, and its content scrolls
		// inside it.
		sidebar.setExpandRatio(menuPanel, 1);

		// begin button panels
		// begin Devices iTrigger compound
		Panel buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Devices");
		HorizontalLayout buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// localeChanged reads index 1 of this list as the panel caption key.
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Devices", "Devices")));
		// begin classic trigger type
		// begin classic import trigger
		Button b = new NativeButton();
		// to enable to have an icon and a caption
		b.setHtmlContentAllowed(true);
		// The list holds the action key, then the entity name twice. localeChanged reads indexes 0
		// and 2 for the tooltip, which is the button's only text because no caption is set.
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Devices", "Devices")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Devices import");
				Devices devices = new Devices();
				devices.setPersistenceService(persistenceService);
				devices.setDataInterchange(dataInterchange);
				devices.setEventDispatcher(eventDispatcher);
				devices.setBlobService(blobService);
				// to isolate the progress bars add a unique name
				devices.setName(UUID.randomUUID().toString());
				// add the event dispatcher to the runnable to have the finish event for cleaning up
				devices.setEventDispatcher(eventDispatcher);
				// UI.getCurrent() is bound to the request thread in Vaadin, so the UI is captured
				// here while the click is handled; on the pool thread that later runs the worker
				// it would not be available.
				devices.setUi(UI.getCurrent());
				// The direction decides whether this worker imports or exports; everything else is
				// set up the same way for both buttons.
				devices.setDirection(WorkerThreadRunnable.Direction.IMPORT);

				// get the button parent, which is the vertical layout
				VerticalLayout buttonLayout = findButtonLayout(event.getButton());
				// add the progress bar
				buttonLayout.addComponent(devices.getProgressBarArea());
				// The key is the random name set above. A FINISHED event whose topic equals this
				// name later removes both the entry and the progress bar through
				// removeProgressBar.
				progressBars.put(devices.getName(), devices);
				// start the thread
				executorService.execute(devices);
				log.debug("Devices import added to executor queue");
			}
		});
		// Each button gets its own VerticalLayout so the progress bars of its workers stack
		// beneath it, and so findButtonLayout can locate that layout.
		VerticalLayout buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		// end classic import trigger

		// begin classic export trigger
		b = new NativeButton();
		// to enable to have an icon and a caption
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Devices", "Devices")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Devices export");
				Devices devices = new Devices();
				devices.setPersistenceService(persistenceService);
				devices.setDataInterchange(dataInterchange);
				devices.setEventDispatcher(eventDispatcher);
				devices.setBlobService(blobService);
				// to isolate the progress bars add a unique name
				devices.setName(UUID.randomUUID().toString());
				// add the event dispatcher to the runnable to have the finish event for cleaning up
				devices.setEventDispatcher(eventDispatcher);
				devices.setUi(UI.getCurrent());
				devices.setDirection(WorkerThreadRunnable.Direction.EXPORT);

				// get the button parent, which is the vertical layout
				VerticalLayout buttonLayout = findButtonLayout(event.getButton());
				// add the progress bar
				buttonLayout.addComponent(devices.getProgressBarArea());
				progressBars.put(devices.getName(), devices);
				// start the thread
				executorService.execute(devices);
				log.debug("Devices export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		// end classic export trigger

		menu.addComponent(buttonPanel);
		// end Devices iTrigger compound
		// begin User2 iTrigger compound
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("User2");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("User2", "User2")));
		// begin classic trigger type
		// begin classic import trigger
		b = new NativeButton();
		// to enable to have an icon and a caption
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "User2", "User2")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed User2 import");
				User2 user2 = new User2();
				user2.setPersistenceService(persistenceService);
				user2.setDataInterchange(dataInterchange);
				user2.setEventDispatcher(eventDispatcher);
				user2.setBlobService(blobService);
				// to isolate the progress bars add a unique name
				user2.setName(UUID.randomUUID().toString());
				// add the event dispatcher to the runnable to have the finish event for cleaning up
				user2.setEventDispatcher(eventDispatcher);
				user2.setUi(UI.getCurrent());
				user2.setDirection(WorkerThreadRunnable.Direction.IMPORT);

				// get the button parent, which is the vertical layout
				VerticalLayout buttonLayout = findButtonLayout(event.getButton());
				// add the progress bar
				buttonLayout.addComponent(user2.getProgressBarArea());
				progressBars.put(user2.getName(), user2);
				// start the thread
				executorService.execute(user2);
				log.debug("User2 import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		// end classic import trigger

		// begin classic export trigger
		b = new NativeButton();
		// to enable to have an icon and a caption
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "User2", "User2")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed User2 export");
				User2 user2 = new User2();
				user2.setPersistenceService(persistenceService);
				user2.setDataInterchange(dataInterchange);
				user2.setEventDispatcher(eventDispatcher);
				user2.setBlobService(blobService);
				// to isolate the progress bars add a unique name
				user2.setName(UUID.randomUUID().toString());
				// add the event dispatcher to the runnable to have the finish event for cleaning up
				user2.setEventDispatcher(eventDispatcher);
				user2.setUi(UI.getCurrent());
				user2.setDirection(WorkerThreadRunnable.Direction.EXPORT);

				// get the button parent, which is the vertical layout
				VerticalLayout buttonLayout = findButtonLayout(event.getButton());
				// add the progress bar
				buttonLayout.addComponent(user2.getProgressBarArea());
				progressBars.put(user2.getName(), user2);
				// start the thread
				executorService.execute(user2);
				log.debug("User2 export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		// end classic export trigger

		menu.addComponent(buttonPanel);
		// end User2 iTrigger compound
		// begin DeviceType iTrigger compound
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("DeviceType");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("DeviceType", "DeviceType")));
		// begin classic trigger type
		// begin classic import trigger
		b = new NativeButton();
		// to enable to have an icon and a caption
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "DeviceType", "DeviceType")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DeviceType import");
				DeviceType deviceType = new DeviceType();
				deviceType.setPersistenceService(persistenceService);
				deviceType.setDataInterchange(dataInterchange);
				deviceType.setEventDispatcher(eventDispatcher);
				deviceType.setBlobService(blobService);
				// to isolate the progress bars add a unique name
				deviceType.setName(UUID.randomUUID().toString());
				// add the event dispatcher to the runnable to have the finish event for cleaning up
				deviceType.setEventDispatcher(eventDispatcher);
				deviceType.setUi(UI.getCurrent());
				deviceType.setDirection(WorkerThreadRunnable.Direction.IMPORT);

				// get the button parent, which is the vertical layout
				VerticalLayout buttonLayout = findButtonLayout(event.getButton());
				// add the progress bar
				buttonLayout.addComponent(deviceType.getProgressBarArea());
				progressBars.put(deviceType.getName(), deviceType);
				// start the thread
				executorService.execute(deviceType);
				log.debug("DeviceType import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		// end classic import trigger

		// begin classic export trigger
		b = new NativeButton();
		// to enable to have an icon and a caption
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "DeviceType", "DeviceType")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed DeviceType export");
				DeviceType deviceType = new DeviceType();
				deviceType.setPersistenceService(persistenceService);
				deviceType.setDataInterchange(dataInterchange);
				deviceType.setEventDispatcher(eventDispatcher);
				deviceType.setBlobService(blobService);
				// to isolate the progress bars add a unique name
				deviceType.setName(UUID.randomUUID().toString());
				// add the event dispatcher to the runnable to have the finish event for cleaning up
				deviceType.setEventDispatcher(eventDispatcher);
				deviceType.setUi(UI.getCurrent());
				deviceType.setDirection(WorkerThreadRunnable.Direction.EXPORT);

				// get the button parent, which is the vertical layout
				VerticalLayout buttonLayout = findButtonLayout(event.getButton());
				// add the progress bar
				buttonLayout.addComponent(deviceType.getProgressBarArea());
				progressBars.put(deviceType.getName(), deviceType);
				// start the thread
				executorService.execute(deviceType);
				log.debug("DeviceType export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		// end classic export trigger

		menu.addComponent(buttonPanel);
		// end DeviceType iTrigger compound
		// begin Supplier iTrigger compound
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Supplier");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Supplier", "Supplier")));
		// begin classic trigger type
		// begin classic import trigger
		b = new NativeButton();
		// to enable to have an icon and a caption
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Supplier", "Supplier")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Supplier import");
				Supplier supplier = new Supplier();
				supplier.setPersistenceService(persistenceService);
				supplier.setDataInterchange(dataInterchange);
				supplier.setEventDispatcher(eventDispatcher);
				supplier.setBlobService(blobService);
				// to isolate the progress bars add a unique name
				supplier.setName(UUID.randomUUID().toString());
				// add the event dispatcher to the runnable to have the finish event for cleaning up
				supplier.setEventDispatcher(eventDispatcher);
				supplier.setUi(UI.getCurrent());
				supplier.setDirection(WorkerThreadRunnable.Direction.IMPORT);

				// get the button parent, which is the vertical layout
				VerticalLayout buttonLayout = findButtonLayout(event.getButton());
				// add the progress bar
				buttonLayout.addComponent(supplier.getProgressBarArea());
				progressBars.put(supplier.getName(), supplier);
				// start the thread
				executorService.execute(supplier);
				log.debug("Supplier import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		// end classic import trigger

		// begin classic export trigger
		b = new NativeButton();
		// to enable to have an icon and a caption
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Supplier", "Supplier")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Supplier export");
				Supplier supplier = new Supplier();
				supplier.setPersistenceService(persistenceService);
				supplier.setDataInterchange(dataInterchange);
				supplier.setEventDispatcher(eventDispatcher);
				supplier.setBlobService(blobService);
				// to isolate the progress bars add a unique name
				supplier.setName(UUID.randomUUID().toString());
				// add the event dispatcher to the runnable to have the finish event for cleaning up
				supplier.setEventDispatcher(eventDispatcher);
				supplier.setUi(UI.getCurrent());
				supplier.setDirection(WorkerThreadRunnable.Direction.EXPORT);

				// get the button parent, which is the vertical layout
				VerticalLayout buttonLayout = findButtonLayout(event.getButton());
				// add the progress bar
				buttonLayout.addComponent(supplier.getProgressBarArea());
				progressBars.put(supplier.getName(), supplier);
				// start the thread
				executorService.execute(supplier);
				log.debug("Supplier export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		// end classic export trigger

		menu.addComponent(buttonPanel);
		// end Supplier iTrigger compound
		// begin Manufacturer iTrigger compound
		buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Manufacturer");
		buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Manufacturer", "Manufacturer")));
		// begin classic trigger type
		// begin classic import trigger
		b = new NativeButton();
		// to enable to have an icon and a caption
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("import", "Manufacturer", "Manufacturer")));
		b.addStyleName("icon-download os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Manufacturer import");
				Manufacturer manufacturer = new Manufacturer();
				manufacturer.setPersistenceService(persistenceService);
				manufacturer.setDataInterchange(dataInterchange);
				manufacturer.setEventDispatcher(eventDispatcher);
				manufacturer.setBlobService(blobService);
				// to isolate the progress bars add a unique name
				manufacturer.setName(UUID.randomUUID().toString());
				// add the event dispatcher to the runnable to have the finish event for cleaning up
				manufacturer.setEventDispatcher(eventDispatcher);
				manufacturer.setUi(UI.getCurrent());
				manufacturer.setDirection(WorkerThreadRunnable.Direction.IMPORT);

				// get the button parent, which is the vertical layout
				VerticalLayout buttonLayout = findButtonLayout(event.getButton());
				// add the progress bar
				buttonLayout.addComponent(manufacturer.getProgressBarArea());
				progressBars.put(manufacturer.getName(), manufacturer);
				// start the thread
				executorService.execute(manufacturer);
				log.debug("Manufacturer import added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		// end classic import trigger

		// begin classic export trigger
		b = new NativeButton();
		// to enable to have an icon and a caption
		b.setHtmlContentAllowed(true);
		buttons.put(b, new ArrayList<String>(Arrays.asList("export", "Manufacturer", "Manufacturer")));
		b.addStyleName("icon-upload os-nocaption");
		b.addClickListener(new Button.ClickListener() {

			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Manufacturer export");
				Manufacturer manufacturer = new Manufacturer();
				manufacturer.setPersistenceService(persistenceService);
				manufacturer.setDataInterchange(dataInterchange);
				manufacturer.setEventDispatcher(eventDispatcher);
				manufacturer.setBlobService(blobService);
				// to isolate the progress bars add a unique name
				manufacturer.setName(UUID.randomUUID().toString());
				// add the event dispatcher to the runnable to have the finish event for cleaning up
				manufacturer.setEventDispatcher(eventDispatcher);
				manufacturer.setUi(UI.getCurrent());
				manufacturer.setDirection(WorkerThreadRunnable.Direction.EXPORT);

				// get the button parent, which is the vertical layout
				VerticalLayout buttonLayout = findButtonLayout(event.getButton());
				// add the progress bar
				buttonLayout.addComponent(manufacturer.getProgressBarArea());
				progressBars.put(manufacturer.getName(), manufacturer);
				// start the thread
				executorService.execute(manufacturer);
				log.debug("Manufacturer export added to executor queue");
			}
		});
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(b);
		buttonCollector.addComponent(buttonLayout);
		// end classic export trigger

		menu.addComponent(buttonPanel);
		// end Manufacturer iTrigger compound

		menu.addStyleName("menu");
		menu.setSizeUndefined();
	}

	@Override
	public void createComponents() {
	}

	/**
	 * This is a linear scan over the tracked worker names; with no workers tracked it returns
	 * false without touching name.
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

	// find the button parent
	public VerticalLayout findButtonLayout(Button button) {

		for (Panel panel : panels.keySet()) {
			HorizontalLayout buttonCollector = (HorizontalLayout) panel.getContent();
			// Panels are visited in HashMap order. That does not matter, because each button lives
			// in exactly one layout.
			int count = buttonCollector.getComponentCount();
			for (int i = 0; i < count; i++) {
				VerticalLayout buttonLayout = (VerticalLayout) buttonCollector.getComponent(i);
				// This relies on every button sitting alone at index 0 of its own VerticalLayout.
				// Progress bars are appended after it, so index 0 stays the button however many
				// workers have been started.
				Button b = (Button) buttonLayout.getComponent(0);
				// This compares identity, not equals, because the clicked Button instance itself
				// is the key.
				if (b == button) {
					return buttonLayout;
				}
			}
		}

		// The result is null when the button is not inside a panel registered in the panels map;
		// only those panels are searched.
		return null;
	}

	/**
	 * Nothing happens for a name that is not tracked, so a repeated or unknown FINISHED topic has
	 * no effect.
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
		// Only STOPPING is handled; every other bundle event is ignored.
		if (event.getType() == BundleEvent.STOPPING) {
			log.debug("bundle is stopping");
			// we will set a timeout of 10 seconds in order to wait for running import/export
			if (executorService != null) {
				// shutdown() refuses new work but does not interrupt running workers. A worker
				// still busy after the 10 second wait keeps running.
				executorService.shutdown();
				try {
					executorService.awaitTermination(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// This is logged whether the wait completed, timed out or was interrupted.
			log.debug("all executors finished");
		}
	}

	// this method is invoked at the very beginning
	@PostConstruct
	public void activate() {
		super.initView();
		// Registering here makes localeChanged and receiveEvent start reaching this view.
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	// this method is invoked just before the instance gets dereferenced
	@PreDestroy
	public void deactivate() {
		// The listeners are removed before destroyView, the reverse of the order used in activate,
		// so no callback reaches a destroyed view.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		if (bundle != null && bundle.getBundleContext() != null) {
			bundle.getBundleContext().removeBundleListener(this);
		}
		super.destroyView();
	}

	@Override
	@Focus
	public void setFocus() {
		// we will search up the parent chain to determine the parent Panel
		Component parent = getParent();
		// The walk stops at the first Panel ancestor or at the root. When no Panel encloses the
		// view, nothing receives focus.
		while (!(parent instanceof Panel) && parent != null) {
			parent = parent.getParent();
		}

		// set the focus to the enclosing Panel
		if (parent != null) {
			((Panel) parent).focus();
		}
	}

	@Override
	public void localeChanged(Locale locale) {
		// The null checks cover a locale change that arrives before createView has built the
		// components.
		if (logo != null) {
			// The logo is in HTML content mode, so the translated text is rendered as markup.
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(), "Devices"));
		}
		// translate all buttons with their names and
		// all panels with their captions
		if (buttons != null) {
			for (Button button : buttons.keySet()) {
				ArrayList<String> i18nKeys = buttons.get(button);
				// For example, ["import", "Devices", "Devices"] gives the translation of "import",
				// a space, then the translation of "Devices".
				button.setDescription(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(0)) + " "
						+ dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(2)));
			}
			for (Panel panel : panels.keySet()) {
				ArrayList<String> i18nKeys = panels.get(panel);
				// Only index 1 is used here; index 0 of the panel list is never read.
				panel.setCaption(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(1)));
			}
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Only FINISHED is acted on. Its topic carries the worker name given through setName in
		// the click handler.
		switch (event.getCommand()) {
		case FINISHED:
			removeProgressBar(event.getTopic());
			break;
		default:
			break;

		}
	}

}
