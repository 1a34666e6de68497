// Stand-in for the two link servers behind http://www.links.example, which can't be had here: an HTTP
// server on 127.0.0.1:80 that answers POST /front/front.php and /static/static.php (form field
// packagename) with {"data":[...]} from the lists in stubs/links/links.json, and serves the icon
// files that they name from /icons/.
package links;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkServer {
	private static final Path DIR = Paths.get("stubs/links");
	private static HttpServer server;

	public static synchronized void start() throws IOException, JSONException {
		if (server != null) {
			return;
		}
		JSONObject lists = new JSONObject(new String(Files.readAllBytes(DIR.resolve("links.json")), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		for (String list : new String[] { "front/front.php", "static/static.php" }) {
			byte[] answer = new JSONObject().put("data", lists.getJSONArray(list)).toString().getBytes(StandardCharsets.UTF_8);
			server.createContext("/" + list, exchange -> {
				String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				boolean asked = exchange.getRequestMethod().equals("POST") && form.contains("packagename=");
				send(exchange, asked ? 200 : 400, asked ? answer : new byte[0]);
			});
		}
		server.createContext("/icons/", exchange -> {
			Path icon = DIR.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
			boolean found = Files.isRegularFile(icon);
			send(exchange, found ? 200 : 404, found ? Files.readAllBytes(icon) : new byte[0]);
		});
		server.start();
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
		exchange.close();
	}
}
