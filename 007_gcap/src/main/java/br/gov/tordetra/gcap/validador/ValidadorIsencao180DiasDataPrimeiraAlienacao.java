/*
 * Checks the first-alienation date in the 180-day exemption questions for one property alienation,
 * but only when those questions say the value was reapplied in the first alienation. An empty
 * field falls back to the inherited non-null check. A filled one must lie 0 to 180 days before a
 * valid alienation date. While ControladorGui has a statement open, it must also equal the older
 * of the two 180-day question dates in that statement's property list. Accepted cases return a
 * RetornoValidacao of severity 0.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ControladorGui;
import classes.Mensagens;

import java.lang.ref.WeakReference;
import java.util.GregorianCalendar;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorIsencao180DiasDataPrimeiraAlienacao extends ValidadorNaoNulo {

	/**
	 * Holds the alienation weakly, so this validator does not keep it reachable; each check reads
	 * it again through get().
	 */
	WeakReference<AlienacaoBemImovel> weakAlienacao;
	
	public ValidadorIsencao180DiasDataPrimeiraAlienacao(AlienacaoBemImovel alienacao) {
		super((byte) 3);
		weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		if (weakAlienacao.get().getPerguntas().isValorReaplicadoPrimeiraAlienacao()) {
			if (getInformacao().isVazio()) {
				return super.validarImplementado();
			} else if (this.weakAlienacao.get().getDataAlienacao().isValido()){
				try {
					int diaDI = Integer.parseInt(this.weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().getDia());
					int mesDI = Integer.parseInt(this.weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().getMes());
					int anoDI = Integer.parseInt(this.weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().getAno());
					
					int diaDF = Integer.parseInt(this.weakAlienacao.get().getDataAlienacao().getDia());
					int mesDF = Integer.parseInt(this.weakAlienacao.get().getDataAlienacao().getMes());
					int anoDF = Integer.parseInt(this.weakAlienacao.get().getDataAlienacao().getAno());

					GregorianCalendar dI = new GregorianCalendar(anoDI,mesDI-1,diaDI);
					GregorianCalendar dF = new GregorianCalendar(anoDF,mesDF-1,diaDF);

					long difMilisegundos = dF.getTimeInMillis() - dI.getTimeInMillis();
					// Counts whole days, truncated. A first alienation on 01/01 and an alienation
					// on 30/06 of a non-leap year give 180 and pass, while 01/07 gives 181 and
					// fails. A first alienation after the alienation gives a negative count and
					// fails too.
					long difDias = difMilisegundos / ( 60l * 60l * 1000l * 24l );

					if (difDias > 180l || difDias < 0l) {
						return new RetornoValidacao(Mensagens.getMensagem("dataPrimeiraAlienacaoFora180Dias"));
					}
				} catch (Exception ex) {
					// Day, month or year parts that are not numbers make parseInt throw, and that
					// is reported as an invalid field.
					return new RetornoValidacao(Mensagens.getMensagem("erroCampoInvalido", new String[]{getInformacao().getNomeCampo()}));
				}
				
				if (ControladorGui.getDemonstrativoAberto() == null) 
				{
					// data ok
					return new RetornoValidacao((byte) 0);
				} 
				else 
				{
					//verificando qual das datas das perguntas de 180 dias é a mais antiga
					Data dataMaisAntiga = new Data();
					Alfa especificacaoMaisAntiga = new Alfa();
					// Takes Pergunta1's date and specification when maisAntiga says it is older
					// than Pergunta2's, and Pergunta2's otherwise; the entered first-alienation
					// date is then compared with the chosen one.
					if (ControladorGui.getDemonstrativoAberto().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta1().maisAntiga(ControladorGui.getDemonstrativoAberto().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta2())) {
						dataMaisAntiga.setConteudo(ControladorGui.getDemonstrativoAberto().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta1());
						especificacaoMaisAntiga.setConteudo(ControladorGui.getDemonstrativoAberto().getBensImoveis().getEspecificacaoDataPrimeiraAlienacao180DiasPergunta1());
					} else {
						dataMaisAntiga.setConteudo(ControladorGui.getDemonstrativoAberto().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta2());
						especificacaoMaisAntiga.setConteudo(ControladorGui.getDemonstrativoAberto().getBensImoveis().getEspecificacaoDataPrimeiraAlienacao180DiasPergunta2());
					}
	
					if (this.weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().igual(dataMaisAntiga)) {
						// data ok
						return new RetornoValidacao((byte) 0);
					} else {
						return new RetornoValidacao(Mensagens.getMensagem("erroCaso02Isencao180Dias", new String[]{this.weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().formatado()}));
					}
				}
			}
		}
		// data ok
		return new RetornoValidacao((byte) 0);
	}

}
