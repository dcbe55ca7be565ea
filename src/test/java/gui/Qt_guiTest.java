/*
 * Opens the Qt main window once and drives it through reflection. It reads private fields and
 * calls private slots by name, then waits for queued work before checking the widgets. One test
 * writes a report into the New Report template and checks the extracted fields. The other runs the
 * zip import task and checks the database for the report it stored. A database and a display are
 * needed.
 */
package gui;

import static org.junit.Assert.*;

import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QListWidget;
import com.trolltech.qt.gui.QTextEdit;

import dbase.Database;
import dbase.Rapor;

import arac.zivir.Tuple;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class Qt_guiTest {
	static Qt_gui gui;

	@BeforeClass
	public static void pencereyiAc() {
		// QApplication must be set up before any widget is created.
		QApplication.initialize(null);
		gui = new Qt_gui();
		gui.show();
	}

	static Object alan(String ad) throws Exception {
		// getDeclaredField plus setAccessible reaches private fields of Qt_gui.
		Field f = Qt_gui.class.getDeclaredField(ad);
		f.setAccessible(true);
		return f.get(gui);
	}

	static void slot(String ad) throws Exception {
		// Only methods with no parameters can be called this way.
		Method m = Qt_gui.class.getDeclaredMethod(ad);
		m.setAccessible(true);
		m.invoke(gui);
		// analyze() işi QApplication.invokeLater ile sıraya koyar
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	// New Report şablonu açar; şablona yazılan rapor Analyze! ile Extracted listesine alanlarıyla gelir
	@Test
	@SuppressWarnings("unchecked")
	public void yeniRaporAnalizEdilir() throws Exception {
		slot("newFile");
		QTextEdit metin = (QTextEdit) alan("curTextEdit");
		assertTrue(metin.toPlainText().startsWith("RAPOR BAŞLIĞI"));
		metin.setPlainText(new String(Files.readAllBytes(new File("src/test/resources/raporlar/MAMOGRAFI_1.txt").toPath()), "UTF-8"));
		slot("analyze");
		assertEquals(1, ((QListWidget) alan("extractedList")).count());
		Vector<String> alanlar = new Vector<String>();
		// The outer index is the analyzed report and the middle one a group of fields, so this
		// gathers every field text of the first report.
		for (Vector<QLineEdit> grup : ((Vector<Vector<Vector<QLineEdit>>>) alan("lineEdits")).get(0))
			for (QLineEdit l : grup)
				alanlar.add(l.text());
		assertTrue(alanlar.toString(), alanlar.contains("meme üst dış kadran"));
		assertTrue(alanlar.contains("kitle"));
		assertTrue(alanlar.contains("mikrokalsifikasyon"));
		// The template's temporary file must not be left behind after analysis.
		assertFalse(new File("raporlar/tmp/_sablon.txt").exists());
	}

	static int sonRaporNo(String baslik) {
		Vector<Tuple<String, String>> anahtar = new Vector<Tuple<String, String>>();
		anahtar.add(new Tuple<String, String>("baslik", baslik));
		int son = 0;
		// Returns the highest rapor_no among reports whose title matches, or 0 when none match.
		for (Rapor r : Database.getInstance().searchRapor(anahtar))
			son = Math.max(son, r.rapor_no);
		return son;
	}

	// Open from ZIP: zipteki her rapor çözümlenir, veritabanına aktarılır ve dizinlenir
	@Test
	public void ziptenAktarim() throws Exception {
		File dir = Files.createTempDirectory("zip_tmp").toFile();
		File zip = new File(dir, "raporlar.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// The folder entry has no data; the next putNextEntry closes it.
		out.putNextEntry(new ZipEntry("eski/")); // klasör rapor olarak aktarılmaz
		out.putNextEntry(new ZipEntry("TORAKS_BT_1.txt"));
		out.write(Files.readAllBytes(new File("src/test/resources/raporlar/TORAKS_BT_1.txt").toPath()));
		out.close();
		int onceki = sonRaporNo("TORAKS BT");
		// The first constructor of the inner ReadZip class takes the outer Qt_gui first, then the
		// zip path and the extraction directory. Calling run directly does the import on this
		// thread.
		Constructor<?> c = Class.forName("gui.Qt_gui$ReadZip").getDeclaredConstructors()[0];
		c.setAccessible(true);
		((Runnable) c.newInstance(gui, zip.getPath(), new File(dir, "acilan").getPath())).run();
		int son = sonRaporNo("TORAKS BT");
		assertTrue(son > onceki);
		// An empty title is expected to match every report, so the new report must be the newest
		// of all.
		assertEquals(son, sonRaporNo(""));
		assertTrue(Database.getInstance().getRaporText(son).contains("nodül izlenmiştir"));
		Vector<Tuple<String, String>> anahtar = new Vector<Tuple<String, String>>();
		anahtar.add(new Tuple<String, String>("problem", "nodül"));
		boolean bulundu = false;
		for (dbase.Problem_Bulgusu p : Database.getInstance().searchProblemBulgusu(anahtar))
			bulundu |= p.rapor_no == son;
		assertTrue(bulundu);
	}
}
