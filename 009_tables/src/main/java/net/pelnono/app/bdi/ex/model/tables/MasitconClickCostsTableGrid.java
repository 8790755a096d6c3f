/*
 * Shows a single info grid of click-cost entries in an Eclipse e4 view built with Vaadin, and
 * keeps it in step with events from the event dispatcher. activate registers the view as locale
 * listener and event receiver, and deactivate removes both. createView builds the layout, the
 * filter decorator and a toolbar tied to a random id. createComponents puts the grid built by
 * createDtoGrid into the data area. receiveEvent handles one event at a time: it reloads the grid
 * for changes made by other senders, narrows it to the chosen head record on selection, and runs
 * this toolbar's export and report-download actions. The field lastOwner is shared by
 * createDtoGrid and receiveEvent, so a rebuilt grid keeps the last owner filter.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
import com.vaadin.ui.Button.ClickEvent;
import com.vaadin.ui.Button.ClickListener;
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

import net.pelnono.app.bdi.ex.model.actions.MasitconClickCostsTableToolbarToolbar;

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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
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
import org.eclipse.osbp.utils.vaadin.OurNotification.Type;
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
 * Acts as the view for the grid, listens for user locale changes, receives dispatcher events, and
 * makes itself available to others as an IE4Table.
 */
@SuppressWarnings("unused")
public class MasitconClickCostsTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is the class name with a "tables." prefix. Its only use here is the log line
	 * in the report window's close handler.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + MasitconClickCostsTableGrid.class.getName());
	/**
	 * Set only at the very end of createView. Until then, localeChanged does nothing, because the
	 * decorator, the tables list and the lookup map are still null.
	 */
	private boolean initDone = false;
	private boolean isSelected;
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
	 * Holds the id of the head record that owns the rows shown, compared with "headEntry.id" in
	 * the owner filter. It is written by SELECT events and read by createDtoGrid.
	 */
	private Object lastOwner;
	/**
	 * Lock for receiveEvent, so that two dispatcher events never change the filter or start
	 * downloads at the same time.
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
	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every export action loops over each table in this list, writing one export per table.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * Holds the PDF stream of the report being prepared. The renderer thread sets it and later
	 * closes it, and the download resource's getStream serves it.
	 */
	private ByteArrayInputStream is = null;
	/**
	 * Random id given to the toolbar. receiveEvent treats an ACTION event as coming from this
	 * view's toolbar only when its topic equals this id.
	 */
	private String toolbarUUID;
	private MasitconClickCostsTableToolbarToolbar toolbarClass;
	private Thread reportPDFRendererThread;
	/**
	 * Not null while a report download window is open. The DOWNLOAD_REPORT action does nothing
	 * until the window's close listener sets it back to null.
	 */
	private Window pdfRenderWindow;

	/**
	 * Injected by e4 and passed on to the hybrid base view.
	 */
	@Inject
	public MasitconClickCostsTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}



	/**
	 * Returns the {@link DerivedCellSet} of this table; this grid creates none, so the result is always null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		DerivedCellSet cellSet = null;
		operativeDtoContainer = null;
		if (cellSet!=null) {
			operativeDtoContainer=cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
	/*
	 * set initial focus for view.
	 */
	@Focus
	public void setFocus() {
		// createView runs before the grid is built, so focus is skipped if it arrives first.
		if(grid != null) {
			grid.focus();
		} 
	}

	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Unregisters before destroyView, so that neither the user nor the dispatcher keeps
		// calling into a view that is being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view under IE4Table in its own context, so code that looks up IE4Table
		// there gets this instance.
		getContext().set(IE4Table.class, this);
		this.tables = new ArrayList<CellSetFilterTable>();
		// Uses the user's locale at build time. Later changes reach the decorator through
		// localeChanged.
		this.tableFilterDecorator = new TableFilterDecorator(this.dslMetadataService, this.user.getLocale());
		this.tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		this.layoutManager = new ViewLayoutManager();
		this.layoutManager.init(parent);
		this.parent = parent;
		this.coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Each view instance gets its own id. With two open instances, each one reacts only to the
		// buttons of its own toolbar.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new MasitconClickCostsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

		// Set last, so that localeChanged only works on fields that have been fully created.
		this.initDone = true;
	}
	
	@Override
	public void createComponents() {
		// Removes the earlier grid first, so that repeated calls replace it instead of stacking
		// grids in the data area.
		if (this.dataComponent != null) {
			layoutManager.getDataArea().removeComponent(this.dataComponent);
			this.dataComponent = null;
		}
		// adding the grid
		
		this.dataComponent = createDtoGrid();
		this.dataComponent.setSizeFull();
		this.dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(this.dataComponent);
		// An expand ratio of 1 lets the grid take all the free space in the data area.
		this.layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1);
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
		// IEclipseContext.get returns null when no session has been set in the context chain.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {
		// The grid's settings go into a child context, so keys such as "gridSourceId" or
		// "ownerFilter" do not leak into the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		// the grid fqn identifies the grid for the grid source service.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsTableGrid");

		// build the EventDispatcherEvents for every level
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// May be null. The selection events built below carry whatever value comes back.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;
		// One SELECT event per id attribute, keyed by that attribute. The grid gets the whole map
		// as "selectionEvnt".
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);

		childContext.set("selectionEvnt", selectionEvntList);

		// the start operative dto is available
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_MasitconClickCostEntryDto".equals(getTaskOperativeDtoFqn())) {
			// input data is set
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// If no owner has been chosen yet, "xxx" is used as the owner id, so the grid always gets
		// an owner filter on headEntry.id.
		if (lastOwner == null) {
			lastOwner = "xxx";
		}
		Filter ownerFilter = new Compare.Equal("headEntry.id", lastOwner);
		childContext.set("ownerFilter", ownerFilter);

		// create the grid
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		
		return grid;
	}
	
	@Override
	public void localeChanged(Locale locale) {
		// Locale events that come before createView has finished are dropped.
		if (initDone) {
			this.tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : this.tables) {
				table.setLocale(locale);
			}
			for (String key : this.attributeLookupMap.keySet()) {
				this.attributeLookupMap.get(key).setLocale(locale);
			}
			if (this.dataSourceContainer != null) {
				this.dataSourceContainer.setLocale(locale);
			}
			
			// The caption key is translated with the language tag; for example, a German locale
			// passes "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "MasitconClickCostsTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// only one event is handled at a time
		synchronized (eventSynchronizer) {
			
			String topic = event.getTopic();

			switch (event.getCommand()) {
		case REFRESH:
		case SAVE:
		case DELETE:
			// Changes sent under this table's own name are ignored. Other senders trigger a reload
			// only for the click-cost entry topic.
			if (!(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsTable"))) {
				if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry")	) {
					if(grid != null) {
						// The reload is skipped when grid.isSelected returns true for the event's
						// command.
						if (!grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
			}
			break;
		case SELECT:
			
			// only allow selections from perspective we live in
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			// Without a perspective in the view's context, selections are ignored altogether.
			if (perspective != null) {
				MPart currPart = ((MPart) eclipseContext.getActive(MPart.class));
				
				// Read from the transient data of the active part. A null list means any sender is
				// accepted.
				ArrayList<String> allowedSenderParts = (ArrayList<String>) currPart.getTransientData().get("accepted_senders");
				
				// Drops the event when it names a perspective other than this view's, or when an
				// accepted-senders list exists without the sender. For example, with the list
				// ["A"], an event from "B" returns here.
				if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
						|| ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null)) {
					return;
				}
			
					// Only selections that carry an ID entry can change the owner filter.
					if (event.getData().containsKey(EventDispatcherDataTag.ID) ) {
							// Selection coming from a Head model ( i.e. a domain passed with relation )
							if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsTable")) {
								if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
									Filter f = null;
									Object id = event.getData().get(EventDispatcherDataTag.ID);
									Object dto = event.getData().get(EventDispatcherDataTag.DTO);

									// A null id means deselection, which sets the owner back to
									// the same "xxx" value that createDtoGrid uses.
									if (id == null) {
										// we have deselect
										lastOwner = "xxx";
										f = new Compare.Equal("headEntry.id", lastOwner);
									} else {
										// Storing the id lets a later createDtoGrid build its
										// owner filter from this selection.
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
			break;

		case ACTION:
			if (toolbarUUID.equals(topic)) {
				if (event.getData().containsKey(EventDispatcherDataTag.BUTTON_ID)) {
					Object id = event.getData().get(EventDispatcherDataTag.BUTTON_ID);
					// Button ids that are not TableActionEnum values are ignored.
					if (id instanceof TableActionEnum) {
						TableActionEnum enumId = (TableActionEnum) id;
						switch (enumId) {
						
							case EXPORT_EXCEL: 
								for (CellSetFilterTable table : tables) {
									// Each export leaves out collapsed columns and uses the layout
									// caption as its title. The CSV and PDF branches follow the
									// same steps.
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
								// Only one report download window can be open at a time.
								if (pdfRenderWindow != null) {
									break;
								}
								// The report name from the event is used both to look up the
								// registration and to name the file.
								String reportName = (String) event.getData().get(EventDispatcherDataTag.STRING);
								IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
								this.pdfRenderWindow = new Window();
								// allow a new report download once this window is closed
								this.pdfRenderWindow.addCloseListener(closeEvent -> pdfRenderWindow = null);
								
								final Button downloadButton = new Button(this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "download file") + " " +  reportName +".pdf");
								final Label progressLabel = new Label( this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "generating") + "...");
								ProgressBar progressBar = new ProgressBar();
								progressBar.setIndeterminate(true);
								
								// UI.getCurrent works only on the request thread, so the UI is
								// captured here and the background thread changes components
								// through renderUi.access.
								final UI renderUi = UI.getCurrent();
								Runnable r = new Runnable() {
									@Override
									public void run() {
										try {
											VerticalLayout vl = new VerticalLayout();
											// The report is built on the background thread, so the
											// request that opened the window is not held up by it.
											RuntimeBaseReport newInstance = registration.instantiateReport(vl, 
													eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
											// When resetIdFilters returns false, the window is
											// closed if it can be, a warning names the report, and
											// the thread stops there.
											if (!newInstance.resetIdFilters()) {
												renderUi.access(() -> {
												if (MasitconClickCostsTableGrid.this.pdfRenderWindow !=null && MasitconClickCostsTableGrid.this.pdfRenderWindow.isClosable()) {
													MasitconClickCostsTableGrid.this.pdfRenderWindow.close();
												}
												OurNotification.show("preparing for download failed", "preparing report for download failed", Type.WARNING_MESSAGE, new String[] { reportName });
												});
												return;
											}
											// The file name adds the current time in milliseconds,
											// giving "<reportName>_<millis>.pdf".
											FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance, reportName + "_" + System.currentTimeMillis() +".pdf") {
													@Override
											        public DownloadStream getStream() {
											            // Overridden so the download serves the stream in
											            // the field is, rather than opening the StreamSource
											            // given to the resource.
											            DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
											            ds.setBufferSize(getBufferSize());
											            ds.setCacheTime(getCacheTime());
											            return ds;
											        }
											});
											// Extending the button changes a component, so it goes
											// through renderUi.access from this thread.
											renderUi.access(() -> fileDownloader.extend(downloadButton));
											is = newInstance.getPDF();
											// Once the PDF is set, the label reads ready, the
											// download button is enabled and the progress bar is
											// hidden.
											renderUi.access(() -> {
											progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
											downloadButton.setEnabled(true);
											progressBar.setVisible(false);
											});
										} finally {
											// Runs on every exit from the thread, including the
											// early return; exceptions raised while closing are
											// discarded.
											try {
												if (is != null) {
													MasitconClickCostsTableGrid.this.is.close();
												}
											} catch (Exception e) {
											}											
										}
									}
								};
								// The button stays disabled until the renderer thread enables it
								// after the PDF exists.
								downloadButton.setEnabled(false);
								Button closeButton = new Button(this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "Close"));
								closeButton.addClickListener(new ClickListener() {
									
									@Override
									public void buttonClick(ClickEvent event) {
										try {
											// If the renderer is still running, it is stopped. The
											// finally block closes the window whether or not
											// stopping throws, and a ThreadDeath is logged and
											// rethrown.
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
								// The window is shown before the thread starts, so the user sees
								// the progress bar at once.
								UI.getCurrent().addWindow(pdfRenderWindow);
								pdfRenderWindow.center();
								pdfRenderWindow.bringToFront();
								
								// The thread is stored in a field so that the close button can
								// stop it.
								reportPDFRendererThread = new Thread(r);
								reportPDFRendererThread.start();
								OurNotification.show("preparing for download", "preparing report for download",Type.TRAY_NOTIFICATION, new String[] { reportName });
								break;
								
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
	 * Accessors for lastRefresh; the code shown here neither sets nor reads it in any other way.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
