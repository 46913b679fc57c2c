/*
 * STAND-IN, not the real service: a small HTTP server on localhost in place of the remote XPath
 * service that 002_util's XpathFormatter calls. It answers the two paths that the util part asks
 * for by handing the parameters, as an Anchor or a REanchor, to the main part's own
 * XpathFormatter, and refuses (401) a request whose code is not the key it was started with.
 *
 * Run it with only the main part's classes on the class path:
 *   java -cp 001_rft2selenium/target/classes stubs/XpathService.java PORT KEY
 */
import au.com.cytania.rft2selenium.objects.Anchor;
import au.com.cytania.rft2selenium.objects.REanchor;
import au.com.cytania.rft2selenium.util.XpathFormatter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class XpathService {

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		String key = args[1];
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/HttpTrigger-getXpath", exchange -> answer(exchange, key,
				q -> XpathFormatter.getXpath(new Anchor(q.get("attr1Name"), q.get("attr1Value"), q.get("attr2Name"), q.get("attr2Value"), null))));
		server.createContext("/api/HttpTrigger-getXpath4Regex", exchange -> answer(exchange, key,
				q -> XpathFormatter.getXpath4Regex(new REanchor(q.get("attr1Name"), q.get("attr1Value"), q.get("attr2Name")))));
		server.start();
		System.out.println("XPath service stand-in listening on port " + port);
	}

	private static void answer(HttpExchange exchange, String key, Function<Map<String, String>, String> formatter) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			query.put(name, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		int status = 200;
		String body;
		if (!key.equals(query.get("code"))) {
			status = 401;
			body = "Unauthorized";
		} else {
			try {
				body = formatter.apply(query);
			} catch (RuntimeException e) {
				status = 400;
				body = String.valueOf(e.getMessage());
			}
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
