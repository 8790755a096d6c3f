/*
 * Shows customer deposits in a Vaadin grid inside an Eclipse e4 part. It does so by creating a
 * SingleInfoGridComponent through injection in a child context that carries the locale, grid
 * source id, selection events and optional task input. activate registers the view for user locale
 * changes and dispatcher events, and deactivate removes both registrations. createView builds the
 * layout and the empty collections, and it is the only place layoutManager is set, so it must run
 * before createComponents and localeChanged. receiveEvent, serialized on eventSynchronizer,
 * reloads the grid when another sender reports REFRESH, SAVE or DELETE on the CustomerDeposit
 * topic.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.infogrid.api.IGridSourceFacade;
import org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class CustomerDepositsGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The "tables." prefix gives this view the logger name
   * "tables.net.pelnono.app.pos.backoffice.tables.CustomerDepositsGrid".
   */
  private static Logger log = LoggerFactory.getLogger("tables." + CustomerDepositsGrid.class.getName());
  
  /**
   * Set to true only as the last step of createView; until then localeChanged does nothing,
   * because the decorator, tables, lookup map and layout manager it touches do not exist yet.
   */
  private boolean initDone = false;
  
  private boolean isSelected = false;
  
  private VerticalLayout parent;
  
  private UI parentUi;
  
  @Inject
  private IEclipseContext eclipseContext;
  
  @Inject
  private IUser user;
  
  @Inject
  private IEventDispatcher eventDispatcher;
  
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private long lastRefresh = 0L;
  
  private Object lastOwner;
  
  /**
   * Lock held for the whole of receiveEvent, so events delivered on different threads are handled
   * one at a time.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Created by createDtoGrid and null before that, which is why setFocus and the refresh branches
   * in receiveEvent check it first.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * Holds the component currently placed in the data area, so createComponents can remove the old
   * grid before adding a new one.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream is = null;
  
  @Inject
  public CustomerDepositsGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  /**
   * operativeDtoContainer is cleared first and only refilled from a non-null cell set; as the
   * local cellSet is never assigned, this returns null and leaves the container null.
   */
  public DerivedCellSet getCellSet(final boolean limited) {
    operativeDtoContainer = null;
    DerivedCellSet cellSet = null;
    if ((cellSet != null)) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  @Focus
  public void setFocus() {
    if ((grid != null)) {
      grid.focus();
    }
  }
  
  /**
   * Runs after field injection; each listener registered here is removed in deactivate.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }
  
  @PreDestroy
  public void deactivate() {
    // Listeners are removed before destroyView, so no locale or dispatcher callback reaches a view
    // that is being torn down.
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  public void createView(final VerticalLayout parent) {
    // Publishes this view under IE4Table in its own context, so anything resolving IE4Table from
    // that context gets this view.
    getContext().set(IE4Table.class, this);
    this.tables = new ArrayList<CellSetFilterTable>();
    // The decorator starts with the user's current locale; later changes reach it through
    // localeChanged.
    this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    this.tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    // layoutManager is created here and nowhere else, so createComponents and localeChanged depend
    // on this method having run.
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    this.parent = parent;
    coordinateSystem = new ArrayList<Integer>();
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    // Set last, so localeChanged starts acting only once every object it updates exists.
    this.initDone = true;
  }
  
  public void createComponents() {
    // Removes the previous grid first, so calling this twice leaves one grid in the data area, not
    // two.
    if ((this.dataComponent != null)) {
      layoutManager.getDataArea().removeComponent(this.dataComponent);
      this.dataComponent = null;
    }
    this.dataComponent = createDtoGrid();
    this.dataComponent.setSizeFull();
    this.dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(this.dataComponent);
    // An expand ratio of 1.0 lets the grid grow into the data area's spare space instead of
    // keeping its natural size.
    layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1.0F);
  }
  
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  public void setInput(final Object dto) {
  }
  
  private boolean getSelectById() {
    boolean result = true;
    return result;
  }
  
  public ISession getSession() {
    // Looked up from the injected context on every call; IEclipseContext.get gives null when no
    // ISession is set there.
    ISession session = ((ISession) this.eclipseContext.get(ISession.class));
    return session;
  }
  
  public Component createDtoGrid() {
    // A child context keeps Locale, gridSourceId, selectionEvnt and inputdata visible to the grid
    // without adding them to the view's own context.
    IEclipseContext childContext = this.eclipseContext.createChild();
    childContext.set(Locale.class, this.user.getLocale());
    childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.CustomerDepositsGrid");
    // A LinkedHashMap keeps insertion order: CustomerDeposit, CashSlip, DepositCharge, then
    // Mcustomer. Each key is an id attribute, mapped to a SELECT event for the current perspective
    // with the same sender name.
    LinkedHashMap<String, EventDispatcherEvent> _selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    MPerspective _perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
    EventDispatcherEvent _eventDispatcherEvent = new EventDispatcherEvent(_perspective, 
      EventDispatcherEvent.EventDispatcherCommand.SELECT, 
      "net.pelnono.app.pos.common.entities.CustomerDeposit.id", 
      "net.pelnono.app.pos.backoffice.tables.CustomerDeposits");
    EventDispatcherEvent evnt = _eventDispatcherEvent;
    _selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerDeposit.id", evnt);
    EventDispatcherEvent _eventDispatcherEvent_1 = new EventDispatcherEvent(_perspective, 
      EventDispatcherEvent.EventDispatcherCommand.SELECT, 
      "net.pelnono.app.pos.common.entities.CashSlip.id", 
      "net.pelnono.app.pos.backoffice.tables.CustomerDeposits");
    evnt = _eventDispatcherEvent_1;
    _selectionEvntList.put("net.pelnono.app.pos.common.entities.CashSlip.id", evnt);
    EventDispatcherEvent _eventDispatcherEvent_2 = new EventDispatcherEvent(_perspective, 
      EventDispatcherEvent.EventDispatcherCommand.SELECT, 
      "net.pelnono.app.pos.common.entities.DepositCharge.id", 
      "net.pelnono.app.pos.backoffice.tables.CustomerDeposits");
    evnt = _eventDispatcherEvent_2;
    _selectionEvntList.put("net.pelnono.app.pos.common.entities.DepositCharge.id", evnt);
    EventDispatcherEvent _eventDispatcherEvent_3 = new EventDispatcherEvent(_perspective, 
      EventDispatcherEvent.EventDispatcherCommand.SELECT, 
      "net.pelnono.app.pos.common.entities.Mcustomer.id", 
      "net.pelnono.app.pos.backoffice.tables.CustomerDeposits");
    evnt = _eventDispatcherEvent_3;
    _selectionEvntList.put("net.pelnono.app.pos.common.entities.Mcustomer.id", evnt);
    childContext.set("selectionEvnt", _selectionEvntList);
    String _taskOperativeDtoFqn = this.getTaskOperativeDtoFqn();
    // Task input is handed over only when the task's operative DTO is CustomerDepositDto; for any
    // other type, or none, no "inputdata" is set.
    boolean _equals = "net.pelnono.app.pos.common.dtos.CustomerDepositDto".equals(_taskOperativeDtoFqn);
    if (_equals) {
      childContext.set("inputdata", this.getTaskInitialOperativeDtos());
    }
    // ContextInjectionFactory.make builds the grid and injects it from childContext, so it sees
    // the values set above.
    this.grid = ContextInjectionFactory.<SingleInfoGridComponent>make(SingleInfoGridComponent.class, childContext);
    return this.grid;
  }
  
  /**
   * Applies the new locale to the filter decorator, every table, every lookup and the data
   * container, then retitles the view. For example, Locale.GERMANY gives the tag "de-DE", which is
   * passed with the key "CustomerDeposits" to translate.
   */
  public void localeChanged(final Locale locale) {
    if (this.initDone) {
      this.tableFilterDecorator.setLocale(locale);
      for (final CellSetFilterTable table : this.tables) {
        table.setLocale(locale);
      }
      Set<String> _keySet = this.attributeLookupMap.keySet();
      for (final String key : _keySet) {
        this.attributeLookupMap.get(key).setLocale(locale);
      }
      if ((this.dataSourceContainer != null)) {
        this.dataSourceContainer.setLocale(locale);
      }
      layoutManager.setLabelValue(this.dslMetadataService.translate(locale.toLanguageTag(), "CustomerDeposits"));
    }
  }
  
  public void receiveEvent(final EventDispatcherEvent event) {
    synchronized (eventSynchronizer) {
      {
        String _topic = event.getTopic();
        final String topic = _topic;
        final EventDispatcherEvent.EventDispatcherCommand command = event.getCommand();
        boolean _equals = command.equals(EventDispatcherEvent.EventDispatcherCommand.SELECT);
        if (_equals) {
          // SELECT events are filtered only while a perspective is present in the context; without
          // one, the branch does nothing.
          MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
          if ((perspective != null)) {
            MPart _active = this.eclipseContext.<MPart>getActive(MPart.class);
            // The active part's "accepted_senders" list may be absent; a null list accepts every
            // sender.
            ArrayList<String> allowedSenderParts = ((ArrayList<String>) _active.getTransientData().get("accepted_senders"));
            // ignore selections from other perspectives or from senders not accepted by the active part
            if (((event.getPerspective() != null) && (!event.getPerspective().equals(perspective)))) {
              return;
            }
            if (((allowedSenderParts != null) && (!allowedSenderParts.contains(event.getSender())))) {
              return;
            }
            event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
          }
        } else {
          // REFRESH, SAVE and DELETE are handled the same way. Events whose sender is
          // "net.pelnono.app.pos.backoffice.tables.CustomerDeposits" are skipped, so this view's
          // own events cause no reload, and only the CustomerDeposit topic counts.
          boolean _equals_1 = command.equals(EventDispatcherEvent.EventDispatcherCommand.REFRESH);
          if (_equals_1) {
            boolean _notEquals = (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomerDeposits"));
            if (_notEquals) {
              boolean _equals_2 = topic.equals("net.pelnono.app.pos.common.entities.CustomerDeposit");
              if (_equals_2) {
                // The reload is skipped while grid.isSelected(command) is true or before the grid
                // exists.
                if (((this.grid != null) && (!this.grid.isSelected(command)))) {
                  this.grid.refreshData();
                }
              }
            }
          } else {
            // Same sender, topic and grid checks as the REFRESH branch, applied to SAVE.
            boolean _equals_3 = command.equals(EventDispatcherEvent.EventDispatcherCommand.SAVE);
            if (_equals_3) {
              boolean _notEquals_1 = (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomerDeposits"));
              if (_notEquals_1) {
                boolean _equals_4 = topic.equals("net.pelnono.app.pos.common.entities.CustomerDeposit");
                if (_equals_4) {
                  if (((this.grid != null) && (!this.grid.isSelected(command)))) {
                    this.grid.refreshData();
                  }
                }
              }
            } else {
              // Same sender, topic and grid checks as the REFRESH branch, applied to DELETE.
              // Commands other than the four handled here fall through with no effect.
              boolean _equals_5 = command.equals(EventDispatcherEvent.EventDispatcherCommand.DELETE);
              if (_equals_5) {
                boolean _notEquals_2 = (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomerDeposits"));
                if (_notEquals_2) {
                  boolean _equals_6 = topic.equals("net.pelnono.app.pos.common.entities.CustomerDeposit");
                  if (_equals_6) {
                    if (((this.grid != null) && (!this.grid.isSelected(command)))) {
                      this.grid.refreshData();
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * lastRefresh starts at 0 and is changed only through setLastRefresh.
   */
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
