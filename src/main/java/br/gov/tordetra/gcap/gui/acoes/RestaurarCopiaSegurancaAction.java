/*
 * Restores backup copies. A file chooser that starts at the file-system root lists only
 * directories and names matching the backup pattern. The user may select several files, and all of
 * them go to ControladorGui.restaurarCopiaSeguranca. The success message appears only when that
 * call returns true. Cancelling does nothing, and exceptions go to tratarException.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.Validador;

public class RestaurarCopiaSegurancaAction extends ActionAb{

	private static final long serialVersionUID = 1L;

	@Override
	public boolean isFecharDemonstrativoExigido() {
		// Returning true makes the base class apply its close-demonstrativo handling before the
		// restore.
		return true;
	}
	
	@Override
	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		return "ConfirmarFecharDemonstrativoRestaurarCopia";
	}

	@Override
	public void executarAcao(ActionEvent e) {
		try {
			JFileChooser fc = UtilitariosGUI.setFileChooserProperties("Restauração de cópia de segurança", "Procurar em:", "OK", "Restaura cópia de segurança");
			// Without the accept-all filter, GCAPFileFilter is the only filter the chooser offers.
			fc.setAcceptAllFileFilterUsed(false);
			fc.setFileFilter(new GCAPFileFilter());
			// Multi-selection lets getSelectedFiles return several backups at once.
			fc.setMultiSelectionEnabled(true);

			definirDiretorioPadrao(fc);

			// A null button text leaves the approve text already set on the chooser unchanged.
			if (fc.showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), null) == JFileChooser.APPROVE_OPTION) {
				boolean ok = ControladorGui.restaurarCopiaSeguranca(fc.getSelectedFiles());
				if (ok)
					Dialogs.showInfo("CopiaRestauradaSucesso");
			}

		} catch (Exception ex) {
			ControladorGui.tratarException(ex);
		}

	}
	
	private void definirDiretorioPadrao(JFileChooser pFileChooser){
		try{
			// File.separator names the root: "/" on Unix, or the current drive's root on Windows.
			File lDefaultDir = new File(File.separator);
			if (lDefaultDir.exists() && lDefaultDir.isDirectory()) 
				pFileChooser.setCurrentDirectory(lDefaultDir);
			else
				pFileChooser.setCurrentDirectory(null);
		}catch (Exception e){}
	}
	
	private class GCAPFileFilter extends FileFilter {

		/**
		 * The pattern matches the whole name: 11 digits, a dash, 4 digits, a dash, 4 digits, a
		 * dash, the program name, a dash, the exercise, then ".DBK".
		 */
		private final String padraoNomeCopiaSeguranca = new StringBuilder("^(\\d{11}-\\d{4}-\\d{4}-").append(ConstantesGlobais.NOME_PROGRAMA).append("-").append(ConstantesGlobais.EXERCICIO).append("\\.").append("DBK").append(")$").toString();
		
		@Override
		public boolean accept(File f) {
			// Directories are accepted so the user can move through folders.
			if (f.isDirectory())
				return true;
			return Validador.validarString(f.getName(), padraoNomeCopiaSeguranca);
		}

		@Override
		public String getDescription() {
			return new StringBuilder("Arquivos GCAP ").append(ConstantesGlobais.EXERCICIO).toString();
		}

	}
}
