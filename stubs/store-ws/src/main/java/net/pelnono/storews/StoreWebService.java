// Stand-in for the store's web service: the CGI service /cgi-pelnono/cxsblht that the POS, the entrance
// and the registration terminals call. It answers the operations they send ("<service><sep>ws_op<sep>key=value..."
// with the caller's separator) from a data file of customers, cards, open orders and invoices, and keeps what is
// sent to it (registrations, visitor entries, accounting exports, receipt positions and payments) in its data folder.
// Start: java net.pelnono.storews.StoreWebService <port> <data file> <data folder>
package net.pelnono.storews;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StoreWebService {
	static final String SERVICE = "/cgi-pelnono/cxsblht";
	/** the layouts of the receipt position and payment chains this service reads */
	static final String POSITION_VERSION = "3";
	static final String PAYMENT_VERSION = "5";

	private final ObjectMapper mapper = new ObjectMapper();
	private final JsonNode data;
	private final Path folder;
	private int answered;

	StoreWebService(JsonNode data, Path folder) throws IOException {
		this.data = data;
		this.folder = folder;
		Files.createDirectories(folder.resolve("receipts"));
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 3) {
			System.err.println("usage: StoreWebService <port> <data file> <data folder>");
			System.exit(2);
		}
		StoreWebService service = new StoreWebService(new ObjectMapper().readTree(new File(args[1])), Path.of(args[2]));
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext(SERVICE, service::handle);
		server.start();
		System.out.println("store web service at http://localhost:" + args[0] + SERVICE + ", data in " + service.folder.toAbsolutePath());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String uri = exchange.getRequestURI().getRawPath();
		if (exchange.getRequestURI().getRawQuery() != null) {
			uri += "?" + exchange.getRequestURI().getRawQuery();
		}
		String rest = uri.substring(SERVICE.length());
		Map<String, String> paras = new LinkedHashMap<>();
		String operation = null;
		if (!rest.isEmpty()) {
			// the first character is the caller's separator
			for (String part : rest.substring(1).split(java.util.regex.Pattern.quote(rest.substring(0, 1)))) {
				int eq = part.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
				String value = eq < 0 ? null : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
				if (operation == null && key.startsWith("ws_")) {
					operation = key;
					if (value != null) {
						paras.put(key, value);
					}
				} else {
					paras.put(key, value);
				}
			}
		}
		JsonNode answer = operation == null ? null : answer(operation, paras);
		byte[] body = answer == null ? ("Content-type: text/html\n\n<html><body>unknown operation " + operation + "</body></html>").getBytes(StandardCharsets.UTF_8)
				: mapper.writeValueAsBytes(answer);
		answered++;
		System.out.println(operation + " " + paras + " -> " + new String(body, StandardCharsets.UTF_8));
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JsonNode answer(String operation, Map<String, String> p) throws IOException {
		switch (operation) {
		case "ws_ping":
			return response(0).put("result", answered);
		case "ws_registration":
			return registration(p.get("RegistrationID"));
		case "ws_getCustomerStatus":
			return customerStatus(p);
		case "ws_getCustomerCard":
			return customerCard(p.get("card_id"));
		case "ws_customercontact":
			return customerContact(p.get("customer_id"));
		case "ws_getOpenOrders":
			return openOrders(p);
		case "ws_visitorEntryProtocol":
			JsonNode card = find("cards", "card_id", p.get("card_id"));
			log("visitors.log", p);
			return response(card == null && find("customers", "customer_id", p.get("customer_id")) == null ? 1 : 0)
					.put("result", count("visitors.log", "card_id=" + p.get("card_id") + ","));
		case "ws_accounting":
			Path export = folder.resolve("accounting-" + LocalDateTime.now().toString().replace(':', '-') + ".txt");
			String text = Objects.requireNonNullElse(p.get("ws_accounting"), "");
			Files.writeString(export, text);
			return response(0).put("result", text.length());
		case "ws_invoice":
			ArrayNode invoices = mapper.createArrayNode();
			data.path("invoices").forEach(i -> {
				if (i.path("store").asText().equals(p.get("ws_invoice"))) {
					invoices.add(i);
				}
			});
			log("invoices.log", p);
			ObjectNode list = response(0).put("result", invoices.size());
			list.set("invoices", invoices);
			return list;
		case "ws_receiptTools":
			return receiptTools(p);
		case "ws_receiptPing":
			return receiptPing(p);
		case "ws_receiptTarget":
			// the target of a receipt: the receipt itself once it is known here
			return Files.exists(receipt(p.get("receipt"))) ? response(0).put("result", Integer.parseInt(p.get("receipt"))) : response(1).put("result", 0);
		case "ws_writeReceiptPosi":
			return receiptChain(p, POSITION_VERSION, "position");
		case "ws_receiptPayment":
			return receiptChain(p, PAYMENT_VERSION, "payment");
		default:
			return null;
		}
	}

	/** Registration begins on an id's first call (result 1) and ends on the next (result 0); unknown ids fail. */
	private JsonNode registration(String id) throws IOException {
		boolean known = false;
		for (JsonNode registration : data.path("registrations")) {
			known |= registration.asText().equals(id);
		}
		if (!known) {
			return response(1).put("result", 0);
		}
		int begin = count("registrations.log", "RegistrationID=" + id + ",") % 2 == 0 ? 1 : 0;
		Map<String, String> entry = new LinkedHashMap<>();
		entry.put("RegistrationID", id);
		entry.put("state", begin == 1 ? "begin" : "end");
		log("registrations.log", entry);
		return response(0).put("result", begin);
	}

	/** A card's blocked state: 2 unknown, 1 blocked or expired, 0 valid. */
	private int cardState(JsonNode card) {
		if (card == null) {
			return 2;
		}
		String through = card.path("valid_through").asText("");
		boolean expired = !through.isEmpty() && LocalDate.parse(through).isBefore(LocalDate.now());
		return card.path("blocked").asInt() != 0 || expired ? 1 : 0;
	}

	private JsonNode customerStatus(Map<String, String> p) {
		JsonNode card = p.get("card_id") != null ? find("cards", "card_id", p.get("card_id")) : find("cards", "customer_id", p.get("customer"));
		String customerId = card != null ? card.path("customer_id").asText() : p.get("customer");
		JsonNode customer = find("customers", "customer_id", customerId);
		ObjectNode status = response(customer == null && p.get("card_id") == null ? 1 : 0);
		// an unknown customer's numbers read as 0
		JsonNode known = customer == null ? MissingNode.getInstance() : customer;
		ObjectNode customerNode = status.putObject("customer");
		customerNode.put("customer_id", known.path("customer_id").asInt());
		customerNode.put("blocked", customer == null ? 2 : customer.path("blocked").asInt());
		customerNode.put("diverse", known.path("diverse").asInt());
		customerNode.put("creditLimit", known.path("creditLimit").asDouble());
		if (customer != null) {
			customerNode.set("address", address(customer));
		}
		ObjectNode cardNode = status.putObject("card");
		cardNode.put("card_id", card == null ? p.get("card_id") : card.path("card_id").asText());
		cardNode.put("blocked", cardState(card));
		cardNode.put("in_use", card == null ? 0 : 1);
		ObjectNode credit = status.putObject("credit");
		credit.put("customer_id", customerNode.path("customer_id").asInt());
		credit.put("control_credit", known.path("control_credit").asInt());
		credit.put("amount", known.path("credit").asDouble());
		credit.put("claimable", known.path("creditLimit").asDouble() - known.path("credit").asDouble());
		return status;
	}

	private JsonNode customerCard(String cardId) {
		JsonNode card = find("cards", "card_id", cardId);
		if (card == null) {
			return response(1);
		}
		JsonNode customer = find("customers", "customer_id", card.path("customer_id").asText());
		ObjectNode answer = response(0);
		answer.put("card_id", cardId);
		answer.put("customer", card.path("customer_id").asLong());
		answer.put("blocked", cardState(card));
		answer.put("valid_through", card.path("valid_through").asText(null));
		if (customer != null) {
			answer.put("owner", customer.path("name").asText());
			answer.set("address", address(customer));
		}
		return answer;
	}

	private ObjectNode address(JsonNode customer) {
		ObjectNode address = mapper.createObjectNode();
		address.put("name", customer.path("name").asText());
		address.put("street", customer.path("street").asText());
		address.put("postal_code", customer.path("postcode").asText());
		address.put("city", customer.path("location").asText());
		address.put("country", customer.path("country").asText());
		address.put("phone1", customer.path("handy").asText());
		return address;
	}

	private JsonNode customerContact(String customerId) {
		JsonNode customer = find("customers", "customer_id", customerId);
		if (customer == null) {
			return response(1);
		}
		ObjectNode contact = response(0);
		for (String field : new String[] { "name", "street", "postcode", "location", "email", "contactperson", "emailContactperson", "handy" }) {
			contact.put(field, customer.path(field).asText());
		}
		return contact;
	}

	private JsonNode openOrders(Map<String, String> p) {
		ObjectNode answer = response(0);
		answer.put("shop", p.get("shop"));
		answer.put("customer_id", p.get("customer_id"));
		ArrayNode orders = answer.putArray("orders");
		for (JsonNode order : data.path("orders")) {
			if (order.path("customer_id").asText().equals(p.get("customer_id")) && (!order.has("shop") || order.path("shop").asText().equals(p.get("shop")))) {
				ObjectNode o = orders.addObject();
				o.put("ordertyp", order.path("ordertyp").asText());
				o.set("documents", order.path("documents"));
			}
		}
		return answer;
	}

	private JsonNode receiptTools(Map<String, String> p) throws IOException {
		if (p.containsKey("draw")) {
			// a new receipt id: one more than the highest kept
			int id;
			try (Stream<Path> receipts = Files.list(folder.resolve("receipts"))) {
				id = receipts.mapToInt(f -> Integer.parseInt(f.getFileName().toString().replace(".txt", ""))).max().orElse(0) + 1;
			}
			Files.writeString(receipt(String.valueOf(id)), "drawn " + LocalDateTime.now() + "\n");
			return response(0).put("receipt_id", id);
		}
		if (p.containsKey("ping")) {
			return response(0).put("result", answered);
		}
		if (p.containsKey("print") || p.containsKey("voucher")) {
			if (!Files.exists(receipt(p.get("receipt_id"))) && !"0".equals(p.get("receipt_id"))) {
				return response(1).put("result", 0);
			}
			log("prints.log", p);
			return response(0).put("result", count("prints.log", ""));
		}
		if (p.containsKey("process")) {
			return response(0).put("result", count("prints.log", "pid=" + p.get("pid") + ","));
		}
		return null;
	}

	/** Pings a receipt by id: 0 once its payments are kept here, 1 while it has positions only, 2 while it is drawn only. */
	private JsonNode receiptPing(Map<String, String> p) throws IOException {
		String id = p.get("receipt_id");
		if (id == null || !Files.exists(receipt(id))) {
			return response(1).put("result", 0);
		}
		Path receipt = receipt(id);
		if (p.containsKey("tim")) {
			return response(0).put("result", (int) (Files.getLastModifiedTime(receipt).toMillis() / 1000));
		}
		String content = Files.readString(receipt);
		return response(content.contains("payment ") ? 0 : content.contains("position ") ? 1 : 2).put("result", Integer.parseInt(id));
	}

	/** Keeps the numbered or single value chain of a drawn receipt; another layout gets response 1 with the one read here. */
	private JsonNode receiptChain(Map<String, String> p, String version, String kind) throws IOException {
		if (!version.equals(p.get("vers"))) {
			return response(1).put("vers", version).put("result", 0);
		}
		Path receipt = receipt(p.get("receipt_id"));
		if (!Files.exists(receipt)) {
			return response(2).put("vers", version).put("result", 0);
		}
		int kept = 0;
		for (Map.Entry<String, String> para : p.entrySet()) {
			if (para.getKey().startsWith("valchain")) {
				Files.writeString(receipt, kind + " " + para.getValue() + "\n", StandardOpenOption.APPEND);
				kept++;
			}
		}
		return response(0).put("vers", version).put("result", kept);
	}

	private Path receipt(String id) {
		return folder.resolve("receipts").resolve((id == null || !id.matches("[0-9]+") ? "0" : id) + ".txt");
	}

	private JsonNode find(String list, String key, String value) {
		for (JsonNode entry : data.path(list)) {
			if (entry.path(key).asText().equals(value)) {
				return entry;
			}
		}
		return null;
	}

	private ObjectNode response(int response) {
		return mapper.createObjectNode().put("response", response);
	}

	private void log(String file, Map<String, String> entry) throws IOException {
		StringBuilder line = new StringBuilder(LocalDateTime.now().toString());
		entry.forEach((key, value) -> line.append(' ').append(key).append('=').append(value).append(','));
		Files.writeString(folder.resolve(file), line.append('\n'), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}

	private int count(String file, String text) throws IOException {
		Path log = folder.resolve(file);
		if (!Files.exists(log)) {
			return 0;
		}
		try (Stream<String> lines = Files.lines(log)) {
			return (int) lines.filter(l -> l.contains(text)).count();
		}
	}
}
