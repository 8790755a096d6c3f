/*
 * Shows supplier product rows in an info grid inside an Eclipse e4 view built with Vaadin, and
 * keeps that grid in step with events from other parts. After injection the framework calls
 * activate, which runs the base class initView and then registers for locale changes and
 * dispatcher events. createView sets up the layout manager, the filter decorator and a toolbar
 * keyed by a random UUID, and createComponents places a grid built by createDtoGrid into the data
 * area. receiveEvent runs under one lock object: it refreshes the grid on refresh, save or delete,
 * narrows it to the selected head entry on select, and runs exports or a background PDF report
 * download for toolbar actions. lastOwner carries the current owner filter across grid rebuilds.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container;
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

import net.pelnono.app.bdi.ex.model.actions.SupplierProductsTableToolbarToolbar;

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
public class SupplierProductsTableGrid extends AbstractHybridVaaclipseView 
implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver ,IE4Table  { 
	/**
	 * Logger under a name prefixed with "tables."; the shown code uses it only when the close
	 * button catches a ThreadDeath.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + SupplierProductsTableGrid.class.getName());

	/**
	 * Set at the end of createView; localeChanged checks it because the decorator, table list,
	 * lookup map and layout manager are null until then.
	 */
	private boolean initDone = false;
	@SuppressWarnings("unused")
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
	 * Created empty in createView and handed out by getCoordinateSystem; it is null before
	 * createView runs.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	private long lastRefresh;
	/**
	 * Head entry id behind the owner filter. It lives on the view rather than the grid, so a grid
	 * rebuilt by createComponents keeps the last selection. While nothing is selected it holds the
	 * placeholder "xxx".
	 */
	private Object lastOwner;
    /**
     * Lock taken by receiveEvent, so events handled by this view never overlap.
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
	@SuppressWarnings("unused")
	private boolean mustRefresh;
	
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;
	@SuppressWarnings("unused")
	private CellSetIndexedContainer dataSourceContainer;
	@SuppressWarnings("unused")
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	
	/**
	 * PDF stream of the last rendered report. The renderer thread assigns it, and the
	 * StreamResource's getStream wraps it when a download is requested.
	 */
	private ByteArrayInputStream is = null;
    /**
     * Random id handed to the toolbar. ACTION events are handled only when their topic equals it,
     * so buttons on other views' toolbars do not trigger this view.
     */
    private String toolbarUUID;
    private SupplierProductsTableToolbarToolbar toolbarClass;
    private Thread reportPDFRendererThread;
    /**
     * Non-null while a download dialog is open; its close listener sets it back to null.
     */
    private Window pdfRenderWindow;

	@Inject
	public SupplierProductsTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	@SuppressWarnings("unused")
	@Override
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		
		return cellSet;
	}

	@Override
	@Focus
	public void setFocus() {
		// Set the view focused
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		super.initView();

		// registers the current instance as user locale listener and
		// sets the locale
		user.addUserLocaleListener(this);

		// register for receiving events
		eventDispatcher.addEventReceiver(this);

	}

	/**
	 * Undoes the two registrations made in activate before the base class tears the view down.
	 */
	@PreDestroy
	public void deactivate() {

		// unregisters this instance as user locale listener.
		user.removeUserLocaleListener(this);

		// unregister from receiving events
		eventDispatcher.removeEventReceiver(this);

		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Puts this view into its own context under IE4Table, so code that resolves that interface
		// from this context gets this instance.
		this.getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager owns the label and data area that createComponents and localeChanged
		// use later.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component,ArrayList<ArrayList<Integer>>>();
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new SupplierProductsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		initDone = true;
	}
	
	/**
	 * Replaces the data component in the data area with a newly created grid.
	 */
	@Override
	public void createComponents() {
		// The old grid is removed before the new one is added, so the data area never holds two
		// grids at once.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 gives the grid all the free space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}
	
	@Override
	public void setEnableManualInput(boolean manualInput) {
	}
	
	@Override
	public void setInput(Object dto) {		
	}

	/**
	 * @return true fixed
	 */
	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Creates the info grid component.
	 * 
	 * @return the grid
	 */
	public Component createDtoGrid() {
		// A child context keeps the locale, source id, selection events, input data and owner
		// filter visible to the grid's injection without changing the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierProductsTableGrid"); // $NON-NLS-1$
		// Two selection events, keyed by the supplier product id path and the interchange head id
		// path, both sent with this table as sender; the LinkedHashMap keeps that order.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String,EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);

		// Initial task DTOs are passed as inputdata only when the task's operative DTO type is the
		// supplier product DTO.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		/* placeholder owner so that no rows match until an owner is selected */ 
		if(lastOwner == null){
			lastOwner = "xxx";
		}
		// Matches rows on headEntry.id. If the last select event carried id 42, a rebuilt grid
		// shows only rows whose headEntry.id equals 42.
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));

		// create the e4 part with the SingleInfoGridComponent's Class Definition
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;

	}

	@Override
	public void localeChanged(Locale locale) {
		// Locale changes that arrive before createView are ignored.
		if(initDone){
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table: tables){
				table.setLocale(locale);
			}
			for(String key:attributeLookupMap.keySet()){
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer != null){
				dataSourceContainer.setLocale(locale);
			}
			// Retranslates the header from the locale's language tag, for example "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SupplierProductsTable"));
		}
	}

	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case REFRESH:
			case SAVE:
			case DELETE:
				// Refreshes only when the event did not come from this table, its topic is the
				// supplier product entity, a grid exists and grid.isSelected returns false for the
				// command.
				if (
						(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierProductsTable")
							&&
						topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct")
						) && grid != null && !grid.isSelected(event.getCommand()) ) {
					grid.refreshData();
				}
				break;
			case SELECT:
				// only act on selection events from the perspective
				// but not if perspective is null and sender is this
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				// When the context has no perspective, select events are ignored entirely.
				if (perspective != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
					// Ignores the event if any one of these holds: it names a different
					// perspective, a sender list exists and lacks its sender, it carries no ID, it
					// came from this table, or its topic is not the interchange head id. With no
					// sender list the second test is false, so any sender passes it.
					if (	/* part must be on same perspective */
							(
							event.getPerspective() != null &&
							(perspective == null ||
							 !event.getPerspective().equals(perspective))
							)
							||
							/* part must be registered */
							((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null)
							||
							/* act only if event is important for this view */
							(!event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID))
							||
							/* prevent loop for same sender */
							(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierProductsTable"))
							||
							/* handle only relevant topics */
							(!"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic))
							){
						break;
					}
					Container.Filter f = null;
					// the owner selector uses this
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
					Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
					Compare.Equal equal; 
					// A null id resets the filter to the placeholder rather than removing it. Any
					// other id becomes lastOwner, which createDtoGrid reuses if the grid is
					// rebuilt.
					if (id == null) {
						lastOwner = "xxx";
						equal = new Compare.Equal("headEntry.id", lastOwner);
					}
					else {
						lastOwner = id;
						equal = new Compare.Equal("headEntry.id", lastOwner);
					}
					if(grid != null){
						grid.setContainerOwnerFilter(equal);
					}
				}
				break;
			case ACTION:
				if(toolbarUUID.equals(topic)){
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
						if(id instanceof TableActionEnum ) {
							TableActionEnum enumId = (TableActionEnum)id;
							switch(enumId) {
							// Each export runs over every table in the list, leaves out collapsed
							// columns and uses the layout caption as its title.
							case EXPORT_EXCEL:
								for(CellSetFilterTable table : tables){
									ExcelExport excelExport = new ExcelExport(table, themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
									excelExport.export();
								}
								break;
							case EXPORT_CSV:
								for(CellSetFilterTable table: tables){
									CsvExport csvExport = new CsvExport(table, themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();
								}
								break;
							case EXPORT_PDF:
								for(CellSetFilterTable table:tables){
									PdfExport pdfExport = new PdfExport(table, themeResourceService);
									pdfExport.excludeCollapsedColumns();
									pdfExport.setReportTitle(layoutManager.getCaption());
									pdfExport.export();
								}
								break;
							case DOWNLOAD_REPORT:
								// Only one download dialog at a time; repeat requests are dropped
								// until the window closes.
								if(pdfRenderWindow != null){
									break;
								}
								// The report name from the event's STRING data selects the
								// registration and also forms the button text and file name.
								String reportName=(String)event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
								final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
								pdfRenderWindow = new Window();
								// allow a new download window once this one has been closed
								pdfRenderWindow.addCloseListener(new Window.CloseListener() {
									@Override
									public void windowClose(Window.CloseEvent closeEvent) {
										pdfRenderWindow = null;
									}
								});

								
								final Button downloadButton =
										new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file")+" "+reportName+".pdf");
								final Label progressLabel =
										new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
								final ProgressBar progressBar= new ProgressBar();
								progressBar.setIndeterminate(true);
								
								// The UI is captured on the request thread, because the renderer
								// thread has no current UI. Later component changes go through
								// ui.access.
								final UI ui = UI.getCurrent();
								Runnable r = new Runnable() {
									@Override
									public void run() {
								        try {
								        	VerticalLayout vl = new VerticalLayout();
								        	
								            RuntimeBaseReport newInstance = registration.instantiateReport(vl, eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
								            
								            // If the id filters cannot be reset, the dialog is
								            // closed, a warning is shown and no download is
								            // offered.
								            if(!newInstance.resetIdFilters()){
								            	ui.access(new Runnable() {
								            		@Override
								            		public void run() {
										            	if(pdfRenderWindow != null && pdfRenderWindow.isClosable()){
											            	pdfRenderWindow.close();
										            	}
										            	OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
								            		}
								            	});
								            	return;
								            }

								            
									        // The file name adds the current milliseconds to the
									        // report name, giving for example Orders_<millis>.pdf.
									        // getStream wraps the shared is field with the
									        // resource's MIME type, file name, buffer size and
									        // cache time.
									        FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance,reportName+"_"+System.currentTimeMillis()+".pdf") {
												public DownloadStream getStream() {
													DownloadStream ds = new DownloadStream(is, getMIMEType(),
															getFilename());
													ds.setBufferSize(getBufferSize());
													ds.setCacheTime(getCacheTime());
													return ds;
												}});
											is = newInstance.getPDF();
											ui.access(new Runnable() {
												@Override
												public void run() {
													// Attaches the downloader to the button and switches
													// the dialog from its progress state to ready.
													fileDownloader.extend(downloadButton);
													progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
													downloadButton.setEnabled(true);
													progressBar.setVisible(false);
												}
											});
								        } finally {
								        	try {
								        		if(is != null){
								        			is.close();
								        		}
								        	} catch (Exception e) {
											}
								        }
									}
								};
								
								// Stays disabled until the renderer thread attaches the downloader
								// and enables it.
								downloadButton.setEnabled(false);

								final Button closeButton =
										new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
								// Closing the window also fires the close listener, which clears
								// pdfRenderWindow and allows a new download.
								closeButton.addClickListener(new Button.ClickListener() {
									@Override
									public void buttonClick(Button.ClickEvent event) {
										try {
											if(reportPDFRendererThread != null && reportPDFRendererThread.isAlive()){
												reportPDFRendererThread.stop();
											}
										} catch (ThreadDeath e) {
											log.info("ThreadDeath exception caught");
											throw(e);
										} finally {
											pdfRenderWindow.close();
										}
									}
								});
						        
								// The dialog stacks the progress row above the row holding the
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
								UI.getCurrent().addWindow(pdfRenderWindow);
								pdfRenderWindow.center();
								pdfRenderWindow.bringToFront();

								// Rendering runs on its own thread, so receiveEvent returns and
								// releases the lock while the PDF is built. The tray notice
								// appears right away.
								reportPDFRendererThread = new Thread(r);
								reportPDFRendererThread.start();
								OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
							}
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * Plain accessor pair for lastRefresh; this class only stores the value and returns it.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
