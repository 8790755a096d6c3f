package net.pelnono.app.pos.backoffice.datainterchanges;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.Panel;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.ui.api.e4.IE4Focusable;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class BaseSupplyTriggerView extends AbstractHybridVaaclipseView implements BundleListener, IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Focusable {
  private final static Logger log = LoggerFactory.getLogger(BaseSupplyTriggerView.class);
  
  private Map<String, WorkerThreadRunnable> progressBars;
  
  private static ExecutorService executorService;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IEventDispatcher eventDispatcher;
  
  @Inject
  private IUser user;
  
  private Label logo;
  
  private Map<Button, ArrayList<String>> buttons;
  
  private Map<Panel, ArrayList<String>> panels;
  
  public void createComponents() {
  }
  
  /**
   * Scans every key without stopping at the first match, which for a non-null name gives the same
   * result as containsKey. name must be non-null once any progress bar exists.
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
   * Expects each panel's content to be a HorizontalLayout of VerticalLayouts, each holding its
   * Button at index 0. The match is by identity, and null is returned when no panel holds the
   * button.
   */
  public VerticalLayout findButtonLayout(final Button button) {
    Set<Panel> _keySet = this.panels.keySet();
    for (final Panel panel : _keySet) {
      {
        Component _content = panel.getContent();
        final HorizontalLayout buttonCollector = ((HorizontalLayout) _content);
        int _componentCount = buttonCollector.getComponentCount();
        final int count = (_componentCount - 1);
        for (int i = 0; (i <= count); i++) {
          {
            final VerticalLayout buttonLayout = ((VerticalLayout) buttonCollector.getComponent(i));
            final Button b = ((Button) buttonLayout.getComponent(0));
            boolean _tripleEquals = (b == button);
            if (_tripleEquals) {
              return buttonLayout;
            }
          }
        }
      }
    }
    return null;
  }
  
  /**
   * The progress bar area's parent must be a VerticalLayout. It is detached from the UI before the
   * map entry goes, and an unknown name does nothing.
   */
  public void removeProgressBar(final String workerName) {
    final boolean exists = this.progressBars.containsKey(workerName);
    boolean _tripleEquals = (exists == true);
    if (_tripleEquals) {
      final WorkerThreadRunnable worker = this.progressBars.get(workerName);
      Component _parent = worker.getProgressBarArea().getParent();
      ((VerticalLayout) _parent).removeComponent(worker.getProgressBarArea());
      this.progressBars.remove(workerName);
    }
  }
  
  /**
   * Only STOPPING is handled. The executor is static, so the shutdown and the wait of up to 10
   * seconds affect every view of this class, and the wait ends early if the thread is interrupted.
   */
  public void bundleChanged(final BundleEvent event) {
    int _type = event.getType();
    boolean _equals = (_type == 
      org.osgi.framework.BundleEvent.STOPPING);
    if (_equals) {
      BaseSupplyTriggerView.log.debug("bundle is stopping");
      boolean _tripleNotEquals = (BaseSupplyTriggerView.executorService != null);
      if (_tripleNotEquals) {
        BaseSupplyTriggerView.executorService.shutdown();
        try {
          BaseSupplyTriggerView.executorService.awaitTermination(10, TimeUnit.SECONDS);
        } catch (final InterruptedException e) {
          BaseSupplyTriggerView.log.debug("executor interrupted! Did not terminate in time!", e);
        }
      }
      BaseSupplyTriggerView.log.debug("all executors finished");
    }
  }
  
  @PostConstruct
  public void activate() {
    // Listeners are registered only after the view is initialised, and deactivate removes them
    // before the view is destroyed.
    super.initView();
    this.user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
  }
  
  @PreDestroy
  public void deactivate() {
    this.user.removeUserLocaleListener(this);
    this.eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  @Focus
  public void setFocus() {
    // walk up to the nearest enclosing panel
    Component parent = this.getParent();
    while ((((parent instanceof Panel) == false) && (parent != null))) {
      parent = parent.getParent();
    }
    // With no Panel among the ancestors, focus is left unchanged.
    if ((parent != null)) {
      ((Panel) parent).focus();
    }
  }
  
  public void localeChanged(final Locale locale) {
    boolean _tripleNotEquals = (this.logo != null);
    if (_tripleNotEquals) {
      this.logo.setValue(this.dslMetadataService.translate(locale.toLanguageTag(), "BaseSupply"));
    }
    boolean _tripleNotEquals_1 = (this.buttons != null);
    if (_tripleNotEquals_1) {
      Set<Button> _keySet = this.buttons.keySet();
      for (final Button button : _keySet) {
        {
          final ArrayList<String> i18nKeys = this.buttons.get(button);
          // Button keys use index 0 and 2 joined by a space. Panel keys below use index 1 and 2.
          button.setDescription(((this.dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(0)) + " ") + this.dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(2))));
        }
      }
      // Panel captions are refreshed only when buttons is set, so panels must then be non-null
      // too.
      Set<Panel> _keySet_1 = this.panels.keySet();
      for (final Panel panel : _keySet_1) {
        {
          final ArrayList<String> i18nKeys = this.panels.get(panel);
          final String caption1 = this.dslMetadataService.translate(locale.toLanguageTag(), i18nKeys.get(1));
          // The caption shows the last path segment, so "in/data/items.csv" gives "items.csv". A
          // key without "/" is used whole.
          final String[] fileURL = i18nKeys.get(2).split("/");
          final String caption2 = fileURL[(fileURL.length - 1)];
          panel.setCaption(((caption1 + "\n(") + caption2 + ")"));
        }
      }
    }
  }
  
  public void receiveEvent(final EventDispatcherEvent event) {
    EventDispatcherEvent.EventDispatcherCommand _command = event.getCommand();
    switch (_command) {
      // The event topic is used as the worker name that keys progressBars.
      case FINISHED:
        this.removeProgressBar(event.getTopic());
        break;
      default:
        break;
    }
  }
  
  private long lastRefresh = 0;
  
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
  
  public ISession getSession() {
    ISession result = null;
    final IEclipseContext context = this.getContext();
    // Without a context there is no session, and null is returned.
    if ((context != null)) {
      return context.<ISession>get(ISession.class);
    }
    return result;
  }
}
