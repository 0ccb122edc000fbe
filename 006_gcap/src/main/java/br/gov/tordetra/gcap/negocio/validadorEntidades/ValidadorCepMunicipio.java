package br.gov.tordetra.gcap.negocio.validadorEntidades;

/**
 * An empty class; the range check is in ValidadorCepMunicipio2.
 */
public class ValidadorCepMunicipio {
	}
