/*
 * Writes a small RTF in the windows-1254 code page with hex-escaped Turkish letters and expects
 * normalizeRTF to return plain text with the letters restored. Each \par becomes a newline and the
 * header groups are dropped.
 */
package arac;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextNormalizerTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void rtfBecomesTextWithTurkishLetters() throws Exception {
		File rtf = tmp.newFile("rapor.rtf");
		String s = "{\\rtf1\\ansi\\ansicpg1254\\deff0{\\fonttbl{\\f0\\fswiss\\fcharset162 Arial;}}\r\n"
				+ "\\viewkind4\\uc1\\pard\\f0\\fs20 TORAKS BT\\par\r\n"
				+ "Bulgular: Sa\\'f0 akci\\'f0er \\'e7apl\\'fd nod\\'fcl, \\'fe\\'fcpheli \\'f6dem.\\par\r\n"
				+ "SONU\\'c7: \\'dcST LOB \\'d0\\'d6\\'de\\'c7.\\par\r\n"
				+ "}\r\n";
		// Encoded as windows-1254 to match the ansicpg1254 declaration in the RTF header.
		Files.write(rtf.toPath(), s.getBytes(Charset.forName("windows-1254")));
		assertEquals("TORAKS BT\nBulgular: Sağ akciğer çaplı nodül, şüpheli ödem.\nSONUÇ: ÜST LOB ĞÖŞÇ.\n",
				new TextNormalizer().normalizeRTF(rtf));
	}
}
