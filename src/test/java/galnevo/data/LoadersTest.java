package galnevo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import org.junit.Test;

public class LoadersTest {

	/** chemin d'un fichier d'exemple de src/test/resources/galnevo */
	public static String res(String name) throws Exception {
		return new File(LoadersTest.class.getResource("/galnevo/" + name).toURI()).getPath();
	}

	/** écrit un fichier temporaire d'extension suffix */
	public static String write(String suffix, String content) throws Exception {
		File f = File.createTempFile("galnevo", suffix);
		f.deleteOnExit();
		try (FileWriter w = new FileWriter(f)) {
			w.write(content);
		}
		return f.getPath();
	}

	static String rows(TransactionsReader tr) {
		StringBuffer s = new StringBuffer();
		tr.goToFirstTransaction();
		for (Object[] t = tr.nextTransaction(); t != null; t = tr.nextTransaction())
			s.append(Arrays.toString(t));
		return s.toString();
	}

	/** quotes, mots-clés en toute casse, '?', valeurs numériques et non déclarées */
	@Test
	public void arff() throws Exception {
		TransactionsReader tr = new ArffLoader(res("courses.arff"));
		assertEquals("courses", tr.getRelationName());
		assertEquals(4, tr.getNbAttributes());
		assertEquals("[jour : samedi, jour : dimanche, carte client : oui, carte client : non, montant : 12, montant : 30, "
				+ "montant : 7, rayon : fruits, rayon : pain, rayon : lait]", Arrays.toString(tr.getAttributes()));
		assertEquals("[jour : samedi, carte client : oui, montant : 12, rayon : fruits][jour : samedi, carte client : non, montant : 30, "
				+ "rayon : pain][jour : dimanche, carte client : oui, montant : 12, rayon : fruits][jour : dimanche, montant : 7, "
				+ "rayon : lait][jour : samedi, carte client : oui, montant : 30, rayon : pain]", rows(tr));
		assertEquals(19, tr.getNbItems());

		tr = new ArffLoader(write(".arff", "@relation \"a b\"\n@attribute c {x}\n@attribute 'd e' string\n@data\n"
				+ "x, 'u, v'\n'z' , ?\n"));
		assertEquals("a b", tr.getRelationName());
		assertEquals("[c : x, c : z, d e : u, v]", Arrays.toString(tr.getAttributes()));
		assertEquals("[c : x, d e : u, v][c : z]", rows(tr));
		assertEquals(3, tr.getNbItems());
	}

	/** items répétés comptés une fois, champs vides et lignes blanches ignorés */
	@Test
	public void csv() throws Exception {
		TransactionsReader tr = new CsvLoader(res("panier.csv"));
		assertEquals("panier.csv", tr.getRelationName());
		assertEquals(0, tr.getNbAttributes());
		assertEquals("[pain, lait, beurre, oeufs]", Arrays.toString(tr.getAttributes()));
		assertEquals("", tr.getAttributes()[0].getClasse());
		assertEquals("[pain, lait, beurre][pain, lait][lait, oeufs][pain, beurre]", rows(tr));
		assertEquals(9, tr.getNbItems());
		assertNull(tr.nextTransaction());
	}

	@Test
	public void unreadableFilesThrow() throws Exception {
		for (String content : new String[] { "@relation r\n@attribute a {x}\n", "@relation r\n@data\nx\n",
				"@relation r\n@attribute a {x}\n@attribute b {y}\n@data\nx, y\nx\n" }) {
			try {
				new ArffLoader(write(".arff", content));
				fail(content);
			} catch (Exception e) {
			}
		}
		try {
			new CsvLoader("/inexistant/panier.csv");
			fail();
		} catch (Exception e) {
		}
		// un chargement arrêté (thread interrompu) échoue au lieu d'aboutir
		Thread.currentThread().interrupt();
		try {
			new CsvLoader(res("panier.csv"));
			fail();
		} catch (java.io.InterruptedIOException e) {
		} finally {
			Thread.interrupted();
		}
	}
}
