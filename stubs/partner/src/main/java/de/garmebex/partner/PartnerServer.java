// Stand-in for the partner's servers: the REST master-data API (gzipped JSON, basic auth; a delta
// path serves the rows of its delta document changed since the date asked, or 410 Gone where the
// partner keeps no history), the FTP server with the exchange folders and the SOAP order
// placement, all on this machine, serving the data they hold.
package de.garmebex.partner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import java.util.zip.GZIPOutputStream;

import javax.xml.ws.Endpoint;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class PartnerServer {
	/** The exchange folders below the FTP root, named as the access-data settings name them by default. */
	public static final String[] FOLDERS = { "V2_DOWN", "V2_UP", "V2_ErrorFB", "V3_DOWN", "DOWN", "UP" };

	private final String user;
	private final String password;
	private final Path ftpRoot;
	private final Map<String, byte[]> resources = new ConcurrentHashMap<>();
	private HttpServer http;
	private Endpoint orderPlacement;
	private FtpServer ftp;
	private int ftpPort;

	public PartnerServer(String user, String password, Path ftpRoot) {
		this.user = user;
		this.password = password;
		this.ftpRoot = ftpRoot;
	}

	/** Serves the JSON document under the resource path, e.g. "/api/v1.0/Supplier". */
	public void putResource(String path, String json) {
		resources.put(path, json.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Takes the data the partner holds from the folder: each api/**.json is served under its path
	 * without the extension (api/v1.0/Supplier.json as /api/v1.0/Supplier), and the files below
	 * ftp/ are laid into the FTP folders.
	 */
	public void load(Path folder) throws IOException {
		try (Stream<Path> files = Files.walk(folder)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				String relative = folder.relativize(file).toString().replace(File.separatorChar, '/');
				if (relative.startsWith("api/") && relative.endsWith(".json")) {
					putResource("/" + relative.substring(0, relative.length() - 5), Files.readString(file));
				} else if (relative.startsWith("ftp/")) {
					Path target = ftpRoot.resolve(relative.substring(4));
					Files.createDirectories(target.getParent());
					Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	public void start(int httpPort, int ftpPort) throws IOException, FtpException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
		http.createContext("/", this::handle);
		http.start();
		orderPlacement = Endpoint.create(new OrderPlacement());
		orderPlacement.publish(http.createContext("/OrderPlacement"));

		for (String folder : FOLDERS) {
			Files.createDirectories(ftpRoot.resolve(folder));
		}
		this.ftpPort = ftpPort > 0 ? ftpPort : freePort();
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(this.ftpPort);
		factory.addListener("default", listener.createListener());
		BaseUser ftpUser = new BaseUser();
		ftpUser.setName(user);
		ftpUser.setPassword(password);
		ftpUser.setHomeDirectory(ftpRoot.toAbsolutePath().toString());
		List<Authority> authorities = new ArrayList<>();
		authorities.add(new WritePermission());
		ftpUser.setAuthorities(authorities);
		factory.getUserManager().save(ftpUser);
		ftp = factory.createServer();
		ftp.start();
	}

	private static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	public void stop() {
		if (orderPlacement != null) {
			orderPlacement.stop();
		}
		if (http != null) {
			http.stop(0);
		}
		if (ftp != null) {
			ftp.stop();
		}
	}

	public String getWebServiceURL() {
		return "http://localhost:" + http.getAddress().getPort();
	}

	public String getFTPURL() {
		return "ftp://localhost:" + ftpPort;
	}

	public Path getFtpRoot() {
		return ftpRoot;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String expected = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		String path = exchange.getRequestURI().getPath();
		byte[] body = resources.get(path);
		String query = exchange.getRequestURI().getQuery();
		String since = query != null && query.startsWith("date=") ? query.substring(5) : null;
		int code = 200;
		if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			code = 401;
			body = feedback(401, "Unauthorized");
		} else if (path.endsWith("Delta") && (body == null || since != null && since.compareTo(history(body)) < 0)) {
			code = 410;
			body = feedback(410, "No changes kept since " + since + " for " + path + ": download it completely");
		} else if (path.endsWith("Delta") && since != null) {
			body = changedSince(body, since);
		} else if (body == null) {
			code = 404;
			body = feedback(404, "No resource " + path);
		}
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.getResponseHeaders().add("Content-Encoding", "gzip");
		exchange.sendResponseHeaders(code, 0);
		try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
			out.write(body);
		}
	}

	/**
	 * A delta document holds the rows changed since its "Since" time (yyyy-MM-dd'T'HH:mm:ss), each
	 * with the time of its change in "Changed"; the beginning of its history is that "Since" time.
	 */
	private static String history(byte[] delta) {
		JsonElement since = JsonParser.parseString(new String(delta, StandardCharsets.UTF_8)).getAsJsonObject().get("Since");
		return since == null ? "" : since.getAsString();
	}

	/** The delta document with only the rows changed after the time. */
	private static byte[] changedSince(byte[] delta, String since) {
		JsonObject document = JsonParser.parseString(new String(delta, StandardCharsets.UTF_8)).getAsJsonObject();
		for (Map.Entry<String, JsonElement> list : document.entrySet()) {
			if (list.getValue().isJsonArray()) {
				JsonArray changed = new JsonArray();
				for (JsonElement row : list.getValue().getAsJsonArray()) {
					if (row.getAsJsonObject().get("Changed").getAsString().compareTo(since) > 0) {
						changed.add(row);
					}
				}
				list.setValue(changed);
			}
		}
		return document.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] feedback(int code, String message) {
		return ("{\"BID_Feedback\":{\"Code\":" + code + ",\"Message\":\"" + message.replace("\"", "'") + "\"}}").getBytes(StandardCharsets.UTF_8);
	}

	/** Starts the stand-in: PartnerServer httpPort ftpPort ftpRoot user password [dataFolder]. */
	public static void main(String[] args) throws Exception {
		PartnerServer server = new PartnerServer(args[3], args[4], Path.of(args[2]));
		if (args.length > 5) {
			server.load(Path.of(args[5]));
		}
		server.start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		System.out.println("partner stand-in at " + server.getWebServiceURL() + " and " + server.getFTPURL());
	}
}
