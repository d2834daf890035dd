// Stand-in for the B4A library AHTranslator (no registry serves it): the folder, file name and language of the
// translations; the game asks it for none.
package de.amberhome.locale;

public class AHTranslator {
	public String dir, fileName, language;

	public void Initialize2(String dir, String fileName, String language) {
		this.dir = dir;
		this.fileName = fileName;
		this.language = language;
	}
}
