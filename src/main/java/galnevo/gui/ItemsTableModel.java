package galnevo.gui;

import javax.swing.table.AbstractTableModel;

/**
 * Classe adaptée au AbstractTableModel pour l'affichage des items et attributs
 */
public class ItemsTableModel extends AbstractTableModel {
	/** tableau des items */
	private String[][] m_items;

	/** entetes des colonnes */
	private String[] m_columnName;

	/**
	 * Construteur classe ItemsTableModel
	 * 
	 * @param tab
	 *            tableau des items
	 * @param columnName
	 *            entetes des colonnes
	 */
	public ItemsTableModel(String[][] tab, String[] columnName) {
		// The arrays are kept, not copied, so later changes to them are what the table reads.
		m_items = tab;
		m_columnName = columnName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#getRowCount()
	 */
	public int getRowCount() {
		return m_items.length;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return m_columnName.length;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int col) {
		// A column index equal to the column count is read as the last column; larger indexes
		// still throw.
		if (col == getColumnCount())
			col--;
		return m_items[row][col];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	public String getColumnName(int col) {
		return m_columnName[col];
	}
}
