/*
 * A Vaadin view inside an Eclipse e4 workbench that shows DerbymemoryPerson rows in a single info
 * grid and keeps that grid in step with dispatcher events and the user's locale. activate
 * registers the view as a locale listener and event receiver, and deactivate removes both before
 * the base view is destroyed. createView builds the layout manager and empty collections and sets
 * initDone, which localeChanged checks before it touches them. createComponents puts in the data
 * area a grid that createDtoGrid builds in a child context. receiveEvent reloads that grid on
 * DELETE, REFRESH or SAVE of person data, and filters it by company on SELECT.
 */
package net.pelnono.app.tester.model.tables;

import com.vaadin.data.util.filter.Compare;
import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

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
 * Acts as a workbench view, a receiver of user locale changes, a receiver of dispatcher events and
 * an IE4Table, which createView registers in the view context.
 */
@SuppressWarnings("all")
public class derbymemoryPersonsGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

  /**
   * The logger name is the class name with "tables." in front, e.g.
   * "tables.net.pelnono.app.tester.model.tables.derbymemoryPersonsGrid".
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(derbymemoryPersonsGrid.class.getName()));
  
  /**
   * Becomes true only as the last step of createView, so localeChanged does nothing while the
   * decorator, lists and maps are still null.
   */
  private boolean initDone = false;
  /**
   * Kept as given to createView, which also styles it and sizes it to full.
   */
  private VerticalLayout parent;
  
  private UI parentUi;
  
  @Inject
  private IEclipseContext eclipseContext;
  
  @Inject
  private IUser user;
  
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /**
   * coordinate hierarchy
   */
  private ArrayList<Integer> coordinateSystem;
  
  /**
   * the layout manager. it is responsible to establish the layout correctly.
   */
  private IViewLayoutManager layoutManager;
  
  /**
   * the datadefinition service
   */
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  /**
   * the blob service
   */
  @Inject
  private IBlobService blobService;
  
  /**
   * Starts at 0 and is read and written only through getLastRefresh and setLastRefresh.
   */
  private long lastRefresh = 0;
  
  /**
   * InfoService
   */
  @Inject
  private IGridSourceFacade gridSourceService;
  
  /**
   * Service for ECView properties
   */
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  /**
   * Service for BundleSpace TypeLoader
   */
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * stores the grid
   */
  private SingleInfoGridComponent grid;
  
  /**
   * Holds the component now in the data area, so that createComponents can remove it before adding
   * a new one.
   */
  private Component dataComponent;
  private boolean mustRefresh = false;
  /**
   * Created empty in createView; on a locale change the new locale goes to every value, whatever
   * its key.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  /**
   * Created empty in createView.
   */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  /**
   * Checked for null in localeChanged, since no code here assigns it.
   */
  private CellSetIndexedContainer dataSourceContainer;
  /**
   * Cleared on each getCellSet call.
   */
  private OperativeDtoContainer operativeDtoContainer;
  /**
   * Filter tables that localeChanged gives the new locale; the list starts empty in createView.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  @Inject
  private IThemeResourceService themeResourceService;
  /**
   * Built with the metadata service and the user's locale at creation; localeChanged later sets a
   * new locale on it.
   */
  private TableFilterDecorator tableFilterDecorator;
  
  @Inject
  public derbymemoryPersonsGrid(VerticalLayout parent, IEclipseContext context, MApplication application) {
    // Hands the parent layout, context and application to the base view unchanged.
    super(parent, context, application);
  }
  
  /**
   * get coordinate system. each element is an index in the according level under root.
   * 
   * @return
   */
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  /**
   * Always returns null: the local cell set is null, so the branch never runs and
   * operativeDtoContainer stays null; the selection flag is not read.
   */
  public DerivedCellSet getCellSet(boolean selection) {
    operativeDtoContainer = null;
    DerivedCellSet derivedCellSet = null;
    if ((derivedCellSet != null)) {
      operativeDtoContainer = derivedCellSet.getOperativeDtoContainer();
    }
    return derivedCellSet;
  }
  
  
  @Focus
  public void setFocus() {
    // Focus is passed on only once createDtoGrid has made the grid.
    if (grid != null) {
      grid.focus();
    }
  }
  
  /**
   * gets called during activation of the view.
   */
  @PostConstruct
  public void activate() {
    // Base view setup runs first, then the view registers for locale changes and dispatcher
    // events.
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }
  
  /**
   * gets called during view destruction.
   */
  @PreDestroy
  public void deactivate() {
    // Both registrations are removed before destroyView, so no locale change or event reaches the
    // view after it is destroyed.
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  public void createView(VerticalLayout parent) {
    getContext().set(IE4Table.class, this);
    tables = new ArrayList<CellSetFilterTable>();
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    // Sets the text-change timeout of the filter decorator to 500.
    tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);

    this.parent = parent;
    coordinateSystem = new ArrayList<Integer>();

    attributeLookupMap = new HashMap<String, PropertyLookup>(); 
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    // Set last so the flag is true only when all the fields above exist.
    initDone = true;
  }


  public void createComponents() {
    // Removing the earlier component first lets createComponents run again without leaving two
    // grids in the data area.
    if (dataComponent != null) {
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1 gives the grid the space the data area has left.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1);

  }

  @Override
  public void setEnableManualInput(boolean enableManualInput) {

    
  }

  @Override
  public void setInput(Object input) {

    
  }
  
  private boolean getSelectById() {
    return false;
  }

  public ISession getSession() {
    // The session comes from the injected context; the cast gives null when the context has no
    // ISession.
    ISession session = (ISession) eclipseContext.get(ISession.class);
    return session;
  }


  public Component createDtoGrid() {
    // The child context holds the locale, grid source id, selection events and input data that the
    // grid is made from.
    IEclipseContext child = eclipseContext.createChild();
    child.set(Locale.class, user.getLocale());
    child.set("gridSourceId", "net.pelnono.app.tester.model.tables.derbymemoryPersonsGrid");
    
    // Insertion order is kept: person id first, then company id; each maps its topic to a SELECT
    // event sent under the table id "derbymemoryPersons".
    LinkedHashMap<String, EventDispatcherEvent> selectionEvents = new LinkedHashMap<String, EventDispatcherEvent>(); 
    MPerspective currentPerspective = (MPerspective) eclipseContext.get(MPerspective.class);

    EventDispatcherEvent event = null;
    
    event = new EventDispatcherEvent(currentPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.DerbymemoryPerson.id", "net.pelnono.app.tester.model.tables.derbymemoryPersons");
    selectionEvents.put("net.pelnono.app.tester.model.entities.DerbymemoryPerson.id", event);
    event = new EventDispatcherEvent(currentPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.DerbymemoryCompany.id", "net.pelnono.app.tester.model.tables.derbymemoryPersons");
    selectionEvents.put("net.pelnono.app.tester.model.entities.DerbymemoryCompany.id", event);
    child.set("selectionEvnt", selectionEvents);
    // Task input is passed only when the task's operative DTO is the person DTO; otherwise
    // "inputdata" is not set in the child context.
    if ("net.pelnono.app.tester.model.dtos.DerbymemoryPersonDto".equals(getTaskOperativeDtoFqn())) {
      child.set("inputdata", getTaskInitialOperativeDtos());
    }
    // The grid is injected from the child context and kept in the grid field for setFocus,
    // refreshData and setContainerFilter.
    grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, child);
    return grid;
  }
  
  @Override
  public void localeChanged(Locale locale) {
    if (initDone) {
      // The new locale goes to the decorator, each filter table, each property lookup and, if
      // present, the data container.
      tableFilterDecorator.setLocale(locale);
      for (CellSetFilterTable tab : tables) {
        tab.setLocale(locale);
      }
      for (String key : attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
      // The label is the translation of "derbymemoryPersons" for the locale's language tag, for
      // example "de-DE".
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "derbymemoryPersons"));
    }
  }

  @Override
  public void receiveEvent(EventDispatcherEvent dispatchEvent) {
    switch (dispatchEvent.getCommand()) {
    case DELETE: {
      // Events sent under this table's own id are ignored, so the view does not reload for its own
      // changes.
      if (dispatchEvent.getSender().equals("net.pelnono.app.tester.model.tables.derbymemoryPersons")) {
        break;
      }
      String topic = dispatchEvent.getTopic();
      
      // Only the exact person entity topic triggers a reload; other topics fall through to break.
      if (topic.equals("net.pelnono.app.tester.model.entities.DerbymemoryPerson")) {
        grid.refreshData();
      }
      break;
    }
    case REFRESH: {
      if (dispatchEvent.getSender().equals("net.pelnono.app.tester.model.tables.derbymemoryPersons")) {
        break;
      }
      String topic = dispatchEvent.getTopic();
      
      if (topic.equals("net.pelnono.app.tester.model.entities.DerbymemoryPerson")) {
        grid.refreshData();
      }
      break;
    }
    case SAVE: {
      if (dispatchEvent.getSender().equals("net.pelnono.app.tester.model.tables.derbymemoryPersons")) {
        break;
      }
      String topic = dispatchEvent.getTopic();
      
      if (topic.equals("net.pelnono.app.tester.model.entities.DerbymemoryPerson")) {
        grid.refreshData();
      }
      break;
    }
    case SELECT: {
      MPerspective currentPerspective = (MPerspective) eclipseContext.get(MPerspective.class);
      // Without a current perspective no selection is handled.
      if (currentPerspective == null) {
        break;
      }
      MPart currentPart = (MPart) eclipseContext.getActive(MPart.class);
      // The active part's "accepted_senders" list, when present, limits which senders are heard; a
      // null list accepts every sender.
      ArrayList<String> senders = (ArrayList<String>) currentPart.getTransientData().get("accepted_senders");
      
      // The event is skipped when it names a perspective other than the current one, or when a
      // sender list exists and lacks its sender; an event with no perspective and a null list goes
      // on.
      if ((dispatchEvent.getPerspective() != null &&
          (currentPerspective == null || !dispatchEvent.getPerspective().equals(currentPerspective)))
          ||(senders == null || !senders.contains(dispatchEvent.getSender())) && senders != null) {
        break;
      }
      if (dispatchEvent.getSender().equals("net.pelnono.app.tester.model.tables.derbymemoryPersons")) {
        break;
      }
      if (dispatchEvent.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
        Object id = dispatchEvent.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
        String topic = dispatchEvent.getTopic();
        // Only a company id selection filters the grid, to rows whose "company.id" equals the id;
        // a person id selection changes nothing here.
        if ("net.pelnono.app.tester.model.entities.DerbymemoryCompany.id".equals(topic)) {
          Compare.Equal filter = new Compare.Equal("company.id", id);
          grid.setContainerFilter(filter);
        }
      }
      break;
    }
    default:
      break;
    }
  }
  
  
  /**
   * Getter and setter are protected, so only subclasses and the same package reach the refresh
   * timestamp.
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }
  
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
