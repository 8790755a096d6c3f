/*
 * Shows a grid of flag type entries whose rows are limited to one owner head entry, and keeps it
 * in step with events from other views. Injection builds the view: activate registers it as a
 * locale listener and event receiver, the base class's initView leads to createView and
 * createComponents, and createDtoGrid builds the grid in a child context. receiveEvent then
 * retargets the grid's owner filter, refreshes it, or runs toolbar exports and report downloads.
 * Any incoming event and the locale listener both change state that createView sets up, so
 * createView must have run first.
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

import net.pelnono.app.bdi.ex.model.actions.FlagTypesTableToolbarToolbar;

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

@SuppressWarnings("deprecation")
public class FlagTypesTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger name is the class name with a "tables." prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + FlagTypesTableGrid.class.getName());

	/** initDone is set, when the component is build. If not true, the locale should not be changed */
	private boolean initDone = false;
	/**
	 * Nothing in this class reads or writes isSelected.
	 */
	private boolean isSelected = false;
	/** Variable parent describes the Vertical Layout holding the grid */
	private VerticalLayout parent;
	/** parentUi describes the UI belonging to the view */
	private com.vaadin.ui.UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;

	/** coordinateSystem stores the coordinates for cellSet presentation */
	private ArrayList<Integer> coordinateSystem;
	/** layoutManager helps support layout management */
	private IViewLayoutManager layoutManager;
	/** dslMetadataService support provides i18n */
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	/** stores the last refresh time */
	private long lastRefresh = 0;
	/** Object retaining the last owner id used for filtering */
	private Object lastOwner;
	/** eventSynchronizer synchronizes the incoming events */
	private Object eventSynchronizer = new Object();

	/** Grid service binding */
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Created by createDtoGrid and replaced each time createComponents runs; the event handlers
	 * check it for null because events may arrive before it exists.
	 */
	private SingleInfoGridComponent grid;
	private Component dataComponent;

	@SuppressWarnings("unused")
	private boolean mustRefresh = false;

	private HashMap<String, PropertyLookup> attributeLookupMap;
	
	/**
	 * Maps a component to lists of coordinate lists; createView only creates it empty.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * The export actions loop over this list, so each table in it gives one export.
	 */
	private ArrayList<CellSetFilterTable> tables;

	// Eclipse rendering engine
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	// toolbar opr handling
	private String toolbarUUID;
	private FlagTypesTableToolbarToolbar toolbarClass;
	/**
	 * Refers to the last background thread started for a report download, so the dialog's Close
	 * button can stop it.
	 */
	private Thread reportPDFRendererThread;
	/**
	 * Acts as a busy flag: it is non-null while a download dialog is open, and its close listener
	 * sets it back to null.
	 */
	private Window pdfRenderWindow;
	
	/**
	 * Hands the layout, context and application to the hybrid view base class; the view itself is
	 * built later through createView.
	 */
	@Inject
	public FlagTypesTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer and returns the local cellSet, which starts as null, so the
	 * branch that would read a container from it is skipped.
	 */
	@SuppressWarnings("unchecked")
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		/* initialize with null*/
		DerivedCellSet cellSet = null;
		if(cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	// Set the focus
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * initView runs before the listeners are registered, and deactivate removes them before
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
	 * Registers this view as the IE4Table in its context, sets up the filter decorator with a 500
	 * ms text-change timeout, the layout manager, the lookup maps and the toolbar. initDone is set
	 * only at the end, so localeChanged does nothing until these exist.
	 */
	@SuppressWarnings("unchecked")
	public void createView(final VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		// init coordinate System
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// set toolbar
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new FlagTypesTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

		initDone = true;
	}

	/**
	 * Removes any previous data component from the data area before building a new grid, so
	 * repeated calls never stack two grids. An expand ratio of 1.0 gives the grid all the spare
	 * space in the data area.
	 */
	@Override
	public void createComponents() {
		/* create and fill components area */
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();

		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds the grid in a child of the view's context, so the values set here reach only the grid
	 * and leave the view's own context unchanged. ContextInjectionFactory.make then creates the
	 * SingleInfoGridComponent and injects these values into it.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.FlagTypesTableGrid");
		// A LinkedHashMap keeps the topics in insertion order. Each entry is a SELECT event with
		// this table as its sender: one for the flag type's own id and one for the head entry's
		// id.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);

		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", 
				"net.pelnono.app.bdi.ex.model.tables.FlagTypesTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", 
				"net.pelnono.app.bdi.ex.model.tables.FlagTypesTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);

		// initial prefill data only required if dto is used as basis
		if("net.pelnono.app.bdi.ex.model.dtos.BID_FlagTypeDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// Without a selected owner, a placeholder id still produces a filter, so the grid starts
		// filtered instead of showing every row.
		if(lastOwner == null){
			lastOwner = "xxx"; // don't show anything
		}
		// Rows are matched on headEntry.id, the same property receiveEvent filters on when a head
		// entry is selected.
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	/**
	 * Passes the new locale to the filter decorator, every table, every attribute lookup and the
	 * data container, then retranslates the caption from the "FlagTypesTable" key. Calls before
	 * createView finishes are ignored.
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
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "FlagTypesTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();

			switch (event.getCommand()) {
			// SELECT events retarget the owner filter only when they announce an OSInterchangeHead
			// id from a sender other than this table.
			case SELECT: {
				// evaluate accepted senders after matching perspective and owner id
				MPerspective perspective = (MPerspective) eclipseContext
						.get(MPerspective.class);
				if (perspective != null) {
					MPart part = eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part
							.getTransientData().get("accepted_senders");
					// The event is dropped if it has a perspective that differs from this view's
					// perspective, or if the active part has an accepted_senders list that lacks
					// the sender. With no such list, the sender is not checked. For example, a
					// sender missing from a present list is ignored even in the same perspective.
					if (event.getPerspective() != null
							&& (perspective == null || !event.getPerspective()
									.equals(perspective))
							|| (allowedSenderParts == null || !allowedSenderParts
									.contains(event.getSender()))
							&& (allowedSenderParts != null)) {
						break;
					}

					if (event.getData().containsKey(
							EventDispatcherEvent.EventDispatcherDataTag.ID)
							&& !event.getSender()
									.equals(
											"net.pelnono.app.bdi.ex.model.tables.FlagTypesTable")
							&& ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id"
									.equals(topic))){
						Filter f = null;
						Object id = event.getData().get(
								EventDispatcherEvent.EventDispatcherDataTag.ID);
						Object dto = event
								.getData()
								.get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
						// A selection whose ID is null, such as a cleared selection, falls back to
						// the placeholder owner; any other id becomes the new lastOwner, so a
						// later grid rebuild keeps it.
						if (id == null) {
							lastOwner = "xxx"; // don't show anything
							f = new Compare.Equal("headEntry.id",lastOwner);
						} else {
							lastOwner = id;
							f = new Compare.Equal("headEntry.id",lastOwner);
						}
						if(grid != null) {
							grid.setContainerOwnerFilter(f);
						}				
					}
				}
				break;
			}
			// These three commands share one path: an event about BID_FlagType from another sender
			// refreshes the grid, unless the grid's isSelected returns true for that command.
			case REFRESH:
			case SAVE:
			case DELETE:
				if (!event
						.getSender()
						.equals("net.pelnono.app.bdi.ex.model.tables.FlagTypesTable")) {
					if (topic
							.equals("net.pelnono.app.bdi.ex.model.entities.BID_FlagType")) {
						if(grid != null) {
							if(!grid.isSelected(event.getCommand())) {
								// refresh container
								grid.refreshData();
							}
						}
					}
				}
				break;
			case ACTION: {
				// action handling of table/report/trigger event 
				if (toolbarUUID.equals(topic)) {
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
						if (id instanceof TableActionEnum) {
							TableActionEnum enumId = (TableActionEnum) id;
							switch (enumId) {
							case EXPORT_EXCEL: {
								for(CellSetFilterTable table: tables) {
									ExcelExport excelExport = new ExcelExport(table, themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
									excelExport.export();
								}
								break;
							}
							case EXPORT_CSV: {
								for(CellSetFilterTable table: tables) {
									CsvExport csvExport = new CsvExport(table, themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();
								}
								break;
							}
							case EXPORT_PDF: {		
								for(CellSetFilterTable table: tables) {
									PdfExport pdfExport = new PdfExport(table, themeResourceService);
									pdfExport.excludeCollapsedColumns();
									pdfExport.setReportTitle(layoutManager.getCaption());
									pdfExport.export();      	  
								}
								break;
							}
							case DOWNLOAD_REPORT: {
								// Only one download dialog may be open at a time; a second request
								// returns at once while pdfRenderWindow is still set.
								if(pdfRenderWindow != null){
									// another report is still getting rendered
									return;
								}
								final String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
								final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
								pdfRenderWindow = new Window();
								pdfRenderWindow.addCloseListener(new Window.CloseListener() {
									@Override
									public void windowClose(Window.CloseEvent closeEvent) {
										pdfRenderWindow = null;
									}
								});
								// The button starts disabled and is enabled only after the PDF is
								// ready; its label ends with the report name plus ".pdf", e.g.
								// report "R" gives "... R.pdf".
								final Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file") + " " + reportName + ".pdf");
								final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
								final ProgressBar progressBar = new ProgressBar();
								progressBar.setIndeterminate(true);
								// The current UI is captured here because the worker thread below
								// has no current UI of its own, and every change to components
								// from that thread goes through ui.access.
								final UI ui = UI.getCurrent();
								// burst strategy to encapsulate reportgeneration in thread
								Runnable r = new Runnable(){
									public void run() {
										try {
											VerticalLayout vl = new VerticalLayout();
											RuntimeBaseReport newInstance = registration.instantiateReport(vl,eclipseContext,getApplication(), dslMetadataService,themeResourceService, user);
											boolean resetIdFilters = newInstance.resetIdFilters();
											if(!resetIdFilters){
												ui.access(new Runnable() {
													@Override
													public void run() {
														// no ids in context
														if(pdfRenderWindow != null && pdfRenderWindow.isClosable()){
															pdfRenderWindow.close();
														}	
														org.eclipse.osbp.utils.vaadin.OurNotification.show("preparing for download failed", 
																"preparing report for download failed", 
																org.eclipse.osbp.utils.vaadin.OurNotification.Type.WARNING_MESSAGE, reportName);
													}
												});
												return;
											}
											// getPDF gets ByteArrayInputStream
											FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance, reportName + "_" + System.currentTimeMillis()+".pdf"){
												@Override
												public DownloadStream getStream(){
													DownloadStream ds =new DownloadStream(is,getMIMEType(),getFilename());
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
								// The dialog holds two rows, progress and label above the download
								// and Close buttons. It is shown and centred before the worker
								// thread starts, so the user sees progress right away.
								downloadButton.setEnabled(false);
								Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
								// Stops a worker that is still rendering. The window closes in the
								// finally block, so it closes even when the stop raises
								// ThreadDeath, which is logged and rethrown.
								closeButton.addClickListener(new Button.ClickListener() {
									@SuppressWarnings("deprecation")
									@Override
									public void buttonClick(Button.ClickEvent event) {
										try{
											if(reportPDFRendererThread != null && reportPDFRendererThread.isAlive()){
												reportPDFRendererThread.stop();
											}
										}catch(ThreadDeath e){
											log.info("ThreadDeath exception caught");
											throw e;
										} finally {
											// let busy indicator vanish and cancel intensive thread
											pdfRenderWindow.close();
										}
									}
								});
								HorizontalLayout hl1 = new HorizontalLayout();
								hl1.setMargin(true);
								hl1.addComponent(progressBar);
								hl1.addComponent(progressLabel);
								hl1.setSpacing(true);
								HorizontalLayout hl2 =  new HorizontalLayout();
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
								reportPDFRendererThread = new Thread(r);
								reportPDFRendererThread.start();
								org.eclipse.osbp.utils.vaadin.OurNotification.show("preparing for download", 
										"preparing report for download", 
										org.eclipse.osbp.utils.vaadin.OurNotification.Type.TRAY_NOTIFICATION, reportName);
								break;
							}
							default:
								break;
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
	}
	/**
	 * Shared between the render thread, which sets it, and the stream resource, which reads it
	 * when the download is served.
	 */
	private ByteArrayInputStream is = null;

	/**
	 * Accessors for lastRefresh, which starts at 0; nothing in this class updates it except
	 * setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
