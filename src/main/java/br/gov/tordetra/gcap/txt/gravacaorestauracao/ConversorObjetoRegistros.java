/*
 * Turns a capital-gains statement (DemonstrativoGCAP) into the ordered list of fixed-layout text
 * records that DocumentoTxtGCAP holds, one RegistroTxt of layout ARQ_EXPORT per record.
 * preencherDocumentoTXT calls twelve generators in record-code order. Each generator walks the
 * statement's immovable, movable, shareholding or currency collections and creates one record per
 * item, buyer or parcel. Most records get their type, CPF and operation number from
 * preencherIdentificacaoRegistro, whose counter each generator keeps as a local starting at 0 and
 * must take back from every call. Records 02 to 04 share four fillers for operation, result, tax
 * and consolidation fields, and most amounts are written as two-decimal strings by
 * converterParaString.
 */
package br.gov.tordetra.gcap.txt.gravacaorestauracao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.apuracao.Apuracao;
import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Vector;

import serpro.ppgd.formatosexternos.txt.RegistroTxt;
import serpro.ppgd.formatosexternos.txt.excecao.GeracaoTxtException;
import serpro.ppgd.negocio.Logico;

/**
 * The class has no instance fields; its only state is the static map of operation numbers, so the
 * output depends on the statement passed in and not on which instance does the work.
 */
public class ConversorObjetoRegistros {
	
	/**
	 * Each code names the record kind in the RegistroTxt constructor and is written again into
	 * NR_REG by preencherIdentificacaoRegistro, so both places always agree for records built
	 * through that method.
	 */
	private static final String IDENTIFICACAO = "01";
	private static final String BEM_IMOVEL = "02";
	private static final String BEM_MOVEL = "03";
	private static final String PARTICIPACAO_SOCIETARIA = "04";
	
	/**
	 * Records 05 to 10 add detail to sales that records 02 to 04 already describe, such as foreign
	 * data, buyers, acquisition parcels, results and sale parcels; each generator restarts its own
	 * operation counter, so its first record gets NR_OPERACAO 1.
	 */
	private static final String DECLARACAO_EXTERIOR = "05";
	private static final String ADQUIRENTE = "06";
	private static final String AMPLIACAO = "07";
	private static final String AMPLIACAO_EXTERIOR = "08";
	private static final String APURACAO = "09";
	private static final String PARCELA = "10";
	
	/**
	 * Record 11 carries the acquisition parcels of shareholdings and record 12 the currency
	 * operations. Record 12 is the only one that sets its identification fields itself instead of
	 * calling preencherIdentificacaoRegistro.
	 */
	private static final String CUSTO_AQUISICAO = "11";
	private static final String MOEDA_ESPECIE = "12";
	
	/**
	 * Static map from record type code to the last operation number written as text; every
	 * preencher call and the moeda loop overwrite the entry for their code.
	 */
	private static final HashMap<String, String> numOperacaoPorTipoAlienacao = new HashMap<String, String>();
	
	/**
	 * Fills the document with every record of one statement: first the identification record, then
	 * the lists returned by the other generators, appended in the order they come back. A
	 * GeracaoTxtException from any generator stops the fill and propagates to the caller.
	 */
	public void preencherDocumentoTXT(final DemonstrativoGCAP demonstrativoAtual, final DocumentoTxtGCAP documentoTXT) throws GeracaoTxtException {
		
		// The same Vector is set on the document before and after filling, so the document refers
		// to this list while the records are being added.
		Vector regs = new Vector();
		documentoTXT.setFicha(regs);

		// The order of these calls fixes the order of the records in the file, from 01 to 12; record
		// 01 is a single RegistroTxt, the others add one RegistroTxt per item (none for an empty collection).
		regs.add(this.gerarReg01Declaracao(demonstrativoAtual));
		// Each generator call returns a new list, which is empty when the statement has no
		// matching items, so a kind of record can be missing entirely while the others are still
		// written.
		regs.addAll(this.gerarReg02BemImovel(demonstrativoAtual));		
		regs.addAll(this.gerarReg03BemMovel(demonstrativoAtual));
		regs.addAll(this.gerarReg04ParticipacaoSocietaria(demonstrativoAtual));
		regs.addAll(this.gerarReg05DeclaracaoExterior(demonstrativoAtual));
		regs.addAll(this.gerarReg06Adquirente(demonstrativoAtual));
		regs.addAll(this.gerarReg07Ampliacao(demonstrativoAtual));
		regs.addAll(this.gerarReg08AmpliacaoExterior(demonstrativoAtual));
		regs.addAll(this.gerarReg09Apuracao(demonstrativoAtual));
		regs.addAll(this.gerarReg10Parcela(demonstrativoAtual));
		regs.addAll(this.gerarReg11CustoApuracao(demonstrativoAtual));
		regs.addAll(this.gerarReg12MoedaEspecie(demonstrativoAtual));
		
		documentoTXT.setFicha(regs);
	}

	/**
	 * Builds the single identification record. It holds declarant data, the country, and totals
	 * over all sales computed by the obter helpers, each of which sums ValorPositivo amounts and
	 * formats the result with converterParaString.
	 */
	public RegistroTxt gerarReg01Declaracao(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", IDENTIFICACAO);
		
		reg.fieldByName("SISTEMA").set("GCAP");
		// The exercise year is fixed in this record and does not come from the statement.
		reg.fieldByName("EXERCICIO").set("2017");
		
		// Every other generator reads the same unformatted CPF into NR_CPF, so all records of one
		// file carry the declarant's CPF.
		reg.fieldByName("NR_CPF").set(demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado());
		reg.fieldByName("NM_NOME").set(demonstrativo.getIdentificadorDeclaracao().getNome().naoFormatado());
		// DDD and phone number are concatenated with no separator.
		reg.fieldByName("NR_DDD_TELEFONE").set(demonstrativo.getIdentificadorDeclaracao().getDddDeclarante().naoFormatado() + demonstrativo.getIdentificadorDeclaracao().getTelefoneDeclarante()); 
				
		reg.fieldByName("DT_INICIO").set(demonstrativo.getIdentificadorDeclaracao().getDataInicioPermanencia().naoFormatado());
		reg.fieldByName("DT_FIM").set(demonstrativo.getIdentificadorDeclaracao().getDataFimPermanencia().naoFormatado());
		// Column 0 of the country holds its code and column 1 its name; the same layout is read
		// for municipalities, natures and species.
		reg.fieldByName("CD_PAIS").set(demonstrativo.getIdentificadorDeclaracao().getPaisDeclarante().getConteudoAtual(0));
		reg.fieldByName("NM_PAIS").set(demonstrativo.getIdentificadorDeclaracao().getPaisDeclarante().getConteudoAtual(1));		

		// Exclusive-taxation gains are summed over all three sale kinds. The small-value and
		// single-property exemptions are summed over immovable sales only, each under its own
		// flag, and the reduction field gets a fresh total with nothing added to it.
		reg.fieldByName("GC_TRANSP_VR_EXCLUSIVO").set(this.obterRendimentosTributacaoExclusiva(demonstrativo));		
		reg.fieldByName("GC_TRANSP_VR_PEQUENO").set(this.obterRendimentosIsentosPequenoValor(demonstrativo));
		reg.fieldByName("GC_TRANSP_VR_UNICO_IMOVEL").set(this.obterRendimentosIsentosUnicoImovel(demonstrativo));
		reg.fieldByName("GC_TRANSP_VR_REDUCAO").set(this.obterRendimentosIsentosReducao(demonstrativo));
		
		// Tax paid, tax owed and exempt income are each summed over shareholding, movable and
		// immovable sales; the owed total reads getImpostoDevido2 rather than the per-item
		// getImpostoDevido.
		reg.fieldByName("GC_TRANSP_VR_IMPOSTO_PAGO").set(this.obterImpostoPago(demonstrativo));
		reg.fieldByName("GC_TRANSP_VR_IMPOSTO_DEVIDO").set(this.obterImpostoDevido(demonstrativo));
		reg.fieldByName("GC_TRANSP_VR_ISEN_TRIB").set(this.obterRendimentosIsentos(demonstrativo));
		
		reg.fieldByName("GC_TRANSP_VR_IMPOSTO_DIFERIDO_ANOS_POSTERIORES").set(this.obterImpostoDiferidoAnosPosteriores(demonstrativo));
		// The three currency fields come from totals kept by the currency collection itself, not
		// from adding up the operations that record 12 writes.
		reg.fieldByName("GC_GCAP_MOEDA").set(converterParaString(demonstrativo.getMoedasAlienadas().getGanhoCapitalTotal()));
		reg.fieldByName("GC_IMPOSTO_DEVIDO_MOEDA").set(converterParaString(demonstrativo.getMoedasAlienadas().getImpostoDevido()));
		reg.fieldByName("GC_MOEDA_ALIQUOTA_MEDIA").set(converterParaString(demonstrativo.getMoedasAlienadas().getAliquotaMedia()));
		
		reg.fieldByName("NR_CONTROLE").set(calcularHash());
		
		return reg;
	}
	
	/**
	 * Writes one record per immovable sale. NR_OPERACAO is the item's position in the collection,
	 * starting at 1; for example, three properties give "1", "2" and "3".
	 */
	public Vector<RegistroTxt> gerarReg02BemImovel(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		// Each item gets its own RegistroTxt, added to the list in item order.
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();
		
		// The counter is an Integer passed by value, so every call below must assign the returned
		// value back; without that, every record would get NR_OPERACAO 1.
		Integer numeroOperacao = 0;
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		// An empty property collection produces no records and returns an empty list.
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", BEM_IMOVEL);
			regs.add(reg);

			// Sets NR_REG to 02, NR_CPF to the declarant's CPF and NR_OPERACAO to the next number.
			numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, BEM_IMOVEL, cpf, numeroOperacao);
			
			// "0" means acquired in Brazil, "1" abroad.
			reg.fieldByName("IN_BRASIL_EXTERIOR").set(item.getBemImovel().isAdquiridoNoBrasil() ? "0" : "1");
			reg.fieldByName("NM_IMOVEL_DESCRICAO").set(item.getBemImovel().getEspecificacao().naoFormatado());	
		
			// Column 1 of the street type, its name, is written here rather than the code in
			// column 0.
			reg.fieldByName("END_TIPO_LOGRADOURO").set(item.getBemImovel().getEndereco().getTipoLogradouro().getConteudoAtual(1));
			// Address fields come from the Brazilian address fields or from the foreign ones (the
			// Ex getters) depending on where the property was acquired; CEP, municipality and UF
			// always come from the Brazilian fields.
			reg.fieldByName("END_LOGRADOURO").set(item.getBemImovel().isAdquiridoNoBrasil() ? item.getBemImovel().getEndereco().getLogradouro().naoFormatado() : item.getBemImovel().getEndereco().getLogradouroEx().naoFormatado());
			reg.fieldByName("END_NUMERO").set(item.getBemImovel().isAdquiridoNoBrasil() ? item.getBemImovel().getEndereco().getNumero().naoFormatado() : item.getBemImovel().getEndereco().getNumeroEx().naoFormatado());
			reg.fieldByName("END_COMPLEMENTO").set(item.getBemImovel().isAdquiridoNoBrasil() ? item.getBemImovel().getEndereco().getComplemento().naoFormatado() : item.getBemImovel().getEndereco().getComplementoEx().naoFormatado());
			reg.fieldByName("END_BAIRRO").set(item.getBemImovel().isAdquiridoNoBrasil() ? item.getBemImovel().getEndereco().getBairro().naoFormatado() : item.getBemImovel().getEndereco().getBairroEx().naoFormatado());			
			reg.fieldByName("END_CEP").set(item.getBemImovel().getEndereco().getCep().naoFormatado());
			reg.fieldByName("END_CD_MUNICIPIO").set(item.getBemImovel().getEndereco().getMunicipio().getConteudoAtual(0));
			reg.fieldByName("END_MUNICIPIO").set(item.getBemImovel().getEndereco().getMunicipio().getConteudoAtual(1));
			reg.fieldByName("END_UF").set(item.getBemImovel().getEndereco().getUf().naoFormatado());
			
			reg.fieldByName("DT_AQUISICAO").set(item.getAquisicao().getDataAquisicao().naoFormatado());
			// obterValorAquisicao writes the acquisition cost in reais for a property acquired in
			// Brazil and the dollar-origin cost otherwise, formatted with two decimals.
			reg.fieldByName("VR_AQUISICAO").set(this.obterValorAquisicao(item));			
			
			// Each yes/no question is written as "S" when it equals Logico.SIM and "N" otherwise;
			// IN_PEQUENO_VALOR is "S" when the large-value question is answered Logico.NAO.
			reg.fieldByName("IN_REFORMA").set(item.getBemImovel().getAquisicao().getHouveReforma().naoFormatado().equals(Logico.SIM) ? "S" : "N");
			reg.fieldByName("IN_PEQUENO_VALOR").set(item.getBemGrandeValor().naoFormatado().equals(Logico.NAO) ? "S" : "N");
			reg.fieldByName("IN_PROPR_OUTRO_IMOVEL").set(item.getPerguntas().getPropriedadeOutroImovel().naoFormatado().equals(Logico.SIM) ? "S" : "N");
			reg.fieldByName("IN_OUTRA_ALIENACAO").set(item.getPerguntas().getOutraAlienacao().naoFormatado().equals(Logico.SIM) ? "S" : "N");
			reg.fieldByName("IN_RESIDENCIAL").set(item.getPerguntas().getImovelResidencial().naoFormatado().equals(Logico.SIM) ? "S" : "N");
			// IN_UTILIZAZAO_OUTRO_IMOVEL takes the answer to the getMP252 question. The applied
			// value on the next line is written through naoFormatado, not through the two-decimal
			// converterParaString used for most other amounts.
			reg.fieldByName("IN_UTILIZAZAO_OUTRO_IMOVEL").set(item.getPerguntas().getMP252().naoFormatado().equals(Logico.SIM) ? "S" : "N");
			reg.fieldByName("VR_UTILIZAZAO_OUTRO_IMOVEL").set(item.getValorAplicado().naoFormatado());
			
			// The four fillers write the same field names for every sale kind, so records 02, 03
			// and 04 share their operation, result, tax and consolidation columns and differ only
			// in the fields set before these calls.
			this.preencherDadosOperacao(item, reg);
			this.preencherDadosApuracao(item, reg);
			this.preencherDadosCalculoImposto(item, reg);
			this.preencherDadosConsolidacao(item, reg);
			
			reg.fieldByName("NR_CONTROLE").set(calcularHash());
		}
		return regs;
	}
		
	/**
	 * Writes one record per movable sale. Its counter starts again at 0, so the first movable sale
	 * gets NR_OPERACAO 1 whatever record 02 wrote.
	 */
	public Vector<RegistroTxt> gerarReg03BemMovel(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();
		
		Integer numeroOperacao = 0;
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		for (AlienacaoBemMovel item : demonstrativo.getBensMoveis().itens()) {
			RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", BEM_MOVEL);
			regs.add(reg);

			numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, BEM_MOVEL, cpf, numeroOperacao);
			
			// Here the Brazil/abroad flag comes from where the item was sold (isAlienacaoBrasil),
			// while record 02 takes it from where the property was acquired.
			reg.fieldByName("IN_BRASIL_EXTERIOR").set(item.isAlienacaoBrasil() ? "0" : "1");
			reg.fieldByName("NM_MOVEL_DESCRICAO").set(item.getBemMovel().getEspecificacao().naoFormatado());
			// The public-registry and large-value answers are passed to set as they are, without
			// the S/N mapping that record 02 applies to its questions.
			reg.fieldByName("IN_REGISTRO_PUBLICO").set(item.getBemMovel().getSujeitoRegistroPublico());
			reg.fieldByName("DT_AQUISICAO").set(item.getBemMovel().getAquisicao().getDataAquisicao().naoFormatado());
			reg.fieldByName("VR_AQUISICAO").set(this.obterValorAquisicao(item));
			
			reg.fieldByName("IN_VALOR_SUPERIOR").set(item.getBemGrandeValor());
			
			this.preencherDadosOperacao(item, reg);
			this.preencherDadosApuracao(item, reg);
			this.preencherDadosCalculoImposto(item, reg);
			this.preencherDadosConsolidacao(item, reg);
			
			reg.fieldByName("NR_CONTROLE").set(calcularHash());
		}
		return regs;
	}	

	
	/**
	 * Writes one record per shareholding sale; after the shared fillers it adds two cost totals
	 * taken from the sale's acquisition parcels.
	 */
	public Vector<RegistroTxt> gerarReg04ParticipacaoSocietaria(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();
		
		Integer numeroOperacao = 0;
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		for (AlienacaoParticipacaoSocietaria item : demonstrativo.getParticipacoesSocietarias().itens()) {
			RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", PARTICIPACAO_SOCIETARIA);
			regs.add(reg);

			numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, PARTICIPACAO_SOCIETARIA, cpf, numeroOperacao);
			
			// The species code comes from column 0 and its name from column 1 of the same list
			// field.
			reg.fieldByName("CD_ESPECIE").set(item.getParticipacaoSocietaria().getEspecie().getConteudoAtual(0));
			reg.fieldByName("NM_ESPECIE").set(item.getParticipacaoSocietaria().getEspecie().getConteudoAtual(1));	
			
			this.preencherDadosOperacao(item, reg);
			this.preencherDadosApuracao(item, reg);
			this.preencherDadosCalculoImposto(item, reg);
			this.preencherDadosConsolidacao(item, reg);
			
			// These totals cover the acquisition parcels that record 11 writes one by one, each
			// total formatted with two decimals.
			reg.fieldByName("VR_CUSTO_TOTAL_AQUISICAO").set(converterParaString(item.getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal()));
			reg.fieldByName("VR_CUSTO_TRANSP_PLANILHA").set(converterParaString(item.getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoMedioTotal()));
			
			reg.fieldByName("NR_CONTROLE").set(calcularHash());
		}
		return regs;
	}	
	
	/**
	 * Only sales made abroad produce data here: movable goods are written with IN_TIPO "2" first,
	 * then immovable property with "1".
	 */
	public Vector<RegistroTxt> gerarReg05DeclaracaoExterior(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();
		
		// One counter runs through both loops, so the numbers continue from movable to immovable
		// sales; for example, two foreign movable sales get 1 and 2 and a foreign property then
		// gets 3.
		Integer numeroOperacao = 0;
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		for (AlienacaoBemMovel item : demonstrativo.getBensMoveis().itens()) {

			// A sale made in Brazil writes nothing here and takes no number from the counter.
			if (!item.isAlienacaoBrasil()) {
				RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", DECLARACAO_EXTERIOR);
				regs.add(reg);
				numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, DECLARACAO_EXTERIOR, cpf, numeroOperacao);

				reg.fieldByName("IN_TIPO").set("2");
				reg.fieldByName("IN_ORIGEM_REND").set(item.getBemMovel().getAquisicao().getOrigemRendimentos().getConteudoAtual(0));
				reg.fieldByName("NM_ORIGEM_REND_DESC").set(item.getBemMovel().getAquisicao().getOrigemRendimentos().getConteudoAtual(1));
				// The dollar quote on the sale date is passed to set without converterParaString.
				reg.fieldByName("VR_COTACAO_ALIENACAO").set(item.getCotacaoDolarDataAlienacao());
				
				reg.fieldByName("NR_CONTROLE").set(calcularHash());
			}
		}
		
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {

			if (!item.isAlienacaoBrasil()) {
				RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", DECLARACAO_EXTERIOR);
				regs.add(reg);
				numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, DECLARACAO_EXTERIOR, cpf, numeroOperacao);

				reg.fieldByName("IN_TIPO").set("1");
				reg.fieldByName("IN_ORIGEM_REND").set(item.getBemImovel().getAquisicao().getOrigemRendimentos().getConteudoAtual(0));
				reg.fieldByName("NM_ORIGEM_REND_DESC").set(item.getBemImovel().getAquisicao().getOrigemRendimentos().getConteudoAtual(1));
				reg.fieldByName("VR_COTACAO_ALIENACAO").set(item.getCotacaoDolarDataAlienacao());
				
				reg.fieldByName("NR_CONTROLE").set(calcularHash());
			}
		}
		return regs;
	}

	/**
	 * Writes one record per buyer of every immovable, movable and shareholding sale, in that
	 * order.
	 */
	private Vector<RegistroTxt> gerarReg06Adquirente(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();
		
		// The counter advances once per buyer, not once per sale. For example, a property with two
		// buyers gets 1 and 2, and a movable sale with one buyer then gets 3.
		Integer numeroOperacao = 0;
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			
			// A sale with an empty buyer collection writes no record and takes no number.
			for (Adquirente adquirente : item.getBemImovel().getAdquirentes().itens()) {
				RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", ADQUIRENTE);
				regs.add(reg);
				numeroOperacao = this.preencherAdquirentes(reg, adquirente, item, numeroOperacao, cpf);
			}			
		}
		
		for (AlienacaoBemMovel item : demonstrativo.getBensMoveis().itens()) {
			
			for (Adquirente adquirente : item.getBemMovel().getAdquirentes().itens()) {
				RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", ADQUIRENTE);
				regs.add(reg);
				numeroOperacao = this.preencherAdquirentes(reg, adquirente, item, numeroOperacao, cpf);
			}			
		}
		
		for (AlienacaoParticipacaoSocietaria item : demonstrativo.getParticipacoesSocietarias().itens()) {
			
			for (Adquirente adquirente : item.getAdquirentes().itens()) {
				RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", ADQUIRENTE);
				regs.add(reg);
				numeroOperacao = this.preencherAdquirentes(reg, adquirente, item, numeroOperacao, cpf);
			}			
		}
		
		return regs;
	}
	
	/**
	 * Writes one record per acquisition parcel of each immovable sale made in Brazil. The filter
	 * uses the sale location (isAlienacaoBrasil), not where the property was acquired.
	 */
	private Vector<RegistroTxt> gerarReg07Ampliacao(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();		
		
		// A property with three parcels takes three operation numbers, so NR_OPERACAO here counts
		// parcels across all properties.
		Integer numeroOperacao = 0;
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		// numeroItem is an int local to this method, so item numbers start at 0 and keep
		// increasing across all properties rather than restarting per property.
		int numeroItem = 0;
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			
			if (item.isAlienacaoBrasil()) {
				
				for (ParcelaAquisicao parcela : item.getBemImovel().getAquisicao().getParcelasAquisicao().itens()) {
					RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", AMPLIACAO);
					regs.add(reg);
					numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, AMPLIACAO, cpf, numeroOperacao);
					reg.fieldByName("NR_ITEM").set(numeroItem++);
					reg.fieldByName("DT_DATA").set(parcela.getData().naoFormatado());
					// The parcel's own cost object is passed to set as it is, while the sum below
					// is written through naoFormatado; neither goes through converterParaString.
					reg.fieldByName("VR_VALOR_REAIS").set(parcela.getCustoAquisicao());
					
					// The two costs are summed in a new value, leaving the parcel's own costs as they are.
					ValorPositivo total = new ValorPositivo();
					total.append('+', parcela.getCustoAquisicaoOrigemNacionalDolar());
					total.append('+', parcela.getCustoAquisicaoOrigemNacionalReal());					
					reg.fieldByName("VR_TOTAL_PARCELA").set(total.naoFormatado());
					
					reg.fieldByName("NR_CONTROLE").set(calcularHash());
				}
			}
		}
		
		return regs;
	}
	
	/**
	 * Only immovable sales abroad are covered; each acquisition parcel gets a record with just the
	 * identification, item number and control fields.
	 */
	private Vector<RegistroTxt> gerarReg08AmpliacaoExterior(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();		
		
		Integer numeroOperacao = 0;
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		// As in record 07, the first item is 0 and numbering continues across all properties sold
		// abroad.
		int numeroItem = 0;
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			
			if (!item.isAlienacaoBrasil()) {
				
				for (ParcelaAquisicao parcela : item.getBemImovel().getAquisicao().getParcelasAquisicao().itens()) {
					RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", AMPLIACAO_EXTERIOR);
					regs.add(reg);
					numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, AMPLIACAO_EXTERIOR, cpf, numeroOperacao);
					reg.fieldByName("NR_ITEM").set(numeroItem++);
					reg.fieldByName("NR_CONTROLE").set(calcularHash());
				}
			}
		}
		
		return regs;
	}
	
	/**
	 * Writes sale results for every immovable, movable and shareholding sale, in that order.
	 */
	private Vector<RegistroTxt> gerarReg09Apuracao(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();
		
		// Every sale gets exactly one result record, numbered across kinds in order. For example,
		// two properties, one movable and one shareholding give 1, 2, 3 and 4.
		Integer numeroOperacao = 0;
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", APURACAO);
			regs.add(reg);
			// The Apuracao supplies the values, while the item supplies the identification and the
			// IN_TIPO code.
			numeroOperacao = this.preencherApuracoes(reg, item.getApuracao(), item, numeroOperacao, cpf);			
		}
		
		for (AlienacaoBemMovel item : demonstrativo.getBensMoveis().itens()) {
			RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", APURACAO);
			regs.add(reg);
			numeroOperacao = this.preencherApuracoes(reg, item.getApuracao(), item, numeroOperacao, cpf);			
		}
		
		for (AlienacaoParticipacaoSocietaria item : demonstrativo.getParticipacoesSocietarias().itens()) {
			RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", APURACAO);
			regs.add(reg);
			numeroOperacao = this.preencherApuracoes(reg, item.getApuracao(), item, numeroOperacao, cpf);			
		}
		
		return regs;
	}
	
	/**
	 * Writes each sale parcel of every immovable, movable and shareholding sale, in that order.
	 */
	private Vector<RegistroTxt> gerarReg10Parcela(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();
		
		// Numbers count sale parcels across all three kinds; a sale with no parcels writes nothing
		// and takes no number.
		Integer numeroOperacao = 0;
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			for (ParcelaAlienacao parcela : item.getColecaoParcelaAlienacao().itens()) {
				RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", PARCELA);
				regs.add(reg);
				numeroOperacao = this.preencherParcelas(reg, parcela, item, numeroOperacao, cpf);
			}
		}
		
		for (AlienacaoBemMovel item : demonstrativo.getBensMoveis().itens()) {
			for (ParcelaAlienacao parcela : item.getColecaoParcelaAlienacao().itens()) {
				RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", PARCELA);
				regs.add(reg);
				numeroOperacao = this.preencherParcelas(reg, parcela, item, numeroOperacao, cpf);
			}
		}
		
		for (AlienacaoParticipacaoSocietaria item : demonstrativo.getParticipacoesSocietarias().itens()) {
			for (ParcelaAlienacao parcela : item.getColecaoParcelaAlienacao().itens()) {
				RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", PARCELA);
				regs.add(reg);
				numeroOperacao = this.preencherParcelas(reg, parcela, item, numeroOperacao, cpf);
			}
		}
		
		return regs;
	}
	
	/**
	 * Covers only shareholding sales, with one item per acquisition parcel; item numbers run
	 * across all shareholdings.
	 */
	private Vector<RegistroTxt> gerarReg11CustoApuracao(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();
		
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		
		// The counter and the item number both advance once per acquisition parcel, not per
		// shareholding. For example, two shareholdings with two parcels each give operations 1 to
		// 4 and items 0 to 3.
		Integer numeroOperacao = 0;
		int numeroItem = 0;
		for (AlienacaoParticipacaoSocietaria item : demonstrativo.getParticipacoesSocietarias().itens()) {			
			
			for (ParcelaAquisicaoParticipacaoSocietaria parcela : item.getColecaoParcelaAquisicaoParticipacaoSocietaria().itens()) {
				
				RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", CUSTO_AQUISICAO);
				regs.add(reg);
				numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, CUSTO_AQUISICAO, cpf, numeroOperacao);
				reg.fieldByName("NR_ITEM").set(numeroItem++);
				
				reg.fieldByName("IN_ESPECIE").set(parcela.getEspecieAquisicao().getConteudoAtual(0));
				reg.fieldByName("NM_DESCRICAO_ESPECIE").set(parcela.getEspecieAquisicao().getConteudoAtual(1));
				
				reg.fieldByName("VR_QUANTIDADE_ALIENADA").set(parcela.getQuantidadeQuotas().naoFormatado());
				reg.fieldByName("VR_CUSTO_MEDIO").set(parcela.getCustoMedio().naoFormatado());
				reg.fieldByName("VR_CUSTO_TOTAL").set(parcela.getCustoAquisicao().naoFormatado());
				
				reg.fieldByName("NR_CONTROLE").set(calcularHash());
			}			
		}
		
		return regs;
	}
	
	/**
	 * Builds identification inline instead of through preencherIdentificacaoRegistro; the counter
	 * advances as in the other records, giving 1, 2, 3 for successive operations.
	 */
	private Vector<RegistroTxt> gerarReg12MoedaEspecie(DemonstrativoGCAP demonstrativo) throws GeracaoTxtException {
		Vector<RegistroTxt> regs = new Vector<RegistroTxt>();
		
		String cpf = demonstrativo.getIdentificadorDeclaracao().getCpf().naoFormatado();
		
		Integer numeroOperacao = 0;
		int numeroItem = 0;
		for (MoedaAlienada item : demonstrativo.getMoedasAlienadas().itens()) {			
			
			for (OperacaoEspecie operacao : item.getOperacoesEspecie().itens()) {
				
				RegistroTxt reg = new RegistroTxt("ARQ_EXPORT", MOEDA_ESPECIE);
				regs.add(reg);
				// The literal "12" is the same code as MOEDA_ESPECIE, so NR_REG matches the record
				// kind given to the constructor.
				reg.fieldByName("NR_REG").set("12");
				reg.fieldByName("NR_CPF").set(cpf);
				// The operation number counts every currency operation across all currencies, not
				// per currency.
				numeroOperacao = numeroOperacao + 1;
				// The value stored in the map and read back on the next line is the string just
				// put there, so NR_OPERACAO is the counter as decimal text, "1" for the first
				// operation.
				numOperacaoPorTipoAlienacao.put("12", numeroOperacao.toString());
				reg.fieldByName("NR_OPERACAO").set(numOperacaoPorTipoAlienacao.get("12"));
				reg.fieldByName("NR_ITEM").set(numeroItem++);
				
				// Column 0 of the currency goes into PAIS and column 1 into NM_MOEDA.
				reg.fieldByName("PAIS").set(item.getMoeda().getConteudoAtual(0));
				reg.fieldByName("NM_MOEDA").set(item.getMoeda().getConteudoAtual(1));
				// Every operation amount here is written through naoFormatado rather than
				// converterParaString, so this record does not use the two-decimal rounding.
				reg.fieldByName("TIPO_OPERACAO").set(operacao.getTipo().naoFormatado());
				reg.fieldByName("NI_ADQUIRENTE").set(operacao.getNiAdquirente().naoFormatado());
				reg.fieldByName("DT_ALIEN").set(operacao.getData().naoFormatado());
				reg.fieldByName("VR_ALIEN").set(operacao.getValor().naoFormatado());
				reg.fieldByName("NR_QUANTIDADE").set(operacao.getQuantidade().naoFormatado());
				reg.fieldByName("VR_CUSTO").set(operacao.getCustoMedio().naoFormatado());
				reg.fieldByName("VR_GANHO_CAPITAL").set(operacao.getGanhoCapital().naoFormatado());
				reg.fieldByName("VR_SALDO_REAIS").set(operacao.getSaldo().naoFormatado());
			}
		}
		
		return regs;
	}
	
	/**
	 * Fills one buyer record with type 06 and returns the advanced counter. The caller must keep
	 * that value so that the next buyer, even one of another sale, gets the following number.
	 */
	private Integer preencherAdquirentes(RegistroTxt reg, Adquirente adquirente, Alienacao item, Integer numeroOperacao, String cpf) throws GeracaoTxtException {
		numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, ADQUIRENTE, cpf, numeroOperacao);
		
		// IN_TIPO tells which kind of sale the buyer belongs to: 1 for immovable, 2 for movable, 3
		// for shareholding.
		reg.fieldByName("IN_TIPO").set(obterTipoAlienacao(item));
		reg.fieldByName("NR_CPF_CNPJ").set(adquirente.getCpfCnpj().naoFormatado());
		reg.fieldByName("NR_NOME").set(adquirente.getNome().naoFormatado());
		
		reg.fieldByName("NR_CONTROLE").set(calcularHash());
		return numeroOperacao;
	}
	
	/**
	 * Fills one result record with type 09. The amounts are passed to set as objects, not as
	 * two-decimal strings, and the advanced counter is returned for the caller to keep.
	 */
	private Integer preencherApuracoes(RegistroTxt reg, Apuracao apuracao, Alienacao item, Integer numeroOperacao, String cpf) throws GeracaoTxtException {
		numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, APURACAO, cpf, numeroOperacao);
		reg.fieldByName("IN_TIPO").set(obterTipoAlienacao(item));
		reg.fieldByName("VR_LIQUIDO_APURACAO").set(apuracao.getValorLiquidoAlienacao());
		reg.fieldByName("VR_CUSTO_APURACAO").set(apuracao.getCustoAquisicao());
		// Results 2 to 5 are the gain after each reduction of a property's result; other results
		// have no reductions, so all five carry getGanhoCapital1.
		reg.fieldByName("VR_RESULTADO_1_APURACAO").set(apuracao.getGanhoCapital1());
		// Only an ApuracaoBemImovel is cast; for any other Apuracao the instanceof test is false,
		// and getGanhoCapital1 is used without a cast.
		reg.fieldByName("VR_RESULTADO_2_APURACAO").set(apuracao instanceof ApuracaoBemImovel ? ((ApuracaoBemImovel) apuracao).getGanhoCapital2() : apuracao.getGanhoCapital1());
		reg.fieldByName("VR_RESULTADO_3_APURACAO").set(apuracao instanceof ApuracaoBemImovel ? ((ApuracaoBemImovel) apuracao).getGanhoCapital3() : apuracao.getGanhoCapital1());
		reg.fieldByName("VR_RESULTADO_4_APURACAO").set(apuracao instanceof ApuracaoBemImovel ? ((ApuracaoBemImovel) apuracao).getGanhoCapital4() : apuracao.getGanhoCapital1());
		reg.fieldByName("VR_RESULTADO_5_APURACAO").set(apuracao instanceof ApuracaoBemImovel ? ((ApuracaoBemImovel) apuracao).getGanhoCapital5() : apuracao.getGanhoCapital1());		
		reg.fieldByName("NR_CONTROLE").set(calcularHash());
		return numeroOperacao;
	}
	
	/**
	 * Fills one sale-parcel record with type 10, holding only the parcel's net value besides the
	 * identification and IN_TIPO, and returns the advanced counter.
	 */
	private Integer preencherParcelas(RegistroTxt reg, ParcelaAlienacao parcela, Alienacao item, Integer numeroOperacao, String cpf) throws GeracaoTxtException {
		numeroOperacao = this.preencherIdentificacaoRegistro(item, reg, PARCELA, cpf, numeroOperacao);
		reg.fieldByName("IN_TIPO").set(obterTipoAlienacao(item));
		reg.fieldByName("VR_LIQUIDO_APURACAO").set(parcela.getValorLiquidoAlienacao());
		reg.fieldByName("NR_CONTROLE").set(calcularHash());
		return numeroOperacao;
	}
	
	/**
	 * Writes NR_REG, NR_CPF and NR_OPERACAO and returns the counter plus one. For example, a call
	 * with 4 writes "5" and returns 5; the caller must pass that 5 into the next call.
	 */
	private Integer preencherIdentificacaoRegistro(Alienacao item, RegistroTxt reg, String tipo, String cpf, Integer numeroOperacao) throws GeracaoTxtException {
		reg.fieldByName("NR_REG").set(tipo);
		reg.fieldByName("NR_CPF").set(cpf);
		// Unboxing the Integer here throws NullPointerException for a null counter; every
		// generator starts it at 0.
		numeroOperacao = numeroOperacao + 1;
		// The map is static and shared by every instance of this class, so it holds the last
		// number written for each record type across all conversions, keyed by the two-digit type
		// code.
		numOperacaoPorTipoAlienacao.put(tipo, numeroOperacao.toString());
		// The number read back is the one just stored under the same key, so the static map does
		// not change what this record gets.
		reg.fieldByName("NR_OPERACAO").set(numOperacaoPorTipoAlienacao.get(tipo));
		return numeroOperacao;
	}

	private String calcularHash() {
		return "";
	}
	
	/**
	 * Two decimals: 10.5 becomes "10.50", and a value with more, such as an average rate of
	 * 15.416667, is rounded half up to "15.42".
	 */
	private String converterParaString(ValorPositivo total) {
		// The text uses a dot as the decimal separator, as BigDecimal.toString prints it, for
		// example "1234.50".
		return total.getConteudoBigDecimal().setScale(2, RoundingMode.HALF_UP).toString();
	}
	
	///////////////////// Dados do bloco 1 /////////////////////////////
	
	private String obterRendimentosTributacaoExclusiva(DemonstrativoGCAP demonstrativo) {
		// Sums the total capital gain of every shareholding, movable and immovable sale; the total
		// has 13 integer digits and 2 decimals.
		ValorPositivo total = new ValorPositivo(null, "total", 13, 2);
		
		for (AlienacaoParticipacaoSocietaria item : demonstrativo.getParticipacoesSocietarias().itens()) {
			total.append('+', item.getCalculoImposto().getGanhoCapitalTotal());
		}
		
		for (AlienacaoBemMovel item : demonstrativo.getBensMoveis().itens()) {
			total.append('+', item.getCalculoImposto().getGanhoCapitalTotal());
		}
		
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			total.append('+', item.getCalculoImposto().getGanhoCapitalTotal());
		}				
		
		return converterParaString(total);
	}
	
	/**
	 * Feeds GC_TRANSP_VR_UNICO_IMOVEL in record 01, summing the consolidated exempt income of
	 * flagged properties with two-decimal output.
	 */
	private String obterRendimentosIsentosUnicoImovel(DemonstrativoGCAP demonstrativo) {
		// This total starts from the text "0,00" with a comma, unlike the other totals in this
		// class, which use the sized or no-argument constructors.
		ValorPositivo total = new ValorPositivo("0,00");
		
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			// Only immovable sales flagged as exempt for being the single property contribute;
			// with no such sale the result is zero.
			if (item.isIsentoPorUnicoImovel()) {
				total.append('+', item.getConsolidacao().getTotalRendIsentosNaoTributaveis());
			}
		}
		
		return converterParaString(total);
	}
	
	/**
	 * Feeds GC_TRANSP_VR_PEQUENO. For example, two flagged properties with exempt income of
	 * 1000.00 and 250.50 give "1250.50"; with no flagged property only the fresh total's initial
	 * value is formatted.
	 */
	private String obterRendimentosIsentosPequenoValor(DemonstrativoGCAP demonstrativo) {
		ValorPositivo total = new ValorPositivo(null, "total", 13, 2);
		
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			// Only immovable sales flagged as exempt for small value contribute.
			if (item.isIsentoPorPequenoValor()) {
				total.append('+', item.getConsolidacao().getTotalRendIsentosNaoTributaveis());
			}
		}
		
		return converterParaString(total);
	}
	
	private String obterRendimentosIsentosReducao(DemonstrativoGCAP demonstrativo) {
		// No item contributes here, so this field always carries the initial value of a fresh
		// total.
		ValorPositivo total = new ValorPositivo(null, "total", 13, 2);		//TODO como eh reducao?
		
		return converterParaString(total);
	}
	
	/**
	 * Sums the tax paid from every sale's tax calculation, as read by getImpostoPago. Unlike
	 * VR_IMPOSTO_PAGO_CI, it does not switch to parcel totals for sales on credit, and the order
	 * of the three loops does not change the sum.
	 */
	private String obterImpostoPago(DemonstrativoGCAP demonstrativo) {
		ValorPositivo total = new ValorPositivo();
		
		for (AlienacaoParticipacaoSocietaria item : demonstrativo.getParticipacoesSocietarias().itens()) {
			total.append('+', item.getCalculoImposto().getImpostoPago());
		}
		
		for (AlienacaoBemMovel item : demonstrativo.getBensMoveis().itens()) {
			total.append('+', item.getCalculoImposto().getImpostoPago());
		}
		
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			total.append('+', item.getCalculoImposto().getImpostoPago());
		}				
		
		return converterParaString(total);
	}
	
	/**
	 * Feeds GC_TRANSP_VR_IMPOSTO_DEVIDO, summed over all three sale kinds in the same order as the
	 * other totals.
	 */
	private String obterImpostoDevido(DemonstrativoGCAP demonstrativo) {
		ValorPositivo total = new ValorPositivo();
		
		for (AlienacaoParticipacaoSocietaria item : demonstrativo.getParticipacoesSocietarias().itens()) {
			// Uses getImpostoDevido2 from each sale's tax calculation, not getImpostoDevido, which
			// preencherDadosCalculoImposto writes per item.
			total.append('+', item.getCalculoImposto().getImpostoDevido2());
		}
		
		for (AlienacaoBemMovel item : demonstrativo.getBensMoveis().itens()) {
			total.append('+', item.getCalculoImposto().getImpostoDevido2());
		}
		
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			total.append('+', item.getCalculoImposto().getImpostoDevido2());
		}				
		
		return converterParaString(total);
	}
	
	/**
	 * Adds the exempt income of every sale without checking the exemption flags, so this total
	 * also includes the amounts summed separately for the small-value and single-property fields.
	 */
	private String obterRendimentosIsentos(DemonstrativoGCAP demonstrativo) {
		ValorPositivo total = new ValorPositivo();
		
		for (AlienacaoParticipacaoSocietaria item : demonstrativo.getParticipacoesSocietarias().itens()) {
			total.append('+', item.getConsolidacao().getTotalRendIsentosNaoTributaveis());
		}
		
		for (AlienacaoBemMovel item : demonstrativo.getBensMoveis().itens()) {
			total.append('+', item.getConsolidacao().getTotalRendIsentosNaoTributaveis());
		}
		
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			total.append('+', item.getConsolidacao().getTotalRendIsentosNaoTributaveis());
		}				
		
		return converterParaString(total);
	}
	
	/**
	 * Each term is the same consolidation value that preencherDadosConsolidacao writes per sale as
	 * VR_DIFERIDO_POSTERIOR_CB, so this field is their sum.
	 */
	private String obterImpostoDiferidoAnosPosteriores(DemonstrativoGCAP demonstrativo) {
		ValorPositivo total = new ValorPositivo();
		
		for (AlienacaoParticipacaoSocietaria item : demonstrativo.getParticipacoesSocietarias().itens()) {
			total.append('+', item.getConsolidacao().getImpostoDiferidoAnosPosteriores());
		}
		
		for (AlienacaoBemMovel item : demonstrativo.getBensMoveis().itens()) {
			total.append('+', item.getConsolidacao().getImpostoDiferidoAnosPosteriores());
		}
		
		for (AlienacaoBemImovel item : demonstrativo.getBensImoveis().itens()) {
			total.append('+', item.getConsolidacao().getImpostoDiferidoAnosPosteriores());
		}				
		
		return converterParaString(total);
	}
	
	///////////////////// Dados do bloco 2 /////////////////////////////
	
	private String obterValorAquisicao(Alienacao item) {
		
		// The initial value is replaced in every branch. Callers in this class pass only immovable
		// and movable sales, and those are the two casts used here.
		ValorPositivo valor = new ValorPositivo();
		
		if (item instanceof AlienacaoBemImovel) {
			// A property acquired in Brazil uses the cost in reais; otherwise the dollar-origin
			// cost is used, so the field's currency depends on where the item was acquired.
			if (((AlienacaoBemImovel) item).getBemImovel().isAdquiridoNoBrasil()) {
				valor = ((AlienacaoBem) item).getAquisicao().getCustoAquisicao();
			} else {
				valor = ((AlienacaoBem) item).getAquisicao().getCustoAquisicaoOrigemNacionalDolar();
			}
		} else {
			if (((AlienacaoBemMovel) item).getBemMovel().isAdquiridoNoBrasil()) {
				valor = ((AlienacaoBem) item).getAquisicao().getCustoAquisicao();
			} else {
				valor = ((AlienacaoBem) item).getAquisicao().getCustoAquisicaoOrigemNacionalDolar();
			}
		}
		
		return converterParaString(valor);
	}
	
	///////////////////// Generico /////////////////////////////
	
	private void preencherDadosOperacao(Alienacao item, RegistroTxt reg) throws GeracaoTxtException {
		// Column 0 of the nature list is its code and column 1 its name, written to CD_OPERACAO
		// and NM_OPERACAO.
		reg.fieldByName("CD_OPERACAO").set(item.getNatureza().getConteudoAtual(0));
		reg.fieldByName("NM_OPERACAO").set(item.getNatureza().getConteudoAtual(1));
		
		reg.fieldByName("DT_ALIENACAO").set(item.getDataAlienacao().naoFormatado());
		// Decision and deed dates are filled from the sale date, the same value as DT_ALIENACAO.
		reg.fieldByName("DT_DECISAO_JUDICIAL").set(item.getDataAlienacao().naoFormatado());
		reg.fieldByName("DT_LAVRATURA").set(item.getDataAlienacao().naoFormatado());
		reg.fieldByName("DT_TRANSITO_JULGADO").set(item.getDataTransitoJulgado().naoFormatado());
		
		// A sale on credit is written as "0" and a cash sale as "1".
		reg.fieldByName("IN_ALIENPRAZO").set(item.isAlienacaoAPrazo() ? "0" : "1");
		
		reg.fieldByName("VR_OPERACAO").set(converterParaString(item.getValorAlienacao()));
		
		// Goods record brokerage in reais or dollars depending on where they were acquired;
		// shareholdings use the item's own brokerage cost.
		if (item instanceof AlienacaoBemImovel) {
			reg.fieldByName("VR_CORRETAGEM").set(((AlienacaoBemImovel) item).getBemImovel().isAdquiridoNoBrasil() ? converterParaString(((AlienacaoBem) item).getValorCorretagemReal()) : converterParaString(((AlienacaoBem) item).getValorCorretagemDolar()));
		} else if (item instanceof AlienacaoBemMovel) {
			reg.fieldByName("VR_CORRETAGEM").set(((AlienacaoBemMovel) item).getBemMovel().isAdquiridoNoBrasil() ? converterParaString(((AlienacaoBem) item).getValorCorretagemReal()) : converterParaString(((AlienacaoBem) item).getValorCorretagemDolar()));
		} else {
			// Shareholdings have no Brazil/abroad split here, so their brokerage comes straight
			// from getCustoCorretagem.
			reg.fieldByName("VR_CORRETAGEM").set(converterParaString(item.getCustoCorretagem()));
		}
		
		// "0" means there was a sale in a previous year, "1" means there was not.
		reg.fieldByName("IN_GCAP_ANTERIOR").set(item.getAlienacaoAnoAnterior().naoFormatado().equals(Logico.SIM) ? "0" : "1");
		// This is the same amount received in previous years that preencherDadosCalculoImposto
		// writes to VR_OPERACAO_BRUTO_ANT, so both fields always match.
		reg.fieldByName("VR_GCAP_OPERACAO").set(converterParaString(item.getValorRecebidoAnosAnteriores()));
	}
	
	/**
	 * Writes the sale value, the brokerage cost and the net sale value of the result, each to its
	 * own field.
	 */
	private void preencherDadosApuracao(Alienacao item, RegistroTxt reg) throws GeracaoTxtException {
		// These values come from the same Apuracao that record 09 writes as raw objects; here each
		// is rounded to two decimals.
		reg.fieldByName("VR_VALOR_ALIENACAO_AP").set(converterParaString(item.getApuracao().getValorAlienacao()));
		reg.fieldByName("VR_CUSTO_CORRATAGEM_AP").set(converterParaString(item.getApuracao().getCustoCorretagem()));
		reg.fieldByName("VR_LIQGUIDO_ALIENACAO_AP").set(converterParaString(item.getApuracao().getValorLiquidoAlienacao()));		
	}	
	
	/**
	 * Writes amounts received in previous years and the tax calculation values of one sale.
	 */
	private void preencherDadosCalculoImposto(Alienacao item, RegistroTxt reg) throws GeracaoTxtException {
		// Previous-year gross value, brokerage and net value are written side by side, each
		// rounded to two decimals.
		reg.fieldByName("VR_OPERACAO_BRUTO_ANT").set(converterParaString(item.getValorRecebidoAnosAnteriores()));		
		reg.fieldByName("VR_CORRETAGEM_ANT").set(converterParaString(item.getCorretagemAnosAnteriores()));
		reg.fieldByName("VR_GCAP_CI_ANT_LIQUIDO").set(converterParaString(item.getValorLiquidoRecebidoAnosAnteriores()));
		
		// Both branches of each conditional here produce the same value, so the result does not
		// depend on location or payment form.
		if (item instanceof AlienacaoBemImovel) {
			reg.fieldByName("VR_GCAP_CI").set(((AlienacaoBemImovel) item).getBemImovel().isAdquiridoNoBrasil() ? converterParaString(item.getCalculoImposto().getGanhoCapitalTotal()) : converterParaString(item.getCalculoImposto().getGanhoCapitalTotal()));
		}else if (item instanceof AlienacaoBemMovel) {
			reg.fieldByName("VR_GCAP_CI").set(((AlienacaoBemMovel) item).getBemMovel().isAdquiridoNoBrasil() ? converterParaString(item.getCalculoImposto().getGanhoCapitalTotal()) : converterParaString(item.getCalculoImposto().getGanhoCapitalTotal()));
		}else {
			reg.fieldByName("VR_GCAP_CI").set(item.isAlienacaoAVista() ? converterParaString(item.getCalculoImposto().getGanhoCapitalTotal()) : converterParaString(item.getCalculoImposto().getGanhoCapitalTotal()));
		}
		
		// The cash/credit test picks between two identical expressions, so average rate and tax
		// owed are the calculation's own values in every case.
		reg.fieldByName("VR_ALIQUOTA_MEDIA_CI").set(item.isAlienacaoAVista() ? converterParaString(item.getCalculoImposto().getAliquotaMedia()): converterParaString(item.getCalculoImposto().getAliquotaMedia()));
		reg.fieldByName("VR_IMPOSTO_DEVIDO_CI").set(item.isAlienacaoAVista() ? converterParaString(item.getCalculoImposto().getImpostoDevido()): converterParaString(item.getCalculoImposto().getImpostoDevido()));
		// For a cash sale this writes the tax paid; otherwise the tax paid summed over the sale's parcels.
		reg.fieldByName("VR_IMPOSTO_PAGO_CI").set(item.isAlienacaoAVista() ? converterParaString(item.getCalculoImposto().getImpostoPago()) : converterParaString(item instanceof AlienacaoBem ? ((AlienacaoBem) item).getColecaoParcelaAlienacao().getImpostoPagoTotal() : ((AlienacaoParticipacaoSocietaria) item).getColecaoParcelaAlienacao().getImpostoPagoTotal()));
	}		
	
	/**
	 * Copies the consolidation totals of one sale into the record, each formatted with two
	 * decimals.
	 */
	private void preencherDadosConsolidacao(Alienacao item, RegistroTxt reg) throws GeracaoTxtException {
		reg.fieldByName("VR_DIFERIDO_ANTERIORES_CB").set(converterParaString(item.getConsolidacao().getImpostoDiferidoAnosAnteriores()));
		reg.fieldByName("VR_EXERCICIO_CB").set(converterParaString(item.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual()));
		reg.fieldByName("VR_TOTAL_CB").set(converterParaString(item.getConsolidacao().getImpostoTotal()));
		reg.fieldByName("VR_IR_CB").set(converterParaString(item.getConsolidacao().getValorIRF()));
		reg.fieldByName("VR_IR_DEVIDO_CB").set(converterParaString(item.getConsolidacao().getImpostoDevidoAnoAtual()));
		// This field and VR_ISENTO_CB below hold the per-sale terms that record 01 adds up for its
		// deferred-tax and exempt-income totals.
		reg.fieldByName("VR_DIFERIDO_POSTERIOR_CB").set(converterParaString(item.getConsolidacao().getImpostoDiferidoAnosPosteriores()));
		reg.fieldByName("VR_IMPOSTO_PAGO_CB").set(converterParaString(item.getConsolidacao().getTotalImpostoPago()));
		reg.fieldByName("VR_ISENTO_CB").set(converterParaString(item.getConsolidacao().getTotalRendIsentosNaoTributaveis()));
		// Income subject to tax is the last consolidation field written before each record's
		// control number.
		reg.fieldByName("VR_EXCLUSIVO_CB").set(converterParaString(item.getConsolidacao().getTotalRendSujeitosTributacao()));
	}
	
	/**
	 * Type code written in IN_TIPO: 1 immovable, 2 movable, 3 shareholding, 0 for any other
	 * Alienacao.
	 */
	private String obterTipoAlienacao(Alienacao item){		
		if (item instanceof AlienacaoBemImovel){
			return "1";
		}
		if (item instanceof AlienacaoBemMovel){
			return "2";
		}
		if (item instanceof AlienacaoParticipacaoSocietaria){
			return "3";
		}				
		return "0";
	}

}
