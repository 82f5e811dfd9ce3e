/*
 * Builds the about panel shown inside a dialog. A logo label opens a credits dialog, a site label
 * passes a fixed address to GuiUtil.abreURL, a label shows the version, and an OK button closes
 * the enclosing window. getInstance creates a single panel on first use through the private
 * constructor. The constructor lays out the components, attaches the mouse listeners, and replaces
 * the placeholder version text with the value from application properties.
 */
package serpro.ppgd.itr.gui.dialogs;

import static javax.swing.GroupLayout.PREFERRED_SIZE;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingUtilities;

import serpro.ppgd.itr.gui.util.GuiUtil;
import serpro.ppgd.itr.util.AplicacaoPropertiesUtil;

@SuppressWarnings("serial")
public class PainelSobre extends javax.swing.JPanel {

	/**
	 * Shared panel created by getInstance on its first call; null until then.
	 */
	private static PainelSobre painelSobre = null;

	/**
	 * Lazily creates the only panel; the null check has no locking, so callers should use it from
	 * the Swing event thread only.
	 */
	public static PainelSobre getInstance() {
		if (painelSobre == null) {
			painelSobre = new PainelSobre();
		}
		return painelSobre;
	}

	/**
	 * Private, so getInstance is the only way to obtain the panel. The listeners are added after
	 * initComponents because the labels do not exist before it runs.
	 */
	private PainelSobre() {
		initComponents();
		// Makes the logo behave like a link: a hand cursor while hovered, and a click opens the
		// shared credits panel in a dialog titled by getTitulo.
		lblLogotipo.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				GuiUtil.exibeDialog(PainelCreditos.getInstance(), true, getTitulo(), false);
			}
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				lblLogotipo.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));

			}
			@Override
			public void mouseExited(java.awt.event.MouseEvent evt) {
				lblLogotipo.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			}
		});

		// Makes the site label behave like a link in the same way, with the hand cursor set on the
		// label itself.
		lblSiteReceita.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				GuiUtil.abreURL("http://receita.economia.gov.br/");
			}
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				lblSiteReceita.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
			}
			@Override
			public void mouseExited(java.awt.event.MouseEvent evt) {
				lblSiteReceita.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			}
		});

		// Overwrites the placeholder "Versão 1.0" set in initComponents with "Versão " plus the
		// version read from application properties.
		lblVersao.setText("Versão " + AplicacaoPropertiesUtil.getVersao());
	}

	/**
	 * Title used both for the logo tooltip and for the credits dialog: "Sobre o " + name + " " +
	 * exercise + " - Créditos".
	 */
	private String getTitulo() {
		return "Sobre o "
				+ AplicacaoPropertiesUtil.getNomeAplicacao()
				+ " "
				+ AplicacaoPropertiesUtil.getExercicio() + " - Créditos";
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		painelSobreBackground = new PainelSobreBackground();
        lblLogotipo = new JLabel();
        lblSiteReceita = new JLabel();
        lblVersao = new JLabel();
        btnOk = new JButton();

        setLayout(new BorderLayout());

        // getTitulo can be called here, before the constructor finishes, because it only reads
        // application properties and no instance fields.
        lblLogotipo.setToolTipText(getTitulo());

        lblSiteReceita.setFont(new Font("Arial", Font.BOLD, 11));
        lblSiteReceita.setForeground(new Color(90, 150, 180));
        lblSiteReceita.setText("receita.economia.gov.br");

        lblVersao.setFont(new Font("Arial", Font.BOLD, 11));
        lblVersao.setForeground(new Color(30, 105, 140));
        lblVersao.setText("Versão 1.0");

        btnOk.setText("OK");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        // Absolute gaps place the OK button 233 pixels in and the logo and site label 33 pixels
        // in. Vertically, the logo sits 22 pixels down and is 53 tall, and a 93-pixel gap then
        // puts the version label 22 + 53 + 93 = 168 pixels from the top.
        GroupLayout painelSobreBackgroundLayout = new GroupLayout(painelSobreBackground);
        painelSobreBackground.setLayout(painelSobreBackgroundLayout);
        painelSobreBackgroundLayout.setHorizontalGroup(
            painelSobreBackgroundLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                .addGroup(painelSobreBackgroundLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                        .addGap(233, 233, 233)
                        .addComponent(btnOk, PREFERRED_SIZE, 56, PREFERRED_SIZE))
                    .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                        .addGap(33, 33, 33)
                        .addGroup(painelSobreBackgroundLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(lblSiteReceita)
                            .addComponent(lblLogotipo, PREFERRED_SIZE, 60, PREFERRED_SIZE))))
                .addContainerGap(221, Short.MAX_VALUE))
            .addGroup(Alignment.TRAILING, painelSobreBackgroundLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(lblVersao, PREFERRED_SIZE, 80, PREFERRED_SIZE)
                .addGap(147, 147, 147))
        );
        painelSobreBackgroundLayout.setVerticalGroup(
            painelSobreBackgroundLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(lblLogotipo, PREFERRED_SIZE, 53, PREFERRED_SIZE)
                .addGap(93, 93, 93)
                .addComponent(lblVersao)
                .addGap(24, 24, 24)
                .addComponent(lblSiteReceita)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(btnOk)
                .addContainerGap(14, Short.MAX_VALUE))
        );

        lblSiteReceita.getAccessibleContext().setAccessibleDescription("");

        // In the CENTER position the background panel fills this whole panel.
        add(painelSobreBackground, BorderLayout.CENTER);
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Sends WINDOW_CLOSING instead of hiding the dialog, so the dialog's default close operation
	 * and window listeners run as if the user had closed it. The root must be a window, or the
	 * cast fails.
	 */
	private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOkActionPerformed
	
		SwingUtilities.getRoot(this).dispatchEvent(
			new WindowEvent((java.awt.Window) SwingUtilities.getRoot(this), WindowEvent.WINDOW_CLOSING));
	}//GEN-LAST:event_btnOkActionPerformed

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton btnOk;
	private javax.swing.JLabel lblLogotipo;
	private javax.swing.JLabel lblSiteReceita;
	private javax.swing.JLabel lblVersao;
	private serpro.ppgd.itr.gui.dialogs.PainelSobreBackground painelSobreBackground;
	// End of variables declaration//GEN-END:variables
}
