/*
 * Shows an info grid inside a layout manager's data area and reacts to event-dispatcher events for
 * that grid. After injection, activate registers the view for locale changes and dispatcher
 * events, and deactivate undoes this. createView sets up the layout, filter decorator and a
 * toolbar keyed by a random UUID. createComponents swaps in a fresh grid built by createDtoGrid
 * from a child context that holds the locale, the selection events, optional initial data and an
 * owner filter. receiveEvent serializes all event handling: it retargets the owner filter on head
 * selections, refreshes the grid on entity changes, and runs toolbar exports or a background
 * report download.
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

import net.pelnono.app.bdi.ex.model.actions.SupplierProductsOrderableTableToolbarToolbar;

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
 * The class <code>SupplierProductsOrderableTableGrid</code> implements a view showing an info grid.
 * 
 */
@SuppressWarnings("all")
public class SupplierProductsOrderableTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * Static and shared by every instance of the view; the "tables." prefix groups it with other
	 * table loggers, and it is used here only when the close button catches ThreadDeath.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + SupplierProductsOrderableTableGrid.class.getName());

	// flag to mark if create components is complete
	private boolean initDone = false;
	
	// flag to mark if view is selected
	private boolean isSelected = false;

	// parent layout
	private VerticalLayout parent;
	private UI parentUi;

	// eclipse context
	@Inject
	private IEclipseContext eclipseContext;
	
	// user
	@Inject
	private IUser user;
	
	// eventdispatcher 
	@Inject
	private IEventDispatcher eventDispatcher;

	// this views layout manager
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Created in createView; it supplies the data area, caption and label, so localeChanged,
	 * createComponents and the exports all need createView to have run first.
	 */
	private IViewLayoutManager layoutManager;
	// metadata service
	@Inject
	private IDSLMetadataService dslMetadataService;

	// blob service for blob field representation
	@Inject 
	private IBlobService blobService;
	
	// bookkeeping for refresh
	private long lastRefresh = 0;
	/**
	 * Owner key for the grid's filter on headEntry.id; it is set by SELECT events for
	 * OSInterchangeHead and read again whenever createDtoGrid builds a new grid.
	 */
	private Object lastOwner;

	// synchronizer
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Null until createDtoGrid runs, which is why setFocus and receiveEvent check it before use.
	 */
	private SingleInfoGridComponent grid;

	// the component placed in the data area
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Lookups keyed by attribute name, relocalized one by one in localeChanged.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Tables that localeChanged relocalizes and that the Excel, CSV and PDF actions export one by
	 * one.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Built with the user's locale in createView and relocalized in localeChanged.
	 */
	private TableFilterDecorator tableFilterDecorator;

	// stream of the rendered report pdf
	private ByteArrayInputStream pdfStream = null;

	// toolbar
	private String toolbarUUID;
	/**
	 * Toolbar whose button events carry toolbarUUID as topic; only ACTION events with that topic
	 * are handled.
	 */
	private SupplierProductsOrderableTableToolbarToolbar toolbarClass;

	// report download
	private Thread reportPDFRendererThread;
	/**
	 * Non-null while a report download window is open; a second DOWNLOAD_REPORT is refused until
	 * the close listener clears it.
	 */
	private Window pdfRenderWindow;

	/**
	 * The component's constructor.
	 * 
	 */
	@Inject
	public SupplierProductsOrderableTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Get the coordinateSystem from this tableViews layoutmanager
	 * 
	 * @return
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		// Returns the live list held by the view, not a copy; it is null until createView runs.
		return coordinateSystem;
	}
	
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so the operative container only ever comes from the cell set being
		// returned.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focus goes to the grid only once createDtoGrid has built it.
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// Base view setup runs before registering, so no locale or dispatcher callback arrives
		// before the view exists.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Unregisters before destroyView so no event or locale callback reaches a torn-down view.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Create the view.
	 * 
	 * @param parent the parent layout
	 */
	public void createView(VerticalLayout parent) {
		// Registers this view under IE4Table in its context so components that look that type up
		// find this instance.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes wait 500 milliseconds before being applied.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// create the toolbar
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new SupplierProductsOrderableTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		// Set last, so localeChanged acts only once every field above exists.
		initDone = true;
	}

	/**
	 * Create the components and replace the previous data component.
	 */
	public void createComponents() {
		if (dataComponent != null) {
			// The old grid is removed first so repeated calls replace the data component instead
			// of stacking grids.
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take all remaining height of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}
	
	/**
	 * Return the session.
	 * 
	 * @return the session
	 */
	public ISession getSession() {
		// Looked up on each call, so it follows whatever session the context holds at that moment.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {
		// create a new context for the info grid component 
		IEclipseContext childContext = eclipseContext.createChild();
		// tell who we are
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierProductsOrderableTableGrid");
		
		// setup selection events
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();

		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;
		// Each selection event carries the current perspective, the SELECT command, the id topic
		// and this table as sender.
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductsOrderableTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductsOrderableTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		
		
		// compute initial input
		if("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductOrderableDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		
		// setup simple master/detail - owner binding - for e.g. grids under tabsheets
		if (lastOwner == null) {
			// With no owner selected yet, a fixed string takes the owner's place so the filter
			// below always has a value.
			lastOwner = "xxx";
		}
		// Example: after a SELECT event with id 42, lastOwner is 42, so a grid built here shows
		// only rows whose headEntry.id equals 42.
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		
		// create info grid component
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}
	
	/**
	 * Do the locale change stuff.
	 * 
	 * @param locale the locale
	 */
	public void localeChanged(Locale locale) {
		// Skipped until createView has finished, since the decorator, maps and layout manager are
		// created there.
		if(initDone) {
			tableFilterDecorator.setLocale(locale);
	
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);		
			}
			for (String key : attributeLookupMap.keySet() ) {
				attributeLookupMap.get(key).setLocale(locale);
			}			
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);				
			}
	
			// The caption is retranslated with the locale's language tag, e.g. Locale.GERMANY
			// gives "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SupplierProductsOrderableTable"));
		}
	}

	/**
	 * Receive events.
	 * 
	 * @param event the event
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		// One lock per view serializes event handling, so updates to lastOwner, grid and
		// pdfRenderWindow do not interleave.
		synchronized (eventSynchronizer) {
			Compare.Equal oFilter; 

			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {

					// Accepted senders come from the transient data of the currently active part;
					// a missing list lets any sender through.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");

					// filter events of other perspectives and of senders that are not accepted
					if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) || 
						((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null)
					) {
						break;
					}
					
					// Without an ID entry there is nothing to select, so the event is ignored.
					if (!event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
						break;
					}
					
					// Events sent by this table itself are ignored, so its own selections do not
					// come back to it.
					if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierProductsOrderableTable")) {
						break;
					}
					// Only head selections change the owner; a null id falls back to the same
					// fixed string used in createDtoGrid.
					if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
						Filter f = null;

						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
						Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
						if (id == null) {
							lastOwner = "xxx";
							oFilter = new Compare.Equal("headEntry.id", lastOwner);
						} else {
							lastOwner = id;
							oFilter = new Compare.Equal("headEntry.id", lastOwner);
						}
						// Without a grid only lastOwner changes, and createDtoGrid picks it up
						// when the grid is built.
						if (grid != null) {
							grid.setContainerOwnerFilter(oFilter);
						}
					} 
				}
				break;
				
			case DELETE:
			case SAVE:
			case REFRESH:
				// Only changes to BID_SupplierProductOrderable from other senders trigger a
				// refresh.
				if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierProductsOrderableTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable")) {
					if(grid != null) {
						// The refresh is skipped when the grid's isSelected returns true for this
						// command.
						if (!grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			case ACTION:
				// Button events are handled only from this view's own toolbar and only when a
				// button id is present.
				if (toolbarUUID.equals(topic)
						&& event.getData()
						.containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
					Object id = event
							.getData()
							.get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					// Ids that are not TableActionEnum values are ignored.
					if (id instanceof TableActionEnum) {
						TableActionEnum enumId = (TableActionEnum) id;
						switch (enumId) {
						case EXPORT_EXCEL: {
							for (CellSetFilterTable table : tables) {
								// Each table is exported without collapsed columns, titled with
								// the layout's caption.
								ExcelExport excelExport = new ExcelExport(table, themeResourceService);
								excelExport.excludeCollapsedColumns();
								excelExport.setReportTitle(layoutManager.getCaption());
								excelExport.export();
							}
							break;
						}
						case EXPORT_CSV: {
							for (CellSetFilterTable table : tables) {
								// Same steps as the Excel export, writing CSV instead.
								CsvExport csvExport = new CsvExport(table, themeResourceService);
								csvExport.excludeCollapsedColumns();
								csvExport.setReportTitle(layoutManager.getCaption());
								csvExport.export();
							}
							break;
						}
					case EXPORT_PDF: {
						for (CellSetFilterTable table : tables) {
							// Same steps as the Excel export, writing PDF instead.
							PdfExport pdfExport = new PdfExport(table, themeResourceService);
							pdfExport.excludeCollapsedColumns();
							pdfExport.setReportTitle(layoutManager.getCaption());
							pdfExport.export();
						}
						break;
					}
					case DOWNLOAD_REPORT: {
						if (pdfRenderWindow != null) { 
							// Returns from receiveEvent as a whole, which also releases the lock.
							return;
						}
						// The report name selects the registration and also appears in the button
						// caption and the file name.
						String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
						IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
						
						// The window is assigned before the thread starts, so a second request
						// arriving now is refused.
						pdfRenderWindow = new Window();
						// allow a new download once the window is closed
						pdfRenderWindow.addCloseListener(new Window.CloseListener() {
							@Override
							public void windowClose(Window.CloseEvent closeEvent) {
								SupplierProductsOrderableTableGrid.this.pdfRenderWindow = null;
							}
						});
						Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file") + " " + reportName + ".pdf");
						Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating") + "...");
						ProgressBar progressBar = new ProgressBar();
						progressBar.setIndeterminate(true);
						// The UI is captured on the request thread; the background thread reaches
						// it only through ui.access, which holds the session lock.
						final UI ui = UI.getCurrent();
						Runnable r = new Runnable() {
							@Override
							public void run() {
								try {
									VerticalLayout vl = new VerticalLayout();
									RuntimeBaseReport newInstance = (RuntimeBaseReport) registration.instantiateReport(
											vl,
											eclipseContext,
											getApplication(),
											dslMetadataService,
											themeResourceService,
											user);
									// If the id filters cannot be reset, the window is closed and
									// a warning shown, and no downloader is attached.
									if (!newInstance.resetIdFilters()) {
										ui.access(new Runnable() {
											@Override
											public void run() {
												if (SupplierProductsOrderableTableGrid.this.pdfRenderWindow != null
														&& SupplierProductsOrderableTableGrid.this.pdfRenderWindow.isClosable()) {
													SupplierProductsOrderableTableGrid.this.pdfRenderWindow.close();
												}
												OurNotification.show("preparing for download failed", "preparing report for download failed",
														OurNotification.Type.WARNING_MESSAGE, reportName);
											}
										});
										return;
									}

									// The file name takes the report name plus the current
									// milliseconds, e.g. "Orders_<millis>.pdf", so repeated
									// downloads get distinct names.
									FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance,
											reportName + "_" + System.currentTimeMillis() + ".pdf") {
										@Override
										public DownloadStream getStream() {
											// The stream served is the pdfStream field, while MIME
											// type, file name, buffer size and cache time come
											// from the resource.
											DownloadStream ds = new DownloadStream(pdfStream, getMIMEType(), getFilename());
											ds.setBufferSize(getBufferSize());
											ds.setCacheTime(getCacheTime());
											return ds;
										}
									});
									// The field is set before the downloader is attached under the
									// session lock; the button stays disabled until the lines below
									// enable it.
									SupplierProductsOrderableTableGrid.this.pdfStream = newInstance.getPDF();
									// The button is enabled and the progress bar hidden only after
									// the downloader is attached.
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
										if (pdfStream != null) {
											pdfStream.close();
										}
									} catch (Exception e) {
									}
								}
							}
						};
						
						// Disabled until rendering finishes and the background thread enables it.
						downloadButton.setEnabled(false);
						Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
						// Whichever way the try ends, the finally closes the window, and the close
						// listener then clears pdfRenderWindow.
						closeButton.addClickListener(new Button.ClickListener() {
							@Override
							public void buttonClick(Button.ClickEvent event) {
								try {
									if (reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
										reportPDFRendererThread.stop();
									}
								} catch (ThreadDeath e) {
									// ThreadDeath is logged and rethrown unchanged.
									log.info("ThreadDeath exception caught");
									throw e;
								} finally {
									SupplierProductsOrderableTableGrid.this.pdfRenderWindow.close();
								}
							}
						});
						
						// The top row shows the progress bar and label; the row below holds the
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
						// Added to the UI of the current request, then centered and raised above
						// other windows.
						UI.getCurrent().addWindow(pdfRenderWindow);
						pdfRenderWindow.center();
						pdfRenderWindow.bringToFront();
						Thread pdfThread = new Thread(r);
						// Kept in a field so the close button can reach the running thread.
						reportPDFRendererThread = pdfThread;
						pdfThread.start();
						
						// Tray notification telling the user the report is being prepared.
						OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
						break;
					}
					default:
						break;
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
	 * @return the lastRefresh
	 */
	protected long getLastRefresh() {
		// Starts at 0 and changes in this class only through setLastRefresh.
		return lastRefresh;
	}

	/**
	 * @param lastRefresh the lastRefresh to set
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
