/*
 * Shows a Vaadin info grid of product group records inside an Eclipse e4 hybrid view, limited by
 * an owner filter on the head entry id, and reacts to event dispatcher messages. activate
 * registers the view as a locale listener and event receiver, and deactivate removes both.
 * createView builds the layout manager, lookup maps and toolbar, and sets initDone.
 * createComponents then puts the grid from createDtoGrid into the data area. receiveEvent handles
 * one event at a time under eventSynchronizer: head selections change the owner filter, product
 * group changes refresh the grid, and toolbar actions export the tables or render a report PDF on
 * a background thread. lastOwner is shared by createDtoGrid and receiveEvent, so a rebuilt grid
 * keeps the last selected owner.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
import com.vaadin.ui.Button.ClickEvent;
import com.vaadin.ui.Button.ClickListener;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.ProgressBar;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.ProductGroupsTableToolbarToolbar;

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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.action.TableActionEnum;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.report.runtime.IReportRegistration;
import org.eclipse.osbp.xtext.report.runtime.ReportRegistrationServiceBinder;
import org.eclipse.osbp.xtext.report.runtime.RuntimeBaseReport;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class ProductGroupsTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  private static Logger log = LoggerFactory.getLogger("tables.".concat(ProductGroupsTableGrid.class.getName()));
  
  /**
   * Becomes true only at the end of createView; localeChanged does nothing before then, because
   * the decorator, maps and layout manager it touches are created there.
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
  
  /**
   * Created empty in createView and handed out by getCoordinateSystem.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  /**
   * Read and written only through getLastRefresh and setLastRefresh.
   */
  private long lastRefresh = 0;
  
  /**
   * Owner id used in the grid's "headEntry.id" equality filter. It holds the fixed value "xxx"
   * while no head entry id is known, so the filter never compares against null.
   */
  private Object lastOwner;
  
  /**
   * Private lock object: receiveEvent synchronizes on it, so dispatcher events for this view are
   * processed one after another.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Set by createDtoGrid and null until then; setFocus and receiveEvent check for null before
   * using it.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * Component currently in the layout's data area; createComponents removes it before adding a
   * replacement.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Iterated by localeChanged, which sets the locale on every lookup it holds.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * Iterated by localeChanged and by the three export actions, which export each table in turn.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  private TableFilterDecorator tableFilterDecorator;
  
  /**
   * PDF stream written by the report thread and read by the StreamResource only when the download
   * is requested, not when the resource is built.
   */
  private ByteArrayInputStream is = null;
  
  /**
   * Random id given to the toolbar in createView; an ACTION event whose topic equals it is treated
   * as a button press on this view's toolbar.
   */
  private String toolbarUUID;
  
  private ProductGroupsTableToolbarToolbar toolbarClass;
  
  /**
   * Background thread that renders the report PDF; the window's close button stops it if it is
   * still alive.
   */
  private Thread reportPDFRendererThread;
  
  /**
   * Non-null while the report download window is open; DOWNLOAD_REPORT returns early in that case,
   * so only one report is prepared at a time.
   */
  private Window pdfRenderWindow;
  
  /**
   * All three arguments are injected and passed straight to the hybrid view base class.
   */
  @Inject
  public ProductGroupsTableGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return this.coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(final boolean limited) {
    operativeDtoContainer = null;
    final DerivedCellSet cellSet = null;
    if ((cellSet != null)) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  @Focus
  public void setFocus() {
    // The grid exists only after createDtoGrid has run, so focus is skipped before then.
    if ((grid != null)) {
      grid.focus();
    }
  }
  
  @PostConstruct
  public void activate() {
    // The base view is initialized first; after that the view registers for locale changes and
    // dispatcher events. deactivate removes both registrations before destroying the view.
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
  
  public void createView(final VerticalLayout parent) {
    // Puts this view into its own context under IE4Table, so code that looks up that key in the
    // context receives this grid view.
    getContext().set(IE4Table.class, this);
    	    
    	    this.tables = new ArrayList<CellSetFilterTable>();
    	    this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    	    this.tableFilterDecorator.setTextChangeTimeout(500);
    
    	  	parent.setPrimaryStyleName("osbp");
    	  
    		// unique parent id is needed for parent selections (css)
    		parent.setId("parent");
    
    	    parent.setSizeFull();
    		// The layout manager owns the data area and the label; createComponents and
    		// localeChanged rely on it, so they must run after this method.
    		this.layoutManager = new ViewLayoutManager();
    	    layoutManager.init(parent);
    		this.parent = parent;
    
    		coordinateSystem = new ArrayList<Integer>();
    		attributeLookupMap = new HashMap<String, PropertyLookup>();
    		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    		// A new UUID on each call, so toolbar action events of another view instance never
    		// match this one's topic.
    		toolbarUUID = UUID.randomUUID().toString();
    
    		// define the toolbar actions
    		toolbarClass = new ProductGroupsTableToolbarToolbar();
    		// The toolbar gets the UUID it uses as the topic of its ACTION events; receiveEvent
    		// compares against the same value.
    		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
    		initDone = true;
    	}
  
  public void createComponents() {
    // Removing the old component first stops repeated calls from stacking several grids in the
    // data area.
    if ((dataComponent != null)) {
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    this.dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1 gives the grid all the free space of the data area.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0F);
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
    ISession _get = this.eclipseContext.<ISession>get(ISession.class);
    return _get;
  }
  
  /**
   * Settings go into a child context, so the locale, grid source id, selection events, input data
   * and owner filter are visible to the grid without changing the view's own context. The grid is
   * then built by injection from that child context.
   */
  public Component createDtoGrid() {
    final IEclipseContext childContext = this.eclipseContext.createChild();
    childContext.set(Locale.class, this.user.getLocale());
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductGroupsTableGrid");
    // Two SELECT events, one for the product group id and one for the interchange head id, keyed
    // by topic and all sent with this table's name as sender. receiveEvent ignores events from
    // that sender, so the view does not react to its own selections.
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    EventDispatcherEvent evnt;
    MPerspective _get = this.eclipseContext.<MPerspective>get(MPerspective.class);
    evnt = new EventDispatcherEvent(_get, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.ProductGroupsTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
    evnt = new EventDispatcherEvent(_get, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductGroupsTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    childContext.set("selectionEvnt", selectionEvntList);
    final String taskDto = this.getTaskOperativeDtoFqn();
    // Initial task data is passed to the grid only when the task's operative DTO type is the
    // product group DTO.
    boolean _equals = "net.pelnono.app.bdi.ex.model.dtos.BID_ProductGroupDto".equals(taskDto);
    if (_equals) {
      childContext.set("inputdata", this.getTaskInitialOperativeDtos());
    }
    // Before any head entry has been selected, the filter compares "headEntry.id" with "xxx", so
    // the grid shows only rows whose head id equals that value.
    if ((this.lastOwner == null)) {
      this.lastOwner = "xxx";
    }
    Filter _equal = new Compare.Equal("headEntry.id", this.lastOwner);
    childContext.set("ownerFilter", _equal);
    grid = ContextInjectionFactory.<SingleInfoGridComponent>make(SingleInfoGridComponent.class, childContext);
    return grid;
  }
  
  /**
   * Pushes the new locale to the filter decorator, every table, every property lookup and, if
   * present, the data source container, then sets the view label to the translation of
   * "ProductGroupsTable".
   */
  public void localeChanged(final Locale locale) {
    if (initDone) {
      tableFilterDecorator.setLocale(locale);
      for (final CellSetFilterTable table : tables) {
        {
          table.setLocale(locale);
        }
      }
      Set<String> text = attributeLookupMap.keySet();
      for (final String key : text) {
        {
          PropertyLookup propertyLookup = attributeLookupMap.get(key);
          propertyLookup.setLocale(locale);
        }
      }
      if ((this.dataSourceContainer != null)) {
        this.dataSourceContainer.setLocale(locale);
       }
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProductGroupsTable"));
      return;
    }
  }
  	
  /**
   * Dispatches on the command: SELECT may change the owner filter, REFRESH, SAVE and DELETE may
   * reload the grid, and ACTION runs toolbar actions. Every branch runs under eventSynchronizer.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    synchronized (eventSynchronizer) {
      	    		
        final String topic = event.getTopic();
        switch (event.getCommand()) {
          case SELECT:
            final MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
            if ((perspective != null)) {
              final MPart activeMPart = this.eclipseContext.<MPart>getActive(MPart.class);
              // The active part's "accepted_senders" transient data lists which senders it
              // accepts; when the entry is missing, every sender is accepted.
              final ArrayList<String> allowedSenderParts = ((ArrayList<String>) activeMPart.getTransientData().get("accepted_senders"));
              MPerspective _perspective = event.getPerspective();
              // Ends up true only when the event carries a perspective that differs from this
              // view's. Example: event from perspective A, view in perspective B, so the flag is
              // true and the event is rejected; an event with no perspective passes this test.
              boolean _tripleNotEquals = (_perspective != null);
              if (_tripleNotEquals) {
                boolean _tripleEquals = (perspective == null);
                if (!_tripleEquals) {
                  MPerspective _perspective_1 = event.getPerspective();
                  boolean _equals = _perspective_1.equals(perspective);
                  boolean _not = (!_equals);
                  _tripleNotEquals = _not;
                }
              }
              // accept only events of the own perspective coming from an accepted sender
              boolean _and = false;
              if (_tripleNotEquals) {
                _and = false;
              } else {
                boolean _or = false;
                if ((allowedSenderParts == null)) {
                  _or = true;
                } else {
                  boolean _contains = allowedSenderParts.contains(event.getSender());
                  _or = _contains;
                }
                _and = _or;
              }
              if (!_and) {
                return;
              }
              // Selections without an ID entry carry nothing to filter on and are ignored.
              if ((!event.getData().containsKey(EventDispatcherDataTag.ID))) {
                return;
              }
              final String sender = event.getSender();
              // Selections sent under this table's own name come from this grid's selection events
              // and are dropped.
              boolean _equals_1 = sender.equals("net.pelnono.app.bdi.ex.model.tables.ProductGroupsTable");
              if (_equals_1) {
                return;
              }
              // Only head entry selections change the owner filter; a null id sets lastOwner back
              // to "xxx", and a non-null id, say 42, gives the filter headEntry.id = 42.
              boolean _equals_2 = "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic);
              if (_equals_2) {
                Filter f = null;
                final Object id = event.getData().get(EventDispatcherDataTag.ID);
                final Object object = event.getData().get(EventDispatcherDataTag.DTO);
                if ((id == null)) {
                  this.lastOwner = "xxx";
                  f = new Compare.Equal("headEntry.id", lastOwner);
                } else {
                  this.lastOwner = id;
                  f = new Compare.Equal("headEntry.id", lastOwner);
                }
                // lastOwner is updated even when no grid exists yet, so createDtoGrid later builds
                // its filter from it.
                if ((this.grid != null)) {
                  this.grid.setContainerOwnerFilter(f);
                }
              }
            }
            return;
          case REFRESH:
          case SAVE:
          case DELETE:
           		    // Changes made under this table's own name, and topics other than the product
           		    // group entity, do not trigger a reload.
           		    if ((!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductGroupsTable"))) {
           		      boolean _equals_3 = topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup");
           		      if (_equals_3) {
           		        // When the grid reports isSelected for this command, refreshData is
           		        // skipped.
           		        if (((this.grid != null) && (!this.grid.isSelected(event.getCommand())))) {
           		          this.grid.refreshData();
           		        }
           		      }
           		    }
           		    return;
          case ACTION:
           // Only actions whose topic equals this view's toolbar UUID and whose BUTTON_ID is a
           // TableActionEnum are handled; anything else is ignored.
           boolean _equals_4 = this.toolbarUUID.equals(topic);
           if (_equals_4) {
             EventDispatcherDataTag _bUTTON_ID = EventDispatcherDataTag.BUTTON_ID;
             boolean _containsKey = event.getData().containsKey(_bUTTON_ID);
             if (_containsKey) {
               EventDispatcherDataTag _bUTTON_ID_1 = EventDispatcherDataTag.BUTTON_ID;
               final Object id_1 = event.getData().get(_bUTTON_ID_1);
               if ((id_1 instanceof TableActionEnum)) {
                 final TableActionEnum enumId = ((TableActionEnum)id_1);
                 switch (enumId) {
                   case EXPORT_EXCEL:
                     // Each table in tables is exported separately; collapsed columns are left out
                     // and the layout caption becomes the report title. CSV and PDF below follow
                     // the same steps.
                     for (final CellSetFilterTable table_1 : this.tables) {
                       {
                         final ExcelExport excelExport = new ExcelExport(table_1, themeResourceService);
                         excelExport.excludeCollapsedColumns();
                         final String caption = this.layoutManager.getCaption();
                         excelExport.setReportTitle(caption);
                         excelExport.export();
                       }
                     }
                     break;
                   case EXPORT_CSV:
                     for (final CellSetFilterTable table_2 : this.tables) {
                       {
                         final CsvExport csvExport = new CsvExport(table_2, themeResourceService);
                         csvExport.excludeCollapsedColumns();
                         final String caption_1 = this.layoutManager.getCaption();
                         csvExport.setReportTitle(caption_1);
                         csvExport.export();
                       }
                     }
                     break;
                   case EXPORT_PDF:
                     for (final CellSetFilterTable table_3 : this.tables) {
                       {
                         final PdfExport pdfExport = new PdfExport(table_3, themeResourceService);
                         pdfExport.excludeCollapsedColumns();
                         final String caption_2 = this.layoutManager.getCaption();
                         pdfExport.setReportTitle(caption_2);
                         pdfExport.export();
                       }
                     }
                     break;
                   case DOWNLOAD_REPORT:
                     {
                       // While a download window is open, a second request is ignored.
                       if ((this.pdfRenderWindow != null)) {
                         return;
                       }
                       EventDispatcherDataTag _sTRING = EventDispatcherDataTag.STRING;
                       // The STRING entry carries the report name, which selects the registered
                       // report and also appears in the button text and file name.
                       final Object object_1 = event.getData().get(_sTRING);
                       final String reportName = ((String) object_1);
                       final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
                       this.pdfRenderWindow = new Window();
                       // Clearing the field when the window closes allows the next DOWNLOAD_REPORT
                       // request to proceed.
                       this.pdfRenderWindow.addCloseListener(new Window.CloseListener() {
                         public void windowClose(final Window.CloseEvent e) {
                           ProductGroupsTableGrid.this.pdfRenderWindow = null;
                         }
                       });
                       StringBuilder _append = new StringBuilder();
                       String _translate = this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "download file");
                       StringBuilder _append_1 = _append.append(_translate);
                       StringBuilder _append_2 = _append_1.append(" ");
                       StringBuilder _append_3 = _append_2.append(reportName);
                       StringBuilder _append_4 = _append_3.append(".pdf");
                       final Button downloadButton = new Button(_append_4.toString());
                       StringBuilder _append_5 = new StringBuilder();
                       String _translate_1 = this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "generating");
                       StringBuilder _append_6 = _append_5.append(_translate_1);
                       StringBuilder _append_7 = _append_6.append("...");
                       final Label progressLabel = new Label(_append_7.toString());
                       final ProgressBar progressBar = new ProgressBar();
                       progressBar.setIndeterminate(true);
                       // UI.getCurrent works only on the request thread, so the UI is captured
                       // here; the background thread changes components only through
                       // currentUi.access, which runs the change under the session lock.
                       final UI currentUi = UI.getCurrent();
                       final Runnable r = new Runnable() {
                         public void run() {
                           try {
                             final VerticalLayout vl = new VerticalLayout();
                             final RuntimeBaseReport newInstance = registration.instantiateReport(vl, ProductGroupsTableGrid.this.eclipseContext, ProductGroupsTableGrid.this.getApplication(), ProductGroupsTableGrid.this.dslMetadataService, ProductGroupsTableGrid.this.themeResourceService, ProductGroupsTableGrid.this.user);
                             // When resetIdFilters returns false, the window is closed through the
                             // UI, a warning is shown, and no PDF is produced.
                             boolean _resetIdFilters = newInstance.resetIdFilters();
                             boolean _not = (!_resetIdFilters);
                             if (_not) {
                               currentUi.access(new Runnable() {
                                 public void run() {
                                   if (((ProductGroupsTableGrid.this.pdfRenderWindow != null) && ProductGroupsTableGrid.this.pdfRenderWindow.isClosable())) {
                                     ProductGroupsTableGrid.this.pdfRenderWindow.close();
                                   }
                                   OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
                                 }
                               });
                               return;
                             }
                             // The download file name is the report name, an underscore, the
                             // current time in milliseconds and ".pdf", for example
                             // "Groups_1234.pdf" for report "Groups" at 1234 ms.
                             StringBuilder _append = new StringBuilder();
                             StringBuilder _append_1 = _append.append(reportName);
                             StringBuilder _append_2 = _append_1.append("_");
                             long _currentTimeMillis = System.currentTimeMillis();
                             StringBuilder _append_3 = _append_2.append(Long.valueOf(_currentTimeMillis));
                             StringBuilder _append_4 = _append_3.append(".pdf");
                             final StreamResource sr = new StreamResource(newInstance, _append_4.toString()) {
                               @Override
                               public DownloadStream getStream() {
                                 // The stream comes from the is field at download time, so
                                 // getStream returns whatever PDF stream the field holds when the
                                 // user clicks.
                                 final DownloadStream ds = new DownloadStream(ProductGroupsTableGrid.this.is, this.getMIMEType(), this.getFilename());
                                 ds.setBufferSize(this.getBufferSize());
                                 ds.setCacheTime(this.getCacheTime());
                                 return ds;
                               }
                             };
                             final FileDownloader fileDownloader = new FileDownloader(sr);
                             ProductGroupsTableGrid.this.is = newInstance.getPDF();
                             // Once the PDF is set, the UI thread links the downloader to the
                             // button, shows the ready text, enables the button and hides the
                             // progress bar.
                             currentUi.access(new Runnable() {
                               public void run() {
                                 fileDownloader.extend(downloadButton);
                                 progressLabel.setValue(ProductGroupsTableGrid.this.dslMetadataService.translate(ProductGroupsTableGrid.this.user.getLocale().toLanguageTag(), "Ready to download"));
                                 downloadButton.setEnabled(true);
                                 progressBar.setVisible(false);
                               }
                             });
                           } finally {
                             try {
                               if ((ProductGroupsTableGrid.this.is != null)) {
                                 ProductGroupsTableGrid.this.is.close();
                               }
                             } catch (final Exception e) {
                             }
                           }
                         }
                       };
                       // The download button stays disabled until the background thread has linked
                       // the PDF to it.
                       downloadButton.setEnabled(false);
                       String _translate_2 = this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "Close");
                       final Button closeButton = new Button(_translate_2);
                       final ClickListener _function = new ClickListener() {
                         public void buttonClick(final ClickEvent event) {
                           try {
                             boolean _and = false;
                             // The renderer thread is stopped only if it exists and is still
                             // alive.
                             if (!((ProductGroupsTableGrid.this.reportPDFRendererThread != null) && ProductGroupsTableGrid.this.reportPDFRendererThread.isAlive())) {
                               _and = false;
                             } else {
                               _and = true;
                             }
                             if (_and) {
                               ProductGroupsTableGrid.this.reportPDFRendererThread.stop();
                             }
                           } catch (final ThreadDeath _t) {
                             ProductGroupsTableGrid.log.info("ThreadDeath exception caught");
                             throw _t;
                           } finally {
                             ProductGroupsTableGrid.this.pdfRenderWindow.close();
                           }
                         }
                       };
                       closeButton.addClickListener(_function);
                       final HorizontalLayout hl1 = new HorizontalLayout();
                       hl1.setMargin(true);
                       hl1.addComponent(progressBar);
                       hl1.addComponent(progressLabel);
                       hl1.setSpacing(true);
                       final HorizontalLayout hl2 = new HorizontalLayout();
                       hl2.setMargin(true);
                       hl2.addComponent(downloadButton);
                       hl2.addComponent(closeButton);
                       final VerticalLayout vl = new VerticalLayout();
                       vl.setMargin(true);
                       vl.addComponent(hl1);
                       vl.addComponent(hl2);
                       this.pdfRenderWindow.setContent(vl);
                       // The window is added, centered and brought to the front before the thread
                       // starts, so it is open when the thread's access callbacks try to change or
                       // close it.
                       UI.getCurrent().addWindow(this.pdfRenderWindow);
                       this.pdfRenderWindow.center();
                       this.pdfRenderWindow.bringToFront();
                       this.reportPDFRendererThread = new Thread(r);
                       this.reportPDFRendererThread.start();
                       // The tray notification tells the user the report is being prepared while
                       // the thread runs.
                       OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
                     }
                     break;
                 }
               }
             }
           }
          // Other commands, and ACTION events that were not handled, fall through here and are
          // ignored.
          default:
         }
      	    	
      	}
  }
  
  /**
   * Plain accessors for lastRefresh; nothing else in this view reads or changes the value.
   */
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
