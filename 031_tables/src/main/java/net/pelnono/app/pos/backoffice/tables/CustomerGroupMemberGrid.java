/*
 * Shows customer group member rows in a single info grid inside a workbench view and keeps that
 * grid in step with the user's locale and with events from other views. createView sets up the
 * layout manager, lookup maps and filter decorator, and marks the view ready. createComponents
 * then places the grid that createDtoGrid builds into the layout's data area. activate and
 * deactivate register and remove this view as a locale listener and event receiver. receiveEvent
 * reloads the grid when another sender refreshes, saves or deletes the CustomerGroupMember entity.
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
 * Serves as a workbench part, a user locale listener, a synchronizing event receiver and, once
 * createView has run, the IE4Table that its context returns.
 */
@SuppressWarnings("all")
public class CustomerGroupMemberGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger name is "tables." followed by the class name, giving
   * "tables.net.pelnono.app.pos.backoffice.tables.CustomerGroupMemberGrid".
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(CustomerGroupMemberGrid.class.getName()));
  
  /**
   * Set only at the end of createView; localeChanged does nothing until then, because the
   * decorator, maps and layout manager it updates are built there.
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
  
  /**
   * Read and written only through getLastRefresh and setLastRefresh.
   */
  private long lastRefresh = 0L;
  
  private Object lastOwner;
  
  /**
   * Shared lock so that receiveEvent handles one dispatcher event at a time.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  private SingleInfoGridComponent grid;
  
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Keyed by attribute name; localeChanged pushes each new locale to every lookup held here.
   */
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
  
  private ByteArrayInputStream is = null;;
  
  /**
   * Hands the layout, context and application to the base view and does no other setup.
   */
  @Inject
  public CustomerGroupMemberGrid(final VerticalLayout verticalLayout, final IEclipseContext context, final MApplication application) {
    super(verticalLayout, context, application);
    
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return this.coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(final boolean onlyTotal) {
    this.operativeDtoContainer = null;
    final DerivedCellSet cellSet = null;
    if ((cellSet != null)) {
      this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  @Focus
  public void setFocus() {
    if (grid != null) {
      grid.focus();
    }
  }
  
  /**
   * Registers for locale and dispatcher events only after the base view has been initialised.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }
  
  /**
   * Unregisters the listeners before the base view is destroyed, so no locale change or event
   * reaches this view during teardown.
   */
  @PreDestroy
  public void deactivate() {
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  /**
   * Must run before createComponents and before localeChanged does any work, since both use fields
   * created here.
   */
  public void createView(final VerticalLayout parent) {
    // Publishes this view in its context, so a lookup of IE4Table there returns this view.
    getContext().set(IE4Table.class, this);
    
    this.tables = new java.util.ArrayList<CellSetFilterTable>();
    this.tableFilterDecorator = new TableFilterDecorator(this.dslMetadataService, user.getLocale());
    // Text typed into a filter field is applied after this 500 timeout, not on every keystroke.
    this.tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    this.layoutManager = new ViewLayoutManager();
    this.layoutManager.init(parent);
    this.parent = parent;
    coordinateSystem = new ArrayList<Integer>();
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    
    initDone = true;
  }
  
  /**
   * Can be called again: the previous grid is taken out of the data area before a new one is
   * built, so only one grid is ever shown.
   */
  public void createComponents() {
    if (dataComponent != null) {
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1.0 makes the grid take all spare space in the data area.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
  }
  
  public void setEnableManualInput(final boolean isManualInput) {
    
  }
  
  public void setInput(final Object domainDto) {
    
  }
  
  private boolean getSelectById() {
    
    return true;
    
  }
  
  /**
   * Returns whatever session object the injected context holds under ISession.
   */
  public ISession getSession() {
    ISession session;
    session = (ISession) eclipseContext.get(ISession.class);
    return session;
  }
  
  /**
   * Builds the grid through dependency injection from a child context that carries all grid
   * settings, so those values stay out of the view's own context.
   */
  public Component createDtoGrid() {
    IEclipseContext ctx = eclipseContext.createChild();
    ctx.set(Locale.class, user.getLocale());
    // The grid reads its source definition under this id, which is this class's fully qualified
    // name.
    ctx.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.CustomerGroupMemberGrid");
    // LinkedHashMap keeps the three selection events in insertion order; each is a SELECT keyed by
    // the id attribute it carries, sent under this table's sender name.
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    MPerspective perspective = eclipseContext.get(MPerspective.class);
    EventDispatcherEvent evnt; 
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerGroupMember.id", "net.pelnono.app.pos.backoffice.tables.CustomerGroupMember");
    selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerGroupMember.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerGroup.id", "net.pelnono.app.pos.backoffice.tables.CustomerGroupMember");
    selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerGroup.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerMultiGroup.id", "net.pelnono.app.pos.backoffice.tables.CustomerGroupMember");
    selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerMultiGroup.id", evnt);
    
    ctx.set("selectionEvnt", selectionEvntList);
    // Initial rows from a task are passed only when the task's DTO type is CustomerGroupMemberDto;
    // otherwise the grid gets no input data.
    if ("net.pelnono.app.pos.common.dtos.CustomerGroupMemberDto".equals(getTaskOperativeDtoFqn())) {
      ctx.set("inputdata", getTaskInitialOperativeDtos());
    }
    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, ctx);
    return grid;
  }
  
  /**
   * Pushes the new locale to the filter decorator, every filter table, every attribute lookup and
   * the data container if one exists, then sets the view label to the translation of
   * "CustomerGroupMember".
   */
  public void localeChanged(final Locale locale) {
    if (initDone) {
      
      tableFilterDecorator.setLocale(locale);
      for (CellSetFilterTable table : this.tables) {
        table.setLocale(locale);
      }
      for (String key : attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
      this.layoutManager.setLabelValue((this.dslMetadataService.translate(locale.toLanguageTag(), "CustomerGroupMember")));
    }
  }
  
  /**
   * Runs under eventSynchronizer, so concurrent events are handled one after another.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    synchronized (this.eventSynchronizer) {
      String topic = event.getTopic();
      switch (event.getCommand()) {
        case SELECT:
          
          // SELECT events are only filtered here: when the active part has a list of accepted
          // senders, events from an unlisted sender or from another perspective stop at the break
          // below.
          MPerspective perspective = eclipseContext.get(MPerspective.class);
          if (perspective != null) {
            MPart part = eclipseContext.getActive(MPart.class);
            ArrayList<String> receiverAcceptedSenders = (ArrayList<String>) part.getTransientData().get("accepted_senders");
            // ignore events from other perspectives or from senders this part does not accept
            if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
              || (receiverAcceptedSenders == null || !receiverAcceptedSenders.contains(event.getSender()))
              && receiverAcceptedSenders != null) {
              
              break;
            }
            if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
              
            }
          }
          break;
        case REFRESH:
        case SAVE:
        case DELETE:
          // Reloads when the topic is the CustomerGroupMember entity, the event was sent by some
          // other table and grid.isSelected returns false for this command. Example: a SAVE on
          // that topic from another sender triggers refreshData, while the same SAVE sent under
          // this table's own name is ignored. A null grid also skips the reload.
          if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomerGroupMember")
            && topic.equals("net.pelnono.app.pos.common.entities.CustomerGroupMember") && grid != null && !grid.isSelected(event.getCommand())) {
            grid.refreshData();
          }
          break;
        default:
          break;
      }
    }
  }
  
  /**
   * Returns the value last stored by setLastRefresh, or 0 if it was never set.
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
