/*
 * Imports or restores demonstrativos from copy files by delegating to a
 * RepositorioDeclaracaoCentralTxt held in one field. The factory method sets a repository of type
 * "ARQ_COPIA_SEG_ANO_ANTERIOR", and the restore and check methods create one of type
 * "ARQ_COPIA_SEG" on first use. Once set, the repository is reused by later calls, even when they
 * pass a different file.
 */
package br.gov.tordetra.gcap.txt.gravacaorestauracao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.GCAPFacade;

import java.io.File;
import java.io.IOException;

import serpro.ppgd.formatosexternos.txt.excecao.GeracaoTxtException;
import serpro.ppgd.negocio.ConstantesGlobais;

public class ImportadorTxt
{
	private RepositorioDeclaracaoCentralTxt repositorioTxt;
	
	public static ImportadorTxt getInstanciaArqExercicioAnterior(File arquivo) throws GeracaoTxtException
	{
		ImportadorTxt importador = new ImportadorTxt();					
		
		importador.setRepositorioTxt(new RepositorioDeclaracaoCentralTxt("ARQ_COPIA_SEG_ANO_ANTERIOR",arquivo));
		
		return importador;		 
	}

	public IdDemonstrativoGCAP importarIdDeclaracao() throws GeracaoTxtException, IOException
	{
		return getRepositorioTxt().recuperarIdDeclaracao();		
	}
	
	public void importarDeclaracao( DemonstrativoGCAP dec )  throws Exception
	{	
		// Only a previous-year repository imports into dec; for any other type the call does
		// nothing.
		if (getRepositorioTxt().getArquivo().getTipoArquivo().equals( "ARQ_COPIA_SEG_ANO_ANTERIOR" )  )
			getRepositorioTxt().importarDeclaracaoAnoAnterior( dec ); 
	}

	public void restaurarDeclaracao(File file) throws Exception
	{	
		// When a repository already exists, the file argument is not used to build it.
		if(this.getRepositorioTxt() == null) {
			this.setRepositorioTxt(new RepositorioDeclaracaoCentralTxt("ARQ_COPIA_SEG", file));
		}
		
		IdDemonstrativoGCAP idDecl = this.getRepositorioTxt().recuperarIdDeclaracao(); 
		
		// The extension check ignores case, e.g. "x.dec" also takes the validating read before
		// recovery.
		if( file.toString().toUpperCase().endsWith( ".DEC" ) ) {
			this.getRepositorioTxt().lerDeclaracaoValidando();
		}
		
		this.getRepositorioTxt().recuperarDeclaracao(idDecl);
	}	
	
	public IdDemonstrativoGCAP restaurarIdDeclaracao(File file) throws GeracaoTxtException, IOException
	{
		if(this.getRepositorioTxt() == null) {
			this.setRepositorioTxt(new RepositorioDeclaracaoCentralTxt("ARQ_COPIA_SEG", file));
		}
		
		return this.getRepositorioTxt().recuperarIdDeclaracaoNaoPersistido();
	}
	
	public boolean existeDeclaracaoExercicioAtual(File file, boolean fileEhAnoAnterior) throws GeracaoTxtException, IOException
	{
		if(this.getRepositorioTxt() == null) {
			this.setRepositorioTxt(new RepositorioDeclaracaoCentralTxt("ARQ_COPIA_SEG", file));
		}
		
		IdDemonstrativoGCAP idDecl = null;
		// Previous-year files need their own id recovery, since their layout is read as the
		// earlier year's.
		if(fileEhAnoAnterior) {
			//Se o arquivo for do ano anterior, recupera o Id como do ano anterior
			idDecl = this.getRepositorioTxt().recuperarIdDeclaracaoNaoPersistidoAnoAnterior();
		}
		else {
			idDecl = this.getRepositorioTxt().recuperarIdDeclaracaoNaoPersistido();
		}

		// The exercise is overwritten with the current one, so the lookup asks whether the current
		// year already holds this declaration.
		idDecl.getExercicio().setConteudo(ConstantesGlobais.EXERCICIO);
		return GCAPFacade.existeDeclaracao(idDecl);
	}

	protected RepositorioDeclaracaoCentralTxt getRepositorioTxt()
	{
		return repositorioTxt;
	}

	public void setRepositorioTxt(RepositorioDeclaracaoCentralTxt repositorioTxt)
	{
		this.repositorioTxt = repositorioTxt;
	}	
}
