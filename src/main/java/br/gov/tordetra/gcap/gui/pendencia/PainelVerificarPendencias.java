/*
 * Shows the errors and warnings found in the currently open demonstrativo, with their totals, and
 * can print them as a report. Each time the panel is about to be shown, preExibir runs
 * PendenciaUtil.verificarPendencias on ControladorGui.getDemonstrativoAberto(). It loads the
 * result into the table's TableModelPendencia and copies the error and warning counts into fields
 * and into two read-only text boxes. The protected count getters and the print action read that
 * stored state, so they reflect the last preExibir call rather than a fresh check. Printing
 * combines the table model's rows with identity fields of the open demonstrativo, and Back opens
 * another panel named by a class-name string.
 */
package br.gov.tordetra.gcap.gui.pendencia;

import br.gov.tordetra.gcap.exception.AmbienteException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.geral.tabela.EditTablePendencias;
import br.gov.tordetra.gcap.gui.tableModel.TableModelPendencia;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.pendencia.LinhaPendencia;
import br.gov.tordetra.gcap.negocio.pendencia.Pendencia;
import br.gov.tordetra.gcap.negocio.pendencia.PendenciaUtil;
import br.gov.tordetra.gcap.negocio.pendencia.TabelaPendencia;
import br.gov.tordetra.gcap.relatorio.RelatorioPendencias;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelVerificarPendencias extends PainelDemonstrativoAb {

    private static final long serialVersionUID = 1L;

    public static final int RETORNO_FECHAR = 1;
    public static final int RETORNO_SELECIONAR_PENDENCIA = 2;
    public static final int RETORNO_IMPRIMIR = 3;

    /**
     * Loaded once in the constructor and handed out unchanged by getImagemTitulo.
     */
    private ImageIcon imagemTitulo;

    /**
     * Both counts stay 0 until the first preExibir, and after that they hold the totals of the
     * most recent check. totalAjuda holds the warning count.
     */
    private int totalErros = 0;
    private int totalAjuda = 0;

    private JTextField edtTotalAvisos;
    private JTextField edtTotalErros;
    private JEditLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JLabel lblTotalAvisos;
    private JLabel lblTotalErros;
    private EditTablePendencias tblPendencia;
    
    /**
     * Components must exist before anything else touches them, so initComponents runs first. The
     * help ID registered with the platform is the same string that getHelpID returns, and the two
     * must stay in step.
     */
    public PainelVerificarPendencias() {
    	initComponents();
    	PlataformaPPGD.getPlataforma().setHelpID(this,"Como fazer para.../... Verificar Pend\u00eancias");
        imagemTitulo = Dialogs.getIcon("/imagens/cabecalhoVerificarPendecias.png"); 
    }
    
    /**
     * Text form of the stored count, for example 3 errors gives "3". No check runs here.
     */
    protected String getTotalErros() {
        return "" + totalErros;
    }
    
    protected int getQtdTotalErros() {
        return totalErros;
    }

    /**
     * Text form of the warning count kept in totalAjuda, taken from the last preExibir.
     */
    protected String getTotalAvisos() {
        return "" + totalAjuda;
    }
    
    protected int getQtdTotalAvisos() {
        return totalAjuda;
    }   
    
    /**
     * Builds the layout from top to bottom: an info banner, then jPanel4 holding the table and a
     * totals bar, then the jPanel2 legend. Each new ImageIcon is built from a classpath resource
     * URL; if an icon file is missing, getResource returns null and construction fails.
     */
    private void initComponents() {
        jPanel2 = new JPanel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel2 = new JEditLabel();
        jPanel4 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tblPendencia = new EditTablePendencias();
        jPanel1 = new JPanel();
        lblTotalErros = new JLabel();
        edtTotalErros = new JTextField();
        jPanel3 = new JPanel();
        lblTotalAvisos = new JLabel();
        edtTotalAvisos = new JTextField();

        setBackground(new Color(212, 212, 212));

        jPanel2.setBackground(new Color(229, 238, 243));
        // Line border on the outside with 10 pixels of padding inside, so the legend text does not
        // touch the frame.
        jPanel2.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(161, 168, 171)), BorderFactory.createEmptyBorder(10, 10, 10, 10)));
        // GridLayout(1, 0) means one row with any number of columns, so the two legend labels
        // split the width equally.
        jPanel2.setLayout(new GridLayout(1, 0));

        // Font style 0 is Font.PLAIN; the total labels further down use 1, which is Font.BOLD.
        jLabel4.setFont(new Font("Arial", 0, 11));
        jLabel4.setForeground(new Color(0, 0, 128));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setIcon(new ImageIcon(getClass().getResource("/icones/png14px/erro.png")));
        jLabel4.setText(" Impede a exportação do demonstrativo para o IRPF 2017");
        jPanel2.add(jLabel4);

        jLabel5.setFont(new Font("Arial", 0, 11));
        jLabel5.setForeground(new Color(0, 0, 128));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/icones/png14px/atencao.png")));
        jLabel5.setText(" Não impede a exportação do demonstrativo para o IRPF 2017");
        jPanel2.add(jLabel5);

        // This grey only shows because setOpaque(true) is set on the label below.
        jLabel2.setBackground(new Color(238, 238, 238));

        jLabel2.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        jLabel2.setForeground(new Color(1, 62, 96));
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/info.png")));
        jLabel2.setText("<HTML>Para corrigir erro ou aviso, clique na respectiva descrição, que o programa mostrará o campo a ser corrigido.</HTML>");
        jLabel2.setFont(new Font("Verdana", 0, 10)); // NOI18N
        jLabel2.setOpaque(true);

        jPanel4.setLayout(new BorderLayout());

        jScrollPane1.setPreferredSize(new Dimension(452, 500));

        tblPendencia.setPreferredScrollableViewportSize(new Dimension(450, 450));
        // Clicks on the table are routed to tblPendenciaMouseClicked.
        tblPendencia.addMouseListener(new MouseAdapter() {
            @Override
			public void mouseClicked(MouseEvent evt) {
                tblPendenciaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tblPendencia);

        jPanel4.add(jScrollPane1, BorderLayout.CENTER);

        jPanel1.setBackground(new Color(238, 238, 238));

        // The 10-pixel left padding moves the first total label away from the bar's border.
        jPanel1.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(177, 188, 199)), BorderFactory.createEmptyBorder(1, 10, 1, 1)));
        jPanel1.setPreferredSize(new Dimension(636, 35));
        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        lblTotalErros.setFont(new Font("Arial", 1, 12));
        lblTotalErros.setForeground(new Color(0, 0, 128));
        lblTotalErros.setText("Total de Erros ");
        jPanel1.add(lblTotalErros);

        // Read-only; the only writer in this class is preExibir.
        edtTotalErros.setEditable(false);
        edtTotalErros.setPreferredSize(new Dimension(45, 23));
        jPanel1.add(edtTotalErros);

        // jPanel3 draws nothing because it is not opaque. It works as a 40-pixel-wide spacer
        // between the error and warning totals in the left-aligned FlowLayout.
        jPanel3.setMinimumSize(new Dimension(5, 100));
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new Dimension(40, 4));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // A GroupLayout with no components, only a 40 x 4 gap, so the panel takes up space without
        // drawing anything.
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 40, Short.MAX_VALUE));

        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(0, 4, Short.MAX_VALUE));

        jPanel1.add(jPanel3);

        lblTotalAvisos.setFont(new Font("Arial", 1, 12));
        lblTotalAvisos.setForeground(new Color(0, 0, 128));
        lblTotalAvisos.setText("Total de Avisos");
        jPanel1.add(lblTotalAvisos);

        edtTotalAvisos.setEditable(false);
        edtTotalAvisos.setPreferredSize(new Dimension(45, 23));
        // Stops mouse clicks from moving focus into the warnings field.
        edtTotalAvisos.setRequestFocusEnabled(false);
        jPanel1.add(edtTotalAvisos);

        // The totals bar sits in PAGE_END under the scroll pane, so extra height goes to the table
        // while the bar keeps its 35-pixel preferred height.
        jPanel4.add(jPanel1, BorderLayout.PAGE_END);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

        // Horizontally, the info banner spans the full width edge to edge. The legend and the
        // table block are inset by container gaps and can stretch without limit.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
        		.add(jLabel2, GroupLayout.DEFAULT_SIZE, 842, Short.MAX_VALUE)
        		.add(layout.createSequentialGroup()
            		.addContainerGap()
            		.add(layout.createParallelGroup(GroupLayout.LEADING)
                		.add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                		.add(jPanel4, GroupLayout.DEFAULT_SIZE, 818, Short.MAX_VALUE))
                        .addContainerGap()));

        // Vertically, the banner is fixed at 34 pixels and the legend at its preferred height.
        // Only jPanel4 (default 395, maximum unbounded) takes up extra height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
        		.add(layout.createSequentialGroup()
        				.add(jLabel2, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
        				.addPreferredGap(LayoutStyle.UNRELATED)
        				.add(jPanel4, GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)
        				.addPreferredGap(LayoutStyle.UNRELATED)
        				.add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        				.addContainerGap()));
    }

    private void tblPendenciaMouseClicked(MouseEvent evt) {
    }

    /**
     * Hands out the table under the TabelaPendencia type; its model is the TableModelPendencia
     * that preExibir fills.
     */
    public TabelaPendencia getTblPendencia() {
    	return tblPendencia;
    }    
	
	@Override
	public boolean isPodeSair() {
		return true;
	}
	
	@Override
	public String getTituloPainel() {
		// The title text comes from the Mensagens key rather than being hard-coded.
		return Mensagens.getMensagem("TituloVerificarPendencias");
	}
	
	@Override
	public ImageIcon getImagemTitulo() {
		return imagemTitulo;
	}
	
	@Override
	public void preExibir() {
		// The cast assumes EditTablePendencias uses a TableModelPendencia; any other model would
		// throw ClassCastException here.
		TableModelPendencia model = (TableModelPendencia)tblPendencia.getModel();
		// The check runs again on every display, so the list picks up edits made on other panels
		// since the last visit.
		List<Pendencia> listaPendencias = PendenciaUtil.verificarPendencias(ControladorGui.getDemonstrativoAberto());
		// Makes the empty area below the last row white, so it matches the table instead of the
		// panel's grey.
		jScrollPane1.getViewport().setBackground(Color.WHITE);
		model.atualizaPendencias(listaPendencias);
		// The counts are cached so the protected getters can answer without running the check
		// again.
		totalErros = model.getTotalErros();
		totalAjuda = model.getTotalAvisos();
		edtTotalErros.setText(String.valueOf(model.getTotalErros()));
		edtTotalAvisos.setText(String.valueOf(model.getTotalAvisos()));
	}
	
	@Override
	public String getHelpID() {
		// Must match the help ID registered in the constructor.
		return "Como fazer para.../... Verificar Pend\u00eancias";
	}
	
	@Override
	public boolean isTelaComVoltar() {
		return true;
	}
	
	@Override
	public void executaVoltar() {
		// The target panel is named by a string, so renaming or moving that class breaks Back only
		// at run time.
		ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.bensimoveis.PainelPrincipal");
	}
	
	@Override
	public boolean isTelaComImpressao() {
		return true;
	}
	
	@Override
	public void executaImpressao(){
		try {
			// An AmbienteException is only printed to the console, and the user gets no dialog.
			imprimirPendencias();
		} catch (AmbienteException e) {
			e.printStackTrace();
		}		
	}

    /**
     * Reports the rows currently held in the table model, which are the ones from the last
     * preExibir, together with the declarant's name, CPF, stay dates and country from the open
     * demonstrativo. The year comes from DataUtil.obterAnoExercicio, not from the demonstrativo.
     * The method returns true whenever no exception is thrown.
     */
    private boolean imprimirPendencias() throws AmbienteException {
         
         List<LinhaPendencia> listaPendencia = ((TableModelPendencia) tblPendencia.getModel()).getLstPendenciaTable();
         ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getNomeDeclarante().asString();
         String nomeDeclarante = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getNomeDeclarante().asString();
         String cpfDeclarante = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado();
         String anoCalendario = DataUtil.obterAnoExercicio().toString();
         String dataInicial = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getDataInicioPermanencia().getConteudoFormatado();
         String dataFinal = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getDataFimPermanencia().getConteudoFormatado();
         // Country text as returned by getConteudoAtual(1) on the declarant's country field.
         String pais = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getPaisDeclarante().getConteudoAtual(1);
	     
		RelatorioPendencias relatorio = new RelatorioPendencias(nomeDeclarante,cpfDeclarante,anoCalendario,dataInicial,dataFinal,pais,listaPendencia);
        relatorio.visualizar();

         return true;
     }
    
	@Override
	public JComponent getDefaultFocus() {
		return jLabel4;
	}    
    
}
