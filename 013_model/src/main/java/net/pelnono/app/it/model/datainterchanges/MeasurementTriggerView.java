/*
 * Builds a sidebar of three grouped panels, each holding an import and an export button, and runs
 * data-interchange workers from them on a shared thread pool. A click creates a worker with a
 * random UUID name, hangs its progress area under the clicked button, records it in progressBars
 * under that name and queues it on the pool. When the event dispatcher reports FINISHED with a
 * topic equal to a worker name, receiveEvent removes that progress area and map entry.
 * localeChanged retranslates the logo, button tooltips and panel captions from key lists kept per
 * component, and a bundle STOPPING event shuts the pool down.
 */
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

@SuppressWarnings("all")
public class MeasurementTriggerView extends AbstractHybridVaaclipseView implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Focusable {
	
	private VerticalLayout sidebar;
	private static final Logger log = LoggerFactory.getLogger(MeasurementTriggerView.class);

	private CssLayout menu;
	private Panel menuPanel;
	private CssLayout branding;

	@Inject
	private IPersistenceService persistenceService;
	/**
	 * Holds each started worker under its UUID name until a FINISHED event for that name removes
	 * it; createView replaces it with an empty map.
	 */
	private Map<String, WorkerThreadRunnable> progressBars;
	/**
	 * Static, so it is shared by every instance of this view class; createView makes a new pool
	 * only when none exists or the old one was shut down by bundleChanged.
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
	 * Each button maps to three i18n keys: the action ("import" or "export") at index 0 and the
	 * group name at indexes 1 and 2; localeChanged reads indexes 0 and 2 for the tooltip.
	 */
	private HashMap<Button, ArrayList<String>> buttons;
	/**
	 * Each group panel maps to two i18n keys, both the group name; localeChanged uses index 1 as
	 * the caption.
	 */
	private HashMap<Panel, ArrayList<String>> panels;
	
	@Inject
	public MeasurementTriggerView(VerticalLayout parent,
			IEclipseContext context, MApplication app) {
			super(parent, context, app);
	}

	public void createView(final VerticalLayout parent) {
		// Registers this view as the IE4Focusable in the Eclipse context, so lookups of that type
		// in this context resolve to it.
		getContext().set(IE4Focusable.class, this);

		buttons = new HashMap<Button, ArrayList<String>>();
		panels = new HashMap<Panel, ArrayList<String>>();
		
		// listen for bundle lifecycle events to shut down the workers
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		if (bundle != null) {
			BundleContext ctx = bundle.getBundleContext();
			if(ctx != null) {
				ctx.addBundleListener(this);
			}
		}
		
		FrameworkUtil.getBundle(this.getClass())
			.getBundleContext().addBundleListener(this);
	
		// Reusing a live pool means views opened later in the same class loader share the same ten
		// threads instead of each getting their own.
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
		// Ratio 1.0 makes the sidebar take all the parent's free space.
		parent.setExpandRatio(sidebar, 1.0f);
		sidebar.addStyleName("osbpsidebar");
		sidebar.setSizeFull();
				
		sidebar.addComponent(branding);
		branding.addStyleName("branding");
		logo = new Label();
		// HTML mode renders any markup contained in the translated title that localeChanged puts
		// here.
		logo.setContentMode(ContentMode.HTML);
		logo.setSizeUndefined();
		branding.addComponent(logo);

		menuPanel.setContent(menu);
		sidebar.addComponent(menuPanel);
		// The menu panel takes the sidebar's remaining height; because the menu inside gets an
		// undefined size, a taller menu makes the Panel scroll.
		sidebar.setExpandRatio(menuPanel, 1.0f);
		

		Panel buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Timeline");
		HorizontalLayout buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// add i18n keys of the panel caption
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Timeline","Timeline")));
		
		// The button has no caption; it shows only its icon style and the tooltip that
		// localeChanged sets from the keys below.
		Button button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// add i18n keys of the button description
		buttons.put(button, new ArrayList<String>(Arrays.asList("import","Timeline","Timeline")));
		button.addStyleName("icon-download os-nocaption");
		// Each click builds a fresh worker, so repeated clicks run separate jobs, each with its
		// own progress area under the button.
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Timeline import");
				Timeline worker = new Timeline();
				worker.setPersistenceService(persistenceService);
				worker.setDataInterchange(dataInterchange);
				worker.setEventDispatcher(eventDispatcher);
				worker.setBlobService(blobService);
				// This random name is both the progressBars key and the topic that receiveEvent
				// matches when the worker reports FINISHED.
				worker.setName(UUID.randomUUID().toString());
				worker.setEventDispatcher(eventDispatcher);
				// UI.getCurrent() is thread-local and only set on the request thread, so it is
				// captured here for the worker, which runs on a pool thread.
				worker.setUi(UI.getCurrent());
				worker.setDirection(WorkerThreadRunnable.Direction.IMPORT);
				// Puts the progress area in the VerticalLayout that wraps the clicked button, so
				// it appears directly beneath that button.
				VerticalLayout targetLayout = findButtonLayout(event.getButton());
				targetLayout.addComponent(worker.getProgressBarArea());
				progressBars.put(worker.getName(), worker);
				// With ten pool threads, an eleventh concurrent job waits in the queue until a
				// thread is free.
				executorService.execute(worker);
				log.debug("Timeline import added to executor queue");
			}
		} );

		// findButtonLayout depends on this shape: each child of the collector is a VerticalLayout
		// whose component 0 is the button.
		VerticalLayout buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);		

		menu.addComponent(buttonPanel);
		
		
		button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// add i18n keys of the button description
		buttons.put(button, new ArrayList<String>(Arrays.asList("export","Timeline","Timeline")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Timeline export");
				Timeline worker = new Timeline();
				worker.setPersistenceService(persistenceService);
				worker.setDataInterchange(dataInterchange);
				worker.setEventDispatcher(eventDispatcher);
				worker.setBlobService(blobService);
				worker.setName(UUID.randomUUID().toString());
				worker.setEventDispatcher(eventDispatcher);
				worker.setUi(UI.getCurrent());
				worker.setDirection(WorkerThreadRunnable.Direction.EXPORT);
				VerticalLayout targetLayout = findButtonLayout(event.getButton());
				targetLayout.addComponent(worker.getProgressBarArea());
				progressBars.put(worker.getName(), worker);
				executorService.execute(worker);
				log.debug("Timeline export added to executor queue");
			}
		} );

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);		

		menu.addComponent(buttonPanel);
		
		
		 // Second group, built the same way as the first, with Measure workers.
		 buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Measure");
		 buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// add i18n keys of the panel caption
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Measure","Measure")));
		
		 button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// add i18n keys of the button description
		buttons.put(button, new ArrayList<String>(Arrays.asList("import","Measure","Measure")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Measure import");
				// Same setup as the Timeline import worker, but the job is a Measure.
				Measure worker = new Measure();
				worker.setPersistenceService(persistenceService);
				worker.setDataInterchange(dataInterchange);
				worker.setEventDispatcher(eventDispatcher);
				worker.setBlobService(blobService);
				worker.setName(UUID.randomUUID().toString());
				worker.setEventDispatcher(eventDispatcher);
				worker.setUi(UI.getCurrent());
				worker.setDirection(WorkerThreadRunnable.Direction.IMPORT);
				VerticalLayout targetLayout = findButtonLayout(event.getButton());
				targetLayout.addComponent(worker.getProgressBarArea());
				progressBars.put(worker.getName(), worker);
				executorService.execute(worker);
				log.debug("Measure import added to executor queue");
			}
		} );

		 buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);		

		menu.addComponent(buttonPanel);
		
		
		 button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// add i18n keys of the button description
		buttons.put(button, new ArrayList<String>(Arrays.asList("export","Measure","Measure")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Measure export");
				// Same setup as the import worker above, with the direction set to EXPORT.
				Measure worker = new Measure();
				worker.setPersistenceService(persistenceService);
				worker.setDataInterchange(dataInterchange);
				worker.setEventDispatcher(eventDispatcher);
				worker.setBlobService(blobService);
				worker.setName(UUID.randomUUID().toString());
				worker.setEventDispatcher(eventDispatcher);
				worker.setUi(UI.getCurrent());
				worker.setDirection(WorkerThreadRunnable.Direction.EXPORT);
				VerticalLayout targetLayout = findButtonLayout(event.getButton());
				targetLayout.addComponent(worker.getProgressBarArea());
				progressBars.put(worker.getName(), worker);
				executorService.execute(worker);
				log.debug("Measure export added to executor queue");
			}
		} );

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);		

		menu.addComponent(buttonPanel);
		
		
		 // Third group, built the same way, with Measurement workers.
		 buttonPanel = new Panel();
		buttonPanel.addStyleName("os-group-panel os-caption-large");
		buttonPanel.setCaption("Measurement");
		 buttonCollector = new HorizontalLayout();
		buttonCollector.setMargin(true);
		buttonPanel.setContent(buttonCollector);
		// add i18n keys of the panel caption
		panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Measurement","Measurement")));
		
		 button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// add i18n keys of the button description
		buttons.put(button, new ArrayList<String>(Arrays.asList("import","Measurement","Measurement")));
		button.addStyleName("icon-download os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Measurement import");
				// Same setup as the other import handlers, but the job is a Measurement.
				Measurement worker = new Measurement();
				worker.setPersistenceService(persistenceService);
				worker.setDataInterchange(dataInterchange);
				worker.setEventDispatcher(eventDispatcher);
				worker.setBlobService(blobService);
				worker.setName(UUID.randomUUID().toString());
				worker.setEventDispatcher(eventDispatcher);
				worker.setUi(UI.getCurrent());
				worker.setDirection(WorkerThreadRunnable.Direction.IMPORT);
				VerticalLayout targetLayout = findButtonLayout(event.getButton());
				targetLayout.addComponent(worker.getProgressBarArea());
				progressBars.put(worker.getName(), worker);
				executorService.execute(worker);
				log.debug("Measurement import added to executor queue");
			}
		} );

		 buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);		

		menu.addComponent(buttonPanel);
		
		
		 button = new NativeButton();
		button.setHtmlContentAllowed(true);
		// add i18n keys of the button description
		buttons.put(button, new ArrayList<String>(Arrays.asList("export","Measurement","Measurement")));
		button.addStyleName("icon-upload os-nocaption");
		button.addClickListener(new Button.ClickListener() {
			@Override
			public void buttonClick(Button.ClickEvent event) {
				log.debug("pressed Measurement export");
				// Same setup as the import worker above, with the direction set to EXPORT.
				Measurement worker = new Measurement();
				worker.setPersistenceService(persistenceService);
				worker.setDataInterchange(dataInterchange);
				worker.setEventDispatcher(eventDispatcher);
				worker.setBlobService(blobService);
				worker.setName(UUID.randomUUID().toString());
				worker.setEventDispatcher(eventDispatcher);
				worker.setUi(UI.getCurrent());
				worker.setDirection(WorkerThreadRunnable.Direction.EXPORT);
				VerticalLayout targetLayout = findButtonLayout(event.getButton());
				targetLayout.addComponent(worker.getProgressBarArea());
				progressBars.put(worker.getName(), worker);
				executorService.execute(worker);
				log.debug("Measurement export added to executor queue");
			}
		} );

		buttonLayout = new VerticalLayout();
		buttonLayout.addComponent(button);
		buttonCollector.addComponent(buttonLayout);		

		menu.addComponent(buttonPanel);
		
		

		// An undefined size lets the menu grow to its content, so the surrounding menuPanel
		// scrolls rather than squeezing the groups.
		menu.addStyleName("menu");
		menu.setSizeUndefined();
	}

	/**
	 * Does nothing; createView builds every component.
	 */
	public void createComponents() {
	}
	
	/**
	 * Reports whether a worker with this name is still tracked, by a linear scan of the keys;
	 * returns false on an empty map and throws a NullPointerException when workerName is null,
	 * since equals is called on it.
	 */
	public boolean isDuplicate(String workerName) {
		boolean containsProgressBar = false;
		for(String name: progressBars.keySet()){
			if(workerName.equals(name)){
				containsProgressBar = true;
				break;
			}
		}
		return containsProgressBar;
	}
	
	/**
	 * Searches every group panel's collector for the wrapper whose first child is the same Button
	 * object and returns that wrapper, or null if no button matches. The casts assume the layout
	 * shape built in createView; any other component there raises a ClassCastException. The break
	 * only ends the inner loop, but a button sits in one wrapper, so the result is unchanged.
	 */
	public VerticalLayout findButtonLayout(Button button) {
		VerticalLayout layout = null;
		for(Panel panel:panels.keySet()){
			HorizontalLayout buttonCollector = (HorizontalLayout)panel.getContent();
			int componentCount = buttonCollector.getComponentCount();
			for(int i = 0; i < componentCount; i++){
				VerticalLayout buttonLayout = (VerticalLayout)buttonCollector.getComponent(i);
				Button layoutButton = (Button)buttonLayout.getComponent(0);
				if(layoutButton == button){
					layout = buttonLayout;
					break;
				}
			}
		}
		return layout;
	}
	
	/**
	 * Names that are not tracked are ignored, so a FINISHED event for any other topic does nothing
	 * here. The parent is looked up at removal time instead of being stored when the worker
	 * starts.
	 */
	public void removeProgressBar(String workerName) {
		if(progressBars.containsKey(workerName)){
			WorkerThreadRunnable worker = progressBars.get(workerName);
			VerticalLayout targetLayout = (VerticalLayout)worker.getProgressBarArea().getParent();
			targetLayout.removeComponent(worker.getProgressBarArea());
			progressBars.remove(workerName);
		}
	}
	
	/**
	 * Only STOPPING reacts. shutdown still runs tasks that are already queued, and
	 * awaitTermination blocks this thread for up to 10 seconds; the closing debug line is logged
	 * whether or not the pool finished in time.
	 */
	@Override
	public void bundleChanged(BundleEvent event) {
		// a bundle is being stopped
		if(event.getType() == BundleEvent.STOPPING){
			log.debug("bundle is stopping");
			if(executorService != null){
				executorService.shutdown();
				try {
					executorService.awaitTermination(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			log.debug("all executors finished");
		}
	}
	
	/**
	 * Runs after injection: lets the base class build the view, then subscribes to user locale
	 * changes and dispatcher events.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		
	}
		
	/**
	 * Undoes activate and the bundle listener registration, then lets the base class tear down the
	 * view.
	 */
	@PreDestroy
	public void deactivate() {
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		if (bundle != null && bundle.getBundleContext() != null) {
			bundle.getBundleContext().removeBundleListener(this);
		}
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
	/**
	 * Climbs from getParent() to the nearest enclosing Panel and focuses it; if there is no Panel
	 * above, the loop reaches null and nothing is focused.
	 */
	@Focus
	public void setFocus() {
		// find the next parent, which is a Panel
		// focus on the panel then
		Component comp = getParent();
		while(!(comp instanceof Panel)){
			if(comp == null)
				break;
			comp = comp.getParent();
		}
		if(comp != null)
			((Panel)comp).focus();
	}
	

	/**
	 * The null checks cover a locale change that arrives before createView has built the
	 * components. A tooltip is the translation of key 0, a space and the translation of key 2; for
	 * the keys import, Timeline, Timeline it becomes the translated "import" plus the translated
	 * "Timeline".
	 */
	@Override
	public void localeChanged(Locale locale) {
		
		if (logo != null) {
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(), "Measurement"));
        }		
		
		if (buttons != null) {
			for(Button button: buttons.keySet()){
				ArrayList<String> i18nKeys = buttons.get(button);
				button.setDescription(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(0))+" "+
						dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(2)));
			}
			for(Panel panel: panels.keySet()){
				ArrayList<String> i18nKeys = panels.get(panel);
				panel.setCaption(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(1)));
			}
        }		
	}

	/**
	 * Only FINISHED is handled; its topic must be a worker name from progressBars for the progress
	 * area to be removed.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		switch(event.getCommand()){
			case FINISHED: removeProgressBar(event.getTopic()); break;
			default: break;
		}	
	}
}
