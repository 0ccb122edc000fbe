package br.gov.tordetra.gcap.gui.interfaces;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * A screen shown in the main window: its title and image, the buttons it offers (voltar,
 * impressão, ajuda) and what they do, and its tabs, found by their titles.
 */
public interface PainelDemonstrativoIf {

	String getTituloPainel();

	/**
	 * Runs every time the screen is shown; PainelVerificarPendencias recomputes its pendencies
	 * here.
	 */
	void preExibir();

	void posExibir();

	boolean isTelaComVoltar();

	boolean isTelaComAjuda();

	boolean isTelaComImpressao();

	void executaAjuda();

	void executaImpressao();

	void executaVoltar();

	boolean isPodeSair();

	/**
	 * The component that gets the focus when the screen opens; it may be a label instead of an
	 * input field.
	 */
	JComponent getDefaultFocus();

	ImageIcon getImagemTitulo();

	boolean isPossuiAbas();

	PainelAbaIf[] getAbas();

	void acionarAba(String pNomeAba, boolean pFocusPadraoDaAba);

	JTabbedPane getTabbedPane();

	int getIndiceAbaPorNome(String nomeAba);

	void setEnabledAbaPorNome(String pNomeAba, boolean pEnabled);

	void removeAbaPorNome(String pNomeAba);

	void adicionarAba(PainelAbaAb pPainelAba);

	void adicionarAba(PainelAbaAb pPainelAba, int pIndex);

	void setAbaPorNome(PainelAbaAb pPainelAba, String pNomeAbaSubstituir);

	void initListener();

	boolean isEnabledAbaPorNome(String pNomeAba);

	String getHelpID();

}
