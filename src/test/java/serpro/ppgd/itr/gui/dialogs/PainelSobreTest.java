/*
 * Tests the Sobre dialog opened from the menu: the version label, the OK button, the logo that
 * opens the credits, and the site link that opens a browser. Before all tests main starts with
 * Novidades turned off, and after each test the dialog is closed.
 */
package serpro.ppgd.itr.gui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.itr.gui.ControladorGui;
import serpro.ppgd.itr.gui.Janelas;

class PainelSobreTest {

	/**
	 * Set by each test for the closing step; JUnit makes a fresh instance per test.
	 */
	private JDialog sobre;

	@BeforeAll
	static void iniciaSemNovidades() throws Exception {
		ControladorGui.getITRPreferences().putBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_ITR, true);
		ControladorGui.main(new String[0]);
		Janelas.espera(() -> PlataformaPPGD.getPlataforma().getJanelaPrincipal().isShowing());
	}

	@AfterEach
	void fechaSobre() throws Exception {
		// After the OK test the dialog is already hidden, so the wait passes at once.
		SwingUtilities.invokeLater(() -> sobre.dispatchEvent(new WindowEvent(sobre, WindowEvent.WINDOW_CLOSING)));
		Janelas.espera(() -> !sobre.isShowing());
	}

	private JLabel label(String texto) {
		// Matches text or tooltip, since the logo label is found by its tooltip.
		return (JLabel) Janelas.procura(sobre, c -> c instanceof JLabel
				&& (texto.equals(((JLabel) c).getText()) || texto.equals(((JLabel) c).getToolTipText())));
	}

	@Test
	void mostraAVersaoDasPropriedadesEOkFecha() throws Exception {
		sobre = Janelas.abrePeloMenu("Sobre", PainelSobre.class);
		assertNotNull(label("Versão 1.0.0"));
		// The first button found depth-first is taken as OK.
		SwingUtilities.invokeAndWait(() -> ((JButton) Janelas.procura(sobre, c -> c instanceof JButton)).doClick(0));
		assertFalse(sobre.isShowing());
	}

	@Test
	void logotipoAbreOsCreditosSobreOSobre() throws Exception {
		sobre = Janelas.abrePeloMenu("Sobre", PainelSobre.class);
		Janelas.mouse(label("Sobre o PGD ITR 2018 - Créditos"), MouseEvent.MOUSE_CLICKED);
		JDialog creditos = Janelas.esperaDialogCom(PainelCreditos.class);
		assertEquals("Sobre o PGD ITR 2018 - Créditos", creditos.getTitle());
		assertTrue(creditos.isModal());
		SwingUtilities.invokeLater(() -> creditos.dispatchEvent(new WindowEvent(creditos, WindowEvent.WINDOW_CLOSING)));
		Janelas.espera(() -> !creditos.isShowing());
		// Closing the nested credits dialog leaves Sobre open.
		assertTrue(sobre.isShowing());
	}

	@Test
	void siteAbreNoNavegador() throws Exception {
		// The environment names a file that the browser command run for the link writes the URL
		// into.
		Path urlAberta = Path.of(System.getenv("URL_ABERTA"));
		// The file is deleted so a leftover from an earlier run can't end the wait.
		Files.deleteIfExists(urlAberta);
		sobre = Janelas.abrePeloMenu("Sobre", PainelSobre.class);
		Janelas.mouse(label("receita.economia.gov.br"), MouseEvent.MOUSE_CLICKED);
		Janelas.espera(() -> urlAberta.toFile().length() > 0);
		// The recorded URL ends with a newline.
		assertEquals("http://receita.economia.gov.br/\n", Files.readString(urlAberta));
	}
}
