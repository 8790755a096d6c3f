/*
 * Shows VAT rows for one owning interchange head in an info grid inside a workbench view, and
 * keeps that grid in step with dispatcher events. createView builds the layout manager, the filter
 * decorator and a toolbar whose events arrive on a random UUID topic. createComponents then builds
 * the grid through createDtoGrid, which passes locale, source id, selection events and an owner
 * filter through a child context. receiveEvent handles events one at a time under a lock: toolbar
 * exports and a background PDF report download, head selections that replace the grid's owner
 * filter, and refresh/save/delete events that reload the grid. lastOwner is the state shared by
 * these paths, so a rebuilt grid keeps the last head filter.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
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

import net.pelnono.app.bdi.ex.model.actions.VATsTableToolbarToolbar;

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
 * Receives locale changes and dispatcher events only between activate, which registers it, and
 * deactivate, which removes it.
 */
@SuppressWarnings("all")
public class VATsTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger category is the class name with a "tables." prefix, so log configuration can
	 * address these views as a group.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+VATsTableGrid.class.getName());
	
	// flag indicating 
	// whether the view 
	// has been created
	private boolean initDone = false;
	private boolean isSelected = false;

	// for vertical layout handling
	private VerticalLayout parent;
	private UI parentUi;
	
	/**
	 * Used to look up the session and the perspective, to find the active part, and as the parent
	 * of the grid's child context.
	 */
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	
	// the coordinate system
	private ArrayList<Integer> coordinateSystem;

	// layout manager
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;
	
	/**
	 * Starts at 0 and is only read and written through the protected accessors at the end of the
	 * class.
	 */
	private long lastRefresh = 0;
	
	/**
	 * Id of the most recently selected interchange head, written by receiveEvent under the lock
	 * and read by createDtoGrid, so a rebuilt grid keeps the head filter from before.
	 */
	private Object lastOwner;
	/**
	 * Lock object that makes receiveEvent handle one dispatcher event at a time.
	 */
	private Object eventSynchronizer = new Object();
	
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	
	/**
	 * Stays null until createDtoGrid runs, which is why setFocus and the event handlers check it
	 * first.
	 */
	private SingleInfoGridComponent grid;

	
	
	// the data component
	private Component dataComponent;
	
	// flag, if data component must be recreated or refreshed
	private boolean mustRefresh = false;
	
	// the necessary attribute lookups
	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;

	// the task fetched grid content
	private OperativeDtoContainer operativeDtoContainer;
	
	// separate grid tables
	private ArrayList<CellSetFilterTable> tables;

	// the rendering engine
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	
	// the filter decorator for CellFilterTables
	private TableFilterDecorator tableFilterDecorator;
	
	/**
	 * PDF stream that the render thread sets and the download resource's getStream hands out,
	 * shared by the background thread and the request that serves the file.
	 */
	private ByteArrayInputStream is = null;

    /**
     * Topic of this view's own toolbar; ACTION events on any other topic are ignored.
     */
    private String toolbarUUID;

	private VATsTableToolbarToolbar toolbarClass;

	/**
	 * Background thread that renders the report; the dialog's close button stops it if it is still
	 * running.
	 */
	private Thread reportPDFRendererThread;

	/**
	 * Non-null while a download dialog is open; the close listener and the close button both reset
	 * it to null.
	 */
	private Window pdfRenderWindow;

	/**
	 * The parent layout, context and application are all passed to the hybrid view superclass.
	 */
	@Inject
	public VATsTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Builds every per-view helper before initDone is set, so localeChanged never touches a field
	 * that is still null.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		
		// Puts this view into its context as the IE4Table, so code that resolves IE4Table from
		// this context gets this instance.
		getContext().set(IE4Table.class, this);
		
		// prepare table array
		tables = new ArrayList<CellSetFilterTable>();

		// decorator for filtering
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// text change timeout for filtering
		tableFilterDecorator.setTextChangeTimeout(500);

		// The style name, id and full size apply to the root layout that the layout manager is
		// then initialised with.
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// create a new instance of layout manager
		layoutManager = new ViewLayoutManager();
		// initialize the layout manager with the root layout
		layoutManager.init(parent);

		// Keeps the root layout in a field; the superclass got its own copy through the
		// constructor.
		this.parent = parent;
		
		// initialize the coordinate system
		coordinateSystem = new ArrayList<Integer>();

		// create attribute lookup table
		attributeLookupMap = new HashMap<String, PropertyLookup>();

		// create tabsheet map
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		// create the toolbar
		toolbarUUID = UUID.randomUUID().toString();
		// A fresh UUID per view means two open instances of this table react only to clicks on
		// their own toolbar.
		toolbarClass = new VATsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

		// From here on, locale changes are passed on to the decorator, tables and lookups.
		initDone = true;
	}
	
	/**
	 * The grid exists only after createComponents, so focus is ignored before then.
	 */
	@Focus
	public void setFocus() {
		if(grid!=null){
			grid.focus();
		}
	}
	
	/**
	 * initView comes from the superclass; the listener and receiver registered here are removed
	 * again in deactivate.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		// register as UserlocaleListener
		user.addUserLocaleListener(this);
		// register as EventServiceReceiver
		eventDispatcher.addEventReceiver(this);
	}
	
	/**
	 * Deregisters in the same order as activate before the superclass tears the view down.
	 */
	@PreDestroy
	public void deactivate() {
		// deregister as UserlocaleListener
		user.removeUserLocaleListener(this);
		// deregister as EventServiceReceiver
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Returns the live list rather than a copy, so callers share its contents with this view.
	 */
	public ArrayList<Integer> getCoordinateSystem(){
		return coordinateSystem;
	}
	
	/**
	 * Creates the components
	 */
	@Override
	public void createComponents() {
		// Removing the previous component first means repeated calls replace the grid instead of
		// stacking several grids in the data area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take all free height in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	public void setEnableManualInput(boolean b) {
	}

	public void setInput(Object input) {
		
	}
	
	private boolean getSelectById() {
		return true;
	}
	
	public DerivedCellSet getCellSet(boolean forEdit) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}


	/**
	 * localeChanged
	 * 
	 * Method sets all locale depending captions
	 * 
	 * @param locale
	 *            the locale depending on current user
	 *
	 */
	public void localeChanged(Locale locale) {
		// Locale events can arrive between activate and createView; without this guard the
		// decorator and maps would still be null.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}

			for (String str : attributeLookupMap.keySet()) {
				attributeLookupMap.get(str).setLocale(locale);
			}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The view caption is translated under the key "VATsTable" for the new locale's
			// language tag.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "VATsTable"));
		}
	}

	@Override
	public ISession getSession(){
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}	
	
	
	/**
	 * A child context keeps the grid-specific values, such as locale, source id, selection events,
	 * input data and owner filter, out of the shared context, and ContextInjectionFactory.make
	 * injects them into the new grid.
	 */
	public Component createDtoGrid(){
		
		// create a child context of the global context
		IEclipseContext childContext = eclipseContext.createChild();
		
		// initialize locale
        childContext.set(Locale.class, user.getLocale());
		
		// identifies the grid source
        String tableName = "net.pelnono.app.bdi.ex.model.tables.VATsTableGrid";
        
        // The grid source is identified by this class's fully qualified name.
        childContext.set("gridSourceId", tableName);
		
		// Selection events keyed by entity id path; the LinkedHashMap keeps BID_VAT first and
		// OSInterchangeHead second, and both carry VATsTable as the sender and the current
		// perspective, which may be null.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.VATsTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt =new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.VATsTable");
						selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);	
		

			
			// initialize inputdata
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_VATDto".equals(getTaskOperativeDtoFqn())) {
			// Initial DTOs from the task are passed only when the task's operative DTO type is the
			// BID_VAT DTO.
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// Before any head has been selected, the filter uses the same placeholder id that
		// receiveEvent sets for an empty selection.
		if (lastOwner ==null){
			lastOwner="xxx";
		}
		// For example, after head 42 was selected and the view is rebuilt, the new grid starts
		// filtered to headEntry.id equal to 42.
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id",lastOwner));
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		return grid;			
	}

	/**
	 * The whole handler runs under eventSynchronizer, so lastOwner and the download dialog fields
	 * are changed by one event at a time.
	 */
	public void receiveEvent(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			
			switch(event.getCommand()){
				case ACTION:
					if (toolbarUUID.equals(topic)) {
						if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
							Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
							// Any other kind of BUTTON_ID value is ignored.
							if (id instanceof TableActionEnum) {
								TableActionEnum enumId = (TableActionEnum)id;
								switch (enumId) {
									// Each export runs once per table in the tables list, leaving
									// out collapsed columns and using the view caption as the
									// title; an empty list exports nothing.
									case EXPORT_EXCEL:
										for (CellSetFilterTable table : tables) {
											ExcelExport excelExport = new ExcelExport(table, themeResourceService);
											excelExport.excludeCollapsedColumns();
											excelExport.setReportTitle(layoutManager.getCaption());
											excelExport.export();
										}
										break;
									case EXPORT_CSV:
										for (CellSetFilterTable table : tables) {
											CsvExport csvExport = new CsvExport(table, themeResourceService);
											csvExport.excludeCollapsedColumns();
											csvExport.setReportTitle(layoutManager.getCaption());
											csvExport.export();
										}
										break;
									case EXPORT_PDF:
										for (CellSetFilterTable table : tables) {
											PdfExport pdfExport = new PdfExport(table, themeResourceService);
											pdfExport.excludeCollapsedColumns();
											pdfExport.setReportTitle(layoutManager.getCaption());
											pdfExport.export();
										}
										break;
									case DOWNLOAD_REPORT:
										// Allows only one download dialog at a time; a second
										// request while it is open does nothing.
										if (pdfRenderWindow != null) {
											break;
										}
										
										// initiate pdf download
										String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
										// The report to render is looked up by the name carried
										// under the STRING data tag.
										IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
										
										pdfRenderWindow = new Window();
										// Clearing the field on close lets the next
										// DOWNLOAD_REPORT open a new dialog.
										pdfRenderWindow.addCloseListener(new Window.CloseListener() {
											@Override
											public void windowClose(Window.CloseEvent e) {
												pdfRenderWindow = null;
											}
										});
										final Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(),"download file")+" "+reportName+".pdf");
										final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(),"generating")+"...");
										final ProgressBar progressBar = new ProgressBar();
										// Indeterminate because the renderer gives no progress
										// until it finishes.
										progressBar.setIndeterminate(true);
										// The UI is captured here on the request thread because
										// UI.getCurrent is bound to that thread and is not
										// available inside the background runnable.
										final UI ui = UI.getCurrent();
										// Runs off the request thread. It builds the report into a
										// throwaway layout, resets its id filters and renders the
										// PDF, and makes every UI change through ui.access.
										Runnable r = new Runnable() {
											@Override
											public void run() {
												try {
													VerticalLayout vl = new VerticalLayout();
													
													RuntimeBaseReport newInstance = (RuntimeBaseReport) registration.instantiateReport(
																		vl, 
																		eclipseContext,
																		VATsTableGrid.this.getApplication(),
																		dslMetadataService,
																		themeResourceService,
																		user);
													// When the id filters cannot be reset, the dialog is
													// closed if it is still open and closable, and a
													// warning naming the report is shown, all on the UI
													// thread.
													if (!newInstance.resetIdFilters()) {
														// id filters could not be reset: close the window and quit
														ui.access(new Runnable() {
															@Override
															public void run() {
														if (pdfRenderWindow!=null){
															if (pdfRenderWindow.isClosable()){
																pdfRenderWindow.close();
																pdfRenderWindow = null;
															} 
														} 
														OurNotification.show(
																"preparing for download failed", 
																"preparing report for download failed", 
																OurNotification.Type.WARNING_MESSAGE,
																new String[]{reportName});
															}
														});
														return;
													}
									
													// Each download gets a unique name made of the
													// report name, an underscore, the current
													// milliseconds and ".pdf"; getStream wraps the
													// shared field instead of the report source and
													// copies its MIME type, buffer size and cache time.
													FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance, reportName+"_"+System.currentTimeMillis()+".pdf"){
												    	@Override
												    	public DownloadStream getStream() {
												            DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
												    		ds.setBufferSize(getBufferSize());
												    		ds.setCacheTime(getCacheTime());
												    		return ds;
												    	}
													});
											        is = newInstance.getPDF();
											        // The downloader is attached and the button enabled
											        // only once the PDF has been produced, so the user
											        // cannot click before then.
											        ui.access(new Runnable() {
											        	@Override
											        	public void run() {
											        fileDownloader.extend(downloadButton);
									
													progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(),"Ready to download"));
													downloadButton.setEnabled(true);
													progressBar.setVisible(false);
											        	}
											        });
												} finally {
													if (is != null){
														try{is.close();} catch(Exception ex){}
													}
												}
											}
									    };
									    // Stays disabled until the render thread enables it.
									    downloadButton.setEnabled(false);
									    final Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(),"Close"));
									    // Stops a still-running render thread; a ThreadDeath
									    // reaching this handler is logged and rethrown, and the
									    // finally block closes the dialog and clears the field in
									    // every case.
									    closeButton.addClickListener(new Button.ClickListener() {
											@Override
											public void buttonClick(Button.ClickEvent event) {
												try {
													if (reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
														reportPDFRendererThread.stop();
													}
												} catch (java.lang.ThreadDeath e) {
													log.info("ThreadDeath exception caught");
													throw e;
												} finally {
													pdfRenderWindow.close();
													pdfRenderWindow = null;
												}
											}
									    });
									    
									    // The first row shows the progress bar and its label, the
									    // second the download and close buttons.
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
									    // The window is added on the request thread, before the
									    // render thread starts, so the thread's later UI updates
									    // find their components already shown.
									    UI.getCurrent().addWindow(pdfRenderWindow);
									    pdfRenderWindow.center();
								    	pdfRenderWindow.bringToFront();
								    	
										reportPDFRendererThread = new Thread(r);
										reportPDFRendererThread.start();

										
										// A tray notification naming the report tells the user
										// that rendering has started.
										OurNotification.show(
												"preparing for download", 
												"preparing report for download", 
												OurNotification.Type.TRAY_NOTIFICATION,
												new String[]{reportName});
										
										break;
									default:
										break;
								}
							}
						}
					}
					break;
				case SELECT:
					MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
					if (perspective!=null) {
						// The active part's "accepted_senders" transient data lists the senders it
						// listens to; when it is absent, every sender is accepted.
						ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
						// The event is skipped if it belongs to another perspective, if an
						// accepted-sender list exists without its sender, or if it carries no ID;
						// for example, with accepted senders ["A"] an event from "B" is ignored.
						if ((event.getPerspective()!=null && !event.getPerspective().equals(perspective)) || ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) || !event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
							break;
						} 
						// Ignores selections this table sent itself.
						if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.VATsTable")){
							break;
						}
						// Only head selections change the owner filter; BID_VAT selections from
						// other parts do nothing here.
						if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)){
								Filter f = null;

								Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
								Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
								Compare.Equal equal;
								// filter on a non-existent owner if selection is null
								if ( id==null){
									lastOwner="xxx";										
									equal = new Compare.Equal("headEntry.id",lastOwner);
								} else {
									// lastOwner is updated even when no grid exists yet, so the
									// next createDtoGrid starts with this head.
									lastOwner = id;
									equal = new Compare.Equal("headEntry.id",lastOwner);
								}
								if (grid!=null) {
									grid.setContainerOwnerFilter(equal);
								}
						}						
					}
					break;
				// REFRESH, SAVE and DELETE share one handler through fall-through.
				case REFRESH:
				case SAVE:
				case DELETE:
						// Reloads only for BID_VAT changes made by other senders, and only while
						// grid.isSelected returns false for that command.
						if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.VATsTable")){
							if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_VAT")){
								if (grid!=null){
									if (!grid.isSelected(event.getCommand())){	
										grid.refreshData();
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
	 * lastRefresh is 0 until the setter is called.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
