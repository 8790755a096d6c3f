/*
 * Shows supplier handling charges in an info grid filtered by the owning interchange head, keeps
 * that filter in step with dispatcher events, and serves table exports and a PDF report download.
 * activate registers the view for locale changes and dispatcher events, and deactivate removes
 * both registrations. createView builds the layout, maps and toolbar and sets initDone.
 * createComponents then puts a grid from createDtoGrid into the data area. receiveEvent serializes
 * events on eventSynchronizer and shares lastOwner with createDtoGrid, so a grid that is rebuilt
 * keeps the last selected head. The toolbar's UUID ties ACTION events back to this instance.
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

import net.pelnono.app.bdi.ex.model.actions.SupplierHandlingChargesTableToolbarToolbar;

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
public class SupplierHandlingChargesTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The log category is the literal "tables." followed by the class name, not the bare class
	 * name.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + SupplierHandlingChargesTableGrid.class.getName());
	
	/**
	 * Set only at the end of createView. localeChanged does nothing until then, because the
	 * decorator, tables, lookup map and layout manager are still null before that point.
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
	
	private long lastRefresh = 0l;	
/**
 * Id of the last selected interchange head, used as the grid's owner filter value. It holds the
 * literal "xxx" when no head id is known, so the filter never compares against null.
 */
private Object lastOwner;	
	/**
	 * Lock held for the whole of receiveEvent, so events arriving on different threads are handled
	 * one at a time.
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
private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Filter tables whose locale follows the user's locale and which each export action walks one
	 * by one.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;
	
	/**
	 * Latest report PDF stream. The render thread writes it and the download resource's getStream
	 * reads it.
	 */
	private ByteArrayInputStream is = null;
	
	/**
	 * Random id given to the toolbar. ACTION events count only when their topic equals it, so with
	 * two open instances neither reacts to the other's buttons.
	 */
	private String toolbarUUID;
	private SupplierHandlingChargesTableToolbarToolbar toolbarClass;

	@javax.inject.Inject
	public SupplierHandlingChargesTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	/**
	 * Clears operativeDtoContainer first, so it stays null unless a cell set is present to supply
	 * one.
	 */
	public DerivedCellSet getCellSet(boolean limited){
		
		 operativeDtoContainer = null;
		
		DerivedCellSet cellSet = null;
		
			
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
			
		}
		
		return cellSet;
	}
	
	/**
	 * Forwards focus to the grid. Before createDtoGrid has run, grid is null and this does
	 * nothing.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}		
	}

	
	/**
	 * Base view initialisation runs first. Then the view listens for locale changes and dispatcher
	 * events, and deactivate undoes both before destroyView.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		this.user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		this.user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Publishes this view as the context's IE4Table, then prepares the filter decorator with the
	 * user's locale and a text change timeout of 500. It builds the master layout through
	 * ViewLayoutManager and creates fresh lookup maps and the toolbar.
	 */
	public void createView(VerticalLayout parent) {

		getContext().set(IE4Table.class, this);		
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		/* styling parent */
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		/* layout manager assistent inits and defines the master layout */
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		coordinateSystem = new ArrayList<Integer>();
		/* create various maps */
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();		
		// A new UUID per view instance, matched later against ACTION event topics.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new SupplierHandlingChargesTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		initDone = true;
	}
	
	/**
	 * Any earlier data component is removed first, so repeated calls replace the grid instead of
	 * stacking grids. The expand ratio of 1 lets the grid take the remaining space of the data
	 * area.
	 */
	public void createComponents(){
		if(dataComponent!=null){
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");	
		
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}
	
	private boolean getSelectById(){
		return true;
	}

	
	public ISession getSession(){
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Builds the grid in a child context, so grid-only values (locale, source id, selection
	 * events, input data, owner filter) don't show up in the view's own context.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesTableGrid");
// Maps each topic the grid may publish to a prepared SELECT event with this table as sender. The
// LinkedHashMap keeps the order charge id, then head id.
LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, 
						"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", 
						"net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
				evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, 
						"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", 
						"net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
childContext.set("selectionEvnt", selectionEvntList);
// Initial task DTOs are passed to the grid only when the task's operative DTO type is the supplier
// handling charge DTO.
if("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto".equals(getTaskOperativeDtoFqn())){
	childContext.set("inputdata",getTaskInitialOperativeDtos());
}
// Before any head selection, the grid starts filtered on headEntry.id equal to "xxx". After a
// SELECT carrying id 42, a rebuilt grid starts filtered on headEntry.id equal to 42.
if(lastOwner == null){
	lastOwner = "xxx";
}
childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}
	
	/**
	 * Pushes the new locale into the decorator, every filter table, every attribute lookup and the
	 * data container, then re-translates the view caption.
	 */
	public void localeChanged(Locale locale) {
		
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);				
			}
			
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			
			/* update all captions */
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SupplierHandlingChargesTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized(eventSynchronizer){	
			String topic = event.getTopic();	
			switch(event.getCommand()){
			case SELECT:
				MPerspective perspective2 = eclipseContext.get(MPerspective.class);
				if (perspective2 != null) {
					// Senders accepted by the active part, if that part sets any. A SELECT is
					// dropped when it comes from another perspective, or when a sender list exists
					// and doesn't contain the event's sender.
					ArrayList<String> allowed_sendersPart = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
					if (event.getPerspective() != null && perspective2 != null && !event.getPerspective().equals(perspective2)
					 || allowed_sendersPart != null && !allowed_sendersPart.contains(event.getSender())) {
						return;
					}
				if(event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)){
// Selections this table published itself are ignored, so its own row selection never re-filters
// it.
if(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesTable")) {
	return;
}
// Only head selections change the filter. For example, an id of 17 sets lastOwner to 17 and
// filters on headEntry.id equal to 17, while a null id falls back to "xxx".
if("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
					Compare.Equal equal;
					Filter f = null;
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
					Object tempDto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
					if(id == null){
						lastOwner = "xxx";
						equal = new Compare.Equal("headEntry.id", lastOwner);
					}else{
						lastOwner = id;
						equal = new Compare.Equal("headEntry.id", lastOwner);
					}
					
					// lastOwner is updated even without a grid, so a grid created later starts
					// with the same head filter.
					if(grid != null){
						grid.setContainerOwnerFilter(equal);
					}
				}
				}
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				 // don't reload when this update is self made
				if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge")){
	
					if(grid != null){
						if(!grid.isSelected(event.getCommand()))
							grid.refreshData();
					}
				}
				break;
			case ACTION:
				// Buttons count only when the topic is this view's toolbar UUID and the event
				// carries a button id of type TableActionEnum.
				if (toolbarUUID.equals(topic) && event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					if (id instanceof TableActionEnum) {
						TableActionEnum enumId = (TableActionEnum) id;
						switch (enumId) {
							// Each export runs once per filter table, leaves out collapsed columns
							// and uses the layout caption as the report title.
							case EXPORT_EXCEL: {
								for (CellSetFilterTable table : tables) {
									ExcelExport excelExport = new ExcelExport(table, themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
									excelExport.export();
								}
								break;
							}
							case EXPORT_CSV: {
								for (CellSetFilterTable table : tables) {
									CsvExport csvExport = new CsvExport(table, themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();
								}
								break;
							}
							case EXPORT_PDF: {
								for (CellSetFilterTable table : tables) {
									PdfExport pdfExport = new PdfExport(table, themeResourceService);
									pdfExport.excludeCollapsedColumns();
									pdfExport.setReportTitle(layoutManager.getCaption());
									pdfExport.export();
								}
								break;
							}
							case DOWNLOAD_REPORT: {
								// Only one download dialog may be open at a time. The close
								// listener below clears the field again.
								if (pdfRenderWindow != null) {
									return;
								}

								String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);

								// The report to render is looked up by the name carried in the
								// event's STRING data.
								final IReportRegistration registration = (IReportRegistration) ReportRegistrationServiceBinder.getReportRegistrationService(reportName);

								pdfRenderWindow = new Window();
								// allow a new download window once this one is closed
								pdfRenderWindow.addCloseListener(new Window.CloseListener() {
									public void windowClose(Window.CloseEvent closeEvent) {
										pdfRenderWindow = null;
									}
								});
								Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file") + " " + reportName + ".pdf");
								final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating") + "...");
								final ProgressBar progressBar = new ProgressBar();
								progressBar.setIndeterminate(true);

								// The UI is captured here because UI.getCurrent is bound to the
								// request thread. The worker thread changes components only
								// through reportUi.access.
								final UI reportUi = UI.getCurrent();
								Runnable r = new Runnable() {
									public void run() {
										try {
											VerticalLayout vl = new VerticalLayout();
									
											RuntimeBaseReport newInstance = (RuntimeBaseReport) registration.instantiateReport(vl,eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
									
											// If the report can't reset its id filters, the dialog
											// is closed, a warning names the report, and no
											// download is prepared.
											if (!newInstance.resetIdFilters()) {
												reportUi.access(new Runnable() {
													public void run() {
														if (pdfRenderWindow != null && pdfRenderWindow.isClosable()) {
															pdfRenderWindow.close();
														}
														OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, new String[] { reportName });
													}
												});
												return;
											}
									
											// The file name gets the current time in milliseconds,
											// e.g. "Charges_1234.pdf". getStream wraps whatever is
											// held in the is field when the download is requested.
											FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance, reportName + "_" + System.currentTimeMillis() + ".pdf") {
												public DownloadStream getStream() {
													DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
													ds.setBufferSize(getBufferSize());
													ds.setCacheTime(getCacheTime());
													return ds;
												}
											});
									
											is = newInstance.getPDF();
										
											// Once the PDF exists, the download button is wired
											// and enabled, and the progress indicator is swapped
											// for a ready message.
											reportUi.access(new Runnable() {
												public void run() {
													fileDownloader.extend(downloadButton);
													progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
													downloadButton.setEnabled(true);
													progressBar.setVisible(false);
												}
											});
										} finally {
											try {
												if (is != null) {
													is.close();
												}
											} catch (Exception e) {
											}
										}
									}
								};
							
								// Stays disabled until the render thread finishes and enables it.
								downloadButton.setEnabled(false);
								Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
								closeButton.addClickListener(new Button.ClickListener() {
									public void buttonClick(Button.ClickEvent event) {
										try {
											// Closing stops a still running render thread. A
											// ThreadDeath raised here is logged and rethrown, and
											// the finally block still closes the dialog.
											if ((reportPDFRendererThread != null) && (reportPDFRendererThread.isAlive())) {
												reportPDFRendererThread.stop();
											}
										} catch (ThreadDeath e) {
											log.info("ThreadDeath exception caught");
											throw e;
										} finally {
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
								UI.getCurrent().addWindow(pdfRenderWindow);
								pdfRenderWindow.center();
								pdfRenderWindow.bringToFront();

								// Rendering runs on its own thread so the request that opened the
								// dialog doesn't wait for the PDF. A tray notification tells the
								// user that preparation has started.
								reportPDFRendererThread = new Thread(r);
								reportPDFRendererThread.start();
								OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, new String[] { reportName });

								break;
							}
						}
					}
				}
			}
		}	
	}

	/**
	 * Non-null while a download dialog is open. DOWNLOAD_REPORT checks it to refuse a second
	 * dialog.
	 */
	private Window pdfRenderWindow;
	
	/**
	 * Thread rendering the current PDF. The Close button stops it if it is still alive.
	 */
	private Thread reportPDFRendererThread;
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
		
			
	
}
