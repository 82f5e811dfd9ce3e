/*
 * Checks a first start: with the preference key removed, main shows Novidades over the main
 * window, and both titles come from the properties.
 */
package serpro.ppgd.itr.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.jupiter.api.Test;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.itr.gui.dialogs.PainelNovidades;

class ControladorGuiTest {

	@Test
	void inicioAbreAJanelaComOMenuAjudaEAsNovidadesPorCima() throws Exception {
		ControladorGui.getITRPreferences().remove(ControladorGui.NAO_EXIBIR_NOVIDADES_ITR);
		ControladorGui.main(new String[0]);

		// main only queues its work on the event thread, so the test waits for the dialog to
		// appear.
		JDialog novidades = Janelas.esperaDialogCom(PainelNovidades.class);
		JFrame janela = PlataformaPPGD.getPlataforma().getJanelaPrincipal();
		assertSame(janela, novidades.getOwner());
		assertEquals("Novidades do PGD ITR 2018", novidades.getTitle());
		// The name and the exercise are joined by one space.
		assertEquals("PGD ITR 2018", janela.getTitle());
		JMenu ajuda = janela.getJMenuBar().getMenu(0);
		assertEquals("Ajuda", ajuda.getText());
		assertEquals("Novidades", ajuda.getItem(0).getText());
		assertEquals("Sobre", ajuda.getItem(1).getText());
	}
}
