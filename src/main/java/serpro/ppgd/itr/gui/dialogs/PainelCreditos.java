/*
 * A lazily created panel that shows the program name and exercise in bold over the agency name,
 * with 20-pixel padding on each side.
 */
package serpro.ppgd.itr.gui.dialogs;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import serpro.ppgd.itr.util.AplicacaoPropertiesUtil;

/**
 * Credits shown from the logo of the About panel.
 */
@SuppressWarnings("serial")
public class PainelCreditos extends javax.swing.JPanel {

	private static PainelCreditos painelCreditos = null;

	public static PainelCreditos getInstance() {
		if (painelCreditos == null) {
			painelCreditos = new PainelCreditos();
		}
		return painelCreditos;
	}

	private PainelCreditos() {
		// HTML lets br break the lines; the text is read once, when the single instance is built.
		JLabel lblCreditos = new JLabel("<html><b>" + AplicacaoPropertiesUtil.getNomeAplicacao() + " "
				+ AplicacaoPropertiesUtil.getExercicio() + "</b><br><br>Receita Federal do Brasil</html>");
		lblCreditos.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		add(lblCreditos);
	}
}
