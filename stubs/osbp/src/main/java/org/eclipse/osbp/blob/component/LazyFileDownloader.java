// Stand-in for the host platform's lazy file downloader: a Vaadin file downloader whose file is made by the supplier
// only when the user asks for the download.
package org.eclipse.osbp.blob.component;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.function.Supplier;

import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinResponse;

public class LazyFileDownloader extends FileDownloader {
	private static final long serialVersionUID = 1L;
	private final Supplier<StreamResource> supplier;

	public LazyFileDownloader(Supplier<StreamResource> supplier) {
		super(new StreamResource(() -> new ByteArrayInputStream(new byte[0]), "download"));
		this.supplier = supplier;
	}

	@Override
	public boolean handleConnectorRequest(VaadinRequest request, VaadinResponse response, String path) throws IOException {
		StreamResource resource = supplier.get();
		if (resource == null) {
			return false;
		}
		setFileDownloadResource(resource);
		return super.handleConnectorRequest(request, response, path);
	}
}
