/*
 * A Vaaclipse view that shows product prices in a single info grid, filtered by the owner id that
 * a selected interchange head supplies through dispatcher events. activate calls super.initView
 * and then registers the view for locale changes and events; createView builds the layout, filter
 * decorator and toolbar; createComponents swaps in a grid that createDtoGrid injects from a child
 * context. receiveEvent handles every command under one lock: SELECT changes the owner filter,
 * REFRESH/SAVE/DELETE reload the grid, and ACTION events from this view's toolbar run table
 * exports or render a report PDF on a worker thread behind a progress window. lastOwner carries
 * the owner id across grid rebuilds and events.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Compare.Equal;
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

import net.pelnono.app.bdi.ex.model.actions.ProductPricesTableToolbarToolbar;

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

public class ProductPricesTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	private static Logger log = LoggerFactory.getLogger("tables." + ProductPricesTableGrid.class.getName());

	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the objects it
	 * updates are created there.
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

	/**
	 * Created empty in createView and handed out by getCoordinateSystem.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;

	/**
	 * Owner id for the "headEntry.id" filter, or the placeholder "xxx" when no interchange head is
	 * selected; kept so a rebuilt grid reuses the last selection.
	 */
	private Object lastOwner;

	/**
	 * Lock object for receiveEvent.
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
	 * Created empty in createView; localeChanged pushes a new locale into each lookup.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Each export action runs once per table in this list, and localeChanged sets the locale on
	 * each one.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	/**
	 * PDF stream of the last rendered report, read by the StreamResource override in the download
	 * flow.
	 */
	private ByteArrayInputStream is = null;
	/**
	 * Topic that marks ACTION events as clicks on this view's own toolbar.
	 */
	private String toolbarUUID;
	private ProductPricesTableToolbarToolbar toolbarClass;
	private Thread reportPDFRendererThread;
	/**
	 * Non-null while a download dialog is open; its close listener resets it to null.
	 */
	private Window pdfRenderWindow;

	@Inject
	public ProductPricesTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer, then copies it from the cell set only when that is non-null;
	 * the cell set here is null, so the result is null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// grid is null until createComponents has run.
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * The method will be called on activation.
	 */
	@PostConstruct
	public void activate() {
		// Listeners are added after initView; deactivate removes them before destroyView, in
		// reverse order.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * The method will be called on deactivation.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {
		// Publishes this view under IE4Table in its context, so lookups of IE4Table there find
		// this view.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes are applied after a 500 ms timeout.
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
		// A random id per view instance keeps toolbar actions of several open instances apart,
		// since receiveEvent matches the topic against it.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new ProductPricesTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		// Set last, once every field that localeChanged touches exists.
		initDone = true;
	}

	public void createComponents() {
		// Removing the previous grid first means repeated calls replace the data component rather
		// than stacking grids.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = createDtoGrid();

		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// Expand ratio 1 gives the grid all spare space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	public void setEnableManualInput(boolean manualInput) {

	}

	public void setInput(Object dto) {

	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Creates an dto grid to perform table actions.
	 * 
	 */
	public Component createDtoGrid() {
		// The grid is injected from a child context so its locale, source id, selection events and
		// filters stay out of the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductPricesTableGrid");
		// Keyed by topic in insertion order: the grid can send SELECT for a product price id or an
		// interchange head id, both with ProductPricesTable as sender.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		// Initial DTOs from the task are passed only when the task's operative DTO type is
		// BID_ProductPriceDto.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// Without a selected owner the placeholder "xxx" is used, so the owner filter never
		// compares against null.
		if (lastOwner == null) {
			lastOwner = "xxx";
		}
		// For example, after a SELECT on OSInterchangeHead.id with id 42, rebuilding the grid
		// applies Equal("headEntry.id", 42).
		childContext.set("ownerFilter", new Equal("headEntry.id", lastOwner));
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	/* --** eventing **-- */

	@Override
	public void localeChanged(Locale locale) {
		// Before createView the decorator, lists and layout manager are null, so the change is
		// ignored.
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
			// The caption is translated from the key "ProductPricesTable" using the locale's
			// language tag, for example "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProductPricesTable"));
		}
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// All commands run under one lock, so owner changes, refreshes and download state are not
		// interleaved across dispatcher threads.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The active part's "accepted_senders" transient data, when present, limits
					// which senders may change this view's selection.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData()
							.get("accepted_senders");
					// Accepted when the event has no perspective or this one, and the sender list
					// is absent or contains the sender.
					if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective)))
							&& ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null)) {
						if (event.getData().containsKey(EventDispatcherDataTag.ID)) {
							// The grid's own SELECT events are skipped so a row choice here does
							// not refilter the same grid.
							if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductPricesTable")) {
								Container.Filter f;
								// Only interchange head selections change the filter; for example,
								// a null id (deselection) resets lastOwner to "xxx".
								if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
									Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
									Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
									if (id == null) {
										lastOwner = "xxx";
										f = new Equal("headEntry.id", lastOwner);

									} else {
										lastOwner = id;
										f = new Equal("headEntry.id", lastOwner);
									}
									// Without a grid, only lastOwner is updated, and createDtoGrid
									// picks it up later.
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
			case REFRESH:
			case SAVE:
			case DELETE: {
				// Changes from other senders on the BID_ProductPrice topic reload the grid unless
				// grid.isSelected for that command returns true.
				if ((!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductPricesTable"))) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice")) {
						if (grid != null && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			}
			case ACTION: {
				// Only actions from this view's toolbar, carrying a TableActionEnum button id, are
				// handled.
				if(toolbarUUID.equals(topic)){
				if(event.getData().containsKey(EventDispatcherDataTag.BUTTON_ID)){
					Object id = event.getData().get(EventDispatcherDataTag.BUTTON_ID);
					if(id instanceof TableActionEnum){
							TableActionEnum enumId = (TableActionEnum) id;
							switch (enumId) {
								case EXPORT_EXCEL: {
									for (CellSetFilterTable table : tables) {
										ExcelExport excelExport = new ExcelExport(table,themeResourceService);
										// Each export omits collapsed columns and uses the layout
										// caption as the report title.
										excelExport.excludeCollapsedColumns();
										excelExport.setReportTitle(layoutManager.getCaption());
										excelExport.export();
									}
									break;
								}
								case EXPORT_CSV: {
									for (CellSetFilterTable table : tables) {
										CsvExport csvExport = new CsvExport(table,themeResourceService);
										csvExport.excludeCollapsedColumns();
										csvExport.setReportTitle(layoutManager.getCaption());
										csvExport.export();
									}
									break;
								}
								case EXPORT_PDF: {
									for (CellSetFilterTable table : tables) {
										PdfExport pdfExport = new PdfExport(table,themeResourceService);
										pdfExport.excludeCollapsedColumns();
										pdfExport.setReportTitle(layoutManager.getCaption());
										pdfExport.export();
									}
									break;
								}
								case DOWNLOAD_REPORT: {
									// While a download dialog is open, further report requests are
									// dropped.
									if(pdfRenderWindow != null) { 
										break;
									}
									// With reportName "Prices", the button reads the translated
									// "download file" followed by "Prices.pdf", and the served
									// file is "Prices_" plus the current millis plus ".pdf".
									String reportName = (String) event.getData().get(EventDispatcherDataTag.STRING);
								    final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
									pdfRenderWindow = new Window();
									pdfRenderWindow.addCloseListener(new Window.CloseListener() {
										@Override
										public void windowClose(Window.CloseEvent e) {
											pdfRenderWindow = null;
										}
									});
									// The UI is captured on the request thread because
									// UI.getCurrent is bound to that thread; the worker changes
									// components only through ui.access.
									final UI ui = UI.getCurrent();
									final Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file") + " " + reportName + ".pdf");
									final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating") + "...");
									final ProgressBar progressBar = new ProgressBar();
									progressBar.setIndeterminate(true);
									// The worker builds the report into a throwaway layout, resets
									// its id filters, renders the PDF into is and then enables the
									// download button; if the reset fails, it closes the dialog,
									// shows a warning and stops.
									Runnable r = new Runnable() {
										

										@Override
										public void run() {
										try {
											
										VerticalLayout vl = new VerticalLayout();
										RuntimeBaseReport newInstance = registration.instantiateReport(vl,eclipseContext,getApplication(),dslMetadataService,themeResourceService,user);
										
										if(!newInstance.resetIdFilters()) {
											ui.access(new Runnable() {
												@Override
												public void run() {
													if(pdfRenderWindow != null && pdfRenderWindow.isClosable()) { 
														pdfRenderWindow.close();
													}
													OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
												}
											});
											return;
										}
										// getStream wraps the current is field instead of the
										// resource's own stream source, keeping the resource's
										// MIME type, file name, buffer size and cache time.
										final FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance, reportName + "_" + System.currentTimeMillis() + ".pdf") {
											@Override
									        public DownloadStream getStream() {
									            final DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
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
												if(is != null) { 
													is.close();
												}
											} catch(Exception e) { 
												
											}
										}
									}
									};
									// The button stays disabled until the worker has produced the
									// PDF.
									downloadButton.setEnabled(false);
									final Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
									closeButton.addClickListener(new Button.ClickListener() {
										@Override
										@SuppressWarnings("deprecation")
										public void buttonClick(Button.ClickEvent event) {
											// Close stops the worker if it is still running; the
											// finally block closes the window even when stop
											// throws, and a ThreadDeath is logged and rethrown.
											try { 
												if(reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) { 
													reportPDFRendererThread.stop();
												}
											} catch(ThreadDeath e) { 
												log.info("ThreadDeath exception caught");
												throw e;
											} finally {
												pdfRenderWindow.close();
											}
										}
									});
									// The first row holds the progress bar and status label; the
									// second holds the download and close buttons.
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
									// The worker starts only after the window is shown, so its
									// close and enable calls reach a dialog that is already on
									// screen.
									reportPDFRendererThread = new Thread(r);
									reportPDFRendererThread.start();
									OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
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

};
