/*
 * Shows product components in an info grid inside an Eclipse e4 workbench part rendered with
 * Vaadin, and keeps that grid in step with events from other parts. activate runs the inherited
 * initView and then registers for user locale changes and dispatcher events; deactivate removes
 * both before destroyView. createView builds the layout, the filter decorator and a toolbar tagged
 * with a fresh UUID, and createComponents swaps in a grid built by createDtoGrid. receiveEvent,
 * serialized on one lock, narrows the grid to the selected head entry through lastOwner, refreshes
 * it after changes made elsewhere, and handles toolbar actions such as table exports or rendering
 * a report PDF on a background thread.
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

import net.pelnono.app.bdi.ex.model.actions.ProductComponentsTableToolbarToolbar;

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

/**
 * Hybrid view that acts as the locale listener, synchronizing event receiver and IE4Table for a
 * single product components grid.
 */
@SuppressWarnings("all")
public class ProductComponentsTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

  	/**
	 * the logger
	 */
	@SuppressWarnings("all")
    private static Logger log = LoggerFactory.getLogger("tables." + ProductComponentsTableGrid.class.getName());
	
	/**
	 * Becomes true only at the end of createView, so localeChanged does nothing until the
	 * decorator, layout manager and maps it touches exist.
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
	 * Created empty in createView and exposed only through getCoordinateSystem.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Read and written only through the protected accessors at the end of the class.
	 */
	private long lastRefresh = 0;

	/**
	 * Id of the head entry whose components are shown; it outlives grid rebuilds, so createDtoGrid
	 * reapplies the last selection to a new grid.
	 */
	private Object lastOwner;

	/**
	 * Monitor that receiveEvent holds for its whole body, so two dispatcher threads never change
	 * lastOwner, the grid or the report window at once.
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
	 * Lookups keyed by attribute name; localeChanged pushes a new locale into every entry.
	 */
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
	 * PDF stream written by the report thread and read by the StreamResource when the user clicks
	 * download, so both sides go through this shared field.
	 */
	private ByteArrayInputStream is = null;
	/**
	 * Topic that this view's toolbar uses for ACTION events; receiveEvent ignores actions whose
	 * topic differs.
	 */
	private String toolbarUUID;
	private ProductComponentsTableToolbarToolbar toolbarClass;
	/**
	 * Background thread that renders the current report; the Close button stops it while it is
	 * still alive.
	 */
	private Thread reportPDFRendererThread;
	/**
	 * Non-null while a report download window is open, which blocks a second DOWNLOAD_REPORT
	 * request.
	 */
	private Window pdfRenderWindow;

	/**
	 * Injected constructor that hands the Vaadin parent, context and application straight to the
	 * hybrid view base class.
	 */
	@Inject
	public ProductComponentsTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Resets operativeDtoContainer and hands back the local cellSet, copying its operative
	 * container only when that is non-null; the limited flag is not read here.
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
		// grid stays null until createComponents has run, so focus before then does nothing.
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// The view is built before the listeners are registered; deactivate unregisters first, so
		// no callback arrives while destroyView tears the view down.
		initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		destroyView();
	}

	@Override
	public void createView(final VerticalLayout parent) {
		
		// Publishes this view as the IE4Table in its context so that consumers of the context can
		// find it.
		getContext().set(IE4Table.class, this);
        tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes wait 500 ms before the decorator acts on them, which avoids
		// filtering on every keystroke.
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
		
		// A fresh UUID per instance means two open copies of this view never react to each other's
		// toolbar actions.
		toolbarUUID = UUID.randomUUID().toString();
		
		toolbarClass = new ProductComponentsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		
		// Set last so that a locale change during construction is ignored rather than hitting
		// half-built state.
		initDone  = true;
	}

	@Override
	public void createComponents() {
		// The old grid is removed before a new one is built, so repeated calls leave exactly one
		// data component in the data area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		// create the data container
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take up all the space the data area has left.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
    public void setInput(final Object clientDto) {
	}
	
	private boolean getSelectById() {
		return true;
	}
	

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	public Component createDtoGrid() {
		// A child context keeps these grid-only settings (locale, source id, selection events,
		// filters) out of the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());

		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductComponentsTableGrid");

		// Maps each topic to the SELECT event the grid sends for it, one for the product component
		// id and one for the head entry id; the linked map keeps them in insertion order.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();

		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.ProductComponentsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductComponentsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);

		childContext.set("selectionEvnt", selectionEvntList);

        // Initial task DTOs are passed as input data only when the task works on product component
        // DTOs.
        if ("net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto".equals(getTaskOperativeDtoFqn())) {
        	childContext.set("inputdata", getTaskInitialOperativeDtos());

        }

		// placeholder owner id until a head entry has been selected
		if(lastOwner == null){
			lastOwner= "xxx";
		}
		// Example: before any head entry is selected, lastOwner is "xxx" and the grid starts with
		// the filter headEntry.id equals "xxx".
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		
		// create the layout if required
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		// The grid is kept in a field so that focus, owner filter changes and refreshes can reach
		// it later.
		return grid;
	}
	
	@Override
	public void localeChanged(Locale locale) {
		// After a locale change, the decorator, tables, lookups, data container and view label are
		// all switched to the new locale.
		if(initDone){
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
			// The view caption is translated again using the locale's language tag.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"ProductComponentsTable"));
		}
		
	}

	/**
	 * Event processing
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:

				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if(perspective != null) {

					// The active part may carry a list of sender ids it accepts, stored in its
					// transient data under "accepted_senders".
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");

					// The event is dropped if it names a perspective other than this one, or if an
					// accepted senders list exists and does not include the sender; with no list,
					// any sender in the same perspective passes.
					if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)) || (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
						break;
					}

					// Events this table sent itself are skipped, so its own selection does not
					// feed back into its filter.
					if (event.getData().containsKey(EventDispatcherDataTag.ID) && !event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductComponentsTable")) {
						if (("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id").equals(topic)) {
							Filter f = null;
							Object id = event.getData().get(EventDispatcherDataTag.ID);
							Object clientDto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
							
							// A null id, for example a cleared head selection, falls back to the
							// "xxx" owner; otherwise the grid shows only rows whose headEntry.id
							// equals the new id.
							if (id == null) {
								lastOwner= "xxx";
								f = new Compare.Equal("headEntry.id", lastOwner);
							} else{
								lastOwner = id;
								f = new Compare.Equal("headEntry.id", lastOwner);
							}
							if (grid != null) {
								grid.setContainerOwnerFilter(f);
							}
						}
					}
				}
				break;
			case REFRESH: case SAVE: case DELETE:
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductComponentsTable")) {
					// Refreshes only for product component changes made by other senders, and only
					// when the grid's isSelected check returns false for that command.
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent") && grid != null && !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
				}
				break;
			case ACTION:
				// Only actions from this instance's own toolbar are handled, because the topic has
				// to match toolbarUUID.
				if (toolbarUUID.equals(topic)) {
					if (event.getData().containsKey(EventDispatcherDataTag.BUTTON_ID)) {
						Object id = event.getData().get(EventDispatcherDataTag.BUTTON_ID);
						// Button ids that are not TableActionEnum values are ignored.
						if (id instanceof TableActionEnum) {
							final TableActionEnum enumId = (TableActionEnum) id;
							switch (enumId) {
								case EXPORT_EXCEL:
									// we take over responsibility for multiple tables
									for (CellSetFilterTable table : tables) {
										ExcelExport excelExport = new ExcelExport(table, themeResourceService);
										// Each exporter leaves out collapsed columns and uses the
										// layout caption as the report title.
										excelExport.excludeCollapsedColumns();
										excelExport.setReportTitle(layoutManager.getCaption());
										excelExport.export();
									}
									break;
								case EXPORT_CSV:
									// we take over responsibility for multiple tables
									for (CellSetFilterTable table : tables) {
										CsvExport csvExport = new CsvExport(table, themeResourceService);
										csvExport.excludeCollapsedColumns();
										csvExport.setReportTitle(layoutManager.getCaption());
										csvExport.export();
									}
									break;
								case EXPORT_PDF:
									// we take over responsibility for multiple tables
									for (CellSetFilterTable table : tables) {
										PdfExport pdfExport = new PdfExport(table, themeResourceService);
										pdfExport.excludeCollapsedColumns();
										pdfExport.setReportTitle(layoutManager.getCaption());
										pdfExport.export();
									}
									break;
								case DOWNLOAD_REPORT:
									// While a download window is open, further report requests are
									// ignored.
									if(pdfRenderWindow != null){
										break;
									}
									String reportName = (String) event.getData().get(EventDispatcherDataTag.STRING);
									IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
									
									pdfRenderWindow = new Window();
									// Clears the field only when the closing window is the current
									// one, so a later request can open a new window.
									pdfRenderWindow.addCloseListener(new Window.CloseListener() {
										@Override
										public void windowClose(Window.CloseEvent e) {
											if (e.getWindow() == pdfRenderWindow) {
												pdfRenderWindow = null;
											}
										}
									});
									final Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file") + " " +reportName +".pdf");
									final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
									final ProgressBar progressBar = new ProgressBar();
									// The bar runs with no percentage until the render thread
									// hides it.
									progressBar.setIndeterminate(true);

									// UI.getCurrent works only on the request thread, so the UI is
									// captured here and the background runnable changes the UI
									// only through ui.access.
									final UI ui = UI.getCurrent();
									Runnable r = new Runnable() {
										
										@Override
										public void run() {
											try {
												VerticalLayout vl = new VerticalLayout();
												RuntimeBaseReport newInstance = registration.instantiateReport(vl,
														eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
												
												// If the report cannot reset its id filters, the
												// window is closed on the UI thread, a warning is
												// shown, and no download is set up.
												if(!newInstance.resetIdFilters()){
													ui.access(new Runnable() {
														@Override
														public void run() {
															if(pdfRenderWindow != null) {
																if (pdfRenderWindow.isClosable()) {
																	pdfRenderWindow.close();
																}
															}
															OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
														}
													});
													return;
												}
												// The resource overrides getStream to serve the
												// shared is field with the resource's MIME type,
												// file name, buffer size and cache time; the file
												// name has the report name plus the current
												// millisecond time, such as name_1700000000000.pdf.
												FileDownloader fileDownloader = new FileDownloader(
														new StreamResource(
																newInstance, reportName +"_"+System.currentTimeMillis()+".pdf") {
															@Override
															public DownloadStream getStream() {
																DownloadStream ds = new DownloadStream(
																		is,
																		getMIMEType(),
																		getFilename());
																ds.setBufferSize(getBufferSize());
																ds.setCacheTime(getCacheTime());
																return ds;
															}
														});
												is = newInstance.getPDF();
												// Attaching the downloader and enabling the button
												// happen through ui.access, which runs them with the
												// UI session locked.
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
												// The finally block closes the PDF stream held in
												// the field and swallows any error raised while
												// closing.
												try {
													if (is != null) {
														is.close();
													}
												} catch (Exception e) {
													// do nothing
												}
											}
										}
									};
									// The download button stays disabled until the render thread
									// reports that the file is ready.
									downloadButton.setEnabled(false);
									Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
									closeButton.addClickListener(new Button.ClickListener() {
										@Override
										public void buttonClick(Button.ClickEvent event) {
											try{
												// The render thread is stopped only if it was
												// started and is still alive; a ThreadDeath raised
												// here is logged and thrown again.
												if (reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
													reportPDFRendererThread.stop();
												}
											} catch(ThreadDeath e){
												log.info("ThreadDeath exception caught");
												throw e;
											} finally {
 												// The window is closed in every case, which fires
 												// the close listener and clears pdfRenderWindow.
 												pdfRenderWindow.close();
											}
										}
									});
									final HorizontalLayout hl1 = new HorizontalLayout();
									hl1.setMargin(true);
									hl1.addComponent(progressBar);
									hl1.addComponent(progressLabel);
									hl1.setSpacing(true);
									final HorizontalLayout hl2 = new HorizontalLayout();
									hl2.setMargin(true);
									hl2.addComponent(downloadButton);
									hl2.addComponent(closeButton);
									final VerticalLayout vl = new VerticalLayout();
									vl.setMargin(true);
									vl.addComponent(hl1);
									vl.addComponent(hl2);
									// The window shows the progress row above the row with the
									// download and close buttons.
									pdfRenderWindow.setContent(vl);
			                        UI.getCurrent().addWindow(pdfRenderWindow);
									pdfRenderWindow.center();
									pdfRenderWindow.bringToFront();
									// The render thread starts only after the window and its
									// controls are on screen, so its ui.access updates always have
									// components to change.
									reportPDFRendererThread = new Thread(r);
									reportPDFRendererThread.start();
									OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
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
	 * Time of the last refresh, zero until setLastRefresh is called.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * @param lastRefresh
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	
}
