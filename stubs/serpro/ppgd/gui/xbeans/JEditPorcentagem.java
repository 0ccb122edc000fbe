// Stand-in for the absent serpro.ppgd framework: editor of a percentage Valor ("12,50").
package serpro.ppgd.gui.xbeans;

public class JEditPorcentagem extends JEditValor {

	public JEditPorcentagem() {
		super();
	}
}
