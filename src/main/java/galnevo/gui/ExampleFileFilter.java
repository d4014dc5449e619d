package galnevo.gui;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

import galnevo.Utilities;

/**
 * Filtre du sélecteur de fichiers : accepte les répertoires et les fichiers dont l'extension a été
 * ajoutée, sans tenir compte de la casse
 */
public class ExampleFileFilter extends FileFilter {
	/** extensions acceptées, sans le point, en minuscules */
	private final Vector<String> m_extensions = new Vector<String>();

	private String m_description = "";

	/**
	 * @param extension extension acceptée, sans le point
	 */
	public void addExtension(String extension) {
		m_extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description) {
		m_description = description;
	}

	public boolean accept(File f) {
		if (f.isDirectory())
			return true;
		// getFileExtension garde le point : ".arff"
		String extension = Utilities.getFileExtension(f);
		return extension.length() > 1 && m_extensions.contains(extension.substring(1).toLowerCase());
	}

	/**
	 * @return la description suivie des extensions, par exemple "WEKA & CSV fichiers (.arff, .csv)"
	 */
	public String getDescription() {
		StringBuffer s = new StringBuffer(m_description).append(" (");
		for (int i = 0; i < m_extensions.size(); i++)
			s.append(i > 0 ? ", ." : ".").append(m_extensions.get(i));
		return s.append(")").toString();
	}
}
