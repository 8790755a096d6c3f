/*
 * Shows an Eclipse e4 / Vaadin view whose only data component is a SingleInfoGridComponent listing
 * BID_TableChange DTOs, filtered so that only rows whose headEntry.id equals the current owner id
 * are visible. Lifecycle methods register the view as a locale listener and event receiver.
 * createView builds the layout and toolbar, and createComponents puts the grid into the data area.
 * Dispatcher events then drive the view: SELECT on the OSInterchangeHead id topic replaces the
 * owner filter, and REFRESH, SAVE or DELETE on the BID_TableChange topic reloads the grid. ACTION
 * events from this view's own toolbar start exports or a background PDF report download. The field
 * lastOwner is shared between grid creation and event handling, so a grid rebuilt later keeps the
 * last selected owner.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.TableChangesTableToolbarToolbar;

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
 * View class combining the e4 part, the locale listener and the synchronizing event receiver; all
 * event handling runs under one lock object.
 */
@SuppressWarnings("all")
public class TableChangesTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * Logger name is the class name prefixed with "tables.", so table views can be configured as
	 * one logger group.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+TableChangesTableGrid.class.getName());

	/**
	 * Set only at the end of createView, so localeChanged does nothing until the decorator, maps
	 * and layout manager exist.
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

	private long lastRefresh = 0;
   	/**
   	 * Id of the interchange head whose changes are shown; read when a grid is built and written by
   	 * SELECT events.
   	 */
   	private Object lastOwner;
	/**
	 * Lock held for the whole of receiveEvent, so two dispatcher threads cannot update lastOwner
	 * or the grid at the same time.
	 */
	private Object eventSynchronizer = new Object();
		
	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	
	/**
	 * Stays null until createDtoGrid runs, which is why setFocus and the event paths check it
	 * first.
	 */
	private SingleInfoGridComponent grid;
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

	/**
	 * Shared between the renderer thread, which assigns it, and the StreamResource, which wraps it
	 * when the browser requests the download.
	 */
	private ByteArrayInputStream is = null;

	/**
	 * Random per view instance and passed to the toolbar; ACTION events are handled only when
	 * their topic equals this value.
	 */
	private String toolbarUUID;
	private TableChangesTableToolbarToolbar toolbarClass;

	private Thread reportPDFRendererThread;

	/**
	 * Non-null while the report download dialog is open; DOWNLOAD_REPORT is ignored in that state,
	 * so only one dialog exists at a time.
	 */
	private Window pdfRenderWindow;

   	
   	/**
   	 * Injected constructor that only passes parent layout, context and application to the hybrid
   	 * view base class.
   	 */
   	@Inject
   	public TableChangesTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app){
   		super(parent, context, app);
   	}

    public ArrayList<Integer> getCoordinateSystem(){
		 return coordinateSystem;
    }
    
      
    public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if(cellSet!=null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
    }

	/**
	 * Gives keyboard focus to the grid when e4 focuses the part; it does nothing before the grid
	 * is created.
	 */
	@Focus
	public void setFocus() {
		if(grid != null){
			grid.focus();
		}
	}

	/**
	 * Initialises the view through the base class, then registers for locale changes and
	 * dispatcher events; deactivate removes both registrations before the base view is destroyed.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Sets up everything except the grid: registers this view as IE4Table in the context, then
	 * builds the filter decorator, layout manager, lookup maps and toolbar, and only then marks
	 * the view initialised.
	 */
	public void createView(VerticalLayout parent) {
		// register this view in the E4 context
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500); //0.5 seconds	
		
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		// toolbars
		toolbarUUID = UUID.randomUUID().toString();
	   	toolbarClass = new TableChangesTableToolbarToolbar();
	   	toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

		initDone = true;
	}


	/**
	 * Removes any previous grid before adding a new one, so repeated calls leave exactly one
	 * dataComponent; expand ratio 1 gives it all remaining space in the data area.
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
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
	}
	
	public void setEnableManualInput(boolean manualInput) {
		// do nothing
	}

		
	public void setInput(Object dto) {
		// do nothing
	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	
	/**
	 * Builds the grid in a child context so the keys set here (locale, grid source id, selection
	 * events, input data, owner filter) reach the grid's injection without being written into the
	 * view's own context.
	 */
	public Component createDtoGrid(){

		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.TableChangesTableGrid");
		
		// LinkedHashMap keeps insertion order, so the BID_TableChange id topic comes before the
		// OSInterchangeHead id topic; both are SELECT events in the current perspective with this
		// table as sender.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		String topic = "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id";;

		EventDispatcherEvent evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				topic, 
				"net.pelnono.app.bdi.ex.model.tables.TableChangesTable");
		selectionEvntList.put(topic, evnt);
		
		topic = "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id";;

		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				topic, 
				"net.pelnono.app.bdi.ex.model.tables.TableChangesTable");
		selectionEvntList.put(topic, evnt);
		childContext.set("selectionEvnt", selectionEvntList);

		// Initial DTOs from the task are handed to the grid only when the task's operative DTO
		// type is the table-change DTO.
		String operativeDtoFqn = getTaskOperativeDtoFqn();
		if("net.pelnono.app.bdi.ex.model.dtos.BID_TableChangeDto".equals(operativeDtoFqn)){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		// Without a selected head the filter compares headEntry.id with the fixed string "xxx", so
		// the filter value is never null.
		if(lastOwner == null){	
			lastOwner = "xxx";
		}

		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		
		// The grid is instantiated and injected from childContext, so it sees the values set
		// above.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		
		return grid;
	}

	/**
	 * Pushes the new locale to the filter decorator, every table, every attribute lookup and the
	 * data container, then retranslates the caption; for example, Locale.GERMANY is passed to
	 * translate as the language tag "de-DE".
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			
			Iterator<String> iterator = attributeLookupMap.keySet().iterator();
			while(iterator.hasNext()){
				String iteratorText = iterator.next();
				attributeLookupMap.get(iteratorText).setLocale(locale);
			}
			
			if(dataSourceContainer != null){
				dataSourceContainer.setLocale(locale);
			}

			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "TableChangesTable"));
		}
	}
	
	
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// A SELECT changes the owner filter only if every check passes: this context has a
				// perspective, the event has no perspective or the same one, the active part's
				// accepted_senders is absent or contains the sender, the data holds an ID, the
				// sender is not this table, and the topic is the head id.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if(perspective != null){
					MPart activePart = eclipseContext.getActive(MPart.class);
					ArrayList<String> allowed_senders = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
					if((event.getPerspective() == null) ||  (perspective != null && event.getPerspective().equals(perspective))){
						if((allowed_senders != null && allowed_senders.contains(event.getSender())) || (allowed_senders == null)){
							if(event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)){
								if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.TableChangesTable")){
									if("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)){
										Filter f = null;
										Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
										Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);

										Compare.Equal equal= null;
										// A null id sets the owner back to "xxx", so deselecting a
										// head filters on that fixed string again.
										if(id == null){	
											lastOwner = "xxx";
											equal = new Compare.Equal("headEntry.id", lastOwner);
										} else {
											lastOwner = id;
											equal = new Compare.Equal("headEntry.id", lastOwner);
										}
										// If the grid does not exist yet, only lastOwner is
										// stored; the next createDtoGrid then builds its owner
										// filter from it.
										if(grid != null){
											grid.setContainerOwnerFilter(equal);
										}
									}
								}
							}
						}
					}
				}
				break;
			// Reloads only for BID_TableChange events from other senders, and only when
			// grid.isSelected returns false for the command.
			case REFRESH:
			case SAVE:
			case DELETE:
				if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.TableChangesTable")){
					if(topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_TableChange")){
						if(grid != null){
							if(!grid.isSelected(event.getCommand())){
								grid.refreshData();
							}
						}
					}
				}
				break;
			case ACTION:
				if(toolbarUUID.equals(topic)){
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
						if (id instanceof TableActionEnum) {
							TableActionEnum enumId = (TableActionEnum) id;
							switch (enumId) {
							// Each export loops over the tables list and uses the layout caption
							// as report title, leaving out collapsed columns.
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
							// Opens a modal-style dialog at once and renders the named report on a
							// separate thread, so the request thread is not blocked while the PDF
							// is generated.
							case DOWNLOAD_REPORT:
								if(pdfRenderWindow != null){
									break;
								}
								// The report name comes from the event's STRING entry and selects
								// the registered report service.
								final String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
								final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
								
								pdfRenderWindow = new Window();
								// allow a new download once this window has been closed
								pdfRenderWindow.addCloseListener(new Window.CloseListener() {
									@Override
									public void windowClose(Window.CloseEvent closeEvent) {
										pdfRenderWindow = null;
									}
								});
								final Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file") + " " + reportName + ".pdf");
								final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating") + "...");
								final ProgressBar progressBar = new ProgressBar();
								progressBar.setIndeterminate(true);
								// The UI is captured here on the request thread; the renderer
								// thread changes components only through ui.access on this UI.
								final UI ui = UI.getCurrent();
								Runnable r = new Runnable() {
									public void run() {
										try {
										// 1. build report view in that container
										VerticalLayout vl = new VerticalLayout();
										
										// The report is built into a VerticalLayout that is never
										// shown; it exists only to produce the PDF.
										RuntimeBaseReport newInstance = registration.instantiateReport(vl, eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
										// If the id filters cannot be reset, the dialog is closed,
										// a warning names the report, and the thread ends without
										// creating a download.
										if(!newInstance.resetIdFilters()){
											ui.access(new Runnable() {
												@Override
												public void run() {
													if (pdfRenderWindow != null) {
														if (pdfRenderWindow.isClosable()) {
															pdfRenderWindow.close();
														}
													}
						
													OurNotification.show("preparing for download failed","preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
												}
											});
											return;
										}

										// 2. create download button to report with filename [reportname]_[timestamp].pdf
										final FileDownloader fileDownloader = 
												new FileDownloader(
														new StreamResource(newInstance, reportName + "_" + System.currentTimeMillis() + ".pdf") {
															@Override
															public DownloadStream getStream(){
																// The stream wraps the field is as it is when the
																// download is requested, not when the resource is
																// created.
																final DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
																ds.setBufferSize(getBufferSize());
																ds.setCacheTime(getCacheTime());
																return ds;
															}
														});
										is = newInstance.getPDF();
										// Once the PDF exists, the downloader is attached, the
										// label says the file is ready, the button is enabled and
										// the progress bar is hidden.
										ui.access(new Runnable() {
											@Override
											public void run() {
												fileDownloader.extend(downloadButton);
												progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
												downloadButton.setEnabled(true);
												progressBar.setVisible(false);
											}
										});
										}
										finally {
											try {
												if (is!=null) {
													is.close();
												}
											} catch (Exception e) {
											}
										}
									}
								};
										
								// The download button stays disabled until the renderer thread
								// enables it through ui.access.
								downloadButton.setEnabled(false);
								Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
								closeButton.addClickListener(new Button.ClickListener() {
									@Override
									public void buttonClick(Button.ClickEvent event) {
										try {
											if (reportPDFRendererThread != null) {
												if (reportPDFRendererThread.isAlive()) {
													reportPDFRendererThread.stop();
												}
											}
										}
										catch (ThreadDeath e) {
											log.info("ThreadDeath exception caught");
											throw e;
										}
										finally {
											// The finally block closes the dialog even when the
											// thread handling throws; closing runs the close
											// listener, which sets pdfRenderWindow back to null.
											pdfRenderWindow.close();
										}
									}
								});

								// The dialog holds two rows: progress bar with status label, then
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
								// The thread starts only after the window is attached, so its
								// ui.access calls find the dialog components in place.
								reportPDFRendererThread = new Thread(r);
								reportPDFRendererThread.start();

								// A tray notification tells the user that preparation has started,
								// independent of the dialog.
								OurNotification.show("preparing for download","preparing report for download",
									OurNotification.Type.TRAY_NOTIFICATION, reportName);
								break;
							default:
								break;
							}
						}
					}
				}
			default:
				break;
			}
		}
	}

	/**
	 * Time of the last refresh, starting at 0; this class only stores it through these accessors
	 * and never reads it.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
	
}
