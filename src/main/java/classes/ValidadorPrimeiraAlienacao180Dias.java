/*
 * Applies to an imóvel whose first-sale reapplication question is answered. The first-sale date
 * must be filled and lie from 0 to 180 days before the alienação date, and, when a demonstrativo
 * is loaded, it must equal the earlier of the two first-sale dates recorded in the demonstrativo's
 * bens imóveis section. The dates are read from the imóvel's perguntas and from
 * DemonstrativoController, not only from the validated field.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;

import java.lang.ref.WeakReference;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public final class ValidadorPrimeiraAlienacao180Dias extends ValidadorNaoNulo {
	
	private WeakReference<AlienacaoBemImovel> imovelRef;

	public ValidadorPrimeiraAlienacao180Dias(AlienacaoBemImovel imovel) {
		super((byte) 3);
		imovelRef = new WeakReference<AlienacaoBemImovel>(imovel);
	}
	
	@Override
	public final RetornoValidacao validarImplementado() {
		if (imovelRef.get().getPerguntas().isValorReaplicadoPrimeiraAlienacao()){
			if (getInformacao().isVazio()){
				// An empty field is reported by the ValidadorNaoNulo parent check.
				return super.validarImplementado();
			}
			else if (imovelRef.get().getDataAlienacao().isValido()) {
				try {
					int dia = Integer.parseInt(imovelRef.get().getPerguntas().getDataPrimeiraAlienacao().getDia());
					int mes = Integer.parseInt(imovelRef.get().getPerguntas().getDataPrimeiraAlienacao().getMes())	;
					int ano = Integer.parseInt(imovelRef.get().getPerguntas().getDataPrimeiraAlienacao().getAno())	;
					
					int alienacaoDia = Integer.parseInt(imovelRef.get().getDataAlienacao().getDia());
					int alienacaoMes = Integer.parseInt(imovelRef.get().getDataAlienacao().getMes())	;
					int alienacaoAno = Integer.parseInt(imovelRef.get().getDataAlienacao().getAno());
					
					// GregorianCalendar months are zero-based, hence the minus one.
					GregorianCalendar d1 = new GregorianCalendar(ano, mes-1, dia);
					GregorianCalendar d2 = new GregorianCalendar(alienacaoAno, alienacaoMes-1, alienacaoDia);		      
					
					long diferenca = d2.getTimeInMillis() - d1.getTimeInMillis();	
					 
					// The difference is the alienação date minus the first-sale date. A first sale
					// 181 days earlier gives 181 and fails, one 180 days earlier passes, and one a
					// day after gives a negative value and fails.
					if (TimeUnit.MILLISECONDS.toDays(diferenca) > 180 || TimeUnit.MILLISECONDS.toDays(diferenca) < 0) {
						return new RetornoValidacao(Mensagens.getMensagem("dataPrimeiraAlienacaoFora180Dias"));
					}	      
				}
				catch (Exception e) {
					return new RetornoValidacao(Mensagens.getMensagem("erroCampoInvalido", new String[]{getInformacao().getNomeCampo()}));
				}
				
				if (DemonstrativoController.getDemonstrativo() == null){
					return new RetornoValidacao((byte) 0);
				}
				
				Data data1 = new Data();
				Alfa espec1 = new Alfa();
				
				// When the first question's date is not older than the second's, including when
				// the two are equal, the second question's date and specification are used.
				if(DemonstrativoController.getDemonstrativo().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta1().maisAntiga(DemonstrativoController.getDemonstrativo().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta2())){
					data1.setConteudo(DemonstrativoController.getDemonstrativo().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta1());
					espec1.setConteudo(DemonstrativoController.getDemonstrativo().getBensImoveis().getEspecificacaoDataPrimeiraAlienacao180DiasPergunta1());
				}else{
					data1.setConteudo(DemonstrativoController.getDemonstrativo().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta2());
					espec1.setConteudo(DemonstrativoController.getDemonstrativo().getBensImoveis().getEspecificacaoDataPrimeiraAlienacao180DiasPergunta2());
				}
				
				// The imóvel's first-sale date must match that earliest demonstrativo date
				// exactly; the message shows the imóvel's date.
				if (!imovelRef.get().getPerguntas().getDataPrimeiraAlienacao().igual(data1)){
					return new RetornoValidacao(Mensagens.getMensagem("erroCaso02Isencao180Dias", new String[]{imovelRef.get().getPerguntas().getDataPrimeiraAlienacao().formatado()}));
				}
				
			}
		}
		
		return new RetornoValidacao((byte) 0);
	}
}
