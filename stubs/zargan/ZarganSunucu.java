/*
 * Stand-in for the Zargan online dictionary (www.zargan.com/sozluk.asp); not the real service.
 * Answers GET /sozluk.asp?Sozcuk=<term> from a dictionary file (lines "turkce | ingilizce | kaynak")
 * with a results table in the shape arac.Zargan reads: one row per entry whose Turkish or English side
 * contains the term, cells <td class="fi">, <td class="se"> and the source.
 * Start from the project root: java -cp bin zargan.ZarganSunucu [port, 8088] [dictionary, stubs/zargan/sozluk.txt]
 * and point the lookup at it: -Dzargan.url=http://127.0.0.1:8088/sozluk.asp?Sozcuk=
 */
package zargan;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ZarganSunucu {
	static final Charset UTF8 = Charset.forName("UTF-8");

	public static HttpServer baslat(int port, File sozluk) throws IOException {
		final List<String[]> girdiler = new ArrayList<String[]>();
		for (String satir : Files.readAllLines(sozluk.toPath(), UTF8))
			if (satir.contains("|"))
				girdiler.add(satir.trim().split("\\s*\\|\\s*"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/sozluk.asp", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String sozcuk = "";
				String q = ex.getRequestURI().getRawQuery();
				for (String p : q == null ? new String[0] : q.split("&"))
					if (p.startsWith("Sozcuk="))
						sozcuk = URLDecoder.decode(p.substring(7), "UTF-8").trim();
				StringBuilder sb = new StringBuilder("<html><head><title>Zargan</title></head><body>\n<table class=\"sonuc\">\n");
				for (String[] g : girdiler)
					if (!sozcuk.isEmpty() && (g[0].contains(sozcuk) || g[1].contains(sozcuk)))
						sb.append("<tr><td class=\"fi\">").append(g[0]).append("</td><td class=\"se\">").append(g[1])
								.append("</td><td class=\"ka\">").append(g.length > 2 ? g[2] : "").append("</td></tr>\n");
				sb.append("</table>\n</body></html>\n");
				byte[] b = sb.toString().getBytes(UTF8);
				ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
				ex.sendResponseHeaders(200, b.length);
				OutputStream out = ex.getResponseBody();
				out.write(b);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
		File sozluk = new File(args.length > 1 ? args[1] : "stubs/zargan/sozluk.txt");
		baslat(port, sozluk);
		System.out.println("Zargan stand-in on http://127.0.0.1:" + port + "/sozluk.asp?Sozcuk= (" + sozluk + ")");
	}
}
