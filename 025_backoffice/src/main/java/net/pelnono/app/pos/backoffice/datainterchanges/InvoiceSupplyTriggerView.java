/*
 * Builds a back-office sidebar with one "Invoice" panel that holds an import button and an export
 * button. Each click creates an Invoice worker, sets it up for one direction, puts its progress
 * bar area under the clicked button, records it in progressBars by name and runs it on a thread
 * pool shared by every instance of the view. When the event dispatcher reports FINISHED for that
 * name, the progress bar is removed. Locale changes re-translate the logo, the button tooltips and
 * the panel caption. When the bundle is stopping, the pool is shut down.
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
public class InvoiceSupplyTriggerView extends AbstractHybridVaaclipseView implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {
  private VerticalLayout sidebar;
  
  private static final Logger log = LoggerFactory.getLogger(InvoiceSupplyTriggerView.class);
  
  private CssLayout menu;
  
  private Panel menuPanel;
  
  private CssLayout branding;
  
  @Inject
  private IPersistenceService persistenceService;
  
  /**
   * Maps a worker name to its running worker, so its progress bar can be found again. There is one
   * entry per name, so a later worker with the same name replaces the earlier entry.
   */
  private Map<String, WorkerThreadRunnable> progressBars;
  
  /**
   * Static, so all instances of the view share one pool. It is created lazily in createView.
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
   * Translation keys for each button: index 0 is the action ("import"/"export") and index 2 is the
   * entity. localeChanged does not read index 1.
   */
  private Map<Button, ArrayList<String>> buttons;
  
  /**
   * Keys for each panel: index 1 is the caption key and index 2 is a file path. Only the path's
   * last segment is shown.
   */
  private Map<Panel, ArrayList<String>> panels;
  
  private long lastRefresh = 0;
  
  @Inject
  public InvoiceSupplyTriggerView(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  /**
   * Builds the sidebar with the import and export buttons.
   */
  public void createView(final VerticalLayout parent) {
    // Registers this view in the Eclipse context under IE4Focusable, so the focus machinery can
    // reach setFocus.
    getContext().set(IE4Focusable.class, this);
    this.buttons = new HashMap<Button, ArrayList<String>>();
    this.panels = new HashMap<Panel, ArrayList<String>>();
    Bundle _bundle = FrameworkUtil.getBundle(this.getClass());
    boolean _tripleNotEquals = (_bundle != null);
    if (_tripleNotEquals) {
      Bundle _bundle_1 = FrameworkUtil.getBundle(this.getClass());
      BundleContext _bundleContext = _bundle_1.getBundleContext();
      boolean _tripleNotEquals_1 = (_bundleContext != null);
      if (_tripleNotEquals_1) {
        Bundle _bundle_2 = FrameworkUtil.getBundle(this.getClass());
        BundleContext _bundleContext_1 = _bundle_2.getBundleContext();
        _bundleContext_1.addBundleListener(this);
      }
    }
    Bundle _bundle_3 = FrameworkUtil.getBundle(this.getClass());
    BundleContext _bundleContext_2 = _bundle_3.getBundleContext();
    _bundleContext_2.addBundleListener(this);
    // The pool is rebuilt when a previous bundle stop has shut it down. Without this, execute
    // would reject new workers after a restart of the view.
    if (InvoiceSupplyTriggerView.executorService == null || InvoiceSupplyTriggerView.executorService.isShutdown()) {
      InvoiceSupplyTriggerView.executorService = Executors.newFixedThreadPool(10);
    }
    this.progressBars = new HashMap<String, WorkerThreadRunnable>();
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
    Panel buttonPanel = new Panel();
    buttonPanel.addStyleName("os-group-panel os-caption-large");
    buttonPanel.setCaption("Invoice");
    HorizontalLayout buttonCollector = new HorizontalLayout();
    buttonCollector.setMargin(true);
    buttonPanel.setContent(buttonCollector);
    // The panel is registered before its buttons are built, because findButtonLayout walks the
    // panels map to locate a clicked button's layout.
    this.panels.put(buttonPanel, new ArrayList<String>(Arrays.<String>asList("Invoice", "Invoice", "C:/OS.pos/Import/invoice.xml")));
    {
      NativeButton button = null;
      button = new NativeButton();
      button.setHtmlContentAllowed(true);
      this.buttons.put(button, new ArrayList<String>(Arrays.<String>asList("import", "Invoice", "Invoice")));
      button.addStyleName("icon-download os-nocaption");
      button.addClickListener(new Button.ClickListener() {
        public void buttonClick(final Button.ClickEvent event) {
          InvoiceSupplyTriggerView.log.debug("pressed Invoice import");
          Invoice invoice = new Invoice();
          invoice.setEventDispatcher(InvoiceSupplyTriggerView.this.eventDispatcher);
          invoice.setTenant(null);
          // Only the import worker deletes its source file when it is done. The export block does
          // not set this.
          invoice.setDeleteFileAfterImport(true);
          invoice.setName("Invoice");
          // The UI is captured on the request thread here, because UI.getCurrent is thread-local
          // in Vaadin and the worker later runs on a pool thread.
          invoice.setUi(UI.getCurrent());
          invoice.setDirection(IDataInterchange.Direction.IMPORT);
          // The progress bar goes into the clicked button's own VerticalLayout. removeProgressBar
          // relies on this when it casts the bar's parent to VerticalLayout.
          VerticalLayout _findButtonLayout = InvoiceSupplyTriggerView.this.findButtonLayout(event.getButton());
          Component _progressBarArea = invoice.getProgressBarArea();
          _findButtonLayout.addComponent(_progressBarArea);
          InvoiceSupplyTriggerView.this.progressBars.put(invoice.getName(), invoice);
          // Runs asynchronously. Completion comes back through receiveEvent as a FINISHED event
          // whose topic must equal the name "Invoice" used as the map key.
          InvoiceSupplyTriggerView.executorService.execute(invoice);
          InvoiceSupplyTriggerView.log.debug("Invoice import added to executor queue");
        }
      });
      // Each button is wrapped in its own VerticalLayout, with the button as child 0.
      // findButtonLayout depends on this shape.
      VerticalLayout buttonLayout = new VerticalLayout();
      buttonLayout.addComponent(button);
      buttonCollector.addComponent(buttonLayout);
      this.menu.addComponent(buttonPanel);
    }
    {
      NativeButton button = null;
      button = new NativeButton();
      button.setHtmlContentAllowed(true);
      this.buttons.put(button, new ArrayList<String>(Arrays.<String>asList("export", "Invoice", "Invoice")));
      button.addStyleName("icon-upload os-nocaption");
      button.addClickListener(new Button.ClickListener() {
        public void buttonClick(final Button.ClickEvent event) {
          InvoiceSupplyTriggerView.log.debug("pressed Invoice export");
          Invoice invoice = new Invoice();
          invoice.setEventDispatcher(InvoiceSupplyTriggerView.this.eventDispatcher);
          invoice.setTenant(null);
          invoice.setName("Invoice");
          invoice.setUi(UI.getCurrent());
          invoice.setDirection(IDataInterchange.Direction.EXPORT);
          VerticalLayout _findButtonLayout = InvoiceSupplyTriggerView.this.findButtonLayout(event.getButton());
          Component _progressBarArea = invoice.getProgressBarArea();
          _findButtonLayout.addComponent(_progressBarArea);
          InvoiceSupplyTriggerView.this.progressBars.put(invoice.getName(), invoice);
          InvoiceSupplyTriggerView.executorService.execute(invoice);
          InvoiceSupplyTriggerView.log.debug("Invoice export added to executor queue");
        }
      });
      VerticalLayout buttonLayout = new VerticalLayout();
      buttonLayout.addComponent(button);
      buttonCollector.addComponent(buttonLayout);
      this.menu.addComponent(buttonPanel);
    }
    // setSizeUndefined lets the menu grow to its content, and the menuPanel around it provides
    // scrolling.
    this.menu.addStyleName("menu");
    this.menu.setSizeUndefined();
  }
  
  public void createComponents() {
  }
  
  /**
   * checks the Map of the progressbars for an existing workerthread of a running datainterchange
   */
  public boolean isDuplicate(final String name) {
    boolean isDuplicate = false;
    Set<String> _keySet = this.progressBars.keySet();
    for (final String threadName : _keySet) {
      boolean _equals = name.equals(threadName);
      if (_equals) {
        isDuplicate = true;
        break;
      }
    }
    return isDuplicate;
  }
  
  /**
   * Finds the VerticalLayout that wraps a given button by identity. It assumes every panel's
   * content is a HorizontalLayout whose children are VerticalLayouts with a Button at index 0. For
   * example, the export button sits at child index 1 of the Invoice panel's collector. It returns
   * null if no button matches.
   */
  public VerticalLayout findButtonLayout(final Button button) {
    Set<Panel> _keySet = this.panels.keySet();
    for (final Panel panel : _keySet) {
      Component _content = panel.getContent();
      final HorizontalLayout buttonCollector = ((HorizontalLayout) _content);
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
    return null;
  }
  
  /**
   * removes ProgressBar and the corresponding worker thread from the map
   */
  public void removeProgressBar(final String workerName) {
    // An unknown name is ignored. This covers FINISHED events for workers this view never started.
    boolean _containsKey = this.progressBars.containsKey(workerName);
    if (_containsKey) {
      WorkerThreadRunnable worker = this.progressBars.get(workerName);
      // The parent is the button layout the bar was added to on click. The bar is detached from
      // the UI before the map entry is dropped.
      Object _parent = worker.getProgressBarArea().getParent();
      ((VerticalLayout) _parent).removeComponent(worker.getProgressBarArea());
      this.progressBars.remove(workerName);
    }
  }
  
  /**
   * Used to safely release all executors
   */
  @Override
  public void bundleChanged(final BundleEvent event) {
    // Only STOPPING is handled; every other bundle event is ignored.
    int _type = event.getType();
    boolean _equals = (_type == BundleEvent.STOPPING);
    if (_equals) {
      InvoiceSupplyTriggerView.log.debug("bundle is stopping");
      if ((InvoiceSupplyTriggerView.executorService != null)) {
        // shutdown stops new tasks from being accepted. awaitTermination then blocks the bundle
        // thread for up to 10 seconds while running workers finish; if they don't finish, the
        // method goes on after the timeout without forcing them.
        InvoiceSupplyTriggerView.executorService.shutdown();
        try {
          InvoiceSupplyTriggerView.executorService.awaitTermination(10, TimeUnit.SECONDS);
        } catch (final InterruptedException ie) {
          // An interruption is only logged, and the pool stays in its shut-down state.
          InvoiceSupplyTriggerView.log.debug("executor interrupted! Did not terminate in time!", ie);
        }
      }
      InvoiceSupplyTriggerView.log.debug("all executors finished");
    }
  }
  
  @PostConstruct
  public void activate() {
    // initView runs first and the listeners are registered afterwards. deactivate undoes the same
    // steps in reverse order, ending with destroyView.
    super.initView();
    this.user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
  }
  
  @PreDestroy
  public void deactivate() {
    this.user.removeUserLocaleListener(this);
    this.eventDispatcher.removeEventReceiver(this);
    FrameworkUtil.getBundle(this.getClass()).getBundleContext().removeBundleListener(this);
    super.destroyView();
  }
  
  @Focus
  public void setFocus() {
    Object parent = this.getParent();
    // Walks up the component tree to the nearest enclosing Panel. If there is none, the loop ends
    // at null and nothing is focused.
    while (((!(parent instanceof Panel)) && (parent != null))) {
      Object _parent = ((Component) parent).getParent();
      parent = _parent;
    }
    if ((parent != null)) {
      ((Panel) parent).focus();
    }
  }
  
  public void localeChanged(final Locale locale) {
    // The null checks cover a locale change that arrives before createView has built the
    // components.
    if ((this.logo != null)) {
      String _languageTag = locale.toLanguageTag();
      String _translate = this.dslMetadataService.translate(_languageTag, "InvoiceSupply");
      this.logo.setValue(_translate);
    }
    if ((this.buttons != null)) {
      Set<Button> _keySet = this.buttons.keySet();
      for (final Button button : _keySet) {
        {
          ArrayList<String> _get = this.buttons.get(button);
          final ArrayList<String> I18nKeys = _get;
          String _string = locale.toLanguageTag();
          String _get_1 = I18nKeys.get(0);
          String _translate_1 = this.dslMetadataService.translate(_string, _get_1);
          // The tooltip is made of the translated action and the translated entity. With the keys
          // "import" and "Invoice" this gives translate("import") + " " + translate("Invoice").
          String _plus = (_translate_1 + " ");
          String _string_1 = locale.toLanguageTag();
          String _get_2 = I18nKeys.get(2);
          String _translate_2 = this.dslMetadataService.translate(_string_1, _get_2);
          String _plus_1 = (_plus + _translate_2);
          button.setDescription(_plus_1);
        }
      }
      Set<Panel> _keySet_1 = this.panels.keySet();
      for (final Panel panel : _keySet_1) {
        {
          ArrayList<String> _get_3 = this.panels.get(panel);
          final ArrayList<String> I18nKeys = _get_3;
          String _string_2 = locale.toLanguageTag();
          String _get_4 = I18nKeys.get(1);
          final String caption1 = this.dslMetadataService.translate(_string_2, _get_4);
          String _get_5 = I18nKeys.get(2);
          // Takes the text after the last "/" of the configured path.
          // "C:/OS.pos/Import/invoice.xml" splits into four parts, and index 3 gives
          // "invoice.xml", so the caption becomes the translated "Invoice", a newline and
          // "(invoice.xml)". A path without "/" shows whole.
          final String[] fileURL = _get_5.split("/");
          int _length = fileURL.length;
          int _minus = (_length - 1);
          final String caption2 = fileURL[_minus];
          String _plus_2 = (caption1 + "\n(");
          String _plus_3 = (_plus_2 + caption2);
          String _plus_4 = (_plus_3 + ")");
          panel.setCaption(_plus_4);
        }
      }
    }
  }
  
  /**
   * Removes the progress bar of a worker that has finished.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    EventDispatcherEvent.EventDispatcherCommand _command = event.getCommand();
    // Only FINISHED acts. The topic carries the worker name that removeProgressBar looks up.
    switch (_command) {
      case FINISHED:
      {
        String _topic = null;
        _topic = event.getTopic();
        this.removeProgressBar(_topic);
        break;
      }
      default:
      break;
    }
  }
  
  /**
   * Plain accessors for lastRefresh, which starts at 0. No code in this class reads or writes it.
   */
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
  
  /**
   * Returns the ISession held in the view's Eclipse context, or null when there is no context or
   * no session is registered.
   */
  public ISession getSession() {
    ISession _xblockexpression = null;
    {
      ISession result = null;
      IEclipseContext context = this.getContext();
      if ((context != null)) {
        result = context.<ISession>get(ISession.class);
      }
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
}
