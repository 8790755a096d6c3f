/*
 * Shows invoice records in a single info grid inside a workbench view, limited to rows whose
 * headEntry.id equals the last selected interchange head, and reacts to dispatcher events for
 * them. activate registers the view as locale listener and event receiver, and deactivate removes
 * both registrations. createView builds the layout, the filter decorator and the toolbar and sets
 * initDone; createComponents then builds or replaces the grid through createDtoGrid. receiveEvent
 * holds one lock while it handles three kinds of event: toolbar actions (table exports and a
 * background PDF report download window), selection of an interchange head (which updates
 * lastOwner and the grid's owner filter), and invoice delete, refresh or save events (which reload
 * the grid). The fields lastOwner, grid, pdfRenderWindow and the report stream are shared across
 * these paths.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.InvoicesTableToolbarToolbar;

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
public class InvoiceTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger is named with a "tables." prefix before the class name, and this class uses it only
   * when the Close button of the report window handles a ThreadDeath.
   */
  private static  Logger log = LoggerFactory.getLogger("tables.".concat(InvoiceTableGrid.class.getName()));
  
  /**
   * Becomes true only at the end of createView. localeChanged does nothing until then, because the
   * decorator, the lookup map and the layout manager it touches are created there.
   */
  private  boolean initDone =  false;
  
  private  boolean isSelected =  false;
  
  private  VerticalLayout parent;
  
  private  UI parentUi;
  
  @Inject
  private  IEclipseContext eclipseContext;
  
  @Inject
  private  IUser user;
  
  @Inject
  private  IEventDispatcher eventDispatcher;
  
  /**
   * Created empty in createView. getCoordinateSystem hands out this same list, so callers see
   * later changes to it.
   */
  private  ArrayList<Integer> coordinateSystem;
  
  private  IViewLayoutManager layoutManager;
  
  @Inject
  private  IDSLMetadataService dslMetadataService;
  
  @Inject
  private  IBlobService blobService;
  
  /**
   * Read and written only through the protected getter and setter at the end of the class.
   */
  private  long lastRefresh =  0;
  
  /**
   * Holds the id of the selected interchange head, which is the value compared with headEntry.id
   * in the grid's owner filter. createDtoGrid sets it when it is null, and each SELECT event for
   * OSInterchangeHead.id replaces it.
   */
  private  Object lastOwner;
  
  /**
   * receiveEvent holds this lock for its whole body, so events arriving from different threads are
   * handled one at a time.
   */
  private  Object eventSynchronizer =  new Object();
  
  @Inject
  private  IGridSourceFacade gridSourceService;
  
  @Inject
  private  IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private  ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Set by createDtoGrid and null before that, which is why setFocus and receiveEvent check it
   * before use.
   */
  private  SingleInfoGridComponent grid;
  
  /**
   * This is the component currently placed in the layout's data area; createComponents removes it
   * before adding a new one.
   */
  private  Component dataComponent;
  
  private  boolean mustRefresh =  false;
  
  /**
   * Each value gets the new locale in localeChanged.
   */
  private  HashMap<String, PropertyLookup> attributeLookupMap;
  
  private  HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * This may be null; localeChanged checks it before setting the locale.
   */
  private  CellSetIndexedContainer dataSourceContainer;
  
  private  OperativeDtoContainer operativeDtoContainer;
  
  /**
   * The export actions write one file for each table in this list.
   */
  private  ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private  IPresentationEngine renderingEngine;
  
  @Inject
  private  IThemeResourceService themeResourceService;
  
  private  TableFilterDecorator tableFilterDecorator;
  
  /**
   * Holds the PDF bytes of the last rendered report. The render thread fills it, and getStream of
   * the download resource reads it.
   */
  private  ByteArrayInputStream is =  null;
  
  /**
   * Generated freshly in createView and passed to the toolbar as its topic. receiveEvent ignores
   * ACTION events with any other topic, so a view reacts only to buttons of its own toolbar.
   */
  private  String toolbarUUID;
  
  private  InvoicesTableToolbarToolbar toolbarClass;
  
  /**
   * Runs the report rendering. The Close button stops it if it is still alive.
   */
  private  Thread reportPDFRendererThread;
  
  /**
   * This is non-null while the download window is open. The window's close listener resets it, and
   * DOWNLOAD_REPORT does nothing while it is set, so at most one such window is open at a time.
   */
  private  Window pdfRenderWindow;
  
  /**
   * The constructor passes the parent layout, the context and the application to the hybrid view
   * base class. The injected fields are filled in only after construction, in time for activate.
   */
  @Inject
  public InvoiceTableGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return this.coordinateSystem;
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
   * The workbench calls this when the part gets focus. Focus is passed on only if the grid has
   * been built.
   */
  @Focus
  public void setFocus() {
    if (this.grid != null) {
      this.grid.focus();
    }
  }
  
  /**
   * Runs after injection. It first initializes the base view, then registers for locale changes
   * and dispatcher events.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    this.user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
  }
  
  /**
   * Unregisters both listeners before the base view is destroyed, so no locale change or event
   * reaches a view that is being torn down.
   */
  @PreDestroy
  public void deactivate() {
    this.user.removeUserLocaleListener(this);
    this.eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  /**
   * Publishes this view as IE4Table in its own context, so lookups of that type find it. This must
   * run before createComponents, which needs layoutManager.
   */
  public void createView(final VerticalLayout parent) {
    this.getContext().set(IE4Table.class, this);
    this.tables = new ArrayList<CellSetFilterTable>();
    this.tableFilterDecorator = new TableFilterDecorator(this.dslMetadataService, this.user.getLocale());
    this.tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    this.layoutManager = new ViewLayoutManager();
    this.layoutManager.init(parent);
    this.parent = parent;
    this.coordinateSystem = new ArrayList<Integer>();
    this.attributeLookupMap = new HashMap<String, PropertyLookup>();
    this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    // Each run of createView makes a new random id, and the toolbar is built with that id so that
    // its button events carry it as their topic.
    this.toolbarUUID = UUID.randomUUID().toString();
    this.toolbarClass = new InvoicesTableToolbarToolbar();
    this.toolbarClass.createToolbar(this.eclipseContext, this.renderingEngine, this.themeResourceService, this.toolbarUUID);
    this.initDone = true;
  }
  
  /**
   * Any earlier grid component is removed from the data area before the new one is added, so
   * repeated calls leave exactly one. An expand ratio of 1 gives it the area's free space.
   */
  public void createComponents() {
    if (this.dataComponent != null) {
      this.layoutManager.getDataArea().removeComponent(this.dataComponent);
      this.dataComponent = null;
    }
    this.dataComponent = this.createDtoGrid();
    this.dataComponent.setSizeFull();
    this.dataComponent.setId("dataComponent");
    this.layoutManager.getDataArea().addComponent(this.dataComponent);
    this.layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1);
  }
  
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  public void setInput(final Object dto) {
  }
  
  private boolean getSelectById() {
    return true;
  }
  
  public ISession getSession() {
    final ISession session = this.eclipseContext.<ISession>get(ISession.class);
    return session;
  }
  
  /**
   * Builds a child context so the grid receives locale, source id, selection events, optional
   * input data and owner filter without changing the view's own context.
   * ContextInjectionFactory.make then creates the grid and injects it from that child context.
   */
  public Component createDtoGrid() {
    final IEclipseContext childContext = this.eclipseContext.createChild();
    childContext.set(Locale.class, this.user.getLocale());
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.InvoiceTableGrid");
    // Holds one SELECT event per entity id attribute, each with the current perspective and
    // InvoiceTable as sender. The LinkedHashMap keeps the entries in insertion order.
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
    EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, (String)"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",(String) "net.pelnono.app.bdi.ex.model.tables.InvoiceTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, (String)"net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText.id",(String) "net.pelnono.app.bdi.ex.model.tables.InvoiceTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, (String)"net.pelnono.app.bdi.ex.model.entities.BID_InvoiceReferenceListItem.id",(String) "net.pelnono.app.bdi.ex.model.tables.InvoiceTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceReferenceListItem.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, (String)"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",(String) "net.pelnono.app.bdi.ex.model.tables.InvoiceTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, (String)"net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem.id",(String) "net.pelnono.app.bdi.ex.model.tables.InvoiceTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, (String)"net.pelnono.app.bdi.ex.model.entities.BID_InvoiceSupplierContact.id",(String) "net.pelnono.app.bdi.ex.model.tables.InvoiceTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceSupplierContact.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, (String)"net.pelnono.app.bdi.ex.model.entities.BID_InvoiceTaxListItem.id",(String) "net.pelnono.app.bdi.ex.model.tables.InvoiceTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceTaxListItem.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, (String)"net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem.id",(String) "net.pelnono.app.bdi.ex.model.tables.InvoiceTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem.id", evnt);
    childContext.set("selectionEvnt", selectionEvntList);
    // Input data is set only when the task's operative DTO type is the invoice DTO; for any other
    // type the grid gets no inputdata entry.
    String _taskOperativeDtoFqn = this.getTaskOperativeDtoFqn();
    boolean _equals = "net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto".equals(_taskOperativeDtoFqn);
    if (_equals) {
      List<?> _taskInitialOperativeDtos = this.getTaskInitialOperativeDtos();
      childContext.set("inputdata", _taskInitialOperativeDtos);
    }
    // "xxx" stands for "no owner selected yet"
    if ((this.lastOwner == null)) {
      this.lastOwner = "xxx";
    }
    // The filter compares headEntry.id with lastOwner, so from the start the grid is restricted to
    // one owner; a SELECT event later swaps in a new filter.
    childContext.set("ownerFilter", new Compare.Equal("headEntry.id", this.lastOwner));
    SingleInfoGridComponent _make = ((SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext));
    this.grid = _make;
    return this.grid;
  }
  
  /**
   * Pushes the new locale into the filter decorator, every table, every lookup and the container
   * if present, then retranslates the caption "InvoiceTable" for the locale's language tag, such
   * as de-DE.
   */
  @Override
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
      this.layoutManager.setLabelValue(this.dslMetadataService.translate(locale.toLanguageTag(), "InvoiceTable"));
    }
  }
  
  @Override
  public void receiveEvent(final EventDispatcherEvent event) {
    Object _eventSynchronizer = this.eventSynchronizer;
    synchronized (_eventSynchronizer) {
      final String topic = event.getTopic();
      EventDispatcherEvent.EventDispatcherCommand _command = event.getCommand();
      switch (_command) {
        case ACTION:
          // Only events from this view's own toolbar that carry a BUTTON_ID are handled, and the
          // id must be a TableActionEnum; any other id type is ignored.
          if ((this.toolbarUUID.equals(topic) && event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID))) {
            final Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
            if ((id instanceof TableActionEnum)) {
              final TableActionEnum enumId = ((TableActionEnum) id);
              switch (enumId) {
                // Each table is exported separately with its collapsed columns left out and the
                // layout caption as title; the CSV and PDF cases below repeat the same steps with
                // their own exporter.
                case EXPORT_EXCEL:
                  for (final CellSetFilterTable table : this.tables) {
                    {
                      final ExcelExport excelExport = new ExcelExport(table, this.themeResourceService);
                      excelExport.excludeCollapsedColumns();
                      excelExport.setReportTitle(this.layoutManager.getCaption());
                      excelExport.export();
                    }
                  }
                  break;
                case EXPORT_CSV:
                  for (final CellSetFilterTable table_1 : this.tables) {
                    {
                      final CsvExport csvExport = new CsvExport(table_1, this.themeResourceService);
                      csvExport.excludeCollapsedColumns();
                      csvExport.setReportTitle(this.layoutManager.getCaption());
                      csvExport.export();
                    }
                  }
                  break;
                case EXPORT_PDF:
                  for (final CellSetFilterTable table_2 : this.tables) {
                    {
                      final PdfExport pdfExport = new PdfExport(table_2, this.themeResourceService);
                      pdfExport.excludeCollapsedColumns();
                      pdfExport.setReportTitle(this.layoutManager.getCaption());
                      pdfExport.export();
                    }
                  }
                  break;
                // The report name comes from the event's STRING entry and is used to look up the
                // report registration.
                case DOWNLOAD_REPORT:
                  // A second download request while the window is open is dropped.
                  if ((this.pdfRenderWindow != null)) {
                    break;
                  }
                  final String reportName = ((String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING));
                  final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
                  this.pdfRenderWindow = new Window();
                  // Clearing the field when the window closes allows the next DOWNLOAD_REPORT to
                  // open a new window.
                  this.pdfRenderWindow.addCloseListener(new Window.CloseListener() {
                    @Override
                    public void windowClose(final Window.CloseEvent e) {
                      InvoiceTableGrid.this.pdfRenderWindow = null;
                    }
                  });
                  // The label is the translated "download file", a space, the report name and
                  // ".pdf"; for a report named Sales and an unchanged translation it reads
                  // "download file Sales.pdf".
                  final Button downloadButton = new Button(((this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "download file") + " ") + reportName + ".pdf"));
                  final Label progressLabel = new Label((this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "generating") + "..."));
                  final ProgressBar progressBar = new ProgressBar();
                  // The bar is indeterminate because the render step reports no progress.
                  progressBar.setIndeterminate(true);
                  // The UI is captured here, on the request thread, because UI.getCurrent is bound
                  // to that thread. The render thread can change components only through ui.access
                  // on this reference.
                  final UI ui = UI.getCurrent();
                  final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                      try {
                        final VerticalLayout vl = new VerticalLayout();
                        final RuntimeBaseReport newInstance = registration.instantiateReport(vl, InvoiceTableGrid.this.eclipseContext, InvoiceTableGrid.this.getApplication(), InvoiceTableGrid.this.dslMetadataService, InvoiceTableGrid.this.themeResourceService, InvoiceTableGrid.this.user);
                        final boolean ready = newInstance.resetIdFilters();
                        if ((!ready)) {
                          ui.access(new Runnable() {
                            @Override
                            public void run() {
                              if (((InvoiceTableGrid.this.pdfRenderWindow != null) && InvoiceTableGrid.this.pdfRenderWindow.isClosable())) {
                                InvoiceTableGrid.this.pdfRenderWindow.close();
                              }
                              OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
                            }
                          });
                          return;
                        }
                        final StreamResource.StreamSource systemSource = newInstance;
                        // The current time in milliseconds goes into the file name, such as Sales_
                        // followed by the number, so each download has a distinct name. getStream
                        // is overridden to serve the stored PDF stream while keeping the
                        // resource's MIME type, file name, buffer size and cache time.
                        final FileDownloader fileDownloader = new FileDownloader(new StreamResource(systemSource, ((reportName + "_") + Long.valueOf(System.currentTimeMillis())) + ".pdf") {
                          public DownloadStream getStream() {
                            final DownloadStream ds = new DownloadStream(InvoiceTableGrid.this.is, this.getMIMEType(), this.getFilename());
                            ds.setBufferSize(this.getBufferSize());
                            ds.setCacheTime(this.getCacheTime());
                            return ds;
                          }
                        });
                        // Assigned before the downloader is attached and the button is
                        // enabled, so a click can only read the finished PDF stream.
                        InvoiceTableGrid.this.is = newInstance.getPDF();
                        // These component changes run inside ui.access so they happen under the
                        // session lock. The button is extended with the downloader, the label
                        // changes to ready, the button is enabled and the progress bar is hidden.
                        ui.access(new Runnable() {
                          @Override
                          public void run() {
                            fileDownloader.extend(downloadButton);
                            progressLabel.setValue(InvoiceTableGrid.this.dslMetadataService.translate(InvoiceTableGrid.this.user.getLocale().toLanguageTag(), "Ready to download"));
                            downloadButton.setEnabled(true);
                            progressBar.setVisible(false);
                          }
                        });
                      } finally {
                        try {
                          if ((InvoiceTableGrid.this.is != null)) {
                            InvoiceTableGrid.this.is.close();
                          }
                        } catch (final Exception e) {
                        }
                      }
                    }
                  };
                  // The download button stays disabled until the render thread enables it once the
                  // PDF exists.
                  downloadButton.setEnabled(false);
                  final Button closeButton = new Button(this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "Close"));
                  // If the render thread is still alive it is stopped first. The window is closed
                  // in the finally block, so it closes whatever happens during the stop step, and
                  // a ThreadDeath is logged and rethrown.
                  closeButton.addClickListener(new Button.ClickListener() {
                    @Override
                    public void buttonClick(final Button.ClickEvent event) {
                      try {
                        if (((InvoiceTableGrid.this.reportPDFRendererThread != null) && InvoiceTableGrid.this.reportPDFRendererThread.isAlive())) {
                          InvoiceTableGrid.this.reportPDFRendererThread.stop();
                        }
                      } catch (final ThreadDeath e) {
                        InvoiceTableGrid.log.<String>info("ThreadDeath exception caught");
                        throw e;
                      } finally {
                        InvoiceTableGrid.this.pdfRenderWindow.close();
                      }
                    }
                  });
                  // The window shows a row with the progress bar and label above a row with the
                  // download and close buttons.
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
                  // The window is added to the current UI, centered and brought to the front
                  // before the render thread starts; a tray notification then announces the
                  // preparation.
                  UI.getCurrent().addWindow(this.pdfRenderWindow);
                  this.pdfRenderWindow.center();
                  this.pdfRenderWindow.bringToFront();
                  this.reportPDFRendererThread = new Thread(r);
                  this.reportPDFRendererThread.start();
                  OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
                  break;
                default:
                  break;
              }
            }
          }
          break;
        // Nothing happens without a perspective. An event is dropped if it names another
        // perspective, or if the active part lists accepted senders and the event's sender is not
        // among them.
        case SELECT:
          final MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
          if ((perspective != null)) {
            final MPart targetPart = this.eclipseContext.<MPart>getActive(MPart.class);
            final MPart p = targetPart;
            Map<String, Object> _transientData = p.getTransientData();
            final ArrayList<String> allowedSenderParts = ((ArrayList<String>) _transientData.get("accepted_senders"));
            if ((((event.getPerspective() != null) && !event.getPerspective().equals(perspective)) || 
              ((allowedSenderParts != null) && !allowedSenderParts.contains(event.getSender())))) {
              return;
            }
            // Only events with an ID are handled. Events whose sender is InvoiceTable are dropped,
            // so the view does not react to selections it sent itself.
            boolean _containsKey = event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
            if (_containsKey) {
              boolean _equals = event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.InvoiceTable");
              if (_equals) {
                return;
              }
              final String _plus = (topic);
              // Only the interchange head topic changes the owner; every other topic returns
              // unchanged. A null id resets the owner to the placeholder, and id 42 gives the
              // filter headEntry.id equal to 42, which is applied to the grid if it exists.
              boolean _equals_1 = "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(_plus);
              if (_equals_1) {
                final Object id_1 = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
                final Object newDto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
                Compare.Equal f;
                if ((id_1 == null)) {
                  this.lastOwner = "xxx";
                  f = new Compare.Equal("headEntry.id", this.lastOwner);
                } else {
                  this.lastOwner = id_1;
                  f = new Compare.Equal("headEntry.id", this.lastOwner);
                }
                if ((this.grid != null)) {
                  this.grid.setContainerOwnerFilter(f);
                }
                return;
              } else {
                return;
              }
            } else {
              return;
            }
          }
          break;
        // Delete, refresh and save events from other senders on the BID_Invoice topic reload the
        // grid, unless the grid reports isSelected true for that command. Every branch returns, so
        // these cases never fall through to default.
        case DELETE:
        case REFRESH:
        case SAVE:
          boolean _equals_4 = event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.InvoiceTable");
          boolean _not = (!_equals_4);
          if (_not) {
            boolean _equals_5 = topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_Invoice");
            if (_equals_5) {
              if (((this.grid != null) && (!this.grid.isSelected(event.getCommand())))) {
                this.grid.refreshData();
                return;
              } else {
                return;
              }
            } else {
              return;
            }
          } else {
            return;
          }
        default:
          break;
      }
    }
  }
  
  /**
   * The protected accessors are the only code here that reads or changes lastRefresh.
   */
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
