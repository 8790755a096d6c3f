/*
 * Builds a sidebar with one panel of two buttons that start voucher import and export jobs on a
 * thread pool shared by all instances of the view. Each click creates a Voucher worker, places its
 * progress area under the clicked button, records it in progressBars by name and queues it on the
 * executor. When the event dispatcher reports FINISHED for a topic, the progress area of the
 * worker with that name is removed. activate registers the locale and event listeners after
 * initView and deactivate removes them. Locale changes retranslate the logo, the button tooltips
 * and the panel caption.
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

public class VoucherSupplyTriggerView extends AbstractHybridVaaclipseView
		implements
			BundleListener,
			IUser.UserLocaleListener,
			IEventDispatcher.SynchronizingReceiver,
			IE4Focusable {

	private VerticalLayout sidebar;
	private static final Logger log = LoggerFactory
			.getLogger(VoucherSupplyTriggerView.class);
	private CssLayout menu;
	private Panel menuPanel;
	private CssLayout branding;
	@Inject
	private IPersistenceService persistenceService;
	/**
	 * Running workers keyed by their name, which is also the topic that receiveEvent uses to find
	 * them; both buttons use the name Voucher, so a later press replaces the earlier entry.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;
	/**
	 * Static, so every instance of this view submits to the same pool of ten threads, and stopping
	 * the bundle shuts it down for all of them.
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
	 * Each button maps to the keys [action, panel key, entity key]; localeChanged builds the
	 * tooltip from entries 0 and 2.
	 */
	private Map<Button, ArrayList<String>> buttons;
	/**
	 * Each panel maps to [caption key, caption key, file path]; localeChanged uses entry 1 and the
	 * last path segment of entry 2.
	 */
	private Map<Panel, ArrayList<String>> panels;

	private long lastRefresh = 0;

	@Inject
	public VoucherSupplyTriggerView(VerticalLayout parent,
			IEclipseContext context, MApplication application) {
		super(parent, context, application);
	}

	public void createView(VerticalLayout parent) {
		getContext().set(IE4Focusable.class, this);
		buttons = new HashMap<Button, ArrayList<String>>();
		panels = new HashMap<Panel, ArrayList<String>>();

		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		if (bundle != null) {
			BundleContext ctx = bundle.getBundleContext();
			if (ctx != null) {
				ctx.addBundleListener(this);
			}
		}

		FrameworkUtil.getBundle(this.getClass()).getBundleContext()
				.addBundleListener(this);
		// The pool is created again if it is missing or was shut down by an earlier bundle stop,
		// so a reopened view can still run jobs.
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
		parent.setExpandRatio(sidebar, 1.0f);
		sidebar.addStyleName("osbpsidebar");
		sidebar.setSizeFull();
		sidebar.addComponent(branding);
		// branding is of type CssLayout with undefined size
		branding.addStyleName("branding");
		logo = new Label();
		logo.setContentMode(ContentMode.HTML);
		logo.setSizeUndefined();
		branding.addComponent(logo);
		menuPanel.setContent(menu);
		sidebar.addComponent(menuPanel);
		sidebar.setExpandRatio(menuPanel, 1.0f);
		Panel buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Voucher");
		HorizontalLayout buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// findButtonLayout only searches panels registered here, and it expects every panel's
		// content to be a HorizontalLayout of VerticalLayouts, each with a Button first.
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Voucher",
				"Voucher", "C:/OS.pos/Import/voucher.xml")));
		Button button;
		Button.ClickListener listener;
		VerticalLayout buttonLayout;

		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<String>(Arrays.asList("import",
				"Voucher", "Voucher")));
		button.addStyleName("icon-download os-nocaption");
		listener = new Button.ClickListener() {
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Voucher import");
				Voucher voucher = new Voucher();
				voucher.setEventDispatcher(eventDispatcher);
				voucher.setTenant(null);
				// Only the import sets delete-after-import; the export below leaves that setting
				// as it is.
				voucher.setDeleteFileAfterImport(true);
				voucher.setName("Voucher");
				voucher.setUi(UI.getCurrent());
				voucher.setDirection(IDataInterchange.Direction.IMPORT);
				// The progress area goes into the VerticalLayout that wraps the pressed button, so
				// it appears beneath that button until removeProgressBar takes it out.
				findButtonLayout(event.getButton()).addComponent(
						voucher.getProgressBarArea());
				progressBars.put(voucher.getName(), voucher);
				executorService.execute(voucher);
				log.debug("Voucher import added to executor queue");
			}
		};
		button.addClickListener(listener);
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);

		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		buttons.put(button, new ArrayList<String>(Arrays.asList("export",
				"Voucher", "Voucher")));
		button.addStyleName("icon-upload os-nocaption");
		listener = new Button.ClickListener() {
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Voucher export");
				Voucher voucher = new Voucher();
				voucher.setEventDispatcher(eventDispatcher);
				voucher.setTenant(null);
				voucher.setName("Voucher");
				voucher.setUi(UI.getCurrent());
				voucher.setDirection(IDataInterchange.Direction.EXPORT);
				findButtonLayout(event.getButton()).addComponent(
						voucher.getProgressBarArea());
				progressBars.put(voucher.getName(), voucher);
				executorService.execute(voucher);
				log.debug("Voucher export added to executor queue");
			}
		};
		button.addClickListener(listener);
		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);
		menu.addComponent(buttonPanel);
		menu.addStyleName("menu");
		menu.setSizeUndefined();
	}

	public void createComponents() {
		// may be override if necessary
	}

	/**
	 * Reports whether a worker with this name is currently registered; names are compared with
	 * equals, and a null name throws.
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
	 * Finds the wrapper layout by walking every registered panel's children and comparing the
	 * first component of each by identity; returns null when the button belongs to no registered
	 * panel.
	 */
	public VerticalLayout findButtonLayout(Button button) {
		VerticalLayout buttonLayout;
		Button b;
		HorizontalLayout buttonCollector;
		int count;
		for (Panel panel : panels.keySet()) {
			buttonCollector = (HorizontalLayout) panel.getContent();
			count = buttonCollector.getComponentCount();
			for (int i = 0; i < count; i++) {
				buttonLayout = (VerticalLayout) buttonCollector.getComponent(i);
				b = (Button) buttonLayout.getComponent(0);
				if (b == button) {
					return buttonLayout;
				}
			}
		}
		return null;
	}

	/**
	 * Names that are not registered are ignored. The progress area's parent is assumed to be the
	 * VerticalLayout that findButtonLayout returned when the job started.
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
	public void bundleChanged(BundleEvent evt) {
		// on stop bundle
		if (evt.getType() == BundleEvent.STOPPING) {
			log.debug("bundle is stopping");
			if (executorService != null) {
				executorService.shutdown();
				try {
					executorService.awaitTermination(10L, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					log.debug(
							"executor interrupted! Did not terminate in time!",
							e);
				}
			}
			log.debug("all executors finished");
		}
	}

	/**
	 * Registration happens after initView, so locale and dispatcher callbacks can only reach a
	 * view whose components the base class has set up.
	 */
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
		FrameworkUtil.getBundle(getClass()).getBundleContext().removeBundleListener(this);
		super.destroyView();
	}

	@Focus
	public void setFocus() {
		// Walks up the component tree from the parent until it reaches the nearest Panel or runs
		// out of parents; nothing is focused if no Panel encloses the view.
		Object p = getParent();
		while (!(p instanceof Panel) && p != null) {
			p = ((Component) p).getParent();
		}
		if (p != null) {
			((Panel) p).focus();
		}
	}

	public void localeChanged(Locale locale) {
		if (logo != null) {
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(),
					"VoucherSupply"));
		}
		if (buttons != null) {
			for (Button button : buttons.keySet()) {
				ArrayList<String> i18nKeys = buttons.get(button);
				// For the import button, with keys [import, Voucher, Voucher], the tooltip is the
				// translation of import, a space, then the translation of Voucher.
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
				// The caption keeps only the text after the last slash, so a path such as
				// a/b/voucher.xml yields the caption text followed by a newline and (voucher.xml).
				String[] fileURL = i18nKeys.get(2).split("/");
				String caption2 = fileURL[fileURL.length - 1];
				panel.setCaption(caption1 + "\n(" + caption2 + ")");
			}

		}
	}

	/**
	 * Receive events concerning EventDispatcherEvent.
	 *
	 * @param event
	 *            the event
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		switch (event.getCommand()) {
		case FINISHED:
			// The topic is taken as the worker's name, which is the key used in progressBars.
			removeProgressBar(event.getTopic());
			break;
		default:
			break;
		}
	}

	/**
	 * lastRefresh starts at zero and is only read and written through these accessors.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * Returns null when the view has no context or the context holds no ISession.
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
