/*
 * Builds small zip files in a temporary folder and checks that ZipReader.read writes their
 * entries, including entries in folders, to a target directory. It also checks that an entry named
 * to climb out of the target is not written beside it.
 */
package arac.zivir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipReaderTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	final Charset utf8 = Charset.forName("UTF-8");

	/**
	 * Arguments alternate between entry name and entry text, so an odd count throws
	 * ArrayIndexOutOfBoundsException. A name ending in "/" is a folder entry, given an empty text.
	 */
	File zip(String... namesAndTexts) throws Exception {
		// The name is fixed, and TemporaryFolder.newFile throws if the file already exists, so
		// each test can build only one zip.
		File f = tmp.newFile("raporlar.zip");
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f));
		for (int i = 0; i < namesAndTexts.length; i += 2) {
			z.putNextEntry(new ZipEntry(namesAndTexts[i]));
			z.write(namesAndTexts[i + 1].getBytes(utf8));
			z.closeEntry();
		}
		z.close();
		return f;
	}

	@Test
	public void unpacksTheReports() throws Exception {
		// out does not exist yet, so ZipReader must create the target directory itself.
		File out = new File(tmp.getRoot(), "out");
		ZipReader.read(zip("TORAKS_BT_1.txt", "Bulgular: nodül.\n", "MAMO_2.txt", "Bulgular: kitle yok.\n").getPath(), out.getPath());
		assertEquals("Bulgular: nodül.\n", new String(Files.readAllBytes(new File(out, "TORAKS_BT_1.txt").toPath()), utf8));
		assertEquals("Bulgular: kitle yok.\n", new String(Files.readAllBytes(new File(out, "MAMO_2.txt").toPath()), utf8));
	}

	@Test
	public void entryOutsideTheTargetIsNotWritten() throws Exception {
		File out = new File(tmp.getRoot(), "out");
		ZipReader.read(zip("../kacak.txt", "x").getPath(), out.getPath());
		// "../kacak.txt" resolved against out would land in the temp root, which is the place
		// checked here.
		assertFalse(new File(tmp.getRoot(), "kacak.txt").exists());
	}

	@Test
	public void unpacksEntriesInFolders() throws Exception {
		File out = new File(tmp.getRoot(), "out");
		// The "2008/" folder entry comes before the nested file, and the file must still land
		// under out/2008/ocak.
		ZipReader.read(zip("2008/", "", "2008/ocak/TORAKS_BT_1.txt", "Bulgular: nodül.\n", "MAMO_2.txt", "Bulgular: kitle yok.\n").getPath(), out.getPath());
		assertEquals("Bulgular: nodül.\n", new String(Files.readAllBytes(new File(out, "2008/ocak/TORAKS_BT_1.txt").toPath()), utf8));
		assertEquals("Bulgular: kitle yok.\n", new String(Files.readAllBytes(new File(out, "MAMO_2.txt").toPath()), utf8));
	}
}
