package galnevo.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import galnevo.associations.Item;

/**
 * Charge un fichier panier CSV : une transaction par ligne, items séparés par des virgules
 */
public class CsvLoader extends TransactionsReader {

	/**
	 * @param path chemin du fichier
	 * @throws IOException si le fichier ne peut être lu
	 */
	public CsvLoader(String path) throws IOException {
		m_relationName = new File(path).getName();
		LinkedHashMap<String, Item> items = new LinkedHashMap<String, Item>();
		try (BufferedReader in = new BufferedReader(new FileReader(path))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				if (line.trim().length() == 0)
					continue;
				// un item répété sur une ligne n'est compté qu'une fois
				LinkedHashSet<Item> transaction = new LinkedHashSet<Item>();
				for (String value : line.split(",")) {
					value = value.trim();
					if (value.length() == 0)
						continue;
					if (!items.containsKey(value))
						items.put(value, new Item("", value));
					transaction.add(items.get(value));
				}
				addTransaction(transaction);
			}
		}
		setItems(items.values());
	}
}
