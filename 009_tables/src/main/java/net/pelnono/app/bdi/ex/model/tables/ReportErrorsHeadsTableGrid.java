/*
 * A view that shows a grid of report error heads, limited to the items of the interchange head
 * selected elsewhere, and that answers toolbar export and report download actions. Services are
 * injected into fields; activate registers the view for locale changes and dispatcher events, and
 * deactivate removes both registrations. createView builds the layout manager, filter decorator,
 * lookup map and toolbar, and createComponents puts a grid from createDtoGrid into the data area
 * in place of any earlier one. receiveEvent runs under one lock object: SELECT events update the
 * owner filter, REFRESH, SAVE and DELETE from other senders reload the grid, and ACTION events run
 * exports or render a PDF on a background thread. lastOwner is shared by createDtoGrid and
 * receiveEvent, so a rebuilt grid keeps the last owner filter.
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

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.ReportErrorsHeadsTableToolbarToolbar;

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
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.report.runtime.IReportRegistration;
import org.eclipse.osbp.xtext.report.runtime.ReportRegistrationServiceBinder;
import org.eclipse.osbp.xtext.report.runtime.RuntimeBaseReport;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"serial", "restriction"})
public class ReportErrorsHeadsTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver, IE4Table {

	// The logger name carries a "tables." prefix; the only call that uses it is in the download
	// window's close handler.
	private static Logger log = LoggerFactory.getLogger("tables."+ReportErrorsHeadsTableGrid.class.getName());
	
	
	// Set at the end of createView; until then localeChanged does nothing, because the decorator,
	// lookup map and layout manager it touches do not exist yet.
	private boolean			     	initDone		 = false;
	private boolean					isSelected		 = false;

	private VerticalLayout			parent;
	private UI						parentUi;
	
	@Inject
	private org.eclipse.e4.core.contexts.IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	// Created empty in createView and only handed out by getCoordinateSystem.
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	
	// Read and written only through the protected getter and setter at the end of the class.
	private long lastRefresh = 0l; 
	// Id of the selected interchange head that the owner filter compares against. It outlives grid
	// rebuilds, so createDtoGrid can reuse it.
	private Object lastOwner;
	// Lock object that makes receiveEvent handle one event at a time.
	private Object eventSynchronizer = new Object();
	
	@Inject
	private IGridSourceFacade gridSourceService;
	
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	// Built by createDtoGrid and null before that, which is why setFocus and receiveEvent check it
	// before use.
	private SingleInfoGridComponent grid;
	
	// Component currently shown in the data area, kept so createComponents can remove it before
	// adding a new one.
	private Component		dataComponent;

	private boolean mustRefresh = false;
	// Created empty in createView; localeChanged passes each new locale to every entry.
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	// Created empty in createView; each export action loops over it, so with no entries an export
	// does nothing.
	private ArrayList<org.eclipse.osbp.xtext.table.common.CellSetFilterTable> resultTables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;

	private org.eclipse.osbp.xtext.table.common.TableFilterDecorator tableFilterDecorator;
	// PDF stream that the renderer thread fills and the download resource's getStream reads. It is
	// shared by every download this view starts.
	private ByteArrayInputStream is = null;
	// Random id handed to the toolbar; an ACTION event whose topic equals it counts as a click on
	// this view's toolbar.
	private String toolbarUUID;
	private ReportErrorsHeadsTableToolbarToolbar toolbarClass;
	private Thread reportPDFRendererThread;
	// Non-null while a download window is open; a second DOWNLOAD_REPORT returns early until the
	// window's close listener sets it back to null.
	private com.vaadin.ui.Window pdfRenderWindow;
	
	
	
	
	// Injected fields are filled only after the constructor returns, so the constructor just
	// passes its arguments to the superclass.
	@Inject
	public ReportErrorsHeadsTableGrid(VerticalLayout parent, org.eclipse.e4.core.contexts.IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean doResultCube) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	// Does nothing until a grid has been built.
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// The view is set up first, so later locale and dispatcher callbacks can rely on it.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);

	}
	
	@PreDestroy
	public void deactivate() {
		// Undoes activate in reverse order, removing both registrations before the view is torn
		// down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view in its context under IE4Table, so code that resolves that type from
		// the context gets this instance.
		getContext().set(IE4Table.class, this);
		resultTables = new ArrayList<org.eclipse.osbp.xtext.table.common.CellSetFilterTable>();
		tableFilterDecorator = new org.eclipse.osbp.xtext.table.common.TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
        this.parent = parent;
        coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// A new id for each view instance keeps two open copies of this view from reacting to each
		// other's toolbar clicks.
		this.toolbarUUID = java.util.UUID.randomUUID().toString();
		this.toolbarClass = new ReportErrorsHeadsTableToolbarToolbar();
		this.toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

		// Set last, so localeChanged acts only once every field above exists.
		initDone = true;
	}

	@Override
	public void createComponents() {
		// Removing the old component first means repeated calls leave just one data component in
		// the data area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 gives the grid all the spare space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}
	
	public void setEnableManualInput(boolean enable) {
		
	}
	
	@Override
	public void setInput(Object inputObject) {
	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	
	// Builds a child context holding the locale, grid source id, selection events, optional input
	// data and owner filter, then creates the grid from it by injection. These keys stay in the
	// child context, so the view's own context does not change.
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext
				.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId",
				"net.pelnono.app.bdi.ex.model.tables.ReportErrorsHeadsTableGrid");
		// Maps each entity id topic to a ready SELECT event; a LinkedHashMap keeps the three
		// topics in the order they are added.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = null;
		
			
		// Each event names this table as sender, the same string receiveEvent checks so that it
		// ignores events from this table.
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.ReportErrorsHeadsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
			
			
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.ReportErrorsHeadsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
			
			
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorItem.id", "net.pelnono.app.bdi.ex.model.tables.ReportErrorsHeadsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorItem.id", evnt);
			
			
		childContext.set("selectionEvnt", selectionEvntList);
			
		// Task input data goes to the grid only when the task's operative DTO type matches this
		// grid's DTO type.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_ReportErrorHeadDto"
				.equals(this.getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", this.getTaskInitialOperativeDtos());
		}
		
				
			// placeholder owner until a head entry has been selected
			if (this.lastOwner==null) {
				this.lastOwner = "xxx";
			}
			// The grid starts with an owner filter on headEntry.id equal to lastOwner, so a grid
			// rebuilt after a selection still shows only that head's items.
			childContext.set("ownerFilter",
					new Compare.Equal("headEntry.id", this.lastOwner));
			
			grid = (SingleInfoGridComponent) ContextInjectionFactory.make(
					org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent.class,
					childContext);
			return grid;
	}
	
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			this.tableFilterDecorator.setLocale(locale);
			for (org.eclipse.osbp.xtext.table.common.CellSetFilterTable table : resultTables) {
				table.setLocale(locale);
			}
			for (String lookupKey : attributeLookupMap.keySet()) {
				attributeLookupMap.get(lookupKey).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ReportErrorsHeadsTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// events are handled synchronized
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// Nothing is done for SELECT unless this view's context has a perspective.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// Events bound to a different perspective are dropped.
					if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) {
						return;
					}
					if ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null) {
						// Only events that carry an ID and were not sent by this table itself are
						// handled.
						if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)
								&& !event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ReportErrorsHeadsTable")) {
							if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
								Compare.Equal f;
								Object obj = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
								Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
								
								
								// The assignment updates lastOwner and builds the filter in one
								// step. With ID 42, lastOwner becomes 42 and the filter matches
								// headEntry.id equal to 42; with a null ID, lastOwner goes back to
								// the fixed default value.
								f = new Compare.Equal("headEntry.id", obj == null ? (this.lastOwner = "xxx") : (this.lastOwner = obj));
								if (this.grid != null) {
									grid.setContainerOwnerFilter(f);
								}
								
								// Returning here skips the break, since the event is fully
								// handled.
								return;
							}
						}
					}
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ReportErrorsHeadsTable")) {
					// events sent by this table itself are ignored
				} else if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead")) {
					if (this.grid != null) {
						// The grid reloads only when grid.isSelected returns false for the
						// incoming command.
						if (!grid.isSelected(event.getCommand())) {
							this.grid.refreshData();
						}
					}
				}
				break;
			case ACTION:
				// Only button events from this view's own toolbar are acted on.
				if (this.toolbarUUID.equals(topic)) {
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
						Object buttonId = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
						if (buttonId instanceof org.eclipse.osbp.xtext.action.TableActionEnum) {
							org.eclipse.osbp.xtext.action.TableActionEnum enumId = (org.eclipse.osbp.xtext.action.TableActionEnum) buttonId;
							switch (enumId) {
							case EXPORT_EXCEL:
								// One file is exported per result table, without collapsed columns
								// and with the view caption as title.
								for (org.eclipse.osbp.xtext.table.common.CellSetFilterTable table : resultTables) {
									org.eclipse.osbp.xtext.table.common.export.ExcelExport excelExport = new  org.eclipse.osbp.xtext.table.common.export.ExcelExport(table, themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
									excelExport.export();
								}
								break;
							case EXPORT_CSV:
								for (org.eclipse.osbp.xtext.table.common.CellSetFilterTable table : resultTables) {
									org.eclipse.osbp.xtext.table.common.export.CsvExport csvExport = new  org.eclipse.osbp.xtext.table.common.export.CsvExport(table, themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();
								}
								break;
							case EXPORT_PDF:
								for (org.eclipse.osbp.xtext.table.common.CellSetFilterTable table : resultTables) {
									org.eclipse.osbp.xtext.table.common.export.PdfExport pdfExport = new  org.eclipse.osbp.xtext.table.common.export.PdfExport(table, themeResourceService);
									pdfExport.excludeCollapsedColumns();
									pdfExport.setReportTitle(layoutManager.getCaption());
									pdfExport.export();
								}
								break;
							case DOWNLOAD_REPORT:
								// Only one download window can be open at a time.
								if (pdfRenderWindow != null) {
									return;
								}
								String reportName = (String)event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
								// The report to render is found by the name sent in the event's
								// STRING data.
								final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
								pdfRenderWindow = new Window();
								// allow a new download window once this one is closed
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
								// UI.getCurrent is bound to the request thread, so the UI is
								// captured here for the worker thread's ui.access calls.
								final UI ui = UI.getCurrent();
								// Runs on the worker thread: it creates the report, asks it to
								// reset its id filters, renders the PDF and then hands the results
								// to the UI.
								Runnable r = new Runnable() {
									@Override
									public void run() {
										try {
											VerticalLayout vl = new VerticalLayout();
											RuntimeBaseReport newInstance = registration.instantiateReport(
													vl,
													eclipseContext, 
													getApplication(), 
													dslMetadataService, 
													themeResourceService, 
													user);
											// If the reset fails, the window is closed and a
											// warning is shown, both inside ui.access, and no PDF
											// is rendered.
											if (!newInstance.resetIdFilters()) {
												ui.access(new Runnable() {
													@Override
													public void run() {
														if (pdfRenderWindow != null && pdfRenderWindow.isClosable()) {
															pdfRenderWindow.close();
														}
														OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
													}
												});
												return;
											}
											// The current time in milliseconds goes into the file
											// name, so report X downloads as something like
											// X_<millis>.pdf and each download gets its own name.
											FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance, reportName + "_" + System.currentTimeMillis() + ".pdf")	{
												@Override
												public DownloadStream getStream() {
													// The stream handed out is whatever the is field
													// holds when the download is requested.
													DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
													ds.setBufferSize(getBufferSize());
													ds.setCacheTime(getCacheTime());
													return ds;
												}
											});
											is = newInstance.getPDF();
											// Components are changed from the worker thread, so
											// the download link, label, button and progress bar
											// are updated inside ui.access.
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
												if (is!=null) {
													is.close();
												}
											} catch (Exception e) {
												// ignore
											}
										}
									}
								};
								// The download button stays disabled until the worker thread
								// enables it after rendering.
								downloadButton.setEnabled(false);
								Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
										
								// Stops the renderer thread if it is still alive and closes the
								// window in finally, so the window closes even when stopping
								// throws.
								closeButton.addClickListener(new Button.ClickListener()
								{
									@Override
									public void buttonClick(Button.ClickEvent event) {
										try {
											if (reportPDFRendererThread!=null && reportPDFRendererThread.isAlive()) {
												reportPDFRendererThread.stop();
											}
										} catch (ThreadDeath e) {
											log.info("ThreadDeath exception caught");
											// ThreadDeath is thrown again after logging rather
											// than being swallowed.
											throw e;
										} finally {
											pdfRenderWindow.close();
										}
									}
								});

								// Progress bar and label go in the top row, download and close
								// buttons in the bottom row.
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
								// The thread starts only after the window is shown, so its
								// ui.access calls find the window's components attached.
								reportPDFRendererThread = new Thread(r);
								reportPDFRendererThread.start();
								OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
								// Returns instead of breaking, since nothing after the switch
								// applies.
								return;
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

	// Holds a timestamp that this class itself never reads or writes except through this getter
	// and the setter below.
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
