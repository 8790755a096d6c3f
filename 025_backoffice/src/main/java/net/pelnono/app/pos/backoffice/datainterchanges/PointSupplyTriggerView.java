/*
 * Builds a Vaadin sidebar view with one panel of import and export buttons for the Pointscore data
 * interchange. Each click creates a new Pointscore worker, puts its progress area under the
 * clicked button, records it by name and queues it on a thread pool shared by all instances. When
 * the event dispatcher reports FINISHED for a topic, the worker registered under that name has its
 * progress area removed. A locale change retranslates the logo, the button tooltips and the panel
 * caption from the key lists stored for each button and panel. When the bundle is stopping, the
 * pool is shut down and waited on.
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

@SuppressWarnings("all")
public class PointSupplyTriggerView extends AbstractHybridVaaclipseView implements org.osgi.framework.BundleListener, org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {
  private VerticalLayout sidebar;
  
  private static final Logger log = LoggerFactory.getLogger(PointSupplyTriggerView.class);
  
  private CssLayout menu;
  
  private Panel menuPanel;
  
  private CssLayout branding;
  
  @Inject
  private IPersistenceService persistenceService;
  
  /**
   * Workers whose progress areas are currently shown, keyed by worker name; the FINISHED topic in
   * receiveEvent is matched against these keys. Both buttons use the name Pointscore, so a later
   * click replaces the entry of an earlier worker.
   */
  private Map<String, WorkerThreadRunnable> progressBars;
  
  /**
   * Static, so every instance of this view in the JVM shares one pool of 10 threads; createView
   * recreates it when it is missing or was shut down by bundleChanged.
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
   * For each button, its i18n keys: index 0 is the direction key and index 2 the interchange key,
   * which localeChanged joins into the tooltip.
   */
  private Map<Button, ArrayList<String>> buttons;
  
  /**
   * For each panel, its caption key at index 1 and a file path at index 2, whose last path segment
   * is shown in the caption.
   */
  private Map<Panel, ArrayList<String>> panels;
  
  @Inject
  public PointSupplyTriggerView(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  @Override
  public void createView(final VerticalLayout parent) {
    // Registers this view as the focusable part in its Eclipse context, so the framework can call
    // setFocus on it.
    this.getContext().<IE4Focusable>set(IE4Focusable.class, this);
    final HashMap<Button, ArrayList<String>> _hashMap = new HashMap<Button, ArrayList<String>>();
    this.buttons = _hashMap;
    final HashMap<Panel, ArrayList<String>> _hashMap_1 = new HashMap<Panel, ArrayList<String>>();
    this.panels = _hashMap_1;
    final Bundle bundle = FrameworkUtil.getBundle(this.getClass());
    if ((bundle != null)) {
      final BundleContext ctx = bundle.getBundleContext();
      if ((ctx != null)) {
        ctx.addBundleListener(this);
      }
    }
    // Registers the listener a second time, this time without null checks; OSGi ignores adding a
    // listener that is already registered on the same context.
    BundleContext _context = FrameworkUtil.getBundle(this.getClass()).getBundleContext();
    _context.addBundleListener(this);
    // A pool shut down by an earlier bundle stop cannot accept tasks, so a new one is created
    // here.
    if (PointSupplyTriggerView.executorService == null || PointSupplyTriggerView.executorService.isShutdown()) {
      PointSupplyTriggerView.executorService = Executors.newFixedThreadPool(10);
    }
    final HashMap<String, WorkerThreadRunnable> _hashMap_2 = new HashMap<String, WorkerThreadRunnable>();
    this.progressBars = _hashMap_2;
    VerticalLayout _verticalLayout = new VerticalLayout();
    this.sidebar = _verticalLayout;
    CssLayout _cssLayout = new CssLayout();
    this.menu = _cssLayout;
    CssLayout _cssLayout_1 = new CssLayout();
    this.branding = _cssLayout_1;
    Panel _panel = new Panel();
    this.menuPanel = _panel;
    this.menuPanel.setSizeFull();
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    this.sidebar.setSpacing(true);
    this.sidebar.setId("sidebar");
    parent.addComponent(this.sidebar);
    // The sidebar takes all spare height in parent; menuPanel in turn takes the spare height
    // inside the sidebar below the branding.
    parent.setExpandRatio(this.sidebar, 1.0f);
    this.sidebar.addStyleName("osbpsidebar");
    this.sidebar.setSizeFull();
    this.sidebar.addComponent(this.branding);
    this.branding.addStyleName("branding");
    Label _label = new Label();
    this.logo = _label;
    this.logo.setContentMode(ContentMode.HTML);
    this.logo.setSizeUndefined();
    this.branding.addComponent(this.logo);
    this.menuPanel.setContent(this.menu);
    this.sidebar.addComponent(this.menuPanel);
    this.sidebar.setExpandRatio(this.menuPanel, 1.0f);
    final Panel buttonPanel = new Panel();
    buttonPanel.addStyleName("os-group-panel os-caption-large");
    buttonPanel.setCaption("Pointscore");
    final HorizontalLayout buttonCollector = new HorizontalLayout();
    buttonCollector.setMargin(true);
    buttonPanel.setContent(buttonCollector);
    // Index 2 ends in the file name shown in the panel caption.
    this.panels.put(buttonPanel, new ArrayList<String>(Arrays.<String>asList("Pointscore", "Pointscore", "C:/OS.pos/Import/pointscore.xml")));
    Button _nativeButton = new NativeButton();
    Button b = _nativeButton;
    b.setHtmlContentAllowed(true);
    // Keys in the order direction, panel, interchange; only indexes 0 and 2 are read.
    this.buttons.put(b, new ArrayList<String>(Arrays.<String>asList("import", "Pointscore", "Pointscore")));
    b.addStyleName("icon-download os-nocaption");
    b.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(final Button.ClickEvent event) {
        PointSupplyTriggerView.log.debug("pressed Pointscore import");
        // Each click creates a new worker, so repeated clicks can run several transfers at once on
        // the pool.
        final Pointscore pointscore = new Pointscore();
        pointscore.setEventDispatcher(PointSupplyTriggerView.this.eventDispatcher);
        pointscore.setTenant(null);
        // Only the import worker is told to delete its source file after a successful run.
        pointscore.setDeleteFileAfterImport(true);
        pointscore.setName("Pointscore");
        pointscore.setUi(UI.getCurrent());
        pointscore.setDirection(IDataInterchange.Direction.IMPORT);
        // Puts the progress area into the VerticalLayout that wraps the clicked button, so
        // progress appears directly below that button.
        VerticalLayout _findButtonLayout = PointSupplyTriggerView.this.findButtonLayout(event.getButton());
        Component _progressBarArea = pointscore.getProgressBarArea();
        _findButtonLayout.addComponent(_progressBarArea);
        // The key must equal the topic of the later FINISHED event, or removeProgressBar will not
        // find the worker.
        PointSupplyTriggerView.this.progressBars.put(pointscore.getName(), pointscore);
        PointSupplyTriggerView.executorService.execute(pointscore);
        PointSupplyTriggerView.log.debug("Pointscore import added to executor queue");
      }
    });
    // Each button gets its own VerticalLayout with the button as component 0; findButtonLayout
    // depends on this structure.
    VerticalLayout buttonLayout = new VerticalLayout();
    buttonLayout.addComponent(b);
    buttonCollector.addComponent(buttonLayout);
    this.menu.addComponent(buttonPanel);
    Button _nativeButton_1 = new NativeButton();
    b = _nativeButton_1;
    b.setHtmlContentAllowed(true);
    this.buttons.put(b, new ArrayList<String>(Arrays.<String>asList("export", "Pointscore", "Pointscore")));
    b.addStyleName("icon-upload os-nocaption");
    b.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(final Button.ClickEvent event) {
        PointSupplyTriggerView.log.debug("pressed Pointscore export");
        final Pointscore pointscore = new Pointscore();
        pointscore.setEventDispatcher(PointSupplyTriggerView.this.eventDispatcher);
        pointscore.setTenant(null);
        pointscore.setName("Pointscore");
        pointscore.setUi(UI.getCurrent());
        pointscore.setDirection(IDataInterchange.Direction.EXPORT);
        VerticalLayout _findButtonLayout = PointSupplyTriggerView.this.findButtonLayout(event.getButton());
        Component _progressBarArea = pointscore.getProgressBarArea();
        _findButtonLayout.addComponent(_progressBarArea);
        PointSupplyTriggerView.this.progressBars.put(pointscore.getName(), pointscore);
        PointSupplyTriggerView.executorService.execute(pointscore);
        PointSupplyTriggerView.log.debug("Pointscore export added to executor queue");
      }
    });
    buttonLayout = new VerticalLayout();
    buttonLayout.addComponent(b);
    buttonCollector.addComponent(buttonLayout);
    this.menu.addComponent(buttonPanel);
    this.menu.addStyleName("menu");
    this.menu.setSizeUndefined();
  }
  
  @Override
  public void createComponents() {
  }
  
  /**
   * Scans the keys of running workers for an exact match; the result equals
   * progressBars.containsKey(name). A null name throws NullPointerException when any worker is
   * registered.
   */
  public boolean isDuplicate(final String name) {
    boolean found = false;
    Set<String> _keySet = this.progressBars.keySet();
    for (final String threadName : _keySet) {
      boolean _equals = name.equals(threadName);
      if (_equals) {
        found = true;
        break;
      }
    }
    return found;
  }
  
  /**
   * Walks every panel's HorizontalLayout and compares the first component of each child
   * VerticalLayout with the given button by identity. Returns null when no layout holds the
   * button. The casts throw if a panel's content does not match the structure built in createView.
   */
  public VerticalLayout findButtonLayout(final Button button) {
    Set<Panel> _keySet = this.panels.keySet();
    for (final Panel panel : _keySet) {
      {
        final HorizontalLayout buttonCollector = ((HorizontalLayout) panel.getContent());
        int _componentCount = buttonCollector.getComponentCount();
        for (int i = 0; i < _componentCount; i++) {
          {
            Component _component = buttonCollector.getComponent(i);
            final VerticalLayout buttonLayout = ((VerticalLayout) _component);
            Component _component_1 = buttonLayout.getComponent(0);
            final Button b = ((Button) _component_1);
            if ((b == button)) {
              return buttonLayout;
            }
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Detaches the worker's progress area from the layout it was added to, then drops the map entry;
   * an unknown name does nothing. The area must still have a VerticalLayout parent when this runs.
   */
  public void removeProgressBar(final String workerName) {
    boolean _containsKey = this.progressBars.containsKey(workerName);
    if (_containsKey) {
      final WorkerThreadRunnable worker = this.progressBars.get(workerName);
      Component _progressBarArea = worker.getProgressBarArea();
      Component _parent = _progressBarArea.getParent();
      VerticalLayout _asVerticalLayout = ((VerticalLayout) _parent);
      Component _progressBarArea_1 = worker.getProgressBarArea();
      _asVerticalLayout.removeComponent(_progressBarArea_1);
      this.progressBars.remove(workerName);
    }
  }
  
  /**
   * Only STOPPING is handled: shutdown refuses new tasks, then the call blocks up to 10 seconds
   * for running workers. An interrupt is logged and not rethrown, so the last message is logged
   * even if workers are still running.
   */
  public void bundleChanged(final BundleEvent event) {
    int _type = event.getType();
    boolean _equals = (_type == BundleEvent.STOPPING);
    if (_equals) {
      PointSupplyTriggerView.log.debug("bundle is stopping");
      if ((PointSupplyTriggerView.executorService != null)) {
        PointSupplyTriggerView.executorService.shutdown();
        try {
          PointSupplyTriggerView.executorService.awaitTermination(10, TimeUnit.SECONDS);
        } catch (final InterruptedException e) {
          PointSupplyTriggerView.log.debug("executor interrupted! Did not terminate in time!", e);
        }
      }
      PointSupplyTriggerView.log.debug("all executors finished");
    }
  }
  
  /**
   * Runs after injection. initView comes first so the view exists before locale or dispatcher
   * callbacks can reach its fields.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    this.user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
  }
  
  /**
   * Undoes the registrations made in activate and createView before the view itself is destroyed.
   */
  @PreDestroy
  public void deactivate() {
    this.user.removeUserLocaleListener(this);
    this.eventDispatcher.removeEventReceiver(this);
    FrameworkUtil.getBundle(this.getClass()).getBundleContext().removeBundleListener(this);
    super.destroyView();
  }
  
  /**
   * Walks up the component tree to the nearest Panel ancestor and focuses it; nothing happens when
   * no ancestor is a Panel.
   */
  @Focus
  public void setFocus() {
    Component parent = this.getParent();
    while (((!(parent instanceof Panel)) && (parent != null))) {
      parent = parent.getParent();
    }
    if ((parent != null)) {
      ((Panel) parent).focus();
    }
  }
  
  /**
   * The null checks let this run before createView has built the components; panels is set
   * together with buttons, so it is not checked on its own.
   */
  @Override
  public void localeChanged(final Locale locale) {
    if ((this.logo != null)) {
      String _languageTag = locale.toLanguageTag();
      String _translate = this.dslMetadataService.translate(_languageTag, "PointSupply");
      this.logo.setValue(_translate);
    }
    if ((this.buttons != null)) {
      Set<Button> _keySet = this.buttons.keySet();
      for (final Button button : _keySet) {
        {
          final ArrayList<String> i18nKeys = this.buttons.get(button);
          String _get = i18nKeys.get(0);
          // The tooltip is the translated direction plus the translated interchange name; for keys
          // import and Pointscore it is translate("import") + " " + translate("Pointscore").
          String _translate_1 = this.dslMetadataService.translate(locale.toLanguageTag(), _get);
          String _plus = (_translate_1 + " ");
          String _languageTag_1 = locale.toLanguageTag();
          String _get_1 = i18nKeys.get(2);
          String _translate_2 = this.dslMetadataService.translate(_languageTag_1, _get_1);
          String _plus_1 = (_plus + _translate_2);
          button.setDescription(_plus_1);
        }
      }
      Set<Panel> _keySet_1 = this.panels.keySet();
      for (final Panel panel : _keySet_1) {
        {
          final ArrayList<String> i18nKeys = this.panels.get(panel);
          String _languageTag_2 = locale.toLanguageTag();
          String _get = i18nKeys.get(1);
          final String caption1 = this.dslMetadataService.translate(_languageTag_2, _get);
          String _get_1 = i18nKeys.get(2);
          // For C:/OS.pos/Import/pointscore.xml the split gives the last element pointscore.xml,
          // so the caption becomes the translated Pointscore, a line break and (pointscore.xml).
          final String[] fileURL = _get_1.split("/");
          final String caption2 = fileURL[(fileURL.length - 1)];
          String _plus = (caption1 + "\n(");
          String _plus_1 = (_plus + caption2);
          String _plus_2 = (_plus_1 + ")");
          panel.setCaption(_plus_2);
        }
      }
    }
  }
  
  /**
   * Only FINISHED is acted on; its topic is the worker name used as the progressBars key. Other
   * commands are ignored.
   */
  @Override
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
   * Starts at 0 and changes only through setLastRefresh.
   */
  private long lastRefresh = 0;
  
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
  
  /**
   * Returns null when the view has no Eclipse context; otherwise it returns whatever session the
   * context holds, which may also be null.
   */
  public ISession getSession() {
    ISession result = null;
    IEclipseContext context = this.getContext();
    if ((context != null)) {
      return context.<ISession>get(ISession.class);
    }
    return result;
  }
}
