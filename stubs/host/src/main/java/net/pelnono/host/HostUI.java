/* Stand-in for the host's workbench page: lists the application's views and opens one as the host would. */
package net.pelnono.host;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;

import com.vaadin.annotations.Theme;
import com.vaadin.server.VaadinRequest;
import com.vaadin.ui.Button;
import com.vaadin.ui.HorizontalSplitPanel;
import com.vaadin.ui.Label;
import com.vaadin.ui.Panel;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.themes.ValoTheme;

@Theme("valo")
public class HostUI extends UI {
	private static final long serialVersionUID = 1L;

	@Override
	protected void init(VaadinRequest request) {
		Host host;
		try {
			host = Host.start();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		VerticalLayout content = new VerticalLayout();
		content.setMargin(true);
		VerticalLayout list = new VerticalLayout();
		for (Class<?> view : Host.views()) {
			Button open = new Button(view.getName().substring(Host.APPLICATION.length() + 1), click -> {
				content.removeAllComponents();
				content.addComponent(new Label(view.getName()));
				VerticalLayout parent = new VerticalLayout();
				content.addComponent(parent);
				try {
					host.open(view, parent);
				} catch (RuntimeException e) {
					StringWriter trace = new StringWriter();
					e.printStackTrace(new PrintWriter(trace));
					content.addComponent(new Label(trace.toString()));
				}
			});
			open.addStyleName(ValoTheme.BUTTON_LINK);
			list.addComponent(open);
		}
		Panel views = new Panel("Views", list);
		views.setSizeFull();
		HorizontalSplitPanel split = new HorizontalSplitPanel(views, content);
		split.setSplitPosition(30);
		setContent(split);
	}
}
