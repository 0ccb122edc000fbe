package br.gov.tordetra.gcap.gui.geral;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.negocio.Data;

/**
 * Asks the date on which a parcel of a sale a prazo was received, for the value just entered; the
 * observer that opens it undoes the value when the dialog closes without a valid date.
 */
public class PainelDataParcelaPrazo extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;

	private final JEditData edtData = new JEditData();

	public PainelDataParcelaPrazo(Data pDataParcela, ValorBigDecimal pValorRecebido) {
		setLayout(new BorderLayout(0, 8));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// The editor is bound to the caller's pDataParcela; this panel keeps no date of its own,
		// so the caller reads the result from that object.
		edtData.setInformacao(pDataParcela);
		JButton btnOk = new JButton("Ok");
		btnOk.setMnemonic('O');
		// Ok only closes the dialog and does not check the date; a missing or invalid date is left
		// to whoever opened the dialog.
		btnOk.addActionListener(e -> Dialogs.hideRootWindow(this));
		JPanel campo = new JPanel(new FlowLayout(FlowLayout.LEFT));
		campo.add(new JLabel("Data de recebimento:"));
		campo.add(edtData);
		JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botoes.add(btnOk);
		add(new JLabel("<html>Informe a data em que foi recebida a parcela de R$ "
				+ pValorRecebido.getConteudoFormatado() + ".</html>"), BorderLayout.NORTH);
		add(campo, BorderLayout.CENTER);
		add(botoes, BorderLayout.SOUTH);
	}

	@Override
	public JComponent getDefaultFocus() {
		return edtData.getComponenteFoco();
	}
}
