package galnevo.associations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import galnevo.associations.itemFreq.GeneItems;
import galnevo.data.CsvLoader;
import galnevo.data.LoadersTest;
import galnevo.data.TransactionsReader;
import galnevo.gui.Logger;

public class AlgoInterfaceTest {

	static final StringBuffer LOG = new StringBuffer();

	static final Logger LOGGER = new Logger() {
		public void logMessage(String ls) {
			LOG.append(ls).append('\n');
		}

		public void statusMessage(String ls) {
		}
	};

	static TransactionsReader csv(String name) throws Exception {
		return new CsvLoader(LoadersTest.res(name));
	}

	/** itemsets puis règles, par le code */
	@Test
	public void itemsetsAndRulesFromCode() throws Exception {
		AlgoInterface ai = new AlgoInterface(csv("panier_itemsets.csv"), LOGGER);
		ai.setSupportMin(2);
		ai.geneItemFreq();
		assertEquals(13, ai.getItemsFreq().split("\n").length);
		assertTrue(ai.getItemsFreq().startsWith(" | b | c | d => 2\n | b | c | e => 2\n | b | c => 4\n | b | d => 2\n"));

		ai.setTransactionsReader(csv("panier_regles.csv"));
		assertEquals("", ai.getItemsFreq());
		ai.geneItemFreq();
		ai.setConfianceMin(0.6);
		ai.geneRegle();
		String rules = ai.getRegle();
		assertEquals(50, rules.split("\n").length);
		assertTrue(rules, rules.startsWith("b , c , d (2)  => a :  (2)  1.0\n"));
		assertTrue(rules, rules.contains("\na (3)  => b , c , d :  (2)  0.666\n"));
	}

	/** une confiance égale au minimum garde la règle ; recalculateRegle applique la nouvelle */
	@Test
	public void recalculateRegleWithNewConfidence() throws Exception {
		AlgoInterface ai = new AlgoInterface(csv("panier_regles.csv"), LOGGER);
		ai.setSupportMin(2);
		ai.geneItemFreq();
		ai.setConfianceMin(2.0 / 3);
		ai.geneRegle();
		assertEquals(50, ai.getRegle().split("\n").length);

		ai.setConfianceMin(0.7);
		LOG.setLength(0);
		ai.recalculateRegle();
		assertEquals("Règles : 50\nRègles valides : 20\n", LOG.toString());
		String rules = ai.getRegle();
		assertEquals(20, rules.split("\n").length);
		assertFalse(rules.contains("0.666"));
	}

	/** un item absent de la table : -1 pour Hash, false pour Transaction */
	@Test
	public void unknownItem() {
		Hash hash = new Hash(new Item[] { new Item("", "b"), new Item("", "d"), new Item("", "a") });
		assertEquals(0, hash.getIndex(new Item("", "a")));
		assertEquals(2, hash.getIndex(new Item("", "d")));
		assertEquals(-1, hash.getIndex(new Item("", "c")));
		assertEquals(-1, hash.getIndex(new Item("", "e")));
		assertEquals(-1, hash.getIndex(new Item("x", "a")));

		Transaction t = new Transaction(hash);
		assertTrue(t.addItemList(new Item[] { new Item("", "d"), new Item("", "a") }));
		assertEquals("[0, 2]", java.util.Arrays.toString(t.getItemId()));
		assertFalse(t.addItemList(new Item[] { new Item("", "d"), new Item("", "c") }));
	}

	/** AlgoInterface.main en console : lit le fichier sous le répertoire de travail */
	@Test
	public void consoleRun() throws Exception {
		File dir = File.createTempFile("galnevo", "");
		dir.delete();
		File data = new File(dir, "C:/Documents and Settings/utilisateur/Mes documents/tmp/data/soybean.arff");
		data.getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(data)) {
			w.write("@relation soja\n@attribute a {x, y}\n@attribute b numeric\n@data\n");
			for (int i = 0; i < 600; i++)
				w.write(i < 550 ? "x, 1\n" : "y, 2\n");
		}
		String out = run(dir, AlgoInterface.class.getName());
		assertTrue(out, out.startsWith("Itération : 0\nItems fréquents : 2\nItération : 1\nItems fréquents : 3\n"));
		assertTrue(out, out.contains("\n | a : x | b : 1 => 550\n | a : x => 550\n | b : 1 => 550\n"));
	}

	/** GeneItems.main : les niveaux de l'arbre sur 4 transactions, puis le nombre de noeuds */
	@Test
	public void itemsetTreeDemo() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			GeneItems.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String s = bytes.toString("UTF-8");
		assertTrue(s, s.startsWith("0  : 1 ; \n1  : 2 ; \n"));
		assertTrue(s, s.contains("\n | 1 | 3 => 2\n | 1 => 2\n | 2 | 3 | 5 => 2\n"));
		assertTrue(s, s.endsWith("\n7\n"));

		// au deuxième niveau, le candidat a b c n'entre qu'une fois dans l'arbre
		Item[] abc = { new Item("", "a"), new Item("", "b"), new Item("", "c") };
		Hash hash = new Hash(abc.clone());
		GeneItems tree = new GeneItems(hash, 1);
		for (int level = 0; level < 2; level++) {
			Transaction t = new Transaction(hash);
			t.addItemList(abc.clone());
			tree.calculSupport(t);
			tree.removes();
			tree.jointure();
		}
		assertEquals(4, tree.getItemsFrequents().size());
	}

	/** lance une classe dans un autre processus, dans dir ; elle doit finir d'elle-même, sans erreur */
	public static String run(File dir, String mainClass) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), mainClass).directory(dir).redirectErrorStream(true).start();
		assertTrue("le programme ne s'est pas terminé", p.waitFor(60, TimeUnit.SECONDS));
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(out, 0, p.exitValue());
		return out;
	}
}
