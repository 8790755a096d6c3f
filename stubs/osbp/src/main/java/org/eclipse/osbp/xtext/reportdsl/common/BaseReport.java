// Stand-in for the platform's base of a generated report view: builds the view with the datamarts' filters, renders the
// datamarts' rows as a PDF or HTML document through the host's renderer, follows the selection of the ids it shows,
// offers the PDF for download on its toolbar and prints it on the server's printer when the toolbar's Print is clicked.
package org.eclipse.osbp.xtext.reportdsl.common;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.standin.ReportRenderer;
import org.eclipse.osbp.standin.ServerPrinter;
import org.eclipse.osbp.standin.SqlParameters;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.report.IReportProvider;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.action.ReportActionEnum;
import org.eclipse.osbp.xtext.action.common.ActionToolbar;
import org.eclipse.osbp.xtext.datamart.common.DatamartFilterGenerator;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.eclipse.osbp.xtext.report.runtime.RuntimeBaseReport;
import org.eclipse.osbp.xtext.reportdsl.jvmmodel.ReportGeneratorWorkSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.vaadin.data.Container;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.BrowserFrame;
import com.vaadin.ui.Component;
import com.vaadin.ui.Component.Focusable;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.Label;
import com.vaadin.ui.VerticalLayout;

public abstract class BaseReport extends RuntimeBaseReport implements IEventDispatcher.Receiver {
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(BaseReport.class);
	/** The rows of a multiple choice filter box unless the report gives their number. */
	private static final int FILTER_ROWS = 10;

	protected ReportGeneratorWorkSet workset;
	private IViewLayoutManager layoutManager;
	private final VerticalLayout reportArea = new VerticalLayout();

	public BaseReport(VerticalLayout parent, IEclipseContext context, MApplication application) {
		super(parent, context, application);
	}

	protected abstract IReportProvider.Rendering getRenderingAs();

	protected abstract String getReportName();

	protected abstract int getNumMultiRows();

	protected abstract boolean isShowCaption();

	protected abstract String getPersistenceUnitName();

	protected abstract boolean isParametrized();

	protected abstract Map<String, IDataMart> getDatamartInstanceMap(IUser user);

	protected abstract boolean getSelectById();

	protected abstract String getReportDesignFilename();

	public abstract List<String> getStaticData();

	public abstract void applyBeanFilter(Container.Filter filter);

	public abstract void applyBeanDto(Object dto);

	protected abstract long getLastRefresh();

	protected abstract void setLastRefresh(long lastRefresh);

	/** Builds the view into the part's layout and renders the report, as the workbench opens the part. */
	@PostConstruct
	public void activate() {
		createView(getParent());
		renderData();
		IEventDispatcher dispatcher = getContext().get(IEventDispatcher.class);
		if (dispatcher != null) {
			dispatcher.addEventReceiver(this);
		}
	}

	@PreDestroy
	public void deactivate() {
		IEventDispatcher dispatcher = getContext().get(IEventDispatcher.class);
		if (dispatcher != null) {
			dispatcher.removeEventReceiver(this);
		}
		getParent().removeAllComponents();
	}

	/** Lays the report's title and the area of its document into the parent. */
	public void createView(VerticalLayout parent) {
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		layoutManager.setLabelValue(translate(getReportName()));
		reportArea.setSizeFull();
		layoutManager.getDataArea().addComponent(reportArea);
	}

	/** Takes the report's datamarts into the work set and lays their filters above the document; a change renders anew. */
	protected void createFilter() {
		workset.setDatamarts(getDatamartInstanceMap(getUser()));
		for (IDataMart datamart : workset.getDatamarts().values()) {
			IDatamartFilterGenerator generator = new DatamartFilterGenerator(datamart, getContext(), isShowCaption(),
					getNumMultiRows() > 0 ? getNumMultiRows() : FILTER_ROWS);
			generator.createUIFilters(layoutManager);
			generator.addFilterChangeListener(filter -> renderData());
			workset.getFilterGenerators().add(generator);
		}
	}

	/** The toolbar's download button downloads the report as a PDF. */
	protected void addPDFDownload(ActionToolbar toolbar) {
		StreamResource download = new StreamResource(this, getReportName() + ".pdf");
		download.setMIMEType("application/pdf");
		download.setCacheTime(0);
		new FileDownloader(download).extend(toolbar.getButton(ReportActionEnum.REPORT_ACTION_DOWNLOAD_PDF));
	}

	/** Renders the report anew into the view: an HTML document, or a PDF document the browser shows. */
	public void renderData() {
		reportArea.removeAllComponents();
		resetIdFilters();
		if (getReportDesignFilename() != null && getClass().getClassLoader().getResource(getReportDesignFilename()) == null) {
			LOGGER.debug("{}: design {} is absent, rendered as a plain table", getReportName(), getReportDesignFilename());
		}
		if (getRenderingAs() == IReportProvider.Rendering.HTML_STREAM) {
			reportArea.addComponent(new Label(ReportRenderer.html(translate(getReportName()), tables()), ContentMode.HTML));
		} else {
			StreamResource document = new StreamResource(this, getReportName() + "_" + System.currentTimeMillis() + ".pdf");
			document.setMIMEType("application/pdf");
			document.setCacheTime(0);
			BrowserFrame frame = new BrowserFrame(null, document);
			frame.setSizeFull();
			reportArea.addComponent(frame);
		}
		setLastRefresh(System.currentTimeMillis());
	}

	@Override
	public ByteArrayInputStream getPDF() {
		return new ByteArrayInputStream(ReportRenderer.pdf(translate(getReportName()), tables()));
	}

	/**
	 * Each id filter of the report's datamarts shows all rows, but the filters a report that selects by id takes from the
	 * selection of their entity's id in the perspective; false when such a report has none selected.
	 */
	@Override
	public boolean resetIdFilters() {
		boolean selected = !getSelectById();
		for (IDataMart datamart : datamarts().values()) {
			for (DatamartFilter filter : datamart.getFilters()) {
				if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
					filter.setSql("");
					Object id = getSelectById() && filter.isSelectbyid() ? selectedId(datamart, filter) : null;
					if (id != null) {
						filter.setSql(SqlParameters.marker(id instanceof UUIDHist ? ((UUIDHist) id).id : id));
						selected = true;
					}
				}
			}
		}
		return selected;
	}

	private Object selectedId(IDataMart datamart, DatamartFilter filter) {
		MPart part = getContext() != null ? getContext().get(MPart.class) : null;
		if (part == null) {
			return null;
		}
		for (DatamartPrimary primary : datamart.getPrimaryList().values()) {
			if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
				Object id = SelectionStore.getSelectionFromPerspectiveContext(part, primary.getEntityName() + "." + primary.getAttributeName());
				if (id != null) {
					return id;
				}
			}
		}
		return null;
	}

	/** The work set's datamarts; a report made outside a view takes its own, with their filters read. */
	private Map<String, IDataMart> datamarts() {
		if (workset == null) {
			workset = new ReportGeneratorWorkSet();
		}
		if (workset.getDatamarts() == null) {
			workset.setDatamarts(getDatamartInstanceMap(getUser()));
			for (IDataMart datamart : workset.getDatamarts().values()) {
				datamart.renderFilters();
			}
		}
		return workset.getDatamarts();
	}

	/** Each data set's shown columns and rows, the id columns left out. */
	private List<ReportRenderer.Table> tables() {
		List<ReportRenderer.Table> tables = new ArrayList<>();
		for (Map.Entry<String, IDataMart> entry : datamarts().entrySet()) {
			IDataMart datamart = entry.getValue();
			DerivedCellSet cellSet = datamart.getResults(false, null, null);
			List<String> header = new ArrayList<>();
			List<Integer> shown = new ArrayList<>();
			List<List<String>> rows = new ArrayList<>();
			if (cellSet != null) {
				for (DerivedPosition position : cellSet.getAxes().get(0).getPositions()) {
					String caption = position.getMembers().get(0).getCaption();
					if (!datamart.getIdMap().containsKey(caption)) {
						header.add(translate(caption));
						shown.add(position.getOrdinal());
					}
				}
				for (int row = 0; row < cellSet.getAxes().get(1).getPositions().size(); row++) {
					List<String> cells = new ArrayList<>();
					for (int column : shown) {
						Object value = cellSet.getCell(column, row).getValue();
						cells.add(value == null ? "" : value.toString());
					}
					rows.add(cells);
				}
			}
			tables.add(new ReportRenderer.Table(translate(entry.getKey()), header, rows));
		}
		return tables;
	}

	private String translate(String key) {
		IDSLMetadataService metadata = getDslMetadataService();
		IUser user = getUser();
		return metadata != null && user != null ? metadata.translate(user.getLocale().toLanguageTag(), key) : key;
	}

	/**
	 * Renders anew when a view selects an id that a by-id filter of the report follows; prints the report's PDF on the
	 * server's printer when the Print of its own toolbar is clicked.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		Object toolbar = getContext() != null ? getContext().get(ActionToolbar.TOOLBAR_UUID) : null;
		if (event.getCommand() == EventDispatcherCommand.ACTION && toolbar != null && toolbar.equals(event.getTopic())
				&& event.getData().get(EventDispatcherDataTag.BUTTON_ID) == ReportActionEnum.REPORT_ACTION_PRINT_ON_SERVER_PDF) {
			ServerPrinter.print(getReportName(), getPDF());
			return;
		}
		if (event.getCommand() == EventDispatcherCommand.SELECT && workset != null) {
			for (IDatamartFilterGenerator generator : workset.getFilterGenerators()) {
				if (generator.selectItem(event, getSelectById())) {
					renderData();
					return;
				}
			}
		}
	}

	/** Focuses the first field of the view that takes the focus. */
	public void setFocus() {
		Focusable first = firstFocusable(getParent());
		if (first != null) {
			first.focus();
		}
	}

	private static Focusable firstFocusable(Component component) {
		if (component instanceof Focusable) {
			return (Focusable) component;
		}
		if (component instanceof HasComponents) {
			for (Component child : (HasComponents) component) {
				Focusable found = firstFocusable(child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
