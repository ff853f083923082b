/*
 * Stand-in for the servers the code calls and that can't be had here: the SDK status server
 * (SDKUtils, GET /client), the crash report server (CrashUploadTask, POST /pay/stat/collapse),
 * the events server (DefaultEventFlusher, POST /events) and the game proxy's server
 * (POST /chargepoints, POST /order). Listens on 127.0.0.1 only, records each request and answers
 * from what it received. The fixed addresses in the code reach it through the JVM's
 * http.proxyHost/http.proxyPort. Charge points come from stubs/standin/chargepoints.json
 * (relative to the working directory, the project root).
 * Run: mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer -Dexec.arguments=PORT
 *   (default 18080; runs until killed)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInServer implements HttpHandler {

	public static class Request {
		public final String method, uri, path, body;
		public final Map<String, String> params;

		Request(String method, String uri, String path, String body, Map<String, String> params) {
			this.method = method;
			this.uri = uri;
			this.path = path;
			this.body = body;
			this.params = params;
		}
	}

	private final HttpServer server;
	private final List<Request> received = new ArrayList<Request>();

	private StandInServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public static StandInServer start(int port) throws IOException {
		return new StandInServer(port);
	}

	public void stop() {
		server.stop(0);
	}

	/** What was received on that path, in order. */
	public synchronized List<Request> requests(String path) {
		List<Request> list = new ArrayList<Request>();
		for (Request r : received) {
			if (r.path.equals(path)) {
				list.add(r);
			}
		}
		return list;
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("StandInServer listening on http://127.0.0.1:" + s.server.getAddress().getPort());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) != -1; ) {
			buf.write(b, 0, n);
		}
		String body = buf.toString("UTF-8"), path = ex.getRequestURI().getPath();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		Map<String, String> p = new LinkedHashMap<String, String>();
		decode(ex.getRequestURI().getRawQuery(), p);
		if (type != null && type.contains("form-urlencoded")) {
			decode(body, p);
		}
		synchronized (this) {
			received.add(new Request(ex.getRequestMethod(), ex.getRequestURI().toString(), path, body, p));
		}
		int code = 200;
		JsonObject answer = new JsonObject();
		try {
			if ("/client".equals(path)) {
				answer.addProperty("result", has(p, "type", "product"));
			} else if ("/pay/stat/collapse".equals(path)) {
				answer.addProperty("result", has(p, "content", "signType", "sign", "version"));
			} else if ("/events".equals(path)) {
				JsonArray list;
				try {
					list = JsonParser.parseString(JsonParser.parseString(body).getAsJsonObject()
							.get("_events").getAsString()).getAsJsonArray();
				} catch (RuntimeException e) { // bad JSON, wrong types or no _events
					throw new IllegalArgumentException("unparsable events");
				}
				answer.addProperty("result", true);
				answer.addProperty("count", list.size());
			} else if ("/chargepoints".equals(path)) {
				require(p, "type", "channelCode", "productCode");
				String file = new String(Files.readAllBytes(Paths.get("stubs/standin/chargepoints.json")), "UTF-8");
				JsonObject channels = JsonParser.parseString(file).getAsJsonObject().getAsJsonObject(p.get("productCode"));
				JsonArray points = channels == null ? null : channels.getAsJsonArray(p.get("channelCode"));
				answer.addProperty("code", 0);
				answer.add("data", points == null ? new JsonArray() : points);
			} else if ("/order".equals(path)) {
				require(p, "channelCode", "productCode", "itemName", "amount", "count");
				Integer.parseInt(p.get("count")); // NumberFormatException is an IllegalArgumentException
				JsonObject order = new JsonObject();
				order.addProperty("orderId", UUID.randomUUID().toString().replace("-", ""));
				order.addProperty("amount", Integer.parseInt(p.get("amount")));
				answer.addProperty("code", 0);
				answer.add("data", order);
			} else {
				code = 404;
				answer.addProperty("result", false);
			}
		} catch (IllegalArgumentException e) {
			code = 400;
			answer = new JsonObject();
			if ("/events".equals(path)) {
				answer.addProperty("result", false);
			} else {
				answer.addProperty("code", 1);
				answer.addProperty("msg", e.getMessage());
			}
		}
		byte[] out = answer.toString().getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static boolean has(Map<String, String> p, String... names) {
		for (String n : names) {
			if (p.get(n) == null || p.get(n).isEmpty()) {
				return false;
			}
		}
		return true;
	}

	private static void require(Map<String, String> p, String... names) {
		for (String n : names) {
			if (!has(p, n)) {
				throw new IllegalArgumentException("missing " + n);
			}
		}
	}

	private static void decode(String s, Map<String, String> into) throws IOException {
		for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
			int eq = pair.indexOf('=');
			into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}
}
