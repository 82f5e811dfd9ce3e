package serpro.ppgd.itr.gui.util;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class GuiUtil {

	/**
	 * Shows the panel in a new dialog over the main window. A modal dialog returns only when it
	 * is closed.
	 */
	public static void exibeDialog(JComponent painel, boolean modal, String titulo, boolean redimensionavel) {
		JFrame janelaPrincipal = PlataformaPPGD.getPlataforma().getJanelaPrincipal();
		JDialog dialog = new JDialog(janelaPrincipal, titulo, modal);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.getContentPane().add(painel);
		dialog.setResizable(redimensionavel);
		dialog.pack();
		dialog.setLocationRelativeTo(janelaPrincipal);
		dialog.setVisible(true);
	}

	/**
	 * Opens the URL in the user's browser. Where Java cannot browse on this desktop, xdg-open
	 * starts the browser the desktop (or the BROWSER variable) names.
	 */
	public static void abreURL(String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
			} else {
				new ProcessBuilder("xdg-open", url).start();
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					"Não foi possível abrir " + url, "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}
}
