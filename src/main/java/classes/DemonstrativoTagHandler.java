/*
 * Fills one IdDemonstrativoGCAP from the attributes of XML start elements. Only startElement does
 * anything; text and end-of-element events are ignored. Each start element writes all ten fields
 * of the same held object, so a later element overwrites what an earlier one set. The caller reads
 * the result through getDemonstrativo once parsing ends.
 */
package classes;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import org.xml.sax.Attributes;

import serpro.ppgd.persistenciagenerica.DefaultTagHandler;

public final class DemonstrativoTagHandler extends DefaultTagHandler {

	private IdDemonstrativoGCAP demonstrativo = new IdDemonstrativoGCAP();

	public final void characters(String text, String chars) {
	}

	public final void endElement(String text, String chars) {
	}

	/**
	 * A name absent from the element makes Attributes.getValue return null, and that null is
	 * passed straight to setConteudo. The element name in text is not checked, so every start
	 * element is treated alike.
	 */
	public final void startElement(String text, Attributes attributes) {
		this.demonstrativo.getCpf().setConteudo(attributes.getValue("cpf"));
		this.demonstrativo.getNome().setConteudo(attributes.getValue("nome"));
		this.demonstrativo.getExercicio().setConteudo(attributes.getValue("exercicio"));
		this.demonstrativo.getDataFimPermanencia().setConteudo(attributes.getValue("dataFimPermanencia"));
		this.demonstrativo.getDataInicioPermanencia().setConteudo(attributes.getValue("dataInicioPermanencia"));
		this.demonstrativo.getDataUltimoAcesso().setConteudo(attributes.getValue("dataUltimoAcesso"));
		this.demonstrativo.getDddDeclarante().setConteudo(attributes.getValue("dddDeclarante"));
		this.demonstrativo.getPaisDeclarante().setConteudo(attributes.getValue("paisDeclarante"));
		this.demonstrativo.getTelefoneDeclarante().setConteudo(attributes.getValue("telefoneDeclarante"));
		this.demonstrativo.getTerritorioParaisoFiscal().setConteudo(attributes.getValue("territorioParaisoFiscal"));
	}

	public final IdDemonstrativoGCAP getDemonstrativo() {
		return this.demonstrativo;
	}

	/**
	 * Swaps the target object, so any later startElement calls write into the supplied instance.
	 */
	public final void setDemonstrativo(IdDemonstrativoGCAP iddemonstrativogcap) {
		this.demonstrativo = iddemonstrativogcap;
	}
}
