/*
 * Builds the news panel shown inside a dialog. Two clickable title labels each reveal or hide a
 * detail text, and at most one detail is open at a time. A checkbox is read from the application
 * preferences under NAO_EXIBIR_NOVIDADES_ITR and written back there when Fechar is pressed. The
 * constructor builds the components first, then attaches hover, focus and click listeners to the
 * titles, loads the checkbox and hides both details, so the panel starts collapsed. getInstance
 * hands out one shared panel, so the checkbox and detail visibility carry over from one showing to
 * the next.
 */
package serpro.ppgd.itr.gui.dialogs;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.FontesUtil;
import serpro.ppgd.itr.gui.ControladorGui;
import serpro.ppgd.itr.util.AplicacaoPropertiesUtil;

public class PainelNovidades extends javax.swing.JPanel {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Shared panel created by getInstance on its first call; null until then.
	 */
	private static PainelNovidades painelNovidades = null;
	
	private static String HELP_ID_NOVIDADE_1 = "Índice";
	private static String HELP_ID_NOVIDADE_2 = "Índice";
	
	/**
	 * Creates the panel on the first call and returns the same object on later calls; the null
	 * check has no locking, so callers should use it from the Swing event thread only.
	 */
	public static PainelNovidades getInstance() {
		if (painelNovidades == null) {
			painelNovidades = new PainelNovidades();
		}
		return painelNovidades;
	}
	
	/**
	 * Order matters: initComponents must run first because every later step uses the labels and
	 * checkbox it assigns, and escondeTextos runs last so both detail labels start hidden.
	 */
	public PainelNovidades() {
		initComponents();
		configCursor(lblTituloAtualizacaoAutomatica);
		configCursor(lblTituloEntregaSemReceitanet);
		configAcaoAjuda(lblTituloAtualizacaoAutomatica, lblAtualizacaoAutomatica);
		configAcaoAjuda(lblTituloEntregaSemReceitanet, lblEntregaSemReceitanet);
		setCheckboxNaoExibirNovamente();
		escondeTextos();
	}
	
	/**
	 * Window title built from the application name and exercise read from application properties,
	 * as "Novidades do " + name + " " + exercise.
	 */
	public String getTitulo() {
		return "Novidades do " + 
				AplicacaoPropertiesUtil.getNomeAplicacao() + " " 
				+ AplicacaoPropertiesUtil.getExercicio();
	}
	
	/**
	 * Hides both detail labels; the click handler calls it before showing a detail, which is what
	 * keeps at most one detail visible.
	 */
	public void escondeTextos() {
		lblAtualizacaoAutomatica.setVisible(false);
		lblEntregaSemReceitanet.setVisible(false);
	}

	/**
	 * A click toggles the detail of that title: if the detail is visible it is hidden, otherwise
	 * all details are hidden first and then this one is shown. For example, with the first detail
	 * open, clicking the second title closes the first and opens the second; clicking the second
	 * title again closes it and leaves none open.
	 */
	private void configAcaoAjuda(final JComponent component, final JComponent componentTexto) {
		component.addMouseListener(new MouseAdapter(){			
			@Override
			public void mouseClicked(MouseEvent e) {
				if (componentTexto.isVisible()) {
					componentTexto.setVisible(false);					
				} else {
					escondeTextos();
					componentTexto.setVisible(true);
				}				
			}
			
		});
	}
	
	/**
	 * Gives a title label link-like hover feedback: on entry the platform's main window gets a
	 * hand cursor and the label a dark gray 1-pixel line border, and on exit both are reset. The
	 * cursor is set on the main window rather than on the label, so mouseExited must restore it or
	 * the hand cursor stays over the whole window.
	 */
	public void configCursor(final JComponent component) {		
		component.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {				
				PlataformaPPGD.getPlataforma().getJanelaPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				component.setBorder(BorderFactory.createLineBorder(new Color(76, 76, 76)));
			}
			@Override
			public void mouseExited(java.awt.event.MouseEvent evt) {
				PlataformaPPGD.getPlataforma().getJanelaPrincipal().setCursor(Cursor.getDefaultCursor());
				component.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
			}
		});
		
		// Focus swaps in a rounded 1-pixel blue border, and losing focus puts back a 1-pixel empty
		// border of the same width, so the label text does not shift when the borders change.
		component.addFocusListener(new java.awt.event.FocusAdapter() {
		    @Override
		    public void focusGained(java.awt.event.FocusEvent e) {
		    	component.setBorder(new LineBorder(new Color(0, 74, 106), 1, true));
		    }

		    @Override
		    public void focusLost(java.awt.event.FocusEvent e) {
		    	component.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		    }
		});
	}
	
	/**
	 * Loads the checkbox from the stored preference; it is unchecked when the key has never been
	 * saved, because false is the default.
	 */
	private void setCheckboxNaoExibirNovamente() {
		if (ControladorGui.getITRPreferences().getBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_ITR, false)) {
            chkNaoMostrar.setSelected(true);
        } else {
            chkNaoMostrar.setSelected(false);
        }
	}
	
	/**
	 * Creates and lays out every child component; the listener setup in the constructor depends on
	 * the fields assigned here.
	 */
	private void initComponents() {

        painelNovidadesBackground = new serpro.ppgd.itr.gui.dialogs.PainelNovidadesBackground();
        lblExercicio = new javax.swing.JLabel();
        lblNovidade = new javax.swing.JLabel();
        lblTituloAtualizacaoAutomatica = new javax.swing.JLabel();
        lblTituloEntregaSemReceitanet = new javax.swing.JLabel();
        btnFechar = new javax.swing.JButton();
        chkNaoMostrar = new javax.swing.JCheckBox();
        lblAtualizacaoAutomatica = new javax.swing.JLabel();
        lblEntregaSemReceitanet = new javax.swing.JLabel();

        painelNovidadesBackground.setPreferredSize(new java.awt.Dimension(712, 732));

        // Keeps the label's current font family and adds bold, with a size 20 points larger; a
        // 12-point font becomes 32-point bold.
        lblExercicio.setFont(lblExercicio.getFont().deriveFont(lblExercicio.getFont().getStyle() | java.awt.Font.BOLD, lblExercicio.getFont().getSize()+20));
        lblExercicio.setForeground(new java.awt.Color(100, 157, 120));
        lblExercicio.setText(AplicacaoPropertiesUtil.getExercicio());

        lblNovidade.setFont(new java.awt.Font("Ubuntu", java.awt.Font.BOLD, 24));
        lblNovidade.setForeground(new java.awt.Color(0, 74, 106));
        lblNovidade.setHorizontalAlignment(SwingConstants.CENTER);
        lblNovidade.setText("Novidades do Programa");
        lblNovidade.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        lblTituloAtualizacaoAutomatica.setFont(FontesUtil.FONTE_TITULO_NORMAL);
        lblTituloAtualizacaoAutomatica.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png20px/seta_novidade.png"))); // NOI18N
        lblTituloAtualizacaoAutomatica.setText("Atualização automática do programa");
        // The empty border is 1 pixel wide to match the borders that configCursor swaps in, so
        // hovering does not move the text.
        lblTituloAtualizacaoAutomatica.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        
        lblTituloEntregaSemReceitanet.setFont(FontesUtil.FONTE_TITULO_NORMAL);
        lblTituloEntregaSemReceitanet.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png20px/seta_novidade.png"))); // NOI18N
        lblTituloEntregaSemReceitanet.setText("Entrega sem necessidade de instalação do Receitanet ");
        lblTituloEntregaSemReceitanet.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        btnFechar.setText("Fechar");
        btnFechar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFecharActionPerformed(evt);
            }
        });

        chkNaoMostrar.setText("Não mostrar esta tela novamente");
        chkNaoMostrar.setContentAreaFilled(false);
        chkNaoMostrar.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE, Short.MAX_VALUE));

        lblAtualizacaoAutomatica.setFont(FontesUtil.FONTE_MENOR); // NOI18N
        // The text is HTML with explicit line breaks because a plain JLabel does not wrap text.
        lblAtualizacaoAutomatica.setText("<html>Com a funcionalidade de atualização automática do PGD ITR é possível atualizar a<br>versão do aplicativo, sem a necessidade de realizar o download no sitio da Receita<br>Federal na internet.<br>A atualização poderá ser feita, automaticamente, ao abrir o PGD ITR ou pelo<br>declarante, por meio do Menu – Ferramentas – Verificar Atualizações.</html>");

        lblEntregaSemReceitanet.setFont(FontesUtil.FONTE_MENOR); // NOI18N
        lblEntregaSemReceitanet.setText("<html>O programa Receitanet foi incorporado ao PGD ITR 2018, não sendo mais necessária sua<br>instalação em separado. </html>");

        javax.swing.GroupLayout painelNovidadesBackgroundLayout = new javax.swing.GroupLayout(painelNovidadesBackground);
        painelNovidadesBackground.setLayout(painelNovidadesBackgroundLayout);
        // Horizontally, the first title and the three items below it share an 88-pixel indent.
        // lblExercicio starts 154 pixels in, and a stretchable gap separates the checkbox, 33
        // pixels in, from the 92-pixel-wide Fechar button.
        painelNovidadesBackgroundLayout.setHorizontalGroup(
            painelNovidadesBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(painelNovidadesBackgroundLayout.createSequentialGroup()
                .addGroup(painelNovidadesBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(painelNovidadesBackgroundLayout.createSequentialGroup()
                        .addGroup(painelNovidadesBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(painelNovidadesBackgroundLayout.createSequentialGroup()
                                .addGap(88, 88, 88)
                                .addGroup(painelNovidadesBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(lblAtualizacaoAutomatica, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lblTituloEntregaSemReceitanet)
                                    .addComponent(lblEntregaSemReceitanet, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(painelNovidadesBackgroundLayout.createSequentialGroup()
                                .addGap(154, 154, 154)
                                .addComponent(lblExercicio, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 60, Short.MAX_VALUE))
                    .addGroup(painelNovidadesBackgroundLayout.createSequentialGroup()
                        .addGap(33, 33, 33)
                        .addComponent(chkNaoMostrar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btnFechar, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
            .addGroup(painelNovidadesBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(painelNovidadesBackgroundLayout.createSequentialGroup()
                    .addGap(88, 88, 88)
                    .addComponent(lblTituloAtualizacaoAutomatica)
                    .addContainerGap(371, Short.MAX_VALUE))
                .addComponent(lblNovidade, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The main sequence puts lblExercicio 22 pixels down and 34 tall, then a 124-pixel gap, so
        // the first detail starts at 22 + 34 + 124 = 180 pixels. A separate group places
        // lblNovidade and the first title from 113 pixels down, inside that space. GroupLayout
        // ignores invisible components by default, so hiding a detail closes its space and the
        // stretchable 236-pixel gap above the buttons absorbs the difference.
        painelNovidadesBackgroundLayout.setVerticalGroup(
            painelNovidadesBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(painelNovidadesBackgroundLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(lblExercicio, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(124, 124, 124)
                .addComponent(lblAtualizacaoAutomatica, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblTituloEntregaSemReceitanet)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblEntregaSemReceitanet, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 236, Short.MAX_VALUE)
                .addGroup(painelNovidadesBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnFechar, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(chkNaoMostrar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addGroup(painelNovidadesBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(painelNovidadesBackgroundLayout.createSequentialGroup()
                    .addGap(113, 113, 113)
                    .addComponent(lblNovidade)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(lblTituloAtualizacaoAutomatica)
                    .addContainerGap(556, Short.MAX_VALUE))
            )
        );

        // The outer layout stretches the background panel to fill this panel in both directions,
        // with a preferred height of 592.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(painelNovidadesBackground, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(painelNovidadesBackground, javax.swing.GroupLayout.DEFAULT_SIZE, 592, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

	/**
	 * The dialog is only hidden, not disposed, so the shared instance can be shown again.
	 */
	private void btnFecharActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnFecharActionPerformed
		// The checkbox state is saved on every close, so unchecking the box clears an earlier
		// choice to stop showing the panel.
		if (chkNaoMostrar.isSelected()) {
			ControladorGui.getITRPreferences().putBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_ITR, true);
        } else {
            ControladorGui.getITRPreferences().putBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_ITR, false);
        }
        // getRoot returns the top-level window that contains this panel, so the panel must be
        // inside a window when the button is pressed.
        SwingUtilities.getRoot(this).setVisible(false);
    }//GEN-LAST:event_btnFecharActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnFechar;
    /**
     * Mirrors the stored preference: it is loaded in the constructor and saved when Fechar is
     * pressed.
     */
    private javax.swing.JCheckBox chkNaoMostrar;
    /**
     * Detail texts shown and hidden by clicks on their titles; at most one is visible at a time.
     */
    private javax.swing.JLabel lblAtualizacaoAutomatica, lblEntregaSemReceitanet;
	private javax.swing.JLabel lblExercicio;
    private javax.swing.JLabel lblNovidade;
    private javax.swing.JLabel lblTituloAtualizacaoAutomatica;
    private javax.swing.JLabel lblTituloEntregaSemReceitanet;
    private serpro.ppgd.itr.gui.dialogs.PainelNovidadesBackground painelNovidadesBackground;
    // End of variables declaration//GEN-END:variables
}
