/*
 * Stand-in for the Zargan online dictionary (www.zargan.com/sozluk.asp); not the real service.
 * Answers GET /sozluk.asp?Sozcuk=<term> from a dictionary file (lines "turkce | ingilizce | kaynak")
 * with a results table in the shape arac.Zargan reads: one row per entry whose Turkish or English side
 * contains the term, cells <td class="fi">, <td class="se"> and the source.
 * arac.Zargan sends the term URL-encoded as UTF-8 and reads the page in the platform charset; the request
 * line is read here as bytes over a plain socket and the page is written in that charset.
 * Start from the project root: java -cp bin zargan.ZarganSunucu [port, 8088] [dictionary, stubs/zargan/sozluk.txt]
 * and point the lookup at it: -Dzargan.url=http://127.0.0.1:8088/sozluk.asp?Sozcuk=
 */
package zargan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ZarganSunucu {
	static final Charset UTF8 = Charset.forName("UTF-8");
	static final Charset URL_CHARSET = Charset.defaultCharset();

	public static ServerSocket baslat(int port, File sozluk) throws IOException {
		final List<String[]> girdiler = new ArrayList<String[]>();
		for (String satir : Files.readAllLines(sozluk.toPath(), UTF8))
			if (satir.contains("|"))
				girdiler.add(satir.trim().split("\\s*\\|\\s*"));
		final ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		new Thread("ZarganSunucu") {
			public void run() {
				while (!server.isClosed()) {
					try {
						Socket s = server.accept();
						try {
							cevapla(s, girdiler);
						} finally {
							s.close();
						}
					} catch (IOException e) {
					}
				}
			}
		}.start();
		return server;
	}

	static void cevapla(Socket s, List<String[]> girdiler) throws IOException {
		InputStream in = s.getInputStream();
		String[] istek = satir(in).split(" ");
		while (!satir(in).isEmpty())
			;	// headers
		String yol = istek.length > 1 ? istek[1] : "";
		int soru = yol.indexOf('?');
		String sozcuk = "";
		for (String p : soru == -1 ? new String[0] : yol.substring(soru + 1).split("&"))
			if (p.startsWith("Sozcuk="))
				sozcuk = URLDecoder.decode(p.substring(7), "UTF-8").trim();
		String durum = "200 OK";
		StringBuilder sb = new StringBuilder("<html><head><title>Zargan</title></head><body>\n<table class=\"sonuc\">\n");
		if (!(soru == -1 ? yol : yol.substring(0, soru)).equals("/sozluk.asp"))
			durum = "404 Not Found";
		else
			for (String[] g : girdiler)
				if (!sozcuk.isEmpty() && (g[0].contains(sozcuk) || g[1].contains(sozcuk)))
					sb.append("<tr><td class=\"fi\">").append(g[0]).append("</td><td class=\"se\">").append(g[1])
							.append("</td><td class=\"ka\">").append(g.length > 2 ? g[2] : "").append("</td></tr>\n");
		sb.append("</table>\n</body></html>\n");
		byte[] b = sb.toString().getBytes(URL_CHARSET);
		OutputStream out = s.getOutputStream();
		out.write(("HTTP/1.0 " + durum + "\r\nContent-Type: text/html; charset=" + URL_CHARSET.name()
				+ "\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes(UTF8));
		out.write(b);
		out.flush();
	}

	static String satir(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1 && c != '\n')
			if (c != '\r')
				b.write(c);
		return new String(b.toByteArray(), URL_CHARSET);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
		File sozluk = new File(args.length > 1 ? args[1] : "stubs/zargan/sozluk.txt");
		baslat(port, sozluk);
		System.out.println("Zargan stand-in on http://127.0.0.1:" + port + "/sozluk.asp?Sozcuk= (" + sozluk + ")");
	}
}
