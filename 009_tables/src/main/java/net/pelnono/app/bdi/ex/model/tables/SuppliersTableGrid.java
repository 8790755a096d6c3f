/*
 * Shows supplier rows in an info grid inside an Eclipse 4 Vaaclipse view and keeps that grid in
 * step with events from other parts. activate registers the view for locale changes and dispatcher
 * events, and deactivate removes both registrations. createView builds the layout and toolbar, and
 * createComponents places the grid that createDtoGrid builds from a child context. The grid is
 * filtered on headEntry.id equal to lastOwner, a value shared between createDtoGrid and the SELECT
 * branch of receiveEvent, so a head selected elsewhere narrows the rows. Save, refresh and delete
 * events on the supplier topic reload the grid, and toolbar actions export tables or render a
 * report PDF on a background thread.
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

import net.pelnono.app.bdi.ex.model.actions.SuppliersTableToolbarToolbar;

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
 * Acts as a locale listener, a synchronizing event receiver and an IE4Table, and createView
 * publishes it in the context under IE4Table.
 */
public class SuppliersTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	private static Logger log = LoggerFactory.getLogger("tables." + SuppliersTableGrid.class.getName());

	/**
	 * Set only at the end of createView, so localeChanged does nothing until the decorator, maps
	 * and layout manager it touches exist.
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
	/**
	 * Owner id used in the grid's headEntry.id filter; set by SELECT events and read by
	 * createDtoGrid, so a rebuilt grid keeps the last selection.
	 */
	private Object lastOwner;
	/**
	 * Lock for receiveEvent, so dispatcher events are handled one at a time.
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
	// assigning of SQLColumn text/label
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
	 * PDF stream of the report being prepared; the download resource reads this field when the
	 * download is requested, not when the resource is created.
	 */
	private ByteArrayInputStream is = null;
	
	/**
	 * Random id given to the toolbar; ACTION events count only when their topic equals it, so two
	 * instances of this view don't react to each other's buttons.
	 */
	private String toolbarUUID;
	private SuppliersTableToolbarToolbar toolbarClass;
	
	/**
	 * Background thread for the current report render, kept so the Close button can stop it.
	 */
	private Thread reportPDFRendererThread;
	/**
	 * Non-null while a report dialog is open; DOWNLOAD_REPORT returns early in that case, so only
	 * one report is prepared at a time.
	 */
	private Window pdfRenderWindow;
	
	
	@Inject
	public SuppliersTableGrid(VerticalLayout parent, IEclipseContext context,
			final MApplication current) {
		super(parent, context, current);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * operativeDtoContainer is cleared first and filled only when a cell set is present, so a null
	 * result never leaves an older container in place.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		DerivedCellSet cellSet = null;
		operativeDtoContainer = null;
		
		if(cellSet!=null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Focus is passed on only after createComponents has built the grid.
	 */
	@Focus
	public void setFocus() {
		if(grid != null){
			grid.focus();
		}
	}

	/**
	 * Listener and receiver are added after initView, and deactivate removes the same two before
	 * destroyView.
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
	 * Must run before any toolbar ACTION event is handled, because receiveEvent compares the topic
	 * with toolbarUUID, which is assigned here.
	 */
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		// Theme
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager owns the data area that createComponents fills and the caption that
		// exports use as a report title.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		toolbarUUID =  UUID.randomUUID().toString();
		toolbarClass = new SuppliersTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService,toolbarUUID);
	
		initDone = true;
	}

	/**
	 * Removes the old grid before adding the new one, so the data area never holds two grids; an
	 * expand ratio of 1 lets the grid take the free height.
	 */
	public void createComponents() {
		if (dataComponent != null) {
			// layouting
			// first remove existing components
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
	public void setEnableManualInput(boolean manualInput) {}

	@Override
	public void setInput(Object dto) {}

	private boolean getSelectById() {
		return true;
	}
	
	public ISession getSession(){
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Settings are put into a child of the view context, so only the grid built here sees them,
	 * and ContextInjectionFactory.make injects them when it creates the SingleInfoGridComponent.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, this.user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SuppliersTableGrid");
		// Maps each selection topic to the SELECT event the grid sends for it, with this
		// perspective as sender context; LinkedHashMap keeps the two topics in insertion order.
		LinkedHashMap<String,EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String,EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// we need a list of event handlers based on the easy-perspective sender
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",	"net.pelnono.app.bdi.ex.model.tables.SuppliersTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",	"net.pelnono.app.bdi.ex.model.tables.SuppliersTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		// if we have preset data
		if("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// owner handling
		if(lastOwner==null){
			// support for unselected
			lastOwner = "xxx";
		}
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id",lastOwner));
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}
	@Override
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
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SuppliersTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// A SELECT is handled only when this view's context holds a perspective.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				// take only event from our published perspective
				if(perspective!=null){
					// take only senders that we have configured
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>)eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
					// Rejects the event if it names a different perspective, if an accepted-sender
					// list exists and lacks the sender, or if its data has no ID entry.
					if((event.getPerspective()!=null && (perspective==null || !event.getPerspective().equals(perspective)))
							|| ((allowedSenderParts==null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts!=null)
							|| !event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)
							){
						return;
					}
					if(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SuppliersTable")){
						// don't handle events from myself
						return;
					}
					// Only head selections move the owner filter; supplier-id selections are left
					// to the grid.
					if (!"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
						// don't handle table events here
						return;
					}
					Filter f = null;
					Compare.Equal equal;
					// Example: id 42 sets lastOwner to 42 and the filter becomes headEntry.id ==
					// 42; a null id falls back to "xxx".
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
					Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
					if(id==null){
						// nothing selected: filter on a placeholder owner
						lastOwner = "xxx";
					}else{
						lastOwner = id;
					}
					// owner handling
					equal = new Compare.Equal("headEntry.id",lastOwner);
					// Before createComponents the grid is null, but lastOwner is still stored, so
					// createDtoGrid applies it when the grid is built.
					if(grid!=null){
						grid.setContainerOwnerFilter(equal);
					}
				}
				break;
			// SAVE, REFRESH and DELETE from other senders on the supplier topic reload the grid,
			// but only when grid.isSelected reports false for the command.
			case SAVE:
				if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SuppliersTable")) {
					// don't handle events from myself
					return;
				}
				if (!topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_Supplier")) {
					// don't handle events which are not supplied by ECView
					// Dtos
					return;
				}
				if(grid!=null){
					// only refresh my data table blindly, when another sender actualizes my dto data
					if(!grid.isSelected(event.getCommand())){
						grid.refreshData();
					}
				}
				break;
			case REFRESH:
				if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SuppliersTable")) {
					// don't handle events from myself
					return;
				}
				if (!topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_Supplier")) {
					// don't handle events which are not supplied by ECView
					// Dtos
					return;
				}
				if(grid!=null){
					// only refresh my data table blindly, when another sender actualizes my dto data
					if(!grid.isSelected(event.getCommand())){
						grid.refreshData();
					}
				}
				break;
			// Unlike SAVE and REFRESH, a topic mismatch here falls through to break rather than
			// returning; both end handling the same way.
			case DELETE:
				if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SuppliersTable")) {
					// don't handle events from myself
					return;
				}
				if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_Supplier")) {
					if(grid!=null){
						// only refresh my data table blindly, when another sender actualizes my dto data
						if(!grid.isSelected(event.getCommand())){
							grid.refreshData();
						}
					}
				}

				break;
			case ACTION:
				// Only buttons of this view's own toolbar are handled, matched by the UUID from
				// createView.
				if(this.toolbarUUID.equals(topic)){
					if( event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)){
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
						// Button ids that are not TableActionEnum values are ignored.
						if(id instanceof TableActionEnum){
							TableActionEnum enumId = (TableActionEnum) id;
					
							switch(enumId){
								case EXPORT_EXCEL: {
									// Each table in the tables list is exported on its own,
									// leaving out collapsed columns and titled with the view
									// caption.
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
									if (pdfRenderWindow != null) {
										return;
									}
									
									// The report name from the event picks the registration and
									// forms the file name, as in name_<current millis>.pdf.
									String reportName = (String)  event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
									final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);

									Runnable r;
									// The close listener clears pdfRenderWindow, so another report
									// can be requested once this dialog is closed.
									pdfRenderWindow = new Window();
									// allow a new download once the window is closed
									pdfRenderWindow.addCloseListener(new Window.CloseListener() {
										public void windowClose(Window.CloseEvent closeEvent) {
											pdfRenderWindow = null;
										}
									});
									Button downloadButton;
									
									Label progressLabel;
									ProgressBar progressBar = new ProgressBar(); 
									downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file") + " " + reportName +".pdf");
									progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
									progressBar.setIndeterminate(true);
									// Captured here because UI.getCurrent is bound to the request
									// thread; the render thread uses this reference and ui.access
									// to change components.
									final UI ui = UI.getCurrent();
									r = new Runnable() {

										@Override
										public void run() {
											try {
	
												VerticalLayout vl = new VerticalLayout();
												// The report is built into a layout that is never
												// shown; it is used only to produce the PDF.
												RuntimeBaseReport newInstance = registration.instantiateReport(vl, eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
												// If the report cannot reset its id filters, the
												// dialog is closed and a warning shown, both inside
												// ui.access, and no PDF is produced.
												if (!newInstance.resetIdFilters()) {
													ui.access(new Runnable() {
														@Override
														public void run() {
															if (pdfRenderWindow != null && pdfRenderWindow.isClosable()) {
																pdfRenderWindow.close();
															}
															OurNotification.show("preparing for download failed", "preparing report for download failed",OurNotification.Type.WARNING_MESSAGE,reportName);
														}
													});
													return;
												}
		
												// getStream is overridden so the DownloadStream
												// wraps the is field at download time, with the
												// resource's MIME type, file name, buffer size and
												// cache time.
												FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance, reportName + "_" + System.currentTimeMillis() + ".pdf") {
									                @Override
									                public DownloadStream getStream() {
									                    // The stream is built from the field is when the
									                    // download is requested, not when the resource is
									                    // created. The field is assigned before the
									                    // downloader extends the button.
									                    DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
									                    ds.setBufferSize(getBufferSize());
									                    ds.setCacheTime(getCacheTime());
									                    return ds;
									                }
									            });
												is = newInstance.getPDF();									
												// Once the PDF exists, the downloader is attached
												// and the download button enabled under the UI lock,
												// and the progress bar is hidden.
												ui.access(new Runnable() {
													@Override
													public void run() {
														fileDownloader.extend(downloadButton);
														progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
														downloadButton.setEnabled(true);
														progressBar.setVisible(false);
													}
												});
											} finally {
												try {
													if (is != null) is.close();
												} catch (Exception e) {
													
												}										
											}											
										}									
									};

									
									// Stays disabled until the render thread finishes, so a click
									// cannot request a PDF that does not exist yet.
									downloadButton.setEnabled(false);

									Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
									// Close stops the render thread if it is still alive and
									// always closes the dialog in finally; a ThreadDeath is logged
									// and rethrown.
									closeButton.addClickListener(new Button.ClickListener() {
										public void buttonClick(Button.ClickEvent event) {
											try {
												if (reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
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
									
									// The dialog is shown before the thread starts, so the
									// progress bar is visible while the report renders.
									UI.getCurrent().addWindow(pdfRenderWindow);
									pdfRenderWindow.center();
									pdfRenderWindow.bringToFront();
									reportPDFRendererThread = new Thread(r);
									reportPDFRendererThread.start();
									// The tray note is shown right after the thread starts, before
									// rendering has finished.
									OurNotification.show("preparing for download", "preparing report for download",OurNotification.Type.TRAY_NOTIFICATION,reportName);
									break;
								}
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
	 * lastRefresh starts at 0 and changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
