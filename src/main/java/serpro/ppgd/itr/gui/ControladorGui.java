/*
 * Builds the main window on the event thread, titles it from the application properties and gives
 * it an Ajuda menu, then opens Novidades unless the stored preference says not to. Calling main
 * again reuses the platform's single frame and replaces its menu bar.
 */
package serpro.ppgd.itr.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.itr.gui.dialogs.PainelNovidades;
import serpro.ppgd.itr.gui.dialogs.PainelSobre;
import serpro.ppgd.itr.gui.util.GuiUtil;
import serpro.ppgd.itr.util.AplicacaoPropertiesUtil;

/**
 * Starts the program: the main window with its Ajuda menu, then the Novidades dialog unless the
 * user chose not to see it again.
 */
public class ControladorGui {

	public static final String NAO_EXIBIR_NOVIDADES_ITR = "naoExibirNovidadesITR";

	public static Preferences getITRPreferences() {
		// A user-scoped node for this package whose values persist between runs, so tests set or
		// remove the key before starting.
		return Preferences.userNodeForPackage(ControladorGui.class);
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame janela = PlataformaPPGD.getPlataforma().getJanelaPrincipal();
				janela.setTitle(AplicacaoPropertiesUtil.getNomeAplicacao() + " " + AplicacaoPropertiesUtil.getExercicio());

				JMenuItem itemNovidades = new JMenuItem("Novidades");
				itemNovidades.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						exibeNovidades();
					}
				});
				JMenuItem itemSobre = new JMenuItem("Sobre");
				itemSobre.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						// The Sobre dialog takes the menu item's own text as its title.
						GuiUtil.exibeDialog(PainelSobre.getInstance(), true, itemSobre.getText(), false);
					}
				});
				JMenu menuAjuda = new JMenu("Ajuda");
				menuAjuda.add(itemNovidades);
				menuAjuda.add(itemSobre);
				JMenuBar barraMenu = new JMenuBar();
				barraMenu.add(menuAjuda);
				janela.setJMenuBar(barraMenu);

				janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				janela.setSize(800, 600);
				janela.setLocationRelativeTo(null);
				// The frame is shown before Novidades opens, so the dialog centres on a visible
				// owner.
				janela.setVisible(true);

				// An absent key reads as false, so a first run shows Novidades.
				if (!getITRPreferences().getBoolean(NAO_EXIBIR_NOVIDADES_ITR, false)) {
					exibeNovidades();
				}
			}
		});
	}

	private static void exibeNovidades() {
		GuiUtil.exibeDialog(PainelNovidades.getInstance(), true, PainelNovidades.getInstance().getTitulo(), false);
	}
}
