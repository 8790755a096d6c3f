/*
 * Shows a grid of product unit EAN rows inside an Eclipse e4 part rendered with Vaadin, and keeps
 * it in step with events from the event dispatcher. On activation the view registers as locale
 * listener and event receiver. createView sets up the layout, filter decorator and toolbar, and
 * createComponents builds the grid through a child context that carries the owner filter and the
 * selection events. receiveEvent handles one event at a time under a lock: an owner selection
 * narrows the rows, a refresh, save or delete of the entity reloads them, and toolbar actions
 * export tables or render a PDF report on a background thread behind a download dialog.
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

import net.pelnono.app.bdi.ex.model.actions.ProductUnitEANsTableToolbarToolbar;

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
 * Works as an e4 table part (IE4Table), follows user locale changes and receives dispatcher events
 * synchronously; setInput and setEnableManualInput are empty, so the grid loads its data on its
 * own.
 */
public class ProductUnitEANsTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	// Logger
	private static Logger log = LoggerFactory.getLogger("tables." + ProductUnitEANsTableGrid.class.getName());
	// initialization done?
	private boolean initDone = false;
	private boolean isSelected = false;
	// Parent component
	private VerticalLayout parent;
	private UI parentUi;
	// injected eclipse context
	@Inject
	private IEclipseContext eclipseContext;
	// injected user
	@Inject
	private IUser user;
	// injected eventDispatchService
	@Inject
	private IEventDispatcher eventDispatcher;
	// Layout coordinates in perspective
	private ArrayList<Integer> coordinateSystem;
	// the Layout manager
	private IViewLayoutManager layoutManager;
	// injected Meta service
	@Inject
	private IDSLMetadataService dslMetadataService;
	// injected blob service
	@Inject
	private IBlobService blobService;
	// holds the last refresh time stamp
	private long lastRefresh = 0;
	/**
	 * Id of the head entry whose EAN rows are shown. createDtoGrid reads it and head selections in
	 * receiveEvent write it, so a rebuilt grid keeps the last owner filter.
	 */
	private Object lastOwner;

	// synchronizer for event synchronization
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Assigned only by createDtoGrid and null before that, which is why setFocus and receiveEvent
	 * check it first.
	 */
	private SingleInfoGridComponent grid;
	// attribute data component holding the table or form component
	private Component dataComponent;
	// check if data refresh has to be performed after binding 
	// or if the prescribed values are already set to needed values
	private boolean mustRefresh = false;
	// property lookups by attribute key
	private HashMap<String, PropertyLookup> attributeLookupMap;
	// holds the association between tabsheets and paths to the attribute(s)
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	// the data source container
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	// the generated tables
	private ArrayList<CellSetFilterTable> tables;

	// injected rendering engine 
	@Inject
	private IPresentationEngine renderingEngine;

	// injected theme resourceService
	@Inject
	private IThemeResourceService themeResourceService;

	// the filter decorator
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * Holds the PDF stream of the most recent report; the background renderer writes it and the
	 * StreamResource in the download dialog reads it.
	 */
	private ByteArrayInputStream is = null;
	
	/**
	 * Instantiates a new product unit e-ans table.
	 *
	 * @param parent
	 *            the parent
	 * @param context
	 *            the context
	 * @param app
	 *            the app
	 */
	@Inject
	public ProductUnitEANsTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		// inject an empty VerticalLayout instance instead of a parent
		super(parent, context, app);
	}

	/**
	 * Gets the coordinate system.
	 *
	 * @return the coordinate system
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Gets the cell set.
	 *
	 * @param limited
	 *            the limited
	 * @return the cell set
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Sets the focus.
	 */
	@Focus
	public void setFocus() {
		// Focus requests that arrive before the grid is built are ignored.
		if(grid != null)
			grid.focus();
	}

	/**
	 * Activate.
	 */
	@PostConstruct
	public void activate() {
		// The listener and receiver are added only after the superclass has initialized the view.
		super.initView();

		// Register for event retrieval
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Deactivate.
	 */
	@PreDestroy
	public void deactivate() {
		// Unregister from event retrieval
		user.removeUserLocaleListener(this);
		// Unregistering before destroyView keeps locale changes and dispatcher events from
		// reaching components that are being torn down.
		eventDispatcher.removeEventReceiver(this);

		// when leaving the view, the components are undone!
		super.destroyView();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView#createView(com.vaadin.ui.VerticalLayout)
	 */
	public void createView(final VerticalLayout parent) {
		// add this part to context for dp location provider
		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<CellSetFilterTable>();
		
		// The decorator starts with the user's current locale; later locale changes reach it
		// through localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Typed filter text is applied with a 500 ms text-change timeout instead of on every
		// keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		// The layout manager supplies the data area that createComponents fills and the caption
		// that exports and localeChanged use.
		layoutManager.init(parent);
		this.parent = parent;
	
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		// create the toolbar
		toolbarUUID = UUID.randomUUID().toString();
		// The toolbar is bound to a random UUID, and receiveEvent matches ACTION topics against
		// that same UUID, so only this instance's toolbar buttons start exports or reports.
		toolbarClass = new ProductUnitEANsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		// Set last, so localeChanged does nothing until the decorator, lists and layout manager it
		// touches exist.
		initDone = true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView#createComponents()
	 */
	public void createComponents() {
		// create the DTO grid
		if (dataComponent != null) {
			// Removing the previous grid first means repeated calls replace the component instead
			// of stacking several grids in the data area.
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 gives the grid all the spare height of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.e4.IE4Table#setEnableManualInput(boolean)
	 */
	public void setEnableManualInput(boolean manualInput) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.e4.IE4Table#setInput(java.lang.Object)
	 */
	// set a master DTO here. The component cares about all refreshing of
	// its data itself
	public void setInput(Object dto) {
	}


	/**
	 * Gets the select by id.
	 *
	 * @return the select by id
	 */
	private boolean getSelectById(){
		return true;
	}
	
	/**
	 * Gets the session.
	 *
	 * @return the session
	 */
	public ISession getSession(){
		// Looked up from the part's context on every call, so the result follows whatever session
		// that context currently holds.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Creates the dto grid.
	 *
	 * @return the component
	 */
	public Component createDtoGrid() {
		// A child context scopes the locale, grid source id, events and filters to this grid
		// without changing the part's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsTableGrid");
		// we prepare all needed events during table creation time
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;

				
		// Two SELECT events are prepared, keyed by topic and sent as ProductUnitEANsTable: one for
		// the EAN id and one for the interchange head id. The LinkedHashMap keeps them in this
		// order.
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);

		childContext.set("selectionEvnt", selectionEvntList);
		// prescribe the goal DTO
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_ProductUnitEANDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// On a first build with no head selected yet, lastOwner becomes "xxx" and the filter
		// compares headEntry.id with "xxx".
		if (lastOwner == null)
			lastOwner = "xxx";
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		// ContextInjectionFactory builds the grid and injects it from the child context, including
		// gridSourceId, selectionEvnt and ownerFilter.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		return grid;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener#localeChanged(java.util.Locale)
	 */
	@Override
	public void localeChanged(Locale locale) {
		// Before createView has run, the decorator and layout manager are null, so locale changes
		// are skipped.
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
			// The caption is translated again under the new language tag, for example "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "ProductUnitEANsTable"));
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.runtime.common.event.IEventDispatcher.Receiver#receiveEvent(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent)
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				// Without a perspective in the context, the origin check below cannot be made, so
				// the selection is ignored.
				if (perspective == null) {
					break;
				}
				MPart activePart = (MPart) eclipseContext.getActive(MPart.class);
				// Optional list in the active part's transient data; when it is present, only
				// senders named in it are accepted.
				ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
				// Ignore events that did not originate in our perspective
				if (((event.getPerspective() != null) && (perspective != null && !event.getPerspective().equals(perspective))) || (allowedSenderParts != null && !(allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null)) {
					break;
				}
				if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
					// Selections sent as ProductUnitEANsTable are ignored, so the view does not
					// react to selections from its own table.
					if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsTable")) {
						break;
					}
					Filter f = null;
					// Only interchange head selections change the owner filter; any other topic
					// carrying an ID leaves the grid untouched.
					if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
						
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
						Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
						Compare.Equal equal;
						// A null id sets lastOwner to "xxx"; an id such as 42 sets lastOwner to 42
						// and the filter to headEntry.id == 42.
						if (id == null) {
							id = "xxx";
							lastOwner = id;
							equal = new Compare.Equal("headEntry.id", lastOwner);
						} else {
							lastOwner = id;
							equal = new Compare.Equal("headEntry.id", lastOwner);
						}
						if(grid != null){
							// Even without a grid, lastOwner has already been updated, so a grid
							// built later starts with this owner.
							grid.setContainerOwnerFilter(equal);
						}
						break;
					}
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Only changes to the BID_ProductUnitEAN entity made by another sender reload the
				// grid.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN")) {
					if (grid != null){
						// The grid's isSelected answer for this command decides whether the reload
						// is skipped.
						if(!grid.isSelected(event.getCommand())){
							grid.refreshData();
						}
					}
				} 
				break;
			case ACTION:
				// Toolbar actions are published under this view's toolbar UUID; actions from other
				// toolbars are ignored.
				if (toolbarUUID.equals(topic)) {
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
						// Only TableActionEnum button ids are handled; any other id is ignored.
						if(id instanceof TableActionEnum){
							final TableActionEnum enumId = (TableActionEnum) id;
							switch(enumId){
							case EXPORT_EXCEL:
								// Each table in tables is exported on its own, without collapsed
								// columns and titled with the layout caption; the CSV and PDF
								// cases below follow the same steps.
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
							case DOWNLOAD_REPORT: { 
								// Only one report dialog exists at a time: while pdfRenderWindow
								// is set, further requests are ignored, and the close listener
								// clears it.
								if (pdfRenderWindow != null) 
									break; 

								final String reportName = (String)event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING); 
								// The report to render is named by the event's STRING data and
								// resolved through the registration service.
								final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName); 
								pdfRenderWindow = new Window();
								pdfRenderWindow.addCloseListener(new Window.CloseListener() {
									@Override
									public void windowClose(Window.CloseEvent e) {
										pdfRenderWindow = null;
									}
								});
								final Button downloadButton =  new Button(dslMetadataService.translate(user.getLocale().
										toLanguageTag(), "download file")+" "+reportName+".pdf");
								final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().
										toLanguageTag(), "generating")+"...");
								ProgressBar progressBar = new ProgressBar();
								progressBar.setIndeterminate(true);
								// UI.getCurrent is thread-bound in Vaadin, so the UI is captured
								// here for the background thread to use through ui.access.
								final UI ui = UI.getCurrent();
								Runnable r = new Runnable() {
									
									@Override
									public void run() {
										try {
											VerticalLayout vl = new VerticalLayout();
											// The report is built on the background thread into a
											// layout that is not displayed, only to produce the
											// PDF.
											RuntimeBaseReport newInstance = registration.instantiateReport(vl, eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
											// If the report's id filters cannot be reset, the
											// dialog is closed and a warning is shown on the UI
											// thread, and no download is offered.
											if (!newInstance.resetIdFilters()) {
												ui.access(new Runnable() {
													@Override
													public void run() {
														if (pdfRenderWindow != null && pdfRenderWindow.isClosable())
															pdfRenderWindow.close();
														OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
													}
												});
												return;
											}
												FileDownloader fileDownloader = new FileDownloader(
														new StreamResource(newInstance, reportName+"_"+System.currentTimeMillis()+".pdf") {
														      @Override
														      public DownloadStream getStream() {
														            // getStream runs when the user downloads, so it
														            // serves whatever the field is holds at that moment,
														            // which getPDF sets below.
														            final DownloadStream ds = new DownloadStream(
														            		is,
														                    this.getMIMEType(), this.getFilename());
														            ds.setBufferSize(this.getBufferSize());
														            ds.setCacheTime(this.getCacheTime());
														            return ds;
														      }
														    });
												
												is = newInstance.getPDF();
												// Component changes from the background thread go
												// through ui.access. They attach the downloader,
												// relabel the progress text, enable the button and
												// hide the spinner once the PDF exists.
												ui.access(new Runnable() {
													@Override
													public void run() {
														fileDownloader.extend(downloadButton);
														progressLabel.setValue(dslMetadataService.translate(
																user.getLocale().toLanguageTag(), "Ready to download"));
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
												// ignore
											}
										}
										
									}
								};
								// The download button stays disabled until the background thread
								// has a PDF ready.
								downloadButton.setEnabled(false);
								Button closeButton = new Button(dslMetadataService.translate(user.getLocale().
										toLanguageTag(), "Close"));
								closeButton.addClickListener(new Button.ClickListener() {
										@Override
										public void buttonClick(final Button.ClickEvent event) {
											try {
												// Close stops a renderer that is still running.
												// Thread.stop may surface as ThreadDeath, which is
												// logged and rethrown, and the finally block closes
												// the window either way so the close listener clears
												// pdfRenderWindow.
												if (reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
													reportPDFRendererThread.stop();
												}
											} catch (final ThreadDeath td) {
												log.info("ThreadDeath exception caught");
												throw td;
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
								// The dialog is added to the UI of the request that asked for the
								// report, then centered and raised.
								UI.getCurrent().addWindow(pdfRenderWindow);
								pdfRenderWindow.center();
								pdfRenderWindow.bringToFront();
								// The renderer starts only after the dialog is shown, so the
								// progress bar is visible while the report is built; the thread
								// reference lets Close stop it.
								reportPDFRendererThread = new Thread(r);
								reportPDFRendererThread.start();
								
								// make the user aware of the background job
								OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
							} // end case DOWNLOAD_REPORT
								// The DOWNLOAD_REPORT block has no break of its own and falls
								// through to this default, which ends the inner switch.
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
	 * Gets the last refresh.
	 *
	 * @return the last refresh
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Sets the last refresh.
	 *
	 * @param lastRefresh
	 *            the new last refresh
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * Created in createView; it builds the toolbar whose button events come back as ACTION events.
	 */
	private ProductUnitEANsTableToolbarToolbar toolbarClass;
	
	/**
	 * Random per createView call and compared with ACTION topics in receiveEvent.
	 */
	private String toolbarUUID;
	
    /**
     * The most recently started report renderer; Close checks whether it is still alive before
     * stopping it.
     */
    private Thread reportPDFRendererThread;
    /**
     * Non-null exactly while a report dialog is open; it guards against a second dialog.
     */
    private Window pdfRenderWindow;
	
}
