/*
 * Exercises the Novidades dialog opened from the menu: titles that toggle their descriptions,
 * hover feedback, and the Não mostrar box whose state decides whether main opens the dialog. main
 * runs once before all tests with the preference set, so no dialog appears at start.
 */
package serpro.ppgd.itr.gui.dialogs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.itr.gui.ControladorGui;
import serpro.ppgd.itr.gui.Janelas;

class PainelNovidadesTest {

	private static final JFrame janela = PlataformaPPGD.getPlataforma().getJanelaPrincipal();

	@BeforeAll
	static void iniciaSemNovidades() throws Exception {
		// The second test expects the box to start checked because of this value.
		ControladorGui.getITRPreferences().putBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_ITR, true);
		ControladorGui.main(new String[0]);
		Janelas.espera(() -> janela.isShowing());
	}

	private static Component comTexto(JDialog dialog, String inicio) {
		// Finds the first label or button whose text starts with the prefix, searching depth-first
		// from the dialog.
		return Janelas.procura(dialog, c -> c instanceof JLabel && ((JLabel) c).getText() != null && ((JLabel) c).getText().startsWith(inicio)
				|| c instanceof AbstractButton && ((AbstractButton) c).getText().startsWith(inicio));
	}

	@Test
	void cadaTituloMostraSuaDescricaoEEscondeAOutra() throws Exception {
		JDialog dialog = Janelas.abrePeloMenu("Novidades", PainelNovidades.class);
		assertNotNull(comTexto(dialog, "2018"));
		Component titulo1 = comTexto(dialog, "Atualização automática"), titulo2 = comTexto(dialog, "Entrega sem necessidade");
		Component texto1 = comTexto(dialog, "<html>Com a funcionalidade"), texto2 = comTexto(dialog, "<html>O programa Receitanet");
		assertFalse(texto1.isVisible() || texto2.isVisible());

		// Clicking one title shows its description and hides the other; clicking the open title
		// again hides it, which leaves both hidden.
		Janelas.mouse(titulo1, MouseEvent.MOUSE_CLICKED);
		Janelas.espera(() -> texto1.isVisible() && !texto2.isVisible());
		Janelas.mouse(titulo2, MouseEvent.MOUSE_CLICKED);
		Janelas.espera(() -> !texto1.isVisible() && texto2.isVisible());
		Janelas.mouse(titulo2, MouseEvent.MOUSE_CLICKED);
		Janelas.espera(() -> !texto1.isVisible() && !texto2.isVisible());

		// The size is taken before hover so the test can check that the hover border keeps the
		// label's preferred size.
		Dimension tamanho = titulo1.getPreferredSize();
		Janelas.mouse(titulo1, MouseEvent.MOUSE_ENTERED);
		// The hand cursor is expected on the main frame, not on the dialog.
		Janelas.espera(() -> janela.getCursor().getType() == Cursor.HAND_CURSOR && ((JLabel) titulo1).getBorder() instanceof LineBorder
				&& titulo1.getPreferredSize().equals(tamanho));
		Janelas.mouse(titulo1, MouseEvent.MOUSE_EXITED);
		Janelas.espera(() -> janela.getCursor().getType() == Cursor.DEFAULT_CURSOR && ((JLabel) titulo1).getBorder() instanceof EmptyBorder);
		// Sent on the event thread as the window's close button would send it.
		SwingUtilities.invokeLater(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		Janelas.espera(() -> !dialog.isShowing());
	}

	@Test
	void fecharGuardaACaixaQueOInicioRespeita() throws Exception {
		JDialog dialog = Janelas.abrePeloMenu("Novidades", PainelNovidades.class);
		JCheckBox naoMostrar = (JCheckBox) comTexto(dialog, "Não mostrar");
		assertTrue(naoMostrar.isSelected());
		SwingUtilities.invokeAndWait(() -> naoMostrar.doClick(0));
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) comTexto(dialog, "Fechar")).doClick(0));
		assertFalse(dialog.isShowing());
		// The default here is true, so a false result proves the click wrote false.
		assertFalse(ControladorGui.getITRPreferences().getBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_ITR, true));

		// With the preference now false, this start opens Novidades again.
		ControladorGui.main(new String[0]);
		JDialog outro = Janelas.esperaDialogCom(PainelNovidades.class);
		// Clicks the box from the first dialog, so the test relies on the new dialog showing the
		// same panel instance.
		SwingUtilities.invokeAndWait(() -> naoMostrar.doClick(0));
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) comTexto(outro, "Fechar")).doClick(0));
		assertTrue(ControladorGui.getITRPreferences().getBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_ITR, false));

		ControladorGui.main(new String[0]);
		// An empty task: its return means the runnable queued by main has run.
		SwingUtilities.invokeAndWait(() -> { });
		// The preference is true, so that start opened nothing.
		assertNull(Janelas.dialogCom(PainelNovidades.class));
	}
}
