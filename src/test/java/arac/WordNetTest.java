package arac;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WordNetTest {

	// organ adları hiperonimlerinden "organ"a ulaşır
	@Test
	public void organMi() {
		// The check returns the hypernym it reached as a string, not a boolean.
		assertEquals("organ", new WordNet().organMi("lung"));
	}
}
