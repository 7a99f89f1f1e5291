// Stand-in for the game's pay-id server that BillingSDK asks at http://game.example/platform/ex_payid?payID=..:
// it answers a billing parameter made from the payID, or a server error once its caller asks for one.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class PayIdServer {

	private HttpServer server;
	private volatile boolean failNext;

	/** Serves GET /platform/ex_payid?payID=.. on this machine at the given port: 200 "cp-<payID>". */
	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/platform/ex_payid", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getRawQuery();
				String payId = query != null && query.startsWith("payID=") ? URLDecoder.decode(query.substring(6), "UTF-8") : null;
				int status = failNext ? 500 : !"GET".equals(exchange.getRequestMethod()) ? 405 : payId == null ? 400 : 200;
				failNext = false;
				byte[] body = (status == 200 ? "cp-" + payId : "error " + status).getBytes("UTF-8");
				exchange.sendResponseHeaders(status, body.length);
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

	/** The next request is answered with 500 (BillingSDK then toasts 服务器繁忙，请稍后再试。). */
	public void failNext() {
		failNext = true;
	}
}
