/*
 * Stand-in for the servers the code calls and that can't be had here: the SDK status server
 * (SDKUtils, GET /client), the crash report server (CrashUploadTask, POST /pay/stat/collapse),
 * the events server (DefaultEventFlusher, POST /events) and the game proxy's server
 * (POST /chargepoints, POST /order). Listens on 127.0.0.1 only, records each request and answers
 * from what it received. The fixed addresses in the code reach it through the JVM's
 * http.proxyHost/http.proxyPort. Charge points come from stubs/standin/chargepoints.json
 * (relative to the working directory, the project root).
 * Run: java -cp <classes> standin.StandInServer [port]   (default 18080; runs until killed)
 */
package standin;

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
	private final List<Object> events = new ArrayList<Object>();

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

	/** The events kept from the posts to /events, in order (maps, lists, strings, numbers). */
	public synchronized List<Object> events() {
		return new ArrayList<Object>(events);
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
		Object answer;
		try {
			if ("/client".equals(path)) {
				answer = map("result", has(p, "type", "product"));
			} else if ("/pay/stat/collapse".equals(path)) {
				answer = map("result", has(p, "content", "signType", "sign", "version"));
			} else if ("/events".equals(path)) {
				List<?> list;
				try {
					list = (List<?>) new Json((String) ((Map<?, ?>) new Json(body).parse()).get("_events")).parse();
				} catch (RuntimeException e) { // bad JSON, wrong types or no _events
					throw new IllegalArgumentException("unparsable events");
				}
				synchronized (this) {
					events.addAll(list);
				}
				answer = map("result", true, "count", list.size());
			} else if ("/chargepoints".equals(path)) {
				require(p, "type", "channelCode", "productCode");
				String file = new String(Files.readAllBytes(Paths.get("stubs/standin/chargepoints.json")), "UTF-8");
				Map<?, ?> channels = (Map<?, ?>) ((Map<?, ?>) new Json(file).parse()).get(p.get("productCode"));
				Object points = channels == null ? null : channels.get(p.get("channelCode"));
				List<Object> data = new ArrayList<Object>();
				for (Object o : points == null ? new ArrayList<Object>() : (List<?>) points) {
					data.add(map("chargeName", ((Map<?, ?>) o).get("chargeName"), "chargePrice", ((Map<?, ?>) o).get("chargePrice")));
				}
				answer = map("code", 0, "data", data);
			} else if ("/order".equals(path)) {
				require(p, "channelCode", "productCode", "itemName", "amount", "count");
				Integer.parseInt(p.get("count")); // NumberFormatException is an IllegalArgumentException
				answer = map("code", 0, "data", map("orderId", UUID.randomUUID().toString().replace("-", ""),
						"amount", Integer.parseInt(p.get("amount"))));
			} else {
				code = 404;
				answer = map("result", false);
			}
		} catch (IllegalArgumentException e) {
			code = 400;
			answer = "/events".equals(path) ? map("result", false) : map("code", 1, "msg", e.getMessage());
		}
		byte[] out = json(answer).getBytes("UTF-8");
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

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	private static String json(Object v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof Map || v instanceof List) {
			boolean isMap = v instanceof Map;
			for (Object o : isMap ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
				sb.append(sb.length() > 0 ? "," : "").append(isMap ? json(((Map.Entry<?, ?>) o).getKey()) + ":"
						+ json(((Map.Entry<?, ?>) o).getValue()) : json(o));
			}
			return isMap ? "{" + sb + "}" : "[" + sb + "]";
		}
		if (!(v instanceof String)) {
			return String.valueOf(v);
		}
		for (char c : ((String) v).toCharArray()) {
			sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
		}
		return "\"" + sb + "\"";
	}

	/** A minimal JSON reader: objects as maps, arrays as lists, numbers as Long or Double. */
	private static class Json {
		private final String s;
		private int i;

		Json(String s) {
			this.s = s;
		}

		Object parse() {
			Object v = value();
			space();
			if (i != s.length()) {
				throw new IllegalArgumentException("trailing data at " + i);
			}
			return v;
		}

		private void space() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
		}

		private boolean eat(char c) {
			space();
			return i < s.length() && s.charAt(i) == c && ++i > 0;
		}

		private void expect(char c) {
			if (!eat(c)) {
				throw new IllegalArgumentException("expected " + c + " at " + i);
			}
		}

		private Object value() {
			boolean isMap = eat('{');
			if (isMap || eat('[')) {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				List<Object> l = new ArrayList<Object>();
				if (!eat(isMap ? '}' : ']')) {
					do {
						if (isMap) {
							String k = string();
							expect(':');
							m.put(k, value());
						} else {
							l.add(value());
						}
					} while (eat(','));
					expect(isMap ? '}' : ']');
				}
				return isMap ? m : l;
			}
			if (i < s.length() && s.charAt(i) == '"') {
				return string();
			}
			int st = i;
			while (i < s.length() && "+-.eE0123456789truefalsn".indexOf(s.charAt(i)) >= 0) {
				i++;
			}
			String w = s.substring(st, i);
			if (w.equals("true") || w.equals("false") || w.equals("null")) {
				return w.equals("null") ? null : Boolean.valueOf(w);
			}
			return w.matches("-?\\d+") ? (Object) Long.valueOf(w) : Double.valueOf(w);
		}

		private String string() {
			expect('"');
			StringBuilder b = new StringBuilder();
			for (char c; (c = s.charAt(i++)) != '"'; ) {
				if (c == '\\') {
					c = s.charAt(i++);
					if (c == 'u') {
						c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
						i += 4;
					} else if ("btnfr".indexOf(c) >= 0) {
						c = "\b\t\n\f\r".charAt("btnfr".indexOf(c));
					}
				}
				b.append(c);
			}
			return b.toString();
		}
	}
}
