/*
 * Paints one classpath image stretched to fill the panel.
 */
package serpro.ppgd.itr.gui.dialogs;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Background of PainelNovidades: paints its image over the whole panel.
 */
@SuppressWarnings("serial")
public class PainelNovidadesBackground extends javax.swing.JPanel {

	private final Image imagem = new ImageIcon(getClass().getResource("/imagens/fundo_novidades.png")).getImage();

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// The image is stretched to the current width and height on each paint, so its aspect
		// ratio follows the panel.
		g.drawImage(imagem, 0, 0, getWidth(), getHeight(), this);
	}
}
