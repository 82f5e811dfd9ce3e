package serpro.ppgd.infraestrutura;

import javax.swing.JFrame;

/**
 * Stand-in for the maker's platform library, which no registry serves: it only holds the
 * program's main window.
 */
public class PlataformaPPGD {

	private static PlataformaPPGD plataforma = null;

	private JFrame janelaPrincipal = null;

	public static PlataformaPPGD getPlataforma() {
		if (plataforma == null) {
			plataforma = new PlataformaPPGD();
		}
		return plataforma;
	}

	public JFrame getJanelaPrincipal() {
		if (janelaPrincipal == null) {
			janelaPrincipal = new JFrame();
		}
		return janelaPrincipal;
	}
}
