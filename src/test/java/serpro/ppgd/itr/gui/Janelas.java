/*
 * Helpers for GUI tests: each reads Swing state on the event thread or posts input to it, and
 * espera polls until a condition holds. procura is the depth-first search the other helpers use to
 * find dialogs and menu items.
 */
package serpro.ppgd.itr.gui;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/** What the tests do as a user would: click, wait for windows and find what they show. */
public class Janelas {

	/**
	 * Polls up to 100 times with 100 ms pauses, about ten seconds, before failing the test.
	 */
	public static void espera(BooleanSupplier condicao) throws Exception {
		for (int i = 0; i < 100; i++) {
			AtomicBoolean atendida = new AtomicBoolean();
			// The condition is evaluated on the event thread, and the atomic flag carries the
			// answer back.
			SwingUtilities.invokeAndWait(() -> atendida.set(condicao.getAsBoolean()));
			if (atendida.get()) {
				return;
			}
			Thread.sleep(100);
		}
		fail("a janela não chegou ao estado esperado");
	}

	/** Sent later, because a click may open a modal dialog that holds the event thread. */
	public static void mouse(Component componente, int tipo) {
		// Sends one click at point (1,1) with no modifiers.
		SwingUtilities.invokeLater(() -> componente.dispatchEvent(new MouseEvent(componente, tipo, 0, 0, 1, 1, 1, false)));
	}

	public static JDialog dialogCom(Class<?> painel) {
		for (Window janela : Window.getWindows()) {
			// getWindows also lists hidden and disposed windows, hence the isShowing check; the
			// first match wins.
			if (janela instanceof JDialog && janela.isShowing() && procura(janela, c -> painel.isInstance(c)) != null) {
				return (JDialog) janela;
			}
		}
		return null;
	}

	public static JDialog esperaDialogCom(Class<?> painel) throws Exception {
		espera(() -> dialogCom(painel) != null);
		return dialogCom(painel);
	}

	public static JDialog abrePeloMenu(String item, Class<?> painel) throws Exception {
		JMenuItem menuItem = (JMenuItem) procura(PlataformaPPGD.getPlataforma().getJanelaPrincipal().getJMenuBar().getMenu(0).getPopupMenu(),
				c -> c instanceof JMenuItem && item.equals(((JMenuItem) c).getText()));
		// The click is not awaited, because the dialog it opens may be modal.
		SwingUtilities.invokeLater(() -> menuItem.doClick(0));
		return esperaDialogCom(painel);
	}

	/**
	 * Searches in pre-order with the root first, and returns null when nothing matches.
	 */
	public static Component procura(Component raiz, Predicate<Component> criterio) {
		if (criterio.test(raiz)) {
			return raiz;
		}
		if (raiz instanceof Container) {
			for (Component filho : ((Container) raiz).getComponents()) {
				Component achado = procura(filho, criterio);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}
}
