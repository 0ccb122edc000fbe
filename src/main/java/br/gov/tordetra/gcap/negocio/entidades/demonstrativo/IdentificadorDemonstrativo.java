package br.gov.tordetra.gcap.negocio.entidades.demonstrativo;

import java.io.File;
import java.util.Date;

import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.util.GcapUtil;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.DataHora;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;

/**
 * Header of a demonstrativo, kept in the index of the demonstrativos: the declarante, the period of permanence and
 * the last access. Its file is named after the CPF and the period, in a folder of the CPF.
 */
public class IdentificadorDemonstrativo extends IdentificadorDeclaracaoXML {

	private CPF cpfDeclarante = new CPF(this, "CPF");
	private Alfa nomeDeclarante = new Alfa(this, "Nome");
	/**
	 * The facade is called on every construction, so GCAPFacade must be ready before any header is
	 * created.
	 */
	private Codigo paisDeclarante = new Codigo(this, "País de Residência", GCAPFacade.getInstancia().recuperarPaises());
	private Alfa dddDeclarante = new Alfa(this, "DDD");
	private Alfa telefoneDeclarante = new Alfa(this, "Telefone");
	private Data dataInicioPermanencia = new Data(this, "Data de Início da Permanência");
	private Data dataFimPermanencia = new Data(this, "Data de Fim da Permanência");
	private DataHora dataUltimoAcesso = new DataHora(this, "Data do Último Acesso");

	public CPF getCpfDeclarante() {
		return cpfDeclarante;
	}

	public Alfa getNomeDeclarante() {
		return nomeDeclarante;
	}

	public Codigo getPaisDeclarante() {
		return paisDeclarante;
	}

	public Alfa getDddDeclarante() {
		return dddDeclarante;
	}

	public Alfa getTelefoneDeclarante() {
		return telefoneDeclarante;
	}

	public Data getDataInicioPermanencia() {
		return dataInicioPermanencia;
	}

	public Data getDataFimPermanencia() {
		return dataFimPermanencia;
	}

	public DataHora getDataUltimoAcesso() {
		return dataUltimoAcesso;
	}

	public void setDataUltimoAcesso(Date pData) {
		dataUltimoAcesso.setConteudo(pData);
	}

	/** cpf-ddMMyyyy-ddMMyyyy-program-exercício, without extension. */
	public String getNomeArquivo() {
		// NOME_PROGRAMA and EXERCICIO are the same for every header, so only the CPF and the two
		// dates tell files apart.
		return cpfDeclarante.asString() + "-" + dataInicioPermanencia.naoFormatado() + "-" + dataFimPermanencia.naoFormatado() + "-"
				+ ConstantesGlobais.NOME_PROGRAMA + "-" + ConstantesGlobais.EXERCICIO;
	}

	/** The folder of the declarante's demonstrativos, under the data folder: the CPF. */
	public String getNomeDirArquivo() {
		return cpfDeclarante.asString();
	}

	public String getPathArquivoDemonstrativo() {
		// Equal headers yield the same path, so two headers with the same CPF and period refer to
		// one file.
		return GcapUtil.DIR_DADOS + File.separator + getNomeDirArquivo() + File.separator + getNomeArquivo() + ".xml";
	}

	/** Two headers are the same demonstrativo when they name the same file. */
	@Override
	public boolean equals(Object pOutro) {
		return pOutro instanceof IdentificadorDemonstrativo && getNomeArquivo().equals(((IdentificadorDemonstrativo) pOutro).getNomeArquivo());
	}

	@Override
	public int hashCode() {
		// The name depends on the CPF and the dates, which are editable. A header edited after
		// being put in a HashSet, or used as a HashMap key, no longer hashes to where it was
		// stored.
		return getNomeArquivo().hashCode();
	}
}
