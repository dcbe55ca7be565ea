package database;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DatabaseTest {

	// bağlantı hatasının kendisi yazılır; aktarılamayan raporlar aktarıldı denmez
	@Test
	public void hatalarBildirilir() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream cikti = new ByteArrayOutputStream();
		// System.out is swapped so that what Database prints can be checked. It is restored in
		// finally.
		System.setOut(new PrintStream(cikti, true));
		try {
			Database.setPass("yanlis");
			new Database();
			assertTrue(cikti.toString(), cikti.toString().contains("PSQLException"));
			// eski şemanın tabloları bu bağlantıya özel geçici şemada kurulur
			Database.setHost("postgres?currentSchema=pg_temp");
			// The working password is taken from dbase.Database after the wrong one has been
			// tried.
			Database.setPass(dbase.Database.getPass());
			Database db = new Database();
			db.createTables();
			db.initialize();
			cikti.reset();
			db.initialize(); // aynı rapor numaraları ikinci kez eklenemez
			assertFalse(cikti.toString(), cikti.toString().contains("aktarildi"));
		} finally {
			System.setOut(out);
		}
	}
}
