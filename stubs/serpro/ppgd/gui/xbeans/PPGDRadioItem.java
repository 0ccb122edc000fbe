// Stand-in for the absent serpro.ppgd framework: radio of a JButtonGroupPanel carrying the value it stores when selected.
package serpro.ppgd.gui.xbeans;

import javax.swing.JRadioButton;

public class PPGDRadioItem extends JRadioButton {

	private String valorSelecionadoTrue;

	public String getValorSelecionadoTrue() {
		return valorSelecionadoTrue;
	}

	public void setValorSelecionadoTrue(String valor) {
		valorSelecionadoTrue = valor;
	}
}
