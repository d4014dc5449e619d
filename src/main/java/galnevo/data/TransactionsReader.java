package galnevo.data;

import java.io.InterruptedIOException;
import java.util.Collection;
import java.util.Vector;

import galnevo.associations.Item;

/**
 * Source de transactions chargée en mémoire : les chargeurs (ArffLoader, CsvLoader) lisent tout
 * le fichier dans leur constructeur et remplissent les champs ci-dessous
 */
public abstract class TransactionsReader {
	/** nom de la relation */
	protected String m_relationName = "";

	/** nombre d'attributs (0 pour un fichier sans attribut) */
	protected int m_nbAttributes = 0;

	/** items différents, groupés par attribut */
	private Item[] m_items = new Item[0];

	/** transactions chargées : un tableau d'Item par ligne */
	private final Vector<Item[]> m_transactions = new Vector<Item[]>();

	/** index de la prochaine transaction lue */
	private int m_current = 0;

	/** nombre total d'items sur toutes les transactions */
	private int m_nbItems = 0;

	/**
	 * Fixe les items différents, dans l'ordre où getAttributes les rend
	 */
	protected void setItems(Collection<Item> items) {
		m_items = items.toArray(new Item[0]);
	}

	/**
	 * Ajoute une transaction (items distincts, tous parmi ceux de setItems)
	 * @throws InterruptedIOException si le chargement est arrêté (GalnevoPanel.stopThread)
	 */
	protected void addTransaction(Collection<Item> items) throws InterruptedIOException {
		if (Thread.currentThread().isInterrupted())
			throw new InterruptedIOException("chargement arrêté");
		m_transactions.add(items.toArray(new Item[0]));
		m_nbItems += items.size();
	}

	/**
	 * @return un nouveau tableau des items différents (Hash vide celui qu'on lui donne)
	 */
	public Item[] getAttributes() {
		return m_items.clone();
	}

	/**
	 * Revient à la première transaction
	 */
	public void goToFirstTransaction() {
		m_current = 0;
	}

	/**
	 * @return un nouveau tableau des items de la transaction suivante, null après la dernière
	 */
	public Item[] nextTransaction() {
		if (m_current >= m_transactions.size())
			return null;
		return m_transactions.get(m_current++).clone();
	}

	public String getRelationName() {
		return m_relationName;
	}

	public int getNbTransactions() {
		return m_transactions.size();
	}

	public int getNbItems() {
		return m_nbItems;
	}

	public int getNbItemsDiff() {
		return m_items.length;
	}

	public int getNbAttributes() {
		return m_nbAttributes;
	}
}
