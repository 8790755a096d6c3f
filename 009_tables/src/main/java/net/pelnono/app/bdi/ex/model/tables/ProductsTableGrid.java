/*
 * Shows product rows in an info grid inside a workbench view, filtered to the head entry chosen in
 * another part, and reacts to dispatcher events. The container injects the services and calls
 * activate after construction to register for locale and dispatcher callbacks. createView then
 * builds the layout, filter decorator and toolbar, and createComponents places the grid from
 * createDtoGrid into the data area. receiveEvent turns SELECT events into a new owner filter,
 * refreshes the grid on product changes, and handles toolbar exports and a PDF report download
 * window. lastOwner carries the chosen owner across events and grid rebuilds.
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
import java.util.Locale;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.ProductsTableToolbarToolbar;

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

/**
 * run dsl generated Dto Table 
 * 
 */
@SuppressWarnings("unused")
public class ProductsTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

    // initialize the logger
	  private static Logger log  = LoggerFactory.getLogger("tables."+ProductsTableGrid.class.getName());
   
   /**
    * Set only at the end of createView; localeChanged does nothing until then because the
    * decorator, layout manager and maps it touches are created there.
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
    * elementID (sequential number within model (x), y) of the parent table/tablesheet
    */
   private ArrayList<Integer> coordinateSystem; 

   /**
    * Created and bound to the parent in createView; supplies the data area for the grid, the
    * caption used as export title, and the label retranslated on locale change.
    */
   private IViewLayoutManager layoutManager;
   
   @Inject
   private IDSLMetadataService dslMetadataService;
   
   @Inject
   private IBlobService blobService;
   
   /**
    * Only read and written through getLastRefresh and setLastRefresh at the end of this class.
    */
   private long lastRefresh = 0;
   
   private boolean mustRefresh;
   
    
   /**
    * Unique marker for current OWNER
    */
    private Object lastOwner = null;
   
    /**
     * Lock held for the whole of receiveEvent, so dispatcher events are handled one at a time and
     * lastOwner and grid updates do not interleave.
     */
    private Object eventSynchronizer = new Object();
    
   /**
    * store here any table property lookup
    */
   private HashMap<String, PropertyLookup> attributeLookupMap;
   

   /**
    * store tab sheets by parent component
    */
   private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
   
   /**
    * referenced data source container by table or table sheet component
    */
   private CellSetIndexedContainer dataSourceContainer;

   /**
    * Reset to null by getCellSet on every call.
    */
   private OperativeDtoContainer operativeDtoContainer;

   /**
    * Created empty in createView; the three export actions and localeChanged iterate over whatever
    * tables it holds.
    */
   private ArrayList<CellSetFilterTable> tables;

   @Inject
   private IPresentationEngine renderingEngine;
   
   @Inject
   private IThemeResourceService themeResourceService;
   
   private TableFilterDecorator tableFilterDecorator;
   
   /**
    * Holds the PDF stream of the latest report; the worker thread writes it and the download
    * resource's getStream reads it, so both share this one field.
    */
   private ByteArrayInputStream is = null;
   
   /**
    * Random id handed to the toolbar; ACTION events are handled only when their topic equals it,
    * so each view instance answers only its own toolbar buttons.
    */
   private String toolbarUUID;
   private ProductsTableToolbarToolbar toolbarClass;
   
   @Inject
   private IGridSourceFacade gridSourceService;
   
   @Inject
   private IECViewSessionHelper ecviewPropsProvider;
   
   @Inject
   private ITypeProviderService bundleSpaceTypeProvider;
   
   /**
    * Null until createDtoGrid runs, which is why setFocus and receiveEvent check it before use.
    */
   private SingleInfoGridComponent grid;
   
   /**
    * The component currently shown in the data area; kept so createComponents can remove it before
    * adding a new grid.
    */
   private Component dataComponent;
   
   /**
    * Injected constructor; passes the parent layout, context and application straight to the base
    * view.
    */
   @Inject
   public ProductsTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
   	  super(parent, context, app);
   }
   
   /**
    * Returns the coordinate system array.
    * 
    * @return
    */
   public ArrayList<Integer> getCoordinateSystem() {
   	return coordinateSystem;
   }
   
   public DerivedCellSet getCellSet(boolean limited) {
     DerivedCellSet cellSet = null;
     operativeDtoContainer = null;

     if (cellSet != null) {
    	operativeDtoContainer = cellSet.getOperativeDtoContainer();
     }
     return cellSet;
   }
   
    @Focus
		public void setFocus() {
			// Focus requests that arrive before the grid is built are ignored.
			if(grid!=null){
				grid.focus();
			}
		}


   /**
    * select actions
    */
   @PostConstruct
   public void activate() {
	  // The base view is initialized before the listeners are registered; deactivate undoes the
	  // two registrations first and destroys the base view last.
	  super.initView();
   	  user.addUserLocaleListener(this);
   	  eventDispatcher.addEventReceiver(this);
   }

   /**
    * select cleanup
    */
   @PreDestroy
   public void deactivate() {
   	  // Unregistering before destroyView stops locale and dispatcher callbacks from reaching a
   	  // view that is being torn down.
   	  user.removeUserLocaleListener(this);
   	  eventDispatcher.removeEventReceiver(this);
   	  super.destroyView();
   }
   
   /**
    * Initializes this part and return the root component.
    * It is called from DSL view strategy.
    * 
    * @param parent
    */
   public void createView(VerticalLayout parent) {
   	  // register this instance in the context
   	getContext().set(IE4Table.class, this);
	// Registers this view as the IE4Table in its context before any of its parts are built.
	tables = new ArrayList<>();
   	// The decorator starts with the user's locale at this moment; the 500 ms text change timeout
   	// delays filtering while the user is still typing.
   	tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
   	tableFilterDecorator.setTextChangeTimeout(500);
   	parent.setPrimaryStyleName("osbp");
   	parent.setId("parent");
   	parent.setSizeFull();
   	// The layout manager must be initialized on the parent before createComponents asks it for the
   	// data area.
   	layoutManager = new ViewLayoutManager();
   	layoutManager.init(parent);

   	this.parent = parent;

   	coordinateSystem = new ArrayList<Integer>();
   	attributeLookupMap = new HashMap<String, PropertyLookup>();
   	tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
   	
    toolbarUUID = UUID.randomUUID().toString();
   	toolbarClass = new ProductsTableToolbarToolbar();
   	toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
   	// Marks the view as ready only after every field that localeChanged uses has been assigned.
   	initDone  = true;
   }

   /**
    * (re)creates the grid in the data area
    */
   public void createComponents() {
		// Removing the previous grid first keeps repeated calls from stacking grids in the data
		// area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 gives the grid all free space left in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f); 
   }

	/**
	 * Accepts the flag and does nothing with it.
	 */
	public void setEnableManualInput(boolean manualInput) {
	}

		/**
		 * Accepts a DTO and does nothing with it.
		 */
		public void setInput(Object dto) {
		}
		
		/**
		 * Always answers true.
		 */
		private boolean getSelectById() {
				return true;
		}

	public ISession getSession() {

		// Looks the session up in the injected context on each call.
		ISession session = this.eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {
		// A child context keeps the grid's locale, source id, selection events and filter visible
		// to the grid without changing the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
			childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductsTableGrid");
		/*
		 * selectionEvnt specifies which events will invoke the table selection
		 */
				
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// May be null when the view has no perspective; the events are still built with that
		// value.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id","net.pelnono.app.bdi.ex.model.tables.ProductsTable");
		// Map keys are the event topics; the linked map keeps insertion order, product id first,
		// then head id.
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id",evnt);	

		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id","net.pelnono.app.bdi.ex.model.tables.ProductsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",evnt);	

		childContext.set("selectionEvnt", selectionEvntList);
		// Initial DTOs from the current task are passed to the grid only when the task's operative
		// DTO type is the product DTO.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// handle NULL value: use a marker that matches no owner
		if (lastOwner == null){
			lastOwner = "xxx";
		}

	    // The grid starts with the owner from the last SELECT event; for example after a SELECT
	    // carrying id 42, a rebuilt grid filters headEntry.id equal to 42.
	    childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));

	    // Creates the grid and injects it from the child context, so it picks up every value set
	    // above.
	    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}
	
	/**
	 * Adapt your local variables here if the locale changed. Every displayed
	 * value must be translated again here..
	 * 
	 * @param locale
	 */
	public void localeChanged(Locale locale) {
		// Before createView has finished, a locale change is ignored.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
	        for(CellSetFilterTable table:tables){
	        	table.setLocale(locale);
	        }
	       	for (String key : attributeLookupMap.keySet()) {
	       		attributeLookupMap.get(key).setLocale(locale);
	       	}
	       	if(dataSourceContainer!=null){
	       		dataSourceContainer.setLocale(locale);
	       	}
	        // The view label is the "ProductsTable" key translated for the new language tag.
	        layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProductsTable"));
		}
	}

	/**
	 *  	refresh
	 *		set query
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		// All event handling runs inside this lock.
		synchronized (eventSynchronizer) {
			final String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				MPerspective perspective = this.eclipseContext.get(MPerspective.class);
				// if perspective is set, sending and receiving perspectives have to match
				if (perspective == null) {
					// A view without a perspective ignores every SELECT event.
					break;
				}
				
				// search for parts that contain accepted_senders in their TransientData Map
				// if the list is null, accept the event
				// if id of sender is contained in the list, accept event
				ArrayList<String> allowedSenderParts = null;
				// Reads the accepted_senders list from the transient data of the active part.
				allowedSenderParts = (ArrayList<String>) ((MPart)this.eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
				
				// An event that names a perspective is accepted only when it equals this view's
				// perspective.
				if (event.getPerspective() != null) {
					if (perspective == null || !event.getPerspective().equals(perspective)) {
						break;
					}
				}
				
				// Breaks only when a sender list exists and lacks the event's sender; a null list
				// accepts every sender.
				if ((allowedSenderParts == null || !(allowedSenderParts.contains(event.getSender()))) && allowedSenderParts != null) {
					break;
				}
				
				// The ID key must be present, though its value may still be null and is handled
				// below.
				if(!event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)){
					break;
				}

				// Events sent under this table's own id are ignored.
				if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductsTable")) {
					break;
				}

				// Only the head id topic changes the owner filter; other topics end the SELECT
				// case here.
				if (!"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
					break;
				}			

		    	Compare.Equal f = null;
				Object id=event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
				event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
				// Both branches store the owner in lastOwner first, so a later createDtoGrid
				// rebuilds with the same filter.
				if (id == null) {
					// no owner selected: use the marker that matches no owner
					lastOwner = "xxx";
					f = new Compare.Equal("headEntry.id", lastOwner);
				} else {
					// id is unique, so it should be a unique marker
					lastOwner = id;
					f = new Compare.Equal("headEntry.id", lastOwner);
				}
		
		    	// Without a grid only lastOwner is updated; the filter is applied when the grid is
		    	// next created.
		    	if (grid !=null){
		    		grid.setContainerOwnerFilter(f);
				}
		
				break;
			}
			case REFRESH:
			case SAVE:
			case DELETE:
				// Refreshes only for changes to the product entity that were sent by some other
				// sender than this table.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductsTable")) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_Product")) {
						if(grid !=null){
						   	// did this table's entity causing the event?
							if(!grid.isSelected(event.getCommand())){
						   		// Reloads the grid data only when the grid's isSelected check for
						   		// this command returns false.
						   		grid.refreshData();
							}
						}
					}
				}
				break;
			case ACTION:
				// Button events from other toolbars are ignored.
				if (toolbarUUID.equals(topic)) {
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
						// Button ids that are not TableActionEnum values are ignored, as are enum
						// values without a case below.
						if (id instanceof TableActionEnum) {
							TableActionEnum enumId = (TableActionEnum) id;
							switch (enumId) {
							// Each table is exported on its own, without collapsed columns and
							// with the view caption as report title; the CSV and PDF cases follow
							// the same steps.
							case EXPORT_EXCEL:
								for (CellSetFilterTable table : tables) {
									ExcelExport excelExport = new ExcelExport(table,themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
									excelExport.export();
								}
								break;
							case EXPORT_CSV:
								for (CellSetFilterTable table : tables) {
									CsvExport csvExport = new CsvExport(table,themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();
								}
								break;
							case EXPORT_PDF:
								for (CellSetFilterTable table : tables) {
									PdfExport pdfExport = new PdfExport(table,themeResourceService);
													pdfExport.excludeCollapsedColumns();
									pdfExport.setReportTitle(layoutManager.getCaption());
									pdfExport.export();
								}
								break;
							case DOWNLOAD_REPORT:
								// Only one download window exists at a time; while it is open,
								// further DOWNLOAD_REPORT events are ignored.
								if (pdfRenderWindow==null) {
									String reportName=(String)event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
									// The report name comes from the event's STRING data and
									// selects the registered report.
									final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
						
									pdfRenderWindow = new Window();
									// allow a new download once the window has been closed
									pdfRenderWindow.addCloseListener(new Window.CloseListener() {
										@Override
										public void windowClose(Window.CloseEvent e) {
											pdfRenderWindow = null;
										}
									});
									// Button caption is the translated "download file" text
									// followed by the report name and ".pdf".
									Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file")+ " "+reportName+".pdf");
									
									final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
									final ProgressBar progressBar = new ProgressBar();
									progressBar.setIndeterminate(true);
									
						
									// The UI is captured on the request thread because
									// UI.getCurrent is thread local; the worker changes components
									// only through ui.access on this UI.
									final UI ui = UI.getCurrent();
									final Runnable r = new Runnable() {
										@Override
										public void run() {
											try{
												final VerticalLayout vl = new VerticalLayout();
												// The report is built into a throwaway layout; only
												// its PDF output is used.
												RuntimeBaseReport newInstance = registration.instantiateReport(vl,eclipseContext,getApplication(), dslMetadataService, themeResourceService, user);
												// When the id filters cannot be reset, the window is
												// closed, a warning is shown and no download is
												// offered.
												if (!newInstance.resetIdFilters()){
													ui.access(new Runnable() {
														@Override
														public void run() {
															//failed in generating report-id filters
															if (pdfRenderWindow!=null && pdfRenderWindow.isClosable()) pdfRenderWindow.close();
															//report generation failed notification
															OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
														}
													});
													return;
												}
											    // The file name gets the current time in
											    // milliseconds, for example "Report_1234567.pdf", so
											    // repeated downloads get distinct names.
											    FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance,reportName+"_"+String.valueOf(System.currentTimeMillis())+".pdf") {
													public DownloadStream getStream() {
														// The stream is taken from the shared field when the
														// user clicks, not when the resource is created.
														DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
														ds.setBufferSize(getBufferSize());
														ds.setCacheTime(getCacheTime());
														return ds;
													}
												});
									            is = newInstance.getPDF();
												// On the UI thread the downloader is attached, the
												// label reads "Ready to download", the button is
												// enabled and the progress bar is hidden.
												ui.access(new Runnable() {
													@Override
													public void run() {
														fileDownloader.extend(downloadButton);
														progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
														downloadButton.setEnabled(true);
														progressBar.setVisible(false);
													}
												});
											}finally{
												// Runs on both the normal and early-return paths; a
												// failure while closing is swallowed.
												try{
													if (is!=null){
														is.close();
													}
												}catch (Exception e){
													
												}
											}
										}
					
									};
									// Disabled until the worker has attached the downloader.
									downloadButton.setEnabled(false);
									Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
									closeButton.addClickListener(new Button.ClickListener() {
										@Override
										public void buttonClick(Button.ClickEvent event) {
											try {
												// Stops the worker if it is still running;
												// ThreadDeath is logged and rethrown, and the window
												// is closed in every case.
												if(reportPDFRendererThread!=null && reportPDFRendererThread.isAlive()) reportPDFRendererThread.stop();
											} catch (ThreadDeath e) {
												log.info("ThreadDeath exception caught");
												throw e;
											}finally{
												pdfRenderWindow.close();
											}
										}
									});
									// First row shows the progress bar and label, second row the
									// download and close buttons.
									HorizontalLayout hl1 = new HorizontalLayout();
									hl1.setMargin(true);
									hl1.addComponent(progressBar);
									hl1.addComponent(progressLabel);
									hl1.setSpacing(true);
									
									HorizontalLayout hl2 = new HorizontalLayout();
									hl2.setMargin(true);
									hl2.addComponent(downloadButton);
									hl2.addComponent(closeButton);
									
									VerticalLayout vl = new VerticalLayout();
									vl.setMargin(true);
									vl.addComponent(hl1);
									vl.addComponent(hl2);
									
						
									pdfRenderWindow.setContent(vl);
									
									// The window is shown, centered and raised before the worker
									// starts.
									UI.getCurrent().addWindow(pdfRenderWindow);
									pdfRenderWindow.center();
									pdfRenderWindow.bringToFront();
						
									// The worker runs the report build off the request thread
									// while the window stays responsive.
									reportPDFRendererThread = new Thread(r);
									reportPDFRendererThread.start();
									//report generation notification
									OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
								}
								break;
							default:
								break;

							}
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
		
	/**
	 * Latest report worker; the close button stops it if it is still alive.
	 */
	private Thread reportPDFRendererThread;
	/**
	 * Open download window, or null; the close listener resets it so a new download can start.
	 */
	private Window pdfRenderWindow;
	      
   /**
    * Accessors for lastRefresh, open to subclasses and the package.
    */
   protected long getLastRefresh() {
      return lastRefresh;
   }

   protected void setLastRefresh(long lastRefresh) {
      this.lastRefresh = lastRefresh;
   }
  
}
