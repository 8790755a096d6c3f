/*
 * Shows a grid of rebate-group records inside an Eclipse 4 (Vaaclipse) view, and keeps it in step
 * with the user's locale and with dispatcher events. activate runs the superclass view setup, then
 * registers the view for locale changes and events; deactivate removes both registrations before
 * the view is destroyed. createView builds the layout manager and the collections that
 * localeChanged walks, and sets initDone last. createComponents puts in the grid that
 * createDtoGrid builds in a child context. receiveEvent handles one event at a time under
 * eventSynchronizer, and reloads the grid when another sender reports a refresh, save or delete on
 * the MrebateGroup topic.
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

/**
 * The class acts as a user-locale listener, a synchronizing event receiver and an IE4Table, so one
 * instance takes callbacks from several sources after activate.
 */
@SuppressWarnings("all")
public class PrebateGroupGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger name is this class name with the prefix "tables.".
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(PrebateGroupGrid.class.getName()));
  
  /**
   * Set only at the end of createView; until then localeChanged does nothing, because the
   * decorator, tables, lookup map and layout manager it uses do not exist yet.
   */
  private boolean initDone = false;
  
  private boolean isSelected = false;
  
  /**
   * the main layout. Child components can be freely placed within this layout
   */
  private VerticalLayout parent;
  
  private UI parentUi;
  
  /**
   * The Eclipse 4 context.
   */
  @Inject
  private IEclipseContext eclipseContext;
  
  /**
   * The user context.
   */
  @Inject
  private IUser user;
  
  /**
   * The eventDispatcher for handling value change events.
   */
  @Inject
  private IEventDispatcher eventDispatcher;
  
  private ArrayList<Integer> coordinateSystem;
  
  /**
   * Manages the layout addition.
   */
  private IViewLayoutManager layoutManager;
  
  /**
   * Manages all permissable meta data.
   */
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  /**
   * Handles all BLOB/CLOB mime type data.
   */
  @Inject
  private IBlobService blobService;
  
  /**
   * This value is read and written only through getLastRefresh and setLastRefresh.
   */
  private long lastRefresh = 0;
  
  private Object lastOwner;
  
  /**
   * A private monitor that receiveEvent synchronizes on, so dispatcher events are handled one
   * after another.
   */
  private Object eventSynchronizer = new Object();
  
  /**
   * Is the service used to get the source proxy to retrieve source object.
   */
  @Inject
  private IGridSourceFacade gridSourceService;
  
  /**
   * An injectable helper for ECView specific properties.
   */
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  /**
   * Used to get the correct type provider from the dsl bundle.
   */
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * holds the data grid view.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * holds the data component which presents the dto's
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Created empty in createView; localeChanged passes each new locale to every PropertyLookup
   * stored here.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * Created empty in createView; localeChanged passes each new locale to every table in this list.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream inputStream = null;
  
  /**
   * The view is built by injection from the parent layout, the Eclipse context and the
   * application, which all go straight to the superclass.
   */
  @Inject
  public PrebateGroupGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(final boolean limited) {
    this.operativeDtoContainer = null;
    DerivedCellSet cellSet = null;
    if (cellSet != null) {
      this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  /**
   * The grid exists only after createDtoGrid has run, so focus requests that come earlier are
   * ignored.
   */
  @Focus
  public void setFocus() {
    if (this.grid != null) {
      this.grid.focus();
    }
  }
  
  /**
   * Superclass setup runs before the registrations, so no locale or event callback can arrive
   * before the view is set up.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    this.user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
  }
  
  @PreDestroy
  public void deactivate() {
    // Both registrations are removed before destroyView, so no callback reaches a view that is
    // being torn down.
    this.user.removeUserLocaleListener(this);
    this.eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  public void createView(final VerticalLayout parent) {
    // Registers this view as the IE4Table in its own context, so code that shares the context can
    // look it up.
    getContext().set(IE4Table.class, this);
    tables = new ArrayList<CellSetFilterTable>();
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, this.user.getLocale());
    this.tableFilterDecorator.setTextChangeTimeout(500);
    
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    
    // init the layout manager
    layoutManager = new ViewLayoutManager();
    // The layout manager owns the data area that createComponents fills and the label that
    // localeChanged updates.
    layoutManager.init(parent);
    
    this.parent = parent;
    
    this.coordinateSystem = new ArrayList<Integer>();
    this.attributeLookupMap = new HashMap<>();
    
    this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    
    // Set after every field that localeChanged reads has been assigned.
    this.initDone = true;
  }
  
  /**
   * Any earlier data component is removed first, so calling this again swaps the grid instead of
   * stacking a second one.
   */
  public void createComponents() {
    if (this.dataComponent != null) {
      layoutManager.getDataArea().removeComponent(this.dataComponent);
      this.dataComponent = null;
    }
    
    this.dataComponent = createDtoGrid();
    this.dataComponent.setSizeFull();
    this.dataComponent.setId("dataComponent");
    
    // add data component to view
    layoutManager.getDataArea().addComponent(this.dataComponent);
    // An expand ratio of 1 lets the grid take the data area's free space.
    layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1);
  }
  
  @Override
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  @Override
  public void setInput(final Object dto) {
  }
  
  private boolean getSelectById() {
    return true;
  }
  
  public ISession getSession() {
    ISession session = this.eclipseContext.get(ISession.class);
    return session;
  }
  
  /**
   * Creates the info grid in a child context together with its selection events.
   */
  public Component createDtoGrid() {
    // A child context keeps the grid-only values (locale, gridSourceId, selectionEvnt, inputdata)
    // out of the view's context; injection into the grid still falls back to the parent for
    // everything else.
    IEclipseContext childContext = eclipseContext.createChild();
    childContext.set(Locale.class, this.user.getLocale());
    
    // The source id is this class's fully qualified name.
    childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.PrebateGroupGrid");
    
    // selection events sent by the grid, keyed by the selected id property
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    
    MPerspective perspective = eclipseContext.get(MPerspective.class);
    EventDispatcherEvent evnt;
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.MrebateGroup.id", "net.pelnono.app.pos.backoffice.tables.PrebateGroup");
    // A LinkedHashMap keeps the three entries in insertion order. Each event is a SELECT in the
    // current perspective, with the id property as topic and "...tables.PrebateGroup" as sender,
    // which is the sender name receiveEvent ignores for refresh, save and delete.
    selectionEvntList.put("net.pelnono.app.pos.common.entities.MrebateGroup.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.MgroupRebate.id", "net.pelnono.app.pos.backoffice.tables.PrebateGroup");
    selectionEvntList.put("net.pelnono.app.pos.common.entities.MgroupRebate.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mcustomer.id", "net.pelnono.app.pos.backoffice.tables.PrebateGroup");
    selectionEvntList.put("net.pelnono.app.pos.common.entities.Mcustomer.id", evnt);
    
    childContext.set("selectionEvnt", selectionEvntList);
    
    // pass the task's initial dtos to the grid if they are of this grid's type
    if ("net.pelnono.app.pos.common.dtos.MrebateGroupDto".equals(getTaskOperativeDtoFqn())) {
      childContext.set("inputdata", getTaskInitialOperativeDtos());
    }
    
    // The grid is kept in a field because setFocus and receiveEvent use it later.
    this.grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    
    return this.grid;
  }
  
  @Override
  public void localeChanged(final Locale locale) {
    // Calls that arrive before createView has finished are dropped.
    if (this.initDone) {
      this.tableFilterDecorator.setLocale(locale);
      for (CellSetFilterTable table : this.tables) {
        table.setLocale(locale);
      }
      
      for (String key : this.attributeLookupMap.keySet()) {
        this.attributeLookupMap.get(key).setLocale(locale);
      }
      
      if (this.dataSourceContainer != null) {
        this.dataSourceContainer.setLocale(locale);
      }
      
      // set new captions
      this.layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "PrebateGroup"));
    }
  }
  
  @Override
  public void receiveEvent(final EventDispatcherEvent event) {
    // events are handled one at a time
    synchronized (this.eventSynchronizer) {
      String topic = event.getTopic();
      
      switch (event.getCommand()) {
        case SELECT: {
          // only selections from the own perspective and from accepted sender parts are considered
          MPerspective perspective = this.eclipseContext.get(MPerspective.class);
          if (perspective != null) {
            // The accepted sender list comes from the active part's transient data; if it is null,
            // every sender is accepted.
            ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) this.eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
            // The event passes if it has no perspective or the same one as this view, and if its
            // sender is in the accepted list or there is no list. For example, an event from
            // another perspective fails, whatever its sender.
            if (!(event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) && (allowedSenderParts != null && allowedSenderParts.contains(event.getSender()) || allowedSenderParts == null)) {
              if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
                
              }
            }
          }
          break;
        }
        case REFRESH:
        case SAVE:
        case DELETE: {
          // Events whose sender is this view's own name are skipped, and only the MrebateGroup
          // topic is handled here.
          if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PrebateGroup")) {
            if (topic.equals("net.pelnono.app.pos.common.entities.MrebateGroup")) {
              // No reload happens when there is no grid yet, or when the grid reports isSelected
              // for this command.
              if (this.grid != null && !this.grid.isSelected(event.getCommand())) {
                this.grid.refreshData();
              }
            }
          }
          break;
        }
        default:
          break;
      }
    }
  }
  
  /**
   * Accessors for lastRefresh.
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
