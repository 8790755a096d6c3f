/*
 * Displays an info grid, built from the grid source registered for this class, inside an Eclipse
 * e4 part, and filters its rows by the owner id taken from head selection events. activate
 * registers the view for locale changes and dispatcher events, and deactivate removes both.
 * createView builds the layout, filter decorator and toolbar, and createComponents then puts a
 * grid from createDtoGrid into the data area. receiveEvent runs under one lock: it narrows the
 * grid on SELECT events, runs toolbar actions such as exports and report download, and refreshes
 * the grid on save, delete or refresh events. lastOwner is shared by event handling and grid
 * creation, so a rebuilt grid keeps the last owner filter.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.Compare.Equal;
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

import net.pelnono.app.bdi.ex.model.actions.ActiveShopProductsTableToolbarToolbar;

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
 * Acts as an e4 view, a locale listener, a synchronizing event receiver and the IE4Table
 * registered in its own context.
 */
public class ActiveShopProductsTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	// the logger instance
	private static Logger log = LoggerFactory.getLogger("tables." + ActiveShopProductsTableGrid.class.getName());
	
	/**
	 * view init flag 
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
	 * Created empty in createView and returned unchanged by getCoordinateSystem.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject 
	private IBlobService blobService;

	
	/**
	 * Kept only for the protected getter and setter at the end of the class.
	 */
	private long lastRefresh = 0; //time details

	/**
	 * Owner id for the "headEntry.id" filter; updated by SELECT events and read again each time
	 * createDtoGrid builds a grid.
	 */
	private Object lastOwner;

	/**
	 * Lock held for the whole of receiveEvent, so that only one event at a time changes lastOwner,
	 * the grid or the download dialog.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	private SingleInfoGridComponent grid;
	
	//Data
	private Component dataComponent; //holds the data object
	private boolean mustRefresh = false;//Helper flag
	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;
	
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;
	/**
	 * Holds the rendered report PDF; the background renderer assigns it and the download resource
	 * wraps it in each DownloadStream.
	 */
	private ByteArrayInputStream is = null;
	
	/**
	 * Random id given to the toolbar; ACTION events are handled only when their topic equals it.
	 */
	private String toolbarUUID;

	private ActiveShopProductsTableToolbarToolbar toolbarClass;

	private Thread reportPDFRendererThread;

	/**
	 * Non-null while a report download dialog is open; this blocks a second DOWNLOAD_REPORT until
	 * the close listener resets it.
	 */
	private Window pdfRenderWindow;

	/**
	 * Constructor for a hybrid OSGi part.
	 * 
	 * @param parent
	 *            the parent control
	 * @param context
	 *            the eclipse context
	 * @param app
	 *            the application
	 */
 	@Inject
	public ActiveShopProductsTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the coordinate system of this view.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Returns the cell set of this view; a grid view provides none.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// Clears any earlier operative container first, so callers never see one left over from an
		// earlier call.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;

		if(cellSet!=null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

		return cellSet;
	}

	/**
	 * Sets the focus to the eclipse e4 part
	 */
	@Focus
	public void setFocus() {
		// The grid exists only after createComponents, so a focus request made before that is
		// ignored.
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// initialize your view within its life cycle
		super.initView();

		// Registers for locale and dispatcher callbacks after initView; deactivate removes the
		// same two registrations before destroyView.
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// teardown your view within its life cycle
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {

		// register this view as the table of the context
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
		// A delay of 500 ms on text changes, so filter fields do not react to every keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();

		// Table Edit Controls
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// toolbar
		toolbarUUID = UUID.randomUUID().toString();	
		toolbarClass = new ActiveShopProductsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

			

		// The init now is done
		initDone = true;
	}

	/**
	 * Create all things that are needed for building the table.
	 */
	public void createComponents() {
		// Removes the previous grid before a rebuild; otherwise repeated calls would stack grids
		// in the data area.
		if (dataComponent != null){
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");

		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take all the free height of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	public void setEnableManualInput(boolean manualInput) {
	}
	
	@Override
	public void setInput(Object dto) {
		//work around to set data from master to detail
	}

	private boolean getSelectById(){
		boolean ret = true;
		return ret;
	}
	
	public ISession getSession(){
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * InfoGridComponent - use an IoC annotated version
	 * 
	 * @return the grid component
	 */
	public Component createDtoGrid() {
		// A child context keeps the grid's locale, source id, selection events and filter out of
		// the part's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId","net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsTableGrid");

		// Maps each selection topic to a prepared SELECT event from this table; a LinkedHashMap
		// keeps the insertion order, product id first and then head id.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);

		childContext.set("selectionEvnt", selectionEvntList);
		// workarround for task input
		if("net.pelnono.app.bdi.ex.model.dtos.BID_ActiveShopProductDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// Before any head is selected, the grid starts with "xxx" as owner, the same value used
		// for a new head without an id.
		if(lastOwner==null){
			lastOwner = "xxx";
		}
		childContext.set("ownerFilter",new Equal("headEntry.id",lastOwner));
		// The grid is built by injection from the child context, so it gets the values set above.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}


	public void localeChanged(Locale locale) {

		// Events that arrive before createView are ignored, since the decorator, lists and layout
		// manager do not exist yet.
		if(initDone){
		
		tableFilterDecorator.setLocale(locale);

		for (CellSetFilterTable table : tables) {
			table.setLocale(locale);
		}
		for (String property : attributeLookupMap.keySet()) {
			attributeLookupMap.get(property).setLocale(locale);
		}
		if (dataSourceContainer != null ) {
			dataSourceContainer.setLocale(locale);
		}
		// translate view specific contents (labels, button captions, etc.)
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ActiveShopProductsTable"));
	}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// SELECT events are ignored while this context has no perspective.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null){
					
					/*
					 * checks if own part-sender is allowed to receive events selected on one of the
					 * accepted sender parts
					 */
		            MPart part = eclipseContext.getActive(MPart.class);
		            // The active part may list "accepted_senders" in its transient data; without
		            // such a list every sender is accepted.
		            ArrayList<String> allowedSenderParts = (ArrayList<String>)part.getTransientData().get("accepted_senders");
	            	// Leaves early if the event names a perspective other than this one, or if a
	            	// sender list exists and lacks the sender. For example, with the list ["A"],
	            	// an event from "B" returns here, while one with no perspective from "A" goes
	            	// on.
	            	if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective) )) ||
	                		((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender()))  &&
	                		(allowedSenderParts != null))
	                	) {
	                	return;
	                }
	            	
					// Reacts only to head-id selections from other senders that carry an ID entry,
					// so this table never filters on its own selections.
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)
							// comment line below if bi directional selection is wanted!
							&& !event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsTable")
							&& "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
						Filter f = null;
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
						Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
						// Both branches build an Equal on "headEntry.id" with the new lastOwner,
						// so the filter stays in place after a rebuild.
						Equal equal = null;
						if(id==null){
							// in case the selected dto is a new one, do not show 
							// any available dto for any grid filtering  
							lastOwner = "xxx";
							equal = new Equal("headEntry.id",lastOwner);
						}else{
							// case: either get the id or concrete dto to relate
							lastOwner = id;
							equal = new Equal("headEntry.id",lastOwner);
						}
						if (grid != null) {
							grid.setContainerOwnerFilter(equal);
						}
					}
				}
				break;
			case ACTION:
				// Only toolbar buttons of this view, identified by its UUID topic and a BUTTON_ID
				// entry, reach the action switch.
				if (toolbarUUID.equals(topic) && event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					if (id instanceof TableActionEnum) {
						TableActionEnum enumId = (TableActionEnum)id;	
						switch (enumId) {
						case EXPORT_EXCEL:
							// Runs one export for each table in tables, without collapsed columns
							// and with the view caption as title; CSV and PDF below follow the
							// same steps.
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
							// A dialog is already open, so the request is dropped instead of
							// starting a second renderer.
							if(pdfRenderWindow!=null){
								break;
							}
							// The report name comes from the STRING entry and selects the
							// registration; it is also used in the button caption and the file
							// name.
							String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
							IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
							//format: <reportname>_<timestamp>.pdf
							pdfRenderWindow = new Window();
							// allow a new download once the window has been closed
							pdfRenderWindow.addCloseListener(new Window.CloseListener() {
								@Override
								public void windowClose(Window.CloseEvent closeEvent) {
									pdfRenderWindow = null;
								}
							});
							// The caption reads like "download file Sales.pdf" for report name
							// "Sales", with the first words translated for the user's locale.
							Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file")+" "+reportName+".pdf");
							Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
							ProgressBar progressBar = new ProgressBar();
							progressBar.setIndeterminate(true);
							// The UI is captured on the request thread, since the worker thread
							// below has no current UI; every change it makes to components goes
							// through ui.access.
							final UI ui = UI.getCurrent();
							Runnable r = new Runnable() {
								@Override
								public void run() {
									try{
										VerticalLayout vl = new VerticalLayout();
										RuntimeBaseReport newInstance = registration.instantiateReport(vl, 
												eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
										// If resetting the id filters fails, the dialog is closed
										// and a warning shown, and no download is prepared.
										if (!newInstance.resetIdFilters()) {
											ui.access(new Runnable() {
												@Override
												public void run() {
													if (pdfRenderWindow != null && pdfRenderWindow.isClosable()) {
														pdfRenderWindow.close();
													}
											
													OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, new String[]{reportName});
												}
											});
											return;
										}
										FileDownloader fileDownloader = new FileDownloader(
												new StreamResource(newInstance, reportName +"_"+System.currentTimeMillis()+".pdf") {
													@Override 
													public DownloadStream getStream() {
														// return a new DownloadStream on the rendered PDF every time,
														// ignoring the stream source
														DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
														ds.setBufferSize(getBufferSize());
														ds.setCacheTime(getCacheTime());
														return ds;
													}
											});
										is = newInstance.getPDF();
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
										// The finally block closes whatever stream is holds, and
										// ignores any error raised while closing it.
										try {
											if(is!=null){
												is.close();
											}
										} catch (Exception e) {
										}
									}
								}
							};
							
							// The download button stays disabled until the renderer has attached
							// the downloader to it.
							downloadButton.setEnabled(false);
							
							Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
							closeButton.addClickListener(new com.vaadin.ui.Button.ClickListener() {
								@Override
								public void buttonClick(Button.ClickEvent event) {
									try {
										// Stops the renderer if it is still running; a ThreadDeath
										// caught here is logged and thrown again, and the finally
										// block always closes the dialog.
										if(reportPDFRendererThread!=null && reportPDFRendererThread.isAlive()){
											reportPDFRendererThread.stop();
										}
									} catch (ThreadDeath e) {
										log.info("ThreadDeath exception caught");
										throw e;
									} finally{
										pdfRenderWindow.close();
									}
								}
							});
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
							// The dialog is shown and centered before the renderer starts, so the
							// progress bar is visible while the report is built.
							UI.getCurrent().addWindow(pdfRenderWindow);
							pdfRenderWindow.center();
							pdfRenderWindow.bringToFront();
							reportPDFRendererThread = new Thread(r);
							reportPDFRendererThread.start();
							
							OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, new String[]{reportName});
							break;
						default:
							break;
						}
					}
				}
				break;
			case DELETE:
			case SAVE:
			case REFRESH:
				// Refreshes only for product-topic events from other senders, and only when the
				// grid's isSelected check returns false for that command.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsTable")
						&& topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct")) {
					if(grid != null && !grid.isSelected(event.getCommand())){
						grid.refreshData();
					}
				}
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Accessors for lastRefresh; nothing else in this class reads or writes the field.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
