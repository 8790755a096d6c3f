/*
 * Shows supplier-flag records in a single info grid inside an Eclipse e4 part and keeps that grid
 * in step with events from other views. After injection, activate builds the view and registers it
 * for locale changes and dispatched events. createView prepares the layout, filter decorator and a
 * toolbar bound to a random UUID topic, and createComponents puts a grid built by createDtoGrid
 * into the data area. receiveEvent runs under one lock: it narrows the grid to the last selected
 * interchange head, refreshes it after changes made elsewhere, and handles toolbar exports and
 * report downloads. deactivate removes both registrations before the view is destroyed.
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

import net.pelnono.app.bdi.ex.model.actions.SupplierFlagsTableToolbarToolbar;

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
 * Serves as locale listener, event receiver and IE4Table for its own context; fields are filled by
 * injection, by createView or by incoming events.
 */
public class SupplierFlagsTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	private static Logger log;

	static {
		log = LoggerFactory.getLogger("tables." + SupplierFlagsTableGrid.class.getName());
	}

	
	/**
	 * Set as the last step of createView; localeChanged does nothing until then, because the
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



	private java.util.ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	/**
	 * Value the grid's owner filter compares headEntry.id with: the id of the last selected
	 * OSInterchangeHead, or the fixed string "xxx" while none is selected.
	 */
	private Object lastOwner;

	/**
	 * Lock held for the whole of receiveEvent, so dispatched events are handled one at a time.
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


	/**
	 * Every lookup in this map is given the new locale in localeChanged.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component, java.util.ArrayList<java.util.ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Tables visited by localeChanged and by each export action; every export produces one file
	 * per table in this list.
	 */
	private java.util.ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * Rendered PDF stream, written by the render thread and read by the download resource's
	 * getStream.
	 */
	private ByteArrayInputStream is = null;

	/**
	 * Random topic created in createView and handed to the toolbar; ACTION events whose topic
	 * equals it are treated as this view's toolbar buttons.
	 */
	private String toolbarUUID;

	private SupplierFlagsTableToolbarToolbar toolbarClass;
	
	private Thread reportPDFRendererThread;
	/**
	 * Non-null while the report dialog is open, which makes a second DOWNLOAD_REPORT return at
	 * once; the window's close listener clears it.
	 */
	private Window pdfRenderWindow;

	/**
	 * Called by the e4 injector; the rest of the setup happens in activate.
	 */
	@Inject
	public SupplierFlagsTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the list created in createView, or null before createView has run.
	 */
	public java.util.ArrayList<Integer> getCoordinateSystem() {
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

	
	/**
	 * Invoked by e4 when the part gains focus; does nothing until createDtoGrid has built the
	 * grid.
	 */
	@Focus
	public void setFocus() {
		if(grid!=null){
			grid.focus();
		}
	}
	
	/**
	 * Runs after field injection, so user and eventDispatcher are available; the view is built
	 * first, then both listeners are registered.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Removes both registrations made in activate before the view is destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Publishes this view as IE4Table in its context, then builds the layout manager, empty maps
	 * and the toolbar; initDone is raised last so localeChanged only runs once every field it uses
	 * exists.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		// get early bounding of other fields
		getContext().set(IE4Table.class, this);

		tables = new java.util.ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");

		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		coordinateSystem = new java.util.ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, java.util.ArrayList<java.util.ArrayList<Integer>>>();
		
		// The toolbar is created with this UUID, and receiveEvent matches ACTION topics against
		// the same value to recognise its buttons.
		toolbarUUID = UUID.randomUUID().toString();
		
		toolbarClass = new  SupplierFlagsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext,renderingEngine,themeResourceService,toolbarUUID);

		initDone = true;

	}

	/**
	 * Removes any earlier grid from the data area before adding a new one, so repeated calls leave
	 * a single grid; an expand ratio of 1 makes it fill the area.
	 */
	@Override
	public void createComponents()
	{
		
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

	
	public void setEnableManualInput(boolean manualInput) {
	}
	public void setInput(Object dto) {
	}

	

	private boolean getSelectById() {
		return true;
	}

	/**
	 * Looks the session up in the injected context on each call; the result is null when the
	 * context holds none.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds a child of the injected context carrying the locale, grid source id, selection
	 * events, optional input DTOs and an owner filter, then lets ContextInjectionFactory create
	 * the SingleInfoGridComponent from it, so these values stay out of the parent context. The
	 * grid is kept in the field so focus, filtering and refresh can reach it.
	 */
	public Component createDtoGrid() {

		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagsTableGrid");
		
		// Maps each entity id topic to a SELECT event sent with this table as sender; the
		// LinkedHashMap keeps the BID_SupplierFlag entry ahead of the OSInterchangeHead one.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		
		MPerspective perspective = eclipseContext.get(MPerspective.class);

		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierFlagsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierFlagsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		// Task DTOs are passed as input only when the task's operative DTO type is the
		// supplier-flag DTO.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// Before any head is selected the owner becomes the fixed string "xxx", so the first
		// filter compares headEntry.id with that string instead of with null.
		if (lastOwner == null) {
			lastOwner = "xxx";
		}
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		
		
		
		return grid;
		
	}



	
	/**
	 * Ignored until createView has finished; then pushes the locale to the decorator, every table
	 * and lookup, and the container when present, and re-translates the caption key
	 * "SupplierFlagsTable" by the locale's language tag, e.g. de-DE.
	 */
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
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SupplierFlagsTable"));
		}
	}

	

	/**
	 * Handles SELECT, REFRESH, SAVE, DELETE and ACTION commands; any other command reaches default
	 * and is ignored.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The accepted sender list is read from the active part's transient data under
					// "accepted_senders" and may be absent.
					MPart context = eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>) context.getTransientData()
							.get("accepted_senders");

					// Passes when the event has no perspective or this view's perspective, and
					// then either the sender is in the list or, with no list, the sender is not
					// this table. Example: no list and sender SupplierFlagsTable fails; list [A]
					// and sender B fails.
					if (((event.getPerspective() == null) || ((perspective != null) && event.getPerspective().equals(perspective))) &&
							// same perspective

							((allowedSenderParts == null) || ((allowedSenderParts != null) && allowedSenderParts.contains(event.getSender())))
							&& ((allowedSenderParts != null) ||
							// ignored sender
									!"net.pelnono.app.bdi.ex.model.tables.SupplierFlagsTable"
											.equals(event.getSender()))) {

						if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
							// Events whose sender is this table are left alone here.
							if(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierFlagsTable")){
								// selected message
							} else{
								Container.Filter f = null;
								Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
								Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
								// Only OSInterchangeHead selections change the grid: the id
								// becomes lastOwner and a headEntry.id equality filter, and a null
								// id resets the filter to "xxx".
								if (("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic))) {
									if (id == null) {
										lastOwner = "xxx";
										f = new Compare.Equal("headEntry.id", lastOwner);
									} else {
										lastOwner = id;
										f = new Compare.Equal("headEntry.id", lastOwner);
									}
									if (grid != null) {
										grid.setContainerOwnerFilter(f);
									}
								}

							}
						

						}
					}
				}

				break;
			}
			// Refreshes only after a BID_SupplierFlag change sent by another sender, and only when
			// grid.isSelected returns false for that command.
			case REFRESH:
			case SAVE:
			case DELETE: {
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierFlagsTable")) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag")) {
						if (grid != null) {
							if(!grid.isSelected(event.getCommand())){
								grid.refreshData();
							}
						}
					}
				}
				break;
			}

			case ACTION: {
				// Acts only on ACTION events with this view's toolbar topic and a TableActionEnum
				// button id.
				if (toolbarUUID.equals(topic)) {
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
						if (id instanceof TableActionEnum) {
							TableActionEnum enumId = (TableActionEnum) id;
							switch (enumId) {
							// Each export format omits collapsed columns and takes its title from
							// the layout caption.
							case EXPORT_EXCEL:
								for (CellSetFilterTable table : tables) {
									ExcelExport excelExport = new ExcelExport(table,themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
									excelExport.export();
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
							case EXPORT_CSV:
								for (CellSetFilterTable table : tables) {
									CsvExport csvExport = new CsvExport(table,themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();
								}
								break;
							case DOWNLOAD_REPORT:{
								// While the dialog exists a new request returns at once; the
								// synchronized block releases the lock on that return.
								if(pdfRenderWindow != null){
									return; //already active
								}

								// The report name from the event's STRING data selects the
								// registration and names the file; for report X the button reads
								// the translated "download file" followed by "X.pdf".
								String reportName = ((String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING));
								final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);

								pdfRenderWindow = new Window();
								// allow a new report download once this window is gone
								pdfRenderWindow.addCloseListener(new Window.CloseListener() {
									@Override
									public void windowClose(Window.CloseEvent e) {
										pdfRenderWindow = null;
									}
								});
								
								final Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file")+" " + reportName +".pdf");
								final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
								final ProgressBar progressBar = new ProgressBar();
								progressBar.setIndeterminate(true);
								
								// preparing runnable report render job
								final UI ui = UI.getCurrent();
								// The render job runs on its own thread, so each UI change inside
								// it goes through ui.access with the UI captured above, since
								// UI.getCurrent is bound to the request thread.
								Runnable r = new Runnable() {
									@Override
									public void run() {
										try{
											VerticalLayout vl = new VerticalLayout();
											RuntimeBaseReport newInstance = registration.instantiateReport(vl, eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
											// If the report's id filters cannot be reset, the
											// dialog is closed, a warning is shown and no PDF is
											// rendered.
											if(!newInstance.resetIdFilters()){
												ui.access(new Runnable() {
													@Override
													public void run() {
														if(pdfRenderWindow != null && pdfRenderWindow.isClosable()){
															pdfRenderWindow.close();
														}
														OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, new String[] { reportName });
													}
												});
												return;
											}
											// activate download when generation is done
											FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance, reportName+"_"+System.currentTimeMillis()+".pdf") {
												// Wraps the field is with the resource's MIME type,
												// file name, buffer size and cache time; the file
												// name carries the current milliseconds, e.g.
												// X_<millis>.pdf.
												@Override
												public DownloadStream getStream() {
													final DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
													ds.setBufferSize(getBufferSize());
													ds.setCacheTime(getCacheTime());
													return ds;
												}
											});
											
											// when done render the PDF and make it available
											is = newInstance.getPDF();
											// After the PDF stream is set, the downloader is
											// attached to the button and the dialog switches from
											// progress to ready.
											ui.access(new Runnable() {
												@Override
												public void run() {
													fileDownloader.extend(downloadButton);
													progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
													downloadButton.setEnabled(true);
													progressBar.setVisible(false);
												}
											});
										} finally{
											try{
												if(is!=null){
													is.close();
												}
											} catch(Exception e){}
										}
									}
								};
								
								// disable download capability until report generation is done
								// also add a close button on the rendering window
								downloadButton.setEnabled(false);
								// Ends a render thread that is still alive, then closes the window
								// in finally, so the window closes even when stopping throws.
								Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
								closeButton.addClickListener(new Button.ClickListener() {
									@Override
									public void buttonClick(Button.ClickEvent event) {
										try {
											if (reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
												reportPDFRendererThread.stop();
											}
										} catch (ThreadDeath e) {
											// ThreadDeath is logged and rethrown, not swallowed.
											log.info("ThreadDeath exception caught");
											throw e;
										} finally {
											pdfRenderWindow.close();
										}
									}
								});
								
								// prepare layout of the window with spinner/label and download/close button
								HorizontalLayout hl1 = new HorizontalLayout();
								// The first row holds the indeterminate spinner and status label,
								// the second the download and close buttons.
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
								
								// show window
								pdfRenderWindow.setContent(vl);
								UI.getCurrent().addWindow(pdfRenderWindow);
								pdfRenderWindow.center();
								pdfRenderWindow.bringToFront();
								
								// actually run the rendering
								reportPDFRendererThread = new Thread(r);
								// The thread is kept in reportPDFRendererThread so the close
								// button can stop it.
								reportPDFRendererThread.start();
								
								// inform user the process is running
								OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, new String[] { reportName });
								break;
							}
							}
						}
					}
				}
				break;
			}

			default:
				break;
			}
		}
		return;
	}


	/**
	 * Returns the lastRefresh value, which stays 0 until setLastRefresh is called.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}




}
