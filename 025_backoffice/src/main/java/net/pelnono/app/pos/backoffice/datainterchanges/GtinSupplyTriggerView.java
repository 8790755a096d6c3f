/*
 * Builds a Vaadin sidebar with one panel holding an import button and an export button, each of
 * which starts a Stockgtins worker on a shared thread pool. On a click, the handler places the
 * worker's progress area under the clicked button, records the worker in progressBars under its
 * name, and queues it. When the event dispatcher delivers FINISHED with a topic equal to a worker
 * name, that progress area is removed again. Locale changes retranslate the logo, button tooltips
 * and panel captions from key lists kept beside each button and panel, and a stopping bundle shuts
 * the pool down.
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
import java.util.Set;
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
 * Displays the view.
 */
@SuppressWarnings("all")
public class GtinSupplyTriggerView extends AbstractHybridVaaclipseView implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {
  /**
   * Root column of the view: branding on top, then the scrollable menu panel, which takes the
   * remaining height.
   */
  private VerticalLayout sidebar;

  private static final Logger log = LoggerFactory.getLogger(GtinSupplyTriggerView.class);
  private CssLayout menu;
  private Panel menuPanel;
  private CssLayout branding;
  
  @Inject private IPersistenceService persistenceService;

  /**
   * Running workers keyed by their name; both buttons use the name "Stockgtins", so a later click
   * replaces the earlier entry.
   */
  private Map<String, WorkerThreadRunnable> progressBars;
  /**
   * Static, so one pool is shared by every instance of this view; createView recreates it when it
   * is missing or has been shut down.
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
   * Per button: index 0 is the action key and index 2 the entity key, translated and joined for
   * the tooltip.
   */
  private Map<Button, ArrayList<String>> buttons;
  /**
   * Per panel: index 1 is the caption key and index 2 a file path whose last segment is shown in
   * the caption.
   */
  private Map<Panel, ArrayList<String>> panels;
  /**
   * Only read and written through the protected accessors below.
   */
  private long lastRefresh = 0;

  @Inject	
  public GtinSupplyTriggerView(VerticalLayout vl, IEclipseContext context, MApplication app) {
  	super(vl, context, app);
    }

  public void createView(VerticalLayout viewComponent) {

// Publishes this view in the Eclipse context as the focus target.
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
    // Registers the same listener again; OSGi ignores adding a listener that is already present,
    // so events arrive once.
    FrameworkUtil.getBundle(this.getClass()).getBundleContext().addBundleListener(this);
    // After bundleChanged shut the pool down, it is rebuilt here; with 10 threads, further jobs
    // wait in the queue.
    if (executorService == null || executorService.isShutdown()) {
      executorService = Executors.newFixedThreadPool(10);
    }
    progressBars = new HashMap<String, WorkerThreadRunnable>();

    sidebar = new VerticalLayout();
    menu = new CssLayout();
    branding = new CssLayout();
    menuPanel = new Panel();
    menuPanel.setSizeFull();

    viewComponent.setPrimaryStyleName("osbp");
    viewComponent.setId("parent"); //$NON-NLS-1$
    viewComponent.setSizeFull();

    sidebar.setSpacing(true);
    sidebar.setId("sidebar"); //$NON-NLS-1$
    viewComponent.addComponent(sidebar);
    viewComponent.setExpandRatio(sidebar, 1.0f);

    sidebar.addStyleName("osbpsidebar"); //$NON-NLS-1$
    sidebar.setSizeFull();
    sidebar.addComponent(branding);
    branding.addStyleName("branding"); //$NON-NLS-1$

    logo = new Label();
    logo.setContentMode(ContentMode.HTML);
    logo.setSizeUndefined();
    branding.addComponent(logo);

    menuPanel.setContent(menu);
    sidebar.addComponent(menuPanel);
    sidebar.setExpandRatio(menuPanel, 1.0f);

    Panel buttonPanel = new Panel();
    buttonPanel.addStyleName("os-group-panel os-caption-large"); //$NON-NLS-1$
    buttonPanel.setCaption("Stockgtins"); //$NON-NLS-1$

    HorizontalLayout buttonCollector = new HorizontalLayout();
    buttonCollector.setMargin(true);
    buttonPanel.setContent(buttonCollector);
    // Caption key "Stockgtins" plus the path; localeChanged turns this into the translated name
    // with "(stgtins.xml)" below it.
    panels.put(buttonPanel, new ArrayList<String>(Arrays.asList("Stockgtins", "Stockgtins", "C:/OS.pos/Import/stgtins.xml")));

    Button button = new NativeButton();
    button.setHtmlContentAllowed(true);
    // Tooltip becomes the translation of "import", a space, then the translation of "Stockgtins".
    buttons.put(button, new ArrayList<String>(Arrays.asList("import", "Stockgtins", "Stockgtins")));
    button.addStyleName("icon-download os-nocaption");
    button.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(Button.ClickEvent event) {
        log.debug("pressed Stockgtins import");
        Stockgtins stockgtins = new Stockgtins();
        stockgtins.setEventDispatcher(eventDispatcher);
        stockgtins.setTenant(null);
        // Only the import worker is told to delete its source file afterwards; the export handler
        // leaves this unset.
        stockgtins.setDeleteFileAfterImport(true);
        stockgtins.setName("Stockgtins");
        // UI.getCurrent() is thread-local in Vaadin, so it is captured here on the request thread
        // for the worker running on a pool thread.
        stockgtins.setUi(UI.getCurrent());
        stockgtins.setDirection(IDataInterchange.Direction.IMPORT);
        // The progress area is attached before execution so it is visible as soon as the worker
        // starts reporting.
        findButtonLayout(event.getButton()).addComponent(stockgtins.getProgressBarArea());
        // Stored under the worker's name so a FINISHED event whose topic is that name can find and
        // remove it.
        progressBars.put(stockgtins.getName(), stockgtins);
        executorService.execute(stockgtins);
        log.debug("Stockgtins import added to executor queue");
      }
    });
    VerticalLayout buttonLayout = new VerticalLayout();
    buttonLayout.addComponent(button);
    buttonCollector.addComponent(buttonLayout);
    menu.addComponent(buttonPanel);
    button = new NativeButton();
    button.setHtmlContentAllowed(true);
    buttons.put(button, new ArrayList<String>(Arrays.asList("export", "Stockgtins", "Stockgtins")));
    button.addStyleName("icon-upload os-nocaption");
    button.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(Button.ClickEvent event) {
        log.debug("pressed Stockgtins export");
        Stockgtins stockgtins = new Stockgtins();
        stockgtins.setEventDispatcher(eventDispatcher);
        stockgtins.setTenant(null);
        stockgtins.setName("Stockgtins");
        stockgtins.setUi(UI.getCurrent());
        stockgtins.setDirection(IDataInterchange.Direction.EXPORT);
        findButtonLayout(event.getButton()).addComponent(stockgtins.getProgressBarArea());
        progressBars.put(stockgtins.getName(), stockgtins);
        executorService.execute(stockgtins);
        log.debug("Stockgtins export added to executor queue");
      }
    });
    // A fresh column per button keeps the button at index 0, which findButtonLayout relies on.
    buttonLayout = new VerticalLayout();
    buttonLayout.addComponent(button);
    buttonCollector.addComponent(buttonLayout);
    menu.addComponent(buttonPanel);
    menu.addStyleName("menu"); //$NON-NLS-1$
    menu.setSizeUndefined();
  }

  @Override
  public void createComponents() {
  }

  /**
   * Linear scan over worker names with equals, equivalent to a key lookup; a null name throws
   * NullPointerException.
   */
  public boolean isDuplicate(String name) {
    boolean found = false;
    Set<String> names = progressBars.keySet();
    for (String threadName : names) {
      if (name.equals(threadName)) {
        found = true;
        break;
      }
    }
    return found;
  }

  /**
   * Walks every registered panel, expecting a HorizontalLayout of VerticalLayouts whose first
   * child is a button, and compares by identity; returns null when no panel holds the button.
   */
  public VerticalLayout findButtonLayout(Button button) {
    for (Panel panel : panels.keySet()) {
      HorizontalLayout buttonCollector = (HorizontalLayout) panel.getContent();
      int count = buttonCollector.getComponentCount();
      for (int i = 0; i < count; i++) {
        VerticalLayout buttonLayout = (VerticalLayout) buttonCollector.getComponent(i);
        Button compo = (Button) buttonLayout.getComponent(0);
        if (compo == button) {
          return buttonLayout;
        }
      }
    }
    return null;
  }

  /**
   * Unknown names are ignored; otherwise the progress area is detached from the column it was
   * added to and the map entry dropped.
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
    // Only STOPPING triggers shutdown: queued jobs still run, new ones are refused, and the wait
    // is capped at 10 seconds.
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
      // Logged after the wait whether or not the pool actually terminated in time.
      log.debug("all executors finished");
    }
  }

  @PostConstruct
  public void activate() {
    // The base view is initialised before listeners are attached, so locale and event callbacks
    // find the view built.
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }

  @PreDestroy
  public void deactivate() {
    // Listeners are removed before the view is destroyed so no callback reaches a torn-down view.
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    FrameworkUtil.getBundle(getClass()).getBundleContext().removeBundleListener(this);
    super.destroyView();
  }

  @Focus
  public void setFocus() {
    // Climbs the component tree to the nearest enclosing Panel; if none exists, nothing is
    // focused.
    Object parent = getParent();
    while (!(parent instanceof Panel) && parent != null) {
      parent = ((Component) parent).getParent();
    }
    if (parent != null) {
      ((Panel) parent).focus();
    }
  }

  @Override
  public void localeChanged(Locale locale) {
    // The logo is null until createView has run, so early locale events skip it.
    if (logo != null) {
      logo.setValue(dslMetadataService.translate(locale.toLanguageTag(), "GtinSupply"));
    }

    // A null buttons map means createView has not run; the method returns before touching panels.
    if (buttons != null) {
      for (Button button : buttons.keySet()) {
        ArrayList<String> i18nKeys = buttons.get(button);
        button.setDescription(dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(0)) + " " + dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(2)));
      }
    } else {
      return;
    }

    if (panels != null) {
      for (Panel panel : panels.keySet()) {
        ArrayList<String> i18nKeys = panels.get(panel);
        String caption1 = dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(1));
        // Splitting "C:/OS.pos/Import/stgtins.xml" on "/" leaves "stgtins.xml" as the last
        // element; a path with backslashes would not be split.
        String[] fileURL = i18nKeys.get(2).split("/");
        String caption2 = fileURL[fileURL.length - 1];
        // The newline puts the file name on a second caption line, for example
        // "Stockgtins\n(stgtins.xml)".
        panel.setCaption(caption1 + "\n(" + caption2 + ")");
      }
    } else {
      return;
    }
  }

  @Override
  public void receiveEvent(EventDispatcherEvent event) {
    // Only FINISHED is acted on; the event topic must equal the worker name used as the
    // progressBars key.
    switch (event.getCommand()) {
    case FINISHED:
      removeProgressBar(event.getTopic());
      break;
    default:
      break;
    }

  }

  /**
   * @return the lastRefresh
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }

  /**
   * @param lastRefresh
   *          the lastRefresh to set
   */
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }

  /**
   * Returns null when the view has no Eclipse context or the context holds no session.
   */
  public ISession getSession() {
    ISession result = null;
    IEclipseContext context = getContext();
    if(context != null) {
      result = context.get(ISession.class);
    }
    return result;
  }

}
