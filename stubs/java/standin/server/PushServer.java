// Stand-in for the game's push server that PushService polls at <PushUrl>?uuid=<device uuid>: it holds the
// messages its caller (a run or a test) queues for a uuid and answers a poll with the next one.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class PushServer {

	private final Map<String, LinkedList<String[]>> queues = new HashMap<String, LinkedList<String[]>>();
	private HttpServer server;

	/** Serves GET /push?uuid=.. on 127.0.0.1 at the given port. */
	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/push", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getQuery();
				String uuid = query != null && query.startsWith("uuid=") ? query.substring(5) : "";
				byte[] body = next(uuid).getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void queue(String uuid, String title, String content) {
		if (!queues.containsKey(uuid))
			queues.put(uuid, new LinkedList<String[]>());
		queues.get(uuid).add(new String[] { title, content });
	}

	private synchronized String next(String uuid) {
		LinkedList<String[]> queue = queues.get(uuid);
		try {
			JSONObject js = new JSONObject();
			if (queue == null || queue.isEmpty())
				return js.put("status", 0).toString();
			String[] message = queue.removeFirst();
			return js.put("status", 1).put("title", message[0]).put("content", message[1]).toString();
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
